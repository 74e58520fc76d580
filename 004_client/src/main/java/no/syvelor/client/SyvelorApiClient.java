/*
 * Builds one OkHttp client with a logging step and an auth step, shares it with every requester,
 * and holds the login state that the auth step reads. login posts credentials to the auth endpoint
 * and stores the returned token; after that, each request made through any requester gets a Bearer
 * header and a user query parameter. Requesters given this::getUserId call it each time they need
 * the id, so they follow later logins and logouts. Calls scoped to a user need login first; before
 * that, getUserId yields a NotLoggedInClientError left.
 */
package no.syvelor.client;

import io.vavr.control.Either;

import no.syvelor.client.model.ContentVersion;
import no.syvelor.client.model.Credentials;
import no.syvelor.client.model.UserToken;
import no.syvelor.client.requests.AreaGroupRequester;
import no.syvelor.client.requests.AreaMetaRequester;
import no.syvelor.client.requests.AreaRequester;
import no.syvelor.client.requests.CompositeAreaRequester;
import no.syvelor.client.requests.EventActionRequester;
import no.syvelor.client.requests.EventInstanceRequester;
import no.syvelor.client.requests.EventRequester;
import no.syvelor.client.requests.HttpUtility;
import no.syvelor.client.requests.MapPresetRequester;
import no.syvelor.client.requests.MapResourceRequester;
import no.syvelor.client.requests.PortPlanRequester;
import no.syvelor.client.requests.ServicesRequester;
import no.syvelor.client.requests.UIPropertiesRequester;
import no.syvelor.client.requests.VesselCommonRequester;
import no.syvelor.client.requests.VesselListRequester;
import no.syvelor.client.requests.VesselMetaRequester;
import no.syvelor.client.requests.VesselRequester;
import no.syvelor.client.requests.errors.ClientError;
import no.syvelor.client.requests.errors.NotLoggedInClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class SyvelorApiClient extends HttpUtility {

	/**
	 * The single client handed to every requester and, through getHttpClient, to the inherited
	 * request helpers, so they all share both interceptors.
	 */
	private final OkHttpClient httpClient;
	private final HttpUrl baseUrl;
	public final VesselRequester vessels;
	public final AreaRequester areas;
	public final AreaGroupRequester areaGroups;
	public final EventActionRequester eventActions;
	public final EventRequester events;
	public final MapPresetRequester mapPresets;
	public final PortPlanRequester portPlans;
	public final VesselMetaRequester vesselMetas;
	public final AreaMetaRequester areaMetas;
	public final VesselCommonRequester vesselCommon;
	public final UIPropertiesRequester uiProps;
	public final VesselListRequester vesselLists;
	public final EventInstanceRequester eventInstances;
	public final ServicesRequester services;
	public final MapResourceRequester mapResources;
	public final CompositeAreaRequester compositeAreas;

	/**
	 * Starts as a left so that getUserId and the auth interceptor fail or skip until login
	 * succeeds; login replaces it and logout resets it.
	 */
	private Either<ClientError, UserToken> userToken = Either.left(new NotLoggedInClientError());

	public SyvelorApiClient(HttpUrl baseUrl) {
		this(baseUrl, HttpLoggingInterceptor.Level.NONE);
	}

	public SyvelorApiClient(HttpUrl baseUrl, HttpLoggingInterceptor.Level verboseLoggingLevel) {
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		// OkHttp runs interceptors in the order they are added, so this logger sees each request
		// before the auth step below adds the header and user parameter.
		loggingInterceptor.setLevel(verboseLoggingLevel);

		httpClient = new OkHttpClient.Builder()
			.addInterceptor(loggingInterceptor)
			.addInterceptor(chain -> {
				// The token is read when each request runs, not when the client is built, so a
				// later login or logout takes effect on the next call.
				Request.Builder request = chain.request().newBuilder();
				// When logged in with token abc and user 7, the request gets "Authorization:
				// Bearer abc" and ?user=7 appended to its URL; when the token is a left, the
				// request passes through unchanged.
				Request.Builder authed = userToken.map(
					ut -> request
						.addHeader("Authorization", "Bearer " + ut.token)
						.url(chain.request().url().newBuilder().addQueryParameter("user", "" + ut.userId).build())
				).getOrElse(request);

				return chain.proceed(authed.build());
			})
			.build();

		this.baseUrl = baseUrl;
		vessels = new VesselRequester(httpClient, baseUrl);
		areas = new AreaRequester(httpClient, baseUrl);
		areaGroups = new AreaGroupRequester(httpClient, baseUrl);
		// Passed as a method reference, so the requester asks for the id when it sends a request
		// rather than copying it now.
		eventActions = new EventActionRequester(httpClient, baseUrl, this::getUserId);
		// This requester takes the base URL before the client, unlike the others.
		events = new EventRequester(baseUrl, httpClient, this::getUserId);
		mapPresets = new MapPresetRequester(httpClient, baseUrl, this::getUserId);
		portPlans = new PortPlanRequester(httpClient, baseUrl, this::getUserId);
		vesselMetas = new VesselMetaRequester(httpClient, baseUrl, this::getUserId);
		areaMetas = new AreaMetaRequester(httpClient, baseUrl, this::getUserId);
		vesselCommon = new VesselCommonRequester(httpClient, baseUrl);
		uiProps = new UIPropertiesRequester(httpClient, baseUrl, this::getUserId);
		vesselLists = new VesselListRequester(httpClient, baseUrl, this::getUserId);
		eventInstances = new EventInstanceRequester(httpClient, baseUrl, this::getUserId);
		services = new ServicesRequester(httpClient, baseUrl);
		mapResources = new MapResourceRequester(httpClient, baseUrl, this::getUserId);
		compositeAreas = new CompositeAreaRequester(httpClient, baseUrl, this::getUserId);
	}

	/**
	 * Only a right result stores the token, so a failed login leaves the previous state, logged in
	 * or not, unchanged.
	 */
	public Either<ClientError, UserToken> login(Credentials credentials) {
		return postRequest(baseUrl.newBuilder().addPathSegment("auth").build(), credentials, Credentials.CODEC, UserToken.CODEC)
			.map((ut) -> {setUserToken(ut); return ut; });
	}

	/**
	 * The stored token is cleared once the request completes, so later calls are unauthenticated.
	 */
	public Either<ClientError, Boolean> logout() {
		// The delete is sent before the token is cleared so that it still carries the auth header;
		// the token is cleared whether the delete succeeded or not.
		Either<ClientError, Boolean> result = deleteRequest(baseUrl.newBuilder().addPathSegment("auth").build());
		userToken = Either.left(new NotLoggedInClientError());
		return result;
	}

	public Either<ClientError, ContentVersion> getContentVersion() {
		// For user id 42 the URL is base/users/42/version; when not logged in the URL is itself a
		// left and is passed to getRequest as is.
		Either<ClientError, HttpUrl> url = getUserId().map(uid ->
			baseUrl.newBuilder().addPathSegments("users/" + uid).addPathSegment("version").build());

		return getRequest(url, ContentVersion.CODEC);
	}

	@Override
	protected OkHttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * Private, so the token is set only by a successful login.
	 */
	private void setUserToken(UserToken userToken) {
		this.userToken = Either.right(userToken);
	}

	public Either<ClientError, Integer> getUserId() {
		// Left with NotLoggedInClientError before any login and after logout.
		return userToken.map(ut -> ut.userId);
	}

	/**
	 * Expects the username and password in args[0] and args[1], and the API's address in the system property
	 * syvelor.api.url; BODY logging prints full requests
	 * and responses, credentials and token included.
	 */
	public static void main(String[] args) {
		SyvelorApiClient client = new SyvelorApiClient(
			HttpUrl.parse(System.getProperty("syvelor.api.url", "https://api.vessel-tracker.example/api")),
			HttpLoggingInterceptor.Level.BODY);
		// Missing arguments throw ArrayIndexOutOfBoundsException before any request is made.
		Either<ClientError, UserToken> login = client.login(new Credentials(args[0], args[1]));
		System.out.println(login);
		Either<ClientError, Boolean> logout = client.logout();
		System.out.println(logout);
	}
}
