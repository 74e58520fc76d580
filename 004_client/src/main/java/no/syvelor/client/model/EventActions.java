/*
 * Bundles the actions attached to an event into four lists by channel: SMS, mail, push and
 * self-triggered. ISO maps the four lists to a four-tuple and back. CODEC writes each list under
 * its own key and hands each element to that action type's codec.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple4;
import io.vavr.collection.List;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class EventActions {
    public final List<SmsAction> smsActions;
    public final List<MailAction> mailActions;
    public final List<PushAction> pushActions;
    public final List<SelfTriggedAction> selfTriggedActions;

    public EventActions(List<SmsAction> smsActions, List<MailAction> mailActions, List<PushAction> pushActions, List<SelfTriggedAction> selfTriggedActions) {
        this.smsActions = smsActions;
        this.mailActions = mailActions;
        this.pushActions = pushActions;
        this.selfTriggedActions = selfTriggedActions;
    }

    public static final Iso<EventActions, Tuple4<List<SmsAction>, List<MailAction>, List<PushAction>, List<SelfTriggedAction>>> ISO = new Iso<EventActions, Tuple4<List<SmsAction>, List<MailAction>, List<PushAction>, List<SelfTriggedAction>>>() {
        @Override
        public EventActions reverseGet(Tuple4<List<SmsAction>, List<MailAction>, List<PushAction>, List<SelfTriggedAction>> t) {
            return new EventActions(t._1, t._2, t._3, t._4);
        }

        @Override
        public Tuple4<List<SmsAction>, List<MailAction>, List<PushAction>, List<SelfTriggedAction>> get(EventActions ea) {
            return Tuple.of(ea.smsActions, ea.mailActions, ea.pushActions, ea.selfTriggedActions);
        }
    };

    /**
     * Gives an instance with no actions of any kind. Each of the four lists is empty rather than
     * null, so callers can iterate any of them directly.
     */
    public static EventActions empty() {
        return new EventActions(List.empty(), List.empty(), List.empty(), List.empty());
    }

    /**
     * The keys are the short names sms, mail, push and self_trigged, in the same order as the
     * tuple slots. self_trigged is spelled the same way as the field.
     */
    public static final JsonCodec<EventActions> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("sms", Codecs.listCodec(SmsAction.CODEC))
            , NamedJsonCodec.of("mail", Codecs.listCodec(MailAction.CODEC))
            , NamedJsonCodec.of("push", Codecs.listCodec(PushAction.CODEC))
            , NamedJsonCodec.of("self_trigged", Codecs.listCodec(SelfTriggedAction.CODEC)));

    @Override
    public String toString() {
        return String.format("EventActions(%s,%s,%s,%s)", smsActions, mailActions, pushActions, selfTriggedActions);
    }
}
