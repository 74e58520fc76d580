/*
 * Draws a fixed vector icon (a blue disc with a thin darker ring, a white dot and a white upright
 * bar with flared ends) and exposes it as a resizable NeonIcon. The static paint method draws the
 * shapes in an 80-unit coordinate space and inherits the caller's SRC_OVER alpha. paintIcon works
 * on a copy of the graphics context. It scales that copy uniformly, shifts it so the drawing's
 * bounding box starts at the target point, and then calls paint. The current size is held per
 * instance; setDimension replaces it, and later paintIcon calls use it.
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

public class Info implements org.pushingpixels.neon.api.icon.NeonIcon {
  @Override
  public boolean supportsColorFilter() {
    // Color filtering is not supported, so setColorFilter below accepts a filter and does nothing
    // with it.
    return false;
  }

  @Override
  public void setColorFilter(org.pushingpixels.neon.api.icon.NeonIcon.ColorFilter cf) {
  }

  /** Renders the icon onto a custom graphics context.
   */
  public static void paint(final Graphics2D g) {
    Shape shape = null;
    Paint paint = null;
    Stroke stroke = null;

    // If the caller already draws with a SRC_OVER AlphaComposite, its alpha carries into every
    // fill here; any other composite counts as fully opaque (1.0).
    float origAlpha = 1.0f;
    final Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      final AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }

    // The caller's transform is saved here and set back at the very end, so nested transforms
    // applied below never leak out of paint.
    final AffineTransform originalTransform = g.getTransform();

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
    // Each group saves the current transform before appending its own. The appended transforms are
    // all identities, so every shape is drawn in the same coordinates.
    final AffineTransform outerTransform = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
    final AffineTransform innerTransform = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
    final AffineTransform blueBaseTransform = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

    // Four cubic curves approximate a circle centred at (40,40) with radius 37.5, filled as the
    // light base disc.
    paint = new Color(139, 183, 240, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(40.0, 77.5);
    ((GeneralPath) shape).curveTo(19.322, 77.5, 2.5, 60.678, 2.5, 40.0);
    ((GeneralPath) shape).curveTo(2.5, 19.321999, 19.322, 2.5, 40.0, 2.5);
    ((GeneralPath) shape).curveTo(60.678, 2.5, 77.5, 19.322, 77.5, 40.0);
    ((GeneralPath) shape).curveTo(77.5, 60.678, 60.678, 77.5, 40.0, 77.5);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);

    g.setTransform(blueBaseTransform);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
    final AffineTransform blueRingTransform = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
    final AffineTransform blueRingInnerTransform = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

    paint = new Color(78, 122, 181, 255);
    // Two circles of radius 37 and 38 around (40,40), traced in opposite directions. Under
    // GeneralPath's default non-zero winding rule, only the 1-unit band between them is filled,
    // and the base disc stays visible inside.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(40.0, 3.0);
    ((GeneralPath) shape).curveTo(60.402, 3.0, 77.0, 19.598, 77.0, 40.0);
    ((GeneralPath) shape).curveTo(77.0, 60.402, 60.402, 77.0, 40.0, 77.0);
    ((GeneralPath) shape).curveTo(19.598, 77.0, 3.0, 60.402, 3.0, 40.0);
    ((GeneralPath) shape).curveTo(3.0, 19.598, 19.598, 3.0, 40.0, 3.0);
    ((GeneralPath) shape).moveTo(40.0, 2.0);
    ((GeneralPath) shape).curveTo(19.013, 2.0, 2.0, 19.013, 2.0, 40.0);
    ((GeneralPath) shape).curveTo(2.0, 60.987, 19.013, 78.0, 40.0, 78.0);
    ((GeneralPath) shape).curveTo(60.987, 78.0, 78.0, 60.987, 78.0, 40.0);
    ((GeneralPath) shape).curveTo(78.0, 19.013, 60.987, 2.0, 40.0, 2.0);
    ((GeneralPath) shape).lineTo(40.0, 2.0);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);

    g.setTransform(blueRingInnerTransform);
    g.setTransform(blueRingTransform);
    // The nested saved transforms are unwound in reverse order, so the dot starts from the same
    // transform as the disc.
    g.setTransform(innerTransform);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
    final AffineTransform whiteDotTransform = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

    paint = new Color(255, 255, 255, 255);
    // A 6×6 circle at (37,21) has its centre at (40,24), on the disc's vertical axis above the
    // bar.
    shape = new Ellipse2D.Double(37.0, 21.0, 6.0, 6.0);
    g.setPaint(paint);
    g.fill(shape);

    g.setTransform(whiteDotTransform);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
    final AffineTransform strokeTransform = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1.0f * origAlpha)));
    final AffineTransform strokeInnerTransform = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

    paint = new Color(255, 255, 255, 255);
    // A single closed polygon: a 6-wide stem (x 37–43) from y 31 to 56, a tab to the left at the
    // top (x 35–37, y 31–33), and a foot spanning x 35–45 at y 56–58.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(43.0, 56.0);
    ((GeneralPath) shape).lineTo(43.0, 31.0);
    ((GeneralPath) shape).lineTo(35.0, 31.0);
    ((GeneralPath) shape).lineTo(35.0, 33.0);
    ((GeneralPath) shape).lineTo(37.0, 33.0);
    ((GeneralPath) shape).lineTo(37.0, 56.0);
    ((GeneralPath) shape).lineTo(35.0, 56.0);
    ((GeneralPath) shape).lineTo(35.0, 58.0);
    ((GeneralPath) shape).lineTo(45.0, 58.0);
    ((GeneralPath) shape).lineTo(45.0, 56.0);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);

    g.setTransform(strokeInnerTransform);
    g.setTransform(strokeTransform);
    g.setTransform(outerTransform);
    // Only the transform is restored here; paintIcon avoids touching the caller's state by drawing
    // on a disposable copy.
    g.setTransform(originalTransform);

  }



  // Original X root at which the icon should be rendered
  public static double getOrigX() {
    // The bounds match the ring's outer edge: radius 38 around (40,40) covers 2 to 78, so origin
    // (2,2) with size 76×76.
    return 2.0;
  }

  // Original Y at which the icon should be rendered
  public static double getOrigY() {
    return 2.0;
  }

  // Original width at which the icon should be rendered
  public static double getOrigWidth() {
    return 76.0;
  }

  // Original height at which the icon should be rendered
  public static double getOrigHeight() {
    return 76.0;
  }

  // Implementation of javax.swing.Icon
  int width = (int) getOrigWidth();
  int height = (int) getOrigHeight();
  @Override public int getIconHeight() {
    return height;
  }
  @Override public int getIconWidth() {
    return width;
  }
  @Override public void setDimension(Dimension newDimension) {
    width = newDimension.width;
    height = newDimension.height;
  }
  @Override public void paintIcon(Component c, Graphics g, int x, int y) {
    // Drawing on a copy means the antialiasing hint, translate, clip and scale never reach the
    // caller's Graphics, and dispose releases the copy.
    Graphics2D g2d = (Graphics2D) g.create();
    // Enable antialiasing for shapes
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);
    double coef1 = (double) this.width / getOrigWidth();
    double coef2 = (double) this.height / getOrigHeight();
    // The smaller ratio keeps the aspect ratio. For a 38×76 size, coef1 is 0.5 and coef2 is 1.0,
    // so coef is 0.5 and the drawing fills 38×38.
    double coef = Math.min(coef1, coef2);
    // The clip is set in device units after the translate, so it always covers exactly
    // width×height from (x, y).
    g2d.clipRect(0, 0, this.width, this.height);
    g2d.scale(coef, coef);
    // This runs after the scale, so the shift is in drawing units: the point (2,2) lands on (x,
    // y), and with coef 0.5 the point (78,78) lands 38 pixels further on.
    g2d.translate(-getOrigX(), -getOrigY());
    if (coef1 != coef2) {
      if (coef1 < coef2) {
        // This centres the drawing along the slack axis. The original width and height are equal,
        // so both offsets here compute to 0.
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
