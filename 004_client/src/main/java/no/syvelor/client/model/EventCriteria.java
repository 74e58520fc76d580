/*
 * Groups the filter values of an event: which AIS classes count, an optional ship type, an
 * optional minimum time in area, an optional minimum length, and whether the vessel must be docked
 * to start. ISO converts these to a five-tuple and back. CODEC maps them to snake_case keys and
 * nests the AIS class enum codec inside the shared set codec.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple5;
import io.vavr.collection.Set;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import no.syvelor.client.json.JsonCodecs;

public class EventCriteria {
    public final Set<AISSource.AISClass> aisClasses;
    public final Option<Integer> shipType;
    /**
     * Written under the key min_time_in_area, not min_area_time. No unit is fixed here.
     */
    public final Option<Integer> minAreaTime;
    /**
     * A boxed Boolean rather than an Option. The codec encodes it with CBoolean, so it is a
     * required field, not an optional one.
     */
    public final Boolean dockedToStart;
    public final Option<Integer> minLength;

    public EventCriteria(Set<AISSource.AISClass> aisClasses, Option<Integer> shipType, Option<Integer> minAreaTime, Boolean dockedToStart, Option<Integer> minLength) {
        this.aisClasses = aisClasses;
        this.shipType = shipType;
        this.minAreaTime = minAreaTime;
        this.dockedToStart = dockedToStart;
        this.minLength = minLength;
    }

    public static final Iso<EventCriteria, Tuple5<Set<AISSource.AISClass>, Option<Integer>, Option<Integer>, Boolean, Option<Integer>>> ISO = new Iso<EventCriteria, Tuple5<Set<AISSource.AISClass>, Option<Integer>, Option<Integer>, Boolean, Option<Integer>>>() {
        @Override
        public EventCriteria reverseGet(Tuple5<Set<AISSource.AISClass>, Option<Integer>, Option<Integer>, Boolean, Option<Integer>> t) {
            return new EventCriteria(t._1, t._2, t._3, t._4, t._5);
        }

        @Override
        public Tuple5<Set<AISSource.AISClass>, Option<Integer>, Option<Integer>, Boolean, Option<Integer>> get(EventCriteria e) {
            return Tuple.of(e.aisClasses, e.shipType, e.minAreaTime, e.dockedToStart, e.minLength);
        }
    };

    @Override
    public String toString() {
        return String.format("EventCriteria(%s,%s,%s,%s,%s)", aisClasses, shipType, minAreaTime, dockedToStart, minLength);
    }

    /**
     * Three of the five fields share OptionCodec(CInt). Since all three hold Integers, only their
     * positions in this list keep them apart.
     */
    public static JsonCodec<EventCriteria> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("ais_classes", JsonCodecs.setCodec(AISSource.AISClass.CODEC))
            , NamedJsonCodec.of("ship_type", Codecs.OptionCodec(Codecs.CInt))
            , NamedJsonCodec.of("min_time_in_area", Codecs.OptionCodec(Codecs.CInt))
            , NamedJsonCodec.of("docked_to_start", Codecs.CBoolean)
            , NamedJsonCodec.of("min_length", Codecs.OptionCodec(Codecs.CInt)));
}
