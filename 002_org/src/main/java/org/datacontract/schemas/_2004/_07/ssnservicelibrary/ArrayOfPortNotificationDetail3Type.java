package org.datacontract.schemas._2004._07.ssnservicelibrary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated PortNotificationDetail3Type element; JAXB fills the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfPortNotificationDetail3Type", propOrder = { "portNotificationDetail3Type" })
public class ArrayOfPortNotificationDetail3Type {

	// Each entry is one repeated element; null entries are written as nil elements.
	@XmlElement(name = "PortNotificationDetail3Type", nillable = true)
	protected List<PortNotificationDetail3Type> portNotificationDetail3Type;

	/**
	 * Gets the value of the portNotificationDetail3Type property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the portNotificationDetail3Type property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPortNotificationDetail3Type().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PortNotificationDetail3Type }
	 * 
	 * 
	 */
	public List<PortNotificationDetail3Type> getPortNotificationDetail3Type() {
		// Created lazily, so callers never get null; an empty list sends no elements.
		if (portNotificationDetail3Type == null) {
			portNotificationDetail3Type = new ArrayList<PortNotificationDetail3Type>();
		}
		return this.portNotificationDetail3Type;
	}

}
