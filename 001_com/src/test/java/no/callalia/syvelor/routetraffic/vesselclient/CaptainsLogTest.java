/*
 * Covers three paths. It reads a month's captain's log through Utils.getCaptainsReports and checks
 * the registration counts and the consumption computed between fuel readings. It builds a
 * VesselCaptainsLogs directly to check that fuel bunkered at the moment of a reading counts in the
 * period that starts there. It also runs the monthly report notifier and checks that it opens
 * MADTMessageFrame with the report heading.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The captain's log of a period read from the vessel API stand-in, with the fuel used between
 * the fuel level readings, and the reminder of a monthly report it lacks.
 */
class CaptainsLogTest {

    @BeforeAll
    static void startStandIn() throws Exception {
        VesselStandIn.start();
    }

    @Test
    void captainsLogForAPeriodGivesTheFuelUsedBetweenReadings() throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int mmsi = Integer.parseInt(VesselStandIn.MMSI);
        // The period runs from the first minute of the month to its last minute.
        HashMap<Integer, VesselCaptainsLogs> logs = Utils.getCaptainsReports("kaptein", "ferje", "", sdf.parse("2020-07-01 00:00").getTime(),
                sdf.parse("2020-07-31 23:59").getTime(), mmsi);

        VesselCaptainsLogs log = logs.get(mmsi);
        // Three level readings give two consumption periods, one for each consecutive pair.
        assertEquals(3, log.getFuelRegs().size());
        assertEquals(2, log.getFuelConsumptions().size());
        // 900 on 1 July, 200 bunkered on 10 July, 600 left on 15 July.
        assertEquals(500, log.getFuelConsumptions().get(0).getConsumption());
        assertEquals(10.5, log.getFuelConsumptions().get(0).getHours());
        // Consumption is the earlier level plus what was bunkered in between, minus the later
        // level: 900 + 200 − 600 = 500 for the first period.
        assertEquals(200, log.getFuelConsumptions().get(1).getConsumption());
        assertEquals(8.0, log.getFuelConsumptions().get(1).getHours());
        assertEquals(2, log.getDistanceRegs().size());
    }

    @Test
    void fuelBunkeredAtTheFirstReadingCountsInTheFirstPeriod() throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ArrayList<FuelRegistration> levels = new ArrayList<>();
        for (String[] reading : new String[][]{{"2020-07-01 00:00", "900"}, {"2020-07-10 00:00", "600"}, {"2020-07-20 00:00", "400"}}) {
            Date date = sdf.parse(reading[0]);
            levels.add(new FuelRegistration(date, Integer.parseInt(reading[1]), 1, date));
        }
        // The readings are put in the order FuelRegistration defines before the log receives them.
        Collections.sort(levels);
        Date bunkered = sdf.parse("2020-07-01 00:00");
        ArrayList<FuelRegistration> bunkering = new ArrayList<>();
        // Bunkered at the same instant as the first reading, so the figures below depend on that
        // reading counting it: 900 + 300 − 600 = 600, then 600 − 400 = 200.
        bunkering.add(new FuelRegistration(bunkered, 300, 1, bunkered));
        // The other registration kinds are empty lists, so only the fuel levels and bunkering feed
        // the calculation.
        VesselCaptainsLogs log = new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), levels, bunkering,
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 257000001);

        log.calculateFuelConsumtion();

        // 900 on 1 July with 300 bunkered that day, 600 left on 10 July; 400 left on 20 July.
        assertEquals(600, log.getFuelConsumptions().get(0).getConsumption());
        assertEquals(200, log.getFuelConsumptions().get(1).getConsumption());
    }

    @Test
    void monthlyReportNotifierRemindsOfLastMonthsMissingReport() throws Exception {
        // The frame is created on the event dispatch thread so that it exists before the notifier
        // runs.
        SwingUtilities.invokeAndWait(() -> MADTMessageFrame.getInstance());

        ServerConnection.getInstance().runMonthlyReportNotifier();
        // Waits for events the notifier queued on the event dispatch thread before visibility is
        // checked.
        SwingUtilities.invokeAndWait(() -> { });

        assertTrue(MADTMessageFrame.getInstance().isVisible());
        assertEquals("Månedsrapport", DelayFrameTest.find(MADTMessageFrame.getInstance().getContentPane(), JLabel.class).get(0).getText());
        // The frame is hidden again so that it does not stay open into later tests.
        SwingUtilities.invokeAndWait(() -> MADTMessageFrame.getInstance().setVisible(false));
    }
}
