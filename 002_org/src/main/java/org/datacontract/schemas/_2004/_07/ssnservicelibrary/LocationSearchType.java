package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LocationSearchType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocationSearchType", propOrder = {
    "locationLocodeField",
    "locationNameField"
})
public class LocationSearchType {

    // Both search terms are required and nillable; a criterion left null still goes out as a nil
    // element, not an omitted one.
    @XmlElement(required = true, nillable = true)
    protected String locationLocodeField;
    @XmlElement(required = true, nillable = true)
    protected String locationNameField;

    /**
     * Gets the value of the locationLocodeField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationLocodeField() {
        return locationLocodeField;
    }

    /**
     * Sets the value of the locationLocodeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationLocodeField(String value) {
        this.locationLocodeField = value;
    }

    /**
     * Gets the value of the locationNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationNameField() {
        return locationNameField;
    }

    /**
     * Sets the value of the locationNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationNameField(String value) {
        this.locationNameField = value;
    }

}
