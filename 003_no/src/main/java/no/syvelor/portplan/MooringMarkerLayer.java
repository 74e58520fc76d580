/*
 * Draws the distance markers held by PortPlanConfigureFrame as red lines with red end dots. When a
 * marker's "text" attribute is set, the line is dashed and gets a label showing its length in
 * metres, rotated along the line. updateContext clears and rebuilds the whole list, and prepare
 * projects that list for the current view. updateContext itself calls getProjection, so a
 * projection must be set before it runs.
 */
package no.syvelor.portplan;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMLine;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.omGraphics.OMText;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.util.Hashtable;

import no.callalia.syvelor.client.v2.network.ServerConnection;

public class MooringMarkerLayer extends OMGraphicHandlerLayer {

	public MooringMarkerLayer() {
		setList(new OMGraphicList());
	}

	public void updateContext() {
		getList().clear();
		// With no current plan, the list is left empty and nothing is drawn.
		if (PortPlanConfigureFrame.getCurrentPlan() == null) {
			return;
		}
		for (Long key : PortPlanConfigureFrame.getInstance().getListOfDistanceMarkers().keySet()) {
			OMLine line = PortPlanConfigureFrame.getInstance().getListOfDistanceMarkers().get(key);
			@SuppressWarnings("unchecked") Hashtable<Object, Object> att = (Hashtable<Object, Object>) line.getAttributes();

			// Each marker's attributes must hold Boolean "arrow", "text" and "red" entries and an
			// Integer "stroke" entry; unboxing a missing entry throws NullPointerException.
			boolean withArrow = (Boolean) att.get("arrow");
			boolean showText = (Boolean) att.get("text");
			boolean red = (Boolean) att.get("red");
			int patternInt = (Integer) att.get("stroke");

			double[] llp = line.getLL();
			LatLonPoint startllp = new LatLonPoint.Double(llp[0], llp[1]);
			LatLonPoint endllp = new LatLonPoint.Double(llp[2], llp[3]);

			Point2D start = getProjection().forward(llp[0], llp[1]);
			Point2D end = getProjection().forward(llp[2], llp[3]);
			OMLine theLine = new OMLine(llp[0], llp[1], llp[2], llp[3], OMGraphic.LINETYPE_STRAIGHT);
			theLine.setAttributes(att);
			theLine.setLinePaint(Color.RED);
			att.put("marker", "");
			att.put("key", key);

			Length metersLength = Length.METER;
			// Great-circle distance in radians is converted to metres and truncated, so 12.9 m is
			// shown as "12 m".
			int meters = (int) metersLength.fromRadians(startllp.distance(endllp));
			String scaleText = meters + " m";

			// Screen midpoint, with each coordinate truncated before averaging: start (100,40) and
			// end (201,60) give (150,50). It is turned back into latitude and longitude so the
			// label stays on the line when the map moves.
			int pointX = (((int) start.getX() + (int) end.getX()) / 2);
			int pointY = (((int) start.getY() + (int) end.getY()) / 2);
			Point centerOfLine = new Point(pointX, pointY);
			LatLonPoint centerLatLon = getProjection().inverse(centerOfLine.x, centerOfLine.y);
			OMText text = new OMText(centerLatLon.getLatitude(), centerLatLon.getLongitude(), scaleText, OMText.JUSTIFY_LEFT) {
				@Override
				public void render(Graphics g) {
					((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
					super.render(g);
				}
			};
			text.setJustify(OMText.JUSTIFY_CENTER);

			// Turns the azimuth into a text angle along the line. Below -90 it is flipped by 180
			// so the label never reads upside down. An azimuth of -45° gives -135, which becomes
			// 45.
			int angle = (int) Math.toDegrees(startllp.azimuth(endllp)) - 90;
			if (angle < -90) {
				angle += 180;
			}
			OMPoint firstPoint = new OMPoint(llp[0], llp[1], 2);
			firstPoint.setFillPaint(Color.RED);
			firstPoint.setLinePaint(Color.RED);
			OMPoint secondPoint = new OMPoint(llp[2], llp[3], 2);
			secondPoint.setFillPaint(Color.RED);
			secondPoint.setLinePaint(Color.RED);
			getList().add(firstPoint);
			getList().add(secondPoint);

			text.setLinePaint(java.awt.Color.black);
			text.setFont(ServerConnection.FONT);
			text.setRotationAngle(Math.toRadians(angle));
			// A marker without a label keeps a solid line; a labelled one is dashed with 10 pixels
			// on and 5 off.
			Stroke thestroke = new BasicStroke(1); // 1 pixels wide line
			if (showText) {
				thestroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5f, new float[] { 10f, 5f }, 0f);
				getList().add(text);
			}

			theLine.setStroke(thestroke);
			getList().add(theLine);
		}
	}

	@Override
	public OMGraphicList prepare() {
		// Builds screen shapes for the current projection and returns the same list that
		// updateContext filled.
		getList().generate(getProjection());
		return getList();
	}
}
