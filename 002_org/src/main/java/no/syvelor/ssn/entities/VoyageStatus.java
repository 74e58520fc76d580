/*
 * Pairs one ShipReport with one Notification. Both fields start null and are set independently
 * through their setters.
 */
package no.syvelor.ssn.entities;

public class VoyageStatus {
	private ShipReport shipReport;
	private Notification notification;
	public ShipReport getShipReport() {
		return shipReport;
	}
	public void setShipReport(ShipReport shipReport) {
		this.shipReport = shipReport;
	}
	public Notification getNotification() {
		return notification;
	}
	public void setNotification(Notification notification) {
		this.notification = notification;
	}
}
