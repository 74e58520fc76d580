/*
 * Draws a fixed brown vector icon with Java2D: four nested closed rings around a diagonal
 * light-filled band with a dark outline, a short dark arc, a few tiny slivers and two open dark
 * curves. The static paint method draws everything in its own source coordinates, which span about
 * x 0..78 and y 2..78. paintIcon scales that drawing into the instance's current width and height,
 * clips it there and offsets it, then calls paint on a copy of the caller's Graphics. The width
 * and height fields start from the source bounds and change only through setDimension. The getters
 * and paintIcon read those fields, so a new size takes effect on the next paint.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * A NeonIcon whose picture is fixed in code; only its painted size is state, so each instance can
 * be sized on its own while all instances share the static drawing routine.
 */
public class Rope implements NeonIcon {


	/**
	 * Tells callers that color filtering is not applied, so the fixed RGB colors in paint are
	 * always used as they are.
	 */
	public boolean supportsColorFilter() {
		return false;
	}

	/**
	 * Accepts a filter and discards it, which matches supportsColorFilter returning false; no
	 * field keeps it.
	 */
	public void setColorFilter(ColorFilter cf) {}

	/**
	 * Draws on g in source units with no scaling of its own, so a caller must set any scale and
	 * offset first. Each layer follows one pattern: set the composite, save the transform, apply
	 * an identity matrix, fill or stroke one GeneralPath, then restore the saved transform. The
	 * transform is put back at the end, but the composite, paint and stroke are left changed on g.
	 * paintIcon hands in a copy for that reason.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// The caller's opacity is kept only when its composite is an AlphaComposite using
		// SRC_OVER. For example, SRC_OVER at 0.5 makes every layer below draw at 0.5. A composite
		// with any other rule, or of another class, leaves this at 1.0, so layers then draw fully
		// opaque with SRC_OVER.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// Held so the final restore returns g to exactly the transform it had on entry, whatever
		// the nested groups do.
		AffineTransform originalTransform = g.getTransform();

		// Multiplying by 1.0f leaves origAlpha unchanged, so every layer is drawn with the
		// caller's opacity and none is faded further.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform1 = g.getTransform();
		// The matrix is the identity (the -0.0 offsets equal 0), so the transform on g is
		// unchanged; the save and restore around it only mark a group.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));

		// Nested groups repeat the same composite and identity step. Saved transforms are restored
		// in reverse order of saving (3, then 2, then 1), so removing one save requires removing
		// its matching restore.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Lighter tone, used for filled bodies; the darker tone used later draws edges over it.
		paint = new Color(224, 172, 137, 255);
		// The outermost closed outline of the spiral. Its top at y 2.5 and bottom at y 77.5 sit
		// half a unit inside the ring drawn next, so the darker ring covers this fill's edge.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(20.0, 77.5);
		((GeneralPath) shape).curveTo(15.089001, 77.5, 10.623, 75.71, 7.4230003, 72.459);
		((GeneralPath) shape).curveTo(-0.14699984, 64.762, 1.1340003, 50.927002, 10.280001, 41.617);
		((GeneralPath) shape).curveTo(13.4470005, 38.403, 16.868, 36.221, 20.176, 34.111);
		((GeneralPath) shape).lineTo(20.389, 33.974);
		((GeneralPath) shape).curveTo(21.345, 33.364, 22.294, 32.758, 23.222, 32.131);
		((GeneralPath) shape).lineTo(28.355999, 28.366001);
		((GeneralPath) shape).lineTo(32.111, 23.277);
		((GeneralPath) shape).curveTo(32.758, 22.319, 33.372, 21.357, 33.992, 20.386);
		((GeneralPath) shape).lineTo(34.098, 20.219);
		((GeneralPath) shape).curveTo(36.214, 16.904, 38.395, 13.485, 41.609, 10.319);
		((GeneralPath) shape).curveTo(46.648003, 5.368, 53.238, 2.5280004, 59.690002, 2.5280004);
		((GeneralPath) shape).curveTo(64.684006, 2.5280004, 69.216, 4.28, 72.450005, 7.4620004);
		((GeneralPath) shape).curveTo(75.700005, 10.661, 77.491005, 15.128, 77.491005, 20.039);
		((GeneralPath) shape).curveTo(77.491005, 26.376, 74.593, 32.862, 69.54001, 37.834);
		((GeneralPath) shape).curveTo(65.95901, 41.355, 61.543007, 44.231, 57.646008, 46.767998);
		((GeneralPath) shape).lineTo(57.49, 46.87);
		((GeneralPath) shape).curveTo(56.704002, 47.382, 55.940002, 47.879997, 55.207, 48.368);
		((GeneralPath) shape).lineTo(51.656002, 51.637);
		((GeneralPath) shape).lineTo(48.379, 55.154);
		((GeneralPath) shape).curveTo(47.84, 55.95, 47.342003, 56.715, 46.83, 57.502);
		((GeneralPath) shape).lineTo(46.746002, 57.632);
		((GeneralPath) shape).curveTo(44.195004, 61.55, 41.318, 65.968, 37.795002, 69.55);
		((GeneralPath) shape).curveTo(32.824, 74.602, 26.338, 77.5, 20.0, 77.5);
		((GeneralPath) shape).closePath();

		// Filled with no stroke; the next layer supplies the visible edge.
		g.setPaint(paint);
		g.fill(shape);

		// Closes the innermost group before the second layer opens its own.
		g.setTransform(savedTransform3);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform4 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Darker tone for the rings. The path holds two subpaths: one about half a unit inside the
		// first outline (top at y 3.03) and one half a unit outside it (top at y 2.03).
		paint = new Color(176, 129, 89, 255);
		// The inner subpath leaves the top point heading right and the outer one heading left, so
		// they wind in opposite directions. Under GeneralPath's default non-zero winding rule,
		// only the band between them is filled, for example y 2.03 to 3.03 at the top, giving a
		// ring one unit wide.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(59.689, 3.03);
		((GeneralPath) shape).curveTo(64.551, 3.03, 68.959, 4.731, 72.099, 7.8190002);
		((GeneralPath) shape).curveTo(75.254, 10.924, 76.991, 15.264, 76.991, 20.039001);
		((GeneralPath) shape).curveTo(76.991, 26.244001, 74.146996, 32.600002, 69.188995, 37.477);
		((GeneralPath) shape).curveTo(65.643, 40.964, 61.247993, 43.826, 57.348995, 46.365);
		((GeneralPath) shape).lineTo(57.273994, 46.414);
		((GeneralPath) shape).curveTo(56.465996, 46.940002, 55.680996, 47.45, 54.929993, 47.951);
		((GeneralPath) shape).lineTo(54.86399, 47.995);
		((GeneralPath) shape).lineTo(54.805992, 48.048);
		((GeneralPath) shape).lineTo(51.31599, 51.268);
		((GeneralPath) shape).lineTo(51.28799, 51.294003);
		((GeneralPath) shape).lineTo(51.26199, 51.322002);
		((GeneralPath) shape).lineTo(48.01199, 54.812004);
		((GeneralPath) shape).lineTo(47.95699, 54.871002);
		((GeneralPath) shape).lineTo(47.91199, 54.938004);
		((GeneralPath) shape).curveTo(47.41299, 55.686005, 46.90399, 56.468002, 46.380993, 57.272003);
		((GeneralPath) shape).lineTo(46.311993, 57.378002);
		((GeneralPath) shape).curveTo(43.78699, 61.256, 40.92599, 65.651, 37.437992, 69.196);
		((GeneralPath) shape).curveTo(32.561, 74.156, 26.205, 77.0, 20.0, 77.0);
		((GeneralPath) shape).curveTo(15.224, 77.0, 10.884, 75.263, 7.7799997, 72.108);
		((GeneralPath) shape).curveTo(0.39999962, 64.604004, 1.6819997, 51.083, 10.636, 41.968002);
		((GeneralPath) shape).curveTo(13.764, 38.794003, 17.159, 36.628002, 20.45, 34.528004);
		((GeneralPath) shape).lineTo(20.646, 34.403004);
		((GeneralPath) shape).curveTo(21.588, 33.802002, 22.562, 33.180004, 23.533, 32.524002);
		((GeneralPath) shape).lineTo(28.59, 28.815002);
		((GeneralPath) shape).lineTo(28.713, 28.725002);
		((GeneralPath) shape).lineTo(28.803, 28.603003);
		((GeneralPath) shape).lineTo(32.537, 23.542004);
		((GeneralPath) shape).curveTo(33.17, 22.604004, 33.791, 21.631004, 34.392, 20.690004);
		((GeneralPath) shape).lineTo(34.524, 20.483004);
		((GeneralPath) shape).curveTo(36.619, 17.199003, 38.785, 13.804004, 41.958, 10.677004);
		((GeneralPath) shape).curveTo(46.904, 5.817, 53.367, 3.03, 59.689, 3.03);
		((GeneralPath) shape).moveTo(59.689, 2.03);
		((GeneralPath) shape).curveTo(53.364998, 2.03, 46.581, 4.733, 41.257, 9.964);
		((GeneralPath) shape).curveTo(38.0, 13.173, 35.803, 16.619, 33.676, 19.953);
		((GeneralPath) shape).curveTo(33.023, 20.976, 32.377, 21.991, 31.707998, 22.981998);
		((GeneralPath) shape).lineTo(27.998999, 28.008999);
		((GeneralPath) shape).lineTo(22.941998, 31.717999);
		((GeneralPath) shape).curveTo(21.950998, 32.386997, 20.935997, 33.031998, 19.912998, 33.685997);
		((GeneralPath) shape).curveTo(16.578999, 35.812996, 13.133999, 38.01, 9.923998, 41.267);
		((GeneralPath) shape).curveTo(0.59, 50.768, -0.696, 64.917, 7.067, 72.81);
		((GeneralPath) shape).curveTo(10.361, 76.157, 14.954, 78.0, 20.0, 78.0);
		((GeneralPath) shape).curveTo(26.472, 78.0, 33.086998, 75.048, 38.151, 69.9);
		((GeneralPath) shape).curveTo(41.716, 66.276, 44.61, 61.828003, 47.164, 57.904);
		((GeneralPath) shape).curveTo(47.705, 57.072998, 48.229, 56.266, 48.744003, 55.495);
		((GeneralPath) shape).lineTo(51.994003, 52.004997);
		((GeneralPath) shape).lineTo(55.484005, 48.784996);
		((GeneralPath) shape).curveTo(56.255005, 48.270996, 57.062004, 47.745995, 57.893005, 47.204994);
		((GeneralPath) shape).curveTo(61.817005, 44.649994, 66.26501, 41.755993, 69.88901, 38.191994);
		((GeneralPath) shape).curveTo(75.03701, 33.126995, 77.989006, 26.511993, 77.989006, 20.040995);
		((GeneralPath) shape).curveTo(77.989006, 14.994995, 76.146, 10.401995, 72.799, 7.107995);
		((GeneralPath) shape).curveTo(69.33, 3.694, 64.651, 2.03, 59.689, 2.03);
		((GeneralPath) shape).lineTo(59.689, 2.03);
		((GeneralPath) shape).closePath();

		// Because fill is used on a two-subpath band rather than draw with a stroke, the ring
		// width stays exactly one source unit and is set by the geometry, not by the stroke.
		g.setPaint(paint);
		g.fill(shape);

		// Closes the group opened for this ring.
		g.setTransform(savedTransform4);

		// Back to the transform saved before the group that held both the light fill and the first
		// ring.
		g.setTransform(savedTransform2);

		// A new group pair for the second ring, nested like the first.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform6 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Second ring, drawn with the same two-subpath method: an inner edge at top y 8.946 and an
		// outer edge at top y 7.946. That makes a one-unit band lying inside the first ring.
		paint = new Color(176, 129, 89, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(59.506, 8.946);
		((GeneralPath) shape).curveTo(62.88, 8.946, 65.773, 10.038, 67.874, 12.105);
		((GeneralPath) shape).curveTo(69.953, 14.150999, 71.052, 16.957, 71.052, 20.22);
		((GeneralPath) shape).curveTo(71.052, 24.848, 68.861, 29.657, 65.043, 33.415);
		((GeneralPath) shape).curveTo(62.494, 35.919003, 59.288, 38.074, 56.187, 40.158);
		((GeneralPath) shape).curveTo(55.554, 40.584, 54.93, 41.003002, 54.322, 41.418);
		((GeneralPath) shape).curveTo(52.258, 42.829, 49.941998, 44.224, 48.953, 44.82);
		((GeneralPath) shape).curveTo(48.704, 44.97, 48.542, 45.068, 48.490997, 45.102);
		((GeneralPath) shape).lineTo(48.378, 45.175003);
		((GeneralPath) shape).lineTo(48.288998, 45.276005);
		((GeneralPath) shape).curveTo(47.603996, 46.048004, 46.766, 46.848003, 45.798996, 47.655006);
		((GeneralPath) shape).lineTo(45.720997, 47.720005);
		((GeneralPath) shape).lineTo(45.657997, 47.799004);
		((GeneralPath) shape).curveTo(45.517998, 47.974003, 45.338997, 48.193005, 45.192997, 48.339005);
		((GeneralPath) shape).lineTo(45.118996, 48.413006);
		((GeneralPath) shape).lineTo(45.061996, 48.500008);
		((GeneralPath) shape).curveTo(45.028996, 48.551006, 44.929996, 48.71401, 44.778996, 48.965008);
		((GeneralPath) shape).curveTo(44.182995, 49.954006, 42.787994, 52.26901, 41.377995, 54.33201);
		((GeneralPath) shape).curveTo(40.962994, 54.94001, 40.542995, 55.564007, 40.116993, 56.19801);
		((GeneralPath) shape).curveTo(38.032993, 59.29901, 35.877995, 62.50501, 33.374992, 65.05301);
		((GeneralPath) shape).curveTo(29.616993, 68.87201, 24.806992, 71.06301, 20.179993, 71.06301);
		((GeneralPath) shape).curveTo(16.916992, 71.06301, 14.110992, 69.96401, 12.064993, 67.88601);
		((GeneralPath) shape).curveTo(9.997993, 65.78501, 8.9059925, 62.89201, 8.9059925, 59.51801);
		((GeneralPath) shape).curveTo(8.9059925, 54.75801, 11.071993, 49.82401, 14.847992, 45.98401);
		((GeneralPath) shape).curveTo(17.473991, 43.319008, 20.524992, 41.37401, 23.47499, 39.49201);
		((GeneralPath) shape).curveTo(23.66399, 39.37101, 24.411991, 38.897007, 25.36499, 38.292007);
		((GeneralPath) shape).curveTo(27.51299, 36.930008, 30.45399, 35.064007, 30.86199, 34.798008);
		((GeneralPath) shape).lineTo(30.89499, 34.777008);
		((GeneralPath) shape).lineTo(30.925991, 34.75301);
		((GeneralPath) shape).curveTo(31.289991, 34.47301, 31.788992, 34.10801, 32.36999, 33.69501);
		((GeneralPath) shape).lineTo(32.48899, 33.610012);
		((GeneralPath) shape).lineTo(32.57899, 33.49501);
		((GeneralPath) shape).curveTo(33.30799, 32.561012, 33.992992, 31.761011, 34.67199, 31.049011);
		((GeneralPath) shape).lineTo(34.73599, 30.982012);
		((GeneralPath) shape).lineTo(34.786987, 30.904013);
		((GeneralPath) shape).curveTo(35.051987, 30.496014, 36.91599, 27.558012, 38.27699, 25.413013);
		((GeneralPath) shape).curveTo(38.882988, 24.457014, 39.35899, 23.707014, 39.47999, 23.517014);
		((GeneralPath) shape).curveTo(41.36099, 20.566013, 43.306988, 17.515015, 45.97099, 14.890014);
		((GeneralPath) shape).curveTo(49.813, 11.112, 54.746, 8.946, 59.506, 8.946);
		((GeneralPath) shape).moveTo(59.506, 7.946);
		((GeneralPath) shape).curveTo(54.486, 7.946, 49.297, 10.217, 45.27, 14.176001);
		((GeneralPath) shape).curveTo(42.524002, 16.881, 40.548, 19.981, 38.637, 22.978);
		((GeneralPath) shape).curveTo(38.254, 23.578001, 34.332, 29.768002, 33.948, 30.357);
		((GeneralPath) shape).curveTo(33.178, 31.164, 32.466003, 32.012, 31.79, 32.878);
		((GeneralPath) shape).curveTo(31.203001, 33.295, 30.689001, 33.671997, 30.316002, 33.958);
		((GeneralPath) shape).curveTo(29.726002, 34.342, 23.536001, 38.264, 22.937002, 38.647);
		((GeneralPath) shape).curveTo(19.939003, 40.558, 16.840002, 42.535, 14.135002, 45.28);
		((GeneralPath) shape).curveTo(10.1760025, 49.306, 7.906002, 54.495, 7.906002, 59.516);
		((GeneralPath) shape).curveTo(7.906002, 63.156998, 9.098002, 66.294, 11.352002, 68.585);
		((GeneralPath) shape).curveTo(13.590002, 70.859, 16.643002, 72.061, 20.180002, 72.061);
		((GeneralPath) shape).curveTo(25.074001, 72.061, 30.144001, 69.760994, 34.088, 65.753);
		((GeneralPath) shape).curveTo(37.183002, 62.602997, 39.768, 58.458, 42.204002, 54.894997);
		((GeneralPath) shape).curveTo(43.974003, 52.304996, 45.739002, 49.291996, 45.9, 49.045);
		((GeneralPath) shape).curveTo(46.068, 48.877, 46.252003, 48.656, 46.439003, 48.421997);
		((GeneralPath) shape).curveTo(47.398003, 47.621998, 48.282, 46.788998, 49.036003, 45.938995);
		((GeneralPath) shape).curveTo(49.283005, 45.777996, 52.295002, 44.012997, 54.886, 42.242996);
		((GeneralPath) shape).curveTo(58.449, 39.807995, 62.594, 37.221996, 65.744, 34.126995);
		((GeneralPath) shape).curveTo(69.753006, 30.182995, 72.053, 25.112995, 72.053, 20.218994);
		((GeneralPath) shape).curveTo(72.053, 16.681993, 70.851, 13.629993, 68.577, 11.390994);
		((GeneralPath) shape).curveTo(66.284, 9.138, 63.148, 7.946, 59.506, 7.946);
		((GeneralPath) shape).lineTo(59.506, 7.946);
		((GeneralPath) shape).closePath();

		// Filled rather than stroked, so the ring's one-unit width comes from the gap between its
		// two subpaths.
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(savedTransform6);

		// Closes the outer group of the second ring, returning to the transform saved before it.
		g.setTransform(savedTransform5);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform7 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform8 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Third ring, again a one-unit band, between y 14.302 and 15.302 at its top point, centred
		// deeper in the spiral.
		paint = new Color(176, 129, 89, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(58.953, 15.302);
		((GeneralPath) shape).curveTo(60.758, 15.302, 62.240997, 15.823, 63.244, 16.809);
		((GeneralPath) shape).curveTo(64.205, 17.755, 64.713, 19.138, 64.713, 20.809);
		((GeneralPath) shape).curveTo(64.713, 23.789, 63.217, 26.97, 60.609997, 29.536);
		((GeneralPath) shape).curveTo(58.566998, 31.543999, 55.750996, 33.436, 53.025997, 35.267);
		((GeneralPath) shape).curveTo(52.442997, 35.658997, 51.866997, 36.045998, 51.308, 36.427998);
		((GeneralPath) shape).curveTo(51.003, 36.636997, 49.903, 37.447, 48.629997, 38.385998);
		((GeneralPath) shape).curveTo(47.017998, 39.573997, 44.809998, 41.201996, 44.413, 41.453);
		((GeneralPath) shape).lineTo(44.302998, 41.523);
		((GeneralPath) shape).lineTo(44.213997, 41.619);
		((GeneralPath) shape).curveTo(44.005997, 41.843, 43.454, 42.36, 42.094997, 43.3);
		((GeneralPath) shape).lineTo(41.879997, 43.448997);
		((GeneralPath) shape).lineTo(41.764996, 43.684);
		((GeneralPath) shape).lineTo(41.383995, 44.468);
		((GeneralPath) shape).curveTo(41.059994, 44.959, 39.497993, 47.078, 38.347996, 48.638);
		((GeneralPath) shape).curveTo(37.407997, 49.913002, 36.595997, 51.015, 36.386997, 51.32);
		((GeneralPath) shape).curveTo(36.003998, 51.878998, 35.617996, 52.454998, 35.225998, 53.038);
		((GeneralPath) shape).curveTo(33.395996, 55.761997, 31.502998, 58.578, 29.495998, 60.621);
		((GeneralPath) shape).curveTo(26.929998, 63.229, 23.748999, 64.724, 20.768997, 64.724);
		((GeneralPath) shape).curveTo(19.097998, 64.724, 17.714996, 64.215996, 16.769997, 63.254997);
		((GeneralPath) shape).curveTo(15.783997, 62.252, 15.262997, 60.768997, 15.262997, 58.963997);
		((GeneralPath) shape).curveTo(15.262997, 55.829998, 16.757998, 52.510998, 19.363997, 49.860996);
		((GeneralPath) shape).curveTo(21.408997, 47.785995, 24.006996, 46.128998, 26.521996, 44.524998);
		((GeneralPath) shape).curveTo(26.736996, 44.387997, 27.687996, 43.810997, 28.784996, 43.145996);
		((GeneralPath) shape).lineTo(28.963997, 43.037994);
		((GeneralPath) shape).lineTo(29.267998, 42.852993);
		((GeneralPath) shape).lineTo(36.094997, 38.902992);
		((GeneralPath) shape).lineTo(36.121, 38.887993);
		((GeneralPath) shape).lineTo(36.146, 38.871994);
		((GeneralPath) shape).curveTo(36.604, 38.568993, 37.207, 38.070995, 38.044, 37.303993);
		((GeneralPath) shape).lineTo(38.121998, 37.232994);
		((GeneralPath) shape).lineTo(38.183, 37.146996);
		((GeneralPath) shape).curveTo(38.413998, 36.822994, 38.635998, 36.508995, 38.847, 36.207996);
		((GeneralPath) shape).lineTo(38.872, 36.171997);
		((GeneralPath) shape).lineTo(38.894, 36.134);
		((GeneralPath) shape).lineTo(42.834, 29.324999);
		((GeneralPath) shape).lineTo(43.029, 29.002998);
		((GeneralPath) shape).lineTo(43.203, 28.717);
		((GeneralPath) shape).curveTo(43.841, 27.665998, 44.385, 26.769999, 44.517998, 26.560999);
		((GeneralPath) shape).curveTo(46.12, 24.047998, 47.776997, 21.449, 49.851997, 19.404999);
		((GeneralPath) shape).curveTo(52.501, 16.797, 55.819, 15.302, 58.953, 15.302);
		((GeneralPath) shape).moveTo(58.953, 14.302);
		((GeneralPath) shape).curveTo(55.558, 14.302, 51.985, 15.901, 49.148, 18.69);
		((GeneralPath) shape).curveTo(46.992, 20.814001, 45.303997, 23.462, 43.670998, 26.023);
		((GeneralPath) shape).curveTo(43.524998, 26.251001, 42.886997, 27.304, 42.171997, 28.483002);
		((GeneralPath) shape).lineTo(41.975998, 28.805002);
		((GeneralPath) shape).lineTo(38.025997, 35.632004);
		((GeneralPath) shape).curveTo(37.815998, 35.931004, 37.594997, 36.243004, 37.365997, 36.565002);
		((GeneralPath) shape).curveTo(36.663, 37.210003, 36.046997, 37.735, 35.593, 38.036003);
		((GeneralPath) shape).lineTo(28.765999, 41.986004);
		((GeneralPath) shape).lineTo(28.443998, 42.182003);
		((GeneralPath) shape).curveTo(27.264997, 42.898003, 26.211998, 43.536003, 25.983997, 43.681004);
		((GeneralPath) shape).curveTo(23.423998, 45.314003, 20.775997, 47.002003, 18.650997, 49.158005);
		((GeneralPath) shape).curveTo(15.861998, 51.994003, 14.262997, 55.568005, 14.262997, 58.963005);
		((GeneralPath) shape).curveTo(14.262997, 61.036003, 14.883997, 62.762005, 16.056997, 63.955006);
		((GeneralPath) shape).curveTo(17.194998, 65.11101, 18.824997, 65.72301, 20.768997, 65.72301);
		((GeneralPath) shape).curveTo(24.015997, 65.72301, 27.456997, 64.118004, 30.208996, 61.321007);
		((GeneralPath) shape).curveTo(32.281998, 59.212006, 34.182995, 56.382008, 36.056995, 53.594006);
		((GeneralPath) shape).curveTo(36.447994, 53.013004, 36.832996, 52.440006, 37.213997, 51.883007);
		((GeneralPath) shape).curveTo(37.694996, 51.17901, 41.797997, 45.685005, 42.257996, 44.958008);
		((GeneralPath) shape).curveTo(42.374996, 44.715008, 42.511997, 44.433006, 42.664997, 44.121006);
		((GeneralPath) shape).curveTo(43.688995, 43.413006, 44.509, 42.772007, 44.947998, 42.297005);
		((GeneralPath) shape).curveTo(45.675, 41.837006, 51.169, 37.734005, 51.872997, 37.253006);
		((GeneralPath) shape).curveTo(52.429996, 36.872005, 53.003, 36.487007, 53.583996, 36.096004);
		((GeneralPath) shape).curveTo(56.371994, 34.223003, 59.200996, 32.321003, 61.310997, 30.249004);
		((GeneralPath) shape).curveTo(64.107994, 27.497004, 65.713, 24.056004, 65.713, 20.809006);
		((GeneralPath) shape).curveTo(65.713, 18.864006, 65.102, 17.235006, 63.944996, 16.097006);
		((GeneralPath) shape).curveTo(62.752, 14.923, 61.026, 14.302, 58.953, 14.302);
		((GeneralPath) shape).lineTo(58.953, 14.302);
		((GeneralPath) shape).closePath();

		// Non-zero winding fills only between the opposite-wound inner and outer subpaths, as with
		// the earlier rings.
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(savedTransform8);

		// Closes the outer group of the third ring.
		g.setTransform(savedTransform7);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform9 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform10 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Innermost ring, built from three subpaths. Two short inner runs start at (58.257, 21.01)
		// and (34.782, 45.161), and one outer edge starts at (58.257, 20.01). Under non-zero
		// winding, the area between the inner runs and the outer edge is what gets filled.
		paint = new Color(176, 129, 89, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(58.257, 21.01);
		((GeneralPath) shape).curveTo(58.596, 21.01, 58.826, 21.052, 58.956, 21.089);
		((GeneralPath) shape).curveTo(58.975002, 21.182001, 58.994, 21.322, 58.994, 21.508001);
		((GeneralPath) shape).curveTo(58.994, 23.025002, 58.048, 24.899002, 56.524998, 26.398);
		((GeneralPath) shape).curveTo(54.904, 27.991001, 52.421997, 29.658, 50.022, 31.271);
		((GeneralPath) shape).lineTo(49.936, 31.329);
		((GeneralPath) shape).curveTo(49.407, 31.685001, 48.885002, 32.036, 48.377, 32.384);
		((GeneralPath) shape).curveTo(48.148, 32.539997, 47.545, 32.962997, 46.815, 33.474);
		((GeneralPath) shape).curveTo(46.67, 33.576, 46.170998, 34.025997, 42.951, 36.996);
		((GeneralPath) shape).lineTo(46.963, 32.114);
		((GeneralPath) shape).lineTo(47.008, 32.059);
		((GeneralPath) shape).lineTo(47.045, 31.997997);
		((GeneralPath) shape).lineTo(47.23, 31.692997);
		((GeneralPath) shape).lineTo(47.349, 31.497997);
		((GeneralPath) shape).lineTo(47.490997, 31.263998);
		((GeneralPath) shape).lineTo(47.593998, 31.093998);
		((GeneralPath) shape).curveTo(48.080997, 30.291998, 48.475998, 29.639997, 48.581997, 29.472998);
		((GeneralPath) shape).curveTo(49.954998, 27.318998, 51.375996, 25.090998, 52.954, 23.535997);
		((GeneralPath) shape).curveTo(54.585, 21.93, 56.518, 21.01, 58.257, 21.01);
		((GeneralPath) shape).moveTo(34.782, 45.161);
		((GeneralPath) shape).curveTo(33.912003, 46.218, 33.530003, 46.684998, 33.434002, 46.822998);
		((GeneralPath) shape).curveTo(32.922, 47.552998, 32.5, 48.156998, 32.344, 48.385);
		((GeneralPath) shape).curveTo(31.978003, 48.920998, 31.607002, 49.470997, 31.231, 50.03);
		((GeneralPath) shape).curveTo(29.618, 52.43, 27.951, 54.912, 26.359001, 56.531998);
		((GeneralPath) shape).curveTo(24.86, 58.055996, 22.986002, 59.002, 21.469002, 59.002);
		((GeneralPath) shape).curveTo(21.284002, 59.002, 21.143002, 58.982998, 21.050001, 58.964);
		((GeneralPath) shape).curveTo(21.013, 58.834, 20.971, 58.604, 20.971, 58.265);
		((GeneralPath) shape).curveTo(20.971, 56.527, 21.891, 54.593998, 23.496, 52.961998);
		((GeneralPath) shape).curveTo(25.053, 51.381996, 27.28, 49.961998, 29.435001, 48.587997);
		((GeneralPath) shape).curveTo(29.597002, 48.483997, 30.219002, 48.107998, 30.991001, 47.638996);
		((GeneralPath) shape).lineTo(31.225, 47.496998);
		((GeneralPath) shape).lineTo(31.458, 47.355);
		((GeneralPath) shape).lineTo(31.653, 47.236);
		((GeneralPath) shape).lineTo(31.996, 47.027);
		((GeneralPath) shape).lineTo(34.782, 45.161);
		((GeneralPath) shape).moveTo(58.257, 20.01);
		((GeneralPath) shape).curveTo(56.259, 20.01, 54.07, 21.035, 52.252, 22.822);
		((GeneralPath) shape).curveTo(50.592, 24.457, 49.141, 26.733, 47.738, 28.934);
		((GeneralPath) shape).curveTo(47.622997, 29.115, 47.174, 29.855, 46.635, 30.744);
		((GeneralPath) shape).lineTo(46.493, 30.977999);
		((GeneralPath) shape).lineTo(46.375, 31.172998);
		((GeneralPath) shape).lineTo(46.19, 31.477999);
		((GeneralPath) shape).lineTo(37.35, 42.237);
		((GeneralPath) shape).lineTo(31.439999, 46.198997);
		((GeneralPath) shape).lineTo(31.134998, 46.384);
		((GeneralPath) shape).lineTo(30.939999, 46.503);
		((GeneralPath) shape).lineTo(30.706999, 46.644997);
		((GeneralPath) shape).curveTo(29.817999, 47.184, 29.078, 47.632996, 28.897, 47.747997);
		((GeneralPath) shape).curveTo(26.696, 49.150997, 24.419998, 50.602997, 22.784, 52.262997);
		((GeneralPath) shape).curveTo(20.997, 54.080997, 19.972, 56.268997, 19.972, 58.267998);
		((GeneralPath) shape).curveTo(19.972, 59.071, 20.158, 59.546997, 20.331, 59.723);
		((GeneralPath) shape).curveTo(20.5, 59.894, 20.946999, 60.005, 21.469, 60.005);
		((GeneralPath) shape).curveTo(23.272, 60.005, 25.367, 58.969, 27.072, 57.236);
		((GeneralPath) shape).curveTo(28.729, 55.55, 30.42, 53.033, 32.062, 50.59);
		((GeneralPath) shape).curveTo(32.436, 50.033, 32.805, 49.485, 33.170002, 48.951);
		((GeneralPath) shape).curveTo(33.325, 48.724, 33.745003, 48.124, 34.254, 47.399002);
		((GeneralPath) shape).curveTo(34.435, 47.141003, 36.897003, 44.184002, 37.716003, 43.164);
		((GeneralPath) shape).curveTo(39.333004, 41.723, 47.117004, 34.485, 47.389004, 34.294003);
		((GeneralPath) shape).curveTo(48.115005, 33.785004, 48.714005, 33.365, 48.941, 33.210003);
		((GeneralPath) shape).curveTo(49.474003, 32.845, 50.023003, 32.476, 50.58, 32.102);
		((GeneralPath) shape).curveTo(53.023003, 30.461, 55.539, 28.77, 57.226, 27.112001);
		((GeneralPath) shape).curveTo(58.959003, 25.407001, 59.995003, 23.312002, 59.995003, 21.509);
		((GeneralPath) shape).curveTo(59.995003, 20.986, 59.884003, 20.539001, 59.713, 20.37);
		((GeneralPath) shape).curveTo(59.535, 20.195, 59.06, 20.01, 58.257, 20.01);
		((GeneralPath) shape).lineTo(58.257, 20.01);
		((GeneralPath) shape).closePath();

		// As before, the fill covers only the area where the subpaths' windings do not cancel.
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(savedTransform10);

		// Closes the outer group of the innermost ring; the later layers use single groups instead
		// of pairs.
		g.setTransform(savedTransform9);

		// A single group holds both the fill and the outline of the diagonal band, so the
		// transform is restored once after both.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform11 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Light fill of the band that crosses the rings diagonally, from about (23.6, 30.4) to
		// (61.0, 45.0). It is drawn after the rings, so it covers them where they overlap.
		paint = new Color(224, 172, 137, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(49.0, 57.0);
		((GeneralPath) shape).curveTo(40.667, 65.333, 14.167, 39.833, 23.557, 30.443);
		((GeneralPath) shape).lineTo(35.022, 18.023);
		((GeneralPath) shape).curveTo(27.022, 26.023, 53.022, 53.023003, 61.022, 45.023003);
		((GeneralPath) shape).lineTo(49.0, 57.0);
		((GeneralPath) shape).closePath();

		// Filled before the outline below, so the outline lands on top of the fill's edge and is
		// not hidden by it.
		g.setPaint(paint);
		g.fill(shape);

		// The same band path is built again for the outline. Because draw uses the path's own
		// coordinates, the outline lines up exactly with the fill.
		paint = new Color(176, 129, 89, 255);
		// Width 1, cap 1 (BasicStroke.CAP_ROUND), join 0 (JOIN_MITER), miter limit 10, no dash.
		// The stroke is centred on the path, so half a unit lies outside the light fill.
		stroke = new BasicStroke(1.0f, 1, 0, 10.0f, null, 0.0f);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(49.0, 57.0);
		((GeneralPath) shape).curveTo(40.667, 65.333, 14.167, 39.833, 23.557, 30.443);
		((GeneralPath) shape).lineTo(35.022, 18.023);
		((GeneralPath) shape).curveTo(27.022, 26.023, 53.022, 53.023003, 61.022, 45.023003);
		((GeneralPath) shape).lineTo(49.0, 57.0);
		((GeneralPath) shape).closePath();

		g.setPaint(paint);
		g.setStroke(stroke);
		// The stroke set here stays on g until the next setStroke, and the fills that follow
		// ignore it.
		g.draw(shape);

		// Closes the band's group; the stroke and paint set inside it are not undone by this
		// restore.
		g.setTransform(savedTransform11);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform12 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Dark arc about two units thick, running from (58, 46)-(58, 48) round to x 74..76 at y
		// 68. It is a closed shape that is filled, not stroked.
		paint = new Color(176, 129, 89, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(76.007, 68.0);
		((GeneralPath) shape).lineTo(74.0, 68.0);
		((GeneralPath) shape).curveTo(74.0, 54.583, 67.0, 48.0, 58.0, 48.0);
		((GeneralPath) shape).lineTo(58.0, 46.0);
		((GeneralPath) shape).curveTo(69.416, 46.0, 76.007, 54.801, 76.007, 68.0);
		((GeneralPath) shape).closePath();

		g.setPaint(paint);
		g.fill(shape);

		// Closes the arc's group.
		g.setTransform(savedTransform12);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform13 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Light sliver between (46.267, 44.2) and (43.832, 42.696). Its two curves run out and
		// back along almost the same control points, so the area it fills is very thin.
		paint = new Color(224, 172, 137, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(46.267, 44.2);
		((GeneralPath) shape).curveTo(45.531, 43.819, 44.726997, 43.337, 43.831997, 42.696);
		((GeneralPath) shape).curveTo(44.727, 43.337, 45.531, 43.818, 46.267, 44.2);
		((GeneralPath) shape).closePath();

		g.setPaint(paint);
		g.fill(shape);

		// Closes the light sliver's group.
		g.setTransform(savedTransform13);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform14 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Dark fill over the same sliver, traced in the opposite order; it is drawn after the
		// light one, so the dark tone shows where they overlap.
		paint = new Color(176, 129, 89, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(43.832, 42.696);
		((GeneralPath) shape).curveTo(44.727, 43.336998, 45.531002, 43.818, 46.267002, 44.2);
		((GeneralPath) shape).curveTo(45.531, 43.818, 44.727, 43.337, 43.832, 42.696);
		((GeneralPath) shape).lineTo(43.832, 42.696);
		((GeneralPath) shape).closePath();

		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(savedTransform14);

		// Light sliver between (47.323, 44.704) and (50.039, 45.767), drawn the same way as the
		// previous pair.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform15 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(224, 172, 137, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(47.323, 44.704);
		((GeneralPath) shape).curveTo(48.333, 45.149, 49.214, 45.434998, 50.039, 45.767);
		((GeneralPath) shape).lineTo(50.039, 45.767);
		((GeneralPath) shape).curveTo(49.214, 45.436, 48.333, 45.149, 47.323, 44.704);
		((GeneralPath) shape).closePath();

		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(savedTransform15);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform16 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Dark counterpart of the sliver above, drawn after it so the dark tone lies on top.
		paint = new Color(176, 129, 89, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(47.323, 44.704);
		((GeneralPath) shape).curveTo(48.333, 45.149, 49.214, 45.434998, 50.039, 45.767);
		((GeneralPath) shape).curveTo(49.214, 45.436, 48.333, 45.149, 47.323, 44.704);
		((GeneralPath) shape).lineTo(47.323, 44.704);
		((GeneralPath) shape).closePath();

		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(savedTransform16);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform17 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// First of two parallel open curves, drawn across the band as rope strands.
		paint = new Color(176, 129, 89, 255);
		// Width 1 with cap 0 (CAP_BUTT) and join 0 (JOIN_MITER). Butt caps end the stroke flush at
		// the endpoints (31.042, 22.333) and (57.023, 49.022) and do not extend past them.
		stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
		// No closePath, so draw strokes only the single curve and leaves no segment between the
		// ends.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(31.042, 22.333);
		((GeneralPath) shape).curveTo(23.042, 30.333, 49.023003, 57.022, 57.023003, 49.022);

		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);

		g.setTransform(savedTransform17);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0f * origAlpha)));
		AffineTransform savedTransform18 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// Second strand, starting about four units lower-left of the first at (27, 26.667) and
		// following a similar curve. The stroke is an identical new object, so the strands look
		// the same.
		paint = new Color(176, 129, 89, 255);
		stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(27.0, 26.667);
		((GeneralPath) shape).curveTo(19.0, 34.667, 44.792, 61.0, 52.792, 53.0);

		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);

		g.setTransform(savedTransform18);

		// Ends the outermost group opened before any layer was drawn.
		g.setTransform(savedTransform1);

		// The last restore puts back the transform that was on g when paint began, so the caller's
		// transform is unchanged after the call.
		g.setTransform(originalTransform);
	}

	/**
	 * Left edge of the drawing's source bounds; paintIcon translates by its negative.
	 */
	public static double getOrigX() {
		return 0.0;
	}

	/**
	 * Top of the source bounds, equal to the outer ring's top edge at y 2.03; paintIcon shifts up
	 * by this so that edge lands at 0.
	 */
	public static double getOrigY() {
		return 2.0299999713897705;
	}

	/**
	 * Equals the outer ring's rightmost x, 77.989. paintIcon divides the target width by it to get
	 * the horizontal scale.
	 */
	public static double getOrigWidth() {
		return 77.98900604248047;
	}

	/**
	 * Equals the bottom edge 78.0 minus the top 2.03, giving 75.97; paintIcon divides the target
	 * height by it.
	 */
	public static double getOrigHeight() {
		return 75.97000122070312;
	}

	/**
	 * The cast truncates and does not round: 77.989 becomes 77, so a fresh icon reports 77 wide
	 * and draws just under full scale.
	 */
	int width = (int) getOrigWidth();

	/**
	 * Likewise 75.97 truncates to 75.
	 */
	int height = (int) getOrigHeight();

	/**
	 * Returns the current height, which is the truncated source height until setDimension changes
	 * it.
	 */
	@Override
	public int getIconHeight() {
		return height;
	}

	/**
	 * Returns the current width, which is the truncated source width until setDimension changes
	 * it.
	 */
	@Override
	public int getIconWidth() {
		return width;
	}

	/**
	 * Copies both values with no checks. A null argument throws NullPointerException on the field
	 * read. A zero size makes the scale in paintIcon zero and the clip empty, so nothing shows.
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	/**
	 * The component argument is not used. The cast throws ClassCastException when g is not a
	 * Graphics2D. All changes are made on a copy from create() that is disposed at the end, so the
	 * caller's transform, clip, hints, composite, paint and stroke stay untouched.
	 */
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		// Separate scales for each axis; the smaller is used for both so the drawing keeps its
		// aspect ratio. For example, at 40x20, coef1 is 40/77.989 ≈ 0.513 and coef2 is 20/75.97 ≈
		// 0.263, so coef is 0.263.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is set before scaling, so it is in device units and bounds the drawing to
		// exactly width x height pixels from the translated origin.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Applied after scaling, so it is in source units: the top at y 2.03 maps to row 0.
		g2d.translate(-getOrigX(), -getOrigY());
		// Extra offset applied only when the two scales differ. It is computed from the source
		// bounds alone and is in source units, not from the requested size.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				// Width limits the scale here; (77.989 - 75.97) / 2 ≈ 1.0095 truncates to 1, so
				// the drawing moves down one source unit.
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				// Height limits the scale here; (75.97 - 77.989) / 2 ≈ -1.0095 truncates toward
				// zero to -1, moving the drawing left one unit. The default 77x75 size lands here,
				// since 77/77.989 ≈ 0.98732 is just above 75/75.97 ≈ 0.98723.
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		// paint runs under the clip, scale and offsets set above, and changes the copy's
		// composite, paint and stroke; dispose releases the copy.
		paint(g2d);
		g2d.dispose();
	}

}
