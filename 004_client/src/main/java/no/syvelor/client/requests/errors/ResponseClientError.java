/*
 * Carries the HTTP status next to the message, and toString puts the status first, so a 500 with
 * message m prints as ResponseClientError(500,m).
 */
package no.syvelor.client.requests.errors;

/**
 * A response outside 2xx, other than 401 and 403.
 */
public class ResponseClientError extends ClientError {

    private final int statusCode;

    public ResponseClientError(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return String.format("ResponseClientError(%s,%s)", statusCode, message);
    }

}
