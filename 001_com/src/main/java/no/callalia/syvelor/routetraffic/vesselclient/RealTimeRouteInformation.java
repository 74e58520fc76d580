/*
 * Holds the live state of one vessel on one trip. This includes the identifying codes, MMSI,
 * position, speed, previous and next area, next-stop index, ETAs, per-stop realtime data and the
 * scheduled TripInformation. The constructor stamps the creation time, sets both areas to "NA" and
 * the flags to false, builds a fixed description that toString returns, and starts an empty ETA
 * map. getIdentifier joins six of the codes with '#' into one string key. All other fields are
 * plain getters and setters with no checks.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import com.bbn.openmap.proj.coords.LatLonPoint;

import java.util.HashMap;

import no.callalia.regtopp.entity.TripIndex;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;

public class RealTimeRouteInformation {

    /**
     * Milliseconds since the epoch, set to the construction time and replaced only through
     * setTimeStamp.
     */
    private long timeStamp;
    /**
     * Null until setLatLon is called.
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
     * Keyed by integer; null until setRealTimeStopInformation is called, since the constructor
     * does not create it.
     */
    private HashMap<Integer, TripStopInformation> realTimeStopInformation;
    /**
     * Starts at the first stop (0) until setIndexOfNextStop changes it.
     */
    private int indexOfNextStop = 0;
    /**
     * Built once in the constructor; later setter calls on the codes or MMSI do not update it.
     */
    private String description;
    private HashMap<String, Integer> etaList;
    private boolean old;
    private TripInformation trip;
    
    public RealTimeRouteInformation(String nameOfOwner, String serviceName, int mmsi, String adminCode, String runNo, String lineNo, String direction, String tripNo) {

        this.nameOfOwner = nameOfOwner;
        this.serviceName = serviceName;
        this.mmsi = mmsi;
        this.adminCode = adminCode;
        this.runNo = runNo;
        this.lineNo = lineNo;
        this.direction = direction;
        this.tripNo = tripNo;
        timeStamp = System.currentTimeMillis();
        nextArea = "NA";
        prevArea = "NA";
        atBay = false;
        old = false;
        insideNextArea = false;
        // For adminCode "A", runNo "1", lineNo "2", direction "0", tripNo "7" and mmsi 123, this
        // gives "AC: A, RN: 1, LN: 2, DIR: 0, TN: 7, VES:123".
        description = "AC: " + adminCode + ", RN: " + runNo + ", LN: " + lineNo + ", DIR: " + direction + ", TN: " + tripNo + 
                ", VES:"+mmsi;
        
        etaList = new HashMap<String, Integer>();
    }
    
    /**
     * The field order is admin code, run, direction, line, trip, service, which differs from the
     * constructor's argument order. With the example codes and service "S", the result is
     * "A#1#0#2#7#S". A null field appears as "null", and the MMSI is not part of the key.
     */
    public String getIdentifier() {
        String id = getAdminCode() + "#" + getRunNo() + "#" + getDirection() + "#" + getLineNo() + "#" + getTripNo() + "#" + getServiceName();
        return id;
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

    /**
     * Stores the argument in tripNo, the same field the constructor sets and getIdentifier reads.
     */
    public void setTripNo(String tripPatternNo) {
        this.tripNo = tripPatternNo;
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
        this.tripIndex = tripIndex;
    }

    /**
     * Returns the stored map itself, so changes made by a caller are seen by this object.
     */
    public HashMap<Integer, TripStopInformation> getRealTimeStopInformation() {
        return realTimeStopInformation;
    }

    public void setRealTimeStopInformation(HashMap<Integer, TripStopInformation> realTimeStopInformation) {
        this.realTimeStopInformation = realTimeStopInformation;
    }

    /**
     * Returns the description built at construction time, not the current field values.
     */
    @Override
    public String toString() {
        return description;
    }

    /**
     * @return the indexOfNextStop
     */
    public int getIndexOfNextStop() {
        return indexOfNextStop;
    }

    /**
     * @param indexOfNextStop the indexOfNextStop to set
     */
    public void setIndexOfNextStop(int indexOfNextStop) {
        this.indexOfNextStop = indexOfNextStop;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the etaList
     */
    public HashMap<String, Integer> getEtaList() {
        return etaList;
    }

    /**
     * @param etaList the etaList to set
     */
    public void setEtaList(HashMap<String, Integer> etaList) {
        this.etaList = etaList;
    }

    /**
     * @return the old
     */
    public boolean isOld() {
        return old;
    }

    /**
     * @param old the old to set
     */
    public void setOld(boolean old) {
        this.old = old;
    }

    /**
     * @return the trip
     */
    public TripInformation getTrip() {
        return trip;
    }

    /**
     * @param trip the trip to set
     */
    public void setTrip(TripInformation trip) {
        this.trip = trip;
    }
    
    
    
}
