/*
 * Builds a full-screen, undecorated window where the user assembles a new trip, or edits an
 * existing one, as an ordered list of stops and then saves it. fillUpConnectionList loads the line
 * names of the locally stored service into the left list and, when editing, copies in the trip's
 * stops. Choosing a line fills selectableBays, and "Legg til stopp" draws new stops from it. Every
 * change to listOfStops is followed by refresh, which rebuilds one 75-pixel StopPanel row per stop
 * inside stopPanel; the stop area scrolls by moving stopPanel within scroll through buttons, the
 * mouse wheel or dragging. Saving either publishes a JourneyUpdate on a background thread for an
 * existing trip or hands the stops to CreateJourneyReasonFrame for a new one.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import com.belvera.mqtt.MQTTEngine;
import com.belvera.mqtt.entities.JourneyUpdate;
import com.belvera.mqtt.objects.CallUpdate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Optional;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.routetraffic.vesselclient.entities.LineTemplate;
import no.callalia.syvelor.routetraffic.vesselclient.entities.QuayTemplate;
import no.callalia.syvelor.routetraffic.vesselclient.entities.ServiceTemplate;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * The frame is its own mouse, motion and wheel listener. refresh registers it for mouse and motion
 * events on every StopPanel row, so pressing and dragging on any row scrolls the whole stop area,
 * not just that row.
 */
public class CreateJourneyFrame extends JFrame implements MouseMotionListener, MouseListener, MouseWheelListener {

    /**
     * Holds the single frame returned by getInstance; it stays null until the first call creates
     * it.
     */
    private static CreateJourneyFrame theInstance = null;
    /**
     * Maps quay name to quay id for the line chosen in jList3. jList3ValueChanged rebuilds it; its
     * keys are the only areas that jButton14ActionPerformed and suggestAndAddNewStop use for new
     * stops, and getSelectableBays exposes the same map object.
     */
    private final HashMap<String, String> selectableBays = new HashMap<String, String>();
    /**
     * Stops of the trip being built, in travel order. The same TripStopInformation objects are
     * drawn by the StopPanel rows, shifted by the time and move methods, and, for a new trip,
     * passed as this very Vector to CreateJourneyReasonFrame. Changes made through any of these
     * paths therefore act on one shared list.
     */
    private final Vector<TripStopInformation> listOfStops = new Vector<TripStopInformation>();
    /**
     * Pixel offset written to the hidden vertical scroll bar of the line list;
     * jButton7ActionPerformed and jButton6ActionPerformed change it in steps of 30 and it never
     * goes below 0.
     */
    private int publicLineNoYPointer = 0;
    /**
     * Y position of stopPanel inside scroll as set by the arrow buttons: 0 shows the first row at
     * the top, −75 hides exactly one row above the view. refresh moves stopPanel back to this
     * value on every rebuild.
     */
    private int customTripYPointer = 0;
    /**
     * Trip being edited, or null while a new trip is being created. jButton12ActionPerformed uses
     * this to choose between saveTrip and CreateJourneyReasonFrame, and saveTrip reads its journey
     * reference.
     */
    private TripInformation currentTrip;

    /**
     * Returns the live Vector, not a copy, so a caller that adds or removes stops changes what
     * this frame shows at its next refresh.
     */
    public Vector<TripStopInformation> getListOfStops() {
        return listOfStops;
    }

    /**
     * Creates the frame on the first call; every later call returns that same frame. Because the
     * frame is reused, listOfStops, selectableBays and the scroll offsets carry over between
     * openings until resetAndClose or the next fillUpConnectionList resets the parts they handle.
     */
    public static CreateJourneyFrame getInstance() {
        if (theInstance == null) {
            theInstance = new CreateJourneyFrame();
        }
        
        return theInstance;
    }
    

    /**
     * Prepares the frame for one opening. currentTrip is cleared first so that a call with null
     * leaves the frame in new-trip mode even after an earlier edit. Stops are appended to
     * listOfStops without clearing it, so the list is expected to be empty already, as
     * resetAndClose leaves it.
     */
    public void fillUpConnectionList(TripInformation trip) {
        currentTrip = null;
        HashMap<String, String> uMap = new HashMap<String, String>();

        Vector<String> list = new Vector<String>();

        // Line names come only from the service whose key is stored locally under "service". If
        // the server's template map has no entry for that key, the list stays empty and no line
        // can be chosen, so selectableBays stays empty as well.
        String selectedService = Registry.getValueFromLocalRegistry("service");
        HashMap<String, ServiceTemplate> serviceTemplateMap = ServerConnection.getInstance().getServiceTemplateMap();
        if (serviceTemplateMap.containsKey(selectedService)) {

            ServiceTemplate st = serviceTemplateMap.get(selectedService);

            for (LineTemplate lt : st.getLineTemplates().values()) {
                uMap.put(lt.getName(), st.getName());
                list.add(lt.getName());
            }
        }

        // Sorted before the favorite search so that the found index matches the row order shown in
        // jList3. The sort is by string, so ["7", "12", "10"] becomes ["10", "12", "7"].
        Collections.sort(list);
        int selectedLine = -1;
        // Linear search for the stored "favorite" line name; it stops at the first match. With no
        // stored favorite, or a name not in the list, selectedLine stays −1 and nothing is
        // preselected. Example: with the sorted list ["10", "12", "7"] and favorite "12",
        // selectedLine becomes 1.
        if (Registry.isKeyStoredInLocalRegistry("favorite")) {
            String line = Registry.getValueFromLocalRegistry("favorite");
            int index = 0;
            for (String l : list) {
                if (l.equals(line)) {
                    selectedLine = index;
                    break;
                }
                index++;
            }
        }

        jList3.setListData(list);
        // Selecting a row fires jList3ValueChanged, so a preselected favorite also fills
        // selectableBays and "Legg til stopp" works without the user touching the list.
        if (selectedLine != -1) {
            jList3.setSelectedIndex(selectedLine);
        }

        jLabel3.setText("Opprett ny tur");
        // Edit mode: the trip's own stop objects are put into listOfStops and changed in place, so
        // the missing-time fixes below also show in the TripInformation the caller passed in.
        if (trip != null) {
            currentTrip = trip;
            jLabel3.setText("Endre tur");
            for (TripStopInformation tsi : trip.getTripStops()) {
                // A missing time is stored as −1, and each one is filled from the other so the
                // rows and the time-shift methods see both values. Example: arrival −1 and
                // departure 10:30 gives arrival 10:30. If both are −1 the first check copies −1
                // into departure, so both stay −1.
                if (tsi.getDeparture() == -1) {
                    tsi.setDeparture(tsi.getArrival());
                }
                if (tsi.getArrival() == -1) {
                    tsi.setArrival(tsi.getDeparture());
                }
                listOfStops.add(tsi);
            }

            // Only the edit path rebuilds the rows here; for a new trip the stop area is left as
            // it was, normally empty after resetAndClose.
            refresh();
        }
    }
    
    /**
     * Private so that the only way to get the frame is getInstance. The four arrow icons are
     * loaded from classpath images after initComponents has created the buttons.
     */
    private CreateJourneyFrame() {
        initComponents();
        jButton6.setIcon(new ImageIcon(getClass().getResource("/images/pointDown.png")));
        jButton9.setIcon(new ImageIcon(getClass().getResource("/images/pointDown.png")));
        jButton8.setIcon(new ImageIcon(getClass().getResource("/images/pointUp.png")));
        jButton7.setIcon(new ImageIcon(getClass().getResource("/images/pointUp.png")));
        
        // After the pack at the end of initComponents, scroll has a real size, so stopPanel starts
        // out covering the visible stop area before any rows exist.
        stopPanel.setBounds(0,0, scroll.getWidth(), scroll.getHeight());

    }
    private JPanel jPanel27;
    
    private JButton jButton9;

    private JButton jButton8;

    /**
     * Creates and arranges every component. From top to bottom the content pane holds the title
     * label, a separator, jPanel1 with the line-list column (jPanel2) beside the stop area
     * (jPanel3), and the button bar jPanel4. The anonymous listeners only forward events to the
     * handler methods further down, so behaviour changes belong in those methods, not here.
     */
    private void initComponents() {
        jPanel27 = new JPanel();
        jButton9 = new JButton();
        jButton8 = new JButton();
        jLabel3 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel10 = new JPanel();
        jButton7 = new JButton();
        jPanel26 = new JPanel();
        jButton6 = new JButton();
        jScrollPane1 = new JScrollPane();
        jList3 = new JList();
        jPanel3 = new JPanel();
        jPanel11 = new JPanel();
        scroll = new JPanel();
        stopPanel = new JPanel();
        jPanel4 = new JPanel();
        jButton12 = new JButton();
        jButton14 = new JButton();
        jButton13 = new JButton();

        jPanel27.setLayout(new GridLayout(1, 1));

        // The arrow buttons get large fonts; their icons are set by the constructor once this
        // method has returned.
        jButton9.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton9.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
                }
            });
            jPanel27.add(jButton9);

        jButton8.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton8.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
                }
            });
            // Without a title bar the window has no system close button; within this class it is
            // hidden only by resetAndClose, reached from "Avbryt" and after an edit is saved.
            setAlwaysOnTop(true);
            setUndecorated(true);
            // Any resize re-lays out the button bar and rebuilds the rows, because every row and
            // stopPanel itself take their width from scroll.getWidth().
            addComponentListener(new ComponentAdapter() {

                @Override
                public void componentResized(ComponentEvent evt) {
                    formComponentResized(evt);
                    }
                });

            jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize() + 12f));
            jLabel3.setText("Opprett ny tur");

            jPanel2.setLayout(new BorderLayout());

            jPanel10.setLayout(new BorderLayout());

            jButton7.setFont(new Font("Tahoma", Font.PLAIN, 36));
            jButton7.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent evt) {
                    jButton7ActionPerformed(evt);
                    }
                });
                jPanel10.add(jButton7, BorderLayout.PAGE_START);

            jPanel26.setLayout(new GridLayout(1, 1));

            jButton6.setFont(new Font("Tahoma", Font.PLAIN, 36));
            jButton6.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent evt) {
                    jButton6ActionPerformed(evt);
                    }
                });
                jPanel26.add(jButton6);

                jPanel10.add(jPanel26, BorderLayout.SOUTH);

                // Both scroll bars are turned off, so the line list moves only when the jButton7
                // and jButton6 handlers set the hidden vertical bar's value.
                jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

                jList3.setFont(jList3.getFont().deriveFont(jList3.getFont().getSize() + 6f));
                // Single selection means jList3ValueChanged sees at most one line, and
                // jButton12ActionPerformed can use getSelectedValue for the line name.
                jList3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                jList3.setSelectionBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
                jList3.addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent evt) {
                        jList3ValueChanged(evt);
                        }
                    });
                    jScrollPane1.setViewportView(jList3);

                    jPanel10.add(jScrollPane1, BorderLayout.CENTER);

                    jPanel2.add(jPanel10, BorderLayout.CENTER);

                    jPanel3.setLayout(new BorderLayout());

                    jPanel11.setLayout(new BorderLayout());

                    // stopPanel and scroll get stretchable GroupLayouts here, but refresh later
                    // places rows by explicit bounds. Scrolling works by moving stopPanel to a
                    // negative y inside scroll, which clips whatever lies outside its own bounds.
                    GroupLayout stopPanelLayout = new GroupLayout(stopPanel);
                    stopPanel.setLayout(stopPanelLayout);
                    stopPanelLayout.setHorizontalGroup(
                        stopPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 72, Short.MAX_VALUE)
                        );
                        stopPanelLayout.setVerticalGroup(
                            stopPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGap(0, 304, Short.MAX_VALUE)
                            );

                        GroupLayout scrollLayout = new GroupLayout(scroll);
                        scroll.setLayout(scrollLayout);
                        scrollLayout.setHorizontalGroup(
                            scrollLayout.createParallelGroup(Alignment.LEADING)
                            .addGap(0, 72, Short.MAX_VALUE)
                            .addGroup(scrollLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(stopPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            );
                            scrollLayout.setVerticalGroup(
                                scrollLayout.createParallelGroup(Alignment.LEADING)
                                .addGap(0, 304, Short.MAX_VALUE)
                                .addGroup(scrollLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(stopPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                );

                            jPanel11.add(scroll, BorderLayout.CENTER);

                            jPanel3.add(jPanel11, BorderLayout.CENTER);

                            GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
                            jPanel1.setLayout(jPanel1Layout);
                            jPanel1Layout.setHorizontalGroup(
                                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                );
                                jPanel1Layout.setVerticalGroup(
                                    jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                    );

                                jButton12.setFont(jButton12.getFont().deriveFont(jButton12.getFont().getSize() + 6f));
                                jButton12.setText("Lagre");
                                // Disabled at start; refresh enables it only once at least two
                                // stops exist, and resetAndClose disables it again.
                                jButton12.setEnabled(false);
                                jButton12.addActionListener(new ActionListener() {

                                    @Override
                                    public void actionPerformed(ActionEvent evt) {
                                        jButton12ActionPerformed(evt);
                                        }
                                    });

                                    jButton14.setFont(jButton14.getFont().deriveFont(jButton14.getFont().getSize() + 6f));
                                    jButton14.setText("Legg til stopp");
                                    jButton14.addActionListener(new ActionListener() {

                                        @Override
                                        public void actionPerformed(ActionEvent evt) {
                                            jButton14ActionPerformed(evt);
                                            }
                                        });

                                        jButton13.setFont(jButton13.getFont().deriveFont(jButton13.getFont().getSize() + 6f));
                                        jButton13.setText("Avbryt");
                                        jButton13.addActionListener(new ActionListener() {

                                            @Override
                                            public void actionPerformed(ActionEvent evt) {
                                                jButton13ActionPerformed(evt);
                                                }
                                            });

                                            GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
                                            jPanel4.setLayout(jPanel4Layout);
                                            jPanel4Layout.setHorizontalGroup(
                                                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                                .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                                                    .addComponent(jButton14)
                                                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(jButton12)
                                                    .addPreferredGap(ComponentPlacement.RELATED)
                                                    .addComponent(jButton13))
                                                );
                                                jPanel4Layout.setVerticalGroup(
                                                    jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                                    .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                                                        .addContainerGap()
                                                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.TRAILING)
                                                            .addComponent(jButton14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(jButton13, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(jButton12, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                        .addContainerGap())
                                                    );

                                                GroupLayout layout = new GroupLayout(getContentPane());
                                                getContentPane().setLayout(layout);
                                                layout.setHorizontalGroup(
                                                    layout.createParallelGroup(Alignment.LEADING)
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addContainerGap()
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                            .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(jLabel3, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(jSeparator1)
                                                            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                        .addContainerGap())
                                                    );
                                                    layout.setVerticalGroup(
                                                        layout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                            .addComponent(jLabel3)
                                                            .addPreferredGap(ComponentPlacement.RELATED)
                                                            .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 2,GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(ComponentPlacement.RELATED)
                                                            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addPreferredGap(ComponentPlacement.RELATED)
                                                            .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                            .addContainerGap())
                                                        );

                                                    // pack sizes the frame and its children from their
                                                    // preferred sizes, giving scroll the size that the
                                                    // constructor reads right afterwards.
                                                    pack();
                                                }

                                                /**
                                                 * Publishes the edited trip and then reloads today's
                                                 * trips. Two threads start: the first builds and
                                                 * sends the JourneyUpdate, the second drives the
                                                 * wait frame, closes this frame and re-reads from
                                                 * the server. Nothing joins the first thread; the
                                                 * second only sleeps two seconds before the re-read.
                                                 */
                                                private void saveTrip() {
                                                    // The snapshot is taken on the calling thread
                                                    // because the second thread soon runs resetAndClose,
                                                    // which clears listOfStops. The copy is a new list
                                                    // holding the same stop objects, so the sender still
                                                    // sees every stop after the frame has been reset.
                                                    final Vector<TripStopInformation> stops = new Vector<TripStopInformation>(listOfStops);
                                                    Runnable runnable = new Runnable() {

                                                                                        @Override
                                                                                        public void run() {
                                                                                            ArrayList<CallUpdate> calls = new ArrayList<CallUpdate>();

                                                                                            // Each stop becomes one CallUpdate with its id, area
                                                                                            // name, remark, arrival and departure, in list
                                                                                            // order.
                                                                                            for (TripStopInformation tsi : stops) {
                                                                                                // A null remark becomes Optional.empty, so
                                                                                                // CallUpdate always receives a non-null Optional.
                                                                                                Optional<String> remark = Optional.empty();
                                                                                                if (tsi.getRemark() != null) {
                                                                                                    remark = Optional.of(tsi.getRemark());
                                                                                                }

                                                                                                CallUpdate cu = new CallUpdate(tsi.getId(), tsi.getAreaName(), remark, tsi.getArrival(), tsi.getDeparture());

                                                                                                calls.add(cu);
                                                                                            }

                                                                                            // Only reached with currentTrip set, since
                                                                                            // jButton12ActionPerformed calls saveTrip only in
                                                                                            // edit mode.
                                                                                            JourneyUpdate s = new JourneyUpdate(currentTrip.getJourneyRef(), calls);
                                                                                            MQTTEngine.getInstance().sendMsg(s, new String[] { MQTTEngine.TOPIC_INTERNAL_JOURNEY_UPDATE });
                                                        }
                                                            };
                                                            Thread t = new Thread(runnable);
                                                            t.start();

                                                            // The wait frame is first placed at the client's
                                                            // stored origin and has its button disabled while
                                                            // the save runs.
                                                            final WaitFrame wf = WaitFrame.getInstance();
                                                            wf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                                                            wf.enableButton(false);

                                                            // Centres the wait frame on this frame. Example:
                                                            // this frame at (0, 0) sized 1280×800 has its centre
                                                            // at (640, 400), so a 400×200 wait frame goes to
                                                            // (440, 300). getLocationOnScreen throws when this
                                                            // frame is not showing; the wait frame then keeps
                                                            // the stored origin and a warning is printed.
                                                            try {
                                                                int x = getLocationOnScreen().x + (getWidth() / 2);
                                                                int y = getLocationOnScreen().y + (getHeight() / 2);

                                                                wf.setLocation(x - (wf.getWidth() / 2), y - wf.getHeight() / 2);
                                                            }
                                                            catch (Exception e) {
                                                                System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to set location");
                                                            }

                                                            wf.setExtendedState(JFrame.MAXIMIZED_BOTH);

                                                            wf.setVisible(true);

                                                            wf.setMessage("Vennligst vent...");
                                                            // Runs off the event thread because it sleeps;
                                                            // changes to this frame and to TripPanelToday are
                                                            // handed to the event thread through invokeLater.
                                                            Runnable run = new Runnable() {

                                                                                            @Override
                                                                                            public void run() {
                                                                                                try {
                                                                                                    // Clears the selected trips and hides this frame
                                                                                                    // right away while the wait frame stays up showing
                                                                                                    // its message.
                                                                                                    SwingUtilities.invokeLater(new Runnable() {

                                                                                                                                        @Override
                                                                                                                                        public void run() {
                                                                                                                                            TripPanelToday.getInstance().clearSelectedTrips();
                                                                                                                                            resetAndClose();
                                                                                                                                            }
                                                                                                        });

                                                                                                        // Two-second pause between starting the publish
                                                                                                        // thread and asking the server for today's trips
                                                                                                        // again.
                                                                                                        Thread.sleep(2000);

                                                                                                        try {
                                                                                                            // The read's result is stored as the connection flag
                                                                                                            // and the trip list is redrawn. Any failure in these
                                                                                                            // steps is printed and the flow still goes on to
                                                                                                            // enable the button and close the wait frame.
                                                                                                            StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
                                                                                                            SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
                                                                                                            SwingUtilities.invokeLater(new Runnable() {

                                                                                                                                                @Override
                                                                                                                                                public void run() {
                                                                                                                                                    wf.setMessage("Operasjon ferdig");
                                                                                                                                                }
                                                                                                                });
                                                                                                            }
                                                                                                        catch (Exception e) {
                                                                                                            e.printStackTrace();
                                                                                                        }

                                                                                                        // The wait frame's button is enabled after the
                                                                                                        // reload whether or not it succeeded, and the frame
                                                                                                        // is disposed one second later.
                                                                                                        wf.enableButton(true, 1);

                                                                                                        Thread.sleep(1000);
                                                                                                        wf.dispose();
                                                                                                }
                                                                                                catch (Exception e) {
                                                                                                    System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Error occured during update");
                                                                                                    wf.setMessage("Innstilling feilet");
                                                                                                    wf.enableButton(true);
                                                                    }
                                                                                                }
                                                                                                };

                                                                                                Thread t2 = new Thread(run);
                                                                                                t2.start();
                }

                                                                                                /**
                                                                                                 * Handler for "Lagre". In edit mode the trip is
                                                                                                 * published directly. For a new trip, the selected
                                                                                                 * line name and the live listOfStops, not a copy, go
                                                                                                 * to CreateJourneyReasonFrame, which is shown
                                                                                                 * maximised at the client's stored origin. Since
                                                                                                 * refresh enables this button only with two or more
                                                                                                 * stops, both paths receive at least two stops.
                                                                                                 */
                                                                                                private void jButton12ActionPerformed(ActionEvent evt) {
                                                                                                    if (currentTrip != null) {
                                                                                                        saveTrip();

                                                                                                    }
                                                                                                    else {
                                                                                                        CreateJourneyReasonFrame.getInstance().setParent(jList3.getSelectedValue().toString(), listOfStops);
                                                                                                        CreateJourneyReasonFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                                                                                                        CreateJourneyReasonFrame.getInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
                                                                                                        CreateJourneyReasonFrame.getInstance().setVisible(true);
                                                                                                    }
                                                }

                                                                                                /**
                                                                                                 * Handler for "Avbryt": drops all unsaved stops and
                                                                                                 * hides the frame.
                                                                                                 */
                                                                                                private void jButton13ActionPerformed(ActionEvent evt) {
                                                                                                    resetAndClose();
                                                                                                }

                                                                                                /**
                                                                                                 * Clears the stops, removes their rows, disables
                                                                                                 * saving and hides the frame. currentTrip,
                                                                                                 * selectableBays, the list selection and
                                                                                                 * customTripYPointer are left as they are;
                                                                                                 * fillUpConnectionList clears currentTrip at the
                                                                                                 * next opening.
                                                                                                 */
                                                                                                public void resetAndClose() {
                                                                                                    listOfStops.clear();
                                                                                                    stopPanel.removeAll();
                                                                                                    jButton12.setEnabled(false);
                                                                                                    setVisible(false);
                                                                                                }

                                                                                                /**
                                                                                                 * Scrolls the line list up by 30 pixels and returns
                                                                                                 * early once the offset is 0. Example: 60 → 30 → 0,
                                                                                                 * after which further presses change nothing.
                                                                                                 */
                                                                                                private void jButton7ActionPerformed(ActionEvent evt) {
                                                                                                    if (publicLineNoYPointer == 0) {
                                                                                                        return;
                                                                                                    }

                                                                                                    publicLineNoYPointer = publicLineNoYPointer - 30;
                                                                                                    jScrollPane1.getVerticalScrollBar().setValue(publicLineNoYPointer);
                                                                                                }

                                                                                                /**
                                                                                                 * Scrolls the line list down by 30 pixels unless the
                                                                                                 * offset plus the visible height already exceeds the
                                                                                                 * list height. Example: visible height 400 and list
                                                                                                 * height 500 give 0 → 30 → 60 → 90 → 120; at 120 the
                                                                                                 * check sees 520 > 500 and returns.
                                                                                                 */
                                                                                                private void jButton6ActionPerformed(ActionEvent evt) {
                                                                                                    if ((publicLineNoYPointer + jScrollPane1.getHeight()) > jList3.getHeight()) {
                                                                                                        return;
                                                                                                    }

                                                                                                    publicLineNoYPointer = publicLineNoYPointer + 30;
                                                                                                    jScrollPane1.getVerticalScrollBar().setValue(publicLineNoYPointer);
                                                                                                }

                                                                                                /**
                                                                                                 * Rebuilds selectableBays from the quays of the
                                                                                                 * selected line. Each selected name is looked up in
                                                                                                 * the current service's line templates, and every
                                                                                                 * quay name is stored with its id. uMap records the
                                                                                                 * names already seen, so if two lines shared a quay
                                                                                                 * name the first line's id would be kept. With no
                                                                                                 * template for the stored service, selectableBays
                                                                                                 * stays empty and "Legg til stopp" does nothing.
                                                                                                 */
                                                                                                private void jList3ValueChanged(ListSelectionEvent evt) {
                                                                                                    selectableBays.clear();
                                                                                                    HashMap<String, String> uMap = new HashMap<String, String>();
                                                                                                    StringBuilder sb = new StringBuilder();

                                                                                                    String selectedService = Registry.getValueFromLocalRegistry("service");
                                                                                                    HashMap<String, ServiceTemplate> serviceTemplateMap = ServerConnection.getInstance().getServiceTemplateMap();
                                                                                                    if (serviceTemplateMap.containsKey(selectedService)) {

                                                                                                        ServiceTemplate st = serviceTemplateMap.get(selectedService);

                                                                                                        for (Object aVal : jList3.getSelectedValuesList()) {
                                                                                                            String publicLineNo = aVal.toString();

                                                                                                            sb.append(publicLineNo + ", ");
                                                                                                            
                                                                                                            HashMap<String, LineTemplate> map = st.getLineTemplates();
                                                                                                            LineTemplate lineTemplate = map.get(publicLineNo);

                                                                                                            for (QuayTemplate qt : lineTemplate.getQuayList()) {
                                                                                                                if (!uMap.containsKey(qt.getName())) {
                                                                                                                    uMap.put(qt.getName(), "");
                                                                                                                    selectableBays.put(qt.getName(), qt.getId());
                                                                                                                }
                                                                                                            }
                                                                                                        }

                                                                                                    }

                                                                                                    String title = sb.toString();

                                                                                                    if (title.length() > 0) {
                                                                                                        title = "Opprett ny tur (" + title.substring(0, title.length() - 2) + ")";
                                                                                                    }
                                                                                                    else {
                                                                                                        title = "Opprett ny tur";
                                                                                                    }
                                                }

                                                                                                /**
                                                                                                 * Down-arrow handler for the stop area (its icon
                                                                                                 * points up); it moves the rows toward the top of
                                                                                                 * the list.
                                                                                                 */
                                                                                                private void jButton8ActionPerformed(ActionEvent evt) {
                                                                                                    scrollUp();
                                                }

                                                                                                /**
                                                                                                 * Up-arrow handler for the stop area (its icon
                                                                                                 * points down); it moves the rows toward the end of
                                                                                                 * the list.
                                                                                                 */
                                                                                                private void jButton9ActionPerformed(ActionEvent evt) {
                                                    scrollDown();
                                                }

                                                /**
                                                 * Shows one more row at the top by raising the
                                                 * offset 75 pixels toward 0. Example: −150 → −75 →
                                                 * 0, after which the early return stops further
                                                 * moves. A positive offset is first set to −75, so
                                                 * that step lands exactly on 0.
                                                 */
                                                public void scrollUp() {
                                                    if (customTripYPointer == 0) {
                                                        return;
                                                    }
                                                    if (customTripYPointer > 0) {
                                                        customTripYPointer = -75;
                                                    }

                                                    customTripYPointer = customTripYPointer + 75;
                                                    Point p = new Point(0, customTripYPointer);
                                                    stopPanel.setLocation(p);
                                                }

                                                /**
                                                 * Shows one more row at the bottom by lowering the
                                                 * offset 75 pixels, never past the point where the
                                                 * last row meets the bottom edge of scroll.
                                                 */
                                                private void scrollDown() {

                                                    // Already at the bottom when the hidden height above
                                                    // plus the visible height is larger than the content
                                                    // height.
                                                    if ((Math.abs(customTripYPointer) + scroll.getHeight()) > stopPanel.getHeight()) {
                                                        return;
                                                    }

                                                    customTripYPointer = customTripYPointer - 75;
                                                    // Clamps an overshoot back. Example: visible height
                                                    // 300 and six rows (450 pixels) starting at 0: −75
                                                    // and −150 are accepted; the next step gives −225,
                                                    // 225 + 300 = 525 > 450, delta 75, so the offset
                                                    // goes back to −150, where the last row is exactly
                                                    // at the bottom.
                                                    if ((Math.abs(customTripYPointer) + scroll.getHeight()) > stopPanel.getHeight()) {
                                                        int delta = (Math.abs(customTripYPointer) + scroll.getHeight()) - stopPanel.getHeight();
                                                        customTripYPointer = customTripYPointer + delta;
                                                    }

                                                    Point p = new Point(0, customTripYPointer);
                                                    stopPanel.setLocation(p);
                                                }

                                                /**
                                                 * Handler for "Legg til stopp". Nothing happens
                                                 * until a line has been chosen and selectableBays is
                                                 * filled. The first stop gets a rounded start time;
                                                 * every later stop is suggested by
                                                 * suggestAndAddNewStop.
                                                 */
                                                private void jButton14ActionPerformed(ActionEvent evt) {
                                                    if (selectableBays.isEmpty()) {
                                                        return;
                                                    }
                                                    // First stop: a selectable bay, five minutes from now rounded down to whole five minutes
                                                    if (listOfStops.isEmpty()) {

                                                        // The first stop is five minutes from now with
                                                        // seconds and milliseconds cut off and minutes
                                                        // rounded down to a multiple of five. Example:
                                                        // 10:07:42 plus five minutes is 10:12:42, which
                                                        // becomes 10:12:00 and then 10:10:00.
                                                        Calendar cal = Calendar.getInstance();
                                                        cal.setTimeInMillis(System.currentTimeMillis() + 1000 * 60 * 5);
                                                        cal.set(Calendar.MILLISECOND, 0);
                                                        cal.set(Calendar.SECOND, 0);

                                                        int minute = cal.get(Calendar.MINUTE);
                                                        int rest = minute % 5;
                                                        minute = minute - rest;
                                                        cal.set(Calendar.MINUTE, minute);

                                                        String selectedArea = null;
                                                        String selectedId = null;
                                                        // Takes whichever key the HashMap's iterator returns
                                                        // first. HashMap defines no order, so the first
                                                        // stop's quay follows the map's internal order, not
                                                        // the order of the line's quay list.
                                                        for (Iterator iterator = selectableBays.keySet().iterator(); iterator.hasNext();) {
                                                            String area =  (String) iterator.next();
                                                            selectedArea = area;
                                                            selectedId = selectableBays.get(area);
                                                            break;
                                                        }

                                                        // Arrival and departure are the same time, so the
                                                        // new stop has no dwell time.
                                                        TripStopInformation aStop = new TripStopInformation(selectedArea, cal.getTimeInMillis(), cal.getTimeInMillis());
                                                        aStop.setId(selectedId);
                                                        listOfStops.add(aStop);
                                                    }

                                                    else {
                                                        suggestAndAddNewStop();
                                                    }

                                                    // The rows are rebuilt before scrolling down, so
                                                    // scrollDown measures stopPanel with the new row
                                                    // already in it.
                                                    refresh();
                                                    scrollDown();
                                                }

                                                /**
                                                 * The button bar is adjusted and the rows rebuilt
                                                 * because their widths come from scroll's new size.
                                                 */
                                                private void formComponentResized(ComponentEvent evt) {
                                                    StaticFunctions.updateButtonPanel(jPanel4);
                                                    refresh();
                                                    
                                                }

                                                /**
                                                 * Appends a stop at the first selectable quay, in
                                                 * HashMap order, that differs from the last stop's
                                                 * area, arriving and departing 15 minutes after the
                                                 * last departure. Example: last stop A departs
                                                 * 10:10, so the new stop at another quay B gets
                                                 * 10:25 for both times. If the only selectable quay
                                                 * is the last stop's own area, nothing is added.
                                                 * listOfStops must not be empty, since lastElement
                                                 * throws otherwise; the caller checks this.
                                                 */
                                                private void suggestAndAddNewStop() {
                                                    TripStopInformation prevStop = listOfStops.lastElement();

                                                    for (String potentialStop : selectableBays.keySet()) {
                                                        if (potentialStop.equals(prevStop.getAreaName())) { // potentialstop cant be previous stop
                                                            continue;
                                                        }

                                                        // -- Default methodalogoy; 15 minutes
                                                        long minutesToAdd = 1000 * 60 * 15; 

                                                        // The offset is added to the previous departure, not
                                                        // its arrival, so a dwell at the previous stop
                                                        // pushes the new stop later.
                                                        long prevStopDeparture = prevStop.getDeparture();

                                                        long nextArrivalAndDeparture = prevStopDeparture + minutesToAdd;
                                                        TripStopInformation nextStop = new TripStopInformation(potentialStop, nextArrivalAndDeparture, nextArrivalAndDeparture);
                                                        nextStop.setId(selectableBays.get(potentialStop));
                                                        listOfStops.add(nextStop);

                                                        break;
                                                    }
                                                }

                                                // -- Access methods
                                                public HashMap<String, String> getSelectableBays() {
                                                    return selectableBays;
                                                }

                                                /**
                                                 * Removes one stop, then merges stops that have
                                                 * become neighbours with the same area. Example: A,
                                                 * B, A with index 1 removed gives A, A, which
                                                 * reorganizeStops turns into A. The rows are not
                                                 * rebuilt here; the caller has to call refresh.
                                                 */
                                                public void removeStop(int index) {
                                                    listOfStops.remove(index);
                                                    reorganizeStops();
                                                }

                                                // Drops stops that repeat the area of the stop right before them
                                                private void reorganizeStops() {
                                                    Vector<TripStopInformation> copy = new Vector<TripStopInformation>();

                                                    TripStopInformation prevStop = null;

                                                    // Each stop is compared with the last kept stop, so
                                                    // a run of any length collapses to its first stop
                                                    // and that stop's times: A, A, A, B gives A, B. An
                                                    // empty list stays empty.
                                                    for (int i = 0; i < listOfStops.size(); i++) {
                                                        TripStopInformation currentStop = listOfStops.get(i);
                                                        if (prevStop == null) {
                                                            prevStop = currentStop;
                                                            copy.add(prevStop);
                                                            continue;
                                                        }

                                                        if (!prevStop.getAreaName().equals(currentStop.getAreaName())) {
                                                            prevStop = currentStop;
                                                            copy.add(prevStop);
                                                            continue;                                        
                                                        }
                                                    }

                                                    // The result is copied back into the same Vector
                                                    // object, so anyone holding the reference from
                                                    // getListOfStops sees the merged list.
                                                    listOfStops.clear();
                                                    listOfStops.addAll(copy);
                                                }
                                                /**
                                                 * Maps row index to its StopPanel; every refresh
                                                 * clears and refills it, so entries are valid only
                                                 * until the next rebuild.
                                                 */
                                                private HashMap<Integer, StopPanel> panelMap = new HashMap<Integer, StopPanel>();

                                                /**
                                                 * Formats times as hours and minutes on a 24-hour
                                                 * clock.
                                                 */
                                                private SimpleDateFormat format = new SimpleDateFormat("HH:mm");

                                                /**
                                                 * Swaps area name and id with the stop above while
                                                 * each position keeps its own times, so the
                                                 * timetable keeps its order and only the places
                                                 * move. Example: [A 10:00, B 10:15] with moveUp(1)
                                                 * gives [B 10:00, A 10:15]. index must be at least
                                                 * 1, or get(index − 1) throws.
                                                 */
                                                public void moveUp(int index) {
                                                    TripStopInformation s1 = listOfStops.get(index - 1);
                                                    String id1 = s1.getAreaName();
                                                    String nsr1 = s1.getId();

                                                    TripStopInformation s2 = listOfStops.get(index);
                                                    String id2 = s2.getAreaName();
                                                    String nsr2 = s2.getId();

                                                    s1.setAreaName(id2);
                                                    s1.setId(nsr2);

                                                    s2.setAreaName(id1);
                                                    s2.setId(nsr1);
                                                    refresh();
                                                }

                                                /**
                                                 * Mirror of moveUp: swaps area name and id with the
                                                 * stop below, times staying in place. index must be
                                                 * below the last position, or get(index + 1) throws.
                                                 */
                                                public void moveDown(int index) {
                                                    TripStopInformation s1 = listOfStops.get(index + 1);
                                                    String id1 = s1.getAreaName();
                                                    String nsr1 = s1.getId();

                                                    TripStopInformation s2 = listOfStops.get(index);
                                                    String id2 = s2.getAreaName();
                                                    String nsr2 = s2.getId();

                                                    s1.setAreaName(id2);
                                                    s1.setId(nsr2);

                                                    s2.setAreaName(id1);
                                                    s2.setId(nsr1);
                                                    refresh();
                                                }

                                                /**
                                                 * Shifts the stop at index and every stop after it
                                                 * later by timeToAdd milliseconds. Both times are
                                                 * computed from the old departure, so arrival equals
                                                 * the new departure afterwards. Example: arrival
                                                 * 10:20, departure 10:25, five minutes added gives
                                                 * 10:30 for both.
                                                 */
                                                public void addTimeForStopsAfter(int index, long timeToAdd) {
                                                    for (int i = index; i < listOfStops.size(); i++) {
                                                        TripStopInformation stop = listOfStops.get(i);
                                                        stop.setArrival(stop.getDeparture() + timeToAdd);
                                                        stop.setDeparture(stop.getDeparture() + timeToAdd);
                                                    }

                                                    refresh();
                                                }

                                                /**
                                                 * Shifts the stop at index and every stop after it
                                                 * earlier by timeToSub milliseconds. As with the
                                                 * add, both times come from the old departure, so
                                                 * arrival 10:20 and departure 10:25 minus five
                                                 * minutes gives 10:20 for both.
                                                 */
                                                public void subTimeForStopsAfter(int index, long timeToSub) {
                                                    for (int i = index; i < listOfStops.size(); i++) {
                                                        TripStopInformation stop = listOfStops.get(i);
                                                        stop.setArrival(stop.getDeparture() - timeToSub);
                                                        stop.setDeparture(stop.getDeparture() - timeToSub);
                                                    }   	

                                                    refresh();
                                                }

                                                /**
                                                 * Rebuilds every row from listOfStops, enables
                                                 * saving when there are two or more stops, and puts
                                                 * stopPanel back at the button scroll offset. Every
                                                 * method in this class that changes the stop list or
                                                 * its times calls this afterwards, except
                                                 * removeStop.
                                                 */
                                                public void refresh() {
                                                    panelMap.clear();
                                                    stopPanel.removeAll();

                                                    int count = 0;

                                                    for (int i = 0; i < listOfStops.size(); i++) {
                                                        TripStopInformation tsi = listOfStops.get(i);
                                                        // Only the final stop is flagged, so StopPanel can
                                                        // show the last row differently from the others.
                                                        final boolean isLast = i == listOfStops.size() - 1;

                                                        StopPanel panel = new StopPanel(tsi, count, isLast);
                                                        panel.addMouseListener(this);
                                                        panel.addMouseMotionListener(this);
                                                        // Rows are stacked 75 pixels apart at the full width
                                                        // of scroll. Example: the third stop (count 2) sits
                                                        // at y 150 with height 75.
                                                        panel.setBounds(0, count * 75, scroll.getWidth(), 75);
                                                        panelMap.put(count, panel);

                                                        JLabel l = new JLabel("test");
                                                        l.setBounds(0, count * 75, scroll.getWidth(), 75);

                                                        stopPanel.add(panel);

                                                        count++;

                                                        // stopPanel grows to exactly the rows' height, e.g.
                                                        // four stops give 300 pixels. With no stops the loop
                                                        // does not run and stopPanel keeps its previous
                                                        // size.
                                                        stopPanel.setSize(new Dimension(scroll.getWidth(), count * 75));
                                                    }

                                                    stopPanel.validate();
                                                    stopPanel.repaint();

                                                    // Saving needs at least two stops; one or none keeps
                                                    // "Lagre" disabled.
                                                    jButton12.setEnabled(listOfStops.size() > 1);

                                                    // Wheel and drag moves do not update
                                                    // customTripYPointer, so after a refresh the stop
                                                    // area returns to the offset last set by the arrow
                                                    // buttons.
                                                    Point p = new Point(0, customTripYPointer);
                                                    stopPanel.setLocation(p);

                                                    stopPanel.validate();
                                                    stopPanel.repaint();
                                                }
                                                /**
                                                 * Set back to true on every mouse release.
                                                 */
                                                boolean updateDrag = true;
                                                private JList jList3;
                                                private JPanel jPanel1;
                                                private JPanel jPanel10;
                                                private JPanel jPanel11;
                                                private JPanel jPanel2;
                                                private JPanel jPanel26;
                                                private JPanel jPanel3;
                                                private JPanel jPanel4;
                                                private JScrollPane jScrollPane1;
                                                private JButton jButton6;

                                                private JButton jButton7;

                                                private JButton jButton12;
                                                private JButton jButton13;
                                                private JButton jButton14;
                                                private JLabel jLabel3;
                                                private JSeparator jSeparator1;
                                                private JPanel scroll;
                                                private JPanel stopPanel;

                                                /**
                                                 * Scrolls the stop area by ten pixels per wheel unit
                                                 * when the rows are taller than the visible area.
                                                 * The new y is clamped between 0 (first row at the
                                                 * top) and the visible height minus the content
                                                 * height. Example: visible 300, content 450 gives a
                                                 * lower limit of −150; three units down move y from
                                                 * 0 to −30.
                                                 */
                                                @Override
                                                public void mouseWheelMoved(MouseWheelEvent e) {
                                                    if (stopPanel.getHeight() <= scroll.getHeight()) {
                                                        return;
                                                    }

                                                    int scrollAmount = e.getUnitsToScroll() * 10;
                                                    Point currentLocation = stopPanel.getLocation();
                                                    int newY = currentLocation.y - scrollAmount;
                                                    int upperLimit = 0;
                                                    int lowerLimit = scroll.getHeight() - stopPanel.getHeight();


                                                    if (newY > upperLimit) {
                                                        newY = upperLimit;
                                                    }

                                                    if (newY < lowerLimit) {
                                                        newY = lowerLimit;
                                                    }

                                                    stopPanel.setLocation(new Point(2, newY));

                                                    stopPanel.revalidate();
                                                    stopPanel.repaint();
                                                    }
                                                    /**
                                                     * Last screen position seen during a drag; null
                                                     * means the next drag event only records a position
                                                     * and does not move anything.
                                                     */
                                                    private Point prevLocation = null;

                                                    /**
                                                     * Moves stopPanel by the vertical distance the
                                                     * pointer travelled since the last drag event,
                                                     * clamped like the wheel scroll. Screen coordinates
                                                     * are used because the rows move with stopPanel
                                                     * under the pointer, so coordinates relative to a
                                                     * row would be measured from a moving origin. Drags
                                                     * only act between mousePressed and mouseReleased.
                                                     */
                                                    private void tripsPanelDragged(MouseEvent evt) {

                                                        if (mousePressed) {

                                                            if (prevLocation != null) {
                                                                int prevYOnScreen = prevLocation.y;
                                                                int currentYOnScreen = evt.getLocationOnScreen().y;

                                                                // If all rows fit in the visible area there is
                                                                // nothing to scroll and the panel stays where it is.
                                                                if (scroll.getHeight() >= stopPanel.getHeight()) {
                                                                    return;
                                                                }

                                                                // Example: previous screen y 500 and current 470
                                                                // give a delta of −30, moving the rows up 30 pixels
                                                                // unless that passes the lower limit.
                                                                int delta = currentYOnScreen - prevYOnScreen;

                                                                int currentPanelY = stopPanel.getLocation().y;
                                                                int newPanelY = currentPanelY + delta;
                                                                int upperLimit = 0;
                                                                int lowerLimit = scroll.getHeight() - stopPanel.getHeight();


                                                                if (newPanelY > upperLimit) {
                                                                    newPanelY = upperLimit;
                                                                }

                                                                if (newPanelY < lowerLimit) {
                                                                    newPanelY = lowerLimit;
                                                                }

                                                                stopPanel.setLocation(new Point(2, newPanelY));

                                                                stopPanel.validate();
                                                                stopPanel.repaint();
                                                            }

                                                            // The position is recorded after each move so that
                                                            // the next event measures only its own step.
                                                            prevLocation = evt.getLocationOnScreen();
                                                        }
                                                    }

                                                    /**
                                                     * True between press and release; tripsPanelDragged
                                                     * ignores drag events while it is false.
                                                     */
                                                    private boolean mousePressed = false;
                                                    private boolean mouseDragged = false;

                                                    /**
                                                     * The pressed state is checked inside
                                                     * tripsPanelDragged before mouseDragged is set.
                                                     */
                                                    @Override
                                                    public void mouseDragged(MouseEvent evt) {
                                                        tripsPanelDragged(evt);
                                                        mouseDragged = true;
                                                        }

                                                        @Override
                                                        public void mousePressed(MouseEvent evt) {
                                                            mousePressed = true;
                                                        }
                                                        private Long released = null;

                                                        /**
                                                         * Clearing prevLocation here makes the next drag
                                                         * start by recording a fresh position instead of
                                                         * jumping by the distance from where the last drag
                                                         * ended.
                                                         */
                                                        @Override
                                                        public void mouseReleased(MouseEvent evt) {
                                                            released = System.currentTimeMillis();
                                                            mousePressed = false;
                                                            prevLocation = null;
                                                            if (mouseDragged) {
                                                                mouseDragged = false;
                                                            }
                                                            updateDrag = true;
                                                        }

                                                        /**
                                                         * Left empty; the listener interfaces require these
                                                         * methods, and this frame reacts only to wheel,
                                                         * press, drag and release.
                                                         */
                                                        @Override
                                                        public void mouseMoved(MouseEvent e) {
                                                            }

                                                            @Override
                                                            public void mouseClicked(MouseEvent e) {
                                                                }

                                                                @Override
                                                                public void mouseEntered(MouseEvent e) {
                                                                    }

                                                                    @Override
                                                                    public void mouseExited(MouseEvent e) {
                                                                    }
                                            }
