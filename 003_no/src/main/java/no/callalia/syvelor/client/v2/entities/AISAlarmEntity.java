/*
 * A public-field record of an AIS alarm tied to an AreaEntity, sorted and shown by its name.
 */
package no.callalia.syvelor.client.v2.entities;

public class AISAlarmEntity implements Comparable{

	public int mmsi;
	public String name;
	public AreaEntity area;
	public int msg_type;
	public boolean cont;
	public String reciever;
	
	public AISAlarmEntity(int mmsi, String name, AreaEntity area, int msg_type, boolean cont, String reciever){
		this.area = area;
		this.msg_type = msg_type;
		this.cont = cont;
		this.reciever = reciever;
		this.mmsi = mmsi;
		this.name = name;
	}
	
	/**
	 * This uses the raw Comparable, so any other type throws ClassCastException at the cast. A
	 * null name on either side throws NullPointerException.
	 */
	public int compareTo(Object o){
		AISAlarmEntity another = (AISAlarmEntity)o;
		String current_name = name;
		String another_name = another.name;
		int value = current_name.compareTo(another_name);
		return value;	
		
	}
	
	public String toString(){
		return name;
	}
}
