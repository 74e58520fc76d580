/*
 * Converts the port service's generated SOAP response types into the client's entity classes, and
 * Joda dates into XML calendars for outgoing requests. One shared instance, created lazily, holds
 * one mapper object per source type. The response mapper walks down through the body and the
 * notification details. Each detail is built by handing its ship description, identification and
 * voyage parts to the mappers below, which in turn use the position, calendar and enum mappers.
 * Every mapper returns null for null input, and map() applies a mapper across a list. The static
 * DatatypeFactory is set when the instance is built, so it is ready before dateMapper can run.
 */
package no.syvelor.ssn;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import no.syvelor.ssn.entities.PortNotification;
import no.syvelor.ssn.entities.Position;
import no.syvelor.ssn.entities.ShipDescription;
import no.syvelor.ssn.entities.ShipInfo;
import no.syvelor.ssn.entities.VoyageInformation;
import no.syvelor.ssn.entities.VoyagePurpose;

import org.datacontract.schemas._2004._07.ssnservicelibrary.ArrayOfPortNotificationDetail3Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortNotificationDetail3Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortResponse3BodyType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PortResponse3Type;
import org.datacontract.schemas._2004._07.ssnservicelibrary.PositionType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.ShipDescriptionType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.ShipIdentificationType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.VoyageInformationType;
import org.datacontract.schemas._2004._07.ssnservicelibrary.VoyagePurposeEnumType;
import org.joda.time.DateTime;

public class Mappers {

    /**
     * Single shared instance, created on the first getInstance call and then handed to every
     * ServiceWrapper.
     */
    private static volatile Mappers instance;
    /**
     * Used by dateMapper to build XML calendars. It is assigned in the private constructor, and
     * mappers are reachable only through an instance, so it is set before any mapper runs.
     */
    static DatatypeFactory datatypeFactory;


    public static Mappers getInstance() throws SSNClientException {
        // The field is volatile, so this unlocked read sees a fully built instance.
        if(instance==null) {
            // Locking on the class and checking again stops two threads that both saw null from
            // building two instances.
            synchronized (Mappers.class) {
                if(instance==null) {
                    instance = new Mappers();
                }
            }
        }
        return instance;
    }

    /**
     * A failed factory lookup is rethrown as the client's checked exception, so callers of
     * getInstance deal with only one exception type.
     */
    private Mappers() throws SSNClientException {
        try {
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new SSNClientException("Error instantiating `java.xml.datatype.DatatypeFactory`", e);
        }
    }


    /**
     * Returns null if the response, its body or its detail list is missing, not an empty list.
     * Otherwise there is one entry per detail, in order. If the detail list holds null, map()
     * gives an empty list.
     */
    FieldMapper<PortResponse3Type, List<PortNotification>> portRes3TypeMapper = new FieldMapper<PortResponse3Type, List<PortNotification>>() {
        @Override
        public List<PortNotification> from(PortResponse3Type in) {
            if(in != null) {
                PortResponse3BodyType b = in.getBodyField();
                if(b != null) {
                    ArrayOfPortNotificationDetail3Type n = b.getNotificationDetailsField();
                    if(n != null) {
                        return map(n.getPortNotificationDetail3Type(), portNotificationDetail3TypeMapper);
                    }
                }
            }
            return null;
        }
    };


    FieldMapper<PortNotificationDetail3Type, PortNotification> portNotificationDetail3TypeMapper = new FieldMapper<PortNotificationDetail3Type, PortNotification>() {
        @Override
        public PortNotification from(PortNotificationDetail3Type in) {
            if(in != null) {
                PortNotification p = new PortNotification();
                // The ship information part is read twice with no null check, so every detail must
                // carry one. Its description and identification may each be absent, and then map
                // to null.
                p.setShipDescription(shipDescriptionTypeMapper.from(in.getShipInformationField().getShipDescriptionField()));
                p.setShipIdentification(shipIdentificationTypeMapper.from(in.getShipInformationField().getShipIdentificationField()));
                p.setVoyageInformation(voyageInformationTypeMapper.from(in.getVoyageInformationField()));
                return p;
            }
            return null;
        }
    };


    /**
     * Copies each field across. The Specified flags for the cruise flag, breadth, draught and
     * length are kept next to their values, so the entity still records whether the service
     * supplied each one.
     */
    FieldMapper<ShipDescriptionType, ShipDescription> shipDescriptionTypeMapper = new FieldMapper<ShipDescriptionType, ShipDescription>() {
        @Override
        public ShipDescription from(ShipDescriptionType in) {
            if(in != null) {
                ShipDescription s = new ShipDescription();
                s.setCruiseShip(in.isIsCruiseShipField());
                s.setCruiseShipSpecified(in.isIsCruiseShipFieldSpecified());
                s.setDwt(in.getDWTField());
                s.setFlagState(in.getFlagStateField());
                s.setShipBreadth(in.getShipBreadthField());
                s.setShipBreadthSpecified(in.isShipBreadthFieldSpecified());
                s.setShipDraught(in.getShipDraughtField());
                s.setShipDraughtSpecified(in.isShipDraughtFieldSpecified());
                s.setShipGrossTonnage(in.getShipGrossTonnageField());
                s.setShipLength(in.getShipLengthField());
                s.setShipLengthSpecified(in.isShipLengthFieldSpecified());
                s.setShipType(in.getShipTypeField());
                return s;
            }
            return null;
        }
    };


    /**
     * Field-for-field copy of the ship identifiers; the shipID field becomes the entity's id.
     */
    FieldMapper<ShipIdentificationType, ShipInfo> shipIdentificationTypeMapper = new FieldMapper<ShipIdentificationType, ShipInfo>() {
        @Override
        public ShipInfo from(ShipIdentificationType in) {
            if(in != null) {
                ShipInfo s = new ShipInfo();
                s.setCallSign(in.getCallSignField());
                s.setId(in.getShipIDField());
                s.setImoNo(in.getImoNoField());
                s.setMmsiNo(in.getMmsiNoField());
                s.setName(in.getShipNameField());
                return s;
            }
            return null;
        }
    };


    /**
     * The arrival location, departure location and voyage purpose holder are dereferenced
     * directly, so the response must include them. The positions and times may be absent, and then
     * map to null.
     */
    FieldMapper<VoyageInformationType, VoyageInformation> voyageInformationTypeMapper = new FieldMapper<VoyageInformationType, VoyageInformation>() {
        @Override
        public VoyageInformation from(VoyageInformationType in) {
            if(in != null) {
                VoyageInformation v = new VoyageInformation();
                v.setAdditionalVoyagePurpose(in.getVoyagePurposeAdditionalTextField());
                // Each ETA or ETD goes through the calendar mapper, so a missing time becomes
                // null; its Specified flag is copied on its own line.
                v.setArrivalEta(xmlGregorianCalendarMapper.from(in.getArrivalETAField()));
                v.setArrivalEtaIsActual(in.isArrivalETAIsActualField());
                v.setArrivalEtaSpecified(in.isArrivalETAFieldSpecified());
                v.setArrivalEtd(xmlGregorianCalendarMapper.from(in.getArrivalETDField()));
                v.setArrivalEtdSpecified(in.isArrivalETDFieldSpecified());
                v.setArrivalLocation(positionTypeMapper.from(in.getArrivalLocationPositionField()));
                v.setArrivalLocationCouncil(in.getArrivalLocationField().getCouncilNameField());
                v.setArrivalLocationCouncilNo(in.getArrivalLocationField().getCouncilNoField());
                v.setArrivalLocationCounty(in.getArrivalLocationField().getCountyNameField());
                v.setArrivalLocationID(in.getArrivalLocationField().getLocationIDField());
                v.setArrivalLocationNameNor(in.getArrivalLocationField().getLocationNameNorField());
                v.setArrivalLocationNameEng(in.getArrivalLocationField().getLocationNameEngField());
                v.setArrivalLocationType(in.getArrivalLocationField().getLocationTypeField());
                v.setArrivalLocode(in.getArrivalLocationField().getLocodeField());
                v.setCancelled(in.isIsCancelledField());
                v.setCustomsInformationDelivered(in.isIsCustomsInformationDeliveredField());
                v.setDepartureEtd(xmlGregorianCalendarMapper.from(in.getDepartureETDField()));
                v.setDepartureEtdIsActual(in.isDepartureETDIsActualField());
                v.setDepartureEtdSpecified(in.isDepartureETDFieldSpecified());
                v.setDepartureLocation(positionTypeMapper.from(in.getDepartureLocationPositionField()));
                v.setDepartureLocationCouncil(in.getDepartureLocationField().getCouncilNameField());
                v.setDepartureLocationCouncilNo(in.getDepartureLocationField().getCouncilNoField());
                v.setDepartureLocationCounty(in.getDepartureLocationField().getCountyNameField());
                v.setDepartureLocationID(in.getDepartureLocationField().getLocationIDField());
                v.setDepartureLocationNameNor(in.getDepartureLocationField().getLocationNameNorField());
                v.setDepartureLocationNameEng(in.getDepartureLocationField().getLocationNameEngField());
                v.setDepartureLocationType(in.getDepartureLocationField().getLocationTypeField());
                v.setDepartureLocode(in.getDepartureLocationField().getLocodeField());
                v.setHasNorwegianMaster(in.isHasNorwegianMasterField());
                v.setHasPilotOnboard(in.isHasPilotOnboardField());
                v.setNoOfCrew(in.getNoOfCrewField());
                v.setNoOfPassengers(in.getNoOfPassengersField());
                // A missing PEC number list becomes an empty list instead of null, so callers can
                // iterate the result without a check.
                v.setPecNos(in.getPECNoListField() != null ? in.getPECNoListField().getInt() : new ArrayList<Integer>());
                v.setUsingPilotageExemptionCertificate(in.isIsUsingPilotageExemptionCertificateField());
                v.setVoyageId(in.getVoyageIDField());
                // A fresh name-based enum mapper is built for each voyage. A source purpose
                // becomes the VoyagePurpose constant spelled the same way.
                FieldMapper<VoyagePurposeEnumType, VoyagePurpose> fm = enumMapper(VoyagePurpose.class);
                // If the purpose holder carries no list, map() returns an empty list. A null entry
                // inside the list stays null.
                v.setVoyagePurpose(Mappers.map(in.getVoyagePurposeField().getVoyagePurposeEnumType(), fm));
                return v;
            }
            return null;
        }
    };

    /**
     * Latitude and longitude must both be present; each is converted to a double.
     */
    FieldMapper<PositionType, Position> positionTypeMapper = new FieldMapper<PositionType, Position>() {
        @Override
        public Position from(PositionType in) {
            if(in != null) {
                Position p = new Position();
                p.setLatitude(in.getLatitudeField().doubleValue());
                p.setLongitude(in.getLongitudeField().doubleValue());
                return p;
            }
            return null;
        }
    };

    <F extends Enum<F>, T extends Enum<T>> FieldMapper<F, T> enumMapper(final Class<T> toClass) {
        // Matches constants by name(), so both enums must share constant names. Enum.valueOf
        // throws IllegalArgumentException when toClass has no constant of that name, and null
        // input returns null.
        return new FieldMapper<F, T>() {
            @Override
            public T from(F in) {
                return in != null ? Enum.valueOf(toClass, in.name()) : null;
            }
        };
    }


    FieldMapper<XMLGregorianCalendar, DateTime> xmlGregorianCalendarMapper = new FieldMapper<XMLGregorianCalendar, DateTime>() {
        @Override
        public DateTime from(XMLGregorianCalendar in) {
            // Goes through GregorianCalendar, so the instant carries over into the Joda DateTime,
            // milliseconds included.
            return in != null ? new DateTime(in.toGregorianCalendar()) : null;
        }
    };


    FieldMapper<DateTime, XMLGregorianCalendar> dateMapper = new FieldMapper<DateTime, XMLGregorianCalendar>() {
        @Override
        public XMLGregorianCalendar from(DateTime in) {
            if (in != null) {
                // The DateTime's zone travels with the GregorianCalendar, so the XML value keeps
                // the same offset; for example, a time at +01:00 is still sent at +01:00.
                GregorianCalendar cal = in.toGregorianCalendar();
                return datatypeFactory.newXMLGregorianCalendar(cal);
            }
            return null;
        }
    };


    /**
     * Always returns a new list, empty when from is null. Order and size follow the input, and
     * null elements are still passed to the mapper. With this file's mappers, [a, null] becomes
     * [mapped a, null].
     */
    static <F, T> List<T> map(List<F> from, FieldMapper<F, T> mapper) {
        List<T> ts = new ArrayList<>();
        if(from != null) {
            for(F f : from) {
                ts.add(mapper.from(f));
            }
        }
        return ts;
    }

    /**
     * One-way conversion from source type F to target type T; each implementation in this file
     * returns null for null input.
     */
    static interface FieldMapper<F, T> {
        public T from(F inp);
    }

}
