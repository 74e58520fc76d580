/*
 * Adds to the inherited person data a captain flag that reads false until set and a seamansBookId
 * that stays null until set.
 */
package no.syvelor.ssn.entities;

public class CrewMember extends Person {
    private boolean isCaptain;
    private String seamansBookId;

    public boolean isCaptain() {
        return isCaptain;
    }

    public void setCaptain(boolean isCaptain) {
        this.isCaptain = isCaptain;
    }

    public String getSeamansBookId() {
        return seamansBookId;
    }

    public void setSeamansBookId(String seamansBookId) {
        this.seamansBookId = seamansBookId;
    }
}
