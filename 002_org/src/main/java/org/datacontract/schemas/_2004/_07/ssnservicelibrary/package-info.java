/**
 * Maps the JAXB types in this package to the data-contract schema namespace, with element names
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/SSNServiceLibrary.WebServiceTypes", elementFormDefault = XmlNsForm.QUALIFIED)
package org.datacontract.schemas._2004._07.ssnservicelibrary;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
