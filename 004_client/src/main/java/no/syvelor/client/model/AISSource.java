/*
 * Pairs where an AIS report came from (SELF or OTHER) with its class (A or B) in an immutable
 * value, and converts that value to and from JSON. ISO splits an instance into a two-element tuple
 * and rebuilds it. CODEC binds tuple slot one to the key "origin" and slot two to the key "type",
 * each through its own enum codec.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple2;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import no.syvelor.client.json.JsonCodecs;

public class AISSource {
    public final AISOrigin origin;
    public final AISClass type;

    public AISSource(AISOrigin origin, AISClass type) {
        this.origin = origin;
        this.type = type;
    }

    /**
     * This is declared before CODEC because static fields initialize top to bottom. If it were
     * moved below, CODEC would be built from a null ISO.
     */
    public static final Iso<AISSource, Tuple2<AISOrigin, AISClass>> ISO = new Iso<AISSource, Tuple2<AISOrigin, AISClass>>() {
        @Override
        public AISSource reverseGet(Tuple2<AISOrigin, AISClass> t) {
            return new AISSource(t._1, t._2);
        }

        @Override
        public Tuple2<AISOrigin, AISClass> get(AISSource t) {
            return Tuple.of(t.origin, t.type);
        }
    };

    public enum AISOrigin {
        SELF,
        OTHER;

        public static JsonCodec<AISOrigin> CODEC = JsonCodecs.enumCodec(AISOrigin.class);
    }

    public enum AISClass {
        A, B;

        public static JsonCodec<AISClass> CODEC = JsonCodecs.enumCodec(AISClass.class);
    }

    @Override
    public String toString() {
        return String.format("AISSource(%s,%s)", origin, type);
    }

    public static JsonCodec<AISSource> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("origin", AISOrigin.CODEC)
            , NamedJsonCodec.of("type", AISClass.CODEC));
}
