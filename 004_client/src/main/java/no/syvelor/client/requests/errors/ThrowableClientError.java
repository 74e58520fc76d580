package no.syvelor.client.requests.errors;

/**
 * An exception thrown during a call, such as an I/O or encoding failure.
 */
public class ThrowableClientError extends ClientError {

    public final Throwable cause;

    public ThrowableClientError(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    /**
     * Typed as ClientError so that it fits Either's left type where it is used in mapLeft.
     */
    public static ClientError fromThrowable(Throwable t) {
        return new ThrowableClientError(t.toString(), t);
    }

}
