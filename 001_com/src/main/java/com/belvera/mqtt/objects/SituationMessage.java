/*
 * One situation message of a deviation: a heading and a body, both fixed at construction.
 */
package com.belvera.mqtt.objects;

/**
 * Class that represents a situation message.
 */
public class SituationMessage {
    //#region Class Variables
    private String heading;

    private String body;
    //#endregion



    //#region Constructor
    /**
     * Constructor (2 required)
     * @param heading String. Heading of the message.
     * @param body String. Text of the message.
     */
    public SituationMessage(
        String heading,
        String body
    ) {
        this.heading = heading;
        this.body = body;
    }
    //#endregion



    //#region Getter
    public String getHeading(){
        return this.heading;
    }



    public String getBody(){
        return this.body;
    }
    //#endregion



    @Override
    public String toString() {
        return "heading: " + heading + ",\nbody: " + body;
    }
 }
