// Stand-in for OpenMap's OMLineLoader, written from the project's callers.
package com.bbn.openmap.tools.drawing;

import com.bbn.openmap.omGraphics.EditableOMGraphic;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMLine;

/** Makes OMLines editable. */
public class OMLineLoader implements EditToolLoader {

    public OMLineLoader() {
    }

    @Override
    public boolean canEdit(Class<?> graphicClass) {
        return OMLine.class.isAssignableFrom(graphicClass);
    }

    @Override
    public EditableOMGraphic getEditableGraphic(OMGraphic graphic) {
        return new EditableOMGraphic(graphic);
    }
}
