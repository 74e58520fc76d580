/*
 * Static helpers for a vessel client, in four groups. The first locates a position inside shared
 * lists of trase and bay polygons. The second reads per-day position history files and turns one
 * day of positions into hours in traffic per trase and nautical miles sailed. The third fetches
 * cancelled trips and captain's log registrations as XML over HTTPS. The fourth publishes
 * passenger counts over MQTT. createReport combines the polygon lookups with a small state file:
 * each run reads the file saved for the previous day and writes one for the current day, so days
 * processed in sequence continue each other's state. Both HTTP methods authenticate the same way
 * and detect a gzip response the same way.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.belvera.mqtt.MQTTEngine;
import com.belvera.mqtt.MsgParser;
import com.belvera.mqtt.entities.APCSensor;
import com.belvera.mqtt.entities.InternalTripMeta;
import com.belvera.mqtt.objects.CategoryActivity;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.CancelledTrip;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;
import no.syvelor.captainslog.Bay;
import no.syvelor.captainslog.Trase;
import no.syvelor.captainslog.VesselDynamicData;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

/**
 * Holds only static members, so the polygon lists and lastAPC are shared by every caller in the
 * process.
 */
public class Utils {

    /**
     * JTS factory that wraps a Coordinate as a Point so it can be tested against a polygon with
     * contains.
     */
    private static GeometryFactory factory = new GeometryFactory();
    /**
     * Trase polygons searched by isInsideTrase and by createReport, shared across all calls.
     */
    private static ArrayList<Trase> traseList = new ArrayList<>();
    /**
     * Bay polygons searched by isInsideBay; createReport also looks up a restored bay here by
     * name.
     */
    private static ArrayList<Bay> bayList = new ArrayList<>();

    /**
     * Collects every trase whose polygon contains the coordinate, then picks one. If prevTrase's
     * name is among the hits, that hit wins, which keeps the answer stable where polygons overlap.
     * Otherwise the first hit in list order is returned, and null if there is none. For example, a
     * point inside both A and B gives B when prevTrase is B and A when prevTrase is null.
     */
    public static Trase isInsideTrase(Coordinate coordinate, Trase prevTrase) {
        ArrayList<Trase> insideTraseList = new ArrayList<>();
        Trase trase;
        Point point = null;
        for (int i2 = 0; i2 < traseList.size(); i2++) {
            trase = traseList.get(i2);
            point = factory.createPoint(coordinate);
            if (trase.getPolygon().contains(point)) {
                insideTraseList.add(trase);
            }
        }
        // Prefer the previous trase if the position is still inside it
        if (prevTrase != null) {
            for (Trase trase2 : insideTraseList) {
                // Matching is by name, not by identity, so a Trase object from another list with
                // the same name still counts as the previous one.
                if (trase2.getName().equals(prevTrase.getName())) {
                    return trase2;
                }
            }
        }
        // Without a usable previous trase, list order alone decides between overlapping polygons.
        if (!insideTraseList.isEmpty()) {
            return insideTraseList.get(0);
        }
        return null;
    }

    /**
     * Returns the first bay in list order whose polygon contains the coordinate, or null, so
     * overlapping bays are resolved by their position in bayList.
     */
    public static Bay isInsideBay(Coordinate coordinate) {
        Bay bay;
        Point point = null;
        for (int i2 = 0; i2 < bayList.size(); i2++) {
            bay = bayList.get(i2);
            point = factory.createPoint(coordinate);
            if (bay.getPolygon().contains(point)) {
                return bay;
            }
        }
        return null;
    }

    /**
     * Matches by substring in either order, so a bay name also matches inside a longer word. Bays
     * "Nes" and "Vik" would match a trase named "Nesna Vikan". The first match in list order is
     * returned, or null.
     */
    public static Trase getTrase(String bay1, String bay2, ArrayList<Trase> traseList) {
        for (Trase trase : traseList) {
            String name = trase.getName();
            if (name.contains(bay1) && name.contains(bay2)) {
                return trase;
            }
        }
        return null;
    }

    /**
     * Unlike getTrase, this splits the trase name on single spaces and needs each bay name to
     * equal one whole token, ignoring case. For example, "Alpha Beta" matches bays "beta" and
     * "ALPHA" but not "Alph". The first matching trase in list order is returned, or null.
     */
    private static Trase findTraseForBays(Bay b1, Bay b2, ArrayList<Trase> traseList) {

        // Either bay missing means there is no pair to look up.
        if (b1 == null || b2 == null) {
            return null;
        }

        Trase trase = null;
        Trase temp = null;
        for (int i = 0; i < traseList.size(); i++) {
            temp = traseList.get(i);
            // Used as a set: only the lower-cased keys matter and every value is null.
            HashMap<String, String> map = new HashMap<>();
            String[] bayNames = temp.getName().split(" ");
            for (String bName : bayNames) {
                map.put(bName.toLowerCase(), null);
            }
            // Both bays must appear among the tokens; the same token can satisfy both when the two
            // bay names are equal.
            if (map.containsKey(b1.getName().toLowerCase()) && map.containsKey(b2.getName().toLowerCase())) {
                trase = temp;
                break;
            }
        }
        return trase;
    }

    /**
     * Makes one yyyy.MM.dd name per 24-hour step from start up to end and reads the matching .hlf
     * file from the history folder under the user's home. Dates whose file does not exist are
     * skipped, so the result can hold fewer days than the range.
     */
    public static ArrayList<DayPositions> readFleetHistoryListFromFile(String directory, long start, long end) {

        // This pattern matches the history file names, so each date string is also the file's base
        // name.
        SimpleDateFormat dFormat = new SimpleDateFormat("yyyy.MM.dd");

        long tStart = start;
        ArrayList<String> dates = new ArrayList<>();
        // The do-while always yields at least the start date, even when end is before start.
        // Stepping a fixed 86,400,000 ms from the start time can drop the last day. With start at
        // 10:00 on day 1 and end at 09:00 on day 3, the dates are day 1 and day 2, because 10:00
        // on day 3 is already past end.
        do {
            Date aDate = new Date(tStart);
            dates.add(dFormat.format(aDate));
            tStart += 86400000;
        } while (tStart <= end);

        ArrayList<DayPositions> dList = new ArrayList<>();
        try {
            for (String aFile : dates) {
                String path = System.getProperty("user.home") + "/ferry/history/" + aFile + ".hlf";

                File file = new File(path);
                // A date with no file is skipped without adding a DayPositions entry.
                if (file.exists()) {
                    ArrayList<VesselDynamicData> vList = new ArrayList<>();
                    // If a line throws something other than a parse error, the catch sits outside
                    // the loop; br is still closed by the finally below.
                    BufferedReader br = new BufferedReader(new FileReader(file));
                    // br is closed by the finally below even when the read loop throws.
                    try {
                    String aLine = br.readLine();
                    while (aLine != null) {
                        try {
                            // A line is read only when it splits on '#' into exactly eight fields:
                            // timestamp in ms, MMSI, latitude, longitude, heading, speed over
                            // ground, own-vessel flag and course over ground. Lines with any other
                            // field count are skipped silently. A number that fails to parse is
                            // printed by the inner catch and only that line is lost.
                            String[] data = aLine.split("#");
                            boolean isOwnVessel = true;
                            if (data.length == 8) {
                                int mmsiOfVessel = Integer.parseInt(data[1]);
                                String name = data[1];
                                int latitude = Integer.parseInt(data[2].trim());
                                int longitude = Integer.parseInt(data[3].trim());
                                long timeStamp = Long.parseLong(data[0].trim());
                                int sog = Integer.parseInt(data[5].trim());
                                int heading = Integer.parseInt(data[4].trim());
                                int cog = heading * 10;
                                // Boolean.parseBoolean gives false for anything but "true" in any
                                // case, and such lines are dropped below.
                                isOwnVessel = Boolean.parseBoolean(data[6].trim());
                                // Course over ground is taken from field seven, in tenths of a
                                // degree, replacing the value set from heading just above.
                                cog = Integer.parseInt(data[7].trim());
                                if (isOwnVessel) {
                                    // Coordinates are stored as whole units of 1/600000 degree and
                                    // speed and course in tenths. For example, 36000000 becomes
                                    // 60.0 degrees, sog 125 becomes 12.5 and cog 2705 becomes
                                    // 270.5.
                                    double lat = latitude / 600000d;
                                    double lon = longitude / 600000d;
                                    float speed = sog / 10f;
                                    float gpsCourse = cog / 10f;
                                    VesselDynamicData vdd = new VesselDynamicData();
                                    vdd.setMmsi(mmsiOfVessel);
                                    vdd.setLatitude(lat);
                                    vdd.setLongitude(lon);
                                    vdd.setSog(speed);
                                    vdd.setHeading(heading);
                                    vdd.setCog(gpsCourse);
                                    vdd.setTimeStamp(timeStamp);
                                    vList.add(vdd);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        aLine = br.readLine();
                    }
                    // Each existing file gives one entry labelled with its date string, even when
                    // it has no own-vessel lines.
                    dList.add(new DayPositions(aFile, vList));
                    } finally {
                        br.close();
                    }

                }

            }

        } catch (Exception ex) {
            // An I/O failure ends the loop over dates, so the days read before it are still
            // returned.
            ex.printStackTrace();
        }
        return dList;
    }

    /**
     * Exact, case-sensitive name match. A null name, for example from a state file cut short,
     * matches nothing and gives null.
     */
    private static Trase getTraseByName(ArrayList<Trase> traseList, String name) {
        for (Trase trase : traseList) {
            if (trase.getName().equals(name)) {
                return trase;
            }
        }
        return null;
    }

    /**
     * Same exact match as getTraseByName, over bays. The "0000" written when no bay is set finds
     * no match unless a bay carries that name.
     */
    private static Bay getBayByName(ArrayList<Bay> traseList, String name) {
        for (Bay trase : traseList) {
            if (trase.getName().equals(name)) {
                return trase;
            }
        }
        return null;
    }

    /**
     * Works out how long the vessel was in traffic per trase and how far it sailed. It first
     * restores yesterday's state, then walks the positions as a state machine. A bay is registered
     * when the vessel is inside it at sog below 2. The first position outside it marks a
     * departure, and arriving slow at a different bay closes a trip. The span from the day's first
     * departure to its last arrival is credited to the last trase used. Any exception, including
     * an empty list that fails at get(0), gives null.
     */
    public static TimeAndDistance createReport(ArrayList<VesselDynamicData> positionList) {
        HashMap<String, Double> totalTimeMap = new HashMap<String, Double>();
        // Length.NM.fromRadians turns the angular distance returned by LatLonPoint.distance into
        // nautical miles.
        Length meters = Length.NM;
        try {
            HashMap<String, String> traseMapper = new HashMap<String, String>();
            for (Trase t : traseList) {
                traseMapper.put(t.getName(), t.getInternalID());
            }
            // Sorts the caller's own list in place using VesselDynamicData's ordering; the first
            // element afterwards names both the state file read and the one written.
            Collections.sort(positionList);
            Trase registeredTrase = null;
            Bay registeredBay = null;
            boolean departureSet = false;
            long departureTime = -1;

            // Restore the state saved for the previous day
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // 86,400,000 ms. Subtracting it from the first position's time names the file of the
            // day before that position's date.
            long aDay = 1000 * 60 * 60 * 24;
            Date yesterday = new Date(positionList.get(0).getTimeStamp() - aDay);
            String nameOfFile = System.getProperty("user.home") + "/syvelor/regclient/logs/states/" + dateFormat.format(yesterday) + ".txt";
            File file = new File(nameOfFile);
            if (file.exists()) {
                // The state file holds four lines in fixed order: trase name, bay name,
                // departureSet and departureTime. A short or malformed file throws Long.parseLong
                // or similar, which ends in a null report.
                BufferedReader reader = new BufferedReader(new FileReader(file));
                try {
                String traseInFile = reader.readLine();
                String bayInFile = reader.readLine();
                departureSet = Boolean.parseBoolean(reader.readLine());
                departureTime = Long.parseLong(reader.readLine());
                // Names are turned back into the current objects, so a renamed or removed trase or
                // bay comes back as null and the day starts unregistered for it.
                registeredTrase = getTraseByName(traseList, traseInFile);
                registeredBay = getBayByName(bayList, bayInFile);
                } finally {
                    reader.close();
                }
            }

            // Starting from the restored trase lets a day that only finishes a crossing begun
            // yesterday still credit time to it.
            Trase traseEnd = registeredTrase;

            long dayStart = -1;
            long dayEnd = -1;
            if (!positionList.isEmpty()) {
                // dayEnd starts at the first fix, so the hour gap checks have a reference before
                // any arrival is seen.
                dayEnd = positionList.get(0).getTimeStamp();
            }
            // dayStartSet is true while a day span is open. It is set on the first departure and
            // cleared once the vessel has stayed an hour at its bay.
            boolean dayStartSet = false;
            long lastRecordedPosition = 0;

            HashMap<String, ArrayList<Long>> tripTimeMap = new HashMap<String, ArrayList<Long>>();
            HashMap<Long, TripStartEnd> timeMap = new HashMap<Long, TripStartEnd>();
            LatLonPoint previousPoint = null;
            LatLonPoint currentPoint = null;
            double totalDistance = 0;
            for (int i = 0; i < positionList.size(); i++) {
                VesselDynamicData data = positionList.get(i);
                currentPoint = new LatLonPoint.Double(data.getLatitude(), data.getLongitude());
                if (previousPoint == null) {
                    previousPoint = currentPoint;
                } else {
                    // Distance in nautical miles; jumps of 3 nm or more are ignored
                    double distance = meters.fromRadians(previousPoint.distance(currentPoint));
                    if (distance < 3) {
                        totalDistance += distance;
                    }
                }
                previousPoint = currentPoint;
                // JTS Coordinate takes x then y, so longitude goes first here, unlike the
                // LatLonPoint above, which takes latitude first.
                Coordinate currentPointAsCoordinate = new Coordinate(data.getLongitude(), data.getLatitude());

                long delta = 0;

                // Only for the final fix: if it comes less than 60 minutes after dayEnd and lies
                // inside a trase at sog above 1, its time later becomes dayEnd. For example, last
                // arrival 21:10 and last fix 21:40 moving inside a trase gives delta 30, so the
                // span runs to 21:40.
                if (i == positionList.size() - 1) {
                    delta = (data.getTimeStamp() - dayEnd) / 1000 / 60;
                    if (delta < 60) {
                        Trase trase = isInsideTrase(currentPointAsCoordinate, null);
                        if (trase != null && data.getSog() > 1) {
                            lastRecordedPosition = data.getTimeStamp();
                        }
                    }
                }

                // The bay test runs for every fix and drives all the state changes below.
                Bay currentBay = isInsideBay(currentPointAsCoordinate);

                if (currentBay != null) {
                    // With no registered bay, the vessel counts as docked only once its sog drops
                    // below 2. Passing through a bay polygon at speed registers nothing.
                    if (registeredBay == null) {
                        if (data.getSog() < 2) {
                            registeredBay = currentBay;
                            departureSet = false;
                        }
                    } else if (!registeredBay.getName().equals(currentBay.getName())) {
                        if (data.getSog() < 2) {
                            if (departureSet) {
                                long arrivalTime = data.getTimeStamp();
                                dayEnd = arrivalTime;
                                // Whole minutes, truncated. For example, departure 08:00:00 and
                                // arrival 08:35:40 give 35.
                                long tripTime = (arrivalTime - departureTime) / 1000 / 60;
                                // The substring match from getTrase is used here, so bay names
                                // that occur inside other names can select an unexpected trase.
                                Trase trase = getTrase(registeredBay.getName(), currentBay.getName(), traseList);
                                if (trase != null) {
                                    String tripPattern = registeredBay.getName() + " - " + currentBay.getName();
                                    traseEnd = trase;
                                    if (tripTimeMap.containsKey(tripPattern)) {
                                        ArrayList<Long> timeList = tripTimeMap.get(tripPattern);
                                        timeList.add(tripTime);
                                    } else {
                                        ArrayList<Long> timeList = new ArrayList<Long>();
                                        timeList.add(tripTime);
                                        tripTimeMap.put(tripPattern, timeList);
                                    }
                                } else {
                                    // No trase joins the two bays, so the trip is only logged.
                                    // dayEnd has still moved and the new bay is still registered
                                    // below.
                                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Trase is null -> Current bay:" + currentBay.getName() + " reg bay: " + registeredBay.getName() + ", Date: " + new Date(arrivalTime));
                                }
                            }
                            // The new bay is registered whether or not a departure was pending, so
                            // the next position outside it starts a new departure.
                            registeredBay = currentBay;
                            departureSet = false;
                        }
                    } else if (registeredBay.getName().equals(currentBay.getName()) && dayStartSet) {
                        // Example: last arrival 22:00 and a fix at the same bay at 23:05 give
                        // delta 65, which closes the span.
                        delta = (data.getTimeStamp() - dayEnd) / 1000 / 60;
                        if (delta >= 60) {
                            dayStartSet = false;
                            // With no trase known, the span is dropped and the bay stays
                            // registered; otherwise the bay is cleared so the next slow fix
                            // registers it again.
                            if (traseEnd != null) {
                                registeredBay = null;
                                timeMap.put(dayStart, new TripStartEnd(dayStart, dayStart, dayEnd, traseEnd.getInternalID()));
                            }
                        }
                    }
                } else {
                    // Outside every bay: the first such fix after registration marks the
                    // departure, and the first departure of a span also fixes dayStart. Later
                    // fixes outside a bay change nothing until the next arrival.
                    if (registeredBay != null) {
                        if (!departureSet) {
                            if (!dayStartSet) {
                                dayStart = data.getTimeStamp();
                                dayStartSet = true;
                            }
                            departureSet = true;
                            departureTime = data.getTimeStamp();
                        }
                    }
                }
            }

            // Lets an unfinished crossing at the end of the list extend the final span past the
            // last arrival.
            if (lastRecordedPosition != 0) {
                dayEnd = lastRecordedPosition;
            }

            // The final span is keyed by dayStart like the others, so it replaces a span closed
            // earlier with the same start. dayStart is still -1 when no departure was seen, and
            // the filter below drops that span.
            if (traseEnd != null) {
                timeMap.put(dayStart, new TripStartEnd(dayStart, dayStart, dayEnd, traseEnd.getInternalID()));
            }

            HashMap<String, ArrayList<TripStartEnd>> timeAsList = new HashMap<String, ArrayList<TripStartEnd>>();

            Iterator timeIterator = timeMap.keySet().iterator();
            TripStartEnd tse;
            String trase;
            while (timeIterator.hasNext()) {
                tse = timeMap.get((Long) timeIterator.next());
                // Spans that never started or that have no positive length are not counted.
                if (tse.getStart() == -1 || tse.getEnd() <= tse.getStart()) {
                    continue;
                }
                trase = tse.getTrase();
                // Spans are grouped by the trase's internal ID, which also keys the returned map.
                if (!timeAsList.containsKey(trase)) {
                    timeAsList.put(trase, new ArrayList<TripStartEnd>());
                }
                timeAsList.get(trase).add(tse);
            }

            double totalTimeInTraffic;
            ArrayList<TripStartEnd> aList;
            Iterator iterator = timeAsList.keySet().iterator();
            while (iterator.hasNext()) {
                trase = (String) iterator.next();
                totalTimeInTraffic = 0;
                aList = timeAsList.get(trase);
                Collections.sort(aList);
                for (Iterator iTse = aList.iterator(); iTse.hasNext();) {
                    tse = (TripStartEnd) iTse.next();
                    totalTimeInTraffic += tse.getEnd() - tse.getStart();
                }
                // Milliseconds to hours
                totalTimeInTraffic = totalTimeInTraffic / 1000 / 60 / 60;
                totalTimeMap.put(trase, totalTimeInTraffic);
            }

            // delete old file
            if (file.exists()) {
                // Yesterday's state is removed once it has been read. Running the same day again
                // afterwards therefore starts without restored state.
                file.delete();
            }

            // write the state for the current day
            nameOfFile = System.getProperty("user.home") + "/syvelor/regclient/logs/states/" + dateFormat.format(positionList.get(0).getTimeStamp()) + ".txt";
            File dir = new File(System.getProperty("user.home") + "/syvelor/regclient/logs/states/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(nameOfFile);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The file is written over in full, in the four-line order the reader expects, with
            // "0000" standing for a missing trase or bay.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
            if (traseEnd != null) {
                writer.append(traseEnd.getName());
            } else {
                writer.append("0000");
            }
            writer.newLine();
            if (registeredBay != null) {
                writer.append(registeredBay.getName());
                writer.newLine();
                writer.append(departureSet + "");
                writer.newLine();
                writer.append(departureTime + "");
            } else {
                writer.append("0000");
                writer.newLine();
                writer.append(departureSet + "");
                writer.newLine();
                writer.append(departureTime + "");
            }
            writer.newLine();
            writer.close();
            // Time is in hours per trase internal ID and distance is in nautical miles.
            return new TimeAndDistance(totalTimeMap, totalDistance);
        } catch (Exception e) {
            // Every failure path ends here and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the default time zone of Calendar.getInstance, so the midnight found depends on the
     * machine's zone.
     */
    private static long getStartOfDate(long date) {
        // Midnight of the given date
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date);
        cal2.set(Calendar.MILLISECOND, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        return cal2.getTimeInMillis();
    }

    /**
     * Adds end - start, with no unit conversion, to the running total for key and trase, creating
     * the inner map and entry on first use. For example, a total of 3,600,000 plus start 0 and end
     * 1,800,000 becomes 5,400,000.
     */
    private static void addToHoursMap(String key, String trase, HashMap<String, HashMap<String, Double>> hoursPerDayPerConnection, long start, long end) {
        long duration = end - start;
        if (hoursPerDayPerConnection.containsKey(key)) {
            HashMap<String, Double> hoursPerConnection = hoursPerDayPerConnection.get(key);
            if (!hoursPerConnection.containsKey(trase)) {
                hoursPerConnection.put(trase, 0d);
            }
            double value = hoursPerConnection.get(trase) + duration;
            hoursPerConnection.put(trase, value);
        } else {
            HashMap<String, Double> hoursPerConnection = new HashMap<String, Double>();
            double value = duration;
            hoursPerConnection.put(trase, value);
            hoursPerDayPerConnection.put(key, hoursPerConnection);
        }
    }

    /**
     * Two instants are the same day when their yyyyMMdd strings match in the default time zone.
     */
    private static boolean isSameDay(Date date1, Date date2) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        return fmt.format(date1).equals(fmt.format(date2));
    }

    /**
     * Same pattern as the history file names.
     */
    private static String getStringRepOfDate(Date date) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy.MM.dd");
        return fmt.format(date);
    }

    /**
     * Sends a GET for the cancelled trips of one vessel between start and end, each formatted to
     * the minute, and reads one CancelledTrip per Trip element. Any exception is printed and the
     * trips parsed before it are returned. An error status makes getInputStream throw, so the
     * result is then empty.
     */
    public static ArrayList<CancelledTrip> getCancelledTrips(String userName, String password, String token, long start, long end, int mmsiOfVessel) {
        ArrayList<CancelledTrip> list = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            String urlAsString = "https://" + ServerConnection.serverURL + "/SyvelorAPI/GetCancelledPublicTransportationTrips?" + "start=" + sdf.format(new Date(start))
                    + "&end=" + sdf.format(new Date(end)) + "&vessel=" + mmsiOfVessel;

            java.net.URL url = new java.net.URL(urlAsString);
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            // Asks the server to close the connection after this response.
            connection.setRequestProperty("Connection", "Close");
            String sAuthHeader = "";

            // A non-empty token is sent as Bearer; otherwise user:password goes as Basic. A null
            // token throws here and the result is an empty list.
            if (token.isEmpty()) {
                Base64Encoder enc = new Base64Encoder(userName + ":" + password);
                sAuthHeader = "Basic " + enc.processString();
                connection.setRequestProperty("Authorization", sAuthHeader);
            } else {
                sAuthHeader = "Bearer " + token;
                connection.setRequestProperty("Authorization", sAuthHeader);
            }

            connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
            connection.setDoOutput(true);
            connection.connect();

            // Non-validating parser with external entities and external DTD loading switched off,
            // so parsing does not reach out for outside resources.
            SAXBuilder builder = new SAXBuilder(false);
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            boolean usGZip = false;
            // Reading the header fields makes the connection fetch the response if it has not
            // already.
            Map<String, List<String>> map = connection.getHeaderFields();
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                if (entry.getKey() != null) {
                    // Header names are matched without regard to case, as servers write them
                    // differently.
                    if (entry.getKey().equalsIgnoreCase("Content-Encoding")) {
                        // The value list must hold exactly "gzip" as one element; a single
                        // combined value such as "gzip, deflate" does not match.
                        if (entry.getValue().contains("gzip")) {
                            usGZip = true;
                        }
                    }

                    // The header list prints as "[n]", so the brackets are stripped before
                    // parsing. For example, "[2048]" gives 2.048.
                    if (entry.getKey().contains("Content-Length")) {
                        try {
                            double kb = Double.parseDouble(entry.getValue().toString().replace("[", "").replace("]", "").trim());
                            kb = kb / 1000;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            Document doc = null;
            // A gzip body has to be inflated before JDOM can parse it.
            if (usGZip) {
                doc = builder.build(new GZIPInputStream(connection.getInputStream()));
            } else {
                doc = builder.build(connection.getInputStream());
            }
            Element root = doc.getRootElement();
            // Only direct Trip children of the root are read.
            List cTripList = root.getChildren("Trip");

            for (int i = 0; i < cTripList.size(); i++) {
                Element cTrip = (Element) cTripList.get(i);
                String id = cTrip.getChildText("ID");
                String reason = cTrip.getChildText("Reason");
                List cStopList = cTrip.getChild("Stops").getChildren("Stop");
                // A trip's bay and time are taken from its first stop. A trip with no Stops
                // element or no Stop throws, which ends parsing and keeps the trips read before
                // it.
                Element firstStop = (Element) cStopList.get(0);
                String bay = firstStop.getChildText("Bay");
                // The departure text must fit the same minute-level pattern as the request, or the
                // parse throws.
                long date = sdf.parse(firstStop.getChildText("Departure")).getTime();
                CancelledTrip ct = new CancelledTrip(id, bay, reason, date);
                list.add(ct);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Fetches captain's log data for a time range and groups it by vessel MMSI. It returns null on
     * a non-200 status or on any exception, so a missing section element or a bad number drops the
     * whole result rather than part of it.
     */
    public static HashMap<Integer, VesselCaptainsLogs> getCaptainsReports(String userName, String password, String token, long start, long end, int mmsiOfVessel) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            // Date-only pattern for the two per-connection sections; all other dates carry
            // minutes.
            SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");

            String urlAsString = "https://" + ServerConnection.serverURL + "/SyvelorAPI/GetCaptainsLog?start=" + sdf.format(new Date(start)) + "&end=" + sdf.format(new Date(end))
                    + "&mmsi=" + mmsiOfVessel + "&includepostgeneratedstoplist=false";

            java.net.URL url = new java.net.URL(urlAsString);
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setRequestProperty("Connection", "Close");
            String sAuthHeader = "";

            if (token.isEmpty()) {
                Base64Encoder enc = new Base64Encoder(userName + ":" + password);
                sAuthHeader = "Basic " + enc.processString();
                connection.setRequestProperty("Authorization", sAuthHeader);
            } else {
                sAuthHeader = "Bearer " + token;
                connection.setRequestProperty("Authorization", sAuthHeader);
            }

            connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
            connection.setDoOutput(true);
            connection.connect();
            
            // Asking for the status sends the request if it has not been sent.
            int responseCode = connection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {

                SAXBuilder builder = new SAXBuilder(false);
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                boolean usGZip = false;
                Map<String, List<String>> map = connection.getHeaderFields();
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    if (entry.getKey() != null) {
                        if (entry.getKey().equalsIgnoreCase("Content-Encoding")) {
                            if (entry.getValue().contains("gzip")) {
                                usGZip = true;
                            }
                        }

                        if (entry.getKey().contains("Content-Length")) {
                            try {
                                double kb = Double.parseDouble(entry.getValue().toString().replace("[", "").replace("]", "").trim());
                                kb = kb / 1000;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // One VesselCaptainsLogs per MMSI, created with seven empty lists when a vessel's
                // first kept registration appears.
                HashMap<Integer, VesselCaptainsLogs> currentCaptainsLogs = new HashMap<>();
                Document doc = null;
                if (usGZip) {
                    doc = builder.build(new GZIPInputStream(connection.getInputStream()));
                } else {
                    doc = builder.build(connection.getInputStream());
                }
                Element root = doc.getRootElement();
                // Moored and repair entries are kept whatever their values, unlike the fuel and
                // oil sections below.
                List moredRepairRegistrations = root.getChild("MoredRepairRegistrations").getChildren("MoredRepairRegistration");
                for (int i = 0; i < moredRepairRegistrations.size(); i++) {
                    Element moredRepairRegistration = (Element) moredRepairRegistrations.get(i);
                    int mmsi = Integer.parseInt(moredRepairRegistration.getChildText("Vessel"));
                    int moored = Integer.parseInt(moredRepairRegistration.getChildText("Moored"));
                    int repair = Integer.parseInt(moredRepairRegistration.getChildText("Repair"));
                    int month = Integer.parseInt(moredRepairRegistration.getChildText("Month"));
                    int year = Integer.parseInt(moredRepairRegistration.getChildText("Year"));
                    long regDate = sdf.parse(moredRepairRegistration.getChildText("RegDate")).getTime();
                    if (!currentCaptainsLogs.containsKey(mmsi)) {
                        currentCaptainsLogs.put(mmsi, new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mmsi));
                    }
                    MooredRepairedRegistration reg = new MooredRepairedRegistration(moored, repair, month, year, regDate);
                    currentCaptainsLogs.get(mmsi).getMooredRepairRegs().add(reg);
                }

                List fuelLevelRegistrations = root.getChild("FuelLevelRegistrations").getChildren("FuelLevelRegistration");
                for (int i = 0; i < fuelLevelRegistrations.size(); i++) {
                    Element fuelLevelRegistration = (Element) fuelLevelRegistrations.get(i);
                    int mmsi = Integer.parseInt(fuelLevelRegistration.getChildText("Vessel"));
                    int amount = Integer.parseInt(fuelLevelRegistration.getChildText("Amount"));
                    int type = Integer.parseInt(fuelLevelRegistration.getChildText("Type"));
                    long date = sdf.parse(fuelLevelRegistration.getChildText("Date")).getTime();
                    long regDate = sdf.parse(fuelLevelRegistration.getChildText("RegDate")).getTime();
                    // Zero amounts are skipped, so a vessel with only zero registrations gets no
                    // map entry from this section.
                    if (amount != 0) {
                        if (!currentCaptainsLogs.containsKey(mmsi)) {
                            currentCaptainsLogs.put(mmsi, new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mmsi));
                        }
                        FuelRegistration reg = new FuelRegistration(new Date(regDate), amount, type, new Date(date));
                        currentCaptainsLogs.get(mmsi).getFuelRegs().add(reg);
                    }
                }

                List fuelBunkeringRegistrations = root.getChild("FuelBunkeringRegistrations").getChildren("FuelBunkeringRegistration");
                for (int i = 0; i < fuelBunkeringRegistrations.size(); i++) {
                    Element fuelBunkeringRegistration = (Element) fuelBunkeringRegistrations.get(i);
                    int mmsi = Integer.parseInt(fuelBunkeringRegistration.getChildText("Vessel"));
                    int amount = Integer.parseInt(fuelBunkeringRegistration.getChildText("Amount"));
                    int type = Integer.parseInt(fuelBunkeringRegistration.getChildText("Type"));
                    long date = sdf.parse(fuelBunkeringRegistration.getChildText("Date")).getTime();
                    long regDate = sdf.parse(fuelBunkeringRegistration.getChildText("RegDate")).getTime();
                    if (amount != 0) {
                        if (!currentCaptainsLogs.containsKey(mmsi)) {
                            currentCaptainsLogs.put(mmsi, new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mmsi));
                        }
                        FuelRegistration reg = new FuelRegistration(new Date(regDate), amount, type, new Date(date));
                        currentCaptainsLogs.get(mmsi).getFuelBunkeringRegs().add(reg);
                    }
                }
                List lubOilLevelRegistrations = root.getChild("LubOilLevelRegistrations").getChildren("LubOilLevelRegistration");
                for (int i = 0; i < lubOilLevelRegistrations.size(); i++) {
                    Element lubOilLevelRegistration = (Element) lubOilLevelRegistrations.get(i);
                    int mmsi = Integer.parseInt(lubOilLevelRegistration.getChildText("Vessel"));
                    int amount = Integer.parseInt(lubOilLevelRegistration.getChildText("Amount"));
                    long date = sdf.parse(lubOilLevelRegistration.getChildText("Date")).getTime();
                    long regDate = sdf.parse(lubOilLevelRegistration.getChildText("RegDate")).getTime();
                    if (amount != 0) {
                        if (!currentCaptainsLogs.containsKey(mmsi)) {
                            currentCaptainsLogs.put(mmsi, new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mmsi));
                        }
                        LubricationOilRegistration reg = new LubricationOilRegistration(new Date(regDate), amount);
                        currentCaptainsLogs.get(mmsi).getLubOilLevelRegs().add(reg);
                    }
                }
                List lubOilBunkeringRegistrations = root.getChild("LubOilBunkeringRegistrations").getChildren("LubOilBunkeringRegistration");
                for (int i = 0; i < lubOilBunkeringRegistrations.size(); i++) {
                    Element lubOilBunkeringRegistration = (Element) lubOilBunkeringRegistrations.get(i);
                    int mmsi = Integer.parseInt(lubOilBunkeringRegistration.getChildText("Vessel"));
                    int amount = Integer.parseInt(lubOilBunkeringRegistration.getChildText("Amount"));
                    long date = sdf.parse(lubOilBunkeringRegistration.getChildText("Date")).getTime();
                    long regDate = sdf.parse(lubOilBunkeringRegistration.getChildText("RegDate")).getTime();
                    if (amount != 0) {
                        if (!currentCaptainsLogs.containsKey(mmsi)) {
                            currentCaptainsLogs.put(mmsi, new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mmsi));
                        }
                        LubricationOilRegistration reg = new LubricationOilRegistration(new Date(regDate), amount);
                        currentCaptainsLogs.get(mmsi).getLubOilBunkeringRegs().add(reg);
                    }
                }

                // Every time-in-traffic entry is kept, including zero values.
                List timeInTrafficRegistrations = root.getChild("TimeInTrafficPerConnection").getChildren("Registration");
                DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
                formatSymbols.setDecimalSeparator('.');
                // The English symbols with '.' as separator and grouping off give text that
                // Double.parseDouble reads back. For example, 1234.567 becomes "1234.57" and then
                // 1234.57.
                DecimalFormat twoDecimals = new DecimalFormat("###,###.##", formatSymbols); //format to at most 2 decimals
                twoDecimals.setGroupingUsed(false);
                for (int i = 0; i < timeInTrafficRegistrations.size(); i++) {
                    Element timeInTrafficRegistration = (Element) timeInTrafficRegistrations.get(i);
                    int mmsi = Integer.parseInt(timeInTrafficRegistration.getChildText("Vessel"));
                    String id = timeInTrafficRegistration.getChildText("Id");
                    long date = sdfDay.parse(timeInTrafficRegistration.getChildText("Date")).getTime();
                    double value = Double.parseDouble(timeInTrafficRegistration.getChildText("Value"));
                    // Rounds through text; the result is the rounded value, not a distance.
                    double dist = Double.parseDouble(twoDecimals.format(value));
                    if (!currentCaptainsLogs.containsKey(mmsi)) {
                        currentCaptainsLogs.put(mmsi, new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mmsi));
                    }
                    TimeInTrafficRegistration reg = new TimeInTrafficRegistration(mmsi, date, id, dist);
                    currentCaptainsLogs.get(mmsi).getTimeInTrafficRegs().add(reg);
                }

                List totalDistancePerConnectionRegistrations = root.getChild("TotalDistancePerConnection").getChildren("Registration");
                for (int i = 0; i < totalDistancePerConnectionRegistrations.size(); i++) {
                    Element timeInTrafficRegistration = (Element) totalDistancePerConnectionRegistrations.get(i);
                    int mmsi = Integer.parseInt(timeInTrafficRegistration.getChildText("Vessel"));
                    String id = timeInTrafficRegistration.getChildText("Id");
                    long date = sdfDay.parse(timeInTrafficRegistration.getChildText("Date")).getTime();
                    double value = Double.parseDouble(timeInTrafficRegistration.getChildText("Value"));
                    double dist = Double.parseDouble(twoDecimals.format(value));
                    // Only distances that are still nonzero after rounding are kept; 0.004 rounds
                    // to 0 and is dropped.
                    if (dist != 0) {
                        if (!currentCaptainsLogs.containsKey(mmsi)) {
                            currentCaptainsLogs.put(mmsi, new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mmsi));
                        }
                        TotalDistancePerConnectionRegistration reg = new TotalDistancePerConnectionRegistration(id, date, dist);
                        currentCaptainsLogs.get(mmsi).getDistanceRegs().add(reg);
                    }
                }

                // Each vessel's seven lists are sorted by their own ordering before the fuel
                // consumption is calculated, so that calculation runs on sorted lists.
                Iterator iter = currentCaptainsLogs.keySet().iterator();
                VesselCaptainsLogs vl;
                while (iter.hasNext()) {
                    vl = currentCaptainsLogs.get(iter.next());
                    Collections.sort(vl.getFuelBunkeringRegs());
                    Collections.sort(vl.getFuelRegs());
                    Collections.sort(vl.getLubOilBunkeringRegs());
                    Collections.sort(vl.getLubOilLevelRegs());
                    Collections.sort(vl.getMooredRepairRegs());
                    Collections.sort(vl.getDistanceRegs());
                    Collections.sort(vl.getTimeInTrafficRegs());
                    // Runs once per vessel, after all of its lists are filled and sorted.
                    vl.calculateFuelConsumtion();
                }

                return currentCaptainsLogs;
            }
            // Reached only when the status is not 200, and then null is returned.
            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to get captains log, response code is " + responseCode);
        } catch (Exception ex) {
            // Any parse or network failure ends here, giving null rather than partial logs.
            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to get captains log, exception is " + ex.toString());
        }
        return null;
    }
    
    /**
     * Text of the most recent APC sensor message, overwritten on each call to sendApcData and
     * shared by all callers.
     */
    public static String lastAPC = "";
    
     /**
      * Reports passenger counts for the leg from stop currentStopNumber to the next stop. The
      * counts are stored on the destination stop, and an APC sensor message is always published
      * first. The trip metadata is published only when both stops have centroid entries, and the
      * method then returns true, otherwise false. A value of -1 for cars, cars left at the bay,
      * remaining passengers or crew becomes an empty Optional. A last stop has no next stop and
      * get throws.
      */
     public static boolean sendApcData(TripInformation currentTrip, int currentStopNumber, int alightingAdult, int numberOfPassengers, int boardingAdult, int numberOfCars, int numberOfCarsLeftAtBay, int numberOfRestPassengers, int numberOfCrew) {

        // Off unless the registry holds "ssnenable"; the value is passed on in the trip metadata.
        boolean enableSSN = false;
        if (Registry.isKeyStoredInRegistry("ssnenable")) {
            enableSSN = Boolean.parseBoolean(Registry.getValueFromRegistry("ssnenable"));
        }
        // The stop being left, used as the origin.
        TripStopInformation tsi = currentTrip.getTripStops().get(currentStopNumber);

        // Writes the counts onto the shared trip object, so callers holding the same
        // TripInformation see them. Crew and car counts are stored even when they are -1.
        TripStopInformation destination = currentTrip.getTripStops().get(currentStopNumber + 1);
        destination.setNumberOfPassengersOnBoardToBay(numberOfPassengers);
        destination.setNumberOfCrew(numberOfCrew);
        destination.setNumberOfCarsLeftAtBay(numberOfCarsLeftAtBay);
        destination.setNumberOfCars(numberOfCars);

        // Only the ADULT category is reported, so the alighting and boarding totals equal the
        // adult counts.
        CategoryActivity activity = new CategoryActivity("ADULT", alightingAdult, boardingAdult);
        int alightingTotal = alightingAdult;
        int boardingTotal = boardingAdult;
        ArrayList<CategoryActivity> catList = new ArrayList<>();
        catList.add(activity);

        Optional<Integer> callSequenceNumber = Optional.of(currentStopNumber);
        Optional<String> currentJourneyRef = Optional.of(currentTrip.getIdentifier());
        // Optional.of throws on null, so a missing journey reference has to become Optional.empty.
        Optional<String> journeyRef = currentTrip.getJourneyRef() == null ? Optional.empty() : Optional.of(currentTrip.getJourneyRef());

        Optional<String> stopPointRef = Optional.of(tsi.getId());

        // Emit APC sensor data
        APCSensor sensor = new APCSensor(UUID.randomUUID().toString(), "syvelor-apc", alightingTotal, boardingTotal, System.currentTimeMillis(), System.currentTimeMillis(), catList, callSequenceNumber, currentJourneyRef, journeyRef, stopPointRef);
        MQTTEngine.getInstance().sendMsg(sensor, new String[]{MQTTEngine.TOPIC_APC_SENSOR});
        // Updated after the publish, so lastAPC reflects the message just sent.
        lastAPC = MsgParser.getInstance().fromAPCSensor(sensor);

        //BUILD AND SEND METADATA
        Optional<Integer> vehiclesOnboard = numberOfCars == -1 ? Optional.empty() : Optional.of(numberOfCars);
        Optional<Integer> vehiclesAtQuay = numberOfCarsLeftAtBay == -1 ? Optional.empty() : Optional.of(numberOfCarsLeftAtBay);
        Optional<Integer> passengersAtQuay = numberOfRestPassengers == -1 ? Optional.empty() : Optional.of(numberOfRestPassengers);
        Optional<Integer> crew = numberOfCrew == -1 ? Optional.empty() : Optional.of(numberOfCrew);
        // Integer.parseInt throws if the stored vessel MMSI is not an integer, and the exception
        // leaves this method after the APC message was already sent.
        Optional<Integer> vehicleId = Optional.of(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")));
        boolean originOK = true;
        // Both stops need a centroid entry for their area name; each missing one is logged
        // separately.
        if (!ServerConnection.getInstance().getCentroideMap().containsKey(destination.getAreaName())) {
            originOK = false;
            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Missing centroide data for stop " + destination.getAreaName());
        }
        boolean destOK = true;
        if (!ServerConnection.getInstance().getCentroideMap().containsKey(tsi.getAreaName())) {
            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Missing centroide data for stop " + tsi.getAreaName());
            destOK = false;
        }

        // The metadata takes the trip's first departure, the origin and destination ids, times and
        // centroid X and Y, and the stop number both as given and plus one.
        if (originOK && destOK) {
            //Send internal meta
            InternalTripMeta itm = new InternalTripMeta(currentTrip.getTripStops().getFirst().getDeparture(),
                    ServerConnection.getInstance().getUserName(),
                    System.currentTimeMillis(),
                    currentTrip.getIdentifier(),
                    currentStopNumber + 1,
                    numberOfPassengers,
                    vehiclesOnboard,
                    vehiclesAtQuay,
                    crew,
                    vehicleId,
                    tsi.getAreaName(),
                    Optional.of(tsi.getId()),
                    destination.getAreaName(),
                    Optional.of(destination.getId()),
                    tsi.getDeparture(),
                    destination.getArrival(),
                    ServerConnection.getInstance().getCentroideMap().get(tsi.getAreaName()).getX(),
                    ServerConnection.getInstance().getCentroideMap().get(tsi.getAreaName()).getY(),
                    ServerConnection.getInstance().getCentroideMap().get(destination.getAreaName()).getX(),
                    ServerConnection.getInstance().getCentroideMap().get(destination.getAreaName()).getY(), enableSSN,
                    passengersAtQuay,
                    Optional.of(currentStopNumber),
                    currentTrip.getJourneyRef() == null ? Optional.empty() : Optional.of(currentTrip.getJourneyRef()),
                    Optional.of(catList));
            // Both publishes below use this one serialized payload.
            String payload = MsgParser.getInstance().fromInternalTripMeta(itm);

            // Sent at QoS AT_LEAST_ONCE, so a subscriber may receive a copy more than once. The
            // same payload goes to two topics, with the final flag false here and true on the
            // second send.
            MQTTEngine.getInstance().sendMsg(payload, MQTTEngine.TOPIC_INTERNAL_TRIP_META, MqttQos.AT_LEAST_ONCE, false);
            MQTTEngine.getInstance().sendMsg(payload, new String("sensors/apc_sensors/syvelor_apc_sensor_internal"), MqttQos.AT_LEAST_ONCE, true);

            // True means the APC message and both metadata publishes were issued.
            return true;
        }
        // Only the APC message was sent; the metadata was skipped for a missing centroid.
        return false;
    }

   
}
