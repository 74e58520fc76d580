/*
 * Holds a rejected assignment attempt as a time in epoch milliseconds plus block reference, result
 * and error text, fixed at construction and read through getters or a multi-line toString.
 */
package com.belvera.mqtt.entities;

import java.util.Date;

public class AssignmentAttemptRejection {
	private long fromDateTime;
	private String errorText, blockRef, result;

	public AssignmentAttemptRejection(long fromDateTime, String blockRef, String result, String errorText) {
		this.fromDateTime = fromDateTime;

		this.blockRef = blockRef;
		this.result = result;
		this.errorText = errorText;
	}

	@Override
	public String toString() {
		// Fields appear one per line in constructor argument order, with the time formatted
		// through Date.
		String data = "" + "\nfromDateTime: " + new Date(fromDateTime).toString() + ",\nblockRef: " + blockRef
				+ ",\nresult: " + result + ",\nerrorText: " + errorText + "";
		return data;
	}

	public long getFromDateTime() {
		return fromDateTime;
	}

	public String getErrorText() {
		return errorText;
	}

	public String getBlockRef() {
		return blockRef;
	}

	public String getResult() {
		return result;
	}
}
