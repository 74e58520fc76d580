package no.syvelor.captainslog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class VesselCaptainsLogsTest {

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    private static long day(String date) throws Exception {
        return DAY.parse(date).getTime();
    }

    @Test
    void derivesFuelConsumptionPerPeriodFromLevelsBunkeringAndTraffic() throws Exception {
        // Levels newest first, as the log lists them; a second fuel type with one reading has no period.
        ArrayList<FuelRegistration> levels = new ArrayList<>(List.of(
                new FuelRegistration(400, 0, day("2020-07-31"), day("2020-07-31")),
                new FuelRegistration(600, 0, day("2020-07-15"), day("2020-07-15")),
                new FuelRegistration(900, 0, day("2020-07-01"), day("2020-07-01")),
                new FuelRegistration(50, 6, day("2020-07-15"), day("2020-07-15"))));
        ArrayList<FuelRegistration> bunkering = new ArrayList<>(List.of(
                new FuelRegistration(200, 0, day("2020-07-10"), day("2020-07-10")),
                new FuelRegistration(300, 6, day("2020-07-10"), day("2020-07-10"))));
        ArrayList<TimeInTrafficRegistration> traffic = new ArrayList<>(List.of(
                new TimeInTrafficRegistration(258465000, day("2020-07-05"), "1601", 10.5),
                new TimeInTrafficRegistration(258465000, day("2020-07-20"), "1601", 8)));
        VesselCaptainsLogs log = new VesselCaptainsLogs(new ArrayList<>(), new ArrayList<>(), levels, bunkering,
                new ArrayList<>(), traffic, 258465000);

        log.calculateFuelConsumtion();

        List<FuelConsumption> periods = log.getFuelConsumptions();
        assertEquals(2, periods.size());
        FuelConsumption first = periods.get(0);
        assertEquals(day("2020-07-01"), first.getStart().getTime());
        assertEquals(day("2020-07-15"), first.getEnd().getTime());
        assertEquals(200, first.getBunkered());
        assertEquals(900 + 200 - 600, first.getAmount());
        assertEquals(500 / 14d, first.getConsumtionPerDay(), 1e-9);
        FuelConsumption second = periods.get(1);
        assertEquals(0, second.getBunkered());
        assertEquals(600 - 400, second.getAmount());
        assertEquals(258465000, second.getVessel());
    }
}
