/*
 * Shows port plans from the ServerConnection plan map in a sortable, searchable JXTable and lets
 * the user open and edit them from the cells. rebuildTable copies the plans, keeps those with a
 * start time that lie inside an optional start/end period, sorts them and feeds the shared table
 * model. filterTables then applies the quick-search RowFilter, counts the matching rows for the
 * tab title and writes column sums. Column visibility and the date filter are kept per table name
 * and user in a text file under the home directory; it is read in the constructor and written when
 * the date filter is applied. Mouse clicks dispatch on column name and cell prefix to the mail,
 * description, property, plan and attachment windows, and PortPlanTableRenderer draws each cell
 * from the same prefixes in a light or dark style.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import com.miginfocom.util.dates.DateRange;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.RowFilter;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableRowSorter;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.PlanStatusInstance;
import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.entities.SSNPlanEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.portplan.PortPlanAttachemnt;
import no.syvelor.portplan.PortPlanConfigureFrame;
import no.syvelor.portplan.PortPlannerFrame;
import no.syvelor.resources.svg.transcoded.Attach;
import no.syvelor.resources.svg.transcoded.Edit;
import no.syvelor.resources.svg.transcoded.Invisible;
import no.syvelor.resources.svg.transcoded.Lock;
import no.syvelor.resources.svg.transcoded.Mail;
import no.syvelor.resources.svg.transcoded.Refresh;
import no.syvelor.resources.svg.transcoded.Search;
import no.syvelor.resources.svg.transcoded.Visible;
import no.syvelor.tablemodels.PortPlanTableModel;
import no.syvelor.tablemodels.PortPlanTableModelNonStatus;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.ColumnControlButton;

public class PortPlanTable extends JPanel {

    JXTable portPlanTable;

    JSearchTextField quickSearchField;

    private JXDatePicker pickerStart;
    private JXDatePicker pickerEnd;

    /**
     * The table and the sorter share this model. rebuildTable refills it in place through
     * updateContext instead of replacing it, so the sorter and the column settings stay bound to
     * the same instance.
     */
    private PortPlanTableModelNonStatus portPlanTableModel;

    /**
     * Maps a column name to its visibility flag. It is loaded once from the per-user file in the
     * constructor and written back by saveColumnStatesToFile. Only entries stored as false change
     * the table.
     */
    HashMap<String, Boolean> portPlanTableColumsVisibleMap;

    /**
     * start and end are epoch millis bounding the date filter. A value of -1 in either one
     * disables the filter, both in rebuildTable and in the stored DATEFILTER line.
     */
    private long start = -1;
    private long end = -1;
    private String tableName;

    private TableRowSorter sorter;

    /**
     * The tab pane and index whose title shows "tableName [count]". parent is null until
     * setParentTabbedPane is called, so filterTables skips the title update before then.
     */
    private JTabbedPane parent;
    private int parentIndex;

    private long id = System.nanoTime();

    private JButton jButton4;
    private JCheckBox jCheckBox1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    /**
     * The date filter window. It holds the "Filter table by date" checkbox, the Start and End
     * month views and the Update button; jButton4ActionPerformed hides it once the filter has been
     * applied.
     */
    JFrame tablePeriodFrame;

    public String getTableName() {
        return tableName;
    }

    public PortPlanTable(final String tableName) {

        // initComponents must run first. It creates tablePeriodFrame, jCheckBox1 and panels 3 and
        // 4, which are used below, and readTableColumnStatesFromFile later touches jCheckBox1.
        initComponents();

        // tableName must be set before readTableColumnStatesFromFile runs, because that method
        // compares its argument with this field and builds the file path from it.
        this.tableName = tableName;

        // The frame is packed while jPanel3 and jPanel4 still carry the 313 by 345 gaps from
        // initComponents, before the month views replace that layout. The frame keeps this size
        // unless it is packed again.
        tablePeriodFrame.pack();
        StaticHelpFunctions.setDefaultFrameImages(tablePeriodFrame);

        // Replaces the GroupLayout that initComponents set, so the month view can fill the titled
        // Start panel. The End panel gets the same treatment below.
        jPanel3.setLayout(new BorderLayout());
        pickerStart = new JXDatePicker(new Date(System.currentTimeMillis()));
        pickerEnd = new JXDatePicker(new Date(System.currentTimeMillis()));

        StaticHelpFunctions.updateDatePickerUI(pickerStart.getMonthView());
        StaticHelpFunctions.updateDatePickerUI(pickerEnd.getMonthView());

        jPanel3.add(pickerStart.getMonthView(), BorderLayout.CENTER);
        jPanel4.setLayout(new BorderLayout());
        jPanel4.add(pickerEnd.getMonthView(), BorderLayout.CENTER);

        portPlanTable = new JXTable();

        portPlanTableModel = new PortPlanTableModelNonStatus();

        portPlanTable.setCellSelectionEnabled(true);
        portPlanTable.setHorizontalScrollEnabled(true);

        // The sorter is built on the model before the table receives that model. rebuildTable
        // rebinds it after every refill, and filterTables installs the quick-search filter on it.
        sorter = new TableRowSorter<>(portPlanTableModel);

        portPlanTable.setRowSorter(sorter);

        // A single renderer is registered for Object.class and so draws every cell. It chooses the
        // look from the value's prefix and the column name.
        portPlanTable.setDefaultRenderer(Object.class, new PortPlanTableRenderer());

        portPlanTable.setSortable(true);
        portPlanTable.setColumnControlVisible(true);
        portPlanTable.setModel(portPlanTableModel);
        // The same row height is used in rebuildTable as the fixed width of the first five visible
        // columns, which keeps those icon cells square.
        portPlanTable.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);

        // Reading the file may also apply a stored date filter and call rebuildTable while setup
        // is still running. At that point quickSearchField and parent are still null, which
        // filterTables allows for.
        portPlanTableColumsVisibleMap = readTableColumnStatesFromFile(tableName);

        final ColumnControlButton portPlanTableControlButton = new PortPlanTableColumnControlButton(this, portPlanTable, tableName);

        portPlanTable.setColumnControl(portPlanTableControlButton);

        // Only entries stored as false act here: each such column is hidden by name through
        // getColumnExt. A name with no matching column throws, the error is printed, and the loop
        // goes on with the remaining names.
        Iterator portPlanTableColumnIterator = portPlanTableColumsVisibleMap.keySet().iterator();
        while(portPlanTableColumnIterator.hasNext()) {

            String column = (String) portPlanTableColumnIterator.next();
            boolean value = portPlanTableColumsVisibleMap.get(column).booleanValue();

            if(!value) {
                try {
                    portPlanTable.getColumnExt(column).setVisible(false);
                } catch(Exception e) {
                    System.err.println("Unable to hide column " + column + ". Is column missing?");
                }
            }
        }

        final int portPlanColumnCount = portPlanTable.getColumnCount(false);
        final int[] portPlanColumns = new int[portPlanColumnCount];
        for (int i = 0; i < portPlanColumnCount; i++) {
            portPlanColumns[i] = i;
        }

        // Single clicks act too. A ctrl-click on a filled Mail Receivers cell opens a message, and
        // a double click opens the description or status editor. After those checks, any click on
        // an ID# cell opens the plan editor and any click on an IDD# cell lists the attachments. A
        // double click first delivers an event with click count one, which already reaches the ID#
        // and IDD# steps.
        portPlanTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                // Get index of row
                int row = portPlanTable.rowAtPoint(evt.getPoint());

                // Last row holds the column sums
                if (row == portPlanTable.getRowCount() - 1) {
                    return;
                }

                // Get index of column
                int col = portPlanTable.columnAtPoint(evt.getPoint());

                // rowAtPoint and columnAtPoint return -1 for a point outside the rows or columns,
                // for example a click in the empty area below the last row.
                if (row < 0 || col < 0) {
                    return;
                }

                Object o = portPlanTable.getValueAt(row, col);
                String value = o.toString();

                if (evt.isControlDown()) {
                    //Clicking mail box
                    if (portPlanTable.getColumnName(col).equals("Mail Receivers") && value.trim().length() > 0) {
                        // Takes the plan id from view column 0, which must show "ID#<id>": for
                        // "ID#42", split("#")[1] gives "42". This relies on the ID column staying
                        // first in view order.
                        long idOfPlan = Long.parseLong(portPlanTable.getValueAt(row, 0).toString().split("#")[1]);
                        PortPlanEntity plan = ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan);
                        String subject = PortPlanConfigureFrame.createMailSubjectOfPlan(plan);
                        String body = PortPlanConfigureFrame.createHTMLMailBodyOfPlan(plan);
                        // The cell text is passed as the receiver list, together with the plan's
                        // mail subject, its HTML body and an empty attachment list.
                        PortPlanConfigureFrame.createAndOpenMessage(o.toString(), subject, body, new ArrayList<>(), true);
                        return;
                    }
                } else if (evt.getClickCount() == 2) {
                    final long idOfPlan = Long.parseLong(
                            portPlanTable.getValueAt(row, 0).toString().split("#")[1]
                    );

                    // The Description column opens the shared description editor on the plan
                    // object held in the ServerConnection map, centred on PortPlannerFrame.
                    if (portPlanTable.getColumnName(col).equals("Description")) {
                        PortPlanDescriptionEditFrame.getInstance().setEditablePortPlan(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan));
                        PortPlanDescriptionEditFrame.getInstance().pack();
                        PortPlanDescriptionEditFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                        PortPlanDescriptionEditFrame.getInstance().setVisible(true);

                    } else if (!PortPlanTableModel.STANDARD_COLUMNS.containsKey(portPlanTable.getColumnName(col))
                            && PlanStatusInstance.getInstance().getStatusTemplate().containsKey(portPlanTable.getColumnName(col))) {

                        // Status columns are those named in the status template but not in
                        // STANDARD_COLUMNS. The template entry's type picks the editor built
                        // below, and the checkbox records whether the plan carries the property at
                        // all.
                        PlanStatusValueEntity psve = PlanStatusInstance.getInstance().getStatusTemplate().get(portPlanTable.getColumnName(col));

                        String typeOfValues = psve.getType();
                        final String property = portPlanTable.getColumnName(col);
                        final JCheckBox checkBoxContainer = new JCheckBox(property);
                        Component valueComponent = null;
                        ActionListener action = null;

                        // Setup checkbox
                        if (ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().containsKey(property)) {
                            // A ticked checkbox means the key is present in the plan's property
                            // map. Each save action below puts the value when the box is ticked
                            // and removes the key when it is not.
                            checkBoxContainer.setSelected(true);
                        }

                        if (typeOfValues.equals("combobox")) {

                            // Add combo box options
                            Vector<String> comboOptions = (Vector<String>) psve.getOptions();
                            final JComboBox comboContainer = new JComboBox(comboOptions);

                            // Select item
                            if (ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().containsKey(property)) {
                                // Selects the first option equal to the stored value. If no option
                                // matches, the combo keeps its default selection.
                                for (int i = 0; i < comboContainer.getItemCount(); i++) {
                                    String itemValue = (String) comboContainer.getItemAt(i);
                                    if (itemValue.equals(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().get(property))) {
                                        comboContainer.setSelectedIndex(i);
                                        break;
                                    }
                                }
                            }

                            valueComponent = comboContainer;

                            // Add click handler
                            action = new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {

                                    String service = property;
                                    boolean isSelected = checkBoxContainer.isSelected();
                                    String value = comboContainer.getSelectedItem().toString();

                                    // Every save action follows the same order: edit the shared
                                    // plan object in the ServerConnection map, hide the property
                                    // frame, send the plan with changePortPlan, then refresh the
                                    // plan list through SyvelorV2.
                                    if (isSelected) {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().put(
                                                service, value
                                        );
                                    } else {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().remove(service);
                                    }

                                    PortPlanPropertyEditFrame.getInstance().setVisible(false);
                                    ServerConnection.getInstance().changePortPlan(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan), false);
                                    SyvelorV2.getInstance().updatePortPlanList();
                                }
                            };

                        } else if (typeOfValues.equals("integerspinner")) {

                            // Add spinner
                            SpinnerModel model = new SpinnerNumberModel(0,0,Integer.MAX_VALUE,1);
                            // The spinner range is 0 to Integer.MAX_VALUE in steps of 1, so
                            // negative counts cannot be entered. A stored value is read with
                            // Integer.parseInt; for example, "12" sets the spinner to 12.
                            final JSpinner spinner = new JSpinner(model);

                            // Set value
                            if (ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().containsKey(property)) {
                                spinner.setValue(Integer.parseInt(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().get(property)));
                            } else if(psve.getDefaultValue()!=null) {
                                // The template default is used only when the plan has no stored
                                // value for this property.
                                spinner.setValue(psve.getDefaultValue());
                            }

                            valueComponent = spinner;

                            // Add click handler
                            action = new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {

                                    String service = property;
                                    boolean isSelected = checkBoxContainer.isSelected();
                                    String value = spinner.getValue().toString();

                                    if (isSelected) {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().put(
                                                service, value
                                        );
                                    } else {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().remove(service);
                                    }

                                    // Check whether or not field affects other fields
                                    if(ServerConnection.getInstance().portPlanFieldAffectsOtherFields(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan), property)) {
                                        // When the field feeds other fields, the user decides
                                        // whether updatePortPlanWithFormulas runs; answering No
                                        // saves the new value without recomputing. When it does
                                        // not feed other fields, the recompute always runs before
                                        // the plan is sent.
                                        int stmt = JOptionPane.showConfirmDialog(PortPlanPropertyEditFrame.getInstance(), "Update field dependencies?", "Confirm",JOptionPane.YES_NO_OPTION);

                                        // Decided to update plan
                                        if(stmt==JOptionPane.YES_OPTION) {
                                            ServerConnection.getInstance().updatePortPlanWithFormulas(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan));
                                        }
                                    } else {
                                        // Always update plan
                                        ServerConnection.getInstance().updatePortPlanWithFormulas(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan));
                                    }

                                    PortPlanPropertyEditFrame.getInstance().setVisible(false);
                                    ServerConnection.getInstance().changePortPlan(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan), false);
                                    SyvelorV2.getInstance().updatePortPlanList();
                                }
                            };

                        } else if (typeOfValues.equals("datefield")) {

                            // Add date picker
                            final DateTimePicker datePicker = new DateTimePicker(new Date(System.currentTimeMillis()));
                            // The picker starts at the current time and shows the date and time in
                            // the default locale's short formats; it keeps that time when no
                            // stored date exists.
                            datePicker.setFormats(new DateFormat[]{DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)});
                            datePicker.setTimeFormat(DateFormat.getTimeInstance(DateFormat.SHORT));

                            // Set value, stored with an 11 character prefix
                            if (ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().containsKey(property)
                                    && ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().get(property).substring(11).length() != 0
                            ) {
                                // The stored text is "DATEANDTIME" followed by epoch millis, and
                                // substring(11) strips that prefix. An empty remainder leaves the
                                // picker at the current time.
                                datePicker.setDate(new Date(Long.parseLong(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().get(property).substring(11))));
                            }

                            valueComponent = datePicker;

                            // Add click handler
                            action = new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {

                                    String service = property;
                                    boolean isSelected = checkBoxContainer.isSelected();
                                    // A cleared picker is saved as the bare prefix "DATEANDTIME",
                                    // which the reading code above treats as no date.
                                    String value = "DATEANDTIME" + (datePicker.getDate() == null ? "" : String.valueOf(datePicker.getDate().getTime()));

                                    if (isSelected) {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().put(
                                                service, value
                                        );
                                    } else {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().remove(service);
                                    }

                                    PortPlanPropertyEditFrame.getInstance().setVisible(false);
                                    ServerConnection.getInstance().changePortPlan(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan), false);
                                    SyvelorV2.getInstance().updatePortPlanList();
                                }
                            };

                        } else if (typeOfValues.equals("textfield")) {

                            // Add text area
                            final JTextArea spinner = new JTextArea();

                            // Set value
                            if (ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().containsKey(property)) {
                                // The text area holds the raw stored string. The action saves its
                                // text unchanged, so a ticked box with empty text stores an empty
                                // value.
                                spinner.setText(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().get(property));
                            }

                            valueComponent = new JScrollPane(spinner);

                            // Add click handler
                            action = new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {

                                    String service = property;
                                    boolean isSelected = checkBoxContainer.isSelected();
                                    String value = spinner.getText();

                                    if (isSelected) {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().put(
                                                service, value
                                        );
                                    } else {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().remove(service);
                                    }

                                    PortPlanPropertyEditFrame.getInstance().setVisible(false);
                                    ServerConnection.getInstance().changePortPlan(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan), false);
                                    SyvelorV2.getInstance().updatePortPlanList();
                                }
                            };

                        } else if (typeOfValues.equals("formula")) {

                            // Pure formula values are not entered by hand. The checkbox is
                            // disabled and action stays null, so the property frame gets no save
                            // handler; the button only shows psve.getFormulaReadable().
                            checkBoxContainer.setEnabled(false);

                            JPanel panel = new JPanel();
                            panel.setLayout(new BorderLayout());

                            JLabel label = new JLabel("Formula");
                            panel.add(label, BorderLayout.CENTER);

                            ImageIcon icon = new ImageIcon(getClass().getResource("/images/toolbar/formula.png"));
                            JButton formulaButton = new JButton(icon);

                            formulaButton.addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {

                                    JOptionPane.showMessageDialog(
                                            PortPlanPropertyEditFrame.getInstance(),
                                            psve.getFormulaReadable(),
                                            "Formula",
                                            JOptionPane.INFORMATION_MESSAGE
                                    );

                                }
                            });

                            panel.add(formulaButton, BorderLayout.EAST);

                            valueComponent = panel;
                            action = null;

                        } else if (typeOfValues.equals("formulaoptional")) {

                            JPanel panel = new JPanel();
                            panel.setLayout(new BorderLayout());

                            JLabel label = new JLabel("Formula");
                            panel.add(label, BorderLayout.CENTER);

                            ImageIcon icon = new ImageIcon(getClass().getResource("/images/toolbar/formula.png"));
                            JButton formulaButton = new JButton(icon);

                            formulaButton.addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {

                                    JOptionPane.showMessageDialog(
                                            PortPlanPropertyEditFrame.getInstance(),
                                            psve.getFormulaReadable(),
                                            "Formula",
                                            JOptionPane.INFORMATION_MESSAGE
                                    );

                                }
                            });

                            panel.add(formulaButton, BorderLayout.EAST);

                            valueComponent = panel;

                            // Add click handler
                            action = new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {

                                    String service = property;
                                    boolean isSelected = checkBoxContainer.isSelected();

                                    if (isSelected) {
                                        // A ticked box stores "0" for the property, and
                                        // updatePortPlanWithFormulas is then called before the
                                        // plan is sent to the server.
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().put(
                                                service, "0"
                                        );
                                    } else {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().remove(service);
                                    }

                                    // Update formulas
                                    ServerConnection.getInstance().updatePortPlanWithFormulas(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan));

                                    PortPlanPropertyEditFrame.getInstance().setVisible(false);
                                    ServerConnection.getInstance().changePortPlan(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan), false);
                                    SyvelorV2.getInstance().updatePortPlanList();
                                }
                            };

                        } else {

                            // Set default component
                            valueComponent = new JLabel();

                            // Add click handler
                            action = new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {

                                    String service = property;
                                    boolean isSelected = checkBoxContainer.isSelected();

                                    if (isSelected) {
                                        // Any other type is treated as a yes/no flag: a ticked box
                                        // stores "YES" and an unticked one removes the key.
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().put(
                                                service, "YES"
                                        );
                                    } else {
                                        ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan).getProperties().remove(service);
                                    }

                                    PortPlanPropertyEditFrame.getInstance().setVisible(false);
                                    ServerConnection.getInstance().changePortPlan(ServerConnection.getInstance().getMapOfPortPlans().get(idOfPlan), false);
                                    SyvelorV2.getInstance().updatePortPlanList();
                                }
                            };
                        }

                        if (valueComponent != null) {
                            // The shared property frame receives the checkbox, the value editor
                            // and the save action, then is sized and centred on PortPlannerFrame.
                            PortPlanPropertyEditFrame.getInstance().setProperty(checkBoxContainer, valueComponent, action);
                            PortPlanPropertyEditFrame.getInstance().pack();
                            PortPlanPropertyEditFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                            PortPlanPropertyEditFrame.getInstance().setVisible(true);
                        }
                    }
                }

                // This test uses the cell text, so it runs for an ID# cell whatever the click
                // count or modifier was.
                if(o.toString().startsWith("ID#")) {
                    final long id = Long.parseLong(
                            o.toString().split("#")[1]
                    );

                    final PortPlanEntity plan = ServerConnection.getInstance().getMapOfPortPlans().get(id);

                    boolean mustDownloadExternalPlan = false;
                    String eid = plan.getEid();

                    // An eid of "null" or "NOID" marks a plan with no external SSN record. Any
                    // other eid is parsed with Integer.parseInt and fetched before the editor
                    // opens.
                    if(!eid.equals("null") && !eid.equals("NOID")) {
                        mustDownloadExternalPlan = true;
                    }

                    // Must download SSN data
                    if (mustDownloadExternalPlan) {

                        BusyFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                        BusyFrame.getInstance().validate();
                        BusyFrame.getInstance().repaint();
                        BusyFrame.getInstance().setVisible(true);

                        // The SSN query runs on a Timer thread, off the Swing event thread, while
                        // BusyFrame is shown. The editor is then opened through
                        // SwingUtilities.invokeLater so all window work returns to the event
                        // thread. A null result still opens the editor, with the plan left
                        // unchanged.
                        Timer t = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                // Query SSN database
                                SSNPlanEntity aPlan = ServerConnection.getSingleSSNPlan(Integer.parseInt(eid));
                                if (aPlan != null) {
                                    // Store result locally
                                    ServerConnection.getInstance().getListOfSSNCalls().add(aPlan);
                                    plan.setCall(aPlan);
                                }
                                SwingUtilities.invokeLater(new Runnable() {
                                    @Override
                                    public void run() {
                                        BusyFrame.getInstance().setVisible(false);

                                        // Open editor
                                        PortPlanConfigureFrame.getInstance().setCurrentPlan(plan, false);
                                        PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                                        // Position and configure mode are set only when the editor
                                        // is not already open. An open editor just switches to
                                        // this plan and stays where it is.
                                        if (!PortPlanConfigureFrame.getInstance().isVisible()) {
                                            PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());

                                            PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
                                            PortPlanConfigureFrame.getInstance().setVisible(true);
                                        }
                                    }
                                });
                            }
                        };
                        t.schedule(task, 0);
                    }
                    // Must just open editor window
                    else {

                        // Open editor
                        PortPlanConfigureFrame.getInstance().setCurrentPlan(plan,false);
                        PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                        if(!PortPlanConfigureFrame.getInstance().isVisible()) {
                            PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());

                            PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
                            PortPlanConfigureFrame.getInstance().setVisible(true);
                        }
                    }

                    // Clears the selection after the editor is opened, so the clicked icon cell
                    // does not stay highlighted.
                    portPlanTable.clearSelection();
                }

                // IDD#<id> cells show the plan's attachments in a popup at the click point. A plan
                // with an empty file map shows no popup.
                if (value.startsWith("IDD#")) {
                    long id = Long.parseLong(o.toString().split("#")[1]);

                    final PortPlanEntity plan = ServerConnection.getInstance().getMapOfPortPlans().get(id);

                    if(plan.getFileMap().isEmpty()) {
                        return;
                    }

                    JPopupMenu menu = new JPopupMenu("Documents");

                    Iterator it = plan.getFileMap().keySet().iterator();
                    while(it.hasNext()) {
                        final PortPlanAttachemnt att = plan.getFileMap().get(it.next());

                        String fileName = att.getFileName();
                        JMenuItem item = new JMenuItem(fileName);

                        String ext = "";
                        // The extension is the text after the last dot, and only when that dot is
                        // not the first character: "report.final.pdf" gives "pdf", while ".pdf"
                        // gives "" and gets na.png. The comparison is case-sensitive, so
                        // "SCAN.PDF" also falls through to na.png.
                        int i = fileName.lastIndexOf('.');
                        if (i > 0) {
                            ext = fileName.substring(i+1);
                        }
                        if(ext.equals("msg") || ext.equals("eml")) {
                            item.setIcon(new ImageIcon(getClass().getResource("/images/extensions/email103.png")));
                        } else if(ext.equals("pdf")) {
                            item.setIcon(new ImageIcon(getClass().getResource("/images/extensions/adobe20.png")));
                        } else if(ext.equals("xlsx") || ext.equals("xls")) {
                            item.setIcon(new ImageIcon(getClass().getResource("/images/extensions/microsoft-excel.png")));
                        } else if(ext.equals("docx") || ext.equals("doc") || ext.equals("rtf")) {
                            item.setIcon(new ImageIcon(getClass().getResource("/images/extensions/microsoft5.png")));
                        } else if(ext.equals("txt")) {
                            item.setIcon(new ImageIcon(getClass().getResource("/images/extensions/txt1.png")));
                        } else if(ext.equals("pptx") || ext.equals("ppt")) {
                            item.setIcon(new ImageIcon(getClass().getResource("/images/extensions/ppt1.png")));
                        } else {
                            item.setIcon(new ImageIcon(getClass().getResource("/images/extensions/na.png")));
                        }
                        item.setOpaque(true);
                        item.setBackground(Color.WHITE);
                        item.setForeground(Color.BLACK);
                        item.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                BusyFrame.getInstance().setLocationRelativeTo(SyvelorV2.getInstance());
                                BusyFrame.getInstance().validate();
                                BusyFrame.getInstance().repaint();
                                BusyFrame.getInstance().setVisible(true);

                                // The download runs on a Timer thread while BusyFrame is shown.
                                // The file is opened with the desktop's default application only
                                // when the OPEN action is supported. An IOException is printed,
                                // and the busy frame is still hidden afterwards.
                                Timer t = new Timer();
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        try {
                                            File file =  ServerConnection.getInstance().downloadFileAttachemnt(plan.getIdOfPlan(),att.getCreationDate(),att.getId(),att.getFileName());
                                            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                                                System.out.println("Opening file using current desktop instance -> "+file.getAbsolutePath());
                                                Desktop.getDesktop().open(file);
                                            }
                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                        }

                                        BusyFrame.getInstance().setVisible(false);
                                    }
                                };
                                t.schedule(task, 0);
                            }
                        });

                        menu.add(item);
                    }

                    // The popup is placed at the click coordinates relative to the table, with one
                    // item for each entry in the plan's file map.
                    menu.show(portPlanTable,evt.getX(),evt.getY());
                }
            }
        });

        // Replaces the GroupLayout that initComponents installed on this panel. The scrolled table
        // goes in the centre and the search field below it.
        setLayout(new BorderLayout());

        quickSearchField = new JSearchTextField();

        int dim = ServerConnection.DEFAULT_FONT_HEIGHT;
        Search searchIcon = new Search();
        searchIcon.setDimension(new Dimension(dim, dim));

        quickSearchField.setIcon(searchIcon);
        // Every insertion, removal or attribute change in the search text reruns filterTables, so
        // the filter, the title count and the sums follow each keystroke.
        quickSearchField.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
                filterTables();
            }

            public void insertUpdate(DocumentEvent e) {
                filterTables();
            }

            public void removeUpdate(DocumentEvent e) {
                filterTables();
            }
        });

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(new JScrollPane(portPlanTable), BorderLayout.CENTER);

        add(panel, BorderLayout.CENTER);
        add(quickSearchField, BorderLayout.SOUTH);
    }

    public void setParentTabbedPane(JTabbedPane parent, int index) {
        this.parent = parent;
        this.parentIndex = index;

        // The count shown here is the table's current row count. filterTables later rewrites the
        // title with the number of rows that match the search.
        this.parent.setTitleAt(parentIndex,tableName+" ["+portPlanTable.getRowCount()+"]");
    }

    /**
     * Refills the table from the whole plan map held by ServerConnection. Call it whenever the
     * plans or the date filter change; the closing filterTables call reapplies the search and
     * recomputes the sums.
     */
    public void rebuildTable() {

        ArrayList<PortPlanEntity> listOfTodaysPlan = new ArrayList<>(ServerConnection.getInstance().getMapOfPortPlans().values());

        // An active date filter restricts the plans to those inside the period
        if(start != -1 && end != -1) {
            listOfTodaysPlan.clear();

            Iterator it = ServerConnection.getInstance().getMapOfPortPlans().keySet().iterator();
            while(it.hasNext()) {
                PortPlanEntity plan = ServerConnection.getInstance().getMapOfPortPlans().get(it.next());

                DateRange mainrange = new DateRange(start, end, false, TimeZone.getDefault(), Locale.getDefault());
                // The plan span uses a duration in minutes. For example, a start at 08:00 with a
                // duration of 90 adds 90*60*1000 = 5,400,000 ms and ends at 09:30. The plan is
                // kept only when mainrange.isContaining accepts that span.
                DateRange mainrangePlan = new DateRange(
                        plan.getStart(),
                        plan.getStart()+plan.getDuration()*60l*1000l,
                        false, TimeZone.getDefault(), Locale.getDefault());

                if(mainrange.isContaining(mainrangePlan)) {
                    listOfTodaysPlan.add(plan);
                }
            }
        }

        // Skip plans without a start time
        ArrayList<PortPlanEntity> listOfTodaysPlanWithoutConfigPlans = new ArrayList<>();
        for(PortPlanEntity aPlan : listOfTodaysPlan) {
            // A start of 0 is dropped whether or not the date filter is active, so such plans
            // never reach the model.
            if(aPlan.getStart()==0l) {
                continue;
            }
            listOfTodaysPlanWithoutConfigPlans.add(aPlan);
        }

        // Plans are put in the order PortPlanEntity itself defines before they reach the model.
        // Sorting by the user through the sorter is applied on top of that order.
        Collections.sort(listOfTodaysPlanWithoutConfigPlans);

        portPlanTableModel.updateContext(listOfTodaysPlanWithoutConfigPlans);
        portPlanTableModel.fireTableDataChanged();

        sorter.setModel(portPlanTableModel);
        portPlanTable.setRowSorter(sorter);

        // Fixed width for columns 0-4
        portPlanTable.getColumnModel().getColumn(0).setMinWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        portPlanTable.getColumnModel().getColumn(0).setMaxWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        portPlanTable.getColumnModel().getColumn(1).setMinWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        portPlanTable.getColumnModel().getColumn(1).setMaxWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        portPlanTable.getColumnModel().getColumn(2).setMinWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        portPlanTable.getColumnModel().getColumn(2).setMaxWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        portPlanTable.getColumnModel().getColumn(3).setMinWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        portPlanTable.getColumnModel().getColumn(3).setMaxWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        portPlanTable.getColumnModel().getColumn(4).setMinWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        portPlanTable.getColumnModel().getColumn(4).setMaxWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);

        filterTables();
    }

    /**
     * Installs a quick-search RowFilter, updates the tab title with the match count and writes
     * per-column sums into the model. The count comes from entries, which include fills as a side
     * effect while setRowFilter filters the rows. That is why the title and the sums are worked
     * out only after sorter.setRowFilter returns.
     */
    private void filterTables() {

        final int portPlanColumnCount = portPlanTable.getColumnCount(false);
        final int[] portPlanColumns = new int[portPlanColumnCount];
        for (int i = 0; i < portPlanColumnCount; i++) {
            portPlanColumns[i] = i;
        }

        final ArrayList<Integer> entries = new ArrayList<>();
        RowFilter<PortPlanTableModelNonStatus, Object> rf;
        rf = new RowFilter<PortPlanTableModelNonStatus, Object>() {
            public boolean include(Entry<? extends PortPlanTableModelNonStatus, ? extends Object> entry) {
                // Scans the columns from last to first and stops at the first cell that contains
                // the search text, with both sides lower-cased, so each row enters entries at most
                // once. With an empty search every string contains "", so every row matches. A
                // null quickSearchField, as happens during construction, also counts as an empty
                // search.
                for (int i = entry.getValueCount() - 1; i >= 0; i--) {

                    // Filter has no impact. Value is empty
                    if (entry.getStringValue(0).isEmpty()) {
                        // A row whose model column 0 text is empty is shown but never added to
                        // entries, so it counts neither in the title nor in the sums.
                        return true;
                    }

                    // We have a match
                    if (entry.getStringValue(i).toLowerCase().contains(quickSearchField == null ? "" : quickSearchField.getText().toLowerCase())) {
                        // The entry identifier is the model row index, so entries holds model
                        // rows, which matches the portPlanTableModel.getValueAt calls below.
                        entries.add((Integer) entry.getIdentifier());
                        return true;
                    }
                }

                return false;
            }
        };
        sorter.setRowFilter(rf);

        if(parent != null) {
           // With 12 matching rows the title reads tableName + " [12]".
           parent.setTitleAt(parentIndex,tableName+" ["+entries.size()+"]");
        }

        DecimalFormat formatter = new DecimalFormat("#0.00");

        // Update sum
        for (int i = 0; i < portPlanTable.getColumnCount(true); i++) {

            boolean isStandard = PortPlanTableModel.STANDARD_COLUMNS.containsKey(portPlanTableModel.getColumnName(i));

            if(!isStandard) {

                double sum = 0d;

                for (Integer row : entries) {
                    Object o = portPlanTableModel.getValueAt(row, i);

                    if (o instanceof Number) {
                        // Fractions are kept, e.g. values 2.75 and 1.5 add up to 4.25, and the
                        // result is then shown with two decimals as 4.25.
                        sum += ((Number) o).doubleValue();
                    }
                }

                // A zero total, including values that cancel out such as 3 and -3, sets the
                // column's sum to null instead of storing 0.
                if (sum != 0) {
                    portPlanTableModel.setValueSumOfColumn(sum, i);
                    // The sum is also written through setValueAt at row index getRowCount() of the
                    // model.
                    portPlanTableModel.setValueAt(sum, portPlanTableModel.getRowCount(), i);
                } else {
                    portPlanTableModel.setValueSumOfColumn(null, i);
                }
            }
        }
    }

    /**
     * Deletes the per-user state file ~/syvelor/views/pph/<tableName>_<user>.txt, holding column
     * visibility and the date filter.
     */
    public void removeColumnStateFile() {
        File f = new File(System.getProperty("user.home") +
                "/syvelor/views/pph/"+tableName+"_"+ServerConnection.USER_NAME+".txt");
        // A missing file is not an error; nothing is deleted in that case.
        if(f.exists()) {
            f.delete();
        }
    }

    /**
     * Writes only when table equals this panel's tableName; any other name does nothing. The file
     * is overwritten, not appended to. It gets one "column#true" or "column#false" line per map
     * entry and then "DATEFILTER#start#end", for example "DATEFILTER#-1#-1" when no date filter is
     * set. Errors are printed, not thrown.
     */
    public void saveColumnStatesToFile(String table) {
        try {

            File dir = new File(System.getProperty("user.home") +
                    "/syvelor/views/pph");
            if (!dir.exists()) {
                // Creates the views folder and any missing parent folders before the first write.
                dir.mkdirs();
            }

            if(table.equals(tableName)) {
                BufferedWriter writer = new BufferedWriter(new FileWriter(
                        new File(System.getProperty("user.home") +
                                "/syvelor/views/pph/"+tableName+"_"+ServerConnection.USER_NAME+".txt"), false));

                Iterator it = portPlanTableColumsVisibleMap.keySet().iterator();

                while (it.hasNext()) {
                    String column = (String) it.next();
                    boolean value = portPlanTableColumsVisibleMap.get(column).booleanValue();

                    // A column name that contains '#' splits into more than two fields when read
                    // back, so its state is not restored.
                    String toFile = column + "#" + value;

                    writer.write(toFile);
                    writer.newLine();
                }

                // Store date filter
                String dateInfo = "DATEFILTER"+"#"+start+"#"+end;
                writer.write(dateInfo);
                writer.newLine();

                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty map when the names differ, the file is missing or the first line fails. If
     * an error occurs partway through the file, the entries read so far are kept. A DATEFILTER
     * line also sets start, end and jCheckBox1 and rebuilds the table, so reading has effects
     * beyond the returned map.
     */
    private HashMap<String, Boolean> readTableColumnStatesFromFile(String table) {
        HashMap<String, Boolean> map = new HashMap<>();
        try {
            if(table.equals(tableName)) {
                File theFile = new File(System.getProperty("user.home") +
                        "/syvelor/views/pph/"+tableName+"_"+ServerConnection.USER_NAME+".txt");

                if (theFile.exists()) {
                    BufferedReader reader = new BufferedReader(new FileReader(theFile));
                    try {

                    String line = reader.readLine();
                    while (line != null) {
                        String[] data = line.split("#");

                        // Setting show hide button value
                        if (data.length == 2) {
                            String column = data[0];
                            // Boolean.parseBoolean accepts "true" in any letter case. Any other
                            // text, such as "yes", reads as false and hides the column.
                            boolean value = Boolean.parseBoolean(data[1]);
                            map.put(column, value);
                        }
                        // Handling store date filter if exists
                        else if (data.length == 3) {
                            // Among three-field lines only DATEFILTER is acted on; the GROUPFILTER
                            // branch does nothing, and lines with any other field count are
                            // skipped.
                            if(data[0].equals("DATEFILTER")) {
                                long startOfView = Long.parseLong(data[1]);
                                long endOfView = Long.parseLong(data[2]);

                                // Both bounds must be set. "-1#-1", or a single -1, leaves start
                                // and end at -1 and unticks the checkbox.
                                if(startOfView != -1 && endOfView != -1) {
                                    start = startOfView;
                                    end = endOfView;

                                    this.jCheckBox1.setSelected(true);

                                    rebuildTable();
                                } else {
                                    this.jCheckBox1.setSelected(false);
                                }
                            }
                            else if(data[0].equals("GROUPFILTER")) {
                            }
                        }
                        line = reader.readLine();
                    }
                    } finally {
                        reader.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Builds a new component for every cell. The look depends on the value's prefix (ID#, IDD#,
     * DATEVALUE#, VESSELNOTINLIST#, LOCKEDPLAN, PLANVISIBLE, PLANHIDDEN, RECURRING_PLAN), on the
     * column name (Description, Mail Receivers) and on whether the column is a standard one.
     * ServerConnection.DARK_MODE chooses between the two styling paths.
     */
    class PortPlanTableRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(final JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Setup base component
            JLabel c = new JLabel(value == null ? "" : value.toString());
            c.setOpaque(true);

            // column is the view index, so the 10 px left padding applies from the third visible
            // column onward.
            if(column>1) {
                c.setBorder(new EmptyBorder(0,10,0,0));
            }

            if (!ServerConnection.DARK_MODE) {
                // A null value returns an empty, unstyled label after printing the row and column.
                if (value == null) {

                    System.out.println("PortPlanTableRenderer-> "+row+", "+column);

                    return new JLabel();
                }

                c.setBackground(Color.WHITE);
                c.setForeground(Color.BLACK);

                if (hasFocus) {
                    c.setBackground(Color.ORANGE);
                    c.setForeground(Color.BLACK);
                }

                // Set flag if exists
                if (value instanceof AISEntity) {
                    c.setBackground(new Color(242,242,189));
                    c.setForeground(Color.BLACK);

                    AISEntity ais = (AISEntity) value;
                    // An AIS value gets its flag icon unless the flag is "NA"; the pale yellow
                    // background is replaced by the striping further down.
                    if (!ais.getFlag().equals("NA")) {
                        ImageIcon icon = StaticHelpFunctions.getFlagForDefaultTable(ais.getFlag());
                        c.setIcon(icon);
                    }
                }

                // Set text color
                c.setForeground(Color.BLACK);

                // Alignment
                c.setHorizontalAlignment(JLabel.LEFT);

                if (value.toString().startsWith("DATEVALUE#")) {
                    // Show date value
                    Date d = new Date(Long.parseLong(value.toString().split("#")[1]));
                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                    c.setText(sdf.format(d));
                }

                // Icon cells replace c with a new label, which drops the text, border and colours
                // set so far. That is why the later icon branches apply the striping again
                // themselves.
                if (value.toString().startsWith("ID#")) {
                    try {
                        int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                        Edit icon = (Edit) StaticHelpFunctions.getCachedImage("edit", dim);
                        c = new JLabel(icon, JLabel.CENTER);
                        c.setOpaque(true);
                    } catch (Exception e) {
                        ImageIcon icon = new ImageIcon();
                        c = new JLabel(icon, JLabel.CENTER);
                    }
                }
                if (value.toString().startsWith("VESSELNOTINLIST#")) {
                    final String name = value.toString().split("#")[1];
                    final String flag = value.toString().split("#")[2];

                    // The two leading spaces separate the vessel name from the flag icon.
                    c.setText("  " + name);

                    ImageIcon icon = StaticHelpFunctions.getFlagForDefaultTable(flag);
                    c.setIcon(icon);
                }
                if (value.toString().startsWith("IDD#")) {
                    try {
                        long id = Long.parseLong(value.toString().split("#")[1]);

                        PortPlanEntity plan = ServerConnection.getInstance().getMapOfPortPlans().get(id);

                        // A plan with no files gets an empty icon. Any exception, such as an id
                        // that is not in the map, leaves a blank centred label.
                        if (plan.getFileMap().size() > 0) {
                            int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                            Attach icon = (Attach) StaticHelpFunctions.getCachedImage("att", dim);
                            c = new JLabel(icon, JLabel.CENTER);
                            c.setOpaque(true);

                        } else {
                            ImageIcon icon = new ImageIcon();
                            c = new JLabel(icon, JLabel.CENTER);
                            c.setOpaque(true);
                        }
                    } catch (Exception e) {
                        ImageIcon icon = new ImageIcon();
                        c = new JLabel(icon, JLabel.CENTER);
                    }
                }
                // Row background color
                if (row % 2 == 0) {
                    c.setBackground(Color.WHITE);
                } else {
                    c.setBackground(new Color(224, 233, 246));
                }
                // Vessel status texts are matched against the whole value, ignoring case.
                if (value.toString().equalsIgnoreCase("At sea")) {
                    c.setBackground(ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL);
                    c.setForeground(ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT);
                }
                if (value.toString().equalsIgnoreCase("At bay")) {
                    c.setBackground(ServerConnection.COLOR_NEIGHBOUR_VESSEL);
                    c.setForeground(ServerConnection.COLOR_NEIGHBOUR_VESSEL_TEXT);
                }
                if (value.toString().equalsIgnoreCase("Departed")) {
                    c.setBackground(new Color(212, 231, 126));
                    c.setForeground(Color.BLACK);
                }
                if (value.toString().equalsIgnoreCase("At sea, delayed")) {
                    c.setBackground(Color.PINK);
                    c.setForeground(Color.BLACK);
                }

                // isStandard is true for names in PortPlanTableModel.STANDARD_COLUMNS. Only the
                // other columns get the mail icon and the green, pink and mapped colours.
                boolean isStandard = PortPlanTableModel.STANDARD_COLUMNS.containsKey(table.getColumnName(column));
                if (table.getColumnName(column).equals("Description")) {
                    // Description cells return a JTextField that takes over the label's border and
                    // text. They leave before the icon and selection steps further down and apply
                    // their own orange selection.
                    JTextField tf = new JTextField();
                    tf.setBorder(c.getBorder());
                    tf.setText(value.toString());
                    tf.setBackground(Color.WHITE);
                    tf.setForeground(Color.BLACK);

                    if (isSelected) {
                        tf.setBackground(Color.ORANGE);
                        tf.setForeground(Color.BLACK);
                    }

                    return tf;
                } else if (table.getColumnName(column).equals("Mail Receivers")) {
                    if (value.toString().trim().length() > 0 && !isStandard) {
                        int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                        Mail icon = (Mail) StaticHelpFunctions.getCachedImage("mail", dim);
                        c = new JLabel(icon, JLabel.CENTER);
                        c.setOpaque(true);

                        if (row % 2 == 0) {
                            c.setBackground(Color.WHITE);
                        } else {
                            c.setBackground(new Color(224, 233, 246));
                        }
                    }
                } else {
                    // In a column "Pilot", the value "Ordered" is shown on green unless
                    // portPlanMapColors has the key "Pilot-Ordered", whose colour wins. "No" in
                    // any letter case gives pink, with the same override.
                    if (value.toString().trim().length() > 0 && !isStandard) {
                        c.setBackground(new Color(128, 255, 128));
                        c.setForeground(Color.BLACK);

                        if (value.toString().trim().equalsIgnoreCase("No")) {
                            c.setBackground(Color.PINK);
                            c.setForeground(Color.BLACK);
                        }

                        final String colorKey = table.getColumnName(column) + "-" + value.toString();
                        if (ServerConnection.getInstance().portPlanMapColors.containsKey(colorKey)) {
                            c.setBackground(ServerConnection.getInstance().portPlanMapColors.get(colorKey));
                        }
                    }
                }

                // Marker cells such as LOCKEDPLAN, PLANVISIBLE, PLANHIDDEN and RECURRING_PLAN show
                // only a cached icon sized to 80 % of DEFAULT_FONT_HEIGHT; the value text is not
                // shown.
                if (value.toString().startsWith("LOCKEDPLAN")) {
                    int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                    Lock icon = (Lock) StaticHelpFunctions.getCachedImage("lock", dim);
                    c = new JLabel(icon, JLabel.CENTER);
                    c.setOpaque(true);
                    if (row % 2 == 0) {
                        c.setBackground(Color.WHITE);
                    } else {
                        c.setBackground(new Color(224, 233, 246));
                    }
                }

                if (value.toString().startsWith("PLANVISIBLE")) {
                    int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                    Visible icon = (Visible) StaticHelpFunctions.getCachedImage("planvisible", dim);
                    c = new JLabel(icon, JLabel.CENTER);
                    c.setOpaque(true);
                    if (row % 2 == 0) {
                        c.setBackground(Color.WHITE);
                    } else {
                        c.setBackground(new Color(224, 233, 246));
                    }
                }

                if (value.toString().startsWith("PLANHIDDEN")) {
                    int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                    Invisible icon = (Invisible) StaticHelpFunctions.getCachedImage("planinvisible", dim);
                    c = new JLabel(icon, JLabel.CENTER);
                    c.setOpaque(true);
                    if (row % 2 == 0) {
                        c.setBackground(Color.WHITE);
                    } else {
                        c.setBackground(new Color(224, 233, 246));
                    }
                }

                if (value.toString().startsWith("RECURRING_PLAN")) {
                    int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                    Refresh icon = (Refresh) StaticHelpFunctions.getCachedImage("recurring_plan", dim);
                    c = new JLabel(icon, JLabel.CENTER);
                    c.setOpaque(true);
                    if (row % 2 == 0) {
                        c.setBackground(Color.WHITE);
                    } else {
                        c.setBackground(new Color(224, 233, 246));
                    }
                }

                // Selection is applied last among the backgrounds, so a selected cell is orange
                // whatever the rules above chose.
                if (isSelected) {
                    c.setBackground(Color.ORANGE);
                    c.setForeground(Color.BLACK);
                }
            }
            // Dark mode
            else {
                // Dark mode changes foreground colours only, and the else-if chain below lets just
                // one value-specific branch act on each cell. Backgrounds keep the label's default
                // except when the cell is selected.
                c.setHorizontalAlignment(JLabel.LEFT);

                if (value == null) {
                    return new JLabel();
                }

                boolean isStandard = PortPlanTableModel.STANDARD_COLUMNS.containsKey(table.getColumnName(column));

                // Set value specific
                if (value instanceof AISEntity) {
                    final AISEntity ais = (AISEntity) value;
                    if (!ais.getFlag().equals("NA")) {
                        ImageIcon icon = StaticHelpFunctions.getFlagForDefaultTable(ais.getFlag());
                        c.setIcon(icon);
                    } else {
                        c.setIcon(null);
                    }
                } else if (value.toString().startsWith("DATEVALUE#")) {
                    // Show date value
                    Date d = new Date(Long.parseLong(value.toString().split("#")[1]));
                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                    c.setText(sdf.format(d));

                } else if (value.toString().startsWith("IDD#")) {
                    c.setText("");
                    final long id = Long.parseLong(value.toString().split("#")[1]);
                    final PortPlanEntity plan = ServerConnection.getInstance().getMapOfPortPlans().get(id);

                    // As in light mode, a plan with files shows the attachment icon and a plan
                    // without files shows an empty centred icon; the text is cleared either way.
                    if (plan.getFileMap().size() > 0) {
                        int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                        Attach icon = (Attach) StaticHelpFunctions.getCachedImage("att", dim);
                        c.setIcon(icon);
                        c.setHorizontalAlignment(SwingConstants.CENTER);
                    } else {
                        ImageIcon icon = new ImageIcon();
                        c.setIcon(icon);
                        c.setHorizontalAlignment(SwingConstants.CENTER);
                    }
                } else if (value.toString().startsWith("ID#")) {
                    int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                    Edit icon = (Edit) StaticHelpFunctions.getCachedImage("edit", dim);

                    c = new JLabel(icon, JLabel.CENTER);
                    c.setOpaque(true);
                } else if (value.toString().startsWith("VESSELNOTINLIST#")) {
                    final String name = value.toString().split("#")[1];
                    final String flag = value.toString().split("#")[2];

                    c.setText("  " + name);

                    ImageIcon icon = StaticHelpFunctions.getFlagForDefaultTable(flag);
                    c.setIcon(icon);
                } else if (value.toString().startsWith("LOCKEDPLAN")) {
                    int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                    Lock icon = (Lock) StaticHelpFunctions.getCachedImage("lock", dim);
                    c = new JLabel(icon, JLabel.CENTER);
                    c.setOpaque(true);
                } else if (value.toString().startsWith("PLANVISIBLE")) {
                    int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                    Visible icon = (Visible) StaticHelpFunctions.getCachedImage("planvisible", dim);
                    c = new JLabel(icon, JLabel.CENTER);
                    c.setOpaque(true);
                } else if (value.toString().startsWith("PLANHIDDEN")) {
                    int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                    Invisible icon = (Invisible) StaticHelpFunctions.getCachedImage("planinvisible", dim);
                    c = new JLabel(icon, JLabel.CENTER);
                    c.setOpaque(true);
                }
                else if (value.toString().startsWith("RECURRING_PLAN")) {
                    int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                    Refresh icon = (Refresh) StaticHelpFunctions.getCachedImage("recurring_plan", dim);
                    c = new JLabel(icon, JLabel.CENTER);
                    c.setOpaque(true);
                } else if (table.getColumnName(column).equals("Mail Receivers")) {
                    if (value.toString().trim().length() > 0 && !isStandard) {
                        int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.8);
                        Mail icon = (Mail) StaticHelpFunctions.getCachedImage("mail", dim);
                        c = new JLabel(icon, JLabel.CENTER);
                        c.setOpaque(true);
                    } else {
                        c.setIcon(null);
                    }
                } else if (value.toString().trim().length() > 0 && !isStandard) {
                    c.setForeground(new Color(128, 255, 128));

                    if (value.toString().trim().equalsIgnoreCase("No")) {
                        c.setForeground(Color.PINK);
                    }

                    final String colorKey = table.getColumnName(column) + "-" + value.toString();
                    if (ServerConnection.getInstance().portPlanMapColors.containsKey(colorKey)) {
                        c.setForeground(ServerConnection.getInstance().portPlanMapColors.get(colorKey));
                    }
                } else {
                    c.setIcon(null);
                }

                // Set text color
                if (value.toString().equalsIgnoreCase("At sea")) {
                    c.setForeground(ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL);
                } else if (value.toString().equalsIgnoreCase("At bay")) {
                    c.setForeground(ServerConnection.COLOR_NEIGHBOUR_VESSEL);
                } else if (value.toString().equalsIgnoreCase("Departed")) {
                    c.setForeground(new Color(212, 231, 126));
                } else if (value.toString().equalsIgnoreCase("At sea, delayed")) {
                    c.setForeground(Color.PINK);
                }

                // Selected cells use black text on light gray, drawn over every colour chosen
                // above.
                if (isSelected) {
                    c.setForeground(Color.BLACK);
                    c.setBackground(Color.LIGHT_GRAY);
                }

                // Description cells in dark mode are built after the selection step, so they copy
                // the border and apply their own light gray selection.
                if (table.getColumnName(column).equals("Description")) {
                    JTextField tf = new JTextField();
                    tf.setBorder(c.getBorder());
                    tf.setText(value.toString());

                    if (isSelected) {
                        tf.setForeground(Color.BLACK);
                        tf.setBackground(Color.LIGHT_GRAY);
                    }
                    return tf;
                }
            }
            return c;
        }
    }

    public long getId() {
        return this.id;
    }

    /**
     * Builds the date filter window and placeholder layouts. The constructor later replaces the
     * layouts of jPanel3, jPanel4 and this panel, so only the frame's own GroupLayout and the
     * nesting of checkbox, panels and button stay as set here.
     */
    private void initComponents() {

        tablePeriodFrame = new JFrame();

        jCheckBox1 = new JCheckBox();

        jButton4 = new JButton();

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();

        tablePeriodFrame.setTitle("Date filter");

        jCheckBox1.setText("Filter table by date");

        jButton4.setText("Update");
        // The Update button is where the picker dates are read and turned into start and end.
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jPanel1.setLayout(new BorderLayout());

        // A 1 by 2 grid places the Start and End panels side by side.
        jPanel2.setLayout(new GridLayout(1, 2));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(" Start "));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 313, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 345, Short.MAX_VALUE)
        );

        jPanel2.add(jPanel3);

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(" End "));

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 313, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 345, Short.MAX_VALUE)
        );

        jPanel2.add(jPanel4);

        jPanel1.add(jPanel2, BorderLayout.CENTER);

        GroupLayout tablePeriodFrameLayout = new GroupLayout(tablePeriodFrame.getContentPane());
        tablePeriodFrame.getContentPane().setLayout(tablePeriodFrameLayout);
        tablePeriodFrameLayout.setHorizontalGroup(
                tablePeriodFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(tablePeriodFrameLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(tablePeriodFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jCheckBox1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(GroupLayout.Alignment.TRAILING, tablePeriodFrameLayout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(jButton4))
                                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );
        tablePeriodFrameLayout.setVerticalGroup(
                tablePeriodFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(tablePeriodFrameLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jCheckBox1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton4)
                                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE)
        );
    }

    /**
     * Applies or clears the date filter, rebuilds the table, hides the window and saves the state,
     * so the filter comes back through the DATEFILTER line the next time this table is built.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        if(jCheckBox1.isSelected()) {
            start = pickerStart.getDate().getTime();
            end = pickerEnd.getDate().getTime();

            // Start of the first day
            Calendar cal = Calendar.getInstance();
            // start snaps to 00:00:00.000 of its day in the default time zone.
            cal.setTimeInMillis(start);
            cal.set(Calendar.MILLISECOND,0);
            cal.set(Calendar.SECOND,0);
            cal.set(Calendar.MINUTE,0);
            cal.set(Calendar.HOUR_OF_DAY,0);
            start = cal.getTimeInMillis();

            // End of the last day
            cal.setTimeInMillis(end);
            // end becomes 23:59:00.000 of its day, with the seconds zeroed. A plan ending at
            // 23:59:30 on that day therefore ends after end.
            cal.set(Calendar.MILLISECOND,0);
            cal.set(Calendar.SECOND,0);
            cal.set(Calendar.MINUTE,59);
            cal.set(Calendar.HOUR_OF_DAY,23);
            end = cal.getTimeInMillis();
        } else {
            start = -1;
            end = -1;
        }

        // Rebuild table based on new criteria
        rebuildTable();

        tablePeriodFrame.setVisible(false);

        // Saving after the rebuild stores the new start and end together with the current column
        // map.
        saveColumnStatesToFile(tableName);
    }
}
