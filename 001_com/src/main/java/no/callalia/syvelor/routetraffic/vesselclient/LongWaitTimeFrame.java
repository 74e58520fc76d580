package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Vector;

import no.callalia.syvelor.client.v2.entities.TripInformation;

/**
 * Registers long wait on the trips, for one of the long-wait deviations.
 */
public class LongWaitTimeFrame extends DeviationTripFrame
{
	public LongWaitTimeFrame(int mmsi, Vector<TripInformation> trips)
	{
		super("Oppgi \u00e5rsak til lang ventetid", true, false);
		setData(mmsi, trips);
	}
}
