/*
 * Draws a fixed vector icon with Java2D and exposes it as a NeonIcon whose size can be changed.
 * The static paint method fills a series of hard-coded paths given in source coordinates. Each
 * path sits inside a chain of save, transform and restore steps on the graphics transform, and the
 * caller's transform is put back at the end. paintIcon scales those coordinates to the instance's
 * width and height, keeping the aspect ratio, and shifts the origin so the drawing's bounding box
 * starts at the icon's position. The width and height fields are the only per-instance state:
 * setDimension changes them, and later paintIcon calls read them.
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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * The drawing itself is static and shared by every instance; an instance only carries the target
 * size used when painting it as an icon.
 */
public class Settings
	implements NeonIcon
{
	@Override
	public boolean supportsColorFilter()
	{
		// Colour filtering is reported as unsupported, so the drawing always uses the hard-coded
		// colours below.
		return false;
	}

	/**
	 * The argument is ignored, which matches supportsColorFilter returning false.
	 */
	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
	}

	/**
	 * Paints the transcoded SVG image on the specified graphics context. You
	 * can install a custom transformation on the graphics context to scale the
	 * image.
	 * 
	 * @param g
	 *            Graphics context.
	 */
	public static void paint(Graphics2D g)
	{
		// These three locals are reassigned for every layer, and each layer sets them before use,
		// so no value carries over from one layer to the next.
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// The caller's opacity is kept only when its composite is an AlphaComposite with rule
		// SRC_OVER. For example, a caller alpha of 0.5 draws every layer at 0.5, while any other
		// rule or composite class draws fully opaque.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite)
		{
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER)
				origAlpha = origAlphaComposite.getAlpha();
		}
		// Snapshot of the caller's transform, reinstated as the very last step so the caller's
		// coordinate system is unchanged after painting.
		AffineTransform _defaultTransform_ = g.getTransform();
		// Every group sets SRC_OVER with opacity 1.0 times origAlpha, so all layers share the same
		// opacity.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_6_1 = g.getTransform();
		// These nested transforms are identity matrices, since a translation of -0.0 moves
		// nothing, so source coordinates reach g unchanged. Each getTransform just before one is
		// the snapshot that is restored after the group.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_6_2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_6_3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// First layer, a light fill: an eight-vertex polygon running diagonally from near (2.6,
		// 2.6) to near (45.3, 45.3).
		paint = new Color(176, 193, 212, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(15.868, 21.961);
		((GeneralPath) shape).lineTo(9.133, 19.715);
		((GeneralPath) shape).lineTo(2.63, 8.876);
		((GeneralPath) shape).lineTo(8.876, 2.63);
		((GeneralPath) shape).lineTo(19.715, 9.133);
		((GeneralPath) shape).lineTo(21.961, 15.868);
		((GeneralPath) shape).lineTo(45.293, 39.201);
		((GeneralPath) shape).lineTo(39.201, 45.293);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		// setTransform replaces the whole matrix, so this returns to the state saved just before
		// this layer's transform.
		g.setTransform(_transform_6_3);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_8_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_8_2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Outline of the first layer. The inner and outer subpaths run in opposite directions, so
		// under GeneralPath's default non-zero winding rule only the band between them is filled.
		paint = new Color(102, 121, 143, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(8.954, 3.259);
		((GeneralPath) shape).lineTo(19.299, 9.466);
		((GeneralPath) shape).lineTo(21.448, 15.914);
		((GeneralPath) shape).lineTo(21.523, 16.138);
		((GeneralPath) shape).lineTo(21.69, 16.305);
		((GeneralPath) shape).lineTo(44.586, 39.201);
		((GeneralPath) shape).lineTo(39.200996, 44.586);
		((GeneralPath) shape).lineTo(16.305, 21.69);
		((GeneralPath) shape).lineTo(16.138, 21.523);
		((GeneralPath) shape).lineTo(15.9140005, 21.448);
		((GeneralPath) shape).lineTo(9.466001, 19.299);
		((GeneralPath) shape).lineTo(3.259, 8.954);
		((GeneralPath) shape).lineTo(8.954, 3.259);
		((GeneralPath) shape).moveTo(8.799, 2.0);
		((GeneralPath) shape).lineTo(2.0, 8.799);
		((GeneralPath) shape).lineTo(8.799, 20.131);
		((GeneralPath) shape).lineTo(15.598, 22.397001);
		((GeneralPath) shape).lineTo(39.201, 46.0);
		((GeneralPath) shape).lineTo(46.0, 39.201);
		((GeneralPath) shape).lineTo(22.397, 15.598);
		((GeneralPath) shape).lineTo(20.130999, 8.799);
		((GeneralPath) shape).lineTo(8.799, 2.0);
		((GeneralPath) shape).lineTo(8.799, 2.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		// Each setTransform is absolute, so in a run of restores the last call decides the
		// resulting transform; the run steps back out through the nested groups in reverse order.
		g.setTransform(_transform_1_8_2);
		g.setTransform(_transform_1_8_1);
		g.setTransform(_transform_6_2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_9_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_9_2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_9_3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Pink fill of a bar from about (36.7, 48.4) to (77.5, 77.5) with a rounded end around
		// (69, 69); it is drawn after the first layers, so it paints over them where they overlap.
		paint = new Color(247, 143, 143, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(69.067, 77.5);
		((GeneralPath) shape).curveTo(66.798004, 77.5, 64.671005, 76.612, 63.076, 75.001);
		((GeneralPath) shape).lineTo(36.707, 48.417);
		((GeneralPath) shape).lineTo(48.691, 36.552002);
		((GeneralPath) shape).lineTo(75.06, 63.136);
		((GeneralPath) shape).curveTo(76.645, 64.736, 77.510994, 66.858, 77.5, 69.11);
		((GeneralPath) shape).curveTo(77.489, 71.363, 76.602, 73.476, 75.001, 75.06);
		((GeneralPath) shape).curveTo(73.411, 76.634, 71.304, 77.5, 69.067, 77.5);
		((GeneralPath) shape).curveTo(69.068, 77.5, 69.068, 77.5, 69.067, 77.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_transform_1_9_3);
		g.setTransform(_transform_1_9_2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_10_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_10_2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Dark red outline of that bar, built as an inner and an outer subpath of opposite
		// direction, like the first outline.
		paint = new Color(199, 67, 67, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(48.688, 37.258);
		((GeneralPath) shape).lineTo(74.704, 63.486);
		((GeneralPath) shape).curveTo(76.195, 64.992, 77.01, 66.988, 77.0, 69.106);
		((GeneralPath) shape).curveTo(76.99, 71.22401, 76.155, 73.213005, 74.649, 74.703);
		((GeneralPath) shape).curveTo(73.154, 76.185, 71.172, 77.0, 69.068, 77.0);
		((GeneralPath) shape).curveTo(66.934, 77.0, 64.932, 76.165, 63.43, 74.648);
		((GeneralPath) shape).lineTo(37.415, 48.421);
		((GeneralPath) shape).lineTo(48.688, 37.258);
		((GeneralPath) shape).moveTo(48.695, 35.845);
		((GeneralPath) shape).lineTo(36.0, 48.414);
		((GeneralPath) shape).lineTo(62.72, 75.352005);
		((GeneralPath) shape).curveTo(64.467, 77.117, 66.767, 78.0, 69.068, 78.0);
		((GeneralPath) shape).curveTo(71.339005, 78.0, 73.611, 77.139, 75.353, 75.415);
		((GeneralPath) shape).curveTo(78.857994, 71.944, 78.885994, 66.288, 75.41499, 62.783);
		((GeneralPath) shape).lineTo(48.695, 35.845);
		((GeneralPath) shape).lineTo(48.695, 35.845);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_transform_1_10_2);
		g.setTransform(_transform_1_10_1);
		g.setTransform(_transform_1_9_1);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_11_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_11_2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Light fill of a second diagonal bar with a rounded end near (13, 70). The second subpath
		// is a circle of radius 3.5 around (13, 67) that runs opposite to the outer contour, so it
		// leaves a round hole there.
		paint = new Color(220, 213, 242, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(12.87, 77.5);
		((GeneralPath) shape).curveTo(10.080999, 77.5, 7.4639997, 76.408, 5.501, 74.427);
		((GeneralPath) shape).curveTo(1.4790001, 70.364, 1.5109999, 63.784004, 5.573, 59.761);
		((GeneralPath) shape).lineTo(40.700996, 24.897003);
		((GeneralPath) shape).lineTo(55.292995, 39.634003);
		((GeneralPath) shape).lineTo(20.166, 74.5);
		((GeneralPath) shape).curveTo(18.212, 76.435, 15.621, 77.5, 12.87, 77.5);
		((GeneralPath) shape).curveTo(12.87, 77.5, 12.871, 77.5, 12.87, 77.5);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(13.0, 63.5);
		((GeneralPath) shape).curveTo(11.079, 63.5, 9.509, 65.062, 9.5, 66.983);
		((GeneralPath) shape).curveTo(9.495, 67.918, 9.855, 68.797005, 10.5130005, 69.462006);
		((GeneralPath) shape).curveTo(11.1710005, 70.12601, 12.048, 70.494, 12.984, 70.49901);
		((GeneralPath) shape).curveTo(14.922, 70.49901, 16.492, 68.93701, 16.501, 67.01601);
		((GeneralPath) shape).curveTo(16.505999, 66.08101, 16.146, 65.202, 15.487999, 64.537);
		((GeneralPath) shape).curveTo(14.829999, 63.873, 13.952999, 63.505, 13.016999, 63.500004);
		((GeneralPath) shape).lineTo(13.0, 63.500004);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_transform_1_11_2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_6_2_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Outline for that bar. The first and third subpaths bound the bar's edge, and the circles
		// of radius 4 and 3 around (13, 67) run in opposite directions, so a ring is filled around
		// the hole.
		paint = new Color(139, 117, 161, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(40.697, 25.604);
		((GeneralPath) shape).lineTo(54.586, 39.631);
		((GeneralPath) shape).lineTo(19.815, 74.143);
		((GeneralPath) shape).curveTo(17.954, 75.986, 15.488, 77.0, 12.87, 77.0);
		((GeneralPath) shape).curveTo(10.215, 77.0, 7.724, 75.961, 5.856, 74.075);
		((GeneralPath) shape).curveTo(2.027, 70.208, 2.0579998, 63.946, 5.926, 60.115997);
		((GeneralPath) shape).lineTo(40.697, 25.604);
		((GeneralPath) shape).moveTo(12.998, 71.0);
		((GeneralPath) shape).lineTo(13.0, 71.0);
		((GeneralPath) shape).curveTo(15.195, 71.0, 16.989, 69.214, 16.999, 67.02);
		((GeneralPath) shape).curveTo(17.004, 65.951996, 16.593, 64.945, 15.841001, 64.186);
		((GeneralPath) shape).curveTo(15.089001, 63.427, 14.087001, 63.005997, 12.998001, 62.999996);
		((GeneralPath) shape).curveTo(10.805, 63.0, 9.011, 64.786, 9.0, 66.98);
		((GeneralPath) shape).curveTo(8.995, 68.048004, 9.406, 69.055, 10.158, 69.814);
		((GeneralPath) shape).curveTo(10.91, 70.573006, 11.912, 70.994, 12.98, 71.0);
		((GeneralPath) shape).lineTo(12.998, 71.0);
		((GeneralPath) shape).moveTo(40.704, 24.189);
		((GeneralPath) shape).lineTo(5.222, 59.406);
		((GeneralPath) shape).curveTo(0.9560003, 63.629997, 0.92199993, 70.513, 5.146, 74.779);
		((GeneralPath) shape).curveTo(7.271, 76.925, 10.071, 78.0, 12.87, 78.0);
		((GeneralPath) shape).curveTo(15.634, 78.0, 18.397999, 76.953, 20.518, 74.854004);
		((GeneralPath) shape).lineTo(56.0, 39.637);
		((GeneralPath) shape).lineTo(40.704, 24.189);
		((GeneralPath) shape).lineTo(40.704, 24.189);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(13.0, 70.0);
		((GeneralPath) shape).curveTo(12.995, 70.0, 12.99, 70.0, 12.985, 70.0);
		((GeneralPath) shape).curveTo(11.328, 69.992, 9.992, 68.642, 10.0, 66.985);
		((GeneralPath) shape).curveTo(10.008, 65.333, 11.35, 64.0, 13.0, 64.0);
		((GeneralPath) shape).curveTo(13.005, 64.0, 13.01, 64.0, 13.015, 64.0);
		((GeneralPath) shape).curveTo(14.672, 64.008, 16.008, 65.358, 16.0, 67.015);
		((GeneralPath) shape).curveTo(15.992, 68.666, 14.65, 70.0, 13.0, 70.0);
		((GeneralPath) shape).lineTo(13.0, 70.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_transform_6_2_1);
		g.setTransform(_transform_1_11_1);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_6_3_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_6_3_2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Light fill of the large rounded shape at the top right. The straight run through (51.3,
		// 16.8), (54.4, 25.6) and (63.2, 28.7) cuts a notch into its outline.
		paint = new Color(220, 213, 242, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(61.104, 41.552);
		((GeneralPath) shape).curveTo(55.518, 41.552, 49.782, 38.992996, 45.364998, 34.531998);
		((GeneralPath) shape).curveTo(37.387997, 26.475998, 36.194, 14.678997, 42.701996, 8.234997);
		((GeneralPath) shape).curveTo(46.166996, 4.803997, 52.193996, 2.4999967, 57.701996, 2.4999967);
		((GeneralPath) shape).curveTo(60.192997, 2.4999967, 62.448997, 2.9449966, 64.418, 3.8249967);
		((GeneralPath) shape).lineTo(51.344, 16.782);
		((GeneralPath) shape).lineTo(54.375, 25.594);
		((GeneralPath) shape).lineTo(63.161, 28.715);
		((GeneralPath) shape).lineTo(76.234, 15.76);
		((GeneralPath) shape).curveTo(79.317, 22.856, 76.380005, 32.756, 71.634, 37.454002);
		((GeneralPath) shape).curveTo(68.927, 40.135002, 65.286, 41.552002, 61.106003, 41.552002);
		((GeneralPath) shape).curveTo(61.105, 41.552, 61.105, 41.552, 61.104, 41.552);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_transform_6_3_2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_13_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Outline of the notched shape: an inner contour along y = 3 and an outer one along y = 2
		// with the same notch, filled as a band by non-zero winding.
		paint = new Color(139, 117, 161, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(57.702, 3.0);
		((GeneralPath) shape).curveTo(59.839, 3.0, 61.793, 3.336, 63.531998, 4.0);
		((GeneralPath) shape).lineTo(51.215, 16.206);
		((GeneralPath) shape).lineTo(50.769, 16.647999);
		((GeneralPath) shape).lineTo(50.973, 17.241999);
		((GeneralPath) shape).lineTo(53.822998, 25.529999);
		((GeneralPath) shape).lineTo(53.98, 25.985998);
		((GeneralPath) shape).lineTo(54.434, 26.146997);
		((GeneralPath) shape).lineTo(62.697, 29.081997);
		((GeneralPath) shape).lineTo(63.288998, 29.291996);
		((GeneralPath) shape).lineTo(63.734997, 28.849997);
		((GeneralPath) shape).lineTo(76.050995, 16.644997);
		((GeneralPath) shape).curveTo(78.59, 23.490997, 75.758995, 32.664997, 71.281, 37.099);
		((GeneralPath) shape).curveTo(68.669, 39.684998, 65.149, 41.052, 61.101997, 41.052);
		((GeneralPath) shape).curveTo(55.649, 41.052, 50.041996, 38.546997, 45.718, 34.181);
		((GeneralPath) shape).curveTo(41.920998, 30.346, 39.565998, 25.550999, 39.086, 20.679);
		((GeneralPath) shape).curveTo(38.614, 15.884001, 40.022, 11.591001, 43.052, 8.591001);
		((GeneralPath) shape).curveTo(46.431, 5.246, 52.318, 3.0, 57.702, 3.0);
		((GeneralPath) shape).moveTo(57.702, 2.0);
		((GeneralPath) shape).curveTo(51.904, 2.0, 45.842, 4.422, 42.350998, 7.88);
		((GeneralPath) shape).curveTo(35.635998, 14.529, 36.825996, 26.619, 45.01, 34.884);
		((GeneralPath) shape).curveTo(49.68, 39.6, 55.617996, 42.052, 61.103996, 42.052);
		((GeneralPath) shape).curveTo(65.231995, 42.052, 69.103, 40.664997, 71.98599, 37.809998);
		((GeneralPath) shape).curveTo(77.08699, 32.759, 80.010994, 22.173998, 76.38699, 14.904997);
		((GeneralPath) shape).lineTo(63.032, 28.14);
		((GeneralPath) shape).lineTo(54.769, 25.205);
		((GeneralPath) shape).lineTo(51.919003, 16.917);
		((GeneralPath) shape).lineTo(65.274, 3.681);
		((GeneralPath) shape).curveTo(62.992, 2.515, 60.375, 2.0, 57.702, 2.0);
		((GeneralPath) shape).lineTo(57.702, 2.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_transform_1_13_1);
		g.setTransform(_transform_6_3_1);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform _transform_1_14_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// A 1-unit butt-capped line from (70.1, 70.1) to (53.0, 53.0), stroked over the pink bar,
		// with miter limit 10 and no dash pattern.
		paint = new Color(199, 67, 67, 255);
		// The stroke is set here and, like the paint, stays installed on g after paint returns.
		stroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, null, 0.0f);
		shape = new Line2D.Float(70.096f, 70.096f, 52.97f, 52.97f);
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);
		g.setTransform(_transform_1_14_1);
		g.setTransform(_transform_6_1);
		// Only the transform is restored at exit. The composite set in the groups above stays on
		// g, which is why paintIcon works on a copy of the caller's graphics.
		g.setTransform(_defaultTransform_);
	}

	/**
	 * Left edge of the drawing's bounding box in source units, matching the leftmost curve control
	 * point of about 0.922 in the outline of the second bar.
	 */
	public static double getOrigX()
	{
		return 0.9219999313354492;
	}

	public static double getOrigY()
	{
		return 2.0;
	}

	/**
	 * Width in source units, so the right edge is 0.922 + 79.078 = 80.0.
	 */
	public static double getOrigWidth()
	{
		return 79.0780029296875;
	}

	/**
	 * Height in source units: the shapes span y from 2 to 78, and 78 − 2 = 76.
	 */
	public static double getOrigHeight()
	{
		return 76.0;
	}

	/**
	 * The default size is the source box truncated to ints: 79.078 gives 79 and 76 gives 76.
	 */
	int width = (int) getOrigWidth();
	int height = (int) getOrigHeight();

	@Override
	public int getIconHeight()
	{
		return height;
	}

	@Override
	public int getIconWidth()
	{
		return width;
	}

	@Override
	public void setDimension(Dimension newDimension)
	{
		// Both values are copied without checks; a null argument throws a NullPointerException,
		// and a zero side makes the scale below zero so nothing visible is drawn.
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// Hints, clip, transform and composite are all changed on this copy, so none of them reach
		// the caller's Graphics; the copy is released at the end.
		Graphics2D g2d = (Graphics2D) g.create();

		// optional hi-quality options
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Moves the origin to the icon's position; the clip and scaling below are relative to this
		// point.
		g2d.translate(x, y);

		// One scale factor is used for both axes so the drawing keeps its shape. For a 40x40 icon,
		// coef1 = 40 / 79.078 ≈ 0.506 and coef2 = 40 / 76 ≈ 0.526, so coef = 0.506 and width is
		// the limiting side.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);

		// The clip is set before scaling, so it is in icon pixels and cuts anything outside width
		// by height.
		g2d.clipRect(0, 0, width, height);
		g2d.scale(coef, coef);
		// Applied after scale, so the shift is in source units: the point (0.922, 2) lands at the
		// icon origin.
		g2d.translate(-getOrigX(), -getOrigY());
		// An offset is added only when the two factors differ, i.e. the icon's aspect ratio
		// differs from the source box's.
		if (coef1 != coef2)
		{
			if (coef1 < coef2)
			{
				// With width limiting, the offset is (79.078 − 76) / 2 = 1.539, truncated to 1
				// source unit downward. It depends only on the source box, not on the icon size.
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			}
			else
			{
				// With height limiting, the value is (76 − 79.078) / 2 = −1.539, truncated toward
				// zero to −1, so the drawing moves 1 source unit left.
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		// The static paint works in the scaled, clipped and translated space set up above; its own
		// transform restore returns to this state, not to the caller's.
		paint(g2d);
		g2d.dispose();
	}
}
