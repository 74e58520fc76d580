/*
 * Has the same fields as the stop-level cancel except the index, so it applies to a whole vehicle
 * journey: journey ref, reason, trace ID, operating day and a cancelled flag. All are fixed at
 * construction and read by getters.
 */
package com.belvera.mqtt.entities;

public class ExternalTripCancel {

	private String vehicleJourneyRef;
	private String reason;
	private String traceId;
	/**
	 * Stored as a long with no conversion, so its unit is whatever the producer supplies.
	 */
	private long operatingDayDate;
	private boolean cancelled;
	
	public ExternalTripCancel(String vehicleJourneyRef, String reason, String traceId, long operatingDayDate, boolean cancelled) {
		this.vehicleJourneyRef = vehicleJourneyRef;
		this.reason = reason;
		this.traceId = traceId;
		this.operatingDayDate = operatingDayDate;
		this.cancelled = cancelled;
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
	
}
