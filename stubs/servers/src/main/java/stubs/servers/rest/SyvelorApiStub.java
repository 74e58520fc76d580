/*
 * Stand-in for the Syvelor REST API that no.syvelor.client.SyvelorApiClient talks to, which cannot be had here.
 * It holds everything in memory: the users, port integrations, vessel info and AIS positions of data.json (beside
 * this class on the classpath), and whatever its clients add, change or delete. Every call but POST auth needs the
 * bearer token that login hands out.
 */
package stubs.servers.rest;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SyvelorApiStub {

	/** The collections that a path may name; a collection is addressed by its last segment. */
	private static final Set<String> COLLECTIONS = Set.of("areas", "area_groups", "port_integrations", "events",
			"map_presets", "map_resources", "portplans", "vessel_lists", "vessel_info_meta", "area_meta",
			"combined_areas", "sms", "mail");

	/**
	 * Collections whose writes store the request body under one field, beside the key from the path and the user;
	 * an empty array stores the body as it is.
	 */
	private static final Map<String, String[]> WRAPPED = Map.of(
			"area_meta", new String[] {"area_id", "meta"},
			"vessel_info_meta", new String[] {"mmsi", "meta_store"},
			"combined_areas", new String[] {"area_id", "part_ids"},
			"resources", new String[] {"port_plan_id", "resources"},
			"notifications", new String[0],
			"properties", new String[0]);

	private static final String[] INFO_COLUMNS = {"mmsi", "imo", "name", "callsign", "pos_device", "draught",
			"destination", "bow_distance", "stern_distance", "port_distance", "starboard_distance", "ship_type", "eta",
			"received"};

	private final HttpServer server;
	private final List<Map> users;
	private final List<Map> positions;
	private final Map<String, Long> tokens = new HashMap<>();
	private final Map<String, Map<String, Object>> store = new HashMap<>();
	private final Map<String, byte[]> attachments = new HashMap<>();
	private long nextId = 1;
	private long contentVersion = 1;

	/**
	 * Starts serving http://localhost:PORT/api at once; port 0 takes a free port, which getPort tells.
	 */
	public SyvelorApiStub(int port) throws IOException, ParseException {
		Map data = (Map) new JSONParser().parse(new InputStreamReader(getClass().getResourceAsStream("data.json"), UTF_8));
		users = (List<Map>) data.get("users");
		positions = (List<Map>) data.get("positions");
		for (Map info : (List<Map>) data.get("vessel_info"))
			store("vessels/info").put(String.valueOf(info.get("mmsi")), info);
		for (Map service : (List<Map>) data.get("port_integrations")) {
			store("port_integrations").put(String.valueOf(service.get("id")), service);
			nextId = Math.max(nextId, (Long) service.get("id") + 1);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * args[0] is the port.
	 */
	public static void main(String[] args) throws Exception {
		SyvelorApiStub stub = new SyvelorApiStub(Integer.parseInt(args[0]));
		System.out.println("Syvelor REST API stand-in on http://localhost:" + stub.getPort() + "/api");
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		Object answer;
		try {
			String method = exchange.getRequestMethod();
			String path = exchange.getRequestURI().getPath().replaceFirst("^/api/?", "");
			answer = answer(exchange, method, path, exchange.getRequestBody().readAllBytes());
			if (!method.equals("GET") && !path.equals("auth"))
				contentVersion++;
		} catch (Status s) {
			status = s.code;
			answer = null;
		} catch (ParseException | RuntimeException e) {
			status = 400;
			answer = null;
		}
		if (status != 200 || answer == null) {
			exchange.sendResponseHeaders(status == 200 ? 204 : status, -1);
		} else {
			byte[] out = answer instanceof byte[] ? (byte[]) answer
					: (answer instanceof String ? (String) answer : JSONValue.toJSONString(answer)).getBytes(UTF_8);
			exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream"
					: answer instanceof String ? "text/csv" : "application/json");
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
		}
		exchange.close();
	}

	private Object answer(HttpExchange exchange, String method, String path, byte[] body) throws ParseException {
		if (path.equals("auth") && method.equals("POST"))
			return login((Map) json(body));
		long uid = caller(exchange);
		String[] seg = path.split("/");
		Map<String, String> query = query(exchange);
		if (path.equals("auth")) {
			tokens.remove(token(exchange));
			return null;
		}
		if (seg[0].equals("users")) {
			if (Long.parseLong(seg[1]) != uid)
				throw new Status(403);
			String prefix = "users/" + uid + "/";
			String rel = path.substring(prefix.length());
			if (rel.equals("version"))
				return object("user_id", uid, "content_version", contentVersion);
			if (rel.equals("properties/ui"))
				return resource(method, prefix + "properties", "ui", body, uid);
			if (rel.equals("event_instances"))
				return eventInstances(method, prefix, query, body);
			if (rel.matches("events/[^/]+/notifications"))
				return eventActions(method, prefix, seg[3], body, uid);
			if (rel.matches("portplans/[^/]+/resources"))
				return resource(method, prefix + "resources", seg[3].equals("*") ? null : seg[3], body, uid);
			if (rel.matches("portplans/[^/]+/attachments(/\\d+)?"))
				return attachment(exchange, method, prefix, seg[3], seg.length > 5 ? seg[5] : null, body);
		}
		if (path.equals("vessels/live"))
			return new ArrayList<>(positions.stream().collect(Collectors.toMap(p -> p.get("mmsi"), p -> p,
					(a, b) -> instant(a.get("received")).isAfter(instant(b.get("received"))) ? a : b,
					LinkedHashMap::new)).values());
		if (path.matches("vessels/history(/\\d+)?"))
			return history(seg.length > 2 ? seg[2] : null, query);
		if (path.equals("vessels/info") || path.equals("vessels/info/common")) {
			if (method.equals("POST")) {
				Map info = (Map) json(body);
				store(path).put(String.valueOf(info.get("mmsi")), info);
				return null;
			}
			return path.equals("vessels/info") ? vesselInfoCsv() : new ArrayList<>(store(path).values());
		}
		if (path.matches("areas/\\d+/center"))
			return centroid((List<Number>) found((Map) store("areas").get(seg[1])).get("polygon"));
		if (path.matches("area_groups/\\d+/area/\\d+")) {
			found(store("areas").get(seg[3]));
			List areas = (List) found((Map) store("area_groups").get(seg[1])).get("areas");
			areas.remove(Long.valueOf(seg[3]));
			if (method.equals("POST"))
				areas.add(Long.valueOf(seg[3]));
			return null;
		}
		boolean keyed = seg[seg.length - 1].matches("\\d+");
		return resource(method, keyed ? path.substring(0, path.lastIndexOf('/')) : path, keyed ? seg[seg.length - 1] : null, body, uid);
	}

	/**
	 * A collection of JSON objects: list, add (the new id back), read, replace and delete by id.
	 */
	private Object resource(String method, String collection, String key, byte[] body, long uid) throws ParseException {
		Map<String, Object> items = store(collection);
		String name = collection.substring(collection.lastIndexOf('/') + 1);
		if (!COLLECTIONS.contains(name) && !WRAPPED.containsKey(name))
			throw new Status(404);
		boolean added = key == null;
		if (added && method.equals("GET"))
			return new ArrayList<>(items.values());
		if (added && !method.equals("POST")) {
			throw new Status(405);
		} else if (added) {
			key = String.valueOf(nextId++);
		} else if (method.equals("GET")) {
			return found(items.get(key));
		} else if (method.equals("DELETE")) {
			found(items.remove(key));
			return null;
		} else if (!WRAPPED.containsKey(name)) {
			found(items.get(key));
		}
		String[] wrap = WRAPPED.get(name);
		Object value = json(body);
		if (wrap == null) {
			Map item = (Map) value;
			item.put("id", Long.valueOf(key));
			for (String owner : new String[] {"user_id", "user"})
				if (item.containsKey(owner))
					item.put(owner, uid);
		} else if (wrap.length > 0) {
			value = object(wrap[0], Long.valueOf(key), "user_id", uid, wrap[1], value);
		}
		items.put(key, value);
		return added ? Long.valueOf(key) : null;
	}

	/**
	 * The actions of one event, or with "*" those of all events in one set.
	 */
	private Object eventActions(String method, String prefix, String eventId, byte[] body, long uid) throws ParseException {
		if (!eventId.equals("*")) {
			found(store(prefix + "events").get(eventId));
			return resource(method, prefix + "notifications", eventId, body, uid);
		}
		Map all = object("sms", new JSONArray(), "mail", new JSONArray(), "push", new JSONArray(), "self_trigged", new JSONArray());
		for (Object actions : store(prefix + "notifications").values())
			for (Object kind : all.keySet())
				((List) all.get(kind)).addAll((List) ((Map) actions).get(kind));
		return all;
	}

	/**
	 * Instances read by the time they entered the area (from, and to when given); added from the mmsi, event,
	 * entry and stop that the client sends, with the area taken from the event.
	 */
	private Object eventInstances(String method, String prefix, Map<String, String> query, byte[] body) throws ParseException {
		Map<String, Object> instances = store(prefix + "event_instances");
		if (method.equals("POST")) {
			for (Map params : (List<Map>) json(body)) {
				Map event = found((Map) store(prefix + "events").get(String.valueOf(params.get("event_id"))));
				String id = UUID.randomUUID().toString();
				instances.put(id, object("id", id, "vessel", params.get("mmsi"), "area", event.get("area_id"),
						"event_id", params.get("event_id"), "entered", params.get("entered"),
						"started", params.get("entered"), "stopped", params.get("stopped")));
			}
			return null;
		}
		Instant from = instant(query.get("from"));
		Instant to = query.containsKey("to") ? instant(query.get("to")) : Instant.MAX;
		return instances.values().stream().filter(i -> within(((Map) i).get("entered"), from, to)).collect(Collectors.toList());
	}

	/**
	 * Attachment metadata per port plan (or "*" for all), and each attachment's bytes by its id.
	 */
	private Object attachment(HttpExchange exchange, String method, String prefix, String plan, String id, byte[] body) {
		Map<String, Object> metas = store(prefix + "attachments");
		if (id == null && method.equals("GET"))
			return metas.values().stream().filter(m -> plan.equals("*") || plan.equals(String.valueOf(((Map) m).get("port_plan_id"))))
					.collect(Collectors.toList());
		if (id == null) {
			// The real API shares its port plans with the Syvelor server, whose stand-in holds client v2's plans, so
			// a file may be attached to a plan that only that server knows.
			String disposition = exchange.getRequestHeaders().getFirst("Content-Disposition");
			String fileName = URLDecoder.decode(disposition.replaceFirst(".*filename=\"(.*)\".*", "$1"), UTF_8);
			long attachmentId = nextId++;
			metas.put(String.valueOf(attachmentId), object("id", attachmentId, "port_plan_id", Long.valueOf(plan), "file_name", fileName));
			attachments.put(String.valueOf(attachmentId), body);
			return attachmentId;
		}
		if (!plan.equals(String.valueOf(found((Map) metas.get(id)).get("port_plan_id"))))
			throw new Status(404);
		if (method.equals("GET"))
			return attachments.get(id);
		metas.remove(id);
		attachments.remove(id);
		return null;
	}

	/**
	 * Rows "epochMs,mmsi,lat,lon,heading,speed" of the positions of one vessel (or all) between from and to and
	 * inside the bbox "llx,lly,urx,ury" (lon, lat) when one is given.
	 */
	private String history(String mmsi, Map<String, String> query) {
		Instant from = instant(query.get("from"));
		Instant to = instant(query.get("to"));
		double[] box = Arrays.stream(query.getOrDefault("bbox", "-180,-90,180,90").split(",")).mapToDouble(Double::parseDouble).toArray();
		StringBuilder csv = new StringBuilder();
		for (Map p : positions) {
			double lat = ((Number) p.get("lat")).doubleValue();
			double lon = ((Number) p.get("lon")).doubleValue();
			if ((mmsi == null || mmsi.equals(String.valueOf(p.get("mmsi")))) && within(p.get("received"), from, to)
					&& lon >= box[0] && lat >= box[1] && lon <= box[2] && lat <= box[3])
				csv.append(instant(p.get("received")).toEpochMilli()).append(',').append(p.get("mmsi")).append(',')
						.append(lat).append(',').append(lon).append(',')
						.append(p.getOrDefault("true_heading", p.get("cog"))).append(',').append(p.get("sog")).append('\n');
		}
		return csv.toString();
	}

	/**
	 * ';'-separated with a header row and '\' escapes; times in epoch ms, empty cells for what is not known.
	 */
	private String vesselInfoCsv() {
		StringBuilder csv = new StringBuilder("mmsi;imo;name;callsign;pos_device;draught;destination;dim_a;dim_b;dim_c;dim_d;ship_type;eta;received\n");
		for (Object info : store("vessels/info").values()) {
			List<String> cells = new ArrayList<>();
			for (String column : INFO_COLUMNS) {
				Object value = ((Map) info).get(column);
				cells.add(value == null ? "" : column.equals("eta") || column.equals("received")
						? String.valueOf(instant(value).toEpochMilli()) : value.toString().replaceAll("([;\\\\])", "\\\\$1"));
			}
			csv.append(String.join(";", cells)).append('\n');
		}
		return csv.toString();
	}

	/**
	 * The polygon comes as [lat, lon, lat, lon, ...]; so does its centre, as [lat, lon].
	 */
	private static List<Double> centroid(List<Number> polygon) {
		Coordinate[] ring = new Coordinate[polygon.size() / 2];
		for (int i = 0; i < ring.length; i++)
			ring[i] = new Coordinate(polygon.get(2 * i + 1).doubleValue(), polygon.get(2 * i).doubleValue());
		Point centre = new GeometryFactory().createPolygon(ring).getCentroid();
		return List.of(centre.getY(), centre.getX());
	}

	private Object login(Map credentials) {
		for (Map user : users) {
			if (user.get("username").equals(credentials.get("username")) && user.get("password").equals(credentials.get("password"))) {
				String token = UUID.randomUUID().toString();
				tokens.put(token, (Long) user.get("id"));
				return object("user_id", user.get("id"), "token", token);
			}
		}
		throw new Status(401);
	}

	private static String token(HttpExchange exchange) {
		return String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
	}

	private long caller(HttpExchange exchange) {
		Long uid = tokens.get(token(exchange));
		if (uid == null)
			throw new Status(401);
		return uid;
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] nameValue = pair.split("=", 2);
			query.put(URLDecoder.decode(nameValue[0], UTF_8), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
		}
		return query;
	}

	private Map<String, Object> store(String collection) {
		return store.computeIfAbsent(collection, c -> new LinkedHashMap<>());
	}

	private static Object json(byte[] body) throws ParseException {
		return new JSONParser().parse(new String(body, UTF_8));
	}

	private static JSONObject object(Object... namesAndValues) {
		JSONObject object = new JSONObject();
		for (int i = 0; i < namesAndValues.length; i += 2)
			object.put(namesAndValues[i], namesAndValues[i + 1]);
		return object;
	}

	private static Instant instant(Object isoDateTime) {
		return OffsetDateTime.parse((String) isoDateTime).toInstant();
	}

	private static boolean within(Object isoDateTime, Instant from, Instant to) {
		Instant time = instant(isoDateTime);
		return !time.isBefore(from) && !time.isAfter(to);
	}

	private static <T> T found(T value) {
		if (value == null)
			throw new Status(404);
		return value;
	}

	/** Ends a call with an HTTP error status. */
	private static class Status extends RuntimeException {
		final int code;

		Status(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}
}
