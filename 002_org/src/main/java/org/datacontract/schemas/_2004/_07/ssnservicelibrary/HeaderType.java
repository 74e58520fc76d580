package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for HeaderType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderType", propOrder = {
    "senderRefIDField",
    "sentAtField",
    "versionField"
})
@XmlSeeAlso({
    // Lists the subclasses so the JAXB context can marshal and unmarshal them wherever a
    // HeaderType is expected.
    RequestHeaderType.class,
    ResponseHeaderType.class
})
public class HeaderType {

    @XmlElement(required = true, nillable = true)
    protected String senderRefIDField;
    // The only header field that is not nillable; a null sentAt gives no valid element.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar sentAtField;
    @XmlElement(required = true, nillable = true)
    protected String versionField;

    /**
     * Gets the value of the senderRefIDField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSenderRefIDField() {
        return senderRefIDField;
    }

    /**
     * Sets the value of the senderRefIDField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSenderRefIDField(String value) {
        this.senderRefIDField = value;
    }

    /**
     * Gets the value of the sentAtField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSentAtField() {
        return sentAtField;
    }

    /**
     * Sets the value of the sentAtField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSentAtField(XMLGregorianCalendar value) {
        this.sentAtField = value;
    }

    /**
     * Gets the value of the versionField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersionField() {
        return versionField;
    }

    /**
     * Sets the value of the versionField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersionField(String value) {
        this.versionField = value;
    }

}
