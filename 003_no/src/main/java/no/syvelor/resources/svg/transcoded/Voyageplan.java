/*
 * Draws a fixed picture with Java2D and offers it as a resizable NeonIcon. The static paint method
 * fills eighteen shape groups in order, each drawn over the ones before it, in fixed coordinates
 * spanning (4,4) to (76,76). The groups are a light eight-sided base, a darker outline band, a
 * white vertical strip, three large discs and thirteen small dots, and each disc and dot has a
 * darker ring around it. The getOrig methods report that box, and paintIcon scales it into the
 * width and height held by the instance, which setDimension changes. paintIcon then hands a
 * prepared copy of the Graphics to paint.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Each instance holds only a width and a height. The drawing itself is static and shared, so two
 * instances differ only in the size they scale the same picture to.
 */
public class Voyageplan implements NeonIcon {

  /**
   * Returns false
   *
   * @return false
   */
  @Override
  public boolean supportsColorFilter() {
    return false;
  }

  /**
   * This operation is not supported and must not be used.
   * It is not advised to call it, because it will do nothing.
   *
   * @param colorFilter not used
   */
  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

  /**
   * Draws in the picture's own units with no scaling, so a point at (76,76) lands at device
   * (76,76) unless the caller has already set a scale and offset, as paintIcon does. The transform
   * found on entry is put back at the end. The composite is not put back: it stays SRC_OVER at
   * origAlpha, so a caller passing its own Graphics2D must save and restore its composite itself
   * if it needs it afterwards.
   */
  public static void paint(Graphics2D g) {
    // shape and paint are reassigned for every group just before its fill, so no value carries
    // over from one group to the next.
    Shape shape = null;
    Paint paint = null;
    Stroke stroke = null;
    // The caller's opacity is kept only when its composite is an AlphaComposite using SRC_OVER.
    // For example, SRC_OVER at 0.5 draws the whole picture at half opacity, while any other rule
    // or composite type falls back to full opacity 1.0.
    float origAlpha = 1.0f;
    Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }
    // Saved once here and restored as the very last step, so the Graphics2D leaves with the same
    // transform it arrived with.
    AffineTransform originalTransform = g.getTransform();
    // Multiplying by 1.0f leaves the caller's alpha unchanged. Every group re-applies this same
    // composite before it draws, so all shapes share one opacity.
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0 = g.getTransform();
    // A translation by -0.0 is the identity. The children are therefore drawn in exactly the
    // coordinates paint received, and this saved transform only marks the start of the outermost
    // group.
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (-0.0f), (-0.0f)));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_0_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_0_0_0 = g.getTransform();
    // Each group follows the same pattern: save the current transform, apply the group's transform
    // (always the identity in this method), fill, then restore. Restores must run innermost first
    // to keep the nesting balanced.
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // Opaque light fill for the base. All colours here use alpha 255, so opacity comes only from
    // origAlpha.
    paint = new Color(255, 238, 163, 255);
    // The eight vertices, closed back to the start, all lie between 4.5 and 75.5 on both axes. The
    // outline drawn next spans 4 to 76, so its band covers this half-unit margin.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(29.011, 67.472);
    ((GeneralPath)shape).lineTo(4.5, 75.315);
    ((GeneralPath)shape).lineTo(4.5, 12.365);
    ((GeneralPath)shape).lineTo(28.989, 4.528);
    ((GeneralPath)shape).lineTo(50.989, 12.528);
    ((GeneralPath)shape).lineTo(75.5, 4.685);
    ((GeneralPath)shape).lineTo(75.5, 67.635);
    ((GeneralPath)shape).lineTo(51.011, 75.472);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    // Restored in reverse order of saving, innermost first and then its parent. This lets group
    // 0_0_1 start from the same transform that 0_0_0 started from.
    g.setTransform(savedTransform0_0_0_0);
    g.setTransform(savedTransform0_0_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_0_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_0_1_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // Darker shade for the outline: each RGB component is below the base fill's (186 < 255, 155 <
    // 238, 72 < 163).
    paint = new Color(186, 155, 72, 255);
    // Holds two closed subpaths, an inner one and an outer one. The inner one runs clockwise on
    // screen (right along the top, then down) and the outer one runs counter-clockwise (left along
    // the top, then down). Under GeneralPath's default non-zero winding rule their windings cancel
    // inside the inner path, so only the band about one unit wide between them is painted, for
    // example x 75 to 76 on the right edge.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(28.979, 5.057);
    ((GeneralPath)shape).lineTo(50.658, 12.940001);
    ((GeneralPath)shape).lineTo(50.979, 13.057);
    ((GeneralPath)shape).lineTo(51.304, 12.953);
    ((GeneralPath)shape).lineTo(75.0, 5.37);
    ((GeneralPath)shape).lineTo(75.0, 67.270004);
    ((GeneralPath)shape).lineTo(51.021, 74.943);
    ((GeneralPath)shape).lineTo(29.342, 67.06);
    ((GeneralPath)shape).lineTo(29.021, 66.943);
    ((GeneralPath)shape).lineTo(28.696, 67.047);
    ((GeneralPath)shape).lineTo(5.0, 74.63);
    ((GeneralPath)shape).lineTo(5.0, 12.729996);
    ((GeneralPath)shape).lineTo(28.979, 5.057);
    ((GeneralPath)shape).moveTo(76.0, 4.0);
    ((GeneralPath)shape).lineTo(51.0, 12.0);
    ((GeneralPath)shape).lineTo(29.0, 4.0);
    ((GeneralPath)shape).lineTo(4.0, 12.0);
    ((GeneralPath)shape).lineTo(4.0, 76.0);
    ((GeneralPath)shape).lineTo(29.0, 68.0);
    ((GeneralPath)shape).lineTo(51.0, 76.0);
    ((GeneralPath)shape).lineTo(76.0, 68.0);
    ((GeneralPath)shape).lineTo(76.0, 4.0);
    ((GeneralPath)shape).lineTo(76.0, 4.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_0_1_0);
    g.setTransform(savedTransform0_0_1);
    // Closes group 0_0. The white strip and everything after it are drawn in the top-level group's
    // space, on top of both the base and the outline.
    g.setTransform(savedTransform0_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // Opaque white for the middle strip.
    paint = new Color(255, 255, 255, 255);
    // Quadrilateral with corners (29,5), (51,13), (51,75) and (29,67). It is a band between x=29
    // and x=51 whose top and bottom edges slope like the outline's. Drawn after the base, it
    // covers the base fill in that band.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(51.0, 75.0);
    ((GeneralPath)shape).lineTo(29.0, 67.0);
    ((GeneralPath)shape).lineTo(29.0, 5.0);
    ((GeneralPath)shape).lineTo(51.0, 13.0);
    ((GeneralPath)shape).lineTo(51.0, 75.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    // Restores the top-level group's transform before the first large disc group begins.
    g.setTransform(savedTransform0_1);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_2 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_2_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // Lighter fill of the large disc. Each component is above its ring colour (139 > 78, 183 >
    // 122, 240 > 181).
    paint = new Color(139, 183, 240, 255);
    // Circle of radius 4.5 centred at (17,57), built from four cubic arcs. Each arc's control
    // points sit about 0.551 times the radius from the ends, the usual cubic approximation of a
    // quarter circle. For radius 4.5 that offset is 2.481, giving 17 - 2.481 = 14.519.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(17.0, 61.5);
    ((GeneralPath)shape).curveTo(14.519, 61.5, 12.5, 59.481, 12.5, 57.0);
    ((GeneralPath)shape).curveTo(12.5, 54.519, 14.519, 52.5, 17.0, 52.5);
    ((GeneralPath)shape).curveTo(19.480999, 52.5, 21.5, 54.519, 21.5, 57.0);
    ((GeneralPath)shape).curveTo(21.5, 59.481, 19.481, 61.5, 17.0, 61.5);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_2_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_2_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // Darker colour for the ring drawn over the disc's rim.
    paint = new Color(78, 122, 181, 255);
    // Ring between radius 4 and radius 5 around (17,57). The inner circle runs clockwise and the
    // outer one counter-clockwise, so non-zero winding leaves the middle unpainted. The disc below
    // has radius 4.5, so the ring covers its outer half-unit, and the lighter colour shows only
    // within radius 4.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(17.0, 53.0);
    ((GeneralPath)shape).curveTo(19.206, 53.0, 21.0, 54.794, 21.0, 57.0);
    ((GeneralPath)shape).curveTo(21.0, 59.206, 19.206, 61.0, 17.0, 61.0);
    ((GeneralPath)shape).curveTo(14.794001, 61.0, 13.0, 59.206, 13.0, 57.0);
    ((GeneralPath)shape).curveTo(13.0, 54.794, 14.794, 53.0, 17.0, 53.0);
    ((GeneralPath)shape).moveTo(17.0, 52.0);
    ((GeneralPath)shape).curveTo(14.239, 52.0, 12.0, 54.239, 12.0, 57.0);
    ((GeneralPath)shape).curveTo(12.0, 59.761, 14.239, 62.0, 17.0, 62.0);
    ((GeneralPath)shape).curveTo(19.761, 62.0, 22.0, 59.761, 22.0, 57.0);
    ((GeneralPath)shape).curveTo(22.0, 54.239, 19.761, 52.0, 17.0, 52.0);
    ((GeneralPath)shape).lineTo(17.0, 52.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_2_1);
    // Closes group 0_2. Together its two children draw one large disc with its ring.
    g.setTransform(savedTransform0_2);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    // Group 0_3 repeats group 0_2's disc and ring exactly, moved to centre (65,55).
    AffineTransform savedTransform0_3 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_3_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(139, 183, 240, 255);
    // Lighter disc of radius 4.5 at (65,55). Its control offset is again 2.481, so for example 65
    // - 2.481 = 62.519.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(65.0, 59.5);
    ((GeneralPath)shape).curveTo(62.519, 59.5, 60.5, 57.481, 60.5, 55.0);
    ((GeneralPath)shape).curveTo(60.5, 52.519, 62.519, 50.5, 65.0, 50.5);
    ((GeneralPath)shape).curveTo(67.481, 50.5, 69.5, 52.519, 69.5, 55.0);
    ((GeneralPath)shape).curveTo(69.5, 57.481, 67.481, 59.5, 65.0, 59.5);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_3_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_3_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(78, 122, 181, 255);
    // Ring between radius 4 and 5 around (65,55), wound in opposite directions like the first one.
    // It covers the outer half-unit of the disc drawn just before it.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(65.0, 51.0);
    ((GeneralPath)shape).curveTo(67.206, 51.0, 69.0, 52.794, 69.0, 55.0);
    ((GeneralPath)shape).curveTo(69.0, 57.206, 67.206, 59.0, 65.0, 59.0);
    ((GeneralPath)shape).curveTo(62.794, 59.0, 61.0, 57.206, 61.0, 55.0);
    ((GeneralPath)shape).curveTo(61.0, 52.794, 62.794, 51.0, 65.0, 51.0);
    ((GeneralPath)shape).moveTo(65.0, 50.0);
    ((GeneralPath)shape).curveTo(62.239, 50.0, 60.0, 52.239, 60.0, 55.0);
    ((GeneralPath)shape).curveTo(60.0, 57.761, 62.239, 60.0, 65.0, 60.0);
    ((GeneralPath)shape).curveTo(67.761, 60.0, 70.0, 57.761, 70.0, 55.0);
    ((GeneralPath)shape).curveTo(70.0, 52.239, 67.761, 50.0, 65.0, 50.0);
    ((GeneralPath)shape).lineTo(65.0, 50.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_3_1);
    g.setTransform(savedTransform0_3);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    // Group 0_4 starts the thirteen small dots. Each dot is a lighter filled circle followed by a
    // darker ring, and only its centre changes from one group to the next.
    AffineTransform savedTransform0_4 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_4_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    // Lighter dot colour. Each component is above the dot ring's colour (176 > 112, 129 > 78, 89 >
    // 52).
    paint = new Color(176, 129, 89, 255);
    // Ellipse2D takes the bounding box's top-left corner and its size. A box at (64.5,44.5) of
    // size 3 gives centre (66,46) and radius 1.5.
    shape = new Ellipse2D.Double(64.5, 44.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_4_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_4_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_4_1_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring between radius 1 and 2 around (66,46). Its control offsets are 0.551 and 1.105, the
    // same 0.55-times-radius rule at radii 1 and 2. The ring covers the outer half-unit of the
    // radius-1.5 dot, so the lighter colour shows only within radius 1.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(66.0, 45.0);
    ((GeneralPath)shape).curveTo(66.551, 45.0, 67.0, 45.449, 67.0, 46.0);
    ((GeneralPath)shape).curveTo(67.0, 46.551, 66.551, 47.0, 66.0, 47.0);
    ((GeneralPath)shape).curveTo(65.449, 47.0, 65.0, 46.551, 65.0, 46.0);
    ((GeneralPath)shape).curveTo(65.0, 45.449, 65.449, 45.0, 66.0, 45.0);
    ((GeneralPath)shape).moveTo(66.0, 44.0);
    ((GeneralPath)shape).curveTo(64.895, 44.0, 64.0, 44.895, 64.0, 46.0);
    ((GeneralPath)shape).curveTo(64.0, 47.105, 64.895, 48.0, 66.0, 48.0);
    ((GeneralPath)shape).curveTo(67.105, 48.0, 68.0, 47.105, 68.0, 46.0);
    ((GeneralPath)shape).curveTo(68.0, 44.895, 67.105, 44.0, 66.0, 44.0);
    ((GeneralPath)shape).lineTo(66.0, 44.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_4_1_0);
    g.setTransform(savedTransform0_4_1);
    // Closes group 0_4 after three restores, matching its three saves: 0_4_1_0, 0_4_1 and 0_4.
    g.setTransform(savedTransform0_4);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_5 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_5_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Box at (32.5,28.5) of size 3: centre (34,30), radius 1.5.
    shape = new Ellipse2D.Double(32.5, 28.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_5_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_5_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_5_1_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (34,30) with the same radii of 1 and 2 as every small dot ring.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(34.0, 29.0);
    ((GeneralPath)shape).curveTo(34.551, 29.0, 35.0, 29.449, 35.0, 30.0);
    ((GeneralPath)shape).curveTo(35.0, 30.551, 34.551, 31.0, 34.0, 31.0);
    ((GeneralPath)shape).curveTo(33.449, 31.0, 33.0, 30.551, 33.0, 30.0);
    ((GeneralPath)shape).curveTo(33.0, 29.449, 33.449, 29.0, 34.0, 29.0);
    ((GeneralPath)shape).moveTo(34.0, 28.0);
    ((GeneralPath)shape).curveTo(32.895, 28.0, 32.0, 28.895, 32.0, 30.0);
    ((GeneralPath)shape).curveTo(32.0, 31.105, 32.895, 32.0, 34.0, 32.0);
    ((GeneralPath)shape).curveTo(35.105, 32.0, 36.0, 31.105, 36.0, 30.0);
    ((GeneralPath)shape).curveTo(36.0, 28.895, 35.105, 28.0, 34.0, 28.0);
    ((GeneralPath)shape).lineTo(34.0, 28.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_5_1_0);
    g.setTransform(savedTransform0_5_1);
    // Closes group 0_5. The dot groups draw in source order, so a later dot covers an earlier one
    // wherever they overlap.
    g.setTransform(savedTransform0_5);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_6 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_6_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (40,24): 38.5 + 1.5 and 22.5 + 1.5.
    shape = new Ellipse2D.Double(38.5, 22.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_6_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    // Unlike groups 0_4 and 0_5, this ring group has no extra nested level. Since every group
    // transform is the identity, the drawn result is the same.
    AffineTransform savedTransform0_6_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (40,24).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(40.0, 23.0);
    ((GeneralPath)shape).curveTo(40.551, 23.0, 41.0, 23.449, 41.0, 24.0);
    ((GeneralPath)shape).curveTo(41.0, 24.551, 40.551, 25.0, 40.0, 25.0);
    ((GeneralPath)shape).curveTo(39.449, 25.0, 39.0, 24.551, 39.0, 24.0);
    ((GeneralPath)shape).curveTo(39.0, 23.449, 39.449, 23.0, 40.0, 23.0);
    ((GeneralPath)shape).moveTo(40.0, 22.0);
    ((GeneralPath)shape).curveTo(38.895, 22.0, 38.0, 22.895, 38.0, 24.0);
    ((GeneralPath)shape).curveTo(38.0, 25.105, 38.895, 26.0, 40.0, 26.0);
    ((GeneralPath)shape).curveTo(41.105, 26.0, 42.0, 25.105, 42.0, 24.0);
    ((GeneralPath)shape).curveTo(42.0, 22.895, 41.105, 22.0, 40.0, 22.0);
    ((GeneralPath)shape).lineTo(40.0, 22.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_6_1);
    g.setTransform(savedTransform0_6);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_7 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_7_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (48,22): 46.5 + 1.5 and 20.5 + 1.5.
    shape = new Ellipse2D.Double(46.5, 20.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_7_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_7_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (48,22).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(48.0, 21.0);
    ((GeneralPath)shape).curveTo(48.551, 21.0, 49.0, 21.449, 49.0, 22.0);
    ((GeneralPath)shape).curveTo(49.0, 22.551, 48.551, 23.0, 48.0, 23.0);
    ((GeneralPath)shape).curveTo(47.449, 23.0, 47.0, 22.551, 47.0, 22.0);
    ((GeneralPath)shape).curveTo(47.0, 21.449, 47.449, 21.0, 48.0, 21.0);
    ((GeneralPath)shape).moveTo(48.0, 20.0);
    ((GeneralPath)shape).curveTo(46.895, 20.0, 46.0, 20.895, 46.0, 22.0);
    ((GeneralPath)shape).curveTo(46.0, 23.105, 46.895, 24.0, 48.0, 24.0);
    ((GeneralPath)shape).curveTo(49.105, 24.0, 50.0, 23.105, 50.0, 22.0);
    ((GeneralPath)shape).curveTo(50.0, 20.895, 49.105, 20.0, 48.0, 20.0);
    ((GeneralPath)shape).lineTo(48.0, 20.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_7_1);
    g.setTransform(savedTransform0_7);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_8 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_8_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (56,26): 54.5 + 1.5 and 24.5 + 1.5.
    shape = new Ellipse2D.Double(54.5, 24.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_8_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_8_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (56,26).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(56.0, 25.0);
    ((GeneralPath)shape).curveTo(56.551, 25.0, 57.0, 25.449, 57.0, 26.0);
    ((GeneralPath)shape).curveTo(57.0, 26.551, 56.551, 27.0, 56.0, 27.0);
    ((GeneralPath)shape).curveTo(55.449, 27.0, 55.0, 26.551, 55.0, 26.0);
    ((GeneralPath)shape).curveTo(55.0, 25.449, 55.449, 25.0, 56.0, 25.0);
    ((GeneralPath)shape).moveTo(56.0, 24.0);
    ((GeneralPath)shape).curveTo(54.895, 24.0, 54.0, 24.895, 54.0, 26.0);
    ((GeneralPath)shape).curveTo(54.0, 27.105, 54.895, 28.0, 56.0, 28.0);
    ((GeneralPath)shape).curveTo(57.105, 28.0, 58.0, 27.105, 58.0, 26.0);
    ((GeneralPath)shape).curveTo(58.0, 24.895, 57.105, 24.0, 56.0, 24.0);
    ((GeneralPath)shape).lineTo(56.0, 24.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_8_1);
    g.setTransform(savedTransform0_8);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_9 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_9_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (62,32): 60.5 + 1.5 and 30.5 + 1.5.
    shape = new Ellipse2D.Double(60.5, 30.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_9_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_9_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (62,32). A few control values such as 32.551003 carry float rounding, but the
    // ring is still the radius 1 to 2 band.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(62.0, 31.0);
    ((GeneralPath)shape).curveTo(62.551, 31.0, 63.0, 31.449, 63.0, 32.0);
    ((GeneralPath)shape).curveTo(63.0, 32.551003, 62.551, 33.0, 62.0, 33.0);
    ((GeneralPath)shape).curveTo(61.449, 33.0, 61.0, 32.551, 61.0, 32.0);
    ((GeneralPath)shape).curveTo(61.0, 31.449001, 61.449, 31.0, 62.0, 31.0);
    ((GeneralPath)shape).moveTo(62.0, 30.0);
    ((GeneralPath)shape).curveTo(60.895, 30.0, 60.0, 30.895, 60.0, 32.0);
    ((GeneralPath)shape).curveTo(60.0, 33.105, 60.895, 34.0, 62.0, 34.0);
    ((GeneralPath)shape).curveTo(63.105, 34.0, 64.0, 33.105, 64.0, 32.0);
    ((GeneralPath)shape).curveTo(64.0, 30.895, 63.105, 30.0, 62.0, 30.0);
    ((GeneralPath)shape).lineTo(62.0, 30.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_9_1);
    g.setTransform(savedTransform0_9);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_10 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_10_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (66,38), straight above the dot at (66,46).
    shape = new Ellipse2D.Double(64.5, 36.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_10_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_10_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (66,38).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(66.0, 37.0);
    ((GeneralPath)shape).curveTo(66.551, 37.0, 67.0, 37.449, 67.0, 38.0);
    ((GeneralPath)shape).curveTo(67.0, 38.551, 66.551, 39.0, 66.0, 39.0);
    ((GeneralPath)shape).curveTo(65.449, 39.0, 65.0, 38.551, 65.0, 38.0);
    ((GeneralPath)shape).curveTo(65.0, 37.449, 65.449, 37.0, 66.0, 37.0);
    ((GeneralPath)shape).moveTo(66.0, 36.0);
    ((GeneralPath)shape).curveTo(64.895, 36.0, 64.0, 36.895, 64.0, 38.0);
    ((GeneralPath)shape).curveTo(64.0, 39.105, 64.895, 40.0, 66.0, 40.0);
    ((GeneralPath)shape).curveTo(67.105, 40.0, 68.0, 39.105, 68.0, 38.0);
    ((GeneralPath)shape).curveTo(68.0, 36.895, 67.105, 36.0, 66.0, 36.0);
    ((GeneralPath)shape).lineTo(66.0, 36.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_10_1);
    g.setTransform(savedTransform0_10);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_11 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_11_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (56,58): 54.5 + 1.5 and 56.5 + 1.5.
    shape = new Ellipse2D.Double(54.5, 56.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_11_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_11_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (56,58).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(56.0, 57.0);
    ((GeneralPath)shape).curveTo(56.551, 57.0, 57.0, 57.449, 57.0, 58.0);
    ((GeneralPath)shape).curveTo(57.0, 58.551, 56.551, 59.0, 56.0, 59.0);
    ((GeneralPath)shape).curveTo(55.449, 59.0, 55.0, 58.551, 55.0, 58.0);
    ((GeneralPath)shape).curveTo(55.0, 57.449, 55.449, 57.0, 56.0, 57.0);
    ((GeneralPath)shape).moveTo(56.0, 56.0);
    ((GeneralPath)shape).curveTo(54.895, 56.0, 54.0, 56.895, 54.0, 58.0);
    ((GeneralPath)shape).curveTo(54.0, 59.105, 54.895, 60.0, 56.0, 60.0);
    ((GeneralPath)shape).curveTo(57.105, 60.0, 58.0, 59.105, 58.0, 58.0);
    ((GeneralPath)shape).curveTo(58.0, 56.895, 57.105, 56.0, 56.0, 56.0);
    ((GeneralPath)shape).lineTo(56.0, 56.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_11_1);
    g.setTransform(savedTransform0_11);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_12 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_12_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (48,56).
    shape = new Ellipse2D.Double(46.5, 54.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_12_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_12_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (48,56).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(48.0, 55.0);
    ((GeneralPath)shape).curveTo(48.551, 55.0, 49.0, 55.449, 49.0, 56.0);
    ((GeneralPath)shape).curveTo(49.0, 56.551, 48.551, 57.0, 48.0, 57.0);
    ((GeneralPath)shape).curveTo(47.449, 57.0, 47.0, 56.551, 47.0, 56.0);
    ((GeneralPath)shape).curveTo(47.0, 55.449, 47.449, 55.0, 48.0, 55.0);
    ((GeneralPath)shape).moveTo(48.0, 54.0);
    ((GeneralPath)shape).curveTo(46.895, 54.0, 46.0, 54.895, 46.0, 56.0);
    ((GeneralPath)shape).curveTo(46.0, 57.105, 46.895, 58.0, 48.0, 58.0);
    ((GeneralPath)shape).curveTo(49.105, 58.0, 50.0, 57.105, 50.0, 56.0);
    ((GeneralPath)shape).curveTo(50.0, 54.895, 49.105, 54.0, 48.0, 54.0);
    ((GeneralPath)shape).lineTo(48.0, 54.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_12_1);
    g.setTransform(savedTransform0_12);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_13 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_13_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (42,52).
    shape = new Ellipse2D.Double(40.5, 50.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_13_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_13_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (42,52).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(42.0, 51.0);
    ((GeneralPath)shape).curveTo(42.551, 51.0, 43.0, 51.449, 43.0, 52.0);
    ((GeneralPath)shape).curveTo(43.0, 52.551, 42.551, 53.0, 42.0, 53.0);
    ((GeneralPath)shape).curveTo(41.449, 53.0, 41.0, 52.551, 41.0, 52.0);
    ((GeneralPath)shape).curveTo(41.0, 51.449, 41.449, 51.0, 42.0, 51.0);
    ((GeneralPath)shape).moveTo(42.0, 50.0);
    ((GeneralPath)shape).curveTo(40.895, 50.0, 40.0, 50.895, 40.0, 52.0);
    ((GeneralPath)shape).curveTo(40.0, 53.105, 40.895, 54.0, 42.0, 54.0);
    ((GeneralPath)shape).curveTo(43.105, 54.0, 44.0, 53.105, 44.0, 52.0);
    ((GeneralPath)shape).curveTo(44.0, 50.895, 43.105, 50.0, 42.0, 50.0);
    ((GeneralPath)shape).lineTo(42.0, 50.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_13_1);
    g.setTransform(savedTransform0_13);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_14 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_14_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (34,52). This shares y=52 with the previous dot, 8 units to its left.
    shape = new Ellipse2D.Double(32.5, 50.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_14_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_14_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (34,52).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(34.0, 51.0);
    ((GeneralPath)shape).curveTo(34.551, 51.0, 35.0, 51.449, 35.0, 52.0);
    ((GeneralPath)shape).curveTo(35.0, 52.551, 34.551, 53.0, 34.0, 53.0);
    ((GeneralPath)shape).curveTo(33.449, 53.0, 33.0, 52.551, 33.0, 52.0);
    ((GeneralPath)shape).curveTo(33.0, 51.449, 33.449, 51.0, 34.0, 51.0);
    ((GeneralPath)shape).moveTo(34.0, 50.0);
    ((GeneralPath)shape).curveTo(32.895, 50.0, 32.0, 50.895, 32.0, 52.0);
    ((GeneralPath)shape).curveTo(32.0, 53.105, 32.895, 54.0, 34.0, 54.0);
    ((GeneralPath)shape).curveTo(35.105, 54.0, 36.0, 53.105, 36.0, 52.0);
    ((GeneralPath)shape).curveTo(36.0, 50.895, 35.105, 50.0, 34.0, 50.0);
    ((GeneralPath)shape).lineTo(34.0, 50.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_14_1);
    g.setTransform(savedTransform0_14);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_15 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_15_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (26,54).
    shape = new Ellipse2D.Double(24.5, 52.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_15_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_15_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (26,54).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(26.0, 53.0);
    ((GeneralPath)shape).curveTo(26.551, 53.0, 27.0, 53.449, 27.0, 54.0);
    ((GeneralPath)shape).curveTo(27.0, 54.551, 26.551, 55.0, 26.0, 55.0);
    ((GeneralPath)shape).curveTo(25.449, 55.0, 25.0, 54.551, 25.0, 54.0);
    ((GeneralPath)shape).curveTo(25.0, 53.449, 25.449, 53.0, 26.0, 53.0);
    ((GeneralPath)shape).moveTo(26.0, 52.0);
    ((GeneralPath)shape).curveTo(24.895, 52.0, 24.0, 52.895, 24.0, 54.0);
    ((GeneralPath)shape).curveTo(24.0, 55.105, 24.895, 56.0, 26.0, 56.0);
    ((GeneralPath)shape).curveTo(27.105, 56.0, 28.0, 55.105, 28.0, 54.0);
    ((GeneralPath)shape).curveTo(28.0, 52.895, 27.105, 52.0, 26.0, 52.0);
    ((GeneralPath)shape).lineTo(26.0, 52.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_15_1);
    g.setTransform(savedTransform0_15);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_16 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_16_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(176, 129, 89, 255);
    // Centre (16,28), the last of the thirteen small dots.
    shape = new Ellipse2D.Double(14.5, 26.5, 3.0, 3.0);
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_16_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_16_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(112, 78, 52, 255);
    // Ring around (16,28).
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(16.0, 27.0);
    ((GeneralPath)shape).curveTo(16.551, 27.0, 17.0, 27.449, 17.0, 28.0);
    ((GeneralPath)shape).curveTo(17.0, 28.551, 16.551, 29.0, 16.0, 29.0);
    ((GeneralPath)shape).curveTo(15.448999, 29.0, 15.0, 28.551, 15.0, 28.0);
    ((GeneralPath)shape).curveTo(15.0, 27.449, 15.449, 27.0, 16.0, 27.0);
    ((GeneralPath)shape).moveTo(16.0, 26.0);
    ((GeneralPath)shape).curveTo(14.895, 26.0, 14.0, 26.895, 14.0, 28.0);
    ((GeneralPath)shape).curveTo(14.0, 29.105, 14.895, 30.0, 16.0, 30.0);
    ((GeneralPath)shape).curveTo(17.105, 30.0, 18.0, 29.105, 18.0, 28.0);
    ((GeneralPath)shape).curveTo(18.0, 26.895, 17.105, 26.0, 16.0, 26.0);
    ((GeneralPath)shape).lineTo(16.0, 26.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_16_1);
    g.setTransform(savedTransform0_16);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    // Group 0_17 is the third large disc and ring, with the same radii of 4.5, 4 and 5 as groups
    // 0_2 and 0_3, centred at (25,33).
    AffineTransform savedTransform0_17 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_17_0 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(139, 183, 240, 255);
    // Lighter disc of radius 4.5 at (25,33): 25 - 2.481 = 22.519 on the left side.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(25.0, 37.5);
    ((GeneralPath)shape).curveTo(22.519001, 37.5, 20.5, 35.481, 20.5, 33.0);
    ((GeneralPath)shape).curveTo(20.5, 30.519001, 22.519001, 28.5, 25.0, 28.5);
    ((GeneralPath)shape).curveTo(27.480999, 28.5, 29.5, 30.519001, 29.5, 33.0);
    ((GeneralPath)shape).curveTo(29.5, 35.481, 27.481, 37.5, 25.0, 37.5);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_17_0);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
    AffineTransform savedTransform0_17_1 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    paint = new Color(78, 122, 181, 255);
    // Ring between radius 4 and 5 around (25,33). Drawn last of all the groups, it lies on top of
    // anything earlier that it overlaps.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(25.0, 29.0);
    ((GeneralPath)shape).curveTo(27.206, 29.0, 29.0, 30.794, 29.0, 33.0);
    ((GeneralPath)shape).curveTo(29.0, 35.206, 27.206, 37.0, 25.0, 37.0);
    ((GeneralPath)shape).curveTo(22.794, 37.0, 21.0, 35.206, 21.0, 33.0);
    ((GeneralPath)shape).curveTo(21.0, 30.793999, 22.794, 29.0, 25.0, 29.0);
    ((GeneralPath)shape).moveTo(25.0, 28.0);
    ((GeneralPath)shape).curveTo(22.239, 28.0, 20.0, 30.239, 20.0, 33.0);
    ((GeneralPath)shape).curveTo(20.0, 35.761, 22.239, 38.0, 25.0, 38.0);
    ((GeneralPath)shape).curveTo(27.761, 38.0, 30.0, 35.761, 30.0, 33.0);
    ((GeneralPath)shape).curveTo(30.0, 30.238998, 27.761, 28.0, 25.0, 28.0);
    ((GeneralPath)shape).lineTo(25.0, 28.0);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    g.setTransform(savedTransform0_17_1);
    g.setTransform(savedTransform0_17);
    // Both of these restores put back the same transform, because the outermost group only applied
    // the identity. The final call returns g exactly as it was received.
    g.setTransform(savedTransform0);
    g.setTransform(originalTransform);
  }

  /**
   * The picture's box starts at (4,4), which matches the outer outline's top-left corner.
   * paintIcon shifts by the negative of these values so that this corner lands at the icon's
   * origin.
   */
  public static double getOrigX() {
    return 4.0;
  }

  public static double getOrigY() {
    return 4.0;
  }

  /**
   * Width and height of 72 make the box run to (76,76), the outline's bottom-right corner. These
   * two values are the divisors paintIcon uses to work out its scale.
   */
  public static double getOrigWidth() {
    return 72.0;
  }

  public static double getOrigHeight() {
    return 72.0;
  }

  /**
   * Both start at 72 (the cast of 72.0), so a new icon paints at scale 1 until setDimension is
   * called.
   */
  int width = (int) getOrigWidth();
  int height = (int) getOrigHeight();

  @Override
  public int getIconHeight() {
    // Returns the current size from setDimension, or 72, not the original size of the drawing.
    return height;
  }

  @Override
  public int getIconWidth() {
    return width;
  }

  @Override
  public void setDimension(Dimension newDimension) {
    // Both values are copied without checks. A null argument throws NullPointerException on the
    // field read. A width or height of 0 makes coef 0 in paintIcon, so nothing visible is drawn.
    width = newDimension.width;
    height = newDimension.height;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Works on a copy, so the hint, translation, clip, scale and the composite that paint leaves
    // behind never reach the caller's Graphics. The copy is released by the dispose call at the
    // end.
    Graphics2D g2d = (Graphics2D) g.create();
    // Antialiasing smooths the many curved edges of the discs and rings.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Moves the origin to (x,y), so the clip and all drawing below are relative to the icon's
    // position.
    g2d.translate(x, y);

    // Each ratio compares the target size to 72. The smaller ratio is used on both axes so the
    // square picture keeps its shape. For example, width 36 and height 72 give coef1 0.5, coef2
    // 1.0 and coef 0.5.
    double coef1 = (double) width / getOrigWidth();
    double coef2 = (double) height / getOrigHeight();
    double coef = Math.min(coef1, coef2);
    // Set after the translation but before scaling, so the clip is exactly width by height device
    // pixels starting at (x,y).
    g2d.clipRect(0, 0, width, height);
    // Scale first, then shift by -4 in picture units. A point p therefore lands at (p - 4) * coef
    // + (x,y). With coef 0.5 and (x,y) = (10,20), the corner (76,76) maps to (46,56).
    g2d.scale(coef, coef);
    g2d.translate(-getOrigX(), -getOrigY());
    // Only runs when the two ratios differ. The offset is added in picture units, after scaling.
    if (coef1 != coef2) {
      if (coef1 < coef2) {
        // Because the original width and height are both 72, this difference is (72 - 72) / 2 = 0.
        // In the 36 by 72 example the picture therefore fills only the top 36 by 36 of the area.
        int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
        g2d.translate(0, extraDy);
      } else {
        // Also (72 - 72) / 2 = 0, so a wide area such as 72 by 36 shows the 36 by 36 picture at
        // the left edge.
        int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
        g2d.translate(extraDx, 0);
      }
    }
    // paint draws in picture coordinates, and the transform built above maps them into the icon's
    // area.
    paint(g2d);

    // Releases the copy made at the start. The composite that paint left set is discarded with it.
    g2d.dispose();
  }


}
