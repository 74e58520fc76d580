/*
 * Wraps an AIS entity with an open flag that starts false and is changed through setIsOpen.
 */
package no.callalia.syvelor.client.v2.entities;

public class OwnViewEntity {

	
	public AISEntity ais;
	boolean is_open;
	
	public OwnViewEntity(AISEntity ais) {
		this.ais = ais;
		this.is_open = false;
	}

	public void setIsOpen(boolean b) {
		is_open = b;
		
	}
	
	public boolean getIsOpen() {
		return is_open;
	}


}
