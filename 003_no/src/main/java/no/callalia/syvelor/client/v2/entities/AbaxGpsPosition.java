package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * Plain bean for one GPS position read from a tracking unit; every field can be set after
 * construction.
 */
public class AbaxGpsPosition implements Serializable
{
    protected String serialNo;
    protected String unitName;
    protected double latitude;
    protected double longitude;
    protected double course;
    protected double speed;
    protected Date positionTimeStamp;

    /**
     * Gets the value of the serialNo property.
     * 
     */
    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Sets the value of the serialNo property.
     * 
     */
    public void setSerialNo(String value) {
        this.serialNo = value;
    }

    /**
     * Gets the value of the unitName property.
     * 
     */
    public String getUnitName() {
        return unitName;
    }

    /**
     * Sets the value of the unitName property.
     * 
     */
    public void setUnitName(String value) {
        this.unitName = value;
    }

    /**
     * Gets the value of the latitude property.
     * 
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Sets the value of the latitude property.
     * 
     */
    public void setLatitude(double value) {
        this.latitude = value;
    }

    /**
     * Gets the value of the longitude property.
     * 
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Sets the value of the longitude property.
     * 
     */
    public void setLongitude(double value) {
        this.longitude = value;
    }

    /**
     * Gets the value of the course property.
     *
     */
    public double getCourse() {
        return course;
    }

    /**
     * Sets the value of the course property.
     * 
     */
    public void setCourse(double value) {
        this.course = value;
    }

    /**
     * Gets the value of the speed property.
     * 
     */
    public double getSpeed() {
        return speed;
    }

    /**
     * Sets the value of the speed property.
     * 
     */
    public void setSpeed(double value) {
        this.speed = value;
    }

    /**
     * Gets the value of the positionTimeStamp property.
     * 
     */
    public Date getPositionTimeStamp() {
        return positionTimeStamp;
    }

    /**
     * Sets the value of the positionTimeStamp property.
     * 
     */
    public void setPositionTimeStamp(Date value) {
        this.positionTimeStamp = value;
    }

    /**
     * The unit name is the display text in lists and in the table Name column, and is null until
     * set.
     */
    @Override
    public String toString() {
        return unitName;
    }
}
