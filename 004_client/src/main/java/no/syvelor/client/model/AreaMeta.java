/*
 * Attaches an arbitrary JSON value to one area of one user and leaves it undecoded. The private
 * ISO converts an instance to a three-tuple and back. CODEC maps that tuple to the keys user_id,
 * area_id and meta.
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

public class AreaMeta {
    public final int userId;
    public final int areaId;
    /**
     * This is kept as a raw JSON tree. Any object, array or scalar value passes through this class
     * without being interpreted.
     */
    public final Json.JValue meta;

    public AreaMeta(int userId, int areaId, Json.JValue meta) {
        this.userId = userId;
        this.areaId = areaId;
        this.meta = meta;
    }

    private static final Iso<AreaMeta, Tuple3<Integer, Integer, Json.JValue>> ISO = new Iso<AreaMeta, Tuple3<Integer, Integer, Json.JValue>>() {
        @Override
        public AreaMeta reverseGet(Tuple3<Integer, Integer, Json.JValue> t) {
            return new AreaMeta(t._1, t._2, t._3);
        }

        @Override
        public Tuple3<Integer, Integer, Json.JValue> get(AreaMeta am) {
            return Tuple.of(am.userId, am.areaId, am.meta);
        }
    };

    public static final JsonCodec<AreaMeta> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("user_id", Codecs.CInt)
            , NamedJsonCodec.of("area_id", Codecs.CInt)
            , NamedJsonCodec.of("meta", JsonCodecs.jsonCodec));
}
