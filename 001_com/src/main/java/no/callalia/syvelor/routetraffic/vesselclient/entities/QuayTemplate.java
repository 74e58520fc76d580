package no.callalia.syvelor.routetraffic.vesselclient.entities;

/**
 * One quay of a line template, by its id and name.
 */
public class QuayTemplate {

    private String id;
    private String name;

    public QuayTemplate(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
