/*
 * Records that one service journey moved from one index to another, keeping the journey id with
 * its previous and new positions. The three values are set together in the constructor and only
 * read afterwards.
 */
package com.belvera.mqtt.entities;

/**
 * This class is the representation of a swap index of trip
 *
 */
public class SwapIndexOfTrip
{
    //#region Class Variables
    private String serviceJourneyId;
    /**
     * Both indexes are plain ints with no range check, so equal, negative or out-of-range values
     * are stored as given.
     */
    private int prevIndex;
    private int newIndex;
    //#endregion

    

    //#region Constructor
    /**
     * Constructor that takes in serviceJourneyId, prevIndex and new Index
     *
     * @param serviceJourneyId String for ServiceJourneyId
     * @param prevIndex int for previous index
     * @param newIndex int for new index
     */
    public SwapIndexOfTrip(String serviceJourneyId, int prevIndex, int newIndex)
    {
        this.serviceJourneyId = serviceJourneyId;
        this.prevIndex = prevIndex;
        this.newIndex = newIndex;
    }
    //#endregion



    //#region Getter
    /**
     * get the serviceJourneyId
     */
    public String getServiceJourneyId()
    {
        return this.serviceJourneyId;
    }



    /**
     * get the previous index
     */
    public int getPrevIndex()
    {
        return this.prevIndex;
    }



    /**
     * get the new index
     */
    public int getNewIndex()
    {
        return this.newIndex;
    }
    //#endregion
}
