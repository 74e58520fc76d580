// Stand-in for OpenMap's OMDrawingTool, written from the project's callers.
package com.bbn.openmap.tools.drawing;

import java.util.List;

import com.bbn.openmap.MapBean;
import com.bbn.openmap.MapHandlerChild;
import com.bbn.openmap.MouseDelegator;
import com.bbn.openmap.event.MapMouseMode;
import com.bbn.openmap.layer.DrawingToolLayer;
import com.bbn.openmap.omGraphics.EditableOMGraphic;
import com.bbn.openmap.omGraphics.OMGraphic;

/**
 * Draws new graphics and edits graphics on the map: create() draws a new poly corner by corner
 * (see EditableOMGraphic), edit() wraps the graphic in an EditableOMGraphic from the first
 * loader that can edit its class, shows its grab points on the drawing tool layer and makes the
 * tool's mouse mode active until the edit ends, when the earlier mode comes back.
 */
public class OMDrawingTool implements MapHandlerChild {

    private EditToolLoader[] loaders = new EditToolLoader[0];
    private OMDrawingToolMouseMode mouseMode;
    private MouseDelegator mouseDelegator;
    private MapMouseMode previousMode;
    private volatile EditableOMGraphic currentEditable;
    private DrawingToolLayer layer;

    public OMDrawingTool() {
    }

    public void setLoaders(EditToolLoader[] loaders) {
        this.loaders = loaders == null ? new EditToolLoader[0] : loaders.clone();
    }

    public EditToolLoader[] getLoaders() {
        return loaders.clone();
    }

    public boolean canEdit(Class<?> graphicClass) {
        return loaderFor(graphicClass) != null;
    }

    private EditToolLoader loaderFor(Class<?> graphicClass) {
        for (EditToolLoader loader : loaders) {
            if (loader != null && loader.canEdit(graphicClass)) {
                return loader;
            }
        }
        return null;
    }

    /** Starts editing the graphic, its grab points shown on the layer; null if it cannot be edited. */
    public EditableOMGraphic edit(OMGraphic graphic, DrawingToolLayer toolLayer) {
        EditToolLoader loader = graphic == null ? null : loaderFor(graphic.getClass());
        if (loader == null) {
            return null;
        }
        if (currentEditable != null) {
            currentEditable.finish();
        }
        EditableOMGraphic editable = loader.getEditableGraphic(graphic);
        editable.setOnFinish(this::deactivate);
        currentEditable = editable;
        layer = toolLayer;
        if (toolLayer != null) {
            toolLayer.setDrawingTool(this);
        }
        if (mouseDelegator != null && mouseMode != null) {
            MapMouseMode active = mouseDelegator.getActiveMouseMode();
            if (active != mouseMode) {
                previousMode = active;
            }
            mouseDelegator.setActive(mouseMode);
        }
        repaintMap();
        return editable;
    }

    /**
     * Starts drawing a new graphic of the named class, shown on the layer, and then edits it;
     * returns the graphic, or null if no loader makes graphics of that class editable.
     */
    public OMGraphic create(String classname, DrawingToolLayer toolLayer) {
        OMGraphic graphic;
        try {
            graphic = (OMGraphic) Class.forName(classname).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        EditableOMGraphic editable = edit(graphic, toolLayer);
        if (editable == null) {
            return null;
        }
        editable.startCreating();
        return graphic;
    }

    public EditableOMGraphic getCurrentEditable() {
        return currentEditable;
    }

    /** Ends the tool's part in an edit: the earlier mouse mode comes back. */
    protected void deactivate() {
        currentEditable = null;
        if (mouseDelegator != null && previousMode != null) {
            mouseDelegator.setActive(previousMode);
        }
        previousMode = null;
        repaintMap();
    }

    private void repaintMap() {
        if (layer != null) {
            layer.repaint();
        }
        MapBean bean = mouseDelegator == null ? null : mouseDelegator.getMapBean();
        if (bean != null) {
            bean.repaint();
        }
    }

    /**
     * Offers a popup menu for a right click during an edit, with the caller's extra options;
     * true when one was shown. This tool shows none.
     */
    protected boolean doPopup(int x, int y, List<?> additionalOptions) {
        return false;
    }

    /** Right click during an edit. */
    void rightClick(int x, int y) {
        doPopup(x, y, null);
    }

    public OMDrawingToolMouseMode getMouseMode() {
        return mouseMode;
    }

    public void setMouseMode(OMDrawingToolMouseMode mode) {
        mouseMode = mode;
        if (mouseDelegator != null && mode != null) {
            mouseDelegator.addMouseMode(mode);
        }
    }

    @Override
    public void findAndInit(Object other) {
        if (other instanceof MouseDelegator) {
            mouseDelegator = (MouseDelegator) other;
            if (mouseMode != null) {
                mouseDelegator.addMouseMode(mouseMode);
            }
        } else if (other instanceof DrawingToolLayer && ((DrawingToolLayer) other).getDrawingTool() == null) {
            ((DrawingToolLayer) other).setDrawingTool(this);
        }
    }

    @Override
    public void findAndUndo(Object other) {
        if (other == mouseDelegator) {
            mouseDelegator = null;
        }
    }
}
