/*
 * Links a traffic service to the owner, route table and vessel list it uses, referring to each of
 * them only by name. toString and compareTo both use the service name, so sorted lists show the
 * services alphabetically by that name.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

public class RouteTrafficService implements Comparable<RouteTrafficService>, Serializable{
	private String nameOfOwner;
	private String nameOfRouteTable;
	private String nameOfVesselList;

	private String nameOfService;
	
	/**
	 * The arguments come in the order owner, service, route table, vessel list, which differs from
	 * the field order. Because all four are Strings, swapping any of them still compiles.
	 */
	public RouteTrafficService(String nameOfOwner, String nameOfService, String nameOfRouteTable, String nameOfVesselList){
		this.nameOfOwner = nameOfOwner;
		this.nameOfRouteTable = nameOfRouteTable;
		this.nameOfVesselList = nameOfVesselList;
		this.nameOfService = nameOfService;
	}
	
	public String getNameOfOwner() {
		return nameOfOwner;
	}
	public void setNameOfOwner(String nameOfOwner) {
		this.nameOfOwner = nameOfOwner;
	}
	public String getNameOfRouteTable() {
		return nameOfRouteTable;
	}
	public void setNameOfRouteTable(String nameOfRouteTable) {
		this.nameOfRouteTable = nameOfRouteTable;
	}
	public String getNameOfVesselList() {
		return nameOfVesselList;
	}
	public void setNameOfVesselList(String nameOfVesselList) {
		this.nameOfVesselList = nameOfVesselList;
	}
	public String getNameOfService(){
		return nameOfService;
	}
	public void setNameOfService(String name){
		nameOfService =name;
	}
	@Override
	public String toString(){
		return nameOfService;
	}
	
	public int compareTo(RouteTrafficService o) {
		// Uses case-sensitive String ordering and throws NullPointerException if either service
		// name is null.
		return nameOfService.compareTo(o.getNameOfService());
	}
}
