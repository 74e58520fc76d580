/*
 * Stand-in for the Syvelor server's vessel API that the vessel client's
 * no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection calls:
 * https://localhost:PORT/SyvelorAPI/..., XML answers, Basic authorization, gzip when asked for.
 * It holds the users, vessels, stop areas, cancel reasons, services with their lines and trips,
 * and today's state (active and queued trips) of the data file vessel.xml, and computes each
 * answer from them: the trips of a date are those whose weekdays include it, with the stops dated
 * that day. It keeps what the vessels report (deviation answers, passengers, bunkering) and
 * answers the deviations of a vessel's day from the reports of the data file and those answers.
 * It also answers the captain's log report (GetCaptainsLog, under /SyvelorAPI/ and
 * /api/) with the registrations of the data file that fall in the period asked for. Its key
 * is the self-signed key in vessel-key.p12 (password "syvelor"); clients trust
 * it through vessel-trust.p12.
 */
package stubs.servers.vessel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

public class VesselApiStub {

    private static final char[] KEY_PASSWORD = "syvelor".toCharArray();

    private final Element data;
    private final Map<String, Element> users = new HashMap<>();
    private final Map<String, Element> areas = new HashMap<>();
    private final Map<String, String> vesselNames = new HashMap<>();
    private HttpsServer server;

    public VesselApiStub() throws Exception {
        this(VesselApiStub.class.getResourceAsStream("vessel.xml"));
    }

    /**
     * A stand-in holding the data of another file in the form of vessel.xml.
     */
    public VesselApiStub(InputStream dataFile) throws Exception {
        try (InputStream in = dataFile) {
            data = new SAXBuilder().build(in).getRootElement();
        }
        for (Element u : data.getChildren("user")) {
            users.put(u.getAttributeValue("name"), u);
        }
        for (Element a : data.getChildren("area")) {
            areas.put(a.getAttributeValue("name"), a);
        }
        for (Element v : data.getChildren("vessel")) {
            vesselNames.put(v.getAttributeValue("mmsi"), v.getAttributeValue("name"));
        }
    }

    /**
     * Starts the stand-in on https://localhost:PORT/SyvelorAPI/ (port 0 picks a free one), with the
     * data of vessel.xml or of the data file given.
     */
    public static VesselApiStub start(int port) throws Exception {
        return start(port, VesselApiStub.class.getResourceAsStream("vessel.xml"));
    }

    public static VesselApiStub start(int port, InputStream dataFile) throws Exception {
        VesselApiStub stub = new VesselApiStub(dataFile);
        stub.server = httpsServer(port);
        stub.server.createContext("/SyvelorAPI/", stub::handle);
        stub.server.createContext("/api/", stub::handle);
        stub.server.start();
        return stub;
    }

    /** An HTTPS server on the port of localhost (0 takes a free one) with the key of vessel-key.p12, not yet started. */
    public static HttpsServer httpsServer(int port) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = VesselApiStub.class.getResourceAsStream("vessel-key.p12")) {
            ks.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEY_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return server;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        VesselApiStub stub = args.length > 1 ? start(port, new java.io.FileInputStream(args[1])) : start(port);
        System.out.println("Vessel API stand-in at https://localhost:" + stub.getPort() + "/SyvelorAPI/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Element user = authenticate(ex.getRequestHeaders().getFirst("Authorization"), query.get("token"));
            if (user == null) {
                send(ex, 401, new Element("Error").setText("Unknown user name or password"));
                return;
            }
            String path = ex.getRequestURI().getPath();
            String method = path.substring(path.lastIndexOf('/') + 1);
            Element answer;
            switch (method) {
                case "GetUser":
                    answer = new Element("User").addContent(text("ID", user.getAttributeValue("id")))
                            .addContent(text("Number", user.getAttributeValue("number")))
                            .addContent(text("UserName", user.getAttributeValue("name")))
                            .addContent(text("Role", user.getAttributeValue("role")))
                            .addContent(text("FullName", user.getAttributeValue("fullName")));
                    break;
                case "GetRouteTrafficTrips":
                    answer = getTrips(LocalDate.parse(query.get("date")), query.get("service"));
                    break;
                case "GetActiveRouteTrafficTrips":
                    answer = getActiveTrips();
                    break;
                case "GetTripCancelReasons":
                    answer = new Element("Reasons");
                    for (Element r : data.getChildren("cancelReason")) {
                        answer.addContent(new Element("Reason").addContent(text("Code", r.getAttributeValue("code")))
                                .addContent(text("CancelCode", r.getAttributeValue("cancelCode")))
                                .addContent(text("TextInternal", r.getAttributeValue("internal")))
                                .addContent(text("TextPublic", r.getAttributeValue("public")))
                                .addContent(text("CancelCodeFram", r.getAttributeValue("fram"))));
                        addVesselTypes((Element) answer.getContent(answer.getContentSize() - 1), r);
                    }
                    break;
                case "GetServiceTemplates":
                    answer = getServiceTemplates();
                    break;
                case "GetCentroids":
                    answer = new Element("Areas");
                    for (Element a : data.getChildren("area")) {
                        answer.addContent(new Element("Area").addContent(text("Name", a.getAttributeValue("name")))
                                .addContent(text("Lat", a.getAttributeValue("lat"))).addContent(text("Lon", a.getAttributeValue("lon"))));
                    }
                    break;
                case "GetCaptainsLog":
                    answer = getCaptainsLog(LocalDateTime.parse(query.get("start")), LocalDateTime.parse(query.get("end")), query.get("mmsi"));
                    break;
                case "GetTripDeviations":
                    answer = new Element("Deviations");
                    for (Element d : data.getChildren("deviation")) {
                        Element e = new Element("Deviation").addContent(text("Reason", d.getAttributeValue("reason")))
                                .addContent(text("Code", d.getAttributeValue("code"))).addContent(text("Title", d.getAttributeValue("title")))
                                .addContent(text("TextInternal", d.getAttributeValue("internal"))).addContent(text("TextExternal", d.getAttributeValue("external")))
                                .addContent(text("Audience", d.getAttributeValue("audience")))
                                .addContent(text("ReducedCapacity", d.getAttributeValue("reducedCapacity", "false")))
                                .addContent(text("LongWait", d.getAttributeValue("longWait", "false")));
                        answer.addContent(addVesselTypes(e, d));
                    }
                    break;
                case "ActivateRouteTrafficTrips":
                case "DeactivateRouteTrafficTrips":
                case "ReactivateRouteTrafficTrips":
                case "TripHandover":
                case "SetDangerousGoods":
                case "SetTripDeviation":
                    answer = new Element("Result").setText("" + change(method, query));
                    break;
                case "GetCancelledPublicTransportationTrips":
                    answer = getCancelledTrips(LocalDateTime.parse(query.get("start")), LocalDateTime.parse(query.get("end")));
                    break;
                case "GetDeviations":
                    answer = getDeviations(LocalDate.parse(query.get("date")), query.get("mmsi"));
                    break;
                case "CreateArrivalDelayReport":
                case "CreateCommentReport":
                case "CreateConnectionDeviationMessageReport":
                case "CreateNonRunReport":
                case "RegisterPassengers":
                case "RegisterBunkeringFuel":
                case "RegisterBunkeringLubricationOil":
                    report(method, query);
                    answer = new Element("Result").setText("true");
                    break;
                default:
                    send(ex, 404, new Element("Error").setText("Unknown method " + method));
                    return;
            }
            send(ex, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, new Element("Error").setText(String.valueOf(e.getMessage())));
        }
    }

    /**
     * The user of the Basic authorization, or else the user whose token the request gives.
     */
    private Element authenticate(String header, String token) {
        for (Element u : users.values()) {
            if (token != null && token.equals(u.getAttributeValue("token"))) {
                return u;
            }
        }
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String[] userAndPassword = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        Element user = users.get(userAndPassword[0]);
        if (user == null || userAndPassword.length < 2 || !user.getAttributeValue("password").equals(userAndPassword[1])) {
            return null;
        }
        return user;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static Element text(String name, String value) {
        return new Element(name).setText(value == null ? "" : value);
    }

    /**
     * The state entry of a kind (active, queued) that names this trip, or null.
     */
    private Element findState(String kind, Element service, Element line, Element trip) {
        for (Element s : data.getChild("state").getChildren(kind)) {
            if (s.getAttributeValue("service").equals(service.getAttributeValue("name")) && s.getAttributeValue("line").equals(line.getAttributeValue("number"))
                    && s.getAttributeValue("run").equals(trip.getAttributeValue("run")) && s.getAttributeValue("trip").equals(trip.getAttributeValue("trip"))) {
                return s;
            }
        }
        return null;
    }

    private static String at(LocalDate date, String time) {
        return date + "T" + LocalTime.parse(time);
    }

    private Element getTrips(LocalDate date, String onlyService) {
        Element trips = new Element("Trips");
        boolean today = date.equals(LocalDate.now());
        String weekday = "" + date.getDayOfWeek().getValue();
        for (Element service : data.getChildren("service")) {
            if (onlyService != null && !onlyService.equals(service.getAttributeValue("name"))) {
                continue;
            }
            for (Element line : service.getChildren("line")) {
                for (Element trip : line.getChildren("trip")) {
                    if (!trip.getAttributeValue("days").contains(weekday)) {
                        continue;
                    }
                    Element t = new Element("Trip").addContent(text("Owner", service.getAttributeValue("owner")))
                            .addContent(text("Service", service.getAttributeValue("name")))
                            .addContent(text("AdminCode", service.getAttributeValue("adminCode")))
                            .addContent(text("RunNo", trip.getAttributeValue("run")))
                            .addContent(text("LineNo", line.getAttributeValue("number")))
                            .addContent(text("Direction", trip.getAttributeValue("direction")))
                            .addContent(text("TripNo", trip.getAttributeValue("trip")))
                            .addContent(text("PublicLineNumber", line.getAttributeValue("public")))
                            .addContent(text("JourneyRef", service.getAttributeValue("adminCode") + ":" + line.getAttributeValue("number") + ":"
                                    + trip.getAttributeValue("run") + ":" + trip.getAttributeValue("trip")));
                    Element active = today ? findState("active", service, line, trip) : null;
                    Element queued = today ? findState("queued", service, line, trip) : null;
                    if (active != null) {
                        t.addContent(text("RunBy", active.getAttributeValue("vessel")));
                    }
                    // A trip stays in the queue of the vessel that runs it.
                    if (queued == null) {
                        queued = active;
                    }
                    if (queued != null) {
                        t.addContent(text("QueuedBy", queued.getAttributeValue("vessel")));
                        t.addContent(text("QueuedByName", vesselNames.get(queued.getAttributeValue("vessel"))));
                    }
                    addTripState(t, date, service, line, trip);
                    Element stops = new Element("Stops");
                    for (Element stop : trip.getChildren("stop")) {
                        String departure = stop.getAttributeValue("departure", stop.getAttributeValue("arrival"));
                        Element area = areas.get(stop.getAttributeValue("area"));
                        stops.addContent(new Element("Stop").addContent(text("ID", area.getAttributeValue("id")))
                                .addContent(text("Bay", area.getAttributeValue("name")))
                                .addContent(text("PublicName", area.getAttributeValue("publicName")))
                                .addContent(text("Arrival", at(date, stop.getAttributeValue("arrival", departure))))
                                .addContent(text("Departure", at(date, departure))));
                    }
                    trips.addContent(t.addContent(stops));
                }
            }
        }
        return trips;
    }

    private Element getActiveTrips() {
        Element list = new Element("ActiveTrips");
        LocalDate today = LocalDate.now();
        for (Element service : data.getChildren("service")) {
            for (Element line : service.getChildren("line")) {
                for (Element trip : line.getChildren("trip")) {
                    Element active = findState("active", service, line, trip);
                    if (active == null) {
                        continue;
                    }
                    list.addContent(new Element("Active").addContent(text("Owner", service.getAttributeValue("owner")))
                            .addContent(text("Service", service.getAttributeValue("name")))
                            .addContent(text("Mmsi", active.getAttributeValue("vessel")))
                            .addContent(text("AdminCode", service.getAttributeValue("adminCode")))
                            .addContent(text("RunNo", trip.getAttributeValue("run")))
                            .addContent(text("LineNo", line.getAttributeValue("number")))
                            .addContent(text("Direction", trip.getAttributeValue("direction")))
                            .addContent(text("TripNo", trip.getAttributeValue("trip")))
                            .addContent(text("FirstDeparture", at(today, trip.getChildren("stop").get(0).getAttributeValue("departure"))))
                            .addContent(text("NextStop", active.getAttributeValue("nextStop"))));
                }
            }
        }
        return list;
    }

    private Element getServiceTemplates() {
        Element list = new Element("Services");
        for (Element service : data.getChildren("service")) {
            Element s = new Element("Service").addContent(text("Name", service.getAttributeValue("name")));
            for (Element line : service.getChildren("line")) {
                Element l = new Element("Line").addContent(text("Name", line.getAttributeValue("public")));
                Map<String, Element> quays = new LinkedHashMap<>();
                for (Element trip : line.getChildren("trip")) {
                    for (Element stop : trip.getChildren("stop")) {
                        quays.putIfAbsent(stop.getAttributeValue("area"), areas.get(stop.getAttributeValue("area")));
                    }
                }
                for (Element a : quays.values()) {
                    l.addContent(new Element("Quay").addContent(text("ID", a.getAttributeValue("id"))).addContent(text("Name", a.getAttributeValue("name"))));
                }
                s.addContent(l);
            }
            list.addContent(s);
        }
        return list;
    }

    /**
     * The captain's log registrations of the period (of one vessel when mmsi is given), in the
     * sections the clients read: each registration of the data file is an element named as its
     * section's entries (or as the section, for the per-connection figures) whose attributes are
     * the entry's fields; a registration belongs to the period by its RegDate, else by its Date.
     */
    private Element getCaptainsLog(LocalDateTime start, LocalDateTime end, String mmsi) {
        Element log = new Element("CaptainsLog");
        Map<String, Element> sections = new HashMap<>();
        for (String name : new String[] {"MoredRepairRegistration", "FuelLevelRegistration", "FuelBunkeringRegistration", "LubOilLevelRegistration",
                "LubOilBunkeringRegistration", "TimeInTrafficPerConnection", "TotalDistancePerConnection", "ArrivalsPerConnection"}) {
            Element section = new Element(name.endsWith("Registration") ? name + "s" : name);
            sections.put(name, section);
            log.addContent(section);
        }
        for (Element reg : data.getChild("captainsLog").getChildren()) {
            String date = reg.getAttributeValue("RegDate", reg.getAttributeValue("Date"));
            LocalDateTime time = date.contains("T") ? LocalDateTime.parse(date) : LocalDate.parse(date).atStartOfDay();
            if (time.isBefore(start) || time.isAfter(end) || (mmsi != null && !mmsi.equals(reg.getAttributeValue("Vessel")))) {
                continue;
            }
            Element entry = new Element(reg.getName().endsWith("Registration") ? reg.getName() : "Registration");
            for (Attribute field : reg.getAttributes()) {
                entry.addContent(text(field.getName(), field.getValue()));
            }
            sections.get(reg.getName()).addContent(entry);
        }
        return log;
    }

    /**
     * The vessel types (digits of "types") that a cancel or deviation reason is offered to.
     */
    private static Element addVesselTypes(Element e, Element reason) {
        for (char c : reason.getAttributeValue("types", "").toCharArray()) {
            e.addContent(text("VesselType", "" + c));
        }
        return e;
    }

    /**
     * The state entries of a kind that name this trip.
     */
    private List<Element> findStates(String kind, Element service, Element line, Element trip) {
        List<Element> found = new ArrayList<>();
        for (Element s : data.getChild("state").getChildren(kind)) {
            if (s.getAttributeValue("service").equals(service.getAttributeValue("name")) && s.getAttributeValue("line").equals(line.getAttributeValue("number"))
                    && s.getAttributeValue("run").equals(trip.getAttributeValue("run")) && s.getAttributeValue("trip").equals(trip.getAttributeValue("trip"))) {
                found.add(s);
            }
        }
        return found;
    }

    /**
     * The cancel reason (by its "code") or deviation (by its "reason") with this code, or null.
     */
    private Element reasonOf(String kind, String code) {
        for (Element r : data.getChildren(kind)) {
            if (r.getAttributeValue(kind.equals("cancelReason") ? "code" : "reason").equals(code)) {
                return r;
            }
        }
        return null;
    }

    /**
     * What has been registered on a trip of that date: its cancellation, deviations and dangerous
     * goods.
     */
    private void addTripState(Element t, LocalDate date, Element service, Element line, Element trip) {
        for (Element c : findStates("cancelled", service, line, trip)) {
            if (c.getAttributeValue("date").equals(date.toString())) {
                t.addContent(text("Cancelled", "true"))
                        .addContent(text("CancelReason", reasonOf("cancelReason", c.getAttributeValue("reason")).getAttributeValue("internal")));
            }
        }
        if (!date.equals(LocalDate.now())) {
            return;
        }
        boolean reduced = false;
        for (Element d : findStates("deviation", service, line, trip)) {
            Element reason = reasonOf("deviation", d.getAttributeValue("reason"));
            if (Boolean.parseBoolean(reason.getAttributeValue("longWait"))) {
                t.addContent(text("LongWaitReason", reason.getAttributeValue("internal")));
            }
            reduced |= Boolean.parseBoolean(reason.getAttributeValue("reducedCapacity"));
            t.addContent(text("Deviation", reason.getAttributeValue("external")).setAttribute("code", reason.getAttributeValue("code")));
        }
        for (Element g : findStates("goods", service, line, trip)) {
            reduced |= Boolean.parseBoolean(g.getAttributeValue("reduced"));
            t.addContent(new Element("Goods").setAttribute("unNo", g.getAttributeValue("unNo")).setAttribute("class", g.getAttributeValue("class"))
                    .setAttribute("amount", g.getAttributeValue("amount")).setAttribute("reduced", g.getAttributeValue("reduced")));
        }
        if (reduced) {
            t.addContent(text("ReducedCapacity", "true"));
        }
    }

    /**
     * The service, line and trip elements of a trip identifier "admin#run#direction#line#trip#service".
     */
    private Element[] findTrip(String identifier) {
        String[] id = identifier.split("#", 6);
        for (Element service : data.getChildren("service")) {
            for (Element line : service.getChildren("line")) {
                for (Element trip : line.getChildren("trip")) {
                    if (service.getAttributeValue("name").equals(id[5]) && line.getAttributeValue("number").equals(id[3])
                            && trip.getAttributeValue("run").equals(id[1]) && trip.getAttributeValue("trip").equals(id[4])) {
                        return new Element[] { service, line, trip };
                    }
                }
            }
        }
        throw new IllegalArgumentException("Unknown trip " + identifier);
    }

    private Element newState(String kind, Element[] t) {
        Element s = new Element(kind).setAttribute("service", t[0].getAttributeValue("name")).setAttribute("line", t[1].getAttributeValue("number"))
                .setAttribute("run", t[2].getAttributeValue("run")).setAttribute("trip", t[2].getAttributeValue("trip"));
        data.getChild("state").addContent(s);
        return s;
    }

    private void removeStates(String kind, Element[] t, String date) {
        for (Element s : findStates(kind, t[0], t[1], t[2])) {
            if (date == null || date.equals(s.getAttributeValue("date"))) {
                s.detach();
            }
        }
    }

    /**
     * Makes a change that a vessel asks for to the state it holds; false when the trip or vessel
     * does not fit the change.
     */
    private boolean change(String method, Map<String, String> query) {
        String mmsi = query.get("mmsi");
        String today = LocalDate.now().toString();
        List<Element[]> trips = new ArrayList<>();
        for (String id : query.getOrDefault("trips", "").split(";")) {
            if (!id.isEmpty()) {
                trips.add(findTrip(id));
            }
        }
        switch (method) {
            case "ActivateRouteTrafficTrips":
                boolean runsOne = false;
                for (Element s : data.getChild("state").getChildren("active")) {
                    runsOne |= s.getAttributeValue("vessel").equals(mmsi);
                }
                for (int i = 0; i < trips.size(); i++) {
                    removeStates("queued", trips.get(i), null);
                    if (i == 0 && !runsOne && Boolean.parseBoolean(query.get("backTrack"))) {
                        removeStates("active", trips.get(i), null);
                        newState("active", trips.get(i)).setAttribute("vessel", mmsi).setAttribute("nextStop", "1");
                    } else {
                        newState("queued", trips.get(i)).setAttribute("vessel", mmsi);
                    }
                }
                return !trips.isEmpty();
            case "DeactivateRouteTrafficTrips":
                String date = query.get("date");
                for (Element[] t : trips) {
                    if (date.equals(today)) {
                        removeStates("active", t, null);
                        removeStates("queued", t, null);
                    }
                    removeStates("cancelled", t, date);
                    if (!query.get("reason").equals("4")) {
                        if (reasonOf("cancelReason", query.get("reason")) == null) {
                            return false;
                        }
                        newState("cancelled", t).setAttribute("date", date).setAttribute("reason", query.get("reason"));
                    }
                }
                return !trips.isEmpty();
            case "ReactivateRouteTrafficTrips":
                for (Element[] t : trips) {
                    removeStates("cancelled", t, query.get("date"));
                }
                return !trips.isEmpty();
            case "TripHandover":
                Element[] t = findTrip(query.get("trip"));
                for (Element s : findStates("active", t[0], t[1], t[2])) {
                    if (s.getAttributeValue("vessel").equals(query.get("from"))) {
                        s.setAttribute("vessel", query.get("to"));
                        return true;
                    }
                }
                return false;
            case "SetDangerousGoods":
                Element[] goodsTrip = findTrip(query.get("trip"));
                removeStates("goods", goodsTrip, null);
                for (String g : query.get("goods").split(";")) {
                    if (!g.isEmpty()) {
                        String[] f = g.split("%");
                        newState("goods", goodsTrip).setAttribute("unNo", f[0]).setAttribute("class", f[1]).setAttribute("amount", f[2]).setAttribute("reduced", f[3]);
                    }
                }
                return true;
            default:
                if (reasonOf("deviation", query.get("reason")) == null) {
                    return false;
                }
                for (Element[] d : trips) {
                    newState("deviation", d).setAttribute("reason", query.get("reason"));
                }
                return !trips.isEmpty();
        }
    }

    /**
     * Keeps what a vessel reports: each report in the state, as an element named as its method
     * with the report's fields; what was bunkered in the captain's log as well.
     */
    private void report(String method, Map<String, String> query) {
        Element r = new Element(method);
        for (Map.Entry<String, String> field : query.entrySet()) {
            r.setAttribute(field.getKey(), field.getValue());
        }
        data.getChild("state").addContent(r);
        if (method.startsWith("RegisterBunkering")) {
            Element reg = new Element(method.endsWith("Fuel") ? "FuelBunkeringRegistration" : "LubOilBunkeringRegistration")
                    .setAttribute("Vessel", query.get("mmsi")).setAttribute("Amount", query.get("amount"))
                    .setAttribute("Date", query.get("date")).setAttribute("RegDate", query.get("regDate"));
            if (query.containsKey("type")) {
                reg.setAttribute("Type", query.get("type"));
            }
            data.getChild("captainsLog").addContent(reg);
        }
    }

    /**
     * The last report of a kind whose fields have these values, or null.
     */
    private Element findReport(String method, String... fields) {
        Element found = null;
        for (Element r : data.getChild("state").getChildren(method)) {
            boolean matches = true;
            for (int i = 0; i < fields.length; i += 2) {
                matches &= fields[i + 1].equals(r.getAttributeValue(fields[i]));
            }
            found = matches ? r : found;
        }
        return found;
    }

    private static String textOf(Element report) {
        return report == null ? null : report.getAttributeValue(report.getAttribute("text") == null ? "reason" : "text");
    }

    /**
     * The trip of that date (as GetRouteTrafficTrips gives it) that a report entry names, or null.
     */
    private Element findTripOfDate(Element trips, Element entry) {
        for (Element t : trips.getChildren("Trip")) {
            if (t.getChildText("Service").equals(entry.getAttributeValue("service")) && t.getChildText("LineNo").equals(entry.getAttributeValue("line"))
                    && t.getChildText("RunNo").equals(entry.getAttributeValue("run")) && t.getChildText("TripNo").equals(entry.getAttributeValue("trip"))) {
                return t.clone();
            }
        }
        return null;
    }

    /**
     * The trips cancelled in the period, with their stops (bay and departure) and reason.
     */
    private Element getCancelledTrips(LocalDateTime start, LocalDateTime end) {
        Element answer = new Element("Trips");
        for (LocalDate date = start.toLocalDate(); !date.isAfter(end.toLocalDate()); date = date.plusDays(1)) {
            Element trips = getTrips(date, null);
            for (Element c : data.getChild("state").getChildren("cancelled")) {
                Element t = findTripOfDate(trips, c);
                LocalDateTime departure = t == null ? null : LocalDateTime.parse(t.getChild("Stops").getChildren("Stop").get(0).getChildText("Departure"));
                if (departure != null && c.getAttributeValue("date").equals(date.toString()) && !departure.isBefore(start) && !departure.isAfter(end)) {
                    answer.addContent(new Element("Trip").addContent(text("ID", t.getChildText("TripNo")))
                            .addContent(text("Reason", reasonOf("cancelReason", c.getAttributeValue("reason")).getAttributeValue("internal")))
                            .addContent(t.getChild("Stops").detach()));
                }
            }
        }
        return answer;
    }

    /**
     * What a vessel answers for on a date: the trips it ran with the times it logged and the
     * reasons and comments it gave, the warnings that it left its fairway, and the trips it did
     * not run, from the data file's reports and what the vessel has reported since.
     */
    private Element getDeviations(LocalDate date, String mmsi) {
        Element answer = new Element("Deviations");
        Element trips = getTrips(date, null);
        for (Element entry : data.getChild("reports").getChildren()) {
            if (!entry.getAttributeValue("vessel").equals(mmsi)) {
                continue;
            }
            if (entry.getName().equals("warning")) {
                String time = at(date, entry.getAttributeValue("time"));
                Element w = new Element("Warning").addContent(text("Mmsi", mmsi)).addContent(text("VesselName", vesselNames.get(mmsi)))
                        .addContent(text("Time", time)).addContent(text("Connection", entry.getAttributeValue("connection")));
                String reason = textOf(findReport("CreateConnectionDeviationMessageReport", "mmsi", mmsi, "time", time));
                if (reason != null) {
                    w.addContent(text("Reason", reason));
                }
                answer.addContent(w);
                continue;
            }
            Element t = findTripOfDate(trips, entry);
            if (t == null) {
                continue;
            }
            List<Element> stops = t.getChild("Stops").getChildren("Stop");
            String departure = stops.get(0).getChildText("Departure");
            if (entry.getName().equals("nonrun")) {
                String id = t.getChildText("AdminCode") + "#" + t.getChildText("RunNo") + "#" + t.getChildText("Direction") + "#" + t.getChildText("LineNo")
                        + "#" + t.getChildText("TripNo") + "#" + t.getChildText("Service");
                String reason = textOf(findReport("CreateNonRunReport", "trip", id, "departure", departure));
                t.setName("NonRun");
                if (reason != null) {
                    t.addContent(text("Comment", reason));
                }
                answer.addContent(t);
                continue;
            }
            t.addContent(text("LoggedOn", at(date, entry.getAttributeValue("loggedOn")))).addContent(text("LoggedOff", at(date, entry.getAttributeValue("loggedOff"))));
            List<Element> logged = entry.getChildren("stop");
            for (int i = 0; i < stops.size(); i++) {
                Element stop = stops.get(i);
                for (String[] field : new String[][] {{"arrival", "ActualArrival"}, {"departure", "ActualDeparture"}}) {
                    if (logged.get(i).getAttribute(field[0]) != null) {
                        stop.addContent(text(field[1], at(date, logged.get(i).getAttributeValue(field[0]))));
                    }
                }
                for (String[] kind : new String[][] {{"CreateArrivalDelayReport", "DelayReason"}, {"CreateCommentReport", "Comment"}}) {
                    String given = textOf(findReport(kind[0], "service", entry.getAttributeValue("service"), "line", entry.getAttributeValue("line"),
                            "run", entry.getAttributeValue("run"), "trip", entry.getAttributeValue("trip"), "index", "" + i, "departure", departure));
                    if (given != null) {
                        stop.addContent(text(kind[1], given));
                    }
                }
            }
            answer.addContent(t);
        }
        return answer;
    }

    private static void send(HttpExchange ex, int code, Element root) throws IOException {
        byte[] body = new XMLOutputter().outputString(new Document(root)).getBytes(StandardCharsets.UTF_8);
        List<String> accept = ex.getRequestHeaders().get("Accept-Encoding");
        if (accept != null && accept.toString().contains("gzip")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                gz.write(body);
            }
            body = bytes.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
