// Stand-in for OpenMap's EOMGListener, written from the project's callers.
package com.bbn.openmap.omGraphics.event;

/** Hears the state changes of a graphic being edited. */
public interface EOMGListener {

    void eomgChanged(EOMGEvent event);
}
