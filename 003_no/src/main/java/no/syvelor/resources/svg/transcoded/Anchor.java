/*
 * Draws a fixed vector picture as a Swing icon and scales it to whatever size the caller asks for.
 * The static paint method fills seven hard-coded paths in a set order, each in a fixed colour,
 * inside a 2.5× scale, and then restores the caller's transform. paintIcon wraps that routine for
 * Swing. It works on a copy of the Graphics, moves to the icon's position and shrinks or grows the
 * drawing to the stored width and height before calling paint. The only per-instance state is that
 * width and height pair, which setDimension changes and getIconWidth/getIconHeight report.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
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

/**
 * Each instance carries only its target size. All drawing data is static, so every instance paints
 * the same picture.
 */
public class Anchor implements NeonIcon {

	/**
	 * Returns false, so callers see that the icon's colours cannot be recoloured; every fill uses
	 * a hard-coded colour.
	 */
	public boolean supportsColorFilter() {
		return false;
	}
	
    /**
     * Left empty on purpose to match supportsColorFilter returning false. A filter passed here is
     * ignored and never stored.
     */
    @Override
    public void setColorFilter(NeonIcon.ColorFilter cf) {
    }

	
	/**
	 * Assumes the graphics transform already places and scales the picture, as paintIcon does.
	 * Path coordinates run from 1 to 39 on both axes, so after the 2.5× scale the picture spans
	 * 2.5 to 97.5, a 95-unit extent. The Graphics2D paint and composite are left changed
	 * afterwards; only the transform is restored.
	 */
	public static void paint(Graphics2D g)
	{
		Shape shape = null;
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite)
		{
			AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER)
			{
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
	
		// Saves the incoming transform on a stack so the pop at the end of paint can undo the
		// scale below exactly.
		LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();
	
		transformations.push(g.getTransform());
		// Uniform 2.5× scale from path units to icon units. A path point at (20, 6) lands at (50,
		// 15) before any scaling the caller applied.
		g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, 0.0f, 0.0f));
	
		// Two circles centred on (20, 6), with radius 4 and radius 5. They are traced in opposite
		// directions, so the default non-zero winding rule leaves the inner disc empty and only a
		// ring one unit thick is filled.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(20, 2);
		((GeneralPath) shape).curveTo(22.207, 2, 24, 3.79297, 24, 6);
		((GeneralPath) shape).curveTo(24, 8.20703, 22.207, 10, 20, 10);
		((GeneralPath) shape).curveTo(17.793, 10, 16, 8.20703, 16, 6);
		((GeneralPath) shape).curveTo(16, 3.79297, 17.793, 2, 20, 2);
		((GeneralPath) shape).moveTo(20, 1);
		((GeneralPath) shape).curveTo(17.2383, 1, 15, 3.23828, 15, 6);
		((GeneralPath) shape).curveTo(15, 8.76172, 17.2383, 11, 20, 11);
		((GeneralPath) shape).curveTo(22.7617, 11, 25, 8.76172, 25, 6);
		((GeneralPath) shape).curveTo(25, 3.23828, 22.7617, 1, 20, 1);
		((GeneralPath) shape).closePath();
	
		// The same colour is reused for every outline path (the first, third, fifth and seventh
		// fills). Changing it here alone would leave the other outlines unchanged.
		g.setPaint(new Color(4688071));
	
		g.fill(shape);
	
		// A single closed outline, symmetric about x = 20, filled in a lighter fixed colour. It is
		// drawn before the outline path below so that the outline paints over its edges.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(17.4766, 35.3516);
		((GeneralPath) shape).lineTo(17.2852, 35.3281);
		((GeneralPath) shape).curveTo(6.48828, 34.0508, 4.60547, 25.0859, 4.50391, 19.5);
		((GeneralPath) shape).lineTo(5.51563, 19.5);
		((GeneralPath) shape).curveTo(5.72266, 23.3359, 8.34766, 30.1211, 17.2188, 31.3008);
		((GeneralPath) shape).lineTo(17.7539, 31.3711);
		((GeneralPath) shape).lineTo(18.5898, 17.5);
		((GeneralPath) shape).lineTo(15, 17.5);
		((GeneralPath) shape).curveTo(14.1719, 17.5, 13.5, 16.8281, 13.5, 16);
		((GeneralPath) shape).curveTo(13.5, 15.1719, 14.1719, 14.5, 15, 14.5);
		((GeneralPath) shape).lineTo(18.7695, 14.5);
		((GeneralPath) shape).lineTo(19.0781, 9.38672);
		((GeneralPath) shape).curveTo(19.1016, 8.88672, 19.5078, 8.5, 20, 8.5);
		((GeneralPath) shape).curveTo(20.4922, 8.5, 20.8984, 8.88672, 20.9219, 9.37891);
		((GeneralPath) shape).lineTo(21.2305, 14.5);
		((GeneralPath) shape).lineTo(25, 14.5);
		((GeneralPath) shape).curveTo(25.8281, 14.5, 26.5, 15.1719, 26.5, 16);
		((GeneralPath) shape).curveTo(26.5, 16.8281, 25.8281, 17.5, 25, 17.5);
		((GeneralPath) shape).lineTo(21.4102, 17.5);
		((GeneralPath) shape).lineTo(22.2461, 31.3711);
		((GeneralPath) shape).lineTo(22.7813, 31.3008);
		((GeneralPath) shape).curveTo(31.6523, 30.1172, 34.2773, 23.3359, 34.4844, 19.5);
		((GeneralPath) shape).lineTo(35.4961, 19.5);
		((GeneralPath) shape).curveTo(35.3945, 25.0859, 33.5117, 34.0508, 22.7148, 35.3281);
		((GeneralPath) shape).lineTo(22.5234, 35.3516);
		((GeneralPath) shape).lineTo(20, 38.2383);
		((GeneralPath) shape).closePath();
	
		// Order matters: each fill paints over earlier ones, so this body must come before the
		// outline filled at the third fill.
		g.setPaint(new Color(14676222));
	
		g.fill(shape);
	
		// An outline built from an inner and an outer contour traced in opposite directions, so
		// only the band between them is filled. It is painted over the body above and forms its
		// visible border.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(20, 9);
		((GeneralPath) shape).curveTo(20.2266, 9, 20.4141, 9.17578, 20.4258, 9.41406);
		((GeneralPath) shape).lineTo(20.7031, 14.0586);
		((GeneralPath) shape).lineTo(20.7617, 15);
		((GeneralPath) shape).lineTo(25, 15);
		((GeneralPath) shape).curveTo(25.5508, 15, 26, 15.4492, 26, 16);
		((GeneralPath) shape).curveTo(26, 16.5508, 25.5508, 17, 25, 17);
		((GeneralPath) shape).lineTo(20.8828, 17);
		((GeneralPath) shape).lineTo(20.9453, 18.0586);
		((GeneralPath) shape).lineTo(21.7148, 30.8672);
		((GeneralPath) shape).lineTo(21.7813, 31.9414);
		((GeneralPath) shape).lineTo(22.8477, 31.7969);
		((GeneralPath) shape).curveTo(31.6875, 30.6172, 34.5469, 24.0547, 34.9492, 20);
		((GeneralPath) shape).lineTo(34.9805, 20);
		((GeneralPath) shape).curveTo(34.7773, 25.4375, 32.7539, 33.6367, 22.6563, 34.832);
		((GeneralPath) shape).lineTo(22.2734, 34.8789);
		((GeneralPath) shape).lineTo(22.0195, 35.168);
		((GeneralPath) shape).lineTo(20, 37.4805);
		((GeneralPath) shape).lineTo(17.9805, 35.168);
		((GeneralPath) shape).lineTo(17.7266, 34.8789);
		((GeneralPath) shape).lineTo(17.3438, 34.832);
		((GeneralPath) shape).curveTo(7.24609, 33.6367, 5.22266, 25.4375, 5.01953, 20);
		((GeneralPath) shape).lineTo(5.05078, 20);
		((GeneralPath) shape).curveTo(5.45313, 24.0547, 8.3125, 30.6172, 17.1563, 31.7969);
		((GeneralPath) shape).lineTo(18.2227, 31.9414);
		((GeneralPath) shape).lineTo(18.2852, 30.8672);
		((GeneralPath) shape).lineTo(19.0586, 18.0586);
		((GeneralPath) shape).lineTo(19.1172, 17);
		((GeneralPath) shape).lineTo(15, 17);
		((GeneralPath) shape).curveTo(14.4492, 17, 14, 16.5508, 14, 16);
		((GeneralPath) shape).curveTo(14, 15.4492, 14.4492, 15, 15, 15);
		((GeneralPath) shape).lineTo(19.2383, 15);
		((GeneralPath) shape).lineTo(19.2969, 14.0586);
		((GeneralPath) shape).lineTo(19.5781, 9.40234);
		((GeneralPath) shape).curveTo(19.5859, 9.17578, 19.7734, 9, 20, 9);
		((GeneralPath) shape).moveTo(20, 8);
		((GeneralPath) shape).curveTo(19.2383, 8, 18.6133, 8.59766, 18.5781, 9.35547);
		((GeneralPath) shape).lineTo(18.2969, 14);
		((GeneralPath) shape).lineTo(15, 14);
		((GeneralPath) shape).curveTo(13.8945, 14, 13, 14.8945, 13, 16);
		((GeneralPath) shape).curveTo(13, 17.1055, 13.8945, 18, 15, 18);
		((GeneralPath) shape).lineTo(18.0586, 18);
		((GeneralPath) shape).lineTo(17.2852, 30.8086);
		((GeneralPath) shape).curveTo(8.35547, 29.6172, 6, 22.6367, 6, 19);
		((GeneralPath) shape).lineTo(4, 19);
		((GeneralPath) shape).curveTo(4, 26.4805, 6.87891, 34.6016, 17.2266, 35.8242);
		((GeneralPath) shape).lineTo(20, 39);
		((GeneralPath) shape).lineTo(22.7734, 35.8242);
		((GeneralPath) shape).curveTo(33.1211, 34.6016, 36, 26.4805, 36, 19);
		((GeneralPath) shape).lineTo(34, 19);
		((GeneralPath) shape).curveTo(34, 22.6367, 31.6445, 29.6172, 22.7148, 30.8086);
		((GeneralPath) shape).lineTo(21.9414, 18);
		((GeneralPath) shape).lineTo(25, 18);
		((GeneralPath) shape).curveTo(26.1055, 18, 27, 17.1055, 27, 16);
		((GeneralPath) shape).curveTo(27, 14.8945, 26.1055, 14, 25, 14);
		((GeneralPath) shape).lineTo(21.7031, 14);
		((GeneralPath) shape).lineTo(21.4219, 9.35547);
		((GeneralPath) shape).curveTo(21.3867, 8.59766, 20.7617, 8, 20, 8);
		((GeneralPath) shape).closePath();
	
		g.setPaint(new Color(4688071));
	
		g.fill(shape);
	
		// A small closed shape filled in another fixed colour. The path filled at the sixth fill
		// mirrors it about x = 20; for example, x = 1.52344 here matches x = 38.4766 there.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(1.52344, 21.4844);
		((GeneralPath) shape).curveTo(1.78125, 18.5625, 4.16016, 16.3359, 5, 15.6367);
		((GeneralPath) shape).curveTo(5.83984, 16.3281, 8.22266, 18.5352, 8.47656, 21.4844);
		((GeneralPath) shape).curveTo(6.45313, 21.3672, 5.29297, 20.5938, 5.28125, 20.5859);
		((GeneralPath) shape).lineTo(4.98828, 20.3867);
		((GeneralPath) shape).lineTo(4.70313, 20.5977);
		((GeneralPath) shape).curveTo(4.69141, 20.6055, 3.60938, 21.3711, 1.52344, 21.4844);
		((GeneralPath) shape).closePath();
	
		g.setPaint(new Color(11984126));
	
		g.fill(shape);
	
		// The outline band around the shape just filled, again made of opposite-direction inner
		// and outer contours. It must stay after that fill so that it draws on top.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(5.00781, 16.2969);
		((GeneralPath) shape).curveTo(5.88281, 17.0742, 7.47656, 18.75, 7.89453, 20.9258);
		((GeneralPath) shape).curveTo(6.41797, 20.7227, 5.56641, 20.1758, 5.5625, 20.1719);
		((GeneralPath) shape).lineTo(4.98047, 19.7891);
		((GeneralPath) shape).lineTo(4.41406, 20.1914);
		((GeneralPath) shape).curveTo(4.40625, 20.1953, 3.62109, 20.7383, 2.10547, 20.9297);
		((GeneralPath) shape).curveTo(2.53125, 18.7813, 4.13281, 17.0859, 5.00781, 16.2969);
		((GeneralPath) shape).moveTo(5, 15);
		((GeneralPath) shape).curveTo(5, 15, 1, 17.8828, 1, 22);
		((GeneralPath) shape).curveTo(3.64844, 22, 5, 21, 5, 21);
		((GeneralPath) shape).curveTo(5, 21, 6.47266, 22, 9, 22);
		((GeneralPath) shape).curveTo(9, 17.8398, 5, 15, 5, 15);
		((GeneralPath) shape).closePath();
	
		g.setPaint(new Color(4688071));
	
		g.fill(shape);
	
		// Mirror of the left-hand shape. Editing one side without the other breaks the left–right
		// symmetry.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(38.4766, 21.4844);
		((GeneralPath) shape).curveTo(36.3906, 21.3711, 35.3086, 20.6055, 35.2969, 20.5977);
		((GeneralPath) shape).lineTo(35.0156, 20.3945);
		((GeneralPath) shape).lineTo(34.7227, 20.5859);
		((GeneralPath) shape).curveTo(34.707, 20.5938, 33.5313, 21.3672, 31.5234, 21.4844);
		((GeneralPath) shape).curveTo(31.7773, 18.5273, 34.1563, 16.3281, 34.9961, 15.6367);
		((GeneralPath) shape).curveTo(35.8359, 16.3359, 38.2188, 18.5625, 38.4766, 21.4844);
		((GeneralPath) shape).closePath();
	
		g.setPaint(new Color(11984126));
	
		g.fill(shape);
	
		// Outline band for the right-hand shape, mirroring the left-hand band about x = 20.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(34.9961, 16.2969);
		((GeneralPath) shape).curveTo(35.8711, 17.0898, 37.4688, 18.7813, 37.8945, 20.9297);
		((GeneralPath) shape).curveTo(36.3789, 20.7383, 35.5977, 20.1992, 35.5938, 20.1953);
		((GeneralPath) shape).lineTo(35.0273, 19.7852);
		((GeneralPath) shape).lineTo(34.4453, 20.168);
		((GeneralPath) shape).curveTo(34.4336, 20.1758, 33.5859, 20.7227, 32.1055, 20.9258);
		((GeneralPath) shape).curveTo(32.5273, 18.7617, 34.1211, 17.0781, 34.9961, 16.2969);
		((GeneralPath) shape).moveTo(35, 15);
		((GeneralPath) shape).curveTo(35, 15, 31, 17.8398, 31, 22);
		((GeneralPath) shape).curveTo(33.5273, 22, 35, 21, 35, 21);
		((GeneralPath) shape).curveTo(35, 21, 36.3516, 22, 39, 22);
		((GeneralPath) shape).curveTo(39, 17.8828, 35, 15, 35, 15);
		((GeneralPath) shape).closePath();
	
		g.setPaint(new Color(4688071));
	
		g.fill(shape);
	
		// Pops the transform saved at the start, so the caller's Graphics2D ends with its original
		// transform. Any early exit between push and pop would leave the 2.5× scale in place.
		g.setTransform(transformations.pop());
	}

	public static int getOrigX()
	{
		return 3;
	}

	public static int getOrigY()
	{
		return 3;
	}

	/**
	 * The reference size that paintIcon divides by. It matches the 95-unit extent of the scaled
	 * paths. getOrigHeight below uses the same value.
	 */
	public static int getOrigWidth()
	{
		return 95;
	}

	public static int getOrigHeight()
	{
		return 95;
	}

    
    /**
     * Starts at the reference size, so a new icon reports 95×95 and paintIcon scales by exactly 1.
     */
    int width = getOrigWidth();
    int height = getOrigHeight();
	
	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}
	
	/**
	 * Only stores the values; the next paintIcon uses them. A null argument throws
	 * NullPointerException. A zero width or height makes the scale factor 0, so nothing visible is
	 * drawn.
	 */
	public void setDimension(Dimension dimension) {
		width = dimension.width;
		height = dimension.height;
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the antialiasing hint, translation and scale set here do not leak
		// into the caller's Graphics. The cast requires a Graphics2D and otherwise throws
		// ClassCastException.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(
				RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Translates before scaling, so x and y stay in unscaled device units.
		g2d.translate(x, y);
		
		// Takes the smaller of the two ratios to keep the aspect ratio, so the picture fits inside
		// the box. For example, a 48×32 size gives 48/95 ≈ 0.505 and 32/95 ≈ 0.337; 0.337 is used,
		// so the drawing fills the height and leaves unused width on the right.
		double coef1 = (double) this.width / (double) this.getOrigWidth();
		double coef2 = (double) this.height / (double) this.getOrigHeight();
		double coef = Math.min(coef1, coef2);
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		
		paint(g2d);
		// Releases the copy made above; the caller's Graphics is left untouched.
		g2d.dispose();
	}

}
