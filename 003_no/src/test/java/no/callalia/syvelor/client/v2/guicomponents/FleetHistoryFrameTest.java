package no.callalia.syvelor.client.v2.guicomponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.pushingpixels.substance.api.SubstanceCortex;
import org.pushingpixels.substance.api.skin.BusinessBlueSteelSkin;

import com.bbn.openmap.Layer;
import com.bbn.openmap.layer.OMGraphicHandlerLayer;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.layers.FleetHistoryVesselLayer;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import stubs.servers.syvelor.SyvelorServer;

/**
 * Replay of the fleet's stored voyages on the fleet history map.
 */
class FleetHistoryFrameTest {

	private static SyvelorServer server;

	@BeforeAll
	static void startServer() throws Exception {
		// Port 0 lets the server take any free port, which getPort then reports for the login
		// address.
		server = new SyvelorServer(0);
		server.start();
		assertTrue(ServerConnection.login("operator", "syvelor", "localhost:" + server.getPort()));
		ServerConnection.readAll();
		// The skin is set only when none is set yet, so a skin chosen earlier in the same JVM is
		// kept.
		SwingUtilities.invokeAndWait(() -> {
			if (SubstanceCortex.GlobalScope.getCurrentSkin() == null) {
				SubstanceCortex.GlobalScope.setSkin(new BusinessBlueSteelSkin());
			}
		});
	}

	@AfterAll
	static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	void theReplayMovesTheFleetOnItsMap() throws Exception {
		long now = System.currentTimeMillis();
		// One-element arrays carry results out of the lambda, which may capture only effectively
		// final locals; invokeAndWait returns only after they are filled.
		FleetHistoryFrame[] frame = new FleetHistoryFrame[1];
		AISEntity[] at = new AISEntity[2];
		SwingUtilities.invokeAndWait(() -> {
			frame[0] = FleetHistoryFrame.getInstance();
			// The window runs from 7,200,000 ms before now up to now, so the replay times 33 and
			// 25 minutes back lie inside it, eight minutes apart.
			frame[0].load(0, new Date(now - 2 * 3600000L), new Date(now));
			frame[0].setReplayTime(now - 33 * 60000L);
			at[0] = frame[0].getSelectedEntity().get("257233000");
			frame[0].setReplayTime(now - 25 * 60000L);
			at[1] = frame[0].getSelectedEntity().get("257233000");
		});
		assertEquals("STRILEFJORD", at[1].getName());
		assertEquals(2, frame[0].getSelectedEntity().size());
		assertNotEquals(at[0].getLongitude(), at[1].getLongitude());
		assertTrue(at[1].getSpeedOverGround() > 50, "speed " + at[1].getSpeedOverGround());

		OMGraphicHandlerLayer vessels = null;
		// Component 1 of the content pane is cast to the map bean. If several vessel layers were
		// present, the last one would be kept.
		for (Layer layer : ((com.bbn.openmap.MapBean) frame[0].getContentPane().getComponent(1)).getLayers()) {
			if (layer instanceof FleetHistoryVesselLayer) {
				vessels = (OMGraphicHandlerLayer) layer;
			}
		}
		// The layer may fill after the replay call returns, so this polls up to 50 times at 100
		// ms, about five seconds. It stops as soon as two graphics are present.
		for (int i = 0; i < 50 && vessels.getList().size() < 2; i++) {
			Thread.sleep(100);
		}
		assertEquals(2, vessels.getList().size());
	}
}
