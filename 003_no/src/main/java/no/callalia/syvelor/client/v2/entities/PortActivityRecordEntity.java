/*
 * Record of one vessel observation during a port activity: the vessel name and MMSI, the activity
 * name, position, heading, cog and speed, the activity's start and end, and the observation time.
 * Every field is set once by the constructor and only getters exist, so a record never changes
 * after construction.
 */
package no.callalia.syvelor.client.v2.entities;

public class PortActivityRecordEntity {
	private String vessel;
	private int mmsi;
	private String portActivity;
	/**
	 * Latitude and longitude are stored as int, and the class applies no conversion to them.
	 */
	private int latitude;
	private int longitude;
	private int heading;
	private int cog;
	private int speed;
	private long startOfPortActivity;
	private long endOfPortActivity;
	private long timeStamp;

	public PortActivityRecordEntity(String vessel, int mmsi, String portActivity, int latitude, int longitude,
			int heading, int cog, int speed, long startOfPortActivity, long endOfPortActivity, long timeStamp) {
		super();
		this.vessel = vessel;
		this.mmsi = mmsi;
		this.portActivity = portActivity;
		this.latitude = latitude;
		this.longitude = longitude;
		this.heading = heading;
		this.cog = cog;
		this.speed = speed;
		this.startOfPortActivity = startOfPortActivity;
		this.endOfPortActivity = endOfPortActivity;
		this.timeStamp = timeStamp;
	}

	public String getVessel() {
		return vessel;
	}

	public int getMmsi() {
		return mmsi;
	}

	public String getPortActivity() {
		return portActivity;
	}

	public int getLatitude() {
		return latitude;
	}

	public int getLongitude() {
		return longitude;
	}

	public int getHeading() {
		return heading;
	}

	public int getCog() {
		return cog;
	}

	public int getSpeed() {
		return speed;
	}

	public long getStartOfPortActivity() {
		return startOfPortActivity;
	}

	public long getEndOfPortActivity() {
		return endOfPortActivity;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

}
