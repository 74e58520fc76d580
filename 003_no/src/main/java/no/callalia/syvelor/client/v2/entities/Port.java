package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * A port that a voyage can call at: its name, its country and where it lies.
 */
public class Port implements Serializable {
	private String name;
	private String country;
	private float lat;
	private float lon;

	public Port(String name, String country, float lat, float lon) {
		this.name = name;
		this.country = country;
		this.lat = lat;
		this.lon = lon;
	}

	public String getName() {
		return name;
	}

	public String getCountry() {
		return country;
	}

	public float getLat() {
		return lat;
	}

	public float getLon() {
		return lon;
	}

	@Override
	public String toString() {
		return name;
	}
}
