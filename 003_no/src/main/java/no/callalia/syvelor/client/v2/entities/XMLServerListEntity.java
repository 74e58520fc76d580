/*
 * A named list of XML server entries with an owner name; it displays as its list name.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;
import java.util.Vector;

/**
 * Class for storing a named list of XML servers
 */
public class XMLServerListEntity implements Serializable {

    private String nameOfList;
    /**
     * The list is serialized along with this object, which works only if each XMLServerEntity in
     * it is serializable too.
     */
    private Vector<XMLServerEntity> xmlServerList;
    private String nameOfOwner;

    /**
     * The Vector is stored as given, and getXmlServerList returns that same object, so changes
     * made through either reference affect this entity.
     */
    public XMLServerListEntity(String nameOfList, Vector<XMLServerEntity> xmlServerList, String nameOfOwner) {
        this.nameOfList = nameOfList;
        this.xmlServerList = xmlServerList;
        this.nameOfOwner = nameOfOwner;
    }

    public String getNameOfList() {
        return nameOfList;
    }

    public void setNameOfList(String nameOfList) {
        this.nameOfList = nameOfList;
    }

    public Vector<XMLServerEntity> getXmlServerList() {
        return xmlServerList;
    }

    public void setXmlServerList(Vector<XMLServerEntity> xmlServerList) {
        this.xmlServerList = xmlServerList;
    }

    public String getNameOfOwner() {
        return nameOfOwner;
    }

    public void setNameOfOwner(String nameOfOwner) {
        this.nameOfOwner = nameOfOwner;
    }

    /**
     * Shows only the list name, so two lists with the same name look the same when displayed.
     */
    public String toString() {
        return nameOfList;
    }
}
