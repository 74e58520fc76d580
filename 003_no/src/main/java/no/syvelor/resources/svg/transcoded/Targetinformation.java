/*
 * Draws a fixed vector picture with Java2D and exposes it as a resizable NeonIcon whose reference
 * box starts at (2, 2) and is 76 units square. The static paint routine fills its shapes in order,
 * each light fill followed by a darker ring around it. Every group is wrapped in a
 * saved-and-restored transform and given a SRC_OVER composite built from the caller's alpha.
 * paintIcon copies the caller's Graphics and clips it to the size given through setDimension. It
 * then scales uniformly, shifts the reference box to the origin and calls paint. width and height
 * are the only state an instance keeps.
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
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Targetinformation implements NeonIcon {

  public boolean supportsColorFilter() {
    return false;
  }

  public void setColorFilter(ColorFilter cf) {
    // Do nothing
  }

  /**
   * Every transform applied inside is the identity, so the nested save and restore pairs leave the
   * geometry unchanged and the coordinates are used as written.
   */
  public static void paint(Graphics2D g) {
    Shape shape = null;
    Paint paint = null;
    Stroke stroke = null;

    float origAlpha = 1.0f;

    // If the caller's composite is SRC_OVER, its alpha is carried into every group below. A
    // Graphics at half opacity therefore draws the whole icon at half opacity. Any other composite
    // is replaced by fully opaque SRC_OVER.
    Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }

    // Outermost saved transform, restored last, so once paint returns g's transform is back to
    // what the caller passed in.
    AffineTransform savedTransform1 = g.getTransform();

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform2 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, -0.000000f,
        -0.000000f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform3 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform4 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    // The opaque white square is drawn first, so every later shape inside the frame is drawn over
    // a solid background.
    paint = new Color(255, 255, 255, 255);
    shape = new Rectangle2D.Double(14.500000, 2.500000, 63.000000, 63.000000);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform4);

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform5 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform6 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    paint = new Color(120, 139, 156, 255);
    // Two subpaths traced in opposite directions. Under the default non-zero winding rule the
    // inner square becomes a hole, so only a one-unit frame from 14 to 78 is filled. That frame
    // covers the white square's edges at 14.5 and 77.5.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(77.000000, 3.000000);
    ((GeneralPath) shape).lineTo(77.000000, 65.000000);
    ((GeneralPath) shape).lineTo(15.000000, 65.000000);
    ((GeneralPath) shape).lineTo(15.000000, 3.000000);
    ((GeneralPath) shape).lineTo(77.000000, 3.000000);
    ((GeneralPath) shape).moveTo(78.000000, 2.000000);
    ((GeneralPath) shape).lineTo(14.000000, 2.000000);
    ((GeneralPath) shape).lineTo(14.000000, 66.000000);
    ((GeneralPath) shape).lineTo(78.000000, 66.000000);
    ((GeneralPath) shape).lineTo(78.000000, 2.000000);
    ((GeneralPath) shape).lineTo(78.000000, 2.000000);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    // Restores run from the innermost save outward. Since every transform applied in between is
    // the identity, they all hold the same matrix.
    g.setTransform(savedTransform6);
    g.setTransform(savedTransform5);
    g.setTransform(savedTransform3);

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform7 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform8 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    paint = new Color(120, 139, 156, 255);
    // A band 12 units tall spanning the frame's full 64-unit width, so it merges with the frame's
    // top edge.
    shape = new Rectangle2D.Double(14.000000, 2.000000, 64.000000, 12.000000);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform8);
    g.setTransform(savedTransform7);

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform9 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform10 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    paint = new Color(200, 209, 219, 255);
    // A lighter strip lying over the frame's lower-left corner, one unit wide along the left and
    // bottom edges. It is drawn after the frame, so it replaces the frame colour there.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(15.000000, 65.000000);
    ((GeneralPath) shape).lineTo(15.000000, 53.000000);
    ((GeneralPath) shape).lineTo(14.000000, 54.000000);
    ((GeneralPath) shape).lineTo(14.000000, 66.000000);
    ((GeneralPath) shape).lineTo(26.000000, 66.000000);
    ((GeneralPath) shape).lineTo(27.000000, 65.000000);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform10);
    g.setTransform(savedTransform9);

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform11 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform12 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform13 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    paint = new Color(139, 183, 240, 255);
    // A light blue polygon drawn after the frame so that it overlaps it. Its lowest point, at y
    // 77.293, still falls inside the reference box, which runs from 2 to 78.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(2.707000, 71.000000);
    ((GeneralPath) shape).lineTo(38.207000, 35.500000);
    ((GeneralPath) shape).lineTo(31.207000, 28.500000);
    ((GeneralPath) shape).lineTo(51.500000, 28.500000);
    ((GeneralPath) shape).lineTo(51.500000, 48.793000);
    ((GeneralPath) shape).lineTo(44.500000, 41.793000);
    ((GeneralPath) shape).lineTo(9.000000, 77.293000);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform13);
    g.setTransform(savedTransform12);

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform14 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.000000 * origAlpha)));
    AffineTransform savedTransform15 = g.getTransform();
    g.transform(new AffineTransform(1.000000f, 0.000000f, 0.000000f, 1.000000f, 0.000000f,
        0.000000f));

    paint = new Color(78, 122, 181, 255);
    // A darker ring for the polygon above, built the same way as the frame. The inner subpath runs
    // one way and the outer one runs the other, leaving a border about one unit wide.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(51.000000, 29.000000);
    ((GeneralPath) shape).lineTo(51.000000, 47.586000);
    ((GeneralPath) shape).lineTo(45.207000, 41.793000);
    ((GeneralPath) shape).lineTo(44.500000, 41.086000);
    ((GeneralPath) shape).lineTo(43.793000, 41.793000);
    ((GeneralPath) shape).lineTo(9.000000, 76.586000);
    ((GeneralPath) shape).lineTo(3.414000, 71.000000);
    ((GeneralPath) shape).lineTo(38.207000, 36.207000);
    ((GeneralPath) shape).lineTo(38.914000, 35.500000);
    ((GeneralPath) shape).lineTo(38.207000, 34.793000);
    ((GeneralPath) shape).lineTo(32.414000, 29.000000);
    ((GeneralPath) shape).lineTo(51.000000, 29.000000);
    ((GeneralPath) shape).moveTo(52.000000, 28.000000);
    ((GeneralPath) shape).lineTo(30.000000, 28.000000);
    ((GeneralPath) shape).lineTo(37.500000, 35.500000);
    ((GeneralPath) shape).lineTo(2.000000, 71.000000);
    ((GeneralPath) shape).lineTo(9.000000, 78.000000);
    ((GeneralPath) shape).lineTo(44.500000, 42.500000);
    ((GeneralPath) shape).lineTo(52.000000, 50.000000);
    ((GeneralPath) shape).lineTo(52.000000, 28.000000);
    ((GeneralPath) shape).lineTo(52.000000, 28.000000);
    ((GeneralPath) shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform15);
    g.setTransform(savedTransform14);
    g.setTransform(savedTransform11);

    // Final restores, back to the transform saved on entry.
    g.setTransform(savedTransform2);
    g.setTransform(savedTransform1);

  }

  /**
   * Origin of the reference box. paintIcon translates by its negation, so the point (2, 2) draws
   * at the icon's top-left.
   */
  public static double getOrigX() {
    return 2.000000;
  }

  public static double getOrigY() {
    return 2.000000;
  }

  public static double getOrigWidth() {
    return 76.000000;
  }

  public static double getOrigHeight() {
    return 76.000000;
  }

  /**
   * Casting 76.0 gives 76, so an unsized icon reports 76 by 76 and paints at a coef of 1.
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

    // Works on a copy so that the hint, clip and transforms don't leak into the caller's Graphics.
    // The cast throws ClassCastException if g is not a Graphics2D.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);

    double coef1 = (double) this.width / (double) getOrigWidth();
    double coef2 = (double) this.height / (double) getOrigHeight();
    double coef = Math.min(coef1, coef2);
    // The clip is set before scaling, so it is in icon pixels. Nothing draws outside width by
    // height, even if a shape reaches past the reference box.
    g2d.clipRect(0, 0, this.width, this.height);

    // The order matters: scaling first means the -2 offset is in reference units and becomes -2 *
    // coef pixels.
    g2d.scale(coef, coef);
    g2d.translate(-getOrigX(), -getOrigY());
    // When the two ratios differ, this shifts along one axis by half the difference of the
    // reference sides. Because the box is square, both offsets compute to (76 - 76) / 2 = 0.
    // Example: setDimension(40, 20) gives coef1 ≈ 0.526, coef2 ≈ 0.263 and coef 0.263, with
    // extraDx 0. The picture is then 20 by 20 at the left of the 40-wide area.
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
    // Releases the copy; the caller's Graphics keeps its own clip and transform.
    g2d.dispose();
  }
}
