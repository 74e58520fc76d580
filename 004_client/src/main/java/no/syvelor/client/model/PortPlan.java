/*
 * Immutable plan tying an id, a user and an area to an optional mmsi and to estimated and actual
 * arrival and departure times, for the area and for an optional parent area. It also carries an
 * hour-formatted delta, a position, a description and a heading. ISO flattens the eighteen fields
 * into a Tuple18 and rebuilds the object through the constructor, and CODEC binds the slots by
 * position to snake_case keys. All eight timestamps, the mmsi and the parent area id are Options,
 * so each of them may be absent as a value.
 */
package no.syvelor.client.model;

import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;
import net.hamnaberg.json.util.Tuple18;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import static net.hamnaberg.json.codec.Codecs.CDouble;
import static net.hamnaberg.json.codec.Codecs.CInt;
import static net.hamnaberg.json.codec.Codecs.CString;
import static net.hamnaberg.json.codec.Codecs.OptionCodec;
import static no.syvelor.client.json.JsonCodecs.dateTimeCodec;
import static no.syvelor.client.json.JsonCodecs.durationCodec;
import static no.syvelor.client.json.JsonCodecs.hourDurationFormat;

public class PortPlan {
    public final int id;
    /**
     * This is optional here, whereas EventInstanceParams holds mmsi as a required int, so a plan
     * can exist without one.
     */
    public final Option<Integer> mmsi;
    public final int userId;
    public final int areaId;
    public final Option<DateTime> eta;
    public final Option<DateTime> etd;
    /**
     * Encoded through durationCodec with hourDurationFormat, so its JSON text follows that
     * hour-based format from the shared codecs.
     */
    public final Duration delta;
    public final double lat;
    public final double lon;
    public final String description;
    public final double heading;
    public final Option<DateTime> ata;
    public final Option<DateTime> atd;
    /**
     * parentAreaId and the four Area timestamps are independent Options, and the constructor
     * stores whatever combination it is given without checks.
     */
    public final Option<Integer> parentAreaId;
    public final Option<DateTime> etaArea;
    public final Option<DateTime> etdArea;
    public final Option<DateTime> ataArea;
    public final Option<DateTime> atdArea;

    public PortPlan(int id, Option<Integer> mmsi, int userId, int areaId, Option<DateTime> eta, Option<DateTime> etd, Duration delta, double lat, double lon, String description, double heading, Option<DateTime> ata, Option<DateTime> atd, Option<Integer> parentAreaId, Option<DateTime> etaArea, Option<DateTime> etdArea, Option<DateTime> ataArea, Option<DateTime> atdArea) {
        this.id = id;
        this.mmsi = mmsi;
        this.userId = userId;
        this.areaId = areaId;
        this.eta = eta;
        this.etd = etd;
        this.delta = delta;
        this.lat = lat;
        this.lon = lon;
        this.description = description;
        this.heading = heading;
        this.ata = ata;
        this.atd = atd;
        this.parentAreaId = parentAreaId;
        this.etaArea = etaArea;
        this.etdArea = etdArea;
        this.ataArea = ataArea;
        this.atdArea = atdArea;
    }

    /**
     * vavr tuples end at eight slots, so this uses the json library's Tuple18, which is why get
     * builds it with new rather than Tuple.of.
     */
    private static Iso<PortPlan, Tuple18<Integer, Option<Integer>, Integer, Integer, Option<DateTime>, Option<DateTime>, Duration, Double, Double, String, Double, Option<DateTime>, Option<DateTime>, Option<Integer>, Option<DateTime>, Option<DateTime>, Option<DateTime>, Option<DateTime>>> ISO = new Iso<PortPlan, Tuple18<Integer, Option<Integer>, Integer, Integer, Option<DateTime>, Option<DateTime>, Duration, Double, Double, String, Double, Option<DateTime>, Option<DateTime>, Option<Integer>, Option<DateTime>, Option<DateTime>, Option<DateTime>, Option<DateTime>>>() {
        @Override
        public PortPlan reverseGet(Tuple18<Integer, Option<Integer>, Integer, Integer, Option<DateTime>, Option<DateTime>, Duration, Double, Double, String, Double, Option<DateTime>, Option<DateTime>, Option<Integer>, Option<DateTime>, Option<DateTime>, Option<DateTime>, Option<DateTime>> x) {
            // Rebuilds strictly by position. Slots 5, 6, 12, 13 and 15 to 18 are all
            // Option<DateTime>, so a shifted index still compiles and silently moves, for example,
            // eta into etd.
            return new PortPlan(x._1, x._2, x._3, x._4, x._5, x._6, x._7, x._8, x._9, x._10, x._11, x._12, x._13, x._14, x._15, x._16, x._17, x._18);
        }

        @Override
        public Tuple18<Integer, Option<Integer>, Integer, Integer, Option<DateTime>, Option<DateTime>, Duration, Double, Double, String, Double, Option<DateTime>, Option<DateTime>, Option<Integer>, Option<DateTime>, Option<DateTime>, Option<DateTime>, Option<DateTime>> get(PortPlan pp) {
            return new Tuple18<>(pp.id, pp.mmsi, pp.userId, pp.areaId, pp.eta, pp.etd, pp.delta, pp.lat, pp.lon, pp.description, pp.heading, pp.ata, pp.atd, pp.parentAreaId, pp.etaArea, pp.etdArea, pp.ataArea, pp.atdArea);
        }
    };
    /**
     * The key order must follow ISO's slot order exactly, because the codec pairs names with tuple
     * positions; the JSON key eta_area, for example, reads into slot 15, etaArea.
     */
    public static JsonCodec<PortPlan> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("id", CInt),
            NamedJsonCodec.of("mmsi", OptionCodec(CInt)),
            NamedJsonCodec.of("user_id", CInt),
            NamedJsonCodec.of("area_id", CInt),
            NamedJsonCodec.of("eta", OptionCodec(dateTimeCodec)),
            NamedJsonCodec.of("etd", OptionCodec(dateTimeCodec)),
            NamedJsonCodec.of("delta", durationCodec(hourDurationFormat)),
            NamedJsonCodec.of("lat", CDouble),
            NamedJsonCodec.of("lon", CDouble),
            NamedJsonCodec.of("description", CString),
            NamedJsonCodec.of("heading", CDouble),
            NamedJsonCodec.of("ata", OptionCodec(dateTimeCodec)),
            NamedJsonCodec.of("atd", OptionCodec(dateTimeCodec)),
            NamedJsonCodec.of("parent_area_id", OptionCodec(CInt)),
            NamedJsonCodec.of("eta_area", OptionCodec(dateTimeCodec)),
            NamedJsonCodec.of("etd_area", OptionCodec(dateTimeCodec)),
            NamedJsonCodec.of("ata_area", OptionCodec(dateTimeCodec)),
            NamedJsonCodec.of("atd_area", OptionCodec(dateTimeCodec)));

    /**
     * Lists all eighteen fields in constructor order, with the Options and the Duration shown
     * through their own toString.
     */
    @Override
    public String toString() {
        return String.format("PortPlan(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)", id, mmsi, userId, areaId, eta, etd, delta, lat, lon, description, heading, ata, atd, parentAreaId, etaArea, etdArea, ataArea, atdArea);
    }
}
