/*
 * Immutable map resource with identity, a type string, a geometry kind, a drawing style, string
 * properties, a coordinate list and an optional image, plus nested types for geometry kinds, RGB
 * colour and stroke style. Each class pairs an ISO, which flattens it into a tuple in field order,
 * with a CODEC that binds those slots to JSON keys. The outer CODEC nests Geometry.CODEC and
 * Graphic.CODEC, and Graphic.CODEC in turn nests Color.CODEC. Decoding a resource therefore
 * descends into graphic and color and rebuilds the objects from the inside out.
 */
package no.syvelor.client.model;

import com.vividsolutions.jts.geom.Coordinate;

import io.vavr.Tuple;
import io.vavr.Tuple3;
import io.vavr.collection.List;
import io.vavr.collection.Map;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;
import net.hamnaberg.json.util.Tuple9;

import static net.hamnaberg.json.codec.Codecs.CInt;
import static net.hamnaberg.json.codec.Codecs.CString;
import static net.hamnaberg.json.codec.Codecs.OptionCodec;
import static no.syvelor.client.json.JsonCodecs.byteArrayCodec;
import static no.syvelor.client.json.JsonCodecs.coordinateCodec;
import static no.syvelor.client.json.JsonCodecs.enumCodec;
import static no.syvelor.client.json.JsonCodecs.lenientMapCodec;

public class MapResource {
    public final int id;
    public final int userId;
    public final String name;
    public final String type;
    public final Geometry geometry;
    public final Graphic graphic;
    /**
     * Decoded with lenientMapCodec from the shared codecs rather than a strict map codec; that
     * codec defines how tolerant decoding is.
     */
    public final Map<String, String> properties;
    /**
     * The whole list goes straight through coordinateCodec, so that codec, not a list wrapper,
     * fixes the JSON layout of the points.
     */
    public final List<Coordinate> coordinates;
    /**
     * Optional raw bytes, encoded by byteArrayCodec inside OptionCodec, so a resource without an
     * image is valid.
     */
    public final Option<byte[]> image;

    public MapResource(int id, int userId, String name, String type, Geometry geometry, Graphic graphic, Map<String, String> properties, List<Coordinate> coordinates, Option<byte[]> image) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.type = type;
        this.geometry = geometry;
        this.graphic = graphic;
        this.properties = properties;
        this.coordinates = coordinates;
        this.image = image;
    }

    /**
     * vavr tuples stop at eight elements, so this nine-field mapping uses the json library's
     * Tuple9 and builds it with new instead of Tuple.of.
     */
    private static final Iso<MapResource, Tuple9<Integer, Integer, String, String, Geometry, Graphic, Map<String, String>, List<Coordinate>, Option<byte[]>>> ISO = new Iso<MapResource, Tuple9<Integer, Integer, String, String, Geometry, Graphic, Map<String, String>, List<Coordinate>, Option<byte[]>>>() {
        @Override
        public MapResource reverseGet(Tuple9<Integer, Integer, String, String, Geometry, Graphic, Map<String, String>, List<Coordinate>, Option<byte[]>> t) {
            return new MapResource(t._1, t._2, t._3, t._4, t._5, t._6, t._7, t._8, t._9);
        }

        @Override
        public Tuple9<Integer, Integer, String, String, Geometry, Graphic, Map<String, String>, List<Coordinate>, Option<byte[]>> get(MapResource r) {
            return new Tuple9<>(r.id, r.userId, r.name, r.type, r.geometry, r.graphic, r.properties, r.coordinates, r.image);
        }
    };

    public static final JsonCodec<MapResource> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("id", CInt),
            NamedJsonCodec.of("user_id", CInt),
            NamedJsonCodec.of("name", CString),
            NamedJsonCodec.of("type", CString),
            NamedJsonCodec.of("geometry", Geometry.CODEC),
            NamedJsonCodec.of("graphic", Graphic.CODEC),
            NamedJsonCodec.of("properties", lenientMapCodec),
            NamedJsonCodec.of("coordinates", coordinateCodec),
            NamedJsonCodec.of("image", OptionCodec(byteArrayCodec))
    );

    @Override
    public String toString() {
        // The image is printed as a fixed <image> marker, because a byte array's own toString
        // shows only its type and identity hash.
        return String.format("MapResource(%s,%s,%s,%s,%s,%s,%s,%s,<image>)", id, userId, name, type, geometry, graphic, properties, coordinates);
    }

    public enum Geometry {
        POINT, POLYGON, LINE, RECTANGLE, DISTANCE;

        /**
         * Built by enumCodec from the enum class, so the accepted values follow these five
         * constants.
         */
        public static final JsonCodec<Geometry> CODEC = enumCodec(Geometry.class);
    }

    public static class Color {
        public final int red;
        public final int green;
        public final int blue;

        public Color(int red, int green, int blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        /**
         * Formats each channel as two lowercase hex digits, so Color(255,128,0) gives #ff8000.
         * Channels must lie in 0 to 255 for a seven-character result; 300 prints three digits and
         * a negative value prints eight.
         */
        public String hex() {
            return String.format("#%02x%02x%02x", red, green, blue);
        }
        /**
         * ISO is private, so Color is converted only through CODEC. It is declared first because
         * CODEC reads it during static initialization.
         */
        private static final Iso<Color, Tuple3<Integer, Integer, Integer>> ISO = new Iso<Color, Tuple3<Integer, Integer, Integer>>(){

            @Override
            public Color reverseGet(Tuple3<Integer, Integer, Integer> t) {
                return new Color(t._1, t._2, t._3);
            }

            @Override
            public Tuple3<Integer, Integer, Integer> get(Color c) {
                return Tuple.of(c.red, c.green, c.blue);
            }
        };

        public static final JsonCodec<Color> CODEC = Codecs.codec(ISO,
                NamedJsonCodec.of("red", CInt),
                NamedJsonCodec.of("green", CInt),
                NamedJsonCodec.of("blue", CInt)
        );

        @Override
        public String toString() {
            return String.format("Color(%s,%s,%s)", red, green, blue);
        }
    }

    public static class Graphic {
        public final int stroke;
        public final Color color;
        public final int alpha;

        public Graphic(int stroke, Color color, int alpha) {
            this.stroke = stroke;
            this.color = color;
            this.alpha = alpha;
        }

        private static final Iso<Graphic, Tuple3<Integer, Color, Integer>> ISO = new Iso<Graphic, Tuple3<Integer, Color, Integer>>(){
            @Override
            public Graphic reverseGet(Tuple3<Integer, Color, Integer> t) {
                return new Graphic(t._1, t._2, t._3);
            }

            @Override
            public Tuple3<Integer, Color, Integer> get(Graphic g) {
                return Tuple.of(g.stroke, g.color, g.alpha);
            }
        };

        /**
         * Nests a full Color object under the color key, so a graphic's JSON holds red, green and
         * blue one level down.
         */
        public static final JsonCodec<Graphic> CODEC = Codecs.codec(ISO,
                NamedJsonCodec.of("stroke", CInt),
                NamedJsonCodec.of("color", Color.CODEC),
                NamedJsonCodec.of("alpha", CInt)
        );

        @Override
        public String toString() {
            return String.format("Graphic(%s,%s,%s)", stroke, color, alpha);
        }
    }
}
