/*
 * A cost line attached to a whole port call rather than to a haul. It has the same description,
 * cost and formula fields as HaulOperation but no source type. id stays null until setId is
 * called.
 */
package no.syvelor.client.portcall;

import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;

public class PortCallOperation{
	
	private String description;
	
	private String id;
	private String callID;
	private Double cost;
	private PlanStatusValueEntity formula;
	
	public PortCallOperation(String callID, String description, Double cost, PlanStatusValueEntity formula){
		this.callID=callID;
		this.description=description;
		this.cost=cost;
		this.formula=formula;
	}

	public String getDescription() {
		return description;
	}

	public Double getCost() {
		return cost;
	}

	@Override
	public String toString() {
		// The description is returned as-is, so a table cell holding this object shows the
		// description.
		return description;
	}

	public  boolean isFormula(){
		boolean f=false;
		// This is true for formula type "formula" or "formulaoptional". A null formula throws
		// NullPointerException.
		if(formula.getType().equals("formula")){
			f=true;
		}
		if(formula.getType().equals("formulaoptional")){
			f=true;
		}
		return f;
	}
	public PlanStatusValueEntity getFormula() {
		return formula;
	}

	public void setCost(Double cost) {
		this.cost = cost;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getCallID() {
		return callID;
	}
	
	
	
}
