/*
 * Draws a filter symbol, a light lavender trapezoid narrowing down onto a stem, each with a darker
 * purple border, as a resizable Swing icon through the Neon icon interface. The static paint
 * method holds the drawing in path coordinates from 2 to 78 on both axes and returns the transform
 * it changes to the caller's value. paintIcon copies the Graphics, clips to the target box, scales
 * uniformly and shifts the drawing's (2, 2) corner to the box's top-left before calling paint. The
 * width and height fields start at the drawing's 76 by 76 and change only through setDimension.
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

public class Filter implements NeonIcon {

  @Override
  public boolean supportsColorFilter() {
    return false;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }


  /**
   * Each of the two parts is drawn in two fills: a light colour over the body, then a darker
   * colour over a frame made of an inner and an outer outline about one unit apart.
   */
  public static void paint(Graphics2D g) {


    Shape shape = null;
    Paint paint = null;
    Stroke stroke = null;

    // origAlpha takes the alpha of a SRC_OVER AlphaComposite and stays 1.0 for any other
    // composite; every fill below uses SRC_OVER at that alpha, and the composite is not put back
    // at the end.
    float origAlpha = 1.0f;
    Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }

    // Saved so the final setTransform returns the caller's transform; the nested saves below all
    // wrap identity steps and are restored innermost first.
    AffineTransform baseTransform = g.getTransform();

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
    AffineTransform savedTransform1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
    AffineTransform savedTransform2 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
    AffineTransform savedTransform3 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // Light fill of the upper trapezoid, spanning the full 2.5 to 77.5 width at the top and
    // narrowing to 32.2 to 47.8 at y 38.5.
    paint = new Color(220, 213, 242, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(32.192,38.5);
    ((GeneralPath) shape).lineTo(2.5,11.777);
    ((GeneralPath) shape).lineTo(2.5,2.5);
    ((GeneralPath) shape).lineTo(77.5,2.5);
    ((GeneralPath) shape).lineTo(77.5,11.777);
    ((GeneralPath) shape).lineTo(47.808,38.5);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform3);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
    AffineTransform savedTransform4 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
    AffineTransform savedTransform5 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // The trapezoid's border: the first subpath traces the inner edge at 3 to 77 and the second
    // the outer edge at 2 to 78 in the opposite direction, so under the path's default non-zero
    // winding only the band between them is filled.
    paint = new Color(139, 117, 161, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(77.0,3.0);
    ((GeneralPath) shape).lineTo(77.0,11.555);
    ((GeneralPath) shape).lineTo(47.616,38.0);
    ((GeneralPath) shape).lineTo(32.384,38.0);
    ((GeneralPath) shape).lineTo(3.0,11.555);
    ((GeneralPath) shape).lineTo(3.0,3.0);
    ((GeneralPath) shape).lineTo(77.0,3.0);
    ((GeneralPath) shape).moveTo(78.0,2.0);
    ((GeneralPath) shape).lineTo(2.0,2.0);
    ((GeneralPath) shape).lineTo(2.0,12.0);
    ((GeneralPath) shape).lineTo(32.0,39.0);
    ((GeneralPath) shape).lineTo(48.0,39.0);
    ((GeneralPath) shape).lineTo(78.0,12.0);
    ((GeneralPath) shape).lineTo(78.0,2.0);
    ((GeneralPath) shape).lineTo(78.0,2.0);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform5);
    g.setTransform(savedTransform4);
    g.setTransform(savedTransform2);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
    AffineTransform savedTransform6 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
    AffineTransform savedTransform7 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // Light fill of the stem below the trapezoid, starting at y 38.5, with its right side reaching
    // 77 and its left side stopping at 65.75.
    paint = new Color(220, 213, 242, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(32.5,65.75);
    ((GeneralPath) shape).lineTo(32.5,38.5);
    ((GeneralPath) shape).lineTo(47.5,38.5);
    ((GeneralPath) shape).lineTo(47.5,77.0);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform7);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
    AffineTransform savedTransform8 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
    AffineTransform savedTransform9 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // The stem's border, built the same way as the trapezoid's, with inner and outer outlines
    // traced in opposite directions so only the band between them is filled.
    paint = new Color(139, 117, 161, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(47.0,39.0);
    ((GeneralPath) shape).lineTo(47.0,76.0);
    ((GeneralPath) shape).lineTo(33.0,65.5);
    ((GeneralPath) shape).lineTo(33.0,39.0);
    ((GeneralPath) shape).lineTo(47.0,39.0);
    ((GeneralPath) shape).moveTo(48.0,38.0);
    ((GeneralPath) shape).lineTo(32.0,38.0);
    ((GeneralPath) shape).lineTo(32.0,66.0);
    ((GeneralPath) shape).lineTo(48.0,78.0);
    ((GeneralPath) shape).lineTo(48.0,38.0);
    ((GeneralPath) shape).lineTo(48.0,38.0);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform9);
    g.setTransform(savedTransform8);
    g.setTransform(savedTransform6);
    g.setTransform(savedTransform1);
    // Ends at the transform paint was called with, discarding all nested steps.
    g.setTransform(baseTransform);
  }


  /**
   * Top-left corner of the drawing; paintIcon translates by its negative so the drawn frame starts
   * at the box's corner.
   */
  public static double getOrigX() {
    return 2.0;
  }


  public static double getOrigY() {
    return 2.0;
  }


  /**
   * Width and height of the drawn area, 2 to 78 on each axis, used to work out the scale.
   */
  public static double getOrigWidth() {
    return 76.0;
  }


  public static double getOrigHeight() {
    return 76.0;
  }

  /**
   * Target size in pixels, starting at 76 by 76 and replaced by setDimension; a null dimension
   * there throws NullPointerException.
   */
  int width = (int) getOrigWidth();
  int height = (int) getOrigHeight();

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
    this.width = newDimension.width;
    this.height = newDimension.height;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Works on a copy so the clip, hint and transforms do not reach the caller's graphics.
    final Graphics2D g2d = (Graphics2D) g.create();
    // enable anti-aliasing for the icon
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);
    // getOrigWidth returns double, so this division is already done in floating point without a
    // cast.
    double coef1 = this.width / getOrigWidth();
    double coef2 = this.height / getOrigHeight();
    double coef = Math.min(coef1, coef2);
    // Clips in box pixels before scaling, so nothing spills outside the width by height area.
    g2d.clipRect(0, 0, this.width, this.height);
    g2d.scale(coef, coef);
    // Applied after the scale, so it moves by 2 drawing units, which becomes 2 * coef pixels.
    g2d.translate(-getOrigX(), -getOrigY());
    // Centering step for a box that is not square: for 38 by 76, coef1 is 0.5 and coef2 is 1.0, so
    // the first branch runs, but extraDy is (76 - 76) / 2 = 0 because the drawing is square, so
    // the icon stays at the top of the box; extraDx is likewise 0.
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
