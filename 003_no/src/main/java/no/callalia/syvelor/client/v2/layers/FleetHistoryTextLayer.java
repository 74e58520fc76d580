/*
 * Builds and positions map text labels for the fleet history view: one label per selected vessel,
 * and one per custom drawing whose type is switched on. updateContext rebuilds the labels from
 * FleetHistoryFrame settings and ServerConnection data into a temporary list, then swaps it into
 * the layer's list. prepare decides whether to rebuild based on the map scale. It then hides
 * labels anchored off screen, generates the graphics and, when enabled, decluttered visible
 * labels. update is the entry point after a settings change; it either rebuilds or clears the
 * labels before asking the layer to prepare again.
 */
package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.DeclutterMatrix;
import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.OMRect;
import com.bbn.openmap.omGraphics.OMText;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.guicomponents.FleetHistoryFrame;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Layer For Text on FleetHistory
 */
public class FleetHistoryTextLayer extends OMGraphicHandlerLayer {

	/**
	 * Scale seen by the last prepare call; used to detect the scale rising from below
	 * ServerConnection.SCALE_DIM_LEVEL to at or above it.
	 */
	private float previousScale = -1;

	public FleetHistoryTextLayer() {
		// Starts with an empty list so getList is usable before the first rebuild.
		setList(new OMGraphicList());
	}

	public void update(boolean updateContext) {
		// With text shown, labels are rebuilt only when updateContext is true; with text hidden,
		// the list is emptied. doPrepare runs in both cases.
		if (FleetHistoryFrame.getInstance().isShowText()) {
			if (updateContext) {
				updateContext();
			}
		} else if (!getList().isEmpty()) {
			getList().clear();
		}

		doPrepare();
	}

	@Override
	public OMGraphicList prepare() {
		float scale = getProjection().getScale();

		// Below the dim level, labels are rebuilt on every prepare.
		if (scale < ServerConnection.SCALE_DIM_LEVEL) {
			updateContext();
		}

		// At or above the dim level, labels are rebuilt once, on the call where the scale crosses
		// the level, and then kept.
		if (previousScale < ServerConnection.SCALE_DIM_LEVEL && scale >= ServerConnection.SCALE_DIM_LEVEL) {
			updateContext();
		}

		previousScale = scale;

		Rectangle2D screen = new Rectangle(0, 0, getProjection().getWidth(), getProjection().getHeight());

		for (Iterator<OMGraphic> iterator = getList().iterator(); iterator.hasNext();) {
			OMGraphic graphic = iterator.next();
			if (graphic instanceof OMText) {
				if (FleetHistoryFrame.getInstance().isShowText()) {
					double lat = ((OMText) graphic).getLat();
					double lon = ((OMText) graphic).getLon();
					// A label stays visible only while its anchor projects inside the 0,0 to
					// width,height screen rectangle.
					Point2D polygon_center = getProjection().forward(lat, lon);
					((OMText) graphic).setVisible(screen.contains(polygon_center));
				} else {
					((OMText) graphic).setVisible(false);
				}
			}
		}

		if (getProjection() != null) {
			// Generates every graphic against the current projection so screen positions exist
			// before decluttering moves them.
			getList().generate(getProjection());
		}

		if (FleetHistoryFrame.IS_INITIALISED && FleetHistoryFrame.getInstance().isShowText()
				&& FleetHistoryFrame.getInstance().isDeclutterText()) {
			declutterAllText(getList());
		}

		return getList();

	}

	/**
	 * Labels are placed in list order, so earlier labels claim space first. Because updateContext
	 * prepends each label, drawing labels precede vessel labels, each group in reverse creation
	 * order.
	 */
	private void declutterAllText(OMGraphicList list) {
		DeclutterMatrix matrix = new DeclutterMatrix(getProjection().getWidth(), getProjection().getHeight());
		for (Iterator<OMGraphic> iterator = list.iterator(); iterator.hasNext();) {
			OMGraphic graphic = iterator.next();
			if (graphic instanceof OMText) {
				OMText text = (OMText) graphic;
				// Hidden labels and labels carrying a "distance" attribute are skipped and keep
				// their positions.
				if (text.isVisible() && !text.getAttributes().containsKey("distance")) {
					Graphics g = DeclutterMatrix.getGraphics();
					g.setFont(text.getFont());
					int currentFontDescent = g.getFontMetrics().getDescent();
					text.generate(getProjection());
					text.prepareForRender(g);

					if (text.getPolyBounds() != null) {
						Rectangle bounds = text.getPolyBounds().getBounds();
						// The box height is reduced by half the font descent, using integer
						// division. For example, height 20 and descent 5 give 20 - 2 = 18, and
						// limit becomes 36.
						int height_ = (int) (float) (bounds.getHeight() - currentFontDescent / 2);
						int width_ = (int) bounds.getWidth();
						Point2D p = text.getMapLocation();
						int limit = height_ * 2;
						// Asks the matrix for an open area of width_ by height_ near p, searching
						// up to limit, and moves the label there.
						Point2D newpoint = matrix.setNextOpen(p, width_, height_, limit);
						text.setMapLocation(newpoint);
					}
				}
			}
		}
	}

	private void updateContext() {

		// Returns without touching the list, so existing labels remain.
		if (getProjection() == null) {
			return;
		}

		if (!FleetHistoryFrame.IS_INITIALISED) {
			return;
		}

		SimpleDateFormat sdfHours = new SimpleDateFormat("HH:mm:ss");

		OMGraphicList tempList = new OMGraphicList();

		if (FleetHistoryFrame.getInstance().getSelectedEntity() != null) {
			for (Iterator<String> iter = FleetHistoryFrame.getInstance().getSelectedEntity().keySet().iterator(); iter.hasNext();) {
				AISEntity current = FleetHistoryFrame.getInstance().getSelectedEntity().get(iter.next());
				if (current != null) {
					// Stored coordinates are divided by 600000.0; a stored 36000000 gives 60.0.
					double lat = current.getLatitude() / 600000.0;
					double lon = current.getLongitude() / 600000.0;

					float speed = current.getSpeedOverGround() / 10f;

					StringBuilder sb = new StringBuilder();
					if (FleetHistoryFrame.getInstance().isTextName()) {
						sb.append(current.getName());
					}

					// Speed is added only when the raw value is not 1023 and the scaled value
					// exceeds 1. A raw 125 gives " 12.5 kn"; a raw 8 (0.8) is omitted.
					if (FleetHistoryFrame.getInstance().isTextSpeed() && current.getSpeedOverGround() != 1023 && current.getSpeedOverGround() / 10f > 1) {
						sb.append(" " + speed + " kn");
					}

					if (FleetHistoryFrame.getInstance().isTextTimeStamp()) {
						sb.append(" " + sdfHours.format(new Date(current.getTime())));
					}

					if (FleetHistoryFrame.getInstance().isTextHeading()) {
						// Heading is used unless it equals 511; otherwise COG/10 is shown, so a
						// raw 2705 gives " 270.5°".
						if (current.getHeading() != 511) {
							sb.append(" " + current.getHeading() + "°");
						} else {
							float cog = current.getCOG() / 10f;
							sb.append(" " + cog + "°");
						}
					}

					String name = " " + current.getName() + " ";
					if (current.getSpeedOverGround() != 1023 && current.getSpeedOverGround() / 10f > 1) {
						name = " " + current.getName() + " " + speed + " kn ";
					}

					name += sdfHours.format(new Date(current.getTime()));

					// With all four text options off, the builder is empty and the vessel gets no
					// label.
					if (sb.toString().length() > 0) {

						OMText text = StaticHelpFunctions.getText(lat, lon, sb.toString(), Color.BLACK);
						// The first colour from getColor becomes the matting and the second
						// becomes the label fill.
						Color[] colors = StaticHelpFunctions.getColor(current, false);
						text.setMatted(true);
						text.setMattingPaint(colors[0]);
						text.setFillPaint(colors[1]);
						tempList.add(0, text);
					}

				}
			}

		}

		for (Iterator<Long> customDrawingGraphicsIterator = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.keySet().iterator(); customDrawingGraphicsIterator.hasNext();) {
			FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get(customDrawingGraphicsIterator.next());
			OMGraphic drawing = fde.getGraphic();
			// Drawing types absent from the visibility map default to false and get no label.
			if ((boolean) FleetHistoryFrame.getInstance().getVisibleMap().getOrDefault(fde.getType(), false)) {

				if (drawing instanceof OMPoly) {

					OMPoly poly = (OMPoly) drawing;
					// The stored lat/lon values are passed through Math.toDegrees; the label
					// anchors at the first pair.
					double[] latLons = new double[poly.getLatLonArray().length];
					for (int k = 0; k < poly.getLatLonArray().length; k++) {
						latLons[k] = Math.toDegrees(poly.getLatLonArray()[k]);
					}

					Color fillPaint = new Color(drawing.getFillColor().getRed(), drawing.getFillColor().getGreen(), drawing.getFillColor().getBlue());
					// Open polylines take the label fill from their line colour rather than their
					// fill colour.
					if (!poly.isPolygon()) {
						fillPaint = new Color(drawing.getLineColor().getRed(), drawing.getLineColor().getGreen(), drawing.getLineColor().getBlue());
					}

					Color solid = fillPaint;
					// The colour is rebuilt with alpha 200 when transparency is enabled, otherwise
					// 255, so the source alpha is dropped.
					fillPaint = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);

					String name = " " + fde.getName().toUpperCase() + "\n " + fde.getType().toUpperCase() + "  ";

					OMText text = StaticHelpFunctions.getText(latLons[0], latLons[1], name, Color.BLACK);
					text.setFillPaint(fillPaint);
					text.setMatted(true);
					text.setMattingPaint(Color.BLACK);
					tempList.add(0, text);

				} else if (drawing instanceof OMPoint) {
					OMPoint point = (OMPoint) drawing;
					String name = " " + fde.getName().toUpperCase() + "\n " + fde.getType().toUpperCase() + "  ";

					OMText text = StaticHelpFunctions.getText(point.getLat(), point.getLon(), name, Color.BLACK);

					Color fillPaint = new Color(drawing.getFillColor().getRed(), drawing.getFillColor().getGreen(), drawing.getFillColor().getBlue());
					Color solid = fillPaint;
					fillPaint = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);

					text.setFillPaint(fillPaint);
					text.setMatted(true);
					text.setMattingPaint(Color.BLACK);
					tempList.add(0, text);
				} else if (drawing instanceof OMRect) {
					OMRect point = (OMRect) drawing;
					String name = " " + fde.getName().toUpperCase() + "\n " + fde.getType().toUpperCase() + "  ";

					// A rectangle's label anchors at its north-west corner.
					OMText text = StaticHelpFunctions.getText(point.getNorthLat(), point.getWestLon(), name, Color.BLACK);

					Color fillPaint = new Color(drawing.getFillColor().getRed(), drawing.getFillColor().getGreen(), drawing.getFillColor().getBlue());
					Color solid = fillPaint;
					fillPaint = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);

					text.setFillPaint(fillPaint);
					text.setMatted(true);
					text.setMattingPaint(Color.BLACK);
					tempList.add(0, text);
				}
			}
		}

		// The layer list is replaced only after the full rebuild, so a rebuild that returns early
		// leaves the previous labels in place.
		getList().clear();
		getList().addAll(tempList);
	}

}
