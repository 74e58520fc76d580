package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WasteDeliveryStatusEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="WasteDeliveryStatusEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="All"/>
 *     &lt;enumeration value="Some"/>
 *     &lt;enumeration value="None"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WasteDeliveryStatusEnumType")
@XmlEnum
public enum WasteDeliveryStatusEnumType {

    /**
     * XML values are mixed case ("All"), unlike the constant names, so the annotation is required
     * for the mapping.
     */
    @XmlEnumValue("All")
    ALL("All"),
    @XmlEnumValue("Some")
    SOME("Some"),
    @XmlEnumValue("None")
    NONE("None");
    private final String value;

    WasteDeliveryStatusEnumType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup; "ALL" fails even though it equals the constant name.
     */
    public static WasteDeliveryStatusEnumType fromValue(String v) {
        for (WasteDeliveryStatusEnumType c: WasteDeliveryStatusEnumType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Thrown for unknown or null input; the message is the rejected string.
        throw new IllegalArgumentException(v);
    }

}
