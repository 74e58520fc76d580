/*
 * Immutable record of an SMS action with four parts: the event id and trigger that fire it, an
 * optional template id, and an integer catalog id. JSON conversion maps it through a public
 * isomorphism to a four-slot tuple and uses ActionTrigger.CODEC for the nested trigger.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple4;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class SmsAction {

    public final int eventId;
    public final ActionTrigger trigger;
    /**
     * Empty when no template is set; the JSON side uses OptionCodec for it.
     */
    public final Option<Integer> templateId;
    /**
     * A plain required int, unlike templateId, so the "catalog_id" key has no optional form.
     */
    public final int catalogId;

    public SmsAction(int eventId, ActionTrigger trigger, Option<Integer> templateId, int catalogId) {
        this.eventId = eventId;
        this.trigger = trigger;
        this.templateId = templateId;
        this.catalogId = catalogId;
    }

    /**
     * The slots are eventId, trigger, templateId and catalogId, in that order, matching the keys
     * in CODEC. The first and last slots are unboxed into ints, so a null Integer in either throws
     * NullPointerException.
     */
    public final static Iso<SmsAction, Tuple4<Integer, ActionTrigger, Option<Integer>, Integer>> ISO =
            new Iso<SmsAction, Tuple4<Integer, ActionTrigger, Option<Integer>, Integer>>() {
                @Override
                public SmsAction reverseGet(Tuple4<Integer, ActionTrigger, Option<Integer>, Integer> t) {
                    return new SmsAction(t._1, t._2, t._3, t._4);
                }

                @Override
                public Tuple4<Integer, ActionTrigger, Option<Integer>, Integer> get(SmsAction sms) {
                    return Tuple.of(sms.eventId, sms.trigger, sms.templateId, sms.catalogId);
                }
            };
    /**
     * For example, event_id 1, template_id 3 and catalog_id 9 decode to eventId 1, templateId
     * Some(3) and catalogId 9, together with whatever ActionTrigger.CODEC reads from "trigger".
     */
    public final static JsonCodec<SmsAction> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("event_id", Codecs.CInt),
                    NamedJsonCodec.of("trigger", ActionTrigger.CODEC),
                    NamedJsonCodec.of("template_id", Codecs.OptionCodec(Codecs.CInt)),
                    NamedJsonCodec.of("catalog_id", Codecs.CInt)
            );

    @Override
    public String toString() {
        return String.format("SmsAction(%s,%s,%s,%s)", eventId, trigger, templateId, catalogId);
    }
}
