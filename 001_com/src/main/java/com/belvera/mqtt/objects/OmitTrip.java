/*
 * Describes a trip left out of service. It is identified by a dated service journey id, may also
 * carry a service journey id, and may list the individual OmitCall entries. All three values are
 * set in the constructor and read back through getters.
 */
package com.belvera.mqtt.objects;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Class representation for an omitted trip.
 */
public class OmitTrip {
    //#region Class Variables
    private Optional<ArrayList<OmitCall>> calls;

    private String datedServiceJourneyId;

    private Optional<String> serviceJourneyId;
    //#endregion



    //#region Constructor
    /**
     * Constructor (1 required, 2 optional)
     * @param calls Omit Calls. Optional.
     * @param datedServiceJourneyId String.
     * @param serviceJourneyId String. Optional.
     */
    public OmitTrip(
        Optional<ArrayList<OmitCall>> calls,
        String datedServiceJourneyId,
        Optional<String> serviceJourneyId
    ) {
        this.calls = calls;
        this.datedServiceJourneyId = datedServiceJourneyId;
        this.serviceJourneyId = serviceJourneyId;
    }
    //#endregion



    //#region Getter
    public Optional<ArrayList<OmitCall>> getCalls(){
        // Returns the same Optional and list the constructor was given, so adding or removing
        // calls through the result changes this trip too.
        return this.calls;
    }



    public String getDatedServiceJourneyId(){
        return this.datedServiceJourneyId;
    }



    public Optional<String> getServiceJourneyId(){
        return this.serviceJourneyId;
    }
    //#endregion
 }
