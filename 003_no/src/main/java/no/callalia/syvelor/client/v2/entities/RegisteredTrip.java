/*
 * Carries a registered trip with the id, service, dangerous-goods entries and ordered stops given
 * to the constructor, plus a cancel reason and a Trase that can be set later.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.ArrayList;

import no.syvelor.captainslog.Trase;
import no.syvelor.captainslog.TripStop;

public class RegisteredTrip {
	private String id;
	
	private String service;
	
	private ArrayList<String> listOfDangerousGoods;
	/**
	 * Returns the list passed to the constructor, not a copy, so changes made through it affect
	 * this trip.
	 */
	public ArrayList<TripStop> getListOfStops() {
		return listOfStops;
	}

	private ArrayList<TripStop> listOfStops;
	
	/**
	 * Defaults to the text "NA", so getCancelReason returns null only if a caller sets null.
	 */
	private String cancelReason = "NA";
	
	private Trase trase;
	
	public RegisteredTrip(String id, String service, ArrayList<String> listOfDangerousGoods, ArrayList<TripStop> listOfStops){
		this.id = id;
		this.service = service;
		this.listOfDangerousGoods = listOfDangerousGoods;
		this.listOfStops = listOfStops;
		// Stays null until setTrase is called.
		this.trase = null;
	}

	public String getId() {
		return id;
	}

	public String getService() {
		return service;
	}

	public ArrayList<String> getListOfDangerousGoods() {
		return listOfDangerousGoods;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public Trase getTrase() {
		return trase;
	}

	public void setTrase(Trase trase) {
		this.trase = trase;
	}
}
