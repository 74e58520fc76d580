/*
 * Draws the vessels selected in the fleet history frame on an OpenMap layer, together with the own
 * vessel's past and future track and up to two heading sectors. update and prepare decide when to
 * rebuild. updateContext reads the frame's selection, position list and settings, builds a fresh
 * set of graphics and swaps them into the layer's list, and prepare then projects that list onto
 * the screen. polygonCoversBayPoint checks each sector against the shared custom map graphics to
 * choose its colour. previousScale and factory are the only state kept between calls.
 */
package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.guicomponents.FleetHistoryFrame;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.captainslog.VesselDynamicData;

/**
 * Layer for displaying vessels for Fleet History.
 */
public class FleetHistoryVesselLayer extends OMGraphicHandlerLayer {

    /**
     * Scale seen by the last prepare. Starting at -1 makes the first prepare at or above
     * SCALE_DIM_LEVEL count as an upward crossing, provided that level is above -1, so the first
     * prepare rebuilds.
     */
    private float previousScale = -1;
    /**
     * One JTS factory builds both the sector triangles and the bay points they are tested against.
     */
    private GeometryFactory factory = new GeometryFactory();

    /**
     * Starts with an empty list so getList() is never null, and prepare has something to generate
     * even when updateContext returns early.
     */
    public FleetHistoryVesselLayer() {
        setList(new OMGraphicList());
    }

    /**
     * Rebuilds only when asked and the map is at or above SCALE_DIM_LEVEL, then schedules prepare.
     * Below that level the flag is dropped because prepare rebuilds on every call there, so
     * rebuilding here as well would build the list twice.
     */
    public void update(boolean updateContext) {

        float scale = getProjection().getScale();
        if (scale < ServerConnection.SCALE_DIM_LEVEL) {
            updateContext = false;
        }

        if (updateContext)
            updateContext();
        // doPrepare hands the work to OpenMap, which in turn calls prepare and repaints with the
        // list it returns.
        doPrepare();
    }

    /**
     * Method for generating current graphics objects.
     *
     * @return OMGraphicList to display
     */
    public OMGraphicList prepare() {
        float scale = getProjection().getScale();
        // Below SCALE_DIM_LEVEL vessels can be polygons sized by pixels per meter, which change
        // with every zoom or pan, so the list is rebuilt each time. At or above that level the
        // icons do not depend on the projection, so one rebuild is enough: the call that crosses
        // up from below swaps the polygons back to icons.
        if (scale < ServerConnection.SCALE_DIM_LEVEL || (previousScale < ServerConnection.SCALE_DIM_LEVEL && scale >= ServerConnection.SCALE_DIM_LEVEL)) {
            updateContext();
        }
        previousScale = scale;

        if (getProjection() != null) {
            // generate projects every lat/lon graphic in the list for the current view; without it
            // the new graphics would have no screen position.
            getList().generate(getProjection());
        }

        return getList();
    }

    /**
     * Method for updating vessel icons.
     */
    private void updateContext() {
        // Until a projection exists and the fleet history frame is initialised, nothing is rebuilt
        // and the previous graphics stay in place.
        if (getProjection() != null && FleetHistoryFrame.IS_INITIALISED) {
            LatLonPoint upperLeft = getProjection().inverse(new Point(0, 0));
            LatLonPoint upperRight = getProjection().inverse(new Point(getProjection().getWidth(), 0));
            // View width divided by the great-circle length of the top edge in meters. For
            // example, 1000 px over 5000 m gives 0.2, which sizes the scaled vessel polygons.
            double pixelPerMeter = (double) getProjection().getWidth() / Length.METER.fromRadians(upperLeft.distance(upperRight));

            // The layer's list is not touched until the end, when its contents are replaced. A
            // null or empty selection therefore leaves the layer empty.
            OMGraphicList tempList = new OMGraphicList();
            AISEntity current = null;
            float scale = getProjection().getScale();
            AISEntity currentOwn = null;

            if (FleetHistoryFrame.getInstance().getSelectedEntity() != null) {
                // Each non-null entry in the selected-entity map gets one graphic. If several are
                // marked own, the last one visited becomes the origin of the tracks and sectors.
                for (Iterator iter = FleetHistoryFrame.getInstance().getSelectedEntity().keySet().iterator(); iter.hasNext(); ) {
                    current = FleetHistoryFrame.getInstance().getSelectedEntity().get(iter.next());
                    if (current != null) {

                        if (current.isOwn())
                            currentOwn = current;

                        // Check if OMPoly should be used instead of icon.
                        if (scale < ServerConnection.SCALE_DIM_LEVEL && current.getA() + current.getB() != 0 && current.getC() + current.getD() != 0) {
                            // The polygon is used only below SCALE_DIM_LEVEL and when both the A+B
                            // and C+D sums are nonzero. Any other case, including a vessel whose
                            // sums are zero, falls back to the raster icon.
                            tempList.add(StaticHelpFunctions.getScaledVesselPolygon(current, getProjection(), pixelPerMeter, false));
                        } else {
                            tempList.add(StaticHelpFunctions.getRaster(current, false, ServerConnection.USE_SIMPLIFIED_VESSEL_ICON));
                        }
                    }
                }

                // Tracks and sectors exist only for an own vessel; without one, the layer shows
                // just the vessel graphics.
                if (currentOwn != null) {
                    if (FleetHistoryFrame.getInstance().showTrack() || FleetHistoryFrame.getInstance().showTrackFuture()) {

                        // Both lists hold flat latitude, longitude pairs, the layout that the
                        // OMPoly constructor and the dot loops read.
                        ArrayList<Double> historyTrack = new ArrayList<>();
                        ArrayList<Double> futureTrack = new ArrayList<>();

                        // Positions before the first one whose timestamp equals the own vessel's
                        // time go to history; that position and all later ones go to future. With
                        // times t1, t2, t3 and current time t2, history holds t1 and future holds
                        // t2 and t3. If no timestamp matches, every position is history and no
                        // future is drawn.
                        boolean foundCurrentPosition = false;
                        for (VesselDynamicData ais : FleetHistoryFrame.getInstance().getOwnVesselPosList()) {

                            double latitude = ais.getLatitude();
                            double longitude = ais.getLongitude();

                            if (currentOwn.getTime() == ais.getTimeStamp()) {
                                foundCurrentPosition = true;
                            }

                            if (foundCurrentPosition) {
                                futureTrack.add(latitude);
                                futureTrack.add(longitude);
                            } else {
                                historyTrack.add(latitude);
                                historyTrack.add(longitude);
                            }
                        }

                        if (FleetHistoryFrame.getInstance().showTrack() && !historyTrack.isEmpty()) {
                            if (FleetHistoryFrame.getInstance().showTrackAsDots()) {
                                // Each pass consumes two entries, the ++i taking the longitude;
                                // the paired adds above keep both lists at even length.
                                for (int i = 0; i < historyTrack.size(); i++) {
                                    double lat = historyTrack.get(i);
                                    double lon = historyTrack.get(++i);
                                    // The anonymous subclass adds antialiasing to the graphics
                                    // context just before drawing, so the circle edges come out
                                    // smooth; the other track and sector graphics below do the
                                    // same.
                                    OMPoint gps = new OMPoint(lat, lon, ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 6) {
                                        @Override
                                        public void render(Graphics g) {
                                            java.util.Map map = new HashMap();
                                            map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                            ((Graphics2D) g).addRenderingHints(map);
                                            super.render(g);
                                        }
                                    };
                                    // History dots are red and future dots gray, matching the line
                                    // colours below.
                                    gps.setFillPaint(Color.RED);
                                    gps.setOval(true);
                                    tempList.add(gps);
                                }
                            } else {
                                // The whole history becomes one open polyline; setIsPolygon(false)
                                // keeps the last point from being joined to the first.
                                OMPoly trackHistory = new OMPoly(historyTrack.stream().mapToDouble(Double::doubleValue).toArray(), 0, 1) {
                                    @Override
                                    public void render(Graphics g) {
                                        java.util.Map map = new HashMap();
                                        map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                        ((Graphics2D) g).addRenderingHints(map);
                                        super.render(g);
                                    }
                                };
                                trackHistory.setIsPolygon(false);
                                trackHistory.setLinePaint(Color.RED);
                                // Dash pattern of 10 pixels drawn and 5 skipped on a 1 pixel line.
                                // The future track and both sector outlines use the same values.
                                Stroke dotted = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[]{10, 5}, 0);
                                trackHistory.setStroke(dotted);
                                trackHistory.setLineType(OMGraphic.LINETYPE_STRAIGHT);
                                trackHistory.setVisible(true);
                                trackHistory.setSelectPaint(Color.RED);

                                tempList.add(trackHistory);
                            }
                        }

                        // Mirrors the history branch in gray. Future starts at the current
                        // position, so the segment from the last history point to that position
                        // belongs to neither line.
                        if (FleetHistoryFrame.getInstance().showTrackFuture() && !futureTrack.isEmpty()) {
                            if (FleetHistoryFrame.getInstance().showTrackAsDots()) {
                                for (int i = 0; i < futureTrack.size(); i++) {
                                    double lat = futureTrack.get(i);
                                    double lon = futureTrack.get(++i);
                                    OMPoint gps = new OMPoint(lat, lon, ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 6) {
                                        @Override
                                        public void render(Graphics g) {
                                            java.util.Map map = new HashMap();
                                            map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                            ((Graphics2D) g).addRenderingHints(map);
                                            super.render(g);
                                        }
                                    };
                                    gps.setFillPaint(Color.GRAY);
                                    gps.setOval(true);
                                    tempList.add(gps);
                                }
                            } else {
                                OMPoly trackFuture = new OMPoly(futureTrack.stream().mapToDouble(Double::doubleValue).toArray(), 0, 1) {
                                    @Override
                                    public void render(Graphics g) {
                                        java.util.Map map = new HashMap();
                                        map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                        ((Graphics2D) g).addRenderingHints(map);
                                        super.render(g);
                                    }
                                };
                                trackFuture.setIsPolygon(false);
                                trackFuture.setLinePaint(Color.GRAY);
                                Stroke dotted = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[]{10, 5}, 0);
                                trackFuture.setStroke(dotted);
                                trackFuture.setLineType(OMGraphic.LINETYPE_STRAIGHT);
                                trackFuture.setVisible(true);
                                trackFuture.setSelectPaint(Color.RED);

                                tempList.add(trackFuture);
                            }
                        }
                    }

                    // The own vessel's position and heading are the apex and centre bearing of
                    // both sectors below; the stored coordinates are divided by 600000 to form the
                    // point.
                    LatLonPoint llp = new LatLonPoint.Double(currentOwn.getLatitude() / 600000f, currentOwn.getLongitude() / 600000f);
                    int heading = currentOwn.getHeading();

                    if (FleetHistoryFrame.getInstance().isCrewWarning()) {
                        float distanceInMeters = FleetHistoryFrame.getInstance().getCrewWaringDistance();
                        int degrees = FleetHistoryFrame.getInstance().getCrewWarningAngle();

                        // Each sector is a triangle with its apex at the vessel and two corners
                        // distanceInMeters away, at heading minus and plus half the angle. With
                        // heading 90, angle 60 and 500 m, the corners lie 500 m out at bearings 60
                        // and 120. An odd angle loses a degree to integer division, so 45 gives
                        // bearings 68 and 112.
                        LatLonPoint lPoint = llp.getPoint(Length.METER.toRadians(distanceInMeters), (float) Math.toRadians(heading - (degrees / 2)));
                        LatLonPoint rPoint = llp.getPoint(Length.METER.toRadians(distanceInMeters), (float) Math.toRadians(heading + (degrees / 2)));

                        // OMPoly reads lat, lon order, while a JTS Coordinate takes x as longitude
                        // and y as latitude. The JTS ring repeats the apex because JTS needs a
                        // closed ring; the OMPoly list does not.
                        double[] pList = new double[]{llp.getLatitude(), llp.getLongitude(), lPoint.getLatitude(), lPoint.getLongitude(), rPoint.getLatitude(), rPoint.getLongitude()};

                        Coordinate[] array = new Coordinate[4];
                        array[0] = new Coordinate(llp.getLongitude(), llp.getLatitude());
                        array[1] = new Coordinate(lPoint.getLongitude(), lPoint.getLatitude());
                        array[2] = new Coordinate(rPoint.getLongitude(), rPoint.getLatitude());
                        array[3] = new Coordinate(llp.getLongitude(), llp.getLatitude());
                        OMPoly dirPoly = new OMPoly(pList, 0, 1) {
                            @Override
                            public void render(Graphics g) {
                                java.util.Map map = new HashMap();
                                map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                ((Graphics2D) g).addRenderingHints(map);
                                super.render(g);
                            }
                        };
                        Color fillPaint = Color.RED;

                        // Green means at least one bay point lies inside the sector, red means
                        // none. Alpha 40 of 255 keeps the fill translucent over the map.
                        if (polygonCoversBayPoint(factory.createPolygon(array))) {
                            fillPaint = Color.GREEN;
                        }
                        fillPaint = new Color(fillPaint.getRed(), fillPaint.getGreen(), fillPaint.getBlue(), 40);
                        dirPoly.setFillPaint(fillPaint);
                        dirPoly.setLinePaint(Color.DARK_GRAY);
                        Stroke dotted = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[]{10, 5}, 0);
                        dirPoly.setStroke(dotted);

                        tempList.add(dirPoly);
                    }

                    // Built the same way from the passenger notification distance and angle. Both
                    // sectors can be shown and overlap, each coloured by its own bay point test.
                    if (FleetHistoryFrame.getInstance().isPassengerNotification()) {
                        float distanceInMeters = FleetHistoryFrame.getInstance().getPassengerNotificationDistance();
                        int degrees = FleetHistoryFrame.getInstance().getPassengerNotificationAngle();

                        LatLonPoint lPoint = llp.getPoint(Length.METER.toRadians(distanceInMeters), (float) Math.toRadians(heading - (degrees / 2)));
                        LatLonPoint rPoint = llp.getPoint(Length.METER.toRadians(distanceInMeters), (float) Math.toRadians(heading + (degrees / 2)));

                        double[] pList = new double[]{llp.getLatitude(), llp.getLongitude(), lPoint.getLatitude(), lPoint.getLongitude(), rPoint.getLatitude(), rPoint.getLongitude()};
                        Coordinate[] array = new Coordinate[4];
                        array[0] = new Coordinate(llp.getLongitude(), llp.getLatitude());
                        array[1] = new Coordinate(lPoint.getLongitude(), lPoint.getLatitude());
                        array[2] = new Coordinate(rPoint.getLongitude(), rPoint.getLatitude());
                        array[3] = new Coordinate(llp.getLongitude(), llp.getLatitude());
                        OMPoly dirPolyArrival = new OMPoly(pList, 0, 1) {
                            @Override
                            public void render(Graphics g) {
                                java.util.Map map = new HashMap();
                                map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                ((Graphics2D) g).addRenderingHints(map);
                                super.render(g);
                            }
                        };
                        Color fillPaint = Color.RED;

                        if (polygonCoversBayPoint(factory.createPolygon(array))) {
                            fillPaint = Color.GREEN;
                        }
                        fillPaint = new Color(fillPaint.getRed(), fillPaint.getGreen(), fillPaint.getBlue(), 40);
                        dirPolyArrival.setFillPaint(fillPaint);
                        dirPolyArrival.setLinePaint(Color.DARK_GRAY);
                        Stroke dotted = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[]{10, 5}, 0);
                        dirPolyArrival.setStroke(dotted);

                        tempList.add(dirPolyArrival);
                    }
                }
            }

            // The contents are replaced rather than the list object, so prepare generates and
            // returns the same list it always holds.
            getList().clear();
            getList().addAll(tempList);
        }
    }

    /**
     * Method for checking if a polygon covers a bay point.
     *
     * @param area polygon to check
     * @return if any OMPoints of the correct types are inside
     */
    private boolean polygonCoversBayPoint(Polygon area) {
        boolean hit = false;
        // Scans every shared custom map graphic, considers only point graphics typed Bay Point or
        // Bay Point HSV (ignoring case), and stops at the first one inside.
        for (Iterator i = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.keySet().iterator(); i.hasNext(); ) {
            FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get(i.next());
            OMGraphic drawing = fde.getGraphic();
            if (!(drawing instanceof OMPoint)) {
                continue;
            }
            OMPoint point = (OMPoint) drawing;

            if (fde.getType().equalsIgnoreCase("Bay Point") || fde.getType().equalsIgnoreCase("Bay Point HSV")) {
                // The coordinate is built longitude first to match the ring. JTS contains is false
                // for a point lying exactly on the triangle's edge, so such a bay point does not
                // turn the sector green.
                if (area.contains(factory.createPoint(new Coordinate(point.getLon(), point.getLat())))) {
                    hit = true;
                    break;
                }
            }
        }
        return hit;
    }
}
