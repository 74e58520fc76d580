/*
 * Computes charges for the user names that have a special pricing scheme. Names are matched by
 * exact string equality, so user must not be null.
 */
package no.callalia.syvelor.client.v2.div;

public abstract class Invoice {


    public static String USER_VESTBASE = "harbourclient";
    public static String USER_ERLING   = "demouser";
    /**
     * Only USER_VESTBASE is listed, so userHasSpecialInvoiceFunction returns false for USER_ERLING
     * even though getCostForUser prices it.
     */
    public static String[] USER_LIST   = {USER_VESTBASE};

    public static  boolean userHasSpecialInvoiceFunction(String user){
        boolean userFunctionFound = false;
        for (int i = 0; i < USER_LIST.length; i++) {
            String cu = USER_LIST[i];
            if (user.equals(cu)) {
                userFunctionFound = true;
                break;
            }
        }
        return userFunctionFound;
    }


    /**
     * Both known users share the same tariff; any other user gets -1.
     */
    public static synchronized  int getCostForUser(String user, int grossTonnage, long duration){
        int cost = -1;
        if (user.equals(USER_VESTBASE)){
            cost = getCostForVestbase(grossTonnage, duration);
        }
        else if (user.equals(USER_ERLING)){
            cost = getCostForVestbase(grossTonnage, duration);
        }
        return cost;
    }

    /**
     * duration is in milliseconds and becomes days, with at least half a day charged; a
     * non-positive duration or tonnage gives -1. Example: 4500 GT for 36 hours is 1.5 days × 1930
     * = 2895, plus 700, giving 3595.
     */
    private static int getCostForVestbase (int grossTonnage, long duration) {
        double cost = -1;
        if (duration>0 && grossTonnage > 0) {

            double reminder = duration / (double) (24 * 3600 * 1000);
            if (grossTonnage == -1) return (int) cost;
            if (reminder < 0.5) reminder = 0.5; // set minimum to half day
            // Above 10000 GT the rate is per tonne: 20000 GT for 2 days is about 10800 before the
            // fixed addition.
            if (grossTonnage >10000) {
                cost = 0.27f * grossTonnage * reminder;
            }
            else if (grossTonnage>9000) cost = reminder*3850;
            else if (grossTonnage>8000) cost = reminder*3500;
            else if (grossTonnage>7000) cost = reminder*3190;
            else if (grossTonnage>6000) cost = reminder*2880;
            else if (grossTonnage>5000) cost = reminder*2570;
            else if (grossTonnage>4000) cost = reminder*1930;
            else if (grossTonnage>3000) cost = reminder*1760;
            else if (grossTonnage>2000) cost = reminder*1550;
            else if (grossTonnage>1000) cost = reminder*1250;
            else if (grossTonnage> 500) cost = reminder*690;
            else if (grossTonnage> 300) cost = reminder*380;
            else cost = 0;

            if (grossTonnage>=500){ // fixed addition from 500 tonnage
                cost += 700;
            }

            // Tonnage of 300 or less costs 0 before this floor, so it pays 200; the final int cast
            // truncates any fraction.
            if (cost<200) cost =200; // minimum total price
        }
        return (int) cost;
    }
}
