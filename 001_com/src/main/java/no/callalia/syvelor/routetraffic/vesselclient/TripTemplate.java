/*
 * Holds a named trip template for a user and service: its public line number, trip letter and the
 * voyages it contains, with no setters after construction.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Vector;

import no.callalia.syvelor.routetraffic.vesselclient.entities.VoyageInfo;

public class TripTemplate
{
    private Vector<VoyageInfo> trips;
    private String service, userName, nameOfTemplate, publicLineNumber, tripLetter;
    
    
    public TripTemplate(String userName, String service, String nameOfTemplate, String publicLineNumber, Vector<VoyageInfo> trips, String tripLetter) {
        this.userName = userName;
        this.service = service;
        this.nameOfTemplate = nameOfTemplate;
        this.publicLineNumber = publicLineNumber;
        this.trips = trips;
        this.tripLetter = tripLetter;
    }
    
    public Vector<VoyageInfo> getTrips() {
        // Returns the stored Vector itself, so changes made through it show in this template.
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
    
        @Override
    public String toString() {
        // Joins line number, trip letter and template name with single spaces, e.g. "5", "B" and
        // "Weekday" give "5 B Weekday"; a null field prints as "null".
        return publicLineNumber + " " +tripLetter+ " " + nameOfTemplate;
    }
    
    public String getTripLetter() {
        return tripLetter;
    }
}
