/*
 * Paints a fixed vector drawing with Java2D and serves it as a resizable NeonIcon. The drawing is
 * a one-unit stroked line with rounded corners, plus four round markers along it, each a light
 * disk, a darker ring and a small dot. The static paint method draws everything in the drawing's
 * own coordinates, which run from about (2,6) to (78,75). paintIcon maps those coordinates onto
 * the icon's current pixel size. That size comes from the constructor or from a later setDimension
 * call, so setDimension must run before paintIcon for a new size to show.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Only the pixel size is per instance; the drawing itself is static and identical for every
 * instance.
 */
public class Connection implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		// Reports no color-filter support, so the fixed colors in paint are always used as they
		// stand.
		return false;
	}

	/**
	 * Stores nothing, so calling it never changes the output of paint.
	 */
	public void setColorFilter(ColorFilter colorFilter) {
	}
	/**
	 * Expects g to be already transformed so that one drawing unit maps to the wanted size;
	 * paintIcon sets this up. The transform is back to its entry value on return.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// origAlpha inherits the caller's translucency only from an SRC_OVER AlphaComposite; any
		// other composite counts as fully opaque (1.0). For example, a caller composite of
		// SRC_OVER at 0.5 makes every shape below paint at half opacity.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		// Kept so the final setTransform can undo every nested transform change, whatever order
		// the groups restore in.
		AffineTransform initialTransform = g.getTransform();

		// The composite is reset at the start of every group; with the factor 1.0, all groups
		// share the same alpha.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform1 = g.getTransform();
		// Every AffineTransform in this method is the identity (scale 1, zero shear, zero
		// translation). Each save, transform and restore pair therefore leaves the coordinates
		// unchanged and only marks a group.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Stroke color of the connecting line.
		paint = new Color(120, 139, 156, 255);
		// Width 1 with cap 2 (CAP_SQUARE), join 0 (JOIN_MITER), miter limit 10 and no dash
		// pattern.
		stroke = new BasicStroke(1.0f, 2, 0, 10.000000f, null, 0.000000f);
		// The path runs left from (71,12.5), turns down at x=8.5, runs right at y=40.5, down at
		// x=71.5 and left again, ending at (9,68.5). Each corner is a quarter circle of radius 7
		// drawn as a cubic curve, with control points offset by 3.866, which is about 7 × 0.5523.
		// The .5 coordinates put the one-unit stroke on whole pixel rows and columns when the
		// scale is 1.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(71.000000, 12.500000);
		((GeneralPath) shape).lineTo(15.500000, 12.500000);
		((GeneralPath) shape).curveTo(11.634000, 12.500000, 8.500000, 15.634000, 8.500000, 19.500000);
		((GeneralPath) shape).lineTo(8.500000, 33.500000);
		((GeneralPath) shape).curveTo(8.500000, 37.366000, 11.634000, 40.500000, 15.500000, 40.500000);
		((GeneralPath) shape).lineTo(64.500000, 40.500000);
		((GeneralPath) shape).curveTo(68.366000, 40.500000, 71.500000, 43.634000, 71.500000, 47.500000);
		((GeneralPath) shape).lineTo(71.500000, 61.500000);
		((GeneralPath) shape).curveTo(71.500000, 65.366000, 68.366000, 68.500000, 64.500000, 68.500000);
		((GeneralPath) shape).lineTo(9.000000, 68.500000);
		g.setPaint(paint);
		g.setStroke(stroke);
		// draw rather than fill, so only the outline with the stroke above is painted.
		g.draw(shape);
		g.setTransform(savedTransform2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform4 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#8bb7f0
		paint = new Color(139, 183, 240, 255);
		// Disk of radius 6 centred on (71.5,12.5), which covers the line's start point (71,12.5).
		shape = new Ellipse2D.Double(65.500000, 6.500000, 12.000000, 12.000000);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform4);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#4e7ab5
		paint = new Color(78, 122, 181, 255);
		// Two circles around (71.5,12.5): an inner one of radius 5.5 traced clockwise on screen,
		// and an outer one of radius 6.5 traced the other way. GeneralPath defaults to the
		// non-zero winding rule, so the opposite directions cancel inside. The fill is a ring one
		// unit wide, spanning 5.5 to 6.5, that edges the disk.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(71.500000, 7.000000);
		((GeneralPath) shape).curveTo(74.533000, 7.000000, 77.000000, 9.467000, 77.000000, 12.500000);
		((GeneralPath) shape).curveTo(77.000000, 15.533000, 74.533000, 18.000000, 71.500000, 18.000000);
		((GeneralPath) shape).curveTo(68.467000, 18.000000, 66.000000, 15.533000, 66.000000, 12.500000);
		((GeneralPath) shape).curveTo(66.000000, 9.467000, 68.467000, 7.000000, 71.500000, 7.000000);
		((GeneralPath) shape).moveTo(71.500000, 6.000000);
		((GeneralPath) shape).curveTo(67.910000, 6.000000, 65.000000, 8.910000, 65.000000, 12.500000);
		((GeneralPath) shape).curveTo(65.000000, 16.090000, 67.910000, 19.000000, 71.500000, 19.000000);
		((GeneralPath) shape).curveTo(75.090000, 19.000000, 78.000000, 16.090000, 78.000000, 12.500000);
		((GeneralPath) shape).curveTo(78.000000, 8.910000, 75.090000, 6.000000, 71.500000, 6.000000);
		((GeneralPath) shape).lineTo(71.500000, 6.000000);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		// Undoes the inner group and then the outer one, in nesting order.
		g.setTransform(savedTransform5);
		g.setTransform(savedTransform3);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform6 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform7 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#6399e0
		paint = new Color(99, 153, 224, 255);
		// Dot of radius 2.5 on the same centre, drawn last so it sits on top of the disk.
		shape = new Ellipse2D.Double(69.000000, 10.000000, 5.000000, 5.000000);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform7);
		g.setTransform(savedTransform6);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform8 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform9 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#8bb7f0
		paint = new Color(139, 183, 240, 255);
		// Second marker, centred on (8.5,26.5), which lies on the line's left vertical run (x=8.5,
		// y 19.5 to 33.5).
		shape = new Ellipse2D.Double(2.500000, 20.500000, 12.000000, 12.000000);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform9);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform10 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#4e7ab5
		paint = new Color(78, 122, 181, 255);
		// Same ring construction as the first marker, moved to centre (8.5,26.5).
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(8.500000, 21.000000);
		((GeneralPath) shape).curveTo(11.533000, 21.000000, 14.000000, 23.467000, 14.000000, 26.500000);
		((GeneralPath) shape).curveTo(14.000000, 29.533000, 11.533000, 32.000000, 8.500000, 32.000000);
		((GeneralPath) shape).curveTo(5.467000, 32.000000, 3.000000, 29.533000, 3.000000, 26.500000);
		((GeneralPath) shape).curveTo(3.000000, 23.467000, 5.467000, 21.000000, 8.500000, 21.000000);
		((GeneralPath) shape).moveTo(8.500000, 20.000000);
		((GeneralPath) shape).curveTo(4.910000, 20.000000, 2.000000, 22.910000, 2.000000, 26.500000);
		((GeneralPath) shape).curveTo(2.000000, 30.090000, 4.910000, 33.000000, 8.500000, 33.000000);
		((GeneralPath) shape).curveTo(12.090000, 33.000000, 15.000000, 30.090000, 15.000000, 26.500000);
		((GeneralPath) shape).curveTo(15.000000, 22.910000, 12.090000, 20.000000, 8.500000, 20.000000);
		((GeneralPath) shape).lineTo(8.500000, 20.000000);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform10);
		g.setTransform(savedTransform8);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform11 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform12 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#6399e0
		paint = new Color(99, 153, 224, 255);
		// Centre dot of the second marker.
		shape = new Ellipse2D.Double(6.000000, 24.000000, 5.000000, 5.000000);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform12);
		g.setTransform(savedTransform11);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform13 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform14 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#8bb7f0
		paint = new Color(139, 183, 240, 255);
		// Third marker, centred on (71.5,54.5), which lies on the right vertical run (x=71.5, y
		// 47.5 to 61.5).
		shape = new Ellipse2D.Double(65.500000, 48.500000, 12.000000, 12.000000);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform14);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform15 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#4e7ab5
		paint = new Color(78, 122, 181, 255);
		// Ring of the third marker, with the same radii of 5.5 and 6.5.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(71.500000, 49.000000);
		((GeneralPath) shape).curveTo(74.533000, 49.000000, 77.000000, 51.467000, 77.000000, 54.500000);
		((GeneralPath) shape).curveTo(77.000000, 57.533000, 74.533000, 60.000000, 71.500000, 60.000000);
		((GeneralPath) shape).curveTo(68.467000, 60.000000, 66.000000, 57.533000, 66.000000, 54.500000);
		((GeneralPath) shape).curveTo(66.000000, 51.467000, 68.467000, 49.000000, 71.500000, 49.000000);
		((GeneralPath) shape).moveTo(71.500000, 48.000000);
		((GeneralPath) shape).curveTo(67.910000, 48.000000, 65.000000, 50.910000, 65.000000, 54.500000);
		((GeneralPath) shape).curveTo(65.000000, 58.090000, 67.910000, 61.000000, 71.500000, 61.000000);
		((GeneralPath) shape).curveTo(75.090000, 61.000000, 78.000000, 58.090000, 78.000000, 54.500000);
		((GeneralPath) shape).curveTo(78.000000, 50.910000, 75.090000, 48.000000, 71.500000, 48.000000);
		((GeneralPath) shape).lineTo(71.500000, 48.000000);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform15);
		g.setTransform(savedTransform13);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform16 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform17 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#6399e0
		paint = new Color(99, 153, 224, 255);
		// Centre dot of the third marker.
		shape = new Ellipse2D.Double(69.000000, 52.000000, 5.000000, 5.000000);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform17);
		g.setTransform(savedTransform16);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform18 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform19 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#8bb7f0
		paint = new Color(139, 183, 240, 255);
		// Fourth marker, centred on (8.5,68.5), close to the line's end point (9,68.5).
		shape = new Ellipse2D.Double(2.500000, 62.500000, 12.000000, 12.000000);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform19);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform20 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#4e7ab5
		paint = new Color(78, 122, 181, 255);
		// Ring of the fourth marker.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(8.500000, 63.000000);
		((GeneralPath) shape).curveTo(11.533000, 63.000000, 14.000000, 65.467000, 14.000000, 68.500000);
		((GeneralPath) shape).curveTo(14.000000, 71.533000, 11.533000, 74.000000, 8.500000, 74.000000);
		((GeneralPath) shape).curveTo(5.467000, 74.000000, 3.000000, 71.533000, 3.000000, 68.500000);
		((GeneralPath) shape).curveTo(3.000000, 65.467000, 5.467000, 63.000000, 8.500000, 63.000000);
		((GeneralPath) shape).moveTo(8.500000, 62.000000);
		((GeneralPath) shape).curveTo(4.910000, 62.000000, 2.000000, 64.910000, 2.000000, 68.500000);
		((GeneralPath) shape).curveTo(2.000000, 72.090000, 4.910000, 75.000000, 8.500000, 75.000000);
		((GeneralPath) shape).curveTo(12.090000, 75.000000, 15.000000, 72.090000, 15.000000, 68.500000);
		((GeneralPath) shape).curveTo(15.000000, 64.910000, 12.090000, 62.000000, 8.500000, 62.000000);
		((GeneralPath) shape).lineTo(8.500000, 62.000000);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform20);
		g.setTransform(savedTransform18);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform21 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1.0 * origAlpha));
		AffineTransform savedTransform22 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fill: fill:#6399e0
		paint = new Color(99, 153, 224, 255);
		// Centre dot of the fourth marker, the last shape painted.
		shape = new Ellipse2D.Double(6.000000, 66.000000, 5.000000, 5.000000);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform22);
		g.setTransform(savedTransform21);
		g.setTransform(savedTransform1);

		// Puts back the transform the caller passed in, so painting leaves it unchanged.
		g.setTransform(initialTransform);
	}

	/**
	 * Returns the X of the bounding box of the original SVG image.
	 * 
	 * @return The X of the bounding box of the original SVG image.
	 */
	public static double getOrigX() {
		// Leftmost extent of the drawing: the left rings' outer edge reaches x = 8.5 − 6.5 = 2.
		return 2.0;
	}

	/**
	 * Returns the Y of the bounding box of the original SVG image.
	 * 
	 * @return The Y of the bounding box of the original SVG image.
	 */
	public static double getOrigY() {
		// Topmost extent: the top-right ring's outer edge reaches y = 12.5 − 6.5 = 6.
		return 6.0;
	}

	/**
	 * Returns the width of the bounding box of the original SVG image.
	 * 
	 * @return The width of the bounding box of the original SVG image.
	 */
	public static double getOrigWidth() {
		// 78 − 2 = 76, where 78 is the right rings' outer edge at 71.5 + 6.5.
		return 76.0;
	}

	/**
	 * Returns the height of the bounding box of the original SVG image.
	 * 
	 * @return The height of the bounding box of the original SVG image.
	 */
	public static double getOrigHeight() {
		// 75 − 6 = 69, where 75 is the bottom ring's outer edge at 68.5 + 6.5.
		return 69.0;
	}
	
	/**
	 * Current icon size in pixels; paintIcon uses it both as the clip and to derive the scale.
	 */
	int width;
	int height;
	
	/**
	 * Starts at the drawing's own size, 76×69, so the default scale is exactly 1.
	 */
	public Connection() {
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
		// Takes the new size without checks. A zero width or height gives a scale of 0, so nothing
		// visible is painted, and a null argument throws a NullPointerException.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}
	
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Draws on a copy, so the clip, transform, hints and composite changed here never reach
		// the caller's Graphics.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Per-axis scale factors. The smaller one is used for both axes to keep the aspect ratio.
		// For example, 38×69 gives coef1 0.5, coef2 1.0 and coef 0.5, so the drawing covers
		// 38×34.5 pixels.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);
		g2d.translate(x, y);
		
		// Clipping happens in pixel space, after the translate and before the scale, so nothing
		// paints outside the icon's rectangle.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Applied after the scale, so the shift is in drawing units and moves the point (2,6) to
		// the icon's corner.
		g2d.translate(-getOrigX(), -getOrigY());
		// No extra shift when both factors match, as at the default 76×69.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				// (76 − 69) / 2 = 3.5, truncated to 3 drawing units downward. At coef 0.5 that is
				// 1.5 pixels.
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
				g2d.translate(0, extraDy);
			} else {
				// (69 − 76) / 2 = −3.5, truncated toward zero to −3, so the drawing moves 3 units
				// to the left.
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0);
				g2d.translate(extraDx, 0);
			}
		}
		Connection.paint(g2d);
		// Releases the copy made at the start; the caller's Graphics stays as it was.
		g2d.dispose();
	}
}
