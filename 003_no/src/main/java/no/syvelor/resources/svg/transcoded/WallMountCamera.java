/*
 * Draws a fixed line picture as a resizable icon. paint scales path coordinates by 2.5 and builds
 * the picture in painter's order: a small quadrilateral with its border, a stroked bent line, a
 * disc with its ring, then a tilted body with its border and a line across it. Each later shape
 * covers earlier ones where they overlap. Paint color and stroke carry from one step to the next,
 * so the two strokes reuse whatever color was set last. paintIcon scales by the smaller of the
 * width and height ratios of the icon's current size to 100×73, then delegates to paint on a
 * disposable copy of the Graphics.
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
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class WallMountCamera implements NeonIcon {
    @Override
    public boolean supportsColorFilter() {
        return false;
    }

    @Override
    public void setColorFilter(NeonIcon.ColorFilter colorFilter) {
    }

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
        LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();

        transformations.push(g.getTransform());
        // At 2.5 scale the paths, which span x 0 to about 40.1 and y about 6 to 35, cover roughly
        // 0..100 by 15..88, which is what getOrigX/Y/Width/Height describe (15 + 73 = 88).
        g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, 0.0f, 0.0f));
        // Small quadrilateral at the left, filled first; the next shape traces its border.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(0.660156,14.5078);
        ((GeneralPath) shape).lineTo(8.32813,16.4414);
        ((GeneralPath) shape).lineTo(9.92578,23.7227);
        ((GeneralPath) shape).lineTo(3.77734,28.6953);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(14676222));
        g.fill(shape);

        // Outer and inner subpaths visit the same four corners in reverse order, so non-zero
        // winding fills only the band between them, giving a border about 0.5 to 0.7 units wide.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(1.32422,15.1875);
        ((GeneralPath) shape).lineTo(7.90625,16.8516);
        ((GeneralPath) shape).lineTo(9.37109,23.5273);
        ((GeneralPath) shape).lineTo(4.09375,27.7969);
        ((GeneralPath) shape).lineTo(1.32422,15.1875);
        ((GeneralPath) shape).moveTo(0.0,13.8242);
        ((GeneralPath) shape).lineTo(3.46484,29.5938);
        ((GeneralPath) shape).lineTo(10.4805,23.918);
        ((GeneralPath) shape).lineTo(8.75,16.0352);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(4688071));
        g.fill(shape);

        // Open path: left along y = 34, a rounded corner at (25, 34), then up to (25, 25.33). It
        // is drawn rather than filled, in the color set for the previous fill.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(39.0,34.0);
        ((GeneralPath) shape).lineTo(27.0,34.0);
        ((GeneralPath) shape).curveTo(25.8945,34.0,25.0,33.1055,25.0,32.0);
        ((GeneralPath) shape).lineTo(25.0,25.332);
        // Cap 1 is CAP_ROUND and join 0 is JOIN_MITER with miter limit 10. Width 2 in path units
        // becomes 5 after the 2.5 scale. This stroke stays set on g for the later draw until
        // replaced.
        g.setStroke(new BasicStroke(2.0f, 1, 0, 10.0f));
        g.draw(shape);

        // Disc of radius 2.5 at (25, 25), filled after the stroked path so it covers that path's
        // end at (25, 25.33).
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(27.5,25.0);
        ((GeneralPath) shape).curveTo(27.5,26.3789,26.3789,27.5,25.0,27.5);
        ((GeneralPath) shape).curveTo(23.6211,27.5,22.5,26.3789,22.5,25.0);
        ((GeneralPath) shape).curveTo(22.5,23.6211,23.6211,22.5,25.0,22.5);
        ((GeneralPath) shape).curveTo(26.3789,22.5,27.5,23.6211,27.5,25.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(10013949));
        g.fill(shape);

        // The two subpaths, of radius 2 and 3, wind in opposite directions, so only a 1-unit ring
        // around the disc is filled.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(25.0,23.0);
        ((GeneralPath) shape).curveTo(26.1016,23.0,27.0,23.8984,27.0,25.0);
        ((GeneralPath) shape).curveTo(27.0,26.1016,26.1016,27.0,25.0,27.0);
        ((GeneralPath) shape).curveTo(23.8984,27.0,23.0,26.1016,23.0,25.0);
        ((GeneralPath) shape).curveTo(23.0,23.8984,23.8984,23.0,25.0,23.0);
        ((GeneralPath) shape).moveTo(25.0,22.0);
        ((GeneralPath) shape).curveTo(23.3438,22.0,22.0,23.3438,22.0,25.0);
        ((GeneralPath) shape).curveTo(22.0,26.6563,23.3438,28.0,25.0,28.0);
        ((GeneralPath) shape).curveTo(26.6563,28.0,28.0,26.6563,28.0,25.0);
        ((GeneralPath) shape).curveTo(28.0,23.3438,26.6563,22.0,25.0,22.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(4688071));
        g.fill(shape);

        // Tilted rounded rectangle from about (7.3, 13.6) to (39.5, 20.3). Filled after the disc,
        // it hides the disc's upper part: its lower edge crosses x = 25 at about y = 24.35, above
        // the disc center.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(11.0586,27.3906);
        ((GeneralPath) shape).curveTo(10.6641,27.3906,10.3164,27.1133,10.2344,26.7266);
        ((GeneralPath) shape).lineTo(7.34766,13.5859);
        ((GeneralPath) shape).curveTo(7.30078,13.3633,7.33984,13.1406,7.46094,12.9492);
        ((GeneralPath) shape).curveTo(7.58203,12.7617,7.77344,12.6289,7.99219,12.5781);
        ((GeneralPath) shape).lineTo(35.5898,6.51953);
        ((GeneralPath) shape).curveTo(35.6484,6.50781,35.7109,6.5,35.7695,6.5);
        ((GeneralPath) shape).curveTo(36.1641,6.5,36.5117,6.77734,36.5938,7.16406);
        ((GeneralPath) shape).lineTo(39.4805,20.3047);
        ((GeneralPath) shape).curveTo(39.582,20.7578,39.293,21.2109,38.8359,21.3125);
        ((GeneralPath) shape).lineTo(11.2383,27.3711);
        ((GeneralPath) shape).curveTo(11.1797,27.3867,11.1172,27.3906,11.0586,27.3906);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(14676222));
        g.fill(shape);

        // The outer subpath lies 0.5 outside the filled body's edge and the inner one 0.5 inside
        // it, for example at the top corner y 6 and 7 against 6.5. The opposite-winding pair
        // therefore gives a 1-unit border centered on that edge.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(35.7695,7.0);
        ((GeneralPath) shape).curveTo(35.9063,7.0,36.0664,7.09375,36.1055,7.27344);
        ((GeneralPath) shape).lineTo(38.9922,20.4141);
        ((GeneralPath) shape).curveTo(39.0313,20.5977,38.9141,20.7852,38.7305,20.8242);
        ((GeneralPath) shape).lineTo(11.1328,26.8828);
        ((GeneralPath) shape).curveTo(11.1094,26.8906,11.082,26.8906,11.0586,26.8906);
        ((GeneralPath) shape).curveTo(10.9219,26.8906,10.7617,26.8008,10.7227,26.6211);
        ((GeneralPath) shape).lineTo(7.83594,13.4805);
        ((GeneralPath) shape).curveTo(7.79688,13.293,7.91406,13.1094,8.09766,13.0703);
        ((GeneralPath) shape).lineTo(35.6953,7.00781);
        ((GeneralPath) shape).curveTo(35.7188,7.00391,35.7461,7.0,35.7695,7.0);
        ((GeneralPath) shape).moveTo(35.7695,6.0);
        ((GeneralPath) shape).curveTo(35.6758,6.0,35.5781,6.01172,35.4805,6.03125);
        ((GeneralPath) shape).lineTo(7.88281,12.0938);
        ((GeneralPath) shape).curveTo(7.15625,12.25,6.69922,12.9688,6.85938,13.6953);
        ((GeneralPath) shape).lineTo(9.74219,26.8359);
        ((GeneralPath) shape).curveTo(9.88281,27.4648,10.4375,27.8945,11.0586,27.8945);
        ((GeneralPath) shape).curveTo(11.1523,27.8945,11.25,27.8828,11.3477,27.8594);
        ((GeneralPath) shape).lineTo(38.9414,21.8008);
        ((GeneralPath) shape).curveTo(39.668,21.6406,40.1289,20.9258,39.9688,20.1992);
        ((GeneralPath) shape).lineTo(37.082,7.05859);
        ((GeneralPath) shape).curveTo(36.9453,6.42969,36.3867,6.0,35.7695,6.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(4688071));
        g.fill(shape);

        // Single segment across the body, stroked 1 unit wide (2.5 after scaling) with round caps,
        // in the last fill color.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(24.6016,19.6992);
        ((GeneralPath) shape).lineTo(35.5273,17.3008);
        g.setStroke(new BasicStroke(1.0f, 1, 0, 10.0f));
        g.draw(shape);


        // Only the transform is undone; stroke and paint set above stay on g when paint is called
        // directly.
        g.setTransform(transformations.pop());
    }


    /**
     * The default size matches the picture's 100×73 bounds, so until setDimension is called
     * paintIcon scales by 1.
     */
    int width = getOrigWidth();
    int height = getOrigHeight();

    public static int getOrigX() {
        return 0;
    }

    public static int getOrigY() {
        return 15;
    }

    public static int getOrigWidth() {
        return 100;
    }

    public static int getOrigHeight() {
        return 73;
    }

    @Override
    public int getIconHeight() {
        return this.height;
    }

    @Override
    public int getIconWidth() {
        return this.width;
    }

    /**
     * No validation is done: a null argument throws, and a zero width or height leads paintIcon to
     * scale by zero and draw nothing visible.
     */
    @Override
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Drawing on a copy keeps the hint, translate, scale, stroke and paint away from the
        // caller's Graphics, and dispose frees it. The cast requires a Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // The smaller ratio keeps the aspect. For 200×100, coef1 = 2.0 and coef2 = 100/73 ≈ 1.37,
        // so 1.37 is used and the picture fills about 137×100.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        paint(g2d);
        g2d.dispose();
    }
}
