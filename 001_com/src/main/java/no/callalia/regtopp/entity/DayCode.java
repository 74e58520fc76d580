/*
 * Holds one day-code record: an id fixed at construction, a start date, several integer attributes
 * and a map from dates to booleans, all reached through plain accessors that neither check nor
 * derive values.
 */
package no.callalia.regtopp.entity;

import java.util.Date;
import java.util.HashMap;

public class DayCode {
    /**
     * Assigned only by the constructor and has no setter, so it stays the same for the object's
     * lifetime.
     */
    private String id;
    private Date startDate;
    private int weekDay;
    private int adminCode;
    private int runNr;
    private int dayCodeNr;
    /**
     * Null until setDayCodes is called; the setter stores the caller's map and the getter returns
     * that same instance, so changes made through either side are shared.
     */
    private HashMap<Date, Boolean> dayCodes;

    public DayCode(String id) {
        this.id = id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public int getAdminCode() {
        return adminCode;
    }

    public void setAdminCode(int adminCode) {
        this.adminCode = adminCode;
    }

    public int getRunNr() {
        return runNr;
    }

    public void setRunNr(int runNr) {
        this.runNr = runNr;
    }

    public int getDayCodeNr() {
        return dayCodeNr;
    }

    public void setDayCodeNr(int dayCodeNr) {
        this.dayCodeNr = dayCodeNr;
    }

    public String getId() {
        return id;
    }

    public HashMap<Date, Boolean> getDayCodes() {
        return dayCodes;
    }

    public void setDayCodes(HashMap<Date, Boolean> dayCodes) {
        this.dayCodes = dayCodes;
    }
}
