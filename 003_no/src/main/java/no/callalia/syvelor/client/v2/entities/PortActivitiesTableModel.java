/*
 * Swing table model showing AIS-triggered port activity events, one row per event, in twelve fixed
 * columns. updateContext replaces the rows with the events that an include map allows and rebuilds
 * the area lookup from ServerConnection.AREA_LIST. getValueAt then resolves each cell on demand
 * from the event, that lookup and the shared ServerConnection vessel and bay maps. It finds bays
 * by name only after updateContext has filled the lookup.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.network.ServerConnection;

public class PortActivitiesTableModel extends AbstractTableModel {

	private String[] columnNames;
	private ArrayList<AISEventTriggeredEntity> listOfPlans = new ArrayList<AISEventTriggeredEntity>();

	/**
	 * Maps area name to area; it is cleared and rebuilt on every updateContext call.
	 */
	private HashMap<String, AreaEntity> locMap;

	/**
	 * An event is kept when its name is absent from portActivityIncludeMap or is mapped to true;
	 * only names mapped to false are dropped. Returns the new row count.
	 */
	public int updateContext(ArrayList<AISEventTriggeredEntity> portActivities, HashMap<String, Boolean> portActivityIncludeMap) {
		ArrayList<AISEventTriggeredEntity> temp = portActivities;

		listOfPlans.clear();
		ArrayList<AISEventTriggeredEntity> temp2 = new ArrayList<AISEventTriggeredEntity>();
		for (AISEventTriggeredEntity aPlan : temp) {
			if (portActivityIncludeMap.containsKey(aPlan.getEvent_name())) {
				if (portActivityIncludeMap.get(aPlan.getEvent_name())) {
					temp2.add(aPlan);
				}
			} else {
				temp2.add(aPlan);
			}
		}
		listOfPlans.addAll(temp2);

		locMap.clear();
		for (int i = 0; i < ServerConnection.AREA_LIST.size(); i++) {
			AreaEntity loc = ServerConnection.AREA_LIST.get(i);
			locMap.put(loc.getName(), loc);
		}

		return listOfPlans.size();
	}

	/**
	 * Uses the class of row 0's value, so each column reports a single class, such as Date for
	 * arrival and departure; with no rows it falls back to Object.
	 */
	public Class<?> getColumnClass(int columnIndex) {
		if (listOfPlans.isEmpty())
			return Object.class;
		return getValueAt(0, columnIndex).getClass();
	}

	public PortActivitiesTableModel() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("Vessel");
		list.add("ID");
		list.add("mmsi");
		list.add("IMO");
		list.add("Call Sign");
		list.add("Port Activity");
		list.add("Bay");
		list.add("Bay ID");
		list.add("Arrival");
		list.add("Departure");
		list.add("Status");
		list.add("Comment");

		columnNames = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			columnNames[i] = list.get(i);
		}

		locMap = new HashMap<String, AreaEntity>();
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// Every derived value is computed on each call, whichever column is asked for.
		AISEventTriggeredEntity wm = listOfPlans.get(rowIndex);

		AreaEntity aLocation = null;
		// The event name maps to a bay name, which maps to an area. When no area matches, the bay
		// column falls back to the mapped value itself and the bay id column is empty.
		if (locMap.containsKey(ServerConnection.PORT_ACTIVITY_TO_BAY_MAP.get(wm.getEvent_name()))) {
			aLocation = locMap.get(ServerConnection.PORT_ACTIVITY_TO_BAY_MAP.get(wm.getEvent_name()));
		}

		AISEntity ais = new AISEntity(wm.getMmsi());
		ais.setName(wm.getVessel_name());
		int imo = ais.getIMONumber();
		String callSign = ais.getCallSign();
		// A known vessel overrides the IMO number, the call sign (with "@" removed) and the flag
		// taken from the bare AISEntity.
		if (ServerConnection.KNOWN_VESSELS.containsKey(ais.getUserID())) {
			imo = ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getIMONumber();
			callSign = ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getCallSign().replace("@", "");
			ais.setFlag(ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getFlag());
		}

		String imoNumber = "" + imo;
		// Both -1 and 0 are shown as "Not available".
		if (imo == -1) {
			imoNumber = "Not available";
		}
		if (imo == 0) {
			imoNumber = "Not available";
		}
		if (callSign.trim().equals("N/A")) {
			callSign = "Not available";
		}

		String eventName = wm.getEvent_name();
		Object bay = ServerConnection.PORT_ACTIVITY_TO_BAY_MAP.get(wm.getEvent_name());
		if (aLocation != null) {
			bay = aLocation;
		}
		Object start = new Date(wm.start);
		Object end;
		// Equal start and end mean the vessel has not left yet. Departure is then shown as the
		// epoch, Date(0), and the status is "At bay".
		if (wm.start == wm.end) {
			end = new Date(0L);
		} else {
			end = new Date(wm.end);
		}

		String status = "";
		if (wm.start == wm.end) {
			status = "At bay";
		} else {
			status = "Departed";
			if (wm.lost_connection) {
				status = "Departedlostconnection";
			}
		}

		Object obj_return = null;

		switch (columnIndex) {
		case 0: {
			obj_return = ais;
			break;
		}
		// ID
		case 1: {
			obj_return = wm.getId();
			break;
		}
		// mmsi
		case 2: {
			obj_return = ais.getUserID();
			break;
		}
		// IMO
		case 3: {
			obj_return = imoNumber;
			break;
		}
		// callSign
		case 4: {
			obj_return = callSign;
			break;
		}
		// port activity
		case 5: {
			obj_return = eventName;
			break;
		}
		// bay
		case 6: {
			obj_return = bay;
			break;
		}
		// bay id
		case 7: {
			obj_return = "";
			if (aLocation != null) {
				obj_return = aLocation.getIdOfArea();
			}
			break;
		}

		// arrival
		case 8: {
			obj_return = start;
			break;
		}
		// departure
		case 9: {
			obj_return = end;
			break;
		}
		// status
		case 10: {
			obj_return = status;
			break;
		}
		case 11: {
			obj_return = "";

			// Precedence is area adjustment, then signal loss, then an exit (start differs from
			// end). An event still at bay with neither flag gets an empty comment.
			if (wm.isaAdjust()) {
				obj_return = "Area adjustment";
			} else if (wm.lost_connection) {
				obj_return = "Signal loss";
			} else if (wm.start != wm.end) {
				obj_return = "Area exit";
			}

			break;
		}
		default:
			break;

		}
		return obj_return;
	}

	public int getRowCount() {
		return listOfPlans.size();
	}

}
