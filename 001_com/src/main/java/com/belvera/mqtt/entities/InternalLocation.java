/*
 * Position report for one vessel keyed by mmsi: heading, latitude, longitude, speed, course,
 * source details, aisClass, a selfOrigin flag and a timestamp.
 */
package com.belvera.mqtt.entities;

public class InternalLocation {

	/**
	 * Every field uses a boxed type, so any of them may be null; the getters return whatever was
	 * passed in, with no defaults.
	 */
	private Integer mmsi;
	private Integer heading, sourceId, messageType;
	private Double latitude, longitude, speed, course;
	private String sourceType, sourceName;
	private String aisClass;
	private Boolean selfOrigin;
	/**
	 * The timestamp is a Long whose unit is not set anywhere in this class.
	 */
	private Long timeStamp;
	/**
	 * The thirteen arguments follow field declaration order. Several share a type, so swapping
	 * latitude with longitude, or speed with course, compiles without error.
	 */
	public InternalLocation(Integer mmsi, Integer heading, Integer sourceId, Integer messageType, Double latitude, Double longitude, Double speed, Double course, String sourceType, String sourceName, String aisClass, Boolean selfOrigin, Long timeStamp) {
		this.mmsi = mmsi;
		this.heading = heading;
		this.sourceId = sourceId;
		this.messageType = messageType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.speed = speed;
		this.course = course;
		this.sourceType = sourceType;
		this.sourceName = sourceName;
		this.aisClass = aisClass;
		this.selfOrigin = selfOrigin;
		this.timeStamp = timeStamp;
	}
	public Integer getMmsi() {
		return mmsi;
	}
	public Integer getHeading() {
		return heading;
	}
	public Integer getSourceId() {
		return sourceId;
	}
	public Integer getMessageType() {
		return messageType;
	}
	public Double getLatitude() {
		return latitude;
	}
	public Double getLongitude() {
		return longitude;
	}
	public Double getSpeed() {
		return speed;
	}
	public Double getCourse() {
		return course;
	}
	public String getSourceType() {
		return sourceType;
	}
	public String getSourceName() {
		return sourceName;
	}
	public String getAisClass() {
		return aisClass;
	}
	public Boolean getSelfOrigin() {
		return selfOrigin;
	}
	public Long getTimeStamp() {
		return timeStamp;
	}
	
}
