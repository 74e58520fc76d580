/*
 * Draws a fixed sheet shape with an outlined folded lower-right corner and four rows of short and
 * long lines, and offers it as a resizable NeonIcon. The static paint method fills four paths and
 * strokes eight lines directly in icon units, with no scaling of its own. paintIcon copies the
 * caller's Graphics, scales the copy to fit the size set through setDimension, and calls paint.
 * The width and height fields are its only state.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class List implements NeonIcon {
    public boolean supportsColorFilter() {
        return false;
    }
    public void setColorFilter(NeonIcon.ColorFilter cf) {

    }

    /**
     * Coordinates are used as given, so the sheet spans x 12 to 68 and y 4 to 76. The stroke and
     * paint set here remain on g after return.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();

        // _0
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(12.5, 75.5);
        ((GeneralPath)shape).lineTo(12.5, 4.5);
        ((GeneralPath)shape).lineTo(67.5, 4.5);
        ((GeneralPath)shape).lineTo(67.5, 61.793);
        ((GeneralPath)shape).lineTo(53.793, 75.5);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0xc2e8ff));
        g.fill(shape);

        // _1
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(67.0, 5.0);
        ((GeneralPath)shape).lineTo(67.0, 61.586);
        ((GeneralPath)shape).lineTo(53.586, 75.0);
        ((GeneralPath)shape).lineTo(13.0, 75.0);
        ((GeneralPath)shape).lineTo(13.0, 5.0);
        ((GeneralPath)shape).lineTo(67.0, 5.0);
        ((GeneralPath)shape).moveTo(68.0, 4.0);
        ((GeneralPath)shape).lineTo(12.0, 4.0);
        ((GeneralPath)shape).lineTo(12.0, 76.0);
        ((GeneralPath)shape).lineTo(54.0, 76.0);
        ((GeneralPath)shape).lineTo(68.0, 62.0);
        ((GeneralPath)shape).lineTo(68.0, 4.0);
        ((GeneralPath)shape).lineTo(68.0, 4.0);
        ((GeneralPath)shape).closePath();
        // A ring between two opposite-direction contours, filled under the default non-zero
        // winding rule, which gives a one-unit border around the sheet and its cut edge from (54,
        // 76) to (68, 62).
        g.setPaint(new Color(0x7496c4));
        g.fill(shape);

        // _2
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(53.5, 75.5);
        ((GeneralPath)shape).lineTo(53.5, 61.5);
        ((GeneralPath)shape).lineTo(67.5, 61.5);
        ((GeneralPath)shape).lineTo(67.5, 61.793);
        ((GeneralPath)shape).lineTo(53.793, 75.5);
        ((GeneralPath)shape).closePath();
        // The white triangle fills the folded corner; the next path outlines it with the same ring
        // technique.
        g.setPaint(Color.WHITE);
        g.fill(shape);

        // _3
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(66.586, 62.0);
        ((GeneralPath)shape).lineTo(54.0, 74.586);
        ((GeneralPath)shape).lineTo(54.0, 62.0);
        ((GeneralPath)shape).lineTo(66.586, 62.0);
        ((GeneralPath)shape).moveTo(68.0, 61.0);
        ((GeneralPath)shape).lineTo(53.0, 61.0);
        ((GeneralPath)shape).lineTo(53.0, 76.0);
        ((GeneralPath)shape).lineTo(54.0, 76.0);
        ((GeneralPath)shape).lineTo(68.0, 62.0);
        ((GeneralPath)shape).lineTo(68.0, 61.0);
        ((GeneralPath)shape).lineTo(68.0, 61.0);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x7496c4));
        g.fill(shape);

        // _4
        shape = new Line2D.Float(32.0f, 22.5f, 58.0f, 22.5f);
        // A one-unit stroke with butt caps and miter joins (both constants 0), so each line is
        // exactly its stated length, for example 58 - 32 = 26. No paint is set after the corner
        // outline, so the lines use its colour.
        g.setStroke(new BasicStroke(1.0f,0,0, 10.0f));
        // Rows sit ten units apart at y 22.5, 32.5, 42.5 and 52.5. At scale 1 the half-unit offset
        // centres each one-unit stroke on a single pixel row.
        g.draw(shape);

        // _5
        shape = new Line2D.Float(24.0f, 22.5f, 28.0f, 22.5f);
        // Each row pairs a four-unit marker from x 24 to 28 with a long line that starts four
        // units to its right.
        g.draw(shape);

        // _6
        shape = new Line2D.Float(32.0f, 32.5f, 58.0f, 32.5f);
        g.draw(shape);

        // _7
        shape = new Line2D.Float(24.0f, 32.5f, 28.0f, 32.5f);
        g.draw(shape);

        // _8
        shape = new Line2D.Float(32.0f, 42.5f, 58.0f, 42.5f);
        g.draw(shape);

        // _9
        shape = new Line2D.Float(24.0f, 42.5f, 28.0f, 42.5f);
        g.draw(shape);

        // _10
        shape = new Line2D.Float(32.0f, 52.5f, 58.0f, 52.5f);
        g.draw(shape);

        // _11
        shape = new Line2D.Float(24.0f, 52.5f, 28.0f, 52.5f);
        g.draw(shape);


    }

    /**
     * The drawing's top-left corner is (12, 4), and its extent is 68 - 12 = 56 by 76 - 4 = 72.
     */
    public static int getOrigX() {
        return 12;
    }

    public static int getOrigY() {
        return 4;
    }

    public static int getOrigWidth() {
        return 56;
    }

    public static int getOrigHeight() {
        return 72;
    }

    /**
     * Starts at the drawing's extent, so an unsized icon draws at scale 1.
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
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.translate(x, y);
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        // For example, a 28 by 28 dimension gives 0.5 and about 0.389; the smaller wins, so the
        // sheet comes out about 21.8 by 28.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());

        // Because the origin is subtracted, the sheet's corner lands at x and y, on the copy that
        // is disposed next.
        paint(g2d);
        g2d.dispose();
    }


}
