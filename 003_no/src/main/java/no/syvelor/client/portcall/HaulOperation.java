/*
 * A single cost line on a haul, holding a description, an optional cost, a PlanStatusValueEntity
 * formula and a source type taken from the SOURCE_TYPE constants. The constructor does not set id,
 * so it stays null until setId is called.
 */
package no.syvelor.client.portcall;

import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;

public class HaulOperation {
	
	/**
	 * The four codes 1 to 4 record where an operation came from and are stored in sourceType. They
	 * are public static but not final.
	 */
	public static int SOURCE_TYPE_VESSEL=1; 
	public static int SOURCE_TYPE_USER_MANUALLY=2; 
	public static int SOURCE_TYPE_SYSTEM_AUTOMATICALLY=3; 
	public static int SOURCE_TYPE_IMPORTED_FROM_PLAN=4;
	
	private String description;
	private String id;
	private String haulID;
	private String portCallId;
	private Double cost;
	private PlanStatusValueEntity formula;
	
	private int sourceType;
	
	
	
	public HaulOperation(String haulID,String portCallId,String description, Double cost, PlanStatusValueEntity formula, int sourceType){
		this.haulID=haulID;
		this.description=description;
		this.cost=cost;
		this.formula=formula;
		this.portCallId=portCallId;
		this.sourceType=sourceType;
	}

	public String getDescription() {
		return description;
	}

	public Double getCost() {
		return cost;
	}

	@Override
	public String toString() {
		return description;
	}

	/**
	 * This is true when the formula type is "formula" or "formulaoptional". A null formula or type
	 * throws NullPointerException.
	 */
	public  boolean isFormula(){
		boolean f=false;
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

	/**
	 * PortCall.generateSummary sums this cost, so a null cost on an operation that counts as a
	 * cost breaks the summary.
	 */
	public void setCost(Double cost) {
		this.cost = cost;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getHaulID() {
		return haulID;
	}
	
	public String getPortCallId() {
		return portCallId;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}
	
	
	

}
