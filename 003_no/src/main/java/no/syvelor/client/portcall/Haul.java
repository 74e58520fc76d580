/*
 * Describes one shifting of a vessel: start and end times, bay, a signal-loss flag, the
 * HaulOperation cost lines and an optional PortPlanEntity. The operations list starts empty and is
 * filled by callers through getOperations. PortCall.generateSummary reads that list. Hauls sort by
 * start time.
 */
package no.syvelor.client.portcall;

import java.util.ArrayList;

import no.callalia.syvelor.client.v2.entities.PortPlanEntity;

public class Haul implements Comparable<Haul>{
	
	private Long start;
	private Long end;
	private String id;
	private String parentId;
	private int bayId;
	private boolean signalLoss;
	private int mmsi;
	private String bayName;
	
	private ArrayList<HaulOperation> operations;
	
	private PortPlanEntity plan;
	
	
	/**
	 * bayId arrives as an Integer and is unboxed into an int field, so a null bayId throws
	 * NullPointerException.
	 */
	public Haul(Long start, Long end, String id, String parentId, Integer bayId,boolean signalLoss,int mmsi, String bayName){
		this.start=start;
		this.end=end;
		this.id=id;
		this.parentId=parentId;
		this.bayId=bayId;
		this.signalLoss=signalLoss;
		this.mmsi=mmsi;
		this.bayName=bayName;
		operations=new ArrayList<HaulOperation>();
		
	}

	public Long getStart() {
		return start;
	}

	public Long getEnd() {
		return end;
	}

	public String getId() {
		return id;
	}

	public String getParentId() {
		return parentId;
	}

	public Integer getBayId() {
		return bayId;
	}

	public boolean isSignalLoss() {
		return signalLoss;
	}

	public int getMmsi() {
		return mmsi;
	}

	public String getBayName() {
		return bayName;
	}
	
	
	/**
	 * This returns a fixed label whatever the fields hold.
	 */
	@Override
	public String toString() {
		return "Automatic Haul Registration";
	}

	/**
	 * Sorting by start time throws NullPointerException if either haul's start is null.
	 */
	@Override
	public int compareTo(Haul o) {
		return this.start.compareTo(o.start);
	}

	public ArrayList<HaulOperation> getOperations() {
		return operations;
	}

	public PortPlanEntity getPlan() {
		return plan;
	}

	/**
	 * plan stays null until this is called.
	 */
	public void setPlan(PortPlanEntity plan) {
		this.plan = plan;
	}
	
}
