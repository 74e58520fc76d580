package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Vector;

import no.callalia.syvelor.routetraffic.vesselclient.entities.VoyageInfo;

/**
 * A trip template read from a file under ~/syvelor/tripactivation/presets: its name, its trips and
 * the file name as id. Sorted and shown in the template list by name.
 */
public class MalObject implements Comparable<MalObject> {

    private String nameOfMal;
    private Vector<VoyageInfo> tripList;
    private String id;

    public MalObject(String nameOfMal, Vector<VoyageInfo> tripList, String id) {
        this.nameOfMal = nameOfMal;
        this.tripList = tripList;
        this.id = id;
    }

    public String getNameOfMal() {
        return nameOfMal;
    }

    public String getId() {
        return id;
    }

    public Vector getTripList() {
        return tripList;
    }

    @Override
    public int compareTo(MalObject o) {
        return nameOfMal.compareTo(o.getNameOfMal());
    }

    @Override
    public String toString() {
        return nameOfMal;
    }
}
