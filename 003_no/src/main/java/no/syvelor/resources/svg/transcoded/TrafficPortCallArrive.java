/*
 * Blank placeholder for the "port call arrive" icon of the trip tree, whose art is missing: it keeps the size it is
 * given and paints nothing.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class TrafficPortCallArrive implements NeonIcon {

	int width = 16;
	int height = 16;

	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension dimension) {
		this.width = dimension.width;
		this.height = dimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
	}
}
