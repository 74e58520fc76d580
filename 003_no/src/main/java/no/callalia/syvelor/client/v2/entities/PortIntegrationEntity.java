package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * A port system that an event's notices are handed on to, by name.
 */
public class PortIntegrationEntity implements Serializable {
	private String name;

	public PortIntegrationEntity(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
