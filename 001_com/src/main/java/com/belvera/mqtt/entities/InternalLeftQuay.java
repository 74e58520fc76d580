package com.belvera.mqtt.entities;

/**
 * Holds the name of the quay the vessel left together with the epoch time of the event.
 */
public class InternalLeftQuay {

	private String name;
	private long timeStamp;

	public InternalLeftQuay(String name, long timeStamp) {
		this.name = name;
		this.timeStamp = timeStamp;
	}
	public String getName() {
		return name;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
	@Override
	public String toString() {
		String data = "\nquay: "+name+",\natDateTime: "+new java.util.Date(timeStamp).toString()+"";
				return data;
	}

}
