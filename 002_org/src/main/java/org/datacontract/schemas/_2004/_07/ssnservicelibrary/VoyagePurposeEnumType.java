/*
 * Lists voyage purposes as a JAXB enum whose XML form is each constant's own name, with no
 * @XmlEnumValue, so value() returns name() and fromValue() defers to valueOf.
 */
package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VoyagePurposeEnumType.
 * 
 */
@XmlType(name = "VoyagePurposeEnumType")
@XmlEnum
public enum VoyagePurposeEnumType {

    BUNKERING,
    LOADING,
    FORCE_MAJEURE,
    LIFTING,
    PROVISIONING,
    DISCHARGING,
    WEATHER,
    PROCESSING_FISH,
    ARRESTED,
    REPAIRS,
    FOR_ORDERS,
    STAND_BY,
    LAY_UP,
    CRUISING,
    ANCHORING,
    TOWING,
    TESTING,
    MEDICAL_ASSISTANCE,
    WRECKED_SHIP,
    RESEARCH,
    UNKNOWN,
    SHIP_TO_SHIP,
    CREW_CHANGE,
    SEISMIC_ACTIVITY,
    DIVING,
    UNDERWATER_WORK;

    public String value() {
        return name();
    }

    /**
     * Matching is exact and case-sensitive: an unknown string throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static VoyagePurposeEnumType fromValue(String v) {
        return valueOf(v);
    }

}
