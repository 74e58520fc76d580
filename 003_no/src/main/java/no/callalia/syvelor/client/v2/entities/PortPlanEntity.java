/*
 * Describes a vessel's planned visit to a bay: MMSI, bay area, start and duration, and a map
 * marker position derived from the bay outline. recalibrate places that marker at the centre of
 * the bay's bounding box. The constructor calls recalibrate once, but setBay does not, so code
 * that changes the bay must call recalibrate again to move the marker. Plans sort by start time.
 * Actual arrival and departure, ETA values, attachments and the linked call are held here for
 * callers to set.
 */
package no.callalia.syvelor.client.v2.entities;

import com.bbn.openmap.omGraphics.OMLine;

import io.vavr.control.Option;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import no.syvelor.portplan.PortPlanAttachemnt;

/**
 * Defines a planned visit of vessel to a bay.
 * 
 */
public class PortPlanEntity implements Comparable<PortPlanEntity>, Serializable {

	private int mmsi;
	private AreaEntity bay;
	private long start;
	private long duration;
	private String description;
	private double lat;
	private double lon;
	private float heading;
	private long idOfPlan;
	private boolean vesselAtBay;
	private HashMap<String, String> properties;
	private ArrayList<OMLine> distanceMarkers;
	private long ata;
	private long atd;
	private boolean planning;
	private boolean markForSave;

	private ConcurrentHashMap<Long, PortPlanAttachemnt> fileMap;

	private String eid;
	private String eidAll;

	private SSNPlanEntity call;

	private boolean hidden;

	private Option planType;


	/**
	 * bay must be non-null because recalibrate reads its coordinates. ata and atd start at -1 and
	 * heading at 45. properties holds a single "NO DATA" entry with an empty value, eid and eidAll
	 * are "NOID", and planType is empty.
	 */
	public PortPlanEntity(long idOfPlan, int mmsi, AreaEntity bay, long start, long duration, String description) {
		this.idOfPlan = idOfPlan;
		this.markForSave = false;
		this.planning = false;
		this.mmsi = mmsi;
		this.bay = bay;
		this.start = start;
		this.duration = duration;
		this.description = description;
		this.vesselAtBay = false;
		this.ata = -1L;
		this.atd = -1L;
		this.heading = 45.0f;
		recalibrate();
		properties = new HashMap<String, String>();
		properties.put("NO DATA", "");
		distanceMarkers = new ArrayList<OMLine>();
		fileMap = new ConcurrentHashMap<Long, PortPlanAttachemnt>();
		eid = "NOID";
		eidAll = "NOID";
		hidden = false;
		planType = Option.none();
	}

	/**
	 * Only id, MMSI, bay, start, duration, description, heading, properties and distance markers
	 * carry over, and the copy shares the same properties map and marker list objects. Every other
	 * field takes the constructor's defaults, so flags, ATA/ATD, attachments, the call and ETA
	 * values are not copied.
	 */
	public PortPlanEntity copy() {
		PortPlanEntity copy = new PortPlanEntity(this.idOfPlan, this.mmsi, this.bay, this.start, this.duration,
				this.description);
		copy.setHeading(this.heading);
		copy.setProperties(this.properties);
		copy.setDistanceMarkers(this.distanceMarkers);
		return copy;
	}

	public void setDistanceMarkers(ArrayList<OMLine> distanceMarkers) {
		this.distanceMarkers = distanceMarkers;
	}

	public ArrayList<OMLine> getDistanceMarkers() {
		return distanceMarkers;
	}

	/**
	 * Reads the coordinates as alternating latitude and longitude pairs and takes the midpoint of
	 * their bounding box; for {60, 5, 62, 7} the marker goes to lat 61, lon 6. An empty array
	 * leaves the starting extremes, giving 90 + (-180)/2 = 0 for latitude and 0 for longitude. An
	 * odd-length array throws ArrayIndexOutOfBoundsException on the last longitude read.
	 */
	public void recalibrate() {
		// Find Lat & Lon
		double[] pol = bay.getCoordinates();

		double south = 90.0;
		double north = -90.0;
		double west = 180.0;
		double east = -180.0;

		for (int i = 0; i < pol.length; i++) {
			double current_lat = pol[i];
			if (current_lat > north) {
				north = current_lat;
			}
			if (current_lat < south) {
				south = current_lat;
			}
			// This second increment in each pass moves to the longitude of the same pair.
			i++;
			double current_lon = pol[i];
			if (current_lon > east) {
				east = current_lon;
			}
			if (current_lon < west) {
				west = current_lon;
			}
		}

		// Calculate mid-points as final location for marker

		double center_lat = south + (north - south) / 2.0;
		double center_lon = west + (east - west) / 2.0;
		this.lat = center_lat;
		this.lon = center_lon;
	}

	public long getIdOfPlan() {
		return idOfPlan;
	}

	public void setId(long id) {
		this.idOfPlan = id;
	}

	public void setMMSI(int mmsi) {
		this.mmsi = mmsi;
	}

	/**
	 * Does not call recalibrate, so lat and lon still describe the previous bay until recalibrate
	 * runs.
	 */
	public void setBay(AreaEntity loc) {
		this.bay = loc;
	}

	public int getMmsi() {
		return mmsi;
	}

	public AreaEntity getBay() {
		return bay;
	}

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getLat() {
		return lat;
	}

	/**
	 * setLat and setLon overwrite the computed centre; a later recalibrate replaces them again.
	 */
	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public float getHeading() {
		return heading;
	}

	public void setHeading(float heading) {
		this.heading = heading;
	}

	public HashMap<String, String> getProperties() {
		return properties;
	}

	public void setProperties(HashMap<String, String> properties) {
		this.properties = properties;
	}

	@Override
	public int compareTo(PortPlanEntity o) {
		// Same order as comparing the start values as longs; plans with equal starts compare as 0.
		return new Date(this.getStart()).compareTo(new Date(o.getStart()));
	}

	public boolean isVesselAtBay() {
		return vesselAtBay;
	}

	public void setVesselAtBay(boolean vesselAtBay) {
		this.vesselAtBay = vesselAtBay;
	}

	public long getAta() {
		return ata;
	}

	public void setAta(long ata) {
		this.ata = ata;
	}

	public long getAtd() {
		return atd;
	}

	public void setAtd(long atd) {
		this.atd = atd;
	}

	public boolean isPlanning() {
		return planning;
	}

	public void setPlanning(boolean planning) {
		this.planning = planning;
	}

	public boolean isMarkForSave() {
		return markForSave;
	}

	public void setMarkForSave(boolean markForSave) {
		this.markForSave = markForSave;
	}

	public ConcurrentHashMap<Long, PortPlanAttachemnt> getFileMap() {
		return fileMap;
	}

	public void setFileMap(ConcurrentHashMap<Long, PortPlanAttachemnt> fileMap) {
		this.fileMap = fileMap;
	}

	public String getEid() {
		return eid;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public String getEidAll() {
		return eidAll;
	}

	public void setEidAll(String eidAll) {
		this.eidAll = eidAll;
	}


		public SSNPlanEntity getCall() {
			return call;
		}

		public void setCall(SSNPlanEntity call) {
			this.call = call;
		}


	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public Option getPlanType() {
		return planType;
	}

	public void setPlanType(Option planType) {
		this.planType = planType;
	}

	/**
	 * Starts at -1 and is only changed through the setter.
	 */
	private int calculatedETA = -1;

	public int getCalculatedETA() {
		return calculatedETA;
	}

	public void setCalculatedETA(int calculatedETA) {
		this.calculatedETA = calculatedETA;
	}

	private long calculateETATimestamp = -1L;

	public long getCalculateETATimestamp() {
		return calculateETATimestamp;
	}

	public void setCalculateETATimestamp(long calculateETATimestamp) {
		this.calculateETATimestamp = calculateETATimestamp;
	}

}
