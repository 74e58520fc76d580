/*
 * Holds one snapshot of a trip event: when it happened, which journey and call it belongs to,
 * passenger, vehicle and crew counts, origin and destination names, ids, times and coordinates,
 * plus a user and the notifySsn flag. The constructor fills every field from its arguments, and
 * the getters hand the values back unchanged; there are no setters. Values that may be absent are
 * wrapped in Optional rather than left null. toString renders a subset of the fields as readable
 * multi-line text, turning the long times into Date text as epoch milliseconds.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.CategoryActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Optional;

public class InternalTripMeta {

    /**
     * Epoch milliseconds; toString formats it through java.util.Date, as it does originDeparture
     * and destinationArrival.
     */
    private long eventTimestamp;
    private String vehicleJourneyRef;
    private int callSequenceNumber;
    private int passengers;
    /**
     * The Optional counts and ids stay Optional all the way to the getters, so callers must handle
     * empty. A null passed in for one of them is stored as null. For the four that toString prints
     * (vehiclesOnboard, vehiclesAtQuay, vehicleId, crew), a null makes toString throw.
     */
    private Optional<Integer> vehiclesOnboard;
    private Optional<Integer> vehiclesAtQuay;
    private Optional<Integer> passengersAtQuay;
    private Optional<Integer> crew;
    private Optional<Integer> vehicleId;
    private String originName;
    private String destinationName;
    private Optional<String> originId;
    private Optional<String> destinationId;
    private long originDeparture;
    private long destinationArrival;
    private long tripStart;
    /**
     * Spelled originaLat here and in toString's label, but exposed through getOriginLat.
     */
    private double originaLat;
    private double originLon;
    private double destinationLat;
    private double destinationLon;
    private String user;
    private boolean notifySsn;
    /**
     * Held by reference: getCategoryActivities returns this same Optional and list, so changes a
     * caller makes to the list are seen by every holder of this object.
     */
    private Optional<ArrayList<CategoryActivity>> categoryActivities;
    private Optional<Integer> originCallSequenceNumber;
    private Optional<String> externalVehicleJourneyRef;

    /**
     * Arguments are positional, and their order does not follow the field order. tripStart comes
     * first, originId follows originName, destinationId follows destinationName, and
     * passengersAtQuay, originCallSequenceNumber, externalVehicleJourneyRef and categoryActivities
     * come last, after notifySsn. Neighbours often share a type (Optional<Integer> counts, long
     * times, double coordinates), so swapping two of them still compiles.
     */
    public InternalTripMeta(long tripStart, String user, long eventTimestamp, String vehicleJourneyRef, int callSequenceNumber, int passengers,
                            Optional<Integer> vehiclesOnboard, Optional<Integer> vehiclesAtQuay, Optional<Integer> crew, Optional<Integer> vehicleId, String originName,
                            Optional<String> originId, String destinationName, Optional<String> destinationId, long originDeparture, long destinationArrival, double originaLat, double originLon,
                            double destinationLat, double destinationLon, boolean notifySsn, Optional<Integer> passengersAtQuay, Optional<Integer> originCallSequenceNumber,
                            Optional<String> externalVehicleJourneyRef, Optional<ArrayList<CategoryActivity>> categoryActivities) {
        // No argument is checked or copied; each is stored exactly as given.
        this.originId = originId;
        this.destinationId = destinationId;
        this.originCallSequenceNumber = originCallSequenceNumber;
        this.externalVehicleJourneyRef = externalVehicleJourneyRef;
        this.tripStart = tripStart;
        this.notifySsn = notifySsn;
        this.eventTimestamp = eventTimestamp;
        this.user = user;
        this.vehicleJourneyRef = vehicleJourneyRef;
        this.callSequenceNumber = callSequenceNumber;
        this.passengers = passengers;
        this.vehiclesOnboard = vehiclesOnboard;
        this.vehiclesAtQuay = vehiclesAtQuay;
        this.crew = crew;
        this.vehicleId = vehicleId;
        this.originName = originName;
        this.destinationName = destinationName;
        this.originDeparture = originDeparture;
        this.destinationArrival = destinationArrival;
        this.originaLat = originaLat;
        this.originLon = originLon;
        this.destinationLat = destinationLat;
        this.destinationLon = destinationLon;
        this.passengersAtQuay = passengersAtQuay;
        this.categoryActivities = categoryActivities;
    }

    @Override
    public String toString() {
        // Each printed Optional shows its value or the word null. With vehiclesOnboard =
        // Optional.of(12) the line reads vehiclesOnboard: 12, and with Optional.empty() it reads
        // vehiclesOnboard: null. tripStart, notifySsn, originId, destinationId, passengersAtQuay,
        // categoryActivities, originCallSequenceNumber and externalVehicleJourneyRef do not appear
        // in the output.
        String data = "\neventTimestamp: " + new Date(eventTimestamp).toString() +
                ",\nuser: " + user +
                ",\nvehicleJourneyRef: " + vehicleJourneyRef +
                ",\ncallSequenceNumber: " + callSequenceNumber +
                ",\npassengers: " + passengers +
                ",\nvehiclesOnboard: " + (vehiclesOnboard.isPresent() ? vehiclesOnboard.get() : null) +
                ",\nvehiclesAtQuay: " + (vehiclesAtQuay.isPresent() ? vehiclesAtQuay.get() : null) +
                ",\nvehicleId: " + (vehicleId.isPresent() ? vehicleId.get() : null) +
                ",\ncrew: " + (crew.isPresent() ? crew.get() : null) +
                ",\noriginName: " + originName +
                ",\ndestinationName: " + destinationName +
                ",\noriginDeparture: " + new Date(originDeparture) +
                ",\ndestinationArrival: " + new Date(destinationArrival) +
                ",\noriginaLat: " + originaLat +
                ",\noriginLon: " + originLon +
                ",\ndestinationLat: " + destinationLat +
                ",\ndestinationLon: " + destinationLon;
        return data;
    }


    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public String getVehicleJourneyRef() {
        return vehicleJourneyRef;
    }

    public int getCallSequenceNumber() {
        return callSequenceNumber;
    }

    public int getPassengers() {
        return passengers;
    }

    public Optional<Integer> getVehiclesOnboard() {
        return vehiclesOnboard;
    }

    public Optional<Integer> getVehiclesAtQuay() {
        return vehiclesAtQuay;
    }

    public Optional<Integer> getCrew() {
        return crew;
    }

    public Optional<Integer> getVehicleId() {
        return vehicleId;
    }

    public String getOriginName() {
        return originName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public long getOriginDeparture() {
        return originDeparture;
    }

    public long getDestinationArrival() {
        return destinationArrival;
    }

    public double getOriginLat() {
        return originaLat;
    }

    public double getOriginLon() {
        return originLon;
    }

    public double getDestinationLat() {
        return destinationLat;
    }

    public double getDestinationLon() {
        return destinationLon;
    }

    public String getUser() {
        return user;
    }

    public long getTripStart() {
        return tripStart;
    }

    public boolean isNotifySsn() {
        return notifySsn;
    }

    public Optional<Integer> getPassengersAtQuay() {
        return passengersAtQuay;
    }

    public Optional<Integer> getOriginCallSequenceNumber() {
        return originCallSequenceNumber;
    }

    public Optional<String> getExternalVehicleJourneyRef() {
        return externalVehicleJourneyRef;
    }

    public Optional<String> getOriginId() {
        return originId;
    }

    public Optional<String> getDestinationId() {
        return destinationId;
    }

    public Optional<ArrayList<CategoryActivity>> getCategoryActivities() {
        return categoryActivities;
    }
}
