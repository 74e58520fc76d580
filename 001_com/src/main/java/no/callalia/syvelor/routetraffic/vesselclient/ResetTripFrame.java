package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.concurrent.Callable;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * Signs a vessel off trips after the user confirms: they are taken out of its queue without being
 * cancelled (reason 4, as reset for tomorrow). The vessel is this one or, when otherVessel, the
 * vessel whose trips are shown.
 */
public class ResetTripFrame extends ConfirmationFrame
{
	public ResetTripFrame(final int mmsi, final Vector<TripInformation> trips, boolean otherVessel)
	{
		StringBuilder sb = new StringBuilder("<html><body><h1><center>Logge av turer</center></h1><h3>"
				+ (otherVessel ? "Du er i ferd med \u00e5 logge av turer for et annet fart\u00f8y." : "Turene under logges av.") + " Vennligst bekreft.</h3>");
		for (TripInformation ti : trips)
			sb.append(ti.toStringWithPublicNameAndArrival()).append("<br>");
		
		setContext(sb.append("</body></html>").toString(), null, new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				final RealTimeRouteInformation activeTrip = TripPanelToday.getInstance().getActiveTrip();
				DeviationTripFrame.runOnServer(new Callable<Boolean>() 
				{
					public Boolean call() 
					{
						return ServerConnection.getInstance().deactivateRouteTrafficTrip(mmsi, 4, trips, activeTrip);
					}
				});
			}
		});
	}
}
