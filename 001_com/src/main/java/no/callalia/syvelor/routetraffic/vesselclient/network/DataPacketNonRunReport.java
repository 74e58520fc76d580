/*
 * A Runnable that, on its own thread, keeps trying to send one not-run trip's reason to the server
 * through ServerConnection, waiting five minutes between tries. When the server accepts the
 * reason, the trip gets the reason as its comment, the deviation window's count of unanswered
 * messages may drop, its not-run list is reloaded, and the packet removes itself from
 * DataNonRunReportUpdateContext's queue. After more than MAX_NUMBER_OF_RETRIES failed tries the
 * packet also leaves the queue and the report is dropped.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.util.Date;

import no.callalia.syvelor.routetraffic.vesselclient.DelayFrame;
import no.callalia.syvelor.routetraffic.vesselclient.entities.NonRunTrip;

/**
 * Queued packet that sends the reason a trip was not run to the server.
 */
public class DataPacketNonRunReport implements Runnable
{

    private String reason;
    private String key;
    private int mmsi;

    private NonRunTrip trip;

    public static int MAX_NUMBER_OF_RETRIES = 10;

    public DataPacketNonRunReport(NonRunTrip trip, String reason, int mmsi)
    {
        super();
        this.trip = trip;
        this.reason = reason;
        this.mmsi = mmsi;
        // The key is the JVM's nanosecond clock at construction, as text; it is not derived from
        // the trip.
        this.key = System.nanoTime() + "";
    }

    public void run()
    {
        // Counts failed tries of every kind: a refused connect, a false answer from the server and
        // an exception.
        int numberOfRetries = 0;
        do
        {

            try
            {
                if (ServerConnection.getInstance().connect())
                {
                    boolean success = ServerConnection.getInstance().
                            createNonRunReport(trip, reason, mmsi);
                    if (success)
                    {
                        try
                        {
                            // A trip without a comment was still counted as unanswered in the
                            // deviation window. The count is therefore reduced only when the first
                            // reason is recorded, and a trip that already has a comment does not
                            // reduce it again.
                            if (trip.getComment() == null)
                            {
                                DelayFrame.getInstance().
                                        reduceNumberOfCommittedMessages();
                            }
                            trip.setComment(reason);

                            // An exception anywhere in this block is only logged, and the loop
                            // still ends at the break below. If one of the calls above throws, the
                            // removal and the reload are skipped.
                            DataNonRunReportUpdateContext.getInstance().
                                    removeDataPacketFromQueue(this);
                            DelayFrame.getInstance().reloadNonRunTrips();
                        }
                        catch (Exception e)
                        {
                            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Error updating delay table");
                        }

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

            // With MAX_NUMBER_OF_RETRIES at 10, the loop ends on the eleventh failure (11 > 10).
            // The ten failures before it are each followed by a five-minute wait, so the packet
            // gives up after about 50 minutes.
            if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
            {
                break;
            }
            try
            {
                // 300 × 1000 ms is five minutes. An interrupted sleep is ignored, and the next try
                // starts at once.
                Thread.sleep(300 * 1000);
// Wait five minutes before next attempt
            } catch (Exception e)
            {
            }
        } while (true);
        // Only true when the tries ran out. A successful send breaks out earlier with the count at
        // 10 or less.
        if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
        {
            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Max number of retries reached, thread will stop and packet is thrown.");
            DataNonRunReportUpdateContext.getInstance().
                    removeDataPacketFromQueue(this);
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
     * @return the reason
     */
    public String getReason()
    {
        return reason;
    }
}
