/*
 * Builds one editable row from a TripStopInformation and the index it had when the row was built,
 * reading the selectable bays from the shared CreateJourneyFrame instance. A quay choice is
 * written straight into the stop object. Moves, time shifts and removal are handed to the frame by
 * that index. The constructor runs initComponents before it fills the label and combo box, since
 * they are created there.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import no.callalia.syvelor.client.v2.entities.TripStopInformation;

/**
 * One 75 px row of the stop list in CreateJourneyFrame: the quay of the stop, chosen among the
 * frame's selectable bays, its time, and buttons that move the stop, shift its time (and the times
 * of the stops after it) one minute and remove it. Every change goes through the frame, which
 * rebuilds the rows.
 */
public class StopPanel extends JPanel {

    /**
     * Changed in place by the quay handler, so a new quay reaches whoever passed this object in.
     */
    private final TripStopInformation stop;
    /**
     * Fixed at construction, so every button of the row acts on the position the row was built
     * for; a row kept across a reorder would still act on its old position.
     */
    private final int index;

    public StopPanel(TripStopInformation stop, int index, boolean isLast) {
        this.stop = stop;
        this.index = index;
        initComponents();

        // getDeparture is read as epoch milliseconds and shown as hours and minutes in the default
        // time zone, e.g. 14:05.
        jLabel1.setText(new SimpleDateFormat("HH:mm").format(new Date(stop.getDeparture())));

        // The names are the keys of the frame's name-to-id map, listed in that map's iteration
        // order.
        Vector<String> bays = new Vector<String>(CreateJourneyFrame.getInstance().getSelectableBays().keySet());
        // A quay outside the selectable bays is put first so the combo box can still show the
        // stop's current quay; choosing it again is ignored by the handler.
        if (!bays.contains(stop.getAreaName())) {
            bays.add(0, stop.getAreaName());
        }
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<String>(bays));
        jComboBox1.setSelectedItem(stop.getAreaName());
        // The listener is added after the selection above, so filling the row changes nothing.
        jComboBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        // The first row cannot move up and the last row cannot move down, so these buttons never
        // ask the frame to move a stop past either end.
        jButton1.setEnabled(index > 0);
        jButton2.setEnabled(!isLast);
    }

    private void initComponents() {
        jComboBox1 = new JComboBox<String>();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();

        setBorder(BorderFactory.createEtchedBorder());
        setLayout(new BorderLayout(10, 0));

        jComboBox1.setFont(jComboBox1.getFont().deriveFont(jComboBox1.getFont().getSize() + 6f));
        add(jComboBox1, BorderLayout.CENTER);

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize() + 12f));
        add(jLabel1, BorderLayout.WEST);

        // One row, with as many equal-width columns as buttons are added.
        jPanel1.setLayout(new GridLayout(1, 0));

        jButton1.setFont(jButton1.getFont().deriveFont(jButton1.getFont().getSize() + 6f));
        jButton1.setText("Opp");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                CreateJourneyFrame.getInstance().moveUp(index);
            }
        });
        jPanel1.add(jButton1);

        jButton2.setFont(jButton2.getFont().deriveFont(jButton2.getFont().getSize() + 6f));
        jButton2.setText("Ned");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                CreateJourneyFrame.getInstance().moveDown(index);
            }
        });
        jPanel1.add(jButton2);

        jButton3.setFont(jButton3.getFont().deriveFont(jButton3.getFont().getSize() + 6f));
        jButton3.setText("-1 min");
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // 1000 * 60 = 60 000 ms, one minute in the millisecond unit the stop times use.
                CreateJourneyFrame.getInstance().subTimeForStopsAfter(index, 1000 * 60);
            }
        });
        jPanel1.add(jButton3);

        jButton4.setFont(jButton4.getFont().deriveFont(jButton4.getFont().getSize() + 6f));
        jButton4.setText("+1 min");
        jButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                CreateJourneyFrame.getInstance().addTimeForStopsAfter(index, 1000 * 60);
            }
        });
        jPanel1.add(jButton4);

        jButton5.setFont(jButton5.getFont().deriveFont(jButton5.getFont().getSize() + 6f));
        jButton5.setText("Fjern");
        jButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // removeStop leaves the rows as they are, so they are rebuilt here.
                CreateJourneyFrame.getInstance().removeStop(index);
                CreateJourneyFrame.getInstance().refresh();
            }
        });
        jPanel1.add(jButton5);

        add(jPanel1, BorderLayout.EAST);
    }

    /**
     * Puts the chosen quay on the stop, with the quay id the frame holds for that name.
     */
    private void jComboBox1ActionPerformed(ActionEvent evt) {
        String area = (String) jComboBox1.getSelectedItem();
        // Ignores a null selection and a re-choice of the current quay, so nothing changes and the
        // frame is not refreshed.
        if (area == null || area.equals(stop.getAreaName())) {
            return;
        }
        stop.setAreaName(area);
        // The only listed name that may be missing from the map is the stop's own, and that one
        // returned above, so this id belongs to a bay that was selectable when the row was built.
        stop.setId(CreateJourneyFrame.getInstance().getSelectableBays().get(area));
        CreateJourneyFrame.getInstance().refresh();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JComboBox<String> jComboBox1;
    private JLabel jLabel1;
    private JPanel jPanel1;
}
