/*
 * Mutable details of one pilotage: from and to location ids with quay text, a start time, yes/no
 * options, an invoice reference, a remark, and a pec flag with its list of numbers. Nothing here
 * validates the fields or links them to each other, so callers can build and read them in any
 * order.
 */
package no.syvelor.ssn.entities;

import java.util.List;

import org.joda.time.DateTime;

public class PilotageInfo {
    protected String pilotageFromQuayInfo;
    protected Integer pilotageFromLocationID;
    /**
     * A Joda DateTime carries its own time zone, so two values for the same instant can still
     * differ by zone and compare unequal.
     */
    protected DateTime pilotageFromTime;
    protected String pilotageToQuayInfo;
    protected Integer pilotageToLocationID;
    /**
     * These flags are boxed Boolean, so each has three states: true, false, and null for not
     * given. Using one directly in an if condition unboxes it and throws NullPointerException when
     * it is null.
     */
    protected Boolean needHelicopter;
    protected Boolean isTowing;
    protected Boolean isLocked;
    protected String invoiceAgentReference;
    protected String remark;
    protected Boolean pec;
    /**
     * The list is stored and returned as the same object, and nothing here requires it to be
     * non-empty when pec is true.
     */
    protected List<Integer> pecNoList;

    public String getPilotageFromQuayInfo() {
        return pilotageFromQuayInfo;
    }

    public void setPilotageFromQuayInfo(String pilotageFromQuayInfo) {
        this.pilotageFromQuayInfo = pilotageFromQuayInfo;
    }

    public Integer getPilotageFromLocationID() {
        return pilotageFromLocationID;
    }

    public void setPilotageFromLocationID(Integer pilotageFromLocationID) {
        this.pilotageFromLocationID = pilotageFromLocationID;
    }

    public DateTime getPilotageFromTime() {
        return pilotageFromTime;
    }

    public void setPilotageFromTime(DateTime pilotageFromTime) {
        this.pilotageFromTime = pilotageFromTime;
    }

    public String getPilotageToQuayInfo() {
        return pilotageToQuayInfo;
    }

    public void setPilotageToQuayInfo(String pilotageToQuayInfo) {
        this.pilotageToQuayInfo = pilotageToQuayInfo;
    }

    public Integer getPilotageToLocationID() {
        return pilotageToLocationID;
    }

    public void setPilotageToLocationID(Integer pilotageToLocationID) {
        this.pilotageToLocationID = pilotageToLocationID;
    }

    public Boolean getNeedHelicopter() {
        return needHelicopter;
    }

    public void setNeedHelicopter(Boolean needHelicopter) {
        this.needHelicopter = needHelicopter;
    }

    public Boolean getIsTowing() {
        return isTowing;
    }

    public void setIsTowing(Boolean isTowing) {
        this.isTowing = isTowing;
    }

    public Boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(Boolean isLocked) {
        this.isLocked = isLocked;
    }

    public String getInvoiceAgentReference() {
        return invoiceAgentReference;
    }

    public void setInvoiceAgentReference(String invoiceAgentReference) {
        this.invoiceAgentReference = invoiceAgentReference;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Unlike the other Boolean getters, this one uses the is prefix, but it still returns a boxed
     * Boolean that may be null.
     */
    public Boolean isPec() {
        return pec;
    }

    public void setPec(Boolean pec) {
        this.pec = pec;
    }

    public List<Integer> getPecNoList() {
        return pecNoList;
    }

    public void setPecNoList(List<Integer> pecNoList) {
        this.pecNoList = pecNoList;
    }
}
