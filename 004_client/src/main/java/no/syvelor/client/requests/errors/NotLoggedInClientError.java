package no.syvelor.client.requests.errors;

/**
 * No token, or the server refused it (401 or 403).
 */
public class NotLoggedInClientError extends ClientError {

    public NotLoggedInClientError() {
        super("Not logged in");
    }

}
