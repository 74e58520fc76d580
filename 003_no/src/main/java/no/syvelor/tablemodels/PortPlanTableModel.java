/*
 * Presents a list of port plans as a Swing table, one plan per row. The constructor builds the
 * column headers: a fixed set of 23 names, then one column per plan status template entry. It also
 * refills the shared static STANDARD_COLUMNS map. getValueAt turns a row and column into a cell
 * value from the plan and from the static vessel maps in ServerConnection and SyvelorV2. Many
 * cells are tagged strings or marker words, such as "DATEVALUE#" plus milliseconds, rather than
 * display text. updateContext replaces the rows but fires no change event itself.
 */
package no.syvelor.tablemodels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.PlanStatusInstance;
import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class PortPlanTableModel extends AbstractTableModel {

	/**
	 * Holds the header for each column index. The first 23 entries must stay in the order of cases
	 * 0 to 22 in getValueAt, and every later index is resolved by name against plan properties.
	 */
	private String[] columnNames;
	private ArrayList<PortPlanEntity> listOfPlans = new ArrayList<PortPlanEntity>();
	/**
	 * Shared by all instances. Every constructor clears it and refills it with the 23 fixed names,
	 * each mapped to an empty string.
	 */
	public static HashMap<String, String> STANDARD_COLUMNS = new HashMap<String, String>();
	
	/**
	 * Copies the given plans' references into this model's own list, so later changes to the
	 * caller's list do not change the rows.
	 */
	public void updateContext(ArrayList<PortPlanEntity> plans){
		listOfPlans.clear();
		listOfPlans.addAll(plans);
	}
	
	public PortPlanTableModel() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("E");
		list.add("D");
		list.add("S");
		list.add("P"); // Visible
		list.add("R"); //Recurring
		list.add("Type");
		list.add("Vessel");
		list.add("Id");
		list.add("External Id");
		list.add("mmsi");
		list.add("IMO");
		list.add("Call sign");
		list.add("Gross tonnage");
		list.add("Length");
		list.add("Beam");
		list.add("Bay");
		list.add("Scheduled arrival");
		list.add("Estimated arrival");
		list.add("Actual arrival");
		list.add("Scheduled departure");
		list.add("Actual departure");
		list.add("Status");
		list.add("Description");
		// now add in some plan properties
		STANDARD_COLUMNS.clear();
		for (int i = 0; i < list.size(); i++) {
			STANDARD_COLUMNS.put(list.get(i), "");
		}
		// Each template entry is keyed by status identifier and carries its own column position.
		HashMap<String, PlanStatusValueEntity> statusTemplate = PlanStatusInstance
				.getInstance().getStatusTemplate();
		Iterator it = statusTemplate.keySet().iterator();
		// status columns are ordered by their template index
		String[] sublist = new String[statusTemplate.size()];
		while (it.hasNext()) {
			String key = (String) it.next();
			PlanStatusValueEntity psve =  statusTemplate.get(key);
			// The template indices must be distinct and run from 0 to size - 1. An index out of
			// range throws, and a repeated index leaves a null header. For example, keys A at
			// index 1 and B at index 0 become columns 23 = B and 24 = A.
			sublist[psve.getIndex()] = key;
		}
		for (String identifier: sublist){
			list.add(identifier);
		}
		
		columnNames = new String[list.size()];
		for (int i=0; i<list.size();i++){
			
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

		// rowIndex must lie below getRowCount(), or the list lookup throws.
		PortPlanEntity wm = listOfPlans.get(rowIndex);
		switch (columnIndex) {
		// Columns 0 and 1 both carry the plan id, told apart only by their "ID#" and "IDD#"
		// prefixes.
		case 0:
			result = "ID#" + wm.getIdOfPlan();
			break;
		case 1:
			result = "IDD#" + wm.getIdOfPlan();
			break;
		case 2: // the edit lock status
			
			// An external id of the literal text "null" or "NOID" counts as no id. Any other value
			// yields the lock marker, and column 8 applies the same rule.
			if (wm.getEid().equals("null") || wm.getEid().equals("NOID")) {
				result = "";
			} else
				result = "LOCKEDPLAN";
			break;
		case 3: result = "PLANVISIBLE";
				if (wm.isHidden())
					result = "PLANHIDDEN";
				break;
		case 4: 
			// The recurring marker is only looked up when the server version is SERVER_NEW. The
			// plan id is cast to int to match the map keys.
			if (ServerConnection.SERVER_VERSION == ServerConnection.SERVER_NEW) {
				if (ServerConnection.mapOfRecurringPlans.containsKey((int) wm.getIdOfPlan()))
					result = "RECURRING_PLAN";
				else
					result = "";
			} else
				result = "";
			
			break;
		case 5: if (wm.getPlanType().isDefined())
			result = wm.getPlanType().get();
		else
				result = "STANDARD";
			break;
		case 6:
			// Known vessels take precedence over virtual ones. A name gets a leading space, and a
			// flag other than "NA" turns the cell into "VESSELNOTINLIST#name#flag". With no match,
			// the cell shows the MMSI after a space.
			if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
				AISEntity kAis = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
				
				result = " " + ServerConnection.KNOWN_VESSELS.get(Integer.valueOf(wm.getMmsi())).getName();
				if (!kAis.getFlag().equals("NA")) { // flag
					result = "VESSELNOTINLIST#" + kAis.getName() + "#" + kAis.getFlag();
				}
			} else  if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
				AISEntity kAis = ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi());
				result = " " + ServerConnection.VIRTUAL_VESSELS.get(Integer.valueOf(wm.getMmsi())).getName();
				if (!kAis.getFlag().equals("NA")) { // flag
					result = "VESSELNOTINLIST#" + kAis.getName() + "#" + kAis.getFlag();
				}
			}
			else{
				result = " " +wm.getMmsi();
			}
			
			// vessel shown on the map: return a positioned entity instead of text
			if (                 (SyvelorV2.MAP_LIST.containsKey(wm.getMmsi()))       ) {
				AISEntity ais = new AISEntity(wm.getMmsi());
				ais.setLatitude((int) (wm.getLat() * 600000));
				ais.setLongitude((int) (wm.getLon() * 600000));
				ais.setName(SyvelorV2.MAP_LIST.get(wm.getMmsi()).getName());
				if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi()))
					ais.setFlag(ServerConnection.KNOWN_VESSELS.get(wm.getMmsi()).getFlag());
				else if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi()))
					ais.setFlag(ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi()).getFlag());
				
				result = ais;
			} 
		
			
			break;
		case 7: // id of plan
			result = wm.getIdOfPlan();
			break;
		case 8: // external id
			result = wm.getEid();
			if (result.equals("null") || result.equals("NOID")) {
				result = "";
			}

			break;
		case 9:
			result = wm.getMmsi();
			break;
		case 10:
			if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
				AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
				AISEntity ais2 = ServerConnection.KNOWN_VESSELS.get(ais.getUserID());
				// An IMO number of -1 or 0 is shown as "Not available". The number is read from a
				// second lookup keyed by the first entry's user id.
				int num = ais2.getIMONumber();
				result = "" + num;
				
				if (num == -1) {
					result = "Not available";
				}
				if (num == 0) {
					result = "Not available";
				}
			} else {
				if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi());
					AISEntity ais2 = ServerConnection.VIRTUAL_VESSELS.get(ais.getUserID());
					int num = ais2.getIMONumber();
					
					result = "" + num;
					if (num == -1) {
						result = "Not available";
					}
					if (num == 0) {
						result = "Not available";
					}
				} else {
					result = "Not available";
				}
			}
			break;
		case 11: // call sign
			if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
				AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
				AISEntity ais2 = ServerConnection.KNOWN_VESSELS.get(ais.getUserID());
				// '@' characters are stripped, and a call sign that trims to "N/A" is shown as
				// "Not available".
				String callSign = (ais2.getCallSign().replace("@", ""));
				result = callSign;
				if (callSign.trim().equals("N/A")) {
					result = "Not available";
				}
			} else {
				if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi());
					AISEntity ais2 = ServerConnection.VIRTUAL_VESSELS.get(ais.getUserID());
					String callSign = (ais2.getCallSign().replace("@", ""));
					result = callSign;
					if (callSign.trim().equals("N/A")) {
						result = "Not available";
					}
				} else {
					result = "Not available";
				}
			}
			break;
		case 12: // gross tonnage
			if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
				AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
				// This column returns straight away instead of breaking, giving either the getBTA
				// value or "Not available" for -1.
				if (ais.getBTA() == -1)
					return "Not available";
				else {
					return ais.getBTA();
				}
			} else {
				if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm
							.getMmsi());
					if (ais.getBTA() == -1)
						return "Not available";
					else {
						return ais.getBTA();
					}
				} else {
					result = "Not available";
				}
			}
			break;
		case 13: // length
			if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
				AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
				// A length of 0 means unknown. Column 14 treats a width of 0 the same way.
				if (ais.getLength() == 0)
					result = "Not available";
				else {
					result = new Integer(ais.getLength());
				}
			} else {
				if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm
							.getMmsi());
					if (ais.getLength() == 0)
						result = "Not available";
					else {
						result = new Integer(ais.getLength());
					}
				} else {
					result = "Not available";
				}
			}
			break;
		case 14: // width
			if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
				AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
				if (ais.getWidth() == 0)
					result = "Not available";
				else {
					result = new Integer(ais.getWidth());
				}
			} else {
				if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm
							.getMmsi());
					if (ais.getWidth() == 0)
						result = "Not available";
					else {
						result = new Integer(ais.getWidth());
					}
				} else {
					result = "Not available";
				}
			}
			break;
		case 15: // bay
			result = wm.getBay();
			break;
		case 16:
			result = "DATEVALUE#" + wm.getStart();
			break;
		case 17: // ETA
			// if we have cared about calculation and stored it, we should use
			// that..
			if (wm.getCalculatedETA() != -1) {
				// The stored ETA is in seconds, counted from the moment it was calculated. Now +
				// 1000 * eta - (now - timestamp) simplifies to timestamp + 1000 * eta, so a
				// timestamp of 1,000,000 ms with an ETA of 600 s gives 1,600,000 ms.
				long diff = System.currentTimeMillis()
						- wm.getCalculateETATimestamp();
				long eta = System.currentTimeMillis()
						+ (1000L * wm.getCalculatedETA()) - diff;
				result = "DATEVALUE#" + eta;
			} else
				result = " --";

			break;
		case 18: // actual arrival
			result = " -- ";
			if (wm.getAta() != -1) {
				result = "DATEVALUE#" + wm.getAta();
			}
			break;
		case 19: // Sched. dep
			// Duration is in minutes, so a start of 0 with a duration of 90 gives a departure at
			// 5,400,000 ms.
			long val = wm.getStart() + (1000L * 60 * wm.getDuration());
			result = "DATEVALUE#" + val;
			break;
		case 20: // Actual dep
			result = " -- ";

			if (wm.getAtd() != -1) {
				if (wm.getAtd() != -1) {
					result = "DATEVALUE#" + wm.getAtd();
				}
			}
			break;
		case 21: // status
			// A vessel at the bay always shows "At bay" unless the actual-departure check below
			// fires. Otherwise, vessels on the map show "At sea" or "Departed", and all others
			// show "Unknown".
			if (wm.isVesselAtBay()) {
				result = "At bay";
			} else {
				
				if (SyvelorV2.MAP_LIST.containsKey(wm.getMmsi())){
					if (wm.getAta() != -1 && wm.getAtd() == -1){
						result = "Departed";
					} else
						result = "At sea";
				}
				else
					result = "Unknown";
				
				
				// With no actual arrival and the scheduled start already past, a vessel on the map
				// becomes "At sea, delayed" and one off the map stays "Unknown".
				if (wm.getAta() == -1) {
					long delta = System.currentTimeMillis() - wm.getStart();
					if (delta > 0){
						if (SyvelorV2.MAP_LIST.containsKey(wm.getMmsi())){
							result ="At sea, delayed";
						}
						else
							result = "Unknown";
					}
				}
			}

			// A recorded actual departure overrides every status above except "At bay".
			if (wm.getAtd() != -1) {
				if (!wm.isVesselAtBay()){
					result = "Departed";
				}
			}
			break;
		case 22:
			// The description is trimmed, and each line break becomes " - ".
			result = wm.getDescription().trim().replaceAll("\n", " - ");
			break;
		// Columns past 22 are status columns, looked up by header name in the plan's properties.
		// An absent key gives an empty cell.
		default:
			result = "";
			String value = getColumnName(columnIndex);
			if (wm.getProperties().containsKey(value)) {

				result = wm.getProperties().get(value);

				// A value of "DATEANDTIME" followed by digits becomes "DATEVALUE#" with those
				// digits as a long. An empty suffix keeps the raw value and prints an empty line,
				// and a non-numeric suffix makes parseLong throw.
				if (result.toString().startsWith("DATEANDTIME")) {
					String temp = result.toString().substring(
							"DATEANDTIME".length());

					 if (temp.length() != 0) {
					result = "DATEVALUE#"
							+ Long.parseLong(result.toString().substring(
									"DATEANDTIME".length()));
					 }
					 else{
						 System.out.println(temp);
					 }
				}
			}
			break;
		}
		return result;
	}

	/**
	 * There is one row per plan from the last updateContext call.
	 */
	public int getRowCount() {
		return listOfPlans.size();
	}
}
