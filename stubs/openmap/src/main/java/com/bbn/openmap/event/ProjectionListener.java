// Stand-in for OpenMap's ProjectionListener, written from the project's callers.
package com.bbn.openmap.event;

import java.util.EventListener;

/** Gets the map's projection whenever it changes. */
public interface ProjectionListener extends EventListener {

    void projectionChanged(ProjectionEvent e);
}
