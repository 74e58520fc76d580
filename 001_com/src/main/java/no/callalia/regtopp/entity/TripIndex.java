package no.callalia.regtopp.entity;

/**
 * Class that holds one entry of the trip index.
 *
 */
public class TripIndex {
	/**
	 * Built by StructureParser from the raw fixed-width fields, so leading zeros are kept; it is
	 * the key of the trip index map.
	 */
	private String id; // admincode + runnr + linenr + tripnr
	/**
	 * Same layout as TripPattern's id (admin code, run number, line number, direction char,
	 * pattern number), so it can be used directly as a key into the trip pattern map.
	 */
	private String tripPatternID; //Needed for linking
	
	private int adminCode; //Contract area code
	private int runNr;     //Run number of file
	private int lineNr;    //Trip line number
	private int tripNr;    //Trip journey number
	private int transportType; // Transport Type (includes, rail, air etc.)
	private int dayCodeNr; // Link to the operation schedule
	private int companyCode; //Transport operator
	private int remarkNr1; //Remark/Note/Comment line
	private int remarkNr2; //Remark/Note/Comment line
	private int destinationDepartureNr; //Connection to pre-defined destination names
	private String publicLineNr; //Line number in public
	private int direction; //Direction code
	private int tripPatternNr; //Trip pattern number, internal code for the trip pattern
	/**
	 * Kept as the raw four characters from the record, with no parsing or validation.
	 */
	private String departureTime;
	private int packageTransport; //Trip is within a travel package/program
	private int fareCode; //Ticked Code 
	private int announcementType; //Voice announcing type
	private int trafficType; //Scheduled, deviation in the basic traffic
	private int destinationArrivalNr; //Connection to pre-defined arrival station names
	private int trafficDays;  //Traffic days
	
	/**
	 * Both keys are fixed at construction and have no setters, so they cannot drift from the
	 * fields that were used to build them.
	 */
	public TripIndex(String id, String tripPatternID) {
		this.id = id;
		this.tripPatternID = tripPatternID;
	}

	public String getId() {
		return id;
	}

	public int getAdminCode() {
		return adminCode;
	}

	public void setAdminCode(int adminCode) {
		this.adminCode = adminCode;
	}

	public int getRunNr() {
		return runNr;
	}

	public void setRunNr(int runNr) {
		this.runNr = runNr;
	}

	public int getLineNr() {
		return lineNr;
	}

	public void setLineNr(int lineNr) {
		this.lineNr = lineNr;
	}

	/**
	 * Reads and writes the same field as getTripNr and setTripNr; both pairs must stay in sync if
	 * the field is renamed.
	 */
	public int getTurnNr() {
		return tripNr;
	}

	/**
	 * Overwrites tripNr, so it has the same effect as setTripNr.
	 */
	public void setTurnNr(int turnNr) {
		this.tripNr = turnNr;
	}

	public int getTransportType() {
		return transportType;
	}

	public void setTransportType(int transportType) {
		this.transportType = transportType;
	}

	public int getDayCodeNr() {
		return dayCodeNr;
	}

	public void setDayCodeNr(int dayCodeNr) {
		this.dayCodeNr = dayCodeNr;
	}

	public int getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(int companyCode) {
		this.companyCode = companyCode;
	}

	public int getRemarkNr1() {
		return remarkNr1;
	}

	public void setRemarkNr1(int remarkNr1) {
		this.remarkNr1 = remarkNr1;
	}

	public int getRemarkNr2() {
		return remarkNr2;
	}

	public void setRemarkNr2(int remarkNr2) {
		this.remarkNr2 = remarkNr2;
	}

	public int getDestinationDepartureNr() {
		return destinationDepartureNr;
	}

	public void setDestinationDepartureNr(int destinationDepartureNr) {
		this.destinationDepartureNr = destinationDepartureNr;
	}

	public String getPublicLineNr() {
		return publicLineNr;
	}

	public void setPublicLineNr(String publicLineNr) {
		this.publicLineNr = publicLineNr;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getTripPatternID() {
		return tripPatternID;
	}

	public int getPackageTransport() {
		return packageTransport;
	}

	public void setPackageTransport(int packageTransport) {
		this.packageTransport = packageTransport;
	}

	public int getFareCode() {
		return fareCode;
	}

	public void setFareCode(int fareCode) {
		this.fareCode = fareCode;
	}

	public int getAnnouncementType() {
		return announcementType;
	}

	public void setAnnouncementType(int announcementType) {
		this.announcementType = announcementType;
	}

	public int getTrafficType() {
		return trafficType;
	}

	public void setTrafficType(int trafficType) {
		this.trafficType = trafficType;
	}

	public int getDestinationArrivalNr() {
		return destinationArrivalNr;
	}

	public void setDestinationArrivalNr(int destinationArrivalNr) {
		this.destinationArrivalNr = destinationArrivalNr;
	}

	public int getTrafficDays() {
		return trafficDays;
	}

	public void setTrafficDays(int trafficDays) {
		this.trafficDays = trafficDays;
	}

	/**
	 * The pattern number is stored separately from tripPatternID, so changing it does not change
	 * the linking key.
	 */
	public void setTripPatternNr(int tripPatternNr) {
		this.tripPatternNr = tripPatternNr;
	}
	
	public int getTripPatternNr(){
		return tripPatternNr;
	}

	public int getTripNr() {
		return tripNr;
	}

	public void setTripNr(int tripNr) {
		this.tripNr = tripNr;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getDepartureTime() {
		return departureTime;
	}

}
