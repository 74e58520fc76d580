package no.callalia.syvelor.routetraffic.vesselclient.network;

/**
 * The queue of DataPacketCommentReport packets waiting to reach the server.
 */
public class DataCommentReportUpdateContext extends DataUpdateContext<DataPacketCommentReport>
{

    private static DataCommentReportUpdateContext theInstance;

    public static synchronized DataCommentReportUpdateContext getInstance()
    {
        if (theInstance == null)
        {
            theInstance = new DataCommentReportUpdateContext();
        }
        return theInstance;
    }
}
