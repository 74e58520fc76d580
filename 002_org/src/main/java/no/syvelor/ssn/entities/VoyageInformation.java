package no.syvelor.ssn.entities;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Plain holder for one voyage's arrival and departure data, with no validation between fields.
 */
public class VoyageInformation {
	/**
	 * Arrival ETA. Mandatory if the arrival port is set.
	 */
	private DateTime arrivalEta;
	/**
	 * Tells whether arrivalEta holds a value to send; the setters never change it together with
	 * the date.
	 */
	private boolean isArrivalEtaSpecified;
	/**
	 * Arrival ETA is actual.
	 */
	private boolean isArrivalEtaIsActual;
	/**
	 * Arrival ETD. Mandatory if the arrival port is set.
	 */
	private DateTime arrivalEtd;
	/**
	 * Tells whether arrivalEtd holds a value to send; it is kept apart from the date itself.
	 */
	private boolean isArrivalEtdSpecified;
	/**
	 * Arrival Destination council
	 */
	private String arrivalLocationCouncil;
	/**
	 * Arrival Destination council no
	 */
	private int arrivalLocationCouncilNo;
	/**
	 * Arrival Destination county
	 */
	private String arrivalLocationCounty;
	/**
	 * Arrival Destination To LocationID (use either ID or Position)
	 */
	private int arrivalLocationID;

	/**
	 * Arrival Destination name Norwegian
	 */
	private String arrivalLocationNameNor;
	/**
	 * Arrival Destination name English
	 */
	private String arrivalLocationNameEng;
	/**
	 * Arrival Destination position, heading (use either ID or Position)
	 */
	private Position arrivalLocation;
	/**
	 * Arrival location type
	 */
	private String arrivalLocationType;

	/**
	 * Location code of the arrival place, kept as given with no format check.
	 */
	private String arrivalLocode;

	/**
	 * Departure ETD. Mandatory if the departure port is set.
	 */
	private DateTime departureEtd;
	/**
	 * Tells whether departureEtd holds a value to send; it is kept apart from the date itself.
	 */
	private boolean isDepartureEtdSpecified;
	/**
	 * Departure ETD is actual
	 */
	private boolean isDepartureEtdIsActual;
	/**
	 * Departure Destination council
	 */
	private String departureLocationCouncil;
	/**
	 * Departure Destination council no
	 */
	private int departureLocationCouncilNo;
	/**
	 * Departure Destination county
	 */
	private String departureLocationCounty;
	/**
	 * Departure Destination from LocationID (use either ID or Position)
	 */
	private int departureLocationID;

	/**
	 * Departure Destination name Norwegian
	 */
	private String departureLocationNameNor;
	/**
	 * Departure Destination name English
	 */
	private String departureLocationNameEng;

	/**
	 * Departure Destination position, heading (use either ID or Position)
	 */
	private Position departureLocation;
	/**
	 * Departure location type
	 */
	private String departureLocationType;

	/**
	 * Location code of the departure place, kept as given with no format check.
	 */
	private String departureLocode;

	/**
	 * Set on - If Norwegian Master
	 */
	private boolean hasNorwegianMaster;

	/**
	 * Set on - Is pilot on board
	 */
	private boolean hasPilotOnboard;

	/**
	 * Set when the voyage is cancelled; false by default like every boolean here.
	 */
	private boolean isCancelled;
	/**
	 * Set on - Is customs information delivered
	 */
	private boolean isCustomsInformationDelivered;
	/**
	 * Is using Pilotage Exemption Certificate card
	 */
	private boolean isUsingPilotageExemptionCertificate;

	/**
	 * No of crew
	 */
	private int noOfCrew;
	/**
	 * No of passenger
	 */
	private int noOfPassengers;
	/**
	 * List of Pilotage Exemption Certificate No's
	 */
	private List<Integer> pecNos;

	/**
	 * Voyage identifier; zero by default until a value is set.
	 */
	private int voyageId;

	/**
	 * Additional Voyage purpose (Must be set if Voyage purpose is other)
	 */
	private String additionalVoyagePurpose;

	/**
	 * Purposes of the voyage; null until set, so callers must check before iterating.
	 */
	private List<VoyagePurpose> voyagePurpose;

	/**
	 * Get the value of arrivalEta
	 * 
	 * @return
	 */
	public DateTime getArrivalEta() {
		// May be null; check isArrivalEtaSpecified to tell whether the value is meant to be sent.
		return arrivalEta;
	}
	/**
	 * Set the value of arrivalEta
	 * 
	 * @param arrivalEta
	 */
	public void setArrivalEta(DateTime arrivalEta) {
		// Does not touch isArrivalEtaSpecified; callers set that flag on their own.
		this.arrivalEta = arrivalEta;
	}
	/**
	 * Gets the value of the isArrivalEtaSpecified property.
	 * 
	 */
	public boolean isArrivalEtaSpecified() {
		// False by default, even when arrivalEta has been set.
		return isArrivalEtaSpecified;
	}

	/**
	 * Sets the value of the isArrivalEtaSpecified property.
	 * 
	 */
	public void setArrivalEtaSpecified(boolean value) {
		// Kept separate from the date, so the flag and arrivalEta can disagree.
		this.isArrivalEtaSpecified = value;
	}

	/**
	 * Gets the value of the isArrivalEtaIsActual property.
	 * 
	 */
	public boolean isArrivalEtaIsActual() {
		// False by default.
		return isArrivalEtaIsActual;
	}

	/**
	 * Sets the value of the isArrivalEtaIsActual property.
	 * 
	 */
	public void setArrivalEtaIsActual(boolean value) {
		// Only marks the ETA as actual; the date itself is left as it is.
		this.isArrivalEtaIsActual = value;
	}

	/**
	 * Gets the value of the arrivalEtd property.
	 * 
	 */
	public DateTime getArrivalEtd() {
		// May be null; check isArrivalEtdSpecified to tell whether the value is meant to be sent.
		return this.arrivalEtd;
	}

	/**
	 * Sets the value of the arrivalEtd property.
	 * 
	 */
	public void setArrivalEtd(DateTime value) {
		// Does not touch isArrivalEtdSpecified; callers set that flag on their own.
		this.arrivalEtd = value;
	}

	/**
	 * Gets the value of the isArrivalEtdSpecified property.
	 * 
	 */
	public boolean isArrivalEtdSpecified() {
		// False by default, even when arrivalEtd has been set.
		return isArrivalEtdSpecified;
	}

	/**
	 * Sets the value of the isArrivalEtdSpecified property.
	 * 
	 */
	public void setArrivalEtdSpecified(boolean value) {
		// Kept separate from the date, so the flag and arrivalEtd can disagree.
		this.isArrivalEtdSpecified = value;
	}

	/**
	 * Gets the value of the arrivalLocationCouncil property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArrivalLocationCouncil() {
		return arrivalLocationCouncil;
	}

	/**
	 * Sets the value of the arrivalLocationCouncil property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setArrivalLocationCouncil(String value) {
		this.arrivalLocationCouncil = value;
	}

	/**
	 * Gets the value of the arrivalLocationCouncilNo property.
	 * 
	 */
	public int getArrivalLocationCouncilNo() {
		// Zero when never set.
		return arrivalLocationCouncilNo;
	}

	/**
	 * Sets the value of the arrivalLocationCouncilNo property.
	 * 
	 */
	public void setArrivalLocationCouncilNo(int value) {
		this.arrivalLocationCouncilNo = value;
	}

	/**
	 * Gets the value of the arrivalLocationCounty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArrivalLocationCounty() {
		return arrivalLocationCounty;
	}

	/**
	 * Sets the value of the arrivalLocationCounty property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setArrivalLocationCounty(String value) {
		this.arrivalLocationCounty = value;
	}

	/**
	 * Gets the value of the arrivalLocationID property.
	 * 
	 */
	public int getArrivalLocationID() {
		// Zero when never set; the field comment says to use either this ID or the position.
		return arrivalLocationID;
	}

	/**
	 * Sets the value of the arrivalLocationID property.
	 * 
	 */
	public void setArrivalLocationID(int value) {
		// Not cleared when arrivalLocation is set; both can be filled at once.
		this.arrivalLocationID = value;
	}

	/**
	 * Gets the value of the arrivalLocationNameNor property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArrivalLocationNameNor() {
		return arrivalLocationNameNor;
	}

	/**
	 * Sets the value of the arrivalLocationNameNor property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setArrivalLocationNameNor(String value) {
		this.arrivalLocationNameNor = value;
	}

	/**
	 * Gets the value of the arrivalLocationNameEng property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArrivalLocationNameEng() {
		return arrivalLocationNameEng;
	}

	/**
	 * Sets the value of the arrivalLocationNameEng property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setArrivalLocationNameEng(String value) {
		this.arrivalLocationNameEng = value;
	}

	/**
	 * Gets the value of the arrivalLocation property.
	 * 
	 * @return possible object is {@link Position }
	 * 
	 */
	public Position getArrivalLocation() {
		// May be null when the location is given by ID instead.
		return arrivalLocation;
	}

	/**
	 * Sets the value of the arrivalLocation property.
	 * 
	 * @param value allowed object is {@link Position }
	 * 
	 */
	public void setArrivalLocation(Position value) {
		// Not cleared when an ID is set; both can be filled at once.
		this.arrivalLocation = value;
	}

	/**
	 * Gets the value of the arrivalLocationType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArrivalLocationType() {
		return arrivalLocationType;
	}

	/**
	 * Sets the value of the arrivalLocationType property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setArrivalLocationType(String value) {
		this.arrivalLocationType = value;
	}

	/**
	 * Gets the value of the arrivalLocode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArrivalLocode() {
		return arrivalLocode;
	}

	/**
	 * Sets the value of the arrivalLocode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setArrivalLocode(String value) {
		this.arrivalLocode = value;
	}

	/**
	 * Gets the value of the departureEtd property.
	 * 
	 */
	public DateTime getDepartureEtd() {
		// May be null; check isDepartureEtdSpecified to tell whether the value is meant to be
		// sent.
		return departureEtd;
	}

	/**
	 * Sets the value of the departureEtd property.
	 * 
	 */
	public void setDepartureEtd(DateTime value) {
		// Does not touch isDepartureEtdSpecified; callers set that flag on their own.
		this.departureEtd = value;
	}

	/**
	 * Gets the value of the isDepartureEtdSpecified property.
	 * 
	 */
	public boolean isDepartureEtdSpecified() {
		// False by default, even when departureEtd has been set.
		return isDepartureEtdSpecified;
	}

	/**
	 * Sets the value of the isDepartureEtdSpecified property.
	 * 
	 */
	public void setDepartureEtdSpecified(boolean value) {
		// Kept separate from the date, so the flag and departureEtd can disagree.
		this.isDepartureEtdSpecified = value;
	}

	/**
	 * Gets the value of the isDepartureEtdIsActual property.
	 * 
	 */
	public boolean isDepartureEtdIsActual() {
		// False by default.
		return isDepartureEtdIsActual;
	}

	/**
	 * Sets the value of the isDepartureEtdIsActual property.
	 * 
	 */
	public void setDepartureEtdIsActual(boolean value) {
		// Only marks the ETD as actual; the date itself is left as it is.
		this.isDepartureEtdIsActual = value;
	}

	/**
	 * Gets the value of the departureLocationCouncil property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDepartureLocationCouncil() {
		return departureLocationCouncil;
	}

	/**
	 * Sets the value of the departureLocationCouncil property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDepartureLocationCouncil(String value) {
		this.departureLocationCouncil = value;
	}

	/**
	 * Gets the value of the departureLocationCouncilNo property.
	 * 
	 */
	public int getDepartureLocationCouncilNo() {
		// Zero when never set.
		return departureLocationCouncilNo;
	}

	/**
	 * Sets the value of the departureLocationCouncilNo property.
	 * 
	 */
	public void setDepartureLocationCouncilNo(int value) {
		this.departureLocationCouncilNo = value;
	}

	/**
	 * Gets the value of the departureLocationCounty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDepartureLocationCounty() {
		return departureLocationCounty;
	}

	/**
	 * Sets the value of the departureLocationCounty property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDepartureLocationCounty(String value) {
		this.departureLocationCounty = value;
	}

	/**
	 * Gets the value of the departureLocationID property.
	 * 
	 */
	public int getDepartureLocationID() {
		// Zero when never set; the field comment says to use either this ID or the position.
		return departureLocationID;
	}

	/**
	 * Sets the value of the departureLocationID property.
	 * 
	 */
	public void setDepartureLocationID(int value) {
		// Not cleared when departureLocation is set; both can be filled at once.
		this.departureLocationID = value;
	}

	/**
	 * Gets the value of the departureLocationNameNor property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDepartureLocationNameNor() {
		return departureLocationNameNor;
	}

	/**
	 * Sets the value of the departureLocationNameNor property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDepartureLocationNameNor(String value) {
		this.departureLocationNameNor = value;
	}

	/**
	 * Gets the value of the departureLocationNameEng property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDepartureLocationNameEng() {
		return departureLocationNameEng;
	}

	/**
	 * Sets the value of the departureLocationNameEng property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDepartureLocationNameEng(String value) {
		this.departureLocationNameEng = value;
	}

	/**
	 * Gets the value of the departureLocation property.
	 * 
	 * @return possible object is {@link Position }
	 * 
	 */
	public Position getDepartureLocation() {
		// May be null when the location is given by ID instead.
		return departureLocation;
	}

	/**
	 * Sets the value of the departureLocation property.
	 * 
	 * @param value allowed object is {@link Position }
	 * 
	 */
	public void setDepartureLocation(Position value) {
		// Not cleared when an ID is set; both can be filled at once.
		this.departureLocation = value;
	}

	/**
	 * Gets the value of the departureLocationType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDepartureLocationType() {
		return departureLocationType;
	}

	/**
	 * Sets the value of the departureLocationType property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDepartureLocationType(String value) {
		this.departureLocationType = value;
	}

	/**
	 * Gets the value of the departureLocode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDepartureLocode() {
		return departureLocode;
	}

	/**
	 * Sets the value of the departureLocode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDepartureLocode(String value) {
		this.departureLocode = value;
	}

	/**
	 * Gets the value of the hasNorwegianMaster property.
	 * 
	 */
	public boolean hasNorwegianMaster() {
		// Named with "has" rather than "get" or "is", so bean tools that go by name will not see
		// this as a property.
		return hasNorwegianMaster;
	}

	/**
	 * Sets the value of the hasNorwegianMaster property.
	 * 
	 */
	public void setHasNorwegianMaster(boolean value) {
		this.hasNorwegianMaster = value;
	}

	/**
	 * Gets the value of the hasPilotOnboard property.
	 * 
	 */
	public boolean hasPilotOnboard() {
		// Named with "has" rather than "get" or "is", so bean tools that go by name will not see
		// this as a property.
		return hasPilotOnboard;
	}

	/**
	 * Sets the value of the hasPilotOnboard property.
	 * 
	 */
	public void setHasPilotOnboard(boolean value) {
		this.hasPilotOnboard = value;
	}

	/**
	 * Gets the value of the isCancelled property.
	 * 
	 */
	public boolean isCancelled() {
		return isCancelled;
	}

	/**
	 * Sets the value of the isCancelled property.
	 * 
	 */
	public void setCancelled(boolean value) {
		this.isCancelled = value;
	}

	/**
	 * Gets the value of the isCustomsInformationDelivered property.
	 * 
	 */
	public boolean isCustomsInformationDelivered() {
		return isCustomsInformationDelivered;
	}

	/**
	 * Sets the value of the isCustomsInformationDelivered property.
	 * 
	 */
	public void setCustomsInformationDelivered(boolean value) {
		this.isCustomsInformationDelivered = value;
	}

	/**
	 * Gets the value of the isUsingPilotageExemptionCertificate property.
	 * 
	 */
	public boolean isUsingPilotageExemptionCertificate() {
		return isUsingPilotageExemptionCertificate;
	}

	/**
	 * Sets the value of the isUsingPilotageExemptionCertificate property.
	 * 
	 */
	public void setUsingPilotageExemptionCertificate(boolean value) {
		this.isUsingPilotageExemptionCertificate = value;
	}

	/**
	 * Gets the value of the noOfCrew property.
	 * 
	 */
	public int getNoOfCrew() {
		return noOfCrew;
	}

	/**
	 * Sets the value of the noOfCrew property.
	 * 
	 */
	public void setNoOfCrew(int value) {
		// Takes any int; negative counts are not rejected.
		this.noOfCrew = value;
	}

	/**
	 * Gets the value of the noOfPassengers property.
	 * 
	 */
	public int getNoOfPassengers() {
		return noOfPassengers;
	}

	/**
	 * Sets the value of the noOfPassengers property.
	 * 
	 */
	public void setNoOfPassengers(int value) {
		// Takes any int; negative counts are not rejected.
		this.noOfPassengers = value;
	}

	/**
	 * Gets the value of the pecNos property.
	 * 
	 * @return possible object is {@link List }
	 * 
	 */
	public List<Integer> getPecNos() {
		// Returns the stored list itself, so changes to it show here; null until set.
		return pecNos;
	}

	/**
	 * Sets the value of the pecNos property.
	 * 
	 * @param value allowed object is {@link List }
	 * 
	 */
	public void setPecNos(List<Integer> value) {
		// Keeps a reference to the caller's list and does not copy it.
		this.pecNos = value;
	}

	/**
	 * Gets the value of the voyageId property.
	 * 
	 */
	public int getVoyageId() {
		return voyageId;
	}

	/**
	 * Sets the value of the voyageId property.
	 * 
	 */
	public void setVoyageId(int value) {
		this.voyageId = value;
	}

	/**
	 * Gets the value of the additionalVoyagePurpose property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAdditionalVoyagePurpose() {
		// Not checked against voyagePurpose here, though the field comment ties it to the purpose
		// "other".
		return additionalVoyagePurpose;
	}

	/**
	 * Sets the value of the additionalVoyagePurpose property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAdditionalVoyagePurpose(String value) {
		this.additionalVoyagePurpose = value;
	}

	/**
	 * Gets the value of the voyagePurpose property.
	 * 
	 */
	public List<VoyagePurpose> getVoyagePurpose() {
		// Returns the stored list itself, so changes to it show here; null until set.
		return voyagePurpose;
	}

	/**
	 * Sets the value of the voyagePurpose property.
	 * 
	 */
	public void setVoyagePurpose(List<VoyagePurpose> value) {
		// Keeps a reference to the caller's list and does not copy it.
		this.voyagePurpose = value;
	}

}
