/*
 * Gathers one map area's details and shows them in a single shared window. getInstance creates the
 * window on its first call and returns that same window afterwards. setArea builds four base rows
 * (name, group, id and corner count), appends any extra rows stored for the area's id in
 * ServerConnection.AREA_META, and passes the whole list to the panel.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JFrame;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.Property;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Shows the area clicked on the map: its name, group, id and corners, and the further properties
 * the user keeps for it (ServerConnection.AREA_META). One window is reused, reached through
 * getInstance().
 */
public class AreaInformationFrame extends JFrame {

	private static AreaInformationFrame theInstance;
	private final PropertyPanel propertyPanel = new PropertyPanel();

	public static AreaInformationFrame getInstance() {
		if (theInstance == null) {
			theInstance = new AreaInformationFrame();
		}
		return theInstance;
	}

	private AreaInformationFrame() {
		// Hiding instead of disposing keeps the one instance alive, so the next getInstance reuses
		// it.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		getContentPane().add(propertyPanel, BorderLayout.CENTER);
		// The panel is 400 pixels wide and tall enough for about twelve table rows.
		propertyPanel.setPreferredSize(new Dimension(400, 12 * ServerConnection.DEFAULT_TABLE_ROW_HEIGHT));
		StaticHelpFunctions.setDefaultFrameImages(this);
	}

	public void setArea(AreaEntity area) {
		setTitle(area.getName());
		ArrayList<Property> properties = new ArrayList<>();
		properties.add(new Property("Area", area.getName(), "Name"));
		properties.add(new Property("Area", area.getGroup(), "Group"));
		properties.add(new Property("Area", "" + area.getIdOfArea(), "Id"));
		// The coordinates array holds two numbers per corner, so an array of length 8 reports 4
		// corners.
		properties.add(new Property("Area", "" + area.getCoordinates().length / 2, "Corners"));
		// An area with no stored metadata shows only the four base rows.
		if (ServerConnection.AREA_META.containsKey(area.getIdOfArea())) {
			properties.addAll(ServerConnection.AREA_META.get(area.getIdOfArea()));
		}
		propertyPanel.setProperties(properties);
	}
}
