/*
 * Keeps one shared send queue for DataPacketArrivalDelayReport packets; it is created on first use
 * under the class lock, so every caller of getInstance gets the same queue.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

/**
 * The queue of DataPacketArrivalDelayReport packets waiting to reach the server.
 */
public class DataArrivalDelayReportUpdateContext extends DataUpdateContext<DataPacketArrivalDelayReport>
{

    private static DataArrivalDelayReportUpdateContext theInstance;

    public static synchronized DataArrivalDelayReportUpdateContext getInstance()
    {
        if (theInstance == null)
        {
            theInstance = new DataArrivalDelayReportUpdateContext();
        }
        return theInstance;
    }
}
