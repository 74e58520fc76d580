package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMRect;

import java.awt.Graphics;

/**
 * A layer that renders a single rectangle and regenerates it when the projection changes.
 *
 */
public class OverviewLayer extends OMGraphicHandlerLayer {

    private static final long serialVersionUID = 1L;
    OMGraphicList omgraphics;
    ProjectionEvent cu;

    /**
     * Puts the rectangle in a new omgraphics list and calls projectionChanged() with the last known projection event.
     */
    public void renderSreen(OMRect omr) {
        // Each call drops whatever rectangle was shown before.
        omgraphics = new OMGraphicList();
        omgraphics.add(omr);
        // Until a projection event has been seen, cu is null and the rectangle is not generated or
        // painted.
        projectionChanged(cu);
    }

    @Override
    public void paint(Graphics g) {
        if (omgraphics != null) {
            omgraphics.render(g);
        }
    }

    /**
     * Remembers the projection event and regenerates the graphics for it.
     */
    public void projectionChanged(ProjectionEvent e) {
        // A null event is ignored. A change that comes before the first rectangle is stored for it.
        if (e != null) {
            cu = e;
            if (omgraphics != null) {
                omgraphics.generate(e.getProjection());
                repaint();
            }
        }
    }

}
