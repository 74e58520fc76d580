package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ShipInformationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ShipInformationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="environmentalShipIndexField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}EnvironmentalShipIndexType" nillable="true"/>
 *         &lt;element name="shipCommunicationField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}ShipCommunicationType" nillable="true"/>
 *         &lt;element name="shipDescriptionField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}ShipDescriptionType" nillable="true"/>
 *         &lt;element name="shipIdentificationField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}ShipIdentificationType" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipInformationType", propOrder = {
    "environmentalShipIndexField",
    "shipCommunicationField",
    "shipDescriptionField",
    "shipIdentificationField"
})
public class ShipInformationType {

    // The four sections are nillable. A null section is written as an xsi:nil element, not left
    // out.
    @XmlElement(required = true, nillable = true)
    protected EnvironmentalShipIndexType environmentalShipIndexField;
    // Null marshals as xsi:nil. Fields inside a present ShipCommunicationType are nil or set on
    // their own.
    @XmlElement(required = true, nillable = true)
    protected ShipCommunicationType shipCommunicationField;
    // The nested ShipDescriptionType relies on its own ...Specified flags to mark which
    // measurements are set.
    @XmlElement(required = true, nillable = true)
    protected ShipDescriptionType shipDescriptionField;
    // Declared as the subtype ShipIdentificationType, so shipIDField is written after the
    // inherited vessel identification elements.
    @XmlElement(required = true, nillable = true)
    protected ShipIdentificationType shipIdentificationField;

    /**
     * Gets the value of the environmentalShipIndexField property.
     * 
     * @return
     *     possible object is
     *     {@link EnvironmentalShipIndexType }
     *     
     */
    public EnvironmentalShipIndexType getEnvironmentalShipIndexField() {
        return environmentalShipIndexField;
    }

    /**
     * Sets the value of the environmentalShipIndexField property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnvironmentalShipIndexType }
     *     
     */
    public void setEnvironmentalShipIndexField(EnvironmentalShipIndexType value) {
        this.environmentalShipIndexField = value;
    }

    /**
     * Gets the value of the shipCommunicationField property.
     * 
     * @return
     *     possible object is
     *     {@link ShipCommunicationType }
     *     
     */
    public ShipCommunicationType getShipCommunicationField() {
        return shipCommunicationField;
    }

    /**
     * Sets the value of the shipCommunicationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ShipCommunicationType }
     *     
     */
    public void setShipCommunicationField(ShipCommunicationType value) {
        this.shipCommunicationField = value;
    }

    /**
     * Gets the value of the shipDescriptionField property.
     * 
     * @return
     *     possible object is
     *     {@link ShipDescriptionType }
     *     
     */
    public ShipDescriptionType getShipDescriptionField() {
        return shipDescriptionField;
    }

    /**
     * Sets the value of the shipDescriptionField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ShipDescriptionType }
     *     
     */
    public void setShipDescriptionField(ShipDescriptionType value) {
        this.shipDescriptionField = value;
    }

    /**
     * Gets the value of the shipIdentificationField property.
     * 
     * @return
     *     possible object is
     *     {@link ShipIdentificationType }
     *     
     */
    public ShipIdentificationType getShipIdentificationField() {
        return shipIdentificationField;
    }

    /**
     * Sets the value of the shipIdentificationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ShipIdentificationType }
     *     
     */
    public void setShipIdentificationField(ShipIdentificationType value) {
        this.shipIdentificationField = value;
    }

}
