package no.callalia.syvelor.client.v2.entities;

/**
 * Class to store all the information about a wms server
 */
public class WMSServerEntity {
    /**
     * The name is stored separately from the URL. use_title is kept here as given and not read in
     * this class.
     */
    public String server_url;
    public String name;
    public boolean use_title;

    public WMSServerEntity(String server_url, String name, boolean use_title) {
        this.name = name;
        this.server_url = server_url;
        this.use_title = use_title;
    }
}
