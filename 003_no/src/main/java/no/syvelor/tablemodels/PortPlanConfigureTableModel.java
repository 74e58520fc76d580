/*
 * Presents port plans as table rows whose columns are two fixed schedule columns followed by the
 * status fields of the shared status template, ordered by each field's index. The schedule cells
 * are computed from the plan's start and duration, and every other cell is the plan property named
 * by that column's header.
 */
package no.syvelor.tablemodels;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.PlanStatusInstance;
import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;

public class PortPlanConfigureTableModel extends AbstractTableModel {
	private String[] columnNames;

	private ArrayList<PortPlanEntity> listOfPlans = new ArrayList<PortPlanEntity>();
	
	/**
	 * Static, so every instance shares it. Each constructor call clears it and puts in the two
	 * fixed column names with empty values.
	 */
	public static HashMap<String,String> STANDARD_COLUMNS = new HashMap<String, String>();
	

	public void updateContext(ArrayList<PortPlanEntity> plans) {
	   listOfPlans.clear();
	   listOfPlans.addAll(plans);
	}

	
	

	public PortPlanConfigureTableModel(){
		
		
		ArrayList<String> list = new ArrayList<String>();
		
		list.add("Scheduled arrival");
		list.add("Scheduled departure");
		
		STANDARD_COLUMNS.clear();
		
		for (int i = 0; i < list.size(); i ++){
			STANDARD_COLUMNS.put(list.get(i), "");
		}

		
		
		
		HashMap<String, PlanStatusValueEntity> statusTemplate = PlanStatusInstance.getInstance().getStatusTemplate();
		Iterator it = statusTemplate.keySet().iterator();
		
		String[] sublist = new String[statusTemplate.size()];
		
		
		while (it.hasNext()){
			String key = (String) it.next();
			
			PlanStatusValueEntity psve = statusTemplate.get(key);
			
			// Each template index picks the slot, so indexes must run from 0 to size minus 1
			// without repeats. For example, key A at index 1 and key B at index 0 give the columns
			// Scheduled arrival, Scheduled departure, B, A. An index outside that range throws,
			// and a repeated index leaves a null header.
			sublist[psve.getIndex()] = key;
		}
		
		
		for (String identifier : sublist) {
			list.add(identifier);
		}
		
		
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

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		Object result = null;
		
		PortPlanEntity plan = listOfPlans.get(rowIndex);

		switch (columnIndex){
			case 0:
				result = new Date(plan.getStart());
				break;
			case 1:
				// Departure is the start plus the duration in minutes converted to milliseconds,
				// and the long literals keep the multiplication in long; for example, 90 minutes
				// adds 5400000.
				result = new Date(plan.getStart()+(plan.getDuration()*60L*1000L));
				break;
			default:
				result = "";
			
				// The header text is the property key, so renaming a column changes which property
				// is read. A missing key shows as an empty cell.
				String value = getColumnName(columnIndex);
				if (plan.getProperties().containsKey(value)){
					result = plan.getProperties().get(value);
					
					// A value with the 11-character DATEANDTIME prefix carries epoch milliseconds
					// after the prefix and becomes a Date. A bare prefix stays as the raw string,
					// and non-numeric text after it throws NumberFormatException.
					if (result.toString().startsWith("DATEANDTIME")){
						String temp = result.toString().substring(11);
						if (temp.length() != 0){
							result = new Date(Long.parseLong(result.toString().substring(11)));
						}
						
					}
				}
			
		}


		return result;
	}

	@Override
	public int getRowCount() {
		return listOfPlans.size();
	}
}
