/*
 * A serializable ADR entry. The UN number, class type, reduced-capacity flag and index are fixed
 * when it is built. The amount and deck location can be changed later, and toString shows the
 * amount only when it is set.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

public class ADREntity implements Serializable {

	private String unNo;
	private String classType;
	private boolean reducedCapacity;
	private int index;
	private int amount;
	private String locationOnDeck;
	
	public ADREntity(String unNo, String classType, boolean reducedCapacity, int index) {
		this.unNo = unNo;
		this.classType = classType;
		this.reducedCapacity = reducedCapacity;
		this.index = index;
		this.amount = -1; // disabled by default
		this.locationOnDeck = "NA"; // dont care by default
	}
	
	public String getUnNo() {
		return unNo;
	}

	public String getClassType() {
		return classType;
	}

	public boolean isReducedCapacity() {
		return reducedCapacity;
	}
	
	/**
	 * Shows the amount in brackets only when it is set. Amount 5 on unNo "1203" gives "1203 [5]",
	 * and -1 gives "1203".
	 */
	public String toString(){
		if(this.amount == -1){ // not in use
			return unNo;
		}
		else{
			return unNo+" ["+this.amount+"]";
		}
	}

	public int getIndex() {
		return index;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getLocationOnDeck() {
		return locationOnDeck;
	}

	public void setLocationOnDeck(String locationOnDeck) {
		this.locationOnDeck = locationOnDeck;
	}
	
	
}
