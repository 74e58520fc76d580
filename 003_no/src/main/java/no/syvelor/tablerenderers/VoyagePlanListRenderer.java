/*
 * Renders voyage plan list cells as new JLabels with left-aligned text and formatted dates. Values
 * marked with an icon-reference prefix instead show an image loaded from the URL that follows the
 * prefix. Rows are striped, and selection turns a cell orange.
 */
package no.syvelor.tablerenderers;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import no.callalia.syvelor.client.v2.network.ServerConnection;

public class VoyagePlanListRenderer extends DefaultTableCellRenderer {
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// A null cell gets an unstyled empty label.
		if(value == null) {System.out.println("Value is null");return new JLabel();}
		JLabel c = new JLabel(value.toString());
		c.setOpaque(true);
		if(value == null){return c;}
		//Default
		c.setBackground(Color.WHITE);
		c.setForeground(Color.BLACK);
		if(hasFocus){
			c.setBackground(Color.ORANGE);
			c.setForeground(Color.BLACK);
		}
		c.setForeground(Color.BLACK);
		c.setHorizontalAlignment(SwingConstants.LEFT);
		if(value instanceof Date) {
			Date d = (Date)value;
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
			c.setText(sdf.format(d));
		}
		// Values of the form "ICONREF#<url>" are shown as a scaled icon loaded from the URL
		if(value.toString().startsWith("ICONREF#")) {
			int dim = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
			ImageIcon icon = new ImageIcon();
			try {
				// Only the text between the first and second '#' is used as the URL. The image is
				// scaled to a square the height of a table row. On any failure the stack trace is
				// printed and the label shows the blank icon.
				icon = new ImageIcon(new URL(value.toString().split("#")[1]));
				icon = new ImageIcon(icon.getImage().getScaledInstance(dim, dim, Image.SCALE_DEFAULT));
			} catch(Exception e) {
				e.printStackTrace();
			}

			c = new JLabel(icon,  SwingConstants.CENTER);
			c.setOpaque(true);
		}
		// Striping comes after the focus colour, so focus orange never shows; only selection, set
		// last, does.
		if(row%2 == 0) {
			c.setBackground(Color.WHITE);
		} 
		else {
			c.setBackground(new Color(224, 233, 246 ));
		}
		if (isSelected){
			c.setBackground(Color.ORANGE);
			c.setForeground(Color.BLACK);
		}

		return c;
	}
}
