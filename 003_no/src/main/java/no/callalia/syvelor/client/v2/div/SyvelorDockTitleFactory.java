/*
 * Supplies the title used on docked panels. Each title request is answered with a CustomTitle for
 * the requesting dockable and version, and install and uninstall need no setup or cleanup.
 * CustomTitle paints its background as a horizontal gradient across an array of colours.
 */
package no.callalia.syvelor.client.v2.div;

import bibliothek.gui.Dockable;
import bibliothek.gui.dock.title.AbstractDockTitle;
import bibliothek.gui.dock.title.DockTitleFactory;
import bibliothek.gui.dock.title.DockTitleRequest;
import bibliothek.gui.dock.title.DockTitleVersion;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * This class is responsible of installing the CustomTitle on the Docks.
 *
 */
public class SyvelorDockTitleFactory implements DockTitleFactory{

	@Override
	public void install(DockTitleRequest request) {

		
	}

	@Override
	public void request(DockTitleRequest request) {
		request.answer(new CustomTitle(request.getTarget(), request.getVersion()));
		
	}

	@Override
	public void uninstall(DockTitleRequest request) {

		
	}
	
	private static class CustomTitle extends AbstractDockTitle {

		public CustomTitle(Dockable dockable, DockTitleVersion origin) {
			super(dockable, origin);
			
	
		}

		/**
		 * Creates a gradient-paint
		 */
		protected void paintBackground( Graphics g, JComponent component ) {
			Graphics2D g2 = (Graphics2D) g;
			
			// Both stops are the same light gray, so the gradient paints a flat colour. Adding
			// colours to the array splits the width into n-1 bands.
			Color[] rainbow = {Color.GRAY.brighter(), Color.GRAY.brighter()};
			
			int width = component.getWidth();
			int height = component.getHeight();

			int n = rainbow.length;
			// With two colours the loop runs once, from x1 = 0 to x2 = the full width. With three
			// colours on a 300-pixel title, it paints 0 to 150 and then 150 to 300.
			for( int i = 1; i < n; i++ ){
				int x1 = width * (i-1) / (n-1);
				int x2 = width * i / (n-1);

				g2.setPaint( new GradientPaint( x1, 0, rainbow[i-1], x2, 0, rainbow[ i ] ) );
				g.fillRect( x1, 0, x2-x1, height );
			}
		}
		
	}
	
	/**
	 * Creates a palette of colors
	 * @param n the number of colors to create
	 * @return the colors
	 */
	private static Color[] rainbow( int n ){
		Color[] result = new Color[ n ];
		for( int i = 0; i < n; i++ ){
			// Spreads hues evenly from 0 to 1, and both ends are red, so n = 3 gives red, cyan and
			// red.
			result[ i ] = Color.getHSBColor( i / (float)(n-1), 1f, 1f );
		}
		return result;
	}

}
