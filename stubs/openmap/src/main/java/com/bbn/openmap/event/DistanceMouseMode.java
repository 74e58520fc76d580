// Stand-in for OpenMap's DistanceMouseMode, written from the project's callers.
package com.bbn.openmap.event;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import com.bbn.openmap.InformationDelegator;
import com.bbn.openmap.MapBean;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * Measures great-circle distances: each left click adds a point, the line follows the mouse, and
 * the information line shows the last leg and the total in the chosen unit. A double click or a
 * right click ends the measurement.
 */
public class DistanceMouseMode extends AbstractMouseMode {

    public static final String MODE_ID = "Distance";

    private final boolean consumeEvents;
    private Length unit = Length.KM;
    private final List<LatLonPoint> points = new ArrayList<LatLonPoint>();
    private LatLonPoint cursorPoint;
    private MapBean bean;

    public DistanceMouseMode(boolean consumeEvents, InformationDelegator delegator) {
        super(MODE_ID, Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        this.consumeEvents = consumeEvents;
        setInfoDelegator(delegator);
    }

    public boolean isConsumeEvents() {
        return consumeEvents;
    }

    public Length getUnit() {
        return unit;
    }

    public void setUnit(Length unit) {
        this.unit = unit == null ? Length.KM : unit;
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        points.clear();
        cursorPoint = null;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        bean = beanOf(e);
        LatLonPoint llp = latLonOf(e);
        if (llp == null) {
            return;
        }
        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() < 2) {
            if (cursorPoint == null) {
                points.clear();
            }
            points.add(llp);
            cursorPoint = llp;
            showInfo(describe(llp));
        } else {
            cursorPoint = null;
        }
        bean.repaint();
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        bean = beanOf(e);
        LatLonPoint llp = latLonOf(e);
        if (llp != null && cursorPoint != null && !points.isEmpty()) {
            cursorPoint = llp;
            showInfo(describe(llp));
            bean.repaint();
        } else {
            showPosition(e);
        }
    }

    /** The last leg (to the given point) and the total, in the unit. */
    private String describe(LatLonPoint to) {
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += points.get(i - 1).distance(points.get(i));
        }
        double leg = points.get(points.size() - 1).distance(to);
        total += leg;
        return String.format("Distance: %.3f %s, total %.3f %s", unit.fromRadians(leg), unit.getAbbr(),
                unit.fromRadians(total), unit.getAbbr());
    }

    @Override
    public void listenerPaint(Graphics g) {
        if (!active || bean == null || points.isEmpty()) {
            return;
        }
        Projection proj = bean.getProjection();
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setStroke(new BasicStroke(2f));
        g2.setColor(Color.red);
        List<LatLonPoint> path = new ArrayList<LatLonPoint>(points);
        if (cursorPoint != null) {
            path.add(cursorPoint);
        }
        Point2D last = null;
        for (LatLonPoint llp : path) {
            Point2D p = proj.forward(llp);
            g2.fillOval((int) p.getX() - 3, (int) p.getY() - 3, 6, 6);
            if (last != null) {
                g2.drawLine((int) last.getX(), (int) last.getY(), (int) p.getX(), (int) p.getY());
            }
            last = p;
        }
        if (path.size() > 1 && last != null) {
            String text = describe(path.get(path.size() - 1));
            g2.drawString(text.substring(text.indexOf("total ") + 6), (int) last.getX() + 8, (int) last.getY() - 8);
        }
    }
}
