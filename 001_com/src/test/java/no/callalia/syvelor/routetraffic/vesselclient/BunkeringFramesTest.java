/*
 * Starts VesselStandIn and creates both bunkering frames on the event dispatch thread. Each test
 * fills a frame's amount and time fields, clicks Registrer and waits for the history list to fill.
 * It then compares the shown line with the captain's log read back for the hour containing the
 * registration. Only the fuel frame also has a type chosen, index 3, which shows as LNG and comes
 * back as type 3.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Bunkering registered in its window reaches the server's captain's log through its queue and
 * shows in the window's history.
 */
class BunkeringFramesTest {

    /**
     * getCaptainsReports takes an int and keys its result map by Integer, so the same value is
     * used for both.
     */
    private static final int MMSI = Integer.parseInt(VesselStandIn.MMSI);

    @BeforeAll
    static void startStandIn() throws Exception {
        VesselStandIn.start();
        SwingUtilities.invokeAndWait(() -> {
            BunkeringFuelFrame.getInstance();
            BunkeringLubricatingOilFrame.getInstance();
        });
    }

    /**
     * The text fields are taken in component order, the first for the amount and the second for
     * the time. The history list is located before the click so the loop below can poll it.
     */
    private static JList<?> register(BunkeringFrame frame, String amount, String time) throws Exception {
        JList<?> history = DelayFrameTest.find(frame.getContentPane(), JList.class).get(0);
        SwingUtilities.invokeAndWait(() -> {
            frame.setVisible(true);
            List<JTextField> fields = DelayFrameTest.find(frame.getContentPane(), JTextField.class);
            fields.get(0).setText(amount);
            fields.get(1).setText(time);
            if (frame instanceof BunkeringFuelFrame) {
                DelayFrameTest.find(frame.getContentPane(), JComboBox.class).get(0).setSelectedIndex(3);
            }
            DelayFrameTest.button(frame.getContentPane(), "Registrer").doClick();
        });
        // Up to 100 polls 50 ms apart, about five seconds. The empty invokeAndWait lets pending
        // events on the event dispatch thread run before the model size is read again.
        for (int i = 0; i < 100 && history.getModel().getSize() == 0; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        return history;
    }

    /**
     * The window is one hour (60 × 60 × 1000 ms) from start. Callers pass the top of the hour
     * before the registered time, for example 14:00 for 14:30, so the registration falls inside
     * it.
     */
    private static VesselCaptainsLogs logOf(long start) {
        HashMap<Integer, VesselCaptainsLogs> logs = Utils.getCaptainsReports("kaptein", "ferje", "", start, start + 60 * 60 * 1000, MMSI);
        return logs.get(MMSI);
    }

    @Test
    void fuelBunkeringIsRegisteredAndReadBackInTheHistory() throws Exception {
        JList<?> history = register(BunkeringFuelFrame.getInstance(), "1200", "2024-03-05 14:30");

        assertEquals("2024-03-05 14:30  LNG: 1200 l", history.getModel().getElementAt(0));
        FuelRegistration reg = logOf(BunkeringFuelFrame.getInstance().timeFormat.parse("2024-03-05 14:00").getTime()).getFuelBunkeringRegs().get(0);
        assertEquals(1200, reg.getAmount());
        // The combo box index chosen in register is stored as the type.
        assertEquals(3, reg.getType());
    }

    @Test
    void lubricatingOilBunkeringIsRegisteredAndReadBackInTheHistory() throws Exception {
        JList<?> history = register(BunkeringLubricatingOilFrame.getInstance(), "40", "2024-03-06 09:15");

        assertEquals("2024-03-06 09:15: 40 l", history.getModel().getElementAt(0));
        VesselCaptainsLogs log = logOf(BunkeringLubricatingOilFrame.getInstance().timeFormat.parse("2024-03-06 09:00").getTime());
        assertEquals(40, log.getLubOilBunkeringRegs().get(0).getAmount());
        // A lubricating oil registration must not show up among the fuel registrations.
        assertTrue(log.getFuelBunkeringRegs().isEmpty());
    }
}
