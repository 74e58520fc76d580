package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.bbn.openmap.omGraphics.EditableOMGraphic;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Stands beside the map while a custom drawing is edited in the drawing tool. Save, enabled once
 * the edit is done, keeps the drawing's new shape and sends it to the server; Cancel drops the
 * change. One window is reused, reached through getInstance().
 */
public class CustomMapObjectFrame extends JFrame {

	private static CustomMapObjectFrame theInstance;
	private final JLabel nameLabel = new JLabel();
	private final JButton saveButton = new JButton("Save");
	private FreeDrawingEntity drawing;
	private EditableOMGraphic editable;

	public static CustomMapObjectFrame getInstance() {
		if (theInstance == null) {
			theInstance = new CustomMapObjectFrame();
		}
		return theInstance;
	}

	private CustomMapObjectFrame() {
		setTitle("Edit drawing");
		setAlwaysOnTop(true);
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		nameLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		getContentPane().add(nameLabel, BorderLayout.CENTER);
		JButton cancelButton = new JButton("Cancel");
		saveButton.addActionListener(e -> save());
		cancelButton.addActionListener(e -> endEdit());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(saveButton);
		buttons.add(cancelButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		StaticHelpFunctions.setDefaultFrameImages(this);
	}

	/** Edits the drawing through the drawing tool's editable graphic; Save waits for enableSave. */
	public void setEditMode(FreeDrawingEntity drawing, EditableOMGraphic editable) {
		this.drawing = drawing;
		this.editable = editable;
		nameLabel.setText("Move the corners of " + drawing.getName() + " [" + drawing.getType() + "], then save.");
		saveButton.setEnabled(false);
		pack();
	}

	public void enableSave() {
		saveButton.setEnabled(true);
	}

	private void save() {
		final FreeDrawingEntity saved = drawing;
		saved.setGraphic(editable.getGraphic());
		endEdit();
		new Thread(() -> {
			ServerConnection.changeCustomDrawingObject(saved);
			ServerConnection.readCustomDrawingList();
		}).start();
	}

	private void endEdit() {
		SyvelorV2.CURRENT_FREE_DRAWING = null;
		if (editable != null && SyvelorV2.SELECTED_MAP_BEAN.getDrawingTool().getCurrentEditable() == editable) {
			editable.finish();
		}
		setVisible(false);
		SyvelorV2.getInstance().updateResourcesOnAllMapBeans();
	}
}
