/*
 * Holds one recorded early departure at a stop: string identifiers for service, run, line,
 * direction and trip, stop names, and times as long values. reason is the only field that can
 * change after construction. Instances sort by scheduled departure, earliest first, and display as
 * that time.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EarlyDepartureEntity implements Comparable<EarlyDepartureEntity> {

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
     * toString passes scheduledDeparture to Date, which reads it as milliseconds since the epoch.
     */
    private long date;
    private long scheduledDeparture;
    private long actualDeparture;
    private long firstDepartureOfTrip;
    private long loggedOn;
    private long loggedOff;

    /**
     * nameOfStop and publicStopName come first in the arguments although they are declared later;
     * reason is not taken here and stays null until setReason is called.
     */
    public EarlyDepartureEntity(String nameOfStop, String publicStopName, String serviceName, String adminCode, String runNo, String lineNo, String direction, String tripNo, int index, long date, long scheduledDeparture, long actualDeparture, long firstDepartureOfTrip, long loggedOn, long loggedOff) {
        this.firstDepartureOfTrip = firstDepartureOfTrip;
        this.serviceName = serviceName;
        this.adminCode = adminCode;
        this.runNo = runNo;
        this.lineNo = lineNo;
        this.direction = direction;
        this.tripNo = tripNo;
        this.index = index;
        this.date = date;
        this.scheduledDeparture = scheduledDeparture;
        this.actualDeparture = actualDeparture;
        this.nameOfStop = nameOfStop;
        this.publicStopName = publicStopName;
        this.loggedOn = loggedOn;
        this.loggedOff = loggedOff;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAdminCode() {
        return adminCode;
    }

    public String getRunNo() {
        return runNo;
    }

    public String getLineNo() {
        return lineNo;
    }

    public String getDirection() {
        return direction;
    }

    public String getTripNo() {
        return tripNo;
    }

    public int getIndex() {
        return index;
    }

    public long getDate() {
        return date;
    }

    public long getScheduledDeparture() {
        return scheduledDeparture;
    }

    @Override
    public int compareTo(EarlyDepartureEntity o) {
        // Only scheduled times are compared: 08:00 sorts before 08:05, and two entries with the
        // same scheduled time compare equal even when other fields differ.
        return new Long(getScheduledDeparture()).compareTo(new Long(o.getScheduledDeparture()));
    }

    public long getActualDeparture() {
        return actualDeparture;
    }

    public String getNameOfStop() {
        return nameOfStop;
    }

    @Override
    public String toString() {
        // Shows day/month then hours:minutes:seconds in the default time zone, without a year.
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd/MM' 'HH:mm:ss");
        return sdfDay.format(new Date(scheduledDeparture));
    }

    public long getFirstDepartureOfTrip() {
        return firstDepartureOfTrip;
    }

    public String getReason() {
        return reason;
    }

    /**
     * The only setter in this class, so callers fill in reason after creating the entity.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPublicStopName() {
        return publicStopName;
    }

    public long getLoggedOn() {
        return loggedOn;
    }

    public long getLoggedOff() {
        return loggedOff;
    }
}
