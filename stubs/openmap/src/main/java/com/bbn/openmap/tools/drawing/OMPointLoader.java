// Stand-in for OpenMap's OMPointLoader, written from the project's callers.
package com.bbn.openmap.tools.drawing;

import com.bbn.openmap.omGraphics.EditableOMGraphic;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMPoint;

/** Makes OMPoints editable. */
public class OMPointLoader implements EditToolLoader {

    public OMPointLoader() {
    }

    @Override
    public boolean canEdit(Class<?> graphicClass) {
        return OMPoint.class.isAssignableFrom(graphicClass);
    }

    @Override
    public EditableOMGraphic getEditableGraphic(OMGraphic graphic) {
        return new EditableOMGraphic(graphic);
    }
}
