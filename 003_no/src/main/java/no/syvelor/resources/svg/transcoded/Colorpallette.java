/*
 * Draws a fixed vector icon with Java2D: a large rounded body with a circular hole, a darker
 * one-unit band tracing its edges, and four small discs, each ringed in a darker shade. The static
 * paint method holds all the geometry in the artwork's own coordinate space, which the getOrig
 * methods bound. paintIcon connects the two: it copies the caller's Graphics, scales by the ratio
 * between the icon's current width and height fields and that box, and then calls paint.
 * setDimension changes those fields, so the size used on the next paintIcon call is the one set
 * most recently.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Instances carry only the mutable pixel size; the drawing is static and the same for every
 * instance.
 */
@SuppressWarnings({ "unused", "unchecked" })
public class Colorpallette implements org.pushingpixels.neon.api.icon.NeonIcon {

// Returning false tells callers that color filters are not applied, which matches setColorFilter
// ignoring its argument.
public boolean supportsColorFilter() {
		return false;
	}

	public void setColorFilter(ColorFilter cf) {
	}

	// Coordinates are artwork units: x runs from getOrigX and y from getOrigY, spanning
	// getOrigWidth by getOrigHeight. Callers must set any scaling themselves, as paintIcon does.
	// The transform is put back to the caller's on return.
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
        // Starts fully opaque and keeps the caller's alpha only when the current composite is a
        // SRC_OVER AlphaComposite; any other composite leaves it at 1.0.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
            // Example: a caller composite of SRC_OVER at 0.5 makes every fill below half
            // transparent, because each layer multiplies 1.0 by origAlpha.
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }                
// Saved first and restored last, so the caller gets back its exact transform however the nested
// restores below unwind.
AffineTransform originalTransform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
// Each identity matrix pushed below leaves the transform unchanged; the savedTransform locals act
// as a stack that is popped in reverse order after each layer.
AffineTransform savedTransform1 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,-0f,-0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform2 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform3 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		// Opaque body color; the alpha channel of 255 is scaled only by the composite's origAlpha.
		paint = new Color(245,194,118,255);
		// The outer contour runs bottom, left, top, right, while the circle at (37.585, 62) with
		// radius 6.5 runs the other way. Under GeneralPath's default non-zero winding rule this
		// makes the circle a hole. Reversing either subpath would fill the hole in.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(39.999,77.5);
		((GeneralPath)shape).curveTo(29.335001,77.499, 19.140001,72.935, 12.028,64.977);
		((GeneralPath)shape).curveTo(4.819,56.909, 1.523,46.490, 2.747,35.639);
		((GeneralPath)shape).curveTo(4.645,18.805, 18.198,5.005, 34.976,2.827);
		((GeneralPath)shape).curveTo(36.646,2.610, 38.337,2.500, 40.0,2.500);
		((GeneralPath)shape).curveTo(56.174,2.500, 70.474,12.802, 75.584,28.134);
		((GeneralPath)shape).curveTo(76.288,30.246, 77.687,35.552002, 75.472,39.185);
		((GeneralPath)shape).curveTo(74.302,41.103, 72.253,42.301003, 69.383,42.747);
		((GeneralPath)shape).curveTo(68.461006,42.890003, 66.786,43.106003, 64.260,43.41);
		((GeneralPath)shape).curveTo(60.663002,43.840,  57.383003,45.767,  55.259003,48.697998);
		((GeneralPath)shape).curveTo(53.107002,51.668,  52.318,55.282997,  53.037003,58.878);
		((GeneralPath)shape).lineTo(53.468002,61.031);
		((GeneralPath)shape).curveTo(54.280003,65.086,  53.243004,69.246994,  50.625004,72.448);
		((GeneralPath)shape).curveTo(48.007004,75.649,  44.134,77.490,  39.999,77.500);
		((GeneralPath)shape).lineTo(39.999,77.500);
		((GeneralPath)shape).closePath();
		((GeneralPath)shape).moveTo(37.585,55.500);
		((GeneralPath)shape).curveTo(34.001,55.500, 31.085,58.416, 31.085,62.000);
		((GeneralPath)shape).curveTo(31.085,65.584, 34.001,68.500, 37.585,68.500);
		((GeneralPath)shape).curveTo(41.169,68.500, 44.085,65.584, 44.085,62.000);
		((GeneralPath)shape).curveTo(44.085,58.416, 41.169,55.500, 37.585,55.500);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
g.fill(shape);
		// Pops back to the level saved before the body, so the outline layer starts from the same
		// transform.
		g.setTransform(savedTransform3);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform4 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		// Darker band drawn over the body's edges as a fill rather than a stroke, so it scales
		// with the icon like the rest of the shape.
		paint = new Color(194,150,83,255);
		// Four subpaths pair up with opposite windings: the contours at y=3 and y=2 enclose a
		// one-unit band along the edge, and the circles of radius 7 and 6 around (37.585, 62)
		// enclose a ring around the hole. Inside the radius-6 circle every pair cancels to zero,
		// so the hole stays empty. The first two subpaths are not closed explicitly; fill closes
		// them.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(40.000,3.000);
		((GeneralPath)shape).curveTo(55.958,3.000, 70.067,13.164, 75.110,28.292);
		((GeneralPath)shape).curveTo(75.792,30.338, 77.151,35.470, 75.045,38.924);
		((GeneralPath)shape).curveTo(73.955,40.711, 72.024,41.829998, 69.306,42.252);
		((GeneralPath)shape).curveTo(68.384,42.395, 66.666,42.617, 64.201,42.912);
		((GeneralPath)shape).curveTo(60.466995,43.358997,  57.059998,45.361,  54.853996,48.404);
		((GeneralPath)shape).curveTo(52.651997,51.442,  51.810997,55.295,  52.546997,58.975);
		((GeneralPath)shape).lineTo(52.977997,61.128998);
		((GeneralPath)shape).curveTo(53.760,65.035995,  52.760998,69.047,  50.237995,72.131);
		((GeneralPath)shape).curveTo(47.715,75.216,  43.983,76.991,  40.000,77.000);
		((GeneralPath)shape).curveTo(29.477001,77.000, 19.418,72.497, 12.400999,64.644);
		((GeneralPath)shape).curveTo(5.287999,56.684, 2.0359993,46.403, 3.242999,35.693996);
		((GeneralPath)shape).curveTo(5.116,19.086, 18.488,5.471, 35.040,3.323);
		((GeneralPath)shape).curveTo(36.690,3.109, 38.358,3.000, 40.000,3.000);
		((GeneralPath)shape).moveTo(37.585,69.000);
		((GeneralPath)shape).curveTo(41.445,69.000, 44.585,65.860, 44.585,62.000);
		((GeneralPath)shape).curveTo(44.585,58.140, 41.445,55.000, 37.585,55.000);
		((GeneralPath)shape).curveTo(33.725,55.000, 30.585,58.140, 30.585,62.000);
		((GeneralPath)shape).curveTo(30.585,65.860, 33.725,69.000, 37.585,69.000);
		((GeneralPath)shape).moveTo(40.000,2.000);
		((GeneralPath)shape).curveTo(38.326,2.000, 36.629,2.108, 34.911,2.331);
		((GeneralPath)shape).curveTo(17.844,4.547, 4.178,18.481, 2.250,35.583);
		((GeneralPath)shape).curveTo(-0.340,58.546,  17.558,78.000,  40.000,78.000);
		((GeneralPath)shape).curveTo(48.991,77.979,  55.721,69.749,  53.958,60.933);
		((GeneralPath)shape).lineTo(53.527,58.779);
		((GeneralPath)shape).curveTo(52.096,51.621998,  57.072,44.773,  64.319,43.905);
		((GeneralPath)shape).curveTo(66.525,43.641,  68.427,43.399998,  69.459,43.239998);
		((GeneralPath)shape).curveTo(79.487,41.684998,  77.318,31.754997,  76.058,27.975998);
		((GeneralPath)shape).curveTo(71.028,12.883, 56.784,2.000, 40.000,2.000);
		((GeneralPath)shape).lineTo(40.000,2.000);
		((GeneralPath)shape).closePath();
		((GeneralPath)shape).moveTo(37.585,68.000);
		((GeneralPath)shape).curveTo(34.271,68.000, 31.585,65.314, 31.585,62.000);
		((GeneralPath)shape).curveTo(31.585,58.686, 34.271,56.000, 37.585,56.000);
		((GeneralPath)shape).curveTo(40.899,56.000, 43.585,58.686, 43.585,62.000);
		((GeneralPath)shape).curveTo(43.585,65.314, 40.898,68.000, 37.585,68.000);
		((GeneralPath)shape).lineTo(37.585,68.000);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
g.fill(shape);
		// Unwinds two levels, back to the transform saved before the body group.
		g.setTransform(savedTransform4);
		g.setTransform(savedTransform2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform5 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform6 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		// Disc of diameter 13 at (12.085, 42.5), so its center is 12.085 + 6.5 = 18.585 and 42.5 +
		// 6.5 = 49.
		paint = new Color(247,143,143,255);
		shape = new Ellipse2D.Double(12.084999084472656,42.500,13.000,13.000);
		g.setPaint(paint);
g.fill(shape);
		g.setTransform(savedTransform6);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform7 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		paint = new Color(199,67,67,255);
		// Ring between radius 6 and radius 7 around the same center (18.585, 49). The inner circle
		// runs clockwise and the outer counter-clockwise, so only the band is filled. It overlaps
		// the disc's rim by half a unit on each side of radius 6.5.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(18.585,43.000);
		((GeneralPath)shape).curveTo(21.893,43.000, 24.585,45.692, 24.585,49.000);
		((GeneralPath)shape).curveTo(24.585,52.308, 21.893,55.000, 18.585,55.000);
		((GeneralPath)shape).curveTo(15.2769985,55.000, 12.584999,52.308, 12.584999,49.000);
		((GeneralPath)shape).curveTo(12.584999,45.692, 15.276,43.000, 18.585,43.000);
		((GeneralPath)shape).moveTo(18.585,42.000);
		((GeneralPath)shape).curveTo(14.718999,42.000, 11.584999,45.134, 11.584999,49.000);
		((GeneralPath)shape).curveTo(11.584999,52.866, 14.718999,56.000, 18.585,56.000);
		((GeneralPath)shape).curveTo(22.450998,56.000, 25.585,52.866, 25.585,49.000);
		((GeneralPath)shape).curveTo(25.585,45.134, 22.451,42.000, 18.585,42.000);
		((GeneralPath)shape).lineTo(18.585,42.000);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
g.fill(shape);
		g.setTransform(savedTransform7);
		// Returns to the group level before the next disc is pushed.
		g.setTransform(savedTransform5);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform8 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform9 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		// Same layout as the first disc, moved up 20 units: its center is (18.585, 29).
		paint = new Color(255,238,163,255);
		shape = new Ellipse2D.Double(12.084999084472656,22.500,13.000,13.000);
		g.setPaint(paint);
g.fill(shape);
		g.setTransform(savedTransform9);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform10 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform11 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		// Ring of radii 6 to 7 around (18.585, 29), using the same opposite-winding pair as the
		// first disc.
		paint = new Color(186,155,72,255);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(18.585,23.000);
		((GeneralPath)shape).curveTo(21.893,23.000, 24.585,25.692, 24.585,29.000);
		((GeneralPath)shape).curveTo(24.585,32.308, 21.893,35.000, 18.585,35.000);
		((GeneralPath)shape).curveTo(15.2769985,35.000, 12.584999,32.308, 12.584999,29.000);
		((GeneralPath)shape).curveTo(12.584999,25.692001, 15.276,23.000, 18.585,23.000);
		((GeneralPath)shape).moveTo(18.585,22.000);
		((GeneralPath)shape).curveTo(14.718999,22.000, 11.584999,25.134, 11.584999,29.000);
		((GeneralPath)shape).curveTo(11.584999,32.865997, 14.718999,36.000, 18.585,36.000);
		((GeneralPath)shape).curveTo(22.450998,36.000, 25.585,32.866, 25.585,29.000);
		((GeneralPath)shape).curveTo(25.585,25.133999, 22.451,22.000, 18.585,22.000);
		((GeneralPath)shape).lineTo(18.585,22.000);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
g.fill(shape);
		// Three pops in reverse order of the pushes; skipping one would leave a transform from
		// this group active for the next disc.
		g.setTransform(savedTransform11);
		g.setTransform(savedTransform10);
		g.setTransform(savedTransform8);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform12 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform13 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		// Center works out to (28.085 + 6.5, 10.5 + 6.5) = (34.585, 17).
		paint = new Color(186,224,189,255);
		shape = new Ellipse2D.Double(28.084999084472656,10.500,13.000,13.000);
		g.setPaint(paint);
g.fill(shape);
		g.setTransform(savedTransform13);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform14 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform15 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		// Ring around (34.585, 17); its outer edge reaches y=10, inside the body's top contour at
		// y=2.
		paint = new Color(94,156,118,255);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(34.585,11.000);
		((GeneralPath)shape).curveTo(37.892998,11.000, 40.585,13.691999, 40.585,17.000);
		((GeneralPath)shape).curveTo(40.585,20.308, 37.892998,23.000, 34.585,23.000);
		((GeneralPath)shape).curveTo(31.277,23.000, 28.585,20.308, 28.585,17.000);
		((GeneralPath)shape).curveTo(28.585,13.691999, 31.276,11.000, 34.585,11.000);
		((GeneralPath)shape).moveTo(34.585,10.000);
		((GeneralPath)shape).curveTo(30.719,10.000, 27.585,13.134, 27.585,17.000);
		((GeneralPath)shape).curveTo(27.585,20.866001, 30.719,24.000, 34.585,24.000);
		((GeneralPath)shape).curveTo(38.451,24.000, 41.585,20.866, 41.585,17.000);
		((GeneralPath)shape).curveTo(41.585,13.134001, 38.451,10.000, 34.585,10.000);
		((GeneralPath)shape).lineTo(34.585,10.000);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
g.fill(shape);
		g.setTransform(savedTransform15);
		g.setTransform(savedTransform14);
		g.setTransform(savedTransform12);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform16 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform17 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		// Center works out to (48.085 + 6.5, 14.5 + 6.5) = (54.585, 21).
		paint = new Color(139,183,240,255);
		shape = new Ellipse2D.Double(48.084999084472656,14.500,13.000,13.000);
		g.setPaint(paint);
g.fill(shape);
		g.setTransform(savedTransform17);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform18 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
AffineTransform savedTransform19 = g.getTransform();
		g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
		// Ring of radii 6 to 7 around (54.585, 21), the last layer drawn, so it sits on top of
		// everything else.
		paint = new Color(78,122,181,255);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(54.585,15.000);
		((GeneralPath)shape).curveTo(57.892998,15.000, 60.585,17.692, 60.585,21.000);
		((GeneralPath)shape).curveTo(60.585,24.308, 57.892998,27.000, 54.585,27.000);
		((GeneralPath)shape).curveTo(51.277,27.000, 48.585,24.308, 48.585,21.000);
		((GeneralPath)shape).curveTo(48.585,17.692, 51.276,15.000, 54.585,15.000);
		((GeneralPath)shape).moveTo(54.585,14.000);
		((GeneralPath)shape).curveTo(50.718998,14.000, 47.585,17.134, 47.585,21.000);
		((GeneralPath)shape).curveTo(47.585,24.866, 50.718998,28.000, 54.585,28.000);
		((GeneralPath)shape).curveTo(58.451,28.000, 61.585,24.866, 61.585,21.000);
		((GeneralPath)shape).curveTo(61.585,17.134, 58.451,14.000, 54.585,14.000);
		((GeneralPath)shape).lineTo(54.585,14.000);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
g.fill(shape);
		g.setTransform(savedTransform19);
		g.setTransform(savedTransform18);
		g.setTransform(savedTransform16);
		// Final pops; setting originalTransform last puts back the caller's transform exactly.
		g.setTransform(savedTransform1);
		g.setTransform(originalTransform);
	}

	// Together with getOrigY, getOrigWidth and getOrigHeight, gives the artwork box that paintIcon
	// maps onto the icon's pixel size.
	public static double getOrigX() {
		return 0.0;
	} 

	// Matches the body's topmost point at y=2; paintIcon translates by its negative so that edge
	// lands on pixel row 0.
	public static double getOrigY() {
		return 2.0;
	}

	public static double getOrigWidth() {
		return 79.48699951171875;
	} 

	// Vertical extent from y=2 to the body's lowest point at y=78, giving 76.
	public static double getOrigHeight() {
		return 76.0;
	} 

	// Default pixel size comes from truncating the box: 79.487 becomes 79 and 76 stays 76.
	int width = (int) getOrigWidth();
	int height = (int) getOrigHeight();

	public int getIconWidth() {
		return width;
	} 

	public int getIconHeight() {
		return height;
	}

	// Only the fields change; the next paintIcon rescales to the new size. A zero width or height
	// gives a zero scale, so nothing visible is drawn, and a null argument throws
	// NullPointerException.
	public void setDimension(Dimension newDimension) {
		width = newDimension.width;
		height = newDimension.height;
	}

	// Works on a copy of the Graphics so that the hint, translation, clip and scale never leak
	// back to the caller; the copy is disposed at the end.
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The translation and clip come before the scale, so the clip rectangle is width by height
		// device pixels at the icon's origin.
		g2d.translate(x,y);

		// Uses the smaller ratio so the whole box fits without distortion. Example: 40 by 40 gives
		// coef1 = 40/79.487 ≈ 0.503 and coef2 = 40/76 ≈ 0.526, so coef ≈ 0.503.
		double coef1 = (double) width / (double) getOrigWidth();
		double coef2 = (double) height / (double) getOrigHeight();
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0,0,width, height);
		g2d.scale(coef, coef);
		// Applied after the scale, so it is in artwork units; it shifts y by -2 so the top of the
		// body starts at row 0.
		g2d.translate(-getOrigX(), -getOrigY());	
        	if (coef1 != coef2) {
            		if (coef1 < coef2) {
                		// When width is the tighter ratio, there is spare height. The offset is
                		// (int)((79.487 - 76) / 2) = (int) 1.74 = 1 artwork unit, about 0.5 pixel
                		// at coef 0.503. It depends only on the box, not on the requested size.
                		int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
                		g2d.translate(0, extraDy);
            		} else {
                		// Here the difference is negative: (int)((76 - 79.487) / 2) = (int) -1.74,
                		// which truncates toward zero to -1 and moves the drawing one unit left.
                		int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0);
                		g2d.translate(extraDx, 0);
            		}
        	}
		// Draws the artwork through the prepared transform and clip.
		paint(g2d);
		g2d.dispose();
	}
}
