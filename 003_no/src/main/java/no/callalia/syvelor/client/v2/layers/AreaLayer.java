package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.OMText;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.HashMap;

import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorMapBean;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.portplan.PortPlannerFrame;

/**
 * Map layer that draws one dotted polygon per entry of ServerConnection.AREA_LIST, each paired
 * with a hidden centred name label; prepare() hides areas that cover the whole view.
 */
public class AreaLayer extends OMGraphicHandlerLayer {

	/** Color definition static fields for hovering OMPolys */
	public static Color HOVER_COLOR = ServerConnection.COLOR_SELECTED_VESSEL;
	/**
	 * Same hue as HOVER_COLOR with alpha 40 of 255, so roughly 16% opaque.
	 */
	public static Color HOVER_COLOR_TRANSPARENT = new Color(HOVER_COLOR.getRed(), HOVER_COLOR.getGreen(),
			HOVER_COLOR.getBlue(), 40);
	
	/**
	 * Stays null until setContainer is called; prepare() then skips the layer-visibility check and
	 * always draws.
	 */
	private SyvelorMapBean container;

	/**
	 * Creates the layer with an empty graphics list.
	 */
	public AreaLayer() {
		setList(new OMGraphicList());
	}

	/**
	 * return String with name of layer.
	 * 
	 * @return String with name of layer.
	 */
	@Override
	public String getName() {
		return "Areas";
	}
	
	public void setContainer(SyvelorMapBean container) {
		this.container = container;
	}

	/**
	 * Rebuilds the area polygons and their hidden labels from the area list.
	 */
	public void ContextUpdated() {

		// Rebuilds from scratch, so graphics from a previous call never linger.
		getList().clear();
		int index = 0;
		for (AreaEntity loc : ServerConnection.AREA_LIST) {
			Point center = loc.getAreaPolygon().getCentroid();
			// Coordinates are read as decimal degrees, matching the lat/lon order OMPoly expects.
			OMPoly area = new OMPoly(loc.getCoordinates(), OMGraphic.DECIMAL_DEGREES, OMGraphic.LINETYPE_STRAIGHT);
			area.setAttributes(new HashMap<String, Object>());
			area.setMattingPaint(HOVER_COLOR);
			// prepare() reads this key back to reach the entity's JTS polygon, so every OMPoly in
			// this list must carry it.
			area.getAttributes().put("locationentity", loc);
			area.setFillPaint(new Color(0, 0, 0, 40));
			area.setLinePaint(Color.BLACK);
			try {
				// Any exception from the port planner lookup is swallowed, leaving the default
				// grey fill of alpha 40.
				if (PortPlannerFrame.getInstance().getColorMap().containsKey(loc.getGroup())) {
					Color c = PortPlannerFrame.getInstance().getColorMap().get(loc.getGroup());
					// Group colour keeps its hue but gets alpha 80, so overlapping areas stay
					// see-through.
					area.setFillPaint(new Color(c.getRed(), c.getGreen(), c.getBlue(), 80));
				}
			} catch (Exception e) {
				// ignore
			}
			// Stored after the group colour is applied, so this is the fill to restore after a
			// hover change.
			area.getAttributes().put("normalcolor", area.getFillPaint());
			/*
			 * Needed to have dotted lines
			 */
			Stroke dotted = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5f, new float[] { 10, 5 },
					0f);
			area.setStroke(dotted);
			area.setVisible(true);

			// JTS centroid is x=longitude, y=latitude, hence getY() first for OMText's lat, lon
			// order.
			OMText text = new OMText(center.getY(), center.getX(), " " + loc.getName() + " ",OMText.JUSTIFY_LEFT) {
				@Override
				public synchronized void render(Graphics g) {
					// Turn on antialiasing, so painting is smooth.
					Graphics2D g2 = (Graphics2D) g.create();
					g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
					super.render(g2);
					g2.dispose();
				}
			};
			text.setAttributes(new HashMap<String, Object>());
			text.setJustify(OMText.JUSTIFY_CENTER);
			text.setFillPaint(HOVER_COLOR);
			text.setLinePaint(ServerConnection.COLOR_SELECTED_VESSEL_TEXT);
			text.setFont(ServerConnection.FONT);
			text.setMatted(true);
			text.setMattingPaint(ServerConnection.COLOR_SELECTED_VESSEL_TEXT);
			// Label starts hidden; the area's "omtext" attribute is the way to find and show it.
			text.setVisible(false);

			area.getAttributes().put("omtext", text);

			// Text is added before its area, so list indexes alternate: label 0, area 1, label 2,
			// area 3.
			getList().add(text);
			text.getAttributes().put("index", index);
			index++;
			getList().add(area);
			area.getAttributes().put("index", index);
			index++;
		}
		// Triggers prepare() so the new list gets projected and shown.
		doPrepare();
	}

	/**
	 * Hides all areas when the layer is switched off, otherwise hides areas
	 * that cover the whole visible map, then generates the list for the
	 * current projection.
	 * 
	 * @return OMGraphicList
	 */
	@Override
	public OMGraphicList prepare() {
		
		/** Hide area layer if it is set to invisible */
		if (container != null && !container.isAreaLayerVisible()) {
			// All graphics are hidden, labels included, and the list is returned without being
			// regenerated.
			for (OMGraphic graphic : getList()) {
				graphic.setVisible(false);
			}
			return getList();
		}
		
		GeometryFactory factory = new GeometryFactory();

		/*
		 * No point calculating intersection stuff in case projection is not yet
		 * set, if it even can
		 */
		if (getProjection() != null) {
			// Closed ring of five corners, last equal to first, as JTS requires; x is longitude, y
			// is latitude.
			Coordinate[] screenCoords = new Coordinate[5];
			screenCoords[0] = new Coordinate(getProjection().getUpperLeft().getX(),
					getProjection().getUpperLeft().getY());
			screenCoords[1] = new Coordinate(getProjection().getLowerRight().getX(),
					getProjection().getUpperLeft().getY());
			screenCoords[2] = new Coordinate(getProjection().getLowerRight().getX(),
					getProjection().getLowerRight().getY());
			screenCoords[3] = new Coordinate(getProjection().getUpperLeft().getX(),
					getProjection().getLowerRight().getY());
			screenCoords[4] = new Coordinate(getProjection().getUpperLeft().getX(),
					getProjection().getUpperLeft().getY());
			Polygon screen = factory.createPolygon(screenCoords);
			// run all graphics that are available
			for (OMGraphic graphic : getList()) {
				if (graphic instanceof OMPoly) {
					OMPoly area = (OMPoly) graphic;

					AreaEntity loc = (AreaEntity) area.getAttributes().get("locationentity");
					/** Hide areas that cover the whole screen */
					Polygon areaPolygon = loc.getAreaPolygon();
					// An area covering the whole view would tint the entire map, so it is hidden;
					// any other area is shown again.
					area.setVisible(areaPolygon.covers(screen) ? false : true);

				}
			}
		}

		// Called even when the projection is null.
		getList().generate(getProjection());
		return getList();
	}

}
