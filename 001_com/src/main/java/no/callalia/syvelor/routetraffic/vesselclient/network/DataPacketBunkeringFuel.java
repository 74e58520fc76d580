/*
 * Wraps one fuel bunkering registration (amount, type, date, registration date) as a Runnable that
 * retries delivery through ServerConnection every 300 seconds. It stops when the server accepts it
 * or after more than MAX_NUMBER_OF_RETRIES failures. A success writes amount, type and
 * registration date to a local file through ServerConnection, schedules the BunkeringFuelFrame
 * history reload on the Swing event thread, and removes the packet from the
 * DataBunkeringFuelUpdateContext queue. Giving up removes the packet as well.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.util.Date;

import javax.swing.SwingUtilities;

import no.callalia.syvelor.routetraffic.vesselclient.BunkeringFuelFrame;

public class DataPacketBunkeringFuel implements Runnable
{

    private String key;
    private long date;
    private long regdate;
    private int amount;
    private int type;

    public static int MAX_NUMBER_OF_RETRIES = 10;

    public DataPacketBunkeringFuel(int amount, int type, long date, long regdate)
    {
        super();
        this.amount = amount;
        this.type = type;
        this.date = date;
        this.regdate = regdate;
        // The key comes from System.nanoTime() at construction and carries none of the
        // registration values.
        this.key = System.nanoTime() + "";
    }

    /**
     * Returns only the amount, so two packets with the same amount print alike.
     */
    public String toString()
    {
        return this.amount + "";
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
                    boolean success = ServerConnection.getInstance()
                            .registerBunkeringFuel(this.amount, this.type,
                            this.date, this.regdate);
                    if (success)
                    {
                        // A failed local write only logs a warning. The server registration has
                        // already succeeded, so the packet still counts as sent and is not
                        // retried.
                        try
                        {
                            ServerConnection.getInstance().
                                    registerBunkeringFuelToLocalFile(this.amount,
                                    this.type, this.regdate);
                        }
                        catch (Exception e)
                        {
                            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Error writing packet to local file");
                        }

                        Runnable doWorkRunnable = new Runnable()
                        {
                            public void run()
                            {
                                BunkeringFuelFrame.getInstance().loadHistory();
                            }
                        };

                        // invokeLater returns without waiting, so the history reload may run
                        // before or after the queue removal on the next line.
                        SwingUtilities.invokeLater(doWorkRunnable);
                        DataBunkeringFuelUpdateContext.getInstance().
                                removeDataPacketFromQueue(this);

                        System.out.println("[INFO] " +  new Date(System.currentTimeMillis()).toString() + " Packet sent successfully!");
                        break;
                    }
                    else
                    {
                        System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Error sending packet to server");
                        ++numberOfRetries;
                        // A refused send disconnects so the next attempt reconnects from scratch;
                        // a failed connect on its own does not disconnect.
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

            // With the default limit of 10, the eleventh failure ends the loop here without a
            // further sleep.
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
        // Only the give-up path reaches here with a count above the limit, because a success
        // breaks while the count is still at most the limit.
        if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
        {
            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Max number of retries reached, thread will stop and packet is thrown.");
            DataBunkeringFuelUpdateContext.getInstance().
                    removeDataPacketFromQueue(this);
        }
    }

    /**
     * @return the date
     */
    public long getDate()
    {
        return date;
    }

    /**
     * @return the amount
     */
    public int getAmount()
    {
        return amount;
    }

    /**
     * @return the type
     */
    public int getType()
    {
        return type;
    }

    /**
     * @return the key
     */
    public String getKey()
    {
        return key;
    }
}
