/*
 * Client for vessel information shared by all users, at vessels/info/common under the base URL.
 * The URL is built once in the constructor; getAll decodes a JSON list and upsert POSTs one
 * VesselInfoCommon, both through inherited HttpUtility helpers.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.model.VesselInfoCommon;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class VesselCommonRequester extends HttpUtility {

    private final OkHttpClient httpClient;
    private final HttpUrl url;

    public VesselCommonRequester(OkHttpClient httpClient, HttpUrl url) {
        this.httpClient = httpClient;
        // There is no user-id supplier here, so the URL is a plain HttpUrl rather than an Either.
        this.url = url.newBuilder().addPathSegment("vessels").addPathSegment("info").addPathSegment("common").build();
    }

    @Override
    protected OkHttpClient getHttpClient() {
        return httpClient;
    }

    public Either<ClientError, List<VesselInfoCommon>> getAll() {
        return getRequest(url, Codecs.listCodec(VesselInfoCommon.CODEC));
    }

    public Either<ClientError, Boolean> upsert(VesselInfoCommon vesselInfoCommon) {
        return postRequest(url, vesselInfoCommon, VesselInfoCommon.CODEC);
    }
}
