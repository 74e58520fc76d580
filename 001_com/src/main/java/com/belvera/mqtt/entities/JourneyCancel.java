/*
 * Records a cancellation of a vehicle journey: when it happened, the trip start, two journey ids,
 * a service, a user, free text and a vehicle number. The constructor sets the values once, getters
 * read them, and toString builds a multi-line summary.
 */
package com.belvera.mqtt.entities;

import java.util.Date;

public class JourneyCancel {
	private Long timestamp;
	/**
	 * Boxed, but the constructor takes a primitive long, so getTripStart never returns null.
	 * timestamp, by contrast, is taken as a Long and may be null.
	 */
	private Long tripStart;
	private String vehicleJourneyId;
	private String internalJourneyId;
	private String service;
	private String user;
	private String text;
	private int vehicleNumber;

	public JourneyCancel(long tripStart, Long timestamp, String vehicleJourneyId, String internalJourneyId, String service, String user, String text, int vehicleNumber) {
		this.tripStart = tripStart;
		this.timestamp = timestamp;
		this.vehicleJourneyId = vehicleJourneyId;
		this.internalJourneyId = internalJourneyId;
		this.service = service;
		this.user = user;
		this.text = text;
		this.vehicleNumber = vehicleNumber;
	}
	@Override
	public String toString() {
		// vehicleNumber is printed twice. A null timestamp is printed as
		// null.
		String data = "\nvehicleNumber: " + vehicleNumber +
				",\nvehicleJourneyId: " + vehicleJourneyId +
				",\ninternalJourneyId: " + internalJourneyId +
				",\nservice: " + service +
				",\nuser: " + user +
				",\ntext: " + text +
				",\nvehicleNumber: " + vehicleNumber +
				",\neventTimestamp: " + (timestamp == null ? null : new Date(timestamp).toString()) + ""
				;
		return data;
	}
	public Long getTimestamp() {
		return timestamp;
	}
	public String getVehicleJourneyId() {
		return vehicleJourneyId;
	}
	public String getInternalJourneyId() {
		return internalJourneyId;
	}
	public String getService() {
		return service;
	}
	public String getUser() {
		return user;
	}
	public String getText() {
		return text;
	}
	public int getVehicleNumber() {
		return vehicleNumber;
	}
	public Long getTripStart() {
		return tripStart;
	}
}
