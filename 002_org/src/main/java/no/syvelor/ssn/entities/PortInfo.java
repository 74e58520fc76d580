/*
 * Port call data: departure and arrival locode ids with their times, the list of voyage purposes,
 * crew and passenger counts, draft and height. Every field is a boxed or object type, so each can
 * be null to mean not given.
 */
package no.syvelor.ssn.entities;

import java.util.List;

import org.joda.time.DateTime;

public class PortInfo {
    private Integer departureLocodeId;
    private DateTime departureEtd;
    private Integer arrivalLocodeId;
    /**
     * No order is enforced among departureEtd, arrivalEta and arrivalEtd, so a caller can store an
     * arrival that comes before the departure.
     */
    private DateTime arrivalEta;
    private DateTime arrivalEtd;
    /**
     * The setter keeps the caller's list object, so later changes to that list show through
     * getVoyagePurpose.
     */
    private List<VoyagePurpose> voyagePurpose;
    /**
     * These counts are stored apart from any crew or passenger list, and nothing here keeps them
     * equal to those lists or non-negative.
     */
    private Integer noOfCrew;
    private Integer noOfPassengers;
    /**
     * This is a Float with no unit recorded here.
     */
    private Float draft;
    private Float height;

    public Integer getDepartureLocodeId() {
        return departureLocodeId;
    }

    public void setDepartureLocodeId(Integer departureLocodeId) {
        this.departureLocodeId = departureLocodeId;
    }

    public DateTime getDepartureEtd() {
        return departureEtd;
    }

    public void setDepartureEtd(DateTime departureEtd) {
        this.departureEtd = departureEtd;
    }

    public Integer getArrivalLocodeId() {
        return arrivalLocodeId;
    }

    public void setArrivalLocodeId(Integer arrivalLocodeId) {
        this.arrivalLocodeId = arrivalLocodeId;
    }

    public DateTime getArrivalEta() {
        return arrivalEta;
    }

    public void setArrivalEta(DateTime arrivalEta) {
        this.arrivalEta = arrivalEta;
    }

    public DateTime getArrivalEtd() {
        return arrivalEtd;
    }

    public void setArrivalEtd(DateTime arrivalEtd) {
        this.arrivalEtd = arrivalEtd;
    }

    public List<VoyagePurpose> getVoyagePurpose() {
        return voyagePurpose;
    }

    public void setVoyagePurpose(List<VoyagePurpose> voyagePurpose) {
        this.voyagePurpose = voyagePurpose;
    }

    public Integer getNoOfCrew() {
        return noOfCrew;
    }

    public void setNoOfCrew(Integer noOfCrew) {
        this.noOfCrew = noOfCrew;
    }

    public Integer getNoOfPassengers() {
        return noOfPassengers;
    }

    public void setNoOfPassengers(Integer noOfPassengers) {
        this.noOfPassengers = noOfPassengers;
    }

    public Float getDraft() {
        return draft;
    }

    public void setDraft(Float draft) {
        this.draft = draft;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }
}
