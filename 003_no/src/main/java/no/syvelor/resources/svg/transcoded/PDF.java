/*
 * Draws a fixed vector icon in a 56 by 72 box whose top-left corner sits at 12,4 in drawing
 * coordinates. The icon is a white page with a clipped upper-right corner, a red one-unit outline,
 * a pale red folded corner with its own outline, and three red glyph shapes. The static paint
 * method fills these shapes in order onto whatever Graphics2D it is given, so each later fill
 * lands on top of the earlier ones. Instances hold only a target width and height. paintIcon
 * copies the graphics context, scales and shifts the copy so the box fits that size, and then
 * calls paint.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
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
 * Each instance is one sized icon: the geometry is static and shared, and only width and height
 * differ between instances.
 */
public class PDF implements NeonIcon {

    /**
     * Reports that color filters are not supported, which matches setColorFilter below ignoring
     * its argument.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    public void setColorFilter(org.pushingpixels.neon.api.icon.NeonIcon.ColorFilter cf) {
    }

    /**
     * Fills every shape in coordinates where the icon box spans x 12 to 68 and y 4 to 76. A caller
     * that wants the icon at the origin must first translate by getOrigX and getOrigY, as
     * paintIcon does. Only the transform is put back at the end; the composite stays set to
     * SRC_OVER at origAlpha.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
        // The incoming alpha carries into every fill only when the current composite is an
        // AlphaComposite using SRC_OVER. For any other composite or rule, origAlpha stays 1. For
        // example, a caller composite of SRC_OVER at 0.5 draws the whole icon half transparent.
        Composite origComposite = g.getComposite();
        float origAlpha = 1.0f;
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // Each group saves the current transform, applies an identity transform and later restores
        // the saved one, so the nesting never moves the geometry. When editing a group, keep each
        // save paired with its restore, in reverse order.
        AffineTransform savedTransform = g.getTransform();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform1 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform2 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform3 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Page body in opaque white, drawn first so the outline and glyphs cover it. Its edges sit
        // half a unit inside the outline.
        paint = new java.awt.Color(255, 255, 255, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(12.5, 75.5);
        ((GeneralPath) shape).lineTo(12.5, 4.5);
        ((GeneralPath) shape).lineTo(49.793, 4.5);
        ((GeneralPath) shape).lineTo(67.5, 22.207);
        ((GeneralPath) shape).lineTo(67.5, 75.5);
        ((GeneralPath) shape).closePath();
        g.setPaint((Paint) paint);
        g.fill(shape);
        g.setTransform(savedTransform3);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform4 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform5 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // The outline is two subpaths wound in opposite directions: the inner one runs clockwise
        // on screen and the outer one counterclockwise. Under GeneralPath's default non-zero rule,
        // only the area between them is filled and the page interior stays visible. The result is
        // a ring one unit thick, from x 12 to 68 and y 4 to 76.
        paint = new java.awt.Color(199, 67, 67, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(49.586, 5.0);
        ((GeneralPath) shape).lineTo(67.0, 22.414);
        ((GeneralPath) shape).lineTo(67.0, 75.0);
        ((GeneralPath) shape).lineTo(13.0, 75.0);
        ((GeneralPath) shape).lineTo(13.0, 5.0);
        ((GeneralPath) shape).lineTo(49.586, 5.0);
        ((GeneralPath) shape).moveTo(50.0, 4.0);
        ((GeneralPath) shape).lineTo(12.0, 4.0);
        ((GeneralPath) shape).lineTo(12.0, 76.0);
        ((GeneralPath) shape).lineTo(68.0, 76.0);
        ((GeneralPath) shape).lineTo(68.0, 22.0);
        ((GeneralPath) shape).lineTo(50.0, 4.0);
        ((GeneralPath) shape).lineTo(50.0, 4.0);
        ((GeneralPath) shape).closePath();
        g.setPaint((Paint) paint);
        g.fill(shape);
        // Unwinds the two inner levels and then the group level, in the reverse of the order they
        // were saved.
        g.setTransform(savedTransform5);
        g.setTransform(savedTransform4);
        g.setTransform(savedTransform2);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform6 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform7 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Folded corner triangle in pale red, painted over the white body so the corner reads as a
        // separate flap.
        paint = new java.awt.Color(255, 217, 217, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(49.5, 22.5);
        ((GeneralPath) shape).lineTo(49.5, 4.5);
        ((GeneralPath) shape).lineTo(49.793, 4.5);
        ((GeneralPath) shape).lineTo(67.5, 22.207);
        ((GeneralPath) shape).lineTo(67.5, 22.5);
        ((GeneralPath) shape).closePath();
        g.setPaint((Paint) paint);
        g.fill(shape);
        g.setTransform(savedTransform7);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform8 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform9 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Uses the same opposite winding as the page outline. The inner triangle runs clockwise
        // and the outer polygon counterclockwise, so they cancel inside and leave a thin red
        // outline around the flap from x 49 to 68 and y 4 to 23.
        paint = new java.awt.Color(199, 67, 67, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(50.0, 5.414);
        ((GeneralPath) shape).lineTo(66.586, 22.0);
        ((GeneralPath) shape).lineTo(50.0, 22.0);
        ((GeneralPath) shape).lineTo(50.0, 5.414);
        ((GeneralPath) shape).moveTo(50.0, 4.0);
        ((GeneralPath) shape).lineTo(49.0, 4.0);
        ((GeneralPath) shape).lineTo(49.0, 23.0);
        ((GeneralPath) shape).lineTo(68.0, 23.0);
        ((GeneralPath) shape).lineTo(68.0, 22.0);
        ((GeneralPath) shape).lineTo(50.0, 4.0);
        ((GeneralPath) shape).lineTo(50.0, 4.0);
        ((GeneralPath) shape).closePath();
        g.setPaint((Paint) paint);
        g.fill(shape);
        g.setTransform(savedTransform9);
        g.setTransform(savedTransform8);
        // Back at the level saved before the page group; each glyph group below nests one level
        // under it.
        g.setTransform(savedTransform6);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform10 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // First glyph: the first subpath is the outer contour, wound clockwise on screen. The
        // second subpath is wound the other way and forms the enclosed counter, which the non-zero
        // rule leaves unfilled.
        paint = new java.awt.Color(199, 67, 67, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(24.088, 35.072);
        ((GeneralPath) shape).curveTo(25.05, 34.864, 26.349998, 34.733997, 27.65, 34.733997);
        ((GeneralPath) shape).curveTo(29.678, 34.733997, 31.289999, 35.019997, 32.408, 36.086);
        ((GeneralPath) shape).curveTo(33.448, 36.996, 33.916, 38.452, 33.916, 39.934998);
        ((GeneralPath) shape).curveTo(33.916, 41.831997, 33.344, 43.184998, 32.434002, 44.146996);
        ((GeneralPath) shape).curveTo(31.342003, 45.316994, 29.600002, 45.836994, 28.170002, 45.836994);
        ((GeneralPath) shape).curveTo(27.936003, 45.836994, 27.728003, 45.836994, 27.494001, 45.810993);
        ((GeneralPath) shape).lineTo(27.494001, 52.336994);
        ((GeneralPath) shape).lineTo(24.088001, 52.336994);
        ((GeneralPath) shape).lineTo(24.088001, 35.072);
        ((GeneralPath) shape).closePath();
        ((GeneralPath) shape).moveTo(27.494, 43.055);
        ((GeneralPath) shape).curveTo(27.675999, 43.08, 27.858, 43.08, 28.066, 43.08);
        ((GeneralPath) shape).curveTo(29.782, 43.08, 30.536, 41.858, 30.536, 40.221);
        ((GeneralPath) shape).curveTo(30.536, 38.687, 29.911999, 37.491, 28.326, 37.491);
        ((GeneralPath) shape).curveTo(28.014, 37.491, 27.702, 37.543, 27.494, 37.621002);
        ((GeneralPath) shape).lineTo(27.494, 43.055);
        ((GeneralPath) shape).closePath();
        g.setPaint((Paint) paint);
        g.fill(shape);
        g.setTransform(savedTransform10);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform11 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Second glyph, built like the first: an outer contour plus an oppositely wound inner
        // contour that stays hollow.
        paint = new java.awt.Color(199, 67, 67, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(35.97, 35.072);
        ((GeneralPath) shape).curveTo(36.828003, 34.864, 38.076, 34.733997, 39.428, 34.733997);
        ((GeneralPath) shape).curveTo(41.638, 34.733997, 43.172, 35.253998, 44.29, 36.294);
        ((GeneralPath) shape).curveTo(45.798, 37.647, 46.578003, 39.961, 46.578003, 43.365997);
        ((GeneralPath) shape).curveTo(46.578003, 46.901997, 45.668003, 49.424995, 44.134003, 50.776997);
        ((GeneralPath) shape).curveTo(42.938004, 51.893997, 41.222004, 52.465996, 38.804, 52.465996);
        ((GeneralPath) shape).curveTo(37.712, 52.465996, 36.646, 52.361996, 35.97, 52.257996);
        ((GeneralPath) shape).lineTo(35.97, 35.072);
        ((GeneralPath) shape).closePath();
        ((GeneralPath) shape).moveTo(39.376, 49.633);
        ((GeneralPath) shape).curveTo(39.558, 49.684998, 39.792, 49.684998, 39.974, 49.684998);
        ((GeneralPath) shape).curveTo(41.612, 49.684998, 43.042, 48.072998, 43.042, 43.237);
        ((GeneralPath) shape).curveTo(43.042, 39.649, 42.106, 37.466, 40.052, 37.466);
        ((GeneralPath) shape).curveTo(39.817997, 37.466, 39.584, 37.466, 39.376, 37.543);
        ((GeneralPath) shape).lineTo(39.376, 49.633);
        ((GeneralPath) shape).closePath();
        g.setPaint((Paint) paint);
        g.fill(shape);
        g.setTransform(savedTransform11);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform12 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Third glyph is a single polygon with no enclosed counter, so it needs no second subpath.
        paint = new java.awt.Color(199, 67, 67, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(48.735, 34.812);
        ((GeneralPath) shape).lineTo(56.354, 34.812);
        ((GeneralPath) shape).lineTo(56.354, 37.776);
        ((GeneralPath) shape).lineTo(52.142, 37.776);
        ((GeneralPath) shape).lineTo(52.142, 42.274002);
        ((GeneralPath) shape).lineTo(56.093998, 42.274002);
        ((GeneralPath) shape).lineTo(56.093998, 45.108);
        ((GeneralPath) shape).lineTo(52.142, 45.108);
        ((GeneralPath) shape).lineTo(52.142, 52.337);
        ((GeneralPath) shape).lineTo(48.736, 52.337);
        ((GeneralPath) shape).lineTo(48.736, 34.812);
        ((GeneralPath) shape).closePath();
        g.setPaint((Paint) paint);
        g.fill(shape);
        g.setTransform(savedTransform12);
        // Restores the outermost saved transforms, leaving the caller's transform as it was on
        // entry.
        g.setTransform(savedTransform1);
        g.setTransform(savedTransform);
    }

    /**
     * The four getOrig values describe the icon box in paint coordinates: it starts at 12,4 and is
     * 56 by 72, matching the outer outline from x 12 to 68 and y 4 to 76. paintIcon divides by the
     * width and height and shifts by the origin.
     */
    public static double getOrigX() {
        return 12.0;
    }

    public static double getOrigY() {
        return 4.0;
    }

    public static double getOrigWidth() {
        return 56.0;
    }

    public static double getOrigHeight() {
        return 72.0;
    }
    /**
     * Target size in pixels. It starts at the box size of 56 by 72, setDimension replaces both
     * values, and getIconWidth and getIconHeight report them.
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

    /**
     * Takes both values as given, with no check. A width or height of zero makes the scale zero in
     * paintIcon, so nothing visible is drawn.
     */
    @Override
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {

        // Works on a copy of the graphics context, so the rendering hint, transform and clip set
        // here are dropped by dispose and never reach the caller's context.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // The scale is the smaller of the two ratios, so the box keeps its aspect ratio and fits
        // inside the target. For a 28 by 72 target, coef1 is 0.5, coef2 is 1 and coef is 0.5.
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is in pixels relative to x,y and keeps drawing
        // inside the requested width and height.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Moves the box corner at 12,4 to the origin. This comes after the scale, so the shift is
        // in icon units.
        g2d.translate(-getOrigX(), -getOrigY());
        // When the ratios differ, an extra shift in icon units is added. For a 112 by 72 target,
        // coef1 is 2 and coef2 is 1, so the else branch runs with extraDx = (72 - 56) / 2 = 8,
        // moving the drawing 8 units right.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0);
                g2d.translate(extraDx, 0);
            }
        }
        // paint restores the transform it found, and the copy is disposed right after.
        paint(g2d);
        g2d.dispose();
    }

}
