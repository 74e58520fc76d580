package com.microsoft.schemas._2003._10.serialization;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry of the WCF serialization schema; none of its primitive elements are used.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

}
