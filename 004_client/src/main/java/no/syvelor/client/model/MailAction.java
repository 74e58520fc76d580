/*
 * Immutable record of an event id, an ActionTrigger, an optional template id and a catalog id,
 * with a JSON codec. ISO flattens the record to a Tuple4 and rebuilds it through the constructor.
 * The codec matches the tuple slots, by position, to the keys event_id, trigger, template_id and
 * catalog_id.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple4;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import static net.hamnaberg.json.codec.Codecs.CInt;
import static net.hamnaberg.json.codec.Codecs.OptionCodec;

public class MailAction {
    public final int eventId;
    public final ActionTrigger trigger;
    /**
     * This is an Option rather than a nullable Integer, and the codec wraps CInt in OptionCodec,
     * so a missing template id is a legal value.
     */
    public final Option<Integer> templateId;
    public final int catalogId;

    public MailAction(int eventId, ActionTrigger trigger, Option<Integer> templateId, int catalogId) {
        this.eventId = eventId;
        this.trigger = trigger;
        this.templateId = templateId;
        this.catalogId = catalogId;
    }

    public static final Iso<MailAction, Tuple4<Integer, ActionTrigger, Option<Integer>, Integer>> ISO = new Iso<MailAction, Tuple4<Integer, ActionTrigger, Option<Integer>, Integer>>(){

        @Override
        public MailAction reverseGet(Tuple4<Integer, ActionTrigger, Option<Integer>, Integer> t) {
            return new MailAction(t._1, t._2, t._3, t._4);
        }

        @Override
        public Tuple4<Integer, ActionTrigger, Option<Integer>, Integer> get(MailAction mail) {
            return Tuple.of(mail.eventId, mail.trigger, mail.templateId, mail.catalogId);
        }
    };
    public static final JsonCodec<MailAction> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("event_id", CInt),
            NamedJsonCodec.of("trigger", ActionTrigger.CODEC),
            NamedJsonCodec.of("template_id", OptionCodec(CInt)),
            NamedJsonCodec.of("catalog_id", CInt)
    );

    /**
     * Prints the fields in constructor order, and templateId appears through the Option's own
     * toString.
     */
    @Override
    public String toString() {
        return String.format("MailAction(%s,%s,%s,%s)", eventId, trigger, templateId, catalogId);
    }
}
