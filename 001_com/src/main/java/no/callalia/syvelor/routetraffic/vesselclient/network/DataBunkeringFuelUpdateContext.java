package no.callalia.syvelor.routetraffic.vesselclient.network;

/**
 * The queue of DataPacketBunkeringFuel packets waiting to reach the server.
 */
public class DataBunkeringFuelUpdateContext extends DataUpdateContext<DataPacketBunkeringFuel>
{

    private static DataBunkeringFuelUpdateContext theInstance;

    public static synchronized DataBunkeringFuelUpdateContext getInstance()
    {
        if (theInstance == null)
        {
            theInstance = new DataBunkeringFuelUpdateContext();
        }
        return theInstance;
    }
}
