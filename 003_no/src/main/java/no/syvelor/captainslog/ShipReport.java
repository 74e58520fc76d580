package no.syvelor.captainslog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A vessel's traffic report for a period: its trips, and per trase the distance, hours in
 * traffic, arrivals, average speed and average trip time.
 */
public class ShipReport {

	private ArrayList<TripStartEnd> listOfTrips;
	private HashMap<String, Double> averageSpeed;
	private HashMap<String, Double> hoursInTraffic;
	private HashMap<String, Double> totalDistance;
	private HashMap<String, Integer> numberOfArrivals;
	private HashMap<String, Double> averageTripTime;

	public void setListOfTrips(ArrayList<TripStartEnd> listOfTrips) {
		this.listOfTrips = listOfTrips;
	}
	public void setAverageSpeed(HashMap<String, Double> averageSpeed) {
		this.averageSpeed = averageSpeed;
	}
	public void setHoursInTraffic(HashMap<String, Double> hoursInTraffic) {
		this.hoursInTraffic = hoursInTraffic;
	}
	public void setTotalDistance(HashMap<String, Double> totalDistance) {
		this.totalDistance = totalDistance;
	}
	public void setNumberOfArrivals(HashMap<String, Integer> numberOfArrivals) {
		this.numberOfArrivals = numberOfArrivals;
	}
	public void setAverageTripTime(HashMap<String, Double> averageTripTime) {
		this.averageTripTime = averageTripTime;
	}
}
