/*
 * Fills a single white rounded outline as a Neon icon. paint draws in its own 32 by 69 unit space
 * from (0, 0). paintIcon scales a Graphics copy uniformly by the smaller of the width and height
 * ratios and then calls paint, with no clipping or centering. As a result the shape sits at the
 * top-left of the icon area.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Ferry implements NeonIcon {

    /**
     * Color filters are reported unsupported and are ignored, so the outline stays white.
     */
    @Override
    public boolean supportsColorFilter() {
        return false;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        return;
    }

    public static void paint(Graphics2D g) {
        Shape shape = null;
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        LinkedList<Shape> clipsAndTransformations = new LinkedList<Shape>();

        // The inner contour runs clockwise and the outer one counterclockwise, so under the
        // default non-zero winding rule only the band about one unit wide between them is filled.
        // That band spans x 0 to 32 and y 0 to 69.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(26.0, 1.0);
        ((GeneralPath) shape).curveTo(26.0, 1.0, 31.0, 4.0, 31.0, 15.0);
        ((GeneralPath) shape).lineTo(31.0, 54.0);
        ((GeneralPath) shape).curveTo(31.0, 65.0, 27.0, 68.0, 27.0, 68.0);
        ((GeneralPath) shape).lineTo(6.0, 68.0);
        ((GeneralPath) shape).curveTo(6.0, 68.0, 1.0, 65.0, 1.0, 54.0);
        ((GeneralPath) shape).lineTo(1.0, 15.0);
        ((GeneralPath) shape).curveTo(1.0, 4.0, 6.0, 1.0, 6.0, 1.0);
        ((GeneralPath) shape).lineTo(26.0, 1.0);
        ((GeneralPath) shape).moveTo(26.0, 0.0);
        ((GeneralPath) shape).lineTo(6.0, 0.0);
        ((GeneralPath) shape).curveTo(5.8, 0.0, 5.6, 0.0, 5.5, 0.1);
        ((GeneralPath) shape).curveTo(5.3, 0.3, 0.0, 3.6, 0.0, 15.0);
        ((GeneralPath) shape).lineTo(0.0, 54.0);
        ((GeneralPath) shape).curveTo(0.0, 65.4, 5.3, 68.7, 5.5, 68.9);
        ((GeneralPath) shape).curveTo(5.6, 69.0, 5.8, 69.0, 6.0, 69.0);
        ((GeneralPath) shape).lineTo(27.0, 69.0);
        ((GeneralPath) shape).curveTo(27.2, 69.0, 27.4, 68.9, 27.6, 68.8);
        ((GeneralPath) shape).curveTo(27.8, 68.7, 32.0, 65.4, 32.0, 54.0);
        ((GeneralPath) shape).lineTo(32.0, 15.0);
        ((GeneralPath) shape).curveTo(32.0, 3.6000004, 26.7, 0.3000002, 26.5, 0.10000038);
        ((GeneralPath) shape).curveTo(26.4, 0.0, 26.2, 0.0, 26.0, 0.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(Color.WHITE);
        g.fill(shape);
    }
    
    
    // Metadata about the original icon
    public static int getOrigX() { return 0; }
    public static int getOrigY() { return 0; }
    /**
     * These bounds match the outer contour's extent, so at scale 1 the shape fills the default 32
     * by 69 icon exactly.
     */
    public static int getOrigWidth() { return 32; }
    public static int getOrigHeight() { return 69; }
    
    /**
     * Starts at the bounds size and is replaced by setDimension without any check.
     */
    int width = getOrigWidth();
    int height = getOrigHeight();

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public void setDimension(Dimension dimension) {
        this.width = dimension.width;
        this.height = dimension.height;
    }
    
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Hint and transform changes go to this copy, which is disposed at the end, so the
        // caller's Graphics is left unchanged.
        Graphics2D g2d = (Graphics2D) g.create();

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        // For 64 by 64 the ratios are 2 and about 0.928, so the shape is drawn about 29.7 by 64
        // pixels at the left edge. A zero size draws nothing.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        paint(g2d);
        g2d.dispose();
    }
    
}
