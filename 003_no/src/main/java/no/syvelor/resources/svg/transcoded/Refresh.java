/*
 * Draws two curved arrows that together form a circle, using filled vector paths whose bounds run
 * from 2 to 78 on both axes. The static paint routine fills four GeneralPath shapes in order, each
 * light fill followed by a darker border band. The instance keeps a target width and height, which
 * paintIcon uses to scale and place those paths. setDimension changes that target size, and the
 * orig accessors give the source bounds that every scale factor is measured against.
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

public class Refresh implements NeonIcon {

	/**
	 * Color filtering is not offered: this returns false and setColorFilter ignores its argument,
	 * so the fills always use the fixed RGB values written in paint.
	 */
	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		// no-op
	}

    /**
     * Fills the icon in source units directly onto g, with no scaling, so the caller must set up
     * any transform first, as paintIcon does. The transform in effect on entry is restored at the
     * end, but the composite set below stays on g afterwards.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
        // Defaults to fully opaque. Only an existing SRC_OVER AlphaComposite passes its alpha
        // through, so a caller drawing at 0.5 alpha gets every fill at 0.5, while any other
        // composite rule is replaced and treated as alpha 1.0.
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
// Every group reapplies SRC_OVER at origAlpha times 1.0, which keeps all four fills at the
// caller's alpha.
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0 = g.getTransform();
// The group transforms here are all identity matrices, so the path coordinates are used exactly as
// written.
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,-0.0f,-0.0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0_0 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0_0_0 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
// Light blue body of the lower-left arrow: an arc from the top at x 45.5 sweeps round the left
// side to a head in the bottom-left corner, whose corners are (7.207, 71.5), (25.5, 71.5) and
// (25.5, 53.206).
paint = new Color(139, 183, 240, 255);
        shape = new GeneralPath();        ((GeneralPath)shape).moveTo(7.207,71.5);
        ((GeneralPath)shape).lineTo(12.865999,65.841);
        ((GeneralPath)shape).lineTo(12.537999,65.48701);
        ((GeneralPath)shape).curveTo(6.064,58.534,2.5,49.482,2.5,40.0);
        ((GeneralPath)shape).curveTo(2.5,19.322,19.322,2.5,40.0,2.5);
        ((GeneralPath)shape).curveTo(41.696,2.5,43.499,2.646,45.5,2.948);
        ((GeneralPath)shape).lineTo(45.5,12.046);
        ((GeneralPath)shape).curveTo(43.659,11.684,41.812,11.5,40.0,11.5);
        ((GeneralPath)shape).curveTo(24.285,11.5,11.5,24.285,11.5,40.0);
        ((GeneralPath)shape).curveTo(11.5,47.031,14.128,53.803,18.899,59.066);
        ((GeneralPath)shape).lineTo(19.252,59.455);
        ((GeneralPath)shape).lineTo(25.5,53.206);
        ((GeneralPath)shape).lineTo(25.5,71.5);
        ((GeneralPath)shape).lineTo(7.207,71.5);
        ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(transform_0_0_0);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0_0_1 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
// Darker blue border for the same arrow. Its two subpaths run 0.5 units inside and outside the
// light edge, for example x 3.0 and x 2.0 around the light arc's leftmost x of 2.5. Filling it
// after the light shape puts the band on top.
paint = new Color(78, 122, 181, 255);
        shape = new GeneralPath();        ((GeneralPath)shape).moveTo(40.0,3.0);
        ((GeneralPath)shape).curveTo(41.55,3.0,43.193,3.125,45.0,3.38);
        ((GeneralPath)shape).lineTo(45.0,11.444);
        ((GeneralPath)shape).curveTo(43.325,11.149,41.649,11.0,40.0,11.0);
        ((GeneralPath)shape).curveTo(24.008999,11.0,11.0,24.008999,11.0,40.0);
        ((GeneralPath)shape).curveTo(11.0,47.156,13.674,54.047,18.529,59.402);
        ((GeneralPath)shape).lineTo(19.234,60.18);
        ((GeneralPath)shape).lineTo(19.977,59.437);
        ((GeneralPath)shape).lineTo(25.0,54.414);
        ((GeneralPath)shape).lineTo(25.0,71.0);
        ((GeneralPath)shape).lineTo(8.414,71.0);
        ((GeneralPath)shape).lineTo(12.878,66.536);
        ((GeneralPath)shape).lineTo(13.56,65.854004);
        ((GeneralPath)shape).lineTo(12.903001,65.148);
        ((GeneralPath)shape).curveTo(6.517,58.285,3.0,49.355,3.0,40.0);
        ((GeneralPath)shape).curveTo(3.0,19.598,19.598,3.0,40.0,3.0);
        ((GeneralPath)shape).moveTo(40.0,2.0);
        ((GeneralPath)shape).curveTo(19.013,2.0,2.0,19.013,2.0,40.0);
        ((GeneralPath)shape).curveTo(2.0,49.987,5.867,59.055,12.172,65.828);
        ((GeneralPath)shape).lineTo(6.0,72.0);
        ((GeneralPath)shape).lineTo(26.0,72.0);
        ((GeneralPath)shape).lineTo(26.0,52.0);
        ((GeneralPath)shape).lineTo(19.27,58.73);
        ((GeneralPath)shape).curveTo(14.773,53.771,12.0,47.224,12.0,40.0);
        ((GeneralPath)shape).curveTo(12.0,24.536,24.536,12.0,40.0,12.0);
        ((GeneralPath)shape).curveTo(42.062,12.0,44.065,12.238,46.0,12.661);
        ((GeneralPath)shape).lineTo(46.0,2.519);
        ((GeneralPath)shape).curveTo(44.041,2.207,42.047,2.0,40.0,2.0);
        ((GeneralPath)shape).lineTo(40.0,2.0);
        ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    // Unwinds the lower-left group back to the transform saved before it, so the next group starts
    // from the same state.
    g.setTransform(transform_0_0_1);
    g.setTransform(transform_0_0);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0_1 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0_1_0 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
// Light blue body of the upper-right arrow. It is the lower-left shape turned half a turn about
// the center (40, 40): for example, (45.5, 2.948) there becomes (34.5, 77.052) here.
paint = new Color(139, 183, 240, 255);
        shape = new GeneralPath();        ((GeneralPath)shape).moveTo(40.0,77.5);
        ((GeneralPath)shape).curveTo(38.304,77.5,36.501,77.354,34.5,77.052);
        ((GeneralPath)shape).lineTo(34.5,67.954);
        ((GeneralPath)shape).curveTo(36.341,68.316,38.187,68.5,40.0,68.5);
        ((GeneralPath)shape).curveTo(55.715,68.5,68.5,55.715,68.5,40.0);
        ((GeneralPath)shape).curveTo(68.5,32.957,65.875,26.182999,61.109,20.925);
        ((GeneralPath)shape).lineTo(60.756,20.536);
        ((GeneralPath)shape).lineTo(54.5,26.793);
        ((GeneralPath)shape).lineTo(54.5,8.5);
        ((GeneralPath)shape).lineTo(72.793,8.5);
        ((GeneralPath)shape).lineTo(67.117,14.175);
        ((GeneralPath)shape).lineTo(67.445,14.529);
        ((GeneralPath)shape).curveTo(73.93,21.495,77.5,30.541,77.5,40.0);
        ((GeneralPath)shape).curveTo(77.5,60.678,60.678,77.5,40.0,77.5);
        ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(transform_0_1_0);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
AffineTransform transform_0_1_1 = g.getTransform();
g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
// Darker blue border band for the upper-right arrow, again drawn after its light fill so it lies
// on top.
paint = new Color(78, 122, 181, 255);
        shape = new GeneralPath();        ((GeneralPath)shape).moveTo(71.586,9.0);
        ((GeneralPath)shape).lineTo(67.104996,13.481);
        ((GeneralPath)shape).lineTo(66.423,14.163);
        ((GeneralPath)shape).lineTo(67.079994,14.869);
        ((GeneralPath)shape).curveTo(73.477,21.743,77.0,30.668,77.0,40.0);
        ((GeneralPath)shape).curveTo(77.0,60.402,60.402,77.0,40.0,77.0);
        ((GeneralPath)shape).curveTo(38.45,77.0,36.807,76.875,35.0,76.62);
        ((GeneralPath)shape).lineTo(35.0,68.556);
        ((GeneralPath)shape).curveTo(36.675,68.851,38.351,69.0,40.0,69.0);
        ((GeneralPath)shape).curveTo(55.991,69.0,69.0,55.991,69.0,40.0);
        ((GeneralPath)shape).curveTo(69.0,32.832,66.329,25.939,61.48,20.589);
        ((GeneralPath)shape).lineTo(60.774998,19.811);
        ((GeneralPath)shape).lineTo(60.031998,20.554);
        ((GeneralPath)shape).lineTo(55.0,25.586);
        ((GeneralPath)shape).lineTo(55.0,9.0);
        ((GeneralPath)shape).lineTo(71.586,9.0);
        ((GeneralPath)shape).moveTo(74.0,8.0);
        ((GeneralPath)shape).lineTo(54.0,8.0);
        ((GeneralPath)shape).lineTo(54.0,28.0);
        ((GeneralPath)shape).lineTo(60.739,21.261);
        ((GeneralPath)shape).curveTo(65.235,26.221,68.0,32.776,68.0,40.0);
        ((GeneralPath)shape).curveTo(68.0,55.464,55.464,68.0,40.0,68.0);
        ((GeneralPath)shape).curveTo(37.938,68.0,35.935,67.762,34.0,67.339);
        ((GeneralPath)shape).lineTo(34.0,77.480995);
        ((GeneralPath)shape).curveTo(35.959,77.793,37.953,78.0,40.0,78.0);
        ((GeneralPath)shape).curveTo(60.987,78.0,78.0,60.987,78.0,40.0);
        ((GeneralPath)shape).curveTo(78.0,30.013,74.116,20.962,67.812,14.188);
        ((GeneralPath)shape).lineTo(74.0,8.0);
        ((GeneralPath)shape).lineTo(74.0,8.0);
        ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(transform_0_1_1);
    g.setTransform(transform_0_1);
    // Restores the outer saved transforms innermost first, ending with the transform that was
    // present on entry.
    g.setTransform(transform_0);
    g.setTransform(initialTransform);
    }
    
    /**
     * Left and top edges of the path bounds. All four shapes lie between 2 and 78, so paintIcon
     * shifts by -2 to bring that corner to the origin.
     */
    public static double getOrigX() {
        return 2;
    }
    
    public static double getOrigY() {
        return 2;
    }
    
    /**
     * Width and height of those bounds, 78 minus 2 on each axis, giving a square 76 by 76 source.
     */
    public static double getOrigWidth() {
        return 76;
    }
    
    public static double getOrigHeight() {
        return 76;
    }
    
    /**
     * Target size in pixels, which starts at the 76 by 76 source size and is replaced by
     * setDimension; getIconWidth and getIconHeight report these values.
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
    
    /**
     * Stores the requested size as given, with no checks. A zero width makes the scale factor zero
     * and the clip empty, so nothing is drawn.
     */
    @Override
    public void setDimension(Dimension newDimension) {
    	width = newDimension.width;
    	height = newDimension.height;
    }
    
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
	    // Works on a copy of g, so the antialiasing hint, translations, clip and scale below never
	    // reach the caller's Graphics. The cast requires g to be a Graphics2D.
	    Graphics2D g2d = (Graphics2D) g.create();

	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    g2d.translate(x, y);
	    
	    // Per-axis scale factors. The smaller one is applied to both axes, so the icon keeps its
	    // aspect ratio and fits inside the target box. For a 40 by 20 target, coef1 is about
	    // 0.526, coef2 about 0.263, and coef 0.263.
	    double coef1 = (double) this.width / getOrigWidth();
	    double coef2 = (double) this.height / getOrigHeight();
	    double coef = Math.min(coef1, coef2);

	   	// The clip is set in pixel units before scaling, so drawing stays inside the width by
	   	// height box at (x, y).
	   	g2d.clipRect(0, 0, width, height);
	    g2d.scale(coef, coef);
	    // This shift comes after the scale, so it is in source units: the bounds corner (2, 2)
	    // lands at the box's top-left.
	    g2d.translate(-getOrigX(), -getOrigY());
	    // The offsets are in source units and depend only on the source bounds. Since the source
	    // is 76 by 76, both extraDy and extraDx evaluate to 0 here, so a 40 by 20 box draws a 20
	    // by 20 icon at its left edge.
	    if (coef1 != coef2) {
	    	if (coef1 < coef2) {
	    		int extraDy = (int) ((getOrigWidth() - getOrigHeight())/2);
	    		g2d.translate(0, extraDy);
	    	} else {
	    		int extraDx = (int) ((getOrigHeight() - getOrigWidth())/2);
	    		g2d.translate(extraDx, 0);	    		
	    	}
	    }

	    // Draws the paths through the scaled copy, then dispose releases that copy.
	    paint(g2d);
	    g2d.dispose();
	}

}
