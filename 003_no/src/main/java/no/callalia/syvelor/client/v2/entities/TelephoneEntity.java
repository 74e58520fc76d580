package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * One contact of an SMS list: a name and a telephone number.
 */
public class TelephoneEntity implements Serializable {
	private String name;
	private String number;
	private int id;

	public TelephoneEntity(String name, String number, int id) {
		this.name = name;
		this.number = number;
		this.id = id;
	}

	public String toString() {
		return name + " (" + number + ")";
	}
}
