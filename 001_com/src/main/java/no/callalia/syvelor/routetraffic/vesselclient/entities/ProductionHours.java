/*
 * Records an hours figure for an id on a given date; instances sort by date, earliest first.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

import java.util.Date;

public class ProductionHours implements Comparable<ProductionHours> {

    private String id;
    private double hours;
    private Date date;

    public ProductionHours(String id, double hours, Date date) {
        this.id = id;
        this.hours = hours;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public double getHours() {
        return hours;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public int compareTo(ProductionHours o) {
        // The Date is held as passed in, and a null date on either side throws
        // NullPointerException.
        return date.compareTo(o.getDate());
    }
}
