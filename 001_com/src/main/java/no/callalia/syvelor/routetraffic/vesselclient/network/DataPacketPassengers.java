/*
 * A Runnable that keeps trying to send one trip's on-board counts for one stop through
 * ServerConnection.registerPassengers, on the thread that DataUpdateContext starts for it. After a
 * refused connect, a false answer or an exception it waits five minutes and tries again. It leaves
 * DataPassengerUpdateContext's queue either when the server accepts the counts or on the eleventh
 * failure, and in the second case the counts are dropped.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.util.Date;

import no.callalia.syvelor.client.v2.entities.TripInformation;

/**
 * Queued packet that sends the passengers, cars and crew counted on board from one stop of a
 * trip to the next.
 */
public class DataPacketPassengers implements Runnable
{

    private TripInformation trip;
    /**
     * The index of a stop in the trip's stop list. registerPassengers reads the counts from the
     * stop after it, so an index at the last stop throws inside the try and counts as a failure.
     */
    private int stop;

    public static int MAX_NUMBER_OF_RETRIES = 10;

    public DataPacketPassengers(TripInformation trip, int stop)
    {
        super();
        this.trip = trip;
        this.stop = stop;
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
                    boolean success = ServerConnection.getInstance().
                            registerPassengers(trip, stop);
                    if (success)
                    {
                        DataPassengerUpdateContext.getInstance().
                                removeDataPacketFromQueue(this);
                        System.out.println("[INFO] " +  new Date(System.currentTimeMillis()).toString() + " Packet sent successfully!");
                        break;
                    }
                    else
                    {
                        System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Error sending packet to server");
                        ++numberOfRetries;
                        // disconnect in ServerConnection only returns true, so this call changes
                        // no state before the next try.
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

            // With the limit at 10, the loop stops on the eleventh failure, after ten five-minute
            // waits.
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
        if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
        {
            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Max number of retries reached, thread will stop and packet is thrown.");
            DataPassengerUpdateContext.getInstance().
                    removeDataPacketFromQueue(this);
        }
    }
}
