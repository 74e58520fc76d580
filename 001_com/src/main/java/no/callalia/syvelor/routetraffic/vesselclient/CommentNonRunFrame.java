/*
 * Shows one reusable, undecorated, always-on-top Swing window where a user picks one of six
 * reasons for a non-run trip and submits it. Callers get the frame from getInstance, pass the trip
 * with setEntity, then show it. Pressing "Angi" turns the selected radio button into a reason
 * code, wraps it with the trip and the number stored under the registry key "vesselmmsi" in a
 * DataPacketNonRunReport, queues it on DataNonRunReportUpdateContext, asks DelayFrame to reload
 * its non-run trips and hides the window. Only one radio button is ever selected, and
 * updateRadioButtons enforces this by hand rather than with a ButtonGroup.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import no.callalia.syvelor.routetraffic.vesselclient.entities.NonRunTrip;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataNonRunReportUpdateContext;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketNonRunReport;

public class CommentNonRunFrame extends JFrame {

    /**
     * Created on the first getInstance call and reused afterwards, so the trip and the radio
     * selection carry over from one showing to the next.
     */
    private static CommentNonRunFrame theInstance;
    /**
     * The trip the report is about; it stays null until setEntity is called, and while it is null
     * the "Angi" button does nothing.
     */
    private NonRunTrip trip;

    /**
     * Lazily builds the single instance on first use; the check-then-create has no locking, so it
     * relies on being called from one thread.
     */
    public static CommentNonRunFrame getInstance() {
        if (theInstance == null) {
            theInstance = new CommentNonRunFrame();
        }
        return theInstance;
    }
    
    /**
     * Replaces the trip without resetting the radio selection, so the reason picked for the
     * previous trip is still selected when the frame is shown again.
     */
    public void setEntity(NonRunTrip trip) {
        this.trip = trip;
    }

    /**
     * Preselects "Alternativt rutesett" (jRadioButton16), so a reason is selected from the start
     * and "Angi" never finds an empty selection.
     */
    private CommentNonRunFrame() {
        initComponents();
        updateRadioButtons(jRadioButton16);
    }

    private void initComponents() {

        jLabel3 = new JLabel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jRadioButton16 = new JRadioButton();
        jRadioButton13 = new JRadioButton();
        jRadioButton14 = new JRadioButton();
        jRadioButton11 = new JRadioButton();
        jRadioButton12 = new JRadioButton();
        jRadioButton15 = new JRadioButton();
        jPanel3 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        // With no title bar and close requests ignored, the two buttons are the only way to hide
        // the window.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setAlwaysOnTop(true);
        setUndecorated(true);
        // Every resize re-runs the button panel adjustment in formComponentResized.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        // Each label and radio font is the current default size plus 12 points; for example, a
        // 12-point default becomes 24.
        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize()+12f));
        jLabel3.setText("Angi kommentar");

        jPanel1.setLayout(new BorderLayout());

        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setOpaque(false);
        // Zero rows with one column makes a single column that gains a row for each radio button
        // added.
        jPanel2.setLayout(new GridLayout(0, 1));

        jRadioButton16.setFont(jRadioButton16.getFont().deriveFont(jRadioButton16.getFont().getSize()+12f));
        jRadioButton16.setText("Alternativt rutesett");
        jRadioButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton16ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton16);

        jRadioButton13.setFont(jRadioButton13.getFont().deriveFont(jRadioButton13.getFont().getSize()+12f));
        jRadioButton13.setText("Bestillingstur");
        jRadioButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton13ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton13);

        jRadioButton14.setFont(jRadioButton14.getFont().deriveFont(jRadioButton14.getFont().getSize()+12f));
        jRadioButton14.setText("Feil i rutesett");
        jRadioButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton14ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton14);

        jRadioButton11.setFont(jRadioButton11.getFont().deriveFont(jRadioButton11.getFont().getSize()+12f));
        jRadioButton11.setText("Selvopprettet");
        jRadioButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton11ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton11);

        jRadioButton12.setFont(jRadioButton12.getFont().deriveFont(jRadioButton12.getFont().getSize()+12f));
        jRadioButton12.setText("Systemfeil");
        jRadioButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton12ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton12);

        jRadioButton15.setFont(jRadioButton15.getFont().deriveFont(jRadioButton15.getFont().getSize()+12f));
        jRadioButton15.setText("Tomseilas");
        jRadioButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton15ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton15);

        jPanel1.add(jPanel2, BorderLayout.CENTER);

        // The buttons are enlarged by 6 points, less than the radio buttons.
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
        // The stretchable leading gap pushes both buttons to the right edge, with "Angi" placed
        // left of "Avbryt".
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jButton2)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jButton1))
        );
        // Both buttons may grow to the full height of the button panel between the container gaps.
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
        // The radio panel takes any extra height (preferred 365), while the button panel is fixed
        // at its preferred height.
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

        // Sizes the frame to the preferred sizes set above; the label's preferred width of 527
        // sets its width.
        pack();
    }

    /**
     * Hides the frame but keeps the trip and the selection, so showing it again restores the same
     * state.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        this.setVisible(false);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
       // The chain tests the buttons in a fixed order, but because updateRadioButtons leaves
       // exactly one selected, only one branch can match; reason stays null only if nothing is
       // selected.
       String reason = null;
       if (jRadioButton13.isSelected()) {
           reason = "TRIP_BOOKING";
       } else if (jRadioButton14.isSelected()) {
           reason = "TIME_TABLE_ERROR";
       } else if (jRadioButton11.isSelected()) {
           reason = "SELF_CREATED";
       } else if (jRadioButton12.isSelected()) {
           reason = "SYSTEM_ERROR";
       } else if (jRadioButton15.isSelected()) {
           reason = "EMPTY_VOYAGE";
       } else if (jRadioButton16.isSelected()) {
           reason = "ALTERNATIVE_TIME_TABLE";
       }
       // If no trip has been set, the click is ignored and the window stays open with no feedback.
       if (reason != null && trip != null) {
           // Integer.parseInt throws NumberFormatException if the registry value is missing or not
           // numeric; the exception leaves this handler before anything is queued, and the frame
           // stays visible.
           DataPacketNonRunReport packet = new DataPacketNonRunReport(trip, reason, Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")));
           // The packet is only added to the queue here; sending it is left to
           // DataNonRunReportUpdateContext.
           DataNonRunReportUpdateContext.getInstance().addDataPacketToQueue(packet);
           // Reloads DelayFrame's list after queuing so the reported trip is reflected there; the
           // frame hides only after both steps.
           DelayFrame.getInstance().reloadNonRunTrips();
           this.setVisible(false);
       }
    }

    /**
     * The event argument is never read, so setVisible can call this with null.
     */
    private void formComponentResized(ComponentEvent evt) {
        StaticFunctions.updateButtonPanel(jPanel3);
        validate();
        repaint();
    }
    
   /**
    * Each radio handler passes its own button to updateRadioButtons, which restores the
    * one-selected rule.
    */
   private void jRadioButton11ActionPerformed(ActionEvent evt) {
       updateRadioButtons(jRadioButton11);
   }

   private void jRadioButton13ActionPerformed(ActionEvent evt) {
       updateRadioButtons(jRadioButton13);
   }

   private void jRadioButton14ActionPerformed(ActionEvent evt) {
       updateRadioButtons(jRadioButton14);
   }

   private void jRadioButton12ActionPerformed(ActionEvent evt) {
       updateRadioButtons(jRadioButton12);
   }

   private void jRadioButton15ActionPerformed(ActionEvent evt) {
       updateRadioButtons(jRadioButton15);
   }

   private void jRadioButton16ActionPerformed(ActionEvent evt) {
       updateRadioButtons(jRadioButton16);
   }

   /**
    * True until the first showing; setVisible uses it to run the resize handling once.
    */
   private boolean firstRun = true;
   private JButton jButton1;
   private JButton jButton2;
   private JLabel jLabel3;
   private JPanel jPanel1;
   private JPanel jPanel2;
   private JPanel jPanel3;
   private JRadioButton jRadioButton11;
   private JRadioButton jRadioButton12;
   private JRadioButton jRadioButton13;
   private JRadioButton jRadioButton14;
   private JRadioButton jRadioButton15;
   private JRadioButton jRadioButton16;

   /**
    * On the first call that makes the frame visible, it adjusts the button panel before showing,
    * so the layout is right even if no resize event has arrived yet. Later calls only show or
    * hide.
    */
   @Override
    public void setVisible(boolean b) {
     if (b && firstRun) {
         firstRun = false;
         formComponentResized(null);
     }   
     super.setVisible(b);
   }
   
   /**
    * Clears all six buttons and then selects the given one. Clicking a button that is already
    * selected toggles it off before its handler runs, and this call selects it again, so the
    * selection can never end up empty.
    */
   private void updateRadioButtons(JRadioButton button) {
       jRadioButton13.setSelected(false);
       jRadioButton14.setSelected(false);
       jRadioButton11.setSelected(false);
       jRadioButton12.setSelected(false);
       jRadioButton15.setSelected(false);
       jRadioButton16.setSelected(false);
       button.setSelected(true);
       validate();
       repaint();
   }
    /**
     * Launches the frame on its own for testing; it builds a separate instance instead of calling
     * getInstance, and no trip is set, so "Angi" does nothing there.
     */
    public static void main(String args[]) {
        try {
            // Switches to the Nimbus look and feel if it is installed; any failure is logged and
            // the default look and feel stays in place.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(CommentNonRunFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(CommentNonRunFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(CommentNonRunFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(CommentNonRunFrame.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The frame is built and shown on the Swing event dispatch thread.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new CommentNonRunFrame().setVisible(true);
            }
        });
    }

}
