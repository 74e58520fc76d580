/*
 * A mutable status snapshot for a pilotage: a status text, a lock flag, rejection details, and the
 * state of a change request with its from time and reject reason. All text fields are free
 * Strings, so no set of allowed status values is enforced here.
 */
package no.syvelor.ssn.entities;

import org.joda.time.DateTime;

public class PilotageStatusInfo {
    private String status;
    /**
     * This is read through isLocked and written through setIsLocked. As a boxed Boolean it can be
     * null, and unboxing a null throws NullPointerException.
     */
    private Boolean isLocked;
    /**
     * This is a primitive, so a fresh object reads as not rejected. Nothing clears
     * rejectedTypeName or rejectedReason when the flag is set back to false.
     */
    private boolean isPilotageRejected;
    private String rejectedTypeName;
    private String rejectedReason;
    /**
     * The change request fields are independent of status, so any combination of them can be
     * stored.
     */
    private String changeRequestTypeName;
    private String changeRequestStatusNameEng;
    private DateTime changeRequestFromTime;
    private String changeRequestRejectReason;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean isLocked() {
        return isLocked;
    }

    public void setIsLocked(Boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean isPilotageRejected() {
        return isPilotageRejected;
    }

    public void setPilotageRejected(boolean isPilotageRejected) {
        this.isPilotageRejected = isPilotageRejected;
    }

    public String getRejectedTypeName() {
        return rejectedTypeName;
    }

    public void setRejectedTypeName(String rejectedTypeName) {
        this.rejectedTypeName = rejectedTypeName;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public String getChangeRequestTypeName() {
        return changeRequestTypeName;
    }

    public void setChangeRequestTypeName(String changeRequestTypeName) {
        this.changeRequestTypeName = changeRequestTypeName;
    }

    public String getChangeRequestStatusNameEng() {
        return changeRequestStatusNameEng;
    }

    public void setChangeRequestStatusNameEng(String changeRequestStatusNameEng) {
        this.changeRequestStatusNameEng = changeRequestStatusNameEng;
    }

    public DateTime getChangeRequestFromTime() {
        return changeRequestFromTime;
    }

    public void setChangeRequestFromTime(DateTime changeRequestFromTime) {
        this.changeRequestFromTime = changeRequestFromTime;
    }

    public String getChangeRequestRejectReason() {
        return changeRequestRejectReason;
    }

    public void setChangeRequestRejectReason(String changeRequestRejectReason) {
        this.changeRequestRejectReason = changeRequestRejectReason;
    }
}
