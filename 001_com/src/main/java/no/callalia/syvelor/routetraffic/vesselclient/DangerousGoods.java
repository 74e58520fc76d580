package no.callalia.syvelor.routetraffic.vesselclient;

/**
 * One dangerous-goods entry carried on a trip: UN number, class and amount (-1 when not given).
 * An entry marked for reduced capacity puts the trip on reduced capacity.
 */
public class DangerousGoods {

    private String unNo;
    private String classType;
    private int amount;
    private boolean markForReduced;

    public DangerousGoods(String unNo, String classType, int amount, boolean markForReduced) {
        this.unNo = unNo;
        this.classType = classType;
        this.amount = amount;
        this.markForReduced = markForReduced;
    }

    public String getUnNo() {
        return unNo;
    }

    public String getClassType() {
        return classType;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isMarkForReduced() {
        return markForReduced;
    }

    /**
     * "UN 1203 (3) [5]", without the amount when it is -1.
     */
    @Override
    public String toString() {
        return "UN " + unNo + " (" + classType + ")" + (amount == -1 ? "" : " [" + amount + "]");
    }
}
