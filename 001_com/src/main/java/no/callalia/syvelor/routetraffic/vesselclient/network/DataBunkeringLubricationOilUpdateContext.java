/*
 * Keeps one shared send queue for DataPacketBunkeringLubricationOil packets; it is created on
 * first use under the class lock, so every caller of getInstance receives that same queue.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

/**
 * The queue of DataPacketBunkeringLubricationOil packets waiting to reach the server.
 */
public class DataBunkeringLubricationOilUpdateContext extends DataUpdateContext<DataPacketBunkeringLubricationOil>
{

    private static DataBunkeringLubricationOilUpdateContext theInstance;

    public static synchronized DataBunkeringLubricationOilUpdateContext getInstance()
    {
        if (theInstance == null)
        {
            theInstance = new DataBunkeringLubricationOilUpdateContext();
        }
        return theInstance;
    }
}
