package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds fields directly, so renaming headerField changes the XML unless the name is pinned.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractRequestType", propOrder = { "headerField" })
@XmlSeeAlso({ PortRequestType.class })
public class AbstractRequestType {

	// Must be present in the XML but may be written as nil, so a null header is still emitted.
	@XmlElement(required = true, nillable = true)
	protected RequestHeaderType headerField;

	/**
	 * Gets the value of the headerField property.
	 * 
	 * @return possible object is {@link RequestHeaderType }
	 * 
	 */
	public RequestHeaderType getHeaderField() {
		return headerField;
	}

	/**
	 * Sets the value of the headerField property.
	 * 
	 * @param value allowed object is {@link RequestHeaderType }
	 * 
	 */
	public void setHeaderField(RequestHeaderType value) {
		this.headerField = value;
	}

}
