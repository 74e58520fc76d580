/*
 * Records one triggered occurrence of a named event for a vessel. It holds start and end epoch
 * milliseconds, Date copies of both, an H:M duration text and, in some cases, a cost string. The
 * constructor works out the duration at once. When Invoice reports a special invoice function for
 * the current ServerConnection user and the MMSI is in KNOWN_VESSELS, it also prices the event
 * from the vessel's BTA and the duration. Sorting depends on the static SORT field, which every
 * instance shares and which each constructor call resets to COMPARE_START_DATE.
 */
package no.callalia.syvelor.client.v2.entities;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import no.callalia.syvelor.client.v2.div.Invoice;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class AISEventTriggeredEntity implements Comparable<AISEventTriggeredEntity>, Serializable {

	private String event_name;
	public long start;
	public long end;
	private int mmsi;
	private String vessel_name;
	public static int COMPARE_NAME = 1;
	public static int COMPARE_START_DATE = 2;
	public static int COMPARE_END_DATE = 3;
	public static int COMPARE_MMSI = 4;
	public static int COMPARE_DURATION = 5;
	public static int COMPARE_START_DATE_ONLY = 6;
	/**
	 * Shared by all instances. Set it after creating the entities and just before sorting, since
	 * each new instance resets it.
	 */
	public static int SORT;
	public Date start_d;
	public Date end_d;
	public String duration;
	public int votes;
	public boolean lost_connection;
	/**
	 * Stays null unless the invoice branch in the constructor runs.
	 */
	private String vbcost;
	
	 private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	 
	 /**
	  * Set by durationOfEvent as (end - start) / 1000.0, so 1500 ms gives 1.5.
	  */
	 public double no_of_seconds;
	 
	 private String id;
	 private String parentID;
	 private boolean aAdjust;

	    public void addPropertyChangeListener(PropertyChangeListener l) {
	        listeners.addPropertyChangeListener(l);
	    }

	    public void removePropertyChangeListener(PropertyChangeListener l) {
	        listeners.removePropertyChangeListener(l);
	    }
	 
	public AISEventTriggeredEntity(String event_name, int mmsi, String vessel_name, long start, long end, String id, String parentID, boolean aAdjust){
		
		this.votes = 1;
		
		this.id = id;
		this.aAdjust = aAdjust;
		this.parentID = parentID;
		this.mmsi = mmsi;
		this.duration = "";
		this.vessel_name = vessel_name;
		// Every new instance puts the shared SORT back to start-date mode, overriding any mode set
		// earlier.
		SORT = COMPARE_START_DATE;
		this.event_name = event_name;
		this.start = start;
		this.end = end;
		this.lost_connection = false;
		this.start_d = new Date(start);
		this.end_d = new Date(end);
		
		// Must run after start and end are stored, since both the duration and the invoice step
		// read them.
		durationOfEvent();
		
		// invoice?
		if(Invoice.userHasSpecialInvoiceFunction(ServerConnection.USER_NAME) && ServerConnection.KNOWN_VESSELS.containsKey(mmsi)){
			
			AISEntity cs = ServerConnection.KNOWN_VESSELS.get(mmsi);
				
			int bta = cs.getBTA();
			
			long duration = this.getDurationAsLong();
			
			int inv = Invoice.getCostForUser(ServerConnection.USER_NAME, bta, duration);
			
			// A result of -1 means no price. Otherwise, for example, 1500 becomes "1500 kr,-".
			if(inv != -1){
			
				this.vbcost = inv + " kr,-";
			}
			else{
				this.vbcost = "N/A";
			}
			
		}
		
	}

	/**
	 * For start 0 and end 5,430,000 ms: 5430 s is 90.5 min, or 1.508 h. HOURS is 1, the remainder
	 * gives 30 minutes, and duration is "1:30". Minutes are not zero-padded, so 1 h 5 min shows as
	 * "1:5".
	 */
	public void durationOfEvent(){
		
		long delta = end-start;
		
		double seconds = delta/1000.0;
		
		this.no_of_seconds = seconds;
		
		
		double minutes = seconds/60;
		double hours = minutes/60;
		
		int HOURS = (int)hours;
		double h = hours - HOURS;
		double minutes_ = h * 60;
		int MINUTES = (int)minutes_;
		double seconds_ = (minutes_ - MINUTES) * 60;
		int SECONDS = (int)seconds_;

		duration = HOURS + ":" + MINUTES;
		
	}
	
	/**
	 * Joins space-split tokens 2, 1, 5 and 3 as "t2-t1-t5 t3". Fewer than six tokens throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String parse(String un_parsed){
		
		String[] temp = un_parsed.split(" ");
		
		String formated = temp[2] + "-" + temp[1] + "-" + temp[5] + " " + temp[3];
			
		return formated;
		
	}

	/**
	 * Splitting on single spaces and rejoining leaves the text unchanged except that trailing
	 * spaces are dropped, before it goes to parse.
	 */
	private String format(String to_format){
		
		String[] to_array = to_format.split(" ");
		
		String formated = "";
		
		for(int i = 0; i < to_array.length; i++){
			formated += to_array[i] + " ";
		}

		formated = formated.substring(0,formated.length()-1);
		
		return parse(formated);
	}
	
	/**
	 * Name and date modes compare text keys, so for the same event name a start of 999 sorts after
	 * 1000 ("ev999" > "ev1000"). Duration and start-only modes compare numbers. Any other SORT
	 * value, COMPARE_MMSI included, compares MMSI as text.
	 */
	public int compareTo(AISEventTriggeredEntity to_compare){
		
		
		if(SORT == COMPARE_NAME){
			String c1 = this.event_name + this.vessel_name;
			String c2 = to_compare.event_name + to_compare.vessel_name;
			return c1.compareTo(c2);
		}
		else if(SORT == COMPARE_START_DATE){
			String c1 = this.event_name + this.start;
			String c2 = to_compare.event_name + to_compare.start;
			return c1.compareTo(c2);
		}
		else if(SORT == COMPARE_END_DATE){
			String c1 = this.event_name + this.end;
			String c2 = to_compare.event_name + to_compare.end;
			return c1.compareTo(c2);
		}
		else if(SORT == COMPARE_DURATION){

			// -- in millis
			
			Long delta_this = new Long(this.end-this.start);

			Long delta_to_compare = new Long(to_compare.end-to_compare.start);
		
			return delta_this.compareTo(delta_to_compare);
		
		}else if(SORT == COMPARE_START_DATE_ONLY){
			
			return new Long(this.start).compareTo(new Long(to_compare.start));
			
		}
		else{
			String m = this.mmsi + "";
			String m_ = to_compare.mmsi  + "";
			return m.compareTo(m_);
		}
			
		
		
	}
		
	private Date parseDateFromString(String to_parse){
		
		// Locale.US makes English month abbreviations parse. The tokens are rearranged as in parse
		// but joined with dashes to fit this pattern, and a ParseException leaves the result null.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy-HH:mm:ss", Locale.US);
		sdf.setCalendar(Calendar.getInstance());
		
		String[] to_array = to_parse.split(" ");
		
		String formated = "";
		
		for(int i = 0; i < to_array.length; i++){
			formated += to_array[i] + " ";
		}

		formated = formated.substring(0,formated.length()-1);
		
		String[] temp = formated.split(" ");
		
		formated = temp[2] + "-" + temp[1] + "-" + temp[5] + "-" + temp[3];
			
		Date d = null;
		
		try {
				d = sdf.parse(formated);
		} catch (ParseException e) {}
		

		return d;
		
	}
	
	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}
	
	public String getDuration() {
		return duration;
	}

	/**
	 * The duration in milliseconds, which is also what the invoice cost is computed from.
	 */
	public long getDurationAsLong(){
		
		long delta = end-start;
		
		return delta;
		
	}
	
	public String getVBCost() {
		return vbcost;
	}
	
	
	/**
	 * Shows as the vessel name alone wherever it is rendered as text.
	 */
	public String toString(){
		String value = 	"EVENT: " + this.event_name + " \n" +
				 		"VESSEL_NAME: " + vessel_name + " \n" +
				 		"VESSEL_MMSI: " + this.getMmsi() + " \n" +
				 		"START: " + new Date(start) + " \n" +
				 		"END: " + new Date(end) + " \n";
		
		return vessel_name;
	}

	public int getMmsi() {
		return mmsi;
	}

	public String getVessel_name() {
		return vessel_name;
	}

	public String getId() {
		return id;
	}

	public String getParentID() {
		return parentID;
	}

	public boolean isaAdjust() {
		return aAdjust;
	}
	
	
}
