/*
 * Pairs an event name with a list of triggered entries. The list is stored and returned by
 * reference, so changes made through getListOfEntities show in the group.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.ArrayList;

public class AISEventTriggeredGroupEntity {

	private ArrayList<AISEventTriggeredEntity> listOfEntities;
	private String eventName;

	public AISEventTriggeredGroupEntity(String name, ArrayList<AISEventTriggeredEntity> listOfEntities){
		this.eventName = name;
		this.listOfEntities = listOfEntities;
	}

	public ArrayList<AISEventTriggeredEntity> getListOfEntities() {
		return listOfEntities;
	}

	public void setListOfEntities(ArrayList<AISEventTriggeredEntity> listOfEntities) {
		this.listOfEntities = listOfEntities;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	
	
}
