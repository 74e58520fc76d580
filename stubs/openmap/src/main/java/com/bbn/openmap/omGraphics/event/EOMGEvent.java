// Stand-in for OpenMap's EOMGEvent, written from the project's callers.
package com.bbn.openmap.omGraphics.event;

import java.util.EventObject;

/** A change in the state of a graphic being edited. */
public class EOMGEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    /** The graphic was taken up for editing. */
    public static final int EOMG_SELECTED = 3;
    /** The graphic was changed by the edit. */
    public static final int EOMG_EDIT = 4;
    /** Editing ended: the graphic was let go. */
    public static final int EOMG_UNSELECTED = 5;

    private final int status;

    public EOMGEvent(Object source, int status) {
        super(source);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
