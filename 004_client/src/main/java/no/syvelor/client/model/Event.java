/*
 * Describes an event defined on one area for one user: its name, an optional description, matching
 * criteria, an optional parent event and an optional vessel list. ISO converts it to an
 * eight-tuple in constructor order and back, and CODEC names each slot. The criteria are nested as
 * an object through EventCriteria.CODEC. The three optional fields use Option-wrapped codecs, so
 * each can be present or empty independently.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple8;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class Event {
    public final int id;
    public final int areaId;
    /**
     * Serialized under the key parent_id, not parent_event_id.
     */
    public final Option<Integer> parentEventId;
    public final int userId;
    public final String name;
    public final Option<String> description;
    /**
     * Required, and encoded as a nested object with EventCriteria's own codec.
     */
    public final EventCriteria criteria;
    public final Option<Integer> vesselListId;

    public Event(int id, int areaId, Option<Integer> parentEventId, int userId, String name, Option<String> description, EventCriteria criteria, Option<Integer> vesselListId) {
        this.id = id;
        this.areaId = areaId;
        this.parentEventId = parentEventId;
        this.userId = userId;
        this.name = name;
        this.description = description;
        this.criteria = criteria;
        this.vesselListId = vesselListId;
    }

    /**
     * The tuple slot order must match both the constructor arguments and the order of the named
     * codecs below. Swapping two Integer slots, such as id and userId, would still compile but
     * would silently exchange the values.
     */
    public static final Iso<Event, Tuple8<Integer, Integer, Option<Integer>, Integer, String, Option<String>, EventCriteria, Option<Integer>>> ISO = new Iso<Event, Tuple8<Integer, Integer, Option<Integer>, Integer, String, Option<String>, EventCriteria, Option<Integer>>>() {
        @Override
        public Event reverseGet(Tuple8<Integer, Integer, Option<Integer>, Integer, String, Option<String>, EventCriteria, Option<Integer>> t) {
            return new Event(t._1, t._2, t._3, t._4, t._5, t._6, t._7, t._8);
        }

        @Override
        public Tuple8<Integer, Integer, Option<Integer>, Integer, String, Option<String>, EventCriteria, Option<Integer>> get(Event e) {
            return Tuple.of(e.id, e.areaId, e.parentEventId, e.userId, e.name, e.description, e.criteria, e.vesselListId);
        }
    };

    @Override
    public String toString() {
        return String.format("Event(%s,%s,%s,%s,%s,%s,%s,%s)", id, areaId, parentEventId, userId, name, description, criteria, vesselListId);
    }

    public static JsonCodec<Event> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("id", Codecs.CInt)
            , NamedJsonCodec.of("area_id", Codecs.CInt)
            , NamedJsonCodec.of("parent_id", Codecs.OptionCodec(Codecs.CInt))
            , NamedJsonCodec.of("user_id", Codecs.CInt)
            , NamedJsonCodec.of("name", Codecs.CString)
            , NamedJsonCodec.of("description", Codecs.OptionCodec(Codecs.CString))
            , NamedJsonCodec.of("criteria", EventCriteria.CODEC)
            , NamedJsonCodec.of("vessel_list_id", Codecs.OptionCodec(Codecs.CInt)));
}
