/*
 * Carries one recorded arrival at a stop. It holds identifying strings for service, line, run,
 * trip and stop, plus scheduled and actual arrival times, the trip's first departure, and
 * logged-on and logged-off times. Every value is fixed by the constructor except reason, which
 * stays null until setReason is called. Entities sort by scheduled arrival, and toString shows
 * that same time, so a sorted list reads in timetable order.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArrivalDelayEntity implements Comparable<ArrivalDelayEntity> {
    
    private String serviceName;
    private String adminCode;
    private String runNo;
    private String lineNo;
    private String direction;
    private String tripNo;
    private String nameOfStop;
    private String reason;
    private String publicStopName;

    private int index;
    
    /**
     * Times are held as longs. toString reads scheduledArrival as milliseconds since the epoch
     * through java.util.Date.
     */
    private long date;
    private long scheduledArrival;
    private long actualArrival;
    private long firstDepartureOfTrip;
    private long loggedOn;
    private long loggedOff;
    

    /**
     * The parameter order differs from the field order: the two stop names come first, and
     * loggedOn and loggedOff come last. Callers must follow this signature, since mixing up the
     * many String or long arguments still compiles.
     */
    public ArrivalDelayEntity(String nameOfStop, String publicStopName, String serviceName, String adminCode, String runNo, String lineNo, String direction, String tripNo, int index, long date, long scheduledArrival, long actualArrival, long firstDepartureOfTrip, long loggedOn, long loggedOff) {
        this.firstDepartureOfTrip = firstDepartureOfTrip;
        this.serviceName = serviceName;
        this.adminCode = adminCode;
        this.runNo = runNo;
        this.lineNo = lineNo;
        this.direction = direction;
        this.tripNo = tripNo;
        this.index = index;
        this.date = date;
        this.scheduledArrival = scheduledArrival;
        this.actualArrival = actualArrival;
        this.nameOfStop = nameOfStop;
        this.publicStopName = publicStopName;
        this.loggedOn = loggedOn;
        this.loggedOff = loggedOff;
    }

    /**
     * @return the serviceName
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @return the adminCode
     */
    public String getAdminCode() {
        return adminCode;
    }

    /**
     * @return the runNo
     */
    public String getRunNo() {
        return runNo;
    }

    /**
     * @return the lineNo
     */
    public String getLineNo() {
        return lineNo;
    }

    /**
     * @return the direction
     */
    public String getDirection() {
        return direction;
    }

    /**
     * @return the tripNo
     */
    public String getTripNo() {
        return tripNo;
    }

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @return the date
     */
    public long getDate() {
        return date;
    }

    /**
     * @return the scheduledArrival
     */
    public long getScheduledArrival() {
        return scheduledArrival;
    }
    
    /**
     * Orders ascending by scheduled arrival using Long.compareTo, which avoids the overflow a
     * subtraction of two longs could cause. Two entities with the same scheduled arrival compare
     * as 0, so a sorted set would keep only one of them.
     */
    @Override
    public int compareTo(ArrivalDelayEntity o) {
        return new Long(this.getScheduledArrival()).compareTo(new Long(o.getScheduledArrival()));
    }
    /**
     * @return the actualArrival
     */
    public long getActualArrival() {
        return actualArrival;
    }

    /**
     * @return the nameOfStop
     */
    public String getNameOfStop() {
        return nameOfStop;
    }
    
    /**
     * Shows only the scheduled arrival, as day/month then hours:minutes:seconds with no year, in
     * the default time zone. A new formatter is built on every call.
     */
    @Override
    public String toString(){
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd/MM' 'HH:mm:ss");
        return sdfDay.format(new Date(scheduledArrival));
    }

    /**
     * @return the firstDepartureOfTrip
     */
    public long getFirstDepartureOfTrip() {
        return firstDepartureOfTrip;
    }

    /**
     * @return the reason
     */
    public String getReason() {
        return reason;
    }

    /**
     * @param reason the reason to set
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * @return the publicStopName
     */
    public String getPublicStopName() {
        return publicStopName;
    }

    /**
     * @return the loggedOn
     */
    public long getLoggedOn() {
        return loggedOn;
    }

    /**
     * @return the loggedOff
     */
    public long getLoggedOff() {
        return loggedOff;
    }
}
