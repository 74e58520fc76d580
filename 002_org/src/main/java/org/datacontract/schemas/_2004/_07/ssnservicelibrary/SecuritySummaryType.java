package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SecuritySummaryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SecuritySummaryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="currentSecurityLevelField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}SecurityLevelEnumType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecuritySummaryType", propOrder = {
    "currentSecurityLevelField"
})
public class SecuritySummaryType {

    // Required and not nillable. Leaving it null gives output that does not carry the required
    // element.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected SecurityLevelEnumType currentSecurityLevelField;

    /**
     * Gets the value of the currentSecurityLevelField property.
     * 
     * @return
     *     possible object is
     *     {@link SecurityLevelEnumType }
     *     
     */
    public SecurityLevelEnumType getCurrentSecurityLevelField() {
        return currentSecurityLevelField;
    }

    /**
     * Sets the value of the currentSecurityLevelField property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecurityLevelEnumType }
     *     
     */
    public void setCurrentSecurityLevelField(SecurityLevelEnumType value) {
        this.currentSecurityLevelField = value;
    }

}
