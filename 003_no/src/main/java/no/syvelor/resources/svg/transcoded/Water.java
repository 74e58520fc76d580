/*
 * Draws a water drop: a pale filled body, a darker outline band and a short white curved stroke
 * inside it. It also scales that drawing to the icon's current size. The static `paint` method
 * applies its own 2.5 times scale and undoes it with a one-entry transform stack. `paintIcon`
 * scales a copy of the caller's graphics by the smaller of the width and height ratios against the
 * 70 by 95 size from `getOrigWidth` and `getOrigHeight`, then calls `paint`. `setDimension`
 * replaces the target size.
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
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Water implements NeonIcon {
	/**
	 * Indicates whether this icon implementation supports color filters.
	 * 
	 * @return false
	 */
	public boolean supportsColorFilter() {
		return false;
	}

	/**
	 * Does nothing since this icon implementation does not support color
	 * filters.
	 */
	public void setColorFilter(ColorFilter cf) {
	}
	
	/**
	 * Before scaling, the outline spans about x 6 to 34 and y 1 to 39. After the 2.5 scale that
	 * becomes about 15 to 85 and 2.5 to 97.5, which roughly matches the 70 by 95 box at (16, 3)
	 * reported below.
	 */
	@SuppressWarnings("unused")
	public static void paint(Graphics2D g) {
		Shape shape = null;
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
			origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// The transform in place at entry is pushed here and popped as the last step, so the 2.5
		// scale does not outlive the call.
		LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();
		transformations.push(g.getTransform());
		g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, 0.0f, 0.0f)); // scaleMatrix
		shape = new GeneralPath();
		((GeneralPath)(shape)).moveTo(20.0, 38.5);
		((GeneralPath)(shape)).curveTo(12.6875, 38.5, 6.50781, 32.3359, 6.50781, 25.0352);
		((GeneralPath)(shape)).curveTo(6.50781, 17.5078, 17.7852, 4.27734, 19.9961, 1.75781);
		((GeneralPath)(shape)).curveTo(22.207, 4.30469, 33.5078, 17.707, 33.5078, 25.0352);
		((GeneralPath)(shape)).curveTo(33.5078, 32.3359, 27.3242, 38.5, 20.0, 38.5);
		((GeneralPath)(shape)).closePath();
		// `Color(int)` ignores any alpha byte, so each of these colours is fully opaque.
		g.setPaint(new Color( 0xB6DCFE ));
		g.fill(shape);
		// The inner subpath first runs down the right side and the outer one down the left side,
		// so under the default non-zero rule only the band between them is filled, about one unit
		// wide before scaling.
		shape = new GeneralPath();
		((GeneralPath)(shape)).moveTo(19.9961, 2.51953);
		((GeneralPath)(shape)).curveTo(22.8555, 5.86719, 33.0078, 18.2227, 33.0078, 25.0352);
		((GeneralPath)(shape)).curveTo(33.0078, 32.0625, 27.0508, 38.0, 20.0, 38.0);
		((GeneralPath)(shape)).curveTo(12.957, 38.0, 7.00781, 32.0625, 7.00781, 25.0352);
		((GeneralPath)(shape)).curveTo(7.00781, 18.0352, 17.1328, 5.83203, 19.9961, 2.51953);
		((GeneralPath)(shape)).moveTo(20.0, 1.0);
		((GeneralPath)(shape)).curveTo(20.0, 1.0, 6.00781, 16.4414, 6.00781, 25.0352);
		((GeneralPath)(shape)).curveTo(6.00781, 32.5313, 12.2695, 39.0, 20.0, 39.0);
		((GeneralPath)(shape)).curveTo(27.7305, 39.0, 34.0078, 32.5313, 34.0078, 25.0352);
		((GeneralPath)(shape)).curveTo(34.0078, 16.668, 20.0, 1.0, 20.0, 1.0);
		((GeneralPath)(shape)).closePath();
		g.setPaint(new Color( 0x4788C7 ));
		g.fill(shape);
		// The path is open: a single quarter curve from (19.5, 33.5) to (11.5, 25.5). It is
		// stroked rather than filled.
		shape = new GeneralPath();
		((GeneralPath)(shape)).moveTo(19.5, 33.5);
		((GeneralPath)(shape)).curveTo(15.082, 33.5, 11.5, 29.918, 11.5, 25.5);
		g.setPaint(Color.WHITE);
		// The stroke width is 1 before the 2.5 scale, so 2.5 units at `paint`'s caller level. The
		// stroke stays set on `g` after return.
		g.setStroke(new BasicStroke(1F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10F));
		g.draw(shape);
		g.setTransform(transformations.pop());	
	}

	/* This method returns the orig X for the transcoded group*/
	public static int getOrigX() {
		return 16;
	}

	/* This method returns the orig Y for the transcoded group*/
	public static int getOrigY() {
		return 3;
	}

	/* This method returns the orig width for the transcoded group*/
	public static int getOrigWidth() {
		return 70;
	}

	/* This method returns the orig height for the transcoded group*/
	public static int getOrigHeight() {
		return 95;
	}
	
	/**
	 * These are the pixel size `paintIcon` scales toward. They start at 70 by 95 and change only
	 * through `setDimension`.
	 */
	int width = getOrigWidth(), height = getOrigHeight();
	/**
	 * <p>
	 * Gets the height of this icon.
	 * </p>
	 * @return The height of the icon.
	 */
	@Override
	public int getIconHeight() {
		return height;
	}

	/**
 	 * <p>
	 * Gets the width of this icon.
	 * </p>
	 * @return The width of the icon.
	 */
	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension dimension) {
		// A null dimension throws `NullPointerException`, and a zero size gives a zero scale, so
		// nothing visible is drawn.
		this.width = dimension.width;
		this.height = dimension.height;
	}

	@Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // For a 35 by 35 icon, coef1 is 35/70 = 0.5 and coef2 is 35/95 ≈ 0.368, so coef ≈ 0.368.
        // The drawing is clipped to the icon's bounds, and the box offset from `getOrigX` and
        // `getOrigY` is removed so the drop starts at (x, y).
        g2d.clipRect(0, 0, this.width, this.height);
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        Water.paint(g2d);
        // Disposing the copy keeps the hint, transform and stroke changes away from the caller's
        // `Graphics`.
        g2d.dispose();
    }
}
