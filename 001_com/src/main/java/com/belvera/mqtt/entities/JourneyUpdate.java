/*
 * Pairs a journey id with its list of CallUpdate entries, both set in the constructor; the list is
 * returned by reference, so callers share it.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.CallUpdate;

import java.util.ArrayList;

public class JourneyUpdate {
    private String id;
    private ArrayList<CallUpdate> calls;

    public JourneyUpdate(String id, ArrayList<CallUpdate> calls) {
        this.id = id;
        this.calls = calls;
    }
    public String getId() {
        return id;
    }
    public ArrayList<CallUpdate> getCalls() {
        return calls;
    }
}
