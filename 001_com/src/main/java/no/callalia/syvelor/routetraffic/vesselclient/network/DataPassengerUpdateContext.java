package no.callalia.syvelor.routetraffic.vesselclient.network;

/**
 * The queue of DataPacketPassengers packets waiting to reach the server.
 */
public class DataPassengerUpdateContext extends DataUpdateContext<DataPacketPassengers>
{

    private static DataPassengerUpdateContext theInstance;

    public static synchronized DataPassengerUpdateContext getInstance()
    {
        if (theInstance == null)
        {
            theInstance = new DataPassengerUpdateContext();
        }
        return theInstance;
    }
}
