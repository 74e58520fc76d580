package no.callalia.syvelor.routetraffic.vesselclient;

/**
 * Told when today's route-traffic trips have been read again from the server.
 */
public interface ContentListener {

    public void updateTodaysRouteTrafficList();
}
