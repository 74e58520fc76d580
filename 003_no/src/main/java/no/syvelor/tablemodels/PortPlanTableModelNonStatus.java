/*
 * Backs a Swing table of port plans with one row per PortPlanEntity plus a trailing summary row
 * whose cells come from sumMap. The constructor builds twenty fixed column headers, records them
 * as keys of the shared static STANDARD_COLUMNS map, then appends one column per status-template
 * entry, ordered by that entry's index. getValueAt returns tagged strings, vessel details from the
 * ServerConnection vessel maps, or plan fields for the fixed columns. Any later column is read
 * from the plan's properties using its header name as the key, with numeric and date conversion
 * driven by the status template.
 */
package no.syvelor.tablemodels;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.PlanStatusInstance;
import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class PortPlanTableModelNonStatus extends AbstractTableModel {
	private String[] columnNames;
	/**
	 * Owned by this model and never replaced, so callers that hold the list see the contents that
	 * updateContext sets.
	 */
	private ArrayList<PortPlanEntity> listOfPlans;

	/**
	 * Method to update the context of the table model, keeping the same list instance
	 *
	 * @param listOfPlans new list of plans
	 */

	public void updateContext(ArrayList<PortPlanEntity> listOfPlans) {
		// Clearing and refilling keeps the same list instance instead of adopting the caller's
		// list, so later changes to the argument do not reach the table.
		this.listOfPlans.clear();
		this.listOfPlans.addAll(listOfPlans);
	}

	/**
	 * Static and shared by every instance: each constructor call clears it and refills it with the
	 * twenty fixed headers, each mapped to an empty string, so its keys always reflect the latest
	 * construction.
	 */
	public static HashMap<String, String> STANDARD_COLUMNS = new HashMap<>();

	public PortPlanTableModelNonStatus() {
		listOfPlans = new ArrayList<>();

		ArrayList<String> list = new ArrayList<>();
		list.add("E");
		list.add("D");
		list.add("S");
		list.add("P");
		list.add("R");
		list.add("Type");
		list.add("External ID");

		list.add("Vessel");

		list.add("mmsi");
		list.add("IMO");
		list.add("Call sign");

		list.add("Gross tonnage");
		list.add("Length");
		list.add("Beam");

		list.add("Bay");
		list.add("Scheduled arrival");
		list.add("Actual arrival");
		list.add("Scheduled departure");
		list.add("Actual departure");
		list.add("Description");

		// Only the fixed headers go in here; status-template columns are appended to the list
		// after this loop.
		STANDARD_COLUMNS.clear();
		for (int i=0;i<list.size();i++) {
			STANDARD_COLUMNS.put(list.get(i),"");
		}

		// Each template entry's index gives its position among the extra columns, so the indices
		// must cover 0 to size-1 with no gaps or repeats. An index outside that range throws here,
		// and a repeat leaves a null header.
		HashMap<String,PlanStatusValueEntity> statusTemplate = PlanStatusInstance.getInstance().getStatusTemplate();
		Iterator it = statusTemplate.keySet().iterator();
		String[] sublist = new String[statusTemplate.size()];
		while (it.hasNext()) {
			String key = (String) it.next();
			PlanStatusValueEntity psve = statusTemplate.get(key);
			sublist[psve.getIndex()] = key;
		}

		// Status columns follow the twenty fixed ones, so template index 0 becomes column 20,
		// which getValueAt handles in its default branch.
		for (String identifier : sublist) {
			list.add(identifier);
		}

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

	/**
	 * Holds one summary value per column index for the extra row after the last plan; a column
	 * with no entry shows an empty string.
	 */
	private HashMap<Integer,Object> sumMap = new HashMap<>();

	/**
	 * A null value clears that column's summary. getValueAt reads the summary row back from
	 * sumMap, because the row index equals listOfPlans.size().
	 */
	public void setValueSumOfColumn(Object aValue, int column) {
		if (aValue == null) {
			sumMap.remove(column);
			super.setValueAt("",listOfPlans.size(),column);
		} else {
			sumMap.put(column,aValue);
			super.setValueAt(aValue,listOfPlans.size(),column);
		}
	}


	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object result = null;
		// The row one past the last plan is the summary row and never touches listOfPlans. With an
		// empty list, row 0 is that row.
		if (rowIndex==listOfPlans.size()) {
			if (sumMap.containsKey(columnIndex)) {
				return sumMap.get(columnIndex);
			} else {
				return "";
			}
		}
		PortPlanEntity wm = listOfPlans.get(rowIndex);
		switch (columnIndex) {
			case 0:
				result = "ID#"+wm.getIdOfPlan();
				break;
			case 1:
				result = "IDD#"+wm.getIdOfPlan();
				break;
			case 2:
				result = "";
				// The string "null" and "NOID" both mean the plan has no external ID, so only a
				// real ID marks the plan as locked; column 6 uses the same rule to blank the ID.
				if (!wm.getEid().equals("null") && !wm.getEid().equals("NOID")) {
					result = "LOCKEDPLAN";
				}
				break;
			case 3:
				result = "PLANVISIBLE";
				if (wm.isHidden()) {
					result = "PLANHIDDEN";
				}
				break;
			case 4:
				result = "";
				// The recurring marker is checked only when the server version is SERVER_NEW; the
				// plan ID is cast to int because that map uses int keys.
				if (ServerConnection.SERVER_VERSION==ServerConnection.SERVER_NEW) {
					if (ServerConnection.mapOfRecurringPlans.containsKey((int) wm.getIdOfPlan())) {
						result = "RECURRING_PLAN";
					}
				}
				break;
			case 5:
				if (wm.getPlanType().isDefined()) {
					result = wm.getPlanType().get();
				} else {
					result = "STANDARD";
				}
				break;
			case 6:
				result = wm.getEid();
				if (result.equals("null") || result.equals("NOID")) {
					result = "";
				}
				break;

			case 7:
				// KNOWN_VESSELS is checked before VIRTUAL_VESSELS. If neither has the MMSI, the
				// cell falls back to the raw MMSI.
				if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity kAis = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
					// The name gets a leading space, but any flag other than "NA" replaces it with
					// a tagged form, for example "VESSELNOTINLIST#name#flag".
					result = " " + ServerConnection.KNOWN_VESSELS.get(wm.getMmsi()).getName();
					if (!kAis.getFlag().equals("NA")) {
						result = "VESSELNOTINLIST#" + kAis.getName() + "#" + kAis.getFlag();
					}
				} else if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity kAis = ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi());
					result = " " + ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi()).getName();
					if (!kAis.getFlag().equals("NA")) {
						result = "VESSELNOTINLIST#" + kAis.getName() + "#" + kAis.getFlag();
					}
				} else {
					result = wm.getMmsi();
				}
				break;
			case 8:
				result = wm.getMmsi();
				break;
			case 9:
				if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
					// The IMO is read from the entry keyed by the vessel's user ID, not by the
					// plan's MMSI. Both -1 and 0 are shown as "Not available".
					int imo = ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getIMONumber();
					result = "" + imo;
					if (imo==-1) {
						result = "Not available";
					}
					if (imo==0) {
						result = "Not available";
					}
				} else if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi());
					int imo = ServerConnection.VIRTUAL_VESSELS.get(ais.getUserID()).getIMONumber();
					result = "" + imo;
					if (imo==-1) {
						result = "Not available";
					}
					if (imo==0) {
						result = "Not available";
					}
				} else {
					result = "Not available";
				}
				break;
			case 10:
				if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
					// Every "@" is removed from the call sign, and a trimmed value of "N/A" is
					// reported as "Not available".
					String callSign = ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getCallSign().replace("@","");
					result  = callSign;
					if (callSign.trim().equals("N/A")) {
						result = "Not available";
					}

				} else if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi());
					String callSign = ServerConnection.VIRTUAL_VESSELS.get(ais.getUserID()).getCallSign().replace("@","");
					result  = callSign;
					if (callSign.trim().equals("N/A")) {
						result = "Not available";
					}
				} else {
					result = "Not available";
				}
				break;
			case 11:
                if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
                    AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
					// BTA values of 0 or -1 count as absent, while any other value is boxed as an
					// Integer for the cell.
					if (ais.getBTA()==0 || ais.getBTA()==-1) {
						result = "Not available";
					} else {
						result = new Integer(ais.getBTA());
					}
                } else if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi());
					if (ais.getBTA()==0 || ais.getBTA()==-1) {
						result = "Not available";
					} else {
						result = new Integer(ais.getBTA());
					}
				} else {
                    result = "Not available";
                }
				break;
			case 12:
                if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
                    AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
					// A length or beam of 0 is treated as unknown.
					if (ais.getLength()==0) {
						result = "Not available";
					} else {
						result = new Integer(ais.getLength());
					}
                } else if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi());
					if (ais.getLength()==0) {
						result = "Not available";
					} else {
						result = new Integer(ais.getLength());
					}
				} else {
                    result = "Not available";
                }
				break;
			case 13:
                if (ServerConnection.KNOWN_VESSELS.containsKey(wm.getMmsi())) {
                    AISEntity ais = ServerConnection.KNOWN_VESSELS.get(wm.getMmsi());
					if (ais.getWidth()==0) {
						result = "Not available";
					} else {
						result = new Integer(ais.getWidth());
					}
                } else if (ServerConnection.VIRTUAL_VESSELS.containsKey(wm.getMmsi())) {
					AISEntity ais = ServerConnection.VIRTUAL_VESSELS.get(wm.getMmsi());
					if (ais.getWidth()==0) {
						result = "Not available";
					} else {
						result = new Integer(ais.getWidth());
					}
				} else {
                    result = "Not available";
                }
				break;
			case 14:
				result = wm.getBay();
				break;
			case 15:
				// Times are sent as "DATEVALUE#" followed by the raw long. Actual arrival and
				// departure use -1 as "not yet", which shows as " -- ".
				result = "DATEVALUE#"+wm.getStart();
				break;
			case 16:
				result = " -- ";
				if (wm.getAta()!=-1) {
					result =  "DATEVALUE#"+wm.getAta();
				}
				break;
			case 17:
				// Duration is in minutes and is converted to milliseconds. For example, a
				// 90-minute plan ends 90*60*1000 = 5,400,000 ms after its start.
				long val = wm.getStart()+(wm.getDuration()*60l*1000l);
				result = "DATEVALUE#"+val;
				break;
			case 18:
				result = " -- ";
				if (wm.getAtd()!=-1) {
					result =  "DATEVALUE#"+wm.getAtd();
				}
				break;
			case 19:
				// Newlines are turned into " - " so the description stays on one line in the cell.
				result = wm.getDescription().trim().replaceAll("\n", " - ");
				break;
			default:
				result = "";
				// The header text is the property key, so a status column and its plan property
				// must share the same name.
				Object value = getColumnName(columnIndex);
				try {
					if (wm.getProperties().containsKey(value)) {
						result = wm.getProperties().get(value);
						// Handle formulas
						if (PlanStatusInstance.getInstance().getStatusTemplate().containsKey(value)) {
							if (PlanStatusInstance.getInstance().getStatusTemplate().get(value).getType().equals("formula")) {
								if (!result.toString().trim().isEmpty()) {
									result = Double.parseDouble(result.toString());
								}
							} else if (PlanStatusInstance.getInstance().getStatusTemplate().get(value).getType().equals("formulaoptional")) {
								if (!result.toString().trim().isEmpty()) {
									result = Double.parseDouble(result.toString());
								}
							} else if (PlanStatusInstance.getInstance().getStatusTemplate().get(value).getType().equals("integerspinner")) {
								if (!result.toString().trim().isEmpty()) {
									result = Integer.parseInt(result.toString());
								}
							}
						}
						// "DATEANDTIME" is 11 characters, so substring(11) is the numeric
						// remainder. For example, "DATEANDTIME42" becomes "DATEVALUE#42", and an
						// empty remainder is only printed.
						if (result.toString().startsWith("DATEANDTIME")) {
							String temp = result.toString().substring(11);
							if (temp.length() != 0) {
								result = "DATEVALUE#" + Long.parseLong(result.toString().substring(11));
							} else {
								System.out.println(temp);
							}
						}
					}
				} catch (Exception e) {
					// Any parse failure is logged here. The cell keeps the value already assigned,
					// which is usually the raw property string.
					System.out.println("Error in field "+value+" for plan "+ wm.getMmsi() +" -> start "+new Date(wm.getStart()));
				}

				break;
		}

		return result;
	}

	/**
	 * One more than the plan count, to make room for the summary row.
	 */
	public int getRowCount() {
		return listOfPlans.size()+1;
	}
}
