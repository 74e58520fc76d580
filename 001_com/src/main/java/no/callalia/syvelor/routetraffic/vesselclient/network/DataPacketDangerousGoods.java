/*
 * Attaches a list of DangerousGoods to a trip and sends that list to the server with the same
 * retrying connect-and-send cycle as the other packets, using the vessel MMSI read from the
 * Registry. The constructor first swaps the given trip for the matching entry in
 * ServerConnection's list of today's trips. It then sets the goods and a reduced-capacity flag on
 * that trip, so the local trip state changes before any send succeeds. run sends that trip with
 * the list and removes the packet from the DataDangerousGoodsContext queue, either on success or
 * after giving up.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.util.Date;
import java.util.Vector;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.DangerousGoods;
import no.callalia.syvelor.routetraffic.vesselclient.Registry;

public class DataPacketDangerousGoods implements Runnable
{

    private Vector<DangerousGoods> unList;
    private TripInformation theTrip;
    public static int MAX_NUMBER_OF_RETRIES = 10;

    /**
     * Supplied by the caller rather than generated, unlike the nanoTime keys of several other
     * packets.
     */
    private String key;

    public DataPacketDangerousGoods(TripInformation theTrip, Vector<DangerousGoods> unList, String key)
    {
        this.unList = unList;
        this.theTrip = theTrip;
        this.key = key;

        // A trip matches when admin code, direction, line number, run number and trip number all
        // compare equal with ==, and the first match wins. If none matches, the trip passed in is
        // kept and flagged instead.
        for (int j = 0; j < ServerConnection.getInstance().getTodaysTripList().size(); j++)
        {
            TripInformation tri = ServerConnection.getInstance().getTodaysTripList().get(j);
            if (tri.getAdminCode() == theTrip.getAdminCode() && tri.getDirection() == theTrip.getDirection()
                    && tri.getLineNo() == theTrip.getLineNo() && tri.getRunNo() == theTrip.getRunNo() && tri.getTripNo() == theTrip.getTripNo())
            {
                // This changes both the constructor parameter and the field theTrip, so run()
                // sends the trip the flags are set on.
                this.theTrip = theTrip = tri;
                break;
            }
        }

        theTrip.setDangerousGoods(unList);
        // Set to true when at least one item is marked for reduced capacity; an empty list gives
        // false. Example: with three items where only the second is marked, the flag becomes true
        // and the scan stops at the second item.
        boolean isReducedCapacity = false;
        for (int i = 0; i < unList.size(); ++i)
        {
            DangerousGoods dg = unList.get(i);
            if (dg.isMarkForReduced())
            {
                isReducedCapacity = true;
                break;
            }
        }

        theTrip.setDangerousGoods(unList);
        theTrip.setReducedCapacity(isReducedCapacity);
    }

    public void run()
    {
        int numberOfRetries = 0;
        do
        {

            try
            {
                if (ServerConnection.getInstance().connect())
                {
                    // The MMSI is read and parsed on every attempt. If the registry value cannot
                    // be parsed, Integer.parseInt throws and the attempt counts as one failed
                    // retry.
                    boolean success = ServerConnection.getInstance().setDangerousGoods(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), theTrip, unList);
                    if (success)
                    {
                        DataDangerousGoodsContext.getInstance().removeDataPacketFromQueue(this);
                        System.out.println("[INFO] " +  new Date(System.currentTimeMillis()).toString() + " Packet sent successfully!");
                        break;
                    }
                    else
                    {
                        System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Error sending packet to server");
                        ++numberOfRetries;
                        ServerConnection.getInstance().disconnect();
                    }
                }
                else
                {
                    System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Unable to connect to server");
                    ++numberOfRetries;
                }
            }
            catch (Exception e)
            {
                System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Error sending packet to server");
                ++numberOfRetries;
            }

            if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
            {
                break;
            }
            try
            {
                Thread.sleep(300 * 1000);
// Wait five minutes before next attempt
            } catch (Exception e)
            {
            }
        } while (true);
        // Only the give-up exit has a count above the limit. The packet is dropped without being
        // sent, but the flags set in the constructor stay on the trip.
        if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
        {
            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Max number of retries reached, thread will stop and packet is thrown.");
            DataDangerousGoodsContext.getInstance().removeDataPacketFromQueue(this);
        }
    }

    /**
     * @return the key
     */
    public String getKey()
    {
        return key;
    }

    /**
     * @return the theTrip
     */
    public TripInformation getTheTrip()
    {
        // This is the entry from today's trip list when the constructor found a match, otherwise
        // the trip passed in.
        return theTrip;
    }
}
