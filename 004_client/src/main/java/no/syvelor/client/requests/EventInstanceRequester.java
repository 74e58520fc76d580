/*
 * Reads and creates the user's event instances at base/users/{uid}/event_instances, with the user
 * id supplier evaluated on each request.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;

import java.util.function.Supplier;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.model.EventInstance;
import no.syvelor.client.model.EventInstanceParams;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.joda.time.DateTime;

public class EventInstanceRequester extends HttpUtility {
	private final OkHttpClient httpClient;
	private final HttpUrl baseUrl;
	private final Supplier<Either<ClientError, Integer>> userId;

	public EventInstanceRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> userId) {
		this.httpClient = httpClient;
		this.baseUrl = baseUrl;
		this.userId = userId;
	}

	@Override
	protected OkHttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * A Left from the user id supplier passes through unchanged, and url(from, to) builds on this
	 * result.
	 */
	public Either<ClientError, HttpUrl> url() {
		return userId.get().map(uid -> baseUrl.newBuilder().addPathSegments("users/" + uid)
				.addPathSegment("event_instances").build());
	}

	/**
	 * Adds a from query parameter always and a to parameter only when present; the to lambda
	 * mutates the same builder, so both branches build from it. Example: to = None gives
	 * .../event_instances?from=<encoded from>.
	 */
	public Either<ClientError,HttpUrl> url(DateTime from, Option<DateTime> to) {
		return url().map(url -> {
			HttpUrl.Builder builder = url.newBuilder().addQueryParameter("from", URLUtil.encodeDateTime(from));
			return to.map(dt -> builder.addQueryParameter("to", URLUtil.encodeDateTime(dt))).getOrElse(builder).build();
		});
	}


	public Either<ClientError,List<EventInstance>> getEventInstances(DateTime from, Option<DateTime> to) {
		return getRequest(url(from, to), Codecs.listCodec(EventInstance.CODEC));
	}

	/**
	 * Sends the whole list as one JSON array in a single POST; the Boolean comes from the status
	 * only.
	 */
	public Either<ClientError,Boolean> addEventInstances(List<EventInstanceParams> eventInstances) {
		return postRequest(url(), eventInstances, Codecs.listCodec(EventInstanceParams.CODEC));
	}
}
