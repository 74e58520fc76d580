package no.syvelor.client.portcall;

/**
 * The closing row of a port call: the sum of the costs of its hauls' and its own operations.
 */
public class PortCallSummary{
	
	private double cost;
	private String description;
	private String callID;
	
	public PortCallSummary(double cost, String description, String callID){
		this.cost=cost;
		this.description=description;
		this.callID=callID;
	}

	public String getDescription() {
		return description;
	}

	public double getCost() {
		return cost;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	@Override
	public String toString() {
		return description;
	}
}
