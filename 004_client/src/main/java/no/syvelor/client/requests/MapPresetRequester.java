/*
 * Lists, adds and deletes the user's map presets at base/users/{uid}/map_presets, using the shared
 * HttpUtility helpers.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;

import java.util.function.Supplier;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.model.MapPreset;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class MapPresetRequester extends HttpUtility {
	private final OkHttpClient httpClient;
	private final HttpUrl baseUrl;
	private final Supplier<Either<ClientError, Integer>> userId;

	public MapPresetRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> userId) {
		this.httpClient = httpClient;
		this.baseUrl = baseUrl;
		this.userId = userId;
	}

	private Either<ClientError, HttpUrl> url() {
		return userId.get().map(uid -> baseUrl.newBuilder().addPathSegments("users/" + uid).addPathSegment("map_presets").build());
	}

	@Override
	protected OkHttpClient getHttpClient() {
		return httpClient;
	}

	public Either<ClientError,List<MapPreset>> getMapPresets() {
		return getRequest(url(), Codecs.listCodec(MapPreset.CODEC));
	}
	
	public Either<ClientError,Boolean> addMapPreset(MapPreset mapPreset) {
		// Posts the preset and returns only the status-derived Boolean; unlike
		// EventRequester.addEvent, no id is decoded from the reply.
		return postRequest(url(), mapPreset, MapPreset.CODEC);
	}
	
	public Either<ClientError,Boolean> deleteMapPreset(int id) {
		// Deletes .../map_presets/{id}; the user id supplier is evaluated before the id is
		// appended, and its Left skips the request.
		return deleteRequest(resourceWithIds(url(), id));
	}
}
