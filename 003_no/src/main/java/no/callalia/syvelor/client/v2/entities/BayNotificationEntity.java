/*
 * Holds one notification: a message with start and end dates, a list of bay names and a service
 * name, all set once in the constructor and only read afterwards.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.Date;
import java.util.Vector;

public class BayNotificationEntity
{

    private Date startDate;
    private Date endDate;
    private String message;
    private Vector<String> bays;
    private String service;

    public BayNotificationEntity(Date startDate, Date endDate, String message, Vector<String> bays,String service)
    {
        this.startDate = startDate;
        this.endDate = endDate;
        this.message = message;
        // The vector is kept as passed in, and getBays returns that same object.
        this.bays = bays;
        this.service=service;
    }
    public String toString()
    {
        // Messages shorter than 50 characters are returned whole; longer ones are cut to 47
        // characters plus "...", so a 60-character message shows as 50 characters.
        if (message.length() < 50)
        {
            return message;
        }
        return message.substring(0, 47) + "...";
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public String getMessage()
    {
        return message;
    }

    public Vector<String> getBays()
    {
        return bays;
    }

    /**
     * @return the service
     */
    public String getService() {
        return service;
    }
    
   
}
