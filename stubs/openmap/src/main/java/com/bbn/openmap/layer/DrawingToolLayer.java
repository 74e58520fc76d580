// Stand-in for OpenMap's DrawingToolLayer, written from the project's callers.
package com.bbn.openmap.layer;

import java.awt.Graphics;

import com.bbn.openmap.MapHandlerChild;
import com.bbn.openmap.omGraphics.EditableOMGraphic;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.tools.drawing.OMDrawingTool;

/** The layer the drawing tool shows its edits on: its own graphics, then the grab points. */
public class DrawingToolLayer extends OMGraphicHandlerLayer implements MapHandlerChild {

    private static final long serialVersionUID = 1L;

    private transient OMDrawingTool drawingTool;

    public DrawingToolLayer() {
    }

    public OMDrawingTool getDrawingTool() {
        return drawingTool;
    }

    public void setDrawingTool(OMDrawingTool tool) {
        drawingTool = tool;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        OMDrawingTool tool = drawingTool;
        EditableOMGraphic editable = tool == null ? null : tool.getCurrentEditable();
        Projection proj = getProjection();
        if (editable != null && proj != null) {
            editable.render(g, proj);
        }
    }

    @Override
    public void findAndInit(Object other) {
        if (other instanceof OMDrawingTool && drawingTool == null) {
            drawingTool = (OMDrawingTool) other;
        }
    }

    @Override
    public void findAndUndo(Object other) {
        if (other == drawingTool) {
            drawingTool = null;
        }
    }
}
