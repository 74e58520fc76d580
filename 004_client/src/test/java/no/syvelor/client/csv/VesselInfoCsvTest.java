/*
 * Checks that VesselRequester.readVesselInfoCsv decodes semicolon-separated vessel rows that
 * follow a header line, including a row whose optional cells are mostly blank. The CSV comes from
 * an in-memory reader. Filled cells must arrive as present values, blank ones as empty options.
 */
package no.syvelor.client.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;

import io.vavr.collection.List;
import io.vavr.control.Option;

import no.syvelor.client.model.VesselInfo;
import no.syvelor.client.requests.VesselRequester;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.jupiter.api.Test;

class VesselInfoCsvTest {

    private final VesselRequester requester =
            new VesselRequester(new OkHttpClient(), HttpUrl.parse("http://localhost/api"));

    @Test
    void decodesRowsWithAnEmptyCell() {
        // The second row fills only mmsi, name and received, so it tests how blank cells decode.
        String csv = "mmsi;imo;name;callsign;pos_device;draught;destination;dim_a;dim_b;dim_c;dim_d;ship_type;eta;received\n"
                + "258465000;9116363;NORDLYS;LHCW;1;5.5;BERGEN;100;21;10;9;60;1766052000000;1766050000000\n"
                + "257000001;;SKYSS;;;;;;;;;;;1766050000000\n";

        // If decoding fails, get() throws and the test stops here.
        List<VesselInfo> infos = requester.readVesselInfoCsv(new StringReader(csv)).get();

        // Two data rows are expected, so the header line must not count as a row.
        assertEquals(2, infos.size());
        VesselInfo first = infos.get(0);
        assertEquals(258465000, first.mmsi);
        assertEquals(Option.of(9116363), first.imo);
        assertEquals(Option.of(5.5), first.draught);
        // dim_a 100 plus dim_b 21 gives 121. The delta absorbs floating-point rounding.
        assertEquals(121.0, first.dimensions.get().bowDistance + first.dimensions.get().sternDistance, 1e-9);
        VesselInfo second = infos.get(1);
        assertEquals(Option.of("SKYSS"), second.name);
        // The blank imo cell gives an empty option, not zero.
        assertTrue(second.imo.isEmpty());
        assertTrue(second.dimensions.isEmpty());
        assertEquals(1766050000000L, second.received.getMillis());
    }
}
