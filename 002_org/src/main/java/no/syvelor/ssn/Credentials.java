/*
 * Immutable holder of the sender reference, user id and password that PortService copies into each
 * request header; empty() gives one with all three null.
 */
package no.syvelor.ssn;

public class Credentials {
    private final String senderRef;
    private final String userId;
    private final String password;

    public Credentials(String senderRef, String userId, String password) {
        this.senderRef = senderRef;
        this.userId = userId;
        this.password = password;
    }

    public String getSenderRef() {
        return senderRef;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public static Credentials empty() {
        return new Credentials(null, null, null);
    }

}
