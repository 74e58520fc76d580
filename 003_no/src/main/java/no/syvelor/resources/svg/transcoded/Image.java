/*
 * Draws a fixed vector picture with Java2D and exposes it as a resizable NeonIcon. The static
 * paint method fills a light rectangle with a darker one-unit border, a white inner border, and a
 * white cluster of overlapping circles sitting on a flat-bottomed white bar, all at 2.5 times the
 * path units. The getOrig methods give that picture's painted bounds. paintIcon scales it to the
 * width and height set through setDimension, keeps its aspect ratio, clips to that box and moves
 * the picture's top-left corner to the requested position.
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

public class Image implements NeonIcon {
    /**
     * Colour filtering is reported as unsupported, and setColorFilter ignores its argument, so a
     * filter never changes the painted colours.
     */
    @Override
    public boolean supportsColorFilter() {
        return false;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Not supported
    }

    /**
     * Paints straight onto g in its current coordinate space, so any scaling or placement must
     * already be set by the caller. Every transform pushed here is undone before returning.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
        // Stays 1.0 unless the caller's composite is a SRC_OVER AlphaComposite. For example, a
        // caller using SRC_OVER at 0.5 gets every layer below drawn at 0.5, while any other rule
        // draws at full opacity.
        float origAlpha = 1.0f;
    
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
    
        // Saved so the final setTransform can put back exactly what the caller had, whatever the
        // nested steps did.
        AffineTransform originalTransform = g.getTransform();

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
                        AffineTransform transform2 = g.getTransform();
                        // Scales path units by 2.5, so the outer border edges at 1 and 39 (x) and
                        // 4 and 36 (y) land at 2.5..97.5 and 10..90. These are the bounds that
                        // getOrigX, getOrigY, getOrigWidth and getOrigHeight report.
                        g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, -0.0f, -0.0f));

                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
                        AffineTransform transform3 = g.getTransform();
                        // This transform and the one at 58 are identity matrices. The saved
                        // transforms are restored in reverse order (74, 99, 213, 215, 217), so
                        // each restore returns to the state that held just before its matching
                        // transform.
                        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
                        AffineTransform transform4 = g.getTransform();
                        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

                        //
                        // Filled shape
                        //
                        paint = new Color(152, 204, 253, 255);

                        // Background fill covering 1.5..38.5 by 4.5..35.5. Later shapes paint over
                        // it, so it must come first.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(1.5, 4.5);
                        ((GeneralPath)shape).lineTo(38.5, 4.5);
                        ((GeneralPath)shape).lineTo(38.5, 35.5);
                        ((GeneralPath)shape).lineTo(1.5, 35.5);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);

                    g.setTransform(transform4);

                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
                        AffineTransform transform5 = g.getTransform();
                        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

                        //
                        // Filled shape
                        //
                        paint = new Color(71, 136, 199, 255);

                        // Two subpaths, an inner rectangle 2..38 by 5..35 and an outer one 1..39
                        // by 4..36, wound in opposite directions. Under GeneralPath's default
                        // non-zero winding rule the inner area is left unfilled, leaving a
                        // one-unit dark frame.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(38.0, 5.0);
                        ((GeneralPath)shape).lineTo(38.0, 35.0);
                        ((GeneralPath)shape).lineTo(2.0, 35.0);
                        ((GeneralPath)shape).lineTo(2.0, 5.0);
                        ((GeneralPath)shape).lineTo(38.0, 5.0);
                        ((GeneralPath)shape).moveTo(39.0, 4.0);
                        ((GeneralPath)shape).lineTo(1.0, 4.0);
                        ((GeneralPath)shape).lineTo(1.0, 36.0);
                        ((GeneralPath)shape).lineTo(39.0, 36.0);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);

                    g.setTransform(transform5);

                    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));
                        AffineTransform transform6 = g.getTransform();
                        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

                        //
                        // Filled shape
                        //
                        paint = new Color(255, 255, 255, 255);

                        // Four cubic segments approximate a circle centred at (31.5, 12.5) with
                        // radius 2.5. The control points sit 1.3789 from the ends, about 0.55 of
                        // the radius. The next four shapes use the same construction.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(34.0, 12.5);
                        ((GeneralPath)shape).curveTo(34.0, 13.8789, 32.8789, 15.0, 31.5, 15.0);
                        ((GeneralPath)shape).curveTo(30.1211, 15.0, 29.0, 13.8789, 29.0, 12.5);
                        ((GeneralPath)shape).curveTo(29.0, 11.1211, 30.1211, 10.0, 31.5, 10.0);
                        ((GeneralPath)shape).curveTo(32.8789, 10.0, 34.0, 11.1211, 34.0, 12.5);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);

                        //
                        // Filled shape
                        //
                        paint = new Color(255, 255, 255, 255);

                        // Circle centred at (29.5, 26.5) with radius 3.5, so its bottom touches y
                        // = 30.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(33.0, 26.5);
                        ((GeneralPath)shape).curveTo(33.0, 28.4336, 31.4336, 30.0, 29.5, 30.0);
                        ((GeneralPath)shape).curveTo(27.5664, 30.0, 26.0, 28.4336, 26.0, 26.5);
                        ((GeneralPath)shape).curveTo(26.0, 24.5664, 27.5664, 23.0, 29.5, 23.0);
                        ((GeneralPath)shape).curveTo(31.4336, 23.0, 33.0, 24.5664, 33.0, 26.5);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);

                        //
                        // Filled shape
                        //
                        paint = new Color(255, 255, 255, 255);

                        // Circle centred at (11.5, 25.5) with radius 4.5, whose bottom also
                        // reaches y = 30.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(16.0, 25.5);
                        ((GeneralPath)shape).curveTo(16.0, 27.9844, 13.9844, 30.0, 11.5, 30.0);
                        ((GeneralPath)shape).curveTo(9.01563, 30.0, 7.0, 27.9844, 7.0, 25.5);
                        ((GeneralPath)shape).curveTo(7.0, 23.0156, 9.01563, 21.0, 11.5, 21.0);
                        ((GeneralPath)shape).curveTo(13.9844, 21.0, 16.0, 23.0156, 16.0, 25.5);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);

                        //
                        // Filled shape
                        //
                        paint = new Color(255, 255, 255, 255);

                        // Circle centred at (17.5, 20.5) with radius 5.5. It overlaps its
                        // neighbours, and because all of them are white, the order among these
                        // fills does not change the result at full opacity.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(23.0, 20.5);
                        ((GeneralPath)shape).curveTo(23.0, 23.5391, 20.5391, 26.0, 17.5, 26.0);
                        ((GeneralPath)shape).curveTo(14.4609, 26.0, 12.0, 23.5391, 12.0, 20.5);
                        ((GeneralPath)shape).curveTo(12.0, 17.4609, 14.4609, 15.0, 17.5, 15.0);
                        ((GeneralPath)shape).curveTo(20.5391, 15.0, 23.0, 17.4609, 23.0, 20.5);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);

                        //
                        // Filled shape
                        //
                        paint = new Color(255, 255, 255, 255);

                        // Circle centred at (24.5, 23.5) with radius 5.5, bridging the middle and
                        // right circles.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(30.0, 23.5);
                        ((GeneralPath)shape).curveTo(30.0, 26.5391, 27.5391, 29.0, 24.5, 29.0);
                        ((GeneralPath)shape).curveTo(21.4609, 29.0, 19.0, 26.5391, 19.0, 23.5);
                        ((GeneralPath)shape).curveTo(19.0, 20.4609, 21.4609, 18.0, 24.5, 18.0);
                        ((GeneralPath)shape).curveTo(27.5391, 18.0, 30.0, 20.4609, 30.0, 23.5);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);

                        //
                        // Filled shape
                        //
                        paint = new Color(255, 255, 255, 255);

                        // White two-unit frame between the outer edge 2..38 by 5..35 and the inner
                        // edge 4..36 by 7..33. It uses the same opposite-winding trick as the dark
                        // border and sits just inside it.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(36.0, 7.0);
                        ((GeneralPath)shape).lineTo(36.0, 33.0);
                        ((GeneralPath)shape).lineTo(4.0, 33.0);
                        ((GeneralPath)shape).lineTo(4.0, 7.0);
                        ((GeneralPath)shape).lineTo(36.0, 7.0);
                        ((GeneralPath)shape).moveTo(38.0, 5.0);
                        ((GeneralPath)shape).lineTo(2.0, 5.0);
                        ((GeneralPath)shape).lineTo(2.0, 35.0);
                        ((GeneralPath)shape).lineTo(38.0, 35.0);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);

                        //
                        // Filled shape
                        //
                        paint = new Color(255, 255, 255, 255);

                        // White bar from x 11 to 30 and y 24.5703 to 30. It fills the gaps under
                        // the circles, so the cluster gets a straight bottom edge at y = 30, the
                        // same line the lowest circles touch.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(11.0, 24.5703);
                        ((GeneralPath)shape).lineTo(30.0, 24.5703);
                        ((GeneralPath)shape).lineTo(30.0, 30.0);
                        ((GeneralPath)shape).lineTo(11.0, 30.0);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);

                    g.setTransform(transform6);

                g.setTransform(transform3);

            g.setTransform(transform2);

        // Last step. It restores the caller's transform, so g leaves with the same coordinate
        // space it arrived with.
        g.setTransform(originalTransform);
    }

    /**
     * Painted bounds in the coordinates paint draws into: 2.5 = 1 × 2.5 and 10 = 4 × 2.5 for the
     * origin, with width 95 = 38 × 2.5 and height 80 = 32 × 2.5 taken from the dark border's
     * extent.
     */
    public static double getOrigX() {
        return 2.5;
    }

    public static double getOrigY() {
        return 10.0;
    }

    public static double getOrigWidth() {
        return 95.0;
    }

    public static double getOrigHeight() {
        return 80.0;
    }

    
    /**
     * Current icon size. It starts at the natural 95 × 80 and is changed only by setDimension;
     * paintIcon reads it on every call.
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
     * The new size takes effect on the next paintIcon. A null dimension throws
     * NullPointerException when its fields are read, and a zero width or height makes the scale
     * coefficient zero.
     */
    @Override
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy of the Graphics so that antialiasing, translation, clip and scale stay
        // off the caller's object. The copy is disposed after painting.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x,y);

        // stretch or squeeze to fit the dimension
        double coef1 = ((double) this.width) / getOrigWidth();
        double coef2 = ((double) this.height) / getOrigHeight();
        // Taking the smaller coefficient keeps the aspect ratio. For example, at 190 × 80, coef1
        // is 2 and coef2 is 1, so the picture is drawn at scale 1.
        double coef = Math.min(coef1, coef2);

        // clip at the desired dimension
        g2d.clipRect(0, 0, this.width, this.height);
        // scale to the new dimension
        g2d.scale(coef, coef);
        // and translate to the origin
        g2d.translate(-getOrigX(), -getOrigY());
        // A shift applies only when the aspect ratio differs. At 95 × 160, coef1 = 1 < coef2 = 2,
        // so extraDy = (int)((95 − 80) / 2.0) = 7. At 190 × 80, the else branch gives extraDx =
        // (int)((80 − 95) / 2.0) = −7. Both amounts are in picture units after scaling.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0);
                g2d.translate(extraDx, 0);
            }
        }
        
        // Uses the fully prepared copy, so paint sees only the scaled, clipped and translated
        // space.
        paint(g2d);
        g2d.dispose();
    }
}
