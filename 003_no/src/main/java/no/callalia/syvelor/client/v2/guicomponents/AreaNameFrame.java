/*
 * A small always-on-top Swing frame for naming a map area that is being drawn or edited, and for
 * choosing its group. The constructor fills the group combo with the distinct groups of
 * ServerConnection.AREA_LIST. In edit mode it also moves the editable graphic's toolbar buttons,
 * plus an undo button, into jPanel4. Save starts disabled and only hideEditButtons enables it.
 * Save checks the text against AREA_LIST and hands valid input to SyvelorV2.setAreaName. Cancel
 * aborts editing and disposes the frame. Both paths reset the static SyvelorV2 editing state
 * (CURRENT_AREA_GRAPHICS and the current-editing name "NA..").
 */
package no.callalia.syvelor.client.v2.guicomponents;

import com.bbn.openmap.gui.GridBagToolBar;
import com.bbn.openmap.gui.menu.UndoMenuItemStackTrigger;
import com.bbn.openmap.omGraphics.EditableOMGraphic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.java.balloontip.BalloonTip;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.swingx.JXHeader;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * This class controls naming and editing of current areas.
 */
public class AreaNameFrame extends JFrame {

    /**
     * Selects edit mode: it picks the titles, pre-fills the name, and makes Save ask for
     * confirmation and pass true to setAreaName.
     */
    private boolean change;
    /**
     * Records whether the area layer was visible when editing began. If it was, the area toggle
     * button is deselected on opening and again after every Save press.
     */
    private boolean area_enabled = false;
    /**
     * Passed unchanged to setAreaName in both the add and the edit branch.
     */
    private int id;

    /**
     *
     * @param change set to true then editing
     * @param name_to_change existing name to change
     */
    public AreaNameFrame(boolean change, String name_to_change, String group, int id, EditableOMGraphic eomg) {
        this.change = change;
        this.id = id;

        // Must run first, because every component used below is created inside initComponents.
        initComponents();
        
        if(change){
            jPanel4.setVisible(true);

            if(eomg!=null){

                // The trigger is registered on the graphic's undo stack. The image button below
                // forwards its clicks to the trigger's undo menu item.
                final UndoMenuItemStackTrigger undo = new UndoMenuItemStackTrigger();
                eomg.getUndoStack().addUndoStackTrigger(undo);

                JButton button = new JButton(new ImageIcon(getClass().getResource("/images/office/undo.gif")));
                button.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {

                        undo.getUndoMenuItem().doClick();

                    }
                });

                // The graphic's show-GUI flag is switched on while its toolbar is read, then
                // restored to its earlier value at the end of this block.
                boolean previous = eomg.getShowGUI();
                eomg.setShowGUI(true);
                if(eomg.getGUI() instanceof GridBagToolBar){
                    GridBagToolBar toolbar = (GridBagToolBar)eomg.getGUI();
                    toolbar.setOpaque(true);
                    // Only JButton children are taken. An AWT component has a single parent, so
                    // adding each button to jPanel4 removes it from the toolbar.
                    for (Component c : toolbar.getComponents()) {
						if (c instanceof JButton) {
							JButton btn = (JButton) c;
							jPanel4.add(btn);
						}
					}                    
                }                
                jPanel4.add(button);
                eomg.setShowGUI(previous);    
                eomg.getStateMachine().setSelected();
                
            }
            
            
        }

        // Typing into the editable combo completes to one of the group names added below.
        AutoCompleteDecorator.decorate(this.jComboBox1);

        ArrayList<String> listOfGroups = new ArrayList<>();

        // Map keys remove duplicate groups. For example, groups "Ports", "Ports", "Fjords" give
        // two entries, which sort to "Fjords", "Ports".
        HashMap<String, String> unique = new HashMap<>();
        for (int i = 0; i < ServerConnection.AREA_LIST.size(); i++) {

            AreaEntity le = ServerConnection.AREA_LIST.get(i);
            unique.put(le.getGroup(), "");

        }
        Iterator it = unique.keySet().iterator();
        while (it.hasNext()) {
            String key = (String)it.next();
            listOfGroups.add(key);
        }

        Collections.sort(listOfGroups);

        jXHeader1.setDescription("Draw or edit the area and type name and group.");

        // The index stays -1 when the given group is not in the list, and then no item is
        // preselected. The group argument must be non-null, or equals throws.
        int index = -1;
        for (int i = 0; i < listOfGroups.size(); i++) {
            if(group.equals(listOfGroups.get(i))){
                index = i;
            }
            jComboBox1.addItem(listOfGroups.get(i));
        }

        if(change){
            setTitle("Edit area");
            this.jXHeader1.setTitle("Modify area boundaries");
            jTextField1.setText(name_to_change);
            // With the old server version the name can be viewed but not changed.
            if(ServerConnection.SERVER_VERSION == ServerConnection.SERVER_OLD){
                jTextField1.setEditable(false);
            }
            // Visibility is read before the toggle is deselected, so area_enabled keeps the state
            // from before editing.
            this.area_enabled = SyvelorV2.SELECTED_MAP_BEAN.isAreaLayerVisible();

            if(area_enabled){
                SyvelorV2.getInstance().viewAreaToggleButton.getActionModel().setSelected(false);
            }

        }else{
            setTitle("Add area");
            this.jXHeader1.setTitle("Draw area boundaries");
        }

        if(index!=-1){
            jComboBox1.setSelectedIndex(index);
        }

        pack();

        // Places the frame at the bottom-left of the map, 5 px inside its edge. For example, a map
        // at screen y 100 with height 600 and a 200 px frame gives y = 100 + 600 - 200 - 5 = 495.
        int y = SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().y + SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getHeight() - this.getHeight() - 5;
        this.setLocation((int)SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().getX()+5, y);

        setVisible(true);
        StaticHelpFunctions.setDefaultFrameImages(this);
        // Save stays disabled until hideEditButtons is called.
        jButton1.setEnabled(false);

    }

    /**
     * Removes the borrowed edit buttons, revalidates and repaints so the panel collapses, and
     * enables Save.
     */
    public void hideEditButtons(){
        jPanel4.removeAll();
        jPanel4.validate();
        jPanel4.repaint();
        jButton1.setEnabled(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel3 = new JPanel();
        jXHeader1 = new JXHeader();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox();
        jTextField1 = new JTextField();
        jPanel4 = new javax.swing.JPanel();

        jPanel3.setLayout(new BorderLayout());

        jXHeader1.setDescription("Mouse mode is now set to drawingmode. Draw or redraw the area and type the name of it.");
        jXHeader1.setIcon(new ImageIcon(getClass().getResource("/images/ribbonbar/area.png")));
        jXHeader1.setTitle("Mouse Mode");
        jPanel3.add(jXHeader1, BorderLayout.CENTER);

        // The title-bar close button does nothing, so the frame is left through Cancel or the flow
        // started by Save.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Add new area");
        setAlwaysOnTop(true);
        setResizable(false);

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setOpaque(false);

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle() | java.awt.Font.BOLD));
        jLabel1.setText("Area name");

        jButton1.setText("Save");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton3.setText("Cancel");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() | java.awt.Font.BOLD));
        jLabel2.setText("Area group");

        // Editable, so a new group name can be typed as well as picked.
        jComboBox1.setEditable(true);

        // With a fixed row count of one, GridLayout puts all added buttons in a single row,
        // however many there are.
        jPanel4.setLayout(new GridLayout(1, 4));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel1)
                    .add(jLabel2))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(jButton1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButton3))
                    .add(jTextField1)
                    .add(jComboBox1, 0, 436, Short.MAX_VALUE)
                    .add(jPanel4, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(jTextField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jComboBox1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel4, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButton3)
                    .add(jButton1))
                .addContainerGap())
        );

        getContentPane().add(jPanel3, BorderLayout.NORTH);
        getContentPane().add(jPanel1, BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Cancel aborts the edit and re-enables mouse modes. It clears the editing name, refreshes and
     * re-prepares the area layer, drops the current area graphics, then disposes the frame.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
		SyvelorV2.getInstance().abortEditing();
		SyvelorV2.getInstance().enableMouseModes(true);
		// "NA.." is the same placeholder that a successful save sets.
		SyvelorV2.getInstance().eventSettingsFrame.setCurrentEditingAreaName("NA..");

		SyvelorV2.SELECTED_MAP_BEAN.getAreaLayer().ContextUpdated();
		SyvelorV2.SELECTED_MAP_BEAN.getAreaLayer().doPrepare();

		SyvelorV2.CURRENT_AREA_GRAPHICS = null;

		dispose();
	}//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Returns true if the text has any of &, < or >. For example, "A&B" is rejected, while an
     * empty string passes.
     */
    private boolean containsIllegalCharacters(String data){

        if(data.contains("&")){
            return true;
        }

        if(data.contains("<")){
            return true;
        }

        if(data.contains(">")){
            return true;
        }

        return false;
    }

    /**
     * Exact, case-sensitive match against the group of every area in AREA_LIST.
     */
    private boolean checkIfGroupNameExists(String data){

        for (int i = 0; i < ServerConnection.AREA_LIST.size(); i++) {
            AreaEntity le = ServerConnection.AREA_LIST.get(i);
            if(le.getGroup().equals(data)){
                return true;
            }
        }

        return false;
    }

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed

        // Holding Ctrl skips only the two name-versus-group checks; the illegal-character and
        // duplicate-name checks still apply.
        boolean skipCheck = false;
        // Ctrl-click skips the name/group equality checks
        if((evt.getModifiers() & ActionEvent.CTRL_MASK) != 0){
            skipCheck = true;
        }


        String name = this.jTextField1.getText();
        String group = (String)this.jComboBox1.getSelectedItem();

        // A null name or group (for example, nothing selected in the combo) silently does nothing
        // apart from the toggle reset at the end.
        if(name==null || group==null){
            // nothing to save without both name and group
        }

        else if(containsIllegalCharacters(group)){
            BalloonTip bt = new BalloonTip(jComboBox1,"Invalid characters");
            bt.setVisible(true);
        }

        else if(containsIllegalCharacters(name)){
            BalloonTip bt = new BalloonTip(jTextField1,"Invalid characters");
            bt.setVisible(true);
        }else if(	name.equalsIgnoreCase(group) && !skipCheck) {
        	BalloonTip bt = new BalloonTip(jTextField1,"Area name can not be equal to area group");
            bt.setVisible(true);
        }else if(	checkIfGroupNameExists(name) && !skipCheck) {
        	BalloonTip bt = new BalloonTip(jTextField1,"Area name can not be equal to area group");
            bt.setVisible(true);
        } else if(this.change){
            int value = JOptionPane.showConfirmDialog(
                    SyvelorV2.getInstance(),
                    "Edit area " + this.jTextField1.getText() + "?\n"+
                    "Note that if this area is used for port activities, it may affect statistics.", "Confirm edit", JOptionPane.OK_CANCEL_OPTION);

            // Any answer other than OK leaves the frame open with nothing saved.
            if(value==JOptionPane.OK_OPTION){
                EditableOMGraphic eog = SyvelorV2.SELECTED_MAP_BEAN.getDrawLayer().getDrawingTool().getCurrentEditable();
                // A graphic still being edited in the drawing tool means the shape is unfinished,
                // so the save is refused until editing is ended.
                if(eog!=null){
                    JOptionPane.showMessageDialog(this, "Area incomplete", "Error", JOptionPane.ERROR_MESSAGE);
                }else{
                    SyvelorV2.getInstance().setAreaName(name,group , this, true, id);
                    SyvelorV2.SELECTED_MAP_BEAN.getVesselLayer().update();

                    SyvelorV2.getInstance().eventSettingsFrame.setCurrentEditingAreaName("NA..");
                    SyvelorV2.CURRENT_AREA_GRAPHICS = null;
                }

            }

        }else{

            // In add mode the name must not match any existing area name exactly (case-sensitive),
            // and Ctrl does not bypass this.
            if(!areaExists(name)){

                SyvelorV2.getInstance().setAreaName(name,group , this, false, id);

                SyvelorV2.SELECTED_MAP_BEAN.getVesselLayer().update();
                SyvelorV2.getInstance().eventSettingsFrame.setCurrentEditingAreaName("NA..");
                SyvelorV2.CURRENT_AREA_GRAPHICS = null;

            }else{
                BalloonTip bt = new BalloonTip(jTextField1,"Area name already exists");
                bt.setVisible(true);
            }

        }

        // Runs after every branch, including rejected input.
        if(area_enabled){
            SyvelorV2.getInstance().viewAreaToggleButton.getActionModel().setSelected(false);
        }

    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Linear scan of AREA_LIST with a case-sensitive name match, stopping at the first hit.
     */
    public boolean areaExists(String name){
        boolean exists = false;
        for (int i = 0; i < ServerConnection.AREA_LIST.size(); i++) {

            AreaEntity current = ServerConnection.AREA_LIST.get(i);
            if(current.getName().equals(name)){
                exists = true;
                break;
            }
        }

        return exists;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JTextField jTextField1;
    private org.jdesktop.swingx.JXHeader jXHeader1;
    // End of variables declaration//GEN-END:variables

}
