package no.syvelor.external.openmap;

import com.bbn.openmap.event.MapMouseListener;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMRaster;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 * Plug-in that asks a WMS server for one GetMap image covering the projection (CRS EPSG:4326) and
 * gives it as a raster at the map's upper left corner. Its properties are those of a WMS layer
 * configuration: wmsserver, wmsversion, format, transparent, backgroundcolor, layers, styles, and
 * vendorspecificnames / vendorspecificvalues (comma separated, taken pairwise).
 */
public class WMSPlugIn implements PlugIn {

	private Properties properties = new Properties();
	private Component component;
	private MapMouseListener mapMouseListener;

	public void setProperties(Properties props) {
		properties = props == null ? new Properties() : props;
	}

	/**
	 * The GetMap request for the projection's area and size. WMS 1.3.0 orders the bounding box of
	 * EPSG:4326 latitude first; the older versions take longitude first and name the CRS "SRS".
	 */
	private String getMapRequest(Projection proj) {
		String version = properties.getProperty("wmsversion", "1.3.0");
		LatLonPoint ul = proj.getUpperLeft();
		LatLonPoint lr = proj.getLowerRight();
		boolean latFirst = version.startsWith("1.3");
		String bbox = latFirst ? lr.getY() + "," + ul.getX() + "," + ul.getY() + "," + lr.getX()
				: ul.getX() + "," + lr.getY() + "," + lr.getX() + "," + ul.getY();
		String server = properties.getProperty("wmsserver");
		StringBuilder url = new StringBuilder(server).append(server.contains("?") ? "&" : "?");
		url.append("SERVICE=WMS&REQUEST=GetMap&VERSION=").append(version);
		url.append(latFirst ? "&CRS=EPSG:4326" : "&SRS=EPSG:4326").append("&BBOX=").append(bbox);
		url.append("&WIDTH=").append(proj.getWidth()).append("&HEIGHT=").append(proj.getHeight());
		url.append("&LAYERS=").append(properties.getProperty("layers", ""));
		url.append("&STYLES=").append(properties.getProperty("styles", ""));
		url.append("&FORMAT=").append(properties.getProperty("format", "image/png"));
		if (properties.containsKey("transparent")) {
			url.append("&TRANSPARENT=").append(properties.getProperty("transparent").toUpperCase());
		}
		if (properties.containsKey("backgroundcolor")) {
			url.append("&BGCOLOR=").append(properties.getProperty("backgroundcolor"));
		}
		String[] names = properties.getProperty("vendorspecificnames", "").split(",");
		String[] values = properties.getProperty("vendorspecificvalues", "").split(",");
		for (int i = 0; i < names.length && i < values.length; i++) {
			if (!names[i].trim().isEmpty()) {
				url.append("&").append(names[i].trim()).append("=").append(values[i].trim());
			}
		}
		return url.toString();
	}

	/**
	 * The server's image for the projection; an empty list when the server gives none.
	 */
	public OMGraphicList getRectangle(Projection proj) {
		OMGraphicList list = new OMGraphicList();
		try {
			BufferedImage image = ImageIO.read(new URL(getMapRequest(proj)));
			if (image != null) {
				LatLonPoint ul = proj.getUpperLeft();
				list.add(new OMRaster(ul.getY(), ul.getX(), 0, 0, image));
			}
		} catch (Exception e) {
			System.out.println("WMS request to " + properties.getProperty("wmsserver") + " failed: " + e.getMessage());
		}
		return list;
	}

	public void setComponent(Component comp) {
		component = comp;
	}

	public Component getComponent() {
		return component;
	}

	public void setMapMouseListener(MapMouseListener mml) {
		mapMouseListener = mml;
	}

	public MapMouseListener getMapMouseListener() {
		return mapMouseListener;
	}

	public Component getGUI() {
		return null;
	}

	public void removed() {
	}

	public void dispose() {
	}
}
