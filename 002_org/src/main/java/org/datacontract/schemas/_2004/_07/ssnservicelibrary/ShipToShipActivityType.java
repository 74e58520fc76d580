package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ShipToShipActivityType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ShipToShipActivityType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="activityField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}VoyagePurposeEnumType"/>
 *         &lt;element name="dateFromField" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="dateToField" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="locationField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}PortType" nillable="true"/>
 *         &lt;element name="securityMeasuresField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipToShipActivityType", propOrder = {
    "activityField",
    "dateFromField",
    "dateToField",
    "locationField",
    "securityMeasuresField"
})
public class ShipToShipActivityType {

    // Required and not nillable: a null value leaves the element out. The value is written as its
    // enum string.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected VoyagePurposeEnumType activityField;
    // Required, not nillable. The binding does not check that dateFromField comes before
    // dateToField.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateFromField;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateToField;
    // Nillable: a missing location is sent as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected PortType locationField;
    @XmlElement(required = true, nillable = true)
    protected String securityMeasuresField;

    /**
     * Gets the value of the activityField property.
     * 
     * @return
     *     possible object is
     *     {@link VoyagePurposeEnumType }
     *     
     */
    public VoyagePurposeEnumType getActivityField() {
        return activityField;
    }

    /**
     * Sets the value of the activityField property.
     * 
     * @param value
     *     allowed object is
     *     {@link VoyagePurposeEnumType }
     *     
     */
    public void setActivityField(VoyagePurposeEnumType value) {
        this.activityField = value;
    }

    /**
     * Gets the value of the dateFromField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateFromField() {
        return dateFromField;
    }

    /**
     * Sets the value of the dateFromField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateFromField(XMLGregorianCalendar value) {
        this.dateFromField = value;
    }

    /**
     * Gets the value of the dateToField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateToField() {
        return dateToField;
    }

    /**
     * Sets the value of the dateToField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateToField(XMLGregorianCalendar value) {
        this.dateToField = value;
    }

    /**
     * Gets the value of the locationField property.
     * 
     * @return
     *     possible object is
     *     {@link PortType }
     *     
     */
    public PortType getLocationField() {
        return locationField;
    }

    /**
     * Sets the value of the locationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link PortType }
     *     
     */
    public void setLocationField(PortType value) {
        this.locationField = value;
    }

    /**
     * Gets the value of the securityMeasuresField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecurityMeasuresField() {
        return securityMeasuresField;
    }

    /**
     * Sets the value of the securityMeasuresField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecurityMeasuresField(String value) {
        this.securityMeasuresField = value;
    }

}
