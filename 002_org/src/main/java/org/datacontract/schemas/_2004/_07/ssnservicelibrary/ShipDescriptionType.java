package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ShipDescriptionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ShipDescriptionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dWTField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="flagStateField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="isCruiseShipField" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="isCruiseShipFieldSpecified" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="shipBreadthField" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="shipBreadthFieldSpecified" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="shipDraughtField" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="shipDraughtFieldSpecified" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="shipGrossTonnageField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="shipLengthField" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="shipLengthFieldSpecified" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="shipTypeField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="shipTypeGroupField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="shipTypeGroupSystemNameField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="shipTypeSystemNameField" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipDescriptionType", propOrder = {
    "dwtField",
    "flagStateField",
    "isCruiseShipField",
    "isCruiseShipFieldSpecified",
    "shipBreadthField",
    "shipBreadthFieldSpecified",
    "shipDraughtField",
    "shipDraughtFieldSpecified",
    "shipGrossTonnageField",
    "shipLengthField",
    "shipLengthFieldSpecified",
    "shipTypeField",
    "shipTypeGroupField",
    "shipTypeGroupSystemNameField",
    "shipTypeSystemNameField"
})
public class ShipDescriptionType {

    // The explicit name keeps the XML element as "dWTField" while the Java field is dwtField.
    // propOrder refers to the Java name.
    @XmlElement(name = "dWTField", required = true, nillable = true)
    protected String dwtField;
    @XmlElement(required = true, nillable = true)
    protected String flagStateField;
    // A primitive boolean always marshals as true or false, never as nil. Its companion flag below
    // records whether the value is meaningful.
    protected boolean isCruiseShipField;
    // The ...Specified flags are ordinary XML elements here, written in sequence like data.
    // Nothing in this class ties them to their values automatically, so callers must set each flag
    // themselves.
    protected boolean isCruiseShipFieldSpecified;
    // Required and not nillable. A null BigDecimal leaves the element out, even when
    // shipBreadthFieldSpecified is false.
    @XmlElement(required = true)
    protected BigDecimal shipBreadthField;
    // Defaults to false, which matches the default zero-initialised state of its companion field.
    protected boolean shipBreadthFieldSpecified;
    // Same contract as shipBreadthField. Set shipDraughtFieldSpecified to show the value was
    // given.
    @XmlElement(required = true)
    protected BigDecimal shipDraughtField;
    protected boolean shipDraughtFieldSpecified;
    // Tonnage is carried as text, not as a number, so no numeric validation happens during
    // binding.
    @XmlElement(required = true, nillable = true)
    protected String shipGrossTonnageField;
    // Same contract as the other decimal measurements, with the companion flag
    // shipLengthFieldSpecified.
    @XmlElement(required = true)
    protected BigDecimal shipLengthField;
    protected boolean shipLengthFieldSpecified;
    @XmlElement(required = true, nillable = true)
    protected String shipTypeField;
    @XmlElement(required = true, nillable = true)
    protected String shipTypeGroupField;
    @XmlElement(required = true, nillable = true)
    protected String shipTypeGroupSystemNameField;
    @XmlElement(required = true, nillable = true)
    protected String shipTypeSystemNameField;

    /**
     * Gets the value of the dwtField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDWTField() {
        return dwtField;
    }

    /**
     * Sets the value of the dwtField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDWTField(String value) {
        this.dwtField = value;
    }

    /**
     * Gets the value of the flagStateField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlagStateField() {
        return flagStateField;
    }

    /**
     * Sets the value of the flagStateField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlagStateField(String value) {
        this.flagStateField = value;
    }

    /**
     * Gets the value of the isCruiseShipField property.
     * 
     */
    public boolean isIsCruiseShipField() {
        // Accessor names follow the JAXB rule for boolean properties: "is" plus the capitalised
        // property name. A field already starting with "is" therefore gives "isIsCruiseShipField".
        return isCruiseShipField;
    }

    /**
     * Sets the value of the isCruiseShipField property.
     * 
     */
    public void setIsCruiseShipField(boolean value) {
        this.isCruiseShipField = value;
    }

    /**
     * Gets the value of the isCruiseShipFieldSpecified property.
     * 
     */
    public boolean isIsCruiseShipFieldSpecified() {
        return isCruiseShipFieldSpecified;
    }

    /**
     * Sets the value of the isCruiseShipFieldSpecified property.
     * 
     */
    public void setIsCruiseShipFieldSpecified(boolean value) {
        this.isCruiseShipFieldSpecified = value;
    }

    /**
     * Gets the value of the shipBreadthField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getShipBreadthField() {
        return shipBreadthField;
    }

    /**
     * Sets the value of the shipBreadthField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setShipBreadthField(BigDecimal value) {
        this.shipBreadthField = value;
    }

    /**
     * Gets the value of the shipBreadthFieldSpecified property.
     * 
     */
    public boolean isShipBreadthFieldSpecified() {
        return shipBreadthFieldSpecified;
    }

    /**
     * Sets the value of the shipBreadthFieldSpecified property.
     * 
     */
    public void setShipBreadthFieldSpecified(boolean value) {
        this.shipBreadthFieldSpecified = value;
    }

    /**
     * Gets the value of the shipDraughtField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getShipDraughtField() {
        return shipDraughtField;
    }

    /**
     * Sets the value of the shipDraughtField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setShipDraughtField(BigDecimal value) {
        this.shipDraughtField = value;
    }

    /**
     * Gets the value of the shipDraughtFieldSpecified property.
     * 
     */
    public boolean isShipDraughtFieldSpecified() {
        return shipDraughtFieldSpecified;
    }

    /**
     * Sets the value of the shipDraughtFieldSpecified property.
     * 
     */
    public void setShipDraughtFieldSpecified(boolean value) {
        this.shipDraughtFieldSpecified = value;
    }

    /**
     * Gets the value of the shipGrossTonnageField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShipGrossTonnageField() {
        return shipGrossTonnageField;
    }

    /**
     * Sets the value of the shipGrossTonnageField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShipGrossTonnageField(String value) {
        this.shipGrossTonnageField = value;
    }

    /**
     * Gets the value of the shipLengthField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getShipLengthField() {
        return shipLengthField;
    }

    /**
     * Sets the value of the shipLengthField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setShipLengthField(BigDecimal value) {
        this.shipLengthField = value;
    }

    /**
     * Gets the value of the shipLengthFieldSpecified property.
     * 
     */
    public boolean isShipLengthFieldSpecified() {
        return shipLengthFieldSpecified;
    }

    /**
     * Sets the value of the shipLengthFieldSpecified property.
     * 
     */
    public void setShipLengthFieldSpecified(boolean value) {
        this.shipLengthFieldSpecified = value;
    }

    /**
     * Gets the value of the shipTypeField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShipTypeField() {
        return shipTypeField;
    }

    /**
     * Sets the value of the shipTypeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShipTypeField(String value) {
        this.shipTypeField = value;
    }

    /**
     * Gets the value of the shipTypeGroupField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShipTypeGroupField() {
        return shipTypeGroupField;
    }

    /**
     * Sets the value of the shipTypeGroupField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShipTypeGroupField(String value) {
        this.shipTypeGroupField = value;
    }

    /**
     * Gets the value of the shipTypeGroupSystemNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShipTypeGroupSystemNameField() {
        return shipTypeGroupSystemNameField;
    }

    /**
     * Sets the value of the shipTypeGroupSystemNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShipTypeGroupSystemNameField(String value) {
        this.shipTypeGroupSystemNameField = value;
    }

    /**
     * Gets the value of the shipTypeSystemNameField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShipTypeSystemNameField() {
        return shipTypeSystemNameField;
    }

    /**
     * Sets the value of the shipTypeSystemNameField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShipTypeSystemNameField(String value) {
        this.shipTypeSystemNameField = value;
    }

}
