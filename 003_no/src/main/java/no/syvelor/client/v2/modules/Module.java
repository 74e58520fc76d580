/*
 * Holds a module ID, a display description and info text. It prints and sorts by description,
 * case-sensitively, so descriptions must be non-null for sorting.
 */
package no.syvelor.client.v2.modules;

public class Module implements Comparable<Module> {
	public int id;
	public String description;
	public String info;

	public Module(int id, String description, String info) {
		this.id = id;
		this.description = description;
		this.info = info;
	}

	@Override
	public String toString() {
		return description;
	}

	public int compareTo(Module o) {
		return this.toString().compareTo(o.toString());
	}
}
