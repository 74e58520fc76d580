/*
 * Checked exception the client raises for setup failures and rejected service replies.
 */
package no.syvelor.ssn;

public class SSNClientException extends Exception {

    public SSNClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public SSNClientException(String message) {
        super(message);
    }
}
