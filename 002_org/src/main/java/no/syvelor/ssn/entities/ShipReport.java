/*
 * A mutable record for one report: a version, the sender's reference id, when it was sent, a
 * statusCode with a message, and the voyageId and pilotageNo it concerns. statusCode uses
 * StatusCodeEnumType from the ssnservicelibrary package rather than a type from this package.
 */
package no.syvelor.ssn.entities;

import org.datacontract.schemas._2004._07.ssnservicelibrary.StatusCodeEnumType;
import org.joda.time.DateTime;

public class ShipReport {
    private String version;
    private String senderRefID;
    private DateTime sentAt;
    private StatusCodeEnumType statusCode;
    private String statusMessage;
    /**
     * voyageId and pilotageNo are boxed Integer, so either can stay null, and unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer voyageId;
    private Integer pilotageNo;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSenderRefID() {
        return senderRefID;
    }

    public void setSenderRefID(String senderRefID) {
        this.senderRefID = senderRefID;
    }

    public DateTime getSentAt() {
        return sentAt;
    }

    public void setSentAt(DateTime sentAt) {
        this.sentAt = sentAt;
    }

    public StatusCodeEnumType getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCodeEnumType statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public Integer getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(Integer voyageId) {
        this.voyageId = voyageId;
    }

    public Integer getPilotageNo() {
        return pilotageNo;
    }

    public void setPilotageNo(Integer pilotageNo) {
        this.pilotageNo = pilotageNo;
    }
}
