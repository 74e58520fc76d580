package no.callalia.syvelor.routetraffic.vesselclient.entities;

/**
 * One trip of a trip template, by the name shown in the template list and the trip's id.
 */
public class VoyageInfo {

    private String name;
    private String id;

    public VoyageInfo(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
