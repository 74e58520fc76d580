/*
 * Renders each cell of a plan table as a new JLabel built from the cell value, with a left inset
 * and black text. A plan entity also gets a flag icon when its MMSI is in the known-vessel map.
 * Dates are formatted, and strings with a marker prefix become centered icon labels. Backgrounds
 * are set in layers: row stripes, then marker colours, then yellow for changed columns, and
 * selection last. Each layer overwrites the one before, so the order of these steps decides the
 * final colour.
 */
package no.syvelor.tablerenderers;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.SSNPlanEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.resources.svg.transcoded.Copy;
import no.syvelor.resources.svg.transcoded.Info;
import no.syvelor.resources.svg.transcoded.Minus;
import no.syvelor.resources.svg.transcoded.Openinbrowser;

public class SSNPlannedTableRenderer extends DefaultTableCellRenderer{
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// A null cell gets a plain empty label with no border, colour or icon.
		if(value == null) {System.out.println("Value is null");return new JLabel();}
		JLabel c = new JLabel(value.toString());
		c.setOpaque(true);
		if(value == null){return c;}
		c.setBorder(new EmptyBorder(0, 10, 0, 0));
		c.setBackground(Color.WHITE);
		c.setForeground(Color.BLACK);
		if(hasFocus){
			c.setBackground(Color.ORANGE);
			c.setForeground(Color.BLACK);
		}
		if(value instanceof SSNPlanEntity){
			SSNPlanEntity planEntity = (SSNPlanEntity)value;
			c.setBackground(new Color(242,242,189));
			c.setForeground(Color.BLACK);
			int mmsi = planEntity.getMmsi();
			// The flag is looked up only when the MMSI is a known vessel whose flag is not "NA";
			// otherwise the label keeps just its text.
			if(ServerConnection.KNOWN_VESSELS.containsKey(mmsi)){
				AISEntity ais = ServerConnection.KNOWN_VESSELS.get(mmsi);
				if(!ais.getFlag().equals("NA")){
					ImageIcon icon = StaticHelpFunctions.getFlagForDefaultTable(ais.getFlag());
					c.setIcon(icon);
				}
			}
		}
		c.setForeground(Color.BLACK);
		c.setHorizontalAlignment(SwingConstants.LEFT);
		if(value instanceof Date) {
			Date d = (Date)value;
			// Formats as day.month.year hours:minutes on a 24-hour clock, with zero-padded fields.
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
			c.setText(sdf.format(d));
		}
		if(value.toString().startsWith("COPY#")) {
			// Icons are 80 percent of the font height, truncated by the int cast: a height of 20
			// gives 16, and 15 gives 12.
			int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT*0.8);
			Copy icon = (Copy) StaticHelpFunctions.getCachedImage("copy", dim);
			// The replacement label has no text and no border; its background comes from the
			// stripe step that follows.
			c = new JLabel(icon,  SwingConstants.CENTER);
			c.setOpaque(true);
		}
		// Even rows are white and odd rows light blue, so row 3 gets the blue tint.
		if(row%2 == 0) {
			c.setBackground(Color.WHITE);
		} 
		else {
			c.setBackground(new Color(224, 233, 246 ));
		}
		if(value.toString().startsWith("UPDATE#")) {
			int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT*0.8);
			Info icon = (Info) StaticHelpFunctions.getCachedImage("info", dim);
			c = new JLabel(icon,  SwingConstants.CENTER);
			c.setOpaque(true);
			c.setBackground(Color.YELLOW);
		}
		// Labels created after the stripe step keep their own colour: pink for duplicates, yellow
		// for updates.
		if(value.toString().startsWith("DUPLICATE#")) {
			int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT*0.8);
			Info icon = (Info) StaticHelpFunctions.getCachedImage("info", dim);
			c = new JLabel(icon,  SwingConstants.CENTER);
			c.setOpaque(true);
			c.setBackground(Color.PINK);
		}
		if(value.toString().startsWith("WEBLINK#")) {
			int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT*0.8);
			Openinbrowser icon = (Openinbrowser)StaticHelpFunctions.getCachedImage("openinbrowser", dim);
			c = new JLabel(icon, SwingConstants.CENTER);
			c.setOpaque(true);
			c.setText("");
			// Web-link and reject labels are built after the stripe step, so they apply the stripe
			// again themselves.
			if(row%2 == 0) {
				c.setBackground(Color.WHITE);
			} else {
				c.setBackground(new Color(224, 233, 246 ));
			}
		}
		if(value.toString().startsWith("REJECT#")) {
			int dim = (int) (ServerConnection.DEFAULT_FONT_HEIGHT*0.8);
			Minus icon = (Minus)StaticHelpFunctions.getCachedImage("minusfunction", dim);
			c = new JLabel(icon, SwingConstants.CENTER);
			c.setOpaque(true);
			if(row%2 == 0) {
				c.setBackground(Color.WHITE);
			} else {
				c.setBackground(new Color(224, 233, 246 ));
			}
		}

		// Highlight columns whose values changed
		SSNPlanEntity pe = (SSNPlanEntity)table.getValueAt(row, 2);
		// Column 2 of every row must hold an SSNPlanEntity, or this cast throws. Columns whose
		// index is in its change list turn yellow, which overrides marker and stripe colours.
		if(!pe.getChangeDetected().isEmpty()) {
			for(int index : pe.getChangeDetected()) {
				if(index == column) {
					c.setBackground(Color.YELLOW);
					break;
				}
			}
		}
		// Selection is applied last, so a selected cell is orange whatever was set before.
		if (isSelected){
			c.setBackground(Color.ORANGE);
			c.setForeground(Color.BLACK);
		}
		return c;
	}

}
