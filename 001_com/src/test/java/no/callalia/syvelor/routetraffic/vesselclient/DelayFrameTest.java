package no.callalia.syvelor.routetraffic.vesselclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketArrivalDelayReport;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketCommentReport;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketConnectionDeviationMessageReport;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketNonRunReport;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The deviation window against the vessel API stand-in: each answer is given in the window while
 * the server is down, its packet waits, and on its next try (woken here instead of after five
 * minutes) it reaches the server, which gives it back with the day's deviations.
 */
class DelayFrameTest {

    @BeforeAll
    static void startStandIn() throws Exception {
        VesselStandIn.start();
        // invokeAndWait blocks until both singletons exist, so no test can race their
        // construction.
        SwingUtilities.invokeAndWait(() -> {
            DelayFrame.getInstance();
            CommentNonRunFrame.getInstance();
        });
    }

    @BeforeEach
    void readDeviations() throws Exception {
        // update runs on the test thread. Posting an empty task and waiting for it then flushes
        // everything queued on the event thread ahead of it, so the list models are settled when
        // the test begins.
        DelayFrame.getInstance().update();
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Depth-first over the whole tree in component order. A match that is itself a Container is
     * searched as well, so nested matches follow their parent. The list indices the tests use
     * (get(0) to get(4)) depend on this order.
     */
    static <T extends Component> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Returns the first button, in find's order, whose text equals the given text exactly. It
     * throws AssertionError instead of returning null, so a missing button shows up as a test
     * failure.
     */
    static AbstractButton button(Container c, String text) {
        for (AbstractButton b : find(c, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("No button " + text);
    }

    /**
     * The tab of the deviation window whose list is the index-th.
     */
    private static Container tab(int index) {
        // Climbs three parents from the index-th JList in the window. Buttons and fields are then
        // searched only inside that container, so buttons with the same text on different tabs
        // ("Angi årsak" on tabs 2 and 3) are not mixed up.
        return find(DelayFrame.getInstance().getContentPane(), JList.class).get(index).getParent().getParent().getParent();
    }

    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Does the action with the server down, waits for the packet's first try to fail, brings the
     * server back and wakes the packet for its next try.
     */
    private static void answerWhileServerIsDown(Class<?> packet, Runnable action) throws Exception {
        // The working URL is kept so it can be restored once the packet's first try has failed.
        String serverURL = ServerConnection.serverURL;
        int closedPort;
        // Binds an ephemeral port and closes it at once. This gives a local port that most likely
        // has no listener, so the connection is refused quickly instead of timing out.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        ServerConnection.serverURL = "localhost:" + closedPort;
        // The action runs on the event thread, and the call returns once the action has finished.
        // The packet's send takes place on another thread, which the loop below looks for.
        SwingUtilities.invokeAndWait(action);
        Thread waiting = null;
        // Polls up to 200 times at 50 ms each, about 10 s, for a thread in TIMED_WAITING whose
        // stack holds run() of the given packet class. The state check skips that thread while it
        // is still busy with its failed send.
        for (int i = 0; i < 200 && waiting == null; i++) {
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                if (t.getKey().getState() == Thread.State.TIMED_WAITING
                        && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().equals(packet.getName()) && f.getMethodName().equals("run"))) {
                    waiting = t.getKey();
                }
            }
            Thread.sleep(50);
        }
        if (waiting == null) {
            fail("The packet did not wait for its next try");
        }
        ServerConnection.serverURL = serverURL;
        // The interrupt cuts the wait between tries short. join then waits up to 10 s for the
        // thread to end, and the final flush applies whatever it queued for the window.
        waiting.interrupt();
        waiting.join(10000);
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Reads from the trips ServerConnection last fetched: the first trip's stop at that index.
     * Callers therefore run readDeviationsForLastDay first.
     */
    private static TripStopInformation loggedStop(int index) {
        return ServerConnection.getInstance().getTripsForVessel().get(0).getTripStops().get(index);
    }

    @Test
    void arrivalDelayReasonReachesTheServerThroughItsQueue() throws Exception {
        // The window's lists are used in find order: 0 arrival delays, 1 late departures, 2
        // connection warnings, 3 trips not run, 4 cancelled trips.
        JList<?> delays = find(DelayFrame.getInstance().getContentPane(), JList.class).get(0);
        assertEquals(1, delays.getModel().getSize());
        // The number of unanswered messages is taken before answering. A single answer must lower
        // it by exactly one.
        int before = DelayFrame.getInstance().getNumberOfUncommittedMessages();

        answerWhileServerIsDown(DataPacketArrivalDelayReport.class, () -> {
            delays.setSelectedIndex(0);
            button(tab(0), "Vær").doClick();
        });

        assertEquals(before - 1, DelayFrame.getInstance().getNumberOfUncommittedMessages());
        // The window's own entry carries the reason right away, even though the server was down
        // when the answer was given.
        assertEquals("Vær", ((ArrivalDelayEntity) delays.getModel().getElementAt(0)).getReason());
        assertTrue(ServerConnection.getInstance().readDeviationsForLastDay(Integer.parseInt(VesselStandIn.MMSI)));
        assertEquals("Vær", loggedStop(1).getArrivalDelayReason());
    }

    @Test
    void commentOnALateDepartureReachesTheServerThroughItsQueue() throws Exception {
        JList<?> departures = find(DelayFrame.getInstance().getContentPane(), JList.class).get(1);
        assertEquals(2, departures.getModel().getSize());

        answerWhileServerIsDown(DataPacketCommentReport.class, () -> {
            departures.setSelectedIndex(1);
            // The comment is typed into the first text field of tab 1 before the button is
            // pressed. It applies to the selected entry, index 1.
            find(tab(1), JTextField.class).get(0).setText("Ventet på ambulanse");
            button(tab(1), "Angi kommentar").doClick();
        });

        assertEquals("Ventet på ambulanse", ((TripStopInformation) departures.getModel().getElementAt(1)).getComment());
        assertTrue(ServerConnection.getInstance().readDeviationsForLastDay(Integer.parseInt(VesselStandIn.MMSI)));
        // Stop 0 stays without a comment, so the answer went only to the selected departure.
        assertNull(loggedStop(0).getComment());
        assertEquals("Ventet på ambulanse", loggedStop(1).getComment());
    }

    @Test
    void reasonForAConnectionWarningReachesTheServerThroughItsQueue() throws Exception {
        JList<?> warnings = find(DelayFrame.getInstance().getContentPane(), JList.class).get(2);

        answerWhileServerIsDown(DataPacketConnectionDeviationMessageReport.class, () -> {
            warnings.setSelectedIndex(0);
            find(tab(2), JTextField.class).get(0).setText("Unngikk fiskebåt");
            button(tab(2), "Angi årsak").doClick();
        });

        assertTrue(ServerConnection.getInstance().readDeviationsForLastDay(Integer.parseInt(VesselStandIn.MMSI)));
        // The reason must come back on the first connection warning the server reports.
        assertEquals("Unngikk fiskebåt", ServerConnection.getInstance().getConnectionWarnings().get(0).getReason());
    }

    @Test
    void reasonForATripNotRunReachesTheServerThroughItsQueue() throws Exception {
        JList<?> nonRun = find(DelayFrame.getInstance().getContentPane(), JList.class).get(3);

        answerWhileServerIsDown(DataPacketNonRunReport.class, () -> {
            nonRun.setSelectedIndex(0);
            button(tab(3), "Angi årsak").doClick();
            // The reason for a trip not run is picked in a second window, CommentNonRunFrame,
            // which is opened by the tab's button. The server is then expected to hold
            // TRIP_BOOKING as that trip's comment.
            button(CommentNonRunFrame.getInstance().getContentPane(), "Bestillingstur").doClick();
            button(CommentNonRunFrame.getInstance().getContentPane(), "Angi").doClick();
        });

        assertTrue(ServerConnection.getInstance().readDeviationsForLastDay(Integer.parseInt(VesselStandIn.MMSI)));
        assertEquals("TRIP_BOOKING", ServerConnection.getInstance().getNonRunTrips().get(0).getComment());
    }

    @Test
    void tripsCancelledTodayAreListed() throws Exception {
        ServerConnection sc = ServerConnection.getInstance();
        // Today's trips are read first so that the Lavik-Oppedal trip object exists. It is then
        // deactivated directly through ServerConnection, not through the window.
        assertTrue(sc.readTodaysRouteTrafficTrips());
        TripInformation lavik = sc.getTodaysTripListSorted().get("Lavik-Oppedal").get(0);
        assertTrue(sc.deactivateRouteTrafficTrip(Integer.parseInt(VesselStandIn.MMSI), 0, new Vector<TripInformation>(List.of(lavik)), null));

        // The deviations are read again so that list 4 includes the new cancellation.
        readDeviations();

        JList<?> cancelled = find(DelayFrame.getInstance().getContentPane(), JList.class).get(4);
        assertEquals(1, cancelled.getModel().getSize());
        // Only the tail of the rendered entry is checked: the departure time, the stop name in
        // capitals and the reason text.
        assertTrue(cancelled.getModel().getElementAt(0).toString().endsWith("06:00  LAVIK: Værforhold"));
    }

    @Test
    void inputValidationShowsTheWindowWhileDeviationsLackAnswers() throws Exception {
        // Runs on the test thread. The flush lets any window changes it queued take effect before
        // isVisible is checked.
        ServerConnection.getInstance().runInputValidationProcedureForLastDay(true);
        SwingUtilities.invokeAndWait(() -> { });

        assertTrue(DelayFrame.getInstance().getNumberOfUncommittedMessages() > 0);
        assertTrue(DelayFrame.getInstance().isVisible());
        // The window is hidden again on the event thread after the check.
        SwingUtilities.invokeAndWait(() -> DelayFrame.getInstance().setVisible(false));
    }
}
