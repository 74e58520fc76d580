package no.syvelor.captainslog;

/**
 * A stop of a trip at a bay, with its arrival and departure times. The possible departure is the
 * moment the vessel began to move, which may be before the departure seen at the bay's edge.
 */
public class TripStop {

	private int index;
	private String bay;
	private long arrival;
	private long departure;
	private long possibleDeparture;
	private int tripType;
	private int boarding;
	private int alighting;
	private int passengers;
	private int cars;
	private int crew;

	public TripStop(int index, String bay, long arrival, long departure, int boarding, int alighting, int passengers, int cars, int crew){
		this.index=index;
		this.bay=bay;
		this.arrival=arrival;
		this.departure=departure;
		this.boarding=boarding;
		this.alighting=alighting;
		this.passengers=passengers;
		this.cars=cars;
		this.crew=crew;
	}

	public String getBay() {
		return bay;
	}
	public long getArrival() {
		return arrival;
	}
	public long getDeparture() {
		return departure;
	}
	public void setDeparture(long departure) {
		this.departure = departure;
	}
	public long getPossibleDeparture() {
		return possibleDeparture;
	}
	public void setPossibleDeparture(long possibleDeparture) {
		this.possibleDeparture = possibleDeparture;
	}
	public void setTripType(int tripType) {
		this.tripType = tripType;
	}
}
