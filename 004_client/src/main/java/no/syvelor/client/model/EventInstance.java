/*
 * Records one occurrence of an event for one vessel in one area. It holds a UUID id, an optional
 * parent instance id, the entered and started timestamps, and an optional Stopping. The outer
 * CODEC maps the eight fields to JSON through the private ISO and reads stopped through the nested
 * Stopping codec, which pairs a time with a StopReason. While stopped is empty, the instance has
 * no end time or reason in this model.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple2;
import io.vavr.Tuple8;
import io.vavr.control.Option;

import java.util.UUID;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import no.syvelor.client.json.JsonCodecs;

import org.joda.time.DateTime;

public class EventInstance {
    public final UUID id;
    public final Option<UUID> parentId;
    /**
     * Serialized under the key vessel. areaId below goes under the key area, unlike the area_id
     * key used in other classes.
     */
    public final int mmsi;
    public final int areaId;
    public final int eventId;
    public final DateTime entered;
    public final DateTime started;
    /**
     * An Option of the nested Stopping, so the end time and its reason are either both present or
     * both absent.
     */
    public final Option<Stopping> stopped;

    public EventInstance(UUID id, Option<UUID> parentId, int mmsi, int areaId, int eventId, DateTime entered, DateTime started, Option<Stopping> stopped) {
        this.id = id;
        this.parentId = parentId;
        this.mmsi = mmsi;
        this.areaId = areaId;
        this.eventId = eventId;
        this.entered = entered;
        this.started = started;
        this.stopped = stopped;
    }

    private static final Iso<EventInstance, Tuple8<UUID, Option<UUID>, Integer, Integer, Integer, DateTime, DateTime, Option<Stopping>>> ISO = new Iso<EventInstance, Tuple8<UUID, Option<UUID>, Integer, Integer, Integer, DateTime, DateTime, Option<Stopping>>>() {
        @Override
        public EventInstance reverseGet(Tuple8<UUID, Option<UUID>, Integer, Integer, Integer, DateTime, DateTime, Option<Stopping>> t) {
            return new EventInstance(t._1, t._2, t._3, t._4, t._5, t._6, t._7, t._8);
        }

        @Override
        public Tuple8<UUID, Option<UUID>, Integer, Integer, Integer, DateTime, DateTime, Option<Stopping>> get(EventInstance ei) {
            return Tuple.of(ei.id, ei.parentId, ei.mmsi, ei.areaId, ei.eventId, ei.entered, ei.started, ei.stopped);
        }
    };

    /**
     * The UUID and DateTime fields go through the shared uuid and dateTime codecs, so their text
     * format is set there, not here.
     */
    public static final JsonCodec<EventInstance> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("id", JsonCodecs.uuidCodec)
            , NamedJsonCodec.of("parent_id", Codecs.OptionCodec(JsonCodecs.uuidCodec))
            , NamedJsonCodec.of("vessel", Codecs.CInt)
            , NamedJsonCodec.of("area", Codecs.CInt)
            , NamedJsonCodec.of("event_id", Codecs.CInt)
            , NamedJsonCodec.of("entered", JsonCodecs.dateTimeCodec)
            , NamedJsonCodec.of("started", JsonCodecs.dateTimeCodec)
            , NamedJsonCodec.of("stopped", Codecs.OptionCodec(Stopping.CODEC)));

    /**
     * Couples the end time of an instance with the reason it ended. The JSON keys are time and
     * stop_reason.
     */
    public static class Stopping {
        public final DateTime time;
        public final StopReason reason;

        public Stopping(DateTime time, StopReason reason) {
            this.time = time;
            this.reason = reason;
        }

        private static final Iso<Stopping, Tuple2<DateTime, StopReason>> ISO = new Iso<Stopping, Tuple2<DateTime, StopReason>>() {
            @Override
            public Stopping reverseGet(Tuple2<DateTime, StopReason> t) {
                return new Stopping(t._1, t._2);
            }

            @Override
            public Tuple2<DateTime, StopReason> get(Stopping s) {
                return Tuple.of(s.time, s.reason);
            }
        };

        public static JsonCodec<Stopping> CODEC = Codecs.codec(ISO
                , NamedJsonCodec.of("time", JsonCodecs.dateTimeCodec)
                , NamedJsonCodec.of("stop_reason", StopReason.CODEC));
    }

    public enum StopReason {
        /**
         * Three possible reasons, encoded by the shared enum codec.
         */
        EXITED, AREA_ADJUSTMENT, SIGNAL_LOSS;

        public static JsonCodec<StopReason> CODEC = JsonCodecs.enumCodec(StopReason.class);
    }
}
