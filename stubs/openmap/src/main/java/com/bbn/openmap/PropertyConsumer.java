// Stand-in for OpenMap's PropertyConsumer, written from the project's callers.
package com.bbn.openmap;

import java.util.Properties;

/** A component configured from properties. */
public interface PropertyConsumer {

    void setProperties(Properties props);
}
