package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.model.AreaGroup;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Make requests on the /area_groups resources.
 *  These are similar to vessel lists, but for a group of areas instead of a group of vessels
 */
public class AreaGroupRequester extends HttpUtility {

    private final OkHttpClient httpClient;
    private final HttpUrl url;

    public AreaGroupRequester(OkHttpClient httpClient, HttpUrl baseUrl) {
        super();
        this.httpClient = httpClient;
        // Every request below is made under baseUrl/area_groups.
        this.url = baseUrl.newBuilder().addPathSegment("area_groups").build();
    }

    protected OkHttpClient getHttpClient() { return httpClient; }

    /**
     * List all saved area groups
     */
    public Either<ClientError, List<AreaGroup>> getAreaGroups(int userId) {
        return getRequest(url, Codecs.listCodec(AreaGroup.CODEC));
    }

    /**
     * Add a new area group
     */
    public Either<ClientError, Integer> addAreaGroup(AreaGroup areaGroup) {
        // Sends the group as JSON and decodes the reply body as a single integer.
        return postRequest(url, areaGroup, AreaGroup.CODEC, Codecs.CInt);
    }

    /**
     * Get info on one area group by id
     */
    public Either<ClientError, Option<AreaGroup>> getAreaGroup(int areaGroupId) {
        // The Option is empty when the server does not return a group for this id.
        return getRequestOption(resourceWithIds(url, areaGroupId), AreaGroup.CODEC);
    }

    /**
     * Delete an area group
     */
    public Either<ClientError, Boolean> deleteAreaGroup(int areaGroupId) {
        return deleteRequest(resourceWithIds(url, areaGroupId));
    }

    /**
     * Builds area_groups/{groupId}/area/{areaId}; adding and removing an area both use this path
     * and differ only in the HTTP method.
     */
    private HttpUrl areaGroupAreasUrl(int areaGroupId, int areaId) {
        return url.newBuilder()
                .addPathSegments(areaGroupId + "/area/" + areaId)
                .build();
    }

    /**
     * Add an area to an area group
     */
    public Either<ClientError, Boolean> addAreaToAreaGroup(int areaGroupId, int areaId) {
        // A POST with no body; the Boolean reports the outcome of the request.
        return postRequest(areaGroupAreasUrl(areaGroupId, areaId));
    }

    /**
     * Remove an area from an area group
     */
    public Either<ClientError, Boolean> removeAreaFromAreaGroup(int areaGroupId, int areaId) {
        return deleteRequest(areaGroupAreasUrl(areaGroupId, areaId));
    }
}
