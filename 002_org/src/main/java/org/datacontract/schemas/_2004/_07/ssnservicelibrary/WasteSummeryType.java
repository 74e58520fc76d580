package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for WasteSummeryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WasteSummeryType", propOrder = {
    "lastPortDeliveredDateField",
    "lastPortDeliveredDateFieldSpecified",
    "lastPortDeliveredField",
    "wasteDeliveryStatusField"
})
public class WasteSummeryType {

    // Used with lastPortDeliveredDateFieldSpecified; when that flag is false a receiver following
    // the pattern ignores the date.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastPortDeliveredDateField;
    // Defaults to false, so a date that is set but not flagged is treated as absent by such a
    // receiver.
    protected boolean lastPortDeliveredDateFieldSpecified;
    @XmlElement(required = true, nillable = true)
    protected LocationSearchType lastPortDeliveredField;
    // Not nillable, so a null status is omitted rather than written as nil.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected WasteDeliveryStatusEnumType wasteDeliveryStatusField;

    /**
     * Gets the value of the lastPortDeliveredDateField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLastPortDeliveredDateField() {
        return lastPortDeliveredDateField;
    }

    /**
     * Sets the value of the lastPortDeliveredDateField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLastPortDeliveredDateField(XMLGregorianCalendar value) {
        this.lastPortDeliveredDateField = value;
    }

    /**
     * Gets the value of the lastPortDeliveredDateFieldSpecified property.
     * 
     */
    public boolean isLastPortDeliveredDateFieldSpecified() {
        return lastPortDeliveredDateFieldSpecified;
    }

    /**
     * Sets the value of the lastPortDeliveredDateFieldSpecified property.
     * 
     */
    public void setLastPortDeliveredDateFieldSpecified(boolean value) {
        this.lastPortDeliveredDateFieldSpecified = value;
    }

    /**
     * Gets the value of the lastPortDeliveredField property.
     * 
     * @return
     *     possible object is
     *     {@link LocationSearchType }
     *     
     */
    public LocationSearchType getLastPortDeliveredField() {
        return lastPortDeliveredField;
    }

    /**
     * Sets the value of the lastPortDeliveredField property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocationSearchType }
     *     
     */
    public void setLastPortDeliveredField(LocationSearchType value) {
        this.lastPortDeliveredField = value;
    }

    /**
     * Gets the value of the wasteDeliveryStatusField property.
     * 
     * @return
     *     possible object is
     *     {@link WasteDeliveryStatusEnumType }
     *     
     */
    public WasteDeliveryStatusEnumType getWasteDeliveryStatusField() {
        return wasteDeliveryStatusField;
    }

    /**
     * Sets the value of the wasteDeliveryStatusField property.
     * 
     * @param value
     *     allowed object is
     *     {@link WasteDeliveryStatusEnumType }
     *     
     */
    public void setWasteDeliveryStatusField(WasteDeliveryStatusEnumType value) {
        this.wasteDeliveryStatusField = value;
    }

}
