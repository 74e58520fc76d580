/*
 * Value object for a source with an id, name, description and a vector of line strings. It is
 * ordered and displayed by its description alone.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.Vector;

public class NetexSource implements Comparable<NetexSource>{
	private int id;
	private String name;
	private String description;
	private Vector<String> lines;
	public NetexSource(int id, String name, String description,
			Vector<String> lines) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.lines = lines;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getDescription() {
		return description;
	}
	public Vector<String> getLines() {
		return lines;
	}
	/**
	 * Sorts by description with String.compareTo, so the order is case-sensitive. A null
	 * description on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(NetexSource o) {
		return this.description.compareTo(o.getDescription());
	}
	@Override
	public String toString() {
		return this.description;
	}
}
