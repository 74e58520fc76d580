package no.syvelor.captainslog;

import java.util.Date;

/**
 * Fuel of one type used by a vessel between two level readings: inventory at start, plus what was
 * bunkered in the period, less inventory at end. Ordered by period start.
 */
public class FuelConsumption implements Comparable<FuelConsumption> {

	private Date start;
	private Date end;
	private int type;
	private int amount;
	private int inventoryStart;
	private int inventoryEnd;
	private int bunkered;
	private int vessel;
	private Double hoursInTraffic;

	public FuelConsumption(Date start, Date end, int type, int amount, int inventoryStart, int inventoryEnd, int bunkered, int vessel, Double hoursInTraffic){
		this.start=start;
		this.end=end;
		this.type=type;
		this.amount=amount;
		this.inventoryStart=inventoryStart;
		this.inventoryEnd=inventoryEnd;
		this.bunkered=bunkered;
		this.vessel=vessel;
		this.hoursInTraffic=hoursInTraffic;
	}

	public Date getStart() {
		return start;
	}
	public Date getEnd() {
		return end;
	}
	public int getType() {
		return type;
	}
	public int getAmount() {
		return amount;
	}
	public int getInventoryStart() {
		return inventoryStart;
	}
	public int getInventoryEnd() {
		return inventoryEnd;
	}
	public int getBunkered() {
		return bunkered;
	}
	public int getVessel() {
		return vessel;
	}

	/**
	 * The consumption spread over the days of the period; a period shorter than a day gives the
	 * whole consumption.
	 */
	public Double getConsumtionPerDay() {
		double days=(end.getTime()-start.getTime())/(1000d*60*60*24);
		if(days<1){
			return (double)amount;
		}
		return amount/days;
	}

	public int compareTo(FuelConsumption o) {
		return start.compareTo(o.getStart());
	}
}
