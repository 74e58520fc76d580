// Stand-in for OpenMap's MapHandler, written from the project's callers.
package com.bbn.openmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's components meet here: each object added is introduced to those already present (and
 * they to it), so the layer handler finds the bean and the layers, the mouse delegator the bean
 * and the mouse modes, and so on.
 */
public class MapHandler {

    private final List<Object> members = new ArrayList<Object>();

    public MapHandler() {
    }

    public void add(Object object) {
        if (object == null) {
            return;
        }
        List<Object> present;
        synchronized (this) {
            if (members.contains(object)) {
                return;
            }
            present = new ArrayList<Object>(members);
            members.add(object);
        }
        for (Object other : present) {
            if (object instanceof MapHandlerChild) {
                ((MapHandlerChild) object).findAndInit(other);
            }
            if (other instanceof MapHandlerChild) {
                ((MapHandlerChild) other).findAndInit(object);
            }
        }
    }

    public void remove(Object object) {
        List<Object> present;
        synchronized (this) {
            if (!members.remove(object)) {
                return;
            }
            present = new ArrayList<Object>(members);
        }
        for (Object other : present) {
            if (other instanceof MapHandlerChild) {
                ((MapHandlerChild) other).findAndUndo(object);
            }
            if (object instanceof MapHandlerChild) {
                ((MapHandlerChild) object).findAndUndo(other);
            }
        }
    }

    /** The first member of the type, or null. */
    public synchronized <T> T get(Class<T> type) {
        for (Object member : members) {
            if (type.isInstance(member)) {
                return type.cast(member);
            }
        }
        return null;
    }
}
