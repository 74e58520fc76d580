package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BunkersUnitOfMeasureEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="BunkersUnitOfMeasureEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TNE"/>
 *     &lt;enumeration value="M3"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "BunkersUnitOfMeasureEnumType")
@XmlEnum
public enum BunkersUnitOfMeasureEnumType {

    /**
     * TNE's XML form matches its Java name, so it needs no XmlEnumValue; M_3 does, since "M_3" is
     * not a valid wire value.
     */
    TNE("TNE"),
    @XmlEnumValue("M3")
    M_3("M3");
    /**
     * The wire string that value() and fromValue use, fixed per constant.
     */
    private final String value;

    BunkersUnitOfMeasureEnumType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the wire string; "m3" or "M_3" fail, and null or any unknown
     * text throws IllegalArgumentException.
     */
    public static BunkersUnitOfMeasureEnumType fromValue(String v) {
        for (BunkersUnitOfMeasureEnumType c: BunkersUnitOfMeasureEnumType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
