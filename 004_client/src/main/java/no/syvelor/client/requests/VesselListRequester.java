/*
 * Client for a user's vessel lists at users/<id>/vessel_lists. Each call reads the user id from
 * the supplier, builds the URL inside Either, and passes it with VesselList.CODEC to an inherited
 * helper; update and delete select one list through resourceWithIds.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;

import java.util.function.Supplier;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.model.VesselList;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class VesselListRequester extends HttpUtility {

    private final OkHttpClient httpClient;
    private final HttpUrl baseUrl;
    private final Supplier<Either<ClientError, Integer>> userId;


    public VesselListRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> userId) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.userId = userId;
    }

    @Override
    protected OkHttpClient getHttpClient() {
        return httpClient;
    }

    private Either<ClientError, HttpUrl> url() {
        // With uid 7 the URL ends in /users/7/vessel_lists; a supplier Left stays a Left.
        return userId.get()
                .map(uid -> baseUrl.newBuilder().addPathSegments("users/" + uid).addPathSegment("vessel_lists").build());
    }

    public Either<ClientError, List<VesselList>> getAll() {
        return getRequest(url(), Codecs.listCodec(VesselList.CODEC));
    }

    public Either<ClientError, Boolean> addVesselList(VesselList vesselList) {
        // Uses the POST overload without a response codec, so a Boolean comes back rather than an
        // integer.
        return postRequest(url(), vesselList, VesselList.CODEC);
    }

    public Either<ClientError, Boolean> updateVesselList(VesselList vesselList) {
        // The list's own id field selects the target, so the object must carry the id of an
        // existing list.
        return putRequest(resourceWithIds(url(), vesselList.id), vesselList, VesselList.CODEC);
    }

    public Either<ClientError, Boolean> deleteVesselList(int vesselListId) {
        return deleteRequest(resourceWithIds(url(), vesselListId));
    }
}
