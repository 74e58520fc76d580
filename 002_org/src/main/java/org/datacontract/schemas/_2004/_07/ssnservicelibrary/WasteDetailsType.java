package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WasteDetailsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WasteDetailsType", propOrder = {
    "dummyField",
    "wasteItemField"
})
public class WasteDetailsType {

    // Carries no data of its own in the shown code, but being required and nillable it is always
    // written, as xsi:nil when null.
    @XmlElement(required = true, nillable = true)
    protected String dummyField;
    // Null is sent as nil; an empty ArrayOfWasteItemType is sent as an empty element instead.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWasteItemType wasteItemField;

    /**
     * Gets the value of the dummyField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDummyField() {
        return dummyField;
    }

    /**
     * Sets the value of the dummyField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDummyField(String value) {
        this.dummyField = value;
    }

    /**
     * Gets the value of the wasteItemField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWasteItemType }
     *     
     */
    public ArrayOfWasteItemType getWasteItemField() {
        return wasteItemField;
    }

    /**
     * Sets the value of the wasteItemField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWasteItemType }
     *     
     */
    public void setWasteItemField(ArrayOfWasteItemType value) {
        this.wasteItemField = value;
    }

}
