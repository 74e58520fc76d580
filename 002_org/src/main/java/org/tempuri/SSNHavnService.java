/*
 * Builds JAX-WS client proxies for the SSNHavnService service. The static initializer looks up the
 * WSDL on the class path once, and the constructors that take no location reuse it with the fixed
 * SERVICE name. Callers construct the service, then call getSSNHavnEndpoint to get an
 * ISSNHavnService port bound to the SSNHavnEndpoint port name. The other overloads let callers
 * supply their own WSDL URL, service name or features.
 */
package org.tempuri;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

import seltevio.no.ISSNHavnService;

@WebServiceClient(name = "SSNHavnService", wsdlLocation = "classpath:SSNHavn.wsdl", targetNamespace = "http://tempuri.org/")
public class SSNHavnService
    extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://tempuri.org/", "SSNHavnService");
    public final static QName SSNHavnEndpoint = new QName("http://tempuri.org/", "SSNHavnEndpoint");
    static {
    	// The resource path is resolved from the class loader root, and a missing file yields null
    	// rather than an exception.
    	URL url = SSNHavnService.class.getClassLoader().getResource("SSNHavn.wsdl");
        // A missing WSDL is only logged, so WSDL_LOCATION stays null and the no-location
        // constructors pass null on to Service.
        if (url == null) {
            Logger.getLogger(SSNHavnService.class.getName())
                .log(
                    Level.INFO,
                    "Can not initialize the default wsdl from {0}", "classpath:SSNHavn.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public SSNHavnService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SSNHavnService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SSNHavnService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public SSNHavnService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public SSNHavnService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public SSNHavnService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ISSNHavnService
     */
    @WebEndpoint(name = "SSNHavnEndpoint")
    public ISSNHavnService getSSNHavnEndpoint() {
        // The port QName must match a port declared under this service in the WSDL in use.
        return super.getPort(SSNHavnEndpoint, ISSNHavnService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ISSNHavnService
     */
    @WebEndpoint(name = "SSNHavnEndpoint")
    public ISSNHavnService getSSNHavnEndpoint(WebServiceFeature... features) {
        return super.getPort(SSNHavnEndpoint, ISSNHavnService.class, features);
    }

}
