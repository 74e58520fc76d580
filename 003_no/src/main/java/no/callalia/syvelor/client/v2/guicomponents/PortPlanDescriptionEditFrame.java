/*
 * One shared window edits a port plan's description. setEditablePortPlan loads the plan's text
 * into the word-wrapped area. Save writes the text back to the plan, sends the plan to the server,
 * hides the window and refreshes the main window's port-plan list.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Edits the description of a port plan from a port-plan table; Save stores the plan.
 */
public class PortPlanDescriptionEditFrame extends JFrame {

	private static PortPlanDescriptionEditFrame theInstance;

	private final JTextArea descriptionArea = new JTextArea(8, 40);
	private PortPlanEntity plan;

	/**
	 * Builds the one shared frame at the first call; synchronized so two first calls cannot both
	 * construct it.
	 */
	public static synchronized PortPlanDescriptionEditFrame getInstance() {
		if (theInstance == null) {
			theInstance = new PortPlanDescriptionEditFrame();
		}
		return theInstance;
	}

	private PortPlanDescriptionEditFrame() {
		setTitle("Edit description");
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		JScrollPane scroll = new JScrollPane(descriptionArea);
		scroll.setPreferredSize(new Dimension(400, 160));
		getContentPane().add(scroll, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(e -> setVisible(false));
		JButton saveButton = new JButton("Save");
		// Relies on setEditablePortPlan having been called first, since plan starts null; the list
		// is refreshed only after the change has been sent.
		saveButton.addActionListener(e -> {
			plan.setDescription(descriptionArea.getText());
			ServerConnection.getInstance().changePortPlan(plan, false);
			setVisible(false);
			SyvelorV2.getInstance().updatePortPlanList();
		});
		buttons.add(cancelButton);
		buttons.add(saveButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * Replaces any earlier plan, so an unsaved edit of that plan is dropped.
	 */
	public void setEditablePortPlan(PortPlanEntity plan) {
		this.plan = plan;
		descriptionArea.setText(plan.getDescription());
	}
}
