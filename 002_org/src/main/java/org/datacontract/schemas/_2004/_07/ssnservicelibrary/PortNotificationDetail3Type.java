package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only this subtype's own six elements are listed here. The inherited ship and voyage elements
 * come first, in the order that the parent type fixes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortNotificationDetail3Type", propOrder = {
    "bunkersInformationField",
    "crewField",
    "passengerField",
    "portDetailField",
    "securityInformationField",
    "wasteInformationField"
})
public class PortNotificationDetail3Type
    extends PortNotificationDetailType
{

    // The list-valued parts are wrapped in ArrayOf types. A null wrapper marshals as a nil
    // element, while an empty wrapper marshals as an element with no items.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfBunkersInformationType bunkersInformationField;
    @XmlElement(required = true, nillable = true)
    protected ArrayOfCrewType crewField;
    @XmlElement(required = true, nillable = true)
    protected ArrayOfPassengerType passengerField;
    // Holds the PortDetailType defined alongside this class. Null is allowed and is written as a
    // nil element.
    @XmlElement(required = true, nillable = true)
    protected PortDetailType portDetailField;
    @XmlElement(required = true, nillable = true)
    protected SecurityInformationType securityInformationField;
    @XmlElement(required = true, nillable = true)
    protected WasteInformationType wasteInformationField;

    /**
     * Gets the value of the bunkersInformationField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfBunkersInformationType }
     *     
     */
    public ArrayOfBunkersInformationType getBunkersInformationField() {
        return bunkersInformationField;
    }

    /**
     * Sets the value of the bunkersInformationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfBunkersInformationType }
     *     
     */
    public void setBunkersInformationField(ArrayOfBunkersInformationType value) {
        this.bunkersInformationField = value;
    }

    /**
     * Gets the value of the crewField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfCrewType }
     *     
     */
    public ArrayOfCrewType getCrewField() {
        return crewField;
    }

    /**
     * Sets the value of the crewField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfCrewType }
     *     
     */
    public void setCrewField(ArrayOfCrewType value) {
        this.crewField = value;
    }

    /**
     * Gets the value of the passengerField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfPassengerType }
     *     
     */
    public ArrayOfPassengerType getPassengerField() {
        return passengerField;
    }

    /**
     * Sets the value of the passengerField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfPassengerType }
     *     
     */
    public void setPassengerField(ArrayOfPassengerType value) {
        this.passengerField = value;
    }

    /**
     * Gets the value of the portDetailField property.
     * 
     * @return
     *     possible object is
     *     {@link PortDetailType }
     *     
     */
    public PortDetailType getPortDetailField() {
        return portDetailField;
    }

    /**
     * Sets the value of the portDetailField property.
     * 
     * @param value
     *     allowed object is
     *     {@link PortDetailType }
     *     
     */
    public void setPortDetailField(PortDetailType value) {
        this.portDetailField = value;
    }

    /**
     * Gets the value of the securityInformationField property.
     * 
     * @return
     *     possible object is
     *     {@link SecurityInformationType }
     *     
     */
    public SecurityInformationType getSecurityInformationField() {
        return securityInformationField;
    }

    /**
     * Sets the value of the securityInformationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecurityInformationType }
     *     
     */
    public void setSecurityInformationField(SecurityInformationType value) {
        this.securityInformationField = value;
    }

    /**
     * Gets the value of the wasteInformationField property.
     * 
     * @return
     *     possible object is
     *     {@link WasteInformationType }
     *     
     */
    public WasteInformationType getWasteInformationField() {
        return wasteInformationField;
    }

    /**
     * Sets the value of the wasteInformationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link WasteInformationType }
     *     
     */
    public void setWasteInformationField(WasteInformationType value) {
        this.wasteInformationField = value;
    }

}
