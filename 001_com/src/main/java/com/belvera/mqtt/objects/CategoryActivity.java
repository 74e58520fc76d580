/*
 * Counts passenger activity for one category in a PC update, keeping how many got off and how many
 * got on under a category reference.
 */
package com.belvera.mqtt.objects;

/**
 * Class that represents a CategoryActivity from a PC update.
 */
public class CategoryActivity {
    //#region Class Variables
    private String categoryRef;
    
    /**
     * Plain ints with no check, so a negative count is kept as given.
     */
    private int alightingCount;

    private int boardingCount;
    //#endregion



    //#region Constructor
    /**
     * Constructor (all are required)
     * @param categoryRef String. ID used for ID of the boardings and alightings. What entrance did they board/leave from.
     * @param alightingCount int. Alighting count.
     * @param boardingCount int. Boarding count.
     */
    public CategoryActivity(
        String categoryRef,
        int alightingCount,
        int boardingCount
    ) {
        // The constructor takes alightings before boardings. Both are int, so a swap compiles and
        // quietly exchanges the counts.
        this.categoryRef = categoryRef;
        this.alightingCount = alightingCount;
        this.boardingCount = boardingCount;
    }
    //#endregion



    //#region Getter
    public String getCategoryRef(){
        return this.categoryRef;
    }



    public int getAlightingCount(){
        return this.alightingCount;
    }



    public int getBoardingCount(){
        return this.boardingCount;
    }
    //#endregion
 }
