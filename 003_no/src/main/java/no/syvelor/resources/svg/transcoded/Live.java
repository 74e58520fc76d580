/*
 * Draws a fixed vector picture of a white square with a grey frame, a red top band, a light bottom
 * strip and a green check stroke, and exposes it as a NeonIcon of adjustable size. The static
 * paint method draws in the picture's own coordinates, which span 4 to 76 on both axes. paintIcon
 * is the instance entry point: it fits that area into the current width and height and then calls
 * paint. setDimension must be called before painting for a size other than 72 by 72.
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

public class Live implements NeonIcon {
	/**
	 * Color filters are refused, so setColorFilter ignores its argument and the colors below are
	 * always used as written.
	 */
	public boolean supportsColorFilter() { return false; }
	public void setColorFilter(ColorFilter cf) { }

	/**
	 * Leaves the transform of g as it found it, but leaves the composite as SRC_OVER at the
	 * inherited alpha, and may change its paint and stroke, so callers should pass a disposable
	 * copy as paintIcon does.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		float origAlpha = 1.0f;

		// Inherit the alpha of an existing SRC_OVER composite
		Composite origComposite = g.getComposite();
		// Any other composite rule, or a non-AlphaComposite, is replaced by SRC_OVER at full
		// opacity, because origAlpha then stays 1.0.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = 
				(AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		// Every nested group below saves the current transform, applies an identity transform and
		// restores the saved one afterwards, so the net transform change is always zero.
		AffineTransform defaultTransform_ = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_0 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_0_0 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(255, 255, 255, 255);
		shape = new Rectangle2D.Double(4.5,4.5,71.0,71.0);
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_0_0);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_0_1 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_0_1_0 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(120, 139, 156, 255);
		// Two subpaths wound in opposite directions: the inner square from 5 to 75 and the outer
		// one from 4 to 76. Under GeneralPath's default non-zero winding rule the inner area
		// cancels, so the fill is a frame one unit wide around the white square.
		shape = new GeneralPath();((GeneralPath)shape).moveTo(75.0,5.0);
		((GeneralPath)shape).lineTo(75.0,75.0);
		((GeneralPath)shape).lineTo(5.0,75.0);
		((GeneralPath)shape).lineTo(5.0,5.0);
		((GeneralPath)shape).lineTo(75.0,5.0);
		((GeneralPath)shape).moveTo(76.0,4.0);
		((GeneralPath)shape).lineTo(4.0,4.0);
		((GeneralPath)shape).lineTo(4.0,76.0);
		((GeneralPath)shape).lineTo(76.0,76.0);
		((GeneralPath)shape).lineTo(76.0,4.0);
		((GeneralPath)shape).lineTo(76.0,4.0);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_0_1_0);

		g.setTransform(defaultTransform__0_0_1);
		g.setTransform(defaultTransform__0_0);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_1 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_1_0 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		// The red band starts at the same half-unit offset as the white background and covers y
		// 4.5 to 15.5, sitting over the top of the frame's interior.
		paint = new Color(247, 143, 143, 255);
		shape = new Rectangle2D.Double(4.5,4.5,71.0,11.0);
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_1_0);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_1_1 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_1_1_0 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(199, 67, 67, 255);
		// Same opposite-winding trick as the main frame, giving a one-unit darker outline from y 4
		// to 16 around the band.
		shape = new GeneralPath();((GeneralPath)shape).moveTo(75.0,5.0);
		((GeneralPath)shape).lineTo(75.0,15.0);
		((GeneralPath)shape).lineTo(5.0,15.0);
		((GeneralPath)shape).lineTo(5.0,5.0);
		((GeneralPath)shape).lineTo(75.0,5.0);
		((GeneralPath)shape).moveTo(76.0,4.0);
		((GeneralPath)shape).lineTo(4.0,4.0);
		((GeneralPath)shape).lineTo(4.0,16.0);
		((GeneralPath)shape).lineTo(76.0,16.0);
		((GeneralPath)shape).lineTo(76.0,4.0);
		((GeneralPath)shape).lineTo(76.0,4.0);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_1_1_0);

		g.setTransform(defaultTransform__0_1_1);
		g.setTransform(defaultTransform__0_1);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_2 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(225, 235, 242, 255);
		shape = new Rectangle2D.Double(5.0,70.0,70.0,5.0);
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(defaultTransform__0_2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));

		AffineTransform defaultTransform__0_3 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0.0f, 0.0f));

		paint = new Color(94, 156, 118, 255);
		// Width 4 with cap 0 and join 0, which BasicStroke defines as butt caps and miter joins,
		// so the check ends flat at its endpoints.
		stroke = new BasicStroke(4.0f,0,0,10.0f,null,0.0f);
		shape = new GeneralPath();((GeneralPath)shape).moveTo(23.385,42.538);
		((GeneralPath)shape).lineTo(34.462,53.615);
		((GeneralPath)shape).lineTo(59.385,28.692);
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);

		g.setTransform(defaultTransform__0_3);

		g.setTransform(defaultTransform__0);
		// Restores the transform the caller passed in, undoing all nested groups.
		g.setTransform(defaultTransform_);
	}


	/**
	 * The picture's bounding box in its own units: x and y from 4 to 76, which matches the frame's
	 * outer edge.
	 */
	public static double getOrigX() { return 4; }

	public static double getOrigY() { return 4; }

	public static double getOrigWidth() { return 72; }

	public static double getOrigHeight() { return 72; }
    /**
     * The icon's current pixel size, starting at the picture's native 72 by 72 until setDimension
     * changes it.
     */
    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    /**
     * Values are taken as given; a zero width or height makes the scale factor zero and the clip
     * empty, so nothing visible is drawn.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so the caller's Graphics keeps its transform, clip, hints and composite
        // after the icon is painted.
        Graphics2D g2d = (Graphics2D)g.create();

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);

        double coef1 = this.width / getOrigWidth();
        double coef2 = this.height / getOrigHeight();
        // Using the smaller factor keeps the aspect ratio. For example, at 36 by 24 the factors
        // are 0.5 and 0.333, so the picture is drawn 24 pixels square.
        double coef = Math.min(coef1, coef2);

        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Moves the picture's top-left corner at (4, 4) onto the icon's origin.
        g2d.translate(-getOrigX(), -getOrigY());
        // The shift is half the difference between native width and height. Here both are 72, so
        // the shift is 0 in either branch, and a wider or taller icon leaves the picture at the
        // left or top of the clip.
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
