/*
 * Weather reading linked to an mmsi: wind and gust speed and direction, a position, a type code,
 * and a UTC day, hour and minute.
 */
package com.belvera.mqtt.entities;

public class InternalMetHyd {

	private int mmsi;
	/**
	 * Position and all readings are plain ints, and this class applies no scaling, so units and
	 * resolution come from whoever builds it.
	 */
	private int wind, gust, windDirection, gustDirection, latitude, longitude;
	private int type;
	/**
	 * The time carries no month or year, so readings from different months that share a day cannot
	 * be told apart here.
	 */
	private int utcDay, utcHour, utcMinute;
	
	public InternalMetHyd(int mmsi, int wind, int gust, int windDirection, int gustDirection, int latitude, int longitude, int type,
			int utcDay, int utcHour, int utcMinute) {
		this.mmsi = mmsi;

		this.wind = wind;
		this.gust = gust;
		this.windDirection = windDirection;
		this.gustDirection = gustDirection;
		this.latitude = latitude;
		this.longitude = longitude;
		this.type = type;

		this.utcDay = utcDay;
		this.utcHour = utcHour;
		this.utcMinute = utcMinute;
	}
	public int getMmsi() {
		return mmsi;
	}
	public int getWind() {
		return wind;
	}
	public int getGust() {
		return gust;
	}
	public int getWindDirection() {
		return windDirection;
	}
	public int getGustDirection() {
		return gustDirection;
	}
	public int getLatitude() {
		return latitude;
	}
	public int getLongitude() {
		return longitude;
	}
	public int getType() {
		return type;
	}
	public int getUtcDay() {
		return utcDay;
	}
	public int getUtcHour() {
		return utcHour;
	}
	public int getUtcMinute() {
		return utcMinute;
	}
}
