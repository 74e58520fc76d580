package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for EnvironmentalShipIndexType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnvironmentalShipIndexType", propOrder = {
    "co2ScoreField",
    "nOxScoreField",
    "sOxScoreField",
    "scoreField",
    "validFromDateField",
    "validToDateField"
})
public class EnvironmentalShipIndexType {

    // The XML name is cO2ScoreField, not the Java field name; renaming the field without keeping
    // this name breaks the wire contract.
    @XmlElement(name = "cO2ScoreField", required = true, nillable = true)
    protected BigDecimal co2ScoreField;
    // The three component scores are nillable and may be null, while the overall score and both
    // dates are required and not nillable.
    @XmlElement(required = true, nillable = true)
    protected BigDecimal nOxScoreField;
    @XmlElement(required = true, nillable = true)
    protected BigDecimal sOxScoreField;
    // Not nillable: a null score cannot be sent as xsi:nil, so set it before marshalling.
    @XmlElement(required = true)
    protected BigDecimal scoreField;
    // Mapped as xs:dateTime, so the validity dates carry a time part as well as a date.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar validFromDateField;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar validToDateField;

    /**
     * Gets the value of the co2ScoreField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCO2ScoreField() {
        return co2ScoreField;
    }

    /**
     * Sets the value of the co2ScoreField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCO2ScoreField(BigDecimal value) {
        this.co2ScoreField = value;
    }

    /**
     * Gets the value of the nOxScoreField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getNOxScoreField() {
        return nOxScoreField;
    }

    /**
     * Sets the value of the nOxScoreField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setNOxScoreField(BigDecimal value) {
        this.nOxScoreField = value;
    }

    /**
     * Gets the value of the sOxScoreField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getSOxScoreField() {
        return sOxScoreField;
    }

    /**
     * Sets the value of the sOxScoreField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setSOxScoreField(BigDecimal value) {
        this.sOxScoreField = value;
    }

    /**
     * Gets the value of the scoreField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getScoreField() {
        return scoreField;
    }

    /**
     * Sets the value of the scoreField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setScoreField(BigDecimal value) {
        this.scoreField = value;
    }

    /**
     * Gets the value of the validFromDateField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getValidFromDateField() {
        return validFromDateField;
    }

    /**
     * Sets the value of the validFromDateField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setValidFromDateField(XMLGregorianCalendar value) {
        this.validFromDateField = value;
    }

    /**
     * Gets the value of the validToDateField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getValidToDateField() {
        return validToDateField;
    }

    /**
     * Sets the value of the validToDateField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setValidToDateField(XMLGregorianCalendar value) {
        this.validToDateField = value;
    }

}
