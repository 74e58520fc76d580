/*
 * Static catalogue of optional modules. It holds integer ID constants and getModuleInformation,
 * which builds a fresh map from each ID to a Module holding its display name and description text.
 * The IDs run consecutively from 1002 to 1023, and every one is a key in the returned map. main is
 * a standalone helper that prints two epoch-millisecond values and does not touch the catalogue.
 */
package no.syvelor.client.v2.modules;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The ID fields are static but not final, and getModuleInformation reads them on each call, so the
 * map keys always follow their current values.
 */
public class ModuleInformation {
	/** Map image spinner ID */
	public static int MAP_IMAGE_SPINNER = 1002;
	/** Automatic XML export ID */
	public static int AUTOMATIC_VESSEL_EXPORT = 1003;
	/** Vessel distance export ID */
	public static int VESSEL_DISTANCE_EXPORT = 1004;
	/** Automatic Excel search export ID */
	public static int AUTOMATIC_EVENT_EXPORT = 1005;
	/** Vessel notifyer */
	public static int EVENT_VESSEL_NOTIFICATION = 1006;
	/**
	 * Shown to users as "Traffic Service", per the Module built for it in getModuleInformation.
	 */
	public static int ROUTE_TRACKER = 1007;
	/** Arrival Departure Service Module */
	public static int ARRIVAL_DEPARTURE_SERVICE = 1008;
	/** Fleet Management Service Module */
	public static int FLEET = 1009;
	/** HISTORY MANAGEMENT Service Module */
	public static int HISTORY = 1010;
	/** Distress code module */
	public static int DISTRESS_CODE = 1011;
	/** Custom objects module */
	public static int CUSTOM_OBJECTS = 1012;
	/** Shipinfo */
	public static int SHIPINFO = 1013;
	/** Trucks */
	public static int TRUCKS = 1014;
	/** Traffic Warning */
	public static int TRAFFIC_WARNING = 1015;
	/** Passenger submodule ID */
	public static int TRAFFIC_PASSENGER = 1016;
	/** Port plan */
	public static int PORT_PLAN = 1017;
	/** SSN call integration **/
	public static int SSN_CALL_INTEGRATION = 1018;
	/** Captains Log **/
	public static int CAPTAINS_LOG = 1019;
	/** AIS Satellite Poll **/
	public static int AIS_SATELLITE_POLL = 1020;
	/** Port Call Matrix **/
	public static int PORT_CALL_PRICE_MATRIX = 1021;
	/** ABAX Unit Integration **/
	public static int ABAX_UNIT_INTEGRATION = 1022;
	/** Auto signon module **/
	public static int AUTOMATIC_SIGN_ON = 1023;

	/**
	 * Prints the epoch milliseconds for midnight at the start of a month and at the start of the
	 * following month, both in the default time zone; their difference is that month's length in
	 * milliseconds.
	 */
	public static void main(String[] args) {
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so the month argument 2 names the third month. This
		// six-argument set leaves the millisecond field as it was, hence the explicit reset below.
		cal.set(2020, 2, 1, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);

		long time = cal.getTimeInMillis();
		System.out.println(time);

		// Only the month changes; the millisecond field stays at the 0 set earlier, so this value
		// also falls on a whole second.
		cal.set(2020, 3, 1, 0, 0, 0);
		time = cal.getTimeInMillis();
		System.out.println(time);
	}

	/**
	 * A new HashMap is built on every call, so callers may change or keep it without affecting
	 * later calls, though the work is repeated each time. HashMap order is not by ID; to list
	 * modules by name, sort the values, which compare by description.
	 */
	public static HashMap<Integer, Module> getModuleInformation() {
		HashMap<Integer, Module> mInf = new HashMap<Integer, Module>();

		// Information
		String imageWriterGeneratorInformation = "Description:\n"
				+ "This addon will enable Syvelor to create a screenshot of a map and export it to an image file. This will bo done everytime map is updated with a new vessellist.\n\n"
				+ "See Syvelor manual for detailed information regarding this module.";
		String exportXMLInformation = "Description:\n"
				+ "This addon will enable Syvelor to export the current vessellist to a XML file. This will bo done everytime map is updated with a new vessellist.\n\n"
				+ "See Syvelor manual for detailed information regarding this module.";
		String exportExcelInformation = "Description:\n"
				+ "This addon will enable Syvelor to export vessels in one or more areas to a Excel file.\n\n"
				+ "See Syvelor manual for detailed information regarding this module.";
		String automaticEventExporter = "Description:\n"
				+ "This addon will enable Syvelor to export the statistics to a MS Excel file based on a fixed interval.\n\n"
				+ "See Syvelor manual for detailed information regarding this module.";
		String eventVesselNotifyer = "Description:\n"
				+ "This addon will enable Syvelor to send an e-mail to a vessel when it arrives a defined location.";
		String routeTracker = "Description:\n" 
				+ "This addon will enable Syvelor to track vessels in a route.";
		String arrivalDepartureService = "Description:\n" 
				+ "This addon will enable Syvelor to register arrivals and departures.";
		String fleet = "Description:\n" 
				+ "This addon will enable Syvelor to poll Inmarsat-C terminals and enable history track. Typically used for fleet owners.";
		String history = "Description:\n" 
				+ "This addon will enable Syvelor to search for historical data.";
		String distressCode = "Description:\n" 
				+ "This addon will enable Syvelor to listen for distress code messages genereated by a vessel.";
		String customObject = "Description:\n" 
				+ "This addon will enable users to create custom graphics object and store them in a database.";
		String shipInfo = "Description:\n" 
				+ "This addon will enable users to link directly to the ship-info.com database, witch contains detailed information regarding vessels and ports. This module also includes vesselimages, if present in the Ship-info database.";
		String trucks = "Description:\n" 
			+ "This addon will enable users to show truckdata supplied by Smart Management";
		String trafficWarning = "Description:\n" 
			+ "This addon is a submodule to the Traffic Service. The module warns crew is speed is above allowed.";
		String trafficPassenger = "Description:\n" 
				+ "This addon is a submodule to the Traffic Service. The module enables crew to enter passenger number.";	
		String portPlan = "Description:\n" 
			+ "This addon is a submodule to the Port Activity Service. It will allow users to plan arrivals in a calendar.";	
		
		String ssnPlan = "Description:\n" 
			+ "This addon is a submodule to the Port Plan Service. It will allow users to integrate port calls from Norwegian SafeSeaNet.";
		
		String clog = "Description:\n" 
			+ "Report module for Syvelor Traffic users";
		
		String sat = "Description:\n" 
			+ "Enable AIS satellite poll";
		
		String portCall = "Description:\n" 
			+ "Enable port call matrix";
		
		String abax = "Description:\n" 
			+ "Enable abax unit integration";

		// Unlike the others, this text is a single literal with the newline inside it; the result
		// has the same heading-then-body form.
		String autoSignOn = "Description:\nEnable Auto SignOn";

		// Modules
		Module m3 = new Module(MAP_IMAGE_SPINNER, "Web Publisher",
				imageWriterGeneratorInformation);
		Module m4 = new Module(AUTOMATIC_VESSEL_EXPORT,
				"Area Information Report", exportXMLInformation);
		Module m5 = new Module(VESSEL_DISTANCE_EXPORT, "Distance Publisher",
				exportExcelInformation);
		Module m6 = new Module(AUTOMATIC_EVENT_EXPORT,
				"Port Activity Report", automaticEventExporter);
		Module m7 = new Module(EVENT_VESSEL_NOTIFICATION,
				"Area Information Notifier", eventVesselNotifyer);
		Module m8 = new Module(ROUTE_TRACKER, "Traffic Service", routeTracker);
		Module m9 = new Module(ARRIVAL_DEPARTURE_SERVICE,
				"Port Activity Service", arrivalDepartureService);
		Module m10 = new Module(FLEET, "Fleet Management", fleet);
		Module m11 = new Module(HISTORY, "History", history);
		Module m12 = new Module(DISTRESS_CODE, "Distress Code", distressCode);
		Module m13 = new Module(CUSTOM_OBJECTS, "Custom Graphic Database",
				customObject);
		Module m14 = new Module(SHIPINFO, "Ship-Info",
				shipInfo);
		Module m15 = new Module(TRUCKS, "Smart Management Trucks",
				trucks);
		Module m16 = new Module(TRAFFIC_WARNING, "Traffic Warning Information",
				trafficWarning);	
		Module m17 = new Module(TRAFFIC_PASSENGER, "Traffic Passenger Service",
				trafficPassenger);	
		Module m18 = new Module(PORT_PLAN, "Port Plan",
				portPlan);	
		Module m19 = new Module(SSN_CALL_INTEGRATION, "SSN Integration",
				ssnPlan);	
		Module m20 = new Module(CAPTAINS_LOG, "Captains Log",
				clog);
		Module m21 = new Module(AIS_SATELLITE_POLL, "Satellite poll",
				sat);
		Module m22 = new Module(PORT_CALL_PRICE_MATRIX, "Port Call Matrix",
				portCall);
		Module m23 = new Module(ABAX_UNIT_INTEGRATION, "Abax Unit Integration",
				abax);

		Module m24 = new Module(AUTOMATIC_SIGN_ON, "Auto SignOn",
				autoSignOn);
		
		// put modules in HashMap
		mInf.put(MAP_IMAGE_SPINNER, m3);
		mInf.put(AUTOMATIC_VESSEL_EXPORT, m4);
		mInf.put(VESSEL_DISTANCE_EXPORT, m5);
		mInf.put(AUTOMATIC_EVENT_EXPORT, m6);
		mInf.put(EVENT_VESSEL_NOTIFICATION, m7);
		mInf.put(ROUTE_TRACKER, m8);
		mInf.put(TRAFFIC_WARNING, m16);
		
		mInf.put(ARRIVAL_DEPARTURE_SERVICE, m9);
		mInf.put(FLEET, m10);
		mInf.put(HISTORY, m11);
		mInf.put(DISTRESS_CODE, m12);
		mInf.put(CUSTOM_OBJECTS, m13);
		mInf.put(SHIPINFO, m14);
		mInf.put(TRUCKS, m15);
		mInf.put(TRAFFIC_PASSENGER, m17);
		mInf.put(PORT_PLAN, m18);
		mInf.put(SSN_CALL_INTEGRATION, m19);
		mInf.put(CAPTAINS_LOG, m20);
		mInf.put(AIS_SATELLITE_POLL, m21);
		mInf.put(PORT_CALL_PRICE_MATRIX, m22);
		mInf.put(ABAX_UNIT_INTEGRATION, m23);
		mInf.put(AUTOMATIC_SIGN_ON, m24);
		return mInf;
	}
}
