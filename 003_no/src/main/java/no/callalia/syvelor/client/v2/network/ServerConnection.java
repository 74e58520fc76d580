package no.callalia.syvelor.client.v2.network;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import okhttp3.HttpUrl;
import org.joda.time.DateTime;

import no.callalia.syvelor.client.v2.div.ProtocolConstants;
import no.callalia.syvelor.client.v2.div.SyvelorContentListener;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISListEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.PlanStatusInstance;
import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.entities.Property;
import no.callalia.syvelor.client.v2.entities.RecurringPortPlanInstance;
import no.callalia.syvelor.client.v2.entities.SSNPlanEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.syvelor.client.SyvelorApiClient;
import no.syvelor.client.model.Credentials;
import no.syvelor.portplan.PortPlanAttachemnt;
import no.syvelor.portplan.PortPlannerFrame;
import no.syvelor.ssn.PortService;
import no.syvelor.ssn.entities.PortNotification;
import no.syvelor.ssn.entities.QuayRequest;

/**
 * Connection to the Syvelor server. Every call opens its own TCP connection and sends, as Java
 * objects, the message code, the user name, the password and the payload of the request; the
 * server answers with a code and one object. A code of REFUSED means the server did not accept
 * the user or the request, and the object is then the reason. The lists read from the server are
 * kept in the static fields below, where the views read them.
 */
public class ServerConnection implements ProtocolConstants {

	/** Reply code of a refused request. */
	public static final int REFUSED = -1;

	/** Milliseconds between two reads of the live vessel list. */
	public static final int POLL_INTERVAL = 5000;

	public static String USER_NAME = "";
	public static String PASSWORD = "";
	public static int ACCESS_LEVEL = 0;

	/*
	 * Preferences of the user, sent by the server at login as a map from field name to value.
	 */
	public static boolean DARK_MODE = false;
	public static String MAP_SERVER_URL = "localhost";

	/*
	 * Sizes derived from the screen resolution at login.
	 */
	public static int SYSTEM_DPI = 96;
	public static int DEFAULT_FONT_SIZE = 12;
	public static Font DEFAULT_FONT = new Font(Font.DIALOG, Font.PLAIN, DEFAULT_FONT_SIZE);
	public static int DEFAULT_FONT_HEIGHT = 16;
	public static int DEFAULT_TABLE_ROW_HEIGHT = 24;

	/** Every vessel the server knows, by MMSI. */
	public static Map<Integer, AISEntity> KNOWN_VESSELS = new ConcurrentHashMap<>();
	/** Vessels that send no AIS (planned or fictive vessels), by their number. */
	public static Map<Integer, AISEntity> VIRTUAL_VESSELS = new ConcurrentHashMap<>();
	public static Vector<AreaEntity> AREA_LIST = new Vector<>();
	public static Vector<AISListEntity> DEFINED_VESSEL_LIST = new Vector<>();
	/** The bay (area name) of each port activity, by the activity's event name. */
	public static Map<String, String> PORT_ACTIVITY_TO_BAY_MAP = new ConcurrentHashMap<>();

	/*
	 * The port planner's settings and lists.
	 */
	public static final int SERVER_OLD = 0;
	public static final int SERVER_NEW = 1;
	/** The generation of the server; only SERVER_NEW keeps recurring port plans. */
	public static int SERVER_VERSION = SERVER_NEW;
	/** The add-on modules of the user, by their ModuleInformation id. */
	public static Map<Integer, Object> PLUGIN_MAP = new ConcurrentHashMap<>();
	/** The value a new port plan gets for a property, by the property's name. */
	public static Map<String, String> DEFAULT_PROPERTY_COMBO_VALUE = new ConcurrentHashMap<>();
	/** Extra properties of vessels (such as their size), by MMSI. */
	public static Map<Integer, ArrayList<Property>> KNOWN_VESSELS_META = new ConcurrentHashMap<>();
	public static Font FONT = DEFAULT_FONT;
	public static Color COLOR_NEIGHBOUR_VESSEL = new Color(0, 120, 255);
	public static Color COLOR_NEIGHBOUR_VESSEL_TEXT = Color.WHITE;
	public static Color COLOR_NEIGHBOUR_VESSEL_STANDING_STILL = new Color(255, 200, 0);
	public static Color COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT = Color.BLACK;
	/** How each port plan made by a recurring plan recurs, by the plan's id. */
	public static Map<Integer, RecurringPortPlanInstance> mapOfRecurringPlans = new ConcurrentHashMap<>();
	/** The Syvelor area of each place that SafeSeaNet calls name as their quay, by the place's id. */
	public static Map<Integer, Integer> SSN_AREA_MAP = new ConcurrentHashMap<>();
	public static Map<Integer, AreaEntity> SSN_AREA_AS_MAP = new ConcurrentHashMap<>();
	/** The SafeSeaNet account and the ports (LOCODEs, comma separated) whose calls the port planner shows. */
	public static String SSN_SENDER_REF = "";
	public static String SSN_USER = "";
	public static String SSN_PASSWORD = "";
	public static String SSN_LOCODES = "";
	/** Days ahead whose SafeSeaNet calls are shown. */
	public static final int SSN_DAYS_AHEAD = 30;

	private static ServerConnection theInstance;

	/** Colour of each port-plan status value, by the value. */
	public Map<String, Color> portPlanMapColors = new ConcurrentHashMap<>();
	private Map<Long, PortPlanEntity> mapOfPortPlans = new ConcurrentHashMap<>();
	private Map<String, PortPlanEntity> mapOfPortPlansVesselAndStartDate = new ConcurrentHashMap<>();
	private Map<String, PortPlanEntity> mapOfPortPlansWithExternalIDAsKey = new ConcurrentHashMap<>();
	private Map<String, ArrayList<PortPlanEntity>> mapOfConfigurations = new ConcurrentHashMap<>();
	private ArrayList<SSNPlanEntity> listOfSSNCalls = new ArrayList<>();
	/** The REST API, which keeps the files attached to port plans; logged in at its first use. */
	private SyvelorApiClient apiClient;

	private static String server;
	private static SyvelorContentListener listener;
	/** The version of each list as the server gave it at the last check, by the code that reads the list. */
	private static Map<Integer, Long> listVersions = new HashMap<>();
	private static Thread pollingThread;

	/**
	 * Sends one request and returns the object of the answer.
	 *
	 * @throws IOException when the server cannot be reached or refuses the request
	 */
	private static Object send(int code, Object payload) throws IOException {
		int colon = server.lastIndexOf(':');
		try (Socket socket = new Socket(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)))) {
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeInt(code);
			out.writeUTF(USER_NAME);
			out.writeUTF(PASSWORD);
			out.writeObject(payload);
			out.flush();
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			int reply = in.readInt();
			Object result = in.readObject();
			if (reply == REFUSED) {
				throw new IOException("" + result);
			}
			return result;
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Logs in at the server given as host:port: reads the user's level and preferences and
	 * derives the font and row sizes from the screen resolution. Returns false when the server
	 * refuses the user name or password or cannot be reached.
	 */
	public static boolean login(String userName, String password, String serverAddress) {
		server = serverAddress;
		USER_NAME = userName;
		PASSWORD = password;
		try {
			ACCESS_LEVEL = (Integer) send(GET_USER_LEVEL, null);
			setPreferences((HashMap<String, Object>) send(GET_USER_PREFERENCES, null));
		} catch (Exception e) {
			System.out.println("Login refused: " + e.getMessage());
			return false;
		}
		setSizesFromScreen();
		return true;
	}

	/**
	 * Each preference is named as the static field it sets; a preference that this client has no
	 * field for is left out.
	 */
	private static void setPreferences(HashMap<String, Object> preferences) {
		for (Map.Entry<String, Object> entry : preferences.entrySet()) {
			try {
				Field field = ServerConnection.class.getField(entry.getKey());
				field.set(null, entry.getValue());
			} catch (NoSuchFieldException e) {
				// a preference of another client version
			} catch (Exception e) {
				System.out.println("Preference " + entry.getKey() + " not set: " + e.getMessage());
			}
		}
	}

	/** Fonts and rows grow with the screen's resolution; 96 dpi gives a 12 point font. */
	private static void setSizesFromScreen() {
		SYSTEM_DPI = Toolkit.getDefaultToolkit().getScreenResolution();
		DEFAULT_FONT_SIZE = Math.round(12f * SYSTEM_DPI / 96f);
		DEFAULT_FONT = new Font(Font.DIALOG, Font.PLAIN, DEFAULT_FONT_SIZE);
		DEFAULT_FONT_HEIGHT = (int) Math.ceil(DEFAULT_FONT.getLineMetrics("Ag", new FontRenderContext(null, true, true)).getHeight());
		DEFAULT_TABLE_ROW_HEIGHT = Math.round(DEFAULT_FONT_HEIGHT * 1.5f);
	}

	/**
	 * Reads every list the views show, after taking the versions of the lists, so that a change
	 * made meanwhile is read again at the next check.
	 */
	public static void readAll() throws IOException {
		listVersions = (Map<Integer, Long>) send(CHECK_FOR_CHANGES, null);
		Iterator<Integer> it = listVersions.keySet().iterator();
		while (it.hasNext()) {
			readList(it.next());
		}
		readLiveVesselList();
	}

	/** Reads the list that the given code asks for, and returns the listener call that shows it. */
	private static Runnable readList(int code) throws IOException {
		switch (code) {
			case REQUEST_GLOBAL_LIST:
				Map<Integer, AISEntity> global = (Map<Integer, AISEntity>) send(REQUEST_GLOBAL_LIST, null);
				Map<Integer, AISEntity> known = new ConcurrentHashMap<>();
				Map<Integer, AISEntity> virtual = new ConcurrentHashMap<>();
				for (AISEntity ais : global.values()) {
					(ais.isAIS() ? known : virtual).put(ais.getUserID(), ais);
				}
				KNOWN_VESSELS = known;
				VIRTUAL_VESSELS = virtual;
				return () -> listener.updateStaticVesselList();
			case GET_AREA_LIST_FROM_SERVER:
				AREA_LIST = (Vector<AreaEntity>) send(GET_AREA_LIST_FROM_SERVER, null);
				return () -> listener.updateAreaList();
			case GET_DEFINED_AIS_LIST_FROM_SERVER:
				DEFINED_VESSEL_LIST = (Vector<AISListEntity>) send(GET_DEFINED_AIS_LIST_FROM_SERVER, null);
				return () -> listener.updateDefinedVesselList();
			case GET_PORT_PLAN_LIST_FROM_SERVER:
				getInstance().setPortPlans((Vector<PortPlanEntity>) send(GET_PORT_PLAN_LIST_FROM_SERVER, null));
				return () -> listener.updatePortPlanList();
			case GET_RECURRING_PORT_PLAN_LIST:
				mapOfRecurringPlans = new ConcurrentHashMap<>((Map<Integer, RecurringPortPlanInstance>) send(GET_RECURRING_PORT_PLAN_LIST, null));
				return () -> listener.updatePortPlanList();
			case GET_PORT_PLAN_STATUS_TEMPLATE:
				PlanStatusInstance.getInstance().setStatusTemplate((HashMap<String, PlanStatusValueEntity>) send(GET_PORT_PLAN_STATUS_TEMPLATE, null));
				return () -> listener.updatePortPlanList();
			case GET_SSN_AREA_MAP:
				SSN_AREA_MAP = new ConcurrentHashMap<>((Map<Integer, Integer>) send(GET_SSN_AREA_MAP, null));
				return () -> listener.updateSSNAreaMap();
			default:
				return null;
		}
	}

	/**
	 * Puts the vessels of the server's live list into SyvelorV2.MAP_LIST and removes those that
	 * left it.
	 */
	private static void readLiveVesselList() throws IOException {
		Map<Integer, AISEntity> live = (Map<Integer, AISEntity>) send(GET_AISLIST_FROM_SERVER, null);
		SyvelorV2.MAP_LIST.putAll(live);
		SyvelorV2.MAP_LIST.keySet().retainAll(live.keySet());
	}

	/**
	 * Reads again each list whose version changed on the server and tells the listener, on the
	 * event thread.
	 */
	private static void checkForChanges() throws IOException {
		Map<Integer, Long> versions = (Map<Integer, Long>) send(CHECK_FOR_CHANGES, null);
		for (Map.Entry<Integer, Long> entry : versions.entrySet()) {
			if (!entry.getValue().equals(listVersions.get(entry.getKey()))) {
				Runnable update = readList(entry.getKey());
				if (update != null && listener != null) {
					SwingUtilities.invokeLater(update);
				}
			}
		}
		listVersions = versions;
	}

	public static void setContentListener(SyvelorContentListener contentListener) {
		listener = contentListener;
	}

	/**
	 * Starts the thread that reads the live vessel list and checks the other lists for changes
	 * every POLL_INTERVAL milliseconds.
	 */
	public static synchronized void startPolling() {
		if (pollingThread != null) {
			return;
		}
		pollingThread = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(POLL_INTERVAL);
					readLiveVesselList();
					if (listener != null) {
						SwingUtilities.invokeLater(() -> listener.updateVesselList());
					}
					checkForChanges();
				} catch (InterruptedException e) {
					return;
				} catch (Exception e) {
					System.out.println("Polling the server failed: " + e.getMessage());
				}
			}
		}, "Syvelor server polling");
		pollingThread.setDaemon(true);
		pollingThread.start();
	}

	public static synchronized ServerConnection getInstance() {
		if (theInstance == null) {
			theInstance = new ServerConnection();
		}
		return theInstance;
	}

	/**
	 * Sorts the server's port plans into the maps the port planner reads: a plan that starts at 0
	 * is a template, listed under its description, which is the template's id.
	 */
	private void setPortPlans(Vector<PortPlanEntity> plans) {
		Map<Long, PortPlanEntity> byId = new ConcurrentHashMap<>();
		Map<String, PortPlanEntity> byVesselAndStart = new ConcurrentHashMap<>();
		Map<String, PortPlanEntity> byExternalId = new ConcurrentHashMap<>();
		Map<String, ArrayList<PortPlanEntity>> configurations = new ConcurrentHashMap<>();
		for (PortPlanEntity plan : plans) {
			if (plan.getStart() == 0) {
				configurations.computeIfAbsent(plan.getDescription(), id -> new ArrayList<>()).add(plan);
				continue;
			}
			byId.put(plan.getIdOfPlan(), plan);
			byVesselAndStart.put(plan.getMmsi() + "#" + plan.getStart(), plan);
			if (!plan.getEid().equals("NOID") && !plan.getEid().equals("null")) {
				byExternalId.put(plan.getEid(), plan);
			}
		}
		mapOfPortPlans = byId;
		mapOfPortPlansVesselAndStartDate = byVesselAndStart;
		mapOfPortPlansWithExternalIDAsKey = byExternalId;
		mapOfConfigurations = configurations;
	}

	public Map<Long, PortPlanEntity> getMapOfPortPlans() {
		return mapOfPortPlans;
	}

	/** The port plans by "mmsi#start". */
	public Map<String, PortPlanEntity> getMapOfPortPlansVesselAndStartDate() {
		return mapOfPortPlansVesselAndStartDate;
	}

	/** The port plans made from a SafeSeaNet call, by the call's id. */
	public Map<String, PortPlanEntity> getMapOfPortPlansWithExternalIDAsKey() {
		return mapOfPortPlansWithExternalIDAsKey;
	}

	/** The plans of each template, by the template's id. */
	public Map<String, ArrayList<PortPlanEntity>> getMapOfConfigurations() {
		return mapOfConfigurations;
	}

	/**
	 * Stores a new port plan (with its SafeSeaNet call when withExternalId is set) and the files
	 * marked for saving, and gives the plan the id the server chose for it.
	 */
	public void addPortPlan(PortPlanEntity plan, boolean withExternalId) throws IOException {
		plan.setId((Long) send(withExternalId ? ADD_PORT_PLAN_WITH_EXTERNAL_ID : ADD_PORT_PLAN, plan));
		if (saveAttachments(plan)) {
			send(CHANGE_PORT_PLAN, plan);
		}
	}

	/**
	 * Stores a new plan that the server repeats every intervalDays days, count times in all; the
	 * plan itself is the source of the recurrence.
	 */
	public void addRecurringPortPlan(PortPlanEntity plan, int intervalDays, int count) throws IOException {
		plan.setId((Long) send(ADD_RECURRING_PORT_PLAN, new Object[] { plan, intervalDays, count }));
		if (saveAttachments(plan)) {
			send(CHANGE_PORT_PLAN, plan);
		}
	}

	/**
	 * Stores a changed port plan, with its files; withExternalId also stores the SafeSeaNet call it
	 * was made from. A failure is reported on the console.
	 */
	public void changePortPlan(PortPlanEntity plan, boolean withExternalId) {
		try {
			saveAttachments(plan);
			send(withExternalId ? CHANGE_PORT_PLAN_WITH_EXTERNAL_ID : CHANGE_PORT_PLAN, plan);
		} catch (IOException e) {
			System.out.println("Port plan " + plan.getIdOfPlan() + " not changed: " + e.getMessage());
		}
	}

	/**
	 * Removes a port plan (and its recurrence, when it recurs) from the server and the maps;
	 * update shows the change at once.
	 */
	public void removePortPlan(PortPlanEntity plan, boolean update, boolean isRecurring) {
		try {
			send(REMOVE_PORT_PLAN, plan.getIdOfPlan());
		} catch (IOException e) {
			System.out.println("Port plan " + plan.getIdOfPlan() + " not removed: " + e.getMessage());
			return;
		}
		mapOfPortPlans.remove(plan.getIdOfPlan());
		mapOfPortPlansVesselAndStartDate.remove(plan.getMmsi() + "#" + plan.getStart());
		mapOfPortPlansWithExternalIDAsKey.remove(plan.getEid());
		if (isRecurring) {
			mapOfRecurringPlans.remove((int) plan.getIdOfPlan());
		}
		if (update && listener != null) {
			listener.updatePortPlanList();
		}
	}

	/**
	 * Sends the plan's files marked for saving to the REST API and deletes those marked for
	 * deletion there. Returns true if the plan's list of files changed.
	 */
	private boolean saveAttachments(PortPlanEntity plan) throws IOException {
		boolean changed = false;
		for (Map.Entry<Long, PortPlanAttachemnt> entry : plan.getFileMap().entrySet()) {
			PortPlanAttachemnt att = entry.getValue();
			if (att.isMarkForDelete()) {
				if (!att.isMarkForSave()) {
					getApiClient().portPlans.deletePortPlanAttachment((int) plan.getIdOfPlan(), att.getId())
							.getOrElseThrow(error -> new IOException("" + error));
				}
				plan.getFileMap().remove(entry.getKey());
				changed = true;
			} else if (att.isMarkForSave()) {
				byte[] content = Files.readAllBytes(att.getTemporaryData().toPath());
				att.setId(getApiClient().portPlans.addPortPlanAttachment((int) plan.getIdOfPlan(), att.getFileName(), content)
						.getOrElseThrow(error -> new IOException("" + error)));
				att.setMarkForSave(false);
				att.setTemporaryData(null);
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Fetches a file of a port plan from the REST API into ~/syvelor/temp and returns it.
	 */
	public File downloadFileAttachemnt(long idOfPlan, long creationDate, int id, String fileName) throws IOException {
		byte[] content = getApiClient().portPlans.getPortPlanAttachment((int) idOfPlan, id)
				.getOrElseThrow(error -> new IOException("" + error));
		File file = new File(System.getProperty("user.home") + "/syvelor/temp", creationDate + "_" + fileName);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
		return file;
	}

	/**
	 * The REST API at the address of the system property syvelor.api.url, logged in as the user of
	 * this connection.
	 */
	private synchronized SyvelorApiClient getApiClient() throws IOException {
		if (apiClient == null) {
			SyvelorApiClient client = new SyvelorApiClient(HttpUrl.get(System.getProperty("syvelor.api.url", "https://api.vessel-tracker.example/api")));
			client.login(new Credentials(USER_NAME, PASSWORD)).getOrElseThrow(error -> new IOException("" + error));
			apiClient = client;
		}
		return apiClient;
	}

	/**
	 * True if a formula of the port-plan status template reads the given property of a plan.
	 */
	public boolean portPlanFieldAffectsOtherFields(PortPlanEntity plan, String property) {
		for (PlanStatusValueEntity field : PlanStatusInstance.getInstance().getStatusTemplate().values()) {
			if (field.getFormula() != null && Arrays.asList(field.getFormula().split("-")).contains("PROPERTY:" + property)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Works out the formula properties of a plan from its other properties and its vessel. An
	 * optional formula is worked out only when the plan holds it.
	 */
	public void updatePortPlanWithFormulas(PortPlanEntity plan) {
		for (PlanStatusValueEntity field : PlanStatusInstance.getInstance().getStatusTemplate().values()) {
			boolean optional = field.getType().equals(PlanStatusInstance.TYPE_FORMULA_OPTIONAL);
			if (!field.getType().equals(PlanStatusInstance.TYPE_FORMULA) && !optional) {
				continue;
			}
			if (optional && !plan.getProperties().containsKey(field.getField())) {
				continue;
			}
			double value = evaluateFormula(field.getFormula(), plan);
			plan.getProperties().put(field.getField(), value == Math.rint(value) ? "" + (long) value : "" + value);
		}
	}

	/**
	 * A formula is a list of tokens separated by '-': groups within "[" and "]" are added up, and
	 * inside a group each value (PROPERTY:name, STATIC:number, VESSEL:LENGTH, BEAM or DRAUGHT, or
	 * VESSELINTERVAL:var¤min!max!value#..., the value of the interval the vessel's var falls in) is
	 * joined to the one before by the MATH operator between them (PLUS, MINUS, MULTIPLY, DIVIDE),
	 * from left to right. A property that is missing or not a number counts as 0.
	 */
	private double evaluateFormula(String formula, PortPlanEntity plan) {
		AISEntity vessel = KNOWN_VESSELS.containsKey(plan.getMmsi()) ? KNOWN_VESSELS.get(plan.getMmsi()) : VIRTUAL_VESSELS.get(plan.getMmsi());
		double total = 0;
		double group = 0;
		String operator = "PLUS";
		for (String token : formula.split("-")) {
			String[] parts = token.split(":", 2);
			double value;
			switch (parts[0]) {
				case "[":
					group = 0;
					operator = "PLUS";
					continue;
				case "]":
					total += group;
					continue;
				case "MATH":
					operator = parts[1];
					continue;
				case "PROPERTY":
					try {
						value = Double.parseDouble(plan.getProperties().get(parts[1]));
					} catch (Exception e) {
						value = 0;
					}
					break;
				case "STATIC":
					value = Double.parseDouble(parts[1]);
					break;
				case "VESSEL":
					value = vesselValue(vessel, parts[1]);
					break;
				case "VESSELINTERVAL":
					String[] data = parts[1].split("¤");
					double measure = vesselValue(vessel, data[0]);
					value = 0;
					for (String segment : data[1].split("#")) {
						String[] bounds = segment.split("!");
						if (measure >= Integer.parseInt(bounds[0]) && measure <= Integer.parseInt(bounds[1])) {
							value = Double.parseDouble(bounds[2]);
						}
					}
					break;
				default:
					continue;
			}
			switch (operator) {
				case "MINUS":
					group -= value;
					break;
				case "MULTIPLY":
					group *= value;
					break;
				case "DIVIDE":
					group /= value;
					break;
				default:
					group += value;
			}
		}
		return total;
	}

	private static double vesselValue(AISEntity vessel, String name) {
		if (vessel == null) {
			return 0;
		}
		switch (name) {
			case "LENGTH":
				return vessel.getLength();
			case "BEAM":
				return vessel.getWidth();
			case "DRAUGHT":
				return vessel.getMaxDraught();
			default:
				return 0;
		}
	}

	/** The SafeSeaNet calls read last; callers add to it. */
	public ArrayList<SSNPlanEntity> getListOfSSNCalls() {
		return listOfSSNCalls;
	}

	/**
	 * Reads the SafeSeaNet calls to the ports of SSN_LOCODES from a day ago to SSN_DAYS_AHEAD days
	 * ahead through 002_org's PortService (address from syvelor.ssn.url); the calls whose quay
	 * request the Syvelor server holds as rejected get the status REJECTED.
	 */
	private static ArrayList<SSNPlanEntity> searchSSNCalls() throws Exception {
		PortService service = new PortService(new no.syvelor.ssn.Credentials(SSN_SENDER_REF, SSN_USER, SSN_PASSWORD));
		List<PortNotification> notifications = service.search(Arrays.asList(SSN_LOCODES.split(",")), DateTime.now().minusDays(1),
				DateTime.now().plusDays(SSN_DAYS_AHEAD));
		Set<Integer> rejected = (Set<Integer>) send(GET_REJECTED_SSN_QUAY_REQUESTS, null);
		ArrayList<SSNPlanEntity> calls = new ArrayList<>();
		if (notifications == null) {
			return calls;
		}
		for (PortNotification n : notifications) {
			no.syvelor.ssn.entities.VoyageInformation voyage = n.getVoyageInformation();
			Integer mmsi = n.getShipIdentification().getMmsiNo();
			long start = voyage.getArrivalEta().getMillis();
			SSNPlanEntity call = new SSNPlanEntity("" + voyage.getVoyageId(), mmsi == null ? 0 : mmsi, n.getShipIdentification().getName(),
					start, voyage.getArrivalEtd() == null ? start : voyage.getArrivalEtd().getMillis(), voyage.getArrivalLocationID(),
					voyage.getDepartureLocationNameEng() == null ? "NA" : voyage.getDepartureLocationNameEng(),
					voyage.getArrivalLocationNameEng(), voyage.getArrivalLocode(), "" + voyage.getNoOfCrew(), "" + voyage.getNoOfPassengers());
			if (rejected.contains(voyage.getVoyageId())) {
				call.setStatus(QuayRequest.Status.REJECTED);
			}
			calls.add(call);
		}
		return calls;
	}

	/** The SafeSeaNet call with the given id, read anew, or null if there is none or it cannot be read. */
	public static SSNPlanEntity getSingleSSNPlan(int id) {
		try {
			for (SSNPlanEntity call : searchSSNCalls()) {
				if (call.getId().equals("" + id)) {
					return call;
				}
			}
		} catch (Exception e) {
			System.out.println("SafeSeaNet call " + id + " not read: " + e.getMessage());
		}
		return null;
	}

	/**
	 * Reads the SafeSeaNet calls anew on a thread of its own, showing the port planner's progress
	 * bar meanwhile, and tells the listener on the event thread.
	 */
	public void fireSingleSSNCallUpdate() {
		if (PortPlannerFrame.isInitialized) {
			PortPlannerFrame.getInstance().setProgressbarVisible(true);
		}
		new Thread(() -> {
			ArrayList<SSNPlanEntity> calls = listOfSSNCalls;
			try {
				calls = searchSSNCalls();
			} catch (Exception e) {
				System.out.println("SafeSeaNet calls not read: " + e.getMessage());
			}
			final ArrayList<SSNPlanEntity> read = calls;
			SwingUtilities.invokeLater(() -> {
				listOfSSNCalls = read;
				if (listener != null) {
					listener.updateSSNCalls();
				}
			});
		}, "SafeSeaNet calls").start();
	}

	/**
	 * Rejects the quay request of a SafeSeaNet call at the Syvelor server, giving who rejects it and
	 * why. Returns false if the server does not know the call.
	 */
	public boolean rejectSSNQuayRequest(int quayRequestId, String rejectedBy, String reason) throws IOException {
		return (Boolean) send(REJECT_SSN_QUAY_REQUEST, new Object[] { quayRequestId, rejectedBy, reason });
	}
}
