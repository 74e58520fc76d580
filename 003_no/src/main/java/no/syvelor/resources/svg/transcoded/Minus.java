/*
 * Draws a fixed vector icon: a filled disc of radius 37.5 centred on (40,40), a ring one unit wide
 * around its edge, and a white bar across the middle. The static paint method draws in source
 * units. The getOrig methods give the bounding box (2,2) to (78,78). paintIcon uses that box to
 * map the source units onto the current width and height, on a copy of the caller's graphics, and
 * then calls paint. The only per-instance state is the width and height, which only setDimension
 * changes.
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

public class Minus implements NeonIcon {
	/** Returns false */
	public boolean supportsColorFilter() {
		return false;
	}
	
	/**
	 * Does nothing, because every colour in paint is fixed; this matches supportsColorFilter
	 * returning false.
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
// If the caller's composite is a SRC_OVER AlphaComposite, its alpha (say 0.5) is reused in every
// layer below, so the whole icon fades together. Any other composite counts as alpha 1 and is
// replaced.
Composite baseComposite = g.getComposite();
if (baseComposite instanceof AlphaComposite) {
AlphaComposite ac = (AlphaComposite) baseComposite;
if (ac.getRule() == AlphaComposite.SRC_OVER)
alpha = ac.getAlpha();
}

// Every nested block saves the transform, applies its own and restores it afterwards, so no
// layer's transform reaches the next one; the last restore hands back the caller's transform.
AffineTransform defaultTransform_ = g.getTransform();
{
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,-0.0,-0.0));
{
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_0 = g.getTransform();
// This is an identity transform, so only the save and restore around it matter.
g.transform(new AffineTransform(1,0,0,1,0,0));
{
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_0_0 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(247,143,143,255);
// Four cubic curves through (40,2.5), (2.5,40), (40,77.5) and (77.5,40) approximate a circle of
// radius 37.5 about (40,40).
shape = new GeneralPath();
((GeneralPath)shape).moveTo(40,77.5);
((GeneralPath)shape).curveTo(19.322,77.5,2.5,60.678,2.5,40);
((GeneralPath)shape).curveTo(2.5,19.321999,19.322,2.5,40,2.5);
((GeneralPath)shape).curveTo(60.678,2.5,77.5,19.322,77.5,40);
((GeneralPath)shape).curveTo(77.5,60.678,60.678,77.5,40,77.5);
((GeneralPath)shape).closePath();// closing path 
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_0_0);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_0_1 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(199,67,67,255);
// The path holds a circle of radius 37 drawn clockwise and one of radius 38 drawn
// counter-clockwise. Under GeneralPath's default non-zero winding rule the inner circle cancels,
// so only a one-unit ring over the disc's edge is filled.
shape = new GeneralPath();
((GeneralPath)shape).moveTo(40,3);
((GeneralPath)shape).curveTo(60.402,3,77,19.598,77,40);
((GeneralPath)shape).curveTo(77,60.402,60.402,77,40,77);
((GeneralPath)shape).curveTo(19.598,77,3,60.402,3,40);
((GeneralPath)shape).curveTo(3,19.598,19.598,3,40,3);
((GeneralPath)shape).moveTo(40,2);
((GeneralPath)shape).curveTo(19.013,2,2,19.013,2,40);
((GeneralPath)shape).curveTo(2,60.987,19.013,78,40,78);
((GeneralPath)shape).curveTo(60.987,78,78,60.987,78,40);
((GeneralPath)shape).curveTo(78,19.013,60.987,2,40,2);
((GeneralPath)shape).lineTo(40,2);
((GeneralPath)shape).closePath();// closing path 
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_0_1);
}
g.setTransform(defaultTransform__0_0);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
AffineTransform defaultTransform__0_1 = g.getTransform();
g.transform(new AffineTransform(1,0,0,1,0,0));
{
paint = new Color(255,255,255,255);
// The bar is painted last so it lies on top of the disc; it runs from x 20 to 60 and y 36 to 44,
// centred on (40,40).
shape = new Rectangle2D.Double(20,36,40,8);
g.setPaint(paint);
g.fill(shape);
}
g.setTransform(defaultTransform__0_1);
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
        return 2.0d;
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
        return 76.0d;
    }

    /**
     * Starts at the source size, 76 by 76, so an unsized icon draws at scale 1; setDimension
     * overwrites both values without any checks.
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
        // Works on a copy, so the hint, clip and transforms below never reach the caller's
        // graphics; the copy is disposed after painting.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x,y);

        // The smaller axis scale is used so the whole drawing fits: a 38 by 76 size gives coef1
        // 0.5, coef2 1 and coef 0.5. A zero width gives scale 0 and an empty clip, so nothing
        // shows.
        double coef1 = (double)this.width / (double)getOrigWidth();
        double coef2 = (double)this.height / (double)getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is in pixels and covers exactly width by height.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        // When the scales differ, the drawing shifts by half the difference between the source
        // width and height; both are 76 here, so the shift is 0.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int)(((double)getOrigWidth() - (double)getOrigHeight()) / 2.0);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int)(((double)getOrigHeight() - (double)getOrigWidth()) / 2.0);
                g2d.translate(extraDx, 0);
            }
        }
        
        paint(g2d);
        
        g2d.dispose();
    }
    

}
