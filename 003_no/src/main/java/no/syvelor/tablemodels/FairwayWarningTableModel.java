/*
 * Presents fairway warnings as table rows: timestamp, vessel, connection, location, employee and
 * reason. getValueAt casts each WarningMessage to WarningMessageTrase, so any other subclass
 * throws ClassCastException. Two columns are resolved on every call from static ServerConnection
 * data: the connection is matched against the map graphics list, and the employee is looked up by
 * timestamp and MMSI. Location cells are LatLonPoint objects whose toString uses convert to give
 * degrees, minutes and seconds.
 */
package no.syvelor.tablemodels;

import com.bbn.openmap.proj.coords.DMSLatLonPoint;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.CrewUser;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.entities.WarningMessage;
import no.callalia.syvelor.client.v2.entities.WarningMessageTrase;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class FairwayWarningTableModel extends AbstractTableModel {
	private String[] columnNames;

	private Vector<WarningMessage> listOfPlans = new Vector<WarningMessage>();
	

	public void updateContext(Vector<WarningMessage> plans) {
	   listOfPlans.clear();
	   listOfPlans.addAll(plans);
	}

	
	

	public FairwayWarningTableModel(){
		
		
		ArrayList<String> list = new ArrayList<String>();
		
		list.add("Timestamp");
		list.add("Vessel");
		list.add("Connection");
		list.add("Location");
		list.add("Employee");
		list.add("Reason");
	

		
		
		columnNames = new String[list.size()];
		for (int i = 0; i < list.size(); i ++){
			columnNames[i] = list.get(i);
		}

	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	/**
	 * Declaring column 0 as Date lets JTable choose its Date renderer and lets a row sorter
	 * compare the column by time, which matches the Date built in getValueAt.
	 */
	public Class<?> getColumnClass(int columnIndex) {
        if (columnIndex == 0) { 
                return Date.class;
           }
        return super.getColumnClass(columnIndex);
    }
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		Object result = null;

		WarningMessageTrase warning = (WarningMessageTrase) listOfPlans.get(rowIndex);
		
		// Built anew for every cell request from the warning's MMSI and vessel name; only column 1
		// returns it.
		AISEntity ais = new AISEntity(warning.getMmsiOfVessel());
		ais.setName(warning.getVesselName());
		
		switch (columnIndex){
			case 0:
				result = new Date(warning.getTimeStampOfMessage());
				break;
			case 1:
				result = ais;
				break;
			case 2:
				// Starts with the connection name and swaps in the map graphic of type "trase"
				// whose name matches it, ignoring case. The loop does not stop at a match, so with
				// several matches the last one seen wins, and with none the plain name remains.
				result = warning.getConnection();
				
				Iterator it = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.keySet().iterator();
				while (it.hasNext()){
					FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get(it.next());
					if (fde.getType().equalsIgnoreCase("trase")){
						if (fde.getName().equalsIgnoreCase(warning.getConnection())){
							result = fde;
						}
					}
				}
				break;
			case 3:
				
				// The stored latitude and longitude are divided by 600000 to give degrees; for
				// example, 36000000 gives 60.0. The anonymous subclass only overrides toString so
				// that the cell shows the convert text.
				result = new LatLonPoint.Double(warning.getLat()/600000.0,warning.getLon()/600000.0) {
					public String toString(){
						return FairwayWarningTableModel.this.convert(this);
					}
				};
		
				break;
			case 4:
				// Falls back to " -- " when no user is found for that vessel at that time.
				CrewUser user = ServerConnection.getUserForTimeStampOnVessel(warning.getTimeStampOfMessage(), warning.getMmsiOfVessel());
				result = " -- ";
				if (user != null){
					result = user.getFullName();
				}
				break;
			case 5:
				result = " -- ";
				if (warning.getReason() != null){
					result = warning.getReason();
				}
				
				break;
		}


		return result;
	}
	
	
	/**
	 * Formats a point as degrees with a hemisphere letter, then minutes, then seconds to two
	 * decimals. For example, latitude 60.5 and longitude 5.25 give 60° N 30' 0.00'', 5° E 15'
	 * 0.00''. The letter comes from the sign flags of DMSLatLonPoint.
	 */
	private String convert(LatLonPoint latLonPoint) {
		final DMSLatLonPoint dms = new DMSLatLonPoint(latLonPoint);

		DecimalFormat twoDecimals = new DecimalFormat("#,##0.00");
		String degreesLatitude = "\u00b0 N";
		if ( dms.lat_isnegative ) {
		    degreesLatitude = "\u00b0 S";
		}
		String degreesLongitude = "\u00b0 E";
		if ( dms.lon_isnegative ) {
		    degreesLongitude = "\u00b0 W";
		}
		// DecimalFormat uses the default locale's decimal separator, so a comma is replaced with a
		// dot. Seconds stay below 60, so no grouping separator appears.
		String degreeRepresentation = dms.lat_degrees+ degreesLatitude+" "+ dms.lat_minutes + "' " + twoDecimals.format(dms.lat_seconds).replace(",", ".") + "'', " + dms.lon_degrees + degreesLongitude+" "+ dms.lon_minutes + "' "+twoDecimals.format(dms.lon_seconds).replace(",", ".")+"''";
		return degreeRepresentation;
	}

	@Override
	public int getRowCount() {
		return listOfPlans.size();
	}
}
