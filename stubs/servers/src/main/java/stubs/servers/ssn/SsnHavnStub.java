/*
 * Stand-in for the SafeSeaNet (SSN) port service that no.syvelor.ssn.PortService calls (SOAP
 * operation Port_Req). It holds the users and port notifications of the data file ssn.xml and
 * answers a search with the notifications whose arrival locode is asked for and whose stay in port
 * (arrival ETA to ETD) overlaps the asked period; unknown credentials get ACCESS_DENIED.
 */
package stubs.servers.ssn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jws.WebService;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;

import org.datacontract.schemas._2004._07.ssnservicelibrary.ArrayOfPortNotificationDetail3Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.LocationSearchType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortNotificationDetail3Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortRequestType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortResponse3BodyType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortResponse3Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.RequestHeaderType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.ResponseHeaderType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.SearchCriteria1Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.StatusCodeEnumType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.VoyageInformationType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import seltevio.no.ISSNHavnService;

@WebService(endpointInterface = "seltevio.no.ISSNHavnService", serviceName = "SSNHavnService", portName = "SSNHavnEndpoint")
public class SsnHavnStub implements ISSNHavnService {

    private static final String TYPES = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes";

    private final Map<String, String> passwords = new HashMap<>();
    private final List<PortNotificationDetail3Type> notifications = new ArrayList<>();

    public SsnHavnStub() throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document data = dbf.newDocumentBuilder().parse(SsnHavnStub.class.getResourceAsStream("ssn.xml"));
        NodeList users = data.getElementsByTagName("user");
        for (int i = 0; i < users.getLength(); i++) {
            Element user = (Element) users.item(i);
            passwords.put(user.getAttribute("name"), user.getAttribute("password"));
        }
        Unmarshaller unmarshaller = JAXBContext.newInstance(PortNotificationDetail3Type.class).createUnmarshaller();
        NodeList details = data.getElementsByTagNameNS(TYPES, "PortNotificationDetail3Type");
        for (int i = 0; i < details.getLength(); i++) {
            notifications.add(unmarshaller.unmarshal(details.item(i), PortNotificationDetail3Type.class).getValue());
        }
    }

    /**
     * Publishes the stand-in at http://localhost:PORT/SSNHavn.
     */
    public static Endpoint start(int port) throws Exception {
        return Endpoint.publish("http://localhost:" + port + "/SSNHavn", new SsnHavnStub());
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("SSN stand-in at http://localhost:" + port + "/SSNHavn");
    }

    @Override
    public PortResponse3Type portReq(PortRequestType req) {
        RequestHeaderType in = req.getHeaderField();
        ResponseHeaderType header = new ResponseHeaderType();
        header.setSenderRefIDField(in.getSenderRefIDField());
        header.setSentAtField(in.getSentAtField());
        header.setVersionField(in.getVersionField());
        header.setSenderNameField("SSN stand-in");
        PortResponse3Type resp = new PortResponse3Type();
        resp.setHeaderField(header);
        if (in.getPasswordField() == null || !in.getPasswordField().equals(passwords.get(in.getUserNameField()))) {
            header.setStatusCodeField(StatusCodeEnumType.ACCESS_DENIED);
            header.setStatusMessageField("Unknown user name or password");
            return resp;
        }

        SearchCriteria1Type criteria = req.getBodyField().getSearchCriteriaField();
        Set<String> locodes = new HashSet<>();
        for (LocationSearchType location : criteria.getLocationFilterField().getLocationSearchType()) {
            locodes.add(location.getLocationLocodeField());
        }
        ArrayOfPortNotificationDetail3Type found = new ArrayOfPortNotificationDetail3Type();
        for (PortNotificationDetail3Type n : notifications) {
            VoyageInformationType v = n.getVoyageInformationField();
            XMLGregorianCalendar etd = v.getArrivalETDField() != null ? v.getArrivalETDField() : v.getArrivalETAField();
            if (locodes.contains(v.getArrivalLocationField().getLocodeField())
                    && (criteria.getToDateField() == null || millis(v.getArrivalETAField()) <= millis(criteria.getToDateField()))
                    && (criteria.getFromDateField() == null || millis(etd) >= millis(criteria.getFromDateField()))) {
                found.getPortNotificationDetail3Type().add(n);
            }
        }
        PortResponse3BodyType body = new PortResponse3BodyType();
        body.setNotificationDetailsField(found);
        body.setSearchCriteriaField(criteria);
        resp.setBodyField(body);
        header.setStatusCodeField(StatusCodeEnumType.OK);
        header.setStatusMessageField(found.getPortNotificationDetail3Type().size() + " notifications found");
        return resp;
    }

    private static long millis(XMLGregorianCalendar time) {
        return time.toGregorianCalendar().getTimeInMillis();
    }
}
