// Stand-in for OpenMap's OMPolyLoader, written from the project's callers.
package com.bbn.openmap.tools.drawing;

import com.bbn.openmap.omGraphics.EditableOMGraphic;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMPoly;

/** Makes OMPolys editable. */
public class OMPolyLoader implements EditToolLoader {

    public OMPolyLoader() {
    }

    @Override
    public boolean canEdit(Class<?> graphicClass) {
        return OMPoly.class.isAssignableFrom(graphicClass);
    }

    @Override
    public EditableOMGraphic getEditableGraphic(OMGraphic graphic) {
        return new EditableOMGraphic(graphic);
    }
}
