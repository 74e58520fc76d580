/*
 * Draws each entry of the module list as the default label, padded 10 pixels on the left, with the
 * Module's description as its text.
 */
package no.syvelor.client.v2.modules;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * Shows an add-on of the module list by its description.
 */
public class ModuleCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		JLabel cell = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		cell.setBorder(new EmptyBorder(2, 10, 2, 0));
		// Any value that is not a Module fails this cast.
		cell.setText(((Module) value).description);
		return cell;
	}
}
