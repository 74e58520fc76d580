package no.callalia.syvelor.client.v2.div;

import java.awt.Graphics2D;

import org.jdesktop.swingx.JXStatusBar;
import org.jdesktop.swingx.plaf.basic.BasicStatusBarUI;

/**
 * A flat status bar: its background in the bar's own colour, so that it follows the skin (light or
 * dark) instead of the default gradient.
 */
public class CustomStatusBarUI extends BasicStatusBarUI {

	@Override
	protected void paintBackground(Graphics2D g, JXStatusBar bar) {
		g.setColor(bar.getBackground());
		g.fillRect(0, 0, bar.getWidth(), bar.getHeight());
	}
}
