/*
 * A named group of recipient ids that belongs to a user. The JSON codec maps the four fields
 * through a tuple isomorphism and reads the "recepients" array into a vavr Set using
 * JsonCodecs.setCodec over integers.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple4;
import io.vavr.collection.Set;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import no.syvelor.client.json.JsonCodecs;

public class SmsCatalog {
    public SmsCatalog(int id, int userId, String name, Set<Integer> recepients) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.recepients = recepients;
    }

    public final int id;
    public final int userId;
    public final String name;
    /**
     * Holds integer ids rather than recipient objects. Because it is a Set, each id appears at
     * most once and there is no meaningful order.
     */
    public final Set<Integer> recepients;

    /**
     * The slots are id, userId, name and recepients, matching the order of the keys in CODEC. id
     * and userId are unboxed into ints, so null Integers there throw NullPointerException.
     */
    public final static Iso<SmsCatalog, Tuple4<Integer, Integer, String, Set<Integer>>> ISO =
            new Iso<SmsCatalog, Tuple4<Integer, Integer, String, Set<Integer>>>() {
                @Override
                public SmsCatalog reverseGet(Tuple4<Integer, Integer, String, Set<Integer>> t) {
                    return new SmsCatalog(t._1, t._2, t._3, t._4);
                }

                @Override
                public Tuple4<Integer, Integer, String, Set<Integer>> get(SmsCatalog c) {
                    return Tuple.of(c.id, c.userId, c.name, c.recepients);
                }
            };
    /**
     * The JSON key is spelled "recepients" like the field. Renaming either one alone would stop
     * existing payloads from decoding into this field.
     */
    public static JsonCodec<SmsCatalog> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("id", Codecs.CInt),
                    NamedJsonCodec.of("user_id", Codecs.CInt),
                    NamedJsonCodec.of("name", Codecs.CString),
                    NamedJsonCodec.of("recepients", JsonCodecs.setCodec(Codecs.CInt))
            );
}
