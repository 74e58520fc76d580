/*
 * Draws a warning shield (a filled body, an outline band, and a vertical bar with a square dot
 * below it) into a `Graphics2D` using fixed coordinates. It also scales that drawing to fit the
 * icon's current size. The static `paint` method keeps no state and always draws inside the 64 by
 * 76 box at (8, 2) that the `getOrig*` methods report. `paintIcon` works on a copy of the caller's
 * graphics: it moves to (x, y), clips to the icon size and scales uniformly. It then shifts that
 * box to the origin and calls `paint`. The `width` and `height` fields start at the box size, and
 * `setDimension` replaces them.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Warning implements NeonIcon {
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
	 * Shapes are filled in order, so later ones cover earlier ones: the pale body first, then the
	 * outline band, then the bar with its outline, then the dot with its outline. Each shape sits
	 * inside save/transform/restore pairs that use identity matrices, so none of them moves
	 * anything, and the nesting only has to stay balanced.
	 */
	@SuppressWarnings("unused")
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		float origAlpha = 1.0f;
		// The caller's alpha is kept only for a `SRC_OVER` composite; any other composite leaves
		// it at 1. For example, `SRC_OVER` at 0.5 draws every shape at half strength, while
		// another rule is replaced by fully opaque `SRC_OVER`.
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// The transform is restored from this value as the last step, but the composite set below
		// stays on `g` after the method returns.
		AffineTransform originalTransform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform groupTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform subgroupTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform pathTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(0xffffeea3, true);
		shape = new GeneralPath();
		((GeneralPath)(shape)).moveTo(39.999, 77.461);
		((GeneralPath)(shape)).curveTo(37.478, 76.413, 8.64, 63.263, 8.501, 12.367);
		((GeneralPath)(shape)).lineTo(40.0, 2.523);
		((GeneralPath)(shape)).lineTo(71.499, 12.367);
		((GeneralPath)(shape)).curveTo(71.36, 63.128, 42.521, 76.402, 39.999, 77.461);
		((GeneralPath)(shape)).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(pathTransform);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform pathTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform pathTransform3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// The inner subpath starts rightward and the outer one starts leftward, so they wind in
		// opposite directions. Under `GeneralPath`'s default non-zero rule the inner area stays
		// empty, which leaves a band about one unit wide around the pale body.
		paint = new Color(0xffba9b48, true);
		shape = new GeneralPath();
		((GeneralPath)(shape)).moveTo(40.0, 3.048);
		((GeneralPath)(shape)).lineTo(70.998, 12.735001);
		((GeneralPath)(shape)).curveTo(70.848, 39.877, 62.406002, 55.888, 55.314003, 64.561005);
		((GeneralPath)(shape)).curveTo(48.498, 72.896, 41.599003, 76.22401, 39.998, 76.91901);
		((GeneralPath)(shape)).curveTo(38.394, 76.23, 31.499, 72.93101, 24.685001, 64.614006);
		((GeneralPath)(shape)).curveTo(17.593002, 55.958008, 9.152001, 39.948006, 9.002002, 12.734005);
		((GeneralPath)(shape)).lineTo(40.0, 3.048);
		((GeneralPath)(shape)).moveTo(40.0, 2.0);
		((GeneralPath)(shape)).lineTo(8.0, 12.0);
		((GeneralPath)(shape)).curveTo(8.0, 66.281, 40.0, 78.0, 40.0, 78.0);
		((GeneralPath)(shape)).curveTo(40.0, 78.0, 72.0, 66.136, 72.0, 12.0);
		((GeneralPath)(shape)).lineTo(40.0, 2.0);
		((GeneralPath)(shape)).lineTo(40.0, 2.0);
		((GeneralPath)(shape)).closePath();
		g.setPaint(paint);
		g.fill(shape);
		// These restores unwind the saved transforms in reverse order of saving, which gets back
		// to the subgroup level before the bar group starts.
		g.setTransform(pathTransform3);
		g.setTransform(pathTransform2);
		g.setTransform(subgroupTransform);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform groupTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform rectTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(0xffba9b48, true);
		// The bar covers x 38.5 to 41.5 and y 18.5 to 49.5. The outline below is a band between
		// the 39..41 by 19..49 and 38..42 by 18..50 rectangles, so it lies over the bar's edge.
		shape = new Rectangle2D.Double(38.5, 18.5, 3.0, 31.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(rectTransform);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform strokeTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(0xff967a44, true);
		shape = new GeneralPath();
		((GeneralPath)(shape)).moveTo(41.0, 19.0);
		((GeneralPath)(shape)).lineTo(41.0, 49.0);
		((GeneralPath)(shape)).lineTo(39.0, 49.0);
		((GeneralPath)(shape)).lineTo(39.0, 19.0);
		((GeneralPath)(shape)).lineTo(41.0, 19.0);
		((GeneralPath)(shape)).moveTo(42.0, 18.0);
		((GeneralPath)(shape)).lineTo(38.0, 18.0);
		((GeneralPath)(shape)).lineTo(38.0, 50.0);
		((GeneralPath)(shape)).lineTo(42.0, 50.0);
		((GeneralPath)(shape)).lineTo(42.0, 18.0);
		((GeneralPath)(shape)).lineTo(42.0, 18.0);
		((GeneralPath)(shape)).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(strokeTransform);
		g.setTransform(groupTransform2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform groupTransform3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform rectTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(0xffba9b48, true);
		// The dot covers x 38.5 to 41.5 and y 54.5 to 57.5, and its outline band runs from 38..42
		// by 54..58 inward to 39..41 by 55..57.
		shape = new Rectangle2D.Double(38.5, 54.5, 3.0, 3.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(rectTransform2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
		
		AffineTransform strokeTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(0xff967a44, true);
		shape = new GeneralPath();
		((GeneralPath)(shape)).moveTo(41.0, 55.0);
		((GeneralPath)(shape)).lineTo(41.0, 57.0);
		((GeneralPath)(shape)).lineTo(39.0, 57.0);
		((GeneralPath)(shape)).lineTo(39.0, 55.0);
		((GeneralPath)(shape)).lineTo(41.0, 55.0);
		((GeneralPath)(shape)).moveTo(42.0, 54.0);
		((GeneralPath)(shape)).lineTo(38.0, 54.0);
		((GeneralPath)(shape)).lineTo(38.0, 58.0);
		((GeneralPath)(shape)).lineTo(42.0, 58.0);
		((GeneralPath)(shape)).lineTo(42.0, 54.0);
		((GeneralPath)(shape)).lineTo(42.0, 54.0);
		((GeneralPath)(shape)).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(strokeTransform2);
		g.setTransform(groupTransform3);
		g.setTransform(groupTransform);
		// Restoring the transform saved at entry returns `g` to the caller's transform.
		g.setTransform(originalTransform);
	}
	/* This method returns the orig X for the transcoded group*/
	public static double getOrigX() {
		return 8.0;
	}
	/* This method returns the orig Y for the transcoded group*/
	public static double getOrigY() {
		return 2.0;
	}
	/* This method returns the orig width for the transcoded group*/
	public static double getOrigWidth() {
		return 64.0;
	}
	/* This method returns the orig height for the transcoded group*/
	public static double getOrigHeight() {
		return 76.0;
	}
	
	/**
	 * These are the pixel size `paintIcon` fits the drawing into. They start at 64 by 76 and
	 * change only through `setDimension`.
	 */
	int width = (int) getOrigWidth(), height = (int) getOrigHeight();
	/**
	 * <p>Gets the height of this icon.</p>
	 *
	 * @return The height of the icon.
	 */
	@Override
	public int getIconHeight() {
		return height;
	}
    /**
	 * <p>Gets the width of this icon.</p>
	 *
	 * @return The width of the icon.
	 */
	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension newDimension) 
	{
		// No check is made. A null dimension throws `NullPointerException`, and a zero width or
		// height gives a zero scale, so nothing visible is drawn.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // The smaller ratio keeps the aspect. For a 32 by 32 icon, coef1 is 32/64 = 0.5 and coef2
        // is 32/76 ≈ 0.421, so coef ≈ 0.421 and the shield comes out about 27 by 32 pixels.
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is in pixels and cuts off anything drawn outside
        // the icon's own area.
        g2d.clipRect(0, 0, width, height);
        g2d.scale(coef, coef);
        // Moves the box's top-left corner (8, 2) to the icon origin.
        g2d.translate(-getOrigX(), -getOrigY());
        // The horizontal shift uses only the fixed box sizes, the vertical one also the icon
        // height, and both are in drawing units because they follow the scale. In the 32 by 32
        // case coef1 > coef2, so extraDx = (76 − 64) / 2 = 6 units, about 2.5 pixels, which
        // centres the 27-pixel-wide shield in the 32-pixel width.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int) ((this.height / coef - getOrigHeight()) / 2);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
                g2d.translate(extraDx, 0);
            }
        }
        Warning.paint(g2d);
        // Disposing the copy keeps the hint, clip, transform and composite changes away from the
        // caller's `Graphics`.
        g2d.dispose();
	}
}
