/*
 * Draws a fixed vector picture with Java2D and exposes it as a NeonIcon that can be painted at any
 * requested size. The static paint method fills six paths in a fixed order at their native
 * coordinates, which lie within the square from (2,2) to (78,78), and the getOrig methods report
 * that box. paintIcon copies the caller's Graphics, fits the box into the icon's current width and
 * height by uniform scaling, and hands the prepared context to paint. setDimension changes the
 * size used by later paintIcon calls, while the shapes and colors themselves never change.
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

@SuppressWarnings("unused")
public class Connected implements NeonIcon {

	/**
	 * Reports that the fills cannot be recolored by a filter; every color in paint is a fixed
	 * Color constant.
	 */
	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	/**
	 * Accepts the filter and discards it, which matches supportsColorFilter returning false.
	 */
	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	/**
	 * Paints in native units, so callers must already have scaled and translated g, as paintIcon
	 * does. For each of three pieces a lighter body is filled and then a darker path is filled
	 * over it, so later fills cover earlier ones where they overlap. Each group sets an SRC_OVER
	 * composite carrying the caller's alpha and saves the transform before applying its own
	 * matrix, restoring it afterward, so the transform on return equals the one on entry.
	 */
	@SuppressWarnings("unused")
	public static void paint(Graphics2D g) {
		// Reassigned for every fill; each piece gets a new GeneralPath and a new Color.
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// Inherited opacity stays 1.0 unless the incoming composite is an SRC_OVER AlphaComposite,
		// whose alpha is then reused. For example, a caller that set SRC_OVER at 0.5 gets every
		// fill at half opacity, while any other rule or composite class leaves the fills opaque.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		// Saved so the last line can put the caller's transform back after all the nested saves
		// and restores in between.
		AffineTransform defaultTransform = g.getTransform();

		// Every matrix applied in this method is the identity, so the drawing stays in the
		// coordinates the caller set up.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans20 = g.getTransform();
		// A translation of -0.0 is still the identity.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans21 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans22 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans23 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Upper-right piece: a lighter body that the next fill outlines.
		paint = new Color(176, 193, 212, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(32.461, 23.434);
		((GeneralPath) shape).lineTo(42.458, 13.436);
		((GeneralPath) shape).curveTo(44.352, 11.542, 46.870, 10.499, 49.548, 10.499);
		((GeneralPath) shape).curveTo(52.226, 10.499, 54.744, 11.542, 56.638, 13.436);
		((GeneralPath) shape).lineTo(58.954002, 15.752);
		((GeneralPath) shape).lineTo(72.0, 2.707);
		((GeneralPath) shape).lineTo(77.293, 8.0);
		((GeneralPath) shape).lineTo(64.247, 21.046);
		((GeneralPath) shape).lineTo(66.563, 23.362);
		((GeneralPath) shape).curveTo(68.457, 25.256, 69.5, 27.774, 69.5, 30.452);
		((GeneralPath) shape).curveTo(69.5, 33.13, 68.457, 35.648, 66.563, 37.542);
		((GeneralPath) shape).lineTo(56.566, 47.539);
		((GeneralPath) shape).lineTo(32.461, 23.434);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		// Restores run in the reverse order of the saves; every saved matrix here equals the entry
		// transform, so each restore yields the same transform.
		g.setTransform(trans23);
		g.setTransform(trans22);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans24 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans25 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Darker path for the upper-right piece: one subpath traces an inner contour, and a second
		// one starting at (72,2) traces the outer contour before closing.
		paint = new Color(102, 121, 143, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(72.0, 3.414);
		((GeneralPath) shape).lineTo(76.586, 8.0);
		((GeneralPath) shape).lineTo(64.247, 20.339);
		((GeneralPath) shape).lineTo(63.54, 21.046001);
		((GeneralPath) shape).lineTo(64.247, 21.753002);
		((GeneralPath) shape).lineTo(66.209, 23.715002);
		((GeneralPath) shape).curveTo(69.923996, 27.430002, 69.923996, 33.474003, 66.209, 37.188004);
		((GeneralPath) shape).lineTo(56.565, 46.832005);
		((GeneralPath) shape).lineTo(33.168, 23.434);
		((GeneralPath) shape).lineTo(42.812, 13.79);
		((GeneralPath) shape).curveTo(44.611, 11.991, 47.004, 11.0, 49.549, 11.0);
		((GeneralPath) shape).curveTo(52.094, 11.0, 54.486, 11.991, 56.286, 13.79);
		((GeneralPath) shape).lineTo(58.249, 15.752);
		((GeneralPath) shape).lineTo(58.956, 16.459);
		((GeneralPath) shape).lineTo(59.663002, 15.752);
		((GeneralPath) shape).lineTo(72.0, 3.414);
		((GeneralPath) shape).moveTo(72.0, 2.0);
		((GeneralPath) shape).lineTo(58.954, 15.046);
		((GeneralPath) shape).lineTo(56.990997, 13.084);
		((GeneralPath) shape).curveTo(54.936, 11.028, 52.242, 10.0, 49.548, 10.0);
		((GeneralPath) shape).curveTo(46.854, 10.0, 44.16, 11.028, 42.104, 13.083);
		((GeneralPath) shape).lineTo(31.754, 23.434);
		((GeneralPath) shape).lineTo(56.566, 48.246002);
		((GeneralPath) shape).lineTo(66.917, 37.895004);
		((GeneralPath) shape).curveTo(71.028, 33.784004, 71.028, 27.119003, 66.917, 23.008003);
		((GeneralPath) shape).lineTo(64.955, 21.046003);
		((GeneralPath) shape).lineTo(78.0, 8.0);
		((GeneralPath) shape).lineTo(72.0, 2.0);
		((GeneralPath) shape).lineTo(72.0, 2.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(trans25);
		g.setTransform(trans24);
		// Returns to the transform saved before the first group so the middle piece starts from
		// the same base.
		g.setTransform(trans21);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans26 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans27 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Middle piece: a lighter band lying along the diagonal between the two end pieces.
		paint = new Color(176, 193, 212, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(24.505, 27.16);
		((GeneralPath) shape).lineTo(28.991999, 22.673);
		((GeneralPath) shape).curveTo(30.373, 21.292, 32.149998, 20.5, 33.868, 20.5);
		((GeneralPath) shape).curveTo(35.127, 20.5, 36.215, 20.923, 37.016, 21.723999);
		((GeneralPath) shape).lineTo(58.276, 42.984);
		((GeneralPath) shape).curveTo(59.206, 43.914, 59.629, 45.25, 59.466, 46.745003);
		((GeneralPath) shape).curveTo(59.299, 48.282, 58.539, 49.795002, 57.327, 51.008003);
		((GeneralPath) shape).lineTo(52.84, 55.495003);
		((GeneralPath) shape).lineTo(24.505, 27.16);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(trans27);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans28 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Darker path for the middle band, again an inner contour followed by an outer one that
		// starts at (33.868,20).
		paint = new Color(102, 121, 143, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(33.868, 21.0);
		((GeneralPath) shape).curveTo(34.991, 21.0, 35.958, 21.373, 36.663002, 22.077);
		((GeneralPath) shape).lineTo(57.923004, 43.336998);
		((GeneralPath) shape).curveTo(58.744003, 44.157997, 59.115005, 45.349, 58.970005, 46.690998);
		((GeneralPath) shape).curveTo(58.815006, 48.114, 58.106007, 49.522, 56.974007, 50.654);
		((GeneralPath) shape).lineTo(52.841007, 54.787);
		((GeneralPath) shape).lineTo(25.213, 27.16);
		((GeneralPath) shape).lineTo(29.345999, 23.027);
		((GeneralPath) shape).curveTo(30.634, 21.739, 32.282, 21.0, 33.868, 21.0);
		((GeneralPath) shape).moveTo(33.868, 20.0);
		((GeneralPath) shape).curveTo(32.094, 20.0, 30.165, 20.793, 28.639, 22.319);
		((GeneralPath) shape).lineTo(23.799, 27.159);
		((GeneralPath) shape).lineTo(52.84, 56.201);
		((GeneralPath) shape).lineTo(57.68, 51.361);
		((GeneralPath) shape).curveTo(60.353, 48.688, 60.778, 44.779, 58.629, 42.63);
		((GeneralPath) shape).lineTo(37.37, 21.37);
		((GeneralPath) shape).curveTo(36.448, 20.448, 35.201, 20.0, 33.868, 20.0);
		((GeneralPath) shape).lineTo(33.868, 20.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(trans28);
		g.setTransform(trans26);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans29 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans30 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans31 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Lower-left piece, the mirror of the first across the diagonal: its points are those of
		// the upper-right body with x and y swapped, so (32.461,23.434) becomes (23.434,32.461)
		// and (72,2.707) becomes (2.707,72).
		paint = new Color(176, 193, 212, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(2.707, 72.0);
		((GeneralPath) shape).lineTo(15.752999, 58.954002);
		((GeneralPath) shape).lineTo(13.436999, 56.638);
		((GeneralPath) shape).curveTo(11.542999, 54.744, 10.499999, 52.226, 10.499999, 49.548);
		((GeneralPath) shape).curveTo(10.499999, 46.869, 11.542999, 44.352, 13.436999, 42.458);
		((GeneralPath) shape).lineTo(23.433998, 32.461);
		((GeneralPath) shape).lineTo(47.538998, 56.565998);
		((GeneralPath) shape).lineTo(37.542, 66.562996);
		((GeneralPath) shape).curveTo(35.648, 68.45699, 33.13, 69.49999, 30.452, 69.49999);
		((GeneralPath) shape).curveTo(27.772999, 69.49999, 25.256, 68.45699, 23.362, 66.562996);
		((GeneralPath) shape).lineTo(21.046, 64.246994);
		((GeneralPath) shape).lineTo(8.0, 77.293);
		((GeneralPath) shape).lineTo(2.707, 72.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(trans31);
		g.setTransform(trans30);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans32 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans33 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Darker path for the lower-left piece; like its body, it mirrors the upper-right outline
		// across the diagonal.
		paint = new Color(102, 121, 143, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(23.434, 33.168);
		((GeneralPath) shape).lineTo(46.832, 56.566);
		((GeneralPath) shape).lineTo(37.188, 66.21);
		((GeneralPath) shape).curveTo(35.389, 68.009, 32.997, 69.0, 30.452, 69.0);
		((GeneralPath) shape).curveTo(27.907, 69.0, 25.515, 68.009, 23.715, 66.21);
		((GeneralPath) shape).lineTo(21.753, 64.248);
		((GeneralPath) shape).lineTo(21.046, 63.541);
		((GeneralPath) shape).lineTo(20.338999, 64.248);
		((GeneralPath) shape).lineTo(8.0, 76.586);
		((GeneralPath) shape).lineTo(3.414, 72.0);
		((GeneralPath) shape).lineTo(15.753, 59.661);
		((GeneralPath) shape).lineTo(16.460001, 58.954);
		((GeneralPath) shape).lineTo(15.753001, 58.246998);
		((GeneralPath) shape).lineTo(13.791001, 56.284996);
		((GeneralPath) shape).curveTo(11.991, 54.485, 11.0, 52.093, 11.0, 49.548);
		((GeneralPath) shape).curveTo(11.0, 47.003002, 11.991, 44.611, 13.79, 42.811);
		((GeneralPath) shape).lineTo(23.434, 33.168);
		((GeneralPath) shape).moveTo(23.434, 31.754);
		((GeneralPath) shape).lineTo(13.083, 42.104);
		((GeneralPath) shape).curveTo(8.972, 46.215, 8.972, 52.88, 13.083, 56.991);
		((GeneralPath) shape).lineTo(15.045, 58.953003);
		((GeneralPath) shape).lineTo(2.0, 72.0);
		((GeneralPath) shape).lineTo(8.0, 78.0);
		((GeneralPath) shape).lineTo(21.046, 64.954);
		((GeneralPath) shape).lineTo(23.008, 66.916);
		((GeneralPath) shape).curveTo(25.064, 68.972, 27.758, 70.0, 30.452, 70.0);
		((GeneralPath) shape).curveTo(33.146, 70.0, 35.84, 68.972, 37.896, 66.917);
		((GeneralPath) shape).lineTo(48.247, 56.566);
		((GeneralPath) shape).lineTo(23.434, 31.754);
		((GeneralPath) shape).lineTo(23.434, 31.754);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(trans33);
		g.setTransform(trans32);
		g.setTransform(trans29);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans34 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans35 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Another lighter band parallel to the first one; its corners (26.034,25.63) and
		// (54.369,53.965) differ by 28.335 on both axes, so they lie on a line of slope 1.
		paint = new Color(176, 193, 212, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(46.652, 59.425);
		((GeneralPath) shape).curveTo(45.339, 59.425, 44.122, 58.931, 43.226, 58.034);
		((GeneralPath) shape).lineTo(21.966002, 36.774002);
		((GeneralPath) shape).curveTo(21.026001, 35.834003, 20.533, 34.555, 20.578001, 33.175003);
		((GeneralPath) shape).curveTo(20.624, 31.782003, 21.211, 30.453003, 22.231, 29.433002);
		((GeneralPath) shape).lineTo(26.034, 25.630003);
		((GeneralPath) shape).lineTo(54.369, 53.965004);
		((GeneralPath) shape).lineTo(50.565998, 57.768005);
		((GeneralPath) shape).curveTo(49.513, 58.822, 48.086, 59.425, 46.652, 59.425);
		((GeneralPath) shape).lineTo(46.652, 59.425);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(trans35);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform trans36 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Darker path for that band, inner contour first and then the outer one from
		// (26.034,24.924).
		paint = new Color(102, 121, 143, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(26.034, 26.339);
		((GeneralPath) shape).lineTo(53.662003, 53.967003);
		((GeneralPath) shape).lineTo(50.213, 57.416004);
		((GeneralPath) shape).curveTo(49.254, 58.375004, 47.956, 58.926003, 46.653, 58.926003);
		((GeneralPath) shape).curveTo(45.474, 58.926003, 44.382, 58.484, 43.58, 57.682003);
		((GeneralPath) shape).lineTo(22.320002, 36.422005);
		((GeneralPath) shape).curveTo(21.478, 35.580006, 21.038002, 34.434006, 21.078001, 33.193005);
		((GeneralPath) shape).curveTo(21.12, 31.928005, 21.655, 30.719006, 22.585001, 29.788004);
		((GeneralPath) shape).lineTo(26.034, 26.339);
		((GeneralPath) shape).moveTo(26.034, 24.924);
		((GeneralPath) shape).lineTo(21.878, 29.081);
		((GeneralPath) shape).curveTo(19.582, 31.376999, 19.464, 34.979, 21.612, 37.128);
		((GeneralPath) shape).lineTo(42.872, 58.388);
		((GeneralPath) shape).curveTo(43.9, 59.416, 45.261, 59.925, 46.652, 59.925);
		((GeneralPath) shape).curveTo(48.169, 59.925, 49.722, 59.32, 50.919, 58.121998);
		((GeneralPath) shape).lineTo(55.074997, 53.964996);
		((GeneralPath) shape).lineTo(26.034, 24.924);
		((GeneralPath) shape).lineTo(26.034, 24.924);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(trans36);
		g.setTransform(trans34);
		// Unwinds to the outermost save and then to the caller's transform, so the transform ends
		// exactly as it was on entry.
		g.setTransform(trans20);
		g.setTransform(defaultTransform);
	}

	/**
	 * Native origin of the drawing: the leftmost and topmost points used are at 2, for example
	 * (2,72) and (72,2).
	 */
	public static double getOrigX() {
		return 2.0;
	}

	public static double getOrigY() {
		return 2.0;
	}

	/**
	 * Native width, 78 minus 2; it equals getOrigHeight, so the box is square.
	 */
	public static double getOrigWidth() {
		return 76.0;
	}

	public static double getOrigHeight() {
		return 76.0;
	}

	/**
	 * Current icon size in pixels, starting at the native 76 by 76 until setDimension changes it;
	 * the getIcon methods report these values and paintIcon scales the drawing to them.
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
	 * Only stores the new size and repaints nothing; a null argument throws NullPointerException
	 * on the field read. A zero width or height gives a zero scale and an empty clip in paintIcon,
	 * so nothing is drawn.
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Translating before scaling keeps x and y in device pixels.
		g2d.translate(x, y);

		// Per-axis scale factors; the smaller one is used for both axes so the drawing keeps its
		// proportions. Example: a 38 by 76 icon gives 0.5 and 1.0, so coef is 0.5 and the 76-unit
		// box becomes 38 by 38 pixels at the top-left.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is set in pixel units, before scaling, so nothing is drawn outside the icon's
		// width by height area.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Applied after scaling, so the offset is in native units: point (2,2) lands on the icon's
		// corner and (78,78) lands at 76 times coef.
		g2d.translate(-getOrigX(), -getOrigY());
		// Centering step for a non-square box; because getOrigWidth and getOrigHeight are both 76,
		// extraDy and extraDx always compute to 0, so the picture stays at the start of the longer
		// axis.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		// At this point g2d maps native coordinates to pixels, which is what paint expects.
		paint(g2d);

		g2d.dispose();
	}

}
