/*
 * Holds one trase warning for a vessel: a timestamp, the trase string, a position, a name, a
 * traceId, the mmsi, an optional internalId, an optional current vehicle journey and a list of
 * lines. Its fields match InternalWarningDangerZone plus internalId and lines, all set once in the
 * constructor.
 */
package com.belvera.mqtt.entities;

import java.util.ArrayList;
import java.util.Optional;

public class InternalWarningTrase {
	private Long timestamp;
	private String trase;
	private double latitude;
	private double longitude;
	private String name;
	private String traceId;
	private int mmsi;
	private Optional<String> internalId;
	private Optional<String> currentVehicleJourney;
	/**
	 * Stored and returned by reference, so edits made to the list through getLines change this
	 * object.
	 */
	private ArrayList<String> lines;


	/**
	 * lines comes before currentVehicleJourney in the arguments, the reverse of the field order.
	 */
	public InternalWarningTrase(Long timestamp, String trase, double latitude, double longitude, String name, String traceId, int mmsi, Optional<String> internalId, ArrayList<String> lines, Optional<String> currentVehicleJourney) {
		this.timestamp = timestamp;
		this.trase = trase;
		this.latitude = latitude;
		this.longitude = longitude;
		this.name = name;
		this.traceId = traceId;
		this.mmsi = mmsi;
		this.internalId = internalId;
		this.lines = lines;
		this.currentVehicleJourney = currentVehicleJourney;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public String getTrase() {
		return trase;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public String getTraceId() {
		return traceId;
	}

	public int getMmsi() {
		return mmsi;
	}

	public Optional<String> getInternalId() {
		return internalId;
	}

	public ArrayList<String> getLines() {
		return lines;
	}

	public Optional<String> getCurrentVehicleJourney() {
		return currentVehicleJourney;
	}
}
