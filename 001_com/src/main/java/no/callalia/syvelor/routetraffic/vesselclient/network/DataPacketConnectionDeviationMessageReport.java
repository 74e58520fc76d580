/*
 * Sends a reason for one connection-deviation warning to the server, passing the reason together
 * with the whole WarningMessageTrase. It retries on the same 300000 ms cycle as the other packets
 * until it succeeds or fails more than MAX_NUMBER_OF_RETRIES times. The vessel MMSI and message
 * timestamp are read from the warning at construction and exposed through getters. A success sets
 * the reason on the warning and lowers DelayFrame's committed-message count the first time a
 * reason is set. It then removes the packet from the DataConnectionWarningMessageUpdateContext
 * queue and reloads the connection warning table.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.util.Date;

import no.callalia.syvelor.client.v2.entities.WarningMessageTrase;
import no.callalia.syvelor.routetraffic.vesselclient.DelayFrame;

public class DataPacketConnectionDeviationMessageReport implements Runnable
{

    private String reason;
    private String key;
    private int mmsi;
    private int typeOfMessage;
    private long date;

    private WarningMessageTrase ade;

    public static int MAX_NUMBER_OF_RETRIES = 10;

    public DataPacketConnectionDeviationMessageReport(String reason,
            WarningMessageTrase ade)
    {
        super();
        this.ade = ade;
        this.reason = reason;
        this.mmsi = ade.getMmsiOfVessel();
        this.date = ade.getTimeStampOfMessage();
        // The key is a nanoTime string, so it says nothing about which warning the packet carries.
        this.key = System.nanoTime() + "";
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
                            createConnectionDeviationMessageReport(
                            reason, ade);
                    if (success)
                    {
                        try
                        {
                            // Checking for null before setReason means the count drops only once
                            // per warning, when it gets its first reason.
                            if (ade.getReason() == null)
                            {
                                DelayFrame.getInstance().
                                        reduceNumberOfCommittedMessages();
                            }
                            ade.setReason(reason);

                            // Here the queue removal sits inside this try after setReason, so it
                            // runs only if the calls before it complete without throwing. The loop
                            // breaks as a success either way.
                            DataConnectionWarningMessageUpdateContext.getInstance().
                                    removeDataPacketFromQueue(this);
                            DelayFrame.getInstance().
                                    reloadConnectionWarningTable();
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
                        // Forces a fresh connect on the next pass after the server refuses the
                        // report.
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

            // With the default limit of 10, this breaks on the 11th failure and skips the final
            // sleep.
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
        // A success leaves the count at or below the limit, so only the give-up path removes the
        // packet here.
        if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
        {
            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Max number of retries reached, thread will stop and packet is thrown.");
            DataConnectionWarningMessageUpdateContext.getInstance().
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
     * @return the date
     */
    public long getDate()
    {
        return date;
    }

    /**
     * @return the mmsi
     */
    public int getMmsi()
    {
        return mmsi;
    }

    /**
     * @return the typeOfMessage
     */
    public int getTypeOfMessage()
    {
        return typeOfMessage;
    }

    /**
     * @return the reason
     */
    public String getReason()
    {
        return reason;
    }
}
