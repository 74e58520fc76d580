package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Defines the date window shared by all searches. Element order is fromDateField, then
 * toDateField.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCriteriaType", propOrder = {
    "fromDateField",
    "toDateField"
})
@XmlSeeAlso({
    // Registers the subtype so that a SearchCriteria1Type can be marshalled where this base type
    // is declared.
    SearchCriteria1Type.class
})
public class SearchCriteriaType {

    // Both dates are required and not nillable. A null value is left out of the output instead of
    // being sent as nil.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fromDateField;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar toDateField;

    /**
     * Gets the value of the fromDateField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFromDateField() {
        return fromDateField;
    }

    /**
     * Sets the value of the fromDateField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setFromDateField(XMLGregorianCalendar value) {
        this.fromDateField = value;
    }

    /**
     * Gets the value of the toDateField property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getToDateField() {
        return toDateField;
    }

    /**
     * Sets the value of the toDateField property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setToDateField(XMLGregorianCalendar value) {
        this.toDateField = value;
    }

}
