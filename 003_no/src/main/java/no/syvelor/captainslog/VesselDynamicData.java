/*
 * Holds one mutable, serializable position report of the vessel with the given mmsi. It has
 * latitude and longitude, speed and course over ground, heading and a time stamp, each set through
 * its own setter. Reports sort by time stamp.
 */
package no.syvelor.captainslog;

import java.io.Serializable;

/**
 * One position report of a vessel: where it was, how it moved and when. Ordered by time.
 */
public class VesselDynamicData implements Comparable<VesselDynamicData>, Serializable {

	private int mmsi;
	private double latitude;
	private double longitude;
	private float sog;
	private float heading;
	private float cog;
	private long timeStamp;

	public int getMmsi() {
		return mmsi;
	}
	public void setMmsi(int mmsi) {
		this.mmsi = mmsi;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public float getSog() {
		return sog;
	}
	public void setSog(float sog) {
		this.sog = sog;
	}
	public float getHeading() {
		return heading;
	}
	public void setHeading(float heading) {
		this.heading = heading;
	}
	public float getCog() {
		return cog;
	}
	public void setCog(float cog) {
		this.cog = cog;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Long.compare keeps the order right for times far apart, where an int difference of two longs
	 * could overflow. Reports with equal time stamps compare as 0.
	 */
	public int compareTo(VesselDynamicData o) {
		return Long.compare(timeStamp, o.getTimeStamp());
	}
}
