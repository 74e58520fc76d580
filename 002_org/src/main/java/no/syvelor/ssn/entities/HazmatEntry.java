/*
 * A mutable holder for one hazmat line: unNo, the weights and their unit, where the unit sits
 * onboard, and a free-text remark. The fields are protected rather than private, so subclasses and
 * classes in this package can read and write them without going through the accessors.
 */
package no.syvelor.ssn.entities;

public class HazmatEntry {
    protected String unNo;
    /**
     * This is a primitive flag, so it reads false until setBunkers(true) is called.
     */
    protected boolean isBunkers;
    /**
     * The weights are boxed Float, so null can mean not given, and unboxing a null into a float
     * throws NullPointerException. Nothing here checks that netWeight stays at or below
     * grossWeight, or that weightUnit is set whenever a weight is.
     */
    protected Float grossWeight;
    protected Float netWeight;
    protected WeightUnit weightUnit;
    protected String unitIdentification;
    protected String locationOnboard;
    protected boolean placedInContainer;
    protected String remark;

    public String getUnNo() {
        return unNo;
    }

    public void setUnNo(String unNo) {
        this.unNo = unNo;
    }

    public boolean isBunkers() {
        return isBunkers;
    }

    public void setBunkers(boolean isBunkers) {
        this.isBunkers = isBunkers;
    }

    public Float getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(Float grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Float getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Float netWeight) {
        this.netWeight = netWeight;
    }

    public WeightUnit getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(WeightUnit weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getUnitIdentification() {
        return unitIdentification;
    }

    public void setUnitIdentification(String unitIdentification) {
        this.unitIdentification = unitIdentification;
    }

    public String getLocationOnboard() {
        return locationOnboard;
    }

    public void setLocationOnboard(String locationOnboard) {
        this.locationOnboard = locationOnboard;
    }

    public boolean isPlacedInContainer() {
        return placedInContainer;
    }

    public void setPlacedInContainer(boolean placedInContainer) {
        this.placedInContainer = placedInContainer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
