/*
 * Checks that Registry keeps the crew's local keys apart from the vessel's settings. A value
 * written locally must be readable again and must create local.properties under the home folder's
 * syvelor folder. The vessel-level lookup must not see that key and must still return
 * VesselStandIn.MMSI once VesselStandIn.start has run.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The vessel's settings and the crew's local settings under ~/syvelor.
 */
class RegistryTest {

    @BeforeAll
    static void home() throws Exception {
        VesselStandIn.start();
    }

    @Test
    void aLocalValueIsWrittenAndReadBack() throws Exception {
        // The crew's settings as on a new install.
        Files.deleteIfExists(Path.of(System.getProperty("user.home"), "syvelor", "local.properties"));
        // With the file deleted the key must be absent, which proves that the writes below created
        // it.
        assertFalse(Registry.isKeyStoredInLocalRegistry("favorite"));
        Registry.setLocalValueInRegistry("favorite", "1;2");
        Registry.setLocalValueInRegistry("service", "Brekke-Nesvik");
        assertTrue(Registry.isKeyStoredInLocalRegistry("favorite"));
        assertEquals("1;2", Registry.getValueFromLocalRegistry("favorite"));
        assertEquals("Brekke-Nesvik", Registry.getValueFromLocalRegistry("service"));
        assertTrue(Files.exists(Path.of(System.getProperty("user.home"), "syvelor", "local.properties")));
        // A key written locally is not visible through the vessel-level lookup.
        assertFalse(Registry.isKeyStoredInRegistry("favorite"));
        assertEquals(VesselStandIn.MMSI, Registry.getValueFromRegistry("vesselmmsi"));
    }
}
