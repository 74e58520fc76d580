/*
 * Immutable named map position with an id, an owner id, a name, a latitude, a longitude and a zoom
 * level, plus JSON conversion. ISO maps it to a Tuple6 in field order and back. CODEC binds those
 * slots to id, user_id, name, lat, lon and zoom, and reads lat and lon as doubles.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple6;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import static net.hamnaberg.json.codec.Codecs.CDouble;
import static net.hamnaberg.json.codec.Codecs.CInt;
import static net.hamnaberg.json.codec.Codecs.CString;

public class MapPreset {
    public final int id;
    public final int userId;
    public final String name;
    public final double lat;
    public final double lon;
    public final int zoom;

    public MapPreset(int id, int userId, String name, double lat, double lon, int zoom) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
        this.zoom = zoom;
    }

    /**
     * lat and lon are both Double slots, so swapping them in get, reverseGet or the codec list
     * would compile and silently transpose the coordinates.
     */
    private static Iso<MapPreset, Tuple6<Integer, Integer, String, Double, Double, Integer>> ISO = new Iso<MapPreset, Tuple6<Integer, Integer, String, Double, Double, Integer>>(){
        @Override
        public MapPreset reverseGet(Tuple6<Integer, Integer, String, Double, Double, Integer> t) {
            return new MapPreset(t._1, t._2, t._3, t._4, t._5, t._6);
        }

        @Override
        public Tuple6<Integer, Integer, String, Double, Double, Integer> get(MapPreset mp) {
            return Tuple.of(mp.id, mp.userId, mp.name, mp.lat, mp.lon, mp.zoom);
        }
    };
    /**
     * This must stay below ISO, because static initializers run in text order and ISO would
     * otherwise still be null when Codecs.codec receives it.
     */
    public static JsonCodec<MapPreset> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("id", CInt),
            NamedJsonCodec.of("user_id", CInt),
            NamedJsonCodec.of("name", CString),
            NamedJsonCodec.of("lat", CDouble),
            NamedJsonCodec.of("lon", CDouble),
            NamedJsonCodec.of("zoom", CInt)
    );
}
