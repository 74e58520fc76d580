package no.callalia.syvelor.client.v2.entities;

/**
 * Class to store WMS server URL and wms server layer
 */
public class WMSEntity {
    /**
     * Both fields are public and can be changed directly.
     */
    public String server;
    public String layer;
    public WMSEntity(String server, String layer) {
        this.layer = layer;
        this.server = server;
    }
}
