/*
 * Records one session of a user on a vessel as start and end times, and sorts sessions by end
 * time, earliest first.
 */
package no.callalia.syvelor.client.v2.entities;

public class CrewUserSession implements Comparable<CrewUserSession> {

    private int vessel;
    private String userId;
    private long startOfSession;
    private long endOfSession;
    
    public CrewUserSession(int vessel, String userId, long startOfSession, long endOfSession)
    {
        this.vessel=vessel;
        this.userId=userId;
        this.startOfSession=startOfSession;
        this.endOfSession=endOfSession;
    }

    public int getVessel()
    {
        return vessel;
    }

    public String getUserId()
    {
        return userId;
    }

    public long getStartOfSession()
    {
        return startOfSession;
    }

    public long getEndOfSession()
    {
        return endOfSession;
    }

    public int compareTo(CrewUserSession o)
    {
        // Sorts by end time in ascending order: sessions ending at 100 and 200 sort as 100 then
        // 200, and equal end times compare as 0.
        return new Long(endOfSession).compareTo(new Long(o.getEndOfSession()));
    }

   

}
