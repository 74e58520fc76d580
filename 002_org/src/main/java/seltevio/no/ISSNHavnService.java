/*
 * Declares the JAX-WS endpoint interface for the SSN port service. Its single operation, Port_Req,
 * takes a PortRequestType and returns a PortResponse3Type. PortService calls it through the
 * generated proxy. The wrapper annotations name PortReq and PortReqResponse as the XML elements
 * around the request and the result.
 */
package seltevio.no;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.datacontract.schemas._2004._07.ssnservicelibrary.PortRequestType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortResponse3Type;

/**
 * XmlSeeAlso registers the listed ObjectFactory classes, so JAXB can bind the request, response
 * and serialization array types.
 */
@WebService(targetNamespace = "http://no.seltevio", name = "ISSNHavnService")
@XmlSeeAlso({com.microsoft.schemas._2003._10.serialization.ObjectFactory.class, org.datacontract.schemas._2004._07.ssnservicelibrary.ObjectFactory.class, com.microsoft.schemas._2003._10.serialization.arrays.ObjectFactory.class, ObjectFactory.class})
public interface ISSNHavnService {


    /**
     * 
     * @param req
     * @return
     *     returns org.datacontract.schemas._2004._07.ssnservicelibrary.PortResponse3Type
     */
    @WebMethod(operationName = "Port_Req", action = "http://no.seltevio/ISSNHavnService/Port_Req")
    @WebResult(name = "Port_ReqResult", targetNamespace = "http://no.seltevio")
    @RequestWrapper(localName = "Port_Req", targetNamespace = "http://no.seltevio", className = "seltevio.no.PortReq")
    @ResponseWrapper(localName = "Port_ReqResponse", targetNamespace = "http://no.seltevio", className = "seltevio.no.PortReqResponse")
    @Action(input = "http://no.seltevio/ISSNHavnService/Port_Req", output = "http://no.seltevio/ISSNHavnService/Port_ReqResponse")
    public PortResponse3Type portReq(
            @WebParam(name = "req", targetNamespace = "http://no.seltevio")
                    PortRequestType req);

}
