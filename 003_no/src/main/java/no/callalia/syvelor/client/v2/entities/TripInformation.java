/*
 * Records one scheduled trip, identified by admin code, run, line, direction and trip numbers plus
 * owner and service. It also holds the trip's stops, logged stop data, queue and cancel state,
 * reasons, messages and the live record of the vessel running it. Most members are plain
 * accessors; the logic sits in generateStartDate, compareTo and the three text forms, which read
 * tripStops, startHour and publicLineNumber. Those fields must be set before use: tripStops and
 * publicLineNumber have no initializer, and the default startHour "NA" fails to parse.
 * getIdentifier joins the identity fields into one key.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

import no.callalia.syvelor.routetraffic.vesselclient.RealTimeRouteInformation;

public class TripInformation implements Comparable<TripInformation>, Serializable{
	private int adminCode;
	private int runNo;
	private int lineNo;
	private int direction;
	private int tripNo;

	private String nameOfOwner;
	private String serviceName;
	private long departureTime;
	/**
	 * Null until setTripStops is called, and every method that reads stops dereferences it. The
	 * list order is taken as the trip order, from first stop to last.
	 */
	private LinkedList<TripStopInformation> tripStops;
	/**
	 * Created empty by the constructor; the getter returns the map itself for callers to fill.
	 */
	private HashMap<Integer, TripStopInformation> loggedData;
	private String publicLineNumber;
	/**
	 * Backs both isFinnished and isFinished.
	 */
	private boolean finnished;
	private boolean canceledByUser;
	private String cancelReason = "";
	private boolean inQueue = false;
	/**
	 * Read by both getInQueuBy and isQueuedBy, and 0 until it is set.
	 */
	private int inQueuBy;
	/**
	 * Expected as hour and minute separated by ':', for example "7:05". generateStartDate and
	 * toString parse it with Integer.parseInt, so the default "NA" throws NumberFormatException,
	 * and a value without ':' throws ArrayIndexOutOfBoundsException.
	 */
	private String startHour = "NA";
	private String fromTo = "NA";
	/**
	 * runBy, averageSpeed and distance hold -1 until a setter gives them a value.
	 */
	private int runBy = -1;
	private float averageSpeed = -1;
	
	private int distance = -1;
	
	private Date day;
	private boolean old;
	private Vector<?> dangerousGoods;

	private ArrayList<String> remarks;

	private Long loggedOn;

	private Long loggedOff;

	private boolean selfCreated;

	private boolean postCreated;

	private boolean autoActivated;

	private int selfCreatedReason = 2;
	
	private Vector<ADREntity> adrList;

	private String longWaitReason;

	private String reducedCapacityReason;

	private TripMeta tripMeta;

	private Date startDate;

	/**
	 * Its type is the RealTimeRouteInformation imported from the vesselclient package, not the
	 * class of that name in this package; isActive only tests it for null.
	 */
	private RealTimeRouteInformation activeObject;

	private String queuedByName;

	private boolean reducedCapacity;

	private boolean externalCancel;

	/**
	 * externalMessages and devCodeMap are created here and have no setters, so callers change them
	 * through the returned collections.
	 */
	private Vector<String> externalMessages = new Vector<String>();

	private HashMap<String, String> devCodeMap = new HashMap<String, String>();

	private String journeyRef;

	public TripInformation(String nameOfOwner, 
			               String serviceName, 
			               int adminCode,
						   int runNo,
						   int lineNo,
						   int direction,
						   int tripNo){
		this.adminCode = adminCode;
		this.runNo = runNo;
		this.lineNo = lineNo;
		this.direction = direction;
		this.tripNo = tripNo;
		
		this.nameOfOwner = nameOfOwner;
		this.serviceName = serviceName;
		
		this.finnished = false;
		this.canceledByUser = false;
		
		this.old = false;

		this.loggedData = new HashMap<Integer, TripStopInformation>();

		// Starts as an empty Vector<String>; the field type Vector<?> lets setDangerousGoods store
		// vectors of other element types.
		this.dangerousGoods = new Vector<String>();

		this.remarks = new ArrayList<String>();
		
		this.selfCreated = false;
		this.postCreated = false;
		this.autoActivated = false;
		this.adrList = new Vector<ADREntity>();
		
		// Created last in the constructor and handed this instance. There is no setter, so
		// getTripMeta always returns this one object.
		this.tripMeta = new TripMeta(this);
	}
	
	public TripMeta getTripMeta(){
		return tripMeta;
	}

	public int getAdminCode() {
		return adminCode;
	}

	public void setAdminCode(int adminCode) {
		this.adminCode = adminCode;
	}

	public int getRunNo() {
		return runNo;
	}

	public void setRunNo(int runNo) {
		this.runNo = runNo;
	}

	public int getLineNo() {
		return lineNo;
	}

	public void setLineNo(int lineNo) {
		this.lineNo = lineNo;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getTripNo() {
		return tripNo;
	}

	public void setTripNo(int tripPatternNo) {
		this.tripNo  = tripPatternNo;
	}

	public String getNameOfOwner() {
		return nameOfOwner;
	}

	public void setNameOfOwner(String nameOfOwner) {
		this.nameOfOwner = nameOfOwner;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public long getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(long departureTime) {
		this.departureTime = departureTime;
	}

	public LinkedList<TripStopInformation> getTripStops() {
		return tripStops;
	}

	public void setTripStops(LinkedList<TripStopInformation> tripStops) {
		this.tripStops = tripStops;
	}

	public String getPublicLineNumber() {
		return publicLineNumber;
	}

	public void setPublicLineNumber(String publicLineNumber) {
		this.publicLineNumber = publicLineNumber;
	}

	public boolean isFinnished() {
		return finnished;
	}

	public void setFinnished(boolean finnished) {
		this.finnished = finnished;
	}

	public boolean isCanceledByUser() {
		return canceledByUser;
	}

	public void setCanceledByUser(boolean canceledByUser) {
		this.canceledByUser = canceledByUser;
	}

	public HashMap<Integer, TripStopInformation> getLoggedData() {
		return loggedData;
	}

	public void setLoggedData(HashMap<Integer, TripStopInformation> loggedData) {
		this.loggedData = loggedData;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public boolean isInQueue() {
		return inQueue;
	}

	public void setInQueue(boolean inQueue) {
		this.inQueue = inQueue;
	}

	public int getInQueuBy() {
		return inQueuBy;
	}

	public void setInQueuBy(int inQueuBy) {
		this.inQueuBy = inQueuBy;
	}

	public void generateStartDate() {
		// The calendar takes the first stop whose departure is non-zero; with no stops, or all
		// departures at 0, it keeps the current time. Only hour and minute are overwritten
		// afterwards, so the date, seconds and milliseconds come from that departure or from now.
		// For example, a first departure at 06:55:30 with startHour "7:05" yields 07:05:30 on that
		// departure's day.
		Calendar cal = Calendar.getInstance();
		for (int i = 0; i < this.getTripStops().size(); i++) {
			TripStopInformation tsi = this.getTripStops().get(i);
			
			if(tsi.getDeparture() != 0){
				cal.setTimeInMillis(tsi.getDeparture());
				break;
			}
		}
		int hour = Integer.parseInt(startHour.split(":")[0]);
		int min = Integer.parseInt(startHour.split(":")[1]);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, min);
		this.startDate = cal.getTime();
	}

	/**
	 * Orders trips by their first stop's departure, earliest first, with departure 0 counting as
	 * the earliest time. getFirst throws NoSuchElementException when either trip has no stops.
	 */
	public int compareTo(TripInformation o) {
		return new Date(this.getTripStops().getFirst().getDeparture()).compareTo(new Date(o.getTripStops().getFirst().getDeparture()));
	}

	public String getStartHour() {
		return startHour;
	}

	public void setStartHour(String startHour) {
		this.startHour = startHour;
	}

	public String getFromTo() {
		return fromTo;
	}

	public void setFromTo(String fromTo) {
		this.fromTo = fromTo;
	}

	public int getRunBy() {
		return runBy;
	}

	public void setRunBy(int runBy) {
		this.runBy = runBy;
	}
	
	public String toMalString(){
		// With no stops the text ends in "UNKNOWN - UNKNOWN"; otherwise it names the first and
		// last stops' areas in upper case. The time comes from departureTime rather than from a
		// stop, so line " 12 " with departureTime at 9:05 begins "12 (09:05): ".
		if(this.getTripStops().size() == 0){
			return publicLineNumber.trim() + " (" + getStringRepresentationOfDate(departureTime) + "): UNKNOWN - UNKNOWN";
		}
		return publicLineNumber.trim() + " (" + getStringRepresentationOfDate(departureTime) + "): " + this.getTripStops().getFirst().getAreaName().toUpperCase() + " - " + this.getTripStops().getLast().getAreaName().toUpperCase();
	}

	private String getStringRepresentationOfDate(long millis) {
		// Formats the hour and minute of millis in the default time zone, each zero-padded to two
		// digits, and drops the date, so 9 h 5 min gives "09:05".
		Date d = new Date(millis);
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		int hours = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		String hoursString = "" + hours;
		String minString = "" + min;
		if(hours < 10){
			hoursString = "0" + hours;
		}
		if(min < 10){
			minString = "0" + min;
		}
		return hoursString + ":" + minString;
	}

	@Override
	public String toString() {
		// Pads both startHour fields to two digits, so "7:5" becomes 07:05. Day and month come
		// unpadded from the first stop's departure, with 1 added because Calendar months count
		// from 0. The whole text, fromTo included, is then upper-cased.
		String[] array = startHour.split(":");
		int h = Integer.parseInt(array[0]);
		int m = Integer.parseInt(array[1]);
		String start;
		String end;
		if(h < 10){
			start = "0" + h;
		}else{
			start = "" + h;
		}
		if(m < 10){
			end = "0" + m;
		}else{
			end = "" + m;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(this.getTripStops().getFirst().getDeparture());
		int mo = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String toReturn = publicLineNumber.trim() + " (" + day + "." + mo + " " + start + ":" + end + "): " + fromTo;
		return toReturn.toUpperCase();
	}

	public float getAverageSpeed() {
		return averageSpeed;
	}

	public void setAverageSpeed(float average) {
		this.averageSpeed = average;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getDay() {
		return day;
	}

	public void setDay(Date day) {
		this.day = day;
	}

	public boolean isOld() {
		return old;
	}

	public void setOld(boolean old) {
		this.old = old;
	}

	/**
	 * Client v2 holds the entries as text, the vessel client as DangerousGoods.
	 */
	public Vector<?> getDangerousGoods() {
		return dangerousGoods;
	}

	public void setDangerousGoods(Vector<?> dangerousGoods) {
		this.dangerousGoods = dangerousGoods;
	}

	public ArrayList<String> getRemarks() {
		return remarks;
	}

	public void setRemarks(ArrayList<String> remarks) {
		this.remarks = remarks;
	}

	public Long getLoggedOn() {
		return loggedOn;
	}

	public void setLoggedOn(Long loggedOn) {
		this.loggedOn = loggedOn;
	}

	public Long getLoggedOff() {
		return loggedOff;
	}

	public void setLoggedOff(Long loggedOff) {
		this.loggedOff = loggedOff;
	}

	public boolean isSelfCreated() {
		return selfCreated;
	}

	public void setSelfCreated(boolean selfCreated) {
		this.selfCreated = selfCreated;
	}

	public Vector<ADREntity> getAdrList() {
		return adrList;
	}

	public void setAdrList(Vector<ADREntity> adrList) {
		this.adrList = adrList;
	}

	public boolean isPostCreated() {
		return postCreated;
	}

	public void setPostCreated(boolean postCreated) {
		this.postCreated = postCreated;
	}

	public int getSelfCreatedReason() {
		return selfCreatedReason;
	}

	public void setSelfCreatedReason(int selfCreatedReason) {
		this.selfCreatedReason = selfCreatedReason;
	}

	public String getLongWaitReason() {
		return longWaitReason;
	}

	public void setLongWaitReason(String longWaitReason) {
		this.longWaitReason = longWaitReason;
	}

	public String getReducedCapacityReason() {
		return reducedCapacityReason;
	}

	public void setReducedCapacityReason(String reducedCapacityReason) {
		this.reducedCapacityReason = reducedCapacityReason;
	}
	
	public boolean isAutoActivated() {
		return autoActivated;
	}

	public void setAutoActivated(boolean autoActivated) {
		this.autoActivated = autoActivated;
	}

	/**
	 * The live record of this trip while a vessel runs it; null while nobody does.
	 */
	public RealTimeRouteInformation getActiveObject() {
		return activeObject;
	}

	public void setActiveObject(RealTimeRouteInformation activeObject) {
		this.activeObject = activeObject;
	}

	public boolean isActive() {
		// True exactly while activeObject is set; setActiveObject(null) makes the trip inactive
		// again.
		return activeObject != null;
	}

	public boolean isFinished() {
		return finnished;
	}

	/**
	 * The MMSI of the vessel that has queued this trip.
	 */
	public int isQueuedBy() {
		return inQueuBy;
	}

	public String getQueuedByName() {
		return queuedByName;
	}

	public void setQueuedByName(String queuedByName) {
		this.queuedByName = queuedByName;
	}

	public boolean isLongWait() {
		// True once any reason is set, even an empty string; only null counts as no long wait.
		return longWaitReason != null;
	}

	public boolean isReducedCapacity() {
		return reducedCapacity;
	}

	public void setReducedCapacity(boolean reducedCapacity) {
		this.reducedCapacity = reducedCapacity;
	}

	public boolean isExternalCancel() {
		return externalCancel;
	}

	public void setExternalCancel(boolean externalCancel) {
		this.externalCancel = externalCancel;
	}

	public Vector<String> getExternalMessages() {
		return externalMessages;
	}

	public HashMap<String, String> getDevCodeMap() {
		return devCodeMap;
	}

	/**
	 * Joins six fields with '#', e.g. "A#3#1#12#7#S" for admin code A, run 3, direction 1, line 12,
	 * trip 7 and service S.
	 */
	public String getIdentifier() {
		return adminCode + "#" + runNo + "#" + direction + "#" + lineNo + "#" + tripNo + "#" + serviceName;
	}

	/**
	 * Like toMalString, but with the stops' public names and the arrival at the last stop, e.g.
	 * "12 (07:30): BREKKE - NESVIK (08:10)".
	 */
	public String toStringWithPublicNameAndArrival() {
		// An empty stop list falls back to toMalString. Otherwise the first time is the first
		// stop's departure rather than departureTime, and the closing time is the last stop's
		// arrival, both formatted by getStringRepresentationOfDate.
		if (this.getTripStops().size() == 0) {
			return toMalString();
		}
		TripStopInformation first = this.getTripStops().getFirst();
		TripStopInformation last = this.getTripStops().getLast();
		return (publicLineNumber.trim() + " (" + getStringRepresentationOfDate(first.getDeparture()) + "): " + first.getPublicAreaName() + " - "
				+ last.getPublicAreaName() + " (" + getStringRepresentationOfDate(last.getArrival()) + ")").toUpperCase();
	}

	/**
	 * The journey's reference in the vessel's network (the broker's vehicle journey ref).
	 */
	public String getJourneyRef() {
		return journeyRef;
	}

	public void setJourneyRef(String journeyRef) {
		this.journeyRef = journeyRef;
	}
}
