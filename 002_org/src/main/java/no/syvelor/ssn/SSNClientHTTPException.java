package no.syvelor.ssn;

import no.syvelor.ssn.entities.StatusCode;

/**
 * Exception raised when the SSN service returns a status code other than OK.
 */
public class SSNClientHTTPException extends SSNClientException {

    /**
     * Set from the service's status, so it is non-null whenever construction succeeds.
     */
    private StatusCode statusCode;

    public SSNClientHTTPException(StatusCode statusCode, String message) {
        // Calls name() on the status code, so a null code throws NullPointerException here.
        super(String.format("Unable to fetch data from provider: [%s] %s", statusCode.name(), message));
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
