/*
 * Holds the state of one stop in a trip: planned, scheduled, estimated and actual times, arrival
 * and departure flags, delays, cancellation, passenger and vehicle counts, and free-text reasons.
 * Most members are plain accessors. The constructor fills in times and starting flags, and
 * getStopReasonAsString turns the numeric cancel code into a label. Many count fields start at -1
 * so that "not registered" can be told apart from zero. A stop can hold a back reference to its
 * TripInformation, set through setParent.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * Serializable, so every field, including the parent reference, is written out with the stop.
 */
public class TripStopInformation implements Serializable {
    private String areaName;
    private long arrival;
    private long scheduledArrival;
    private long departure;
    private long scheduledDeparture;
    private boolean hasArrived;
    private boolean hasLeft;
    private boolean passed;
    private int delayArrival;
    private int delayDeparture;
    /**
     * This count, and the two after it, start at -1 so that a real zero can be told apart from no
     * registration; check for -1 before summing or showing them.
     */
    private int numberOfPassengersOnBoardToBay = -1;
    private int numberOfCarsLeftAtBay = -1;
    private int numberOfCrew = -1;
    /**
     * -1 matches none of the CANCEL_REASON constants, so until a code is set getStopReasonAsString
     * returns Unknown.
     */
    private int cancelledReason = -1;
    /**
     * Also starts at -1, meaning no vehicle count registered.
     */
    private int numberOfCarsOnboard = -1;
    /**
     * Starts as the text NA rather than null, though setArrivalDelayReason can still store null.
     */
    private String arrivalDelayReason = "NA";
    /**
     * The constructor sets this to the given departure; setDeparture does not move it afterwards.
     */
    private long estimatedDeparture;
    /**
     * Set only by the constructor and has no setter, so a stop's index is fixed once it is
     * created.
     */
    private int index;
    private boolean departureGenerated;
    private String remark;
    private boolean cancelled = false;
    private boolean signalArrival;
    private boolean signalDeparture;

    /**
     * Codes read by getStopReasonAsString. They are not declared in value order, and three codes
     * (3, 6 and 8) give the same label.
     */
    private static final int CANCEL_REASON_WEATHER_CONDITIONS = 0;
    private static final int CANCEL_REASON_TECHNICAL_ERROR = 1;
    private static final int CANCEL_REASON_ICEING_CONDITIONS_TROMS_HSV = 7;
    private static final int CANCEL_REASON_AMBULANCE_TRANSPORT = 2;
    private static final int CANCEL_REASON_ALTERNATIVE_ROUTE = 3;
    private static final int CANCEL_REASON_ALTERNATIVE_ROUTE_TROMS_FERRY = 6; //can be same as CANCEL_REASON_ALTERNATIVE_ROUTE
    private static final int CANCEL_REASON_ALTERNATIVE_ROUTE_TROMS_HSV = 8; //can be same as CANCEL_REASON_ALTERNATIVE_ROUTE
    private static final int CANCEL_REASON_INTERNAL_ERROR = 4; //not used
    private static final int CANCEL_REASON_TRIP_FINISHED = 5; //not used
    /**
     * The constructor sets this to -1, marking that no registration time is stored yet.
     */
    private long timeOfRegistration;
    /**
     * Null until setParent is called, since neither constructor sets it.
     */
    private TripInformation parent;
    private String earlyDepartureReason = null;
    private String comment = null;
    /**
     * Null unless set; getPublicAreaName then returns areaName instead.
     */
    private String publicAreaName;
    private String id;
    private int numberOfCars = -1;
    private int boarding = -1;
    private int alighting = -1;
    /**
     * These boxed Longs start as null, unlike the primitive times, so "not set" can be told apart
     * from a zero time.
     */
    private Long estimatedArrival;
    private Long actualArrival;
    private Long actualDeparture;
    /**
     * Starts at 0, so an unset value cannot be told apart from an eta of zero.
     */
    private int eta;

    /**
     * A stop of a trip made on board, where the index is its place in the list.
     */
    public TripStopInformation(String areaName, long arrival, long departure) {
        // Passes index 0, so every stop built with this form gets index 0.
        this(areaName, arrival, departure, 0);
    }

    /**
     * Scheduled times and registration time start at -1 rather than 0, so a caller can test for -1
     * to see that no value has been stored. The given arrival and departure are kept apart from
     * the scheduled ones.
     */
    public TripStopInformation(String areaName, long arrival, long departure, int index) {
        this.areaName = areaName;
        this.arrival = arrival;
        this.departure = departure;
        this.hasArrived = false;
        this.hasLeft = false;
        // The estimate starts equal to the planned departure, so callers get a usable time before
        // any estimate is set.
        this.estimatedDeparture = departure;
        this.departureGenerated = false;
        this.scheduledArrival = -1;
        this.scheduledDeparture = -1;
        this.timeOfRegistration = -1;
        this.index = index;
        // Remark starts empty rather than null.
        this.remark = "";
        this.signalArrival = false;
        this.signalDeparture = false;
    }

    /**
     * Tests cancelledReason against each constant in turn. It ignores the cancelled flag, so a
     * stop that is not marked cancelled still gets a label for whatever code it holds. Example:
     * code 6 gives Alternative route, while 4, 5 and the starting -1 give Unknown.
     */
    public String getStopReasonAsString() {
        if (cancelledReason == CANCEL_REASON_WEATHER_CONDITIONS)
            return "Weather conditions";
        if (cancelledReason == CANCEL_REASON_TECHNICAL_ERROR)
            return "Technical error";
        if (cancelledReason == CANCEL_REASON_ICEING_CONDITIONS_TROMS_HSV)
            return "Iceing conditions";
        if (cancelledReason == CANCEL_REASON_AMBULANCE_TRANSPORT)
            return "Ambulance transport";
        if (cancelledReason == CANCEL_REASON_ALTERNATIVE_ROUTE)
            return "Alternative route";
        if (cancelledReason == CANCEL_REASON_ALTERNATIVE_ROUTE_TROMS_FERRY)
            return "Alternative route";
        if (cancelledReason == CANCEL_REASON_ALTERNATIVE_ROUTE_TROMS_HSV)
            return "Alternative route";

        return "Unknown";
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public long getArrival() {
        return this.arrival;
    }

    /**
     * Leaves delayArrival and scheduledArrival as they are; any delay must be set separately.
     */
    public void setArrival(long arrival) {
        this.arrival = arrival;
    }

    public long getDeparture() {
        return this.departure;
    }

    /**
     * estimatedDeparture keeps the value the constructor copied and is not updated here.
     */
    public void setDeparture(long departure) {
        this.departure = departure;
    }

    public boolean isHasArrived() {
        return this.hasArrived;
    }

    public void setHasArrived(boolean hasArrived) {
        this.hasArrived = hasArrived;
    }

    public boolean isHasLeft() {
        return this.hasLeft;
    }

    public void setHasLeft(boolean hasLeft) {
        this.hasLeft = hasLeft;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public int getDelayArrival() {
        return this.delayArrival;
    }

    public void setDelayArrival(int delayArrival) {
        this.delayArrival = delayArrival;
    }

    public int getDelayDeparture() {
        return this.delayDeparture;
    }

    public void setDelayDeparture(int delayDeparture) {
        this.delayDeparture = delayDeparture;
    }

    public boolean isPassed() {
        return this.passed;
    }

    public int getNumberOfPassengersOnBoardToBay() {
        return numberOfPassengersOnBoardToBay;
    }

    public void setNumberOfPassengersOnBoardToBay(int numberOfPassengersOnBoardToBay) {
        this.numberOfPassengersOnBoardToBay = numberOfPassengersOnBoardToBay;
    }

    public int getNumberOfCarsLeftAtBay() {
        return numberOfCarsLeftAtBay;
    }

    public void setNumberOfCarsLeftAtBay(int numberOfCarsLeftAtBay) {
        this.numberOfCarsLeftAtBay = numberOfCarsLeftAtBay;
    }

    public long getEstimatedDeparture() {
        return estimatedDeparture;
    }

    public void setEstimatedDeparture(long estimatedDeparture) {
        this.estimatedDeparture = estimatedDeparture;
    }

    public int getIndex() {
        return index;
    }

    public int getNumberOfCrew() {
        return numberOfCrew;
    }

    public void setNumberOfCrew(int numberOfCrew) {
        this.numberOfCrew = numberOfCrew;
    }

    public boolean isDepartureGenerated() {
        return departureGenerated;
    }

    public void setDepartureGenerated(boolean departureGenerated) {
        this.departureGenerated = departureGenerated;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Only sets the flag; cancelledReason must be set on its own with setCancelledReason.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public int getCancelledReason() {
        return cancelledReason;
    }

    public void setCancelledReason(int cancelledReason) {
        this.cancelledReason = cancelledReason;
    }

    public int getNumberOfCarsOnboard() {
        return numberOfCarsOnboard;
    }

    public void setNumberOfCarsOnboard(int numberOfCarsOnboard) {
        this.numberOfCarsOnboard = numberOfCarsOnboard;
    }

    public long getScheduledArrival() {
        return scheduledArrival;
    }

    public void setScheduledArrival(long scheduledArrival) {
        this.scheduledArrival = scheduledArrival;
    }

    public long getScheduledDeparture() {
        return scheduledDeparture;
    }

    public void setScheduledDeparture(long scheduledDeparture) {
        this.scheduledDeparture = scheduledDeparture;
    }

    public long getTimeOfRegistration() {
        return timeOfRegistration;
    }

    public void setTimeOfRegistration(long timeOfRegistration) {
        this.timeOfRegistration = timeOfRegistration;
    }

    public String getArrivalDelayReason() {
        return arrivalDelayReason;
    }

    public void setArrivalDelayReason(String arrivalDelayReason) {
        this.arrivalDelayReason = arrivalDelayReason;
    }

    public boolean isSignalArrival() {
        return signalArrival;
    }

    public void setSignalArrival(boolean signalArrival) {
        this.signalArrival = signalArrival;
    }

    public boolean isSignalDeparture() {
        return signalDeparture;
    }

    public void setSignalDeparture(boolean signalDeparture) {
        this.signalDeparture = signalDeparture;
    }

    public TripInformation getParent() {
        return parent;
    }

    /**
     * Only stores the reference; it does not add this stop to the parent trip.
     */
    public void setParent(TripInformation parent) {
        this.parent = parent;
    }

    public String getEarlyDepartureReason() {
        return earlyDepartureReason;
    }

    public void setEarlyDepartureReason(String earlyDepartureReason) {
        this.earlyDepartureReason = earlyDepartureReason;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The name shown to passengers; the area name where none is set.
     */
    public String getPublicAreaName() {
        return publicAreaName == null ? areaName : publicAreaName;
    }

    public void setPublicAreaName(String publicAreaName) {
        this.publicAreaName = publicAreaName;
    }

    /**
     * The quay's id (NSR), as the vessel's network names it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Vehicles on board to this stop; -1 when not registered.
     */
    public int getNumberOfCars() {
        return numberOfCars;
    }

    public void setNumberOfCars(int numberOfCars) {
        this.numberOfCars = numberOfCars;
    }

    /**
     * Passengers boarding and alighting here as the server registered them; -1 when not registered.
     */
    public int getBoarding() {
        return boarding;
    }

    public int getAlighting() {
        return alighting;
    }

    public void setEstimatedArrival(Long estimatedArrival) {
        this.estimatedArrival = estimatedArrival;
    }

    public void setActualArrival(Long actualArrival) {
        this.actualArrival = actualArrival;
    }

    public void setActualDeparture(Long actualDeparture) {
        this.actualDeparture = actualDeparture;
    }

    /**
     * Minutes until the estimated arrival.
     */
    public void setEta(int eta) {
        this.eta = eta;
    }
}
