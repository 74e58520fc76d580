/*
 * Holds one display update with a timestamp, a trace ID, a destination and three optional texts:
 * public code, alternative message and destination display. Values are set only through the
 * constructor and exposed by getters.
 */
package com.belvera.mqtt.entities;

import java.util.Optional;

public class ExternalDisplay {

	private long eventTimestamp;
	private String traceId;
	private String destination;
	private Optional<String> alternativeMessage;
	private Optional<String> publicCode;
	private Optional<String> destinationDisplay;
	
	/**
	 * The argument order differs from the field order: publicCode comes before destination.
	 */
	public ExternalDisplay(long eventTimestamp, String traceId, Optional<String> publicCode, String destination, Optional<String> alternativeMessage, Optional<String> destinationDisplay) {
		this.eventTimestamp = eventTimestamp;
		this.traceId = traceId;
		this.publicCode = publicCode;
		this.destination = destination;
		this.alternativeMessage = alternativeMessage;
		this.destinationDisplay = destinationDisplay;
	}
	public String toString() {
		// Prints traceId, publicCode, destination, alternativeMessage and the timestamp as a Date,
		// with empty Optionals shown as null; destinationDisplay is not printed.
		String data = "\ntraceId: "+traceId+",\npublicCode: "+(publicCode.isPresent()? publicCode.get() : "null")+",\ndestination: "+destination+",\nalternativeMessage: "+(alternativeMessage.isPresent()? alternativeMessage.get() : "null")+",\neventTimestamp: "+new java.util.Date(eventTimestamp).toString()+"";
				return data;
	}
	public long getEventTimestamp() {
		return eventTimestamp;
	}
	public String getTraceId() {
		return traceId;
	}
	public Optional<String> getPublicCode() {
		return publicCode;
	}
	public String getDestination() {
		return destination;
	}
	public Optional<String> getAlternativeMessage() {
		return alternativeMessage;
	}
	public Optional<String> getDestinationDisplay() {
		return destinationDisplay;
	}
	
}
