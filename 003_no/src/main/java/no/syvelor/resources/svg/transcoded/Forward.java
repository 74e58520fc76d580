/*
 * Draws a fixed vector picture of two identical triangles side by side and exposes it as a
 * resizable NeonIcon. Each triangle is a filled triangle with a one-unit outline band on top. The
 * static paint method draws in the picture's own coordinates, which span x 17 to 67 and y 22 to
 * 58, as getOrigX, getOrigY, getOrigWidth and getOrigHeight report. paintIcon copies the caller's
 * Graphics, then scales and shifts it so that span maps onto the width and height fields, and
 * calls paint. setDimension changes those fields, so a new size takes effect only from the next
 * paintIcon.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Forward implements NeonIcon {

	/**
	 * Always false, so callers checking this flag will not expect setColorFilter to change the
	 * output.
	 */
	public boolean supportsColorFilter() {
		return false;
	}

	
    public void setColorFilter(ColorFilter colorFilter) {
        // Do nothing since we don't support color filters
    }

    /**
     * Draws the whole picture on g in its own coordinates, with no scaling of its own; the caller
     * sets up any transform. Shapes are rebuilt on every call, so nothing is shared between calls.
     * g's transform is restored before returning, but the last paint and composite set here stay
     * on g.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
        // origAlpha takes the current alpha only when g already composites with SRC_OVER. So a
        // caller that made g translucent (say alpha 0.5) gets every shape at 0.5, while any other
        // composite rule is replaced by opaque SRC_OVER.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        AffineTransform saved = g.getTransform();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1f)));

        // Each group saves the transform, applies its own (here identity) transform and restores
        // it afterwards, so the transform is the same before every shape.
        AffineTransform saved0 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, -0, -0));

        // _0
        {
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1f)));

            AffineTransform saved00 = g.getTransform();
            g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));

            // _0_0
            {
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1f)));

                AffineTransform saved000 = g.getTransform();
                g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));

                // _0_0_0
                paint =  new Color(139, 183, 240, 255);
                // Filled first so the outline band drawn next covers its edge: this triangle's
                // left side at x 17.5 lies inside the band, which runs from x 17 to 18.
                shape =  new GeneralPath();
                ((GeneralPath)shape).moveTo(17.5, 22.954);
                ((GeneralPath)shape).lineTo(42.122, 40.0);
                ((GeneralPath)shape).lineTo(17.5, 57.046);
                ((GeneralPath)shape).closePath();
                g.setPaint(paint);
                g.fill(shape);
                g.setTransform(saved000);

                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1f)));

                AffineTransform saved001 = g.getTransform();
                g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));

                // _0_0_1
                paint =  new Color(78, 122, 181, 255);
                // One path holds two triangles. The inner one, from (18, 23.909), runs opposite in
                // direction to the outer one, from (17, 22). Under GeneralPath's default non-zero
                // winding rule the inner area is therefore left empty, and only the one-unit band
                // between them is filled.
                shape =  new GeneralPath();
                ((GeneralPath)shape).moveTo(18.0, 23.909);
                ((GeneralPath)shape).lineTo(41.243, 40.0);
                ((GeneralPath)shape).lineTo(18.0, 56.091);
                ((GeneralPath)shape).lineTo(18.0, 23.909);
                ((GeneralPath)shape).moveTo(17.0, 22.0);
                ((GeneralPath)shape).lineTo(17.0, 58.0);
                ((GeneralPath)shape).lineTo(43.0, 40.0);
                ((GeneralPath)shape).lineTo(17.0, 22.0);
                ((GeneralPath)shape).lineTo(17.0, 22.0);
                ((GeneralPath)shape).closePath();
                g.setPaint(paint);
                g.fill(shape);
                g.setTransform(saved001);
            }
            g.setTransform(saved00);

            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1f)));

            // Second triangle: the same two shapes shifted 24 units right. It is drawn later, so
            // where the first outline's tip (up to x 43) passes x 41, the second pair paints over
            // it.
            AffineTransform saved01 = g.getTransform();
            g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));

            // _0_1
            {
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1f)));

                AffineTransform saved010 = g.getTransform();
                g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));

                // _0_1_0
                paint =  new Color(139, 183, 240, 255);
                shape =  new GeneralPath();
                ((GeneralPath)shape).moveTo(41.5, 22.954);
                ((GeneralPath)shape).lineTo(66.122, 40.0);
                ((GeneralPath)shape).lineTo(41.5, 57.046);
                ((GeneralPath)shape).closePath();
                g.setPaint(paint);
                g.fill(shape);
                g.setTransform(saved010);

                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1f)));

                AffineTransform saved011 = g.getTransform();
                g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));

                // _0_1_1
                paint =  new Color(78, 122, 181, 255);
                shape =  new GeneralPath();
                ((GeneralPath)shape).moveTo(42.0, 23.909);
                ((GeneralPath)shape).lineTo(65.243, 40.0);
                ((GeneralPath)shape).lineTo(42.0, 56.091);
                ((GeneralPath)shape).lineTo(42.0, 23.909);
                ((GeneralPath)shape).moveTo(41.0, 22.0);
                ((GeneralPath)shape).lineTo(41.0, 58.0);
                ((GeneralPath)shape).lineTo(67.0, 40.0);
                ((GeneralPath)shape).lineTo(41.0, 22.0);
                ((GeneralPath)shape).lineTo(41.0, 22.0);
                ((GeneralPath)shape).closePath();
                g.setPaint(paint);
                g.fill(shape);
                g.setTransform(saved011);
            }
            g.setTransform(saved01);
        }
        g.setTransform(saved0);
        // saved0 equals saved because the outer transform was identity; restoring saved returns g
        // to the caller's transform.
        g.setTransform(saved);
    }


    /**
     * Left and top edges of the outline triangles; with width 50 and height 36 the span ends at
     * (67, 58), the second outline's tip and the outlines' lower corners.
     */
    public static double getOrigX() {
        return 17.0;
    }


    public static double getOrigY() {
        return 22.0;
    }


    public static double getOrigWidth() {
        return 50.0;
    }


    public static double getOrigHeight() {
        return 36.0;
    }


    /**
     * Target size in pixels, starting at the original 50 by 36 and replaced by setDimension.
     */
    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    @Override
    public void setDimension(Dimension newDimension) {
        // No checks here: a width or height of 0 makes paintIcon's scale 0, so nothing shows, and
        // a null argument throws NullPointerException.
        width = newDimension.width;
        height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy that is disposed at the end, so the caller's Graphics keeps its own
        // transform, clip, hints, paint and composite.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        // The smaller factor keeps the aspect ratio. For 100 by 100: coef1 = 2, coef2 = 100/36 ≈
        // 2.78, so coef = 2.
        double coef = Math.min(coef1, coef2);
        // Set before scaling, so the clip is in pixels relative to (x, y).
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Done after the scale, so the shift is in picture units and puts the picture's corner
        // (17, 22) at the icon's origin.
        g2d.translate(-getOrigX(), -getOrigY());
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                // A fixed shift of (50 − 36)/2 = 7 picture units down. For 100 by 100 that is 14
                // pixels: the drawing is 72 pixels tall, leaving 28 spare, 14 above and 14 below.
                int extraDy = (int)((getOrigWidth() - getOrigHeight()) / 2);
                g2d.translate(0, extraDy);
            } else {
                // Half the spare width in picture units, so the picture is centred. For 100 by 36:
                // coef1 = 2, coef2 = 1, coef = 1, giving a 25-unit shift to the right.
                double extraDx = ((double) this.width / coef - getOrigWidth()) / 2;
                g2d.translate(extraDx, 0);
            }
        }
        paint(g2d);
        g2d.dispose();
    }
}
