/*
 * Last step of creating a journey: CreateJourneyFrame hands over the selected line and its stop
 * list with setParent, the user picks why the journey is created, and "Angi" publishes the new
 * journey as a journey update (a new journey id, one call per stop with the reason as its remark),
 * then closes both frames. Only one radio button is ever selected, as in
 * CommentNonRunFrame.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import com.belvera.mqtt.MQTTEngine;
import com.belvera.mqtt.entities.JourneyUpdate;
import com.belvera.mqtt.objects.CallUpdate;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Optional;
import java.util.UUID;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

import no.callalia.syvelor.client.v2.entities.TripStopInformation;

/**
 * The radio buttons have no ButtonGroup; each button's listener calls updateRadioButtons, and that
 * call enforces a single choice.
 */
public class CreateJourneyReasonFrame extends JFrame {

    /**
     * Reused across openings, so the last chosen reason stays selected the next time the frame is
     * shown.
     */
    private static CreateJourneyReasonFrame theInstance;

    /**
     * setParent must run before Angi is pressed, because the calls are built by iterating this
     * list.
     */
    private Vector<TripStopInformation> stops;

    public static CreateJourneyReasonFrame getInstance() {
        if (theInstance == null) {
            theInstance = new CreateJourneyReasonFrame();
        }
        return theInstance;
    }

    /**
     * Shows the line and keeps the live stop list of CreateJourneyFrame (not a copy), so the calls are
     * built from the stops as they are when "Angi" is pressed.
     */
    public void setParent(String line, Vector<TripStopInformation> stops) {
        this.stops = stops;
        // Overwrites the label on each call; for example, line "L12" gives "Angi årsak for ny tur
        // (L12)".
        jLabel3.setText("Angi årsak for ny tur (" + line + ")");
    }

    private CreateJourneyReasonFrame() {
        initComponents();
        // Preselects Ekstratur, so a reason is set from the first showing.
        updateRadioButtons(jRadioButton1);
    }

    private void initComponents() {

        jLabel3 = new JLabel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        jRadioButton4 = new JRadioButton();
        jPanel3 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        // Closing through the window system does nothing; only Avbryt or Angi hides the frame.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setAlwaysOnTop(true);
        setUndecorated(true);
        // Each resize reruns the button-panel update, so the buttons follow the new size.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        // Enlarges the heading and the reason fonts by 12 points and the button fonts by 6 points.
        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize()+12f));
        jLabel3.setText("Angi årsak for ny tur");

        jPanel1.setLayout(new BorderLayout());

        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setOpaque(false);
        // One column with any number of rows, so each reason takes an equal-height row.
        jPanel2.setLayout(new GridLayout(0, 1));

        jRadioButton1.setFont(jRadioButton1.getFont().deriveFont(jRadioButton1.getFont().getSize()+12f));
        jRadioButton1.setText("Ekstratur");
        jRadioButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateRadioButtons(jRadioButton1);
            }
        });
        jPanel2.add(jRadioButton1);

        jRadioButton2.setFont(jRadioButton2.getFont().deriveFont(jRadioButton2.getFont().getSize()+12f));
        jRadioButton2.setText("Bestillingstur");
        jRadioButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateRadioButtons(jRadioButton2);
            }
        });
        jPanel2.add(jRadioButton2);

        jRadioButton3.setFont(jRadioButton3.getFont().deriveFont(jRadioButton3.getFont().getSize()+12f));
        jRadioButton3.setText("Alternativt rutesett");
        jRadioButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateRadioButtons(jRadioButton3);
            }
        });
        jPanel2.add(jRadioButton3);

        jRadioButton4.setFont(jRadioButton4.getFont().deriveFont(jRadioButton4.getFont().getSize()+12f));
        jRadioButton4.setText("Feil i rutesett");
        jRadioButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateRadioButtons(jRadioButton4);
            }
        });
        jPanel2.add(jRadioButton4);

        jPanel1.add(jPanel2, BorderLayout.CENTER);

        jButton1.setFont(jButton1.getFont().deriveFont(jButton1.getFont().getSize()+6f));
        jButton1.setText("Avbryt");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(jButton2.getFont().deriveFont(jButton2.getFont().getSize()+6f));
        jButton2.setText("Angi");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Right-aligns the buttons with Angi before Avbryt; the leading gap takes the spare width.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jButton2)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jButton1))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel3, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 527, Short.MAX_VALUE))
                    .addContainerGap())
        );
        // The reason panel takes the spare height, starting at 365, while the button row keeps its
        // preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel3)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        pack();
    }

    /**
     * Back to the stop list; nothing is sent.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // Hides only this frame. CreateJourneyFrame stays open with its stops, and the chosen
        // reason is kept.
        this.setVisible(false);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        String reason = null;
        // Maps the selected button to the reason code that is sent; the first selected button
        // checked wins.
        if (jRadioButton1.isSelected()) {
            reason = "EXTRA_TRIP";
        } else if (jRadioButton2.isSelected()) {
            reason = "TRIP_BOOKING";
        } else if (jRadioButton3.isSelected()) {
            reason = "ALTERNATIVE_TIME_TABLE";
        } else if (jRadioButton4.isSelected()) {
            reason = "TIME_TABLE_ERROR";
        }
        // With no button selected, nothing is sent and the frame stays open.
        if (reason == null) {
            return;
        }

        ArrayList<CallUpdate> calls = new ArrayList<CallUpdate>();
        for (TripStopInformation tsi : stops) {
            // Every call gets the same reason as its remark. Ids, area names and times are taken
            // from each stop as it is now, so an empty stop list gives a journey with no calls.
            calls.add(new CallUpdate(tsi.getId(), tsi.getAreaName(), Optional.of(reason), tsi.getArrival(), tsi.getDeparture()));
        }

        // A created journey has no reference yet, so it gets a new one.
        JourneyUpdate journey = new JourneyUpdate(UUID.randomUUID().toString(), calls);
        // Published on the internal journey-update topic only.
        MQTTEngine.getInstance().sendMsg(journey, new String[] { MQTTEngine.TOPIC_INTERNAL_JOURNEY_UPDATE });

        // Hides this frame first, then has CreateJourneyFrame reset and close, so both windows go
        // away after sending.
        this.setVisible(false);
        CreateJourneyFrame.getInstance().resetAndClose();
    }

    /**
     * The event is not read, which is why setVisible can pass null.
     */
    private void formComponentResized(ComponentEvent evt) {
        StaticFunctions.updateButtonPanel(jPanel3);
        validate();
        repaint();
    }

    /**
     * True until the first showing, when the button panel is laid out once before the frame
     * appears.
     */
    private boolean firstRun = true;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JRadioButton jRadioButton4;

    @Override
    public void setVisible(boolean b) {
        // Only the first showing forces the layout pass; later showings rely on the resize
        // listener.
        if (b && firstRun) {
            firstRun = false;
            formComponentResized(null);
        }
        super.setVisible(b);
    }

    /**
     * Clears all four buttons and then selects the given one. Without a ButtonGroup, a click on
     * the already selected button would clear it, so setting it again keeps exactly one selected.
     */
    private void updateRadioButtons(JRadioButton button) {
        jRadioButton1.setSelected(false);
        jRadioButton2.setSelected(false);
        jRadioButton3.setSelected(false);
        jRadioButton4.setSelected(false);
        button.setSelected(true);
        validate();
        repaint();
    }
}
