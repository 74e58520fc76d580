/*
 * Builds the JAXB objects for one schema namespace, used in two ways. The no-argument methods
 * return empty instances of the bound classes. The one-argument methods wrap an existing instance
 * in a JAXBElement that carries a fixed element name, so it can be marshalled as a top-level
 * element. JAXB reads the @XmlRegistry marker and each @XmlElementDecl to learn which global
 * element name maps to which Java type. The static QName constants are the only shared state and
 * are never changed, so the methods can be called in any order from any ObjectFactory instance.
 */
package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _PortRequestType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PortRequestType");
    /**
     * Each constant is read by exactly one wrapper method. Renaming or changing a constant
     * therefore affects only that one method's output and nothing else in this factory.
     */
    private final static QName _AbstractRequestType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "AbstractRequestType");
    private final static QName _RequestHeaderType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "RequestHeaderType");
    private final static QName _HeaderType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "HeaderType");
    private final static QName _PortRequestBodyType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PortRequestBodyType");
    private final static QName _SearchCriteria1Type_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "SearchCriteria1Type");
    private final static QName _SearchCriteriaType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "SearchCriteriaType");
    private final static QName _ArrayOfLocationSearchType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ArrayOfLocationSearchType");
    private final static QName _LocationSearchType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "LocationSearchType");
    private final static QName _PortResponse3Type_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PortResponse3Type");
    private final static QName _AbstractResponseType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "AbstractResponseType");
    private final static QName _ResponseHeaderType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ResponseHeaderType");
    /**
     * StatusCodeEnumType is the first of twelve names ending in EnumType that get a QName and a
     * wrapper but no no-argument creator in this class.
     */
    private final static QName _StatusCodeEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "StatusCodeEnumType");
    private final static QName _PortResponse3BodyType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PortResponse3BodyType");
    private final static QName _ArrayOfPortNotificationDetail3Type_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ArrayOfPortNotificationDetail3Type");
    private final static QName _PortNotificationDetail3Type_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PortNotificationDetail3Type");
    private final static QName _PortNotificationDetailType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PortNotificationDetailType");
    private final static QName _ShipInformationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ShipInformationType");
    private final static QName _EnvironmentalShipIndexType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "EnvironmentalShipIndexType");
    private final static QName _ShipCommunicationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ShipCommunicationType");
    private final static QName _ShipDescriptionType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ShipDescriptionType");
    private final static QName _ShipIdentificationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ShipIdentificationType");
    private final static QName _VesselIdentificationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "VesselIdentificationType");
    private final static QName _VoyageInformationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "VoyageInformationType");
    private final static QName _LocationResponseType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "LocationResponseType");
    private final static QName _PositionType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PositionType");
    private final static QName _ArrayOfVoyagePurposeEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ArrayOfVoyagePurposeEnumType");
    private final static QName _VoyagePurposeEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "VoyagePurposeEnumType");
    private final static QName _ArrayOfBunkersInformationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ArrayOfBunkersInformationType");
    private final static QName _BunkersInformationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "BunkersInformationType");
    private final static QName _BunkersEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "BunkersEnumType");
    private final static QName _BunkersUnitOfMeasureEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "BunkersUnitOfMeasureEnumType");
    private final static QName _ArrayOfCrewType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ArrayOfCrewType");
    private final static QName _CrewType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "CrewType");
    private final static QName _PersonType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PersonType");
    private final static QName _GenderEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "GenderEnumType");
    private final static QName _ArrayOfPassengerType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ArrayOfPassengerType");
    private final static QName _PassengerType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PassengerType");
    private final static QName _PortDetailType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PortDetailType");
    private final static QName _SecurityInformationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "SecurityInformationType");
    private final static QName _SecurityDetailsType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "SecurityDetailsType");
    private final static QName _YesNoEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "YesNoEnumType");
    private final static QName _CompanySecurityOfficerType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "CompanySecurityOfficerType");
    private final static QName _ISSCType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ISSCType");
    private final static QName _ISSCEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ISSCEnumType");
    private final static QName _IssuerEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "IssuerEnumType");
    private final static QName _ArrayOfPreviousCallAtPortFacilityType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ArrayOfPreviousCallAtPortFacilityType");
    private final static QName _PreviousCallAtPortFacilityType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PreviousCallAtPortFacilityType");
    private final static QName _SecurityLevelEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "SecurityLevelEnumType");
    private final static QName _ArrayOfShipToShipActivityType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ArrayOfShipToShipActivityType");
    private final static QName _ShipToShipActivityType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ShipToShipActivityType");
    private final static QName _PortType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "PortType");
    private final static QName _SecuritySummaryType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "SecuritySummaryType");
    private final static QName _WasteInformationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "WasteInformationType");
    private final static QName _WasteDetailsType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "WasteDetailsType");
    private final static QName _ArrayOfWasteItemType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "ArrayOfWasteItemType");
    private final static QName _WasteItemType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "WasteItemType");
    private final static QName _WasteUnitOfMeasureEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "WasteUnitOfMeasureEnumType");
    private final static QName _TypeOfWasteItemType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "TypeOfWasteItemType");
    private final static QName _WasteCodeEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "WasteCodeEnumType");
    /**
     * The local name must be spelled exactly as in the annotation on its wrapper,
     * WasteSummeryType, because JAXB compares element names character for character.
     */
    private final static QName _WasteSummeryType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "WasteSummeryType");
    private final static QName _WasteDeliveryStatusEnumType_QNAME = new QName("http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", "WasteDeliveryStatusEnumType");

    /**
     * Returns a new PortRequestType on every call; nothing is cached, so two callers never share
     * an instance.
     */
    public PortRequestType createPortRequestType() {
        return new PortRequestType();
    }

    /**
     * The plain new expression compiles only because AbstractRequestType is a concrete class with
     * an accessible no-argument constructor. Making it abstract would break this method.
     */
    public AbstractRequestType createAbstractRequestType() {
        return new AbstractRequestType();
    }

    /**
     * Builds a RequestHeaderType through its no-argument constructor, so its fields start at
     * whatever defaults that class sets.
     */
    public RequestHeaderType createRequestHeaderType() {
        return new RequestHeaderType();
    }

    /**
     * This no-argument form shares its name with the HeaderType wrapper further down, and Java
     * picks between them by argument count. A call with a null literal selects the wrapper.
     */
    public HeaderType createHeaderType() {
        return new HeaderType();
    }

    /**
     * The returned PortRequestBodyType carries no element name until it is passed to the matching
     * wrapper or nested inside another bound object.
     */
    public PortRequestBodyType createPortRequestBodyType() {
        return new PortRequestBodyType();
    }

    /**
     * Returns a fresh SearchCriteria1Type that does not depend on the factory; later changes to it
     * do not affect the factory.
     */
    public SearchCriteria1Type createSearchCriteria1Type() {
        return new SearchCriteria1Type();
    }

    /**
     * Builds an empty SearchCriteriaType; this is a separate class from SearchCriteria1Type, with
     * its own creator and its own element name.
     */
    public SearchCriteriaType createSearchCriteriaType() {
        return new SearchCriteriaType();
    }

    /**
     * Each call returns a distinct ArrayOfLocationSearchType built by its no-argument constructor,
     * with no shared state.
     */
    public ArrayOfLocationSearchType createArrayOfLocationSearchType() {
        return new ArrayOfLocationSearchType();
    }

    /**
     * Returns a new LocationSearchType; the factory keeps no reference to it, so the caller owns
     * the object.
     */
    public LocationSearchType createLocationSearchType() {
        return new LocationSearchType();
    }

    /**
     * Builds an empty PortResponse3Type, the counterpart on the response side of the request
     * object made by createPortRequestType.
     */
    public PortResponse3Type createPortResponse3Type() {
        return new PortResponse3Type();
    }

    /**
     * As with the request side, the plain new expression requires AbstractResponseType to be
     * concrete with an accessible no-argument constructor.
     */
    public AbstractResponseType createAbstractResponseType() {
        return new AbstractResponseType();
    }

    /**
     * Returns a fresh ResponseHeaderType with the defaults set by its own constructor.
     */
    public ResponseHeaderType createResponseHeaderType() {
        return new ResponseHeaderType();
    }

    /**
     * The PortResponse3BodyType returned here has no element name until it is wrapped or placed
     * inside an enclosing object.
     */
    public PortResponse3BodyType createPortResponse3BodyType() {
        return new PortResponse3BodyType();
    }

    /**
     * Builds a new ArrayOfPortNotificationDetail3Type each time; no instance is reused between
     * calls.
     */
    public ArrayOfPortNotificationDetail3Type createArrayOfPortNotificationDetail3Type() {
        return new ArrayOfPortNotificationDetail3Type();
    }

    /**
     * Returns an empty PortNotificationDetail3Type; it shares its method name with the
     * one-argument wrapper and is chosen when no argument is passed.
     */
    public PortNotificationDetail3Type createPortNotificationDetail3Type() {
        return new PortNotificationDetail3Type();
    }

    /**
     * Builds a PortNotificationDetailType, a class distinct from PortNotificationDetail3Type, each
     * with its own creator.
     */
    public PortNotificationDetailType createPortNotificationDetailType() {
        return new PortNotificationDetailType();
    }

    /**
     * Returns a new ShipInformationType through its no-argument constructor; the factory holds no
     * instance state.
     */
    public ShipInformationType createShipInformationType() {
        return new ShipInformationType();
    }

    /**
     * Each call yields a separate EnvironmentalShipIndexType, so changes made by one caller are
     * not seen by another.
     */
    public EnvironmentalShipIndexType createEnvironmentalShipIndexType() {
        return new EnvironmentalShipIndexType();
    }

    /**
     * Builds an empty ShipCommunicationType with whatever defaults its class defines.
     */
    public ShipCommunicationType createShipCommunicationType() {
        return new ShipCommunicationType();
    }

    /**
     * Returns a fresh ShipDescriptionType that is independent of the factory once created.
     */
    public ShipDescriptionType createShipDescriptionType() {
        return new ShipDescriptionType();
    }

    /**
     * Builds a ShipIdentificationType; it is unrelated to VesselIdentificationType as far as this
     * factory is concerned, since each has its own creator and element name.
     */
    public ShipIdentificationType createShipIdentificationType() {
        return new ShipIdentificationType();
    }

    /**
     * Returns a new VesselIdentificationType built with the no-argument constructor.
     */
    public VesselIdentificationType createVesselIdentificationType() {
        return new VesselIdentificationType();
    }

    /**
     * Each call gives a distinct VoyageInformationType; nothing is pooled or cached.
     */
    public VoyageInformationType createVoyageInformationType() {
        return new VoyageInformationType();
    }

    /**
     * Builds an empty LocationResponseType; it carries no element name of its own until it is
     * wrapped.
     */
    public LocationResponseType createLocationResponseType() {
        return new LocationResponseType();
    }

    /**
     * Returns a fresh PositionType through the plain new expression, which needs an accessible
     * no-argument constructor.
     */
    public PositionType createPositionType() {
        return new PositionType();
    }

    /**
     * Builds an ArrayOfVoyagePurposeEnumType. Unlike VoyagePurposeEnumType, this name does have a
     * no-argument creator in this class.
     */
    public ArrayOfVoyagePurposeEnumType createArrayOfVoyagePurposeEnumType() {
        return new ArrayOfVoyagePurposeEnumType();
    }

    /**
     * Returns a new ArrayOfBunkersInformationType for each call.
     */
    public ArrayOfBunkersInformationType createArrayOfBunkersInformationType() {
        return new ArrayOfBunkersInformationType();
    }

    /**
     * Builds an empty BunkersInformationType; the same name is overloaded by the one-argument
     * wrapper further down.
     */
    public BunkersInformationType createBunkersInformationType() {
        return new BunkersInformationType();
    }

    /**
     * Returns a fresh ArrayOfCrewType that the caller owns outright.
     */
    public ArrayOfCrewType createArrayOfCrewType() {
        return new ArrayOfCrewType();
    }

    /**
     * Builds a CrewType through its no-argument constructor; CrewType and PersonType are separate
     * classes here, each with its own creator.
     */
    public CrewType createCrewType() {
        return new CrewType();
    }

    /**
     * Returns a new PersonType with the defaults set by its class.
     */
    public PersonType createPersonType() {
        return new PersonType();
    }

    /**
     * Each call yields a separate ArrayOfPassengerType with no shared state.
     */
    public ArrayOfPassengerType createArrayOfPassengerType() {
        return new ArrayOfPassengerType();
    }

    /**
     * Builds an empty PassengerType, unconnected to any element name until it is wrapped.
     */
    public PassengerType createPassengerType() {
        return new PassengerType();
    }

    /**
     * Returns a fresh PortDetailType via the plain new expression.
     */
    public PortDetailType createPortDetailType() {
        return new PortDetailType();
    }

    /**
     * Builds a SecurityInformationType; nothing in this factory links it to SecurityDetailsType or
     * SecuritySummaryType.
     */
    public SecurityInformationType createSecurityInformationType() {
        return new SecurityInformationType();
    }

    /**
     * Returns a new SecurityDetailsType for each call, never a reused one.
     */
    public SecurityDetailsType createSecurityDetailsType() {
        return new SecurityDetailsType();
    }

    /**
     * Builds an empty CompanySecurityOfficerType through its no-argument constructor.
     */
    public CompanySecurityOfficerType createCompanySecurityOfficerType() {
        return new CompanySecurityOfficerType();
    }

    /**
     * Returns a fresh ISSCType. ISSCEnumType, by contrast, has only a wrapper in this class.
     */
    public ISSCType createISSCType() {
        return new ISSCType();
    }

    /**
     * Builds a new ArrayOfPreviousCallAtPortFacilityType on every call.
     */
    public ArrayOfPreviousCallAtPortFacilityType createArrayOfPreviousCallAtPortFacilityType() {
        return new ArrayOfPreviousCallAtPortFacilityType();
    }

    /**
     * Returns an empty PreviousCallAtPortFacilityType with the defaults of its own class.
     */
    public PreviousCallAtPortFacilityType createPreviousCallAtPortFacilityType() {
        return new PreviousCallAtPortFacilityType();
    }

    /**
     * Each call yields a distinct ArrayOfShipToShipActivityType; the factory keeps no copy.
     */
    public ArrayOfShipToShipActivityType createArrayOfShipToShipActivityType() {
        return new ArrayOfShipToShipActivityType();
    }

    /**
     * Builds a ShipToShipActivityType, which shares its method name with the one-argument wrapper.
     */
    public ShipToShipActivityType createShipToShipActivityType() {
        return new ShipToShipActivityType();
    }

    /**
     * Returns a fresh PortType through its no-argument constructor.
     */
    public PortType createPortType() {
        return new PortType();
    }

    /**
     * Builds an empty SecuritySummaryType that is independent of the factory after it is returned.
     */
    public SecuritySummaryType createSecuritySummaryType() {
        return new SecuritySummaryType();
    }

    /**
     * Returns a new WasteInformationType for each call.
     */
    public WasteInformationType createWasteInformationType() {
        return new WasteInformationType();
    }

    /**
     * Builds a WasteDetailsType with whatever defaults its constructor sets.
     */
    public WasteDetailsType createWasteDetailsType() {
        return new WasteDetailsType();
    }

    /**
     * Each call gives a separate ArrayOfWasteItemType; nothing is cached.
     */
    public ArrayOfWasteItemType createArrayOfWasteItemType() {
        return new ArrayOfWasteItemType();
    }

    /**
     * Returns an empty WasteItemType; WasteUnitOfMeasureEnumType and WasteCodeEnumType, by
     * contrast, have only wrappers in this class.
     */
    public WasteItemType createWasteItemType() {
        return new WasteItemType();
    }

    /**
     * Builds a fresh TypeOfWasteItemType through the plain new expression.
     */
    public TypeOfWasteItemType createTypeOfWasteItemType() {
        return new TypeOfWasteItemType();
    }

    /**
     * Last of the no-argument creators: returns a new WasteSummeryType.
     * WasteDeliveryStatusEnumType has no such creator here.
     */
    public WasteSummeryType createWasteSummeryType() {
        return new WasteSummeryType();
    }

    /**
     * For example, createPortRequestType(p) returns a JAXBElement whose name is the
     * PortRequestType QName, whose declared type is PortRequestType.class and whose value is p. A
     * marshaller then writes it as a PortRequestType element in the shared namespace.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PortRequestType")
    public JAXBElement<PortRequestType> createPortRequestType(PortRequestType value) {
        return new JAXBElement<PortRequestType>(_PortRequestType_QNAME, PortRequestType.class, null, value);
    }

    /**
     * The declared type is fixed to AbstractRequestType.class even if the value is a subclass
     * instance. JAXB then records the runtime class with xsi:type when that class is known to the
     * context.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "AbstractRequestType")
    public JAXBElement<AbstractRequestType> createAbstractRequestType(AbstractRequestType value) {
        return new JAXBElement<AbstractRequestType>(_AbstractRequestType_QNAME, AbstractRequestType.class, null, value);
    }

    /**
     * A null scope argument makes this a global element declaration rather than one local to an
     * enclosing class.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "RequestHeaderType")
    public JAXBElement<RequestHeaderType> createRequestHeaderType(RequestHeaderType value) {
        return new JAXBElement<RequestHeaderType>(_RequestHeaderType_QNAME, RequestHeaderType.class, null, value);
    }

    /**
     * Each call creates a new JAXBElement around the given HeaderType; the element name comes from
     * the shared constant, not from the value.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "HeaderType")
    public JAXBElement<HeaderType> createHeaderType(HeaderType value) {
        return new JAXBElement<HeaderType>(_HeaderType_QNAME, HeaderType.class, null, value);
    }

    /**
     * The generic parameter, the class literal and the QName must all refer to
     * PortRequestBodyType. The compiler checks the first two against each other, but not the
     * constant.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PortRequestBodyType")
    public JAXBElement<PortRequestBodyType> createPortRequestBodyType(PortRequestBodyType value) {
        return new JAXBElement<PortRequestBodyType>(_PortRequestBodyType_QNAME, PortRequestBodyType.class, null, value);
    }

    /**
     * When JAXB reads a SearchCriteria1Type element in this namespace, this declaration tells it
     * to produce a JAXBElement of SearchCriteria1Type.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "SearchCriteria1Type")
    public JAXBElement<SearchCriteria1Type> createSearchCriteria1Type(SearchCriteria1Type value) {
        return new JAXBElement<SearchCriteria1Type>(_SearchCriteria1Type_QNAME, SearchCriteria1Type.class, null, value);
    }

    /**
     * Wraps a SearchCriteriaType under its own element name, which is separate from the
     * SearchCriteria1Type declaration above.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "SearchCriteriaType")
    public JAXBElement<SearchCriteriaType> createSearchCriteriaType(SearchCriteriaType value) {
        return new JAXBElement<SearchCriteriaType>(_SearchCriteriaType_QNAME, SearchCriteriaType.class, null, value);
    }

    /**
     * For example, wrapping an ArrayOfLocationSearchType a yields the name
     * ArrayOfLocationSearchType, the declared type ArrayOfLocationSearchType.class, global scope
     * and the value a.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ArrayOfLocationSearchType")
    public JAXBElement<ArrayOfLocationSearchType> createArrayOfLocationSearchType(ArrayOfLocationSearchType value) {
        return new JAXBElement<ArrayOfLocationSearchType>(_ArrayOfLocationSearchType_QNAME, ArrayOfLocationSearchType.class, null, value);
    }

    /**
     * Builds a global LocationSearchType element; the annotation name and the constant's local
     * name must stay identical.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "LocationSearchType")
    public JAXBElement<LocationSearchType> createLocationSearchType(LocationSearchType value) {
        return new JAXBElement<LocationSearchType>(_LocationSearchType_QNAME, LocationSearchType.class, null, value);
    }

    /**
     * The response-side counterpart of the PortRequestType wrapper, following the same pattern of
     * name, declared type, null scope and value.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PortResponse3Type")
    public JAXBElement<PortResponse3Type> createPortResponse3Type(PortResponse3Type value) {
        return new JAXBElement<PortResponse3Type>(_PortResponse3Type_QNAME, PortResponse3Type.class, null, value);
    }

    /**
     * The declared type stays AbstractResponseType.class whatever runtime class the value has, so
     * a subclass instance is marked with xsi:type on output.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "AbstractResponseType")
    public JAXBElement<AbstractResponseType> createAbstractResponseType(AbstractResponseType value) {
        return new JAXBElement<AbstractResponseType>(_AbstractResponseType_QNAME, AbstractResponseType.class, null, value);
    }

    /**
     * Gives a ResponseHeaderType a global element name so it can be marshalled on its own.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ResponseHeaderType")
    public JAXBElement<ResponseHeaderType> createResponseHeaderType(ResponseHeaderType value) {
        return new JAXBElement<ResponseHeaderType>(_ResponseHeaderType_QNAME, ResponseHeaderType.class, null, value);
    }

    /**
     * StatusCodeEnumType has only this wrapping form here, so a value must come from outside this
     * factory before it can be wrapped.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "StatusCodeEnumType")
    public JAXBElement<StatusCodeEnumType> createStatusCodeEnumType(StatusCodeEnumType value) {
        return new JAXBElement<StatusCodeEnumType>(_StatusCodeEnumType_QNAME, StatusCodeEnumType.class, null, value);
    }

    /**
     * Wraps a PortResponse3BodyType under its matching QName with global scope.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PortResponse3BodyType")
    public JAXBElement<PortResponse3BodyType> createPortResponse3BodyType(PortResponse3BodyType value) {
        return new JAXBElement<PortResponse3BodyType>(_PortResponse3BodyType_QNAME, PortResponse3BodyType.class, null, value);
    }

    /**
     * Each call produces a separate element object; wrapping the same
     * ArrayOfPortNotificationDetail3Type twice gives two elements that hold that same value.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ArrayOfPortNotificationDetail3Type")
    public JAXBElement<ArrayOfPortNotificationDetail3Type> createArrayOfPortNotificationDetail3Type(ArrayOfPortNotificationDetail3Type value) {
        return new JAXBElement<ArrayOfPortNotificationDetail3Type>(_ArrayOfPortNotificationDetail3Type_QNAME, ArrayOfPortNotificationDetail3Type.class, null, value);
    }

    /**
     * Declares the PortNotificationDetail3Type element; unmarshalling that name resolves through
     * this method's return type.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PortNotificationDetail3Type")
    public JAXBElement<PortNotificationDetail3Type> createPortNotificationDetail3Type(PortNotificationDetail3Type value) {
        return new JAXBElement<PortNotificationDetail3Type>(_PortNotificationDetail3Type_QNAME, PortNotificationDetail3Type.class, null, value);
    }

    /**
     * Uses its own QName, distinct from the PortNotificationDetail3Type one, so the two classes
     * marshal under different element names.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PortNotificationDetailType")
    public JAXBElement<PortNotificationDetailType> createPortNotificationDetailType(PortNotificationDetailType value) {
        return new JAXBElement<PortNotificationDetailType>(_PortNotificationDetailType_QNAME, PortNotificationDetailType.class, null, value);
    }

    /**
     * For example, wrapping a ShipInformationType s gives the name ShipInformationType, the
     * declared type ShipInformationType.class, a null scope and the value s.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ShipInformationType")
    public JAXBElement<ShipInformationType> createShipInformationType(ShipInformationType value) {
        return new JAXBElement<ShipInformationType>(_ShipInformationType_QNAME, ShipInformationType.class, null, value);
    }

    /**
     * Wraps an EnvironmentalShipIndexType; the annotation and the constant share the namespace
     * string, so both must change together.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "EnvironmentalShipIndexType")
    public JAXBElement<EnvironmentalShipIndexType> createEnvironmentalShipIndexType(EnvironmentalShipIndexType value) {
        return new JAXBElement<EnvironmentalShipIndexType>(_EnvironmentalShipIndexType_QNAME, EnvironmentalShipIndexType.class, null, value);
    }

    /**
     * Makes a global ShipCommunicationType element around the given value.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ShipCommunicationType")
    public JAXBElement<ShipCommunicationType> createShipCommunicationType(ShipCommunicationType value) {
        return new JAXBElement<ShipCommunicationType>(_ShipCommunicationType_QNAME, ShipCommunicationType.class, null, value);
    }

    /**
     * Wraps a ShipDescriptionType under its fixed name; the value's contents do not affect the
     * element name.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ShipDescriptionType")
    public JAXBElement<ShipDescriptionType> createShipDescriptionType(ShipDescriptionType value) {
        return new JAXBElement<ShipDescriptionType>(_ShipDescriptionType_QNAME, ShipDescriptionType.class, null, value);
    }

    /**
     * Declares the ShipIdentificationType element, separate from the VesselIdentificationType
     * declaration that follows.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ShipIdentificationType")
    public JAXBElement<ShipIdentificationType> createShipIdentificationType(ShipIdentificationType value) {
        return new JAXBElement<ShipIdentificationType>(_ShipIdentificationType_QNAME, ShipIdentificationType.class, null, value);
    }

    /**
     * Builds a global VesselIdentificationType element using its own constant.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "VesselIdentificationType")
    public JAXBElement<VesselIdentificationType> createVesselIdentificationType(VesselIdentificationType value) {
        return new JAXBElement<VesselIdentificationType>(_VesselIdentificationType_QNAME, VesselIdentificationType.class, null, value);
    }

    /**
     * Gives a VoyageInformationType a top-level element name for marshalling on its own.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "VoyageInformationType")
    public JAXBElement<VoyageInformationType> createVoyageInformationType(VoyageInformationType value) {
        return new JAXBElement<VoyageInformationType>(_VoyageInformationType_QNAME, VoyageInformationType.class, null, value);
    }

    /**
     * Wraps a LocationResponseType; this declaration governs how an element of that name is read
     * back.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "LocationResponseType")
    public JAXBElement<LocationResponseType> createLocationResponseType(LocationResponseType value) {
        return new JAXBElement<LocationResponseType>(_LocationResponseType_QNAME, LocationResponseType.class, null, value);
    }

    /**
     * For example, createPositionType(p) pairs the PositionType QName with PositionType.class, a
     * null scope and p.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PositionType")
    public JAXBElement<PositionType> createPositionType(PositionType value) {
        return new JAXBElement<PositionType>(_PositionType_QNAME, PositionType.class, null, value);
    }

    /**
     * Wraps an ArrayOfVoyagePurposeEnumType, which can also be built empty with the no-argument
     * creator above.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ArrayOfVoyagePurposeEnumType")
    public JAXBElement<ArrayOfVoyagePurposeEnumType> createArrayOfVoyagePurposeEnumType(ArrayOfVoyagePurposeEnumType value) {
        return new JAXBElement<ArrayOfVoyagePurposeEnumType>(_ArrayOfVoyagePurposeEnumType_QNAME, ArrayOfVoyagePurposeEnumType.class, null, value);
    }

    /**
     * Only the wrapping form exists for VoyagePurposeEnumType here; there is no no-argument
     * creator for it in this class.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "VoyagePurposeEnumType")
    public JAXBElement<VoyagePurposeEnumType> createVoyagePurposeEnumType(VoyagePurposeEnumType value) {
        return new JAXBElement<VoyagePurposeEnumType>(_VoyagePurposeEnumType_QNAME, VoyagePurposeEnumType.class, null, value);
    }

    /**
     * Builds a global ArrayOfBunkersInformationType element under its matching constant.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ArrayOfBunkersInformationType")
    public JAXBElement<ArrayOfBunkersInformationType> createArrayOfBunkersInformationType(ArrayOfBunkersInformationType value) {
        return new JAXBElement<ArrayOfBunkersInformationType>(_ArrayOfBunkersInformationType_QNAME, ArrayOfBunkersInformationType.class, null, value);
    }

    /**
     * Wraps a BunkersInformationType; its name, type literal and constant must all stay in step.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "BunkersInformationType")
    public JAXBElement<BunkersInformationType> createBunkersInformationType(BunkersInformationType value) {
        return new JAXBElement<BunkersInformationType>(_BunkersInformationType_QNAME, BunkersInformationType.class, null, value);
    }

    /**
     * BunkersEnumType has a wrapper but no no-argument creator in this factory.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "BunkersEnumType")
    public JAXBElement<BunkersEnumType> createBunkersEnumType(BunkersEnumType value) {
        return new JAXBElement<BunkersEnumType>(_BunkersEnumType_QNAME, BunkersEnumType.class, null, value);
    }

    /**
     * The same holds for BunkersUnitOfMeasureEnumType: it can be wrapped here but not created.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "BunkersUnitOfMeasureEnumType")
    public JAXBElement<BunkersUnitOfMeasureEnumType> createBunkersUnitOfMeasureEnumType(BunkersUnitOfMeasureEnumType value) {
        return new JAXBElement<BunkersUnitOfMeasureEnumType>(_BunkersUnitOfMeasureEnumType_QNAME, BunkersUnitOfMeasureEnumType.class, null, value);
    }

    /**
     * Gives an ArrayOfCrewType a global element name.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ArrayOfCrewType")
    public JAXBElement<ArrayOfCrewType> createArrayOfCrewType(ArrayOfCrewType value) {
        return new JAXBElement<ArrayOfCrewType>(_ArrayOfCrewType_QNAME, ArrayOfCrewType.class, null, value);
    }

    /**
     * For example, wrapping a CrewType c yields the name CrewType, the declared type
     * CrewType.class and the value c at global scope.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "CrewType")
    public JAXBElement<CrewType> createCrewType(CrewType value) {
        return new JAXBElement<CrewType>(_CrewType_QNAME, CrewType.class, null, value);
    }

    /**
     * Declares a PersonType element under its own name, separate from the CrewType and
     * PassengerType elements.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PersonType")
    public JAXBElement<PersonType> createPersonType(PersonType value) {
        return new JAXBElement<PersonType>(_PersonType_QNAME, PersonType.class, null, value);
    }

    /**
     * GenderEnumType is wrapped here but has no no-argument creator in this class.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "GenderEnumType")
    public JAXBElement<GenderEnumType> createGenderEnumType(GenderEnumType value) {
        return new JAXBElement<GenderEnumType>(_GenderEnumType_QNAME, GenderEnumType.class, null, value);
    }

    /**
     * Builds a global ArrayOfPassengerType element from the given value.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ArrayOfPassengerType")
    public JAXBElement<ArrayOfPassengerType> createArrayOfPassengerType(ArrayOfPassengerType value) {
        return new JAXBElement<ArrayOfPassengerType>(_ArrayOfPassengerType_QNAME, ArrayOfPassengerType.class, null, value);
    }

    /**
     * Wraps a PassengerType; unmarshalling that element name yields a JAXBElement of
     * PassengerType.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PassengerType")
    public JAXBElement<PassengerType> createPassengerType(PassengerType value) {
        return new JAXBElement<PassengerType>(_PassengerType_QNAME, PassengerType.class, null, value);
    }

    /**
     * Gives a PortDetailType its top-level element name.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PortDetailType")
    public JAXBElement<PortDetailType> createPortDetailType(PortDetailType value) {
        return new JAXBElement<PortDetailType>(_PortDetailType_QNAME, PortDetailType.class, null, value);
    }

    /**
     * Wraps a SecurityInformationType under the matching QName with a null scope.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "SecurityInformationType")
    public JAXBElement<SecurityInformationType> createSecurityInformationType(SecurityInformationType value) {
        return new JAXBElement<SecurityInformationType>(_SecurityInformationType_QNAME, SecurityInformationType.class, null, value);
    }

    /**
     * Declares the SecurityDetailsType element; the annotation string and the constant must agree.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "SecurityDetailsType")
    public JAXBElement<SecurityDetailsType> createSecurityDetailsType(SecurityDetailsType value) {
        return new JAXBElement<SecurityDetailsType>(_SecurityDetailsType_QNAME, SecurityDetailsType.class, null, value);
    }

    /**
     * YesNoEnumType has only this wrapper in this class, no no-argument creator.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "YesNoEnumType")
    public JAXBElement<YesNoEnumType> createYesNoEnumType(YesNoEnumType value) {
        return new JAXBElement<YesNoEnumType>(_YesNoEnumType_QNAME, YesNoEnumType.class, null, value);
    }

    /**
     * Builds a global CompanySecurityOfficerType element around the given value.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "CompanySecurityOfficerType")
    public JAXBElement<CompanySecurityOfficerType> createCompanySecurityOfficerType(CompanySecurityOfficerType value) {
        return new JAXBElement<CompanySecurityOfficerType>(_CompanySecurityOfficerType_QNAME, CompanySecurityOfficerType.class, null, value);
    }

    /**
     * Wraps an ISSCType, which can also be created empty with the no-argument creator above.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ISSCType")
    public JAXBElement<ISSCType> createISSCType(ISSCType value) {
        return new JAXBElement<ISSCType>(_ISSCType_QNAME, ISSCType.class, null, value);
    }

    /**
     * ISSCEnumType has a wrapper but no creator here.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ISSCEnumType")
    public JAXBElement<ISSCEnumType> createISSCEnumType(ISSCEnumType value) {
        return new JAXBElement<ISSCEnumType>(_ISSCEnumType_QNAME, ISSCEnumType.class, null, value);
    }

    /**
     * IssuerEnumType likewise has only this wrapping form in this class.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "IssuerEnumType")
    public JAXBElement<IssuerEnumType> createIssuerEnumType(IssuerEnumType value) {
        return new JAXBElement<IssuerEnumType>(_IssuerEnumType_QNAME, IssuerEnumType.class, null, value);
    }

    /**
     * Gives an ArrayOfPreviousCallAtPortFacilityType a global element name.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ArrayOfPreviousCallAtPortFacilityType")
    public JAXBElement<ArrayOfPreviousCallAtPortFacilityType> createArrayOfPreviousCallAtPortFacilityType(ArrayOfPreviousCallAtPortFacilityType value) {
        return new JAXBElement<ArrayOfPreviousCallAtPortFacilityType>(_ArrayOfPreviousCallAtPortFacilityType_QNAME, ArrayOfPreviousCallAtPortFacilityType.class, null, value);
    }

    /**
     * Wraps a PreviousCallAtPortFacilityType under its own constant.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PreviousCallAtPortFacilityType")
    public JAXBElement<PreviousCallAtPortFacilityType> createPreviousCallAtPortFacilityType(PreviousCallAtPortFacilityType value) {
        return new JAXBElement<PreviousCallAtPortFacilityType>(_PreviousCallAtPortFacilityType_QNAME, PreviousCallAtPortFacilityType.class, null, value);
    }

    /**
     * SecurityLevelEnumType is another type that can be wrapped here but not created.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "SecurityLevelEnumType")
    public JAXBElement<SecurityLevelEnumType> createSecurityLevelEnumType(SecurityLevelEnumType value) {
        return new JAXBElement<SecurityLevelEnumType>(_SecurityLevelEnumType_QNAME, SecurityLevelEnumType.class, null, value);
    }

    /**
     * Builds a global ArrayOfShipToShipActivityType element.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ArrayOfShipToShipActivityType")
    public JAXBElement<ArrayOfShipToShipActivityType> createArrayOfShipToShipActivityType(ArrayOfShipToShipActivityType value) {
        return new JAXBElement<ArrayOfShipToShipActivityType>(_ArrayOfShipToShipActivityType_QNAME, ArrayOfShipToShipActivityType.class, null, value);
    }

    /**
     * Declares the ShipToShipActivityType element and wraps the given value with it.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ShipToShipActivityType")
    public JAXBElement<ShipToShipActivityType> createShipToShipActivityType(ShipToShipActivityType value) {
        return new JAXBElement<ShipToShipActivityType>(_ShipToShipActivityType_QNAME, ShipToShipActivityType.class, null, value);
    }

    /**
     * For example, createPortType(p) pairs the PortType QName with PortType.class, a null scope
     * and p.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "PortType")
    public JAXBElement<PortType> createPortType(PortType value) {
        return new JAXBElement<PortType>(_PortType_QNAME, PortType.class, null, value);
    }

    /**
     * Gives a SecuritySummaryType its top-level element name for marshalling on its own.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "SecuritySummaryType")
    public JAXBElement<SecuritySummaryType> createSecuritySummaryType(SecuritySummaryType value) {
        return new JAXBElement<SecuritySummaryType>(_SecuritySummaryType_QNAME, SecuritySummaryType.class, null, value);
    }

    /**
     * Wraps a WasteInformationType under its matching constant.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "WasteInformationType")
    public JAXBElement<WasteInformationType> createWasteInformationType(WasteInformationType value) {
        return new JAXBElement<WasteInformationType>(_WasteInformationType_QNAME, WasteInformationType.class, null, value);
    }

    /**
     * Declares the WasteDetailsType element; changing either its name or its namespace requires
     * editing both the annotation and the constant.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "WasteDetailsType")
    public JAXBElement<WasteDetailsType> createWasteDetailsType(WasteDetailsType value) {
        return new JAXBElement<WasteDetailsType>(_WasteDetailsType_QNAME, WasteDetailsType.class, null, value);
    }

    /**
     * Builds a global ArrayOfWasteItemType element.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "ArrayOfWasteItemType")
    public JAXBElement<ArrayOfWasteItemType> createArrayOfWasteItemType(ArrayOfWasteItemType value) {
        return new JAXBElement<ArrayOfWasteItemType>(_ArrayOfWasteItemType_QNAME, ArrayOfWasteItemType.class, null, value);
    }

    /**
     * Wraps a WasteItemType; the element name is fixed regardless of the value's contents.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "WasteItemType")
    public JAXBElement<WasteItemType> createWasteItemType(WasteItemType value) {
        return new JAXBElement<WasteItemType>(_WasteItemType_QNAME, WasteItemType.class, null, value);
    }

    /**
     * WasteUnitOfMeasureEnumType has only this wrapper in this class.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "WasteUnitOfMeasureEnumType")
    public JAXBElement<WasteUnitOfMeasureEnumType> createWasteUnitOfMeasureEnumType(WasteUnitOfMeasureEnumType value) {
        return new JAXBElement<WasteUnitOfMeasureEnumType>(_WasteUnitOfMeasureEnumType_QNAME, WasteUnitOfMeasureEnumType.class, null, value);
    }

    /**
     * Gives a TypeOfWasteItemType a global element name.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "TypeOfWasteItemType")
    public JAXBElement<TypeOfWasteItemType> createTypeOfWasteItemType(TypeOfWasteItemType value) {
        return new JAXBElement<TypeOfWasteItemType>(_TypeOfWasteItemType_QNAME, TypeOfWasteItemType.class, null, value);
    }

    /**
     * WasteCodeEnumType can be wrapped here but has no no-argument creator.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "WasteCodeEnumType")
    public JAXBElement<WasteCodeEnumType> createWasteCodeEnumType(WasteCodeEnumType value) {
        return new JAXBElement<WasteCodeEnumType>(_WasteCodeEnumType_QNAME, WasteCodeEnumType.class, null, value);
    }

    /**
     * Wraps a WasteSummeryType; the annotation name and the constant must use that exact spelling
     * for marshalled and registered names to match.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "WasteSummeryType")
    public JAXBElement<WasteSummeryType> createWasteSummeryType(WasteSummeryType value) {
        return new JAXBElement<WasteSummeryType>(_WasteSummeryType_QNAME, WasteSummeryType.class, null, value);
    }

    /**
     * Last declaration: WasteDeliveryStatusEnumType, the twelfth EnumType name that has a wrapper
     * but no creator in this class.
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", name = "WasteDeliveryStatusEnumType")
    public JAXBElement<WasteDeliveryStatusEnumType> createWasteDeliveryStatusEnumType(WasteDeliveryStatusEnumType value) {
        return new JAXBElement<WasteDeliveryStatusEnumType>(_WasteDeliveryStatusEnumType_QNAME, WasteDeliveryStatusEnumType.class, null, value);
    }

}
