/*
 * Describes a saved trip template: owner, service, name, public line number, trip letter and a
 * list of trip strings. Templates sort by their display text, so a sorted list appears in the same
 * order as the text toString shows.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.Vector;

public class TripTemplate implements Comparable<TripTemplate> {
    private String userName;
    private String nameOfTemplate;
    private String service;
    private Vector<String> trips;
    private String publicLineNumber;
    private String tripLetter;

    /**
     * The trips Vector is stored as given, not copied, so later changes made through the caller's
     * reference show up in getTrips.
     */
    public TripTemplate(String userName, String service, String nameOfTemplate, String publicLineNumber, Vector<String> trips, String tripLetter) {
        this.userName = userName;
        this.service = service;
        this.nameOfTemplate = nameOfTemplate;
        this.publicLineNumber = publicLineNumber;
        this.trips = trips;
        this.tripLetter = tripLetter;
    }

    public Vector<String> getTrips() {
        return trips;
    }

    public String getService() {
        return service;
    }

    public String getUserName() {
        return userName;
    }

    public String getNameOfTemplate() {
        return nameOfTemplate;
    }

    public String getPublicLineNumber() {
        return publicLineNumber;
    }

    public String toString() {
        return publicLineNumber + tripLetter + " - " + nameOfTemplate;
    }

    public String getTripLetter() {
        return tripLetter;
    }

    /**
     * Compares the display strings character by character, so "12A - ..." sorts before "3A - ..."
     * because '1' comes before '3'.
     */
    public int compareTo(TripTemplate obj) {
        return this.toString().compareTo(obj.toString());
    }
}
