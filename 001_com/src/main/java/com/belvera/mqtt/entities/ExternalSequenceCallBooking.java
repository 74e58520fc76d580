/*
 * Records whether one call is booked, together with an optional count and a trace ID. The call is
 * identified by its vehicle journey ref, operating day and call sequence number. All fields are
 * set once by the constructor and only read afterwards, and there is no toString.
 */
package com.belvera.mqtt.entities;

import java.util.Optional;

public class ExternalSequenceCallBooking {

	private long operatingDayDate;
	private String vehicleJourneyRef;
	private String traceId;
	private int callSequenceNumber;
	private boolean booked;
	/**
	 * Empty when no count was given; the constructor does not link its value to booked.
	 */
	private Optional<Integer> count;
	
	public ExternalSequenceCallBooking(long operatingDayDate, String vehicleJourneyRef, String traceId, int callSequenceNumber, boolean booked, Optional<Integer> count) {
		this.operatingDayDate = operatingDayDate;
		this.vehicleJourneyRef = vehicleJourneyRef;
		this.traceId = traceId;
		this.callSequenceNumber = callSequenceNumber;
		this.booked = booked;
		this.count = count;
	
	}
	
	public long getOperatingDayDate() {
		return operatingDayDate;
	}
	public String getVehicleJourneyRef() {
		return vehicleJourneyRef;
	}
	public String getTraceId() {
		return traceId;
	}
	public int getCallSequenceNumber() {
		return callSequenceNumber;
	}
	public boolean isBooked() {
		return booked;
	}
	public Optional<Integer> getCount() {
		return count;
	}
	
}
