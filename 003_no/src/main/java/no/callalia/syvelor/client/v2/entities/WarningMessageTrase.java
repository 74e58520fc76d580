package no.callalia.syvelor.client.v2.entities;

import java.util.Date;

/**
 * Class to store information about AIS alerts for vessels outside the fairway (trase) of their
 * connection
 */
public class WarningMessageTrase extends WarningMessage {
    private String connection;

    public String getConnection() {
        return connection;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public String toString() {
        return new Date(timeStampOfMessage).toString() + " - " +
                vesselName + ", " + connection + ": " + "Utenfor trase";
    }
}
