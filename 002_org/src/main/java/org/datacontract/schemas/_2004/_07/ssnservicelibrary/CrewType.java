package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CrewType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CrewType", propOrder = {
    "isCaptainField",
    "rankField",
    "seamansBookIDField"
})
public class CrewType
    extends PersonType
{

    // A primitive with no annotation: it cannot be null and is always written, defaulting to false
    // when unset.
    protected boolean isCaptainField;
    // The element order is fixed by propOrder and follows the PersonType elements, because this
    // type extends PersonType.
    @XmlElement(required = true, nillable = true)
    protected String rankField;
    @XmlElement(required = true, nillable = true)
    protected String seamansBookIDField;

    /**
     * Gets the value of the isCaptainField property.
     * 
     */
    public boolean isIsCaptainField() {
        return isCaptainField;
    }

    /**
     * Sets the value of the isCaptainField property.
     * 
     */
    public void setIsCaptainField(boolean value) {
        this.isCaptainField = value;
    }

    /**
     * Gets the value of the rankField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRankField() {
        return rankField;
    }

    /**
     * Sets the value of the rankField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRankField(String value) {
        this.rankField = value;
    }

    /**
     * Gets the value of the seamansBookIDField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSeamansBookIDField() {
        return seamansBookIDField;
    }

    /**
     * Sets the value of the seamansBookIDField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSeamansBookIDField(String value) {
        this.seamansBookIDField = value;
    }

}
