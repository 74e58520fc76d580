/*
 * Describes one trip cancellation choice: a numeric cancelReason, cancelCode and cancelCodeFram,
 * internal and public texts, and a vesselType map from Integer to Integer. It is shown by its
 * public text but sorted by its internal text, so the sorted order may not match the shown text
 * alphabetically.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

import java.util.HashMap;

public class TripCancelEntity implements Comparable<TripCancelEntity> {

    private int cancelReason;
    private String cancelCode;
    private String cancelTextInternal;
    private String cancelTextPublic;
    private String cancelCodeFram;
    private HashMap<Integer, Integer> vesselType;

    /**
     * cancelCodeFram is the fifth argument, between the public text and the vesselType map, so
     * string arguments given in the wrong order compile unnoticed.
     */
    public TripCancelEntity(int cancelReason, String cancelCode, String cancelTextInternal, String cancelTextPublic, String cancelCodeFram, HashMap<Integer, Integer> vesselType) {
        this.cancelReason = cancelReason;
        this.cancelCode = cancelCode;
        this.cancelTextInternal = cancelTextInternal;
        this.cancelTextPublic = cancelTextPublic;
        this.cancelCodeFram = cancelCodeFram;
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

    public String getCancelCodeFram() {
        return cancelCodeFram;
    }

    public HashMap<Integer, Integer> getVesselType() {
        return vesselType;
    }

    @Override
    public int compareTo(TripCancelEntity o) {
        // The comparison is case-sensitive, so texts starting with upper case sort before those
        // starting with lower case.
        return getCancelTextInternal().compareTo(o.getCancelTextInternal());
    }

    @Override
    public String toString() {
        return getCancelTextPublic();
    }

}
