/*
 * Turns a vessel's AIS position samples into a ShipReport by testing each position against bay
 * polygons, to find arrivals and departures, and against Trase polygons, to add up distance, speed
 * and time. createReport is the entry point and runs two passes, each in its own try block. The
 * first builds typed trips from the server's area list through getGPSTrip. The second uses the
 * given bay and Trase lists for distance, arrival counts, trip times and day spans.
 * ServerConnection.KNOWN_VESSELS supplies hull dimensions, and one static GeometryFactory builds
 * every geometry.
 */
package no.syvelor.captainslog;

import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.RegisteredTrip;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class CaptainsUtils {

	/**
	 * Single static factory used for every vessel outline, generated bay square and point test in
	 * this class.
	 */
	private static GeometryFactory factory = new GeometryFactory();
	
	/**
	 * Compares calendar year and day-of-year in the JVM default time zone, so two instants minutes
	 * apart across local midnight count as different days.
	 */
	private static boolean isSameDay(Date date1, Date date2) {
	    Calendar cal1 = Calendar.getInstance();
	    Calendar cal2 = Calendar.getInstance();
	    cal1.setTime(date1);
	    cal2.setTime(date2);
	    boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
	                      cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
	    return sameDay;
	}
	
	/**
	 * Returns the bays whose polygon fully contains the vessel outline, in bayList order, and
	 * callers take element 0. A hull straddling a bay edge matches nothing, because within needs
	 * the whole outline inside. cog is expected in tenths of a degree.
	 */
	public static List<Bay> isInsideBay(double latitude, double longitude, int A, int B,int C,int D, int heading, int cog, ArrayList<Bay> bayList) {
		ArrayList<Bay> bList = new ArrayList<Bay>();
		Polygon vesselPolygon = factory.createPolygon(getPolygonOfVessel(latitude, longitude, A, B,C,D, heading, cog));

		for(Bay bay : bayList) {
			if(vesselPolygon.within(bay.getPolygon())) {
				bList.add(bay);
			}
		}
		return bList;
	}
	
	/**
	 * Builds a closed ring (x = longitude, y = latitude) shaped like a hull with a pointed bow. a
	 * and b are metres ahead of and behind the position, and c and d are the distances to the left
	 * and right sides, as the offsets below apply them.
	 */
	private static Coordinate[] getPolygonOfVessel(double latitude,double longitude, int a, int b, int c, int d, int heading, int cog) {
		
		// All four zero is treated as unknown size, and a 20 m by 6 m default hull is used.
		if(a == 0 && b == 0 && c == 0 && d == 0) {
			a = 10;
			b = 10;
			c = 3;
			d = 3;
		} 
		
		int lenght  = a + b;
		int beam = c + d;
		
		// A zero length or beam would give a flat outline, so all four values are replaced,
		// including the non-zero pair. For example a=20, b=0, c=0, d=0 becomes 10, 10, 3, 3.
		if(lenght == 0 || beam == 0) {
			a = 10;
			b = 10;
			c = 3;
			d = 3;
		}
		
		
		// 511 is the AIS value for heading not available, so the course is used instead, converted
		// from tenths to whole degrees (1875 gives 187).
		if(heading == 511) {
			heading = cog / 10;
		}
		
		Length lengde = Length.METER;
		LatLonPoint gps = new LatLonPoint.Double(latitude, longitude);
		LatLonPoint gps_center = null; 
		// Shifts from the position to the hull's centre line. With c=2 and d=6, width is 4 and
		// delta is 2, so the centre is 2 m to the right (heading+90). Integer division truncates:
		// c=3 and d=4 give width 3 and delta 0.
		if(c < d) {
			int width = (c + d) / 2;
			float delta = width - c; 
			gps_center = gps.getPoint(lengde.toRadians(delta) , (float) Math.toRadians(heading + 90));
		} else {
			int width = (c + d) / 2;
			float delta = width - d; 
			gps_center = gps.getPoint(lengde.toRadians(delta) , (float) Math.toRadians(heading -90));
		}
		
		LatLonPoint front = gps_center.getPoint(lengde.toRadians(a), (float) Math.toRadians(heading));
		
		LatLonPoint back = gps_center.getPoint(lengde.toRadians(b), (float) Math.toRadians(heading - 180));
		
		// Stern corners lie half the beam to each side of the back point. (c+d)/2 is integer
		// division, so a 7 m beam gives 3 m corners.
		LatLonPoint r_r = back.getPoint(lengde.toRadians((c + d) / 2), (float) Math.toRadians(heading +90));
		LatLonPoint r_l = back.getPoint(lengde.toRadians((c + d) / 2), (float) Math.toRadians(heading -90));

		double width = c + d;
		// Shoulders lie cos45 times the beam from the bow at plus and minus 135 degrees, which is
		// half a beam sideways and half a beam aft. With a 6 m beam the side is about 4.24 m,
		// giving 3 m each way.
		double side_length = Math.cos(Math.toRadians(45)) * width;
		LatLonPoint right_ = front.getPoint((float)lengde.toRadians(side_length), (float) Math.toRadians(heading + 135));
		LatLonPoint left_ = front.getPoint((float)lengde.toRadians(side_length), (float) Math.toRadians(heading - 135));
		
		// Order is bow, right shoulder, right stern, left stern, left shoulder, bow. JTS needs the
		// first coordinate repeated at the end to close the ring.
		Coordinate[] coordinates = new Coordinate[6];
		coordinates[0] = new Coordinate(front.getLongitude(),front.getLatitude());
		coordinates[1] = new Coordinate(right_.getLongitude(),right_.getLatitude());
		coordinates[2] = new Coordinate(r_r.getLongitude(),r_r.getLatitude());
		coordinates[3] = new Coordinate(r_l.getLongitude(),r_l.getLatitude());
		coordinates[4] = new Coordinate(left_.getLongitude(),left_.getLatitude());
		coordinates[5] = new Coordinate(front.getLongitude(),front.getLatitude());
		return coordinates;
	} 


	/**
	 * Makes a north-aligned square whose corners lie 150 m from the point on the four diagonals,
	 * so each side is about 212 m (150 times the square root of 2). Arguments come longitude
	 * first.
	 */
	private static Bay createBayFromPoint(double longitude, double latitude, String name, int typeOfBay) {
		LatLonPoint center = new LatLonPoint.Double(latitude, longitude);		

		Length meters  = Length.METER;
		int lengthInMeters = 150;
		LatLonPoint upperRight = center.getPoint(meters.toRadians(lengthInMeters), (float)Math.toRadians(45));
		LatLonPoint lowerRight = center.getPoint(meters.toRadians(lengthInMeters), (float)Math.toRadians(135));
		LatLonPoint lowerLeft = center.getPoint(meters.toRadians(lengthInMeters), (float)Math.toRadians(225));
		LatLonPoint upperLeft = center.getPoint(meters.toRadians(lengthInMeters), (float)Math.toRadians(315));

		Coordinate[] coords = new Coordinate[5];
		coords[0] = new Coordinate(upperRight.getLongitude(), upperRight.getLatitude());
		coords[1] = new Coordinate(lowerRight.getLongitude(), lowerRight.getLatitude());
		coords[2] = new Coordinate(lowerLeft.getLongitude(), lowerLeft.getLatitude());
		coords[3] = new Coordinate(upperLeft.getLongitude(), upperLeft.getLatitude());
		coords[4] = new Coordinate(upperRight.getLongitude(), upperRight.getLatitude());
		
		Bay bay = new Bay(name,factory.createPolygon(coords),typeOfBay);
		return bay;


	}
	
	/**
	 * Walks the sorted positions once and turns bay visits into an ordered list of TripStops. A
	 * stop opens when speed over ground drops below 1.5 knots inside a bay. A departure is the
	 * first sample outside every bay after that. When the vessel stays below 0.3 knots outside
	 * known bays for over 15 minutes, a square named Undefined is appended to bayList, which
	 * changes the caller's list.
	 */
	private static RegisteredTrip getGPSTrip(ArrayList<VesselDynamicData>positionList, ArrayList<Bay> bayList, Date start, int mmsi) throws Exception {
		
		// Init parameters
		RegisteredTrip gpsTrip = new RegisteredTrip("", "", new ArrayList<>(), new ArrayList<TripStop>());
		boolean departureSet = false;
		long departureTime = -1;
		Bay registeredBay = null;
		long lastTimestampBelowThreshold = 0;
		// 15 minutes in milliseconds (900000).
		long minTimeToCreateFictiveArea = 1000 * 60 * 15;
		
		AISEntity ais = new AISEntity(mmsi);
		// Known vessels supply their own hull dimensions; otherwise the A to D values of the new
		// AISEntity are passed on unchanged.
		if(ServerConnection.KNOWN_VESSELS.containsKey(mmsi)) {
			System.out.println("Found vessel in hash!");
			ais.setABCD(ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getA(), ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getB(), ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getC(), ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getD());
		}

		for(int i = 0; i < positionList.size(); i++) {
			
			VesselDynamicData data = positionList.get(i);
			
			// Trying to find time at berth.
			if(data.getSog() < 0.3F) {
				// Holds the start of the current run of samples under 0.3 knots. It is set only on
				// the run's first sample and cleared by any faster one, so 0 means no run.
				if(lastTimestampBelowThreshold == 0) {
					lastTimestampBelowThreshold = data.getTimeStamp();
				}
			} else {
				lastTimestampBelowThreshold = 0;
			}
			
			// Course is passed in tenths so getPolygonOfVessel can fall back to it when the
			// heading is 511.
			List<Bay> currentBayList = isInsideBay(data.getLatitude(), data.getLongitude(),ais.getA(),ais.getB(),ais.getC(),ais.getD(),(int)data.getHeading(),(int)(data.getCog() * 10), bayList);
			Bay currentBay = null;
			if(!currentBayList.isEmpty()) {
				currentBay = currentBayList.get(0);
			} 
			
			// If current bay is not null
			if(currentBay != null) {
				
				// A vessel crossing a bay at 1.5 knots or more is not registered there.
				if(registeredBay == null) {
					
					// if speed on current bay is below threshold
					if(data.getSog() < 1.5F) {
						registeredBay = currentBay; // registering arrival at new bay
						departureSet = false;
					}
					
				} else {
					
					// If speed is below 1.5 knots
					if(data.getSog() < 1.5F) {			
						// An arrival needs a recorded departure first. Bay names are not compared,
						// so leaving a bay and returning to it also makes a stop.
						if(departureSet) {
							
							long arrivalTime = data.getTimeStamp();
							// We have a full trip where departure and arrival is set.
							Date dep = new Date(departureTime);
							// only update if already set list
							if(!gpsTrip.getListOfStops().isEmpty()) {
								int count = gpsTrip.getListOfStops().size() - 1;
								gpsTrip.getListOfStops().get(count).setDeparture(departureTime);
								int co = 1;
								VesselDynamicData prevVdd = null;
								// Scans back from the sample before this one and stops at the
								// first sample under 0.3 knots. prevVdd ends as the earliest
								// sample of the moving stretch, which becomes the possible
								// departure. If the previous sample is already slow, prevVdd stays
								// null and nothing is set.
								while((i - co) > -1 ) {
									VesselDynamicData vdd = positionList.get(i -co);
									co = co + 1;
									if(vdd.getSog() < 0.3f) {
										break;
									}
									prevVdd = vdd;
								}
								
								if(prevVdd != null) {
									gpsTrip.getListOfStops().get(count).setPossibleDeparture(prevVdd.getTimeStamp());
								}
									
								// count+1 equals the list size before the add, so stops are
								// numbered 0, 1, 2 in order.
								gpsTrip.getListOfStops().add(new TripStop(count + 1, currentBay.getName(), arrivalTime, 0,0,0,0,0,0));
								
							} else {
								// For the first trip, the origin stop is kept only if the
								// departure fell on the start day. Otherwise the list starts at
								// the arrival bay with no departure.
								if(isSameDay(dep, new Date(start.getTime()))) {
									gpsTrip.getListOfStops().add(new TripStop(0, registeredBay.getName(), 0, departureTime,0,0,0,0,0));
									
									// get correct departure
									int co = 1;
									VesselDynamicData prevVdd = null;
									while((i - co) > -1 ) {
										VesselDynamicData vdd = positionList.get(i -co);
										co = co + 1;
										if(vdd.getSog() < 0.3f) {
											break;
										}
										prevVdd = vdd;
									}
									
									if(prevVdd != null) {
										gpsTrip.getListOfStops().get(0).setPossibleDeparture(prevVdd.getTimeStamp());
									}
									gpsTrip.getListOfStops().add(new TripStop(1, currentBay.getName(), arrivalTime, 0,0,0,0,0,0));
								} else {
									gpsTrip.getListOfStops().add(new TripStop(0, currentBay.getName(), arrivalTime, 0,0,0,0,0,0));
								}
								
							}
							
							
						}
						// Also re-registers when the vessel slows in another bay without leaving,
						// and clears departureSet so the next exit records a fresh departure.
						registeredBay = currentBay;
						departureSet = false;
					}
					
				}
			} else {  // if outside bay
				
				// Create an area if time at a place is more than 15 minutes. 
				if(data.getSog() < 0.3F && lastTimestampBelowThreshold != 0) {
					long timeAtBerth = data.getTimeStamp() - lastTimestampBelowThreshold;
					if(timeAtBerth > minTimeToCreateFictiveArea) {
						Bay uBay = createBayFromPoint(data.getLongitude(), data.getLatitude(), "Undefined", Bay.BAY_TYPE_UNKNOWN);
						if(uBay != null) {

							// Appended to the list that later samples search, so following
							// positions can fall inside it and register a stop named Undefined.
							bayList.add(uBay);
						}
					}
				}
								
				// New departure
				if(registeredBay != null) {
					// Only the first sample outside after a registration counts, so later outside
					// samples do not move the departure time.
					if(!departureSet) {
						departureSet = true;
						departureTime = data.getTimeStamp();
						
						// Puts the departure on the latest stop, the bay just left. With no stops
						// yet, it is held only in departureTime until the first arrival.
						if(!gpsTrip.getListOfStops().isEmpty()) {
							int count = gpsTrip.getListOfStops().size() - 1;
							gpsTrip.getListOfStops().get(count).setDeparture(departureTime);
							
							// get correct departure
							int co = 1;
							VesselDynamicData prevVdd = null;
							while((i - co) > -1 ) {
								VesselDynamicData vdd = positionList.get(i -co);
								co = co + 1;
								if(vdd.getSog() < 0.3f) {
									break;
								}
								prevVdd = vdd;
							}
							
							if(prevVdd != null) {
								gpsTrip.getListOfStops().get(count).setPossibleDeparture(prevVdd.getTimeStamp());
							}
							
							
						}
						
					}
				}
				
			}
			
		}
		
		return gpsTrip;
	}
	
	/**
	 * Converts the server's areas into Bays. The group name picks the type, ignoring case, and any
	 * other group becomes production.
	 */
	public static ArrayList<Bay> produceAreaListForUser() throws Exception {
		ArrayList<Bay> list = new  ArrayList<Bay>(); 
		
		
		for(AreaEntity area : ServerConnection.AREA_LIST) {
			Polygon trasePolygon = area.getAreaPolygon();
			String group = area.getGroup();
			int type = Bay.BAY_TYPE_PRODUCTION;
			if(group.equalsIgnoreCase("verksted")){
				type = Bay.BAY_TYPE_YARD;
			} else if(group.equalsIgnoreCase("liggekai")) {
				type = Bay.BAY_TYPE_RESTING;
			}
			
			
			list.add(new Bay(area.getName(), trasePolygon, type));
		}
		
		return list;
		
	}
	
	
	/**
	 * The two passes each catch their own exceptions, so a failure in one still returns whatever
	 * the other set. positionList is sorted in place, which changes the caller's list.
	 */
	public static ShipReport createReport(ArrayList<VesselDynamicData>positionList,ArrayList<Trase> traseList, ArrayList<Bay> bayList, Date start, int mmsi) {
		
		// Innitialize
		ShipReport report = new ShipReport();	
		
		try {
			
			// getGPSTrip appends generated Undefined bays to this same list, which is why
			// getBayByName below can find those stops.
			ArrayList<Bay> areaList = produceAreaListForUser();
			
			// Try to add new trips based on CaptainsLog
			Collections.sort(positionList);
			RegisteredTrip gpsTrip = getGPSTrip(positionList, areaList, start, mmsi);
			
			TripStop prevStop = null;
			ArrayList<TripStartEnd> listOfTrips = new ArrayList<TripStartEnd>();
			for(TripStop stop : gpsTrip.getListOfStops()) {
				
				Bay bay = getBayByName(areaList, stop.getBay());
				if(prevStop != null) {
					Bay prevBay = getBayByName(areaList, prevStop.getBay());
					// Both ends production gives production. Otherwise a yard at either end beats
					// resting, and any other pair, including Undefined bays, stays unknown.
					int typeOfTrip = TripStartEnd.TRIP_TYPE_UNKNOWN;
					
					// Filter based on types
					if(prevBay.getTypeOfBay() == Bay.BAY_TYPE_PRODUCTION && bay.getTypeOfBay() == Bay.BAY_TYPE_PRODUCTION) {
						typeOfTrip = TripStartEnd.TRIP_TYPE_PRODUCTION;
					} else if(prevBay.getTypeOfBay() == Bay.BAY_TYPE_YARD || bay.getTypeOfBay() == Bay.BAY_TYPE_YARD) {
						typeOfTrip = TripStartEnd.TRIP_TYPE_YARD;
					} else if(prevBay.getTypeOfBay() == Bay.BAY_TYPE_RESTING || bay.getTypeOfBay() == Bay.BAY_TYPE_RESTING) {
						typeOfTrip = TripStartEnd.TRIP_TYPE_RESTING;
					}
					
					stop.setTripType(typeOfTrip);
					// One trip per consecutive pair of stops, from the previous stop's departure
					// to this stop's arrival, with the previous stop's possible departure passed
					// last.
					listOfTrips.add(new TripStartEnd(prevStop.getDeparture(), prevStop.getBay(), prevStop.getDeparture(),stop.getBay(), stop.getArrival(),"0000",typeOfTrip, prevStop.getPossibleDeparture()));
				}
				prevStop = stop;
			}
			
			report.setListOfTrips(listOfTrips);			
		} catch(Exception e) {
		  e.printStackTrace();
		}
		
		
		try { 
			
			Length length = Length.NM;
			HashMap<String, String> traseMapper = new HashMap<String, String>(); 
			for(Trase t : traseList) {
				traseMapper.put(t.getName(), t.getInternalID());
			}  
			
			// Setup local varialbes
			Collections.sort(positionList);
			LatLonPoint point = null;
			// Distance per Trase internal id in nautical miles. The key "0000" collects distance
			// sailed outside every Trase.
			HashMap<String, Double> distanceMap = new HashMap<String, Double>(); 
			boolean detectedInsideATrase = false;
			Trase registeredTrase = null;
			boolean departureSet = false;
			long departureTime = -1;
			Bay registeredBay =  null;
			// Latest Trase matched by a finished bay-to-bay trip; the day spans are filed under
			// it.
			Trase traseEnd = registeredTrase;
			long lastDeparture = -1;
			HashMap<String, ArrayList<VesselDynamicData>> averageSpeedMap = new HashMap<String, ArrayList<VesselDynamicData>>();
			
			for(VesselDynamicData data : positionList) {
				
				LatLonPoint currentPoint = new LatLonPoint.Double(data.getLatitude(), data.getLongitude());
				Coordinate currentPointAsCoordinate = new Coordinate(data.getLongitude(), data.getLatitude());
				
				// Check if vesel is inside trase
				Trase currentTrase = isInsideTrase(currentPointAsCoordinate, traseList, registeredTrase);
								
				if(currentTrase == null) { // if not inside, set detectedInside to false
					
					if(detectedInsideATrase) { 
						lastDeparture = data.getTimeStamp();
						detectedInsideATrase = false;
					}
				
				} else { // if inside, set to true
					
					// If detected inside
					if(detectedInsideATrase) { 
						
						if(!currentTrase.getName().equals(registeredTrase.getName())) {
							registeredTrase = currentTrase; // registering new trase
						}						
						
					} else {
						
						long arrivalTimeStamp = data.getTimeStamp();
						boolean doUpdate = true;
						
						// if already detected a trase, different from this one.
						// And at the same time, try to assume less than 10 minutes from last trase, then we do not update.
						if(!(registeredTrase == null) && !currentTrase.getName().equals(registeredTrase.getName()) && (arrivalTimeStamp - lastDeparture) < (1000 * 60 * 10)) {
							// The vessel then stays outside, but registeredTrase keeps the old
							// Trase, and the speed samples below are credited to it.
							doUpdate = false;
						}
						
						if(doUpdate) {
							detectedInsideATrase = true; // register new arrival in trase
							registeredTrase = currentTrase;	
						
	
							// Checking if any undetected distance should be counted as inside traffic
							if(distanceMap.containsKey("0000")) {
								String key = registeredTrase.getInternalID();
								
								if(!distanceMap.containsKey(key)) {
									distanceMap.put(key, 0d);
								} 
							 
								distanceMap.put(key, distanceMap.get(key) + distanceMap.get("0000"));
								distanceMap.put("0000", 0d);
							}
						}
						
					}
					
					// Only samples above 1 and below 100 knots count toward the Trase's average
					// speed.
					if(data.getSog() > 1.0f && data.getSog() < 100.0f) {
						String key = registeredTrase.getInternalID();
						if(!averageSpeedMap.containsKey(key)) {
							averageSpeedMap.put(key, new ArrayList<VesselDynamicData>());
						}
						averageSpeedMap.get(key).add(data);
					}
					
				}
				
				// Each leg between consecutive samples is a great-circle distance converted to
				// nautical miles. It goes to the Trase held after this sample's update, or to
				// "0000".
				if(point != null) {		
					if(detectedInsideATrase) {
						String key = registeredTrase.getInternalID();
						
						if(!distanceMap.containsKey(key)) {
							distanceMap.put(key, 0d);
						}
						
						double distance = length.fromRadians(point.distance(currentPoint));
						
						distanceMap.put(key, distanceMap.get(key) +  distance);
					} else {
						String key = "0000";
						
						if(!distanceMap.containsKey(key)) {
							distanceMap.put(key, 0d);
						}
						
						distanceMap.put(key, distanceMap.get(key)+length.fromRadians(point.distance(currentPoint)));
					}
				}
				
				point = currentPoint;
				
			}
			
			boolean arrivalSet = false;
			int numberOfArrivals = 0;
			// A day runs from its first departure (dayStart) to its latest arrival (dayEnd).
			// dayEnd starts at the first sample so the last-sample check has a reference.
			long dayStart = -1;
			long dayEnd = -1;
			if(!positionList.isEmpty()) {
				dayEnd = positionList.get(0).getTimeStamp();
			}
			boolean dayStartSet = false;
			long lastRecordedPosition = 0;
			HashMap<String, ArrayList<Long>> tripTimeMap = new HashMap<String, ArrayList<Long>>();
			// Day spans keyed by dayStart. A later put with the same start replaces the earlier
			// span.
			HashMap<Long, TripStartEnd> timeMap = new HashMap<Long, TripStartEnd>();
			ArrayList<Bay> bayVisitList = new ArrayList<Bay>();     
			
			for(int i = 0; i < positionList.size(); i++) {
				VesselDynamicData data = positionList.get(i);
				Coordinate currentPointAsCoordinate = new Coordinate(data.getLongitude(), data.getLatitude());
				
				// The last sample extends the day to its own time only if it comes within 60
				// minutes of the last arrival and the vessel is still moving above 1 knot inside
				// some Trase. Minutes are truncated, so 59.9 counts as 59.
				if(i==positionList.size() - 1) {
					long delta = ((data.getTimeStamp() - dayEnd)/1000)/60;
					if(delta < 60) {
						Trase trase = isInsideTrase(currentPointAsCoordinate, traseList, null);
						if(trase != null && data.getSog() > 1) {
							lastRecordedPosition = data.getTimeStamp();
						}
					}
				}
				
				
				AISEntity ais = new AISEntity(data.getMmsi());
				ais.setHeading((int) data.getHeading());
				// COG is scaled to tenths of a degree, as isInsideBay below expects it. A heading of
				// 511 therefore falls back to the COG in degrees.
				ais.setCOG((int) data.getCog() * 10);
				// Degrees times 600000 gives ten-thousandths of a minute, the unit of AIS position
				// fields.
				ais.setLatitude((int) (data.getLatitude()*600000));
				ais.setLongitude((int) (data.getLongitude()*600000));
				
				if(ServerConnection.KNOWN_VESSELS.containsKey(ais.getUserID())) {
					ais.setABCD(ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getA(), ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getB(), ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getC(), ServerConnection.KNOWN_VESSELS.get(ais.getUserID()).getD());
				}
				
				List<Bay> currentBayList = isInsideBay(data.getLatitude(), data.getLongitude(),ais.getA(),ais.getB(),ais.getC(),ais.getD(),(int)data.getHeading(),(int)(data.getCog() * 10), bayList);
				Bay currentBay = null;
				if(!currentBayList.isEmpty()){
					currentBay = currentBayList.get(0);
				}
				
				if(currentBay != null) {
					if(registeredBay == null) {
						// This pass uses 5 knots as the arrival threshold, looser than the 1.5
						// knots in getGPSTrip.
						if(data.getSog() < 5) {
							registeredBay = currentBay;
							arrivalSet = true;
							departureSet = false;
							numberOfArrivals = numberOfArrivals + 1;
							bayVisitList.add(currentBay);
						} 
					} else {
						if(!registeredBay.getName().equals(currentBay.getName())) {
							if(data.getSog() < 5) {
								if(departureSet) {
									long arrivalTime = data.getTimeStamp();
									dayEnd = arrivalTime;
									// Whole minutes, so 5,400,000 ms gives 90.
									long tripTime = (arrivalTime - departureTime)/1000/60;
									
									String output = new Date(departureTime)+ ": " + registeredBay.getName() + " -- " + new Date(arrivalTime) + ": " + currentBay.getName() + " (" + tripTime + ")";
									System.out.println(output);
																		
									// getTrase matches names by case-sensitive substring, unlike
									// the whole-word matching used for the arrival counts below.
									Trase trase = getTrase(registeredBay.getName(), currentBay.getName(), traseList);
									if(trase != null) {
										String tripPattern = registeredBay.getName() + " - " + currentBay.getName();
										traseEnd = trase;
										if(tripTimeMap.containsKey(tripPattern)) {
											tripTimeMap.get(tripPattern).add(tripTime);
										} else {
											ArrayList<Long> timeList = new ArrayList<Long>();
											timeList.add(tripTime);
											tripTimeMap.put(tripPattern, timeList);
										}
									} else {
										System.out.println("Trase is null");
									}
									
								}
								// The arrival counts even without a recorded departure, for
								// example when two bays adjoin and no sample fell outside both.
								registeredBay = currentBay;
								arrivalSet = true;
								departureSet = false;
								numberOfArrivals = numberOfArrivals + 1;
								bayVisitList.add(currentBay);
							} 
						} else {
							
							// Back in the registered bay after a day has started, a gap of 60
							// minutes or more since the last arrival closes the day. The next
							// departure then opens a new one. departureSet is left unchanged here.
							if(registeredBay.getName().equals(currentBay.getName()) && dayStartSet) {
								long delta = ((data.getTimeStamp() - dayEnd)/1000)/60;
								if(delta >= 60) {
									dayStartSet = false;
									// start new day
									if(traseEnd != null) {
										timeMap.put(dayStart, new TripStartEnd(dayStart, "", dayStart, "", dayEnd, traseEnd.getInternalID(), TripStartEnd.TRIP_TYPE_PRODUCTION, dayStart));
									}
								}
							}
							
						}
					}
				} else {
					// Outside any bay: register departure if not already set.
					if(registeredBay != null) {
						if(!departureSet) {
							// Only the first departure of a day sets dayStart.
							if(!dayStartSet) {
								dayStart = data.getTimeStamp();
								dayStartSet = true;
							}
							departureSet = true;
							departureTime = data.getTimeStamp();
						}
					}
				}
			}
			
			if(lastRecordedPosition != 0) {
				dayEnd = lastRecordedPosition;
			}
			
			// Files the last open day. If no departure ever happened, dayStart is still -1 and the
			// filter below drops the span.
			if(traseEnd != null) {
				timeMap.put(dayStart, new TripStartEnd(dayStart, "", dayStart, "", dayEnd, traseEnd.getInternalID(), TripStartEnd.TRIP_TYPE_PRODUCTION,dayStart));
			}
			
			// Calculate total time
			HashMap<String, ArrayList<TripStartEnd>> timeAsList = new HashMap<String, ArrayList<TripStartEnd>>();
						
			for(Iterator timeIterator = timeMap.keySet().iterator(); timeIterator.hasNext();) {
				TripStartEnd tse = timeMap.get(timeIterator.next());
			
				if(tse.getStart() != -1 && tse.getEnd() > tse.getStart()) {
					String trase = tse.getTrase();
					if(!timeAsList.containsKey(trase)) {
						timeAsList.put(trase, new ArrayList<TripStartEnd>());
					}
					timeAsList.get(trase).add(tse);
				}
				
			}
			
			HashMap<String, Double> totalTimeMap = new HashMap<String, Double>();
			for(Iterator iterator = timeAsList.keySet().iterator(); iterator.hasNext();) {
				String trase = (String) iterator.next();
				double totalTimeInTraffic = 0;
				ArrayList<TripStartEnd> aList = timeAsList.get(trase);
				// Sorting orders only the printed lines; the sum does not depend on it.
				Collections.sort(aList);
				
				for(TripStartEnd tse : aList) {
					System.out.println("Trip start at " + new Date(tse.getStart()) + " end at " + new Date(tse.getEnd()));
					totalTimeInTraffic = totalTimeInTraffic + (tse.getEnd() - tse.getStart());
				}
				
				// Milliseconds to hours, so 5,400,000 ms gives 1.5.
				totalTimeInTraffic = (totalTimeInTraffic/1000/60/60);
				
				totalTimeMap.put(trase, totalTimeInTraffic);
			}
			
			// Calculate average distribution
			HashMap<String, Double> averageTimeMap = new HashMap<String, Double>();
			for(Iterator iter = tripTimeMap.keySet().iterator(); iter.hasNext();) {
				String pattern = (String)iter.next();
				ArrayList<Long> timeList = tripTimeMap.get(pattern);
				long count = 0;
				
				for(Long time : timeList) {
					count = count + time;
				}
				
				// The sum is widened to double before the division. For example, 25 minutes over
				// 2 trips stores 12.5.
				double avereage = (double) count / timeList.size();
				averageTimeMap.put(pattern, avereage);
				
			}
			
			// Nice outputs
			DecimalFormat oneDigit = new DecimalFormat("0.0");//format to display one digit
			double totalDistance = 0;		
			for(Iterator it = distanceMap.keySet().iterator(); it.hasNext();) {
				String key = (String) it.next();
				double distance = distanceMap.get(key);
				totalDistance = totalDistance + distance;
			}
			// Rounds to one decimal through DecimalFormat. Replacing "," turns locale decimal
			// commas into dots. The pattern has no grouping, so no other separators appear.
			// totalDistance is used only in the check below.
			totalDistance = Double.parseDouble(oneDigit.format(totalDistance).replace(",", "."));
			
			// Counts arrivals per Trase from consecutive pairs in bayVisitList, so n visits give
			// n-1 arrivals. Each is filed under the Trase naming both bays as whole words, or
			// under "0000".
			Bay prevBay = null;
			HashMap<String, Integer> arrivalPerConnectionMap = new HashMap<String, Integer>();
			for(int i = 0; i < bayVisitList.size(); i++) {
				Bay temp = bayVisitList.get(i);
				if(i != 0 && i != bayVisitList.size() - 1) {
					Trase trase = findTraseForBays(prevBay, temp, traseList);
					String pName = "0000";
					if(trase != null) {
						pName = trase.getInternalID();
					}
					if(!arrivalPerConnectionMap.containsKey(pName)) {
						arrivalPerConnectionMap.put(pName, 0);
					} 
											
					arrivalPerConnectionMap.put(pName, arrivalPerConnectionMap.get(pName) + 1);					
				}
				
				// The final pair is skipped above and counted once here instead.
				if(i == bayVisitList.size() -1 && bayVisitList.size() > 1) {
					Trase trase = findTraseForBays(prevBay, temp, traseList);
					String pName = "0000";
					if(trase != null) {
						pName = trase.getInternalID();
					}
					if(!arrivalPerConnectionMap.containsKey(pName)) {
						arrivalPerConnectionMap.put(pName, 0);
					} 
												
					arrivalPerConnectionMap.put(pName, arrivalPerConnectionMap.get(pName) + 1);
				}
				prevBay = temp;
			}
			
			// All five figures are set together, and only when the rounded distance is above 0.0
			// and at least one speed sample exists. Otherwise the report carries only the trips.
			if(totalDistance > 0 && !averageSpeedMap.isEmpty()) {
				// cal average speed map
				HashMap<String, Double> calculatedAverageSpeed = new HashMap<String, Double>();
				for(Iterator avSpeedIterator = averageSpeedMap.keySet().iterator(); avSpeedIterator.hasNext();) {
					double speedTotal = 0;
					String pattern = (String) avSpeedIterator.next();
					ArrayList<VesselDynamicData> speedList = averageSpeedMap.get(pattern);
					for(VesselDynamicData data : speedList) {
						speedTotal = speedTotal + data.getSog();
					}
					// Plain mean of the kept samples. A list exists only once a sample was added
					// to it, so the size is never zero.
					double averageSpeed = speedTotal / speedList.size();
					calculatedAverageSpeed.put(pattern, averageSpeed);
				}
				
				report.setAverageSpeed(calculatedAverageSpeed);
				report.setHoursInTraffic(totalTimeMap);
				report.setTotalDistance(distanceMap);
				report.setNumberOfArrivals(arrivalPerConnectionMap);
				report.setAverageTripTime(averageTimeMap);
			}
			
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return report;
	}
	
	private static Trase getTraseByName(ArrayList<Trase> traseList, String name) {
		
		for(Trase trase : traseList) {
			if(trase.getName().equals(name)) {
				return trase;
			}
		}
		
		return null;
		
	}
	
	/**
	 * With several generated bays all named Undefined, the first one is returned.
	 */
	private static Bay getBayByName(ArrayList<Bay> traseList, String name) {
		
		for(Bay trase : traseList) {
			if(trase.getName().equals(name)) {
				return trase;
			}
		}
		
		return null;	
	}


	/**
	 * Collects each Trase whose polygon contains the point (JTS contains excludes points on the
	 * boundary). It then prefers one named like prevTrase, else the first in list order, else
	 * null.
	 */
	public static Trase isInsideTrase(Coordinate coordinate, ArrayList<Trase> traseList, Trase prevTrase) {
		ArrayList<Trase> insideTraseList = new ArrayList<Trase>();
				
		for(Trase trase : traseList) {
			Point point = factory.createPoint(coordinate);
			if(trase.getPolygon().contains(point)) {
				insideTraseList.add(trase);
			}
		}
		
		if(prevTrase != null) {
			for(Trase trase : insideTraseList) {
				if(trase.getName().equals(prevTrase.getName())) {
					return trase;
				}
			}
		}

		if(!insideTraseList.isEmpty()) {
			return insideTraseList.get(0);
		}
		
		return null;
		
	}
	


	/**
	 * Padding with spaces makes this a whole-word match: "North Bay - South Bay" contains "south
	 * bay", but "Bayside" does not contain "bay". Words break only at spaces.
	 */
	private static boolean containsWords(String name, String words) {
		return (" " + name.toLowerCase() + " ").contains(" " + words.toLowerCase() + " ");
	}

	/**
	 * Returns the first Trase whose name holds both bay names as case-sensitive substrings, so a
	 * bay named North also matches a name holding Northport; null if none match.
	 */
	public static Trase getTrase(String bay1, String bay2, ArrayList<Trase> traseList) {
		
		for(Trase trase : traseList) {
			String name = trase.getName();
			if(name.contains(bay1) && name.contains(bay2)) {
				return trase;
			}
		}
		
		return null;
		
	}
	
	/**
	 * Matches whole space-separated words in the trase name, ignoring case. A multi-word bay name
	 * must appear there as a run of whole words.
	 */
	private static Trase findTraseForBays(Bay b1, Bay b2, ArrayList<Trase> traseList) {
		
		Trase trase = null;
				
		// A missing bay yields null, which the callers count under "0000".
		if(b1 == null || b2 == null) {
			return trase;
		}
		
		
		// Get the correct trase
		for(int i = 0; i < traseList.size(); i++) {
			Trase temp = traseList.get(i);
						
			// The first Trase in list order naming both bays wins; the order of the two bays does
			// not matter.
			if(containsWords(temp.getName(), b1.getName()) && containsWords(temp.getName(), b2.getName())) {
				 trase = temp;
				 break;
			} 
		}
		
		
		return trase;
		
	}
	
}
