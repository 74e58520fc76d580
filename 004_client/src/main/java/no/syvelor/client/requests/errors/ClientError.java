package no.syvelor.client.requests.errors;

/**
 * Common supertype of the client's failures, carried in the Left of each Either.
 */
public abstract class ClientError {

    public final String message;

    protected ClientError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return String.format("%s(%s)", getClass().getSimpleName(), message);
    }

}
