/*
 * Pairs a port plan id with a JSON value holding that plan's resources. The codec keeps that value
 * as an untyped Json.JValue tree instead of mapping it into model classes.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple2;

import net.hamnaberg.json.Json;
import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

import no.syvelor.client.json.JsonCodecs;

public class PortPlanResources {


    public final int portPlanId;
    public final Json.JValue resources;

    /**
     * The resources tree is stored as the reference passed in, so callers that hold the same
     * JValue see the same object.
     */
    public PortPlanResources(int portPlanId, Json.JValue resources) {
        this.portPlanId = portPlanId;
        this.resources = resources;
    }

    /**
     * The isomorphism is public, so other code can reuse this tuple mapping. Its slot order (plan
     * id, then resources) matches the key order in CODEC.
     */
    public final static Iso<PortPlanResources, Tuple2<Integer, Json.JValue>> ISO =
            new Iso<PortPlanResources, Tuple2<Integer, Json.JValue>>() {
                @Override
                public PortPlanResources reverseGet(Tuple2<Integer, Json.JValue> t) {
                    return new PortPlanResources(t._1, t._2);
                }

                @Override
                public Tuple2<Integer, Json.JValue> get(PortPlanResources r) {
                    return Tuple.of(r.portPlanId, r.resources);
                }
            };
    /**
     * The "resources" member goes through JsonCodecs.jsonCodec, so whatever JSON appears under
     * that key is carried into the JValue field and written back from it.
     */
    public final static JsonCodec<PortPlanResources> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("port_plan_id", Codecs.CInt),
                    NamedJsonCodec.of("resources", JsonCodecs.jsonCodec)
            );

    @Override
    public String toString() {
        // The resources part is printed with Json.JValue's own toString, so how it looks depends
        // on that class.
        return String.format("PortPlanResources(%s,%s)", portPlanId, resources);
    }
}
