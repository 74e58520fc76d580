// Stand-in for OpenMap's MapHandlerChild, written from the project's callers.
package com.bbn.openmap;

/** A component that finds the others it works with when they meet in a MapHandler. */
public interface MapHandlerChild {

    /** Another object joined (or was already in) the MapHandler. */
    void findAndInit(Object other);

    /** Another object left the MapHandler. */
    void findAndUndo(Object other);
}
