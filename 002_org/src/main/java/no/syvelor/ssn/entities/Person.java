package no.syvelor.ssn.entities;

/**
 * Base of crew members and passengers.
 */
public class Person {
}
