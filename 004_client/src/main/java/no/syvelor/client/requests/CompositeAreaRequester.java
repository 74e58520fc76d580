package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;

import java.util.function.Supplier;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.json.JsonCodecs;
import no.syvelor.client.model.CompositeArea;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Requests on /users/{id}/combined_areas
 */
public class CompositeAreaRequester extends HttpUtility {

    private final OkHttpClient httpClient;
    private final HttpUrl baseUrl;
    private final Supplier<Either<ClientError, Integer>> userId;

    public CompositeAreaRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> userId) {
        super();
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.userId = userId;
    }

    /**
     * The user id is fetched again on each call; an error from the supplier becomes the result of
     * the request.
     */
    private Either<ClientError, HttpUrl> url() {
        return userId.get().map(uid -> baseUrl.newBuilder()
                .addPathSegments("users/" + uid)
                .addPathSegment("combined_areas")
                .build());
    }

    public OkHttpClient getHttpClient() { return httpClient; }

    /**
     * Get all combined areas for the current user
     */
    public Either<ClientError, List<CompositeArea>> getCompositeAreas() {
        return getRequest(url(), Codecs.listCodec(CompositeArea.CODEC));
    }

    /**
     * Add or update a composite area. The areas combined to form this area are sent as a JSON array of area IDs
     */
    public Either<ClientError, Boolean> upsertCompositeArea(CompositeArea compositeArea) {
        // Posts to combined_areas/{areaId} with only the part ids as the body, encoded as a JSON
        // array with no duplicates; the same call both creates and updates.
        return postRequest(resourceWithIds(url(), compositeArea.areaId),
                compositeArea.partIds, JsonCodecs.setCodec(Codecs.CInt));
    }
}
