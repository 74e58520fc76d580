/*
 * Draws one fixed vector picture with Java2D and exposes it as a resizable NeonIcon. paintIcon
 * copies the caller's Graphics, scales and shifts the 72 by 72 design box whose corner is at (4,4)
 * to fit the current width and height, then calls the static paint. paint fills a fixed list of
 * shapes in order, so each later shape covers earlier ones where they overlap. The only mutable
 * state is width and height: setDimension writes them, and paintIcon and the size getters read
 * them.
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

public class Save implements NeonIcon {
  @Override
  public boolean supportsColorFilter() {
    // Always false, because setColorFilter keeps nothing and paint always uses fixed colors.
    return false;
  }

  @Override
  public void setColorFilter(NeonIcon.ColorFilter cf) {
  }

  /**
   * Draws in design coordinates (about 4 to 76 on both axes) with no scaling of its own, so the
   * caller must set up the transform first. The transform is put back on exit, but the composite
   * set inside stays on g. paintIcon only hands it a throwaway copy.
   */
  public static void paint(Graphics2D g) {
/*initialize composite*/
Shape shape = null;
Paint paint = null;
Stroke stroke = null;
float origAlpha = 1.0f;
// Only a SRC_OVER AlphaComposite passes its alpha on. Any other rule or composite type leaves
// origAlpha at 1.0. For example, a caller's SRC_OVER at 0.5 makes every fill below draw at half
// opacity.
Composite origComposite = g.getComposite();
if (origComposite instanceof AlphaComposite)
{
  AlphaComposite origAlphaComposite =
     (AlphaComposite)origComposite;
  if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
    origAlpha = origAlphaComposite.getAlpha();
  }
}
/*_0*/
/* _0 */ 
{
// Every nested block saves the transform, applies an identity matrix and restores the saved
// transform before closing. Keeping each save paired with its restore stops a changed matrix in
// one block from shifting the shapes drawn after it.
AffineTransform savedTransform_ = g.getTransform();
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
/*_0_0*/
/* _0_0 */ 
{
AffineTransform savedTransform__0 = g.getTransform();
// The negative-zero translations equal zero, so this matrix is the identity too.
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,-0.000000f,-0.000000f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
/*_0_0_0*/
/* _0_0_0 */ 
{
AffineTransform savedTransform__0_0 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
/*_0_0_0_0*/
/* _0_0_0_0 */ 
{
AffineTransform savedTransform__0_0_0 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_0_0_0_0*/
/* _0_0_0_0_0 */ 
paint = new Color(220, 213, 242, 255);
/* f0 */
shape = new GeneralPath();
((GeneralPath) shape).moveTo(4.500000,75.500000);
((GeneralPath) shape).lineTo(4.500000,4.500000);
((GeneralPath) shape).lineTo(59.793000,4.500000);
((GeneralPath) shape).lineTo(75.500000,20.207000);
((GeneralPath) shape).lineTo(75.500000,75.500000);
((GeneralPath) shape).closePath();
g.setPaint(paint);
// The base fill covers 4.5 to 75.5 on both axes, with its top-right corner cut by a diagonal from
// (59.793,4.5) to (75.5,20.207).
g.fill(shape);
g.setTransform(savedTransform__0_0_0);
}
/*_0_0_1*/
/* _0_0_1 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_0_1 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
/*_0_0_1_0*/
/* _0_0_1_0 */ 
{
AffineTransform savedTransform__0_0_1_0 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_0_1_0_0*/
/* _0_0_1_0_0 */ 
paint = new Color(139, 117, 161, 255);
/* f0 */
shape = new GeneralPath();
((GeneralPath) shape).moveTo(59.586000,5.000000);
((GeneralPath) shape).lineTo(75.000000,20.414000);
((GeneralPath) shape).lineTo(75.000000,75.000000);
((GeneralPath) shape).lineTo(5.000000,75.000000);
((GeneralPath) shape).lineTo(5.000000,5.000000);
((GeneralPath) shape).lineTo(59.586000,5.000000);
((GeneralPath) shape).moveTo(60.000000,4.000000);
((GeneralPath) shape).lineTo(4.000000,4.000000);
((GeneralPath) shape).lineTo(4.000000,76.000000);
((GeneralPath) shape).lineTo(76.000000,76.000000);
((GeneralPath) shape).lineTo(76.000000,20.000000);
((GeneralPath) shape).lineTo(60.000000,4.000000);
((GeneralPath) shape).lineTo(60.000000,4.000000);
((GeneralPath) shape).closePath();
g.setPaint(paint);
// Two subpaths wound in opposite directions: the inner one runs clockwise on screen and the outer
// one counterclockwise. Under GeneralPath's default non-zero rule the area inside the inner path
// stays unfilled, leaving a 1-unit ring from 4 to 76 that traces the base shape's edge.
g.fill(shape);
g.setTransform(savedTransform__0_0_1_0);
}
g.setTransform(savedTransform__0_0_1);
}
g.setTransform(savedTransform__0_0);
}
/*_0_1*/
/* _0_1 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_1 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
/*_0_1_0*/
/* _0_1_0 */ 
{
AffineTransform savedTransform__0_1_0 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_1_0_0*/
/* _0_1_0_0 */ 
paint = new Color(255, 255, 255, 255);
/* f0 */
shape = new Rectangle2D.Double(12.500000,38.500000,55.000000,37.000000);
// Covers x 12.5 to 67.5 and y 38.5 to 75.5. The ring drawn next spans 12 to 68 and 38 to 76, so it
// outlines this area.
g.setPaint(paint);
g.fill(shape);
g.setTransform(savedTransform__0_1_0);
}
/*_0_1_1*/
/* _0_1_1 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_1_1 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
/*_0_1_1_0*/
/* _0_1_1_0 */ 
{
AffineTransform savedTransform__0_1_1_0 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_1_1_0_0*/
/* _0_1_1_0_0 */ 
paint = new Color(120, 139, 156, 255);
/* f0 */
shape = new GeneralPath();
((GeneralPath) shape).moveTo(67.000000,39.000000);
((GeneralPath) shape).lineTo(67.000000,75.000000);
((GeneralPath) shape).lineTo(13.000000,75.000000);
((GeneralPath) shape).lineTo(13.000000,39.000000);
((GeneralPath) shape).lineTo(67.000000,39.000000);
((GeneralPath) shape).moveTo(68.000000,38.000000);
((GeneralPath) shape).lineTo(12.000000,38.000000);
((GeneralPath) shape).lineTo(12.000000,76.000000);
((GeneralPath) shape).lineTo(68.000000,76.000000);
((GeneralPath) shape).lineTo(68.000000,38.000000);
((GeneralPath) shape).lineTo(68.000000,38.000000);
((GeneralPath) shape).closePath();
g.setPaint(paint);
// Same opposite-winding trick as the outer ring: the inner square 13 to 67 by 39 to 75 stays
// empty, so only a 1-unit frame is filled.
g.fill(shape);
g.setTransform(savedTransform__0_1_1_0);
}
g.setTransform(savedTransform__0_1_1);
}
g.setTransform(savedTransform__0_1);
}
/*_0_2*/
/* _0_2 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_2 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
/*_0_2_0*/
/* _0_2_0 */ 
{
AffineTransform savedTransform__0_2_0 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_2_0_0*/
/* _0_2_0_0 */ 
paint = new Color(198, 186, 230, 255);
/* f0 */
shape = new GeneralPath();
((GeneralPath) shape).moveTo(54.000000,5.000000);
((GeneralPath) shape).lineTo(18.000000,5.000000);
((GeneralPath) shape).lineTo(18.000000,26.000000);
((GeneralPath) shape).curveTo(18.000000,27.105000,18.895000,28.000000,20.000000,28.000000);
((GeneralPath) shape).lineTo(54.000000,28.000000);
((GeneralPath) shape).lineTo(54.000000,5.000000);
((GeneralPath) shape).closePath();
// Spans x 18 to 54 and y 5 to 28, with a curve rounding the bottom-left corner at (18,28). It is
// drawn before the rounded rectangle below, which covers its right part from x 24.5.
g.setPaint(paint);
g.fill(shape);
g.setTransform(savedTransform__0_2_0);
}
g.setTransform(savedTransform__0_2);
}
/*_0_3*/
/* _0_3 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_3 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
/*_0_3_0*/
/* _0_3_0 */ 
{
AffineTransform savedTransform__0_3_0 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_3_0_0*/
/* _0_3_0_0 */ 
paint = new Color(225, 235, 242, 255);
/* f0 */
shape = new GeneralPath();
((GeneralPath) shape).moveTo(26.000000,27.500000);
((GeneralPath) shape).curveTo(25.173000,27.500000,24.500000,26.827000,24.500000,26.000000);
((GeneralPath) shape).lineTo(24.500000,6.000000);
((GeneralPath) shape).curveTo(24.500000,5.173000,25.173000,4.500000,26.000000,4.500000);
((GeneralPath) shape).lineTo(58.000000,4.500000);
((GeneralPath) shape).curveTo(58.827000,4.500000,59.500000,5.173000,59.500000,6.000000);
((GeneralPath) shape).lineTo(59.500000,26.000000);
((GeneralPath) shape).curveTo(59.500000,26.827000,58.827000,27.500000,58.000000,27.500000);
((GeneralPath) shape).lineTo(26.000000,27.500000);
((GeneralPath) shape).closePath();
g.setPaint(paint);
// A rectangle from 24.5 to 59.5 by 4.5 to 27.5. Its corners are rounded by curves about 1.5 units
// across.
g.fill(shape);
g.setTransform(savedTransform__0_3_0);
}
/*_0_3_1*/
/* _0_3_1 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_3_1 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
/*_0_3_1_0*/
/* _0_3_1_0 */ 
{
AffineTransform savedTransform__0_3_1_0 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_3_1_0_0*/
/* _0_3_1_0_0 */ 
paint = new Color(102, 121, 143, 255);
/* f0 */
shape = new GeneralPath();
((GeneralPath) shape).moveTo(58.000000,5.000000);
((GeneralPath) shape).curveTo(58.551000,5.000000,59.000000,5.449000,59.000000,6.000000);
((GeneralPath) shape).lineTo(59.000000,26.000000);
((GeneralPath) shape).curveTo(59.000000,26.551000,58.551000,27.000000,58.000000,27.000000);
((GeneralPath) shape).lineTo(26.000000,27.000000);
((GeneralPath) shape).curveTo(25.449000,27.000000,25.000000,26.551000,25.000000,26.000000);
((GeneralPath) shape).lineTo(25.000000,6.000000);
((GeneralPath) shape).curveTo(25.000000,5.449000,25.449000,5.000000,26.000000,5.000000);
((GeneralPath) shape).lineTo(58.000000,5.000000);
((GeneralPath) shape).moveTo(58.000000,4.000000);
((GeneralPath) shape).lineTo(26.000000,4.000000);
((GeneralPath) shape).curveTo(24.895000,4.000000,24.000000,4.895000,24.000000,6.000000);
((GeneralPath) shape).lineTo(24.000000,26.000000);
((GeneralPath) shape).curveTo(24.000000,27.105000,24.895000,28.000000,26.000000,28.000000);
((GeneralPath) shape).lineTo(58.000000,28.000000);
((GeneralPath) shape).curveTo(59.105000,28.000000,60.000000,27.105000,60.000000,26.000000);
((GeneralPath) shape).lineTo(60.000000,6.000000);
((GeneralPath) shape).curveTo(60.000000,4.895000,59.105000,4.000000,58.000000,4.000000);
((GeneralPath) shape).lineTo(58.000000,4.000000);
((GeneralPath) shape).closePath();
g.setPaint(paint);
// The outer subpath (24 to 60, 4 to 28) and the inner one (25 to 59, 5 to 27) again wind
// oppositely. Only the 1-unit rounded frame around the previous fill gets paint.
g.fill(shape);
g.setTransform(savedTransform__0_3_1_0);
}
g.setTransform(savedTransform__0_3_1);
}
g.setTransform(savedTransform__0_3);
}
/*_0_4*/
/* _0_4 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_4 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_4_0*/
/* _0_4_0 */ 
paint = new Color(194, 232, 255, 255);
/* f0 */
shape = new Rectangle2D.Double(20.000000,49.000000,40.000000,1.000000);
g.setPaint(paint);
// First of three 40 by 1 strips from x 20 to 60. They sit at y 49, 57 and 65, 8 units apart, all
// inside the white area 12.5 to 67.5.
g.fill(shape);
g.setTransform(savedTransform__0_4);
}
/*_0_5*/
/* _0_5 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_5 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_5_0*/
/* _0_5_0 */ 
paint = new Color(194, 232, 255, 255);
/* f0 */
shape = new Rectangle2D.Double(20.000000,57.000000,40.000000,1.000000);
g.setPaint(paint);
g.fill(shape);
g.setTransform(savedTransform__0_5);
}
/*_0_6*/
/* _0_6 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_6 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_6_0*/
/* _0_6_0 */ 
paint = new Color(194, 232, 255, 255);
/* f0 */
shape = new Rectangle2D.Double(20.000000,65.000000,40.000000,1.000000);
g.setPaint(paint);
g.fill(shape);
g.setTransform(savedTransform__0_6);
}
/*_0_7*/
/* _0_7 */ 
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.000000f * origAlpha));
{
AffineTransform savedTransform__0_7 = g.getTransform();
g.transform(new AffineTransform(1.000000f,0f,0f,1.000000f,0f,0f));
/*_0_7_0*/
/* _0_7_0 */ 
paint = new Color(120, 139, 156, 255);
/* f0 */
shape = new Rectangle2D.Double(46.000000,10.000000,6.000000,12.000000);
g.setPaint(paint);
// A 6 by 12 block at x 46 to 52 and y 10 to 22. It lies inside the rounded rectangle and is filled
// last, so it shows on top.
g.fill(shape);
g.setTransform(savedTransform__0_7);
}
g.setTransform(savedTransform__0);
}
// Returns g to the transform the caller passed in.
g.setTransform(savedTransform_);
}
}

  public static double getOrigX() {
    // Together with getOrigY, getOrigWidth and getOrigHeight this gives the box (4,4,72,72), which
    // covers every coordinate used by paint. paintIcon shifts by minus this origin so design point
    // (4,4) lands at the icon's top-left.
    return 4.000000;
  }

  public static double getOrigY() {
    return 4.000000;
  }

  public static double getOrigWidth() {
    // Width and height are equal, which makes both centering offsets in paintIcon zero.
    return 72.000000;
  }

  public static double getOrigHeight() {
    return 72.000000;
  }

/**
 * Starts at 72 by 72 from the design box. Only setDimension changes these fields afterwards.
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
    // No checks on the values. A zero width gives a scale of 0 and an empty clip in paintIcon, so
    // nothing shows.
    width = newDimension.width;
    height = newDimension.height;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Works on a copy so the hint, translations, clip and scale never reach the caller's Graphics.
    // The copy is disposed at the end.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);
    // The smaller of the two ratios keeps the aspect square. For example, a 36 by 72 icon gives
    // coef1 0.5, coef2 1.0 and coef 0.5, so the drawing is 36 by 36.
    double coef1 = (double) this.width / getOrigWidth();
    double coef2 = (double) this.height / getOrigHeight();
    double coef = Math.min(coef1, coef2);
    // Clipped before scaling, so the clip is in icon pixels and nothing is drawn past width by
    // height.
    g2d.clipRect(0, 0, this.width, this.height);
    g2d.scale(coef, coef);
    // Applied after the scale, so this shift is in design units: minus 4 moves the box corner to
    // the icon's top-left.
    g2d.translate(-getOrigX(), -getOrigY());
    if (coef1 != coef2) {
      if (coef1 < coef2) {
        // Both sizes are 72, so this works out to (72 - 72) / 2 = 0. In the 36 by 72 case the
        // drawing therefore stays at the top rather than moving down.
        int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
        g2d.translate(0, extraDy);
      }
      else 
      {
        // Also 0 for the same reason. A wider-than-tall icon keeps the drawing at the left edge.
        int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
        g2d.translate(extraDx, 0);
      }
    }
    // Everything set up above happens before this call, because paint draws straight in design
    // coordinates.
    paint(g2d);
    g2d.dispose();
  }

}
