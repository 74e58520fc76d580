package no.callalia.syvelor.routetraffic.vesselclient;

import com.belvera.mqtt.MQTTConfig;
import com.belvera.mqtt.MQTTEngine;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import no.callalia.syvelor.routetraffic.vesselclient.network.InputHandler;
import no.callalia.syvelor.routetraffic.vesselclient.network.InputListener;
import no.callalia.syvelor.routetraffic.vesselclient.network.NetworkNotifier;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;
import no.callalia.syvelor.routetraffic.vesselclient.network.WeatherInputListener;

/**
 * Starts the on-board route-traffic client: reads the registry, sets the theme colours and the
 * screen the client fills, reads today's trips from the server and shows the main window.
 * Arguments "publicLineNumber pattern" make the client sign on to the matching trip template as
 * soon as the first list is shown.
 */
public class StartRouteTrafficVesselClient {

    public static final String BUILD_VERSION = "2.0";

    /**
     * Top left corner of the screen the client fills; every window is placed there.
     */
    public static double x = 0;
    public static double y = 0;

    public static Color SELECTION_COLOR = new Color(255, 200, 0);
    public static Color TRIP_SELECTION_COLOR = new Color(255, 200, 0);

    /**
     * Registry "thememode": 1 is the light day theme, 0, 2, 3 and 4 the dark themes.
     */
    public static int THEME_MODE = 0;

    /**
     * Registry "columns": the number of columns in the windows that show choices as a grid.
     */
    public static int COLUMNS = 3;

    public static boolean CONNECTED_TO_SERVER = false;
    public static boolean SHOW_ERROR = true;

    /**
     * True when the registry names the sound system ("soundsystem" = host:port).
     */
    public static boolean SOUND_SYSTEM_INSTALLED = false;

    /**
     * True when the client polls the server for changes instead of hearing them from the broker
     * (registry "brokerenable" not true).
     */
    public static boolean API_POLLING = true;

    public static boolean INITIALIZED = false;

    private static final int POLLING_INTERVAL = 30000;

    private static StartRouteTrafficVesselClient theInstance;

    private boolean enableAutoLogon = false;
    private boolean signOnAfterUpdate = false;
    private String publicLineNumber = "";
    private String pattern = "";

    public static synchronized StartRouteTrafficVesselClient getInstance() {
        if (theInstance == null) {
            theInstance = new StartRouteTrafficVesselClient();
        }
        return theInstance;
    }

    public StartRouteTrafficVesselClient() {
    }

    public static void main(String[] args) {
        StartRouteTrafficVesselClient client = getInstance();
        if (args.length >= 2) {
            client.publicLineNumber = args[0];
            client.pattern = args[1];
            client.enableAutoLogon = true;
            client.signOnAfterUpdate = true;
        }
        client.start();
    }

    /**
     * The start sequence: settings, theme, server, window.
     */
    public void start() {
        if (Registry.isKeyStoredInRegistry("thememode")) {
            THEME_MODE = Integer.parseInt(Registry.getValueFromRegistry("thememode"));
        }
        if (Registry.isKeyStoredInRegistry("columns")) {
            COLUMNS = Integer.parseInt(Registry.getValueFromRegistry("columns"));
        }
        SOUND_SYSTEM_INSTALLED = Registry.isKeyStoredInRegistry("soundsystem");
        API_POLLING = !(Registry.isKeyStoredInRegistry("brokerenable") && Boolean.parseBoolean(Registry.getValueFromRegistry("brokerenable")));
        setThemeColors();

        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().getBounds();
        x = screen.getX();
        y = screen.getY();

        if (ServerConnection.getInstance().connect()) {
            CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
        }

        try {
            SwingUtilities.invokeAndWait(() -> {
                SyvelorRouteTrafficVesselClientUI ui = SyvelorRouteTrafficVesselClientUI.getInstance();
                ui.setBounds(screen);
                ui.setExtendedState(JFrame.MAXIMIZED_BOTH);
                ui.setVisible(true);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
        // The broker and the reg system are heard once the window is there, since what they send
        // goes to it.
        if (!API_POLLING) {
            connectToBroker();
        }
        InputListener.getInstance().start(InputHandler.PORT);
        WeatherInputListener.getInstance().startListener();
        INITIALIZED = true;
        // With the deviation button shown, its count is read at once.
        if (Registry.isKeyStoredInRegistry("autocheckdev") && Boolean.parseBoolean(Registry.getValueFromRegistry("autocheckdev"))) {
            new Thread(() -> ServerConnection.getInstance().runInputValidationProcedureForLastDay(false)).start();
        }

        if (API_POLLING) {
            javax.swing.Timer poll = new javax.swing.Timer(POLLING_INTERVAL, e -> new Thread(() -> update()).start());
            poll.start();
        }
    }

    /**
     * Connects to the vessel's broker (system property syvelor.broker, host:port) and hands what
     * arrives to the Consumer. The topics are those of the registry's "brokeruser" and "brokerenv"
     * for this vessel; "brokerpassword", where set, signs in.
     */
    static void connectToBroker() {
        String user = Registry.getValueFromRegistry("brokeruser");
        String mmsi = Registry.getValueFromRegistry("vesselmmsi");
        String env = Registry.getValueFromRegistry("brokerenv");
        MQTTEngine engine = MQTTEngine.getInstance();
        engine.setUserAndId(user, mmsi, env);
        engine.setConsumer(Consumer.getInstance());
        String[] broker = System.getProperty("syvelor.broker", "localhost:1883").split(":");
        MQTTConfig config = new MQTTConfig();
        config.setId("syvelor-" + env + "-" + user + "-" + mmsi);
        config.setBrokerAddress(broker[0]);
        config.setBrokerPort(Integer.parseInt(broker[1]));
        config.setUsername(user);
        config.setPassword(Registry.getValueFromRegistry("brokerpassword"));
        config.setTopicFilter(new String[] {
            MQTTEngine.TOPIC_DOOR,
            MQTTEngine.TOPIC_INTERNAL_CURRENT_CONNECTION,
            MQTTEngine.TOPIC_INTERNAL_SILENCE_PA,
            MQTTEngine.TOPIC_INTERNAL_SILENCE_DPI,
            MQTTEngine.TOPIC_INTERNAL_LEFT_QUAY,
            MQTTEngine.TOPIC_INTERNAL_QUAY_CHANGE,
            MQTTEngine.TOPIC_INTERNAL_REFRESH_VESSEL,
            MQTTEngine.TOPIC_WEATHER_AT_LOCATION,
            MQTTEngine.TOPIC_NOTIFICATION,
            MQTTEngine.TOPIC_SIGN_ON,
            MQTTEngine.TOPIC_SIGN_OFF,
            MQTTEngine.TOPIC_OPERATING_MODE,
            MQTTEngine.TOPIC_OMIT_JOURNEY,
            MQTTEngine.TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS,
            MQTTEngine.TOPIC_CURRENT_VEHICLE_JOURNEY_EXPECTED_CALL,
            MQTTEngine.TOPIC_DPI_NEXT_STOP,
            MQTTEngine.TOPIC_APC_SENSOR,
            "$SYS/broker/version",
            "$SYS/broker/connection/" + mmsi + "_" + env + "/state",
            "sensors/apc_sensors/syvelor_apc_sensor_internal"
        });
        engine.configureAndListen(config);
    }

    /**
     * Colours of the trip lists and buttons, read by the windows through UIManager.
     */
    private static void setThemeColors() {
        boolean light = THEME_MODE == 1;
        UIManager.put("Syvelor.foreground", light ? Color.BLACK : Color.WHITE);
        UIManager.put("Syvelor.defaultBackground", light ? new Color(235, 235, 235) : new Color(40, 40, 40));
        UIManager.put("Syvelor.defaultBackgroundAlternate", light ? new Color(250, 250, 250) : new Color(55, 55, 55));
        UIManager.put("Syvelor.defaultForeground", light ? Color.BLACK : new Color(230, 230, 230));
        UIManager.put("Syvelor.defaultSelectableBackground", light ? new Color(200, 215, 235) : new Color(60, 75, 95));
        UIManager.put("Syvelor.defaultSelectableForeground", light ? Color.BLACK : Color.WHITE);
        UIManager.put("Syvelor.activeBackground", new Color(0, 120, 60));
        UIManager.put("Syvelor.activeForeground", Color.WHITE);
        UIManager.put("Syvelor.queuedBackground", new Color(0, 70, 140));
        UIManager.put("Syvelor.queuedForeground", Color.WHITE);
        SELECTION_COLOR = light ? new Color(255, 190, 0) : new Color(200, 140, 0);
        TRIP_SELECTION_COLOR = light ? new Color(255, 220, 120) : new Color(150, 110, 0);
    }

    /**
     * Reads today's trips again and shows them.
     */
    public void update() {
        CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
        SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
    }

    public boolean shouldAutoSignOn() {
        return signOnAfterUpdate;
    }

    public void disableSignOnAfterUpdate() {
        signOnAfterUpdate = false;
    }

    public String getPublicLineNumber() {
        return publicLineNumber;
    }

    public String getPattern() {
        return pattern;
    }

    public boolean isEnableAutoLogon() {
        return enableAutoLogon;
    }

    /**
     * Re-reads the trips, so the window shows whether this vessel is active or signed on.
     */
    public static void checkIfVesselIsActiveOrLoggedOn() {
        getInstance().update();
    }

    /**
     * Makes sure the folder of the trip templates exists before it is listed.
     */
    public static void refreshTripTemplateList() {
        new File(System.getProperty("user.home") + "/syvelor/tripactivation/presets").mkdirs();
    }

    public static void getDateAndTime() {
        System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Server " + ServerConnection.serverURL + ", build " + BUILD_VERSION);
    }

    private static String[] getSoundSystem() {
        return Registry.getValueFromRegistry("soundsystem").split(":");
    }

    /**
     * Tells the sound system that the vessel has departed.
     */
    public static void fireDeparture() {
        if (SOUND_SYSTEM_INSTALLED) {
            new NetworkNotifier(getSoundSystem()[0], Integer.parseInt(getSoundSystem()[1]), "DEPARTURE");
        }
    }

    /**
     * Asks the sound system to play an audio file.
     */
    public static void fireCustomAudioFileInfo(String file) {
        if (SOUND_SYSTEM_INSTALLED) {
            new NetworkNotifier(getSoundSystem()[0], Integer.parseInt(getSoundSystem()[1]), "PLAY " + file);
        }
    }

    /**
     * The public line the sound system is set up for, or "NA" when it cannot tell.
     */
    public static String getTraseListFromSoundSystem() {
        try (Socket socket = new Socket(getSoundSystem()[0], Integer.parseInt(getSoundSystem()[1]))) {
            socket.setSoTimeout(5000);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "ISO-8859-1"));
            writer.write("TRASE\n");
            writer.flush();
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
            String line = reader.readLine();
            return line == null || line.isBlank() ? "NA" : line.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "NA";
        }
    }
}
