// Stand-in for OpenMap's EditToolLoader, written from the project's callers.
package com.bbn.openmap.tools.drawing;

import com.bbn.openmap.omGraphics.EditableOMGraphic;
import com.bbn.openmap.omGraphics.OMGraphic;

/** Makes graphics of one kind editable. */
public interface EditToolLoader {

    boolean canEdit(Class<?> graphicClass);

    EditableOMGraphic getEditableGraphic(OMGraphic graphic);
}
