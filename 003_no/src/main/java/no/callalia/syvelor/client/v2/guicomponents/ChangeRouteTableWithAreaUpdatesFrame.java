/*
 * Edits an existing route table through a paged Swing frame: the constructor reads the table's
 * format and opens either a folder picker for RegTopp files or a provider-and-line picker fed from
 * a NeTEx web service. pageNumber records the position, and the Next and Back handlers swap panels
 * in changeScrollPane. Moving forward builds areaTable, with one row per stop id, and fills in the
 * Syvelor area each id had in the old mapping. Leaving the mapping page gathers the rows into
 * areaMap, and the last page sends a new RouteTableEntity through
 * ServerConnection.editTimeTableAreaMappings. Web calls run on a java.util.Timer thread and pass
 * their results to the event thread with SwingUtilities.invokeLater.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import no.callalia.regtopp.entity.Stop;
import no.callalia.regtopp.parser.ResourceStructureBuilder;
import no.callalia.syvelor.client.v2.div.BayPointFrame;
import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.NetexSource;
import no.callalia.syvelor.client.v2.entities.RouteTableEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.apache.commons.io.IOUtils;
import org.jdesktop.swingx.JXHeader;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * A three-step wizard for editing an existing traffic table. The user reselects the RegTopp files
 * or the NeTEx lines, maps each stop id to a Syvelor area with the old mappings preloaded, and
 * saves the result under the existing name.
 */
public class ChangeRouteTableWithAreaUpdatesFrame extends JFrame {

    /**
     * Page index: 0 is file or line selection, 1 is area mapping and 2 is the save page. Next
     * raises it by one and Back lowers it by one; no other code writes it.
     */
    private int pageNumber = 0;

    /**
     * Keyed by "TIX", "TMS", "HPL" or "DKO". Each key holds the last file in the chosen folder
     * whose name matched that tag.
     */
    private HashMap<String, File> fileMap;
    /**
     * True only when the most recent folder choice was parsed without an exception. Back uses it
     * to restore the Next button on the RegTopp folder page.
     */
    private boolean decodingOK = false;

//    Store an instance of this class
    public static ChangeRouteTableWithAreaUpdatesFrame THE_INSTANCE;

    /**
     * Model of the current areaTable. Column 0 holds a Stop for ids found in the new data, or a
     * plain String id for ids kept from the old mapping. Column 1 holds the chosen AreaEntity, or
     * null. A fresh model replaces it each time a table is built.
     */
    private DefaultTableModel areaTableModel;
    /**
     * Stop id mapped to a Syvelor area name. Leaving page 1 builds a new map each time, and the
     * save copies it into the new entity.
     */
    private HashMap<String, String> areaMap;
    /**
     * Every entry of the chosen directory, not only the four matched files. The same array goes to
     * the parser and to the saved entity.
     */
    private File[] filesInFolder;
    private JTable areaTable;
    /**
     * The table being edited. It is only read here: its area map supplies the preselected areas,
     * its name fills the name field, and for NeTEx its provider, lines and county prefix restore
     * the pickers.
     */
    private RouteTableEntity toCheck;
    /**
     * Set and cleared by jList1ValueChanged. The save reads its id as the provider of the new
     * entity.
     */
    private NetexSource currentSelectedSource = null;
    /**
     * Copied from toCheck in the constructor. It chooses the first page, whether Next builds the
     * NeTEx table, and which data the save attaches.
     */
    private int routeTableFormat = 0;

    /**
     * initComponents must run first because every later line uses the components it creates. If
     * the format is neither RegTopp nor NeTEx, the format-selection panel that initComponents put
     * in place stays in view.
     */
    public ChangeRouteTableWithAreaUpdatesFrame(RouteTableEntity toCheck) {

//        Set the template to check
        this.toCheck = toCheck;

        initComponents();

        fileMap = new HashMap<String, File>();

        // This static field holds the most recently constructed frame.
        THE_INSTANCE = this;

        // Applies the shared frame icons.
        StaticHelpFunctions.setDefaultFrameImages(this);

        routeTableFormat = toCheck.getTypeOfTimeTable();

        if (routeTableFormat == RouteTableEntity.ROUTE_TABLE_FORMAT_REGTOPP) {
            // For RegTopp the mapping table is built only when Browse parses a folder, so Next
            // stays disabled until then.
            changeScrollPane.setViewportView(openRegtoppFilesForm);

            header.setTitle("Select location of files");
            header.setDescription("Select the folder where the files are located, and click next.");

        } else if (routeTableFormat == RouteTableEntity.ROUTE_TABLE_FORMAT_NETEX) {

            changeScrollPane.setViewportView(netexSourceAndLineSelectorForm);
            // Returns at once; the provider list and the old selections appear after the
            // background fetch finishes.
            updateNetexContext(toCheck);
            header.setTitle("Select source and lines");
            header.setDescription("Select county and lines");

        }

        // The name field is disabled in initComponents, so the save always uses the existing table
        // name.
        jTextField2.setText(toCheck.getNameOfRouteTable());

    }

    /**
     * Restores the NeTEx pickers from selector. It shows the busy window, fetches providers on a
     * timer thread, and then on the event thread selects the stored provider, the stored lines and
     * the county prefix state.
     */
    private void updateNetexContext(final RouteTableEntity selector) {
        jList1.removeAll();
        jList2.removeAll();

        // The busy window is centred on this frame and shown before the fetch starts.
        BusyFrame.getInstance().setLocationRelativeTo(this);

        BusyFrame.getInstance().validate();
        BusyFrame.getInstance().repaint();

        BusyFrame.getInstance().setVisible(true);

        Timer t = new Timer();

        TimerTask task = new TimerTask() {

            @Override
            public void run() {

                // Blocks on the network. getProviders returns an empty or partial Vector on
                // failure, never null.
                final Vector<NetexSource> nList = getProviders();

                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {

                        // NetexSource must be Comparable for this sort. Sorting before the search
                        // makes the found index match the position in jList1.
                        Collections.sort(nList);
                        int selectedSourceIndex = -1;
                        int index = 0;

                        NetexSource selectedSource = null;

                        for (NetexSource source : nList) {
                            // getNetexProviderId() is unboxed, so the stored table must carry a
                            // provider id. The loop stops at the first source with that id.
                            if (source.getId() == selector.getNetexProviderId().intValue()) {
                                selectedSourceIndex = index;
                                selectedSource = source;
                                break;
                            }
                            index++;
                        }

                        // setListData replaces the items and clears any selection.
                        jList1.setListData(nList);

                        // If the stored provider is not in the list (for example, the fetch
                        // returned nothing), no provider or lines are selected and Next stays
                        // disabled.
                        if (selectedSourceIndex != -1) {
                            // This fires jList1ValueChanged right away. That handler sorts the
                            // source's lines in place and loads them into jList2, so the line
                            // indices computed below match jList2's order.
                            jList1.setSelectedIndex(selectedSourceIndex);

                            ArrayList<Integer> selectedIndices = new ArrayList<Integer>();

                            // Used as a set, so each membership test below is a hash lookup.
                            HashMap<String, String> selectorValues = new HashMap<String, String>();

                            for (String aLine : selector.getSelectedLines()) {
                                selectorValues.put(aLine, aLine);
                            }

                            // Finds the positions of the stored lines in the sorted line list.
                            // Example: with lines ["10", "20", "30"] and stored lines ["30",
                            // "10"], the indices are [0, 2]. Stored lines the provider no longer
                            // lists are dropped.
                            int lineIndex = 0;
                            for (String aLine : selectedSource.getLines()) {
                                if (selectorValues.containsKey(aLine)) {
                                    selectedIndices.add(lineIndex);
                                }
                                lineIndex++;
                            }

                            // JList.setSelectedIndices takes an int array, so the boxed list is
                            // copied into one.
                            int[] selectedIndicesAsArray = new int[selectedIndices.size()];

                            lineIndex = 0;
                            for (Integer i : selectedIndices) {
                                selectedIndicesAsArray[lineIndex] = i.intValue();
                                lineIndex++;
                            }

                            // This fires jList2ValueChanged, which enables Next when at least one
                            // stored line was found.
                            jList2.setSelectedIndices(selectedIndicesAsArray);
                        }

                        // The checkbox is always restored. The prefix text is shown only when the
                        // stored table used a prefix; otherwise the field is cleared.
                        jCheckBox1.setSelected(selector.isAddCountyPrefix());

                        if (selector.isAddCountyPrefix()) {
                            jTextField3.setText(selector.getCountyPrefix());
                        } else {
                            jTextField3.setText("");
                        }

                    }

                });

                BusyFrame.getInstance().setVisible(false);
            }
        };

        // A delay of 0 runs the task at once on the timer's own thread, away from the event
        // thread.
        t.schedule(task, 0);

    }

    /**
     * Builds the NeTEx mapping table. It fetches stops for the selected lines on a timer thread,
     * then on the event thread fills areaTable, appends the old ids the fetch did not return, and
     * preselects the old areas.
     */
    private void fillUpNetexAreas() {

        BusyFrame.getInstance().setLocationRelativeTo(this);

        BusyFrame.getInstance().validate();
        BusyFrame.getInstance().repaint();

        BusyFrame.getInstance().setVisible(true);

        Timer t = new Timer();

        TimerTask task = new TimerTask() {

            @Override
            public void run() {

                // Returns stops in reply order, one per id. Any outer failure gives an empty list.
                final ArrayList<Stop> sList = getStopsForLines(jList2.getSelectedValuesList());

                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {

                        // A new table and model are made on every call, so going Back and then
                        // Next again rebuilds the rows and drops choices made earlier.
                        areaTable = new JTable();
                        areaTable.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
                        areaTableModel = (DefaultTableModel) areaTable.getModel();

                        // Column 0 holds Stop objects, which the table shows through toString.
                        areaTableModel.addColumn("NeTEx Areas");
                        areaTableModel.addColumn("Syvelor Areas");

                        // Row index mapped to the area name that row's id had in the old mapping.
                        // It is applied after all rows exist.
                        HashMap<Integer, String> preSelected = new HashMap<Integer, String>();

                        int index = 0;

                        HashMap<String, Stop> rMap = new HashMap<String, Stop>();

//                            Get existing values
                        for (Stop s : sList) {
                            // Indexes the fetched stops by id so the second pass can find old ids
                            // with no matching stop.
                            rMap.put(s.getId(), s);

                            String sArea = null;
                            if (toCheck.getAreaMap().containsKey(s.getId())) {
                                sArea = toCheck.getAreaMap().get(s.getId());
                                preSelected.put(index, sArea);
                            }

                            // addRow pads this one-element row to the model's two columns. Column
                            // 1 starts as null until it is preselected or the user picks an area.
                            areaTableModel.addRow(new Object[]{s});
                            index++;
                        }

                        // Old ids with no fetched stop are appended as String rows that keep their
                        // old area. Example: old map {A→X, B→Y} and fetched stops [A, C] give rows
                        // A(Stop, X), C(Stop, empty), B(String, Y). The order of appended rows
                        // follows HashMap key order.
                        Iterator orgMapIter = toCheck.getAreaMap().keySet().iterator();
                        HashMap<Integer, String> disabledAtMap = new HashMap<Integer, String>();

                        while (orgMapIter.hasNext()) {

                            String id = (String) orgMapIter.next();
                            String sArea = toCheck.getAreaMap().get(id);

                            if (!rMap.containsKey(id)) {
                                System.out.println("Missing area " + sArea + " (" + id + ") in new files, adding to list");
                                areaTableModel.addRow(new Object[]{id});
                                preSelected.put(index, sArea);
                                disabledAtMap.put(index, sArea);
                                index++;
                            }
                        }

                        // Area name mapped to AreaEntity, so a stored name can be turned back into
                        // the object the combo holds. If two areas share a name, the later one
                        // wins.
                        HashMap<String, AreaEntity> aMap = new HashMap<String, AreaEntity>();

                        // The choices offered in every column 1 cell, in
                        // ServerConnection.AREA_LIST order.
                        Object[] values = new Object[ServerConnection.AREA_LIST.size()];

                        for (int j = 0; j < values.length; j++) {
                            values[j] = ServerConnection.AREA_LIST.get(j);
                            aMap.put(ServerConnection.AREA_LIST.get(j).getName(), ServerConnection.AREA_LIST.get(j));
                        }

                        // The editor and renderer get the same array, so a shown value and an
                        // edited value come from one list.
                        TableColumn tc = areaTable.getColumnModel().getColumn(1);
                        tc.setCellEditor(new MyComboBoxEditor(values));
                        tc.setCellRenderer(new MyComboBoxRenderer(values));

                        jScrollPane1.setViewportView(areaTable);

                        // Only names still present in AREA_LIST are set. A row whose old area no
                        // longer exists stays null, which blocks page 1 until the user picks an
                        // area.
                        Iterator iter = preSelected.keySet().iterator();

                        while (iter.hasNext()) {
                            int in = ((Integer) iter.next()).intValue();
                            String val = preSelected.get(in);

                            if (aMap.containsKey(val)) {
                                areaTableModel.setValueAt(aMap.get(val), in, 1);
                            }
                        }

                    }

                });

                BusyFrame.getInstance().setVisible(false);
            }
        };

        t.schedule(task, 0);

    }

    /**
     * Joins the line ids with commas, asks the quayInfo endpoint for their stops, and turns each
     * reply entry into a Stop with its id and complete name. Example: ["L1", "L2"] becomes
     * "line=L1,L2". An empty list gives an empty line parameter.
     */
    public static ArrayList<Stop> getStopsForLines(List<String> selectedLines) {

        ArrayList<Stop> list = new ArrayList<Stop>();

        StringBuilder lines = new StringBuilder();

        int index = 0;

        for (String aLine : selectedLines) {
            lines.append(aLine);

            // A comma goes after every id except the last, so a single line has no comma.
            if (index != (selectedLines.size() - 1)) {
                lines.append(",");
            }

            index++;
        }

        // The host comes from the system property syvelor.netex.host, with a built-in default. A
        // fixed test host replaces it whenever ServerConnection.LEGACY_DEV_ENV is true.
        String server = System.getProperty("syvelor.netex.host", "traffic-api.example");
        if (ServerConnection.LEGACY_DEV_ENV) {
            server = "api-traffic.test.traffic-api.example";
        }

        String urlAsString = "https://" + server + "/api/traffic/netex/quayInfo?line=" + lines.toString();
        System.out.println(urlAsString);

        // Records the ids already seen. A repeated id adds no second Stop; the first entry stays
        // in the list while this map keeps the last name.
        HashMap<String, String> dMap = new HashMap<String, String>();

        try {
            JSONParser parser = new JSONParser();

            URL urlObj = new URL(urlAsString);
            HttpsURLConnection connection = (HttpsURLConnection) urlObj.openConnection();
            // Connect and read each time out after 15 seconds. A timeout throws, which the outer
            // catch turns into an empty result.
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(15 * 1000);
            connection.connect();

            // Reads the whole body as UTF-8 text before parsing.
            String text = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8.name());

            Object obj = parser.parse(text);

            // The reply must be a JSON array of objects. Any other shape throws a
            // ClassCastException, which the outer catch handles.
            JSONArray reply = (JSONArray) obj;

            for (Object o : reply.toArray()) {
                JSONObject aSource = (JSONObject) o;

                // An entry missing "name" or "id" throws on toString of null. It is printed and
                // skipped, and the remaining entries are still read.
                try {

                    String name = aSource.get("name").toString();
                    String id = aSource.get("id").toString();

                    Stop aStop = new Stop(id);
                    aStop.setCompleteName(name);

                    if (!dMap.containsKey(id)) {
                        list.add(aStop);
                    }

                    dMap.put(id, name);

                } catch (Exception e) {

                    e.printStackTrace();
                    System.out.println(aSource.toString());

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure outside the per-entry try, including a non-object entry after some stops
            // were added, empties the list. The caller then gets either the full result or
            // nothing.
            list.clear();
        }

        return list;
    }

    /**
     * Fetches the providers list and turns each JSON object into a NetexSource. Each object needs
     * "name", "description", an integer "id" and a "lines" array. Unlike getStopsForLines, one bad
     * entry ends the loop, and the providers added before it are returned.
     */
    private static Vector<NetexSource> getProviders() {
        Vector<NetexSource> list = new Vector<NetexSource>();

        try {
            JSONParser parser = new JSONParser();

            // The host is chosen the same way as in getStopsForLines.
            String server = System.getProperty("syvelor.netex.host", "traffic-api.example");
            if (ServerConnection.LEGACY_DEV_ENV) {
                server = "api-traffic.test.traffic-api.example";
            }

            String urlAsString = "https://" + server + "/api/traffic/netex/providers";

            URL urlObj = new URL(urlAsString);
            HttpsURLConnection connection = (HttpsURLConnection) urlObj.openConnection();
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(15 * 1000);
            connection.connect();

            // Parses straight from the stream, decoded as UTF-8.
            Object obj = parser.parse(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            JSONArray reply = (JSONArray) obj;

            for (Object o : reply.toArray()) {
                JSONObject aSource = (JSONObject) o;

                String name = aSource.get("name").toString();
                String description = aSource.get("description").toString();
                // The id is read through its string form, so both a JSON number and a numeric
                // string are accepted. Anything else throws and ends the loop.
                int id = Integer.parseInt(aSource.get("id").toString());

                // A missing "lines" key gives null, and the toArray call below then throws.
                JSONArray lines = (JSONArray) aSource.get("lines");

                Vector<String> linesVector = new Vector<String>();

                for (Object l : lines.toArray()) {
                    linesVector.add(l.toString());
                }

                NetexSource s = new NetexSource(id, name, description, linesVector);

                list.add(s);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Sets the save status text and forces a layout and repaint, so the change shows while the
     * save is still running.
     */
    public void setStatusOfSave(String status) {
        saveStatusLabel.setText(status);
        saveStatusLabel.validate();
        saveStatusLabel.repaint();
    }

    /**
     * Creates every component and lays out each form with GroupLayout. Only jPanel3, which holds
     * changeScrollPane, a separator and the Cancel, Back and Next buttons, goes into the content
     * pane. The other form panels are swapped into changeScrollPane by the handlers.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        openRegtoppFilesForm = new JPanel();
        jTextField1 = new JTextField();
        jButton4 = new JButton();
        jLabel5 = new JLabel();
        saveRegToppFilesForm = new JPanel();
        jLabel7 = new JLabel();
        jTextField2 = new JTextField();
        saveStatusLabel = new JLabel();
        jLabel1 = new JLabel();
        mapAreasForm = new JPanel();
        jScrollPane1 = new JScrollPane();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jPanel2 = new JPanel();
        jSeparator2 = new JSeparator();
        jPanel4 = new JPanel();
        header = new JXHeader();
        netexSourceAndLineSelectorForm = new JPanel();
        jPanel1 = new JPanel();
        jPanel5 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jList1 = new JList<>();
        jPanel6 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jList2 = new JList<>();
        jCheckBox1 = new JCheckBox();
        jTextField3 = new JTextField();
        jPanel3 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        changeScrollPane = new JScrollPane();
        specifyRouteTableTypeForm = new JPanel();
        jComboBox1 = new JComboBox<>();
        jButton3 = new JButton();
        jSeparator1 = new JSeparator();

        // Read-only; Browse writes the folder path here only after a successful parse.
        jTextField1.setEditable(false);

        jButton4.setText("Browse");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // Shows the outcome of the folder check and parse.
        jLabel5.setText("Not checked");
        jLabel5.setToolTipText("");

        GroupLayout openRegtoppFilesFormLayout = new GroupLayout(openRegtoppFilesForm);
        openRegtoppFilesForm.setLayout(openRegtoppFilesFormLayout);
        openRegtoppFilesFormLayout.setHorizontalGroup(
            openRegtoppFilesFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(openRegtoppFilesFormLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(openRegtoppFilesFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 318, Short.MAX_VALUE)
                .addGroup(openRegtoppFilesFormLayout.createSequentialGroup()
                .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton4)))
            .addContainerGap())
        );
        openRegtoppFilesFormLayout.setVerticalGroup(
            openRegtoppFilesFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(openRegtoppFilesFormLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(9, 9, 9)
            .addGroup(openRegtoppFilesFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel5)
            .addComponent(jButton4))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel7.setFont(new Font("Tahoma", Font.ITALIC, 11)); // NOI18N

        // Disabled, so the user cannot rename the table here.
        jTextField2.setEnabled(false);

        saveStatusLabel.setFont(new Font("Tahoma", Font.ITALIC, 11)); // NOI18N

        jLabel1.setText("Name of Traffic Table:");

        GroupLayout saveRegToppFilesFormLayout = new GroupLayout(saveRegToppFilesForm);
        saveRegToppFilesForm.setLayout(saveRegToppFilesFormLayout);
        saveRegToppFilesFormLayout.setHorizontalGroup(
            saveRegToppFilesFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(saveRegToppFilesFormLayout.createSequentialGroup()
            .addGroup(saveRegToppFilesFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(saveRegToppFilesFormLayout.createSequentialGroup()
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveStatusLabel))
            .addGroup(saveRegToppFilesFormLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE))
            .addGroup(saveRegToppFilesFormLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTextField2, GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE)))
            .addContainerGap())
        );
        saveRegToppFilesFormLayout.setVerticalGroup(
            saveRegToppFilesFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(saveRegToppFilesFormLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jLabel1)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(45, 45, 45)
            .addGroup(saveRegToppFilesFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(saveStatusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
        );

        jScrollPane1.setBorder(null);

        jButton5.setText("Info");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setText("Auto map");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        GroupLayout mapAreasFormLayout = new GroupLayout(mapAreasForm);
        mapAreasForm.setLayout(mapAreasFormLayout);
        mapAreasFormLayout.setHorizontalGroup(
            mapAreasFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mapAreasFormLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(mapAreasFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mapAreasFormLayout.createSequentialGroup()
                .addComponent(jButton5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton6))
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE))
            .addContainerGap())
        );
        mapAreasFormLayout.setVerticalGroup(
            mapAreasFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mapAreasFormLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(mapAreasFormLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jButton5)
            .addComponent(jButton6))
            .addContainerGap())
        );

        jPanel2.setLayout(new BorderLayout());
        jPanel2.add(jSeparator2, BorderLayout.SOUTH);

        header.setDescription("Traffic Tables can be stored in different formats. Select the format from the list below, and click next.");
        // The icon must be on the classpath; if getResource returns null, ImageIcon fails with an
        // exception.
        header.setIcon(new ImageIcon(getClass().getResource("/images/ribbonbar/traffictable.png"))); // NOI18N
        header.setPreferredSize(new Dimension(160, 55));
        header.setTitle("Select format of Traffic Table");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(header, GroupLayout.DEFAULT_SIZE, 402, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
            .addComponent(header, GroupLayout.DEFAULT_SIZE, 94, Short.MAX_VALUE)
            .addGap(0, 0, 0))
        );

        jPanel2.add(jPanel4, BorderLayout.NORTH);

        jPanel1.setLayout(new GridLayout());

        jPanel5.setBorder(BorderFactory.createTitledBorder(" Source "));

        // Only one provider can be selected, which is what currentSelectedSource relies on.
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList1.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jList1ValueChanged(evt);
            }
        });
        jScrollPane2.setViewportView(jList1);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
            .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
            .addContainerGap())
        );

        jPanel1.add(jPanel5);

        jPanel6.setBorder(BorderFactory.createTitledBorder(" Lines "));

        // jList2 keeps the default multiple selection, so several lines can be picked for one
        // table.
        jList2.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jList2ValueChanged(evt);
            }
        });
        jScrollPane3.setViewportView(jList2);

        jCheckBox1.setText("Add county code");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addComponent(jCheckBox1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jTextField3))
            .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jCheckBox1)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(13, 13, 13))
        );

        jPanel1.add(jPanel6);

        GroupLayout netexSourceAndLineSelectorFormLayout = new GroupLayout(netexSourceAndLineSelectorForm);
        netexSourceAndLineSelectorForm.setLayout(netexSourceAndLineSelectorFormLayout);
        netexSourceAndLineSelectorFormLayout.setHorizontalGroup(
            netexSourceAndLineSelectorFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(netexSourceAndLineSelectorFormLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );
        netexSourceAndLineSelectorFormLayout.setVerticalGroup(
            netexSourceAndLineSelectorFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(netexSourceAndLineSelectorFormLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );

        // Closing the window disposes this frame.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Change Traffic Table");

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setOpaque(false);

        jButton1.setText("Next");
        // Next starts disabled. A successful folder parse or a non-empty line selection enables
        // it.
        jButton1.setEnabled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // The only format offered. The constructor replaces this panel for both known formats.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "RegTopp 1.2 (Norwegian standard)" }));

        GroupLayout specifyRouteTableTypeFormLayout = new GroupLayout(specifyRouteTableTypeForm);
        specifyRouteTableTypeForm.setLayout(specifyRouteTableTypeFormLayout);
        specifyRouteTableTypeFormLayout.setHorizontalGroup(
            specifyRouteTableTypeFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(specifyRouteTableTypeFormLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jComboBox1, 0, 796, Short.MAX_VALUE)
            .addContainerGap())
        );
        specifyRouteTableTypeFormLayout.setVerticalGroup(
            specifyRouteTableTypeFormLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(specifyRouteTableTypeFormLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(386, Short.MAX_VALUE))
        );

        changeScrollPane.setViewportView(specifyRouteTableTypeForm);

        jButton3.setText("Back");
        // Back is enabled only after leaving page 0.
        jButton3.setEnabled(false);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jSeparator1)
            .addComponent(changeScrollPane)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jButton2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jButton3)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jButton1)
            .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addComponent(changeScrollPane)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jButton1)
            .addComponent(jButton3)
            .addComponent(jButton2))
            .addContainerGap())
        );

        getContentPane().add(jPanel3, BorderLayout.CENTER);

        // Sizes the frame to the preferred sizes set up above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Next button. On page 0 it shows the mapping page. On page 1 it checks the table and builds
     * areaMap. On page 2 it builds and saves the new entity.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (pageNumber == 0) {
            if (routeTableFormat == RouteTableEntity.ROUTE_TABLE_FORMAT_NETEX) {
                // Only NeTEx builds its table here, and asynchronously: the mapping page may show
                // an empty or old table until the fetch completes. RegTopp reuses the table Browse
                // already built.
                fillUpNetexAreas();
            }

            changeScrollPane.setViewportView(mapAreasForm);
            header.setTitle("Map areas");
            header.setDescription("Map areas from Traffic Table with areas defined in Syvelor Service Component.");

            pageNumber++;
            jButton3.setEnabled(true);

        } else if (pageNumber == 1) {

            boolean allAreasMapped = true;
            // Built from scratch on every attempt, so rows removed since the last attempt do not
            // linger.
            areaMap = new HashMap<String, String>();

            for (int i = 0; i < areaTableModel.getRowCount(); i++) {

                // The key is the stop id. For String rows kept from the old mapping, the String
                // itself is the id, and toString on it returns that id.
                String regToppAreaName = areaTableModel.getValueAt(i, 0).toString();

                if (areaTableModel.getValueAt(i, 0) instanceof Stop) {
                    Stop aStop = (Stop) areaTableModel.getValueAt(i, 0);
                    regToppAreaName = aStop.getId();
                }

                // Null means no area has been chosen for this row yet.
                Object syvelorAreaNameObject = areaTableModel.getValueAt(i, 1);

                if (syvelorAreaNameObject == null) {
                    allAreasMapped = false;
                    break;
                }

                // The stored name is AreaEntity.toString(), while preselection later looks areas
                // up by getName(). The two must give the same text for a saved mapping to come
                // back preselected on the next edit.
                String syvelorAreaName = syvelorAreaNameObject.toString();
                areaMap.put(regToppAreaName, syvelorAreaName);
                // The flag is set back to true after each mapped row, so it only ends up false
                // through the break on the first row with no Syvelor area. Every row, including
                // the String-id rows kept from the old mapping, must have a value before the frame
                // can move on to saving.
                allAreasMapped = true;
            }

            // Only a fully mapped table reaches the save page. Example: three rows with the second
            // unmapped stops at row 1 and shows the error dialog.
            if (allAreasMapped) {
                changeScrollPane.setViewportView(saveRegToppFilesForm);
                header.setTitle("Save settings");
                header.setDescription("Type a name of the Traffic Table and click save.");
                pageNumber++;
            } else {
                JOptionPane.showMessageDialog(this, "Unable to map, please check if all areas are mapped to a syvelor area, and that baypoint is inside area.", "Error", JOptionPane.ERROR_MESSAGE);
                System.err.println("Unable to map all areas...");
            }
        } else {

            // Both checks below lead to the same dialog; a name of only spaces counts as empty.
            final String nameOfRoute = jTextField2.getText();

            if (nameOfRoute == null) {
                JOptionPane.showMessageDialog(this, "Name of Traffic Table is null, please type name.", "Error", JOptionPane.ERROR_MESSAGE);
            } else if (nameOfRoute.trim().equals("")) {
                JOptionPane.showMessageDialog(this, "Name of Traffic Table is null, please type name.", "Error", JOptionPane.ERROR_MESSAGE);
            } else {
                try {
                    // invokeLater only calls run(); the Thread is never started. The save
                    // therefore runs on the event thread and blocks the UI until
                    // editTimeTableAreaMappings returns.
                    SwingUtilities.invokeLater(new Thread() {

                        @Override
                        public void run() {

                            try {
                                ChangeRouteTableWithAreaUpdatesFrame.this.setStatusOfSave("Saving...");
                                ChangeRouteTableWithAreaUpdatesFrame.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                                // A new entity is built rather than changing toCheck. It carries
                                // the current user name from ServerConnection and the original
                                // format.
                                RouteTableEntity rte = new RouteTableEntity(nameOfRoute, ServerConnection.USER_NAME, routeTableFormat);
                                rte.setAreaMap(areaMap);

                                boolean valid = true;

                                if (routeTableFormat == RouteTableEntity.ROUTE_TABLE_FORMAT_REGTOPP) {
                                    // RegTopp saves every entry of the chosen folder.
                                    rte.setRegToppFiles(filesInFolder);
                                } else if (routeTableFormat == RouteTableEntity.ROUTE_TABLE_FORMAT_NETEX) {

                                    // Lines are read again from jList2 at save time, so they are
                                    // the ones currently selected.
                                    List<String> selectedLines = jList2.getSelectedValuesList();
                                    rte.setSelectedLines(selectedLines);
                                    // currentSelectedSource is set by the jList1 selection, which
                                    // must still be active here.
                                    rte.setNetexProviderId(currentSelectedSource.getId());

                                    // The prefix is applied only when the box is ticked and the
                                    // text is not empty. A ticked box with empty text saves
                                    // without a prefix.
                                    if (jCheckBox1.isSelected()) {

                                        String countyPrefix = jTextField3.getText();

                                        if (countyPrefix.length() > 0) {
                                            try {
                                                rte.setAddCountyPrefix(true);

                                                // The county prefix must be numeric
                                                Integer.parseInt(countyPrefix);

                                                // The text is kept as typed. Example: "03" passes
                                                // the parseInt check and is stored as "03", not "3".
                                                // A value such as "AB" fails the check and marks the
                                                // entity invalid.
                                                rte.setCountyPrefix(jTextField3.getText());

                                            } catch (Exception e) {
                                                valid = false;
                                            }
                                        }

                                    }

                                }

                                if (valid) {
                                    // On success the frame is closed. On failure it stays open
                                    // with the default cursor and an error status.
                                    if (ServerConnection.editTimeTableAreaMappings(rte)) {
                                        ChangeRouteTableWithAreaUpdatesFrame.this.dispose();
                                    } else {
                                        ChangeRouteTableWithAreaUpdatesFrame.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                        ChangeRouteTableWithAreaUpdatesFrame.this.setStatusOfSave("Error occured!");
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(ChangeRouteTableWithAreaUpdatesFrame.this, "Error edit time table.", "Error", JOptionPane.ERROR_MESSAGE);
                                }

                            } catch (Exception e) {
                                ChangeRouteTableWithAreaUpdatesFrame.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                ChangeRouteTableWithAreaUpdatesFrame.this.setStatusOfSave("Error occured!");
                            }
                        }
                    });

                } catch (Exception e) {
                    // This catch covers only the scheduling call; failures inside the save are
                    // handled by the inner catch.
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    this.setStatusOfSave("Error occured!");
                }
            }
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Back button. From page 1 it returns to the format's selection page and disables Back. From
     * page 2 it returns to the mapping page, where the table and its choices are unchanged.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        if (pageNumber == 1) {

            if (routeTableFormat == RouteTableEntity.ROUTE_TABLE_FORMAT_REGTOPP) {
                changeScrollPane.setViewportView(openRegtoppFilesForm);
                header.setTitle("Select location of files");
                header.setDescription("Select the folder where RegTopp 1.2 files are located, and click next.");
                // Restores Next from the last parse result, since the folder page needs a decoded
                // folder to move on.
                jButton1.setEnabled(decodingOK);
            } else if (routeTableFormat == RouteTableEntity.ROUTE_TABLE_FORMAT_NETEX) {
                // For NeTEx, the line selection and the Next state stay as they were when the user
                // left the page.
                changeScrollPane.setViewportView(netexSourceAndLineSelectorForm);
                header.setTitle("Select source and lines");
                header.setDescription("Select county and lines");
            }

            jButton3.setEnabled(false);
            pageNumber--;
        } else if (pageNumber == 2) {

            changeScrollPane.setViewportView(mapAreasForm);
            header.setTitle("Map areas");
            header.setDescription("Map areas from Traffic Table with areas defined in Syvelor Service Component.");
            jButton1.setText("Next");

            pageNumber--;
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Cancel closes the frame without saving.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Browse button. It lets the user pick a folder, checks that it holds the four RegTopp file
     * kinds, parses the folder, and builds the mapping table with old areas preselected.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed

        JFileChooser jdc = new JFileChooser();
        jdc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        jdc.setApproveButtonText("Select");

        // Starts in the directory ServerConnection remembers, if there is one; this handler does
        // not update it.
        if (ServerConnection.getInstance().getLastUsedDirectory() != null) {
            jdc.setCurrentDirectory(ServerConnection.getInstance().getLastUsedDirectory());
        }

        if (jdc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File f = jdc.getSelectedFile();

            boolean tixFound = false;
            boolean tmsFound = false;
            boolean hplFound = false;
            boolean dkoFound = false;

            if (f.isDirectory()) {
                filesInFolder = f.listFiles();
                File file;

                for (int i = 0; i < filesInFolder.length; i++) {
                    file = filesInFolder[i];
                    String fileAsString = file.getName();

                    // A name counts for a tag only if it contains the tag in all upper or all
                    // lower case, and the first matching tag wins. Example: "ROUTE.TIX" is TIX;
                    // "x.Tix" matches nothing; a name containing both "TIX" and "TMS" counts only
                    // as TIX.
                    if (fileAsString.contains("TIX") || fileAsString.contains("tix")) {
                        fileMap.put("TIX", file);
                        tixFound = true;
                    } else if (fileAsString.contains("TMS") || fileAsString.contains("tms")) {
                        fileMap.put("TMS", file);
                        tmsFound = true;
                    } else if (fileAsString.contains("HPL") || fileAsString.contains("hpl")) {
                        fileMap.put("HPL", file);
                        hplFound = true;
                    } else if (fileAsString.contains("DKO") || fileAsString.contains("dko")) {
                        fileMap.put("DKO", file);
                        dkoFound = true;
                    }
                }

                // All four kinds must be present. Otherwise decodingOK is cleared and Next is
                // disabled.
                if (tixFound && tmsFound && hplFound && dkoFound) {

                    jLabel5.setText("All files found, decoding. Please wait...");

                    try {

                        ResourceStructureBuilder rsb = new ResourceStructureBuilder();
                        // The parser gets the whole folder listing. Any exception it throws is
                        // caught below and reported on jLabel5.
                        rsb.buildStructure(filesInFolder);

                        // Builds the same two-column table as fillUpNetexAreas, but with stops
                        // taken from the parsed files in the order of their map's values.
                        areaTable = new JTable();
                        areaTable.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
                        areaTableModel = (DefaultTableModel) areaTable.getModel();

                        areaTableModel.addColumn("RegTopp Areas");
                        areaTableModel.addColumn("Syvelor Areas");

                        Iterator it = rsb.getStops().values().iterator();
                        HashMap<Integer, String> preSelected = new HashMap<Integer, String>();

                        int index = 0;

                        HashMap<String, Stop> rMap = new HashMap<String, Stop>();

//                            Get existing values
                        while (it.hasNext()) {
                            Stop s = (Stop) it.next();
                            rMap.put(s.getId(), s);

                            String sArea = null;
                            if (toCheck.getAreaMap().containsKey(s.getId())) {
                                sArea = toCheck.getAreaMap().get(s.getId());
                                preSelected.put(index, sArea);
                            }

                            areaTableModel.addRow(new Object[]{s});
                            index++;
                        }

                        // As in the NeTEx table, old ids not found in the new files are appended
                        // as String rows that carry their old area, so their mappings are saved
                        // again.
                        Iterator orgMapIter = toCheck.getAreaMap().keySet().iterator();
                        HashMap<Integer, String> disabledAtMap = new HashMap<Integer, String>();

                        while (orgMapIter.hasNext()) {

                            String id = (String) orgMapIter.next();
                            String sArea = toCheck.getAreaMap().get(id);

                            if (!rMap.containsKey(id)) {
                                System.out.println("Missing area " + sArea + " (" + id + ") in new files, adding to list");
                                areaTableModel.addRow(new Object[]{id});
                                preSelected.put(index, sArea);
                                disabledAtMap.put(index, sArea);
                                index++;
                            }
                        }

                        HashMap<String, AreaEntity> aMap = new HashMap<String, AreaEntity>();

                        Object[] values = new Object[ServerConnection.AREA_LIST.size()];

                        for (int j = 0; j < values.length; j++) {
                            values[j] = ServerConnection.AREA_LIST.get(j);
                            aMap.put(ServerConnection.AREA_LIST.get(j).getName(), ServerConnection.AREA_LIST.get(j));
                        }

                        TableColumn tc = areaTable.getColumnModel().getColumn(1);
                        tc.setCellEditor(new MyComboBoxEditor(values));
                        tc.setCellRenderer(new MyComboBoxRenderer(values));

                        jScrollPane1.setViewportView(areaTable);

                        // Only stored names that match a current area are preselected; other rows
                        // stay unmapped.
                        Iterator iter = preSelected.keySet().iterator();

                        while (iter.hasNext()) {
                            int in = ((Integer) iter.next()).intValue();
                            String val = preSelected.get(in);

                            if (aMap.containsKey(val)) {
                                areaTableModel.setValueAt(aMap.get(val), in, 1);
                            }
                        }

                        // Next is enabled and the folder path shown only after the whole table is
                        // built.
                        jButton1.setEnabled(true);
                        jTextField1.setText(f.getAbsolutePath());
                        jLabel5.setText("Decoding OK!");
                        decodingOK = true;

                    } catch (Exception e) {
                        System.err.println(e.getMessage());
                        e.printStackTrace();
                        jLabel5.setText("Error occured");
                        // A parse failure clears decodingOK, so both Next and a later Back leave
                        // the page locked until a folder parses.
                        decodingOK = false;
                        jButton1.setEnabled(decodingOK);
                    }

                } else {
                    jLabel5.setText("Missing files in folder!");
                    decodingOK = false;
                    jButton1.setEnabled(decodingOK);
                }

            }
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Info button. It opens a BayPointFrame for the selected row's Stop and its chosen area. Both
     * branches need column 0 to hold a Stop and column 1 to hold an area, so String rows and
     * unmapped rows open nothing.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        if (areaTable.getSelectedRow() != -1 && areaTable.getSelectedColumn() != -1) {
            // This branch is taken when the selected cell itself is the Stop in column 0.
            if (areaTableModel.getValueAt(areaTable.getSelectedRow(), areaTable.getSelectedColumn()) instanceof Stop) {
                Stop aStop = (Stop) areaTableModel.getValueAt(areaTable.getSelectedRow(), 0);

                AreaEntity location = (AreaEntity) areaTableModel.getValueAt(areaTable.getSelectedRow(), 1);

                if (location != null) {
                    BayPointFrame bpf = new BayPointFrame(aStop, location);
                    bpf.setLocationRelativeTo(this);
                    bpf.setVisible(true);
                }
            } else if (areaTableModel.getValueAt(areaTable.getSelectedRow(), areaTable.getSelectedColumn()) instanceof AreaEntity
                    && areaTableModel.getValueAt(areaTable.getSelectedRow(), 0) instanceof Stop) {
                Stop aStop = (Stop) areaTableModel.getValueAt(areaTable.getSelectedRow(), 0);

                AreaEntity location = (AreaEntity) areaTableModel.getValueAt(areaTable.getSelectedRow(), 1);

                if (location != null) {
                    BayPointFrame bpf = new BayPointFrame(aStop, location);
                    bpf.setLocationRelativeTo(this);
                    bpf.setVisible(true);
                }
            }
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Auto map button. For each Stop row it picks the first area, in AREA_LIST order, whose name
     * with "Fergekai" removed, trimmed and lower-cased appears in the stop's trimmed, lower-cased
     * complete name. Example: area "Fergekai Harbour" reduces to "harbour" and matches stop
     * "Harbour North". A match overwrites any choice already in the row; String rows are left
     * alone.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed

        for (int i = 0; i < areaTable.getRowCount(); i++) {

            if (areaTableModel.getValueAt(i, 0) instanceof Stop) {
                Stop aStop = (Stop) areaTableModel.getValueAt(i, 0);

                // getCellEditor returns the column's single MyComboBoxEditor, so every row offers
                // the same items.
                MyComboBoxEditor editor = (MyComboBoxEditor) areaTable.getCellEditor(i, 1);

                // The component is the JComboBox passed to DefaultCellEditor, so its items are the
                // area array.
                JComboBox combo = (JComboBox) editor.getComponent();

                for (int j = 0; j < combo.getItemCount(); j++) {

                    // An area whose name becomes empty after the removal matches every stop,
                    // because every string contains the empty string.
                    if (aStop.getCompleteName().trim().toLowerCase().contains(
                            combo.getItemAt(j).toString().replace("Fergekai", "").toLowerCase().trim())) {
                        areaTableModel.setValueAt(combo.getItemAt(j), i, 1);
                        break;
                    }

                }

            }
        }

    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Provider selection. It records the provider and shows its lines in jList2, which clears the
     * line selection and so disables Next until lines are picked again.
     */
    private void jList1ValueChanged(ListSelectionEvent evt) {//GEN-FIRST:event_jList1ValueChanged
        if (jList1.getSelectedIndex() != -1) {

            NetexSource source = jList1.getSelectedValue();

            currentSelectedSource = source;

            // Sorts the provider's own line list in place, so later reads of source.getLines() see
            // the sorted order. updateNetexContext relies on this when it computes line indices.
            Collections.sort(source.getLines());

            jList2.setListData(source.getLines());
        } else {
            // Deselecting clears the provider but leaves the old lines shown in jList2.
            currentSelectedSource = null;
        }
    }//GEN-LAST:event_jList1ValueChanged

    /**
     * Next is enabled exactly when at least one line is selected.
     */
    private void jList2ValueChanged(ListSelectionEvent evt) {//GEN-FIRST:event_jList2ValueChanged
        if (jList2.getSelectedIndices().length > 0) {
            jButton1.setEnabled(true);
        } else {
            jButton1.setEnabled(false);
        }
    }//GEN-LAST:event_jList2ValueChanged
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JCheckBox jCheckBox1;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel5;
    private JLabel jLabel7;
    /**
     * Providers fetched from the web service, sorted.
     */
    private JList<NetexSource> jList1;
    /**
     * Lines of the selected provider, sorted. The selected values become the saved lines.
     */
    private JList<String> jList2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    /**
     * Shows whichever areaTable was built most recently.
     */
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JTextField jTextField1;
    private JTextField jTextField2;
    /**
     * County prefix text; it is checked as an integer only on save.
     */
    private JTextField jTextField3;
    private JPanel mapAreasForm;
    private JPanel netexSourceAndLineSelectorForm;
    private JPanel openRegtoppFilesForm;
    private JPanel saveRegToppFilesForm;
    private JLabel saveStatusLabel;
    private JPanel specifyRouteTableTypeForm;
    /**
     * Holds the panel of the current page; the Next and Back handlers change its view.
     */
    private JScrollPane changeScrollPane;
    private JXHeader header;
    // End of variables declaration//GEN-END:variables

    private class MyComboBoxRenderer extends JComboBox implements TableCellRenderer {

        /**
         * Paints each column 1 cell as a combo box over the area array. One instance paints every
         * cell, so each call resets the colours and the shown item.
         */
        public MyComboBoxRenderer(Object[] items) {
            super(items);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // Uses the table's selection colours for selected rows so a painted combo does not
            // hide the row highlight.
            if (isSelected) {
                setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            } else {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }

            // Select the current value
            setSelectedItem(value);
            // After setSelectedItem(null) the combo shows no item, so unmapped rows look empty.
            // The same component is returned for every cell.
            return this;
        }
    }

    /**
     * Cell editor for column 1 built on one JComboBox over the area array. DefaultCellEditor
     * commits the picked item itself, so the model holds AreaEntity objects, and Auto map reads
     * the same items through getComponent.
     */
    private class MyComboBoxEditor extends DefaultCellEditor {

        Object[] items;

        public MyComboBoxEditor(Object[] items) {
            super(new JComboBox(items));
            this.items = items;
        }

    }

}
