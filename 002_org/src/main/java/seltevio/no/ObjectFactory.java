package seltevio.no;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.datacontract.schemas._2004._07.ssnservicelibrary.PortRequestType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortResponse3Type;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the seltevio.no package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * These QNames must match the element names declared on PortReq and PortReqResponse, or JAXB
     * cannot pair the JAXBElement values with their fields.
     */
    private final static QName _PortReqReq_QNAME = new QName("http://no.seltevio", "req");
    /**
     * Used only for the result element inside PortReqResponse.
     */
    private final static QName _PortReqResponsePortReqResult_QNAME = new QName("http://no.seltevio", "Port_ReqResult");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: seltevio.no
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PortReq }
     * 
     */
    public PortReq createPortReq() {
        // Plain constructors; JAXB calls these through the registry when it unmarshals the wrapper
        // elements.
        return new PortReq();
    }

    /**
     * Create an instance of {@link PortReqResponse }
     * 
     */
    public PortReqResponse createPortReqResponse() {
        return new PortReqResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PortRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://no.seltevio", name = "req", scope = PortReq.class)
    public JAXBElement<PortRequestType> createPortReqReq(PortRequestType value) {
        // The element is scoped to PortReq, so this declaration applies only to "req" inside that
        // wrapper and not to a global element of the same name.
        return new JAXBElement<PortRequestType>(_PortReqReq_QNAME, PortRequestType.class, PortReq.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PortResponse3Type }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://no.seltevio", name = "Port_ReqResult", scope = PortReqResponse.class)
    public JAXBElement<PortResponse3Type> createPortReqResponsePortReqResult(PortResponse3Type value) {
        // Scoped to PortReqResponse; a null value still produces an element wrapper, unlike
        // leaving the field null, which omits the element.
        return new JAXBElement<PortResponse3Type>(_PortReqResponsePortReqResult_QNAME, PortResponse3Type.class, PortReqResponse.class, value);
    }

}
