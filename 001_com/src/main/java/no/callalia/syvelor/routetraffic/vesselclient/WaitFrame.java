/*
 * Shows a maximized, borderless, always-on-top window with a large busy spinner, a message and a
 * close button. getInstance hands out one shared frame that callers reuse. They set its text, start
 * or stop the spinner with setBusy, and show or hide the button with enableButton. The button only
 * hides the frame, so the same instance keeps its state for the next time it is shown.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.icon.EmptyIcon;
import org.jdesktop.swingx.painter.BusyPainter;

public class WaitFrame extends javax.swing.JFrame {
    
    private static WaitFrame theInstance;
    private JXBusyLabel label;
    private javax.swing.JButton jButton1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    
    /**
     * Creates the frame on the first call and returns that same frame afterwards. Because this
     * builds Swing components, the first call belongs on the event dispatch thread.
     */
    public static WaitFrame getInstace(){
        if(theInstance==null){
            theInstance = new WaitFrame();
        }
        return theInstance;
    }
    
    public static WaitFrame getInstance(){
        return getInstace();
    }
    
    /**
     * Shows the message; the spinner turns while the close button is hidden, that is until the
     * caller has an outcome and enables the button.
     */
    public void setMessage(String message){
        setText("<html>" + message + "</html>");
        setBusy(!jButton1.isVisible());
    }
    
    public void setText(String text){
        label.setText(text);
    }
    
    public void setBusy(boolean busy){
        label.setBusy(busy);
    }
    
    /**
     * Shows or hides the close button rather than disabling it. While the button is hidden, the
     * borderless frame gives the user no visible way to close it.
     */
    public void enableButton(boolean enable){
        jButton1.setText("Lukk");
        jButton1.setVisible(enable);
        setBusy(!enable);
    }
    
    /**
     * As enableButton, with the seconds left before the caller closes the frame on the button.
     */
    public void enableButton(boolean enable, int seconds){
        enableButton(enable);
        jButton1.setText("Lukk (" + seconds + ")");
    }
    
    private WaitFrame() {
        
        // initComponents must run first, because it creates jPanel1, which the label is sized from
        // and added to.
        initComponents();
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        
        label = new JXBusyLabel(new Dimension(50,50));
        
        // The point shape is a 16 by 7.1 rounded rectangle, and the path is a circle 35 wide
        // offset by 7.5. Since 7.5 + 35 + 7.5 = 50, the spin path is centred in the 50 by 50
        // label.
        BusyPainter painter = new BusyPainter(
            new RoundRectangle2D.Float(0, 0, 16.0f, 7.1f, 10.0f, 10.0f),
            new Ellipse2D.Float(7.5f, 7.5f, 35.0f, 35.0f));
        
        painter.setTrailLength(4);
        painter.setPoints(8);
        painter.setFrame(7);
        
        label.setPreferredSize(new Dimension(50, 50));
        label.setIcon(new EmptyIcon(50,50));
        label.setBusyPainter(painter);
        label.setBounds(0,0,jPanel1.getWidth(), jPanel1.getHeight());
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setVerticalAlignment(SwingConstants.CENTER);
        label.setFont(new Font("Arial", Font.PLAIN, 24));
        // The HTML markup lets the long message wrap inside the label instead of staying on one
        // line.
        label.setText("<html>Kommuniserer med tjener, vennligst vent...</html>");
        
        jPanel1.add(label);
        jPanel1.validate();
        jPanel1.repaint();
        // The frame starts idle, so callers must call setBusy(true) to animate the spinner.
        label.setBusy(false);
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // Being undecorated leaves no title bar close control, so the Lukk button is the only
        // close control drawn on the frame. EXIT_ON_CLOSE still ends the program if the window is
        // closed by other means.
        setAlwaysOnTop(true);
        setUndecorated(true);
        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));
        // A 1 by 1 grid makes the single label fill jPanel1, so the layout manager sets the
        // label's size.
        jPanel1.setLayout(new java.awt.GridLayout(1, 1));

        jButton1.setFont(new java.awt.Font("Arial", Font.PLAIN, 24));
        jButton1.setText("Lukk");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // jPanel1 stretches to fill the available space. The 162 by 39 button keeps its preferred
        // size at the trailing edge below it.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 485, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pack();
    }//GEN-END:initComponents
    
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Hides the frame instead of disposing it, so the shared instance can be shown again with
        // setVisible(true).
        this.setVisible(false);
    }//GEN-LAST:event_jButton1ActionPerformed
    
    /**
     * Opens a separate frame built directly with the constructor, not the shared instance from
     * getInstace.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            
            public void run() {
                new WaitFrame().setVisible(true);
            }
        });
    }
}
