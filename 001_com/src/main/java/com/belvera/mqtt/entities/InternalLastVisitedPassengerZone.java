package com.belvera.mqtt.entities;

/**
 * Holds the name of the passenger zone the vessel last visited together with the epoch time of the event.
 */
public class InternalLastVisitedPassengerZone {

	private String name;
	private long timeStamp;

	public InternalLastVisitedPassengerZone(String name, long timeStamp) {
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
		String data = "\nzone: "+name+",\natDateTime: "+new java.util.Date(timeStamp).toString()+"";
				return data;
	}

}
