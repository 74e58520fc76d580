/*
 * Immutable record of one entry with unNo, classType, locationOnDeck, amount and a reducedCapacity
 * flag, set once by the constructor and read through getters; it defines no ordering or equality.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

public class ADREntity {

    private String unNo;
    private String locationOnDeck;
    private String classType;
    private boolean reducedCapacity;
    private int amount;

    /**
     * Argument order differs from field order, with classType and reducedCapacity before
     * locationOnDeck, so swapped string arguments compile without error.
     */
    public ADREntity(String unNo, String classType, boolean reducedCapacity, String locationOnDeck, int amount) {
        this.unNo = unNo;
        this.classType = classType;
        this.reducedCapacity = reducedCapacity;
        this.locationOnDeck = locationOnDeck;
        this.amount = amount;
    }

    public String getUnNo() {
        return unNo;
    }

    public String getClassType() {
        return classType;
    }

    public boolean isReducedCapacity() {
        return reducedCapacity;
    }

    public String getLocationOnDeck() {
        return locationOnDeck;
    }

    public int getAmount() {
        return amount;
    }

}
