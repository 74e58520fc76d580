/*
 * A single, borderless, always-on-top window where the operator picks which quay a trip stop
 * should use from a list of candidate entities. setEntity must run before the window is shown. It
 * stores the trip, the stop index and the candidates, then rebuilds one radio button per
 * candidate, marking the one whose id matches the stop's current id. Clicks go through
 * updateRadioButtons, which records selectedEntity. Angi publishes an InternalQuayChange over
 * MQTT, writes the new id into the trip stop, refreshes the main window's list and hides; Avbryt
 * only hides.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import com.belvera.mqtt.MQTTEngine;
import com.belvera.mqtt.MsgParser;
import com.belvera.mqtt.entities.InternalQuayChange;
import com.hivemq.client.mqtt.datatypes.MqttQos;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.routetraffic.vesselclient.entities.NSREntity;

public class QuayChangeFrame extends JFrame {

    /**
     * Created on the first getInstance call and reused afterwards, so trip, index and buttons from
     * the last setEntity call stay in place until the next one.
     */
    private static QuayChangeFrame theInstance;
    
    private TripInformation trip;
    /**
     * Position of the edited stop in trip.getTripStops(); setEntity and Angi both call get(index),
     * so it must be a valid index there.
     */
    private int index;
    private ArrayList<NSREntity> list;
    /**
     * Stays null until setEntity finds a matching id or the operator clicks a button; Angi checks
     * it before doing anything.
     */
    private NSREntity selectedEntity;
    
    public static QuayChangeFrame getInstance() {
        
        if (theInstance == null) {
            theInstance = new QuayChangeFrame();
        }
        
        return theInstance;
    }
    
    /**
     * Clears the previous buttons, list and selection first, so calling this again for another
     * stop replaces the old candidates instead of adding to them.
     */
    public void setEntity(TripInformation trip, int index, ArrayList<NSREntity> list) {
        
        this.trip = trip;
        this.index = index;
        this.list = list;
        
        jPanel2.removeAll();
        radioList.clear();
        this.selectedEntity = null;
        
        int bHeight = StaticFunctions.BTN_HEIGHT;
        int bWidth = StaticFunctions.BTN_WIDTH;
        
        // Row counter: button i is placed with its top at i * bHeight, so the third candidate (i =
        // 2) starts at 2 * bHeight and spans the full screen width.
        int i = 0;
        for (final NSREntity nsr : list) {
            final JRadioButton btn = new JRadioButton();
            
            btn.setText(nsr.getPublicCode() + " (" + nsr.getId() + ")");
            btn.setBounds(0, i * bHeight, Toolkit.getDefaultToolkit().getScreenSize().width, bHeight);
            btn.setSelected(false);

            // If no entry matches the current stop id, selectedEntity stays null until a button
            // is clicked, and Angi then does nothing.
            if (nsr.getId().equals(trip.getTripStops().get(index).getId())) {
                // If several candidates share the stop's id, each of those buttons is marked
                // selected, and selectedEntity ends up as the last one in list order.
                btn.setSelected(true);
                this.selectedEntity = nsr;
            }

            // The listener captures this iteration's button and entity, so each click passes its
            // own pair to updateRadioButtons.
            btn.addActionListener(new ActionListener() {
                
                @Override
                public void actionPerformed(ActionEvent evt) {
                    updateRadioButtons(btn, nsr);
                }
            });
            
            jPanel2.add(btn);
            radioList.add(btn);
            
            i++;
        }
        
        // Re-validates and repaints after the panel's children change, so the new buttons appear
        // without a resize.
        validate();
        repaint();
    }
    
    /**
     * The buttons are not in a ButtonGroup, so single selection is enforced here. Every button in
     * radioList is cleared, then only the clicked one is set and its entity becomes the pending
     * choice.
     */
    private void updateRadioButtons(JRadioButton button, NSREntity nsr) {
        
        for (JRadioButton btn : radioList) {
            btn.setSelected(false);
        }
        
        this.selectedEntity = nsr;
        
        button.setSelected(true);
        
        validate();
        repaint();
    }
    
    /**
     * Holds the buttons from the latest setEntity call, in candidate order; updateRadioButtons
     * walks it to clear the selection.
     */
    ArrayList<JRadioButton> radioList = new ArrayList<JRadioButton>();
    
    private QuayChangeFrame() {
        initComponents();
    }
                  
    private void initComponents() {
        
        jLabel3 = new JLabel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        // With no title bar and close clicks ignored, the window is normally hidden only by the
        // Avbryt or Angi handlers.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setAlwaysOnTop(true);
        setUndecorated(true);
        // Every resize re-arranges the bottom button panel through formComponentResized.
        addComponentListener(new ComponentAdapter() {
            
            @Override
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize() + 12.0F));
        jLabel3.setText("Angi lokasjon");

        jPanel1.setLayout(new BorderLayout());

        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setOpaque(false);

        // The 523 by 361 gaps give the candidate panel its initial preferred size before any
        // buttons are added.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 523, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 361, Short.MAX_VALUE)
        );

        jPanel1.add(jPanel2, BorderLayout.CENTER);

        jButton1.setFont(jButton1.getFont().deriveFont(jButton1.getFont().getSize() + 6.0F));
        jButton1.setText("Avbryt");
        jButton1.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(jButton2.getFont().deriveFont(jButton2.getFont().getSize() + 6.0F));
        jButton2.setText("Angi");
        jButton2.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(jButton2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 527, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes of the layouts above.
        pack();
    }                       

    /**
     * Avbryt hides the window without sending anything. The trip stop keeps its id, and the
     * pending selection remains until the next setEntity.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {        

        setVisible(false);
    }                                        

    /**
     * Angi. The order matters: the stop's old id is read into the message before the stop is
     * overwritten with the chosen id.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {                                         

        // With no selection, nothing is sent and the window stays open.
        if (selectedEntity == null) {
            return;
        }

        // The message carries the current time in milliseconds, the trip identifier, the stop
        // index, the stop's id before the change, and the chosen entity's id.
        InternalQuayChange quayChange = new InternalQuayChange(System.currentTimeMillis(),
                                                        trip.getIdentifier(), 
                                                        index, 
                                                        trip.getTripStops().get(index).getId(), 
                                                        selectedEntity.getId());
        
        String payload = MsgParser.getInstance().fromInternalQuayChange(quayChange);
        
        // Sent with at-least-once QoS, so receivers may get the same change more than once.
        MQTTEngine.getInstance().sendMsg(payload, MQTTEngine.TOPIC_INTERNAL_QUAY_CHANGE, MqttQos.AT_LEAST_ONCE, false);

        // The local trip is updated only after sending, so the refresh below shows the new quay.
        trip.getTripStops().get(index).setId(selectedEntity.getId());
        
        // A failing refresh is only written to stderr with a timestamp. The window still hides and
        // the change has already been sent.
        try {
            SyvelorRouteTrafficVesselClientUI.getInstance().refreshTodaysList(false);
        } catch (Exception ex) {
            System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Error occured during UI update");
        }
        
        setVisible(false);
    }                                        

    /**
     * The event is not used, which lets setVisible call this with null.
     */
    private void formComponentResized(ComponentEvent evt) {
        StaticFunctions.updateButtonPanel(jPanel3);
        validate();
        repaint();
    }

    /**
     * Ensures the button panel is laid out once before the first display, even if no resize event
     * has fired yet.
     */
    private boolean firstRun = true;
    
    @Override
    public void setVisible(boolean visible) {

        // Runs only on the first show; later shows rely on resize events.
        if (visible && firstRun) {
            firstRun = false;
            formComponentResized(null);
        }
        
        super.setVisible(visible);
    }
    
    /**
     * Standalone launcher. It switches to the Nimbus look and feel if one is installed, and any
     * failure is only logged. It then opens a new frame on the event thread. That frame is
     * separate from the singleton and has no trip set, so Angi returns immediately there.
     */
    public static void main(String args[]) {
        
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(QuayChangeFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(QuayChangeFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(QuayChangeFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(QuayChangeFrame.class.getName()).log(Level.SEVERE, null, ex);
        }

        EventQueue.invokeLater(new Runnable() {
            
            public void run() {
                new QuayChangeFrame().setVisible(true);
            }
        });
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
}
