/*
 * JAXB registry for the Arrays namespace. It creates ArrayOfint objects and wraps one as a
 * top-level ArrayOfint element named by _ArrayOfint_QNAME, so that a marshaller can write it as a
 * root.
 */
package com.microsoft.schemas._2003._10.serialization.arrays;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ArrayOfint_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/Arrays", "ArrayOfint");

    public ObjectFactory() {
    }

    public ArrayOfint createArrayOfint() {
        return new ArrayOfint();
    }

    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", name = "ArrayOfint")
    public JAXBElement<ArrayOfint> createArrayOfint(ArrayOfint value) {
        // A null scope makes the element global rather than local to another type.
        return new JAXBElement<ArrayOfint>(_ArrayOfint_QNAME, ArrayOfint.class, null, value);
    }

}
