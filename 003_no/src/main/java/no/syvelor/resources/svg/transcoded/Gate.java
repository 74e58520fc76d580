/*
 * Draws a fixed vector picture and exposes it as a resizable NeonIcon. The picture is a panel with
 * an arched top set between two vertical bars topped by circles, with two small dots and a
 * vertical centre line. The static paint method scales its path coordinates by 2.5 and fills the
 * shapes in order, each later fill painting over earlier ones, then restores g's transform from a
 * small stack. paintIcon copies the caller's Graphics, scales it to fit the width and height
 * fields against getOrigWidth and getOrigHeight, and calls paint. setDimension changes those
 * fields before the next paintIcon.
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

public class Gate implements NeonIcon {

	public boolean supportsColorFilter() {
		return false;
	}

	
    public void setColorFilter(ColorFilter colorFilter) {
        // Do nothing since we don't support color filters
    }

    /**
     * Draws on g in its own coordinates after scaling them by 2.5; nothing is kept between calls.
     * No composite is set here, so g's existing composite applies to every fill. On return g's
     * transform is restored, but the last paint and the stroke stay set on g.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // A stack of saved transforms: one push before the group's scale and one pop after it.
        // They must stay balanced, or g ends with the wrong transform.
        java.util.LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();
        transformations.push(g.getTransform());

        // _0
        {

        // Scales every path coordinate by 2.5. For example the rightmost point, x 39, lands at
        // 97.5 before paintIcon's own scaling.
        g.transform(new AffineTransform(2.5, 0, 0, 2.5, 0, 0));

        // _0_0
        {

        // Panel with sides at x 4.5 and 34.5 and bottom at y 34.5. Its top rises through curves
        // from y 9.48 at the sides to y 3.5 at x 19.5.
        shape =  new GeneralPath();
            // _0_0_0
            ((GeneralPath)shape).moveTo(4.5, 34.5);
            // _0_0_1
            ((GeneralPath)shape).lineTo(4.5, 9.48438);
            // _0_0_2
            ((GeneralPath)shape).curveTo(6.83984, 9.33203, 8.58594, 8.12109, 10.4258, 6.84766);
            // _0_0_3
            ((GeneralPath)shape).curveTo(12.8047, 5.20313, 15.2656, 3.5, 19.5, 3.5);
            // _0_0_4
            ((GeneralPath)shape).curveTo(23.7227, 3.5, 26.1641, 5.19531, 28.5273, 6.83594);
            // _0_0_5
            ((GeneralPath)shape).curveTo(30.3711, 8.11719, 32.125, 9.33203, 34.5, 9.48438);
            // _0_0_6
            ((GeneralPath)shape).lineTo(34.5, 34.5);
            // _0_0_7
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0xdff0fe));
        g.fill(shape);

        // Outline band for the panel. The inner path, from (19.5, 4), and the outer path, from
        // (19.5, 3), run in opposite directions, so GeneralPath's default non-zero winding rule
        // leaves the inner area unfilled. Only a band about one unit wide is painted over the
        // panel's edge.
        shape =  new GeneralPath();
            // _0_0_8
            ((GeneralPath)shape).moveTo(19.5, 4.0);
            // _0_0_9
            ((GeneralPath)shape).curveTo(23.5664, 4.0, 25.9414, 5.64844, 28.2422, 7.24609);
            // _0_0_10
            ((GeneralPath)shape).curveTo(30.0273, 8.48828, 31.7305, 9.66797, 34.0, 9.94141);
            // _0_0_11
            ((GeneralPath)shape).lineTo(34.0, 34.0);
            // _0_0_12
            ((GeneralPath)shape).lineTo(5.0, 34.0);
            // _0_0_13
            ((GeneralPath)shape).lineTo(5.0, 9.94141);
            // _0_0_14
            ((GeneralPath)shape).curveTo(7.23828, 9.66406, 8.93359, 8.49219, 10.7109, 7.26172);
            // _0_0_15
            ((GeneralPath)shape).curveTo(13.0273, 5.65625, 15.4219, 4.0, 19.5, 4.0);
            // _0_0_16
            ((GeneralPath)shape).moveTo(19.5, 3.0);
            // _0_0_17
            ((GeneralPath)shape).curveTo(11.4961, 3.0, 9.41016, 9.0, 4.0, 9.0);
            // _0_0_18
            ((GeneralPath)shape).lineTo(4.0, 35.0);
            // _0_0_19
            ((GeneralPath)shape).lineTo(35.0, 35.0);
            // _0_0_20
            ((GeneralPath)shape).lineTo(35.0, 9.0);
            // _0_0_21
            ((GeneralPath)shape).curveTo(29.5234, 9.0, 27.5039, 3.0, 19.5, 3.0);
            // _0_0_22
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);

        // Left bar from x 0.5 to 4.5 and y 7.5 to 37.5, with its top corners rounded by short
        // curves. It is filled before its outline so the outline covers its edge.
        shape =  new GeneralPath();
            // _0_0_23
            ((GeneralPath)shape).moveTo(0.5, 37.5);
            // _0_0_24
            ((GeneralPath)shape).lineTo(0.5, 8.0);
            // _0_0_25
            ((GeneralPath)shape).curveTo(0.5, 7.72656, 0.722656, 7.5, 1.0, 7.5);
            // _0_0_26
            ((GeneralPath)shape).lineTo(4.0, 7.5);
            // _0_0_27
            ((GeneralPath)shape).curveTo(4.27734, 7.5, 4.5, 7.72656, 4.5, 8.0);
            // _0_0_28
            ((GeneralPath)shape).lineTo(4.5, 37.5);
            // _0_0_29
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x98ccfd));
        g.fill(shape);

        // Outline of the left bar, built like the panel's: an inner rectangle 1..4 by 8..37 and an
        // outer one 0..5 by 7..38 run in opposite directions, leaving a one-unit band.
        shape =  new GeneralPath();
            // _0_0_30
            ((GeneralPath)shape).moveTo(4.0, 8.0);
            // _0_0_31
            ((GeneralPath)shape).lineTo(4.0, 37.0);
            // _0_0_32
            ((GeneralPath)shape).lineTo(1.0, 37.0);
            // _0_0_33
            ((GeneralPath)shape).lineTo(1.0, 8.0);
            // _0_0_34
            ((GeneralPath)shape).lineTo(4.0, 8.0);
            // _0_0_35
            ((GeneralPath)shape).moveTo(4.0, 7.0);
            // _0_0_36
            ((GeneralPath)shape).lineTo(1.0, 7.0);
            // _0_0_37
            ((GeneralPath)shape).curveTo(0.449219, 7.0, 0.0, 7.44922, 0.0, 8.0);
            // _0_0_38
            ((GeneralPath)shape).lineTo(0.0, 38.0);
            // _0_0_39
            ((GeneralPath)shape).lineTo(5.0, 38.0);
            // _0_0_40
            ((GeneralPath)shape).lineTo(5.0, 8.0);
            // _0_0_41
            ((GeneralPath)shape).curveTo(5.0, 7.44922, 4.55078, 7.0, 4.0, 7.0);
            // _0_0_42
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);

        // Circle centred at (2.5, 5.5) with radius 2, made of four curves; its bottom at y 7.5
        // meets the bar's top.
        shape =  new GeneralPath();
            // _0_0_43
            ((GeneralPath)shape).moveTo(4.5, 5.5);
            // _0_0_44
            ((GeneralPath)shape).curveTo(4.5, 6.60547, 3.60547, 7.5, 2.5, 7.5);
            // _0_0_45
            ((GeneralPath)shape).curveTo(1.39453, 7.5, 0.5, 6.60547, 0.5, 5.5);
            // _0_0_46
            ((GeneralPath)shape).curveTo(0.5, 4.39453, 1.39453, 3.5, 2.5, 3.5);
            // _0_0_47
            ((GeneralPath)shape).curveTo(3.60547, 3.5, 4.5, 4.39453, 4.5, 5.5);
            // _0_0_48
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x98ccfd));
        g.fill(shape);

        // Its outline: inner radius 1.5 and outer radius 2.5 around the same centre, again
        // opposite in direction, so only the ring between them is filled.
        shape =  new GeneralPath();
            // _0_0_49
            ((GeneralPath)shape).moveTo(2.5, 4.0);
            // _0_0_50
            ((GeneralPath)shape).curveTo(3.32813, 4.0, 4.0, 4.67188, 4.0, 5.5);
            // _0_0_51
            ((GeneralPath)shape).curveTo(4.0, 6.32813, 3.32813, 7.0, 2.5, 7.0);
            // _0_0_52
            ((GeneralPath)shape).curveTo(1.67188, 7.0, 1.0, 6.32813, 1.0, 5.5);
            // _0_0_53
            ((GeneralPath)shape).curveTo(1.0, 4.67188, 1.67188, 4.0, 2.5, 4.0);
            // _0_0_54
            ((GeneralPath)shape).moveTo(2.5, 3.0);
            // _0_0_55
            ((GeneralPath)shape).curveTo(1.11719, 3.0, 0.0, 4.11719, 0.0, 5.5);
            // _0_0_56
            ((GeneralPath)shape).curveTo(0.0, 6.88281, 1.11719, 8.0, 2.5, 8.0);
            // _0_0_57
            ((GeneralPath)shape).curveTo(3.88281, 8.0, 5.0, 6.88281, 5.0, 5.5);
            // _0_0_58
            ((GeneralPath)shape).curveTo(5.0, 4.11719, 3.88281, 3.0, 2.5, 3.0);
            // _0_0_59
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);

        // The right bar, its outline, circle and ring repeat the left ones shifted 34 units right:
        // x 0.5 becomes 34.5 and centre x 2.5 becomes 36.5.
        shape =  new GeneralPath();
            // _0_0_60
            ((GeneralPath)shape).moveTo(34.5, 37.5);
            // _0_0_61
            ((GeneralPath)shape).lineTo(34.5, 8.0);
            // _0_0_62
            ((GeneralPath)shape).curveTo(34.5, 7.72656, 34.7227, 7.5, 35.0, 7.5);
            // _0_0_63
            ((GeneralPath)shape).lineTo(38.0, 7.5);
            // _0_0_64
            ((GeneralPath)shape).curveTo(38.2773, 7.5, 38.5, 7.72656, 38.5, 8.0);
            // _0_0_65
            ((GeneralPath)shape).lineTo(38.5, 37.5);
            // _0_0_66
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x98ccfd));
        g.fill(shape);

        shape =  new GeneralPath();
            // _0_0_67
            ((GeneralPath)shape).moveTo(38.0, 8.0);
            // _0_0_68
            ((GeneralPath)shape).lineTo(38.0, 37.0);
            // _0_0_69
            ((GeneralPath)shape).lineTo(35.0, 37.0);
            // _0_0_70
            ((GeneralPath)shape).lineTo(35.0, 8.0);
            // _0_0_71
            ((GeneralPath)shape).lineTo(38.0, 8.0);
            // _0_0_72
            ((GeneralPath)shape).moveTo(38.0, 7.0);
            // _0_0_73
            ((GeneralPath)shape).lineTo(35.0, 7.0);
            // _0_0_74
            ((GeneralPath)shape).curveTo(34.4492, 7.0, 34.0, 7.44922, 34.0, 8.0);
            // _0_0_75
            ((GeneralPath)shape).lineTo(34.0, 38.0);
            // _0_0_76
            ((GeneralPath)shape).lineTo(39.0, 38.0);
            // _0_0_77
            ((GeneralPath)shape).lineTo(39.0, 8.0);
            // _0_0_78
            ((GeneralPath)shape).curveTo(39.0, 7.44922, 38.5508, 7.0, 38.0, 7.0);
            // _0_0_79
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);

        shape =  new GeneralPath();
            // _0_0_80
            ((GeneralPath)shape).moveTo(38.5, 5.5);
            // _0_0_81
            ((GeneralPath)shape).curveTo(38.5, 6.60547, 37.6055, 7.5, 36.5, 7.5);
            // _0_0_82
            ((GeneralPath)shape).curveTo(35.3945, 7.5, 34.5, 6.60547, 34.5, 5.5);
            // _0_0_83
            ((GeneralPath)shape).curveTo(34.5, 4.39453, 35.3945, 3.5, 36.5, 3.5);
            // _0_0_84
            ((GeneralPath)shape).curveTo(37.6055, 3.5, 38.5, 4.39453, 38.5, 5.5);
            // _0_0_85
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x98ccfd));
        g.fill(shape);

        shape =  new GeneralPath();
            // _0_0_86
            ((GeneralPath)shape).moveTo(36.5, 4.0);
            // _0_0_87
            ((GeneralPath)shape).curveTo(37.3281, 4.0, 38.0, 4.67188, 38.0, 5.5);
            // _0_0_88
            ((GeneralPath)shape).curveTo(38.0, 6.32813, 37.3281, 7.0, 36.5, 7.0);
            // _0_0_89
            ((GeneralPath)shape).curveTo(35.6719, 7.0, 35.0, 6.32813, 35.0, 5.5);
            // _0_0_90
            ((GeneralPath)shape).curveTo(35.0, 4.67188, 35.6719, 4.0, 36.5, 4.0);
            // _0_0_91
            ((GeneralPath)shape).moveTo(36.5, 3.0);
            // _0_0_92
            ((GeneralPath)shape).curveTo(35.1172, 3.0, 34.0, 4.11719, 34.0, 5.5);
            // _0_0_93
            ((GeneralPath)shape).curveTo(34.0, 6.88281, 35.1172, 8.0, 36.5, 8.0);
            // _0_0_94
            ((GeneralPath)shape).curveTo(37.8828, 8.0, 39.0, 6.88281, 39.0, 5.5);
            // _0_0_95
            ((GeneralPath)shape).curveTo(39.0, 4.11719, 37.8828, 3.0, 36.5, 3.0);
            // _0_0_96
            ((GeneralPath)shape).closePath();
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);

        // Dot centred at (23, 20) with radius 1. No setPaint comes before it, so it is filled with
        // the last paint set, 0x4788c7.
        shape =  new GeneralPath();
            // _0_0_97
            ((GeneralPath)shape).moveTo(24.0, 20.0);
            // _0_0_98
            ((GeneralPath)shape).curveTo(24.0, 20.5508, 23.5508, 21.0, 23.0, 21.0);
            // _0_0_99
            ((GeneralPath)shape).curveTo(22.4492, 21.0, 22.0, 20.5508, 22.0, 20.0);
            // _0_0_100
            ((GeneralPath)shape).curveTo(22.0, 19.4492, 22.4492, 19.0, 23.0, 19.0);
            // _0_0_101
            ((GeneralPath)shape).curveTo(23.5508, 19.0, 24.0, 19.4492, 24.0, 20.0);
            // _0_0_102
            ((GeneralPath)shape).closePath();
        g.fill(shape);

        // Second dot, centred at (16, 20), also filled with the carried-over paint.
        shape =  new GeneralPath();
            // _0_0_103
            ((GeneralPath)shape).moveTo(17.0, 20.0);
            // _0_0_104
            ((GeneralPath)shape).curveTo(17.0, 20.5508, 16.5508, 21.0, 16.0, 21.0);
            // _0_0_105
            ((GeneralPath)shape).curveTo(15.4492, 21.0, 15.0, 20.5508, 15.0, 20.0);
            // _0_0_106
            ((GeneralPath)shape).curveTo(15.0, 19.4492, 15.4492, 19.0, 16.0, 19.0);
            // _0_0_107
            ((GeneralPath)shape).curveTo(16.5508, 19.0, 17.0, 19.4492, 17.0, 20.0);
            // _0_0_108
            ((GeneralPath)shape).closePath();
        g.fill(shape);

        // Open two-point path from (19.5, 3) to (19.5, 35) down the panel's middle. It encloses no
        // area, so it is stroked rather than filled.
        shape =  new GeneralPath();
            // _0_0_109
            ((GeneralPath)shape).moveTo(19.5, 3.0);
            // _0_0_110
            ((GeneralPath)shape).lineTo(19.5, 35.0);
        // Arguments are width 1, cap 0, join 0 and miter limit 10; cap 0 and join 0 are CAP_BUTT
        // and JOIN_MITER, so the line stops exactly at y 3 and y 35. Width 1 becomes 2.5 after the
        // scale.
        g.setStroke(new BasicStroke(1f,0,0,10f));
        g.draw(shape);
    }
    // Pops the transform pushed before the 2.5 scale, returning g to the caller's transform.
    g.setTransform(transformations.pop());
    }
}


    public static int getOrigX() {
        return 0;
    }


    public static int getOrigY() {
        return 8;
    }


    /**
     * 98 and 88 are the divisors for paintIcon's scale factors, and also the default icon size.
     */
    public static int getOrigWidth() {
        return 98;
    }


    public static int getOrigHeight() {
        return 88;
    }


    /**
     * Target size in pixels, starting at 98 by 88 and replaced by setDimension.
     */
    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();

    public int getIconHeight() {
        return height;
    };

    public int getIconWidth() {
        return width;
    }

    /**
     * No checks here: a zero width or height gives a scale of 0, so nothing is visible, and a null
     * argument throws NullPointerException.
     */
    public void setDimension(Dimension d) {
        width = d.width;
        height = d.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Paints on a copy that is disposed afterwards. The antialiasing hint, the scale, and the
        // paint and stroke that paint leaves set never reach the caller's Graphics.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        // The smaller factor keeps the aspect ratio. For 49 by 49: coef1 = 0.5, coef2 ≈ 0.557, so
        // coef = 0.5, and the path point (39, 8) ends at (48.75, 6) pixels from (x, y) after both
        // scales and the origin shift.
        double coef = Math.min(coef1, coef2);
        // No clip or centring shift is applied; the picture's origin (getOrigX, getOrigY) after the
        // 2.5 scale lands at (x, y) whatever the icon's shape.
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        paint(g2d);
        g2d.dispose();
    }
}
