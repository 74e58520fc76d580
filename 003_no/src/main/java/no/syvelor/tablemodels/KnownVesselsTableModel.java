/*
 * Presents AIS vessel records as eleven table columns, from an ID label and the name through
 * dimensions and tonnage. Values that are 0, -1 or "N/A" in the record show as "Not available",
 * and columns 1 and 10 hand back the AISEntity itself to the renderer.
 */
package no.syvelor.tablemodels;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.AISEntity;

public class KnownVesselsTableModel extends AbstractTableModel {
	private String[] columnNames;

	private ArrayList<AISEntity> listOfPlans = new ArrayList<AISEntity>();

	public void updateContext(ArrayList<AISEntity> listOfPlans) {
		// Keeps the caller's list instead of copying it, unlike the other models here, so later
		// changes to that list change the rows directly. A null list makes getRowCount throw.
		this.listOfPlans = listOfPlans;
	}

	public KnownVesselsTableModel() {
		columnNames = new String[] { "", "Name", "MMSI", "IMO", "Call Sign",
				"Type", "Length", "Beam", "Draught", "Gross tonnage", "Mail" };
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		Object result = null;

		AISEntity currentEvent = listOfPlans.get(rowIndex);

		switch (columnIndex) {
		case 0:
			// The label is the user ID appended to ID#, for example ID#123.
			result = "ID#" + currentEvent.getUserID();
			break;
		case 1:
			result = currentEvent;
			break;
		case 2:
			result = currentEvent.getUserID();
			break;
		case 3:
			result = currentEvent.getIMONumber();
			if (currentEvent.getIMONumber() == -1
					|| currentEvent.getIMONumber() == 0) {
				result = "Not available";
			}
			break;
		case 4:
			// Every @ is stripped before the check, so a call sign of "N/A@@" also becomes "Not
			// available".
			result = currentEvent.getCallSign().replaceAll("@", "");
			if (result.equals("N/A")) {
				result = "Not available";
			}
			break;
		case 5:
			result = currentEvent.getType();
			break;
		case 6:
			// Length is A plus B, and beam below is C plus D; for example, A 100 and B 20 show
			// 120. The cell is "Not available" only when both parts are 0.
			result = currentEvent.getA() + currentEvent.getB();
			if (currentEvent.getA() == 0 && currentEvent.getB() == 0) {
				result = "Not available";
			}
			break;
		case 7:
			result = currentEvent.getC() + currentEvent.getD();
			if (currentEvent.getC() == 0 && currentEvent.getD() == 0) {
				result = "Not available";
			}
			break;
		case 8:
			result = currentEvent.getMaxDraught();
			// For draught and for getBTA, both 0 and -1 mean no value.
			if (currentEvent.getMaxDraught() == 0
					|| currentEvent.getMaxDraught() == -1) {
				result = "Not available";
			}
			break;
		case 9:
			result = currentEvent.getBTA();
			if (currentEvent.getBTA() == 0 || currentEvent.getBTA() == -1) {
				result = "Not available";
			}
			break;
		case 10:
			result = currentEvent;
			break;
		}

		return result;
	}

	@Override
	public int getRowCount() {
		return listOfPlans.size();
	}
}
