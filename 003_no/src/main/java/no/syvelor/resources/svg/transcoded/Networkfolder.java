/*
 * Draws a fixed vector icon with Java2D and exposes it as a NeonIcon whose size can change. The
 * static paint method fills a series of hard-coded paths laid out in a 40-unit space and scaled by
 * 2.5, so the outline spans 95 pixels starting at 2.5. getOrigX, getOrigY, getOrigWidth and
 * getOrigHeight report that box. paintIcon copies the caller's Graphics, clips it to the current
 * width and height, and scales the 95-unit box to fit that area. It then shifts out the 2.5 offset
 * and calls paint. The only per-instance state is the width and height, which start at 95 and
 * change only through setDimension.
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

/**
 * Instances hold only a target size. All geometry lives in the static paint method, so every
 * instance draws identical shapes and differs only in the scale that paintIcon chooses.
 */
public class Networkfolder implements NeonIcon {

	/**
	 * Reports that colour filters are not applied, so callers cannot expect setColorFilter to
	 * change what is drawn.
	 */
	@Override
	public boolean supportsColorFilter() {
		return false;
	}
	
	/**
	 * Accepts the filter and discards it, because paint reads no filter state.
	 */
	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	/**
	 * Paints this transcoded icon.
	 * 
	 * @param _g the graphics context to paint to.
	 */
	public static void paint(Graphics2D _g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// _g is the g2d passed in to the paint call.
		float origAlpha = 1.0f;
		// Keep the caller's alpha when it uses a SRC_OVER composite.
		Composite origComposite = _g.getComposite();
		// A non-AlphaComposite, or an AlphaComposite with any rule other than SRC_OVER, leaves
		// origAlpha at 1.0. In that case the icon draws fully opaque and replaces that composite
		// for the rest of the call.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)(origComposite);
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// Saved so the last statement of paint can return _g to the caller's transform. Every
		// nested transform below is saved the same way before it is changed.
		AffineTransform defaultTransform_ = _g.getTransform();

		// Every fill runs under SRC_OVER with the caller's alpha, so an incoming 0.5 makes each
		// shape half-transparent over what is already drawn. The composite is not put back on
		// exit, so a direct caller is left with this one. paintIcon avoids that by painting on a
		// copy.
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0 = _g.getTransform();
		// Scales the 40-unit artwork by 2.5. The outer circle spans 1 to 39, which becomes 2.5 to
		// 97.5 after scaling, matching the 2.5 origin and 95 width reported below. Changing this
		// factor means changing those getters too.
		_g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, -0.0f, -0.0f));

		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0 = _g.getTransform();
		// Each nested transform composes onto the 2.5 scale. Because each group saves the
		// transform before changing it and restores it after its fill, an edit to one group's
		// transform affects only that group's shapes.
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_0 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// A disk of radius 19 centred at (20,20) is filled first, in the lightest colour, so every
		// later shape paints over it. Moving this fill later would cover those shapes.
		paint = new Color(223, 240, 254, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(39.0, 20.0);
		((GeneralPath) shape).curveTo(39.0, 30.5781, 30.3828, 39.0, 20.0, 39.0);
		((GeneralPath) shape).curveTo(9.61719, 39.0, 1.0, 30.5781, 1.0, 20.0);
		((GeneralPath) shape).curveTo(1.0, 9.42188, 9.42188, 1.0, 20.0, 1.0);
		((GeneralPath) shape).curveTo(30.5781, 1.0, 39.0, 9.42188, 39.0, 20.0);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		// Returns to the transform saved before the previous group, so the next group starts from
		// the same base rather than from the earlier group's changes.
		_g.setTransform(defaultTransform__0_0_0);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_1 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// This patch and the next two share the mid-blue colour. Each is a closed, irregular
		// outline with one stretch lying on the circle of radius 19, so it stays inside the light
		// disk filled above.
		paint = new Color(152, 204, 253, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(27.125, 26.9492);
		((GeneralPath) shape).curveTo(27.5547, 27.1641, 27.9883, 27.1641, 28.2031, 27.5977);
		((GeneralPath) shape).curveTo(28.8516, 28.2461, 28.8516, 29.3242, 29.0703, 29.9727);
		((GeneralPath) shape).curveTo(29.2852, 30.8398, 29.5, 31.6992, 29.9336, 32.5664);
		((GeneralPath) shape).curveTo(30.1484, 33.6445, 30.582, 34.7266, 30.7969, 35.5898);
		((GeneralPath) shape).curveTo(30.9375, 35.4766, 31.1016, 35.375, 31.2617, 35.2695);
		((GeneralPath) shape).curveTo(35.9258, 31.8203, 39.0, 26.3008, 39.0, 20.0);
		((GeneralPath) shape).curveTo(39.0, 14.4023, 36.6289, 9.42578, 32.8398, 5.96484);
		((GeneralPath) shape).curveTo(32.3789, 5.8125, 31.9102, 5.79688, 31.4414, 6.00391);
		((GeneralPath) shape).curveTo(30.7969, 6.22266, 30.3633, 7.08594, 29.9336, 7.51563);
		((GeneralPath) shape).curveTo(29.5, 8.16406, 29.0664, 8.8125, 28.6367, 9.46094);
		((GeneralPath) shape).curveTo(28.4219, 9.67578, 28.2031, 10.1094, 28.4219, 10.3242);
		((GeneralPath) shape).curveTo(28.4219, 10.5391, 28.6367, 10.5391, 28.8516, 10.5391);
		((GeneralPath) shape).curveTo(29.2852, 10.7578, 29.5, 10.7578, 29.9336, 10.9727);
		((GeneralPath) shape).curveTo(30.1484, 10.9727, 30.3633, 11.1875, 30.1484, 11.4023);
		((GeneralPath) shape).curveTo(30.1484, 11.4023, 30.1484, 11.6211, 29.9336, 11.6211);
		((GeneralPath) shape).curveTo(28.8516, 12.6992, 27.7734, 13.5625, 26.6953, 14.6445);
		((GeneralPath) shape).curveTo(26.4766, 14.8594, 26.2617, 15.2891, 26.2617, 15.5078);
		((GeneralPath) shape).curveTo(26.2617, 15.7227, 26.4766, 15.7227, 26.4766, 15.9375);
		((GeneralPath) shape).curveTo(26.4766, 16.1563, 26.2617, 16.1563, 26.0469, 16.3711);
		((GeneralPath) shape).curveTo(25.6133, 16.5898, 25.1836, 16.8047, 24.9648, 17.0195);
		((GeneralPath) shape).curveTo(24.75, 17.4531, 24.9648, 18.1016, 24.75, 18.5313);
		((GeneralPath) shape).curveTo(24.5352, 19.6094, 23.8867, 20.4727, 23.4531, 21.5547);
		((GeneralPath) shape).curveTo(23.0195, 22.1992, 22.8047, 22.8477, 22.375, 23.4961);
		((GeneralPath) shape).curveTo(22.375, 24.3594, 22.1563, 25.0078, 22.5898, 25.6563);
		((GeneralPath) shape).curveTo(23.6719, 27.1641, 25.6133, 26.3008, 27.125, 26.9492);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		_g.setTransform(defaultTransform__0_0_1);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_2 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(152, 204, 253, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(26.7266, 2.21094);
		((GeneralPath) shape).curveTo(24.6367, 1.43359, 22.375, 1.0, 20.0, 1.0);
		((GeneralPath) shape).curveTo(19.6094, 1.0, 19.2227, 1.01953, 18.8398, 1.03906);
		((GeneralPath) shape).curveTo(18.5703, 1.46094, 18.3555, 1.87109, 18.2734, 2.11719);
		((GeneralPath) shape).curveTo(18.0586, 3.19922, 18.9219, 2.98438, 19.7852, 3.19922);
		((GeneralPath) shape).curveTo(19.7852, 3.19922, 20.0, 4.92578, 20.0, 5.14063);
		((GeneralPath) shape).curveTo(20.2148, 6.22266, 19.5664, 6.86719, 19.5664, 7.94922);
		((GeneralPath) shape).curveTo(19.5664, 8.59766, 19.5664, 9.67578, 20.0, 10.1055);
		((GeneralPath) shape).lineTo(20.2148, 10.1055);
		((GeneralPath) shape).curveTo(20.4336, 10.1055, 20.6484, 9.89063, 21.0781, 9.67578);
		((GeneralPath) shape).curveTo(21.7266, 9.24219, 22.375, 8.59766, 23.0234, 8.16406);
		((GeneralPath) shape).curveTo(23.6719, 7.73047, 24.3203, 7.08594, 24.75, 6.65234);
		((GeneralPath) shape).curveTo(25.3984, 6.22266, 25.8281, 5.35938, 26.0469, 4.71094);
		((GeneralPath) shape).curveTo(26.2617, 4.27734, 27.0039, 3.00391, 26.7852, 2.35938);
		((GeneralPath) shape).curveTo(26.7695, 2.32422, 26.7461, 2.26172, 26.7266, 2.21094);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		_g.setTransform(defaultTransform__0_0_2);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_3 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(152, 204, 253, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(1.43359, 20.9023);
		((GeneralPath) shape).curveTo(2.07813, 22.1953, 3.375, 23.4922, 4.67188, 24.3555);
		((GeneralPath) shape).curveTo(5.53516, 25.0039, 7.26172, 25.0039, 8.125, 26.082);
		((GeneralPath) shape).curveTo(8.77344, 26.9492, 8.55859, 28.0273, 8.55859, 29.1055);
		((GeneralPath) shape).curveTo(8.55859, 30.4023, 9.42188, 31.4805, 9.85156, 32.5586);
		((GeneralPath) shape).curveTo(10.0664, 33.207, 10.2852, 34.0703, 10.5, 34.7188);
		((GeneralPath) shape).curveTo(10.5, 34.9336, 10.7148, 36.2305, 10.7148, 36.4453);
		((GeneralPath) shape).curveTo(10.7852, 36.4805, 10.8438, 36.5586, 10.8945, 36.6563);
		((GeneralPath) shape).curveTo(12.0469, 37.2891, 13.2695, 37.7969, 14.5508, 38.1836);
		((GeneralPath) shape).curveTo(14.5664, 38.1836, 14.5859, 38.1719, 14.6016, 38.1758);
		((GeneralPath) shape).curveTo(14.8203, 38.1758, 15.6836, 36.8789, 15.6836, 36.6602);
		((GeneralPath) shape).curveTo(16.332, 36.0156, 16.7617, 35.1523, 17.4102, 34.7188);
		((GeneralPath) shape).curveTo(17.8438, 34.5039, 18.2734, 34.2852, 18.7031, 33.8555);
		((GeneralPath) shape).curveTo(19.1367, 33.4219, 19.3516, 32.5586, 19.5703, 31.9102);
		((GeneralPath) shape).curveTo(19.7852, 31.4805, 20.0, 30.6172, 19.7852, 29.9688);
		((GeneralPath) shape).curveTo(19.6484, 29.5586, 19.5703, 29.3203, 19.1367, 29.1055);
		((GeneralPath) shape).curveTo(17.8438, 28.6719, 16.5469, 28.6719, 15.4688, 27.5938);
		((GeneralPath) shape).curveTo(15.25, 27.1602, 15.25, 26.7305, 15.0352, 26.2969);
		((GeneralPath) shape).curveTo(14.6016, 25.8672, 13.5234, 25.6484, 12.875, 25.4336);
		((GeneralPath) shape).lineTo(8.55859, 25.4336);
		((GeneralPath) shape).curveTo(7.91016, 25.2188, 7.47656, 24.3555, 7.04688, 23.707);
		((GeneralPath) shape).curveTo(7.04688, 23.4922, 7.04688, 23.0586, 6.61328, 23.0586);
		((GeneralPath) shape).curveTo(6.18359, 22.8438, 5.75, 23.2734, 5.32031, 23.0586);
		((GeneralPath) shape).curveTo(5.10156, 22.8438, 5.10156, 22.625, 5.10156, 22.4102);
		((GeneralPath) shape).curveTo(5.10156, 21.7617, 5.53516, 21.1133, 5.96875, 20.6836);
		((GeneralPath) shape).curveTo(6.61328, 20.2539, 7.26172, 20.8984, 7.91016, 20.8984);
		((GeneralPath) shape).curveTo(8.125, 20.8984, 8.125, 20.8984, 8.33984, 21.1172);
		((GeneralPath) shape).curveTo(8.98828, 21.332, 9.20313, 22.1953, 9.20313, 22.8438);
		((GeneralPath) shape).lineTo(9.20313, 23.2773);
		((GeneralPath) shape).curveTo(9.20313, 23.4922, 9.42188, 23.4922, 9.63672, 23.4922);
		((GeneralPath) shape).curveTo(9.85156, 22.4141, 9.85156, 21.332, 10.0703, 20.2539);
		((GeneralPath) shape).curveTo(10.0703, 18.957, 11.3633, 17.6602, 12.4453, 17.2305);
		((GeneralPath) shape).curveTo(12.875, 17.0156, 13.0938, 17.4453, 13.5234, 17.2305);
		((GeneralPath) shape).curveTo(14.8164, 16.7969, 18.0586, 15.5039, 17.4102, 13.7773);
		((GeneralPath) shape).curveTo(16.9766, 12.2656, 15.6836, 10.7539, 13.9531, 10.9688);
		((GeneralPath) shape).curveTo(13.5234, 11.1875, 13.3086, 11.4023, 12.875, 11.6172);
		((GeneralPath) shape).curveTo(12.2266, 12.0508, 10.9336, 13.3477, 10.2852, 13.3477);
		((GeneralPath) shape).curveTo(9.20703, 13.1289, 9.20703, 11.6172, 9.42188, 10.9688);
		((GeneralPath) shape).curveTo(9.63672, 10.1055, 11.5781, 7.30078, 12.875, 7.73047);
		((GeneralPath) shape).curveTo(13.0898, 7.94922, 13.5234, 8.37891, 13.7383, 8.59766);
		((GeneralPath) shape).curveTo(14.1719, 8.8125, 14.8203, 8.8125, 15.4648, 8.8125);
		((GeneralPath) shape).curveTo(15.6836, 8.8125, 15.8984, 8.8125, 16.1133, 8.59766);
		((GeneralPath) shape).curveTo(16.3281, 8.37891, 16.3281, 8.37891, 16.3281, 8.16406);
		((GeneralPath) shape).curveTo(16.3281, 7.51563, 15.6836, 6.86719, 15.25, 6.4375);
		((GeneralPath) shape).curveTo(14.8203, 6.00391, 14.1719, 5.57031, 13.5234, 5.35938);
		((GeneralPath) shape).curveTo(12.1445, 4.94141, 9.23047, 5.43359, 6.85156, 6.23438);
		((GeneralPath) shape).curveTo(3.23828, 9.68359, 1.0, 14.5547, 1.0, 20.0);
		((GeneralPath) shape).curveTo(1.0, 20.0898, 1.00781, 20.1797, 1.01172, 20.2695);
		((GeneralPath) shape).curveTo(1.16406, 20.4883, 1.3125, 20.7031, 1.43359, 20.9023);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		_g.setTransform(defaultTransform__0_0_3);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_4 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// This path has two subpaths: a circle of radius 18 traced from the top toward the right,
		// then a circle of radius 19 traced from the top toward the left. Under GeneralPath's
		// default non-zero winding rule, the opposite directions give the inner disk a winding of
		// zero. Only the 1-unit ring between them is filled, which is 2.5 pixels at the base
		// scale.
		paint = new Color(71, 136, 199, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(20.0, 2.0);
		((GeneralPath) shape).curveTo(30.0938, 2.0, 38.0, 9.90625, 38.0, 20.0);
		((GeneralPath) shape).curveTo(38.0, 29.9258, 29.9258, 38.0, 20.0, 38.0);
		((GeneralPath) shape).curveTo(10.0742, 38.0, 2.0, 29.9258, 2.0, 20.0);
		((GeneralPath) shape).curveTo(2.0, 9.90625, 9.90625, 2.0, 20.0, 2.0);
		((GeneralPath) shape).moveTo(20.0, 1.0);
		((GeneralPath) shape).curveTo(9.42188, 1.0, 1.0, 9.42188, 1.0, 20.0);
		((GeneralPath) shape).curveTo(1.0, 30.5781, 9.61719, 39.0, 20.0, 39.0);
		((GeneralPath) shape).curveTo(30.3828, 39.0, 39.0, 30.5781, 39.0, 20.0);
		((GeneralPath) shape).curveTo(39.0, 9.42188, 30.5781, 1.0, 20.0, 1.0);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		_g.setTransform(defaultTransform__0_0_4);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_5 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(71, 136, 199, 255);
		// A rectangle 1 unit tall spans y 16 to 17 and x 2 to 38, so its ends meet the ring. The
		// next three bands follow the same pattern at y 23, 30 and 9, the last two shortened to x
		// 4.5–35.5 and 5–35 so they stay within the circle nearer its top and bottom.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(2.0, 16.0);
		((GeneralPath) shape).lineTo(38.0, 16.0);
		((GeneralPath) shape).lineTo(38.0, 17.0);
		((GeneralPath) shape).lineTo(2.0, 17.0);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		_g.setTransform(defaultTransform__0_0_5);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_6 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(71, 136, 199, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(2.0, 23.0);
		((GeneralPath) shape).lineTo(38.0, 23.0);
		((GeneralPath) shape).lineTo(38.0, 24.0);
		((GeneralPath) shape).lineTo(2.0, 24.0);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		_g.setTransform(defaultTransform__0_0_6);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_7 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(71, 136, 199, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(4.5, 30.0);
		((GeneralPath) shape).lineTo(35.5, 30.0);
		((GeneralPath) shape).lineTo(35.5, 31.0);
		((GeneralPath) shape).lineTo(4.5, 31.0);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		_g.setTransform(defaultTransform__0_0_7);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_8 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(71, 136, 199, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(5.0, 9.0);
		((GeneralPath) shape).lineTo(35.0, 9.0);
		((GeneralPath) shape).lineTo(35.0, 10.0);
		((GeneralPath) shape).lineTo(5.0, 10.0);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		_g.setTransform(defaultTransform__0_0_8);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_9 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(71, 136, 199, 255);
		// An elliptical ring built the same way as the circular one. The inner ellipse spans x 16
		// to 24 and the outer spans x 15 to 25, both from y 1 to 39. They are traced in opposite
		// directions, so only the band between them fills.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(19.9961, 2.0);
		((GeneralPath) shape).curveTo(21.3555, 2.0, 23.9961, 8.35156, 23.9961, 20.0);
		((GeneralPath) shape).curveTo(23.9961, 31.6484, 21.3555, 38.0, 19.9961, 38.0);
		((GeneralPath) shape).curveTo(18.6367, 38.0, 15.9961, 31.6484, 15.9961, 20.0);
		((GeneralPath) shape).curveTo(15.9961, 8.35156, 18.6367, 2.0, 19.9961, 2.0);
		((GeneralPath) shape).moveTo(19.9961, 1.0);
		((GeneralPath) shape).curveTo(17.2344, 1.0, 14.9961, 9.50781, 14.9961, 20.0);
		((GeneralPath) shape).curveTo(14.9961, 30.4922, 17.2344, 39.0, 19.9961, 39.0);
		((GeneralPath) shape).curveTo(22.7578, 39.0, 24.9961, 30.4922, 24.9961, 20.0);
		((GeneralPath) shape).curveTo(24.9961, 9.50781, 22.7578, 1.0, 19.9961, 1.0);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		_g.setTransform(defaultTransform__0_0_9);
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		AffineTransform defaultTransform__0_0_10 = _g.getTransform();
		_g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(71, 136, 199, 255);
		// A wider elliptical ring with the same construction: the inner ellipse spans x 8 to 32
		// and the outer spans x 7 to 33, so its 1-unit band sits outside the narrower ring drawn
		// before it.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(19.9961, 2.0);
		((GeneralPath) shape).curveTo(26.6133, 2.0, 31.9961, 10.0742, 31.9961, 20.0);
		((GeneralPath) shape).curveTo(31.9961, 29.9258, 26.6133, 38.0, 19.9961, 38.0);
		((GeneralPath) shape).curveTo(13.3789, 38.0, 7.99609, 29.9258, 7.99609, 20.0);
		((GeneralPath) shape).curveTo(7.99609, 10.0742, 13.3789, 2.0, 19.9961, 2.0);
		((GeneralPath) shape).moveTo(19.9961, 1.0);
		((GeneralPath) shape).curveTo(12.8164, 1.0, 6.99609, 9.50781, 6.99609, 20.0);
		((GeneralPath) shape).curveTo(6.99609, 30.4922, 12.8164, 39.0, 19.9961, 39.0);
		((GeneralPath) shape).curveTo(27.1758, 39.0, 32.9961, 30.4922, 32.9961, 20.0);
		((GeneralPath) shape).curveTo(32.9961, 9.50781, 27.1758, 1.0, 19.9961, 1.0);
		((GeneralPath) shape).closePath();
		_g.setPaint(paint);
		_g.fill(shape);

		// Unwinds the saved transforms from innermost to outermost. The final call alone returns
		// _g to the transform it had on entry, which any caller that keeps drawing after paint
		// depends on.
		_g.setTransform(defaultTransform__0_0_10);
		_g.setTransform(defaultTransform__0_0);
		_g.setTransform(defaultTransform__0);
		_g.setTransform(defaultTransform_);
	}

	/**
	 * The left edge of the drawn artwork in the coordinates paint produces: 1 unit times the 2.5
	 * scale. paintIcon translates by the negative of this so the artwork starts at the icon
	 * origin.
	 */
	public static double getOrigX() {
		return 2.5d;
	}

	/**
	 * The top edge, derived the same way as the x origin, because the circle's topmost point is
	 * also at 1 unit.
	 */
	public static double getOrigY() {
		return 2.5d;
	}

	/**
	 * The width of the artwork after the 2.5 scale, 38 units times 2.5 = 95. Width and height are
	 * equal, which makes the centring offsets in paintIcon zero.
	 */
	public static double getOrigWidth() {
		return 95d;
	}

	public static double getOrigHeight() {
		return 95d;
	}

	/**
	 * Both fields start at the natural 95-pixel size. They are replaced only through setDimension
	 * and are read by paintIcon on every paint.
	 */
	int width = (int) getOrigWidth();
	int height = (int) getOrigHeight();

	/**
	 * Returns the current target height rather than the natural one, so layout code sees the size
	 * set through setDimension.
	 */
	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	/**
	 * Takes both dimensions without validation. A zero width or height makes the scale zero, so
	 * nothing visible is drawn, and a null argument throws NullPointerException.
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy, so the antialiasing hint, clip, transforms and the composite that paint
		// sets never reach the caller's Graphics. The copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);

		// Computes one scale factor per axis. For a 48x32 icon these are 48/95 ≈ 0.505 and 32/95 ≈
		// 0.337. The smaller is applied to both axes, so the artwork keeps its proportions and
		// fits the shorter side.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is set before scaling, so it is measured in icon pixels. The translation after
		// scaling is in artwork units, so -2.5 becomes about -0.84 pixels at a 0.337 scale, which
		// puts the artwork's top-left edge at the icon origin.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		// Runs only when the two axis factors differ, that is, when the icon is not square.
		// Because the original width and height are both 95, extraDy and extraDx compute to 0. A
		// non-square icon therefore draws the artwork at its top-left, leaving the rest of the
		// longer side empty inside the clip.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		// paint applies its own 2.5 scale under the transform built here, so the total scale is
		// coef times 2.5. For a 48x32 icon that is about 0.84 screen pixels per artwork unit.
		paint(g2d);
		g2d.dispose();
	}
}
