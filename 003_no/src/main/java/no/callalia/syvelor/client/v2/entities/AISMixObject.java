/*
 * Links a vessel's MMSI and name to one triggered event, sorting and showing it by name. compareTo
 * is case-sensitive and throws NullPointerException when either name is null.
 */
package no.callalia.syvelor.client.v2.entities;

public class AISMixObject implements Comparable<AISMixObject> {

	private int mmsi;
	private String name;
	private AISEventTriggeredEntity event;
	
	public AISMixObject(int mmsi, String name, AISEventTriggeredEntity event){
		this.mmsi = mmsi;
		this.name = name;
		this.event = event;
	}

	public int getMmsi() {
		return mmsi;
	}

	public String getName() {
		return name;
	}

	public AISEventTriggeredEntity getEvent() {
		return event;
	}

	public int compareTo(AISMixObject o) {
		
		
		return this.name.compareTo(o.getName());
	}
	
	public String toString(){
		return this.name;
	}
}
