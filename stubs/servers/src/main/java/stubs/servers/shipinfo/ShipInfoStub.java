/*
 * Stand-in for the ship photo site (https://<syvelor.shipinfo.host>/Vessels/<call sign or IMO>.jpg)
 * from which client v2 loads the selected vessel's photo for its vessel information. It knows the
 * call signs and IMO numbers of the Syvelor stand-in's vessels (the vessel records of its
 * syvelor-data.txt) and answers each of them with a blank placeholder picture, any other id with
 * 404. It serves HTTPS on localhost with the vessel API stand-in's self-signed key (vessel-key.p12);
 * clients trust it through vessel-trust.p12.
 */
package stubs.servers.shipinfo;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import stubs.servers.syvelor.SyvelorServer;
import stubs.servers.vessel.VesselApiStub;

public class ShipInfoStub {

	/** The call signs and IMO numbers of the vessels it has a picture of. */
	private final Set<String> ids = new HashSet<>();
	private final byte[] picture;
	private final HttpsServer server;

	/** Serves HTTPS on the port of localhost; port 0 takes a free one. */
	public ShipInfoStub(int port) throws Exception {
		// vessel;mmsi;name;call sign;IMO;...
		try (BufferedReader in = new BufferedReader(new InputStreamReader(SyvelorServer.class.getResourceAsStream("syvelor-data.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.startsWith("vessel;")) {
					ids.add(line.split(";")[3]);
					ids.add(line.split(";")[4]);
				}
			}
		}
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(280, 150, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
		picture = jpg.toByteArray();
		server = VesselApiStub.httpsServer(port);
		server.createContext("/Vessels/", this::vessel);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The picture of /Vessels/<id>.jpg when it knows the id, else 404. */
	private void vessel(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/Vessels/".length());
		if (!name.endsWith(".jpg") || !ids.contains(name.substring(0, name.length() - 4))) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
		exchange.sendResponseHeaders(200, picture.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(picture);
		}
	}

	/** Starts the stand-in on the port given as the first argument (8446 when none is given). */
	public static void main(String[] args) throws Exception {
		ShipInfoStub stub = new ShipInfoStub(args.length > 0 ? Integer.parseInt(args[0]) : 8446);
		System.out.println("Ship photo stand-in listening on https://localhost:" + stub.getPort());
	}
}
