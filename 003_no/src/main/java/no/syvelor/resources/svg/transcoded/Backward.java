/*
 * Draws two identical left-pointing triangles side by side as a Neon icon, each a filled triangle
 * under a one-unit darker outline band. paint works in source coordinates spanning x 13–63 and y
 * 22–58, which getOrigX, getOrigY, getOrigWidth and getOrigHeight report. paintIcon fits that box
 * into the width and height set by setDimension: it clips to that size, scales by the smaller
 * factor, moves the box's corner to the origin and shifts for the aspect difference. Every nested
 * group saves the transform, applies an identity transform and restores the saved value in reverse
 * order, so g's transform on return equals the caller's.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Backward implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	/**
	 * The filter is ignored; the colors in paint are fixed RGB values.
	 */
	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	/** Paints the transcoded SVG image on the specified graphics context. You
	    can install a custom transformation on the graphics context to scale the
	    image.
	    
	    @param g Graphics context.
	*/
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		
		
		// The caller's alpha is kept only when its composite is an AlphaComposite with rule
		// SRC_OVER; any other composite leaves 1, which makes the drawing fully opaque.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = 
										(AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == 
										AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		
AffineTransform originalTransform = g.getTransform();

		// Every group reapplies SRC_OVER at the caller's alpha. g still has this composite on
		// return; paintIcon disposes its copy, so its own caller is unaffected.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
AffineTransform transform1 = g.getTransform();
// Zero-offset identity transforms keep every layer in source coordinates.
g.transform(new AffineTransform(1f,0f,0f,1f,-0.0f,-0.0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
AffineTransform transform2 = g.getTransform();
g.transform(new AffineTransform(1f,0f,0f,1f,0.0f,0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
AffineTransform transform3 = g.getTransform();
g.transform(new AffineTransform(1f,0f,0f,1f,0.0f,0.0f));
// Right triangle first: tip at x 37.878, base at x 62.5 from y 22.954 to 57.046.
paint = new Color(139, 183, 240, 255);
shape = new GeneralPath();
((GeneralPath) shape).moveTo(37.878,40.0);
((GeneralPath) shape).lineTo(62.5,22.954);
((GeneralPath) shape).lineTo(62.5,57.046);
((GeneralPath) shape).closePath();
g.setPaint(paint);
g.fill(shape);
g.setTransform(transform3);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
AffineTransform transform4 = g.getTransform();
g.transform(new AffineTransform(1f,0f,0f,1f,0.0f,0.0f));
paint = new Color(78, 122, 181, 255);
// Outer triangle 37–63 by 22–58 and inner triangle with its tip at 38.757, traced in opposite
// directions, so the non-zero fill leaves a one-unit edge over the lighter fill.
shape = new GeneralPath();
((GeneralPath) shape).moveTo(62.0,23.909);
((GeneralPath) shape).lineTo(62.0,56.092);
((GeneralPath) shape).lineTo(38.757,40.0);
((GeneralPath) shape).lineTo(62.0,23.909);
((GeneralPath) shape).moveTo(63.0,22.0);
((GeneralPath) shape).lineTo(37.0,40.0);
((GeneralPath) shape).lineTo(63.0,58.0);
((GeneralPath) shape).lineTo(63.0,22.0);
((GeneralPath) shape).lineTo(63.0,22.0);
((GeneralPath) shape).closePath();
g.setPaint(paint);
g.fill(shape);
g.setTransform(transform4);
g.setTransform(transform2);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
AffineTransform transform5 = g.getTransform();
g.transform(new AffineTransform(1f,0f,0f,1f,0.0f,0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
AffineTransform transform6 = g.getTransform();
g.transform(new AffineTransform(1f,0f,0f,1f,0.0f,0.0f));
// The left triangle repeats the right one shifted 24 units left (37.878 → 13.878), so the pair
// spans x 13 to 63.
paint = new Color(139, 183, 240, 255);
shape = new GeneralPath();
((GeneralPath) shape).moveTo(13.878,40.0);
((GeneralPath) shape).lineTo(38.5,22.954);
((GeneralPath) shape).lineTo(38.5,57.046);
((GeneralPath) shape).closePath();
g.setPaint(paint);
g.fill(shape);
g.setTransform(transform6);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
AffineTransform transform7 = g.getTransform();
g.transform(new AffineTransform(1f,0f,0f,1f,0.0f,0.0f));
paint = new Color(78, 122, 181, 255);
shape = new GeneralPath();
((GeneralPath) shape).moveTo(38.0,23.909);
((GeneralPath) shape).lineTo(38.0,56.092);
((GeneralPath) shape).lineTo(14.757,40.0);
((GeneralPath) shape).lineTo(38.0,23.909);
((GeneralPath) shape).moveTo(39.0,22.0);
((GeneralPath) shape).lineTo(13.0,40.0);
((GeneralPath) shape).lineTo(39.0,58.0);
((GeneralPath) shape).lineTo(39.0,22.0);
((GeneralPath) shape).lineTo(39.0,22.0);
((GeneralPath) shape).closePath();
g.setPaint(paint);
g.fill(shape);
g.setTransform(transform7);
g.setTransform(transform5);
g.setTransform(transform1);
// Ends at the transform saved on entry; the earlier restores already reach this value because
// every step was an identity.
g.setTransform(originalTransform);

		}

	/**
	 * Top-left corner of the outer outlines, x 13 and y 22; paintIcon subtracts these so the
	 * drawing starts at 0,0.
	 */
	public static double getOrigX() {
		return 13;
	}

	public static double getOrigY() {
		return 22;
	}

	/** Returns the width of this transcoded SVG image. 
	    
	    @return Width of this transcoded SVG image.
	*/
	public static double getOrigWidth() {
		return 50;
	}

	/** Returns the height of this transcoded SVG image. 
	 
	    @return Height of this transcoded SVG image.
	*/
	public static double getOrigHeight() {
		return 36;
	}

	/**
	 * The default icon size is 50x36; the casts are exact because both values are whole numbers.
	 */
	int width = (int) getOrigWidth();
	int height = (int) getOrigHeight();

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
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

		g2d.translate(x, y);
		// calculate the scaling factors based on specified width and height
		double coef1 = this.width / getOrigWidth();
		double coef2 = this.height / getOrigHeight();
		// use the smaller factor so the image keeps its aspect ratio
		final double coef = Math.min(coef1, coef2);

		// The clip uses the unscaled requested size, so nothing is drawn outside the icon's box.
		g2d.clipRect(0, 0, this.width, this.height);
		
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());

		// Example: a size of 36x36 gives coef1 0.72 and coef2 1, so coef is 0.72. extraDy is (50 −
		// 36)/2 = 7 source units, which becomes 7·0.72 = 5.04 pixels and centers the
		// 25.92-pixel-tall drawing in 36.
		if (coef1 != coef2) {
			// center the icon inside the specified dimension
			if (coef1 < coef2) {
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				// Here half the spare width, in source units, moves the drawing to the right.
				double extraDx = (this.width / coef - getOrigWidth()) / 2;
				g2d.translate(extraDx, 0);
			}
		}

		paint(g2d);
		g2d.dispose();
	}

}
