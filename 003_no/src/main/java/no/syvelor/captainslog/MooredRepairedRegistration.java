package no.syvelor.captainslog;

/**
 * Days moored and days at repair that a vessel reports for one month.
 */
public class MooredRepairedRegistration {

	private int moored;
	private int repair;
	private int month;
	private int year;
	private long regDate;

	public MooredRepairedRegistration(int moored, int repair, int month, int year, long regDate){
		this.moored=moored;
		this.repair=repair;
		this.month=month;
		this.year=year;
		this.regDate=regDate;
	}
}
