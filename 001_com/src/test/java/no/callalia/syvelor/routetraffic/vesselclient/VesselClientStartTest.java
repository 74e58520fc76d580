package no.callalia.syvelor.routetraffic.vesselclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The vessel client started as its users start it, against the vessel API stand-in (needs an X
 * display: xvfb-run).
 */
class VesselClientStartTest {

    @BeforeAll
    static void start() throws Exception {
        VesselStandIn.start();
        VesselStandIn.chooseLines("Brekke-Nesvik", "1;2");
        VesselStandIn.startClient();
    }

    private static void collect(Component c, List<String> texts) {
        // A non-selected tab's contents are not showing, so this returns early for them and their
        // texts stay out of the list.
        if (!c.isShowing()) {
            return;
        }
        // Blank labels are dropped and button texts get brackets, so a vessel button reads "[MF
        // NESVIK]" and tests can tell buttons from labels.
        if (c instanceof JLabel && ((JLabel) c).getText() != null && !((JLabel) c).getText().isBlank()) {
            texts.add(((JLabel) c).getText());
        } else if (c instanceof AbstractButton && ((AbstractButton) c).getText() != null) {
            texts.add("[" + ((AbstractButton) c).getText() + "]");
        }
        // Labels and buttons are containers too, so their children are walked as well.
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, texts);
            }
        }
    }

    /**
     * Depth-first search that returns the first JTabbedPane met, or null when the tree holds none.
     */
    private static JTabbedPane findTabs(Component c) {
        if (c instanceof JTabbedPane) {
            return (JTabbedPane) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                JTabbedPane tabs = findTabs(child);
                if (tabs != null) {
                    return tabs;
                }
            }
        }
        return null;
    }

    /**
     * Opens a tab of the main window as a tap on it does: 0 today, 1 tomorrow.
     */
    private static void openTab(int index) throws Exception {
        // The tab is selected on the Swing thread, and the call waits until that is done.
        SwingUtilities.invokeAndWait(() -> findTabs(SyvelorRouteTrafficVesselClientUI.getInstance().getContentPane()).setSelectedIndex(index));
    }

    /**
     * The texts shown in the component, once they hold the expected text (at most 10 s).
     */
    private static List<String> textsOf(Component c, String expected) throws Exception {
        List<String> texts = new ArrayList<>();
        // Polls every 100 ms, at most 100 times (about 10 s). If the expected text never shows,
        // the last list is returned so the caller's assertion prints it.
        for (int i = 0; i < 100 && !texts.contains(expected); i++) {
            Thread.sleep(100);
            texts.clear();
            // The list is cleared and refilled on the Swing thread, where the component tree is
            // changed.
            SwingUtilities.invokeAndWait(() -> collect(c, texts));
        }
        return texts;
    }

    @Test
    void todaysTripsOfTheServiceAreShownWithTheActiveTripsStopsAndTheQueues() throws Exception {
        assertTrue(StartRouteTrafficVesselClient.CONNECTED_TO_SERVER);
        openTab(0);
        List<String> texts = textsOf(SyvelorRouteTrafficVesselClientUI.getInstance(), "[MF NESVIK]");
        assertTrue(texts.contains("[MF BREKKE (Kari Nordmann)]"), texts.toString());
        assertTrue(texts.contains("[MF NESVIK]"), texts.toString());
        // The active trip's heading is followed by its stops and their times. The next five texts
        // are two stop names with times, then the next trip's heading.
        int active = texts.indexOf("1 (07:30): BREKKE FERJEKAI - NESVIK FERJEKAI (08:10)");
        assertTrue(active >= 0, texts.toString());
        assertEquals(List.of("Kvåle ferjekai", "07:50 - 07:55", "Nesvik ferjekai", "08:10", "1 (08:30): NESVIK FERJEKAI - BREKKE FERJEKAI (09:05)"),
                texts.subList(active + 1, active + 6));
    }

    @Test
    void tomorrowsTripsOfTheServiceAreListed() throws Exception {
        openTab(1);
        List<String> texts = textsOf(TripPanelTomorrow.getInstance(), "1 (08:30): NESVIK FERJEKAI - BREKKE FERJEKAI (09:05)");
        List<String> expected = new ArrayList<>(List.of("1 (07:30): BREKKE FERJEKAI - NESVIK FERJEKAI (08:10)",
                "1 (08:30): NESVIK FERJEKAI - BREKKE FERJEKAI (09:05)", "2 (10:00): KVÅLE FERJEKAI - NESVIK FERJEKAI (10:20)"));
        // getValue runs from 1 (Monday) to 7 (Sunday), so the 15:30 trip is expected only when
        // tomorrow is Monday to Friday.
        if (LocalDate.now().plusDays(1).getDayOfWeek().getValue() <= 5) {
            expected.add("1 (15:30): BREKKE FERJEKAI - NESVIK FERJEKAI (16:10)");
        }
        // Only trip headings contain "FERJEKAI" in capitals, so the filter leaves the list of
        // tomorrow's trips in order.
        assertEquals(expected, texts.stream().filter(t -> t.contains("FERJEKAI")).toList());
    }
}
