/*
 * Adds nothing to the inherited person data; it only marks the type.
 */
package no.syvelor.ssn.entities;

public class Passenger extends Person {}
