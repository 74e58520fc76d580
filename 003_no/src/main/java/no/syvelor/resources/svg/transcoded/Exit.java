/*
 * Draws a fixed vector icon with Java2D behind the Neon icon interface so a Swing component can
 * size and paint it. The static paint method holds all the geometry in its own units, and the
 * drawn content spans x 9 to 71 and y 2 to 78. paintIcon takes a uniform scale from the instance
 * width and height, then clips and shifts a Graphics copy so that box lands at the icon origin. It
 * then hands the copy to paint. setDimension changes only those two fields, so a new size shows on
 * the next paintIcon.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Exit implements NeonIcon {

    /**
     * Color filters are reported as unsupported and setColorFilter discards them, so the fills
     * always use the fixed colors in paint.
     */
    @Override
    public boolean supportsColorFilter() {
        return false;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        return;
    }

    /**
     * Fills four layers in order, each over the last: a rectangle, its outline, a trapezoid at the
     * right edge, then an arrow with its outline. Coordinates are in original units, so the caller
     * must already have scaled and translated g.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
        float origAlpha = 1.0f;
        // Only a SRC_OVER AlphaComposite passes its alpha on, so an entry alpha of 0.5 makes every
        // fill half transparent. With any other composite, each layer is drawn fully opaque.
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        AffineTransform defaultTransform = g.getTransform();

        // Stack of saved transforms in which every add is later matched by a removeLast, so it is
        // empty again before the final restore. Each transform applied in between is the identity.
        LinkedList<AffineTransform> tu = new LinkedList<AffineTransform>();

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -0.0F, -0.0F));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
        paint = new Color(194, 232, 255, 255);
        // Spans x 9.5 to 64.5 and y 2.5 to 77.5, inside the band filled by the next path.
        shape = new Rectangle2D.Double(9.5, 2.5, 55.0, 75.0);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(tu.removeLast());
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
        paint = new Color(116, 150, 196, 255);
        // Two rectangles are traced in opposite directions, so under the default non-zero winding
        // rule they cancel inside the inner one. Only the one-unit band between x 9–65 and 10–64
        // (y 2–78 and 3–77) is filled.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(64.0, 3.0);
        ((GeneralPath) shape).lineTo(64.0, 77.0);
        ((GeneralPath) shape).lineTo(10.0, 77.0);
        ((GeneralPath) shape).lineTo(10.0, 3.0);
        ((GeneralPath) shape).lineTo(64.0, 3.0);
        ((GeneralPath) shape).moveTo(65.0, 2.0);
        ((GeneralPath) shape).lineTo(9.0, 2.0);
        ((GeneralPath) shape).lineTo(9.0, 78.0);
        ((GeneralPath) shape).lineTo(65.0, 78.0);
        ((GeneralPath) shape).lineTo(65.0, 2.0);
        ((GeneralPath) shape).lineTo(65.0, 2.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(tu.removeLast());
        g.setTransform(tu.removeLast());
        g.setTransform(tu.removeLast());
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
        paint = new Color(194, 232, 255, 255);
        // Trapezoid from x 57 to 65, spanning y 16–64 at x 57 and narrowing to y 24–56 at x 65. It
        // is drawn before the arrow, so the arrow covers their overlap.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(57.0, 16.0);
        ((GeneralPath) shape).lineTo(57.0, 64.0);
        ((GeneralPath) shape).lineTo(65.0, 56.0);
        ((GeneralPath) shape).lineTo(65.0, 24.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(tu.removeLast());
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
        paint = new Color(139, 183, 240, 255);
        // The shaft runs from x 17.5 to 49.5 between y 34.5 and 45.5. The head widens to y
        // 19.278–60.722 at x 49.5 and ends at the tip (70.292, 40).
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(49.5, 45.5);
        ((GeneralPath) shape).lineTo(17.5, 45.5);
        ((GeneralPath) shape).lineTo(17.5, 34.5);
        ((GeneralPath) shape).lineTo(49.5, 34.5);
        ((GeneralPath) shape).lineTo(49.5, 19.278);
        ((GeneralPath) shape).lineTo(70.292, 40.0);
        ((GeneralPath) shape).lineTo(49.5, 60.722);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(tu.removeLast());
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        tu.add(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
        paint = new Color(78, 122, 181, 255);
        // Built the same way as the rectangle outline: the inner and outer arrows run in opposite
        // directions, so only the one-unit band between them is filled.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(50.0, 20.483);
        ((GeneralPath) shape).lineTo(69.583, 40.0);
        ((GeneralPath) shape).lineTo(50.0, 59.517);
        ((GeneralPath) shape).lineTo(50.0, 46.0);
        ((GeneralPath) shape).lineTo(50.0, 45.0);
        ((GeneralPath) shape).lineTo(49.0, 45.0);
        ((GeneralPath) shape).lineTo(18.0, 45.0);
        ((GeneralPath) shape).lineTo(18.0, 35.0);
        ((GeneralPath) shape).lineTo(49.0, 35.0);
        ((GeneralPath) shape).lineTo(50.0, 35.0);
        ((GeneralPath) shape).lineTo(50.0, 34.0);
        ((GeneralPath) shape).lineTo(50.0, 20.483);
        ((GeneralPath) shape).moveTo(49.0, 18.074);
        ((GeneralPath) shape).lineTo(49.0, 34.0);
        ((GeneralPath) shape).lineTo(17.0, 34.0);
        ((GeneralPath) shape).lineTo(17.0, 46.0);
        ((GeneralPath) shape).lineTo(49.0, 46.0);
        ((GeneralPath) shape).lineTo(49.0, 61.926);
        ((GeneralPath) shape).lineTo(71.0, 40.0);
        ((GeneralPath) shape).lineTo(49.0, 18.074);
        ((GeneralPath) shape).lineTo(49.0, 18.074);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(tu.removeLast());
        g.setTransform(tu.removeLast());
        g.setTransform(tu.removeLast());
        g.setTransform(tu.removeLast());
        g.setTransform(defaultTransform);
    }
    
    
    // Metadata about the original icon
    public static double getOrigX() { return 9.0; }
    /**
     * These bounds enclose the outer frame edge and the arrow tip at x 71. paintIcon maps the
     * corner (9, 2) to the icon origin.
     */
    public static double getOrigY() { return 2.0; }
    public static double getOrigWidth() { return 62.0; }
    public static double getOrigHeight() { return 76.0; }
    
    /**
     * Requested pixel size, which starts at 62 by 76 so an icon that is never resized draws at
     * scale 1.
     */
    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public void setDimension(Dimension newDimension) {
        // Stored without any check; a zero width or height gives a scale of zero and nothing
        // visible.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }
    
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g.create();

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        // The smaller ratio keeps the aspect ratio and fits both sides. For 124 by 76 the ratios
        // are 2 and 1, so coef is 1.
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is in pixels.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        // The shift comes only from the original proportions and is applied after scaling, so it
        // is in original units. For 62 by 62, coef is about 0.816 and extraDx = (int)((76 - 62) /
        // 2) = 7, about 5.7 pixels right. For 62 by 100, extraDy = -7.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
                g2d.translate(extraDx, 0);
            }
        }
        paint(g2d);
        g2d.dispose();
    }
    
}
