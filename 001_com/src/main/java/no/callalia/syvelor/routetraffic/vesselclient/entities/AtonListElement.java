/*
 * Pairs an atonName with a bayName. Lists show the atonName through toString, but sorting orders
 * by bayName, so a sorted list groups entries by bay rather than by the text shown.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

public class AtonListElement implements Comparable<AtonListElement>{

    private String atonName;
    private String bayName;

    public AtonListElement(String atonName, String bayName) {
        this.atonName = atonName;
        this.bayName = bayName;
    }

    public String getAtonName() {
        return atonName;
    }

    public String getBayName() {
        return bayName;
    }

    @Override
    public String toString() {
        return atonName;
    }

    @Override
    public int compareTo(AtonListElement o) {
        // Comparison is case-sensitive String order, and a null bayName throws
        // NullPointerException.
        return bayName.compareTo(o.bayName);
    }

}
