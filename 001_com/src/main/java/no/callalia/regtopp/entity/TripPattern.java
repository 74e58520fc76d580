/*
 * Holds one trip pattern: header fields for a line, a direction and a pattern number, plus the
 * stops travelled in order. The parser creates one on the first file line with a new key, then
 * appends a stop for every line and re-sorts, so callers get the stops list in sequence order.
 */
package no.callalia.regtopp.entity;

import java.util.LinkedList;

/**
 * Class that holds trip pattern as described in RT appendix for older versions.
 */
public class TripPattern {// id = admincode + runnr + linenr + direction + tripPatternNr
	/**
	 * The constructor always replaces this with the list it is given; the parser passes a new
	 * empty list and then adds stops through getStops.
	 */
	LinkedList<TripStop> stops = new LinkedList<TripStop>();
	
	/**
	 * Key in the parser's pattern map, the raw text of admin code, run, line, direction and
	 * pattern number joined, e.g. "012" + '1' + "0034" + '1' + "05" gives "01210034105".
	 */
	private String id;
	
	private int adminCode; // Contract area
	private int runNr;
	private int lineNr; // Rutetabellennummer
	private int direction;
	private int tripPatternNr;
	private int destinationNr;
	private int remarkNr;
	private String monitor;
	private int distance;
	
	public TripPattern(String id, LinkedList<TripStop> stops) {
		this.id = id;
		this.stops = stops;
	}

	/**
	 * Returns the list itself, which the parser adds to and sorts in place.
	 */
	public LinkedList<TripStop> getStops() {
		return stops;
	}

	public void setStops(LinkedList<TripStop> stops) {
		this.stops = stops;
	}

	public int getAdminCode() {
		return adminCode;
	}

	public void setAdminCode(int adminCode) {
		this.adminCode = adminCode;
	}

	public int getRunNr() {
		return runNr;
	}

	public void setRunNr(int runNr) {
		this.runNr = runNr;
	}

	public int getLineNr() {
		return lineNr;
	}

	public void setLineNr(int lineNr) {
		this.lineNr = lineNr;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getTripPatternNr() {
		return tripPatternNr;
	}

	public void setTripPatternNr(int tripPatternNr) {
		this.tripPatternNr = tripPatternNr;
	}

	public int getDestinationNr() {
		return destinationNr;
	}

	public void setDestinationNr(int destinationNr) {
		this.destinationNr = destinationNr;
	}

	public int getRemarkNr() {
		return remarkNr;
	}

	public void setRemarkNr(int remarkNr) {
		this.remarkNr = remarkNr;
	}

	public String getMonitorNr() {
		return monitor;
	}

	public void setMonitorNr(String monitorNr) {
		this.monitor = monitorNr;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getId() {
		return id;
	}

}
