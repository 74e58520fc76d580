/*
 * Checks that a PlugInLayer holding a WMSPlugIn fetches a map image for the MapBean's view, and
 * that painting the map shows that image. The WMS address is built from
 * ServerConnection.MAP_SERVER_URL, which is known after logging in to a SyvelorServer on a free
 * port. The test polls the layer's graphics list every 50 ms, for up to ten seconds, until the
 * image arrives.
 */
package no.syvelor.external.openmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Properties;

import com.bbn.openmap.Layer;
import com.bbn.openmap.MapBean;
import com.bbn.openmap.omGraphics.OMRaster;
import com.bbn.openmap.proj.Mercator;
import com.bbn.openmap.proj.coords.LatLonPoint;

import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.junit.jupiter.api.Test;

import stubs.servers.syvelor.SyvelorServer;

class PlugInLayerTest {

    @Test
    void showsTheWmsImageOfTheViewOnTheMap() throws Exception {
        SyvelorServer server = new SyvelorServer(0);
        server.start();
        try {
            assertTrue(ServerConnection.login("operator", "syvelor", "localhost:" + server.getPort()));
            // WMS request settings: the server address, protocol version 1.3.0, PNG images and the
            // layer CMap.
            Properties wmsLayer = new Properties();
            wmsLayer.setProperty("wmsserver", "http://" + ServerConnection.MAP_SERVER_URL + "/MapService/wms.axd/Day");
            wmsLayer.setProperty("wmsversion", "1.3.0");
            wmsLayer.setProperty("format", "image/png");
            wmsLayer.setProperty("layers", "CMap");
            PlugInLayer layer = new PlugInLayer();
            WMSPlugIn wms = new WMSPlugIn();
            wms.setProperties(wmsLayer);
            layer.setPlugIn(wms);
            layer.setName("Sea chart");
            MapBean map = new MapBean();
            map.setSize(400, 300);
            // A Mercator view of 400 × 300 pixels centred at 60.39 N, 5.32 E, at scale 100000.
            map.setProjection(new Mercator(new LatLonPoint.Double(60.39, 5.32), 100000f, 400, 300));

            // The layer's list stays empty until its image for this view arrives, and the loop
            // below waits for that.
            map.setLayers(List.<Layer>of(layer));

            long deadline = System.currentTimeMillis() + 10000;
            while (layer.getList().isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            // If the deadline passed with the list still empty, get(0) throws and the test fails;
            // otherwise the image must fill the whole view.
            BufferedImage wmsImage = (BufferedImage) ((OMRaster) layer.getList().get(0)).getImage();
            assertEquals(400, wmsImage.getWidth());
            assertEquals(300, wmsImage.getHeight());
            BufferedImage painted = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
            Graphics g = painted.getGraphics();
            map.paint(g);
            g.dispose();
            // Three sample points, near two corners and at the centre, must show the WMS pixel and
            // not the map's default background.
            for (int[] p : new int[][] {{5, 5}, {200, 150}, {390, 290}}) {
                assertEquals(wmsImage.getRGB(p[0], p[1]), painted.getRGB(p[0], p[1]));
                assertNotEquals(MapBean.DEFAULT_BACKGROUND.getRGB(), painted.getRGB(p[0], p[1]));
            }
        } finally {
            server.stop();
        }
    }
}
