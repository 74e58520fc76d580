/*
 * Describes one trip with its ordered stops, line number and service, plus an optional comment set
 * later. Its date is the first stop's departure, fixed at construction, and drives both the
 * display text and the ordering.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import no.callalia.syvelor.client.v2.entities.TripStopInformation;

public class NonRunTrip implements Comparable<NonRunTrip> {

    private String id;
    private String service;
    private long date;
    private String publicLineNumber;
    private LinkedList<TripStopInformation> stopList;
    /**
     * Each instance has its own formatter; toString uses it to show the date as year.month.day
     * hours:minutes in the default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd' 'HH:mm");
    private String comment;

    public NonRunTrip(String id, LinkedList<TripStopInformation> stopList, String publicLineNumber, String service) {
        this.id = id;
        this.service = service;
        this.stopList = stopList;
        // Only the first stop is read. An empty stopList makes LinkedList.getFirst throw
        // NoSuchElementException, and later changes to the list do not update date.
        date = stopList.getFirst().getDeparture();
        this.publicLineNumber = publicLineNumber;
    }

    @Override
    public String toString() {
        return sdf.format(new Date(date));
    }

    public String getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    @Override
    public int compareTo(NonRunTrip o) {
        // The operands are swapped, so later dates come first: a trip at 2000 sorts before one at
        // 1000.
        return new Long(o.getDate()).compareTo(new Long(date));
    }

    public String getPublicLineNumber() {
        return publicLineNumber;
    }

    public String getService() {
        return service;
    }

    public LinkedList<TripStopInformation> getStopList() {
        return stopList;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
