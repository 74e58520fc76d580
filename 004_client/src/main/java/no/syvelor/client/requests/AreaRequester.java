/*
 * Wraps the areas endpoint under a given base URL. Each call becomes an HTTP request through the
 * inherited helpers, and the reply is decoded with the area or point codecs. Every method returns
 * Either, with a ClientError on the left.
 */
package no.syvelor.client.requests;

import com.vividsolutions.jts.geom.Point;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.json.JsonCodecs;
import no.syvelor.client.model.Area;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Make requests against the /areas resource
 */
public class AreaRequester extends HttpUtility {

    private final OkHttpClient httpClient;
    private final HttpUrl resourceUrl;

    public AreaRequester(OkHttpClient httpClient, HttpUrl baseUrl) {
        super();
        this.httpClient = httpClient;
        // The resource URL is built once, and every method derives its target from it, so all
        // requests share the same base.
        this.resourceUrl = baseUrl.newBuilder().addPathSegment("areas").build();
    }

    public OkHttpClient getHttpClient() { return httpClient; }

    /**
     * Get all areas
     */
    public Either<ClientError, List<Area>> getAreas() {
        return getRequest(resourceUrl, JsonCodecs.listDecoder(Area.CODEC));
    }

    /**
     * Create a new area
     */
    public Either<ClientError, Integer> addArea(Area area) {
        return postRequest(resourceUrl, area, Area.CODEC, Codecs.CInt);
    }

    /**
     * Get one area by id
     */
    public Either<ClientError, Option<Area>> getArea(int areaId) {
        return getRequestOption(resourceWithIds(resourceUrl, areaId), Area.CODEC);
    }

    /**
     * Update an existing area
     */
    public Either<ClientError, Boolean> updateArea(Area area) {
        // The path id comes from area.id, so the area passed in must already carry the id of the
        // stored record it updates.
        return putRequest(resourceWithIds(resourceUrl, area.id), area, Area.CODEC);
    }

    /**
     * Delete an area
     */
    public Either<ClientError, Boolean> deleteArea(int areaId) {
        return deleteRequest(resourceWithIds(resourceUrl, areaId));
    }

    /**
     * Get the centroid of an area
     */
    public Either<ClientError, Point> getCentroid(int areaId) {
        // Reads the centre of the area from a center sub-resource and decodes it as a JTS point.
        return getRequest(resourceWithSegments(resourceUrl, areaId, "center"), JsonCodecs.pointCodec);
    }

}
