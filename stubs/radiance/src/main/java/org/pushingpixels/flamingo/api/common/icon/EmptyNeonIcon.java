/*
 * Stand-in for Radiance 4.5's EmptyNeonIcon, on top of Radiance 3.0.0's EmptyResizableIcon:
 * an icon that paints nothing.
 */
package org.pushingpixels.flamingo.api.common.icon;

import java.awt.Dimension;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class EmptyNeonIcon extends EmptyResizableIcon implements NeonIcon {

	public EmptyNeonIcon(Dimension initialDim) {
		super(initialDim);
	}

	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	public static NeonIcon.Factory factory() {
		return () -> new EmptyNeonIcon(new Dimension(16, 16));
	}
}
