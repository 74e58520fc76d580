package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * These fields are written after any elements inherited from HeaderType, in the order set by
 * propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseHeaderType", propOrder = {
    "ncaRefIDField",
    "senderNameField",
    "statusCodeField",
    "statusMessageField"
})
public class ResponseHeaderType
    extends HeaderType
{

    // The XML element name is nCARefIDField, which differs from the Java field name. Changing this
    // name breaks matching against the service's element.
    @XmlElement(name = "nCARefIDField", required = true, nillable = true)
    protected String ncaRefIDField;
    @XmlElement(required = true, nillable = true)
    protected String senderNameField;
    // This element is not nillable, so a null status code leaves the element out rather than
    // sending nil.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected StatusCodeEnumType statusCodeField;
    @XmlElement(required = true, nillable = true)
    protected String statusMessageField;

    /**
     * Gets the value of the ncaRefIDField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNCARefIDField() {
        // The getter and setter use NCA in capitals, while the field is ncaRefIDField. Binding
        // follows the field and the explicit element name, not these method names.
        return ncaRefIDField;
    }

    /**
     * Sets the value of the ncaRefIDField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNCARefIDField(String value) {
        this.ncaRefIDField = value;
    }

    /**
     * Gets the value of the senderNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSenderNameField() {
        return senderNameField;
    }

    /**
     * Sets the value of the senderNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSenderNameField(String value) {
        this.senderNameField = value;
    }

    /**
     * Gets the value of the statusCodeField property.
     * 
     * @return
     *     possible object is
     *     {@link StatusCodeEnumType }
     *     
     */
    public StatusCodeEnumType getStatusCodeField() {
        return statusCodeField;
    }

    /**
     * Sets the value of the statusCodeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusCodeEnumType }
     *     
     */
    public void setStatusCodeField(StatusCodeEnumType value) {
        this.statusCodeField = value;
    }

    /**
     * Gets the value of the statusMessageField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatusMessageField() {
        return statusMessageField;
    }

    /**
     * Sets the value of the statusMessageField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatusMessageField(String value) {
        this.statusMessageField = value;
    }

}
