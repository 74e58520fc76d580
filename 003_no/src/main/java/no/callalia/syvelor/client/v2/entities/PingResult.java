package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * One registered network ping from a vessel: where it was taken and its result in percent (0, 25,
 * 50, 75 or 100).
 */
public class PingResult implements Serializable {

	private double lat;
	private double lon;
	private int result;

	public PingResult(double lat, double lon, int result) {
		this.lat = lat;
		this.lon = lon;
		this.result = result;
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public int getResult() {
		return result;
	}
}
