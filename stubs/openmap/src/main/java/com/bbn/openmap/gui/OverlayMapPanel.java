// Stand-in for OpenMap's OverlayMapPanel, written from the project's callers.
package com.bbn.openmap.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import com.bbn.openmap.MapBean;
import com.bbn.openmap.MapHandler;
import com.bbn.openmap.MapHandlerChild;

/**
 * A panel holding a MapBean and its MapHandler. Navigation and scale panels added to the handler
 * are shown over the map, at its top-left and bottom-left corners.
 */
public class OverlayMapPanel extends JPanel implements MapHandlerChild {

    private static final long serialVersionUID = 1L;

    private static final int MARGIN = 8;

    private final MapBean mapBean = new MapBean();
    private final transient MapHandler mapHandler = new MapHandler();
    private final JLayeredPane layers = new JLayeredPane() {
        private static final long serialVersionUID = 1L;

        @Override
        public void doLayout() {
            mapBean.setBounds(0, 0, getWidth(), getHeight());
            for (Component c : getComponentsInLayer(PALETTE_LAYER)) {
                Dimension d = c.getPreferredSize();
                int y = c instanceof EmbeddedScaleDisplayPanel ? getHeight() - d.height - MARGIN : MARGIN;
                c.setBounds(MARGIN, y, d.width, d.height);
            }
        }
    };

    public OverlayMapPanel() {
        super(new BorderLayout());
        layers.add(mapBean, JLayeredPane.DEFAULT_LAYER);
        add(layers, BorderLayout.CENTER);
        mapHandler.add(this);
        mapHandler.add(mapBean);
    }

    public MapBean getMapBean() {
        return mapBean;
    }

    public MapHandler getMapHandler() {
        return mapHandler;
    }

    @Override
    public void findAndInit(Object other) {
        if (other instanceof EmbeddedNavPanel || other instanceof EmbeddedScaleDisplayPanel) {
            layers.add((Component) other, JLayeredPane.PALETTE_LAYER);
            layers.revalidate();
            layers.repaint();
        }
    }

    @Override
    public void findAndUndo(Object other) {
        if (other instanceof EmbeddedNavPanel || other instanceof EmbeddedScaleDisplayPanel) {
            layers.remove((Component) other);
            layers.repaint();
        }
    }
}
