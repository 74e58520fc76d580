/*
 * Builds the OpenMap graphics for one map bean: live vessels, planned port-plan arrivals and the
 * selected vessel's recorded track. The framework calls prepare(), which runs updateContext() to
 * rebuild a new OMGraphicList from the shared SyvelorV2 and ServerConnection collections. update()
 * first rebuilds the MMSI-keyed trip maps from today's trip vectors, may recenter on the selected
 * vessel, and then calls doPrepare() to start that rebuild. Vessels go through a name filter and
 * then filterCheck(), which applies the moving/moored, type and named-list filters. Each vessel is
 * drawn as an icon, a dot or a shaped polygon, depending on map scale and its dimension fields.
 * The filter flags and maps are plain fields that the next prepare reads, and a shared counter
 * lets only the newest overlapping rebuild install its list.
 */
package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMCircle;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMLine;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.OMRaster;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.miginfocom.util.dates.DateRange;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.util.AffineTransformation;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISListEntity;
import no.callalia.syvelor.client.v2.entities.HistoryUpdate;
import no.callalia.syvelor.client.v2.entities.PollingEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.entities.Property;
import no.callalia.syvelor.routetraffic.vesselclient.RealTimeRouteInformation;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorMapBean;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class LiveVesselLayer extends OMGraphicHandlerLayer {

    private boolean areaEditing = false;
    /**
     * Stays -1 until updateContext() has a projection and computes it. The scaled hull methods
     * multiply metres by it, so they only give sensible pixel sizes when called after that
     * computation in the same pass.
     */
    private double pixelPerMeter = -1;

    // Filters
    private boolean showVessels = true;
    /**
     * When set, a course line from getVector() is added for vessels whose raw speed is above 10
     * and not 1023.
     */
    private boolean showVector = false;
    private boolean showCustomGraphics = false;
    private boolean showRoutes = false;
    /**
     * Read by update(): when set and a vessel is selected, the map recenters once that vessel
     * leaves the viewport.
     */
    private boolean trackSelectedVessel = false;
    private boolean showAlarms = false;
    /**
     * Enables the red past-track and grey future-track drawing for SyvelorV2.SELECTED_VESSEL at
     * the end of updateContext().
     */
    private boolean showTrackOnSelectedVessel = false;
    /**
     * filterCheck() treats a vessel as moving when its speed field divided by 10 is at least 1.0.
     * Clearing this flag drops those vessels, and clearing showMooredVessels drops the rest.
     */
    private boolean showMovingVessels = true;
    private boolean showMooredVessels = true;
    /**
     * Gates each sorted port plan inside the planned-vessel loop. The plans are still collected
     * and sorted while it is false; none of them are drawn.
     */
    private boolean showPlanned = true;
    /**
     * When set, only the first plan per bay name in sorted order is drawn, and the rest for that
     * bay are skipped.
     */
    private boolean showOnlyNextPlanned = false;

    /**
     * Names of the vessel lists selected in the filter. filterCheck() keeps only vessels that
     * belong to a matching entry of ServerConnection.DEFINED_VESSEL_LIST, and a name of "All
     * Vessels" never restricts anything.
     */
    private String[] filterVesselListValue = { ServerConnection.VESSEL_LIST_START };

    /**
     * Used as a set of numeric ship-type codes, with each key mapped to itself. An empty map means
     * filterCheck() applies no type restriction at all.
     */
    private HashMap<Integer, Integer> filterVesselTypeMap = new HashMap<>();
    /**
     * Records the group names passed to addVesselTypeFilter(), so callers can see which groups are
     * ticked without reversing the code lists.
     */
    private HashMap<String, String> filterVesselTypeAsStringMap = new HashMap<>();
    private ArrayList alarmList;

    /**
     * The map bean this layer draws into. It provides the projection for pixel-per-metre and
     * recentering, and it answers isVesselInSelectedMap() for highlight colours.
     */
    private SyvelorMapBean parentMapBean;

    /**
     * Geographic corners of the viewport, recomputed in each updateContext() pass from the
     * projection's inverse of the pixel corners.
     */
    private LatLonPoint upperLeft;
    private LatLonPoint lowerRight;

    /**
     * Keyed by MMSI and rebuilt by update(). It stays null until the first update(), and
     * updateContext() checks that before using it together with tripMap for the dangerous-goods
     * ring.
     */
    private HashMap<Integer, RealTimeRouteInformation> activeMap;
    /**
     * Holds the first TripInformation whose five identifying fields equal those of an active trip,
     * keyed by the same MMSI as activeMap.
     */
    private HashMap<Integer, TripInformation> tripMap;

    /**
     * Constructor for the vessel layer
     * 
     * @param parentMapBean
     *            The parent mapbean the layer exsist in
     */
    public LiveVesselLayer(SyvelorMapBean parentMapBean) {
        this.parentMapBean = parentMapBean;
        alarmList = new ArrayList<>();
        // Starting with an empty list means getList() is not null before the first prepare,
        // although updateContext() also handles a null list.
        setList(new OMGraphicList());
        // The layer only receives map mouse events while the "Gestures" mouse mode is active.
        setMouseModeIDsForEvents(new String[] { "Gestures" });
        // In OpenMap this lets a newer projection change interrupt a prepare that is still
        // running, instead of waiting for it to finish.
        setInterruptable(true);
    }

    /**
     * Method for setting centering the projection on a vessel
     * 
     * @param sel
     *            AISEntity to center in on
     */
    public void centerProjectionOnSelectedVessel(AISEntity sel) {
        // Positions are stored in ten-thousandths of a minute, so dividing by 10000 and then by 60
        // gives degrees. For example, 36000000 becomes 3600 minutes, which is 60.0 degrees.
        float currentLat = new Float(sel.getLatitude()) / 10000 / 60;
        float currentLong = new Float(sel.getLongitude()) / 10000 / 60;
        LatLonPoint p = new LatLonPoint.Double(currentLat, currentLong);
        // Passing the current projection scale back in moves only the centre, so the zoom level is
        // unchanged.
        parentMapBean.centerAndScaleProjection(p, parentMapBean.getMapBean().getProjection().getScale());
    }

    /**
     * Clears the vessel type filter
     */
    public void clearType() {
        // Both maps are emptied together. An empty code map makes filterCheck() let every ship
        // type through.
        filterVesselTypeMap.clear();
        filterVesselTypeAsStringMap.clear();
    }

    /**
     * Add a filter on a specific vessel type. Note that all the numeric types belonging to the type name are added with this method.
     * 
     * @param type
     *            The type to add
     */
    public void addVesselTypeFilter(String type) {
        // Expands a group name into all of its codes. For example, "Towing" yields 31 and 32, and
        // "Cargo" yields 70 to 79.
        ArrayList<Integer> typeList = getTypesForString(type);
        for (Integer aType : typeList) {
            // Putting the same code twice is harmless because the map is keyed by the code itself.
            filterVesselTypeMap.put(aType, aType);
        }

        // The name is recorded even when getTypesForString() returned no codes for it, in which
        // case the code map stays unchanged.
        filterVesselTypeAsStringMap.put(type, type);
    }

    /**
     * Remove a filter on a vessel type
     * 
     * @param type
     *            The type to remove
     */
    public void removeVesselTypeFilter(String type) {
        // Uses the same expansion as adding. Removing a group therefore removes every code in its
        // range, and an unknown name removes nothing.
        ArrayList<Integer> typeList = getTypesForString(type);
        for (Integer aType : typeList) {
            if (filterVesselTypeMap.containsKey(aType)) {
                filterVesselTypeMap.remove(aType);
            }
        }

        // The name entry is removed independently of the codes, so the two maps stay in step for
        // names that came through addVesselTypeFilter().
        if (filterVesselTypeAsStringMap.containsKey(type)) {
            filterVesselTypeAsStringMap.remove(type);
        }

    }

    /**
     * Get the specific types (ints) from vessel type (string)
     * 
     * @param type
     *            Vessel type (string), see also {@link #generateShipTypeTable()}
     * @return ArrayList containing the specific vessel types.
     */
    private ArrayList<Integer> getTypesForString(String type) {
        // The comparison is exact and case-sensitive against the strings in
        // generateShipTypeTable(). Any other text returns an empty list, and a null type throws
        // because equals() is called on it.
        ArrayList<Integer> typeList = new ArrayList<>();

        // Only code 0 belongs to this group.
        if (type.equals("Not available")) {
            typeList.add(0);
        }
        else if (type.equals("Reserved for future use")) {
            // Codes 1 to 19 form one group, so filtering on it adds nineteen codes.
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
        }
        else if (type.equals("Wing in ground")) {
            // Codes 20 to 29.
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
        }
        else if (type.equals("Fishing")) {
            // Single-code groups from here on map one name to one code, for example "Fishing" to
            // 30.
            typeList.add(30);
        }
        else if (type.equals("Towing")) {
            typeList.add(31);
            typeList.add(32);
        }
        else if (type.equals("Dredging or underwater ops")) {
            typeList.add(33);
        }
        else if (type.equals("Diving ops")) {
            typeList.add(34);
        }
        else if (type.equals("Military ops")) {
            typeList.add(35);
        }
        else if (type.equals("Sailing")) {
            typeList.add(36);
        }
        else if (type.equals("Pleasure Craft")) {
            typeList.add(37);
        }
        else if (type.equals("Reserved")) {
            typeList.add(38);
            typeList.add(39);
        }
        else if (type.equals("High speed craft")) {
            // Codes 40 to 49.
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
        }
        else if (type.equals("Pilot Vessel")) {
            typeList.add(50);
        }
        else if (type.equals("Search and Rescue vessel")) {
            typeList.add(51);
        }
        else if (type.equals("Tug")) {
            typeList.add(52);
        }
        else if (type.equals("Port Tender")) {
            typeList.add(53);
        }
        else if (type.equals("Anti-pollution equipment")) {
            typeList.add(54);
        }
        else if (type.equals("Law Enforcement")) {
            typeList.add(55);
        }
        else if (type.equals("Spare - Local Vessel")) {
            typeList.add(56);
            typeList.add(57);
        }
        else if (type.equals("Medical Transport")) {
            typeList.add(58);
        }
        else if (type.equals("Noncombatant ship according to RR Resolution No. 18")) {
            typeList.add(59);
        }
        else if (type.equals("Passenger")) {
            // The last five groups each cover a full decade of codes, for example "Passenger"
            // covering 60 to 69. Every code from 0 to 99 falls in exactly one group.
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
        }
        else if (type.equals("Cargo")) {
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
        }
        else if (type.equals("Tanker")) {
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
        }
        else if (type.equals("Other Type")) {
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

        // An unknown name reaches this point with an empty list.
        return typeList;
    }

    /**
     * Generates the vessel type table that can be added to filter in the filter dialogue
     * 
     * @return ArrayList containing all the Vessel types
     */
    public static ArrayList<String> generateShipTypeTable() {
        // The names must match the branches of getTypesForString() character for character, or a
        // ticked entry would add no codes.
        ArrayList<String> list = new ArrayList<>();

        list.add("Not available");
        list.add("Reserved for future use");
        list.add("Wing in ground");
        list.add("Fishing");
        list.add("Towing");
        list.add("Dredging or underwater ops");
        list.add("Diving ops");
        list.add("Military ops");
        list.add("Sailing");
        list.add("Pleasure Craft");
        list.add("Reserved");
        list.add("High speed craft");
        list.add("Pilot Vessel");
        list.add("Search and Rescue vessel");
        list.add("Tug");
        list.add("Port Tender");
        list.add("Anti-pollution equipment");
        list.add("Law Enforcement");
        list.add("Spare - Local Vessel");
        list.add("Medical Transport");
        list.add("Noncombatant ship according to RR Resolution No. 18");
        list.add("Passenger");
        list.add("Cargo");
        list.add("Tanker");
        list.add("Other Type");

        // Sorting alphabetically makes the dialogue order differ from the code order. For example,
        // "Cargo" comes before "Diving ops", although its codes are higher.
        Collections.sort(list);

        return list;
    }

    /**
     * Checks whether or not a GPS point is in current view port or not
     * 
     * @param lat
     *            The latitude
     * @param lon
     *            The longitude
     * @return True if point is inside view port and false if it's outside of view port
     */
    public boolean isInCurrentMapProjection(float lat, float lon) {
        // Projects the position to screen pixels. This needs a projection to be set, because
        // getProjection() is used directly.
        Point2D point = getProjection().forward(lat, lon);
        // Rectangle.contains includes the left and top edges and excludes the right and bottom
        // edges. A point exactly at x equal to the width counts as outside.
        return (new Rectangle(0, 0, getProjection().getWidth(), getProjection().getHeight()).contains(point));
    }

    /**
     * Returns an int array (int[]) of x and y points of polygon of not downscaled vessel. Returned coordinates are rotated to show heading.
     * 
     * @param ais
     *            The vessel
     * @return Int array with points
     */
    public int[] getXYPointsOfPolygonUnscaled(AISEntity ais) {
        // 600000 is the same degree conversion as dividing by 10000 and then by 60 in
        // centerProjectionOnSelectedVessel().
        float lat = ais.getLatitude() / 600000.0F;
        float lon = ais.getLongitude() / 600000.0F;
        Point2D p = getProjection().forward(lat, lon);
        int x = (int) p.getX();
        int y = (int) p.getY();

        int heading = ais.getHeading();
        // A heading of 511 is replaced by the course field divided by 10. For example, a course of
        // 2345 gives 234 degrees, because integer division drops the tenth.
        if (heading == 511) {
            heading = ais.getCOG() / 10;
        }

        // Store the true heading of the vessel to reduce unnecessary calculations
        int trueHeading = heading;

        // Rotate so that "heading" is along the Y axis
        heading = 0;

        // With heading forced to 0, course is 0, so sin is 0 and cos is 1. The hull below is built
        // pointing straight up the screen, and the rotation at the end turns it to the real
        // heading.
        double course = Math.toRadians(heading);

        // Vessel size is a constant set up in server connection. We set up some variables to make it easier to understand.
        double w = ServerConnection.HEIGHT_OF_VESSEL_S; // width
        // Both sizes are fixed constants, so this hull has the same pixel size at every zoom
        // level.
        double l = ServerConnection.WIDTH_OF_VESSEL_S; // length

        // Adjusting x and y to account for coordinates before rotation
        x -= ((Math.sin(course) * l / 2));
        // Moves the working origin down by half the length. This makes the stern line sit l/2
        // below the projected position and the shoulders l/2 above it.
        y += ((Math.cos(course) * l / 2));

        // Set up the collection of coordinates before rotation

        double bow = 0.9;

        // Six x,y pairs, where the sixth repeats the first so the outline is closed.
        int[] points = new int[6 * 2];

        // 0 - bow
        points[0] = (int) Math.round(x + (Math.sin(course)) * (l + w / bow));
        // With course 0 the bow tip sits at y - l/2 - w/0.9 relative to the projected point. If l
        // were 20 and w were 5, the tip would be 10 + 5.56, rounded to 16 pixels above it.
        points[1] = (int) Math.round(y - (Math.cos(course)) * (l + w / bow));

        // 1 - left shoulder
        points[2] = (int) Math.round(x + (Math.sin(course)) * l + (Math.sin(course - 1.5707963267948966) * w));
        // Subtracting pi/2 from course 0 gives sin -1 and cos 0, so the left shoulder is w pixels
        // left of centre at the shoulder line.
        points[3] = (int) Math.round(y - (Math.cos(course)) * l - (Math.cos(course - 1.5707963267948966) * w));

        // 2 - stern left
        points[4] = (int) Math.round(x + (Math.sin(course - 1.5707963267948966) * w));
        // The stern corners use the same sideways offsets as the shoulders, but at the shifted
        // origin y, so the hull sides run straight from shoulder to stern.
        points[5] = (int) Math.round(y - (Math.cos(course - 1.5707963267948966) * w));

        // 3 - stern right
        points[6] = (int) Math.round(x + (Math.sin(course + 1.5707963267948966) * w));
        points[7] = (int) Math.round(y - (Math.cos(course + 1.5707963267948966) * w));

        // 4 - right shoulder
        points[8] = (int) Math.round(x + (Math.sin(course)) * l + ((int) (Math.sin(course + 1.5707963267948966) * w)));
        // Here the sideways term is truncated to int before it is added, while the left shoulder
        // keeps full precision until the final rounding.
        points[9] = (int) Math.round(y - (Math.cos(course)) * l - ((int) (Math.cos(course + 1.5707963267948966) * w)));

        // 5 = 0
        points[10] = points[0];
        // Repeating the first point closes the outline for both OMPoly and the JTS polygon built
        // below.
        points[11] = points[1];

        // Store points in geometry format
        Coordinate[] originalPointsGeom = new Coordinate[6];
        // JTS createPolygon needs a closed ring whose first and last coordinates are equal, which
        // the copy of point 0 into slot 5 provides.
        originalPointsGeom[0] = new Coordinate(points[0], points[1]);
        originalPointsGeom[1] = new Coordinate(points[2], points[3]);
        originalPointsGeom[2] = new Coordinate(points[4], points[5]);
        originalPointsGeom[3] = new Coordinate(points[6], points[7]);
        originalPointsGeom[4] = new Coordinate(points[8], points[9]);
        originalPointsGeom[5] = new Coordinate(points[10], points[11]);

        int count = 0;
        GeometryFactory factory = new GeometryFactory();
        // Rotates about the unshifted projected position by the true heading. In screen
        // coordinates, with y pointing down, a positive angle turns clockwise, so heading 90 turns
        // the upward bow to point right.
        Geometry storePointsGeom = AffineTransformation.rotationInstance(Math.toRadians(trueHeading), p.getX(), p.getY()).transform(factory.createPolygon(originalPointsGeom));
        // The rotated shell returns six coordinates in the original order, which overwrite the
        // same twelve slots. The (int) cast truncates instead of rounding.
        for (int i = 0; i < storePointsGeom.getCoordinates().length; i++) {
            Coordinate store = storePointsGeom.getCoordinates()[i];
            points[count] = (int) store.x;
            count++;
            points[count] = (int) store.y;
            count++;
        }
        return points;
    }

    /**
     * Returns an int array (int[]) of x and y points of polygon of not downscaled vessel. Returned coordinates are rotated to show heading.
     * 
     * @param ais
     *            The vessel
     * @return Int array with points
     */
    private int[] getXYPointsOfVesselNonScaled(AISEntity ais) {
        // The DPI ratio scales the icon. For example, a DPI of 150 gives 1.5, so the length
        // becomes (int) 21 and the width (int) 9.
        double scaling = ServerConnection.SYSTEM_DPI / 100.0;

        // Vessel size is scaled by the system DPI. We set up some variables to make it easier to understand.
        double l = (int) (14 * scaling); // length
        // Both sizes are truncated to whole pixels before use. At DPI 100 they are 14 and 6.
        double w = (int) (6 * scaling); // width

        // The triangle is anchored on the projected vessel position and does not use the vessel's
        // dimension fields.
        float lat = ais.getLatitude() / 600000.0F;
        float lon = ais.getLongitude() / 600000.0F;
        Point2D p = getProjection().forward(lat, lon);
        int x = (int) p.getX();
        int y = (int) p.getY();

        int heading = ais.getHeading();
        // Same fallback as the other hull builders: 511 switches to the course field divided by
        // 10.
        if (heading == 511) {
            heading = ais.getCOG() / 10;
        }

        // Store the true heading of the vessel to reduce unnecessary calculations
        int trueHeading = heading;

        // Rotate so that "heading" is along the Y axis
        heading = 0;

        double course = Math.toRadians(heading);

        // Adjusting x and y to account for coordinates before rotation
        x -= (int) (Math.sin(course) * l / 2);
        // At DPI 100 this moves the origin 7 pixels down, so the stern line sits 7 below the
        // position.
        y += (int) (Math.cos(course) * l / 2);

        // Set up the collection of coordinates before rotation

        double bow = 0.9;

        // Four x,y pairs make a triangle, where the fourth point repeats the bow to close it.
        int[] points = new int[4 * 2];

        // 0 - bow
        points[0] = x + (int) ((Math.sin(course)) * (l + w / bow));
        // At DPI 100 the bow is 7 - (int) 20.67, which is 13 pixels above the position, because
        // the integer part of 14 + 6/0.9 is 20.
        points[1] = y - (int) ((Math.cos(course)) * (l + w / bow));

        // 1 - stern left
        points[2] = x + (int) (Math.sin(course - 1.5707963267948966) * w);
        // The two stern corners lie w pixels left and right of the shifted origin, making the base
        // 12 pixels wide at DPI 100.
        points[3] = y - (int) (Math.cos(course - 1.5707963267948966) * w);

        // 2 - stern right
        points[4] = x + (int) (Math.sin(course + 1.5707963267948966) * w);
        points[5] = y - (int) (Math.cos(course + 1.5707963267948966) * w);

        // 3 - back at the bow
        points[6] = x + (int) ((Math.sin(course)) * (l + w / bow));
        points[7] = y - (int) ((Math.cos(course)) * (l + w / bow));

        // The source and destination arrays are kept separate, so the transform reads unrotated
        // points while it writes rotated ones.
        Point[] originalPoints = new Point[4];
        originalPoints[0] = new Point(points[0], points[1]);
        originalPoints[1] = new Point(points[2], points[3]);
        originalPoints[2] = new Point(points[4], points[5]);
        originalPoints[3] = new Point(points[6], points[7]);

        Point[] storePoints = new Point[4];
        storePoints[0] = new Point(points[0], points[1]);
        storePoints[1] = new Point(points[2], points[3]);
        storePoints[2] = new Point(points[4], points[5]);
        storePoints[3] = new Point(points[6], points[7]);

        int count = 0;

        // java.awt AffineTransform rotates about the projected position, truncated to int. Writing
        // into Point objects rounds each result to the nearest integer.
        AffineTransform.getRotateInstance(Math.toRadians(trueHeading), (int) p.getX(), (int) p.getY()).transform(originalPoints, 0, storePoints, 0, originalPoints.length);

        // Copies the rotated points back over the same eight slots in bow, stern-left,
        // stern-right, bow order.
        for (int i = 0; i < storePoints.length; i++) {
            Point store = storePoints[i];
            points[count] = store.x;
            count++;
            points[count] = store.y;
            count++;
        }
        return points;
    }

    /**
     * Returns an int array (int[]) of x and y positions for a vessel. Downscaled method that takes information from A,B,C and D and returns x and y coordinates of entire ship polygon.
     * 
     * @param ais
     *            Vessels
     * @return Int array with polygon points on polygon
     */
    private int[] getXYCoordinatesScaled(AISEntity ais) {
        // Length.METER converts metre distances into the radian arc lengths that
        // LatLonPoint.getPoint expects.
        Length lengde = Length.METER;

        float lat = ais.getLatitude() / 10000.0F / 60.0F;
        float lon = ais.getLongitude() / 10000.0F / 60.0F;
        // The raw stored position, before it is moved sideways below.
        LatLonPoint gps = new LatLonPoint.Double(lat, lon);

        LatLonPoint gps_center = null;
        // Moves the position sideways to the middle of C + D. For example, with C = 4 and D = 10,
        // width is 7 and delta is 3, so the point moves 3 metres along heading + 90. If D is the
        // smaller one, the shift goes along heading - 90.
        if (ais.getC() < ais.getD()) {
            int width = (ais.getC() + ais.getD()) / 2;
            float delta = width - ais.getC();
            gps_center = gps.getPoint(lengde.toRadians(delta), (float) Math.toRadians(ais.getHeading() + 90));
        }
        else {
            // When C equals D, delta is 0, so the centre stays at the reported position.
            int width = (ais.getC() + ais.getD()) / 2;
            float delta = width - ais.getD();
            gps_center = gps.getPoint(lengde.toRadians(delta), (float) Math.toRadians(ais.getHeading() - 90));
        }

        int heading = ais.getHeading();
        if (heading == 511) {
            heading = ais.getCOG() / 10;
        }

        // Store the true heading of the vessel to reduce unnecessary calculations
        int trueHeading = heading;

        // Rotate so that "heading" is along the Y axis
        heading = 0;
        // Width of the vessel in pixels
        double w = ais.getWidth() * pixelPerMeter;

        // All of the hull construction below is in screen pixels around this projected, offset
        // centre.
        Point2D gpsPoint_ = getProjection().forward(gps_center.getLatitude(), gps_center.getLongitude());
        Point2D.Double gpsPoint = new Point2D.Double(gpsPoint_.getX(), gpsPoint_.getY());

        // A + B is added and halved in integer arithmetic before it becomes a double. For example,
        // a sum of 75 gives 37.0.
        double halflength = (ais.getA() + ais.getB()) / 2;

        // Size of the rounded stern
        double sternSize = w / 8;

        // Ref Coords
        Point2D.Double newFrontPoint = getPoint(gpsPoint, heading - 90, ais.getA() * pixelPerMeter);
        Point2D.Double newRearPoint = getPoint(gpsPoint, heading - 270, ais.getB() * pixelPerMeter);
        // The midpoint between bow and stern, measured from the bow point so it falls halfway
        // along A + B.
        Point2D.Double newCenterPoint = getPoint(new Point2D.Double(newFrontPoint.x, newFrontPoint.y), heading - 270, (ais.getA() + (double) ais.getB()) / 2 * pixelPerMeter);

        // This is the widest part of the boat
        Point2D.Double newLeftPoint = getPoint(new Point2D.Double(newCenterPoint.x, newCenterPoint.y), heading - 180, (ais.getC() + (double) ais.getD()) / 2 * pixelPerMeter);

        // To taper we place two points very close the bow part of the boat and use them as control points for creating a curve
        Point2D.Double newFrontLeftPoint = getPoint(new Point2D.Double(newLeftPoint.x, newLeftPoint.y), heading - 90, (halflength - halflength / 3) * pixelPerMeter);
        // Moves down by the half length less the stern inset, so this corner lies short of the
        // stern line by sternSize.
        Point2D.Double newRearLeftPoint = getPoint(new Point2D.Double(newLeftPoint.x, newLeftPoint.y), heading - 270, halflength * pixelPerMeter - sternSize);

        // Angle 0 points right. The front-right point is w pixels right of the front-left point,
        // so the bow width comes from the width value rather than from C + D.
        Point2D.Double newFrontRightPoint = getPoint(new Point2D.Double(newFrontLeftPoint.x, newFrontLeftPoint.y), heading + 0, w);
        // The widest right point mirrors the left one around the midpoint.
        Point2D.Double newRightPoint = getPoint(new Point2D.Double(newCenterPoint.x, newCenterPoint.y), heading + 0, (ais.getC() + (double) ais.getD()) / 2 * pixelPerMeter);
        Point2D.Double newRearRightPoint = getPoint(new Point2D.Double(newRightPoint.x, newRightPoint.y), heading - 270, halflength * pixelPerMeter - sternSize);

        // The centre of the bow between the two front shoulder points.
        Point2D.Double arcCenterPoint = getPoint(new Point2D.Double(newFrontLeftPoint.x, newFrontLeftPoint.y), heading + 0, w / 2);

        getPoint(newRearPoint, heading - 270, sternSize);
        double arcDistance = arcCenterPoint.distance(newFrontPoint);

        getPoint(newFrontPoint, heading - 90, arcDistance);

        // The order fixes the array layout that callers depend on. Pairs come out as bow,
        // front-left, rear-left, rear-right, so updateContext() reads ints 4 and 5 as rear-left
        // and ints 6 and 7 as rear-right.
        ArrayList<Coordinate> coords = new ArrayList<>();
        coords.add(new Coordinate(newFrontPoint.x, newFrontPoint.y));
        coords.add(new Coordinate(newFrontLeftPoint.x, newFrontLeftPoint.y));
        coords.add(new Coordinate(newRearLeftPoint.x, newRearLeftPoint.y));
        coords.add(new Coordinate(newRearRightPoint.x, newRearRightPoint.y));
        coords.add(new Coordinate(newFrontRightPoint.x, newFrontRightPoint.y));
        coords.add(new Coordinate(newFrontPoint.x, newFrontPoint.y));
        // Adds the bow a third time. This gives seven coordinates in total, and JTS accepts the
        // repeated point as part of a closed ring.
        coords.add(coords.get(0));

        // Apply rotation to polygon
        Coordinate[] originalPointsGeom = coords.toArray(new Coordinate[coords.size()]);
        GeometryFactory factory = new GeometryFactory();
        int count = 0;
        // Rotates about the projected offset centre, truncated to int, by the true heading, so the
        // corners turn with the vessel.
        Geometry storePointsGeom = AffineTransformation.rotationInstance(Math.toRadians(trueHeading), (int) gpsPoint_.getX(), (int) gpsPoint_.getY()).transform(factory.createPolygon(originalPointsGeom));
        // Sized from the rotated geometry. Seven coordinates give fourteen ints.
        int[] finalPolygon = new int[storePointsGeom.getCoordinates().length * 2];
        for (Coordinate store : storePointsGeom.getCoordinates()) {
            // Unlike the unscaled hull, these coordinates are rounded to the nearest pixel.
            finalPolygon[count] = (int) Math.round(store.x);
            count++;
            finalPolygon[count] = (int) Math.round(store.y);
            count++;
        }
        return finalPolygon;
    }

    /**
     * Returns an int array (int[]) of x and y points of polygon of scaled vessel. Returned coordinates are rotated to show heading.
     * 
     * @param ais
     *            The vessel
     * @return Int array with points
     */
    private int[] getXYPointsOfPolygonScaled(AISEntity ais) {
        // Builds the same reference points as getXYCoordinatesScaled(), but draws the bow and
        // stern as flattened curves, so the result has a variable number of points.
        Length lengde = Length.METER;

        float lat = ais.getLatitude() / 10000.0F / 60.0F;
        float lon = ais.getLongitude() / 10000.0F / 60.0F;
        LatLonPoint gps = new LatLonPoint.Double(lat, lon);

        LatLonPoint gps_center = null;
        // Same sideways move to the middle of C + D as in getXYCoordinatesScaled(). For example, C
        // = 4 and D = 10 shift the point 3 metres along heading + 90.
        if (ais.getC() < ais.getD()) {
            int width = (ais.getC() + ais.getD()) / 2;
            float delta = width - ais.getC();
            gps_center = gps.getPoint(lengde.toRadians(delta), (float) Math.toRadians(ais.getHeading() + 90));
        }
        else {
            int width = (ais.getC() + ais.getD()) / 2;
            float delta = width - ais.getD();
            gps_center = gps.getPoint(lengde.toRadians(delta), (float) Math.toRadians(ais.getHeading() - 90));
        }

        int heading = ais.getHeading();
        if (heading == 511) {
            heading = ais.getCOG() / 10;
        }

        // Store the true heading of the vessel to reduce unnecessary calculations
        int trueHeading = heading;

        // Rotate so that "heading" is along the Y axis
        heading = 0;
        // Width of the vessel in pixels
        double w = ais.getWidth() * pixelPerMeter;

        Point2D gpsPoint_ = getProjection().forward(gps_center.getLatitude(), gps_center.getLongitude());
        Point2D.Double gpsPoint = new Point2D.Double(gpsPoint_.getX(), gpsPoint_.getY());

        // Integer halving, as in the other scaled builder.
        double halflength = (ais.getA() + ais.getB()) / 2;

        // Size of the rounded stern
        double sternSize = w / 8;

        // Ref Coords
        Point2D.Double newFrontPoint = getPoint(gpsPoint, heading - 90, ais.getA() * pixelPerMeter);
        Point2D.Double newRearPoint = getPoint(gpsPoint, heading - 270, ais.getB() * pixelPerMeter);
        Point2D.Double newCenterPoint = getPoint(new Point2D.Double(newFrontPoint.x, newFrontPoint.y), heading - 270, (ais.getA() + (double) ais.getB()) / 2 * pixelPerMeter);

        // This is the widest part of the boat
        Point2D.Double newLeftPoint = getPoint(new Point2D.Double(newCenterPoint.x, newCenterPoint.y), heading - 180, (ais.getC() + (double) ais.getD()) / 2 * pixelPerMeter);

        // To taper we place two points very close the bow part of the boat and use them as control points for creating a curve
        Point2D.Double newFrontLeftPoint = getPoint(new Point2D.Double(newLeftPoint.x, newLeftPoint.y), heading - 90, (halflength - halflength / 3) * pixelPerMeter);
        // The rear corners stop sternSize above the stern line, leaving room for the rounded stern
        // curve.
        Point2D.Double newRearLeftPoint = getPoint(new Point2D.Double(newLeftPoint.x, newLeftPoint.y), heading - 270, halflength * pixelPerMeter - sternSize);

        Point2D.Double newFrontRightPoint = getPoint(new Point2D.Double(newFrontLeftPoint.x, newFrontLeftPoint.y), heading + 0, w);
        Point2D.Double newRightPoint = getPoint(new Point2D.Double(newCenterPoint.x, newCenterPoint.y), heading + 0, (ais.getC() + (double) ais.getD()) / 2 * pixelPerMeter);
        Point2D.Double newRearRightPoint = getPoint(new Point2D.Double(newRightPoint.x, newRightPoint.y), heading - 270, halflength * pixelPerMeter - sternSize);

        // Sits midway between the two front shoulder points, and its distance to the bow point
        // sets how far the bow bulges.
        Point2D.Double arcCenterPoint = getPoint(new Point2D.Double(newFrontLeftPoint.x, newFrontLeftPoint.y), heading + 0, w / 2);
        // Placed sternSize below the stern point so the stern curve bends outward past the stern
        // line.
        Point2D.Double newBackCtrlPoint = getPoint(newRearPoint, heading - 270, sternSize);

        double arcDistance = arcCenterPoint.distance(newFrontPoint);
        // The control point lies as far above the bow point as the bow point is from the shoulder
        // midpoint. A quadratic curve's apex lies halfway between its chord and its control point.
        Point2D.Double newFrontCtrlPoint = getPoint(newFrontPoint, heading - 90, arcDistance);

        ArrayList<Coordinate> coords = new ArrayList<>();

        // Curve for the back of the boat
        java.awt.geom.QuadCurve2D.Double curveBack = new java.awt.geom.QuadCurve2D.Double(newRearRightPoint.x, newRearRightPoint.y, newBackCtrlPoint.x, newBackCtrlPoint.y, newRearLeftPoint.x, newRearLeftPoint.y);
        // Curve for the bow of the boat
        java.awt.geom.QuadCurve2D.Double curveFront = new java.awt.geom.QuadCurve2D.Double(newFrontLeftPoint.x, newFrontLeftPoint.y, newFrontCtrlPoint.x, newFrontCtrlPoint.y, newFrontRightPoint.x, newFrontRightPoint.y);

        // Add the curve for the bow of the boat inside the geometry
        java.awt.geom.PathIterator geoPointIterator = curveFront.getPathIterator(null, 1.0);
        while (!geoPointIterator.isDone()) {
            // A fresh array for each segment keeps the coordinates of one segment from overwriting
            // another.
            double[] temp = new double[2];
            geoPointIterator.currentSegment(temp);
            coords.add(new Coordinate(temp[0], temp[1]));
            geoPointIterator.next();
        }
        // Add the curve for the back of the boat inside the geometry

        geoPointIterator = curveBack.getPathIterator(null, 1.0);
        while (!geoPointIterator.isDone()) {
            double[] temp = new double[2];
            geoPointIterator.currentSegment(temp);
            coords.add(new Coordinate(temp[0], temp[1]));
            geoPointIterator.next();
        }
        // Repeating the first coordinate closes the ring, as JTS createPolygon requires.
        coords.add(coords.get(0));

        // Apply the actual rotation
        Coordinate[] originalPointsGeom = coords.toArray(new Coordinate[coords.size()]);
        GeometryFactory factory = new GeometryFactory();
        int count = 0;
        // Rotates about the projected offset centre, truncated to int, by the true heading, as in
        // getXYCoordinatesScaled().
        Geometry storePointsGeom = AffineTransformation.rotationInstance(Math.toRadians(trueHeading), (int) gpsPoint_.getX(), (int) gpsPoint_.getY()).transform(factory.createPolygon(originalPointsGeom));
        // The length depends on how many segments the flattening produced, which grows with the
        // pixel size of the hull.
        int[] finalPolygon = new int[storePointsGeom.getCoordinates().length * 2];
        for (Coordinate store : storePointsGeom.getCoordinates()) {
            finalPolygon[count] = (int) Math.round(store.x);
            count++;
            finalPolygon[count] = (int) Math.round(store.y);
            count++;
        }
        return finalPolygon;
    }

    /**
     * Calculates the point at a given angle and distance from a center point
     * 
     * @param center
     *            The starting point
     * @param angle
     *            The angle in degrees
     * @param distance
     *            The distance from the starting point
     * @return The resulting point
     */
    private static Point2D.Double getPoint(Point2D.Double center, double angle, double distance) {
        // Angles are in screen space, where y points down. 0 points right, -90 points up and 90
        // points down.
        double theta = Math.toRadians(angle);

        Point2D.Double p = new Point2D.Double();
        // For example, centre (100, 100), angle -90 and distance 10 give about (100, 90), because
        // cos is nearly 0 and sin is -1.
        p.x = center.x + distance * Math.cos(theta);
        p.y = center.y + distance * Math.sin(theta);
        return p;
    }

    /**
     * Returns an OMLine drawn starting from a GPS point with an OMLine to illustrate the GPS prediction.
     * 
     * @param gpsXYPoint
     *            The starting point of the prediction line
     * @param headingOfVessel
     *            The heading of the vessel
     * @return A OMLine following the direction of the vessel
     */
    public OMLine getVector(Point2D gpsXYPoint, int headingOfVessel) {
        // The line length follows the table row height. A row height of 20 gives a 60 pixel
        // vector.
        int l = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 3;
        // With w at 0, the sideways terms in x1 and y1 add nothing, so the line runs straight
        // along the heading.
        int w = 0;

        int x = (int) gpsXYPoint.getX();
        int y = (int) gpsXYPoint.getY();

        // Compass heading in radians. 0 points up the screen and 90 points right.
        double course = Math.toRadians(headingOfVessel);

        // With l = 60 and heading 90, the end point is (x + 60, y). With heading 0 it is (x, y -
        // 60).
        int x1 = x + (int) ((Math.sin(course) * l)) + ((int) (Math.sin(course + 1.5707963267948966) * w));
        int y1 = y - (int) ((Math.cos(course) * l)) - ((int) (Math.cos(course + 1.5707963267948966) * w));

        // The anonymous subclass turns on antialiasing for the Graphics2D before normal rendering.
        // The same pattern is repeated for most graphics in this layer.
        OMLine line = new OMLine(x, y, x1, y1) {

            public void render(Graphics g) {
                Map map = new HashMap();
                map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                ((Graphics2D) g).addRenderingHints(map);
                super.render(g);
            }
        };

        return line;
    }

    /**
     * The fixed display name reported to OpenMap.
     */
    public String getName() {
        return "VesselLayer";
    }

    public void update() {
        // New maps on each call, so trips that are no longer active disappear instead of
        // lingering.
        activeMap = new HashMap<Integer, RealTimeRouteInformation>();
        tripMap = new HashMap<Integer, TripInformation>();
        // The static vectors shared through ServerConnection supply today's active and planned
        // trips.
        Vector<RealTimeRouteInformation> activeTrips = ServerConnection.TODAYS_ACTIVE_TRIP_LIST;
        Vector<TripInformation> trips = ServerConnection.TODAYS_TRIP_LIST;

        for (int j = 0; j < activeTrips.size(); j++) {
            RealTimeRouteInformation rri = activeTrips.get(j);
            // A later active trip with the same MMSI replaces an earlier one in both maps.
            activeMap.put(rri.getMmsi(), rri);
            // A linear scan for each active trip, so the cost grows with the product of the two
            // list sizes.
            for (int i = 0; i < trips.size(); i++) {
                TripInformation ti = trips.get(i);
                // The string fields are parsed on every comparison. A non-numeric value throws
                // NumberFormatException out of update() before doPrepare() is reached.
                if (ti.getTripNo() == Integer.parseInt(rri.getTripNo()) &&
                    ti.getAdminCode() == Integer.parseInt(rri.getAdminCode()) &&
                    ti.getLineNo() == Integer.parseInt(rri.getLineNo())
                    && ti.getRunNo() == Integer.parseInt(rri.getRunNo())
                    && ti.getDirection() == Integer.parseInt(rri.getDirection())) {
                    tripMap.put(rri.getMmsi(), ti);
                    // Only the first matching trip is kept for each active trip.
                    break;
                }
            }
        }

        // Recentering happens only when the selected vessel has left the viewport, so the map
        // jumps in steps instead of following the vessel continuously.
        if (SyvelorV2.SELECTED_VESSEL != null && trackSelectedVessel) {
            float latitude = SyvelorV2.SELECTED_VESSEL.getLatitude() / 600000.0F;
            float longitude = SyvelorV2.SELECTED_VESSEL.getLongitude() / 600000.0F;

            if (!isInCurrentMapProjection(latitude, longitude)) {
                // setCenter moves the view without changing the scale.
                parentMapBean.getMapBean().setCenter(latitude, longitude);
            }

        }

        // OMGraphicHandlerLayer.doPrepare() schedules prepare(), which rebuilds the graphics from
        // the maps refreshed above.
        doPrepare();
    }

    /**
     * A counter of started updateContext() passes. It is compared at the end of each pass so that
     * an older pass does not install its list over a newer one.
     */
    int index = 0;
    private String currentFilter = "";
    /**
     * Enables both the live-vessel name filter and the port-plan name filter, using currentFilter
     * as the search text.
     */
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
     * Method for updating the context!
     */
    public void updateContext() {
        // Updating the index prevents error with updating the layer at the same time as drawing it
        index++;
        int tempIndex = index;
        ArrayList<AISEntity> visibleVessels = new ArrayList<>();
        // The new graphics are collected here and installed only at the end, apart from the early
        // return below.
        OMGraphicList tempList = new OMGraphicList();

        // Without a projection nothing can be placed, so an empty list is installed and the pass
        // ends.
        if (getProjection() == null) {
            setList(tempList);
            return;
        }

        try {
            int indexCurrent = 0;
            if (getList() == null) {
                setList(tempList);
            }
            else {
                // The list that is currently installed is emptied in place before the new one is
                // built.
                getList().clear();
            }

            Projection currentProjection = parentMapBean.getMapBean().getProjection();
            // The pixel corners are turned back into geographic corners for the scale calculation
            // below.
            upperLeft = getProjection().inverse(new java.awt.Point(0, 0));
            lowerRight = getProjection().inverse(new java.awt.Point(currentProjection.getWidth(), currentProjection.getHeight()));
            LatLonPoint upperRight = getProjection().inverse(new java.awt.Point(currentProjection.getWidth(), 0));

            // Pixel width divided by the ground distance across the top edge in metres. For
            // example, 1000 pixels across 2000 metres gives 0.5 pixels per metre.
            pixelPerMeter = (double) currentProjection.getWidth() / Length.METER.fromRadians(upperLeft.distance(upperRight));

            // The scale value decides the drawing style. Above 13000 vessels become icons or dots,
            // and at or below it they become shaped hulls.
            double scale = getProjection().getScale();
            // A snapshot of the shared vessel map's values. filterCheck() then copies each vessel
            // again.
            ArrayList<AISEntity> filtered = new ArrayList<>(SyvelorV2.MAP_LIST.values());

            // Handle Vessels drawing
            if (filter && currentFilter.trim().length() != 0) {
                ArrayList<AISEntity> filtered_ = new ArrayList<>();
                for (AISEntity ais : filtered) {
                    if (ais.getName().toLowerCase().contains(currentFilter.toLowerCase())) {
                        filtered_.add(ais);
                    }
                }
                filtered = filtered_;
            }

            // Do filter check here as well to prevent stupid double loop
            filtered = filterCheck(filtered);

            // Loop through once in order to get correct number for scale stuff
            int countNumbers = 0;
            Rectangle2D screen = new Rectangle(0, 0, getProjection().getWidth(), getProjection().getHeight());

            for (AISEntity current : filtered) {
                float lat = current.getLatitude() / 600000.0F;
                float lon = current.getLongitude() / 600000.0F;

                Point2D polygonCenter = getProjection().forward(lat, lon);
                // showVessels is the default, but the selected, alarm and own vessels override it
                // so they stay visible when vessels are hidden.
                boolean drawPolygon = showVessels;

                // If the vessel is selected, always draw it even if showVessels filter is active
                if (SyvelorV2.SELECTED_VESSEL != null && current.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {
                    drawPolygon = true;
                }

                // If the vessel has an alarm, we always want to draw it, disregarding the showvessels filter
                if (current.isAlarmVessel()) {
                    drawPolygon = true;
                }

                // If the vessel is an own vessel draw it always
                if (current.isOwn()) {
                    drawPolygon = true;
                }

                // Vessels outside the screen rectangle are neither counted nor drawn.
                if (drawPolygon && screen.contains(polygonCenter)) {
                    countNumbers++;
                }
            }

            // Loop for real
            for (AISEntity current : filtered) {
                float lat = current.getLatitude() / 600000.0F;
                float lon = current.getLongitude() / 600000.0F;

                Point2D polygonCenter = getProjection().forward(lat, lon);
                boolean drawPolygon = showVessels;

                // If the vessel is selected, always draw it even if showVessels filter is active
                if (SyvelorV2.SELECTED_VESSEL != null && current.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {
                    drawPolygon = true;
                }

                // If the vessel has an alarm, we always want to draw it, disregarding the showvessels filter
                if (current.isAlarmVessel()) {
                    drawPolygon = true;
                }

                // If the vessel is an own vessel draw it always
                if (current.isOwn()) {
                    drawPolygon = true;
                }

                // Only vessels on screen are added to visibleVessels, which is later sent to the
                // main window when this bean is the selected one.
                if (drawPolygon && screen.contains(polygonCenter)) {
                    visibleVessels.add(current);
                    OMPoly polygonOfVessel = null;

                    int heading = current.getHeading();
                    // The 511 fallback is applied once here and reused for the vector line and the
                    // marker offsets below.
                    if (heading == 511) {
                        heading = current.getCOG() / 10;
                    }

                    // If it's a base station we will draw a small triangle
                    if (current.isBaseStation()) {

                        // At DPI 100, scaling is 5 and scaling2 is 7, so the triangle is 10 pixels
                        // wide and 12 pixels tall, with its apex above the position.
                        int scaling = (int) (5 * (ServerConnection.SYSTEM_DPI / 100.0));
                        int scaling2 = (int) (7 * (ServerConnection.SYSTEM_DPI / 100.0));

                        // Four x,y pairs where the last repeats the first, closing the triangle.
                        int[] xys = new int[8];

                        xys[0] = (int) polygonCenter.getX() + scaling;
                        xys[1] = (int) polygonCenter.getY() + scaling;
                        xys[2] = (int) polygonCenter.getX();
                        xys[3] = (int) polygonCenter.getY() - scaling2;
                        xys[4] = (int) polygonCenter.getX() - scaling;
                        xys[5] = (int) polygonCenter.getY() + scaling;
                        xys[6] = (int) polygonCenter.getX() + scaling;
                        xys[7] = (int) polygonCenter.getY() + scaling;

                        polygonOfVessel = new OMPoly(xys);
                    }
                    // If it's an alarm vessel, we will always draw a box around it
                    else if (current.isAlarmVessel()) {
                        // At DPI 100 this draws a 20 pixel square centred on the vessel, whatever
                        // the scale.
                        int scaling = (int) (10 * (ServerConnection.SYSTEM_DPI / 100.0));

                        int[] xys = new int[8];

                        xys[0] = (int) polygonCenter.getX() - scaling;
                        xys[1] = (int) polygonCenter.getY() + scaling;
                        xys[2] = (int) polygonCenter.getX() - scaling;
                        xys[3] = (int) polygonCenter.getY() - scaling;
                        xys[4] = (int) polygonCenter.getX() + scaling;
                        xys[5] = (int) polygonCenter.getY() - scaling;
                        xys[6] = (int) polygonCenter.getX() + scaling;
                        xys[7] = (int) polygonCenter.getY() + scaling;

                        polygonOfVessel = new OMPoly(xys);

                    }
                    else if (current.getAISClassType() == 3) {

                        int scaling = (int) (5 * (ServerConnection.SYSTEM_DPI / 100.0));
                        int scaling2 = (int) (7 * (ServerConnection.SYSTEM_DPI / 100.0));

                        int[] xys = new int[8];

                        xys[0] = (int) polygonCenter.getX() + scaling;
                        xys[1] = (int) polygonCenter.getY() + scaling;
                        xys[2] = (int) polygonCenter.getX();
                        xys[3] = (int) polygonCenter.getY() - scaling2;
                        xys[4] = (int) polygonCenter.getX() - scaling;
                        xys[5] = (int) polygonCenter.getY() + scaling;
                        xys[6] = (int) polygonCenter.getX() + scaling;
                        xys[7] = (int) polygonCenter.getY() + scaling;

                        polygonOfVessel = new OMPoly(xys);

                    }

                    else if (scale > 13000) {
                        // Set to point if too many to show
                        if (countNumbers > 400) {
                            int radius = 5;
                            if (ServerConnection.DARK_MODE) {
                                // Dark mode uses a 2 pixel dot instead of 5 pixels.
                                radius = 2;
                            }
                            OMPoint point = new OMPoint((int) polygonCenter.getX(), (int) polygonCenter.getY(), radius) {

                                public void render(Graphics g) {
                                    Map map = new HashMap();
                                    map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                    ((Graphics2D) g).addRenderingHints(map);
                                    super.render(g);
                                }
                            };
                            point.setOval(true);

                            // Determine if selected or not
                            boolean isSelected = false;
                            if (SyvelorV2.SELECTED_VESSEL != null && current.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {
                                isSelected = true;
                            }

                            // The helper returns the outline colour in slot 0 and the fill colour
                            // in slot 1, chosen for this vessel and its selection state.
                            Color[] colors = StaticHelpFunctions.getColor(current, isSelected);
                            Color linePaint = colors[0];
                            Color fillpaint = colors[1];
                            point.setLinePaint(linePaint);
                            point.setFillPaint(fillpaint);

                            // In dark mode both paints are replaced by white, whatever the helper
                            // returned.
                            if (ServerConnection.DARK_MODE) {
                                point.setFillPaint(Color.WHITE);
                                point.setLinePaint(Color.WHITE);
                            }

                            point.setAttributes(new Hashtable());
                            // Tagging the graphic with the vessel under the key "vessel" lets
                            // other code find which vessel a graphic belongs to.
                            point.getAttributes().put("vessel", current);

                            tempList.add(point);
                            indexCurrent++;
                        }
                        else {
                            // Icon view with 400 or fewer vessels. The selected vessel, and
                            // vessels in the selected map, get the highlighted icon by passing
                            // true.
                            if (SyvelorV2.SELECTED_VESSEL != null) {
                                if (current.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {

                                    OMRaster raster = StaticHelpFunctions.getRaster(current, true, ServerConnection.USE_SIMPLIFIED_VESSEL_ICON);
                                    tempList.add(raster);

                                    if (showVector) {
                                        // The speed field is in tenths, so a raw value above 10,
                                        // for example 15, which is 1.5, draws a vector. A value of
                                        // 1023 never does.
                                        if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                            tempList.add(getVector(polygonCenter, heading));
                                            indexCurrent++;
                                        }
                                    }

                                }
                                // If the vessel belongs to the selected map draw it like selected vessel
                                else if (parentMapBean.isVesselInSelectedMap(current.getUserID())) {

                                    OMRaster raster = StaticHelpFunctions.getRaster(current, true, ServerConnection.USE_SIMPLIFIED_VESSEL_ICON);
                                    tempList.add(raster);

                                    if (showVector) {
                                        if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                            tempList.add(getVector(polygonCenter, heading));
                                            indexCurrent++;
                                        }
                                    }

                                }
                                // Default case
                                else {
                                    OMRaster raster = StaticHelpFunctions.getRaster(current, false, ServerConnection.USE_SIMPLIFIED_VESSEL_ICON);
                                    tempList.add(raster);

                                    if (showVector) {
                                        if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                            tempList.add(getVector(polygonCenter, heading));
                                            indexCurrent++;
                                        }
                                    }

                                }
                            }
                            else {
                                if (parentMapBean.isVesselInSelectedMap(current.getUserID())) {
                                    OMRaster raster = StaticHelpFunctions.getRaster(current, true, ServerConnection.USE_SIMPLIFIED_VESSEL_ICON);
                                    tempList.add(raster);

                                    if (showVector) {
                                        if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                            tempList.add(getVector(polygonCenter, heading));
                                            indexCurrent++;
                                        }
                                    }

                                }
                                else {
                                    OMRaster raster = StaticHelpFunctions.getRaster(current, false, ServerConnection.USE_SIMPLIFIED_VESSEL_ICON);
                                    tempList.add(raster);

                                    if (showVector) {
                                        if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                            tempList.add(getVector(polygonCenter, heading));
                                            indexCurrent++;
                                        }
                                    }

                                }
                            }
                        }
                    }
                    else {
                        // Check whether it is AIS vessel with ABCD or not
                        if (current.getA() + current.getB() != 0 && current.getC() + current.getD() != 0) {
                            int[] xy_l = getXYPointsOfPolygonScaled(current);
                            polygonOfVessel = new OMPoly(xy_l) {

                                public void render(Graphics g) {
                                    Map map = new HashMap();
                                    map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                    ((Graphics2D) g).addRenderingHints(map);
                                    super.render(g);
                                }
                            };

                            // A 1 pixel green dot marks the reported position on top of the hull,
                            // because the hull is centred on the offset position.
                            OMPoint gps = new OMPoint((int) polygonCenter.getX(), (int) polygonCenter.getY(), 1);
                            gps.setFillPaint(Color.GREEN);
                            gps.setLinePaint(Color.BLACK);
                            gps.setOval(true);
                            tempList.add(gps);
                            indexCurrent++;

                            // The metadata properties of category "Vessel UI" with keys HVSC_S or
                            // HVSC_P place white markers along the hull.
                            if (ServerConnection.KNOWN_VESSELS_META.containsKey(current.getUserID())) {
                                for (Property p : ServerConnection.KNOWN_VESSELS_META.get(current.getUserID())) {
                                    if (p.getCategory().equals("Vessel UI")) {
                                        if (p.getKey().equals("HVSC_S")) {
                                            // The value is parsed as whole metres. A non-numeric
                                            // value throws, and the outer catch then abandons the
                                            // whole pass.
                                            int metersFromStern = Integer.parseInt(p.getValue());
                                            // Rebuilds the corner polygon, where ints 6 and 7 are
                                            // the rotated rear-right corner.
                                            int[] t = getXYCoordinatesScaled(current);
                                            // heading - 90 in getPoint() angles is the bow
                                            // direction on screen. For example, heading 90 gives
                                            // angle 0, to the right, so the marker sits
                                            // metersFromStern times pixelPerMeter forward of the
                                            // rear corner.
                                            Point2D.Double thePoint = getPoint(new Point2D.Double(t[6], t[7]), heading - 90, metersFromStern * pixelPerMeter);
                                            OMPoint pt = new OMPoint((int) thePoint.x, (int) thePoint.y, 5);
                                            pt.setOval(true);
                                            pt.setFillPaint(Color.WHITE);
                                            tempList.add(pt);
                                            indexCurrent++;
                                        }
                                        if (p.getKey().equals("HVSC_P")) {
                                            int metersFromStern = Integer.parseInt(p.getValue());
                                            int[] t = getXYCoordinatesScaled(current);
                                            // Uses ints 4 and 5, the rotated rear-left corner, so
                                            // the "P" marker runs along the opposite side from the
                                            // "S" marker.
                                            Point2D.Double thePoint = getPoint(new Point2D.Double(t[4], t[5]), heading - 90, metersFromStern * pixelPerMeter);
                                            OMPoint pt = new OMPoint((int) thePoint.x, (int) thePoint.y, 5);
                                            pt.setOval(true);
                                            pt.setFillPaint(Color.WHITE);
                                            tempList.add(pt);
                                            indexCurrent++;
                                        }

                                    }

                                }
                            }

                        }
                        else {
                            // Vessels without usable dimensions get the DPI-scaled triangle, even
                            // when zoomed in.
                            int[] xy_l = getXYPointsOfVesselNonScaled(current);
                            polygonOfVessel = new OMPoly(xy_l) {

                                public void render(Graphics g) {
                                    Map map = new HashMap();
                                    map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                    ((Graphics2D) g).addRenderingHints(map);
                                    super.render(g);
                                }
                            };

                            OMPoint gps = new OMPoint((int) polygonCenter.getX(), (int) polygonCenter.getY(), 1);
                            gps.setFillPaint(Color.GREEN);
                            gps.setLinePaint(Color.BLACK);
                            gps.setOval(true);
                            tempList.add(gps);
                            indexCurrent++;
                        }
                    }

                    // Only polygons get the colour rules, attributes and selection paint below.
                    // Dots and icons from the zoomed-out branch are skipped.
                    if (polygonOfVessel != null) {

                        // All vessels
                        // Do color stuff
                        if (current.isOwn()) {
                            polygonOfVessel.setFillPaint(ServerConnection.COLOR_OWN_VESSEL);
                            if (current.isAIS()) {
                                polygonOfVessel.setLinePaint(Color.BLACK);
                            }
                            else {
                                // Polling settings are looked up by vessel name. If none is found,
                                // the outline is left as it is.
                                PollingEntity cpe = ServerConnection.POLLING_MAP.get(current.getName());
                                if (cpe != null) {
                                    long delta = System.currentTimeMillis() - current.getTime();
                                    // The polling interval is in hours, and 15 minutes of grace is
                                    // added. For example, 6 hours gives 22,500,000 ms, and a
                                    // vessel older than that gets a red outline.
                                    long update_interval = cpe.hours_interval * 3600000L; // in hours, to millis
                                    update_interval = update_interval + 900000; // + 15 mins
                                    if (delta > update_interval) {
                                        polygonOfVessel.setLinePaint(Color.RED);
                                    }
                                }

                            }
                        }
                        else {
                            // Remaining
                            if (current.getSpeedOverGround() == 1023) {
                                Color solid = Color.GRAY;

                                // An alpha of 200 makes the fill translucent when transparency is
                                // enabled. Otherwise 255 keeps it opaque.
                                Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), (ServerConnection.TRANSPARENCY_ENABLED) ? 200 : 255);
                                polygonOfVessel.setFillPaint(transparent);
                            }
                            else if (current.getAISClassType() == 3) {
                                Color solid = Color.GRAY;
                                Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), (ServerConnection.TRANSPARENCY_ENABLED) ? 200 : 255);
                                polygonOfVessel.setFillPaint(transparent);
                            }
                            else if (current.isBaseStation()) {
                                Color solid = Color.BLACK;

                                Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), (ServerConnection.TRANSPARENCY_ENABLED) ? 200 : 255);
                                polygonOfVessel.setFillPaint(transparent);
                            }
                            else if (current.isAlarmVessel()) {
                                polygonOfVessel.setFillPaint(new Color(255, 0, 0));
                                polygonOfVessel.setLinePaint(Color.BLACK);
                            }
                            else if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                Color solid = ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL;
                                Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), (ServerConnection.TRANSPARENCY_ENABLED) ? 200 : 255);
                                polygonOfVessel.setFillPaint(transparent);
                            }
                            else {
                                Color solid = ServerConnection.COLOR_NEIGHBOUR_VESSEL;
                                Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), (ServerConnection.TRANSPARENCY_ENABLED) ? 200 : 255);
                                polygonOfVessel.setFillPaint(transparent);
                            }
                        }

                        // These override everything other than a selection
                        if (current.isIsVesselTimeStampOutOfDate()) {
                            Color solid = Color.BLACK;

                            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), (ServerConnection.TRANSPARENCY_ENABLED) ? 200 : 255);
                            polygonOfVessel.setFillPaint(transparent);
                            polygonOfVessel.setLinePaint(Color.RED);
                        }

                        // Applied after the stale check, so the selected vessel's colour wins over
                        // it.
                        if (SyvelorV2.SELECTED_VESSEL != null && current.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {

                            Color solid = ServerConnection.COLOR_SELECTED_VESSEL;
                            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), (ServerConnection.TRANSPARENCY_ENABLED) ? 200 : 255);
                            polygonOfVessel.setFillPaint(transparent);
                            polygonOfVessel.setLinePaint(Color.BLACK);

                        }

                        // If the vessel is on a map it will be drawn with the color of selected vessel
                        if (parentMapBean.isVesselInSelectedMap(current.getUserID())) {

                            Color solid = ServerConnection.COLOR_SELECTED_VESSEL;
                            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), (ServerConnection.TRANSPARENCY_ENABLED) ? 200 : 255);
                            polygonOfVessel.setFillPaint(transparent);
                            polygonOfVessel.setLinePaint(Color.BLACK);

                        }

                        // Add here
                        if (current.isOwn()) {
                            tempList.add(polygonOfVessel);
                            // In the zoomed-out view, polygons only come from alarm, base-station
                            // and class-3 vessels, so this vector is added only for those.
                            if (scale > 13000 && showVector) {
                                if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                    tempList.add(getVector(polygonCenter, heading));
                                }
                            }
                            if (tempList.size() > indexCurrent) {
                                tempList.moveIndexedToTop(indexCurrent);
                            }
                            indexCurrent++;
                        }
                        else if (SyvelorV2.SELECTED_VESSEL != null) {
                            if (SyvelorV2.SELECTED_VESSEL.getUserID() == current.getUserID()) {
                                tempList.add(polygonOfVessel);
                                if (scale > 13000 && showVector) {
                                    if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                        tempList.add(getVector(polygonCenter, heading));
                                    }
                                }
                                if (tempList.size() > indexCurrent) {
                                    tempList.moveIndexedToTop(indexCurrent);
                                }
                                indexCurrent++;
                            }
                            else {
                                tempList.add(polygonOfVessel);
                                if (scale > 13000 && showVector) {
                                    if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                        tempList.add(getVector(polygonCenter, heading));
                                    }
                                }
                                indexCurrent++;
                            }
                        }
                        else {
                            tempList.add(polygonOfVessel);
                            if (scale > 13000 && showVector) {
                                if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                    tempList.add(getVector(polygonCenter, heading));
                                }
                            }
                            indexCurrent++;
                        }

                        // New attributes are set after the polygon is in the list. The tags are
                        // read later, so adding it first is harmless.
                        polygonOfVessel.setAttributes(new Hashtable());
                        polygonOfVessel.getAttributes().put("vessel", current);

                        // When type colouring is on, the vessel's own colour replaces every fill
                        // chosen above, including the selection colour.
                        if (ServerConnection.USE_VESSEL_TYPE_COLOR) {
                            polygonOfVessel.setFillPaint(current.getColor());
                        }
                        // Records the final fill under "currentcolor", after all overrides,
                        // including the type colour.
                        polygonOfVessel.getAttributes().put("currentcolor", polygonOfVessel.getFillPaint());
                        // The paint OpenMap uses while the graphic is selected.
                        polygonOfVessel.setSelectPaint(ServerConnection.COLOR_SELECTED_VESSEL);
                    }

                    // Route status
                    if (activeMap != null && current != null && activeMap.containsKey(current.getUserID()) && tripMap.containsKey(current.getUserID())) {
                        TripInformation ti = tripMap.get(current.getUserID());
                        // Any dangerous-goods entry draws an orange ring with an alpha of 120 and
                        // a 3 pixel border.
                        if (ti.getDangerousGoods().size() > 0) {
                            Color solid = new Color(224, 110, 37);
                            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), 120);

                            int dim = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 2;
                            // The pixel circle is dim by dim, which is two row heights, around the
                            // projected position.
                            OMCircle circle1 = new OMCircle((int) polygonCenter.getX(), (int) polygonCenter.getY(), dim, dim);
                            circle1.setFillPaint(transparent);
                            circle1.setLinePaint(solid);
                            circle1.setStroke(new BasicStroke(3));
                            tempList.add(circle1);
                            indexCurrent++;
                        }

                    }

                }

            }

            Vector<PortPlanEntity> listOfTodaysPlan = new Vector<>();

            boolean showFuture = true;
            if (showFuture) {

                // The plan map is fetched again for each key. Each plan is looked up by the key it
                // was stored under.
                Iterator it = ServerConnection.getInstance().getMapOfPortPlans().keySet().iterator();

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());

                while (it.hasNext()) {
                    PortPlanEntity plan = ServerConnection.getInstance().getMapOfPortPlans().get(it.next());

                    if (SyvelorV2.HISTORY_MODE) {
                        // This shows the current history

                        long end = plan.getStart() + plan.getDuration() * 60L * 1000L;
                        DateRange mainrange = new DateRange(plan.getStart(), end, false, TimeZone.getDefault(), Locale.getDefault());
                        // In history mode a plan is shown only while the chosen history time falls
                        // inside its own start-to-end range.
                        if (mainrange.isContaining(SyvelorV2.CURRENT_HISTORY_DATE, true)) {

                            boolean add = true;
                            // With the filter on, only plans whose MMSI is known, or virtual, and
                            // whose name matches are kept. Blank text matches every known name,
                            // but plans for unknown MMSIs are still dropped.
                            if (filter) {
                                add = false;
                                if (ServerConnection.KNOWN_VESSELS.containsKey(plan.getMmsi())) {
                                    AISEntity current = ServerConnection.KNOWN_VESSELS.get(plan.getMmsi());
                                    if (current.getName().toLowerCase().contains(currentFilter.toLowerCase())) {
                                        add = true;
                                    }
                                }
                                else if (ServerConnection.VIRTUAL_VESSELS.containsKey(plan.getMmsi())) {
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
                    else {
                        // PORT_PLAN_TABLE_DELTA is in hours. For example, 24 gives 86,400,000 ms.
                        long delta = ServerConnection.PORT_PLAN_TABLE_DELTA * 60L * 60L * 1000L;
                        long start = System.currentTimeMillis() - 6L * 60L * 60L * 1000L; // 6 hours back
                        long end = plan.getStart() + plan.getDuration() * 60L * 1000L + delta;
                        // The live window runs from six hours ago to delta hours from now, and the
                        // plan end computed above is replaced.
                        end = System.currentTimeMillis() + delta;

                        DateRange mainrange = new DateRange(start, end, false, TimeZone.getDefault(), Locale.getDefault());
                        DateRange mainrangePlan = new DateRange(plan.getStart(), plan.getStart() + plan.getDuration() * 60L * 1000L, false, TimeZone.getDefault(), Locale.getDefault());

                        // A plan is kept when its range lies inside the window or overlaps it.
                        boolean planValidOnTime = mainrange.isContaining(mainrangePlan) || mainrange.isOverlapping(mainrangePlan);
                        // Plans whose vessel is already at the bay, or which have a departure time
                        // other than -1, are skipped because the live vessel covers them.
                        if (!planValidOnTime || plan.isVesselAtBay() || plan.getAtd() != -1L) {
                            continue;
                        }

                        // Show future vessels as any other vessels
                        boolean add = true;
                        if (filter) {
                            add = false;
                            if (ServerConnection.KNOWN_VESSELS.containsKey(plan.getMmsi())) {
                                AISEntity current = ServerConnection.KNOWN_VESSELS.get(plan.getMmsi());
                                if (current.getName().toLowerCase().contains(currentFilter.toLowerCase())) {
                                    add = true;
                                }
                            }
                            else if (ServerConnection.VIRTUAL_VESSELS.containsKey(plan.getMmsi())) {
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

                // Sorting uses PortPlanEntity's own ordering. With showOnlyNextPlanned, the first
                // plan per bay in that order is the one drawn.
                Collections.sort(listOfTodaysPlan);
                HashMap<String, String> mapOfFuture = new HashMap<>(); // Bay names already shown
                for (int j = 0; j < listOfTodaysPlan.size(); j++) {
                    PortPlanEntity ple = listOfTodaysPlan.get(j);
                    if (showPlanned) {

                        boolean shouldAdd = true;
                        if (showOnlyNextPlanned) {
                            // The first plan seen for a bay name claims it, and later plans for
                            // the same bay are skipped.
                            if (!mapOfFuture.containsKey(ple.getBay().getName())) {
                                mapOfFuture.put(ple.getBay().getName(), "");
                            }
                            else {
                                shouldAdd = false;
                            }
                        }

                        if (shouldAdd) {

                            // Vessel placed at its planned position
                            AISEntity current = new AISEntity(ple.getMmsi());

                            if (ServerConnection.KNOWN_VESSELS.containsKey(ple.getMmsi())) {
                                // Cloning keeps the position and heading changes below off the
                                // shared known-vessel entry.
                                current = ServerConnection.KNOWN_VESSELS.get(ple.getMmsi()).clone();
                            }
                            else if (ServerConnection.VIRTUAL_VESSELS.containsKey(ple.getMmsi())) {
                                current = ServerConnection.VIRTUAL_VESSELS.get(ple.getMmsi()).clone();
                            }

                            current.setHeading((int) ple.getHeading());
                            // Converts plan degrees back to the stored unit. For example, 60.5
                            // becomes 36300000.
                            current.setLatitude((int) (ple.getLat() * 600000.0));
                            current.setLongitude((int) (ple.getLon() * 600000.0));
                            // A zero speed keeps the vector line and the moving colours off
                            // planned vessels.
                            current.setSpeedOverGround(0);
                            current.setFuture(true, ple);
                            current.setETA(new Date(ple.getStart()).toString());

                            float lat = current.getLatitude() / 600000.0F;
                            float lon = current.getLongitude() / 600000.0F;

                            Point2D polygonCenter = getProjection().forward(lat, lon);
                            // Unlike live vessels, planned ones are not checked against the screen
                            // rectangle, and the alarm and own overrides do not apply.
                            boolean drawPolygon = showVessels;

                            // If the vessel is selected, always draw it even if showVessels filter is active
                            if (SyvelorV2.SELECTED_VESSEL != null && current.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {
                                drawPolygon = true;
                            }

                            if (drawPolygon) {
                                visibleVessels.add(current);
                                OMPoly polygonOfVessel = null;

                                int heading = current.getHeading();
                                if (heading == 511) {
                                    heading = current.getCOG() / 10;
                                }

                                // When zoomed out, planned vessels still get a polygon: the
                                // simplified triangle, or the fixed-size hexagon from
                                // getXYPointsOfPolygonUnscaled().
                                if (scale > 13000) {
                                    int[] xy_l;
                                    if (ServerConnection.USE_SIMPLIFIED_VESSEL_ICON) {
                                        xy_l = getXYPointsOfVesselNonScaled(current);
                                    }
                                    else {
                                        xy_l = getXYPointsOfPolygonUnscaled(current);
                                    }
                                    polygonOfVessel = new OMPoly(xy_l) {

                                        public void render(Graphics g) {
                                            Map map = new HashMap();
                                            map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                            ((Graphics2D) g).addRenderingHints(map);
                                            super.render(g);
                                        }
                                    };

                                }
                                else {
                                    // Check whether it is AIS vessel with ABCD or not
                                    if (current.getA() + current.getB() != 0 && current.getC() + current.getD() != 0) {
                                        int[] xy_l = getXYPointsOfPolygonScaled(current);
                                        polygonOfVessel = new OMPoly(xy_l) {

                                            public void render(Graphics g) {
                                                Map map = new HashMap();
                                                map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                                ((Graphics2D) g).addRenderingHints(map);
                                                super.render(g);
                                            }
                                        };
                                        OMPoint gps = new OMPoint((int) polygonCenter.getX(), (int) polygonCenter.getY(), 1);
                                        gps.setFillPaint(Color.GREEN);
                                        gps.setLinePaint(Color.BLACK);
                                        gps.setOval(true);
                                        tempList.add(gps);
                                        indexCurrent++;
                                    }
                                    else {
                                        int[] xy_l = getXYPointsOfVesselNonScaled(current);
                                        polygonOfVessel = new OMPoly(xy_l) {

                                            public void render(Graphics g) {
                                                Map map = new HashMap();
                                                map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                                ((Graphics2D) g).addRenderingHints(map);
                                                super.render(g);
                                            }
                                        };

                                        // This marker has a 2 pixel radius and is square, because
                                        // setOval is not called.
                                        OMPoint gps = new OMPoint((int) polygonCenter.getX(), (int) polygonCenter.getY(), 2);
                                        gps.setFillPaint(Color.GREEN);
                                        gps.setLinePaint(Color.BLACK);
                                        tempList.add(gps);
                                        indexCurrent++;
                                    }
                                }

                                // Special red color for planned vessels
                                polygonOfVessel.setFillPaint(new Color(255, 0, 0, 120));

                                if (SyvelorV2.SELECTED_VESSEL != null && current.getUserID() == SyvelorV2.SELECTED_VESSEL.getUserID()) {
                                    // Do color stuff
                                    polygonOfVessel.setFillPaint(ServerConnection.COLOR_SELECTED_VESSEL);
                                    polygonOfVessel.setLinePaint(Color.BLACK);
                                    ArrayList<LatLonPoint> pathList = new ArrayList<>();
                                    // The predicted path for the selected planned vessel comes
                                    // from ServerConnection.etaPredictedPathMap. An empty path
                                    // falls back to a straight line.
                                    if (ServerConnection.etaPredictedPathMap.containsKey(current.getUserID())) {
                                        pathList.addAll(ServerConnection.etaPredictedPathMap.get(current.getUserID()));
                                    }
                                    if (!pathList.isEmpty()) {
                                        // Two ints for each path point, filled in path order.
                                        int[] xys = new int[pathList.size() * 2];

                                        int counter = 0;

                                        for (LatLonPoint d : pathList) {
                                            Point2D xy = getProjection().forward(d.getLatitude(), d.getLongitude());
                                            xys[counter] = (int) xy.getX();
                                            counter++;
                                            xys[counter] = (int) xy.getY();
                                            counter++;
                                        }

                                        OMPoly trackPolyLine = new OMPoly(xys) {

                                            public void render(Graphics g) {
                                                Map map = new HashMap();
                                                map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                                ((Graphics2D) g).addRenderingHints(map);
                                                super.render(g);
                                            }
                                        };

                                        trackPolyLine.setIsPolygon(false);
                                        trackPolyLine.setLinePaint(Color.BLUE.darker());

                                        // A 2 pixel line with 10 pixels drawn and 5 left blank.
                                        Stroke dotted = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[] { 10, 5 }, 0);
                                        trackPolyLine.setStroke(dotted);
                                        trackPolyLine.setLineType(1); // straight line type
                                        trackPolyLine.setVisible(true);
                                        trackPolyLine.setSelectPaint(Color.BLUE.darker());

                                        tempList.add(trackPolyLine);

                                        indexCurrent++;

                                        // Also draw points for each time ID to make it easier for user to get the points.
                                        Point2D lastDrawnPoint = null;
                                        int counterCurrent = 0;
                                        for (LatLonPoint llp : pathList) {
                                            Point2D xy = getProjection().forward(llp.getLatitude(), llp.getLongitude());
                                            // Built from latitude and longitude, so its position
                                            // is set when tempList.generate() runs at the end of
                                            // the pass.
                                            OMPoint gps = new OMPoint(llp.getLatitude(), llp.getLongitude(), ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 6) {

                                                public void render(Graphics g) {
                                                    Map map = new HashMap();
                                                    map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                                    ((Graphics2D) g).addRenderingHints(map);
                                                    super.render(g);
                                                }
                                            };
                                            gps.setAttributes(new Hashtable());

                                            gps.setFillPaint(Color.BLUE.darker());
                                            gps.setLinePaint(Color.BLACK);
                                            gps.setOval(true);

                                            // Also reduce the number of points with too short distances (this will interfere with eventual vessel path later).
                                            if (lastDrawnPoint != null) {
                                                double distFromLast = xy.distance(lastDrawnPoint);

                                                if (distFromLast > ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 2) {
                                                    lastDrawnPoint = xy;
                                                    // Inserted at the front of the list, ahead of
                                                    // everything added earlier.
                                                    tempList.add(0, gps);
                                                    indexCurrent++;

                                                }
                                                else if (counterCurrent == pathList.size() - 1) {
                                                    // Always draw last point.
                                                    tempList.add(0, gps);
                                                    indexCurrent++;
                                                }
                                            }
                                            else {
                                                lastDrawnPoint = xy;
                                                tempList.add(0, gps);
                                                indexCurrent++;
                                            }

                                            counterCurrent++;

                                        }

                                    }
                                    else {
                                        // The live selected vessel's position is the line start,
                                        // and the cloned entity's planned position is the end.
                                        Point2D live = getProjection().forward(SyvelorV2.SELECTED_VESSEL.getLatitude() / 600000.0F, SyvelorV2.SELECTED_VESSEL.getLongitude() / 600000.0F);
                                        Point2D planed = getProjection().forward(current.getLatitude() / 600000.0F, current.getLongitude() / 600000.0F);
                                        OMLine oml = new OMLine((int) live.getX(), (int) live.getY(), (int) planed.getX(), (int) planed.getY()) {

                                            public void render(Graphics g) {
                                                Map map = new HashMap();
                                                map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                                ((Graphics2D) g).addRenderingHints(map);
                                                super.render(g);
                                            }
                                        };
                                        oml.setFillPaint(Color.BLUE.darker());
                                        Stroke dotted = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[] { 10, 5 }, 0);
                                        oml.setStroke(dotted);

                                        tempList.add(oml);
                                        indexCurrent++;
                                    }

                                }

                                if (SyvelorV2.SELECTED_VESSEL != null) {
                                    // A selected planned vessel is moved to the top of the list,
                                    // like a selected live one. The size check guards against an
                                    // index past the end.
                                    if (SyvelorV2.SELECTED_VESSEL.getUserID() == current.getUserID()) {
                                        tempList.add(polygonOfVessel);
                                        if (scale > 13000 && showVector) {
                                            if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                                tempList.add(getVector(polygonCenter, heading));
                                            }
                                        }
                                        if (tempList.size() > indexCurrent) {
                                            tempList.moveIndexedToTop(indexCurrent);
                                        }
                                        indexCurrent++;
                                    }
                                    else {
                                        tempList.add(polygonOfVessel);
                                        if (scale > 13000 && showVector) {
                                            if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                                tempList.add(getVector(polygonCenter, heading));
                                            }
                                        }
                                        indexCurrent++;
                                    }
                                }
                                else {
                                    tempList.add(polygonOfVessel);
                                    if (scale > 13000 && showVector) {
                                        if (current.getSpeedOverGround() / 10.0F > 1 && current.getSpeedOverGround() != 1023) {
                                            tempList.add(getVector(polygonCenter, heading));
                                        }
                                    }
                                    indexCurrent++;
                                }
                                polygonOfVessel.setAttributes(new Hashtable());
                                // Tagged with the cloned planned entity, so the graphic refers to
                                // the planned position rather than the live one.
                                polygonOfVessel.getAttributes().put("vessel", current);
                            }
                        }

                    }

                }

            }

            // Handle track here
            if (showTrackOnSelectedVessel && SyvelorV2.SELECTED_VESSEL != null) {

                // The keys are timestamps of the selected vessel's recorded positions.
                Iterator it = SyvelorV2.SELECTED_TRACK_LIST.keySet().iterator();

                Vector<Long> timeList = new Vector<>();
                Vector<Long> timeListFuture = new Vector<>();

                while (it.hasNext()) {
                    long time = (Long) it.next();

                    boolean add = true;

                    // In history mode, times after the chosen history date count as future.
                    // Outside history mode every time is treated as past.
                    if (SyvelorV2.HISTORY_MODE) {
                        if (SyvelorV2.CURRENT_HISTORY_DATE < time) {
                            add = false;
                        }
                    }

                    if (add) {
                        timeList.add(time);
                    }
                    else {
                        timeListFuture.add(time);
                    }
                }

                Collections.sort(timeListFuture);

                if (!timeListFuture.isEmpty()) {
                    // The earliest future time is added to the past list so the red line reaches
                    // the next position. For example, past {100, 200} and future {300, 400} give a
                    // past list of {100, 200, 300}.
                    timeList.add(timeListFuture.firstElement());
                }

                // Only create polygon path if updates are available.
                int[] xys = new int[timeList.size() * 2];
                Collections.sort(timeList);

                // This local variable hides the field of the same name. Only the local counter is
                // used in this block.
                int index = 0;
                // Also draw points for each time ID to make it easier for user to get the points.
                Point2D lastDrawnPoint = null;

                Coordinate[] coords = new Coordinate[timeList.size()];

                for (int j = 0; j < timeList.size(); j++) {
                    long time = timeList.get(j);
                    HistoryUpdate hu = SyvelorV2.SELECTED_TRACK_LIST.get(time);
                    LatLonPoint llp = hu.getPosition();
                    Point2D xy = getProjection().forward(llp.getLatitude(), llp.getLongitude());

                    coords[j] = new Coordinate((int) xy.getX(), (int) xy.getY());

                    xys[index] = (int) xy.getX();
                    index++;
                    xys[index] = (int) xy.getY();
                    index++;
                }

                // True whenever the time list is non-empty, so an empty track adds no line.
                if (coords.length != 0) {
                    OMPoly trackPolyLine = new OMPoly(xys) {

                        public void render(Graphics g) {
                            Map map = new HashMap();
                            map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                            ((Graphics2D) g).addRenderingHints(map);
                            super.render(g);
                        }
                    };
                    trackPolyLine.setIsPolygon(false);
                    trackPolyLine.setLinePaint(Color.RED);

                    Stroke dotted = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[] { 10, 5 }, 0);
                    trackPolyLine.setStroke(dotted);
                    trackPolyLine.setLineType(1); // straight line type
                    trackPolyLine.setVisible(true);
                    trackPolyLine.setSelectPaint(Color.RED);

                    // The past line goes to the front of the list, and the point markers below are
                    // inserted ahead of it.
                    tempList.add(0, trackPolyLine);
                    indexCurrent++;

                }

                for (int j = 0; j < timeList.size(); j++) {
                    long time = timeList.get(j);
                    HistoryUpdate hu = SyvelorV2.SELECTED_TRACK_LIST.get(time);
                    LatLonPoint llp = hu.getPosition();
                    Point2D xy = getProjection().forward(llp.getLatitude(), llp.getLongitude());

                    OMPoint gps = new OMPoint(llp.getLatitude(), llp.getLongitude(), ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 6) {

                        public void render(Graphics g) {
                            Map map = new HashMap();
                            map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                            ((Graphics2D) g).addRenderingHints(map);
                            super.render(g);
                        }
                    };

                    gps.setAttributes(new Hashtable());
                    // Each point carries its key time and its logged timestamp, so code that picks
                    // a point can find the matching update.
                    gps.getAttributes().put("timeline", time);
                    gps.getAttributes().put("timelinelogged", hu.getLoggedTimeStamp());

                    gps.setFillPaint(Color.RED);
                    gps.setLinePaint(Color.BLACK);
                    gps.setOval(true);

                    // Also reduce the number of points with too short distances (this will interfere with eventual vessel path later).
                    if (lastDrawnPoint != null) {
                        double distFromLast = xy.distance(lastDrawnPoint);

                        if (distFromLast > ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 2) {
                            lastDrawnPoint = xy;
                            tempList.add(0, gps);
                            indexCurrent++;

                        }
                        else if (j == timeList.size() - 1) {
                            // Always draw last point.
                            tempList.add(0, gps);
                            indexCurrent++;
                        }
                    }
                    else {
                        lastDrawnPoint = xy;
                        tempList.add(0, gps);
                        indexCurrent++;
                    }
                }

                // Handle future track
                // Only create polygon path if updates are available.
                int[] xysFuture = new int[timeListFuture.size() * 2];
                // The shared counter restarts for the future array.
                index = 0;

                Coordinate[] coordsFuture = new Coordinate[timeListFuture.size()];

                for (int j = 0; j < timeListFuture.size(); j++) {
                    long time = timeListFuture.get(j);
                    HistoryUpdate hu = SyvelorV2.SELECTED_TRACK_LIST.get(time);
                    LatLonPoint llp = hu.getPosition();
                    Point2D xy = getProjection().forward(llp.getLatitude(), llp.getLongitude());

                    coordsFuture[j] = new Coordinate((int) xy.getX(), (int) xy.getY());

                    xysFuture[index] = (int) xy.getX();
                    index++;
                    xysFuture[index] = (int) xy.getY();
                    index++;
                }

                if (coordsFuture.length != 0) {
                    OMPoly trackPolyLine = new OMPoly(xysFuture) {

                        public void render(Graphics g) {
                            Map map = new HashMap();
                            map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                            ((Graphics2D) g).addRenderingHints(map);
                            super.render(g);
                        }
                    };
                    trackPolyLine.setIsPolygon(false);
                    trackPolyLine.setLinePaint(Color.GRAY);

                    Stroke dotted = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[] { 10, 5 }, 0);
                    trackPolyLine.setStroke(dotted);
                    trackPolyLine.setLineType(1); // straight line type
                    trackPolyLine.setVisible(true);
                    trackPolyLine.setSelectPaint(Color.GRAY);

                    // Position 1 exists here, because a non-empty future list always put its first
                    // time into the past list, whose line was inserted at 0.
                    tempList.add(1, trackPolyLine);
                    indexCurrent++;

                }

                for (int j = 0; j < timeListFuture.size(); j++) {
                    long time = timeListFuture.get(j);
                    HistoryUpdate hu = SyvelorV2.SELECTED_TRACK_LIST.get(time);
                    LatLonPoint llp = hu.getPosition();
                    Point2D xy = getProjection().forward(llp.getLatitude(), llp.getLongitude());

                    OMPoint gps = new OMPoint(llp.getLatitude(), llp.getLongitude(), ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 6) {

                        public void render(Graphics g) {
                            Map map = new HashMap();
                            map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                            ((Graphics2D) g).addRenderingHints(map);
                            super.render(g);
                        }
                    };

                    gps.setAttributes(new Hashtable());
                    gps.getAttributes().put("timeline", time);
                    gps.getAttributes().put("timelinelogged", hu.getLoggedTimeStamp());

                    gps.setFillPaint(Color.GRAY);
                    gps.setLinePaint(Color.BLACK);
                    gps.setOval(true);

                    // Also reduce the number of points with too short distances (this will interfere with eventual vessel path later).
                    if (lastDrawnPoint != null) {
                        double distFromLast = xy.distance(lastDrawnPoint);

                        if (distFromLast > ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 2) {
                            lastDrawnPoint = xy;
                            tempList.add(0, gps);
                            indexCurrent++;

                        }
                        else if (j == timeListFuture.size() - 1) {
                            // Always draw last point.
                            tempList.add(0, gps);
                            indexCurrent++;
                        }
                    }
                    else {
                        lastDrawnPoint = xy;
                        tempList.add(0, gps);
                        indexCurrent++;
                    }
                }

            }

            // Projects every graphic for the current view. The latitude/longitude points need this
            // before they can be drawn.
            tempList.generate(getProjection());

            // Only the map bean currently selected in the main window sends its visible vessels
            // there.
            if (parentMapBean.getIdOfBean() == SyvelorV2.SELECTED_MAP_BEAN.getIdOfBean()) {
                SyvelorV2.getInstance().updateVesselsInMap(visibleVessels);
            }

            // Installs the list only if no newer pass has started. For example, if pass 5 is still
            // running when pass 6 begins, index is 6 and pass 5's list is dropped.
            if (tempIndex >= index) { // Only the newest update sets the list
                setList(tempList);
            }

        } catch (Exception ex) {
            System.err.println("[Vessellayer]: Error during prepare");
            ex.printStackTrace();
        }
    }

    /**
     * OpenMap calls this on projection changes and after doPrepare(). It returns the installed
     * list, which is unchanged if this pass was superseded.
     */
    public OMGraphicList prepare() {
        updateContext();
        return getList();
    }

    /**
     * Checks whether or not a vessel passes filter
     * 
     * @param parent_list
     *            The vessels to check
     * @return Copies of the vessels passing the filter
     */
    public ArrayList<AISEntity> filterCheck(ArrayList<AISEntity> parent_list) {
        // Handle filter here
        ArrayList<AISListEntity> filterList = new ArrayList<>();

        // Each selected name is matched against every defined list. A name listed twice adds its
        // list twice.
        for (String lValue : filterVesselListValue) {
            for (int l = 0; l < ServerConnection.DEFINED_VESSEL_LIST.size(); l++) {
                AISListEntity dl = ServerConnection.DEFINED_VESSEL_LIST.get(l);
                // A list named "All Vessels" is never added, so choosing it leaves filterList
                // empty and lets every vessel through.
                if (dl.name.equals(lValue) && !dl.name.equals("All Vessels")) {
                    filterList.add(dl);
                }
            }
        }

        ArrayList<AISEntity> filtered_list_ = new ArrayList<>();

        for (AISEntity pe : parent_list) {
            // Copy since other threads can access and alter
            // the parent list at any given time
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

            boolean shouldAdd = true;

            // The speed field is in tenths. A raw value of 10 gives 1.0 and counts as moving,
            // while 9 gives 0.9 and counts as moored.
            float speed = copy_of_parent.getSpeedOverGround() / 10.0F;

            boolean vesselIsMoving = false;

            if (speed >= 1.0f) {
                vesselIsMoving = true;
            }

            // Hiding both moving and moored vessels drops every vessel.
            if (!showMovingVessels && vesselIsMoving) {
                shouldAdd = false;
            }

            if (!showMooredVessels && !vesselIsMoving) {
                shouldAdd = false;
            }

            // Type filter check

            if (!filterVesselTypeMap.isEmpty()) {
                // The type code must be one of the ticked codes once any type filter is set.
                if (!filterVesselTypeMap.containsKey(copy_of_parent.getTypeAsInt())) {
                    shouldAdd = false;
                }
            }

            if (shouldAdd) {
                // With no named lists selected, every vessel that passed the checks above is kept.
                if (filterList.isEmpty()) {
                    filtered_list_.add(copy_of_parent);
                }
                else {
                    // A vessel is added once for each selected list that contains its ID, so
                    // overlapping lists can add it more than once.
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

    public ArrayList getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(ArrayList alarmList) {
        this.alarmList = alarmList;
    }

    public boolean isAreaEditing() {
        return areaEditing;
    }

    public void setAreaEditing(boolean areaEditing) {
        this.areaEditing = areaEditing;
    }

    public boolean isShowVessels() {
        return showVessels;
    }

    public void setShowVessels(boolean showVessels) {
        this.showVessels = showVessels;
    }

    public boolean isShowVector() {
        return showVector;
    }

    public void setShowVector(boolean showVector) {
        this.showVector = showVector;
    }

    public boolean isShowCustomGraphics() {
        return showCustomGraphics;
    }

    public void setShowCustomGraphics(boolean showCustomGraphics) {
        this.showCustomGraphics = showCustomGraphics;
    }

    public boolean isShowRoutes() {
        return showRoutes;
    }

    public void setShowRoutes(boolean showRoutes) {
        this.showRoutes = showRoutes;
    }

    public boolean isTrackSelectedVessel() {
        return trackSelectedVessel;
    }

    public void setTrackSelectedVessel(boolean trackSelectedVessel) {
        this.trackSelectedVessel = trackSelectedVessel;
    }

    public boolean isShowAlarms() {
        return showAlarms;
    }

    public void setShowAlarms(boolean showAlarms) {
        this.showAlarms = showAlarms;
    }

    public boolean isShowTrackOnSelectedVessel() {
        return showTrackOnSelectedVessel;
    }

    public void setShowTrackOnSelectedVessel(boolean showTrackOnSelectedVessel) {
        this.showTrackOnSelectedVessel = showTrackOnSelectedVessel;
    }

    public String[] getFilterVesselListValue() {
        return filterVesselListValue;
    }

    public void setFilterVesselListValue(String[] filterVesselListValue) {
        // The array is kept as given, so later changes to it by the caller affect the next
        // filterCheck().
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

    public HashMap<String, String> getFilterVesselTypeAsStringMap() {
        // Returns the live map, so changes made by the caller change the filter state directly.
        return filterVesselTypeAsStringMap;
    }

    public HashMap<Integer, Integer> getFilterVesselTypeMap() {
        // Returns the live code map that filterCheck() reads. Editing it changes which types pass
        // on the next rebuild.
        return filterVesselTypeMap;
    }

}
