/*
 * Renders the nodes of a trip tree, building a new JLabel for each node. Non-leaf nodes get an
 * open or closed folder icon and rows are striped. The node type then picks the text and often the
 * icon: stops show their position on the route, stop lists and vectors show their sizes, and meta
 * nodes show their object count. Trip nodes get a dark header style, a clock badge when
 * post-created, and a label of start date plus vessel. The constructor flag makes trip labels show
 * a line token instead of the vessel.
 */
package no.syvelor.tablerenderers;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultTreeCellRenderer;

import no.callalia.syvelor.client.v2.div.CompoundIcon;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripMeta;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.resources.svg.transcoded.Clock;
import no.syvelor.resources.svg.transcoded.Folderclosed;
import no.syvelor.resources.svg.transcoded.Folderopen;
import no.syvelor.resources.svg.transcoded.TrafficPortCallArrive;
import no.syvelor.resources.svg.transcoded.TrafficPortCallDepart;
import no.syvelor.client.svg.TrafficPortCallPass;
import no.syvelor.resources.svg.transcoded.TrafficPortCallStop;

public class TripTreeRenderer extends DefaultTreeCellRenderer{
	/**
	 * Trip start dates print as year.month.day; this one formatter is shared by every call of this
	 * renderer.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
	private boolean includePublicLine = false;
	
	/**
	 * When true, trip labels use the first word of the trip's text instead of the vessel id or
	 * name.
	 */
	public TripTreeRenderer(boolean includePublicLine) {
		this.includePublicLine = includePublicLine;
	}
	
	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		
		JLabel c = new JLabel(value.toString());
		c.setOpaque(true);
		
		c.setBorder(new EmptyBorder(0, 10, 0, 10));
		//Default color
		c.setBackground(Color.WHITE);
		c.setForeground(Color.BLACK);
		// Folder and clock icons are sized to the font height, stop icons to the table row height.
		int dim = ServerConnection.DEFAULT_FONT_HEIGHT;
		int dim2 = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
		
		if(!leaf) {
			if(expanded){
				Folderopen icon = new Folderopen();
				icon.setDimension(new Dimension(dim,dim));
				if(c instanceof JLabel ) c.setIcon(icon);
			} else {
				Folderclosed icon = new Folderclosed();
				icon.setDimension(new Dimension(dim,dim));
				if(c instanceof JLabel ) c.setIcon(icon);
			}
		}
		if(row%2 == 0) {
			c.setBackground(Color.WHITE);
		} 
		else {
			c.setBackground(new Color(224, 233, 246 ));
		}      
		if(value instanceof TripStopInformation){
			TripStopInformation stop = (TripStopInformation)value;
			c.setText(stop.getAreaName().toUpperCase());
			// The first stop (index 0) gets the depart icon and the last stop the arrive icon. A
			// middle stop whose arrival is under 1000 gets the pass icon, and any other gets the
			// stop icon. With three stops, index 0 departs, index 2 arrives and index 1 passes or
			// stops. A single-stop trip matches index 0 first and shows depart.
			if(stop.getIndex() == 0) {
				TrafficPortCallDepart icon = new TrafficPortCallDepart();
				icon.setDimension(new Dimension(dim2,dim2));
				c.setIcon(icon);
			} else if(stop.getIndex() == stop.getParent().getTripStops().size()-1) {
				TrafficPortCallArrive icon =new TrafficPortCallArrive();
				icon.setDimension(new Dimension(dim2,dim2));
				c.setIcon(icon);
			} else if(stop.getArrival() < 1000){
				TrafficPortCallPass icon = new TrafficPortCallPass();
				icon.setDimension(new Dimension(dim2,dim2));
				c.setIcon(icon);
			} else {
				TrafficPortCallStop icon = new TrafficPortCallStop();
				icon.setDimension(new Dimension(dim2,dim2));
				c.setIcon(icon);
			}

		}
		// Lists and vectors are labelled only by their element count, for example "Stops (4)".
		if(value instanceof LinkedList){
			c.setText("Stops (" + ((LinkedList)value).size()+ ")");
		}
		if(value instanceof Vector){
			c.setText("ADR (" + ((Vector)value).size()+ ")");
		}
		if(value instanceof TripMeta){
			int size = ((TripMeta)value).getObjList().size();
			c.setText("Trip information (" + size + ")");
		}
		if(value instanceof TripInformation){
			// Trip rows use a dark background with white text, which replaces the row stripe.
			c.setBackground(new Color(82, 83, 85));
			c.setForeground(Color.WHITE);
			TripInformation trip = (TripInformation)value;
			if(trip.isPostCreated()) {
				Clock clock = new Clock();
				clock.setDimension(new Dimension(dim, dim));
				// Only non-leaf post-created trips show the clock, combined with the folder icon.
				// Expanded nodes space the two icons by a third of the default font size;
				// collapsed nodes use the CompoundIcon two-icon constructor.
				if(!leaf) {
					CompoundIcon com = null;
					if(expanded){
						Folderopen icon = new Folderopen();
						icon.setDimension(new Dimension(dim,dim));
						com = new CompoundIcon(CompoundIcon.Axis.X_AXIS, ServerConnection.DEFAULT_FONT_SIZE/3, new Icon[]{icon, clock});
						c.setIcon(com);
					} else {
						Folderclosed icon = new Folderclosed();
						icon.setDimension(new Dimension(dim,dim));
						com = new CompoundIcon(icon, clock);
						c.setIcon(com);
					}
					
				
				} 
				
			}
			// The id falls back to the raw run-by value when the vessel is unknown. With
			// includePublicLine, a trip whose text is "L12 Bergen" gets the id " L12 ".
			String id = " " + trip.getRunBy();
			if(ServerConnection.KNOWN_VESSELS.containsKey(trip.getRunBy())){
				id = " " + ServerConnection.KNOWN_VESSELS.get(trip.getRunBy()).getName();
			}
			if(includePublicLine) {
				id = " " + ((TripInformation)value).toString().split(" ")[0] + " ";
			}
			// The label is the formatted start date, a colon, then the space-led id.
			String name = sdf.format(trip.getStartDate()) + ":" + id;
			c.setText(name);
		}

		return c;
	}
}
