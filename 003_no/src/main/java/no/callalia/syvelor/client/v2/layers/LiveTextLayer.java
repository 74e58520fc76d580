/*
 * Builds and maintains the map layer's text labels for vessels, planned port calls, GPS equipment
 * units and user-drawn map shapes, all rebuilt from shared static state in ServerConnection and
 * SyvelorV2. updateContext() assembles a fresh label list from those sources, applies the
 * visibility toggles and the name, type and vessel-list filters, and replaces the layer's list
 * contents. prepare(), run by the OpenMap layer cycle, decides whether to rebuild, sets each
 * label's visibility for the current view, thins crowded views and declutters overlapping text.
 * selectVessel() and update() let callers change selection or force a rebuild. The filter fields
 * must be set before a rebuild, because updateContext() reads them directly.
 */
package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.DeclutterMatrix;
import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.OMRect;
import com.bbn.openmap.omGraphics.OMText;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.miginfocom.util.dates.DateRange;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISListEntity;
import no.callalia.syvelor.client.v2.entities.AbaxGpsPosition;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.routetraffic.vesselclient.RealTimeRouteInformation;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorMapBean;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.v2.modules.ModuleInformation;

/**
 * Labels are OMText graphics held in the layer's OMGraphicList. Each label's attribute table tells
 * the kind apart: "vessel" holds an AISEntity, "fde" holds a drawing entity, and "CLICKABLE" marks
 * GPS units. prepare() and selectVessel() rely on these keys to find and treat vessel labels.
 */
public class LiveTextLayer extends OMGraphicHandlerLayer {

    /**
     * The GPS-unit toggle is read only inside updateContext(), so a change shows after the next
     * rebuild.
     */
    public boolean isShowAbaxUnits() {
        return showAbaxUnits;
    }

    public void setShowAbaxUnits(boolean showAbaxUnits) {
        this.showAbaxUnits = showAbaxUnits;
    }

    /**
     * Visibility switches keyed by drawing type. A drawing label is built only when the type maps
     * to true both here and in visibleMapTextGraphics. A type missing from either map counts as
     * false.
     */
    private HashMap<String, Boolean> visibleMapGraphics = new HashMap<String, Boolean>();
    /**
     * Text visibility per type. The "Vessel" key also gates vessel and planned-call labels, but
     * only when it is present, so a missing key leaves those labels on.
     */
    private HashMap<String, Boolean> visibleMapTextGraphics = new HashMap<String, Boolean>();
    /**
     * Names of predefined vessel lists that filterCheck() restricts vessels to. Entries with no
     * matching list, and the list named "All Vessels", add no restriction.
     */
    private String[] filterVesselListValue = {ServerConnection.VESSEL_LIST_START};
    /**
     * Used as a set of AIS ship-type codes (key equals value); when it is empty, vessels are not
     * filtered by type. The *AsStringMap twins hold the category names that produced the codes.
     */
    private HashMap<Integer, Integer> filterVesselTypeMap = new HashMap<Integer, Integer>();
    private HashMap<String, String> filterVesselTypeAsStringMap = new HashMap<String, String>();
    private HashMap<Integer, Integer> filterVesselTextTypeMap = new HashMap<Integer, Integer>();
    private HashMap<String, String> filterVesselTextTypeAsStringMap = new HashMap<String, String>();
    /**
     * Rebuilt in updateContext() outside history mode. activeMap indexes active real-time routes
     * by MMSI, and tripMap holds the matching scheduled trip, which drives the passenger and
     * dangerous-goods text.
     */
    private HashMap<Integer, RealTimeRouteInformation> activeMap = new HashMap<Integer, RealTimeRouteInformation>();
    private HashMap<Integer, TripInformation> tripMap = new HashMap<Integer, TripInformation>();
    /**
     * Scale seen on the previous prepare(). prepare() compares against it to detect when the view
     * crosses the dim level.
     */
    private float previousScale = -1f;
    private boolean showText = false;
    private boolean showVessels = true;
    private boolean showPlanned = true;
    private boolean showOnlyNextPlanned = false;
    private boolean showMovingVessels = true;
    private boolean showMooredVessels = true;
    private boolean showAbaxUnits = false;
    /**
     * Vessel labels from the latest rebuild, keyed by user ID; selectVessel() uses it to find a
     * vessel's label without scanning the list.
     */
    private HashMap<Integer, OMText> vesselMap = new HashMap<Integer, OMText>();
    private SyvelorMapBean container;
    private GeometryFactory factory = new GeometryFactory();

    /**
     * Installs an empty list up front so prepare() and updateContext() can call getList() without
     * a null check.
     */
    public LiveTextLayer(SyvelorMapBean container) {
        super();
        this.container = container;
        setList(new OMGraphicList());
    }

    @Override
    public String getName() {
        return "TextLayer";
    }

    /**
     * Turns a flat array of latitude, longitude pairs (degrees, even length) into a JTS polygon
     * with x as longitude and y as latitude. The array gets one slot more than the number of
     * pairs, and the first point is copied into that last slot to close the ring, which JTS
     * requires. Example: 8 values give 4 points and size 5, and slot 4 repeats slot 0. A ring of
     * fewer than 4 coordinates is rejected by JTS, so the callers pass at least 6 values.
     */
    private Polygon generatePolygon(double[] latLons) {
        int size = latLons.length / 2 + 1;
        Coordinate array[] = new Coordinate[size];
        int count = 0;
        for (int i = 0; i < latLons.length; i++) {
            double lat = latLons[i];
            i++;
            double lon = latLons[i];

            if (i == 1) {
                array[size - 1] = new Coordinate(lon, lat);
            }

            array[count] = new Coordinate(lon, lat);
            count++;
        }
        return factory.createPolygon(array);
    }

    /**
     * Same pair-to-coordinate walk as generatePolygon(), without the closing point, so the line
     * keeps exactly one coordinate per pair.
     */
    private LineString generateLineString(double[] latLons) {
        int size = latLons.length / 2 + 1;
        Coordinate array[] = new Coordinate[size];
        int count = 0;
        for (int i = 0; i < latLons.length; i++) {
            double lat = latLons[i];
            i++;
            double lon = latLons[i];

            array[count] = new Coordinate(lon, lat);
            count++;
        }
        return factory.createLineString(array);
    }

    /**
     * Called by the OpenMap layer machinery with the current projection. It rebuilds labels when
     * needed, sets visibility, thins and declutters, and returns the same list object it edits in
     * place.
     */
    @Override
    public OMGraphicList prepare() {
        // No projection means no screen geometry yet, so the existing list is returned untouched.
        if (getProjection() == null) {
            return getList();
        }

        float scale = getProjection().getScale();

        // In OpenMap a smaller scale means a closer zoom, so below the dim level labels are
        // rebuilt on every prepare. At coarser scales the labels freeze until another trigger,
        // such as update(true), rebuilds them.
        if (scale < ServerConnection.SCALE_DIM_LEVEL) {
            updateContext();
        }

        // Crossing outward past the dim level forces one last rebuild, so labels reflect the
        // coarser state instead of the last close-zoom snapshot. Zooming out further afterwards
        // triggers no more rebuilds.
        if (previousScale < ServerConnection.SCALE_DIM_LEVEL && scale >= ServerConnection.SCALE_DIM_LEVEL) {
            updateContext();
        }

        previousScale = scale;

        // Screen rectangle in pixels. A label counts as on screen only when its projected anchor
        // point, not its whole box, falls inside it.
        Rectangle2D screen = new java.awt.Rectangle(0, 0, getProjection().getWidth(), getProjection().getHeight());
        int declutterCount = 0;
        ArrayList<OMText> visibleList = new ArrayList<OMText>();

        for (OMGraphic graphic : getList()) {
            if (graphic instanceof OMText) {
                OMText text = (OMText) graphic;

                // With text enabled, visibility depends only on the anchor being on screen.
                // Otherwise only the selected vessel and vessels in the container's selected map
                // keep a label, and every other label, including drawing and GPS labels, is
                // hidden.
                if (showText) {
                    double lat = ((OMText) graphic).getLat();
                    double lon = ((OMText) graphic).getLon();
                    Point2D polygon_center = getProjection().forward(lat, lon);
                    boolean contains = screen.contains(polygon_center);
                    text.setVisible(contains);

                    if (contains) {
                        visibleList.add(text);
                        declutterCount++;
                    }
                } else {
                    // The cast assumes the "vessel" attribute always holds an AISEntity, which
                    // holds for every label updateContext() creates.
                    if (SyvelorV2.SELECTED_VESSEL != null && text.getAttributes() != null && text.getAttributes().containsKey("vessel") && ((AISEntity) text.getAttributes().get("vessel")).getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {
                        text.setVisible(true);
                    } else if (text.getAttributes() != null && text.getAttributes().containsKey("vessel") && container.isVesselInSelectedMap(((AISEntity) text.getAttributes().get("vessel")).getUserID())) {
                        text.setVisible(true);
                    } else {
                        text.setVisible(false);
                    }
                }
            }
        }

        // Over 300 on-screen labels triggers thinning. declutterCount is restarted and then counts
        // only the moving vessels kept. The selected vessel is kept without being counted, and
        // everything else is hidden, including drawing and GPS labels, which carry no "vessel"
        // key.
        if (declutterCount > 300) {
            declutterCount = 0;

            for (OMText text : visibleList) {
                if (text.getAttributes() == null) {
                    text.setVisible(false);
                } else if (text.getAttributes().containsKey("vessel")) {
                    AISEntity ais = (AISEntity) text.getAttributes().get("vessel");

                    if (SyvelorV2.SELECTED_VESSEL != null && ais.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {
                        text.setVisible(true);
                        continue;
                    }

                    // Speed over ground is in tenths of a knot, so a raw 12 means 1.2 kn and is
                    // kept. A raw 10 means 1.0 kn and is hidden. 1023, the AIS "not available"
                    // value, is also hidden even though 102.3 would exceed the threshold.
                    if (ais.getSpeedOverGround() / 10.0f > 1.0f && ais.getSpeedOverGround() != 1023) {
                        declutterCount++;
                    } else {
                        text.setVisible(false);
                    }
                } else {
                    text.setVisible(false);
                }
            }
        }

        // The projection was already checked at the top. Generating projects every graphic's
        // lat/lon to screen space, which declutterAllText() then reads and shifts.
        if (getProjection() != null) {
            getList().generate(getProjection());
        }

        // Decluttering runs only with text on and a count under 400. Example: 350 visible labels
        // with 120 moving vessels leave a count of 120, so it runs. If 450 moving vessels survive
        // thinning, it is skipped.
        if (showText && declutterCount < 400) {
            declutterAllText(getList());
        }

        return getList();
    }

    /**
     * Pass true when the source data or filters changed and labels must be rebuilt. False only
     * re-runs the visibility and declutter pass on existing labels through the layer's
     * doPrepare().
     */
    public void update(boolean updateContext) {
        if (updateContext) {
            updateContext();
        }

        doPrepare();
    }

    /**
     * Places visible labels one by one into a screen-sized DeclutterMatrix. Each label asks for
     * the nearest free spot for its box and is moved there. Earlier labels win space, so list
     * order sets priority; updateContext() puts GPS, drawing and selected labels first.
     */
    private void declutterAllText(OMGraphicList list) {
        DeclutterMatrix matrix = new DeclutterMatrix(getProjection()
                .getWidth(), getProjection().getHeight());

        for (OMGraphic graphic : list) {
            if (graphic instanceof OMText) {
                OMText text = (OMText) graphic;

                // Labels carrying a "distance" attribute stay where they are. The attribute table
                // is read without a null check, so every visible label reaching here must have
                // one; all labels built in updateContext() do.
                if (text.isVisible() && text.getAttributes().containsKey("distance") == false) {
                    // The matrix's shared Graphics is only used to measure fonts, and generate
                    // plus prepareForRender must run first so getPolyBounds() reflects the text
                    // box at its current position.
                    Graphics g = DeclutterMatrix.getGraphics();
                    g.setFont(text.getFont());

                    int currentFontDescent = g.getFontMetrics().getDescent();
                    text.generate(getProjection());
                    text.prepareForRender(g);

                    if (text.getPolyBounds() != null) {
                        Rectangle bounds = text.getPolyBounds().getBounds();
                        // Height is the box height minus half the font descent. The box is packed
                        // a little tighter vertically, so neighbouring rows sit closer. Example: a
                        // 20 px box with a descent of 4 gives 18 px.
                        int height_ = (int) (((float) bounds.getHeight()) - currentFontDescent / 2);
                        int width_ = (int) bounds.getWidth();
                        Point2D p = text.getMapLocation();
                        // The search limit is twice the trimmed height, passed to setNextOpen() to
                        // bound how far a label may be pushed from its anchor.
                        int limit = height_ * 2;
                        Point2D newpoint = matrix.setNextOpen(p, width_, height_, limit);
                        text.setMapLocation(newpoint);
                    }
                }
            }
        }
    }
    /**
     * Name filter text, applied case-insensitively as a substring match to vessel and planned-call
     * names, but only while filter is true. updateContext() skips a blank filter for live vessels
     * but not for planned calls, where a blank string matches every known name.
     */
    private String currentFilter = "";
    private boolean filter = false;

    public boolean isFilterEnabled() {
        return filter;
    }

    public void setFilterEnabled(boolean filter) {
        this.filter = filter;
    }

    public void setCurrentFilter(String text) {
        currentFilter = text;
    }

    public String getCurrentFilter() {
        return currentFilter;
    }

    /**
     * Rebuilds the whole label set into a temporary list, then swaps its contents into the layer's
     * list. The build order decides both what is drawn and the declutter priority: GPS units and
     * drawings are inserted at the front, planned calls and vessels appended. Finally the first
     * selected label is moved to the very front. It reads shared static state from
     * ServerConnection and SyvelorV2 and needs a projection for measuring text.
     */
    private void updateContext() {
        if (getProjection() == null) {
            return;
        }

        // These caches describe only the new build, so they are emptied first. A vessel that drops
        // out of the filters then also drops out of vesselMap and the trip lookups.
        vesselMap.clear();
        OMGraphicList tempList = new OMGraphicList();
        activeMap.clear();
        tripMap.clear();
        Vector<RealTimeRouteInformation> activeTrips = ServerConnection.TODAYS_ACTIVE_TRIP_LIST;
        Vector<TripInformation> trips = ServerConnection.TODAYS_TRIP_LIST;

        // History mode skips trip matching, so tripMap stays empty and vessel labels carry no
        // passenger or dangerous-goods text.
        if (!SyvelorV2.HISTORY_MODE) {
            for (int j = 0; j < activeTrips.size(); j++) {
                RealTimeRouteInformation rri = activeTrips.get(j);
                activeMap.put(rri.getMmsi(), rri);

                for (int i = 0; i < trips.size(); i++) {
                    TripInformation ti = trips.get(i);

                    // A scheduled trip matches an active route only when service name and all five
                    // numeric keys agree. The route keeps those keys as strings, so a non-numeric
                    // value makes Integer.parseInt throw and aborts the rebuild. The first
                    // matching trip wins because of the break.
                    if (ti.getServiceName().equals(rri.getServiceName()) && ti.getTripNo() == Integer.parseInt(rri.getTripNo()) && ti.getAdminCode() == Integer.parseInt(rri.getAdminCode()) && ti.getLineNo() == Integer.parseInt(rri.getLineNo()) && ti.getRunNo() == Integer.parseInt(rri.getRunNo()) && ti.getDirection() == Integer.parseInt(rri.getDirection())) {
                        tripMap.put(rri.getMmsi(), ti);
                        break;
                    }
                }
            }
        }

        //Add AbaxGPS text
        if (!ServerConnection.abaxEquipmentList.isEmpty()) {
            // With all units shown, every unit's newest fix, the last element of its history list,
            // gets a label; otherwise only the selected unit does. Either way labels go in at
            // index 0, ahead of drawings and vessels, so they claim declutter space first.
            if (showAbaxUnits) {
                ArrayList<AbaxGpsPosition> list = new ArrayList<AbaxGpsPosition>();

                // getLast() requires every unit's history list to be non-empty, or
                // NoSuchElementException aborts the rebuild.
                for (LinkedList aList : ServerConnection.abaxEquipmentList.values()) {
                    list.add((AbaxGpsPosition) aList.getLast());
                }

                for (AbaxGpsPosition pos : list) {
                    Color solid = Color.LIGHT_GRAY;

                    if (!ServerConnection.DARK_MODE) {
                        solid = Color.DARK_GRAY;
                    }

                    // Alpha 200 when transparency is on and 255 otherwise. The selected unit
                    // replaces the grey with the selected-vessel colour at the same alpha.
                    Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);

                    if (SyvelorV2.SELECTED_EXTERNAL_RESOURCE != null && SyvelorV2.SELECTED_EXTERNAL_RESOURCE.equals(pos.getSerialNo())) {
                        transparent = new Color(ServerConnection.COLOR_SELECTED_VESSEL.getRed(), ServerConnection.COLOR_SELECTED_VESSEL.getGreen(), ServerConnection.COLOR_SELECTED_VESSEL.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
                    }

                    OMText text = StaticHelpFunctions.getText(pos.getLatitude(), pos.getLongitude(), " " + pos.getUnitName() + " ", transparent);

                    if (text.getAttributes() == null) {
                        text.setAttributes(new Hashtable());
                    }

                    // Marked with a CLICKABLE attribute; with no "vessel" key these labels are
                    // hidden in prepare() whenever text is off or the view is thinned.
                    text.getAttributes().put("CLICKABLE", Boolean.FALSE);

                    if (ServerConnection.USE_BORDER) {
                        text.setMatted(true);
                        text.setMattingPaint(ServerConnection.DARK_MODE ? Color.BLACK : Color.LIGHT_GRAY);
                    }

                    text.setFillPaint(transparent);
                    text.setLinePaint(ServerConnection.DARK_MODE ? Color.BLACK : Color.LIGHT_GRAY);
                    text.setUseMaxWidthForBounds(true);
                    tempList.add(0, text);
                }
            } else if (SyvelorV2.SELECTED_EXTERNAL_RESOURCE != null) {
                // Without the all-units toggle, only a selected unit gets a label. The loop
                // compares serial numbers, so a selection matching no known unit yields nothing.
                ArrayList<AbaxGpsPosition> list = new ArrayList<AbaxGpsPosition>();

                for (LinkedList aList : ServerConnection.abaxEquipmentList.values()) {
                    list.add((AbaxGpsPosition) aList.getLast());
                }

                for (AbaxGpsPosition pos : list) {
                    if (SyvelorV2.SELECTED_EXTERNAL_RESOURCE.equals(pos.getSerialNo())) {
                        Color transparent = new Color(ServerConnection.COLOR_SELECTED_VESSEL.getRed(), ServerConnection.COLOR_SELECTED_VESSEL.getGreen(), ServerConnection.COLOR_SELECTED_VESSEL.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
                        OMText text = StaticHelpFunctions.getText(pos.getLatitude(), pos.getLongitude(), " " + pos.getUnitName() + " ", transparent);

                        if (text.getAttributes() == null) {
                            text.setAttributes(new Hashtable());
                        }

                        text.getAttributes().put("CLICKABLE", Boolean.FALSE);

                        if (ServerConnection.USE_BORDER) {
                            text.setMatted(true);
                            text.setMattingPaint(ServerConnection.DARK_MODE ? Color.BLACK : Color.LIGHT_GRAY);
                        }

                        text.setFillPaint(transparent);
                        text.setLinePaint(ServerConnection.DARK_MODE ? Color.BLACK : Color.LIGHT_GRAY);
                        text.setUseMaxWidthForBounds(true);
                        tempList.add(0, text);
                    }
                }
            }
        }

        //Add custom drawings
        Iterator customDrawingGraphicsIterator = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.keySet().iterator();

        // Each drawing becomes one label when its type passes both visibility maps. Polygons and
        // polylines are handled in one branch and rectangles in another, and any other graphic
        // type gets no label.
        while (customDrawingGraphicsIterator.hasNext()) {
            FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get(customDrawingGraphicsIterator.next());
            Iterator it = fde.getProperties().keySet().iterator();
            HashMap<String, String> aMap = new HashMap<String, String>();

            while (it.hasNext()) {
                String field = (String) it.next();
                String value = fde.getProperties().get(field);
                // Property keys are expected as "<prefix>) <name>"; splitting on ") " keeps the
                // part after it. Example: "2) rotangle" maps to "rotangle". Keys without that
                // separator, or with it more than once, are ignored.
                String parts[] = field.split("\\) ");

                if (parts.length == 2) {
                    aMap.put(parts[1], value);
                }
            }

            OMGraphic drawing = fde.getGraphic();
            boolean shouldDrawObject = visibleMapGraphics.getOrDefault(fde.getType(), false) && visibleMapTextGraphics.getOrDefault(fde.getType(), false);

            if (shouldDrawObject) {
                if (drawing instanceof OMPoly) {
                    OMPoly poly = (OMPoly) drawing;

                    // OpenMap keeps OMPoly lat/lon in radians as alternating latitude, longitude
                    // values, so after conversion latLons holds degree pairs in the order
                    // generatePolygon() expects.
                    double[] latLons = new double[poly.getLatLonArray().length];

                    //Radians -> Degrees
                    for (int k = 0; k < poly.getLatLonArray().length; k++) {
                        latLons[k] = Math.toDegrees(poly.getLatLonArray()[k]);
                    }

                    // Closed polygons take their fill colour and open polylines their line colour,
                    // since an open line has no meaningful fill. Only RGB is copied here; the
                    // alpha is set next.
                    Color fillPaint = new Color(drawing.getFillColor().getRed(), drawing.getFillColor().getGreen(), drawing.getFillColor().getBlue());

                    if (!poly.isPolygon()) {
                        fillPaint = new Color(drawing.getLineColor().getRed(), drawing.getLineColor().getGreen(), drawing.getLineColor().getBlue());
                    }

                    Color solid = fillPaint;
                    // Alpha precedence: full text transparency gives 0, otherwise 200 with
                    // transparency on or 255 with it off. A "transparency" property overrides all
                    // of these and must be an integer from 0 to 255, or parsing or the Color
                    // constructor throws.
                    fillPaint = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.RESOURCE_TEXT_FULL_TRANSPARENCY_ENABLED ? 0 : ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);

                    if (aMap.containsKey("transparency")) {
                        fillPaint = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), Integer.parseInt(aMap.get("transparency")));
                    }

                    // A leading "* " marks drawings that carry any properties, including layout
                    // ones such as rotangle. Example label: " * NAME [TYPE] ", or " * NAME " when
                    // showtype is false.
                    String hasResources = fde.getProperties().isEmpty() ? "" : "* ";
                    String name = " " + hasResources + fde.getName().toUpperCase() + " [" + fde.getType().toUpperCase() + "] ";

                    if (aMap.containsKey("showtype")) {
                        if (!Boolean.parseBoolean(aMap.get("showtype"))) {
                            name = " " + hasResources + fde.getName().toUpperCase();
                        }
                    }

                    // Names over 60 characters are cut to their first 59 plus "...", 62 in total.
                    // Info text is appended after the cut, so it is never truncated.
                    if (name.length() > 60) {
                        name = name.substring(0, 59) + "...";
                    }

                    // Each info line is indented by one space to line up with the padded name.
                    if (aMap.containsKey("infotext")) {
                        name += "\n " + aMap.get("infotext").replaceAll("\n", "\n ");
                    }

                    name += " ";
                    // Default anchor is the first vertex. The centring and preferred-position
                    // steps below may replace it, and preferred position wins because it runs
                    // last.
                    double lat = latLons[0];
                    double lon = latLons[1];

                    //Text over polygons
                    if (ServerConnection.RESOURCE_POLYGON_TEXT_CENTER_ENABLED && poly.isPolygon()) {
                        // More than 5 values means at least three vertices, the fewest that
                        // generatePolygon() can close into a valid ring. Smaller shapes keep the
                        // first-vertex anchor and only log a message.
                        if (latLons.length > 5) {
                            Polygon polygon = generatePolygon(latLons);
                            Point centroid = polygon.getCentroid();
                            OMText temp = StaticHelpFunctions.getText(centroid.getY(), centroid.getX(), name, fillPaint);
                            Graphics g = DeclutterMatrix.getGraphics();
                            g.setFont(temp.getFont());
                            temp.generate(getProjection());
                            temp.prepareForRender(g);
                            // Measures the label as it would render at the centroid. Its pixel
                            // width is used to shift the anchor half a width left, so the text is
                            // centred horizontally on the centroid. Example: a 120 px label moves
                            // 60 px left before projecting back to lat/lon.
                            Rectangle2D rec = temp.getPolyBounds().getBounds2D();
                            Point2D p2d = getProjection().forward(new LatLonPoint.Double(centroid.getY(), centroid.getX()));
                            // The cast assumes the projection's inverse returns
                            // LatLonPoint.Double, as OpenMap's projections do for a Point2D.Double
                            // input.
                            LatLonPoint.Double nllp = (LatLonPoint.Double) getProjection().inverse(new Point2D.Double((p2d.getX() - rec.getWidth() / 2), p2d.getY()));
                            lat = nllp.getLatitude();
                            lon = nllp.getLongitude();
                        } else {
                            System.out.println("Invalid lat lon -> " + fde.getType() + " - " + fde.getName());
                        }
                    }

                    //Support custom text positions
                    if (aMap.containsKey("preflat") && aMap.containsKey("preflon")) {
                        // Preferred coordinates are parsed as decimal degrees; a malformed value
                        // throws NumberFormatException and aborts the whole rebuild.
                        lat = Double.parseDouble(aMap.get("preflat"));
                        lon = Double.parseDouble(aMap.get("preflon"));
                    }

                    LatLonPoint.Double nllp = new LatLonPoint.Double(lat, lon);

                    OMText text = StaticHelpFunctions.getText(nllp.getLatitude(), nllp.getLongitude(), name, fillPaint);

                    // A rotated drawing gets a plain OMText with the shared font and left
                    // justification instead of the helper's label. Its render override adds
                    // antialiasing hints on the Graphics after drawing. Its fill is set right
                    // after, since this constructor gives it none.
                    if (aMap.containsKey("rotangle")) {
                        text = new OMText(nllp.getLatitude(), nllp.getLongitude(), name, ServerConnection.FONT, OMText.JUSTIFY_LEFT) {
                            @Override
                            public synchronized void render(Graphics g) {
                                super.render(g);
                                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                            }
                        };
                    }

                    text.setFillPaint(fillPaint);

                    if (text.getAttributes() == null) {
                        text.setAttributes(new Hashtable());
                    }

                    // The rotangle property is in degrees and converted to radians for OMText, so
                    // "90" becomes about 1.5708.
                    if (aMap.containsKey("rotangle")) {
                        double rot = Double.parseDouble(aMap.get("rotangle"));
                        text.setRotationAngle(Math.toRadians(rot));
                    }

                    // The "fde" attribute links the label back to its drawing, so other code can
                    // tell drawing labels apart from vessel labels.
                    text.getAttributes().put("fde", fde);
                    text.setFillPaint(fillPaint);

                    // The global border setting always mats drawing labels in black. A "matted"
                    // property then overrides it; any value other than "true", ignoring case,
                    // turns matting off.
                    if (ServerConnection.USE_BORDER) {
                        text.setMatted(true);
                        text.setMattingPaint(Color.BLACK);
                    }

                    if (aMap.containsKey("matted")) {
                        text.setMatted(Boolean.parseBoolean(aMap.get("matted")));
                    }

                    text.setUseMaxWidthForBounds(true);
                    tempList.add(0, text);
                } else if (drawing instanceof OMRect) {
                    OMRect rect = (OMRect) drawing;

                    // The four rectangle corners are laid out as degree pairs going around the
                    // shape, plus the closing pair. generatePolygon() adds a second closing copy,
                    // giving 6 coordinates. The rectangle's own bounds are used without radian
                    // conversion.
                    double[] latLons = new double[10];
                    latLons[0] = rect.getNorthLat();
                    latLons[1] = rect.getWestLon();
                    latLons[2] = rect.getNorthLat();
                    latLons[3] = rect.getEastLon();
                    latLons[4] = rect.getSouthLat();
                    latLons[5] = rect.getEastLon();
                    latLons[6] = rect.getSouthLat();
                    latLons[7] = rect.getWestLon();
                    latLons[8] = rect.getNorthLat(); //Closing point
                    latLons[9] = rect.getWestLon();  //Equal to the first point
                    // The centroid is computed whether or not centring is enabled; it is only used
                    // when RESOURCE_POLYGON_TEXT_CENTER_ENABLED is set.
                    Polygon polygon = generatePolygon(latLons);
                    Point centroid = polygon.getCentroid();
                    Color fillPaint = new Color(drawing.getFillColor().getRed(), drawing.getFillColor().getGreen(), drawing.getFillColor().getBlue());
                    Color solid = fillPaint;
                    fillPaint = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.RESOURCE_TEXT_FULL_TRANSPARENCY_ENABLED ? 0 : ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);

                    if (aMap.containsKey("transparency")) {
                        fillPaint = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), Integer.parseInt(aMap.get("transparency")));
                    }

                    String hasResources = fde.getProperties().isEmpty() ? "" : "* ";
                    String name = " " + hasResources + fde.getName().toUpperCase() + " [" + fde.getType().toUpperCase() + "] ";

                    if (aMap.containsKey("showtype")) {
                        if (!Boolean.parseBoolean(aMap.get("showtype"))) {
                            name = " " + hasResources + fde.getName().toUpperCase();
                        }
                    }

                    if (name.length() > 60) {
                        name = name.substring(0, 59) + "...";
                    }

                    // Unlike the polygon branch, info text lines here get no leading-space indent.
                    if (aMap.containsKey("infotext")) {
                        name += "\n" + aMap.get("infotext");
                    }

                    name += " ";
                    double lat = latLons[0];
                    double lon = latLons[1];

                    //Text over rects
                    if (ServerConnection.RESOURCE_POLYGON_TEXT_CENTER_ENABLED) {
                        // Same centring as for polygons: measure the label at the centroid, shift
                        // half its pixel width left, and project back to lat/lon. No vertex-count
                        // guard is needed because the rectangle always supplies four corners.
                        OMText temp = StaticHelpFunctions.getText(centroid.getY(), centroid.getX(), name, fillPaint);
                        Graphics g = DeclutterMatrix.getGraphics();
                        g.setFont(temp.getFont());
                        temp.generate(getProjection());
                        temp.prepareForRender(g);
                        Rectangle2D rec = temp.getPolyBounds().getBounds2D();
                        Point2D p2d = getProjection().forward(new LatLonPoint.Double(centroid.getY(), centroid.getX()));
                        LatLonPoint.Double nllp = (LatLonPoint.Double) getProjection().inverse(new Point2D.Double((p2d.getX() - rec.getWidth() / 2), p2d.getY()));
                        lat = nllp.getLatitude();
                        lon = nllp.getLongitude();
                    }

                    //Support custom text positions
                    if (aMap.containsKey("preflat") && aMap.containsKey("preflon")) {
                        lat = Double.parseDouble(aMap.get("preflat"));
                        lon = Double.parseDouble(aMap.get("preflon"));
                    }

                    LatLonPoint.Double nllp = new LatLonPoint.Double(lat, lon);

                    OMText text = StaticHelpFunctions.getText(nllp.getLatitude(), nllp.getLongitude(), name, fillPaint);
                    //Add rotation

                    if (aMap.containsKey("rotangle")) {
                        text = new OMText(nllp.getLatitude(), nllp.getLongitude(), name, ServerConnection.FONT, OMText.JUSTIFY_LEFT) {
                            @Override
                            public synchronized void render(Graphics g) {
                                super.render(g);
                                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                            }
                        };
                    }

                    // Rotation is applied after the rotated label replaces the helper label;
                    // applying it earlier would be lost with the discarded object.
                    if (aMap.containsKey("rotangle")) {
                        double rot = Double.parseDouble(aMap.get("rotangle"));
                        text.setRotationAngle(Math.toRadians(rot));
                    }

                    if (text.getAttributes() == null) {
                        text.setAttributes(new Hashtable());
                    }

                    text.getAttributes().put("fde", fde);
                    text.setFillPaint(fillPaint);

                    if (ServerConnection.USE_BORDER) {
                        text.setMatted(true);
                        text.setMattingPaint(Color.BLACK);
                    }

                    if (aMap.containsKey("matted")) {
                        text.setMatted(Boolean.parseBoolean(aMap.get("matted")));
                    }

                    text.setUseMaxWidthForBounds(true);
                    tempList.add(0, text);
                }
            }
        }

        // Planned port calls become red labels at the planned berth position. Plans are first
        // filtered by time window and name, then sorted, then optionally reduced to one per bay.
        if (showPlanned) {
            Vector<PortPlanEntity> listOfTodaysPlan = new Vector<PortPlanEntity>();
            // The map of plans is fetched again for every key; iteration assumes the map is not
            // changed during the loop.
            Iterator it = ServerConnection.getInstance().getMapOfPortPlans().keySet().iterator();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());

            while (it.hasNext()) {
                PortPlanEntity plan = ServerConnection.getInstance().getMapOfPortPlans().get(it.next());

                // In history mode a plan is kept when its own window, from start through start
                // plus duration in minutes, contains the chosen history date. Example: a 90-minute
                // plan covers start to start plus 5,400,000 ms.
                if (SyvelorV2.HISTORY_MODE) {
                    //Plan must cover the selected history date
                    long end = plan.getStart() + plan.getDuration() * 60l * 1000l;
                    com.miginfocom.util.dates.DateRange mainrange = new com.miginfocom.util.dates.DateRange(plan.getStart(), end, false, TimeZone.getDefault(), Locale.getDefault());

                    if (mainrange.isContaining(SyvelorV2.CURRENT_HISTORY_DATE, true)) {
                        boolean add = true;

                        // While the name filter is on, a plan is kept only if its MMSI is a known
                        // or virtual vessel whose name contains the filter text. Plans for unknown
                        // vessels are dropped.
                        if (filter) {
                            add = false;

                            if (ServerConnection.KNOWN_VESSELS.containsKey(plan.getMmsi())) {
                                AISEntity current = ServerConnection.KNOWN_VESSELS.get(plan.getMmsi());

                                if (current.getName().toLowerCase().contains(currentFilter.toLowerCase())) {
                                    add = true;
                                }
                            } else if (ServerConnection.VIRTUAL_VESSELS.containsKey(plan.getMmsi())) {
                                AISEntity current = ServerConnection.VIRTUAL_VESSELS.get(plan.getMmsi());

                                if (current.getName().toLowerCase().contains(currentFilter.toLowerCase())) {
                                    add = true;
                                }
                            }
                        }

                        if (add) {
                            listOfTodaysPlan.add(plan);
                        }
                    }
                } else {
                    // PORT_PLAN_TABLE_DELTA is in hours. The live window runs from six hours ago
                    // to now plus that delta. Example: a delta of 2 gives the range from now minus
                    // 21,600,000 ms to now plus 7,200,000 ms.
                    long delta = ServerConnection.PORT_PLAN_TABLE_DELTA * 3600000l;
                    long start = System.currentTimeMillis() - 3600l * 1000l * 6;
                    long end = plan.getStart() + plan.getDuration() * 60l * 1000l + delta;
                    // This reassignment discards the plan-based end computed on the line above, so
                    // the live window's end depends only on the current time.
                    end = System.currentTimeMillis() + delta;
                    com.miginfocom.util.dates.DateRange mainrange = new com.miginfocom.util.dates.DateRange(start, end, false, TimeZone.getDefault(), Locale.getDefault());
                    com.miginfocom.util.dates.DateRange mainrangePlan = new com.miginfocom.util.dates.DateRange(plan.getStart(), plan.getStart() + plan.getDuration() * 60l * 1000l, false, TimeZone.getDefault(), Locale.getDefault());

                    // Plans fully inside or partly overlapping the window are eligible. Vessels
                    // already at the bay and plans with an actual departure recorded (ATD other
                    // than -1) are left out.
                    if (mainrange.isContaining(mainrangePlan) || mainrange.isOverlapping(mainrangePlan)) {
                        if (!plan.isVesselAtBay() && plan.getAtd() == -1) {
                            boolean add = true;

                            if (filter) {
                                add = false;

                                if (ServerConnection.KNOWN_VESSELS.containsKey(plan.getMmsi())) {
                                    AISEntity current = ServerConnection.KNOWN_VESSELS.get(plan.getMmsi());

                                    if (current.getName().toLowerCase().contains(currentFilter.toLowerCase())) {
                                        add = true;
                                    }
                                } else if (ServerConnection.VIRTUAL_VESSELS.containsKey(plan.getMmsi())) {
                                    AISEntity current = ServerConnection.VIRTUAL_VESSELS.get(plan.getMmsi());

                                    if (current.getName().toLowerCase().contains(currentFilter.toLowerCase())) {
                                        add = true;
                                    }
                                }
                            }

                            if (add) {
                                listOfTodaysPlan.add(plan);
                            }
                        }
                    }
                }
            }

            // Uses PortPlanEntity's natural ordering. showOnlyNextPlanned relies on it, since the
            // first plan seen per bay is the one kept.
            Collections.sort(listOfTodaysPlan);

            // Used as a set of bay names already labelled, so with showOnlyNextPlanned each bay
            // shows at most one plan.
            HashMap<String, String> mapOfFuture = new HashMap<String, String>();

            for (int j = 0; j < listOfTodaysPlan.size(); j++) {
                PortPlanEntity ple = listOfTodaysPlan.get(j);
                boolean shouldAdd = true;

                if (showOnlyNextPlanned) {
                    if (!mapOfFuture.containsKey(ple.getBay().getName())) {
                        mapOfFuture.put(ple.getBay().getName(), "");
                    } else {
                        shouldAdd = false;
                    }
                }

                if (shouldAdd) {
                    // A stand-alone AISEntity carries the plan onto the map, so prepare() can
                    // treat it like a vessel label. Position is stored in AIS units of 1/10,000
                    // minute (degrees times 600,000), speed is 0, and the plan is attached through
                    // setFuture.
                    AISEntity currentText = new AISEntity(ple.getMmsi());
                    // The MMSI as text is the fallback label when the vessel is neither known nor
                    // virtual.
                    String name = "" + ple.getMmsi();

                    if (ServerConnection.KNOWN_VESSELS.containsKey(ple.getMmsi())) {
                        name = ServerConnection.KNOWN_VESSELS.get(ple.getMmsi()).getName();
                    } else if (ServerConnection.VIRTUAL_VESSELS.containsKey(ple.getMmsi())) {
                        name = ServerConnection.VIRTUAL_VESSELS.get(ple.getMmsi()).getName();
                    }

                    name = " " + name + " ";
                    currentText.setName(name);
                    currentText.setHeading((int) ple.getHeading());
                    currentText.setLatitude((int) (ple.getLat() * 600000.0));
                    currentText.setLongitude((int) (ple.getLon() * 600000.0));
                    currentText.setSpeedOverGround(0);
                    currentText.setETA(new Date(ple.getStart()).toString());
                    currentText.setFuture(true, ple);
                    // Planned labels need vessels shown and text on, and a "Vessel" text entry set
                    // to false suppresses them. Unlike live vessels, selection and alarms never
                    // force them on.
                    boolean drawText = false;

                    if (showVessels) {
                        drawText = showText;

                        if (drawText && visibleMapTextGraphics.containsKey("Vessel")) {
                            drawText = visibleMapTextGraphics.get("Vessel");
                        }
                    }

                    if (drawText) {
                        float lat = currentText.getLatitude() / 600000.0f;
                        float lon = currentText.getLongitude() / 600000.0f;

                        long start = ple.getStart();
                        long end = ple.getStart() + ple.getDuration() * 60l * 1000l;
                        // ETA is the plan start and ETD is start plus duration, both formatted as
                        // day.month hour:minute in the default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM HH:mm");
                        name += "\n ETA: " + sdf.format(new Date(start)) + "\n ETD: " + sdf.format(new Date(end));

                        // Semi-transparent red (alpha 120) marks planned calls. They are appended
                        // after GPS and drawing labels, so they get lower declutter priority.
                        OMText text = StaticHelpFunctions.getText(lat, lon, name, new Color(255, 0, 0, 120));

                        if (ServerConnection.USE_BORDER) {
                            text.setMatted(true);
                            text.setMattingPaint(Color.BLACK);
                        }

                        text.setFillPaint(new Color(255, 0, 0, 120));
                        text.setLinePaint(Color.BLACK);
                        text.setAttributes(new Hashtable());
                        text.getAttributes().put("vessel", currentText);
                        text.setUseMaxWidthForBounds(true);
                        tempList.add(text);
                    }
                }
            }
        }

        //Vessel drawing
        if (showVessels) {
            // Live vessels go through filterCheck(), which returns copies filtered by movement,
            // type and vessel list, and then through the name filter when it is enabled and not
            // blank.
            ArrayList<AISEntity> filtered = new ArrayList<AISEntity>(SyvelorV2.MAP_LIST.values());
            filtered = filterCheck(filtered);

            if (filter) {
                if (!currentFilter.trim().isEmpty()) {
                    ArrayList<AISEntity> filtered_ = new ArrayList<AISEntity>();

                    for (AISEntity ais : filtered) {
                        if (ais.getName().toLowerCase().contains(currentFilter.toLowerCase())) {
                            filtered_.add(ais);
                        }
                    }

                    filtered = filtered_;
                }
            }

            // The order of the drawText rules matters; each later rule overrides the earlier ones.
            // An alarm forces text on, an own vessel with an ID above 100000 falls back to the
            // text setting even if alarmed, and selection or membership in the container's
            // selected map forces it on last.
            for (AISEntity currentText : filtered) {
                boolean drawText = showText;

                if (drawText && visibleMapTextGraphics.containsKey("Vessel")) {
                    drawText = visibleMapTextGraphics.get("Vessel");
                }

                //Alarm vessels means they will be drawn regardless of text visibility
                if (currentText.isAlarmVessel()) {
                    drawText = true;
                }

                if (currentText.isOwn() && currentText.getUserID() > 100000) {
                    drawText = showText;
                }

                if (SyvelorV2.SELECTED_VESSEL != null && currentText.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {
                    drawText = true;
                }

                if (container.isVesselInSelectedMap(currentText.getUserID())) {
                    drawText = true;
                }

                if (drawText) {
                    float lat = currentText.getLatitude() / 600000.0f;
                    float lon = currentText.getLongitude() / 600000.0f;

                    String name = currentText.getName();

                    // Speed is appended only above 1 kn and when it is not the 1023 "not
                    // available" value. Example: a raw 125 adds " 12.5 kn.".
                    if (currentText.getSpeedOverGround() != 1023) {
                        float speed = currentText.getSpeedOverGround() / 10.0f;

                        if (speed > 1.0f) {
                            name += " " + speed + " kn.";
                        }
                    }

                    // Passenger text comes from the latest stop with a reported count, found by
                    // scanning stops from the end. Example: 120 passengers and 8 crew give "
                    // 120/8". The crew part is skipped when it is -1.
                    if (activeMap.containsKey(currentText.getUserID()) && tripMap.containsKey(currentText.getUserID())) {
                        TripInformation ti = tripMap.get(currentText.getUserID());
                        LinkedList<TripStopInformation> list = ti.getTripStops();

                        for (int i = list.size() - 1; i >= 0; i--) {
                            TripStopInformation tsi = list.get(i);

                            if (tsi.getNumberOfPassengersOnBoardToBay() != -1) {
                                name += " " + tsi.getNumberOfPassengersOnBoardToBay();

                                if (tsi.getNumberOfCrew() != -1) {
                                    name += "/" + tsi.getNumberOfCrew();
                                }

                                break;
                            }
                        }
                    }

                    name = " " + name + " ";

                    // The gate state is added only when the passenger-traffic module is loaded and
                    // the vessel signals arrival and departure.
                    if (ServerConnection.PLUGIN_MAP.containsKey(ModuleInformation.TRAFFIC_PASSENGER) && currentText.isSignalArrivalAndDeparture()) {
                        if (currentText.isSignalArrivalAndDeparutereState()) {
                            name += "(Gate open)";
                        } else {
                            name += "(Gate closed)";
                        }
                    }

                    // Each dangerous-goods entry is a '%'-separated string. The first field
                    // becomes a bullet line, and a fifth field other than "-1" is added in
                    // parentheses. Example: "A%b%c%d%7" becomes "• A (7)".
                    if (activeMap.containsKey(currentText.getUserID()) && tripMap.containsKey(currentText.getUserID())) {
                        TripInformation ti = tripMap.get(currentText.getUserID());

                        if (ti.getDangerousGoods().size() > 0) {
                            StringBuilder sb = new StringBuilder();

                            for (int l = 0; l < ti.getDangerousGoods().size(); l++) {
                                String[] adrData = ((String) ti.getDangerousGoods().get(l)).split("%");
                                sb.append("\n \u2022 " + adrData[0]);

                                if (adrData.length > 4 && !adrData[4].equals("-1")) {
                                    sb.append(" (" + adrData[4] + ")");
                                }
                            }

                            name = name + "" + sb.toString() + "";
                        }
                    }

                    // Colour is chosen by first match: base station, alarm, AIS class type 3, own
                    // vessel, moving (over 1 kn), speed unavailable (1023), and then ordinary
                    // neighbours. Alpha is 160, or 200 for the grey cases, when transparency is
                    // on, and 255 otherwise.
                    Color solid = Color.BLACK;
                    Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 160 : 255);
                    Color linePaint = Color.BLACK;
                    boolean matted = true;
                    Color mattingPaint = Color.BLACK;

                    if (currentText.isBaseStation()) {
                        solid = Color.BLACK;
                        transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 160 : 255);
                        linePaint = Color.WHITE;
                    } else if (currentText.isAlarmVessel()) {
                        transparent = Color.RED;
                    } else if (currentText.getAISClassType() == 3) {
                        solid = Color.GRAY;
                        transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
                    } else if (currentText.isOwn()) {
                        solid = ServerConnection.COLOR_OWN_VESSEL;
                        transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 160 : 255);
                        linePaint = ServerConnection.COLOR_OWN_VESSEL_TEXT;
                    } else if (currentText.getSpeedOverGround() / 10.0f > 1.0f && currentText.getSpeedOverGround() != 1023) {
                        solid = ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL;
                        transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 160 : 255);
                        linePaint = ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT;
                    } else if (currentText.getSpeedOverGround() == 1023) {
                        solid = Color.GRAY;
                        transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
                        linePaint = Color.WHITE;
                    } else {
                        solid = ServerConnection.COLOR_NEIGHBOUR_VESSEL;
                        transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 160 : 255);
                        linePaint = ServerConnection.COLOR_NEIGHBOUR_VESSEL_TEXT;
                    }

                    // These checks run after the colour chain on purpose. A stale timestamp gives
                    // black with red text, and an alarm then overrides that with red and black.
                    // Per-type colouring finally replaces only the fill, keeping the chosen text
                    // colour.
                    if (currentText.isIsVesselTimeStampOutOfDate()) {
                        transparent = Color.BLACK;
                        linePaint = Color.RED;
                    }

                    if (currentText.isAlarmVessel()) {
                        transparent = Color.RED;
                        linePaint = Color.BLACK;
                    }

                    if (ServerConnection.USE_VESSEL_TYPE_COLOR) {
                        solid = currentText.getColor();
                        transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 160 : 255);
                    }

                    // The label is recorded in vesselMap before styling, so selectVessel() gets
                    // the same object that is added to the list.
                    OMText text = StaticHelpFunctions.getText(lat, lon, name, transparent);
                    vesselMap.put(currentText.getUserID(), text);
                    text.setFillPaint(transparent);
                    text.setLinePaint(linePaint);

                    if (ServerConnection.USE_BORDER) {
                        text.setMatted(matted);
                        text.setMattingPaint(mattingPaint);
                    }

                    text.setUseMaxWidthForBounds(true);
                    text.setSelectPaint(ServerConnection.COLOR_SELECTED_VESSEL_TEXT);

                    // A label is selected when it belongs to the globally selected vessel or to
                    // the container's selected map. The selected paint then highlights it when
                    // rendered.
                    if (SyvelorV2.SELECTED_VESSEL != null) {
                        text.setSelected(currentText.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID());
                    }

                    if (container.isVesselInSelectedMap(currentText.getUserID())) {
                        text.setSelected(true);
                    }

                    // A fresh attribute table holding the vessel copy. prepare() and
                    // selectVessel() find vessel labels through this "vessel" key.
                    text.setAttributes(new Hashtable());
                    text.getAttributes().put("vessel", currentText);
                    tempList.add(text);
                }
            }
        }

        // Finds the first selected label so it can be moved to the front and claim declutter space
        // before any other label.
        int indexOfSelected = 0;

        for (OMGraphic gr : tempList) {
            if (gr.isSelected()) {
                break;
            }

            indexOfSelected++;
        }

        if (indexOfSelected != 0) {
            tempList.moveIndexedToFirst(indexOfSelected);
        }

        // The layer's list is emptied and refilled instead of replaced, so the list object handed
        // out by prepare() stays the same.
        getList().clear();
        getList().addAll(tempList);
    }

    /**
     * Selects the label of the vessel with this MMSI (user ID) and clears other selections, except
     * labels in the container's selected map. If the vessel has no current label, or text is off,
     * or the label is hidden, a full rebuild is run so the vessel's label appears.
     */
    public void selectVessel(int mmsi) {
        if (vesselMap.containsKey(mmsi)) {
            OMText t = vesselMap.get(mmsi);
            OMText deselcted = null;
            boolean isVisible = true;

            // Clears every selected label not in the selected map. deselcted ends up as the last
            // selected label found, which decides below whether the target was already selected.
            for (OMGraphic omtext : getList()) {
                if (omtext.isSelected()) {
                    deselcted = (OMText) omtext;

                    if (omtext.getAttributes() != null && omtext.getAttributes().containsKey("vessel") && container.isVesselInSelectedMap(((AISEntity) omtext.getAttributes().get("vessel")).getUserID())) {

                    } else {
                        omtext.deselect();
                    }
                }
            }

            if (deselcted != null) {
                // When the target label is already selected nothing changes, and isVisible stays
                // true, so a rebuild happens only if text is off.
                if (deselcted.equals(t)) {
                    //Already selected
                } else {
                    if (!t.isVisible()) {
                        isVisible = false;
                    }

                    // Selection happens only while a global selected vessel is set; otherwise the
                    // label stays deselected.
                    if (SyvelorV2.SELECTED_VESSEL != null) {
                        t.select();
                    }
                }
            } else {
                if (!t.isVisible()) {
                    isVisible = false;
                }

                if (SyvelorV2.SELECTED_VESSEL != null) {
                    t.select();
                }
            }

            // A rebuild is needed when text is off or the target is hidden, because only
            // updateContext() applies the selection rules that force the label to show.
            if (!showText || !isVisible) {
                update(true);
            }
        } else {
            // The vessel has no label from the last rebuild, for example because it was filtered
            // out or text was off, so labels are rebuilt with the current selection.
            update(true);
        }
    }

    /**
     * Returns copies of the given vessels that pass the moving or moored toggles, both type
     * filters and the chosen vessel lists. The input list and its entities are not modified, and
     * later label code works only on the copies.
     */
    public ArrayList<AISEntity> filterCheck(ArrayList<AISEntity> parent_list) {
        // Set up lists
        ArrayList<AISListEntity> filterList = new ArrayList<AISListEntity>();

        // Set up filter list
        for (String lValue : filterVesselListValue) {
            // Collects the named lists chosen in filterVesselListValue. "All Vessels" is excluded,
            // so choosing it leaves filterList empty and lets every vessel through.
            for (int l = 0; l < ServerConnection.DEFINED_VESSEL_LIST.size(); l++) {
                AISListEntity dl = ServerConnection.DEFINED_VESSEL_LIST.get(l);

                if (dl.name.equals(lValue) && !dl.name.equals("All Vessels")) {
                    filterList.add(dl);
                }
            }
        }

        ArrayList<AISEntity> filtered_list_ = new ArrayList<AISEntity>();

        for (AISEntity pe : parent_list) {
            // A new AISEntity is built field by field from the original. Only the fields set here
            // carry over, and isAIS is always set true on the copy.
            AISEntity copy_of_parent = new AISEntity(pe.getUserID());
            copy_of_parent.setName(pe.getName());
            copy_of_parent.setLatitude(pe.getLatitude());
            copy_of_parent.setLongitude(pe.getLongitude());
            copy_of_parent.setHeading(pe.getHeading());
            copy_of_parent.setDestination(pe.getDestination());
            copy_of_parent.setSpeedOverGround(pe.getSpeedOverGround());
            copy_of_parent.setETA(pe.getETA());
            copy_of_parent.setCallSign(pe.getCallSign());
            copy_of_parent.setABCD(pe.getA(), pe.getB(), pe.getC(), pe.getD());
            copy_of_parent.setCOG(pe.getCOG());
            copy_of_parent.setAISClassType(pe.getAISClassType());
            copy_of_parent.setMaxDraught(pe.getMaxDraught());
            copy_of_parent.setNavStatus(pe.getNavStatusAsInt());
            copy_of_parent.setIsAIS(true);
            copy_of_parent.setUpdateTime(pe.getTime());
            copy_of_parent.setTypeOfShip(pe.getTypeAsInt());
            copy_of_parent.setIMONumber(pe.getIMONumber());
            copy_of_parent.setIsVesselTimeStampOutOfDate(pe.isIsVesselTimeStampOutOfDate());
            copy_of_parent.setBTA(pe.getBTA());
            copy_of_parent.setMailAddress(pe.getMailAddress());
            copy_of_parent.setFlag(pe.getFlag());
            copy_of_parent.setIsBaseStation(pe.isBaseStation());

            copy_of_parent.setSignalArrivalAndDeparture(pe.isSignalArrivalAndDeparture());
            copy_of_parent.setSignalArrivalAndDeparutereState(pe.isSignalArrivalAndDeparutereState());
            boolean shouldAdd = true;

            // Moving here means 1.0 kn or more (raw 10 or above). A raw 1023, "not available",
            // also counts as moving, so it follows the moving-vessel toggle.
            float speed = copy_of_parent.getSpeedOverGround() / 10.0f;

            //Vessel is moving
            boolean vesselIsMoving = false;

            if (speed >= 1.0f) {
                vesselIsMoving = true;
            }

            if (!showMovingVessels && vesselIsMoving) {
                shouldAdd = false;
            }

            if (!showMooredVessels && !vesselIsMoving) {
                shouldAdd = false;
            }

            // A type filter that is set removes vessels whose AIS type code is not among its
            // codes. An empty filter keeps all types.
            if (!filterVesselTypeMap.isEmpty() && !filterVesselTypeMap.containsKey(copy_of_parent.getTypeAsInt())) {
                shouldAdd = false;
            }

            // The text-type filter excludes vessels the same way, but the globally selected vessel
            // is always kept by it. That exemption does not undo exclusions by the earlier rules.
            if (!filterVesselTextTypeMap.isEmpty() && !filterVesselTextTypeMap.containsKey(copy_of_parent.getTypeAsInt())) {
                shouldAdd = false;

                //Always add selected vessel
                if (SyvelorV2.SELECTED_VESSEL != null && pe.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {
                    shouldAdd = true;
                }
            }

            if (shouldAdd) {
                // With no chosen lists every passing vessel is kept. Otherwise it is kept when its
                // user ID appears in a chosen list's entries.
                if (filterList.isEmpty()) {
                    filtered_list_.add(copy_of_parent);
                } else {
                    for (AISListEntity aList : filterList) {
                        for (AISEntity list : aList.list) {
                            if (copy_of_parent.getUserID() == list.getUserID()) {
                                filtered_list_.add(copy_of_parent);
                                break;
                            }
                        }
                    }
                }
            }
        }

        return filtered_list_;
    }

    /**
     * Returns the live map, not a copy; callers change drawing visibility by editing it, and the
     * change takes effect on the next rebuild.
     */
    public HashMap<String, Boolean> getVisibleMapGraphics() {
        return visibleMapGraphics;
    }

    public HashMap<String, Boolean> getVisibleMapTextGraphics() {
        return visibleMapTextGraphics;
    }

    public boolean isShowText() {
        return showText;
    }

    /**
     * Affects both whether labels are built, in updateContext(), and whether they show and are
     * decluttered, in prepare(). Callers should follow a change with update(true).
     */
    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public boolean isShowVessels() {
        return showVessels;
    }

    public void setShowVessels(boolean showVessels) {
        this.showVessels = showVessels;
    }

    public boolean isShowPlanned() {
        return showPlanned;
    }

    public void setShowPlanned(boolean showPlanned) {
        this.showPlanned = showPlanned;
    }

    public boolean isShowOnlyNextPlanned() {
        return showOnlyNextPlanned;
    }

    public void setShowOnlyNextPlanned(boolean showOnlyNextPlanned) {
        this.showOnlyNextPlanned = showOnlyNextPlanned;
    }

    public String[] getFilterVesselListValue() {
        return filterVesselListValue;
    }

    /**
     * The array is stored as given. Entries are matched by exact name against the predefined lists
     * on the next rebuild.
     */
    public void setFilterVesselListValue(String[] filterVesselListValue) {
        this.filterVesselListValue = filterVesselListValue;
    }

    public boolean isShowMovingVessels() {
        return showMovingVessels;
    }

    public void setShowMovingVessels(boolean showMovingVessels) {
        this.showMovingVessels = showMovingVessels;
    }

    public boolean isShowMooredVessels() {
        return showMooredVessels;
    }

    public void setShowMooredVessels(boolean showMooredVessels) {
        this.showMooredVessels = showMooredVessels;
    }

    public HashMap<String, String> getFilterVesselTypeAsStringMap() {
        return filterVesselTypeAsStringMap;
    }

    public HashMap<Integer, Integer> getFilterVesselTypeMap() {
        return filterVesselTypeMap;
    }

    /**
     * Clearing removes the type restriction entirely, since an empty code map means all types
     * pass.
     */
    public void clearType() {
        filterVesselTypeMap.clear();
        filterVesselTypeAsStringMap.clear();
    }

    public void clearTextType() {
        filterVesselTextTypeMap.clear();
        filterVesselTextTypeAsStringMap.clear();
    }

    /**
     * Adds every AIS code of the named category to the filter set and records the name. Example:
     * "Towing" adds 31 and 32. An unrecognised name adds no codes, but the name is still recorded.
     */
    public void addVesselTypeFilter(String type) {
        ArrayList<Integer> typeList = getTypesForString(type);

        for (Integer aType : typeList) {
            filterVesselTypeMap.put(aType, aType);
        }

        filterVesselTypeAsStringMap.put(type, type);
    }

    /**
     * Removes the category's codes and its name. No two categories share a code, so removing one
     * never affects another's codes.
     */
    public void removeVesselTypeFilter(String type) {
        ArrayList<Integer> typeList = getTypesForString(type);

        for (Integer aType : typeList) {
            if (filterVesselTypeMap.containsKey(aType)) {
                filterVesselTypeMap.remove(aType);
            }
        }

        if (filterVesselTypeAsStringMap.containsKey(type)) {
            filterVesselTypeAsStringMap.remove(type);
        }
    }

    /**
     * Same as addVesselTypeFilter() but for the text-type filter, whose exclusions in
     * filterCheck() spare the selected vessel.
     */
    public void addVesselTextTypeFilter(String type) {
        ArrayList<Integer> typeList = getTypesForString(type);

        for (Integer aType : typeList) {
            filterVesselTextTypeMap.put(aType, aType);
        }

        filterVesselTextTypeAsStringMap.put(type, type);
    }

    public void removeVesselTextTypeFilter(String type) {
        ArrayList<Integer> typeList = getTypesForString(type);

        for (Integer aType : typeList) {
            if (filterVesselTextTypeMap.containsKey(aType)) {
                filterVesselTextTypeMap.remove(aType);
            }
        }

        if (filterVesselTextTypeAsStringMap.containsKey(type)) {
            filterVesselTextTypeAsStringMap.remove(type);
        }
    }

    /**
     * Maps a category name to its AIS ship-type codes 0 to 99, grouped as in the AIS standard.
     * Example: "Passenger" gives 60 to 69. The name must match exactly, including case, and any
     * other string returns an empty list.
     */
    private ArrayList<Integer> getTypesForString(String type) {
        ArrayList<Integer> typeList = new ArrayList<Integer>();

        if (type.equals("Not available")) {
            typeList.add(0);
        } else if (type.equals("Reserved for future use")) {
            typeList.add(1);
            typeList.add(2);
            typeList.add(3);
            typeList.add(4);
            typeList.add(5);
            typeList.add(6);
            typeList.add(7);
            typeList.add(8);
            typeList.add(9);
            typeList.add(10);
            typeList.add(11);
            typeList.add(12);
            typeList.add(13);
            typeList.add(14);
            typeList.add(15);
            typeList.add(16);
            typeList.add(17);
            typeList.add(18);
            typeList.add(19);
        } else if (type.equals("Wing in ground")) {
            typeList.add(20);
            typeList.add(21);
            typeList.add(22);
            typeList.add(23);
            typeList.add(24);
            typeList.add(25);
            typeList.add(26);
            typeList.add(27);
            typeList.add(28);
            typeList.add(29);
        } else if (type.equals("Fishing")) {
            typeList.add(30);
        } else if (type.equals("Towing")) {
            typeList.add(31);
            typeList.add(32);
        } else if (type.equals("Dredging or underwater ops")) {
            typeList.add(33);
        } else if (type.equals("Diving ops")) {
            typeList.add(34);
        } else if (type.equals("Military ops")) {
            typeList.add(35);
        } else if (type.equals("Sailing")) {
            typeList.add(36);
        } else if (type.equals("Pleasure Craft")) {
            typeList.add(37);
        } else if (type.equals("Reserved")) {
            typeList.add(38);
            typeList.add(39);
        } else if (type.equals("High speed craft")) {
            typeList.add(40);
            typeList.add(41);
            typeList.add(42);
            typeList.add(43);
            typeList.add(44);
            typeList.add(45);
            typeList.add(46);
            typeList.add(47);
            typeList.add(48);
            typeList.add(49);
        } else if (type.equals("Pilot Vessel")) {
            typeList.add(50);
        } else if (type.equals("Search and Rescue vessel")) {
            typeList.add(51);
        } else if (type.equals("Tug")) {
            typeList.add(52);
        } else if (type.equals("Port Tender")) {
            typeList.add(53);
        } else if (type.equals("Anti-pollution equipment")) {
            typeList.add(54);
        } else if (type.equals("Law Enforcement")) {
            typeList.add(55);
        } else if (type.equals("Spare - Local Vessel")) {
            typeList.add(56);
            typeList.add(57);
        } else if (type.equals("Medical Transport")) {
            typeList.add(58);
        } else if (type.equals("Noncombatant ship according to RR Resolution No. 18")) {
            typeList.add(59);
        } else if (type.equals("Passenger")) {
            typeList.add(60);
            typeList.add(61);
            typeList.add(62);
            typeList.add(63);
            typeList.add(64);
            typeList.add(65);
            typeList.add(66);
            typeList.add(67);
            typeList.add(68);
            typeList.add(69);
        } else if (type.equals("Cargo")) {
            typeList.add(70);
            typeList.add(71);
            typeList.add(72);
            typeList.add(73);
            typeList.add(74);
            typeList.add(75);
            typeList.add(76);
            typeList.add(77);
            typeList.add(78);
            typeList.add(79);
        } else if (type.equals("Tanker")) {
            typeList.add(80);
            typeList.add(81);
            typeList.add(82);
            typeList.add(83);
            typeList.add(84);
            typeList.add(85);
            typeList.add(86);
            typeList.add(87);
            typeList.add(88);
            typeList.add(89);
        } else if (type.equals("Other Type")) {
            typeList.add(90);
            typeList.add(91);
            typeList.add(92);
            typeList.add(93);
            typeList.add(94);
            typeList.add(95);
            typeList.add(96);
            typeList.add(97);
            typeList.add(98);
            typeList.add(99);
        }

        return typeList;
    }

    /**
     * Returns the live map of labels from the latest rebuild; its contents are replaced on every
     * updateContext() call.
     */
    public HashMap<Integer, OMText> getVesselMap() {
        return vesselMap;
    }
}
