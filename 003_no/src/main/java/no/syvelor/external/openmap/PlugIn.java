/*
 * Declares what a map plug-in must provide: configuration through properties, a host component and
 * mouse listener, graphics built for a given projection, an optional GUI, and removal and disposal
 * callbacks.
 */
package no.syvelor.external.openmap;

import com.bbn.openmap.PropertyConsumer;
import com.bbn.openmap.event.MapMouseListener;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.proj.Projection;

import java.awt.Component;

public interface PlugIn extends PropertyConsumer {

	public void setComponent(Component comp);

	public Component getComponent();

	public void setMapMouseListener(MapMouseListener mml);

	public MapMouseListener getMapMouseListener();

	public OMGraphicList getRectangle(Projection proj);

	public Component getGUI();

	public void removed();

	public void dispose();
}
