package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for YesNoEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="YesNoEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Y"/>
 *     &lt;enumeration value="N"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "YesNoEnumType")
@XmlEnum
public enum YesNoEnumType {

    Y,
    N;

    /**
     * The XML value is the constant's name, so renaming Y or N changes what goes on the wire.
     */
    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so anything other than exactly "Y" or "N", including lower case, throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static YesNoEnumType fromValue(String v) {
        return valueOf(v);
    }

}
