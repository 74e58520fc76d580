/*
 * Names a place by two optional labels, a name and a short name, either of which may be absent;
 * both are fixed at construction.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

/**
 * Class that represents a place.
 */
public class Place {
    //#region Class Variables
    // SearchLoc
    private Optional<String> name;

    // ShortStopRef
    private Optional<String> shortName;
    //#endregion



    //#region Constructor
    /**
     * Constructor (all are optional)
     * @param name String. (SearchLoc) Optional.
     * @param shortName String. (ShortStopRef) Optional.
     */
    public Place(
        Optional<String> name,
        Optional<String> shortName
    ) {
        // Both arguments are Optional<String>, so swapping them compiles and silently exchanges
        // name and short name.
        this.name = name;
        this.shortName = shortName;
    }
    //#endregion



    //#region Getter
    public Optional<String> getName(){
        return this.name;
    }



    public Optional<String> getShortName(){
        return this.shortName;
    }
    //#endregion
 }
