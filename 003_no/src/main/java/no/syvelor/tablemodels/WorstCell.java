/*
 * Pairs a POI spreadsheet Cell with an integer score for ranking.
 */
package no.syvelor.tablemodels;

import org.apache.poi.ss.usermodel.Cell;

public class WorstCell implements Comparable<WorstCell> {

	private int value;
	private Cell cell;
	
	public WorstCell(int value, Cell cell) {
		this.cell = cell;
		this.value = value;
	}
	
	@Override
	public int compareTo(WorstCell o) {
		// Comparing o against this reverses the order: 9 sorts before 2.
		return new Integer(o.getValue()).compareTo(new Integer(value));
	}

	public int getValue() {
		return value;
	}

	public Cell getCell() {
		return cell;
	}
}
