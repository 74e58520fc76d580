package seltevio.no;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.ssnservicelibrary.PortResponse3Type;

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
 *         &lt;element ref="{http://no.seltevio}Port_ReqResult" minOccurs="0"/>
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
    "portReqResult"
})
@XmlRootElement(name = "Port_ReqResponse")
public class PortReqResponse {

    // Optional result element; a null field means the response carried no Port_ReqResult.
    @XmlElementRef(name = "Port_ReqResult", namespace = "http://no.seltevio", type = JAXBElement.class, required = false)
    protected JAXBElement<PortResponse3Type> portReqResult;

    /**
     * Gets the value of the portReqResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link PortResponse3Type }{@code >}
     *     
     */
    public JAXBElement<PortResponse3Type> getPortReqResult() {
        // Callers must check for null before reading the value, since minOccurs is zero.
        return portReqResult;
    }

    /**
     * Sets the value of the portReqResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link PortResponse3Type }{@code >}
     *     
     */
    public void setPortReqResult(JAXBElement<PortResponse3Type> value) {
        // Build values with ObjectFactory.createPortReqResponsePortReqResult so the element name
        // and scope match.
        this.portReqResult = value;
    }

}
