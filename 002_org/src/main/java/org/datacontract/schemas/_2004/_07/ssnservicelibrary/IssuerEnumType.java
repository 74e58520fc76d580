package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IssuerEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="IssuerEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="GVT"/>
 *     &lt;enumeration value="RSO"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "IssuerEnumType")
@XmlEnum
public enum IssuerEnumType {

    /**
     * The wire value equals the constant name, so fromValue relies on name matching.
     */
    GVT,
    RSO;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for unknown text and NullPointerException for null.
     */
    public static IssuerEnumType fromValue(String v) {
        return valueOf(v);
    }

}
