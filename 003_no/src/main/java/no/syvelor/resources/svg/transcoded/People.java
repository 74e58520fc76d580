/*
 * Draws a fixed vector picture of three figures, built from filled GeneralPath layers, and offers
 * it as a NeonIcon whose drawn size follows setDimension. paintIcon works on a copy of the
 * caller's Graphics: it turns on antialiasing, clips to the icon's width and height, scales the 80
 * by 64 drawing uniformly to fit, moves the drawing's top edge at y 8 to the icon's top, and hands
 * the copy to the static paint method. paint multiplies every layer's opacity by the alpha of an
 * incoming SRC_OVER composite and puts the caller's transform back at the end. The only instance
 * state is the width and height pair, which starts at the drawing's own size.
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
 * Holds only the requested pixel size; all geometry and colors live in the static paint method, so
 * instances differ only in width and height.
 */
public class People implements NeonIcon {
    /**
     * Reports no color filter support; setColorFilter below has an empty body, so the fill colors
     * are always the literal values written in paint.
     */
    public boolean supportsColorFilter() {
        return false;
    }
    /**
     * Ignores its argument; neither the stored size nor the painted colors change.
     */
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Draws in the picture's own units, x 0 to 80 and y 8 to 72, matching getOrigX, getOrigY,
     * getOrigWidth and getOrigHeight, so a caller using it directly must scale and translate g
     * first, as paintIcon does. Layers are filled in source order, each over the ones before it,
     * so moving a group changes what overlaps what. On return the transform equals the one passed
     * in.
     */
    public static void paint(Graphics2D g) {
        // shape and paint are reassigned for every layer; each layer builds a fresh GeneralPath,
        // so no geometry from an earlier layer carries into the next one.
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
    
    // Opacity factor applied to every layer; it stays 1.0 unless the incoming composite is an
    // SRC_OVER AlphaComposite. Example: a caller that set AlphaComposite.getInstance(SRC_OVER,
    // 0.5f) gives origAlpha 0.5, so every layer below is filled at half opacity.
    float origAlpha = 1.0f;
    // save the original composite for later
    Composite origComposite = g.getComposite();
    // do we have an alpha composite?
    if (origComposite instanceof AlphaComposite) {
       // save the alpha value for later
       AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
       // Only the SRC_OVER rule contributes its alpha; any other rule, such as SRC at 0.3, leaves
       // origAlpha at 1.0 and that composite is then replaced by the SRC_OVER composite set below.
       if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
           origAlpha = origAlphaComposite.getAlpha();
       }
    }
    
        // Captured before any change so the method's last statement can hand the caller back
        // exactly the transform it passed in.
        AffineTransform originalTransform = g.getTransform();

    // Each group below repeats this pattern: set an SRC_OVER composite whose alpha is the layer's
    // own opacity, here 1.0, times origAlpha, save the transform, apply the group's transform,
    // draw, then restore. With origAlpha 0.5 the product is 0.5 for every layer.
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Outermost saved transform; it brackets the whole picture and is restored just before
    // originalTransform at the end.
    AffineTransform savedTransform1 = g.getTransform();
    
    // An identity matrix, scale 1 with no shear and a translation of minus zero, so coordinates
    // pass through unchanged. Every g.transform call in this method uses the same identity matrix,
    // which makes every saved transform equal to the one g had on entry.
    g.transform(new AffineTransform(1f,0f,0f,1f,-0f,-0f));

    // left figure: body
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Saves the state for the left body group; the nested saves inside it are restored innermost
    // first at the group's end.
    AffineTransform savedTransform2 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform3 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Lighter fill of the left body; alpha 255 makes the color itself opaque, so any translucency
    // comes only from the composite set above.
    paint = new Color(186, 224, 189, 255);
    // Body fill: a flat base at y 59.5 from x 0.508 to 43.492, with curved shoulders rising to a
    // top edge at y 44.5 between x 16 and 28. Its edges lie half a unit inside the outline drawn
    // next.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(0.508,59.5);
    ((GeneralPath) shape).curveTo(0.77400005,51.184,7.621,44.5,16.0,44.5);
    ((GeneralPath) shape).lineTo(28.0,44.5);
    ((GeneralPath) shape).curveTo(36.378998,44.5,43.227,51.184,43.492,59.5);
    ((GeneralPath) shape).lineTo(0.508,59.5);
    ((GeneralPath) shape).closePath();
    
    // The paint must be set before fill; otherwise the shape would take the previous layer's
    // color.
    g.setPaint(paint);
    g.fill(shape);
    
    // Returns to the transform saved for this single layer before the next layer is set up.
    g.setTransform(savedTransform3);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform4 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform5 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Darker color for the left body's outline, painted over the edge of the fill just drawn.
    paint = new Color(94, 156, 118, 255);
    // Outline built from two subpaths: an inner edge starting at (28,45) traced one way and an
    // outer edge starting at (28,44) traced the opposite way. Under GeneralPath's default non-zero
    // winding rule the area inside both cancels out, so fill paints only the band between them,
    // one unit wide, e.g. y 44 to 45 along the top and y 59 to 60 along the base, with the fill's
    // edges at 44.5 and 59.5 in the middle.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(28.0,45.0);
    ((GeneralPath) shape).curveTo(35.935,45.0,42.45,51.194,42.967,59.0);
    ((GeneralPath) shape).lineTo(1.033,59.0);
    ((GeneralPath) shape).curveTo(1.55,51.194,8.065,45.0,16.0,45.0);
    ((GeneralPath) shape).lineTo(28.0,45.0);
    ((GeneralPath) shape).moveTo(28.0,44.0);
    ((GeneralPath) shape).lineTo(16.0,44.0);
    ((GeneralPath) shape).curveTo(7.163,44.0,0.0,51.163,0.0,60.0);
    ((GeneralPath) shape).lineTo(0.0,60.0);
    ((GeneralPath) shape).lineTo(44.0,60.0);
    ((GeneralPath) shape).lineTo(44.0,60.0);
    ((GeneralPath) shape).curveTo(44.0,51.163,36.837,44.0,28.0,44.0);
    ((GeneralPath) shape).lineTo(28.0,44.0);
    ((GeneralPath) shape).closePath();
    
    // Drawn after the lighter fill so the band sits over the fill's edge.
    g.setPaint(paint);
    g.fill(shape);
    
    // Unwinds the group: restores run innermost first and end with savedTransform2, the state
    // before the left body group began; the last restore overrides the earlier ones.
    g.setTransform(savedTransform5);
    g.setTransform(savedTransform4);
    g.setTransform(savedTransform2);

    // left figure: collar
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Collar group; drawn after the body, so its lower point lies over the body's top edge at y
    // 44.
    AffineTransform savedTransform6 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform7 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Lighter collar fill; the same color also fills the ears of every figure.
    paint = new Color(232, 212, 123, 255);
    // Pentagon: a top edge at y 38.5 from x 14.5 to 29.5, sides down to y 45.887, and a point at
    // (22, 51.852). Its top falls where the face is painted later, so only the part below the chin
    // stays visible; at x 22 the face outline reaches y 44.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(14.5,45.887);
    ((GeneralPath) shape).lineTo(14.5,38.5);
    ((GeneralPath) shape).lineTo(29.5,38.5);
    ((GeneralPath) shape).lineTo(29.5,45.887);
    ((GeneralPath) shape).lineTo(22.0,51.852);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform7);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform8 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Outline color shared by the collars, ears and faces of all three figures.
    paint = new Color(186, 155, 72, 255);
    // Inner pentagon at y 39 and outer pentagon at y 38 are traced in opposite directions; as with
    // the body outline, fill leaves only the one-unit band between them. The outer point sits at y
    // 52.49, the inner one at 51.213.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(29.0,39.0);
    ((GeneralPath) shape).lineTo(29.0,45.646);
    ((GeneralPath) shape).lineTo(22.0,51.213);
    ((GeneralPath) shape).lineTo(15.0,45.646);
    ((GeneralPath) shape).lineTo(15.0,39.0);
    ((GeneralPath) shape).lineTo(29.0,39.0);
    ((GeneralPath) shape).moveTo(30.0,38.0);
    ((GeneralPath) shape).lineTo(14.0,38.0);
    ((GeneralPath) shape).lineTo(14.0,46.128);
    ((GeneralPath) shape).lineTo(22.0,52.489998);
    ((GeneralPath) shape).lineTo(30.0,46.128);
    ((GeneralPath) shape).lineTo(30.0,38.0);
    ((GeneralPath) shape).lineTo(30.0,38.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform8);
    // Ends the collar group at savedTransform6, the state saved before its layers.
    g.setTransform(savedTransform6);

    // left figure: ears
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Ears group, painted before the face so the face covers their inner parts; the left ear spans
    // x 8 to 16 and the face outline begins at x 10, leaving x 8 to 10 visible.
    AffineTransform savedTransform9 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform10 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform11 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    paint = new Color(232, 212, 123, 255);
    // Two closed subpaths, one per ear, in a single shape: one lobe centred near (32,30) and its
    // mirror near (12,30). Each spans y 26.5 to 33.5, and its outer side reaches x 35.5 or 8.5.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(32.0,33.5);
    ((GeneralPath) shape).curveTo(30.07,33.5,28.5,31.93,28.5,30.0);
    ((GeneralPath) shape).curveTo(28.5,28.07,30.07,26.5,32.0,26.5);
    ((GeneralPath) shape).curveTo(34.519,26.5,35.5,27.107,35.5,28.667);
    ((GeneralPath) shape).curveTo(35.5,30.777,33.803,33.5,32.0,33.5);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(12.0,33.5);
    ((GeneralPath) shape).curveTo(10.1970005,33.5,8.5,30.777,8.5,28.667);
    ((GeneralPath) shape).curveTo(8.5,27.108,9.481,26.5,12.0,26.5);
    ((GeneralPath) shape).curveTo(13.93,26.5,15.5,28.07,15.5,30.0);
    ((GeneralPath) shape).curveTo(15.5,31.93,13.93,33.5,12.0,33.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform11);
    g.setTransform(savedTransform10);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform12 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform13 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Ear outline in the same darker value used by the collar outline.
    paint = new Color(186, 155, 72, 255);
    // Four subpaths: the inner edge of each ear, half a unit inside the fill's edge, then the
    // outer edge of each traced the other way, so fill yields a one-unit ring per ear. The first
    // two subpaths are not closed but end where they began, and fill closes open subpaths itself.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(32.0,27.0);
    ((GeneralPath) shape).curveTo(34.771,27.0,35.0,27.788,35.0,28.667);
    ((GeneralPath) shape).curveTo(35.0,30.479,33.488,33.0,32.0,33.0);
    ((GeneralPath) shape).curveTo(30.346,33.0,29.0,31.654,29.0,30.0);
    ((GeneralPath) shape).curveTo(29.0,28.346,30.346,27.0,32.0,27.0);
    ((GeneralPath) shape).moveTo(12.0,27.0);
    ((GeneralPath) shape).curveTo(13.654,27.0,15.0,28.346,15.0,30.0);
    ((GeneralPath) shape).curveTo(15.0,31.654,13.654,33.0,12.0,33.0);
    ((GeneralPath) shape).curveTo(10.512,33.0,9.0,30.479,9.0,28.667);
    ((GeneralPath) shape).curveTo(9.0,27.788,9.229,27.0,12.0,27.0);
    ((GeneralPath) shape).moveTo(32.0,26.0);
    ((GeneralPath) shape).curveTo(29.791,26.0,28.0,27.791,28.0,30.0);
    ((GeneralPath) shape).curveTo(28.0,32.209,29.791,34.0,32.0,34.0);
    ((GeneralPath) shape).curveTo(34.209,34.0,36.0,30.876,36.0,28.667);
    ((GeneralPath) shape).curveTo(36.0,26.458,34.209,26.0,32.0,26.0);
    ((GeneralPath) shape).lineTo(32.0,26.0);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(12.0,26.0);
    ((GeneralPath) shape).curveTo(9.791,26.0,8.0,26.458,8.0,28.667);
    ((GeneralPath) shape).curveTo(8.0,30.876,9.791,34.0,12.0,34.0);
    ((GeneralPath) shape).curveTo(14.209,34.0,16.0,32.209,16.0,30.0);
    ((GeneralPath) shape).curveTo(16.0,27.791,14.209,26.0,12.0,26.0);
    ((GeneralPath) shape).lineTo(12.0,26.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform13);
    g.setTransform(savedTransform12);
    // Back to the state saved before the ears group.
    g.setTransform(savedTransform9);

    // left figure: face
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Face group; it follows the ears and collar, so it is painted over both.
    AffineTransform savedTransform14 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform15 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform16 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Face fill color, the lightest in the figure and shared by all three faces.
    paint = new Color(255, 238, 163, 255);
    // Face fill: a rounded rectangle from x 10.5 to 33.5 with its top at y 15.267, narrowing below
    // y 31 to a rounded chin that ends at (22, 43.5). The short line segments on each side near y
    // 42.2 join the jaw curve to the chin curve.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(22.0,43.5);
    ((GeneralPath) shape).curveTo(21.052,43.5,20.15,43.071,19.527,42.324);
    ((GeneralPath) shape).lineTo(19.423,42.198);
    ((GeneralPath) shape).lineTo(19.263,42.158);
    ((GeneralPath) shape).curveTo(14.104,40.896,10.5,36.308,10.5,31.0);
    ((GeneralPath) shape).lineTo(10.5,20.486);
    ((GeneralPath) shape).curveTo(10.5,17.608,12.841,15.267,15.719,15.267);
    ((GeneralPath) shape).lineTo(28.281,15.267);
    ((GeneralPath) shape).curveTo(31.159,15.267,33.5,17.608,33.5,20.486);
    ((GeneralPath) shape).lineTo(33.5,31.0);
    ((GeneralPath) shape).curveTo(33.5,36.308,29.896,40.896,24.737,42.158);
    ((GeneralPath) shape).lineTo(24.577,42.198);
    ((GeneralPath) shape).lineTo(24.473,42.324);
    ((GeneralPath) shape).curveTo(23.85,43.071,22.948,43.5,22.0,43.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform16);
    g.setTransform(savedTransform15);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform17 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform18 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Face outline, in the color shared with the ears and collar outlines.
    paint = new Color(186, 155, 72, 255);
    // Inner edge at x 11 to 33 with top y 15.767 and outer edge at x 10 to 34 with top y 14.767,
    // traced in opposite directions; fill keeps the one-unit band between them, centred on the
    // fill's edges at x 10.5 and 33.5.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(28.281,15.767);
    ((GeneralPath) shape).curveTo(30.883,15.767,33.0,17.884,33.0,20.486);
    ((GeneralPath) shape).lineTo(33.0,31.0);
    ((GeneralPath) shape).curveTo(33.0,36.076,29.553,40.465,24.619,41.672);
    ((GeneralPath) shape).lineTo(24.299,41.75);
    ((GeneralPath) shape).lineTo(24.088,42.003);
    ((GeneralPath) shape).curveTo(23.56,42.637,22.8,43.0,22.0,43.0);
    ((GeneralPath) shape).curveTo(21.2,43.0,20.44,42.637,19.912,42.004);
    ((GeneralPath) shape).lineTo(19.701,41.751003);
    ((GeneralPath) shape).lineTo(19.381,41.673004);
    ((GeneralPath) shape).curveTo(14.447,40.465,11.0,36.076,11.0,31.0);
    ((GeneralPath) shape).lineTo(11.0,20.486);
    ((GeneralPath) shape).curveTo(11.0,17.884,13.117001,15.767,15.719,15.767);
    ((GeneralPath) shape).lineTo(28.281,15.767);
    ((GeneralPath) shape).moveTo(28.281,14.767);
    ((GeneralPath) shape).lineTo(15.719,14.767);
    ((GeneralPath) shape).curveTo(12.559999,14.767,10.0,17.327,10.0,20.486);
    ((GeneralPath) shape).lineTo(10.0,31.0);
    ((GeneralPath) shape).curveTo(10.0,36.641,13.898,41.36,19.144001,42.644);
    ((GeneralPath) shape).curveTo(19.828,43.466,20.847,44.0,22.0,44.0);
    ((GeneralPath) shape).curveTo(23.153,44.0,24.172,43.466,24.855999,42.644);
    ((GeneralPath) shape).curveTo(30.102,41.36,34.0,36.641,34.0,31.0);
    ((GeneralPath) shape).lineTo(34.0,20.486);
    ((GeneralPath) shape).curveTo(34.0,17.328,31.44,14.767,28.281,14.767);
    ((GeneralPath) shape).lineTo(28.281,14.767);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform18);
    g.setTransform(savedTransform17);
    // Closes the face group; the left figure is complete except for its hair, which is drawn after
    // the right figure.
    g.setTransform(savedTransform14);

    // right figure: body
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Right body group. Every right-figure shape equals its left-figure counterpart moved 36 units
    // right, e.g. the body base starts at x 36.508 instead of 0.508, and this body is drawn after
    // the left one, so it covers the left body where they overlap between x 36 and 44.
    AffineTransform savedTransform19 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform20 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Lighter fill of the right body; it differs from the left body only in color.
    paint = new Color(139, 183, 240, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(36.508,59.5);
    ((GeneralPath) shape).curveTo(36.774,51.184,43.621,44.5,52.0,44.5);
    ((GeneralPath) shape).lineTo(64.0,44.5);
    ((GeneralPath) shape).curveTo(72.379,44.5,79.227,51.184,79.492,59.5);
    ((GeneralPath) shape).lineTo(36.508,59.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform20);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform21 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform22 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Darker outline of the right body; the front figure's tie reuses this color.
    paint = new Color(78, 122, 181, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(64.0,45.0);
    ((GeneralPath) shape).curveTo(71.935,45.0,78.45,51.194,78.967,59.0);
    ((GeneralPath) shape).lineTo(37.033005,59.0);
    ((GeneralPath) shape).curveTo(37.55,51.194,44.065,45.0,52.0,45.0);
    ((GeneralPath) shape).lineTo(64.0,45.0);
    ((GeneralPath) shape).moveTo(64.0,44.0);
    ((GeneralPath) shape).lineTo(52.0,44.0);
    ((GeneralPath) shape).curveTo(43.163002,44.0,36.0,51.163002,36.0,60.0);
    ((GeneralPath) shape).lineTo(36.0,60.0);
    ((GeneralPath) shape).lineTo(80.0,60.0);
    ((GeneralPath) shape).lineTo(80.0,60.0);
    ((GeneralPath) shape).curveTo(80.0,51.163,72.837,44.0,64.0,44.0);
    ((GeneralPath) shape).lineTo(64.0,44.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform22);
    g.setTransform(savedTransform21);
    // Back to the state saved before the right body group.
    g.setTransform(savedTransform19);

    // right figure: collar
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Right collar group, the left collar shifted 36 units to x 50 to 66.
    AffineTransform savedTransform23 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform24 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    paint = new Color(232, 212, 123, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(50.5,45.887);
    ((GeneralPath) shape).lineTo(50.5,38.5);
    ((GeneralPath) shape).lineTo(65.5,38.5);
    ((GeneralPath) shape).lineTo(65.5,45.887);
    ((GeneralPath) shape).lineTo(58.0,51.852);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform24);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform25 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Right collar outline band, built like the left one with its outer point at (58, 52.49).
    paint = new Color(186, 155, 72, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(65.0,39.0);
    ((GeneralPath) shape).lineTo(65.0,45.646);
    ((GeneralPath) shape).lineTo(58.0,51.213);
    ((GeneralPath) shape).lineTo(51.0,45.646);
    ((GeneralPath) shape).lineTo(51.0,39.0);
    ((GeneralPath) shape).lineTo(65.0,39.0);
    ((GeneralPath) shape).moveTo(66.0,38.0);
    ((GeneralPath) shape).lineTo(50.0,38.0);
    ((GeneralPath) shape).lineTo(50.0,46.128);
    ((GeneralPath) shape).lineTo(58.0,52.489998);
    ((GeneralPath) shape).lineTo(66.0,46.128);
    ((GeneralPath) shape).lineTo(66.0,38.0);
    ((GeneralPath) shape).lineTo(66.0,38.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform25);
    g.setTransform(savedTransform23);

    // right figure: ears
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Right ears group, drawn before the right face for the same overlap as on the left.
    AffineTransform savedTransform26 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform27 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform28 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Right ear fill, the left ears shifted 36 units: lobes centred near (68,30) and (48,30).
    paint = new Color(232, 212, 123, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(68.0,33.5);
    ((GeneralPath) shape).curveTo(66.07,33.5,64.5,31.93,64.5,30.0);
    ((GeneralPath) shape).curveTo(64.5,28.07,66.07,26.5,68.0,26.5);
    ((GeneralPath) shape).curveTo(70.519,26.5,71.5,27.107,71.5,28.667);
    ((GeneralPath) shape).curveTo(71.5,30.777,69.803,33.5,68.0,33.5);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(48.0,33.5);
    ((GeneralPath) shape).curveTo(46.197,33.5,44.5,30.777,44.5,28.667);
    ((GeneralPath) shape).curveTo(44.5,27.108,45.481,26.5,48.0,26.5);
    ((GeneralPath) shape).curveTo(49.93,26.5,51.5,28.07,51.5,30.0);
    ((GeneralPath) shape).curveTo(51.5,31.93,49.93,33.5,48.0,33.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform28);
    g.setTransform(savedTransform27);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform29 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform30 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Right ear outline; same four-subpath ring construction as the left ears, offset by 36 in x.
    paint = new Color(186, 155, 72, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(68.0,27.0);
    ((GeneralPath) shape).curveTo(70.770996,27.0,71.0,27.788,71.0,28.667);
    ((GeneralPath) shape).curveTo(71.0,30.479,69.488,33.0,68.0,33.0);
    ((GeneralPath) shape).curveTo(66.346,33.0,65.0,31.654,65.0,30.0);
    ((GeneralPath) shape).curveTo(65.0,28.346,66.346,27.0,68.0,27.0);
    ((GeneralPath) shape).moveTo(48.0,27.0);
    ((GeneralPath) shape).curveTo(49.654,27.0,51.0,28.346,51.0,30.0);
    ((GeneralPath) shape).curveTo(51.0,31.654,49.654,33.0,48.0,33.0);
    ((GeneralPath) shape).curveTo(46.512,33.0,45.0,30.479,45.0,28.667);
    ((GeneralPath) shape).curveTo(45.0,27.788,45.229,27.0,48.0,27.0);
    ((GeneralPath) shape).moveTo(68.0,26.0);
    ((GeneralPath) shape).curveTo(65.791,26.0,64.0,27.791,64.0,30.0);
    ((GeneralPath) shape).curveTo(64.0,32.209,65.791,34.0,68.0,34.0);
    ((GeneralPath) shape).curveTo(70.209,34.0,72.0,30.876,72.0,28.667);
    ((GeneralPath) shape).curveTo(72.0,26.458,70.209,26.0,68.0,26.0);
    ((GeneralPath) shape).lineTo(68.0,26.0);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(48.0,26.0);
    ((GeneralPath) shape).curveTo(45.791,26.0,44.0,26.458,44.0,28.667);
    ((GeneralPath) shape).curveTo(44.0,30.876,45.791,34.0,48.0,34.0);
    ((GeneralPath) shape).curveTo(50.209,34.0,52.0,32.209,52.0,30.0);
    ((GeneralPath) shape).curveTo(52.0,27.791,50.209,26.0,48.0,26.0);
    ((GeneralPath) shape).lineTo(48.0,26.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform30);
    g.setTransform(savedTransform29);
    g.setTransform(savedTransform26);

    // right figure: face
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Right face group, painted over the right ears and collar.
    AffineTransform savedTransform31 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform32 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform33 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Same face fill as the left figure, shifted to x 46.5 to 69.5, with its chin point at (58,
    // 43.5).
    paint = new Color(255, 238, 163, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(58.0,43.5);
    ((GeneralPath) shape).curveTo(57.052,43.5,56.15,43.071,55.527,42.324);
    ((GeneralPath) shape).lineTo(55.423,42.198);
    ((GeneralPath) shape).lineTo(55.263,42.158);
    ((GeneralPath) shape).curveTo(50.104,40.896,46.5,36.308,46.5,31.0);
    ((GeneralPath) shape).lineTo(46.5,20.486);
    ((GeneralPath) shape).curveTo(46.5,17.608,48.841,15.267,51.719,15.267);
    ((GeneralPath) shape).lineTo(64.281006,15.267);
    ((GeneralPath) shape).curveTo(67.159004,15.267,69.50001,17.608,69.50001,20.486);
    ((GeneralPath) shape).lineTo(69.50001,31.0);
    ((GeneralPath) shape).curveTo(69.50001,36.308,65.89601,40.896,60.737007,42.158);
    ((GeneralPath) shape).lineTo(60.577007,42.198);
    ((GeneralPath) shape).lineTo(60.473007,42.324);
    ((GeneralPath) shape).curveTo(59.85,43.071,58.948,43.5,58.0,43.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform33);
    g.setTransform(savedTransform32);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform34 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform35 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Right face outline band, x 46 to 70, built like the left face outline.
    paint = new Color(186, 155, 72, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(64.281,15.767);
    ((GeneralPath) shape).curveTo(66.882996,15.767,69.0,17.884,69.0,20.486);
    ((GeneralPath) shape).lineTo(69.0,31.0);
    ((GeneralPath) shape).curveTo(69.0,36.076,65.553,40.465,60.619,41.672);
    ((GeneralPath) shape).lineTo(60.299,41.75);
    ((GeneralPath) shape).lineTo(60.088,42.003);
    ((GeneralPath) shape).curveTo(59.56,42.637,58.8,43.0,58.0,43.0);
    ((GeneralPath) shape).curveTo(57.2,43.0,56.44,42.637,55.912,42.004);
    ((GeneralPath) shape).lineTo(55.701,41.751003);
    ((GeneralPath) shape).lineTo(55.381,41.673004);
    ((GeneralPath) shape).curveTo(50.447,40.465,47.0,36.076,47.0,31.0);
    ((GeneralPath) shape).lineTo(47.0,20.486);
    ((GeneralPath) shape).curveTo(47.0,17.884,49.117,15.767,51.719,15.767);
    ((GeneralPath) shape).lineTo(64.281,15.767);
    ((GeneralPath) shape).moveTo(64.281,14.767);
    ((GeneralPath) shape).lineTo(51.719,14.767);
    ((GeneralPath) shape).curveTo(48.56,14.767,46.0,17.327,46.0,20.486);
    ((GeneralPath) shape).lineTo(46.0,31.0);
    ((GeneralPath) shape).curveTo(46.0,36.641,49.898,41.36,55.144,42.644);
    ((GeneralPath) shape).curveTo(55.828,43.466,56.847,44.0,58.0,44.0);
    ((GeneralPath) shape).curveTo(59.153,44.0,60.172,43.466,60.856,42.644);
    ((GeneralPath) shape).curveTo(66.102,41.36,70.0,36.641,70.0,31.0);
    ((GeneralPath) shape).lineTo(70.0,20.486);
    ((GeneralPath) shape).curveTo(70.0,17.328,67.44,14.767,64.281,14.767);
    ((GeneralPath) shape).lineTo(64.281,14.767);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform35);
    g.setTransform(savedTransform34);
    // Ends the right face group.
    g.setTransform(savedTransform31);

    // right figure: hair
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Right hair group; it comes after the face so it covers the face's top, whose outline starts
    // at y 14.767 while the hair reaches up to y 8.
    AffineTransform savedTransform36 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform37 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Hair fill color; the left figure's hair uses the same fill and outline pair, the front
    // figure a different pair.
    paint = new Color(255, 196, 156, 255);
    // One closed outline shaped like a cap: the outer edge runs from the sides at y 31.5 over the
    // top at y 8.5, and the inner edge dips to y 20.962 at x 53.875 as a fringe, so the face below
    // the fringe between x 46.5 and 69.5 stays uncovered.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(69.5,31.5);
    ((GeneralPath) shape).lineTo(69.5,26.0);
    ((GeneralPath) shape).curveTo(69.5,20.833,64.343,18.098999,64.123,17.985);
    ((GeneralPath) shape).lineTo(63.808002,17.821001);
    ((GeneralPath) shape).lineTo(63.548004,18.066002);
    ((GeneralPath) shape).curveTo(63.518005,18.095001,60.410004,20.962002,53.875004,20.962002);
    ((GeneralPath) shape).curveTo(50.300003,20.962002,46.500004,23.111002,46.500004,27.093002);
    ((GeneralPath) shape).lineTo(46.500004,31.5);
    ((GeneralPath) shape).lineTo(46.380005,31.5);
    ((GeneralPath) shape).curveTo(45.977005,30.023,44.500004,24.32,44.500004,20.0);
    ((GeneralPath) shape).curveTo(44.500004,14.285,48.912003,8.5,57.346004,8.5);
    ((GeneralPath) shape).curveTo(62.076004,8.5,63.519005,12.141,63.534004,12.1779995);
    ((GeneralPath) shape).lineTo(63.656006,12.499999);
    ((GeneralPath) shape).lineTo(64.0,12.499999);
    ((GeneralPath) shape).curveTo(67.145,12.499999,71.5,15.153999,71.5,20.137);
    ((GeneralPath) shape).curveTo(71.5,24.08,70.017,29.981998,69.616,31.5);
    ((GeneralPath) shape).lineTo(69.5,31.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform37);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform38 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform39 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Darker hair outline color.
    paint = new Color(161, 106, 74, 255);
    // The inner subpath starting at (57.346, 9) and the outer one starting at (57.346, 8) run in
    // opposite directions, so fill paints the band between them around the cap, one unit wide at
    // the top, from y 8 to 9.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(57.346,9.0);
    ((GeneralPath) shape).curveTo(61.686,9.0,63.014,12.225,63.066,12.356);
    ((GeneralPath) shape).lineTo(63.311,13.0);
    ((GeneralPath) shape).lineTo(64.0,13.0);
    ((GeneralPath) shape).curveTo(66.935,13.0,71.0,15.48,71.0,20.137001);
    ((GeneralPath) shape).curveTo(71.0,22.408,70.497,25.351002,70.0,27.704);
    ((GeneralPath) shape).lineTo(70.0,26.0);
    ((GeneralPath) shape).curveTo(70.0,20.533,64.584,17.661,64.353,17.542);
    ((GeneralPath) shape).lineTo(63.721996,17.221);
    ((GeneralPath) shape).lineTo(63.205997,17.704);
    ((GeneralPath) shape).curveTo(63.176,17.732,60.179996,20.465,53.874996,20.465);
    ((GeneralPath) shape).curveTo(50.056995,20.465,45.999996,22.789,45.999996,27.096);
    ((GeneralPath) shape).lineTo(45.999996,27.804);
    ((GeneralPath) shape).curveTo(45.502995,25.476002,44.999996,22.499,44.999996,20.001001);
    ((GeneralPath) shape).curveTo(45.0,14.534,49.241,9.0,57.346,9.0);
    ((GeneralPath) shape).moveTo(57.346,8.0);
    ((GeneralPath) shape).curveTo(48.91,8.0,44.0,13.744,44.0,20.0);
    ((GeneralPath) shape).curveTo(44.0,25.11,46.0,32.0,46.0,32.0);
    ((GeneralPath) shape).lineTo(47.0,32.0);
    ((GeneralPath) shape).curveTo(47.0,32.0,47.0,28.501,47.0,27.095);
    ((GeneralPath) shape).curveTo(47.0,23.233,50.798,21.463999,53.875,21.463999);
    ((GeneralPath) shape).curveTo(60.721,21.463999,63.892998,18.429998,63.892998,18.429998);
    ((GeneralPath) shape).curveTo(63.892998,18.429998,69.0,21.078,69.0,26.0);
    ((GeneralPath) shape).curveTo(69.0,27.547,69.0,32.0,69.0,32.0);
    ((GeneralPath) shape).lineTo(70.0,32.0);
    ((GeneralPath) shape).curveTo(70.0,32.0,72.0,24.793,72.0,20.137001);
    ((GeneralPath) shape).curveTo(72.0,14.828,67.37,12.0,64.0,12.0);
    ((GeneralPath) shape).curveTo(64.0,12.0,62.475,8.0,57.346,8.0);
    ((GeneralPath) shape).lineTo(57.346,8.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform39);
    g.setTransform(savedTransform38);
    // Ends the right hair group.
    g.setTransform(savedTransform36);

    // left figure: hair
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Left hair group, the right hair shifted 36 units back to x 8 to 36.
    AffineTransform savedTransform40 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform41 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Same cap shape as the right hair fill, 36 units to the left, with its fringe low point at
    // (17.875, 20.962).
    paint = new Color(255, 196, 156, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(33.5,31.5);
    ((GeneralPath) shape).lineTo(33.5,26.0);
    ((GeneralPath) shape).curveTo(33.5,20.833,28.343,18.098999,28.123001,17.985);
    ((GeneralPath) shape).lineTo(27.808,17.821001);
    ((GeneralPath) shape).lineTo(27.548,18.066002);
    ((GeneralPath) shape).curveTo(27.518,18.095001,24.41,20.962002,17.875,20.962002);
    ((GeneralPath) shape).curveTo(14.3,20.962002,10.5,23.111002,10.5,27.093002);
    ((GeneralPath) shape).lineTo(10.5,31.5);
    ((GeneralPath) shape).lineTo(10.38,31.5);
    ((GeneralPath) shape).curveTo(9.977,30.023,8.5,24.32,8.5,20.0);
    ((GeneralPath) shape).curveTo(8.5,14.285,12.912001,8.5,21.346,8.5);
    ((GeneralPath) shape).curveTo(26.076,8.5,27.519001,12.141,27.534,12.1779995);
    ((GeneralPath) shape).lineTo(27.656,12.499999);
    ((GeneralPath) shape).lineTo(28.0,12.499999);
    ((GeneralPath) shape).curveTo(31.145,12.499999,35.5,15.153999,35.5,20.137);
    ((GeneralPath) shape).curveTo(35.5,24.08,34.017,29.981998,33.616,31.5);
    ((GeneralPath) shape).lineTo(33.5,31.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform41);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform42 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform43 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Left hair outline, the right hair's band shifted 36 units left.
    paint = new Color(161, 106, 74, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(21.346,9.0);
    ((GeneralPath) shape).curveTo(25.686,9.0,27.014,12.225,27.066,12.356);
    ((GeneralPath) shape).lineTo(27.311,13.0);
    ((GeneralPath) shape).lineTo(28.0,13.0);
    ((GeneralPath) shape).curveTo(30.935,13.0,35.0,15.48,35.0,20.137001);
    ((GeneralPath) shape).curveTo(35.0,22.408,34.497,25.351002,34.0,27.704);
    ((GeneralPath) shape).lineTo(34.0,26.0);
    ((GeneralPath) shape).curveTo(34.0,20.533,28.584,17.661,28.353,17.542);
    ((GeneralPath) shape).lineTo(27.722,17.221);
    ((GeneralPath) shape).lineTo(27.206,17.704);
    ((GeneralPath) shape).curveTo(27.175999,17.732,24.18,20.465,17.875,20.465);
    ((GeneralPath) shape).curveTo(14.057,20.465,10.0,22.789,10.0,27.096);
    ((GeneralPath) shape).lineTo(10.0,27.804);
    ((GeneralPath) shape).curveTo(9.503,25.474,9.0,22.498,9.0,20.0);
    ((GeneralPath) shape).curveTo(9.0,14.534,13.241,9.0,21.346,9.0);
    ((GeneralPath) shape).moveTo(21.346,8.0);
    ((GeneralPath) shape).curveTo(12.91,8.0,8.0,13.744,8.0,20.0);
    ((GeneralPath) shape).curveTo(8.0,25.11,10.0,32.0,10.0,32.0);
    ((GeneralPath) shape).lineTo(11.0,32.0);
    ((GeneralPath) shape).curveTo(11.0,32.0,11.0,28.501,11.0,27.095);
    ((GeneralPath) shape).curveTo(11.0,23.233,14.798,21.463999,17.875,21.463999);
    ((GeneralPath) shape).curveTo(24.721,21.463999,27.893,18.429998,27.893,18.429998);
    ((GeneralPath) shape).curveTo(27.893,18.429998,33.0,21.078,33.0,26.0);
    ((GeneralPath) shape).curveTo(33.0,27.547,33.0,32.0,33.0,32.0);
    ((GeneralPath) shape).lineTo(34.0,32.0);
    ((GeneralPath) shape).curveTo(34.0,32.0,36.0,24.793,36.0,20.137001);
    ((GeneralPath) shape).curveTo(36.0,14.828,31.37,12.0,28.0,12.0);
    ((GeneralPath) shape).curveTo(28.0,12.0,26.475,8.0,21.346,8.0);
    ((GeneralPath) shape).lineTo(21.346,8.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform43);
    g.setTransform(savedTransform42);
    // Ends the left hair group; every layer after this belongs to the front figure and is drawn
    // over both others.
    g.setTransform(savedTransform40);

    // front figure: body
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Front body group. Each front-figure shape other than the tie equals the left figure's moved
    // 18 right and 12 down, e.g. the body base at (18.508, 71.5) instead of (0.508, 59.5), so this
    // body, y 56 to 72, covers the lower parts of both bodies drawn earlier.
    AffineTransform savedTransform44 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform45 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Front body fill, with its top edge at y 56.5 between x 34 and 46.
    paint = new Color(194, 232, 255, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(18.508,71.5);
    ((GeneralPath) shape).curveTo(18.774,63.184,25.620998,56.5,34.0,56.5);
    ((GeneralPath) shape).lineTo(46.0,56.5);
    ((GeneralPath) shape).curveTo(54.378998,56.5,61.227,63.184,61.492,71.5);
    ((GeneralPath) shape).lineTo(18.508,71.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform45);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform46 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform47 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Front body outline band, outer edge from x 18 to 62 and y 56 to 72.
    paint = new Color(116, 150, 196, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(46.0,57.0);
    ((GeneralPath) shape).curveTo(53.935,57.0,60.45,63.194,60.967,71.0);
    ((GeneralPath) shape).lineTo(19.033,71.0);
    ((GeneralPath) shape).curveTo(19.55,63.194,26.065,57.0,34.0,57.0);
    ((GeneralPath) shape).lineTo(46.0,57.0);
    ((GeneralPath) shape).moveTo(46.0,56.0);
    ((GeneralPath) shape).lineTo(34.0,56.0);
    ((GeneralPath) shape).curveTo(25.163,56.0,18.0,63.163002,18.0,72.0);
    ((GeneralPath) shape).lineTo(18.0,72.0);
    ((GeneralPath) shape).lineTo(62.0,72.0);
    ((GeneralPath) shape).lineTo(62.0,72.0);
    ((GeneralPath) shape).curveTo(62.0,63.163,54.837,56.0,46.0,56.0);
    ((GeneralPath) shape).lineTo(46.0,56.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform47);
    g.setTransform(savedTransform46);
    g.setTransform(savedTransform44);

    // front figure: collar
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Front collar group, drawn over the front body.
    AffineTransform savedTransform48 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform49 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Left collar moved by (18,12): top at y 50.5, point at (40, 63.852).
    paint = new Color(232, 212, 123, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(32.5,57.887);
    ((GeneralPath) shape).lineTo(32.5,50.5);
    ((GeneralPath) shape).lineTo(47.5,50.5);
    ((GeneralPath) shape).lineTo(47.5,57.887);
    ((GeneralPath) shape).lineTo(40.0,63.852);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform49);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform50 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Front collar outline band, outer point at (40, 64.49).
    paint = new Color(186, 155, 72, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(47.0,51.0);
    ((GeneralPath) shape).lineTo(47.0,57.646);
    ((GeneralPath) shape).lineTo(40.0,63.213);
    ((GeneralPath) shape).lineTo(33.0,57.646);
    ((GeneralPath) shape).lineTo(33.0,51.0);
    ((GeneralPath) shape).lineTo(47.0,51.0);
    ((GeneralPath) shape).moveTo(48.0,50.0);
    ((GeneralPath) shape).lineTo(32.0,50.0);
    ((GeneralPath) shape).lineTo(32.0,58.128);
    ((GeneralPath) shape).lineTo(40.0,64.49);
    ((GeneralPath) shape).lineTo(48.0,58.128);
    ((GeneralPath) shape).lineTo(48.0,50.0);
    ((GeneralPath) shape).lineTo(48.0,50.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform50);
    g.setTransform(savedTransform48);

    // front figure: tie
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Tie group: it has a single layer, so it saves and restores once, and it follows the collar
    // so it lies over the collar's lower point.
    AffineTransform savedTransform51 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Tie color, the same as the right body's outline.
    paint = new Color(78, 122, 181, 255);
    // Seven-point polygon: a knot from (36,58.772) through (40,60) to (44,58.772), narrowing to x
    // 38.694 to 41.306 at y 63.516, then widening to a blade whose base spans x 35.957 to 44.043
    // at y 71.999, just inside the body's bottom at 72.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(44.0,58.772);
    ((GeneralPath) shape).lineTo(40.0,60.0);
    ((GeneralPath) shape).lineTo(36.0,58.772);
    ((GeneralPath) shape).lineTo(38.694,63.516);
    ((GeneralPath) shape).lineTo(35.957,71.999);
    ((GeneralPath) shape).lineTo(44.043,71.999);
    ((GeneralPath) shape).lineTo(41.306,63.516);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    // Back to the state saved before the tie.
    g.setTransform(savedTransform51);

    // front figure: ears
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Front ears group, drawn before the front face so the face covers their inner parts.
    AffineTransform savedTransform52 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform53 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform54 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Left ears moved by (18,12): lobes centred near (50,42) and (30,42).
    paint = new Color(232, 212, 123, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(50.0,45.5);
    ((GeneralPath) shape).curveTo(48.07,45.5,46.5,43.93,46.5,42.0);
    ((GeneralPath) shape).curveTo(46.5,40.07,48.07,38.5,50.0,38.5);
    ((GeneralPath) shape).curveTo(52.519,38.5,53.5,39.107,53.5,40.667);
    ((GeneralPath) shape).curveTo(53.5,42.777,51.803,45.5,50.0,45.5);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(30.0,45.5);
    ((GeneralPath) shape).curveTo(28.197,45.5,26.5,42.777,26.5,40.667);
    ((GeneralPath) shape).curveTo(26.5,39.108,27.481,38.5,30.0,38.5);
    ((GeneralPath) shape).curveTo(31.93,38.5,33.5,40.07,33.5,42.0);
    ((GeneralPath) shape).curveTo(33.5,43.93,31.93,45.5,30.0,45.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform54);
    g.setTransform(savedTransform53);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform55 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform56 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Front ear outline rings, built like the left ones.
    paint = new Color(186, 155, 72, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(50.0,39.0);
    ((GeneralPath) shape).curveTo(52.771,39.0,53.0,39.788,53.0,40.667);
    ((GeneralPath) shape).curveTo(53.0,42.479,51.488,45.0,50.0,45.0);
    ((GeneralPath) shape).curveTo(48.346,45.0,47.0,43.654,47.0,42.0);
    ((GeneralPath) shape).curveTo(47.0,40.346,48.346,39.0,50.0,39.0);
    ((GeneralPath) shape).moveTo(30.0,39.0);
    ((GeneralPath) shape).curveTo(31.654,39.0,33.0,40.346,33.0,42.0);
    ((GeneralPath) shape).curveTo(33.0,43.654,31.654,45.0,30.0,45.0);
    ((GeneralPath) shape).curveTo(28.512,45.0,27.0,42.479,27.0,40.667);
    ((GeneralPath) shape).curveTo(27.0,39.788,27.229,39.0,30.0,39.0);
    ((GeneralPath) shape).moveTo(50.0,38.0);
    ((GeneralPath) shape).curveTo(47.791,38.0,46.0,39.791,46.0,42.0);
    ((GeneralPath) shape).curveTo(46.0,44.209,47.791,46.0,50.0,46.0);
    ((GeneralPath) shape).curveTo(52.209,46.0,54.0,42.876,54.0,40.667);
    ((GeneralPath) shape).curveTo(54.0,38.458,52.209,38.0,50.0,38.0);
    ((GeneralPath) shape).lineTo(50.0,38.0);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(30.0,38.0);
    ((GeneralPath) shape).curveTo(27.791,38.0,26.0,38.458,26.0,40.667);
    ((GeneralPath) shape).curveTo(26.0,42.876,27.791,46.0,30.0,46.0);
    ((GeneralPath) shape).curveTo(32.209,46.0,34.0,44.209,34.0,42.0);
    ((GeneralPath) shape).curveTo(34.0,39.791,32.209,38.0,30.0,38.0);
    ((GeneralPath) shape).lineTo(30.0,38.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform56);
    g.setTransform(savedTransform55);
    g.setTransform(savedTransform52);

    // front figure: face
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Front face group, painted over the front ears, collar and tie.
    AffineTransform savedTransform57 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform58 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform59 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Front face fill, x 28.5 to 51.5, top at y 27.267, chin at (40, 55.5); the chin covers the
    // collar's top, which starts at y 50.
    paint = new Color(255, 238, 163, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(40.0,55.5);
    ((GeneralPath) shape).curveTo(39.052,55.5,38.15,55.071,37.527,54.324);
    ((GeneralPath) shape).lineTo(37.423,54.198);
    ((GeneralPath) shape).lineTo(37.263,54.158);
    ((GeneralPath) shape).curveTo(32.104,52.896,28.5,48.308,28.5,43.0);
    ((GeneralPath) shape).lineTo(28.5,32.486);
    ((GeneralPath) shape).curveTo(28.5,29.608,30.841,27.267,33.719,27.267);
    ((GeneralPath) shape).lineTo(46.281002,27.267);
    ((GeneralPath) shape).curveTo(49.159,27.267,51.5,29.608,51.5,32.486);
    ((GeneralPath) shape).lineTo(51.5,43.0);
    ((GeneralPath) shape).curveTo(51.5,48.308,47.896,52.896,42.737,54.158);
    ((GeneralPath) shape).lineTo(42.577,54.198);
    ((GeneralPath) shape).lineTo(42.473,54.324);
    ((GeneralPath) shape).curveTo(41.85,55.071,40.948,55.5,40.0,55.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform59);
    g.setTransform(savedTransform58);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform60 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform61 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Front face outline band, outer edge x 28 to 52 and y 26.767 to 56.
    paint = new Color(186, 155, 72, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(46.281,27.767);
    ((GeneralPath) shape).curveTo(48.883,27.767,51.0,29.884,51.0,32.486);
    ((GeneralPath) shape).lineTo(51.0,43.0);
    ((GeneralPath) shape).curveTo(51.0,48.076,47.553,52.465,42.619,53.672);
    ((GeneralPath) shape).lineTo(42.299,53.75);
    ((GeneralPath) shape).lineTo(42.088,54.003);
    ((GeneralPath) shape).curveTo(41.56,54.637,40.8,55.0,40.0,55.0);
    ((GeneralPath) shape).curveTo(39.2,55.0,38.44,54.637,37.912,54.004);
    ((GeneralPath) shape).lineTo(37.701,53.751003);
    ((GeneralPath) shape).lineTo(37.381,53.673004);
    ((GeneralPath) shape).curveTo(32.447,52.465,29.0,48.076,29.0,43.0);
    ((GeneralPath) shape).lineTo(29.0,32.486);
    ((GeneralPath) shape).curveTo(29.0,29.884,31.117,27.767,33.719,27.767);
    ((GeneralPath) shape).lineTo(46.281,27.767);
    ((GeneralPath) shape).moveTo(46.281,26.767);
    ((GeneralPath) shape).lineTo(33.719,26.767);
    ((GeneralPath) shape).curveTo(30.560001,26.767,28.000002,29.327,28.000002,32.486);
    ((GeneralPath) shape).lineTo(28.000002,43.0);
    ((GeneralPath) shape).curveTo(28.000002,48.641,31.898003,53.36,37.144,54.644);
    ((GeneralPath) shape).curveTo(37.828,55.466,38.847,56.0,40.0,56.0);
    ((GeneralPath) shape).curveTo(41.153,56.0,42.172,55.466,42.856,54.644);
    ((GeneralPath) shape).curveTo(48.102,53.36,52.0,48.641,52.0,43.0);
    ((GeneralPath) shape).lineTo(52.0,32.486);
    ((GeneralPath) shape).curveTo(52.0,29.328,49.44,26.767,46.281,26.767);
    ((GeneralPath) shape).lineTo(46.281,26.767);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform61);
    g.setTransform(savedTransform60);
    g.setTransform(savedTransform57);

    // front figure: hair
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    // Front hair group, the last layer drawn, so nothing covers it.
    AffineTransform savedTransform62 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform63 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Front hair fill color, distinct from the pair used by the other two figures.
    paint = new Color(176, 193, 212, 255);
    // Left hair cap moved by (18,12): top at y 20.5, fringe low point at (35.875, 32.962).
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(51.5,43.5);
    ((GeneralPath) shape).lineTo(51.5,38.0);
    ((GeneralPath) shape).curveTo(51.5,32.833,46.343,30.098999,46.123,29.985);
    ((GeneralPath) shape).lineTo(45.808002,29.821001);
    ((GeneralPath) shape).lineTo(45.548004,30.066002);
    ((GeneralPath) shape).curveTo(45.518005,30.095001,42.410004,32.962,35.875004,32.962);
    ((GeneralPath) shape).curveTo(32.300003,32.962,28.500004,35.111,28.500004,39.093002);
    ((GeneralPath) shape).lineTo(28.500004,43.5);
    ((GeneralPath) shape).lineTo(28.380003,43.5);
    ((GeneralPath) shape).curveTo(27.977003,42.023,26.500004,36.32,26.500004,32.0);
    ((GeneralPath) shape).curveTo(26.500004,26.285,30.912004,20.5,39.346004,20.5);
    ((GeneralPath) shape).curveTo(44.076004,20.5,45.519005,24.141,45.534004,24.178);
    ((GeneralPath) shape).lineTo(45.656006,24.5);
    ((GeneralPath) shape).lineTo(46.0,24.5);
    ((GeneralPath) shape).curveTo(49.145,24.5,53.5,27.154,53.5,32.137);
    ((GeneralPath) shape).curveTo(53.5,36.08,52.017,41.982002,51.616,43.5);
    ((GeneralPath) shape).lineTo(51.5,43.5);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform63);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform64 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * origAlpha));
    AffineTransform savedTransform65 = g.getTransform();
    
    g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));

    // Front hair outline band, outer top at y 20.
    paint = new Color(102, 121, 143, 255);
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(39.346,21.0);
    ((GeneralPath) shape).curveTo(43.686,21.0,45.014,24.225,45.066,24.355999);
    ((GeneralPath) shape).lineTo(45.311,25.0);
    ((GeneralPath) shape).lineTo(46.0,25.0);
    ((GeneralPath) shape).curveTo(48.935,25.0,53.0,27.48,53.0,32.137);
    ((GeneralPath) shape).curveTo(53.0,34.408,52.497,37.351,52.0,39.704002);
    ((GeneralPath) shape).lineTo(52.0,38.0);
    ((GeneralPath) shape).curveTo(52.0,32.533,46.584,29.661,46.353,29.542);
    ((GeneralPath) shape).lineTo(45.722,29.221);
    ((GeneralPath) shape).lineTo(45.206,29.704);
    ((GeneralPath) shape).curveTo(45.176003,29.732,42.18,32.465,35.875,32.465);
    ((GeneralPath) shape).curveTo(32.057,32.465,28.0,34.789,28.0,39.096);
    ((GeneralPath) shape).lineTo(28.0,39.804);
    ((GeneralPath) shape).curveTo(27.503,37.476,27.0,34.499,27.0,32.001);
    ((GeneralPath) shape).curveTo(27.0,26.534,31.241,21.0,39.346,21.0);
    ((GeneralPath) shape).moveTo(39.346,20.0);
    ((GeneralPath) shape).curveTo(30.91,20.0,26.0,25.744,26.0,32.0);
    ((GeneralPath) shape).curveTo(26.0,37.11,28.0,44.0,28.0,44.0);
    ((GeneralPath) shape).lineTo(29.0,44.0);
    ((GeneralPath) shape).curveTo(29.0,44.0,29.0,40.501,29.0,39.095);
    ((GeneralPath) shape).curveTo(29.0,35.233,32.798,33.464,35.875,33.464);
    ((GeneralPath) shape).curveTo(42.721,33.464,45.892998,30.43,45.892998,30.43);
    ((GeneralPath) shape).curveTo(45.892998,30.43,51.0,33.078,51.0,38.0);
    ((GeneralPath) shape).curveTo(51.0,39.547,51.0,44.0,51.0,44.0);
    ((GeneralPath) shape).lineTo(52.0,44.0);
    ((GeneralPath) shape).curveTo(52.0,44.0,54.0,36.793,54.0,32.137);
    ((GeneralPath) shape).curveTo(54.0,26.828,49.37,24.0,46.0,24.0);
    ((GeneralPath) shape).curveTo(46.0,24.0,44.475,20.0,39.346,20.0);
    ((GeneralPath) shape).lineTo(39.346,20.0);
    ((GeneralPath) shape).closePath();
    
    g.setPaint(paint);
    g.fill(shape);
    
    g.setTransform(savedTransform65);
    g.setTransform(savedTransform64);
    // Ends the front hair group.
    g.setTransform(savedTransform62);

    // Unwinds the outermost save made at the start.
    g.setTransform(savedTransform1);
    // Restores the caller's transform captured on entry.
    g.setTransform(originalTransform);
    }
    
    
    /**
     * Left edge of the drawing in paint's units; paintIcon translates by its negation.
     */
    public static double getOrigX() {
        return 0.0;
    }
    
    /**
     * Top edge of the drawing: the highest point of any shape is the hair outline at y 8, and
     * paintIcon's translation by minus this value moves y 8 to the icon's top edge.
     */
    public static double getOrigY() {
        return 8.0;
    }
    
    /**
     * Width of the drawing, 80 units: the left body outline starts at x 0 and the right body
     * outline ends at x 80.
     */
    public static double getOrigWidth() {
        return 80.0;
    }
    
    /**
     * Height of the drawing, 64 units, from y 8 down to the front body's bottom at y 72.
     */
    public static double getOrigHeight() {
        return 64.0;
    }
    
    /**
     * Returns the requested height from setDimension, or 64 before any call; the picture may be
     * drawn shorter, e.g. a 100 by 100 request scales by 1.25 and draws it 80 pixels tall.
     */
    @Override
    public int getIconHeight() {
        return height;
    }

    /**
     * Returns the requested width, 80 until setDimension changes it.
     */
    @Override
    public int getIconWidth() {
        return width;        
    }
    
    /**
     * Stores the size paintIcon fits the picture into, used from the next paintIcon call on. A
     * null argument throws NullPointerException at the field access.
     */
    @Override
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    
    /**
     * Field initialisers run when an instance is built, so a new icon starts at the drawing's own
     * 80 by 64 size; both values are whole, so the int casts lose nothing.
     */
    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();
    
    
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so the antialiasing hint, translations, clip and scale applied below do
        // not alter the caller's Graphics; the copy carries the caller's composite, which paint
        // reads for its alpha. The cast needs a Graphics2D and throws ClassCastException
        // otherwise.
        Graphics2D g2d = (Graphics2D) g.create();
        
        // Antialiasing smooths the curves and the one-unit outline bands, which become fractions
        // of a pixel when the picture is scaled down.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
        // Moves the origin to the requested top-left corner; the clip and scale that follow are
        // relative to it.
        g2d.translate(x, y);
        
        // scale uniformly to fit the requested size and center along the longer axis
        double coef1 = (double) this.width / getOrigWidth();
        // coef1 and coef2 are the factors that would fit the width and the height; a 40 by 64
        // request gives 0.5 and 1.0.
        double coef2 = (double) this.height / getOrigHeight();
        // The smaller factor keeps the aspect ratio and keeps the picture inside both limits: for
        // 40 by 64 it is 0.5, so the picture becomes 40 by 32 pixels.
        double coef = Math.min(coef1, coef2);
        // Clipped in pixel units, before scaling, so nothing is drawn outside the requested box
        // even when a shift below moves the picture.
        g2d.clipRect(0, 0, this.width, this.height);
        // The scale comes before the origin shift, so that shift and the centring shift below are
        // in drawing units and are multiplied by coef.
        g2d.scale(coef, coef);
        // Moves the drawing's (0, 8) corner to the box's top-left; with coef 0.5 and the icon at
        // (10, 20), drawing point (0, 8) lands on pixel (10, 20).
        g2d.translate(-getOrigX(), -getOrigY());
        // When both factors are equal the picture fills the box exactly, e.g. 40 by 32 gives 0.5
        // each, and no shift is applied.
        if (coef1 != coef2) {
            // A smaller coef1 means the width is the limit, leaving spare room vertically.
            if (coef1 < coef2) {
                // extraDy depends only on the drawing's size: (80 - 64) / 2 = 8 drawing units
                // whatever the box height, which at coef 0.5 is 4 pixels; the int cast keeps the
                // whole 8.
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
                g2d.translate(0, extraDy);
            } else {
                // Here the height is the limit; this.width / coef is the box width in drawing
                // units, and half the surplus goes on the left. Example: a 160 by 64 box gives
                // coef 1, so extraDx = (160 - 80) / 2 = 40 and the picture sits 40 pixels in from
                // each side.
                double extraDx = (this.width / coef - getOrigWidth()) / 2;
                g2d.translate(extraDx, 0);
            }
        }
        // Draws the picture through the prepared transform; if the copy's composite is SRC_OVER,
        // its alpha fades every layer.
        paint(g2d);
        
        // Releases the copy made at the start; the caller's Graphics keeps its own state.
        g2d.dispose();
    }
}
