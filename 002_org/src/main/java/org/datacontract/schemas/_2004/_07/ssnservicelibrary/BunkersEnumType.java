/*
 * Binds each constant to its XML string. Every string equals the constant's name except OTHER,
 * which is written as "Other".
 */
package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BunkersEnumType")
@XmlEnum
public enum BunkersEnumType {

	HFO("HFO"), IFO("IFO"), LNG("LNG"), LO("LO"), MDO("MDO"), MFO("MFO"),
	MGO("MGO"), @XmlEnumValue("Other")
	OTHER("Other");

	private final String value;

	BunkersEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching is exact and case-sensitive, so "OTHER" or null matches nothing and throws
	 * IllegalArgumentException.
	 */
	public static BunkersEnumType fromValue(String v) {
		for (BunkersEnumType c : values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
