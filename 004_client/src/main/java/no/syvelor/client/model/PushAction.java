/*
 * Immutable record that ties an event id and an ActionTrigger to the service that should receive a
 * push. Its JSON codec is built from the nested ActionTrigger and Service.Id codecs. Decoding
 * hands the "trigger" and "service_id" members to those codecs, then builds the object through the
 * three-slot tuple isomorphism.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple3;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class PushAction {

    public final int eventId;
    public final ActionTrigger trigger;
    /**
     * This is a Service.Id wrapper rather than a plain int, so a push target cannot be mixed up
     * with other integer ids.
     */
    public final Service.Id serviceId;

    public PushAction(int eventId, ActionTrigger trigger, Service.Id serviceId) {
        this.eventId = eventId;
        this.trigger = trigger;
        this.serviceId = serviceId;
    }

    /**
     * The slots are eventId, trigger and serviceId, in the same order as the keys in CODEC.
     * reverseGet unboxes the first slot into an int, so a null Integer there throws
     * NullPointerException.
     */
    public final static Iso<PushAction, Tuple3<Integer, ActionTrigger, Service.Id>> ISO =
            new Iso<PushAction, Tuple3<Integer, ActionTrigger, Service.Id>>() {
                @Override
                public PushAction reverseGet(Tuple3<Integer, ActionTrigger, Service.Id> t) {
                    return new PushAction(t._1, t._2, t._3);
                }

                @Override
                public Tuple3<Integer, ActionTrigger, Service.Id> get(PushAction selfTrigged) {
                    return Tuple.of(selfTrigged.eventId, selfTrigged.trigger, selfTrigged.serviceId);
                }
            };
    /**
     * On the wire "service_id" is a bare integer that Service.Id.CODEC wraps. For example,
     * event_id 5 with service_id 2 gives eventId 5 and serviceId Service.Id(2).
     */
    public final static JsonCodec<PushAction> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("event_id", Codecs.CInt),
                    NamedJsonCodec.of("trigger", ActionTrigger.CODEC),
                    NamedJsonCodec.of("service_id", Service.Id.CODEC)
            );

    @Override
    public String toString() {
        return String.format("PushAction(%s,%s,%s)", eventId, trigger, serviceId);
    }
}
