package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated BunkersInformationType element; JAXB fills the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfBunkersInformationType", propOrder = { "bunkersInformationType" })
public class ArrayOfBunkersInformationType {

	// Each entry is one repeated element; null entries are written as nil elements.
	@XmlElement(name = "BunkersInformationType", nillable = true)
	protected List<BunkersInformationType> bunkersInformationType;

	/**
	 * Gets the value of the bunkersInformationType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the bunkersInformationType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getBunkersInformationType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link BunkersInformationType }
	 * 
	 * 
	 */
	public List<BunkersInformationType> getBunkersInformationType() {
		// Created lazily, so callers never get null, and a list with no elements sends no
		// elements.
		if (bunkersInformationType == null) {
			bunkersInformationType = new ArrayList<BunkersInformationType>();
		}
		return this.bunkersInformationType;
	}

}
