/*
 * Draws a fixed vector picture with Java2D by filling a series of GeneralPath shapes in solid
 * colors, and exposes it as a NeonIcon that scales the picture to a settable pixel size. paintIcon
 * copies the Graphics, clips it to the icon size, and scales and offsets it so the viewbox from
 * getOrigX, getOrigY, getOrigWidth and getOrigHeight maps onto the icon, then calls the static
 * paint. The only state is the width and height fields, which start at the viewbox size and are
 * replaced by setDimension, so a size change takes effect on the next paintIcon. paint can also be
 * called directly on any Graphics2D whose transform already places the viewbox.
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

/**
 * Every instance draws the same picture; instances differ only in their width and height, and no
 * color filtering is applied.
 */
public class User implements NeonIcon {
  
  /**
   * Reports that color filters are unsupported; setColorFilter accepts a filter, including null,
   * and stores nothing, so the colors always come from the fixed values in paint.
   */
  public boolean supportsColorFilter() {
    return false;
  }
  
  public void setColorFilter(org.pushingpixels.neon.api.icon.NeonIcon.ColorFilter value) {}
  
  /**
   * Fills the layers in order, each painted over the ones before, in viewbox coordinates where x
   * runs from 8 to 72 and y from 2 to 78. It leaves the transform as it found it and sets the
   * composite to SRC_OVER at the caller's alpha; g must be non-null.
   */
  public static void paint(Graphics2D g) {
    // shape and paint are reused for every layer: each block assigns a new Color and a new
    // GeneralPath, then fills.
    Shape shape = null;
    java.awt.Paint paint = null;
    java.awt.Stroke stroke = null;
    
    // Starts fully opaque; only a caller composite that is an AlphaComposite with the SRC_OVER
    // rule passes on its alpha. For example, a SRC_OVER composite with alpha 0.5 makes every fill
    // below half transparent.
    float origAlpha = 1.0f;
    Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      AlphaComposite origAlphaComposite = 
        (AlphaComposite)origComposite;
      // For other rules such as SRC or XOR, the alpha is not read, and SRC_OVER replaces the rule
      // below.
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }
    
    // Restored as the very last step, so the caller sees the same transform after the call as
    // before it.
    AffineTransform originalTransform = g.getTransform();
    
    // Each setComposite multiplies by 1.0, so every layer is drawn with exactly the caller's alpha
    // instead of compounding it from layer to layer.
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform1 = g.getTransform();
    // The matrix is the identity (unit scale, zero shear, zero offset), so this and the matching
    // transforms below do not move the drawing; the getTransform and setTransform pairs around
    // them keep the nesting balanced.
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)-0.0f, (float)-0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform2 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform3 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // First layer: a light fill over x 8.5 to 71.5 and y 54.5 to 77.5, with a flat bottom edge
     // and curved upper corners.
     paint = new Color(194, 232, 255, 255);
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(8.505d, 77.5d);
    ((GeneralPath)shape).curveTo(8.772d, 64.770996d, 19.209d, 54.5d, 32.0d, 54.5d);
    ((GeneralPath)shape).lineTo(48.0d, 54.5d);
    ((GeneralPath)shape).curveTo(60.791d, 54.5d, 71.229004d, 64.770996d, 71.495d, 77.5d);
    ((GeneralPath)shape).lineTo(8.505d, 77.5d);
    ((GeneralPath)shape).closePath();
    // setPaint must come before fill, because fill uses whatever paint is current on g.
    g.setPaint(paint);
    g.fill(shape);
    
    // Returns to the transform saved before this layer; with identity transforms nothing visible
    // changes, but later saves stay consistent.
    g.setTransform(savedTransform3);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform4 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform5 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // Outline of the first layer: a band one unit wide spanning x 8 to 72 and y 54 to 78,
     // reaching the left, right and bottom edges of the viewbox.
     paint = new Color(116, 150, 196, 255);
    // The inner subpath from (48, 55) runs clockwise on screen and the outer one from (48, 54)
    // runs counterclockwise. Under GeneralPath's default non-zero winding rule, the area inside
    // the inner subpath cancels, so only the ring between the two is filled rather than a solid
    // block.
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(48.0d, 55.0d);
    ((GeneralPath)shape).curveTo(60.347d, 55.0d, 70.453d, 64.78d, 70.979004d, 77.0d);
    ((GeneralPath)shape).lineTo(9.021d, 77.0d);
    ((GeneralPath)shape).curveTo(9.547d, 64.78d, 19.653d, 55.0d, 32.0d, 55.0d);
    ((GeneralPath)shape).lineTo(48.0d, 55.0d);
    ((GeneralPath)shape).moveTo(48.0d, 54.0d);
    ((GeneralPath)shape).lineTo(32.0d, 54.0d);
    ((GeneralPath)shape).curveTo(18.745d, 54.0d, 8.0d, 64.745d, 8.0d, 78.0d);
    ((GeneralPath)shape).lineTo(8.0d, 78.0d);
    ((GeneralPath)shape).lineTo(72.0d, 78.0d);
    ((GeneralPath)shape).lineTo(72.0d, 78.0d);
    ((GeneralPath)shape).curveTo(72.0d, 64.745d, 61.255d, 54.0d, 48.0d, 54.0d);
    ((GeneralPath)shape).lineTo(48.0d, 54.0d);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    
    // The saved transforms are restored innermost first (5, then 4, then 2), so each group returns
    // to the state its parent saved.
    g.setTransform(savedTransform5);
    
    g.setTransform(savedTransform4);
    
    g.setTransform(savedTransform2);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform6 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform7 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // Second layer: a fill over x 30.5 to 49.5 and y 44.5 to 61.5, with straight sides and a
     // curved bottom meeting at (40, 61.5).
     paint = new Color(232, 212, 123, 255);
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(40.0d, 61.5d);
    ((GeneralPath)shape).curveTo(33.769d, 61.5d, 30.908d, 56.742d, 30.5d, 56.0d);
    ((GeneralPath)shape).lineTo(30.5d, 44.5d);
    ((GeneralPath)shape).lineTo(49.5d, 44.5d);
    ((GeneralPath)shape).lineTo(49.5d, 56.001d);
    ((GeneralPath)shape).curveTo(49.084d, 56.775d, 46.288d, 61.5d, 40.0d, 61.5d);
    ((GeneralPath)shape).closePath();
    // Filled after the first layer's outline, so where the two overlap (x 30.5 to 49.5, y 54 to
    // 55) this fill covers that ring.
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform7);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform8 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // Outline ring of the second layer, built the same way from a clockwise inner subpath and a
     // counterclockwise outer one, one unit apart (x 31 to 49 inside, 30 to 50 outside).
     paint = new Color(186, 155, 72, 255);
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(49.0d, 45.0d);
    ((GeneralPath)shape).lineTo(49.0d, 55.872d);
    ((GeneralPath)shape).curveTo(48.451d, 56.84d, 45.757d, 61.0d, 40.0d, 61.0d);
    ((GeneralPath)shape).curveTo(34.239998d, 61.0d, 31.546d, 56.835d, 31.0d, 55.873d);
    ((GeneralPath)shape).lineTo(31.0d, 45.0d);
    ((GeneralPath)shape).lineTo(49.0d, 45.0d);
    ((GeneralPath)shape).moveTo(50.0d, 44.0d);
    ((GeneralPath)shape).lineTo(30.0d, 44.0d);
    ((GeneralPath)shape).lineTo(30.0d, 56.124d);
    ((GeneralPath)shape).curveTo(30.0d, 56.124d, 32.886d, 62.0d, 40.0d, 62.0d);
    ((GeneralPath)shape).curveTo(47.114d, 62.0d, 50.0d, 56.124d, 50.0d, 56.124d);
    ((GeneralPath)shape).lineTo(50.0d, 44.0d);
    ((GeneralPath)shape).lineTo(50.0d, 44.0d);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform8);
    
    // Closes the second group, returning to the transform held before savedTransform6 was taken.
    g.setTransform(savedTransform6);
    
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform9 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform10 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform11 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // Third layer: two separate closed areas in one path, centered near x 25.7 and x 54.3 and
     // spanning y 28.5 to 38.9.
     paint = new Color(232, 212, 123, 255);
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(54.286d, 38.929d);
    ((GeneralPath)shape).curveTo(51.411d, 38.929d, 49.071d, 36.59d, 49.071d, 33.715d);
    ((GeneralPath)shape).curveTo(49.071d, 30.84d, 51.411d, 28.501d, 54.286d, 28.501d);
    ((GeneralPath)shape).curveTo(57.989d, 28.501d, 59.5d, 29.46d, 59.5d, 31.810999d);
    ((GeneralPath)shape).curveTo(59.5d, 34.621d, 57.164d, 38.929d, 54.286d, 38.929d);
    ((GeneralPath)shape).closePath();
    ((GeneralPath)shape).moveTo(25.714d, 38.929d);
    ((GeneralPath)shape).curveTo(22.836d, 38.929d, 20.5d, 34.621002d, 20.5d, 31.810001d);
    ((GeneralPath)shape).curveTo(20.5d, 29.459002d, 22.011d, 28.500002d, 25.714d, 28.500002d);
    ((GeneralPath)shape).curveTo(28.589d, 28.500002d, 30.929d, 30.839003d, 30.929d, 33.714d);
    ((GeneralPath)shape).curveTo(30.929d, 36.588997d, 28.589d, 38.929d, 25.714d, 38.929d);
    ((GeneralPath)shape).closePath();
    // Both closed subpaths are filled by this single call in the same color.
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform11);
    
    g.setTransform(savedTransform10);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform12 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform13 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // Outline of the third layer: four subpaths, with the two inner ones starting at y 29 and the
     // two outer ones at y 28, giving a one-unit ring around each area of the previous fill.
     paint = new Color(186, 155, 72, 255);
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(54.286d, 29.0d);
    ((GeneralPath)shape).curveTo(58.211d, 29.0d, 59.0d, 30.075d, 59.0d, 31.81d);
    ((GeneralPath)shape).curveTo(59.0d, 34.639d, 56.669d, 38.429d, 54.286d, 38.429d);
    ((GeneralPath)shape).curveTo(51.687d, 38.429d, 49.572d, 36.314d, 49.572d, 33.715d);
    ((GeneralPath)shape).curveTo(49.571d, 31.115d, 51.686d, 29.0d, 54.286d, 29.0d);
    ((GeneralPath)shape).moveTo(25.714d, 29.0d);
    ((GeneralPath)shape).curveTo(28.313d, 29.0d, 30.428001d, 31.115d, 30.428001d, 33.714d);
    ((GeneralPath)shape).curveTo(30.428001d, 36.313d, 28.313002d, 38.428d, 25.714d, 38.428d);
    ((GeneralPath)shape).curveTo(23.33d, 38.428d, 21.0d, 34.638d, 21.0d, 31.809002d);
    ((GeneralPath)shape).curveTo(21.0d, 30.075d, 21.789d, 29.0d, 25.714d, 29.0d);
    ((GeneralPath)shape).moveTo(54.286d, 28.0d);
    ((GeneralPath)shape).curveTo(51.13d, 28.0d, 48.572d, 30.558d, 48.572d, 33.714d);
    ((GeneralPath)shape).curveTo(48.572d, 36.87d, 51.129997d, 39.428d, 54.286d, 39.428d);
    ((GeneralPath)shape).curveTo(57.441998d, 39.428d, 60.0d, 34.965d, 60.0d, 31.809002d);
    ((GeneralPath)shape).curveTo(60.0d, 28.653004d, 57.442d, 28.0d, 54.286d, 28.0d);
    ((GeneralPath)shape).lineTo(54.286d, 28.0d);
    ((GeneralPath)shape).closePath();
    ((GeneralPath)shape).moveTo(25.714d, 28.0d);
    ((GeneralPath)shape).curveTo(22.558d, 28.0d, 20.0d, 28.654d, 20.0d, 31.81d);
    ((GeneralPath)shape).curveTo(20.0d, 34.966d, 22.558d, 39.429d, 25.714d, 39.429d);
    ((GeneralPath)shape).curveTo(28.87d, 39.429d, 31.428001d, 36.871002d, 31.428001d, 33.715d);
    ((GeneralPath)shape).curveTo(31.429d, 30.558d, 28.87d, 28.0d, 25.714d, 28.0d);
    ((GeneralPath)shape).lineTo(25.714d, 28.0d);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform13);
    
    g.setTransform(savedTransform12);
    
    g.setTransform(savedTransform9);
    
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform14 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform15 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform16 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // Fourth layer: a tall area from x 24.5 to 55.5 and y 11.3 to 53.5, painted after the third,
     // so it covers the parts of those two areas that fall between x 24.5 and 55.5.
     paint = new Color(255, 238, 163, 255);
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(40.0d, 53.5d);
    ((GeneralPath)shape).curveTo(38.657d, 53.5d, 37.362d, 53.005d, 36.352d, 52.107d);
    ((GeneralPath)shape).lineTo(36.261d, 52.025997d);
    ((GeneralPath)shape).lineTo(36.144d, 51.996d);
    ((GeneralPath)shape).curveTo(29.288d, 50.237d, 24.5d, 44.071d, 24.5d, 37.0d);
    ((GeneralPath)shape).lineTo(24.5d, 18.403d);
    ((GeneralPath)shape).curveTo(24.5d, 14.474d, 27.696d, 11.278d, 31.625d, 11.278d);
    ((GeneralPath)shape).lineTo(48.375d, 11.278d);
    ((GeneralPath)shape).curveTo(52.304d, 11.278d, 55.5d, 14.474d, 55.5d, 18.403d);
    ((GeneralPath)shape).lineTo(55.5d, 37.0d);
    ((GeneralPath)shape).curveTo(55.5d, 44.071d, 50.711998d, 50.237d, 43.857002d, 51.996002d);
    ((GeneralPath)shape).lineTo(43.74d, 52.026d);
    ((GeneralPath)shape).lineTo(43.649002d, 52.107002d);
    ((GeneralPath)shape).curveTo(42.639d, 53.005d, 41.342d, 53.5d, 40.0d, 53.5d);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform16);
    
    g.setTransform(savedTransform15);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform17 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform18 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // Outline of the fourth layer: a band between the inner subpath at y 11.778 and the outer one
     // at y 10.778. Both follow the same rounded top corners and the narrowed bottom that ends at
     // (40, 53) inside and (40, 54) outside.
     paint = new Color(186, 155, 72, 255);
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(48.375d, 11.778d);
    ((GeneralPath)shape).curveTo(52.028d, 11.778d, 55.0d, 14.75d, 55.0d, 18.403d);
    ((GeneralPath)shape).lineTo(55.0d, 37.0d);
    ((GeneralPath)shape).curveTo(55.0d, 43.842d, 50.367d, 49.81d, 43.732002d, 51.512d);
    ((GeneralPath)shape).lineTo(43.497d, 51.572002d);
    ((GeneralPath)shape).lineTo(43.316d, 51.733d);
    ((GeneralPath)shape).curveTo(42.398d, 52.55d, 41.22d, 53.0d, 40.0d, 53.0d);
    ((GeneralPath)shape).curveTo(38.78d, 53.0d, 37.602d, 52.55d, 36.684d, 51.733d);
    ((GeneralPath)shape).lineTo(36.503d, 51.572002d);
    ((GeneralPath)shape).lineTo(36.267998d, 51.512d);
    ((GeneralPath)shape).curveTo(29.633d, 49.81d, 25.0d, 43.842d, 25.0d, 37.0d);
    ((GeneralPath)shape).lineTo(25.0d, 18.403d);
    ((GeneralPath)shape).curveTo(25.0d, 14.75d, 27.972d, 11.778d, 31.625d, 11.778d);
    ((GeneralPath)shape).lineTo(48.375d, 11.778d);
    ((GeneralPath)shape).moveTo(48.375d, 10.778d);
    ((GeneralPath)shape).lineTo(31.625d, 10.778d);
    ((GeneralPath)shape).curveTo(27.414d, 10.778d, 24.0d, 14.191999d, 24.0d, 18.403d);
    ((GeneralPath)shape).lineTo(24.0d, 37.0d);
    ((GeneralPath)shape).curveTo(24.0d, 44.46d, 29.112d, 50.708d, 36.019d, 52.48d);
    ((GeneralPath)shape).curveTo(37.079d, 53.423d, 38.47d, 54.0d, 40.0d, 54.0d);
    ((GeneralPath)shape).curveTo(41.53d, 54.0d, 42.921d, 53.423d, 43.981d, 52.48d);
    ((GeneralPath)shape).curveTo(50.888d, 50.708d, 56.0d, 44.46d, 56.0d, 37.0d);
    ((GeneralPath)shape).lineTo(56.0d, 18.403d);
    ((GeneralPath)shape).curveTo(56.0d, 14.192d, 52.586d, 10.778d, 48.375d, 10.778d);
    ((GeneralPath)shape).lineTo(48.375d, 10.778d);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform18);
    
    g.setTransform(savedTransform17);
    
    g.setTransform(savedTransform14);
    
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform19 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform20 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // Fifth layer, spanning x 20.5 to 59.5 and y 2.5 to 35.5. Between x 24.5 and 55.5 its lower
     // edge rises to about y 17 to 23, so the fourth layer stays visible below that line.
     paint = new Color(255, 196, 156, 255);
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(55.5d, 35.5d);
    ((GeneralPath)shape).lineTo(55.5d, 28.0d);
    ((GeneralPath)shape).curveTo(55.5d, 20.98d, 48.67d, 17.236d, 48.379d, 17.08d);
    ((GeneralPath)shape).lineTo(47.991d, 16.872d);
    ((GeneralPath)shape).lineTo(47.734d, 17.230999d);
    ((GeneralPath)shape).curveTo(47.692d, 17.290998d, 43.370003d, 23.213999d, 34.299d, 23.213999d);
    ((GeneralPath)shape).curveTo(27.796d, 23.213999d, 24.499d, 25.496998d, 24.499d, 29.999998d);
    ((GeneralPath)shape).lineTo(24.499d, 35.5d);
    ((GeneralPath)shape).lineTo(24.318d, 35.5d);
    ((GeneralPath)shape).curveTo(23.632d, 33.993d, 20.499d, 26.765999d, 20.499d, 20.623001d);
    ((GeneralPath)shape).curveTo(20.5d, 9.783d, 27.935d, 2.5d, 39.0d, 2.5d);
    ((GeneralPath)shape).curveTo(47.037d, 2.5d, 49.44d, 7.961d, 49.539d, 8.194d);
    ((GeneralPath)shape).lineTo(49.668003d, 8.499001d);
    ((GeneralPath)shape).lineTo(50.0d, 8.5d);
    ((GeneralPath)shape).curveTo(53.528d, 8.5d, 59.5d, 10.9279995d, 59.5d, 20.029999d);
    ((GeneralPath)shape).curveTo(59.5d, 25.653d, 56.338d, 33.822998d, 55.664d, 35.5d);
    ((GeneralPath)shape).lineTo(55.5d, 35.5d);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform20);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform21 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
    AffineTransform savedTransform22 = g.getTransform();
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, (float)0.0f, (float)0.0f));
     // Outline of the fifth layer; its outer subpath starts at (39, 2) and touches the top of the
     // viewbox. Together with the first outline, which reaches y 78 and x 8 and 72, it spans the
     // full 64 by 76 viewbox that starts at (8, 2).
     paint = new Color(161, 106, 74, 255);
    shape = new GeneralPath();
    ((GeneralPath)shape).moveTo(39.0d, 3.0d);
    ((GeneralPath)shape).curveTo(46.678d, 3.0d, 48.985d, 8.17d, 49.077d, 8.385d);
    ((GeneralPath)shape).lineTo(49.334d, 9.0d);
    ((GeneralPath)shape).lineTo(50.0d, 9.0d);
    ((GeneralPath)shape).curveTo(50.921d, 9.0d, 59.0d, 9.31d, 59.0d, 20.029999d);
    ((GeneralPath)shape).curveTo(59.0d, 24.267998d, 57.16d, 30.012999d, 56.0d, 33.211d);
    ((GeneralPath)shape).lineTo(56.0d, 28.0d);
    ((GeneralPath)shape).curveTo(56.0d, 20.684d, 48.917d, 16.800999d, 48.616d, 16.639d);
    ((GeneralPath)shape).lineTo(47.84d, 16.226d);
    ((GeneralPath)shape).lineTo(47.328d, 16.94d);
    ((GeneralPath)shape).curveTo(47.159d, 17.176d, 43.09d, 22.713001d, 34.299d, 22.713001d);
    ((GeneralPath)shape).curveTo(29.601d, 22.714d, 24.0d, 23.978d, 24.0d, 30.0d);
    ((GeneralPath)shape).lineTo(24.0d, 33.475d);
    ((GeneralPath)shape).curveTo(22.848d, 30.609999d, 21.0d, 25.286999d, 21.0d, 20.622997d);
    ((GeneralPath)shape).curveTo(21.0d, 10.082d, 28.234d, 3.0d, 39.0d, 3.0d);
    ((GeneralPath)shape).moveTo(39.0d, 2.0d);
    ((GeneralPath)shape).curveTo(27.362d, 2.0d, 20.0d, 9.962d, 20.0d, 20.623d);
    ((GeneralPath)shape).curveTo(20.0d, 27.684d, 24.0d, 36.0d, 24.0d, 36.0d);
    ((GeneralPath)shape).lineTo(25.0d, 36.0d);
    ((GeneralPath)shape).curveTo(25.0d, 36.0d, 25.0d, 31.943d, 25.0d, 30.0d);
    ((GeneralPath)shape).curveTo(25.0d, 24.664d, 30.048d, 23.714d, 34.3d, 23.714d);
    ((GeneralPath)shape).curveTo(43.76d, 23.714d, 48.142998d, 17.521d, 48.142998d, 17.521d);
    ((GeneralPath)shape).curveTo(48.142998d, 17.521d, 55.0d, 21.198d, 55.0d, 28.0d);
    ((GeneralPath)shape).curveTo(55.0d, 30.137001d, 55.0d, 36.0d, 55.0d, 36.0d);
    ((GeneralPath)shape).lineTo(56.0d, 36.0d);
    ((GeneralPath)shape).curveTo(56.0d, 36.0d, 60.0d, 26.465d, 60.0d, 20.029999d);
    ((GeneralPath)shape).curveTo(60.0d, 10.995d, 54.247d, 8.0d, 50.0d, 8.0d);
    ((GeneralPath)shape).curveTo(50.0d, 8.0d, 47.494d, 2.0d, 39.0d, 2.0d);
    ((GeneralPath)shape).lineTo(39.0d, 2.0d);
    ((GeneralPath)shape).closePath();
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform22);
    
    g.setTransform(savedTransform21);
    
    g.setTransform(savedTransform19);
    
    // Returns through the outermost save; the next line restores originalTransform, which holds
    // the same value, since both were read before any transform change.
    g.setTransform(savedTransform1);
    
    g.setTransform(originalTransform);
  
  }
  
  /**
   * Gets the original width of this icon.
   *
   * @return The original width of this icon.
   */
  public static double getOrigWidth() { return 64d; }
  
  /**
   * Gets the original height of this icon.
   *
   * @return The original height of this icon.
   */
  public static double getOrigHeight() { return 76d; }
  
  /**
   * The original X of the viewbox of this icon.
   */
  public static double getOrigX() { return 8.0; }
  
  /**
   * The original Y of the viewbox of this icon.
   */
  public static double getOrigY() { return 2.0; }
	/**
	 * Returns the pixel height last given by setDimension, or 76 before any call; paintIcon, not
	 * this value, keeps the drawing's own aspect.
	 */
	public int getIconHeight() {
		return height;
	}

	/**
	 * Returns the pixel width last given by setDimension, or 64 before any call.
	 */
	public int getIconWidth() {
		return width;
	}
	
	/**
	 * Copies both sides of newDimension; a null argument throws NullPointerException when width is
	 * read. Sizes are not checked, so a zero side makes paintIcon's scale factor zero and nothing
	 * appears.
	 */
	public void setDimension(Dimension newDimension){
		width = newDimension.width;
		height = newDimension.height;
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy of g, so the hint, translation, clip, scale and composite set here and
		// in paint stay off the caller's Graphics; the copy is disposed at the end. The cast
		// throws ClassCastException if g is not a Graphics2D.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);

		// Each factor maps one viewbox side to the requested pixel side, and taking the smaller
		// keeps the whole drawing inside both sides without distortion. For example, width 32 and
		// height 32 give 0.5 and about 0.421, so coef is about 0.421 and the drawing is about 27
		// by 32 pixels.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);

		// Clipping before scaling uses pixel units, so the clip is exactly the icon area at x, y.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Moves the viewbox corner (8, 2) to the icon's origin; the offset is in viewbox units
		// because it follows the scale.
		g2d.translate(-getOrigX(), -getOrigY());
		// Exact double comparison: at the default 64 by 76 size both factors are 1.0, and no shift
		// is applied.
		if (coef1 != coef2) {
			// The shifts depend only on the viewbox sizes, not on the requested size. When width
			// limits the scale, extraDy is (int)((64 - 76) / 2.0) = -6, so with width 64 and
			// height 100 (coef 1.0) the drawing moves 6 units up. Otherwise extraDx is (int)((76 -
			// 64) / 2.0) = 6 and the drawing moves 6 units right; both shifts are in viewbox units
			// and scaled by coef.
			if (coef1 < coef2) { int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
				g2d.translate(0, extraDy);
			} else { int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0); g2d.translate(extraDx, 0); }
		}
		// paint draws in viewbox coordinates through the clip, scale and offsets built above.
		paint(g2d);
		g2d.dispose();
	}
	/**
	 * Starts from the viewbox size, so an icon that never receives setDimension paints at 64 by 76
	 * pixels with coef 1.0.
	 */
	int width = (int) getOrigWidth();
	int height = (int) getOrigHeight();
	}
