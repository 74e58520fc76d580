/*
 * Client for a user's notification setup over HTTP: per-event action sets (SMS, mail, push and
 * self-triggered) and the SMS and mail catalogs, recepients and templates behind them. Every call
 * first builds its URL from the base URL and the user id supplier, which is evaluated anew on each
 * request; a Left from the supplier short-circuits, so no request is sent. The URL Either then
 * flows into the inherited HttpUtility helpers, which run the request on the injected OkHttpClient
 * and decode JSON with the model CODECs. Failures come back as a ClientError on the Left, and
 * writes whose reply is not decoded yield a Boolean.
 */
package no.syvelor.client.requests;

import io.vavr.Tuple;
import io.vavr.collection.List;
import io.vavr.collection.Map;
import io.vavr.collection.Set;
import io.vavr.control.Either;
import io.vavr.control.Option;

import java.util.function.Function;
import java.util.function.Supplier;

import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.model.EventActions;
import no.syvelor.client.model.MailAction;
import no.syvelor.client.model.MailCatalog;
import no.syvelor.client.model.MailRecepient;
import no.syvelor.client.model.MailTemplate;
import no.syvelor.client.model.PushAction;
import no.syvelor.client.model.SelfTriggedAction;
import no.syvelor.client.model.SmsAction;
import no.syvelor.client.model.SmsCatalog;
import no.syvelor.client.model.SmsRecepient;
import no.syvelor.client.model.SmsTemplate;
import no.syvelor.client.requests.errors.ClientError;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class EventActionRequester extends HttpUtility {
	private final OkHttpClient httpClient;
	private final HttpUrl baseUrl;
	/**
	 * Called on every URL build, so the next request picks up a change in the user id; its Left
	 * becomes the result of the public call.
	 */
	private final Supplier<Either<ClientError, Integer>> getUserId;

	public EventActionRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> getUserId) {
		this.httpClient = httpClient;
		this.baseUrl = baseUrl;
		this.getUserId = getUserId;
	}

	private Either<ClientError,HttpUrl> eventActionsUrl(int eventId) {
		return eventActionsUrl(String.valueOf(eventId));
	}

	/**
	 * addPathSegments splits "users/uid" and "events/id" at the slash, giving
	 * base/users/{uid}/events/{eventId}/notifications; the String form lets getAllEventActions
	 * pass "*" in place of a number.
	 */
	private Either<ClientError,HttpUrl> eventActionsUrl(String eventId) {
		return getUserId.get().map(uid -> baseUrl.newBuilder().addPathSegments("users/"+ uid)
				.addPathSegments("events/"+eventId)
				.addPathSegment("notifications").build());
	}

	/**
	 * Yields base/users/{uid}/notifications/catalogs/{sms|mail}; the recepient and template
	 * builders below differ only in the third segment after the user id.
	 */
	private Either<ClientError,HttpUrl> catalogsUrl(ActionType type) {
		return getUserId.get().map(uid -> baseUrl.newBuilder().addPathSegments("users/"+ uid)
				.addPathSegment("notifications")
				.addPathSegment("catalogs")
				.addPathSegment(type.text).build());
	}

	private Either<ClientError,HttpUrl> recepientsUrl(ActionType type) {
		return getUserId.get().map(uid -> baseUrl.newBuilder().addPathSegments("users/"+ uid)
				.addPathSegment("notifications")
				.addPathSegment("recepients")
				.addPathSegment(type.text).build());
	}

	private Either<ClientError,HttpUrl> templatesUrl(ActionType type) {
		return getUserId.get().map(uid -> baseUrl.newBuilder().addPathSegments("users/"+ uid)
				.addPathSegment("notifications")
				.addPathSegment("templates")
				.addPathSegment(type.text).build());
	}

	/**
	 * text is the final path segment that selects the SMS or mail variant of catalogs, recepients
	 * and templates.
	 */
	protected enum ActionType {
		SMS("sms"), MAIL("mail");

		private final String text;

		ActionType(String text) {
			this.text = text;
		}
	}

	/**
	 * Fetches the "*" resource as one EventActions and regroups its four lists by each action's
	 * eventId. The key set is the union over all four kinds, and a kind missing for an event gets
	 * an empty list, so an event appears only if it has at least one action. Example: SMS actions
	 * for events 1 and 2 plus a mail action for event 2 give keys {1, 2}, with event 1 mapped to
	 * its SMS list and three empty lists.
	 */
	public Either<ClientError,Map<Integer,EventActions>> getAllEventActions() {
		return getRequest(eventActionsUrl("*"), EventActions.CODEC).map(allActions -> {
			Map<Integer, List<SmsAction>> sms = allActions.smsActions.groupBy(a -> a.eventId);
			Map<Integer, List<MailAction>> mail = allActions.mailActions.groupBy(a -> a.eventId);
			Map<Integer, List<PushAction>> push = allActions.pushActions.groupBy(a -> a.eventId);
			Map<Integer, List<SelfTriggedAction>> self = allActions.selfTriggedActions.groupBy(a -> a.eventId);

			Set<Integer> keys = sms.keySet().addAll(mail.keySet()).addAll(push.keySet()).addAll(self.keySet());

			// Each element is already a (key, EventActions) tuple, so toMap with identity uses it
			// directly as the map entry.
			return keys.map(key -> Tuple.of(key, new EventActions(
					sms.getOrElse(key, List.empty()),
					mail.getOrElse(key, List.empty()),
					push.getOrElse(key, List.empty()),
					self.getOrElse(key, List.empty())
			))).toMap(Function.identity());
		});
	}

	/**
	 * A 404 reply yields Right(None) rather than an error, through execParseOption.
	 */
	public Either<ClientError,Option<EventActions>> getAllEventActions(int eventId) {
		return getRequestOption(eventActionsUrl(eventId), EventActions.CODEC);
	}

	/**
	 * POSTs the full action set to the event's notifications URL; the Boolean comes from the
	 * response status and the reply body is not decoded.
	 */
	public Either<ClientError, Boolean> upsertEventActions(int eventId, EventActions eventActions) {
		return postRequest(eventActionsUrl(eventId), eventActions, EventActions.CODEC);
	}

	public Either<ClientError,List<SmsCatalog>> getSmsCatalogs() {
		return getRequest(catalogsUrl(ActionType.SMS), Codecs.listCodec(SmsCatalog.CODEC));
	}

	/**
	 * Appends the id as a final path segment, e.g. id 7 gives .../catalogs/sms/7.
	 */
	public Either<ClientError,Option<SmsCatalog>> getSmsCatalogs(int notificationCatalogId) {
		return getRequestOption(resourceWithIds(catalogsUrl(ActionType.SMS), notificationCatalogId), SmsCatalog.CODEC);
	}

	/**
	 * The reply body is decoded with Codecs.CInt and returned, so a body that is not an integer
	 * yields a Left.
	 */
	public Either<ClientError,Integer> addSmsCatalog(SmsCatalog smsCatalog) {
		return postRequest(catalogsUrl(ActionType.SMS), smsCatalog, SmsCatalog.CODEC, Codecs.CInt);
	}

	/**
	 * The target URL takes its id from smsCatalog.id, and the catalog is sent with PATCH.
	 */
	public Either<ClientError,Boolean> updateSmsCatalog(SmsCatalog smsCatalog) {
		return patchRequest(resourceWithIds(catalogsUrl(ActionType.SMS), smsCatalog.id), smsCatalog, SmsCatalog.CODEC);
	}

	public Either<ClientError,Boolean> deleteSmsCatalog (int notificationCatalogId) {
		return deleteRequest(resourceWithIds(catalogsUrl(ActionType.SMS), notificationCatalogId));
	}

	public Either<ClientError,List<SmsRecepient>> getSmsRecepients() {
		return getRequest(recepientsUrl(ActionType.SMS), Codecs.listCodec(SmsRecepient.CODEC));
	}

	public Either<ClientError,Option<SmsRecepient>> getSmsRecepient(int notificationCatalogId) {
		return getRequestOption(resourceWithIds(recepientsUrl(ActionType.SMS), notificationCatalogId), SmsRecepient.CODEC);
	}

	public Either<ClientError,Integer> addSmsRecepient(SmsRecepient recepient) {
		return postRequest(recepientsUrl(ActionType.SMS), recepient, SmsRecepient.CODEC, Codecs.CInt);
	}

	public Either<ClientError,Boolean> deleteSmsRecepient (int recepientId) {
		return deleteRequest(resourceWithIds(recepientsUrl(ActionType.SMS), recepientId));
	}

	public Either<ClientError,Boolean> updateSmsRecepient(SmsRecepient recepient) {
		return patchRequest(resourceWithIds(recepientsUrl(ActionType.SMS), recepient.id), recepient, SmsRecepient.CODEC);
	}

	public Either<ClientError,List<SmsTemplate>> getSmsTemplates() {
		return getRequest(templatesUrl(ActionType.SMS), Codecs.listCodec(SmsTemplate.CODEC));
	}

	public Either<ClientError,Integer> addSmsTemplates(SmsTemplate template) {
		return postRequest(templatesUrl(ActionType.SMS), template, SmsTemplate.CODEC, Codecs.CInt);
	}

	public Either<ClientError,Boolean> updateSmsTemplate(SmsTemplate template) {
		// Unlike the catalog and recepient updates, this sends the template with POST to
		// .../templates/sms/{id}, through the postRequest overload that does not read the reply
		// body.
		return postRequest(resourceWithIds(templatesUrl(ActionType.SMS), template.id), template, SmsTemplate.CODEC);
	}

	public Either<ClientError,Boolean> deleteSmsTemplate(int templateId) {
		return deleteRequest(resourceWithIds(templatesUrl(ActionType.SMS), templateId));
	}


	/**
	 * The mail methods mirror the SMS ones above, swapping in ActionType.MAIL and the Mail model
	 * codecs.
	 */
	public Either<ClientError,List<MailCatalog>> getMailCatalogs() {
		return getRequest(catalogsUrl(ActionType.MAIL), Codecs.listCodec(MailCatalog.CODEC));
	}

	public Either<ClientError,Option<MailCatalog>> getMailCatalog(int notificationCatalogId) {
		return getRequestOption(resourceWithIds(catalogsUrl(ActionType.MAIL), notificationCatalogId), MailCatalog.CODEC);
	}

	public Either<ClientError,Integer> addMailCatalog(MailCatalog mailCatalog) {
		return postRequest(catalogsUrl(ActionType.MAIL), mailCatalog, MailCatalog.CODEC, Codecs.CInt);
	}

	public Either<ClientError,Boolean> updateMailCatalog(MailCatalog mailCatalog) {
		return patchRequest(resourceWithIds(catalogsUrl(ActionType.MAIL), mailCatalog.id), mailCatalog, MailCatalog.CODEC);
	}

	public Either<ClientError,Boolean> deleteMailCatalog (int notificationCatalogId) {
		return deleteRequest(resourceWithIds(catalogsUrl(ActionType.MAIL), notificationCatalogId));
	}

	public Either<ClientError,List<MailRecepient>> getMailRecepients() {
		return getRequest(recepientsUrl(ActionType.MAIL), Codecs.listCodec(MailRecepient.CODEC));
	}

	public Either<ClientError,Option<MailRecepient>> getMailRecepient(int notificationCatalogId) {
		return getRequestOption(resourceWithIds(recepientsUrl(ActionType.MAIL), notificationCatalogId), MailRecepient.CODEC);
	}

	public Either<ClientError,Integer> addMailRecepient(MailRecepient recepient) {
		return postRequest(recepientsUrl(ActionType.MAIL), recepient, MailRecepient.CODEC, Codecs.CInt);
	}

	public Either<ClientError,Boolean> deleteMailRecepient (int recepientId) {
		return deleteRequest(resourceWithIds(recepientsUrl(ActionType.MAIL), recepientId));
	}

	public Either<ClientError,Boolean> updateMailRecepient(MailRecepient recepient) {
		return patchRequest(resourceWithIds(recepientsUrl(ActionType.MAIL), recepient.id), recepient, MailRecepient.CODEC);
	}

	public Either<ClientError,List<MailTemplate>> getMailTemplates() {
		return getRequest(templatesUrl(ActionType.MAIL), Codecs.listCodec(MailTemplate.CODEC));
	}

	public Either<ClientError,Integer> addMailTemplates(MailTemplate template) {
		return postRequest(templatesUrl(ActionType.MAIL), template, MailTemplate.CODEC, Codecs.CInt);
	}

	public Either<ClientError,Boolean> updateMailTemplate(MailTemplate template) {
		// Also POST, matching updateSmsTemplate.
		return postRequest(resourceWithIds(templatesUrl(ActionType.MAIL), template.id), template, MailTemplate.CODEC);
	}

	public Either<ClientError,Boolean> deleteMailTemplate(int templateId) {
		return deleteRequest(resourceWithIds(templatesUrl(ActionType.MAIL), templateId));
	}

    /**
     * Supplies the injected client to HttpUtility.exec, which runs every request of this class.
     */
    @Override
    protected OkHttpClient getHttpClient() {
        return httpClient;
    }
}
