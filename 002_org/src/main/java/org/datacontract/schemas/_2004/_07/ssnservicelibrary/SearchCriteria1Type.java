package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends the date range with a list of locations. The dates from SearchCriteriaType are written
 * first, then locationFilterField.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCriteria1Type", propOrder = {
    "locationFilterField"
})
public class SearchCriteria1Type
    extends SearchCriteriaType
{

    // A nil filter and an empty list are different things on the wire. The first is sent as
    // xsi:nil, the second as an element with no items.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfLocationSearchType locationFilterField;

    /**
     * Gets the value of the locationFilterField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfLocationSearchType }
     *     
     */
    public ArrayOfLocationSearchType getLocationFilterField() {
        return locationFilterField;
    }

    /**
     * Sets the value of the locationFilterField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfLocationSearchType }
     *     
     */
    public void setLocationFilterField(ArrayOfLocationSearchType value) {
        this.locationFilterField = value;
    }

}
