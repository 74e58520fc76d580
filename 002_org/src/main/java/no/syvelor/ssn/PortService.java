/*
 * Sends port-call searches to the SSN port service and turns the replies into lists of
 * PortNotification. A search builds a request from the caller's locodes and date range, adds a
 * header made from the stored credentials, and calls the generated proxy. It rejects any status
 * other than OK, and only then maps the response through the shared Mappers.
 */
package no.syvelor.ssn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import seltevio.no.ISSNHavnService;

import no.syvelor.ssn.entities.PortNotification;
import no.syvelor.ssn.entities.StatusCode;

import org.datacontract.schemas._2004._07.ssnservicelibrary.ArrayOfLocationSearchType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.LocationSearchType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortRequestBodyType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortRequestType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortResponse3Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.RequestHeaderType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.SearchCriteria1Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.StatusCodeEnumType;
import org.joda.time.DateTime;
import org.tempuri.SSNHavnService;

public class PortService extends ServiceWrapper<ISSNHavnService> {

    public PortService(Credentials credentials) throws SSNClientException {
        // Uses the default generated endpoint with message logging turned off; the system
        // property syvelor.ssn.url replaces the address of SSNHavn.wsdl.
        this(credentials, new SSNHavnService().getSSNHavnEndpoint(), false);
        // Runs after the proxy and the wrapper are set up, so the override goes into this proxy's
        // request context and applies to all later calls.
        String address = System.getProperty("syvelor.ssn.url");
        if (address != null) {
            ((BindingProvider) underlying).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
        }
    }

    /**
     * Accepts any proxy and a flag for SOAP message logging, and passes both to ServiceWrapper.
     */
    public PortService(Credentials credentials, ISSNHavnService underlying, Boolean addMessageInterceptors) throws SSNClientException {
        super(credentials, underlying, addMessageInterceptors);
    }


    public List<PortNotification> search(List<String> locodes, DateTime fromDate, DateTime toDate) throws SSNClientException {
        // A null date stays null through dateMapper, so that criteria field is sent unset.
        XMLGregorianCalendar from = m.dateMapper.from(fromDate);
        XMLGregorianCalendar to = m.dateMapper.from(toDate);
        PortRequestType req = new PortRequestType();
        req.setHeaderField(createHeader());
        PortRequestBodyType body = new PortRequestBodyType();
        SearchCriteria1Type searchCriteria = new SearchCriteria1Type();
        ArrayOfLocationSearchType locodeArrayType = new ArrayOfLocationSearchType();
        List<LocationSearchType> locationSearchTypes = new ArrayList<>();
        // Each locode becomes one location filter entry, in the caller's order; an empty list
        // gives an empty filter.
        for (String locode : locodes) {
            LocationSearchType searchType = new LocationSearchType();
            searchType.setLocationLocodeField(locode);
            locationSearchTypes.add(searchType);
        }
        locodeArrayType.getLocationSearchType().addAll(locationSearchTypes);
        searchCriteria.setLocationFilterField(locodeArrayType);
        searchCriteria.setFromDateField(from);
        searchCriteria.setToDateField(to);

        body.setSearchCriteriaField(searchCriteria);
        req.setBodyField(body);
        PortResponse3Type resp = underlying.portReq(req);
        // The status is checked before mapping, so a failed reply throws SSNClientHTTPException
        // and never reaches the mappers.
        checkStatusCode(resp.getHeaderField().getStatusCodeField(), resp.getHeaderField().getStatusMessageField());
        // Returns null when the reply has no body or no notification details.
        return m.portRes3TypeMapper.from(resp);
    }

    /**
     * A fresh header is built for each request, so sentAt carries the current time. The version is
     * fixed at 1.0, and empty credentials leave the sender and login fields null.
     */
    public RequestHeaderType createHeader() {
        RequestHeaderType header = new RequestHeaderType();
        header.setSenderRefIDField(credentials.getSenderRef());
        header.setUserNameField(credentials.getUserId());
        header.setPasswordField(credentials.getPassword());
        header.setVersionField("1.0");
        header.setSentAtField(m.dateMapper.from(DateTime.now()));
        return header;
    }

    /**
     * Any status other than OK is converted by constant name to StatusCode and thrown together
     * with the service's message; OK returns without effect.
     */
    private void checkStatusCode(StatusCodeEnumType statusCode, String message) throws SSNClientException {
        if(statusCode != StatusCodeEnumType.OK) {
            StatusCode sc = m.<StatusCodeEnumType, StatusCode>enumMapper(StatusCode.class).from(statusCode);
            throw new SSNClientHTTPException(sc, message);
        }
    }
}
