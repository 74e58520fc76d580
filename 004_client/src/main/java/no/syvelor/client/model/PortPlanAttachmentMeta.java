/*
 * Immutable metadata for one attachment of a port plan: its own id, the id of the plan it belongs
 * to, and its file name. JSON conversion goes through an isomorphism to a three-slot tuple.
 * Decoding reads each named member into the tuple and calls reverseGet, and encoding calls get and
 * writes each slot under its key.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple3;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class PortPlanAttachmentMeta {

    public final int portPlanAttachmentId;
    public final int portPlanId;
    public final String fileName;
    /**
     * Stores each argument as given and does no validation, so fileName may be null if the caller
     * passes null.
     */
    public PortPlanAttachmentMeta(
            int portPlanAttachmentId,
            int portPlanId,
            String fileName) {
        this.portPlanAttachmentId = portPlanAttachmentId;
        this.portPlanId = portPlanId;
        this.fileName = fileName;
    }

    /**
     * The slot order is attachment id, plan id, file name, and the named codecs in CODEC must list
     * their keys in that same order. reverseGet unboxes the first two slots into ints, so a null
     * Integer there would throw NullPointerException.
     */
    private static final Iso<PortPlanAttachmentMeta, Tuple3<Integer, Integer, String>> ISO =
            new Iso<PortPlanAttachmentMeta, Tuple3<Integer, Integer, String>>() {
                @Override
                public PortPlanAttachmentMeta reverseGet(Tuple3<Integer, Integer, String> t) {
                    return new PortPlanAttachmentMeta(t._1, t._2,t._3);
                }

                @Override
                public Tuple3<Integer, Integer, String> get(PortPlanAttachmentMeta p) {
                    return Tuple.of(p.portPlanAttachmentId, p.portPlanId,p.fileName);
                }
            };
    /**
     * The attachment id uses the JSON key "id" rather than a key built from the field name. For
     * example, {"id":7,"port_plan_id":3,"file_name":"a.pdf"} decodes to
     * PortPlanAttachmentMeta(7,3,a.pdf).
     */
    public final static JsonCodec<PortPlanAttachmentMeta> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("id", Codecs.CInt),
                    NamedJsonCodec.of("port_plan_id", Codecs.CInt),
                    NamedJsonCodec.of("file_name", Codecs.CString)
            );

    @Override
    public String toString() {
        return String.format("PortPlanAttachmentMeta(%s,%s,%s)", portPlanAttachmentId, portPlanId,fileName);
    }

}
