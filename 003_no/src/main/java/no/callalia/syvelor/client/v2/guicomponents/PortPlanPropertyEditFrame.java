package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Edits one status property of a port plan from a port-plan table: a check box that tells whether
 * the plan holds the property, the editor of its value and a Save button.
 */
public class PortPlanPropertyEditFrame extends JFrame {

	private static PortPlanPropertyEditFrame theInstance;

	private final JPanel propertyPanel = new JPanel(new GridLayout(1, 2, 5, 0));
	private final JButton saveButton = new JButton("Save");
	private ActionListener onSave;

	public static synchronized PortPlanPropertyEditFrame getInstance() {
		if (theInstance == null) {
			theInstance = new PortPlanPropertyEditFrame();
		}
		return theInstance;
	}

	private PortPlanPropertyEditFrame() {
		setTitle("Edit property");
		propertyPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		getContentPane().add(propertyPanel, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(e -> setVisible(false));
		buttons.add(cancelButton);
		buttons.add(saveButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * Shows the property's check box and value editor; Save calls onSave, which stores the value.
	 */
	public void setProperty(JCheckBox checkBox, Component valueEditor, ActionListener onSave) {
		propertyPanel.removeAll();
		propertyPanel.add(checkBox);
		propertyPanel.add(valueEditor);
		saveButton.removeActionListener(this.onSave);
		this.onSave = onSave;
		saveButton.addActionListener(onSave);
	}
}
