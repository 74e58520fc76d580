/*
 * Builds a ResourceStructureBuilder from every file in the /regtopp test resource folder. It then
 * checks the stops, trip patterns, trip indices and day codes that the builder indexes by ID,
 * including that each ID a pattern or trip refers to exists. The other two tests cover failures:
 * an unreadable file surfaces from both FileExtracter and the builder, and a start date that does
 * not parse stops StructureParser.
 */
package no.callalia.regtopp.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import no.callalia.regtopp.entity.DayCode;
import no.callalia.regtopp.entity.Stop;
import no.callalia.regtopp.entity.TripIndex;
import no.callalia.regtopp.entity.TripPattern;
import no.callalia.regtopp.entity.TripStop;
import no.callalia.regtopp.exception.FileExtractException;
import no.callalia.regtopp.exception.FileStructureBuildException;
import no.callalia.regtopp.tool.FileExtracter;

import org.junit.jupiter.api.Test;

class ResourceStructureBuilderTest {

    private final File folder;

    ResourceStructureBuilderTest() throws URISyntaxException {
        // new File(URI) needs a file: URI, so the resources must be on disk and not inside a jar.
        folder = new File(getClass().getResource("/regtopp").toURI());
    }

    @Test
    void buildsTheStructureOfAFolder() throws Exception {
        ResourceStructureBuilder builder = new ResourceStructureBuilder();
        builder.buildStructure(folder.listFiles());

        // One entry per file handed in.
        assertEquals(4, builder.getFiles().size());

        HashMap<String, Stop> stops = builder.getStops();
        assertEquals(3, stops.size());
        Stop kvaale = stops.get("160100000102");
        // Names and public line numbers are compared after trim, so trailing padding in the stored
        // value does not matter.
        assertEquals("Kvåle ferjekai", kvaale.getCompleteName().trim());
        assertEquals(102, kvaale.getStopNr());
        assertEquals(318760, kvaale.getXCoordinate());
        assertEquals(6709870, kvaale.getYCoordinate());

        HashMap<String, TripPattern> patterns = builder.getTripPatterns();
        assertEquals(2, patterns.size());
        TripPattern out = patterns.get("16010001101");
        assertEquals(103, out.getDestinationNr());
        assertEquals(12500, out.getDistance());
        List<String> stopOrder = new ArrayList<String>();
        for (TripStop tripStop : out.getStops()) {
            stopOrder.add(tripStop.getStopID());
        }
        // The stops come back in the order given for the pattern, first to last.
        assertEquals(List.of("160100000101", "160100000102", "160100000103"), stopOrder);
        assertEquals(17, out.getStops().get(1).getDriveTimeDeparture());
        // Each stop a pattern uses must also exist in the stop map.
        assertTrue(stops.keySet().containsAll(stopOrder));
        assertEquals(2, patterns.get("16010001201").getStops().size());

        HashMap<String, TripIndex> trips = builder.getTripIndices();
        assertEquals(3, trips.size());
        TripIndex back = trips.get("160100010002");
        assertEquals("16010001201", back.getTripPatternID());
        assertEquals("0815", back.getDepartureTime());
        assertEquals("1085", back.getPublicLineNr().trim());
        // Traffic days come back as the single number 1111100.
        assertEquals(1111100, trips.get("160100010003").getTrafficDays());
        for (TripIndex trip : trips.values()) {
            assertTrue(patterns.containsKey(trip.getTripPatternID()));
        }

        HashMap<String, DayCode> dayCodes = builder.getDayCodes();
        assertEquals(2, dayCodes.size());
        // get on the day-code map needs an equal Date, so each lookup key is built with this
        // pattern in the current default zone.
        SimpleDateFormat day = new SimpleDateFormat("yyMMdd");
        DayCode weekdays = dayCodes.get("16010002");
        assertEquals(day.parse("261201"), weekdays.getStartDate());
        assertEquals(2, weekdays.getWeekDay());
        // 392 days, the same number of flags that aMalformedStartDateStopsTheDayCodes appends
        // after its ID.
        assertEquals(392, weekdays.getDayCodes().size());
        assertFalse(weekdays.getDayCodes().get(day.parse("261205")));
        assertTrue(weekdays.getDayCodes().get(day.parse("261207")));
        // The same day is false under code 16010002 and true under code 16010001.
        assertTrue(dayCodes.get("16010001").getDayCodes().get(day.parse("261205")));
    }

    @Test
    void aFileThatCannotBeReadIsReported() {
        // A file that does not exist in the folder.
        File gone = new File(folder, "GONE.TIX");
        assertThrows(FileExtractException.class, () -> new FileExtracter().extractLines(gone));

        // The missing file sits third, between readable files; the builder reports it as
        // FileStructureBuildException.
        File[] files = {new File(folder, "RUTE160.HPL"), new File(folder, "RUTE160.TMS"), gone,
                new File(folder, "RUTE160.DKO")};
        assertThrows(FileStructureBuildException.class, () -> new ResourceStructureBuilder().buildStructure(files));
    }

    @Test
    void aMalformedStartDateStopsTheDayCodes() {
        // The first line is the start date, and its letters cannot be parsed as a date.
        // ParseException is expected even though the following day-code line is well formed.
        List<String> lines = new ArrayList<String>(List.of("26AB012", "16010001" + "1".repeat(392)));
        assertThrows(ParseException.class, () -> new StructureParser().parseDayCodes(lines));
    }
}
