package no.callalia.syvelor.routetraffic.vesselclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import stubs.servers.vessel.VesselApiStub;

/**
 * The trip buttons of the running vessel client (MF BREKKE, 257000001), each against a stand-in of
 * its own (needs an X display: xvfb-run).
 */
@Timeout(120)
class TripActionsTest {

    private static final String FIRST = "16#1#1#1#1#Brekke-Nesvik";
    private static final String SECOND = "16#1#2#1#2#Brekke-Nesvik";
    private static final String AFTERNOON = "16#2#1#1#3#Brekke-Nesvik";

    private static String sharedStandIn;
    private VesselApiStub stub;

    @BeforeAll
    static void startClient() throws Exception {
        VesselStandIn.start();
        // Read right after VesselStandIn.start, before any test changes serverURL.
        sharedStandIn = ServerConnection.serverURL;
        // The line filter "1;2" for Brekke-Nesvik is chosen before the client starts.
        VesselStandIn.chooseLines("Brekke-Nesvik", "1;2");
        VesselStandIn.startClient();
    }

    /**
     * Points the client at a new stand-in holding vessel.xml as changed by edit, and shows its trips.
     */
    private void useStandIn(Consumer<Element> edit) throws Exception {
        Element data;
        // Each call parses a fresh copy of the bundled XML, so one test's edits never reach
        // another's data.
        try (InputStream in = VesselApiStub.class.getResourceAsStream("vessel.xml")) {
            data = new SAXBuilder().build(in).getRootElement();
        }
        edit.accept(data);
        // The edited tree is written back as UTF-8 XML and given to the stub as its data. The
        // client URL then uses the port the stub reports.
        stub = VesselApiStub.start(0, new ByteArrayInputStream(new XMLOutputter().outputString(data.getDocument()).getBytes(StandardCharsets.UTF_8)));
        ServerConnection.serverURL = "localhost:" + stub.getPort();
        showTrips();
    }

    private static void showTrips() throws Exception {
        // The client's connected flag is set from the read, and the read must have succeeded
        // before the list is rebuilt on the event thread. The empty task afterwards flushes
        // whatever the rebuild queued.
        StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
        assertTrue(StartRouteTrafficVesselClient.CONNECTED_TO_SERVER);
        SwingUtilities.invokeAndWait(() -> SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList());
        SwingUtilities.invokeAndWait(() -> { });
    }

    @AfterEach
    void backToTheSharedStandIn() throws Exception {
        // Clean-up order: the vessel button, then every other showing window disposed, then both
        // lists' selections dropped, all on the event thread. Only after that does the URL return
        // and the per-test stub stop.
        press("mainVesselButton");
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w != SyvelorRouteTrafficVesselClientUI.getInstance() && w.isShowing()) {
                    w.dispose();
                }
            }
            TripPanelToday.getInstance().clearSelectedTripsWithoutRefresh();
            TripPanelTomorrow.getInstance().getSelectedTrips().clear();
        });
        ServerConnection.serverURL = sharedStandIn;
        stub.stop();
        showTrips();
    }

    /**
     * Depth-first, returning the first component of the type that passes the test, or null if none
     * does. The predicate only ever sees components already cast to the type.
     */
    private static <T extends Component> T find(Container c, Class<T> type, java.util.function.Predicate<T> test) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && test.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the row of a trip in today's (or tomorrow's) list.
     */
    private static void select(String identifier, boolean tomorrow) throws Exception {
        Container list = tomorrow ? TripPanelTomorrow.getInstance() : TripPanelToday.getInstance();
        // An array is used because the lambda cannot assign a local variable. It turns true once
        // the row has been found and tapped.
        boolean[] tapped = new boolean[1];
        // Retried, up to 10 s, because the row may not yet exist while the list is still being
        // built.
        waitFor(() -> {
            try {
                SwingUtilities.invokeAndWait(() -> {
                    TripPanel row = find(list, TripPanel.class, p -> p.getTrip() != null && p.getTrip().getIdentifier().equals(identifier));
                    if (row != null) {
                        // A synthetic mouse release at (1,1) on the row, with a click count of 1.
                        // Tomorrow's panel receives a press and then a release, while today's
                        // receives only the release.
                        MouseEvent tap = new MouseEvent(row, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false);
                        if (tomorrow) {
                            TripPanelTomorrow.getInstance().mousePressed(tap);
                            TripPanelTomorrow.getInstance().mouseReleased(tap);
                        } else {
                            TripPanelToday.getInstance().mouseReleased(tap);
                        }
                        tapped[0] = true;
                    }
                });
            } catch (Exception e) {
                // invokeAndWait throws checked exceptions, which a BooleanSupplier cannot pass on,
                // so they are wrapped.
                throw new IllegalStateException(e);
            }
            return tapped[0];
        });
    }

    /**
     * A component of the main window, by its field name.
     */
    private static Object field(String name) {
        // Reads a private field of the main window by reflection. Renaming that field makes the
        // lookup fail with IllegalStateException.
        try {
            Field f = SyvelorRouteTrafficVesselClientUI.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(SyvelorRouteTrafficVesselClientUI.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Presses a button of the main window, by its field name.
     */
    private static void press(String button) throws Exception {
        // doClick runs the button's listeners synchronously on the event thread, so they have run
        // by the time invokeAndWait returns.
        SwingUtilities.invokeAndWait(((JButton) field(button))::doClick);
    }

    /**
     * 100 tries at 100 ms each give the 10 s named in the failure message. The condition is
     * checked before each sleep.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("not within 10 s");
    }

    /**
     * The window of that type that has opened.
     */
    private static <T extends Window> T window(Class<T> type) throws Exception {
        // If several windows of the type are showing, the last one in getWindows order is
        // returned.
        Window[] found = new Window[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    found[0] = w;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * The window of that type that has opened with a button of that text.
     */
    private static <T extends Window> T window(Class<T> type, String buttonText) throws Exception {
        Window[] found = new Window[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // The button text tells apart windows that share a general type such as JFrame.
                if (type.isInstance(w) && w.isShowing() && find(w, AbstractButton.class, b -> buttonText.equals(b.getText())) != null) {
                    found[0] = w;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * Presses the button (or radio button) with that text in a window.
     */
    private static void click(Window w, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The button text is the assertion message, so a missing button is named in the
            // failure.
            AbstractButton b = find(w, AbstractButton.class, a -> text.equals(a.getText()));
            assertNotNull(b, text);
            b.doClick();
        });
    }

    /**
     * Searches the trip list ServerConnection last read, and returns null if no trip has that
     * identifier.
     */
    private static TripInformation today(String identifier) {
        for (TripInformation ti : ServerConnection.getInstance().getTodaysTripList()) {
            if (ti.getIdentifier().equals(identifier)) {
                return ti;
            }
        }
        return null;
    }

    @Test
    void signOnQueuesTheSelectedTripForThisVessel() throws Exception {
        // The start is 30 minutes from now, on a whole minute. The assumption skips the test when
        // adding 30 minutes passes midnight or the start is 23:00 or later. For example, at 22:50
        // the start of 23:20 is skipped, and at 23:45 the start of 00:15 is not after now, so it
        // is skipped.
        LocalTime start = LocalTime.now().plusMinutes(30).withSecond(0).withNano(0);
        assumeTrue(start.isAfter(LocalTime.now()) && start.isBefore(LocalTime.of(23, 0)));
        useStandIn(data -> {
            // The data loses its first active and first queued entries. The third trip of the
            // first line is set to run on days "1234567", with stop times at start, +20/+25 and
            // +40 minutes.
            data.getChild("state").getChildren("active").get(0).detach();
            data.getChild("state").getChildren("queued").get(0).detach();
            Element afternoon = data.getChildren("service").get(0).getChild("line").getChildren("trip").get(2);
            afternoon.setAttribute("days", "1234567");
            List<Element> stops = afternoon.getChildren("stop");
            stops.get(0).setAttribute("departure", start.toString());
            stops.get(1).setAttribute("arrival", start.plusMinutes(20).toString()).setAttribute("departure", start.plusMinutes(25).toString());
            stops.get(2).setAttribute("arrival", start.plusMinutes(40).toString());
        });
        select(AFTERNOON, false);
        press("signOnButton");
        waitFor(() -> today(AFTERNOON).isInQueue());
        // The trip must be queued by this client's own vessel number.
        assertEquals(257000001, today(AFTERNOON).isQueuedBy());
    }

    @Test
    void aTripIsCancelledForTheReasonChosen() throws Exception {
        useStandIn(data -> { });
        select(SECOND, false);
        press("cancelTripButton");
        CancelTripFrame frame = window(CancelTripFrame.class);
        // A reason is picked before confirming. The trip must then be cancelled with that reason
        // and no longer be in the queue.
        click(frame, "Teknisk feil");
        click(frame, "Bekreft");
        waitFor(() -> today(SECOND).isCanceledByUser());
        assertEquals("Teknisk feil", today(SECOND).getCancelReason());
        assertFalse(today(SECOND).isInQueue());
    }

    @Test
    void withoutAReasonForTheVesselTypeNothingIsCancelled() throws Exception {
        useStandIn(data -> { });
        // The settings file is read in full so the finally block can restore it exactly, even if
        // the test fails.
        Path settings = Path.of(System.getProperty("user.home"), "syvelor", "syvelor.properties");
        String before = Files.readString(settings);
        try {
            // With the appended messagesettings line the test expects no reason to be offered for
            // this vessel type. "Bekreft" pressed without a reason must leave the dialog open and
            // the trip not cancelled.
            Files.writeString(settings, before + "messagesettings=3\n");
            select(SECOND, false);
            press("cancelTripButton");
            CancelTripFrame frame = window(CancelTripFrame.class);
            click(frame, "Bekreft");
            // A fixed pause, because the absence of a change cannot be polled for.
            Thread.sleep(500);
            assertTrue(frame.isShowing());
            assertTrue(ServerConnection.getInstance().readTodaysRouteTrafficTrips());
            assertFalse(today(SECOND).isCanceledByUser());
        } finally {
            Files.writeString(settings, before);
        }
    }

    @Test
    void signOnOffReactivatesCancelledTrips() throws Exception {
        useStandIn(data -> data.getChild("state").addContent(new Element("cancelled").setAttribute("service", "Brekke-Nesvik").setAttribute("line", "1")
                .setAttribute("run", "1").setAttribute("trip", "2").setAttribute("date", java.time.LocalDate.now().toString()).setAttribute("reason", "0")));
        assertTrue(today(SECOND).isCanceledByUser());
        select(SECOND, false);
        press("signOnOffButton");
        waitFor(() -> !today(SECOND).isCanceledByUser());
    }

    @Test
    void signOnOffTakesAQueuedTripOffTheVesselWithoutCancellingIt() throws Exception {
        useStandIn(data -> { });
        assertTrue(today(SECOND).isInQueue());
        select(SECOND, false);
        press("signOnOffButton");
        // For a queued trip, sign on/off opens ResetTripFrame. Confirming there must take the trip
        // out of the queue without cancelling it.
        click(window(ResetTripFrame.class), "Bekreft");
        waitFor(() -> !today(SECOND).isInQueue());
        assertFalse(today(SECOND).isCanceledByUser());
    }

    @Test
    void tomorrowsTripIsCancelled() throws Exception {
        useStandIn(data -> { });
        // Tomorrow's panel is refreshed explicitly so that its rows exist before a row is tapped.
        SwingUtilities.invokeAndWait(() -> TripPanelTomorrow.getInstance().update());
        select(SECOND, true);
        press("cancelTomorrowButton");
        CancelTripFrame frame = window(CancelTripFrame.class);
        click(frame, "Bekreft");
        // readTripsForTomorrow fetches again on every poll, so the check sees the server's state.
        waitFor(() -> ServerConnection.getInstance().readTripsForTomorrow().stream().anyMatch(ti -> ti.getIdentifier().equals(SECOND) && ti.isCanceledByUser()));
    }

    @Test
    void tomorrowsCancelledTripIsReset() throws Exception {
        // The same cancelled entry as above, but dated tomorrow and with reason "1".
        useStandIn(data -> data.getChild("state").addContent(new Element("cancelled").setAttribute("service", "Brekke-Nesvik").setAttribute("line", "1")
                .setAttribute("run", "1").setAttribute("trip", "2").setAttribute("date", java.time.LocalDate.now().plusDays(1).toString()).setAttribute("reason", "1")));
        assertTrue(ServerConnection.getInstance().readTripsForTomorrow().stream().anyMatch(ti -> ti.getIdentifier().equals(SECOND) && ti.isCanceledByUser()));
        SwingUtilities.invokeAndWait(() -> TripPanelTomorrow.getInstance().update());
        select(SECOND, true);
        press("revokeTomorrowButton");
        waitFor(() -> ServerConnection.getInstance().readTripsForTomorrow().stream().anyMatch(ti -> ti.getIdentifier().equals(SECOND) && !ti.isCanceledByUser()));
    }

    /**
     * All of tomorrow's trips are selected, as when none was chosen before cancelling; a trip
     * tapped then is shown unselected again, in the colour of its row.
     */
    @Test
    void tomorrowsTripTappedAfterAllWereSelectedGetsItsColourBack() throws Exception {
        useStandIn(data -> { });
        SwingUtilities.invokeAndWait(() -> TripPanelTomorrow.getInstance().update());
        TripPanel[] row = new TripPanel[1];
        waitFor(() -> {
            try {
                SwingUtilities.invokeAndWait(() -> row[0] = find(TripPanelTomorrow.getInstance(), TripPanel.class,
                        p -> p.getTrip() != null && p.getTrip().getIdentifier().equals(SECOND)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return row[0] != null;
        });
        // The row's colour before any selection, which it must return to at the end.
        Color before = row[0].getBackground();
        SwingUtilities.invokeAndWait(() -> TripPanelTomorrow.getInstance().selectAllTrips());
        // After selectAllTrips every row shows the selection colour. Tapping one then removes it
        // from the selection map, which is keyed by row text, and gives it back its original
        // colour.
        assertEquals(StartRouteTrafficVesselClient.TRIP_SELECTION_COLOR, row[0].getBackground());
        select(SECOND, true);
        assertFalse(TripPanelTomorrow.getInstance().getSelectedTrips().containsKey(row[0].getText()));
        assertNotEquals(StartRouteTrafficVesselClient.TRIP_SELECTION_COLOR, row[0].getBackground());
        assertEquals(before, row[0].getBackground());
    }

    @Test
    void longWaitAndReducedCapacityAreRegistered() throws Exception {
        useStandIn(data -> { });
        select(SECOND, false);
        press("longWaitButton");
        LongWaitTimeFrame longWait = window(LongWaitTimeFrame.class);
        // A long-wait reason is registered first. The same trip is then selected again for reduced
        // capacity.
        click(longWait, "Lang kø på kai");
        click(longWait, "Bekreft");
        waitFor(() -> today(SECOND).isLongWait());
        assertEquals("Lang kø på kai", today(SECOND).getLongWaitReason());

        select(SECOND, false);
        press("reduceCapacityButton");
        ReducedCapacityFrame reduced = window(ReducedCapacityFrame.class);
        click(reduced, "Bildekk delvis stengt");
        click(reduced, "Bekreft");
        waitFor(() -> today(SECOND).isReducedCapacity());
        // The reduced-capacity choice is checked through the deviation code RC-DECK and its text.
        assertEquals("Redusert kapasitet for biler", today(SECOND).getDevCodeMap().get("RC-DECK"));
    }

    @Test
    void anotherVesselsActiveTripIsHandedOverToThisVessel() throws Exception {
        // The active entry is given to vessel 257000002 and the queued entry is removed. The
        // button that appears for the other vessel is then pressed and confirmed before the
        // transfer.
        useStandIn(data -> {
            Element state = data.getChild("state");
            state.getChildren("active").get(0).setAttribute("vessel", "257000002");
            state.getChildren("queued").get(0).detach();
        });
        waitFor(() -> find(SyvelorRouteTrafficVesselClientUI.getInstance(), JButton.class, b -> "MF NESVIK".equals(b.getText())) != null);
        SwingUtilities.invokeAndWait(() -> find(SyvelorRouteTrafficVesselClientUI.getInstance(), JButton.class, b -> "MF NESVIK".equals(b.getText())).doClick());
        click(window(ConfirmationFrame.class), "Bekreft");
        select(FIRST, false);
        SwingUtilities.invokeAndWait(() -> find(SyvelorRouteTrafficVesselClientUI.getInstance(), JButton.class,
                b -> "<html><center>Overføre</center><center>tur</center></html>".equals(b.getText())).doClick());
        click(window(ConfirmationFrame.class), "Bekreft");
        // Done when FIRST is active and its active entry carries 257000001.
        waitFor(() -> today(FIRST).isActive() && today(FIRST).getActiveObject().getMmsi() == 257000001);
    }

    @Test
    void dangerousGoodsAreRegisteredOnTheTrip() throws Exception {
        useStandIn(data -> { });
        select(SECOND, false);
        press("adrButton");
        DangerousGoodsFrame frame = window(DangerousGoodsFrame.class);
        SwingUtilities.invokeAndWait(() -> {
            // The two fields are told apart only by column count, 6 and 4. The amount field is the
            // component right after the "Mengde" label in that label's parent.
            find(frame, JTextField.class, f -> f.getColumns() == 6).setText("1203");
            find(frame, JTextField.class, f -> f.getColumns() == 4).setText("3");
        });
        JLabel amountLabel = find(frame, JLabel.class, l -> "Mengde".equals(l.getText()));
        JTextField amount = (JTextField) amountLabel.getParent().getComponent(amountLabel.getParent().getComponentZOrder(amountLabel) + 1);
        // The first "Legg til" uses the non-numeric amount "mye", and the second uses 2 with
        // reduced capacity. Exactly one entry, "UN 1203 (3) [2]", must be stored, with reduced
        // capacity set.
        SwingUtilities.invokeAndWait(() -> amount.setText("mye"));
        click(frame, "Legg til");
        SwingUtilities.invokeAndWait(() -> amount.setText("2"));
        click(frame, "Redusert kapasitet");
        click(frame, "Legg til");
        click(frame, "Lagre");
        // The trips are re-read from the server on each poll until the goods entry appears.
        waitFor(() -> ServerConnection.getInstance().readTodaysRouteTrafficTrips() && today(SECOND).getDangerousGoods().size() == 1);
        assertEquals("UN 1203 (3) [2]", today(SECOND).getDangerousGoods().get(0).toString());
        assertTrue(today(SECOND).isReducedCapacity());
    }

    /**
     * The template is saved from today's trips and chosen while the list holds tomorrow's.
     */
    @Test
    void aTemplateMadeInTheTemplateWindowSelectsItsTripsAgainAndIsDeleted() throws Exception {
        useStandIn(data -> { });
        select(FIRST, false);
        select(SECOND, false);
        press("tripTemplateButton");
        click(window(javax.swing.JFrame.class, "Ny mal"), "Ny mal");
        // The template name is typed into jTextField1 and saved with jButton54. The file must then
        // exist under presets as "<name>.xml".
        SwingUtilities.invokeAndWait(() -> ((JTextField) field("jTextField1")).setText("1 A Morgen"));
        press("jButton54");
        Path template = Path.of(System.getProperty("user.home"), "syvelor", "tripactivation", "presets", "1 A Morgen.xml");
        assertTrue(Files.exists(template));

        // The selection is cleared and the list is refilled with tomorrow's trips. Choosing the
        // template must select FIRST and SECOND again, matched by identifier.
        SwingUtilities.invokeAndWait(() -> TripPanelToday.getInstance().clearSelectedTrips());
        Vector<TripInformation> tomorrow = ServerConnection.getInstance().readTripsForTomorrow();
        SwingUtilities.invokeAndWait(() -> TripPanelToday.getInstance().fillUpList(tomorrow, new HashMap<>(), false, new HashMap<>(), null));
        SwingUtilities.invokeAndWait(() -> ((JList<?>) field("jList1")).setSelectedIndex(0));
        click(window(javax.swing.JFrame.class, "Velg"), "Velg");
        assertEquals(Set.of(FIRST, SECOND), TripPanelToday.getInstance().getSelectedTrips().keySet());

        press("tripTemplateButton");
        SwingUtilities.invokeAndWait(() -> ((JList<?>) field("jList1")).setSelectedIndex(0));
        // Deleting the template must remove its file.
        click(window(javax.swing.JFrame.class, "Slett mal"), "Slett mal");
        assertFalse(Files.exists(template));
    }

    @Test
    void aDeviationIsRegisteredAndShownInTheTripsInformation() throws Exception {
        useStandIn(data -> { });
        select(SECOND, false);
        press("tripDevButton");
        DeviationTripFrame frame = window(DeviationTripFrame.class);
        // The deviation "Forsinket avgang" must appear on the trip under the code DELAY with its
        // text.
        click(frame, "Forsinket avgang");
        click(frame, "Bekreft");
        waitFor(() -> "Ferja er forsinket".equals(today(SECOND).getDevCodeMap().get("DELAY")));

        // Waits until SECOND's row shows a visible button with an icon. Pressing it must open a
        // MessageFrame whose label holds the code and its text.
        waitFor(() -> find(TripPanelToday.getInstance(), TripPanel.class, p -> p.getTrip() != null && p.getTrip().getIdentifier().equals(SECOND)
                && find(p, JButton.class, b -> b.isShowing() && b.getIcon() != null) != null) != null);
        SwingUtilities.invokeAndWait(() -> find(find(TripPanelToday.getInstance(), TripPanel.class, p -> p.getTrip() != null && p.getTrip().getIdentifier().equals(SECOND)),
                JButton.class, b -> b.isShowing() && b.getIcon() != null).doClick());
        MessageFrame message = window(MessageFrame.class);
        assertTrue(find(message, JLabel.class, l -> l.getText().contains("DELAY: Ferja er forsinket")) != null);
    }

    @Test
    void aCrewMemberSignsInWithTheirOwnPassword() throws Exception {
        useStandIn(data -> { });
        press("userButton");
        LoginFrame frame = window(LoginFrame.class);
        try {
            SwingUtilities.invokeAndWait(() -> {
                // The user-name field is the first JTextField that is not a password field. A
                // wrong password keeps the frame open and shows the error label.
                find(frame, JTextField.class, f -> !(f instanceof JPasswordField)).setText("styrmann");
                find(frame, JPasswordField.class, f -> true).setText("feil");
            });
            click(frame, "Logg inn");
            assertTrue(frame.isShowing());
            assertTrue(find(frame, JLabel.class, l -> "Feil brukernavn eller passord".equals(l.getText())) != null);

            SwingUtilities.invokeAndWait(() -> find(frame, JPasswordField.class, f -> true).setText("bro"));
            click(frame, "Logg inn");
            assertFalse(frame.isShowing());
            assertEquals("MF BREKKE (Ola Vik)", ((JButton) field("mainVesselButton")).getText());
        } finally {
            // The finally block clears the signed-in name and password by reflection, reconnects
            // and resets the current user shown. Later tests therefore do not run as this user.
            for (String name : List.of("signedInUserName", "signedInPassword")) {
                Field f = ServerConnection.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(ServerConnection.getInstance(), null);
            }
            ServerConnection.getInstance().connect();
            SwingUtilities.invokeAndWait(() -> SyvelorRouteTrafficVesselClientUI.getInstance().setCurrentUser());
        }
    }

    @Test
    void theServiceChosenInTheFilterIsListed() throws Exception {
        useStandIn(data -> { });
        press("filterButton");
        // jButton66, pressed after the filter button, leads to a window that lists services.
        // Choosing Lavik-Oppedal must store it under the local key "service".
        press("jButton66");
        Window filter = window(javax.swing.JFrame.class, "Lavik-Oppedal");
        try {
            click(filter, "Lavik-Oppedal");
            assertEquals("Lavik-Oppedal", Registry.getValueFromLocalRegistry("service"));
            // select fails after 10 s if no Lavik-Oppedal row is listed.
            select("14#1#1#9#1#Lavik-Oppedal", false);
        } finally {
            // Restores the service, the favourite lines and the window's selectedFilter field to
            // "1;2".
            click(filter, "Brekke-Nesvik");
            Registry.setLocalValueInRegistry("favorite", "1;2");
            Field selectedFilter = SyvelorRouteTrafficVesselClientUI.class.getDeclaredField("selectedFilter");
            selectedFilter.setAccessible(true);
            selectedFilter.set(SyvelorRouteTrafficVesselClientUI.getInstance(), "1;2");
        }
    }

    /**
     * Line 1 is taken out of the filter "1;12"; line 12 stays in it.
     */
    @Test
    void aLineTakenOutOfTheFilterLeavesALongerLineNumberAsItWas() throws Exception {
        Field selectedFilter = SyvelorRouteTrafficVesselClientUI.class.getDeclaredField("selectedFilter");
        selectedFilter.setAccessible(true);
        try {
            Registry.setLocalValueInRegistry("favorite", "1;12");
            selectedFilter.set(SyvelorRouteTrafficVesselClientUI.getInstance(), "1;12");
            useStandIn(data -> {
                // Line "2" is renumbered "12", so both line numbers in the filter "1;12" exist.
                for (Element line : data.getChild("service").getChildren("line")) {
                    if (line.getAttributeValue("public").equals("2")) {
                        line.setAttribute("public", "12");
                    }
                }
            });
            JList<?> lines = (JList<?>) field("jList2");
            waitFor(() -> {
                try {
                    SwingUtilities.invokeAndWait(() -> {
                        for (int i = 0; i < lines.getModel().getSize(); i++) {
                            if (lines.getModel().getElementAt(i).toString().startsWith("1 ")) {
                                lines.setSelectedIndex(i);
                            }
                        }
                    });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return lines.getSelectedIndex() != -1;
            });
            // jButton63 removes the selected line from the filter. Only "12" must remain, so
            // removing "1" left "12" untouched.
            press("jButton63");
            assertEquals("12", Registry.getValueFromLocalRegistry("favorite"));
        } finally {
            // Both the local favourite and the window's selectedFilter field return to "1;2" even
            // when the test fails.
            Registry.setLocalValueInRegistry("favorite", "1;2");
            selectedFilter.set(SyvelorRouteTrafficVesselClientUI.getInstance(), "1;2");
        }
    }
}
