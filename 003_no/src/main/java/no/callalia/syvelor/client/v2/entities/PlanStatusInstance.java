/*
 * Builds and runs a Swing form for editing a port plan's string properties from a template of
 * typed fields. buildStatusContainer turns the template into one row per field, mostly a checkbox
 * named after the field beside an editor, and records checkbox-to-editor pairs in containerMap.
 * setSelectedPortPlan points every listener at a new plan and copies that plan's values into those
 * rows, so it only has an effect after buildStatusContainer has run. After that, ticking a
 * checkbox or using its editor puts the value into the plan's properties, and unticking removes
 * the key.
 */
package no.callalia.syvelor.client.v2.entities;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import no.callalia.syvelor.client.v2.guicomponents.DateTimePicker;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class PlanStatusInstance {

	/**
	 * Type codes matched against PlanStatusValueEntity.getType() in buildStatusContainer. Any
	 * other code falls through to the checkbox-only row used for novalue.
	 */
	public final static String TYPE_COMBO_BOX = "combobox";
	public final static String TYPE_INTEGER_SPINNER = "integerspinner";
	public final static String TYPE_TEXTFIELD = "textfield";
	public final static String TYPE_DATE_FIELD = "datefield";
	public final static String TYPE_NO_VALUE = "novalue";
	public final static String TYPE_FORMULA = "formula";
	public final static String TYPE_FORMULA_OPTIONAL = "formulaoptional";

	private JScrollPane container;
	/**
	 * Maps each editable row's checkbox, whose text is the property key, to its editor component.
	 * Formula rows are never added, so setSelectedPortPlan never touches them.
	 */
	private HashMap<JCheckBox, Object> containerMap;
	/**
	 * The plan that every listener writes into; while it is null, widget events change nothing.
	 */
	private PortPlanEntity ppe;

	/**
	 * Lazily created shared instance; the public constructor still lets callers make separate
	 * instances with their own state.
	 */
	private static PlanStatusInstance theInstance;
	private HashMap<String, PlanStatusValueEntity> statusTemplate = new HashMap<String, PlanStatusValueEntity>();
	/**
	 * Second template, only stored and returned here; buildStatusContainer reads statusTemplate
	 * alone.
	 */
	private HashMap<String, PlanStatusValueEntity> paStatusTemplate = new HashMap<String, PlanStatusValueEntity>();

	public static PlanStatusInstance getInstance() {
		if (theInstance == null) {
			theInstance = new PlanStatusInstance();
		}
		return theInstance;
	}

	public PlanStatusInstance() {
		containerMap = new HashMap<JCheckBox, Object>();
	}

	public void setStatusTemplate(HashMap<String, PlanStatusValueEntity> statusTemplate) {
		this.statusTemplate = statusTemplate;
	}
	
	public void setPAStatusTemplate(HashMap<String, PlanStatusValueEntity> statusTemplate) {
		this.paStatusTemplate = statusTemplate;
	}

	public HashMap<String, PlanStatusValueEntity> getStatusTemplate() {
		return statusTemplate;
	}
	
	public HashMap<String, PlanStatusValueEntity> getPAStatusTemplate() {
		return paStatusTemplate;
	}
	
	public JScrollPane getStatusContainer() {
		return container;
	}

	/**
	 * The plan is assigned before any widget is touched because the updates below can fire the row
	 * listeners, which write into ppe; assigning first keeps those writes on the new plan. ppe
	 * must not be null once rows exist. Fields absent from the plan are only unticked, and their
	 * editors keep whatever value they last showed.
	 */
	public void setSelectedPortPlan(PortPlanEntity ppe) {
		this.ppe = ppe;
		
		// Iterating over all computed gui elements
		Iterator it = containerMap.keySet().iterator();
		while (it.hasNext()) {

			// Getting variables related to each gui element
			JCheckBox cb = (JCheckBox) it.next();
			final String type = cb.getText();

			// Setting correct state of checkbox
			if (ppe.getProperties().containsKey(type)) {
				cb.setSelected(true);
			} else {
				cb.setSelected(false);
			}

			// Getting the actual element
			Object component = containerMap.get(cb);

			/**
			 * Setting the state of the values based on chosen port plan
			 * 		Combobox:			Select correct option if it exists
			 * 		Integerspinner: 	Set correct value if it is set
			 * 		Textfield:			Set the text if it is set
			 * 		Datefield			Set the date if it is set
			 */
			if (component instanceof JComboBox) {
				JComboBox combo = (JComboBox) component;
				if (ppe.getProperties().containsKey(type)) {
					// Selects the first item equal to the stored string; if none matches, the
					// previous selection stays.
					for (int i=0; i<combo.getItemCount(); i++) {
						String itemValue = (String) combo.getItemAt(i);
						if (itemValue.equals(ppe.getProperties().get(type))) {
							combo.setSelectedIndex(i);
							break;
						}
					}
				}
			} else if (component instanceof JSpinner) {
				JSpinner spinner = (JSpinner) component;
				if (ppe.getProperties().containsKey(type)) {
					// Stored values are decimal strings written by the spinner listeners; any
					// other text throws NumberFormatException.
					spinner.setValue(Integer.parseInt(ppe.getProperties().get(type)));
				}
			} else if (component instanceof JTextArea) {
				JTextArea textArea = (JTextArea) component;
				if (ppe.getProperties().containsKey(type)) {
					textArea.setText(ppe.getProperties().get(type));
				}
			} else if (component instanceof DateTimePicker) {
				DateTimePicker datePicker = (DateTimePicker) component;
				// Date values are DATEANDTIME followed by epoch milliseconds, and substring(11)
				// drops that 11-character prefix, so DATEANDTIME1000 gives new Date(1000). A bare
				// prefix is stored when the picker had no date; it leaves an empty suffix, and the
				// picker is left alone. A value shorter than 11 characters throws
				// StringIndexOutOfBoundsException.
				if (ppe.getProperties().containsKey(type) && ppe.getProperties().get(type).substring(11).length() != 0) {
					datePicker.setDate(new Date(Long.parseLong(ppe.getProperties().get(type).substring(11))));
				}
			}
		}
	}

	/**
	 * Rebuilds the whole form from statusTemplate and replaces container and containerMap's
	 * contents, so rows from an earlier build are no longer tracked. Call setSelectedPortPlan
	 * afterwards to fill the new widgets.
	 */
	public void buildStatusContainer() {
		/*
		 *  Looping over the template values, sorted,
		 *  and setting the correct GUI element with a checkbox to the left
		 */
		Iterator it = statusTemplate.keySet().iterator();
		int count = 0;
		ArrayList<PlanStatusValueEntity> listOfTypes = new ArrayList<PlanStatusValueEntity>();
		while (it.hasNext()) {
			String property = (String)it.next();
			final PlanStatusValueEntity options = statusTemplate.get(property);
			// Each template value and its type must be non-null; a null type makes the equals
			// calls throw NullPointerException.
			String typeOfValues = options.getType();
			if (typeOfValues.equals(TYPE_FORMULA) || typeOfValues.equals(TYPE_FORMULA_OPTIONAL)) {
			}
			listOfTypes.add(options);
			count++;
		}
		containerMap.clear();
		container = new JScrollPane();
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		it = statusTemplate.keySet().iterator();

		// Rows follow the natural ordering of PlanStatusValueEntity, not the HashMap's
		// unpredictable key order.
		Collections.sort(listOfTypes);

		for (final PlanStatusValueEntity options : listOfTypes) {
			String typeOfValues = options.getType();
			// The checkbox is labelled with getField(), not the map key, and setSelectedPortPlan
			// uses that label as the property key.
			final String property = options.getField();
			switch (typeOfValues) {
			case (TYPE_COMBO_BOX):   {	
				// The combo shows the template's options, and both listeners store the selected
				// item's text. With an empty option vector, getSelectedItem() returns null and the
				// listeners throw NullPointerException.
				Vector<String> comboOptions = (Vector<String>) options.getOptions();
				final JComboBox comboContainer = new JComboBox(comboOptions);
				final JCheckBox checkBoxContainer = new JCheckBox(property);
				checkBoxContainer.setSelected(false);

				// Ticking copies the current choice into the plan, and unticking removes the key,
				// so an unticked field is absent rather than blank.
				checkBoxContainer.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						String value = comboContainer.getSelectedItem().toString();
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, value);
							} else {
								ppe.getProperties().remove(type);
							}
						}

					}
				});

				// A selection change can fire this listener for both the old and the new item.
				// Each call reads getSelectedItem(), so the plan ends with the current choice.
				comboContainer.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						String value = comboContainer.getSelectedItem().toString();
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, value);
							} else {
								ppe.getProperties().remove(type);
							}
						}
					}
				});

				// Each row is a two-column grid whose maximum height is pinned to
				// DEFAULT_TABLE_ROW_HEIGHT and whose width is unbounded, so the vertical BoxLayout
				// stretches rows sideways but not downwards.
				JPanel pPanel = new JPanel();
				Dimension dim = pPanel.getPreferredSize();
				dim.height = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
				dim.width = java.lang.Integer.MAX_VALUE;
				pPanel.setMaximumSize(dim);
				pPanel.setLayout(new GridLayout(1, 2));

				pPanel.add(checkBoxContainer);
				pPanel.add(comboContainer);
				panel.add(pPanel);

				// Only rows recorded here are refreshed by setSelectedPortPlan.
				containerMap.put(checkBoxContainer, comboContainer);
				break;
			}

			case (TYPE_INTEGER_SPINNER): {
				// Whole numbers from 0 to Integer.MAX_VALUE in steps of 1, starting at 0.
				SpinnerModel model = new	SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1);
				final JSpinner spinner = new JSpinner(model);
				// The default is applied before the change listener exists, so it never reaches a
				// plan. A non-numeric default makes setValue throw IllegalArgumentException.
				if (options.getDefaultValue() != null) {
					spinner.setValue(options.getDefaultValue());
				}

				final JCheckBox checkBoxContainer = new JCheckBox(property);
				checkBoxContainer.setSelected(false);

				checkBoxContainer.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						// The spinner's number is stored as its decimal text, which
						// setSelectedPortPlan reads back with Integer.parseInt.
						String value = spinner.getValue().toString();
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, value);
							} else {
								ppe.getProperties().remove(type);
							}
						}
					}
				});

				// Every spin rewrites the key while the box is ticked and removes it while
				// unticked.
				spinner.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						String value = spinner.getValue().toString();
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, value);
							} else {
								ppe.getProperties().remove(type);
							}
						}
					}
				});

				JPanel pPanel = new JPanel();
				Dimension dim = pPanel.getPreferredSize();
				dim.height = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
				dim.width = java.lang.Integer.MAX_VALUE;
				pPanel.setMaximumSize(dim);
				pPanel.setLayout(new GridLayout(1, 2));

				pPanel.add(checkBoxContainer);
				pPanel.add(spinner);
				panel.add(pPanel);

				containerMap.put(checkBoxContainer, spinner);
				break;
			}
			case (TYPE_DATE_FIELD): {
				// Starts at the current time and uses the locale's short date-time format.
				final DateTimePicker datePicker = new DateTimePicker(new Date(System.currentTimeMillis()));
				datePicker.setFormats(new DateFormat[] { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT) });
				datePicker.setTimeFormat(DateFormat.getTimeInstance(DateFormat.SHORT));

				final JCheckBox checkBoxContainer = new JCheckBox(property);
				checkBoxContainer.setSelected(false);

				checkBoxContainer.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						// With no date picked, the value is the bare DATEANDTIME prefix, which
						// setSelectedPortPlan recognises by its empty suffix and skips.
						String value = "DATEANDTIME" + (datePicker.getDate() == null ? "" : String.valueOf(datePicker.getDate().getTime()));
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, value);
							} else {
								ppe.getProperties().remove(type);
							}
						}
					}
				});

				// Any bound property change on the picker reaches this listener, not only date
				// changes, and each one rewrites the key from the current date. Events with no
				// date are ignored, so clearing the picker leaves the last stored value in place.
				datePicker.addPropertyChangeListener(new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						if (datePicker.getDate() != null) {
							String type = property;
							boolean isSelected = checkBoxContainer.isSelected();
							String value = "DATEANDTIME" + datePicker.getDate().getTime();
							if (ppe != null) {
								if (isSelected) {
									ppe.getProperties().put(type, value);
								} else {
									ppe.getProperties().remove(type);
								}
							}
						}
					}
				});

				JPanel pPanel = new JPanel();
				Dimension dim = pPanel.getPreferredSize();
				dim.height = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
				dim.width = java.lang.Integer.MAX_VALUE;
				pPanel.setMaximumSize(dim);
				pPanel.setLayout(new GridLayout(1, 2));

				pPanel.add(checkBoxContainer);
				pPanel.add(datePicker);
				panel.add(pPanel);

				containerMap.put(checkBoxContainer, datePicker);
				break;
			}
			case (TYPE_TEXTFIELD): {
				final JTextArea textArea = new JTextArea();

				final JCheckBox checkBoxContainer = new JCheckBox(property);
				checkBoxContainer.setSelected(false);

				checkBoxContainer.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						String value = textArea.getText();
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, value);
							} else {
								ppe.getProperties().remove(type);
							}
						}
					}
				});

				// All three document callbacks store the full current text, so every insertion or
				// deletion keeps the plan in step with the field.
				textArea.getDocument().addDocumentListener(new DocumentListener() {
					@Override
					public void insertUpdate(DocumentEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, textArea.getText());
							} else {
								ppe.getProperties().remove(type);
							}
						}
					}
					@Override
					public void removeUpdate(DocumentEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, textArea.getText());
							} else {
								ppe.getProperties().remove(type);
							}
						}
					}
					@Override
					public void changedUpdate(DocumentEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, textArea.getText());
							} else {
								ppe.getProperties().remove(type);
							}
						}
					}
				});

				JPanel pPanel = new JPanel();
				Dimension dim = pPanel.getPreferredSize();
				dim.height = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
				dim.width = java.lang.Integer.MAX_VALUE;
				pPanel.setMaximumSize(dim);
				pPanel.setLayout(new GridLayout(1, 2));



				pPanel.add(checkBoxContainer);
				// The text area sits in its own scroll pane, but containerMap keeps the bare text
				// area so that setSelectedPortPlan's instanceof JTextArea check matches.
				pPanel.add(new JScrollPane(textArea));
				panel.add(pPanel);

				containerMap.put(checkBoxContainer, textArea);
				break;
			}
			// Formula fields show only an indented name and a fixed caption. They have no
			// checkbox, no listener and no containerMap entry, so the form never writes them.
			case (TYPE_FORMULA): {					
				JLabel fieldLabel = new JLabel("        " + property);
				JLabel label = new JLabel("Formula field");

				JPanel pPanel = new JPanel();
				Dimension dim = pPanel.getPreferredSize();
				dim.height = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
				dim.width = java.lang.Integer.MAX_VALUE;
				pPanel.setMaximumSize(dim);
				pPanel.setLayout(new GridLayout(1, 2));

				pPanel.add(fieldLabel);
				pPanel.add(label);
				panel.add(pPanel);

				break;
			}
			case (TYPE_FORMULA_OPTIONAL) : {					
				JLabel fieldLabel = new JLabel("        " + property);
				JLabel label = new JLabel("Formula optional field");

				JPanel pPanel = new JPanel();
				Dimension dim = pPanel.getPreferredSize();
				dim.height = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
				dim.width = java.lang.Integer.MAX_VALUE;
				pPanel.setMaximumSize(dim);
				pPanel.setLayout(new GridLayout(1, 2));

				pPanel.add(fieldLabel);
				pPanel.add(label);
				panel.add(pPanel);

				break;
			}					
			// novalue and any unrecognised type share this row: ticking stores the literal Yes,
			// and the empty label only fills the grid's second column.
			case (TYPE_NO_VALUE):
			default: {
				final JCheckBox checkBoxContainer = new JCheckBox(property);
				checkBoxContainer.setSelected(false);
				final JLabel label = new JLabel();

				checkBoxContainer.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String type = property;
						boolean isSelected = checkBoxContainer.isSelected();
						if (ppe != null) {
							if (isSelected) {
								ppe.getProperties().put(type, "Yes");
							} else {
								ppe.getProperties().remove(type);
							}
						}
					}
				});

				JPanel pPanel = new JPanel();
				Dimension dim = pPanel.getPreferredSize();
				dim.height = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
				dim.width = java.lang.Integer.MAX_VALUE;
				pPanel.setMaximumSize(dim);
				pPanel.setLayout(new GridLayout(1, 2));

				pPanel.add(checkBoxContainer);
				pPanel.add(label);
				panel.add(pPanel);

				// The label is recorded so that setSelectedPortPlan still ticks this box, but it
				// matches no instanceof branch, so no value is copied back.
				containerMap.put(checkBoxContainer, label);
				break;
			}
			}
		}
		// The panel is shown only through the new scroll pane returned by getStatusContainer.
		container.setViewportView(panel);
	}
}
