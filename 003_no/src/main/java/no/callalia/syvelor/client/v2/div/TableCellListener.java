package no.callalia.syvelor.client.v2.div;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Calls the action when the user has edited a cell of the table and its value changed; the
 * action's event comes from this listener.
 */
public class TableCellListener implements PropertyChangeListener, Runnable {
	private final JTable table;
	private final Action action;
	private int row;
	private int column;
	private Object oldValue;

	public TableCellListener(JTable table, Action action) {
		this.table = table;
		this.action = action;
		table.addPropertyChangeListener("tableCellEditor", this);
	}

	/** An editor is set when editing starts and removed when it stops. */
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		if (table.isEditing()) {
			// the editor is not yet at the edited cell when the property changes
			SwingUtilities.invokeLater(this);
		} else {
			if (!Objects.equals(oldValue, table.getModel().getValueAt(row, column))) {
				action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
			}
		}
	}

	/** Notes the cell being edited and its value before the edit. */
	@Override
	public void run() {
		row = table.convertRowIndexToModel(table.getEditingRow());
		column = table.convertColumnIndexToModel(table.getEditingColumn());
		oldValue = table.getModel().getValueAt(row, column);
	}
}
