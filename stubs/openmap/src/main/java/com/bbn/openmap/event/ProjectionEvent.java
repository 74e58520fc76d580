// Stand-in for OpenMap's ProjectionEvent, written from the project's callers.
package com.bbn.openmap.event;

import java.util.EventObject;

import com.bbn.openmap.proj.Projection;

/** Tells listeners the map's projection changed, and hands them the new one. */
public class ProjectionEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final transient Projection projection;

    public ProjectionEvent(Object source, Projection projection) {
        super(source);
        this.projection = projection;
    }

    public Projection getProjection() {
        return projection;
    }
}
