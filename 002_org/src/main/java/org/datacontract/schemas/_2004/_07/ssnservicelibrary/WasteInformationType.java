package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WasteInformationType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WasteInformationType", propOrder = {
    "wasteDetailsField",
    "wasteSummaryField"
})
public class WasteInformationType {

    // Both parts are required and nillable, so each element always appears, as nil when unset;
    // callers need not create empty objects to satisfy the schema.
    @XmlElement(required = true, nillable = true)
    protected WasteDetailsType wasteDetailsField;
    // The type name is spelled WasteSummeryType while the field is wasteSummaryField; both
    // spellings are part of the XML contract and must stay as they are.
    @XmlElement(required = true, nillable = true)
    protected WasteSummeryType wasteSummaryField;

    /**
     * Gets the value of the wasteDetailsField property.
     * 
     * @return
     *     possible object is
     *     {@link WasteDetailsType }
     *     
     */
    public WasteDetailsType getWasteDetailsField() {
        return wasteDetailsField;
    }

    /**
     * Sets the value of the wasteDetailsField property.
     * 
     * @param value
     *     allowed object is
     *     {@link WasteDetailsType }
     *     
     */
    public void setWasteDetailsField(WasteDetailsType value) {
        this.wasteDetailsField = value;
    }

    /**
     * Gets the value of the wasteSummaryField property.
     * 
     * @return
     *     possible object is
     *     {@link WasteSummeryType }
     *     
     */
    public WasteSummeryType getWasteSummaryField() {
        return wasteSummaryField;
    }

    /**
     * Sets the value of the wasteSummaryField property.
     * 
     * @param value
     *     allowed object is
     *     {@link WasteSummeryType }
     *     
     */
    public void setWasteSummaryField(WasteSummeryType value) {
        this.wasteSummaryField = value;
    }

}
