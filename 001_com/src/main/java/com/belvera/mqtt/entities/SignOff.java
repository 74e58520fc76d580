/*
 * Holds a sign-off: a timestamp, a vehicle number, a journey id, a block id and an optional
 * operatinDate, set once in the constructor; toString prints everything except operatinDate.
 */
package com.belvera.mqtt.entities;

import java.util.Date;
import java.util.Optional;

public class SignOff {
    /**
     * Boxed Long: if it is null, toString throws NullPointerException when it unboxes the value
     * for new Date.
     */
    private Long timestamp;
    private String vehicleNumber;
    private String vehicleJourneyId;
    private String blockId;
    /**
     * Optional rather than nullable, so callers test for presence through getOperatinDate.
     */
    private Optional<Long> operatinDate;

    public SignOff(Long timestamp, String vehicleNumber, String vehicleJourneyId, String blockId, Optional<Long> operatinDate) {
        this.timestamp = timestamp;
        this.vehicleNumber = vehicleNumber;
        this.vehicleJourneyId = vehicleJourneyId;
        this.blockId = blockId;
        this.operatinDate = operatinDate;
    }
    @Override
    public String toString() {
        String data = "\nvehicleNumber: " + vehicleNumber +
                ",\nvehicleJourneyId: " + vehicleJourneyId +
                ",\nblockId: " + blockId +
                ",\neventTimestamp: " + new Date(timestamp).toString() + ""
                ;
        return data;
    }
    public Long getTimestamp() {
        return timestamp;
    }
    public String getVehicleNumber() {
        return vehicleNumber;
    }
    public String getVehicleJourneyId() {
        return vehicleJourneyId;
    }
    public String getBlockId() {
        return blockId;
    }
    public Optional<Long> getOperatinDate() {
        return operatinDate;
    }
}
