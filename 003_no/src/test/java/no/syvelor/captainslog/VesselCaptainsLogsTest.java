/*
 * Checks that VesselCaptainsLogs turns fuel level readings, bunkering and time in traffic into
 * consumption periods between consecutive readings of one fuel type, and that StaticHelpFunctions
 * writes those periods to an .xls sheet. Each expected amount is traced from the data: the level
 * at the start, plus what was bunkered in the period, minus the level at the end.
 */
package no.syvelor.captainslog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VesselCaptainsLogsTest {

    /**
     * Parses plain dates as midnight in the default time zone.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    private static long day(String date) throws Exception {
        return DAY.parse(date).getTime();
    }

    @Test
    void derivesFuelConsumptionPerPeriodFromLevelsBunkeringAndTrafficAndExportsIt(@TempDir Path dir) throws Exception {
        // Levels newest first, as the log lists them; a second fuel type with one reading has no period.
        ArrayList<FuelRegistration> levels = new ArrayList<>(List.of(
                new FuelRegistration(400, 0, day("2020-07-31"), day("2020-07-31")),
                new FuelRegistration(600, 0, day("2020-07-15"), day("2020-07-15")),
                new FuelRegistration(900, 0, day("2020-07-01"), day("2020-07-01")),
                new FuelRegistration(50, 6, day("2020-07-15"), day("2020-07-15"))));
        // Bunkering of 200 of type 0 on 10 July falls in the first period; the 300 of type 6 has
        // no period of its own to fall in.
        ArrayList<FuelRegistration> bunkering = new ArrayList<>(List.of(
                new FuelRegistration(200, 0, day("2020-07-10"), day("2020-07-10")),
                new FuelRegistration(300, 6, day("2020-07-10"), day("2020-07-10"))));
        // Time in traffic on 5 and 20 July, one entry in each period.
        ArrayList<TimeInTrafficRegistration> traffic = new ArrayList<>(List.of(
                new TimeInTrafficRegistration(258465000, day("2020-07-05"), "1601", 10.5),
                new TimeInTrafficRegistration(258465000, day("2020-07-20"), "1601", 8)));
        VesselCaptainsLogs log = new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), levels, bunkering,
                new ArrayList<>(), traffic, 258465000);

        log.calculateFuelConsumtion();

        List<FuelConsumption> periods = log.getFuelConsumptions();
        // Three type-0 readings give two periods, and the single type-6 reading gives none.
        assertEquals(2, periods.size());
        FuelConsumption first = periods.get(0);
        assertEquals(day("2020-07-01"), first.getStart().getTime());
        assertEquals(day("2020-07-15"), first.getEnd().getTime());
        assertEquals(200, first.getBunkered());
        // First period, 1 to 15 July: 900 at the start plus 200 bunkered minus 600 at the end is
        // 500, and 500 over 14 days is about 35.7 a day.
        assertEquals(900 + 200 - 600, first.getAmount());
        assertEquals(500 / 14d, first.getConsumtionPerDay(), 1e-9);
        FuelConsumption second = periods.get(1);
        assertEquals(0, second.getBunkered());
        // Second period, 15 to 31 July: 600 minus 400 is 200, with nothing bunkered.
        assertEquals(600 - 400, second.getAmount());
        assertEquals(258465000, second.getVessel());

        File file = dir.resolve("fuel.xls").toFile();
        // In sheet Fuel, row 1 is the first period: the vessel id as text in column 0, the start
        // in column 1, the fuel type in column 3, the levels in columns 4 and 5, the bunkered
        // amount in 6, the amount used in 7 and the rate per day in 8.
        assertEquals(true, StaticHelpFunctions.exportFuelConsumtionToExcel(log.getFuelConsumptions(), file, "Fuel"));
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
            Row row = workbook.getSheet("Fuel").getRow(1);
            assertEquals("258465000", row.getCell(0).getStringCellValue());
            assertEquals(first.getStart(), row.getCell(1).getDateCellValue());
            // Fuel type 0 is written as DIESEL.
            assertEquals("DIESEL", row.getCell(3).getStringCellValue());
            assertEquals(900, row.getCell(4).getNumericCellValue());
            assertEquals(600, row.getCell(5).getNumericCellValue());
            assertEquals(200, row.getCell(6).getNumericCellValue());
            assertEquals(500, row.getCell(7).getNumericCellValue());
            assertEquals(500 / 14d, row.getCell(8).getNumericCellValue(), 1e-9);
            // Row 2 is the second period, with 200 used.
            assertEquals(200, workbook.getSheet("Fuel").getRow(2).getCell(7).getNumericCellValue());
        }
    }
}
