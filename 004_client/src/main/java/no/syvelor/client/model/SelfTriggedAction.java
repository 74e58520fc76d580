/*
 * Immutable record of an action fired by an event id and an ActionTrigger, with an optional
 * template id. It has no service or catalog field, unlike the push and SMS actions. JSON
 * conversion maps it through an isomorphism to a three-slot tuple.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple3;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class SelfTriggedAction {

    public final int eventId;
    public final ActionTrigger trigger;
    /**
     * A missing template is expressed as an empty Option rather than null. This matches the
     * OptionCodec used for the "template_id" key.
     */
    public final Option<Integer> templateId;

    public SelfTriggedAction(int eventId, ActionTrigger trigger, Option<Integer> templateId) {
        this.eventId = eventId;
        this.trigger = trigger;
        this.templateId = templateId;
    }

    /**
     * The slots are eventId, trigger and templateId, and CODEC must name its keys in that same
     * order. The first slot is unboxed into an int, so a null Integer there throws.
     */
    public final static Iso<SelfTriggedAction, Tuple3<Integer, ActionTrigger, Option<Integer>>> ISO =
            new Iso<SelfTriggedAction, Tuple3<Integer, ActionTrigger, Option<Integer>>>() {
                @Override
                public SelfTriggedAction reverseGet(Tuple3<Integer, ActionTrigger, Option<Integer>> t) {
                    return new SelfTriggedAction(t._1, t._2, t._3);
                }

                @Override
                public Tuple3<Integer, ActionTrigger, Option<Integer>> get(SelfTriggedAction selfTrigged) {
                    return Tuple.of(selfTrigged.eventId, selfTrigged.trigger, selfTrigged.templateId);
                }
            };
    /**
     * "template_id" is read through Codecs.OptionCodec(Codecs.CInt), which is what lets templateId
     * be an Option. "event_id" and "trigger" map to required types. An integer 3 under
     * "template_id" gives templateId Some(3).
     */
    public final static JsonCodec<SelfTriggedAction> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("event_id", Codecs.CInt),
                    NamedJsonCodec.of("trigger", ActionTrigger.CODEC),
                    NamedJsonCodec.of("template_id", Codecs.OptionCodec(Codecs.CInt))
            );

    @Override
    public String toString() {
        return String.format("SelfTriggedAction(%s,%s,%s)", eventId, trigger, templateId);
    }
}
