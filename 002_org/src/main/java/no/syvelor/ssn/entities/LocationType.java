/*
 * Five fixed location kinds, with UNKNOWN beside the four specific ones.
 */
package no.syvelor.ssn.entities;

public enum LocationType {
    HARBOUR,
    LOCATION_AT_SEA,
    OFFSHORE_INSTALLATION,
    PILOT_BOARDING,
    UNKNOWN
}
