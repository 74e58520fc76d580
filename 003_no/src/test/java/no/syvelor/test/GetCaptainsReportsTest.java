package no.syvelor.test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.callalia.syvelor.routetraffic.vesselclient.VesselStandIn;

import org.junit.jupiter.api.Test;

class GetCaptainsReportsTest {

    @Test
    void fetchesTheCaptainsLogOfJulyAndSumsDistanceAndArrivals() throws Exception {
        VesselStandIn.start();
        String host = no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection.serverURL;
        System.setProperty("syvelor.captainslog.url", "https://" + host + "/api/GetCaptainsLog?start=2020-07-01T00:00&end=2020-07-31T23:59&token=YOUR_API_TOKEN");
        ServerConnection.USER_NAME = "kaptein";
        ServerConnection.PASSWORD = "ferje";
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            no.syvelor.test.Test.main(new String[0]);
        } finally {
            System.setOut(out);
            System.clearProperty("syvelor.captainslog.url");
            ServerConnection.USER_NAME = "";
            ServerConnection.PASSWORD = "";
        }

        // August's 99.0 miles and 10 arrivals lie outside the period.
        assertTrue(printed.toString().contains("Distance: 42.5"), printed.toString());
        assertTrue(printed.toString().contains("Arrivals: 7.0"), printed.toString());
    }
}
