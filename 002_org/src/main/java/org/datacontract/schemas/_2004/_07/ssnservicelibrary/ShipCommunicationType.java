package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ShipCommunicationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ShipCommunicationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="emailField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="inmarsatField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="iridiumField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="mobilePhoneField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="preferedCommunicationField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="telephoneField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipCommunicationType", propOrder = {
    "emailField",
    "inmarsatField",
    "iridiumField",
    "mobilePhoneField",
    "preferedCommunicationField",
    "telephoneField"
})
public class ShipCommunicationType {

    // Every communication field is required but nillable. Each null field is written as an xsi:nil
    // element, so all six elements are always present.
    @XmlElement(required = true, nillable = true)
    protected String emailField;
    @XmlElement(required = true, nillable = true)
    protected String inmarsatField;
    @XmlElement(required = true, nillable = true)
    protected String iridiumField;
    @XmlElement(required = true, nillable = true)
    protected String mobilePhoneField;
    // The spelling "prefered" is part of the XML element name and of the accessor names.
    // Correcting it would change the wire format.
    @XmlElement(required = true, nillable = true)
    protected String preferedCommunicationField;
    // A null value produces xsi:nil. Empty strings are written as empty elements instead.
    @XmlElement(required = true, nillable = true)
    protected String telephoneField;

    /**
     * Gets the value of the emailField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailField() {
        return emailField;
    }

    /**
     * Sets the value of the emailField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailField(String value) {
        this.emailField = value;
    }

    /**
     * Gets the value of the inmarsatField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInmarsatField() {
        return inmarsatField;
    }

    /**
     * Sets the value of the inmarsatField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInmarsatField(String value) {
        this.inmarsatField = value;
    }

    /**
     * Gets the value of the iridiumField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIridiumField() {
        return iridiumField;
    }

    /**
     * Sets the value of the iridiumField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIridiumField(String value) {
        this.iridiumField = value;
    }

    /**
     * Gets the value of the mobilePhoneField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMobilePhoneField() {
        return mobilePhoneField;
    }

    /**
     * Sets the value of the mobilePhoneField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMobilePhoneField(String value) {
        this.mobilePhoneField = value;
    }

    /**
     * Gets the value of the preferedCommunicationField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreferedCommunicationField() {
        return preferedCommunicationField;
    }

    /**
     * Sets the value of the preferedCommunicationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreferedCommunicationField(String value) {
        this.preferedCommunicationField = value;
    }

    /**
     * Gets the value of the telephoneField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTelephoneField() {
        return telephoneField;
    }

    /**
     * Sets the value of the telephoneField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTelephoneField(String value) {
        this.telephoneField = value;
    }

}
