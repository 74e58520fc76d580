package com.belvera.mqtt.entities;

/**
 * Holds the period, as two epoch times, in which the PA stays silent.
 */
public class InternalSilencePA {

	private long from;
	private long to;

	public InternalSilencePA(long from, long to) {
		this.from = from;
		this.to = to;
	}
	public long getFrom() {
		return from;
	}
	public long getTo() {
		return to;
	}
	@Override
	public String toString() {
		String data = "\nfromDateTime: "+new java.util.Date(from).toString()+",\ntoDateTime: "+new java.util.Date(to).toString()+"";
				return data;
	}

}
