/*
 * Builds a read-only two-column Field/Value table for one Stop and the AreaEntity it is mapped to,
 * and places it under a JXHeader in a frame sized by pack. Both arguments are dereferenced at
 * once, so neither may be null.
 */
package no.callalia.syvelor.client.v2.div;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXHeader;

import no.callalia.regtopp.entity.Stop;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Shows a stop of a traffic table beside the Syvelor area it is mapped to: the stop's names,
 * zone and coordinates as the timetable gives them, and the area's name and group.
 */
public class BayPointFrame extends JFrame {

	public BayPointFrame(Stop stop, AreaEntity area) {
		super("Bay point " + stop.getCompleteName().trim());
		// isCellEditable returns false for every cell, so the table only displays values.
		DefaultTableModel model = new DefaultTableModel(new Object[] { "Field", "Value" }, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		// Values go in as the objects the getters return; JTable's default renderer shows them
		// through toString, and a null as an empty cell.
		model.addRow(new Object[] { "Stop id", stop.getId() });
		model.addRow(new Object[] { "Name", stop.getCompleteName().trim() });
		model.addRow(new Object[] { "Short name", stop.getShortName() });
		model.addRow(new Object[] { "Zone", stop.getZone() });
		model.addRow(new Object[] { "X coordinate", stop.getXCoordinate() });
		model.addRow(new Object[] { "Y coordinate", stop.getYCoordinate() });
		model.addRow(new Object[] { "Syvelor area", area.getName() });
		model.addRow(new Object[] { "Area group", area.getGroup() });
		JTable table = new JTable(model);
		// The row height comes from ServerConnection's shared constant.
		table.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
		getContentPane().add(new JXHeader("Bay point", "The stop of the traffic table and the Syvelor area it is mapped to."), BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		StaticHelpFunctions.setDefaultFrameImages(this);
		// pack sizes the frame to its content after everything is added; the frame is not made
		// visible here, that is left to the caller.
		pack();
	}
}
