/*
 * Describes a route table that belongs to a named owner, with its time-table format code, source
 * files, area map, end of validity, selected lines, provider id and county-prefix settings, all
 * replaced through setters. toString shows the name, followed by the end of validity when one is
 * set. compareTo sorts by name, so lists of these entities both display and order by route table
 * name.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RouteTableEntity implements Comparable<RouteTableEntity>, Serializable{
	private String nameOfRouteTable;
	private String nameOfOwner;

	private HashMap<String, String> areaMap;

	private int typeOfTimeTable;
	private File[] regToppFiles;

	private Date validTo;

	private List<String> selectedLines;

	private Integer netexProviderId;

	/**
	 * Defaults to false. countyPrefix is stored separately and stays null until setCountyPrefix is
	 * called.
	 */
	private boolean addCountyPrefix = false;
	/**
	 * Names for the format codes 0 and 1; typeOfTimeTable is a plain int, and nothing in this
	 * class checks it against them.
	 */
	public static int ROUTE_TABLE_FORMAT_REGTOPP = 0;
	public static int ROUTE_TABLE_FORMAT_NETEX = 1;
	private String countyPrefix;

	public RouteTableEntity(String nameOfRouteTable, String nameOfOwner, int typeOfTimeTable){
		this.nameOfOwner = nameOfOwner;
		this.nameOfRouteTable = nameOfRouteTable;
		this.typeOfTimeTable = typeOfTimeTable;
	}

	public String getNameOfRouteTable() {
		return nameOfRouteTable;
	}

	public void setNameOfRouteTable(String nameOfRouteTable) {
		this.nameOfRouteTable = nameOfRouteTable;
	}

	public String getNameOfOwner() {
		return nameOfOwner;
	}

	public void setNameOfOwner(String nameOfOwner) {
		this.nameOfOwner = nameOfOwner;
	}

	@Override
	public String toString(){
		// With validTo set, the result is the name followed by the date in yyyy-MM-dd form in
		// parentheses; without it, the result is the bare name. A new SimpleDateFormat is built on
		// each call, so no formatter instance is shared between threads.
		if(validTo != null){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			return this.nameOfRouteTable + " (" + sdf.format(validTo) + ")";
		}
		return this.nameOfRouteTable;
	}

	public int compareTo(RouteTableEntity o) {
		// Uses case-sensitive String ordering of the route table names; a null name on either side
		// throws NullPointerException.
		return nameOfRouteTable.compareTo(o.getNameOfRouteTable());
	}

	public HashMap<String, String> getAreaMap() {
		return areaMap;
	}

	public void setAreaMap(HashMap<String, String> areaMap) {
		this.areaMap = areaMap;
	}

	public void setRegToppFiles(File[] files){
		this.regToppFiles = files;
	}

	public File[] getRegToppFiles() {
		return regToppFiles;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public int getTypeOfTimeTable() {
		return typeOfTimeTable;
	}

	public void setTypeOfTimeTable(int typeOfTimeTable) {
		this.typeOfTimeTable = typeOfTimeTable;
	}

	public List<String> getSelectedLines() {
		return selectedLines;
	}

	public void setSelectedLines(List<String> selectedLines) {
		this.selectedLines = selectedLines;
	}

	public Integer getNetexProviderId() {
		return netexProviderId;
	}

	public void setNetexProviderId(Integer netexProviderId) {
		this.netexProviderId = netexProviderId;
	}

	public boolean isAddCountyPrefix() {
		return addCountyPrefix;
	}

	public void setAddCountyPrefix(boolean addCountyPrefix) {
		this.addCountyPrefix = addCountyPrefix;
	}

	public String getCountyPrefix() {
		return countyPrefix;
	}

	public void setCountyPrefix(String countyPrefix) {
		this.countyPrefix = countyPrefix;
	}

}
