/*
 * Shows an always-on-top, undecorated singleton window where crew register counts for one leg of a
 * trip: boarding, alighting and running total of passengers, crew, vehicles, vehicles left at the
 * bay and persons left at the quay. setHeadings must be called with the trip and departure stop
 * index before the window is shown. It resolves the trip from the server connection's sorted list,
 * prefills the labels from stored stop data or retained broker messages, and selects the combined
 * passenger label. Pressing a value label makes it the keypad's target, and confirm validates,
 * stores, logs and sends or queues the values.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import com.belvera.mqtt.entities.APCSensor;
import com.belvera.mqtt.entities.InternalTripMeta;
import com.belvera.mqtt.objects.CategoryActivity;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketPassengers;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPassengerUpdateContext;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * Each value label is read and written as text. jLabel1 alone holds three slash-separated integers
 * boarding/alighting/total. The others hold a single integer, or an empty string that confirm
 * turns into -1.
 */
public class TripMetaFrame extends JFrame {

    /**
     * Created lazily by getInstance and kept for the life of the program, so fields such as
     * currentTrip, currentStopNumber and selectedLabel carry over from one registration to the
     * next.
     */
    private static TripMetaFrame theInstance;

    /**
     * Trip whose stop list receives the confirmed values. It is null until setHeadings finds a
     * matching identifier in the sorted service list, and on confirm it is swapped for the equal
     * trip in today's trip list.
     */
    private TripInformation currentTrip;
    /**
     * Index of the departure stop of the leg being registered. Values are read from and written to
     * stop currentStopNumber + 1, so this must be below the last stop index.
     */
    private int currentStopNumber;

    private String keyOfButton;
    /**
     * Label that keypad digits and the C button act on. It is jLabel1 at construction and again
     * after every confirm that gets past the empty-label check.
     */
    private JLabel selectedLabel;

    /**
     * Builds the frame, and with it reads the registry flags in the constructor, only on the first
     * call. A registry change made afterwards does not change which columns are shown.
     */
    public static TripMetaFrame getInstance() {
        if (theInstance == null) {
            theInstance = new TripMetaFrame();
        }
        return theInstance;
    }

    /**
     * Reads the crew label the same way confirm does. An empty label counts as -1, and any
     * non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public int getCrewCount() {
        String numC = jLabel2.getText();
        if (numC.length() == 0) {
            numC = "-1";
        }
        return Integer.parseInt(numC);
    }

    /**
     * Creates new form TripMetaFrame
     */
    private TripMetaFrame() {
        // initComponents must run first because every label and panel used below is created there.
        initComponents();

        selectedLabel = jLabel1;

        int count = 1;
        jLabel1.setBorder(new LineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, borderSize));
        jLabel2.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel5.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel6.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel12.setBorder(new LineBorder(Color.GRAY, borderSize));

        // Columns are removed by index from the heading row jPanel8 and the value row jPanel13,
        // which hold matching labels in the same order: 0 persons, 1 crew, 2 vehicles, 3 vehicles
        // left, 4 persons left. Checks run from index 4 down to 1, so each removal leaves the
        // lower indices still to be checked in place. A missing key, or any value
        // Boolean.parseBoolean does not read as true, hides the column.
        if (Registry.isKeyStoredInRegistry("restpax")) {
            boolean selected = Boolean.parseBoolean(Registry.getValueFromRegistry("restpax"));
            if (!selected) {
                jPanel8.remove(4);
                jPanel13.remove(4);
            }
        } else {
            jPanel8.remove(4);
            jPanel13.remove(4);
        }
        if (Registry.isKeyStoredInRegistry("carcount")) {
            boolean selected = Boolean.parseBoolean(Registry.getValueFromRegistry("carcount"));
            if (!selected) {
                jPanel8.remove(3);
                jPanel13.remove(3);
            }
        } else {
            jPanel8.remove(3);
            jPanel13.remove(3);
        }
        if (Registry.isKeyStoredInRegistry("carcountonboard")) {
            boolean selected = Boolean.parseBoolean(Registry.getValueFromRegistry("carcountonboard"));
            if (!selected) {
                jPanel8.remove(2);
                jPanel13.remove(2);
            }
        } else {
            jPanel8.remove(2);
            jPanel13.remove(2);
        }
        // Column 0, the combined passenger label jLabel1, is never removed, so it is always shown.
        if (Registry.isKeyStoredInRegistry("crewcount")) {
            boolean selected = Boolean.parseBoolean(Registry.getValueFromRegistry("crewcount"));
            if (!selected) {
                jPanel8.remove(1);
                jPanel13.remove(1);
            }
        } else {
            jPanel8.remove(1);
            jPanel13.remove(1);
        }
    }

    public void setPressedButton(String key) {
        this.keyOfButton = key;
    }

    /**
     * Prepares the frame for the leg from stop stopNumber to stopNumber + 1. It fills the
     * headings, marks jLabel1 with On selected, and prefills the labels from the matching trip in
     * the list stored for the service under the local registry key service. The trip passed in
     * supplies only the headings, identifier and journey ref, while stop data comes from the list
     * entry. stopNumber + 1 must be a valid stop index, or get throws IndexOutOfBoundsException.
     */
    public void setHeadings(TripInformation trip, int stopNumber) {
        jLabel3.setText("Rute:" + trip.toStringWithPublicNameAndArrival());
        // Example: departure 07:45 from stop A and arrival 08:20 at stop B gives "07:45 A - 08:20
        // B", shown upper-cased after "Strekning: ".
        String strechDescription = getStringRepresentationOfDate(trip.getTripStops().get(stopNumber).getDeparture()) + " " + trip.getTripStops().get(stopNumber).getPublicAreaName() + " - " + getStringRepresentationOfDate(trip.getTripStops().get(stopNumber + 1).getArrival()) + " " + trip.getTripStops().get(stopNumber + 1).getPublicAreaName();
        jLabel4.setText("Strekning: " + strechDescription.toUpperCase());

        jLabel1.requestFocus();

        jLabel1.setBorder(new LineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, borderSize));
        jLabel2.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel5.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel6.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel12.setBorder(new LineBorder(Color.GRAY, borderSize));

        // Cleared first so that, if no list entry matches the identifier, confirm finds null and
        // returns without saving. Apart from jLabel12 the labels then keep their earlier text.
        currentTrip = null;
        currentStopNumber = stopNumber;
        jButton12.setEnabled(true);
        jToggleButton1.setEnabled(true);
        jToggleButton2.setEnabled(true);
        jToggleButton1.setSelected(true);
        jToggleButton2.setSelected(false);

        // At the first stop only the On toggle is usable, so the alighting part of jLabel1 cannot
        // be edited there.
        if (currentStopNumber == 0) {
            jToggleButton2.setEnabled(false);
        } else {
            jToggleButton2.setEnabled(true);
        }
        // Persons at the quay default to 0 and are replaced below only by a matching retained
        // trip-meta message.
        jLabel12.setText("0");

        // Trips are matched by identifier, and the loop stops at the first match.
        ArrayList<TripInformation> serviceList = ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
        for (int i = 0; i < serviceList.size(); i++) {
            if (trip.getIdentifier().equals(serviceList.get(i).getIdentifier())) {
                currentTrip = serviceList.get(i);
                // A stored -1 means nothing registered. The crew label then keeps its previous
                // text, while vehicles and vehicles left fall back to 0.
                if (currentTrip.getTripStops().get(currentStopNumber + 1).getNumberOfCrew() != -1) {
                    jLabel2.setText("" + currentTrip.getTripStops().get(currentStopNumber + 1).getNumberOfCrew());
                }
                if (currentTrip.getTripStops().get(currentStopNumber + 1).getNumberOfCars() != -1) {
                    jLabel6.setText("" + currentTrip.getTripStops().get(currentStopNumber + 1).getNumberOfCars());
                } else {
                    jLabel6.setText("0");
                }
                if (currentTrip.getTripStops().get(currentStopNumber + 1).getNumberOfCarsLeftAtBay() != -1) {
                    jLabel5.setText("" + currentTrip.getTripStops().get(currentStopNumber + 1).getNumberOfCarsLeftAtBay());
                } else {
                    jLabel5.setText("0");
                }

                // prevTotal starts from the on-board count already stored at the destination stop.
                // If that is -1, the loop scans from the last stop backwards, skips stops after
                // currentStopNumber and takes the first stored count. Example: stopNumber 2,
                // destination -1, stop 2 -1 and stop 1 holding 40 gives prevTotal 40. With nothing
                // stored anywhere it ends as 0.
                int prevStop = 0;
                int prevTotal = currentTrip.getTripStops().get(currentStopNumber + 1).getNumberOfPassengersOnBoardToBay();
                if (prevTotal == -1) {
                    for (int j = currentTrip.getTripStops().size() - 1; j >= 0; j--) {
                        TripStopInformation tsi = currentTrip.getTripStops().get(j);
                        if (j <= currentStopNumber) {
                            prevStop = j;
                            if (tsi.getNumberOfPassengersOnBoardToBay() != -1) {
                                prevTotal = tsi.getNumberOfPassengersOnBoardToBay();
                                System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Previous total is " + prevTotal + " from stop " + j + ". Current stop is " + currentStopNumber);
                                break;
                            }
                        }
                    }
                }
                if (prevTotal == -1) {
                    prevTotal = 0;
                }
                // Boarding and alighting come from the departure stop when both are stored.
                // Otherwise they come from the retained APC sensor message, but only when its call
                // sequence number equals currentStopNumber and its journey ref equals the trip's.
                // Only the adult category is read; if several activities match, the later one
                // wins, and with no match both stay 0.
                int alightingAdult = 0;
                int boardingAdult = 0;
                if (currentTrip.getTripStops().get(currentStopNumber).getBoarding() != -1 && currentTrip.getTripStops().get(currentStopNumber).getAlighting() != -1) {
                    boardingAdult = currentTrip.getTripStops().get(currentStopNumber).getBoarding();
                    alightingAdult = currentTrip.getTripStops().get(currentStopNumber).getAlighting();

                } else {

                    if (Consumer.getInstance().getRetainedAPCSensor() != null) {
                        com.belvera.mqtt.entities.APCSensor sensor = Consumer.getInstance().getRetainedAPCSensor();
                        if (sensor.getCallSequenceNumber().isPresent() && sensor.getCallSequenceNumber().get() == currentStopNumber && (Consumer.getInstance().getRetainedAPCSensor().getJourneyRef().isPresent() && Consumer.getInstance().getRetainedAPCSensor().getJourneyRef().get().equals(trip.getJourneyRef()))) {
                            for (com.belvera.mqtt.objects.CategoryActivity activity : sensor.getCategoryActivities()) {
                                if (activity.getCategoryRef().equalsIgnoreCase("adult")) {
                                    alightingAdult = activity.getAlightingCount();
                                    boardingAdult = activity.getBoardingCount();
                                }
                            }
                        }
                    }
                }
                // The retained trip-meta message is matched on the list trip's identifier and on
                // the destination index currentStopNumber + 1. The sensor check above instead uses
                // the departure index and the journey ref.
                if (Consumer.getInstance().getRetainedTripMeta() != null) {
                    com.belvera.mqtt.entities.InternalTripMeta sensor = Consumer.getInstance().getRetainedTripMeta();
                    if (sensor.getVehicleJourneyRef().equals(currentTrip.getIdentifier()) && sensor.getCallSequenceNumber() == currentStopNumber + 1 && sensor.getPassengersAtQuay().isPresent()) {
                        jLabel12.setText("" + sensor.getPassengersAtQuay().get());
                    }
                }
                // Example: boarding 5, alighting 3 and prevTotal 40 give 5/3/40. The total is
                // shown as found and is not recomputed from boarding and alighting here.
                jLabel1.setText((boardingAdult) + "/" + alightingAdult + "/" + prevTotal);
                break;
            }

        }
    }

    /**
     * Formats the time of day as HH:mm through the deprecated Date getters, which use the default
     * time zone. Example: 8 hours 5 minutes gives 08:05, while 14:30 stays 14:30.
     */
    private String getStringRepresentationOfDate(long millis) {
        Date d = new Date(millis);
        int hours = d.getHours();
        int min = d.getMinutes();
        String hoursString = "" + hours;
        String minString = "" + min;
        if (hours < 10) {
            hoursString = "0" + hours;
        }
        if (min < 10) {
            minString = "0" + min;
        }
        return hoursString + ":" + minString;
    }

    /**
     * Builds the component tree: header labels, a heading row jPanel8 and a value row jPanel13
     * with five entries each at matching indices, a 4x3 keypad, and a bottom row with the On/Off
     * toggles and the confirm and cancel buttons. The placeholder header texts are replaced by
     * setHeadings.
     */
    private void initComponents() {

        jPanel4 = new JPanel();
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton7 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jPanel3 = new JPanel();
        jButton12 = new JButton();
        jButton13 = new JButton();
        jToggleButton1 = new JToggleButton();
        jToggleButton2 = new JToggleButton();
        jSeparator1 = new JSeparator();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jPanel2 = new JPanel();
        jPanel8 = new JPanel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel10 = new JLabel();
        jLabel9 = new JLabel();
        jLabel11 = new JLabel();
        jPanel13 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel6 = new JLabel();
        jLabel5 = new JLabel();
        jLabel12 = new JLabel();

        // Within this class the frame is hidden only by cancel and by a confirm that saves, since
        // it has no title bar to close it from.
        setAlwaysOnTop(true);
        setUndecorated(true);
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        // Eleven keys fill the 4x3 grid in the order added, so the last cell stays empty. Field
        // names don't follow the digits: for example jButton7 is 2 and jButton10 is 0.
        jPanel1.setLayout(new GridLayout(4, 3, 5, 5));

        jButton1.setFont(jButton1.getFont().deriveFont(jButton1.getFont().getSize() + 18f));
        jButton1.setText("1");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);

        jButton7.setFont(jButton7.getFont().deriveFont(jButton7.getFont().getSize() + 18f));
        jButton7.setText("2");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7);

        jButton4.setFont(jButton4.getFont().deriveFont(jButton4.getFont().getSize() + 18f));
        jButton4.setText("3");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);

        jButton5.setFont(jButton5.getFont().deriveFont(jButton5.getFont().getSize() + 18f));
        jButton5.setText("4");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5);

        jButton6.setFont(jButton6.getFont().deriveFont(jButton6.getFont().getSize() + 18f));
        jButton6.setText("5");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6);

        jButton2.setFont(jButton2.getFont().deriveFont(jButton2.getFont().getSize() + 18f));
        jButton2.setText("6");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);

        jButton3.setFont(jButton3.getFont().deriveFont(jButton3.getFont().getSize() + 18f));
        jButton3.setText("7");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);

        jButton8.setFont(jButton8.getFont().deriveFont(jButton8.getFont().getSize() + 18f));
        jButton8.setText("8");
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8);

        jButton9.setFont(jButton9.getFont().deriveFont(jButton9.getFont().getSize() + 18f));
        jButton9.setText("9");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9);

        jButton10.setFont(jButton10.getFont().deriveFont(jButton10.getFont().getSize() + 18f));
        jButton10.setText("0");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton10);

        jButton11.setFont(jButton11.getFont().deriveFont(jButton11.getFont().getSize() + 18f));
        // C clears the selected value, or one part of jLabel1; see jButton11ActionPerformed.
        jButton11.setText("C");
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton11);

        // jButton12 (Bekreft) and jButton13 (Avbryt) are not added to the keypad. The GroupLayout
        // of jPanel3 places them together with the toggles.
        jButton12.setFont(jButton12.getFont().deriveFont(jButton12.getFont().getSize() + 18f));
        jButton12.setText("Bekreft");
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setFont(jButton13.getFont().deriveFont(jButton13.getFont().getSize() + 18f));
        jButton13.setText("Avbryt");
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        // On and Off choose which part of jLabel1 the keypad edits: On edits boarding, Off edits
        // alighting. The pair starts with On selected.
        jToggleButton1.setFont(jToggleButton1.getFont().deriveFont(jToggleButton1.getFont().getSize() + 18f));
        jToggleButton1.setSelected(true);
        jToggleButton1.setText("På");
        jToggleButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });

        jToggleButton2.setFont(jToggleButton2.getFont().deriveFont(jToggleButton2.getFont().getSize() + 18f));
        jToggleButton2.setText("Av");
        jToggleButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addComponent(jToggleButton1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jToggleButton2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jButton12).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton13))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jButton13, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jButton12, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jToggleButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jToggleButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap())
        );

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize() + 12f));
        jLabel3.setText("(08:00): KRISTIANSUND - TRONDHEIM");

        jLabel4.setFont(jLabel4.getFont().deriveFont(jLabel4.getFont().getSize() + 6f));
        jLabel4.setText("STREKNING: Kristiansund - Ringholmen");

        // With rows fixed at 1, GridLayout ignores the column count and lays every remaining
        // heading in one row. Removing columns in the constructor therefore just narrows the row.
        jPanel8.setLayout(new GridLayout(1, 3, 10, 0));

        jLabel7.setFont(jLabel7.getFont().deriveFont(jLabel7.getFont().getSize() + 4f));
        jLabel7.setText("Personer");
        jPanel8.add(jLabel7);

        jLabel8.setFont(jLabel8.getFont().deriveFont(jLabel8.getFont().getSize() + 4f));
        jLabel8.setText("Mannskap");
        jPanel8.add(jLabel8);

        jLabel10.setFont(jLabel10.getFont().deriveFont(jLabel10.getFont().getSize() + 4f));
        jLabel10.setText("Kjøretøy");
        jPanel8.add(jLabel10);

        jLabel9.setFont(jLabel9.getFont().deriveFont(jLabel9.getFont().getSize() + 4f));
        jLabel9.setText("Rest kjøretøy");
        jPanel8.add(jLabel9);

        jLabel11.setFont(jLabel11.getFont().deriveFont(jLabel11.getFont().getSize() + 4f));
        jLabel11.setText("Rest personer");
        jPanel8.add(jLabel11);

        // Value labels are added in the same order as their headings in jPanel8 (persons, crew,
        // vehicles, vehicles left, persons left), which the constructor's index-based removal
        // relies on.
        jPanel13.setLayout(new GridLayout(1, 0, 10, 0));

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize() + 18f));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        // Initial boarding/alighting/total form that updateValues and the C button parse.
        jLabel1.setText("0/0/0");
        jLabel1.setBorder(BorderFactory.createLineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, 5));
        jLabel1.setOpaque(true);
        // Selection happens on mousePressed; the clicked handlers are empty.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                jLabel1MousePressed(evt);
            }
        });
        jPanel13.add(jLabel1);

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getSize() + 18f));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("0");
        jLabel2.setBorder(BorderFactory.createLineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, 5));
        jLabel2.setOpaque(true);
        jLabel2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                jLabel2MousePressed(evt);
            }
        });
        jPanel13.add(jLabel2);

        jLabel6.setFont(jLabel6.getFont().deriveFont(jLabel6.getFont().getSize() + 18f));
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("0");
        jLabel6.setBorder(BorderFactory.createLineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, 5));
        jLabel6.setOpaque(true);
        jLabel6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel6MouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                jLabel6MousePressed(evt);
            }
        });
        jPanel13.add(jLabel6);

        jLabel5.setFont(jLabel5.getFont().deriveFont(jLabel5.getFont().getSize() + 18f));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("0");
        jLabel5.setBorder(BorderFactory.createLineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, 5));
        jLabel5.setOpaque(true);
        jLabel5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                jLabel5MousePressed(evt);
            }
        });
        jPanel13.add(jLabel5);

        jLabel12.setFont(jLabel12.getFont().deriveFont(jLabel12.getFont().getSize() + 18f));
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("0");
        jLabel12.setBorder(BorderFactory.createLineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, 5));
        jLabel12.setOpaque(true);
        jLabel12.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel12MouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                jLabel12MousePressed(evt);
            }
        });
        jPanel13.add(jLabel12);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, 522, Short.MAX_VALUE)).addContainerGap()))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 83, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup().addContainerGap().addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jSeparator1, GroupLayout.Alignment.TRAILING).addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 542, Short.MAX_VALUE).addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup().addContainerGap().addComponent(jLabel3).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel4).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Adds a keypad digit to the selected label. For jLabel1 the digit goes onto the part the
     * toggles choose, and the total drops the old part value and adds the new one (On) or
     * subtracts it (Off), so it stays prevTotal + boarding - alighting. Any other label just gets
     * the digit appended. jLabel1 must hold three slash-separated integers here, or parsing
     * throws.
     */
    private void updateValues(int digit) {        
        if (selectedLabel == jLabel1) {
            String text = selectedLabel.getText();
            String[] split = text.split("/");
            int total = Integer.parseInt(split[2]);
            
            if (jToggleButton1.isSelected()) {
                String current = split[0];
                int currentValue = Integer.parseInt(current);
                // A part equal to 0 is replaced rather than appended to, so no leading zero
                // appears. Example with On: 0/0/12 plus digit 3 gives 3/0/15. A further 5 removes
                // 3, makes 35 and gives 35/0/47.
                if (currentValue == 0) {
                    total = total + digit;
                    text = digit + "/" + split[1] + "/" + total;
                } else {
                    total = total - currentValue;
                    current += digit;
                    Integer updated = Integer.valueOf(current);
                    total = total + updated;
                    text = updated + "/" + split[1] + "/" + total;
                }
            } else {
                // Example with Off: 35/0/47 plus digit 2 gives 35/2/45. A further 0 adds back 2,
                // makes 20 and gives 35/20/27.
                String current = split[1];
                int currentValue = Integer.parseInt(current);
                if (currentValue == 0) {
                    total = total - digit;
                    text = split[0] + "/" + digit + "/" + total;
                } else {
                    total = total + currentValue;
                    current += digit;
                    Integer updated = Integer.valueOf(current);
                    total = total - updated;
                    text = split[0] + "/" + updated + "/" + total;
                }
            }
            
            // A negative total means more alighting than the running count allows, so confirm
            // stays disabled until the total is 0 or more.
            if (total < 0) {
                jButton12.setEnabled(false);
            } else {
                jButton12.setEnabled(true);
            }
            selectedLabel.setText(text);
        } else {
            // No limit is applied while typing. Crew is range-checked only on confirm, and the
            // other single-value labels not at all.
            String text = selectedLabel.getText();
            text += digit;
            selectedLabel.setText(text);
        }
        
    }

    /**
     * Each keypad handler passes the digit printed on its button, which is not the number in its
     * field name.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {                                         
        updateValues(1);
    }                                        

    private void jButton7ActionPerformed(ActionEvent evt) {                                         
        updateValues(2);
    }                                        

    private void jButton4ActionPerformed(ActionEvent evt) {                                         
        updateValues(3);
    }                                        

    private void jButton5ActionPerformed(ActionEvent evt) {                                         
        updateValues(4);
    }                                        

    private void jButton6ActionPerformed(ActionEvent evt) {                                         
        updateValues(5);
    }                                        

    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        updateValues(6);
    }                                        

    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        updateValues(7);
    }                                        

    private void jButton8ActionPerformed(ActionEvent evt) {                                         
        updateValues(8);
    }                                        

    private void jButton9ActionPerformed(ActionEvent evt) {                                         
        updateValues(9);
    }                                        

    private void jButton10ActionPerformed(ActionEvent evt) {                                          
        updateValues(0);
    }                                         

    /**
     * For jLabel1, resets only the part the toggles choose to 0 and reverses that part's effect on
     * the total. With On, 35/2/45 becomes 0/2/10; with Off it becomes 35/0/47. Other labels are
     * emptied, which confirm later sends as -1.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {                                          
        if (selectedLabel == jLabel1) {
            String text = selectedLabel.getText();
            String[] split = text.split("/");
            int total = Integer.parseInt(split[2]);
            if (jToggleButton1.isSelected()) {
                Integer current = Integer.valueOf(split[0]);
                total = total - current;
                text = 0 + "/" + split[1] + "/" + total;
            } else {
                Integer current = Integer.valueOf(split[1]);
                total = total + current;
                text = split[0] + "/" + 0 + "/" + total;
            }

            if (total < 0) {
                jButton12.setEnabled(false);
            } else {
                jButton12.setEnabled(true);
            }
            selectedLabel.setText(text);
        } else {
            selectedLabel.setText("");
        }
    }                                         

    /**
     * Validates and saves the entered values for the destination stop, then sends or queues them.
     * The frame stays open on an early return: broker enabled but down, empty jLabel1, no resolved
     * trip, crew above 50 or passenger total above 600. Any parse or runtime failure is caught and
     * reported in a dialog and also leaves the frame open.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {

        // Broker sending is on only when the registry key brokerenable reads as true. With the key
        // missing, values go only to the retry queue.
        boolean enableBroker = false;
        if (Registry.isKeyStoredInRegistry("brokerenable")) {
            enableBroker = Boolean.parseBoolean(Registry.getValueFromRegistry("brokerenable"));
        }
        if (enableBroker) {
            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Broker connection up: " + Consumer.getInstance().isBrokerConnectionUp());
        }

        if (enableBroker && !Consumer.getInstance().isBrokerConnectionUp()) {
            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Broker connection is down, will not send pax data. Please wait until connection is restored.");
            JOptionPane.showMessageDialog(this, "Ingen forbindelse til server, vennligst forsøk igjen senere.", "Feil", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // An empty jLabel1, as cancel leaves it, makes confirm do nothing.
            if (jLabel1.getText().length() > 0) {

                // The slash-separated parts are boarding/alighting/total, and the total is what is
                // saved as the on-board count.
                String numP = jLabel1.getText().split("/")[2];
                int boardingAdult = Integer.parseInt(jLabel1.getText().split("/")[0]);
                int alightingAdult = Integer.parseInt(jLabel1.getText().split("/")[1]);

                String numRestPersons = jLabel12.getText();                
                String numC = jLabel2.getText();
                String numR = jLabel5.getText();
                String numPBE = jLabel6.getText();

                // Empty labels, including ones just pressed and not typed into, become -1.
                // setHeadings treats that same marker as not registered.
                if (numR.length() == 0) {
                    numR = "-1";
                }
                if (numRestPersons.length() == 0) {
                    numRestPersons = "-1";
                }
                if (numPBE.length() == 0) {
                    numPBE = "-1";
                }
                if (numC.length() == 0) {
                    numC = "-1";
                }
                
                // Selection returns to jLabel1 before the trip checks, so even an early return
                // below leaves keypad input going to the passenger label.
                selectedLabel = jLabel1;
                jLabel1.setBorder(new LineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, borderSize));

                if (currentTrip == null) {
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Current trip is null");
                    return;
                }

                // Replaces currentTrip with the entry in today's trip list whose service name,
                // admin code, direction, line, run and trip numbers all match, so the values land
                // in that list object. If none matches, the trip found by setHeadings stays in
                // use.
                for (int j = 0; j < ServerConnection.getInstance().getTodaysTripList().size(); j++) {
                    TripInformation tri = ServerConnection.getInstance().getTodaysTripList().get(j);
                    if (tri.getServiceName().equals(currentTrip.getServiceName()) && tri.getAdminCode() == currentTrip.getAdminCode() && tri.getDirection() == currentTrip.getDirection() && tri.getLineNo() == currentTrip.getLineNo() && tri.getRunNo() == currentTrip.getRunNo() && tri.getTripNo() == currentTrip.getTripNo()) {
                        currentTrip = tri;
                        break;
                    }
                }

                int numberOfRestPassengers = Integer.parseInt(numRestPersons);
                int numberOfPassengers = Integer.parseInt(numP);
                int numberOfCrew = Integer.parseInt(numC);
                // A crew value of -1 from an empty label passes this check; only values above 50
                // are refused. The passenger total is likewise refused only above 600.
                if (numberOfCrew > 50) {
                    JOptionPane.showMessageDialog(this.getInstance(), "Antall mannskap er for høyt. Vennligst angi lavere antall.", "Feilmelding", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                int numberOfCarsLeftAtBay = Integer.parseInt(numR);
                int numberOfCars = Integer.parseInt(numPBE);
                if (numberOfPassengers > 600) {
                    JOptionPane.showMessageDialog(this.getInstance(), "Antall passasjerer er for høyt. Vennligst angi lavere antall.", "Feilmelding", JOptionPane.ERROR_MESSAGE);
                    return;
                }

                // Values are written only after all parsing and both checks succeed, so a refused
                // or unparsable entry leaves the stop unchanged.
                TripStopInformation destination = currentTrip.getTripStops().get(currentStopNumber + 1);
                destination.setNumberOfPassengersOnBoardToBay(numberOfPassengers);
                destination.setNumberOfCrew(numberOfCrew);
                destination.setNumberOfCarsLeftAtBay(numberOfCarsLeftAtBay);
                destination.setNumberOfCars(numberOfCars);

                String key = currentTrip.getServiceName() + "-" + currentTrip.getAdminCode() + "-" + currentTrip.getDirection() + "-" + currentTrip.getTripNo() + "-" + currentTrip.getLineNo() + "-" + currentTrip.getRunNo() + "-" + (currentStopNumber + 1);

                // The file date comes from the first stop's departure, so a trip that runs past
                // midnight still logs under the day it started.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                Date startUpDate = new Date(currentTrip.getTripStops().get(0).getDeparture());
                writePassengerHistoryToLogFile(sdf.format(startUpDate), key, numberOfPassengers);

                // key2 concatenates without separators and ends in the departure stop index, not
                // the destination. When TripPanelToday holds a button under that key, its fonts
                // are refreshed.
                String key2 = currentTrip.getAdminCode() + "" + currentTrip.getLineNo() + currentTrip.getDirection() + currentTrip.getRunNo() + currentTrip.getTripNo() + currentStopNumber;
                if (TripPanelToday.getInstance().getActiveButtonMap().containsKey(key2)) {
                    TripPanelToday.getInstance().getActiveButtonMap().get(key2).updateFonts();
                }

                if (enableBroker) {
                    // sendApcData receives alighting, total, boarding, vehicles, vehicles left,
                    // persons left and crew, together with the departure stop index.
                    boolean success = Utils.sendApcData(currentTrip, currentStopNumber, alightingAdult, numberOfPassengers, boardingAdult, numberOfCars, numberOfCarsLeftAtBay, numberOfRestPassengers, numberOfCrew);
                    
                    // When the departure stop already had stored boarding and alighting, a
                    // background thread waits 1 second and re-reads today's trips from the server.
                    // It then refreshes the list on the Swing thread, and exceptions in either
                    // step are only logged.
                    if (currentTrip.getTripStops().get(currentStopNumber).getBoarding() != -1 && currentTrip.getTripStops().get(currentStopNumber).getAlighting() != -1) {
                        Runnable update = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " APC change, updating context...");

                                    ServerConnection.getInstance().readTodaysRouteTrafficTrips();

                                    SwingUtilities.invokeLater(() -> {
                                        try {
                                            SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
                                        } catch (Exception ex) {
                                            Logger.getLogger(Consumer.class.getName()).log(Level.SEVERE, null, ex);
                                        }
                                    });

                                } catch (Exception ex) {
                                    Logger.getLogger(Consumer.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                        };
                        new Thread(update).start();
                    }
                    // A failed send falls back to the same queue that is used when the broker is
                    // disabled.
                    if (!success) {
                        DataPacketPassengers packet = new DataPacketPassengers(currentTrip, currentStopNumber);
                        DataPassengerUpdateContext.getInstance().addDataPacketToQueue(packet);
                    }
                } else {
                    DataPacketPassengers packet = new DataPacketPassengers(currentTrip, currentStopNumber);
                    DataPassengerUpdateContext.getInstance().addDataPacketToQueue(packet);
                }

                // Reached only after saving; every early return above keeps the frame visible.
                this.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Registreringen kunne ikke fullføres. Vennligst kontroller verdiene og forsøk igjen.", "Feilmelding", JOptionPane.ERROR_MESSAGE);
        }
    }                                         

    /**
     * Hides without saving and empties jLabel1. A later confirm then does nothing until
     * setHeadings or a press on jLabel1 fills it again.
     */
    private void jButton13ActionPerformed(ActionEvent evt) {                                          
        this.setVisible(false);
        jLabel1.setText("");
    }                                         

    /**
     * Appends one line, key#count, to a file named after the date under
     * user.home/syvelor/registration/passengers, creating the directories when missing. Example:
     * key S-1-0-3-10-2-4 and count 47 append S-1-0-3-10-2-4#47. Failures are printed and
     * swallowed, so confirm goes on even when the file cannot be written.
     */
    private void writePassengerHistoryToLogFile(String date, String key, int passCount) {
        try {
            File directory = new File(System.getProperty("user.home") + "/syvelor/registration/passengers");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File aFile = new File(System.getProperty("user.home") + "/syvelor/registration/passengers/" + date + ".txt");
            BufferedWriter writer = new BufferedWriter(new FileWriter(aFile, true));

            writer.append(key + "#" + passCount);
            writer.newLine();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jLabel1MouseClicked(MouseEvent evt) {                                     

    }                                    

    /**
     * Field initializers run before the constructor body, so this is already 5 when the
     * constructor draws the borders.
     */
    private int borderSize = 5;

    /**
     * Selecting jLabel1 restarts the passenger entry at 0/0/prevTotal, where prevTotal is the
     * latest on-board count stored at the departure stop or any earlier stop. Unlike setHeadings,
     * the destination stop's own stored count is not used. Any boarding or alighting shown before
     * is discarded.
     */
    private void jLabel1MousePressed(MouseEvent evt) {                                     

        jLabel2.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel5.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel6.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel12.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel1.setBorder(new LineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, borderSize));

        selectedLabel = jLabel1;
        
        int prevTotal = 0;
        // With no trip the start index is -1, the loop does not run and the total stays 0.
        for (int i = currentTrip == null ? -1 : currentTrip.getTripStops().size()-1; i >= 0; i--) {
            if (i <= currentStopNumber) {
                TripStopInformation tsi = currentTrip.getTripStops().get(i);
                if (tsi.getNumberOfPassengersOnBoardToBay() != -1) {
                    
                    prevTotal = tsi.getNumberOfPassengersOnBoardToBay();
                    break;
                }
            }
        }
        
        selectedLabel.setText("0/0/" + prevTotal);
        jToggleButton1.setEnabled(true);
        jToggleButton2.setEnabled(true);
        jToggleButton1.setSelected(true);
        jToggleButton2.setSelected(false);

        // Same rule as setHeadings: alighting cannot be entered at stop 0.
        if (currentStopNumber == 0) {
            jToggleButton2.setEnabled(false);
        } else {
            jToggleButton2.setEnabled(true);
        }

    }                                    

    /**
     * Refits the button row through StaticFunctions.updateButtonPanel, then revalidates and
     * repaints. evt is not read, which is why setVisible can pass null.
     */
    private void formComponentResized(ComponentEvent evt) {                                      
        StaticFunctions.updateButtonPanel(this.jPanel3);
        this.validate();
        this.repaint();
    }                                     

    /**
     * A toggle button deselects itself when clicked again. Each handler therefore reselects its
     * own button and clears the other, keeping exactly one of On and Off selected.
     */
    private void jToggleButton1ActionPerformed(ActionEvent evt) {                                          
        jToggleButton1.setSelected(true);
        jToggleButton2.setSelected(false);
    }                                         

    private void jToggleButton2ActionPerformed(ActionEvent evt) {                                          
        jToggleButton2.setSelected(true);
        jToggleButton1.setSelected(false);
    }                                         

    private void jLabel2MouseClicked(MouseEvent evt) {                                     

    }                                    

    /**
     * Pressing a single-value label selects it and empties it, so typing starts from scratch. The
     * toggles are disabled because they apply only to jLabel1.
     */
    private void jLabel2MousePressed(MouseEvent evt) {                                     
        jLabel1.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel2.setBorder(new LineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, borderSize));
        jLabel5.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel6.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel12.setBorder(new LineBorder(Color.GRAY, borderSize));

        selectedLabel = jLabel2;
        selectedLabel.setText("");
        jToggleButton1.setEnabled(false);
        jToggleButton2.setEnabled(false);
    }                                    

    private void jLabel5MouseClicked(MouseEvent evt) {                                     

    }                                    

    /**
     * Same as the crew label, for the value under the Rest kjøretøy heading.
     */
    private void jLabel5MousePressed(MouseEvent evt) {                                     
        jLabel1.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel5.setBorder(new LineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, borderSize));
        jLabel2.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel6.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel12.setBorder(new LineBorder(Color.GRAY, borderSize));

        selectedLabel = jLabel5;
        selectedLabel.setText("");
        jToggleButton1.setEnabled(false);
        jToggleButton2.setEnabled(false);
    }                                    

    private void jLabel6MouseClicked(MouseEvent evt) {                                     

    }                                    

    /**
     * Same as the crew label, for the value under the Kjøretøy heading.
     */
    private void jLabel6MousePressed(MouseEvent evt) {                                     
        jLabel1.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel6.setBorder(new LineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, borderSize));
        jLabel2.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel5.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel12.setBorder(new LineBorder(Color.GRAY, borderSize));

        selectedLabel = jLabel6;
        selectedLabel.setText("");
        jToggleButton1.setEnabled(false);
        jToggleButton2.setEnabled(false);
    }                                    

    private void jLabel12MouseClicked(MouseEvent evt) {
    }

    /**
     * Same as the crew label, for the value under the Rest personer heading, which setHeadings may
     * prefill from the trip-meta message.
     */
    private void jLabel12MousePressed(MouseEvent evt) {
        jLabel1.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel12.setBorder(new LineBorder(StartRouteTrafficVesselClient.SELECTION_COLOR, borderSize));
        jLabel2.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel5.setBorder(new LineBorder(Color.GRAY, borderSize));
        jLabel6.setBorder(new LineBorder(Color.GRAY, borderSize));

        selectedLabel = jLabel12;
        selectedLabel.setText("");
        jToggleButton1.setEnabled(false);
        jToggleButton2.setEnabled(false);
    }

    /**
     * Makes the size correction in setVisible run only on the first show.
     */
    private boolean firstRun = true; 

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    /**
     * jPanel8 holds the headings and jPanel13 the values, in matching order.
     */
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JToggleButton jToggleButton2;
   
    /**
     * On the first show only, pins jLabel1's minimum and preferred sizes to its laid-out bounds,
     * so later text changes no longer alter its preferred size. It also clears the label if it
     * reads 0000 and refits the button row before the frame becomes visible.
     */
    @Override
    public void setVisible(boolean b) {

        // Size correction
        if (b == true && firstRun) {
            firstRun = false;

            jLabel1.setMinimumSize(new Dimension(jLabel1.getBounds().width, jLabel1.getBounds().height));
            jLabel1.setPreferredSize(new Dimension(jLabel1.getBounds().width, jLabel1.getBounds().height));
            if (jLabel1.getText().equals("0000")) {
                jLabel1.setText("");
            }
            formComponentResized(null);
        }

        super.setVisible(b);
    }

}
