/*
 * Runs the main window of a vessel client for route traffic trips. The window is a singleton,
 * undecorated, always-on-top frame with a header row, a tabbed pane for today's and tomorrow's
 * trip panels, and a bottom bar whose buttons are rebuilt from the vessel's current state. Server
 * data enters through updateTodaysRouteTrafficList or refreshTodaysList: preConfigure sorts the
 * trips of the locally chosen service into tripList, tripListOther and bufferedList, and the
 * filter lists, service radio buttons, vessel buttons, trip panel and bottom bar are then redrawn
 * from those fields. Button handlers read the identifiers selected in a trip panel, match them
 * against the service's trip list, sort the matches and pass them to dialog frames, or to worker
 * threads that talk to the server while a wait frame shows progress. The static selectedFilter
 * string is shared by the filter frame, the template list and the trip sorting, and it is
 * persisted as the local "favorite" value.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import com.belvera.mqtt.entities.OperatingMode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.LayerUI;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import no.callalia.syvelor.routetraffic.vesselclient.entities.VoyageInfo;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

/**
 * Main window of the vessel client: an undecorated, always-on-top frame that also owns three
 * further undecorated, always-on-top frames (filterFrame, malFrame, malNameFrame) built here and
 * shown only by other code. It also acts as a ContentListener and as an ActionListener.
 * This form dynamically updates all its elements.
 */
public class SyvelorRouteTrafficVesselClientUI extends javax.swing.JFrame implements ContentListener, ActionListener {

    /**
     * Creates the single window lazily on the first call. The method is synchronized, so two
     * threads calling at the same moment cannot each build a window. Worker threads in this class,
     * such as those in reactivateTrips and tripHandover, also call it to reach the shared
     * instance.
     */
    public static synchronized SyvelorRouteTrafficVesselClientUI getInstance() {
        if (theInstance == null) {
            theInstance = new SyvelorRouteTrafficVesselClientUI();
        }
        return (theInstance);
    }

    /**
     * Stays true until setAway has shown the away panel once. It is then cleared, so
     * StaticFunctions.updateButtonPanel sizes jPanel32 only on that first switch.
     */
    boolean firstR = true;

    /**
     * jButton6 and jButton7 scroll the available-connections list jList3 down and up. jPanel1
     * holds tomorrow's trip panel, and jLabel9 is the header label that shows the operating mode.
     */
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel jLabel9;

    /**
     * Most of these buttons are keys of the on-screen keyboard in malNameFrame. updateButtons
     * registers this window as their listener, and actionPerformed then edits jTextField1 using
     * each key's text. jButton56/57 and jButton62–65 are arrow buttons in the filter frame.
     */
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton16;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton18;
    private javax.swing.JButton jButton19;
    private javax.swing.JButton jButton20;
    private javax.swing.JButton jButton21;
    private javax.swing.JButton jButton22;
    private javax.swing.JButton jButton23;
    private javax.swing.JButton jButton24;
    private javax.swing.JButton jButton25;
    private javax.swing.JButton jButton26;
    private javax.swing.JButton jButton27;
    private javax.swing.JButton jButton28;
    private javax.swing.JButton jButton29;
    private javax.swing.JButton jButton30;
    private javax.swing.JButton jButton31;
    private javax.swing.JButton jButton32;
    private javax.swing.JButton jButton34;
    private javax.swing.JButton jButton35;
    private javax.swing.JButton jButton36;
    private javax.swing.JButton jButton37;
    private javax.swing.JButton jButton38;
    private javax.swing.JButton jButton39;
    private javax.swing.JButton jButton40;
    private javax.swing.JButton jButton41;
    private javax.swing.JButton jButton42;
    private javax.swing.JButton jButton43;
    private javax.swing.JButton jButton44;
    private javax.swing.JButton jButton45;
    private javax.swing.JButton jButton46;
    private javax.swing.JButton jButton47;
    private javax.swing.JButton jButton48;
    private javax.swing.JButton jButton49;
    private javax.swing.JButton jButton50;
    private javax.swing.JButton jButton55;
    private javax.swing.JButton jButton56;
    private javax.swing.JButton jButton57;
    private javax.swing.JButton jButton62;
    private javax.swing.JButton jButton63;
    private javax.swing.JButton jButton64;
    private javax.swing.JButton jButton65;
    private javax.swing.JButton jButton33;
    private javax.swing.JButton jButton51;
    private javax.swing.JButton jButton52;

    /**
     * Lists the connections that are not yet in the filter. The constructor gives it a selection
     * model that toggles rows, so several rows can be picked before jButton64 adds them.
     */
    private javax.swing.JList jList3;

    /**
     * jPanel3 is the normal content of the window, and setAway swaps it with awayPanel. jPanel25
     * holds today's trip panel.
     */
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel25;

    /**
     * Paints a label over a wrapped component, at the right end of the tab row, without adding the
     * label to any container. The constructor uses it to show the passenger count over
     * tripTabbedPane.
     */
    class TopRightCornerLabelLayerUI extends LayerUI<JComponent> {

        private JLabel l;
        /**
         * A scratch parent that SwingUtilities.paintComponent needs, so it can paint the label
         * without the label having a real container.
         */
        private JPanel rubberStamp;
        private JTabbedPane pane;

        public TopRightCornerLabelLayerUI(JTabbedPane pane, JLabel label) {
            this.pane = pane;
            this.l = label;
            this.rubberStamp = new JPanel();
        }

        @Override
        public void paint(Graphics g, JComponent c) {
            // The wrapped tabbed pane is painted first, so the label is drawn on top of it.
            super.paint(g, c);
            Dimension d = l.getPreferredSize();
            // Centres the label vertically on the first tab. For example, a tab 40 high and a
            // label 20 high give 40/2 − 20/2 = 10. getBoundsAt(0) needs the pane to have at least
            // one tab.
            int height = pane.getBoundsAt(0).height / 2 - d.height / 2;
            // Right-aligns the label with a 5-pixel margin. For example, an 800-wide layer and a
            // 60-wide label give x = 800 − 60 − 5 = 735.
            int x = c.getWidth() - d.width - 5;
            SwingUtilities.paintComponent(g, l, rubberStamp, x, height, d.width, d.height);
        }
    }

    private static SyvelorRouteTrafficVesselClientUI theInstance;
    /**
     * The trip that preConfigure last found active under this vessel's number. preConfigure resets
     * it to null first, so it is null when no such trip exists.
     */
    private TripInformation activeTripInformation = null;
    /**
     * A ';'-separated list of public line numbers, such as "12;7", or "VIS ALLE" for no filter. It
     * is static, so the process has one value. Several handlers rewrite it, and each then stores
     * it as the local "favorite", using "NA" for "VIS ALLE".
     */
    public static String selectedFilter = "VIS ALLE";
    /**
     * Loaded from the skiptrasecheck registry key in the constructor. When it is true, logon does
     * not read the line list from the sound system, so the line check against that list is
     * skipped.
     */
    private static boolean SKIP_TRASE_CHECK = false;
    /**
     * Holds 0 while the filter frame shows the two connection lists (tripPanel) and 1 while it
     * shows the service list (servicePanel). jButton66 toggles it.
     */
    private int filterValue = 0;

    /**
     * Maps each visible connection text shown in jList2 and jList3 back to its public line number.
     * "VIS ALLE" maps to itself. preConfigure clears and refills it on every rebuild.
     */
    private HashMap<String, String> connectionNameToPublicLineNumberMap = new HashMap<String, String>();

    /**
     * Both flags are set by preConfigure. isVesselActive means some trip of the service is active
     * under this vessel's number. isVesselInQueuedTrips means the vessel has queued trips or kept
     * cancelled trips. Together they choose which bottom bar updateBottomButtons builds.
     */
    private boolean isVesselActive;
    private boolean isVesselInQueuedTrips = false;

    /**
     * The trips of the chosen service that are shown for this vessel after filtering, in sorted
     * order. preConfigure clears and refills the same vector on each rebuild.
     */
    private final Vector<TripInformation> tripList = new Vector<TripInformation>();
    /**
     * Unfinished, queued trips of other vessels on the filtered lines, grouped by the queuing
     * vessel's number from isQueuedBy. Each group is created when its first trip is added, so no
     * group is empty. updateTodaysPanel builds one button per group.
     */
    private final HashMap<Integer, Vector<TripInformation>> tripListOther = new HashMap<Integer, Vector<TripInformation>>();
    /**
     * The identifiers of trips that belong to this vessel, either active or queued. Only the keys
     * are used; every value stored is null.
     */
    private final HashMap<String, String> bufferedList = new HashMap<String, String>();
    /**
     * Maps each public line number to the visible name of its first unfinished trip. preConfigure
     * builds it and updateFilterFrame reads it. jButton67 clears it, and the next preConfigure
     * rebuilds it.
     */
    private final HashMap<String, String> uniqueTripNumbers = new HashMap<String, String>();

    /**
     * Pixel scroll offsets kept by the arrow buttons: y for jList3, y3 for jList2 and y2 for the
     * service panel. Each button press moves an offset by 30 pixels.
     */
    private int y = 0;
    private int y3 = 0;

    /**
     * The templates read from disk by fillUpMalFrame that pass selectedFilter, sorted.
     * setAutoMalSelection searches this vector, not the list model.
     */
    private Vector<MalObject> malVector = new Vector<MalObject>();
    private int y2 = 0;
    /**
     * Records which view the content pane shows, so setAway swaps panels only when the requested
     * state differs.
     */
    private boolean isAway = false;
    /**
     * These three frames are separate, undecorated and always on top. malFrame lists templates,
     * filterFrame chooses connections or a service, and malNameFrame names a new template using
     * the on-screen keyboard.
     */
    private javax.swing.JFrame malFrame;
    private javax.swing.JFrame filterFrame;
    private javax.swing.JFrame malNameFrame;

    public Vector<TripInformation> getTripList() {
        // Returns the live vector, not a copy. preConfigure clears and refills it, so a caller
        // sees later rebuilds.
        return tripList;
    }

    /**
     * Sets the away message and refreshes the header on every call, but swaps the content pane
     * only when the away state actually changes. Repeated calls with the same state therefore just
     * update the text.
     */
    public void setAway(boolean away, String text) {
        setTitle();
        this.jLabel1.setText(text);
        if (isAway == away) {
            return;
        }
        isAway = away;
        // initComponents gave the content pane a GroupLayout, so a BorderLayout is installed here
        // before panels are added with the CENTER constraint.
        getContentPane().setLayout(new java.awt.BorderLayout());
        if (away) {
            getContentPane().removeAll();
            getContentPane().add(awayPanel, BorderLayout.CENTER);
            // The away panel's button bar is sized once, the first time the away view is shown,
            // when it is actually part of the window.
            if (firstR) {
                StaticFunctions.updateButtonPanel(jPanel32);
                firstR = false;
            }
            // After children of a shown container change, validate lays out the new panel and
            // repaint draws it.
            validate();
            repaint();
        } else {
            // Leaving the away view puts jPanel3 back as the only child of the content pane.
            getContentPane().removeAll();
            getContentPane().add(jPanel3, BorderLayout.CENTER);
            validate();
            repaint();
        }
    }
    private javax.swing.JButton optionsButton;
    private javax.swing.JButton userButton;
    private javax.swing.JButton gateStateButton;
    private javax.swing.JButton deviationMessageButton;
    private javax.swing.JButton mainVesselButton;

    /**
     * jLabel1 shows the away message. awayPanel replaces jPanel3 while away. backgroundPanel holds
     * either the tabbed layer or today's panel alone. jPanel32 holds the options button on the
     * away panel.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel awayPanel;
    private javax.swing.JPanel backgroundPanel;
    private javax.swing.JTabbedPane tripTabbedPane;
    private javax.swing.JPanel todaysPanel;
    private javax.swing.JPanel jPanel32;

    /**
     * lastPaxLabel is not placed in any container. paxLayer paints it over the tab row. timeLabel
     * shows the clock.
     */
    private javax.swing.JLabel lastPaxLabel;
    private javax.swing.JLabel timeLabel;

    public void setOnBoard(int pax) {
        // Shows the count followed by a space, which keeps the number apart from the right edge
        // where paxLayer paints it.
        lastPaxLabel.setText("" + pax + " ");
    }
    private TopRightCornerLabelLayerUI paxLayer;

    /**
     * Creates new form
     */
    private SyvelorRouteTrafficVesselClientUI() {
        initComponents();
        // Shows "?" until setOnBoard supplies a count.
        lastPaxLabel.setText("" + "? " + "");
        // Wraps the tabbed pane in a JLayer so the passenger label is painted over it.
        // backgroundPanel uses a BorderLayout, so the layer, added without a constraint, fills the
        // centre.
        paxLayer = new TopRightCornerLabelLayerUI(tripTabbedPane, lastPaxLabel);
        backgroundPanel.add(new JLayer<JComponent>(tripTabbedPane, paxLayer));

        // Each image is loaded from the classpath. A missing resource makes getResource return
        // null, and building the ImageIcon then fails, which stops the constructor.
        jButton7.setIcon(new ImageIcon(getClass().getResource("/images/pointUp.png")));
        jButton62.setIcon(new ImageIcon(getClass().getResource("/images/pointUp.png")));
        jButton6.setIcon(new ImageIcon(getClass().getResource("/images/pointDown.png")));
        jButton65.setIcon(new ImageIcon(getClass().getResource("/images/pointDown.png")));
        jButton64.setIcon(new ImageIcon(getClass().getResource("/images/pointRight.png")));
        jButton63.setIcon(new ImageIcon(getClass().getResource("/images/pointLeft.png")));
        jButton56.setIcon(new ImageIcon(getClass().getResource("/images/pointDown.png")));
        jButton57.setIcon(new ImageIcon(getClass().getResource("/images/pointUp.png")));

        boolean showTomorrow = false;

        // The tomorrow tab is shown only when showtripsfortomorrow is stored as "true".
        if (Registry.isKeyStoredInRegistry("showtripsfortomorrow")) {
            showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));
        }
        // Without the tomorrow view, the tabbed layer is removed and today's panel is shown alone.
        // Adding todaysPanel here also detaches it from tripTabbedPane, because a component can
        // have only one parent.
        if (!showTomorrow) {
            backgroundPanel.removeAll();
            backgroundPanel.add(todaysPanel, BorderLayout.CENTER);
        }
        gateStateButton.setText("Ukjent");
        // Reads the flag that logon checks before it asks the sound system for its line list.
        if (Registry.isKeyStoredInRegistry("skiptrasecheck")) {
            SKIP_TRASE_CHECK = Boolean.parseBoolean(Registry.getValueFromRegistry("skiptrasecheck"));
        }
        this.setIconImage(new ImageIcon(getClass().getResource("/images/tray2.png")).getImage());
        // The helper frames are laid out and packed now, so they have a size before a handler
        // first maximises and shows them.
        filterFrame.validate();
        filterFrame.repaint();
        filterFrame.pack();
        malFrame.validate();
        malFrame.repaint();
        malFrame.pack();
        malNameFrame.validate();
        malNameFrame.repaint();
        malNameFrame.pack();
        optionsButton.requestFocus();
        // Writes the vessel name, and the logged-in user if there is one, on the main vessel
        // button.
        setCurrentUser();

        // Both trip panels are singletons, placed in the centre of today's and tomorrow's
        // containers.
        jPanel25.add(TripPanelToday.getInstance(), BorderLayout.CENTER);
        jPanel1.add(TripPanelTomorrow.getInstance(), BorderLayout.CENTER);

        // A stored favorite other than "NA" becomes the starting filter. "NA" is what the handlers
        // store when the filter is "VIS ALLE".
        if (Registry.isKeyStoredInLocalRegistry("favorite") && !Registry.getValueFromLocalRegistry("favorite").equals("NA")) {
            selectedFilter = Registry.getValueFromLocalRegistry("favorite");
        }

        boolean showTime = true;
        // The clock is shown unless showtime is stored as "false". A missing key leaves it on.
        if (Registry.isKeyStoredInRegistry("showtime")) {
            showTime = Boolean.parseBoolean(Registry.getValueFromRegistry("showtime"));
        }

        if (showTime) {
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            // A Swing timer fires on the event thread, so the label can be set directly. The
            // format gives 24-hour time with seconds, such as 14:05:09.
            javax.swing.Timer timeTimer = new javax.swing.Timer(1000, (ActionEvent arg0) -> {
                String hourString = sdf.format(new Date(System.currentTimeMillis()));
                timeLabel.setText(hourString);
            });
            timeTimer.setRepeats(true);
            timeTimer.start();
        } else {
            timeLabel.setText("");
        }

        // Registers this window as the listener of every keyboard key. It must run only once,
        // because each call adds another listener and every key press would then type its
        // character again.
        updateButtons();
        // Ctrl+Q and Ctrl+R are bound on awayPanel with WHEN_IN_FOCUSED_WINDOW, so they work only
        // while the away panel is in the window. The shortcuts below are bound on the root pane
        // and work in either view.
        awayPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_Q,
                InputEvent.CTRL_DOWN_MASK), "quit");
        awayPanel.getActionMap().put("quit", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The web view, where one was opened, is shut down before exiting the JVM.
                if (WebView.hasInstance()) {
                    WebView.getInstance().shutDown();
                }
                System.exit(0);
            }
        });

        awayPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_R,
                InputEvent.CTRL_DOWN_MASK), "restart");
        awayPanel.getActionMap().put("restart", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The restart runs on its own thread so the event thread keeps running. An
                // IOException only prints its stack trace.
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StaticFunctions.restartApplication(0);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                Thread t = new Thread(run);
                t.start();
            }
        });
        
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_T,
                InputEvent.CTRL_DOWN_MASK), "time");
        getRootPane().getActionMap().put("time", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                StartRouteTrafficVesselClient.getDateAndTime();
            }
        });
        
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_P,
                InputEvent.CTRL_DOWN_MASK), "pax");
        getRootPane().getActionMap().put("pax", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Ctrl+P asks the consumer to check the passenger count of the active trip.
                Consumer.getInstance().checkPAXForActiveTrip();
            }
        });

        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_U,
                InputEvent.CTRL_DOWN_MASK), "refresh");
        getRootPane().getActionMap().put("refresh", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Ctrl+U rebuilds the lists from the server data already held, then redraws. Any
                // exception is logged instead of reaching the key binding.
                try {
                    System.out.println("refreshing list manually");
                    SyvelorRouteTrafficVesselClientUI.getInstance().refreshTodaysList(true);
                } catch (Exception ex) {
                    Logger.getLogger(no.callalia.syvelor.routetraffic.vesselclient.SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });

        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_I,
                InputEvent.CTRL_DOWN_MASK), "validation");
        getRootPane().getActionMap().put("validation", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ServerConnection.getInstance().runInputValidationProcedureForLastDay(true);
            }
        });

        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_N,
                InputEvent.CTRL_DOWN_MASK), "notifytest");
        getRootPane().getActionMap().put("notifytest", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Ctrl+N runs the monthly report notifier on a new thread, so the event thread is
                // not held while it works.
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        ServerConnection.getInstance().runMonthlyReportNotifier();
                    }
                };
                Thread t = new Thread(run);
                t.start();
            }
        });

        // Reads the templates once at start-up, so setAutoMalSelection has a list even before the
        // template frame is first opened.
        fillUpMalFrame();

        // The user button is shown only when userauthentication is stored as "true". Both a
        // "false" value and a missing key hide it.
        if (Registry.isKeyStoredInRegistry("userauthentication")) {
            boolean auth = Boolean.parseBoolean(Registry.getValueFromRegistry("userauthentication"));
            if (!auth) {
                userButton.setVisible(false);
                todaysPanel.validate();
                todaysPanel.repaint();
            }
        } else {
            userButton.setVisible(false);
            todaysPanel.validate();
            todaysPanel.repaint();
        }

        // When autocheckdev is "true", the deviation button starts at 0, which shows green.
        // Otherwise it is hidden.
        if (Registry.isKeyStoredInRegistry("autocheckdev")) {
            boolean auth = Boolean.parseBoolean(Registry.getValueFromRegistry("autocheckdev"));
            if (!auth) {
                deviationMessageButton.setVisible(false);
                todaysPanel.validate();
                todaysPanel.repaint();
            } else {
                updateDevMessagesButton(0);
            }
        } else {
            deviationMessageButton.setVisible(false);
            todaysPanel.validate();
            todaysPanel.repaint();
        }

        // As above, the gate state button is shown only when gatestatus is stored as "true".
        if (Registry.isKeyStoredInRegistry("gatestatus")) {
            boolean auth = Boolean.parseBoolean(Registry.getValueFromRegistry("gatestatus"));
            if (!auth) {
                gateStateButton.setVisible(false);
                todaysPanel.validate();
                todaysPanel.repaint();
            }
        } else {
            gateStateButton.setVisible(false);
            todaysPanel.validate();
            todaysPanel.repaint();
        }
        // Mode 1 passes false, which loads userdark.png. Modes 0, 2, 3 and 4 pass true, which
        // loads user.png. Any other value skips setIconTheme, including its border and colour
        // setup and its first resize pass.
        switch (StartRouteTrafficVesselClient.THEME_MODE) {
            case 0:
                this.setIconTheme(true);
                break;
            case 1:
                this.setIconTheme(false);
                break;
            case 2:
                this.setIconTheme(true);
                break;
            case 3:
                this.setIconTheme(true);
                break;
            case 4:
                this.setIconTheme(true);
                break;
            default:
                break;
        }

        // Clicking an entry toggles its selection instead of replacing the current selection
        jList3.setSelectionModel(new DefaultListSelectionModel() {
            // Remembers the last interval asked for. A new interval is stored and toggled at once.
            // A repeat of the same interval toggles only while the model is marked as adjusting.
            // Either way the adjusting flag is cleared before toggling, so listeners get the
            // change as final.
            private int i0 = -1;
            private int i1 = -1;

            @Override
            public void setSelectionInterval(int index0, int index1) {
                if (i0 == index0 && i1 == index1) {
                    if (getValueIsAdjusting()) {
                        setValueIsAdjusting(false);
                        setSelection(index0, index1);
                    }
                } else {
                    i0 = index0;
                    i1 = index1;
                    setValueIsAdjusting(false);
                    setSelection(index0, index1);
                }
            }

            // Toggles using the first index only. If index0 is selected, the whole interval is
            // removed; otherwise the whole interval is added. For example, a press on selected row
            // 3 deselects it, and a press on unselected row 5 adds it while keeping row 3.
            private void setSelection(int index0, int index1) {
                if (super.isSelectedIndex(index0)) {
                    super.removeSelectionInterval(index0, index1);
                } else {
                    super.addSelectionInterval(index0, index1);
                }
            }
        });

        // The main vessel button starts with the selected border but no highlight. setIconTheme
        // and updateTodaysPanel may set its background later.
        mainVesselButton.setBorder(bSelect);
        mainVesselButton.setBackground(null);
        setTitle();

    }

    /**
     * Builds the header text from the retained operating mode. charter, reserve and transit give
     * their fixed prefixes, and any other mode or no mode gives an empty prefix.
     */
    private void setTitle() {
        String pre = "";
        if (Consumer.getInstance().getRetainedOperatingMode() != null) {
            OperatingMode isp = Consumer.getInstance().getRetainedOperatingMode();
            String opMode = isp.getOperatingMode();
            switch (opMode) {
                case "charter":
                    pre = "MODUS CHARTER";
                    break;
                case "reserve":
                    pre = "MODUS RESERVE";
                    break;
                case "transit":
                    pre = "MODUS FORSEILING";
                    break;
                default:
                    break;
            }
        }
        // When connected to one particular server host, the build version follows the prefix. For
        // any other host only the prefix is shown.
        if (ServerConnection.serverURL.equals("dev.routeserver.example")) {
            jLabel9.setText(pre + " " + StartRouteTrafficVesselClient.BUILD_VERSION + "");
        } else {
            jLabel9.setText(pre);
        }
    }

    /**
     * The border width in pixels is twice the UI scale system property, or 2 when the property is
     * unset. For example, a scale of 1.5 gives 3.0, so borders are 3 pixels wide. A value that
     * Double.parseDouble cannot read makes construction of the window fail.
     */
    private final double scale = System.getProperty("flatlaf.uiScale") == null ? 2 : Double.parseDouble(System.getProperty("flatlaf.uiScale")) * 2;
    /**
     * b marks an unselected vessel button and bSelect a selected one. Both are empty borders of
     * the same width, so the selection shows through the background colour.
     */
    private final Border b = BorderFactory.createEmptyBorder((int) scale, (int) scale, (int) scale, (int) scale);
    private final Border bSelect = BorderFactory.createEmptyBorder((int) scale, (int) scale, (int) scale, (int) scale);

    /**
     * Shows the number of deviation messages. Zero is shown in green (0,128,1); any other value,
     * including a negative one, is shown in red. Both use white text.
     */
    public void updateDevMessagesButton(int noOfDev) {
        deviationMessageButton.setText("" + noOfDev);
        if (noOfDev == 0) {
            deviationMessageButton.setBackground(new Color(0, 128, 1));
            deviationMessageButton.setForeground(Color.WHITE);
        } else {
            deviationMessageButton.setBackground(Color.RED);
            deviationMessageButton.setForeground(Color.WHITE);
        }
    }

    public TripInformation getActiveTripInformation() {
        return activeTripInformation;
    }

    public void setCurrentUser() {
        // Without a logged-in user, the button shows the upper-cased vessel name alone. Otherwise
        // the user's full name follows in parentheses, for example "VESSEL (Name)".
        if (ServerConnection.LOGGED_IN_AS == null) {
            mainVesselButton.setText("" + Registry.getValueFromRegistry("vesselname").toUpperCase() + "");
        } else {
            mainVesselButton.setText("" + Registry.getValueFromRegistry("vesselname").toUpperCase() + " (" + ServerConnection.LOGGED_IN_AS.getFullName() + ")");
        }
    }

    /**
     * 0 shows "Åpen" on red, 1 shows "Lukket" on green, and 2 shows "Ukjent" on the look-and-feel
     * button background. State 2 keeps whatever foreground an earlier state set, and any other
     * value leaves the button unchanged.
     */
    public void setGateState(int state) {
        switch (state) {
            case 0:
                gateStateButton.setBackground(Color.RED);
                gateStateButton.setForeground(Color.WHITE);
                gateStateButton.setText("Åpen");
                break;
            case 1:
                gateStateButton.setBackground(new Color(0, 128, 1));
                gateStateButton.setForeground(Color.WHITE);
                gateStateButton.setText("Lukket");
                break;
            case 2:
                gateStateButton.setBackground(UIManager.getColor("Button.background"));
                gateStateButton.setText("Ukjent");
                break;
        }
    }

    /**
     * Every keyboard key, including space (jButton52) and backspace (jButton55), sends its events
     * to actionPerformed, which tells the keys apart by their text.
     */
    private void updateButtons() {
        jButton13.addActionListener(this);
        jButton14.addActionListener(this);
        jButton15.addActionListener(this);
        jButton16.addActionListener(this);
        jButton17.addActionListener(this);
        jButton18.addActionListener(this);
        jButton19.addActionListener(this);
        jButton20.addActionListener(this);
        jButton21.addActionListener(this);
        jButton22.addActionListener(this);
        jButton23.addActionListener(this);
        jButton24.addActionListener(this);
        jButton25.addActionListener(this);
        jButton26.addActionListener(this);
        jButton27.addActionListener(this);
        jButton28.addActionListener(this);
        jButton29.addActionListener(this);
        jButton30.addActionListener(this);
        jButton31.addActionListener(this);
        jButton32.addActionListener(this);
        jButton33.addActionListener(this);
        jButton34.addActionListener(this);
        jButton35.addActionListener(this);
        jButton36.addActionListener(this);
        jButton37.addActionListener(this);
        jButton38.addActionListener(this);
        jButton39.addActionListener(this);
        jButton40.addActionListener(this);
        jButton41.addActionListener(this);
        jButton42.addActionListener(this);
        jButton43.addActionListener(this);
        jButton44.addActionListener(this);
        jButton45.addActionListener(this);
        jButton46.addActionListener(this);
        jButton47.addActionListener(this);
        jButton48.addActionListener(this);
        jButton49.addActionListener(this);
        jButton50.addActionListener(this);
        jButton51.addActionListener(this);
        jButton52.addActionListener(this);
        jButton55.addActionListener(this);

    }


    /**
     * Creates every component first, then sets up and nests them frame by frame: the filter frame,
     * the template frame, the name-entry frame with its keyboard, the service panel, the away
     * panel, the bottom bar buttons, both tabs and the main window. Each component must exist
     * before a layout refers to it.
     */
    private void initComponents() {

        filterFrame = new JFrame();
        jPanel7 = new JPanel();
        jPanel9 = new JPanel();
        jLabel4 = new JLabel();
        filterPanel = new JPanel();
        tripPanel = new JPanel();
        jPanel19 = new JPanel();
        jPanel10 = new JPanel();
        jButton7 = new JButton();
        jPanel26 = new JPanel();
        jButton64 = new JButton();
        jButton6 = new JButton();
        jScrollPane1 = new JScrollPane();
        jList3 = new JList();
        jLabel3 = new JLabel();
        jPanel23 = new JPanel();
        jPanel24 = new JPanel();
        jButton62 = new JButton();
        jPanel27 = new JPanel();
        jButton63 = new JButton();
        jButton65 = new JButton();
        jScrollPane5 = new JScrollPane();
        jList2 = new JList();
        jLabel10 = new JLabel();
        jPanel30 = new JPanel();
        jButton5 = new JButton();
        jButton66 = new JButton();
        jButton67 = new JButton();
        malFrame = new JFrame();
        jPanel8 = new JPanel();
        jPanel11 = new JPanel();
        jLabel5 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jList1 = new JList();
        jPanel12 = new JPanel();
        jButton10 = new JButton();
        jButton9 = new JButton();
        malNameFrame = new JFrame();
        jPanel13 = new JPanel();
        jPanel14 = new JPanel();
        jLabel7 = new JLabel();
        jPanel15 = new JPanel();
        jPanel17 = new JPanel();
        jPanel16 = new JPanel();
        jButton13 = new JButton();
        jButton14 = new JButton();
        jButton15 = new JButton();
        jButton16 = new JButton();
        jButton17 = new JButton();
        jButton18 = new JButton();
        jButton19 = new JButton();
        jButton20 = new JButton();
        jButton21 = new JButton();
        jButton22 = new JButton();
        jButton55 = new JButton();
        jButton23 = new JButton();
        jButton24 = new JButton();
        jButton25 = new JButton();
        jButton26 = new JButton();
        jButton27 = new JButton();
        jButton28 = new JButton();
        jButton29 = new JButton();
        jButton30 = new JButton();
        jButton31 = new JButton();
        jButton32 = new JButton();
        jButton33 = new JButton();
        jButton34 = new JButton();
        jButton35 = new JButton();
        jButton36 = new JButton();
        jButton37 = new JButton();
        jButton38 = new JButton();
        jButton39 = new JButton();
        jButton40 = new JButton();
        jButton41 = new JButton();
        jButton42 = new JButton();
        jButton43 = new JButton();
        jButton44 = new JButton();
        jButton45 = new JButton();
        jButton46 = new JButton();
        jButton47 = new JButton();
        jButton48 = new JButton();
        jButton49 = new JButton();
        jButton50 = new JButton();
        jButton51 = new JButton();
        jLabel2 = new JLabel();
        jButton52 = new JButton();
        jTextField1 = new JTextField();
        jButton53 = new JButton();
        jButton54 = new JButton();
        createTripTemplateButton = new JButton();
        deleteTemplateButton = new JButton();
        servicePanel = new JPanel();
        jPanel21 = new JPanel();
        jButton56 = new JButton();
        jButton57 = new JButton();
        jScrollPane3 = new JScrollPane();
        jPanel22 = new JPanel();
        awayPanel = new JPanel();
        jLabel1 = new JLabel();
        jPanel32 = new JPanel();
        jButton74 = new JButton();
        signOnButton = new JButton();
        tripTemplateButton = new JButton();
        filterButton = new JButton();
        signOnOffButton = new JButton();
        cancelTripButton = new JButton();
        longWaitButton = new JButton();
        reduceCapacityButton = new JButton();
        adrButton = new JButton();
        createJourneyButton = new JButton();
        infoButton = new JButton();
        optionsButton = new JButton();
        editTripButton = new JButton();
        tripTabbedPane = new JTabbedPane();
        todaysPanel = new JPanel();
        jPanel25 = new JPanel();
        jPanel20 = new JPanel();
        jPanel4 = new JPanel();
        dynamicButtonPanel = new JPanel();
        userButton = new JButton();
        deviationMessageButton = new JButton();
        gateStateButton = new JButton();
        tomorrowPanel = new JPanel();
        jPanel1 = new JPanel();
        jPanel28 = new JPanel();
        jPanel5 = new JPanel();
        optionTomorrowButton = new JButton();
        cancelTomorrowButton = new JButton();
        revokeTomorrowButton = new JButton();
        jPanel29 = new JPanel();
        updateTomorrowTripsButton = new JButton();
        lastPaxLabel = new JLabel();
        tripDevButton = new JButton();
        jPanel3 = new JPanel();
        jPanel2 = new JPanel();
        jPanel18 = new JPanel();
        jPanel31 = new JPanel();
        mainVesselButton = new JButton();
        jLabel9 = new JLabel();
        timeLabel = new JLabel();
        backgroundPanel = new JPanel();

        // Like the other helper frames, the filter frame has no decorations and stays above other
        // windows. Handlers position and maximise it before showing it.
        filterFrame.setAlwaysOnTop(true);
        filterFrame.setUndecorated(true);

        jPanel7.setBackground(new Color(255, 255, 255));
        jPanel7.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));
        jPanel7.setOpaque(false);

        // Headings and lists in the helper frames use the default font enlarged by 12 points, so
        // they can be read from a distance.
        jLabel4.setFont(jLabel4.getFont().deriveFont(jLabel4.getFont().getSize()+12f));
        jLabel4.setText("Angi samband");

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        filterPanel.setLayout(new BorderLayout());

        // A one-row grid with one column per child holds the available list (jPanel19) and the
        // selected list (jPanel23) side by side at equal width.
        tripPanel.setLayout(new GridLayout(1, 0));

        jPanel19.setLayout(new BorderLayout());

        jPanel10.setLayout(new BorderLayout());

        // If the named family is not installed, AWT substitutes a default face at the same size.
        jButton7.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel10.add(jButton7, BorderLayout.PAGE_START);

        // Two rows hold the right arrow (jButton64, add to filter) above the down arrow (jButton6,
        // scroll) under the available list.
        jPanel26.setLayout(new GridLayout(2, 1));

        jButton64.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton64.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton64ActionPerformed(evt);
            }
        });
        jPanel26.add(jButton64);

        jButton6.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel26.add(jButton6);

        jPanel10.add(jPanel26, BorderLayout.SOUTH);

        // The scroll bars are hidden. The arrow buttons scroll the list by setting the hidden
        // vertical bar's value directly.
        jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        jList3.setFont(jList3.getFont().deriveFont(jList3.getFont().getSize() + 12f));
        // Selected rows use the client's shared selection colour.
        jList3.setSelectionBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
        jScrollPane1.setViewportView(jList3);

        jPanel10.add(jScrollPane1, BorderLayout.CENTER);

        jPanel19.add(jPanel10, BorderLayout.CENTER);

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize()+12f));
        jLabel3.setText("Tilgjengelige samband");
        jPanel19.add(jLabel3, BorderLayout.PAGE_START);

        tripPanel.add(jPanel19);

        jPanel23.setLayout(new BorderLayout());

        jPanel24.setLayout(new BorderLayout());

        jButton62.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton62.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton62ActionPerformed(evt);
            }
        });
        jPanel24.add(jButton62, BorderLayout.PAGE_START);

        // The left arrow (jButton63, remove from filter) sits above the down arrow (jButton65)
        // under the selected list.
        jPanel27.setLayout(new GridLayout(2, 1));

        jButton63.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton63.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton63ActionPerformed(evt);
            }
        });
        jPanel27.add(jButton63);

        jButton65.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton65.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton65ActionPerformed(evt);
            }
        });
        jPanel27.add(jButton65);

        jPanel24.add(jPanel27, BorderLayout.SOUTH);

        jScrollPane5.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane5.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        jList2.setFont(jList2.getFont().deriveFont(jList2.getFont().getSize() + 12f));
        // Only one selected connection can be chosen at a time, because jButton63 removes a single
        // entry.
        jList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList2.setSelectionBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
        jScrollPane5.setViewportView(jList2);

        jPanel24.add(jScrollPane5, BorderLayout.CENTER);

        jPanel23.add(jPanel24, BorderLayout.CENTER);

        jLabel10.setFont(jLabel10.getFont().deriveFont(jLabel10.getFont().getSize()+12f));
        jLabel10.setText("Valgte samband");
        jPanel23.add(jLabel10, BorderLayout.PAGE_START);

        tripPanel.add(jPanel23);

        filterPanel.add(tripPanel, BorderLayout.CENTER);

        // The filter frame buttons are "Lukk", "Angi tjeneste" and "Gjenopprett". jButton66 later
        // swaps its own text and the heading when the view changes.
        jButton5.setFont(jButton5.getFont().deriveFont(jButton5.getFont().getSize()+6f));
        jButton5.setText("Lukk");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton66.setFont(jButton66.getFont().deriveFont(jButton66.getFont().getSize()+6f));
        jButton66.setText("Angi tjeneste");
        jButton66.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton66ActionPerformed(evt);
            }
        });

        jButton67.setFont(jButton67.getFont().deriveFont(jButton67.getFont().getSize()+6f));
        jButton67.setText("Gjenopprett");
        jButton67.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton67ActionPerformed(evt);
            }
        });

        GroupLayout jPanel30Layout = new GroupLayout(jPanel30);
        jPanel30.setLayout(jPanel30Layout);
        // The three buttons are pushed to the right edge by a stretching gap and stretch to the
        // row's height.
        jPanel30Layout.setHorizontalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel30Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton67)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton66)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton5))
        );
        jPanel30Layout.setVerticalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel30Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel30Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jButton66, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton67, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel30, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, 679, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The heading and the button row keep their preferred heights, and filterPanel takes the
        // remaining height, at least 367.
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                .addComponent(jPanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel30, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout filterFrameLayout = new GroupLayout(filterFrame.getContentPane());
        filterFrame.getContentPane().setLayout(filterFrameLayout);
        filterFrameLayout.setHorizontalGroup(
            filterFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel7, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        filterFrameLayout.setVerticalGroup(
            filterFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The template frame lists templates in jList1 and has buttons to create, delete, choose
        // or cancel.
        malFrame.setAlwaysOnTop(true);
        malFrame.setUndecorated(true);

        jPanel8.setBackground(new Color(255, 255, 255));
        jPanel8.setOpaque(false);

        jLabel5.setBackground(new Color(255, 255, 255));
        jLabel5.setFont(jLabel5.getFont().deriveFont(jLabel5.getFont().getSize()+12f));
        jLabel5.setText("Velg vognløp");

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel11Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel11Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jList1.setFont(jList1.getFont().deriveFont(jList1.getFont().getSize() + 12f));
        // Only one template can be chosen at a time, because jButton10 applies a single template.
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList1.setSelectionBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
        jScrollPane2.setViewportView(jList1);

        jPanel12.setOpaque(false);

        jButton10.setFont(jButton10.getFont().deriveFont(jButton10.getFont().getSize()+6f));
        jButton10.setText("Velg");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton9.setFont(jButton9.getFont().deriveFont(jButton9.getFont().getSize()+6f));
        jButton9.setText("Avbryt");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        // createTripTemplateButton and deleteTemplateButton are placed here before their text and
        // listeners are set further down. They exist already, so the layout can refer to them.
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(createTripTemplateButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteTemplateButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton10)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton9))
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createTripTemplateButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(deleteTemplateButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addComponent(jPanel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout malFrameLayout = new GroupLayout(malFrame.getContentPane());
        malFrame.getContentPane().setLayout(malFrameLayout);
        malFrameLayout.setHorizontalGroup(
            malFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        malFrameLayout.setVerticalGroup(
            malFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // This frame asks for a template name and takes typed input from the keyboard grid below.
        malNameFrame.setAlwaysOnTop(true);
        malNameFrame.setUndecorated(true);

        jPanel13.setBackground(new java.awt.Color(255, 255, 255));

        // A black heading bar with white text.
        jPanel14.setBackground(new Color(0, 0, 0));

        jLabel7.setBackground(new Color(255, 255, 255));
        // The keyboard keys below are bold.
        jLabel7.setFont(new Font("Arial", Font.PLAIN, 24));
        jLabel7.setForeground(new Color(255, 255, 255));
        jLabel7.setText("Skriv inn navn på ny mal");

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel14Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Four rows of 11 cells hold 40 keys plus jLabel2, which fills 41 of the 44 cells. The
        // rows are 1–0 and BS, Q–Å, A–Æ, and Z–M followed by jLabel2 and three empty cells.
        jPanel16.setLayout(new GridLayout(4, 11));

        jButton13.setFont(new Font("Arial", Font.BOLD, 24));
        jButton13.setText("1");
        jPanel16.add(jButton13);

        jButton14.setFont(new Font("Arial", Font.BOLD, 24));
        jButton14.setText("2");
        jPanel16.add(jButton14);

        jButton15.setFont(new Font("Arial", Font.BOLD, 24));
        jButton15.setText("3");
        jPanel16.add(jButton15);

        jButton16.setFont(new Font("Arial", Font.BOLD, 24));
        jButton16.setText("4");
        jPanel16.add(jButton16);

        jButton17.setFont(new Font("Arial", Font.BOLD, 24));
        jButton17.setText("5");
        jPanel16.add(jButton17);

        jButton18.setFont(new Font("Arial", Font.BOLD, 24));
        jButton18.setText("6");
        jPanel16.add(jButton18);

        jButton19.setFont(new Font("Arial", Font.BOLD, 24));
        jButton19.setText("7");
        jPanel16.add(jButton19);

        jButton20.setFont(new Font("Arial", Font.BOLD, 24));
        jButton20.setText("8");
        jPanel16.add(jButton20);

        jButton21.setFont(new Font("Arial", Font.BOLD, 24));
        jButton21.setText("9");
        jPanel16.add(jButton21);

        jButton22.setFont(new Font("Arial", Font.BOLD, 24));
        jButton22.setText("0");
        jPanel16.add(jButton22);

        // The backspace key keeps the default font. Its text "BS" is what actionPerformed checks,
        // so changing the label changes what the key does.
        jButton55.setText("BS");
        jPanel16.add(jButton55);

        jButton23.setFont(new Font("Arial", Font.BOLD, 24));
        jButton23.setText("Q");
        jPanel16.add(jButton23);

        jButton24.setFont(new Font("Arial", Font.BOLD, 24));
        jButton24.setText("W");
        jPanel16.add(jButton24);

        jButton25.setFont(new Font("Arial", Font.BOLD, 24));
        jButton25.setText("E");
        jPanel16.add(jButton25);

        jButton26.setFont(new Font("Arial", Font.BOLD, 24));
        jButton26.setText("R");
        jPanel16.add(jButton26);

        jButton27.setFont(new Font("Arial", Font.BOLD, 24));
        jButton27.setText("T");
        jPanel16.add(jButton27);

        jButton28.setFont(new Font("Arial", Font.BOLD, 24));
        jButton28.setText("Y");
        jPanel16.add(jButton28);

        jButton29.setFont(new Font("Arial", Font.BOLD, 24));
        jButton29.setText("U");
        jPanel16.add(jButton29);

        jButton30.setFont(new Font("Arial", Font.BOLD, 24));
        jButton30.setText("I");
        jPanel16.add(jButton30);

        jButton31.setFont(new Font("Arial", Font.BOLD, 24));
        jButton31.setText("O");
        jPanel16.add(jButton31);

        jButton32.setFont(new Font("Arial", Font.BOLD, 24));
        jButton32.setText("P");
        jPanel16.add(jButton32);

        jButton33.setFont(new Font("Arial", Font.BOLD, 24));
        jButton33.setText("Å");
        jPanel16.add(jButton33);

        jButton34.setFont(new Font("Arial", Font.BOLD, 24));
        jButton34.setText("A");
        jPanel16.add(jButton34);

        jButton35.setFont(new Font("Arial", Font.BOLD, 24));
        jButton35.setText("S");
        jPanel16.add(jButton35);

        jButton36.setFont(new Font("Arial", Font.BOLD, 24));
        jButton36.setText("D");
        jPanel16.add(jButton36);

        jButton37.setFont(new Font("Arial", Font.BOLD, 24));
        jButton37.setText("F");
        jPanel16.add(jButton37);

        jButton38.setFont(new Font("Arial", Font.BOLD, 24));
        jButton38.setText("G");
        jPanel16.add(jButton38);

        jButton39.setFont(new Font("Arial", Font.BOLD, 24));
        jButton39.setText("H");
        jPanel16.add(jButton39);

        jButton40.setFont(new Font("Arial", Font.BOLD, 24));
        jButton40.setText("J");
        jPanel16.add(jButton40);

        jButton41.setFont(new Font("Arial", Font.BOLD, 24));
        jButton41.setText("K");
        jPanel16.add(jButton41);

        jButton42.setFont(new Font("Arial", Font.BOLD, 24));
        jButton42.setText("L");
        jPanel16.add(jButton42);

        jButton43.setFont(new Font("Arial", Font.BOLD, 24));
        jButton43.setText("Ø");
        jPanel16.add(jButton43);

        jButton44.setFont(new Font("Arial", Font.BOLD, 24));
        jButton44.setText("Æ");
        jPanel16.add(jButton44);

        jButton45.setFont(new Font("Arial", Font.BOLD, 24));
        jButton45.setText("Z");
        jPanel16.add(jButton45);

        jButton46.setFont(new Font("Arial", Font.BOLD, 24));
        jButton46.setText("X");
        jButton46.setToolTipText("X");
        jPanel16.add(jButton46);

        jButton47.setFont(new Font("Arial", Font.BOLD, 24));
        jButton47.setText("C");
        jPanel16.add(jButton47);

        jButton48.setFont(new Font("Arial", Font.BOLD, 24));
        jButton48.setText("V");
        jPanel16.add(jButton48);

        jButton49.setFont(new Font("Arial", Font.BOLD, 24));
        jButton49.setText("B");
        jPanel16.add(jButton49);

        jButton50.setFont(new Font("Arial", Font.BOLD, 24));
        jButton50.setText("N");
        jPanel16.add(jButton50);

        jButton51.setFont(new Font("Arial", Font.BOLD, 24));
        jButton51.setText("M");
        jPanel16.add(jButton51);
        jPanel16.add(jLabel2);

        jButton52.setFont(new Font("Arial", Font.BOLD, 24));
        // actionPerformed matches this exact text to append a space, so the label is also the
        // key's code.
        jButton52.setText("MELLOMROM");

        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        // The space bar and the key grid share the full width, at least 905 pixels.
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jButton52, GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
            .addComponent(jPanel16, GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
        );
        jPanel17Layout.setVerticalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel17Layout.createSequentialGroup()
                .addComponent(jPanel16, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton52, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The name typed on the keyboard ends up here, and jButton54 saves the selection under it.
        jTextField1.setFont(new Font("Arial", Font.BOLD, 24));
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });

        jButton53.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton53.setText("Avbryt");
        jButton53.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton53ActionPerformed(evt);
            }
        });

        jButton54.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton54.setText("Lagre");
        jButton54.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton54ActionPerformed(evt);
            }
        });

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        // The "Lagre" and "Avbryt" buttons sit at the right, after a gap of at least 703 pixels.
        // The text field and the keyboard span the full width below the heading bar.
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                        .addGap(0, 703, Short.MAX_VALUE)
                        .addComponent(jButton54)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton53))
                    .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
                    .addComponent(jPanel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(jPanel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addComponent(jPanel14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton53)
                    .addComponent(jButton54))
                .addContainerGap())
        );

        GroupLayout malNameFrameLayout = new GroupLayout(malNameFrame.getContentPane());
        malNameFrame.getContentPane().setLayout(malNameFrameLayout);
        malNameFrameLayout.setHorizontalGroup(
            malNameFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        malNameFrameLayout.setVerticalGroup(
            malNameFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        createTripTemplateButton.setFont(new Font("Arial", Font.PLAIN, 24));
        createTripTemplateButton.setText("Ny mal");
        createTripTemplateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                createTripTemplateButtonActionPerformed(evt);
            }
        });

        deleteTemplateButton.setFont(new Font("Arial", Font.PLAIN, 24));
        deleteTemplateButton.setText("Slett mal");
        deleteTemplateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteTemplateButtonActionPerformed(evt);
            }
        });

        // Holds the service radio buttons in a scroll pane with up and down arrows. jButton66
        // swaps it into filterPanel in place of tripPanel.
        servicePanel.setPreferredSize(new Dimension(200, 170));
        servicePanel.setLayout(new BorderLayout());

        jPanel21.setLayout(new BorderLayout());

        jButton56.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton56.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton56ActionPerformed(evt);
            }
        });
        jPanel21.add(jButton56, BorderLayout.PAGE_END);

        jButton57.setFont(new Font("Tahoma", Font.PLAIN, 36));
        jButton57.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton57ActionPerformed(evt);
            }
        });
        jPanel21.add(jButton57, BorderLayout.PAGE_START);

        // As in the connection lists, the scroll bars are hidden and the arrow buttons move the
        // view in 30-pixel steps.
        jScrollPane3.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        // Only sets a size here. updateConnectionFilter later replaces this layout with a
        // one-column grid of service radio buttons.
        GroupLayout jPanel22Layout = new GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 853, Short.MAX_VALUE)
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 382, Short.MAX_VALUE)
        );

        jScrollPane3.setViewportView(jPanel22);

        jPanel21.add(jScrollPane3, BorderLayout.CENTER);

        servicePanel.add(jPanel21, BorderLayout.CENTER);

        // The away message is shown large and centred. setAway replaces the "jLabel1" text.
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize()+10f));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("jLabel1");

        // On the away panel, the "Valg" button opens ExitSystemFrame, just as the options button
        // does in the normal view.
        jButton74.setText("Valg");
        jButton74.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton74ActionPerformed(evt);
            }
        });

        GroupLayout jPanel32Layout = new GroupLayout(jPanel32);
        jPanel32.setLayout(jPanel32Layout);
        jPanel32Layout.setHorizontalGroup(
            jPanel32Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel32Layout.createSequentialGroup()
                .addContainerGap(372, Short.MAX_VALUE)
                .addComponent(jButton74)
                .addContainerGap())
        );
        jPanel32Layout.setVerticalGroup(
            jPanel32Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel32Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton74, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout awayPanelLayout = new GroupLayout(awayPanel);
        awayPanel.setLayout(awayPanelLayout);
        awayPanelLayout.setHorizontalGroup(
            awayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel32, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        awayPanelLayout.setVerticalGroup(
            awayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(awayPanelLayout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel32, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The bottom bar buttons use HTML text to break their captions over two centred lines.
        // Zero margins leave room for the text in narrow grid cells.
        signOnButton.setText("<html><center>Logge</center><center>på</center></html>");
        signOnButton.setMargin(new Insets(0, 0, 0, 0));
        signOnButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                signOnButtonActionPerformed(evt);
            }
        });

        tripTemplateButton.setText("<html>Vognløp</html>");
        tripTemplateButton.setMargin(new Insets(0, 0, 0, 0));
        tripTemplateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tripTemplateButtonActionPerformed(evt);
            }
        });

        filterButton.setText("<html>Filter</html>");
        filterButton.setMargin(new Insets(0, 0, 0, 0));
        filterButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                filterButtonActionPerformed(evt);
            }
        });

        signOnOffButton.setText("<html><center>Logge</center><center>på/av</center></html>");
        signOnOffButton.setActionCommand("<html>Aktivering</html>");
        signOnOffButton.setMargin(new Insets(0, 0, 0, 0));
        signOnOffButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                signOnOffButtonActionPerformed(evt);
            }
        });

        cancelTripButton.setText("<html>Innstille</html>");
        cancelTripButton.setMargin(new Insets(0, 0, 0, 0));
        cancelTripButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelTripButtonActionPerformed(evt);
            }
        });

        longWaitButton.setText("<html>Lang<br>ventetid</html>");
        longWaitButton.setActionCommand("<html><center>Lang</center><br><center>ventetid</center></html>");
        longWaitButton.setMargin(new Insets(0, 0, 0, 0));
        longWaitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                longWaitButtonActionPerformed(evt);
            }
        });

        reduceCapacityButton.setText("<html><center>Redusert</center><center>kapasitet</center></html>");
        reduceCapacityButton.setActionCommand("<html><center>Redusert</center><br><center>kapasitet</center></html>");
        reduceCapacityButton.setMargin(new Insets(0, 0, 0, 0));
        reduceCapacityButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reduceCapacityButtonActionPerformed(evt);
            }
        });

        adrButton.setText("<html><center>Farlig</center><center>last</center></html>");
        adrButton.setActionCommand("<html><center>Farlig</center><br><center>last</center></html>");
        adrButton.setMargin(new Insets(0, 0, 0, 0));
        adrButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adrButtonActionPerformed(evt);
            }
        });

        createJourneyButton.setText("<html><center>Opprette</center><center>tur</center></html>");
        createJourneyButton.setActionCommand("<html><center>Opprette</center><br><center>tur</center></html>");
        createJourneyButton.setMargin(new Insets(0, 0, 0, 0));
        createJourneyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                createJourneyButtonActionPerformed(evt);
            }
        });

        infoButton.setText("<html>Info</html>");
        infoButton.setMargin(new Insets(0, 0, 0, 0));
        infoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                infoButtonActionPerformed(evt);
            }
        });

        optionsButton.setText("<html>Valg</html>");
        optionsButton.setMargin(new Insets(0, 0, 0, 0));
        optionsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                optionsButtonActionPerformed(evt);
            }
        });

        editTripButton.setText("<html><center>Endre</center><center>tur</center></html>");
        editTripButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editTripButtonActionPerformed(evt);
            }
        });

        // Switching to the tomorrow tab, at index 1, makes tomorrow's panel update.
        tripTabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                tripTabbedPaneStateChanged(evt);
            }
        });

        todaysPanel.setBackground(new Color(255, 255, 255));
        todaysPanel.setOpaque(false);
        todaysPanel.setLayout(new BorderLayout());

        jPanel25.setLayout(new BorderLayout());
        todaysPanel.add(jPanel25, BorderLayout.CENTER);

        // The bottom bar is a one-row grid whose column count follows its number of children.
        // updateBottomButtons therefore pads with empty labels, because the number of cells sets
        // each button's width.
        dynamicButtonPanel.setMinimumSize(new Dimension(635, 80));
        dynamicButtonPanel.setOpaque(false);
        dynamicButtonPanel.setPreferredSize(new Dimension(635, 80));
        dynamicButtonPanel.setLayout(new GridLayout(1, 0, 5, 5));

        userButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                userButtonActionPerformed(evt);
            }
        });

        deviationMessageButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deviationMessageButtonActionPerformed(evt);
            }
        });

        gateStateButton.setFont(gateStateButton.getFont());
        gateStateButton.setText("Ukjent");
        gateStateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gateStateButtonActionPerformed(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // The dynamic bar takes the stretchable width, at least 520. The user, deviation and gate
        // buttons follow at their own sizes, which formComponentResized sets.
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(dynamicButtonPanel, GroupLayout.PREFERRED_SIZE, 520, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(userButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deviationMessageButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gateStateButton))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(gateStateButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(deviationMessageButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(userButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dynamicButtonPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel20Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel20Layout.setVerticalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel20Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        todaysPanel.add(jPanel20, BorderLayout.SOUTH);

        // Today's tab is at index 0 and tomorrow's at index 1. tripTabbedPaneStateChanged,
        // mainVesselButtonActionPerformed and updateTodaysPanel refer to these indexes.
        tripTabbedPane.addTab("I dag", todaysPanel);

        tomorrowPanel.setBackground(new Color(255, 255, 255));
        tomorrowPanel.setOpaque(false);
        tomorrowPanel.setLayout(new BorderLayout());

        jPanel1.setLayout(new BorderLayout());

        tomorrowPanel.add(jPanel1, BorderLayout.CENTER);

        // tomorrowPanel's bottom row has "Oppdater" on the left and "Valg", "Innstille" and
        // "Tilbakestille" on the right.
        jPanel5.setLayout(new GridLayout(1, 0, 5, 5));

        optionTomorrowButton.setText("<html>Valg</html>");
        optionTomorrowButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                optionTomorrowButtonActionPerformed(evt);
            }
        });
        jPanel5.add(optionTomorrowButton);

        cancelTomorrowButton.setText("<html>Innstille</html>");
        cancelTomorrowButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelTomorrowButtonActionPerformed(evt);
            }
        });
        jPanel5.add(cancelTomorrowButton);

        revokeTomorrowButton.setText("<html>Tilbakestille</html>");
        revokeTomorrowButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                revokeTomorrowButtonActionPerformed(evt);
            }
        });
        jPanel5.add(revokeTomorrowButton);

        jPanel29.setLayout(new GridLayout(1, 0, 5, 5));

        updateTomorrowTripsButton.setText("<html>Oppdater</html>");
        updateTomorrowTripsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateTomorrowTripsButtonActionPerformed(evt);
            }
        });
        jPanel29.add(updateTomorrowTripsButton);

        GroupLayout jPanel28Layout = new GroupLayout(jPanel28);
        jPanel28.setLayout(jPanel28Layout);
        jPanel28Layout.setHorizontalGroup(
            jPanel28Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel28Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel29, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 384, Short.MAX_VALUE)
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel28Layout.setVerticalGroup(
            jPanel28Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(GroupLayout.Alignment.LEADING, jPanel28Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel28Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel29, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                    .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        tomorrowPanel.add(jPanel28, BorderLayout.SOUTH);

        tripTabbedPane.addTab("I morgen", tomorrowPanel);

        // The passenger label shows an icon before the count. paxLayer paints it, so it never
        // takes part in any layout.
        lastPaxLabel.setFont(lastPaxLabel.getFont().deriveFont(lastPaxLabel.getFont().getSize()+10f));
        lastPaxLabel.setIcon(new ImageIcon(getClass().getResource("/images/users.png")));

         tripDevButton.setText("<html><center>Tur-</center><center>informasjon</center></html>");
        tripDevButton.setActionCommand("<html><center>Lang</center><br><center>ventetid</center></html>");
        tripDevButton.setMargin(new Insets(0, 0, 0, 0));
        tripDevButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tripDevButtonActionPerformed(evt);
            }
        });

        // Closing the main window ends the JVM.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Syvelor Registration System");
        setAlwaysOnTop(true);
        setUndecorated(true);
        // Every resize of the main window reruns the button sizing and, after the first run,
        // refreshes today's list.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        jPanel3.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel3.setLayout(new BorderLayout());

        jPanel18.setOpaque(false);
        jPanel18.setLayout(new BorderLayout());

        // jPanel31 holds the main vessel button first and, with remote control on, one button per
        // other vessel after it. updateTodaysPanel depends on the main button being child 0.
        jPanel31.setOpaque(false);

        mainVesselButton.setFont(mainVesselButton.getFont().deriveFont(mainVesselButton.getFont().getSize()+10f));
        mainVesselButton.setText("Fartøy A");
        mainVesselButton.setFocusable(false);
        mainVesselButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mainVesselButtonActionPerformed(evt);
            }
        });
        jPanel31.add(mainVesselButton);

        jPanel18.add(jPanel31, BorderLayout.WEST);

        jLabel9.setFont(jLabel9.getFont().deriveFont(jLabel9.getFont().getSize()+10f));
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel18.add(jLabel9, BorderLayout.CENTER);

        timeLabel.setFont(timeLabel.getFont().deriveFont(timeLabel.getFont().getSize()+10f));
        timeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // The clock label starts as "12:00:00" until the timer first fires, or is cleared when
        // showtime is off.
        timeLabel.setText("12:00:00");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel18, GroupLayout.DEFAULT_SIZE, 666, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(timeLabel)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel18, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(timeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jPanel3.add(jPanel2, BorderLayout.PAGE_START);

        backgroundPanel.setLayout(new BorderLayout());
        jPanel3.add(backgroundPanel, BorderLayout.CENTER);

        // The content pane holds jPanel3 under a GroupLayout until setAway first replaces that
        // layout with a BorderLayout.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame to its contents' preferred sizes. Handlers elsewhere maximise the helper
        // frames when they show them.
        pack();
    }

    // Variables declaration - do not modify

    private JButton adrButton;

    private JButton cancelTomorrowButton;

    private JButton cancelTripButton;

    private JButton createJourneyButton;

    private JButton createTripTemplateButton;

    private JButton deleteTemplateButton;

    private JPanel dynamicButtonPanel;

    private JButton editTripButton;

    private JButton filterButton;

    private JPanel filterPanel;

    private JButton infoButton;

    private JButton jButton10;

    private JButton jButton5;

    private JButton jButton53;

    private JButton jButton54;

    private JButton jButton66;

    private JButton jButton67;

    private JButton jButton74;

    private JButton jButton9;

    private JLabel jLabel10;

    private JLabel jLabel2;

    private JLabel jLabel3;

    private JLabel jLabel4;

    private JLabel jLabel5;

    private JLabel jLabel7;

    private JList jList1;

    private JList jList2;

    private JPanel jPanel10;

    private JPanel jPanel11;

    private JPanel jPanel12;

    private JPanel jPanel13;

    private JPanel jPanel14;

    private JPanel jPanel15;

    private JPanel jPanel16;

    private JPanel jPanel17;

    private JPanel jPanel18;

    private JPanel jPanel19;

    private JPanel jPanel2;

    private JPanel jPanel20;

    private JPanel jPanel21;

    private JPanel jPanel22;

    private JPanel jPanel23;

    private JPanel jPanel24;

    private JPanel jPanel26;

    private JPanel jPanel27;

    private JPanel jPanel28;

    private JPanel jPanel29;

    private JPanel jPanel30;

    private JPanel jPanel31;

    private JPanel jPanel4;

    private JPanel jPanel5;

    private JPanel jPanel7;

    private JPanel jPanel8;

    private JPanel jPanel9;

    private JScrollPane jScrollPane1;

    private JScrollPane jScrollPane2;

    private JScrollPane jScrollPane3;

    private JScrollPane jScrollPane5;

    private JTextField jTextField1;

    private JButton longWaitButton;

    private JButton optionTomorrowButton;

    private JButton reduceCapacityButton;

    private JButton revokeTomorrowButton;

    private JPanel servicePanel;

    private JButton signOnButton;

    private JButton signOnOffButton;

    private JPanel tomorrowPanel;

    private JButton tripDevButton;

    private JPanel tripPanel;

    private JButton tripTemplateButton;

    private JButton updateTomorrowTripsButton;

    // End of variables declaration

    
    private Integer selectedVessel = null;
    
    /**
     * Opens the options and exit frame at the client's stored screen position, maximised.
     */
    private void optionsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ExitSystemFrame.getInstance().setLocation((int)StartRouteTrafficVesselClient.x,(int)StartRouteTrafficVesselClient.y);
        ExitSystemFrame.getInstance().setExtendedState(MAXIMIZED_BOTH);
        ExitSystemFrame.getInstance().setVisible(true);
        
    }
        
    /**
     * Resets the vessel buttons in jPanel31 to the unselected border, the look-and-feel foreground
     * and no background, and picks the user icon. When remote control is on and no other vessel is
     * selected, it highlights the main vessel button. It ends by running formComponentResized.
     * jPanel31 must hold only JButtons, because each child is cast.
     */
    public void setIconTheme(boolean dark) {
        for (int i = 0; i < jPanel31.getComponentCount(); i++) {
            ((javax.swing.JButton)jPanel31.getComponent(i)).setForeground(UIManager.getColor("Syvelor.foreground"));            
             ((javax.swing.JButton)jPanel31.getComponent(i)).setBorder(b);     
             ((javax.swing.JButton)jPanel31.getComponent(i)).setBackground(null);
        }
        if (dark) {
           userButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/user.png"), "/images/user.png"));
        } else {
            userButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/userdark.png"), "/images/userdark.png"));
        }
        for (int i = 0; i < jPanel31.getComponentCount(); i++) {
            ((javax.swing.JButton)jPanel31.getComponent(i)).setBackground(null);
        }
        boolean controlEnabled = false;
        // remotecontrol defaults to off when the key is missing.
        if (Registry.isKeyStoredInRegistry("remotecontrol")) {
            controlEnabled = Boolean.parseBoolean(Registry.getValueFromRegistry("remotecontrol"));
        }
        if (controlEnabled) {
            if (selectedVessel == null) {
                mainVesselButton.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
            }
        }
        // The bottom bar buttons are often outside the component tree, so their UI is reapplied
        // here directly.
        updateButtonUIs();
        mainVesselButton.setForeground(UIManager.getColor("Syvelor.foreground"));
        // Passing null is allowed, because formComponentResized does not read its event.
        formComponentResized(null);
    }                                     

    private void signOnButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        logon();
    }
    
    /**
     * Activates the trips selected in today's panel. On a worker thread it filters out nearly
     * finished trips, checks that the rest chain in time and place and match the sound system's
     * lines, then sends them to the server while the wait frame reports the result.
     */
    private void logon() {
        String currentTrase = "NA";
        // With a sound system and no skip flag, the line list comes from the sound system.
        // Otherwise "NA" turns off the line check below.
        if (StartRouteTrafficVesselClient.SOUND_SYSTEM_INSTALLED && SKIP_TRASE_CHECK == false) {
            currentTrase = StartRouteTrafficVesselClient.getTraseListFromSoundSystem();
        } 
        String publicLine = currentTrase;
        
        // With no selection, or no trip list for the local service in today's sorted map, the call
        // ends before the wait frame appears.
        if (TripPanelToday.getInstance().getSelectedTrips().size() == 0) {
            return;
        }
        final ArrayList<TripInformation> serviceList = ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
        if (serviceList == null) {
            return;
        }
               
        final WaitFrame wf = WaitFrame.getInstance();
        wf.setLocation((int)StartRouteTrafficVesselClient.x,(int)StartRouteTrafficVesselClient.y);
        wf.enableButton(false);
        // Centres the wait frame on this window. For example, a window at x 100 that is 1000 wide
        // and a wait frame 400 wide give x = 100 + 500 − 200 = 400. The same is done for y.
        int x = this.getLocationOnScreen().x;
        x += this.getWidth() / 2;
        x -= wf.getWidth() / 2;
        
        int y = this.getLocationOnScreen().y;
        y += this.getHeight() / 2;
        y -= wf.getHeight() / 2;
      
        wf.setLocation(x, y);
        wf.setExtendedState(MAXIMIZED_BOTH);
        wf.setVisible(true);
        
        wf.setMessage("Vennligst vent...");
        Runnable run = new Runnable() {
            public void run() {                             
                boolean didChange = false;
                // Each selected identifier is trimmed and matched against the service list.
                // Identifiers with no match are skipped.
                Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                Vector<TripInformation> til = new Vector<TripInformation>();
                boolean backTrack = false;
                while (it.hasNext()) {
                    String aTripName = (String)it.next();
                    String selcted = aTripName;
                    TripInformation toActivate = null;
                    for (int i = 0; i < serviceList.size(); i++) {
                        if (selcted.toString().trim().equals(serviceList.get(i).getIdentifier())) {
                            toActivate = serviceList.get(i);
                            break;
                        }                       
                    }
                    if (toActivate != null) {
                        long now = System.currentTimeMillis();
                        long fiveMinutes = 5 * 60 * 1000;
                        // backTrack is set when any selected trip's first departure is already
                        // past. It is passed to the server together with the activation.
                        if (now > toActivate.getTripStops().getFirst().getDeparture()) {
                            backTrack = true;
                        }
                        // Only trips whose last arrival is more than five minutes away are kept.
                        // For example, at 14:06 a trip arriving at 14:10 is dropped, because 14:05
                        // is not later than 14:06. Dropping a trip sets didChange.
                        if (toActivate.getTripStops().getLast().getArrival() - fiveMinutes > now) {
                            til.add(toActivate);    
                        } else {
                            didChange = true;
                        }                    
                    }
                }
                // Sorts the kept trips by TripInformation's natural order, which is the order the
                // chain check below walks them in.
                Collections.sort(til);
                long start = 0l;
                String nextStartArea = " -- ";
                boolean ok = true;
                // Each trip must start after the previous one ends and from the area where it ended
                for (int i = 0; i < til.size(); i++) {
                    // start holds the previous trip's last arrival, and 0 before the first trip,
                    // so the first trip passes the time test.
                    TripInformation ti = til.get(i);
                    
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Tur [" + i + "]: " + ti.toString() + " starter " + new Date(ti.getDepartureTime()).toLocaleString());
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Tur [" + i + "]: " + ti.toString() + " avsluttes " + new Date(ti.getTripStops().getLast().getArrival()).toLocaleString());
                    // A trip may depart up to 20 minutes before the previous trip's last arrival.
                    // For example, after an arrival at 10:00, a departure at 09:45 passes and one
                    // at 09:35 fails the whole activation.
                    if (ti.getDepartureTime() < start - (20 * 60 * 1000)) {
                        ok = false;
                        break;
                    } else {
                        start = ti.getTripStops().getLast().getArrival();
                        // The first trip only sets the expected area to where it ends. Each later
                        // trip must begin at exactly that area name, and it then moves the
                        // expected area to its own last stop.
                        if (nextStartArea.equals(" -- ")) {
                            nextStartArea = ti.getTripStops().getLast().getAreaName();
                        } else {
                            if (nextStartArea.equals(ti.getTripStops().getFirst().getAreaName())) {
                                nextStartArea = ti.getTripStops().getLast().getAreaName();
                            } else {
                                System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Tur [" + i + "] starter ikke p\u00e5 samme plass (" + ti.getTripStops().getFirst().getAreaName() + ") som forrige tur ble avsluttet (" + nextStartArea + ")"); 
                                ok = false;
                                break;
                            }
                        }
                    }
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Tur [" + i + "] er OK, neste gyldige tidspunkt for oppstart av ny tur er " + new Date(ti.getTripStops().getLast().getArrival()).toLocaleString() + ", og m\u00e5 v\u00e6re fra " + nextStartArea);
                    System.out.println();
                }
                
                // When disableroutecheck is "true", a failed chain check no longer blocks the
                // activation.
                if (Registry.isKeyStoredInRegistry("disableroutecheck")) {
                    boolean disableCheck = Boolean.parseBoolean(Registry.getValueFromRegistry("disableroutecheck"));
                    if (disableCheck) {
                        ok = true;
                    }
                }
                
                // When a line list was read, the first sorted trip's public line number must equal
                // one of its '#'-separated entries, ignoring case. This replaces the earlier
                // result either way: a match passes even a failed chain check, and no match fails
                // a passing one. With no kept trips the result is left unchanged.
                if (!publicLine.equals("NA")) {
                    if (til.size() > 0) {
                        String[] temp = publicLine.split("#");
                        for (int i = 0; i < temp.length; i++) {
                            String aTrase = temp[i];
                            TripInformation ti = til.get(0);
                            if (ti.getPublicLineNumber().trim().equalsIgnoreCase(aTrase)) {
                                ok = true;
                                break;
                            } else {
                                ok = false;
                            }
                        }
                    }
                }
                if (ok) {
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Turaktivering gyldig");
                    final boolean didChange_ = didChange;
                    try {
                        // Connects, activates, re-reads today's trips, clears the selection and
                        // schedules a redraw. A failed re-read only marks the client as
                        // disconnected; the activation result still decides the message.
                        if (ServerConnection.getInstance().connect()) {         
                            boolean routesActivated = true;
                            try {
                                routesActivated = ServerConnection.getInstance().activateRouteTrafficTrips(til, backTrack);
                                try {
                                   if (!ServerConnection.getInstance().readTodaysRouteTrafficTrips()) {
                                      StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = false;
                                    }
                                } catch (Exception e) {
                                    StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = false;
                                    e.printStackTrace();
                                }

                                 // Clears the selection in today's panel so the redraw starts with
                                 // nothing selected. updateTodaysRouteTrafficList queues the
                                 // rebuild on the event thread.
                                 TripPanelToday.getInstance().getSelectedTrips().clear();
                                 TripPanelToday.getInstance().setReleased(null);
                                 updateTodaysRouteTrafficList();
                            } catch (Exception e) {
                                e.printStackTrace();
                                routesActivated = false;
                            } 
                            // Both outcomes of disconnect report "Aktivering ferdig". Messages go
                            // through invokeAndWait because this code runs off the event thread.
                            if (routesActivated) {                              
                                try {
                                    if (ServerConnection.getInstance().disconnect()) {
                                        try {
                                            SwingUtilities.invokeAndWait(new Runnable(){public void run() {                                       
                                                wf.setMessage("Aktivering ferdig");
                                                wf.enableButton(true);                                       
                                            }});
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            SwingUtilities.invokeAndWait(new Runnable(){public void run() {                                       
                                                wf.setMessage("Aktivering ferdig");
                                                wf.enableButton(true);                                       
                                            }});
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    try {
                                        SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                                            wf.setMessage("Aktivering ferdig");
                                            wf.enableButton(true);
                                        }});
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A false result or an exception from the activation ends here
                                // with "Aktivering feilet".
                                System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to activate trips");
                                try {
                                    SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                                       wf.setMessage("Aktivering feilet");
                                       wf.enableButton(true);
                                    }});
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {     
                            try {
                                SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                                    wf.setMessage("Aktivering feilet");
                                    wf.enableButton(true);
                                }});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        try {
                            SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                                wf.setMessage("Aktivering feilet");
                                wf.enableButton(true);
                            }});
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }         
                    }
                } else {
                    // A failed check ends here, without contacting the server.
                    System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Turaktivering ugyldig");
                    try {
                        SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                            wf.setMessage("Aktivering feilet");
                            wf.enableButton(true);
                        }});
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }; 
        Thread t = new Thread(run);
        t.start();
    }
    
    /**
     * With no selection, the user may confirm cancelling all trips, which selects them all first.
     * The selected trips must share the same isCanceledByUser value; then CancelTripFrame opens
     * for this vessel's number, with false as its last argument.
     */
    private void cancelTripButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        try {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (TripPanelToday.getInstance().getSelectedTrips().isEmpty()) {
                        int value = JOptionPane.showConfirmDialog(TripPanelToday.getInstance(), "Ingen turer er valgt. Skal alle turer innstilles?", "Ingen turer er valgt", JOptionPane.YES_NO_OPTION);
                        if (value != JOptionPane.YES_OPTION) {
                            return;
                        }
                    
                        TripPanelToday.getInstance().selectAllTrips();
                    }

                    if (!TripPanelToday.getInstance().getSelectedTrips().isEmpty()) {
                        final ArrayList<TripInformation> serviceList = ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                        Vector<TripInformation> til = new Vector<TripInformation>();
                        while (it.hasNext()) {
                            String aTripName = (String)it.next();
                            String selcted = aTripName;
                            TripInformation toActivate = null;
                            for (int i = 0; i < serviceList.size(); i++) {
                                if (selcted.equals(serviceList.get(i).getIdentifier())) {
                                    toActivate = serviceList.get(i);
                                    break;
                                }                       
                            }
                            if (toActivate != null) {
                                til.add(toActivate);
                            }       
                        }
                        Collections.sort(til);
                        TripInformation prev = null;
                        boolean isOK = true;
                        // Compares each sorted trip with the one before it. One mismatch fails the
                        // whole selection; for example, [cancelled, cancelled, not cancelled] is
                        // rejected.
                        for (int i = 0; i < til.size(); i++) {
                            TripInformation tr = til.get(i);
                            if (prev != null) {
                                if (tr.isCanceledByUser() != prev.isCanceledByUser()) {
                                    isOK = false;
                                }
                            }
                            prev = tr;                                
                        }
                        if (isOK) {
                            CancelTripFrame ctf = new CancelTripFrame(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til, false);
                            ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                            ctf.setExtendedState(MAXIMIZED_BOTH);
                            ctf.setVisible(true);
                        } else {
                            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg turer med lik status.", "Feil", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                                

    private void filterButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        // Like the other frames, the filter frame opens at the stored position, maximised.
        filterFrame.setLocation((int)StartRouteTrafficVesselClient.x,(int)StartRouteTrafficVesselClient.y);
        filterFrame.setExtendedState(MAXIMIZED_BOTH);
        filterFrame.setVisible(true);
    }                                            

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        filterFrame.setVisible(false);
    }                                        

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
          // Moves the available list down 30 pixels unless the viewport's bottom is already past
          // the list's end. For example, a 300-high viewport at y 200 over a 480-high list stops,
          // since 500 > 480.
          if (y + jScrollPane1.getHeight() > jList3.getHeight()) {
            return;
        }
        y += 30;
        jScrollPane1.getVerticalScrollBar().setValue(y);
    }                                        

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // y only changes in steps of 30 from 0, so it reaches 0 exactly and stops there.
        if (y == 0) {
            return;
        }
        y -= 30;
        jScrollPane1.getVerticalScrollBar().setValue(y);
    }                                        

    private void tripTemplateButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                   
        // Re-reads the templates each time the frame opens, so it reflects the current filter and
        // the files on disk.
        fillUpMalFrame();
        malFrame.setLocation((int)StartRouteTrafficVesselClient.x,(int)StartRouteTrafficVesselClient.y);
        malFrame.setExtendedState(MAXIMIZED_BOTH);
        malFrame.setVisible(true);
    }                                                  

    /**
     * Rebuilds malVector from the XML files in the presets folder under the user's home directory.
     * It keeps a template when "VIS ALLE" is set or when the template name's first word is a line
     * number in selectedFilter, then sorts the templates and shows them in jList1. A missing
     * folder is created, and jList1 then keeps its earlier data.
     */
    public void fillUpMalFrame() {
        StartRouteTrafficVesselClient.refreshTripTemplateList();      
        File malDir = new File(System.getProperty("user.home") + "/syvelor/tripactivation/presets");
        String filter = selectedFilter.trim();
        HashMap<String, String> mapOfFilter = new HashMap<String, String>();
        // Splits the filter on ';' into a lookup set. For example, "12;7" gives the keys 12 and 7.
        // "VIS ALLE" is handled separately below.
        for (String selFil : filter.split(";")) {
            mapOfFilter.put(selFil, selFil);
        }
        // Cleared before reading, so templates that were removed or filtered out disappear from
        // the list.
        malVector.clear();
        if (malDir.exists()) {
            File[] maler = malDir.listFiles();
            for (int i = 0; i < maler.length; i++) {
                File aFile = maler[i];
                try {                    
                    SAXBuilder builder = new SAXBuilder();
                    // Template files are parsed without resolving external entities or DTDs
                    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    // The files are read as ISO-8859-1 regardless of any encoding declared in the
                    // XML, because the parser is given a Reader rather than bytes.
                    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    java.io.InputStreamReader reader = new java.io.InputStreamReader((new FileInputStream(aFile)), "ISO-8859-1");
                    Document doc;
                    try {
                        doc = builder.build(reader);
                    } finally {
                        // The reader is closed even when parsing fails. The failure then skips
                        // this file through the outer catch.
                        reader.close();
                    }
                    Element root = doc.getRootElement();
                    // Each file needs a root with a name child and trip children that hold
                    // tripname and tripid. Each trip name is indented by six spaces for display
                    // under the template's name.
                    String nameOfMal = root.getChildText("name");
                    List services = root.getChildren("trip");
                    Vector<VoyageInfo> names = new Vector<VoyageInfo>();
                    for (int j = 0; j < services.size(); j++) {
                        Element e = (Element)services.get(j);
                        names.add(new VoyageInfo("      " + e.getChildText("tripname"), e.getChildText("tripid")));
                    }
                    
                    // The line number is the first space-separated word of the template name; for
                    // example, "12 A man" gives "12". A file with no name child fails here and is
                    // skipped with a printed stack trace, like any other malformed file.
                    String publicLineNumber = nameOfMal.trim().split(" ")[0].trim();
                    boolean shouldAdd = false;
                    if (filter.equalsIgnoreCase("VIS ALLE")) {
                        shouldAdd = true;
                    } else if (mapOfFilter.containsKey(publicLineNumber)) {
                        shouldAdd = true;
                    }
                    if (shouldAdd) {
                         // The file name is stored as the template's id, and deleteTemplateButton
                         // uses it to find the file again.
                         malVector.add(new MalObject(nameOfMal, names, aFile.getName()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Collections.sort(malVector);
            jList1.setListData(malVector);           
        } else {
            malDir.mkdirs();
            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Direcories created!");
        } 
    
    }
    
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        malFrame.setVisible(false);
    }                                        

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // With no selected row nothing happens. Otherwise the chosen template is applied to
        // today's panel and the frame closes.
        if (jList1.getSelectedIndex() == -1) { 
            return; 
        } 
        if (jList1.getSelectedValue() instanceof MalObject) {
            MalObject mo = (MalObject)jList1.getSelectedValue();
            TripPanelToday.getInstance().setTemplate(mo);
            malFrame.setVisible(false);
        }
    }                                         

    /**
     * Picks the first template in malVector whose name has at least three space-separated words,
     * with the first equal to publicLineNumber and the second equal to pattern. It then applies
     * that template and runs logon. For example, "12 B x" matches line "12" with pattern "B". When
     * nothing matches, nothing is activated.
     */
    public void setAutoMalSelection(String publicLineNumber, String pattern) {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_WEEK);
        MalObject selectedMal = null;
        if (malVector != null) {
            for (MalObject mal : malVector) {
                String nameOfMal = mal.getNameOfMal().trim();
                String[] data = nameOfMal.split(" ");
                // Names with fewer than three words are skipped. A double space counts as an empty
                // word, so "12  B" splits into "12", "" and "B".
                if (data.length < 3) {
                    continue;
                }
                String pln = data[0];
                String p = data[1];
                String day_ = data[2];
                if (pln.equals(publicLineNumber)) {
                    if (pattern.equals(p)) {
                        selectedMal = mal;
                        break;
                    }                  
                }
            }  
            if (selectedMal != null) {
                TripPanelToday.getInstance().setTemplate(selectedMal);
                logon();
            }
        }   
    
    }

    /**
     * Deletes the file named by the template's id from the presets folder, then reloads the list
     * from disk.
     */
    private void deleteTemplateButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        if (jList1.getSelectedIndex() == -1) { 
            return; 
        } 
        if (jList1.getSelectedValue() instanceof MalObject) {
            MalObject mo = (MalObject)jList1.getSelectedValue();            
            File malDir = new File(System.getProperty("user.home") + "/syvelor/tripactivation/presets/" + mo.getId());        
            malDir.delete();
            fillUpMalFrame();
        }
    }                                                    

    private void createTripTemplateButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                         
        // Opens the name frame maximised and puts the cursor in the text field, ready for the
        // on-screen keyboard.
        malNameFrame.setExtendedState(MAXIMIZED_BOTH);
        malNameFrame.setVisible(true);
        jTextField1.requestFocus();
    }                                                        

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {                                            
        
    }                                           

    /**
     * Saves the current selection of today's panel under the typed name and reloads the templates.
     * The field is cleared and the frame hidden even when saving threw, and the exception is
     * logged.
     */
    private void jButton54ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        String name = jTextField1.getText();
        try {
            TripPanelToday.getInstance().saveCurrentSelectionAsTemplate(name);
            fillUpMalFrame();
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        jTextField1.setText("");
        malNameFrame.setVisible(false);
    }                                         

    private void jButton53ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        jTextField1.setText("");
        malNameFrame.setVisible(false);
    }                                         

    private void jButton56ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Same bound as jButton6, applied to the service panel: it stops once the viewport's
        // bottom would pass jPanel22's height.
        if (y2+ jScrollPane3.getHeight() > jPanel22.getHeight()) {
            return;
        }
        y2 += 30;
        jScrollPane3.getVerticalScrollBar().setValue(y2);
    }                          

    
    /**
     * Scroll up button pressed.
     * 
     * @param evt           the event
     */
    private void jButton57ActionPerformed(ActionEvent evt) {                                          
        // y2 only moves in steps of 30 from 0, so the top is reached exactly.
        if (y2 == 0)
            return;
        y2 -= 30;
        jScrollPane3.getVerticalScrollBar().setValue(y2);
    }                                         
    
    /**
     * The long wait button pressed.
     * 
     * @param evt           the event
     */
    private void longWaitButtonActionPerformed(ActionEvent evt) {                                               
        // Opens LongWaitTimeFrame for this vessel's number with the selected trips found in the
        // service list, sorted. Unknown identifiers are left out, so the frame can receive fewer
        // trips than were selected.
        try {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (TripPanelToday.getInstance().getSelectedTrips().size() == 0) { //Nothing is selected
                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en eller flere turer", "Ingen turer er valgt", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    
                    if (TripPanelToday.getInstance().getSelectedTrips().size() != 0) { //At least one trip is selected
                        
                        ArrayList<TripInformation> serviceList = (ArrayList) ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                        Vector<TripInformation> til = new Vector<TripInformation>();
                        while (it.hasNext()) { //Loop through all trips to activate
                            String sel = (String) it.next();
                            
                            TripInformation toActivate = null;
                            //Find this trip in the today trip-list
                            for (int i = 0; i < serviceList.size(); i++) {
                                if (sel.toString().trim().equals(serviceList.get(i).getIdentifier())) {
                                    toActivate = serviceList.get(i);
                                    break;
                                }
                            }
                            if (toActivate != null)
                                til.add(toActivate);
                        }
                        
                        Collections.sort(til);
                        
                        LongWaitTimeFrame ctf = new LongWaitTimeFrame(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til);
                        ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                        ctf.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
                        ctf.setVisible(true);
                    }
                }
            });        
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }                                              

    /**
     * Reduced capacity button pressed.
     * 
     * @param evt           the event
     */
    private void reduceCapacityButtonActionPerformed(ActionEvent evt) {                                                     
        // Same flow as the long-wait handler, but it opens ReducedCapacityFrame with the matched,
        // sorted trips.
        try {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (TripPanelToday.getInstance().getSelectedTrips().size() == 0) { //Nothing is selected
                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en eller flere turer", "Ingen turer er valgt", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    
                    if (TripPanelToday.getInstance().getSelectedTrips().size() != 0) { //At least one trip is selected
                        
                        ArrayList<TripInformation> serviceList = (ArrayList) ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                        Vector<TripInformation> til = new Vector<TripInformation>();
                        while (it.hasNext()) { //Loop through all trips to activate
                            String sel = (String) it.next();
                            
                            TripInformation toActivate = null;
                            //Find this trip in the today trip-list
                            for (int i = 0; i < serviceList.size(); i++) {
                                if (sel.toString().trim().equals(serviceList.get(i).getIdentifier())) {
                                    toActivate = serviceList.get(i);
                                    break;
                                }
                            }
                            if (toActivate != null)
                                til.add(toActivate);
                        }
                        
                        Collections.sort(til);
                        
                        ReducedCapacityFrame ctf = new ReducedCapacityFrame(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til);
                        ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                        ctf.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
                        ctf.setVisible(true);
                    }
                }
            });        
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }        
    }                                                    

    /**
     * ADR list button pressed.
     *
     * @param evt           the event
     */
    private void adrButtonActionPerformed(ActionEvent evt) {
        // Needs exactly one selected trip. DangerousGoodsFrame is a singleton, so setData replaces
        // whatever it showed before, and an unknown identifier gives it an empty list.
        try {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (TripPanelToday.getInstance().getSelectedTrips().isEmpty()) { //Nothing is selected
                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en tur", "Ingen tur er valgt", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        if (TripPanelToday.getInstance().getSelectedTrips().size() == 1) {
                            ArrayList<TripInformation> serviceList = (ArrayList) ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                            Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                            Vector<TripInformation> til = new Vector<TripInformation>();
                            while (it.hasNext()) {
                                String selected = (String) it.next();

                                TripInformation toActivate = null;
                                for (int i = 0; i < serviceList.size(); i++) {
                                    if (selected.trim().equals(serviceList.get(i).getIdentifier())) {
                                        toActivate = serviceList.get(i);
                                        break;
                                    }
                                }

                                if (toActivate != null) {
                                    til.add(toActivate);
                                }
                            }
                            Collections.sort(til);
                            DangerousGoodsFrame.getInstance().setData(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til);
                            DangerousGoodsFrame.getInstance().setVisible(true);
                        } else {
                            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst marker kun en tur.", "Flere turer er markert", JOptionPane.INFORMATION_MESSAGE);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sign on/off button pressed.
     *
     * @param evt           the event
     */
    private void signOnOffButtonActionPerformed(ActionEvent evt) {
        // With no selection, the user may select all trips. When the selection holds an active
        // trip, a second confirmation is needed. If every selected trip is cancelled by the user
        // they are reactivated at once; otherwise ResetTripFrame opens, acting on the overridden
        // vessel when one is selected.
        try {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (TripPanelToday.getInstance().getSelectedTrips().isEmpty()) { //Nothing is selected
                        int value = JOptionPane.showConfirmDialog(TripPanelToday.getInstance(), "Ingen turer er valgt. Skal alle turer velges?", "Ingen turer er valgt", JOptionPane.YES_NO_OPTION);
                        if (value != JOptionPane.YES_OPTION)
                            return;

                        TripPanelToday.getInstance().selectAllTrips();
                    }

                    ArrayList<TripInformation> serviceList = (ArrayList) ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                    Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                    Vector<TripInformation> til = new Vector<TripInformation>();
                    boolean containsActive = false;
                    while (it.hasNext()) { //Loop through all trips to activate
                        String sel = (String) it.next();

                        TripInformation toActivate = null;
                        //Find this trip in the today trip-list
                        for (int i = 0; i < serviceList.size(); i++) {
                            if (sel.trim().equals(serviceList.get(i).getIdentifier())) {
                                toActivate = serviceList.get(i);
                                break;
                            }
                        }
                        if (toActivate != null) {
                            til.add(toActivate);
                            // Any active trip in the selection triggers the warning below, because
                            // signing off an active trip leaves it unregistered.
                            if (toActivate.isActive()) {
                                containsActive = true;
                            }
                        }
                    }

                    boolean valid = true;
                    if (containsActive) {
                        int value = JOptionPane.showConfirmDialog(TripPanelToday.getInstance(), "Valgt tur inneholder en aktiv tur.\nMerk at dersom denne logges av vil den ikke bli registrert.\nVil du fortsette?", "Informasjon", JOptionPane.YES_NO_OPTION);
                        // Any answer except Yes (0), including closing the dialog, counts as a
                        // refusal and clears the selection.
                        if (value != 0) {
                            valid = false;
                        }
                    }

                    if (valid) {
                        Collections.sort(til);
                        TripInformation prev = null;
                        boolean isOK = true;
                        for (int i = 0; i < til.size(); i++) {
                            TripInformation tr = til.get(i);
                            if (prev != null) {
                                if (tr.isCanceledByUser() != prev.isCanceledByUser()) {
                                    isOK = false;
                                }
                            }
                            prev = tr;
                        }

                        if (isOK){
                            // allIsCancelled is also true for an empty list, so a selection with
                            // no matching trips reaches reactivateTrips with nothing in it.
                            boolean allIsCancelled = true;
                            for (int i = 0; i < til.size(); i++) {
                                TripInformation ti = til.get(i);
                                if (ti.isCanceledByUser() == false) {
                                    allIsCancelled = false;
                                }
                            }

                            if (allIsCancelled) {
                                reactivateTrips(til);
                            } else {
                                // Uses the overridden vessel's number when another vessel is
                                // selected, otherwise this vessel's number. The last argument
                                // tells the frame whether it is acting for another vessel.
                                ResetTripFrame ctf = new ResetTripFrame(((selectedVessel == null) ? Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")) : selectedVessel.intValue()), til, selectedVessel != null);
                                ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                                ctf.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
                                ctf.setVisible(true);
                            }
                        } else {
                            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg turer med lik status.", "Feil", JOptionPane.ERROR_MESSAGE);
                        }
                    } else {
                        //valid == false
                        TripPanelToday.getInstance().clearSelectedTrips();
                    }
                }
            });
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }        
    }

    /**
     * Reactivate trips.
     *
     * @param tripsToReactivate         a vector of trips to reactivate
     */
    public void reactivateTrips(final Vector<TripInformation> tripsToReactivate) {
        // Shows the wait frame and then, on a worker thread, connects, clears today's selection
        // and asks the server to reactivate the trips under this vessel's number. It re-reads the
        // day's trips and schedules a redraw. After a normal finish the frame's button is enabled
        // and the frame is closed five seconds later; an exception leaves it open with the button
        // enabled.
        final WaitFrame wf = WaitFrame.getInstance();
        wf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        wf.enableButton(false);
        // getLocationOnScreen throws when this window is not showing. The wait frame then keeps
        // the stored position set just above.
        try {
            int x = getLocationOnScreen().x + getWidth() / 2;
            int y = getLocationOnScreen().y + getHeight() / 2;
            wf.setLocation(x - wf.getWidth() / 2, y - wf.getHeight() / 2);
        } catch (Exception e) {
            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to set location");
        }
        wf.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        wf.setVisible(true);
        Runnable run = new Runnable() {
            public void run() {
                try {
                    wf.setMessage("Vennligst vent...");
                    if (ServerConnection.getInstance().connect()) {
                        TripPanelToday.getInstance().getSelectedTrips().clear();
                        if (ServerConnection.getInstance().reactivateRouteTrafficTrip(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), tripsToReactivate)) {
                            try {
                                // The re-read result becomes the connected flag, so a failed read
                                // brings up the disconnected view on the next redraw.
                                StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
                                SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
                                if (ServerConnection.getInstance().disconnect()) {
                                    wf.setMessage("Operasjon ferdig");
                                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Vessel reactivated sucessfully");
                                } else {
                                    wf.setMessage("Operasjon ferdig");
                                    System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to disconnect from server");
                                }
                            } catch (Exception e) {
                                wf.setMessage("Operasjon ferdig");
                            }
                        } else {
                            System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to reactivate vessel");
                            wf.setMessage("Operasjon feilet");
                        }
                    } else {
                        System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to connect to server");
                        wf.setMessage("Operasjon feilet");
                    }
                    wf.enableButton(true);
                    // The final message stays on screen for five seconds before the frame is
                    // disposed.
                    Thread.sleep(5000);
                    wf.dispose();
                } catch (Exception e) {
                    System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Error occured during reactivation");
                    wf.setMessage("Operasjon feilet");
                    wf.enableButton(true);
                }
            }
        };
        Thread t = new Thread(run);
        t.start();
    }
    
    /**
     * Adds the selected connections to the filter.
     * 
     * @param evt           the event
     */
    private void jButton64ActionPerformed(ActionEvent evt) {                                          
        if (jList3.getSelectedIndex() != -1) {
            List l = jList3.getSelectedValuesList();
            Iterator it = l.iterator();
            while (it.hasNext()) {
                String toAdd = (String) it.next();

                if (selectedFilter.equals("VIS ALLE")) {
                    selectedFilter = connectionNameToPublicLineNumberMap.get(toAdd).trim();
                } else {
                    selectedFilter += ";" + connectionNameToPublicLineNumberMap.get(toAdd).trim();
                }
            }
            if (selectedFilter.contains("VIS ALLE")) {
                Registry.setLocalValueInRegistry("favorite", "NA");
            } else {
                Registry.setLocalValueInRegistry("favorite", selectedFilter.trim());
            }
        }
        // The update runs on a worker thread even when nothing was selected, after clearing the
        // released state of today's panel.
        Runnable run = new Runnable() {
            public void run() {
                TripPanelToday.getInstance().setReleased(null);
                StartRouteTrafficVesselClient.getInstance().update();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }                                         
    
    private void jButton62ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Scrolls the selected list up, stopping at 0 as jButton7 does for the available list.
        if (y3 == 0)
            return;
        y3 -= 30;
        jScrollPane5.getVerticalScrollBar().setValue(y3);        
    }                                         

    private void jButton63ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        if (jList2.getSelectedIndex() != -1) {
            String toAdd = (String) jList2.getSelectedValue();
            // Rebuilds the filter from the entries that do not equal the removed line number, so
            // only whole entries are dropped and "11" stays when "1" is removed.
            String toRemove = connectionNameToPublicLineNumberMap.get(toAdd).trim();
            String kept = "";
            // Drops every entry equal to the removed line number. For example, "12;7;12" minus 12
            // gives "7".
            for (String aSel : selectedFilter.split(";")) {
                if (!aSel.trim().equals(toRemove)) {
                    kept += (kept.length() == 0 ? "" : ";") + aSel;
                }
            }
            selectedFilter = kept;
            // A one-entry result loses any leftover ';'. For example, "12;" splits into one part
            // and becomes "12".
            if (selectedFilter.split(";").length == 1) {
                selectedFilter = selectedFilter.replace(";", "");
            }
            // Removing the last line returns the filter to "VIS ALLE". For example, "12" minus 12
            // gives "" and then "VIS ALLE".
            if (selectedFilter.length() == 0) {
                selectedFilter = "VIS ALLE";
            }
            if (selectedFilter.contains("VIS ALLE")) {
                Registry.setLocalValueInRegistry("favorite", "NA");
            } else {
                Registry.setLocalValueInRegistry("favorite", selectedFilter.trim());
            }
        }
        // As with adding, the update runs on a worker thread after clearing the released state.
        Runnable run = new Runnable() {
            public void run() {
                TripPanelToday.getInstance().setReleased(null);
                StartRouteTrafficVesselClient.getInstance().update();
            }
        };
        Thread t = new Thread(run);
        t.start();           
    }                                         

    private void jButton65ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Scrolls the selected list down, with the same end-of-list bound as jButton6.
        if (y3 + jScrollPane5.getHeight() > jList2.getHeight())
            return;
        y3 += 30;
        jScrollPane5.getVerticalScrollBar().setValue(y3);        
    }                                         

    private void jButton66ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Swaps the filter frame between the connection lists and the service list, and swaps the
        // button and heading texts so the button always names the other view.
        if (filterValue == 0) {
            filterValue = 1;
            filterPanel.removeAll();
            filterPanel.add(servicePanel, BorderLayout.CENTER);
            jButton66.setText("Angi samband");
            jLabel4.setText("Angi tjeneste");
        } else if (filterValue == 1) {
            filterValue = 0;
            filterPanel.removeAll();
            filterPanel.add(tripPanel, BorderLayout.CENTER);
            jButton66.setText("Angi tjeneste");
            jLabel4.setText("Angi samband");
        }
        // After the child of filterPanel changes, validate and repaint make the new view appear.
        filterPanel.validate();
        filterPanel.repaint();
    }                                         

    private void infoButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // Opens the web view singleton maximised at the stored position.
        WebView.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        WebView.getInstance().setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        WebView.getInstance().setVisible(true);                
    }                                          

    private void jButton67ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Resets the filter to "VIS ALLE", stores "NA" as the favorite and clears the connection
        // names, then updates on a worker thread. Unlike adding or removing a line, it does not
        // clear the released state.
        Registry.setLocalValueInRegistry("favorite", "NA");
        selectedFilter = "VIS ALLE";
        uniqueTripNumbers.clear();
        Runnable run = new Runnable() {
            public void run() {
                StartRouteTrafficVesselClient.getInstance().update();
            }
        };
        Thread t = new Thread(run);
        t.start();        
    }                                         

    private void createJourneyButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // Passing null opens the journey frame for a new journey. editTrip passes a queued trip
        // instead, so that trip can be edited.
        CreateJourneyFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        CreateJourneyFrame.getInstance().setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        CreateJourneyFrame.getInstance().fillUpConnectionList(null);
        CreateJourneyFrame.getInstance().setVisible(true);        
    }                                          

    private void userButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // Opens the login frame without setting its position.
        LoginFrame.getInstance().setVisible(true);        
    }                                          

    private void deviationMessageButtonActionPerformed(java.awt.event.ActionEvent evt) {                                            
        // Opens the deviation message list maximised at the stored position.
        DelayFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        DelayFrame.getInstance().setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        DelayFrame.getInstance().setVisible(true);        
    }                                           

    private void gateStateButtonActionPerformed(java.awt.event.ActionEvent evt) {                                        
    }                                       


    /**
     * Does nothing while tomorrow's panel is updating. The trips come straight from the panel's
     * selection entries rather than from today's service list. Mixed cancellation states clear the
     * selection, refresh the panel and show an error; otherwise CancelTripFrame opens with true as
     * its last argument.
     */
    private void cancelTomorrowButtonActionPerformed(java.awt.event.ActionEvent evt) {
         
        if(TripPanelTomorrow.getInstance().isUpdating()) {
            
            return;
            
        }
        
        try {
            
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    
                    if(TripPanelTomorrow.getInstance().getSelectedTrips().size() == 0) {
                        
                        // The dialog's parent is today's panel, although it is about tomorrow's
                        // trips.
                        int value = JOptionPane.showConfirmDialog(TripPanelToday.getInstance(), "Ingen turer er valgt. Skal alle turer innstilles?", "Ingen turer er valgt", JOptionPane.YES_NO_OPTION);
                        
                        // OK_OPTION has the same value as YES_OPTION, so this accepts Yes.
                        if(value != JOptionPane.OK_OPTION) {

                            return;

                        }
                        
                        TripPanelTomorrow.getInstance().selectAllTrips();
     
                    }
                
                    if(TripPanelTomorrow.getInstance().getSelectedTrips().size() != 0) {
                        
                        Iterator it = TripPanelTomorrow.getInstance().getSelectedTrips().keySet().iterator();

                        Vector<TripInformation> til = new Vector<>();

                        while(it.hasNext()) {

                            String aTripName = (String) it.next();

                            // Every selected key must have an entry with a label and trip in
                            // tomorrow's panel, because the chain of calls is not checked for null
                            // before getTrip.
                            TripInformation toActivate = TripPanelTomorrow.getInstance().getSelectedTrips().get(aTripName).getLabel().getTrip();

                            if(toActivate != null) {

                                til.add(toActivate);

                            }

                        }

                        Collections.sort(til);

                        TripInformation prev = null;

                        boolean isOK = true;

                        for(int i = 0; i < til.size(); i++) {

                            TripInformation tr = til.get(i);

                            if(prev != null) {

                                if(tr.isCanceledByUser() != prev.isCanceledByUser()) {

                                    isOK = false;

                                }

                            }

                            prev = tr;

                        }

                        if(isOK) {

                            CancelTripFrame ctf = new CancelTripFrame(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til, true);
                            ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                            ctf.setExtendedState(JFrame.MAXIMIZED_BOTH);
                            ctf.setVisible(true);

                        } else {

                            TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                            TripPanelTomorrow.getInstance().refresh();

                            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg turer med lik status.", "Feil", JOptionPane.ERROR_MESSAGE);

                        }
                        
                    }
                    
                }
                
            });
            
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    
    private void optionTomorrowButtonActionPerformed(java.awt.event.ActionEvent evt) {
        
        // The "Valg" button on tomorrow's tab opens the same options frame as today's.
        ExitSystemFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        ExitSystemFrame.getInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
        ExitSystemFrame.getInstance().setVisible(true);
        
    }

    private void updateTomorrowTripsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        
        // Asks tomorrow's panel to reload its trips.
        TripPanelTomorrow.getInstance().update();
        
    }

    /**
     * Reactivates tomorrow's cancelled trips. It does nothing while the panel is updating. From
     * the selection, or from all trips after confirmation, it keeps only those cancelled by the
     * user, so the same-status check below passes. An empty result clears and refreshes the panel
     * instead.
     */
    private void revokeTomorrowButtonActionPerformed(java.awt.event.ActionEvent evt) {
         
        if(TripPanelTomorrow.getInstance().isUpdating()) {
            
            return;
            
        }
        
        try {
            
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    
                    if(TripPanelTomorrow.getInstance().getSelectedTrips().size() == 0) {
                        
                        int value = JOptionPane.showConfirmDialog(TripPanelTomorrow.getInstance(), "Ingen turer er valgt. Skal alle turer velges?", "Ingen turer er valgt", JOptionPane.YES_NO_OPTION);
                        
                        // As above, OK_OPTION has the same value as YES_OPTION.
                        if(value != JOptionPane.OK_OPTION) {

                            return;

                        }
                        
                        TripPanelTomorrow.getInstance().selectAllTrips();
     
                    }
                    
                    Iterator it = TripPanelTomorrow.getInstance().getSelectedTrips().keySet().iterator();

                    Vector<TripInformation> til = new Vector<>();

                    while(it.hasNext()) {

                        String aTripName = (String) it.next();

                        TripInformation toActivate = TripPanelTomorrow.getInstance().getSelectedTrips().get(aTripName).getLabel().getTrip();

                        if(toActivate != null) {

                            if(toActivate.isCanceledByUser()) {

                                til.add(toActivate);

                            }

                        }

                    }

                    Collections.sort(til);

                    TripInformation prev = null;

                    boolean isOK = true;

                    for(int i = 0; i < til.size(); i++) {

                        TripInformation tr = til.get(i);

                        if(prev != null) {

                            if(tr.isCanceledByUser() != prev.isCanceledByUser()) {

                                isOK = false;

                            }

                        }

                        prev = tr;

                    }

                    if(isOK) {

                        if(!til.isEmpty()) {

                            reactivateTripsForTomorrow(til);

                        } else {

                            TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                            TripPanelTomorrow.getInstance().refresh();

                            System.out.println("List is empty, will not reactivate trips for tomorrow");

                        }

                    } else {

                        TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                        TripPanelTomorrow.getInstance().refresh();

                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg turer med lik status.", "Feil", JOptionPane.ERROR_MESSAGE);

                    }
                    
                }
                
            });
            
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }

    private void tripTabbedPaneStateChanged(javax.swing.event.ChangeEvent evt) {
     
        // Index 1 is the tomorrow tab, which reloads each time it is selected.
        if(tripTabbedPane.getSelectedIndex() == 1) {
            
            TripPanelTomorrow.getInstance().update();
            
        }
        
    }

    /**
     * Sizes the user and deviation buttons as squares a tenth of the screen height, and the gate
     * button one and a half times as wide. For example, a 1080-high screen gives 108×108 and
     * 162×108. The sizes come from the screen, not the window. It then lets StaticFunctions fit
     * four button rows and the user icon, and from the second call on redraws today's list without
     * rebuilding it.
     */
    private void formComponentResized(java.awt.event.ComponentEvent evt) {
        
        int w = Toolkit.getDefaultToolkit().getScreenSize().width;
                
        int h = Toolkit.getDefaultToolkit().getScreenSize().height;
        
        int hB = (int)(h * 0.1);
        
        Dimension dim = new Dimension(hB, hB);
        Dimension dim2 = new Dimension((int)(hB * 1.5), hB);
                
        this.userButton.setPreferredSize(dim);
        this.deviationMessageButton.setPreferredSize(dim);
        this.gateStateButton.setPreferredSize(dim2);
                
        this.userButton.setMinimumSize(dim);
        this.deviationMessageButton.setMinimumSize(dim);
        this.gateStateButton.setMinimumSize(dim2);
                 
        // jPanel20, jPanel28, jPanel12 and jPanel30 are the button rows of today's tab, tomorrow's
        // tab, the template frame and the filter frame.
        StaticFunctions.updateButtonPanel(jPanel20);
        StaticFunctions.updateButtonPanel(jPanel28);
        StaticFunctions.updateButtonPanel(jPanel12);
        StaticFunctions.updateButtonPanel(jPanel30);
                
        StaticFunctions.scaleButtonIcon(userButton, this.userButton.getPreferredSize());
        
        // The first call comes during construction, through setIconTheme, before any trip data has
        // been read, so the refresh is skipped then.
        if(!firstRun) {
            
            try {
                
                refreshTodaysList(false);
                
            } catch (Exception ex) {
                
                ex.printStackTrace();
                
            }
            
        }
        
        firstRun = false;
        
    }
        
    /**
     * True until formComponentResized has run once.
     */
    boolean firstRun = true;

    /**
     * Acts only while another vessel is being overridden. It re-enables the tomorrow tab when
     * tomorrow is shown, resets all vessel buttons, highlights this vessel's button and clears
     * selectedVessel and the selection. It then redraws the list and bottom bar for this vessel
     * from the lists already built, without reading the server.
     */
    private void mainVesselButtonActionPerformed(java.awt.event.ActionEvent evt) {
        
        if(selectedVessel != null) {
            
            boolean showTomorrow = false;

            if(Registry.isKeyStoredInRegistry("showtripsfortomorrow")){

                showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));

            }

            if(showTomorrow) {

                // Today's tab is selected before the tomorrow tab is re-enabled, so the view
                // returns to today's trips.
                tripTabbedPane.setSelectedIndex(0);
                tripTabbedPane.setEnabledAt(1, true);

            }

            for(int i = 0; i < jPanel31.getComponentCount(); i++) {

                ((javax.swing.JButton)jPanel31.getComponent(i)).setBorder(b);
                ((javax.swing.JButton)jPanel31.getComponent(i)).setBackground(null);

            }
         
            this.mainVesselButton.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
            this.mainVesselButton.setBorder(bSelect);
            this.mainVesselButton.setForeground(UIManager.getColor("Syvelor.foreground"));
            
            selectedVessel = null;
            TripPanelToday.getInstance().clearSelectedTripsWithoutRefresh();
            TripPanelToday.getInstance().fillUpList(tripList, bufferedList, isVesselInQueuedTrips, tripListOther, null);
            updateBottomButtons(isVesselActive, isVesselInQueuedTrips);
            
        }
        
    }

    private void jButton74ActionPerformed(java.awt.event.ActionEvent evt) {
        
        ExitSystemFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        ExitSystemFrame.getInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
        ExitSystemFrame.getInstance().setVisible(true);
        
    }

    private void editTripButtonActionPerformed(java.awt.event.ActionEvent evt) {                                               
       
        editTrip();
        
    }

    /**
     * Needs exactly one selected trip. It looks that trip up in the service list and opens
     * DeviationTripFrame for it, and does nothing when the trip is not found.
     */
    private void tripDevButtonActionPerformed(java.awt.event.ActionEvent evt) {   
      
        if(TripPanelToday.getInstance().getSelectedTrips().isEmpty()) {
                        
            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en tur", "Ingen tur er valgt", javax.swing.JOptionPane.INFORMATION_MESSAGE);
       
            return;           
        }
           
        if(TripPanelToday.getInstance().getSelectedTrips().size() != 1) {
                
            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg kun en tur", "Flere turer valgt", javax.swing.JOptionPane.INFORMATION_MESSAGE);
        
            return;

        }
        
        ArrayList<TripInformation> serviceList = (ArrayList)ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
        
        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();

        TripInformation toActivate = null;

        while(it.hasNext()) {
            
            String aTripName = (String) it.next();
            
            String selcted = aTripName;

            for(int i = 0; i < serviceList.size(); i++) {

                if(selcted.toString().trim().equals(serviceList.get(i).getIdentifier())) {

                   toActivate = serviceList.get(i);
                   break;

                }

            }
            
        }

        if(toActivate != null) {

            DeviationTripFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
            DeviationTripFrame.getInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
            DeviationTripFrame.getInstance().setData(toActivate);
            DeviationTripFrame.getInstance().setVisible(true);

        }
        
    }
    
    /**
     * isTripEditable returns this value. This class assigns it only here, to false.
     */
    private boolean tripEdit = false;
    
    public boolean isTripEditable() {
        
        return this.tripEdit;
        
    }
    
    /**
     * Needs exactly one selected trip. An active trip gets an error, a queued trip opens the
     * journey frame filled with that trip for editing, and any other found trip gets a message
     * asking for a queued trip. An identifier not found in the service list does nothing.
     */
    private void editTrip() {
        
        if(TripPanelToday.getInstance().getSelectedTrips().isEmpty()) {
                        
            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en tur", "Ingen tur er valgt", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            
            return;
            
        }
        
        if(TripPanelToday.getInstance().getSelectedTrips().size() != 1) {
                
            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst marker kun en tur.", "Flere turer er markert", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            
            return;

        }
        
        ArrayList<TripInformation> serviceList = (ArrayList)ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));

        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
        
        while(it.hasNext()) {
            
            String aTripName = (String) it.next();
            
            String selected = aTripName;

            TripInformation toActivate = null;

            for(int i = 0; i < serviceList.size(); i++) {

                if(selected.trim().equals(serviceList.get(i).getIdentifier())) {

                    toActivate = serviceList.get(i);
                    break;

                }

            }
            
            if(toActivate != null) {

                if(toActivate.isActive()) {

                    JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Valgt tur er aktiv, vennligst marker en tur som er i k\u00f8.", "Feil", JOptionPane.INFORMATION_MESSAGE); 

                    continue;

                }

                if(toActivate.isInQueue()) {

                    CreateJourneyFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                    CreateJourneyFrame.getInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
                    CreateJourneyFrame.getInstance().fillUpConnectionList(toActivate);
                    CreateJourneyFrame.getInstance().setVisible(true);

                    continue;

                }

                JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst marker kun en tur som er i k\u00f8.", "Feil", JOptionPane.INFORMATION_MESSAGE);

            }
            
        }
        
    }
                                              
    /**
     * Works like reactivateTrips, but for tomorrow. It calls
     * deactivateRouteTrafficTripsForTomorrow with this vessel's number, the constant 4 and the
     * trips, with no connect or disconnect around it, and then updates tomorrow's panel.
     */
    private void reactivateTripsForTomorrow(Vector<TripInformation> tripsToReactivate) {
        
        final WaitFrame wf = WaitFrame.getInstance();

        wf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);

        wf.enableButton(false);

        try {

            int x = this.getLocationOnScreen().x + (this.getWidth()/2);
            int y = this.getLocationOnScreen().y + (this.getHeight()/2); 

            wf.setLocation(x - (wf.getWidth()/2), y - (wf.getHeight()/2));

        } catch(Exception e) {

            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to set location");

        }

        wf.setExtendedState(JFrame.MAXIMIZED_BOTH);
        wf.setVisible(true);

        Runnable run = new Runnable() {

            @Override
            public void run() {

                try {

                    wf.setMessage("Vennligst vent...");

                    // The selection is cleared before the server call and again after the panel
                    // update, so the reloaded panel shows nothing selected.
                    TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                    if(ServerConnection.getInstance().deactivateRouteTrafficTripsForTomorrow(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), 4, tripsToReactivate)) {

                        TripPanelTomorrow.getInstance().update();
                    
                        TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                        wf.setMessage("Operasjon ferdig");

                        System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Vessel reactivated sucessfully");
                        
                    } else {

                        System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to reactivate vessel");

                        wf.setMessage("Operasjon feilet");

                    }

                    wf.enableButton(true);

                    // As in reactivateTrips, the message stays up for five seconds on a normal
                    // finish. The exception path leaves the frame open.
                    Thread.sleep(5000);

                    wf.dispose();

                } catch (Exception e) {

                    System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Error occured during reactivation");

                    wf.setMessage("Operasjon feilet");

                    wf.enableButton(true);

                }

            }

        };

        Thread t = new Thread(run);
        t.start();
        
    }
    
    /**
     * Keys registered by updateButtons edit jTextField1 by their text: "MELLOMROM" appends a
     * space, "BS" removes the last character, and any other text is appended, such as "Ø". A radio
     * button routed here sets the filter to the line number mapped from its text.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        
        if(e.getSource() instanceof JButton) {
            
            JButton b = (JButton)e.getSource();
            
            String text = b.getText();
            
            if(text.equals("MELLOMROM")) {
                
                String toAdd = jTextField1.getText() + " ";
                
                jTextField1.setText(toAdd);
                
            } else if(text.equals("BS")) {
                
                // Backspace on an empty field does nothing, so substring never receives −1.
                if(jTextField1.getText().length() == 0) {
                    
                    return;
                    
                }
                
                String toAdd = jTextField1.getText().substring(0, jTextField1.getText().length() - 1);
                
                jTextField1.setText(toAdd);
                
            } else {
                
                String toAdd = jTextField1.getText() + text;
                
                jTextField1.setText(toAdd);
                
            }
            
        }
        
        if(e.getSource() instanceof JRadioButton) {
           
            JRadioButton source = (JRadioButton)e.getSource();
            
            // The radio button's text must be a visible connection name in
            // connectionNameToPublicLineNumberMap. The mapped line number replaces the whole
            // filter.
            selectedFilter = this.connectionNameToPublicLineNumberMap.get(source.getText());
            
            if(selectedFilter.contains("VIS ALLE")) {
                
                Registry.setLocalValueInRegistry("favorite", "NA");
                
            } else {
                
                Registry.setLocalValueInRegistry("favorite", selectedFilter.trim());
                
            }
            
            // Clears the selection and rebuilds the lists, because the filter changed which trips
            // are listed.
            TripPanelToday.getInstance().clearSelectedTrips();
  
            try {
                
                refreshTodaysList(true);
                
            } catch (Exception ex) {
                
                ex.printStackTrace();
                
            }
                
        }
        
    }

    /**
     * Queues a full rebuild and redraw on the event thread, so server threads can call it without
     * touching Swing components themselves.
     */
    @Override
    public void updateTodaysRouteTrafficList() {
        
          // A zero-delay single-shot Swing timer runs the rebuild and refresh on the event thread after the
          // current events are handled.
          Timer timeTimer = new Timer(0,new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                             
                try {
                    
                    // preConfigure has already rebuilt the lists, so refreshTodaysList is called
                    // with false to avoid a second rebuild.
                    preConfigure();
                    refreshTodaysList(false);
                    
                } catch (Exception ex) {
                 
                    ex.printStackTrace();
                    
                }
            }
          });
          timeTimer.setRepeats(false);
          timeTimer.start();
        
    }
    
    /**
     * Shows the error view and stops when the client is disconnected with errors enabled, or when
     * there is no active trip list. Otherwise it may rebuild the lists, then updates the filter
     * frame and service buttons, the vessel buttons and trip panel, and the bottom bar. A pending
     * automatic sign-on runs last.
     */
    public void refreshTodaysList(boolean preConfigure) throws Exception{
        
        if((!StartRouteTrafficVesselClient.CONNECTED_TO_SERVER && StartRouteTrafficVesselClient.SHOW_ERROR) || (ServerConnection.getInstance().getTodaysActiveTripList() == null)) {

            // In the error view, the options button is the only thing left in the bottom bar, so
            // the user can still reach the options.
            this.jLabel9.setText("");
            
            setTitle();
            
            this.todaysPanel.setBackground(Color.BLACK);
            this.todaysPanel.setOpaque(false);
            
            this.dynamicButtonPanel.removeAll();
            this.dynamicButtonPanel.add(optionsButton);
            
            TripPanelToday.getInstance().setErrorView();
            
            return;
            
        }
        
        if(preConfigure) {
            
            preConfigure();
        
        }
        
        // The filter frame and the service list are refreshed from the connection names gathered
        // by the last preConfigure.
        updateConnectionFilter(uniqueTripNumbers);
        
        updateTodaysPanel();
        
        updateBottomButtons(isVesselActive, isVesselInQueuedTrips);
        
        this.validate();
        this.repaint();
         
        // The auto sign-on flag is cleared before a template is chosen. setAutoMalSelection runs
        // logon, whose redraw comes back here, and the cleared flag stops that redraw from
        // starting a second sign-on.
        if(StartRouteTrafficVesselClient.getInstance().shouldAutoSignOn()) {

            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Render finished, detected auto sign on. Activating...");

            StartRouteTrafficVesselClient.getInstance().disableSignOnAfterUpdate();
            
            setAutoMalSelection(StartRouteTrafficVesselClient.getInstance().getPublicLineNumber(), StartRouteTrafficVesselClient.getInstance().getPattern());
            
            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Done auto activating and all flags are set to default state");

        }
        
    }
    

    /**
     * Rebuilds the shared state from the server's lists for the local service. It resets the
     * active trip, the name map, bufferedList and uniqueTripNumbers, then sorts each trip into
     * tripList, tripListOther or neither, and sets the two vessel flags on the way.
     */
    private void preConfigure() {
        this.activeTripInformation = null;
        connectionNameToPublicLineNumberMap.clear();
        connectionNameToPublicLineNumberMap.put("VIS ALLE", "VIS ALLE");
        TripInformation oldSelection = null;
        bufferedList.clear();
        uniqueTripNumbers.clear();
        boolean foundATripInQueueByVessel = false;
        // First pass over all of today's trips: does this vessel queue any unfinished trip?
        // Cancelled trips are kept further down only when it does.
        for (TripInformation ti : ServerConnection.getInstance().getTodaysTripList()) {
            if (!ti.isFinished() && ti.isInQueue()) {
                if (ti.isQueuedBy() == Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi"))) {
                    foundATripInQueueByVessel = true;
                    break;
                }
            }
        }
        // The sorted map is keyed by service name. An unknown service gives an empty list, so
        // nothing is shown rather than a null failure.
        ArrayList<TripInformation> tmpList = ServerConnection.getInstance().getTodaysTripListSorted().getOrDefault(Registry.getValueFromLocalRegistry("service"), new ArrayList<>());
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
            // The key is built from the service, admin code, line, run and trip numbers and the
            // first departure. It must match the keys of the active-trip map for this trip's
            // real-time entry to be found.
            RealTimeRouteInformationHashKey key = new RealTimeRouteInformationHashKey(ti.getServiceName(), ti.getAdminCode() + "", ti.getLineNo() + "",
                    ti.getRunNo() + "", ti.getTripNo() + "", ti.getTripStops().getFirst().getDeparture());
            // A null filter is treated as "VIS ALLE".
            if (selectedFilter == null) {
                selectedFilter = "VIS ALLE";
            }
            // The lookup set is rebuilt for each trip from selectedFilter, which does not change
            // inside this loop.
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
                if (!tripListOther.containsKey((Integer) ti.isQueuedBy())) {
                    tripListOther.put(ti.isQueuedBy(), new Vector<>());
                }
                tripListOther.get(ti.isQueuedBy()).add(ti);
            }
            // collects the line names shown in the filter frame
            if (!ti.isFinished()) {
                // The first unfinished trip of each line names it, without any "Fergekai" text.
                // For example, line "12" from "Fergekai Nord" to "Sør" becomes "12 Nord - Sør".
                // Finished trips add no names.
                if (uniqueTripNumbers.containsKey(ti.getPublicLineNumber()) == false) {
                    String publicLine = ti.getPublicLineNumber();
                    String visibleName = publicLine.trim() + " " + ti.getTripStops().getFirst().getAreaName().replace("Fergekai", "").trim() + " - " + ti.getTripStops().getLast().getAreaName().replace("Fergekai", "").trim();
                    uniqueTripNumbers.put(publicLine, visibleName);
                    connectionNameToPublicLineNumberMap.put(visibleName, publicLine);
                }
            }

            // A trip with a real-time entry is listed only when that entry carries this vessel's
            // number, and it then becomes activeTripInformation. Trips active on other vessels are
            // not listed here, whether finished or not.
            if (ServerConnection.getInstance().getTodaysActiveTripListSorted().containsKey(ti.getServiceName())
                    && ServerConnection.getInstance().getTodaysActiveTripListSorted().get(ti.getServiceName()).containsKey(key)) {
                RealTimeRouteInformation active = ServerConnection.getInstance().getTodaysActiveTripListSorted().get(ti.getServiceName()).get(key);
                if (Registry.getValueFromRegistry("vesselmmsi").equals(active.getMmsi() + "")) {
                    isVesselActive = true;
                    bufferedList.put(ti.getIdentifier(), null);
                    ti.setActiveObject(active);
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
                                // Under a line filter, cancelled trips on the filtered lines are
                                // listed only while their first departure is still ahead, and they
                                // then count as this vessel's queued trips.
                                if (ti.getTripStops().getFirst().getDeparture() > System.currentTimeMillis()) {
                                    isVesselInQueuedTrips = true;
                                    bufferedList.put(ti.getIdentifier(), null);
                                    tripList.add(ti);

                                }
                            }
                        }
                    } else {
                        // Reached by unqueued trips, and by cancelled trips while this vessel
                        // queues nothing. They are listed when they match the filter, or under
                        // "VIS ALLE".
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

    /**
     * Splits the known connections between the selected list (jList2) and the available list
     * (jList3), depending on whether their line number is in selectedFilter, and sorts both
     * alphabetically. Each name in uniqueTripNumbers needs an entry in
     * connectionNameToPublicLineNumberMap; preConfigure adds them together.
     */
    private void updateFilterFrame(HashMap<String, String> uniqueTripNumbers) {
        Iterator unIt = uniqueTripNumbers.keySet().iterator();

        Vector<String> availableConnectionList = new Vector<>();
        Vector<String> selectedConnectionList = new Vector<>();

        HashMap<String, String> selectedConnectionMap = new HashMap<>();
        {
            String[] selArr = selectedFilter.split(";");
            for (String aSel : selArr) {
                selectedConnectionMap.put(aSel.trim(), aSel);
            }
        }

        while (unIt.hasNext()) {
            String tripId = (String) unIt.next();
            String filter = uniqueTripNumbers.get(tripId);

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
     * Also rebuilds the service radio list in jPanel22 in sorted order, with the stored service
     * selected. Choosing a service stores it, resets the filter to "VIS ALLE" with "NA" as the
     * favorite, and rebuilds the lists.
     */
    private void updateConnectionFilter(HashMap<String, String> uniqueTripNumbers) {
        updateFilterFrame(uniqueTripNumbers);

        ArrayList<String> services = ServerConnection.getInstance().getAllServices();
        new Font("Arial", Font.PLAIN, 25);

        Collections.sort(services);
        this.jPanel22.removeAll();
        this.jPanel22.setLayout(new GridLayout(0, 1));
        // The group lets only one service be selected at a time. A new group is made on each
        // rebuild, together with new buttons.
        ButtonGroup bg2 = new ButtonGroup();
        int count = 1;

        for (String service : services) {
            JRadioButton anItem = new JRadioButton(service);
            anItem.setFont(anItem.getFont().deriveFont(anItem.getFont().getSize() + 12.0f));
            anItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    JRadioButton source = (JRadioButton) e.getSource();
                    Registry.setLocalValueInRegistry("service", source.getText().trim());
                    Registry.setLocalValueInRegistry("favorite", "NA");
                    selectedFilter = "VIS ALLE";
                    try {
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
            count++;
            this.jPanel22.add(anItem);
        }
        // count ends one above the number of services, so fewer than seven services are padded up
        // to seven rows. For example, 3 services give count 4 and 4 empty labels.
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
     * Takes over another vessel's active trip. On a worker thread it connects, clears the
     * selection and calls the server with the real-time entry and the from and to vessel numbers,
     * then re-reads the day's trips and schedules a redraw. The wait frame closes five seconds
     * after a normal finish; an exception leaves it open.
     */
    private void tripHandover(RealTimeRouteInformation active, int from, int to) {

        final WaitFrame wf = WaitFrame.getInstance();
        wf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        wf.enableButton(false);
        try {
            // centre the wait frame on this window
            int x = getLocationOnScreen().x + getWidth() / 2;
            int y = getLocationOnScreen().y + getHeight() / 2;
            wf.setLocation(x - wf.getWidth() / 2, y - wf.getHeight() / 2);
        } catch (Exception e) {
            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to set location");
        }

        wf.setExtendedState(JFrame.MAXIMIZED_BOTH);
        wf.setVisible(true);

        Runnable run = new Runnable() {

            @Override
            public void run() {
                try {
                    wf.setMessage("Vennligst vent...");

                    if (ServerConnection.getInstance().connect()) {
                        TripPanelToday.getInstance().getSelectedTrips().clear();
                        if (ServerConnection.getInstance().tripHandover(active, from, to)) {

                            try {
                                // As in reactivateTrips, the re-read result becomes the connected
                                // flag before the redraw.
                                StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
                                TripPanelToday.getInstance().setReleased(null);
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
     * Rebuilds the bottom bar from scratch. There is one layout while another vessel is
     * overridden, one when this vessel has neither active nor queued trips, and one otherwise,
     * with registry flags swapping optional buttons for empty labels. After the last two layouts,
     * a lost server connection replaces everything with empty labels and the options button.
     */
    private void updateBottomButtons(boolean isVesselActive, boolean isVesselInQueuedTrips) {

        boolean newdeviationschema = false;

        if (Registry.isKeyStoredInRegistry("newdeviationschema")) {
            newdeviationschema = Boolean.parseBoolean(Registry.getValueFromRegistry("newdeviationschema"));
        }

        this.dynamicButtonPanel.removeAll();
        this.dynamicButtonPanel.validate();
        this.dynamicButtonPanel.repaint();
        // While overriding another vessel, the bar holds sign on/off, handover, five empty labels
        // and options, and the method returns before the connection check.
        if (selectedVessel != null) {
            this.dynamicButtonPanel.add(this.signOnOffButton);
            // A new handover button and listener are created on each rebuild, so no listeners pile
            // up on a reused button.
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

                    // Needs exactly one selected trip, and it must be active. An inactive or
                    // unknown trip does nothing.
                    if (TripPanelToday.getInstance().getSelectedTrips().size() == 1) {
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
                            // Handover is refused while this vessel is itself active or queued.
                            if (ServerConnection.getInstance().isActiveOrQueued() == false) {

                                ActionListener listener = new ActionListener() {
                                    @Override
                                    public void actionPerformed(ActionEvent e) {
                                        // Moves the trip from the overridden vessel to this
                                        // vessel's number once the user confirms.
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
        // Without active or queued trips, the bar offers sign on, cancel, filter, templates, an
        // optional create-journey button, optional info and options, in eight cells.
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
                    // Gets the web view singleton, creating it if needed, before its info button
                    // is added.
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
            // With active or queued trips, the bar offers sign on/off, cancel, status buttons by
            // flag, dangerous goods, create journey, edit trip, info and options.
            this.dynamicButtonPanel.add(this.signOnOffButton);
            this.dynamicButtonPanel.add(this.cancelTripButton);

            // With statusreg on, newdeviationschema chooses a single trip information button in
            // place of the long-wait and reduced-capacity pair. With statusreg off, two empty
            // labels keep the cells.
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

        // Disconnected: the header shows "Ingen nettverksforbindelse!", today's panel turns opaque
        // in the selection colour, and only the options button stays usable.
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
            // Connected: the header text is rebuilt and the panel background returns to
            // non-opaque.
            this.jLabel9.setText("");
            this.setTitle();
            this.todaysPanel.setBackground(Color.BLACK);
            this.todaysPanel.setOpaque(false);
        }

        this.dynamicButtonPanel.validate();
        this.dynamicButtonPanel.repaint();

    }


	/**
	 * Reapplies the look and feel to the bottom bar buttons. These buttons are often not in the
	 * component tree, so a tree-wide UI update would not reach them.
	 */
	public void updateButtonUIs()
	{
		optionsButton.updateUI();
		signOnButton.updateUI();
		cancelTripButton.updateUI();
		filterButton.updateUI();
		tripTemplateButton.updateUI();
		tripDevButton.updateUI();
		longWaitButton.updateUI();
		reduceCapacityButton.updateUI();
		adrButton.updateUI();
		signOnOffButton.updateUI();
		createJourneyButton.updateUI();
		infoButton.updateUI();
	}

	/**
	 * With remote control on, rebuilds the vessel buttons after the main one from tripListOther,
	 * keeping the highlight on the selected vessel, then keeps or clears selectedVessel depending
	 * on whether that vessel still has queued trips. Today's panel is then filled for
	 * selectedVessel, whether remote control is on or not.
	 */
	private void updateTodaysPanel ()
	{
		boolean controlEnabled = false;
		if (Registry.isKeyStoredInRegistry("remotecontrol"))
		{
			controlEnabled = Boolean.parseBoolean(Registry.getValueFromRegistry("remotecontrol"));
		}
		if (controlEnabled)
		{
			// Remove every vessel button except the first component
			for (int i=jPanel31.getComponentCount()-1;i>=1;--i)
			{
				// Removes from the end back to index 1, so the indexes still to be removed do not
				// shift and the main vessel button at index 0 stays.
				jPanel31.remove(i);
			}
			if (!tripListOther.isEmpty())
			{
				for (final Integer i : tripListOther.keySet())
				{
					// Each button is labelled with the queuing vessel's name from its group's
					// first trip. Groups are never empty, because preConfigure creates each group
					// when adding its first trip.
					final JButton button = new JButton(tripListOther.get(i).get(0).getQueuedByName());
					button.setFocusable(false);
					button.setForeground(UIManager.getColor("Syvelor.foreground"));
					if (selectedVessel != null)
					{
						if (selectedVessel.equals(i))
						{
							button.setBorder(bSelect);
							button.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
						}
						else
						{
							button.setBorder(b);
							button.setBackground(null);
						}
					}
					else
					{
						button.setBorder(b);
						button.setBackground(null);
					}
					
					button.addActionListener(new ActionListener()
					{
						@Override
						public void actionPerformed(final ActionEvent e)
						{
							Integer mmsi_ = i;
							// A button carrying this vessel's own number counts as no override,
							// and null is stored instead.
							if (mmsi_ == Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")))
							{
								mmsi_ = null;
							}
							final Integer mmsi = mmsi_;
							// Clicking the vessel that is already selected does nothing. Any other
							// choice needs confirmation in ConfirmationFrame first.
							if (selectedVessel == null || ! selectedVessel.equals(mmsi))
							{
								final ActionListener listener = new ActionListener()
								{
									@Override
									public void actionPerformed(ActionEvent e)
									{
										// On confirmation the vessel becomes the override, the
										// tomorrow tab is disabled (moving to today first if
										// needed), this button alone is highlighted, and the list
										// and bar are redrawn for that vessel.
										selectedVessel = mmsi;
										boolean showTomorrow = false;
										if (Registry.isKeyStoredInRegistry("showtripsfortomorrow"))
										{
											showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));
										}
										if (showTomorrow)
										{
											if (tripTabbedPane.getSelectedIndex() == 1)
											{
												tripTabbedPane.setSelectedIndex(0);
											}
											tripTabbedPane.setEnabledAt(1, false);
										}
										
										for (int i=0;i<jPanel31.getComponentCount();++i)
										{
											((JButton)jPanel31.getComponent(i)).setBackground(null);
											((JButton)jPanel31.getComponent(i)).setBorder(b);
										}
										button.setBorder(bSelect);
										button.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
										TripPanelToday.getInstance().clearSelectedTripsWithoutRefresh();
										TripPanelToday.getInstance().fillUpList(tripList,bufferedList,isVesselInQueuedTrips, tripListOther, mmsi);
										updateBottomButtons(isVesselActive, isVesselInQueuedTrips);
									}
								};
								final String text = "<html><body><h1><center>Overstyring</center></h1>" +
										        "<h3>Du er i ferd med å overstyre turer for et annet fartøy. Vennligst bekreft.</h3></body></html>";
								ConfirmationFrame.getInstance().setLocation((int)StartRouteTrafficVesselClient.x, (int)StartRouteTrafficVesselClient.y);
								ConfirmationFrame.getInstance().setContext(text, null, listener);
								ConfirmationFrame.getInstance().setVisible(true);
				            }
						}
					});
					
					button.setFont(button.getFont().deriveFont(button.getFont().getSize()+12f));
					jPanel31.add(button);
				}
			}
			jPanel31.validate();
			jPanel31.repaint();
			// With no other vessels queued, the override is dropped, the main button loses its
			// highlight and the tomorrow tab is enabled again if it is shown.
			if (tripListOther.isEmpty())
			{
				selectedVessel = null;
				mainVesselButton.setBorder(bSelect);
				mainVesselButton.setBackground(null);
				mainVesselButton.setForeground(UIManager.getColor("Syvelor.foreground"));
				
				boolean showTomorrow = false;
				if (Registry.isKeyStoredInRegistry("showtripsfortomorrow"))
				{
					showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));
				}
				if (showTomorrow)
				{
					if (!tripTabbedPane.isEnabledAt(1))
					{
						tripTabbedPane.setEnabledAt(1, true);
					}
				}
			}
			else
			{
				if (selectedVessel != null)
				{
					// When the overridden vessel no longer has queued trips, the override is
					// dropped and the tomorrow tab is enabled again.
					if (!tripListOther.containsKey(selectedVessel))
					{
						selectedVessel = null;
						boolean showTomorrow = false;
						if (Registry.isKeyStoredInRegistry("showtripsfortomorrow"))
						{
							showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));
						}
						if (showTomorrow)
						{
							if (!tripTabbedPane.isEnabledAt(1))
							{
								tripTabbedPane.setEnabledAt(1, true);
							}
						}
					}
				}
			}
			// When other vessels are listed and none is selected, the main button is highlighted
			// to show that this vessel's trips are the ones on screen.
			if (!tripListOther.isEmpty() && selectedVessel == null)
			{
				mainVesselButton.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
			}
		}
		// Fills today's panel from the lists built by preConfigure, for the overridden vessel or,
		// when selectedVessel is null, for this vessel.
		TripPanelToday.getInstance().fillUpList(tripList,bufferedList,isVesselInQueuedTrips, tripListOther, selectedVessel);
	}
	
}
