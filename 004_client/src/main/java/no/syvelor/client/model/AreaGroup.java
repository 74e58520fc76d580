/*
 * Groups a set of area ids under a name and an owning user, and converts the group to and from
 * JSON. ISO turns an instance into a four-tuple ordered id, userId, name, areas, and turns it
 * back. CODEC binds those slots by position to the keys id, user_id, name and areas.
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

public class AreaGroup {
    public final int id;
    public final int userId;
    public final String name;
    /**
     * Holds area ids, not Area objects. The codec reads and writes them as integers through the
     * shared set codec.
     */
    public final Set<Integer> areas;

    public AreaGroup(int id, int userId, String name, Set<Integer> areas) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.areas = areas;
    }

    public static final Iso<AreaGroup, Tuple4<Integer, Integer, String, Set<Integer>>> ISO = new Iso<AreaGroup, Tuple4<Integer, Integer, String, Set<Integer>>>() {
        @Override
        public AreaGroup reverseGet(Tuple4<Integer, Integer, String, Set<Integer>> t) {
            return new AreaGroup(t._1, t._2, t._3, t._4);
        }

        @Override
        public Tuple4<Integer, Integer, String, Set<Integer>> get(AreaGroup ag) {
            return Tuple.of(ag.id, ag.userId, ag.name, ag.areas);
        }

    };

    @Override
    public String toString() {
        return String.format("AreaGroup(%s,%s,%s,%s)", id, userId, name, areas);
    }

    /**
     * Unlike in Area, the owner key here is "user_id".
     */
    public static JsonCodec<AreaGroup> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("id", Codecs.CInt)
            , NamedJsonCodec.of("user_id", Codecs.CInt)
            , NamedJsonCodec.of("name", Codecs.CString)
            , NamedJsonCodec.of("areas", JsonCodecs.setCodec(Codecs.CInt)));
}
