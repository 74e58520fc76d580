/*
 * Sends JSON messages through MsgParser's paired parse and write methods. Each test hands a
 * compact template to roundTrip, which expands the template and parses it. roundTrip then writes
 * the entity back, checks that the written JSON holds every key and value of the input, and parses
 * the output again. For the whole class the JVM default time zone is Oslo instead of the machine's
 * zone, and it is restored afterwards. invalidJsonGivesNull expects malformed or incomplete input
 * to come back as null.
 */
package com.belvera.mqtt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;

import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each message read by MsgParser and written back: the written JSON holds every value that was
 * read, and reads again. They run in the vessels' time zone, east of UTC, where a day written in
 * another zone than it was read in moves.
 */
class MsgParserTest {

    /**
     * A single parser from getInstance is shared by every test.
     */
    private static final MsgParser PARSER = MsgParser.getInstance();
    private static final String T1 = "\"2024-05-01T10:00:00Z\"";
    private static final String T2 = "\"2024-05-01T10:45:00Z\"";

    /**
     * TimeZone.setDefault is global to the JVM. The previous default is kept here so that later
     * test classes in the same run do not inherit Oslo.
     */
    private static TimeZone zone;

    @BeforeAll
    static void vesselTimeZone() {
        zone = TimeZone.getDefault();
        // For T1 Oslo is two hours ahead of UTC, so 10:00Z reads as 12:00 local. A writer that
        // formats with the default zone rather than UTC would emit a different string, and that
        // string would fail the equality in assertContains.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Oslo"));
    }

    @AfterAll
    static void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    private static String json(String text) {
        return text.replace("'", "\"").replace("@1", T1).replace("@2", T2);
    }

    /**
     * The parsed entity must be non-null. The entity's simple class name starts the path that
     * appears in failure messages, for example Name.connections[0].name.
     */
    private static <E> void roundTrip(String text, Function<String, E> parse, Function<E, String> write) throws Exception {
        String original = json(text);
        E entity = parse.apply(original);
        assertNotNull(entity, original);
        String written = write.apply(entity);
        // Both texts become json-simple trees of maps, lists, strings, Long, Double and Boolean,
        // so key order and whitespace do not matter. Keys that appear only in the written output
        // are not checked.
        assertContains(new JSONParser().parse(original), new JSONParser().parse(written), entity.getClass().getSimpleName());
        // Parsing the written text again catches output that holds the right values in a form the
        // parser itself rejects.
        assertNotNull(parse.apply(written), written);
    }

    /**
     * Walks the expected tree recursively. Every expected object key must be present in the actual
     * map with a matching value; a missing key yields null and fails at the leaf unless the
     * expected value is also null. Lists must match in size and element by element. Leaves use
     * equals, so a number read as Long 1 but written back as Double 1.0 fails.
     */
    private static void assertContains(Object expected, Object actual, String path) {
        if (expected instanceof Map) {
            assertInstanceOf(Map.class, actual, path);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) expected).entrySet()) {
                assertContains(entry.getValue(), ((Map<?, ?>) actual).get(entry.getKey()), path + "." + entry.getKey());
            }
        } else if (expected instanceof List) {
            assertInstanceOf(List.class, actual, path);
            assertEquals(((List<?>) expected).size(), ((List<?>) actual).size(), path);
            for (int i = 0; i < ((List<?>) expected).size(); i++) {
                assertContains(((List<?>) expected).get(i), ((List<?>) actual).get(i), path + "[" + i + "]");
            }
        } else {
            assertEquals(expected, actual, path);
        }
    }

    @Test
    void vesselStateMessagesRoundTrip() throws Exception {
        // The input has two keys, a boolean and a UTC timestamp, which is the smallest shape the
        // timestamp check applies to.
        roundTrip("{'doorOpen':true,'atDateTime':@1}", PARSER::parseDoor, PARSER::fromDoor);
        roundTrip("{'enableDpi':false,'atDateTime':@1}", PARSER::parseSilenceDPI, PARSER::fromInternalSilenceDPI);
        // Two distinct dates, so a writer that swaps them or repeats one of them fails.
        roundTrip("{'fromDateTime':@1,'toDateTime':@2}", PARSER::parseSilencePA, PARSER::fromSilencePA);
        roundTrip("{'text':'Nesvik'}", PARSER::parseCurrentDestinationDisplay, PARSER::fromCurrentDestinationDisplay);
        roundTrip("{'zone':'M1','atDateTime':@1}", PARSER::parseLastVisitedManueverZone, PARSER::fromLastVisitedManueverZone);
        roundTrip("{'zone':'P1','atDateTime':@1}", PARSER::parseLastVisitedPassengerZone, PARSER::fromLastVisitedPassengerZone);
        roundTrip("{'quay':'Quay 2','atDateTime':@1}", PARSER::parseLeftQuay, PARSER::fromLeftQuay);
        // Keys written in snake_case must come back with the same spelling, because each original
        // key is looked up exactly as given.
        roundTrip("{'output':1,'audio_file':'departure.wav'}", PARSER::parsePlayAudio, PARSER::fromPlayAudio);
        roundTrip("{'video_file':'safety.mp4'}", PARSER::parsePlayVideo, PARSER::fromPlayVideo);
        // json-simple reads 257000000 as a Long, so the writer must emit it as an integer and not
        // as 2.57E8 or 257000000.0.
        roundTrip("{'name':'MF Nesvik','user':'u1','mmsi':257000000,'imo':9000001,'A':50,'B':20,'C':8,'D':8}", PARSER::parseVesselStatic, PARSER::fromVesselStatic);
        // A list of objects, compared element by element by index, with a timestamp inside each
        // element.
        roundTrip("{'connections':[{'name':'c1','atDateTime':@1,'publicname':'Bus 100'}]}", PARSER::parseCurrentConnection, PARSER::fromCurrentConnection);
        roundTrip("{'timestamp':@1,'messageNumber':3,'operatingMode':'auto','action':'start'}", PARSER::parseOperatingMode, PARSER::fromOperatingMode);
        roundTrip("{'traceId':'t1','refreshType':100,'timestamp':@1}", PARSER::parseRefresh, PARSER::fromRefresh);
    }

    @Test
    void positionSensorAndWarningMessagesRoundTrip() throws Exception {
        // Decimals are compared exactly as Double, so any rounding in the writer fails. Integer
        // fields next to them must stay integers.
        roundTrip("{'latitudeDegree':62.5,'longitudeDegree':6.1,'altitude':2.0,'messageNumber':17,'fixDateTime':@1,'speedOverGround':10.5,'trackDegreeTrue':90.0,"
                + "'signalQuality':2,'numberOfSatellites':9,'hdop':0.8,'mmsi':257000000,'traceId':'t1','cog':91.0}", PARSER::parseLocation, PARSER::fromLocation);
        roundTrip("{'aton_name':'A1','area_name':'Fjord','average_wind_speed':5.5,'wind_direction':180.0,'gust':8.5,'gust_direction':190.0,"
                + "'latitudeDegree':62.5,'longitudeDegree':6.1,'atDateTime':@1}", PARSER::parseWeatherAtLocation, PARSER::fromWeatherAtLocation);
        // value is a string here ('120.5'), so the writer must keep it quoted. Writing the number
        // 120.5 compares as a Double against a String and fails.
        roundTrip("{'atDateTime':@1,'name':'fuel','unit':'l','value':'120.5','id':'s1'}", PARSER::parseTelemetrySensor, PARSER::fromTelemetrySensor);
        // atDate holds only a day, while timeStamp holds a full instant; both must come back as
        // the same strings.
        roundTrip("{'atDate':'2024-05-01','totalDistance':12.5,'reset':false,'sequenceNumber':4,'timeStamp':@1}",
                PARSER::parseInternalRunningTotalDistance, PARSER::fromInternalRunningTotalDistance);
        // The nested lines list has one element, so the list size check applies.
        roundTrip("{'eventTimestamp':@1,'traceId':'t1','trase':'tr1','name':'Nesvik','internalId':'i1','currentVehicleJourney':'vj1',"
                + "'latitude':62.5,'longitude':6.1,'mmsi':257000000,'lines':[{'line':'L1'}]}", PARSER::parseInternalWarningTrase, PARSER::fromWarningTrase);
        roundTrip("{'eventTimestamp':@1,'traceId':'t1','trase':'tr1','name':'Skjer','currentVehicleJourney':'vj1','latitude':62.5,'longitude':6.1,'mmsi':257000000}",
                PARSER::parseInternalWarningDangerZone, PARSER::fromWarningDangerZone);
    }

    @Test
    void passengerInformationMessagesRoundTrip() throws Exception {
        // message is a map keyed by language, and each language key is checked separately.
        roundTrip("{'eventTimestamp':@1,'message':{'no':'Ankommer','en':'Arriving'}}", PARSER::parseDPIArriving, PARSER::fromDPIArriving);
        // Inside estimatedCalls, eta uses T2 while the outer eventTimestamp uses T1.
        roundTrip("{'eventTimestamp':@1,'estimatedCalls':[{'eta':@2,'stopPlaceId':'NSR:1','text':'Nesvik','index':1}]}", PARSER::parseDPIETA, PARSER::fromDPIETA);
        roundTrip("{'eventTimestamp':@1,'stopPlaceId':'NSR:1','index':1,'stopPlaceName':'Nesvik'}", PARSER::parseDPINextStop, PARSER::fromDPINextStop);
        // The deepest nesting in this test: route.line.publicCode and
        // stopPlaces[0].location.latitude are both checked.
        roundTrip("{'eventTimestamp':@1,'journeyId':'j1','journeyRef':'r1','route':{'id':'R1','name':'Brekke-Nesvik','line':{'id':'L1','name':'Line 1','publicCode':'1'}},"
                + "'stopPlaces':[{'id':'NSR:1','name':'Brekke','location':{'latitude':62.5,'longitude':6.1}}]}", PARSER::parseDPIJourney, PARSER::fromDPIJourney);
        roundTrip("{'eventTimestamp':@1,'ref':'p1','traceId':'t1','content':[{'type':'audio','duration':30,'src':'pa.wav'}]}", PARSER::parseDPIPA, PARSER::fromDPIPA);
        // These timestamps carry milliseconds (.250 and .500) instead of @1, so a writer that
        // drops fractional seconds fails. The nested messageReceived carries its own timestamp and
        // traceId.
        roundTrip("{'eventTimestamp':'2024-05-01T10:00:00.250Z','traceId':'t1','clientId':'c1','messageReceived':{'eventTimestamp':'2024-05-01T09:59:59.500Z','traceId':'t0','topic':'a/b'}}", PARSER::parseDPIAck, PARSER::fromDPIAck);
        roundTrip("{'eventTimestamp':@1,'traceId':'t1','destination':'Nesvik','publicCode':'1','alternativeMessage':'Delayed','destinationDisplay':'Nesvik via Brekke'}",
                PARSER::parseExternalDisplay, PARSER::fromExternalDisplay);
        // speakers is a map with a decimal value nested inside an element of the audio list.
        roundTrip("{'eventTimestamp':@1,'expiryDateTime':@2,'preferredStartDateTime':@1,'ref':'a1','traceId':'t1',"
                + "'audio':[{'encoding':'base64','content':'AAAA','contentUrl':'http://localhost/a.wav','speakers':{'deck':0.5}}]}", PARSER::parseEIAudio, PARSER::fromEIAudio);
    }

    @Test
    void signOnAndAssignmentMessagesRoundTrip() throws Exception {
        // vehicleNumber is a string here but a number in the cancel-journey message, and each must
        // keep its own JSON type.
        roundTrip("{'vehicleNumber':'257000000','blockId':'b1','vehicleJourneyId':'vj1','eventTimestamp':@1,'operatingDate':'2024-05-01'}", PARSER::parseSignOn, PARSER::fromSignOn);
        // The input text is identical to the sign-on message; only the parse and write pair
        // differs.
        roundTrip("{'vehicleNumber':'257000000','blockId':'b1','vehicleJourneyId':'vj1','eventTimestamp':@1,'operatingDate':'2024-05-01'}", PARSER::parseSignOff, PARSER::fromSignOff);
        roundTrip("{'eventTimestamp':@1,'traceId':'t1','signOn':{'code':'c1','datedServiceJourneys':[{'datedServiceJourneyId':'d1'}]}}",
                PARSER::parseAssignmentAttemptRequest, PARSER::fromAssignmentAttemptRequest);
        roundTrip("{'eventTimestamp':@1,'traceId':'t1','signOff':{'code':'c1'}}", PARSER::parseAssignmentAttemptRequestSignOff, PARSER::fromAssignmentAttemptRequestSignOff);
        // result is a list of four single-key objects. The same shape with two entries is expected
        // to parse to null in invalidJsonGivesNull.
        roundTrip("{'eventTimestamp':@1,'traceId':'t1','result':[{'requestTraceId':'t0'},{'reason':'ok'},{'description':'done'},{'code':'200'}]}", PARSER::parseResponse, PARSER::fromResponse);
    }

    @Test
    void journeyChangeMessagesRoundTrip() throws Exception {
        roundTrip("{'journeyId':'j1','calls':[{'remark':'r','id':'NSR:1','name':'Brekke','arrival':@1,'departure':@2}]}", PARSER::parseJourneyUpdate, PARSER::fromJourneyUpdate);
        // The message carries no timestamps, only a string and two integers.
        roundTrip("{'serviceJourneyId':'s1','prevIndex':1,'newIndex':2}", PARSER::parseSwapIndexOfTrip, PARSER::fromSwapIndexOfTrip);
        // A boolean next to two levels of nested lists: datedServiceJourneys[0].calls[0].
        roundTrip("{'eventTimestamp':@1,'traceId':'t1','omit':true,'datedServiceJourneys':[{'datedServiceJourneyId':'d1','serviceJourneyId':'s1',"
                + "'calls':[{'nsrQuayId':'NSR:Q1','time':@1,'reason':'weather','remark':'wind'}]}]}", PARSER::parseOmitJourney, PARSER::fromOmitJourney);
        // vehicleNumber is numeric here and must stay a Long.
        roundTrip("{'atDateTime':@1,'tripDate':'2024-05-01','internalJourneyRef':'i1','vehicleJourneyId':'vj1','service':'S1','user':'u1','vehicleNumber':257000000,'text':'weather'}",
                PARSER::parseCancelJourney, PARSER::fromCancelJourney);
        roundTrip("{'vehicleJourneyRef':'vj1','cancelled':true,'reason':'weather','traceId':'t1','operatingDayDate':'2024-05-01'}", PARSER::parseExternalTripCancel, PARSER::fromExternalTripCancel);
        // The input matches the stop-cancel message above except for the added index, which must
        // survive.
        roundTrip("{'vehicleJourneyRef':'vj1','cancelled':true,'reason':'weather','traceId':'t1','operatingDayDate':'2024-05-01','index':2}",
                PARSER::parseExternalStopCancel, PARSER::fromExternalStopCancel);
        roundTrip("{'booked':true,'operatingDayDate':'2024-05-01','vehicleJourneyRef':'vj1','traceId':'t1','callSequenceNumber':2,'count':3}",
                PARSER::parseExternalSequenceCallBooking, PARSER::fromExternalSequenceCallBooking);
        roundTrip("{'atDateTime':@1,'vehicleJourneyRef':'vj1','originalQuayRef':'Q1','newQuayRef':'Q2','callSequenceNumber':2}", PARSER::parseInternalQuayChange, PARSER::fromInternalQuayChange);
    }

    @Test
    void vehicleJourneyMessagesRoundTrip() throws Exception {
        // previousCall is an object and laterCalls is a list, and each carries its own call times
        // alongside the outer estimated and observed times.
        roundTrip("{'eventTimestamp':@1,'traceId':'t1','updatedAtDateTime':@1,'vehicleJourneyRef':'vj1','pointRef':'p2','callSequenceNumber':2,'atStop':false,"
                + "'estimatedTimeOfArrival':@2,'observedTimeOfArrival':@2,'estimatedTimeOfDeparture':@2,'serviceDeviation':60,"
                + "'previousCall':{'callSequenceNumber':1,'pointRef':'p1','observedTimeOfArrival':@1,'observedTimeOfDeparture':@1,'restriction':'none'},"
                + "'laterCalls':[{'callSequenceNumber':3,'pointRef':'p3','estimatedTimeOfArrival':@2,'estimatedTimeOfDeparture':@2,'restriction':'none'}]}",
                PARSER::parseCurrentVehicleJourneyExpectedCall, PARSER::fromCurrentVehicleJourneyExpectedCall);
        // operatingDayDate is given a full timestamp (@1) here, so the exact instant string must
        // be reproduced. calls[0] nests arrival and departure objects next to a boolean and an
        // integer.
        roundTrip("{'eventTimestamp':@1,'traceId':'t1','operatingDayDate':@1,'vehicleJourneyRef':'vj1','journeyNumber':'101','journeyPatternRef':'jp1',"
                + "'timedJourneyPatternRef':'tjp1','transportModeCode':'water','transportAuthority':{'ref':'a1','code':'AUT','name':'Authority','number':'1'},"
                + "'plannedStartDateTime':@1,'plannedEndDateTime':@2,'origin':{'name':'Brekke','shortName':'BRK'},"
                + "'calls':[{'sequenceNumber':1,'journeyPatternPoint':{'ref':'jpp1','isTimingPoint':true},'stopArea':{'ref':'sa1','name':'Brekke'},"
                + "'arrival':{'latestDateTime':@1,'arrivalType':'stop'},'departure':{'earliestDateTime':@1,'departureType':'stop'},"
                + "'isCancelledCall':false,'cancelReason':'none','cancelReasonIdentifier':0}]}",
                PARSER::parseCurrentVehicleJourneyDetails, PARSER::fromCurrentVehicleJourneyDetails);
    }

    @Test
    void tripMetaAndPassengerCountMessagesRoundTrip() throws Exception {
        // origin and destination are nested objects with their own times and decimal coordinates.
        // categoryActivities is a list of per-category counts.
        roundTrip("{'user':'u1','notifySSN':true,'eventTimestamp':@1,'tripDate':'2024-05-01','vehicleJourneyRef':'vj1','callSequenceNumber':2,"
                + "'externalVehicleJourneyRef':'e1','originCallSequenceNumber':1,'passengers':120,'vehiclesOnBoard':30,'vehiclesAtQuay':5,'passengersAtQuay':10,"
                + "'crew':4,'vehicleId':7,'origin':{'id':'NSR:1','name':'Brekke','departure':@1,'lat':62.5,'lon':6.1},"
                + "'destination':{'id':'NSR:2','name':'Nesvik','arrival':@2,'lat':62.6,'lon':6.2},"
                + "'categoryActivities':[{'categoryRef':'adult','alightingCount':3,'boardingCount':4}]}", PARSER::parseInternalTripMeta, PARSER::fromInternalTripMeta);
        // The fields sit inside a payload object next to a name string, so both levels must be
        // written back.
        roundTrip("{'name':'External trip meta','payload':{'eventTimestamp':@1,'vehicleJourneyRef':'vj1','callSequenceNumber':2,'passengers':120,'vehiclesOnBoard':30,"
                + "'vehiclesAtQuay':5,'crew':4,'vehicleId':7}}", PARSER::parseExternalTripMeta, PARSER::fromExternalTripMeta);
        // The counts appear both at the top level and inside categoryActivities, and each is
        // checked at its own path.
        roundTrip("{'atDateTime':@1,'traceId':'t1','doorRef':'d1','alightingCount':3,'boardingCount':4,'messageNumber':12,'journeyRef':'j1','internalJourneyRef':'i1',"
                + "'callSequenceNumber':2,'stopPointRef':'NSR:1','categoryActivities':[{'categoryRef':'adult','alightingCount':3,'boardingCount':4}]}",
                PARSER::parseAPCSensor, PARSER::fromAPCSensor);
    }

    @Test
    void notificationAndDeviationMessagesRoundTrip() throws Exception {
        // The plain notification, with urgency, subject, content and a timestamp.
        roundTrip("{'urgency':'high','subject':'Wind','content':'Strong wind','eventTimestamp':@1}", PARSER::parseNotification, PARSER::fromNotification);
        // The same fields as the plain notification, plus line.
        roundTrip("{'urgency':'high','subject':'Wind','content':'Strong wind','line':'L1','eventTimestamp':@1}", PARSER::parseNotificationLine, PARSER::fromNotificationLine);
        // situationMessages is a list of heading and body objects next to an integer duration.
        roundTrip("{'expiryDateTime':@2,'heading':'Delay','message':'Late','displayDurationSeconds':30,'situationMessages':[{'heading':'Wind','body':'Strong wind'}]}",
                PARSER::parseDeviationInformation, PARSER::fromDeviationInformation);
        // Strings, two timestamps, a date, an integer and a boolean are mixed in one flat object.
        roundTrip("{'startDateTime':@1,'endDateTime':@2,'affectedLine':'L1','internalLine':'IL1','affectedVehicleJourneyRef':'vj1','severity':'normal',"
                + "'externalLink':'http://localhost/s','affectedDate':'2024-05-01','audience':'public','internalCode':5,'heading':'Delay','body':'Late',"
                + "'externalId':'x1','traceId':'t1','open':true}", PARSER::parseSituationElement, PARSER::fromSituationElement);
    }

    @Test
    void invalidJsonGivesNull() {
        // Not JSON at all.
        assertNull(PARSER.parseDoor("door open"));
        // Cut off before the closing brace. The text is not passed through json(), so its single
        // quotes also remain.
        assertNull(PARSER.parseLocation("{'latitudeDegree':62.5"));
        // atDateTime is missing.
        assertNull(PARSER.parseDoor(json("{'doorOpen':true}")));
        // The timestamp has no zone suffix.
        assertNull(PARSER.parseDoor(json("{'doorOpen':true,'atDateTime':'2024-05-01T10:00:00'}")));
        // result has two entries where the round-trip message has four.
        assertNull(PARSER.parseResponse(json("{'eventTimestamp':@1,'traceId':'t1','result':[{'requestTraceId':'t0'},{'reason':'ok'}]}")));
        // A numeric field holds the string 'fast'.
        assertNull(PARSER.parseWeatherAtLocation(json("{'aton_name':'A1','area_name':'Fjord','average_wind_speed':'fast'}")));
    }
}
