package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SecurityInformationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SecurityInformationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="securityDetailsField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}SecurityDetailsType" nillable="true"/>
 *         &lt;element name="securitySummaryField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}SecuritySummaryType" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecurityInformationType", propOrder = {
    "securityDetailsField",
    "securitySummaryField"
})
public class SecurityInformationType {

    // Nillable: a null value marshals as an xsi:nil element, not an omitted one.
    @XmlElement(required = true, nillable = true)
    protected SecurityDetailsType securityDetailsField;
    // Same rule as securityDetailsField. Null is written as xsi:nil, so the element is always
    // emitted.
    @XmlElement(required = true, nillable = true)
    protected SecuritySummaryType securitySummaryField;

    /**
     * Gets the value of the securityDetailsField property.
     * 
     * @return
     *     possible object is
     *     {@link SecurityDetailsType }
     *     
     */
    public SecurityDetailsType getSecurityDetailsField() {
        return securityDetailsField;
    }

    /**
     * Sets the value of the securityDetailsField property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecurityDetailsType }
     *     
     */
    public void setSecurityDetailsField(SecurityDetailsType value) {
        this.securityDetailsField = value;
    }

    /**
     * Gets the value of the securitySummaryField property.
     * 
     * @return
     *     possible object is
     *     {@link SecuritySummaryType }
     *     
     */
    public SecuritySummaryType getSecuritySummaryField() {
        return securitySummaryField;
    }

    /**
     * Sets the value of the securitySummaryField property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecuritySummaryType }
     *     
     */
    public void setSecuritySummaryField(SecuritySummaryType value) {
        this.securitySummaryField = value;
    }

}
