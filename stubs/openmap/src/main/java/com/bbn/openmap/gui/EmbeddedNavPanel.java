// Stand-in for OpenMap's EmbeddedNavPanel, written from the project's callers.
package com.bbn.openmap.gui;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.bbn.openmap.MapBean;
import com.bbn.openmap.MapHandlerChild;
import com.bbn.openmap.event.PanEvent;

/** Pan and zoom buttons shown over the map. */
public class EmbeddedNavPanel extends JPanel implements MapHandlerChild {

    private static final long serialVersionUID = 1L;

    private transient MapBean mapBean;

    public EmbeddedNavPanel() {
        super(new GridLayout(3, 3, 1, 1));
        setOpaque(false);
        add(zoomButton("+", 0.5f));
        add(button("\u25b2", 0f));
        add(zoomButton("\u2212", 2f));
        add(button("\u25c0", -90f));
        add(new JPanel()).setVisible(false);
        add(button("\u25b6", 90f));
        add(new JPanel()).setVisible(false);
        add(button("\u25bc", 180f));
        add(new JPanel()).setVisible(false);
    }

    private JButton button(String text, float azimuth) {
        JButton button = new JButton(text);
        button.setMargin(new java.awt.Insets(1, 1, 1, 1));
        button.addActionListener(e -> {
            if (mapBean != null) {
                mapBean.pan(new PanEvent(this, azimuth));
            }
        });
        return button;
    }

    private JButton zoomButton(String text, float factor) {
        JButton button = new JButton(text);
        button.setMargin(new java.awt.Insets(1, 1, 1, 1));
        button.addActionListener(e -> {
            if (mapBean != null) {
                mapBean.setScale(mapBean.getScale() * factor);
            }
        });
        return button;
    }

    @Override
    public void findAndInit(Object other) {
        if (other instanceof MapBean) {
            mapBean = (MapBean) other;
        }
    }

    @Override
    public void findAndUndo(Object other) {
        if (other == mapBean) {
            mapBean = null;
        }
    }
}
