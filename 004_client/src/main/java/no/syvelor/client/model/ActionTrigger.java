/*
 * Lists the three triggers ARRIVAL, DEPARTURE and IN_AREA, with a JSON codec built from the enum.
 */
package no.syvelor.client.model;

import net.hamnaberg.json.codec.JsonCodec;

import no.syvelor.client.json.JsonCodecs;

public enum ActionTrigger {
    ARRIVAL, DEPARTURE, IN_AREA;

    public static final JsonCodec<ActionTrigger> CODEC = JsonCodecs.enumCodec(ActionTrigger.class);
}
