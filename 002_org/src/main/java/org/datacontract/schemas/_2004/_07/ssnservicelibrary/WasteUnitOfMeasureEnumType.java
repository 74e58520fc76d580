package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WasteUnitOfMeasureEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="WasteUnitOfMeasureEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="KGM"/>
 *     &lt;enumeration value="TNE"/>
 *     &lt;enumeration value="M3"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WasteUnitOfMeasureEnumType")
@XmlEnum
public enum WasteUnitOfMeasureEnumType {

    KGM("KGM"),
    TNE("TNE"),
    @XmlEnumValue("M3")
    M_3("M3");
    private final String value;

    WasteUnitOfMeasureEnumType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML string: "M3" gives M_3, but "M_3" or "m3" throws.
     */
    public static WasteUnitOfMeasureEnumType fromValue(String v) {
        for (WasteUnitOfMeasureEnumType c: WasteUnitOfMeasureEnumType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
