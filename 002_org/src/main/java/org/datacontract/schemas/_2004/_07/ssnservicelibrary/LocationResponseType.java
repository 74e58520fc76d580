package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LocationResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocationResponseType", propOrder = {
    "councilNameField",
    "councilNoField",
    "councilNoFieldSpecified",
    "countyNameField",
    "locationIDField",
    "locationNameEngField",
    "locationNameNorField",
    "locationTypeField",
    "locodeField"
})
public class LocationResponseType {

    @XmlElement(required = true, nillable = true)
    protected String councilNameField;
    // A primitive int defaults to 0, so on its own it cannot tell "absent" from a real 0; the
    // Specified flag beside it carries that.
    protected int councilNoField;
    // This is mapped as its own XML element, so it is sent on the wire as data rather than acting
    // only as a presence marker.
    protected boolean councilNoFieldSpecified;
    @XmlElement(required = true, nillable = true)
    protected String countyNameField;
    // Also a primitive with no Specified flag, so an unset location ID is written as 0.
    protected int locationIDField;
    // The string fields are required and nillable, so they are always present in the XML, null
    // ones as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected String locationNameEngField;
    @XmlElement(required = true, nillable = true)
    protected String locationNameNorField;
    @XmlElement(required = true, nillable = true)
    protected String locationTypeField;
    @XmlElement(required = true, nillable = true)
    protected String locodeField;

    /**
     * Gets the value of the councilNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCouncilNameField() {
        return councilNameField;
    }

    /**
     * Sets the value of the councilNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCouncilNameField(String value) {
        this.councilNameField = value;
    }

    /**
     * Gets the value of the councilNoField property.
     * 
     */
    public int getCouncilNoField() {
        return councilNoField;
    }

    /**
     * Sets the value of the councilNoField property.
     * 
     */
    public void setCouncilNoField(int value) {
        this.councilNoField = value;
    }

    /**
     * Gets the value of the councilNoFieldSpecified property.
     * 
     */
    public boolean isCouncilNoFieldSpecified() {
        return councilNoFieldSpecified;
    }

    /**
     * Sets the value of the councilNoFieldSpecified property.
     * 
     */
    public void setCouncilNoFieldSpecified(boolean value) {
        this.councilNoFieldSpecified = value;
    }

    /**
     * Gets the value of the countyNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountyNameField() {
        return countyNameField;
    }

    /**
     * Sets the value of the countyNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountyNameField(String value) {
        this.countyNameField = value;
    }

    /**
     * Gets the value of the locationIDField property.
     * 
     */
    public int getLocationIDField() {
        return locationIDField;
    }

    /**
     * Sets the value of the locationIDField property.
     * 
     */
    public void setLocationIDField(int value) {
        this.locationIDField = value;
    }

    /**
     * Gets the value of the locationNameEngField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationNameEngField() {
        return locationNameEngField;
    }

    /**
     * Sets the value of the locationNameEngField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationNameEngField(String value) {
        this.locationNameEngField = value;
    }

    /**
     * Gets the value of the locationNameNorField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationNameNorField() {
        return locationNameNorField;
    }

    /**
     * Sets the value of the locationNameNorField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationNameNorField(String value) {
        this.locationNameNorField = value;
    }

    /**
     * Gets the value of the locationTypeField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationTypeField() {
        return locationTypeField;
    }

    /**
     * Sets the value of the locationTypeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationTypeField(String value) {
        this.locationTypeField = value;
    }

    /**
     * Gets the value of the locodeField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocodeField() {
        return locodeField;
    }

    /**
     * Sets the value of the locodeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocodeField(String value) {
        this.locodeField = value;
    }

}
