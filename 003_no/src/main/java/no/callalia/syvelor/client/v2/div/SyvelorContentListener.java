/*
 * Callback interface that tells a listener one kind of client data has changed and its view should
 * be refreshed. Each method names one list or view. Only two of them carry the new data with the
 * call; the rest take no arguments, so an implementation must get the current data some other way.
 */
package no.callalia.syvelor.client.v2.div;

import java.util.Vector;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.WarningMessage;

/**
 * An implementing class must supply every method, even for views it does not show; an empty body
 * is enough.
 */
public interface SyvelorContentListener {
	
	public void updateContactList();
	public void updateAreaList();
	public void updateAPIToken();
	public void updateSlideshowAreaList();
	public void updateEventList();
	public void updateDefinedVesselList();
	public void updateVesselList();
	public void updateFleetHistoryList();
	/**
	 * Receives the deviation warnings together with the refresh, so the implementation need not
	 * look them up.
	 */
	public void updateFleetHistoryListWithDeviationMessages(Vector<WarningMessage> deviationMessages);
	public void updateInmarsatCPollList();
	public void updateTriggeredEventList();
	public void updateRouteTableList();
	public void updateRouteTrafficServiceList();
	
	public void updateTodaysRouteTrafficList();
	
	public void updateADRInformation();
	/**
	 * Hands over the trips for the template view directly.
	 */
	public void updateTrafficListInTemplate(Vector<TripInformation> traffic);
	public void updateRouteTrafficHistory();
	
	public void updateBayNotificationList();
	
	public void updateDistressCodeList();
	
	public void updateCustomMapDrawings();

	public void updateTruckList();
	
	public void updateWarningMessageList();
	
	public void updatePortList();
	
	public void updateFleetList();
	
	public void updatePortPlanList();
	
	public void updateRecentPortActivities();
	
	public void updateSSNCalls();
	
	public void updateCaptainsLogs();
	
	public void updateStaticVesselList();
	
	public void updatePortActivityAvaliableIntegrations();
	
	public void updateSatellitePollList();
	
	public void updateSSNAreaList();
	
	public void updateSSNAreaMap();
	
	public void updateAbaxSourceList();
	
	public void updateFleetCrewSessions();
	
	public void updateFleetCrewUsers();
	
	public void updatePublicTransportationVesselSettings();
	
	public void updateAutomaticSignOnList();
}
