/*
 * Builds a borderless, always-on-top window with a "Please wait..." label above an indeterminate
 * progress bar. getInstance is synchronized, so callers on different threads get the same single
 * window.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * A small window without decorations that asks the user to wait while the program works.
 */
public class BusyFrame extends JFrame {

	private static BusyFrame theInstance;

	public static synchronized BusyFrame getInstance() {
		if (theInstance == null) {
			theInstance = new BusyFrame();
		}
		return theInstance;
	}

	private BusyFrame() {
		setUndecorated(true);
		setAlwaysOnTop(true);
		JPanel panel = new JPanel(new BorderLayout(0, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(new JLabel("Please wait..."), BorderLayout.NORTH);
		JProgressBar progress = new JProgressBar();
		progress.setIndeterminate(true);
		panel.add(progress, BorderLayout.CENTER);
		getContentPane().add(panel);
		// No size is set anywhere, so pack alone fits the window to the label and the bar.
		pack();
	}
}
