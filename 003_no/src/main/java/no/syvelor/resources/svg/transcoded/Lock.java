/*
 * Draws a fixed vector padlock: a stroked shackle arc, a filled rounded body with a one-unit
 * outline, and three light horizontal stripes. It exposes the drawing as a NeonIcon of adjustable
 * size. The static paint method works in the drawing's own coordinates. paintIcon scales and moves
 * a private copy of the Graphics so that this area fits the icon's width and height, then calls
 * paint.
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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Lock implements NeonIcon {
	public boolean supportsColorFilter() { return false; }
	public void setColorFilter(ColorFilter cf) { }

	/**
	 * Restores the caller's transform on exit but leaves the composite at SRC_OVER with the
	 * inherited alpha, and leaves the last paint and stroke set on g.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		float origAlpha = 1.0f;

		// Inherit the alpha of an existing SRC_OVER composite
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = 
				(AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		// The nested groups each apply an identity transform and restore the saved one, so they
		// never move the drawing.
		AffineTransform defaultTransform_ = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_0 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(102, 121, 143, 255);
		stroke = new BasicStroke(4.0f,0,0,10.0f,null,0.0f);
		// An open arch from (60, 35.429) over the top at y 4 and back down to (20, 35.429). It is
		// drawn, not filled, so it stays an outline. Its lower ends reach below y 30.5, where the
		// body is filled next and paints over them.
		shape = new GeneralPath();((GeneralPath)shape).moveTo(60.0,35.429);
		((GeneralPath)shape).curveTo(60.0,35.429,60.0,24.817001,60.0,24.0);
		((GeneralPath)shape).curveTo(60.0,12.954,51.045998,4.0,40.0,4.0);
		((GeneralPath)shape).curveTo(28.954002,4.0,20.0,12.954,20.0,24.0);
		((GeneralPath)shape).curveTo(20.0,24.817,20.0,35.429,20.0,35.429);
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);

		g.setTransform(defaultTransform__0_0);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_1 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_1_0 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(245, 206, 133, 255);
		// The body runs from x 4.5 to 75.5 and y 30.5 to 75.5, with corners of radius 7.5 at the
		// top only. The bottom corners are square.
		shape = new GeneralPath();((GeneralPath)shape).moveTo(4.5,75.5);
		((GeneralPath)shape).lineTo(4.5,38.0);
		((GeneralPath)shape).curveTo(4.5,33.864,7.8640003,30.5,12.0,30.5);
		((GeneralPath)shape).lineTo(68.0,30.5);
		((GeneralPath)shape).curveTo(72.136,30.5,75.5,33.864,75.5,38.0);
		((GeneralPath)shape).lineTo(75.5,75.5);
		((GeneralPath)shape).lineTo(4.5,75.5);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_1_0);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_1_1 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(150, 122, 68, 255);
		// The first subpath traces the inner edge at 5 to 75 and the second the outer edge at 4 to
		// 76, in opposite directions. With the non-zero winding rule, only the one-unit band
		// between them is filled.
		shape = new GeneralPath();((GeneralPath)shape).moveTo(68.0,31.0);
		((GeneralPath)shape).curveTo(71.86,31.0,75.0,34.14,75.0,38.0);
		((GeneralPath)shape).lineTo(75.0,75.0);
		((GeneralPath)shape).lineTo(5.0,75.0);
		((GeneralPath)shape).lineTo(5.0,38.0);
		((GeneralPath)shape).curveTo(5.0,34.14,8.14,31.0,12.0,31.0);
		((GeneralPath)shape).lineTo(68.0,31.0);
		((GeneralPath)shape).moveTo(68.0,30.0);
		((GeneralPath)shape).lineTo(12.0,30.0);
		((GeneralPath)shape).curveTo(7.582,30.0,4.0,33.582,4.0,38.0);
		((GeneralPath)shape).lineTo(4.0,76.0);
		((GeneralPath)shape).lineTo(76.0,76.0);
		((GeneralPath)shape).lineTo(76.0,38.0);
		((GeneralPath)shape).curveTo(76.0,33.582,72.418,30.0,68.0,30.0);
		((GeneralPath)shape).lineTo(68.0,30.0);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_1_1);

		g.setTransform(defaultTransform__0_1);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_2 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(255, 238, 163, 255);
		// Three identical stripes 6 units tall at y 39, 51 and 63, spaced 12 apart inside the
		// body's inner edge at x 5 to 75. They are drawn after the outline, so they sit on top.
		shape = new Rectangle2D.Double(5.0,63.0,70.0,6.0);
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_3 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(255, 238, 163, 255);
		shape = new Rectangle2D.Double(5.0,51.0,70.0,6.0);
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_3);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_4 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(255, 238, 163, 255);
		shape = new Rectangle2D.Double(5.0,39.0,70.0,6.0);
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_4);

		g.setTransform(defaultTransform__0);
		// Final restore returns g to the transform it had on entry.
		g.setTransform(defaultTransform_);
	}


	public static double getOrigX() { return 4; }

	/**
	 * The y origin is 2 rather than 4 because the shackle's top is stroked at y 4 with width 4, so
	 * it reaches y 2. That gives a native height of 74, from y 2 to 76, against a width of 72,
	 * from x 4 to 76.
	 */
	public static double getOrigY() { return 2; }

	public static double getOrigWidth() { return 72; }

	public static double getOrigHeight() { return 74; }
    /**
     * The icon starts at the native 72 by 74 pixels. Because the native size is not square, a
     * square size set through setDimension triggers the centering shift in paintIcon.
     */
    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // All changes go to this copy, which is disposed at the end, leaving the caller's Graphics
        // unchanged.
        Graphics2D g2d = (Graphics2D)g.create();

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);

        double coef1 = this.width / getOrigWidth();
        double coef2 = this.height / getOrigHeight();
        // With the default size both factors are 1, so the drawing is unscaled. At 32 by 32 they
        // are 0.444 and 0.432, and the smaller one is used.
        double coef = Math.min(coef1, coef2);

        // Clipping happens before scaling, so the clip is in icon pixels. Anything drawn past
        // width by height is cut off.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        // At 32 by 32, coef1 is larger than coef2, so extraDx is (int)((74 - 72) / 2), which is 1.
        // This shifts the drawing 1 native unit right. In the other branch extraDy is (int)((72 -
        // 74) / 2), which is -1.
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
