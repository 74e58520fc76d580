/*
 * Converts MQTT message text in JSON form to entity objects and back again. Each parseX method
 * builds its own json-simple parser, reads named keys from the top-level object and converts ISO
 * date-time strings to epoch milliseconds. It then passes the values to one entity constructor. If
 * anything throws during reading, the method catches it, prints the raw message and returns null,
 * so callers must check the result for null. Each fromX method puts entity getter values into a
 * new JSONObject and mostly writes timestamps as UTC text to whole seconds. The shared instance
 * holds no state, and every parser and date formatter is created inside the method that uses it.
 */
package com.belvera.mqtt;

import com.belvera.mqtt.entities.APCSensor;
import com.belvera.mqtt.entities.AssignmentAttemptRequest;
import com.belvera.mqtt.entities.AssignmentAttemptRequestSignOff;
import com.belvera.mqtt.entities.AudioInfo;
import com.belvera.mqtt.entities.CurrentDestinationDisplay;
import com.belvera.mqtt.entities.CurrentVehicleJourneyDetails;
import com.belvera.mqtt.entities.CurrentVehicleJourneyExpectedCall;
import com.belvera.mqtt.entities.DPIAck;
import com.belvera.mqtt.entities.DPIArriving;
import com.belvera.mqtt.entities.DPIETA;
import com.belvera.mqtt.entities.DPIJourney;
import com.belvera.mqtt.entities.DPINextStop;
import com.belvera.mqtt.entities.DPIPA;
import com.belvera.mqtt.entities.DeviationInformation;
import com.belvera.mqtt.entities.Door;
import com.belvera.mqtt.entities.EstimatedCall;
import com.belvera.mqtt.entities.ExternalDisplay;
import com.belvera.mqtt.entities.ExternalSequenceCallBooking;
import com.belvera.mqtt.entities.ExternalStopCancel;
import com.belvera.mqtt.entities.ExternalTripCancel;
import com.belvera.mqtt.entities.ExternalTripMeta;
import com.belvera.mqtt.entities.Hanover;
import com.belvera.mqtt.entities.InternalCurrentConnection;
import com.belvera.mqtt.entities.InternalLastVisitedManueverZone;
import com.belvera.mqtt.entities.InternalLastVisitedPassengerZone;
import com.belvera.mqtt.entities.InternalLeftQuay;
import com.belvera.mqtt.entities.InternalLocation;
import com.belvera.mqtt.entities.InternalMetHyd;
import com.belvera.mqtt.entities.InternalPlayAudio;
import com.belvera.mqtt.entities.InternalPlayVideo;
import com.belvera.mqtt.entities.InternalQuayChange;
import com.belvera.mqtt.entities.InternalRunningTotalDistance;
import com.belvera.mqtt.entities.InternalSilenceDPI;
import com.belvera.mqtt.entities.InternalSilencePA;
import com.belvera.mqtt.entities.InternalStatic;
import com.belvera.mqtt.entities.InternalTripMeta;
import com.belvera.mqtt.entities.InternalVesselStatic;
import com.belvera.mqtt.entities.InternalWarningDangerZone;
import com.belvera.mqtt.entities.InternalWarningTrase;
import com.belvera.mqtt.entities.JourneyCancel;
import com.belvera.mqtt.entities.JourneyUpdate;
import com.belvera.mqtt.entities.Location;
import com.belvera.mqtt.entities.Notification;
import com.belvera.mqtt.entities.NotificationLine;
import com.belvera.mqtt.entities.OmitJourney;
import com.belvera.mqtt.entities.OperatingMode;
import com.belvera.mqtt.entities.PEAudio;
import com.belvera.mqtt.entities.RefreshVessel;
import com.belvera.mqtt.entities.Response;
import com.belvera.mqtt.entities.SignOff;
import com.belvera.mqtt.entities.SignOn;
import com.belvera.mqtt.entities.SituationElement;
import com.belvera.mqtt.entities.SwapIndexOfTrip;
import com.belvera.mqtt.entities.TelemetrySensor;
import com.belvera.mqtt.entities.WeatherAtLocation;
import com.belvera.mqtt.objects.Call;
import com.belvera.mqtt.objects.CallUpdate;
import com.belvera.mqtt.objects.CategoryActivity;
import com.belvera.mqtt.objects.Contractor;
import com.belvera.mqtt.objects.DirectionOfLine;
import com.belvera.mqtt.objects.GeoLocation;
import com.belvera.mqtt.objects.JourneyPatternPoint;
import com.belvera.mqtt.objects.LaterCall;
import com.belvera.mqtt.objects.Line;
import com.belvera.mqtt.objects.OmitCall;
import com.belvera.mqtt.objects.OmitTrip;
import com.belvera.mqtt.objects.PAContent;
import com.belvera.mqtt.objects.Place;
import com.belvera.mqtt.objects.PreviousCall;
import com.belvera.mqtt.objects.SituationMessage;
import com.belvera.mqtt.objects.Speaker;
import com.belvera.mqtt.objects.StopArea;
import com.belvera.mqtt.objects.StopPlace;
import com.belvera.mqtt.objects.TransportAuthority;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Optional;
import java.util.TimeZone;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Holds only the lazily created shared instance. The result of each method therefore depends only
 * on its argument and, for plain-day fields, on the system default time zone.
 */
public class MsgParser {
    /**
     * Set by the first getInstance call and returned unchanged by every later call.
     */
    private static MsgParser theInstance;

    /**
     * Returns the shared parser and creates it on first use. The constructor is private, so this
     * is the only way to obtain an instance.
     */
    public static MsgParser getInstance() {
        if (theInstance == null) {
            theInstance = new MsgParser();
        }

        return theInstance;
    }


    private MsgParser() {
    }

    /**
     * Reads serviceJourneyId and the two indexes. Each index goes through toString and
     * Integer.parseInt, so the number 3 and the string "3" both give 3. A decimal such as 3.5, or
     * a missing key, throws and the method returns null.
     */
    public SwapIndexOfTrip parseSwapIndexOfTrip(String msg) {
        try {
            JSONParser parser = new JSONParser();
            // The message must be a JSON object, because a top-level array fails this cast. A
            // missing required key also fails: get returns null and the toString that follows
            // throws. Both cases end in the catch block.
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            String serviceJourneyId = jsonObject.get("serviceJourneyId").toString();

            // Both indexes are required. They are stored as sent, with no check that they differ
            // or are non-negative.
            int prevIndex = Integer.parseInt(jsonObject.get("prevIndex").toString());
            int newIndex = Integer.parseInt(jsonObject.get("newIndex").toString());

            return new SwapIndexOfTrip(serviceJourneyId, prevIndex, newIndex);
        } catch (Exception e) {
            System.out.println("Unable to parse swap index -> " + msg);
            return null;
        }
    }


    /**
     * Builds a call booking whose operatingDayDate is a plain day converted to that day's local
     * midnight in the system default zone. The stored millis therefore depend on the host zone.
     * fromExternalSequenceCallBooking formats with the same zone-less pattern, so on one host the
     * same day text comes back.
     */
    public ExternalSequenceCallBooking parseExternalSequenceCallBooking(String msg) {
        try {
            // This SimpleDateFormat keeps the system zone and default lenient mode. An
            // out-of-range month or day rolls forward into the next month or year instead of
            // failing.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            boolean booked = Boolean.parseBoolean(jsonObject.get("booked").toString());
            // DateFormat.parse reads from the start of the text and may stop before the end. A
            // value with a time after the date part still parses, and only its date is kept.
            long operatingDayDate = dateFormat.parse(jsonObject.get("operatingDayDate").toString()).getTime();
            String vehicleJourneyRef = jsonObject.get("vehicleJourneyRef").toString();
            String traceId = jsonObject.get("traceId").toString();
            int callSequenceNumber = Integer.parseInt(jsonObject.get("callSequenceNumber").toString());

            // count is optional and an absent key gives an empty Optional. A key present with JSON
            // null makes toString throw, and the whole booking is then lost.
            Optional<Integer> count = jsonObject.containsKey("count") ? Optional.of(Integer.parseInt(jsonObject.get("count").toString())) : Optional.empty();
            ExternalSequenceCallBooking escb = new ExternalSequenceCallBooking(operatingDayDate, vehicleJourneyRef, traceId, callSequenceNumber, booked, count);
            return escb;
        } catch (Exception e) {
            System.out.println("Unable to parse external sequence call booking -> " + msg);
            return null;
        }
    }

    /**
     * Reads the enableDpi flag and the time it applies from. Boolean.parseBoolean returns true
     * only for the text "true" in any letter case, so "yes" or 1 gives false. A missing key throws
     * and the method returns null.
     */
    public InternalSilenceDPI parseSilenceDPI(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            boolean gateOpen = Boolean.parseBoolean(jsonObject.get("enableDpi").toString());
            // ISO_DATE_TIME needs an offset or zone in the text. A value such as 10:00:00 with no
            // offset cannot form a ZonedDateTime and throws. Accepted forms include 10:00:00+02:00
            // and 08:00:00Z, which are the same instant.
            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            // Moving to the system zone keeps the same instant. The epoch millis taken two lines
            // below are therefore identical to those of the parsed value; only the intermediate
            // object's zone changes.
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            // Milliseconds in the input are kept here. The fromX writers later drop them, so a
            // parse of 08:00:00.750Z gives 750 more milliseconds than a parse of the written-back
            // text.
            long fixDateTime = Date.from(sysTime.toInstant()).getTime();

            InternalSilenceDPI state = new InternalSilenceDPI(gateOpen, fixDateTime);

            return state;
        } catch (Exception e) {
            System.out.println("Unable to parse silence dpi -> " + msg);
            return null;
        }
    }

    /**
     * Reads traceId, refreshType and timestamp, the three keys fromRefresh writes. Parsing
     * fromRefresh output gives the same values except for any milliseconds the writer dropped.
     */
    public RefreshVessel parseRefresh(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            String traceId = jsonObject.get("traceId").toString();
            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("timestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long timestamp = Date.from(sysTime.toInstant()).getTime();
            // refreshType must be an integer, as a number or numeric string. The value 2.0 arrives
            // as a Double whose text is "2.0", and Integer.parseInt rejects that text.
            int refreshType = Integer.parseInt(jsonObject.get("refreshType").toString());

            RefreshVessel r = new RefreshVessel(timestamp, traceId, refreshType);
            return r;
        } catch (Exception e) {
            System.out.println("Unable to parse refresh vessel -> " + msg);
            return null;
        }

    }

    /**
     * Builds a Door through its no-argument constructor and two setters, unlike most parsers here,
     * which use one constructor. fromDoor writes the same doorOpen and atDateTime keys.
     */
    public Door parseDoor(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            // doorOpen is required. Only "true" in any letter case counts as open; any other text,
            // including 1, gives a closed door.
            boolean gateOpen = Boolean.parseBoolean(jsonObject.get("doorOpen").toString());
            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long fixDateTime = Date.from(sysTime.toInstant()).getTime();

            // Setters are applied only after both values have parsed. A failure above therefore
            // never returns a half-filled Door.
            Door state = new Door();
            state.setTimestamp(fixDateTime);
            state.setOpen(gateOpen);

            return state;
        } catch (Exception e) {
            System.out.println("Unable to parse gate state -> " + msg);
            return null;
        }
    }

    /**
     * Builds the expected-call state in three layers: required top-level fields, three optional
     * top-level times, then an optional previousCall object and an optional laterCalls array.
     * Optional values are tested with containsKey. An absent key gives an empty Optional, while a
     * key present with JSON null makes toString throw, so the whole message yields null. On
     * failure this method also prints the stack trace.
     */
    public CurrentVehicleJourneyExpectedCall parseCurrentVehicleJourneyExpectedCall(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            // eventTimestamp and updatedAtDateTime are both required and converted the same way.
            // They become two separate epoch-millisecond values in the result.
            ZonedDateTime timeE = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTimeE = timeE.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTimeE.toInstant()).getTime();
            String traceId = jsonObject.get("traceId").toString();

            ZonedDateTime timeU = ZonedDateTime.parse(jsonObject.get("updatedAtDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTimeU = timeU.withZoneSameInstant(ZoneId.systemDefault());
            long updatedAtDateTime = Date.from(sysTimeU.toInstant()).getTime();

            String vehicleJourneyRef = jsonObject.get("vehicleJourneyRef").toString();
            String pointRef = jsonObject.get("pointRef").toString();
            int callSequenceNumber = Integer.parseInt(jsonObject.get("callSequenceNumber").toString());
            boolean atStop = Boolean.parseBoolean(jsonObject.get("atStop").toString());

            // Each of the three optional times is read only when its key is present. A present but
            // malformed time fails the whole message instead of leaving just that time empty.
            Optional<Long> estimatedTimeOfArrival = Optional.empty();
            if (jsonObject.containsKey("estimatedTimeOfArrival")) {
                ZonedDateTime time_ = ZonedDateTime.parse(jsonObject.get("estimatedTimeOfArrival").toString(), DateTimeFormatter.ISO_DATE_TIME);
                ZonedDateTime sysTime_ = time_.withZoneSameInstant(ZoneId.systemDefault());
                long ts = Date.from(sysTime_.toInstant()).getTime();
                estimatedTimeOfArrival = Optional.of(ts);
            }


            Optional<Long> observedTimeOfArrival = Optional.empty();
            if (jsonObject.containsKey("observedTimeOfArrival")) {
                ZonedDateTime time_ = ZonedDateTime.parse(jsonObject.get("observedTimeOfArrival").toString(), DateTimeFormatter.ISO_DATE_TIME);
                ZonedDateTime sysTime_ = time_.withZoneSameInstant(ZoneId.systemDefault());
                long ts = Date.from(sysTime_.toInstant()).getTime();
                observedTimeOfArrival = Optional.of(ts);
            }

            Optional<Long> estimatedTimeOfDeparture = Optional.empty();
            if (jsonObject.containsKey("estimatedTimeOfDeparture")) {
                ZonedDateTime time_ = ZonedDateTime.parse(jsonObject.get("estimatedTimeOfDeparture").toString(), DateTimeFormatter.ISO_DATE_TIME);
                ZonedDateTime sysTime_ = time_.withZoneSameInstant(ZoneId.systemDefault());
                long ts = Date.from(sysTime_.toInstant()).getTime();
                estimatedTimeOfDeparture = Optional.of(ts);
            }


            // serviceDeviation is required and must be an integer. The values 12 and "12" parse,
            // but 12.0 becomes the text "12.0", which Integer.parseInt rejects.
            int serviceDeviation = Integer.parseInt(jsonObject.get("serviceDeviation").toString());

            // When previousCall is present, it needs its own callSequenceNumber and pointRef. Its
            // two observed times and its restriction are optional, using the same containsKey rule
            // as the top level.
            Optional<PreviousCall> previousCall = Optional.empty();
            if (jsonObject.containsKey("previousCall")) {
                JSONObject previousCallObject = (JSONObject) jsonObject.get("previousCall");

                int callSequenceNumberPC = Integer.parseInt(previousCallObject.get("callSequenceNumber").toString());
                String pointRefPC = previousCallObject.get("pointRef").toString();

                Optional<Long> observedTimeOfArrivalPC = Optional.empty();
                if (previousCallObject.containsKey("observedTimeOfArrival")) {
                    ZonedDateTime time_ = ZonedDateTime.parse(previousCallObject.get("observedTimeOfArrival").toString(), DateTimeFormatter.ISO_DATE_TIME);
                    ZonedDateTime sysTime_ = time_.withZoneSameInstant(ZoneId.systemDefault());
                    long ts = Date.from(sysTime_.toInstant()).getTime();
                    observedTimeOfArrivalPC = Optional.of(ts);
                }

                Optional<Long> observedTimeOfDeparturePC = Optional.empty();
                if (previousCallObject.containsKey("observedTimeOfDeparture")) {
                    ZonedDateTime time_ = ZonedDateTime.parse(previousCallObject.get("observedTimeOfDeparture").toString(), DateTimeFormatter.ISO_DATE_TIME);
                    ZonedDateTime sysTime_ = time_.withZoneSameInstant(ZoneId.systemDefault());
                    long ts = Date.from(sysTime_.toInstant()).getTime();
                    observedTimeOfDeparturePC = Optional.of(ts);
                }

                Optional<String> restriction = Optional.empty();
                if (previousCallObject.containsKey("restriction")) {
                    restriction = Optional.of(previousCallObject.get("restriction").toString());
                }

                PreviousCall pc = new PreviousCall(callSequenceNumberPC, pointRefPC, restriction, observedTimeOfArrivalPC, observedTimeOfDeparturePC);
                previousCall = Optional.of(pc);
            }


            // laterCalls has two empty states that stay distinct: an empty array gives an Optional
            // holding an empty list, and a missing key gives an empty Optional. Array order is
            // kept in the list.
            Optional<ArrayList<LaterCall>> laterCalls = Optional.empty();
            if (jsonObject.containsKey("laterCalls")) {
                JSONArray cArray = (JSONArray) jsonObject.get("laterCalls");
                ArrayList<LaterCall> cList = new ArrayList<>();
                // Each later call needs callSequenceNumber and pointRef. One element missing
                // either fails the whole message, not just that element.
                for (Object o : cArray.toArray()) {
                    JSONObject a = (JSONObject) o;

                    int callSequenceNumberPC = Integer.parseInt(a.get("callSequenceNumber").toString());
                    String pointRefPC = a.get("pointRef").toString();

                    Optional<Long> estimatedTimeOfArrivalPC = Optional.empty();
                    if (a.containsKey("estimatedTimeOfArrival")) {
                        ZonedDateTime time_ = ZonedDateTime.parse(a.get("estimatedTimeOfArrival").toString(), DateTimeFormatter.ISO_DATE_TIME);
                        ZonedDateTime sysTime_ = time_.withZoneSameInstant(ZoneId.systemDefault());
                        long ts = Date.from(sysTime_.toInstant()).getTime();
                        estimatedTimeOfArrivalPC = Optional.of(ts);
                    }

                    Optional<Long> estimatedTimeOfDeparturePC = Optional.empty();
                    if (a.containsKey("estimatedTimeOfDeparture")) {
                        ZonedDateTime time_ = ZonedDateTime.parse(a.get("estimatedTimeOfDeparture").toString(), DateTimeFormatter.ISO_DATE_TIME);
                        ZonedDateTime sysTime_ = time_.withZoneSameInstant(ZoneId.systemDefault());
                        long ts = Date.from(sysTime_.toInstant()).getTime();
                        estimatedTimeOfDeparturePC = Optional.of(ts);
                    }

                    Optional<String> restriction = Optional.empty();
                    if (a.containsKey("restriction")) {
                        restriction = Optional.of(a.get("restriction").toString());
                    }

                    LaterCall lc = new LaterCall(callSequenceNumberPC, pointRefPC, restriction, estimatedTimeOfArrivalPC, estimatedTimeOfDeparturePC);
                    cList.add(lc);
                }

                laterCalls = Optional.of(cList);
            }

            CurrentVehicleJourneyExpectedCall cvjec = new CurrentVehicleJourneyExpectedCall(
                    eventTimestamp,
                    traceId,
                    vehicleJourneyRef,
                    pointRef,
                    updatedAtDateTime,
                    callSequenceNumber,
                    serviceDeviation,
                    atStop,
                    estimatedTimeOfArrival,
                    observedTimeOfArrival,
                    estimatedTimeOfDeparture,
                    previousCall,
                    laterCalls
            );
            return cvjec;
        } catch (Exception e) {
            System.out.println("Unable to parse current vehicle journey expected call -> " + msg);
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Reads journey identity, the transport authority, the planned start and end, the origin place
     * and the ordered list of calls. The transportAuthority object with all four keys, the origin
     * object and the calls array are all required. Nested objects are cast directly, so a string
     * in their place throws ClassCastException and the method returns null.
     */
    public CurrentVehicleJourneyDetails parseCurrentVehicleJourneyDetails(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime timeE = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTimeE = timeE.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTimeE.toInstant()).getTime();

            String traceId = jsonObject.get("traceId").toString();


            // operatingDayDate is parsed as a full date-time with an offset, not as a plain day. A
            // bare yyyy-MM-dd value throws here. fromCurrentVehicleJourneyDetails writes it back
            // as a full UTC timestamp, which this line accepts.
            ZonedDateTime timeO = ZonedDateTime.parse(jsonObject.get("operatingDayDate").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTimeO = timeO.withZoneSameInstant(ZoneId.systemDefault());
            long operatingDayDate = Date.from(sysTimeO.toInstant()).getTime();


            String vehicleJourneyRef = jsonObject.get("vehicleJourneyRef").toString();
            String journeyNumber = jsonObject.get("journeyNumber").toString();
            String journeyPatternRef = jsonObject.get("journeyPatternRef").toString();

            Optional<String> timedJourneyPatternRef = Optional.empty();
            if (jsonObject.containsKey("timedJourneyPatternRef")) {
                timedJourneyPatternRef = Optional.of(jsonObject.get("timedJourneyPatternRef").toString());
            }

            String transportModeCode = jsonObject.get("transportModeCode").toString();

            // The authority's ref, code, name and number are all read with toString. Numeric
            // values are kept as their text, so a number 7 becomes "7".
            JSONObject transportAuthority = (JSONObject) jsonObject.get("transportAuthority");
            String ref = transportAuthority.get("ref").toString();
            String code = transportAuthority.get("code").toString();
            String name = transportAuthority.get("name").toString();
            String number = transportAuthority.get("number").toString();
            TransportAuthority ta = new TransportAuthority(ref, code, name, number);

            Optional<Contractor> contractor = Optional.empty();


            ZonedDateTime timePS = ZonedDateTime.parse(jsonObject.get("plannedStartDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTimePS = timePS.withZoneSameInstant(ZoneId.systemDefault());
            long plannedStartDateTime = Date.from(sysTimePS.toInstant()).getTime();

            ZonedDateTime timePE = ZonedDateTime.parse(jsonObject.get("plannedEndDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTimePE = timePE.withZoneSameInstant(ZoneId.systemDefault());
            long plannedEndDateTime = Date.from(sysTimePE.toInstant()).getTime();


            // The origin object itself must exist, but name and shortName are each optional. An
            // empty origin object gives a Place with two empty Optionals.
            JSONObject origin = (JSONObject) jsonObject.get("origin");

            Optional<String> nameO = Optional.empty();
            if (origin.containsKey("name")) {
                nameO = Optional.of(origin.get("name").toString());
            }

            Optional<String> shortName = Optional.empty();
            if (origin.containsKey("shortName")) {
                shortName = Optional.of(origin.get("shortName").toString());
            }

            Place originPlace = new Place(nameO, shortName);


            Optional<Line> line = Optional.empty();
            Optional<DirectionOfLine> directionOfLine = Optional.empty();

            // Each call needs sequenceNumber, a journeyPatternPoint with ref, and arrival and
            // departure objects. Arrival holds latestDateTime and arrivalType; departure holds
            // earliestDateTime and departureType. One malformed call fails the whole message.
            JSONArray cArray = (JSONArray) jsonObject.get("calls");

            ArrayList<Call> cList = new ArrayList<>();

            for (Object o : cArray.toArray()) {
                JSONObject a = (JSONObject) o;

                int sequenceNumber = Integer.parseInt(a.get("sequenceNumber").toString());

                JSONObject journeyPatternPoint = (JSONObject) a.get("journeyPatternPoint");
                String refjpp = journeyPatternPoint.get("ref").toString();
                // String.valueOf turns a missing isTimingPoint into the text "null", which parses
                // as false. This key is therefore optional, unlike the booleans in this class that
                // call toString directly.
                Boolean isTimingPoint = Boolean.parseBoolean(String.valueOf(journeyPatternPoint.get("isTimingPoint")));

                Optional<GeoLocation> location = Optional.empty();

                Optional<Long> distanceFromPrevious = Optional.empty();

                JourneyPatternPoint jpp = new JourneyPatternPoint(refjpp, isTimingPoint, location, distanceFromPrevious);

                Optional<StopArea> sa = Optional.empty();
                // stopArea is optional. When present, it must have ref and name, while shortName
                // may be left out.
                if (a.containsKey("stopArea")) {
                    JSONObject stopArea = (JSONObject) a.get("stopArea");
                    String refsa = stopArea.get("ref").toString();
                    String namesa = stopArea.get("name").toString();
                    Optional<String> shortNamesa = Optional.empty();
                    if (stopArea.containsKey("shortName")) {
                        shortNamesa = Optional.of(stopArea.get("shortName").toString());
                    }
                    sa = Optional.of(new StopArea(refsa, namesa, shortNamesa));
                }

                // Only latestDateTime is taken from arrival and only earliestDateTime from
                // departure. Other keys in those objects are ignored.
                JSONObject arrival = (JSONObject) a.get("arrival");
                ZonedDateTime time_ = ZonedDateTime.parse(arrival.get("latestDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
                ZonedDateTime sysTime_ = time_.withZoneSameInstant(ZoneId.systemDefault());
                long latestDateTime = Date.from(sysTime_.toInstant()).getTime();
                String arrivalType = arrival.get("arrivalType").toString();

                JSONObject departure = (JSONObject) a.get("departure");
                ZonedDateTime timed = ZonedDateTime.parse(departure.get("earliestDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
                ZonedDateTime sysTimed = timed.withZoneSameInstant(ZoneId.systemDefault());
                long earliestDateTime = Date.from(sysTimed.toInstant()).getTime();
                String departureType = departure.get("departureType").toString();

                // isCancelledCall, cancelReason and cancelReasonIdentifier are independent
                // optionals. A call can carry a reason without a cancelled flag, and the reason
                // identifier must be an integer.
                Optional<Boolean> stopCancelled = Optional.empty();
                if (a.containsKey("isCancelledCall")) {
                    Boolean isCancelledCall = Boolean.parseBoolean(a.get("isCancelledCall").toString());
                    stopCancelled = Optional.of(isCancelledCall);
                }

                Optional<String> cancelReason = Optional.empty();
                if (a.containsKey("cancelReason")) {
                    cancelReason = Optional.of(a.get("cancelReason").toString());
                }

                Optional<Integer> cancelReasonIdentifier = Optional.empty();
                if (a.containsKey("cancelReasonIdentifier")) {
                    cancelReasonIdentifier = Optional.of(Integer.parseInt(a.get("cancelReasonIdentifier").toString()));
                }

                Call call = new Call(
                        sequenceNumber,
                        jpp,
                        sa,
                        latestDateTime,
                        arrivalType,
                        earliestDateTime,
                        departureType,
                        stopCancelled,
                        cancelReason,
                        cancelReasonIdentifier
                );

                cList.add(call);
            }

            CurrentVehicleJourneyDetails cvjd = new CurrentVehicleJourneyDetails(
                    eventTimestamp,
                    operatingDayDate,
                    plannedStartDateTime,
                    plannedEndDateTime,
                    traceId,
                    vehicleJourneyRef,
                    journeyNumber,
                    journeyPatternRef,
                    transportModeCode,
                    timedJourneyPatternRef,
                    ta,
                    contractor,
                    originPlace,
                    line,
                    directionOfLine,
                    cList
            );

            return cvjd;
        } catch (Exception e) {
            System.out.println("Unable to parse current vehicle journey details -> " + msg);
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Reads a warning with position, name, vessel number and the list of line names. latitude and
     * longitude accept JSON numbers or numeric strings through Double.valueOf. The lines array is
     * required, so a message without it yields null.
     */
    public InternalWarningTrase parseInternalWarningTrase(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime timeE = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTimeE = timeE.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTimeE.toInstant()).getTime();

            String traceId = jsonObject.get("traceId").toString();
            String trase = jsonObject.get("trase").toString();
            String name = jsonObject.get("name").toString();
            // internalId and currentVehicleJourney are optional by containsKey. When present, they
            // must not be JSON null, because toString would then throw.
            Optional<String> internalId = jsonObject.containsKey("internalId") ? Optional.of(jsonObject.get("internalId").toString()) : Optional.empty();
            Optional<String> currentVehicleJourney = jsonObject.containsKey("currentVehicleJourney") ? Optional.of(jsonObject.get("currentVehicleJourney").toString()) : Optional.empty();
            Double latitude = Double.valueOf(jsonObject.get("latitude").toString());
            Double longitude = Double.valueOf(jsonObject.get("longitude").toString());
            // mmsi must fit in an int. A value above 2147483647 makes Integer.valueOf throw, and
            // the whole warning is lost.
            Integer mmsi = Integer.valueOf(jsonObject.get("mmsi").toString());

            // Each lines element must be an object holding a line key. A bare string element fails
            // the JSONObject cast. Array order is kept in the list.
            JSONArray cArray = (JSONArray) jsonObject.get("lines");

            ArrayList<String> lines = new ArrayList<>();

            for (Object o : cArray.toArray()) {
                JSONObject a = (JSONObject) o;
                String line = a.get("line").toString();
                lines.add(line);
            }
            return new InternalWarningTrase(eventTimestamp, trase, latitude, longitude, name, traceId, mmsi, internalId, lines, currentVehicleJourney);
        } catch (Exception e) {
            System.out.println("Unable to parse internal warning trase -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the same position, name, vessel number and trace fields as parseInternalWarningTrase,
     * without internalId or lines. fromWarningDangerZone writes the matching keys.
     */
    public InternalWarningDangerZone parseInternalWarningDangerZone(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime timeE = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTimeE = timeE.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTimeE.toInstant()).getTime();

            String traceId = jsonObject.get("traceId").toString();
            String trase = jsonObject.get("trase").toString();
            String name = jsonObject.get("name").toString();
            Optional<String> currentVehicleJourney = jsonObject.containsKey("currentVehicleJourney") ? Optional.of(jsonObject.get("currentVehicleJourney").toString()) : Optional.empty();
            Double latitude = Double.valueOf(jsonObject.get("latitude").toString());
            Double longitude = Double.valueOf(jsonObject.get("longitude").toString());
            Integer mmsi = Integer.valueOf(jsonObject.get("mmsi").toString());

            return new InternalWarningDangerZone(eventTimestamp, trase, latitude, longitude, name, traceId, mmsi, currentVehicleJourney);
        } catch (Exception e) {
            System.out.println("Unable to parse internal warning trase -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * destination is the only required text field besides traceId and the timestamp. The other
     * three display texts are optional and are written back by fromExternalDisplay only when
     * present.
     */
    public ExternalDisplay parseExternalDisplay(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            String traceId = jsonObject.get("traceId").toString();

            String destination = jsonObject.get("destination").toString();

            // publicCode and alternativeMessage use containsKey, so an explicit JSON null in
            // either one fails the whole message.
            Optional<String> publicCode = jsonObject.containsKey("publicCode") ? Optional.of(jsonObject.get("publicCode").toString()) : Optional.empty();
            Optional<String> alternativeMessage = jsonObject.containsKey("alternativeMessage") ? Optional.of(jsonObject.get("alternativeMessage").toString()) : Optional.empty();
            // destinationDisplay is tested with get()==null instead, so an explicit JSON null here
            // is read as absent rather than failing.
            Optional<String> destinationDisplay = jsonObject.get("destinationDisplay") == null ? Optional.empty() : Optional.of(jsonObject.get("destinationDisplay").toString());


            return new ExternalDisplay(eventTimestamp, traceId, publicCode, destination, alternativeMessage, destinationDisplay);

        } catch (Exception e) {
            System.out.println("Unable to parse external display -> " + msg);
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Reads a public announcement: its reference, trace id and ordered content items. Each item
     * needs a type, and duration and src are optional. fromDPIPA writes the same keys, including
     * src, which it reads through the getScr getter.
     */
    public DPIPA parseDPIPA(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            String ref = jsonObject.get("ref").toString();
            String traceId = jsonObject.get("traceId").toString();

            // content is required. An empty array gives an announcement with an empty content list
            // rather than null.
            JSONArray cArray = (JSONArray) jsonObject.get("content");

            ArrayList<PAContent> cList = new ArrayList<>();

            for (Object o : cArray.toArray()) {
                JSONObject a = (JSONObject) o;
                String type = a.get("type").toString();
                // duration is cast to Long, so it must be a JSON integer. The value 5 works, but
                // 5.0 (a Double) or "5" (a String) throws ClassCastException. intValue keeps the
                // low 32 bits, so a value beyond int range wraps around.
                Optional<Integer> duration = a.containsKey("duration") ? Optional.of(Long.valueOf((Long) a.get("duration")).intValue()) : Optional.empty();
                Optional<String> scr = a.containsKey("src") ? Optional.of(a.get("src").toString()) : Optional.empty();

                PAContent c = new PAContent(type, duration, scr);
                cList.add(c);
            }

            DPIPA pa = new DPIPA(eventTimestamp, ref, cList, traceId);
            return pa;

        } catch (Exception e) {
            System.out.println("Unable to parse dpi pa -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a situation with required open flag, externalId, traceId, heading, body and start and
     * end times, plus eight optional fields. Each optional field becomes an empty Optional when
     * its key is absent. affectedDate stays text and is not parsed as a date.
     */
    public SituationElement parseSituationElement(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("startDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long startDateTime = Date.from(sysTime.toInstant()).getTime();

            time = ZonedDateTime.parse(jsonObject.get("endDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long endDateTime = Date.from(sysTime.toInstant()).getTime();

            // All eight optionals use containsKey, so a key sent with JSON null fails the whole
            // situation instead of reading as empty.
            Optional<String> affectedLine = jsonObject.containsKey("affectedLine") ? Optional.of(jsonObject.get("affectedLine").toString()) : Optional.empty();
            Optional<String> internalLine = jsonObject.containsKey("internalLine") ? Optional.of(jsonObject.get("internalLine").toString()) : Optional.empty();
            Optional<String> affectedVehicleJourneyRef = jsonObject.containsKey("affectedVehicleJourneyRef") ? Optional.of(jsonObject.get("affectedVehicleJourneyRef").toString()) : Optional.empty();
            Optional<String> severity = jsonObject.containsKey("severity") ? Optional.of(jsonObject.get("severity").toString()) : Optional.empty();
            Optional<String> externalLink = jsonObject.containsKey("externalLink") ? Optional.of(jsonObject.get("externalLink").toString()) : Optional.empty();
            Optional<String> affectedDate = jsonObject.containsKey("affectedDate") ? Optional.of(jsonObject.get("affectedDate").toString()) : Optional.empty();
            Optional<String> audience = jsonObject.containsKey("audience") ? Optional.of(jsonObject.get("audience").toString()) : Optional.empty();
            // internalCode must be an integer number or numeric string when present. Every other
            // optional field here is kept as text.
            Optional<Integer> internalCode = jsonObject.containsKey("internalCode") ? Optional.of(Integer.parseInt(jsonObject.get("internalCode").toString())) : Optional.empty();

            String heading = jsonObject.get("heading").toString();
            String body = jsonObject.get("body").toString();
            String externalId = jsonObject.get("externalId").toString();
            String traceId = jsonObject.get("traceId").toString();
            boolean open = Boolean.parseBoolean(jsonObject.get("open").toString());

            return new SituationElement(open, externalId, traceId, heading, body, startDateTime, endDateTime, affectedLine, internalLine, affectedVehicleJourneyRef, severity, externalLink, affectedDate, internalCode, audience);

        } catch (Exception e) {
            System.out.println("Unable to parse situation element -> " + msg);
            return null;
        }
    }


    /**
     * Reads an expiry time, an optional heading, message and display duration, and the required
     * list of situation messages. Each listed message needs both heading and body.
     */
    public DeviationInformation parseDeviationInformation(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("expiryDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long expiryDateTime = Date.from(sysTime.toInstant()).getTime();

            Optional<String> heading = jsonObject.containsKey("heading") ? Optional.of(jsonObject.get("heading").toString()) : Optional.empty();
            Optional<String> message = jsonObject.containsKey("message") ? Optional.of(jsonObject.get("message").toString()) : Optional.empty();
            Optional<Integer> displayDurationSeconds = jsonObject.containsKey("displayDurationSeconds") ? Optional.of(Integer.parseInt(jsonObject.get("displayDurationSeconds").toString())) : Optional.empty();

            // situationMessages is required. Without it, toArray is called on null and the method
            // returns null. An empty array gives an empty list.
            JSONArray audioArray = (JSONArray) jsonObject.get("situationMessages");

            ArrayList<SituationMessage> aList = new ArrayList<>();

            for (Object o : audioArray.toArray()) {
                JSONObject a = (JSONObject) o;

                String heading_ = a.get("heading").toString();
                String body = a.get("body").toString();
                SituationMessage sm = new SituationMessage(heading_, body);

                aList.add(sm);
            }

            return new DeviationInformation(expiryDateTime, heading, message, displayDurationSeconds, aList);

        } catch (Exception e) {
            System.out.println("Unable to parse deviation information -> " + msg);
            return null;
        }
    }

    /**
     * Reads a journey cancellation: the trip day, the event time, two journey references, service,
     * user, vehicle number and text. All eight keys are required.
     */
    public JourneyCancel parseCancelJourney(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long atDateTime = Date.from(sysTime.toInstant()).getTime();

            // LocalDate.parse expects exactly yyyy-MM-dd and resolves strictly. An impossible day
            // or a value with a time part fails, unlike the lenient SimpleDateFormat days used
            // elsewhere in this class.
            LocalDate date_ = LocalDate.parse(jsonObject.get("tripDate").toString());
            // The trip day becomes local midnight in the system zone. On a host two hours ahead of
            // UTC, a trip day maps to 22:00 UTC of the previous day, and fromCancelJourney formats
            // it back to the same day text.
            long tripStart = Date.from(date_.atStartOfDay(ZoneId.systemDefault()).toInstant()).getTime();

            String internalJourneyRef = jsonObject.get("internalJourneyRef").toString();
            String vehicleJourneyId = jsonObject.get("vehicleJourneyId").toString();
            String service = jsonObject.get("service").toString();
            String user = jsonObject.get("user").toString();
            // vehicleNumber is read as an int here, while parseSignOn keeps its vehicleNumber as
            // text.
            int vehicleNumber = Integer.valueOf(jsonObject.get("vehicleNumber").toString());
            String text = jsonObject.get("text").toString();

            JourneyCancel jc = new JourneyCancel(tripStart, atDateTime, vehicleJourneyId, internalJourneyRef, service, user, text, vehicleNumber);

            return jc;
        } catch (Exception e) {
            System.out.println("Unable to parse journey cancel -> " + msg);
            return null;
        }
    }

    /**
     * Reads a quay change: its time, the journey, the call sequence number and the original and
     * new quay references. All five keys are required.
     */
    public InternalQuayChange parseInternalQuayChange(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long atDateTime = Date.from(sysTime.toInstant()).getTime();
            String vehicleJourneyRef = jsonObject.get("vehicleJourneyRef").toString();
            String originalQuayRef = jsonObject.get("originalQuayRef").toString();
            String newQuayRef = jsonObject.get("newQuayRef").toString();
            Integer callSequenceNumber = Integer.valueOf(jsonObject.get("callSequenceNumber").toString());

            InternalQuayChange iqc = new InternalQuayChange(atDateTime, vehicleJourneyRef, callSequenceNumber, originalQuayRef, newQuayRef);

            return iqc;
        } catch (Exception e) {
            System.out.println("Unable to parse internal quay change -> " + msg);
            return null;
        }
    }


    /**
     * Reads a running distance total with its day, a reset flag and an optional sequence number
     * and timestamp. totalDistance may be a JSON integer or decimal, because it is parsed from
     * text.
     */
    public InternalRunningTotalDistance parseInternalRunningTotalDistance(String msg) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            // atDate is a plain day parsed leniently in the system zone to local midnight.
            // fromInternalRunningTotalDistance formats it back with the same zone-less pattern.
            long atDate = dateFormat.parse(jsonObject.get("atDate").toString()).getTime();
            double distance = Double.parseDouble(jsonObject.get("totalDistance").toString());
            boolean reset = Boolean.parseBoolean(jsonObject.get("reset").toString());

            // sequenceNumber is read as a long, so values beyond int range are kept. timeStamp
            // below is a full date-time, unlike the day in atDate.
            Optional<Long> sequenceNumber = jsonObject.containsKey("sequenceNumber") ? Optional.of(Long.parseLong(jsonObject.get("sequenceNumber").toString())) : Optional.empty();
            Optional<Long> timeStamp = Optional.empty();

            if (jsonObject.containsKey("timeStamp")) {
                ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("timeStamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
                ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
                long fixDateTime = Date.from(sysTime.toInstant()).getTime();
                timeStamp = Optional.of(fixDateTime);
            }

            return new InternalRunningTotalDistance(distance, atDate, reset, sequenceNumber, timeStamp);
        } catch (Exception e) {
            System.out.println("Unable to parse running total -> " + msg);
            return null;
        }
    }

    /**
     * Reads an operating mode change: its timestamp, message number, mode text and action text.
     * All four keys are required, and messageNumber must be an integer.
     */
    public OperatingMode parseOperatingMode(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("timestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long timestamp = Date.from(sysTime.toInstant()).getTime();

            String operatingMode = jsonObject.get("operatingMode").toString();
            String action = jsonObject.get("action").toString();
            Integer messageNumber = Integer.valueOf(jsonObject.get("messageNumber").toString());

            return new OperatingMode(timestamp, messageNumber, operatingMode, action);
        } catch (Exception e) {
            System.out.println("Unable to parse operating mode -> " + msg);
            return null;
        }
    }

    /**
     * Reads one telemetry reading: its time, name, unit, value and id. All five are required and
     * all except the time are kept as text.
     */
    public TelemetrySensor parseTelemetrySensor(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime utcTime = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = utcTime.withZoneSameInstant(ZoneId.systemDefault());
            long atDateTime = Date.from(sysTime.toInstant()).getTime();
            String name = jsonObject.get("name").toString();
            String unit = jsonObject.get("unit").toString();
            // value is kept as text whatever its JSON type. The number 12.5 becomes "12.5" and
            // true becomes "true", so any numeric handling is left to the consumer.
            String value = jsonObject.get("value").toString();
            String id = jsonObject.get("id").toString();

            TelemetrySensor sensor = new TelemetrySensor(name, id, unit, value, atDateTime);
            return sensor;
        } catch (Exception e) {
            System.out.println("Unable to parse telemetry sensor -> " + msg);
            return null;
        }
    }

    /**
     * Reads a passenger count for one door: trace id, door reference, total alighting and boarding
     * counts, message number and per-category counts. Journey references, call sequence number and
     * stop point are optional.
     */
    public APCSensor parseAPCSensor(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime zonedDateTime = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
            long atDateTime = Date.from(sysTime.toInstant()).getTime();
            String traceId = jsonObject.get("traceId").toString();
            String doorRef = jsonObject.get("doorRef").toString();
            Integer alightingCount = Integer.valueOf(jsonObject.get("alightingCount").toString());
            Integer boardingCount = Integer.valueOf(jsonObject.get("boardingCount").toString());
            // messageNumber is read as a long here, while parseLocation and parseOperatingMode
            // read theirs as int.
            Long messageNumber = Long.valueOf(jsonObject.get("messageNumber").toString());

            Optional<String> journeyRef = jsonObject.containsKey("journeyRef") ? Optional.of(jsonObject.get("journeyRef").toString()) : Optional.empty();
            Optional<String> internalJourneyRef = jsonObject.containsKey("internalJourneyRef") ? Optional.of(jsonObject.get("internalJourneyRef").toString()) : Optional.empty();
            // callSequenceNumber is tested with get()==null, so an explicit JSON null counts as
            // absent. The three string optionals around it use containsKey, so a null there fails
            // the message.
            Optional<Integer> callSequenceNumber = (jsonObject.get("callSequenceNumber") == null) ? Optional.empty() : Optional.of(Integer.parseInt(jsonObject.get("callSequenceNumber").toString()));
            Optional<String> stopPointRef = jsonObject.containsKey("stopPointRef") ? Optional.of(jsonObject.get("stopPointRef").toString()) : Optional.empty();

            // categoryActivities is required. Each entry needs categoryRef, alightingCount and
            // boardingCount, and the totals above are not checked against these per-category
            // counts.
            JSONArray audioArray = (JSONArray) jsonObject.get("categoryActivities");

            ArrayList<CategoryActivity> aList = new ArrayList<>();

            for (Object o : audioArray.toArray()) {
                JSONObject a = (JSONObject) o;

                String categoryRef = a.get("categoryRef").toString();
                Integer alightingCountCategory = Integer.valueOf(a.get("alightingCount").toString());
                Integer boardingCountCategory = Integer.valueOf(a.get("boardingCount").toString());

                CategoryActivity cat = new CategoryActivity(categoryRef, alightingCountCategory, boardingCountCategory);

                aList.add(cat);
            }

            APCSensor sensor = new APCSensor(traceId, doorRef, alightingCount, boardingCount, messageNumber, atDateTime, aList, callSequenceNumber, internalJourneyRef, journeyRef, stopPointRef);

            return sensor;
        } catch (Exception e) {
            System.out.println("Unable to parse apc sensor -> " + msg);
            return null;
        }
    }

    /**
     * Reads a journey id and an ordered list of call updates. Each call needs id, name, arrival
     * and departure, and remark is optional. No top-level timestamp is read.
     */
    public JourneyUpdate parseJourneyUpdate(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            String journeyId = jsonObject.get("journeyId").toString();


            // calls is required. An empty array gives an update with no calls rather than null.
            JSONArray audioArray = (JSONArray) jsonObject.get("calls");

            ArrayList<CallUpdate> aList = new ArrayList<>();

            for (Object o : audioArray.toArray()) {
                JSONObject a = (JSONObject) o;

                Optional<String> remark = a.containsKey("remark") ? Optional.of(a.get("remark").toString()) : Optional.empty();
                String id = a.get("id").toString();
                String name = a.get("name").toString();

                // arrival and departure are direct date-time strings on the call, not nested
                // objects as in parseCurrentVehicleJourneyDetails.
                ZonedDateTime zonedDateTime = ZonedDateTime.parse(a.get("arrival").toString(), DateTimeFormatter.ISO_DATE_TIME);
                ZonedDateTime sysTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
                long arrival = Date.from(sysTime.toInstant()).getTime();

                zonedDateTime = ZonedDateTime.parse(a.get("departure").toString(), DateTimeFormatter.ISO_DATE_TIME);
                sysTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
                long departure = Date.from(sysTime.toInstant()).getTime();

                CallUpdate cu = new CallUpdate(id, name, remark, arrival, departure);
                aList.add(cu);
            }

            JourneyUpdate ju = new JourneyUpdate(journeyId, aList);

            return ju;
        } catch (Exception e) {
            System.out.println("Unable to parse journey update -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads an audio announcement with its event, expiry and preferred start times, reference,
     * trace id and audio items. All three times are required full date-times.
     */
    public PEAudio parseEIAudio(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime zonedDateTime_ = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime_ = zonedDateTime_.withZoneSameInstant(ZoneId.systemDefault());
            long eventDateTime = Date.from(sysTime_.toInstant()).getTime();

            zonedDateTime_ = ZonedDateTime.parse(jsonObject.get("expiryDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            sysTime_ = zonedDateTime_.withZoneSameInstant(ZoneId.systemDefault());
            long expiryDateTime = Date.from(sysTime_.toInstant()).getTime();

            zonedDateTime_ = ZonedDateTime.parse(jsonObject.get("preferredStartDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            sysTime_ = zonedDateTime_.withZoneSameInstant(ZoneId.systemDefault());
            long preferredStartDateTime = Date.from(sysTime_.toInstant()).getTime();

            String pref = jsonObject.get("ref").toString();
            String traceId = jsonObject.get("traceId").toString();

            // Each audio item may carry encoding, inline content or a contentUrl, all optional.
            // The speakers object is required.
            JSONArray audioArray = (JSONArray) jsonObject.get("audio");

            ArrayList<AudioInfo> aList = new ArrayList<>();

            for (Object o : audioArray.toArray()) {
                JSONObject a = (JSONObject) o;

                Optional<String> encoding = a.containsKey("encoding") ? Optional.of(a.get("encoding").toString()) : Optional.empty();
                Optional<String> content = a.containsKey("content") ? Optional.of(a.get("content").toString()) : Optional.empty();
                Optional<String> contentURL = a.containsKey("contentUrl") ? Optional.of(a.get("contentUrl").toString()) : Optional.empty();

                // speakers maps speaker names to volume values. JSONObject is a HashMap, so the
                // speaker list order follows hashing, not the order in the message text.
                JSONObject speakers = (JSONObject) a.get("speakers");
                Iterator<String> keys = speakers.keySet().iterator();

                ArrayList<Speaker> speakerList = new ArrayList<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each volume is parsed from text, so 0.8 and "0.8" both work. A JSON null
                    // value throws and fails the whole message.
                    Double volume = Double.parseDouble(speakers.get(key).toString());
                    Speaker s = new Speaker(key, volume);
                    speakerList.add(s);
                }

                AudioInfo ai = new AudioInfo(encoding, content, contentURL, speakerList);

                aList.add(ai);
            }

            PEAudio aMess = new PEAudio(eventDateTime, expiryDateTime, preferredStartDateTime, pref, aList, traceId);
            return aMess;
        } catch (Exception e) {
            System.out.println("Unable to parse ei audio -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a journey for the passenger display: its ids, the route with its line, and the ordered
     * stop places with coordinates. getOrDefault with a null default behaves like get, so absent
     * ids become null rather than failing.
     */
    public DPIJourney parseDPIJourney(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime zonedDateTime = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            // The String casts throw ClassCastException if an id arrives as a JSON number, even
            // though the key itself is optional.
            String journeyId = (String) jsonObject.getOrDefault("journeyId", null);
            String journeyRef = (String) jsonObject.getOrDefault("journeyRef", null);

            // route and route.line must both be objects. If either is missing, the next
            // getOrDefault call runs on null and the journey yields null.
            JSONObject route = (JSONObject) jsonObject.get("route");
            String route_id = (String) route.getOrDefault("id", null);
            String route_name = (String) route.getOrDefault("name", null);

            JSONObject line = (JSONObject) route.get("line");
            String route_line_id = (String) line.getOrDefault("id", null);
            String route_line_name = (String) line.getOrDefault("name", null);
            String route_line_publicCode = (String) line.getOrDefault("publicCode", null);

            // A LinkedList is used so stop order matches the array order in the message.
            JSONArray stopPlaces = (JSONArray) jsonObject.get("stopPlaces");
            LinkedList<StopPlace> aList = new LinkedList<>();

            for (Object o : stopPlaces.toArray()) {
                JSONObject a = (JSONObject) o;

                String stop_id = a.get("id").toString();
                String stop_name = a.get("name").toString();

                JSONObject location = (JSONObject) a.get("location");
                // Casting an Object to double casts to Double and then unboxes. json-simple makes
                // 59.9 a Double but 60 a Long, so a whole-number coordinate fails with
                // ClassCastException. fromDPIJourney writes doubles such as 60.0, which parse back
                // as Double.
                double stopLat = (double) location.get("latitude");
                double stopLon = (double) location.get("longitude");

                StopPlace sp = new StopPlace(stop_id, stop_name, stopLat, stopLon);
                aList.add(sp);
            }

            DPIJourney journey = new DPIJourney(
                    journeyId,
                    journeyRef,
                    route_id,
                    route_name,
                    route_line_id,
                    route_line_name,
                    route_line_publicCode,
                    eventTimestamp,
                    aList
            );

            return journey;
        } catch (Exception e) {
            System.out.println("Unable to parse dpi journey -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the event time and the ordered list of estimated calls. Each call needs eta,
     * stopPlaceId and text, and its index is optional.
     */
    public DPIETA parseDPIETA(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();


            // estimatedCalls is required. A LinkedList keeps the message order.
            JSONArray etaArray = (JSONArray) jsonObject.get("estimatedCalls");

            LinkedList<EstimatedCall> aList = new LinkedList<>();

            for (Object o : etaArray.toArray()) {
                JSONObject a = (JSONObject) o;

                ZonedDateTime zonedDateTime_ = ZonedDateTime.parse(a.get("eta").toString(), DateTimeFormatter.ISO_DATE_TIME);
                ZonedDateTime sysTime_ = zonedDateTime_.withZoneSameInstant(ZoneId.systemDefault());
                long eta = Date.from(sysTime_.toInstant()).getTime();
                String stop = a.get("stopPlaceId").toString();
                String text = a.get("text").toString();
                // index uses get()==null, so a JSON null or a missing key both give an empty
                // Optional. A present index must be an integer.
                Optional<Integer> index = a.get("index") == null ? Optional.empty() : Optional.of(Integer.parseInt(a.get("index").toString()));

                EstimatedCall call = new EstimatedCall(eta, stop, text, index);
                aList.add(call);
            }

            DPIETA dpiEta = new DPIETA(eventTimestamp, aList);

            return dpiEta;
        } catch (Exception e) {
            System.out.println("Unable to parse dpi eta -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads an omit or restore request. The single omit flag covers every journey in
     * datedServiceJourneys, and each journey may list the specific calls affected. fromOmitJourney
     * writes the same structure back.
     */
    public OmitJourney parseOmitJourney(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            String traceId = jsonObject.get("traceId").toString();
            boolean omit = Boolean.parseBoolean(jsonObject.get("omit").toString());

            JSONArray journeys = (JSONArray) jsonObject.get("datedServiceJourneys");
            ArrayList<OmitTrip> j = new ArrayList<>();

            for (Object o : journeys.toArray()) {
                JSONObject a = (JSONObject) o;

                // A missing datedServiceJourneyId is stored as an empty string instead of failing
                // the message. serviceJourneyId is a true Optional.
                String journeyId = a.get("datedServiceJourneyId") == null ? "" : a.get("datedServiceJourneyId").toString();
                Optional<String> serviceJourneyId = a.get("serviceJourneyId") == null ? Optional.empty() : Optional.of(a.get("serviceJourneyId").toString());
                Optional<ArrayList<OmitCall>> oCalls = Optional.empty();

                // calls is optional per journey. An absent key gives an empty Optional, while an
                // empty array gives an Optional holding an empty list.
                if (a.get("calls") != null) {
                    JSONArray calls = (JSONArray) a.get("calls");
                    ArrayList<OmitCall> c = new ArrayList<>();
                    // Each omitted call needs nsrQuayId and time, while reason and remark may be
                    // absent or null. The JSONArray is iterated directly because it is a list.
                    for (Object c_ : calls) {
                        JSONObject json = (JSONObject) c_;
                        String nsr = json.get("nsrQuayId").toString();
                        Optional<String> reason = json.get("reason") == null ? Optional.empty() : Optional.of(json.get("reason").toString());
                        Optional<String> remark = json.get("remark") == null ? Optional.empty() : Optional.of(json.get("remark").toString());


                        ZonedDateTime time_ = ZonedDateTime.parse(json.get("time").toString(), DateTimeFormatter.ISO_DATE_TIME);
                        ZonedDateTime sysTime_ = time_.withZoneSameInstant(ZoneId.systemDefault());
                        long time_ts = Date.from(sysTime_.toInstant()).getTime();

                        OmitCall oc = new OmitCall(nsr, time_ts, reason, remark);
                        c.add(oc);
                    }
                    oCalls = Optional.of(c);
                }

                OmitTrip ot = new OmitTrip(oCalls, journeyId, serviceJourneyId);
                j.add(ot);
            }

            return new OmitJourney(eventTimestamp, traceId, omit, j);

        } catch (Exception e) {
            System.out.println("Unable to parse omit journey -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a sign-on request: the event time, trace id, the signOn code and the journey ids
     * nested under signOn. fromAssignmentAttemptRequest writes the same nesting.
     */
    public AssignmentAttemptRequest parseAssignmentAttemptRequest(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            String traceId = jsonObject.get("traceId").toString();

            JSONObject signOn = (JSONObject) jsonObject.get("signOn");

            String code = signOn.get("code").toString();

            JSONArray journeys = (JSONArray) signOn.get("datedServiceJourneys");
            ArrayList<String> j = new ArrayList<>();

            for (Object o : journeys.toArray()) {
                JSONObject a = (JSONObject) o;

                // Entries without datedServiceJourneyId are skipped, not failed. Three entries
                // with one missing id therefore give a list of two ids.
                if (a.get("datedServiceJourneyId") != null) {
                    String journeyId = a.get("datedServiceJourneyId").toString();
                    j.add(journeyId);
                }
            }

            return new AssignmentAttemptRequest(eventTimestamp, traceId, code, j);

        } catch (Exception e) {
            System.out.println("Unable to parse assignemnt attempt request -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the event time, trace id and the code nested under signOff. A message without the
     * signOff object yields null.
     */
    public AssignmentAttemptRequestSignOff parseAssignmentAttemptRequestSignOff(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            String traceId = jsonObject.get("traceId").toString();

            JSONObject signOff = (JSONObject) jsonObject.get("signOff");

            String code = signOff.get("code").toString();

            return new AssignmentAttemptRequestSignOff(eventTimestamp, traceId, code);

        } catch (Exception e) {
            System.out.println("Unable to parse assignemnt attempt request sign off -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the next stop for the display: its id, its required integer index and an optional
     * name. fromDPINextStop writes stopPlaceName only when the name is present.
     */
    public DPINextStop parseDPINextStop(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            String stopPlaceId = jsonObject.get("stopPlaceId").toString();
            // index is required here, while the index in parseDPIETA is optional.
            int index = Integer.parseInt(jsonObject.get("index").toString());
            Optional<String> stopName = jsonObject.get("stopPlaceName") == null ? Optional.empty() : Optional.of(jsonObject.get("stopPlaceName").toString());

            DPINextStop dpi = new DPINextStop(eventTimestamp, stopPlaceId, index, stopName);

            return dpi;
        } catch (Exception e) {
            System.out.println("Unable to parse dpi next stop -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the event time and a message object whose keys map to display texts. Each key and
     * value is copied into a HashMap as text, so entry order is not kept.
     */
    public DPIArriving parseDPIArriving(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            JSONObject messages = (JSONObject) jsonObject.get("message");

            HashMap<String, String> mess = new HashMap<>();

            // Every value is stored with toString, so a number becomes its text. A JSON null value
            // throws and fails the whole message. An empty message object gives an empty map.
            for (Object lang : messages.keySet()) {
                Object msg_ = messages.get(lang);
                mess.put(lang.toString(), msg_.toString());
            }

            DPIArriving dpi = new DPIArriving(eventTimestamp, mess);

            return dpi;

        } catch (Exception e) {
            System.out.println("Unable to parse dpi arriving -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads trip metadata from a flat object with no name/payload wrapper, unlike
     * parseExternalTripMeta. The following are required: user, notifySSN, eventTimestamp,
     * tripDate, vehicleJourneyRef, callSequenceNumber and passengers, plus origin and destination
     * objects with name, a time, lat and lon. The optional fields use get()==null, so the JSON
     * nulls that fromInternalTripMeta writes for absent values read back as empty Optionals.
     */
    public InternalTripMeta parseInternalTripMeta(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject payload = (JSONObject) parser.parse(msg);


            // notifySSN is read with parseBoolean, so any text other than "true" gives false. The
            // key is required all the same.
            String user = payload.get("user").toString();
            boolean notifySsn = Boolean.parseBoolean(payload.get("notifySSN").toString());

            ZonedDateTime time = ZonedDateTime.parse(payload.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            // Strict LocalDate parse, converted to local midnight exactly as in
            // parseCancelJourney.
            LocalDate date = LocalDate.parse(payload.get("tripDate").toString());
            long tripStart = Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()).getTime();

            String vehicleJourneyRef = payload.get("vehicleJourneyRef").toString();
            int callSequenceNumber = Integer.parseInt(payload.get("callSequenceNumber").toString());

            // externalVehicleJourneyRef and originCallSequenceNumber link this trip to another
            // journey or an earlier call. Both may be absent or null.
            Optional<String> externalVehicleJourneyRef = payload.get("externalVehicleJourneyRef") == null ? Optional.empty() : Optional.of(payload.get("externalVehicleJourneyRef").toString());
            Optional<Integer> originCallSequenceNumber = payload.get("originCallSequenceNumber") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("originCallSequenceNumber").toString()));

            int passengers = Integer.parseInt(payload.get("passengers").toString());
            // The key is spelled vehiclesOnBoard with a capital B, matching what
            // fromInternalTripMeta writes.
            Optional<Integer> vehiclesOnboard = payload.get("vehiclesOnBoard") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("vehiclesOnBoard").toString()));
            Optional<Integer> vehiclesAtQuay = payload.get("vehiclesAtQuay") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("vehiclesAtQuay").toString()));
            Optional<Integer> passengersAtQuay = payload.get("passengersAtQuay") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("passengersAtQuay").toString()));
            Optional<Integer> crew = payload.get("crew") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("crew").toString()));
            Optional<Integer> vehicleId = payload.get("vehicleId") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("vehicleId").toString()));

            // origin uses departure and destination uses arrival as their time key. Swapping them
            // fails the message.
            JSONObject origin = (JSONObject) payload.get("origin");
            String originName = origin.get("name").toString();

            time = ZonedDateTime.parse(origin.get("departure").toString(), DateTimeFormatter.ISO_DATE_TIME);
            sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long departure = Date.from(sysTime.toInstant()).getTime();

            double originLat = Double.parseDouble(origin.get("lat").toString());
            double originLon = Double.parseDouble(origin.get("lon").toString());

            JSONObject destination = (JSONObject) payload.get("destination");
            String destinationName = destination.get("name").toString();

            time = ZonedDateTime.parse(destination.get("arrival").toString(), DateTimeFormatter.ISO_DATE_TIME);
            sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long arrival = Date.from(sysTime.toInstant()).getTime();

            double destinationLat = Double.parseDouble(destination.get("lat").toString());
            double destinationLon = Double.parseDouble(destination.get("lon").toString());

            // origin and destination ids are optional and read after the required fields, so a
            // missing id never hides an earlier failure.
            Optional<String> originId = origin.get("id") == null ? Optional.empty() : Optional.of(origin.get("id").toString());
            Optional<String> destinationId = destination.get("id") == null ? Optional.empty() : Optional.of(destination.get("id").toString());

            // categoryActivities is optional here, while parseAPCSensor requires it. Each entry
            // still needs all three keys.
            Optional<ArrayList<CategoryActivity>> categoryActivities = Optional.empty();
            if (payload.get("categoryActivities") != null) {
                ArrayList<CategoryActivity> aList = new ArrayList<>();

                JSONArray audioArray = (JSONArray) payload.get("categoryActivities");

                for (Object o : audioArray.toArray()) {
                    JSONObject a = (JSONObject) o;

                    String categoryRef = a.get("categoryRef").toString();
                    Integer alightingCountCategory = Integer.valueOf(a.get("alightingCount").toString());
                    Integer boardingCountCategory = Integer.valueOf(a.get("boardingCount").toString());

                    CategoryActivity cat = new CategoryActivity(categoryRef, alightingCountCategory, boardingCountCategory);
                    aList.add(cat);
                }

                categoryActivities = Optional.of(aList);
            }

            InternalTripMeta itm = new InternalTripMeta(
                    tripStart,
                    user,
                    eventTimestamp,
                    vehicleJourneyRef,
                    callSequenceNumber,
                    passengers,
                    vehiclesOnboard,
                    vehiclesAtQuay,
                    crew,
                    vehicleId,
                    originName,
                    originId,
                    destinationName,
                    destinationId,
                    departure,
                    arrival,
                    originLat,
                    originLon,
                    destinationLat,
                    destinationLon,
                    notifySsn,
                    passengersAtQuay,
                    originCallSequenceNumber,
                    externalVehicleJourneyRef,
                    categoryActivities
            );

            return itm;
        } catch (Exception e) {
            System.out.println("Unable to parse internal trip meta -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a response whose result array holds one small object per field. All four of
     * requestTraceId, reason, description and code must appear somewhere in the array.
     * fromResponse writes exactly one object per field in that order.
     */
    public Response parseResponse(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();
            String traceId = jsonObject.get("traceId").toString();

            String requestTraceId = null;
            String reason = null;
            String description = null;
            String code = null;

            // A missing result array throws on toArray and yields null.
            JSONArray result = (JSONArray) jsonObject.get("result");
            for (Object obj : result.toArray()) {
                JSONObject o = (JSONObject) obj;
                // Each element fills at most one field, checked in the order requestTraceId,
                // reason, description, code. An element holding both reason and code sets only
                // reason. A later element for the same field overwrites an earlier one.
                if (o.containsKey("requestTraceId")) {
                    requestTraceId = o.get("requestTraceId").toString();
                } else if (o.containsKey("reason")) {
                    reason = o.get("reason").toString();
                } else if (o.containsKey("description")) {
                    description = o.get("description").toString();
                } else if (o.containsKey("code")) {
                    code = o.get("code").toString();
                }
            }

            // A field still null after the loop means its object never appeared. Throwing here
            // sends the message through the same catch path as any other parse failure.
            if (requestTraceId == null || reason == null || description == null || code == null) {
                throw new Exception("Unable to parse result");
            }

            return new Response(eventTimestamp, traceId, requestTraceId, reason, description, code);
        } catch (Exception e) {
            System.out.println("Unable to parse result  -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads an acknowledgement: its own time, trace id and client id, plus the messageReceived
     * object with the acknowledged message's time, trace id and topic. All keys are required.
     */
    public DPIAck parseDPIAck(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();
            String traceId = jsonObject.get("traceId").toString();
            String clientId = jsonObject.get("clientId").toString();

            // The acknowledged message's eventTimestamp may carry milliseconds, as fromDPIAck
            // writes them. ISO_DATE_TIME keeps the milliseconds.
            JSONObject messageReceived = (JSONObject) jsonObject.get("messageReceived");

            time = ZonedDateTime.parse(messageReceived.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long meventTimestamp = Date.from(sysTime.toInstant()).getTime();
            String mtraceId = messageReceived.get("traceId").toString();
            String topic = messageReceived.get("topic").toString();

            return new DPIAck(eventTimestamp, meventTimestamp, mtraceId, traceId, clientId, topic);
        } catch (Exception e) {
            System.out.println("Unable to parse dpi ack -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads trip counts wrapped as a name plus a payload object. Only payload fields are kept, and
     * fromExternalTripMeta writes the same wrapper.
     */
    public ExternalTripMeta parseExternalTripMeta(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            // A message with no name key throws here and so yields null, although the name value
            // itself is not kept.
            jsonObject.get("name").toString();
            // The payload needs eventTimestamp, vehicleJourneyRef, callSequenceNumber and
            // passengers. The four counts below may be absent or JSON null.
            JSONObject payload = (JSONObject) jsonObject.get("payload");

            ZonedDateTime time = ZonedDateTime.parse(payload.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            String vehicleJourneyRef = payload.get("vehicleJourneyRef").toString();
            int callSequenceNumber = Integer.parseInt(payload.get("callSequenceNumber").toString());
            int passengers = Integer.parseInt(payload.get("passengers").toString());

            Optional<Integer> vehiclesOnboard = payload.get("vehiclesOnBoard") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("vehiclesOnBoard").toString()));
            Optional<Integer> vehiclesAtQuay = payload.get("vehiclesAtQuay") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("vehiclesAtQuay").toString()));
            Optional<Integer> crew = payload.get("crew") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("crew").toString()));
            Optional<Integer> vehicleId = payload.get("vehicleId") == null ? Optional.empty() : Optional.of(Integer.parseInt(payload.get("vehicleId").toString()));

            ExternalTripMeta tm = new ExternalTripMeta(eventTimestamp, vehicleJourneyRef, callSequenceNumber, passengers, vehiclesOnboard, vehiclesAtQuay, crew, vehicleId);

            return tm;
        } catch (Exception e) {
            System.out.println("Unable to parse external trip meta -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a sign-on: vehicle number and journey id as text, an optional block id, the event time
     * and an optional operating day. fromSignOn writes the same keys.
     */
    public SignOn parseSignOn(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);


            String vehicleNumber = jsonObject.get("vehicleNumber").toString();
            // blockId must be a JSON string when present. A number here fails the String cast.
            // Absent and JSON null both give null.
            String blockId = (String) jsonObject.getOrDefault("blockId", null);
            String vehicleJourneyId = jsonObject.get("vehicleJourneyId").toString();


            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            // operatingDate is a plain day parsed leniently in the system zone to local midnight,
            // and stays empty when the key is absent.
            Optional<Long> operatingDate = Optional.empty();
            if (jsonObject.containsKey("operatingDate")) {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                operatingDate = Optional.of(day.parse(jsonObject.get("operatingDate").toString()).getTime());
            }

            SignOn s = new SignOn(eventTimestamp, vehicleNumber, vehicleJourneyId, blockId, operatingDate);

            return s;
        } catch (Exception e) {
            System.out.println("Unable to parse sign on -> " + msg);
            return null;
        }
    }

    /**
     * Reads a trip cancellation or restoration: the journey, the cancelled flag, reason, trace id
     * and operating day. All five keys are required.
     */
    public ExternalTripCancel parseExternalTripCancel(String msg) {
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            String vehicleJourneyRef = jsonObject.get("vehicleJourneyRef").toString();
            boolean cancelled = Boolean.parseBoolean(jsonObject.get("cancelled").toString());
            String reason = jsonObject.get("reason").toString();
            String traceId = jsonObject.get("traceId").toString();
            // The operating day is parsed leniently in the system zone. fromExternalTripCancel
            // formats it back with the same zone-less pattern.
            long operatingDayDate = day.parse(jsonObject.get("operatingDayDate").toString()).getTime();
            ExternalTripCancel s = new ExternalTripCancel(vehicleJourneyRef, reason, traceId, operatingDayDate, cancelled);
            return s;
        } catch (Exception e) {
            System.out.println("Unable to parse external trip cancel -> " + msg);
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Reads a single stop cancellation. It has the same fields as parseExternalTripCancel plus the
     * index of the affected stop.
     */
    public ExternalStopCancel parseExternalStopCancel(String msg) {
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            String vehicleJourneyRef = jsonObject.get("vehicleJourneyRef").toString();
            boolean cancelled = Boolean.parseBoolean(jsonObject.get("cancelled").toString());
            String reason = jsonObject.get("reason").toString();
            String traceId = jsonObject.get("traceId").toString();
            long operatingDayDate = day.parse(jsonObject.get("operatingDayDate").toString()).getTime();
            // index must be an integer. It is stored as sent, with no check against the journey's
            // stop count.
            int index = Integer.parseInt(jsonObject.get("index").toString());
            ExternalStopCancel s = new ExternalStopCancel(vehicleJourneyRef, index, reason, traceId, operatingDayDate, cancelled);

            return s;
        } catch (Exception e) {
            System.out.println("Unable to parse external stop cancel -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a sign-off with the same keys and rules as parseSignOn, but prints the stack trace on
     * failure.
     */
    public SignOff parseSignOff(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);


            String vehicleNumber = jsonObject.get("vehicleNumber").toString();
            String blockId = (String) jsonObject.getOrDefault("blockId", null);
            String vehicleJourneyId = jsonObject.get("vehicleJourneyId").toString();


            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long eventTimestamp = Date.from(sysTime.toInstant()).getTime();

            Optional<Long> operatingDate = Optional.empty();
            if (jsonObject.containsKey("operatingDate")) {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                operatingDate = Optional.of(day.parse(jsonObject.get("operatingDate").toString()).getTime());
            }

            SignOff s = new SignOff(eventTimestamp, vehicleNumber, vehicleJourneyId, blockId, operatingDate);

            return s;
        } catch (Exception e) {
            System.out.println("Unable to parse sign off -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a notification for one line: urgency, subject, content, the line and the event time,
     * all required and kept as text.
     */
    public NotificationLine parseNotificationLine(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            String urgency = jsonObject.get("urgency").toString();
            String subject = jsonObject.get("subject").toString();
            String content = jsonObject.get("content").toString();
            String line = jsonObject.get("line").toString();

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long fixDateTime = Date.from(sysTime.toInstant()).getTime();

            NotificationLine n = new NotificationLine(fixDateTime, urgency, subject, content, line);

            return n;
        } catch (Exception e) {
            System.out.println("Unable to parse notification -> " + msg);
            return null;
        }
    }

    /**
     * Reads a notification with urgency, subject, content and event time. It has the same rules as
     * parseNotificationLine but no line.
     */
    public Notification parseNotification(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            String urgency = jsonObject.get("urgency").toString();
            String subject = jsonObject.get("subject").toString();
            String content = jsonObject.get("content").toString();

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("eventTimestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long fixDateTime = Date.from(sysTime.toInstant()).getTime();

            Notification n = new Notification(fixDateTime, urgency, subject, content);

            return n;
        } catch (Exception e) {
            System.out.println("Unable to parse notification -> " + msg);
            return null;
        }
    }

    /**
     * Reads a weather report for a named aid to navigation and area, with wind values, position
     * and time. The snake_case keys match those fromWeatherAtLocation writes.
     */
    public WeatherAtLocation parseWeatherAtLocation(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            String atonName = jsonObject.get("aton_name").toString();
            String areaName = jsonObject.get("area_name").toString();

            // Each numeric field is cast to Double, so it must be a JSON decimal such as 5.0. A
            // whole number like 5 is a Long and fails the cast. A missing numeric key is stored as
            // null without error.
            Double averageWindSpeed = (Double) jsonObject.get("average_wind_speed");
            Double windDirection = (Double) jsonObject.get("wind_direction");
            Double gust = (Double) jsonObject.get("gust");
            Double gustDirection = (Double) jsonObject.get("gust_direction");
            Double latitude = (Double) jsonObject.get("latitudeDegree");
            Double longitude = (Double) jsonObject.get("longitudeDegree");

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long fixDateTime = Date.from(sysTime.toInstant()).getTime();

            return new WeatherAtLocation(atonName, areaName, averageWindSpeed, windDirection, gust, gustDirection, fixDateTime, latitude, longitude);
        } catch (Exception e) {
            System.out.println("Unable to parse weather at location -> " + msg);
            return null;
        }
    }


    /**
     * Reads the destination text from the required text key. fromCurrentDestinationDisplay writes
     * it back from the getName getter.
     */
    public CurrentDestinationDisplay parseCurrentDestinationDisplay(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            String text = jsonObject.get("text").toString();
            CurrentDestinationDisplay cdd = new CurrentDestinationDisplay(text);
            return cdd;
        } catch (Exception e) {
            System.out.println("Unable to parse current destination display -> " + msg);
            return null;
        }
    }


    /**
     * Reads a vessel's name, user, mmsi, imo and the four values A to D. All eight keys are
     * required, and fromVesselStatic writes the same keys.
     */
    public InternalVesselStatic parseVesselStatic(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            String name = jsonObject.get("name").toString();
            String user = jsonObject.get("user").toString();

            // The numbers are cast to Long, so each must be a JSON integer; a decimal or a numeric
            // string fails the cast. A missing key throws on intValue. intValue keeps the low 32
            // bits.
            int mmsi = ((Long) jsonObject.get("mmsi")).intValue();
            int imo = ((Long) jsonObject.get("imo")).intValue();
            int A = ((Long) jsonObject.get("A")).intValue();
            int B = ((Long) jsonObject.get("B")).intValue();
            int C = ((Long) jsonObject.get("C")).intValue();
            int D = ((Long) jsonObject.get("D")).intValue();

            InternalVesselStatic ivs = new InternalVesselStatic(name, user, mmsi, imo, A, B, C, D);
            return ivs;
        } catch (Exception e) {
            System.out.println("Unable to parse vessel static -> " + msg);
            return null;
        }
    }

    /**
     * Reads the zone name and the time it was reached. parseLastVisitedPassengerZone uses the same
     * key layout with a different result type.
     */
    public InternalLastVisitedManueverZone parseLastVisitedManueverZone(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            String text = jsonObject.get("zone").toString();

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long fixDateTime = Date.from(sysTime.toInstant()).getTime();

            InternalLastVisitedManueverZone cdd = new InternalLastVisitedManueverZone(text, fixDateTime);
            return cdd;
        } catch (Exception e) {
            System.out.println("Unable to parse last visited manuever zone -> " + msg);
            return null;
        }
    }

    /**
     * Reads the quay left and when. The quay key holds the name that fromLeftQuay writes back.
     */
    public InternalLeftQuay parseLeftQuay(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            String text = jsonObject.get("quay").toString();

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long fixDateTime = Date.from(sysTime.toInstant()).getTime();

            InternalLeftQuay cdd = new InternalLeftQuay(text, fixDateTime);
            return cdd;
        } catch (Exception e) {
            System.out.println("Unable to parse left quay -> " + msg);
            return null;
        }
    }

    /**
     * Reads an output number and an audio file name. output is cast to Long, so it must be a JSON
     * integer; 1 works, while "1" or 1.0 fails.
     */
    public InternalPlayAudio parsePlayAudio(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            // A missing output key throws on intValue. Values beyond int range wrap.
            Integer output = ((Long) jsonObject.get("output")).intValue();
            String audioFile = jsonObject.get("audio_file").toString();
            InternalPlayAudio cdd = new InternalPlayAudio(output, audioFile);
            return cdd;
        } catch (Exception e) {
            System.out.println("Unable to parse play audio -> " + msg);
            return null;
        }
    }

    /**
     * Reads the required video_file name.
     */
    public InternalPlayVideo parsePlayVideo(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            String audioFile = jsonObject.get("video_file").toString();
            InternalPlayVideo cdd = new InternalPlayVideo(audioFile);
            return cdd;
        } catch (Exception e) {
            System.out.println("Unable to parse play video -> " + msg);
            return null;
        }
    }

    /**
     * Reads a zone name and the time it was reached. This follows the same layout as
     * parseLastVisitedManueverZone.
     */
    public InternalLastVisitedPassengerZone parseLastVisitedPassengerZone(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            String text = jsonObject.get("zone").toString();

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long fixDateTime = Date.from(sysTime.toInstant()).getTime();

            InternalLastVisitedPassengerZone cdd = new InternalLastVisitedPassengerZone(text, fixDateTime);
            return cdd;
        } catch (Exception e) {
            System.out.println("Unable to parse last visited passenger zone -> " + msg);
            return null;
        }
    }

    /**
     * Builds a map from each connection name to a list. The list's first item is the atDateTime
     * millis as a Long, and its optional second item is the publicname string.
     * fromCurrentConnection depends on this layout, reading get(0) as a Long and treating size 2
     * as having a public name.
     */
    public InternalCurrentConnection parseCurrentConnection(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            JSONArray connections = (JSONArray) jsonObject.get("connections");
            // connections is required. An empty array gives an empty map.
            Iterator i = connections.iterator();
            HashMap<String, ArrayList<Object>> list = new HashMap<>();

            while (i.hasNext()) {
                ArrayList<Object> l = new ArrayList<>();
                JSONObject slide = (JSONObject) i.next();
                String connection = (String) slide.get("name");

                ZonedDateTime time = ZonedDateTime.parse(slide.get("atDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
                ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
                long fixDateTime = Date.from(sysTime.toInstant()).getTime();
                l.add(fixDateTime);

                // publicname is added only when present and non-null. Lists therefore hold one or
                // two items, never a null second item.
                if (slide.get("publicname") != null) {
                    String publicname = (String) slide.get("publicname");
                    l.add(publicname);
                }

                // A repeated connection name replaces the earlier entry, so only the last one in
                // the array survives.
                list.put(connection, l);
            }

            InternalCurrentConnection cdd = new InternalCurrentConnection(list);
            return cdd;
        } catch (Exception e) {
            System.out.println("Unable to parse current connection -> " + msg);
            return null;
        }
    }

    /**
     * Reads the start and end of a period with both times required. Their order is not checked.
     */
    public InternalSilencePA parseSilencePA(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("fromDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long fromDateTime = Date.from(sysTime.toInstant()).getTime();

            time = ZonedDateTime.parse(jsonObject.get("toDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long toDateTime = Date.from(sysTime.toInstant()).getTime();

            InternalSilencePA isp = new InternalSilencePA(fromDateTime, toDateTime);
            return isp;
        } catch (Exception e) {
            System.out.println("Unable to parse silence pa -> " + msg);
            return null;
        }
    }


    /**
     * Reads a position fix. The required fields are coordinates, altitude, fix time, speed, track,
     * signal quality, message number, satellite count and hdop. Values are parsed from text, so
     * numbers and numeric strings both work, but the int fields reject decimals.
     */
    public Location parseLocation(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            // Get location attributes
            double latitude = Double.parseDouble(jsonObject.get("latitudeDegree").toString());
            double longitude = Double.parseDouble(jsonObject.get("longitudeDegree").toString());
            double altitude = Double.parseDouble(jsonObject.get("altitude").toString());

            ZonedDateTime time = ZonedDateTime.parse(jsonObject.get("fixDateTime").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = time.withZoneSameInstant(ZoneId.systemDefault());
            long fixDateTime = Date.from(sysTime.toInstant()).getTime();

            double speedOverGround = Double.parseDouble(jsonObject.get("speedOverGround").toString());
            double heading = Double.parseDouble(jsonObject.get("trackDegreeTrue").toString());
            int signalQuality = Integer.parseInt(jsonObject.get("signalQuality").toString());
            int messageNumber = Integer.parseInt(jsonObject.get("messageNumber").toString());
            int numberOfSatellites = Integer.parseInt(jsonObject.get("numberOfSatellites").toString());
            double hdop = Double.parseDouble(jsonObject.get("hdop").toString());

            // mmsi, traceId and cog are optional by containsKey. An explicit JSON null in any of
            // them fails the whole fix.
            Optional<Integer> mmsi = jsonObject.containsKey("mmsi") ? Optional.of(Integer.parseInt(jsonObject.get("mmsi").toString())) : Optional.empty();
            Optional<String> traceId = jsonObject.containsKey("traceId") ? Optional.of(jsonObject.get("traceId").toString()) : Optional.empty();
            Optional<Double> cog = jsonObject.containsKey("cog") ? Optional.of(Double.parseDouble(jsonObject.get("cog").toString())) : Optional.empty();

            return new Location(latitude, longitude, altitude, speedOverGround, heading, signalQuality, numberOfSatellites, hdop, fixDateTime, mmsi, traceId, messageNumber, cog);
        } catch (Exception e) {
            System.out.println("Unable to parse location -> " + msg);
            return null;
        }
    }


    /**
     * Reads static vessel data in which only mmsi is required. Absent fields become null rather
     * than an empty Optional, so consumers must null-check them.
     */
    public InternalStatic parseInternalStatic(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            Integer mmsi = Integer.parseInt(jsonObject.get("mmsi").toString());
            // The three optional integers must be whole numbers when present. A decimal draught
            // such as 5.5 fails the whole message.
            Integer type = jsonObject.containsKey("type") ? Integer.parseInt(jsonObject.get("type").toString()) : null;
            Integer draught = jsonObject.containsKey("draught") ? Integer.parseInt(jsonObject.get("draught").toString()) : null;
            Integer imo = jsonObject.containsKey("imo") ? Integer.parseInt(jsonObject.get("imo").toString()) : null;

            Integer a = null, b = null, c = null, d = null;
            // dims is all-or-nothing. When it is present, a, b, c and d must all be integers, and
            // when it is absent all four stay null.
            if (jsonObject.containsKey("dims")) {
                JSONObject dims = (JSONObject) jsonObject.get("dims");
                a = Integer.parseInt(dims.get("a").toString());
                b = Integer.parseInt(dims.get("b").toString());
                c = Integer.parseInt(dims.get("c").toString());
                d = Integer.parseInt(dims.get("d").toString());
            }

            // callsign and name are kept as text when present and are null otherwise.
            String callSign = jsonObject.containsKey("callsign") ? jsonObject.get("callsign").toString() : null;
            String name = jsonObject.containsKey("name") ? jsonObject.get("name").toString() : null;

            return new InternalStatic(mmsi, a, b, c, d, type, draught, callSign, name, imo);
        } catch (Exception e) {
            System.out.println("Unable to parse internal static -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads meteorological and hydrographic values for a position. It fills in fixed defaults for
     * missing wind values and the current UTC time for missing time fields.
     */
    public InternalMetHyd parseInternalMetHyd(String msg) {
        // Created once, before parsing, so all three time defaults come from the same moment in
        // UTC.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);

            Integer mmsi = (Integer) Integer.parseInt(jsonObject.get("mmsi").toString());

            // Calendar.DATE is the day of the month, so a missing utcDay on the 14th gives 14. The
            // hour uses the 0 to 23 field.
            Integer utcDay = jsonObject.containsKey("utcDay") ? (Integer) Integer.parseInt(jsonObject.get("utcDay").toString()) : calendar.get(Calendar.DATE);
            Integer utcHour = jsonObject.containsKey("utcHour") ? (Integer) Integer.parseInt(jsonObject.get("utcHour").toString()) : calendar.get(Calendar.HOUR_OF_DAY);
            Integer utcMinute = jsonObject.containsKey("utcMinute") ? (Integer) Integer.parseInt(jsonObject.get("utcMinute").toString()) : calendar.get(Calendar.MINUTE);

            JSONObject pos = (JSONObject) jsonObject.get("position");
            // Degrees are scaled by 60,000 and truncated toward zero. For example, 59.5 gives
            // 3,570,000 and -10.25 gives -615,000.
            int latitude = (int) (Double.parseDouble(pos.get("latitude").toString()) * 60_000);
            int longitude = (int) (Double.parseDouble(pos.get("longitude").toString()) * 60_000);

            Integer fid = Integer.parseInt(jsonObject.get("fid").toString());
            // When absent, wind and gust default to 127 and both directions default to 360. These
            // fixed values are passed to InternalMetHyd unchanged.
            Integer wind = jsonObject.containsKey("wind") ? (Integer) Integer.parseInt(jsonObject.get("wind").toString()) : 127;
            Integer gust = jsonObject.containsKey("gust") ? (Integer) Integer.parseInt(jsonObject.get("gust").toString()) : 127;
            Integer windDirection = jsonObject.containsKey("windDirection") ? (Integer) Integer.parseInt(jsonObject.get("windDirection").toString()) : 360;
            Integer gustDirection = jsonObject.containsKey("gustDirection") ? (Integer) Integer.parseInt(jsonObject.get("gustDirection").toString()) : 360;

            InternalMetHyd imh = new InternalMetHyd(mmsi, wind, gust, windDirection, gustDirection, latitude, longitude, fid, utcDay, utcHour, utcMinute);
            return imh;
        } catch (Exception e) {
            System.out.println("Unable to parse internal met hyd -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a position report. mmsi, the position object, the source object with id and type,
     * timestamp, course and selfOrigin are required. The type object must exist, since containsKey
     * is called on it, but both of its keys are optional.
     */
    public InternalLocation parseInternalLocation(String msg) {
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObject = (JSONObject) parser.parse(msg);
            // message attributes

            Integer mmsi = Integer.parseInt(jsonObject.get("mmsi").toString());
            JSONObject pos = (JSONObject) jsonObject.get("position");
            JSONObject source = (JSONObject) jsonObject.get("source");
            JSONObject type = (JSONObject) jsonObject.get("type");

            // position attributes
            double latitude = Double.parseDouble(pos.get("latitude").toString());
            double longitude = Double.parseDouble(pos.get("longitude").toString());

            // Get metadata attributes
            ZonedDateTime zonedDateTime = ZonedDateTime.parse(jsonObject.get("timestamp").toString(), DateTimeFormatter.ISO_DATE_TIME);
            ZonedDateTime sysTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
            long timestamp = Date.from(sysTime.toInstant()).getTime();
            // A missing speedKn becomes 102.3, because 102300 divided by 1000 is 102.3.
            double speed = jsonObject.containsKey("speedKn") ? Double.parseDouble(jsonObject.get("speedKn").toString()) : 102300.0 / 1_000;
            // A missing heading becomes 511. A present heading is truncated toward zero, so 123.9
            // becomes 123.
            Integer heading = jsonObject.containsKey("heading") ? (int) Double.parseDouble(jsonObject.get("heading").toString()) : 511;
            double course = Double.parseDouble(jsonObject.get("course").toString());

            // Source
            Integer sourceId = Integer.parseInt(source.get("id").toString());
            String sourceType = source.get("type").toString();
            String sourceName = source.containsKey("name") ? source.get("name").toString() : null;
            // selfOrigin is read from the top-level object, not from source.
            Boolean selfOrigin = Boolean.parseBoolean(jsonObject.get("selfOrigin").toString());

            // Type
            String aisClass = type.containsKey("aisClass") ? type.get("aisClass").toString() : null;
            // messageType must be an integer when present. aisClass is kept as text.
            Integer messageType = type.containsKey("messageType") ? Integer.parseInt(type.get("messageType").toString()) : null;

            InternalLocation location = new InternalLocation(mmsi, heading, sourceId, messageType, latitude, longitude, speed, course, sourceType, sourceName, aisClass, selfOrigin, timestamp);

            return location;
        } catch (Exception e) {
            System.out.println("Unable to parse internal location -> " + msg);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes traceId, refreshType and timestamp, the keys parseRefresh reads.
     */
    public String fromRefresh(RefreshVessel state) {
        // The pattern writes whole seconds and a literal Z. Setting UTC on the next line makes the
        // Z accurate; without it, local time would appear under a Z label.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("traceId", state.getTraceId());
        root.put("refreshType", state.getType());
        // A timestamp at 08:00:00.750 UTC is written as T08:00:00Z. Parsing the result back gives
        // a value 750 ms earlier.
        root.put("timestamp", dateFormat.format(new Date(state.getTimeStamp())));

        return root.toJSONString();
    }

    /**
     * Writes the door state and time under the keys parseDoor reads.
     */
    public String fromDoor(Door state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("doorOpen", state.isOpen());
        root.put("atDateTime", dateFormat.format(new Date(state.getTimestamp())));

        return root.toJSONString();
    }

    /**
     * Writes the enableDpi flag and time under the keys parseSilenceDPI reads.
     */
    public String fromInternalSilenceDPI(InternalSilenceDPI state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("enableDpi", state.isEnableDpi());
        root.put("atDateTime", dateFormat.format(new Date(state.getAtDateTime())));

        return root.toJSONString();
    }


    /**
     * Writes a call booking. This pattern has no zone set, so the day is taken in the system zone,
     * matching how parseExternalSequenceCallBooking read it.
     */
    public String fromExternalSequenceCallBooking(ExternalSequenceCallBooking state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        JSONObject root = new JSONObject();

        root.put("booked", state.isBooked());
        // On a host in a different zone from the one that parsed the value, the same millis can
        // print as a neighbouring day.
        root.put("operatingDayDate", dateFormat.format(new Date(state.getOperatingDayDate())));
        root.put("vehicleJourneyRef", state.getVehicleJourneyRef());
        root.put("traceId", state.getTraceId());
        root.put("callSequenceNumber", state.getCallSequenceNumber());

        // count is written only when present, so parsing the result gives an empty Optional again.
        if (state.getCount().isPresent()) {
            root.put("count", state.getCount().get());
        }

        return root.toJSONString();
    }

    /**
     * Writes a display journey with the route, its line and the stop places in list order. The
     * result parses back through parseDPIJourney.
     */
    public String fromDPIJourney(DPIJourney state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        JSONArray msg = new JSONArray();
        // Coordinates are written as doubles, so even 60.0 appears with a decimal point and reads
        // back as Double, as parseDPIJourney requires.
        for (StopPlace lang : state.getStopPlaces()) {
            JSONObject location = new JSONObject();
            location.put("latitude", lang.getLat());
            location.put("longitude", lang.getLon());

            JSONObject stop = new JSONObject();
            stop.put("id", lang.getId());
            stop.put("name", lang.getName());
            // Each stop gets an empty connections array, which parseDPIJourney does not read.
            stop.put("connections", new JSONArray());
            stop.put("location", location);

            msg.add(stop);
        }

        JSONObject line = new JSONObject();
        line.put("id", state.getRoute_line_id());
        line.put("name", state.getRoute_line_name());
        line.put("publicCode", state.getRoute_line_publicCode());


        JSONObject route = new JSONObject();
        route.put("id", state.getRoute_id());
        route.put("name", state.getRoute_name());
        route.put("line", line);

        root.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        root.put("journeyId", state.getJourneyId());
        root.put("journeyRef", state.getJourneyRef());
        root.put("route", route);
        root.put("stopPlaces", msg);

        return root.toJSONString();
    }

    /**
     * Writes an omit request with one entry per trip. Each entry carries its dated id, its
     * optional service journey id and its optional calls.
     */
    public String fromOmitJourney(OmitJourney state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        root.put("traceId", state.getTraceId());
        root.put("omit", state.getOmit());

        JSONArray journeys = new JSONArray();
        for (OmitTrip jid : state.getJourneys()) {
            JSONObject j = new JSONObject();
            // The dated id is always written, including the empty string that parseOmitJourney
            // stores for a missing id.
            j.put("datedServiceJourneyId", jid.getDatedServiceJourneyId());

            // serviceJourneyId and calls are left out when empty, which parseOmitJourney reads
            // back as empty Optionals.
            if (jid.getServiceJourneyId().isPresent()) {
                j.put("serviceJourneyId", jid.getServiceJourneyId().get());
            }

            if (jid.getCalls().isPresent()) {
                JSONArray calls = new JSONArray();
                for (OmitCall c : jid.getCalls().get()) {
                    JSONObject ca = new JSONObject();
                    ca.put("nsrQuayId", c.getNsrQuayId());
                    // Call times are written in UTC to whole seconds, so milliseconds are lost on
                    // a round trip.
                    ca.put("time", dateFormat.format(new Date(c.getTime())));

                    if (c.getReason().isPresent()) {
                        ca.put("reason", c.getReason().get());
                    }

                    if (c.getRemark().isPresent()) {
                        ca.put("remark", c.getRemark().get());
                    }

                    calls.add(ca);
                }
                j.put("calls", calls);
            }

            journeys.add(j);
        }
        root.put("datedServiceJourneys", journeys);

        return root.toJSONString();
    }

    /**
     * Writes a sign-on request with the code and journey ids nested under signOn, matching
     * parseAssignmentAttemptRequest.
     */
    public String fromAssignmentAttemptRequest(AssignmentAttemptRequest state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        root.put("traceId", state.getTraceId());


        // signOn is attached to root before its journey list is added. This works because root
        // holds the same JSONObject reference, which is complete by the time toJSONString runs.
        JSONObject signOn = new JSONObject();
        signOn.put("code", state.getCode());
        root.put("signOn", signOn);

        JSONArray journeys = new JSONArray();
        for (String jid : state.getJourneys()) {
            JSONObject j = new JSONObject();
            j.put("datedServiceJourneyId", jid);
            journeys.add(j);
        }
        // Each id is wrapped in its own object under datedServiceJourneyId, which is the shape
        // parseAssignmentAttemptRequest reads.
        signOn.put("datedServiceJourneys", journeys);

        return root.toJSONString();
    }

    /**
     * Writes a response with its four result fields. Each field goes into its own one-key object,
     * in the order parseResponse checks them.
     */
    public String fromResponse(Response state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));


        JSONObject root = new JSONObject();

        root.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        root.put("traceId", state.getTraceId());


        // Putting each field in a separate object keeps every element matched by exactly one
        // branch when parseResponse reads it back.
        JSONArray result = new JSONArray();

        JSONObject requestTraceId = new JSONObject();
        requestTraceId.put("requestTraceId", state.getRequestTraceId());
        result.add(requestTraceId);

        JSONObject reason = new JSONObject();
        reason.put("reason", state.getReason());
        result.add(reason);

        JSONObject description = new JSONObject();
        description.put("description", state.getDescription());
        result.add(description);

        JSONObject code = new JSONObject();
        code.put("code", state.getCode());
        result.add(code);

        root.put("result", result);

        return root.toJSONString();
    }

    /**
     * Writes the event time, trace id and the code nested under signOff, the shape
     * parseAssignmentAttemptRequestSignOff reads.
     */
    public String fromAssignmentAttemptRequestSignOff(AssignmentAttemptRequestSignOff state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        root.put("traceId", state.getTraceId());


        JSONObject signOff = new JSONObject();
        signOff.put("code", state.getCode());
        root.put("signOff", signOff);

        return root.toJSONString();
    }

    /**
     * Writes the estimated calls in list order, each with its eta in UTC to whole seconds, its
     * stop id and text.
     */
    public String fromDPIETA(DPIETA state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        JSONArray msg = new JSONArray();
        for (EstimatedCall lang : state.getEstimatedCalls()) {
            JSONObject eta = new JSONObject();
            eta.put("eta", dateFormat.format(new Date(lang.getEta())));
            eta.put("stopPlaceId", lang.getId());
            eta.put("text", lang.getText());
            // index is written only when present, so a call without one reads back as an empty
            // Optional.
            if (lang.getIndex().isPresent()) {
                eta.put("index", lang.getIndex().get());
            }
            msg.add(eta);
        }

        root.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        root.put("estimatedCalls", msg);


        return root.toJSONString();
    }

    /**
     * Writes the next stop with its required index and, when present, its name.
     */
    public String fromDPINextStop(DPINextStop state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();
        root.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        root.put("stopPlaceId", state.getStopPlaceId());
        root.put("index", state.getIndex());

        if (state.getStopName().isPresent()) {
            root.put("stopPlaceName", state.getStopName().get());
        }

        return root.toJSONString();
    }

    /**
     * Writes the arrival texts as a message object keyed as in the stored map.
     */
    public String fromDPIArriving(DPIArriving state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        // The fixed name key is not read back by parseDPIArriving.
        root.put("name", "Arriving");
        JSONObject msg = new JSONObject();
        for (String lang : state.getMessages().keySet()) {
            String msg_ = state.getMessages().get(lang);
            msg.put(lang, msg_);
        }


        root.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        root.put("message", msg);

        return root.toJSONString();
    }

    /**
     * Writes trip counts inside a name/payload wrapper, the shape parseExternalTripMeta reads.
     */
    public String fromExternalTripMeta(ExternalTripMeta state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        // This name is the one parseExternalTripMeta requires to be present.
        root.put("name", "External trip meta");

        JSONObject payload = new JSONObject();

        payload.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        payload.put("vehicleJourneyRef", state.getVehicleJourneyRef());
        payload.put("callSequenceNumber", state.getCallSequenceNumber());
        payload.put("passengers", state.getPassengers());

        // Absent counts are written as JSON null rather than left out. parseExternalTripMeta
        // checks get()==null, so they read back as empty.
        payload.put("vehiclesOnBoard", state.getVehiclesOnboard().isPresent() ? state.getVehiclesOnboard().get() : null);
        payload.put("vehiclesAtQuay", state.getVehiclesAtQuay().isPresent() ? state.getVehiclesAtQuay().get() : null);
        payload.put("vehicleId", state.getVehicleId().isPresent() ? state.getVehicleId().get() : null);
        payload.put("crew", state.getCrew().isPresent() ? state.getCrew().get() : null);

        root.put("payload", payload);

        return root.toJSONString();
    }

    /**
     * Writes trip metadata as a flat object with no wrapper, because parseInternalTripMeta reads
     * its keys at the top level.
     */
    public String fromInternalTripMeta(InternalTripMeta state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject payload = new JSONObject();

        // The trip date is the day in the system zone, as parseInternalTripMeta reads it.
        payload.put("tripDate", dayFormat.format(new Date(state.getTripStart())));
        payload.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));
        payload.put("vehicleJourneyRef", state.getVehicleJourneyRef());
        payload.put("notifySSN", state.isNotifySsn());
        payload.put("callSequenceNumber", state.getCallSequenceNumber());
        payload.put("passengers", state.getPassengers());

        // Absent counts and the external journey reference are written as JSON null.
        // parseInternalTripMeta tests these with get()==null, so both forms read back as empty.
        payload.put("vehiclesOnBoard", state.getVehiclesOnboard().isPresent() ? state.getVehiclesOnboard().get() : null);
        payload.put("vehiclesAtQuay", state.getVehiclesAtQuay().isPresent() ? state.getVehiclesAtQuay().get() : null);
        payload.put("passengersAtQuay", state.getPassengersAtQuay().isPresent() ? state.getPassengersAtQuay().get() : null);
        payload.put("vehicleId", state.getVehicleId().isPresent() ? state.getVehicleId().get() : null);

        payload.put("externalVehicleJourneyRef", state.getExternalVehicleJourneyRef().isPresent() ? state.getExternalVehicleJourneyRef().get() : null);
        // originCallSequenceNumber is left out entirely when absent. This reads back the same way
        // as a null would.
        if (state.getOriginCallSequenceNumber().isPresent()) {
            payload.put("originCallSequenceNumber", state.getOriginCallSequenceNumber().get());
        }


        JSONObject origin = new JSONObject();
        origin.put("name", state.getOriginName());
        origin.put("departure", dateFormat.format(new Date(state.getOriginDeparture())));
        origin.put("lat", state.getOriginLat());
        origin.put("lon", state.getOriginLon());

        if (state.getOriginId().isPresent()) {
            origin.put("id", state.getOriginId().get());
        }

        payload.put("origin", origin);

        JSONObject destination = new JSONObject();
        destination.put("name", state.getDestinationName());
        destination.put("arrival", dateFormat.format(new Date(state.getDestinationArrival())));
        destination.put("lat", state.getDestinationLat());
        destination.put("lon", state.getDestinationLon());

        if (state.getDestinationId().isPresent()) {
            destination.put("id", state.getDestinationId().get());
        }

        payload.put("destination", destination);


        // user, like crew below, is written after origin and destination. Key order does not
        // matter, because JSONObject is a HashMap.
        payload.put("user", state.getUser());

        payload.put("crew", state.getCrew().isPresent() ? state.getCrew().get() : null);

        // categoryActivities is left out when empty, which matches parseInternalTripMeta treating
        // it as optional.
        if (state.getCategoryActivities().isPresent()) {
            JSONArray aArray = new JSONArray();
            for (CategoryActivity ai : state.getCategoryActivities().get()) {
                JSONObject aNode = new JSONObject();

                aNode.put("categoryRef", ai.getCategoryRef());
                aNode.put("alightingCount", ai.getAlightingCount());
                aNode.put("boardingCount", ai.getBoardingCount());

                aArray.add(aNode);
            }

            payload.put("categoryActivities", aArray);
        }

        return payload.toJSONString();
    }

    /**
     * Writes the vessel fields as JSON integers. json-simple reads these back as Long, the type
     * parseVesselStatic casts to.
     */
    public String fromVesselStatic(InternalVesselStatic state) {
        JSONObject root = new JSONObject();
        root.put("name", state.getName());
        root.put("user", state.getUser());
        root.put("mmsi", state.getMmsi());
        root.put("imo", state.getImo());
        root.put("A", state.getA());
        root.put("B", state.getB());
        root.put("C", state.getC());
        root.put("D", state.getD());

        return root.toJSONString();
    }

    /**
     * Writes a line notification under the keys parseNotificationLine reads, with the event time
     * in UTC to whole seconds.
     */
    public String fromNotificationLine(NotificationLine state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();
        root.put("urgency", state.getUrgency());
        root.put("subject", state.getSubject());
        root.put("content", state.getContent());
        root.put("line", state.getLine());

        root.put("eventTimestamp", dateFormat.format(new Date(state.getTimestamp())));
        return root.toJSONString();
    }

    /**
     * Writes an acknowledgement with the acknowledged message's topic, trace id and time nested
     * under messageReceived.
     */
    public String fromDPIAck(DPIAck state) {
        // Unlike the other writers, this pattern keeps milliseconds. X prints Z for the UTC zone,
        // so a time 123 ms past a second ends in .123Z, and parseDPIAck keeps those milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();

        root.put("clientId", state.getClientId());
        root.put("traceId", state.getTraceId());
        root.put("eventTimestamp", dateFormat.format(new Date(state.getEventTimestamp())));

        JSONObject messageReceived = new JSONObject();
        messageReceived.put("topic", state.getTopic());
        messageReceived.put("traceId", state.getmTraceId());
        messageReceived.put("eventTimestamp", dateFormat.format(new Date(state.getmEventTimestamp())));
        root.put("messageReceived", messageReceived);

        return root.toJSONString();
    }

    /**
     * Writes a notification under the keys parseNotification reads.
     */
    public String fromNotification(Notification state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();
        root.put("urgency", state.getUrgency());
        root.put("subject", state.getSubject());
        root.put("content", state.getContent());

        root.put("eventTimestamp", dateFormat.format(new Date(state.getTimestamp())));
        return root.toJSONString();
    }

    /**
     * Writes a sign-on. The event time is in UTC, while the operating day uses the system zone,
     * matching parseSignOn.
     */
    public String fromSignOn(SignOn state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();

        root.put("vehicleNumber", state.getVehicleNumber());
        // A null blockId is written as JSON null, which parseSignOn reads back as null.
        root.put("blockId", state.getBlockId());
        root.put("vehicleJourneyId", state.getVehicleJourneyId());
        root.put("eventTimestamp", dateFormat.format(new Date(state.getTimestamp())));

        // The operating day is left out when empty, and parseSignOn treats a missing key as empty.
        if (state.getOperatinDate().isPresent()) {
            root.put("operatingDate", day.format(new Date(state.getOperatinDate().get())));
        }

        return root.toJSONString();
    }

    /**
     * Writes a request id and nests command and message under requestData.hanover_hcp. No parser
     * in this class reads this shape.
     */
    public String fromHanover(Hanover state) {
        JSONObject root = new JSONObject();

        root.put("requestID", state.getRequestID());

        JSONObject requestData = new JSONObject();

        JSONObject hanover_hcp = new JSONObject();

        hanover_hcp.put("command", state.getCommand());
        hanover_hcp.put("message", state.getMessage());

        requestData.put("hanover_hcp", hanover_hcp);

        root.put("requestData", requestData);

        return root.toJSONString();
    }

    /**
     * Writes a trip cancellation under the keys parseExternalTripCancel reads.
     */
    public String fromExternalTripCancel(ExternalTripCancel state) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JSONObject root = new JSONObject();
        root.put("vehicleJourneyRef", state.getVehicleJourneyRef());
        root.put("cancelled", state.isCancelled());
        root.put("reason", state.getReason());
        root.put("traceId", state.getTraceId());
        // The operating day is formatted in the system zone, matching the zone-less parse.
        root.put("operatingDayDate", day.format(new Date(state.getOperatingDayDate())));

        return root.toJSONString();
    }

    /**
     * Writes a stop cancellation. It has the same keys as fromExternalTripCancel plus index.
     */
    public String fromExternalStopCancel(ExternalStopCancel state) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JSONObject root = new JSONObject();
        root.put("vehicleJourneyRef", state.getVehicleJourneyRef());
        root.put("cancelled", state.isCancelled());
        root.put("reason", state.getReason());
        root.put("traceId", state.getTraceId());
        root.put("index", state.getIndex());
        root.put("operatingDayDate", day.format(new Date(state.getOperatingDayDate())));

        return root.toJSONString();
    }

    /**
     * Writes a sign-off with the same keys and zone rules as fromSignOn.
     */
    public String fromSignOff(SignOff state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JSONObject root = new JSONObject();

        root.put("vehicleNumber", state.getVehicleNumber());
        root.put("blockId", state.getBlockId());
        root.put("vehicleJourneyId", state.getVehicleJourneyId());
        root.put("eventTimestamp", dateFormat.format(new Date(state.getTimestamp())));

        if (state.getOperatinDate().isPresent()) {
            root.put("operatingDate", day.format(new Date(state.getOperatinDate().get())));
        }

        return root.toJSONString();
    }

    /**
     * Writes a weather report under the snake_case keys parseWeatherAtLocation reads, with its
     * time in UTC to whole seconds.
     */
    public String fromWeatherAtLocation(WeatherAtLocation state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();
        root.put("aton_name", state.getAtonName());
        root.put("area_name", state.getArea());
        root.put("average_wind_speed", state.getAverageWindSpeed());
        root.put("wind_direction", state.getWindDirection());
        root.put("gust", state.getWindGust());
        root.put("gust_direction", state.getWindGustDirection());
        root.put("latitudeDegree", state.getLatitude());
        root.put("longitudeDegree", state.getLongitude());

        root.put("atDateTime", dateFormat.format(new Date(state.getTimestamp())));
        return root.toJSONString();
    }

    /**
     * Writes the destination text under the text key that parseCurrentDestinationDisplay reads.
     */
    public String fromCurrentDestinationDisplay(CurrentDestinationDisplay cdd) {
        JSONObject root = new JSONObject();
        root.put("text", cdd.getName());

        return root.toJSONString();
    }

    /**
     * Writes an external display message. The three optional texts are left out when empty, which
     * parseExternalDisplay reads back as empty.
     */
    public String fromExternalDisplay(ExternalDisplay cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("eventTimestamp", dateFormat.format(new Date(cdd.getEventTimestamp())));
        root.put("traceId", cdd.getTraceId());
        root.put("destination", cdd.getDestination());

        if (cdd.getPublicCode().isPresent()) {
            root.put("publicCode", cdd.getPublicCode().get());
        }

        if (cdd.getAlternativeMessage().isPresent()) {
            root.put("alternativeMessage", cdd.getAlternativeMessage().get());
        }

        if (cdd.getDestinationDisplay().isPresent()) {
            root.put("destinationDisplay", cdd.getDestinationDisplay().get());
        }

        return root.toJSONString();
    }

    /**
     * Writes an announcement and its content items in list order. duration is written as an
     * integer, which reads back as the Long that parseDPIPA casts to.
     */
    public String fromDPIPA(DPIPA cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();
        root.put("eventTimestamp", dateFormat.format(new Date(cdd.getEventTimestamp())));
        root.put("ref", cdd.getRef());
        root.put("traceId", cdd.getTraceId());

        JSONArray aArray = new JSONArray();

        for (PAContent ai : cdd.getPaContent()) {
            JSONObject aNode = new JSONObject();
            aNode.put("type", ai.getType());

            // The duration and src keys are left out when empty, so each reads back as an empty
            // Optional.
            if (ai.getDuration().isPresent()) {
                aNode.put("duration", ai.getDuration().get());
            }

            if (ai.getScr().isPresent()) {
                aNode.put("src", ai.getScr().get());
            }

            aArray.add(aNode);
        }

        root.put("content", aArray);

        return root.toJSONString();
    }

    /**
     * Writes the expected-call state with its optional times, previousCall and laterCalls, using
     * the keys parseCurrentVehicleJourneyExpectedCall reads.
     */
    public String fromCurrentVehicleJourneyExpectedCall(CurrentVehicleJourneyExpectedCall cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();
        root.put("eventTimestamp", dateFormat.format(new Date(cdd.getEventTimestamp())));
        root.put("traceId", cdd.getTraceId());
        root.put("updatedAtDateTime", dateFormat.format(new Date(cdd.getUpdatedAtDateTime())));
        root.put("vehicleJourneyRef", cdd.getVehicleJourneyRef());
        root.put("callSequenceNumber", cdd.getCallSequenceNumber());
        root.put("pointRef", cdd.getPointRef());
        root.put("atStop", cdd.isAtStop());

        if (cdd.getEstimatedTimeOfArrival().isPresent()) {
            // The optional times are Long millis passed straight to format. SimpleDateFormat
            // accepts a Number as milliseconds, which gives the same text as wrapping the value in
            // a Date.
            root.put("estimatedTimeOfArrival", dateFormat.format(cdd.getEstimatedTimeOfArrival().get()));
        }

        if (cdd.getObservedTimeOfArrival().isPresent()) {
            root.put("observedTimeOfArrival", dateFormat.format(cdd.getObservedTimeOfArrival().get()));
        }

        if (cdd.getEstimatedTimeOfDeparture().isPresent()) {
            root.put("estimatedTimeOfDeparture", dateFormat.format(cdd.getEstimatedTimeOfDeparture().get()));
        }

        root.put("serviceDeviation", cdd.getServiceDeviation());

        if (cdd.getPreviousCall().isPresent()) {
            PreviousCall pc = cdd.getPreviousCall().get();
            JSONObject previousCall = new JSONObject();
            previousCall.put("callSequenceNumber", pc.getCallSequenceNumber());
            previousCall.put("pointRef", pc.getPointRef());

            if (pc.getObservedTimeOfArrival().isPresent()) {
                previousCall.put("observedTimeOfArrival", dateFormat.format(pc.getObservedTimeOfArrival().get()));
            }

            if (pc.getObservedTimeOfDeparture().isPresent()) {
                previousCall.put("observedTimeOfDeparture", dateFormat.format(pc.getObservedTimeOfDeparture().get()));
            }

            if (pc.getRestriction().isPresent()) {
                previousCall.put("restriction", pc.getRestriction().get());
            }

            root.put("previousCall", previousCall);
        }

        // laterCalls is written, even as an empty array, whenever the Optional is present. This
        // keeps the difference between an empty list and an absent key on the next parse.
        if (cdd.getLaterCalls().isPresent()) {
            ArrayList<LaterCall> lcl = cdd.getLaterCalls().get();
            JSONArray aArray = new JSONArray();

            for (LaterCall pc : lcl) {
                JSONObject aNode = new JSONObject();

                aNode.put("callSequenceNumber", pc.getCallSequenceNumber());
                aNode.put("pointRef", pc.getPointRef());


                if (pc.getEstimatedTimeOfArrival().isPresent()) {
                    aNode.put("estimatedTimeOfArrival", dateFormat.format(pc.getEstimatedTimeOfArrival().get()));
                }

                if (pc.getEstimatedTimeOfDeparture().isPresent()) {
                    aNode.put("estimatedTimeOfDeparture", dateFormat.format(pc.getEstimatedTimeOfDeparture().get()));
                }

                if (pc.getRestriction().isPresent()) {
                    aNode.put("restriction", pc.getRestriction().get());
                }

                aArray.add(aNode);
            }

            root.put("laterCalls", aArray);
        }

        return root.toJSONString();
    }


    /**
     * Writes journey details with the authority, planned times, origin and calls in list order.
     */
    public String fromCurrentVehicleJourneyDetails(CurrentVehicleJourneyDetails cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("eventTimestamp", dateFormat.format(new Date(cdd.getEventTimestamp())));
        root.put("traceId", cdd.getTraceId());
        // operatingDayDate is written as a full UTC timestamp, not a plain day, because
        // parseCurrentVehicleJourneyDetails reads it with ISO_DATE_TIME.
        root.put("operatingDayDate", dateFormat.format(new Date(cdd.getOperatingDayDate())));
        root.put("vehicleJourneyRef", cdd.getVehicleJourneyRef());
        root.put("journeyNumber", cdd.getJourneyNumber());
        root.put("journeyPatternRef", cdd.getJourneyPatternRef());

        if (cdd.getTimedJourneyPatternRef().isPresent()) {
            root.put("timedJourneyPatternRef", cdd.getTimedJourneyPatternRef().get());
        }

        root.put("transportModeCode", cdd.getTransportModeCode());

        JSONObject transportAuthority = new JSONObject();
        transportAuthority.put("ref", cdd.getTransportAuthority().getRef());
        transportAuthority.put("code", cdd.getTransportAuthority().getCode());
        transportAuthority.put("name", cdd.getTransportAuthority().getName());
        transportAuthority.put("number", cdd.getTransportAuthority().getNumber());

        root.put("transportAuthority", transportAuthority);

        root.put("plannedStartDateTime", dateFormat.format(new Date(cdd.getPlannedStartDateTime())));
        root.put("plannedEndDateTime", dateFormat.format(new Date(cdd.getPlannedEndDateTime())));

        JSONObject origin = new JSONObject();

        if (cdd.getOrigin().getName().isPresent()) {
            origin.put("name", cdd.getOrigin().getName().get());
        }

        if (cdd.getOrigin().getShortName().isPresent()) {
            origin.put("shortName", cdd.getOrigin().getShortName().get());
        }

        root.put("origin", origin);

        JSONArray aArray = new JSONArray();

        // Each call writes its journey pattern point, optional stop area, arrival and departure
        // objects and its optional cancellation fields. This mirrors what the parser reads.
        for (Call ai : cdd.getCalls()) {
            JSONObject aNode = new JSONObject();
            aNode.put("sequenceNumber", ai.getSequenceNumber());

            JSONObject journeyPatternPoint = new JSONObject();
            journeyPatternPoint.put("ref", ai.getJourneyPatternPoint().getRef());
            journeyPatternPoint.put("isTimingPoint", ai.getJourneyPatternPoint().isIsTimingPoint());
            aNode.put("journeyPatternPoint", journeyPatternPoint);

            if (ai.getStopArea().isPresent()) {
                JSONObject stopArea = new JSONObject();
                stopArea.put("ref", ai.getStopArea().get().getRef());
                stopArea.put("name", ai.getStopArea().get().getName());
                aNode.put("stopArea", stopArea);
            }

            JSONObject arrival = new JSONObject();
            arrival.put("latestDateTime", dateFormat.format(new Date(ai.getArrival_latestDateTime())));
            arrival.put("arrivalType", ai.getArrival_arrivalType());

            JSONObject departure = new JSONObject();
            departure.put("earliestDateTime", dateFormat.format(new Date(ai.getDeparture_earliestDateTime())));
            departure.put("departureType", ai.getDeparture_departureType());

            aNode.put("arrival", arrival);
            aNode.put("departure", departure);

            if (ai.getIsCancelledCall().isPresent()) {
                aNode.put("isCancelledCall", ai.getIsCancelledCall().get());
            }

            if (ai.getCancelReason().isPresent()) {
                aNode.put("cancelReason", ai.getCancelReason().get());
            }

            if (ai.getCancelReasonAsInt().isPresent()) {
                aNode.put("cancelReasonIdentifier", ai.getCancelReasonAsInt().get());
            }

            aArray.add(aNode);
        }

        root.put("calls", aArray);

        return root.toJSONString();
    }

    /**
     * Writes a situation. The required fields always appear, and each of the eight optional fields
     * appears only when present.
     */
    public String fromSituationElement(SituationElement cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("open", cdd.isOpen());
        root.put("externalId", cdd.getExternalId());
        root.put("traceId", cdd.getTraceId());
        root.put("heading", cdd.getHeading());
        root.put("body", cdd.getBody());
        root.put("startDateTime", dateFormat.format(new Date(cdd.getStartDateTime())));
        root.put("endDateTime", dateFormat.format(new Date(cdd.getEndDateTime())));

        if (cdd.getAffectedLine().isPresent()) {
            root.put("affectedLine", cdd.getAffectedLine().get());
        }

        if (cdd.getInternalLine().isPresent()) {
            root.put("internalLine", cdd.getInternalLine().get());
        }

        if (cdd.getAffectedVehicleJourneyRef().isPresent()) {
            root.put("affectedVehicleJourneyRef", cdd.getAffectedVehicleJourneyRef().get());
        }

        if (cdd.getSeverity().isPresent()) {
            root.put("severity", cdd.getSeverity().get());
        }

        if (cdd.getExternalLink().isPresent()) {
            root.put("externalLink", cdd.getExternalLink().get());
        }

        if (cdd.getAffectedDate().isPresent()) {
            root.put("affectedDate", cdd.getAffectedDate().get());
        }

        if (cdd.getInternalCode().isPresent()) {
            root.put("internalCode", cdd.getInternalCode().get());
        }

        if (cdd.getAudience().isPresent()) {
            root.put("audience", cdd.getAudience().get());
        }

        return root.toJSONString();
    }


    /**
     * Writes a deviation with its expiry time, optional heading, duration and message, and the
     * list of situation messages.
     */
    public String fromDeviationInformation(DeviationInformation cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("expiryDateTime", dateFormat.format(new Date(cdd.getExpiryDateTime())));

        if (cdd.getHeading().isPresent()) {
            root.put("heading", cdd.getHeading().get());
        }

        if (cdd.getDisplayDurationSeconds().isPresent()) {
            root.put("displayDurationSeconds", cdd.getDisplayDurationSeconds().get());
        }

        if (cdd.getMessage().isPresent()) {
            root.put("message", cdd.getMessage().get());
        }

        JSONArray aArray = new JSONArray();
        for (SituationMessage ai : cdd.getMessages()) {
            JSONObject aNode = new JSONObject();
            aNode.put("heading", ai.getHeading());
            aNode.put("body", ai.getBody());

            aArray.add(aNode);
        }

        root.put("situationMessages", aArray);

        return root.toJSONString();
    }

    /**
     * Writes a journey cancellation. The event time goes under atDateTime, and the internal id is
     * written under the internalJourneyRef key that parseCancelJourney reads.
     */
    public String fromCancelJourney(JourneyCancel cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        // The trip date is the day in the system zone, as parseCancelJourney reads it.
        root.put("tripDate", dayFormat.format(new Date(cdd.getTripStart())));
        root.put("atDateTime", dateFormat.format(new Date(cdd.getTimestamp())));
        root.put("internalJourneyRef", cdd.getInternalJourneyId());
        root.put("vehicleJourneyId", cdd.getVehicleJourneyId());
        root.put("service", cdd.getService());
        root.put("user", cdd.getUser());
        root.put("vehicleNumber", cdd.getVehicleNumber());
        root.put("text", cdd.getText());

        return root.toJSONString();
    }

    /**
     * Writes a quay change under the keys parseInternalQuayChange reads.
     */
    public String fromInternalQuayChange(InternalQuayChange cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        // The event timestamp is written under atDateTime, the key the parser reads.
        root.put("atDateTime", dateFormat.format(new Date(cdd.getEventTimestamp())));
        root.put("vehicleJourneyRef", cdd.getVehicleJourneyRef());
        root.put("originalQuayRef", cdd.getOriginalQuayRef());
        root.put("newQuayRef", cdd.getNewQuayRef());
        root.put("callSequenceNumber", cdd.getCallSequenceNumber());

        return root.toJSONString();
    }

    /**
     * Writes an operating mode change under the keys parseOperatingMode reads.
     */
    public String fromOperatingMode(OperatingMode cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("timestamp", dateFormat.format(new Date(cdd.getTimestamp())));
        root.put("messageNumber", cdd.getMessageNumber());
        root.put("operatingMode", cdd.getOperatingMode());
        root.put("action", cdd.getAction());

        return root.toJSONString();
    }

    /**
     * Writes a telemetry reading. The value is whatever type the getter returns, and
     * parseTelemetrySensor turns it back into text.
     */
    public String fromTelemetrySensor(TelemetrySensor cdd) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("atDateTime", dateFormat.format(new Date(cdd.getTimeStamp())));
        root.put("name", cdd.getName());
        root.put("id", cdd.getId());
        root.put("unit", cdd.getUnit());
        root.put("value", cdd.getValue());

        return root.toJSONString();
    }


    /**
     * Writes a passenger count with its optional references and the per-category counts.
     */
    public String fromAPCSensor(APCSensor cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("atDateTime", dateFormat.format(new Date(cdd.getAtDateTime())));
        // The same time is written under both atDateTime and eventTimestamp. parseAPCSensor reads
        // only atDateTime.
        root.put("eventTimestamp", dateFormat.format(new Date(cdd.getAtDateTime())));
        root.put("traceId", cdd.getTraceId());
        root.put("doorRef", cdd.getDoorRef());
        root.put("alightingCount", cdd.getAlightingCount());
        root.put("boardingCount", cdd.getBoardingCount());
        root.put("messageNumber", cdd.getMessageNumber());

        if (cdd.getCallSequenceNumber().isPresent())
            root.put("callSequenceNumber", cdd.getCallSequenceNumber().get());

        if (cdd.getInternalJourneyRef().isPresent())
            root.put("internalJourneyRef", cdd.getInternalJourneyRef().get());

        if (cdd.getJourneyRef().isPresent())
            root.put("journeyRef", cdd.getJourneyRef().get());

        if (cdd.getStopPointRef().isPresent())
            root.put("stopPointRef", cdd.getStopPointRef().get());

        JSONArray aArray = new JSONArray();
        for (CategoryActivity ai : cdd.getCategoryActivities()) {
            JSONObject aNode = new JSONObject();
            aNode.put("categoryRef", ai.getCategoryRef());
            aNode.put("alightingCount", ai.getAlightingCount());
            aNode.put("boardingCount", ai.getBoardingCount());

            aArray.add(aNode);
        }

        root.put("categoryActivities", aArray);

        return root.toJSONString();
    }

    /**
     * Writes the trip id and the two indexes under the keys parseSwapIndexOfTrip reads.
     */
    public String fromSwapIndexOfTrip(SwapIndexOfTrip cdd) {
        JSONObject root = new JSONObject();

        root.put("serviceJourneyId", cdd.getServiceJourneyId());
        root.put("prevIndex", cdd.getPrevIndex());
        root.put("newIndex", cdd.getNewIndex());

        return root.toJSONString();
    }

    /**
     * Writes a distance total. The day uses the system zone and the optional timestamp uses UTC to
     * whole seconds, matching parseInternalRunningTotalDistance.
     */
    public String fromInternalRunningTotalDistance(InternalRunningTotalDistance cdd) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        JSONObject root = new JSONObject();

        // This day pattern has no zone set, matching the zone-less parse of atDate.
        root.put("atDate", dateFormat.format(new Date(cdd.getDate())));
        root.put("totalDistance", cdd.getDistance());
        root.put("reset", cdd.isReset());

        if (cdd.getSequenceNumber().isPresent()) {
            root.put("sequenceNumber", cdd.getSequenceNumber().get());
        }

        if (cdd.getTimeStamp().isPresent()) {
            root.put("timeStamp", df.format(new Date(cdd.getTimeStamp().get())));
        }

        return root.toJSONString();
    }

    /**
     * Writes a journey update with its calls in list order. remark is included only when present.
     */
    public String fromJourneyUpdate(JourneyUpdate cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();

        root.put("journeyId", cdd.getId());

        JSONArray aArray = new JSONArray();
        for (CallUpdate ai : cdd.getCalls()) {
            JSONObject aNode = new JSONObject();

            if (ai.getRemark().isPresent()) {
                aNode.put("remark", ai.getRemark().get());
            }


            aNode.put("arrival", dateFormat.format(new Date(ai.getArrival())));
            aNode.put("departure", dateFormat.format(new Date(ai.getDeparture())));
            aNode.put("id", ai.getId());
            aNode.put("name", ai.getName());

            aArray.add(aNode);
        }

        root.put("calls", aArray);

        return root.toJSONString();
    }

    /**
     * Writes an audio announcement with its three times, reference, trace id and audio items.
     */
    public String fromEIAudio(PEAudio cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();
        root.put("eventTimestamp", dateFormat.format(new Date(cdd.getEventDateTime())));
        root.put("expiryDateTime", dateFormat.format(new Date(cdd.getExpiryDateTime())));
        root.put("preferredStartDateTime", dateFormat.format(new Date(cdd.getPreferredStartDateTime())));
        root.put("ref", cdd.getRef());
        root.put("traceId", cdd.getTraceId());


        JSONArray aArray = new JSONArray();
        for (AudioInfo ai : cdd.getAudio()) {
            JSONObject aNode = new JSONObject();

            if (ai.getEncoding().isPresent()) {
                aNode.put("encoding", ai.getEncoding().get());
            }

            if (ai.getContent().isPresent()) {
                aNode.put("content", ai.getContent().get());
            }

            if (ai.getContentURL().isPresent()) {
                aNode.put("contentUrl", ai.getContentURL().get());
            }

            JSONObject sp = new JSONObject();
            // Speakers become keys of one object. A repeated speaker name keeps only the last
            // value, and the order is not kept.
            for (Speaker s : ai.getOutput()) {
                sp.put(s.getName(), s.getValue());
            }

            aNode.put("speakers", sp);

            aArray.add(aNode);
        }

        root.put("audio", aArray);

        return root.toJSONString();
    }

    /**
     * Writes the output number and audio file name. output reads back as the Long that
     * parsePlayAudio casts to.
     */
    public String fromPlayAudio(InternalPlayAudio cdd) {
        JSONObject root = new JSONObject();
        root.put("output", cdd.getOutput());
        root.put("audio_file", cdd.getAudioFile());
        return root.toJSONString();
    }

    /**
     * Writes the video file name under the key parsePlayVideo reads.
     */
    public String fromPlayVideo(InternalPlayVideo cdd) {
        JSONObject root = new JSONObject();
        root.put("video_file", cdd.getVideoFile());
        return root.toJSONString();
    }

    /**
     * Writes the zone name and time, the shape parseLastVisitedManueverZone reads.
     */
    public String fromLastVisitedManueverZone(InternalLastVisitedManueverZone cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();
        root.put("zone", cdd.getName());
        root.put("atDateTime", dateFormat.format(new Date(cdd.getTimeStamp())));
        return root.toJSONString();
    }

    /**
     * Writes the quay name and time, the shape parseLeftQuay reads.
     */
    public String fromLeftQuay(InternalLeftQuay cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();
        root.put("quay", cdd.getName());
        root.put("atDateTime", dateFormat.format(new Date(cdd.getTimeStamp())));
        return root.toJSONString();
    }

    /**
     * Writes the zone name and time, the shape parseLastVisitedPassengerZone reads.
     */
    public String fromLastVisitedPassengerZone(InternalLastVisitedPassengerZone cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();
        root.put("zone", cdd.getName());
        root.put("atDateTime", dateFormat.format(new Date(cdd.getTimeStamp())));
        return root.toJSONString();
    }

    /**
     * Writes each connection as an object with name, time and publicname, in map order.
     */
    public String fromCurrentConnection(InternalCurrentConnection cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject root = new JSONObject();
        JSONArray array = new JSONArray();

        for (String c : cdd.getConnections().keySet()) {
            JSONObject obj = new JSONObject();
            obj.put("name", c);
            // The cast of get(0) to Long relies on the list layout that parseCurrentConnection
            // builds. A list with another type first throws ClassCastException, and this method
            // has no catch.
            obj.put("atDateTime", dateFormat.format(new Date((Long) cdd.getConnections().get(c).get(0))));

            // A list of size 2 has a public name. Otherwise the key is written as JSON null, which
            // parseCurrentConnection treats as absent, so the round trip keeps a one-item list.
            if (cdd.getConnections().get(c).size() == 2) {
                obj.put("publicname", (String) cdd.getConnections().get(c).get(1));
            } else {
                obj.put("publicname", null);
            }

            array.add(obj);
        }

        root.put("connections", array);

        return root.toJSONString();
    }

    /**
     * Writes a warning with its position, name, vessel number, trace id and lines. internalId and
     * currentVehicleJourney are included only when present.
     */
    public String fromWarningTrase(InternalWarningTrase cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("eventTimestamp", dateFormat.format(new Date(cdd.getTimestamp())));
        root.put("latitude", cdd.getLatitude());
        root.put("longitude", cdd.getLongitude());
        root.put("name", cdd.getName());
        root.put("mmsi", cdd.getMmsi());
        root.put("traceId", cdd.getTraceId());
        root.put("trase", cdd.getTrase());
        if (cdd.getInternalId().isPresent()) root.put("internalId", cdd.getInternalId().get());
        if (cdd.getCurrentVehicleJourney().isPresent())
            root.put("currentVehicleJourney", cdd.getCurrentVehicleJourney().get());

        JSONArray array = new JSONArray();

        for (String c : cdd.getLines()) {
            JSONObject obj = new JSONObject();
            obj.put("line", c);
            array.add(obj);
        }

        root.put("lines", array);

        return root.toJSONString();
    }

    /**
     * Writes a danger-zone warning. It has the same keys as fromWarningTrase without internalId
     * and lines.
     */
    public String fromWarningDangerZone(InternalWarningDangerZone cdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("eventTimestamp", dateFormat.format(new Date(cdd.getTimestamp())));
        root.put("latitude", cdd.getLatitude());
        root.put("longitude", cdd.getLongitude());
        root.put("name", cdd.getName());
        root.put("mmsi", cdd.getMmsi());
        root.put("traceId", cdd.getTraceId());
        root.put("trase", cdd.getTrase());
        if (cdd.getCurrentVehicleJourney().isPresent())
            root.put("currentVehicleJourney", cdd.getCurrentVehicleJourney().get());

        return root.toJSONString();
    }

    /**
     * Writes the start and end of the period in UTC to whole seconds.
     */
    public String fromSilencePA(InternalSilencePA state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("fromDateTime", dateFormat.format(new Date(state.getFrom())));
        root.put("toDateTime", dateFormat.format(new Date(state.getTo())));

        return root.toJSONString();
    }


    /**
     * Writes a position fix under the keys parseLocation reads.
     */
    public String fromLocation(Location location) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        JSONObject root = new JSONObject();

        root.put("latitudeDegree", location.getLatitude());
        root.put("longitudeDegree", location.getLongitude());
        root.put("altitude", location.getAltitude());
        root.put("messageNumber", location.getMessageNumber());
        root.put("fixDateTime", dateFormat.format(new Date(location.getFixDateTime())));
        // The fix time is also written as eventTimestamp, which parseLocation does not read.
        root.put("eventTimestamp", dateFormat.format(new Date(location.getFixDateTime())));
        root.put("speedOverGround", location.getSpeedOverGround());
        // The heading goes under trackDegreeTrue, the key parseLocation reads it from.
        root.put("trackDegreeTrue", location.getHeading());
        root.put("signalQuality", location.getSignalQuality());
        root.put("numberOfSatellites", location.getNumberOfSatellites());

        if (location.getMmsi().isPresent())
            root.put("mmsi", location.getMmsi().get());

        if (location.getTraceId().isPresent())
            root.put("traceId", location.getTraceId().get());

        if (location.getCog().isPresent())
            root.put("cog", location.getCog().get());

        // hdop is written last. Its position makes no difference, because JSONObject does not keep
        // key order.
        root.put("hdop", location.gethDop());

        return root.toJSONString();
    }
}
