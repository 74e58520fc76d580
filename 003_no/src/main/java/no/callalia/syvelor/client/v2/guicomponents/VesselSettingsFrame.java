/*
 * Shows and edits the settings of each vessel in ServerConnection's shared settings map through a
 * single Swing window. refreshList fills the vessel list on the left from that map. Selecting a
 * vessel runs jList1ValueChanged, which uses addToTree to turn the vessel's "infosystem" and
 * "regsystem" JSON objects into two trees, one per tab. Each tree node carries a PTVesselNode that
 * points back into the live JSON, so the Update, Add and Delete buttons change the shared map in
 * memory, and only Save or "Update all" send data to the server. The two current-selection fields
 * link the tree listeners to the buttons, and each change calls refreshList to rebuild the list
 * and both trees.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.DefaultMutableTreeNodeWithComparator;
import no.callalia.syvelor.client.v2.entities.PTVesselNode;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.resources.svg.transcoded.Document;
import no.syvelor.resources.svg.transcoded.Empty;
import no.syvelor.resources.svg.transcoded.Folderclosed;
import no.syvelor.resources.svg.transcoded.Folderopen;
import no.syvelor.resources.svg.transcoded.Info;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.pushingpixels.neon.api.icon.NeonIcon;

public class VesselSettingsFrame extends javax.swing.JFrame {

    /**
     * Created on the first getInstance call, and every later call returns the same frame. The
     * constructor is public, so a frame built with new is a separate window that does not share
     * this reference.
     */
    private static VesselSettingsFrame theInstance;
    public static VesselSettingsFrame getInstance() {
        if (theInstance == null) {
            theInstance = new VesselSettingsFrame();
        }
        return theInstance;
    }

    /**
     * Creates new form VesselSettingsFrame
     */
    public VesselSettingsFrame() {
        // Must run first, because the lines below use jList1, propertiesFrame and jSplitPane1,
        // which are only created in initComponents. Calling them earlier would throw
        // NullPointerException.
        initComponents();

        StaticHelpFunctions.setDefaultFrameImages(this);
        // propertiesFrame is a separate top-level window built in initComponents, so it needs its
        // own frame images.
        StaticHelpFunctions.setDefaultFrameImages(propertiesFrame);

        // The same constant sets the row height of both trees in jList1ValueChanged, so list rows
        // and tree rows line up in height.
        jList1.setFixedCellHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        jList1.setCellRenderer(new VesselListCellRenderer());

        // The size comes from the screen that the main SyvelorV2 window is on, not from this
        // frame's own screen, so the main window must exist before this frame is built.
        GraphicsDevice gd = SyvelorV2.getInstance().getGraphicsConfiguration().getDevice();
        int width = gd.getDisplayMode().getWidth();
        int height = gd.getDisplayMode().getHeight();

        // Half the display in each direction, cut down to an int. A 1920x1080 display gives
        // 960x540, and 1366*0.5 gives 683.
        this.setPreferredSize(new Dimension((int) (width*0.5), (int) (height*0.5)));
        pack();

        // A proportional divider location needs the pane to have a real width, which is why this
        // comes after pack(). It replaces the fixed 200 px set in initComponents. With a 960 px
        // frame the divider lands near 192 px.
        jSplitPane1.setDividerLocation(0.2);
       
        // Sized to the preferred size of its empty layout here. Its table is only filled in by
        // jMenuItem4ActionPerformed.
        propertiesFrame.pack();
    }
    
    // Expanding rows adds new rows, so repeat until the row count no longer changes
    private void expandAllNodes(JTree tree, int startingIndex, int rowCount){
        // Example: visible rows A (children a1, a2) and B (child b1), with rowCount 2. The first
        // pass expands A, which gives the rows A, a1, a2, B, then expands a1, a leaf. The count is
        // now 4, so the next call expands a2 and B, and B's expansion adds b1. A third call
        // expands b1, the count stays 5, and the recursion stops.
        for(int i=startingIndex;i<rowCount;++i){
            tree.expandRow(i);
        }

        // Rows below the old count are all expanded when the loop reaches them, because later
        // expansions only add rows after them. So each call only has to cover the range of newly
        // added rows.
        if(tree.getRowCount()!=rowCount){
            expandAllNodes(tree, rowCount, tree.getRowCount());
        }
    }

    /**
     * Maps each vessel id to whether both of its version fields match the reference versions.
     * refreshList clears and refills it on every run, and VesselListCellRenderer reads it to pick
     * each row's icon.
     */
    public static HashMap<Integer,Boolean> VESSEL_CLIENTS_RUNNING_LATEST_BUILDS = new HashMap<Integer, Boolean>();    

    /**
     * Builds the main frame as a split pane, with the vessel list on the left and, on the right,
     * two tabs that each hold a tree pane, a description box and an edit row. It also builds the
     * separate propertiesFrame. Every listener only forwards to a private handler method below.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        propertiesFrame = new JFrame();
        jButton8 = new JButton();
        jScrollPane6 = new JScrollPane();
        jSplitPane1 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<AISEntity>();
        jPanel3 = new JPanel();
        jButton2 = new JButton();
        jPanel4 = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jButton1 = new JButton();
        jPanel7 = new JPanel();
        jScrollPane5 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jPanel8 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jPanel2 = new JPanel();
        jButton4 = new JButton();
        jTextField2 = new JTextField();
        jPanel5 = new JPanel();
        jScrollPane4 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel6 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jButton3 = new JButton();
        jButton7 = new JButton();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem2 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jMenu4 = new JMenu();
        jMenuItem4 = new JMenuItem();

        // propertiesFrame lays out the table scroll pane above a right-aligned Close button. The
        // 349 px gap can grow, so the button stays on the right edge.
        propertiesFrame.setTitle("Values");

        jButton8.setText("Close");
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        GroupLayout propertiesFrameLayout = new GroupLayout(propertiesFrame.getContentPane());
        propertiesFrame.getContentPane().setLayout(propertiesFrameLayout);
        propertiesFrameLayout.setHorizontalGroup(
            propertiesFrameLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(propertiesFrameLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(propertiesFrameLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, propertiesFrameLayout.createSequentialGroup()
                            .addGap(0, 349, Short.MAX_VALUE)
                            .addComponent(jButton8))
                        .addComponent(jScrollPane6))
                    .addContainerGap())
        );
        propertiesFrameLayout.setVerticalGroup(
            propertiesFrameLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, propertiesFrameLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane6, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jButton8)
                    .addContainerGap())
        );

        setTitle("Vessel Settings");

        // This fixed location holds only until the constructor sets the proportional one.
        jSplitPane1.setDividerLocation(200);

        jScrollPane1.setBorder(BorderFactory.createEtchedBorder());

        // Single selection lets every handler work with exactly one vessel through
        // getSelectedIndex and getSelectedValue.
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList1.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jList1ValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jList1);

        jSplitPane1.setLeftComponent(jScrollPane1);

        jButton2.setText("Close");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel4.setLayout(new BorderLayout());

        jTabbedPane1.setBorder(BorderFactory.createEtchedBorder());
        // Each tab has its own tree and selection, so a tab switch has to recheck whether
        // jMenuItem4 applies to the tab now shown.
        jTabbedPane1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        // Starts disabled, and the sound-system tree listener enables it only while a leaf node is
        // selected.
        jButton1.setText("Update");
        jButton1.setEnabled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // jTextArea2 is read-only and shows the description that addToTree copied from the
        // description map for the selected sound-system node.
        jPanel7.setBorder(BorderFactory.createTitledBorder(" Description "));

        jTextArea2.setEditable(false);
        jTextArea2.setColumns(20);
        jTextArea2.setLineWrap(true);
        jTextArea2.setRows(2);
        jTextArea2.setWrapStyleWord(true);
        jScrollPane5.setViewportView(jTextArea2);

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel7Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane5)
                    .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel7Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane5, -2, -1, -2)
                    .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel8.setBorder(BorderFactory.createTitledBorder(" Properties "));

        jScrollPane2.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel8Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane2)
                    .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel8Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
                    .addContainerGap())
        );

        // Deletes a sound-system entry. The tree listener enables it only when the selected node's
        // parent container is a JSONArray, so it normally removes array elements.
        jButton5.setText("Delete");
        jButton5.setEnabled(false);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        // Adds to a sound-system list. It is enabled only when the description map marks the
        // selected key with "add" true, and jButton6ActionPerformed then handles just three key
        // names.
        jButton6.setText("Add");
        jButton6.setEnabled(false);
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The value field has a fixed width of 481 px, and the Update, Add and Delete buttons sit
        // to its right in that order.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jTextField1, -2, 481, -2)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jButton1)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jButton6)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jButton5))
                        .addComponent(jPanel7, Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                        .addComponent(jPanel8, -1, -1, Short.MAX_VALUE))
                    .addContainerGap())
        );
        // The properties panel grows vertically, the description keeps its preferred height, and
        // the edit row is aligned on the text baseline.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel8, -1, -1, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel7, -2, -1, -2)
                    .addGap(10, 10, 10)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jTextField1, -2, -1, -2)
                        .addComponent(jButton1)
                        .addComponent(jButton5)
                        .addComponent(jButton6))
                    .addContainerGap())
        );

        // Tab index 0 is the sound system. jTabbedPane1StateChanged and jMenuItem4ActionPerformed
        // treat index 0 as sound system and any other index as registration, so changing the tab
        // order changes which tree those handlers read.
        jTabbedPane1.addTab("Sound System", jPanel1);

        jButton4.setText("Update");
        jButton4.setEnabled(false);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jPanel5.setBorder(BorderFactory.createTitledBorder(" Description "));

        jTextArea1.setEditable(false);
        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(2);
        jTextArea1.setWrapStyleWord(true);
        jScrollPane4.setViewportView(jTextArea1);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane4, -1, 753, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane4, -2, -1, -2)
                    .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel6.setBorder(BorderFactory.createTitledBorder(" Properties "));

        jScrollPane3.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane3)
                    .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                    .addContainerGap())
        );

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel5, -1, -1, Short.MAX_VALUE)
                        .addComponent(jPanel6, -1, -1, Short.MAX_VALUE)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addComponent(jTextField2)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jButton4)))
                    .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel6, -1, -1, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel5, -2, -1, -2)
                    .addGap(8, 8, 8)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jTextField2, -2, -1, -2)
                        .addComponent(jButton4))
                    .addContainerGap())
        );

        // Index 1, the registration tab, with its tree in jScrollPane3 and its value in
        // jTextField2.
        jTabbedPane1.addTab("Registration System", jPanel2);

        jPanel4.add(jTabbedPane1, BorderLayout.CENTER);

        // Save and the vessel-level Delete start disabled. jList1ValueChanged enables them only
        // when the selected vessel has an entry in the settings map.
        jButton3.setText("Save");
        jButton3.setEnabled(false);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton7.setText("Delete");
        jButton7.setEnabled(false);
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The vessel Delete button sits on the left, and a gap that can grow pushes Save and Close
        // to the right edge, above the tabbed panel that fills the rest.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jButton7)
                    .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                    .addComponent(jButton3)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jButton2)
                    .addContainerGap())
                .addComponent(jPanel4, -1, -1, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                    .addComponent(jPanel4, -1, -1, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButton2)
                        .addComponent(jButton3)
                        .addComponent(jButton7))
                    .addContainerGap())
        );

        jSplitPane1.setRightComponent(jPanel3);

        jMenu1.setText("File");

        jMenuItem2.setText("Close");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Edit");

        // Reload asks for confirmation and then fetches versions, descriptions and settings again
        // from the server.
        jMenuItem1.setText("Reload");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem1);

        // "Update all" writes chosen version strings into every vessel's settings and uploads each
        // one.
        jMenuItem3.setText("Update all");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem3);

        jMenuBar1.add(jMenu2);

        jMenu4.setText("View");

        // Enabled only while a leaf is selected in the tree of the visible tab, because
        // jMenuItem4ActionPerformed reads that leaf without a null check.
        jMenuItem4.setText("View selected value for all vessels");
        jMenuItem4.setEnabled(false);
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem4);

        jMenuBar1.add(jMenu4);

        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The split pane fills the whole content pane in both directions.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jSplitPane1, -1, 996, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jSplitPane1, Alignment.TRAILING)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Builds one node for key and data, then recurses into arrays and objects. Each node's
     * PTVesselNode keeps the raw key, the value, the container that holds the value
     * (parentJsonObject) and its position there, and the edit handlers later write back through
     * these. When parent is null the new node is returned as the root. Otherwise it is added to
     * parent and parent is returned, so only the top-level call uses the result.
     */
    private DefaultMutableTreeNodeWithComparator addToTree(DefaultMutableTreeNodeWithComparator parent, Object data, String key, Object parentJsonObject, int index){

        // Compares by lowercased toString, so "Volume" and "volume" compare as equal. What the
        // node does with the comparator is up to DefaultMutableTreeNodeWithComparator.
        Comparator c = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return o1.toString().toLowerCase().compareTo(o2.toString().toLowerCase());
            }
        };

        String visibleName = key;

        // Keys found in the description map show that map's "name" instead of the raw key. Each
        // entry there needs a "name" and a "description", or toString throws NullPointerException,
        // and "add" must be a Boolean for the cast below.
        if(ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_DESCRIPTION_MAP.containsKey(key)){
            JSONObject info = ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_DESCRIPTION_MAP.get(key);

            visibleName = info.get("name").toString();
        }

        DefaultMutableTreeNodeWithComparator node = new DefaultMutableTreeNodeWithComparator(visibleName, c);

        // The index matters only when the parent is a JSONArray, where update and delete use it as
        // the element position. For object children it is just the order in which the keys were
        // visited.
        PTVesselNode n = new PTVesselNode(key, data, parentJsonObject, false);
        n.setIndex(index);

        if(ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_DESCRIPTION_MAP.containsKey(key)){
            JSONObject info = ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_DESCRIPTION_MAP.get(key);
            n.setDescription(info.get("description").toString());
            n.setVisibleName(info.get("name").toString());
            n.setAddable((Boolean) info.get("add"));
        }

        // Replaces the label string given to the constructor, so the tree shows PTVesselNode's
        // toString, because the renderer reads getUserObject().toString().
        node.setUserObject(n);

        if(data instanceof JSONArray){
            JSONArray array = (JSONArray) data;
            int count = 0;
            for(Object obj:array){
                String text = obj.toString();

                // A non-empty object inside an array is labelled with its position, and other
                // elements with their own text. For ["a", {"x":1}, {}] the children are labelled
                // "a", "1" and "{}".
                if(obj instanceof JSONObject){
                    JSONObject obj_ = (JSONObject) obj;
                    if(!obj_.keySet().isEmpty()){
                        text = ""+count;
                    }
                }

                addToTree(node, obj, text, array, count);
                count++;
            }
        }else if(data instanceof JSONObject){
            JSONObject obj = (JSONObject) data;
            int count = 0;
            // json-simple's JSONObject is a HashMap, so the order of keys and child nodes follows
            // hash order, not the order in the source text.
            for(Object o:obj.keySet()){
                String nkey = (String) o;
                Object nData = obj.get(nkey);

                addToTree(node, nData, nkey, obj, count);
                count++;
            }
        }else{
            // Strings, numbers, booleans and JSON null become leaves. The selection listener shows
            // their value, and only leaves can be edited.
            n.setLeaf(true);
        }

        // Returning parent rather than node lets the recursive calls ignore the result while the
        // top call gets the root.
        if(parent != null){
            parent.add(node);
        }else{
            parent = node;
        }

        return parent;
    }

    /**
     * Runs on every list selection change, including the clear and reselect caused by refreshList.
     * It rebuilds both trees from the current contents of the shared map, so any edit made in
     * memory shows up after the rebuild.
     */
    private void jList1ValueChanged(ListSelectionEvent evt) {//GEN-FIRST:event_jList1ValueChanged
        if(jList1.getSelectedIndex() != -1){
            AISEntity ais = jList1.getSelectedValue();

            // Uses the same id that refreshList passed to AISEntity's constructor, so list entries
            // and map keys match.
            if(ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.containsKey(ais.getUserID())){
                JSONObject root = ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.get(ais.getUserID());

                if(root.containsKey("content")){
                    JSONObject content = (JSONObject) root.get("content");

                    if(content.containsKey("infosystem")){
                        JSONObject infosystem = (JSONObject) content.get("infosystem");
                        // The root label "Infosystem" is never shown because of
                        // setRootVisible(false), so the top-level keys of infosystem appear as the
                        // first rows.
                        final DefaultMutableTreeNodeWithComparator top = addToTree(null, infosystem, "Infosystem" , null, 0);

                        final JTree tree = new JTree(top);
                        tree.setRootVisible(false);

                        tree.addTreeSelectionListener(new TreeSelectionListener() {
                            @Override
                            public void valueChanged(TreeSelectionEvent e) {
                                // Gives null when the selection is cleared. The branch below then
                                // empties the fields and disables every sound-system button.
                                DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

                                if(node == null){
                                    jTextField1.setText("");
                                    jTextArea2.setText("");
                                    jButton1.setEnabled(false);
                                    jButton5.setEnabled(false);
                                    jButton6.setEnabled(false);
                                    currentSelectedSoundSystemParam = null;
                                }else{
                                    Object nodeInfo = node.getUserObject();

                                    // Cast without a check, because each node made by addToTree
                                    // carries a PTVesselNode. The regsystem listener checks with
                                    // instanceof instead.
                                    PTVesselNode ptv = (PTVesselNode) nodeInfo;
                                    currentSelectedSoundSystemParam = ptv;
                                    jTextArea2.setText(ptv.getDescription());

                                    // Only leaves can be edited. String.valueOf shows a JSON null
                                    // as the text "null", and Update writes the field back to the
                                    // value that is shown.
                                    if(ptv.isLeaf()){
                                        jTextField1.setText(String.valueOf(ptv.getValue()));
                                        jButton1.setEnabled(true);
                                        jMenuItem4.setEnabled(true);
                                    }else{
                                        jTextField1.setText("");
                                        jButton1.setEnabled(false);
                                        jMenuItem4.setEnabled(false);
                                    }

                                    // Delete applies to elements whose container is an array, and
                                    // Add applies to keys that the description map marks as
                                    // addable. A node can enable both.
                                    jButton5.setEnabled(ptv.getJsonObj() instanceof JSONArray);
                                    jButton6.setEnabled(ptv.isAddable());
                                }
                            }
                        });

                        // Calls super for its side effects and then returns a new JLabel with a 10
                        // px left indent. The icon is sized to the font height and chosen as
                        // Document for leaves, Folderopen for expanded nodes and Folderclosed for
                        // the rest.
                        DefaultTreeCellRenderer treeRenderer = new DefaultTreeCellRenderer(){
                            @Override
                            public Component getTreeCellRendererComponent(JTree aTree, Object aValue, boolean aSelected, boolean aExpanded, boolean aLeaf, int aRow, boolean aHasFocus) {
                                Component component = super.getTreeCellRendererComponent(aTree, aValue, aSelected, aExpanded, aLeaf, aRow, aHasFocus);

                                if(!ServerConnection.DARK_MODE){
                                    component.setForeground(Color.BLACK);
                                    component.setBackground(Color.WHITE);
                                }

                                DefaultMutableTreeNode node = (DefaultMutableTreeNode) aValue;
                                String labelText = node.getUserObject().toString();

                                JLabel label = new JLabel(labelText);
                                label.setBorder(new EmptyBorder(0, 10, 0, 0));

                                if(!ServerConnection.DARK_MODE){
                                    label.setBackground(Color.WHITE);
                                }

                                int dim = ServerConnection.DEFAULT_FONT_HEIGHT;

                                if(aLeaf){
                                    Document icon = new Document();
                                    icon.setDimension(new Dimension(dim,dim));
                                    label.setIcon(icon);
                                }else if(aExpanded){
                                    Folderopen icon = new Folderopen();
                                    icon.setDimension(new Dimension(dim,dim));
                                    label.setIcon(icon);
                                }else{
                                    Folderclosed icon = new Folderclosed();
                                    icon.setDimension(new Dimension(dim,dim));
                                    label.setIcon(icon);
                                }

                                if(!ServerConnection.DARK_MODE){
                                    label.setOpaque(false);

                                    if (aSelected) {
                                        label.setBackground(Color.ORANGE);
                                    }
                                }else{
                                    if (aSelected) {
                                        label.setOpaque(false);
                                        label.setBackground(Color.LIGHT_GRAY);
                                        label.setForeground(Color.BLACK);
                                    }
                                }

                                return label;
                            }
                        };

                        // These colours are set on the renderer object itself, while the label
                        // returned for each cell gets its colours from the branches above.
                        treeRenderer.setBackgroundNonSelectionColor(Color.WHITE);
                        treeRenderer.setBackgroundSelectionColor(Color.ORANGE);

                        tree.setCellRenderer(treeRenderer);
                        tree.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);

                        // Expands after the renderer and row height are set and before the tree is
                        // shown, starting from row 0 and the current count.
                        expandAllNodes(tree, 0, tree.getRowCount());

                        // Replacing the view drops the previous vessel's tree together with its
                        // selection, which is why jMenuItem4 is disabled at the end of this
                        // method.
                        jScrollPane2.setViewportView(tree);
                    }else{
                        // Without an infosystem the pane and all sound-system state are cleared,
                        // so no button can act on a node from the previously selected vessel.
                        jScrollPane2.setViewportView(null);
                        currentSelectedSoundSystemParam = null;
                        jTextField1.setText("");
                        jTextArea2.setText("");
                        jButton1.setEnabled(false);
                        jButton5.setEnabled(false);
                        jButton6.setEnabled(false);
                    }

                    // The local named infosystem holds the "regsystem" object here, and its tree
                    // is built the same way but shown in jScrollPane3.
                    if(content.containsKey("regsystem")){
                        JSONObject infosystem = (JSONObject) content.get("regsystem");
                        final DefaultMutableTreeNode top = addToTree(null, infosystem, "Regsystem" , null, 0);

                        final JTree tree = new JTree(top);
                        tree.setRootVisible(false);

                        tree.addTreeSelectionListener(new TreeSelectionListener() {
                            @Override
                            public void valueChanged(TreeSelectionEvent e) {
                                DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

                                if(node == null){
                                    jTextField2.setText("");
                                    jTextArea1.setText("");
                                    jButton4.setEnabled(false);
                                    currentSelectedRegSystemParam = null;
                                }else{
                                    Object nodeInfo = node.getUserObject();

                                    // Checks the user object type before the cast and clears all
                                    // registration state when it is not a PTVesselNode.
                                    if(nodeInfo instanceof PTVesselNode){
                                        PTVesselNode ptv = (PTVesselNode) nodeInfo;
                                        currentSelectedRegSystemParam = ptv;
                                        jTextArea1.setText(ptv.getDescription());

                                        if(ptv.isLeaf()){
                                            jTextField2.setText(String.valueOf(ptv.getValue()));
                                            jButton4.setEnabled(true);
                                            jMenuItem4.setEnabled(true);
                                        }else{
                                            jTextField2.setText("");
                                            jButton4.setEnabled(false);
                                            jMenuItem4.setEnabled(false);
                                        }
                                    }else{
                                        jMenuItem4.setEnabled(false);
                                        jTextField2.setText("");
                                        jTextArea1.setText("");
                                        jButton4.setEnabled(false);
                                        currentSelectedRegSystemParam = null;
                                    }
                                }
                            }
                        });

                        DefaultTreeCellRenderer treeRenderer = new DefaultTreeCellRenderer(){
                            @Override
                            public Component getTreeCellRendererComponent(JTree aTree, Object aValue, boolean aSelected, boolean aExpanded, boolean aLeaf, int aRow, boolean aHasFocus) {
                                Component component = super.getTreeCellRendererComponent(aTree, aValue, aSelected, aExpanded, aLeaf, aRow, aHasFocus);

                                if(!ServerConnection.DARK_MODE){
                                    component.setForeground(Color.BLACK);
                                    component.setBackground(Color.WHITE);
                                }

                                DefaultMutableTreeNode node = (DefaultMutableTreeNode) aValue;
                                String labelText = node.getUserObject().toString();

                                JLabel label = new JLabel(labelText);
                                label.setBorder(new EmptyBorder(0, 10, 0, 0));

                                if(!ServerConnection.DARK_MODE){
                                    label.setBackground(Color.WHITE);
                                }

                                int dim = ServerConnection.DEFAULT_FONT_HEIGHT;

                                if(aLeaf){
                                    Document icon = new Document();
                                    icon.setDimension(new Dimension(dim,dim));
                                    label.setIcon(icon);
                                }else if(aExpanded){
                                    Folderopen icon = new Folderopen();
                                    icon.setDimension(new Dimension(dim,dim));
                                    label.setIcon(icon);
                                }else{
                                    Folderclosed icon = new Folderclosed();
                                    icon.setDimension(new Dimension(dim,dim));
                                    label.setIcon(icon);
                                }

                                if(!ServerConnection.DARK_MODE){
                                    label.setOpaque(false);

                                    if (aSelected) {
                                        label.setBackground(Color.ORANGE);
                                    }
                                }else{
                                    if (aSelected) {
                                        label.setOpaque(false);
                                        label.setBackground(Color.LIGHT_GRAY);
                                        label.setForeground(Color.BLACK);
                                    }
                                }

                                return label;
                            }
                        };

                        treeRenderer.setBackgroundNonSelectionColor(Color.WHITE);
                        treeRenderer.setBackgroundSelectionColor(Color.ORANGE);

                        tree.setCellRenderer(treeRenderer);
                        tree.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);

                        expandAllNodes(tree, 0, tree.getRowCount());

                        jScrollPane3.setViewportView(tree);
                    }else{
                        jScrollPane3.setViewportView(null);
                        currentSelectedRegSystemParam = null;
                        jTextField2.setText("");
                        jTextArea1.setText("");
                        jButton4.setEnabled(false);
                    }
                }

                // Reached only when the vessel has a settings entry, so Save and Delete always
                // have a map entry to work on.
                jButton3.setEnabled(true);
                jButton7.setEnabled(true);
            }else{
                jButton3.setEnabled(false);
                jButton7.setEnabled(false);
            }
        }else{
            jButton3.setEnabled(false);
            jButton7.setEnabled(false);
        }

        // Runs on every path, because neither tree has a selected leaf right after a vessel
        // change.
        jMenuItem4.setEnabled(false);
    }//GEN-LAST:event_jList1ValueChanged

    /**
     * Set by the sound-system tree listener and cleared when that selection or subsystem goes
     * away. jButton1, jButton5 and jButton6 read it, and null means nothing is selected.
     */
    private PTVesselNode currentSelectedSoundSystemParam;
    /**
     * Writes jTextField1 back into the selected node's container, parsed to the same Java type as
     * the current value: put by name for an object parent, set at the stored position for an array
     * parent. A parse failure throws out of the handler before the write, so nothing changes.
     * Example: current value Long 30 with text "45" gives put(name, 45L). The change stays in
     * memory until Save.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if(currentSelectedSoundSystemParam != null){

            if(currentSelectedSoundSystemParam.getValue() instanceof String){
                if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedSoundSystemParam.getJsonObj();
                    obj.put(currentSelectedSoundSystemParam.getName(), jTextField1.getText());

                    // refreshList rebuilds the list and then both trees, so the new value is
                    // visible.
                    refreshList();

                    jTextField1.setText("");
                }else if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedSoundSystemParam.getJsonObj();

                    // The element at the position stored when the tree was built is replaced.
                    int i = currentSelectedSoundSystemParam.getIndex();
                    obj.set(i, jTextField1.getText());

                    refreshList();

                    jTextField1.setText("");
                }else{
                    System.out.println("Unknown parent object");
                }
            }else if(currentSelectedSoundSystemParam.getValue() instanceof Boolean){
                if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedSoundSystemParam.getJsonObj();
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes"
                    // or "1" store false.
                    obj.put(currentSelectedSoundSystemParam.getName(), Boolean.parseBoolean(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedSoundSystemParam.getJsonObj();

                    int i = currentSelectedSoundSystemParam.getIndex();
                    obj.set(i, Boolean.parseBoolean(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else if(currentSelectedSoundSystemParam.getValue() instanceof Integer){
                if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedSoundSystemParam.getJsonObj();
                    obj.put(currentSelectedSoundSystemParam.getName(), Integer.parseInt(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedSoundSystemParam.getJsonObj();

                    int i = currentSelectedSoundSystemParam.getIndex();
                    obj.set(i, Integer.parseInt(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else if(currentSelectedSoundSystemParam.getValue() instanceof Double){
                if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedSoundSystemParam.getJsonObj();
                    obj.put(currentSelectedSoundSystemParam.getName(), Double.parseDouble(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedSoundSystemParam.getJsonObj();

                    int i = currentSelectedSoundSystemParam.getIndex();
                    obj.set(i, Double.parseDouble(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else if(currentSelectedSoundSystemParam.getValue() instanceof Float){
                if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedSoundSystemParam.getJsonObj();
                    obj.put(currentSelectedSoundSystemParam.getName(), Float.parseFloat(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedSoundSystemParam.getJsonObj();

                    int i = currentSelectedSoundSystemParam.getIndex();
                    obj.set(i, Float.parseFloat(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else if(currentSelectedSoundSystemParam.getValue() instanceof Long){
                if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedSoundSystemParam.getJsonObj();
                    obj.put(currentSelectedSoundSystemParam.getName(), Long.parseLong(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else if(currentSelectedSoundSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedSoundSystemParam.getJsonObj();

                    int i = currentSelectedSoundSystemParam.getIndex();

                    obj.set(i, Long.parseLong(jTextField1.getText()));

                    refreshList();

                    jTextField1.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else{
                System.out.println("Unknown class -> " + currentSelectedSoundSystemParam.getValue().getClass());
            }
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Only hides the frame, so the singleton keeps its list, trees and edits for the next time it
     * is shown.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        setVisible(false);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * The registration counterpart of currentSelectedSoundSystemParam, set by the regsystem tree
     * listener and read only by jButton4ActionPerformed.
     */
    private PTVesselNode currentSelectedRegSystemParam;
    /**
     * Works the same way as jButton1ActionPerformed, but reads jTextField2 and the selected
     * registration node.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        if(currentSelectedRegSystemParam != null){

            if(currentSelectedRegSystemParam.getValue() instanceof String){
                if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedRegSystemParam.getJsonObj();
                    obj.put(currentSelectedRegSystemParam.getName(), jTextField2.getText());

                    refreshList();

                    jTextField2.setText("");
                }else if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedRegSystemParam.getJsonObj();

                    int i = currentSelectedRegSystemParam.getIndex();
                    obj.set(i, jTextField2.getText());

                    refreshList();

                    jTextField2.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else if(currentSelectedRegSystemParam.getValue() instanceof Boolean){
                if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedRegSystemParam.getJsonObj();
                    obj.put(currentSelectedRegSystemParam.getName(), Boolean.parseBoolean(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedRegSystemParam.getJsonObj();

                    int i = currentSelectedRegSystemParam.getIndex();
                    obj.set(i, Boolean.parseBoolean(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else if(currentSelectedRegSystemParam.getValue() instanceof Integer){
                if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedRegSystemParam.getJsonObj();
                    obj.put(currentSelectedRegSystemParam.getName(), Integer.parseInt(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedRegSystemParam.getJsonObj();

                    int i = currentSelectedRegSystemParam.getIndex();
                    obj.set(i, Integer.parseInt(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else if(currentSelectedRegSystemParam.getValue() instanceof Double){
                if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedRegSystemParam.getJsonObj();
                    obj.put(currentSelectedRegSystemParam.getName(), Double.parseDouble(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedRegSystemParam.getJsonObj();

                    int i = currentSelectedRegSystemParam.getIndex();
                    obj.set(i, Double.parseDouble(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else if(currentSelectedRegSystemParam.getValue() instanceof Float){
                if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedRegSystemParam.getJsonObj();
                    obj.put(currentSelectedRegSystemParam.getName(), Float.parseFloat(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedRegSystemParam.getJsonObj();

                    int i = currentSelectedRegSystemParam.getIndex();
                    obj.set(i, Float.parseFloat(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else if(currentSelectedRegSystemParam.getValue() instanceof Long){
                if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONObject){
                    JSONObject obj = (JSONObject) currentSelectedRegSystemParam.getJsonObj();
                    obj.put(currentSelectedRegSystemParam.getName(), Long.parseLong(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else if(currentSelectedRegSystemParam.getJsonObj() instanceof JSONArray){
                    JSONArray obj = (JSONArray) currentSelectedRegSystemParam.getJsonObj();

                    int i = currentSelectedRegSystemParam.getIndex();

                    obj.set(i, Long.parseLong(jTextField2.getText()));

                    refreshList();

                    jTextField2.setText("");
                }else{
                    System.out.println("Unknown parent object");

                }
            }else{
                System.out.println("Unknown class -> " + currentSelectedRegSystemParam.getValue().getClass());
            }
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Uploads the selected vessel's whole "content" object, both subsystems with every in-memory
     * edit, as one JSON string. Edits made for other vessels are not sent until each of them is
     * selected and saved.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        if(jList1.getSelectedIndex() != -1){
            AISEntity ais = jList1.getSelectedValue();

            if(ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.containsKey(ais.getUserID())){
                JSONObject root = ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.get(ais.getUserID());

                JSONObject update = (JSONObject) root.get("content");

                // The boolean result of upsertSettings decides which message is shown, and the
                // local data stays as it is either way.
                if(ServerConnection.upsertSettings(update.toJSONString(), ais.getUserID())){
                    JOptionPane.showMessageDialog(this, "Settings saved", "Information", JOptionPane.INFORMATION_MESSAGE);
                }else{
                    JOptionPane.showMessageDialog(this, "Settings not saved", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Removes the selected node from its container after a confirmation, by key for an object
     * parent or by stored position for an array parent. The local obj is read before the dialog,
     * while the selection is still current.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        if(currentSelectedSoundSystemParam != null){
            Object obj = currentSelectedSoundSystemParam.getJsonObj();

            int value = JOptionPane.showConfirmDialog(this, "Delete property " + currentSelectedSoundSystemParam.getVisibleName()+ "?", "Confirm delete", JOptionPane.YES_NO_OPTION);

            if(value == JOptionPane.YES_OPTION){

                // jButton5 is enabled only for array elements, so the object branch is not reached
                // from the button as it is wired now.
                if(obj instanceof JSONObject){
                    JSONObject o = (JSONObject) obj;

                    if(o.containsKey(currentSelectedSoundSystemParam.getName())){
                        o.remove(currentSelectedSoundSystemParam.getName());
                    }
                }else if(obj instanceof JSONArray){
                    JSONArray o = (JSONArray) obj;

                    // Removal is by the index stored when the tree was built, as in the update
                    // path.
                    o.remove(currentSelectedSoundSystemParam.getIndex());
                }

                refreshList();

                // Clearing the selection field means a second click does nothing until another
                // node is selected.
                jTextField1.setText("");
                currentSelectedSoundSystemParam = null;
                jButton5.setEnabled(false);
            }
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Asks for confirmation because the fetch replaces the in-memory settings, and any unsaved
     * edits go with them.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // The three refreshes run in this order on a new thread, so the dialog returns at
                // once. This handler does not call refreshList itself.
                ServerConnection.updatePubTransVesselClientsVersion();
                ServerConnection.updatePubTransVesselSettingsDescription();
                ServerConnection.updatePubTransVesselSettings(true);
            }
        };

        int value = JOptionPane.showConfirmDialog(this, "Discard all changes?", "Confirm", JOptionPane.YES_NO_OPTION);

        if(value == JOptionPane.YES_OPTION){
            new Thread(run).start();
        }
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    /**
     * The selected node's own value is the list that is extended, unlike Delete, which acts on the
     * node's container. Only the three key names below add anything, and for any other addable key
     * the handler only prints the name.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        if(currentSelectedSoundSystemParam != null){

            System.out.println(currentSelectedSoundSystemParam.getName());

            if(currentSelectedSoundSystemParam.getName().equals("noplaybaylist")){
                // showInputDialog returns null on Cancel, so nothing is added. Pressing OK with an
                // empty field adds "". A name such as "Quay A" is stored as "quay a".
                String name = JOptionPane.showInputDialog(this, "Please type the name of the quay", "Add new quay to list", JOptionPane.INFORMATION_MESSAGE);
                if(name != null){
                    // The cast expects the node's value to be a JSONArray and throws
                    // ClassCastException otherwise.
                    JSONArray array = (JSONArray) currentSelectedSoundSystemParam.getValue();
                    array.add(name.toLowerCase());

                    refreshList();
                }
            }else if(currentSelectedSoundSystemParam.getName().equals("nodepartureplaybaylist")){
                String name = JOptionPane.showInputDialog(this, "Please type the name of the quay", "Add new quay to list", JOptionPane.INFORMATION_MESSAGE);
                if(name != null){
                    JSONArray array = (JSONArray) currentSelectedSoundSystemParam.getValue();
                    array.add(name.toLowerCase());

                    refreshList();
                }
            }else if(currentSelectedSoundSystemParam.getName().equals("speeddeviation")){
                JTextField bayTextfield = new JTextField();
                JTextField zone0TextField = new JTextField();
                JTextField zone1TextField = new JTextField();
                JTextField zone2TextField = new JTextField();
                JTextField passwarningTextField = new JTextField();
                JTextField crewWarningTextField = new JTextField();

                Object[] message = {
                    "Bay:", bayTextfield,
                    "Zone 0 Speed:", zone0TextField,
                    "Zone 1 Speed:", zone1TextField,
                    "Zone 2 Speed:", zone2TextField,
                    "Passwenger notification zone:", passwarningTextField,
                    "Crew warning zone:", crewWarningTextField
                };

                // A null parent centres this dialog on the screen, not on this frame.
                int option = JOptionPane.showConfirmDialog(null, message, "Add new custom configuration", JOptionPane.OK_CANCEL_OPTION);
                if (option == JOptionPane.OK_OPTION) {
                    // Float.parseFloat throws on an empty or non-numeric field before array.add
                    // runs, so a bad entry leaves the list unchanged.
                    JSONObject obj = new JSONObject();
                    obj.put("bay", bayTextfield.getText());
                    obj.put("zone0Speed", Float.parseFloat(zone0TextField.getText()));
                    obj.put("zone1Speed", Float.parseFloat(zone1TextField.getText()));
                    obj.put("zone2Speed", Float.parseFloat(zone2TextField.getText()));
                    obj.put("passWarning", Float.parseFloat(passwarningTextField.getText()));
                    obj.put("crewWarning", Float.parseFloat(crewWarningTextField.getText()));

                    JSONArray array = (JSONArray) currentSelectedSoundSystemParam.getValue();
                    array.add(obj);

                    refreshList();
                }
            }
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Rebuilds the vessel list and the build-status map from the shared settings map. It saves the
     * selected index and both tree scroll positions first and puts them back after the rebuild, so
     * edits keep the user's place.
     */
    public void refreshList(){
        int selIndex = jList1.getSelectedIndex();
        int soundSystemScrollBarValue = jScrollPane2.getVerticalScrollBar().getValue();
        int regSystemScrollBarValue = jScrollPane3.getVerticalScrollBar().getValue();

        Iterator vessels = ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.keySet().iterator();
        Vector<AISEntity> list = new Vector<AISEntity>();
        // Cleared so that vessels no longer in the settings map do not keep a stale status.
        VESSEL_CLIENTS_RUNNING_LATEST_BUILDS.clear();

        while(vessels.hasNext()){
            // Map keys are Integer and are unboxed here for the lookups below.
            int mmsi = (int) vessels.next();
            boolean regSystemUpToDate = false;
            boolean soundSystemUpToDate = false;

            JSONObject root = ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.get(mmsi);

            if(root.containsKey("content")){
                JSONObject info = (JSONObject) root.get("content");

                if(info.containsKey("infosystem")){
                    JSONObject iSys = (JSONObject) info.get("infosystem");

                    if(iSys.containsKey("infosystemversion")){
                        String iVer = iSys.get("infosystemversion").toString();

                        // A subsystem counts as current only when its version text equals the
                        // reference version exactly. A null reference means no vessel counts as
                        // current. Example: "2.1" against "2.1" is current, and "2.1 " is not.
                        if(ServerConnection.PT_SOUND_SYSTEM_VERSION != null && ServerConnection.PT_SOUND_SYSTEM_VERSION.equals(iVer)){
                            soundSystemUpToDate = true;
                        }
                    }
                }

                if(info.containsKey("regsystem")){
                    JSONObject iSys = (JSONObject) info.get("regsystem");

                    if(iSys.containsKey("regsystemversion")){
                        String iVer = iSys.get("regsystemversion").toString();

                        if(ServerConnection.PT_REG_SYSTEM_VERSION != null && ServerConnection.PT_REG_SYSTEM_VERSION.equals(iVer)){
                            regSystemUpToDate = true;
                        }
                    }
                }
            }

            // Both subsystems must be present and current. A vessel with only an infosystem is
            // always flagged, and its row gets the Info icon.
            boolean isVesselUpdatedWithLatestBuilds = regSystemUpToDate && soundSystemUpToDate;
            VESSEL_CLIENTS_RUNNING_LATEST_BUILDS.put(mmsi, isVesselUpdatedWithLatestBuilds);

            AISEntity ais = new AISEntity(mmsi);

            // Only vessels known in KNOWN_VESSELS are listed, with a leading space before the
            // name. The others still get a status entry and still appear by id in the table built
            // by jMenuItem4ActionPerformed.
            if(ServerConnection.KNOWN_VESSELS.containsKey(ais.getUserID())){
                AISEntity mal = ServerConnection.KNOWN_VESSELS.get(mmsi);
                ais.setName(" " +  mal.getName());
                list.add(ais);
            }
        }

        // Sorted in AISEntity's natural order, so a list position says nothing about the map's
        // order.
        Collections.sort(list);

        // Loading new data drops the selection, and the handler then sees no selected vessel and
        // disables Save and Delete.
        jList1.setListData(list);

        // Reselecting fires jList1ValueChanged, which rebuilds both trees. Reselection is by
        // position, so if a vessel before it was removed, the same index now selects the next
        // vessel.
        if(selIndex != -1 ) {
            jList1.setSelectedIndex(selIndex);
        }

        // Restored after the trees are rebuilt, because the new tree views start scrolled to the
        // top.
        jScrollPane2.getVerticalScrollBar().setValue(soundSystemScrollBarValue);
        jScrollPane3.getVerticalScrollBar().setValue(regSystemScrollBarValue);
    }

    /**
     * Overwrites the version field of each subsystem that exists, without creating missing ones,
     * then uploads that vessel's whole content. It runs on a Timer thread and changes the shared
     * JSON in place. Vessels without "content" are skipped and not uploaded.
     */
    private void batchUpdateSystemVersion(final String soundSystemVersion, final String regSystemVersion){
        Iterator vessels = ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.keySet().iterator();

        while(vessels.hasNext()) {
            int mmsi = (int) vessels.next();
            JSONObject root = ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.get(mmsi);

            if (root.containsKey("content")) {
                JSONObject info = (JSONObject) root.get("content");

                if (info.containsKey("infosystem")) {
                    JSONObject iSys = (JSONObject) info.get("infosystem");

                    iSys.put("infosystemversion", soundSystemVersion);
                }

                if (info.containsKey("regsystem")) {
                    JSONObject iSys = (JSONObject) info.get("regsystem");

                    iSys.put("regsystemversion", regSystemVersion);
                }

                // Each vessel is uploaded and logged on its own, so one failed upload does not
                // stop the rest of the loop.
                if(ServerConnection.upsertSettings(info.toJSONString(), mmsi)){
                    System.out.println(new Date(System.currentTimeMillis()).toString() + ": [INFO] Updated vessel " + mmsi + " with sound system version " + soundSystemVersion + " and reg system version " + regSystemVersion);
                }else{
                    System.out.println(new Date(System.currentTimeMillis()).toString() + ": [WARNING] Failed to update vessel " + mmsi + " with sound system version " + soundSystemVersion + " and reg system version " + regSystemVersion);
                }
            }
        }
    }

    /**
     * Fills the dialog with the current reference versions and, on OK, shows BusyFrame while the
     * batch runs off the event thread. The entered texts do not change the reference versions. If
     * the reference is "3.0" and "3.1" is entered, every vessel gets "3.1", and refreshList then
     * flags them all as not current.
     */
    private void jMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
        final JTextField sound = new JTextField(ServerConnection.PT_SOUND_SYSTEM_VERSION);
        final JTextField reg = new JTextField(ServerConnection.PT_REG_SYSTEM_VERSION);

        Object[] message = {
            "Sound System Version:", sound,
            "Registration System Version:", reg
        };

        int option = JOptionPane.showConfirmDialog(this, message, "Update all vessels", JOptionPane.OK_CANCEL_OPTION);
        if (option == JOptionPane.OK_OPTION) {
            BusyFrame.getInstance().setLocationRelativeTo(this);
            BusyFrame.getInstance().validate();
            BusyFrame.getInstance().repaint();
            BusyFrame.getInstance().setVisible(true);

            // A Timer with delay 0 starts the task at once on its own thread, which keeps the
            // event thread free to paint BusyFrame.
            final Timer t = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    VesselSettingsFrame.this.batchUpdateSystemVersion(sound.getText(), reg.getText());

                    // Swing components may only be changed on the event thread, so hiding
                    // BusyFrame and refreshing the list are posted there once the batch is done.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            BusyFrame.getInstance().setVisible(false);
                            refreshList();
                        }
                    });
                    // Cancelling after the one task lets the Timer's thread end, because nothing
                    // else is scheduled on it.
                    t.cancel();
                }
            };
            t.schedule(task, 0);
        }
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    /**
     * Asks the server to delete the selected vessel's settings and refreshes the list only when
     * the call reports success.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        if(jList1.getSelectedIndex() != -1){
            AISEntity ais = jList1.getSelectedValue();

            if(ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.containsKey(ais.getUserID())){
                int value = JOptionPane.showConfirmDialog(this, "Remove selected settings?", "Confirm removal", JOptionPane.YES_NO_OPTION);

                if(value == JOptionPane.YES_OPTION){
                    if(ServerConnection.deleteSettings(ais.getUserID())){
                        refreshList();
                        JOptionPane.showMessageDialog(this, "Settings removed", "Information", JOptionPane.INFORMATION_MESSAGE);
                    }else{
                        JOptionPane.showMessageDialog(this, "Settings not removed", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        }
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Enables jMenuItem4 only when the tree of the tab now shown has a selected leaf. The cast to
     * JTree works because jList1ValueChanged puts only trees, or null, into these scroll panes.
     */
    private void jTabbedPane1StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jTabbedPane1StateChanged

        boolean select = false;

        if(jTabbedPane1.getSelectedIndex() == 0){
            if(jScrollPane2.getViewport().getView() != null){
                JTree tree = (JTree) jScrollPane2.getViewport().getView();
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

                if(node != null){
                    Object nodeInfo = node.getUserObject();

                    if(nodeInfo instanceof PTVesselNode){
                        PTVesselNode ptv = (PTVesselNode) nodeInfo;

                        if(ptv.isLeaf()){
                            select = true;
                        }
                    }
                }
            }
        }else{
            if(jScrollPane3.getViewport().getView() != null){
                JTree tree = (JTree) jScrollPane3.getViewport().getView();
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

                if(node != null){
                    Object nodeInfo = node.getUserObject();

                    if(nodeInfo instanceof PTVesselNode){
                        PTVesselNode ptv = (PTVesselNode) nodeInfo;

                        if(ptv.isLeaf()){
                            select = true;
                        }
                    }
                }
            }
        }

        jMenuItem4.setEnabled(select);
    }//GEN-LAST:event_jTabbedPane1StateChanged

    /**
     * Reads the selected leaf of the visible tab without a null check, which depends on jMenuItem4
     * being enabled only while such a leaf exists. It then builds a table with one row per vessel
     * that shows that key's value.
     */
    private void jMenuItem4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed
        PTVesselNode ptv = null;
        boolean isAudio = false;

        if(jTabbedPane1.getSelectedIndex() == 0){
            JTree tree = (JTree) jScrollPane2.getViewport().getView();
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

            Object nodeInfo = node.getUserObject();
            ptv = (PTVesselNode) nodeInfo;
            isAudio = true;
        }else{
            JTree tree = (JTree) jScrollPane3.getViewport().getView();
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

            Object nodeInfo = node.getUserObject();
            ptv = (PTVesselNode) nodeInfo;
            isAudio = false;
        }

        ptv.getVisibleName();
        // The raw JSON key is used for matching, not the display name from the description map.
        String key = ptv.getName();

        // There is one row per vessel in the settings map. Vessels without "content" do not
        // advance count, so the rows left at the end are trimmed off before the table is built.
        Object[][] rowData = new Object[ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.size()][3];
        int count = 0;

        for(Integer integer:ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.keySet()){
            int mmsi = integer;
            JSONObject root = ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.get(mmsi);

            // Vessels not found in KNOWN_VESSELS are shown by their numeric id.
            String name = "" + mmsi;

            if(ServerConnection.KNOWN_VESSELS.containsKey(mmsi)){
                name = ServerConnection.KNOWN_VESSELS.get(mmsi).getName();
            }

            rowData[count][0] = name;
            rowData[count][1] = key;
            rowData[count][2] = "Not defined";

            StringBuilder value = new StringBuilder();

            if(root.containsKey("content")){
                JSONObject info = (JSONObject) root.get("content");

                if(isAudio){
                    if(info.containsKey("infosystem")){
                        JSONObject iSys = (JSONObject) info.get("infosystem");
                        // Every match anywhere in the subsystem is appended without a separator. A
                        // key "volume" holding 5 in one place and 7 in another shows as "57".
                        loopThroughJson(iSys, key, value);
                    }

                }else{
                    if(info.containsKey("regsystem")){
                        JSONObject iSys = (JSONObject) info.get("regsystem");
                        loopThroughJson(iSys, key, value);
                    }
                }

                // A vessel whose subsystem has no scalar under this key keeps "Not defined".
                if(value.length() != 0){
                    rowData[count][2] = value.toString();
                }

                count++;
            }
        }

        // Arrays.copyOf keeps only the filled rows. The column control lets the user hide columns,
        // and the striping alternates row backgrounds.
        final JXTable table = new JXTable(Arrays.copyOf(rowData, count), new Object[]{"Vessel", "Key", "Value"});
        table.setColumnControlVisible(true);

        Highlighter alternate = HighlighterFactory.createAlternateStriping();
        table.setHighlighters(alternate);

        jScrollPane6.setViewportView(table);

        // Each call replaces the previous table and shows the window near this frame again.
        propertiesFrame.setLocationRelativeTo(this);
        propertiesFrame.validate();
        propertiesFrame.setVisible(true);
    }//GEN-LAST:event_jMenuItem4ActionPerformed

    /**
     * Hides the window, and the next jMenuItem4 call replaces its table.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        propertiesFrame.setVisible(false);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        setVisible(false);
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    /**
     * Walks the JSON depth first and appends every scalar stored under a key equal to search.
     * Objects and arrays are always recursed into, even when their own key matches, so a matching
     * key that holds an object adds nothing. Array elements have no key, so scalars directly
     * inside an array never match.
     */
    public void loopThroughJson(Object input, String search, StringBuilder currentValue){
        if(input instanceof JSONObject){
            for(Object key_:((JSONObject) input).keySet()){
                String key = key_.toString();

                if(((JSONObject) input).get(key) instanceof JSONArray){
                    loopThroughJson(((JSONObject) input).get(key), search, currentValue);
                }else if(((JSONObject) input).get(key) instanceof JSONObject){
                    loopThroughJson(((JSONObject) input).get(key), search, currentValue);
                }else{
                    if(key.equals(search)){
                        currentValue.append(String.valueOf(((JSONObject) input).get(key)));
                    }
                }
            }
        }

        if(input instanceof JSONArray){
            for(int i = 0; i < ((JSONArray) input).size(); i++){
                loopThroughJson(((JSONArray) input).get(i), search, currentValue);
            }
        }
    }

    /**
     * Shows each vessel with a 10 px indent. In light mode rows are opaque white, or orange when
     * selected, and in dark mode only the selected row changes, to light gray with black text. The
     * icon is Info when VESSEL_CLIENTS_RUNNING_LATEST_BUILDS holds false for the vessel and Empty
     * otherwise.
     */
    private class VesselListCellRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            JLabel  cell = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            cell.setBorder(new EmptyBorder(0, 10, 0, 0));

            if(!ServerConnection.DARK_MODE){
                cell.setText(value.toString());

                cell.setOpaque(true);

                if(isSelected){
                    cell.setBackground(Color.ORANGE);
                }else{
                    cell.setBackground(Color.WHITE);
                }
            }else{
                cell.setText(value.toString());
                cell.setOpaque(true);

                if(isSelected){
                    cell.setBackground(Color.LIGHT_GRAY);
                    cell.setForeground(Color.BLACK);
                }
            }

            // The Empty icon takes up the same space as Info, so the names of flagged and
            // unflagged rows line up.
            NeonIcon icon = new Empty();

            int dim = ServerConnection.DEFAULT_FONT_HEIGHT;

            if(value instanceof AISEntity){
                AISEntity ais = (AISEntity) value;

                // A vessel missing from the status map keeps the Empty icon, which is the same as
                // being current.
                if(VESSEL_CLIENTS_RUNNING_LATEST_BUILDS.containsKey(ais.getUserID())){
                    boolean status = VESSEL_CLIENTS_RUNNING_LATEST_BUILDS.get(ais.getUserID());

                    if(!status){
                        icon = new Info();
                    }
                }
            }

            icon.setDimension(new Dimension(dim,dim));
            cell.setIcon(icon);

            return cell;
        }
    }

    // Variables declaration//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    /**
     * Holds the AISEntity objects made by refreshList. Selection is by position, and
     * getSelectedValue gives the id for the map lookups.
     */
    private JList<AISEntity> jList1;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenu jMenu4;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    /**
     * Holds the sound-system tree or null. jTabbedPane1StateChanged, jMenuItem4ActionPerformed and
     * refreshList's scroll restore read it.
     */
    private JScrollPane jScrollPane2;
    /**
     * Holds the registration tree or null, in the same way as jScrollPane2.
     */
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    /**
     * Holds the JXTable that jMenuItem4ActionPerformed shows inside propertiesFrame.
     */
    private JScrollPane jScrollPane6;
    private JSplitPane jSplitPane1;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    /**
     * Sound-system value field. It is filled when a leaf is selected and read by
     * jButton1ActionPerformed.
     */
    private JTextField jTextField1;
    /**
     * Registration value field. It is filled when a leaf is selected and read by
     * jButton4ActionPerformed.
     */
    private JTextField jTextField2;
    /**
     * Second top-level window that shows one key's value across all vessels. It is hidden rather
     * than disposed when closed.
     */
    private JFrame propertiesFrame;
    // End of variables declaration//GEN-END:variables
}
