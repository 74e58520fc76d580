/*
 * Keeps one shared send queue for DataPacketConnectionDeviationMessageReport packets; it is
 * created on first use under the class lock, so every caller of getInstance receives that same
 * queue.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

/**
 * The queue of DataPacketConnectionDeviationMessageReport packets waiting to reach the server.
 */
public class DataConnectionWarningMessageUpdateContext extends DataUpdateContext<DataPacketConnectionDeviationMessageReport>
{

    private static DataConnectionWarningMessageUpdateContext theInstance;

    public static synchronized DataConnectionWarningMessageUpdateContext getInstance()
    {
        if (theInstance == null)
        {
            theInstance = new DataConnectionWarningMessageUpdateContext();
        }
        return theInstance;
    }
}
