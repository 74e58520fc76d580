/*
 * Names a list of TelephoneEntity items and gives it an id that only the constructor sets.
 * toString returns the name, so the object prints as its list name.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;
import java.util.Vector;

public class TelephoneListEntity implements Serializable {
	public String list_name;
	public Vector<TelephoneEntity> list;
	private int id;
	
	public TelephoneListEntity(String list_name, Vector<TelephoneEntity> list, int id){
		this.list_name = list_name;
		this.list = list;
		this.id = id;
	}
	
	public String toString(){
		return list_name;
	}

	public int getId() {
		return id;
	}
}
