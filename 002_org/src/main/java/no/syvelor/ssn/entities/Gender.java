/*
 * A closed set of three constants, with UNKNOWN beside MALE and FEMALE.
 */
package no.syvelor.ssn.entities;

public enum Gender {
    MALE,
    FEMALE,
    UNKNOWN
}
