/*
 * Snapshot of one call on a vehicle journey at an event time. It holds a passenger count plus
 * optional counts of vehicles onboard and at quay, crew, and a vehicle ID. The constructor stores
 * its arguments, the getters return them, and toString turns them into labelled lines for logs.
 */
package com.belvera.mqtt.entities;

import java.util.Optional;

public class ExternalTripMeta {

	private long eventTimestamp;
	private String vehicleJourneyRef;
	private int callSequenceNumber;
	/**
	 * Passengers is a plain int, so it cannot be absent, unlike the four Optional values below it.
	 */
	private int passengers;
	private Optional<Integer> vehiclesOnboard;
	private Optional<Integer> vehiclesAtQuay;
	private Optional<Integer> crew;
	private Optional<Integer> vehicleId;
	
	public ExternalTripMeta(long eventTimestamp, String vehicleJourneyRef, int callSequenceNumber, int passengers, Optional<Integer> vehiclesOnboard, 
			Optional<Integer> vehiclesAtQuay, Optional<Integer> crew, Optional<Integer> vehicleId) {
		this.eventTimestamp = eventTimestamp;
		this.vehicleJourneyRef = vehicleJourneyRef;
		this.callSequenceNumber = callSequenceNumber;
		this.passengers = passengers;
		this.vehiclesOnboard = vehiclesOnboard;
		this.vehiclesAtQuay = vehiclesAtQuay;
		this.crew = crew;
		this.vehicleId = vehicleId;
	}
	public String toString() {
		// Each empty Optional yields a null Integer, which string concatenation writes as null.
		// The timestamp is treated as epoch milliseconds, and vehicleId is printed before crew
		// even though crew comes first in the constructor.
		String data = "\neventTimestamp: "+new java.util.Date(eventTimestamp).toString()+",\nvehicleJourneyRef: "+vehicleJourneyRef+",\ncallSequenceNumber: "+callSequenceNumber+",\npassengers: "+passengers+",\nvehiclesOnboard: "+(vehiclesOnboard.isPresent()? vehiclesOnboard.get() : null)+",\nvehiclesAtQuay: "+(vehiclesAtQuay.isPresent()? vehiclesAtQuay.get() : null)+",\nvehicleId: "+(vehicleId.isPresent()? vehicleId.get() : null)+",\ncrew: "+(crew.isPresent()? crew.get() : null)+"";
				return data;
	}
	public long getEventTimestamp() {
		return eventTimestamp;
	}
	public String getVehicleJourneyRef() {
		return vehicleJourneyRef;
	}
	public int getCallSequenceNumber() {
		return callSequenceNumber;
	}
	public int getPassengers() {
		return passengers;
	}
	public Optional<Integer> getVehiclesOnboard() {
		return vehiclesOnboard;
	}
	public Optional<Integer> getVehiclesAtQuay() {
		return vehiclesAtQuay;
	}
	public Optional<Integer> getCrew() {
		return crew;
	}
	public Optional<Integer> getVehicleId() {
		return vehicleId;
	}
	
}
