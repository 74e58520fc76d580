/*
 * Draws a fixed vector picture with Java2D and exposes it as a resizable NeonIcon. The static
 * paint method fills a fixed sequence of GeneralPath shapes in a coordinate space scaled by 2.5.
 * paintIcon moves to the requested position and scales so that the 95 by 95 box fits the current
 * width and height. Each instance keeps only that width and height, which start at 95 and change
 * through setDimension. Colors are fixed, so the icon reports that it does not take a color
 * filter.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Instances hold only their own target size and all drawing data lives in the static paint method,
 * so several instances can be sized independently.
 */
public class Electrical implements NeonIcon {

    @Override
    public boolean supportsColorFilter() {
        // Always false because paint uses fixed colors, so callers checking this should not expect
        // filtered rendering.
        return false;
    }

    /**
     * Ignores the filter, which matches supportsColorFilter returning false, so calling it has no
     * effect on later painting.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Fills every shape on the given graphics in a fixed order, with later shapes covering earlier
     * ones, and puts the transform back as it found it. It draws at the graphics' current origin
     * and scale, so positioning and sizing are the caller's job, as paintIcon does. The paint set
     * last stays on g after return.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        // Stack of saved transforms. The caller's transform is pushed before scaling and popped at
        // the end, so every push needs a matching pop.
        LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();
        
        transformations.push(g.getTransform());
        // The paths span roughly 1 to 39 units, so at 2.5 they land between about 2.5 and 97.5
        // units before any scale the caller applied. That is close to the 95 by 95 box that
        // getOrigWidth and getOrigHeight report.
        g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, 0.0f, 0.0f));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(26.2422, 22.75);
        ((GeneralPath)shape).lineTo(36.2852, 12.707);
        ((GeneralPath)shape).lineTo(38.293, 14.7148);
        ((GeneralPath)shape).lineTo(28.25, 24.7578);
        ((GeneralPath)shape).closePath();
        // The light fill goes first so that the darker outline filled next sits on top of its
        // edge.
        g.setPaint(new Color(0xdff0fe));
        g.fill(shape);
        
        // Two subpaths: the inner and outer quadrilaterals wind in opposite directions. Under
        // GeneralPath's default non-zero winding rule the inner area stays empty, so only a border
        // ring is filled.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(36.2852, 13.4141);
        ((GeneralPath)shape).lineTo(37.5859, 14.7148);
        ((GeneralPath)shape).lineTo(28.25, 24.0508);
        ((GeneralPath)shape).lineTo(26.9492, 22.75);
        ((GeneralPath)shape).lineTo(36.2852, 13.4141);
        ((GeneralPath)shape).moveTo(36.2852, 12.0);
        ((GeneralPath)shape).lineTo(25.5352, 22.75);
        ((GeneralPath)shape).lineTo(28.25, 25.4648);
        ((GeneralPath)shape).lineTo(39.0, 14.7148);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);
        
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(15.2422, 11.75);
        ((GeneralPath)shape).lineTo(25.2852, 1.70703);
        ((GeneralPath)shape).lineTo(27.293, 3.71484);
        ((GeneralPath)shape).lineTo(17.25, 13.7578);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0xdff0fe));
        g.fill(shape);
        
        // Same fill-then-ring pattern as the pair above, shifted 11 units left and up, for example
        // 36.2852 becomes 25.2852 and 13.4141 becomes 2.41406.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(25.2852, 2.41406);
        ((GeneralPath)shape).lineTo(26.5859, 3.71484);
        ((GeneralPath)shape).lineTo(17.25, 13.0508);
        ((GeneralPath)shape).lineTo(15.9492, 11.75);
        ((GeneralPath)shape).lineTo(25.2852, 2.41406);
        ((GeneralPath)shape).moveTo(25.2852, 1.0);
        ((GeneralPath)shape).lineTo(14.5352, 11.75);
        ((GeneralPath)shape).lineTo(17.25, 14.4648);
        ((GeneralPath)shape).lineTo(28.0, 3.71484);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);
        
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(1.70703, 34.9297);
        ((GeneralPath)shape).lineTo(13.2148, 23.4219);
        ((GeneralPath)shape).lineTo(16.5781, 26.7852);
        ((GeneralPath)shape).lineTo(5.07031, 38.293);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x98ccfd));
        g.fill(shape);
        
        // Border ring for the strip filled just before, built the same way from an inner and an
        // outer subpath with opposite winding.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(13.2148, 24.1289);
        ((GeneralPath)shape).lineTo(15.8711, 26.7852);
        ((GeneralPath)shape).lineTo(5.07031, 37.5859);
        ((GeneralPath)shape).lineTo(2.41406, 34.9297);
        ((GeneralPath)shape).lineTo(13.2148, 24.1289);
        ((GeneralPath)shape).moveTo(13.2148, 22.7148);
        ((GeneralPath)shape).lineTo(1.0, 34.9297);
        ((GeneralPath)shape).lineTo(5.07031, 39.0);
        ((GeneralPath)shape).lineTo(17.2852, 26.7852);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);
        
        // Filled after the ring in the lighter color, so it paints over part of the ring just
        // drawn, including its corners at (1.0, 34.9297) and (5.07031, 39.0).
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(5.07031, 39.0);
        ((GeneralPath)shape).lineTo(5.85156, 38.2305);
        ((GeneralPath)shape).lineTo(5.22266, 37.5586);
        ((GeneralPath)shape).lineTo(11.8203, 30.8359);
        ((GeneralPath)shape).lineTo(9.16406, 28.1797);
        ((GeneralPath)shape).lineTo(2.3125, 35.0313);
        ((GeneralPath)shape).lineTo(1.60156, 34.3203);
        ((GeneralPath)shape).lineTo(1.0, 34.9297);
        ((GeneralPath)shape).lineTo(2.08203, 36.0117);
        ((GeneralPath)shape).lineTo(3.98828, 37.9141);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x98ccfd));
        g.fill(shape);
        
        // Straight segments joined by cubic curves give this body rounded corners. It is filled
        // light first so that the outline drawn next covers its edge.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(16.5117, 37.5);
        ((GeneralPath)shape).curveTo(15.3125, 37.5, 14.1836, 37.0313, 13.3359, 36.1875);
        ((GeneralPath)shape).lineTo(3.8125, 26.6641);
        ((GeneralPath)shape).curveTo(2.96875, 25.8164, 2.5, 24.6875, 2.5, 23.4922);
        ((GeneralPath)shape).curveTo(2.5, 22.293, 2.96875, 21.1641, 3.8125, 20.3164);
        ((GeneralPath)shape).lineTo(9.28906, 14.8398);
        ((GeneralPath)shape).curveTo(9.9375, 14.1953, 10.293, 13.332, 10.293, 12.4141);
        ((GeneralPath)shape).curveTo(10.293, 11.668, 10.0586, 10.957, 9.61719, 10.3672);
        ((GeneralPath)shape).lineTo(9.97266, 10.0156);
        ((GeneralPath)shape).lineTo(29.9844, 30.0273);
        ((GeneralPath)shape).lineTo(29.6289, 30.3828);
        ((GeneralPath)shape).curveTo(29.0391, 29.9414, 28.3281, 29.7031, 27.582, 29.7031);
        ((GeneralPath)shape).curveTo(26.668, 29.7031, 25.8047, 30.0625, 25.1563, 30.7109);
        ((GeneralPath)shape).lineTo(19.6836, 36.1836);
        ((GeneralPath)shape).curveTo(18.8359, 37.0313, 17.707, 37.5, 16.5117, 37.5);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0xb6dcfe));
        g.fill(shape);
        
        // The first subpath ends on its own starting point (10.6641, 11.4141) and the second
        // starts with moveTo. The two wind in opposite directions, so the fill leaves a band
        // between them.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(10.6641, 11.4141);
        ((GeneralPath)shape).lineTo(28.582, 29.332);
        ((GeneralPath)shape).curveTo(28.2617, 29.25, 27.9258, 29.207, 27.582, 29.207);
        ((GeneralPath)shape).curveTo(26.5313, 29.207, 25.5469, 29.6133, 24.8047, 30.3555);
        ((GeneralPath)shape).lineTo(19.3281, 35.832);
        ((GeneralPath)shape).curveTo(18.5742, 36.5859, 17.5742, 37.0, 16.5078, 37.0);
        ((GeneralPath)shape).curveTo(15.4414, 37.0, 14.4414, 36.5859, 13.6875, 35.832);
        ((GeneralPath)shape).lineTo(4.16797, 26.3125);
        ((GeneralPath)shape).curveTo(2.61328, 24.7578, 2.61328, 22.2266, 4.16797, 20.6719);
        ((GeneralPath)shape).lineTo(9.64063, 15.1953);
        ((GeneralPath)shape).curveTo(10.6641, 14.1719, 11.0078, 12.7227, 10.6641, 11.4141);
        ((GeneralPath)shape).moveTo(9.97266, 9.30859);
        ((GeneralPath)shape).lineTo(8.9375, 10.3438);
        ((GeneralPath)shape).curveTo(10.0781, 11.4883, 10.0781, 13.3438, 8.9375, 14.4883);
        ((GeneralPath)shape).lineTo(3.46094, 19.9648);
        ((GeneralPath)shape).curveTo(1.51563, 21.9102, 1.51563, 25.0703, 3.46094, 27.0195);
        ((GeneralPath)shape).lineTo(12.9805, 36.5391);
        ((GeneralPath)shape).curveTo(13.9531, 37.5117, 15.2305, 38.0, 16.5078, 38.0);
        ((GeneralPath)shape).curveTo(17.7852, 38.0, 19.0625, 37.5117, 20.0352, 36.5391);
        ((GeneralPath)shape).lineTo(25.5117, 31.0664);
        ((GeneralPath)shape).curveTo(26.082, 30.4922, 26.832, 30.207, 27.582, 30.207);
        ((GeneralPath)shape).curveTo(28.332, 30.207, 29.082, 30.4922, 29.6563, 31.0664);
        ((GeneralPath)shape).lineTo(30.6914, 30.0273);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);
        
        // Light strip that is drawn before its ring, the same pairing as the shapes above.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(8.60938, 9.30859);
        ((GeneralPath)shape).lineTo(12.043, 5.87109);
        ((GeneralPath)shape).lineTo(34.1289, 27.957);
        ((GeneralPath)shape).lineTo(30.6914, 31.3906);
        ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0xb6dcfe));
        g.fill(shape);
        
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(12.043, 6.57813);
        ((GeneralPath)shape).lineTo(33.4219, 27.957);
        ((GeneralPath)shape).lineTo(30.6914, 30.6875);
        ((GeneralPath)shape).lineTo(9.3125, 9.30859);
        ((GeneralPath)shape).lineTo(12.043, 6.57813);
        ((GeneralPath)shape).moveTo(12.043, 5.16406);
        ((GeneralPath)shape).lineTo(7.89844, 9.30859);
        ((GeneralPath)shape).lineTo(30.6914, 32.1016);
        ((GeneralPath)shape).lineTo(34.8359, 27.957);
        ((GeneralPath)shape).closePath();
        // This is the last setPaint in the method, so every fill that follows uses this darker
        // color.
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);
        
        // No setPaint precedes this fill, so it reuses the color set for the previous ring, and
        // the two fills after it do the same.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(15.0, 31.0);
        ((GeneralPath)shape).lineTo(17.0, 25.0);
        ((GeneralPath)shape).lineTo(14.0, 24.5859);
        ((GeneralPath)shape).lineTo(14.0, 20.0);
        ((GeneralPath)shape).lineTo(12.0, 26.0);
        ((GeneralPath)shape).lineTo(15.0, 26.3555);
        ((GeneralPath)shape).closePath();
        g.fill(shape);
        
        // Rounded strips made of a straight segment between two curved ends, filled in the same
        // darker color.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(1.36328, 35.2695);
        ((GeneralPath)shape).curveTo(1.16797, 35.0742, 1.16797, 34.7578, 1.36328, 34.5625);
        ((GeneralPath)shape).lineTo(6.46094, 29.4648);
        ((GeneralPath)shape).curveTo(6.65625, 29.2695, 6.97656, 29.2695, 7.16797, 29.4648);
        ((GeneralPath)shape).curveTo(7.36328, 29.6563, 7.36328, 29.9766, 7.16797, 30.1719);
        ((GeneralPath)shape).lineTo(2.07031, 35.2695);
        ((GeneralPath)shape).curveTo(1.875, 35.4648, 1.55469, 35.4648, 1.36328, 35.2695);
        ((GeneralPath)shape).closePath();
        g.fill(shape);
        
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(4.73828, 38.6445);
        ((GeneralPath)shape).curveTo(4.54297, 38.4531, 4.54297, 38.1328, 4.73828, 37.9375);
        ((GeneralPath)shape).lineTo(9.83984, 32.8398);
        ((GeneralPath)shape).curveTo(10.0313, 32.6445, 10.3516, 32.6445, 10.5469, 32.8398);
        ((GeneralPath)shape).curveTo(10.7383, 33.0313, 10.7383, 33.3516, 10.5469, 33.5469);
        ((GeneralPath)shape).lineTo(5.44531, 38.6445);
        ((GeneralPath)shape).curveTo(5.25, 38.8398, 4.93359, 38.8398, 4.73828, 38.6445);
        ((GeneralPath)shape).closePath();
        g.fill(shape);
        // Restores the caller's transform. Without this pop the 2.5 scale would remain on g after
        // paint returns and would compound on every later call with the same graphics.
        g.setTransform(transformations.pop());

    }
    
    /**
     * Returns the X of the bounding box of the original SVG image.
     * 
     * @return The X of the bounding box of the original SVG image.
     */
    public static int getOrigX() {
        return 3;
    }
    
    /**
     * Returns the Y of the bounding box of the original SVG image.
     * 
     * @return The Y of the bounding box of the original SVG image.
     */
    public static int getOrigY() {
        return 3;
    }
    
    /**
     * Returns the width of the bounding box of the original SVG image.
     * 
     * @return The width of the bounding box of the original SVG image.
     */
    public static int getOrigWidth() {
        // paintIcon divides the target size by this value, so changing it rescales every icon
        // drawn.
        return 95;
    }
    
    /**
     * Returns the height of the bounding box of the original SVG image.
     * 
     * @return The height of the bounding box of the original SVG image.
     */
    public static int getOrigHeight() {
        return 95;
    }
    
    /**
     * Starts from getOrigWidth, so a new icon reports 95 by 95 until setDimension is called.
     */
    int width = getOrigWidth();
    
    int height = getOrigHeight();

    @Override
    public int getIconHeight() {
        return this.height;
    }

    @Override
    public int getIconWidth() {
        return this.width;
    }
    
    /**
     * Takes the dimension's width and height as they are, with no checks. A null argument throws
     * NullPointerException, and a zero size makes paintIcon scale by zero, so nothing visible is
     * drawn.
     */
    @Override
    public void setDimension(Dimension dimension) {
        this.width = dimension.width;
        this.height = dimension.height;
    }
    
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy from create, so the antialiasing hint, translation and scale never reach
        // the caller's graphics, and the copy is disposed at the end. The cast throws
        // ClassCastException if the graphics is not a Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Translates before scaling, so x and y are in device pixels and are not multiplied by
        // coef.
        g2d.translate(x, y);

        // compute the scale to fit in both width / height
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // Taking the smaller ratio keeps the aspect ratio and fits inside both sides. For width 48
        // and height 24, coef1 is about 0.505 and coef2 about 0.253, so coef is 0.253. The picture
        // then fills about 24 by 24 pixels at the top-left and leaves the rest of the width empty.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        // paint adds its own 2.5 scale on top of coef and undoes only that scale before returning,
        // so the copy still carries the translation and coef until it is disposed.
        paint(g2d);
        g2d.dispose();
    }
}
