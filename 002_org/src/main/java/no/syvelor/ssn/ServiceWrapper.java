/*
 * Base for service clients. It keeps the generated proxy, the credentials and the shared Mappers
 * instance, and can attach CXF interceptors that log incoming and outgoing messages.
 */
package no.syvelor.ssn;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.interceptor.LoggingInInterceptor;
import org.apache.cxf.interceptor.LoggingOutInterceptor;

public abstract class ServiceWrapper<S> {

    protected S underlying;
    protected Credentials credentials;
    protected Mappers m;

    public ServiceWrapper(Credentials credentials, S underlying, Boolean addMessageInterceptors) throws SSNClientException {
        this.underlying = underlying;
        this.credentials = credentials;
        m = Mappers.getInstance();

        // add logging interceptors
        Client c = ClientProxy.getClient(underlying);
        // Logging is added only on request, and only to this proxy's CXF client.
        if (addMessageInterceptors) {
            c.getInInterceptors().add(new LoggingInInterceptor());
            c.getOutInterceptors().add(new LoggingOutInterceptor());
        }

    }

}
