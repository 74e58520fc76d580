package no.syvelor.ssn.entities;

/**
 * A request for a quay made on an SSN call.
 */
public class QuayRequest {
    public enum Status {
        REJECTED
    }
}
