/*
 * Draws a single-color 24-by-24 unit icon: an X centred at (12,12) with short vertical bars above
 * and below it. The static paint method draws in that 24-unit space, and paintIcon translates and
 * scales it to the size last given to setDimension. The color lives in a static field that every
 * constructor call overwrites, so all instances paint with the color passed most recently.
 */
package no.syvelor.client.svg;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.ResizableIcon;

/**
 * Traffic port call pass icon
 */

public class TrafficPortCallPass implements ResizableIcon {

	/**
	 * Shared by every instance and read by paint at draw time, so icons built earlier also switch
	 * to the newest constructor's color.
	 */
	private static Color paintColor = Color.WHITE;
	
	  /**
     * Core painting code for the icon.
     * 
     * @param g
     *            Graphics context.
     */
    public static void paint(Graphics2D g) {
    	
    	Shape shape = null;
    	float origAlpha = 1.0f;
    	Composite origComposite = g.getComposite();
    	if (origComposite instanceof AlphaComposite) {
    		AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
    		if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
    			origAlpha = origAlphaComposite.getAlpha();
    		}
    	}

    	java.util.List<Shape> shapes = new LinkedList<Shape>();
    	
    	// ellipse1
    	shape = new Ellipse2D.Double(9.000000,9.000000,6.000000,6.000000);
    	
    	// All strokes and fills below use this color, and the Graphics2D keeps it afterwards,
    	// which is why paintIcon passes paint a copy.
    	g.setPaint(paintColor);
	    g.setStroke(
	    	    new BasicStroke(2.000000f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.000000f));
		// The two diagonals of the 9..15 square cross at (12,12), the centre of the 24-unit
		// canvas; the 2-unit butt-capped stroke spreads one unit to each side of each line.
		g.drawLine(9, 9, 15, 15);
		g.drawLine(9, 15, 15, 9);
	    g.setStroke(
	    	    new BasicStroke(2.000000f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.000000f));
    	
    	// Lower bar: a 2-unit-wide band from x 11 to 13 reaching down to y 22, with its top edge
    	// bowing slightly up to y 18 at the centre.
    	shape = new GeneralPath();
    	((GeneralPath) shape).moveTo(12.000000,18.000000);
    	((GeneralPath) shape).curveTo(11.664873,17.995281,11.330585,17.965195,11.000000,17.910000);
    	((GeneralPath) shape).lineTo(11.000000,22.000000);
    	((GeneralPath) shape).lineTo(13.000000,22.000000);
    	((GeneralPath) shape).lineTo(13.000000,17.910000);
    	((GeneralPath) shape).curveTo(12.669415,17.965195,12.335127,17.995281,12.000000,18.000000);
    	((GeneralPath) shape).closePath();
    	g.fill(shape);

    	// Upper bar mirrors the lower one about y 12, running from y 2 down to about y 6.09, so
    	// both bars leave a gap around the X.
    	shape = new GeneralPath();
    	((GeneralPath) shape).moveTo(12.000000,6.000000);
    	((GeneralPath) shape).curveTo(12.335127,6.0047193,12.669415,6.0348053,13.000000,6.090000);
    	((GeneralPath) shape).lineTo(13.000000,2.000000);
    	((GeneralPath) shape).lineTo(11.000000,2.000000);
    	((GeneralPath) shape).lineTo(11.000000,6.090000);
    	((GeneralPath) shape).curveTo(11.330585,6.0348053,11.664873,6.0047193,12.000000,6.000000);
    	((GeneralPath) shape).closePath();
    	g.fill(shape);

    }

    /**
     * Returns the X of the bounding box of the original SVG image.
     * 
     * @return The X of the bounding box of the original SVG image.
     */
    public static int getOrigX() {
        return 0;
    }

    /**
     * Returns the Y of the bounding box of the original SVG image.
     * 
     * @return The Y of the bounding box of the original SVG image.
     */
    public static int getOrigY() {
        return 0;
    }

    /**
     * Returns the width of the bounding box of the original SVG image.
     * 
     * @return The width of the bounding box of the original SVG image.
     */
    public static int getOrigWidth() {
        // paint coordinates are in this 24-by-24 space; paintIcon divides the requested size by
        // these values to get its scale factor.
        return 24;
    }

    /**
     * Returns the height of the bounding box of the original SVG image.
     * 
     * @return The height of the bounding box of the original SVG image.
     */
    public static int getOrigHeight() {
        return 24;
    }
    
    // Additional member vars for NEON interface
    
    int width;
    
    int height;

    /**
     * Creates a new transcoded SVG image in black.
     */
    public TrafficPortCallPass() {
        this(Color.BLACK);
    }

    /**
     * Creates a new transcoded SVG image.
     */
    public TrafficPortCallPass(Color color) {
    	// Replaces the shared static color rather than setting a per-instance one; the size starts
    	// at the native 24 by 24 until setDimension changes it.
    	paintColor = color;
        this.width = getOrigWidth();
        this.height = getOrigHeight();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.pushingpixels.neon.icon.ResizableIcon#getIconHeight()
     */
    public int getIconHeight() {
        return this.height;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.pushingpixels.neon.icon.ResizableIcon#getIconWidth()
     */
    public int getIconWidth() {
        return this.width;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.pushingpixels.neon.icon.ResizableIcon#setDimension(java.awt.Dimension)
     */
    public void setDimension(Dimension dim) {
        // A zero width or height makes the scale in paintIcon zero, so nothing visible is drawn.
        this.width = dim.width;
        this.height = dim.height;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so the translate, scale, antialiasing hint and paint color never reach
        // the caller's Graphics; the copy is disposed once painting ends.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // The smaller factor keeps the aspect ratio: for a 48x32 size, coef1 is 2.0 and coef2
        // about 1.33, so the icon is drawn 32 by 32 from (x, y) and the extra width stays empty.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        paint(g2d);
        g2d.dispose();
    }
}
