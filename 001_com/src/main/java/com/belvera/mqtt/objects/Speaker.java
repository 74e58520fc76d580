/*
 * One output speaker of an audio message: its name and the volume to play at, both fixed at
 * construction.
 */
package com.belvera.mqtt.objects;

/**
 * Class that represents a speaker.
 */
public class Speaker {
    //#region Class Variables
    private String name;

    private Double value;
    //#endregion



    //#region Constructor
    /**
     * Constructor (2 required)
     * @param name String. Name of the speaker.
     * @param value Double. Volume of the speaker.
     */
    public Speaker(
        String name,
        Double value
    ) {
        this.name = name;
        this.value = value;
    }
    //#endregion



    //#region Getter
    public String getName(){
        return this.name;
    }



    public Double getValue(){
        return this.value;
    }
    //#endregion
 }
