/*
 * Holds the extra per-vessel fields flag, gross tonnage and email, keyed by MMSI. It maps them to
 * JSON through a four-slot tuple that the ISO builds and the named codecs read in the same order.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple4;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

/**
 * Common fields of vessel info
 */
public class VesselInfoCommon {

    public final int mmsi;

    public final Option<String> flag;

    public final Option<Integer> grossTonnage;

    public final Option<String> email;

    public VesselInfoCommon(int mmsi, Option<String> flag, Option<Integer> grossTonnage, Option<String> email) {
        this.mmsi = mmsi;
        this.flag = flag;
        this.grossTonnage = grossTonnage;
        this.email = email;
    }

    /**
     * Tuple slots follow constructor order one to one, so get and reverseGet are exact inverses,
     * with no field merged or split.
     */
    private final static Iso<VesselInfoCommon, Tuple4<Integer, Option<String>, Option<Integer>, Option<String>>> ISO =
            new Iso<VesselInfoCommon, Tuple4<Integer, Option<String>, Option<Integer>, Option<String>>>() {

                public VesselInfoCommon reverseGet(Tuple4<Integer, Option<String>, Option<Integer>, Option<String>> t) {
                    return new VesselInfoCommon(t._1, t._2, t._3, t._4);
                }

                public Tuple4<Integer, Option<String>, Option<Integer>, Option<String>> get(final VesselInfoCommon vic) {
                    return Tuple.of(vic.mmsi, vic.flag, vic.grossTonnage, vic.email);
                }
            };

    /**
     * Only mmsi is required; the other three keys go through OptionCodec, and the key
     * gross_tonnage feeds grossTonnage.
     */
    public static JsonCodec<VesselInfoCommon> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("mmsi", Codecs.CInt),
            NamedJsonCodec.of("flag", Codecs.OptionCodec(Codecs.CString)),
            NamedJsonCodec.of("gross_tonnage", Codecs.OptionCodec(Codecs.CInt)),
            NamedJsonCodec.of("email", Codecs.OptionCodec(Codecs.CString)));
}
