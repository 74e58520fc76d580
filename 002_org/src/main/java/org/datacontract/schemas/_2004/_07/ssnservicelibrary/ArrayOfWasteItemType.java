package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated WasteItemType element; JAXB fills the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWasteItemType", propOrder = { "wasteItemType" })
public class ArrayOfWasteItemType {

	// Each entry is one repeated element; null entries are written as nil elements.
	@XmlElement(name = "WasteItemType", nillable = true)
	protected List<WasteItemType> wasteItemType;

	/**
	 * Gets the value of the wasteItemType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the wasteItemType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getWasteItemType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link WasteItemType }
	 * 
	 * 
	 */
	public List<WasteItemType> getWasteItemType() {
		// Created lazily, so callers never get null; an empty list sends no elements.
		if (wasteItemType == null) {
			wasteItemType = new ArrayList<WasteItemType>();
		}
		return this.wasteItemType;
	}

}
