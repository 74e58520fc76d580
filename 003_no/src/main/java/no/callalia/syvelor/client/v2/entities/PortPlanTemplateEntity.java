/*
 * Groups a list of port plans under a key. The constructor builds a fixed label of the form "bay -
 * vessel, vessel", and toString returns that label.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.ArrayList;

import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Defined a template for planning.
 * 
 */
public class PortPlanTemplateEntity {

	private ArrayList<PortPlanEntity> list;
	private String key;
	private String description;

	/**
	 * list must be non-empty, and the bay name comes from the first plan only. Each vessel name
	 * comes from KNOWN_VESSELS, then VIRTUAL_VESSELS, else the MMSI as text, so a known "Alpha"
	 * and an unknown MMSI 222 at bay "Quay 1" give "Quay 1 - Alpha, 222". Later changes to the
	 * list do not update the label.
	 */
	public PortPlanTemplateEntity(String key, ArrayList<PortPlanEntity> list) {
		super();
		this.key = key;
		this.list = list;

		StringBuilder sb = new StringBuilder();
		sb.append(list.get(0).getBay().getName() + " - ");
		for (int i = 0; i < list.size(); i++) {
			PortPlanEntity ppe = list.get(i);
			String nameOfVessel = "" + ppe.getMmsi();
			if (ServerConnection.KNOWN_VESSELS.containsKey(ppe.getMmsi())) {
				nameOfVessel = ServerConnection.KNOWN_VESSELS.get(ppe.getMmsi()).getName();
			} else {
				if (ServerConnection.VIRTUAL_VESSELS.containsKey(ppe.getMmsi())) {
					nameOfVessel = ServerConnection.VIRTUAL_VESSELS.get(ppe.getMmsi()).getName();
				}
			}

			sb.append(nameOfVessel);
			if (i != list.size() - 1) {
				sb.append(", ");
			}
		}
		description = sb.toString();

	}

	public ArrayList<PortPlanEntity> getList() {
		return list;
	}

	public String getKey() {
		return key;
	}

	public String toString() {
		return description;
	}

}
