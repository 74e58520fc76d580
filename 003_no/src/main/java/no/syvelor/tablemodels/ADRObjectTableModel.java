/*
 * Presents ADRObject entries as table rows with six columns, in the order the header names are
 * added. Column 0 holds the object itself, which the default renderer shows through its toString.
 * updateContext replaces the rows with a copy of the given vector.
 */
package no.syvelor.tablemodels;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.ADRObject;

public class  ADRObjectTableModel extends AbstractTableModel {
		private String[] columnNames;

		private Vector<ADRObject> listOfObjects = new Vector<ADRObject>();

		/**
		 * Clears first and then adds, so the rows match the argument at call time, duplicates
		 * included. Later edits to the argument are not reflected.
		 */
		public void updateContext(Vector<ADRObject> plans) {
		   listOfObjects.clear();
		   listOfObjects.addAll(plans);
		}

		
		

		public ADRObjectTableModel(){
			
			
			ArrayList<String> list = new ArrayList<String>();
			
			list.add("UN");
			list.add("Allowed");
			list.add("Weight");
			
			list.add("Description");
			list.add("Group");
			list.add("Spillage plan");
			

		
			
		

			
			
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

			ADRObject adrObject = listOfObjects.get(rowIndex);
			
			// Column indexes outside 0..5 leave the result null.
			switch (columnIndex){
				case 0:
					result = adrObject;
					break;
				case 1:
					// Only the value 1 shows as "true"; every other value, 0 included, shows as
					// "false". Both are strings, not Booleans, so the default renderer shows them
					// as text rather than as a checkbox.
					if (adrObject.getAllowed() ==1){
						result = "true";
					} else {
						result = "false";
					}
					
					break;
				case 2:
					// A weight of -1 shows as an empty cell; any other weight shows as the number
					// itself.
					result = "";
					
					if (adrObject.getWeight() != -1){
						result = adrObject.getWeight();
					}
				
					break;
				case 3:
					result = adrObject.getDescription();
					break;
				case 4:
					result = adrObject.getGroup();
					break;
				case 5:
					result = adrObject.getSpillagePlan();
					break;
			}


			return result;
		}

		@Override
		public int getRowCount() {
			return listOfObjects.size();
		}
	}
