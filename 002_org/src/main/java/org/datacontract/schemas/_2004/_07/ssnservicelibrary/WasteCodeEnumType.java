package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WasteCodeEnumType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="WasteCodeEnumType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Item1100"/>
 *     &lt;enumeration value="Item1200"/>
 *     &lt;enumeration value="Item1301"/>
 *     &lt;enumeration value="Item1300"/>
 *     &lt;enumeration value="Item2100"/>
 *     &lt;enumeration value="Item2200"/>
 *     &lt;enumeration value="Item2301"/>
 *     &lt;enumeration value="Item2302"/>
 *     &lt;enumeration value="Item2303"/>
 *     &lt;enumeration value="Item2304"/>
 *     &lt;enumeration value="Item2305"/>
 *     &lt;enumeration value="Item2306"/>
 *     &lt;enumeration value="Item2307"/>
 *     &lt;enumeration value="Item2308"/>
 *     &lt;enumeration value="Item2309"/>
 *     &lt;enumeration value="Item2310"/>
 *     &lt;enumeration value="Item2311"/>
 *     &lt;enumeration value="Item2312"/>
 *     &lt;enumeration value="Item2300"/>
 *     &lt;enumeration value="Item3000"/>
 *     &lt;enumeration value="Item4000"/>
 *     &lt;enumeration value="Item4100"/>
 *     &lt;enumeration value="Item4101"/>
 *     &lt;enumeration value="Item5000"/>
 *     &lt;enumeration value="Item5101"/>
 *     &lt;enumeration value="Item5102"/>
 *     &lt;enumeration value="Item5103"/>
 *     &lt;enumeration value="Item5100"/>
 *     &lt;enumeration value="Item5201"/>
 *     &lt;enumeration value="Item5202"/>
 *     &lt;enumeration value="Item5200"/>
 *     &lt;enumeration value="Item5300"/>
 *     &lt;enumeration value="Item5301"/>
 *     &lt;enumeration value="Item5302"/>
 *     &lt;enumeration value="Item5303"/>
 *     &lt;enumeration value="Item5304"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WasteCodeEnumType")
@XmlEnum
public enum WasteCodeEnumType {

    @XmlEnumValue("Item1100")
    ITEM_1100("Item1100"),
    @XmlEnumValue("Item1200")
    ITEM_1200("Item1200"),
    @XmlEnumValue("Item1301")
    ITEM_1301("Item1301"),
    @XmlEnumValue("Item1300")
    ITEM_1300("Item1300"),
    @XmlEnumValue("Item2100")
    ITEM_2100("Item2100"),
    @XmlEnumValue("Item2200")
    ITEM_2200("Item2200"),
    @XmlEnumValue("Item2301")
    ITEM_2301("Item2301"),
    @XmlEnumValue("Item2302")
    ITEM_2302("Item2302"),
    @XmlEnumValue("Item2303")
    ITEM_2303("Item2303"),
    @XmlEnumValue("Item2304")
    ITEM_2304("Item2304"),
    @XmlEnumValue("Item2305")
    ITEM_2305("Item2305"),
    @XmlEnumValue("Item2306")
    ITEM_2306("Item2306"),
    @XmlEnumValue("Item2307")
    ITEM_2307("Item2307"),
    @XmlEnumValue("Item2308")
    ITEM_2308("Item2308"),
    @XmlEnumValue("Item2309")
    ITEM_2309("Item2309"),
    @XmlEnumValue("Item2310")
    ITEM_2310("Item2310"),
    @XmlEnumValue("Item2311")
    ITEM_2311("Item2311"),
    @XmlEnumValue("Item2312")
    ITEM_2312("Item2312"),
    @XmlEnumValue("Item2300")
    ITEM_2300("Item2300"),
    @XmlEnumValue("Item3000")
    ITEM_3000("Item3000"),
    @XmlEnumValue("Item4000")
    ITEM_4000("Item4000"),
    @XmlEnumValue("Item4100")
    ITEM_4100("Item4100"),
    @XmlEnumValue("Item4101")
    ITEM_4101("Item4101"),
    @XmlEnumValue("Item5000")
    ITEM_5000("Item5000"),
    @XmlEnumValue("Item5101")
    ITEM_5101("Item5101"),
    @XmlEnumValue("Item5102")
    ITEM_5102("Item5102"),
    @XmlEnumValue("Item5103")
    ITEM_5103("Item5103"),
    @XmlEnumValue("Item5100")
    ITEM_5100("Item5100"),
    @XmlEnumValue("Item5201")
    ITEM_5201("Item5201"),
    @XmlEnumValue("Item5202")
    ITEM_5202("Item5202"),
    @XmlEnumValue("Item5200")
    ITEM_5200("Item5200"),
    @XmlEnumValue("Item5300")
    ITEM_5300("Item5300"),
    @XmlEnumValue("Item5301")
    ITEM_5301("Item5301"),
    @XmlEnumValue("Item5302")
    ITEM_5302("Item5302"),
    @XmlEnumValue("Item5303")
    ITEM_5303("Item5303"),
    @XmlEnumValue("Item5304")
    ITEM_5304("Item5304");
    /**
     * Wire value, kept separately from name() because the names differ from the XML strings.
     */
    private final String value;

    WasteCodeEnumType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over all constants with exact, case-sensitive matching; for example "Item1100"
     * gives ITEM_1100, but "ITEM_1100" or "item1100" throws.
     */
    public static WasteCodeEnumType fromValue(String v) {
        for (WasteCodeEnumType c: WasteCodeEnumType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown input is rejected rather than mapped to null; a null argument also ends here,
        // because equals on a constant's value returns false for null.
        throw new IllegalArgumentException(v);
    }

}
