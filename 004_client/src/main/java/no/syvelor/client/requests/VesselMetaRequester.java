/*
 * Client for one user's per-vessel metadata, keyed by MMSI under users/<id>/vessel_info_meta.
 * Reads decode into VesselMeta, while writes send raw JSON through JsonCodecs.jsonCodec.
 * upsertVesselMeta and addVesselMeta target the same per-MMSI URL and differ only in using PUT or
 * POST.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;

import java.util.function.Supplier;

import net.hamnaberg.json.Json;
import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.json.JsonCodecs;
import no.syvelor.client.model.VesselMeta;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class VesselMetaRequester extends HttpUtility {
    private final OkHttpClient httpClient;
    private final HttpUrl baseUrl;
    private final Supplier<Either<ClientError, Integer>> userId;

    public VesselMetaRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> userId) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.userId = userId;
    }

    private Either<ClientError, HttpUrl> url() {
        // The supplier is called on every request, so a changed user id takes effect on the next
        // call.
        return userId.get().map(uid ->
            baseUrl.newBuilder().addPathSegments("users/" + uid)
                    .addPathSegment("vessel_info_meta").build());
    }

    @Override
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public Either<ClientError, List<VesselMeta>> getVesselsMeta() {
        return getRequest(url(), Codecs.listCodec(VesselMeta.CODEC));
    }

    public Either<ClientError, Option<VesselMeta>> getVesselMeta(int mmsi) {
        // Uses the Option-returning helper on the per-MMSI URL instead of decoding a list.
        return getRequestOption(resourceWithIds(url(), mmsi), VesselMeta.CODEC);
    }

    public Either<ClientError, Boolean> upsertVesselMeta(int mmsi, Json.JValue meta) {
        return putRequest(resourceWithIds(url(), mmsi), meta, JsonCodecs.jsonCodec);
    }

    public Either<ClientError, Boolean> addVesselMeta(int mmsi, Json.JValue meta) {
        return postRequest(resourceWithIds(url(), mmsi), meta, JsonCodecs.jsonCodec);
    }

    public Either<ClientError, Boolean> deleteVesselMeta(int mmsi) {
        return deleteRequest(resourceWithIds(url(), mmsi));
    }
}
