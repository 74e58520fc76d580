package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BunkersInformationType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BunkersInformationType", propOrder = {
    "bunkersTypeField",
    "quantityField",
    "remarkField",
    "unitOfMeasurementField"
})
public class BunkersInformationType {

    // required plus nillable means the element is always written; a null value goes out as an
    // element marked xsi:nil rather than being left out.
    @XmlElement(required = true, nillable = true)
    @XmlSchemaType(name = "string")
    protected BunkersEnumType bunkersTypeField;
    // Required but not nillable, so a null quantity yields no valid element; set it before
    // marshalling.
    @XmlElement(required = true)
    protected BigDecimal quantityField;
    @XmlElement(required = true, nillable = true)
    protected String remarkField;
    // Field access is used, so the setters do no checking and any null set here reaches the XML as
    // nil.
    @XmlElement(required = true, nillable = true)
    @XmlSchemaType(name = "string")
    protected BunkersUnitOfMeasureEnumType unitOfMeasurementField;

    /**
     * Gets the value of the bunkersTypeField property.
     * 
     * @return
     *     possible object is
     *     {@link BunkersEnumType }
     *     
     */
    public BunkersEnumType getBunkersTypeField() {
        return bunkersTypeField;
    }

    /**
     * Sets the value of the bunkersTypeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BunkersEnumType }
     *     
     */
    public void setBunkersTypeField(BunkersEnumType value) {
        this.bunkersTypeField = value;
    }

    /**
     * Gets the value of the quantityField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getQuantityField() {
        return quantityField;
    }

    /**
     * Sets the value of the quantityField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setQuantityField(BigDecimal value) {
        this.quantityField = value;
    }

    /**
     * Gets the value of the remarkField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemarkField() {
        return remarkField;
    }

    /**
     * Sets the value of the remarkField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemarkField(String value) {
        this.remarkField = value;
    }

    /**
     * Gets the value of the unitOfMeasurementField property.
     * 
     * @return
     *     possible object is
     *     {@link BunkersUnitOfMeasureEnumType }
     *     
     */
    public BunkersUnitOfMeasureEnumType getUnitOfMeasurementField() {
        return unitOfMeasurementField;
    }

    /**
     * Sets the value of the unitOfMeasurementField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BunkersUnitOfMeasureEnumType }
     *     
     */
    public void setUnitOfMeasurementField(BunkersUnitOfMeasureEnumType value) {
        this.unitOfMeasurementField = value;
    }

}
