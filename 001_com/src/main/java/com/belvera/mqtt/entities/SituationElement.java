/*
 * Holds one situation element from an SX update: whether it is open, two identifiers, heading and
 * body text, and start and end times in epoch milliseconds, plus eight fields that only some
 * elements carry. The always-present values are plain fields, while the others are Optional so
 * that absence is explicit. Everything is assigned once in the constructor and then only read
 * through the getters, so an instance does not change after it is built.
 */
package com.belvera.mqtt.entities;

import java.util.Optional;

/**
 * Class that represents a situation element in an SX update.
 */
public class SituationElement {
    //#region Class Variables
    // Always present.
    private boolean open;
    /**
     * Two separate identifiers are kept side by side; neither is derived from the other, and both
     * are stored exactly as passed.
     */
    private String externalId;
    private String traceId;
    private String heading;
    private String body;
    /**
     * Both bounds are epoch milliseconds held as primitive long, so they can never be null, and
     * the constructor does not compare them with each other.
     */
    private long startDateTime;
    private long endDateTime;
    
    // Only present in certain SX situation elements
    private Optional<String> affectedLine;
    private Optional<String> internalLine;
    private Optional<String> affectedVehicleJourneyRef;
    private Optional<String> severity;
    private Optional<String> externalLink;
    private Optional<String> affectedDate;
    private Optional<String> audience;
    /**
     * internalCode is the only optional number; every other optional field here holds text.
     */
    private Optional<Integer> internalCode;
    //#endregion
    

    //#region Constructor
    /**
     * Constructor (7 required parameters + 8 optional ones)
     * @param open Boolean to determine if the SX Element is open or closed.
     * @param externalId External ID of the SX element (ID which is meant for the public).
     * @param traceId Event ID of the SX element.
     * @param heading String heading for the SX element.
     * @param body String body for the SX element.
     * @param startDateTime Unix timestamp in milliseconds. Start DateTime for when the situation was created.
     * @param endDateTime Unix timestamp in milliseconds. End DateTime for when the situation will end.
     * @param affectedLine Affected line (External Id) by the situation.
     * @param internalLine Affected line (what we internally use) by the situation.
     * @param affectedVehicleJourneyRef Affected trip by the situation.
     * @param severity Severity of the situation.
     * @param externalLink External link for the situation.
     * @param affectedDate Optional affected date.
     * @param internalCode Optional internal code of the situation.
     * @param audience Optional audience of the situation element.
     */
    public SituationElement(
        boolean open,
        String externalId,
        String traceId,
        String heading,
        String body,
        long startDateTime,
        long endDateTime,
        Optional<String> affectedLine,
        Optional<String> internalLine,
        Optional<String> affectedVehicleJourneyRef,
        Optional<String> severity,
        Optional<String> externalLink,
        Optional<String> affectedDate,
        Optional<Integer> internalCode,
        Optional<String> audience
    ){
        this.open = open;
        this.externalId = externalId;
        this.traceId = traceId;
        this.heading = heading;
        this.body = body;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        // The optional fields are stored as given, so a caller that passes null instead of
        // Optional.empty() gets null back from the matching getter.
        this.affectedLine = affectedLine;
        this.internalLine = internalLine;
        this.affectedVehicleJourneyRef = affectedVehicleJourneyRef;
        this.severity = severity;
        this.externalLink = externalLink;
        this.affectedDate = affectedDate;
        // The constructor takes internalCode before audience, the reverse of the field order, so
        // arguments must follow the signature and not the field list. Because one is
        // Optional<Integer> and the other Optional<String>, swapping two non-empty values fails to
        // compile, but two Optional.empty() arguments can be swapped unnoticed.
        this.internalCode = internalCode;
        this.audience = audience;
    }
    //#endregion



    //#region Getters
    public boolean isOpen(){
        // Reports the open or closed state given at construction; no method changes it afterwards.
        return this.open;
    }



    public String getExternalId(){
        return this.externalId;
    }



    public String getTraceId(){
        return this.traceId;
    }



    public String getHeading(){
        return this.heading;
    }



    public String getBody(){
        // Heading and body are both String and sit next to each other in the constructor, so a
        // swap there compiles and silently exchanges the texts.
        return this.body;
    }



    public long getStartDateTime(){
        return this.startDateTime;
    }



    public long getEndDateTime(){
        return this.endDateTime;
    }



    public Optional<String> getAffectedLine(){
        return this.affectedLine;
    }



    public Optional<String> getInternalLine(){
        return this.internalLine;
    }



    public Optional<String> getAffectedVehicleJourneyRef(){
        return this.affectedVehicleJourneyRef;
    }



    public Optional<String> getSeverity(){
        return this.severity;
    }



    public Optional<String> getExternalLink(){
        return this.externalLink;
    }



    public Optional<String> getAffectedDate(){
        return this.affectedDate;
    }



    public Optional<Integer> getInternalCode(){
        return this.internalCode;
    }



    public Optional<String> getAudience(){
        return this.audience;
    }
    //#endregion
}
