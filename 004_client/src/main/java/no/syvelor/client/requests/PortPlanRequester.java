/*
 * Client for a user's port plans and their attachments and resources, all under
 * users/<id>/portplans. URLs are composed step by step: url() gives the collection,
 * resourceWithIds selects one plan, and attachmentUrl or resourceUrl add a further segment. Every
 * step stays inside Either, so a user-id error from the supplier reaches the request helper as a
 * Left instead of being thrown. Most calls delegate to inherited HttpUtility helpers; attachment
 * upload builds its own octet-stream request.
 */
package no.syvelor.client.requests;

import io.vavr.collection.List;
import io.vavr.control.Either;
import io.vavr.control.Option;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.function.Supplier;

import net.hamnaberg.json.Json;
import net.hamnaberg.json.codec.Codecs;

import no.syvelor.client.json.JsonCodecs;
import no.syvelor.client.model.PortPlan;
import no.syvelor.client.model.PortPlanAttachmentMeta;
import no.syvelor.client.model.PortPlanResources;
import no.syvelor.client.requests.errors.ClientError;
import no.syvelor.client.requests.errors.ThrowableClientError;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PortPlanRequester extends HttpUtility {

    private final OkHttpClient httpClient;
    private final HttpUrl baseUrl;
    private final Supplier<Either<ClientError, Integer>> userId;


    public PortPlanRequester(OkHttpClient httpClient, HttpUrl baseUrl, Supplier<Either<ClientError, Integer>> userId) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.userId = userId;
    }

    private Either<ClientError, HttpUrl> url() {
        return userId.get()
                .map(uid -> baseUrl.newBuilder().addPathSegments("users/" + uid).addPathSegment("portplans").build());
    }

    @Override
    protected OkHttpClient getHttpClient() {
        return httpClient;
    }

    public Either<ClientError, List<PortPlan>> getPortPlans() {
        return getRequest(url(), Codecs.listCodec(PortPlan.CODEC));
    }

    public Either<ClientError, Integer> addPortPlan(PortPlan portPlan) {
        return postRequest(url(), portPlan, PortPlan.CODEC, Codecs.CInt);
    }

    public Either<ClientError, Option<PortPlan>> getPortPlan(int id) {
        return getRequestOption(resourceWithIds(url(), id), PortPlan.CODEC);
    }

    public Either<ClientError, Boolean> updatePortPlan(PortPlan portPlan) {
        return putRequest(resourceWithIds(url(), portPlan.id), portPlan, PortPlan.CODEC);
    }

    public Either<ClientError, Boolean> deletePortPlan(int id) {
        return deleteRequest(resourceWithIds(url(), id));
    }

    /**
     * Adds an attachments segment to the URL that resourceWithIds gives for the plan;
     * getPortPlanAttachment and deletePortPlanAttachment pass this URL back into resourceWithIds
     * to select one attachment.
     */
    private Either<ClientError, HttpUrl> attachmentUrl(int portPlanId) {
        return resourceWithIds(url(), portPlanId).map(url -> url.newBuilder().addPathSegment("attachments").build());
    }

    public Either<ClientError, List<PortPlanAttachmentMeta>> getPortPlanAttachmentMetas(int portPlanId) {
        return getRequest(attachmentUrl(portPlanId), Codecs.listCodec(PortPlanAttachmentMeta.CODEC));
    }

    public Either<ClientError, List<PortPlanAttachmentMeta>> getAllPortPlanAttachmentMetas() {
        return getRequest(url().map(url -> url.newBuilder().addPathSegments("*/attachments").build()),
                Codecs.listCodec(PortPlanAttachmentMeta.CODEC));
    }

    public Either<ClientError, byte[]> getPortPlanAttachment(int portPlanId, int attachmentId) {
        // Returns the raw body bytes; no codec is applied.
        return getRequestBytes(resourceWithIds(attachmentUrl(portPlanId), attachmentId));
    }

    public Either<ClientError, Integer> addPortPlanAttachment(int portPlanId, String fileName, byte[] fileContent) {
        try {
            // The name is turned into UTF-8 bytes, read back one char per byte as ISO-8859-1, then
            // URL-encoded in ISO-8859-1, which percent-encodes each UTF-8 byte: "å" (bytes C3 A5)
            // becomes "%C3%A5", and a space becomes "+".
            String encodedFilename = URLEncoder.encode(new String(fileName.getBytes("UTF-8"), "ISO-8859-1"), "ISO-8859-1");
            // The request is built only if the attachment URL resolved; on a Left the error is
            // returned as it is.
            Either<ClientError, Request> request = attachmentUrl(portPlanId).map(url -> {
                RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), fileContent);
                // Starts from the shared POST builder and adds a Content-Disposition header
                // carrying the encoded file name.
                return buildPostRequest(url, body).newBuilder()
                        .addHeader("Content-Disposition", "attachment; filename=\"" + encodedFilename + "\"").build();
            });
            // execParse sends the request and decodes the response with the integer codec.
            return request.flatMap(req -> execParse(req, Codecs.CInt));
        } catch (UnsupportedEncodingException e) {
            // The file name is encoded before any URL is built, so an encoding failure is returned
            // even when the user id would also have failed.
            return Either.left(new ThrowableClientError("Unable to encode filename properly", e));
        }
    }

    public Either<ClientError, Boolean> deletePortPlanAttachment(int portPlanId, int attachmentId) {
        return deleteRequest(resourceWithIds(attachmentUrl(portPlanId), attachmentId));
    }

    /**
     * Same pattern as attachmentUrl, with a resources segment.
     */
    private Either<ClientError, HttpUrl> resourceUrl(int portPlanId) {
        return resourceWithIds(url(), portPlanId).map(url -> url.newBuilder().addPathSegment("resources").build());
    }

    public Either<ClientError, PortPlanResources> getPortPlanResources(int portPlanId) {
        return getRequest(resourceUrl(portPlanId), PortPlanResources.CODEC);
    }

    public Either<ClientError, List<PortPlanResources>> getAllPortPlanResources() {
        // As with getAllPortPlanAttachmentMetas, the * segment fetches resources for every plan in
        // one list.
        return getRequest(url().map(url -> url.newBuilder().addPathSegments("*/resources").build()),
                Codecs.listCodec(PortPlanResources.CODEC));
    }

    public Either<ClientError, Boolean> updatePortPlanResources(int portPlanId, Json.JValue json) {
        // POSTs raw JSON to the plan's resources URL; this overload takes no response codec and
        // returns a Boolean.
        return postRequest(resourceUrl(portPlanId), json, JsonCodecs.jsonCodec);
    }
}
