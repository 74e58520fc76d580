/*
 * Draws a fixed vector picture with Java2D and exposes it as a resizable icon. The picture is a
 * lavender cylinder with a darker outline, an elliptical top and two curved bands, plus a green
 * circle with a white plus sign at its lower right. The static paint method draws everything in a
 * source box 70 wide and 76 high whose corner is at (10, 4). paintIcon scales that box to the
 * instance's width and height and translates it to the requested position, so setDimension must be
 * called before painting to change the drawn size.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Databaseadd implements NeonIcon {
 
 /**
  * Always false, and setColorFilter below ignores its argument, so the drawing colors never
  * change.
  */
 public boolean supportsColorFilter() {
 return false;
 }
 
 public void setColorFilter(ColorFilter cf) {
 }
  
 /**
  * Uses source coordinates (x 10 to 80, y 4 to 80) and does no scaling of its own, so the caller
  * sets any transform first, as paintIcon does.
  */
 public static void paint(Graphics2D g) { 
 Shape shape = null;
 Paint paint;
 Stroke stroke;
 float origAlpha = 1.0f;
 // Only an SRC_OVER AlphaComposite passes its alpha on; any other composite leaves origAlpha at 1.
 // For example, SRC_OVER at 0.5 makes every shape below draw at half opacity.
 Composite origComposite = g.getComposite();
 if (origComposite instanceof AlphaComposite) {
 AlphaComposite origAlphaComposite = 
 (AlphaComposite)origComposite;
 if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
 origAlpha = origAlphaComposite.getAlpha();
 }
 }
 // Each group saves the transform, applies an identity transform, draws, then restores the saved
 // transform, so the transform is the same between shapes. Before each group the composite is
 // reset to SRC_OVER with origAlpha.
 AffineTransform originalTransform = g.getTransform();
 g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform baseTransform = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f, -0f, -0f));   
  g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform1 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform2 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  // Light fill of the body: straight sides at x 10.5 and 69.5 from y 15.5 down to 63, closed by a
  // curve whose lowest point is (40, 75.5).
  paint = new Color(220, 213, 242, 255);
  shape = new GeneralPath();
  ((GeneralPath)shape).moveTo(40f, 75.5f);
  ((GeneralPath)shape).curveTo(23.733f, 75.5f, 10.5f, 69.893f, 10.5f, 63f);
  ((GeneralPath)shape).lineTo(10.5f, 15.5f);
  ((GeneralPath)shape).lineTo(69.5f, 15.5f);
  ((GeneralPath)shape).lineTo(69.5f, 63f);
  ((GeneralPath)shape).curveTo(69.5f, 69.893f, 56.267f, 75.5f, 40f, 75.5f);
  ((GeneralPath)shape).closePath();  
  g.setPaint(paint);
  g.fill(shape);
  g.setTransform(transform2); 
  g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform3 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  paint = new Color(139, 117, 161, 255);
  // The inner contour (x 11 to 69) and the outer contour (x 10 to 70) run in opposite directions,
  // so the default non-zero winding fill paints only the 1-unit ring between them as the body
  // outline.
  shape = new GeneralPath();
  ((GeneralPath)shape).moveTo(69f, 16f);
  ((GeneralPath)shape).lineTo(69f, 63f);
  ((GeneralPath)shape).curveTo(69f, 69.505f, 55.72f, 75f, 40f, 75f);
  ((GeneralPath)shape).curveTo(24.279999f, 75f, 11f, 69.505f, 11f, 63f);
  ((GeneralPath)shape).lineTo(11f, 16f);
  ((GeneralPath)shape).lineTo(69f, 16f);
  ((GeneralPath)shape).moveTo(70f, 15f);
  ((GeneralPath)shape).lineTo(10f, 15f);
  ((GeneralPath)shape).curveTo(10f, 17.58f, 10f, 60.42f, 10f, 63f);
  ((GeneralPath)shape).curveTo(10f, 70.18f, 23.431f, 76f, 40f, 76f);
  ((GeneralPath)shape).curveTo(56.569f, 76f, 70f, 70.18f, 70f, 63f);
  ((GeneralPath)shape).curveTo(70f, 60.42f, 70f, 17.58f, 70f, 15f);
  ((GeneralPath)shape).lineTo(70f, 15f);
  ((GeneralPath)shape).closePath();  
  g.setPaint(paint);
  g.fill(shape);
  g.setTransform(transform3);
 g.setTransform(transform1); 
 g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform4 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform5 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  // Top ellipse centred at (40, 15); it is drawn after the body, so it covers the body's flat
  // upper edge.
  paint = new Color(220, 213, 242, 255);
  shape = new GeneralPath();
  ((GeneralPath)shape).moveTo(40f, 25.5f);
  ((GeneralPath)shape).curveTo(24.008999f, 25.5f, 10.5f, 20.691f, 10.5f, 15f);
  ((GeneralPath)shape).curveTo(10.5f, 9.309f, 24.009f, 4.5f, 40f, 4.5f);
  ((GeneralPath)shape).curveTo(55.990997f, 4.5f, 69.5f, 9.309f, 69.5f, 15f);
  ((GeneralPath)shape).curveTo(69.5f, 20.691f, 55.991f, 25.5f, 40f, 25.5f);
  ((GeneralPath)shape).closePath();  
  g.setPaint(paint);
  g.fill(shape);
  g.setTransform(transform5); 
  g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform6 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  paint = new Color(139, 117, 161, 255);
  // Same ring technique as the body outline: an inner ellipse with radii 29 by 10 and an outer one
  // with radii 30 by 11 leave a 1-unit border around the top.
  shape = new GeneralPath();
  ((GeneralPath)shape).moveTo(40f, 5f);
  ((GeneralPath)shape).curveTo(57.347f, 5f, 69f, 10.171f, 69f, 15f);
  ((GeneralPath)shape).curveTo(69f, 19.829f, 57.347f, 25f, 40f, 25f);
  ((GeneralPath)shape).curveTo(22.653f, 25f, 11f, 19.829f, 11f, 15f);
  ((GeneralPath)shape).curveTo(11f, 10.171f, 22.653f, 5f, 40f, 5f);
  ((GeneralPath)shape).moveTo(40f, 4f);
  ((GeneralPath)shape).curveTo(23.431f, 4f, 10f, 8.925f, 10f, 15f);
  ((GeneralPath)shape).curveTo(10f, 21.075f, 23.431f, 26f, 40f, 26f);
  ((GeneralPath)shape).curveTo(56.569f, 26f, 70f, 21.075f, 70f, 15f);
  ((GeneralPath)shape).curveTo(70f, 8.924999f, 56.569f, 4f, 40f, 4f);
  ((GeneralPath)shape).lineTo(40f, 4f);
  ((GeneralPath)shape).closePath();  
  g.setPaint(paint);
  g.fill(shape);
  g.setTransform(transform6);
 g.setTransform(transform4); 
 g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform7 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  paint = new Color(139, 117, 161, 255);
  // Width 1; cap and join codes 0 are BasicStroke's CAP_BUTT and JOIN_MITER. The arc is an open
  // path, so it is stroked rather than filled.
  stroke = new BasicStroke(1f, 0, 0, 10f, null, 0f);    
  shape = new GeneralPath();
  ((GeneralPath)shape).moveTo(69.5f, 31.683f);
  ((GeneralPath)shape).curveTo(69.5f, 37.657f, 56.292f, 42.5f, 40f, 42.5f);
  ((GeneralPath)shape).curveTo(23.708f, 42.5f, 10.5f, 37.657f, 10.5f, 31.682999f);
  g.setPaint(paint);
  g.setStroke(stroke);
  g.draw(shape); 
  g.setTransform(transform7);
 g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform8 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  paint = new Color(139, 117, 161, 255);
  stroke = new BasicStroke(1f, 0, 0, 10f, null, 0f);    
  // Second band, lower on the body, bowing down to y 59.5 with the same stroke.
  shape = new GeneralPath();
  ((GeneralPath)shape).moveTo(10.5f, 46.717f);
  ((GeneralPath)shape).curveTo(10.5f, 53.777f, 23.708f, 59.5f, 40f, 59.5f);
  ((GeneralPath)shape).curveTo(56.292f, 59.5f, 69.5f, 53.777f, 69.5f, 46.717f);
  g.setPaint(paint);
  g.setStroke(stroke);
  g.draw(shape); 
  g.setTransform(transform8);
 g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform9 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform10 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  // Circle of radius 17.5 centred at (62, 62); it reaches x 79.5 and y 79.5, close to the right
  // and bottom edges of the source box.
  paint = new Color(186, 224, 189, 255);
  shape = new GeneralPath();
  ((GeneralPath)shape).moveTo(62f, 79.5f);
  ((GeneralPath)shape).curveTo(52.350998f, 79.5f, 44.5f, 71.649f, 44.5f, 62f);
  ((GeneralPath)shape).curveTo(44.5f, 52.350998f, 52.351f, 44.5f, 62f, 44.5f);
  ((GeneralPath)shape).curveTo(71.649f, 44.5f, 79.5f, 52.351f, 79.5f, 62f);
  ((GeneralPath)shape).curveTo(79.5f, 71.649f, 71.649f, 79.5f, 62f, 79.5f);
  ((GeneralPath)shape).closePath();  
  g.setPaint(paint);
  g.fill(shape);
  g.setTransform(transform10); 
  g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform11 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform12 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  // A ring 1 unit wide between radii 17 and 18 around the same centre, made again with subpaths
  // running in opposite directions.
  paint = new Color(94, 156, 118, 255);
  shape = new GeneralPath();
  ((GeneralPath)shape).moveTo(62f, 45f);
  ((GeneralPath)shape).curveTo(71.374f, 45f, 79f, 52.626f, 79f, 62f);
  ((GeneralPath)shape).curveTo(79f, 71.374f, 71.374f, 79f, 62f, 79f);
  ((GeneralPath)shape).curveTo(52.626f, 79f, 45f, 71.374f, 45f, 62f);
  ((GeneralPath)shape).curveTo(45f, 52.626f, 52.626f, 45f, 62f, 45f);
  ((GeneralPath)shape).moveTo(62f, 44f);
  ((GeneralPath)shape).curveTo(52.059f, 44f, 44f, 52.059f, 44f, 62f);
  ((GeneralPath)shape).curveTo(44f, 71.941f, 52.059f, 80f, 62f, 80f);
  ((GeneralPath)shape).curveTo(71.941f, 80f, 80f, 71.941f, 80f, 62f);
  ((GeneralPath)shape).curveTo(80f, 52.059f, 71.941f, 44f, 62f, 44f);
  ((GeneralPath)shape).lineTo(62f, 44f);
  ((GeneralPath)shape).closePath();  
  g.setPaint(paint);
  g.fill(shape);
  g.setTransform(transform12);
 g.setTransform(transform11);
 g.setTransform(transform9); 
 g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform13 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  paint = new Color(255, 255, 255, 255);
  // Two white strokes 4 wide and 20 long cross at (62, 62) to form a plus sign; butt caps keep
  // their ends at 52 and 72.
  stroke = new BasicStroke(4f, 0, 0, 10f, null, 0f);    
  shape = new Line2D.Float(62f, 72f, 62f, 52f);
  g.setPaint(paint);
  g.setStroke(stroke);
  g.draw(shape); 
  g.setTransform(transform13);
 g.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,  1f * origAlpha ));  
  AffineTransform transform14 = g.getTransform();
  g.transform(new AffineTransform(1f,  0f,  0f,  1f,  0f,  0f));   
  paint = new Color(255, 255, 255, 255);
  stroke = new BasicStroke(4f, 0, 0, 10f, null, 0f);    
  shape = new Line2D.Float(52f, 62f, 72f, 62f);
  g.setPaint(paint);
  g.setStroke(stroke);
  g.draw(shape); 
  g.setTransform(transform14);
 // Restoring baseTransform and then originalTransform leaves the caller's transform as it was on
 // entry.
 g.setTransform(baseTransform);
 g.setTransform(originalTransform);
 }
 
 /**
  * These four values define the source box that paint draws in; paintIcon maps that box onto the
  * current width and height.
  */
 public static double getOrigX() {
 return 10.0;
 }
 public static double getOrigY() {
 return 4.0;
 }
 public static double getOrigWidth() {
 return 70.0;
 }
 public static double getOrigHeight() {
 return 76.0;
 }
 /**
  * Start at the source size, 70 by 76, until setDimension replaces them.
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
 // The values are not checked; a zero width or height gives an empty clip in paintIcon, so nothing
 // is drawn.
 this.width = newDimension.width;
 this.height = newDimension.height;
 }
 
 
 @Override
 public void paintIcon(Component c, Graphics g, int x, int y) {
 // Works on a copy of the graphics, so the hint, translation, clip and scale never reach the
 // caller's context; the copy is disposed after painting.
 Graphics2D g2d = (Graphics2D) g.create();
 g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
 g2d.translate(x, y);
 
 // Scaling by the smaller ratio keeps the proportions; for example, 35 by 76 gives coef1 0.5,
 // coef2 1 and coef 0.5.
 double coef1 = (double) this.width / getOrigWidth();
 double coef2 = (double) this.height / getOrigHeight();
 double coef = Math.min(coef1, coef2);
 // The clip is set in pixel units before scaling, so nothing is drawn outside the width-by-height
 // area at (x, y).
 g2d.clipRect(0, 0, width, height);
 g2d.scale(coef, coef);
 // Moves the source corner (10, 4) to the icon's origin.
 g2d.translate(-getOrigX(), -getOrigY());
 // This offset comes after scaling, so it is in source units. With 35 by 76, coef1 < coef2 and
 // extraDy = (int)((70 - 76) / 2) = -3; in the other branch extraDx = (int)(6 / 2) = 3.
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
