/*
 * Holds everything known about one tracked AIS station: identity, static ship data, last position
 * and motion values, and flags that other code sets for display, alarms and port planning. The
 * constructor seeds placeholders such as -1, "N/A" and "NA", and getProperties and the type
 * lookups test for those same placeholders to print "Not available", so a new default must be
 * matched there. One integer type code feeds three lookups, getColor, getType and getAtoNType, and
 * the caller picks which reading applies. The public toStringName flag switches both compareTo and
 * toString between a name mode and a time mode. Most other members are plain stored values with no
 * checks.
 */
package no.callalia.syvelor.client.v2.entities;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;

public class AISEntity implements Comparable<AISEntity>, Serializable, Cloneable
{
	/**
	 * Starts as an empty array and is only ever replaced whole by setPosList; nothing in this
	 * class reads its entries.
	 */
	private String[] posList;
	/**
	 * Free text, "N/A" until setProximity is called.
	 */
	private String proximity;
	/**
	 * Shown as the MMSI in getProperties and in parentheses by toString; the constructor also
	 * copies it into name as the default.
	 */
	private int user_ID;
	private int imo_number;
	private String name;
	private String ETA;
	private float max_draught;
	private String destination;
	/**
	 * Speed, longitude and latitude start at -1 as a "not set" mark; their getters return the raw
	 * value, so callers must test for -1 themselves.
	 */
	private int speed_over_ground;
	private int longitude;
	private int latitude;
	private String call_sign;
	/**
	 * One code read three ways: getColor and getType treat it as a ship and cargo type,
	 * getAtoNType as an aid-to-navigation type; -1 until setTypeOfShip is called.
	 */
	private int type_of_ship_and_cargo_type;
	/**
	 * Raw status code; getNavStatus turns it into text, and the constructor's -1 shows as "N/A".
	 */
	private int nav_status;
	private boolean isOwn;
	/**
	 * Last update time as passed to setUpdateTime; toString's time mode feeds it to
	 * java.util.Date, so it is read as milliseconds since the epoch.
	 */
	private long time = 0;
	private boolean isSelected;
	private int cog;
	private int heading;
	/**
	 * Stored by reference, so a caller that changes the array it passed in or got back changes
	 * this entity too.
	 */
	private float[] latlonDest;
	/**
	 * Derived by setABCD as A + B; the constructor's 30 and 8 hold only until setABCD runs, and
	 * setABCD overwrites both even with zeros.
	 */
	private int length;
	private int width;

	private boolean is_ais;
	/**
	 * Written only by setABCD; length and width are sums of these, and getProperties derives its
	 * Length and Beam text from them, not from length and width.
	 */
	private int A;
	private int B;
	private int C;
	private int D;

	private boolean future;

	private boolean alarmVessel = false;
	/**
	 * Public and read on every call: true, the constructor's value, makes compareTo sort by name
	 * and toString print the name; false switches both to the update time.
	 */
	public boolean toStringName;

	/**
	 * Shown as "Gross Tonnage" by getProperties, which treats -1 (the default) and 0 as not
	 * available.
	 */
	private int bta;
	private boolean isBaseStation;
	private boolean active = true;
	/**
	 * Uses "NA", not the "N/A" seen elsewhere, because getProperties compares against exactly
	 * "NA".
	 */
	private String mailAddress = "NA";

	/**
	 * Only matters in name mode: toString then appends the user id in parentheses.
	 */
	public boolean toStringWithMMSI = false;

	private boolean parent;
	private boolean isVesselTimeStampOutOfDate = false;

	/**
	 * The default "NA" is returned as is; nothing here converts it to readable text.
	 */
	private String flag = "NA";

	/**
	 * Random for each new entity but copied by clone and replaceable through setId, so two objects
	 * can share one id.
	 */
	private UUID id;

	/**
	 * Both signal flags are plain stored values with no link to each other in this class.
	 */
	private boolean signalArrivalAndDeparture = false;
	private boolean signalArrivalAndDeparutereState = false;

	private int aisclass;
	
	/**
	 * Set together with future through setFuture and returned by getFuture.
	 */
	private PortPlanEntity ppe;

	// AISEntity constructor
	public AISEntity(int user_id)
	{
		// Each field that other methods test for a placeholder gets that placeholder here;
		// changing one of these values changes what getNavStatus, getType, getProperties and
		// compareTo report for a fresh entity.
		this.isBaseStation = false;
		this.parent = false;
		bta = -1;
		toStringName = true;
		A = 0;
		B = 0;
		C = 0;
		D = 0;
		is_ais = true;
		nav_status = -1;
		length = 30;
		width = 8;
		proximity = "N/A";
		heading = 511;
		cog = 0;
		posList = new String[0];
		type_of_ship_and_cargo_type = -1;
		imo_number = -1;
		// The default name is the user id in decimal, e.g. user id 257000000 gives "257000000"; if
		// SyvelorV2.isNumber accepts such text, compareTo sorts unnamed entities by number and
		// after every named one.
		name = "" + user_id;
		ETA = "";
		max_draught = -1;
		destination = "N/A";
		speed_over_ground = -1;
		longitude = -1;
		latitude = -1;
		call_sign = "N/A";
		user_ID = user_id;
		isSelected = true;
		latlonDest = new float[] { 0, 0 };

		// Default class 1; setAISClassType stores any value without checking it.
		aisclass = 1; 
		
		future = false;
		// Gives each fresh entity its own random id, independent of user_ID.
		id = UUID.randomUUID();
	}

	/**
	 * Returns "NA" until a mail address is set.
	 */
	public String getMailAddress() {
		return mailAddress;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	//aisclass
	public int getAISClassType() {
		return aisclass;
	}
	public void setAISClassType(int aisclasstype) {
		aisclass = aisclasstype;
	}

	public void setIsBaseStation(boolean isBaseStation)
	{
		this.isBaseStation = isBaseStation;
	}

	public boolean isBaseStation()
	{
		return isBaseStation;
	}

	public void setBTA(int bta)
	{
		this.bta = bta;
	}

	public int getBTA()
	{
		return bta;
	}

	/**
	 * Replaces all four values and recomputes width and length from them. Example: A 100, B 30, C
	 * 5, D 10 give length 130 and width 15; A 400 and B 100 sum to 500, so all four become 0 and
	 * both length and width are 0, which getProperties then reports as "Not available". Only A + B
	 * is checked; C + D is stored whatever its size.
	 */
	public void setABCD(int A, int B, int C, int D)
	{
		// dimensions above 460 m in total length are treated as invalid
		if ((A + B) > 460)
		{
			// Zeroing all four keeps them consistent with the derived length and width and lets
			// the both-zero tests in getProperties report the size as not available.
			A = 0;
			B = 0;
			C = 0;
			D = 0;
		}
		this.A = A;
		this.B = B;
		this.C = C;
		this.D = D;

		// Computed after the check so the derived size agrees with the stored values.
		width = C + D;
		length = A + B;
	}

	public void setIsAIS(boolean is_ais)
	{
		this.is_ais = is_ais;
	}

	public boolean isAIS()
	{
		return is_ais;
	}

	public int getWidth()
	{
		return width;
	}
	public int getLength()
	{
		return length;
	}

	public void setProximity(String prox)
	{
		proximity = prox;
	}

	public String getProximity()
	{
		return proximity;
	}

	/**
	 * Any value is stored; getNavStatus maps codes it does not know to "N/A".
	 */
	public void setNavStatus(int nav_status)
	{
		this.nav_status = nav_status;
	}

	public int getNavStatusAsInt()
	{
		return nav_status;
	}
	/**
	 * Maps codes 0 to 8 to readable text, 9 to 14 to "RESERVED FOR FUTURE USE", and 15, the
	 * constructor's -1 and any other value to "N/A"; for example 5 gives "MOORED". The initial
	 * "N/A" is always overwritten by the switch.
	 */
	public String getNavStatus()
	{
		String status = "N/A";
		switch (nav_status)
		{
		case 0:
			status = "UNDER WAY USING ENGINE";
			break;
		case 1:
			status = "AT ANCHOR";
			break;
		case 2:
			status = "NOT UNDER COMMAND";
			break;
		case 3:
			status = "RESTRICTED MAN.";
			break;
		case 4:
			status = "CONSTR. BY HER DRAUGHT";
			break;
		case 5:
			status = "MOORED";
			break;
		case 6:
			status = "AGROUND";
			break;
		case 7:
			status = "ENGAGED IN FISHING";
			break;
		case 8:
			status = "UNDER WAY SAILING";
			break;
		case 9:
			status = "RESERVED FOR FUTURE USE";
			break;
		case 10:
			status = "RESERVED FOR FUTURE USE";
			break;
		case 11:
			status = "RESERVED FOR FUTURE USE";
			break;
		case 12:
			status = "RESERVED FOR FUTURE USE";
			break;
		case 13:
			status = "RESERVED FOR FUTURE USE";
			break;
		case 14:
			status = "RESERVED FOR FUTURE USE";
			break;
		case 15:
			status = "N/A";
			break;
		default:
			status = "N/A";
		}
		return status;
	}

	/**
	 * Keeps the caller's array itself, without a length check; getLatLonDest hands back that same
	 * array.
	 */
	public void setLatLonDest(float[] f)
	{
		latlonDest = f;
	}

	public float[] getLatLonDest()
	{
		return latlonDest;
	}

	/**
	 * The order depends only on this entity's toStringName, not the other's. Name mode: two names
	 * SyvelorV2.isNumber accepts compare as long values, so "257" comes before "1000" though text
	 * order would put "1000" first; a numeric name sorts after a non-numeric one; two non-numeric
	 * names compare ignoring case. Time mode: the newer time sorts first, e.g. times 200 and 100
	 * give -1.
	 */
	@Override
	public int compareTo(AISEntity another)
	{
		if (toStringName)
		{
			boolean isFirstNumeric = SyvelorV2.isNumber(getName());
			boolean isSecondNumeric = SyvelorV2.isNumber(another.getName());
			if (isFirstNumeric)
			{
				if (isSecondNumeric)
				{
					try
					{
						// Long.valueOf throws if the text passes isNumber but does not fit a long;
						// the catch then prints the name and treats this entity as the greater
						// one.
						return Long.valueOf(name).compareTo(Long.valueOf(another.getName()));
					}
					catch (Exception e)
					{
						System.out.println("Error parsing string to long (" + name + ")");
						return 1;
					}
				}
				else
				{
					return 1;
				}
			}
			else
			{
				if (isSecondNumeric)
				{
					return -1;
				}
				else
				{
					return name.compareToIgnoreCase(another.getName());
				}
			}
		}
		else
		{
			// The sign is reversed against natural order so that an ascending sort puts the most
			// recent update first.
			long this_time = getTime();
			long another_time = another.getTime();
			if (this_time < another_time)
				return 1;
			else if (this_time == another_time)
				return 0;
			else
				return -1;
		}
	}

	public void setCOG(int cog)
	{
		this.cog = cog;
	}

	public int getCOG()
	{
		return cog;
	}

	public void setHeading(int heading)
	{
		this.heading = heading;
	}

	public int getHeading()
	{
		return heading;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setIsSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}

	/**
	 * Stores the array passed in as is; getPosList then returns that same array.
	 */
	public void setPosList(String[] updateList)
	{
		posList = updateList;
	}

	public String[] getPosList()
	{
		return posList;
	}

	/**
	 * Only setter for time; compareTo and toString both read it.
	 */
	public void setUpdateTime(long time)
	{
		this.time = time;
	}

	public void setUserID(int u)
	{
		user_ID = u;
	}

	public void setIsOwnVessel(boolean isOwn)
	{
		this.isOwn = isOwn;
	}

	public void setIMONumber(int imo_Number)
	{
		imo_number = imo_Number;
	}

	public void setCallSign(String call_Sign)
	{
		call_sign = call_Sign;
	}

	public void setName(String user_Name)
	{
		name = user_Name;
	}

	public void setETA(String ETA_)
	{
		ETA = ETA_;
	}

	public void setMaxDraught(float max_Draught)
	{
		max_draught = max_Draught;
	}

	public void setDestination(String destination_)
	{
		destination = destination_;
	}

	public void setSpeedOverGround(int speed_over_ground_)
	{
		speed_over_ground = speed_over_ground_;
	}

	public void setLongitude(int longitude_)
	{
		longitude = longitude_;
	}

	public void setLatitude(int latitude_)
	{
		latitude = latitude_;
	}

	/**
	 * No range check; codes outside 0 to 99 read as "N/A" in getType and yellow in getColor.
	 */
	public void setTypeOfShip(int type)
	{
		type_of_ship_and_cargo_type = type;
	}

	public int getUserID()
	{
		return user_ID;
	}
	public String getCallSign()
	{
		return call_sign;
	}
	public int getTypeAsInt()
	{
		return type_of_ship_and_cargo_type;
	}

	/**
	 * Chooses a colour by code range: 10-19 dark gray, 20-29 cyan, 30-37 and 50-59 one colour per
	 * code, 40-49 orange brightened twice, 60-69 orange, 70-79 red brightened twice, 80-89 blue
	 * brightened once. Codes 38, 39, 56, 57, 90-99, 0-9, -1 and anything above 99 or below -1 fall
	 * back to yellow, e.g. 92 and 5 both give yellow. Each brighter() call builds a new Color.
	 */
	public Color getColor()
	{
		// Returned whenever no branch picks another colour.
		Color type = Color.YELLOW;

		if (type_of_ship_and_cargo_type < 20 && type_of_ship_and_cargo_type >= 10)
		{
			return Color.DARK_GRAY;
		}
		else if (type_of_ship_and_cargo_type == 20)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 21)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 22)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 23)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 24)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 25)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 26)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 27)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 28)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 29)
		{
			return Color.CYAN;
		}
		else if (type_of_ship_and_cargo_type == 30)
		{
			return Color.MAGENTA;
		}
		else if (type_of_ship_and_cargo_type == 31)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 32)
		{
			return Color.PINK;
		}
		else if (type_of_ship_and_cargo_type == 33)
		{
			return Color.BLUE;
		}
		else if (type_of_ship_and_cargo_type == 34)
		{
			return Color.GRAY;
		}
		else if (type_of_ship_and_cargo_type == 35)
		{
			return Color.LIGHT_GRAY;
		}
		else if (type_of_ship_and_cargo_type == 36)
		{
			return Color.RED;
		}
		else if (type_of_ship_and_cargo_type == 37)
		{
			return Color.WHITE;
		}
		else if (type_of_ship_and_cargo_type == 38)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 39)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 40)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 41)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 42)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 43)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 44)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 45)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 46)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 47)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 48)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 49)
		{
			return Color.ORANGE.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 50)
		{
			return Color.CYAN.brighter();
		}
		else if (type_of_ship_and_cargo_type == 51)
		{
			return Color.GREEN;
		}
		else if (type_of_ship_and_cargo_type == 52)
		{
			return Color.YELLOW.brighter();
		}
		else if (type_of_ship_and_cargo_type == 53)
		{
			return Color.CYAN.darker();
		}
		else if (type_of_ship_and_cargo_type == 54)
		{
			return Color.RED.brighter();
		}
		else if (type_of_ship_and_cargo_type == 55)
		{
			return Color.BLACK.brighter();
		}
		else if (type_of_ship_and_cargo_type == 56)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 57)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 58)
		{
			return Color.RED.brighter();
		}
		else if (type_of_ship_and_cargo_type == 59)
		{
			return Color.MAGENTA.darker();
		}
		else if (type_of_ship_and_cargo_type == 60)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 61)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 62)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 63)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 64)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 65)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 66)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 67)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 68)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 69)
		{
			return Color.ORANGE;
		}
		else if (type_of_ship_and_cargo_type == 70)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 71)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 72)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 73)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 74)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 75)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 76)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 77)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 78)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 79)
		{
			return Color.RED.brighter().brighter();
		}
		else if (type_of_ship_and_cargo_type == 80)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 81)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 82)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 83)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 84)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 85)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 86)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 87)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 88)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 89)
		{
			return Color.BLUE.brighter();
		}
		else if (type_of_ship_and_cargo_type == 90)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 91)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 92)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 93)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 94)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 95)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 96)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 97)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 98)
		{
			return type;
		}
		else if (type_of_ship_and_cargo_type == 99)
		{
			return type;
		}
		return type;
	}

	// GETTERS FOR THE MOST INFORMATION THAT IS RECIEVED FROM AIS
	public String getType()
	{
		// -1 and 0 give "Not available"; every other value below 20, negatives included, gives
		// "Reserved for future use"; above 99 falls through to "N/A". Within 20-29 and 40-99 the
		// last digit follows one pattern: 0 the base kind, 1-4 hazardous categories A-D, 5-8
		// reserved and 9 "No additional information", so 83 gives "tanker, Hazardous catagory C".
		// 30-39 and 50-59 have one text per code. getProperties upper-cases this text.
		String type = "N/A";
		if (type_of_ship_and_cargo_type == 0
				|| type_of_ship_and_cargo_type == -1)
		{
			return "Not available";
		}
		else if (type_of_ship_and_cargo_type < 20)
		{
			return "Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 20)
		{
			return "Wing in ground (WIG)";
		}
		else if (type_of_ship_and_cargo_type == 21)
		{
			return "Wing in ground (WIG), Hazardous catagory A";
		}
		else if (type_of_ship_and_cargo_type == 22)
		{
			return "Wing in ground (WIG), Hazardous catagory B";
		}
		else if (type_of_ship_and_cargo_type == 23)
		{
			return "Wing in ground (WIG), Hazardous catagory C";
		}
		else if (type_of_ship_and_cargo_type == 24)
		{
			return "Wing in ground (WIG), Hazardous catagory D";
		}
		else if (type_of_ship_and_cargo_type == 25)
		{
			return "Wing in ground (WIG), Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 26)
		{
			return "Wing in ground (WIG), Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 27)
		{
			return "Wing in ground (WIG), Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 28)
		{
			return "Wing in ground (WIG), Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 29)
		{
			return "Wing in ground (WIG), No additional information";
		}
		else if (type_of_ship_and_cargo_type == 30)
		{
			return "Fishing";
		}
		else if (type_of_ship_and_cargo_type == 31)
		{
			return "towing";
		}
		else if (type_of_ship_and_cargo_type == 32)
		{
			return "towing length exceeds 200m or breadth exceeds 25m";
		}
		else if (type_of_ship_and_cargo_type == 33)
		{
			return "dredging or underwater ops";
		}
		else if (type_of_ship_and_cargo_type == 34)
		{
			return "diving ops";
		}
		else if (type_of_ship_and_cargo_type == 35)
		{
			return "military ops";
		}
		else if (type_of_ship_and_cargo_type == 36)
		{
			return "sailing";
		}
		else if (type_of_ship_and_cargo_type == 37)
		{
			return "pleasure craft";
		}
		else if (type_of_ship_and_cargo_type == 38)
		{
			return "reserved";
		}
		else if (type_of_ship_and_cargo_type == 39)
		{
			return "reserved";
		}
		else if (type_of_ship_and_cargo_type == 40)
		{
			return "High speed craft (HSC)";
		}
		else if (type_of_ship_and_cargo_type == 41)
		{
			return "High speed craft (HSC), Hazardous catagory A";
		}
		else if (type_of_ship_and_cargo_type == 42)
		{
			return "High speed craft (HSC), Hazardous catagory B";
		}
		else if (type_of_ship_and_cargo_type == 43)
		{
			return "High speed craft (HSC), Hazardous catagory C";
		}
		else if (type_of_ship_and_cargo_type == 44)
		{
			return "High speed craft (HSC), Hazardous catagory D";
		}
		else if (type_of_ship_and_cargo_type == 45)
		{
			return "High speed craft (HSC), Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 46)
		{
			return "High speed craft (HSC), Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 47)
		{
			return "High speed craft (HSC), Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 48)
		{
			return "High speed craft (HSC), Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 49)
		{
			return "High speed craft (HSC), No additional information";
		}
		else if (type_of_ship_and_cargo_type == 50)
		{
			return "pilot vessel";
		}
		else if (type_of_ship_and_cargo_type == 51)
		{
			return "search and rescue vessel";
		}
		else if (type_of_ship_and_cargo_type == 52)
		{
			return "tug";
		}
		else if (type_of_ship_and_cargo_type == 53)
		{
			return "port tender";
		}
		else if (type_of_ship_and_cargo_type == 54)
		{
			return "anti-polution equipment";
		}
		else if (type_of_ship_and_cargo_type == 55)
		{
			return "law enforcement";
		}
		else if (type_of_ship_and_cargo_type == 56)
		{
			return "spare - local vessel";
		}
		else if (type_of_ship_and_cargo_type == 57)
		{
			return "spare - local vessel";
		}
		else if (type_of_ship_and_cargo_type == 58)
		{
			return "medical transport";
		}
		else if (type_of_ship_and_cargo_type == 59)
		{
			return "ship according to RR Resolution No. 18";
		}
		else if (type_of_ship_and_cargo_type == 60)
		{
			return "passenger";
		}
		else if (type_of_ship_and_cargo_type == 61)
		{
			return "passenger, Hazardous catagory A";
		}
		else if (type_of_ship_and_cargo_type == 62)
		{
			return "passenger, Hazardous catagory B";
		}
		else if (type_of_ship_and_cargo_type == 63)
		{
			return "passenger, Hazardous catagory C";
		}
		else if (type_of_ship_and_cargo_type == 64)
		{
			return "passenger, Hazardous catagory D";
		}
		else if (type_of_ship_and_cargo_type == 65)
		{
			return "passenger, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 66)
		{
			return "passenger, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 67)
		{
			return "passenger, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 68)
		{
			return "passenger, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 69)
		{
			return "passenger, No additional information";
		}
		else if (type_of_ship_and_cargo_type == 70)
		{
			return "cargo";
		}
		else if (type_of_ship_and_cargo_type == 71)
		{
			return "cargo, Hazardous catagory A";
		}
		else if (type_of_ship_and_cargo_type == 72)
		{
			return "cargo, Hazardous catagory B";
		}
		else if (type_of_ship_and_cargo_type == 73)
		{
			return "cargo, Hazardous catagory C";
		}
		else if (type_of_ship_and_cargo_type == 74)
		{
			return "cargo, Hazardous catagory D";
		}
		else if (type_of_ship_and_cargo_type == 75)
		{
			return "cargo, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 76)
		{
			return "cargo, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 77)
		{
			return "cargo, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 78)
		{
			return "cargo, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 79)
		{
			return "cargo, No additional information";
		}
		else if (type_of_ship_and_cargo_type == 80)
		{
			return "tanker";
		}
		else if (type_of_ship_and_cargo_type == 81)
		{
			return "tanker, Hazardous catagory A";
		}
		else if (type_of_ship_and_cargo_type == 82)
		{
			return "tanker, Hazardous catagory B";
		}
		else if (type_of_ship_and_cargo_type == 83)
		{
			return "tanker, Hazardous catagory C";
		}
		else if (type_of_ship_and_cargo_type == 84)
		{
			return "tanker, Hazardous catagory D";
		}
		else if (type_of_ship_and_cargo_type == 85)
		{
			return "tanker, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 86)
		{
			return "tanker, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 87)
		{
			return "tanker, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 88)
		{
			return "tanker, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 89)
		{
			return "tanker, No additional information";
		}
		else if (type_of_ship_and_cargo_type == 90)
		{
			return "other type";
		}
		else if (type_of_ship_and_cargo_type == 91)
		{
			return "other type, Hazardous catagory A";
		}
		else if (type_of_ship_and_cargo_type == 92)
		{
			return "other type, Hazardous catagory B";
		}
		else if (type_of_ship_and_cargo_type == 93)
		{
			return "other type, Hazardous catagory C";
		}
		else if (type_of_ship_and_cargo_type == 94)
		{
			return "other type, Hazardous catagory D";
		}
		else if (type_of_ship_and_cargo_type == 95)
		{
			return "other type, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 96)
		{
			return "other type, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 97)
		{
			return "other type, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 98)
		{
			return "other type, Reserved for future use";
		}
		else if (type_of_ship_and_cargo_type == 99)
		{
			return "other type, No additional information";
		}
		return type;
	}

	//aton
	public String getAtoNType()
	{
		// Reads the same code as an aid-to-navigation type: 1 to 31 each have a text, -1 and 0
		// give "Not available", and any other value, such as 32 or -5, gives "N/A". The same code
		// also has a getType text; choosing between the two is left to the caller.
		String type = "N/A";
		if (type_of_ship_and_cargo_type == 0
				|| type_of_ship_and_cargo_type == -1)
		{
			return "Not available";
		}
		else if (type_of_ship_and_cargo_type == 1)
		{
			return "Reference point";
		}
		else if (type_of_ship_and_cargo_type == 2)
		{
			return "RACON";
		}
		else if (type_of_ship_and_cargo_type == 3)
		{
			return "Fixed structures off-shore";
		}
		else if (type_of_ship_and_cargo_type == 4)
		{
			return "Emergency Wreck Marking Buoy";
		}
		else if (type_of_ship_and_cargo_type == 5)
		{
			return "Light, without sectors";
		}
		else if (type_of_ship_and_cargo_type == 6)
		{
			return "Light, with sectors";
		}
		else if (type_of_ship_and_cargo_type == 7)
		{
			return "Leading Light Front";
		}
		else if (type_of_ship_and_cargo_type == 8)
		{
			return "Leading Light Rear";
		}
		else if (type_of_ship_and_cargo_type == 9)
		{
			return "Beacon, Cardinal N";
		}
		else if (type_of_ship_and_cargo_type == 10)
		{
			return "Beacon, Cardinal E";
		}
		else if (type_of_ship_and_cargo_type == 11)
		{
			return "Beacon, Cardinal S";
		}
		else if (type_of_ship_and_cargo_type == 12)
		{
			return "Beacon, Cardinal W";
		}
		else if (type_of_ship_and_cargo_type == 13)
		{
			return "Beacon, Port hand";
		}
		else if (type_of_ship_and_cargo_type == 14)
		{
			return "Beacon, Starboard hand";
		}
		else if (type_of_ship_and_cargo_type == 15)
		{
			return "Beacon, Preferred Channel port hand";
		}
		else if (type_of_ship_and_cargo_type == 16)
		{
			return "Beacon, Preferred Channel starboard hand";
		}
		else if (type_of_ship_and_cargo_type == 17)
		{
			return "Beacon, Isolated danger";
		}
		else if (type_of_ship_and_cargo_type == 18)
		{
			return "Beacon, Safe water";
		}
		else if (type_of_ship_and_cargo_type == 19)
		{
			return "Beacon, Special mark";
		}
		else if (type_of_ship_and_cargo_type == 20)
		{
			return "Cardinal Mark N";
		}
		else if (type_of_ship_and_cargo_type == 21)
		{
			return "Cardinal Mark E";
		}
		else if (type_of_ship_and_cargo_type == 22)
		{
			return "Cardinal Mark S";
		}
		else if (type_of_ship_and_cargo_type == 23)
		{
			return "Cardinal Mark W";
		}
		else if (type_of_ship_and_cargo_type == 24)
		{
			return "Port hand Mark";
		}
		else if (type_of_ship_and_cargo_type == 25)
		{
			return "Starboard hand Mark";
		}
		else if (type_of_ship_and_cargo_type == 26)
		{
			return "Preferred Channel Port hand";
		}
		else if (type_of_ship_and_cargo_type == 27)
		{
			return "Preferred Channel Starboard hand";
		}
		else if (type_of_ship_and_cargo_type == 28)
		{
			return "Isolated danger";
		}
		else if (type_of_ship_and_cargo_type == 29)
		{
			return "Safe Water";
		}
		else if (type_of_ship_and_cargo_type == 30)
		{
			return "Special Mark";
		}
		else if (type_of_ship_and_cargo_type == 31)
		{
			return "Light Vessel/LANBY/Rigs";
		}
		
		return type;
	}
	/**
	 * 0 until setUpdateTime is called.
	 */
	public long getTime()
	{
		return time;
	}

	public int getIMONumber()
	{
		return imo_number;
	}

	public String getName()
	{
		return name;
	}

	public String getETA()
	{
		return ETA;
	}

	public float getMaxDraught()
	{
		return max_draught;
	}

	public String getDestination()
	{
		return destination;
	}

	public int getSpeedOverGround()
	{
		return speed_over_ground;
	}

	public int getLongitude()
	{
		return longitude;
	}

	public int getLatitude()
	{
		return latitude;
	}

	public boolean isOwn()
	{
		return isOwn;
	}

	/**
	 * Base stations take priority unless they are the own vessel, e.g. "BASESTATION (2570001)".
	 * Otherwise name mode prints the name, or "name (userId)" when toStringWithMMSI is set, and
	 * time mode prints the update time as java.util.Date text in the default time zone, so an
	 * entity never updated shows the epoch moment.
	 */
	public String toString()
	{
		if (isBaseStation && !isOwn)
		{
			return "BASESTATION (" + getUserID() + ")";
		}
		else if (toStringName)
		{
			if (toStringWithMMSI)
				return getName() + " (" + getUserID() + ")";
			else
				return getName();
		}
		else
		{
			return new Date(getTime()).toString();
		}
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean isActive)
	{
		active = isActive;
	}

	public int getA()
	{
		return A;
	}
	public int getB()
	{
		return B;
	}
	public int getC()
	{
		return C;
	}
	public int getD()
	{
		return D;
	}
	public boolean isAlarmVessel()
	{
		return alarmVessel;
	}
	public void setAlarmVessel(boolean alarmVessel)
	{
		this.alarmVessel = alarmVessel;
	}
	public boolean isParent()
	{
		return parent;
	}

	public void setParent(boolean parent)
	{
		this.parent = parent;
	}
	public boolean isIsVesselTimeStampOutOfDate() {
		return isVesselTimeStampOutOfDate;
	}
	public void setIsVesselTimeStampOutOfDate(boolean isVesselTimeStampOutOfDate) {
		this.isVesselTimeStampOutOfDate = isVesselTimeStampOutOfDate;
	}
	public boolean isFuture() {
		return future;
	}
	/**
	 * Returns the port plan stored by setFuture, not the boolean; isFuture returns the flag.
	 */
	public PortPlanEntity getFuture() {
		return ppe;
	}
	/**
	 * The flag and the plan are always set together, so passing false with null clears both.
	 */
	public void setFuture(boolean future, PortPlanEntity ppe)
	{
		this.future = future;
		this.ppe = ppe;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag)
	{
		this.flag = flag;
	}

	/**
	 * Builds a new list of ten display properties, each passed the same "Static Related Data"
	 * text, a value string and a caption. Each value falls back to "Not available" for that
	 * field's placeholder, so the checks here must track the defaults set in the constructor and
	 * setters.
	 */
	public ArrayList<Property> getProperties()
	{
		ArrayList<Property> list = new ArrayList<Property>();
		String imoAsString = imo_number + "";
		// -1 is the constructor's default; 0 is also treated as missing.
		if (imo_number == -1 || imo_number == 0)
		{
			imoAsString = "Not available";
		}
		// Strips every '@', then compares with the "N/A" default; e.g. "LA1234@@" becomes
		// "LA1234". A null call sign would throw here.
		String callSignAsString = "" + call_sign.replaceAll("@", "");
		if (callSignAsString.equals("N/A"))
		{
			callSignAsString = "Not available";
		}
		// Also trimmed after removing '@', but given no fallback text: the default "N/A" is shown
		// as is, and an all-'@' destination becomes an empty string.
		String destAsString = "" + destination.replaceAll("@", "").trim();

		// Built from A and B rather than the length field, so the constructor's default length of
		// 30 never shows; Length is "Not available" until setABCD stores a nonzero pair, e.g. A 0
		// and B 12 shows "12".
		int l = getA() + getB();
		String LengthAsString = l + "";
		if (getA() == 0 && getB() == 0)
		{
			LengthAsString = "Not available";
		}
		int w = getC() + getD();
		String beamAsString = w + "";
		if (getC() == 0 && getD() == 0)
		{
			beamAsString = "Not available";
		}

		// The float prints with a decimal, e.g. 7.5 gives "7.5" and 12 gives "12.0"; 0 and the
		// default -1 mean not available.
		String draughtAsString = getMaxDraught() + "";
		if (getMaxDraught() == 0 || getMaxDraught() == -1)
		{
			draughtAsString = "Not available";
		}
		
		String gtAsString = getBTA() + "";
		if (getBTA() == 0 || getBTA() == -1)
		{
			gtAsString = "Not available";
		}
		
		String mail = getMailAddress() + "";
		// Compares with the exact "NA" default; a null mail address would throw.
		if (getMailAddress().equals("NA"))
		{
			mail = "Not available";
		}
		
		Property propertyImo = new Property("Static Related Data", imoAsString, "IMO");
		Property propertyMmsi = new Property("Static Related Data", "" + user_ID, "MMSI");		
		Property propertyCallSign = new Property("Static Related Data", callSignAsString, "Call Sign");
		Property propertyGrossTonnage = new Property("Static Related Data", gtAsString, "Gross Tonnage");
		Property propertyLength = new Property("Static Related Data", LengthAsString, "Length");
		Property propertyBeam = new Property("Static Related Data", beamAsString, "Beam");
		Property propertyType = new Property("Static Related Data", getType().toUpperCase(), "Type");
		Property propertyDraught = new Property("Static Related Data", draughtAsString, "Max Draught");
		Property propertyDest = new Property("Static Related Data", destAsString, "Destination");
		Property propertyMail = new Property("Static Related Data", mail, "Mail");
		
		// The add order fixes the list order, MMSI first, and differs from the construction order
		// above.
		list.add(propertyMmsi);
		list.add(propertyImo);
		list.add(propertyCallSign);
		list.add(propertyGrossTonnage);
		list.add(propertyLength);
		list.add(propertyBeam);
		list.add(propertyType);
		list.add(propertyDraught);
		list.add(propertyDest);
		list.add(propertyMail);
		return list;
	}
	public UUID getId() {
		return id;
	}
	public void setId(UUID id) {
		this.id = id;
	}
	public boolean isSignalArrivalAndDeparture() {
		return signalArrivalAndDeparture;
	}
	public void setSignalArrivalAndDeparture(boolean signalArrivalAndDeparture) {
		this.signalArrivalAndDeparture = signalArrivalAndDeparture;
	}
	public boolean isSignalArrivalAndDeparutereState() {
		return signalArrivalAndDeparutereState;
	}
	public void setSignalArrivalAndDeparutereState(
			boolean signalArrivalAndDeparutereState) {
		this.signalArrivalAndDeparutereState = signalArrivalAndDeparutereState;
	}

	/**
	 * A shallow copy. The arrays and the port plan are shared, but the setters replace them rather
	 * than change them, so setting a field on the copy leaves this entity as it is.
	 */
	@Override
	public AISEntity clone()
	{
		// The copy keeps the same id, so code that tells entities apart by getId sees the clone as
		// the same entity until setId is called.
		try
		{
			return (AISEntity) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Cannot happen because the class implements Cloneable; wrapping it in AssertionError
			// lets the method declare no checked exception.
			throw new AssertionError(e);
		}
	}
}
