/*
 * Carries an omit flag together with an event time, a traceId and the list of OmitTrip entries it
 * applies to, all set in the constructor.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.OmitTrip;

import java.util.ArrayList;

public class OmitJourney {
	private long eventTimestamp;
	private String traceId;
	private boolean omit;
	/**
	 * Returned by reference from getJourneys, so callers share this list.
	 */
	private ArrayList<OmitTrip> journeys;

	public OmitJourney(long eventTimestamp, String traceId, boolean omit, ArrayList<OmitTrip> journeys) {
		this.eventTimestamp = eventTimestamp;
		this.traceId = traceId;
		this.omit = omit;
		this.journeys = journeys;
	}

	public long getEventTimestamp() {
		return eventTimestamp;
	}
	public String getTraceId() {
		return traceId;
	}

	public boolean getOmit() {
		return omit;
	}
	public ArrayList<OmitTrip> getJourneys() {
		return journeys;
	}
}
