package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A trip cancelled for a vessel: its id, the bay it should have left from, the reason and the
 * departure.
 */
public class CancelledTrip
{
    private String id, bay, reason;
    private long date;

    public CancelledTrip(String id, String bay, String reason, long date) {
        this.id = id;
        this.bay = bay;
        this.reason = reason;
        this.date = date;
    }

    /**
     * Shown in lists as its departure, bay and reason.
     */
    @Override
    public String toString() {
        return new SimpleDateFormat("dd/MM' 'HH:mm").format(new Date(date)) + "  " + bay + ": " + reason;
    }
}
