/*
 * Attaches a free-form JSON value to one vessel for one user. It converts to and from JSON through
 * a three-slot tuple ISO and one named codec per slot.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple3;

import net.hamnaberg.json.Json;
import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import no.syvelor.client.json.JsonCodecs;

public class VesselMeta {

    public final int mmsi;
    public final int userId;
    /**
     * Kept as a raw JSON value rather than a typed model, so this class does not check its
     * structure.
     */
    public final Json.JValue metaStore;

    public VesselMeta(int mmsi, int userId, Json.JValue metaStore) {
        this.mmsi = mmsi;
        this.userId = userId;
        this.metaStore = metaStore;
    }

    private static final Iso<VesselMeta, Tuple3<Integer, Integer, Json.JValue>> ISO = new Iso<VesselMeta, Tuple3<Integer, Integer, Json.JValue>>() {
        public VesselMeta reverseGet(Tuple3<Integer, Integer, Json.JValue> t) {
            return new VesselMeta(t._1, t._2, t._3);
        }

        public Tuple3<Integer, Integer, Json.JValue> get(final VesselMeta v) {
            return Tuple.of(v.mmsi, v.userId, v.metaStore);
        }
    };

    public static final JsonCodec<VesselMeta> CODEC = Codecs.codec(
            ISO,
            NamedJsonCodec.of("mmsi", Codecs.CInt),
            NamedJsonCodec.of("user_id", Codecs.CInt),
            NamedJsonCodec.of("meta_store", JsonCodecs.jsonCodec)
    );

    /**
     * Renders metaStore through the JSON value's own toString.
     */
    public String toString() {
        return String.format("VesselMeta(%s,%s,%s)", mmsi, userId, metaStore);
    }
}
