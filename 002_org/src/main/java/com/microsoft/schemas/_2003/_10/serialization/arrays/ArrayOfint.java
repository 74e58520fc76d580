package com.microsoft.schemas._2003._10.serialization.arrays;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated int element; JAXB fills the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfint", propOrder = { "_int" })
public class ArrayOfint {

	@XmlElement(name = "int", type = Integer.class)
	protected List<Integer> _int;

	/**
	 * Gets the live list of the int property, created lazily.
	 */
	public List<Integer> getInt() {
		if (_int == null) {
			_int = new ArrayList<Integer>();
		}
		return this._int;
	}

}
