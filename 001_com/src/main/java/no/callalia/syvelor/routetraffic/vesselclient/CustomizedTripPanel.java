/*
 * Shows one trip as a row: a text label with an optional icon, an info button that opens a message
 * frame for the trip, and a dangerous-goods button. setTripData stores the trip and fills the
 * label, and most other calls depend on it. getText, getIdentifier and setTripData(null) throw
 * NullPointerException while no trip is set. The two button handlers do nothing in that case.
 * disableButton and disableDangerButton let a list view strip the buttons and show only the text.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import no.callalia.syvelor.client.v2.entities.TripInformation;

public class CustomizedTripPanel extends javax.swing.JPanel {

    /**
     * The trip shown by this row. It is null until setTripData runs, and both button handlers
     * check for that.
     */
    private TripInformation ti;
    
    /** Creates new form CustomizedTripPanel */
    public CustomizedTripPanel() {
        initComponents();
    }
    
    /**
     * The field is assigned before the label is updated, so passing null stores null and then
     * throws NullPointerException from the toString call.
     */
    public void setTripData(TripInformation ti) {
        this.ti = ti;
        jLabel1.setText(ti.toStringWithPublicNameAndArrival());
    }
    
    public TripInformation getTrip() {       
        return ti;
    }
    
    /**
     * RouteSelectTomorrowPanel uses this text as the key for its selection and row maps. Two trips
     * whose toString results are equal therefore share one key.
     */
    public String getText() {
        return ti.toString();
    }
    
    public String getIdentifier() {
        String id = ti.getAdminCode() + "#" + ti.getRunNo() + "#" + ti.getDirection() + "#" + ti.getLineNo() + "#" + ti.getTripNo() + "#" + ti.getServiceName();
        return id;
    }
    
    public void setIcon(Icon icon) {
        jLabel1.setIcon(icon);
    }
    
    /**
     * Empties jPanel1, which holds only the info button, and puts in a transparent panel with the
     * button's size and preferred size. This keeps the row's width the same. Nothing in this class
     * puts the button back afterwards.
     */
    public void disableButton() {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setSize(jButton2.getSize());
        panel.setPreferredSize(jButton2.getPreferredSize());
        jPanel1.removeAll();
        jPanel1.add(panel);
    }
    
    /**
     * The button is only hidden, not removed, so setVisible(true) on it would show it again.
     */
    public void disableDangerButton() {
        jButton3.setVisible(false);
    }
    
    /**
     * The font and colour setters and getters here act only on the text label, not on the buttons
     * or the panel itself.
     */
    public void setFontofPanel(Font font) {
        jLabel1.setFont(font);
    }
    
    public Font getFontOfPanel() {
        return jLabel1.getFont();
    }
    
    public void setForegroundOfPanel(Color color) {
        jLabel1.setForeground(color);
    }
    
    public Color getForegroundOfColor(Color color) {
        return jLabel1.getForeground();
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jButton3 = new javax.swing.JButton();

        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        jLabel1.setText("jLabel1");

        jPanel2.setOpaque(false);
        // A fixed 74x74 box that frames jPanel1 with container gaps on every side.
        jPanel2.setPreferredSize(new java.awt.Dimension(74, 74));

        jPanel1.setOpaque(false);
        jPanel1.setLayout(new java.awt.BorderLayout());

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/info.png"))); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        // The button fills jPanel1 through the CENTER constraint, and it is the only child that
        // disableButton replaces.
        jPanel1.add(jButton2, java.awt.BorderLayout.CENTER);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)
                .addContainerGap())
        );

        // An empty transparent spacer whose 76-pixel default gap can stretch. It pushes the danger
        // button to the right edge.
        jPanel3.setMaximumSize(new java.awt.Dimension(66, 42));
        jPanel3.setMinimumSize(new java.awt.Dimension(66, 42));
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new java.awt.Dimension(136, 50));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 76, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 74, Short.MAX_VALUE)
        );

        jPanel4.setOpaque(false);
        jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/dangerous.png"))); // NOI18N
        jButton3.setMaximumSize(new java.awt.Dimension(124, 28));
        jButton3.setMinimumSize(new java.awt.Dimension(91, 28));
        jButton3.setPreferredSize(new java.awt.Dimension(124, 61));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton3);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Left to right: the info box, the label, the stretching spacer, then the danger button
        // panel followed by a trailing gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertically, all parts share one parallel group, so each one spans the row's height
        // rather than stacking.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Wraps the single trip in a one-element Vector. The registry value is parsed with
        // Integer.parseInt, which throws NumberFormatException when the value is null or not
        // numeric. In that case the frame is not shown.
        if (ti != null) {
            Vector<TripInformation> til = new Vector<TripInformation>();
            til.add(ti);
            DangerousGoodsFrame.getInstance().setData(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til);
            DangerousGoodsFrame.getInstance().setVisible(true);
            
        }
        
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Each click creates a new MessageFrame for this trip. The frame is placed at the two
        // static coordinates, with any fraction cut off by the int casts, and then maximized.
        if (ti != null) {
            MessageFrame ctf = new MessageFrame(ti);
            ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
            ctf.setExtendedState(ctf.MAXIMIZED_BOTH);
            ctf.setVisible(true);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void formComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentResized
    }//GEN-LAST:event_formComponentResized
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    // End of variables declaration//GEN-END:variables
    
}
