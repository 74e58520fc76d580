package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;

import java.util.function.Supplier;

import net.hamnaberg.json.Json;
import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.json.JsonCodecs;
import no.syvelor.client.model.AreaMeta;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Make requests on the /users/{id}/area_meta resources.
 * These are similar to vessel metadata, but for areas instead of vessels
 */
public class AreaMetaRequester extends HttpUtility {

    private final OkHttpClient httpClient;
    private final HttpUrl baseUrl;
    private final Supplier<Either<ClientError, Integer>> userId;

    public AreaMetaRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> userId) {
        super();
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.userId = userId;
    }

    /**
     * The user id is fetched again on every call, so each request uses the current user; if the
     * supplier gives an error, the request returns that error.
     */
    private Either<ClientError, HttpUrl> url() {
        return userId.get().map(uid -> baseUrl.newBuilder()
                .addPathSegments("users/" + uid)
                .addPathSegment("area_meta")
                .build());
    }

    public OkHttpClient getHttpClient() { return httpClient; }


    /**
     * Get all area meta for the current user
     */
    public Either<ClientError, List<AreaMeta>> getAll() {
        // The path is users/{id}/area_meta, so only the current user's area meta is read here.
        return getRequest(url(), Codecs.listCodec(AreaMeta.CODEC));
    }

    /**
     * Get saved meta for one area by id
     */
    public Either<ClientError, Option<AreaMeta>> get(int areaId) {
        return getRequestOption(resourceWithIds(url(), areaId), AreaMeta.CODEC);
    }

    /**
     * Create or update saved data about an area
     */
    public Either<ClientError, Boolean> upsert(int areaId, Json.JValue meta) {
        // A PUT on area_meta/{areaId} stores the raw JSON as given; the same call creates new meta
        // or replaces existing meta.
        return putRequest(resourceWithIds(url(), areaId), meta, JsonCodecs.jsonCodec);
    }

}
