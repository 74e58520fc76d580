package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The body is the only element added here. Header content comes from AbstractRequestType and is
 * written before this element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortRequestType", propOrder = {
    "bodyField"
})
public class PortRequestType
    extends AbstractRequestType
{

    // A null body is sent as a nil element rather than omitted.
    @XmlElement(required = true, nillable = true)
    protected PortRequestBodyType bodyField;

    /**
     * Gets the value of the bodyField property.
     * 
     * @return
     *     possible object is
     *     {@link PortRequestBodyType }
     *     
     */
    public PortRequestBodyType getBodyField() {
        return bodyField;
    }

    /**
     * Sets the value of the bodyField property.
     * 
     * @param value
     *     allowed object is
     *     {@link PortRequestBodyType }
     *     
     */
    public void setBodyField(PortRequestBodyType value) {
        this.bodyField = value;
    }

}
