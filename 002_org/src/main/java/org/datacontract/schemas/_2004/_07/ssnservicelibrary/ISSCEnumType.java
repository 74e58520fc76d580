package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISSCEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ISSCEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Full"/>
 *     &lt;enumeration value="Interim"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ISSCEnumType")
@XmlEnum
public enum ISSCEnumType {

    /**
     * The wire strings are mixed case, "Full" and "Interim", while the Java names are upper case,
     * so XmlEnumValue keeps the two apart.
     */
    @XmlEnumValue("Full")
    FULL("Full"),
    @XmlEnumValue("Interim")
    INTERIM("Interim");
    private final String value;

    ISSCEnumType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive: "FULL" is rejected; null or unmatched text throws IllegalArgumentException.
     */
    public static ISSCEnumType fromValue(String v) {
        for (ISSCEnumType c: ISSCEnumType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
