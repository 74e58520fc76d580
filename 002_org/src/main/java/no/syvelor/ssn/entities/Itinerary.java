/*
 * Pairs an enter ShipPosition and a leave ShipPosition with a BigInteger id; both positions are
 * stored by reference and stay null until set.
 */
package no.syvelor.ssn.entities;

import java.math.BigInteger;

public class Itinerary {
    protected ShipPosition enterPosition;
    protected ShipPosition leavePosition;
    /**
     * BigInteger puts no upper bound on the id, and the field is null until setId is called.
     */
    protected BigInteger id;

    public ShipPosition getEnterPosition() {
        return enterPosition;
    }

    public void setEnterPosition(ShipPosition enterPosition) {
        this.enterPosition = enterPosition;
    }

    public ShipPosition getLeavePosition() {
        return leavePosition;
    }

    public void setLeavePosition(ShipPosition leavePosition) {
        this.leavePosition = leavePosition;
    }

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

}
