/*
 * Reads and writes one user's UI properties as untyped JSON at users/<id>/properties/ui, passing
 * the JSON through JsonCodecs.jsonCodec in both directions.
 */
package no.syvelor.client.requests;

import io.vavr.control.Either;
import io.vavr.control.Option;

import java.util.function.Supplier;

import net.hamnaberg.json.Json;

import no.syvelor.client.json.JsonCodecs;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class UIPropertiesRequester extends HttpUtility {
    private final OkHttpClient httpClient;
    private final HttpUrl baseUrl;
    private final Supplier<Either<ClientError, Integer>> userId;

    public UIPropertiesRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> userId) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.userId = userId;
    }

    @Override
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    private Either<ClientError, HttpUrl> url() {
        // Three segments are added, so uid 7 gives .../users/7/properties/ui; a Left from the
        // supplier is kept and no URL is built.
        return userId.get().map(uid -> baseUrl.newBuilder().addPathSegments("users/" + uid).addPathSegment("properties").addPathSegment("ui").build());
    }

    public Either<ClientError, Option<Json.JValue>> getUIProperties() {
        return getRequestOption(url(), JsonCodecs.jsonCodec);
    }

    public Either<ClientError, Boolean> upsertUIProperties(Json.JValue json) {
        // Reading and writing share the same URL; writing sends the whole JSON value with POST.
        return postRequest(url(), json, JsonCodecs.jsonCodec);
    }
}
