/*
 * Backs a Swing table of ship call requests, with one row per SSNPlanEntity and fifteen columns,
 * three of them with empty headers. getValueAt maps each column to a plan field, a tagged action
 * string, or an area entity resolved through the ServerConnection quay maps. updateContext adopts
 * the caller's list directly, so that list then serves as the table's backing list.
 */
package no.syvelor.tablemodels;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.SSNPlanEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.ssn.entities.QuayRequest;

public class SSNPlannedTableModel extends AbstractTableModel {
	private String[] columnNames;
	private ArrayList<SSNPlanEntity> listOfPlans;

	/**
	 * Method to update the context of the table model by replacing the list
	 *
	 * @param listOfPlans new list of plans
	 */

	public void updateContext(ArrayList<SSNPlanEntity> listOfPlans) {
		// The reference is replaced rather than copied, so later changes made by the caller to the
		// same list show up in the table.
		this.listOfPlans = listOfPlans;
	}

	public SSNPlannedTableModel() {
		listOfPlans = new ArrayList<>();

		ArrayList<String> list = new ArrayList<>();
		list.add("");
		list.add("");
		list.add("Vessel");
		list.add("Id");
		list.add("Scheduled arrival");
		list.add("Scheduled departure");
		list.add("Requested quay");
		list.add("Syvelor quay");
		list.add("Previous port");
		list.add("Port");
		list.add("LOCODE");
		list.add("Crew");
		list.add("Passengers");
		list.add("Status");
		list.add("");


		columnNames = new String[list.size()];
		for (int i=0;i<list.size();i++) {
			columnNames[i] = list.get(i);
		}
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object result = null;
		// There is no summary row here, so row indices map straight onto the list.
		SSNPlanEntity wm = listOfPlans.get(rowIndex);
		switch (columnIndex) {
			case 0:
				// A detected change takes precedence over a duplicate flag, and plans with neither
				// get the COPY tag.
				if (!wm.getChangeDetected().isEmpty()) {
					result = "UPDATE#" + wm.getId();
				} else if (wm.isDuplicate()) {
					result = "DUPLICATE#"+wm.getId();
				} else {
					result = "COPY#"+wm.getId();
				}
				break;
			case 1:
				result = "WEBLINK#"+"https://shiprep.no/ShipRepWebUI/Pages/PortAuth/VoyageView.aspx?Mode=6^&VoyageId="+ wm.getId();
				break;
			case 2:
				// The whole entity is returned, so whatever shows this column decides how the
				// vessel is displayed.
				result = wm;
				break;
			case 3:
				result = wm.getId();
				break;
			case 4:
				result = new Date(wm.getStart());
				break;
			case 5:
				result = new Date(wm.getEnd());
				break;
			case 6:
				// Shows the quay name when SSN_AREA_AS_MAP knows the requested ID, the raw ID
				// otherwise, and "No request" when there is none.
				if (wm.getRequestedQuayId() != null) {
					result = wm.getRequestedQuayId();
					if (ServerConnection.SSN_AREA_AS_MAP.containsKey(wm.getRequestedQuayId())) {
						result = ServerConnection.SSN_AREA_AS_MAP.get(wm.getRequestedQuayId()).getName();
					}
				} else {
					result = "No request";
				}
				break;
			case 7:
				result = "";
				if (wm.getRequestedQuayId()!=null) {
					// The requested quay maps to a Syvelor area ID, which is then found by a
					// linear search of AREA_LIST; with no match the cell stays an empty string.
					if (ServerConnection.SSN_AREA_MAP.containsKey(wm.getRequestedQuayId())) {
						int sAreaId = ServerConnection.SSN_AREA_MAP.get(wm.getRequestedQuayId());
						for (AreaEntity area : ServerConnection.AREA_LIST) {
							if (area.getIdOfArea() == sAreaId) {
								result = area;
								break;
							}
						}
					}
				}
				break;
			case 8:
				result = wm.getDepartureLocation();
				break;
			case 9:
				result = wm.getArrivalLocation();
				break;
			case 10:
				result = wm.getLOCODE();
				break;
			case 11:
				result = wm.getCrew();
				break;
			case 12:
				result = wm.getPassengers();
				break;
			case 13:
				result = "Unknown";
				// A null status shows as "Unknown".
				if (wm.getStatus()!=null) {
					result = wm.getStatus();
				}
				break;
			case 14:
				// Reject link
				result = "";
				// A reject link is offered only for requests not already rejected whose quay
				// resolves to a known Syvelor area.
				if (wm.getRequestedQuayId()!=null && wm.getStatus()!= QuayRequest.Status.REJECTED) {
					if (ServerConnection.SSN_AREA_MAP.containsKey(wm.getRequestedQuayId())) {
						int sAreaId = ServerConnection.SSN_AREA_MAP.get(wm.getRequestedQuayId());
						for (AreaEntity area : ServerConnection.AREA_LIST) {
							if (area.getIdOfArea() == sAreaId) {
								result = "REJECT#"+wm.getId();
								break;
							}
						}
					}
				}
				break;
			default:
				break;
		}

		return result;
	}

	public int getRowCount() {
		return listOfPlans.size();
	}
}
