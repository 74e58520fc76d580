/*
 * Turns fixed-width text lines from the Regtopp resource files into maps of entity objects keyed
 * by composite text IDs. Each method reads fields at fixed character offsets, builds a key by
 * joining the raw text of the code fields, and stores one object per key, so a later stop, trip or
 * day code line with an existing key replaces the earlier one, while trip pattern lines merge into
 * one pattern. The keys are shared: trip stops carry stop keys and trip indices carry trip pattern
 * keys, so callers can join the maps.
 */
package no.callalia.regtopp.parser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import no.callalia.regtopp.entity.DayCode;
import no.callalia.regtopp.entity.Stop;
import no.callalia.regtopp.entity.TripIndex;
import no.callalia.regtopp.entity.TripPattern;
import no.callalia.regtopp.entity.TripStop;
import no.callalia.regtopp.exception.DateFormatException;

/**
 * Parser for resources used in queries. Builds a structure out of the information in the 
 * Regtopp files. All parsing implementation details are kept here.
 *
 */
public class StructureParser {
	/**
	 * Parses stop information
	 * @return A map of all stops in the regtopp resource
	 */
	public HashMap<String, Stop> parseStops(List<String> stopStrings) {
		// Each line must be at least 87 characters long, or the substring and charAt calls throw
		// StringIndexOutOfBoundsException.
		HashMap<String, Stop> stops = new HashMap<String, Stop>();
		for (String string : stopStrings) {
			String adminCodeStr = string.substring(0, 3);
			char runNrChar = string.charAt(3);
			String stopNrStr = string.substring(4, 12);
			
			// The key keeps leading zeros, so "001" with run '2' and stop "00000345" gives
			// "001200000345", the same form trip stops store as stopID.
			String id = adminCodeStr +runNrChar +stopNrStr;
			// Integer.parseInt throws NumberFormatException on blanks or other non-numeric text,
			// which stops the whole parse.
			int adminCode = Integer.parseInt(adminCodeStr);
			// Character.getNumericValue does not throw; it returns -1 for a blank, so
			// single-character fields are not checked.
			int runNr = Character.getNumericValue(runNrChar);
			int stopNr = Integer.parseInt(stopNrStr);
			// Text fields keep their padding, as nothing is trimmed.
			String completeName = string.substring(12, 42);
			String shortName = string.substring(42, 47);
			String zone = string.substring(47, 53);
			int xCoordinate = Integer.parseInt(string.substring(53, 63));
			int yCoordinate = Integer.parseInt(string.substring(63, 73));
			int zoneNr1 = Integer.parseInt(string.substring(73, 78));
			int zoneNr2 = Integer.parseInt(string.substring(78,83));
			int type = Character.getNumericValue(string.charAt(83));
			int boardingTime = Integer.parseInt(string.substring(84,86));
			int classType = Character.getNumericValue(string.charAt(86));
			
			Stop stop = new Stop(id);
			stop.setAdminCode(adminCode);
			stop.setRunNr(runNr);
			stop.setStopNr(stopNr);
			stop.setCompleteName(completeName);
			stop.setShortName(shortName);
			stop.setZone(zone);
			stop.setXCoordinate(xCoordinate);
			stop.setYCoordinate(yCoordinate);
			stop.setZoneNr1(zoneNr1);
			stop.setZoneNr2(zoneNr2);
			stop.setType(type);
			stop.setBoardingTime(boardingTime);
			stop.setClassType(classType);
			
			// A duplicate key overwrites the earlier stop.
			stops.put(id, stop);
		}
		return stops;
	}

	/**
	 * Parses trip patterns
	 * @param tmsStrings to parse.
	 * @return a HashMap<String, TripPatter> with string as key
	 */
	public HashMap<String, TripPattern> parseTripPatterns(List<String> tmsStrings) {
		HashMap<String, TripPattern> tripPatterns = new HashMap<String, TripPattern>();
		for (String string : tmsStrings) {
			String adminCodeStr = string.substring(0, 3);
			char runNrChar = string.charAt(3);
			String lineNrStr = string.substring(4, 8);
			char directionChar = string.charAt(8);
			String tripPatternNrString = string.substring(9, 11);
			String stopNrStr = string.substring(14, 22);
		
			// Every line is one stop, and lines with an equal id build up the same pattern.
			String id = adminCodeStr+runNrChar+lineNrStr+directionChar+tripPatternNrString;
			String stopID = adminCodeStr+runNrChar+stopNrStr;
			// The sequence number sits at columns 11 to 13, between the pattern number and the
			// stop number.
			int sequenceNr = Integer.parseInt(string.substring(11, 14));
			int stopNr = Integer.parseInt(stopNrStr);
			int driveTimeArrival = Integer.parseInt(string.substring(22, 25));
			int stopPointNrArrival = Integer.parseInt(string.substring(25, 27));
			int driveTimeDeparture = Integer.parseInt(string.substring(27, 30));
			int stopPointNrDeparture = Integer.parseInt(string.substring(30, 32));
			
			TripStop tripStop = new TripStop(id, sequenceNr, stopID);
			tripStop.setStopNr(stopNr);
			tripStop.setDriveTimeArrival(driveTimeArrival);
			tripStop.setStopPointNrArrival(stopPointNrArrival);
			tripStop.setDriveTimeDeparture(driveTimeDeparture);
			tripStop.setStopPointNrDeparture(stopPointNrDeparture);
			
			TripPattern tripPattern;
			// Destination, remark, monitor and distance are read only from the first line seen for
			// a pattern, so that line needs 47 characters while later lines for the pattern need
			// only 32.
			if (!tripPatterns.containsKey(id)){
				int adminCode = Integer.parseInt(adminCodeStr);
				int tripPatternNr = Integer.parseInt(tripPatternNrString);
				int lineNr = Integer.parseInt(lineNrStr);
				int direction = Character.getNumericValue(directionChar);
				int runNr = Character.getNumericValue(runNrChar);
				int destinationNr = Integer.parseInt(string.substring(32, 36));
				int remarkNr = Integer.parseInt(string.substring(36, 39));
				String monitor = string.substring(39, 41);
				int distance = Integer.parseInt(string.substring(41, 47));
				
				tripPattern = new TripPattern(id, new LinkedList<TripStop>());
				tripPattern.setAdminCode(adminCode);
				tripPattern.setTripPatternNr(tripPatternNr);
				tripPattern.setLineNr(lineNr);
				tripPattern.setDirection(direction);
				tripPattern.setRunNr(runNr);
				tripPattern.setDestinationNr(destinationNr);
				tripPattern.setRemarkNr(remarkNr);
				tripPattern.setMonitorNr(monitor);
				tripPattern.setDistance(distance);
				
				tripPatterns.put(id, tripPattern);
			} else {
				tripPattern = tripPatterns.get(id);
			}
			// Sorting after each add keeps stops in ascending sequence whatever order the lines
			// arrive in, e.g. sequences 3, 1, 2 end up as 1, 2, 3.
			tripPattern.getStops().add(tripStop);
			Collections.sort(tripPattern.getStops());
		}
		return tripPatterns;		
	}

	/**
	 * Parses the trip indices
	 * @param tixStrings to parse
	 * @return a HashMap<String,TripInex> with string as key
	 */
	public HashMap<String, TripIndex> parseTripIndices(List<String> tixStrings) {
		HashMap<String, TripIndex> tripIndices = new HashMap<String, TripIndex>();
		for (String string : tixStrings) {
			String adminCodeString = string.substring(0, 3);
			char runNrChar = string.charAt(3);
			String lineNrString = string.substring(4, 8);
			String tripNrString = string.substring(8, 12);
			// Direction and pattern number come from columns 40 to 42 and are joined in the same
			// layout as TripPattern ids, so tripPatternID matches the pattern map key.
			String tripPatternNrString = string.substring(41, 43);
			char directionChar = string.charAt(40);
			
			// The trip key uses the trip number rather than direction and pattern, so each trip on
			// a line gets its own key.
			String id = adminCodeString +runNrChar +lineNrString +tripNrString;
			String tripPatternID = adminCodeString+runNrChar+lineNrString+directionChar+tripPatternNrString;
			int adminCode = Integer.parseInt(adminCodeString);
			int runNr = Character.getNumericValue(runNrChar);
			int lineNr = Integer.parseInt(lineNrString);
			int tripNr = Integer.parseInt(tripNrString);
			int tripPatternNr = Integer.parseInt(tripPatternNrString);
			int direction = Character.getNumericValue(directionChar);
			int transportType = Integer.parseInt(string.substring(12, 15));
			int dayCodeNr = Integer.parseInt(string.substring(15, 19));
			int companyCode = Integer.parseInt(string.substring(19, 22));
			int remarkNr1 = Integer.parseInt(string.substring(22, 25));
			int remarkNr2 = Integer.parseInt(string.substring(25, 28));
			int destinationDepartureNr = Integer.parseInt(string.substring(28, 32));
			// The public line number and the four-character departure time stay as unparsed text.
			String publicLineNr = string.substring(32, 40);
			String departureTime = string.substring(43, 47);
			int packageTransport = Character.getNumericValue(string.charAt(47));
			int fareCode = Character.getNumericValue(string.charAt(48));
			int announcementType = Character.getNumericValue(string.charAt(49));
			int trafficType = Character.getNumericValue(string.charAt(50));
			int destinationArrivalNr = Integer.parseInt(string.substring(51,55));
			// Lines must be at least 62 characters long.
			int trafficDays = Integer.parseInt(string.substring(55, 62));

			TripIndex tripIndex = new TripIndex(id, tripPatternID);
			tripIndex.setAdminCode(adminCode);
			tripIndex.setRunNr(runNr);
			tripIndex.setLineNr(lineNr);
			tripIndex.setTripNr(tripNr);
			tripIndex.setTransportType(transportType);
			tripIndex.setDayCodeNr(dayCodeNr);
			tripIndex.setCompanyCode(companyCode);
			tripIndex.setRemarkNr1(remarkNr1);
			tripIndex.setRemarkNr2(remarkNr2);
			tripIndex.setDestinationDepartureNr(destinationDepartureNr);
			tripIndex.setPublicLineNr(publicLineNr);
			tripIndex.setDirection(direction);
			tripIndex.setTripPatternNr(tripPatternNr);
			tripIndex.setDepartureTime(departureTime);
			tripIndex.setPackageTransport(packageTransport);
			tripIndex.setFareCode(fareCode);
			tripIndex.setAnnouncementType(announcementType);
			tripIndex.setTrafficType(trafficType);
			tripIndex.setDestinationArrivalNr(destinationArrivalNr);
			tripIndex.setTrafficDays(trafficDays);

			tripIndices.put(id, tripIndex);
		}
		return tripIndices;
	}

	/**
	 * Parses day codes. The first line holds the start date and week day and is removed from the list.
	 * @param dayCodeStrings as a list of strings for parsing.
	 * @return a HashMap<String, DayCode> with string as key
	 * @throws ParseException 
	 * @throws DateFormatException 
	 * @throws IllegalArgumentException 
	 */
	public HashMap<String, DayCode> parseDayCodes(List<String> dayCodeStrings) throws ParseException, DateFormatException, IllegalArgumentException {
		HashMap<String, DayCode> dayCodes = new HashMap<String, DayCode>();
		
		// Rejects null or empty input before remove(0) below would fail on it.
		if (dayCodeStrings == null || dayCodeStrings.size() == 0) {
			throw new IllegalArgumentException("Argument null or empty");
		}
		
		// remove(0) takes the header line out of the caller's list, so that list must allow
		// removal and is one line shorter afterwards.
		String dateAndDay = dayCodeStrings.remove(0);
		String startDateString = dateAndDay.substring(0, 6);
		char weekDayChar = dateAndDay.charAt(6);
				
		// The header holds a yyMMdd start date in columns 0 to 5 and a weekday digit in column 6;
		// a date that cannot be parsed throws ParseException.
		Date startDate = new SimpleDateFormat("yyMMdd").parse(startDateString);
		int weekDay = Character.getNumericValue(weekDayChar);
		
		Calendar cal = Calendar.getInstance(new Locale("no", "NO"));
		cal.setTime(startDate);
		
		for (String string : dayCodeStrings) {
			String adminCodeString = string.substring(0, 3);
			char runNrChar = string.charAt(3);
			String dayCodeNrString = string.substring(4, 8);
			
			String id = adminCodeString +runNrChar +dayCodeNrString;
			int adminCode = Integer.parseInt(adminCodeString);
			int runNr = Character.getNumericValue(runNrChar);
			int dayCodeNr = Integer.parseInt(dayCodeNrString);
			
			// Each day code counts forward on its own copy, so every code starts again from the
			// start date.
			Calendar tempCal = (Calendar) cal.clone();
			
			HashMap<Date, Boolean> dateTrips = new HashMap<Date, Boolean>();
			// Columns 8 to 399 give 392 flags, one per consecutive day: column 8 is the start
			// date, column 9 the day after, and so on. A '1' marks the day true and any other
			// character false. Lines shorter than 400 characters throw
			// StringIndexOutOfBoundsException.
			for (char code: string.substring(8, 400).toCharArray()) {
				// Keys are the start date's time of day on each later day, so a lookup must use a
				// Date at that same instant.
				Date key = tempCal.getTime();
				dateTrips.put(key,  Character.getNumericValue(code)==1);
				tempCal.add(Calendar.DATE, 1);
			}
		
			DayCode dayCode = new DayCode(id);
			dayCode.setAdminCode(adminCode);
			dayCode.setRunNr(runNr);
			dayCode.setDayCodeNr(dayCodeNr);
			// Every day code gets the same start date and weekday from the header line.
			dayCode.setStartDate(startDate);
			dayCode.setWeekDay(weekDay);
			dayCode.setDayCodes(dateTrips);
			
			dayCodes.put(id, dayCode);
		}
		return dayCodes;		
	}

}
