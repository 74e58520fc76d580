package no.syvelor.captainslog;

/**
 * One lubrication oil level reading or bunkering from a captain's log.
 */
public class LubricationOilRegistration {

	private int amount;
	private long date;
	private long regDate;

	public LubricationOilRegistration(int amount, long date, long regDate){
		this.amount=amount;
		this.date=date;
		this.regDate=regDate;
	}
}
