/*
 * Lists properties as rows of category, key and value in a JXTable backed by a model whose cells
 * are never editable.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

import no.callalia.syvelor.client.v2.entities.Property;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Shows a list of properties as a read-only table of category, key and value, in the order given.
 */
public class PropertyPanel extends JPanel {

	private final DefaultTableModel model = new DefaultTableModel(new Object[] { "Category", "Property", "Value" }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	public PropertyPanel() {
		setLayout(new BorderLayout());
		JXTable table = new JXTable(model);
		// The row height follows the client's shared default, as the main window's tables do.
		table.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public void setProperties(ArrayList<Property> properties) {
		// Clearing the rows first makes each call replace the whole list; an empty list leaves the
		// table empty.
		model.setRowCount(0);
		for (Property property : properties) {
			model.addRow(new Object[] { property.getCategory(), property.getKey(), property.getValue() });
		}
	}
}
