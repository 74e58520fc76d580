/*
 * Swing form that builds a distress code service from a chosen vessel list, an optional SMS list
 * and an optional mail list, and passes it to ServerConnection. One lazily created frame is shared
 * through getInstance. The constructor builds the GroupLayout form, then rearranges the background
 * panel so a header sits above that form. The three fill methods reload the combo boxes from
 * ServerConnection's shared lists; nothing in this class calls them, so the boxes stay empty until
 * a caller does. Pressing Add validates the inputs, rejects names already in
 * SAVED_DISTRESS_CODE_SERVICES, and hides the frame only when the server add reports success.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import no.callalia.syvelor.client.v2.entities.DistressCodeEntity;
import no.callalia.syvelor.client.v2.entities.MailListEntity;
import no.callalia.syvelor.client.v2.entities.TelephoneListEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.swingx.JXHeader;

public class AddDistressCodeServiceFrame extends JFrame {

    /**
     * Shared frame, created on the first getInstance call and never cleared, so every later show
     * reuses the same widgets with whatever they last held.
     */
    private static AddDistressCodeServiceFrame theInstance;
    private JPanel backgroundPanel;
    private JButton jButton1;
    private JButton jButton2;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JComboBox jComboBox3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JPanel mainPanel;
    /**
     * The null check is not synchronized; main reaches it on the event dispatch thread via
     * invokeLater.
     */
    public static AddDistressCodeServiceFrame getInstance(){
        if (theInstance == null){
            theInstance = new AddDistressCodeServiceFrame();
        }
        return theInstance;
    }
    
    /**
     * initComponents gives backgroundPanel a GroupLayout, but the BorderLayout set here replaces
     * it, so the panel finally holds the header in the north and mainPanel in the center.
     */
    private AddDistressCodeServiceFrame() {
        initComponents();        
        // The leading slash resolves the image against the classpath root rather than this class's
        // package.
        ImageIcon home = new ImageIcon(this.getClass().getResource("/images/db_add.png"));
        JPanel north = new JPanel();
        north.setLayout(new BorderLayout());
                        JXHeader header = new JXHeader("Add Distress Code Service","To add a service, select a vessel list, SMS and/or Maillist. "
                + "If a vessel in the vessellist trigger an alarm, members of selected lists will be notified.", home);
        north.add(header, BorderLayout.NORTH);
        north.add(new JSeparator(), BorderLayout.CENTER);

        backgroundPanel.setLayout(new BorderLayout());
        backgroundPanel.add(north, BorderLayout.NORTH);
        backgroundPanel.add(mainPanel, BorderLayout.CENTER);
        // validate lays out the panel again now that its layout manager and children have changed
        // since pack ran.
        validate();
        repaint();
    }
    
    /**
     * Clears the box, then adds each entry of DEFINED_VESSEL_LIST except one whose text equals
     * "alle båter" ignoring case; for example [Alle Båter, Fleet A] leaves only Fleet A. Entries
     * are added as objects, and Add later uses the selected entry's toString.
     */
    public void fillUpVesselList(){
        jComboBox1.removeAllItems();
        for (int j = 0; j < ServerConnection.DEFINED_VESSEL_LIST.size();j++){
            if (!ServerConnection.DEFINED_VESSEL_LIST.get(j).toString().equalsIgnoreCase("alle båter")){
            jComboBox1.addItem(ServerConnection.DEFINED_VESSEL_LIST.get(j));
            }
        }
    }

    /**
     * removeAllItems comes first so repeated calls do not duplicate entries; the box is then
     * filled in order from the Vector returned by getCopyOfTelephoneLists.
     */
    public void fillUpSMSList(){
        jComboBox2.removeAllItems();
        Vector<TelephoneListEntity> copyOfList = ServerConnection.getCopyOfTelephoneLists();
        for (int k = 0; k < copyOfList.size();k++){
            jComboBox2.addItem(copyOfList.get(k));
        }
    }

    /**
     * Same clear-then-fill pattern as the SMS list, fed from getCopyOfMailLists into the mail
     * combo.
     */
    public void fillUpMailList(){
        jComboBox3.removeAllItems();
        Vector<MailListEntity> copy = ServerConnection.getCopyOfMailLists();
        for (int k = 0; k< copy.size();k++){
            jComboBox3.addItem(copy.get(k));
        }

    }

    
    /**
     * Creates every widget and wires the two buttons and two checkboxes to the private handlers
     * below. It then lays out mainPanel and the content pane and packs the frame.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        jLabel1 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jComboBox2 = new JComboBox<>();
        jComboBox3 = new JComboBox<>();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        backgroundPanel = new JPanel();

        jLabel1.setText("Select vessellist:");

        jButton1.setText("Cancel");
        jButton1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Add");
        jButton2.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // Both checkboxes start selected and the combos start enabled, so the enabled states agree
        // without running the handlers, which fire only on user clicks.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText("Enable SMS");
        jCheckBox1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        jCheckBox2.setSelected(true);
        jCheckBox2.setText("Enable Mail");
        jCheckBox2.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });

        jLabel2.setText("Name of service:");

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Most rows stretch between container gaps. The SMS and mail combos are indented by 31 and
        // 35 pixels so they read as belonging to the checkboxes above them. The buttons are pushed
        // right by a flexible gap of at least 150.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(jCheckBox2, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE)
                            .addComponent(jComboBox1, GroupLayout.Alignment.LEADING, 0, 277, Short.MAX_VALUE))
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addComponent(jCheckBox1, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
                        .addGap(14, 14, 14))))
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addGap(35, 35, 35)
                .addComponent(jComboBox3, 0, 252, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addGap(31, 31, 31)
                .addComponent(jComboBox2, 0, 256, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(150, Short.MAX_VALUE)
                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1)
                .addContainerGap())
        );
        // Top to bottom: vessel label and combo, SMS checkbox and combo, mail checkbox and combo,
        // name label and field, then both buttons on one baseline.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jCheckBox1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(jCheckBox2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jComboBox3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        setTitle("Add Distress Code Service");

        backgroundPanel.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));

        // These gaps only give backgroundPanel a preferred size of 434 by 356 for pack; the
        // constructor later replaces this layout.
        GroupLayout backgroundPanelLayout = new GroupLayout(backgroundPanel);
        backgroundPanel.setLayout(backgroundPanelLayout);
        backgroundPanelLayout.setHorizontalGroup(
            backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 434, Short.MAX_VALUE)
        );
        backgroundPanelLayout.setVerticalGroup(
            backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 356, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the frame before the constructor adds the header, so the size reflects only
        // this layout.
        pack();
    }

    /**
     * Cancel hides rather than disposes, so the shared instance keeps its selections and typed
     * name for the next show.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    /**
     * Checks run in a fixed order: vessel selected, name non-blank, at least one channel, a
     * selection for each enabled channel, name not already saved. Every failure returns with the
     * frame still open and at most a stderr line, never a dialog.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        if (jComboBox1.getSelectedItem() != null){
            String vesselList = jComboBox1.getSelectedItem().toString();
            boolean sendSMS = jCheckBox1.isSelected();
            boolean sendMail = jCheckBox2.isSelected();
            String mailList = "";
            String SMSList = "";
            // The blank test trims, but the name later stored is the raw text, so " Harbour "
            // keeps its spaces and is looked up and saved that way.
            if (jTextField1.getText().trim().length() == 0 ){
                System.err.println("Name of service missing");
                return;
            }            
            // Unchecking both SMS and Mail is refused, because such a service would notify nobody.
            if (!sendMail && !sendSMS){
                System.err.println("No trigger functions defined");
                return;
            }
            if (sendSMS){
                // An enabled channel with an empty combo returns without printing anything, unlike
                // the other checks.
                if (jComboBox2.getSelectedItem() == null){
                    return;
                }else {
                    SMSList = jComboBox2.getSelectedItem().toString();
                }
            }
            if (sendMail){
                if (jComboBox3.getSelectedItem() == null){
                    return;
                }else {
                    mailList = jComboBox3.getSelectedItem().toString();
                }
                
            }
            
            String nameOfService = jTextField1.getText();
            
            // The lookup uses the exact name string as the key in the shared map, so "Harbour" and
            // "harbour" count as different services.
            if (ServerConnection.SAVED_DISTRESS_CODE_SERVICES.containsKey(nameOfService)){
                System.err.println("Distress code service alredy in list");
                return;
            }
            
            // List names are set only for enabled channels, so a disabled channel's list name is
            // never assigned here.
            DistressCodeEntity dce = new DistressCodeEntity(nameOfService);
            dce.setVesselList(vesselList);
            dce.setMailListEnabled(sendMail);
            dce.setSmsListEnabled(sendSMS);
            if (sendSMS){
                dce.setSMSList(SMSList);
            }
            if (sendMail){
                dce.setMailList(mailList);
            }
            
            // The frame closes only on a true result; on false it stays open with all inputs
            // intact so the user can retry.
            if (ServerConnection.addDistressCodeService(dce)){
                setVisible(false);
            }else {
                System.err.println("Error occured during service add");
            }


        } else {
            System.err.println("No vessel list defined");
        }
        
    }

    /**
     * This only greys the combo out; Add decides from the checkbox state, not from whether the
     * combo is enabled.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {
        jComboBox2.setEnabled(jCheckBox1.isSelected());
    }

    private void jCheckBox2ActionPerformed(ActionEvent evt) {
        jComboBox3.setEnabled(jCheckBox2.isSelected());
    }

        
    /**
     * Shows the shared frame on the event dispatch thread. The fill methods are not called here,
     * so the vessel combo is empty and Add prints "No vessel list defined".
     */
    public static void main(String args[]) {
        

        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                AddDistressCodeServiceFrame.getInstance().setVisible(true);
            }
        });
    }

}
