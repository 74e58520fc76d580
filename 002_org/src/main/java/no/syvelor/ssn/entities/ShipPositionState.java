/*
 * Each constant carries a readable label returned by value(); for example, ENTERING_NIW gives
 * "Entering NIW", which differs from name().
 */
package no.syvelor.ssn.entities;

public enum ShipPositionState {
    ENTERING_NIW("Entering NIW"),
    LEAVING_NIW("Leaving NIW"),
    ARRIVAL_PORT("Arrival Port"),
    DEPARTURE_PORT("Departure Port"),
    REPORTING_POINT("Reporting Point"),
    UNKNOWN("Unknown");
    private final String value;

    ShipPositionState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

}
