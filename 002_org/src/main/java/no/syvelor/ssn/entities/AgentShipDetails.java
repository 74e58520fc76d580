package no.syvelor.ssn.entities;

/**
 * One hit of a ship search.
 */
public class AgentShipDetails {
}
