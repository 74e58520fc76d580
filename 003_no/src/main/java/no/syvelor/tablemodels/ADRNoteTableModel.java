/*
 * Presents ADRNote objects as table rows with four fixed columns: the note itself, its type, its
 * description and its reduced capacity. updateContext replaces the rows, and getValueAt maps each
 * column index to one getter.
 */
package no.syvelor.tablemodels;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.ADRNote;

public class ADRNoteTableModel extends AbstractTableModel {
		private String[] columnNames;

		private Vector<ADRNote> listOfObjects = new Vector<ADRNote>();

		/**
		 * Clears the vector and then copies the elements in, so the rows match the argument at
		 * call time and later edits to the argument are not seen. A null argument throws after the
		 * rows have already been cleared.
		 */
		public void updateContext(Vector<ADRNote> plans) {
		   listOfObjects.clear();
		   listOfObjects.addAll(plans);
		}

		
		

		public ADRNoteTableModel(){
			
			
			ArrayList<String> list = new ArrayList<String>();
			
			list.add("Number");
			list.add("Note Type");
			list.add("Description");
			list.add("Reduced Capacity");
			
			
		

			
			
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

			ADRNote note = listOfObjects.get(rowIndex);
			
			switch (columnIndex){
				case 0:
					result = note;
					break;
				case 1:
					result = note.getNoteType();
					break;
				case 2:
					result = note.getDescription();
					break;
				case 3:
					// A value of -1 means no value and shows as an empty cell; any other number,
					// including 0, is shown as is.
					result = "";
					
					if (note.getNumberOfReducedPax() != -1){
						result = note.getNumberOfReducedPax();
					}
					
					
					break;
				
				
			}


			return result;
		}

		@Override
		public int getRowCount() {
			return listOfObjects.size();
		}
	}
