/*
 * Builds a comment report for one stop of a TripInformation and delivers it with the same connect,
 * send, retry and sleep cycle as the other packets, limited by MAX_NUMBER_OF_RETRIES. The
 * constructor flattens the trip into strings and takes the first stop's scheduled departure as the
 * trip start. From that value it derives both a content-based key and a day-start date. After a
 * successful send, the packet leaves the DataCommentReportUpdateContext queue, stores the comment
 * on the stop at index, and blocks until the DelayFrame has reloaded the vessel's trips on the
 * Swing event thread.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import no.callalia.syvelor.routetraffic.vesselclient.DelayFrame;
import no.callalia.syvelor.routetraffic.vesselclient.ExitSystemFrame;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;

public class DataPacketCommentReport implements Runnable
{

    private String serviceName;
    private String adminCode;
    private String runNo;
    private String lineNo;
    private String direction;
    private String tripNo;
    private String comment;
    private String key;
    private int mmsi;
    private int index;
    private long firstDepartureOfTrip;
    private long loggedOn;
    private long loggedOff;
    public static int MAX_NUMBER_OF_RETRIES = 10;
    /**
     * Holds the TripInformation; run writes the comment back into its stop list.
     */
    private TripInformation ade;
    /**
     * Midnight, in the default time zone, of the day of the first scheduled departure. It stays 0
     * if the constructor's date conversion throws.
     */
    private long date;

    public DataPacketCommentReport(TripInformation ade, String comment,
            int index, int mmsi)
    {
        super();
        this.ade = ade;
        this.serviceName = ade.getServiceName();
        this.firstDepartureOfTrip = ade.getTripStops().getFirst().
                getScheduledDeparture();
        // Appending "" turns each identifying value into a string, and these strings feed both the
        // server call and the key.
        this.adminCode = ade.getAdminCode() + "";
        this.runNo = ade.getRunNo() + "";
        this.lineNo = ade.getLineNo() + "";
        this.direction = ade.getDirection() + "";
        this.tripNo = ade.getTripNo() + "";
        this.comment = comment;
        this.index = index;
        this.mmsi = mmsi;

        this.loggedOn = ade.getLoggedOn();
        this.loggedOff = ade.getLoggedOff();

        this.key = ade.getTripStops().getFirst().
                getScheduledDeparture() + "-" + serviceName + "-" + adminCode + "-" + direction + "-" + tripNo + "-" + lineNo + "-" + runNo + "-" + index;

        try
        {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day. A departure at
            // 14:30 becomes the millisecond value of 00:00 on that same local day.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String fileName = format.format(new Date(ade.getTripStops().getFirst().
                    getScheduledDeparture()));
            Date d = format.parse(fileName);
            this.date = d.getTime();
        }
        catch (Exception e)
        {
            // A failure here is only printed; the packet is still created, with date left at 0.
            e.printStackTrace();
        }

    }

    public long getDate()
    {
        return date;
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
                    boolean success = ServerConnection.getInstance().createCommentReport(
                            serviceName, mmsi, adminCode, runNo, lineNo,
                            direction, tripNo, index, comment, firstDepartureOfTrip, loggedOn, loggedOff);
                    if (success)
                    {
                        DataCommentReportUpdateContext.getInstance().removeDataPacketFromQueue(this);

                        try
                        {
                            // index is used as the position in the trip's stop list, so an
                            // out-of-range value throws into the catch below and only logs a
                            // warning. The null check comes before setComment so the
                            // committed-message count drops only when a stop gets its first
                            // comment.
                            if (ade.getTripStops().get(index).getComment() == null)
                            {
                                DelayFrame.getInstance().reduceNumberOfCommittedMessages();
                            }

                            ade.getTripStops().get(index).setComment(comment);
                        }
                        catch (Exception e)
                        {
                            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Error updating delay table");
                        }

                        try
                        {
                            // invokeAndWait blocks this worker thread until the reload has run on
                            // the event thread. Its two checked exceptions are logged under the
                            // ExitSystemFrame logger name, and the send still counts as a success.
                            SwingUtilities.invokeAndWait(new Runnable()
                            {

                                public void run()
                                {
                                    DelayFrame.getInstance().reloadTripsForVessel();
                                }
                            });
                        } catch (InterruptedException ex)
                        {
                            Logger.getLogger(ExitSystemFrame.class.getName()).log(Level.SEVERE, null, ex);
                        } catch (InvocationTargetException ex)
                        {
                            Logger.getLogger(ExitSystemFrame.class.getName()).log(Level.SEVERE, null, ex);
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
                // Unlike the other packets, this one prints the stack trace before counting the
                // retry.
                e.printStackTrace();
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
        // A count above the limit is reached only after the give-up break; the packet is then
        // removed without being sent.
        if (numberOfRetries > MAX_NUMBER_OF_RETRIES)
        {
            System.out.println("[WARNING] " +  new Date(System.currentTimeMillis()).toString() + " Max number of retries reached, thread will stop and packet is thrown.");
            DataCommentReportUpdateContext.getInstance().removeDataPacketFromQueue(this);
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
}
