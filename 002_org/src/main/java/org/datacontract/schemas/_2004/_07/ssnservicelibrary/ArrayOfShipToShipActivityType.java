package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated ShipToShipActivityType element; JAXB fills the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfShipToShipActivityType", propOrder = { "shipToShipActivityType" })
public class ArrayOfShipToShipActivityType {

	// Each entry is one repeated element; null entries are written as nil elements.
	@XmlElement(name = "ShipToShipActivityType", nillable = true)
	protected List<ShipToShipActivityType> shipToShipActivityType;

	/**
	 * Gets the value of the shipToShipActivityType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the shipToShipActivityType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getShipToShipActivityType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ShipToShipActivityType }
	 * 
	 * 
	 */
	public List<ShipToShipActivityType> getShipToShipActivityType() {
		// Created lazily, so callers never get null; an empty list sends no elements.
		if (shipToShipActivityType == null) {
			shipToShipActivityType = new ArrayList<ShipToShipActivityType>();
		}
		return this.shipToShipActivityType;
	}

}
