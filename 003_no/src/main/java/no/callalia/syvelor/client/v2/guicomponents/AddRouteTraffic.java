/*
 * Shows a window for creating a traffic service from a chosen vessel list, a chosen route table
 * and a typed service name. The constructor fills the two combo boxes from ServerConnection's
 * static DEFINED_VESSEL_LIST and ROUTE_TABLE_LIST after initComponents has created them. The lists
 * are read only once, so later changes to them do not appear in an open frame. Add reads the two
 * selections and the name and passes them to ServerConnection.addTrafficService, closing the frame
 * on success and showing an error otherwise. Cancel simply disposes the frame.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.RouteTableEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.swingx.JXHeader;

public class AddRouteTraffic extends JFrame {

    /**
     * initComponents must run before the loops, because they add into the combo boxes it creates.
     * Each element is added as the object itself, so the combo shows its toString(), and the first
     * item added becomes the selection. jComboBox2 items are later cast to RouteTableEntity, so
     * ROUTE_TABLE_LIST must hold only that type, or Add throws a ClassCastException.
     */
    public AddRouteTraffic() {
        initComponents();
        for (int i = 0; i < ServerConnection.DEFINED_VESSEL_LIST.size(); i++) {
            jComboBox1.addItem(ServerConnection.DEFINED_VESSEL_LIST.get(i));
        }

        for (int j = 0; j < ServerConnection.ROUTE_TABLE_LIST.size(); j++) {
            jComboBox2.addItem(ServerConnection.ROUTE_TABLE_LIST.get(j));
        }

        StaticHelpFunctions.setDefaultFrameImages(this);
        // The header description is set here, after initComponents, which sets only the header's
        // icon and title.
        jXHeader1.setDescription("To add a service, select a vessel list and a Traffic Table from the list below.");
        pack();
    }
    private JPanel backgroundPanel;
    private JPanel center;
    private JButton jButton1;
    private JButton jButton2;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JSeparator jSeparator1;
    private JTextField jTextField1;
    private JXHeader jXHeader1;

    private void initComponents() {

        jPanel3 = new JPanel();
        jXHeader1 = new JXHeader();
        backgroundPanel = new JPanel();
        jPanel2 = new JPanel();
        jSeparator1 = new JSeparator();
        center = new JPanel();
        jLabel1 = new JLabel();
        jComboBox1 = new JComboBox();
        jLabel2 = new JLabel();
        jComboBox2 = new JComboBox();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel3 = new JLabel();
        jTextField1 = new JTextField();

        jPanel3.setLayout(new BorderLayout());

        // getResource returns null if the icon is not on the classpath, and the ImageIcon
        // constructor then throws, so the frame cannot be built without it.
        jXHeader1.setIcon(new ImageIcon(getClass().getResource("/images/ribbonbar/service_add.png"))); // NOI18N
        jXHeader1.setTitle("Add a Traffic service");
        jPanel3.add(jXHeader1, BorderLayout.CENTER);

        // Closing the window disposes only this frame and sends nothing.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Add Traffic Service");

        backgroundPanel.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));
        backgroundPanel.setLayout(new BorderLayout());

        jPanel2.setLayout(new BorderLayout());
        jPanel2.add(jSeparator1, BorderLayout.SOUTH);

        backgroundPanel.add(jPanel2, BorderLayout.NORTH);

        center.setBackground(new Color(255, 255, 255));
        center.setOpaque(false);

        jLabel1.setText("Select vessellist:");

        jLabel2.setText("Select routetable:");

        jButton1.setText("Cancel");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Add");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel3.setText("Name of service:");

        GroupLayout centerLayout = new GroupLayout(center);
        center.setLayout(centerLayout);
        // The labels, both combos and the name field stretch with the window width, while Add and
        // Cancel sit side by side at the trailing edge.
        centerLayout.setHorizontalGroup(
                centerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, centerLayout.createSequentialGroup().addContainerGap().addGroup(centerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jTextField1, GroupLayout.Alignment.LEADING).addComponent(jComboBox1, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 429, Short.MAX_VALUE).addComponent(jComboBox2, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(centerLayout.createSequentialGroup().addComponent(jButton2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton1)).addComponent(jLabel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // The gap above the buttons may grow up to Short.MAX_VALUE, so any extra height goes there
        // and the buttons stay at the bottom.
        centerLayout.setVerticalGroup(
                centerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(centerLayout.createSequentialGroup().addContainerGap().addComponent(jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(jLabel2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(jLabel3).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, Short.MAX_VALUE).addGroup(centerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton1).addComponent(jButton2)).addContainerGap()));

        backgroundPanel.add(center, BorderLayout.CENTER);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        pack();
    }

    /**
     * Cancel closes the frame without contacting the server.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Add. With an empty list, a combo has no selected item and the button does nothing. Only the
     * vessel list's toString() and the route table's name are sent, not
     * the objects.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {

        if (jComboBox1.getSelectedItem() == null || jComboBox2.getSelectedItem() == null) {
            return;
        }
        String selectedVesselList = jComboBox1.getSelectedItem().toString();
        String selectedRouteTable = ((RouteTableEntity) jComboBox2.getSelectedItem()).getNameOfRouteTable();
        String nameOfService = jTextField1.getText();

        // A name made only of spaces counts as empty. In that case the method returns with no
        // message and the frame stays open. A non-blank name is sent as typed, including any
        // surrounding spaces.
        if (nameOfService.trim().length() != 0) {

            // addTrafficService reports its result as a boolean. On false the frame stays open
            // with its selections and name, so the user can try again.
            if (ServerConnection.addTrafficService(selectedVesselList, selectedRouteTable, nameOfService)) {
                dispose();
            } else {
                // The error dialog is placed over the main window from SyvelorV2.getInstance(),
                // not over this frame.
                JOptionPane.showMessageDialog(SyvelorV2.getInstance(), "Unable to add route traffic service. Please try again later.", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Starts this frame on its own. invokeLater creates it on the event dispatch thread, where
     * Swing components are meant to be built. The combos show whatever ServerConnection's static
     * lists hold at that moment.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new AddRouteTraffic().setVisible(true);
            }
        });
    }
}
