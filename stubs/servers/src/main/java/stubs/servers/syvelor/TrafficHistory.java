/*
 * Part of the stand-in for the Syvelor server (see SyvelorServer): the traffic history it derives
 * from the vessel tracks it keeps and its areas. A stop is a stay (speed under one knot) inside an
 * area that is no fairway (group "Farleder"); a trip runs from one stop's last position to the
 * next stop's first one. A quay approach (speed) warning is raised where a vessel runs faster than
 * allowed in a zone near a bay, zones 0, 1 and 2 reaching 0.5, 1 and 2 vessel lengths from the
 * area; a fairway warning where a vessel on a trip is outside every area. A run of positions with
 * the same warning gives one warning, at its fastest position.
 */
package stubs.servers.syvelor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.client.v2.entities.WarningMessage;
import no.callalia.syvelor.client.v2.entities.WarningMessageSpeed;
import no.callalia.syvelor.client.v2.entities.WarningMessageTrase;
import no.syvelor.captainslog.VesselDynamicData;

class TrafficHistory {

	static final String FAIRWAY_GROUP = "Farleder";
	/** Allowed speed in knots in the zones 0, 1 and 2 of a bay. */
	static final float[] ALLOWED_SPEED = { 3f, 5f, 8f };
	/** Reach of the zones 0, 1 and 2, in vessel lengths from the bay. */
	static final double[] ZONE_LENGTHS = { 0.5, 1, 2 };
	private static final double METERS_PER_DEGREE = 60 * 1852;
	private static final GeometryFactory FACTORY = new GeometryFactory();

	private final Map<Integer, List<double[]>> tracks;
	private final List<AreaEntity> areas;
	private final Map<Integer, AISEntity> vessels;

	TrafficHistory(Map<Integer, List<double[]>> tracks, List<AreaEntity> areas, Map<Integer, AISEntity> vessels) {
		this.tracks = tracks;
		this.areas = areas;
		this.vessels = vessels;
	}

	/**
	 * Adds a stored voyage to a track: waypoints "lat,lon,minute" (minutes from the voyage's start),
	 * with a position every ten seconds along the straight lines between them.
	 */
	static void addVoyage(List<double[]> track, long start, String[] waypoints) {
		double[] last = null;
		for (String waypoint : waypoints) {
			String[] f = waypoint.split(",");
			double[] next = { start + Double.parseDouble(f[2]) * 60000, Double.parseDouble(f[0]), Double.parseDouble(f[1]) };
			if (last != null) {
				for (double t = last[0] + 10000; t < next[0]; t += 10000) {
					double part = (t - last[0]) / (next[0] - last[0]);
					track.add(new double[] { t, last[1] + part * (next[1] - last[1]), last[2] + part * (next[2] - last[2]) });
				}
			}
			track.add(next);
			last = next;
		}
	}

	/** The trips that left their first stop within the period, ordered by vessel and time. */
	Vector<TripInformation> trips(long from, long to) {
		Vector<TripInformation> trips = new Vector<>();
		for (Map.Entry<Integer, List<double[]>> entry : tracks.entrySet()) {
			for (Leg leg : legs(entry.getValue())) {
				if (leg.departure[0] >= from && leg.departure[0] <= to) {
					trips.add(leg.toTrip(entry.getKey(), trips.size() + 1));
				}
			}
		}
		return trips;
	}

	/** The speed and fairway warnings of the period, newest first. */
	Vector<WarningMessage> warnings(long from, long to) {
		Vector<WarningMessage> warnings = new Vector<>();
		for (Map.Entry<Integer, List<double[]>> entry : tracks.entrySet()) {
			AISEntity ais = vessels.get(entry.getKey());
			List<double[]> track = entry.getValue();
			List<Leg> legs = legs(track);
			double length = Math.max(ais.getA() + ais.getB(), 1);
			WarningMessage run = null;
			String runKey = null;
			for (int i = 0; i < track.size(); i++) {
				double[] p = track.get(i);
				if (p[0] < from || p[0] > to) {
					continue;
				}
				float speed = (float) speed(track, i);
				Leg leg = legAt(legs, p[0]);
				String connection = leg == null ? "NA" : leg.from.getName() + " - " + leg.to.getName();
				String key = null;
				WarningMessage warning = null;
				for (AreaEntity bay : areas) {
					if (bay.getGroup().equals(FAIRWAY_GROUP)) {
						continue;
					}
					double distance = distance(bay, p);
					for (int zone = 0; zone < 3; zone++) {
						if (distance <= ZONE_LENGTHS[zone] * length) {
							if (speed > ALLOWED_SPEED[zone]) {
								WarningMessageSpeed wms = new WarningMessageSpeed();
								wms.setSamband(connection);
								wms.setBay(bay.getName());
								wms.setZone(zone);
								wms.setSpeed(speed);
								wms.setAlowedSpeed(ALLOWED_SPEED[zone]);
								warning = wms;
								key = bay.getName() + "#" + zone;
							}
							break;
						}
					}
					if (warning != null) {
						break;
					}
				}
				if (warning == null && leg != null && speed > 1 && areaAt(p, false) == null) {
					WarningMessageTrase wmt = new WarningMessageTrase();
					wmt.setConnection(connection);
					wmt.setReason("Outside fairway");
					warning = wmt;
					key = "fairway#" + connection;
				}
				if (warning == null) {
					run = null;
					runKey = null;
					continue;
				}
				warning.setMmsiOfVessel(ais.getUserID());
				warning.setVesselName(ais.getName());
				warning.setTimeStampOfMessage((long) p[0]);
				warning.setLat(p[1] * 600000);
				warning.setLon(p[2] * 600000);
				if (key.equals(runKey)) {
					if (warning instanceof WarningMessageSpeed && speed > ((WarningMessageSpeed) run).getSpeed()) {
						warnings.set(warnings.indexOf(run), warning);
						run = warning;
					}
				} else {
					warnings.add(warning);
					run = warning;
					runKey = key;
				}
			}
		}
		warnings.sort(null);
		return warnings;
	}

	/** The positions of the given vessels within the period, by MMSI, at most one each ten seconds. */
	HashMap<Integer, ArrayList<VesselDynamicData>> fleetHistory(List<Integer> mmsis, long from, long to) {
		HashMap<Integer, ArrayList<VesselDynamicData>> history = new HashMap<>();
		for (int mmsi : mmsis) {
			ArrayList<VesselDynamicData> list = new ArrayList<>();
			List<double[]> track = tracks.getOrDefault(mmsi, new ArrayList<>());
			for (int i = 0; i < track.size(); i++) {
				double[] p = track.get(i);
				if (p[0] < from || p[0] > to || (!list.isEmpty() && p[0] - list.get(list.size() - 1).getTimeStamp() < 10000)) {
					continue;
				}
				VesselDynamicData vdd = new VesselDynamicData();
				vdd.setMmsi(mmsi);
				vdd.setTimeStamp((long) p[0]);
				vdd.setLatitude(p[1]);
				vdd.setLongitude(p[2]);
				vdd.setSog((float) speed(track, i));
				vdd.setCog((float) course(track, i));
				vdd.setHeading(vdd.getCog());
				list.add(vdd);
			}
			history.put(mmsi, list);
		}
		return history;
	}

	/** One trip: the last position of the stay it left and the first one of the stay it reached. */
	private static class Leg {
		AreaEntity from;
		AreaEntity to;
		double[] arrivalFrom;
		double[] departure;
		double[] arrival;
		double[] departureTo;

		TripInformation toTrip(int mmsi, int tripNo) {
			String name = from.getName() + " - " + to.getName();
			TripInformation trip = new TripInformation("syvelor", name, 0, tripNo, 0, 0, tripNo);
			trip.setRunBy(mmsi);
			trip.setFromTo(name);
			trip.setPublicLineNumber("" + tripNo);
			Calendar start = Calendar.getInstance();
			start.setTimeInMillis((long) departure[0]);
			trip.setStartHour(start.get(Calendar.HOUR_OF_DAY) + ":" + start.get(Calendar.MINUTE));
			trip.setDay(new Date((long) departure[0]));
			trip.setStartDate(new Date((long) departure[0]));
			trip.setDepartureTime((long) departure[0]);
			LinkedList<TripStopInformation> stops = new LinkedList<>();
			stops.add(new TripStopInformation(from.getName(), (long) arrivalFrom[0], (long) departure[0], 0));
			stops.add(new TripStopInformation(to.getName(), (long) arrival[0], (long) departureTo[0], 1));
			for (TripStopInformation stop : stops) {
				stop.setParent(trip);
			}
			trip.setTripStops(stops);
			return trip;
		}
	}

	private List<Leg> legs(List<double[]> track) {
		List<Leg> legs = new ArrayList<>();
		AreaEntity stay = null;
		double[] stayStart = null;
		Leg open = null;
		for (int i = 0; i < track.size(); i++) {
			double[] p = track.get(i);
			AreaEntity here = speed(track, i) < 1 ? areaAt(p, true) : null;
			if (here != null && here != stay) {
				if (open != null && open.from != here) {
					open.to = here;
					open.arrival = p;
					legs.add(open);
				}
				stayStart = p;
			}
			if (here != null) {
				open = new Leg();
				open.from = here;
				open.arrivalFrom = stayStart;
				open.departure = p;
				if (!legs.isEmpty() && legs.get(legs.size() - 1).to == here) {
					legs.get(legs.size() - 1).departureTo = p;
				}
			}
			stay = here;
		}
		for (Leg leg : legs) {
			if (leg.departureTo == null) {
				leg.departureTo = leg.arrival;
			}
		}
		return legs;
	}

	private static Leg legAt(List<Leg> legs, double time) {
		for (Leg leg : legs) {
			if (time >= leg.departure[0] && time <= leg.arrival[0]) {
				return leg;
			}
		}
		return null;
	}

	/** The first area holding the position; with bays only, fairways are passed over. */
	private AreaEntity areaAt(double[] p, boolean baysOnly) {
		for (AreaEntity area : areas) {
			if ((!baysOnly || !area.getGroup().equals(FAIRWAY_GROUP)) && distance(area, p) == 0) {
				return area;
			}
		}
		return null;
	}

	/** Meters from the position to the area, 0 inside it. */
	private static double distance(AreaEntity area, double[] p) {
		double[] c = area.getCoordinates();
		double scale = Math.cos(Math.toRadians(p[1]));
		Coordinate[] ring = new Coordinate[c.length / 2 + 1];
		for (int i = 0; i < c.length / 2; i++) {
			ring[i] = new Coordinate(c[2 * i + 1] * scale * METERS_PER_DEGREE, c[2 * i] * METERS_PER_DEGREE);
		}
		ring[ring.length - 1] = ring[0];
		Polygon polygon = FACTORY.createPolygon(ring);
		return polygon.distance(FACTORY.createPoint(new Coordinate(p[2] * scale * METERS_PER_DEGREE, p[1] * METERS_PER_DEGREE)));
	}

	/** Knots between the position and the next one (the previous one for the last). */
	private static double speed(List<double[]> track, int i) {
		if (track.size() < 2) {
			return 0;
		}
		double[] a = track.get(i == track.size() - 1 ? i - 1 : i);
		double[] b = track.get(i == track.size() - 1 ? i : i + 1);
		double hours = (b[0] - a[0]) / 3600000.0;
		return hours <= 0 ? 0 : meters(a, b) / 1852 / hours;
	}

	private static double course(List<double[]> track, int i) {
		if (track.size() < 2) {
			return 0;
		}
		double[] a = track.get(i == track.size() - 1 ? i - 1 : i);
		double[] b = track.get(i == track.size() - 1 ? i : i + 1);
		double east = (b[2] - a[2]) * Math.cos(Math.toRadians(a[1]));
		return (Math.toDegrees(Math.atan2(east, b[1] - a[1])) + 360) % 360;
	}

	private static double meters(double[] a, double[] b) {
		double east = (b[2] - a[2]) * Math.cos(Math.toRadians(a[1]));
		return Math.hypot(east, b[1] - a[1]) * METERS_PER_DEGREE;
	}
}
