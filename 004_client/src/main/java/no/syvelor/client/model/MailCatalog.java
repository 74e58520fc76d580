/*
 * Immutable catalog with an id, an owner id, a name and a set of integer recipient ids, plus ISO
 * and CODEC that convert it to and from a JSON object. ISO maps the fields to a Tuple4 and back,
 * and CODEC binds each slot, by position, to a key.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple4;
import io.vavr.collection.Set;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import static net.hamnaberg.json.codec.Codecs.CInt;
import static net.hamnaberg.json.codec.Codecs.CString;
import static no.syvelor.client.json.JsonCodecs.setCodec;

public class MailCatalog {
    public final int id;
    public final int userId;
    public final String name;
    /**
     * A Set cannot hold the same id twice. Its JSON form comes from the shared setCodec, and its
     * key keeps the spelling recepients, which must match the wire.
     */
    public final Set<Integer> recepients;

    public MailCatalog(int id, int userId, String name, Set<Integer> recepients) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.recepients = recepients;
    }

    public final static Iso<MailCatalog, Tuple4<Integer, Integer, String, Set<Integer>>> ISO = new Iso<MailCatalog, Tuple4<Integer, Integer, String, Set<Integer>>>() {
        @Override
        public MailCatalog reverseGet(Tuple4<Integer, Integer, String, Set<Integer>> t) {
            return new MailCatalog(t._1, t._2, t._3, t._4);
        }

        @Override
        public Tuple4<Integer, Integer, String, Set<Integer>> get(MailCatalog c) {
            return Tuple.of(c.id, c.userId, c.name, c.recepients);
        }
    };
    public static JsonCodec<MailCatalog> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("id", CInt),
            NamedJsonCodec.of("user_id", CInt),
            NamedJsonCodec.of("name", CString),
            NamedJsonCodec.of("recepients", setCodec(CInt))
    );
}
