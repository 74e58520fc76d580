package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;

import javax.swing.JFrame;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;

/**
 * A window of its own for a map that is not docked in the main window. Closing it closes the map.
 */
public class MapBeanFrame extends JFrame {

	public MapBeanFrame(String name, SyvelorMapBean bean) {
		super(name);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		getContentPane().add(bean, BorderLayout.CENTER);
		bean.setExternalFrame(this);
		bean.setMovedToFrame(true);
		setSize(800, 600);
		StaticHelpFunctions.setDefaultFrameImages(this);
	}
}
