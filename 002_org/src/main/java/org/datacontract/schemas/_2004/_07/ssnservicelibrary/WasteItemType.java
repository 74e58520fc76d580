package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WasteItemType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WasteItemType", propOrder = {
    "additionalDescriptionField",
    "estimateGeneratedQuantityField",
    "maxStorageQuantityField",
    "portDeliveryRemainingWasteField",
    "retainedOnBoardQuantityField",
    "toBeDeliveredQuantityField",
    "unitOfMeasurementField",
    "wasteTypeField"
})
public class WasteItemType {

    @XmlElement(required = true, nillable = true)
    protected String additionalDescriptionField;
    // Quantities have no unit of their own; they are read in the unit given by
    // unitOfMeasurementField on the same item.
    @XmlElement(required = true, nillable = true)
    protected BigDecimal estimateGeneratedQuantityField;
    @XmlElement(required = true, nillable = true)
    protected BigDecimal maxStorageQuantityField;
    @XmlElement(required = true, nillable = true)
    protected LocationSearchType portDeliveryRemainingWasteField;
    @XmlElement(required = true, nillable = true)
    protected BigDecimal retainedOnBoardQuantityField;
    // Unlike the other quantities this one is not nillable: when it is null it is omitted, not
    // sent as nil, which breaks the required element.
    @XmlElement(required = true)
    protected BigDecimal toBeDeliveredQuantityField;
    // Serialized as the enum's XML string (KGM, TNE, M3); a null here likewise drops a required
    // element.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected WasteUnitOfMeasureEnumType unitOfMeasurementField;
    // The nature of the waste is described by a nested type here, not by WasteCodeEnumType.
    @XmlElement(required = true, nillable = true)
    protected TypeOfWasteItemType wasteTypeField;

    /**
     * Gets the value of the additionalDescriptionField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdditionalDescriptionField() {
        return additionalDescriptionField;
    }

    /**
     * Sets the value of the additionalDescriptionField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdditionalDescriptionField(String value) {
        this.additionalDescriptionField = value;
    }

    /**
     * Gets the value of the estimateGeneratedQuantityField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getEstimateGeneratedQuantityField() {
        return estimateGeneratedQuantityField;
    }

    /**
     * Sets the value of the estimateGeneratedQuantityField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setEstimateGeneratedQuantityField(BigDecimal value) {
        this.estimateGeneratedQuantityField = value;
    }

    /**
     * Gets the value of the maxStorageQuantityField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getMaxStorageQuantityField() {
        return maxStorageQuantityField;
    }

    /**
     * Sets the value of the maxStorageQuantityField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setMaxStorageQuantityField(BigDecimal value) {
        this.maxStorageQuantityField = value;
    }

    /**
     * Gets the value of the portDeliveryRemainingWasteField property.
     * 
     * @return
     *     possible object is
     *     {@link LocationSearchType }
     *     
     */
    public LocationSearchType getPortDeliveryRemainingWasteField() {
        return portDeliveryRemainingWasteField;
    }

    /**
     * Sets the value of the portDeliveryRemainingWasteField property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocationSearchType }
     *     
     */
    public void setPortDeliveryRemainingWasteField(LocationSearchType value) {
        this.portDeliveryRemainingWasteField = value;
    }

    /**
     * Gets the value of the retainedOnBoardQuantityField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getRetainedOnBoardQuantityField() {
        return retainedOnBoardQuantityField;
    }

    /**
     * Sets the value of the retainedOnBoardQuantityField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setRetainedOnBoardQuantityField(BigDecimal value) {
        this.retainedOnBoardQuantityField = value;
    }

    /**
     * Gets the value of the toBeDeliveredQuantityField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getToBeDeliveredQuantityField() {
        return toBeDeliveredQuantityField;
    }

    /**
     * Sets the value of the toBeDeliveredQuantityField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setToBeDeliveredQuantityField(BigDecimal value) {
        this.toBeDeliveredQuantityField = value;
    }

    /**
     * Gets the value of the unitOfMeasurementField property.
     * 
     * @return
     *     possible object is
     *     {@link WasteUnitOfMeasureEnumType }
     *     
     */
    public WasteUnitOfMeasureEnumType getUnitOfMeasurementField() {
        return unitOfMeasurementField;
    }

    /**
     * Sets the value of the unitOfMeasurementField property.
     * 
     * @param value
     *     allowed object is
     *     {@link WasteUnitOfMeasureEnumType }
     *     
     */
    public void setUnitOfMeasurementField(WasteUnitOfMeasureEnumType value) {
        this.unitOfMeasurementField = value;
    }

    /**
     * Gets the value of the wasteTypeField property.
     * 
     * @return
     *     possible object is
     *     {@link TypeOfWasteItemType }
     *     
     */
    public TypeOfWasteItemType getWasteTypeField() {
        return wasteTypeField;
    }

    /**
     * Sets the value of the wasteTypeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeOfWasteItemType }
     *     
     */
    public void setWasteTypeField(TypeOfWasteItemType value) {
        this.wasteTypeField = value;
    }

}
