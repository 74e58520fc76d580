/*
 * Draws a fixed vector icon, a pale yellow envelope with a brown frame and flap plus a green disc
 * holding a white plus sign, and offers it as a resizable Swing icon. The static paint method
 * issues every drawing call in design units, where the artwork spans x 2 to 80 and y 12 to 80.
 * paintIcon maps that space onto the width and height fields. Those fields start at the design
 * size and change only through setDimension, so each call to it affects every later paintIcon.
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
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Addmaillist implements NeonIcon {
	/**
	 * Reports that color filtering is not supported, which matches setColorFilter below keeping
	 * nothing.
	 */
	public boolean supportsColorFilter() {
		return false;
	}

	/**
	 * Accepts and ignores the filter; nothing in paint reads one.
	 */
	public void setColorFilter(ColorFilter cf) {
	}

	/**
	 * Icon Size
	 * X: 2.0
	 * Y: 12.0
	 * Width: 78.0
	 * Height: 68.0
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// The caller's opacity is inherited only when its composite is a SRC_OVER AlphaComposite;
		// any other composite leaves origAlpha at 1, so each layer below is drawn at the caller's
		// alpha times 1.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		// Each group saves the transform, applies a matrix, draws and restores. All these matrices
		// are identity, so the nesting moves nothing, but an offset placed in any of them stays
		// scoped to its group only while the restores keep the reverse order of the saves.
		AffineTransform originalTransform = g.getTransform();

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform1 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, -0.0,-0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform2 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform3 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		// Envelope body: a 75 by 55 rectangle at 2.5, 12.5, whose edges lie on the middle of the
		// one-unit frame drawn next.
		paint = new Color(255, 238, 163, 255);
		shape = new Rectangle2D.Double(2.5, 12.5, 75.0, 55.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform3);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform4 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		paint = new Color(186, 155, 72, 255);
		// Two rectangles traced in opposite directions; under GeneralPath's default non-zero
		// winding rule the inner one cancels the outer, so only a one-unit frame from 2 to 78 and
		// 12 to 68 is filled.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(77.0, 13.0);
		((GeneralPath)shape).lineTo(77.0, 67.0);
		((GeneralPath)shape).lineTo(3.0, 67.0);
		((GeneralPath)shape).lineTo(3.0, 13.0);
		((GeneralPath)shape).lineTo(77.0, 13.0);
		((GeneralPath)shape).moveTo(78.0, 12.0);
		((GeneralPath)shape).lineTo(2.0, 12.0);
		((GeneralPath)shape).lineTo(2.0, 68.0);
		((GeneralPath)shape).lineTo(78.0, 68.0);
		((GeneralPath)shape).lineTo(78.0, 12.0);
		((GeneralPath)shape).lineTo(78.0, 12.0);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform4);

		g.setTransform(savedTransform2);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform5 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		paint = new Color(255, 238, 163, 255);
		// The flap is an open V from the top corners whose curve bottoms out at about 40, 42.5.
		// fill closes it implicitly along y 23.816, repainting the body color inside the V, and
		// the same outline is then stroked.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(2.5, 23.816);
		((GeneralPath)shape).lineTo(34.732, 41.172);
		((GeneralPath)shape).curveTo(38.021, 42.943, 41.979, 42.943, 45.267998, 41.172);
		((GeneralPath)shape).lineTo(77.5, 23.816);
		g.setPaint(paint);
		g.fill(shape);
		paint = new Color(186, 155, 72, 255);
		// Width 1, cap 0 and join 0 are BasicStroke.CAP_BUTT and JOIN_MITER, with miter limit 10
		// and no dash.
		stroke = new BasicStroke(1.0f,0,0,10.0f,null,0.0f);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(2.5, 23.816);
		((GeneralPath)shape).lineTo(34.732, 41.172);
		((GeneralPath)shape).curveTo(38.021, 42.943, 41.979, 42.943, 45.267998, 41.172);
		((GeneralPath)shape).lineTo(77.5, 23.816);
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);
		g.setTransform(savedTransform5);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform6 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform7 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		// Badge disc: four curves approximating a circle of radius 17.5 around 62, 62, overlapping
		// the envelope's bottom right corner.
		paint = new Color(186, 224, 189, 255);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(62.0, 79.5);
		((GeneralPath)shape).curveTo(52.350998, 79.5, 44.5, 71.649, 44.5, 62.0);
		((GeneralPath)shape).curveTo(44.5, 52.350998, 52.351, 44.5, 62.0, 44.5);
		((GeneralPath)shape).curveTo(71.649, 44.5, 79.5, 52.351, 79.5, 62.0);
		((GeneralPath)shape).curveTo(79.5, 71.649, 71.649, 79.5, 62.0, 79.5);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform7);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform8 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform9 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		paint = new Color(94, 156, 118, 255);
		// Circles of radius 17 and 18 traced in opposite directions, so the non-zero fill leaves a
		// one-unit darker ring straddling the disc's edge at 17.5.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(62.0, 45.0);
		((GeneralPath)shape).curveTo(71.374, 45.0, 79.0, 52.626, 79.0, 62.0);
		((GeneralPath)shape).curveTo(79.0, 71.374, 71.374, 79.0, 62.0, 79.0);
		((GeneralPath)shape).curveTo(52.626, 79.0, 45.0, 71.374, 45.0, 62.0);
		((GeneralPath)shape).curveTo(45.0, 52.626, 52.626, 45.0, 62.0, 45.0);
		((GeneralPath)shape).moveTo(62.0, 44.0);
		((GeneralPath)shape).curveTo(52.059, 44.0, 44.0, 52.059, 44.0, 62.0);
		((GeneralPath)shape).curveTo(44.0, 71.941, 52.059, 80.0, 62.0, 80.0);
		((GeneralPath)shape).curveTo(71.941, 80.0, 80.0, 71.941, 80.0, 62.0);
		((GeneralPath)shape).curveTo(80.0, 52.059, 71.941, 44.0, 62.0, 44.0);
		((GeneralPath)shape).lineTo(62.0, 44.0);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform9);

		g.setTransform(savedTransform8);

		g.setTransform(savedTransform6);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform10 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		// Vertical bar of the plus, 20 units long and 4 wide with butt ends; with the horizontal
		// bar below both cross at 62, 62.001.
		paint = new Color(255, 255, 255, 255);
		stroke = new BasicStroke(4.0f,0,0,10.0f,null,0.0f);
		shape = new Line2D.Float(62.0f, 72.001f, 62.0f, 52.001f);
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);
		g.setTransform(savedTransform10);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform savedTransform11 = g.getTransform();
		g.transform(new AffineTransform(1f, 0f,0f, 1f, 0.0,0.0));
		paint = new Color(255, 255, 255, 255);
		stroke = new BasicStroke(4.0f,0,0,10.0f,null,0.0f);
		shape = new Line2D.Float(52.0f, 62.001f, 72.0f, 62.001f);
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);
		g.setTransform(savedTransform11);

		// Only the transform is put back; paint, stroke and composite keep the last values set
		// above.
		g.setTransform(savedTransform1);

		g.setTransform(originalTransform);

	}

	/**
	 * Design-space bounds of the artwork, matching the javadoc on paint; paintIcon uses them to
	 * scale and shift the drawing.
	 */
	public static double getOrigX() {
		return 2.0;
	}

	public static double getOrigY() {
		return 12.0;
	}

	public static double getOrigWidth() {
		return 78.0;
	}

	public static double getOrigHeight() {
		return 68.0;
	}

	/**
	 * Target size in pixels, initially the design size 78 by 68.
	 */
	int width = (int)getOrigWidth();
	int height = (int)getOrigHeight();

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
		// Values are taken as given: a zero width or height makes the scale 0 so nothing shows,
		// and these values also set the clip.
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing on a copy confines paint's state changes, the hint, clip and transforms to this
		// call; dispose releases the copy.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		// A uniform scale from the smaller ratio keeps proportions: for 39 by 68, coef1 is 0.5,
		// coef2 is 1, so coef is 0.5.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is set before scaling, so it is in pixels relative to x, y and hides anything
		// past the target size.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		// When the ratios differ a shift is added in design units after scaling. In the 39 by 68
		// example coef1 < coef2, so diff is (78 - 68) / 2 = 5, moving the drawing down 5 units,
		// 2.5 pixels. The int cast drops any half unit.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				int diff = (int)((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, diff);
			} else {
				int diff = (int)((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(diff, 0);
			}
		}
		Addmaillist.paint(g2d);
		g2d.dispose();
	}

}
