package no.callalia.syvelor.client.v2.entities;

import java.awt.image.BufferedImage;
import java.util.HashMap;

import com.bbn.openmap.omGraphics.OMGraphic;

/**
 * A custom drawing on the map (a point with its image, a line, a polygon, a rectangle or a
 * measured distance): its id, name, type, the graphic that draws it and its free-form properties.
 */
public class FreeDrawingEntity {

	private long id;
	private String name;
	private String type;
	private OMGraphic graphic;
	private BufferedImage image;
	private HashMap<String, String> properties;

	public FreeDrawingEntity(long id, String name, String type, OMGraphic graphic, BufferedImage image, HashMap<String, String> properties) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.graphic = graphic;
		this.image = image;
		this.properties = properties;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public OMGraphic getGraphic() {
		return graphic;
	}

	public void setGraphic(OMGraphic graphic) {
		this.graphic = graphic;
	}

	public BufferedImage getImage() {
		return image;
	}

	public HashMap<String, String> getProperties() {
		return properties;
	}

	public void setProperties(HashMap<String, String> properties) {
		this.properties = properties;
	}

	@Override
	public String toString() {
		return name;
	}
}
