package no.callalia.syvelor.client.v2.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.bbn.openmap.omGraphics.OMPoly;
import com.vividsolutions.jts.geom.Coordinate;

import io.vavr.collection.HashMap;
import io.vavr.collection.List;
import io.vavr.control.Option;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.syvelor.client.SyvelorApiClient;
import no.syvelor.client.model.Credentials;
import no.syvelor.client.model.MapResource;
import okhttp3.HttpUrl;
import stubs.servers.rest.SyvelorApiStub;
import stubs.servers.syvelor.SyvelorServer;

/**
 * The custom drawings of the map, kept by the REST API.
 */
class ServerConnectionMapTest {

	private static SyvelorServer server;
	private static SyvelorApiStub api;

	@BeforeAll
	static void startServers() throws Exception {
		server = new SyvelorServer(0);
		server.start();
		api = new SyvelorApiStub(0);
		System.setProperty("syvelor.api.url", "http://localhost:" + api.getPort() + "/api");
		assertTrue(ServerConnection.login("operator", "syvelor", "localhost:" + server.getPort()));
	}

	@AfterAll
	static void stopServers() throws Exception {
		server.stop();
		api.stop();
	}

	@Test
	void aCustomDrawingMovedAndSavedIsReadBack() throws Exception {
		SyvelorApiClient client = new SyvelorApiClient(HttpUrl.parse(System.getProperty("syvelor.api.url")));
		client.login(new Credentials("operator", "syvelor"));
		int id = client.mapResources.addMapResource(new MapResource(0, 44, "Ankringsfelt", "bay area", MapResource.Geometry.POLYGON,
				new MapResource.Graphic(2, new MapResource.Color(0, 0, 255), 80), HashMap.of("depth", "20"),
				List.of(new Coordinate(5.30, 60.39), new Coordinate(5.31, 60.39), new Coordinate(5.31, 60.40)), Option.none())).get();

		ServerConnection.readCustomDrawingList();
		FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get((long) id);
		assertEquals("Ankringsfelt", fde.getName());
		OMPoly poly = (OMPoly) fde.getGraphic();
		assertEquals(60.39, Math.toDegrees(poly.getLatLonArray()[0]), 1e-9);

		poly.setLocation(new double[] { 60.41, 5.32, 60.41, 5.33, 60.42, 5.33, 60.41, 5.32 }, OMPoly.DECIMAL_DEGREES);
		fde.getProperties().put("depth", "25");
		ServerConnection.changeCustomDrawingObject(fde);
		ServerConnection.readCustomDrawingList();

		FreeDrawingEntity saved = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get((long) id);
		double[] ll = ((OMPoly) saved.getGraphic()).getLatLonArray();
		assertEquals(60.42, Math.toDegrees(ll[4]), 1e-9);
		assertEquals(5.33, Math.toDegrees(ll[5]), 1e-9);
		assertEquals("25", saved.getProperties().get("depth"));
	}
}
