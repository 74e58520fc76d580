package no.callalia.syvelor.routetraffic.vesselclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.belvera.mqtt.MQTTEngine;
import com.belvera.mqtt.Mosquitto;
import com.belvera.mqtt.MsgParser;
import com.belvera.mqtt.entities.APCSensor;
import com.belvera.mqtt.entities.Door;
import com.belvera.mqtt.entities.InternalQuayChange;
import com.belvera.mqtt.entities.InternalTripMeta;
import com.belvera.mqtt.entities.JourneyUpdate;
import com.belvera.mqtt.entities.OperatingMode;
import com.belvera.mqtt.objects.CallUpdate;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.Mqtt5BlockingClient;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.entities.QuayTemplate;
import no.callalia.syvelor.routetraffic.vesselclient.network.InputHandler;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * The vessel client's links to the vessel's network, started against a mosquitto broker of its
 * own and the vessel API stand-in: journeys, gate state and operating mode.
 */
class VesselLinksTest {

    private static Mosquitto broker;
    private static Mqtt5BlockingClient listener;
    /**
     * Each entry is {topic, payload text}. Entries are added from the listener's callback thread
     * and taken by nextOn.
     */
    private static final BlockingQueue<String[]> published = new LinkedBlockingQueue<>();

    @BeforeAll
    static void start() throws Exception {
        VesselStandIn.start();
        broker = new Mosquitto();
        // setting edits the file that VesselStandIn.start left under the temporary home, so start
        // must run first.
        setting("brokerenable", "true");
        setting("brokeruser", "fjordferje");
        setting("brokerenv", "test");
        setting("createjourney", "true");
        setting("gatestatus", "true");
        VesselStandIn.chooseLines("Brekke-Nesvik", "1");
        System.setProperty("syvelor.broker", "localhost:" + broker.port);
        // A client already started by another test class is connected here, because startClient
        // will then not run main again.
        if (StartRouteTrafficVesselClient.INITIALIZED) {
            StartRouteTrafficVesselClient.connectToBroker();
        }
        VesselStandIn.startClient();

        listener = MqttClient.builder().useMqttVersion5().serverHost("localhost").serverPort(broker.port).buildBlocking();
        listener.connect();
        // get() waits for the subscription to be acknowledged, so messages the tests trigger
        // afterwards reach the queue.
        listener.toAsync().subscribeWith().topicFilter("gc/traffic/#").qos(MqttQos.AT_LEAST_ONCE)
                .callback(p -> published.add(new String[]{p.getTopic().toString(), new String(p.getPayloadAsBytes())}))
                .send().get();
        // The vessel's broker reports its link to the shore as up, heard once the client's
        // subscriptions stand.
        for (int i = 0; i < 100 && !Consumer.getInstance().isBrokerConnectionUp(); i++) {
            // The state topic is built from the engine's MMSI and environment. It is published
            // again every 100 ms, at most 100 times, because a publish made before the client
            // subscribes is not heard.
            broker.publish("$SYS/broker/connection/" + MQTTEngine.getInstance().getMmsi() + "_" + MQTTEngine.getInstance().getEnv() + "/state", "1");
            Thread.sleep(100);
        }
        assertTrue(Consumer.getInstance().isBrokerConnectionUp());
    }

    @AfterAll
    static void stop() throws Exception {
        listener.disconnect();
        // The client's engine disconnects before the broker closes under it.
        MQTTEngine.getInstance().disconnect();
        broker.close();
        // The vessel's settings without the broker, for the tests that follow.
        VesselStandIn.setAccount("kaptein", "ferje");
    }

    /**
     * Adds a value to the vessel's settings file.
     */
    private static void setting(String key, String value) throws Exception {
        // The same path VesselStandIn.setAccount writes, under the current user.home.
        Path file = Path.of(System.getProperty("user.home"), "syvelor", "syvelor.properties");
        Properties p = new Properties();
        // The whole file is loaded and written back, so the other keys keep their values and only
        // this key changes.
        try (InputStream in = Files.newInputStream(file)) {
            p.load(in);
        }
        p.setProperty(key, value);
        try (OutputStream out = Files.newOutputStream(file)) {
            p.store(out, null);
        }
    }

    private static String nextOn(String topic) throws InterruptedException {
        // Waits at most 10 s in all, polling with the time left. Messages on other topics are
        // taken and dropped, and null is returned on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            String[] m = published.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            // poll returns null when its time runs out, hence the check before reading the topic.
            if (m != null && m[0].equals(topic)) {
                return m[1];
            }
        }
        return null;
    }

    /**
     * Re-reads every 50 ms for up to 10 s and returns the last value for the caller to assert.
     * expected must not be null, since equals is called on it.
     */
    private static <T> T await(Supplier<T> value, T expected) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        T v = value.get();
        while (!expected.equals(v) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            v = value.get();
        }
        return v;
    }

    private static void click(Container in, String text) throws Exception {
        // Lookup and click run on the Swing thread, so a missing button fails inside
        // invokeAndWait.
        SwingUtilities.invokeAndWait(() -> {
            AbstractButton b = find(in, text);
            assertNotNull(b, text);
            b.doClick();
        });
    }

    /**
     * Depth-first search for the first button whose text matches exactly; null if none.
     */
    private static AbstractButton find(Container in, String text) {
        for (Component c : in.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton b = find((Container) c, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    private static JButton windowButton(String name) throws Exception {
        // The window's buttons are private fields, so they are read by field name through
        // reflection.
        Field f = SyvelorRouteTrafficVesselClientUI.class.getDeclaredField(name);
        f.setAccessible(true);
        return (JButton) f.get(SyvelorRouteTrafficVesselClientUI.getInstance());
    }

    /**
     * Reflection's checked exceptions are wrapped so the method can serve as a Supplier for await.
     */
    private static String gateState() {
        try {
            return windowButton("gateStateButton").getText();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void aJourneyCreatedInTheFrameIsPublishedAsAJourneyUpdate() throws Exception {
        JButton create = windowButton("createJourneyButton");
        SwingUtilities.invokeAndWait(create::doClick);
        CreateJourneyFrame frame = CreateJourneyFrame.getInstance();
        // Two added stops with no other input make the journey checked below, which is then saved
        // and given a reason in the reason frame.
        click(frame, "Legg til stopp");
        click(frame, "Legg til stopp");
        click(frame, "Lagre");
        click(CreateJourneyReasonFrame.getInstance(), "Angi");

        JourneyUpdate journey = MsgParser.getInstance().parseJourneyUpdate(nextOn(MQTTEngine.TOPIC_INTERNAL_JOURNEY_UPDATE));
        assertNotNull(journey);
        HashMap<String, String> quays = new HashMap<>();
        for (QuayTemplate q : ServerConnection.getInstance().getServiceTemplateMap().get("Brekke-Nesvik").getLineTemplates().get("1").getQuayList()) {
            quays.put(q.getName(), q.getId());
        }
        assertEquals(2, journey.getCalls().size());
        CallUpdate first = journey.getCalls().get(0);
        CallUpdate second = journey.getCalls().get(1);
        assertEquals(quays.get(first.getName()), first.getId());
        assertEquals(quays.get(second.getName()), second.getId());
        assertTrue(!first.getName().equals(second.getName()));
        // 15 minutes between the two calls: 15 × 60 × 1000 = 900000 ms.
        assertEquals(15 * 60 * 1000, second.getDeparture() - first.getDeparture());
        assertEquals("EXTRA_TRIP", first.getRemark().get());
        // Saving clears the frame's stop list.
        assertTrue(frame.getListOfStops().isEmpty());
    }

    @Test
    void aQueuedTripEditedInTheFrameIsPublishedWithItsJourneyRef() throws Exception {
        TripInformation queued = null;
        for (TripInformation ti : ServerConnection.getInstance().getTodaysTripList()) {
            // The last trip in today's list with journey ref "16:1:1:2" is kept.
            if ("16:1:1:2".equals(ti.getJourneyRef())) {
                queued = ti;
            }
        }
        // The first stop's departure is taken before editing, to compare with after the +1 min.
        long departure = queued.getTripStops().getFirst().getDeparture();
        // An effectively final copy is needed for the lambda below.
        TripInformation trip = queued;
        SwingUtilities.invokeAndWait(() -> {
            CreateJourneyFrame.getInstance().fillUpConnectionList(trip);
            CreateJourneyFrame.getInstance().setVisible(true);
        });
        CreateJourneyFrame frame = CreateJourneyFrame.getInstance();
        // The first row shifts its stop and all after it.
        click(frame, "+1 min");
        click(frame, "Lagre");

        JourneyUpdate journey = MsgParser.getInstance().parseJourneyUpdate(nextOn(MQTTEngine.TOPIC_INTERNAL_JOURNEY_UPDATE));
        assertEquals("16:1:1:2", journey.getId());
        assertEquals(2, journey.getCalls().size());
        // The edited trip's calls keep their order: quay 103 first, then quay 101.
        assertEquals("NSR:Quay:103", journey.getCalls().get(0).getId());
        assertEquals("NSR:Quay:101", journey.getCalls().get(1).getId());
        // One minute later: departure + 60000 ms.
        assertEquals(departure + 60 * 1000, journey.getCalls().get(0).getDeparture());
        // The frame then reads today's trips again behind a wait window, which closes when done.
        assertEquals(false, await(() -> WaitFrame.getInstance().isDisplayable(), false));
    }

    /**
     * This vessel's active trip (Brekke - Kvåle - Nesvik) and the row of one of its stops.
     */
    private static TripInformation activeTrip() {
        for (RealTimeRouteInformation rri : ServerConnection.getInstance().getTodaysActiveTripList()) {
            if (rri.getMmsi() == Integer.parseInt(VesselStandIn.MMSI)) {
                return rri.getTrip();
            }
        }
        return null;
    }

    private static TripItem stopRow(TripInformation trip, int stop) throws Exception {
        // The key concatenates the trip fields and the stop index with no separators, so it must
        // be built exactly as the panel builds its map keys.
        String key = "" + trip.getAdminCode() + trip.getLineNo() + trip.getDirection() + trip.getRunNo() + trip.getTripNo() + stop;
        // The rows are built again on the Swing thread each time today's trips are read, so they
        // are looked up there.
        TripItem[] row = new TripItem[1];
        // At most 200 tries 50 ms apart (about 10 s) while the panel may still be rebuilding its
        // rows.
        for (int i = 0; i < 200 && row[0] == null; i++) {
            SwingUtilities.invokeAndWait(() -> row[0] = TripPanelToday.getInstance().getActiveButtonMap().get(key));
            // Sleeps only when the row was not found yet.
            Thread.sleep(row[0] == null ? 50 : 0);
        }
        assertNotNull(row[0], key);
        return row[0];
    }

    private static void tap(Component c) throws Exception {
        // A synthetic single click at (1,1) with no modifiers is dispatched straight to the
        // component, so its mouse listeners run without a real pointer.
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    @Test
    void aQuayChangeFromAStopOfTheActiveTripIsPublished() throws Exception {
        TripInformation trip = activeTrip();
        // The name of the stop at Kvåle.
        tap(stopRow(trip, 1).getComponent(0));
        click(QuayChangeFrame.getInstance(), "NESVIK (NSR:Quay:103)");
        click(QuayChangeFrame.getInstance(), "Angi");

        InternalQuayChange change = MsgParser.getInstance().parseInternalQuayChange(nextOn(MQTTEngine.TOPIC_INTERNAL_QUAY_CHANGE));
        assertNotNull(change);
        assertEquals(trip.getIdentifier(), change.getVehicleJourneyRef());
        // Call sequence 1 is the Kvåle stop, whose quay 102 is replaced by 103.
        assertEquals(1, change.getCallSequenceNumber());
        assertEquals("NSR:Quay:102", change.getOriginalQuayRef());
        assertEquals("NSR:Quay:103", change.getNewQuayRef());
        // Where the client follows the broker, the change heard back makes it read today's trips again.
        if (!StartRouteTrafficVesselClient.API_POLLING) {
            // Reading the trips again yields a new TripInformation, so a changed reference shows
            // the refresh happened.
            assertEquals(true, await(() -> activeTrip() != trip, true));
            // The empty task flushes pending Swing events, so the rebuilt rows are in place before
            // the next test.
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    @Test
    void passengersRegisteredForALegArePublishedAsSensorDataAndTripMeta() throws Exception {
        TripInformation trip = activeTrip();
        // Tapping the whole row, not its first component, opens the trip meta window.
        tap(stopRow(trip, 1));
        TripMetaFrame frame = TripMetaFrame.getInstance();
        // The digit buttons 4 then 2 enter 42 passengers.
        click(frame, "4");
        click(frame, "2");
        click(frame, "Bekreft");

        APCSensor sensor = MsgParser.getInstance().parseAPCSensor(nextOn(MQTTEngine.TOPIC_APC_SENSOR));
        assertEquals(42, sensor.getBoardingCount());
        // The sensor message carries the tapped stop's sequence (1), while the trip meta below
        // carries 2, with the leg from KVAALE to NESVIK.
        assertEquals(1, sensor.getCallSequenceNumber().get());
        InternalTripMeta meta = MsgParser.getInstance().parseInternalTripMeta(nextOn(MQTTEngine.TOPIC_INTERNAL_TRIP_META));
        assertEquals(trip.getIdentifier(), meta.getVehicleJourneyRef());
        assertEquals(2, meta.getCallSequenceNumber());
        assertEquals(42, meta.getPassengers());
        assertEquals("KVAALE", meta.getOriginName());
        assertEquals("NESVIK", meta.getDestinationName());
        // Coordinates are compared within 1e-6.
        assertEquals(61.048, meta.getOriginLat(), 1e-6);
        assertEquals(5.377, meta.getOriginLon(), 1e-6);
    }

    @Test
    void aDoorMessageFromTheBrokerChangesTheGateState() throws Exception {
        // A closed door is expected to show "Lukket" on the gate button, and an open one "Åpen".
        Door door = new Door();
        door.setTimestamp(System.currentTimeMillis());
        door.setOpen(false);
        broker.publish(MQTTEngine.TOPIC_DOOR, MsgParser.getInstance().fromDoor(door));
        assertEquals("Lukket", await(VesselLinksTest::gateState, "Lukket"));
        door.setOpen(true);
        broker.publish(MQTTEngine.TOPIC_DOOR, MsgParser.getInstance().fromDoor(door));
        assertEquals("Åpen", await(VesselLinksTest::gateState, "Åpen"));
    }

    @Test
    void aGateClosedLineOnTheGatePortChangesTheGateState() throws Exception {
        // The reg system's line counts only where the gate is not read from the broker.
        setting("brokerreadgatestate", "false");
        try {
            // The gate state is reset on the Swing thread before InputHandler.main runs, so the
            // expected text can only come after that call.
            SwingUtilities.invokeAndWait(() -> SyvelorRouteTrafficVesselClientUI.getInstance().setGateState(0));
            InputHandler.main(new String[0]);
            assertEquals("Lukket", await(VesselLinksTest::gateState, "Lukket"));
        } finally {
            // Restored in finally so the later tests read the gate from the broker even if this
            // one fails.
            setting("brokerreadgatestate", "true");
        }
    }

    @Test
    void anOperatingModeMessageReachesTheExitWindow() throws Exception {
        // The options button opens the exit window whose label is checked below.
        SwingUtilities.invokeAndWait(windowButton("optionsButton")::doClick);
        OperatingMode mode = new OperatingMode(System.currentTimeMillis(), 1, "moored", "set");
        broker.publish(MQTTEngine.TOPIC_OPERATING_MODE, MsgParser.getInstance().fromOperatingMode(mode));
        // Null until the retained mode arrives, so await keeps polling instead of throwing.
        assertEquals("moored", await(() -> Consumer.getInstance().getRetainedOperatingMode() == null ? null : Consumer.getInstance().getRetainedOperatingMode().getOperatingMode(), "moored"));
        assertTrue(Consumer.getInstance().isAwayMode());
        assertEquals(true, await(() -> shows(ExitSystemFrame.getInstance().getContentPane(), "Driftsmodus: moored"), true));
        // The exit window is hidden again so it does not stay open for later tests.
        SwingUtilities.invokeAndWait(() -> ExitSystemFrame.getInstance().setVisible(false));
    }

    private static boolean shows(Container in, String text) {
        for (Component c : in.getComponents()) {
            // && binds tighter than ||: true at the first label with exactly this text, searching
            // depth-first through nested containers.
            if (c instanceof JLabel && text.equals(((JLabel) c).getText()) || c instanceof Container && shows((Container) c, text)) {
                return true;
            }
        }
        return false;
    }
}
