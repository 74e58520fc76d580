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
import no.callalia.syvelor.client.v2.guicomponents.FleetHistoryFrame;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.portplan.PortPlannerFrame;

/**
 * Area layer for the fleet history window; it reads layer visibility from FleetHistoryFrame, not
 * from a container.
 */
public class FleetHistoryAreaLayer extends OMGraphicHandlerLayer {


	public static Color HOVER_COLOR = ServerConnection.COLOR_SELECTED_VESSEL;
	/**
	 * Same hue as HOVER_COLOR with alpha 40 of 255.
	 */
	public static Color HOVER_COLOR_TRANSPARENT = new Color(HOVER_COLOR.getRed(), HOVER_COLOR.getGreen(),
			HOVER_COLOR.getBlue(), 40);
	
	/**
	 * Creates the layer with an empty graphics list.
	 */
	public FleetHistoryAreaLayer() {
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
	
	/**
	 * Rebuilds the area polygons and their hidden labels from the area list.
	 */
	public void ContextUpdated() {

		getList().clear();
		int index = 0;
		for (AreaEntity loc : ServerConnection.AREA_LIST) {
			Point center = loc.getAreaPolygon().getCentroid();
			OMPoly area = new OMPoly(loc.getCoordinates(), OMGraphic.DECIMAL_DEGREES, OMGraphic.LINETYPE_STRAIGHT);
			area.setAttributes(new HashMap<>());
			area.setMattingPaint(HOVER_COLOR);
			area.getAttributes().put("locationentity", loc);
			area.setFillPaint(new Color(0, 0, 0, 40));
			area.setLinePaint(Color.BLACK);
			// Unlike AreaLayer there is no try/catch here, so any exception from the port planner
			// lookup ends the rebuild.
			if (PortPlannerFrame.getInstance().getColorMap().containsKey(loc.getGroup())) {
				Color c = PortPlannerFrame.getInstance().getColorMap().get(loc.getGroup());
				// Group colour keeps its hue but gets alpha 80.
				area.setFillPaint(new Color(c.getRed(), c.getGreen(), c.getBlue(), 80));
			}
			// Records the fill after the group colour is applied, as the colour to restore.
			area.getAttributes().put("normalcolor", area.getFillPaint());
			/*
			 * Needed to have dotted lines
			 */
			Stroke dotted = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5f, new float[]{10, 5},
					0f);
			area.setStroke(dotted);
			area.setVisible(true);
		
			// JTS centroid is x=longitude, y=latitude, so getY() goes first for OMText's lat, lon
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
			
			text.setAttributes(new HashMap<>());
			text.setJustify(OMText.JUSTIFY_CENTER);
			text.setFillPaint(HOVER_COLOR);
			text.setLinePaint(ServerConnection.COLOR_SELECTED_VESSEL_TEXT);
			text.setFont(ServerConnection.FONT);
			text.setMatted(true);
			text.setMattingPaint(ServerConnection.COLOR_SELECTED_VESSEL_TEXT);
			text.setVisible(false);
		
			
			
			// Label starts hidden and is reached through the area's "omtext" attribute.
			area.getAttributes().put("omtext", text);
			
			// Label then area, so indexes alternate: even for labels, odd for areas.
			getList().add(text);
			text.getAttributes().put("index", index);
			index++;
			getList().add(area);
			area.getAttributes().put("index", index);
			index++;
		}
		// Triggers prepare() to project the rebuilt list.
		doPrepare();
	}
	
	
	/**
	 * Does nothing until the fleet history frame is initialised. Hides all
	 * areas when the layer is switched off, otherwise hides areas that cover
	 * the whole visible map, then generates the list for the current
	 * projection.
	 * 
	 * @return OMGraphicList
	 */
	@Override
	public OMGraphicList prepare() {
		
		// Before the frame is initialised the list is returned as it is, neither projected nor
		// hidden.
		if(!FleetHistoryFrame.IS_INITIALISED) {
			return getList();
		}
		
		/** Hide area layer if it is set to invisible */
		if (!FleetHistoryFrame.getInstance().isAreaLayerVisible()) {
			// Everything is hidden and the list is not regenerated.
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
			Coordinate[] screenCoords = new Coordinate[5];
			screenCoords[0] = new Coordinate(getProjection().getUpperLeft().getX(), getProjection().getUpperLeft().getY());
			screenCoords[1] = new Coordinate(getProjection().getLowerRight().getX(), getProjection().getUpperLeft().getY());
			screenCoords[2] = new Coordinate(getProjection().getLowerRight().getX(), getProjection().getLowerRight().getY());
			screenCoords[3] = new Coordinate(getProjection().getUpperLeft().getX(), getProjection().getLowerRight().getY());
			// Fifth corner repeats the first so the JTS ring is closed.
			screenCoords[4] = new Coordinate(getProjection().getUpperLeft().getX(), getProjection().getUpperLeft().getY());
			Polygon screen = factory.createPolygon(screenCoords);

			// run all graphics that are available
			for (OMGraphic graphic : getList()) {
				if (graphic instanceof OMPoly) {
					OMPoly area = (OMPoly) graphic;

					AreaEntity loc = (AreaEntity) area.getAttributes().get("locationentity");
					/** Hide areas that cover the whole screen */
					Polygon areaPolygon = loc.getAreaPolygon();
					// Hides any area that fully covers the view; every other area is made visible
					// again.
					area.setVisible(areaPolygon.covers(screen) ? false : true);

				}
			}
		}

		getList().generate(getProjection());
		return getList();
	}

}
