/*
 * Renders each table cell as a new JLabel. It stripes rows in light mode, shows an icon for values
 * starting with ID#, and for vessel entries adds a flag icon in column 1 and a mail address in
 * column 10. Selection colours are applied last. The text comes from the table model at the cell's
 * position, while the icon choices test the value passed in; both must be non-null, since toString
 * is called on each.
 */
package no.callalia.syvelor.client.v2.div;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.resources.svg.transcoded.Folderopen;

public class StandardTableRenderer extends DefaultTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		
		// Building a new label on each call, instead of configuring this renderer, means no look
		// carries over from one cell to the next.
		Object tableValue = table.getValueAt(row, column);
		JLabel cell = new JLabel(tableValue.toString());
		
		cell.setOpaque(true);
		
		if (!ServerConnection.DARK_MODE) {
			// Even view rows are white and odd ones light blue.
			if (row % 2 == 0) {
				cell.setBackground(Color.WHITE);

			} else {
				cell.setBackground(new Color(224, 233, 246));
			}
		}
		
		
		
		cell.setHorizontalAlignment(SwingConstants.LEFT);
	
		
		// Such cells lose their text and show only a centred folder icon sized to the default font
		// height.
		if(value.toString().startsWith("ID#"))
		{
			int dim = ServerConnection.DEFAULT_FONT_HEIGHT;
			
			Folderopen icon = new Folderopen();
			icon.setDimension(new Dimension(dim,dim));
			cell.setIcon(icon);
			cell.setText("");
			cell.setHorizontalAlignment(SwingConstants.CENTER);
			
		}
		
		if(column!=0)
		{
			cell.setBorder(new EmptyBorder(0,10,0,0));
		}
		

		// In light mode this sets the text to black and keeps the row striping set
		// above. Only selection changes it after this.
		if(!ServerConnection.DARK_MODE)
		{
			cell.setForeground(Color.BLACK);
		}
		
		
		if(column == 1)
		{
			
			if(value instanceof AISEntity)
			{
				AISEntity ais = (AISEntity)value;
				// A flag value of NA skips the lookup. A failed lookup only logs, and the cell
				// keeps its text without an icon.
				if(!ais.getFlag().equals("NA"))
				{
					try {
						ImageIcon icon = StaticHelpFunctions.getFlagForDefaultTable(ais.getFlag());
						cell.setIcon(icon);
						
					} catch (Exception e) {
						System.out.println("ERROR FLAG VDB ->" + ais.getName()+ ","+ ais.getUserID()+","+ ais.getFlag());
					}
					
					
				}
				else
				{
					setIcon(null);
				}
			}
			else
			{
				setIcon(null);
			}
		}
		
		if(column == 10)
		{
			if(value instanceof AISEntity)
			{
				AISEntity ais = (AISEntity)value;
				
				
				if(ais.getMailAddress().equals("NA"))
				{
					cell.setText("Not available");
				}
				else
				{
					cell.setText(ais.getMailAddress());
					
					ImageIcon icon = new ImageIcon(getClass().getResource("/images/message.png"));
					cell.setIcon(icon);
				}
				
			}
			
			
		}
		
		
		// Runs after every other step so selection colours override striping and any icon-based
		// styling.
		if(isSelected) {
			cell.setForeground(Color.BLACK);
			
			if (!ServerConnection.DARK_MODE) {
				cell.setBackground(Color.ORANGE);

			} else {
				cell.setBackground(Color.LIGHT_GRAY);
			}
		}
		
		return cell;

	}
    
}
