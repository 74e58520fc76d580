/*
 * Names a service and maps keys to its LineTemplate objects. The map is stored and returned as the
 * same object, so a caller adding lines through getLineTemplates changes this template.
 */
package no.callalia.syvelor.routetraffic.vesselclient.entities;

import java.util.HashMap;

public class ServiceTemplate {

    private String name;
    private HashMap<String, LineTemplate> lineTemplates;

    public ServiceTemplate(String name, HashMap<String, LineTemplate> lineTemplates) {
        this.name = name;
        this.lineTemplates = lineTemplates;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, LineTemplate> getLineTemplates() {
        return lineTemplates;
    }
}
