/*
 * Holds the live state of one vessel on one trip. The owner and service names and the identifying
 * codes come from the constructor, while position, speed, areas, stop data and ETAs are replaced
 * later through the setters. The constructor stamps the creation time, sets both areas to "NA" and
 * builds the one-line description that toString returns. That description is composed only once,
 * so later calls to setAdminCode, setRunNo, setLineNo, setDirection, setTripNo or setMmsi leave
 * toString unchanged unless setDescription is also called.
 */
package no.callalia.syvelor.client.v2.entities;

import com.bbn.openmap.proj.coords.LatLonPoint;

import java.util.HashMap;

import no.callalia.regtopp.entity.TripIndex;

public class RealTimeRouteInformation {
	/**
	 * Milliseconds since the epoch; it starts as the construction time and changes only through
	 * setTimeStamp.
	 */
	private long timeStamp; 
	/**
	 * Null until setLatLon is called, just as speed stays 0 until setSpeed.
	 */
	private LatLonPoint latLon;
	private float speed;
	
	private String nameOfOwner;
	private String serviceName;

	private String adminCode;
	private String runNo;
	private String lineNo;
	private String direction;
	private String tripNo;
	
	private String prevArea;
	private String nextArea;
	
	private int mmsi;
	
	private boolean atBay;
	
	private boolean insideNextArea;
	
	private TripIndex tripIndex;
	
	/**
	 * Has no initializer, so it is null until setRealTimeStopInformation is called. The getter
	 * hands out the stored map itself, so callers that change it change this object.
	 */
	private HashMap<Integer, TripStopInformation> realTimeStopInformation;

	/**
	 * Starts at 0 and moves only when a caller uses setIndexOfNextStop.
	 */
	private int indexOfNextStop = 0;

	private String description;

	/**
	 * Unlike realTimeStopInformation, this map is created empty by the constructor, and getEtaList
	 * returns that same map for callers to fill.
	 */
	private HashMap<String, Integer> etaList;

	private boolean old;
	
	public RealTimeRouteInformation(String nameOfOwner, 
			                        String serviceName, 
			                        int mmsi,
			                        String adminCode,
			                        String runNo,
			                        String lineNo,
			                        String direction,
			                        String tripNo){
		this.nameOfOwner = nameOfOwner;
		this.serviceName = serviceName;
		this.mmsi = mmsi;
		this.adminCode = adminCode;
		this.runNo = runNo;
		this.lineNo = lineNo;
		this.direction = direction;
		this.tripNo  = tripNo;
		this.timeStamp = System.currentTimeMillis();
		
		// getPrevArea and getNextArea therefore return "NA", not null, until a setter replaces
		// them.
		this.nextArea = "NA";
		this.prevArea = "NA";
		
		this.atBay = false;
		this.insideNextArea = false;
		
		// For example, adminCode "A1", runNo "2", lineNo "10", direction "1", tripNo "3" and mmsi
		// 123456789 give "AC: A1, RN: 2, LN: 10, DIR: 1, TN: 3, VES:123456789", with no space
		// after "VES:".
		this.description = "AC: " + adminCode + ", RN: " + runNo + ", LN: " + lineNo + ", DIR: " + direction + ", TN: " + tripNo + ", VES:" + mmsi;
	
		this.etaList = new HashMap<String, Integer>();
		
		this.old = false;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public LatLonPoint getLatLon() {
		return latLon;
	}

	public void setLatLon(LatLonPoint latLon) {
		this.latLon = latLon;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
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

	public String getAdminCode() {
		return adminCode;
	}

	public void setAdminCode(String adminCode) {
		this.adminCode = adminCode;
	}

	public String getRunNo() {
		return runNo;
	}

	public void setRunNo(String runNo) {
		this.runNo = runNo;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getTripNo() {
		return tripNo;
	}

	public void setTripNo(String tripPatternNo) {
		this.tripNo  = tripPatternNo;
	}

	public int getMmsi() {
		return mmsi;
	}

	public void setMmsi(int mmsi) {
		this.mmsi = mmsi;
	}

	public String getPrevArea() {
		return prevArea;
	}

	public void setPrevArea(String prevArea) {
		this.prevArea = prevArea;
	}

	public String getNextArea() {
		return nextArea;
	}

	public void setNextArea(String nextArea) {
		this.nextArea = nextArea;
	}

	public boolean isAtBay() {
		return atBay;
	}

	public void setAtBay(boolean atBay) {
		this.atBay = atBay;
	}

	public boolean isInsideNextArea() {
		return insideNextArea;
	}

	public void setInsideNextArea(boolean insideNextArea) {
		this.insideNextArea = insideNextArea;
	}

	public TripIndex getTripIndex() {
		return tripIndex;
	}

	public void setTripIndex(TripIndex tripIndex) {
		this.tripIndex  = tripIndex;
	}

	public HashMap<Integer, TripStopInformation> getRealTimeStopInformation() {
		return realTimeStopInformation;
	}

	public void setRealTimeStopInformation(
			HashMap<Integer, TripStopInformation> realTimeStopInformation) {
		this.realTimeStopInformation = realTimeStopInformation;
	}
	
	@Override
	public String toString(){
		return description;
	}

	public int getIndexOfNextStop() {
		return indexOfNextStop;
	}

	public void setIndexOfNextStop(int indexOfNextStop) {
		this.indexOfNextStop = indexOfNextStop;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public HashMap<String, Integer> getEtaList() {
		return etaList;
	}

	public void setEtaList(HashMap<String, Integer> etaList) {
		this.etaList = etaList;
	}

	public boolean isOld() {
		return old;
	}

	public void setOld(boolean old) {
		this.old = old;
	}
}
