/*
 * Pairs an id with a publicCode. toString shows both as "id - publicCode", for example "42 - B",
 * and sorting orders by publicCode in case-sensitive string order.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

public class NSREntity implements Comparable<NSREntity> {

    private String id;
    private String publicCode;

    public NSREntity(String id, String publicCode) {
        this.id = id;
        this.publicCode = publicCode;
    }

    public String getId() {
        return id;
    }

    public String getPublicCode() {
        return publicCode;
    }

    @Override
    public String toString() {
        return id + " - " + publicCode;
    }

    @Override
    public int compareTo(NSREntity o) {
        return publicCode.compareTo(o.publicCode);
    }
}
