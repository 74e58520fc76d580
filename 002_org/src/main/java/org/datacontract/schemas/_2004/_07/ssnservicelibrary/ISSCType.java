package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ISSCType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ISSCType", propOrder = {
    "certificateNoField",
    "expiryDateField",
    "isscType1Field",
    "issuerField",
    "issuerTypeField"
})
public class ISSCType {

    @XmlElement(required = true, nillable = true)
    protected String certificateNoField;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expiryDateField;
    // The XML name starts with a lower-case i followed by SSC, so it differs from the Java field
    // name; keep it when renaming.
    @XmlElement(name = "iSSCType1Field", required = true)
    @XmlSchemaType(name = "string")
    protected ISSCEnumType isscType1Field;
    @XmlElement(required = true, nillable = true)
    protected String issuerField;
    // Not nillable, unlike the issuer name; a null issuer type cannot be sent as nil.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected IssuerEnumType issuerTypeField;

    /**
     * Gets the value of the certificateNoField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCertificateNoField() {
        return certificateNoField;
    }

    /**
     * Sets the value of the certificateNoField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCertificateNoField(String value) {
        this.certificateNoField = value;
    }

    /**
     * Gets the value of the expiryDateField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpiryDateField() {
        return expiryDateField;
    }

    /**
     * Sets the value of the expiryDateField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpiryDateField(XMLGregorianCalendar value) {
        this.expiryDateField = value;
    }

    /**
     * Gets the value of the isscType1Field property.
     * 
     * @return
     *     possible object is
     *     {@link ISSCEnumType }
     *     
     */
    public ISSCEnumType getISSCType1Field() {
        return isscType1Field;
    }

    /**
     * Sets the value of the isscType1Field property.
     * 
     * @param value
     *     allowed object is
     *     {@link ISSCEnumType }
     *     
     */
    public void setISSCType1Field(ISSCEnumType value) {
        this.isscType1Field = value;
    }

    /**
     * Gets the value of the issuerField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIssuerField() {
        return issuerField;
    }

    /**
     * Sets the value of the issuerField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIssuerField(String value) {
        this.issuerField = value;
    }

    /**
     * Gets the value of the issuerTypeField property.
     * 
     * @return
     *     possible object is
     *     {@link IssuerEnumType }
     *     
     */
    public IssuerEnumType getIssuerTypeField() {
        return issuerTypeField;
    }

    /**
     * Sets the value of the issuerTypeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link IssuerEnumType }
     *     
     */
    public void setIssuerTypeField(IssuerEnumType value) {
        this.issuerTypeField = value;
    }

}
