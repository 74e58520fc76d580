package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is a single-element wrapper. Its only content is the search criteria used by a port
 * request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortRequestBodyType", propOrder = {
    "searchCriteriaField"
})
public class PortRequestBodyType {

    // The request body carries only search criteria, typed as SearchCriteria1Type so that the
    // location filter goes along with the dates.
    @XmlElement(required = true, nillable = true)
    protected SearchCriteria1Type searchCriteriaField;

    /**
     * Gets the value of the searchCriteriaField property.
     * 
     * @return
     *     possible object is
     *     {@link SearchCriteria1Type }
     *     
     */
    public SearchCriteria1Type getSearchCriteriaField() {
        return searchCriteriaField;
    }

    /**
     * Sets the value of the searchCriteriaField property.
     * 
     * @param value
     *     allowed object is
     *     {@link SearchCriteria1Type }
     *     
     */
    public void setSearchCriteriaField(SearchCriteria1Type value) {
        this.searchCriteriaField = value;
    }

}
