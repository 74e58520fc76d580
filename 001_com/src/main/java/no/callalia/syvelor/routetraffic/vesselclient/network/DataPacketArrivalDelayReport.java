/*
 * Wraps one arrival-delay report as a Runnable that keeps trying to deliver it through the shared
 * ServerConnection, pausing between attempts, and stops after more than MAX_NUMBER_OF_RETRIES
 * failures. Every report value is captured in the constructor, including the logged-on and
 * logged-off times read from the ArrivalDelayEntity. On success the packet removes itself from the
 * DataArrivalDelayReportUpdateContext queue, records the reason on the entity and refreshes the
 * DelayFrame table. When it gives up it also removes itself, so the packet leaves the queue in
 * both outcomes.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.util.Date;

import no.callalia.syvelor.routetraffic.vesselclient.ArrivalDelayEntity;
import no.callalia.syvelor.routetraffic.vesselclient.DelayFrame;

public class DataPacketArrivalDelayReport implements Runnable
{

    private String serviceName;
    private String adminCode;
    private String runNo;
    private String lineNo;
    private String direction;
    private String tripNo;
    private String delayReason;
    /**
     * Identity of this packet, built from System.nanoTime() at construction rather than from the
     * report's content.
     */
    private String key;
    private int mmsi;
    private int index;
    /**
     * Read only through getDate; run does not send it to the server.
     */
    private long date;
    private long firstDepartureOfTrip;
    private long loggedOn;
    private long loggedOff;

    /**
     * Shared by every instance and not final. run compares the failure count to it with >, so the
     * default of 10 allows 11 failed attempts before the packet is dropped.
     */
    public static int MAX_NUMBER_OF_RETRIES = 10;

    private ArrivalDelayEntity ade;

    public DataPacketArrivalDelayReport(String serviceName, String adminCode,
            String runNo, String lineNo, String direction, String tripNo,
            String delayReason, int mmsi, int index, long date,
            long firstDepartureOfTrip, ArrivalDelayEntity ade)
    {
        super();
        this.serviceName = serviceName;
        this.firstDepartureOfTrip = firstDepartureOfTrip;
        this.adminCode = adminCode;
        this.runNo = runNo;
        this.lineNo = lineNo;
        this.direction = direction;
        this.tripNo = tripNo;
        this.delayReason = delayReason;
        this.mmsi = mmsi;
        this.index = index;
        this.date = date;

        this.ade = ade;

        // The logged-on and logged-off times are copied as primitives here, so later changes on
        // the entity do not alter what run sends.
        this.loggedOn = ade.getLoggedOn();
        this.loggedOff = ade.getLoggedOff();

        this.key = System.nanoTime()+"";
    }

    /**
     * Each pass connects and sends. A failure counts one retry and sleeps 300 * 1000 ms = 300000
     * ms, while a success breaks out before any sleep. Example: if the server fails three times
     * and then accepts, run makes four attempts and waits three times.
     */
    public void run()
    {
        int numberOfRetries = 0;
        do
        {

            try
            {
                // If connect() returns false, the attempt counts as a failure with no disconnect.
                // A false from the send below does disconnect, so the next pass starts a fresh
                // connect.
                if (ServerConnection.getInstance().connect())
                {
                    boolean success = ServerConnection.getInstance()
                            .createArrivalDelayReport(getServiceName(), mmsi,
                            getAdminCode(), getRunNo(), getLineNo(),
                            getDirection(), getTripNo(), getIndex(), delayReason,
                            firstDepartureOfTrip, loggedOn, loggedOff);
                    if (success)
                    {
                        // The removal comes before the table update, so the packet leaves the
                        // queue even if the entity or frame update below throws.
                        DataArrivalDelayReportUpdateContext.getInstance().
                                removeDataPacketFromQueue(this);

                        try
                        {
                            // The null check must come before setReason. The committed-message
                            // count drops only the first time a reason is attached, and checking
                            // afterwards would never see null.
                            if (ade.getReason() == null)
                            {
                                DelayFrame.getInstance().
                                        reduceNumberOfCommittedMessages();
                            }
                            ade.setReason(delayReason);

                            DelayFrame.getInstance().reloadTable();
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

            // This is checked before the sleep so the final failure exits at once instead of
            // waiting another interval.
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
        // After the loop, a count above the limit can only come from the give-up break, because a
        // success breaks while the count is still at most the limit.
        if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
        {
            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Max number of retries reached, thread will stop and packet is thrown.");
            DataArrivalDelayReportUpdateContext.getInstance().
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
     * @return the serviceName
     */
    public String getServiceName()
    {
        return serviceName;
    }

    /**
     * @return the adminCode
     */
    public String getAdminCode()
    {
        return adminCode;
    }

    /**
     * @return the runNo
     */
    public String getRunNo()
    {
        return runNo;
    }

    /**
     * @return the lineNo
     */
    public String getLineNo()
    {
        return lineNo;
    }

    /**
     * @return the direction
     */
    public String getDirection()
    {
        return direction;
    }

    /**
     * @return the tripNo
     */
    public String getTripNo()
    {
        return tripNo;
    }

    /**
     * @return the index
     */
    public int getIndex()
    {
        return index;
    }

    /**
     * @return the date
     */
    public long getDate()
    {
        return date;
    }
}
