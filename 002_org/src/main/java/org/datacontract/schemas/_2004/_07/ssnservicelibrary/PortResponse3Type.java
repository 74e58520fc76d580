package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Inherits its header from AbstractResponseType. Only the body element is declared here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortResponse3Type", propOrder = {
    "bodyField"
})
public class PortResponse3Type
    extends AbstractResponseType
{

    // A null body is sent as a nil element rather than omitted.
    @XmlElement(required = true, nillable = true)
    protected PortResponse3BodyType bodyField;

    /**
     * Gets the value of the bodyField property.
     * 
     * @return
     *     possible object is
     *     {@link PortResponse3BodyType }
     *     
     */
    public PortResponse3BodyType getBodyField() {
        return bodyField;
    }

    /**
     * Sets the value of the bodyField property.
     * 
     * @param value
     *     allowed object is
     *     {@link PortResponse3BodyType }
     *     
     */
    public void setBodyField(PortResponse3BodyType value) {
        this.bodyField = value;
    }

}
