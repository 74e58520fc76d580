/*
 * Shows a window where the user builds a contact list of name and mail-address entries and sends
 * it to the server, either as a new list or as a change to an existing one. Each Add press
 * validates the two contact fields and appends a MailEntity to the list vector, which is then
 * pushed into the JList so the view and the vector stay in step. Remove deletes from that same
 * vector. Save checks the list name and the number of contacts. It then calls
 * ServerConnection.editMailList when the frame was opened in change mode, or, after a
 * name-uniqueness check against the server's copy of mail lists, ServerConnection.addMailList. A
 * successful save and Cancel both dispose the frame.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.MailEntity;
import no.callalia.syvelor.client.v2.entities.MailListEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.swingx.JXHeader;

public class AddMailListFrame extends JFrame {

    /**
     * Contacts shown in jList1 and sent on Save. Every Add and Remove edits this vector and then
     * sets it again as the list data, so the JList repaints with the new contents.
     */
    private Vector<MailEntity> list = new Vector<MailEntity>();
    /**
     * True when an existing list is being edited. The constructor then locks the list-name field,
     * and Save sends an update instead of a new list.
     */
    private boolean change;
    /**
     * The list being edited, assigned only in change mode and otherwise left null. Its id is
     * reused on Save, so the server update targets that same list.
     */
    private MailListEntity sel;
    private JPanel backgroundPanel;
    private JPanel center;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JList jList1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JXHeader jXHeader1;

    /**
     * initComponents must run first, because the change-mode branch writes into the JList, the
     * name field and the header that it creates, and it replaces the add-mode titles set there. In
     * change mode the name field is made read-only, so a list cannot be renamed here. The list
     * field is pointed at the vector returned by sel.getMailList(), so Add and Remove work on that
     * vector.
     */
    public AddMailListFrame(boolean change, MailListEntity sel) {
        this.change = change;
        initComponents();
        if (change) {
            this.sel = sel;
            jList1.setListData(sel.getMailList());
            jTextField3.setEditable(false);
            jTextField3.setText(sel.getNameOfList());
            list = sel.getMailList();
            setTitle("Change Service Component");
            jXHeader1.setTitle("Change contact (Mail) list " + sel.getNameOfList());
        }
        StaticHelpFunctions.setDefaultFrameImages(this);
        // Packs again so the window size fits the contacts and titles set in change mode.
        pack();
    }

    /**
     * Walks the server's copy of all mail lists and stops at the first list whose name equals the
     * given one. The match is exact and case-sensitive, so with an existing list "Crew" the name
     * "crew" gives false. An empty collection also gives false.
     */
    public boolean listExists(String name) {
        boolean exists = false;
        Vector<MailListEntity> copy = ServerConnection.getCopyOfMailLists();
        for (int i = 0; i < copy.size(); i++) {
            MailListEntity current = copy.get(i);
            if (current.getNameOfList().equals(name)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Builds the window. A one-row grid holds the Add Contact panel (name, mail address, Add) and
     * the List Settings panel (contact list, Remove, list-name field), with Save and Cancel below
     * the grid. Each button is wired to its handler method.
     */
    private void initComponents() {
        jPanel4 = new JPanel();
        jSeparator1 = new JSeparator();
        jXHeader1 = new JXHeader();
        backgroundPanel = new JPanel();
        center = new JPanel();
        jButton3 = new JButton();
        jButton2 = new JButton();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jButton1 = new JButton();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList();
        jLabel4 = new JLabel();
        jTextField3 = new JTextField();
        jButton4 = new JButton();
        jPanel4.setLayout(new BorderLayout());
        jPanel4.add(jSeparator1, BorderLayout.SOUTH);
        jXHeader1.setDescription("A contact list can be used to create service components, e.g. an Port Activity Service.");
        // getResource returns null if the image is not on the classpath, and the ImageIcon
        // constructor then throws, so the frame cannot be built without this image.
        jXHeader1.setIcon(new ImageIcon(getClass().getResource("/images/ribbonbar/mailserver.png")));
        jXHeader1.setTitle("Add a contact (Mail) list");
        jPanel4.add(jXHeader1, BorderLayout.CENTER);
        // Closing the window only disposes this frame and sends nothing to the server, much like
        // Cancel.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Add Service Component");
        backgroundPanel.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));
        backgroundPanel.setLayout(new BorderLayout());
        jButton3.setText("Cancel");
        jButton3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jButton2.setText("Save");
        jButton2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        // GridLayout(1, 0) means one row with as many columns as there are components, so the two
        // panels added below get equal widths.
        jPanel1.setLayout(new GridLayout(1, 0));
        jPanel2.setBorder(BorderFactory.createTitledBorder(" Add Contact"));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(199, 227));
        jLabel1.setText("Name:");
        jLabel2.setText("Mail address:");
        jButton1.setText("Add");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTextField1, GroupLayout.Alignment.TRAILING).addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE).addComponent(jTextField2, GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(jButton1))).addContainerGap()));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addComponent(jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(jButton1).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel1.add(jPanel2);
        jPanel3.setBorder(BorderFactory.createTitledBorder(" List Settings "));
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(218, 227));
        jScrollPane1.setBackground(new Color(255, 255, 255));
        jScrollPane1.setBorder(BorderFactory.createTitledBorder(" Maillist "));
        jScrollPane1.setOpaque(false);
        // Single selection matches Remove, which acts on one selected entry at a time.
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList1.setOpaque(false);
        jScrollPane1.setViewportView(jList1);
        jLabel4.setText("Name of list:");
        jButton4.setText("Remove");
        jButton4.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jTextField3).addComponent(jButton4)).addContainerGap()));
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jButton4).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel4).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        jPanel1.add(jPanel3);
        GroupLayout centerLayout = new GroupLayout(center);
        center.setLayout(centerLayout);
        centerLayout.setHorizontalGroup(
                centerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, centerLayout.createSequentialGroup().addContainerGap().addGroup(centerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 746, Short.MAX_VALUE).addGroup(centerLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(jButton2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton3))).addContainerGap()));
        centerLayout.setVerticalGroup(
                centerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, centerLayout.createSequentialGroup().addContainerGap().addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(centerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton3).addComponent(jButton2)).addGap(15, 15, 15)));
        backgroundPanel.add(center, BorderLayout.CENTER);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(0, 0, 0)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, 469, Short.MAX_VALUE));
        pack();
    }

    /**
     * Checks run in order, and only the first failing one is reported. The address must contain
     * "@". The contact name then may not contain < > ' " & or ¤, and last
     * stripNonValidXMLCharacters must accept it, which also rejects an empty name. For example,
     * name "Ann" with address "ann.example" stops at the "@" test, and name "A&B" with address
     * "a@b" stops at the & test.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        String name = jTextField1.getText();
        String mailAddress = jTextField2.getText();
        if (!(mailAddress.contains("@"))) {
            JOptionPane.showMessageDialog(this, "Mailaddress not valid!", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains("<")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter <, type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains(">")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter >, type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains("'")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter ', type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains("\"")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter \", type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains("&")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter &, type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains("¤")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter ¤, type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (!stripNonValidXMLCharacters(name)) {
            JOptionPane.showMessageDialog(this, "Name contains invalid characters, please try again.", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            // The fields are cleared only after a successful add, so a rejected entry stays in
            // them for correction. The third MailEntity argument is always 0 here.
            MailEntity te = new MailEntity(jTextField1.getText(), jTextField2.getText(), 0);
            jTextField1.setText("");
            jTextField2.setText("");
            list.add(te);
            jList1.setListData(list);
        }
    }

    /**
     * Does nothing when no entry is selected. Entries are matched by owner name, not by object
     * identity: the first entry in the vector whose getNameOfOwner equals the selected entry's is
     * removed. When two contacts share a name, the earlier one is the one removed.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        MailEntity tle = (MailEntity) jList1.getSelectedValue();
        if (tle != null) {
            for (int i = 0; i < list.size(); i++) {
                MailEntity cte = list.get(i);
                if (cte.getNameOfOwner().equals(tle.getNameOfOwner())) {
                    list.remove(i);
                    cte = null;
                    // The loop stops after the first removal, so at most one entry goes per press,
                    // and the indices that shift after remove are never read.
                    break;
                }
            }
            jList1.setListData(list);
        }
    }

    /**
     * Checks run in order: a non-empty name, then at least one contact, then the change-mode
     * branch. Because the change-mode branch comes before the character checks, those checks and
     * the duplicate-name test apply only when a new list is created. A press that hits an error
     * leaves the frame open with its contacts intact.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {

        String name = jTextField3.getText();
        int size = list.size();

        if (name.length() == 0) {
            JOptionPane.showMessageDialog(this, "Please type name of list.", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (size == 0) {
            JOptionPane.showMessageDialog(this, "List contains 0 contacts!", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (change) {

            // The update keeps the edited list's id and takes the owner from
            // ServerConnection.USER_NAME. The name is unchanged, since the field is read-only in
            // change mode.
            MailListEntity update = new MailListEntity(jTextField3.getText(), list, ServerConnection.USER_NAME, sel.getId());
            int value = JOptionPane.showConfirmDialog(this, "Change list " + jTextField3.getText() + "?\nNote that if this list is related to an event, statistics may change!", "Confirm change", JOptionPane.OK_CANCEL_OPTION);

            // showConfirmDialog returns OK_OPTION for the OK button, and YES_OPTION has the same
            // value 0, so this is the OK branch. Cancel or closing the dialog leaves the frame
            // open with the edits kept.
            if (value == JOptionPane.YES_OPTION) {
                ServerConnection.editMailList(update);
                dispose();
            }

        } else if (name.contains("<")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter <, type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains(">")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter >, type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains("'")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter ', type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains("\"")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter \", type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains("&")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter &, type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (name.contains("¤")) {
            JOptionPane.showMessageDialog(this, "Name of list cannot contain the letter ¤, type a new name", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (!stripNonValidXMLCharacters(name)) {
            JOptionPane.showMessageDialog(this, "Name of list contains invalid characters, please try again.", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            // A new list is sent with id 0 and the current user name as owner.
            MailListEntity list_ent = new MailListEntity(jTextField3.getText(), list, ServerConnection.USER_NAME, 0);
            // The name field is cleared before the duplicate test, so after the "already exists"
            // error the name must be typed again, while the contacts stay in the list.
            jTextField3.setText("");
            if (!listExists(list_ent.getNameOfList())) {
                ServerConnection.addMailList(list_ent);
                // After the add, the field gets a fresh empty vector, and the JList is reset to
                // match before the frame closes.
                list = new Vector<MailEntity>();
                jList1.setListData(list);
                dispose();
            } else {
                JOptionPane.showMessageDialog(this, "List already exists, type a new name!", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    // Returns true only if the text is non-empty and every character is allowed in XML.
    private boolean stripNonValidXMLCharacters(String in) {

        // Null and empty text give false, so an empty contact or list name is rejected here.
        if (in == null || ("".equals(in))) {
            return false;
        }

        for (int i = 0; i < in.length(); i++) {
            char current = in.charAt(i);
            // The accepted chars are tab, line feed, carriage return, 0x20 through 0xD7FF, and
            // 0xE000 through 0xFFFD. Any other char returns false at once. Because a Java char is
            // one UTF-16 unit, a character above 0xFFFF arrives as two surrogate units in 0xD800
            // to 0xDFFF and fails. For example, "Crew A" passes, while text containing char 0x1
            // fails.
            if ((current == 0x9)
                    || (current == 0xA)
                    || (current == 0xD)
                    || ((current >= 0x20)
                    && (current <= 0xD7FF))
                    || ((current >= 0xE000) && (current <= 0xFFFD)) || ((current >= 0x10000)
                    && (current <= 0x10FFFF))) {
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Empties the vector field and the JList before closing; nothing is sent to the server.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        list = new Vector<MailEntity>();
        jList1.setListData(list);
        dispose();
    }
}
