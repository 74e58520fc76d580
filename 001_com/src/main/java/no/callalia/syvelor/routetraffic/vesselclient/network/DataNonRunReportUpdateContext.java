package no.callalia.syvelor.routetraffic.vesselclient.network;

/**
 * The queue of DataPacketNonRunReport packets waiting to reach the server.
 */
public class DataNonRunReportUpdateContext extends DataUpdateContext<DataPacketNonRunReport>
{

    private static DataNonRunReportUpdateContext theInstance;

    public static synchronized DataNonRunReportUpdateContext getInstance()
    {
        if (theInstance == null)
        {
            theInstance = new DataNonRunReportUpdateContext();
        }
        return theInstance;
    }
}
