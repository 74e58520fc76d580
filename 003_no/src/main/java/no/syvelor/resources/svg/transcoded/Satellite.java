/*
 * Draws one fixed vector icon with Java2D and offers it as a resizable NeonIcon. The static paint
 * method fills a series of hard-coded shapes in a unit space that it first scales by 12. paintIcon
 * works on a copy of the caller's Graphics: it turns on antialiasing, moves to (x, y) and scales
 * uniformly so the drawing fits the current width and height, then calls paint. width and height
 * start at the original size and change only through setDimension.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Satellite implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		// Always false, which tells callers that setColorFilter has no effect on the colors drawn.
		return false;
	}

	/**
	 * The body is empty, so any filter passed in is dropped.
	 */
	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	/**
	 * Restores g's transform before returning, because the transform saved first is popped last,
	 * but it leaves g's paint set to the last color used.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		// A SRC_OVER composite has its alpha read into origAlpha; any other rule keeps 1.0.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		java.util.LinkedList<AffineTransform> transformations = new java.util.LinkedList<AffineTransform>();
		// This transform is popped at the very end so the caller gets its transform back; every
		// push below needs a matching pop.
		transformations.push(g.getTransform());
		// Applies a uniform scale of 12 on top of the caller's transform, so the point (26, 28)
		// lands at (312, 336) before paintIcon's own scaling.
		g.transform(new AffineTransform(12.0f, 0.0f, 0.0f, 12.0f, 0.0f, 0.0f));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(26.0, 28.0);
		((GeneralPath) shape).lineTo(25.0, 28.0);
		((GeneralPath) shape).lineTo(25.0, 13.0);
		((GeneralPath) shape).lineTo(11.0, 13.0);
		((GeneralPath) shape).lineTo(11.0, 12.0);
		((GeneralPath) shape).lineTo(26.0, 12.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x36404d));
		g.fill(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(6.5, 35.5);
		((GeneralPath) shape).lineTo(6.5, 34.146);
		((GeneralPath) shape).lineTo(13.274, 23.5);
		((GeneralPath) shape).lineTo(14.5, 23.5);
		((GeneralPath) shape).lineTo(14.5, 35.5);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x8bb7f0));
		g.fill(shape);
		// Combines an inner and an outer contour of the same region in one path, filled in a
		// darker blue than the previous shape to give it an edge.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(14.0, 24.0);
		((GeneralPath) shape).lineTo(14.0, 35.0);
		((GeneralPath) shape).lineTo(7.0, 35.0);
		((GeneralPath) shape).lineTo(7.0, 34.291);
		((GeneralPath) shape).lineTo(13.549, 24.0);
		((GeneralPath) shape).lineTo(14.0, 24.0);
		((GeneralPath) shape).moveTo(15.0, 23.0);
		((GeneralPath) shape).lineTo(13.0, 23.0);
		((GeneralPath) shape).lineTo(6.0, 34.0);
		((GeneralPath) shape).lineTo(6.0, 36.0);
		((GeneralPath) shape).lineTo(15.0, 36.0);
		((GeneralPath) shape).lineTo(15.0, 23.0);
		((GeneralPath) shape).lineTo(15.0, 23.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x4e7ab5));
		g.fill(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(22.574, 32.5);
		((GeneralPath) shape).curveTo(18.013, 32.5, 13.726, 30.723999, 10.500999,
				27.5);
		((GeneralPath) shape).curveTo(3.962, 20.96, 3.846, 10.394, 10.152, 3.712);
		((GeneralPath) shape).lineTo(34.288002, 27.848);
		((GeneralPath) shape).curveTo(31.107, 30.852, 26.967, 32.5, 22.574, 32.5);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0xc2e8ff));
		g.fill(shape);
		// Again pairs an inner contour with an outer one, edging the light fill drawn just before.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(10.168, 4.435);
		((GeneralPath) shape).lineTo(33.565, 27.831999);
		((GeneralPath) shape).curveTo(30.531, 30.527, 26.666, 32.0, 22.574, 32.0);
		((GeneralPath) shape).curveTo(18.147, 32.0, 13.985, 30.276001,
				10.855, 27.146);
		((GeneralPath) shape).curveTo(4.63, 20.921, 4.401, 10.936, 10.168, 4.435);
		((GeneralPath) shape).moveTo(10.147, 3.0);
		((GeneralPath) shape).curveTo(3.2840004, 9.863, 3.2840004, 20.99,
				10.147, 27.853);
		((GeneralPath) shape).curveTo(13.579, 31.284, 18.076, 33.0, 22.574, 33.0);
		((GeneralPath) shape).curveTo(27.071, 33.0, 31.569, 31.284, 35.0, 27.853);
		((GeneralPath) shape).lineTo(10.147, 3.0);
		((GeneralPath) shape).lineTo(10.147, 3.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x7496c4));
		g.fill(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(2.5, 38.5);
		((GeneralPath) shape).lineTo(2.5, 36.0);
		((GeneralPath) shape).curveTo(2.5, 35.173, 3.1729999, 34.5, 4.0, 34.5);
		((GeneralPath) shape).lineTo(15.0, 34.5);
		((GeneralPath) shape).curveTo(15.827, 34.5, 16.5, 35.173, 16.5, 36.0);
		((GeneralPath) shape).lineTo(16.5, 38.5);
		((GeneralPath) shape).lineTo(2.5, 38.5);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0xc2e8ff));
		g.fill(shape);
		// This is the rounded base again, as an inner and an outer contour one unit apart, filled
		// in the edge color.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(15.0, 35.0);
		((GeneralPath) shape).curveTo(15.551, 35.0, 16.0, 35.449, 16.0, 36.0);
		((GeneralPath) shape).lineTo(16.0, 38.0);
		((GeneralPath) shape).lineTo(3.0, 38.0);
		((GeneralPath) shape).lineTo(3.0, 36.0);
		((GeneralPath) shape).curveTo(3.0, 35.449, 3.449, 35.0, 4.0, 35.0);
		((GeneralPath) shape).lineTo(15.0, 35.0);
		((GeneralPath) shape).moveTo(15.0, 34.0);
		((GeneralPath) shape).lineTo(4.0, 34.0);
		((GeneralPath) shape).curveTo(2.895, 34.0, 2.0, 34.895, 2.0, 36.0);
		((GeneralPath) shape).lineTo(2.0, 39.0);
		((GeneralPath) shape).lineTo(17.0, 39.0);
		((GeneralPath) shape).lineTo(17.0, 36.0);
		((GeneralPath) shape).curveTo(17.0, 34.895, 16.105, 34.0, 15.0, 34.0);
		((GeneralPath) shape).lineTo(15.0, 34.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x7496c4));
		g.fill(shape);
		shape = new Ellipse2D.Double(24.5, 10.5, 3.0, 3.0);
		g.setPaint(new Color(0x4b6477));
		g.fill(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(26.0, 11.0);
		((GeneralPath) shape).curveTo(26.551, 11.0, 27.0, 11.449, 27.0, 12.0);
		((GeneralPath) shape).curveTo(27.0, 12.551, 26.551, 13.0, 26.0, 13.0);
		((GeneralPath) shape).curveTo(25.449, 13.0, 25.0, 12.551, 25.0, 12.0);
		((GeneralPath) shape).curveTo(25.0, 11.449, 25.449, 11.0, 26.0, 11.0);
		((GeneralPath) shape).moveTo(26.0, 10.0);
		((GeneralPath) shape).curveTo(24.895, 10.0, 24.0, 10.895, 24.0, 12.0);
		((GeneralPath) shape).curveTo(24.0, 13.105, 24.895, 14.0, 26.0, 14.0);
		((GeneralPath) shape).curveTo(27.105, 14.0, 28.0, 13.105, 28.0, 12.0);
		((GeneralPath) shape).curveTo(28.0, 10.895, 27.105, 10.0, 26.0, 10.0);
		((GeneralPath) shape).lineTo(26.0, 10.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x36404d));
		g.fill(shape);
		// Saves the scaled transform so the rotation below applies to the next rectangle only.
		transformations.push(g.getTransform());
		// With m00 = -0.7071, m10 = 0.7071, m01 = -0.7071 and m11 = -0.7071 this rotates by 135
		// degrees (cos = -0.7071, sin = 0.7071) and then translates, on top of the scale of 12.
		g.transform(new AffineTransform(-0.7071f, 0.7071f, -0.7071f, -0.7071f,
				57.3701f, -8.7635f));
		shape = new Rectangle2D.Double(28.878999710083008, 6.585999965667725,
				3.243000030517578, 1.8289999961853027);
		g.setPaint(new Color(0x99c99e));
		g.fill(shape);
		// Returns to the scale-only transform, so the following path is drawn without the
		// rotation.
		g.setTransform(transformations.pop());
		// Draws the border of the rotated rectangle as a diamond in unrotated coordinates, as an
		// inner and an outer contour.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(31.0, 6.414);
		((GeneralPath) shape).lineTo(31.586, 7.0);
		((GeneralPath) shape).lineTo(30.0, 8.586);
		((GeneralPath) shape).lineTo(29.414, 8.0);
		((GeneralPath) shape).lineTo(31.0, 6.414);
		((GeneralPath) shape).moveTo(31.0, 5.0);
		((GeneralPath) shape).lineTo(28.0, 8.0);
		((GeneralPath) shape).lineTo(30.0, 10.0);
		((GeneralPath) shape).lineTo(33.0, 7.0);
		((GeneralPath) shape).lineTo(31.0, 5.0);
		((GeneralPath) shape).lineTo(31.0, 5.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x5e9c76));
		g.fill(shape);
		// The second rectangle and border repeat the first, shifted by +4 in x and -4 in y: 28.879
		// becomes 32.879 and 6.586 becomes 2.586.
		transformations.push(g.getTransform());
		g.transform(new AffineTransform(-0.7071f, 0.7071f, -0.7071f, -0.7071f,
				61.3701f, -18.4203f));
		shape = new Rectangle2D.Double(32.87900161743164, 2.5859999656677246,
				3.243000030517578, 1.8289999961853027);
		g.setPaint(new Color(0x99c99e));
		g.fill(shape);
		g.setTransform(transformations.pop());
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(35.0, 2.414);
		((GeneralPath) shape).lineTo(35.586, 3.0);
		((GeneralPath) shape).lineTo(34.0, 4.586);
		((GeneralPath) shape).lineTo(33.414, 4.0);
		((GeneralPath) shape).lineTo(35.0, 2.414);
		((GeneralPath) shape).moveTo(35.0, 1.0);
		((GeneralPath) shape).lineTo(32.0, 4.0);
		((GeneralPath) shape).lineTo(34.0, 6.0);
		((GeneralPath) shape).lineTo(37.0, 3.0);
		((GeneralPath) shape).lineTo(35.0, 1.0);
		((GeneralPath) shape).lineTo(35.0, 1.0);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(0x5e9c76));
		g.fill(shape);
		// Pops the transform saved at the start, so g ends with the transform it came in with.
		g.setTransform(transformations.pop());
	}

	/**
	 * 24 is 2 × 12, the smallest x used by any path (2.0) times the scale in paint.
	 */
	public static int getOrigX() {
		return 24;
	}

	/**
	 * 12 is 1 × 12, the smallest y used by any path (1.0) times the scale.
	 */
	public static int getOrigY() {
		return 12;
	}

	/**
	 * 420 is (37 − 2) × 12, the horizontal span of the paths after scaling.
	 */
	public static int getOrigWidth() {
		return 420;
	}

	/**
	 * 456 is (39 − 1) × 12, the vertical span of the paths after scaling.
	 */
	public static int getOrigHeight() {
		return 456;
	}

	/**
	 * Per-instance target size, which starts at 420 × 456; only setDimension changes it.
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
		// A null dimension throws NullPointerException here; zero or negative sizes are stored as
		// given.
		width = dimension.width;
		height = dimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the hint, translation and scale never reach the caller's Graphics;
		// the copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		// Translating before scaling keeps x and y in the caller's units rather than scaled ones.
		g2d.translate(x, y);
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		// Taking the smaller factor keeps the aspect ratio: setDimension(210, 456) gives 0.5 and
		// 1.0, so coef is 0.5 and the drawing fits 210 × 228. A width of 0 gives coef 0, and
		// nothing visible is drawn.
		double coef = Math.min(coef1, coef2);
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		paint(g2d);
		g2d.dispose();
	}
}
