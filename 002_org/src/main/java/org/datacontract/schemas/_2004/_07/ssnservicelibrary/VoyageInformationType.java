package org.datacontract.schemas._2004._07.ssnservicelibrary;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfint;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for VoyageInformationType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoyageInformationType", propOrder = {
    "actualDraughtField",
    "actualDraughtFieldSpecified",
    "airDraughtField",
    "airDraughtFieldSpecified",
    "arrivalETAField",
    "arrivalETAFieldSpecified",
    "arrivalETAIsActualField",
    "arrivalETDField",
    "arrivalETDFieldSpecified",
    "arrivalLocationField",
    "arrivalLocationPositionField",
    "customsMessageReferenceNumberField",
    "departureETDField",
    "departureETDFieldSpecified",
    "departureETDIsActualField",
    "departureLocationField",
    "departureLocationPositionField",
    "hasNorwegianMasterField",
    "hasPilotOnboardField",
    "isCancelledField",
    "isCustomsInformationDeliveredField",
    "isIspsVoyageField",
    "isUsingPilotageExemptionCertificateField",
    "noOfCrewField",
    "noOfPassengersField",
    "pecNoListField",
    "voyageIDField",
    "voyagePurposeAdditionalTextField",
    "voyagePurposeField"
})
public class VoyageInformationType {

    // Required elements are always written by JAXB; a null BigDecimal here is simply omitted on
    // output, so the schema check, not this class, rejects a missing draught.
    @XmlElement(required = true)
    protected BigDecimal actualDraughtField;
    // Companion flag for the element above. It is serialized as its own element, so a receiver
    // that honours the pattern ignores the draught value when this is false; set both together.
    protected boolean actualDraughtFieldSpecified;
    @XmlElement(required = true)
    protected BigDecimal airDraughtField;
    // Same pairing as actualDraughtFieldSpecified: airDraughtField is only meaningful to such a
    // receiver while this is true.
    protected boolean airDraughtFieldSpecified;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar arrivalETAField;
    // Pairs with arrivalETAField; leaving it false while setting a time sends a time the receiver
    // may treat as absent.
    protected boolean arrivalETAFieldSpecified;
    // Marks arrivalETAField as an actual rather than estimated time; it is a primitive, so it is
    // always sent, defaulting to false.
    protected boolean arrivalETAIsActualField;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar arrivalETDField;
    // Pairs with arrivalETDField in the same way as the other Specified flags.
    protected boolean arrivalETDFieldSpecified;
    // Nillable: a null reference is written as an element with xsi:nil rather than dropped, so the
    // element is always present.
    @XmlElement(required = true, nillable = true)
    protected LocationResponseType arrivalLocationField;
    @XmlElement(required = true, nillable = true)
    protected PositionType arrivalLocationPositionField;
    @XmlElement(required = true, nillable = true)
    protected String customsMessageReferenceNumberField;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar departureETDField;
    protected boolean departureETDFieldSpecified;
    protected boolean departureETDIsActualField;
    @XmlElement(required = true, nillable = true)
    protected LocationResponseType departureLocationField;
    @XmlElement(required = true, nillable = true)
    protected PositionType departureLocationPositionField;
    // Primitive booleans and ints below have no null state: an unset value goes out as false or 0,
    // not as missing.
    protected boolean hasNorwegianMasterField;
    protected boolean hasPilotOnboardField;
    protected boolean isCancelledField;
    protected boolean isCustomsInformationDeliveredField;
    protected boolean isIspsVoyageField;
    protected boolean isUsingPilotageExemptionCertificateField;
    // Counts are plain ints with no range check; negative values pass through unchanged.
    protected int noOfCrewField;
    protected int noOfPassengersField;
    // The XML name uses upper-case PEC, which differs from the Java field name; renaming either
    // side breaks the mapping.
    @XmlElement(name = "pECNoListField", required = true, nillable = true)
    protected ArrayOfint pecNoListField;
    // A voyage id of 0 is indistinguishable from one never set, since the field has no Specified
    // flag.
    protected int voyageIDField;
    @XmlElement(required = true, nillable = true)
    protected String voyagePurposeAdditionalTextField;
    @XmlElement(required = true, nillable = true)
    protected ArrayOfVoyagePurposeEnumType voyagePurposeField;

    /**
     * Gets the value of the actualDraughtField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getActualDraughtField() {
        return actualDraughtField;
    }

    /**
     * Sets the value of the actualDraughtField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setActualDraughtField(BigDecimal value) {
        this.actualDraughtField = value;
    }

    /**
     * Gets the value of the actualDraughtFieldSpecified property.
     * 
     */
    public boolean isActualDraughtFieldSpecified() {
        return actualDraughtFieldSpecified;
    }

    /**
     * Sets the value of the actualDraughtFieldSpecified property.
     * 
     */
    public void setActualDraughtFieldSpecified(boolean value) {
        this.actualDraughtFieldSpecified = value;
    }

    /**
     * Gets the value of the airDraughtField property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAirDraughtField() {
        return airDraughtField;
    }

    /**
     * Sets the value of the airDraughtField property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAirDraughtField(BigDecimal value) {
        this.airDraughtField = value;
    }

    /**
     * Gets the value of the airDraughtFieldSpecified property.
     * 
     */
    public boolean isAirDraughtFieldSpecified() {
        return airDraughtFieldSpecified;
    }

    /**
     * Sets the value of the airDraughtFieldSpecified property.
     * 
     */
    public void setAirDraughtFieldSpecified(boolean value) {
        this.airDraughtFieldSpecified = value;
    }

    /**
     * Gets the value of the arrivalETAField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getArrivalETAField() {
        return arrivalETAField;
    }

    /**
     * Sets the value of the arrivalETAField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setArrivalETAField(XMLGregorianCalendar value) {
        this.arrivalETAField = value;
    }

    /**
     * Gets the value of the arrivalETAFieldSpecified property.
     * 
     */
    public boolean isArrivalETAFieldSpecified() {
        return arrivalETAFieldSpecified;
    }

    /**
     * Sets the value of the arrivalETAFieldSpecified property.
     * 
     */
    public void setArrivalETAFieldSpecified(boolean value) {
        this.arrivalETAFieldSpecified = value;
    }

    /**
     * Gets the value of the arrivalETAIsActualField property.
     * 
     */
    public boolean isArrivalETAIsActualField() {
        return arrivalETAIsActualField;
    }

    /**
     * Sets the value of the arrivalETAIsActualField property.
     * 
     */
    public void setArrivalETAIsActualField(boolean value) {
        this.arrivalETAIsActualField = value;
    }

    /**
     * Gets the value of the arrivalETDField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getArrivalETDField() {
        return arrivalETDField;
    }

    /**
     * Sets the value of the arrivalETDField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setArrivalETDField(XMLGregorianCalendar value) {
        this.arrivalETDField = value;
    }

    /**
     * Gets the value of the arrivalETDFieldSpecified property.
     * 
     */
    public boolean isArrivalETDFieldSpecified() {
        return arrivalETDFieldSpecified;
    }

    /**
     * Sets the value of the arrivalETDFieldSpecified property.
     * 
     */
    public void setArrivalETDFieldSpecified(boolean value) {
        this.arrivalETDFieldSpecified = value;
    }

    /**
     * Gets the value of the arrivalLocationField property.
     * 
     * @return
     *     possible object is
     *     {@link LocationResponseType }
     *     
     */
    public LocationResponseType getArrivalLocationField() {
        return arrivalLocationField;
    }

    /**
     * Sets the value of the arrivalLocationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocationResponseType }
     *     
     */
    public void setArrivalLocationField(LocationResponseType value) {
        this.arrivalLocationField = value;
    }

    /**
     * Gets the value of the arrivalLocationPositionField property.
     * 
     * @return
     *     possible object is
     *     {@link PositionType }
     *     
     */
    public PositionType getArrivalLocationPositionField() {
        return arrivalLocationPositionField;
    }

    /**
     * Sets the value of the arrivalLocationPositionField property.
     * 
     * @param value
     *     allowed object is
     *     {@link PositionType }
     *     
     */
    public void setArrivalLocationPositionField(PositionType value) {
        this.arrivalLocationPositionField = value;
    }

    /**
     * Gets the value of the customsMessageReferenceNumberField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomsMessageReferenceNumberField() {
        return customsMessageReferenceNumberField;
    }

    /**
     * Sets the value of the customsMessageReferenceNumberField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomsMessageReferenceNumberField(String value) {
        this.customsMessageReferenceNumberField = value;
    }

    /**
     * Gets the value of the departureETDField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDepartureETDField() {
        return departureETDField;
    }

    /**
     * Sets the value of the departureETDField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDepartureETDField(XMLGregorianCalendar value) {
        this.departureETDField = value;
    }

    /**
     * Gets the value of the departureETDFieldSpecified property.
     * 
     */
    public boolean isDepartureETDFieldSpecified() {
        return departureETDFieldSpecified;
    }

    /**
     * Sets the value of the departureETDFieldSpecified property.
     * 
     */
    public void setDepartureETDFieldSpecified(boolean value) {
        this.departureETDFieldSpecified = value;
    }

    /**
     * Gets the value of the departureETDIsActualField property.
     * 
     */
    public boolean isDepartureETDIsActualField() {
        return departureETDIsActualField;
    }

    /**
     * Sets the value of the departureETDIsActualField property.
     * 
     */
    public void setDepartureETDIsActualField(boolean value) {
        this.departureETDIsActualField = value;
    }

    /**
     * Gets the value of the departureLocationField property.
     * 
     * @return
     *     possible object is
     *     {@link LocationResponseType }
     *     
     */
    public LocationResponseType getDepartureLocationField() {
        return departureLocationField;
    }

    /**
     * Sets the value of the departureLocationField property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocationResponseType }
     *     
     */
    public void setDepartureLocationField(LocationResponseType value) {
        this.departureLocationField = value;
    }

    /**
     * Gets the value of the departureLocationPositionField property.
     * 
     * @return
     *     possible object is
     *     {@link PositionType }
     *     
     */
    public PositionType getDepartureLocationPositionField() {
        return departureLocationPositionField;
    }

    /**
     * Sets the value of the departureLocationPositionField property.
     * 
     * @param value
     *     allowed object is
     *     {@link PositionType }
     *     
     */
    public void setDepartureLocationPositionField(PositionType value) {
        this.departureLocationPositionField = value;
    }

    /**
     * Gets the value of the hasNorwegianMasterField property.
     * 
     */
    public boolean isHasNorwegianMasterField() {
        return hasNorwegianMasterField;
    }

    /**
     * Sets the value of the hasNorwegianMasterField property.
     * 
     */
    public void setHasNorwegianMasterField(boolean value) {
        this.hasNorwegianMasterField = value;
    }

    /**
     * Gets the value of the hasPilotOnboardField property.
     * 
     */
    public boolean isHasPilotOnboardField() {
        return hasPilotOnboardField;
    }

    /**
     * Sets the value of the hasPilotOnboardField property.
     * 
     */
    public void setHasPilotOnboardField(boolean value) {
        this.hasPilotOnboardField = value;
    }

    /**
     * Gets the value of the isCancelledField property.
     * 
     */
    public boolean isIsCancelledField() {
        return isCancelledField;
    }

    /**
     * Sets the value of the isCancelledField property.
     * 
     */
    public void setIsCancelledField(boolean value) {
        this.isCancelledField = value;
    }

    /**
     * Gets the value of the isCustomsInformationDeliveredField property.
     * 
     */
    public boolean isIsCustomsInformationDeliveredField() {
        return isCustomsInformationDeliveredField;
    }

    /**
     * Sets the value of the isCustomsInformationDeliveredField property.
     * 
     */
    public void setIsCustomsInformationDeliveredField(boolean value) {
        this.isCustomsInformationDeliveredField = value;
    }

    /**
     * Gets the value of the isIspsVoyageField property.
     * 
     */
    public boolean isIsIspsVoyageField() {
        return isIspsVoyageField;
    }

    /**
     * Sets the value of the isIspsVoyageField property.
     * 
     */
    public void setIsIspsVoyageField(boolean value) {
        this.isIspsVoyageField = value;
    }

    /**
     * Gets the value of the isUsingPilotageExemptionCertificateField property.
     * 
     */
    public boolean isIsUsingPilotageExemptionCertificateField() {
        return isUsingPilotageExemptionCertificateField;
    }

    /**
     * Sets the value of the isUsingPilotageExemptionCertificateField property.
     * 
     */
    public void setIsUsingPilotageExemptionCertificateField(boolean value) {
        this.isUsingPilotageExemptionCertificateField = value;
    }

    /**
     * Gets the value of the noOfCrewField property.
     * 
     */
    public int getNoOfCrewField() {
        return noOfCrewField;
    }

    /**
     * Sets the value of the noOfCrewField property.
     * 
     */
    public void setNoOfCrewField(int value) {
        this.noOfCrewField = value;
    }

    /**
     * Gets the value of the noOfPassengersField property.
     * 
     */
    public int getNoOfPassengersField() {
        return noOfPassengersField;
    }

    /**
     * Sets the value of the noOfPassengersField property.
     * 
     */
    public void setNoOfPassengersField(int value) {
        this.noOfPassengersField = value;
    }

    /**
     * Gets the value of the pecNoListField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getPECNoListField() {
        return pecNoListField;
    }

    /**
     * Sets the value of the pecNoListField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setPECNoListField(ArrayOfint value) {
        this.pecNoListField = value;
    }

    /**
     * Gets the value of the voyageIDField property.
     * 
     */
    public int getVoyageIDField() {
        return voyageIDField;
    }

    /**
     * Sets the value of the voyageIDField property.
     * 
     */
    public void setVoyageIDField(int value) {
        this.voyageIDField = value;
    }

    /**
     * Gets the value of the voyagePurposeAdditionalTextField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVoyagePurposeAdditionalTextField() {
        return voyagePurposeAdditionalTextField;
    }

    /**
     * Sets the value of the voyagePurposeAdditionalTextField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVoyagePurposeAdditionalTextField(String value) {
        this.voyagePurposeAdditionalTextField = value;
    }

    /**
     * Gets the value of the voyagePurposeField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfVoyagePurposeEnumType }
     *     
     */
    public ArrayOfVoyagePurposeEnumType getVoyagePurposeField() {
        return voyagePurposeField;
    }

    /**
     * Sets the value of the voyagePurposeField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfVoyagePurposeEnumType }
     *     
     */
    public void setVoyagePurposeField(ArrayOfVoyagePurposeEnumType value) {
        this.voyagePurposeField = value;
    }

}
