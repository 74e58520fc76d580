/*
 * Sends weather reports as UDP datagrams to the port VesselStandIn picked for the client's
 * listener, and checks the station list and the weather window. The first report is sent
 * repeatedly until the station list fills. The test then shows the first station with the Vis
 * button, checks its area and wind, and sends a second wind value that the window's table must
 * pick up.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Weather lines sent to the listener's UDP port show in the weather windows.
 */
class WeatherFramesTest {

    private static void send(DatagramSocket socket, int port, String wind) throws Exception {
        // A report is newline-separated key;value lines: station name, area, the current local
        // time, and the wind value.
        String report = "aton;Brekke fyr\narea;BREKKE\ndateAndTime;" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()) + "\nwind;" + wind + "\n";
        // ISO-8859-1 turns each character into one byte.
        byte[] data = report.getBytes(StandardCharsets.ISO_8859_1);
        socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
    }

    private static String windShown() throws Exception {
        // Takes the first JTable that DelayFrameTest.find returns for the weather window.
        JTable table = DelayFrameTest.find(WeatherInformationFrame.getInstance().getContentPane(), JTable.class).get(0);
        String[] wind = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // The table is read on the Swing thread, and the value comes from the row whose first
            // column is "wind". The result is null if no such row exists.
            for (int row = 0; row < table.getRowCount(); row++) {
                if (table.getValueAt(row, 0).equals("wind")) {
                    wind[0] = (String) table.getValueAt(row, 1);
                }
            }
        });
        return wind[0];
    }

    @Test
    void weatherLinesSentToThePortShowInTheWeatherWindow() throws Exception {
        // The client's start starts the listener, on the free port the stand-in's settings give it.
        VesselStandIn.start();
        VesselStandIn.startClient();
        // The system property was set by VesselStandIn.start to a port that was free at the time.
        int port = Integer.getInteger("syvelor.weatherport");
        // Both frames are created on the Swing thread before their contents are searched.
        SwingUtilities.invokeAndWait(() -> {
            AvailableWeatherStationsFrame.getInstance();
            WeatherInformationFrame.getInstance();
        });
        JList<?> stations = DelayFrameTest.find(AvailableWeatherStationsFrame.getInstance().getContentPane(), JList.class).get(0);

        try (DatagramSocket socket = new DatagramSocket()) {
            // UDP gives no delivery notice, so the report is resent every 100 ms until a station
            // appears, at most 100 times.
            for (int i = 0; i < 100 && stations.getModel().getSize() == 0; i++) {
                send(socket, port, "7.5");
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> {
                // Selects the first station and presses Vis, as a user would, to fill the weather
                // window.
                stations.setSelectedIndex(0);
                DelayFrameTest.button(AvailableWeatherStationsFrame.getInstance().getContentPane(), "Vis").doClick();
            });
            assertEquals("Brekke fyr", stations.getModel().getElementAt(0).toString());
            assertEquals("BREKKE", WeatherInformationFrame.getInstance().getBay());
            assertEquals("7.5", windShown());

            send(socket, port, "9.1");
            // The new value arrives asynchronously, so the table is polled every 50 ms, at most
            // 100 times.
            for (int i = 0; i < 100 && !"9.1".equals(windShown()); i++) {
                Thread.sleep(50);
            }
            assertEquals("9.1", windShown());
        }
    }
}
