/*
 * Immutable vessel report holding feed, mmsi, lat, lon, sog, cog, an optional trueHeading and
 * navStatus, a highAccuracy flag, a receive time and an AISSource. Its JSON codec maps all eleven
 * fields through a private isomorphism to a Tuple11. The "received" member goes to
 * JsonCodecs.dateTimeCodec and the "source" member goes to AISSource.CODEC.
 */
package no.syvelor.client.model;

import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;
import net.hamnaberg.json.util.Tuple11;

import no.syvelor.client.json.JsonCodecs;

import org.joda.time.DateTime;

public class Vessel {
    public final int feed;
    public final int mmsi;

    public final double lat;
    public final double lon;
    public final double sog;
    public final double cog;
    /**
     * Empty when no heading is reported; the "true_heading" key is decoded through OptionCodec
     * over integers.
     */
    public final Option<Integer> trueHeading;
    public final boolean highAccuracy;
    /**
     * Optional in the same way as trueHeading, decoded from "nav_status" through OptionCodec.
     */
    public final Option<Integer> navStatus;
    public final DateTime received;
    /**
     * Stored in the field aisSource, but the JSON key is "source" rather than a name built from
     * the field.
     */
    public final AISSource aisSource;

    public Vessel(int feed,
                  int mmsi,
                  double lat,
                  double lon,
                  double sog,
                  double cog,
                  Option<Integer> trueHeading,
                  boolean highAccuracy,
                  Option<Integer> navStatus,
                  DateTime received,
                  AISSource aisSource
                  ) {
        this.feed = feed;
        this.mmsi = mmsi;
        this.lat = lat;
        this.lon = lon;
        this.sog = sog;
        this.cog = cog;
        this.trueHeading = trueHeading;
        this.highAccuracy = highAccuracy;
        this.navStatus = navStatus;
        this.received = received;
        this.aisSource = aisSource;
    }

    /**
     * Uses the JSON library's Tuple11, since vavr's tuples stop at eight elements. For the same
     * reason get builds the tuple with new instead of Tuple.of.
     */
    private static Iso<Vessel, Tuple11<Integer, Integer, Double, Double, Double, Double, Option<Integer>, Boolean, Option<Integer>, DateTime, AISSource>> ISO =
            new Iso<Vessel, Tuple11<Integer, Integer, Double, Double, Double, Double, Option<Integer>, Boolean, Option<Integer>, DateTime, AISSource>>() {
                @Override
                public Vessel reverseGet(Tuple11<Integer, Integer, Double, Double, Double, Double, Option<Integer>, Boolean, Option<Integer>, DateTime, AISSource> t) {
                    // Slots are passed by position. Swapping two Double slots such as lat and lon
                    // still compiles, so the order has to be checked against the constructor by
                    // eye.
                    return new Vessel(
                            t._1,
                            t._2,
                            t._3,
                            t._4,
                            t._5,
                            t._6,
                            t._7,
                            t._8,
                            t._9,
                            t._10,
                            t._11
                    );
                }

                @Override
                public Tuple11<Integer, Integer, Double, Double, Double, Double, Option<Integer>, Boolean, Option<Integer>, DateTime, AISSource> get(Vessel v) {
                    // The primitive fields are autoboxed into the tuple. reverseGet unboxes them
                    // again, so a null in any Integer, Double or Boolean slot would throw
                    // NullPointerException.
                    return new Tuple11<>(v.feed, v.mmsi, v.lat, v.lon, v.sog, v.cog, v.trueHeading, v.highAccuracy, v.navStatus, v.received, v.aisSource);
                }
            };
    /**
     * The keys must stay in the same order as the tuple slots, with "feed" first and "source"
     * last. For example, a "lat" of 59.9 ends up in the third slot and then in the field lat.
     */
    public static JsonCodec<Vessel> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("feed", Codecs.CInt),
                    NamedJsonCodec.of("mmsi", Codecs.CInt),
                    NamedJsonCodec.of("lat", Codecs.CDouble),
                    NamedJsonCodec.of("lon", Codecs.CDouble),
                    NamedJsonCodec.of("sog", Codecs.CDouble),
                    NamedJsonCodec.of("cog", Codecs.CDouble),
                    NamedJsonCodec.of("true_heading", Codecs.OptionCodec(Codecs.CInt)),
                    NamedJsonCodec.of("high_accuracy", Codecs.CBoolean),
                    NamedJsonCodec.of("nav_status", Codecs.OptionCodec(Codecs.CInt)),
                    NamedJsonCodec.of("received", JsonCodecs.dateTimeCodec),
                    NamedJsonCodec.of("source", AISSource.CODEC)
            );

}
