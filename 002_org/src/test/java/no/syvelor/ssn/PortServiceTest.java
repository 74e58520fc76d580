/*
 * Runs PortService.search against SsnHavnStub, published as a JAX-WS Endpoint on a free local port
 * whose address is put in the syvelor.ssn.url system property. It then checks how the returned
 * notifications are mapped: ship identification and description, voyage times and flags,
 * locations, crew, PEC numbers and purposes for two ships. It also expects empty results for a
 * port or period without notifications, and an SSNClientHTTPException carrying ACCESS_DENIED for a
 * wrong password. The endpoint and the property are set up once before all tests and removed after
 * them.
 */
package no.syvelor.ssn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.List;

import javax.xml.ws.Endpoint;

import no.syvelor.ssn.entities.PortNotification;
import no.syvelor.ssn.entities.ShipDescription;
import no.syvelor.ssn.entities.ShipInfo;
import no.syvelor.ssn.entities.StatusCode;
import no.syvelor.ssn.entities.VoyageInformation;
import no.syvelor.ssn.entities.VoyagePurpose;

import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.servers.ssn.SsnHavnStub;

/**
 * PortService.search against the SSN stand-in, reached through SSNHavn.wsdl and syvelor.ssn.url.
 */
class PortServiceTest {

    private static Endpoint ssn;

    @BeforeAll
    static void startStandIn() throws Exception {
        // Binding port 0 lets the operating system pick a free port; the socket is closed before
        // the stub binds that same number.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        ssn = SsnHavnStub.start(port);
        // The property must be set before the first search, so that every PortService a test
        // creates connects to this endpoint.
        System.setProperty("syvelor.ssn.url", "http://localhost:" + port + "/SSNHavn");
    }

    @AfterAll
    static void stopStandIn() {
        ssn.stop();
        // Clearing the property keeps later test classes in the same JVM from using the stopped
        // endpoint's address.
        System.clearProperty("syvelor.ssn.url");
    }

    /**
     * Every search uses reference "ref-1" and user "syvelor" with the given password and a single
     * locode; the ISO strings become Joda DateTime values carrying their own offsets.
     */
    private static List<PortNotification> search(String password, String locode, String from, String to) throws SSNClientException {
        return new PortService(new Credentials("ref-1", "syvelor", password))
                .search(List.of(locode), new DateTime(from), new DateTime(to));
    }

    @Test
    void mapsTheNotificationsOfAPortAndPeriod() throws Exception {
        List<PortNotification> found = search("havn", "NOOSL", "2027-01-04T00:00:00+01:00", "2027-01-06T00:00:00+01:00");
        // Exactly two notifications exist for NOOSL in this window; get(0) and get(1) below rely
        // on the order search returns them in.
        assertEquals(2, found.size());

        ShipInfo ship = found.get(0).getShipIdentification();
        assertEquals(77, ship.getId());
        assertEquals("NORDVIK", ship.getName());
        assertEquals("LATS7", ship.getCallSign());
        assertEquals(Integer.valueOf(9312345), ship.getImoNo());
        assertEquals(Integer.valueOf(257000000), ship.getMmsiNo());
        ShipDescription description = found.get(0).getShipDescription();
        // Dwt and gross tonnage come back as strings, while length, breadth and draught are
        // BigDecimal; BigDecimal.equals also compares scale, so "99.5" would not equal "99.50".
        assertEquals("5400", description.getDwt());
        assertEquals("NO", description.getFlagState());
        assertEquals("4250", description.getShipGrossTonnage());
        assertEquals("General cargo", description.getShipType());
        assertEquals(new BigDecimal("99.5"), description.getShipLength());
        assertEquals(new BigDecimal("16.5"), description.getShipBreadth());
        assertEquals(new BigDecimal("6.2"), description.getShipDraught());
        // The Specified flags record whether a value was sent: cruise ship is specified but false
        // for this cargo ship.
        assertTrue(description.isShipLengthSpecified() && description.isCruiseShipSpecified());
        assertFalse(description.isCruiseShip());

        VoyageInformation voyage = found.get(0).getVoyageInformation();
        // The times are compared through Joda's toString, so the assertion depends on the DateTime
        // carrying the +01:00 offset as well as the right instant.
        assertEquals("2027-01-04T08:00:00.000+01:00", voyage.getArrivalEta().toString());
        assertEquals("2027-01-04T18:00:00.000+01:00", voyage.getArrivalEtd().toString());
        assertEquals("2027-01-03T20:00:00.000+01:00", voyage.getDepartureEtd().toString());
        // Specified and IsActual are separate flags: the arrival ETA is given but only estimated,
        // while the departure ETD is an actual time.
        assertTrue(voyage.isArrivalEtaSpecified() && voyage.isDepartureEtdIsActual());
        assertFalse(voyage.isArrivalEtaIsActual());
        assertEquals("NOOSL", voyage.getArrivalLocode());
        assertEquals(1001, voyage.getArrivalLocationID());
        assertEquals("Oslo", voyage.getArrivalLocationNameEng());
        assertEquals(301, voyage.getArrivalLocationCouncilNo());
        assertEquals(59.9, voyage.getArrivalLocation().getLatitude(), 1e-9);
        assertEquals(10.73, voyage.getArrivalLocation().getLongitude(), 1e-9);
        assertEquals("NOLAR", voyage.getDepartureLocode());
        assertEquals("Larvik", voyage.getDepartureLocationCouncil());
        assertEquals("Vestfold", voyage.getDepartureLocationCounty());
        assertEquals(59.05, voyage.getDepartureLocation().getLatitude(), 1e-9);
        assertEquals(12, voyage.getNoOfCrew());
        // A ship carrying no passengers maps to 0.
        assertEquals(0, voyage.getNoOfPassengers());
        assertEquals(List.of(4711), voyage.getPecNos());
        assertTrue(voyage.isUsingPilotageExemptionCertificate() && voyage.hasNorwegianMaster());
        assertEquals(123456, voyage.getVoyageId());
        assertEquals("Timber", voyage.getAdditionalVoyagePurpose());
        assertEquals(List.of(VoyagePurpose.LOADING, VoyagePurpose.DISCHARGING), voyage.getVoyagePurpose());

        PortNotification cruise = found.get(1);
        assertEquals("KIELER BUCHT", cruise.getShipIdentification().getName());
        assertTrue(cruise.getShipDescription().isCruiseShip());
        VoyageInformation cruiseVoyage = cruise.getVoyageInformation();
        assertEquals("2027-01-05T09:30:00.000+01:00", cruiseVoyage.getArrivalEta().toString());
        assertTrue(cruiseVoyage.isArrivalEtaIsActual() && cruiseVoyage.hasPilotOnboard());
        assertEquals("DEKEL", cruiseVoyage.getDepartureLocode());
        assertEquals(54.32, cruiseVoyage.getDepartureLocation().getLatitude(), 1e-9);
        assertEquals(210, cruiseVoyage.getNoOfCrew());
        assertEquals(1450, cruiseVoyage.getNoOfPassengers());
        // A notification without PEC numbers maps to an empty list, not null.
        assertEquals(List.of(), cruiseVoyage.getPecNos());
        assertEquals(List.of(VoyagePurpose.CRUISING), cruiseVoyage.getVoyagePurpose());
    }

    @Test
    void aPortOrPeriodWithoutNotificationsGivesAnEmptyList() throws Exception {
        // An unknown port and an empty period each give an empty list rather than null or an
        // exception.
        assertEquals(List.of(), search("havn", "NOTRD", "2027-01-04T00:00:00+01:00", "2027-01-06T00:00:00+01:00"));
        assertEquals(List.of(), search("havn", "NOOSL", "2027-02-01T00:00:00+01:00", "2027-02-28T00:00:00+01:00"));
    }

    @Test
    void aWrongPasswordIsDenied() {
        // A wrong password surfaces as SSNClientHTTPException whose status code is the
        // ACCESS_DENIED constant of StatusCode.
        SSNClientHTTPException e = assertThrows(SSNClientHTTPException.class,
                () -> search("feil", "NOOSL", "2027-01-04T00:00:00+01:00", "2027-01-06T00:00:00+01:00"));
        assertEquals(StatusCode.ACCESS_DENIED, e.getStatusCode());
    }
}
