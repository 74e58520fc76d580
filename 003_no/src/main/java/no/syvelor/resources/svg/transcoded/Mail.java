/*
 * Draws an envelope-shaped icon with Java2D vector shapes and hands it to Swing through the
 * NeonIcon interface. The static paint method draws in a fixed native space whose drawn area is
 * the box from (2, 12) to (78, 68), which getOrigX/Y/Width/Height report. paintIcon maps that box
 * into the width and height held by the instance, which setDimension can change, and then calls
 * paint on a copy of the caller's Graphics.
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

public class Mail implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		// Colour filters are not supported here, so setColorFilter below accepts a filter and
		// ignores it.
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// An SRC_OVER alpha already set on the Graphics is kept as origAlpha and multiplied into
		// every layer's composite; any other composite falls back to full opacity.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		AffineTransform defaultTransform = g.getTransform();

		// Each nested layer saves the current transform, sets the composite and applies its own
		// transform, which is the identity here; the saved transforms are restored in reverse
		// order as the layers end.
		AffineTransform layer1Transform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));

		AffineTransform layer2Transform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		AffineTransform layer3Transform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(255, 238, 163, 255);
		// Light body of the envelope, inset half a unit so that the 1-unit border drawn next is
		// centred on its edge.
		shape = new Rectangle2D.Double(2.5, 12.5, 75.0, 55.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(layer3Transform);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		AffineTransform layer3bTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(186, 155, 72, 255);
		// Two rectangles are traced in opposite directions, so under GeneralPath's default
		// non-zero winding rule the inner one cancels out. Only the 1-unit band between them, x 2
		// to 3 and 77 to 78, y 12 to 13 and 67 to 68, is filled, forming the border.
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
		g.setTransform(layer3bTransform);
		g.setTransform(layer2Transform);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		AffineTransform layer2bTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(255, 238, 163, 255);
		// The flap is an open path, and fill closes it with a straight line from (77.5, 23.816)
		// back to (2.5, 23.816), giving a light wedge over the body.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(2.5, 23.816);
		((GeneralPath)shape).lineTo(34.732, 41.172);
		((GeneralPath)shape).curveTo(38.021, 42.943, 41.979, 42.943, 45.267998, 41.172);
		((GeneralPath)shape).lineTo(77.5, 23.816);
		g.setPaint(paint);
		g.fill(shape);

		paint = new Color(186, 155, 72, 255);
		// The same flap path is then stroked 1 unit wide, so the V-shaped edge gets the dark
		// colour but the implicit closing line does not.
		stroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, null, 0.0f);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(2.5, 23.816);
		((GeneralPath)shape).lineTo(34.732, 41.172);
		((GeneralPath)shape).curveTo(38.021, 42.943, 41.979, 42.943, 45.267998, 41.172);
		((GeneralPath)shape).lineTo(77.5, 23.816);
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);
		g.setTransform(layer2bTransform);
		g.setTransform(layer1Transform);

		// Only the transform is put back to the caller's value; the composite is left at SRC_OVER
		// with origAlpha.
		g.setTransform(defaultTransform);
	}

	/**
	 * The native bounds match the outer border, 2 to 78 by 12 to 68, so the icon's natural size is
	 * 76 by 56.
	 */
	public static double getOrigX() {
		return 2.0;
	}

	public static double getOrigY() {
		return 12.0;
	}

	public static double getOrigWidth() {
		return 76.0;
	}

	public static double getOrigHeight() {
		return 56.0;
	}

	/**
	 * Current icon size in pixels. It starts at the native 76 by 56, truncated to int, and
	 * setDimension replaces it.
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
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so that the hint, translation, clip and scale below do not leak to the
		// caller; the copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		// The smaller ratio keeps the proportions. At 38 by 38, coef1 is 0.5 and coef2 is about
		// 0.68, so coef is 0.5 and the 76 by 56 art becomes 38 by 28 pixels.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is set before scaling, so it is measured in pixels from the icon's origin.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		// When width limits the scale, as in the 38 by 38 case, the art moves down (76 - 56) / 2 =
		// 10 native units, which is 5 pixels at coef 0.5. When height limits it, the art moves by
		// (56 - 76) / 2 = -10 units along x.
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
