package no.syvelor.ssn.entities;

/**
 * A SSN pilotage. It is composed of a ship report and a
 * pilotage status.
 */
public class Pilotage {
    /**
     * Either part may be null. No link between them is enforced.
     */
    private ShipReport shipReport;
    private PilotageStatus status;

    public ShipReport getShipReport() {
        return shipReport;
    }

    public void setShipReport(ShipReport shipReport) {
        this.shipReport = shipReport;
    }

    public PilotageStatus getStatus() {
        return status;
    }

    public void setStatus(PilotageStatus status) {
        this.status = status;
    }
}
