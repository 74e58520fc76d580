/*
 * A vessel's port call, grouping its hauls (shiftings), its call-level operations and a
 * PortCallSummary. generateSummary adds up the cost of every haul operation and call operation
 * whose formula reports isCost. The total goes into summary, which keeps its old value until
 * generateSummary is called again after the operations change.
 */
package no.syvelor.client.portcall;

import java.util.ArrayList;

public class PortCall {

	private String id;
	private int mmsi;	
	
	private ArrayList<Haul> shiftings;
	private Haul portCallShifting;
	private ArrayList<PortCallOperation> callOperations;
	
	private PortCallSummary summary;
	
	public PortCall(String id, int mmsi, ArrayList<Haul> shiftings, ArrayList<PortCallOperation> callOperations){
		this.id=id;
		this.mmsi=mmsi;
		this.shiftings=shiftings;
		this.callOperations=callOperations;
		// The summary starts at cost 0, labelled "Summary" and tied to this call's id.
		summary=new PortCallSummary(0d, "Summary", id);
	}

	public void setPortCallShifting(Haul portCallShifting) {
		this.portCallShifting = portCallShifting;
	}
	
	public Haul getPortCallShifting() {
		return portCallShifting;
	}
	
	public void generateSummary(){
		double sum=0;
		
		// Only hauls in shiftings are summed. portCallShifting counts only if it is also in that
		// list.
		for(Haul haul:shiftings){
			for(HaulOperation operation:haul.getOperations()){
				if(operation.getFormula().isCost()){
					// getCost is unboxed here, so a null cost on a counted operation throws
					// NullPointerException. Example: haul costs 100 and 50 plus a call cost of 25
					// give 175.
					sum=sum+operation.getCost();
				}
			}
		}
		
		for(PortCallOperation portCallOperation:callOperations){
			if(portCallOperation.getFormula().isCost()){
				sum=sum+portCallOperation.getCost();
			}
		}
		
		summary.setCost(sum);
	}

	public String getId() {
		return id;
	}

	public int getMmsi() {
		return mmsi;
	}

	public ArrayList<Haul> getShiftings() {
		return shiftings;
	}
	
	/**
	 * PortCallTableRenderer compares the column-0 text with this fixed string to shade call rows
	 * dark.
	 */
	@Override
	public String toString() {
		return "Automatic Call Registration";
	}
	public ArrayList<PortCallOperation> getCallOperations() {
		return callOperations;
	}

	public void setCallOperations(ArrayList<PortCallOperation> callOperations) {
		this.callOperations = callOperations;
	}

	public PortCallSummary getSummary() {
		return summary;
	}
	
}
