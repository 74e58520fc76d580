/*
 * Gathers the vessel's deviations for the last day from ServerConnection and shows each kind in
 * its own tab, with buttons that queue an answer. update asks the server to read the deviations
 * and builds the arrival-delay entities from the trip stops. It counts the entries without a
 * reason or comment and stores the entities and the count under the frame's lock. Each reload
 * method then copies its data and hands the copy to the Swing thread, which also rewrites the
 * heading. Answers are queued to the send contexts and are not written into the shown entries.
 * Between two updates the count changes only through reduceNumberOfCommittedMessages.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.function.Function;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.client.v2.entities.WarningMessageTrase;
import no.callalia.syvelor.routetraffic.vesselclient.entities.NonRunTrip;
import no.callalia.syvelor.routetraffic.vesselclient.network.CancelledTrip;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataArrivalDelayReportUpdateContext;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataCommentReportUpdateContext;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataConnectionWarningMessageUpdateContext;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketArrivalDelayReport;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketCommentReport;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketConnectionDeviationMessageReport;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * The deviations of the vessel's day that the crew answers: arrivals a minute or more late (a
 * reason each), departures a minute or more late (a comment each), warnings that the vessel left
 * the fairway of its connection (a reason each) and trips that were not run (a reason each, picked
 * in CommentNonRunFrame); the trips cancelled that day are listed beside them. Each answer goes to the server through its send queue; the number of
 * deviations still without an answer shows in the heading.
 */
public class DelayFrame extends JFrame {

    /**
     * The shared frame, created on the first getInstance call.
     */
    private static DelayFrame theInstance;

    /**
     * 60000 ms. Delays are divided by this with integer division, so 90 seconds late shows as +1
     * min.
     */
    private static final long ONE_MINUTE = 60 * 1000;
    /**
     * One button per reason on the arrival tab. The button's text is the reason that is sent.
     */
    private static final String[] DELAY_REASONS = {"Vær", "Mange passasjerer", "Ventet på korrespondanse", "Teknisk feil", "Ambulanse", "Annet"};

    /**
     * Used only by the cell text functions, which the list renderers call.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM' 'HH:mm");

    /**
     * update replaces this whole vector under the frame's lock, and reloadTable copies it under
     * the same lock.
     */
    private Vector<ArrivalDelayEntity> arrivalDelays = new Vector<ArrivalDelayEntity>();
    /**
     * The number of deviations still without an answer, read and written under the frame's lock.
     */
    private int numberOfUncommittedMessages;

    private final JLabel headingLabel = new JLabel();
    private final JList<ArrivalDelayEntity> delayList = new JList<ArrivalDelayEntity>();
    private final JList<TripStopInformation> departureList = new JList<TripStopInformation>();
    private final JList<WarningMessageTrase> warningList = new JList<WarningMessageTrase>();
    private final JList<NonRunTrip> nonRunList = new JList<NonRunTrip>();
    private final JList<CancelledTrip> cancelledList = new JList<CancelledTrip>();
    private final JTextField commentField = new JTextField();
    private final JTextField warningReasonField = new JTextField();

    public static DelayFrame getInstance() {
        if (theInstance == null) {
            theInstance = new DelayFrame();
        }
        return theInstance;
    }

    private DelayFrame() {
        // Closing only hides the frame, so its lists and count survive until it is opened again.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setUndecorated(true);

        headingLabel.setFont(headingLabel.getFont().deriveFont(headingLabel.getFont().getSize() + 12f));
        JButton closeButton = button("Lukk");
        closeButton.addActionListener(e -> setVisible(false));
        JPanel top = new JPanel(new BorderLayout());
        top.add(headingLabel, BorderLayout.CENTER);
        top.add(closeButton, BorderLayout.EAST);

        JPanel reasons = new JPanel(new GridLayout(0, 1));
        for (String reason : DELAY_REASONS) {
            JButton b = button(reason);
            // Each button sends its own reason text for the selected arrival.
            b.addActionListener(e -> sendArrivalDelayReason(reason));
            reasons.add(b);
        }
        JButton commentButton = button("Angi kommentar");
        commentButton.addActionListener(e -> sendComment());
        JButton warningButton = button("Angi årsak");
        warningButton.addActionListener(e -> sendWarningReason());
        JButton nonRunButton = button("Angi årsak");
        nonRunButton.addActionListener(e -> openNonRunReport());

        JTabbedPane tabs = new JTabbedPane();
        tabs.setFont(tabs.getFont().deriveFont(tabs.getFont().getSize() + 6f));
        tabs.addTab("Forsinket ankomst", tab(delayList, o -> {
            ArrivalDelayEntity ade = (ArrivalDelayEntity) o;
            // The delay is actual minus scheduled arrival in whole minutes. Scheduled 10:00 and
            // actual 10:03:30 give 210000 / 60000 = 3, shown as "+3 min".
            return ade + "  " + ade.getPublicStopName() + " (+" + (ade.getActualArrival() - ade.getScheduledArrival()) / ONE_MINUTE + " min): "
                    + (ade.getReason() == null ? "mangler årsak" : ade.getReason());
        }, null, reasons));
        tabs.addTab("Forsinket avgang", tab(departureList, o -> {
            TripStopInformation tsi = (TripStopInformation) o;
            // Same calculation for departures. A stop 2 minutes 59 seconds late shows "+2 min".
            return timeFormat.format(new Date(tsi.getScheduledDeparture())) + "  " + tsi.getPublicAreaName() + " (+"
                    + (tsi.getDeparture() - tsi.getScheduledDeparture()) / ONE_MINUTE + " min): " + (tsi.getComment() == null ? "mangler kommentar" : tsi.getComment());
        }, commentField, commentButton));
        tabs.addTab("Utenfor trase", tab(warningList, o -> {
            WarningMessageTrase w = (WarningMessageTrase) o;
            return timeFormat.format(new Date(w.getTimeStampOfMessage())) + "  " + w.getConnection() + ": " + (w.getReason() == null ? "mangler årsak" : w.getReason());
        }, warningReasonField, warningButton));
        tabs.addTab("Ikke kjørt", tab(nonRunList, o -> {
            NonRunTrip nrt = (NonRunTrip) o;
            return nrt + "  " + nrt.getService() + " (linje " + nrt.getPublicLineNumber() + "): " + (nrt.getComment() == null ? "mangler årsak" : nrt.getComment());
        }, null, nonRunButton));
        // Cancelled trips take no answer, so an empty panel fills the button slot.
        tabs.addTab("Innstilt", tab(cancelledList, String::valueOf, null, new JPanel()));

        getContentPane().setLayout(new BorderLayout(10, 10));
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(tabs, BorderLayout.CENTER);
        setSize(1000, 700);
        // Shows the count as 0 until the first update. Before the client is initialized,
        // updateHeading leaves the main window alone.
        updateHeading();
    }

    private static JButton button(String text) {
        JButton b = new JButton(text);
        b.setFont(b.getFont().deriveFont(b.getFont().getSize() + 6f));
        return b;
    }

    /**
     * A list shown by text, with an input field (or none) and the buttons that answer its
     * selected entry.
     */
    private static JPanel tab(JList<?> list, Function<Object, String> text, JTextField field, Component buttons) {
        list.setFont(list.getFont().deriveFont(list.getFont().getSize() + 6f));
        // Passes the computed text to DefaultListCellRenderer in place of the value, so the row
        // shows that string while keeping the selection colours.
        list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                return super.getListCellRendererComponent(l, text.apply(value), index, isSelected, cellHasFocus);
            }
        });
        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        // With no input field, the buttons sit to the right of the list. With a field, the field
        // runs along the bottom and the buttons sit at its right end.
        if (field == null) {
            panel.add(buttons, BorderLayout.EAST);
        } else {
            field.setFont(field.getFont().deriveFont(field.getFont().getSize() + 6f));
            JPanel bottom = new JPanel(new BorderLayout(10, 10));
            bottom.add(field, BorderLayout.CENTER);
            JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            right.add(buttons);
            bottom.add(right, BorderLayout.EAST);
            panel.add(bottom, BorderLayout.SOUTH);
        }
        return panel;
    }

    private static int getMmsi() {
        // Reads the vessel's mmsi from the registry on every call. If the stored value is not an
        // integer, parseInt throws NumberFormatException.
        return Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi"));
    }

    private void sendArrivalDelayReason(String reason) {
        // With nothing selected, no reason is queued. The packet carries the entity itself as its
        // last argument.
        ArrivalDelayEntity ade = delayList.getSelectedValue();
        if (ade != null) {
            DataArrivalDelayReportUpdateContext.getInstance().addDataPacketToQueue(new DataPacketArrivalDelayReport(ade.getServiceName(), ade.getAdminCode(),
                    ade.getRunNo(), ade.getLineNo(), ade.getDirection(), ade.getTripNo(), reason, getMmsi(), ade.getIndex(), ade.getDate(),
                    ade.getFirstDepartureOfTrip(), ade));
        }
    }

    private void sendComment() {
        TripStopInformation tsi = departureList.getSelectedValue();
        // Needs a selected departure and text that is not blank. The field is cleared only after
        // queuing, so a refused press keeps what was typed.
        if (tsi != null && !commentField.getText().trim().isEmpty()) {
            DataCommentReportUpdateContext.getInstance().addDataPacketToQueue(new DataPacketCommentReport(tsi.getParent(), commentField.getText().trim(),
                    tsi.getIndex(), getMmsi()));
            commentField.setText("");
        }
    }

    private void sendWarningReason() {
        WarningMessageTrase warning = warningList.getSelectedValue();
        // Same rule as comments: a selected warning and a reason that is not blank, with the field
        // cleared only once queued.
        if (warning != null && !warningReasonField.getText().trim().isEmpty()) {
            DataConnectionWarningMessageUpdateContext.getInstance().addDataPacketToQueue(
                    new DataPacketConnectionDeviationMessageReport(warningReasonField.getText().trim(), warning));
            warningReasonField.setText("");
        }
    }

    private void openNonRunReport() {
        NonRunTrip trip = nonRunList.getSelectedValue();
        if (trip != null) {
            // Hands the trip to CommentNonRunFrame, where the reason is picked, and centres that
            // frame over this one.
            CommentNonRunFrame.getInstance().setEntity(trip);
            CommentNonRunFrame.getInstance().setLocationRelativeTo(this);
            CommentNonRunFrame.getInstance().setVisible(true);
        }
    }

    /**
     * Returns local midnight, in the default time zone, of the given moment. A departure at 14:35
     * gives 00:00 the same day. This becomes the date of an arrival-delay entity.
     */
    private static long getStartOfDay(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Reads today's deviations of the vessel from the server and counts those without an answer.
     * The lists are filled on the Swing thread.
     */
    public void update() {
        // If the read fails, it returns with the earlier lists and count left as they were.
        if (!ServerConnection.getInstance().readDeviationsForLastDay(getMmsi())) {
            return;
        }
        Vector<ArrivalDelayEntity> delays = new Vector<ArrivalDelayEntity>();
        int count = 0;
        for (TripInformation ti : ServerConnection.getInstance().getTripsForVessel()) {
            // The first stop's scheduled departure ties each delay to its trip and gives the
            // trip's day.
            long firstDeparture = ti.getTripStops().getFirst().getScheduledDeparture();
            for (TripStopInformation tsi : ti.getTripStops()) {
                // Index 0 is the first stop, whose arrival is skipped. A stop counts when it is at
                // least 60000 ms late, so 59 seconds late is left out.
                if (tsi.getIndex() > 0 && tsi.getArrival() - tsi.getScheduledArrival() >= ONE_MINUTE) {
                    ArrivalDelayEntity ade = new ArrivalDelayEntity(tsi.getAreaName(), tsi.getPublicAreaName(), ti.getServiceName(), ti.getAdminCode() + "",
                            ti.getRunNo() + "", ti.getLineNo() + "", ti.getDirection() + "", ti.getTripNo() + "", tsi.getIndex(), getStartOfDay(firstDeparture),
                            tsi.getScheduledArrival(), tsi.getArrival(), firstDeparture, ti.getLoggedOn(), ti.getLoggedOff());
                    ade.setReason(tsi.getArrivalDelayReason());
                    delays.add(ade);
                    // Adds one for each arrival delay that has no reason yet.
                    count += ade.getReason() == null ? 1 : 0;
                }
                // Late departures are counted here, but reloadTripsForVessel lists them using the
                // same isLateDeparture test.
                if (isLateDeparture(tsi) && tsi.getComment() == null) {
                    count++;
                }
            }
        }
        for (WarningMessageTrase w : ServerConnection.getInstance().getConnectionWarnings()) {
            count += w.getReason() == null ? 1 : 0;
        }
        for (NonRunTrip nrt : ServerConnection.getInstance().getNonRunTrips()) {
            count += nrt.getComment() == null ? 1 : 0;
        }
        // The entities and the count are swapped together, so a reader holding the lock never sees
        // one new and the other old.
        synchronized (this) {
            arrivalDelays = delays;
            numberOfUncommittedMessages = count;
        }
        // Each reload builds its data on this thread and passes a copy to the Swing thread.
        reloadTable();
        reloadTripsForVessel();
        reloadConnectionWarningTable();
        reloadNonRunTrips();
        // A copy, so the Swing thread does not see later changes to the server's list.
        Vector<CancelledTrip> cancelled = new Vector<CancelledTrip>(ServerConnection.getInstance().getCancelledTrips());
        SwingUtilities.invokeLater(() -> cancelledList.setListData(cancelled));
    }

    private static boolean isLateDeparture(TripStopInformation tsi) {
        // The last stop is left out. With 4 stops only indices 0 to 2 are checked, and each must
        // be at least one minute late leaving.
        return tsi.getIndex() < tsi.getParent().getTripStops().size() - 1 && tsi.getDeparture() - tsi.getScheduledDeparture() >= ONE_MINUTE;
    }

    public synchronized int getNumberOfUncommittedMessages() {
        return numberOfUncommittedMessages;
    }

    /**
     * One more deviation has its answer.
     */
    public void reduceNumberOfCommittedMessages() {
        synchronized (this) {
            // Never goes below 0, even if more answers come in than were counted.
            numberOfUncommittedMessages = Math.max(0, numberOfUncommittedMessages - 1);
        }
        // The label is changed on the Swing thread.
        SwingUtilities.invokeLater(this::updateHeading);
    }

    private void updateHeading() {
        headingLabel.setText(" Avvik uten svar: " + getNumberOfUncommittedMessages());
        // The main window's button shows the count only once the client has started.
        if (StartRouteTrafficVesselClient.INITIALIZED) {
            SyvelorRouteTrafficVesselClientUI.getInstance().updateDevMessagesButton(getNumberOfUncommittedMessages());
        }
    }

    public void reloadTable() {
        Vector<ArrivalDelayEntity> delays;
        synchronized (this) {
            // A snapshot taken under the lock, so the Swing thread is unaffected if update swaps
            // the vector afterwards.
            delays = new Vector<ArrivalDelayEntity>(arrivalDelays);
        }
        SwingUtilities.invokeLater(() -> {
            delayList.setListData(delays);
            updateHeading();
        });
    }

    public void reloadTripsForVessel() {
        // Walks the same trips as update and lists every stop that isLateDeparture accepts,
        // answered or not.
        Vector<TripStopInformation> departures = new Vector<TripStopInformation>();
        for (TripInformation ti : ServerConnection.getInstance().getTripsForVessel()) {
            for (TripStopInformation tsi : ti.getTripStops()) {
                if (isLateDeparture(tsi)) {
                    departures.add(tsi);
                }
            }
        }
        SwingUtilities.invokeLater(() -> {
            departureList.setListData(departures);
            updateHeading();
        });
    }

    public void reloadConnectionWarningTable() {
        Vector<WarningMessageTrase> warnings = new Vector<WarningMessageTrase>(ServerConnection.getInstance().getConnectionWarnings());
        SwingUtilities.invokeLater(() -> {
            warningList.setListData(warnings);
            updateHeading();
        });
    }

    public void reloadNonRunTrips() {
        Vector<NonRunTrip> trips = new Vector<NonRunTrip>(ServerConnection.getInstance().getNonRunTrips());
        SwingUtilities.invokeLater(() -> {
            nonRunList.setListData(trips);
            updateHeading();
        });
    }
}
