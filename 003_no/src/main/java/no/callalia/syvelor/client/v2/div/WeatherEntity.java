/*
 * Holds one weather forecast. Every value is set in the constructor and only read afterwards.
 */
package no.callalia.syvelor.client.v2.div;

import java.util.Date;

/**
 * Holds information regarding a weather forecast.
 *
 */
public class WeatherEntity {

	private float temperature;
	private float windSpeed;
	private float windDirection;
	
	private String iconRef;
	
	private String windDescription;
	private String description;
	
	/**
	 * Milliseconds since the epoch, as toString passes it to java.util.Date.
	 */
	private long forecastTime;
	

	public WeatherEntity(float temperature, float windSpeed, float windDirection, String iconRef,
			String windDescription, String description, long forecastTime) {
		
		this.temperature = temperature;
		this.windSpeed = windSpeed;
		this.windDirection = windDirection;
		this.iconRef = iconRef;
		this.windDescription = windDescription;
		this.description = description;
		this.forecastTime = forecastTime;
		
	}

	public float getTemperature() {
		return temperature;
	}

	public float getWindSpeed() {
		return windSpeed;
	}

	public float getWindDirection() {
		return windDirection;
	}

	public String getIconRef() {
		return iconRef;
	}

	public String getWindDescription() {
		return windDescription;
	}

	public String getDescription() {
		return description;
	}
	/**
	 * Puts one field on each line, with the time formatted by Date in the default time zone.
	 */
	public String toString()
	{
		String data = "temperature: " + temperature + "\n" +
				"windSpeed: " + windSpeed + "\n" +
				"windDirection: " + windDirection + "\n" +
				"iconRef: "	 + iconRef + "\n" +
				"windDescription: " + windDescription + "\n" +
				"forecastTime: " + new Date(forecastTime) +"\n"+
				"description: "+ description;

		return data;
	}

	public long getForecastTime() {
		return forecastTime;
	}
	
	
	
}
