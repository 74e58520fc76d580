/*
 * Immutable mail recipient with an id, an owner id, an optional display name and an address. ISO
 * maps these to a Tuple4 in field order, and CODEC binds those slots to id, user_id, name and
 * mail_address.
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
import static net.hamnaberg.json.codec.Codecs.CString;
import static net.hamnaberg.json.codec.Codecs.OptionCodec;

public class MailRecepient {
    public final int id;
    public final int userId;
    /**
     * Only the name is optional. OptionCodec lets it be absent, while mailAddress uses plain
     * CString with no Option wrapper.
     */
    public final Option<String> name;
    public final String mailAddress;
    public MailRecepient(int id, int userId, Option<String> name, String mailAddress) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.mailAddress = mailAddress;
    }


    /**
     * The slot order must match both the constructor and the codec list below, which pairs slots
     * by position, not by name.
     */
    public final static Iso<MailRecepient, Tuple4<Integer, Integer, Option<String>, String>> ISO = new Iso<MailRecepient, Tuple4<Integer, Integer, Option<String>, String>>() {
        @Override
        public MailRecepient reverseGet(Tuple4<Integer, Integer, Option<String>, String> t) {
            return new MailRecepient(t._1, t._2, t._3, t._4);
        }

        @Override
        public Tuple4<Integer, Integer, Option<String>, String> get(MailRecepient r) {
            return Tuple.of(r.id, r.userId, r.name, r.mailAddress);
        }
    };
    public static JsonCodec<MailRecepient> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("id", CInt),
            NamedJsonCodec.of("user_id", CInt),
            NamedJsonCodec.of("name", OptionCodec(CString)),
            NamedJsonCodec.of("mail_address", CString)
    );
}
