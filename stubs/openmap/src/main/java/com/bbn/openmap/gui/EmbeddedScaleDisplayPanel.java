// Stand-in for OpenMap's EmbeddedScaleDisplayPanel, written from the project's callers.
package com.bbn.openmap.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import com.bbn.openmap.MapBean;
import com.bbn.openmap.MapHandlerChild;
import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.event.ProjectionListener;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

/** A scale bar shown over the map: a round distance and the bar that spans it at the centre. */
public class EmbeddedScaleDisplayPanel extends JPanel implements MapHandlerChild, ProjectionListener {

    private static final long serialVersionUID = 1L;

    private static final int MAX_BAR = 120;

    private transient MapBean mapBean;
    private transient Projection projection;

    public EmbeddedScaleDisplayPanel() {
        setOpaque(false);
        setPreferredSize(new Dimension(MAX_BAR + 60, 24));
    }

    @Override
    public void projectionChanged(ProjectionEvent e) {
        projection = e.getProjection();
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Projection proj = projection;
        if (proj == null) {
            return;
        }
        int cy = proj.getHeight() / 2;
        LatLonPoint a = proj.inverse(proj.getWidth() / 2.0, cy);
        LatLonPoint b = proj.inverse(proj.getWidth() / 2.0 + MAX_BAR, cy);
        double meters = Length.METER.fromRadians(a.distance(b));
        if (meters <= 0) {
            return;
        }
        double round = Math.pow(10, Math.floor(Math.log10(meters)));
        for (double f : new double[] { 5, 2, 1 }) {
            if (f * round <= meters) {
                round *= f;
                break;
            }
        }
        int bar = (int) Math.round(MAX_BAR * round / meters);
        String text = round >= 1000 ? Math.round(round / 1000) + " km" : Math.round(round) + " m";
        g.setColor(Color.black);
        g.fillRect(2, getHeight() - 6, bar, 3);
        g.drawLine(2, getHeight() - 10, 2, getHeight() - 3);
        g.drawLine(2 + bar, getHeight() - 10, 2 + bar, getHeight() - 3);
        g.drawString(text, bar + 8, getHeight() - 3);
    }

    @Override
    public void findAndInit(Object other) {
        if (other instanceof MapBean) {
            mapBean = (MapBean) other;
            mapBean.addProjectionListener(this);
        }
    }

    @Override
    public void findAndUndo(Object other) {
        if (other == mapBean) {
            mapBean.removeProjectionListener(this);
            mapBean = null;
        }
    }
}
