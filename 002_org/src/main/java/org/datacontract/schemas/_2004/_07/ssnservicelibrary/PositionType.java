package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The coordinates use BigDecimal, so the decimal text is kept exactly and not rounded through a
 * double.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PositionType", propOrder = {
    "latitudeField",
    "longitudeField"
})
public class PositionType {

    // These elements are required but not nillable. A null here cannot be represented as nil, and
    // the element would be missing from the output.
    @XmlElement(required = true)
    protected BigDecimal latitudeField;
    @XmlElement(required = true)
    protected BigDecimal longitudeField;

    /**
     * Gets the value of the latitudeField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getLatitudeField() {
        return latitudeField;
    }

    /**
     * Sets the value of the latitudeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setLatitudeField(BigDecimal value) {
        this.latitudeField = value;
    }

    /**
     * Gets the value of the longitudeField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getLongitudeField() {
        return longitudeField;
    }

    /**
     * Sets the value of the longitudeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setLongitudeField(BigDecimal value) {
        this.longitudeField = value;
    }

}
