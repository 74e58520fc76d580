/*
 * Marks one stop of a vehicle journey on an operating day as cancelled or not, picked by its index
 * within that journey, with a reason and a trace ID.
 */
package com.belvera.mqtt.entities;

public class ExternalStopCancel {

	private String vehicleJourneyRef;
	private String reason;
	private String traceId;
	private long operatingDayDate;
	private boolean cancelled;
	private int index;
	
	/**
	 * Index is the second argument, right after the journey ref, even though it is declared last;
	 * callers must pass the arguments in this order.
	 */
	public ExternalStopCancel(String vehicleJourneyRef, int index, String reason, String traceId, long operatingDayDate, boolean cancelled) {
		this.vehicleJourneyRef = vehicleJourneyRef;
		this.reason = reason;
		this.traceId = traceId;
		this.operatingDayDate = operatingDayDate;
		this.cancelled = cancelled;
		this.index = index;
	}
	public String getVehicleJourneyRef() {
		return vehicleJourneyRef;
	}
	public String getReason() {
		return reason;
	}
	public String getTraceId() {
		return traceId;
	}
	public long getOperatingDayDate() {
		return operatingDayDate;
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public int getIndex() {
		return index;
	}

}
