/*
 * Holds wind and gust readings for one timestamp and sorts oldest first.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.Date;

/**
 * Implement a calss for storing weather information
 */
public class WeatherEntity implements Comparable<WeatherEntity> {
    private long timeStamp;
    /**
     * These boxed Doubles start as null and stay null if no reading is supplied; unboxing one
     * without a null check throws NullPointerException.
     */
    private Double wind;
    private Double windDirection;
    private Double gust;
    private Double gustDirection;

    public WeatherEntity(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Wraps both timestamps in Date, which compares the millisecond values, so the order is
     * ascending: 1000 sorts before 2000, the opposite of WarningMessage.
     */
    public int compareTo(WeatherEntity o) {
        return new Date(timeStamp).compareTo(new Date(o.timeStamp));
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public Double getWind() {
        return wind;
    }

    public void setWind(Double wind) {
        this.wind = wind;
    }

    public Double getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Double windDirection) {
        this.windDirection = windDirection;
    }

    public Double getGust() {
        return gust;
    }

    public void setGust(Double gust) {
        this.gust = gust;
    }

    public Double getGustDirection() {
        return gustDirection;
    }

    public void setGustDirection(Double gustDirection) {
        this.gustDirection = gustDirection;
    }
}
