/*
 * Holds arrival message texts keyed by a string, with an event timestamp, and renders them as
 * readable text.
 */
package com.belvera.mqtt.entities;

import java.util.Date;
import java.util.HashMap;

public class DPIArriving {

    public DPIArriving(
        long eventTimestamp,
        HashMap<String, String> messages
    ) {
        this.eventTimestamp = eventTimestamp;
        this.messages = messages;
    }

    public long getEventTimestamp(){
        return eventTimestamp;
    }

    public HashMap<String,String> getMessages(){
        return messages;
    }

    /**
     * For a map holding en to "Arriving", the result is a newline, then "en: Arriving", a newline
     * and "eventTimestamp: " with the date. Entries are joined by a comma and newline; HashMap
     * gives no iteration order, so with several keys the line order can change between runs. An
     * empty map yields just the two newlines and the timestamp line, and a null map throws.
     */
    public String toString() {

        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (String lang : messages.keySet()) {
            String text = messages.get(lang);
            // The index counter ensures the separator goes only between entries, never before the
            // first one.
            if(index != 0) {
                sb.append(",\n");
            }
            sb.append(lang + ": " + text);
            index++;
        }

        // Date treats eventTimestamp as milliseconds since the epoch, and Date.toString prints it
        // in the JVM's default time zone.
        String data = ( "\n" + sb.toString() + "\neventTimestamp: " + new Date(eventTimestamp).toString() + "");
        return data;
    }

    private long eventTimestamp;
    private HashMap<String,String> messages;
}
