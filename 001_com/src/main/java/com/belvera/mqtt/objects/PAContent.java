/*
 * Holds the content of a PA message from an ET update: a required type, plus an optional duration
 * and an optional scr value, all fixed at construction.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

/**
 * Class that represents a PAContent from an ET update.
 */
public class PAContent {
    //#region Class Variables
    private String type;

    /**
     * Duration is an Integer inside Optional, so a missing duration stays distinct from 0.
     */
    private Optional<Integer> duration;

    private Optional<String> scr;
    //#endregion



    //#region Constructor
    /**
     * Constructor (first is required, last 2 are optional)
     * @param type String. Type of PA message. Ex; Standard.
     * @param duration int. Optional. 
     * @param scr String. Optional.
     */
    public PAContent(
        String type,
        Optional<Integer> duration,
        Optional<String> scr
    ) {
        // All three are stored as passed; nothing checks the type text or the duration's sign.
        this.type = type;
        this.duration = duration;
        this.scr = scr;
    }
    //#endregion



    //#region Getter
    public String getType(){
        return this.type;
    }



    public Optional<Integer> getDuration(){
        return this.duration;
    }



    public Optional<String> getScr(){
        return this.scr;
    }
    //#endregion
 }
