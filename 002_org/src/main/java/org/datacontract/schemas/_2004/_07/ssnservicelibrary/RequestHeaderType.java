package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Adds a user name and password on top of HeaderType. Element order puts the password first, as
 * propOrder fixes it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestHeaderType", propOrder = {
    "passwordField",
    "userNameField"
})
public class RequestHeaderType
    extends HeaderType
{

    // The password is held and sent as a plain String inside the request XML.
    @XmlElement(required = true, nillable = true)
    protected String passwordField;
    @XmlElement(required = true, nillable = true)
    protected String userNameField;

    /**
     * Gets the value of the passwordField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPasswordField() {
        return passwordField;
    }

    /**
     * Sets the value of the passwordField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPasswordField(String value) {
        this.passwordField = value;
    }

    /**
     * Gets the value of the userNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserNameField() {
        return userNameField;
    }

    /**
     * Sets the value of the userNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserNameField(String value) {
        this.userNameField = value;
    }

}
