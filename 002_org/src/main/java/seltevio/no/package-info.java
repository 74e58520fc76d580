/**
 * Every element in this package is namespace-qualified under the service's namespace.
 */
@XmlSchema(namespace = "http://no.seltevio", elementFormDefault = XmlNsForm.QUALIFIED)
package seltevio.no;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
