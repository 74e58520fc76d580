/*
 * Paints a fixed vector picture into a Swing component: a white square inside a one-unit blue
 * frame, a row of five light-blue cells with blue frames across its top, and four thin pale-blue
 * strips dropping from the cell borders to the bottom. The static paint method draws in path units
 * scaled by 2.5, so the shapes, which span 2 to 38, cover 5 to 95. The getOrig methods report that
 * covered box as origin 5,5 with size 90 by 90. paintIcon fits that box into the per-instance
 * width and height, which start at 90 and change only through setDimension.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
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

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Each instance holds only its target size; all drawing goes through the shared static paint
 * routine.
 */
public class Calendarweek implements NeonIcon {
    @Override
    public boolean supportsColorFilter() {
        return false;
    }
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Paints in a fixed order, each later shape over earlier ones: background, outer frame, then
     * each top cell's fill followed by its frame, right to left, then the dividers. Every shape is
     * filled, none stroked, and the result relies on the caller's transform to place and size it.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        java.awt.geom.GeneralPath path = null;
        Paint paint = null;
        Stroke stroke = null;

        // A caller's SRC_OVER alpha is carried into every layer, so a half-transparent Graphics
        // paints the whole picture at half strength; any other composite rule leaves the factor at
        // 1.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = 
                (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

	AffineTransform originalTransform = g.getTransform();

	// Each stored transform is reused at the end to step back out; the scale of 2.5 turns a path
	// coordinate of 38 into 95.
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform scaleTransform = g.getTransform();
	g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, -0.0f, -0.0f));
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform baseTransform = g.getTransform();
	// The layer transforms here and below are identity matrices, so they move nothing; each layer
	// still saves and restores the transform around its shape.
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform0 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _0
	paint = new java.awt.Color(255,255,255,255);
	path = new java.awt.geom.GeneralPath();
	// The half-unit corners place this fill's edges in the middle of the frame band drawn next, so
	// the frame covers the white edge.
	path.moveTo(2.5, 2.5);
	path.lineTo(37.5, 2.5);
	path.lineTo(37.5, 37.5);
	path.lineTo(2.5, 37.5);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform0);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform1 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _1
	paint = new java.awt.Color(71,136,199,255);
	path = new java.awt.geom.GeneralPath();
	// The frame is two subpaths, inner square 3 to 37 and outer square 2 to 38, traced in opposite
	// directions. Under GeneralPath's default non-zero winding rule the inner area cancels, so
	// only the one-unit band is filled.
	path.moveTo(37.0, 3.0);
	path.lineTo(37.0, 37.0);
	path.lineTo(3.0, 37.0);
	path.lineTo(3.0, 3.0);
	path.lineTo(37.0, 3.0);
	path.moveTo(38.0, 2.0);
	path.lineTo(2.0, 2.0);
	path.lineTo(2.0, 38.0);
	path.lineTo(38.0, 38.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform1);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform2 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _2
	paint = new java.awt.Color(182,220,254,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(30.5, 2.5);
	path.lineTo(37.5, 2.5);
	path.lineTo(37.5, 9.5);
	path.lineTo(30.5, 9.5);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform2);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform3 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _3
	paint = new java.awt.Color(71,136,199,255);
	// Same two-subpath ring as the outer frame, here 30 to 38 outside and 31 to 37 inside. It must
	// follow the cell fill so the ring lands on top.
	path = new java.awt.geom.GeneralPath();
	path.moveTo(37.0, 3.0);
	path.lineTo(37.0, 9.0);
	path.lineTo(31.0, 9.0);
	path.lineTo(31.0, 3.0);
	path.lineTo(37.0, 3.0);
	path.moveTo(38.0, 2.0);
	path.lineTo(30.0, 2.0);
	path.lineTo(30.0, 10.0);
	path.lineTo(38.0, 10.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform3);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform4 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _4
	paint = new java.awt.Color(182,220,254,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(23.5, 2.5);
	path.lineTo(30.5, 2.5);
	path.lineTo(30.5, 9.5);
	path.lineTo(23.5, 9.5);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform4);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform5 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _5
	paint = new java.awt.Color(71,136,199,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(30.0, 3.0);
	path.lineTo(30.0, 9.0);
	path.lineTo(24.0, 9.0);
	path.lineTo(24.0, 3.0);
	path.lineTo(30.0, 3.0);
	// This cell's ring spans 23 to 31, so its left column overlaps the ring of the cell to its
	// right at 30 to 31; the shared borders are painted twice in the same color.
	path.moveTo(31.0, 2.0);
	path.lineTo(23.0, 2.0);
	path.lineTo(23.0, 10.0);
	path.lineTo(31.0, 10.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform5);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform6 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _6
	paint = new java.awt.Color(182,220,254,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(16.5, 2.5);
	path.lineTo(23.5, 2.5);
	path.lineTo(23.5, 9.5);
	path.lineTo(16.5, 9.5);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform6);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform7 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _7
	paint = new java.awt.Color(71,136,199,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(23.0, 3.0);
	path.lineTo(23.0, 9.0);
	path.lineTo(17.0, 9.0);
	path.lineTo(17.0, 3.0);
	path.lineTo(23.0, 3.0);
	path.moveTo(24.0, 2.0);
	path.lineTo(16.0, 2.0);
	path.lineTo(16.0, 10.0);
	path.lineTo(24.0, 10.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform7);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform8 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _8
	paint = new java.awt.Color(182,220,254,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(9.5, 2.5);
	path.lineTo(16.5, 2.5);
	path.lineTo(16.5, 9.5);
	path.lineTo(9.5, 9.5);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform8);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform9 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _9
	paint = new java.awt.Color(71,136,199,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(16.0, 3.0);
	path.lineTo(16.0, 9.0);
	path.lineTo(10.0, 9.0);
	path.lineTo(10.0, 3.0);
	path.lineTo(16.0, 3.0);
	path.moveTo(17.0, 2.0);
	path.lineTo(9.0, 2.0);
	path.lineTo(9.0, 10.0);
	path.lineTo(17.0, 10.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform9);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform10 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _10
	paint = new java.awt.Color(182,220,254,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(2.5, 2.5);
	path.lineTo(9.5, 2.5);
	path.lineTo(9.5, 9.5);
	path.lineTo(2.5, 9.5);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform10);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform11 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _11
	paint = new java.awt.Color(71,136,199,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(9.0, 3.0);
	path.lineTo(9.0, 9.0);
	path.lineTo(3.0, 9.0);
	path.lineTo(3.0, 3.0);
	path.lineTo(9.0, 3.0);
	path.moveTo(10.0, 2.0);
	path.lineTo(2.0, 2.0);
	path.lineTo(2.0, 10.0);
	path.lineTo(10.0, 10.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform11);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform12 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _12
	paint = new java.awt.Color(152,204,253,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(31.0, 10.0);
	path.lineTo(31.0, 37.0);
	path.lineTo(30.0, 37.0);
	path.lineTo(30.0, 10.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform12);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform13 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _13
	paint = new java.awt.Color(152,204,253,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(24.0, 10.0);
	path.lineTo(24.0, 37.0);
	path.lineTo(23.0, 37.0);
	path.lineTo(23.0, 10.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform13);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform14 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _14
	paint = new java.awt.Color(152,204,253,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(17.0, 10.0);
	path.lineTo(17.0, 37.0);
	path.lineTo(16.0, 37.0);
	path.lineTo(16.0, 10.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	g.setTransform(layerTransform14);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	AffineTransform layerTransform15 = g.getTransform();
	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

	// _15
	paint = new java.awt.Color(152,204,253,255);
	path = new java.awt.geom.GeneralPath();
	path.moveTo(10.0, 10.0);
	path.lineTo(10.0, 37.0);
	path.lineTo(9.0, 37.0);
	path.lineTo(9.0, 10.0);
	path.closePath();
	shape = path;
	g.setPaint(paint);
	g.fill(shape);
	shape = null;

	paint = null;
	path = null;
	// Restoring the saved transforms in reverse order ends at the caller's original transform. The
	// composite set above is left in place, so paintIcon works on a copy of the Graphics.
	g.setTransform(layerTransform15);
	g.setTransform(baseTransform);
	g.setTransform(scaleTransform);
	g.setTransform(originalTransform);
    }

    /**
     * The icon box in the same units the scaled drawing lands in: 2 times 2.5 gives the origin 5,
     * and 36 times 2.5 gives the size 90.
     */
    public static double getOrigX() {
        return 5.0;
    }
    public static double getOrigY() {
        return 5.0;
    }
    public static double getOrigWidth() {
        return 90.0;
    }
    public static double getOrigHeight() {
        return 90.0;
    }

    /**
     * Starts at the box size, so an icon that is never resized reports 90 by 90.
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
        // Drawing on a copy keeps the hint, clip, transform and composite changes from leaking
        // into the caller's Graphics, and dispose releases the copy.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // Example: a 45 by 90 size gives coef1 0.5 and coef2 1.0, so coef is 0.5 and the 90-unit
        // box shrinks to 45 pixels on both sides.
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is in pixels and bounds drawing to the width and
        // height starting at x, y.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Scaling comes first, so this shift is in icon units and moves the box origin 5,5 onto
        // the point x, y.
        g2d.translate(-getOrigX(), -getOrigY());
        // When the ratios differ, one axis has room to spare and a centering shift is applied
        // along it. Both offsets come from the original width minus height, which is 90 minus 90,
        // so each evaluates to 0.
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
