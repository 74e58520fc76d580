/*
 * Replaces the SwingX column-control popup of a port-plan table with one whose check boxes toggle
 * a column's visibility and also record each choice in the owning PortPlanTable's visibility map.
 * Each change is saved to file under the table's name. After the last column entry, the popup adds
 * a separator and an item that exports the table to an Excel file and opens it.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.Desktop;
import java.awt.event.ItemEvent;
import java.io.File;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.syvelor.tablemodels.PortPlanTableModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.action.AbstractActionExt;
import org.jdesktop.swingx.table.ColumnControlButton;
import org.jdesktop.swingx.table.ColumnControlPopup;

/**
 * Column control button for a port-plan table: each column toggle is remembered in the table's
 * column state file, and the table can be opened as an Excel workbook.
 */
class PortPlanTableColumnControlButton extends ColumnControlButton {

	final private PortPlanTable frame;
	final private JXTable table;
	final private String tableName;

	PortPlanTableColumnControlButton(PortPlanTable frame, JXTable table, String tableName) {
		super(table);
		this.frame = frame;
		this.table = table;
		this.tableName = tableName;
	}

	@Override
	protected ColumnControlPopup createColumnControlPopup() {
		return new NFColumnControlPopup();
	}

	class NFColumnControlPopup extends DefaultColumnControlPopup {

		NFColumnControlPopup() {
			super();
		}

		@Override
		public void addVisibilityActionItems(List<? extends AbstractActionExt> actions) {
			for (int i = 0; i < actions.size(); i++) {
				final AbstractActionExt action = actions.get(i);
				final JCheckBoxMenuItem chk = new JCheckBoxMenuItem(action);
				String column = action.getName();
				// the popup is filled while the button is made, before its fields are set
				chk.setSelected(action.isSelected());
				// Added before the saving listener, so the column's visibility changes before the
				// state is recorded.
				chk.addItemListener(action);
				chk.addItemListener(e -> {
					// Reads frame and tableName only when a box is clicked, by which time the
					// constructor has set them; the map is keyed by the action's name.
					frame.portPlanTableColumsVisibleMap.put(column, e.getStateChange() == ItemEvent.SELECTED);
					frame.saveColumnStatesToFile(tableName);
				});
				super.addItem(chk);

				// the Excel export follows the last column entry
				if (i == actions.size() - 1) {
					JMenuItem excelOpen = new JMenuItem("Open Excel Woorkbook");
					excelOpen.addActionListener(e -> {
						try {
							File dir = new File(System.getProperty("user.home") + "/syvelor/temp");
							dir.mkdirs();
							// The millisecond timestamp gives each export a new file, so repeated
							// exports do not overwrite one another.
							File f = new File(dir, tableName + "_" + System.currentTimeMillis() + ".xls");
							// A false result and any exception, including one from Desktop.open,
							// both end in the same error dialog.
							if (StaticHelpFunctions.exportPortPlanTableToExcel(table, f, tableName, PortPlanTableModel.STANDARD_COLUMNS)) {
								Desktop.getDesktop().open(f);
							} else {
								JOptionPane.showMessageDialog(frame, "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							JOptionPane.showMessageDialog(frame, "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
						}
					});
					super.addSeparator();
					super.addItem(excelOpen);
				}
			}
		}
	}
}
