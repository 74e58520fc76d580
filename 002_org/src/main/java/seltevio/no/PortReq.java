package seltevio.no;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.ssnservicelibrary.PortRequestType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://no.seltevio}req" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "req"
})
@XmlRootElement(name = "Port_Req")
public class PortReq {

    // Held as a JAXBElement rather than a plain PortRequestType because the element is optional
    // and referenced by QName; a null field means the element is absent from the message.
    @XmlElementRef(name = "req", namespace = "http://no.seltevio", type = JAXBElement.class, required = false)
    protected JAXBElement<PortRequestType> req;

    /**
     * Gets the value of the req property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link PortRequestType }{@code >}
     *     
     */
    public JAXBElement<PortRequestType> getReq() {
        // May be null when the incoming message had no req element.
        return req;
    }

    /**
     * Sets the value of the req property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link PortRequestType }{@code >}
     *     
     */
    public void setReq(JAXBElement<PortRequestType> value) {
        // Pass null to omit the element; build non-null values with ObjectFactory.createPortReqReq
        // so the QName and scope are correct.
        this.req = value;
    }

}
