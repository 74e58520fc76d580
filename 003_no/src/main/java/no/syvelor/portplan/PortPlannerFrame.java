/*
 * Builds and runs the single port-planning window. It has a ribbon of plan, view, calendar-tool,
 * template and table commands above a tabbed pane, which holds the calendar panel and any
 * user-added plan tables, plus an optional bottom table of external calls. Group visibility and
 * group colours are read from per-user text files under the user's home folder at construction,
 * and written back whenever the user toggles a group or picks a colour. rebuildDepository is the
 * central refresh: it re-registers group and bay categories with the calendar, refills the colour
 * table and the group-filter popup, and runs again after each toggle. updateSSNTable filters the
 * server's call list into the bottom table, and clicks on that table's action cells open the
 * shared PortPlanConfigureFrame, launch a link, or send a rejection, with network work done on a
 * Timer thread behind BusyFrame.
 */
package no.syvelor.portplan;

import com.miginfocom.beans.CategoryTreeBean;
import com.miginfocom.calendar.activity.ActivityDepository;
import com.miginfocom.calendar.category.Category;
import com.miginfocom.calendar.category.CategoryDepository;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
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
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanTemplateEntity;
import no.callalia.syvelor.client.v2.entities.SSNPlanEntity;
import no.callalia.syvelor.client.v2.guicomponents.BusyFrame;
import no.callalia.syvelor.client.v2.guicomponents.PortPlanTable;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.v2.modules.ModuleInformation;
import no.syvelor.resources.svg.transcoded.BookmarkOpen;
import no.syvelor.resources.svg.transcoded.CalendarAdd;
import no.syvelor.resources.svg.transcoded.Calendarday;
import no.syvelor.resources.svg.transcoded.Calendardelete;
import no.syvelor.resources.svg.transcoded.Calendaredit;
import no.syvelor.resources.svg.transcoded.Calendarmonth;
import no.syvelor.resources.svg.transcoded.Calendarweek;
import no.syvelor.resources.svg.transcoded.Colorpallette;
import no.syvelor.resources.svg.transcoded.Databaseadd;
import no.syvelor.resources.svg.transcoded.Databaseview;
import no.syvelor.resources.svg.transcoded.Edit;
import no.syvelor.resources.svg.transcoded.Filter;
import no.syvelor.resources.svg.transcoded.Live;
import no.syvelor.resources.svg.transcoded.Print;
import no.syvelor.resources.svg.transcoded.Setdate;
import no.syvelor.resources.svg.transcoded.Viewbottom;
import no.syvelor.resources.svg.transcoded.Westtoolbar;
import no.syvelor.ssn.entities.QuayRequest;
import no.syvelor.tablemodels.SSNPlannedTableModel;
import no.syvelor.tablerenderers.SSNPlannedTableRenderer;

import org.jdesktop.swingx.JXHeader;
import org.jdesktop.swingx.JXStatusBar;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.ColumnControlButton;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.icon.EmptyNeonIcon;
import org.pushingpixels.flamingo.api.common.model.Command;
import org.pushingpixels.flamingo.api.common.model.CommandGroup;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.JRibbonFrame;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies;
import org.pushingpixels.substance.api.SubstanceCortex;
import org.pushingpixels.substance.api.SubstanceSlices;
import org.pushingpixels.substance.api.tabbed.VetoableTabCloseListener;

public class PortPlannerFrame extends JRibbonFrame {

    private Vector<String> bays;
    /**
     * Set to true by getInstance when it creates the frame; nothing in this class sets it back to
     * false.
     */
    public static boolean isInitialized = false;
    /**
     * One PortPlanTable per user-added tab in pane, in tab order. It is filled from saved view
     * files in the constructor and by the Add Table command, replaced by a filtered copy when a
     * tab is closed, and walked by rebuildTable; the calendar tab is never in it.
     */
    private ArrayList<PortPlanTable> listOfTableViews;
    /**
     * Bay name to its last check state in the category tree, kept across rebuilds. Only the
     * category listener writes it, and only outside a rebuild. rebuildDepository reads it back
     * when it re-adds the bay, and bays that are absent count as checked.
     */
    private HashMap<String, Boolean> selectedBayMap;
    /**
     * Group name to the colour picked for it in the latest rebuild, either the user's saved colour
     * or a palette entry; the bay pass of the same rebuild reads it to colour every bay of that
     * group.
     */
    private HashMap<String, Color> selectedBayColorMap;
    /**
     * Has no action listener of its own; its popup is replaced on every rebuild with one toggle
     * command per group.
     */
    private JCommandButton filterGroupButton;
    private JCommandButton removePlanButton;
    private JCommandButton editPlanButton;
    private JCommandButton activityAsActualButton;
    /**
     * Toggle buttons whose listeners read their own selected state; viewThirdParySSN is only
     * created when the external call plugin is present and stays null otherwise.
     */
    private JCommandButton viewThirdParySSN;
    private JCommandButton extendedInfoButton;
    private JCommandButton viewWestPanel;
    /**
     * Day, week and month behave as a radio group by hand: each listener selects its own button
     * and deselects the other two before switching the calendar.
     */
    private JCommandButton viewDay;
    private JCommandButton viewWeek;
    private JCommandButton viewMonth;

    /**HashMap of groups and visibility**/
    private HashMap<String, Boolean> groups;
    /**
     * Group name to the colour the user chose. It is loaded from the colour file, rebuilt from the
     * colour table after every pick and saved again; groups missing from it get a palette colour
     * in rebuildDepository.
     */
    private HashMap<String, Color> colorMap;

    /**THe attached tablemodel to the SSN calls*/
    private SSNPlannedTableModel ssnPlannedModel;
    /**If true, also rejected SSN calls are viewed, else removed**/
    boolean viewRejectedCalls = false;

    /**
     * The pane that holds tables and calendar
     */
    JTabbedPane pane;

    public HashMap<String, Color> getColorMap() {
        return colorMap;
    }

    /**
     * Fixed palette of 25 colours (15 plus 10 extra) with two uses: default group colours, handed
     * out in sorted group order, and the 5 by 5 swatch grid of the colour picker. With more than
     * 25 groups the palette wraps, so the 26th group reuses the first entry.
     */
    final Color[] colors = {
            new Color(217, 136, 137),
            new Color(241, 157, 90),
            new Color(235, 202, 103),
            new Color(248, 242, 100),
            new Color(124, 206, 110),
            new Color(117, 202, 177),
            new Color(171, 187, 141),
            new Color(116, 153, 225),
            new Color(147, 123, 209),
            new Color(205, 141, 170),
            new Color(193, 191, 195),
            new Color(83, 97, 125),
            new Color(162, 162, 162),
            new Color(85, 85, 85),
            new Color(61, 61, 61),
            // Extra colors
            new Color(160,11,21),
            new Color(204,82,0),
            new Color(174,128,24),
            new Color(159,155,0),
            new Color(33,107,24),
            new Color(35,122,94),
            new Color(95,116,43),
            new Color(24,67,135),
            new Color(74,46,139),
            new Color(123,51,87)
    };


    /**
     * Created lazily by getInstance; the constructor is private, so this is the only instance.
     */
    private static PortPlannerFrame theInstance;

    /**
     * The first call runs the whole constructor, including the state-file reads and the
     * screen-size lookup. The listeners built there call getInstance again, which works because
     * they only fire after this assignment has finished.
     */
    public static PortPlannerFrame getInstance() {
        if (theInstance == null) {
            theInstance = new PortPlannerFrame();
            isInitialized = true;
        }
        return theInstance;
    }

    /**
     * Returns the live visibility map itself, so changes made through it are seen by the next
     * rebuildDepository.
     */
    public HashMap<String, Boolean> getFilterGroupMap() {
        return groups;
    }

    /**
     * Wraps each entry of the server's configuration map (a name and its list of plans) in a
     * template entity and shows them in the template list, in the map's iteration order. Nothing
     * else here fills the list, so the View template window shows whatever this last set.
     */
    public void fillUpTemplates() {
        Iterator it = ServerConnection.getInstance().getMapOfConfigurations().keySet().iterator();
        Vector<PortPlanTemplateEntity> temp = new Vector<>();
        while (it.hasNext()) {
            String key = (String) it.next();
            ArrayList<PortPlanEntity> aList = ServerConnection.getInstance().getMapOfConfigurations().get(key);
            PortPlanTemplateEntity ppte = new PortPlanTemplateEntity(key, aList);
            temp.add(ppte);
        }
        // setListData replaces the list contents, so repeated calls do not pile up entries.
        jList1.setListData(temp);
    }

    /**
     * Changes the state of the actionbuttons
     *
     * @param view if selected the buttons are turned on.
     */
    public void viewPlanButtons(boolean view) {
        // Only the action models change, so both buttons stay visible in the ribbon and ignore
        // clicks while disabled; the constructor starts them disabled.
        editPlanButton.getActionModel().setEnabled(view);
        removePlanButton.getActionModel().setEnabled(view);
    }

    /**
     * Implements a simple check between the given server plan and one of the stored plans
     * The meaning is to check if there is changes in the data which is vital for
     * creating alarms
     *
     * @param ssnPlan     server plan
     * @param syvelorPlan the stored plan
     * @return the codes of the changed fields, empty if the compared plans are equal
     */
    private ArrayList<Integer> arePlansEqual(SSNPlanEntity ssnPlan, PortPlanEntity syvelorPlan) {
        // The stored text holds the external id, start, end, crew and passengers joined by ¤, in
        // the format the COPY, UPDATE and DUPLICATE handlers write. Index 0, the id, is not
        // compared, because the caller already looked the plan up by that id.
        String[] savedData = syvelorPlan.getEidAll().split("¤");

        // The codes added are 2 for start, 3 for end, 5 for crew and 6 for passengers.
        // updateSSNTable stores this list on the call with setChangeDetected, and an empty list
        // means no change.
        ArrayList<Integer> changed = new ArrayList<>();

        // Any other part count is only reported on stdout and gives an empty result, so the caller
        // treats the call as unchanged and hides it. String.split drops trailing empty strings, so
        // a value whose crew and passengers are both empty splits into fewer than 5 parts.
        if(savedData.length == 5) {

            try {

               // Start and end are parsed back from text and compared as longs against the server
               // values; for example, a stored start 1000 against a server start 2000 adds code 2.
               if(Long.parseLong(savedData[1]) != ssnPlan.getStart()) {
                   changed.add(2);
               }
                if(Long.parseLong(savedData[2]) != ssnPlan.getEnd()) {
                    changed.add(3);
                }

                // Crew and passengers are compared as exact strings, so 05 against 5 counts as a
                // change.
                if(!savedData[3].equals(ssnPlan.getCrew())) {
                    changed.add(5);
                }

                if(!savedData[4].equals(ssnPlan.getPassengers())) {
                    changed.add(6);
                }

            } catch (Exception e) {
                // A parse failure stops the comparison part way; codes collected before the
                // failure are still returned.
                e.printStackTrace();
            }

        } else {
            System.out.println("Error length in stored plan");
        }

        return changed;
    }

    /**
     * Method to call when the call table-model is to be updated
     */
    public void updateSSNTable() {

        // temp collects the rows to show. temp2 is the server's own list, and its entries are
        // changed in place below: change codes are cleared and the duplicate flag is set.
        ArrayList<SSNPlanEntity> temp = new ArrayList<>();
        ArrayList<SSNPlanEntity> temp2 = ServerConnection.getInstance().getListOfSSNCalls();

        for (int i = 0; i < temp2.size(); i++) {
            SSNPlanEntity plan = temp2.get(i);
            boolean add = true;

            //Check if we are removing the rejected
            if (!viewRejectedCalls) {
                // Rejected calls are left out unless viewRejectedCalls is set.
                if (plan.getStatus() == QuayRequest.Status.REJECTED) {
                    add = false;
                }
            }

            if (add) {


                // Old change codes are cleared first, so a call whose differences have gone away
                // does not keep stale markers; new codes are set only when arePlansEqual finds
                // some.
                plan.getChangeDetected().clear();

                // The duplicate key is MMSI and start joined by #, for example 123#456. The
                // DUPLICATE click handler uses the same key to fetch the stored plan it edits.
                String key = plan.getMmsi() + "#" + plan.getStart();
                //Set the duplicate check
                plan.setDuplicate(ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().containsKey(key));

                String id = plan.getId();
                // A call not yet stored under its external id is always shown. A stored call is
                // shown only when arePlansEqual reports differences, so an unchanged stored call
                // drops out of the list.
                if (!ServerConnection.getInstance().getMapOfPortPlansWithExternalIDAsKey().containsKey(id)) {
                    //The call has not been added to Syvelor, this is fine
                    temp.add(plan);
                } else {

                    //Check if the call has changed since it was stored
                    List l = arePlansEqual(plan, ServerConnection.getInstance().getMapOfPortPlansWithExternalIDAsKey().get(id));
                    // A non-empty list marks the changed fields on the call so the table can show
                    // them.
                    if (!l.isEmpty()) {
                        plan.setChangeDetected(l);
                        temp.add(plan);
                    }

                }
            }

        }
        // The count in the first bottom tab's title is the number of rows after filtering, not the
        // server total.
        jTabbedPane1.setTitleAt(0, "SAFESEANET CALLS [" + temp.size() + "]");
        // updateContext swaps in the filtered list, and fireTableDataChanged makes the JXTable
        // re-read every row.
        ssnPlannedModel.updateContext(temp);
        ssnPlannedModel.fireTableDataChanged();
    }

    /**
     * Asks each user-added table tab to rebuild its own contents; the calendar tab is handled by
     * the category work in rebuildDepository.
     */
    private void rebuildTable() {
        for (PortPlanTable aTable : listOfTableViews) {
            aTable.rebuildTable();
        }
    }

    /**
     * Compares two count strings by numeric value; values that are not whole numbers, such as NA,
     * sort before all numbers.
     */
    private static int compareCounts(String o1, String o2) {
        Integer i1 = parseCount(o1);
        Integer i2 = parseCount(o2);
        if (i1 == null || i2 == null) {
            return i1 == null ? (i2 == null ? 0 : -1) : 1;
        }
        return i1.compareTo(i2);
    }

    private static Integer parseCount(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * True while rebuildDepository runs, so the bay category listeners ignore property events
     * caused by the rebuild itself instead of storing them as user choices.
     */
    private boolean inRebuild;



    /**
     * Method to call when we need to rebuild the categories
     */
    public void rebuildDepository() {
        // Set before any category is touched, because the listeners from earlier rebuilds could
        // otherwise record rebuild changes in selectedBayMap.
        inRebuild = true;
        rebuildTable();
        ActivityDepository.getInstance().removeAllBrokedActivities();

        int ev = 3;

        // Sorts a copy by group, then name (for example Harbour#Quay1 before Harbour#Quay2), so
        // the shared AREA_LIST keeps its order while groups come out grouped and alphabetical
        // below.
        ArrayList<AreaEntity> copyOfBays = new ArrayList<>(ServerConnection.AREA_LIST);
        Comparator<AreaEntity> comparator = new Comparator<AreaEntity>() {
            @Override
            public int compare(AreaEntity o1, AreaEntity o2) {
                String temp = o1.getGroup() + "#" + o1.getName();
                String temp2 = o2.getGroup() + "#" + o2.getName();
                return temp.compareTo(temp2);
            }
        };
        Collections.sort(copyOfBays, comparator);

        // Root category for all groups; the tree is rooted at this id at the end of the method.
        CategoryDepository.addBrokedCategory(new Category("Groups", "Groups", null), PortPlannerFrame.class, ev);

        HashMap<String, String> addedMap = new HashMap<>();

        HashMap<String, String> temp = new HashMap<>();
        ArrayList<String> sorted = new ArrayList<>();
        for (int i = 0; i < copyOfBays.size(); i++) {
            AreaEntity bay = copyOfBays.get(i);

            // temp works as a seen-set: each group is added to sorted once, at its first area, and
            // the area sort keeps sorted in group order.
            if (!temp.containsKey(bay.getGroup())) {
                temp.put(bay.getGroup(), bay.getGroup());
                sorted.add(bay.getGroup());

                // Without a saved selection file every group starts visible. Once the file exists,
                // a new group gets no entry, so it and its bays are left out of the calendar.
                if (!groupFileExists) {
                    //We enable this group by default
                    groups.put(bay.getGroup(), true);
                }

            }

            // A group category is added only when its group has an entry marked true; the bay pass
            // applies the same test.
            if (groups.containsKey(bay.getGroup())) {

                boolean show = groups.get(bay.getGroup());
                if (show) {
                    if (!addedMap.containsKey(bay.getGroup())) {
                        CategoryDepository.addBrokedCategory(new Category(bay.getGroup(), bay.getGroup(), "Groups"), PortPlannerFrame.class, ev);
                    }
                }
            }

        }

        // The second column holds the colour as an int RGB value, which jTable1's custom renderer
        // turns into a swatch.
        String[] columnNames = {"Group", ""};

        Object[][] data = new Object[sorted.size()][columnNames.length];

        List<Command> cList = new ArrayList<>();

        //Update the local group table
        int count = 0;
        // count steps through the palette and wraps at its end: with 25 colours the 26th group
        // gets colors[0]. A saved colour overrides the palette pick, but count still advances, so
        // the other groups keep the same defaults either way.
        for (int i = 0; i < sorted.size(); i++) {
            String group = sorted.get(i);
            if (count > colors.length - 1) {
                count = 0;
            }
            Color randomColour = colors[count];
            if (colorMap.containsKey(group)) {
                randomColour = colorMap.get(group);
            }
            // Filled for every group here, before the bay pass below reads it.
            selectedBayColorMap.put(group, randomColour);

            data[i][0] = group;
            data[i][1] = randomColour.getRGB();
            count++;

            // The popup toggle shows the stored visibility, or on when the group has no entry.
            boolean selected = true;
            if (groups.containsKey(group)) {
                selected = groups.get(group);
            }

            //Adds new subcommands to the popup menu on Ribbon
            ActionListener listener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Toggling a group stores the button's new state, writes the selection file
                    // and reruns this method, which also replaces the popup with fresh commands.
                    JCommandButton button = (JCommandButton) e.getSource();
                    // group is this iteration's own local, captured per listener, so each toggle
                    // changes only its own group.
                    groups.put(group, button.getActionModel().isSelected());
                    updateGroupFile();
                    rebuildDepository();
                }
            };

            // The command's action wraps the pressed button in an ActionEvent; the listener reads
            // only the event source to get the selected state.
            Command command = Command.builder()
                    .setText(group)
                    .setToggle()
                    .setToggleSelected(selected)
                    .setAction((action) -> listener.actionPerformed(new ActionEvent(action.getButtonSource(), 0, "")))
                    .setIconFactory(EmptyNeonIcon.factory())
                    .build();

            cList.add(command);

        }

        //Update the custom jtable
        ((DefaultTableModel) jTable1.getModel()).setDataVector(data, columnNames);

        // setDataVector, called just before this, replaces the rows and the column structure,
        // which makes JTable recreate its columns, so the column width must be set again after it.
        CommandGroup g = new CommandGroup(cList);
        StaticHelpFunctions.updatePopUpOnCommandButton(filterGroupButton, g);

        //Set table cellwidth
        jTable1.getColumnModel().getColumn(1).setMinWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        // Min and max width equal the row height, so the colour cell is a square swatch.
        jTable1.getColumnModel().getColumn(1).setMaxWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        jTable1.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);

        // Second pass: with every group category and colour now in place, each bay of a visible
        // group is added under its group.
        for (int i = 0; i < copyOfBays.size(); i++) {
            AreaEntity bay = copyOfBays.get(i);

            if (groups.containsKey(bay.getGroup())) {

                boolean show = groups.get(bay.getGroup());
                // The bay category's parent is its group's id, so it appears under the group node
                // added in the first pass.
                Category bayCategory = new Category(bay.getName(), bay.getName(), bay.getGroup());
                if (show) {
                    CategoryDepository.addBrokedCategory(bayCategory, PortPlannerFrame.class, ev);

                    Color randomColour = selectedBayColorMap.get(bay.getGroup());
                    // Every bay in a group is drawn in that group's colour.
                    PortPlanCalendarPanel.getInstance().setCategoryOverride(bay.getName(), randomColour);

                    //Sets the Checked property, checked by default
                    boolean checked = true;
                    // Restores the bay's earlier check state, defaulting to checked for bays not
                    // seen before.
                    if (selectedBayMap.containsKey(bay.getName())) {
                        checked = selectedBayMap.get(bay.getName());
                    }

                    // Sets the check state, then attaches a listener that stores later check
                    // changes by bay name (the event source's toString), so the next rebuild can
                    // restore them.
                    CategoryDepository.getCategory(bay.getName()).setPropertySilent(CategoryTreeBean.CHECK_SELECTED_KEY, checked, null);

                    //Add listener
                    CategoryDepository.getCategory(bay.getName()).addPropertyListener(new PropertyChangeListener() {
                        @Override
                        public void propertyChange(PropertyChangeEvent evt) {
                            // Events during a rebuild, or with no source or no new value, are
                            // ignored; the new value is stored through its text, so anything other
                            // than true is stored as false.
                            if (!inRebuild && evt != null && evt.getNewValue() != null && evt.getSource() != null) {
                                selectedBayMap.put(evt.getSource().toString(), Boolean.parseBoolean(evt.getNewValue().toString()));

                            }
                        }
                    });

                }
            }

        }

        // Roots the tree at Groups and passes the current visibility map to the calendar's plan
        // filter.
        PortPlanCalendarPanel.getInstance().catTree.setRootCategoryId("Groups");

        PortPlanCalendarPanel.getInstance().setPortPlanListWithFilter(groups);

        // Cleared only when the method completes; an exception thrown above leaves it true.
        inRebuild = false;
    }

    /**
     * The stored group file shall contain the names of the filter group that is to be viewed
     * The syvelor operator can thererver filter the calendar
     */
    private boolean readGroupFile() {
        // Always starts from an empty map. It returns false only when the file does not exist. A
        // file that exists but fails part way still returns true, keeping the lines read before
        // the failure.
        groups = new HashMap<>();

        try {

            // Per-user file under the home folder, one line per group, either name#true or
            // name#false.
            File imageFileOnDisk = new File(System.getProperty("user.home") + "/syvelor/states/groupselection_" + ServerConnection.USER_NAME + ".txt");
            if (!imageFileOnDisk.exists()) {
                return false;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(imageFileOnDisk))) {

            String aLine = reader.readLine();
            while (aLine != null) {
                // The name is the text before the first # and the flag the text after it;
                // Boolean.parseBoolean treats anything but true, in any case, as false. A line
                // with no # throws, which ends the read through the catch below.
                String groupName = aLine.split("#")[0];
                boolean value = Boolean.parseBoolean(aLine.split("#")[1]);

                groups.put(groupName, value);
                aLine = reader.readLine();
            }
            reader.close();
            }

        } catch (Exception e) {

            // Read errors are only printed; the frame still opens with whatever was loaded.
            System.err.println("Unable to read state file from port plan");
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Lines are name#red#green#blue, for example Harbour#217#136#137. A missing file leaves
     * colorMap empty, so every group uses the palette.
     */
    private void readGroupColorFile() {
        colorMap = new HashMap<>();

        try {

            File imageFileOnDisk = new File(System.getProperty("user.home") + "/syvelor/states/group_color_" + ServerConnection.USER_NAME + ".txt");
            if (imageFileOnDisk.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(imageFileOnDisk))) {

                String aLine = reader.readLine();
                while (aLine != null) {

                    String[] data = aLine.split("#");

                    String groupName = data[0];
                    // A component outside 0 to 255 makes the Color constructor throw, and that
                    // ends the read with the colours loaded so far.
                    Color color = new Color(Integer.parseInt(data[1]), Integer.parseInt(data[2]), Integer.parseInt(data[3]));

                    colorMap.put(groupName, color);
                    aLine = reader.readLine();
                }
                reader.close();
                }

            }

        } catch (Exception e) {

            System.err.println("Unable to read state file from port plan");
            e.printStackTrace();
        }

    }

    /**
     * Method to update group color connections
     * Called when the user has selected new color
     */
    private void updateGroupColorFile() {

        // Rewrites the whole file from colorMap, creating the states folder on the first save.
        // Lines come out in HashMap order, and only red, green and blue are written, which matches
        // what readGroupColorFile parses.
        try {
            File imageFileOnDisk = new File(System.getProperty("user.home") + "/syvelor/states/group_color_" + ServerConnection.USER_NAME + ".txt");
            if (!imageFileOnDisk.exists()) {
                new File(System.getProperty("user.home") + "/syvelor/states").mkdirs();
                imageFileOnDisk = new File(System.getProperty("user.home") + "/syvelor/states/group_color_" + ServerConnection.USER_NAME + ".txt");
                imageFileOnDisk.createNewFile();
            }

            // The false flag overwrites the file, so groups no longer in colorMap disappear from
            // it.
            BufferedWriter writer = new BufferedWriter(new FileWriter(imageFileOnDisk, false));

            Iterator it = colorMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Color value = colorMap.get(key);

                String line = key + "#" + value.getRed() + "#" + value.getGreen() + "#" + value.getBlue() + "\n";
                writer.append(line);

            }

            writer.close();

        } catch (Exception e) {
            // Failures are only printed; colorMap has already been updated, so the new colour
            // still applies for this session.
            System.err.println("Unable to write state file from port plan");
        }

    }

    /**
     * Writes the group visibility selection to the state file
     */
    private void updateGroupFile() {

        // Same layout as the colour file: the whole file is rewritten from groups, one name#true
        // or name#false line per group, and the folder is created on the first save.
        try {
            File imageFileOnDisk = new File(System.getProperty("user.home") + "/syvelor/states/groupselection_" + ServerConnection.USER_NAME + ".txt");
            if (!imageFileOnDisk.exists()) {
                new File(System.getProperty("user.home") + "/syvelor/states").mkdirs();
                imageFileOnDisk = new File(System.getProperty("user.home") + "/syvelor/states/groupselection_" + ServerConnection.USER_NAME + ".txt");
                imageFileOnDisk.createNewFile();
            }

            BufferedWriter writer = new BufferedWriter(new FileWriter(imageFileOnDisk, false));

            // Every group with an entry is written, hidden ones included, so their false state
            // survives a restart.
            Iterator it = groups.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                boolean value = groups.get(key);

                String line = key + "#" + value + "\n";
                writer.append(line);

            }

            writer.close();

            // From the first successful write on, rebuildDepository stops enabling new groups by
            // default.
            groupFileExists = true;


        } catch (Exception e) {
            System.err.println("Unable to write state file from port plan");
        }
    }

    /**
     * True once a selection file has been read or written; it decides whether groups with no entry
     * start visible.
     */
    private boolean groupFileExists = false;
    private JPanel bottomPanel;
    /**
     * Window listing groups and their colours in jTable1; the Group Colors command opens it, and
     * the colour picker is placed relative to it.
     */
    private JFrame colorMapFrame;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    /**
     * Template list filled by fillUpTemplates; single selection, read by the Open template button.
     */
    private JList jList1;
    private JPanel jPanel1;
    private JPanel jPanel6;
    private JPanel jPanel8;
    private JProgressBar jProgressBar1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JSeparator jSeparator1;
    /**
     * Tabs of the bottom panel; updateSSNTable puts the row count into tab 0's title.
     */
    private JTabbedPane jTabbedPane1;
    /**
     * Two-column Group and Color table, whose data is replaced on every rebuildDepository.
     */
    private JTable jTable1;
    private JXHeader jXHeader1;
    /**
     * External call table; it gets its real model, renderers, comparators and click handler in the
     * constructor.
     */
    private JXTable ssnplannedtable;
    /**
     * Window listing templates, opened by the Template View command and hidden again by its two
     * buttons.
     */
    private JFrame templateFrame;


    /**
     * Returns the main pane holding the calendar and table tabs, not the bottom jTabbedPane1.
     */
    public JTabbedPane getTabbedPane() {
        return pane;
    }

    /**
     * Hands the calendar's current date area to a PreviewDialog, sized to fit and centred on this
     * frame.
     */
    private void printBean() {

        PreviewDialog pDlg = new PreviewDialog(this, true);
        pDlg.setDateAreaContainer(PortPlanCalendarPanel.getInstance().getCurrentCalendar());
        pDlg.pack();
        pDlg.setLocationRelativeTo(this);
        pDlg.setVisible(true);
    }


    /**
     * initComponents must run first, because everything below wires up the fields it creates. The
     * state files are read before any rebuild can use groups and colorMap.
     */
    @SuppressWarnings("deprecation")
    private PortPlannerFrame() {

        initComponents();

        // Created before the saved table tabs are restored further down, since that loop adds to
        // it.
        listOfTableViews = new ArrayList<>();

        // Records whether a selection file existed, which decides default group visibility in
        // rebuildDepository.
        groupFileExists = readGroupFile();
        readGroupColorFile();

        StaticHelpFunctions.setDefaultFrameImages(colorMapFrame);
        StaticHelpFunctions.setDefaultFrameImages(templateFrame);

        //Initialize the state maps
        selectedBayMap = new HashMap<>();
        // Both maps start empty on each start; rebuildDepository fills them and expects them to
        // exist.
        selectedBayColorMap = new HashMap<>();

        ImageIcon home = new ImageIcon(this.getClass().getResource("/images/ribbonbar/history.png"));

        JPanel north = new JPanel();
        north.setLayout(new BorderLayout());
        JXHeader header = new JXHeader("Add scheduled arrival",
                "Select start and end date in the left pane. Select vessel and bay and write an optional description in the rigth pane. Click Add Plan to save. Detailed configuration can be done later by right-clicking on the plan in the calendar.", home);
        north.add(header, BorderLayout.NORTH);
        north.add(new JSeparator(), BorderLayout.CENTER);

        bays = new Vector<>();
        StaticHelpFunctions.setDefaultFrameImages(this);

        /*Add components to Ribbon*/
        ActionListener addPlanActionListener = new ActionListener() {
            // A new plan goes to the first area and starts at the current hour, for example
            // 14:37:12 becomes 14:00:00. Its duration is 60, in the same unit as the minute counts
            // built from external calls below, and it carries -1 where the copy handler passes the
            // vessel MMSI.
            @Override
            public void actionPerformed(ActionEvent e) {

                if (ServerConnection.AREA_LIST.isEmpty()) {
                    JOptionPane.showMessageDialog(getInstance(), "No areas defined", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }

                // Both this listener and the template one refuse to open the editor when no areas
                // exist, since a plan needs AREA_LIST.get(0).
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());

                //Set minutes and seconds to zero
                cal.set(Calendar.MINUTE, 0);
                // Hour and date are kept; only the smaller fields are zeroed.
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                PortPlanEntity plan = new PortPlanEntity(System.currentTimeMillis(), -1, ServerConnection.AREA_LIST.get(0), cal.getTimeInMillis(), 60, "");
                // Each default property value is copied onto the plan before the editor opens.
                Iterator iter = ServerConnection.DEFAULT_PROPERTY_COMBO_VALUE.keySet().iterator();
                while (iter.hasNext()) {
                    String property = (String) iter.next();
                    String cValue = ServerConnection.DEFAULT_PROPERTY_COMBO_VALUE.get(property);
                    plan.getProperties().put(property, cValue);
                }
                plan.setMarkForSave(true);
                PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
                PortPlanConfigureFrame.getInstance().setCurrentPlan(plan, false);
                PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                // The recurrence option is switched off above and back on only for the newer
                // server version, so older servers never offer recurrence on new plans.
                if (ServerConnection.SERVER_VERSION == ServerConnection.SERVER_NEW) {
                    PortPlanConfigureFrame.getInstance().setRecurrenceOptionOn();
                }
                PortPlanConfigureFrame.getInstance().setVisible(true);
            }
        };

        ActionListener editPlanActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Acts only when a calendar activity is selected; otherwise the click does
                // nothing.
                if (PortPlanCalendarPanel.getInstance().getSelectedPortActivity() != null) {
                    final PortPlanEntity plan = PortPlanCalendarPanel.getInstance().getSelectedPortActivity().getPlan();

                    boolean mustDownloadExternalPlan = false;

                    // An eid other than the texts null and NOID marks a plan linked to an external
                    // call. That call is fetched again before editing, and the eid is parsed as an
                    // int for that fetch.
                    final String eid = plan.getEid();
                    if (!eid.equals("null")) {
                        if (!eid.equals("NOID")) {
                            mustDownloadExternalPlan = true;
                        }
                    }

                    if (mustDownloadExternalPlan) {
                        BusyFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                        BusyFrame.getInstance().validate();
                        BusyFrame.getInstance().repaint();
                        BusyFrame.getInstance().setVisible(true);


                        // The fetch runs on a one-shot Timer thread so the event thread can paint
                        // BusyFrame; its result is applied back on the event thread through
                        // invokeLater.
                        Timer t = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {

                                //We must download this plan again from SSN
                                SSNPlanEntity aPlan = ServerConnection.getSingleSSNPlan(Integer.parseInt(eid));
                                // When no call comes back, the plan keeps its old call and the
                                // editor still opens.
                                if (aPlan != null) {
                                    // The fetched call is appended to the shared call list as well
                                    // as linked to the plan.
                                    ServerConnection.getInstance().getListOfSSNCalls().add(aPlan);
                                    plan.setCall(aPlan);
                                }

                                SwingUtilities.invokeLater(new Runnable() {
                                    @Override
                                    public void run() {
                                        BusyFrame.getInstance().setVisible(false);

                                        PortPlanConfigureFrame.getInstance().setCurrentPlan(plan, false);
                                        PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                                        // If the editor is already open, only its plan is swapped,
                                        // and its position and mode are kept.
                                        if (!PortPlanConfigureFrame.getInstance().isVisible()) {
                                            PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                                            //Configuration depository stuff
                                            PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
                                            PortPlanConfigureFrame.getInstance().setVisible(true);
                                        }
                                    }
                                });


                            }
                        };
                        t.schedule(task, 0);


                    } else {

                        // A plan with no external link opens straight away, with the same
                        // open-only-if-hidden rule.
                        PortPlanConfigureFrame.getInstance().setCurrentPlan(plan, false);
                        PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                        if (!PortPlanConfigureFrame.getInstance().isVisible()) {
                            PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                            //Configuration depository stuff
                            PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
                            PortPlanConfigureFrame.getInstance().setVisible(true);
                        }
                    }


                }

            }

        };


        ActionListener removePlanActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Without a selected activity nothing is removed.
                if (PortPlanCalendarPanel.getInstance().getSelectedPortActivity() != null) {
                    PortPlanEntity plan = PortPlanCalendarPanel.getInstance().getSelectedPortActivity().getPlan();

                    // The third argument is true only when the newer server lists the plan as
                    // recurring; older servers always get false.
                    if (ServerConnection.SERVER_VERSION == ServerConnection.SERVER_NEW) {
                        int idOfPlan = (int) plan.getIdOfPlan();
                        ServerConnection.getInstance().removePortPlan(plan, true, ServerConnection.mapOfRecurringPlans.containsKey(idOfPlan));
                    } else {
                        ServerConnection.getInstance().removePortPlan(plan, true, false);
                    }


                }

            }
        };

        JRibbonBand planBand = new JRibbonBand("Plan", EmptyNeonIcon.factory());
        planBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(planBand));
        // Add needs no button field because it is never disabled; Edit and Remove are kept so
        // viewPlanButtons can switch them.
        StaticHelpFunctions.addCommandButtonToRibbon(planBand, "Add", addPlanActionListener, null, false, false, new CalendarAdd(), JRibbonBand.PresentationPriority.TOP);
        editPlanButton = StaticHelpFunctions.addCommandButtonToRibbon(planBand, "Edit", editPlanActionListener, null, false, false, new Calendaredit(), JRibbonBand.PresentationPriority.TOP);
        removePlanButton = StaticHelpFunctions.addCommandButtonToRibbon(planBand, "Remove", removePlanActionListener, null, false, false, new Calendardelete(), JRibbonBand.PresentationPriority.TOP);

        //Disable the actionmodels
        editPlanButton.getActionModel().setEnabled(false);
        // Edit and Remove start disabled until viewPlanButtons(true) turns them on.
        removePlanButton.getActionModel().setEnabled(false);


        /*View band*/
        ActionListener viewDayActionListener = new ActionListener() {
            // Changes the ribbon state first, then calls the calendar's own day handler with a
            // null event.
            @Override
            public void actionPerformed(ActionEvent e) {
                viewDay.getActionModel().setSelected(true);
                viewWeek.getActionModel().setSelected(false);
                viewMonth.getActionModel().setSelected(false);
                PortPlanCalendarPanel.getInstance().dayButtonActionPerformed(null);
            }
        };

        ActionListener viewWeekActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                viewDay.getActionModel().setSelected(false);
                viewWeek.getActionModel().setSelected(true);
                viewMonth.getActionModel().setSelected(false);
                PortPlanCalendarPanel.getInstance().weekButtonActionPerformed(null);
            }
        };

        ActionListener viewMonthActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                viewDay.getActionModel().setSelected(false);
                viewWeek.getActionModel().setSelected(false);
                viewMonth.getActionModel().setSelected(true);
                PortPlanCalendarPanel.getInstance().monthButtonActionPerformed(null);
            }
        };

        ActionListener todayActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PortPlanCalendarPanel.getInstance().todayButtonActionPerformed(null);
            }
        };

        // The Extended Info and Activity ATA/ATD toggles set static flags on PortPlanCalendarPanel
        // and then run a full rebuildDepository.
        ActionListener viewExtendedInfoActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                boolean isSelected = extendedInfoButton.getActionModel().isSelected();
                PortPlanCalendarPanel.showExtendedInfo = isSelected;
                rebuildDepository();
            }
        };

        ActionListener activityAsActualActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                boolean isSelected = activityAsActualButton.getActionModel().isSelected();
                PortPlanCalendarPanel.showActivitiesAsActuals = isSelected;
                rebuildDepository();
            }
        };

        // Shows or hides the bottom call panel; it is only attached when the plugin exists.
        ActionListener viewThirdPartyActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                boolean isSelected = viewThirdParySSN.getActionModel().isSelected();
                bottomPanel.setVisible(isSelected);

            }
        };

        // Shows or hides the calendar's west panel; the button starts selected to match.
        ActionListener viewWestPanelActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                boolean isSelected = viewWestPanel.getActionModel().isSelected();
                PortPlanCalendarPanel.getInstance().setWestPanelVisible(isSelected);
            }
        };

        JRibbonBand viewBand = new JRibbonBand("View", EmptyNeonIcon.factory());
        viewBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(viewBand));
        viewDay = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Day", viewDayActionListener, null, true, false, new Calendarday(), JRibbonBand.PresentationPriority.TOP);
        viewWeek = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Week", viewWeekActionListener, null, true, true, new Calendarweek(), JRibbonBand.PresentationPriority.TOP);
        viewMonth = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Month", viewMonthActionListener, null, true, false, new Calendarmonth(), JRibbonBand.PresentationPriority.TOP);
        StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Today", todayActionListener, null, false, false, new Live(), JRibbonBand.PresentationPriority.TOP);
        extendedInfoButton = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Extended Info", viewExtendedInfoActionListener, null, true, false, new Setdate(), JRibbonBand.PresentationPriority.MEDIUM);
        // The toggle starts in step with the calendar's static flag.
        extendedInfoButton.getActionModel().setSelected(PortPlanCalendarPanel.showExtendedInfo);

        viewWestPanel = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Overview", viewWestPanelActionListener, null, true, true, new Westtoolbar(), JRibbonBand.PresentationPriority.MEDIUM);
        viewWestPanel.getActionModel().setSelected(true);

        //View other icon
        if(ServerConnection.PLUGIN_MAP.containsKey(ModuleInformation.SSN_CALL_INTEGRATION)) {
            // The External Calls toggle starts selected, which matches the bottom panel being made
            // visible later in the constructor.
            viewThirdParySSN = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "External Calls", viewThirdPartyActionListener, null, true, true, new Viewbottom(), JRibbonBand.PresentationPriority.MEDIUM);
            viewThirdParySSN.getActionModel().setSelected(true);
        }

        // Starts in step with showActivitiesAsActuals, like the Extended Info toggle.
        activityAsActualButton = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Activity ATA/ATD", activityAsActualActionListener, null, true, true, new Setdate(), JRibbonBand.PresentationPriority.MEDIUM);
        activityAsActualButton.getActionModel().setSelected(PortPlanCalendarPanel.showActivitiesAsActuals);


        /*Calendar Tools*/
        ActionListener colorGroupActionListener = new ActionListener() {
            // Opens the colour table window, whose rows come from the latest rebuildDepository.
            @Override
            public void actionPerformed(ActionEvent e) {
                colorMapFrame.pack();
                colorMapFrame.setLocationRelativeTo(getInstance());
                colorMapFrame.setVisible(true);
            }
        };

        ActionListener printActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                printBean();
            }
        };

        JRibbonBand optionsBand = new JRibbonBand("Calendar Tools", EmptyNeonIcon.factory());
        optionsBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(optionsBand));
        // Has a null listener: clicking it only shows the popup that rebuildDepository fills with
        // group toggles.
        filterGroupButton = StaticHelpFunctions.addCommandButtonToRibbon(optionsBand, "Group filter", null, null, false, false, new Filter(), JRibbonBand.PresentationPriority.TOP);
        StaticHelpFunctions.addCommandButtonToRibbon(optionsBand, "Group Colors", colorGroupActionListener, "", false, false, new Colorpallette(), JRibbonBand.PresentationPriority.TOP);
        StaticHelpFunctions.addCommandButtonToRibbon(optionsBand, "Print", printActionListener, "", false, false, new Print(), JRibbonBand.PresentationPriority.TOP);

        /*Config*/
        JRibbonBand configBand = new JRibbonBand("Template", EmptyNeonIcon.factory());
        configBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(configBand));

        // Creates a template: a plan with start 0 whose description is a timestamp id. That same
        // id goes to setIsConfigurePlan with true, where plain plans pass false and an empty
        // string.
        ActionListener configAddActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                if (ServerConnection.AREA_LIST.isEmpty()) {
                    JOptionPane.showMessageDialog(getInstance(), "No areas defined", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }

                String idForConfig = "" + System.currentTimeMillis();
                // The id is reused as the description, which is what the Open template button
                // reads back as the template id.
                PortPlanEntity plan = new PortPlanEntity(System.currentTimeMillis(), -1, ServerConnection.AREA_LIST.get(0), 0, 60, idForConfig);
                plan.setMarkForSave(true);
                PortPlanConfigureFrame.getInstance().setCurrentPlan(plan, false);
                PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                PortPlanConfigureFrame.getInstance().setIsConfigurePlan(true, idForConfig);
                PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                PortPlanConfigureFrame.getInstance().setVisible(true);
            }
        };

        // Shows the template window with whatever fillUpTemplates last put in the list.
        ActionListener configViewActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                templateFrame.pack();
                templateFrame.setLocationRelativeTo(getInstance());
                templateFrame.setVisible(true);
            }
        };

        StaticHelpFunctions.addCommandButtonToRibbon(configBand, "Add", configAddActionListener, "", false, false, new Databaseadd(), JRibbonBand.PresentationPriority.TOP);
        StaticHelpFunctions.addCommandButtonToRibbon(configBand, "View", configViewActionListener, "", false, false, new Databaseview(), JRibbonBand.PresentationPriority.TOP);

        /*Table*/
        JRibbonBand tableBand = new JRibbonBand("Table", EmptyNeonIcon.factory());
        tableBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(tableBand));

        // Adds a named table tab. Its index is the last one, since it was just appended, and its
        // column state is saved at once under that name.
        ActionListener addTableActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // A null name means the dialog was cancelled; an empty name still creates a table.
                String name = JOptionPane.showInputDialog(getInstance(), "Enter table name", "Input", JOptionPane.PLAIN_MESSAGE);
                if (name != null) {

                    PortPlanTable ppt = new PortPlanTable(name);
                    listOfTableViews.add(ppt);
                    pane.add(ppt, name);
                    // The tab index is read after the add, so getTabCount() - 1 is the new tab.
                    ppt.setParentTabbedPane(pane, pane.getTabCount() - 1);
                    //Builds the table
                    ppt.rebuildTable();
                    ppt.saveColumnStatesToFile(name);
                }


            }
        };

        StaticHelpFunctions.addCommandButtonToRibbon(tableBand, "Add Table", addTableActionListener, "", false, false, new BookmarkOpen(), JRibbonBand.PresentationPriority.TOP);

        // All bands go on one Home task, in ribbon order.
        RibbonTask homeRibbonTask = new RibbonTask("Home", planBand, viewBand, optionsBand, configBand, tableBand);
        getRibbon().addTask(homeRibbonTask);

        /* The pane that holds tables and calendar*/
        pane = new JTabbedPane();

        // The calendar is always the first tab; the table tabs follow it.
        pane.add(PortPlanCalendarPanel.getInstance(), "Calendar");

        //Design the pane
        VetoableTabCloseListener tabCloseListener = new VetoableTabCloseListener() {

            // Returning true vetoes the close. The calendar tab can never be closed, and a table
            // tab closes only after Yes, which also deletes its column state file and drops it
            // from listOfTableViews.
            public boolean vetoTabClosing(JTabbedPane tabbedPane, Component component) {
                boolean close = false;
                if (component instanceof PortPlanCalendarPanel) {
                    //Not allowed
                    JOptionPane.showMessageDialog(getInstance(), "Unable to remove calendar", "Not allowed", JOptionPane.ERROR_MESSAGE);
                    close = true;
                } else {
                    PortPlanTable ppt = (PortPlanTable) component;

                    // No or a closed dialog keeps the tab open.
                    int value = JOptionPane.showConfirmDialog(getInstance(), "Delete table?", "Confirm", JOptionPane.YES_NO_OPTION);
                    if (value == JOptionPane.YES_OPTION) {
                        ppt.removeColumnStateFile();

                        // Builds a new list without the closed table, matched by id, instead of
                        // removing from listOfTableViews in place.
                        ArrayList<PortPlanTable> temp = new ArrayList<>();
                        for (PortPlanTable table : listOfTableViews) {
                            if (table.getId() != ppt.getId()) {
                                temp.add(table);
                            }
                        }

                        listOfTableViews = temp;

                    } else {
                        close = true;
                    }
                }
                return close;

            }


            public void tabClosing(JTabbedPane tabbedPane, Component component) {
            }


            public void tabClosed(JTabbedPane tabbedPane, Component component) {
            }
        };

        // These Substance client properties give each tab a close button that closes only the
        // clicked tab, and every close passes through the veto listener.
        pane.putClientProperty("substancelaf.internal.tabbedPaneHasCloseButtons", Boolean.TRUE);
        pane.putClientProperty("substancelaf.internal.tabbedPaneCloseCallback", SubstanceSlices.TabCloseKind.THIS);
        SubstanceCortex.ComponentScope.registerTabCloseChangeListener(pane, tabCloseListener);
        pane.putClientProperty("substancelaf.internal.tabbedPaneContentBorderKind", SubstanceSlices.TabContentPaneBorderKind.SINGLE_PLACEMENT);

        // Restores saved table tabs from the view folder, but only those whose file names contain
        // the current user name.
        File dir = new File(System.getProperty("user.home") + "/syvelor/views/pph");
        if (dir.exists()) {
            //restores the tables
            for (File aConfigFile : dir.listFiles()) {
                String name = aConfigFile.getName();
                if (name.contains(ServerConnection.USER_NAME)) {
                    // The table name is the part of the file name before the first underscore, for
                    // example Arrivals_user gives Arrivals.
                    name = name.split("_")[0];

                    PortPlanTable aTable = new PortPlanTable(name);
                    listOfTableViews.add(aTable);
                    pane.add(aTable, name);
                    aTable.setParentTabbedPane(pane, pane.getTabCount() - 1);
                }

            }
        }

        // An empty label set to fill pushes the progress bar to the right, where it keeps a fixed
        // width of six row heights.
        JXStatusBar statusBar = new JXStatusBar();
        StaticHelpFunctions.updateStatusBar(statusBar);
        JXStatusBar.Constraint fixedWidthConstraint = new JXStatusBar.Constraint();
        fixedWidthConstraint.setFixedWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 6);
        JXStatusBar.Constraint fillConstraint = new JXStatusBar.Constraint(JXStatusBar.Constraint.ResizeBehavior.FILL);

        statusBar.add(new JLabel(), fillConstraint);
        statusBar.add(jProgressBar1, fixedWidthConstraint);
        // Hidden until setProgressbarVisible(true).
        jProgressBar1.setVisible(false);



        getContentPane().add(pane, BorderLayout.CENTER);

        // With the plugin, the bottom call panel sits above the status bar in the south; without
        // it, the panel is hidden and only the status bar is added.
        if(ServerConnection.PLUGIN_MAP.containsKey(ModuleInformation.SSN_CALL_INTEGRATION)) {
            JPanel p = new JPanel();
            p.setLayout(new BorderLayout());
            p.add(bottomPanel, BorderLayout.CENTER);
            p.add(statusBar, BorderLayout.SOUTH);
            getContentPane().add(p, BorderLayout.SOUTH);
            bottomPanel.setVisible(true);
        } else {
            bottomPanel.setVisible(false);
            getContentPane().add(statusBar, BorderLayout.SOUTH);
        }
        // Replaced by the screen-based size at the end of the constructor.
        setPreferredSize(new Dimension(800, 600));

        //Will populate external calls
        ssnplannedtable.setDefaultRenderer(Object.class, new SSNPlannedTableRenderer());
        // The same renderer covers objects, numbers and dates, so every cell of the call table
        // draws the same way.
        ssnplannedtable.setDefaultRenderer(Number.class, new SSNPlannedTableRenderer());
        ssnplannedtable.setDefaultRenderer(Date.class, new SSNPlannedTableRenderer());
        ssnplannedtable.getTableHeader().setReorderingAllowed(false);
        ssnplannedtable.getTableHeader().setOpaque(false);

        // we use the built-in control factory
        ColumnControlButton ssnplannedtableControlButton = new PortPlannerColumnControlButton(this, ssnplannedtable);

        // Gives the table the column chooser button that setColumnControlVisible shows below.
        ssnplannedtable.setColumnControl(ssnplannedtableControlButton);

        // Replaces the placeholder model from initComponents. getColumnExt finds columns by
        // identifier, so the names below must match this model's columns.
        ssnPlannedModel = new SSNPlannedTableModel();
        ssnplannedtable.setModel(ssnPlannedModel);

        //Hard code the sorting of some of the comparator for the jxtable
        ssnplannedtable.getColumnExt("Scheduled arrival").setComparator(new Comparator<Date>() {
            // Arrival and departure sort by Date order.
            @Override
            public int compare(Date o1, Date o2) {
                return o1.compareTo(o2);
            }
        });

        ssnplannedtable.getColumnExt("Scheduled departure").setComparator(new Comparator<Date>() {
            @Override
            public int compare(Date o1, Date o2) {
                return o1.compareTo(o2);
            }
        });

        // Crew and passengers are strings that sort by numeric value, so 10 comes after 9 instead
        // of before it.
        ssnplannedtable.getColumnExt("Crew").setComparator(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return compareCounts(o1, o2);
            }
        });

        ssnplannedtable.getColumnExt("Passengers").setComparator(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return compareCounts(o1, o2);
            }
        });

        // Sorting is switched on after the comparators are set.
        ssnplannedtable.setSortable(true);
        ssnplannedtable.setColumnControlVisible(true);

        ssnplannedtable.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        // Columns 0, 1 and 14 are pinned to the row height, so they show as square cells.
        ssnplannedtable.getColumnModel().getColumn(0).setMinWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        ssnplannedtable.getColumnModel().getColumn(0).setMaxWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        ssnplannedtable.getColumnModel().getColumn(1).setMinWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        ssnplannedtable.getColumnModel().getColumn(1).setMaxWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        ssnplannedtable.getColumnModel().getColumn(14).setMinWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        ssnplannedtable.getColumnModel().getColumn(14).setMaxWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        ssnplannedtable.setCellSelectionEnabled(true);

        //Button Actions
        ssnplannedtable.addMouseListener(new MouseAdapter() {
            // Action cells hold text of the form KIND#payload. A click runs the handler whose
            // prefix matches, and any other cell does nothing. rowAtPoint and columnAtPoint give
            // view indexes, which getValueAt expects, so clicks stay right after sorting or hiding
            // columns.
            public void mouseClicked(MouseEvent evt) {
                JTable table = ssnplannedtable;
                int row = table.rowAtPoint(evt.getPoint());
                int col = table.columnAtPoint(evt.getPoint());

                if (row >= 0 && col >= 0) {

                    // Each prefix is tested separately, but a value can only start with one of
                    // them.
                    String text = table.getValueAt(row, col).toString();
                    if (text.startsWith("COPY#")) {

                        // The external id is the text between the first # and the first ¤, for
                        // example COPY#42¤x gives 42.
                        String externalID = text.split("#")[1].split("¤")[0];

                        for (SSNPlanEntity aCall : ServerConnection.getInstance().getListOfSSNCalls()) {


                            if (aCall.getId().equals(externalID)) {

                                // COPY creates a new plan from the call. ssnCall stays null unless
                                // the requested quay maps to a known area, and only then is the
                                // plan linked to the call.
                                SSNPlanEntity ssnCall = null;

                                /*
                                Create internal call object
                                 */
                                long delta = (aCall.getEnd() - aCall.getStart()) / 1000 / 60;
                                //Add the plan to calendar
                                if (ServerConnection.AREA_LIST.isEmpty()) {
                                    // The check sits inside the loop but before any plan is built,
                                    // because the plan needs AREA_LIST.get(0) as a fallback area.
                                    JOptionPane.showMessageDialog(getInstance(), "No areas defined", "Error", JOptionPane.ERROR_MESSAGE);
                                    return;
                                }

                                AreaEntity selectedArea = ServerConnection.AREA_LIST.get(0);
                                //Find the right area if possible
                                if (aCall.getRequestedQuayId() != null) {
                                    // The mapped area replaces the first-area default only when
                                    // some area's id equals the mapped value.
                                    if (ServerConnection.SSN_AREA_MAP.containsKey(aCall.getRequestedQuayId())) {
                                        for (AreaEntity area : ServerConnection.AREA_LIST) {
                                            if (area.getIdOfArea() == ServerConnection.SSN_AREA_MAP.get(aCall.getRequestedQuayId())) {
                                                selectedArea = area;
                                                ssnCall = aCall;
                                                break;
                                            }
                                        }
                                    }

                                }

                                // The duration is the call's length in whole minutes, truncated:
                                // start 0 and end 5,400,000 ms give 90.
                                PortPlanEntity plan = new PortPlanEntity(System.currentTimeMillis(), aCall.getMmsi(), selectedArea, aCall.getStart(), delta, "");
                                plan.setCall(ssnCall);
                                // Fields the call gives as NA are not copied into the plan's
                                // properties.
                                if (!aCall.getCrew().equals("NA")) {
                                    plan.getProperties().put("Crew", aCall.getCrew());
                                }
                                if (!aCall.getPassengers().equals("NA")) {
                                    plan.getProperties().put("Passengers", aCall.getPassengers());
                                }
                                if (!aCall.getDepartureLocation().equals("NA")) {
                                    plan.getProperties().put("Previous port", aCall.getDepartureLocation());
                                }
                                plan.setMarkForSave(true);

                                // Stores the call's values as copied now, in the five-part ¤
                                // format arePlansEqual later compares against the server.
                                plan.setEidAll(aCall.getId() + "¤" + aCall.getStart() + "¤" + aCall.getEnd() + "¤" + aCall.getCrew() + "¤" + aCall.getPassengers());
                                plan.setEid(aCall.getId());

                                PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
                                PortPlanConfigureFrame.getInstance().setCurrentPlan(plan, false);
                                PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                                PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                                PortPlanConfigureFrame.getInstance().setVisible(true);



                            /*End copy handler*/
                                break;
                            }

                        }
                    }

                    // UPDATE edits a copy of the plan already stored under this external id,
                    // refreshed with the call's times, counts and new stored text. Once saved,
                    // arePlansEqual finds no difference and the call leaves the table.
                    if (text.startsWith("UPDATE#")) {

                        String externalID = text.split("#")[1].split("¤")[0];

                        for (SSNPlanEntity aCall : ServerConnection.getInstance().getListOfSSNCalls()) {

                            if (aCall.getId().equals(externalID)) {
                                SSNPlanEntity ssnCall = null;
                                long delta = (aCall.getEnd() - aCall.getStart()) / 1000 / 60;

                                // The area loop here only decides whether the copy is linked to
                                // the call; the stored plan keeps its own area.
                                if (aCall.getRequestedQuayId() != null) {
                                    if (ServerConnection.SSN_AREA_MAP.containsKey(aCall.getRequestedQuayId())) {
                                        for (AreaEntity area : ServerConnection.AREA_LIST) {
                                            if (area.getIdOfArea() == ServerConnection.SSN_AREA_MAP.get(aCall.getRequestedQuayId())) {
                                                ssnCall = aCall;
                                                break;
                                            }
                                        }
                                    }

                                }


                                // The stored plan is looked up by external id, the same key
                                // updateSSNTable used to show this row as changed.
                                PortPlanEntity planToEdit = ServerConnection.getInstance().getMapOfPortPlansWithExternalIDAsKey().get(aCall.getId());
                                String newID = aCall.getId() + "¤" + aCall.getStart() + "¤" + aCall.getEnd() + "¤" + aCall.getCrew() + "¤" + aCall.getPassengers();
                                // All changes go onto the copy from createCopyOfPlan rather than
                                // onto planToEdit.
                                PortPlanEntity copy = PortPlanConfigureFrame.getInstance().createCopyOfPlan(planToEdit);
                                copy.setEid(aCall.getId());
                                copy.setEidAll(newID);
                                copy.setStart(aCall.getStart());
                                copy.setDuration(delta);
                                if (!aCall.getCrew().equals("NA")) {
                                    copy.getProperties().put("Crew", aCall.getCrew());
                                }
                                if (!aCall.getPassengers().equals("NA")) {
                                    copy.getProperties().put("Passengers", aCall.getPassengers());
                                }
                                if (!aCall.getDepartureLocation().equals("NA")) {
                                    copy.getProperties().put("Previous port", aCall.getDepartureLocation());
                                }
                                copy.setCall(ssnCall);


                                PortPlanConfigureFrame.getInstance().setCurrentPlan(copy, false);
                                PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                                if (!PortPlanConfigureFrame.getInstance().isVisible()) {
                                    PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                                    //Configuration depository stuff
                                    PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
                                    PortPlanConfigureFrame.getInstance().setVisible(true);

                                }
                                break;
                            }

                        }
                    }

                    // DUPLICATE works like UPDATE, but the stored plan is found by the MMSI#start
                    // key behind the duplicate flag, and the call's external id and stored text
                    // are attached to it.
                    if (text.startsWith("DUPLICATE#")) {

                        String externalID = text.split("#")[1].split("¤")[0];

                        for (SSNPlanEntity aCall : ServerConnection.getInstance().getListOfSSNCalls()) {


                            if (aCall.getId().equals(externalID)) {

                                SSNPlanEntity ssnCall = null;
                                if (aCall.getRequestedQuayId() != null) {
                                    if (ServerConnection.SSN_AREA_MAP.containsKey(aCall.getRequestedQuayId())) {
                                        for (AreaEntity area : ServerConnection.AREA_LIST) {
                                            if (area.getIdOfArea() == ServerConnection.SSN_AREA_MAP.get(aCall.getRequestedQuayId())) {
                                                ssnCall = aCall;
                                                break;
                                            }
                                        }
                                    }

                                }

                                /*
                                    Create internal call object
                                 */
                                long delta = (aCall.getEnd() - aCall.getStart()) / 1000 / 60;

                                // Same key format as in updateSSNTable, for example 123#456.
                                String anID = aCall.getMmsi() + "#" + aCall.getStart();
                                PortPlanEntity planToEdit = ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().get(anID);
                                String newID = aCall.getId() + "¤" + aCall.getStart() + "¤" + aCall.getEnd() + "¤" + aCall.getCrew() + "¤" + aCall.getPassengers();
                                PortPlanEntity copy = PortPlanConfigureFrame.getInstance().createCopyOfPlan(planToEdit);
                                copy.setEid(aCall.getId());
                                copy.setEidAll(newID);
                                copy.setStart(aCall.getStart());
                                copy.setDuration(delta);
                                copy.setCall(ssnCall);


                                if (!aCall.getCrew().equals("NA")) {
                                    copy.getProperties().put("Crew", aCall.getCrew());
                                }
                                if (!aCall.getPassengers().equals("NA")) {
                                    copy.getProperties().put("Passengers", aCall.getPassengers());
                                }
                                if (!aCall.getDepartureLocation().equals("NA")) {
                                    copy.getProperties().put("Previous port", aCall.getDepartureLocation());
                                }


                                PortPlanConfigureFrame.getInstance().setCurrentPlan(copy, false);
                                PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                                if (!PortPlanConfigureFrame.getInstance().isVisible()) {
                                    PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                                    //Configuration depository stuff
                                    PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
                                    PortPlanConfigureFrame.getInstance().setVisible(true);

                                }

                            /*End duplicate handler*/
                                break;
                            }

                        }
                    }

                    // Opens the link from the cell in the system browser; other systems only get
                    // an error dialog.
                    if (text.startsWith("WEBLINK#")) {
                        // Only the text between the first and second # is used as the link.
                        String url = text.split("#")[1];
                        String os = System.getProperty("os.name").toLowerCase();


                        try {
                            //The url is passed as a single argument, never through a shell
                            if (os.contains("win")) {
                                Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", url});
                                System.out.println(url);
                            } else if (os.contains("mac")) {
                                Runtime.getRuntime().exec(new String[]{"open", url});
                            } else {
                                // The error dialog's parent is the main SyvelorV2 window, not this
                                // frame.
                                JOptionPane.showMessageDialog(SyvelorV2.getInstance(),
                                        "Web launch is not implemented for current OS (" + os + "). Please run program manually",
                                        "Unable to launch web page", JOptionPane.ERROR_MESSAGE);
                            }
                        } catch (IOException noSuchFile) {
                            noSuchFile.printStackTrace();
                        }

                    }

                    // The payload after REJECT# is the quay request id, parsed as an int. A
                    // cancelled dialog does nothing, and an empty reason is refused with an error.
                    if (text.startsWith("REJECT#")) {
                        //Sends the reject reason for the quay request to the server
                        final int requestQuayId = Integer.parseInt(text.split("#")[1]);

                        Edit rejectIcon = new Edit();
                        // The dialog icon is 40 percent of the row height on each side.
                        int dim = (int) (ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 0.4f);
                        rejectIcon.setDimension(new Dimension(dim, dim));
                        String reason = (String) JOptionPane.showInputDialog(getInstance(), "Please type a reject reason:",
                                "Confirm reject", JOptionPane.PLAIN_MESSAGE, rejectIcon, null, "");

                        if (reason != null) {
                            if (reason.length() > 0) {

                                BusyFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                                BusyFrame.getInstance().validate();
                                BusyFrame.getInstance().repaint();
                                BusyFrame.getInstance().setVisible(true);

                                // The reject request runs on a one-shot Timer thread; the dialogs
                                // and BusyFrame are handled back on the event thread.
                                Timer t = new Timer();
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        try {
                                            // A true result counts as success; false or an
                                            // exception shows a retry message.
                                            if (ServerConnection.getInstance().
                                                    rejectSSNQuayRequest(requestQuayId, "rejected by Syvelor Port", reason)) {
                                                //All went Ok

                                                SwingUtilities.invokeLater(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        BusyFrame.getInstance().setVisible(false);
                                                        JOptionPane.showMessageDialog(getInstance(), "Call rejected",
                                                                "Information", JOptionPane.INFORMATION_MESSAGE);
                                                        // After a successful reject the call update is
                                                        // fired, so the call list can refresh and show the
                                                        // new status.
                                                        ServerConnection.getInstance().fireSingleSSNCallUpdate();
                                                    }
                                                });


                                            } else {
                                                // Failure path: the busy window closes and the error
                                                // is shown.
                                                SwingUtilities.invokeLater(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        BusyFrame.getInstance().setVisible(false);
                                                        JOptionPane.showMessageDialog(getInstance(), "Unknown error occured, please try again later.",
                                                                "Error", JOptionPane.ERROR_MESSAGE);
                                                    }
                                                });


                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            SwingUtilities.invokeLater(new Runnable() {
                                                @Override
                                                public void run() {
                                                    BusyFrame.getInstance().setVisible(false);
                                                    JOptionPane.showMessageDialog(getInstance(), "Unknown error occured, please try again later.",
                                                            "Error", JOptionPane.ERROR_MESSAGE);
                                                }
                                            });
                                        }
                                    }
                                };
                                t.schedule(task, 0);
                            } else {
                                JOptionPane.showMessageDialog(getInstance(), "Missing reject reason",
                                        "Error", JOptionPane.ERROR_MESSAGE);
                            }
                        }

                    }

                }


            }
        });

        //Group color map
        jTable1.addMouseListener(new MouseAdapter() {

            // Uses the selected row and column, which the click has just set. Only column 1, the
            // swatch, opens the picker.
            public void mouseClicked(MouseEvent e) {
                JTable target = (JTable) e.getSource();
                // jTable1 has no row sorter, so this view row equals the model row given to
                // setValueAt below.
                final int row = target.getSelectedRow();
                int column = target.getSelectedColumn();


                // A small fixed-size window with the palette swatches opens for the clicked row.
                if (column == 1) {

                    final JFrame frame = new JFrame("Color picker");
                    StaticHelpFunctions.setDefaultFrameImages(frame);
                    frame.setResizable(false);
                    frame.setOpacity(1f);
                    frame.setLayout(new BorderLayout());



                    JPanel panel = new JPanel();
                    panel.setPreferredSize(new Dimension(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 10, ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 10));
                    panel.setBorder(new LineBorder(Color.BLACK, 1));
                    panel.setLayout(new BorderLayout());

                    final JPanel innerPanel = new JPanel();
                    int insets = (int) (ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 0.25);
                    innerPanel.setBorder(new EmptyBorder(insets, insets, insets, insets));
                    // A 5 by 5 grid, sized for the 25 palette colours.
                    innerPanel.setLayout(new GridLayout(5, 5, 10, 10));
                    innerPanel.setBackground(Color.WHITE);

                    // Each swatch's background is its palette colour, and the click handler reads
                    // the colour back from it.
                    for (final Color color : colors) {
                        final JLabel colorLabel = new JLabel();
                        colorLabel.setBorder(new LineBorder(Color.BLACK, 1));
                        colorLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
                        colorLabel.addMouseListener(new MouseAdapter() {
                            @Override
                            public void mouseClicked(MouseEvent e) {
                                // A swatch click closes the picker, writes its RGB into the row,
                                // rebuilds colorMap from every row, saves it and reruns
                                // rebuildDepository. After the first pick, every listed group,
                                // including those still on palette defaults, is saved, so their
                                // colours stay fixed when groups are added later.
                                frame.dispose();
                                jTable1.getModel().setValueAt(colorLabel.getBackground().getRGB(), row, 1);
                                colorMap = new HashMap<>();
                                for (int i = 0; i < jTable1.getRowCount(); i++) {
                                    String group = (String) jTable1.getValueAt(i, 0);
                                    // Rows hold boxed int RGB values from rebuildDepository and
                                    // setValueAt; any other value is skipped.
                                    if (jTable1.getValueAt(i, 1) instanceof Integer) {
                                        int rgb = (Integer) jTable1.getValueAt(i, 1);
                                        colorMap.put(group, new Color(rgb));
                                    }
                                }

                                //Write color file
                                updateGroupColorFile();
                                //SaveRebuild
                                rebuildDepository();
                            }
                        });
                        colorLabel.setOpaque(true);
                        colorLabel.putClientProperty("substancelaf.internal.colorizationFactor", 1.0);
                        // The colorization factor of 1.0 keeps Substance from tinting the swatch
                        // away from its exact colour.
                        colorLabel.setBackground(color);
                        innerPanel.add(colorLabel);
                    }

                    frame.getContentPane().add(panel, BorderLayout.CENTER);
                    frame.getContentPane().setBackground(Color.WHITE);
                    panel.setOpaque(true);
                    panel.setBackground(Color.WHITE);
                    panel.add(innerPanel);
                    frame.pack();
                    // Opens next to the colour table window.
                    frame.setLocationRelativeTo(colorMapFrame);
                    frame.setVisible(true);
                }
            }
        });

        // Column 1 turns the stored int back into a Color swatch. Other cells are zebra-striped in
        // light mode and left to the look and feel in dark mode.
        jTable1.setDefaultRenderer(Object.class, new TableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

                // Parses the value's text, so it needs the int form that rebuildDepository and the
                // picker store.
                if (column == 1) {
                    JLabel label = new JLabel();
                    label.setOpaque(true);
                    label.setBackground(new Color(Integer.parseInt(value.toString())));
                    return label;
                }

                JLabel label = new JLabel(value.toString());

                // Dark mode returns a plain, non-opaque label.
                if (!ServerConnection.DARK_MODE) {
                    label.setOpaque(true);
                    label.setForeground(Color.BLACK);
                    // Even rows are white and odd rows light blue.
                    if (row % 2 == 0) {
                        label.setBackground(Color.WHITE);
                    } else {
                        label.setBackground(new Color(224, 233, 246));
                    }

                }

                return label;
            }
        });

        // The final preferred size is 60 percent of the main window's screen mode, for example
        // 1920 by 1080 gives 1152 by 648.
        GraphicsDevice defaultDisplay = SyvelorV2.getInstance().getGraphicsConfiguration().getDevice();
        int width = defaultDisplay.getDisplayMode().getWidth();
        int height = defaultDisplay.getDisplayMode().getHeight();
        // Overrides the 800 by 600 set earlier, and pack applies it.
        setPreferredSize(new Dimension((int) (width * 0.6), (int) (height * 0.6)));
        pack();


    }

    /**
     * The bar is indeterminate whenever it is visible, since it carries no progress value, only
     * its fixed text.
     */
    public void setProgressbarVisible(boolean visible) {
        jProgressBar1.setVisible(visible);
        jProgressBar1.setIndeterminate(visible);
    }

    /**
     * Creates the template window, the group colour window and the bottom call panel. The call
     * table gets a placeholder model here that the constructor replaces.
     */
    private void initComponents() {
        templateFrame = new JFrame();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<>();
        jButton1 = new JButton();
        jButton2 = new JButton();
        colorMapFrame = new JFrame();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jButton3 = new JButton();
        bottomPanel = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        jScrollPane3 = new JScrollPane();
        ssnplannedtable = new JXTable();
        jPanel6 = new JPanel();
        jSeparator1 = new JSeparator();
        jPanel8 = new JPanel();
        jXHeader1 = new JXHeader();
        jProgressBar1 = new JProgressBar();

        templateFrame.setTitle("Templates");

        jList1.setBorder(BorderFactory.createEtchedBorder());
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jList1);

        jButton1.setText("Close");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Open template");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(jButton2)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton1))
                                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 366, Short.MAX_VALUE))
                                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton1)
                                        .addComponent(jButton2))
                                .addContainerGap())
        );

        templateFrame.getContentPane().add(jPanel1, BorderLayout.CENTER);

        colorMapFrame.setTitle("Group colors");
        colorMapFrame.setResizable(false);

        // Starts empty with Group and Color headers; rebuildDepository replaces both the data and
        // the headers.
        jTable1.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                        "Group", "Color"
                }
        ) {
            // Both columns are read-only, so colours change only through the picker.
            boolean[] canEdit = new boolean [] {
                    false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setFillsViewportHeight(true);
        jScrollPane2.setViewportView(jTable1);

        jButton3.setText("Close");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GroupLayout colorMapFrameLayout = new GroupLayout(colorMapFrame.getContentPane());
        colorMapFrame.getContentPane().setLayout(colorMapFrameLayout);
        colorMapFrameLayout.setHorizontalGroup(
                colorMapFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(colorMapFrameLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(colorMapFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, colorMapFrameLayout.createSequentialGroup()
                                                .addGap(0, 207, Short.MAX_VALUE)
                                                .addComponent(jButton3))
                                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                .addContainerGap())
        );
        colorMapFrameLayout.setVerticalGroup(
                colorMapFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(colorMapFrameLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jButton3)
                                .addContainerGap())
        );

        bottomPanel.setBorder(BorderFactory.createEtchedBorder());
        bottomPanel.setPreferredSize(new Dimension(300, 200));
        bottomPanel.setLayout(new BorderLayout());

        // Bottom tabs sit under their content; only the call tab is added.
        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);

        jScrollPane3.setPreferredSize(new Dimension(302, 200));

        // Placeholder of four empty rows and no columns, replaced by SSNPlannedTableModel in the
        // constructor.
        ssnplannedtable.setModel(new DefaultTableModel(
                new Object [][] {
                        {},
                        {},
                        {},
                        {}
                },
                new String [] {

                }
        ));
        jScrollPane3.setViewportView(ssnplannedtable);

        // Tab 0 is the one whose title updateSSNTable rewrites with the row count.
        jTabbedPane1.addTab("SAFESEANET CALLS", jScrollPane3);

        bottomPanel.add(jTabbedPane1, BorderLayout.CENTER);

        jPanel6.setPreferredSize(new Dimension(390, 80));
        jPanel6.setLayout(new BorderLayout());
        jPanel6.add(jSeparator1, BorderLayout.SOUTH);

        jPanel8.setPreferredSize(new Dimension(390, 100));

        jXHeader1.setDescription("This list contains all templates created. Templates are not visible in the calendar frame.");
        jXHeader1.setIcon(new ImageIcon(this.getClass().getResource("/images/ribbonbar/select.png")));
        jXHeader1.setTitle("Templates");

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
                jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jXHeader1, GroupLayout.DEFAULT_SIZE, 390, Short.MAX_VALUE)
        );
        jPanel8Layout.setVerticalGroup(
                jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jXHeader1, GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE)
        );

        jPanel6.add(jPanel8, BorderLayout.CENTER);

        // Fixed text shown on the status bar's progress bar while it is visible.
        jProgressBar1.setString("Refreshing external calls...");
        jProgressBar1.setStringPainted(true);

        setTitle("Port Plan");
        // Resizing the frame resizes the bottom panel through formComponentResized.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        pack();
    }

    /**
     * Opens the first plan of the selected template in template mode; with no selection nothing
     * happens.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        if (jList1.getSelectedIndex() != -1) {
            PortPlanTemplateEntity ppte = (PortPlanTemplateEntity) jList1.getSelectedValue();
            // Only the first plan of the template's list is edited.
            PortPlanEntity ppe = ppte.getList().get(0);
            PortPlanConfigureFrame.getInstance().setCurrentPlan(ppe, false);
            PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
            // Passes the plan's description as the template id, which is where the template Add
            // path stored its id.
            PortPlanConfigureFrame.getInstance().setIsConfigurePlan(true, ppe.getDescription());
            PortPlanConfigureFrame.getInstance().setLocationRelativeTo(getInstance());
            PortPlanConfigureFrame.getInstance().setVisible(true);
            templateFrame.setVisible(false);
        }
    }

    /**
     * Only hides the template window, so the next View shows it again without rebuilding it.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        templateFrame.setVisible(false);
    }

    /**
     * Only hides the colour window; its table keeps its data.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        colorMapFrame.setVisible(false);
    }

    /**
     * Keeps a visible bottom panel at 20 percent of the frame height, for example 140 for a 700
     * pixel frame. BorderLayout's south area uses the preferred height and stretches the width, so
     * the 200 width has no effect.
     */
    private void formComponentResized(ComponentEvent evt) {
        if(bottomPanel.isVisible()) {
            int height = (int) (getHeight() * 0.20);
            bottomPanel.setPreferredSize(new Dimension(200, height));
        }
    }

}
