/*
 * Paints several icons as one Swing icon in a row: width adds the parts and the gaps between them,
 * height is the tallest part.
 */
package no.callalia.syvelor.client.v2.div;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Several icons painted side by side as one, with a gap between them, centred across the axis.
 */
public class CompoundIcon implements Icon {

	public enum Axis {
		X_AXIS
	}

	private int gap;
	private Icon[] icons;

	public CompoundIcon(Icon... icons) {
		this(Axis.X_AXIS, 0, icons);
	}

	public CompoundIcon(Axis axis, int gap, Icon... icons) {
		this.gap = gap;
		this.icons = icons;
	}

	@Override
	public int getIconWidth() {
		// Gaps go only between neighbours: three icons with gap 4 start from 8.
		int width = gap * (icons.length - 1);
		for (Icon icon : icons) {
			width += icon.getIconWidth();
		}
		return width;
	}

	@Override
	public int getIconHeight() {
		int height = 0;
		for (Icon icon : icons) {
			height = Math.max(height, icon.getIconHeight());
		}
		return height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		int height = getIconHeight();
		for (Icon icon : icons) {
			// Centres each part: in a 20-pixel row a 12-pixel icon goes 4 pixels down.
			icon.paintIcon(c, g, x, y + (height - icon.getIconHeight()) / 2);
			x += icon.getIconWidth() + gap;
		}
	}
}
