/*
 * Carries an update for one call: an id and name, an optional remark, and arrival and departure
 * times in epoch milliseconds. The values are fixed in the constructor and exposed only through
 * getters.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

 /**
  * Class that represents a call update.
  */
public class CallUpdate {
    //#region Class Variables
    private String id;
    private String name;
    private Optional<String> remark;
    /**
     * Both times are primitive long, so they cannot be absent. Arrival and departure share a type,
     * so the compiler will not catch them swapped in the constructor.
     */
    private long arrival;
    private long departure;
    //#endregion
    
    

    //#region Constructor
    /**
     * Constructor
     * @param id String.
     * @param name String.
     * @param remark String. Optional.
     * @param arrival Unix timestamp milliseconds.
     * @param departure Unix timestamp milliseconds.
     */
    public CallUpdate(
        String id,
        String name,
        Optional<String> remark,
        long arrival,
        long departure
    ) {
        this.id = id;
        this.name = name;
        this.remark = remark;
        this.arrival = arrival;
        this.departure = departure;
    }
    //#endregion



    //#region Getter
    public String getId(){
        return this.id;
    }



    public String getName(){
        return this.name;
    }



    public Optional<String> getRemark(){
        return this.remark;
    }



    public long getArrival(){
        return this.arrival;
    }



    public long getDeparture(){
        return this.departure;
    }
    //#endregion
}
