package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SecurityDetailsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SecurityDetailsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="approvedSecurityPlanField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}YesNoEnumType"/>
 *         &lt;element name="cSOField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}CompanySecurityOfficerType" nillable="true"/>
 *         &lt;element name="iSSCField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}ISSCType" nillable="true"/>
 *         &lt;element name="previousCallAtPortFacilityField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}ArrayOfPreviousCallAtPortFacilityType" nillable="true"/>
 *         &lt;element name="reasonForNoValidISSCField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="securityRelatedMatterToReportField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="shipToShipActivityField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}ArrayOfShipToShipActivityType" nillable="true"/>
 *         &lt;element name="validISSCField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}YesNoEnumType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecurityDetailsType", propOrder = {
    "approvedSecurityPlanField",
    "csoField",
    "isscField",
    "previousCallAtPortFacilityField",
    "reasonForNoValidISSCField",
    "securityRelatedMatterToReportField",
    "shipToShipActivityField",
    "validISSCField"
})
public class SecurityDetailsType {

    // Must be set before marshalling: the element is required and not nillable, so a null value
    // leaves the required element out of the output instead of writing xsi:nil.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected YesNoEnumType approvedSecurityPlanField;
    // The explicit name keeps the XML element as "cSOField" while the Java field is csoField. The
    // propOrder above lists the Java field name, so renaming either one breaks the binding.
    @XmlElement(name = "cSOField", required = true, nillable = true)
    protected CompanySecurityOfficerType csoField;
    // As with csoField, the XML name "iSSCField" differs from the Java field isscField, and
    // propOrder refers to the Java name.
    @XmlElement(name = "iSSCField", required = true, nillable = true)
    protected ISSCType isscField;
    // Required but nillable: a null value is written as an empty element marked xsi:nil rather
    // than omitted.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfPreviousCallAtPortFacilityType previousCallAtPortFacilityField;
    // A null value marshals as an xsi:nil element, so the element is always present.
    @XmlElement(required = true, nillable = true)
    protected String reasonForNoValidISSCField;
    // Nillable string. Null and the empty string produce different XML: xsi:nil versus an empty
    // element.
    @XmlElement(required = true, nillable = true)
    protected String securityRelatedMatterToReportField;
    // Holds the wrapper type rather than a java.util.List. Null marshals as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfShipToShipActivityType shipToShipActivityField;
    // Required and not nillable, like approvedSecurityPlanField. The element is written as its
    // schema string form.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected YesNoEnumType validISSCField;

    /**
     * Gets the value of the approvedSecurityPlanField property.
     * 
     * @return
     *     possible object is
     *     {@link YesNoEnumType }
     *     
     */
    public YesNoEnumType getApprovedSecurityPlanField() {
        return approvedSecurityPlanField;
    }

    /**
     * Sets the value of the approvedSecurityPlanField property.
     * 
     * @param value
     *     allowed object is
     *     {@link YesNoEnumType }
     *     
     */
    public void setApprovedSecurityPlanField(YesNoEnumType value) {
        this.approvedSecurityPlanField = value;
    }

    /**
     * Gets the value of the csoField property.
     * 
     * @return
     *     possible object is
     *     {@link CompanySecurityOfficerType }
     *     
     */
    public CompanySecurityOfficerType getCSOField() {
        // The getter name uses the capitals of the XML name, not of the field. Callers and bean
        // tools see the property as "CSOField".
        return csoField;
    }

    /**
     * Sets the value of the csoField property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompanySecurityOfficerType }
     *     
     */
    public void setCSOField(CompanySecurityOfficerType value) {
        this.csoField = value;
    }

    /**
     * Gets the value of the isscField property.
     * 
     * @return
     *     possible object is
     *     {@link ISSCType }
     *     
     */
    public ISSCType getISSCField() {
        // The getter name follows the XML name "iSSCField" rather than the field name isscField.
        return isscField;
    }

    /**
     * Sets the value of the isscField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ISSCType }
     *     
     */
    public void setISSCField(ISSCType value) {
        this.isscField = value;
    }

    /**
     * Gets the value of the previousCallAtPortFacilityField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfPreviousCallAtPortFacilityType }
     *     
     */
    public ArrayOfPreviousCallAtPortFacilityType getPreviousCallAtPortFacilityField() {
        return previousCallAtPortFacilityField;
    }

    /**
     * Sets the value of the previousCallAtPortFacilityField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfPreviousCallAtPortFacilityType }
     *     
     */
    public void setPreviousCallAtPortFacilityField(ArrayOfPreviousCallAtPortFacilityType value) {
        this.previousCallAtPortFacilityField = value;
    }

    /**
     * Gets the value of the reasonForNoValidISSCField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReasonForNoValidISSCField() {
        return reasonForNoValidISSCField;
    }

    /**
     * Sets the value of the reasonForNoValidISSCField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReasonForNoValidISSCField(String value) {
        this.reasonForNoValidISSCField = value;
    }

    /**
     * Gets the value of the securityRelatedMatterToReportField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecurityRelatedMatterToReportField() {
        return securityRelatedMatterToReportField;
    }

    /**
     * Sets the value of the securityRelatedMatterToReportField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecurityRelatedMatterToReportField(String value) {
        this.securityRelatedMatterToReportField = value;
    }

    /**
     * Gets the value of the shipToShipActivityField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfShipToShipActivityType }
     *     
     */
    public ArrayOfShipToShipActivityType getShipToShipActivityField() {
        return shipToShipActivityField;
    }

    /**
     * Sets the value of the shipToShipActivityField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfShipToShipActivityType }
     *     
     */
    public void setShipToShipActivityField(ArrayOfShipToShipActivityType value) {
        this.shipToShipActivityField = value;
    }

    /**
     * Gets the value of the validISSCField property.
     * 
     * @return
     *     possible object is
     *     {@link YesNoEnumType }
     *     
     */
    public YesNoEnumType getValidISSCField() {
        return validISSCField;
    }

    /**
     * Sets the value of the validISSCField property.
     * 
     * @param value
     *     allowed object is
     *     {@link YesNoEnumType }
     *     
     */
    public void setValidISSCField(YesNoEnumType value) {
        this.validISSCField = value;
    }

}
