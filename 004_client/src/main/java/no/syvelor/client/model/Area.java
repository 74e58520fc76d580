/*
 * Holds a named polygon with its numeric id and its owning user id, and maps it to and from JSON.
 * ISO flattens an Area into a four-tuple in constructor order, and CODEC names each slot. The
 * tuple order, the constructor order and the codec order must stay aligned.
 */
package no.syvelor.client.model;

import com.vividsolutions.jts.geom.Polygon;

import io.vavr.Tuple;
import io.vavr.Tuple4;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import no.syvelor.client.json.JsonCodecs;

public class Area {
    public final int id;
    public final String name;
    public final Polygon polygon;
    public final int userId;

    public Area(int id, String name, Polygon polygon, int userId) {
        this.id = id;
        this.name = name;
        this.polygon = polygon;
        this.userId = userId;
    }

    public static final Iso<Area, Tuple4<Integer, String, Polygon, Integer>> ISO = new Iso<Area, Tuple4<Integer, String, Polygon, Integer>>() {
        @Override
        public Area reverseGet(Tuple4<Integer, String, Polygon, Integer> t) {
            return new Area(t._1, t._2, t._3, t._4);
        }

        @Override
        public Tuple4<Integer, String, Polygon, Integer> get(Area area) {
            return Tuple.of(area.id, area.name, area.polygon, area.userId);
        }
    };

    @Override
    public String toString() {
        return String.format("Area(%s,%s,%s,%s)", id, name, polygon, userId);
    }

    /**
     * Slots pair with codecs by position. The fourth named codec, under the key "user", fills
     * userId. The polygon goes through the shared polygon codec.
     */
    public static JsonCodec<Area> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("id", Codecs.CInt)
            , NamedJsonCodec.of("name", Codecs.CString)
            , NamedJsonCodec.of("polygon", JsonCodecs.polygonCodec)
            , NamedJsonCodec.of("user", Codecs.CInt));
}
