/*
 * Stand-in for Radiance 4.5's NeonIcon, on top of Radiance 3.0.0 (the newest flamingo that is
 * served): a ResizableIcon that may take a color filter.
 */
package org.pushingpixels.neon.api.icon;

import java.awt.Color;

public interface NeonIcon extends ResizableIcon {

	/** Maps each color the icon paints to the color it shows. */
	interface ColorFilter {
		Color filter(Color color);
	}

	/** Creates a new icon each time it is asked. */
	interface Factory extends ResizableIcon.Factory {
		@Override
		NeonIcon createNewIcon();
	}

	boolean supportsColorFilter();

	void setColorFilter(ColorFilter colorFilter);
}
