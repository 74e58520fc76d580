/*
 * Holds a running distance value with its date, a reset flag, and an optional sequence number and
 * timestamp, all set once in the constructor.
 */
package com.belvera.mqtt.entities;

import java.util.Optional;

public class InternalRunningTotalDistance {

	private double distance;
	private long date;
	private boolean reset;
	/**
	 * Both Optionals are empty when the producer had no value, while date remains a required long
	 * beside them.
	 */
	private Optional<Long> sequenceNumber;
	private Optional<Long> timeStamp;
	
	public InternalRunningTotalDistance(double distance, long date, boolean reset, Optional<Long> sequenceNumber, Optional<Long> timeStamp) {
		this.distance = distance;
		this.date = date;
		this.reset = reset;
		this.sequenceNumber = sequenceNumber;
		this.timeStamp = timeStamp;
		
	}
	public double getDistance() {
		return distance;
	}
	public long getDate() {
		return date;
	}
	public boolean isReset() {
		return reset;
	}
	public Optional<Long> getSequenceNumber() {
		return sequenceNumber;
	}
	public Optional<Long> getTimeStamp() {
		return timeStamp;
	}
	
}
