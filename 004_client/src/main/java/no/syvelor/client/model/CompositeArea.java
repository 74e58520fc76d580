/*
 * Records that one area is made up of a set of other areas, each identified only by id. It maps to
 * JSON with the keys area_id and part_ids. The private ISO supplies the two-tuple that the codec
 * works on, so outside code reaches it only through CODEC.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple2;
import io.vavr.collection.Set;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import no.syvelor.client.json.JsonCodecs;

public class CompositeArea {
    public final int areaId;
    /**
     * Ids of the parts. The codec writes them as a JSON collection of integers through the shared
     * set codec.
     */
    public final Set<Integer> partIds;

    public CompositeArea(int areaId, Set<Integer> partIds) {
        this.areaId = areaId;
        this.partIds = partIds;
    }

    private static final Iso<CompositeArea, Tuple2<Integer, Set<Integer>>> ISO = new Iso<CompositeArea, Tuple2<Integer, Set<Integer>>>() {
        @Override
        public CompositeArea reverseGet(Tuple2<Integer, Set<Integer>> t) {
            return new CompositeArea(t._1, t._2);
        }

        @Override
        public Tuple2<Integer, Set<Integer>> get(CompositeArea compositeArea) {
            return Tuple.of(compositeArea.areaId, compositeArea.partIds);
        }
    };
    public static final JsonCodec<CompositeArea> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("area_id", Codecs.CInt)
            , NamedJsonCodec.of("part_ids", JsonCodecs.setCodec(Codecs.CInt))
    );

    @Override
    public String toString() {
        return String.format("CompositeArea(%s,%s)", areaId, partIds);
    }
}
