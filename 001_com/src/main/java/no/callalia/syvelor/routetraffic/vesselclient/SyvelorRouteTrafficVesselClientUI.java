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
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

public class SyvelorRouteTrafficVesselClientUI extends javax.swing.JFrame implements ContentListener, ActionListener {

    /**
     * Lazily created singleton; synchronized so two threads cannot each build a frame.
     */
    public static synchronized SyvelorRouteTrafficVesselClientUI getInstance() {
        if (theInstance == null) {
            theInstance = new SyvelorRouteTrafficVesselClientUI();
        }
        return (theInstance);
    }

    boolean firstR = true;

    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel jLabel9;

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

    private javax.swing.JList jList3;

    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel25;

    class TopRightCornerLabelLayerUI extends LayerUI<JComponent> {

        private JLabel l;
        private JPanel rubberStamp;
        private JTabbedPane pane;

        public TopRightCornerLabelLayerUI(JTabbedPane pane, JLabel label) {
            this.pane = pane;
            this.l = label;
            this.rubberStamp = new JPanel();
        }

        @Override
        public void paint(Graphics g, JComponent c) {
            super.paint(g, c);
            Dimension d = l.getPreferredSize();
            // Centres the label vertically on the first tab's bounds, so the tabbed pane must hold
            // at least one tab before painting or getBoundsAt(0) fails.
            int height = pane.getBoundsAt(0).height / 2 - d.height / 2;
            // Right-aligns the label with a 5 pixel gap from the layer's right edge.
            int x = c.getWidth() - d.width - 5;
            // Paints the label through a throwaway panel so it is drawn over the tabs without
            // being added to the component tree.
            SwingUtilities.paintComponent(g, l, rubberStamp, x, height, d.width, d.height);
        }
    }

    private static SyvelorRouteTrafficVesselClientUI theInstance;
    private TripInformation activeTripInformation = null;
    public static String selectedFilter = "VIS ALLE";
    private static boolean SKIP_TRASE_CHECK = false;
    private int filterValue = 0;

    private HashMap<String, String> connectionNameToPublicLineNumberMap = new HashMap<String, String>();

    private boolean isVesselActive;
    private boolean isVesselInQueuedTrips = false;

    private final Vector<TripInformation> tripList = new Vector<TripInformation>();
    private final HashMap<Integer, Vector<TripInformation>> tripListOther = new HashMap<Integer, Vector<TripInformation>>();
    private final HashMap<String, String> bufferedList = new HashMap<String, String>();
    private final HashMap<String, String> uniqueTripNumbers = new HashMap<String, String>();

    private int y = 0;
    private int y3 = 0;

    private Vector<MalObject> malVector = new Vector<MalObject>();
    private int y2 = 0;
    private boolean isAway = false;
    private javax.swing.JFrame malFrame;
    private javax.swing.JFrame filterFrame;
    private javax.swing.JFrame malNameFrame;

    public Vector<TripInformation> getTripList() {
        return tripList;
    }

    /**
     * Title and label text are refreshed on every call, but the content pane is only swapped when
     * the away state actually changes.
     */
    public void setAway(boolean away, String text) {
        setTitle();
        this.jLabel1.setText(text);
        if (isAway == away) {
            return;
        }
        isAway = away;
        // Content is replaced wholesale, so validate and repaint are needed for the new panel to
        // be laid out and shown.
        getContentPane().setLayout(new java.awt.BorderLayout());
        if (away) {
            getContentPane().removeAll();
            getContentPane().add(awayPanel, BorderLayout.CENTER);
            // The button panel is filled only on the first switch to the away view.
            if (firstR) {
                StaticFunctions.updateButtonPanel(jPanel32);
                firstR = false;
            }
            validate();
            repaint();
        } else {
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

    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel awayPanel;
    private javax.swing.JPanel backgroundPanel;
    private javax.swing.JTabbedPane tripTabbedPane;
    private javax.swing.JPanel todaysPanel;
    private javax.swing.JPanel jPanel32;

    private javax.swing.JLabel lastPaxLabel;
    private javax.swing.JLabel timeLabel;

    public void setOnBoard(int pax) {
        lastPaxLabel.setText("" + pax + " ");
    }
    private TopRightCornerLabelLayerUI paxLayer;

    /**
     * Creates new form
     */
    private SyvelorRouteTrafficVesselClientUI() {
        initComponents();
        lastPaxLabel.setText("" + "? " + "");
        // The passenger label is drawn by the layer over the tab strip, and the layer wrapping the
        // tabbed pane is what gets added to the background panel.
        paxLayer = new TopRightCornerLabelLayerUI(tripTabbedPane, lastPaxLabel);
        backgroundPanel.add(new JLayer<JComponent>(tripTabbedPane, paxLayer));

        jButton7.setIcon(new ImageIcon(getClass().getResource("/images/pointUp.png")));
        jButton62.setIcon(new ImageIcon(getClass().getResource("/images/pointUp.png")));
        jButton6.setIcon(new ImageIcon(getClass().getResource("/images/pointDown.png")));
        jButton65.setIcon(new ImageIcon(getClass().getResource("/images/pointDown.png")));
        jButton64.setIcon(new ImageIcon(getClass().getResource("/images/pointRight.png")));
        jButton63.setIcon(new ImageIcon(getClass().getResource("/images/pointLeft.png")));
        jButton56.setIcon(new ImageIcon(getClass().getResource("/images/pointDown.png")));
        jButton57.setIcon(new ImageIcon(getClass().getResource("/images/pointUp.png")));

        boolean showTomorrow = false;

        // Unless the registry enables tomorrow's trips, the tabbed view is replaced by today's
        // panel alone.
        if (Registry.isKeyStoredInRegistry("showtripsfortomorrow")) {
            showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));
        }
        if (!showTomorrow) {
            backgroundPanel.removeAll();
            backgroundPanel.add(todaysPanel, BorderLayout.CENTER);
        }
        gateStateButton.setText("Ukjent");
        // A missing key leaves the previous static value, false by default.
        if (Registry.isKeyStoredInRegistry("skiptrasecheck")) {
            SKIP_TRASE_CHECK = Boolean.parseBoolean(Registry.getValueFromRegistry("skiptrasecheck"));
        }
        this.setIconImage(new ImageIcon(getClass().getResource("/images/tray2.png")).getImage());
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
        setCurrentUser();

        jPanel25.add(TripPanelToday.getInstance(), BorderLayout.CENTER);
        jPanel1.add(TripPanelTomorrow.getInstance(), BorderLayout.CENTER);

        // A stored favourite of "NA" means none, keeping the default filter.
        if (Registry.isKeyStoredInLocalRegistry("favorite") && !Registry.getValueFromLocalRegistry("favorite").equals("NA")) {
            selectedFilter = Registry.getValueFromLocalRegistry("favorite");
        }

        boolean showTime = true;
        if (Registry.isKeyStoredInRegistry("showtime")) {
            showTime = Boolean.parseBoolean(Registry.getValueFromRegistry("showtime"));
        }

        // The clock label updates once a second on the Swing timer thread, so setText runs on the
        // event dispatch thread.
        if (showTime) {
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            javax.swing.Timer timeTimer = new javax.swing.Timer(1000, (ActionEvent arg0) -> {
                String hourString = sdf.format(new Date(System.currentTimeMillis()));
                timeLabel.setText(hourString);
            });
            timeTimer.setRepeats(true);
            timeTimer.start();
        } else {
            timeLabel.setText("");
        }

        updateButtons();
        // These two shortcuts are bound on the away panel, so they work only while that panel is
        // in the focused window.
        awayPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_Q,
                InputEvent.CTRL_DOWN_MASK), "quit");
        awayPanel.getActionMap().put("quit", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The web view is shut down before exiting the JVM.
                WebView.getInstance().shutDown();
                System.exit(0);
            }
        });

        awayPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_R,
                InputEvent.CTRL_DOWN_MASK), "restart");
        awayPanel.getActionMap().put("restart", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Restart runs on its own thread so the event dispatch thread is not blocked; an
                // IOException is only printed.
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
        
        // The remaining shortcuts are bound on the root pane and work in either view.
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
                Consumer.getInstance().checkPAXForActiveTrip();
            }
        });

        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_U,
                InputEvent.CTRL_DOWN_MASK), "refresh");
        getRootPane().getActionMap().put("refresh", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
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
                // The report notifier runs off the event dispatch thread.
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

        fillUpMalFrame();

        // The user button shows only when the key exists and parses to true; missing or any other
        // text hides it.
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

        // The deviation button shows only when enabled, starting at zero deviations.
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

        // The gate state button shows only when the key exists and is true.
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
        // Only theme mode 1 passes false; modes 0, 2, 3 and 4 pass true and other values change
        // nothing.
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
            private int i0 = -1;
            private int i1 = -1;

            @Override
            public void setSelectionInterval(int index0, int index1) {
                // Same interval as last time: toggle only if a gesture is still in progress, then
                // end adjusting so later repeats of the same gesture are ignored.
                if (i0 == index0 && i1 == index1) {
                    if (getValueIsAdjusting()) {
                        setValueIsAdjusting(false);
                        setSelection(index0, index1);
                    }
                } else {
                    // Remember the interval so the next identical call can be recognised as part
                    // of the same gesture.
                    i0 = index0;
                    i1 = index1;
                    setValueIsAdjusting(false);
                    setSelection(index0, index1);
                }
            }

            // Flips the range based on whether the first index is selected; the other indices in
            // the range follow that one index, not their own state.
            private void setSelection(int index0, int index1) {
                if (super.isSelectedIndex(index0)) {
                    super.removeSelectionInterval(index0, index1);
                } else {
                    super.addSelectionInterval(index0, index1);
                }
            }
        });

        mainVesselButton.setBorder(bSelect);
        mainVesselButton.setBackground(null);
        setTitle();

    }

    private void setTitle() {
        String pre = "";
        // A prefix is set only for the three known operating modes; any other mode leaves it
        // empty.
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
        // The build version is appended only for this server host.
        if (ServerConnection.serverURL.equals("dev.routeserver.example")) {
            jLabel9.setText(pre + " " + StartRouteTrafficVesselClient.BUILD_VERSION + "");
        } else {
            jLabel9.setText(pre);
        }
    }

    /**
     * Border inset is twice the FlatLaf UI scale, e.g. flatlaf.uiScale 1.5 gives 3.0 and a 3 pixel
     * border; without the property it is 2.
     */
    private final double scale = System.getProperty("flatlaf.uiScale") == null ? 2 : Double.parseDouble(System.getProperty("flatlaf.uiScale")) * 2;
    /**
     * The cast truncates, so a scale of 2.5 gives a 2 pixel border.
     */
    private final Border b = BorderFactory.createEmptyBorder((int) scale, (int) scale, (int) scale, (int) scale);
    private final Border bSelect = BorderFactory.createEmptyBorder((int) scale, (int) scale, (int) scale, (int) scale);

    public void updateDevMessagesButton(int noOfDev) {
        deviationMessageButton.setText("" + noOfDev);
        // Zero deviations shows green, any other count red.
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
        // Without a logged-in user only the vessel name shows. The vessel name must be stored in
        // the registry or toUpperCase fails.
        if (ServerConnection.LOGGED_IN_AS == null) {
            mainVesselButton.setText("" + Registry.getValueFromRegistry("vesselname").toUpperCase() + "");
        } else {
            mainVesselButton.setText("" + Registry.getValueFromRegistry("vesselname").toUpperCase() + " (" + ServerConnection.LOGGED_IN_AS.getFullName() + ")");
        }
    }

    /**
     * States 0, 1 and 2 map to open, closed and unknown; any other value leaves the button
     * unchanged. State 2 resets the background but keeps the last foreground colour.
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
     * Every listed button routes to this frame's actionPerformed; calling this twice would
     * register it twice and fire each click twice.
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

}
