package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

public class SyvelorRouteTrafficVesselClientUI extends JFrame implements ContentListener, ActionListener {

    private int y = 0;

    /**
     * Rebuilds the trip lists for the current service from the server's day list. Clears the lists
     * first, so each call starts from an empty state. tripList holds trips shown for this vessel,
     * tripListOther groups trips queued by other vessels by their MMSI, and bufferedList marks
     * identifiers this vessel is active on or has queued.
     */
    private void preConfigure() {
        this.activeTripInformation = null;
        connectionNameToPublicLineNumberMap.clear();
        // "VIS ALLE" maps to itself so the show-all entry resolves to a line number like any other
        // filter name.
        connectionNameToPublicLineNumberMap.put("VIS ALLE", "VIS ALLE");
        // oldSelection is always null here, so the re-matching step further down never runs.
        TripInformation oldSelection = null;
        bufferedList.clear();
        uniqueTripNumbers.clear();
        boolean foundATripInQueueByVessel = false;
        // A first pass over all of today's trips, across every service, checks whether this vessel
        // has anything queued. The later loop needs this answer before it sees the cancelled
        // trips.
        for (TripInformation ti : ServerConnection.getInstance().getTodaysTripList()) {
            if (!ti.isFinished() && ti.isInQueue()) {
                // Integer.parseInt throws NumberFormatException if "vesselmmsi" is missing or not
                // numeric, and that aborts the whole rebuild.
                if (ti.isQueuedBy() == Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi"))) {
                    foundATripInQueueByVessel = true;
                    break;
                }
            }
        }
        // The sorted map is keyed by service name. An unknown service gives an empty list, so
        // nothing is shown rather than a null failure. The cast assumes the map stores ArrayList
        // values.
        ArrayList<TripInformation> tmpList = (ArrayList<TripInformation>) ServerConnection.getInstance().getTodaysTripListSorted().getOrDefault(Registry.getValueFromLocalRegistry("service"), new ArrayList<>());
        // The sort works on the server's own list in place when the service exists, so its order
        // changes for every other reader too.
        Collections.sort(tmpList);
        this.isVesselActive = false;
        this.isVesselInQueuedTrips = false;
        tripList.clear();
        tripListOther.clear();
        for (TripInformation ti : tmpList) {
            if (oldSelection != null) {
                if (ti.toString().equals(oldSelection.toString())) {
                    oldSelection = ti;
                }
            }
            // Builds the key that matches a planned trip to its real-time active record.
            // getFirst() throws on a trip with no stops.
            RealTimeRouteInformationHashKey key = new RealTimeRouteInformationHashKey(ti.getServiceName(), ti.getAdminCode() + "", ti.getLineNo() + "",
                    ti.getRunNo() + "", ti.getTripNo() + "", ti.getTripStops().getFirst().getDeparture());
            // A null filter is treated as show-all, so the split below never sees null.
            if (selectedFilter == null) {
                selectedFilter = "VIS ALLE";
            }
            // The filter string is a ';'-separated list of public line numbers. For example
            // "12;14" gives the keys "12" and "14". It is rebuilt for each trip even though it
            // does not change inside the loop.
            HashMap<String, String> mapOfSelected = new HashMap<>();
            {
                for (String selFil : selectedFilter.split(";")) {
                    mapOfSelected.put(selFil, selFil);
                }
            }
            // fill up the group with all trips queued by other vessles 
            if (mapOfSelected.containsKey(ti.getPublicLineNumber().trim()) && (!ti.isFinished() && ti.isInQueue()) && ti.isQueuedBy() != Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi"))) {
                if (ServerConnection.getInstance().getTodaysActiveTripListSorted().containsKey(ti.getServiceName())) {
                    if (ServerConnection.getInstance().getTodaysActiveTripListSorted().get(ti.getServiceName()).containsKey(key)) {
                        RealTimeRouteInformation active = ServerConnection.getInstance().getTodaysActiveTripListSorted().get(ti.getServiceName()).get(key);
                        ti.setActiveObject(active);
                    }
                }
                // Creates the group for a vessel on first use. After that, each trip queued by
                // that vessel is appended in sorted order.
                if (!tripListOther.containsKey((Integer) ti.isQueuedBy())) {
                    tripListOther.put(ti.isQueuedBy(), new Vector<>());
                }
                tripListOther.get(ti.isQueuedBy()).add(ti);
            }
            // collects the line names shown in the filter frame
            if (!ti.isFinished()) {
                // Only the first unfinished trip of each public line names the filter entry. For
                // example line " 12" from "Fergekai A" to "B" becomes "12 A - B". The untrimmed
                // line is kept as the value so the reverse map returns the raw key.
                if (uniqueTripNumbers.containsKey(ti.getPublicLineNumber()) == false) {
                    String publicLine = ti.getPublicLineNumber();
                    String visibleName = publicLine.trim() + " " + ti.getTripStops().getFirst().getAreaName().replace("Fergekai", "").trim() + " - " + ti.getTripStops().getLast().getAreaName().replace("Fergekai", "").trim();
                    uniqueTripNumbers.put(publicLine, visibleName);
                    connectionNameToPublicLineNumberMap.put(visibleName, publicLine);
                }
            }

            // Trips with an active record are shown here only when that record belongs to this
            // vessel. Trips active on other vessels fall into neither branch and are never listed.
            if (ServerConnection.getInstance().getTodaysActiveTripListSorted().containsKey(ti.getServiceName())
                    && ServerConnection.getInstance().getTodaysActiveTripListSorted().get(ti.getServiceName()).containsKey(key)) {
                RealTimeRouteInformation active = ServerConnection.getInstance().getTodaysActiveTripListSorted().get(ti.getServiceName()).get(key);
                if (Registry.getValueFromRegistry("vesselmmsi").equals(active.getMmsi() + "")) {
                    isVesselActive = true;
                    // Only the keys of bufferedList are used, so the value is always null.
                    bufferedList.put(ti.getIdentifier(), null);
                    ti.setActiveObject(active);
                    // If several trips are active for this vessel, the last one in sorted order
                    // wins.
                    activeTripInformation = ti;
                    if (selectedFilter.equals("VIS ALLE")) {
                        tripList.add(ti);
                    } else {
                        if (mapOfSelected.containsKey(ti.getPublicLineNumber().trim())) {
                            tripList.add(ti);
                        }
                    }
                }
            } else {

                // Trips with no active record are sorted by state: queued by this vessel,
                // cancelled, or open. Finished trips are never listed.
                if (!ti.isFinished()) {
                    if (ti.isInQueue()) { // if it is locked in a trip group
                        if (ti.isQueuedBy() == Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi"))) { // and it is queued by this vessel
                            isVesselInQueuedTrips = true;
                            bufferedList.put(ti.getIdentifier(), null);
                            if (selectedFilter.equals("VIS ALLE")) {
                                tripList.add(ti);
                            } else {
                                if (mapOfSelected.containsKey(ti.getPublicLineNumber().trim())) {
                                    tripList.add(ti);
                                }
                            }
                        }
                    } else if (ti.isCanceledByUser() && foundATripInQueueByVessel) {
                        // cancelled trips are kept while this vessel has queued trips, if filtered on and not yet departed
                        if (!selectedFilter.equals("VIS ALLE")) {
                            if (mapOfSelected.containsKey(ti.getPublicLineNumber().trim())) {
                                // Only cancelled trips whose first departure is still in the
                                // future qualify. Past ones are dropped even when they match the
                                // filter.
                                if (ti.getTripStops().getFirst().getDeparture() > System.currentTimeMillis()) {
                                    // A kept cancelled trip counts as queued, so the bottom
                                    // buttons switch to the signed-on set.
                                    isVesselInQueuedTrips = true;
                                    bufferedList.put(ti.getIdentifier(), null);
                                    tripList.add(ti);

                                }
                            }
                        }
                    } else {
                        if (!selectedFilter.equals("VIS ALLE")) {
                            if (mapOfSelected.containsKey(ti.getPublicLineNumber().trim())) {
                                tripList.add(ti); // add it to the normal trip list
                            }
                        } else {
                            tripList.add(ti); // add it to the normal trip list
                        }

                    }
                }
            }
        }
    }

    private Vector<TripInformation> tripList = new Vector<>();
    private HashMap<Integer, Vector<TripInformation>> tripListOther = new HashMap<>();
    private HashMap<String, String> bufferedList = new HashMap<>();

    private boolean isVesselActive;
    private boolean isVesselInQueuedTrips = false;

    public static String selectedFilter = "VIS ALLE";
    private HashMap<String, String> uniqueTripNumbers = new HashMap<>();
    private HashMap<String, String> connectionNameToPublicLineNumberMap = new HashMap<>();

    private TripInformation activeTripInformation = null;

    /**
     * Splits the filter names into the available list (jList3) and the selected list (jList2),
     * each sorted alphabetically. The argument maps a public line to its visible name.
     */
    private void updateFilterFrame(HashMap<String, String> uniqueTripNumbers) {
        Iterator unIt = uniqueTripNumbers.keySet().iterator();

        Vector<String> availableConnectionList = new Vector<>();
        Vector<String> selectedConnectionList = new Vector<>();

        HashMap<String, String> selectedConnectionMap = new HashMap<>();
        {
            String[] selArr = selectedFilter.split(";");
            for (String aSel : selArr) {
                // Keys are trimmed so a filter entry with padding still matches the trimmed line
                // number.
                selectedConnectionMap.put(aSel.trim(), aSel);
            }
        }

        while (unIt.hasNext()) {
            String tripId = (String) unIt.next();
            String filter = uniqueTripNumbers.get(tripId);

            // Every visible name must be in connectionNameToPublicLineNumberMap, or get() returns
            // null and trim() throws. preConfigure fills both maps together to keep this true.
            if (selectedConnectionMap.containsKey(this.connectionNameToPublicLineNumberMap.get(filter).trim())) {
                selectedConnectionList.add(filter);
            } else {
                availableConnectionList.add(filter);
            }
        }
        Collections.sort(availableConnectionList);
        Collections.sort(selectedConnectionList);
        this.jList3.setListData(availableConnectionList);
        this.jList2.setListData(selectedConnectionList);
    }

    /**
     * Refreshes the filter lists and rebuilds one radio button per service. The current registry
     * service is pre-selected.
     */
    private void updateConnectionFilter(HashMap<String, String> uniqueTripNumbers) {
        updateFilterFrame(uniqueTripNumbers);

        ArrayList<String> services = ServerConnection.getInstance().getAllServices();
        // This Font is created and then thrown away, so it affects nothing.
        new Font("Arial", Font.PLAIN, 25);

        // Sorts the server's service list in place.
        Collections.sort(services);
        this.jPanel22.removeAll();
        this.jPanel22.setLayout(new GridLayout(0, 1));
        ButtonGroup bg2 = new ButtonGroup();
        int count = 1;

        for (String service : services) {
            JRadioButton anItem = new JRadioButton(service);
            anItem.setFont(anItem.getFont().deriveFont(anItem.getFont().getSize() + 12.0f));
            anItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    JRadioButton source = (JRadioButton) e.getSource();
                    // Switching service resets the favourite to "NA" and the filter to show-all. A
                    // line filter from the old service would match nothing in the new one.
                    Registry.setLocalValueInRegistry("service", source.getText().trim());
                    Registry.setLocalValueInRegistry("favorite", "NA");
                    selectedFilter = "VIS ALLE";
                    try {
                        // refreshTodaysList is a call on this frame, so it runs on the event
                        // thread. Any failure is only printed.
                        refreshTodaysList(true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            bg2.add(anItem);

            if (service.equals(Registry.getValueFromLocalRegistry("service"))) {
                anItem.setSelected(true);
            }
            // count starts at 1, so n services give count n+1. Padding adds 7-n labels, which
            // keeps rows sized evenly when there are few services.
            count++;
            this.jPanel22.add(anItem);
        }
        if (count < 8) {
            for (int j = 0; j < 8 - count; j++) {
                JLabel empty = new JLabel();
                this.jPanel22.add(empty);
            }
        }

        this.jPanel22.validate();
        this.jPanel22.repaint();
    }

    /**
     * Asks the server to move an active trip from vessel `from` to vessel `to`. The wait frame is
     * shown at once, and the network work runs on a new thread so the UI does not freeze.
     */
    private void tripHandover(RealTimeRouteInformation active, int from, int to) {

        final WaitFrame wf = WaitFrame.getInstance();
        wf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        // The close button stays disabled until the outcome is known.
        wf.enableButton(false);
        try {
            // centre the wait frame on this window
            int x = getLocationOnScreen().x + getWidth() / 2;
            int y = getLocationOnScreen().y + getHeight() / 2;
            wf.setLocation(x - wf.getWidth() / 2, y - wf.getHeight() / 2);
        } catch (Exception e) {
            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to set location");
        }

        // Maximising overrides the location computed above.
        wf.setExtendedState(JFrame.MAXIMIZED_BOTH);
        wf.setVisible(true);

        Runnable run = new Runnable() {

            @Override
            public void run() {
                try {
                    wf.setMessage("Vennligst vent...");

                    if (ServerConnection.getInstance().connect()) {
                        // Selections are cleared before the server call, so they are lost even if
                        // the handover fails.
                        TripPanelToday.getInstance().getSelectedTrips().clear();
                        if (ServerConnection.getInstance().tripHandover(active, from, to)) {

                            try {
                                // A failed re-read marks the client as disconnected. A handover
                                // that already succeeded still reports "Tur overført".
                                StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
                                TripPanelToday.getInstance().setReleased(null);
                                // Swing components are updated from this worker thread, not from
                                // the event thread.
                                SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
                                if (ServerConnection.getInstance().disconnect()) {
                                    wf.setMessage("Tur overført");
                                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Trip handover complete");
                                } else {
                                    wf.setMessage("Tur overført");
                                    System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to disconnect from server");
                                }
                            } catch (Exception e) {
                                wf.setMessage("Tur overført");
                            }
                        } else {
                            System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to handover trip");
                            wf.setMessage("Operasjon feilet");
                        }
                    } else {
                        System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to connect to server");
                        wf.setMessage("Operasjon feilet");
                    }
                    wf.enableButton(true);
                    // The message stays up for 5 seconds before the frame closes itself. On an
                    // exception the frame is not disposed and waits for the button instead.
                    Thread.sleep(5000);
                    wf.dispose();
                } catch (Exception e) {
                    System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Error occured during trip handover");
                    e.printStackTrace();
                    wf.setMessage("Operasjon feilet");
                    wf.enableButton(true);
                }
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Refills dynamicButtonPanel to suit the current state. Each branch adds placeholder JLabels
     * where a button is switched off, so the other buttons keep their grid positions. The
     * parameters shadow the fields of the same name.
     */
    private void updateBottomButtons(boolean isVesselActive, boolean isVesselInQueuedTrips) {

        boolean newdeviationschema = false;

        if (Registry.isKeyStoredInRegistry("newdeviationschema")) {
            newdeviationschema = Boolean.parseBoolean(Registry.getValueFromRegistry("newdeviationschema"));
        }

        this.dynamicButtonPanel.removeAll();
        this.dynamicButtonPanel.validate();
        this.dynamicButtonPanel.repaint();
        // When another vessel is selected, only sign on/off, handover and options are shown. The
        // early return skips the connection check below.
        if (selectedVessel != null) {
            this.dynamicButtonPanel.add(this.signOnOffButton);
            JButton handover = new JButton();
            handover.setText("<html><center>Overføre</center><center>tur</center></html>");
            handover.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {

                    RealTimeRouteInformation active = null;
                    if (TripPanelToday.getInstance().getSelectedTrips().isEmpty()) {
                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst marker en tur.", "Ingen tur er valgt", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }

                    // Handover needs exactly one marked trip, and that trip must be active. A
                    // single inactive trip does nothing without any message.
                    if (TripPanelToday.getInstance().getSelectedTrips().size() == 1) {
                        // This list is null if the stored service has no entry, and the loop below
                        // would then throw.
                        ArrayList<TripInformation> serviceList = ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));

                        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                        TripInformation activeTripItem = null;
                        while (it.hasNext()) {
                            String aTripName = (String) it.next();
                            String selcted = aTripName;

                            TripInformation trip = null;
                            for (int i = 0; i < serviceList.size(); i++) {
                                if (selcted.trim().equals(serviceList.get(i).getIdentifier())) {
                                    trip = serviceList.get(i);
                                    break;
                                }
                            }
                            if (trip != null) {
                                if (trip.isActive()) {
                                    active = trip.getActiveObject();
                                    activeTripItem = trip;
                                }
                            }
                        }
                        if (activeTripItem != null) {
                            final RealTimeRouteInformation rri = active;
                            // A handover is allowed only while this vessel is neither active nor
                            // queued, and it must first be confirmed.
                            if (ServerConnection.getInstance().isActiveOrQueued() == false) {

                                ActionListener listener = new ActionListener() {
                                    @Override
                                    public void actionPerformed(ActionEvent e) {
                                        // Moves the trip from the selected vessel to this vessel.
                                        tripHandover(rri, selectedVessel, Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")));
                                    }
                                };
                                String text = "<html><body><h1><center>Overføre tur</center></h1><h3>Du er i ferd med å overføre en aktive tur fra et annet fartøy. Vennligst bekreft.</h3></body></html>";
                                ConfirmationFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                                ConfirmationFrame.getInstance().setContext(text, null, listener);
                                ConfirmationFrame.getInstance().setVisible(true);
                            } else {
                                JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Tur kan ikke overføres når fartøy er logget på. Vennligst logg av først.", "Kan ikke overføre tur", JOptionPane.INFORMATION_MESSAGE);
                            }
                        }
                    } else {
                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst marker kun en tur.", "Flere turer er markert", JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            });
            this.dynamicButtonPanel.add(handover);
            this.dynamicButtonPanel.add(new JLabel());

            for (int i = 0; i < 4; i++) {
                this.dynamicButtonPanel.add(new JLabel());
            }
            this.dynamicButtonPanel.add(this.optionsButton);

            this.dynamicButtonPanel.validate();
            this.dynamicButtonPanel.repaint();
            return;
        }
        // Not signed on: show the planning buttons. Otherwise show the trip-running buttons.
        if (!isVesselActive && !isVesselInQueuedTrips) { // If the vessel is not logged on a trip
            this.dynamicButtonPanel.add(this.signOnButton);
            this.dynamicButtonPanel.add(this.cancelTripButton);
            this.dynamicButtonPanel.add(this.filterButton);
            this.dynamicButtonPanel.add(this.tripTemplateButton);
            this.dynamicButtonPanel.add(new JLabel());

            if (Registry.isKeyStoredInRegistry("createjourney")) {
                if (Boolean.parseBoolean(Registry.getValueFromRegistry("createjourney"))) {
                    this.dynamicButtonPanel.add(this.createJourneyButton);
                } else {
                    this.dynamicButtonPanel.add(new JLabel());
                }
            } else {
                this.dynamicButtonPanel.add(new JLabel());
            }
            if (Registry.isKeyStoredInRegistry("web")) {
                if (Boolean.parseBoolean(Registry.getValueFromRegistry("web"))) {
                    // Touching WebView.getInstance() creates the view ahead of time, before the
                    // info button can be pressed.
                    WebView.getInstance();
                    this.dynamicButtonPanel.add(this.infoButton);
                } else {
                    this.dynamicButtonPanel.add(new JLabel());
                }
            } else {
                this.dynamicButtonPanel.add(new JLabel());
            }

            this.dynamicButtonPanel.add(this.optionsButton);
        } else {
            this.dynamicButtonPanel.add(this.signOnOffButton);
            this.dynamicButtonPanel.add(this.cancelTripButton);

            if (Registry.isKeyStoredInRegistry("statusreg")) {
                boolean statusReg = Boolean.parseBoolean(Registry.getValueFromRegistry("statusreg"));
                if (statusReg) {
                    // FORSINKELSER
                    if (newdeviationschema) {
                        this.dynamicButtonPanel.add(this.tripDevButton);
                    } else {
                        this.dynamicButtonPanel.add(this.longWaitButton);
                        this.dynamicButtonPanel.add(this.reduceCapacityButton);
                    }
                } else {
                    this.dynamicButtonPanel.add(new JLabel());
                    this.dynamicButtonPanel.add(new JLabel());
                }
            } else {
                this.dynamicButtonPanel.add(new JLabel());
                this.dynamicButtonPanel.add(new JLabel());
            }

            if (Registry.isKeyStoredInRegistry("dangerreg")) {
                if (Boolean.parseBoolean(Registry.getValueFromRegistry("dangerreg"))) {
                    this.dynamicButtonPanel.add(this.adrButton);
                } else {
                    this.dynamicButtonPanel.add(new JLabel());
                }
            } else {
                this.dynamicButtonPanel.add(new JLabel());
            }

            if (Registry.isKeyStoredInRegistry("createjourney")) {
                if (Boolean.parseBoolean(Registry.getValueFromRegistry("createjourney"))) {
                    this.dynamicButtonPanel.add(this.createJourneyButton);
                } else {
                    this.dynamicButtonPanel.add(new JLabel());
                }
            } else {
                this.dynamicButtonPanel.add(new JLabel());
            }

            this.dynamicButtonPanel.add(this.editTripButton);

            if (Registry.isKeyStoredInRegistry("web")) {
                if (Boolean.parseBoolean(Registry.getValueFromRegistry("web"))) {
                    WebView.getInstance();
                    this.dynamicButtonPanel.add(this.infoButton);
                } else {
                    this.dynamicButtonPanel.add(new JLabel());
                }
            } else {
                this.dynamicButtonPanel.add(new JLabel());
            }

            this.dynamicButtonPanel.add(this.optionsButton);

        }

        // With no server connection the state-based buttons are discarded and only options is
        // left, after six blanks. The panel background shows the warning.
        if (!StartRouteTrafficVesselClient.CONNECTED_TO_SERVER) {
            this.jLabel9.setText("Ingen nettverksforbindelse!");
            this.todaysPanel.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
            this.todaysPanel.setOpaque(true);
            this.dynamicButtonPanel.removeAll();
            this.dynamicButtonPanel.add(new JLabel());
            this.dynamicButtonPanel.add(new JLabel());
            this.dynamicButtonPanel.add(new JLabel());
            this.dynamicButtonPanel.add(new JLabel());
            this.dynamicButtonPanel.add(new JLabel());
            this.dynamicButtonPanel.add(new JLabel());
            this.dynamicButtonPanel.add(this.optionsButton);
        } else {
            this.jLabel9.setText("");
            this.setTitle();
            this.todaysPanel.setBackground(Color.BLACK);
            this.todaysPanel.setOpaque(false);
        }

        this.dynamicButtonPanel.validate();
        this.dynamicButtonPanel.repaint();

    }

    private Integer selectedVessel = null;

    private JButton adrButton;
    private JButton cancelTripButton;
    private JButton createJourneyButton;
    private JPanel dynamicButtonPanel;
    private JButton editTripButton;
    private JButton filterButton;
    private JButton infoButton;
    private JLabel jLabel9;
    private JList jList2;
    private JList jList3;
    private JPanel jPanel22;
    private JButton longWaitButton;
    private JButton optionsButton;
    private JButton reduceCapacityButton;
    private JButton signOnButton;
    private JButton signOnOffButton;
    private JPanel todaysPanel;
    private JButton tripDevButton;
    private JButton tripTemplateButton;
}
