package no.callalia.syvelor.client.v2.network;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMLine;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.OMRect;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.vividsolutions.jts.geom.Coordinate;

import okhttp3.HttpUrl;

import org.joda.time.DateTime;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import no.callalia.syvelor.client.v2.div.ProtocolConstants;
import no.callalia.syvelor.client.v2.div.SyvelorContentListener;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISEventEntity;
import no.callalia.syvelor.client.v2.entities.AISEventTriggeredEntity;
import no.callalia.syvelor.client.v2.entities.AISListEntity;
import no.callalia.syvelor.client.v2.entities.AbaxGpsPosition;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.CrewUser;
import no.callalia.syvelor.client.v2.entities.DistressCodeEntity;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.entities.MailListEntity;
import no.callalia.syvelor.client.v2.entities.PlanStatusInstance;
import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;
import no.callalia.syvelor.client.v2.entities.PollingEntity;
import no.callalia.syvelor.client.v2.entities.Port;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.entities.Property;
import no.callalia.syvelor.client.v2.entities.SlideshowArea;
import no.callalia.syvelor.client.v2.entities.RecurringPortPlanInstance;
import no.callalia.syvelor.client.v2.entities.RouteTableEntity;
import no.callalia.syvelor.client.v2.entities.RouteTrafficService;
import no.callalia.syvelor.client.v2.entities.SSNPlanEntity;
import no.callalia.syvelor.client.v2.entities.TelephoneListEntity;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.WarningMessage;
import no.callalia.syvelor.client.v2.entities.VesselMailEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.routetraffic.vesselclient.RealTimeRouteInformation;
import no.syvelor.captainslog.VesselDynamicData;
import no.syvelor.client.SyvelorApiClient;
import no.syvelor.client.v2.modules.XMLEventWriterThread;
import no.syvelor.client.model.AreaMeta;
import no.syvelor.client.model.Credentials;
import no.syvelor.client.model.MapResource;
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
	public static boolean TRANSPARENCY_ENABLED = true;
	public static boolean USE_VESSEL_TYPE_COLOR = false;
	public static boolean USE_SIMPLIFIED_VESSEL_ICON = false;
	public static boolean USE_BORDER = true;
	public static boolean ROUND_TEXT_BORDER = true;
	public static boolean RESOURCE_POLYGON_TEXT_CENTER_ENABLED = true;
	public static boolean RESOURCE_TEXT_FULL_TRANSPARENCY_ENABLED = false;
	/** The vessel list that the vessel layers filter on at start; "NA" shows every vessel. */
	public static String VESSEL_LIST_START = "NA";
	/** "Nautical Miles", "Meters" or "Kilometers". */
	public static String MAP_DISTANCE_VALUE = "Nautical Miles";
	/** Below this map scale the labels are dimmed. */
	public static float SCALE_DIM_LEVEL = 500000f;
	/** Hours around now in which planned port calls are shown on the map. */
	public static int PORT_PLAN_TABLE_DELTA = 12;
	public static Color COLOR_OWN_VESSEL = new Color(0, 153, 0);
	public static Color COLOR_OWN_VESSEL_TEXT = Color.WHITE;
	public static Color COLOR_NEIGHBOUR_VESSEL = new Color(255, 204, 0);
	public static Color COLOR_NEIGHBOUR_VESSEL_TEXT = Color.BLACK;
	public static Color COLOR_NEIGHBOUR_VESSEL_STANDING_STILL = new Color(204, 204, 204);
	public static Color COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT = Color.BLACK;
	public static Color COLOR_SELECTED_VESSEL = new Color(255, 0, 0);
	public static Color COLOR_SELECTED_VESSEL_TEXT = Color.WHITE;

	/*
	 * Sizes derived from the screen resolution at login.
	 */
	public static int SYSTEM_DPI = 96;
	public static int DEFAULT_FONT_SIZE = 12;
	public static Font DEFAULT_FONT = new Font(Font.DIALOG, Font.PLAIN, DEFAULT_FONT_SIZE);
	public static int DEFAULT_FONT_HEIGHT = 16;
	public static int DEFAULT_TABLE_ROW_HEIGHT = 24;
	/** The font of the texts on the map. */
	public static Font FONT = DEFAULT_FONT;
	/** Size in pixels of the simplified vessel icon. */
	public static int WIDTH_OF_VESSEL_S = 8;
	public static int HEIGHT_OF_VESSEL_S = 16;

	/** Users of this level or above may change areas and drawings. */
	public static final int AUTHORIZED_LEVEL_READ_WRITE = 2;
	/** The generations of the server; areas and port plans are sent in another form by the old one. */
	public static final int SERVER_OLD = 1;
	public static final int SERVER_NEW = 2;
	public static int SERVER_VERSION = SERVER_NEW;

	/** The add-on modules the user subscribes to, by ModuleInformation id. */
	public static Map<Integer, String> PLUGIN_MAP = new HashMap<>();

	/** The live vessels as last read, by MMSI; unlike SyvelorV2.MAP_LIST it stays live in history mode. */
	public static Map<Integer, AISEntity> PARENT_LIST = new ConcurrentHashMap<>();
	/** Every vessel the server knows, by MMSI. */
	public static Map<Integer, AISEntity> KNOWN_VESSELS = new ConcurrentHashMap<>();
	/** Vessels that send no AIS (planned or fictive vessels), by their number. */
	public static Map<Integer, AISEntity> VIRTUAL_VESSELS = new ConcurrentHashMap<>();
	public static Vector<AreaEntity> AREA_LIST = new Vector<>();
	public static Vector<AISListEntity> DEFINED_VESSEL_LIST = new Vector<>();
	/** Further properties of the known vessels and of the areas, by MMSI and by area id. */
	public static Map<Integer, ArrayList<Property>> KNOWN_VESSELS_META = new ConcurrentHashMap<>();
	public static Map<Integer, ArrayList<Property>> AREA_META = new ConcurrentHashMap<>();
	/** The fleet's vessels, by MMSI. */
	public static Map<Integer, AISEntity> FLEET_KNOWN_VESSELS = new ConcurrentHashMap<>();
	/** How often the vessels without AIS are polled over Inmarsat-C, by vessel name. */
	public static Map<String, PollingEntity> POLLING_MAP = new ConcurrentHashMap<>();
	/** The path each vessel is predicted to take to its destination, by MMSI. */
	public static Map<Integer, List<LatLonPoint>> etaPredictedPathMap = new ConcurrentHashMap<>();
	public static Vector<TripInformation> TODAYS_TRIP_LIST = new Vector<>();
	public static Vector<RealTimeRouteInformation> TODAYS_ACTIVE_TRIP_LIST = new Vector<>();
	/** The user's custom drawings, by id. */
	public static Map<Long, FreeDrawingEntity> CUSTOM_MAP_GRAPHICS_LIST = new ConcurrentHashMap<>();
	/** The positions of each external GPS unit, by its serial number, the newest last. */
	public static Map<String, LinkedList<AbaxGpsPosition>> abaxEquipmentList = new ConcurrentHashMap<>();
	/** The events that watch the areas. */
	public static Vector<AISEventEntity> EVENT_LIST = new Vector<>();
	/** The mail templates an event can send to the vessels. */
	public static Vector<VesselMailEntity> MAIL_MAL_LIST = new Vector<>();
	/** The occurrences of the events (port activities) in the period last asked for, oldest first. */
	public static ArrayList<AISEventTriggeredEntity> PORT_ACTIVITY_INSTANCES = new ArrayList<>();
	/** The distress-code services, by name. */
	public static Map<String, DistressCodeEntity> SAVED_DISTRESS_CODE_SERVICES = new ConcurrentHashMap<>();
	/** The traffic tables that route-traffic services run by. */
	public static Vector<RouteTableEntity> ROUTE_TABLE_LIST = new Vector<>();
	/**
	 * The settings of each public-transport vessel's clients (sound and registration system), by
	 * MMSI: a root object whose "content" holds "infosystem" and "regsystem".
	 */
	public static Map<Integer, JSONObject> PUB_TRANS_VESSSEL_SETTINGS_MAP = new ConcurrentHashMap<>();
	/** The name, description and whether entries may be added, of each setting, by its key. */
	public static Map<String, JSONObject> PUB_TRANS_VESSSEL_SETTINGS_DESCRIPTION_MAP = new ConcurrentHashMap<>();
	/** The newest builds of the vessels' sound system and registration system. */
	public static String PT_SOUND_SYSTEM_VERSION;
	public static String PT_REG_SYSTEM_VERSION;
	/** The ports a voyage can call at, by name. */
	public static Vector<Port> PORT_LIST = new Vector<>();
	/** Traffic tables in NeTEx are read from the test host of the traffic API. */
	public static boolean LEGACY_DEV_ENV = false;
	/** The contact lists that events and distress services send mail and SMS to. */
	private static Vector<MailListEntity> mailLists = new Vector<>();
	private static Vector<TelephoneListEntity> telephoneLists = new Vector<>();
	/** The bay (area name) of each port activity, by the activity's event name. */
	public static Map<String, String> PORT_ACTIVITY_TO_BAY_MAP = new ConcurrentHashMap<>();

	/** The value a new port plan gets for a property, by the property's name. */
	public static Map<String, String> DEFAULT_PROPERTY_COMBO_VALUE = new ConcurrentHashMap<>();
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
	/** Days back and ahead whose SafeSeaNet calls are shown. */
	public static int SSN_DAYS_BACK = 1;
	public static int SSN_DAYS_AHEAD = 30;

	/** The port plans, by id. */
	private static Map<Long, PortPlanEntity> mapOfPortPlans = new ConcurrentHashMap<>();
	/** Colour of each port-plan status value, by the value. */
	public Map<String, Color> portPlanMapColors = new ConcurrentHashMap<>();
	private Map<String, PortPlanEntity> mapOfPortPlansVesselAndStartDate = new ConcurrentHashMap<>();
	private Map<String, PortPlanEntity> mapOfPortPlansWithExternalIDAsKey = new ConcurrentHashMap<>();
	private Map<String, ArrayList<PortPlanEntity>> mapOfConfigurations = new ConcurrentHashMap<>();
	private ArrayList<SSNPlanEntity> listOfSSNCalls = new ArrayList<>();

	private static ServerConnection theInstance = new ServerConnection();
	/** The folder the user last saved a file in. */
	private File lastUsedDirectory;
	private static String server;
	/** The REST API that keeps the custom drawings and the area meta: system property syvelor.api.url. */
	private static SyvelorApiClient apiClient;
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
		apiClient = null;
		USER_NAME = userName;
		PASSWORD = password;
		apiClient = null;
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
			case GET_INMC_LIST:
				Map<String, PollingEntity> polling = new ConcurrentHashMap<>();
				for (PollingEntity setting : (Vector<PollingEntity>) send(GET_INMC_LIST, null)) {
					polling.put(setting.vessel_name, setting);
				}
				POLLING_MAP = polling;
				return () -> listener.updateInmarsatCPollList();
			case GET_ABAX_UNITS:
				abaxEquipmentList = new ConcurrentHashMap<>((Map<String, LinkedList<AbaxGpsPosition>>) send(GET_ABAX_UNITS, null));
				return () -> listener.updateAbaxSourceList();
			case GET_FLEET_LIST_FROM_SERVER:
				FLEET_KNOWN_VESSELS = new ConcurrentHashMap<>((Map<Integer, AISEntity>) send(GET_FLEET_LIST_FROM_SERVER, null));
				return null;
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
			case GET_EVENTLIST_FROM_SERVER:
				EVENT_LIST = (Vector<AISEventEntity>) send(GET_EVENTLIST_FROM_SERVER, null);
				Map<String, String> bays = new ConcurrentHashMap<>();
				for (AISEventEntity event : EVENT_LIST) {
					bays.put(event.getNameOfEvent(), event.getArea().getName());
				}
				PORT_ACTIVITY_TO_BAY_MAP = bays;
				return () -> listener.updateEventList();
			case GET_MAIL_MAL_LIST:
				updateVesselMailEntities();
				return () -> listener.updateEventList();
			case GET_MAIL_LIST:
				mailLists = (Vector<MailListEntity>) send(GET_MAIL_LIST, null);
				return () -> listener.updateContactList();
			case GET_TELEPHONE_LIST:
				telephoneLists = (Vector<TelephoneListEntity>) send(GET_TELEPHONE_LIST, null);
				return () -> listener.updateContactList();
			case GET_DISTRESS_CODE_LIST:
				SAVED_DISTRESS_CODE_SERVICES = new ConcurrentHashMap<>((Map<String, DistressCodeEntity>) send(GET_DISTRESS_CODE_LIST, null));
				return () -> listener.updateDistressCodeList();
			case GET_PORT_LIST:
				PORT_LIST = (Vector<Port>) send(GET_PORT_LIST, null);
				return () -> listener.updatePortList();
			case GET_PUB_TRANS_VESSEL_SETTINGS:
				updatePubTransVesselSettings(false);
				return () -> listener.updatePublicTransportationVesselSettings();
			case GET_ROUTE_TABLE_LIST:
				ROUTE_TABLE_LIST = (Vector<RouteTableEntity>) send(GET_ROUTE_TABLE_LIST, null);
				return () -> listener.updateRouteTableList();
			default:
				return null;
		}
	}

	/**
	 * Puts the vessels of the server's live list into SyvelorV2.MAP_LIST and removes those that
	 * left it.
	 */
	public static void readLiveVesselList() throws IOException {
		Map<Integer, AISEntity> live = (Map<Integer, AISEntity>) send(GET_AISLIST_FROM_SERVER, null);
		PARENT_LIST = new ConcurrentHashMap<>(live);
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
					if (!SyvelorV2.HISTORY_MODE) {
						readLiveVesselList();
					}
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

	public static ServerConnection getInstance() {
		return theInstance;
	}


	/**
	 * Puts the vessels as the server logged them at the given time into SyvelorV2.MAP_LIST, in
	 * place of the live ones. Returns false when the server cannot give them.
	 */
	public static boolean readHistoryListFromServer(Date date) {
		try {
			Map<Integer, AISEntity> history = (Map<Integer, AISEntity>) send(GET_HISTORY_AISLIST_FROM_SERVER, date.getTime());
			SyvelorV2.MAP_LIST.putAll(history);
			SyvelorV2.MAP_LIST.keySet().retainAll(history.keySet());
			return true;
		} catch (IOException e) {
			System.out.println("History for " + date + " not read: " + e.getMessage());
			return false;
		}
	}

	/**
	 * Sends a new area, or the new form of an area (by its id), and reads the area list again.
	 * Returns false when the server does not take it.
	 */
	public static boolean addArea(AreaEntity area, boolean isChange) {
		return sendAndRead(isChange ? CHANGE_AREA : ADD_AREA, area, GET_AREA_LIST_FROM_SERVER);
	}

	/** The trips run in the period, as the server logged them. */
	public static Vector<TripInformation> readTripsForPeriod(Date from, Date to) throws IOException {
		return (Vector<TripInformation>) send(GET_TRIPS_FOR_DATE, new long[] { from.getTime(), to.getTime() });
	}

	/** The speed and fairway warnings of the period, newest first. */
	public static Vector<WarningMessage> readWarningMessages(Date from, Date to) throws IOException {
		return (Vector<WarningMessage>) send(GET_WARNING_MESSAGES, new long[] { from.getTime(), to.getTime() });
	}

	/** The speed and fairway warnings of the last six hours, newest first. */
	public static Vector<WarningMessage> readWarningMessagesLastSixHours() throws IOException {
		return (Vector<WarningMessage>) send(GET_WARNING_MESSAGES_LAST_SIX_HOURS, null);
	}

	/**
	 * The logged positions in the period of the given vessel, or of the whole fleet when mmsi is
	 * 0, by MMSI and oldest first.
	 */
	public static Map<Integer, ArrayList<VesselDynamicData>> readFleetHistory(int mmsi, Date from, Date to) throws IOException {
		return (Map<Integer, ArrayList<VesselDynamicData>>) send(GET_FLEET_HISTORY, new long[] { mmsi, from.getTime(), to.getTime() });
	}

	/**
	 * The crew member logged on to the vessel at the time; null when none is known, as the server
	 * sends this client no crew log-ons.
	 */
	public static CrewUser getUserForTimeStampOnVessel(long time, int mmsi) {
		return null;
	}

	public File getLastUsedDirectory() {
		return lastUsedDirectory;
	}

	public void setLastUsedDirectory(File directory) {
		lastUsedDirectory = directory;
	}

	/** The areas that the slideshow shows, in turn. */
	public static Vector<SlideshowArea> readSlideshowAreas() throws IOException {
		return (Vector<SlideshowArea>) send(GET_SLIDESHOW_AREAS, null);
	}

	/** Logs in at the REST API as the user of this connection, at the first call. */
	private static synchronized SyvelorApiClient getApiClient() {
		if (apiClient == null) {
			SyvelorApiClient client = new SyvelorApiClient(HttpUrl.parse(System.getProperty("syvelor.api.url", "https://api.vessel-tracker.example/api")));
			if (client.login(new Credentials(USER_NAME, PASSWORD)).isLeft()) {
				return null;
			}
			apiClient = client;
		}
		return apiClient;
	}

	/** Reads the user's custom drawings from the REST API into CUSTOM_MAP_GRAPHICS_LIST. */
	public static void readCustomDrawingList() {
		SyvelorApiClient client = getApiClient();
		if (client == null) {
			return;
		}
		client.mapResources.getMapResources().forEach(resources -> {
			Map<Long, FreeDrawingEntity> drawings = new ConcurrentHashMap<>();
			for (MapResource resource : resources) {
				drawings.put((long) resource.id, toFreeDrawing(resource));
			}
			CUSTOM_MAP_GRAPHICS_LIST = drawings;
		});
		if (listener != null) {
			SwingUtilities.invokeLater(() -> listener.updateCustomMapDrawings());
		}
	}

	/** Saves the drawing's graphic and properties as it is now. */
	public static void changeCustomDrawingObject(FreeDrawingEntity fde) {
		SyvelorApiClient client = getApiClient();
		if (client == null) {
			return;
		}
		client.mapResources.getMapResource((int) fde.getId()).forEach(old -> old.forEach(resource -> {
			OMGraphic graphic = fde.getGraphic();
			List<Coordinate> coordinates = new ArrayList<>();
			if (graphic instanceof OMPoint) {
				coordinates.add(new Coordinate(((OMPoint) graphic).getLon(), ((OMPoint) graphic).getLat()));
			} else if (graphic instanceof OMLine) {
				double[] ll = ((OMLine) graphic).getLL();
				coordinates.add(new Coordinate(ll[1], ll[0]));
				coordinates.add(new Coordinate(ll[3], ll[2]));
			} else if (graphic instanceof OMRect) {
				OMRect rect = (OMRect) graphic;
				coordinates.add(new Coordinate(rect.getWestLon(), rect.getNorthLat()));
				coordinates.add(new Coordinate(rect.getEastLon(), rect.getSouthLat()));
			} else if (graphic instanceof OMPoly) {
				double[] radians = ((OMPoly) graphic).getLatLonArray();
				for (int i = 0; i + 1 < radians.length; i += 2) {
					coordinates.add(new Coordinate(Math.toDegrees(radians[i + 1]), Math.toDegrees(radians[i])));
				}
			}
			client.mapResources.updateMapResource(new MapResource(resource.id, resource.userId, fde.getName(), fde.getType(),
					resource.geometry, resource.graphic, io.vavr.collection.HashMap.ofAll(fde.getProperties()),
					io.vavr.collection.List.ofAll(coordinates), resource.image));
		}));
	}

	/** The graphic of a stored map resource, in its colour, with the resource's image on a point. */
	private static FreeDrawingEntity toFreeDrawing(MapResource resource) {
		double[] ll = new double[resource.coordinates.size() * 2];
		for (int i = 0; i < resource.coordinates.size(); i++) {
			ll[2 * i] = resource.coordinates.get(i).y;
			ll[2 * i + 1] = resource.coordinates.get(i).x;
		}
		BufferedImage image = null;
		if (resource.image.isDefined()) {
			try {
				image = ImageIO.read(new ByteArrayInputStream(resource.image.get()));
			} catch (IOException e) {
				System.out.println("Image of " + resource.name + " not read: " + e.getMessage());
			}
		}
		OMGraphic graphic;
		switch (resource.geometry) {
			case POINT:
				OMPoint.Image point = new OMPoint.Image(ll[0], ll[1]);
				point.setImage(image != null ? image : createImageForResource(resource.name, Color.ORANGE));
				graphic = point;
				break;
			case DISTANCE:
				graphic = new OMLine(ll[0], ll[1], ll[2], ll[3], OMGraphic.LINETYPE_STRAIGHT);
				break;
			case RECTANGLE:
				graphic = new OMRect(ll[0], ll[1], ll[2], ll[3], OMGraphic.LINETYPE_STRAIGHT);
				break;
			case POLYGON:
				graphic = new OMPoly(closed(ll), OMGraphic.DECIMAL_DEGREES, OMGraphic.LINETYPE_STRAIGHT);
				break;
			default:
				graphic = new OMPoly(ll, OMGraphic.DECIMAL_DEGREES, OMGraphic.LINETYPE_STRAIGHT);
		}
		Color color = new Color(resource.graphic.color.red, resource.graphic.color.green, resource.graphic.color.blue);
		graphic.setLinePaint(color);
		if (resource.geometry == MapResource.Geometry.POLYGON || resource.geometry == MapResource.Geometry.RECTANGLE) {
			graphic.setFillPaint(new Color(color.getRed(), color.getGreen(), color.getBlue(), resource.graphic.alpha));
		}
		graphic.setStroke(new BasicStroke(resource.graphic.stroke));
		return new FreeDrawingEntity(resource.id, resource.name, resource.type, graphic, image, new HashMap<>(resource.properties.toJavaMap()));
	}

	/** The polygon's corners with the first one again at the end. */
	private static double[] closed(double[] ll) {
		if (ll.length < 2 || (ll[0] == ll[ll.length - 2] && ll[1] == ll[ll.length - 1])) {
			return ll;
		}
		double[] closed = Arrays.copyOf(ll, ll.length + 2);
		closed[ll.length] = ll[0];
		closed[ll.length + 1] = ll[1];
		return closed;
	}

	/**
	 * Reads the meta of the user's areas from the REST API into AREA_META: each field of an area's
	 * meta becomes a property of that area.
	 */
	public static void readAreaMeta() {
		SyvelorApiClient client = getApiClient();
		if (client == null) {
			return;
		}
		client.areaMetas.getAll().forEach(metas -> {
			Map<Integer, ArrayList<Property>> meta = new ConcurrentHashMap<>();
			for (AreaMeta areaMeta : metas) {
				ArrayList<Property> properties = new ArrayList<>();
				areaMeta.meta.asJsonObject().forEach(object -> object.forEach((key, value) ->
						properties.add(new Property("Area", value.asString().getOrElse(value.nospaces()), key))));
				meta.put(areaMeta.areaId, properties);
			}
			AREA_META = meta;
		});
	}

	/** A small round marker in the given colour with the text beside it. */
	public static Image createImageForResource(String text, Color c) {
		Font font = DEFAULT_FONT.deriveFont(Font.BOLD);
		int textWidth = (int) Math.ceil(font.getStringBounds(text, new FontRenderContext(null, true, true)).getWidth());
		BufferedImage image = new BufferedImage(DEFAULT_FONT_HEIGHT + 4 + textWidth, DEFAULT_FONT_HEIGHT + 2, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(c);
		g.fillOval(1, 1, DEFAULT_FONT_HEIGHT, DEFAULT_FONT_HEIGHT);
		g.setColor(Color.BLACK);
		g.drawOval(1, 1, DEFAULT_FONT_HEIGHT, DEFAULT_FONT_HEIGHT);
		g.setFont(font);
		g.drawString(text, DEFAULT_FONT_HEIGHT + 4, DEFAULT_FONT_HEIGHT - 3);
		g.dispose();
		return image;
	}

	/** The image drawn into a BufferedImage with an alpha channel, or the image itself if it is one. */
	public static BufferedImage toBufferedImage(Image image) {
		if (image instanceof BufferedImage) {
			return (BufferedImage) image;
		}
		image = new ImageIcon(image).getImage();
		BufferedImage buffered = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buffered.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return buffered;
	}

	/** The image with every pixel of the given colour made fully transparent. */
	public static Image makeColorTransparent(BufferedImage image, Color color) {
		final int rgb = color.getRGB() | 0xFF000000;
		ImageFilter filter = new RGBImageFilter() {
			@Override
			public int filterRGB(int x, int y, int argb) {
				return (argb | 0xFF000000) == rgb ? argb & 0x00FFFFFF : argb;
			}
		};
		return Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), filter));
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

	/** Deletes the area (by its id) and reads the area list again; false when the server refuses. */
	public static boolean removeArea(AreaEntity area) {
		return sendAndRead(REMOVE_AREA, area, GET_AREA_LIST_FROM_SERVER);
	}

	/** Sends a new event and reads the event list again; false when the server refuses. */
	public static boolean addEvent(AISEventEntity event) {
		return sendAndRead(ADD_EVENT, event, GET_EVENTLIST_FROM_SERVER);
	}

	/** Sends the new settings of an event (by its id) and reads the event list again. */
	public static boolean changeEvent(AISEventEntity event) {
		return sendAndRead(CHANGE_EVENT, event, GET_EVENTLIST_FROM_SERVER);
	}

	public static boolean removeEvent(AISEventEntity event) {
		return sendAndRead(REMOVE_EVENT, event, GET_EVENTLIST_FROM_SERVER);
	}

	/** Sends one change, then reads the list that it changed. */
	private static boolean sendAndRead(int code, Object payload, int listCode) {
		try {
			send(code, payload);
			readList(listCode);
			return true;
		} catch (IOException e) {
			System.out.println("Request " + code + " refused: " + e.getMessage());
			return false;
		}
	}

	public static void addVesselMailEntity(VesselMailEntity mail) {
		sendAndRead(ADD_MAIL_MAL_LIST, mail, GET_MAIL_MAL_LIST);
	}

	/** Sends the new content of the mail template with the same id. */
	public static void updateVesselMailEntity(VesselMailEntity mail) {
		sendAndRead(CHANGE_MAIL_MAL_LIST, mail, GET_MAIL_MAL_LIST);
	}

	/** Sends a new contact (mail) list and reads the mail lists again. */
	public static boolean addMailList(MailListEntity list) {
		return sendAndRead(ADD_MAIL_LIST, list, GET_MAIL_LIST);
	}

	/** Sends the new contacts of the mail list with the same id. */
	public static boolean editMailList(MailListEntity list) {
		return sendAndRead(CHANGE_MAIL_LIST, list, GET_MAIL_LIST);
	}

	/** The mail lists as last read; the caller may change the copy. */
	public static Vector<MailListEntity> getCopyOfMailLists() {
		return new Vector<>(mailLists);
	}

	/** The telephone (SMS) lists as last read; the caller may change the copy. */
	public static Vector<TelephoneListEntity> getCopyOfTelephoneLists() {
		return new Vector<>(telephoneLists);
	}

	/** Sends a new distress-code service and reads the services again; false when the server refuses it. */
	public static boolean addDistressCodeService(DistressCodeEntity service) {
		return sendAndRead(ADD_DISTRESS_CODE_SERVICE, service, GET_DISTRESS_CODE_LIST);
	}

	/**
	 * Starts a route-traffic service of the user: the vessels of the list sail by the traffic
	 * table. False when the server refuses it.
	 */
	public static boolean addTrafficService(String vesselList, String routeTable, String nameOfService) {
		try {
			send(ADD_ROUTE_TRAFFIC, new RouteTrafficService(USER_NAME, nameOfService, routeTable, vesselList));
			return true;
		} catch (IOException e) {
			System.out.println("Route traffic service " + nameOfService + " not added: " + e.getMessage());
			return false;
		}
	}

	/**
	 * Sends a traffic table of the same name with its timetable (RegTopp files or NeTEx lines)
	 * and the Syvelor area of each of its stops, and reads the tables again; false when the server
	 * refuses it.
	 */
	public static boolean editTimeTableAreaMappings(RouteTableEntity table) {
		return sendAndRead(table.getTypeOfTimeTable() == RouteTableEntity.ROUTE_TABLE_FORMAT_NETEX ? CHANGE_ROUTE_TABLE_WITH_AREA_CHANGE_NETEX
				: CHANGE_ROUTE_TABLE_WITH_AREA_CHANGE, table, GET_ROUTE_TABLE_LIST);
	}

	/** Reads the newest builds of the vessels' sound and registration systems. */
	public static void updatePubTransVesselClientsVersion() {
		try {
			String[] versions = (String[]) send(GET_PUB_TRANS_VESSEL_CLIENT_VERSIONS, null);
			PT_SOUND_SYSTEM_VERSION = versions[0];
			PT_REG_SYSTEM_VERSION = versions[1];
		} catch (IOException e) {
			System.out.println("Vessel client versions not read: " + e.getMessage());
		}
	}

	/** Reads the description of each vessel setting (JSON, by the setting's key). */
	public static void updatePubTransVesselSettingsDescription() {
		try {
			JSONObject descriptions = (JSONObject) new JSONParser().parse((String) send(GET_PUB_TRANS_VESSEL_SETTINGS_DESCRIPTION, null));
			Map<String, JSONObject> map = new ConcurrentHashMap<>();
			for (Object key : descriptions.keySet()) {
				map.put((String) key, (JSONObject) descriptions.get(key));
			}
			PUB_TRANS_VESSSEL_SETTINGS_DESCRIPTION_MAP = map;
		} catch (IOException | ParseException e) {
			System.out.println("Vessel setting descriptions not read: " + e.getMessage());
		}
	}

	/** Reads the settings of the vessels (JSON, by MMSI); notify tells the views on the event thread. */
	public static void updatePubTransVesselSettings(boolean notify) {
		try {
			Map<Integer, String> settings = (Map<Integer, String>) send(GET_PUB_TRANS_VESSEL_SETTINGS, null);
			Map<Integer, JSONObject> map = new ConcurrentHashMap<>();
			for (Map.Entry<Integer, String> entry : settings.entrySet()) {
				map.put(entry.getKey(), (JSONObject) new JSONParser().parse(entry.getValue()));
			}
			PUB_TRANS_VESSSEL_SETTINGS_MAP = map;
		} catch (IOException | ParseException e) {
			System.out.println("Vessel settings not read: " + e.getMessage());
			return;
		}
		if (notify && listener != null) {
			SwingUtilities.invokeLater(() -> listener.updatePublicTransportationVesselSettings());
		}
	}

	/** Stores the settings (the JSON of the root's "content") of the vessel; false when the server refuses them. */
	public static boolean upsertSettings(String json, int mmsi) {
		return sendAndRead(UPSERT_PUB_TRANS_VESSEL_SETTINGS, new Object[] { mmsi, json }, GET_PUB_TRANS_VESSEL_SETTINGS);
	}

	/** Removes the vessel's settings; false when the server holds none. */
	public static boolean deleteSettings(int mmsi) {
		return sendAndRead(DELETE_PUB_TRANS_VESSEL_SETTINGS, mmsi, GET_PUB_TRANS_VESSEL_SETTINGS);
	}

	/**
	 * Asks the server for a route from the first position to the second for a vessel of the given
	 * draft and height (metres), inshore, through rivers and by the predefined priorities as
	 * chosen, and adds its way-points to route, the first and last position among them. False when
	 * the server finds none.
	 */
	public static boolean getRoute(float lat1, float lon1, float lat2, float lon2, int draft, boolean inshore, int height, boolean rivers,
			boolean predefinedPriorities, ArrayList<LatLonPoint.Double> route) {
		try {
			double[] points = (double[]) send(GET_ROUTE, new Object[] { new float[] { lat1, lon1, lat2, lon2 }, draft, inshore, height, rivers, predefinedPriorities });
			for (int i = 0; i + 1 < points.length; i += 2) {
				route.add(new LatLonPoint.Double(points[i], points[i + 1]));
			}
			return true;
		} catch (IOException e) {
			System.out.println("No route found: " + e.getMessage());
			return false;
		}
	}

	/** Reads the mail templates into MAIL_MAL_LIST. */
	public static void updateVesselMailEntities() {
		try {
			MAIL_MAL_LIST = (Vector<VesselMailEntity>) send(GET_MAIL_MAL_LIST, null);
		} catch (IOException e) {
			System.out.println("Mail templates not read: " + e.getMessage());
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
					apiClient().portPlans.deletePortPlanAttachment((int) plan.getIdOfPlan(), att.getId())
							.getOrElseThrow(error -> new IOException("" + error));
				}
				plan.getFileMap().remove(entry.getKey());
				changed = true;
			} else if (att.isMarkForSave()) {
				byte[] content = Files.readAllBytes(att.getTemporaryData().toPath());
				att.setId(apiClient().portPlans.addPortPlanAttachment((int) plan.getIdOfPlan(), att.getFileName(), content)
						.getOrElseThrow(error -> new IOException("" + error)));
				att.setMarkForSave(false);
				att.setTemporaryData(null);
				changed = true;
			}
		}
		return changed;
	}

	/** The REST API, or an IOException if it refuses the login. */
	private static SyvelorApiClient apiClient() throws IOException {
		SyvelorApiClient client = getApiClient();
		if (client == null) {
			throw new IOException("The REST API refused the login");
		}
		return client;
	}

	/**
	 * Fetches a file of a port plan from the REST API into ~/syvelor/temp and returns it.
	 */
	public File downloadFileAttachemnt(long idOfPlan, long creationDate, int id, String fileName) throws IOException {
		byte[] content = apiClient().portPlans.getPortPlanAttachment((int) idOfPlan, id)
				.getOrElseThrow(error -> new IOException("" + error));
		File file = new File(System.getProperty("user.home") + "/syvelor/temp", creationDate + "_" + fileName);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
		return file;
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
	 * Reads the SafeSeaNet calls to the ports of SSN_LOCODES from SSN_DAYS_BACK days ago to
	 * SSN_DAYS_AHEAD days ahead through 002_org's PortService (address from syvelor.ssn.url); the calls whose quay
	 * request the Syvelor server holds as rejected get the status REJECTED.
	 */
	private static ArrayList<SSNPlanEntity> searchSSNCalls() throws Exception {
		PortService service = new PortService(new no.syvelor.ssn.Credentials(SSN_SENDER_REF, SSN_USER, SSN_PASSWORD));
		List<PortNotification> notifications = service.search(Arrays.asList(SSN_LOCODES.split(",")), DateTime.now().minusDays(SSN_DAYS_BACK),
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

	/**
	 * Reads the occurrences of the events between start and end (milliseconds) into
	 * PORT_ACTIVITY_INSTANCES, writes them to the export folder while the automatic export runs,
	 * and, if notify is set, tells the views.
	 */
	public static void updatePortActivityInstances(long start, long end, boolean notify) {
		try {
			PORT_ACTIVITY_INSTANCES = (ArrayList<AISEventTriggeredEntity>) send(GET_EVENT_OCCURENCES_NEW, new long[] { start, end });
		} catch (IOException e) {
			System.out.println("Port activities not read: " + e.getMessage());
			return;
		}
		if (XMLEventWriterThread.AUTOMAIC_ENABLED) {
			XMLEventWriterThread.writeEventsToXMLFile(PORT_ACTIVITY_INSTANCES);
		}
		if (notify && listener != null) {
			SwingUtilities.invokeLater(() -> listener.updateRecentPortActivities());
		}
	}
}
