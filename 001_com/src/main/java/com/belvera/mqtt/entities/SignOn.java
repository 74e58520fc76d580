/*
 * Carries one sign-on event, in which a vehicle is booked onto a journey and a block at a
 * millisecond timestamp, with an operating date that may be absent. The constructor sets every
 * field and no method reassigns them. Callers read the values back through the getters, and
 * toString turns most of them into a multi-line text summary.
 */
package com.belvera.mqtt.entities;

import java.util.Date;
import java.util.Optional;

/**
 * This class is the representation of a signon
 *
 */
public class SignOn {

    //#region Class Variables
    private Long timestamp;
    private String vehicleNumber;

    private String vehicleJourneyId;

    private String blockId;

    /**
     * Wrapped in Optional because the operating date is not always supplied; it is passed through
     * unchanged and left out of toString.
     */
    private Optional<Long> operatinDate;
    //#endregion

    

    //#region Constructor
    /**
     * Constructor
     * @param time Unix timestamp in milliseconds. TimeStamp of the event.
     * @param vehicleNumber String. The ID of the vehicle. 
     * @param journeyId String. The ID of the journey the vehicle is booked into. 
     * @param blockId String. The plannigID for a block consisting of one or more journeys. 
     * @param operatinDate Unix timestamp. The operation day of the event. Optional.
     */
    public SignOn(
        Long time,
        String vehicleNumber,
        String journeyId,
        String blockId,
        Optional<Long> operatinDate
    ) {
        this.timestamp = time;
        this.vehicleNumber  = vehicleNumber;
        this.vehicleJourneyId = journeyId;
        this.blockId = blockId;
        this.operatinDate = operatinDate;
    }
    //#endregion



    //#region functions
    @Override
    public String toString(){
        // The Long timestamp is unboxed for new Date, so a null timestamp throws
        // NullPointerException here. A value of 0 prints as the epoch instant in the JVM's default
        // time zone.
        String data = "\nvehicleNumber: "+this.vehicleNumber+
        ",\nvehicleJourneyId: "+this.vehicleJourneyId+
        ",\nblockId: "+this.blockId+
        ",\neventTimestamp: "+new Date(this.timestamp).toString()+
        "";
        return data;
    }
    //#endregion



    //#region Getter/setter
    public Long getTimestamp(){
        return this.timestamp;
    }



    public String getVehicleNumber(){
        return this.vehicleNumber;
    }



    public String getVehicleJourneyId(){
        return this.vehicleJourneyId;
    }



    public String getBlockId(){
        return this.blockId;
    }



    public Optional<Long> getOperatinDate(){
        return this.operatinDate;
    }
    //#endregion
}
