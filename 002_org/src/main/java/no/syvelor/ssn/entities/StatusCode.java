/*
 * Enumerates seven fixed status values, covering OK, timeout, not-found and access-denied
 * outcomes.
 */
package no.syvelor.ssn.entities;

public enum StatusCode {
	INVALID_FORMAT, TIMEOUT, SERVER_ERROR, OK, NOT_FOUND, NOT_AVAILABLE,
	ACCESS_DENIED
}
