// Stand-in for OpenMap's OMDrawingToolMouseMode, written from the project's callers.
package com.bbn.openmap.tools.drawing;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import com.bbn.openmap.event.AbstractMouseMode;
import com.bbn.openmap.omGraphics.EditableOMGraphic;

/** The mouse mode of the drawing tool: it hands the mouse to the graphic being edited. */
public class OMDrawingToolMouseMode extends AbstractMouseMode {

    public static final String MODE_ID = "Drawing";

    private final OMDrawingTool drawingTool;

    public OMDrawingToolMouseMode(OMDrawingTool drawingTool) {
        super(MODE_ID, Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        this.drawingTool = drawingTool;
    }

    public OMDrawingTool getDrawingTool() {
        return drawingTool;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        EditableOMGraphic editable = drawingTool.getCurrentEditable();
        if (editable != null) {
            editable.mousePressed(e);
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        EditableOMGraphic editable = drawingTool.getCurrentEditable();
        if (editable != null) {
            editable.mouseDragged(e);
        }
        showPosition(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        EditableOMGraphic editable = drawingTool.getCurrentEditable();
        if (editable != null) {
            editable.mouseReleased(e);
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        EditableOMGraphic editable = drawingTool.getCurrentEditable();
        if (editable == null) {
            return;
        }
        if (SwingUtilities.isRightMouseButton(e)) {
            drawingTool.rightClick(e.getX(), e.getY());
        } else {
            editable.mouseClicked(e);
        }
    }
}
