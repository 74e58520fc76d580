package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VesselIdentificationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="VesselIdentificationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="callSignField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="imoNoField" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true"/>
 *         &lt;element name="mmsiNoField" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true"/>
 *         &lt;element name="shipNameField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VesselIdentificationType", propOrder = {
    "callSignField",
    "imoNoField",
    "mmsiNoField",
    "shipNameField"
})
@XmlSeeAlso({
    // Registers the subtype with the JAXB context, so a ShipIdentificationType held in a field of
    // this base type can marshal with xsi:type and be unmarshalled back.
    ShipIdentificationType.class
})
public class VesselIdentificationType {

    @XmlElement(required = true, nillable = true)
    protected String callSignField;
    // Integer rather than int, so that null can marshal as xsi:nil. A primitive would always send
    // 0.
    @XmlElement(required = true, type = Integer.class, nillable = true)
    protected Integer imoNoField;
    // Boxed for the same reason as imoNoField: null is written as xsi:nil.
    @XmlElement(required = true, type = Integer.class, nillable = true)
    protected Integer mmsiNoField;
    @XmlElement(required = true, nillable = true)
    protected String shipNameField;

    /**
     * Gets the value of the callSignField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCallSignField() {
        return callSignField;
    }

    /**
     * Sets the value of the callSignField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCallSignField(String value) {
        this.callSignField = value;
    }

    /**
     * Gets the value of the imoNoField property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getImoNoField() {
        return imoNoField;
    }

    /**
     * Sets the value of the imoNoField property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setImoNoField(Integer value) {
        this.imoNoField = value;
    }

    /**
     * Gets the value of the mmsiNoField property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMmsiNoField() {
        return mmsiNoField;
    }

    /**
     * Sets the value of the mmsiNoField property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMmsiNoField(Integer value) {
        this.mmsiNoField = value;
    }

    /**
     * Gets the value of the shipNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShipNameField() {
        return shipNameField;
    }

    /**
     * Sets the value of the shipNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShipNameField(String value) {
        this.shipNameField = value;
    }

}
