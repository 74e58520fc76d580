/*
 * Stores the settings of one named distress code service: a vessel list, an SMS list and a mail
 * list, with an enabled flag for each of the last two. The constructor fills every list with "NA"
 * and turns both flags off, so a new entry keeps these placeholders until the setters change them.
 * Entries display and sort by service name.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

public class DistressCodeEntity implements Comparable<DistressCodeEntity>, Serializable
{
    private String vesselList;
    private String SMSList;
    private boolean smsListEnabled;
    private String mailList;
    private boolean mailListEnabled;
    private String nameOfDistressCodeService;
    public DistressCodeEntity(String nameOfDistressCodeService) {
        this.vesselList = "NA";
        this.SMSList = "NA";
        this.smsListEnabled = false;
        this.mailList = "NA";
        this.mailListEnabled = false;
        this.nameOfDistressCodeService=nameOfDistressCodeService;
    }

    public String getVesselList()
    {
        return vesselList;
    }

    public void setVesselList(String vesselList)
    {
        this.vesselList = vesselList;
    }

    public String getSMSList()
    {
        return SMSList;
    }

    public void setSMSList(String SMSList)
    {
        this.SMSList = SMSList;
    }

    public boolean isSmsListEnabled()
    {
        return smsListEnabled;
    }

    public void setSmsListEnabled(boolean smsListEnabled)
    {
        this.smsListEnabled = smsListEnabled;
    }

    public String getMailList()
    {
        return mailList;
    }

    public void setMailList(String mailList)
    {
        this.mailList = mailList;
    }

    public boolean isMailListEnabled()
    {
        return mailListEnabled;
    }

    public void setMailListEnabled(boolean mailListEnabled)
    {
        this.mailListEnabled = mailListEnabled;
    }

    public String getNameOfDistressCodeService()
    {
        return nameOfDistressCodeService;
    }

    public String toString()
    {
        return nameOfDistressCodeService;
    }

    
    /**
     * Compares through toString, which returns the service name, so ordering is by
     * String.compareTo, putting ASCII upper case before lower case; a null name throws
     * NullPointerException.
     */
    public int compareTo(DistressCodeEntity o)
    {
        return this.toString().compareTo(o.toString());
    }

  



}
