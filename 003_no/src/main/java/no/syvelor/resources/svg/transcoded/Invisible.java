/*
 * Draws a fixed layered vector icon (a white almond shape with an outline band, two concentric
 * filled circles, an arch above them and a diagonal bar across everything) and exposes it as a
 * resizable NeonIcon. The static paint method scales its path coordinates by 10 and fills each
 * shape opaquely, in back-to-front order. paintIcon scales a copy of the graphics context by the
 * per-instance size relative to the original size, then calls paint. setDimension changes the size
 * used by later paintIcon calls.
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

public class Invisible implements org.pushingpixels.neon.api.icon.NeonIcon {
  @Override
  public boolean supportsColorFilter() {
    return false;
  }

  @Override
  public void setColorFilter(org.pushingpixels.neon.api.icon.NeonIcon.ColorFilter cf) {
  }

  /** Renders the icon onto a custom graphics context.
   */
  public static void paint(final Graphics2D g) {
    Shape shape = null;
    float origAlpha = 1.0f;
    final Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      final AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }
    // Used as a stack: the caller's transform is pushed before the scale and popped at the end, so
    // the caller gets its transform back.
    final LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();
    transformations.push(g.getTransform());
    // Every path below is in roughly 0–47 units and is enlarged tenfold by this transform.
    g.transform(new AffineTransform(10f, 0f, 0f, 10f, 0f, 0f));
    // The almond interior, bounded by four curves meeting at (6,24), (24,13), (42,24) and (24,35),
    // is filled white first so later shapes sit on top of it.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(5.99609d, 24.0d);
    ((GeneralPath) shape).curveTo(5.99609d, 24.0d, 14.0547d, 13.0d, 24.0d,
        13.0d);
    ((GeneralPath) shape).curveTo(33.9414d, 13.0d, 41.9961d, 24.0d, 41.9961d,
        24.0d);
    ((GeneralPath) shape).curveTo(41.9961d, 24.0d, 33.9453d, 35.0d, 24.0d,
        35.0d);
    ((GeneralPath) shape).curveTo(14.0547d, 35.0d, 5.99609d, 24.0d, 5.99609d,
        24.0d);
    ((GeneralPath) shape).closePath();
    g.setPaint(Color.WHITE);
    g.fill(shape);
    // The inner almond and a wider outer almond (reaching y 11 and 37) are traced in opposite
    // directions. Under the non-zero winding rule, only the band between them is filled.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(24.0d, 13.0d);
    ((GeneralPath) shape).curveTo(33.9453d, 13.0d, 41.9961d, 24.0d, 41.9961d,
        24.0d);
    ((GeneralPath) shape).curveTo(41.9961d, 24.0d, 33.9453d, 35.0d, 24.0d,
        35.0d);
    ((GeneralPath) shape).curveTo(14.0547d, 35.0d, 5.99609d, 24.0d, 5.99609d,
        24.0d);
    ((GeneralPath) shape).curveTo(5.99609d, 24.0d, 14.0547d, 13.0d, 24.0d,
        13.0d);
    ((GeneralPath) shape).moveTo(24.0d, 11.0d);
    ((GeneralPath) shape).curveTo(13.1641d, 11.0d, 4.73438d, 22.3359d,
        4.38281d, 22.8164d);
    ((GeneralPath) shape).lineTo(3.51563d, 24.0d);
    ((GeneralPath) shape).lineTo(4.38281d, 25.1836d);
    ((GeneralPath) shape).curveTo(4.73438d, 25.6641d, 13.1641d, 37.0d, 24.0d,
        37.0d);
    ((GeneralPath) shape).curveTo(34.8359d, 37.0d, 43.2578d, 25.6641d,
        43.6094d, 25.1836d);
    ((GeneralPath) shape).lineTo(44.4727d, 24.0d);
    ((GeneralPath) shape).lineTo(43.6094d, 22.8203d);
    ((GeneralPath) shape).curveTo(43.2578d, 22.3359d, 34.8359d, 11.0d,
        24.0d, 11.0d);
    ((GeneralPath) shape).closePath();
    // Color(int) reads the value as packed RGB with alpha forced to 255, so every fill here is
    // opaque.
    g.setPaint(new Color(13621468));
    g.fill(shape);
    // A circle of radius about 9 centred near (24,23.95), inside the white almond.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(15.0d, 23.9531d);
    ((GeneralPath) shape).curveTo(15.0d, 18.9805d, 19.0352d, 14.9609d,
        24.0d, 14.9609d);
    ((GeneralPath) shape).curveTo(28.9688d, 14.9609d, 33.0d, 18.9805d,
        33.0d, 23.9531d);
    ((GeneralPath) shape).curveTo(33.0d, 28.9297d, 28.9688d, 32.9609d,
        24.0d, 32.9609d);
    ((GeneralPath) shape).curveTo(19.0352d, 32.9609d, 15.0d, 28.9297d,
        15.0d, 23.9531d);
    ((GeneralPath) shape).closePath();
    g.setPaint(new Color(44225));
    g.fill(shape);
    // A smaller circle of radius about 4 on nearly the same centre, drawn over the previous one.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(20.0d, 23.957d);
    ((GeneralPath) shape).curveTo(20.0d, 21.7461d, 21.7852d, 19.9609d,
        24.0d, 19.9609d);
    ((GeneralPath) shape).curveTo(26.2031d, 19.9609d, 28.0d, 21.7461d,
        28.0d, 23.957d);
    ((GeneralPath) shape).curveTo(28.0d, 26.1797d, 26.2031d, 27.9609d,
        24.0d, 27.9609d);
    ((GeneralPath) shape).curveTo(21.7852d, 27.9609d, 20.0d, 26.1797d,
        20.0d, 23.957d);
    ((GeneralPath) shape).closePath();
    g.setPaint(new Color(24676));
    g.fill(shape);
    // A crescent-shaped band, closed along the line y ≈ 23.96, covering the upper half of the
    // almond's outline. It rises to y 9 and extends out to x 1.07 and 46.92.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(6.02344d, 23.9609d);
    ((GeneralPath) shape).curveTo(6.55078d, 23.2617d, 14.3945d, 13.0d,
        24.0d, 13.0d);
    ((GeneralPath) shape).curveTo(33.6055d, 13.0d, 41.4414d, 23.2617d,
        41.9648d, 23.9609d);
    ((GeneralPath) shape).lineTo(46.9219d, 23.9609d);
    ((GeneralPath) shape).lineTo(45.2227d, 21.6367d);
    ((GeneralPath) shape).curveTo(44.8477d, 21.1211d, 35.8398d, 9.0d,
        24.0d, 9.0d);
    ((GeneralPath) shape).curveTo(12.1641d, 9.0d, 3.14453d, 21.1211d,
        2.76953d, 21.6367d);
    ((GeneralPath) shape).lineTo(1.06641d, 23.9609d);
    ((GeneralPath) shape).closePath();
    g.setPaint(new Color(9479342));
    g.fill(shape);
    // A 4-point quadrilateral running from near (3,6) to near (44,41) and about 4 units wide. It
    // is filled last so it crosses every earlier shape.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(3.17188d, 6.0d);
    ((GeneralPath) shape).lineTo(6.0d, 3.17188d);
    ((GeneralPath) shape).lineTo(44.0d, 41.1719d);
    ((GeneralPath) shape).lineTo(41.1719d, 44.0d);
    ((GeneralPath) shape).closePath();
    g.setPaint(new Color(3622735));
    g.fill(shape);
    // Pops the transform saved before the tenfold scale; the push and pop must stay paired.
    g.setTransform(transformations.pop());
  }



  // Original X root at which the icon should be rendered
  public static int getOrigX() {
    return 11;
  }

  // Original Y at which the icon should be rendered
  public static int getOrigY() {
    return 32;
  }

  // Original width at which the icon should be rendered
  public static int getOrigWidth() {
    return 459;
  }

  // Original height at which the icon should be rendered
  public static int getOrigHeight() {
    return 409;
  }

  // Implementation of javax.swing.Icon
  int width = getOrigWidth();
  int height = getOrigHeight();
  @Override public int getIconHeight() {
    return height;
  }
  @Override public int getIconWidth() {
    return width;
  }
  @Override public void setDimension(Dimension dimension) {
    width = dimension.width;
    height = dimension.height;
  }
  @Override public void paintIcon(Component c, Graphics g, int x, int y) {
    // The work happens on a copy, so the antialiasing hint and the scale stay off the caller's
    // Graphics; the copy is disposed afterwards.
    Graphics2D g2d = (Graphics2D) g.create();
    // Enable antialiasing for shapes
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);
    // Uniform scale by the smaller ratio. For a 45×45 size, coef1 ≈ 45/459 ≈ 0.098 and coef2 ≈
    // 0.110, so coef ≈ 0.098. Combined with paint's factor of 10, that is about 0.98 pixels per
    // path unit, and the 48-unit-wide drawing comes out about 47 pixels wide.
    double coef1 = (double) this.width / getOrigWidth();
    double coef2 = (double) this.height / getOrigHeight();
    double coef = Math.min(coef1, coef2);
    g2d.scale(coef, coef);
    g2d.translate(-getOrigX(), -getOrigY());
    paint(g2d);
    g2d.dispose();
  }
}
