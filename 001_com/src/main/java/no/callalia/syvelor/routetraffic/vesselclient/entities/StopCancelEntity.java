/*
 * Describes one stop cancellation choice: a numeric cancelReason, a cancelCode, internal and
 * public texts, and a vesselType map from Integer to Integer. toString shows the public text while
 * sorting uses the internal text, so the order of a sorted list may not follow the text it shows.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

import java.util.HashMap;

public class StopCancelEntity implements Comparable<StopCancelEntity> {

    private int cancelReason;
    private String cancelCode;
    private String cancelTextInternal;
    private String cancelTextPublic;
    /**
     * Kept as the map passed in; getVesselType returns that same map.
     */
    private HashMap<Integer, Integer> vesselType;

    public StopCancelEntity(int cancelReason, String cancelCode, String cancelTextInternal, String cancelTextPublic, HashMap<Integer, Integer> vesselType) {
        this.cancelReason = cancelReason;
        this.cancelCode = cancelCode;
        this.cancelTextInternal = cancelTextInternal;
        this.cancelTextPublic = cancelTextPublic;
        this.vesselType = vesselType;
    }

    public int getCancelReason() {
        return cancelReason;
    }

    public String getCancelCode() {
        return cancelCode;
    }

    public String getCancelTextInternal() {
        return cancelTextInternal;
    }

    public String getCancelTextPublic() {
        return cancelTextPublic;
    }

    public HashMap<Integer, Integer> getVesselType() {
        return vesselType;
    }

    @Override
    public int compareTo(StopCancelEntity o) {
        // String.compareTo is case-sensitive, so "Zebra" sorts before "apple", and a null internal
        // text throws NullPointerException.
        return getCancelTextInternal().compareTo(o.getCancelTextInternal());
    }

    @Override
    public String toString() {
        return getCancelTextPublic();
    }

}
