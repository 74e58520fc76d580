/*
 * A Swing cell renderer for the port-call table that builds a new JLabel for every cell. A null
 * value gets an empty label with only background shading. Any other value gets its toString text,
 * and then marker strings are swapped for icons and labels, dates are formatted and numbers are
 * right-aligned. Colours are set in sequence, so later steps win: row striping, then the dark
 * call-row shade, then ERROR, then orange selection on top.
 */
package no.syvelor.client.portcall;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.resources.svg.transcoded.Automatic;
import no.syvelor.resources.svg.transcoded.Import;
import no.syvelor.resources.svg.transcoded.Minus;
import no.syvelor.resources.svg.transcoded.Movemap;
import no.syvelor.resources.svg.transcoded.Plus;
import no.syvelor.resources.svg.transcoded.User;

public class PortCallTableRenderer implements TableCellRenderer{

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Null cells are striped white or light blue by row parity, turn dark when column 0 reads
		// "Automatic Call Registration" and turn orange when selected.
		if(value==null){
			JLabel label=new JLabel();
			label.setOpaque(true);
			if(row%2==0){
				label.setBackground(Color.WHITE);
			}else{
				label.setBackground(new Color(224, 233, 246));
			}
			
			// Column 0 must be non-null in every row, or toString throws NullPointerException.
			if(table.getModel().getValueAt(row,0).toString().equalsIgnoreCase("Automatic Call Registration")){
				label.setBackground(new Color(82, 83, 85));
				label.setForeground(Color.WHITE);
			}
			
			if(isSelected){
				label.setBackground(Color.ORANGE);
				label.setForeground(Color.BLACK);
			}
			return label;
		}
		
		JLabel c=new JLabel(value.toString());
		c.setOpaque(true);
		c.setBorder(new EmptyBorder(0, 10, 0, 10));
		c.setBackground(Color.WHITE);
		c.setForeground(Color.BLACK);
		
		
		
		if(hasFocus){
			c.setBackground(Color.ORANGE);
			c.setForeground(Color.BLACK);
		}
		
		if(value instanceof AISEntity){
			c.setBackground(new Color(242, 242, 189));
			c.setForeground(Color.BLACK);
			AISEntity ais=(AISEntity)value;
			// A flag icon is added unless the flag is "NA".
			if(!ais.getFlag().equals("NA")){
				ImageIcon icon=StaticHelpFunctions.getFlagForDefaultTable(ais.getFlag());
				c.setIcon(icon);
			}
			
		}
		
		// The PORTAUTHORITY marker shows a user icon sized to the default font height, with the
		// current user name from ServerConnection.
		if(value.toString().equals("PORTAUTHORITY")){
			int dim=ServerConnection.DEFAULT_FONT_HEIGHT;
	
			User userIcon=new User();
			userIcon.setDimension(new Dimension(dim, dim));
			c.setIcon(userIcon);
			c.setText(ServerConnection.USER_NAME);
		}
		
		// The AUTOMATICALLYGENERATED and IMPORTEDFROMPLAN markers get their own icon and a fixed
		// caption in the same way.
		if(value.toString().equals("AUTOMATICALLYGENERATED")){
			int dim=ServerConnection.DEFAULT_FONT_HEIGHT;
			
			Automatic userIcon=new Automatic();
			userIcon.setDimension(new Dimension(dim, dim));
			c.setIcon(userIcon);
			c.setText("System generated");
		}
		
		if(value.toString().equals("IMPORTEDFROMPLAN")){
			int dim=ServerConnection.DEFAULT_FONT_HEIGHT;
			
			Import userIcon=new Import();
			userIcon.setDimension(new Dimension(dim, dim));
			c.setIcon(userIcon);
			c.setText("Imported from plan");
		}
		
		
		c.setHorizontalAlignment(SwingConstants.LEFT);
		// Numbers are right-aligned and all other values are left-aligned.
		if(value instanceof Number){
			c.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		
		
		
		c.setForeground(Color.BLACK);
		
		if(value instanceof Date){
			Date d=(Date)value;
			// The pattern is day.month hour:minute with no year, so 5 March at 14:07 shows as
			// "05.03 14:07".
			SimpleDateFormat sdf=new SimpleDateFormat("dd.MM HH:mm");
			c.setText(sdf.format(d));
		}
		
		
		
		
		
		// Even rows are white and odd rows light blue.
		if(row%2==0){
			c.setBackground(Color.WHITE);
		}else{
			c.setBackground(new Color(224, 233, 246));
		}
		
		// Call rows, detected by PortCall's toString text in column 0, get a dark background with
		// white text.
		if(table.getModel().getValueAt(row,0).toString().equalsIgnoreCase("Automatic Call Registration")){
			c.setBackground(new Color(82, 83, 85));
			c.setForeground(Color.WHITE);
		}
		
		if(value.toString().equals("ERROR")){
			c.setBackground(new Color(82, 83, 85));
			c.setForeground(Color.WHITE);
		}
		
		// This comes after the other colour steps, so selection overrides striping, call rows and
		// ERROR.
		if(isSelected){
			c.setBackground(Color.ORANGE);
			c.setForeground(Color.BLACK);
		}
		
		if(value.toString().equals("DELETEOPERATION")){
			// Action icons are 80% of the font height, so a height of 20 gives 16. The cast
			// assumes the cached image for that key is a Minus, otherwise it throws
			// ClassCastException.
			int dim=(int)((double)ServerConnection.DEFAULT_FONT_HEIGHT*0.8d);
			Minus icon=(Minus) StaticHelpFunctions.getCachedImage("minusfunction", dim);
			c.setText("");
			c.setIcon(icon);
			c.setHorizontalAlignment(SwingConstants.CENTER);
		}else if(value.toString().equals("ADDOPERATION")){
			int dim=(int)((double)ServerConnection.DEFAULT_FONT_HEIGHT*0.8d);
			Plus icon=(Plus) StaticHelpFunctions.getCachedImage("plusfunction", dim);
			c.setText("");
			c.setIcon(icon);
			c.setHorizontalAlignment(SwingConstants.CENTER);
		}
		
		// Values starting with "ID#" are shown only as a centred move-to icon, with the text
		// cleared.
		if(value.toString().startsWith("ID#")){
			int dim=(int)((double)ServerConnection.DEFAULT_FONT_HEIGHT*0.8d);
			Movemap icon=(Movemap) StaticHelpFunctions.getCachedImage("movetoframe", dim);
			c.setText("");
			c.setIcon(icon);
			c.setHorizontalAlignment(SwingConstants.CENTER);
		}
		
		
		return c;
	}

}
