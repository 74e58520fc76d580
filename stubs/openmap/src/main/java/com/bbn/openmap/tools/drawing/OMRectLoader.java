// Stand-in for OpenMap's OMRectLoader, written from the project's callers.
package com.bbn.openmap.tools.drawing;

import com.bbn.openmap.omGraphics.EditableOMGraphic;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMRect;

/** Makes OMRects editable. */
public class OMRectLoader implements EditToolLoader {

    public OMRectLoader() {
    }

    @Override
    public boolean canEdit(Class<?> graphicClass) {
        return OMRect.class.isAssignableFrom(graphicClass);
    }

    @Override
    public EditableOMGraphic getEditableGraphic(OMGraphic graphic) {
        return new EditableOMGraphic(graphic);
    }
}
