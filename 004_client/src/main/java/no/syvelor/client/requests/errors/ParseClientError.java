package no.syvelor.client.requests.errors;

/**
 * A JSON or CSV body that could not be parsed or decoded.
 */
public class ParseClientError extends ClientError {

    public ParseClientError(String message) {
        super(message);
    }

}
