/*
 * Names a line and holds its QuayTemplate list. The list passed to the constructor is kept and
 * returned as the same object, so changes made through getQuayList show up in the template.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

import java.util.ArrayList;

public class LineTemplate {

    private String name;
    private ArrayList<QuayTemplate> quayList;

    public LineTemplate(String name, ArrayList<QuayTemplate> quayList) {
        this.name = name;
        this.quayList = quayList;
    }

    public String getName() {
        return name;
    }

    public ArrayList<QuayTemplate> getQuayList() {
        return quayList;
    }
}
