/*
 * Pairs a name with a list of AISEventTriggeredEntity items, keeping both in public fields exactly
 * as passed in.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.ArrayList;

public class SplitListEntity {
	public String name;
	public ArrayList<AISEventTriggeredEntity> list;
	
	public SplitListEntity(String name, ArrayList<AISEventTriggeredEntity> list){
		this.name = name;
		this.list = list;
	}
}
