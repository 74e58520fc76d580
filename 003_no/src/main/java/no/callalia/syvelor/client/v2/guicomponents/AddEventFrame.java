package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The events window. While an area is drawn or changed on the map, it names the area being
 * edited ("NA.." when none is).
 */
public class AddEventFrame extends JFrame {

	private final JLabel editingAreaLabel = new JLabel();

	public AddEventFrame() {
		super("Events");
		editingAreaLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		getContentPane().add(editingAreaLabel, BorderLayout.NORTH);
		setCurrentEditingAreaName("NA..");
		pack();
	}

	public void setCurrentEditingAreaName(String name) {
		editingAreaLabel.setText("Area being edited: " + name);
	}
}
