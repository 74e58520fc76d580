/*
 * Describes one trip deviation choice: a numeric reason, title, internal and external messages,
 * audience, code, two flags and a vesselType map from Integer to Integer. Unlike the cancel
 * entities, it both sorts and displays by messageInternal, so a sorted list reads in
 * case-sensitive alphabetical order of what it shows.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

import java.util.HashMap;

public class TripDeviationEntity implements Comparable<TripDeviationEntity> {

    private int reason;
    private String title;
    private String messageInternal;
    private String messageExternal;
    private String audience;
    private String code;
    private boolean reducedCapacity;
    private boolean longWait;
    private HashMap<Integer, Integer> vesselType;

    /**
     * code is the last argument although it is declared after audience, and the two booleans come
     * before vesselType, reducedCapacity first and then longWait.
     */
    public TripDeviationEntity(int reason, String title, String messageInternal, String messageExternal, String audience, boolean reducedCapacity, boolean longWait, HashMap<Integer, Integer> vesselType, String code) {
        this.reason = reason;
        this.title = title;
        this.messageInternal = messageInternal;
        this.messageExternal = messageExternal;
        this.audience = audience;
        this.reducedCapacity = reducedCapacity;
        this.longWait = longWait;
        this.vesselType = vesselType;
        this.code = code;
    }

    public int getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    public String getMessageInternal() {
        return messageInternal;
    }

    public String getMessageExternal() {
        return messageExternal;
    }

    public String getAudience() {
        return audience;
    }

    public boolean isReducedCapacity() {
        return reducedCapacity;
    }

    public boolean isLongWait() {
        return longWait;
    }

    public HashMap<Integer, Integer> getVesselType() {
        return vesselType;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int compareTo(TripDeviationEntity o) {
        // Two deviations with the same internal message compare equal even when their codes
        // differ, and a null messageInternal throws NullPointerException.
        return getMessageInternal().compareTo(o.getMessageInternal());
    }

    @Override
    public String toString() {
        return getMessageInternal();
    }
}
