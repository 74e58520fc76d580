package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;

import net.java.balloontip.BalloonTip;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEventEntity;
import no.callalia.syvelor.client.v2.entities.AISEventTriggeredEntity;
import no.callalia.syvelor.client.v2.entities.AISListEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.MailListEntity;
import no.callalia.syvelor.client.v2.entities.TelephoneListEntity;
import no.callalia.syvelor.client.v2.entities.VesselMailEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.v2.modules.AddMailMalFrame;
import no.syvelor.client.v2.modules.XMLEventWriterThread;
import no.syvelor.ui.models.PortActivityHistoryTableModel;

/**
 * The events window: the events that watch the areas, each with the vessels it watches, whether
 * it reacts to arrivals and departures, how long a vessel must stay, and the SMS and mails it sends
 * (to the contacts of an SMS list and a mail list or, as a mail template, to the vessel). Below, the port activities (occurrences)
 * of the selected event over a period, with the arrival flow of the vessel chosen among them, and
 * their automatic XML export. The top line names the area being drawn or changed on the map.
 */
public class AddEventFrame extends JFrame {

	/** The periods of the port activities, in the order of XMLEventWriterThread's time values. */
	private static final String[] PERIODS = { "Last hour", "Last day", "Last week", "Last 30 days" };
	private static final long[] PERIOD_MILLIS = { 3600000L, 86400000L, 7 * 86400000L, 30 * 86400000L };

	private final JLabel editingAreaLabel = new JLabel();
	private final JList<AISEventEntity> eventList = new JList<>();
	private final JTextField nameField = new JTextField(20);
	private final JComboBox<AreaEntity> areaBox = new JComboBox<>();
	private final JComboBox<AISListEntity> vesselListBox = new JComboBox<>();
	private final JCheckBox arrivalBox = new JCheckBox("Arrival");
	private final JCheckBox departureBox = new JCheckBox("Departure");
	private final JSpinner minSecondsSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 86400, 10));
	private final JComboBox<TelephoneListEntity> smsListBox = new JComboBox<>();
	private final JComboBox<MailListEntity> mailListBox = new JComboBox<>();
	private final JCheckBox smsOnArrivalBox = new JCheckBox("SMS on arrival");
	private final JCheckBox smsOnDepartureBox = new JCheckBox("SMS on departure");
	private final JCheckBox mailOnArrivalBox = new JCheckBox("Mail on arrival");
	private final JCheckBox mailOnDepartureBox = new JCheckBox("Mail on departure");
	private final JCheckBox mailToVesselBox = new JCheckBox("Mail to the vessel on arrival");
	private final JComboBox<VesselMailEntity> mailTemplateBox = new JComboBox<>();
	private final JComboBox<String> periodBox = new JComboBox<>(PERIODS);
	private final JTable activitiesTable = new JTable();
	private final ArrivalVisulizerPanel arrivalPanel = new ArrivalVisulizerPanel();
	private final JButton exportButton = new JButton("Start XML export...");
	/** The event shown in the form; null for a new one. */
	private AISEventEntity selected;
	private ArrayList<AISEventTriggeredEntity> activities = new ArrayList<>();
	private XMLEventWriterThread exportThread;
	/** Set while the lists are filled, when choosing an event in them does not show it again. */
	private boolean filling;

	public AddEventFrame() {
		super("Events");
		editingAreaLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setCurrentEditingAreaName("NA..");

		eventList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		eventList.addListSelectionListener(e -> {
			if (!filling && !e.getValueIsAdjusting() && eventList.getSelectedValue() != null) {
				show(eventList.getSelectedValue());
			}
		});

		JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
		form.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		form.add(new JLabel("Event name"));
		form.add(nameField);
		form.add(new JLabel("Area"));
		form.add(areaBox);
		form.add(new JLabel("Vessels"));
		form.add(vesselListBox);
		form.add(arrivalBox);
		form.add(departureBox);
		form.add(new JLabel("Seconds within the area"));
		form.add(minSecondsSpinner);
		form.add(new JLabel("SMS list"));
		form.add(smsListBox);
		form.add(new JLabel("Mail list"));
		form.add(mailListBox);
		form.add(smsOnArrivalBox);
		form.add(smsOnDepartureBox);
		form.add(mailOnArrivalBox);
		form.add(mailOnDepartureBox);
		form.add(mailToVesselBox);
		form.add(mailTemplateBox);
		JButton newTemplateButton = new JButton("New mail template");
		newTemplateButton.addActionListener(e -> new AddMailMalFrame(this));
		JButton editTemplateButton = new JButton("Edit mail template");
		editTemplateButton.addActionListener(e -> {
			VesselMailEntity mail = (VesselMailEntity) mailTemplateBox.getSelectedItem();
			if (mail != null) {
				new AddMailMalFrame(this, mail.getSubject(), mail.getContent(), mail.getId());
			}
		});
		form.add(newTemplateButton);
		form.add(editTemplateButton);
		JButton newButton = new JButton("New");
		newButton.addActionListener(e -> show(null));
		JButton saveButton = new JButton("Save");
		saveButton.addActionListener(e -> save());
		JButton deleteButton = new JButton("Delete");
		deleteButton.addActionListener(e -> delete());
		JPanel buttons = new JPanel();
		buttons.add(newButton);
		buttons.add(saveButton);
		buttons.add(deleteButton);
		JPanel settings = new JPanel(new BorderLayout());
		settings.add(form, BorderLayout.CENTER);
		settings.add(buttons, BorderLayout.SOUTH);

		JButton showButton = new JButton("Show port activities");
		showButton.addActionListener(e -> {
			long end = System.currentTimeMillis();
			ServerConnection.updatePortActivityInstances(end - PERIOD_MILLIS[periodBox.getSelectedIndex()], end, false);
			showPortActivities();
		});
		exportButton.addActionListener(e -> toggleExport());
		activitiesTable.getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting() && activitiesTable.getSelectedRow() >= 0) {
				showArrival(activities.get(activitiesTable.getSelectedRow()).getMmsi());
			}
		});
		JPanel activityButtons = new JPanel();
		activityButtons.add(periodBox);
		activityButtons.add(showButton);
		activityButtons.add(exportButton);
		JPanel activityPanel = new JPanel(new BorderLayout());
		activityPanel.add(activityButtons, BorderLayout.NORTH);
		activityPanel.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(activitiesTable), arrivalPanel), BorderLayout.CENTER);

		JPanel top = new JPanel(new BorderLayout());
		top.add(new JScrollPane(eventList), BorderLayout.WEST);
		top.add(settings, BorderLayout.CENTER);
		getContentPane().add(editingAreaLabel, BorderLayout.NORTH);
		getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, activityPanel), BorderLayout.CENTER);
		showPortActivities();
		pack();
		StaticHelpFunctions.setDefaultFrameImages(this);
	}

	public void setCurrentEditingAreaName(String name) {
		editingAreaLabel.setText("Area being edited: " + name);
	}

	/**
	 * Fills the lists of events, areas, vessel lists, SMS and mail lists and mail templates from
	 * the server's lists; what the form shows is kept.
	 */
	public void fillUp() {
		filling = true;
		eventList.setListData(ServerConnection.EVENT_LIST);
		if (selected != null) {
			selected = find(selected.getNameOfEvent());
			eventList.setSelectedValue(selected, true);
		}
		ArrayList<AreaEntity> areas = new ArrayList<>(ServerConnection.AREA_LIST);
		Collections.sort(areas);
		refill(areaBox, areas);
		refill(vesselListBox, ServerConnection.DEFINED_VESSEL_LIST);
		refill(smsListBox, ServerConnection.getCopyOfTelephoneLists());
		refill(mailListBox, ServerConnection.getCopyOfMailLists());
		refill(mailTemplateBox, ServerConnection.MAIL_MAL_LIST);
		filling = false;
	}

	/** Puts the items in the box, keeping the one chosen (by name) if it is among them. */
	private static <T> void refill(JComboBox<T> box, List<T> items) {
		Object chosen = box.getSelectedItem();
		box.removeAllItems();
		for (T item : items) {
			box.addItem(item);
		}
		box.setSelectedItem(chosen == null ? null : byName(box, chosen.toString()));
	}

	/** Shows the event's settings in the form, or an empty form for a new event. */
	private void show(AISEventEntity event) {
		selected = event;
		if (event == null) {
			eventList.clearSelection();
		} else {
			eventList.setSelectedValue(event, true);
		}
		nameField.setText(event == null ? "" : event.getNameOfEvent());
		areaBox.setSelectedItem(event == null ? null : byName(areaBox, event.getArea().getName()));
		vesselListBox.setSelectedItem(event == null || event.getVesselList() == null ? null : byName(vesselListBox, event.getVesselList().name));
		arrivalBox.setSelected(event == null || event.isEnableArrival());
		departureBox.setSelected(event != null && event.isEnableDeparture());
		minSecondsSpinner.setValue(event == null ? 0 : (int) event.getMinSecWithinArea());
		smsListBox.setSelectedItem(event == null ? null : byName(smsListBox, event.getTelePhoneListEntity().toString()));
		mailListBox.setSelectedItem(event == null ? null : byName(mailListBox, event.getMailListEntity().toString()));
		smsOnArrivalBox.setSelected(event != null && event.isEnableSMSOnArrival());
		smsOnDepartureBox.setSelected(event != null && event.isEnableSMSOnDeparture());
		mailOnArrivalBox.setSelected(event != null && event.isEnableMailOnArrival());
		mailOnDepartureBox.setSelected(event != null && event.isEnableMailOnDeparture());
		mailToVesselBox.setSelected(event != null && event.isEnableMailOnArrivalToVessel());
		mailTemplateBox.setSelectedItem(event == null ? null : byName(mailTemplateBox, event.getNameOfMailMal()));
		showPortActivities();
	}

	/** The item of the box that is shown under the name, or null. */
	private static <T> T byName(JComboBox<T> box, String name) {
		for (int i = 0; i < box.getItemCount(); i++) {
			if (box.getItemAt(i).toString().equals(name)) {
				return box.getItemAt(i);
			}
		}
		return null;
	}

	private static AISEventEntity find(String name) {
		for (AISEventEntity event : ServerConnection.EVENT_LIST) {
			if (event.getNameOfEvent().equals(name)) {
				return event;
			}
		}
		return null;
	}

	/**
	 * Saves the form as a new event or as the new settings of the shown one. The name must be
	 * given, be free of the characters & < >, and not be another event's; an area must be chosen.
	 */
	private void save() {
		String name = nameField.getText().trim();
		AreaEntity area = (AreaEntity) areaBox.getSelectedItem();
		AISEventEntity other = find(name);
		if (name.isEmpty()) {
			new BalloonTip(nameField, "Type the name of the event").setVisible(true);
		} else if (name.contains("&") || name.contains("<") || name.contains(">")) {
			new BalloonTip(nameField, "Invalid characters").setVisible(true);
		} else if (other != null && (selected == null || other.getIdOfEvent() != selected.getIdOfEvent())) {
			new BalloonTip(nameField, "Event name already exists").setVisible(true);
		} else if (area == null) {
			new BalloonTip(areaBox, "Choose the area of the event").setVisible(true);
		} else {
			AISEventEntity event = new AISEventEntity(ServerConnection.USER_NAME, name, area, (AISListEntity) vesselListBox.getSelectedItem(),
					arrivalBox.isSelected(), departureBox.isSelected(), ((Integer) minSecondsSpinner.getValue()).longValue(), false, "NA", "NA",
					selected == null ? 0 : selected.getIdOfEvent(), 0);
			if (smsListBox.getSelectedItem() != null) {
				event.setTelePhoneListEntity((TelephoneListEntity) smsListBox.getSelectedItem());
			}
			if (mailListBox.getSelectedItem() != null) {
				event.setMailListEntity((MailListEntity) mailListBox.getSelectedItem());
			}
			event.setEnableSMSOnArrival(smsOnArrivalBox.isSelected());
			event.setEnableSMSOnDeparture(smsOnDepartureBox.isSelected());
			event.setEnableMailOnArrival(mailOnArrivalBox.isSelected());
			event.setEnableMailOnDeparture(mailOnDepartureBox.isSelected());
			event.setEnableMailOnArrivalToVessel(mailToVesselBox.isSelected());
			if (mailTemplateBox.getSelectedItem() != null) {
				event.setNameOfMailMal(mailTemplateBox.getSelectedItem().toString());
			}
			if (selected == null ? ServerConnection.addEvent(event) : ServerConnection.changeEvent(event)) {
				selected = event;
				fillUp();
			} else {
				JOptionPane.showMessageDialog(this, "The event was not saved.", "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	private void delete() {
		if (selected != null && JOptionPane.showConfirmDialog(this, "Delete event " + selected.getNameOfEvent() + "?", "Confirm delete",
				JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION && ServerConnection.removeEvent(selected)) {
			selected = null;
			fillUp();
			show(null);
		}
	}

	/** Shows the port activities last read of the selected event (of all events when none is). */
	public void showPortActivities() {
		activities = new ArrayList<>();
		for (AISEventTriggeredEntity activity : ServerConnection.PORT_ACTIVITY_INSTANCES) {
			if (selected == null || activity.getEvent_name().equals(selected.getNameOfEvent())) {
				activities.add(activity);
			}
		}
		activitiesTable.setModel(new PortActivityHistoryTableModel(activities));
		showArrival(-1);
	}

	/** Shows the vessel's port activities of all events in the period as its arrival flow. */
	private void showArrival(int mmsi) {
		ArrayList<AISEventTriggeredEntity> flow = new ArrayList<>();
		for (AISEventTriggeredEntity activity : ServerConnection.PORT_ACTIVITY_INSTANCES) {
			if (activity.getMmsi() == mmsi) {
				flow.add(activity);
			}
		}
		arrivalPanel.setData(flow);
		arrivalPanel.repaint();
	}

	/**
	 * Starts writing the port activities of the chosen period to a folder, once a period, or stops
	 * it.
	 */
	private void toggleExport() {
		if (exportThread != null) {
			exportThread.killThread();
			exportThread = null;
			exportButton.setText("Start XML export...");
			return;
		}
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showDialog(this, "Export here") == JFileChooser.APPROVE_OPTION) {
			File folder = chooser.getSelectedFile();
			exportThread = new XMLEventWriterThread(periodBox.getSelectedIndex(), selected == null ? "" : selected.getNameOfEvent(), folder.getPath());
			exportButton.setText("Stop XML export");
		}
	}
}
