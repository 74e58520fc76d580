/*
 * Records a cancelled trip: the vessel's MMSI, trip id, reason, public line number, service and
 * ordered stops. The constructor takes the date from the first stop's departure, and that date
 * drives both the sort order and the text from toString. After construction only the reason can
 * change.
 */
package no.callalia.syvelor.client.v2.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class CancelledTrip implements Comparable<CancelledTrip> {
    private String id;
    private String reason;
    private long date;
    private String publicLineNumber;
    private int mmsi;
    private LinkedList<TripStopInformation> stopList;
    private String service;

    public CancelledTrip(int mmsi,String id, LinkedList<TripStopInformation> stopList,String reason,String publicLineNumber,String service) {
        this.service=service;
        this.mmsi=mmsi;
        this.id=id;
        this.stopList=stopList;
        this.reason=reason;
        this.publicLineNumber=publicLineNumber;
        // stopList must hold at least one stop; LinkedList.getFirst throws NoSuchElementException
        // on an empty list.
        this.date = stopList.getFirst().getDeparture();
        
    }
   

    public String getId()
    {
        return id;
    }

    public String getReason()
    {
        return reason;
    }

    public long getDate()
    {
        return date;
    }

    @Override
    public int compareTo(CancelledTrip o)
    {
        // Compares the other trip's date with this one, so sorting puts the latest trips first; a
        // trip dated 200 comes before one dated 100.
        return new Long(o.getDate()).compareTo(new Long(this.date));
    }

    public String getPublicLineNumber()
    {
        return publicLineNumber;
    }

    public int getMmsi() {
        return mmsi;
    }

    public LinkedList<TripStopInformation> getStopList() {
        return stopList;
    }

    /**
     * @return the service
     */
    public String getService() {
        return service;
    }

    public String toString()
    {
        // The date is read as milliseconds since the epoch and formatted in the default time zone
        // as year, month and day followed by hour and minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd' 'HH:mm");
        return sdf.format(new Date(date));
    }

    public void setReason(String reason)
    {
        this.reason=reason;
    }
}
