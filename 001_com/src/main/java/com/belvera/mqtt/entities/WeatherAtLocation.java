/*
 * Holds one wind observation at a named ATON in an area: average wind speed and direction, gust
 * speed and direction, position, and the time of the reading in milliseconds. The constructor
 * fills every field, and the getters read the values back. setTimestamp is the only way to change
 * anything afterwards. toString prints all values as snake_case key lines for a readable dump.
 */
package com.belvera.mqtt.entities;

import java.util.Date;

/**
 * Weather class
 */
public class WeatherAtLocation {

    //#region Class Variables
    private String atonName;
    private String area;
    /**
     * The measurements and coordinates are boxed Doubles, so any of them may be null. toString
     * then prints the word null for that key instead of failing.
     */
    private Double averageWindSpeed;
    private Double windDirection;
    private Double windGust;
    private Double windGustDirection;
    private Double latitude;
    private Double longitude;
    private long timestamp;
    //#endregion
    
    

    //#region Constructor
    /**
     * Weather class that takes in the atonName, area, averageWindSpeed, windDirection, windGust, windGustDirection, timestamp, latitude and longitude
     *
     * @param atonName Name of the ATON
     * @param area Area surrounding the ATON
     * @param averageWindSpeed Average wind speed
     * @param windDirection Wind direction
     * @param windGust Wind gust
     * @param windGustDirection Wind gust direction
     * @param timestamp Timestamp in milliseconds
     * @param latitude Latitude of the ATON
     * @param longitude Longitude of the ATON
     */
    public WeatherAtLocation(
        String atonName,
        String area,
        Double averageWindSpeed,
        Double windDirection,
        Double windGust,
        Double windGustDirection,
        long timestamp,
        Double latitude,
        Double longitude        
    ) {
        // The constructor takes timestamp between the gust direction and latitude, not in field
        // order. Latitude and longitude are both Double, so swapping those two arguments still
        // compiles and silently moves the position.
        this.atonName               = atonName;
        this.area                   = area;
        this.averageWindSpeed       = averageWindSpeed;
        this.windDirection          = windDirection;
        this.windGust               = windGust;
        this.windGustDirection      = windGustDirection;
        this.timestamp              = timestamp;
        this.latitude               = latitude;
        this.longitude              = longitude;
    }
    //#endregion



    //#region Function
    @Override
    public String toString(){
        // Latitude and longitude are printed straight after the average wind speed. The timestamp
        // goes through java.util.Date, so it shows in the JVM's default time zone; for example, 0
        // shows the epoch instant.
        String data = "\naton_name: "+this.atonName+
        ",\narea: "+this.area+
        ",\naverage_wind_speed: "+this.averageWindSpeed+
        ",\nlatitude: "+this.latitude+
        ",\nlongitude: "+this.longitude+
        ",\nwind_direction: "+this.windDirection+
        ",\nwind_gust: "+this.windGust+
        ",\nwind_gust_direction: "+this.windGustDirection+
        ",\natDateTime: "+new Date(this.timestamp).toString()+
        "";
        return data;
    }
    //#endregion



    //#region Getter/Setter
    public void setTimestamp(long timestamp){
        // Replaces only the reading time and leaves every measurement untouched.
        this.timestamp = timestamp;
    }



    public String getAtonName(){
        return this.atonName;
    }



    public String getArea(){
        return this.area;
    }



    public Double getAverageWindSpeed(){
        return this.averageWindSpeed;
    }



    public Double getWindDirection(){
        return this.windDirection;
    }



    public Double getWindGust(){
        return this.windGust;
    }



    public Double getWindGustDirection(){
        return this.windGustDirection;
    }



    public long getTimestamp(){
        return this.timestamp;
    }



    public Double getLatitude(){
        return this.latitude;
    }



    public Double getLongitude(){
        return this.longitude;
    }
    //#endregion

}
