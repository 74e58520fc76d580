/*
 * Draws one fixed vector picture with Java2D and offers it as a resizable NeonIcon. The static
 * paint method fills twelve solid-color shapes in the drawing's own coordinates, saving the
 * Graphics2D transform before each group and restoring it after, and draws every fill at the alpha
 * it finds in the caller's source-over composite. paintIcon maps those coordinates onto the
 * current width and height: it clips to that box, scales uniformly by the smaller size ratio,
 * moves the drawing's bounds to the origin and centers it along the axis with spare room. Width
 * and height are the only instance state, and setDimension replaces them.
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
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * An instance holds only a target size; the picture and its bounds come from static members, so
 * every instance draws the same shapes.
 */
public class Disconnected implements NeonIcon {
	/**
	 * Returning false reports that the colors are fixed, which matches setColorFilter below
	 * ignoring its argument.
	 */
	@Override
	public boolean supportsColorFilter() { return false; }

	/**
	 * The filter passed in is discarded, so it has no effect on what paint draws.
	 */
	@Override
	public void setColorFilter(ColorFilter cf) { }

	/**
	 * Draws into g in drawing coordinates, where the picture spans x 0.973 to 79.027 and y 2 to
	 * 78, so the caller must set any scale or offset first. On return the transform equals the one
	 * passed in, while the composite is left as source-over at the derived alpha.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
	    Paint paint = null;
	    Stroke stroke = null;
		float origAlpha = 1.0f;
		// Only a source-over AlphaComposite passes its alpha on: at 0.5, every fill below is
		// half-transparent, while any other composite or rule leaves origAlpha at 1 and the fills
		// opaque.
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = 
				(AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// _tf0 holds the caller's transform, and restoring it at the very end undoes every
		// transform change made below.
		AffineTransform _tf0 = g.getTransform();
		// The 1.0 factor makes every one of these setComposite calls produce the same composite,
		// source-over at origAlpha.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf1 = g.getTransform();
		// Identity transforms like this one leave the matrix unchanged, so the nested save and
		// restore pairs around them only matter where a real transform is applied, as for the two
		// rotated rectangles.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf3 = g.getTransform();
		// The constructor order is m00, m10, m01, m11, m02, m12, giving a 45-degree rotation
		// (0.7071 is about cos 45) plus a shift. Worked: the rectangle's corner (30.345, 27.095)
		// maps to x = 0.7071 * (30.345 + 27.095) - 9.2654 ≈ 31.35 and y = 0.7071 * (27.095 -
		// 30.345) + 36.0044 ≈ 33.71, which lies inside the band of the darker outline that
		// follows.
		g.transform(new AffineTransform(0.7071f, -0.7071f, 0.7071f, 0.7071f, -9.2654f, 36.0044f));
		paint = new Color(255, 238, 163, 255);
		shape =  new Rectangle2D.Double(30.344999313354492, 27.094999313354492, 16.966999053955078, 4.183000087738037);
		g.setPaint(paint);
		g.fill(shape);
		// This restore is needed before the outline: its coordinates are already in unrotated
		// space, and keeping the rotation would move it off the rectangle.
		g.setTransform(_tf3);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf4 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(186, 155, 72, 255);
		// Two closed subpaths, an inner quadrilateral and an outer octagon around it, run in
		// opposite directions. Under the nonzero winding rule the fill therefore covers only the
		// band between them, and the lighter rectangle stays visible in the hole.
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(43.348, 22.416);
		((GeneralPath) shape).lineTo(45.599, 24.667);
		((GeneralPath) shape).lineTo(34.309, 35.957);
		((GeneralPath) shape).lineTo(32.058, 33.706);
		((GeneralPath) shape).lineTo(43.348, 22.416);
		((GeneralPath) shape).moveTo(43.348, 21.002);
		((GeneralPath) shape).lineTo(42.641, 21.709002);
		((GeneralPath) shape).lineTo(31.350998, 32.999);
		((GeneralPath) shape).lineTo(30.643997, 33.706);
		((GeneralPath) shape).lineTo(31.350998, 34.413002);
		((GeneralPath) shape).lineTo(33.601997, 36.664);
		((GeneralPath) shape).lineTo(34.309, 37.371002);
		((GeneralPath) shape).lineTo(35.016, 36.664);
		((GeneralPath) shape).lineTo(46.306, 25.374);
		((GeneralPath) shape).lineTo(47.013, 24.667);
		((GeneralPath) shape).lineTo(46.306, 23.96);
		((GeneralPath) shape).lineTo(44.055, 21.709);
		((GeneralPath) shape).lineTo(43.348, 21.002);
		((GeneralPath) shape).lineTo(43.348, 21.002);
		((GeneralPath) shape).closePath();
		// Filled after the rectangle so the outline sits over its edges; drawn first, the
		// rectangle would cover the inner half of the band.
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf4);
		// _tf4 and _tf2 hold the same matrix here, because every transform applied since _tf2 was
		// taken was an identity or has been undone.
		g.setTransform(_tf2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf6 = g.getTransform();
		// Same rotation with a different shift. The rectangle and outline below repeat the first
		// pair moved 11.985 units right and down, for example 42.33 - 30.345 = 55.333 - 43.348 =
		// 11.985.
		g.transform(new AffineTransform(0.7071f, -0.7071f, 0.7071f, 0.7071f, -14.2296f, 47.9907f));
		paint = new Color(255, 238, 163, 255);
		shape =  new Rectangle2D.Double(42.33000183105469, 39.08000183105469, 16.966999053955078, 4.183000087738037);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf6);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf7 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(186, 155, 72, 255);
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(55.333, 34.401);
		((GeneralPath) shape).lineTo(57.584, 36.652);
		((GeneralPath) shape).lineTo(46.294, 47.942);
		((GeneralPath) shape).lineTo(44.043, 45.691);
		((GeneralPath) shape).lineTo(55.333, 34.401);
		((GeneralPath) shape).moveTo(55.333, 32.987);
		((GeneralPath) shape).lineTo(54.626, 33.694);
		((GeneralPath) shape).lineTo(43.336, 44.984);
		((GeneralPath) shape).lineTo(42.628998, 45.691);
		((GeneralPath) shape).lineTo(43.336, 46.398003);
		((GeneralPath) shape).lineTo(45.586998, 48.649002);
		((GeneralPath) shape).lineTo(46.294, 49.356003);
		((GeneralPath) shape).lineTo(47.001, 48.649002);
		((GeneralPath) shape).lineTo(58.291, 37.359);
		((GeneralPath) shape).lineTo(58.998, 36.652);
		((GeneralPath) shape).lineTo(58.291, 35.945);
		((GeneralPath) shape).lineTo(56.04, 33.694);
		((GeneralPath) shape).lineTo(55.333, 32.987);
		((GeneralPath) shape).lineTo(55.333, 32.987);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf7);
		g.setTransform(_tf5);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf8 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf9 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf10 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Each remaining pair follows one scheme: a light fill traced along a shape's edge, then a
		// darker outline path made of an inner and an outer subpath.
		paint = new Color(176, 193, 212, 255);
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(40.509, 15.417);
		((GeneralPath) shape).lineTo(50.493, 5.4329996);
		((GeneralPath) shape).curveTo(52.384, 3.542, 54.899, 2.5, 57.574, 2.5);
		((GeneralPath) shape).curveTo(60.249004, 2.5, 62.763, 3.542, 64.655, 5.433);
		((GeneralPath) shape).lineTo(66.968, 7.7460003);
		((GeneralPath) shape).lineTo(72.008, 2.7060003);
		((GeneralPath) shape).lineTo(77.293, 7.991);
		((GeneralPath) shape).lineTo(72.253, 13.031);
		((GeneralPath) shape).lineTo(74.566, 15.344);
		((GeneralPath) shape).curveTo(76.457, 17.236, 77.499, 19.75, 77.499, 22.425);
		((GeneralPath) shape).curveTo(77.499, 25.099998, 76.457, 27.613998, 74.566,
		29.505999);
		((GeneralPath) shape).lineTo(64.582, 39.489998);
		((GeneralPath) shape).lineTo(40.509, 15.417);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf10);
		g.setTransform(_tf9);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf11 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf12 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(102, 121, 143, 255);
		// Worked: the fill above reaches y = 2.5 at its top, while this outline's subpaths start
		// at (57.574, 3.0) and (57.574, 2.0), a one-unit band centered on that edge. The same
		// half-unit offset holds for the later outlines, for example 13.019 against 12.519 and
		// 13.519.
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(57.574, 3.0);
		((GeneralPath) shape).curveTo(60.115, 3.0, 62.504, 3.99, 64.301, 5.7869997);
		((GeneralPath) shape).lineTo(66.261, 7.7469997);
		((GeneralPath) shape).lineTo(66.968, 8.4539995);
		((GeneralPath) shape).lineTo(67.675, 7.7469997);
		((GeneralPath) shape).lineTo(72.007, 3.415);
		((GeneralPath) shape).lineTo(76.58501, 7.993);
		((GeneralPath) shape).lineTo(72.253006, 12.325);
		((GeneralPath) shape).lineTo(71.546005, 13.032);
		((GeneralPath) shape).lineTo(72.253006, 13.738999);
		((GeneralPath) shape).lineTo(74.213005, 15.698999);
		((GeneralPath) shape).curveTo(77.922005, 19.407999, 77.922005, 25.444,
		74.213005, 29.153);
		((GeneralPath) shape).lineTo(64.58201, 38.783);
		((GeneralPath) shape).lineTo(41.216, 15.417);
		((GeneralPath) shape).lineTo(50.846, 5.7869997);
		((GeneralPath) shape).curveTo(52.643, 3.99, 55.033, 3.0, 57.574, 3.0);
		((GeneralPath) shape).moveTo(57.574, 2.0);
		((GeneralPath) shape).curveTo(54.883003, 2.0, 52.193, 3.026,
		50.14, 5.079);
		((GeneralPath) shape).lineTo(39.802, 15.417);
		((GeneralPath) shape).lineTo(64.583, 40.197998);
		((GeneralPath) shape).lineTo(74.921, 29.859997);
		((GeneralPath) shape).curveTo(79.027, 25.753998, 79.027, 19.096996,
		74.921, 14.990996);
		((GeneralPath) shape).lineTo(72.961, 13.030996);
		((GeneralPath) shape).lineTo(78.0, 7.992);
		((GeneralPath) shape).lineTo(72.008, 2.0);
		((GeneralPath) shape).lineTo(66.969, 7.039);
		((GeneralPath) shape).lineTo(65.009, 5.079);
		((GeneralPath) shape).curveTo(62.955, 3.026, 60.265, 2.0, 57.574, 2.0);
		((GeneralPath) shape).lineTo(57.574, 2.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf12);
		g.setTransform(_tf11);
		// These three restores unwind the nesting opened for this part, and the outermost, _tf8,
		// is the state in force before it began.
		g.setTransform(_tf8);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf13 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf14 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// This narrower fill overlaps the large piece drawn above and is painted after it, so it
		// covers that piece where the two meet.
		paint = new Color(176, 193, 212, 255);
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(32.032, 19.67);
		((GeneralPath) shape).lineTo(36.512, 15.189);
		((GeneralPath) shape).curveTo(37.891003, 13.81, 39.665, 13.019, 41.381, 13.019);
		((GeneralPath) shape).curveTo(42.638, 13.019, 43.726, 13.442, 44.525, 14.241);
		((GeneralPath) shape).lineTo(65.758, 35.474);
		((GeneralPath) shape).curveTo(66.687004, 36.403, 67.109, 37.737, 66.94601,
		39.23);
		((GeneralPath) shape).curveTo(66.77901, 40.764, 66.021, 42.276, 64.810005,
		43.487);
		((GeneralPath) shape).lineTo(60.329006, 47.967);
		((GeneralPath) shape).lineTo(32.032, 19.67);
		((GeneralPath) shape).closePath();
		// Only _tf14 is restored before the outline, which is harmless because only identity
		// transforms lie between it and _tf13.
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf14);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf15 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(102, 121, 143, 255);
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(41.382, 13.519);
		((GeneralPath) shape).curveTo(42.504, 13.519, 43.469, 13.891,
		44.172, 14.595);
		((GeneralPath) shape).lineTo(65.405, 35.828);
		((GeneralPath) shape).curveTo(66.224, 36.647, 66.596, 37.836998,
		66.45, 39.176);
		((GeneralPath) shape).curveTo(66.295, 40.597, 65.588, 42.003,
		64.457, 43.133);
		((GeneralPath) shape).lineTo(60.33, 47.26);
		((GeneralPath) shape).lineTo(32.739, 19.67);
		((GeneralPath) shape).lineTo(36.865997, 15.543);
		((GeneralPath) shape).curveTo(38.152, 14.257, 39.798, 13.519, 41.382,
		13.519);
		((GeneralPath) shape).moveTo(41.382, 12.519);
		((GeneralPath) shape).curveTo(39.61, 12.519, 37.684, 13.311,
		36.159, 14.836);
		((GeneralPath) shape).lineTo(31.325, 19.67);
		((GeneralPath) shape).lineTo(60.33, 48.675);
		((GeneralPath) shape).lineTo(65.164, 43.841);
		((GeneralPath) shape).curveTo(67.834, 41.170998, 68.258, 37.267,
		66.112, 35.121);
		((GeneralPath) shape).lineTo(44.879, 13.888);
		((GeneralPath) shape).curveTo(43.958, 12.967, 42.713, 12.519,
		41.382, 12.519);
		((GeneralPath) shape).lineTo(41.382, 12.519);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf15);
		g.setTransform(_tf13);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf16 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf17 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf18 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// The bottom-left piece mirrors the top-right one with x and y swapped: its corner
		// (15.417, 40.509) matches (40.509, 15.417) there, and (22.426, 77.5) matches (77.499,
		// 22.425).
		paint = new Color(176, 193, 212, 255);
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(22.426, 77.5);
		((GeneralPath) shape).curveTo(19.751001, 77.5, 17.237, 76.458, 15.345001,
		74.567);
		((GeneralPath) shape).lineTo(13.0320015, 72.254);
		((GeneralPath) shape).lineTo(8.088001, 77.198);
		((GeneralPath) shape).lineTo(2.8030014, 71.912994);
		((GeneralPath) shape).lineTo(7.747001, 66.968994);
		((GeneralPath) shape).lineTo(5.434001, 64.65599);
		((GeneralPath) shape).curveTo(3.542, 62.763, 2.5, 60.249, 2.5,
		57.574);
		((GeneralPath) shape).curveTo(2.5, 54.899002, 3.542, 52.385002,
		5.433, 50.493);
		((GeneralPath) shape).lineTo(15.417, 40.509);
		((GeneralPath) shape).lineTo(39.490997, 64.583);
		((GeneralPath) shape).lineTo(29.506996, 74.567);
		((GeneralPath) shape).curveTo(27.616, 76.458, 25.101, 77.5, 22.426, 77.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf18);
		g.setTransform(_tf17);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf19 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf20 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(102, 121, 143, 255);
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(15.417, 41.216);
		((GeneralPath) shape).lineTo(38.784, 64.583);
		((GeneralPath) shape).lineTo(29.154, 74.214);
		((GeneralPath) shape).curveTo(27.357, 76.01, 24.967, 77.0, 22.426,
		77.0);
		((GeneralPath) shape).curveTo(19.885002, 77.0, 17.496, 76.01, 15.699,
		74.214);
		((GeneralPath) shape).lineTo(13.739, 72.254);
		((GeneralPath) shape).lineTo(13.032001, 71.547);
		((GeneralPath) shape).lineTo(12.325001, 72.254);
		((GeneralPath) shape).lineTo(8.088, 76.49);
		((GeneralPath) shape).lineTo(3.51, 71.912);
		((GeneralPath) shape).lineTo(7.7469997, 67.675);
		((GeneralPath) shape).lineTo(8.4539995, 66.968);
		((GeneralPath) shape).lineTo(7.7469997, 66.261);
		((GeneralPath) shape).lineTo(5.7869997, 64.301);
		((GeneralPath) shape).curveTo(3.99, 62.504, 3.0, 60.115,
		3.0, 57.574);
		((GeneralPath) shape).curveTo(3.0, 55.033, 3.99, 52.644,
		5.7869997, 50.847);
		((GeneralPath) shape).lineTo(15.417, 41.216);
		((GeneralPath) shape).moveTo(15.417, 39.802);
		((GeneralPath) shape).lineTo(5.079, 50.139);
		((GeneralPath) shape).curveTo(0.97300005, 54.245,
		0.97300005, 60.902, 5.079, 65.008);
		((GeneralPath) shape).lineTo(7.039, 66.968);
		((GeneralPath) shape).lineTo(2.0950003, 71.912);
		((GeneralPath) shape).lineTo(8.087, 77.904);
		((GeneralPath) shape).lineTo(13.031, 72.96);
		((GeneralPath) shape).lineTo(14.991, 74.92);
		((GeneralPath) shape).curveTo(17.045, 76.974,
		19.735, 78.0, 22.426, 78.0);
		((GeneralPath) shape).curveTo(25.117, 78.0,
		27.807001, 76.974, 29.86, 74.921);
		((GeneralPath) shape).lineTo(40.198, 64.583);
		((GeneralPath) shape).lineTo(15.417, 39.802);
		((GeneralPath) shape).lineTo(15.417, 39.802);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf20);
		g.setTransform(_tf19);
		g.setTransform(_tf16);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf21 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf22 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// As with the upper pair, this smaller fill overlaps the bottom-left piece and is drawn
		// after it, so it covers that piece where they overlap.
		paint = new Color(176, 193, 212, 255);
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(38.605, 67.438);
		((GeneralPath) shape).curveTo(37.294, 67.438, 36.079, 66.94501,
		35.184, 66.049);
		((GeneralPath) shape).lineTo(13.951, 44.816);
		((GeneralPath) shape).curveTo(13.012, 43.877003, 12.52, 42.601,
		12.565001, 41.222);
		((GeneralPath) shape).curveTo(12.611, 39.831, 13.1970005, 38.504,
		14.216001, 37.486);
		((GeneralPath) shape).lineTo(18.014, 33.688);
		((GeneralPath) shape).lineTo(46.312, 61.986);
		((GeneralPath) shape).lineTo(42.514, 65.784);
		((GeneralPath) shape).curveTo(41.463, 66.835, 40.039, 67.438,
		38.605, 67.438);
		((GeneralPath) shape).lineTo(38.605, 67.438);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf22);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform _tf23 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(102, 121, 143, 255);
		shape =  new GeneralPath();
		((GeneralPath) shape).moveTo(18.014, 34.395);
		((GeneralPath) shape).lineTo(45.605, 61.986);
		((GeneralPath) shape).lineTo(42.161, 65.43);
		((GeneralPath) shape).curveTo(41.203, 66.388, 39.906998,
		66.937, 38.606, 66.937);
		((GeneralPath) shape).curveTo(37.429, 66.937, 36.339,
		66.495995, 35.538, 65.695);
		((GeneralPath) shape).lineTo(14.304, 44.462);
		((GeneralPath) shape).curveTo(13.464, 43.622, 13.024,
		42.477, 13.064, 41.238003);
		((GeneralPath) shape).curveTo(13.106, 39.975002, 13.64,
		38.767002, 14.569, 37.839005);
		((GeneralPath) shape).lineTo(18.014, 34.395);
		((GeneralPath) shape).moveTo(18.014, 32.981);
		((GeneralPath) shape).lineTo(13.863, 37.132);
		((GeneralPath) shape).curveTo(11.57, 39.425, 11.452,
		43.023, 13.598, 45.169);
		((GeneralPath) shape).lineTo(34.83, 66.403);
		((GeneralPath) shape).curveTo(35.857002, 67.43, 37.216003,
		67.938, 38.605003, 67.938);
		((GeneralPath) shape).curveTo(40.120003, 67.938, 41.671005,
		67.33401, 42.867004, 66.138);
		((GeneralPath) shape).lineTo(47.018005, 61.987);
		((GeneralPath) shape).lineTo(18.014, 32.981);
		((GeneralPath) shape).lineTo(18.014, 32.981);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_tf23);
		g.setTransform(_tf21);
		g.setTransform(_tf1);
		// This last restore returns g to the caller's transform, so it overrides the restores just
		// before it.
		g.setTransform(_tf0);
	}
	
	/**
	 * Left edge of the picture in drawing coordinates; with getOrigWidth it gives a right edge of
	 * 0.973 + 78.054 = 79.027. Both values appear as curveTo control points, so the box may be a
	 * little larger than the painted ink.
	 */
	public static double getOrigX() {
		return 0.9730000495910645;
	}
	
	/**
	 * Top edge; with getOrigHeight the picture spans y 2 to 78, the values where the outer outline
	 * subpaths start and end.
	 */
	public static double getOrigY() {
		return 2.0;
	}
	
	public static double getOrigWidth() {
		return 78.05400085449219;
	}
	
	public static double getOrigHeight() {
		return 76.0;
	}

	/**
	 * The default size truncates the bounds to 78 by 76 pixels, and setDimension can replace both
	 * values.
	 */
	int width = (int) getOrigWidth();
	int height = (int) getOrigHeight();

	@Override
	public int getIconHeight() {
		return (int) height;
	}

	@Override
	public int getIconWidth() {
		return (int) width;
	}

	/**
	 * Stores the new size as given, with no check; paintIcon reads it on every call. A zero width
	 * or height makes the clip empty, so nothing appears, and a null argument throws
	 * NullPointerException when its fields are read.
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing happens on a copy so that the hint, translation, clip and scale set below do not
		// reach the caller's Graphics, and the copy is disposed at the end. The cast throws
		// ClassCastException if g is not a Graphics2D.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Translation and clip come before the scale, so x, y and the clip box are in the caller's
		// pixels: the clip is exactly width by height at (x, y).
		g2d.translate(x, y);
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		// The smaller ratio keeps the aspect ratio and fits the whole drawing in the box. Worked,
		// for 156 by 100: coef1 = 156 / 78.054 ≈ 1.999 and coef2 = 100 / 76 ≈ 1.316, so coef ≈
		// 1.316 and the drawing covers about 102.7 by 100 pixels, leaving spare width.
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Applied after the scale, so the shift is in drawing units and the point (0.973, 2) lands
		// at the top-left corner of the box.
		g2d.translate(-getOrigX(), -getOrigY());
		// center the icon along the axis that has spare room
		if (coef1 != coef2) {
			// With the default 78 by 76 size, coef1 = 78 / 78.054 ≈ 0.9993 is below coef2 = 1, so
			// this branch runs and shifts down by (76 / 0.9993 - 76) / 2 ≈ 0.026 units.
			if (coef1 < coef2) {
				// Half the spare height of the requested size. It is in icon units because it
				// follows the scale.
				double extraDy = (this.height / coef - getOrigHeight()) / 2;
				g2d.translate(0, extraDy);
			} else {
				// Half the spare width of the requested size, in icon units.
				double extraDx = (this.width / coef - getOrigWidth()) / 2;
				// Continuing the 156 by 100 example: (156 / 1.316 - 78.054) / 2 ≈ 20.25 drawing
				// units, about 26.6 pixels after scaling, which is half of the 53.3 spare pixels.
				g2d.translate(extraDx, 0);
			}
		}
		// paint's own restores return the copy to the transform set up above, and the composite it
		// leaves behind goes away with the copy at dispose.
		Disconnected.paint(g2d);
		g2d.dispose();
	}

}
