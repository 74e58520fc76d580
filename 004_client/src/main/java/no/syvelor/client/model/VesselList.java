/*
 * Describes a named, user-owned list of vessels as a set of MMSIs. It converts to and from JSON
 * through a four-slot tuple ISO paired with one named codec per slot.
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

public class VesselList {

    public final int id;
    public final int userId;
    public final String name;
    /**
     * A Set, so each MMSI appears at most once in a list.
     */
    public final Set<Integer> mmsis;

    public VesselList(int id, int userId, String name, Set<Integer> mmsis) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.mmsis = mmsis;
    }

    private static final Iso<VesselList, Tuple4<Integer, Integer, String, Set<Integer>>> ISO = new Iso<VesselList, Tuple4<Integer, Integer, String, Set<Integer>>>() {
        public VesselList reverseGet(Tuple4<Integer, Integer, String, Set<Integer>> t) {
            return new VesselList(t._1, t._2, t._3, t._4);
        }

        public Tuple4<Integer, Integer, String, Set<Integer>> get(final VesselList vl) {
            return Tuple.of(vl.id, vl.userId, vl.name, vl.mmsis);
        }
    };

    /**
     * All four keys are required, since none is wrapped in OptionCodec; mmsis goes through the
     * project's set codec over integers.
     */
    public static final JsonCodec<VesselList> CODEC = Codecs.codec(
            ISO,
            NamedJsonCodec.of("id", Codecs.CInt),
            NamedJsonCodec.of("user_id", Codecs.CInt),
            NamedJsonCodec.of("name", Codecs.CString),
            NamedJsonCodec.of("mmsis", JsonCodecs.setCodec(Codecs.CInt))
    );
}
