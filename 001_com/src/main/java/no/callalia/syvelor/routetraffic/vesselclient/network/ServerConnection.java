/*
 * Talks to the vessel server over HTTPS. request builds the URL from serverURL and a method name,
 * sends Basic authorization for the signed-in user or the registry account, unpacks gzip when the
 * server says so, and returns the root of the XML answer. The read methods turn that XML into
 * trip, template and deviation objects and keep them in fields that the synchronized getters hand
 * out; every write goes through change, which is true only when the answer's text is "true".
 * Templates, cancel reasons, deviations and centroids are read once and cached, while the trip and
 * deviation lists are rebuilt in full and swapped in under the lock. Bunkering is also appended to
 * text files under the user's home folder.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import com.belvera.mqtt.entities.Notification;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.SwingUtilities;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.client.v2.entities.WarningMessageTrase;
import no.callalia.syvelor.routetraffic.vesselclient.Base64Encoder;
import no.callalia.syvelor.routetraffic.vesselclient.DangerousGoods;
import no.callalia.syvelor.routetraffic.vesselclient.DelayFrame;
import no.callalia.syvelor.routetraffic.vesselclient.FuelRegistration;
import no.callalia.syvelor.routetraffic.vesselclient.LubricationOilRegistration;
import no.callalia.syvelor.routetraffic.vesselclient.MADTMessageFrame;
import no.callalia.syvelor.routetraffic.vesselclient.MooredRepairedRegistration;
import no.callalia.syvelor.routetraffic.vesselclient.RealTimeRouteInformation;
import no.callalia.syvelor.routetraffic.vesselclient.RealTimeRouteInformationHashKey;
import no.callalia.syvelor.routetraffic.vesselclient.Registry;
import no.callalia.syvelor.routetraffic.vesselclient.User;
import no.callalia.syvelor.routetraffic.vesselclient.Utils;
import no.callalia.syvelor.routetraffic.vesselclient.VesselCaptainsLogs;
import no.callalia.syvelor.routetraffic.vesselclient.entities.LineTemplate;
import no.callalia.syvelor.routetraffic.vesselclient.entities.NonRunTrip;
import no.callalia.syvelor.routetraffic.vesselclient.entities.QuayTemplate;
import no.callalia.syvelor.routetraffic.vesselclient.entities.ServiceTemplate;
import no.callalia.syvelor.routetraffic.vesselclient.entities.TripCancelEntity;
import no.callalia.syvelor.routetraffic.vesselclient.entities.TripDeviationEntity;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

/**
 * The vessel client's link to the Syvelor server's vessel API: XML over HTTPS from
 * https://&lt;serverURL&gt;/SyvelorAPI/..., with Basic authorization from the registry's username
 * and password. Each call opens its own connection; connect checks the account and disconnect
 * ends the session on the client side. What is read is kept here for the windows to use.
 */
public class ServerConnection {

    /**
     * Host (and port) of the server, from the system property syvelor.vesselserver.
     */
    public static String serverURL = System.getProperty("syvelor.vesselserver", "dev.routeserver.example");
    /**
     * The user built by the last successful connect; null until the first one. A failed connect
     * leaves it unchanged, because it throws before the assignment.
     */
    public static User LOGGED_IN_AS = null;

    private static ServerConnection theInstance;

    /**
     * The format of the times in the server's XML and in query parameters: minute precision, with
     * a literal T between date and time, read and written in the local time zone.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
    /**
     * The format of the date= parameter, for example today from getDay(0).
     */
    private final SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * This list and the three below are replaced as a whole by readTodaysRouteTrafficTrips, never
     * edited in place. The getters hand out the objects themselves.
     */
    private Vector<TripInformation> todaysTripList = new Vector<TripInformation>();
    /**
     * Today's trips grouped by service name, each group kept in the sorted order of
     * todaysTripList.
     */
    private HashMap<String, ArrayList<TripInformation>> todaysTripListSorted = new HashMap<String, ArrayList<TripInformation>>();
    private Vector<RealTimeRouteInformation> todaysActiveTripList = new Vector<RealTimeRouteInformation>();
    /**
     * Active trips per service name, keyed within the service by the same trip key that getKey
     * builds.
     */
    private HashMap<String, HashMap<RealTimeRouteInformationHashKey, RealTimeRouteInformation>> todaysActiveTripListSorted = new HashMap<String, HashMap<RealTimeRouteInformationHashKey, RealTimeRouteInformation>>();
    /**
     * Null until the first successful read. A failed read leaves it null, so the next call asks
     * the server again.
     */
    private HashMap<Integer, TripCancelEntity> tripCancelMap;
    private HashMap<String, ServiceTemplate> serviceTemplateMap;
    private HashMap<String, Point> centroideMap;
    private Vector<TripInformation> tripsForVessel = new Vector<TripInformation>();
    private Vector<WarningMessageTrase> connectionWarnings = new Vector<WarningMessageTrase>();
    private Vector<NonRunTrip> nonRunTrips = new Vector<NonRunTrip>();
    private ArrayList<CancelledTrip> cancelledTrips = new ArrayList<CancelledTrip>();
    private HashMap<Integer, TripDeviationEntity> tripDeviationMap;
    /**
     * Null until logIn succeeds. While it is null, the username and password come from the
     * registry.
     */
    private String signedInUserName;
    private String signedInPassword;

    public static synchronized ServerConnection getInstance() {
        if (theInstance == null) {
            theInstance = new ServerConnection();
        }
        return theInstance;
    }

    public ServerConnection() {
    }

    public String getUserName() {
        // Both getters check only whether a user is signed in, so the name and the password always
        // come from the same source.
        return signedInUserName != null ? signedInUserName : Registry.getValueFromRegistry("username");
    }

    private String getPassword() {
        return signedInUserName != null ? signedInPassword : Registry.getValueFromRegistry("password");
    }

    /**
     * Signs a user in on board: from now on the server is called as that user, and LOGGED_IN_AS is
     * that user. A user the server refuses leaves the account as it was.
     */
    public synchronized boolean logIn(String userName, String password) {
        // The old account is saved first, because connect reads the fields below through
        // getUserName and getPassword.
        String previousUserName = signedInUserName;
        String previousPassword = signedInPassword;
        signedInUserName = userName;
        signedInPassword = password;
        // A successful connect also replaces LOGGED_IN_AS with this user.
        if (connect()) {
            return true;
        }
        // The refused account is undone, so later requests still use the previous user or the
        // registry account.
        signedInUserName = previousUserName;
        signedInPassword = previousPassword;
        return false;
    }

    /**
     * Sends one request and returns the root of the XML answer. An answer other than 200, such as
     * 401 for a wrong password, throws IOException.
     */
    private Element request(String method, String query) throws Exception {
        // The query is appended as given. Callers must pass values that are already URL-encoded,
        // which they do through encode.
        String urlAsString = "https://" + serverURL + "/SyvelorAPI/" + method + (query == null ? "" : "?" + query);
        java.net.URL url = new java.net.URL(urlAsString);
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        // "Connection: Close" asks the server to end the connection after this answer, so each
        // request uses a fresh connection.
        connection.setRequestProperty("Connection", "Close");
        // The Basic value is the Base64 form of "name:password", from getUserName and getPassword.
        Base64Encoder enc = new Base64Encoder(getUserName() + ":" + getPassword());
        connection.setRequestProperty("Authorization", "Basic " + enc.processString());
        connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
        connection.connect();

        int responseCode = connection.getResponseCode();
        // Any status other than 200 becomes an IOException. Every caller catches it and returns
        // false, null or an empty map.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("Server answered " + responseCode + " to " + method);
        }

        SAXBuilder builder = new SAXBuilder(false);
        // These features stop the parser from loading external entities or external DTDs while it
        // builds the document.
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        boolean usGZip = false;
        Map<String, List<String>> map = connection.getHeaderFields();
        // Header names are compared ignoring case. The status line comes back under a null key,
        // which is skipped by the null check.
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase("Content-Encoding")) {
                // gzip is detected only when one header value is exactly "gzip". A combined value
                // such as "gzip, br" in a single string does not match and is parsed unpacked.
                if (entry.getValue().contains("gzip")) {
                    usGZip = true;
                }
            }
        }
        Document doc;
        if (usGZip) {
            doc = builder.build(new GZIPInputStream(connection.getInputStream()));
        } else {
            doc = builder.build(connection.getInputStream());
        }
        return doc.getRootElement();
    }

    /**
     * Checks the account against the server and keeps its user as LOGGED_IN_AS; false when the
     * server cannot be reached or refuses the account.
     */
    public boolean connect() {
        try {
            Element user = request("GetUser", null);
            // Number and Role must be integers. A missing or non-numeric value throws, and connect
            // then returns false with LOGGED_IN_AS unchanged.
            LOGGED_IN_AS = new User(user.getChildText("ID"), Integer.parseInt(user.getChildText("Number")), user.getChildText("UserName"), null,
                    Integer.parseInt(user.getChildText("Role")), user.getChildText("FullName"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Nothing is kept open between calls, so there is nothing to close here, and it always returns
     * true.
     */
    public boolean disconnect() {
        return true;
    }

    private static String encode(String value) {
        // URLEncoder with UTF-8 turns spaces into '+' and reserved characters into %XX, for
        // example "Bay A;B" becomes "Bay+A%3BB".
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Adding days through Calendar rolls over month and year ends, so one day after the last day
     * of a month gives the first of the next.
     */
    private String getDay(int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return sdfDay.format(cal.getTime());
    }

    /**
     * A missing or empty child gives the default. Non-numeric text throws NumberFormatException,
     * which aborts the caller's whole read.
     */
    private static int getInt(Element e, String name, int defaultValue) {
        String text = e.getChildText(name);
        if (text == null || text.isEmpty()) {
            return defaultValue;
        }
        return Integer.parseInt(text);
    }

    /**
     * Reads the trips of one day from a Trips element: each Trip with its identity, state and
     * Stops, in departure order.
     */
    private Vector<TripInformation> parseTrips(Element root) throws ParseException {
        Vector<TripInformation> list = new Vector<TripInformation>();
        for (Element trip : root.getChildren("Trip")) {
            // Missing numeric identity fields default to 0.
            TripInformation ti = new TripInformation(trip.getChildText("Owner"), trip.getChildText("Service"), getInt(trip, "AdminCode", 0),
                    getInt(trip, "RunNo", 0), getInt(trip, "LineNo", 0), getInt(trip, "Direction", 0), getInt(trip, "TripNo", 0));
            ti.setPublicLineNumber(trip.getChildText("PublicLineNumber"));
            ti.setJourneyRef(trip.getChildText("JourneyRef"));
            ti.setFinnished(Boolean.parseBoolean(trip.getChildText("Finished")));
            // Boolean.parseBoolean is true only for "true", ignoring case; a missing child gives
            // false.
            ti.setCanceledByUser(Boolean.parseBoolean(trip.getChildText("Cancelled")));
            ti.setCancelReason(trip.getChildTextTrim("CancelReason") == null ? "" : trip.getChildTextTrim("CancelReason"));
            // -1 stands for no vessel in RunBy and QueuedBy, so a missing QueuedBy marks the trip
            // as not queued.
            ti.setRunBy(getInt(trip, "RunBy", -1));
            int queuedBy = getInt(trip, "QueuedBy", -1);
            ti.setInQueue(queuedBy != -1);
            ti.setInQueuBy(queuedBy);
            ti.setQueuedByName(trip.getChildText("QueuedByName"));
            ti.setLongWaitReason(trip.getChildText("LongWaitReason"));
            ti.setExternalCancel(Boolean.parseBoolean(trip.getChildText("ExternalCancel")));
            ti.setReducedCapacity(Boolean.parseBoolean(trip.getChildText("ReducedCapacity")));
            for (Element d : trip.getChildren("Deviation")) {
                // Deviations are keyed by their code attribute; when two have the same code, the
                // later one wins.
                ti.getDevCodeMap().put(d.getAttributeValue("code"), d.getTextTrim());
            }
            Vector<DangerousGoods> goods = new Vector<DangerousGoods>();
            for (Element g : trip.getChildren("Goods")) {
                // The amount must be an integer. A bad one throws and ends the whole parse, not
                // just this trip.
                goods.add(new DangerousGoods(g.getAttributeValue("unNo"), g.getAttributeValue("class"), Integer.parseInt(g.getAttributeValue("amount")),
                        Boolean.parseBoolean(g.getAttributeValue("reduced"))));
            }
            ti.setDangerousGoods(goods);
            LinkedList<TripStopInformation> stops = new LinkedList<TripStopInformation>();
            // Stops are numbered from 0 in document order. That index is later the stop key in
            // readTodaysRouteTrafficTrips and the position that readDeviationsForLastDay and
            // registerPassengers rely on.
            int index = 0;
            // Every Trip needs a Stops child; without it getChild gives null and the read fails
            // with an exception.
            for (Element stop : trip.getChild("Stops").getChildren("Stop")) {
                TripStopInformation tsi = new TripStopInformation(stop.getChildText("Bay"), sdf.parse(stop.getChildText("Arrival")).getTime(),
                        sdf.parse(stop.getChildText("Departure")).getTime(), index++);
                tsi.setPublicAreaName(stop.getChildText("PublicName"));
                tsi.setId(stop.getChildText("ID"));
                // The planned times are copied now, before readDeviationsForLastDay may overwrite
                // arrival and departure with the logged times.
                tsi.setScheduledArrival(tsi.getArrival());
                tsi.setScheduledDeparture(tsi.getDeparture());
                tsi.setParent(ti);
                stops.add(tsi);
            }
            ti.setTripStops(stops);
            if (!stops.isEmpty()) {
                ti.setDepartureTime(stops.getFirst().getDeparture());
                ti.setDay(new Date(stops.getFirst().getDeparture()));
                // "H:m" does not pad with zeros, so a departure at 07:05 becomes "7:5".
                ti.setStartHour(new SimpleDateFormat("H:m").format(new Date(stops.getFirst().getDeparture())));
                // For example, stops from area A through B to C give "A - C".
                ti.setFromTo(stops.getFirst().getAreaName() + " - " + stops.getLast().getAreaName());
            }
            list.add(ti);
        }
        // The list is sorted by TripInformation's own compareTo.
        Collections.sort(list);
        return list;
    }

    private static RealTimeRouteInformationHashKey getKey(TripInformation ti) {
        // The identity numbers are turned into strings here to match the text fields of
        // RealTimeRouteInformation. The trip must have at least one stop, because the first stop's
        // departure is part of the key.
        return new RealTimeRouteInformationHashKey(ti.getServiceName(), ti.getAdminCode() + "", ti.getLineNo() + "",
                ti.getRunNo() + "", ti.getTripNo() + "", ti.getTripStops().getFirst().getDeparture());
    }

    /**
     * Reads today's trips of all services and the trips that vessels run now. Keeps the last
     * lists when the server cannot be read, and returns false then.
     */
    public boolean readTodaysRouteTrafficTrips() {
        try {
            Vector<TripInformation> trips = parseTrips(request("GetRouteTrafficTrips", "date=" + getDay(0)));
            HashMap<String, ArrayList<TripInformation>> sorted = new HashMap<String, ArrayList<TripInformation>>();
            HashMap<RealTimeRouteInformationHashKey, TripInformation> byKey = new HashMap<RealTimeRouteInformationHashKey, TripInformation>();
            for (TripInformation ti : trips) {
                // Each service's list is filled in the sorted order of trips.
                sorted.computeIfAbsent(ti.getServiceName(), k -> new ArrayList<TripInformation>()).add(ti);
                // Trips without stops cannot give a key, so no active trip is ever matched to
                // them.
                if (!ti.getTripStops().isEmpty()) {
                    byKey.put(getKey(ti), ti);
                }
            }

            Vector<RealTimeRouteInformation> active = new Vector<RealTimeRouteInformation>();
            HashMap<String, HashMap<RealTimeRouteInformationHashKey, RealTimeRouteInformation>> activeSorted = new HashMap<String, HashMap<RealTimeRouteInformationHashKey, RealTimeRouteInformation>>();
            for (Element a : request("GetActiveRouteTrafficTrips", null).getChildren("Active")) {
                RealTimeRouteInformation rri = new RealTimeRouteInformation(a.getChildText("Owner"), a.getChildText("Service"), getInt(a, "Mmsi", 0),
                        a.getChildText("AdminCode"), a.getChildText("RunNo"), a.getChildText("LineNo"), a.getChildText("Direction"), a.getChildText("TripNo"));
                rri.setIndexOfNextStop(getInt(a, "NextStop", 0));
                // The key is built from the Active element's raw text. It matches only when that
                // text equals the integer's string form: an AdminCode of "07" does not match a
                // trip whose admin code is 7, which becomes "7".
                RealTimeRouteInformationHashKey key = new RealTimeRouteInformationHashKey(rri.getServiceName(), rri.getAdminCode(), rri.getLineNo(),
                        rri.getRunNo(), rri.getTripNo(), sdf.parse(a.getChildText("FirstDeparture")).getTime());
                // An active trip with no matching trip is still listed, but without its trip or
                // stop information.
                if (byKey.containsKey(key)) {
                    rri.setTrip(byKey.get(key));
                    byKey.get(key).setActiveObject(rri);
                    // Stops are keyed by their index from parseTrips, so the active trip can look
                    // a stop up by position.
                    HashMap<Integer, TripStopInformation> stops = new HashMap<Integer, TripStopInformation>();
                    for (TripStopInformation tsi : byKey.get(key).getTripStops()) {
                        stops.put(tsi.getIndex(), tsi);
                    }
                    rri.setRealTimeStopInformation(stops);
                }
                active.add(rri);
                activeSorted.computeIfAbsent(rri.getServiceName(), k -> new HashMap<RealTimeRouteInformationHashKey, RealTimeRouteInformation>()).put(key, rri);
            }

            // All four fields are swapped together under the lock that the getters use, so a
            // reader never sees today's trips from one read and the active trips from another.
            synchronized (this) {
                todaysTripList = trips;
                todaysTripListSorted = sorted;
                todaysActiveTripList = active;
                todaysActiveTripListSorted = activeSorted;
            }
            return true;
        } catch (Exception e) {
            // A failure in either request, including the second one, keeps the previous lists in
            // place.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Tomorrow's trips of the service chosen on board, or null when they cannot be read.
     */
    public Vector<TripInformation> readTripsForTomorrow() {
        try {
            String query = "date=" + getDay(1);
            // The service filter is added only when a service is stored locally; otherwise
            // tomorrow's trips of all services are read.
            if (Registry.isKeyStoredInLocalRegistry("service")) {
                query += "&service=" + encode(Registry.getValueFromLocalRegistry("service"));
            }
            return parseTrips(request("GetRouteTrafficTrips", query));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized Vector<TripInformation> getTodaysTripList() {
        return todaysTripList;
    }

    public synchronized HashMap<String, ArrayList<TripInformation>> getTodaysTripListSorted() {
        return todaysTripListSorted;
    }

    public synchronized Vector<RealTimeRouteInformation> getTodaysActiveTripList() {
        return todaysActiveTripList;
    }

    public synchronized HashMap<String, HashMap<RealTimeRouteInformationHashKey, RealTimeRouteInformation>> getTodaysActiveTripListSorted() {
        return todaysActiveTripListSorted;
    }

    /**
     * The reasons a trip can be cancelled for, keyed by reason code; read once.
     */
    public synchronized HashMap<Integer, TripCancelEntity> getTripCancelMap() {
        // The lock is held during the HTTP request, so other synchronized methods wait until it
        // ends. A failure returns a fresh empty map that is not cached, so the next call tries
        // again.
        if (tripCancelMap == null) {
            try {
                HashMap<Integer, TripCancelEntity> map = new HashMap<Integer, TripCancelEntity>();
                for (Element r : request("GetTripCancelReasons", null).getChildren("Reason")) {
                    HashMap<Integer, Integer> vesselType = new HashMap<Integer, Integer>();
                    for (Element t : r.getChildren("VesselType")) {
                        // Each vessel type number is stored as both key and value, so the map
                        // works as a set.
                        vesselType.put(Integer.parseInt(t.getTextTrim()), Integer.parseInt(t.getTextTrim()));
                    }
                    TripCancelEntity tce = new TripCancelEntity(getInt(r, "Code", 0), r.getChildText("CancelCode"), r.getChildText("TextInternal"),
                            r.getChildText("TextPublic"), r.getChildText("CancelCodeFram"), vesselType);
                    // Reasons are keyed by getCancelReason(); when two reasons share a key, the
                    // later one wins.
                    map.put(tce.getCancelReason(), tce);
                }
                tripCancelMap = map;
            } catch (Exception e) {
                e.printStackTrace();
                return new HashMap<Integer, TripCancelEntity>();
            }
        }
        return tripCancelMap;
    }

    /**
     * The services with their lines and each line's quays, keyed by service name; read once.
     */
    public synchronized HashMap<String, ServiceTemplate> getServiceTemplateMap() {
        // Same read-once caching as getTripCancelMap: a failed read returns an empty map and is
        // retried on the next call.
        if (serviceTemplateMap == null) {
            try {
                HashMap<String, ServiceTemplate> map = new HashMap<String, ServiceTemplate>();
                for (Element s : request("GetServiceTemplates", null).getChildren("Service")) {
                    HashMap<String, LineTemplate> lines = new HashMap<String, LineTemplate>();
                    for (Element l : s.getChildren("Line")) {
                        ArrayList<QuayTemplate> quays = new ArrayList<QuayTemplate>();
                        for (Element q : l.getChildren("Quay")) {
                            quays.add(new QuayTemplate(q.getChildText("ID"), q.getChildText("Name")));
                        }
                        // Lines are keyed by Name within their service, and the quays keep their
                        // document order.
                        lines.put(l.getChildText("Name"), new LineTemplate(l.getChildText("Name"), quays));
                    }
                    map.put(s.getChildText("Name"), new ServiceTemplate(s.getChildText("Name"), lines));
                }
                serviceTemplateMap = map;
            } catch (Exception e) {
                e.printStackTrace();
                return new HashMap<String, ServiceTemplate>();
            }
        }
        return serviceTemplateMap;
    }

    public ArrayList<String> getAllServices() {
        // Service names are sorted alphabetically. The list is empty when the templates cannot be
        // read.
        ArrayList<String> services = new ArrayList<String>(getServiceTemplateMap().keySet());
        Collections.sort(services);
        return services;
    }

    /**
     * The centre of each stop area (x = latitude, y = longitude), keyed by area name; read once.
     */
    public synchronized HashMap<String, Point> getCentroideMap() {
        if (centroideMap == null) {
            try {
                GeometryFactory gf = new GeometryFactory();
                HashMap<String, Point> map = new HashMap<String, Point>();
                for (Element c : request("GetCentroids", null).getChildren("Area")) {
                    // The Coordinate takes latitude as x and longitude as y. A non-numeric Lat or
                    // Lon fails the whole read.
                    map.put(c.getChildText("Name"), gf.createPoint(new Coordinate(Double.parseDouble(c.getChildText("Lat")), Double.parseDouble(c.getChildText("Lon")))));
                }
                centroideMap = map;
            } catch (Exception e) {
                e.printStackTrace();
                return new HashMap<String, Point>();
            }
        }
        return centroideMap;
    }

    private String getMmsi() {
        // The MMSI comes from the registry as text. isActiveOrQueued and runMonthlyReportNotifier
        // parse it, so it must be numeric there.
        return Registry.getValueFromRegistry("vesselmmsi");
    }

    /**
     * The trips as the server names them: their identifiers joined by ';'.
     */
    private static String encodeTrips(Vector<TripInformation> trips) {
        StringBuilder sb = new StringBuilder();
        for (TripInformation ti : trips) {
            // The separator goes only between identifiers, for example "A;B;C". Encoding the whole
            // string turns each ';' into %3B.
            sb.append(sb.length() == 0 ? "" : ";").append(ti.getIdentifier());
        }
        return encode(sb.toString());
    }

    /**
     * Sends a change; true when the server answers that it made it.
     */
    private boolean change(String method, String query) {
        try {
            // The answer's trimmed root text decides the result: "true" in any case gives true,
            // and any other text, an error status or an exception gives false.
            return Boolean.parseBoolean(request(method, query).getTextTrim());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Signs this vessel on to the trips: they are queued for it in departure order. With backTrack
     * the first trip has already left and runs at once.
     */
    public boolean activateRouteTrafficTrips(Vector<TripInformation> trips, boolean backTrack) {
        // The MMSI comes from the registry, not from a parameter as in the other change methods.
        return change("ActivateRouteTrafficTrips", "mmsi=" + getMmsi() + "&backTrack=" + backTrack + "&trips=" + encodeTrips(trips));
    }

    /**
     * Cancels today's trips for the reason code (4 signs the vessel off them without cancelling).
     * The vessel's running trip (activeTrip, may be null) ends only when it is among the trips.
     */
    public boolean deactivateRouteTrafficTrip(int mmsi, int reason, Vector<TripInformation> trips, RealTimeRouteInformation activeTrip) {
        // The date sent is today's, from getDay(0).
        return change("DeactivateRouteTrafficTrips", "mmsi=" + mmsi + "&reason=" + reason + "&date=" + getDay(0) + "&trips=" + encodeTrips(trips));
    }

    /**
     * As deactivateRouteTrafficTrip for tomorrow's trips; reason 4 takes a cancellation back.
     */
    public boolean deactivateRouteTrafficTripsForTomorrow(int mmsi, int reason, Vector<TripInformation> trips) {
        // Same request as deactivateRouteTrafficTrip, but with tomorrow's date from getDay(1).
        return change("DeactivateRouteTrafficTrips", "mmsi=" + mmsi + "&reason=" + reason + "&date=" + getDay(1) + "&trips=" + encodeTrips(trips));
    }

    /**
     * Takes back the cancellation of today's trips.
     */
    public boolean reactivateRouteTrafficTrip(int mmsi, Vector<TripInformation> trips) {
        return change("ReactivateRouteTrafficTrips", "mmsi=" + mmsi + "&date=" + getDay(0) + "&trips=" + encodeTrips(trips));
    }

    /**
     * Moves the active trip from vessel from to vessel to.
     */
    public boolean tripHandover(RealTimeRouteInformation active, int from, int to) {
        return change("TripHandover", "trip=" + encode(active.getIdentifier()) + "&from=" + from + "&to=" + to);
    }

    /**
     * Sends the dangerous goods of a trip, each as unNo%class%amount%reduced, joined by ';'.
     */
    public boolean setDangerousGoods(int mmsi, TripInformation trip, Vector<DangerousGoods> goods) {
        StringBuilder sb = new StringBuilder();
        for (DangerousGoods dg : goods) {
            // For example, UN number 1203, class 3, amount 500, not reduced gives
            // "1203%3%500%false". encode then writes each '%' as %25 and each ';' as %3B.
            sb.append(sb.length() == 0 ? "" : ";").append(dg.getUnNo()).append("%").append(dg.getClassType()).append("%").append(dg.getAmount())
                    .append("%").append(dg.isMarkForReduced());
        }
        return change("SetDangerousGoods", "mmsi=" + mmsi + "&trip=" + encode(trip.getIdentifier()) + "&goods=" + encode(sb.toString()));
    }

    /**
     * Registers a deviation (long wait, reduced capacity, ...) by its reason code on today's trips.
     */
    public boolean setTripDeviation(int mmsi, int reason, Vector<TripInformation> trips) {
        return change("SetTripDeviation", "mmsi=" + mmsi + "&reason=" + reason + "&trips=" + encodeTrips(trips));
    }

    /**
     * Whether this vessel runs or has queued one of today's trips, by the last lists read.
     */
    public synchronized boolean isActiveOrQueued() {
        // Throws NumberFormatException when the registry MMSI is missing or not numeric.
        int mmsi = Integer.parseInt(getMmsi());
        for (RealTimeRouteInformation rri : todaysActiveTripList) {
            if (rri.getMmsi() == mmsi) {
                return true;
            }
        }
        // Checks the lists from the last readTodaysRouteTrafficTrips; before the first read both
        // are empty and the answer is false.
        for (TripInformation ti : todaysTripList) {
            if (ti.isInQueue() && ti.isQueuedBy() == mmsi) {
                return true;
            }
        }
        return false;
    }

    /**
     * The deviations that can be registered on a trip, keyed by reason code; read once.
     */
    public synchronized HashMap<Integer, TripDeviationEntity> getTripDeviationMap() {
        if (tripDeviationMap == null) {
            try {
                HashMap<Integer, TripDeviationEntity> map = new HashMap<Integer, TripDeviationEntity>();
                for (Element d : request("GetTripDeviations", null).getChildren("Deviation")) {
                    HashMap<Integer, Integer> vesselType = new HashMap<Integer, Integer>();
                    for (Element t : d.getChildren("VesselType")) {
                        vesselType.put(Integer.parseInt(t.getTextTrim()), Integer.parseInt(t.getTextTrim()));
                    }
                    // The deviation fields are read the same way as the cancel reasons, with
                    // booleans defaulting to false when missing.
                    TripDeviationEntity tde = new TripDeviationEntity(getInt(d, "Reason", 0), d.getChildText("Title"), d.getChildText("TextInternal"),
                            d.getChildText("TextExternal"), d.getChildText("Audience"), Boolean.parseBoolean(d.getChildText("ReducedCapacity")),
                            Boolean.parseBoolean(d.getChildText("LongWait")), vesselType, d.getChildText("Code"));
                    map.put(tde.getReason(), tde);
                }
                tripDeviationMap = map;
            } catch (Exception e) {
                e.printStackTrace();
                return new HashMap<Integer, TripDeviationEntity>();
            }
        }
        return tripDeviationMap;
    }

    /**
     * Each call makes its own formatter with the same pattern as sdf, so this static method shares
     * no formatter state.
     */
    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").format(new Date(time));
    }

    /**
     * A report on stop index of a trip, as the server names it.
     */
    private static String report(String service, int mmsi, String adminCode, String runNo, String lineNo, String direction, String tripNo, int index,
            String text, long firstDeparture, long loggedOn, long loggedOff) {
        // Only service and text are URL-encoded; the identity values are sent as given. All three
        // times are cut to the minute.
        return "mmsi=" + mmsi + "&service=" + encode(service) + "&adminCode=" + adminCode + "&run=" + runNo + "&line=" + lineNo + "&direction=" + direction
                + "&trip=" + tripNo + "&index=" + index + "&text=" + encode(text) + "&departure=" + format(firstDeparture) + "&loggedOn=" + format(loggedOn)
                + "&loggedOff=" + format(loggedOff);
    }

    /**
     * The reason the vessel arrived late at stop index of a trip it ran.
     */
    public boolean createArrivalDelayReport(String service, int mmsi, String adminCode, String runNo, String lineNo, String direction, String tripNo, int index,
            String reason, long firstDeparture, long loggedOn, long loggedOff) {
        return change("CreateArrivalDelayReport", report(service, mmsi, adminCode, runNo, lineNo, direction, tripNo, index, reason, firstDeparture, loggedOn, loggedOff));
    }

    /**
     * The crew's comment on the late departure from stop index of a trip it ran.
     */
    public boolean createCommentReport(String service, int mmsi, String adminCode, String runNo, String lineNo, String direction, String tripNo, int index,
            String comment, long firstDeparture, long loggedOn, long loggedOff) {
        return change("CreateCommentReport", report(service, mmsi, adminCode, runNo, lineNo, direction, tripNo, index, comment, firstDeparture, loggedOn, loggedOff));
    }

    /**
     * The reason for a warning that the vessel left the fairway of its connection.
     */
    public boolean createConnectionDeviationMessageReport(String reason, WarningMessageTrase warning) {
        return change("CreateConnectionDeviationMessageReport", "mmsi=" + warning.getMmsiOfVessel() + "&time=" + format(warning.getTimeStampOfMessage())
                + "&reason=" + encode(reason));
    }

    /**
     * The reason code for a trip that was not run.
     */
    public boolean createNonRunReport(NonRunTrip trip, String reason, int mmsi) {
        return change("CreateNonRunReport", "mmsi=" + mmsi + "&trip=" + encode(trip.getId()) + "&departure=" + format(trip.getDate()) + "&reason=" + encode(reason));
    }

    /**
     * The passengers, cars and crew on board from stop to the next stop of a trip.
     */
    public boolean registerPassengers(TripInformation trip, int stop) {
        // stop + 1 must exist. For the last stop, get throws before change is reached, so the
        // exception goes to the caller.
        TripStopInformation next = trip.getTripStops().get(stop + 1);
        // The counts are those of the next stop, the load carried from stop to stop + 1. The
        // departure sent is the trip's first departure.
        return change("RegisterPassengers", "mmsi=" + getMmsi() + "&trip=" + encode(trip.getIdentifier()) + "&departure="
                + format(trip.getTripStops().getFirst().getDeparture()) + "&stop=" + stop + "&passengers=" + next.getNumberOfPassengersOnBoardToBay()
                + "&cars=" + next.getNumberOfCars() + "&carsLeft=" + next.getNumberOfCarsLeftAtBay() + "&crew=" + next.getNumberOfCrew());
    }

    /**
     * Fuel of a type bunkered at regDate, entered at date.
     */
    public boolean registerBunkeringFuel(int amount, int type, long date, long regDate) {
        return change("RegisterBunkeringFuel", "mmsi=" + getMmsi() + "&amount=" + amount + "&type=" + type + "&date=" + format(date) + "&regDate=" + format(regDate));
    }

    /**
     * Lubrication oil bunkered at regDate, entered at date.
     */
    public boolean registerBunkeringLubricationOil(int amount, long date, long regDate) {
        return change("RegisterBunkeringLubricationOil", "mmsi=" + getMmsi() + "&amount=" + amount + "&date=" + format(date) + "&regDate=" + format(regDate));
    }

    /**
     * The vessel's own record of what was bunkered, one line per bunkering under
     * ~/syvelor/bunkering.
     */
    private static File getBunkeringFile(String name) {
        // For example, "fuel.txt" resolves to syvelor/bunkering/fuel.txt under the user's home
        // folder.
        return new File(new File(new File(System.getProperty("user.home"), "syvelor"), "bunkering"), name);
    }

    private static void appendLine(File file, String line) {
        // Creates the folders on first use; the result of mkdirs is not checked, and a failure
        // shows up as an IOException from the writer.
        file.getParentFile().mkdirs();
        // Opening in append mode adds one line per call and keeps the earlier ones.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
            writer.append(line);
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static List<String[]> readLines(File file) {
        List<String[]> lines = new ArrayList<String[]>();
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    // Each line is split on ';' into regDate;amount[;type], the layout that the
                    // two writer methods below use.
                    lines.add(line.split(";"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return lines;
    }

    public void registerBunkeringFuelToLocalFile(int amount, int type, long regDate) {
        // For example, 500 of type 2 is stored as "<regDate in ms>;500;2".
        appendLine(getBunkeringFile("fuel.txt"), regDate + ";" + amount + ";" + type);
    }

    public void registerBunkeringLubricationOilToLocalFile(int amount, long regDate) {
        appendLine(getBunkeringFile("lubricationoil.txt"), regDate + ";" + amount);
    }

    /**
     * The fuel bunkered on board, newest first.
     */
    public ArrayList<FuelRegistration> readBunkeringFuelFromLocalFile() {
        ArrayList<FuelRegistration> list = new ArrayList<FuelRegistration>();
        for (String[] line : readLines(getBunkeringFile("fuel.txt"))) {
            Date regDate = new Date(Long.parseLong(line[0]));
            // The file holds only one time, so regDate is used for both dates. A short or
            // non-numeric line throws out of this method.
            list.add(new FuelRegistration(regDate, Integer.parseInt(line[1]), Integer.parseInt(line[2]), regDate));
        }
        // Sorted by FuelRegistration's own compareTo.
        Collections.sort(list);
        return list;
    }

    /**
     * The lubrication oil bunkered on board, newest first.
     */
    public ArrayList<LubricationOilRegistration> readBunkeringLubricationOilFromLocalFile() {
        ArrayList<LubricationOilRegistration> list = new ArrayList<LubricationOilRegistration>();
        for (String[] line : readLines(getBunkeringFile("lubricationoil.txt"))) {
            list.add(new LubricationOilRegistration(new Date(Long.parseLong(line[0])), Integer.parseInt(line[1])));
        }
        Collections.sort(list);
        return list;
    }

    private Long getTime(Element e, String name) throws ParseException {
        String text = e.getChildText(name);
        // A missing child gives null instead of throwing, so callers can tell that there is no
        // logged time.
        return text == null ? null : sdf.parse(text).getTime();
    }

    /**
     * Reads what the vessel has to answer for today: the trips it ran with their logged arrivals
     * and departures, delay reasons and comments, the warnings that it left the fairway, the trips
     * that were not run, and the trips that were cancelled.
     */
    public boolean readDeviationsForLastDay(int mmsi) {
        try {
            Element root = request("GetDeviations", "mmsi=" + mmsi + "&date=" + getDay(0));
            Vector<TripInformation> trips = new Vector<TripInformation>();
            for (Element trip : root.getChildren("Trip")) {
                // parseTrips expects a Trips element holding Trip children, so the trip is wrapped
                // in one. A clone is used because a JDOM element can belong to only one parent.
                TripInformation ti = parseTrips(new Element("Trips").addContent(trip.clone())).get(0);
                ti.setLoggedOn(getTime(trip, "LoggedOn"));
                ti.setLoggedOff(getTime(trip, "LoggedOff"));
                // Stops are matched by position, which works because parseTrips keeps the stops in
                // document order.
                List<Element> stops = trip.getChild("Stops").getChildren("Stop");
                for (int i = 0; i < stops.size(); i++) {
                    TripStopInformation tsi = ti.getTripStops().get(i);
                    Long arrival = getTime(stops.get(i), "ActualArrival");
                    Long departure = getTime(stops.get(i), "ActualDeparture");
                    // When no actual time was logged, the planned time stays in place.
                    tsi.setArrival(arrival == null ? tsi.getArrival() : arrival);
                    tsi.setDeparture(departure == null ? tsi.getDeparture() : departure);
                    tsi.setArrivalDelayReason(stops.get(i).getChildText("DelayReason"));
                    tsi.setComment(stops.get(i).getChildText("Comment"));
                }
                trips.add(ti);
            }
            Vector<WarningMessageTrase> warnings = new Vector<WarningMessageTrase>();
            for (Element w : root.getChildren("Warning")) {
                WarningMessageTrase wmt = new WarningMessageTrase();
                // A warning without its own MMSI gets the vessel's MMSI from the parameter.
                wmt.setMmsiOfVessel(getInt(w, "Mmsi", mmsi));
                wmt.setVesselName(w.getChildText("VesselName"));
                wmt.setTimeStampOfMessage(getTime(w, "Time"));
                wmt.setConnection(w.getChildText("Connection"));
                wmt.setReason(w.getChildText("Reason"));
                warnings.add(wmt);
            }
            Vector<NonRunTrip> nonRun = new Vector<NonRunTrip>();
            for (Element trip : root.getChildren("NonRun")) {
                // The clone is renamed Trip so that parseTrips finds it inside the wrapper.
                TripInformation ti = parseTrips(new Element("Trips").addContent(trip.clone().setName("Trip"))).get(0);
                NonRunTrip nrt = new NonRunTrip(ti.getIdentifier(), ti.getTripStops(), ti.getPublicLineNumber(), ti.getServiceName());
                nrt.setComment(trip.getChildText("Comment"));
                nonRun.add(nrt);
            }
            Collections.sort(warnings);
            Collections.sort(nonRun);
            // Seconds and milliseconds are not cleared, so the window runs from midnight plus the
            // current seconds to one minute before the next midnight, with the same seconds.
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            ArrayList<CancelledTrip> cancelled = Utils.getCancelledTrips(getUserName(), getPassword(), "", day.getTimeInMillis(),
                    day.getTimeInMillis() + 24 * 60 * 60 * 1000 - 60 * 1000, mmsi);
            // The four lists are swapped together under the getters' lock. When any step above
            // fails, the earlier lists are kept.
            synchronized (this) {
                cancelledTrips = cancelled;
                tripsForVessel = trips;
                connectionWarnings = warnings;
                nonRunTrips = nonRun;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized Vector<TripInformation> getTripsForVessel() {
        return tripsForVessel;
    }

    public synchronized Vector<WarningMessageTrase> getConnectionWarnings() {
        return connectionWarnings;
    }

    public synchronized Vector<NonRunTrip> getNonRunTrips() {
        return nonRunTrips;
    }

    public synchronized ArrayList<CancelledTrip> getCancelledTrips() {
        return cancelledTrips;
    }

    /**
     * Reads today's deviations into the deviation window; when showFrame is set and some are not
     * answered, the window is shown.
     */
    public void runInputValidationProcedureForLastDay(boolean showFrame) {
        // update runs first, because the count of unanswered messages is read from the window
        // afterwards.
        DelayFrame.getInstance().update();
        if (showFrame && DelayFrame.getInstance().getNumberOfUncommittedMessages() > 0) {
            // Maximising and showing the window is passed to the Swing event thread.
            SwingUtilities.invokeLater(() -> {
                DelayFrame.getInstance().setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
                DelayFrame.getInstance().setVisible(true);
            });
        }
    }

    /**
     * Reminds the crew of last month's report (days moored and at repair) when the captain's log
     * does not hold it.
     */
    public void runMonthlyReportNotifier() {
        // Moving to the first day of the month at midnight gives the start of the current month.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // The end is one minute before the current month starts, the last minute of the previous
        // month.
        long end = cal.getTimeInMillis() - 60 * 1000;
        cal.add(Calendar.MONTH, -1);
        // Calendar.MONTH counts from 0, so 1 is added: January is 0 and becomes 1, to compare with
        // the registrations.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        int mmsi = Integer.parseInt(getMmsi());
        HashMap<Integer, VesselCaptainsLogs> logs = Utils.getCaptainsReports(getUserName(), getPassword(), "", cal.getTimeInMillis(), end, mmsi);
        // When the reports cannot be read, no reminder is shown.
        if (logs == null) {
            return;
        }
        // Any moored or repair registration for that month and year counts as a filed report and
        // stops the reminder.
        if (logs.containsKey(mmsi)) {
            for (MooredRepairedRegistration reg : logs.get(mmsi).getMooredRepairRegs()) {
                if (reg.getMonth() == month && reg.getYear() == year) {
                    return;
                }
            }
        }
        // The month is named in Norwegian, for example "januar" followed by the year.
        String monthName = new SimpleDateFormat("MMMM yyyy", new Locale("no")).format(cal.getTime());
        Notification notification = new Notification(System.currentTimeMillis(), Notification.URGENCY_MEDIUM, "Månedsrapport",
                "Månedsrapporten for " + monthName + " (liggedøgn og reparasjonsdøgn) er ikke registrert.");
        // The notification window is updated and shown on the Swing event thread.
        SwingUtilities.invokeLater(() -> {
            MADTMessageFrame.getInstance().setNotification(notification);
            MADTMessageFrame.getInstance().setVisible(true);
        });
    }
}
