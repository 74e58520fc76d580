package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;
import java.util.Vector;

/**
 * A named list of vessels defined on the server; toString shows only the list name.
 */
public class AISListEntity implements Serializable {
	public String name;
	public Vector<AISEntity> list;

	public AISListEntity(String name, Vector<AISEntity> list) {
		this.name = name;
		this.list = list;
	}

	public String toString() {
		return name;
	}
}
