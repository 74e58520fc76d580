package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * XmlSeeAlso makes the binding context aware of PortNotificationDetail3Type, so an instance of
 * that subtype can be marshalled through a field of this base type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortNotificationDetailType", propOrder = {
    "shipInformationField",
    "voyageInformationField"
})
@XmlSeeAlso({
    // If a new subtype of this class is added, it must be listed here as well, or the binding
    // context will not know it.
    PortNotificationDetail3Type.class
})
public class PortNotificationDetailType {

    // Both elements are required and nillable. A null reference is sent as nil, never dropped.
    @XmlElement(required = true, nillable = true)
    protected ShipInformationType shipInformationField;
    @XmlElement(required = true, nillable = true)
    protected VoyageInformationType voyageInformationField;

    /**
     * Gets the value of the shipInformationField property.
     * 
     * @return
     *     possible object is
     *     {@link ShipInformationType }
     *     
     */
    public ShipInformationType getShipInformationField() {
        return shipInformationField;
    }

    /**
     * Sets the value of the shipInformationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ShipInformationType }
     *     
     */
    public void setShipInformationField(ShipInformationType value) {
        this.shipInformationField = value;
    }

    /**
     * Gets the value of the voyageInformationField property.
     * 
     * @return
     *     possible object is
     *     {@link VoyageInformationType }
     *     
     */
    public VoyageInformationType getVoyageInformationField() {
        return voyageInformationField;
    }

    /**
     * Sets the value of the voyageInformationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link VoyageInformationType }
     *     
     */
    public void setVoyageInformationField(VoyageInformationType value) {
        this.voyageInformationField = value;
    }

}
