/*
 * Client for global vessel data under base/vessels, split into live, info and history endpoints.
 * Live positions are decoded from JSON, while vessel info and history arrive as CSV and are parsed
 * here with Apache Commons CSV into model objects. The CSV paths call exec for a raw Response,
 * read its body stream inside try-with-resources so the response is closed after parsing, and turn
 * IOExceptions into ParseClientError values. History queries encode their time range with
 * URLUtil.encodeDateTime.
 */
package no.syvelor.client.requests;

import static no.syvelor.client.csv.CSVDecoder.dateTimeDecoder;
import static no.syvelor.client.csv.CSVDecoder.doubleDecoder;
import static no.syvelor.client.csv.CSVDecoder.intDecoder;
import static no.syvelor.client.requests.URLUtil.encodeDateTime;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;

import java.io.IOException;
import java.io.Reader;
import java.util.function.Function;

import no.syvelor.client.csv.CSVDecoder;
import no.syvelor.client.json.JsonCodecs;
import no.syvelor.client.model.BBox;
import no.syvelor.client.model.TimeseriesVessel;
import no.syvelor.client.model.Vessel;
import no.syvelor.client.model.VesselInfo;
import no.syvelor.client.requests.errors.ClientError;
import no.syvelor.client.requests.errors.ParseClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.joda.time.DateTime;

public class VesselRequester extends HttpUtility {

    private final OkHttpClient httpClient;
    private final HttpUrl liveUrl;
    private final HttpUrl infoUrl;
    private final HttpUrl histUrl;

    @Override
    protected OkHttpClient getHttpClient() {
        return httpClient;
    }

    public VesselRequester(OkHttpClient httpClient, HttpUrl baseUrl) {
        this.httpClient = httpClient;
        // The three endpoint URLs are derived once from a shared vessels prefix, so every request
        // reuses a fixed HttpUrl.
        HttpUrl url = baseUrl.newBuilder().addPathSegment("vessels").build();
        this.liveUrl = url.newBuilder().addPathSegment("live").build();
        this.infoUrl = url.newBuilder().addPathSegment("info").build();
        this.histUrl = url.newBuilder().addPathSegment("history").build();
    }

    public Either<ClientError, List<Vessel>> getLiveVessels() {
        // Passes a decode-only list decoder; this requester never sends anything to the live URL.
        return getRequest(liveUrl, JsonCodecs.listDecoder(Vessel.CODEC));
    }

    public Either<ClientError, List<VesselInfo>> getVesselsInfo() {
        // The Accept header asks for CSV, which is why the body goes to readVesselInfoCsv and not
        // to a JSON codec.
        Either<ClientError, Response> response =
                exec(buildGetRequest(infoUrl).newBuilder().header("Accept", "text/csv").build());
        return response.flatMap(r -> {
            // try-with-resources closes the response once the CSV is read; parsing has to finish
            // inside this block because the char stream belongs to the response.
            try (Response res = r) {
                return readVesselInfoCsv(res.body().charStream());
            }
        });
    }

    public Either<ClientError, Boolean> upsertVesselInfo(VesselInfo vesselInfo) {
        return postRequest(infoUrl, vesselInfo, VesselInfo.CODEC);
    }

    public Either<ClientError, List<TimeseriesVessel>> getHistory(DateTime from, DateTime to, Option<BBox> bbox) {
        HttpUrl.Builder base = histUrl.newBuilder()
                .addQueryParameter("from", encodeDateTime(from))
                .addQueryParameter("to", encodeDateTime(to));

        // addQueryParameter returns the same builder, so mapping over bbox either adds bbox to
        // base or leaves it as it is; a box with llx 4.5, lly 58.0, urx 11.0, ury 62.0 adds
        // bbox=4.5,58.0,11.0,62.0 after from and to.
        HttpUrl url = bbox.map(b -> base.addQueryParameter("bbox", String.format("%s,%s,%s,%s",
                b.llx, b.lly, b.urx, b.ury)))
                .getOrElse(base)
                .build();

        // No Accept header is set here; the body is parsed as CSV straight away.
        return exec(buildGetRequest(url)).flatMap(r -> {
            try (Response res = r) {
                return readTimeseriesCSV(res.body().charStream());
            }
        });
    }

    public Either<ClientError, List<TimeseriesVessel>> getHistory(int mmsi, DateTime from, DateTime to) {
        // With mmsi 123456789 the URL is .../vessels/history/123456789?from=...&to=..., with no
        // bbox filter.
        HttpUrl url = histUrl.newBuilder()
                .addPathSegment(String.valueOf(mmsi))
                .addQueryParameter("from", encodeDateTime(from))
                .addQueryParameter("to", encodeDateTime(to))
                .build();
        return exec(buildGetRequest(url)).flatMap(r -> {
            try (Response res = r) {
                return readTimeseriesCSV(res.body().charStream());
            }
        });
    }

    public Either<ClientError, List<VesselInfo>> readVesselInfoCsv(Reader reader) {
        // Semicolon-separated with backslash escapes and no quote character set by newFormat; the
        // first row is taken as the header, so columns are looked up by name.
        try (CSVParser parser = CSVParser.parse(reader, CSVFormat.newFormat(';').withEscape('\\').withFirstRecordAsHeader())) {
            // The four dimension lookups are chained with flatMap and a final map, so Dimensions
            // is built only when each of dim_a to dim_d yields a value; if dim_c is empty, the
            // whole field is empty even when a, b and d are present.
            return Either.right(read(parser, rec ->
                    new VesselInfo(
                        CSVDecoder.get(rec, "mmsi", intDecoder),
                        CSVDecoder.get(rec, "imo", CSVDecoder.optionDecoder(intDecoder)),
                        CSVDecoder.get(rec, "name", CSVDecoder.optionDecoder),
                        CSVDecoder.get(rec, "callsign", CSVDecoder.optionDecoder),
                        CSVDecoder.get(rec, "pos_device", CSVDecoder.optionDecoder(intDecoder)),
                        CSVDecoder.get(rec, "draught", CSVDecoder.optionDecoder(doubleDecoder)),
                        CSVDecoder.get(rec, "destination", CSVDecoder.optionDecoder),
                        CSVDecoder.get(rec, "dim_a", CSVDecoder.optionDecoder(doubleDecoder)).flatMap(a ->
                        CSVDecoder.get(rec, "dim_b", CSVDecoder.optionDecoder(doubleDecoder)).flatMap(b ->
                        CSVDecoder.get(rec, "dim_c", CSVDecoder.optionDecoder(doubleDecoder)).flatMap(c ->
                        CSVDecoder.get(rec, "dim_d", CSVDecoder.optionDecoder(doubleDecoder)).map(d ->
                                new VesselInfo.Dimensions(a, b, c, d))))),
                        CSVDecoder.get(rec, "ship_type", CSVDecoder.optionDecoder(intDecoder)),
                        CSVDecoder.get(rec, "eta", CSVDecoder.optionDecoder(dateTimeDecoder)),
                        CSVDecoder.get(rec, "received", dateTimeDecoder)))
            );
        } catch(IOException e) {
            // Only an IOException from the parser becomes a ParseClientError, with its message
            // copied into it.
            return Either.left(new ParseClientError("Unable to parse CSV: " + e.getMessage()));
        }
    }

    public Either<ClientError, List<TimeseriesVessel>> readTimeseriesCSV(Reader reader) {
        // Comma-separated with backslash escapes and no header row, so fields are read by index 0
        // to 5 in the order the TimeseriesVessel constructor takes them: a DateTime, an int, then
        // four doubles.
        try (CSVParser parser = CSVParser.parse(reader, CSVFormat.newFormat(',').withEscape('\\'))) {
            return Either.right(read(parser, rec ->
                 new TimeseriesVessel(
                     CSVDecoder.get(rec, 0, dateTimeDecoder),
                     CSVDecoder.get(rec, 1, intDecoder),
                     CSVDecoder.get(rec, 2, doubleDecoder),
                     CSVDecoder.get(rec, 3, doubleDecoder),
                     CSVDecoder.get(rec, 4, doubleDecoder),
                     CSVDecoder.get(rec, 5, doubleDecoder)))
            );
        } catch(IOException e) {
            return Either.left(new ParseClientError("Unable to parse CSV: " + e.getMessage()));
        }
    }

    public <T> List<T> read(CSVParser parser, Function<CSVRecord, T> mapper) {
        // List.ofAll drains the parser into a strict vavr List before mapping, so every record is
        // read while the caller's try-with-resources still keeps the parser open.
        return List.ofAll(parser).map(mapper);
    }
}
