package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated LocationSearchType element; JAXB fills the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLocationSearchType", propOrder = { "locationSearchType" })
public class ArrayOfLocationSearchType {

	// Each entry is one repeated element; null entries are written as nil elements.
	@XmlElement(name = "LocationSearchType", nillable = true)
	protected List<LocationSearchType> locationSearchType;

	/**
	 * Gets the value of the locationSearchType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the locationSearchType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLocationSearchType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link LocationSearchType }
	 * 
	 * 
	 */
	public List<LocationSearchType> getLocationSearchType() {
		// Created lazily, so callers never get null; an empty list sends no elements.
		if (locationSearchType == null) {
			locationSearchType = new ArrayList<LocationSearchType>();
		}
		return this.locationSearchType;
	}

}
