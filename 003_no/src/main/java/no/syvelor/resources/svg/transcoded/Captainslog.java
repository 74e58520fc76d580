/*
 * Draws a fixed picture of four filled paths in a 72 by 72 area whose corner is at (4, 4), and
 * offers it as a resizable icon through the Neon icon interface. The constructor and setDimension
 * set the width and height fields, and paintIcon reads them each time it draws. paintIcon works on
 * a copy of the caller's Graphics: it clips to the current size, scales uniformly, moves the image
 * corner to the origin, and then calls the static paint. paint draws in the image's own
 * coordinates and restores the transform it was given.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Each instance holds only its current size; the drawing itself is static, so every instance draws
 * the same shapes.
 */
public class Captainslog implements NeonIcon {
    /**
     * Reports no colour filter support, and setColorFilter discards whatever it is given, so paint
     * always uses its built-in colours.
     */
    @Override
    public boolean supportsColorFilter() {
        return false;
    }

    @Override
    public void setColorFilter(NeonIcon.ColorFilter cf) {
    }
    
    /**
     * Expects the caller to have set up scaling and translation already, since every coordinate
     * here lies between 4 and 76. paintIcon is the caller that does this.
     */
    public static void paint(Graphics2D g) {
	Shape shape = null;
	java.awt.Paint paint = null;
	java.awt.Stroke stroke = null;

// The caller's alpha is used only when its composite is a SRC_OVER AlphaComposite; any other
// composite gives 1.0. Every later setComposite multiplies by 1.0, so all shapes are drawn at that
// alpha.
float origAlpha = 1.0f;
java.awt.Composite origComposite = g.getComposite();
if (origComposite instanceof java.awt.AlphaComposite) {
	java.awt.AlphaComposite origAlphaComposite = 
		(java.awt.AlphaComposite)origComposite;
	if (origAlphaComposite.getRule() == java.awt.AlphaComposite.SRC_OVER) {
		origAlpha = origAlphaComposite.getAlpha();
	}
}

// The outermost saved transform, put back as the last step of paint.
java.awt.geom.AffineTransform origTransform = g.getTransform();

g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, origAlpha * 1.0f));

java.awt.geom.AffineTransform _af0 = 
g.getTransform();
// Identity matrix, so the transform does not change. Each _af snapshot is restored in the reverse
// order it was taken, so the save/restore pairs nest.
g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));

g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, origAlpha * 1.0f));

java.awt.geom.AffineTransform _af1 = 
g.getTransform();
g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, origAlpha * 1.0f));

java.awt.geom.AffineTransform _af2 = 
g.getTransform();
g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

// The light blue upper shape is filled first, so the shapes drawn after it paint over it where
// they overlap.
paint = new java.awt.Color(139, 183, 240, 255);
shape = new java.awt.geom.GeneralPath();
((java.awt.geom.GeneralPath)shape).moveTo(4.5, 56.115);
((java.awt.geom.GeneralPath)shape).lineTo(4.5, 37.408);
((java.awt.geom.GeneralPath)shape).lineTo(26.181, 10.572);
((java.awt.geom.GeneralPath)shape).lineTo(54.079, 18.542);
((java.awt.geom.GeneralPath)shape).lineTo(75.5, 4.911);
((java.awt.geom.GeneralPath)shape).lineTo(75.5, 56.115);
((java.awt.geom.GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);

g.setTransform(_af2);

g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, origAlpha * 1.0f));

java.awt.geom.AffineTransform _af4 = 
g.getTransform();
g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, origAlpha * 1.0f));

java.awt.geom.AffineTransform _af5 = 
g.getTransform();
g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

// Two subpaths that run in opposite directions. Under GeneralPath's default non-zero winding rule,
// only the one-unit band between them is filled, which draws a darker outline around the blue
// shape.
paint = new java.awt.Color(78, 122, 181, 255);
shape = new java.awt.geom.GeneralPath();
((java.awt.geom.GeneralPath)shape).moveTo(75.0, 5.822);
((java.awt.geom.GeneralPath)shape).lineTo(75.0, 55.615997);
((java.awt.geom.GeneralPath)shape).lineTo(5.0, 55.615997);
((java.awt.geom.GeneralPath)shape).lineTo(5.0, 37.584);
((java.awt.geom.GeneralPath)shape).lineTo(26.362, 11.143);
((java.awt.geom.GeneralPath)shape).lineTo(53.725, 18.960999);
((java.awt.geom.GeneralPath)shape).lineTo(54.156998, 19.085);
((java.awt.geom.GeneralPath)shape).lineTo(54.536, 18.844);
((java.awt.geom.GeneralPath)shape).lineTo(75.0, 5.822);
((java.awt.geom.GeneralPath)shape).moveTo(76.0, 4.0);
((java.awt.geom.GeneralPath)shape).lineTo(54.0, 18.0);
((java.awt.geom.GeneralPath)shape).lineTo(26.0, 10.0);
((java.awt.geom.GeneralPath)shape).lineTo(4.0, 37.231);
((java.awt.geom.GeneralPath)shape).lineTo(4.0, 56.615997);
((java.awt.geom.GeneralPath)shape).lineTo(76.0, 56.615997);
((java.awt.geom.GeneralPath)shape).lineTo(76.0, 4.0);
((java.awt.geom.GeneralPath)shape).lineTo(76.0, 4.0);
((java.awt.geom.GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);

g.setTransform(_af5);

g.setTransform(_af4);

g.setTransform(_af1);

g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, origAlpha * 1.0f));

java.awt.geom.AffineTransform _af6 = 
g.getTransform();
g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, origAlpha * 1.0f));

java.awt.geom.AffineTransform _af7 = 
g.getTransform();
g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

// The green shape spans y from about 35 to 75.5, and the blue one reaches down to 56.6. Because
// green is drawn later, it covers the lower part of the blue area; for example, at x = 4.5 the
// green starts at y 51.3.
paint = new java.awt.Color(186, 224, 189, 255);
shape = new java.awt.geom.GeneralPath();
((java.awt.geom.GeneralPath)shape).moveTo(4.5, 75.5);
((java.awt.geom.GeneralPath)shape).lineTo(4.5, 51.341);
((java.awt.geom.GeneralPath)shape).lineTo(26.089, 36.545);
((java.awt.geom.GeneralPath)shape).lineTo(54.035, 44.53);
((java.awt.geom.GeneralPath)shape).lineTo(75.5, 35.223);
((java.awt.geom.GeneralPath)shape).lineTo(75.5, 75.5);
((java.awt.geom.GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);

g.setTransform(_af7);

g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, origAlpha * 1.0f));

java.awt.geom.AffineTransform _af8 = 
g.getTransform();
g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

// Same construction as the blue outline: an inner subpath and an outer subpath wound in opposite
// directions, leaving only a darker green band.
paint = new java.awt.Color(94, 156, 118, 255);
shape = new java.awt.geom.GeneralPath();
((java.awt.geom.GeneralPath)shape).moveTo(75.0, 35.985);
((java.awt.geom.GeneralPath)shape).lineTo(75.0, 75.0);
((java.awt.geom.GeneralPath)shape).lineTo(5.0, 75.0);
((java.awt.geom.GeneralPath)shape).lineTo(5.0, 51.604);
((java.awt.geom.GeneralPath)shape).lineTo(26.177, 37.091);
((java.awt.geom.GeneralPath)shape).lineTo(53.725, 44.961998);
((java.awt.geom.GeneralPath)shape).lineTo(54.069, 45.059998);
((java.awt.geom.GeneralPath)shape).lineTo(54.397, 44.918);
((java.awt.geom.GeneralPath)shape).lineTo(75.0, 35.985);
((java.awt.geom.GeneralPath)shape).moveTo(76.0, 34.462);
((java.awt.geom.GeneralPath)shape).lineTo(54.0, 44.0);
((java.awt.geom.GeneralPath)shape).lineTo(26.0, 36.0);
((java.awt.geom.GeneralPath)shape).lineTo(4.0, 51.077);
((java.awt.geom.GeneralPath)shape).lineTo(4.0, 76.0);
((java.awt.geom.GeneralPath)shape).lineTo(76.0, 76.0);
((java.awt.geom.GeneralPath)shape).lineTo(76.0, 34.462);
((java.awt.geom.GeneralPath)shape).lineTo(76.0, 34.462);
((java.awt.geom.GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);

g.setTransform(_af8);

g.setTransform(_af6);

g.setTransform(_af0);

// Restores the transform the caller passed in. The composite stays at SRC_OVER with origAlpha.
g.setTransform(origTransform);
	}

    /**
     * Returns X of the bounding box of the original SVG image.
     * 
     * @return The X of the bounding box of the original SVG image.
     */
    public static double getOrigX() {
        // The outer subpaths reach from 4 to 76 on both axes, which gives this origin and the 72
        // by 72 size below.
        return 4.0;
    }

    /**
     * Returns Y of the bounding box of the original SVG image.
     * 
     * @return The Y of the bounding box of the original SVG image.
     */
    public static double getOrigY() {
        return 4.0;
    }

    /**
     * Returns width of the bounding box of the original SVG image.
     * 
     * @return The width of the bounding box of the original SVG image.
     */
    public static double getOrigWidth() {
        return 72.0;
    }

    /**
     * Returns height of the bounding box of the original SVG image.
     * 
     * @return The height of the bounding box of the original SVG image.
     */
    public static double getOrigHeight() {
        return 72.0;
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
     * Creates a new transcoded SVG image at its original size.
     */
    public Captainslog() {
        // The icon starts at 72 by 72, so paintIcon computes a scale of 1.0 until setDimension is
        // called.
        this.width = (int) getOrigWidth();
        this.height = (int) getOrigHeight();
    }

    @Override
    public int getIconHeight() {
        return this.height;
    }

    @Override
    public int getIconWidth() {
        return this.width;
    }
    
    @Override
    public void setDimension(Dimension newDimension) {
        // The next paintIcon call uses the new size. A null argument throws a
        // NullPointerException, and a zero size gives a scale of 0, so nothing visible is drawn.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Create a copy of the graphics so that changes applied to this
        // do not affect the original.
        Graphics2D g2d = (Graphics2D) g.create();

        // Enable anti-aliasing for shapes
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Translate the origin to be (x,y)
        g2d.translate(x, y);

        // Calculate the ratio of the width/height to the orig width/height
        double coef1 = this.width / getOrigWidth();
        // The smaller ratio is used so the picture keeps its square shape. For a 144 by 72 icon,
        // coef1 is 2 and coef2 is 1, so coef is 1 and the image fills a 72 by 72 square.
        double coef2 = this.height / getOrigHeight();
        // The scale is applied before the translation by -4, -4, so that shift is in image units.
        // At coef 0.5, image point (4, 4) lands at (x, y) and point (76, 76) lands at (x + 36, y +
        // 36).
        double coef = Math.min(coef1, coef2);

        // Create a clip so that the image is scaled into the correct-sized
        // region
        g2d.clipRect(0, 0, this.width, this.height);

        // Scale the image so that it fills the specified width/height
        g2d.scale(coef, coef);

        // Translate the origin so that (0,0) is now the image's upper-left
        // corner
        g2d.translate(-getOrigX(), -getOrigY());

        // The ratios differ whenever width and height differ. Because the original width and
        // height are both 72, either offset here works out to (72 - 72) / 2 = 0, and the image
        // stays at the top-left of the clip.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                // Then pad the height
                int extraDy = (int) (((getOrigWidth() - getOrigHeight()) / 2.0));
                g2d.translate(0, extraDy);
            } else {
                // Then pad the width
                int extraDx = (int) (((getOrigHeight() - getOrigWidth()) / 2.0));
                g2d.translate(extraDx, 0);
            }
        }

        // Call the delegate implementation that renders the icon
        paint(g2d);

        // Clean up
        g2d.dispose();
    }
}
