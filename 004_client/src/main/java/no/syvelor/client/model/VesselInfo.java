/*
 * Holds one vessel's reported details, keyed by MMSI, and converts them to and from a flat JSON
 * object. The JSON codec works on a fourteen-slot tuple. On encode, the ISO maps the class to that
 * tuple and splits the nested Dimensions into four separate distance slots. On decode, it rebuilds
 * Dimensions with Dimensions.flatten. Only mmsi and received are required, and every other field
 * is an Option; because flatten needs all four distances, a JSON object carrying only some of them
 * decodes with no dimensions at all.
 */
package no.syvelor.client.model;

import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;
import net.hamnaberg.json.util.Tuple14;

import no.syvelor.client.json.JsonCodecs;

import org.joda.time.DateTime;

/**
 * Information about a single vessel, identified by its MMSI
 */
public class VesselInfo {
    public final int mmsi;
    public final Option<Integer> imo;
    public final Option<String> name;
    public final Option<String> callsign;
    public final Option<Integer> typeOfPosDevice;
    public final Option<Double> draught;
    public final Option<String> destination;
    /**
     * Built from four JSON keys; when decoded, either all four distances are present here or the
     * field is None, never a partial set.
     */
    public final Option<Dimensions> dimensions;
    public final Option<Integer> shipType;
    public final Option<DateTime> eta;
    public final DateTime received;

    public VesselInfo(int mmsi,
                      Option<Integer> imo,
                      Option<String> name,
                      Option<String> callsign,
                      Option<Integer> typeOfPosDevice,
                      Option<Double> draught,
                      Option<String> destination,
                      Option<Dimensions> dimensions,
                      Option<Integer> shipType,
                      Option<DateTime> eta,
                      DateTime received
    ) {
        this.mmsi = mmsi;
        this.imo = imo;
        this.name = name;
        this.callsign = callsign;
        this.typeOfPosDevice = typeOfPosDevice;
        this.draught = draught;
        this.destination = destination;
        this.dimensions = dimensions;
        this.shipType = shipType;
        this.eta = eta;
        this.received = received;
    }

    /**
     * Four boxed distances that travel together as one value; the constructor stores them as
     * given, without checks.
     */
    public static class Dimensions {
        public final Double bowDistance;
        public final Double sternDistance;
        public final Double portDistance;
        public final Double starboardDistance;

        public Dimensions(Double bowDistance, Double sternDistance, Double portDistance, Double starboardDistance) {
            this.bowDistance = bowDistance;
            this.sternDistance = sternDistance;
            this.portDistance = portDistance;
            this.starboardDistance = starboardDistance;
        }

        /**
         * Combines four optional distances into one optional Dimensions by nesting flatMap calls,
         * so the result is Some only when every input is Some. For example, bow Some(40.0), stern
         * Some(10.0), port Some(5.0) and starboard Some(6.0) give
         * Some(Dimensions(40.0,10.0,5.0,6.0)), while a None in any slot, such as stern,
         * short-circuits the chain to None.
         */
        public static Option<Dimensions> flatten(
                Option<Double> bowDistance,
                Option<Double> sternDistance,
                Option<Double> portDistance,
                Option<Double> starboardDistance
        ) {
            return bowDistance.flatMap(bow -> sternDistance.flatMap(stern -> portDistance.flatMap(port -> starboardDistance
            .map(strb -> new Dimensions(bow, stern, port, strb))
        )));
        }

        @Override
        public String toString() {
            return String.format("Dimensions(%s,%s,%s,%s)", bowDistance, sternDistance, portDistance, starboardDistance);
        }
    }

    /**
     * Slot order here must match the order of the named codecs in CODEC: slots 8 to 11 are the
     * four distances and slot 14 is received.
     */
    private static Iso<VesselInfo,
            Tuple14<Integer, Option<Integer>, Option<String>, Option<String>,
                    Option<Integer>, Option<Double>, Option<String>, Option<Double>,
                    Option<Double>, Option<Double>, Option<Double>, Option<Integer>,
                    Option<DateTime>, DateTime>
            > ISO = new Iso<VesselInfo, Tuple14<Integer, Option<Integer>, Option<String>, Option<String>,
            Option<Integer>, Option<Double>, Option<String>, Option<Double>,
            Option<Double>, Option<Double>, Option<Double>, Option<Integer>,
            Option<DateTime>, DateTime>>() {
        public VesselInfo reverseGet(Tuple14<Integer, Option<Integer>, Option<String>, Option<String>,
                Option<Integer>, Option<Double>, Option<String>, Option<Double>,
                Option<Double>, Option<Double>, Option<Double>, Option<Integer>,
                Option<DateTime>, DateTime> t) {

            // Slots 8 to 11 collapse into one Dimensions value, which is how fourteen tuple slots
            // fit the constructor's eleven arguments.
            return new VesselInfo(t._1, t._2, t._3, t._4, t._5, t._6, t._7,
                    Dimensions.flatten(t._8, t._9, t._10, t._11),
                    t._12, t._13, t._14);
        }

        public Tuple14<Integer, Option<Integer>, Option<String>, Option<String>,
                Option<Integer>, Option<Double>, Option<String>, Option<Double>,
                Option<Double>, Option<Double>, Option<Double>, Option<Integer>,
                Option<DateTime>, DateTime> get(final VesselInfo vi) {
            // Each distance is mapped out of the same Option, so when dimensions is None all four
            // distance slots are None and the JSON gets none of the four values.
            return new Tuple14<>(vi.mmsi, vi.imo, vi.name, vi.callsign, vi.typeOfPosDevice,
                    vi.draught, vi.destination, vi.dimensions.map(d -> d.bowDistance),
                    vi.dimensions.map(d -> d.sternDistance), vi.dimensions.map(d -> d.portDistance),
                    vi.dimensions.map(d -> d.starboardDistance), vi.shipType, vi.eta, vi.received);
        }
    };

    /**
     * Pairs each tuple slot with a JSON key and codec in slot order; the key pos_device feeds
     * typeOfPosDevice and ship_type feeds shipType. Moving an entry here without moving the
     * matching ISO slot would assign values to the wrong fields.
     */
    public static JsonCodec<VesselInfo> CODEC = Codecs.<VesselInfo, Integer, Option<Integer>, Option<String>, Option<String>,
            Option<Integer>, Option<Double>, Option<String>, Option<Double>, Option<Double>, Option<Double>, Option<Double>,
            Option<Integer>, Option<DateTime>, DateTime> codec(ISO,
            NamedJsonCodec.of("mmsi", Codecs.CInt),
            NamedJsonCodec.of("imo", Codecs.OptionCodec(Codecs.CInt)),
            NamedJsonCodec.of("name", Codecs.OptionCodec(Codecs.CString)),
            NamedJsonCodec.of("callsign", Codecs.OptionCodec(Codecs.CString)),
            NamedJsonCodec.of("pos_device", Codecs.OptionCodec(Codecs.CInt)),
            NamedJsonCodec.of("draught", Codecs.OptionCodec(Codecs.CDouble)),
            NamedJsonCodec.of("destination", Codecs.OptionCodec(Codecs.CString)),
            NamedJsonCodec.of("bow_distance", Codecs.OptionCodec(Codecs.CDouble)),
            NamedJsonCodec.of("stern_distance", Codecs.OptionCodec(Codecs.CDouble)),
            NamedJsonCodec.of("port_distance", Codecs.OptionCodec(Codecs.CDouble)),
            NamedJsonCodec.of("starboard_distance", Codecs.OptionCodec(Codecs.CDouble)),
            NamedJsonCodec.of("ship_type", Codecs.OptionCodec(Codecs.CInt)),
            NamedJsonCodec.of("eta", Codecs.OptionCodec(JsonCodecs.dateTimeCodec)),
            NamedJsonCodec.of("received", JsonCodecs.dateTimeCodec));

    /**
     * Prints dimensions through Dimensions.toString rather than as four separate distances.
     */
    public String toString() {
        return String.format("VesselInfo(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)",
                this.mmsi, this.imo, this.name, this.callsign, this.typeOfPosDevice,
                this.draught, this.destination, this.dimensions, this.shipType,
                this.eta, this.received);
    }
}
