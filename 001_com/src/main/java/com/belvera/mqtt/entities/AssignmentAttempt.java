/*
 * Holds an assignment attempt as a start time in epoch milliseconds plus five string references,
 * all set by the constructor; vehicleRef alone can be replaced later through its setter.
 */
package com.belvera.mqtt.entities;

import java.util.Date;

public class AssignmentAttempt {
	private long fromDateTime;
	private String vehicleRef, blockRef, apiVersion, assignmentType, assignmentCode;

	public AssignmentAttempt(long fromDateTime, String vehicleRef, String blockRef, String apiVersion,
			String assignmentType, String assignmentCode) {
		this.fromDateTime = fromDateTime;
		this.vehicleRef = vehicleRef;
		this.blockRef = blockRef;
		this.apiVersion = apiVersion;
		this.assignmentType = assignmentType;
		this.assignmentCode = assignmentCode;
	}

	public long getFromDateTime() {
		return fromDateTime;
	}

	public String getVehicleRef() {
		return vehicleRef;
	}

	public String getBlockRef() {
		return blockRef;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public String getAssignmentType() {
		return assignmentType;
	}

	public String getAssignmentCode() {
		return assignmentCode;
	}

	@Override
	public String toString() {
		// Every field starts on a new line, so the text itself begins with a newline; fromDateTime
		// is shown through Date in the JVM default time zone, and null strings print as "null".
		String data = "" + "\nfromDateTime: " + new Date(fromDateTime).toString() + ",\nvehicleRef: " + vehicleRef
				+ ",\nblockRef: " + blockRef + ",\napiVersion: " + apiVersion + ",\nassignmentType: " + assignmentType
				+ ",\nassignmentCode: " + assignmentCode + "";
		return data;
	}

	/**
	 * The only mutator here, so every other field keeps its constructor value.
	 */
	public void setVehicleRef(String vehicleRef) {
		this.vehicleRef = vehicleRef;
	}
}
