/*
 * Draws a fixed icon for the Neon icon API: a light square panel with a darker left half, a
 * one-unit frame around each part, a white bar and two small circles on the left half. The static
 * paint method draws in the icon's own coordinate space, where everything lies between 4 and 76 on
 * both axes, matching the box reported by the getOrig methods. paintIcon reads the width and
 * height fields, which setDimension changes, scales that 72-unit box to fit them and calls paint
 * on a copy of the caller's graphics. Colour filters are not supported, so the colours are fixed.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Westtoolbar implements NeonIcon {

  /**
   * Always false; with setColorFilter ignoring its argument, a filter passed in never changes the
   * painted colours.
   */
  @Override
  public boolean supportsColorFilter() {
     return false;
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
  }

  
  /**
   * Paints each layer over the earlier ones in this order: background square, its frame, left
   * half, its frame, white bar, then the two circles. Around every layer the current transform is
   * saved, an identity transform is applied and the saved one is restored, so each layer sees the
   * same coordinates.
   */
  public static void paint(Graphics2D g) {
	    Shape shape = null;
	    Paint paint = null;
	    Stroke stroke = null;
	    // Keeps the caller's opacity only when it is a SRC_OVER AlphaComposite. For example, an
	    // alpha of 0.5 there makes every layer below draw at 0.5, while any other composite rule
	    // is treated as full opacity 1.0.
	    float origAlpha = 1.0f;
	    Composite origComposite = g.getComposite();
	    if (origComposite instanceof AlphaComposite) {
	        AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
	        if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
	            origAlpha = origAlphaComposite.getAlpha();
	        }
	    }
	    // Restored as the very last step, so the caller's transform is the same after paint
	    // returns.
	    AffineTransform defaultTransform_ = g.getTransform();
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	    AffineTransform defaultTransform__77581894 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	
	    AffineTransform defaultTransform__664029878 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	
	    AffineTransform defaultTransform_35471822 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	
	    paint  = new Color(194, 232, 255, 255);
	    // Background fill from 4.5 to 75.5, half a unit inside the outer edge of the frame drawn
	    // next.
	    shape  = new Rectangle2D.Double(4.5, 4.5, 71.0, 71.0);
	    g.setPaint(paint);
	    g.fill(shape);
	
	    g.setTransform(defaultTransform_35471822);
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	    AffineTransform defaultTransform_1742592089 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	
	    AffineTransform defaultTransform_1563031314 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	
	    paint  = new Color(116, 150, 196, 255);
	    // Two subpaths: the outer square 4..76 is traced one way round and the inner square 5..75
	    // the other way. GeneralPath defaults to the non-zero winding rule, so the opposite
	    // directions cancel inside and only a one-unit ring is filled.
	    shape  = new GeneralPath();
	    ((GeneralPath)shape).moveTo(75.0, 5.0);
	    ((GeneralPath)shape).lineTo(75.0, 75.0);
	    ((GeneralPath)shape).lineTo(5.0, 75.0);
	    ((GeneralPath)shape).lineTo(5.0, 5.0);
	    ((GeneralPath)shape).lineTo(75.0, 5.0);
	    ((GeneralPath)shape).moveTo(76.0, 4.0);
	    ((GeneralPath)shape).lineTo(4.0, 4.0);
	    ((GeneralPath)shape).lineTo(4.0, 76.0);
	    ((GeneralPath)shape).lineTo(76.0, 76.0);
	    ((GeneralPath)shape).lineTo(76.0, 4.0);
	    ((GeneralPath)shape).lineTo(76.0, 4.0);
	    ((GeneralPath)shape).closePath();
	    g.setPaint(paint);
	    g.fill(shape);
	
	    // Unwinds the nested saves back to the transform taken before the first layer group.
	    g.setTransform(defaultTransform_1563031314);
	    g.setTransform(defaultTransform_1742592089);
	    g.setTransform(defaultTransform__664029878);
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	    AffineTransform defaultTransform_1729437944 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	
	    AffineTransform defaultTransform_1229080487 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	
	    paint  = new Color(139, 183, 240, 255);
	    // Left half of the panel, 4.5 to 39.5 horizontally, in a darker blue over the background.
	    shape  = new Rectangle2D.Double(4.5, 4.5, 35.0, 71.0);
	    g.setPaint(paint);
	    g.fill(shape);
	
	    g.setTransform(defaultTransform_1229080487);
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	    AffineTransform defaultTransform_1378512482 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	
	    paint  = new Color(78, 122, 181, 255);
	    // Same ring technique as the outer frame: outer 4..40 and inner 5..39 traced in opposite
	    // directions leave a one-unit border around the left half.
	    shape  = new GeneralPath();
	    ((GeneralPath)shape).moveTo(39.0, 5.0);
	    ((GeneralPath)shape).lineTo(39.0, 75.0);
	    ((GeneralPath)shape).lineTo(5.0, 75.0);
	    ((GeneralPath)shape).lineTo(5.0, 5.0);
	    ((GeneralPath)shape).lineTo(39.0, 5.0);
	    ((GeneralPath)shape).moveTo(40.0, 4.0);
	    ((GeneralPath)shape).lineTo(4.0, 4.0);
	    ((GeneralPath)shape).lineTo(4.0, 76.0);
	    ((GeneralPath)shape).lineTo(40.0, 76.0);
	    ((GeneralPath)shape).lineTo(40.0, 4.0);
	    ((GeneralPath)shape).lineTo(40.0, 4.0);
	    ((GeneralPath)shape).closePath();
	    g.setPaint(paint);
	    g.fill(shape);
	
	    g.setTransform(defaultTransform_1378512482);
	    g.setTransform(defaultTransform_1729437944);
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	    AffineTransform defaultTransform_1801981548 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	
	    paint  = new Color(255, 255, 255, 255);
	    // White bar 24 by 8 units inside the left half, spanning x 10 to 34 and y 22 to 30.
	    shape  = new Rectangle2D.Double(10.0, 22.0, 24.0, 8.0);
	    g.setPaint(paint);
	    g.fill(shape);
	
	    g.setTransform(defaultTransform_1801981548);
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	    AffineTransform defaultTransform__44604736 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	
	    paint  = new Color(194, 232, 255, 255);
	    // First of two 8-unit circles side by side above the bar, at x 12 and x 24, filled in the
	    // background colour.
	    shape  = new Ellipse2D.Double(12.0, 10.0, 8.0, 8.0);
	    g.setPaint(paint);
	    g.fill(shape);
	
	    g.setTransform(defaultTransform__44604736);
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
	    AffineTransform defaultTransform_613539175 = g.getTransform();
	    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	
	    paint  = new Color(194, 232, 255, 255);
	    shape  = new Ellipse2D.Double(24.0, 10.0, 8.0, 8.0);
	    g.setPaint(paint);
	    g.fill(shape);
	
	    g.setTransform(defaultTransform_613539175);
	    g.setTransform(defaultTransform__77581894);
	    g.setTransform(defaultTransform_);
	
	}


  

  /**
   * Returns the X of the bounding box of the original SVG image.
   * 
   * @return The X of the bounding box of the original SVG image.
   */
  public static double getOrigX() {
    // The frame drawn by paint starts at 4 on both axes, so this and getOrigY put the content's
    // top-left corner at the box origin.
    return 4.0;
  }

  /**
   * Returns the Y of the bounding box of the original SVG image.
   * 
   * @return The Y of the bounding box of the original SVG image.
   */
  public static double getOrigY() {
    return 4.0;
  }

  /**
   * Returns the width of the bounding box of the original SVG image.
   * 
   * @return The width of the bounding box of the original SVG image.
   */
  public static double getOrigWidth() {
    // The frame runs from 4 to 76, which gives 72 in each direction.
    return 72.0;
  }

  /**
   * Returns the height of the bounding box of the original SVG image.
   * 
   * @return The height of the bounding box of the original SVG image.
   */
  public static double getOrigHeight() {
    return 72.0;
  }

  /** Stores the width of this icon. */
  int width = (int) getOrigWidth();

  /** Stores the height of this icon. */
  int height = (int) getOrigHeight();

  /**
   * Returns the icon's height.
   * 
   * @return The icon's height.
   */
  public int getIconHeight() {
    return height;
  }

  /**
   * Returns the icon's width.
   * 
   * @return The icon's width.
   */
  public int getIconWidth() {
    return width;
  }

  /**
   * Specifies dimension of this icon.
   * 
   * @param newDimension
   *          New dimension for this icon.
   */
  public void setDimension(Dimension newDimension) {
    // There are no checks here. A zero width or height makes paintIcon's scale 0 and its clip
    // empty, so nothing is drawn, and a null dimension throws NullPointerException.
    this.width = newDimension.width;
    this.height = newDimension.height;
  }

  /**
   * Paints the transcoded SVG image on the specified graphics context.
   * 
   * @param c
   *          Component.
   * @param g
   *          Graphics context.
   * @param x
   *          The X coordinate of the icon's top-left corner.
   * @param y
   *          The Y coordinate of the icon's top-left corner.
   */
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Works on a copy so that the translation, clip, scale and hints below do not leak into the
    // caller's graphics; the copy is disposed at the end.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);
    // Scales uniformly by the smaller ratio so the icon stays square. For example, a 144 by 72
    // size gives ratios 2 and 1 and a scale of 1, and the drawing fills the left 72 pixels.
    double coef1 = (double) this.width / getOrigWidth();
    double coef2 = (double) this.height / getOrigHeight();
    double coef = Math.min(coef1, coef2);
    // The clip is set before scaling, so it is measured in icon pixels, not drawing units.
    g2d.clipRect(0, 0, this.width, this.height);
    g2d.scale(coef, coef);
    // Moves the content's top-left corner (4, 4) onto the icon's origin.
    g2d.translate(-getOrigX(), -getOrigY());
    // The centring offsets come from the difference between the original width and height. Both
    // are 72, so extraDx and extraDy are 0 here and a non-square size keeps the drawing aligned at
    // the top-left.
    if (coef1 != coef2) {
      if (coef1 < coef2) {
        int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
        g2d.translate(0, extraDy);
      } else {
        int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0);
        g2d.translate(extraDx, 0);
      }
    }
    paint(g2d);
    g2d.dispose();
  }
}
