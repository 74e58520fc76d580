/*
 * Serializable settings for one named event owned by a user. They set which AreaEntity it watches,
 * which vessel list applies, whether arrivals and departures trigger it, and which channels fire
 * for each trigger: SMS, mail to client or vessel, or XML to a server. Filters such as ship type,
 * source type, class A/B, dimensions, nationality, maximum speed and GPS drift each sit beside an
 * enable flag. The constructor sets only the core values and gives filters and recipient lists
 * their defaults, so callers adjust the rest through setters afterwards. Sorting and display both
 * use the event name.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

public class AISEventEntity implements Comparable<AISEventEntity>, Serializable {

	/**
	 * The owner name is also passed to the default MailListEntity and XMLServerListEntity in the
	 * constructor. setNameOfOwner later changes only this field, not those lists.
	 */
	private String nameOfOwner;
	private String nameOfEvent;
	private AreaEntity area;
	private AISListEntity vesselList;
	/**
	 * The arrival and departure switches come from the constructor. The SMS, mail and XML flags
	 * below are separate per-channel switches for the same triggers.
	 */
	private boolean enableArrival;
	private boolean enableDeparture;
	private TelephoneListEntity telePhoneListEntity;
	private MailListEntity mailListEntity;
	private XMLServerListEntity xmlServerListEntity;
	
	// SMS
	private boolean enableSMSOnArrival;
	/**
	 * Like enableSMSOnArrival above, these start false by Java default rather than by an
	 * initializer.
	 */
	private boolean enableSMSOnDeparture;
	private boolean enableSMSOnMaxSpeedLimit;
	
	// MAIL TO CLIENT
	private boolean enableMailOnArrival = false;
	private boolean enableMailOnDeparture = false;
	private boolean enableMailOnMaxSpeedLimit = false;
	// MAIL TO VESSEL
	private boolean enableMailOnArrivalToVessel = false;
	
	private boolean enableXMLToOwnServerOnArrival = false;
	private boolean enableXMLToOwnServerOnDeparture = false;
	private boolean enableXMLOnMaxSpeedLimit = false;
	
	/**
	 * Each filter below keeps an enable flag, starting false, beside its value. The int values
	 * start at 0 because neither the initializers nor the constructor set them.
	 */
	private boolean enableMaxSpeedLimit = false;
	private int maxSpeedLimit;
	
	private boolean enableTypeOfShip = false;
	private int typeOfShip;
	
	private boolean enableSourceType = false;
	private int sourceType;
	
	/**
	 * Holds the vessel mail subject and is reached only through getNameOfMailMal and
	 * setNameOfMailMal. It is "NA" until set.
	 */
	private String subjectOfMailToVessel = "NA";

	
	/**
	 * Kept as a long and set only by the constructor or setMinSecWithinArea.
	 */
	private long minSecWithinArea;
	private boolean zeroSpeedToStart;
	/**
	 * Drift checking starts off with a zero-meter limit until both setters are used.
	 */
	private boolean GPSDriftEnabled = false;
	private int maxGPSDriftInMeters = 0;
	/**
	 * The parent event and area names are stored as passed, with no lookup or check against
	 * existing events.
	 */
	private String nameOfParentEvent;
	private String nameOfParentArea;
	private boolean sendAllEventsOnDeparture = false;

	private boolean enableClassA;
	private boolean enableClassB;
	private boolean enableDimCheck;
	private boolean nationalityFilterEnabled;
	/**
	 * Starts as an empty list in the constructor, so it is never null unless setNationalityCodes
	 * stores null.
	 */
	private ArrayList<String> nationalityCodes;
	private int minLength;
	private int minWidth;
	private int idOfEvent;
	private int gracePeriod;
	
	/**
	 * Starts empty. getPortIntegrations hands out this same list, so callers add integrations to
	 * it in place.
	 */
	private ArrayList<PortIntegrationEntity> portIntegrations;
	
	/**
	 * Takes the twelve core values without checks. It then gives every filter and recipient list a
	 * default, so no list field starts null.
	 */
	public AISEventEntity(	String nameOfOwner, 
							String nameOfEvent, 
							AreaEntity area, 
							AISListEntity vesselList, 
							boolean enableArrival,
							boolean enableDeparture,
							long minSecWithinArea,
							boolean zeroSpeedToStart,
							String nameOfParentEvent,
							String nameOfParentArea,
							int idOfEvent,
							int gracePeriod){
		
		this.gracePeriod = gracePeriod;
		this.idOfEvent = idOfEvent;
		this.nameOfOwner = nameOfOwner;
		this.nameOfEvent = nameOfEvent;
		this.area = area;
		this.zeroSpeedToStart = zeroSpeedToStart;
		this.vesselList = vesselList;
		this.enableArrival = enableArrival;
		this.enableDeparture = enableDeparture;
		this.minSecWithinArea = minSecWithinArea;
		this.nameOfParentEvent = nameOfParentEvent;
		this.nameOfParentArea = nameOfParentArea;
		
		// Both AIS classes are accepted and the dimension check is off, with -1 as the unset
		// minimum length and width.
		this.enableClassA = true;
		this.enableClassB = true;
		this.enableDimCheck = false;
		this.minLength = -1;
		this.minWidth = -1;
		// Nationality filtering is off but gets an empty list, so codes can be added before the
		// filter is enabled.
		this.nationalityFilterEnabled = false;
		this.nationalityCodes = new ArrayList<String>();
		
		// Each recipient list starts as a placeholder named "NA" with an empty Vector. The mail
		// and XML lists also carry the owner's name.
		this.telePhoneListEntity = new TelephoneListEntity("NA", new Vector<>(),0);
		this.mailListEntity = new MailListEntity("NA", new Vector<>(), nameOfOwner,0);
		this.xmlServerListEntity = new XMLServerListEntity("NA", new Vector<>(), nameOfOwner);
		this.portIntegrations = new ArrayList<PortIntegrationEntity>();
	}
	
	/**
	 * Shows as the event name wherever the object is turned into text.
	 */
	public String toString(){
		return nameOfEvent;
	}

	public String getNameOfOwner() {
		return nameOfOwner;
	}

	public void setNameOfOwner(String nameOfOwner) {
		this.nameOfOwner = nameOfOwner;
	}

	public String getNameOfEvent() {
		return nameOfEvent;
	}

	public void setNameOfEvent(String nameOfEvent) {
		this.nameOfEvent = nameOfEvent;
	}

	public AreaEntity getArea() {
		return area;
	}

	public void setArea(AreaEntity area) {
		this.area = area;
	}

	public AISListEntity getVesselList() {
		return vesselList;
	}

	public void setVesselList(AISListEntity vesselList) {
		this.vesselList = vesselList;
	}

	public boolean isEnableArrival() {
		return enableArrival;
	}

	public void setEnableArrival(boolean enableArrival) {
		this.enableArrival = enableArrival;
	}

	public boolean isEnableDeparture() {
		return enableDeparture;
	}

	public void setEnableDeparture(boolean enableDeparture) {
		this.enableDeparture = enableDeparture;
	}

	public TelephoneListEntity getTelePhoneListEntity() {
		return telePhoneListEntity;
	}

	public void setTelePhoneListEntity(TelephoneListEntity telePhoneListEntity) {
		this.telePhoneListEntity = telePhoneListEntity;
	}

	public boolean isEnableSMSOnArrival() {
		return enableSMSOnArrival;
	}

	public void setEnableSMSOnArrival(boolean enableSMSOnArrival) {
		this.enableSMSOnArrival = enableSMSOnArrival;
	}

	public boolean isEnableSMSOnDeparture() {
		return enableSMSOnDeparture;
	}

	public void setEnableSMSOnDeparture(boolean enableSMSOnDeparture) {
		this.enableSMSOnDeparture = enableSMSOnDeparture;
	}

	public boolean isEnableSMSOnMaxSpeedLimit() {
		return enableSMSOnMaxSpeedLimit;
	}

	public void setEnableSMSOnMaxSpeedLimit(boolean enableSMSOnMaxSpeedLimit) {
		this.enableSMSOnMaxSpeedLimit = enableSMSOnMaxSpeedLimit;
	}

	public boolean isEnableMailOnArrival() {
		return enableMailOnArrival;
	}

	public void setEnableMailOnArrival(boolean enableMailOnArrival) {
		this.enableMailOnArrival = enableMailOnArrival;
	}

	public boolean isEnableMailOnDeparture() {
		return enableMailOnDeparture;
	}

	public void setEnableMailOnDeparture(boolean enableMailOnDeparture) {
		this.enableMailOnDeparture = enableMailOnDeparture;
	}

	public boolean isEnableMailOnMaxSpeedLimit() {
		return enableMailOnMaxSpeedLimit;
	}

	public void setEnableMailOnMaxSpeedLimit(boolean enableMailOnMaxSpeedLimit) {
		this.enableMailOnMaxSpeedLimit = enableMailOnMaxSpeedLimit;
	}

	public boolean isEnableMailOnArrivalToVessel() {
		return enableMailOnArrivalToVessel;
	}

	public void setEnableMailOnArrivalToVessel(boolean enableMailOnArrivalToVessel) {
		this.enableMailOnArrivalToVessel = enableMailOnArrivalToVessel;
	}

	public boolean isEnableXMLToOwnServerOnArrival() {
		return enableXMLToOwnServerOnArrival;
	}

	public void setEnableXMLToOwnServerOnArrival(
			boolean enableXMLToOwnServerOnArrival) {
		this.enableXMLToOwnServerOnArrival = enableXMLToOwnServerOnArrival;
	}

	public boolean isEnableXMLToOwnServerOnDeparture() {
		return enableXMLToOwnServerOnDeparture;
	}

	public void setEnableXMLToOwnServerOnDeparture(
			boolean enableXMLToOwnServerOnDeparture) {
		this.enableXMLToOwnServerOnDeparture = enableXMLToOwnServerOnDeparture;
	}

	public boolean isEnableXMLOnMaxSpeedLimit() {
		return enableXMLOnMaxSpeedLimit;
	}

	public void setEnableXMLOnMaxSpeedLimit(boolean enableXMLOnMaxSpeedLimit) {
		this.enableXMLOnMaxSpeedLimit = enableXMLOnMaxSpeedLimit;
	}

	public boolean isEnableMaxSpeedLimit() {
		return enableMaxSpeedLimit;
	}

	public void setEnableMaxSpeedLimit(boolean enableMaxSpeedLimit) {
		this.enableMaxSpeedLimit = enableMaxSpeedLimit;
	}

	public int getMaxSpeedLimit() {
		return maxSpeedLimit;
	}

	public void setMaxSpeedLimit(int maxSpeedLimit) {
		this.maxSpeedLimit = maxSpeedLimit;
	}

	public boolean isEnableTypeOfShip() {
		return enableTypeOfShip;
	}

	public void setEnableTypeOfShip(boolean enableTypeOfShip) {
		this.enableTypeOfShip = enableTypeOfShip;
	}

	public int getTypeOfShip() {
		return typeOfShip;
	}

	public void setTypeOfShip(int typeOfShip) {
		this.typeOfShip = typeOfShip;
	}

	public boolean isEnableSourceType() {
		return enableSourceType;
	}

	public void setEnableSourceType(boolean enableSourceType) {
		this.enableSourceType = enableSourceType;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public MailListEntity getMailListEntity() {
		return mailListEntity;
	}

	public void setMailListEntity(MailListEntity mailListEntity) {
		this.mailListEntity = mailListEntity;
	}

	public XMLServerListEntity getXmlServerListEntity() {
		return xmlServerListEntity;
	}

	public void setXmlServerListEntity(XMLServerListEntity xmlServerListEntity) {
		this.xmlServerListEntity = xmlServerListEntity;
	}

	/**
	 * Orders by event name with String.compareTo, which is case-sensitive, so "Zone" sorts before
	 * "area". A null nameOfEvent on either side throws NullPointerException.
	 */
	public int compareTo(AISEventEntity o) {
		
		return nameOfEvent.compareTo(o.nameOfEvent);
	}

	/**
	 * Writes subjectOfMailToVessel, the field that getNameOfMailMal reads back.
	 */
	public void setNameOfMailMal(String subjectOfMailToVessel) {
		this.subjectOfMailToVessel = subjectOfMailToVessel;
		
	}

	public String getNameOfMailMal() {
		return this.subjectOfMailToVessel;
	}

	public long getMinSecWithinArea() {
		return minSecWithinArea;
	}

	public void setMinSecWithinArea(long minSecWithinArea) {
		this.minSecWithinArea = minSecWithinArea;
	}

	public boolean isZeroSpeedToStart() {
		return zeroSpeedToStart;
	}

	public void setZeroSpeedToStart(boolean zeroSpeedToStart) {
		this.zeroSpeedToStart = zeroSpeedToStart;
	}

	public boolean isGPSDriftEnabled() {
		return GPSDriftEnabled;
	}

	/**
	 * Writes the field GPSDriftEnabled; the parameter differs only in the case of its first
	 * letter.
	 */
	public void setGPSDriftEnabled(boolean gPSDriftEnabled) {
		GPSDriftEnabled = gPSDriftEnabled;
	}

	public int getMaxGPSDriftInMeters() {
		return maxGPSDriftInMeters;
	}

	public void setMaxGPSDriftInMeters(int maxGPSDriftInMeters) {
		this.maxGPSDriftInMeters = maxGPSDriftInMeters;
	}

	public String getNameOfParentEvent() {
		return nameOfParentEvent;
	}

	public void setNameOfParentEvent(String nameOfParentEvent) {
		this.nameOfParentEvent = nameOfParentEvent;
	}

	public String getNameOfParentArea() {
		return nameOfParentArea;
	}

	public void setNameOfParentArea(String nameOfParentArea) {
		this.nameOfParentArea = nameOfParentArea;
	}

	public boolean isSendAllEventsOnDeparture() {
		return sendAllEventsOnDeparture;
	}

	public void setSendAllEventsOnDeparture(boolean sendAllEventsOnDeparture) {
		this.sendAllEventsOnDeparture = sendAllEventsOnDeparture;
	}

	public boolean isEnableClassA() {
		return enableClassA;
	}

	public void setEnableClassA(boolean enableClassA) {
		this.enableClassA = enableClassA;
	}

	public boolean isEnableClassB() {
		return enableClassB;
	}

	public void setEnableClassB(boolean enableClassB) {
		this.enableClassB = enableClassB;
	}

	public boolean isEnableDimCheck() {
		return enableDimCheck;
	}

	public void setEnableDimCheck(boolean enableDimCheck) {
		this.enableDimCheck = enableDimCheck;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public int getIdOfEvent() {
		return idOfEvent;
	}

	public void setIdOfEvent(int idOfEvent) {
		this.idOfEvent = idOfEvent;
	}

	/**
	 * Returns the stored list itself, so callers adding or removing entries change this event
	 * directly.
	 */
	public ArrayList<PortIntegrationEntity> getPortIntegrations() {
		return portIntegrations;
	}

	public void setPortIntegrations(
			ArrayList<PortIntegrationEntity> portIntegrations) {
		this.portIntegrations = portIntegrations;
	}

	public int getGracePeriod() {
		return gracePeriod;
	}

	public void setGracePeriod(int gracePeriod) {
		this.gracePeriod = gracePeriod;
	}

	public boolean isNationalityFilterEnabled() {
		return nationalityFilterEnabled;
	}

	public void setNationalityFilterEnabled(boolean nationalityFilterEnabled) {
		this.nationalityFilterEnabled = nationalityFilterEnabled;
	}

	/**
	 * Returns the stored list itself, so edits made through it change the filter's codes in place.
	 */
	public ArrayList<String> getNationalityCodes() {
		return nationalityCodes;
	}

	/**
	 * Replaces the list reference; null is stored as given.
	 */
	public void setNationalityCodes(ArrayList<String> nationalityCodes) {
		this.nationalityCodes = nationalityCodes;
	}
	
	
	
	
}
