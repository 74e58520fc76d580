/*
 * Holds polling settings for one vessel: its name, an interval that starts at -10 and an
 * activation flag that starts false; instances sort and display by vessel name.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

public class PollingEntity implements Comparable<PollingEntity>, Serializable {

	public String vessel_name;
	public int hours_interval;
	public boolean is_activated;

	public PollingEntity(String name) {
		this.vessel_name = name;
		this.hours_interval = -10;
		this.is_activated = false;
	}

	@Override
	public String toString() {
		String value = vessel_name;
		return value;
	}

	@Override
	public int compareTo(PollingEntity o) {
		return vessel_name.compareTo(o.vessel_name);
	}

}
