/*
 * Checks Mappers' portNotificationDetail3TypeMapper, which turns the JAXB
 * PortNotificationDetail3Type into the PortNotification entity. detail builds one complete source
 * object by hand. One test checks the mapped ship name and MMSI, locodes, position, ETA year, PEC
 * numbers, purposes and crew count. The other expects a NullPointerException when the ship
 * information is absent.
 */
package no.syvelor.ssn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfint;

import no.syvelor.ssn.entities.PortNotification;
import no.syvelor.ssn.entities.VoyageInformation;
import no.syvelor.ssn.entities.VoyagePurpose;

import org.datacontract.schemas._2004._07.ssnservicelibrary.ArrayOfVoyagePurposeEnumType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.LocationResponseType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortNotificationDetail3Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PositionType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.ShipDescriptionType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.ShipIdentificationType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.ShipInformationType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.VoyageInformationType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.VoyagePurposeEnumType;
import org.junit.jupiter.api.Test;

class MappersTest {

    /**
     * Builds a fresh detail on each call, so a test can change it (as the second test does by
     * dropping the ship information) without affecting the other test.
     */
    private static PortNotificationDetail3Type detail() throws Exception {
        ShipIdentificationType id = new ShipIdentificationType();
        id.setShipIDField(17);
        id.setShipNameField("NORDLYS");
        id.setCallSignField("LHCW");
        id.setImoNoField(9116363);
        id.setMmsiNoField(258465000);
        ShipInformationType info = new ShipInformationType();
        info.setShipIdentificationField(id);
        // The description is present but empty; only identification values are checked below.
        info.setShipDescriptionField(new ShipDescriptionType());

        LocationResponseType arrival = new LocationResponseType();
        arrival.setLocodeField("NOBGO");
        LocationResponseType departure = new LocationResponseType();
        departure.setLocodeField("NOAES");
        PositionType position = new PositionType();
        position.setLatitudeField(new BigDecimal("60.39"));
        position.setLongitudeField(new BigDecimal("5.32"));

        VoyageInformationType voyage = new VoyageInformationType();
        voyage.setArrivalLocationField(arrival);
        voyage.setDepartureLocationField(departure);
        voyage.setArrivalLocationPositionField(position);
        // The ETA lies well inside its year, so the year check below holds whatever time zone the
        // mapping converts it to.
        voyage.setArrivalETAField(DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-12-18T10:00:00Z"));
        voyage.setNoOfCrewField(12);
        // getInt returns the object's live list, so adding to it fills the PEC numbers in place.
        ArrayOfint pecs = new ArrayOfint();
        pecs.getInt().add(4711);
        voyage.setPECNoListField(pecs);
        ArrayOfVoyagePurposeEnumType purposes = new ArrayOfVoyagePurposeEnumType();
        purposes.getVoyagePurposeEnumType().add(VoyagePurposeEnumType.values()[0]);
        voyage.setVoyagePurposeField(purposes);

        PortNotificationDetail3Type detail = new PortNotificationDetail3Type();
        detail.setShipInformationField(info);
        detail.setVoyageInformationField(voyage);
        return detail;
    }

    @Test
    void mapsAPortNotificationDetail() throws Exception {
        PortNotification n = Mappers.getInstance().portNotificationDetail3TypeMapper.from(detail());

        assertEquals("NORDLYS", n.getShipIdentification().getName());
        // The MMSI comes back boxed, so it is compared with Integer.valueOf rather than a bare
        // int.
        assertEquals(Integer.valueOf(258465000), n.getShipIdentification().getMmsiNo());
        VoyageInformation v = n.getVoyageInformation();
        assertEquals("NOBGO", v.getArrivalLocode());
        assertEquals("NOAES", v.getDepartureLocode());
        // The latitude starts as BigDecimal 60.39 and arrives as a double, hence the 1e-9
        // tolerance.
        assertEquals(60.39, v.getArrivalLocation().getLatitude(), 1e-9);
        assertEquals(2026, v.getArrivalEta().getYear());
        // The ints held by ArrayOfint must come out as a plain list equal by List.equals to one
        // element, 4711.
        assertEquals(List.of(4711), v.getPecNos());
        // Compares by position: the first source purpose must map to the first VoyagePurpose
        // constant, which holds only while both enums list their values in the same order.
        assertEquals(List.of(VoyagePurpose.values()[0]), v.getVoyagePurpose());
        assertEquals(12, v.getNoOfCrew());
    }

    @Test
    void missingShipInformationIsNotMapped() throws Exception {
        PortNotificationDetail3Type d = detail();
        d.setShipInformationField(null);
        // A detail without ship information is expected to make the mapper throw
        // NullPointerException rather than return a notification with an empty ship part.
        assertThrows(NullPointerException.class, () -> Mappers.getInstance().portNotificationDetail3TypeMapper.from(d));
    }
}
