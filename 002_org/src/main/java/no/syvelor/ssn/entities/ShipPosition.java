/*
 * One reported position of a ship: the Position itself, two times and a ShipPositionState label.
 * All four start null and are stored by reference.
 */
package no.syvelor.ssn.entities;

import org.joda.time.DateTime;

public class ShipPosition {
    private Position position;
    private DateTime positionTime;
    /**
     * positionTime and positionTimeReported are separate values, and nothing here requires the
     * reported time to be at or after positionTime.
     */
    private DateTime positionTimeReported;
    private ShipPositionState positionState;

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public DateTime getPositionTime() {
        return positionTime;
    }

    public void setPositionTime(DateTime positionTime) {
        this.positionTime = positionTime;
    }

    public DateTime getPositionTimeReported() {
        return positionTimeReported;
    }

    public void setPositionTimeReported(DateTime positionTimeReported) {
        this.positionTimeReported = positionTimeReported;
    }

    public ShipPositionState getPositionState() {
        return positionState;
    }

    public void setPositionState(ShipPositionState positionState) {
        this.positionState = positionState;
    }
}
