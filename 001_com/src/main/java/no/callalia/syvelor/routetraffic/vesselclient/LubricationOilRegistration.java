/*
 * Holds one date and one amount, and orders registrations newest first, so sorting a list gives
 * newest to oldest.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Date;

/**
 * One lubrication oil level reading or bunkering of a vessel.
 */
public class LubricationOilRegistration implements Comparable<LubricationOilRegistration>
{
    private Date date;
    private int amount;

    public LubricationOilRegistration(Date date, int amount) {
        this.date = date;
        this.amount = amount;
    }

    public Date getDate() {
        return date;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Newest first.
     */
    public int compareTo(LubricationOilRegistration o) {
        // Swapping the operands of Date.compareTo reverses the natural order. A null date on
        // either side throws NullPointerException.
        return o.getDate().compareTo(date);
    }
}
