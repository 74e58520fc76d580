/*
 * One stop within a trip pattern, carrying the key of the pattern it belongs to, its position in
 * that pattern and the key of the stop record it refers to. Ordering by sequence number lets the
 * parser sort a pattern's stop list with Collections.sort.
 */
package no.callalia.regtopp.entity;

/**
 *  Class that holds information about stops for a trip pattern as 
 *  described by RT appendix for older versions.
 */
public class TripStop implements Comparable<TripStop>{
	/**
	 * Holds the same text as the owning TripPattern's id.
	 */
	private String tripPatternID;
	/**
	 * Admin code, run character and eight-digit stop number joined as text, the same layout the
	 * parser uses for stop map keys, so it finds the full stop.
	 */
	private String stopID;
	
	private int sequenceNr;
	private int stopNr;
	private int driveTimeArrival;
	private int stopPointNrArrival;
	private int driveTimeDeparture;
	private int stopPointNrDeparture;
	
	public TripStop(String tripPatternID, int sequenceNr, String stopID) {
		this.tripPatternID = tripPatternID;
		this.sequenceNr = sequenceNr;
		this.stopID = stopID;
	}

	public int getSequenceNr() {
		return sequenceNr;
	}

	public void setSequenceNr(int sequenceNr) {
		this.sequenceNr = sequenceNr;
	}

	public int getStopNr() {
		return stopNr;
	}

	public void setStopNr(int stopNr) {
		this.stopNr = stopNr;
	}

	public int getDriveTimeArrival() {
		return driveTimeArrival;
	}

	public void setDriveTimeArrival(int driveTimeArrival) {
		this.driveTimeArrival = driveTimeArrival;
	}

	public int getStopPointNrArrival() {
		return stopPointNrArrival;
	}

	public void setStopPointNrArrival(int stopPointNrArrival) {
		this.stopPointNrArrival = stopPointNrArrival;
	}

	public int getDriveTimeDeparture() {
		return driveTimeDeparture;
	}

	public void setDriveTimeDeparture(int driveTimeDeparture) {
		this.driveTimeDeparture = driveTimeDeparture;
	}

	public int getStopPointNrDeparture() {
		return stopPointNrDeparture;
	}

	public void setStopPointNrDeparture(int stopPointNrDeparture) {
		this.stopPointNrDeparture = stopPointNrDeparture;
	}

	
	/**
	 * Orders by ascending sequence number, e.g. a stop with sequence 3 sorts before one with 7.
	 */
	@Override
	public int compareTo(TripStop o) {
		return (sequenceNr < o.sequenceNr) ? -1 : 1;
	}

	public String getTripPatternID() {
		return tripPatternID;
	}

	public void setTripPatternID(String tripPatternID) {
		this.tripPatternID = tripPatternID;
	}

	public String getStopID() {
		return stopID;
	}
	
	

}
