/*
 * Carries a timed audio item: event, expiry and preferred start times in epoch milliseconds, a
 * ref, a traceId and a list of AudioInfo entries. The constructor sets them all and getters return
 * them; toString prints the three times as Dates, followed by ref.
 */
package com.belvera.mqtt.entities;

import java.util.ArrayList;
import java.util.Date;

public class PEAudio {
    private long eventDateTime;
    private long expiryDateTime;
    private long preferredStartDateTime;
    private String ref;
    private String traceId;
    /**
     * Held and returned by reference, so callers of getAudio share this list.
     */
    private ArrayList<AudioInfo> audio;

    /**
     * audio is passed before traceId, the reverse of the field order, and toString shows neither.
     */
    public PEAudio(long eventDateTime, long expiryDateTime, long preferredStartDateTime, String ref, ArrayList<AudioInfo> audio, String traceId) {
        this.eventDateTime = eventDateTime;
        this.expiryDateTime = expiryDateTime;
        this.preferredStartDateTime = preferredStartDateTime;
        this.ref = ref;
        this.audio = audio;
        this.traceId = traceId;
    }

    public long getEventDateTime() {
        return eventDateTime;
    }
    
    public long getExpiryDateTime() {
        return expiryDateTime;
    }
    
    public long getPreferredStartDateTime() {
        return preferredStartDateTime;
    }
    
    public String getRef() {
        return ref;
    }
    public ArrayList<AudioInfo> getAudio(){
        return audio;
    }

    @Override
    public String toString() {
        String data = "\neventTimestamp: " + new Date(eventDateTime).toString() +
                ",\nexpiryDateTime: " + new Date(expiryDateTime).toString() +
                ",\npreferredStartDateTime: " + new Date(preferredStartDateTime).toString() +
                ",\nref: " + ref
                ;
        return data;
    }

    public String getTraceId() {
        return traceId;
    }
}
