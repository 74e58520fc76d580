/*
 * Groups a ShipInfo, a ShipDescription and a VoyageInformation; all three start null and are
 * stored and returned by reference.
 */
package no.syvelor.ssn.entities;

public class PortNotification {
    /**
     * The field and its accessors are named shipIdentification, though the type is ShipInfo, the
     * same type that Notification holds as shipInfo.
     */
    private ShipInfo shipIdentification;
    private ShipDescription shipDescription;
    private VoyageInformation voyageInformation;

    public ShipInfo getShipIdentification() {
        return shipIdentification;
    }

    public void setShipIdentification(ShipInfo shipIdentification) {
        this.shipIdentification = shipIdentification;
    }

    public ShipDescription getShipDescription() {
        return shipDescription;
    }

    public void setShipDescription(ShipDescription shipDescription) {
        this.shipDescription = shipDescription;
    }

    public VoyageInformation getVoyageInformation() {
        return voyageInformation;
    }

    public void setVoyageInformation(VoyageInformation voyageInformation) {
        this.voyageInformation = voyageInformation;
    }
}
