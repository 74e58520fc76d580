/*
 * Draws a fixed vector picture with Java2D and exposes it as a resizable NeonIcon. The static
 * paint routine scales its path coordinates by 12. It then fills each light shape before the
 * darker outline that rings it, so the outline covers the fill's edges. paintIcon works on a copy
 * of the caller's Graphics and shrinks it uniformly so that the 468 by 456 reference size fits the
 * size given through setDimension. It then hands that copy to paint. width and height are the only
 * state an instance keeps, and they start at that reference size.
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
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Sewage implements NeonIcon {

  /**
   * Always false, which tells callers that setColorFilter has no effect on this icon.
   */
  public boolean supportsColorFilter() {
    return false;
  }

  public void setColorFilter(ColorFilter cf) {
    // Do nothing
  }

  /**
   * Can be called directly with any Graphics2D. The transform is restored on return, but the paint
   * and stroke set here are still on g afterwards.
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

    // The caller's transform is pushed on this stack before the 12x scale and popped at the end,
    // so g leaves with the transform it arrived with. After the scale, the rightmost path
    // coordinate, 39, lands at 468.
    LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();

    transformations.push(g.getTransform());
    g.transform(new AffineTransform(12.000000f, 0.000000f, 0.000000f, 12.000000f, 0.000000f,
        0.000000f));

    // Light fill whose edges lie on half units, for example 29.5 to 38.5. That puts them midway
    // across the one-unit outline drawn next, which hides them.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(29.500000, 26.500000);
    ((GeneralPath) shape).lineTo(29.500000, 21.000000);
    ((GeneralPath) shape).curveTo(29.500000, 19.622000, 28.379000, 18.500000, 27.000000, 18.500000);
    ((GeneralPath) shape).lineTo(13.000000, 18.500000);
    ((GeneralPath) shape).curveTo(6.659000, 18.500000, 1.500000, 13.341000, 1.500000, 7.000000);
    ((GeneralPath) shape).lineTo(1.500000, 1.500000);
    ((GeneralPath) shape).lineTo(10.500000, 1.500000);
    ((GeneralPath) shape).lineTo(10.500000, 7.000000);
    ((GeneralPath) shape).curveTo(10.500000, 8.378000, 11.621000, 9.500000, 13.000000, 9.500000);
    ((GeneralPath) shape).lineTo(27.000000, 9.500000);
    ((GeneralPath) shape).curveTo(33.341000, 9.500000, 38.500000, 14.659000, 38.500000, 21.000000);
    ((GeneralPath) shape).lineTo(38.500000, 26.500000);
    ((GeneralPath) shape).lineTo(29.500000, 26.500000);
    ((GeneralPath) shape).closePath();
    g.setPaint(new Color(220, 213, 242, 255));
    g.fill(shape);

    // Outline made of two subpaths traced in opposite directions. Under GeneralPath's default
    // non-zero winding rule the inner one cuts a hole, leaving a band one unit wide around the
    // fill above.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(10.000000, 2.000000);
    ((GeneralPath) shape).lineTo(10.000000, 7.000000);
    ((GeneralPath) shape).curveTo(10.000000, 8.654000, 11.346000, 10.000000, 13.000000, 10.000000);
    ((GeneralPath) shape).lineTo(27.000000, 10.000000);
    ((GeneralPath) shape).curveTo(33.065000, 10.000000, 38.000000, 14.934999, 38.000000, 21.000000);
    ((GeneralPath) shape).lineTo(38.000000, 26.000000);
    ((GeneralPath) shape).lineTo(30.000000, 26.000000);
    ((GeneralPath) shape).lineTo(30.000000, 21.000000);
    ((GeneralPath) shape).curveTo(30.000000, 19.346000, 28.654000, 18.000000, 27.000000, 18.000000);
    ((GeneralPath) shape).lineTo(13.000000, 18.000000);
    ((GeneralPath) shape).curveTo(6.935000, 18.000000, 2.000000, 13.065000, 2.000000, 7.000000);
    ((GeneralPath) shape).lineTo(2.000000, 2.000000);
    ((GeneralPath) shape).lineTo(10.000000, 2.000000);
    ((GeneralPath) shape).moveTo(11.000000, 1.000000);
    ((GeneralPath) shape).lineTo(1.000000, 1.000000);
    ((GeneralPath) shape).lineTo(1.000000, 7.000000);
    ((GeneralPath) shape).curveTo(1.000000, 13.627000, 6.373000, 19.000000, 13.000000, 19.000000);
    ((GeneralPath) shape).lineTo(27.000000, 19.000000);
    ((GeneralPath) shape).curveTo(28.105000, 19.000000, 29.000000, 19.895000, 29.000000, 21.000000);
    ((GeneralPath) shape).lineTo(29.000000, 27.000000);
    ((GeneralPath) shape).lineTo(39.000000, 27.000000);
    ((GeneralPath) shape).lineTo(39.000000, 21.000000);
    ((GeneralPath) shape).curveTo(39.000000, 14.373000, 33.627000, 9.000000, 27.000000, 9.000000);
    ((GeneralPath) shape).lineTo(13.000000, 9.000000);
    ((GeneralPath) shape).curveTo(11.895000, 9.000000, 11.000000, 8.105000, 11.000000, 7.000000);
    ((GeneralPath) shape).lineTo(11.000000, 1.000000);
    ((GeneralPath) shape).lineTo(11.000000, 1.000000);
    ((GeneralPath) shape).closePath();
    g.setPaint(new Color(139, 117, 161, 255));
    g.fill(shape);

    // Round caps reach half a unit past each end, so this line of width 1 covers x 0.5 to 11.5 at
    // y 1 to 2. It is drawn in the outline colour that is still set from the previous fill.
    shape = new Line2D.Float(1.000000f, 1.500000f, 11.000000f, 1.500000f);
    g.setStroke(new BasicStroke(1.000000f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER,
        10.000000f));
    g.draw(shape);

    // Reuses the stroke and colour already on g, the same as the line above.
    shape = new Line2D.Float(29.000000f, 26.500000f, 39.000000f, 26.500000f);
    g.draw(shape);

    // Second light fill followed by its ring, in the same fill-then-outline order as the first
    // pair.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(34.000000, 38.500000);
    ((GeneralPath) shape).curveTo(32.621000, 38.500000, 31.500000, 37.378000, 31.500000, 36.000000);
    ((GeneralPath) shape).curveTo(31.500000, 35.004000, 32.864000, 31.682000, 34.000000, 29.188000);
    ((GeneralPath) shape).curveTo(35.136000, 31.682000, 36.500000, 35.003998, 36.500000, 36.000000);
    ((GeneralPath) shape).curveTo(36.500000, 37.378000, 35.379000, 38.500000, 34.000000, 38.500000);
    ((GeneralPath) shape).closePath();
    g.setPaint(new Color(139, 183, 240, 255));
    g.fill(shape);

    // Ring built like the first outline: the inner subpath runs clockwise on screen and the outer
    // one runs the other way, so only the band between them is filled.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(34.000000, 30.414000);
    ((GeneralPath) shape).curveTo(35.007000, 32.707000, 36.000000, 35.245000, 36.000000, 36.000000);
    ((GeneralPath) shape).curveTo(36.000000, 37.103000, 35.103000, 38.000000, 34.000000, 38.000000);
    ((GeneralPath) shape).curveTo(32.897000, 38.000000, 32.000000, 37.103000, 32.000000, 36.000000);
    ((GeneralPath) shape).curveTo(32.000000, 35.245000, 32.993000, 32.707000, 34.000000, 30.414000);
    ((GeneralPath) shape).moveTo(34.000000, 28.000000);
    ((GeneralPath) shape).curveTo(34.000000, 28.000000, 31.000000, 34.343000, 31.000000, 36.000000);
    ((GeneralPath) shape).curveTo(31.000000, 37.657000, 32.343000, 39.000000, 34.000000, 39.000000);
    ((GeneralPath) shape).curveTo(35.657000, 39.000000, 37.000000, 37.657000, 37.000000, 36.000000);
    ((GeneralPath) shape).curveTo(37.000000, 34.343000, 34.000000, 28.000000, 34.000000, 28.000000);
    ((GeneralPath) shape).lineTo(34.000000, 28.000000);
    ((GeneralPath) shape).closePath();
    g.setPaint(new Color(78, 122, 181, 255));
    g.fill(shape);

    // The colour has to be set again because the last fill left the blue on g. The round-capped
    // stroke from the first line is still in effect.
    shape = new Line2D.Float(19.500000f, 9.000000f, 19.500000f, 19.000000f);
    g.setPaint(new Color(139, 117, 161, 255));
    g.draw(shape);

    // Each dot is a 1 by 1 unit ellipse, 12 by 12 before paintIcon's scaling. The dots form two
    // columns at x 17 and x 21, with rows 2 units apart and the columns offset by one unit.
    shape = new Ellipse2D.Double(21.000000, 10.000000, 1.000000, 1.000000);
    g.fill(shape);

    shape = new Ellipse2D.Double(21.000000, 12.000000, 1.000000, 1.000000);
    g.fill(shape);

    shape = new Ellipse2D.Double(21.000000, 14.000000, 1.000000, 1.000000);
    g.fill(shape);

    shape = new Ellipse2D.Double(21.000000, 16.000000, 1.000000, 1.000000);
    g.fill(shape);

    shape = new Ellipse2D.Double(17.000000, 11.000000, 1.000000, 1.000000);
    g.fill(shape);

    shape = new Ellipse2D.Double(17.000000, 13.000000, 1.000000, 1.000000);
    g.fill(shape);

    shape = new Ellipse2D.Double(17.000000, 15.000000, 1.000000, 1.000000);
    g.fill(shape);

    shape = new Ellipse2D.Double(17.000000, 17.000000, 1.000000, 1.000000);
    g.fill(shape);

    // Pops the transform pushed at the start; any shape drawn after this line would not get the
    // 12x scale.
    g.setTransform(transformations.pop());

  }

  public static int getOrigX() {
    return 6;
  }

  public static int getOrigY() {
    return 12;
  }

  public static int getOrigWidth() {
    return 468;
  }

  public static int getOrigHeight() {
    return 456;
  }

  /**
   * Starts at the reference size, so with no setDimension call coef is exactly 1 and paint draws
   * at full size.
   */
  int width = getOrigWidth();
  int height = getOrigHeight();

  @Override
  public int getIconHeight() {
    return height;
  }

  @Override
  public int getIconWidth() {
    return width;
  }

  @Override
  public void setDimension(Dimension dimension) {
    this.width = dimension.width;
    this.height = dimension.height;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {

    // Works on a copy so that the hint, translate and scale don't leak into the caller's Graphics.
    // The cast throws ClassCastException if g is not a Graphics2D.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);

    // Example: setDimension(32, 32) gives coef1 = 32/468 ≈ 0.068 and coef2 = 32/456 ≈ 0.070. The
    // smaller ratio wins, so together with paint's 12x one path unit becomes about 0.82 pixels,
    // and x 39 lands near 32. Taking the minimum keeps the aspect ratio, and the spare height
    // stays below the picture because nothing recentres it.
    double coef1 = (double) this.width / (double) getOrigWidth();
    double coef2 = (double) this.height / (double) getOrigHeight();
    double coef = Math.min(coef1, coef2);
    g2d.scale(coef, coef);
    g2d.translate(-getOrigX(), -getOrigY());

    paint(g2d);
    // Releases the copy; the caller's Graphics keeps its own state.
    g2d.dispose();
  }
}
