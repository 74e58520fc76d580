package com.belvera.mqtt.entities;

/**
 * Holds the destination text shown on the vessel's displays, stored as given.
 */
public class CurrentDestinationDisplay {

	private String name;
	public CurrentDestinationDisplay(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	@Override
	public String toString() {
		String data = "\nname: "+name+"";
				return data;
	}

}
