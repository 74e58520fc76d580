/*
 * Turns a drawing's property map into category-grouped rows for a single shared window. Keys of
 * the form "<number>) <label>" are sorted by their number. In that order, a value of "[HEADING]"
 * starts a new category for the rows after it, and any other entry becomes a row under the current
 * category, which starts as the drawing type. Keys without a number prefix come last, all under
 * the drawing type.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.JFrame;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.entities.Property;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Shows the custom drawing clicked on the map: its name and type, and its properties under their
 * headings (a value of "[HEADING]" starts a category, as SyvelorMapBean writes them). One window is
 * reused, reached through getInstance().
 */
public class CustomMapObjectSettingsFrame extends JFrame {

	private static CustomMapObjectSettingsFrame theInstance;
	private final PropertyPanel propertyPanel = new PropertyPanel();

	public static CustomMapObjectSettingsFrame getInstance() {
		if (theInstance == null) {
			theInstance = new CustomMapObjectSettingsFrame();
		}
		return theInstance;
	}

	private CustomMapObjectSettingsFrame() {
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		getContentPane().add(propertyPanel, BorderLayout.CENTER);
		propertyPanel.setPreferredSize(new Dimension(400, 12 * ServerConnection.DEFAULT_TABLE_ROW_HEIGHT));
		pack();
		StaticHelpFunctions.setDefaultFrameImages(this);
	}

	public void setSelected(FreeDrawingEntity drawing) {
		setTitle(drawing.getName() + " [" + drawing.getType() + "]");
		TreeMap<Integer, String[]> numbered = new TreeMap<>();
		ArrayList<String[]> unnumbered = new ArrayList<>();
		for (String field : drawing.getProperties().keySet()) {
			String[] entry = { field, drawing.getProperties().get(field) };
			// When ") " is missing, indexOf gives -1 and substring(0, -1) throws. A prefix that is
			// not a number throws NumberFormatException. Both cases end in the catch below, so the
			// key is kept unnumbered and whole.
			int close = field.indexOf(") ");
			try {
				// For "3) Depth", the entry is stored under 3 with the label "Depth". Two keys
				// with the same number share one TreeMap slot, so only one of them is kept.
				numbered.put(Integer.parseInt(field.substring(0, close)), new String[] { field.substring(close + 2), entry[1] });
			} catch (RuntimeException e) {
				unnumbered.add(entry);
			}
		}
		ArrayList<Property> properties = new ArrayList<>();
		// The category starts from the drawing type on every call, so a heading from an earlier
		// drawing never carries over.
		String category = drawing.getType();
		for (String[] entry : numbered.values()) {
			if (entry[1].equals("[HEADING]")) {
				category = entry[0];
			} else {
				properties.add(new Property(category, entry[1], entry[0]));
			}
		}
		// Unnumbered keys keep the full key as the label and always sit under the drawing type,
		// even after a heading.
		for (String[] entry : unnumbered) {
			properties.add(new Property(drawing.getType(), entry[1], entry[0]));
		}
		propertyPanel.setProperties(properties);
	}
}
