/*
 * Parses JSON text with a Jackson-backed streaming parser and turns it into a ClientError either,
 * and supplies codecs for lists, sets, ISO times, enums, JTS geometry, hour durations, string maps
 * and UUIDs. Geometry codecs store coordinates as flat lists of (y, x) numbers, and the polygon
 * codec builds on the coordinate codec. Decoding failures from thrown exceptions are caught by Try
 * and become decode failures.
 */
package no.syvelor.client.json;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import io.vavr.Tuple;
import io.vavr.Value;
import io.vavr.collection.List;
import io.vavr.collection.Map;
import io.vavr.collection.Set;
import io.vavr.control.Either;
import io.vavr.control.Try;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Function;

import net.hamnaberg.json.Json;
import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.DecodeJson;
import net.hamnaberg.json.codec.DecodeResult;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.jackson.JacksonStreamingParser;

import no.syvelor.client.requests.errors.ClientError;
import no.syvelor.client.requests.errors.ParseClientError;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class JsonCodecs {

	private static final JacksonStreamingParser jsonParser = new JacksonStreamingParser();

	public static <T> Either<ClientError, T> decode(String s, DecodeJson<T> decoder) {
		// Both parse errors and decode errors become a ParseClientError; the first mapLeft turns a
		// parse Throwable into a prefixed message so both failure kinds share the String type
		// before the last mapLeft.
		return jsonParser.parse(s).toEither()
			.mapLeft(t -> "Failed to parse document to Json: " + t.getMessage())
			.flatMap(jValue -> decoder.fromJson(jValue).toEither())
			.mapLeft(ParseClientError::new);
	}

	public static <D> DecodeJson<List<D>> listDecoder(DecodeJson<D> decoder) {
	    return (jValue) -> {
			// A non-array value is read as an empty array, giving an empty list instead of a
			// failure; sequence fails if any single element fails.
			Json.JArray jArray = jValue.asJsonArrayOrEmpty();
			return DecodeResult.sequence(jArray.mapToList(decoder::fromJson));
	    };
	}

	public static <T> JsonCodec<Set<T>> setCodec(JsonCodec<T> codec) {
		// Duplicate elements collapse on decode.
		return Codecs.listCodec(codec).xmap(Value::toSet, Value::toList);
	}

	public static JsonCodec<DateTime> dateTimeCodec =
		Codecs.CString.xmap(
			s -> DateTime.parse(s, ISODateTimeFormat.dateTime()),
			dt -> dt.toString(ISODateTimeFormat.dateTime()));

	public static <T extends Enum<T>> JsonCodec<T> enumCodec(Class<T> clazz) {
		// Decoding upper-cases and encoding lower-cases, so a constant named OPEN is written as
		// "open" and read back from "open" or "OPEN".
		return Codecs.CString.xmap(
			s -> Enum.valueOf(clazz, s.toUpperCase()),
			et -> et.name().toLowerCase());
	}

	private static GeometryFactory geometryFactory = new GeometryFactory();

	// Coordinates are held in JSON as a flat list of (y, x) pairs
	public static JsonCodec<List<Coordinate>> coordinateCodec =
		Codecs.listCodec(Codecs.CDouble).narrow(
			ds -> Try.of(() ->  ds.grouped(2).map(c -> new Coordinate(c.tail().head(), c.head())).toList()),
			cs -> cs.flatMap(c -> List.of(c.y, c.x)));


	/**
	 * Via coordinateCodec, [1, 2, 3, 4] becomes points (x=2, y=1) and (x=4, y=3); an odd count, or
	 * a ring JTS rejects, throws inside Try and fails the decode.
	 */
	public static JsonCodec<Polygon> polygonCodec =
		coordinateCodec.narrow(
			cs -> Try.of(() -> geometryFactory.createPolygon(cs.toJavaArray(Coordinate.class))),
			p -> List.of(p.getCoordinates()));

	/**
	 * [5, 8] decodes to x=8, y=5; fewer than two numbers makes get throw, which fails the decode.
	 */
	public static JsonCodec<Point> pointCodec =
		Codecs.listCodec(Codecs.CDouble).narrow(
			ds -> Try.of(() -> geometryFactory.createPoint(new Coordinate(ds.get(1), ds.get(0)))),
			p -> List.of(p.getY(), p.getX()));

	/**
	 * Handles hours only, such as "1 hour" or "3 hours".
	 */
	public static PeriodFormatter hourDurationFormat = new PeriodFormatterBuilder()
		.appendHours().appendSuffix(" hour", " hours")
		.toFormatter();

	public static JsonCodec<Duration> durationCodec(PeriodFormatter formatter) {
		// "3 hours" decodes to 10,800,000 ms; encoding prints only the hours field, so 90 minutes
		// is written as "1 hour".
		return Codecs.CString.xmap(
			s -> Period.parse(s, formatter).toStandardDuration(),
			d -> d.toPeriod().toString(formatter));
	}

	/**
	 * Bytes are the UTF-8 encoding of the string itself, with no base64 step.
	 */
	public static JsonCodec<byte[]> byteArrayCodec =
		Codecs.CString.xmap(s -> s.getBytes(StandardCharsets.UTF_8), b -> new String(b, StandardCharsets.UTF_8));

	public static JsonCodec<Map<String, String>> lenientMapCodec = new JsonCodec<Map<String, String>>() {
		@Override
		public DecodeResult<Map<String, String>> fromJson(Json.JValue json) {
			// Never fails: a non-object gives an empty map, and entries whose values are not
			// strings are dropped.
			return DecodeResult.ok(json.asJsonObjectOrEmpty().value.flatMap(
				(k, jv) -> jv.asJsonString()
					.map(js -> Tuple.of(k, js.getValue()))
					.toMap(Function.identity())
			));
		}

		@Override
		public Json.JValue toJson(Map<String, String> m) {
			return Json.jObject(m.mapValues(Json::jString));
		}
	};

	/**
	 * Passes the raw JSON value through unchanged both ways.
	 */
	public static JsonCodec<Json.JValue> jsonCodec =
		JsonCodec.lift(
            DecodeResult::ok,
            jValue -> jValue
        );

	public static JsonCodec<UUID> uuidCodec =
		Codecs.CString.xmap(UUID::fromString, UUID::toString);
}
