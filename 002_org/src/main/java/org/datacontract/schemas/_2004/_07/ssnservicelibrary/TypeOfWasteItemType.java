package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TypeOfWasteItemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TypeOfWasteItemType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="wasteCodeField" type="{http://schemas.datacontract.org/2004/07/SSNServiceLibrary}WasteCodeEnumType"/>
 *         &lt;element name="wasteDescriptionField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TypeOfWasteItemType", propOrder = {
    "wasteCodeField",
    "wasteDescriptionField"
})
public class TypeOfWasteItemType {

    // Required and not nillable, so it must be set before marshalling. Only the description can be
    // nil.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected WasteCodeEnumType wasteCodeField;
    @XmlElement(required = true, nillable = true)
    protected String wasteDescriptionField;

    /**
     * Gets the value of the wasteCodeField property.
     * 
     * @return
     *     possible object is
     *     {@link WasteCodeEnumType }
     *     
     */
    public WasteCodeEnumType getWasteCodeField() {
        return wasteCodeField;
    }

    /**
     * Sets the value of the wasteCodeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link WasteCodeEnumType }
     *     
     */
    public void setWasteCodeField(WasteCodeEnumType value) {
        this.wasteCodeField = value;
    }

    /**
     * Gets the value of the wasteDescriptionField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWasteDescriptionField() {
        return wasteDescriptionField;
    }

    /**
     * Sets the value of the wasteDescriptionField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWasteDescriptionField(String value) {
        this.wasteDescriptionField = value;
    }

}
