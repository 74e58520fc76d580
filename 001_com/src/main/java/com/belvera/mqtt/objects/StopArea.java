/*
 * Identifies a stop area by a required ref and name and an optional short name, all fixed at
 * construction and read through getters. A Call may optionally hold one of these.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

 /**
 * Class that represents a stop area.
 */
public class StopArea {
    //#region Class Variables
    private String ref;
    private String name;
    /**
     * Only the short name may be empty; ref and name are plain Strings.
     */
    private Optional<String> shortName; // Could be empty.
    //#endregion



    //#region Constructor
    /**
     * Constructor (2 first are required, last one is not)
     * @param ref String. StopId.
     * @param name String. SearchLoc.
     * @param shortName String. ShortStopRef.
     */
    public StopArea(
        String ref,
        String name,
        Optional<String> shortName
    ) {
        this.ref = ref;
        this.name = name;
        this.shortName = shortName;
    }
    //#endregion



    //#region Getter
    public String getRef(){
        return this.ref;
    }



    public String getName(){
        return this.name;
    }



    public Optional<String> getShortName(){
        return this.shortName;
    }
    //#endregion
 }
