package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Vector;

import no.callalia.syvelor.client.v2.entities.TripInformation;

/**
 * Registers reduced capacity on the trips, for one of the reduced-capacity deviations.
 */
public class ReducedCapacityFrame extends DeviationTripFrame
{
	public ReducedCapacityFrame(int mmsi, Vector<TripInformation> trips)
	{
		super("Oppgi \u00e5rsak til redusert kapasitet", false, true);
		setData(mmsi, trips);
	}
}
