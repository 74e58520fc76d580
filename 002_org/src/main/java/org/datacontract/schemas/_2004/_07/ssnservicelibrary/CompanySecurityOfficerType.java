package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompanySecurityOfficerType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanySecurityOfficerType", propOrder = {
    "companyField",
    "emailField",
    "firstNameField",
    "lastNameField",
    "phoneField"
})
public class CompanySecurityOfficerType {

    // Every field is required and nillable, so all five elements are always emitted, null ones as
    // xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected String companyField;
    @XmlElement(required = true, nillable = true)
    protected String emailField;
    @XmlElement(required = true, nillable = true)
    protected String firstNameField;
    @XmlElement(required = true, nillable = true)
    protected String lastNameField;
    @XmlElement(required = true, nillable = true)
    protected String phoneField;

    /**
     * Gets the value of the companyField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompanyField() {
        return companyField;
    }

    /**
     * Sets the value of the companyField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompanyField(String value) {
        this.companyField = value;
    }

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
     * Gets the value of the phoneField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPhoneField() {
        return phoneField;
    }

    /**
     * Sets the value of the phoneField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPhoneField(String value) {
        this.phoneField = value;
    }

}
