/*
 * CRUD client for the user's events at base/users/{uid}/events, where single-event calls address
 * .../events/{id}; every method delegates to the HttpUtility helpers.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;

import java.util.function.Supplier;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.model.Event;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class EventRequester extends HttpUtility {
	private final OkHttpClient httpClient;
	private final HttpUrl baseUrl;
	private final Supplier<Either<ClientError,Integer>> userId;

	/**
	 * Parameter order is baseUrl then httpClient, the reverse of the other requesters'
	 * constructors.
	 */
	public EventRequester(HttpUrl baseUrl, OkHttpClient httpClient, Supplier<Either<ClientError,Integer>> userId) {
		this.baseUrl = baseUrl;
		this.httpClient = httpClient;
		this.userId = userId;
	}

	private Either<ClientError, HttpUrl> url() {
		return userId.get().map(uid -> baseUrl.newBuilder().addPathSegments("users/"+ uid).addPathSegment("events").build());
	}

	public Either<ClientError,List<Event>> getEvents() {
		return getRequest(url(), Codecs.listCodec(Event.CODEC));
	}

	public Either<ClientError,Integer> addEvent(Event event) {
		// The reply body is decoded with Codecs.CInt and returned.
		return postRequest(url(), event, Event.CODEC, Codecs.CInt);
	}

	public Either<ClientError,Option<Event>> getEvent(int eventId) {
		// A 404 reply yields Right(None).
		return getRequestOption(resourceWithIds(url(), eventId), Event.CODEC);
	}

	public Either<ClientError,Boolean> updateEvent(Event event) {
		// Replaces the event with PUT at .../events/{event.id}, so the id inside the object picks
		// the URL.
		return putRequest(resourceWithIds(url(), event.id), event, Event.CODEC);
	}

	public Either<ClientError,Boolean> deleteEvent(int eventId) {
		return deleteRequest(resourceWithIds(url(), eventId));
	}

    @Override
    protected OkHttpClient getHttpClient() {
        return httpClient;
    }
}
