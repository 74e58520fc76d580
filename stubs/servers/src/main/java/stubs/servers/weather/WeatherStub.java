/*
 * Stand-in for the HERE weather API's forecast (https://<syvelor.weather.host>/weather/1.0/report.json
 * ?product=forecast_7days&latitude=...&longitude=...) that client v2's route planner asks for the
 * weather of each port, and for the icons its answer links to (/static/weather/icon/<name>.png).
 * It answers the forecasts of the place nearest the point asked, their times counted in hours from
 * today's midnight (in the stand-in's time zone); the places and forecasts are in weather.json beside
 * this class's package in the resources. It serves HTTPS on localhost with the vessel API
 * stand-in's self-signed key (vessel-key.p12); clients trust it through vessel-trust.p12.
 */
package stubs.servers.weather;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import stubs.servers.vessel.VesselApiStub;

public class WeatherStub {

	private static final String[] WIND = { "North", "Northeast", "East", "Southeast", "South", "Southwest", "West", "Northwest" };
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

	private final JSONArray places;
	private final HttpsServer server;

	/** Serves HTTPS on the port of localhost; port 0 takes a free one. */
	public WeatherStub(int port) throws Exception {
		try (InputStreamReader in = new InputStreamReader(WeatherStub.class.getResourceAsStream("weather.json"), StandardCharsets.UTF_8)) {
			places = (JSONArray) ((JSONObject) new JSONParser().parse(in)).get("places");
		}
		server = VesselApiStub.httpsServer(port);
		server.createContext("/weather/1.0/report.json", this::forecast);
		server.createContext("/static/weather/icon/", this::icon);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The forecasts of the place nearest the query's latitude and longitude, with the wind's compass name. */
	@SuppressWarnings("unchecked")
	private void forecast(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		double lat = Double.parseDouble(query.get("latitude"));
		double lon = Double.parseDouble(query.get("longitude"));
		JSONObject place = null;
		double nearest = Double.MAX_VALUE;
		for (Object each : places) {
			JSONObject candidate = (JSONObject) each;
			double dLat = ((Number) candidate.get("latitude")).doubleValue() - lat;
			double dLon = (((Number) candidate.get("longitude")).doubleValue() - lon) * Math.cos(Math.toRadians(lat));
			if (dLat * dLat + dLon * dLon < nearest) {
				nearest = dLat * dLat + dLon * dLon;
				place = candidate;
			}
		}
		JSONArray forecast = new JSONArray();
		for (Object each : (JSONArray) place.get("forecasts")) {
			JSONObject data = (JSONObject) each;
			JSONObject aForecast = new JSONObject();
			aForecast.put("utcTime", TIME.format(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).plusHours((Long) data.get("hour"))));
			aForecast.put("description", data.get("description"));
			aForecast.put("temperature", String.valueOf(data.get("temperature")));
			aForecast.put("windSpeed", String.valueOf(data.get("windSpeed")));
			aForecast.put("windDirection", String.valueOf(data.get("windDirection")));
			aForecast.put("windDesc", WIND[(int) Math.round(((Long) data.get("windDirection")) / 45.0) % 8]);
			aForecast.put("iconLink", "https://" + exchange.getRequestHeaders().getFirst("Host") + "/static/weather/icon/" + data.get("icon") + ".png");
			forecast.add(aForecast);
		}
		JSONObject location = new JSONObject();
		location.put("forecast", forecast);
		location.put("city", place.get("city"));
		location.put("latitude", place.get("latitude"));
		location.put("longitude", place.get("longitude"));
		JSONObject forecasts = new JSONObject();
		forecasts.put("forecastLocation", location);
		JSONObject reply = new JSONObject();
		reply.put("forecasts", forecasts);
		send(exchange, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	/** A blank 48-pixel icon, whatever its name. */
	private void icon(HttpExchange exchange) throws IOException {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(exchange, "image/png", png.toByteArray());
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Starts the stand-in on the port given as the first argument (8445 when none is given). */
	public static void main(String[] args) throws Exception {
		WeatherStub stub = new WeatherStub(args.length > 0 ? Integer.parseInt(args[0]) : 8445);
		System.out.println("Weather stand-in listening on https://localhost:" + stub.getPort());
	}
}
