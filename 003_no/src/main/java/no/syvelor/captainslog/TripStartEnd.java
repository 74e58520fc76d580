/*
 * Holds one trip: the bay it left at start, the bay it reached at end, its trase and a kind taken
 * from the TRIP_TYPE constants. Trips sort by start time.
 */
package no.syvelor.captainslog;

/**
 * One trip from a bay to the next, or one working day on a trase, with its kind.
 */
public class TripStartEnd implements Comparable<TripStartEnd> {

	public static final int TRIP_TYPE_UNKNOWN=0;
	public static final int TRIP_TYPE_PRODUCTION=1;
	public static final int TRIP_TYPE_YARD=2;
	public static final int TRIP_TYPE_RESTING=3;

	private long id;
	private String fromBay;
	private long start;
	private String toBay;
	private long end;
	private String trase;
	private int typeOfTrip;
	private long possibleDeparture;

	public TripStartEnd(long id, String fromBay, long start, String toBay, long end, String trase, int typeOfTrip, long possibleDeparture){
		this.id=id;
		this.fromBay=fromBay;
		this.start=start;
		this.toBay=toBay;
		this.end=end;
		this.trase=trase;
		this.typeOfTrip=typeOfTrip;
		this.possibleDeparture=possibleDeparture;
	}

	public long getStart() {
		return start;
	}
	public long getEnd() {
		return end;
	}
	public String getTrase() {
		return trase;
	}

	/**
	 * Long.compare avoids the overflow that subtracting two long times could give. Two trips with
	 * the same start compare as equal.
	 */
	public int compareTo(TripStartEnd o) {
		return Long.compare(start, o.getStart());
	}
}
