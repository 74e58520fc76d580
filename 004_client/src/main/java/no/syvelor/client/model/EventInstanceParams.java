/*
 * Holds four immutable values and converts them to and from JSON. ISO maps an instance to a Tuple4
 * in field order and rebuilds it through the constructor. CODEC then binds each tuple slot, by
 * position, to the JSON keys mmsi, event_id, entered and stopped. Encoding runs from instance to
 * tuple to object, and decoding runs the reverse.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple4;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import org.joda.time.DateTime;

import static net.hamnaberg.json.codec.Codecs.CInt;
import static no.syvelor.client.json.JsonCodecs.dateTimeCodec;

public class EventInstanceParams {
    public final int mmsi;
    public final int eventId;
    public final DateTime entered;
    public final EventInstance.Stopping stopped;
    public EventInstanceParams(int mmsi, int eventId, DateTime entered, EventInstance.Stopping stopped) {
        this.mmsi = mmsi;
        this.eventId = eventId;
        this.entered = entered;
        this.stopped = stopped;
    }
    /**
     * get and reverseGet must stay exact inverses with the same slot order as the constructor. ISO
     * is declared above CODEC because static fields initialize in text order and CODEC reads ISO
     * when it is built.
     */
    public static final Iso<EventInstanceParams, Tuple4<Integer, Integer, DateTime, EventInstance.Stopping>> ISO = new Iso<EventInstanceParams, Tuple4<Integer, Integer, DateTime, EventInstance.Stopping>>(){

        @Override
        public EventInstanceParams reverseGet(Tuple4<Integer, Integer, DateTime, EventInstance.Stopping> t) {
            return new EventInstanceParams(t._1, t._2, t._3, t._4);
        }

        @Override
        public Tuple4<Integer, Integer, DateTime, EventInstance.Stopping> get(EventInstanceParams eip) {
            return Tuple.of(eip.mmsi, eip.eventId, eip.entered, eip.stopped);
        }
    };
    public static final JsonCodec<EventInstanceParams> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("mmsi", CInt),
            NamedJsonCodec.of("event_id", CInt),
            NamedJsonCodec.of("entered", dateTimeCodec),
            NamedJsonCodec.of("stopped", EventInstance.Stopping.CODEC)
    );
}
