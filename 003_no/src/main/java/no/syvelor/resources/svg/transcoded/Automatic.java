/*
 * Draws a fixed vector picture as a Neon icon: a filled square inside a one-unit frame, then a
 * white toothed outline with a round hole centered at 20,20, edged in the frame's color. paint
 * builds each shape as a new GeneralPath in a 0–40 unit space and scales it by 12 around the
 * caller's transform. paintIcon works on a copy of the graphics: it turns on antialiasing, moves
 * to x,y, scales by the smaller of width/432 and height/432, and then calls paint. The width and
 * height fields start at the original 432 and change only through setDimension, so the size must
 * be set before painting. Color filters are reported as unsupported and ignored.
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
 * Instances hold only the requested size; paint rebuilds all geometry on every call, so icons
 * share no drawing state.
 */
public class Automatic implements NeonIcon {
	/**
	 * Returns false because paint uses fixed colors and setColorFilter has no effect on them.
	 */
	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	/**
	 * The filter is accepted and discarded; paint never reads one.
	 */
	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	/** Paints the transcoded SVG image on the specified graphics context. You
	    can install a custom transformation on the graphics context to scale the
	    image.
	    
	    @param g Graphics context.
	*/
	public static void paint(Graphics2D g) {
		// One variable is reused for all four shapes, each a new GeneralPath that is filled before
		// the next one replaces it.
		Shape shape = null;
		
		
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = 
										(AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == 
										AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		

		// The caller's transform is saved here so it can be restored after drawing; this push must
		// match the pop at the end, otherwise the 12x scale would stay on g.
		LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();
		
        transformations.push(g.getTransform());
// Scales the path coordinates by 12: the frame's outer edge at 2 and 38 lands at 24 and 456, which
// gives getOrigX 24 and getOrigWidth 432 (456 − 24).
g.transform(new AffineTransform(12.0f,0f,0f,12.0f,0.0f,0.0f));
   
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(2.5,2.5);
((GeneralPath) shape).lineTo(37.5,2.5);
((GeneralPath) shape).lineTo(37.5,37.5);
((GeneralPath) shape).lineTo(2.5,37.5);
((GeneralPath) shape).closePath();
// The square from 2.5 to 37.5 is filled first so that every later shape paints over it.
g.setPaint(new Color((int)0x98ccfd));
g.fill(shape);
		// Two subpaths, the outer square 2–38 and the inner square 3–37, run in opposite
		// directions; under GeneralPath's default non-zero rule the inner area cancels and only a
		// one-unit band is filled.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(37.0,3.0);
((GeneralPath) shape).lineTo(37.0,37.0);
((GeneralPath) shape).lineTo(3.0,37.0);
((GeneralPath) shape).lineTo(3.0,3.0);
((GeneralPath) shape).lineTo(37.0,3.0);
((GeneralPath) shape).moveTo(38.0,2.0);
((GeneralPath) shape).lineTo(2.0,2.0);
((GeneralPath) shape).lineTo(2.0,38.0);
((GeneralPath) shape).lineTo(38.0,38.0);
((GeneralPath) shape).closePath();
g.setPaint(new Color((int)0x4788c7));
g.fill(shape);
		// Toothed outline around the center 20,20; its last subpath, a circle of radius 4.5, runs
		// opposite to the outer edge, so the non-zero fill leaves a round hole through which the
		// square's fill shows.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(17.554688,32.5);
((GeneralPath) shape).lineTo(17.125,29.050781);
((GeneralPath) shape).lineTo(16.835938,28.945312);
((GeneralPath) shape).curveTo(15.757813,28.566406,14.773438,28.007812,13.917969,27.292969);
((GeneralPath) shape).lineTo(13.679688,27.09375);
((GeneralPath) shape).lineTo(10.496094,28.519531);
((GeneralPath) shape).lineTo(7.996094,24.328125);
((GeneralPath) shape).lineTo(10.785156,22.320312);
((GeneralPath) shape).lineTo(10.71875,22.0);
((GeneralPath) shape).curveTo(10.574219,21.335938,10.503906,20.660156,10.503906,20.0);
((GeneralPath) shape).curveTo(10.503906,19.359375,10.566406,18.722656,10.691406,18.101562);
((GeneralPath) shape).lineTo(10.753906,17.789062);
((GeneralPath) shape).lineTo(7.992188,15.707031);
((GeneralPath) shape).lineTo(10.492188,11.515625);
((GeneralPath) shape).lineTo(13.640625,12.941406);
((GeneralPath) shape).lineTo(13.882813,12.738281);
((GeneralPath) shape).curveTo(14.757813,12.003906,15.753906,11.433594,16.851562,11.046875);
((GeneralPath) shape).lineTo(17.144531,10.941406);
((GeneralPath) shape).lineTo(17.554688,7.5);
((GeneralPath) shape).lineTo(22.441406,7.5);
((GeneralPath) shape).lineTo(22.832031,10.933594);
((GeneralPath) shape).lineTo(23.128906,11.039063);
((GeneralPath) shape).curveTo(24.226562,11.421875,25.226562,11.988281,26.101562,12.722656);
((GeneralPath) shape).lineTo(26.34375,12.925781);
((GeneralPath) shape).lineTo(29.460938,11.511719);
((GeneralPath) shape).lineTo(31.960938,15.707031);
((GeneralPath) shape).lineTo(29.242188,17.777344);
((GeneralPath) shape).lineTo(29.308594,18.085938);
((GeneralPath) shape).curveTo(29.433594,18.710938,29.5,19.355469,29.5,20.0);
((GeneralPath) shape).curveTo(29.5,20.644531,29.433594,21.289062,29.308594,21.917969);
((GeneralPath) shape).lineTo(29.242188,22.222656);
((GeneralPath) shape).lineTo(31.964844,24.320312);
((GeneralPath) shape).lineTo(29.464844,28.507812);
((GeneralPath) shape).lineTo(26.390625,27.03125);
((GeneralPath) shape).lineTo(26.140625,27.238281);
((GeneralPath) shape).curveTo(25.253906,27.996094,24.238281,28.574219,23.125,28.964844);
((GeneralPath) shape).lineTo(22.828125,29.066406);
((GeneralPath) shape).lineTo(22.441406,32.5);
((GeneralPath) shape).closePath();
((GeneralPath) shape).moveTo(20.003906,15.5);
((GeneralPath) shape).curveTo(17.519531,15.5,15.503906,17.519531,15.503906,20.0);
((GeneralPath) shape).curveTo(15.503906,22.480469,17.519531,24.5,20.003906,24.5);
((GeneralPath) shape).curveTo(22.484375,24.5,24.503906,22.480469,24.503906,20.0);
((GeneralPath) shape).curveTo(24.503906,17.519531,22.484375,15.5,20.003906,15.5);
((GeneralPath) shape).closePath();
// White fill over the square; the edge shape painted next covers its border.
g.setPaint(new Color((int)0xffffff));
g.fill(shape);
		// Two pairs of opposite-winding subpaths: the tooth edges at 8–32 and 7–33, and circles of
		// radius 5 and 4 around 20,20. The non-zero fill therefore covers a one-unit band along
		// the teeth and a ring around the hole.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(21.996094,8.0);
((GeneralPath) shape).lineTo(22.300781,10.679688);
((GeneralPath) shape).lineTo(22.371094,11.304688);
((GeneralPath) shape).lineTo(22.964844,11.511719);
((GeneralPath) shape).curveTo(24.007812,11.871094,24.953125,12.410156,25.78125,13.105469);
((GeneralPath) shape).lineTo(26.265625,13.511719);
((GeneralPath) shape).lineTo(26.839844,13.25);
((GeneralPath) shape).lineTo(29.261719,12.152344);
((GeneralPath) shape).lineTo(31.308594,15.582031);
((GeneralPath) shape).lineTo(29.195312,17.1875);
((GeneralPath) shape).lineTo(28.695312,17.570312);
((GeneralPath) shape).lineTo(28.820312,18.1875);
((GeneralPath) shape).curveTo(28.941406,18.777344,29.003906,19.390625,29.003906,20.0);
((GeneralPath) shape).curveTo(29.003906,20.613281,28.941406,21.222656,28.820312,21.816406);
((GeneralPath) shape).lineTo(28.695312,22.429688);
((GeneralPath) shape).lineTo(29.191406,22.8125);
((GeneralPath) shape).lineTo(31.308594,24.445312);
((GeneralPath) shape).lineTo(29.273438,27.859375);
((GeneralPath) shape).lineTo(26.898438,26.71875);
((GeneralPath) shape).lineTo(26.316406,26.4375);
((GeneralPath) shape).lineTo(25.820312,26.859375);
((GeneralPath) shape).curveTo(24.980469,27.574219,24.015625,28.121094,22.964844,28.488281);
((GeneralPath) shape).lineTo(22.367188,28.695312);
((GeneralPath) shape).lineTo(22.296875,29.320312);
((GeneralPath) shape).lineTo(21.996094,32.0);
((GeneralPath) shape).lineTo(17.996094,32.0);
((GeneralPath) shape).lineTo(17.660156,29.296875);
((GeneralPath) shape).lineTo(17.582031,28.683594);
((GeneralPath) shape).lineTo(17.0,28.476562);
((GeneralPath) shape).curveTo(15.980469,28.113281,15.050781,27.585938,14.238281,26.910156);
((GeneralPath) shape).lineTo(13.761719,26.511719);
((GeneralPath) shape).lineTo(13.191406,26.765625);
((GeneralPath) shape).lineTo(10.695313,27.878906);
((GeneralPath) shape).lineTo(8.660156,24.46875);
((GeneralPath) shape).lineTo(10.8125,22.917969);
((GeneralPath) shape).lineTo(11.34375,22.535156);
((GeneralPath) shape).lineTo(11.207031,21.898438);
((GeneralPath) shape).curveTo(11.070313,21.265625,11.003906,20.628906,11.003906,20.003906);
((GeneralPath) shape).curveTo(11.003906,19.398438,11.0625,18.792969,11.183594,18.199219);
((GeneralPath) shape).lineTo(11.308594,17.582031);
((GeneralPath) shape).lineTo(10.804688,17.203125);
((GeneralPath) shape).lineTo(8.652344,15.578125);
((GeneralPath) shape).lineTo(10.695313,12.15625);
((GeneralPath) shape).lineTo(13.148438,13.269531);
((GeneralPath) shape).lineTo(13.722656,13.53125);
((GeneralPath) shape).lineTo(14.207031,13.121094);
((GeneralPath) shape).curveTo(15.035156,12.425781,15.980469,11.886719,17.019531,11.519531);
((GeneralPath) shape).lineTo(17.605469,11.3125);
((GeneralPath) shape).lineTo(17.679688,10.695313);
((GeneralPath) shape).lineTo(18.0,8.0);
((GeneralPath) shape).lineTo(21.996094,8.0);
((GeneralPath) shape).moveTo(20.003906,25.0);
((GeneralPath) shape).curveTo(22.757812,25.0,25.003906,22.757812,25.003906,20.0);
((GeneralPath) shape).curveTo(25.003906,17.242188,22.757812,15.0,20.003906,15.0);
((GeneralPath) shape).curveTo(17.246094,15.0,15.003906,17.242188,15.003906,20.0);
((GeneralPath) shape).curveTo(15.003906,22.757812,17.246094,25.0,20.003906,25.0);
((GeneralPath) shape).moveTo(22.890625,7.0);
((GeneralPath) shape).lineTo(17.113281,7.0);
((GeneralPath) shape).lineTo(16.6875,10.574219);
((GeneralPath) shape).curveTo(15.535156,10.980469,14.476563,11.585938,13.5625,12.355469);
((GeneralPath) shape).lineTo(10.292969,10.871094);
((GeneralPath) shape).lineTo(7.335938,15.835938);
((GeneralPath) shape).lineTo(10.203125,18.0);
((GeneralPath) shape).curveTo(10.070313,18.644531,10.003906,19.316406,10.003906,20.0);
((GeneralPath) shape).curveTo(10.003906,20.722656,10.082031,21.425781,10.226563,22.105469);
((GeneralPath) shape).lineTo(7.332031,24.191406);
((GeneralPath) shape).lineTo(10.292969,29.15625);
((GeneralPath) shape).lineTo(13.597656,27.675781);
((GeneralPath) shape).curveTo(14.5,28.429688,15.539063,29.019531,16.667969,29.417969);
((GeneralPath) shape).lineTo(17.113281,33.0);
((GeneralPath) shape).lineTo(22.890625,33.0);
((GeneralPath) shape).lineTo(23.292969,29.433594);
((GeneralPath) shape).curveTo(24.464844,29.027344,25.539062,28.410156,26.46875,27.621094);
((GeneralPath) shape).lineTo(29.660156,29.15625);
((GeneralPath) shape).lineTo(32.621094,24.195312);
((GeneralPath) shape).lineTo(29.796875,22.019531);
((GeneralPath) shape).curveTo(29.929688,21.367188,30.003906,20.691406,30.003906,20.0);
((GeneralPath) shape).curveTo(30.003906,19.3125,29.933594,18.636719,29.800781,17.984375);
((GeneralPath) shape).lineTo(32.621094,15.835938);
((GeneralPath) shape).lineTo(29.660156,10.875);
((GeneralPath) shape).lineTo(26.425781,12.339844);
((GeneralPath) shape).curveTo(25.507812,11.570313,24.449219,10.96875,23.292969,10.566406);
((GeneralPath) shape).closePath();
((GeneralPath) shape).moveTo(20.003906,24.0);
((GeneralPath) shape).curveTo(17.792969,24.0,16.003906,22.210938,16.003906,20.0);
((GeneralPath) shape).curveTo(16.003906,17.789062,17.792969,16.0,20.003906,16.0);
((GeneralPath) shape).curveTo(22.210938,16.0,24.003906,17.789062,24.003906,20.0);
((GeneralPath) shape).curveTo(24.003906,22.210938,22.210938,24.0,20.003906,24.0);
((GeneralPath) shape).closePath();
// Same color as the frame, painted last so the edges sit on top of the white fill.
g.setPaint(new Color((int)0x4788c7));
g.fill(shape);
        
		// Restores the transform saved before scaling; other state this method changed, such as
		// the paint, stays as set.
		g.setTransform(transformations.pop());
		
		}

	/**
	 * Left edge of the drawing in scaled units: path x 2 times the scale 12.
	 */
	public static int getOrigX() {
		return 24;
	}

	public static int getOrigY() {
		return 24;
	}

	/**
	 * Width of the drawn area, 36 path units (2 to 38) times 12. It is also the default icon
	 * width.
	 */
	public static int getOrigWidth() {
		return 432;
	}

	public static int getOrigHeight() {
		return 432;
	}
	
	/**
	 * Both start at the original 432 and change only through setDimension; paintIcon reads them to
	 * choose the scale.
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
	 * The new size is taken as given with no check; a zero width or height makes paintIcon scale
	 * by 0 and draw nothing.
	 */
	@Override
	public void setDimension(Dimension dimension) {
		this.width = dimension.width;
		this.height = dimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the antialiasing hint, translation and scale never reach the caller's
		// Graphics; the copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
		
		// x,y is applied here; the drawing's own 24-unit margin is removed after scaling, so the
		// drawing starts at x,y.
		g2d.translate(x, y);
		// calculate the scaling factors based on specified width and height
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		// use the smaller factor so the image keeps its aspect ratio
		final double coef = Math.min(coef1, coef2);
		
		// Example: a size of 16x24 gives coef1 16/432 ≈ 0.037 and coef2 24/432 ≈ 0.056. The
		// smaller value, 0.037, is used on both axes, and no offset is added to center the longer
		// side.
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		paint(g2d);
		g2d.dispose();
	}

}
