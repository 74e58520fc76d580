/*
 * Holds one passenger counter reading for a door: boarding and alighting counts, a message number,
 * a timestamp and per-category activity. A constructor sets all fields and getters return them;
 * nothing is ever changed after construction. The journey and stop references are Optional, so a
 * reading can exist without being tied to a call.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.CategoryActivity;

import java.util.ArrayList;
import java.util.Optional;

public class APCSensor {

    /**
     * The trace id, door reference, counts, timestamp, message number and category list are
     * required; the four Optional fields below may be empty.
     */
    private String traceId;
    private String doorRef;
    private int alightingCount;
    private int boardingCount;
    private long atDateTime;
    private long messageNumber;
    private ArrayList<CategoryActivity> categoryActivities;
    private Optional<Integer> callSequenceNumber;
    private Optional<String> internalJourneyRef;
    private Optional<String> journeyRef;
    private Optional<String> stopPointRef;

    /**
     * Argument order differs from field order: messageNumber comes before atDateTime here. Both
     * are long, so swapping them at a call site compiles without error and silently stores the
     * values in the wrong fields.
     */
    public APCSensor(String traceId,
            String doorRef,
            int alightingCount,
            int boardingCount,
            long messageNumber,
            long atDateTime,
            ArrayList<CategoryActivity> categoryActivities,

            Optional<Integer> callSequenceNumber,
            Optional<String> internalJourneyRef,
            Optional<String> journeyRef,
            Optional<String> stopPointRef

    ) {
        this.traceId = traceId;
        this.doorRef = doorRef;
        this.alightingCount = alightingCount;
        this.boardingCount = boardingCount;
        this.messageNumber = messageNumber;
        this.atDateTime = atDateTime;
        // The list is stored as passed, not copied, so later changes to it by the caller show up
        // through getCategoryActivities.
        this.categoryActivities = categoryActivities;

        this.callSequenceNumber = callSequenceNumber;
        this.internalJourneyRef = internalJourneyRef;
        this.journeyRef = journeyRef;
        this.stopPointRef = stopPointRef;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getDoorRef() {
        return doorRef;
    }

    public int getAlightingCount() {
        return alightingCount;
    }

    public int getBoardingCount() {
        return boardingCount;
    }

    public long getMessageNumber() {
        return messageNumber;
    }

    public long getAtDateTime() {
        return atDateTime;
    }

    public ArrayList<CategoryActivity> getCategoryActivities() {
        return categoryActivities;
    }

    /**
     * Empty when the reading is not tied to a call sequence; callers should check isPresent before
     * using the value.
     */
    public Optional<Integer> getCallSequenceNumber() {
        return callSequenceNumber;
    }

    public Optional<String> getInternalJourneyRef() {
        return internalJourneyRef;
    }

    public Optional<String> getJourneyRef() {
        return journeyRef;
    }

    public Optional<String> getStopPointRef() {
        return stopPointRef;
    }
}
