package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Date;

/**
 * One fuel level reading or one fuel bunkering of a vessel: the amount of a fuel type at the time
 * the registration stands for (regDate), entered at date.
 */
public class FuelRegistration implements Comparable<FuelRegistration>
{
    private Date date, regDate;
    private int amount, type;

    public FuelRegistration(Date regDate, int amount, int type, Date date) {
        this.date = date;
        this.amount = amount;
        this.type = type;
        this.regDate = regDate;
    }

    /**
     * The time the registration stands for.
     */
    public Date getDate() {
        return regDate;
    }

    public int getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    /**
     * Newest first, as the fuel consumption periods are taken.
     */
    public int compareTo(FuelRegistration o) {
        return o.getDate().compareTo(regDate);
    }
}
