/*
 * Holds a voyage's public line number, public name and type code; it displays as its name and
 * sorts by line number.
 */
package no.callalia.syvelor.client.v2.entities;

/**
 * Keeps the public line number, public name and type of a voyage.
 */

public class VoyageObject implements Comparable<VoyageObject> {
    /**
     * Type codes for the type field; the constructor does not check that the given type is one of
     * them.
     */
    public static int TYPE_UNKNOWN = 2;
    public static int TYPE_HIGH_SPEED_VESSEL = 1;
    public static int TYPE_FERRY = 0;
    private String publicLineNo;
    private String publicName;
    private int type;

    public VoyageObject(String publicLineNo, String publicName, int type) {
        this.publicLineNo = publicLineNo;
        this.publicName = publicName;
        this.type = type;
    }

    public String getPublicLineNo() {
        return publicLineNo;
    }

    public String getPublicName() {
        return publicName;
    }

    public String toString() {
        return publicName;
    }

    /**
     * Compares line numbers as text, so "10" sorts before "9", and the sorted order can differ
     * from the names toString shows.
     */
    public int compareTo(VoyageObject v) {
        return getPublicLineNo().compareTo(v.getPublicLineNo());
    }

    public int getType() {
        return type;
    }

}
