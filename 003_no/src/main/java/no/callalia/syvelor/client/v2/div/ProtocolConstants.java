/*
 * Defines the numeric codes that tag messages exchanged with the server, along with build
 * identification strings and flags for which AIS classes are shown. Codes from 1000 up name client
 * requests, such as get, add, remove and change operations on alarms, areas, routes and port
 * plans. Codes from 2000 up name what the server sends back. Every code shown here is distinct, so
 * a receiver can branch on the number alone. Each value is a compile-time constant, so javac
 * copies it into the classes that use it, and changing one means recompiling every user.
 */
package no.callalia.syvelor.client.v2.div;

/**
 * Holds no methods. Every field of an interface is implicitly public, static and final, so the
 * modifiers written below change nothing. A class that implements this interface can use the names
 * without a prefix.
 */
public interface ProtocolConstants {
	
	
	 /**
	  * Most data kinds get a run of consecutive codes in get, add, remove order, here 1000 to 1002
	  * for alarms. Change codes for some kinds sit elsewhere, for example 1024 to 1027, so nearby
	  * numbers do not show every operation for a kind.
	  */
	 public static final int GET_ALARMLIST_FROM_SERVER = 1000;
	 public static final int ADD_ALARM = 1001;
	 public static final int REMOVE_ALARM = 1002;
	 
	 public static final int GET_AREA_LIST_FROM_SERVER = 1003;
	 public static final int ADD_AREA = 1004;
	 public static final int REMOVE_AREA = 1005;
	 
	 public static final int GET_DEFINED_AIS_LIST_FROM_SERVER = 1006;
	 public static final int ADD_DEFINED_AIS_LIST = 1007;
	 public static final int REMOVE_DEFINED_AIS_LIST = 1008;
	 
	 public static final int GET_EVENTLIST_FROM_SERVER = 1009;
	 public static final int ADD_EVENT = 1010;
	 public static final int REMOVE_EVENT = 1011;
	 
	 public static final int GET_AISLIST_FROM_SERVER =1012;
	 public static final int GET_EVENT_OCCURENCES = 1013;
	 
	 public static final int GET_SLIDESHOW_AREAS = 1014;
	 public static final int ADD_SLIDESHOW_AREA = 1015;
	 public static final int REMOVE_SLIDESHOW_AREA = 1016;
	 
	 public static final int GET_TELEPHONE_LIST = 1017;
	 public static final int ADD_TELEPHONE_LIST = 1018;
	 public static final int REMOVE_TELEPHONE_LIST = 1019;

	 public static final int UPDATE_PREFERENCES = 1020;
	
	 public static final int GET_INMC_LIST = 1021;
	 public static final int MODIFY_INMC_ELEMENT = 1022;
	 
	 public static final int SEND_MSG_TO_VESSEL = 1023;
	 public static final int CHANGE_AREA = 1024;
	 
	 public static final int CHANGE_DEFINED_AIS_LIST = 1025;
	 public static final int CHANGE_TELEPHONE_LIST = 1026;
	 public static final int CHANGE_EVENT = 1027;
	
	 public static final int GET_FLEET_HISTORY = 1028;
	 public static final int CHECK_FOR_CHANGES = 1029;
	 
	 public static final int GET_USER_PREFERENCES = 1030;
	 public static final int GET_USER_LEVEL = 1031; 
	 
	 public static final int ADD_MAIL_LIST = 1032;
	 public static final int ADD_XML_LIST = 1033;
	 
	 public static final int REMOVE_MAIL_LIST = 1034;
	 public static final int REMOVE_XML_LIST = 1035;
	 
	 public static final int CHANGE_MAIL_LIST = 1036;
	 public static final int CHANGE_XML_LIST = 1037;
	 
	 public static final int GET_MAIL_LIST = 1038;
	 public static final int GET_XML_LIST = 1039;
	 
	 public static final int ADD_MAIL_MAL_LIST = 1040;
	 public static final int REMOVE_MAIL_MAL_LIST = 1041;
	 public static final int CHANGE_MAIL_MAL_LIST = 1042;
	 public static final int GET_MAIL_MAL_LIST = 1043;
	 
	 public static final int ADD_ROUTE = 1044;
	 public static final int REMOVE_ROUTE = 1045;
	 public static final int CHANGE_ROUTE = 1046;
	 public static final int GET_ROUTE_LIST = 1047;
	 
	 public static final int ADD_ROUTE_TABLE = 1048;
	 /**
	  * Source order and numeric order differ here. The NETEX add variant is 1117 and the
	  * area-change variants are 1113 and 1118, far above the 1048 to 1051 block they are listed
	  * with, so a new code must be checked against the whole file, not just its neighbours.
	  */
	 public static final int ADD_ROUTE_TABLE_NETEX = 1117;
	 public static final int REMOVE_ROUTE_TABLE = 1049;
	 public static final int CHANGE_ROUTE_TABLE = 1050;
	 public static final int CHANGE_ROUTE_TABLE_WITH_AREA_CHANGE = 1113;
	 public static final int CHANGE_ROUTE_TABLE_WITH_AREA_CHANGE_NETEX = 1118;
	 public static final int GET_ROUTE_TABLE_LIST = 1051;
	 
	 public static final int RESPOND_TO_DISTRESS_CODE =1052;
	 
	 public static final int ADD_ROUTE_TRAFFIC = 1053;
	 public static final int CHANGE_ROUTE_TRAFFIC = 1054;
	 public static final int REMOVE_ROUTE_TRAFFIC = 1055;
	 public static final int GET_ROUTE_TRAFFIC = 1056;
	 
	 public static final int GET_TODAYS_TRIPS = 1057;
	 public static final int ACTIVATE_ROUTE_TRAFFIC_VESSEL = 1058;
	 public static final int DEACTIVATE_ROUTE_TRAFFIC_VESSEL = 1059;
	 public static final int GET_ACTIVE_ROUTE_TRAFFIC_TRIPS = 1060;
	 
	 /**
	  * Numbering resumes at 1063. No constant here uses 1061, 1062, 1073, 1075, 1081, 1084, 1089,
	  * 1091 to 1093, 1097 to 1106, 1110, 1114 to 1116, 1120 to 1149 or 1157 to 1169.
	  */
	 public static final int ADD_BAY_NOTIFICATION_ENTITY = 1063;
	 public static final int GET_ALL_PRESENT_AND_FUTURE_BAY_NOTIFICATIONS = 1064;	
	 public static final int REMOVE_BAY_NOTIFICATION_ENTITY = 1065;
	 
	 public static final int GET_HISTORY_AISLIST_FROM_SERVER = 1066;
	 
	 public static final int ACTIVATE_ROUTE_TRAFFIC_VESSELS = 1067;
	 
	 public static final int ADD_DISTRESS_CODE_SERVICE = 1068;
	 public static final int REMOVE_DISTRESS_CODE_SERVICE = 1069;
	 public static final int CHANGE_DISTRESS_CODE_SERVICE = 1070;
	 public static final int GET_DISTRESS_CODE_LIST = 1071;
	 
	 public static final int DEACTIVATE_TRIP_NOT_STARTED = 1072;
	 
	 public static final int GET_AIS_LIST_BY_LIST = 1074;
	 
	 public static final int GET_ALL_TRIP_TEMPLATES = 1076;
	 public static final int ADD_TRIP_TEMPLATE = 1077;	
	 public static final int REMOVE_TRIP_TEMPLATE = 1078;
	 
	 public static final int GET_TRIPS_FOR_DATE = 1079;
	 
	 public static final int GET_WARNING_MESSAGES_LAST_SIX_HOURS = 1080;
	 
	 public static final int GET_WARNING_MESSAGES = 1082;
	 public static final int GET_EVENT_OCCURENCES_NEW = 1083;
	 
	 public static final int GET_FLEET_LIST_FROM_SERVER = 1085;
	 
	 public static final int ADD_PORT_PLAN = 1086;
	 /**
	  * Each port plan variant has its own code, 1107, 1108 or 1109, distinct from the base
	  * operation listed beside it.
	  */
	 public static final int ADD_PORT_PLAN_WITH_EXTERNAL_ID = 1107;
	 public static final int REMOVE_PORT_PLAN = 1087;
	 public static final int GET_PORT_PLAN_LIST_FROM_SERVER = 1088;	
	 public static final int GET_PORT_PLAN_LIST_FROM_SERVER_WITH_START = 1108;
	 public static final int CHANGE_PORT_PLAN = 1090;	
	 public static final int CHANGE_PORT_PLAN_WITH_EXTERNAL_ID = 1109;
	 
	 public static final int GET_NEW_FICTIVE_AIS_NUMBER = 1094;
	 public static final int ADD_NEW_VESSEL_TO_GLOBAL_LIST = 1095;
	 public static final int EDIT_VESSEL_IN_GLOBAL_LIST = 1096;
	 
	 public static final int REQUEST_GLOBAL_LIST = 1111;

	 public static final int ADD_DEPARTURE_DELAY_REPORT = 1112;
	 
	 public static final int GET_PASSWORD_FOR_TOKEN = 1119;

	 public static final int ADD_RECURRING_PORT_PLAN = 1150;
	 public static final int GET_RECURRING_PORT_PLAN_LIST = 1151;
	 public static final int GET_PORT_PLAN_STATUS_TEMPLATE = 1152;
	 public static final int GET_SSN_AREA_MAP = 1153;
	 public static final int REJECT_SSN_QUAY_REQUEST = 1154;
	 public static final int GET_REJECTED_SSN_QUAY_REQUESTS = 1155;
	 public static final int GET_ABAX_UNITS = 1156;

	 /**
	  * Public transport vessel settings and the port and route lookups take 1170 to 1176, the
	  * highest request codes here.
	  */
	 public static final int GET_PUB_TRANS_VESSEL_SETTINGS = 1170;
	 public static final int GET_PUB_TRANS_VESSEL_SETTINGS_DESCRIPTION = 1171;
	 public static final int GET_PUB_TRANS_VESSEL_CLIENT_VERSIONS = 1172;
	 public static final int UPSERT_PUB_TRANS_VESSEL_SETTINGS = 1173;
	 public static final int DELETE_PUB_TRANS_VESSEL_SETTINGS = 1174;
	 public static final int GET_PORT_LIST = 1175;
	 public static final int GET_ROUTE = 1176;
	 
	 /**
	  * Codes from 2000 up name messages the server sends, kept apart from the 1000 range of
	  * requests so the two directions never share a number.
	  */
	 public static final int SERVER_SENDING_ALARM_LIST = 2000;
	 public static final int SERVER_SENDING_AIS_LIST = 2001;
	 public static final int SERVER_SENDING_ALARM = 2002;
	 
	 public static final int SERVER_SENDING_AREA_LIST = 2003;
	 public static final int SERVER_SENDING_DEFINED_AIS_LIST = 2004;
	 public static final int SERVER_SENDING_EVENT_LIST = 2005;
	 
	 public static final int SERVER_SENDING_EVENT_OCCURENCES = 2006;
	 public static final int SERVER_SENDING_SLIDESHOW_AREA = 2007;
	 
	 public static final int SERVER_SENDING_TELEPHONE_LIST = 2008;
	 public static final int SERVER_SENDING_INMC_LIST = 2009;
	
	 
	 public static final int SERVER_SENDING_MOB_MSG = 2010;
	 public static final int SERVER_SENDING_FLEET_HISTORY = 2011;
	 /**
	  * Build identification is stored as text constants beside the protocol codes. Like the ints,
	  * they are inlined at compile time into any class that reads them.
	  */
	 public static final String BUILD_VERSION = "8.5.2";
	 public static final String BUILD_DATE = "2023.02.02";
	 
	 
	 /**
	  * Which AIS classes to show
	  */
	 public static final boolean showAISClassA = true;
	 /**
	  * Class A and class B vessels are shown and base stations are hidden. Because these are
	  * constant booleans, javac can drop code guarded by a false flag, so changing one needs a
	  * rebuild of the classes that read it.
	  */
	 public static final boolean showAISClassB = true;
	 public static final boolean showAISBasestation = false;
	
}
