package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields, not getters, carry the binding, and propOrder fixes the element order on the wire.
 * Renaming or reordering a field here changes the XML that the service sees.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortDetailType", propOrder = {
    "agentCompanyNameField",
    "contactPersonAssistancePhoneField",
    "contactPersonEmailField",
    "contactPersonNameField",
    "invoiceReceiverAddressLine1Field",
    "invoiceReceiverAddressLine2Field",
    "invoiceReceiverCompanyNameField",
    "invoiceReceiverCompanyOrgNoField",
    "invoiceReceiverCountryField",
    "invoiceReceiverPostCodeField",
    "invoiceReceiverPostPlaceField",
    "invoiceRemarkField",
    "noticeRemarkField",
    "portFacilityIDField",
    "portFacilityNameEngField",
    "portFacilityNameNorField",
    "portFacilityTypeField"
})
public class PortDetailType {

    // Each String element is required and nillable, so a null field is written as an xsi:nil
    // element rather than left out. The element is present either way.
    @XmlElement(required = true, nillable = true)
    protected String agentCompanyNameField;
    @XmlElement(required = true, nillable = true)
    protected String contactPersonAssistancePhoneField;
    @XmlElement(required = true, nillable = true)
    protected String contactPersonEmailField;
    @XmlElement(required = true, nillable = true)
    protected String contactPersonNameField;
    @XmlElement(required = true, nillable = true)
    protected String invoiceReceiverAddressLine1Field;
    @XmlElement(required = true, nillable = true)
    protected String invoiceReceiverAddressLine2Field;
    @XmlElement(required = true, nillable = true)
    protected String invoiceReceiverCompanyNameField;
    @XmlElement(required = true, nillable = true)
    protected String invoiceReceiverCompanyOrgNoField;
    @XmlElement(required = true, nillable = true)
    protected String invoiceReceiverCountryField;
    @XmlElement(required = true, nillable = true)
    protected String invoiceReceiverPostCodeField;
    @XmlElement(required = true, nillable = true)
    protected String invoiceReceiverPostPlaceField;
    @XmlElement(required = true, nillable = true)
    protected String invoiceRemarkField;
    @XmlElement(required = true, nillable = true)
    protected String noticeRemarkField;
    // This primitive int has no XmlElement annotation, so it binds by field default and can never
    // be nil. An unset value goes out as 0, not as an absent element.
    protected int portFacilityIDField;
    // Both names, English and the Nor variant, are kept as separate required elements. A null in
    // either one marshals as nil.
    @XmlElement(required = true, nillable = true)
    protected String portFacilityNameEngField;
    @XmlElement(required = true, nillable = true)
    protected String portFacilityNameNorField;
    @XmlElement(required = true, nillable = true)
    protected String portFacilityTypeField;

    /**
     * Gets the value of the agentCompanyNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAgentCompanyNameField() {
        return agentCompanyNameField;
    }

    /**
     * Sets the value of the agentCompanyNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAgentCompanyNameField(String value) {
        this.agentCompanyNameField = value;
    }

    /**
     * Gets the value of the contactPersonAssistancePhoneField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContactPersonAssistancePhoneField() {
        return contactPersonAssistancePhoneField;
    }

    /**
     * Sets the value of the contactPersonAssistancePhoneField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContactPersonAssistancePhoneField(String value) {
        this.contactPersonAssistancePhoneField = value;
    }

    /**
     * Gets the value of the contactPersonEmailField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContactPersonEmailField() {
        return contactPersonEmailField;
    }

    /**
     * Sets the value of the contactPersonEmailField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContactPersonEmailField(String value) {
        this.contactPersonEmailField = value;
    }

    /**
     * Gets the value of the contactPersonNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContactPersonNameField() {
        return contactPersonNameField;
    }

    /**
     * Sets the value of the contactPersonNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContactPersonNameField(String value) {
        this.contactPersonNameField = value;
    }

    /**
     * Gets the value of the invoiceReceiverAddressLine1Field property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceReceiverAddressLine1Field() {
        return invoiceReceiverAddressLine1Field;
    }

    /**
     * Sets the value of the invoiceReceiverAddressLine1Field property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceReceiverAddressLine1Field(String value) {
        this.invoiceReceiverAddressLine1Field = value;
    }

    /**
     * Gets the value of the invoiceReceiverAddressLine2Field property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceReceiverAddressLine2Field() {
        return invoiceReceiverAddressLine2Field;
    }

    /**
     * Sets the value of the invoiceReceiverAddressLine2Field property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceReceiverAddressLine2Field(String value) {
        this.invoiceReceiverAddressLine2Field = value;
    }

    /**
     * Gets the value of the invoiceReceiverCompanyNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceReceiverCompanyNameField() {
        return invoiceReceiverCompanyNameField;
    }

    /**
     * Sets the value of the invoiceReceiverCompanyNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceReceiverCompanyNameField(String value) {
        this.invoiceReceiverCompanyNameField = value;
    }

    /**
     * Gets the value of the invoiceReceiverCompanyOrgNoField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceReceiverCompanyOrgNoField() {
        return invoiceReceiverCompanyOrgNoField;
    }

    /**
     * Sets the value of the invoiceReceiverCompanyOrgNoField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceReceiverCompanyOrgNoField(String value) {
        this.invoiceReceiverCompanyOrgNoField = value;
    }

    /**
     * Gets the value of the invoiceReceiverCountryField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceReceiverCountryField() {
        return invoiceReceiverCountryField;
    }

    /**
     * Sets the value of the invoiceReceiverCountryField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceReceiverCountryField(String value) {
        this.invoiceReceiverCountryField = value;
    }

    /**
     * Gets the value of the invoiceReceiverPostCodeField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceReceiverPostCodeField() {
        return invoiceReceiverPostCodeField;
    }

    /**
     * Sets the value of the invoiceReceiverPostCodeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceReceiverPostCodeField(String value) {
        this.invoiceReceiverPostCodeField = value;
    }

    /**
     * Gets the value of the invoiceReceiverPostPlaceField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceReceiverPostPlaceField() {
        return invoiceReceiverPostPlaceField;
    }

    /**
     * Sets the value of the invoiceReceiverPostPlaceField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceReceiverPostPlaceField(String value) {
        this.invoiceReceiverPostPlaceField = value;
    }

    /**
     * Gets the value of the invoiceRemarkField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceRemarkField() {
        return invoiceRemarkField;
    }

    /**
     * Sets the value of the invoiceRemarkField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceRemarkField(String value) {
        this.invoiceRemarkField = value;
    }

    /**
     * Gets the value of the noticeRemarkField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoticeRemarkField() {
        return noticeRemarkField;
    }

    /**
     * Sets the value of the noticeRemarkField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoticeRemarkField(String value) {
        this.noticeRemarkField = value;
    }

    /**
     * Gets the value of the portFacilityIDField property.
     * 
     */
    public int getPortFacilityIDField() {
        return portFacilityIDField;
    }

    /**
     * Sets the value of the portFacilityIDField property.
     * 
     */
    public void setPortFacilityIDField(int value) {
        // There is no way to mark this field as unset. Zero cannot be told apart from an ID that
        // was never filled in.
        this.portFacilityIDField = value;
    }

    /**
     * Gets the value of the portFacilityNameEngField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPortFacilityNameEngField() {
        return portFacilityNameEngField;
    }

    /**
     * Sets the value of the portFacilityNameEngField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPortFacilityNameEngField(String value) {
        this.portFacilityNameEngField = value;
    }

    /**
     * Gets the value of the portFacilityNameNorField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPortFacilityNameNorField() {
        return portFacilityNameNorField;
    }

    /**
     * Sets the value of the portFacilityNameNorField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPortFacilityNameNorField(String value) {
        this.portFacilityNameNorField = value;
    }

    /**
     * Gets the value of the portFacilityTypeField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPortFacilityTypeField() {
        return portFacilityTypeField;
    }

    /**
     * Sets the value of the portFacilityTypeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPortFacilityTypeField(String value) {
        this.portFacilityTypeField = value;
    }

}
