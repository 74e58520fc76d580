/*
 * Client for one user's map resources. Each public method builds the user-scoped collection URL,
 * optionally narrows it to one id through resourceWithIds, and passes it with a MapResource codec
 * to an inherited HttpUtility request helper. The user id is read from the supplier again on every
 * call, and the helpers reach the OkHttpClient given at construction through getHttpClient.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;

import java.util.function.Supplier;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.model.MapResource;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class MapResourceRequester extends HttpUtility {

    private final OkHttpClient httpClient;
    private final HttpUrl baseUrl;
    private final Supplier<Either<ClientError, Integer>> userId;

    @Override
    protected OkHttpClient getHttpClient() {
        return httpClient;
    }

    public MapResourceRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> userId) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.userId = userId;
    }

    /**
     * addPathSegments splits on the slash, so with uid 7 a base ending in /api becomes
     * .../api/users/7/map_resources; a Left from the supplier passes through map unchanged and no
     * URL is built.
     */
    private Either<ClientError, HttpUrl> url() {
        return userId.get()
                .map(uid -> baseUrl.newBuilder().addPathSegments("users/" + uid).addPathSegment("map_resources").build());
    }

    public Either<ClientError, List<MapResource>> getMapResources() {
        return getRequest(url(), Codecs.listCodec(MapResource.CODEC));
    }

    public Either<ClientError, Option<MapResource>> getMapResource(int id) {
        return getRequestOption(resourceWithIds(url(), id), MapResource.CODEC);
    }

    public Either<ClientError, Integer> addMapResource(MapResource mapResource) {
        // The body is encoded with MapResource.CODEC and the response decoded with the integer
        // codec.
        return postRequest(url(), mapResource, MapResource.CODEC, Codecs.CInt);
    }

    public Either<ClientError, Boolean> updateMapResource(MapResource mapResource) {
        // The target comes from the resource's own id field, so the object must carry the id of
        // the entry to replace.
        return putRequest(resourceWithIds(url(), mapResource.id), mapResource, MapResource.CODEC);
    }

    public Either<ClientError, Boolean> deleteMapResource(int id) {
        return deleteRequest(resourceWithIds(url(), id));
    }
}
