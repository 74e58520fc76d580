/*
 * A mutable holder of ship security answers: a numeric level, six yes/no flags and a
 * marsecDocument of type Base64Details. Every flag is a primitive boolean, so an answer that was
 * never set reads false and cannot be told apart from an explicit no.
 */
package no.syvelor.ssn.entities;

public class IspsInfo {
    /**
     * This is a plain int with no range check; it is 0 until set, and any value, negative
     * included, is stored as given.
     */
    private int ispsShipSecurityLevel;
    private boolean hasIsscCertificate;
    private boolean hasSspOnBoard;
    private boolean isSspMaintained;
    private boolean isIspsLastPortCertified;
    private boolean hasAdditionalSspSecurityMearsures;
    private boolean hasOtherSecurityMeasures;
    /**
     * The object is held by reference: the setter stores the given object and the getter returns
     * that same object, so a change made through either handle shows in both.
     */
    private Base64Details marsecDocument;

    public int getIspsShipSecurityLevel() {
        return ispsShipSecurityLevel;
    }

    public void setIspsShipSecurityLevel(int ispsShipSecurityLevel) {
        this.ispsShipSecurityLevel = ispsShipSecurityLevel;
    }

    public boolean hasIsscCertificate() {
        return hasIsscCertificate;
    }

    public void setHasIsscCertificate(boolean hasIsscCertificate) {
        this.hasIsscCertificate = hasIsscCertificate;
    }

    public boolean hasSspOnBoard() {
        return hasSspOnBoard;
    }

    public void setHasSspOnBoard(boolean hasSspOnBoard) {
        this.hasSspOnBoard = hasSspOnBoard;
    }

    /**
     * This flag is stored separately from hasSspOnBoard, and nothing here stops it being true
     * while hasSspOnBoard is false.
     */
    public boolean isSspMaintained() {
        return isSspMaintained;
    }

    public void setSspMaintained(boolean isSspMaintained) {
        this.isSspMaintained = isSspMaintained;
    }

    public boolean isIspsLastPortCertified() {
        return isIspsLastPortCertified;
    }

    public void setIspsLastPortCertified(boolean ispsLastPortCertified) {
        this.isIspsLastPortCertified = ispsLastPortCertified;
    }

    public boolean hasAdditionalSspSecurityMearsures() {
        return hasAdditionalSspSecurityMearsures;
    }

    public void setHasAdditionalSspSecurityMearsures(boolean hasAdditionalSspSecurityMearsures) {
        this.hasAdditionalSspSecurityMearsures = hasAdditionalSspSecurityMearsures;
    }

    public boolean hasOtherSecurityMeasures() {
        return hasOtherSecurityMeasures;
    }

    public void setHasOtherSecurityMeasures(boolean hasOtherSecurityMeasures) {
        this.hasOtherSecurityMeasures = hasOtherSecurityMeasures;
    }

    public Base64Details getMarsecDocument() {
        return marsecDocument;
    }

    public void setMarsecDocument(Base64Details marsecDocument) {
        this.marsecDocument = marsecDocument;
    }
}
