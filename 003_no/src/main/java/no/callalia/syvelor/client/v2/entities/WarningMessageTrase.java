package no.callalia.syvelor.client.v2.entities;

/**
 * Class to store information about AIS fairway alerts: a vessel off the fairway of its connection
 */
public class WarningMessageTrase extends WarningMessage {

    private String connection;

    public String getConnection() {
        return connection;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }
}
