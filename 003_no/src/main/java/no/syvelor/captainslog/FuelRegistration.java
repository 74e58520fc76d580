package no.syvelor.captainslog;

/**
 * One fuel level reading or one fuel bunkering from a captain's log. The type is the fuel code
 * (0 diesel to 6 urea), regdate the time the reading stands for and date the time it was entered.
 */
public class FuelRegistration {

	private int amount;
	private int type;
	private long regdate;
	private long date;

	public FuelRegistration(int amount, int type, long regdate, long date){
		this.amount=amount;
		this.type=type;
		this.regdate=regdate;
		this.date=date;
	}

	public int getAmount() {
		return amount;
	}
	public int getType() {
		return type;
	}
	public long getRegdate() {
		return regdate;
	}
}
