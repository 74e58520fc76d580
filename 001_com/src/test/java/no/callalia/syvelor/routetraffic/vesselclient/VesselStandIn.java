package no.callalia.syvelor.routetraffic.vesselclient;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.swing.SwingUtilities;

import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import stubs.servers.vessel.VesselApiStub;

/**
 * Starts the vessel API stand-in on a free port, trusts its key, and gives the vessel client a home
 * folder whose ~/syvelor/syvelor.properties points at it as vessel MF BREKKE.
 */
public class VesselStandIn {

    public static final String MMSI = "257000001";

    private static VesselApiStub stub;
    private static String home;

    public static synchronized void start() throws Exception {
        if (stub != null) {
            // Tests of the other parts point user.home elsewhere; the vessel's settings stay here.
            System.setProperty("user.home", home);
            return;
        }
        stub = VesselApiStub.start(0);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = VesselApiStub.class.getResourceAsStream("vessel-trust.p12")) {
            trust.load(in, "syvelor".toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

        home = Files.createTempDirectory("vessel-home").toString();
        System.setProperty("user.home", home);
        setAccount("kaptein", "ferje");
        ServerConnection.serverURL = "localhost:" + stub.getPort();
        // The reg system's port (InputHandler.PORT) and the weather port are read once, so free ones
        // are set before the client starts.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("syvelor.gateport", String.valueOf(socket.getLocalPort()));
        }
        try (DatagramSocket socket = new DatagramSocket(0)) {
            System.setProperty("syvelor.weatherport", String.valueOf(socket.getLocalPort()));
        }
    }

    /**
     * Starts the vessel client. Where another test has started it, its window is shown again
     * (tests of the other parts close every window) and today's trips are read again and shown,
     * as on a refresh.
     */
    public static void startClient() throws Exception {
        if (StartRouteTrafficVesselClient.INITIALIZED) {
            SwingUtilities.invokeAndWait(() -> SyvelorRouteTrafficVesselClientUI.getInstance().setVisible(true));
            StartRouteTrafficVesselClient.getInstance().update();
        } else {
            StartRouteTrafficVesselClient.main(new String[0]);
        }
    }

    /**
     * Chooses the service and the lines shown, as the crew does on board: in the local settings,
     * and in the window, which reads them when it is built.
     */
    public static void chooseLines(String service, String favorite) {
        Registry.setLocalValueInRegistry("service", service);
        Registry.setLocalValueInRegistry("favorite", favorite);
        SyvelorRouteTrafficVesselClientUI.selectedFilter = favorite;
    }

    /**
     * Writes the vessel's settings with this account for the server.
     */
    public static void setAccount(String user, String password) throws Exception {
        Properties p = new Properties();
        p.setProperty("vesselmmsi", MMSI);
        p.setProperty("vesselname", "MF BREKKE");
        p.setProperty("username", user);
        p.setProperty("password", password);
        p.setProperty("brokerreadgatestate", "true");
        p.setProperty("brokerreadcurrentconnection", "true");
        p.setProperty("userauthentication", "true");
        p.setProperty("remotecontrol", "true");
        p.setProperty("showtripsfortomorrow", "true");
        Path file = Path.of(System.getProperty("user.home"), "syvelor", "syvelor.properties");
        Files.createDirectories(file.getParent());
        try (OutputStream out = Files.newOutputStream(file)) {
            p.store(out, null);
        }
    }
}
