/*
 * Links a pilotageNo and its PilotageInfo to a voyageId, all held as set by the caller.
 */
package no.syvelor.ssn.entities;

public class PilotageNotification {
    /**
     * This is a primitive int, so it reads 0 until set, while pilotageNo is an Integer that reads
     * null.
     */
    private int voyageId;
    private Integer pilotageNo;
    private PilotageInfo information;

    public int getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(int voyageId) {
        this.voyageId = voyageId;
    }

    public Integer getPilotageNo() {
        return pilotageNo;
    }

    public void setPilotageNo(Integer pilotageNo) {
        this.pilotageNo = pilotageNo;
    }

    public PilotageInfo getInformation() {
        return information;
    }

    public void setInformation(PilotageInfo information) {
        this.information = information;
    }
}
