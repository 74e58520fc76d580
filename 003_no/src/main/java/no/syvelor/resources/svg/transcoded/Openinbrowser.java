/*
 * Draws a browser-window picture with an arrow leaving it into any Graphics2D, and exposes it as a
 * Swing icon that can be resized. The static paint method fills fixed shapes in a 76 by 76 unit
 * space whose top-left corner is (2,2); the getOrig methods report that box. The paintIcon method
 * clips to the icon's current width and height, scales and shifts that box to fit, then calls
 * paint. The width and height fields are the only state; setDimension changes them and the next
 * paintIcon picks them up.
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
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Openinbrowser implements NeonIcon {
    /**
     * Always false, so callers cannot recolor this icon; the drawn colors stay fixed.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    /**
     * Does nothing; any filter passed in is dropped.
     */
    public void setColorFilter(NeonIcon.ColorFilter colorFilter) { }

    /**
     * Paints in declaration order, so a later shape covers an earlier one where they overlap.
     */
    public static void paint(Graphics2D g) {
    	Shape shape = null;
    	Rectangle2D rect = null;
    	Ellipse2D ellipse = null;
    	GeneralPath path = null;
    	Stroke stroke = null;
    	float origAlpha = 1.0f;

    	// save the original composite
    	Composite origComposite = g.getComposite();
    	// Only a SRC_OVER AlphaComposite passes its alpha on; for example, a caller at 0.5 gets
    	// every shape at half opacity, while any other rule or composite type gives 1.0.
    	if (origComposite instanceof AlphaComposite) {
    		AlphaComposite origAlphaComposite = 
    			(AlphaComposite)origComposite;
    		if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
    			origAlpha = origAlphaComposite.getAlpha();
    		}
    	}

    	// save the original transform
    	AffineTransform origTransform = g.getTransform();

    	// Each group below saves the current transform, applies an identity transform and later
    	// restores the saved one, so the groups never change each other's placement. The composite
    	// set here replaces the caller's and stays in place after paint returns; only the
    	// transform is put back.
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,-0,-0));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_0 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_0_0 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	// fill is set to rgb(255, 255, 255)
    	g.setPaint(new Color(255, 255, 255, 255));
    	// The white window body is filled first so the frame and the arrow are painted over it.
    	rect = new Rectangle2D.Double(2.5,16.5,75.0,45.0);
    	shape = rect;
    	g.fill(shape);
    	g.setTransform(_0_0_0);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_0_1 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_0_1_0 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	// fill is set to rgb(120, 139, 156)
    	g.setPaint(new Color(120, 139, 156, 255));
    	// The inner subpath runs one way around and the outer one the other way, so under
    	// GeneralPath's default non-zero winding rule the inner rectangle stays a hole. Only the
    	// 1-unit frame from 2 to 78 across and 16 to 62 down is filled.
    	path = new GeneralPath();
    	path.moveTo(77.0,17.0);
    	path.lineTo(77.0,61.0);
    	path.lineTo(3.0,61.0);
    	path.lineTo(3.0,17.0);
    	path.lineTo(77.0,17.0);
    	path.moveTo(78.0,16.0);
    	path.lineTo(2.0,16.0);
    	path.lineTo(2.0,62.0);
    	path.lineTo(78.0,62.0);
    	path.lineTo(78.0,16.0);
    	path.lineTo(78.0,16.0);
    	path.closePath();
    	shape = path;
    	g.fill(shape);
    	g.setTransform(_0_0_1_0);
    	g.setTransform(_0_0_1);
    	g.setTransform(_0_0);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_1 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_1_0 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	// fill is set to rgb(120, 139, 156)
    	g.setPaint(new Color(120, 139, 156, 255));
    	// The title bar spans the full 76-unit width and covers the top edge of the frame.
    	rect = new Rectangle2D.Double(2.0,2.0,76.0,16.0);
    	shape = rect;
    	g.fill(shape);
    	g.setTransform(_0_1_0);
    	g.setTransform(_0_1);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_2 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	// fill is set to rgb(255, 255, 255)
    	g.setPaint(new Color(255, 255, 255, 255));
    	// These fills come after the title bar because they are painted on top of it.
    	rect = new Rectangle2D.Double(30.0,6.0,44.0,8.0);
    	shape = rect;
    	g.fill(shape);
    	g.setTransform(_0_2);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_3 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	// fill is set to rgb(200, 209, 219)
    	g.setPaint(new Color(200, 209, 219, 255));
    	ellipse = new Ellipse2D.Double(18.0,6.0,8.0,8.0);
    	shape = ellipse;
    	g.fill(shape);
    	g.setTransform(_0_3);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_4 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	// fill is set to rgb(200, 209, 219)
    	g.setPaint(new Color(200, 209, 219, 255));
    	ellipse = new Ellipse2D.Double(6.0,6.0,8.0,8.0);
    	shape = ellipse;
    	g.fill(shape);
    	g.setTransform(_0_4);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_5 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	// fill is set to rgb(200, 209, 219)
    	g.setPaint(new Color(200, 209, 219, 255));
    	// Covers the bottom frame edge (y 61 to 62) between x 34 and 50, where the arrow's shaft
    	// (x 38.5 to 45.5) crosses it.
    	rect = new Rectangle2D.Double(34.0,61.0,16.0,1.0);
    	shape = rect;
    	g.fill(shape);
    	g.setTransform(_0_5);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_6 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_6_0 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	// fill is set to rgb(139, 183, 240)
    	g.setPaint(new Color(139, 183, 240, 255));
    	// Light fill for the arrow: a triangular head with its tip at (42, 32.76), a shaft down to
    	// y 66, then a curve turning left to x 2.5.
    	path = new GeneralPath();
    	path.moveTo(2.5,77.5);
    	path.lineTo(2.5,70.5);
    	path.lineTo(34.0,70.5);
    	path.curveTo(36.481,70.5,38.5,68.481,38.5,66.0);
    	path.lineTo(38.5,47.5);
    	path.lineTo(29.102001,47.5);
    	path.lineTo(42.0,32.76);
    	path.lineTo(54.898,47.5);
    	path.lineTo(45.5,47.5);
    	path.lineTo(45.5,66.0);
    	path.curveTo(45.5,72.341,40.341,77.5,34.0,77.5);
    	path.lineTo(2.5,77.5);
    	path.closePath();
    	shape = path;
    	g.fill(shape);
    	g.setTransform(_0_6_0);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_6_1 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    	AffineTransform _0_6_1_0 = g.getTransform();
    	g.transform(new AffineTransform(1,0,0,1,0,0));
    	// fill is set to rgb(78, 122, 181)
    	g.setPaint(new Color(78, 122, 181, 255));
    	// Outline of the same arrow, built like the frame: an inner subpath traced in one
    	// direction and an outer one in the other, so only a band about 0.5 units wide on each
    	// side of the fill's edge is painted.
    	path = new GeneralPath();
    	path.moveTo(42.0,33.519);
    	path.lineTo(53.796,47.0);
    	path.lineTo(46.0,47.0);
    	path.lineTo(45.0,47.0);
    	path.lineTo(45.0,48.0);
    	path.lineTo(45.0,66.0);
    	path.curveTo(45.0,72.065,40.065,77.0,34.0,77.0);
    	path.lineTo(3.0,77.0);
    	path.lineTo(3.0,71.0);
    	path.lineTo(34.0,71.0);
    	path.curveTo(36.757,71.0,39.0,68.757,39.0,66.0);
    	path.lineTo(39.0,48.0);
    	path.lineTo(39.0,47.0);
    	path.lineTo(38.0,47.0);
    	path.lineTo(30.204,47.0);
    	path.lineTo(42.0,33.519);
    	path.moveTo(42.0,32.0);
    	path.lineTo(28.0,48.0);
    	path.lineTo(38.0,48.0);
    	path.lineTo(38.0,66.0);
    	path.curveTo(38.0,68.209,36.209,70.0,34.0,70.0);
    	path.lineTo(2.0,70.0);
    	path.lineTo(2.0,78.0);
    	path.lineTo(34.0,78.0);
    	path.curveTo(40.627,78.0,46.0,72.627,46.0,66.0);
    	path.lineTo(46.0,48.0);
    	path.lineTo(56.0,48.0);
    	path.lineTo(42.0,32.0);
    	path.lineTo(42.0,32.0);
    	path.closePath();
    	shape = path;
    	g.fill(shape);
    	g.setTransform(_0_6_1_0);
    	g.setTransform(_0_6_1);
    	g.setTransform(_0_6);
    	g.setTransform(_0);

    	// restore the original transform
    	g.setTransform(origTransform);
	}

	/**
	 * Returns the X of the bounding box of the original SVG image.
	 * 
	 * @return The X of the bounding box of the original SVG image.
	 */
	public static double getOrigX() {
		// The X, Y, width and height values match the drawn extent: shapes reach from 2 to 78 on
		// both axes.
		return 2.0;
	}

	/**
	 * Returns the Y of the bounding box of the original SVG image.
	 * 
	 * @return The Y of the bounding box of the original SVG image.
	 */
	public static double getOrigY() {
		return 2.0;
	}

	/**
	 * Returns the width of the bounding box of the original SVG image.
	 * 
	 * @return The width of the bounding box of the original SVG image.
	 */
	public static double getOrigWidth() {
		return 76.0;
	}

	/**
	 * Returns the height of the bounding box of the original SVG image.
	 * 
	 * @return The height of the bounding box of the original SVG image.
	 */
	public static double getOrigHeight() {
		return 76.0;
	}

	/**
	 * The current width of this resizable icon.
	 */
	int width;
	
	/**
	 * The current height of this resizable icon.
	 */
	int height;
	
	/**
	 * Creates a new transcoded SVG image.
	 */
	public Openinbrowser() {
		// A new icon starts at the box size, so it draws at scale 1.
		this.width = (int) getOrigWidth();
		this.height = (int) getOrigHeight();
	}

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
		// Values are taken as given; a width or height of 0 gives a scale of 0, and nothing is
		// drawn.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so that the antialiasing hint, clip and transforms set below do not
		// reach the caller's Graphics; the copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		// Scale factors from the original size to the current size
		double coef1 = (double) this.width / (double) getOrigWidth();
		// The smaller factor is used for both axes so the picture keeps its square shape. For
		// example, a 38 by 76 icon gives 0.5 and 1.0, so the picture is drawn 38 by 38.
		double coef2 = (double) this.height / (double) getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// clip rectangle since aspect ratio might be preserved
		g2d.clipRect(0, 0, this.width, this.height);
		// The clip is set before scaling, so it is in icon pixels, not drawing units.
		g2d.scale(coef, coef);
		// Applied after scaling, so the shift is in drawing units and moves the box's corner (2,2)
		// to the icon origin.
		g2d.translate(-getOrigX(), -getOrigY());
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				// The original width and height are both 76, so this offset and the one below
				// always come out 0. A non-square icon therefore draws at its top-left corner, not
				// centered.
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		paint(g2d);
		// Releases only the copy made above, not the Graphics that was passed in.
		g2d.dispose();
	}
}
