/*
 * Identifies a line in an ET update by a designation and a number, with an optional ref and name.
 * Values are fixed at construction and read through getters.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

/**
 * Class that represents a Line from an ET update.
 */
public class Line {
    //#region Class Variables
    private String designation;

    // LineId/PublicId.
    private String number;

    /**
     * Unlike designation and number, which are plain Strings, ref and name may be empty, so
     * readers must unwrap them.
     */
    private Optional<String> ref; // Could be empty.

    private Optional<String> name;
    //#endregion



    //#region Constructor
    /**
     * Constructor (first 2 are required, last 2 are optional)
     * @param designation String. DestinationDisplayRef.
     * @param number String. LineId/PublicId.
     * @param ref String. LineRef/InternalId. Optional.
     * @param name String. DestinationRef. Optional.
     */
    public Line(
        String designation,
        String number,
        Optional<String> ref,
        Optional<String> name
    ) {
        // Designation and number are both String, so the compiler will not catch them swapped.
        this.designation = designation;
        this.number = number;
        this.ref = ref;
        this.name = name;
    }
    //#endregion



    //#region Getter
    public String getDesignation(){
        return this.designation;
    }



    public String getNumber(){
        return this.number;
    }



    public Optional<String> getRef(){
        return this.ref;
    }



    public Optional<String> getName(){
        return this.name;
    }
    //#endregion
 }
