package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatusCodeEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StatusCodeEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INVALID_FORMAT"/>
 *     &lt;enumeration value="TIMEOUT"/>
 *     &lt;enumeration value="SERVER_ERROR"/>
 *     &lt;enumeration value="OK"/>
 *     &lt;enumeration value="NOT_FOUND"/>
 *     &lt;enumeration value="NOT_AVAILABLE"/>
 *     &lt;enumeration value="ACCESS_DENIED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StatusCodeEnumType")
@XmlEnum
public enum StatusCodeEnumType {

    INVALID_FORMAT,
    TIMEOUT,
    SERVER_ERROR,
    OK,
    NOT_FOUND,
    NOT_AVAILABLE,
    ACCESS_DENIED;

    public String value() {
        return name();
    }

    public static StatusCodeEnumType fromValue(String v) {
        return valueOf(v);
    }

}
