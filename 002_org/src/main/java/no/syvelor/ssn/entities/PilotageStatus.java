package no.syvelor.ssn.entities;

/**
 * Composed of a pilotage notification and its status info.
 */
public class PilotageStatus {
    /**
     * Both fields start null, and the getters return the stored objects, so callers must check for
     * null before reading through them.
     */
    private PilotageNotification notification;
    private PilotageStatusInfo statusInfo;

    public PilotageNotification getNotification() {
        return notification;
    }

    public void setNotification(PilotageNotification notification) {
        this.notification = notification;
    }

    public PilotageStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(PilotageStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }
}
