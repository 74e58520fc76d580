/*
 * Holds an event timestamp, a ref, a trace ID and a list of PAContent items. Fields are set once
 * in the constructor, and getPaContent returns the stored list itself, so changes a caller makes
 * to it show through.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.PAContent;

import java.util.ArrayList;

public class DPIPA {

	private long eventTimestamp;
	private String ref;
	private String traceId;
	private ArrayList<PAContent> paContent;
	
	public DPIPA(long eventTimestamp, String ref, ArrayList<PAContent> paContent, String traceId) {
		this.eventTimestamp = eventTimestamp;
		this.ref = ref;
		this.paContent = paContent;
		this.traceId = traceId;
	}
	public String toString() {
		// Only ref and the timestamp are printed; the timestamp is read as epoch milliseconds and
		// formatted by Date in the JVM's default time zone.
		String data = "\nref: "+ref+",\neventTimestamp: "+new java.util.Date(eventTimestamp).toString()+"";
				return data;
	}
	public long getEventTimestamp() {
		return eventTimestamp;
	}
	public String getRef() {
		return ref;
	}
	public ArrayList<PAContent> getPaContent() {
		return paContent;
	}
	public String getTraceId() {
		return traceId;
	}
	
}
