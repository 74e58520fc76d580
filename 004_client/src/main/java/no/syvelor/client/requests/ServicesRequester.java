/*
 * Fetches the list of services from a port_integrations URL fixed at construction; unlike the
 * user-scoped requesters, it needs no user id and its URL is not wrapped in Either.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.model.Service;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class ServicesRequester extends HttpUtility {
    private final OkHttpClient httpClient;
    private final HttpUrl resourceUrl;

    public ServicesRequester(OkHttpClient httpClient, HttpUrl baseUrl) {
        this.httpClient = httpClient;
        // The segment is appended once here, so each getServices call reuses the same URL.
        this.resourceUrl = baseUrl.newBuilder().addPathSegment("port_integrations").build();
    }

    @Override
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public Either<ClientError, List<Service>> getServices() {
        return getRequest(resourceUrl, Codecs.listCodec(Service.CODEC));
    }
}
