package no.callalia.syvelor.routetraffic.vesselclient;

/**
 * The monthly report of a vessel: days moored and days at repair in a month.
 */
public class MooredRepairedRegistration implements Comparable<MooredRepairedRegistration>
{
    private int moored, repair, month, year;
    private long regDate;

    public MooredRepairedRegistration(int moored, int repair, int month, int year, long regDate) {
        this.moored = moored;
        this.repair = repair;
        this.month = month;
        this.year = year;
        this.regDate = regDate;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public int compareTo(MooredRepairedRegistration o) {
        return Long.compare(regDate, o.regDate);
    }
}
