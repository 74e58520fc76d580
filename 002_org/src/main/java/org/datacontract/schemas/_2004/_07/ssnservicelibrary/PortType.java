package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A port is given both as a location search entry and as a position. Both elements are required
 * but may be nil.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortType", propOrder = {
    "locationField",
    "positionField"
})
public class PortType {

    @XmlElement(required = true, nillable = true)
    protected LocationSearchType locationField;
    @XmlElement(required = true, nillable = true)
    protected PositionType positionField;

    /**
     * Gets the value of the locationField property.
     * 
     * @return
     *     possible object is
     *     {@link LocationSearchType }
     *     
     */
    public LocationSearchType getLocationField() {
        return locationField;
    }

    /**
     * Sets the value of the locationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocationSearchType }
     *     
     */
    public void setLocationField(LocationSearchType value) {
        this.locationField = value;
    }

    /**
     * Gets the value of the positionField property.
     * 
     * @return
     *     possible object is
     *     {@link PositionType }
     *     
     */
    public PositionType getPositionField() {
        return positionField;
    }

    /**
     * Sets the value of the positionField property.
     * 
     * @param value
     *     allowed object is
     *     {@link PositionType }
     *     
     */
    public void setPositionField(PositionType value) {
        this.positionField = value;
    }

}
