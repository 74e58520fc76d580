package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds fields directly; listing PortResponse3Type lets the context also know that subclass.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractResponseType", propOrder = { "headerField" })
@XmlSeeAlso({ PortResponse3Type.class })
public class AbstractResponseType {

	// Must be present in the XML but may be written as nil, so a null header is still emitted.
	@XmlElement(required = true, nillable = true)
	protected ResponseHeaderType headerField;

	/**
	 * Gets the value of the headerField property.
	 * 
	 * @return possible object is {@link ResponseHeaderType }
	 * 
	 */
	public ResponseHeaderType getHeaderField() {
		return headerField;
	}

	/**
	 * Sets the value of the headerField property.
	 * 
	 * @param value allowed object is {@link ResponseHeaderType }
	 * 
	 */
	public void setHeaderField(ResponseHeaderType value) {
		this.headerField = value;
	}

}
