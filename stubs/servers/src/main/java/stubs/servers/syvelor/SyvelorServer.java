/*
 * Stand-in for the Syvelor server that client v2 talks to (the real server cannot be had). It
 * speaks the client's protocol: one TCP connection per request, Java object streams, the codes of
 * ProtocolConstants. It holds its users, preferences, vessels, areas and vessel lists in memory,
 * loaded from syvelor-data.txt beside this class's package in the resources; the vessels move on
 * with their course and speed as time passes, and every change raises the version of the list it
 * touched, which CHECK_FOR_CHANGES reports. Its events watch the areas: the occurrences it reports
 * for a period are the stays of the event's vessels inside the event's area, found on the tracks. It keeps each vessel's track, from an hour before its
 * start, for the history requests, and serves the map tile (WMTS) and WMS paths of the client's
 * MAP_SERVER_URL over HTTP with tiles it draws: sea with a grid. It keeps the port plans (a plan
 * starting at 0 belongs to the template named by its description), the recurrence of the plans made
 * by a recurring plan, the port-plan status template with its formulas, the Syvelor area of each
 * SafeSeaNet quay and the quay requests rejected. It keeps the contact (mail) and SMS lists, the
 * distress-code services, the traffic tables and the route-traffic services run by them, and the
 * settings of the public-transport vessels' clients with their descriptions and newest builds. It
 * keeps the ports of the route planner and finds a route between two positions on the great circle.
 */
package stubs.servers.syvelor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.ToIntFunction;

import javax.imageio.ImageIO;

import com.bbn.openmap.proj.coords.LatLonPoint;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.bbn.openmap.proj.coords.LatLonPoint;

import no.callalia.regtopp.parser.ResourceStructureBuilder;
import no.callalia.syvelor.client.v2.div.ProtocolConstants;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISEventEntity;
import no.callalia.syvelor.client.v2.entities.AISEventTriggeredEntity;
import no.callalia.syvelor.client.v2.entities.AISListEntity;
import no.callalia.syvelor.client.v2.entities.AbaxGpsPosition;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.DistressCodeEntity;
import no.callalia.syvelor.client.v2.entities.MailEntity;
import no.callalia.syvelor.client.v2.entities.MailListEntity;
import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;
import no.callalia.syvelor.client.v2.entities.PollingEntity;
import no.callalia.syvelor.client.v2.entities.Port;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.entities.RecurringPortPlanInstance;
import no.callalia.syvelor.client.v2.entities.RouteTableEntity;
import no.callalia.syvelor.client.v2.entities.RouteTrafficService;
import no.callalia.syvelor.client.v2.entities.TelephoneEntity;
import no.callalia.syvelor.client.v2.entities.TelephoneListEntity;
import no.callalia.syvelor.client.v2.entities.SlideshowArea;
import no.callalia.syvelor.client.v2.entities.VesselMailEntity;

public class SyvelorServer implements ProtocolConstants {

	/** Reply code of a refused request, as the client reads it. */
	public static final int REFUSED = -1;

	/** Milliseconds between two logged positions of a vessel's track. */
	private static final long TRACK_INTERVAL = 1000;
	/** Milliseconds between two logged positions of an external unit. */
	private static final long UNIT_INTERVAL = 10000;
	/** How long before its start the stand-in's tracks begin. */
	private static final long TRACK_BEFORE_START = 3600000;

	/** The longest leg between two way-points of a route, in nautical miles. */
	private static final double ROUTE_STEP_MILES = 2;

	private static final String DATA_FILE = "/stubs/servers/syvelor/syvelor-data.txt";

	private final ServerSocket serverSocket;
	private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();

	private final Map<String, String> passwords = new HashMap<>();
	private final Map<String, Integer> levels = new HashMap<>();
	private final HashMap<String, Object> preferences = new HashMap<>();
	/** Every vessel by MMSI, with where it was at startTime. */
	private final Map<Integer, AISEntity> vessels = new LinkedHashMap<>();
	private final Map<Integer, double[]> startPositions = new HashMap<>();
	private final Vector<AreaEntity> areas = new Vector<>();
	private final Vector<AISListEntity> vesselLists = new Vector<>();
	private final Vector<SlideshowArea> slideshowAreas = new Vector<>();
	private final Vector<PollingEntity> pollingSettings = new Vector<>();
	/** The external GPS units by serial number: name, start position, course and speed. */
	private final Map<String, String[]> units = new LinkedHashMap<>();
	/** Each unit's logged positions, the newest last. */
	private final HashMap<String, LinkedList<AbaxGpsPosition>> unitPositions = new HashMap<>();
	private final Vector<AISEventEntity> events = new Vector<>();
	private final Vector<VesselMailEntity> mailTemplates = new Vector<>();
	private final Vector<MailListEntity> mailLists = new Vector<>();
	private final Vector<TelephoneListEntity> telephoneLists = new Vector<>();
	private final HashMap<String, DistressCodeEntity> distressCodeServices = new HashMap<>();
	private final Vector<RouteTableEntity> routeTables = new Vector<>();
	private final Vector<RouteTrafficService> routeTrafficServices = new Vector<>();
	/** The settings of each public-transport vessel's clients, as the JSON of their root, by MMSI. */
	private final HashMap<Integer, String> vesselSettings = new HashMap<>();
	/** The name, description and whether entries may be added, of each vessel setting, by its key. */
	private final JSONObject vesselSettingDescriptions = new JSONObject();
	private final Vector<Port> ports = new Vector<>();
	/** The newest builds of the vessels' sound and registration systems. */
	private String[] vesselClientVersions = { "", "" };
	/** The version of each list, by the code that reads it. */
	private final HashMap<Integer, Long> versions = new HashMap<>();
	private long changeCounter = 0;
	private final long startTime = System.currentTimeMillis();
	/** The logged positions (time, lat, lon) of each vessel, by MMSI, oldest first. */
	private final Map<Integer, List<double[]>> tracks = new HashMap<>();
	/** Trips and warnings, derived from the tracks and the areas. */
	private final TrafficHistory history = new TrafficHistory(tracks, areas, vessels);
	/** The MMSIs of the user's fleet. */
	private final List<Integer> fleet = new ArrayList<>();
	private final HttpServer mapServer;
	private final Map<Long, PortPlanEntity> portPlans = new LinkedHashMap<>();
	private long nextPortPlanId = 1;
	private final HashMap<Integer, RecurringPortPlanInstance> recurringPlans = new HashMap<>();
	private final HashMap<String, PlanStatusValueEntity> statusTemplate = new HashMap<>();
	private final HashMap<Integer, Integer> ssnAreas = new HashMap<>();
	/** The reason each rejected quay request was rejected for, by the call's id. */
	private final Map<Integer, String> rejectedQuayRequests = new HashMap<>();

	/** Binds to the port on the loopback address; port 0 takes a free one. */
	public SyvelorServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		mapServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
		mapServer.createContext("/MapService/wmts.axd/", this::serveTile);
		mapServer.createContext("/MapService/wms.axd/", this::serveWms);
		load();
		preferences.put("MAP_SERVER_URL", "localhost:" + mapServer.getAddress().getPort());
		versions.put(REQUEST_GLOBAL_LIST, 0L);
		versions.put(GET_INMC_LIST, 0L);
		versions.put(GET_ABAX_UNITS, 0L);
		versions.put(GET_AREA_LIST_FROM_SERVER, 0L);
		versions.put(GET_DEFINED_AIS_LIST_FROM_SERVER, 0L);
		versions.put(GET_FLEET_LIST_FROM_SERVER, 0L);
		versions.put(GET_PORT_PLAN_LIST_FROM_SERVER, 0L);
		versions.put(GET_RECURRING_PORT_PLAN_LIST, 0L);
		versions.put(GET_PORT_PLAN_STATUS_TEMPLATE, 0L);
		versions.put(GET_SSN_AREA_MAP, 0L);
		versions.put(GET_EVENTLIST_FROM_SERVER, 0L);
		versions.put(GET_MAIL_MAL_LIST, 0L);
		versions.put(GET_MAIL_LIST, 0L);
		versions.put(GET_TELEPHONE_LIST, 0L);
		versions.put(GET_DISTRESS_CODE_LIST, 0L);
		versions.put(GET_ROUTE_TABLE_LIST, 0L);
		versions.put(GET_ROUTE_TRAFFIC, 0L);
		versions.put(GET_PUB_TRANS_VESSEL_SETTINGS, 0L);
		versions.put(GET_PORT_LIST, 0L);
		logTrackBeforeStart();
		moveVessels();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/** Accepts requests on a thread of its own and moves the vessels every second. */
	public void start() {
		mapServer.start();
		clock.scheduleAtFixedRate(this::moveVessels, 1, 1, TimeUnit.SECONDS);
		Thread acceptor = new Thread(() -> {
			while (!serverSocket.isClosed()) {
				try {
					Socket socket = serverSocket.accept();
					new Thread(() -> serve(socket), "Syvelor stand-in request").start();
				} catch (IOException e) {
					// closed by stop()
				}
			}
		}, "Syvelor stand-in");
		acceptor.start();
	}

	public void stop() throws IOException {
		clock.shutdownNow();
		mapServer.stop(0);
		serverSocket.close();
	}

	private void serve(Socket socket) {
		try (socket) {
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			int code = in.readInt();
			String user = in.readUTF();
			String password = in.readUTF();
			Object payload = in.readObject();
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			synchronized (this) {
				if (!password.equals(passwords.get(user))) {
					out.writeInt(REFUSED);
					out.writeObject("Wrong user name or password");
				} else {
					answer(code, user, payload, out);
				}
				out.flush();
			}
		} catch (Exception e) {
			System.out.println("Syvelor stand-in: request failed: " + e);
		}
	}

	/** Writes the reply code and the object that answer the request. */
	private void answer(int code, String user, Object payload, ObjectOutputStream out) throws IOException {
		switch (code) {
			case GET_USER_LEVEL:
				out.writeInt(GET_USER_LEVEL);
				out.writeObject(levels.get(user));
				break;
			case GET_USER_PREFERENCES:
				out.writeInt(GET_USER_PREFERENCES);
				out.writeObject(preferences);
				break;
			case CHECK_FOR_CHANGES:
				out.writeInt(CHECK_FOR_CHANGES);
				out.writeObject(versions);
				break;
			case REQUEST_GLOBAL_LIST:
				out.writeInt(REQUEST_GLOBAL_LIST);
				out.writeObject(new HashMap<>(vessels));
				break;
			case GET_AISLIST_FROM_SERVER:
				HashMap<Integer, AISEntity> live = new HashMap<>();
				for (AISEntity ais : vessels.values()) {
					if (ais.isAIS()) {
						live.put(ais.getUserID(), ais);
					}
				}
				out.writeInt(SERVER_SENDING_AIS_LIST);
				out.writeObject(live);
				break;
			case GET_AREA_LIST_FROM_SERVER:
				out.writeInt(SERVER_SENDING_AREA_LIST);
				out.writeObject(areas);
				break;
			case GET_DEFINED_AIS_LIST_FROM_SERVER:
				out.writeInt(SERVER_SENDING_DEFINED_AIS_LIST);
				out.writeObject(vesselLists);
				break;
			case ADD_AREA:
			case CHANGE_AREA:
				AreaEntity area = (AreaEntity) payload;
				if (code == ADD_AREA) {
					int id = 0;
					for (AreaEntity known : areas) {
						id = Math.max(id, known.getIdOfArea());
					}
					area.setIdOfArea(id + 1);
				} else {
					areas.removeIf(known -> known.getIdOfArea() == area.getIdOfArea());
				}
				areas.add(area);
				changed(GET_AREA_LIST_FROM_SERVER);
				out.writeInt(code);
				out.writeObject(area.getIdOfArea());
				break;
			case GET_INMC_LIST:
				out.writeInt(SERVER_SENDING_INMC_LIST);
				out.writeObject(pollingSettings);
				break;
			case GET_ABAX_UNITS:
				out.writeInt(GET_ABAX_UNITS);
				out.writeObject(unitPositions);
				break;
			case GET_SLIDESHOW_AREAS:
				out.writeInt(SERVER_SENDING_SLIDESHOW_AREA);
				out.writeObject(slideshowAreas);
				break;
			case GET_HISTORY_AISLIST_FROM_SERVER:
				out.writeInt(SERVER_SENDING_AIS_LIST);
				out.writeObject(historyAt((Long) payload));
				break;
			case GET_TRIPS_FOR_DATE:
				long[] tripPeriod = (long[]) payload;
				out.writeInt(GET_TRIPS_FOR_DATE);
				out.writeObject(history.trips(tripPeriod[0], tripPeriod[1]));
				break;
			case GET_WARNING_MESSAGES:
				long[] warningPeriod = (long[]) payload;
				out.writeInt(GET_WARNING_MESSAGES);
				out.writeObject(history.warnings(warningPeriod[0], warningPeriod[1]));
				break;
			case GET_WARNING_MESSAGES_LAST_SIX_HOURS:
				long now = System.currentTimeMillis();
				out.writeInt(GET_WARNING_MESSAGES_LAST_SIX_HOURS);
				out.writeObject(history.warnings(now - 6 * 3600000L, now));
				break;
			case GET_FLEET_LIST_FROM_SERVER:
				HashMap<Integer, AISEntity> fleetVessels = new HashMap<>();
				for (int mmsi : fleet) {
					fleetVessels.put(mmsi, vessels.get(mmsi));
				}
				out.writeInt(GET_FLEET_LIST_FROM_SERVER);
				out.writeObject(fleetVessels);
				break;
			case GET_FLEET_HISTORY:
				// the vessel's MMSI, 0 for the whole fleet; the period
				long[] request = (long[]) payload;
				out.writeInt(SERVER_SENDING_FLEET_HISTORY);
				out.writeObject(history.fleetHistory(request[0] == 0 ? fleet : List.of((int) request[0]), request[1], request[2]));
				break;
			case GET_PORT_PLAN_LIST_FROM_SERVER:
				out.writeInt(GET_PORT_PLAN_LIST_FROM_SERVER);
				out.writeObject(new Vector<>(portPlans.values()));
				break;
			case ADD_PORT_PLAN:
			case ADD_PORT_PLAN_WITH_EXTERNAL_ID:
				PortPlanEntity added = (PortPlanEntity) payload;
				if (code == ADD_PORT_PLAN) {
					added.setEid("NOID");
					added.setEidAll("NOID");
					added.setCall(null);
				}
				out.writeInt(code);
				out.writeObject(addPortPlan(added));
				changed(GET_PORT_PLAN_LIST_FROM_SERVER);
				break;
			case CHANGE_PORT_PLAN:
			case CHANGE_PORT_PLAN_WITH_EXTERNAL_ID:
				PortPlanEntity changedPlan = (PortPlanEntity) payload;
				PortPlanEntity stored = portPlans.get(changedPlan.getIdOfPlan());
				if (stored == null) {
					out.writeInt(REFUSED);
					out.writeObject("Unknown port plan " + changedPlan.getIdOfPlan());
					break;
				}
				if (code == CHANGE_PORT_PLAN) {
					changedPlan.setEid(stored.getEid());
					changedPlan.setEidAll(stored.getEidAll());
					changedPlan.setCall(stored.getCall());
				}
				portPlans.put(changedPlan.getIdOfPlan(), changedPlan);
				out.writeInt(code);
				out.writeObject(Boolean.TRUE);
				changed(GET_PORT_PLAN_LIST_FROM_SERVER);
				break;
			case REMOVE_PORT_PLAN:
				long removedId = (Long) payload;
				out.writeInt(code);
				out.writeObject(portPlans.remove(removedId) != null);
				if (recurringPlans.remove((int) removedId) != null) {
					changed(GET_RECURRING_PORT_PLAN_LIST);
				}
				changed(GET_PORT_PLAN_LIST_FROM_SERVER);
				break;
			case ADD_RECURRING_PORT_PLAN:
				Object[] recurrence = (Object[]) payload;
				out.writeInt(code);
				out.writeObject(addRecurringPortPlan(user, (PortPlanEntity) recurrence[0], (Integer) recurrence[1], (Integer) recurrence[2]));
				changed(GET_PORT_PLAN_LIST_FROM_SERVER);
				changed(GET_RECURRING_PORT_PLAN_LIST);
				break;
			case GET_RECURRING_PORT_PLAN_LIST:
				out.writeInt(code);
				out.writeObject(recurringPlans);
				break;
			case GET_PORT_PLAN_STATUS_TEMPLATE:
				out.writeInt(code);
				out.writeObject(statusTemplate);
				break;
			case GET_SSN_AREA_MAP:
				out.writeInt(code);
				out.writeObject(ssnAreas);
				break;
			case REJECT_SSN_QUAY_REQUEST:
				Object[] rejection = (Object[]) payload;
				rejectedQuayRequests.put((Integer) rejection[0], rejection[1] + ": " + rejection[2]);
				out.writeInt(code);
				out.writeObject(Boolean.TRUE);
				break;
			case GET_REJECTED_SSN_QUAY_REQUESTS:
				out.writeInt(code);
				out.writeObject(new HashSet<>(rejectedQuayRequests.keySet()));
				break;
			case REMOVE_AREA:
				areas.removeIf(known -> known.getIdOfArea() == ((AreaEntity) payload).getIdOfArea());
				changed(GET_AREA_LIST_FROM_SERVER);
				out.writeInt(code);
				out.writeObject(null);
				break;
			case GET_EVENTLIST_FROM_SERVER:
				out.writeInt(SERVER_SENDING_EVENT_LIST);
				out.writeObject(events);
				break;
			case ADD_EVENT:
			case CHANGE_EVENT:
			case REMOVE_EVENT:
				AISEventEntity event = (AISEventEntity) payload;
				if (code == ADD_EVENT) {
					event.setIdOfEvent(nextId(events, AISEventEntity::getIdOfEvent));
				}
				events.removeIf(known -> known.getIdOfEvent() == event.getIdOfEvent());
				if (code != REMOVE_EVENT) {
					events.add(event);
				}
				changed(GET_EVENTLIST_FROM_SERVER);
				out.writeInt(code);
				out.writeObject(event.getIdOfEvent());
				break;
			case GET_MAIL_MAL_LIST:
				out.writeInt(GET_MAIL_MAL_LIST);
				out.writeObject(mailTemplates);
				break;
			case ADD_MAIL_MAL_LIST:
			case CHANGE_MAIL_MAL_LIST:
				VesselMailEntity mail = (VesselMailEntity) payload;
				if (code == ADD_MAIL_MAL_LIST) {
					mail = new VesselMailEntity(mail.getSubject(), mail.getContent(), nextId(mailTemplates, VesselMailEntity::getId));
				}
				int id = mail.getId();
				mailTemplates.removeIf(known -> known.getId() == id);
				mailTemplates.add(mail);
				changed(GET_MAIL_MAL_LIST);
				out.writeInt(code);
				out.writeObject(id);
				break;
			case GET_MAIL_LIST:
				out.writeInt(code);
				out.writeObject(mailLists);
				break;
			case ADD_MAIL_LIST:
			case CHANGE_MAIL_LIST:
				MailListEntity mailList = (MailListEntity) payload;
				if (code == ADD_MAIL_LIST) {
					mailList = new MailListEntity(mailList.getNameOfList(), mailList.getMailList(), user, nextId(mailLists, MailListEntity::getId));
				}
				int listId = mailList.getId();
				mailLists.removeIf(known -> known.getId() == listId);
				mailLists.add(mailList);
				changed(GET_MAIL_LIST);
				out.writeInt(code);
				out.writeObject(listId);
				break;
			case GET_TELEPHONE_LIST:
				out.writeInt(SERVER_SENDING_TELEPHONE_LIST);
				out.writeObject(telephoneLists);
				break;
			case GET_DISTRESS_CODE_LIST:
				out.writeInt(code);
				out.writeObject(distressCodeServices);
				break;
			case ADD_DISTRESS_CODE_SERVICE:
				DistressCodeEntity service = (DistressCodeEntity) payload;
				if (distressCodeServices.containsKey(service.getNameOfDistressCodeService())) {
					out.writeInt(REFUSED);
					out.writeObject("A distress code service is named " + service.getNameOfDistressCodeService() + " already");
					break;
				}
				distressCodeServices.put(service.getNameOfDistressCodeService(), service);
				changed(GET_DISTRESS_CODE_LIST);
				out.writeInt(code);
				out.writeObject(Boolean.TRUE);
				break;
			case GET_ROUTE_TABLE_LIST:
				out.writeInt(code);
				out.writeObject(routeTables);
				break;
			case CHANGE_ROUTE_TABLE_WITH_AREA_CHANGE:
			case CHANGE_ROUTE_TABLE_WITH_AREA_CHANGE_NETEX:
				RouteTableEntity changedTable = (RouteTableEntity) payload;
				String unfit = unfitRouteTable(changedTable);
				if (unfit != null) {
					out.writeInt(REFUSED);
					out.writeObject(unfit);
					break;
				}
				routeTables.removeIf(known -> known.getNameOfRouteTable().equals(changedTable.getNameOfRouteTable()));
				routeTables.add(changedTable);
				changed(GET_ROUTE_TABLE_LIST);
				out.writeInt(code);
				out.writeObject(Boolean.TRUE);
				break;
			case GET_PORT_LIST:
				out.writeInt(code);
				out.writeObject(ports);
				break;
			case GET_ROUTE:
				float[] ends = (float[]) ((Object[]) payload)[0];
				out.writeInt(code);
				out.writeObject(route(ends[0], ends[1], ends[2], ends[3]));
				break;
			case GET_PUB_TRANS_VESSEL_SETTINGS:
				out.writeInt(code);
				out.writeObject(vesselSettings);
				break;
			case GET_PUB_TRANS_VESSEL_SETTINGS_DESCRIPTION:
				out.writeInt(code);
				out.writeObject(vesselSettingDescriptions.toJSONString());
				break;
			case GET_PUB_TRANS_VESSEL_CLIENT_VERSIONS:
				out.writeInt(code);
				out.writeObject(vesselClientVersions);
				break;
			case UPSERT_PUB_TRANS_VESSEL_SETTINGS:
				Object[] upsert = (Object[]) payload;
				try {
					putVesselSettings((Integer) upsert[0], (String) upsert[1]);
				} catch (ParseException | ClassCastException e) {
					out.writeInt(REFUSED);
					out.writeObject("The settings are no JSON object: " + e);
					break;
				}
				changed(GET_PUB_TRANS_VESSEL_SETTINGS);
				out.writeInt(code);
				out.writeObject(Boolean.TRUE);
				break;
			case DELETE_PUB_TRANS_VESSEL_SETTINGS:
				if (vesselSettings.remove((Integer) payload) == null) {
					out.writeInt(REFUSED);
					out.writeObject("No settings of vessel " + payload);
					break;
				}
				changed(GET_PUB_TRANS_VESSEL_SETTINGS);
				out.writeInt(code);
				out.writeObject(Boolean.TRUE);
				break;
			case GET_ROUTE_TRAFFIC:
				out.writeInt(code);
				out.writeObject(routeTrafficServices);
				break;
			case ADD_ROUTE_TRAFFIC:
				RouteTrafficService traffic = (RouteTrafficService) payload;
				String refusal = routeTrafficServices.stream().anyMatch(known -> known.getNameOfService().equals(traffic.getNameOfService()))
						? "A route traffic service is named " + traffic.getNameOfService() + " already"
						: routeTables.stream().noneMatch(table -> table.getNameOfRouteTable().equals(traffic.getNameOfRouteTable()))
								? "Unknown traffic table " + traffic.getNameOfRouteTable()
								: vesselLists.stream().noneMatch(list -> list.name.equals(traffic.getNameOfVesselList())) ? "Unknown vessel list " + traffic.getNameOfVesselList() : null;
				if (refusal != null) {
					out.writeInt(REFUSED);
					out.writeObject(refusal);
					break;
				}
				routeTrafficServices.add(traffic);
				changed(GET_ROUTE_TRAFFIC);
				out.writeInt(code);
				out.writeObject(Boolean.TRUE);
				break;
			case GET_EVENT_OCCURENCES_NEW:
				long[] period = (long[]) payload;
				out.writeInt(SERVER_SENDING_EVENT_OCCURENCES);
				out.writeObject(occurrences(period[0], period[1]));
				break;
			default:
				out.writeInt(REFUSED);
				out.writeObject("Unknown request " + code);
		}
	}

	/**
	 * Why the changed traffic table cannot be taken, or null: the table must be known, each stop
	 * must be mapped to a known area, and in RegTopp each stop of the timetable's files must be
	 * mapped.
	 */
	private String unfitRouteTable(RouteTableEntity table) {
		if (routeTables.stream().noneMatch(known -> known.getNameOfRouteTable().equals(table.getNameOfRouteTable()))) {
			return "Unknown traffic table " + table.getNameOfRouteTable();
		}
		for (Map.Entry<String, String> mapping : table.getAreaMap().entrySet()) {
			if (areas.stream().noneMatch(area -> area.getName().equals(mapping.getValue()))) {
				return "Stop " + mapping.getKey() + " is mapped to the unknown area " + mapping.getValue();
			}
		}
		if (table.getTypeOfTimeTable() == RouteTableEntity.ROUTE_TABLE_FORMAT_REGTOPP) {
			ResourceStructureBuilder timetable = new ResourceStructureBuilder();
			try {
				timetable.buildStructure(table.getRegToppFiles());
			} catch (Exception e) {
				return "The RegTopp files cannot be read: " + e.getMessage();
			}
			for (String stop : timetable.getStops().keySet()) {
				if (!table.getAreaMap().containsKey(stop)) {
					return "Stop " + stop + " is mapped to no area";
				}
			}
		}
		return null;
	}

	/**
	 * The way-points (latitude, longitude, ...) of a route between two positions: the great
	 * circle between them, with a way-point at least every ROUTE_STEP_MILES nautical miles.
	 */
	private static double[] route(double lat1, double lon1, double lat2, double lon2) {
		double[] from = unitVector(lat1, lon1), to = unitVector(lat2, lon2);
		double angle = Math.acos(Math.max(-1, Math.min(1, from[0] * to[0] + from[1] * to[1] + from[2] * to[2])));
		int steps = Math.max(1, (int) Math.ceil(Math.toDegrees(angle) * 60 / ROUTE_STEP_MILES));
		double[] points = new double[2 * (steps + 1)];
		for (int i = 0; i <= steps; i++) {
			double f = (double) i / steps;
			double a = angle == 0 ? 1 - f : Math.sin((1 - f) * angle) / Math.sin(angle);
			double b = angle == 0 ? f : Math.sin(f * angle) / Math.sin(angle);
			double x = a * from[0] + b * to[0], y = a * from[1] + b * to[1], z = a * from[2] + b * to[2];
			points[2 * i] = Math.toDegrees(Math.atan2(z, Math.hypot(x, y)));
			points[2 * i + 1] = Math.toDegrees(Math.atan2(y, x));
		}
		return points;
	}

	private static double[] unitVector(double lat, double lon) {
		double phi = Math.toRadians(lat), lambda = Math.toRadians(lon);
		return new double[] { Math.cos(phi) * Math.cos(lambda), Math.cos(phi) * Math.sin(lambda), Math.sin(phi) };
	}

	/** Stores the vessel's settings, the JSON object of their content, under a root that names the vessel. */
	private void putVesselSettings(int mmsi, String content) throws ParseException {
		JSONObject root = new JSONObject();
		root.put("mmsi", mmsi);
		root.put("content", (JSONObject) new JSONParser().parse(content));
		vesselSettings.put(mmsi, root.toJSONString());
	}

	/** Stores a new port plan under the next free id and returns the id. */
	private Long addPortPlan(PortPlanEntity plan) {
		plan.setId(nextPortPlanId++);
		portPlans.put(plan.getIdOfPlan(), plan);
		return plan.getIdOfPlan();
	}

	/**
	 * Stores the plan and count - 1 repetitions of it, each intervalDays days after the one before,
	 * as one recurrence whose source (index 0) is the plan; returns the plan's id.
	 */
	private Long addRecurringPortPlan(String user, PortPlanEntity plan, int intervalDays, int count) throws IOException {
		Long sourceId = addPortPlan(plan);
		String recurrenceId = "recurrence-" + sourceId;
		recurringPlans.put(sourceId.intValue(), new RecurringPortPlanInstance(user, recurrenceId, sourceId.intValue(), 0));
		for (int i = 1; i < count; i++) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream copyOut = new ObjectOutputStream(bytes)) {
				copyOut.writeObject(plan);
			}
			PortPlanEntity repetition;
			try (ObjectInputStream copyIn = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
				repetition = (PortPlanEntity) copyIn.readObject();
			} catch (ClassNotFoundException e) {
				throw new IOException(e);
			}
			repetition.setStart(plan.getStart() + i * intervalDays * 86400000L);
			Long id = addPortPlan(repetition);
			recurringPlans.put(id.intValue(), new RecurringPortPlanInstance(user, recurrenceId, sourceId.intValue(), i));
		}
		return sourceId;
	}

	/** One more than the highest id in the list. */
	private static <T> int nextId(List<T> list, ToIntFunction<T> id) {
		return list.stream().mapToInt(id).max().orElse(0) + 1;
	}

	/**
	 * The stays between start and end of each event's vessels (all vessels when the event names
	 * no list with members) inside the event's area, as it is now, that last at least the event's
	 * minimum time; oldest first. A stay still going on at end ends at the last position logged.
	 */
	private ArrayList<AISEventTriggeredEntity> occurrences(long start, long end) {
		ArrayList<AISEventTriggeredEntity> found = new ArrayList<>();
		for (AISEventEntity event : events) {
			AreaEntity area = event.getArea();
			for (AreaEntity known : areas) {
				if (known.getIdOfArea() == area.getIdOfArea()) {
					area = known;
				}
			}
			boolean allVessels = event.getVesselList() == null || event.getVesselList().list.isEmpty();
			for (Map.Entry<Integer, List<double[]>> track : tracks.entrySet()) {
				AISEntity ais = vessels.get(track.getKey());
				if (!allVessels && event.getVesselList().list.stream().noneMatch(member -> member.getUserID() == ais.getUserID())) {
					continue;
				}
				long entered = -1, last = -1;
				for (double[] point : track.getValue()) {
					long time = (long) point[0];
					if (time < start || time > end) {
						continue;
					}
					boolean inside = area.isInArea(new LatLonPoint.Double(point[1], point[2]));
					if (inside && entered < 0) {
						entered = time;
					} else if (!inside && entered >= 0) {
						addStay(found, event, ais, entered, time);
						entered = -1;
					}
					last = time;
				}
				if (entered >= 0) {
					addStay(found, event, ais, entered, last);
				}
			}
		}
		found.sort(Comparator.comparingLong(occurrence -> occurrence.start));
		return found;
	}

	private static void addStay(List<AISEventTriggeredEntity> found, AISEventEntity event, AISEntity ais, long from, long to) {
		if (to - from >= event.getMinSecWithinArea() * 1000) {
			found.add(new AISEventTriggeredEntity(event.getNameOfEvent(), ais.getUserID(), ais.getName(), from, to,
					event.getIdOfEvent() + "-" + ais.getUserID() + "-" + from, "", false));
		}
	}

	/** Raises the version of the list that the given code reads. */
	private void changed(int listCode) {
		changeCounter++;
		versions.put(listCode, changeCounter);
	}

	/**
	 * Puts each moving vessel where its course and speed have taken it since the start (speed in
	 * knots, one nautical mile being one minute of latitude), and stamps every AIS vessel with the
	 * time.
	 */
	private synchronized void moveVessels() {
		long now = System.currentTimeMillis();
		boolean moved = false;
		for (AISEntity ais : vessels.values()) {
			if (!ais.isAIS()) {
				continue;
			}
			double[] position = positionAt(ais, now);
			moved |= ais.getSpeedOverGround() > 0;
			ais.setLatitude((int) Math.round(position[0] * 600000));
			ais.setLongitude((int) Math.round(position[1] * 600000));
			ais.setUpdateTime(now);
			logPosition(ais, now, position);
		}
		if (moved) {
			changed(REQUEST_GLOBAL_LIST);
		}
		moveUnits(now);
	}

	/**
	 * Logs a new position of each external unit every UNIT_INTERVAL, where its course and speed
	 * (knots) have taken it since the start.
	 */
	private void moveUnits(long now) {
		boolean moved = false;
		for (Map.Entry<String, String[]> unit : units.entrySet()) {
			LinkedList<AbaxGpsPosition> positions = unitPositions.computeIfAbsent(unit.getKey(), serial -> new LinkedList<>());
			if (!positions.isEmpty() && now - positions.getLast().getPositionTimeStamp().getTime() < UNIT_INTERVAL) {
				continue;
			}
			String[] f = unit.getValue();
			double lat = Double.parseDouble(f[3]);
			double lon = Double.parseDouble(f[4]);
			double course = Double.parseDouble(f[5]);
			double miles = Double.parseDouble(f[6]) * (now - startTime) / 3600000.0;
			AbaxGpsPosition position = new AbaxGpsPosition();
			position.setSerialNo(f[1]);
			position.setUnitName(f[2]);
			position.setLatitude(lat + miles * Math.cos(Math.toRadians(course)) / 60.0);
			position.setLongitude(lon + miles * Math.sin(Math.toRadians(course)) / (60.0 * Math.cos(Math.toRadians(lat))));
			position.setCourse(course);
			position.setSpeed(Double.parseDouble(f[6]));
			position.setPositionTimeStamp(new Date(now));
			positions.add(position);
			moved = true;
		}
		if (moved) {
			changed(GET_ABAX_UNITS);
		}
	}

	/**
	 * Logs the positions the AIS vessels had in the hour before the start, one a minute, as if
	 * they had sailed with their course and speed.
	 */
	private void logTrackBeforeStart() {
		for (long time = startTime - TRACK_BEFORE_START; time < startTime; time += 60000) {
			for (AISEntity ais : vessels.values()) {
				if (ais.isAIS()) {
					logPosition(ais, time, positionAt(ais, time));
				}
			}
		}
	}

	private void logPosition(AISEntity ais, long time, double[] position) {
		List<double[]> track = tracks.computeIfAbsent(ais.getUserID(), mmsi -> new ArrayList<>());
		if (track.isEmpty() || time - track.get(track.size() - 1)[0] >= TRACK_INTERVAL) {
			track.add(new double[] { time, position[0], position[1] });
		}
	}

	/** Latitude and longitude of the vessel at the given time. */
	private double[] positionAt(AISEntity ais, long time) {
		double hours = (time - startTime) / 3600000.0;
		double[] start = startPositions.get(ais.getUserID());
		double miles = ais.getSpeedOverGround() / 10.0 * hours;
		double course = Math.toRadians(ais.getCOG() / 10.0);
		double lat = start[0] + miles * Math.cos(course) / 60.0;
		double lon = start[1] + miles * Math.sin(course) / (60.0 * Math.cos(Math.toRadians(start[0])));
		return new double[] { lat, lon };
	}

	/**
	 * The AIS vessels at their logged positions at the given time: each at the last position
	 * logged at or before it; a vessel with no position logged by then is left out.
	 */
	private HashMap<Integer, AISEntity> historyAt(long time) throws IOException {
		HashMap<Integer, AISEntity> history = new HashMap<>();
		for (Map.Entry<Integer, List<double[]>> entry : tracks.entrySet()) {
			double[] logged = null;
			for (double[] point : entry.getValue()) {
				if (point[0] <= time) {
					logged = point;
				}
			}
			if (logged != null) {
				AISEntity ais = copy(vessels.get(entry.getKey()));
				ais.setLatitude((int) Math.round(logged[1] * 600000));
				ais.setLongitude((int) Math.round(logged[2] * 600000));
				ais.setUpdateTime((long) logged[0]);
				history.put(entry.getKey(), ais);
			}
		}
		return history;
	}

	private static AISEntity copy(AISEntity ais) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(ais);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return (AISEntity) in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}

	/**
	 * A 256 pixel tile of .../{z}/{y}/{x}.png: sea, its border drawn as the grid; "Night" tiles
	 * are dark.
	 */
	private void serveTile(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		BufferedImage tile = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = tile.createGraphics();
		boolean night = exchange.getRequestURI().getPath().contains("/Night/");
		g.setColor(night ? new Color(16, 32, 56) : new Color(170, 211, 223));
		g.fillRect(0, 0, 256, 256);
		g.setColor(night ? new Color(60, 80, 110) : new Color(120, 160, 180));
		g.drawRect(0, 0, 255, 255);
		g.drawString(path[path.length - 3] + "/" + path[path.length - 2] + "/" + path[path.length - 1].replace(".png", ""), 6, 16);
		g.dispose();
		sendImage(exchange, tile);
	}

	/**
	 * A WMS GetMap image (CRS EPSG:4326, BBOX south,west,north,east as WMS 1.3.0 orders it): sea
	 * with a line at every tenth of a degree.
	 */
	private void serveWms(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getQuery().split("&")) {
			int eq = pair.indexOf('=');
			query.put(pair.substring(0, eq).toUpperCase(), pair.substring(eq + 1));
		}
		int width = Integer.parseInt(query.get("WIDTH"));
		int height = Integer.parseInt(query.get("HEIGHT"));
		String[] box = query.get("BBOX").split(",");
		double south = Double.parseDouble(box[0]), west = Double.parseDouble(box[1]);
		double north = Double.parseDouble(box[2]), east = Double.parseDouble(box[3]);
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(170, 211, 223));
		g.fillRect(0, 0, width, height);
		g.setColor(new Color(120, 160, 180));
		for (double lat = Math.ceil(south * 10) / 10; lat <= north; lat += 0.1) {
			int y = (int) Math.round((north - lat) / (north - south) * height);
			g.drawLine(0, y, width, y);
		}
		for (double lon = Math.ceil(west * 10) / 10; lon <= east; lon += 0.1) {
			int x = (int) Math.round((lon - west) / (east - west) * width);
			g.drawLine(x, 0, x, height);
		}
		g.dispose();
		sendImage(exchange, image);
	}

	private static void sendImage(HttpExchange exchange, BufferedImage image) throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(200, png.size());
		try (OutputStream body = exchange.getResponseBody()) {
			png.writeTo(body);
		}
	}

	/** Reads the data file: one record a line, fields separated by ';', '#' starting a comment. */
	private void load() throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				SyvelorServer.class.getResourceAsStream(DATA_FILE), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.isBlank() || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split(";");
				switch (f[0]) {
					case "user":
						passwords.put(f[1], f[2]);
						levels.put(f[1], Integer.parseInt(f[3]));
						break;
					case "preference":
						if (f[2].equals("modules")) {
							HashMap<Integer, String> modules = new HashMap<>();
							for (String module : f[3].split(",")) {
								modules.put(Integer.parseInt(module.split("=")[0]), module.split("=")[1]);
							}
							preferences.put(f[1], modules);
						} else {
							preferences.put(f[1], f[2].equals("boolean") ? (Object) Boolean.valueOf(f[3]) : f[2].equals("int") ? (Object) Integer.valueOf(f[3]) : f[3]);
						}
						break;
					case "plan":
						AreaEntity bay = areas.stream().filter(a -> a.getIdOfArea() == Integer.parseInt(f[2])).findFirst().get();
						long hour = startTime - startTime % 3600000L;
						addPortPlan(new PortPlanEntity(0, Integer.parseInt(f[1]), bay, hour + Long.parseLong(f[3]) * 3600000L,
								Long.parseLong(f[4]), f.length > 5 ? f[5] : ""));
						break;
					case "status":
						PlanStatusValueEntity status = new PlanStatusValueEntity(f[1], f[2], new Vector<>(List.of(f.length > 4 ? f[4].split(",") : new String[0])),
								Integer.parseInt(f[3]));
						if (f[2].startsWith("formula")) {
							status.setFormula(f[4]);
						}
						statusTemplate.put(f[1], status);
						break;
					case "ssnquay":
						ssnAreas.put(Integer.parseInt(f[1]), Integer.parseInt(f[2]));
						break;
					case "vessel":
						addVessel(f);
						break;
					case "area":
						String[] corners = f[4].trim().split("\\s+");
						double[] polygon = new double[corners.length * 2];
						for (int i = 0; i < corners.length; i++) {
							String[] latLon = corners[i].split(",");
							polygon[2 * i] = Double.parseDouble(latLon[0]);
							polygon[2 * i + 1] = Double.parseDouble(latLon[1]);
						}
						AreaEntity area = new AreaEntity(f[2], f[3], polygon);
						area.setIdOfArea(Integer.parseInt(f[1]));
						areas.add(area);
						break;
					case "list":
						Vector<AISEntity> members = new Vector<>();
						for (String mmsi : f[2].split(",")) {
							members.add(vessels.get(Integer.parseInt(mmsi.trim())));
						}
						vesselLists.add(new AISListEntity(f[1], members));
						break;
					case "voyage":
						TrafficHistory.addVoyage(tracks.computeIfAbsent(Integer.parseInt(f[1]), mmsi -> new ArrayList<>()),
								startTime - Long.parseLong(f[2]) * 60000, f[3].trim().split("\\s+"));
						break;
					case "fleet":
						for (String mmsi : f[1].split(",")) {
							fleet.add(Integer.parseInt(mmsi.trim()));
						}
						break;
					case "event":
						addEvent(f);
						break;
					case "mail":
						mailTemplates.add(new VesselMailEntity(f[2], f[3], Integer.parseInt(f[1])));
						break;
					case "maillist":
						Vector<MailEntity> contacts = new Vector<>();
						for (String contact : f[4].split(",")) {
							contacts.add(new MailEntity(contact.split("=")[0], contact.split("=")[1], 0));
						}
						mailLists.add(new MailListEntity(f[2], contacts, f[3], Integer.parseInt(f[1])));
						break;
					case "phonelist":
						Vector<TelephoneEntity> numbers = new Vector<>();
						for (String number : f[3].split(",")) {
							numbers.add(new TelephoneEntity(number.split("=")[0], number.split("=")[1], 0));
						}
						telephoneLists.add(new TelephoneListEntity(f[2], numbers, Integer.parseInt(f[1])));
						break;
					case "port":
						ports.add(new Port(f[1], f[2], Float.parseFloat(f[3]), Float.parseFloat(f[4])));
						break;
					case "ptversions":
						vesselClientVersions = new String[] { f[1], f[2] };
						break;
					case "ptsetting":
						JSONObject description = new JSONObject();
						description.put("name", f[2]);
						description.put("add", Boolean.valueOf(f[3]));
						description.put("description", f[4]);
						vesselSettingDescriptions.put(f[1], description);
						break;
					case "ptsettings":
						try {
							putVesselSettings(Integer.parseInt(f[1]), f[2]);
						} catch (ParseException e) {
							throw new IOException("Settings of vessel " + f[1] + " are no JSON: " + e);
						}
						break;
					case "routetable":
						RouteTableEntity routeTable = new RouteTableEntity(f[1], f[2], Integer.parseInt(f[3]));
						HashMap<String, String> stopAreas = new HashMap<>();
						for (String stopArea : f[4].split(",")) {
							stopAreas.put(stopArea.split("=")[0], stopArea.split("=")[1]);
						}
						routeTable.setAreaMap(stopAreas);
						if (f.length > 6) {
							routeTable.setNetexProviderId(Integer.parseInt(f[5]));
							routeTable.setSelectedLines(new ArrayList<>(List.of(f[6].split(","))));
						}
						routeTables.add(routeTable);
						break;
					case "polling":
						PollingEntity polling = new PollingEntity(f[1]);
						polling.hours_interval = Integer.parseInt(f[2]);
						polling.is_activated = Boolean.parseBoolean(f[3]);
						pollingSettings.add(polling);
						break;
					case "unit":
						units.put(f[1], f);
						break;
					case "slideshow":
						slideshowAreas.add(new SlideshowArea(f[1], Float.parseFloat(f[4]),
								new LatLonPoint.Double(Double.parseDouble(f[2]), Double.parseDouble(f[3])), null, null));
						break;
					default:
						throw new IOException("Unknown record in " + DATA_FILE + ": " + line);
				}
			}
		}
	}

	/**
	 * vessel;mmsi;name;call sign;IMO;ship type;length;beam;draught;lat;lon;speed (knots);course;
	 * destination;AIS (false for a planned vessel)
	 */
	private void addVessel(String[] f) {
		int mmsi = Integer.parseInt(f[1]);
		AISEntity ais = new AISEntity(mmsi);
		ais.setName(f[2]);
		ais.setCallSign(f[3]);
		ais.setIMONumber(Integer.parseInt(f[4]));
		ais.setTypeOfShip(Integer.parseInt(f[5]));
		int length = Integer.parseInt(f[6]);
		int beam = Integer.parseInt(f[7]);
		ais.setABCD(length / 2, length - length / 2, beam / 2, beam - beam / 2);
		ais.setMaxDraught(Float.parseFloat(f[8]));
		double lat = Double.parseDouble(f[9]);
		double lon = Double.parseDouble(f[10]);
		ais.setLatitude((int) Math.round(lat * 600000));
		ais.setLongitude((int) Math.round(lon * 600000));
		double speed = Double.parseDouble(f[11]);
		int course = Integer.parseInt(f[12]);
		ais.setSpeedOverGround((int) Math.round(speed * 10));
		ais.setCOG(course * 10);
		ais.setHeading(course);
		ais.setNavStatus(speed > 0 ? 0 : 5);
		ais.setDestination(f[13]);
		ais.setIsAIS(Boolean.parseBoolean(f[14]));
		vessels.put(mmsi, ais);
		startPositions.put(mmsi, new double[] { lat, lon });
	}

	/** event;id;name;area id;vessel list name;minimum seconds within the area;mail template subject */
	private void addEvent(String[] f) {
		AreaEntity area = areas.stream().filter(known -> known.getIdOfArea() == Integer.parseInt(f[3])).findFirst().get();
		AISListEntity list = vesselLists.stream().filter(known -> known.name.equals(f[4])).findFirst().get();
		AISEventEntity event = new AISEventEntity("operator", f[2], area, list, true, true, Long.parseLong(f[5]), false, "NA", "NA", Integer.parseInt(f[1]), 0);
		event.setEnableMailOnArrivalToVessel(true);
		event.setNameOfMailMal(f[6]);
		events.add(event);
	}

	/** Starts the stand-in on the port given as the first argument (4711 when none is given). */
	public static void main(String[] args) throws IOException {
		SyvelorServer server = new SyvelorServer(args.length > 0 ? Integer.parseInt(args[0]) : 4711);
		server.start();
		System.out.println("Syvelor stand-in server listening on localhost:" + server.getPort() + ", map tiles at http://" + server.preferences.get("MAP_SERVER_URL"));
	}
}
