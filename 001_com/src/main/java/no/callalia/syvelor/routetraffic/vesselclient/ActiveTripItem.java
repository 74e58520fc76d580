package no.callalia.syvelor.routetraffic.vesselclient;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;

/**
 * One stop of this vessel's active trip in RouteSelectPanel's list: the stop row of today's list.
 */
public class ActiveTripItem extends TripItem {

    public ActiveTripItem(TripInformation trip, TripStopInformation stop, int index) {
        super(trip, stop, index, false, false);
    }
}
