package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Records one earlier port call. The arrival and departure times, and the security level, are not
 * nillable, while the other elements may be nil.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreviousCallAtPortFacilityType", propOrder = {
    "dateOfArrivalField",
    "dateOfDepartureField",
    "portFacilityField",
    "portField",
    "securityLevelField",
    "specialOrAdditionalSecurityMeasuresField"
})
public class PreviousCallAtPortFacilityType {

    // XmlSchemaType dateTime makes the calendar serialize as an xs:dateTime. Any timezone set on
    // the calendar is written out along with it.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateOfArrivalField;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateOfDepartureField;
    @XmlElement(required = true, nillable = true)
    protected String portFacilityField;
    // The port is a structured LocationSearchType, while the facility next to it is plain text.
    @XmlElement(required = true, nillable = true)
    protected LocationSearchType portField;
    // This enum is bound as an xs:string. A value from the wire that is not one of the enum
    // constants cannot be mapped to it.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected SecurityLevelEnumType securityLevelField;
    @XmlElement(required = true, nillable = true)
    protected String specialOrAdditionalSecurityMeasuresField;

    /**
     * Gets the value of the dateOfArrivalField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateOfArrivalField() {
        return dateOfArrivalField;
    }

    /**
     * Sets the value of the dateOfArrivalField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateOfArrivalField(XMLGregorianCalendar value) {
        this.dateOfArrivalField = value;
    }

    /**
     * Gets the value of the dateOfDepartureField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateOfDepartureField() {
        return dateOfDepartureField;
    }

    /**
     * Sets the value of the dateOfDepartureField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateOfDepartureField(XMLGregorianCalendar value) {
        this.dateOfDepartureField = value;
    }

    /**
     * Gets the value of the portFacilityField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPortFacilityField() {
        return portFacilityField;
    }

    /**
     * Sets the value of the portFacilityField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPortFacilityField(String value) {
        this.portFacilityField = value;
    }

    /**
     * Gets the value of the portField property.
     * 
     * @return
     *     possible object is
     *     {@link LocationSearchType }
     *     
     */
    public LocationSearchType getPortField() {
        return portField;
    }

    /**
     * Sets the value of the portField property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocationSearchType }
     *     
     */
    public void setPortField(LocationSearchType value) {
        this.portField = value;
    }

    /**
     * Gets the value of the securityLevelField property.
     * 
     * @return
     *     possible object is
     *     {@link SecurityLevelEnumType }
     *     
     */
    public SecurityLevelEnumType getSecurityLevelField() {
        return securityLevelField;
    }

    /**
     * Sets the value of the securityLevelField property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecurityLevelEnumType }
     *     
     */
    public void setSecurityLevelField(SecurityLevelEnumType value) {
        this.securityLevelField = value;
    }

    /**
     * Gets the value of the specialOrAdditionalSecurityMeasuresField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialOrAdditionalSecurityMeasuresField() {
        return specialOrAdditionalSecurityMeasuresField;
    }

    /**
     * Sets the value of the specialOrAdditionalSecurityMeasuresField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialOrAdditionalSecurityMeasuresField(String value) {
        this.specialOrAdditionalSecurityMeasuresField = value;
    }

}
