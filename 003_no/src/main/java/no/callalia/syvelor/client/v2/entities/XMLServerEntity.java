package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * A server that takes event notices as XML: a name and its address.
 */
public class XMLServerEntity implements Serializable {
    private String name;
    private String url;

    public XMLServerEntity(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String toString() {
        return name;
    }
}
