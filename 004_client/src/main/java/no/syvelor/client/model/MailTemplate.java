/*
 * Immutable mail template with an id, an owner id, an optional name, a subject and content,
 * converted to and from JSON. The private ISO flattens it to a Tuple5 and rebuilds it through the
 * constructor. CODEC, the only public entry, binds the five slots by position to id, user_id,
 * name, subject and content.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple5;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import static net.hamnaberg.json.codec.Codecs.CInt;
import static net.hamnaberg.json.codec.Codecs.CString;
import static net.hamnaberg.json.codec.Codecs.OptionCodec;

public class MailTemplate {
    public final int id;
    public final int userId;
    /**
     * Only name is wrapped in Option; subject and content are plain Strings encoded with CString.
     */
    public final Option<String> name;
    public final String subject;
    public final String content;

    public MailTemplate(int id, int userId, Option<String> name, String subject, String content) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.subject = subject;
        this.content = content;
    }

    private final static Iso<MailTemplate, Tuple5<Integer, Integer, Option<String>, String, String>> ISO = new Iso<MailTemplate, Tuple5<Integer, Integer, Option<String>, String, String>>() {
        @Override
        public MailTemplate reverseGet(Tuple5<Integer, Integer, Option<String>, String, String> t) {
            return new MailTemplate(t._1, t._2, t._3, t._4, t._5);
        }

        // subject and content are both Strings, so swapping slots 4 and 5 here or in the codec
        // list would still compile but would exchange the two fields.
        @Override
        public Tuple5<Integer, Integer, Option<String>, String, String> get(MailTemplate t) {
            return Tuple.of(t.id, t.userId, t.name, t.subject, t.content);
        }
    };
    public static final JsonCodec<MailTemplate> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("id", CInt),
            NamedJsonCodec.of("user_id", CInt),
            NamedJsonCodec.of("name", OptionCodec(CString)),
            NamedJsonCodec.of("subject", CString),
            NamedJsonCodec.of("content", CString)
    );
}
