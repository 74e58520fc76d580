package no.callalia.syvelor.client.v2.network;

import java.awt.Font;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import no.callalia.syvelor.client.v2.div.ProtocolConstants;
import no.callalia.syvelor.client.v2.div.SyvelorContentListener;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISListEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;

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
}
