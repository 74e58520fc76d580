/*
 * Ship particulars in which several values come with a separate Specified flag: cruise ship,
 * breadth, draught and length. Each flag is its own field, so setting a value never sets its flag;
 * callers must set both, and a reader should check the flag before relying on the value.
 */
package no.syvelor.ssn.entities;

import java.math.BigDecimal;

public class ShipDescription {
    /**
     * dwt and shipGrossTonnage are kept as Strings, so any text is accepted and no numeric parsing
     * or range check happens here.
     */
    private String dwt;
    private String flagState;
    /**
     * Both cruise flags default to false, so a false from isCruiseShip only carries meaning when
     * isCruiseShipSpecified is true.
     */
    private boolean isCruiseShip;
    private boolean isCruiseShipSpecified;
    /**
     * BigDecimal keeps the exact decimal and its scale, so new BigDecimal("12.50") and new
     * BigDecimal("12.5") differ under equals even though compareTo finds them equal. No unit is
     * recorded alongside the value.
     */
    private BigDecimal shipBreadth;
    private boolean shipBreadthSpecified;
    private BigDecimal shipDraught;
    private boolean shipDraughtSpecified;
    private String shipGrossTonnage;
    private BigDecimal shipLength;
    private boolean shipLengthSpecified;
    /**
     * This is free text; no fixed set of ship types is checked.
     */
    private String shipType;

    public String getDwt() {
        return dwt;
    }

    public void setDwt(String dwt) {
        this.dwt = dwt;
    }

    public String getFlagState() {
        return flagState;
    }

    public void setFlagState(String flagState) {
        this.flagState = flagState;
    }

    public boolean isCruiseShip() {
        return isCruiseShip;
    }

    public void setCruiseShip(boolean isCruiseShip) {
        this.isCruiseShip = isCruiseShip;
    }

    public boolean isCruiseShipSpecified() {
        return isCruiseShipSpecified;
    }

    public void setCruiseShipSpecified(boolean isCruiseShipSpecified) {
        this.isCruiseShipSpecified = isCruiseShipSpecified;
    }

    public BigDecimal getShipBreadth() {
        return shipBreadth;
    }

    public void setShipBreadth(BigDecimal shipBreadth) {
        this.shipBreadth = shipBreadth;
    }

    public boolean isShipBreadthSpecified() {
        return shipBreadthSpecified;
    }

    public void setShipBreadthSpecified(boolean shipBreadthSpecified) {
        this.shipBreadthSpecified = shipBreadthSpecified;
    }

    public BigDecimal getShipDraught() {
        return shipDraught;
    }

    public void setShipDraught(BigDecimal shipDraught) {
        this.shipDraught = shipDraught;
    }

    public boolean isShipDraughtSpecified() {
        return shipDraughtSpecified;
    }

    public void setShipDraughtSpecified(boolean shipDraughtSpecified) {
        this.shipDraughtSpecified = shipDraughtSpecified;
    }

    public String getShipGrossTonnage() {
        return shipGrossTonnage;
    }

    public void setShipGrossTonnage(String shipGrossTonnage) {
        this.shipGrossTonnage = shipGrossTonnage;
    }

    public BigDecimal getShipLength() {
        return shipLength;
    }

    public void setShipLength(BigDecimal shipLength) {
        this.shipLength = shipLength;
    }

    public boolean isShipLengthSpecified() {
        return shipLengthSpecified;
    }

    public void setShipLengthSpecified(boolean shipLengthSpecified) {
        this.shipLengthSpecified = shipLengthSpecified;
    }

    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }
}
