/*
 * An SMS recipient that belongs to a user, with an optional display name and a required phone
 * number stored as a plain string. JSON conversion maps the four fields through a public
 * isomorphism to a four-slot tuple, and the name goes through OptionCodec.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple4;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class SmsRecepient {
    public SmsRecepient(int id, int userId, Option<String> name, String phoneNumber) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public final int id;
    public final int userId;
    /**
     * A recipient with no display name holds an empty Option here rather than null.
     */
    public final Option<String> name;
    /**
     * Kept as text exactly as received; nothing in this class parses or checks the number.
     */
    public final String phoneNumber;

    /**
     * The slots are id, userId, name and phoneNumber, matching the key order in CODEC. The two int
     * slots are unboxed, so null Integers there throw NullPointerException.
     */
    public final static Iso<SmsRecepient, Tuple4<Integer, Integer, Option<String>, String>> ISO =
            new Iso<SmsRecepient, Tuple4<Integer, Integer, Option<String>, String>>() {
                @Override
                public SmsRecepient reverseGet(Tuple4<Integer, Integer, Option<String>, String> t) {
                    return new SmsRecepient(t._1, t._2, t._3, t._4);
                }

                @Override
                public Tuple4<Integer, Integer, Option<String>, String> get(SmsRecepient r) {
                    return Tuple.of(r.id, r.userId, r.name, r.phoneNumber);
                }
            };
    /**
     * Keys are "id", "user_id", "name" and "phone_number". Only "name" is wrapped in OptionCodec;
     * the other three use plain int or string codecs.
     */
    public static JsonCodec<SmsRecepient> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("id", Codecs.CInt),
                    NamedJsonCodec.of("user_id", Codecs.CInt),
                    NamedJsonCodec.of("name", Codecs.OptionCodec(Codecs.CString)),
                    NamedJsonCodec.of("phone_number", Codecs.CString)
            );
}
