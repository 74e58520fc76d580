/*
 * Draws a fixed vector icon of a screen on a stand above a rounded base, built from filled
 * rectangles, one-unit outline frames and a small rectangle drawn last. paint works in source
 * units inside the box (2,7) to (78,73) that the getOrig methods report. paintIcon scales that box
 * to the icon's width and height on a copy of the caller's graphics, then calls paint. Layers are
 * filled in order, so later ones cover earlier ones; the screen is filled after the stand and
 * hides the stand's top.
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

public class Monitor implements NeonIcon {
	/** Returns false */
	public boolean supportsColorFilter() {
		return false;
	}
	
	/**
	 * Ignores the filter, since every colour in paint is fixed; this matches the false returned by
	 * supportsColorFilter.
	 */
	public void setColorFilter(ColorFilter cf) {
	}
	
    /**
     * Paints the transcoded SVG image.
     *
     * @param g the graphics context to be used for painting the transcoded
     *          SVG image.
     */
    public static void paint(Graphics2D g) {
		
Shape shape = null;
Paint paint = null;
Stroke stroke = null;

float alpha = 1.0f;
// If the caller's composite is a SRC_OVER AlphaComposite, its alpha is carried into every layer
// below, so the icon keeps the caller's opacity. Any other composite counts as alpha 1 and is
// overwritten.
Composite baseComposite = g.getComposite();
if (baseComposite instanceof AlphaComposite) {
AlphaComposite ac = (AlphaComposite) baseComposite;
if (ac.getRule() == AlphaComposite.SRC_OVER)
alpha = ac.getAlpha();
}

// Saved so that the final setTransform returns the caller's transform. Each nested block follows
// the same pattern: save the transform, apply its own, then restore.
AffineTransform defaultTransform_ = g.getTransform();
{
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,-0.0,-0.0));
{
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_0 = g.getTransform();
// All the per-layer transforms are identity, so the saves and restores leave the transform the
// same between layers.
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(176,193,212,255);
// The stand runs from x 32.5 to 47.5 and y 55.5 to 68.5. Its top is covered later by the screen
// fill, which reaches down to y 60.5.
shape = new Rectangle2D.Double(32.5,55.5,15,13);
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_0);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_1 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(102,121,143,255);
// The inner rectangle is drawn clockwise and the outer one counter-clockwise. Under the default
// non-zero winding rule only the one-unit band from x 32 to 48 and y 55 to 69 is filled, which
// outlines the stand.
shape = new GeneralPath();
((GeneralPath)shape).moveTo(47,56);
((GeneralPath)shape).lineTo(47,68);
((GeneralPath)shape).lineTo(33,68);
((GeneralPath)shape).lineTo(33,56);
((GeneralPath)shape).lineTo(47,56);
((GeneralPath)shape).moveTo(48,55);
((GeneralPath)shape).lineTo(32,55);
((GeneralPath)shape).lineTo(32,69);
((GeneralPath)shape).lineTo(48,69);
((GeneralPath)shape).lineTo(48,55);
((GeneralPath)shape).closePath();// closing path 
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_1);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_2 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(194,232,255,255);
// The screen area is filled after the stand, so it covers the stand's upper part.
shape = new Rectangle2D.Double(2.5,7.5,75,53);
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_2);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_3 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(102,121,143,255);
// Uses the same opposite-direction technique as the stand outline to make a one-unit frame from
// (2,7) to (78,61); this frame sets the icon's left, top and right limits.
shape = new GeneralPath();
((GeneralPath)shape).moveTo(77,8);
((GeneralPath)shape).lineTo(77,60);
((GeneralPath)shape).lineTo(3,60);
((GeneralPath)shape).lineTo(3,8);
((GeneralPath)shape).lineTo(77,8);
((GeneralPath)shape).moveTo(78,7);
((GeneralPath)shape).lineTo(2,7);
((GeneralPath)shape).lineTo(2,61);
((GeneralPath)shape).lineTo(78,61);
((GeneralPath)shape).lineTo(78,7);
((GeneralPath)shape).closePath();// closing path 
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_3);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_4 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(102,121,143,255);
// A band across the bottom of the screen, from x 3 to 77 and y 53 to 60, inside the frame's inner
// edge.
shape = new Rectangle2D.Double(3,53,74,7);
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_4);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_5 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(176,193,212,255);
shape = new GeneralPath();
((GeneralPath)shape).moveTo(18.52,72.5);
((GeneralPath)shape).curveTo(18.78315,69.669136,21.156937,67.50327,24,67.5);
((GeneralPath)shape).lineTo(56,67.5);
((GeneralPath)shape).curveTo(58.843063,67.50327,61.21685,69.669136,61.48,72.5);
((GeneralPath)shape).closePath();// closing path 
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_5);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_6 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(102,121,143,255);
shape = new GeneralPath();
((GeneralPath)shape).moveTo(56,68);
((GeneralPath)shape).curveTo(58.376343,67.99951,60.424732,69.67167,60.9,72);
((GeneralPath)shape).lineTo(19.1,72);
((GeneralPath)shape).curveTo(19.57527,69.67167,21.623657,67.99951,24,68);
((GeneralPath)shape).lineTo(56,68);
((GeneralPath)shape).moveTo(56,67);
((GeneralPath)shape).lineTo(24,67);
((GeneralPath)shape).curveTo(20.68629,67,18,69.686295,18,73);
((GeneralPath)shape).lineTo(62,73);
((GeneralPath)shape).curveTo(62,69.686295,59.31371,67,56,67);
((GeneralPath)shape).closePath();// closing path 
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_6);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_7 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(255,238,163,255);
// Drawn last so it sits on top of the bottom band, at x 68 to 74 and y 56 to 58.
shape = new Rectangle2D.Double(68,56,6,2);
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_7);
}
g.setTransform(defaultTransform__0);
}
g.setTransform(defaultTransform_);

}


    /**
     * Returns the X of the bounding box of the original SVG image.
     *
     * @return The X of the bounding box of the original SVG image.
     */
    public static double getOrigX() {
        return 2.0d;
    }

    /**
     * Returns the Y of the bounding box of the original SVG image.
     *
     * @return The Y of the bounding box of the original SVG image.
     */
    public static double getOrigY() {
        return 7.0d;
    }

    /**
     * Returns the width of the bounding box of the original SVG image.
     *
     * @return The width of the bounding box of the original SVG image.
     */
    public static double getOrigWidth() {
        return 76.0d;
    }

    /**
     * Returns the height of the bounding box of the original SVG image.
     *
     * @return The height of the bounding box of the original SVG image.
     */
    public static double getOrigHeight() {
        return 66.0d;
    }

    /**
     * Starts at the source size, 76 by 66, which gives scale 1. setDimension stores a new size
     * without checks, and a null dimension throws NullPointerException.
     */
    int width = (int)getOrigWidth();
    int height = (int)getOrigHeight();
    public int getIconHeight() { return height; }
    public int getIconWidth() { return width; }
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The copy receives the hint, the translations, the clip and the scale, and is disposed
        // after painting, so the caller's graphics state is left alone.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x,y);

        // Example: a 76 by 76 icon gives coef1 1 and coef2 about 1.15, so coef is 1. The drawing
        // keeps its source size, and the width is the axis that fits exactly.
        double coef1 = (double)this.width / (double)getOrigWidth();
        double coef2 = (double)this.height / (double)getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // Set before scaling, so the clip is in pixels and nothing is drawn outside width by
        // height.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Moves the source corner (2,7) to the icon's origin.
        g2d.translate(-getOrigX(), -getOrigY());
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                // For the 76 by 76 example, the shift is (76 - 66) / 2 = 5 source units down,
                // applied after scaling.
                int extraDy = (int)(((double)getOrigWidth() - (double)getOrigHeight()) / 2.0);
                g2d.translate(0, extraDy);
            } else {
                // When the height is the tighter axis, for example 152 by 66, coef is 1 and the
                // shift is (152 / 1 - 76) / 2 = 38, which moves the drawing 38 source units right.
                double extraDx = ((double)this.width / coef - (double)getOrigWidth()) / 2.0;
                g2d.translate(extraDx, 0);
            }
        }
        
        paint(g2d);
        
        g2d.dispose();
    }
    

}
