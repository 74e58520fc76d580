/*
 * A Swing window, shared as a single instance, in which the user picks areas from a list, a file
 * format, a target directory and an optional repeat interval, then starts an export. The
 * constructor only builds the layout; the area list stays empty until fillUpAreas copies
 * ServerConnection.AREA_LIST into it. Clicking Export reads the chosen areas, format, path, loop
 * flag and interval and hands them to a new XMLAreaWriterThread kept in xmla. In loop mode the
 * same button becomes "Stop" and its text is the only mode flag; the next click calls killThread
 * on that kept writer and unlocks the controls.
 */
package no.syvelor.client.v2.modules;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.swingx.JXHeader;

/**
 * The frame and its widgets are created once, so the chosen areas, path, format and any running
 * loop all outlive hiding and reopening the window.
 */
public class XMLExportVesselsInaAreaFrame extends JFrame {

    //Vector with all locations
    private Vector<AreaEntity> allLocations = new Vector<AreaEntity>();
    //Vector with selected locations
    private Vector<AreaEntity> selLocations = new Vector<AreaEntity>();
    //XMLAreaWriterThread instance
    private XMLAreaWriterThread xmla;
    //Single instance
    private static XMLExportVesselsInaAreaFrame theInstance;

    /** 
     * Single instance
     * @return XMLExportVesselsInaAreaFrame an instance of this class.
     */
    public static XMLExportVesselsInaAreaFrame getInstance() {
        // The first call builds the frame. Every later call returns that same object.
        if (theInstance == null) {
            // The constructor is private, so this is the only place an instance is made.
            theInstance = new XMLExportVesselsInaAreaFrame();
        }
        return theInstance;
    }

    /** Return this frame.
     *@return JFrame this frame.
     */
    public JFrame getFrame() {
        // Returns the frame itself, typed as JFrame, for callers that need only the window.
        return this;
    }

    /** Creates new form which exports information about vessels inside the selected areas to a file */
    private XMLExportVesselsInaAreaFrame() {
        // Must run first: it creates backgroundPanel, jPanel1 and jSpinner1, which the lines below
        // use. Calling them before it would throw NullPointerException.
        initComponents();

        // The icon is read from the classpath and shown only in the header below.
        ImageIcon home = new ImageIcon(this.getClass().getResource("/images/export.png"));

        JPanel north = new JPanel();
        north.setLayout(new BorderLayout());
        JXHeader header = new JXHeader("Export information to a file", "All vessels in selected areas will be exported to selected file format. "
                + "User can also enable this service to loop. "
                + "Data will then be written to file based in a fixed time interval.", home);

        north.add(header, BorderLayout.NORTH);
        north.add(new JSeparator(), BorderLayout.CENTER);
     
        // Replaces the GroupLayout that initComponents gave backgroundPanel. The header goes at
        // the top and the generated form fills the centre.
        backgroundPanel.setLayout(new BorderLayout());
        backgroundPanel.add(north, BorderLayout.NORTH);
        backgroundPanel.add(jPanel1, BorderLayout.CENTER);

        // Default interval is 1 minute, which the export handler turns into 60000 ms. The spinner
        // stays disabled until the loop box is checked.
        jSpinner1.setValue(1);

        // Applies the application's shared window icons to this frame.
        StaticHelpFunctions.setDefaultFrameImages(this);
    }

    /**Fill up areas to choose between in the GUI*/
    public void fillUpAreas() {
        // A fresh vector on each call, so calling again replaces the entries instead of appending
        // duplicates.
        allLocations = new Vector<AreaEntity>();
        // Copies the AREA_LIST entries in their current order. Later changes to AREA_LIST show
        // only after another call.
        for (int i = 0; i < ServerConnection.AREA_LIST.size(); i++) {
            allLocations.add(ServerConnection.AREA_LIST.get(i));
        }
        // Replaces the list's contents with the copied areas.
        jList1.setListData(allLocations);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget before any is configured or laid out. The handlers and the
        // constructor rely on these fields being non-null.
        jPanel1 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jList1 = new JList<AreaEntity>();
        jLabel4 = new JLabel();
        jTextField1 = new JTextField();
        jButton4 = new JButton();
        jCheckBox1 = new JCheckBox();
        jSpinner1 = new JSpinner();
        jLabel5 = new JLabel();
        jButton5 = new JButton();
        jButton1 = new JButton();
        jLabel6 = new JLabel();
        jComboBox1 = new JComboBox<String>();
        jSeparator1 = new JSeparator();
        jSeparator4 = new JSeparator();
        jSeparator5 = new JSeparator();
        jSeparator2 = new JSeparator();
        jSeparator3 = new JSeparator();
        backgroundPanel = new JPanel();

        jPanel1.setBackground(new Color(255, 255, 255));

        jScrollPane2.setBackground(new Color(255, 255, 255));
        // The titled border labels the scrolling area list.
        jScrollPane2.setBorder(BorderFactory.createTitledBorder(" Areas "));
        jScrollPane2.setViewportView(jList1);

        jLabel4.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel4.setText("File location:");

        jButton4.setText("Find");
        // The Find button opens a directory chooser that fills the file location field.
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jCheckBox1.setBackground(new Color(255, 255, 255));
        jCheckBox1.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jCheckBox1.setText("Enable loop");
        jCheckBox1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBox1.setMargin(new Insets(0, 0, 0, 0));
        // The item listener alone enables or disables the interval label and spinner. The action
        // listener below does nothing.
        jCheckBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBox1ItemStateChanged(evt);
            }
        });
        // Its handler has an empty body, so all reaction to the box goes through the item listener
        // above.
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        // Starts disabled to match the unchecked loop box. The item listener enables it later.
        jSpinner1.setEnabled(false);

        jLabel5.setText("Time interval [min]:");
        jLabel5.setEnabled(false);

        jButton5.setText("Export");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton1.setText("Close");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel6.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel6.setText("File Format:");

        // The selected string is passed unchanged to the writer thread, so renaming an entry
        // changes what the thread receives.
        jComboBox1.setModel(new DefaultComboBoxModel<String>(new String[] { "Excel", "PDF", "XML" }));

        // Stacks the area list first, then the format and location rows with the Find button, then
        // the loop box with its interval row, then Export and Close aligned right.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jSeparator1, GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE)
                .addComponent(jSeparator4, GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE)
                .addComponent(jSeparator5, GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jCheckBox1, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addGap(17, 17, 17)
                                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jSpinner1, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)))
                            .addGap(0, 161, Short.MAX_VALUE))
                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                            .addGap(0, 156, Short.MAX_VALUE)
                            .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel4))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jComboBox1, 0, 180, Short.MAX_VALUE)
                                .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        // The vertical order matches the horizontal groups. The area list takes the extra height
        // when the window grows.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                    .addGap(11, 11, 11)
                    .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel6)
                        .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel4)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton4))
                    .addGap(13, 13, 13)
                    .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jCheckBox1)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jSpinner1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButton1)
                        .addComponent(jButton5))
                    .addContainerGap())
        );

        // Title shown in the window's title bar.
        setTitle("Area Information Report");

        backgroundPanel.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));

        // This layout holds only fixed gaps. The constructor later swaps it for a BorderLayout
        // holding the header and jPanel1.
        GroupLayout backgroundPanelLayout = new GroupLayout(backgroundPanel);
        backgroundPanel.setLayout(backgroundPanelLayout);
        backgroundPanelLayout.setHorizontalGroup(
            backgroundPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 437, Short.MAX_VALUE)
        );
        backgroundPanelLayout.setVerticalGroup(
            backgroundPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 506, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame to the preferred sizes at this point, before the constructor adds the
        // header.
        pack();
    }// </editor-fold>//GEN-END:initComponents

     /** Event action; close frame.
     *@param evt the event
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Only hides the frame; it does not call killThread. A looping export keeps running, and
        // on reopen the button still reads "Stop".
        this.setVisible(false);
    }//GEN-LAST:event_jButton1ActionPerformed

    /** Event action; start export
     *@param evt the event
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Same value as jCheckBox1.isSelected().
        boolean shouldLoop = jCheckBox1.isSelected() ? true : false;
        // Selected areas come back in list order as a raw List, so each entry is cast to
        // AreaEntity below.
        List selectedValues = jList1.getSelectedValuesList();
        // Rebuilt on every click, including a Stop click, where the result is not used.
        selLocations = new Vector<AreaEntity>();
        for (int i = 0; i < selectedValues.size(); i++) {
            AreaEntity loc = (AreaEntity) selectedValues.get(i);
            selLocations.add(loc);
        }
        // Minutes times 60000 gives milliseconds: 5 becomes 300000. Values above 35791 exceed the
        // int range and wrap, because 35792 times 60000 is 2147520000.
        int sleepTime = Integer.parseInt(jSpinner1.getValue().toString()) * 60000;
        // The button text is the mode. "Export" means no looping writer is held; "Stop" means xmla
        // holds the running loop.
        if (jButton5.getText().equals("Export")) {
            String selectedFormat = (String) jComboBox1.getSelectedItem();
            // An empty path or an empty area selection is passed as is; no check is made here.
            // Each click replaces the writer held in xmla.
            xmla = new XMLAreaWriterThread(sleepTime, selLocations, jTextField1.getText(), shouldLoop, selectedFormat);
            // A one-shot export leaves the button on "Export" with all controls enabled, so
            // another click makes a new writer at once.
            if (shouldLoop) {
                jButton5.setText("Stop");
                jButton4.setEnabled(false);
                jSpinner1.setEnabled(false);
                jCheckBox1.setEnabled(false);
            }
        } else {
            // Reached only after a loop export set the text to "Stop", so xmla is the writer made
            // by that click.
            xmla.killThread();
            jButton5.setText("Export");
            jButton4.setEnabled(true);
            // The loop box could not change while disabled, so it is still checked and an enabled
            // spinner matches its state.
            jSpinner1.setEnabled(true);
            jCheckBox1.setEnabled(true);
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /** Event action; enable or disable loop functionality
     *@param evt the event
     */
    private void jCheckBox1ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jCheckBox1ItemStateChanged
        // DESELECTED disables the interval row and SELECTED enables it. Disabling the box during a
        // loop changes no selection, so no event fires then.
        if (evt.getStateChange() == ItemEvent.DESELECTED) {
            jLabel5.setEnabled(false);
            jSpinner1.setEnabled(false);
        } else {
            jLabel5.setEnabled(true);
            jSpinner1.setEnabled(true);
        }
    }//GEN-LAST:event_jCheckBox1ItemStateChanged

    /** Event action; select a file location
     *@param evt the event
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // A new chooser on each click, so only the starting directory carries over between uses.
        JFileChooser fileChooser = new JFileChooser();
        // Only directories can be chosen, so the location field holds a directory path, not a file
        // name.
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setApproveButtonText("Select");

        // Starts in the last used directory when ServerConnection has one. Otherwise the chooser's
        // default directory is used. The chosen directory is not stored back here.
        if (ServerConnection.getInstance().getLastUsedDirectory() != null)
            fileChooser.setCurrentDirectory(ServerConnection.getInstance().getLastUsedDirectory());

        // On cancel or close the location field keeps its previous text.
        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File f = fileChooser.getSelectedFile();
            jTextField1.setText(f.getAbsolutePath());
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /** Event action; loop checkbox clicked, handled by the item listener instead
     *@param evt the event
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
    }//GEN-LAST:event_jCheckBox1ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel backgroundPanel;
    private JButton jButton1;
    private JButton jButton4;
    /**
     * Its label switches between "Export" and "Stop", and the export handler branches on that
     * text.
     */
    private JButton jButton5;
    /**
     * Its selection sets the loop flag and, through the item listener, whether the interval row is
     * enabled.
     */
    private JCheckBox jCheckBox1;
    /**
     * Holds the three format names; the selected one is sent to the writer thread.
     */
    private JComboBox jComboBox1;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    /**
     * Filled by fillUpAreas. Multiple selected areas are read on each export click.
     */
    private JList jList1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    /**
     * Holds the interval in minutes; its value is parsed through toString before being converted
     * to milliseconds.
     */
    private JSpinner jSpinner1;
    /**
     * Holds the directory path chosen with Find, or whatever the user typed; it is passed to the
     * writer unchanged.
     */
    private JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
}
