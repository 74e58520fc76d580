package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SecurityLevelEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SecurityLevelEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SL1"/>
 *     &lt;enumeration value="SL2"/>
 *     &lt;enumeration value="SL3"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SecurityLevelEnumType")
@XmlEnum
public enum SecurityLevelEnumType {

    /**
     * The Java constant SL_1 differs from its XML literal "SL1". Code that serialises by name()
     * instead of value() gets the wrong text.
     */
    @XmlEnumValue("SL1")
    SL_1("SL1"),
    @XmlEnumValue("SL2")
    SL_2("SL2"),
    @XmlEnumValue("SL3")
    SL_3("SL3");
    private final String value;

    SecurityLevelEnumType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. Null or an unknown literal such as "sl1" throws
     * IllegalArgumentException, because equals is called on the constant's value and never on v.
     */
    public static SecurityLevelEnumType fromValue(String v) {
        for (SecurityLevelEnumType c: SecurityLevelEnumType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
