/*
 * Exercises the ServerConnection singleton against VesselStandIn over HTTPS. It covers reading
 * today's trips grouped by service with their queued and active state, reading tomorrow's trips
 * for the service set in Registry, refusing a wrong password, and reading services, cancel reasons
 * and stop centres. Every test shares one ServerConnection instance and the static LOGGED_IN_AS
 * field, so the account set on VesselStandIn carries from one test to the next until
 * restoreAccount resets it.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.RealTimeRouteInformation;
import no.callalia.syvelor.routetraffic.vesselclient.Registry;
import no.callalia.syvelor.routetraffic.vesselclient.VesselStandIn;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * ServerConnection against the vessel API stand-in over HTTPS.
 */
class ServerConnectionTest {

    /**
     * VesselStandIn is started once, before any test, and every test reaches it through
     * ServerConnection.getInstance().
     */
    @BeforeAll
    static void startStandIn() throws Exception {
        VesselStandIn.start();
    }

    @AfterEach
    void restoreAccount() throws Exception {
        // Resetting the account after each test means a test that changes the password cannot
        // leave later tests unable to log in, whatever order JUnit runs them in.
        VesselStandIn.setAccount("kaptein", "ferje");
    }

    /**
     * Takes a trip's day from its first stop's departure, read as epoch milliseconds in the system
     * time zone; a trip with no stops would throw from getFirst.
     */
    private static LocalDate dayOf(TripInformation ti) {
        return Instant.ofEpochMilli(ti.getTripStops().getFirst().getDeparture()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    void readsTodaysTripsPerServiceWithTheActiveAndQueuedOnes() {
        ServerConnection sc = ServerConnection.getInstance();
        assertTrue(sc.readTodaysRouteTrafficTrips());

        ArrayList<TripInformation> brekke = sc.getTodaysTripListSorted().get("Brekke-Nesvik");
        // The two per-service lists together must hold as many trips as the flat list, so no trip
        // of today is dropped or counted under both services.
        assertEquals(sc.getTodaysTripList().size(), brekke.size() + sc.getTodaysTripListSorted().get("Lavik-Oppedal").size());
        for (TripInformation ti : sc.getTodaysTripList()) {
            assertEquals(LocalDate.now(), dayOf(ti));
        }
        // Indexes 0 and 1 depend on the Brekke-Nesvik list having the active trip first and the
        // queued trip second.
        TripInformation first = brekke.get(0);
        assertEquals("16#1#1#1#1#Brekke-Nesvik", first.getIdentifier());
        assertEquals("1 (07:30): BREKKE FERJEKAI - NESVIK FERJEKAI (08:10)", first.toStringWithPublicNameAndArrival());
        assertEquals(3, first.getTripStops().size());

        TripInformation queued = brekke.get(1);
        assertTrue(queued.isInQueue());
        assertEquals(257000001, queued.isQueuedBy());
        assertEquals("MF BREKKE", queued.getQueuedByName());

        Vector<RealTimeRouteInformation> active = sc.getTodaysActiveTripList();
        assertEquals(1, active.size());
        assertEquals(257000001, active.get(0).getMmsi());
        // assertSame checks identity: the active entry must hold the very trip object from the
        // list, not an equal copy.
        assertSame(first, active.get(0).getTrip());
        assertEquals(1, sc.getTodaysActiveTripListSorted().get("Brekke-Nesvik").size());
    }

    @Test
    void readsTomorrowsTripsOfTheChosenService() {
        // The service is chosen through the local registry value "service" before reading, and the
        // single trip returned must belong to it.
        Registry.setLocalValueInRegistry("service", "Lavik-Oppedal");
        List<TripInformation> tomorrow = ServerConnection.getInstance().readTripsForTomorrow();
        assertEquals(1, tomorrow.size());
        assertEquals("Lavik-Oppedal", tomorrow.get(0).getServiceName());
        assertEquals(LocalDate.now().plusDays(1), dayOf(tomorrow.get(0)));
        assertFalse(tomorrow.get(0).isInQueue());
    }

    @Test
    void aWrongPasswordIsRefused() throws Exception {
        // LOGGED_IN_AS is cleared first so that the null check below proves the failed connect
        // left it unset, rather than passing on an earlier login.
        ServerConnection.LOGGED_IN_AS = null;
        VesselStandIn.setAccount("kaptein", "feil");
        assertFalse(ServerConnection.getInstance().connect());
        assertNull(ServerConnection.LOGGED_IN_AS);
        // After a refused login, readTripsForTomorrow gives null rather than an empty list.
        assertNull(ServerConnection.getInstance().readTripsForTomorrow());

        // Logging in again with the right password must succeed and fill LOGGED_IN_AS with the
        // account's user.
        VesselStandIn.setAccount("kaptein", "ferje");
        assertTrue(ServerConnection.getInstance().connect());
        assertEquals("Kari Nordmann", ServerConnection.LOGGED_IN_AS.getFullName());
    }

    @Test
    void readsTheServicesCancelReasonsAndStopCentres() {
        ServerConnection sc = ServerConnection.getInstance();
        assertEquals(List.of("Brekke-Nesvik", "Lavik-Oppedal"), sc.getAllServices());
        assertEquals(List.of("BREKKE", "KVAALE", "NESVIK"),
                sc.getServiceTemplateMap().get("Brekke-Nesvik").getLineTemplates().get("1").getQuayList().stream().map(q -> q.getName()).toList());
        assertEquals("Værforhold", sc.getTripCancelMap().get(0).getCancelTextInternal());
        assertEquals(61.0210, sc.getCentroideMap().get("BREKKE").getX(), 1e-9);
    }
}
