/*
 * Draws a fixed vector picture in Java2D and exposes it as a resizable NeonIcon. The static paint
 * method fills and strokes a sequence of hard-coded shapes in a source coordinate space whose
 * bounding box is given by getOrigX, getOrigY, getOrigWidth and getOrigHeight. An instance holds
 * only a target width and height. paintIcon copies the caller's Graphics, scales and shifts that
 * source box into the width-by-height area at (x, y), and then calls paint. Shapes are painted in
 * order, so each later fill covers earlier ones where they overlap.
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

/**
 * Instances differ only in their width and height fields. All drawing data lives in the static
 * paint method, so every instance draws the same picture.
 */
public class BookmarkAddNew implements NeonIcon {
   /**
    * Always false, so callers should not expect setColorFilter to change anything; the colors come
    * from fixed Color constants in paint.
    */
   public boolean supportsColorFilter() {
      return false;
   }

   /**
    * Accepts the filter and ignores it; nothing is stored, which matches supportsColorFilter
    * returning false.
    */
   public void setColorFilter(ColorFilter cf) {
   }

   /**
    * Draws in source coordinates, reaching from about x 2 to 79.315 and y 8 to 80, and applies no
    * scaling of its own, so callers such as paintIcon must set up the transform first. On return
    * the graphics transform is back to its value on entry.
    */
   public static void paint(Graphics2D g) {
      // shape, paint and stroke are reused for every layer. Each layer assigns them before use, so
      // these initial nulls are never drawn.
      Shape shape = null;
      Paint paint = null;
      Stroke stroke = null;
      // Alpha defaults to 1. Only an existing AlphaComposite with rule 3, which is
      // AlphaComposite.SRC_OVER, passes its alpha on. For example, a caller composite of SRC_OVER
      // at 0.5 makes every layer below draw at 0.5, while any other rule or a non-alpha Composite
      // draws fully opaque.
      float origAlpha = 1.0F;
      Composite origComposite = g.getComposite();
      if (origComposite instanceof AlphaComposite) {
         AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
         if (origAlphaComposite.getRule() == 3) {
            origAlpha = origAlphaComposite.getAlpha();
         }
      }

      // Saved so the final line can return the caller's transform after all the nested group
      // transforms.
      AffineTransform originalTransform = g.getTransform();
      // Each group repeats the same pattern: set SRC_OVER at origAlpha, save the current
      // transform, apply the group's own transform, and restore the saved one after the group's
      // children. Every group transform here is an identity matrix, so nothing moves, but the save
      // and restore pairs keep a change in one group from leaking into later shapes.
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform1 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -0.0F, -0.0F));
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform2 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform3 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      // First layer is a white body, a rectangle from x 2.5 to 77.5 and y 16.6 to 71.5 whose
      // lower-right corner is cut diagonally from (77.5, 57.739) to (57.843, 71.5).
      paint = new Color(255, 255, 255, 255);
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(2.5D, 71.5D);
      ((GeneralPath)shape).lineTo(2.5D, 16.6D);
      ((GeneralPath)shape).lineTo(77.5D, 16.6D);
      ((GeneralPath)shape).lineTo(77.5D, 57.739D);
      ((GeneralPath)shape).lineTo(57.843D, 71.5D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      g.setTransform(transform3);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform4 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform5 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      // Body frame built from two subpaths that wind in opposite directions: the inner one runs
      // clockwise on screen and the outer one counterclockwise. Under GeneralPath's default
      // non-zero winding rule the inner one becomes a hole, so the fill is a band about one unit
      // wide that follows the cut-corner outline.
      paint = new Color(120, 139, 156, 255);
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(77.0D, 17.1D);
      ((GeneralPath)shape).lineTo(77.0D, 57.479004D);
      ((GeneralPath)shape).lineTo(57.685D, 71.0D);
      ((GeneralPath)shape).lineTo(3.0D, 71.0D);
      ((GeneralPath)shape).lineTo(3.0D, 17.1D);
      ((GeneralPath)shape).lineTo(77.0D, 17.1D);
      ((GeneralPath)shape).moveTo(78.0D, 16.1D);
      ((GeneralPath)shape).lineTo(2.0D, 16.1D);
      ((GeneralPath)shape).lineTo(2.0D, 72.0D);
      ((GeneralPath)shape).lineTo(58.0D, 72.0D);
      ((GeneralPath)shape).lineTo(78.0D, 58.0D);
      ((GeneralPath)shape).lineTo(78.0D, 16.1D);
      ((GeneralPath)shape).lineTo(78.0D, 16.1D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      // Unwinds three saved transforms in the reverse of the order they were saved, returning to
      // the state before the body group started.
      g.setTransform(transform5);
      g.setTransform(transform4);
      g.setTransform(transform2);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform6 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform7 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      // Header strip across the top from y 8.5 to 17.5. Its rounded top corners are cubic curves
      // of radius 4.5 around (7, 13) and (73, 13). It is drawn after the body, so it covers the
      // body's top edge between y 16.6 and 17.5.
      paint = new Color(200, 209, 219, 255);
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(2.5D, 17.5D);
      ((GeneralPath)shape).lineTo(2.5D, 13.0D);
      ((GeneralPath)shape).curveTo(2.5D, 10.519D, 4.519D, 8.5D, 7.0D, 8.5D);
      ((GeneralPath)shape).lineTo(73.0D, 8.5D);
      ((GeneralPath)shape).curveTo(75.481D, 8.5D, 77.5D, 10.519D, 77.5D, 13.0D);
      ((GeneralPath)shape).lineTo(77.5D, 17.5D);
      ((GeneralPath)shape).lineTo(2.5D, 17.5D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      g.setTransform(transform7);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform8 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform9 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      // Header frame, built like the body frame: an inner rounded rectangle wound one way and an
      // outer one from y 8 to 18 wound the other way, leaving a band about one unit wide.
      paint = new Color(102, 121, 143, 255);
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(73.0D, 9.0D);
      ((GeneralPath)shape).curveTo(75.206D, 9.0D, 77.0D, 10.794D, 77.0D, 13.0D);
      ((GeneralPath)shape).lineTo(77.0D, 17.0D);
      ((GeneralPath)shape).lineTo(3.0D, 17.0D);
      ((GeneralPath)shape).lineTo(3.0D, 13.0D);
      ((GeneralPath)shape).curveTo(3.0D, 10.794D, 4.794D, 9.0D, 7.0D, 9.0D);
      ((GeneralPath)shape).lineTo(73.0D, 9.0D);
      ((GeneralPath)shape).moveTo(73.0D, 8.0D);
      ((GeneralPath)shape).lineTo(7.0D, 8.0D);
      ((GeneralPath)shape).curveTo(4.2390003D, 8.0D, 2.0D, 10.239D, 2.0D, 13.0D);
      ((GeneralPath)shape).lineTo(2.0D, 18.0D);
      ((GeneralPath)shape).lineTo(78.0D, 18.0D);
      ((GeneralPath)shape).lineTo(78.0D, 13.0D);
      ((GeneralPath)shape).curveTo(78.0D, 10.239D, 75.761D, 8.0D, 73.0D, 8.0D);
      ((GeneralPath)shape).lineTo(73.0D, 8.0D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      g.setTransform(transform9);
      g.setTransform(transform8);
      // Restores the transform saved before the header group, so the strokes below start from the
      // same state as the body and header groups.
      g.setTransform(transform6);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform10 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      paint = new Color(120, 139, 156, 255);
      // Stroke of width 1 with cap 0 and join 0, which are BasicStroke.CAP_BUTT and JOIN_MITER, a
      // miter limit of 10 and no dash array. Butt caps make the line end exactly at its x values,
      // here 14 and 20, so the mark is six units long.
      stroke = new BasicStroke(1.0F, 0, 0, 10.0F, (float[])null, 0.0F);
      // A y of 33.5 centres the one-unit stroke on that half coordinate, so at scale 1 it covers
      // exactly the band from y 33 to 34. Every horizontal line below uses the same .5 offset.
      shape = new Line2D.Float(14.0F, 33.5F, 20.0F, 33.5F);
      g.setPaint(paint);
      g.setStroke(stroke);
      g.draw(shape);
      g.setTransform(transform10);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform11 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      paint = new Color(120, 139, 156, 255);
      stroke = new BasicStroke(1.0F, 0, 0, 10.0F, (float[])null, 0.0F);
      // Longer line in the same row, from x 26 to 66. The gap from 20 to 26 separates it from the
      // short mark on the left.
      shape = new Line2D.Float(26.0F, 33.5F, 66.0F, 33.5F);
      g.setPaint(paint);
      g.setStroke(stroke);
      g.draw(shape);
      g.setTransform(transform11);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform12 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      paint = new Color(120, 139, 156, 255);
      stroke = new BasicStroke(1.0F, 0, 0, 10.0F, (float[])null, 0.0F);
      // Second row at y 41.5, with the same pair of short and long segments as the row at 33.5.
      shape = new Line2D.Float(14.0F, 41.5F, 20.0F, 41.5F);
      g.setPaint(paint);
      g.setStroke(stroke);
      g.draw(shape);
      g.setTransform(transform12);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform13 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      paint = new Color(120, 139, 156, 255);
      stroke = new BasicStroke(1.0F, 0, 0, 10.0F, (float[])null, 0.0F);
      shape = new Line2D.Float(26.0F, 41.5F, 66.0F, 41.5F);
      g.setPaint(paint);
      g.setStroke(stroke);
      g.draw(shape);
      g.setTransform(transform13);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform14 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      paint = new Color(120, 139, 156, 255);
      stroke = new BasicStroke(1.0F, 0, 0, 10.0F, (float[])null, 0.0F);
      // The rows at y 49.5 and 57.5 stroke only the short left mark here. Their right parts are
      // filled as shapes in the next group.
      shape = new Line2D.Float(14.0F, 49.5F, 20.0F, 49.5F);
      g.setPaint(paint);
      g.setStroke(stroke);
      g.draw(shape);
      g.setTransform(transform14);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform15 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      paint = new Color(120, 139, 156, 255);
      stroke = new BasicStroke(1.0F, 0, 0, 10.0F, (float[])null, 0.0F);
      shape = new Line2D.Float(14.0F, 57.5F, 20.0F, 57.5F);
      g.setPaint(paint);
      g.setStroke(stroke);
      g.draw(shape);
      g.setTransform(transform15);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform16 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform17 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      paint = new Color(120, 139, 156, 255);
      // Right part of the row from y 57 to 58, filled as a quadrilateral from x 26. Instead of a
      // square end it ends on a slant, from 43.125 at the top to 43.613 at the bottom. It stays
      // left of x 45.077, the leftmost reach of the polygon drawn last.
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(43.125D, 57.0D);
      ((GeneralPath)shape).lineTo(26.0D, 57.0D);
      ((GeneralPath)shape).lineTo(26.0D, 58.0D);
      ((GeneralPath)shape).lineTo(43.613D, 58.0D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      g.setTransform(transform17);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform18 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      paint = new Color(120, 139, 156, 255);
      // Same kind of slanted-end fill for the row from y 49 to 50, ending near x 49.3.
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(49.311D, 49.0D);
      ((GeneralPath)shape).lineTo(26.0D, 49.0D);
      ((GeneralPath)shape).lineTo(26.0D, 50.0D);
      ((GeneralPath)shape).lineTo(49.136D, 50.0D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      g.setTransform(transform18);
      g.setTransform(transform16);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform19 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      // Small light patch along the bottom edge and the cut corner, running from x about 48.2 to
      // 58 between y 70 and 72. It is painted after the body frame, so it covers that part of the
      // frame.
      paint = new Color(214, 227, 237, 255);
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(57.0D, 70.0D);
      ((GeneralPath)shape).lineTo(57.0D, 71.0D);
      ((GeneralPath)shape).lineTo(48.202D, 71.0D);
      ((GeneralPath)shape).lineTo(48.583D, 72.0D);
      ((GeneralPath)shape).lineTo(58.0D, 72.0D);
      ((GeneralPath)shape).lineTo(58.0D, 70.0D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      g.setTransform(transform19);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform20 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      // Matching patch on the right edge, from x 77 to 78 between y about 53 and 57.5, also drawn
      // over the frame.
      paint = new Color(214, 227, 237, 255);
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(77.0D, 52.978D);
      ((GeneralPath)shape).lineTo(77.0D, 56.44D);
      ((GeneralPath)shape).lineTo(78.0D, 57.467D);
      ((GeneralPath)shape).lineTo(78.0D, 53.551D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      g.setTransform(transform20);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform21 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform22 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      // Filled polygon of twenty vertices around (62.195, 62), alternating between points about
      // 17.3 and 13.8 units from that centre. Only its outline is drawn after it, so it covers
      // whatever earlier layers lie beneath it in that area.
      paint = new Color(255, 238, 163, 255);
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(57.918D, 75.166D);
      ((GeneralPath)shape).lineTo(52.024D, 76.0D);
      ((GeneralPath)shape).lineTo(50.996D, 70.137D);
      ((GeneralPath)shape).lineTo(45.738D, 67.348D);
      ((GeneralPath)shape).lineTo(48.353D, 62.0D);
      ((GeneralPath)shape).lineTo(45.738D, 56.652D);
      ((GeneralPath)shape).lineTo(50.996D, 53.863D);
      ((GeneralPath)shape).lineTo(52.024D, 48.0D);
      ((GeneralPath)shape).lineTo(57.918D, 48.834D);
      ((GeneralPath)shape).lineTo(62.195D, 44.695D);
      ((GeneralPath)shape).lineTo(66.474D, 48.834D);
      ((GeneralPath)shape).lineTo(72.367D, 48.0D);
      ((GeneralPath)shape).lineTo(73.396D, 53.863D);
      ((GeneralPath)shape).lineTo(78.653D, 56.652D);
      ((GeneralPath)shape).lineTo(76.039D, 62.0D);
      ((GeneralPath)shape).lineTo(78.653D, 67.348D);
      ((GeneralPath)shape).lineTo(73.396D, 70.137D);
      ((GeneralPath)shape).lineTo(72.367D, 76.0D);
      ((GeneralPath)shape).lineTo(66.474D, 75.166D);
      ((GeneralPath)shape).lineTo(62.195D, 79.305D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      g.setTransform(transform22);
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform23 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      g.setComposite(AlphaComposite.getInstance(3, 1.0F * origAlpha));
      AffineTransform transform24 = g.getTransform();
      g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
      // Outline of that polygon, again made of two oppositely wound subpaths: the inner one
      // follows just inside the fill's edge, and the outer one runs from (62.196, 44) round to
      // itself. The outer ring sets the picture's extreme reach, x 45.077 to 79.315 and y 44 to
      // 80.
      paint = new Color(186, 155, 72, 255);
      shape = new GeneralPath();
      ((GeneralPath)shape).moveTo(62.196D, 45.391D);
      ((GeneralPath)shape).lineTo(65.951D, 49.023D);
      ((GeneralPath)shape).lineTo(66.301994D, 49.363D);
      ((GeneralPath)shape).lineTo(66.785995D, 49.295D);
      ((GeneralPath)shape).lineTo(71.95799D, 48.563D);
      ((GeneralPath)shape).lineTo(72.86099D, 53.708D);
      ((GeneralPath)shape).lineTo(72.94499D, 54.189D);
      ((GeneralPath)shape).lineTo(73.37699D, 54.418D);
      ((GeneralPath)shape).lineTo(77.99199D, 56.865997D);
      ((GeneralPath)shape).lineTo(75.69799D, 61.559D);
      ((GeneralPath)shape).lineTo(75.483D, 62.0D);
      ((GeneralPath)shape).lineTo(75.698D, 62.439D);
      ((GeneralPath)shape).lineTo(77.992D, 67.131996D);
      ((GeneralPath)shape).lineTo(73.377D, 69.579994D);
      ((GeneralPath)shape).lineTo(72.945D, 69.80899D);
      ((GeneralPath)shape).lineTo(72.861D, 70.28999D);
      ((GeneralPath)shape).lineTo(71.958D, 75.43499D);
      ((GeneralPath)shape).lineTo(66.786D, 74.70299D);
      ((GeneralPath)shape).lineTo(66.302D, 74.63499D);
      ((GeneralPath)shape).lineTo(65.951004D, 74.97498D);
      ((GeneralPath)shape).lineTo(62.196003D, 78.60698D);
      ((GeneralPath)shape).lineTo(58.441D, 74.974976D);
      ((GeneralPath)shape).lineTo(58.09D, 74.63498D);
      ((GeneralPath)shape).lineTo(57.606D, 74.70298D);
      ((GeneralPath)shape).lineTo(52.434D, 75.43498D);
      ((GeneralPath)shape).lineTo(51.531D, 70.289986D);
      ((GeneralPath)shape).lineTo(51.447D, 69.80898D);
      ((GeneralPath)shape).lineTo(51.015D, 69.57999D);
      ((GeneralPath)shape).lineTo(46.4D, 67.132D);
      ((GeneralPath)shape).lineTo(48.694D, 62.439003D);
      ((GeneralPath)shape).lineTo(48.909D, 62.0D);
      ((GeneralPath)shape).lineTo(48.694D, 61.561D);
      ((GeneralPath)shape).lineTo(46.4D, 56.868D);
      ((GeneralPath)shape).lineTo(51.015D, 54.42D);
      ((GeneralPath)shape).lineTo(51.447D, 54.190998D);
      ((GeneralPath)shape).lineTo(51.531D, 53.71D);
      ((GeneralPath)shape).lineTo(52.434D, 48.565D);
      ((GeneralPath)shape).lineTo(57.606D, 49.296997D);
      ((GeneralPath)shape).lineTo(58.09D, 49.364998D);
      ((GeneralPath)shape).lineTo(58.441D, 49.024998D);
      ((GeneralPath)shape).lineTo(62.196D, 45.391D);
      ((GeneralPath)shape).moveTo(62.196D, 44.0D);
      ((GeneralPath)shape).lineTo(57.746D, 48.305D);
      ((GeneralPath)shape).lineTo(51.615997D, 47.438D);
      ((GeneralPath)shape).lineTo(50.545998D, 53.536D);
      ((GeneralPath)shape).lineTo(45.076996D, 56.438D);
      ((GeneralPath)shape).lineTo(47.796D, 62.0D);
      ((GeneralPath)shape).lineTo(45.077D, 67.562D);
      ((GeneralPath)shape).lineTo(50.545998D, 70.464D);
      ((GeneralPath)shape).lineTo(51.615997D, 76.562D);
      ((GeneralPath)shape).lineTo(57.746D, 75.695D);
      ((GeneralPath)shape).lineTo(62.196D, 80.0D);
      ((GeneralPath)shape).lineTo(66.645996D, 75.695D);
      ((GeneralPath)shape).lineTo(72.77599D, 76.562D);
      ((GeneralPath)shape).lineTo(73.84599D, 70.464D);
      ((GeneralPath)shape).lineTo(79.314995D, 67.562D);
      ((GeneralPath)shape).lineTo(76.596D, 62.0D);
      ((GeneralPath)shape).lineTo(79.315D, 56.438D);
      ((GeneralPath)shape).lineTo(73.846D, 53.536D);
      ((GeneralPath)shape).lineTo(72.776D, 47.438D);
      ((GeneralPath)shape).lineTo(66.646D, 48.305D);
      ((GeneralPath)shape).lineTo(62.196D, 44.0D);
      ((GeneralPath)shape).lineTo(62.196D, 44.0D);
      ((GeneralPath)shape).closePath();
      g.setPaint(paint);
      g.fill(shape);
      // Unwinds the polygon groups and the outermost group, then restores the caller's transform
      // saved on entry.
      g.setTransform(transform24);
      g.setTransform(transform23);
      g.setTransform(transform21);
      g.setTransform(transform1);
      g.setTransform(originalTransform);
   }

   /**
    * Left edge of the drawn area in source units. paintIcon shifts by minus this value, so x 2
    * lands on the icon's left edge.
    */
   public static double getOrigX() {
      return 2.0D;
   }

   /**
    * Top of the drawn area, matching the header frame's top at y 8.
    */
   public static double getOrigY() {
      return 8.0D;
   }

   /**
    * Width of the source box: 2 plus 77.315 gives 79.315, the rightmost x of the polygon outline.
    */
   public static double getOrigWidth() {
      return 77.31500244140625D;
   }

   /**
    * Height of the source box: 8 plus 72 gives 80, the lowest y of the polygon outline.
    */
   public static double getOrigHeight() {
      return 72.0D;
   }

   /**
    * Target size in pixels. paintIcon uses it, getIconWidth and getIconHeight report it, and
    * setDimension replaces it.
    */
   int width;
   int height;

   public BookmarkAddNew() {
      // The casts truncate, so the default size is 77 by 72, slightly narrower than the 77.315
      // source width.
      this.width = (int)getOrigWidth();
      this.height = (int)getOrigHeight();
   }

   public int getIconHeight() {
      return this.height;
   }

   public int getIconWidth() {
      return this.width;
   }

   /**
    * Replaces both sizes at once; a null argument throws NullPointerException on field access. A
    * zero size gives a zero scale and an empty clip, so nothing is painted.
    */
   public void setDimension(Dimension newDimension) {
      this.width = newDimension.width;
      this.height = newDimension.height;
   }

   /**
    * Draws into a copy made by create(), so the antialiasing hint, clip, transforms and composite
    * set here never reach the caller's Graphics; dispose() releases the copy. The cast assumes the
    * Graphics is a Graphics2D.
    */
   public void paintIcon(Component c, Graphics g, int x, int y) {
      Graphics2D g2d = (Graphics2D)g.create();
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.translate(x, y);
      // Scale factors per axis. The smaller one is used for both axes, so the picture keeps its
      // proportions and fits inside width by height. At the default 77 by 72, coef1 is 77 /
      // 77.315, about 0.9959, and coef2 is 1, so coef is about 0.9959.
      double coef1 = (double)this.width / getOrigWidth();
      double coef2 = (double)this.height / getOrigHeight();
      double coef = Math.min(coef1, coef2);
      // The clip is set before scaling, so it is in pixels: exactly width by height at the
      // translated origin.
      g2d.clipRect(0, 0, this.width, this.height);
      g2d.scale(coef, coef);
      // This shift comes after scaling, so it is in source units and moves (2, 8) to the icon's
      // origin.
      g2d.translate(-getOrigX(), -getOrigY());
      // When the axis factors differ, the picture is offset along one axis by half the difference
      // of the source width and height, truncated to int and applied in scaled source units. The
      // offset depends only on those source values, not on the requested size. At the default size
      // coef1 < coef2, so extraDy is (int)((77.315 - 72) / 2) = (int)2.6575 = 2, shifting down 2
      // units. For 100 by 50, coef1 is about 1.293 and coef2 about 0.694, so the else branch gives
      // (int)(-2.6575) = -2, shifting left 2 units.
      if (coef1 != coef2) {
         int extraDy;
         if (coef1 < coef2) {
            extraDy = (int)((getOrigWidth() - getOrigHeight()) / 2.0D);
            g2d.translate(0, extraDy);
         } else {
            extraDy = (int)((getOrigHeight() - getOrigWidth()) / 2.0D);
            g2d.translate(extraDy, 0);
         }
      }

      // Draws the source shapes under the translate, clip and scale set up above.
      paint(g2d);
      g2d.dispose();
   }
}
