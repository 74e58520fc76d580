package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated VoyagePurposeEnumType element; JAXB fills the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfVoyagePurposeEnumType", propOrder = { "voyagePurposeEnumType" })
public class ArrayOfVoyagePurposeEnumType {

	// Not nillable, unlike the other arrays; each value is written as a schema string.
	@XmlElement(name = "VoyagePurposeEnumType")
	@XmlSchemaType(name = "string")
	protected List<VoyagePurposeEnumType> voyagePurposeEnumType;

	/**
	 * Gets the value of the voyagePurposeEnumType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the voyagePurposeEnumType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVoyagePurposeEnumType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link VoyagePurposeEnumType }
	 * 
	 * 
	 */
	public List<VoyagePurposeEnumType> getVoyagePurposeEnumType() {
		// Created lazily, so callers never get null; an empty list sends no elements.
		if (voyagePurposeEnumType == null) {
			voyagePurposeEnumType = new ArrayList<VoyagePurposeEnumType>();
		}
		return this.voyagePurposeEnumType;
	}

}
