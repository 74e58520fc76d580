/*
 * Records that, at an event time, the call with a given sequence number on a vehicle journey moved
 * from its original quay to a new one.
 */
package com.belvera.mqtt.entities;

public class InternalQuayChange{

	private long eventTimestamp;
	private String vehicleJourneyRef;
	private int callSequenceNumber;
	private String originalQuayRef;
	private String newQuayRef;
	
	/**
	 * originalQuayRef and newQuayRef are adjacent String arguments, so swapping them still
	 * compiles, and the class does not check that they differ.
	 */
	public InternalQuayChange(long eventTimestamp, String vehicleJourneyRef, int callSequenceNumber, String originalQuayRef,  String newQuayRef) {
		this.eventTimestamp = eventTimestamp;
		this.vehicleJourneyRef = vehicleJourneyRef;
		this.callSequenceNumber = callSequenceNumber;
		this.originalQuayRef = originalQuayRef;
		this.newQuayRef = newQuayRef;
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

	public String getOriginalQuayRef() {
		return originalQuayRef;
	}

	public String getNewQuayRef() {
		return newQuayRef;
	}

}
