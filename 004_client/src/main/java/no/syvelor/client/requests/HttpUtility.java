/*
 * Shared HTTP plumbing for the requester classes: subclasses supply an OkHttpClient, and the
 * protected helpers turn an Either of URL into a request, run it synchronously and map the outcome
 * to Either<ClientError, ...>. Each verb has an Either-URL overload that short-circuits on Left
 * and an HttpUrl overload that builds the request. exec sorts replies by status code; a successful
 * reply is then either parsed as JSON by execParse or execParseOption, or reduced to a Boolean by
 * closeSuccessful, and both paths close the response.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;
import io.vavr.control.Try;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.hamnaberg.json.codec.DecodeJson;
import net.hamnaberg.json.codec.EncodeJson;

import no.syvelor.client.json.JsonCodecs;
import no.syvelor.client.requests.errors.ClientError;
import no.syvelor.client.requests.errors.NotLoggedInClientError;
import no.syvelor.client.requests.errors.ResponseClientError;
import no.syvelor.client.requests.errors.ThrowableClientError;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpUtility {
    protected final static MediaType MEDIA_TYPE_APPLICATION_JSON = MediaType.parse("application/json");

    protected abstract OkHttpClient getHttpClient();

    /**
     * Serializes with nospaces (compact JSON) and sends the UTF-8 bytes labelled application/json.
     */
    protected <E> RequestBody json(E e, EncodeJson<E> ej) {
        return RequestBody.create(MEDIA_TYPE_APPLICATION_JSON, ej.toJson(e).nospaces().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Exceptions thrown by execute, such as I/O failures, become ThrowableClientError. 401 and 403
     * map to NotLoggedInClientError and any other non-2xx status to ResponseClientError with the
     * status message and code; those responses are closed here. A successful Response is returned
     * open, so the caller owns it and must consume or close its body.
     */
    protected Either<ClientError,Response> exec(Request request) {
        return Try.of(() -> getHttpClient().newCall(request).execute()).toEither().mapLeft(t -> ThrowableClientError.fromThrowable(t)).flatMap(r -> {
            if (r.code() == 401 || r.code() == 403) {
                r.close();
                return Either.left(new NotLoggedInClientError());
            } else if (r.isSuccessful()) {
                return Either.right(r);
            } else {
                ClientError error = new ResponseClientError(r.message(), r.code());
                r.close();
                return Either.left(error);
            }
        });
    }

    /**
     * Closes the response after reading its status. Because exec passes on only successful
     * responses, the Right value that reaches callers through this method is always true; failures
     * arrive as Left.
     */
    private Boolean closeSuccessful(Response r) {
        boolean ok = r.isSuccessful();
        r.close();
        return ok;
    }

    /**
     * ResponseBody.string() reads the whole body and closes it, which releases the response exec
     * left open; read errors become ThrowableClientError.
     */
    protected Either<ClientError,String> tryString(Response response) {
        return Try.of(() -> {
            return response.body().string();
        }).toEither().mapLeft(ThrowableClientError::fromThrowable);
    }

    protected Either<ClientError,byte[]> tryBytes(Response response) {
        return Try.of(() -> {
            return response.body().bytes();
        }).toEither().mapLeft(ThrowableClientError::fromThrowable);
    }

    /**
     * Only a ResponseClientError with status 404 becomes Right(None); 401 and 403, other statuses,
     * exceptions and JSON decode failures stay Left. A decoded body is wrapped in Some.
     */
    protected <D> Either<ClientError,Option<D>> execParseOption(Request request, DecodeJson<D> decoder) {
        return exec(request).flatMap(this::tryString).fold(err -> {
            if (err instanceof ResponseClientError && ((ResponseClientError)err).getStatusCode() == 404)
                return Either.right(Option.none());
            return Either.left(err);
        }, s -> JsonCodecs.decode(s, decoder).map(Option::of));
    }

    /**
     * Any non-2xx status, 404 included, is a Left here.
     */
    protected <D> Either<ClientError, D> execParse(Request request, DecodeJson<D> decoder) {
        return exec(request).flatMap(this::tryString).flatMap(s -> JsonCodecs.decode(s, decoder));
    }

    // GET requests
    protected Request buildGetRequest(HttpUrl url) {
        return new Request.Builder().url(url).get().build();
    }

    /**
     * Skips JSON decoding and returns the raw body; bytes() reads it and closes it.
     */
    protected Either<ClientError,byte[]> getRequestBytes(Either<ClientError,HttpUrl> url) {
        return url.map(this::buildGetRequest).flatMap(this::exec).flatMap(this::tryBytes);
    }

    protected <D> Either<ClientError,D> getRequest(Either<ClientError,HttpUrl> url, DecodeJson<D> decoder) {
        return url.flatMap(u -> getRequest(u, decoder));
    }

    protected <D> Either<ClientError, D> getRequest(HttpUrl url, DecodeJson<D> decoder) {
        Request request = buildGetRequest(url);
        return execParse(request, decoder);
    }

    protected <D> Either<ClientError, Option<D>> getRequestOption(Either<ClientError, HttpUrl> url, DecodeJson<D> decoder) {
        return url.flatMap(u -> getRequestOption(u, decoder));
    }

    protected <D> Either<ClientError,Option<D>> getRequestOption(HttpUrl url, DecodeJson<D> decoder) {
        return execParseOption(buildGetRequest(url), decoder);
    }

    // POST requests
    protected Request buildPostRequest(HttpUrl url, RequestBody body) {
        return new Request.Builder().url(url).post(body).build();
    }

    /**
     * The body is encoded with encoder and the reply decoded with decoder, so request and reply
     * types can differ, as when a requester posts a model and gets back an integer.
     */
    protected <E,D> Either<ClientError,D> postRequest(Either<ClientError,HttpUrl> url, E e, EncodeJson<E> encoder, DecodeJson<D> decoder) {
        return url.flatMap(u -> postRequest(u, e, encoder, decoder));
    }

    protected <E,D> Either<ClientError, D> postRequest(HttpUrl url, E e, EncodeJson<E> encoder, DecodeJson<D> decoder) {
        Request request = buildPostRequest(url, json(e, encoder));
        return execParse(request, decoder);
    }

    protected <E> Either<ClientError, Boolean> postRequest(Either<ClientError, HttpUrl> url, E e, EncodeJson<E> encoder) {
        return url.flatMap(u -> postRequest(u, e, encoder));
    }

    /**
     * Ignores the reply body and closes the response.
     */
    protected <E> Either<ClientError,Boolean> postRequest(HttpUrl url, E e, EncodeJson<E> encoder) {
        Request request = buildPostRequest(url, json(e, encoder));
        return exec(request).map(this::closeSuccessful);
    }

    protected Either<ClientError, Boolean> postRequest(Either<ClientError, HttpUrl> url) {
        return url.flatMap(this::postRequest);
    }

    protected Either<ClientError, Boolean> postRequest(HttpUrl url) {
        // Sends an empty body with no media type, because OkHttp's POST builder needs a non-null
        // body.
        Request request = buildPostRequest(url, RequestBody.create(null,""));
        return exec(request).map(this::closeSuccessful);
    }

    // PUT requests
    protected <E> Either<ClientError, Boolean> putRequest(Either<ClientError, HttpUrl> url, E e, EncodeJson<E> encoder) {
        return url.flatMap(u -> putRequest(u, e, encoder));
    }

    protected <E> Either<ClientError,Boolean> putRequest(HttpUrl url, E e, EncodeJson<E> encoder) {
        Request request = new Request.Builder().url(url).put(json(e, encoder)).build();
        return exec(request).map(this::closeSuccessful);
    }

    // PATCH request
    protected <E> Either<ClientError, Boolean> patchRequest(Either<ClientError, HttpUrl> url, E e, EncodeJson<E> encoder) {
        return url.flatMap(u -> patchRequest(u, e, encoder));
    }

    protected <E> Either<ClientError,Boolean> patchRequest(HttpUrl url, E e, EncodeJson<E> encoder) {
        Request request = new Request.Builder().url(url).patch(json(e, encoder)).build();
        return exec(request).map(this::closeSuccessful);
    }

    // DELETE requests
    protected Either<ClientError,Boolean> deleteRequest(Either<ClientError,HttpUrl> url) {
        return url.flatMap(this::deleteRequest);
    }

    protected Either<ClientError,Boolean> deleteRequest(HttpUrl url) {
        Request request = new Request.Builder().url(url).delete().build();
        return exec(request).map(this::closeSuccessful);
    }


    /**
     * Appends each id as its own encoded path segment in order, e.g. .../catalogs/sms with ids 3,
     * 9 gives .../catalogs/sms/3/9; with no ids the URL is rebuilt unchanged.
     */
    protected HttpUrl resourceWithIds(HttpUrl url, int... ids) {
        return List.ofAll(ids).foldLeft(url.newBuilder(), (b, id) -> b.addPathSegment(String.valueOf(id))).build();
    }

    /**
     * Works like resourceWithIds but takes any objects, using each one's toString as a segment.
     */
    protected HttpUrl resourceWithSegments(HttpUrl url, Object... any) {
        java.util.List<String> segments = new ArrayList<>();
        for (Object o : any) {
            segments.add(o.toString());
        }
        return List.ofAll(segments).foldLeft(url.newBuilder(), HttpUrl.Builder::addPathSegment).build();
    }

    /**
     * A Left URL passes through untouched, so a missing user id never reaches the network.
     */
    protected Either<ClientError,HttpUrl> resourceWithIds(Either<ClientError,HttpUrl> url, int... ids) {
        return url.map(u -> resourceWithIds(u, ids));
    }

    protected Either<ClientError,HttpUrl> resourceWithSegments(Either<ClientError,HttpUrl> url, Object... any) {
        return url.map(u -> resourceWithSegments(u, any));
    }

}
