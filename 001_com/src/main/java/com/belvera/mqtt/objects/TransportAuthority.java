/*
 * The transport authority that a journey in an ET update runs for: a ref, a code, a name and a
 * number, all required and fixed at construction.
 */
package com.belvera.mqtt.objects;

/**
 * Class that represents a transport authority.
 */
public class TransportAuthority {
    //#region Class Variables
    private String ref;

    private String code;

    private String name;

    private String number;
    //#endregion



    //#region Constructor
    /**
     * Constructor (4 required)
     * @param ref String. Reference to the authority.
     * @param code String. Code of the authority.
     * @param name String. Name of the authority.
     * @param number String. Number of the authority.
     */
    public TransportAuthority(
        String ref,
        String code,
        String name,
        String number
    ) {
        this.ref = ref;
        this.code = code;
        this.name = name;
        this.number = number;
    }
    //#endregion



    //#region Getter
    public String getRef(){
        return this.ref;
    }



    public String getCode(){
        return this.code;
    }



    public String getName(){
        return this.name;
    }



    public String getNumber(){
        return this.number;
    }
    //#endregion
 }
