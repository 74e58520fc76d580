/*
 * Delivers one lubrication-oil bunkering registration as a retrying Runnable, following the same
 * cycle as the fuel packet but without a type value. It makes up to MAX_NUMBER_OF_RETRIES + 1
 * failed attempts spaced 300000 ms apart, then discards the packet from the
 * DataBunkeringLubricationOilUpdateContext queue. On success it writes amount and registration
 * date to a local file through ServerConnection, queues a BunkeringLubricatingOilFrame history
 * reload on the Swing event thread, and removes itself from the same queue.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.util.Date;

import javax.swing.SwingUtilities;

import no.callalia.syvelor.routetraffic.vesselclient.BunkeringLubricatingOilFrame;

public class DataPacketBunkeringLubricationOil implements Runnable
{

    private String key;
    private long date;
    private long regdate;
    private int amount;
    public static int MAX_NUMBER_OF_RETRIES = 10;

    public DataPacketBunkeringLubricationOil(int amount, long date, long regdate)
    {
        super();
        this.amount = amount;
        this.date = date;
        this.regdate = regdate;
        // Built from System.nanoTime() at construction, so it identifies this packet object and
        // not the registration it carries.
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
                            registerBunkeringLubricationOil(this.amount,
                            this.date, this.regdate);
                    if (success)
                    {

                        // Errors from the local write are only logged, because the server has
                        // already accepted the registration; the loop still ends as a success.
                        try
                        {
                            ServerConnection.getInstance().
                                    registerBunkeringLubricationOilToLocalFile(
                                    this.amount, this.regdate);
                        }
                        catch (Exception e)
                        {
                            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Error writing packet to local file");
                        }

                        Runnable doWorkRunnable = new Runnable()
                        {
                            public void run()
                            {
                                BunkeringLubricatingOilFrame.getInstance().
                                        loadHistory();
                            }
                        };

                        // The reload is scheduled but not awaited. The worker thread goes on to
                        // remove the packet while the reload waits its turn on the event thread.
                        SwingUtilities.invokeLater(doWorkRunnable);

                        DataBunkeringLubricationOilUpdateContext.getInstance().
                                removeDataPacketFromQueue(this);
                        System.out.println("[INFO] " +  new Date(System.currentTimeMillis()).toString() + " Packet sent successfully!");
                        break;
                    }
                    else
                    {
                        System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Error sending packet to server");
                        ++numberOfRetries;
                        // Disconnecting after a refused send makes the next pass's connect() start
                        // over. An exception from the calls above skips this line and only counts
                        // the retry.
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

            // Example with the default limit of 10: failures 1 to 10 each lead to a 300000 ms
            // sleep, and the 11th breaks here straight away.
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
        // This separates the give-up exit from the success exit, which leaves the count at or
        // below the limit.
        if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
        {
            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Max number of retries reached, thread will stop and packet is thrown.");
            DataBunkeringLubricationOilUpdateContext.getInstance().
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
     * @return the key
     */
    public String getKey()
    {
        return key;
    }
}
