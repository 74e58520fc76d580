/*
 * Renders each table cell as a new JLabel on every call instead of the inherited label. Date
 * values show as day, month, hours and minutes, and every other value goes through toString. Rows
 * alternate white and light blue, and a selected row is orange with black text.
 */
package no.syvelor.tablemodels;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DateCellRenderer extends DefaultTableCellRenderer{
	public Component getTableCellRendererComponent(JTable jtable, Object value,boolean selected, boolean hasFocus, int row, int column) {
	   
		// A null cell yields an empty label and prints its row and column to standard output.
		if (value == null){
			System.out.println("PortPlanTableRenderer-> "+row+", "+column);
			return new JLabel();
		}
		
		
		JLabel c = new JLabel(value.toString());
		c.setOpaque(true);
		
		if (value instanceof Date){
			Date d = (Date) value;
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM HH:mm");
			c.setText(sdf.format(d));	
		}
		
		
	     
	    
	    
	    // Even rows, starting at 0, are white and odd rows are light blue; the selection colour
	    // below overrides both.
	    if (row % 2 == 0){
	    	c.setBackground(Color.WHITE);	
	    } else {
	    	c.setBackground(new Color(224,233,246));
	    }
	    
	    if (selected){
	    	c.setBackground(Color.ORANGE);
	    	c.setForeground(Color.BLACK);
	    }
	     
	   return c;
	 }
}
