/*
 * An SMS message template that belongs to a user, with an optional name and a required message
 * body. The tuple isomorphism is private, so outside code converts only through CODEC.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple4;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class SmsTemplate {

    public SmsTemplate(int id, int userId, Option<String> name, String message) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.message = message;
    }

    public final int id;
    public final int userId;
    /**
     * Empty when the template has no name; "name" is decoded through OptionCodec.
     */
    public final Option<String> name;
    public final String message;

    /**
     * The slots are id, userId, name and message, in the same order as the keys listed in CODEC.
     * id and userId are unboxed into ints, so null Integers there throw NullPointerException.
     */
    private final static Iso<SmsTemplate, Tuple4<Integer, Integer, Option<String>, String>> ISO =
            new Iso<SmsTemplate, Tuple4<Integer, Integer, Option<String>, String>>() {
                @Override
                public SmsTemplate reverseGet(Tuple4<Integer, Integer, Option<String>, String> t) {
                    return new SmsTemplate(t._1, t._2, t._3, t._4);
                }

                @Override
                public Tuple4<Integer, Integer, Option<String>, String> get(SmsTemplate t) {
                    return Tuple.of(t.id, t.userId, t.name, t.message);
                }
            };
    /**
     * "message" uses a plain string codec, so the body is required in the JSON, while "name" may
     * map to an empty Option.
     */
    public final static JsonCodec<SmsTemplate> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("id", Codecs.CInt),
                    NamedJsonCodec.of("user_id", Codecs.CInt),
                    NamedJsonCodec.of("name", Codecs.OptionCodec(Codecs.CString)),
                    NamedJsonCodec.of("message", Codecs.CString)
            );
}
