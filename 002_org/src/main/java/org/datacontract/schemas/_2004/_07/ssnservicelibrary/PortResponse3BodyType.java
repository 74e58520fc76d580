package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response echoes the search criteria back next to the results. Element order is notifications
 * first, then criteria.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortResponse3BodyType", propOrder = {
    "notificationDetailsField",
    "searchCriteriaField"
})
public class PortResponse3BodyType {

    // The results are the extended Detail3 form, which includes port detail, crew, passenger,
    // security and waste information.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfPortNotificationDetail3Type notificationDetailsField;
    @XmlElement(required = true, nillable = true)
    protected SearchCriteria1Type searchCriteriaField;

    /**
     * Gets the value of the notificationDetailsField property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfPortNotificationDetail3Type }
     *     
     */
    public ArrayOfPortNotificationDetail3Type getNotificationDetailsField() {
        return notificationDetailsField;
    }

    /**
     * Sets the value of the notificationDetailsField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfPortNotificationDetail3Type }
     *     
     */
    public void setNotificationDetailsField(ArrayOfPortNotificationDetail3Type value) {
        this.notificationDetailsField = value;
    }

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
