/*
 * Draws a fixed vector picture with Java2D and exposes it as a resizable NeonIcon. The static
 * paint method fills and strokes a series of hard-coded shapes in a coordinate space spanning x 2
 * to 80 and y 6 to 80, with later shapes covering earlier ones. The getOrig methods report that
 * bounding box. paintIcon uses it to scale and shift the drawing into the width and height held in
 * the instance fields. Those fields start at the bounding-box size and change only through
 * setDimension, so calling setDimension before painting changes the drawn size.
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

/**
 * Instances carry only a target width and height; all drawing state lives in the static paint
 * method and the Graphics2D passed to it.
 */
public class BookmarkOpen implements NeonIcon {
    /**
     * Always reports false, telling callers that color filtering is not offered; setColorFilter
     * below ignores its argument accordingly.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    /**
     * Does nothing: the filter is neither stored nor applied, so painting looks the same whatever
     * is passed here, including null.
     */
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Paints in the drawing's own units with no scaling, so a direct caller gets the shapes at
     * their raw coordinates and must supply any scale or offset itself, as paintIcon does. Each
     * group saves the current transform, applies its own transform (all identity here), draws, and
     * restores in nesting order, so the transform on return equals the one on entry.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        java.awt.Paint paint = null;
        java.awt.Stroke stroke = null;
        // Defaults to fully opaque; the caller's alpha is used only when the current composite is
        // a source-over AlphaComposite, and any other composite is replaced by opaque source-over
        // in the group setups below.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                // Every group multiplies this value by its own opacity of 1.0, so a caller's
                // source-over alpha of 0.5 makes the whole picture half transparent.
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // Saved so that the final setTransform can put the caller's transform back after all
        // nested groups have been popped.
        AffineTransform defaultTransform = g.getTransform();

        // _0
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0 = g.getTransform();
        // A translation by negative zero, which equals the identity; its matching restore comes
        // just before the outermost one at the end.
        g.transform(new AffineTransform(1,0,0,1,-0.0,-0.0));
        // _0_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // _0_0_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__0__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // Opaque white fill for the main body: a rectangle from x 2.5 to 77.5 and y 20.6 to 71.5,
        // with its lower right corner cut diagonally from (77.5, 61.691) to (57.882, 71.5). It is
        // drawn first, so everything after it paints over it.
        paint = new Color(255, 255, 255, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(2.5, 71.5);
        ((GeneralPath) shape).lineTo(2.5, 20.6);
        ((GeneralPath) shape).lineTo(77.5, 20.6);
        ((GeneralPath) shape).lineTo(77.5, 61.691);
        ((GeneralPath) shape).lineTo(57.882, 71.5);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__0__0);
        
        // _0_0_1
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__0__1 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // _0_0_1_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__0__1__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(120, 139, 156, 255);
        // Two subpaths: an inner loop through (77, 21.1), (77, 61.382), (57.764, 71), (3, 71), (3,
        // 21.1), and an outer loop through (78, 20.1), (2, 20.1), (2, 72), (58, 72), (78, 62).
        // They run in opposite directions, so under the default non-zero winding rule of
        // GeneralPath the inner area cancels out and only a band about one unit wide around the
        // body is filled.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(77.0, 21.1);
        ((GeneralPath) shape).lineTo(77.0, 61.382004);
        ((GeneralPath) shape).lineTo(57.764, 71.0);
        ((GeneralPath) shape).lineTo(3.0, 71.0);
        ((GeneralPath) shape).lineTo(3.0, 21.1);
        ((GeneralPath) shape).lineTo(77.0, 21.1);
        ((GeneralPath) shape).moveTo(78.0, 20.1);
        ((GeneralPath) shape).lineTo(2.0, 20.1);
        ((GeneralPath) shape).lineTo(2.0, 72.0);
        ((GeneralPath) shape).lineTo(58.0, 72.0);
        ((GeneralPath) shape).lineTo(78.0, 62.0);
        ((GeneralPath) shape).lineTo(78.0, 20.1);
        ((GeneralPath) shape).lineTo(78.0, 20.1);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__0__1__0);
        g.setTransform(defaultTransform__0__0__1);
        // Pops the inner group, its parent and the body group in turn; each restore returns to the
        // transform saved when that level began.
        g.setTransform(defaultTransform__0__0);
        
        // _0_1
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__1 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // _0_1_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__1__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // _0_1_0_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__1__0__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(194, 232, 255, 255);
        // A band across the top with a raised tab: it runs up the left side from (2.5, 23.5) to a
        // rounded tab ending at x 25.5, steps down to y 14.5, runs right to x 77.5 and closes
        // along y 23.5. Each curveTo is a quarter circle of radius 4.5, with control offsets of
        // 2.481, about 0.5523 × 4.5. Because the body starts at y 20.6, this fill covers the top
        // of the body and its border there.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(2.5, 23.5);
        ((GeneralPath) shape).lineTo(2.5, 11.0);
        ((GeneralPath) shape).curveTo(2.5, 8.519, 4.519, 6.5, 7.0, 6.5);
        ((GeneralPath) shape).lineTo(21.0, 6.5);
        ((GeneralPath) shape).curveTo(23.480999, 6.5, 25.5, 8.519, 25.5, 11.0);
        ((GeneralPath) shape).lineTo(25.5, 14.5);
        ((GeneralPath) shape).lineTo(73.0, 14.5);
        ((GeneralPath) shape).curveTo(75.481, 14.5, 77.5, 16.519001, 77.5, 19.0);
        ((GeneralPath) shape).lineTo(77.5, 23.5);
        ((GeneralPath) shape).lineTo(2.5, 23.5);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__1__0__0);
        g.setTransform(defaultTransform__0__1__0);
        
        // _0_1_1
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__1__1 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // _0_1_1_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__1__1__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(116, 150, 196, 255);
        // Border ring for the tab band, built the same way as the body border: an inner loop and
        // an outer loop in opposite directions. The outer loop reaches y 24, so the ring's bottom
        // edge crosses the body at y 23 to 24, just below the band fill.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(21.0, 7.0);
        ((GeneralPath) shape).curveTo(23.206, 7.0, 25.0, 8.794, 25.0, 11.0);
        ((GeneralPath) shape).lineTo(25.0, 14.0);
        ((GeneralPath) shape).lineTo(25.0, 15.0);
        ((GeneralPath) shape).lineTo(26.0, 15.0);
        ((GeneralPath) shape).lineTo(73.0, 15.0);
        ((GeneralPath) shape).curveTo(75.206, 15.0, 77.0, 16.794, 77.0, 19.0);
        ((GeneralPath) shape).lineTo(77.0, 23.0);
        ((GeneralPath) shape).lineTo(3.0, 23.0);
        ((GeneralPath) shape).lineTo(3.0, 11.0);
        ((GeneralPath) shape).curveTo(3.0, 8.794, 4.794, 7.0, 7.0, 7.0);
        ((GeneralPath) shape).lineTo(21.0, 7.0);
        ((GeneralPath) shape).moveTo(21.0, 6.0);
        ((GeneralPath) shape).lineTo(7.0, 6.0);
        ((GeneralPath) shape).curveTo(4.2390003, 6.0, 2.0, 8.239, 2.0, 11.0);
        ((GeneralPath) shape).lineTo(2.0, 24.0);
        ((GeneralPath) shape).lineTo(78.0, 24.0);
        ((GeneralPath) shape).lineTo(78.0, 19.0);
        ((GeneralPath) shape).curveTo(78.0, 16.239, 75.761, 14.0, 73.0, 14.0);
        ((GeneralPath) shape).lineTo(26.0, 14.0);
        ((GeneralPath) shape).lineTo(26.0, 11.0);
        ((GeneralPath) shape).curveTo(26.0, 8.239, 23.761, 6.0, 21.0, 6.0);
        ((GeneralPath) shape).lineTo(21.0, 6.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__1__1__0);
        g.setTransform(defaultTransform__0__1__1);
        // From here on, the marks are flat groups with one save and restore each, except the pair
        // of filled rows in the group after them.
        g.setTransform(defaultTransform__0__1);
        
        // _0_2
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__2 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(120, 139, 156, 255);
        // The stroke is rebuilt identically in each of these groups. Width 1 with butt caps makes
        // the segment end exactly at x 14 and x 20, with nothing added past the endpoints. The
        // miter limit has no effect on a single straight segment.
        stroke = new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f,
            null,
            0.0f);
        // A 1-unit stroke centred on y 39.5 covers exactly rows 39 to 40. The marks at y 47.5 and
        // 55.5 below follow the same rule, so they line up with the 1-unit rectangles filled at y
        // 47 and y 55.
        shape = new Line2D.Float(14f, 39.5f,20f, 39.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);
        g.setTransform(defaultTransform__0__2);
        
        // _0_3
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__3 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(120, 139, 156, 255);
        stroke = new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f,
            null,
            0.0f);
        // Same row as the first short mark, but spanning x 26 to 66, which is longer than the rows
        // filled from x 26 to 56 below.
        shape = new Line2D.Float(26f, 39.5f,66f, 39.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);
        g.setTransform(defaultTransform__0__3);
        
        // _0_4
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__4 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(120, 139, 156, 255);
        stroke = new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f,
            null,
            0.0f);
        shape = new Line2D.Float(14f, 47.5f,20f, 47.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);
        g.setTransform(defaultTransform__0__4);
        
        // _0_5
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__5 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(120, 139, 156, 255);
        stroke = new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f,
            null,
            0.0f);
        shape = new Line2D.Float(14f, 55.5f,20f, 55.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);
        g.setTransform(defaultTransform__0__5);
        
        // _0_6
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__6 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // _0_6_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__6__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(120, 139, 156, 255);
        // Filled rectangles rather than stroked lines, covering x 26 to 56 on rows 55 to 56 and,
        // next, rows 47 to 48, in the same color as the stroked marks.
        shape = new Rectangle2D.Double(26, 55, 30, 1);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__6__0);
        
        // _0_6_1
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__6__1 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(120, 139, 156, 255);
        shape = new Rectangle2D.Double(26, 47, 30, 1);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__6__1);
        g.setTransform(defaultTransform__0__6);
        
        // _0_7
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__7 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // Light patches painted after the body border: a parallelogram at (55, 71), (56, 72), (60,
        // 72), (59, 71) over the bottom edge, and next a 1 by 4 rectangle at x 77, y 58 to 62,
        // over the right edge. Because they come later, they cover those parts of the border, and
        // the arrow drawn afterwards covers them wherever it overlaps.
        paint = new Color(214, 227, 237, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(55.0, 71.0);
        ((GeneralPath) shape).lineTo(56.0, 72.0);
        ((GeneralPath) shape).lineTo(60.0, 72.0);
        ((GeneralPath) shape).lineTo(59.0, 71.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__7);
        
        // _0_8
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__8 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(214, 227, 237, 255);
        shape = new Rectangle2D.Double(77, 58, 1, 4);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__8);
        
        // _0_9
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__9 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // _0_9_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__9__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // _0_9_0_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__9__0__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(139, 183, 240, 255);
        // Downward arrow fill: a shaft from x 58.5 to 69.5 between y 44.5 and 60.5, widening at y
        // 60.5 into a head from x 49.041 to 78.959, with its tip at (64, 79.199). It extends past
        // the body on the right and bottom.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(49.041, 60.5);
        ((GeneralPath) shape).lineTo(58.5, 60.5);
        ((GeneralPath) shape).lineTo(58.5, 44.5);
        ((GeneralPath) shape).lineTo(69.5, 44.5);
        ((GeneralPath) shape).lineTo(69.5, 60.5);
        ((GeneralPath) shape).lineTo(78.959, 60.5);
        ((GeneralPath) shape).lineTo(64.0, 79.199);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__9__0__0);
        g.setTransform(defaultTransform__0__9__0);
        
        // _0_9_1
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__9__1 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        // _0_9_1_0
        
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform defaultTransform__0__9__1__0 = g.getTransform();
        g.transform(new AffineTransform(1,0,0,1,0,0));
        paint = new Color(78, 122, 181, 255);
        // Arrow border ring, using the same opposite-direction subpath rule. Its outer loop
        // through (70, 44), (58, 44), (58, 60), (48, 60), (64, 80), (80, 60), (70, 60) sets the
        // extreme x of 80 and y of 80 that getOrigWidth and getOrigHeight rely on.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(69.0, 45.0);
        ((GeneralPath) shape).lineTo(69.0, 60.0);
        ((GeneralPath) shape).lineTo(69.0, 61.0);
        ((GeneralPath) shape).lineTo(70.0, 61.0);
        ((GeneralPath) shape).lineTo(77.919, 61.0);
        ((GeneralPath) shape).lineTo(64.0, 78.399);
        ((GeneralPath) shape).lineTo(50.081, 61.0);
        ((GeneralPath) shape).lineTo(58.0, 61.0);
        ((GeneralPath) shape).lineTo(59.0, 61.0);
        ((GeneralPath) shape).lineTo(59.0, 60.0);
        ((GeneralPath) shape).lineTo(59.0, 45.0);
        ((GeneralPath) shape).lineTo(69.0, 45.0);
        ((GeneralPath) shape).moveTo(70.0, 44.0);
        ((GeneralPath) shape).lineTo(58.0, 44.0);
        ((GeneralPath) shape).lineTo(58.0, 60.0);
        ((GeneralPath) shape).lineTo(48.0, 60.0);
        ((GeneralPath) shape).lineTo(64.0, 80.0);
        ((GeneralPath) shape).lineTo(80.0, 60.0);
        ((GeneralPath) shape).lineTo(70.0, 60.0);
        ((GeneralPath) shape).lineTo(70.0, 44.0);
        ((GeneralPath) shape).lineTo(70.0, 44.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(defaultTransform__0__9__1__0);
        g.setTransform(defaultTransform__0__9__1);
        g.setTransform(defaultTransform__0__9);
        g.setTransform(defaultTransform__0);
        // After this last restore the transform is exactly the caller's, with every nested group
        // already popped.
        g.setTransform(defaultTransform);

    }
    

    /**
    * Returns the X of the bounding box of the original SVG image.
    * 
    * @return The X of the bounding box of the original SVG image.
    */
    public static double getOrigX() {
        // Leftmost x reached by any shape, from the body and tab borders at x 2.
        return 2.0;
    }
    
    /**
    * Returns the Y of the bounding box of the original SVG image.
    * 
    * @return The Y of the bounding box of the original SVG image.
    */
    public static double getOrigY() {
        // Topmost y, from the top edge of the tab border at y 6.
        return 6.0;
    }
    
    /**
    * Returns the width of the bounding box of the original SVG image.
    * 
    * @return The width of the bounding box of the original SVG image.
    */
    public static double getOrigWidth() {
        // Span from x 2 to the rightmost point of the arrow border at x 80: 80 - 2 = 78.
        return 78.0;
    }
    
    /**
    * Returns the height of the bounding box of the original SVG image.
    * 
    * @return The height of the bounding box of the original SVG image.
    */
    public static double getOrigHeight() {
        // Span from y 6 to the arrow border's tip at y 80: 80 - 6 = 74.
        return 74.0;
    }

    

    /**
     * Target size in pixels, starting at the bounding-box size truncated to int, 78 by 74;
     * paintIcon fits the drawing into this box and clips to it.
     */
    int width = (int) getOrigWidth();
	int height = (int) getOrigHeight();
	
	/**
	 * Reports the current target height, not the drawing's natural height, so it follows
	 * setDimension.
	 */
	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	/**
	 * Replaces both target dimensions. newDimension is dereferenced, so null throws
	 * NullPointerException. A zero width or height gives a zero scale and an empty clip, so
	 * nothing visible is drawn.
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		width = newDimension.width;
		height = newDimension.height;
	}
	
    /**
     * Fits the drawing while keeping its aspect ratio: it scales by the smaller of width/78 and
     * height/74, moves the drawing's corner (2, 6) to the icon origin, and shifts along the looser
     * axis. For a 16 by 16 icon the scale is 16/78, about 0.205, the drawing is about 15.2 pixels
     * tall, and the 2-unit vertical shift becomes about 0.41 pixels, half of the 0.82 pixels left
     * over.
     */
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
    	// Works on a copy, so the hint, translation, clip, scale and composite changes made here
    	// and in paint are discarded by dispose and never reach the caller's Graphics.
    	Graphics2D g2d = (Graphics2D)g.create();
    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	g2d.translate(x, y);
        
        double coef1 = (double)this.width / getOrigWidth();
        double coef2 = (double)this.height / getOrigHeight();
        double coef  = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is in icon pixels: exactly the width by height
        // area at the (x, y) position.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Applied after the scale, so the shift is in drawing units and lands the point (2, 6) on
        // the icon origin.
        g2d.translate(-getOrigX(), -getOrigY());
        // The shift amounts are constants in drawing units, taken from the bounding box rather
        // than from the target size.
        if (coef1 != coef2) {
        	if (coef1 < coef2) {
        		// Width is the limiting side: (78 - 74) / 2 = 2 drawing units downward.
        		int extraDy = (int)((getOrigWidth() - getOrigHeight())/2);
        		g2d.translate(0, extraDy);
        	} else {
        		// Height is the limiting side: (74 - 78) / 2 = -2, a translation of 2 drawing
        		// units toward negative x.
        		int extraDx = (int)((getOrigHeight() - getOrigWidth())/2);
        		g2d.translate(extraDx, 0);
        	}
        }
        // paint restores only as far as the transform it finds, which already holds the
        // translation, scale and shifts above, so all of them apply to every shape.
        paint(g2d);
        g2d.dispose();
    }
}
