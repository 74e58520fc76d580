/*
 * Holds one port call notified through SafeSeaNet: the vessel, its planned start and end,
 * requested quay, route, locode and crew and passenger figures, all set once by the constructor.
 * Only the quay request status, the list of detected changes and the duplicate flag change
 * afterwards, through their setters.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import no.syvelor.ssn.entities.QuayRequest;

/**
 * A port call notified through SafeSeaNet, held by the port plan made from it.
 */
public class SSNPlanEntity implements Serializable {

	private String id;
	private int mmsi;
	private String vesselName;
	private long start;
	private long end;
	/**
	 * Boxed, so a call may come without a requested quay; the getter then returns null.
	 */
	private Integer requestedQuayId;
	private String departureLocation;
	private String arrivalLocation;
	private String locode;
	private String crew;
	private String passengers;
	/**
	 * Null until setStatus is called, since the constructor leaves it unset.
	 */
	private QuayRequest.Status status;
	/**
	 * Starts empty and is returned by reference, so adding to the returned list changes this
	 * entity; setChangeDetected replaces it.
	 */
	private List<Integer> changeDetected;
	private boolean duplicate;

	public SSNPlanEntity(String id, int mmsi, String vesselName, long start, long end, Integer requestedQuayId, String departureLocation,
			String arrivalLocation, String locode, String crew, String passengers) {
		this.id = id;
		this.mmsi = mmsi;
		this.vesselName = vesselName;
		this.start = start;
		this.end = end;
		this.requestedQuayId = requestedQuayId;
		this.departureLocation = departureLocation;
		this.arrivalLocation = arrivalLocation;
		this.locode = locode;
		this.crew = crew;
		this.passengers = passengers;
		this.changeDetected = new ArrayList<Integer>();
		// Each new call starts as not a duplicate until setDuplicate marks it.
		this.duplicate = false;
	}

	public String getId() {
		return id;
	}

	public int getMmsi() {
		return mmsi;
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	public Integer getRequestedQuayId() {
		return requestedQuayId;
	}

	public String getDepartureLocation() {
		return departureLocation;
	}

	public String getArrivalLocation() {
		return arrivalLocation;
	}

	public String getLOCODE() {
		return locode;
	}

	public String getCrew() {
		return crew;
	}

	public String getPassengers() {
		return passengers;
	}

	public QuayRequest.Status getStatus() {
		return status;
	}

	public void setStatus(QuayRequest.Status status) {
		this.status = status;
	}

	public List<Integer> getChangeDetected() {
		return changeDetected;
	}

	public void setChangeDetected(List<Integer> changeDetected) {
		this.changeDetected = changeDetected;
	}

	public boolean isDuplicate() {
		return duplicate;
	}

	public void setDuplicate(boolean duplicate) {
		this.duplicate = duplicate;
	}

	/** The vessel's name as notified, shown in the calls table. */
	@Override
	public String toString() {
		return vesselName;
	}
}
