/*
 * Draws a right-pointing arrow from filled vector paths whose bounds run from x 4 to 76 and y 18
 * to 62. The static paint routine fills a light green arrow, then a darker green border band over
 * its edge. paintIcon scales those paths to the instance's width and height, which start at the 72
 * by 44 source size and change through setDimension. Color filtering is not supported, and its
 * setter does nothing.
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

public class Right implements NeonIcon {

	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		// no-op
	}

    /**
     * Fills both shapes in source units on g, with no scaling. The entry transform is restored at
     * the end, but the SRC_OVER composite set here is not.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
        // Only an existing SRC_OVER AlphaComposite passes its alpha on to the fills; any other
        // composite rule is replaced and treated as fully opaque.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // each group saves the current transform before applying its own and restores it afterwards
        AffineTransform initialTransform = g.getTransform();
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,-0.0f,-0.0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0_0 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0_0_0 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
// Light green arrow: a shaft from x 4.5 to 54.5 between y 34.5 and 45.5, and a head running from
// (54.5, 19.207) to the tip at (75.293, 40) and back to (54.5, 60.793).
paint = new Color(186, 224, 189, 255);
        shape = new GeneralPath();        ((GeneralPath)shape).moveTo(54.5,45.5);
        ((GeneralPath)shape).lineTo(4.5,45.5);
        ((GeneralPath)shape).lineTo(4.5,34.5);
        ((GeneralPath)shape).lineTo(54.5,34.5);
        ((GeneralPath)shape).lineTo(54.5,19.207);
        ((GeneralPath)shape).lineTo(75.293,40.0);
        ((GeneralPath)shape).lineTo(54.5,60.793);
        ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(transform_0_0_0);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0_0_1 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
// Darker green border. One subpath runs 0.5 units inside the light edge and the other 0.5 units
// outside it, for example a tip at x 74.586 and at x 76.0 around 75.293. It is drawn last so it
// sits on top.
paint = new Color(94, 156, 118, 255);
        shape = new GeneralPath();        ((GeneralPath)shape).moveTo(55.0,20.414);
        ((GeneralPath)shape).lineTo(74.586,40.0);
        ((GeneralPath)shape).lineTo(55.0,59.586);
        ((GeneralPath)shape).lineTo(55.0,46.0);
        ((GeneralPath)shape).lineTo(55.0,45.0);
        ((GeneralPath)shape).lineTo(54.0,45.0);
        ((GeneralPath)shape).lineTo(5.0,45.0);
        ((GeneralPath)shape).lineTo(5.0,35.0);
        ((GeneralPath)shape).lineTo(54.0,35.0);
        ((GeneralPath)shape).lineTo(55.0,35.0);
        ((GeneralPath)shape).lineTo(55.0,34.0);
        ((GeneralPath)shape).lineTo(55.0,20.414);
        ((GeneralPath)shape).moveTo(54.0,18.0);
        ((GeneralPath)shape).lineTo(54.0,34.0);
        ((GeneralPath)shape).lineTo(4.0,34.0);
        ((GeneralPath)shape).lineTo(4.0,46.0);
        ((GeneralPath)shape).lineTo(54.0,46.0);
        ((GeneralPath)shape).lineTo(54.0,62.0);
        ((GeneralPath)shape).lineTo(76.0,40.0);
        ((GeneralPath)shape).lineTo(54.0,18.0);
        ((GeneralPath)shape).lineTo(54.0,18.0);
        ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(transform_0_0_1);
    g.setTransform(transform_0_0);
    g.setTransform(transform_0);
    g.setTransform(initialTransform);
    }
    
    /**
     * Top-left corner of the path bounds, (4, 18), which paintIcon moves to the origin.
     */
    public static double getOrigX() {
        return 4;
    }
    
    public static double getOrigY() {
        return 18;
    }
    
    /**
     * Bounds size: 76 minus 4 gives 72 wide, and 62 minus 18 gives 44 high.
     */
    public static double getOrigWidth() {
        return 72;
    }
    
    public static double getOrigHeight() {
        return 44;
    }
    
    /**
     * Pixel size reported to Swing, initially 72 by 44, so the default scale is exactly 1.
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
    	width = newDimension.width;
    	height = newDimension.height;
    }
    
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
	    Graphics2D g2d = (Graphics2D) g.create();

	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    g2d.translate(x, y);
	    
	    // For a 36 by 36 target, coef1 is 0.5 and coef2 about 0.818, so coef is 0.5 and the 72 by
	    // 44 source draws as 36 by 22.
	    double coef1 = (double) this.width / getOrigWidth();
	    double coef2 = (double) this.height / getOrigHeight();
	    double coef = Math.min(coef1, coef2);

	   	g2d.clipRect(0, 0, width, height);
	    g2d.scale(coef, coef);
	    g2d.translate(-getOrigX(), -getOrigY());
	    // When coef1 is below coef2, extraDy is (72 - 44) / 2 = 14 source units. At scale 0.5 that
	    // moves the arrow down 7 pixels, centering the 22-pixel drawing in the 36-pixel box. The
	    // other branch computes extraDx as half the spare box width in source units.
	    if (coef1 != coef2) {
	    	if (coef1 < coef2) {
	    		int extraDy = (int) ((getOrigWidth() - getOrigHeight())/2);
	    		g2d.translate(0, extraDy);
	    	} else {
	    		int extraDx = (int) ((this.width / coef - getOrigWidth())/2);
	    		g2d.translate(extraDx, 0);	    		
	    	}
	    }

	    // Paints through the clipped, scaled copy, then releases it.
	    paint(g2d);
	    g2d.dispose();
	}

}
