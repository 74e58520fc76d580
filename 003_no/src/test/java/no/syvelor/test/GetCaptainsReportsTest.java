/*
 * Runs the command-line program no.syvelor.test.Test.main against a local HTTPS server and checks
 * the totals it prints. The test loads a PKCS12 trust store from a resource next to the server
 * class, builds a TLS context from it and installs that as the default socket factory for
 * HttpsURLConnection. It then points the program at the server through a system property, sets the
 * static credentials on ServerConnection and captures standard output in a buffer. The finally
 * block stops the server and restores output, the property and the credentials, whether or not
 * main throws.
 */
package no.syvelor.test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.junit.jupiter.api.Test;

import stubs.servers.vessel.VesselApiStub;

class GetCaptainsReportsTest {

    @Test
    void fetchesTheCaptainsLogOfJulyAndSumsDistanceAndArrivals() throws Exception {
        // Port 0 lets the server take any free port, which getPort reports when the URL is built
        // below.
        VesselApiStub stub = VesselApiStub.start(0);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = VesselApiStub.class.getResourceAsStream("vessel-trust.p12")) {
            trust.load(in, "syvelor".toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        // This replaces the JVM-wide default, so every HttpsURLConnection opened afterwards in
        // this JVM uses this trust store.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        System.setProperty("syvelor.captainslog.url", "https://localhost:" + stub.getPort() + "/api/GetCaptainsLog?start=2020-07-01T00:00&end=2020-07-31T23:59&token=YOUR_API_TOKEN");
        ServerConnection.USER_NAME = "kaptein";
        ServerConnection.PASSWORD = "ferje";
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on so that every println from the program reaches the buffer before it is
        // read.
        System.setOut(new PrintStream(printed, true));
        try {
            no.syvelor.test.Test.main(new String[0]);
        } finally {
            stub.stop();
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
