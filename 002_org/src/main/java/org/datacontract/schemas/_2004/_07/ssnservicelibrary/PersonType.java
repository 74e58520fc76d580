package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for PersonType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonType", propOrder = {
    "dateOfBirthField",
    "firstNameField",
    "genderField",
    "homeCountryField",
    "lastNameField",
    "passportIDField",
    "placeOfBirthField",
    "visaNoField"
})
@XmlSeeAlso({
    // Lets JAXB handle crew and passenger instances where a PersonType is declared, using xsi:type
    // to tell them apart.
    CrewType.class,
    PassengerType.class
})
public class PersonType {

    // The date of birth is mapped as a full xs:dateTime, not xs:date, and is not nillable, so a
    // null value gives no valid element.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateOfBirthField;
    @XmlElement(required = true, nillable = true)
    protected String firstNameField;
    // Required and not nillable; the gender must be one of MALE, FEMALE or UNKNOWN, and null
    // cannot be sent as nil.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected GenderEnumType genderField;
    // The remaining string fields are all required and nillable; unset ones marshal as xsi:nil, in
    // the order set by propOrder, and subclass fields follow after them.
    @XmlElement(required = true, nillable = true)
    protected String homeCountryField;
    @XmlElement(required = true, nillable = true)
    protected String lastNameField;
    @XmlElement(required = true, nillable = true)
    protected String passportIDField;
    @XmlElement(required = true, nillable = true)
    protected String placeOfBirthField;
    @XmlElement(required = true, nillable = true)
    protected String visaNoField;

    /**
     * Gets the value of the dateOfBirthField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateOfBirthField() {
        return dateOfBirthField;
    }

    /**
     * Sets the value of the dateOfBirthField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateOfBirthField(XMLGregorianCalendar value) {
        this.dateOfBirthField = value;
    }

    /**
     * Gets the value of the firstNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstNameField() {
        return firstNameField;
    }

    /**
     * Sets the value of the firstNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstNameField(String value) {
        this.firstNameField = value;
    }

    /**
     * Gets the value of the genderField property.
     * 
     * @return
     *     possible object is
     *     {@link GenderEnumType }
     *     
     */
    public GenderEnumType getGenderField() {
        return genderField;
    }

    /**
     * Sets the value of the genderField property.
     * 
     * @param value
     *     allowed object is
     *     {@link GenderEnumType }
     *     
     */
    public void setGenderField(GenderEnumType value) {
        this.genderField = value;
    }

    /**
     * Gets the value of the homeCountryField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHomeCountryField() {
        return homeCountryField;
    }

    /**
     * Sets the value of the homeCountryField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHomeCountryField(String value) {
        this.homeCountryField = value;
    }

    /**
     * Gets the value of the lastNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastNameField() {
        return lastNameField;
    }

    /**
     * Sets the value of the lastNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastNameField(String value) {
        this.lastNameField = value;
    }

    /**
     * Gets the value of the passportIDField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassportIDField() {
        return passportIDField;
    }

    /**
     * Sets the value of the passportIDField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassportIDField(String value) {
        this.passportIDField = value;
    }

    /**
     * Gets the value of the placeOfBirthField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlaceOfBirthField() {
        return placeOfBirthField;
    }

    /**
     * Sets the value of the placeOfBirthField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlaceOfBirthField(String value) {
        this.placeOfBirthField = value;
    }

    /**
     * Gets the value of the visaNoField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVisaNoField() {
        return visaNoField;
    }

    /**
     * Sets the value of the visaNoField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVisaNoField(String value) {
        this.visaNoField = value;
    }

}
