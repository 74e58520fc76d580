package no.callalia.syvelor.routetraffic.vesselclient.entities;

/**
 * One trip of a trip template: the trip's text and the id it was saved with.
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
