/*
 * Names an event spanning start to end, with a public counter that starts at zero for callers to
 * update.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.Date;

public class DayEvent {

    public Date start;
    public Date end;
    public int no_of_events;
    public String name;

    public DayEvent(Date start, Date end, String name) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.no_of_events=0;
    }
  

}
