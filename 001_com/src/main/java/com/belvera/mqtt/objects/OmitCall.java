/*
 * Describes one call left out of a trip: the quay it refers to, a time in epoch milliseconds, and
 * an optional reason and remark. OmitTrip holds a list of these. The values are fixed at
 * construction.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

/**
 * Class representation for an omitted call.
 */
public class OmitCall {
    //#region Class Variables
    private String nsrQuayId;

    private long time; // UnixTimestampInMilliseconds
    
    /**
     * Reason and remark are separate optional texts of the same type, so swapping them in the
     * constructor compiles.
     */
    private Optional<String> reason;
    
    private Optional<String> remark;
    //#endregion
    


    //#region Constructor
    /**
     * Constructor (first 2 are required, last 2 are optional)
     * @param nsrQuayId String. Reference to a quay id stop point.
     * @param time long. Unix timestamp in milliseconds.
     * @param reason String. Optional.
     * @param remark String. Optional.
     */
    public OmitCall(
        String nsrQuayId,
        long time,
        Optional<String> reason,
        Optional<String> remark
    ) {
        this.nsrQuayId = nsrQuayId;
        this.time = time;
        this.reason = reason;
        this.remark = remark;
    }
    //#endregion



    //#region Getter
    public String getNsrQuayId(){
        return this.nsrQuayId;
    }



    public long getTime(){
        return this.time;
    }



    public Optional<String> getReason(){
        return this.reason;
    }



    public Optional<String> getRemark(){
        return this.remark;
    }
    //#endregion
 }
