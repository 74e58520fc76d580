/*
 * Stand-in for the traffic API's NeTEx service that client v2's traffic-table window reads
 * (https://<syvelor.netex.host>/api/traffic/netex/...): the NeTEx providers with their lines, and
 * the quays (stops) of the lines asked for. Its providers, lines and quays are in netex.json beside
 * this class's package in the resources. It serves HTTPS on localhost with the vessel API
 * stand-in's self-signed key (vessel-key.p12); clients trust it through vessel-trust.p12.
 */
package stubs.servers.netex;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import stubs.servers.vessel.VesselApiStub;

public class NetexStub {

	private final JSONObject data;
	private final HttpsServer server;

	/** Serves HTTPS on the port of localhost; port 0 takes a free one. */
	public NetexStub(int port) throws Exception {
		try (InputStreamReader in = new InputStreamReader(NetexStub.class.getResourceAsStream("netex.json"), StandardCharsets.UTF_8)) {
			data = (JSONObject) new JSONParser().parse(in);
		}
		server = VesselApiStub.httpsServer(port);
		server.createContext("/api/traffic/netex/providers", exchange -> send(exchange, (JSONArray) data.get("providers")));
		server.createContext("/api/traffic/netex/quayInfo", this::quays);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The quays of each line of the query's comma-separated "line", in the order of the lines. */
	private void quays(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		JSONArray quays = new JSONArray();
		JSONObject byLine = (JSONObject) data.get("quays");
		if (query != null && query.startsWith("line=")) {
			for (String line : URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8).split(",")) {
				if (byLine.containsKey(line)) {
					quays.addAll((JSONArray) byLine.get(line));
				}
			}
		}
		send(exchange, quays);
	}

	private static void send(HttpExchange exchange, JSONArray reply) throws IOException {
		byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Starts the stand-in on the port given as the first argument (8444 when none is given). */
	public static void main(String[] args) throws Exception {
		NetexStub stub = new NetexStub(args.length > 0 ? Integer.parseInt(args[0]) : 8444);
		System.out.println("NeTEx stand-in listening on https://localhost:" + stub.getPort());
	}
}
