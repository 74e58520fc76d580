/*
 * Draws a trash-can icon from fixed vector paths and lets a Swing component paint it at any size.
 * The static paint routine fills each part in paint order: a light fill first, then a darker
 * outline ring over it, for the handle, body, lid and rim, and last the four vertical bars.
 * paintIcon sets up a copy of the caller's graphics with antialiasing and the icon offset. It
 * scales that copy by the smaller of the two width and height ratios, so the drawing keeps its
 * proportions, and then runs paint on it.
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
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class TrashCan implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		// Always false, and setColorFilter below keeps nothing, so the fills always use the fixed
		// colors written in paint.
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
	}

	/**
	 * Draws in its own unit space, where the paths span roughly x 3 to 37 and y 1 to 38. The
	 * caller's graphics must already carry any offset and size scaling. The caller's transform is
	 * restored on return, but the paint is left set to the last color used.
	 */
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
		// Used as a stack: the caller's transform is pushed here and popped at the end, so the 2.5
		// scale below does not leak into later drawing on the same Graphics2D.
		java.util.LinkedList<AffineTransform> transformations = new java.util.LinkedList<AffineTransform>();
		transformations.push(g.getTransform());

		// Scales the unit space by 2.5, so for example x 37 maps to 92.5, which brings the paths
		// close to the 85 by 93 size reported by getOrigWidth and getOrigHeight.
		g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, 0.0f, 0.0f));

		// The handle outline has an inner and an outer subpath traced in opposite directions.
		// Under the default non-zero winding rule of GeneralPath the inner area stays unfilled,
		// leaving only a ring. The body outline and the lid outline below use the same pattern.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(23.2656, 2.0);
		((GeneralPath) shape).lineTo(24.2031, 5.0);
		((GeneralPath) shape).lineTo(15.7969, 5.0);
		((GeneralPath) shape).lineTo(16.7344, 2.0);
		((GeneralPath) shape).lineTo(23.2656, 2.0);
		((GeneralPath) shape).moveTo(24.0, 1.0);
		((GeneralPath) shape).lineTo(16.0, 1.0);
		((GeneralPath) shape).lineTo(14.75, 5.0);
		((GeneralPath) shape).lineTo(14.75, 6.0);
		((GeneralPath) shape).lineTo(25.25, 6.0);
		((GeneralPath) shape).lineTo(25.25, 5.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x4788C7));
		g.fill(shape);

		// The light body fill lies half a unit inside the dark outline that follows, so the
		// outline drawn next covers its edge.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(9.0, 37.5);
		((GeneralPath) shape).curveTo(7.62109, 37.5, 6.5, 36.3789, 6.5,
				35.0);
		((GeneralPath) shape).lineTo(6.5, 10.5);
		((GeneralPath) shape).lineTo(33.5, 10.5);
		((GeneralPath) shape).lineTo(33.5, 35.0);
		((GeneralPath) shape).curveTo(33.5, 36.3789, 32.3789, 37.5, 31.0,
				37.5);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0xDFF0FE));
		g.fill(shape);

		// Must come after the light body fill: the ring is painted on top, and swapping the two
		// would hide the outline's inner edge under the fill.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(33.0, 11.0);
		((GeneralPath) shape).lineTo(33.0, 35.0);
		((GeneralPath) shape).curveTo(33.0, 36.1016, 32.1016, 37.0, 31.0,
				37.0);
		((GeneralPath) shape).lineTo(9.0, 37.0);
		((GeneralPath) shape).curveTo(7.89844, 37.0, 7.0, 36.1016, 7.0,
				35.0);
		((GeneralPath) shape).lineTo(7.0, 11.0);
		((GeneralPath) shape).lineTo(33.0, 11.0);
		((GeneralPath) shape).moveTo(34.0, 10.0);
		((GeneralPath) shape).lineTo(6.0, 10.0);
		((GeneralPath) shape).lineTo(6.0, 35.0);
		((GeneralPath) shape).curveTo(6.0, 36.6563, 7.34375, 38.0, 9.0, 38.0);
		((GeneralPath) shape).lineTo(31.0, 38.0);
		((GeneralPath) shape).curveTo(32.6563, 38.0, 34.0, 36.6563, 34.0,
				35.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x4788C7));
		g.fill(shape);

		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(3.5, 10.5);
		((GeneralPath) shape).lineTo(3.5, 9.0);
		((GeneralPath) shape).curveTo(3.5, 8.17188, 4.17188, 7.5, 5.0, 7.5);
		((GeneralPath) shape).lineTo(35.0, 7.5);
		((GeneralPath) shape).curveTo(35.8281, 7.5, 36.5, 8.17188, 36.5, 9.0);
		((GeneralPath) shape).lineTo(36.5, 10.5);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0xDFF0FE));
		g.fill(shape);

		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(35.0, 8.0);
		((GeneralPath) shape).curveTo(35.5508, 8.0, 36.0, 8.44922, 36.0, 9.0);
		((GeneralPath) shape).lineTo(36.0, 10.0);
		((GeneralPath) shape).lineTo(4.0, 10.0);
		((GeneralPath) shape).lineTo(4.0, 9.0);
		((GeneralPath) shape).curveTo(4.0, 8.44922, 4.44922, 8.0, 5.0, 8.0);
		((GeneralPath) shape).lineTo(35.0, 8.0);
		((GeneralPath) shape).moveTo(35.0, 7.0);
		((GeneralPath) shape).lineTo(5.0, 7.0);
		((GeneralPath) shape).curveTo(3.89453, 7.0, 3.0, 7.89453, 3.0, 9.0);
		((GeneralPath) shape).lineTo(3.0, 11.0);
		((GeneralPath) shape).lineTo(37.0, 11.0);
		((GeneralPath) shape).lineTo(37.0, 9.0);
		((GeneralPath) shape).curveTo(37.0, 7.89453, 36.1055, 7.0, 35.0, 7.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x4788C7));
		g.fill(shape);

		// Light fill of the arched top piece. The outline that follows traces the same arch with
		// its own inner and outer subpaths.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(5.94531, 7.5);
		((GeneralPath) shape).lineTo(6.35547, 6.90234);
		((GeneralPath) shape).curveTo(7.37891, 5.39844, 9.07813, 4.5, 10.8984,
				4.5);
		((GeneralPath) shape).lineTo(29.1016, 4.5);
		((GeneralPath) shape).curveTo(30.9219, 4.5, 32.6211, 5.39844, 33.6445,
				6.90234);
		((GeneralPath) shape).lineTo(34.0547, 7.5);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0xDFF0FE));
		g.fill(shape);

		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(29.1016, 5.0);
		((GeneralPath) shape).curveTo(30.6797, 5.0, 32.1602, 5.74219, 33.1016,
				7.0);
		((GeneralPath) shape).lineTo(6.89844, 7.0);
		((GeneralPath) shape).curveTo(7.83984, 5.74219, 9.32031, 5.0, 10.8984,
				5.0);
		((GeneralPath) shape).lineTo(29.1016, 5.0);
		((GeneralPath) shape).moveTo(29.1016, 4.0);
		((GeneralPath) shape).lineTo(10.8984, 4.0);
		((GeneralPath) shape).curveTo(8.91406, 4.0, 7.05859, 4.98047, 5.94141,
				6.62109);
		((GeneralPath) shape).lineTo(5.0, 8.0);
		((GeneralPath) shape).lineTo(35.0, 8.0);
		((GeneralPath) shape).lineTo(34.0586, 6.62109);
		((GeneralPath) shape).curveTo(32.9414, 4.98047, 31.0859, 4.0, 29.1016,
				4.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x4788C7));
		g.fill(shape);

		// No setPaint before this or the three bars after it, so all four reuse the dark blue set
		// for the previous outline. Inserting a different color in between would recolor the bars.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(9.5, 34.0);
		((GeneralPath) shape).curveTo(9.22656, 34.0, 9.0, 33.7734, 9.0, 33.5);
		((GeneralPath) shape).lineTo(9.0, 14.5);
		((GeneralPath) shape).curveTo(9.0, 14.2266, 9.22656, 14.0, 9.5, 14.0);
		((GeneralPath) shape).curveTo(9.77344, 14.0, 10.0, 14.2266, 10.0,
				14.5);
		((GeneralPath) shape).lineTo(10.0, 33.5);
		((GeneralPath) shape).curveTo(10.0, 33.7734, 9.77344, 34.0, 9.5, 34.0);
		((GeneralPath) shape).closePath();
		g.fill(shape);

		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(15.5, 34.0);
		((GeneralPath) shape).curveTo(15.2266, 34.0, 15.0, 33.7734, 15.0, 33.5);
		((GeneralPath) shape).lineTo(15.0, 14.5);
		((GeneralPath) shape).curveTo(15.0, 14.2266, 15.2266, 14.0, 15.5, 14.0);
		((GeneralPath) shape).curveTo(15.7734, 14.0, 16.0, 14.2266, 16.0,
				14.5);
		((GeneralPath) shape).lineTo(16.0, 33.5);
		((GeneralPath) shape).curveTo(16.0, 33.7734, 15.7734, 34.0, 15.5, 34.0);
		((GeneralPath) shape).closePath();
		g.fill(shape);

		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(24.5, 34.0);
		((GeneralPath) shape).curveTo(24.2266, 34.0, 24.0, 33.7734, 24.0, 33.5);
		((GeneralPath) shape).lineTo(24.0, 14.5);
		((GeneralPath) shape).curveTo(24.0, 14.2266, 24.2266, 14.0, 24.5, 14.0);
		((GeneralPath) shape).curveTo(24.7734, 14.0, 25.0, 14.2266, 25.0,
				14.5);
		((GeneralPath) shape).lineTo(25.0, 33.5);
		((GeneralPath) shape).curveTo(25.0, 33.7734, 24.7734, 34.0, 24.5, 34.0);
		((GeneralPath) shape).closePath();
		g.fill(shape);

		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(30.5, 34.0);
		((GeneralPath) shape).curveTo(30.2266, 34.0, 30.0, 33.7734, 30.0, 33.5);
		((GeneralPath) shape).lineTo(30.0, 14.5);
		((GeneralPath) shape).curveTo(30.0, 14.2266, 30.2266, 14.0, 30.5, 14.0);
		((GeneralPath) shape).curveTo(30.7734, 14.0, 31.0, 14.2266, 31.0,
				14.5);
		((GeneralPath) shape).lineTo(31.0, 33.5);
		((GeneralPath) shape).curveTo(31.0, 33.7734, 30.7734, 34.0, 30.5, 34.0);
		((GeneralPath) shape).closePath();
		g.fill(shape);

		// Pops the transform pushed at the start, undoing the 2.5 scale.
		g.setTransform(transformations.pop());
	}

	/**
	 * Returns X of the bounding box of the original SVG image.
	 *
	 * @return X of the bounding box of the original SVG image.
	 */
	public static int getOrigX() {
		return 8;
	}

	/**
	 * Returns Y of the bounding box of the original SVG image.
	 *
	 * @return Y of the bounding box of the original SVG image.
	 */
	public static int getOrigY() {
		return 3;
	}

	/**
	 * Returns width of the original SVG image.
	 *
	 * @return Width of the original SVG image.
	 */
	public static int getOrigWidth() {
		return 85;
	}

	/**
	 * Returns height of the original SVG image.
	 *
	 * @return Height of the original SVG image.
	 */
	public static int getOrigHeight() {
		return 93;
	}

	/**
	 * Start at the reported original size of 85 by 93 and are replaced by setDimension;
	 * getIconWidth and getIconHeight return these values.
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
		// Takes the dimension as given, without checks. A zero width or height makes the scale in
		// paintIcon zero, so nothing visible is drawn.
		this.width = dimension.width;
		this.height = dimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy, so the antialiasing, translate and scale below never reach the caller's
		// Graphics; the copy is disposed after painting.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);

		double coef1 = (double) this.width / (double) getOrigWidth();
		double coef2 = (double) this.height / (double) getOrigHeight();
		// Uses the smaller ratio to keep the aspect. For a size of 32 by 32, coef1 is 32/85 ≈
		// 0.376 and coef2 is 32/93 ≈ 0.344, so coef is 0.344. The drawing then fills the height,
		// and the unused width is left empty at the right, since nothing here centers it.
		double coef = Math.min(coef1, coef2);
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		paint(g2d);
		g2d.dispose();
	}
}
