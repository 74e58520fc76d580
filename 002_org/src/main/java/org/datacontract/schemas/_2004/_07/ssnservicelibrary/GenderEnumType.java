package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GenderEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="GenderEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MALE"/>
 *     &lt;enumeration value="FEMALE"/>
 *     &lt;enumeration value="UNKNOWN"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "GenderEnumType")
@XmlEnum
public enum GenderEnumType {

    /**
     * No XmlEnumValue, so the wire strings are the constant names exactly; renaming a constant
     * changes the XML.
     */
    MALE,
    FEMALE,
    UNKNOWN;

    public String value() {
        return name();
    }

    /**
     * valueOf is exact and case-sensitive; unknown text throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static GenderEnumType fromValue(String v) {
        return valueOf(v);
    }

}
