package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ShipIdentificationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ShipIdentificationType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}VesselIdentificationType">
 *       &lt;sequence>
 *         &lt;element name="shipIDField" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipIdentificationType", propOrder = {
    "shipIDField"
})
public class ShipIdentificationType
    extends VesselIdentificationType
{

    // A primitive int: an unset value marshals as 0 and can never be nil. This element follows the
    // four inherited VesselIdentificationType elements in the output.
    protected int shipIDField;

    /**
     * Gets the value of the shipIDField property.
     * 
     */
    public int getShipIDField() {
        return shipIDField;
    }

    /**
     * Sets the value of the shipIDField property.
     * 
     */
    public void setShipIDField(int value) {
        this.shipIDField = value;
    }

}
