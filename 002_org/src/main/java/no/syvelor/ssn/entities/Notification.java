/*
 * Aggregates one report: ship, port and security info, the crew, passenger and hazmat lists, an
 * itinerary and a voyageId. Every member is a reference that is stored and returned as is, so
 * nothing is copied and any of them may be null.
 */
package no.syvelor.ssn.entities;

import java.util.List;

public class Notification {
    private ShipInfo shipInfo;
    private PortInfo portInfo;
    private IspsInfo ispsInfo;
    /**
     * Each list is stored and returned as the same object, so a caller that adds to the list from
     * getCrew also changes this notification. Nothing ties the size of the crew or passengers list
     * to the counts held in PortInfo.
     */
    private List<CrewMember> crew;
    private List<Passenger> passengers;
    private List<HazmatEntry> hazmatEntries;
    private Itinerary itinerary;
    private Integer voyageId;

    public ShipInfo getShipInfo() {
        return shipInfo;
    }

    public void setShipInfo(ShipInfo shipInfo) {
        this.shipInfo = shipInfo;
    }

    public PortInfo getPortInfo() {
        return portInfo;
    }

    public void setPortInfo(PortInfo portInfo) {
        this.portInfo = portInfo;
    }

    public IspsInfo getIspsInfo() {
        return ispsInfo;
    }

    public void setIspsInfo(IspsInfo ispsInfo) {
        this.ispsInfo = ispsInfo;
    }

    public List<CrewMember> getCrew() {
        return crew;
    }

    public void setCrew(List<CrewMember> crew) {
        this.crew = crew;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public List<HazmatEntry> getHazmatEntries() {
        return hazmatEntries;
    }

    public void setHazmatEntries(List<HazmatEntry> hazmatEntries) {
        this.hazmatEntries = hazmatEntries;
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    public void setItinerary(Itinerary itinerary) {
        this.itinerary = itinerary;
    }

    public Integer getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(Integer voyageId) {
        this.voyageId = voyageId;
    }
}
