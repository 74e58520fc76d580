/*
 * Draws map markers for tracked external GPS units from ServerConnection.abaxEquipmentList: a
 * marker at the last recorded position of every unit, plus, for the unit selected in SyvelorV2
 * when history is on, a dotted red track and a thinned series of small timestamped points. prepare
 * rebuilds the whole list on every call, so the two flags set through the setters, the shared list
 * and the selection only take effect once update() has triggered doPrepare.
 */
package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Map;

import no.callalia.syvelor.client.v2.entities.AbaxGpsPosition;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class ExternalGraphicsLayer extends OMGraphicHandlerLayer {

	/**
	 * showAbaxUnits gates all drawing, while showAbaxUnitsHistory only adds the track for the
	 * selected unit; both start false, so the layer stays empty until enabled.
	 */
	private boolean showAbaxUnits = false, showAbaxUnitsHistory = false;

	public ExternalGraphicsLayer() {
		setList(new OMGraphicList());
	}

	/**
	 * Call after changing a flag or the unit data; doPrepare makes the layer run prepare again.
	 */
	public void update() {
		doPrepare();
	}

	@Override
	public OMGraphicList prepare() {

		// Cleared first so no graphics from earlier data or an earlier projection survive the
		// rebuild.
		getList().clear();

		// The emptied list is still generated and returned so that it replaces whatever was drawn
		// before.
		if (ServerConnection.abaxEquipmentList.isEmpty() || !isShowAbaxUnits()) {
			getList().generate(getProjection());
			return getList();
		}

		ArrayList<AbaxGpsPosition> list = new ArrayList<AbaxGpsPosition>();

		for (LinkedList<AbaxGpsPosition> aList : ServerConnection.abaxEquipmentList.values()) {
			// getLast throws NoSuchElementException on an empty list, so every unit's list must
			// hold at least one position; the last entry is treated as the current one.
			list.add(aList.getLast());

			/**
			 * If a unit is selected and history is enabled, draw the history
			 * track
			 */
			if (SyvelorV2.SELECTED_EXTERNAL_RESOURCE != null
					&& SyvelorV2.SELECTED_EXTERNAL_RESOURCE.equals(aList.getLast().getSerialNo())
					&& isShowAbaxUnitsHistory()) {
				// Flattened as latitude, longitude pairs, the layout OMPoly takes in decimal
				// degrees; for example, three fixes give six doubles.
				ArrayList<Double> historyTrack = new ArrayList<>();
				for (AbaxGpsPosition aPos : aList) {
					historyTrack.add(aPos.getLatitude());
					historyTrack.add(aPos.getLongitude());
				}

				OMPoly trackHistory = new OMPoly(historyTrack.stream().mapToDouble(Double::doubleValue).toArray(),
						OMGraphic.DECIMAL_DEGREES, OMGraphic.LINETYPE_STRAIGHT) {
					@Override
					public void render(Graphics g) {
						Map map = new HashMap();
						map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
						((Graphics2D) g).addRenderingHints(map);
						super.render(g);
					}
				};
				// Drawn as an open polyline, so the first and last fixes are not joined.
				trackHistory.setIsPolygon(false);
				trackHistory.setLinePaint(Color.RED);

				Stroke dotted = new BasicStroke(2f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5f,
						new float[] { 10, 5 }, 0f);

				trackHistory.setStroke(dotted);
				trackHistory.setLineType(OMGraphic.LINETYPE_STRAIGHT);
				trackHistory.setVisible(true);
				trackHistory.setSelectPaint(Color.RED);
				getList().add(trackHistory);

				// Thinning is measured in screen pixels, so the number of points drawn changes
				// with zoom.
				Point2D lastDrawnPoint = null;
				for (int i = 0; i < aList.size(); i++) {
					double lat = aList.get(i).getLatitude();
					double lon = aList.get(i).getLongitude();
					LatLonPoint llp = new LatLonPoint.Double(lat, lon);
					Point2D xy = getProjection().forward(llp.getLatitude(), llp.getLongitude());
					OMPoint gps = new OMPoint(llp.getLatitude(), llp.getLongitude(),
							ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 6) {
						@Override
						public void render(Graphics g) {
							Map map = new HashMap();
							map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
							((Graphics2D) g).addRenderingHints(map);
							super.render(g);
						}
					};
					gps.setAttributes(new Hashtable<>());
					gps.getAttributes().put("time", aList.get(i).getPositionTimeStamp());
					gps.setFillPaint(Color.RED);
					gps.setLinePaint(Color.BLACK);
					gps.setOval(true);
					// Only draw points that are far enough apart on screen, plus the last one
					if (lastDrawnPoint != null) {
						// If DEFAULT_TABLE_ROW_HEIGHT were 20, a point would need to be more than
						// 40 pixels from the last kept point; the final fix is always added but
						// does not become the new reference.
						double distFromLast = xy.distance(lastDrawnPoint);
						if (distFromLast > ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 2) {
							lastDrawnPoint = xy;
							// Inserted at the front of the list, ahead of the track added above.
							getList().add(0, gps);
						} else if (i == aList.size() - 1) {
							getList().add(0, gps);
						}
					} else {
						lastDrawnPoint = xy;
						getList().add(0, gps);
					}

				}

			}

		}

		// Current-position markers use row height / 4, larger than the row height / 6 history
		// points.
		for (AbaxGpsPosition pos : list) {
			OMPoint gps = new OMPoint(pos.getLatitude(), pos.getLongitude(),
					ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 4) {
				@Override
				public void render(Graphics g) {
					Map map = new HashMap();
					map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					((Graphics2D) g).addRenderingHints(map);
					super.render(g);
				}
			};
			gps.setAttributes(new Hashtable<>());

			gps.getAttributes().put("TOOLTIP", pos.getUnitName());
			// The serial number stored here is the value that SELECTED_EXTERNAL_RESOURCE is
			// compared with.
			gps.getAttributes().put("id", pos.getSerialNo());

			// Default fill colors
			Color solid = Color.WHITE;
			// White in dark mode, dark gray otherwise; alpha is 200 when transparency is enabled
			// and 255 when it is not.
			if (!ServerConnection.DARK_MODE) {
				solid = Color.DARK_GRAY;
			}

			Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(),
					ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);

			// The selected unit takes the selection color with the same alpha rule.
			if (SyvelorV2.SELECTED_EXTERNAL_RESOURCE != null
					&& SyvelorV2.SELECTED_EXTERNAL_RESOURCE.equals(pos.getSerialNo())) {
				transparent = new Color(ServerConnection.COLOR_SELECTED_VESSEL.getRed(),
						ServerConnection.COLOR_SELECTED_VESSEL.getGreen(),
						ServerConnection.COLOR_SELECTED_VESSEL.getBlue(),
						ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
			}
			gps.setFillPaint(transparent);
			gps.setLinePaint(ServerConnection.DARK_MODE ? Color.BLACK : Color.LIGHT_GRAY);

			// Adding by position 0 to make sure they are at the bottom of the
			// list
			gps.setOval(true);
			getList().add(0, gps);

		}

		// Projects every graphic for the current projection; without this the new graphics would
		// have no screen shape to render.
		getList().generate(getProjection());
		return getList();
	}

	@Override
	public String getName() {
		return "ExternalGraphicsLayer";
	}

	public boolean isShowAbaxUnits() {
		return showAbaxUnits;
	}

	public void setShowAbaxUnits(boolean showAbaxUnits) {
		this.showAbaxUnits = showAbaxUnits;
	}

	public boolean isShowAbaxUnitsHistory() {
		return showAbaxUnitsHistory;
	}

	public void setShowAbaxUnitsHistory(boolean showAbaxUnitsHistory) {
		this.showAbaxUnitsHistory = showAbaxUnitsHistory;
	}
}
