/*
 * One shared Swing window that edits one port plan. getInstance builds it lazily, setCurrentPlan
 * loads a serialized copy of a plan into the form, and each later form change is read back into
 * that copy by readForm and redrawn by updateLayers. updateLayers gathers the bay's other plans
 * whose time overlaps the copy's, and offers them through getMapOfCurrentPlans beside the edited
 * plan and the display flags. save hands the copy to ServerConnection as a new, recurring or
 * changed plan, then puts it into the client's plan maps or, in template mode, into the template's
 * list. The edited plan and the display flags are static, so they are shared program-wide rather
 * than per window.
 */
package no.syvelor.portplan;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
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
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;

import com.bbn.openmap.Layer;
import com.bbn.openmap.MapBean;
import com.bbn.openmap.omGraphics.OMLine;
import com.bbn.openmap.proj.coords.LatLonPoint;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.PlanStatusInstance;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * The port-plan editor: vessel, bay, start and duration, description, status properties,
 * recurrence and attached files of one plan, beside a map of the bay with the vessel placed in it
 * and the other plans of the bay at the same time. Save is turned off while the vessel overlaps
 * another plan or, when locked, lies outside the bay. In template mode the plan is stored as part
 * of a template (start 0, described by the template's id).
 */
public class PortPlanConfigureFrame extends JFrame {

	/**
	 * Set once by getInstance after the window is built. Nothing here resets it, so it tells
	 * whether the window exists without creating one.
	 */
	public static boolean IS_INSTANCE_INITIALISED = false;
	private static PortPlanConfigureFrame theInstance;

	/** The plan being edited: a copy of the plan given, stored only by Save. */
	private static PortPlanEntity currentPlan;
	/**
	 * These flags stay the same from plan to plan. Each is set by a checkbox from displayToggle
	 * and is read through the static getters below; showIcons is the one the Labels box changes.
	 */
	private static boolean showIcons = true;
	private static boolean showVessels = true;
	private static boolean showPortArea = true;
	private static boolean lockInsideArea = false;

	private boolean isTemplate = false;
	private String templateId = "";
	/**
	 * The edited plan's distance markers, keyed 0, 1, 2 and so on in the plan's order.
	 * setCurrentPlan rebuilds it.
	 */
	private final Map<Long, OMLine> listOfDistanceMarkers = new ConcurrentHashMap<>();
	private final Map<String, Boolean> visibleMap = new ConcurrentHashMap<>();
	/**
	 * This map is replaced whole by updateLayers, never cleared, so a reader holding the old map
	 * still sees a complete set.
	 */
	private Map<Long, PortPlanEntity> mapOfCurrentPlans = new ConcurrentHashMap<>();

	private final JComboBox<AISEntity> vesselCombo = new JComboBox<>();
	private final JComboBox<AreaEntity> bayCombo = new JComboBox<>();
	private final JSpinner startSpinner = new JSpinner(new SpinnerDateModel());
	/**
	 * The value is in minutes: default 60, minimum 1, step 15. updateLayers and the mail body turn
	 * it into milliseconds by multiplying by 60000.
	 */
	private final JSpinner durationSpinner = new JSpinner(new SpinnerNumberModel(60, 1, Integer.MAX_VALUE, 15));
	/**
	 * Degrees from 0 to 359. setCurrentPlan folds a stored heading into this range with floorMod,
	 * so -10 shows as 350.
	 */
	private final JSpinner headingSpinner = new JSpinner(new SpinnerNumberModel(45, 0, 359, 5));
	private final JTextArea descriptionArea = new JTextArea(4, 30);
	private final JCheckBox recurringCheck = new JCheckBox("Recurring plan");
	/**
	 * The repeat interval in days (1 to 365) and the number of occurrences (2 to 100), by default
	 * every 7 days, 4 times. save passes both to addRecurringPortPlan as they are.
	 */
	private final JSpinner intervalSpinner = new JSpinner(new SpinnerNumberModel(7, 1, 365, 1));
	private final JSpinner countSpinner = new JSpinner(new SpinnerNumberModel(4, 2, 100, 1));
	private final JPanel recurrencePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private final JPanel propertiesPanel = new JPanel(new BorderLayout());
	private final DefaultListModel<PortPlanAttachemnt> attachmentModel = new DefaultListModel<>();
	private final JList<PortPlanAttachemnt> attachmentList = new JList<>(attachmentModel);
	private final JToggleButton moveVesselButton = new JToggleButton("Move vessel");
	private final JButton saveButton = new JButton("Save");
	private final MapBean mapBean = new MapBean();
	private final MooringMarkerLayer mooringMarkerLayer = new MooringMarkerLayer();
	/**
	 * True while setCurrentPlan fills the widgets, so that their listeners do not write a
	 * half-filled form into the plan.
	 */
	private boolean fillingForm = false;

	/**
	 * Synchronized so that two callers at once still build only one window.
	 */
	public static synchronized PortPlanConfigureFrame getInstance() {
		if (theInstance == null) {
			theInstance = new PortPlanConfigureFrame();
			IS_INSTANCE_INITIALISED = true;
		}
		return theInstance;
	}

	private PortPlanConfigureFrame() {
		setTitle("Port plan");
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

		vesselCombo.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				// A vessel named A with user id 257 shows as "A (257)". The null entry that
				// setCurrentPlan puts first shows as "Select vessel".
				String name = value == null ? "Select vessel" : ((AISEntity) value).getName() + " (" + ((AISEntity) value).getUserID() + ")";
				return super.getListCellRendererComponent(list, name, index, isSelected, cellHasFocus);
			}
		});
		startSpinner.setEditor(new JSpinner.DateEditor(startSpinner, "dd.MM.yyyy HH:mm"));
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);

		JPanel form = new JPanel(new GridBagLayout());
		form.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		addRow(form, 0, "Vessel", vesselCombo);
		addRow(form, 1, "Bay", bayCombo);
		addRow(form, 2, "Start", startSpinner);
		addRow(form, 3, "Duration (minutes)", durationSpinner);
		addRow(form, 4, "Heading", headingSpinner);
		addRow(form, 5, "Description", new JScrollPane(descriptionArea));
		recurrencePanel.add(recurringCheck);
		recurrencePanel.add(new JLabel("every"));
		recurrencePanel.add(intervalSpinner);
		recurrencePanel.add(new JLabel("days,"));
		recurrencePanel.add(countSpinner);
		recurrencePanel.add(new JLabel("times"));
		GridBagConstraints c = new GridBagConstraints();
		// The recurrence row sits below the addRow rows and spans both the label and the field
		// column.
		c.gridy = 6;
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.WEST;
		form.add(recurrencePanel, c);

		JPanel attachments = new JPanel(new BorderLayout());
		attachments.add(new JScrollPane(attachmentList), BorderLayout.CENTER);
		JPanel attachmentButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton addFileButton = new JButton("Add file");
		addFileButton.addActionListener(e -> {
			JFileChooser chooser = new JFileChooser();
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				addAttachment(chooser.getSelectedFile());
			}
		});
		JButton removeFileButton = new JButton("Remove file");
		removeFileButton.addActionListener(e -> {
			// Removal only marks the attachment for delete. It stays in the plan's file map, and
			// showAttachments leaves it out of the list.
			PortPlanAttachemnt att = attachmentList.getSelectedValue();
			if (att != null) {
				att.setMarkForDelete(true);
				showAttachments();
			}
		});
		JButton openFileButton = new JButton("Open file");
		openFileButton.addActionListener(e -> {
			PortPlanAttachemnt att = attachmentList.getSelectedValue();
			if (att != null) {
				try {
					// A file added but not yet saved opens from its local copy. A stored one is
					// first downloaded by plan id, creation date, id and file name. Where the
					// desktop cannot open files, nothing is shown.
					File file = att.isMarkForSave() ? att.getTemporaryData()
							: ServerConnection.getInstance().downloadFileAttachemnt(currentPlan.getIdOfPlan(), att.getCreationDate(), att.getId(), att.getFileName());
					if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
						Desktop.getDesktop().open(file);
					}
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(this, "Unable to open file: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		attachmentButtons.add(addFileButton);
		attachmentButtons.add(removeFileButton);
		attachmentButtons.add(openFileButton);
		attachments.add(attachmentButtons, BorderLayout.SOUTH);

		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Plan", form);
		tabs.addTab("Properties", propertiesPanel);
		tabs.addTab("Attachments", attachments);

		JPanel mapPanel = new JPanel(new BorderLayout());
		mapBean.setPreferredSize(new Dimension(500, 450));
		mapBean.setScale(10000f);
		mapPanel.add(mapBean, BorderLayout.CENTER);
		JPanel mapButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mapButtons.add(moveVesselButton);
		mapButtons.add(displayToggle("Labels", showIcons, v -> showIcons = v));
		mapButtons.add(displayToggle("Vessels", showVessels, v -> showVessels = v));
		mapButtons.add(displayToggle("Bay", showPortArea, v -> showPortArea = v));
		mapButtons.add(displayToggle("Lock inside bay", lockInsideArea, v -> lockInsideArea = v));
		mapPanel.add(mapButtons, BorderLayout.NORTH);
		mapBean.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// While Move vessel is pressed, a click turns the pixel into a position through
				// the inverse projection: the point's y is latitude and its x is longitude. The
				// map is then redrawn without readForm, because the position is not a form field.
				if (readyForMoveVessel() && currentPlan != null) {
					LatLonPoint ll = mapBean.getProjection().inverse(e.getX(), e.getY());
					currentPlan.setLat(ll.getY());
					currentPlan.setLon(ll.getX());
					updateLayers();
				}
			}
		});
		ArrayList<Layer> layers = new ArrayList<>();
		layers.add(mooringMarkerLayer);
		layers.add(PortPlanLayer.getInstance());
		layers.add(ResourceLayer.getInstance());
		mapBean.setLayers(layers);

		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tabs, mapPanel);
		getContentPane().add(split, BorderLayout.CENTER);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton mailButton = new JButton("Mail");
		mailButton.addActionListener(e -> {
			// The form is read first so the mail shows what is on screen, saved or not. The
			// recipient is left empty, the message opens as an unsent draft, and a null result
			// means the file was not written.
			readForm();
			if (createAndOpenMessage("", createMailSubjectOfPlan(currentPlan), createHTMLMailBodyOfPlan(currentPlan), new ArrayList<>(), true) == null) {
				JOptionPane.showMessageDialog(this, "Unable to write the mail message", "Error", JOptionPane.ERROR_MESSAGE);
			}
		});
		JButton cancelButton = new JButton("Cancel");
		// Cancel only hides the window. The stored plan is untouched because the form works on a
		// copy, and the next setCurrentPlan replaces that copy.
		cancelButton.addActionListener(e -> setVisible(false));
		saveButton.addActionListener(e -> save());
		buttons.add(mailButton);
		buttons.add(cancelButton);
		buttons.add(saveButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);

		vesselCombo.addActionListener(e -> formChanged());
		bayCombo.addActionListener(e -> {
			// This is skipped while filling, so loading a plan neither calls recalibrate nor moves
			// the map. A bay picked by the user sets the plan's bay, recalibrates it and centres
			// the map on the plan's position.
			if (!fillingForm && currentPlan != null && bayCombo.getSelectedItem() != null) {
				currentPlan.setBay((AreaEntity) bayCombo.getSelectedItem());
				currentPlan.recalibrate();
				mapBean.setCenter(currentPlan.getLat(), currentPlan.getLon());
			}
			formChanged();
		});
		startSpinner.addChangeListener(e -> formChanged());
		durationSpinner.addChangeListener(e -> formChanged());
		headingSpinner.addChangeListener(e -> formChanged());
		pack();
	}

	/**
	 * Puts the label in the first column and the field in the second. The field takes all extra
	 * width.
	 */
	private static void addRow(JPanel form, int row, String label, Component field) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.insets = new Insets(2, 2, 2, 2);
		c.anchor = GridBagConstraints.WEST;
		form.add(new JLabel(label), c);
		c.gridx = 1;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		form.add(field, c);
	}

	/**
	 * The setter only stores the checkbox state in its static flag. The redraw that follows makes
	 * the layers pick it up.
	 */
	private JCheckBox displayToggle(String text, boolean selected, java.util.function.Consumer<Boolean> setter) {
		JCheckBox check = new JCheckBox(text, selected);
		check.addActionListener(e -> {
			setter.accept(check.isSelected());
			updateLayers();
		});
		return check;
	}

	/**
	 * The edited copy, not a stored plan. It is null until the first setCurrentPlan.
	 */
	public static PortPlanEntity getCurrentPlan() {
		return currentPlan;
	}

	/** True while vessel labels and texts are drawn on the map. */
	public static boolean showIconDrawing() {
		return showIcons;
	}

	public static boolean showVesselDrawing() {
		return showVessels;
	}

	public static boolean showPortAreaDrawing() {
		return showPortArea;
	}

	/** True if the vessel must lie inside its bay for the plan to be saved. */
	public static boolean lockVesselInsideArea() {
		return lockInsideArea;
	}

	/**
	 * Edits a copy of the plan; keepMapView leaves the map where it is, otherwise it is centred on
	 * the plan.
	 */
	public void setCurrentPlan(PortPlanEntity plan, boolean keepMapView) {
		// Only the copy is edited, so the plan held in ServerConnection's maps changes only when
		// save puts the copy there.
		currentPlan = createCopyOfPlan(plan);
		fillingForm = true;
		Vector<AISEntity> vessels = new Vector<>(ServerConnection.KNOWN_VESSELS.values());
		vessels.addAll(ServerConnection.VIRTUAL_VESSELS.values());
		// Known and virtual vessels are sorted by name, ignoring case. The "" + makes a null name
		// sort as the text "null" instead of throwing. The null entry added first is the "no
		// vessel" choice.
		vessels.sort((a, b) -> ("" + a.getName()).compareToIgnoreCase("" + b.getName()));
		vessels.add(0, null);
		vesselCombo.setModel(new javax.swing.DefaultComboBoxModel<>(vessels));
		// Known vessels are looked up first. An mmsi in neither map selects null, which shows the
		// placeholder.
		AISEntity vessel = ServerConnection.KNOWN_VESSELS.containsKey(plan.getMmsi()) ? ServerConnection.KNOWN_VESSELS.get(plan.getMmsi())
				: ServerConnection.VIRTUAL_VESSELS.get(plan.getMmsi());
		vesselCombo.setSelectedItem(vessel);
		bayCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new Vector<>(ServerConnection.AREA_LIST)));
		// Areas are matched by id. When several match, the last one wins; when none does, the
		// combo keeps the first area of its new model.
		for (AreaEntity area : ServerConnection.AREA_LIST) {
			if (area.getIdOfArea() == plan.getBay().getIdOfArea()) {
				bayCombo.setSelectedItem(area);
			}
		}
		startSpinner.setValue(new Date(plan.getStart()));
		// The duration is raised to the spinner's minimum of 1 and cut to int.
		durationSpinner.setValue((int) Math.max(1, plan.getDuration()));
		headingSpinner.setValue(Math.floorMod((int) plan.getHeading(), 360));
		descriptionArea.setText(plan.getDescription());
		// Recurrence starts off for every plan loaded.
		recurringCheck.setSelected(false);
		// The form listeners work again from here. The formChanged call at the end then reads the
		// form once, so the copy takes the form's values, such as a heading of 350 for -10 or a
		// template start of 0.
		fillingForm = false;

		// The properties tab is rebuilt for each plan from PlanStatusInstance, with the copy as
		// its selected plan.
		PlanStatusInstance.getInstance().buildStatusContainer();
		PlanStatusInstance.getInstance().setSelectedPortPlan(currentPlan);
		propertiesPanel.removeAll();
		propertiesPanel.add(PlanStatusInstance.getInstance().getStatusContainer(), BorderLayout.CENTER);
		propertiesPanel.revalidate();

		listOfDistanceMarkers.clear();
		for (OMLine marker : currentPlan.getDistanceMarkers()) {
			// The key is the map's size before the put, which numbers the markers 0, 1, 2 and so
			// on.
			listOfDistanceMarkers.put((long) listOfDistanceMarkers.size(), marker);
		}
		showAttachments();
		// Move mode is switched off for each plan, so a stray click does not move the new one.
		moveVesselButton.setSelected(false);
		if (!keepMapView) {
			mapBean.setCenter(currentPlan.getLat(), currentPlan.getLon());
		}
		formChanged();
	}

	/** Template mode stores the plan in the template of the given id instead of the calendar. */
	public void setIsConfigurePlan(boolean template, String templateId) {
		this.isTemplate = template;
		this.templateId = templateId;
		startSpinner.setEnabled(!template);
		setTitle(template ? "Port plan template" : "Port plan");
	}

	public void setRecurrenceOptionOff() {
		// The box is also unchecked, because save tests both visibility and the box.
		recurringCheck.setSelected(false);
		recurrencePanel.setVisible(false);
	}

	public void setRecurrenceOptionOn() {
		recurrencePanel.setVisible(true);
	}

	/**
	 * A copy that shares nothing with the plan that can be changed: properties, distance markers,
	 * files, external ids, actual times and call are copied too. Only the bay, which is the
	 * shared area itself, is the same object.
	 */
	public PortPlanEntity createCopyOfPlan(PortPlanEntity plan) {
		// A Java serialization round trip, so the plan and everything it reaches must be
		// Serializable. A NotSerializableException is an IOException and ends as an unchecked
		// IllegalStateException naming the plan id.
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(plan);
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
				PortPlanEntity copy = (PortPlanEntity) in.readObject();
				copy.setBay(plan.getBay());
				return copy;
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("Port plan " + plan.getIdOfPlan() + " cannot be copied", e);
		}
	}

	public Map<Long, OMLine> getListOfDistanceMarkers() {
		return listOfDistanceMarkers;
	}

	/** Whether each custom drawing is shown on the map, by the drawing's name; unnamed ones are shown. */
	public Map<String, Boolean> getVisibleMap() {
		return visibleMap;
	}

	/** The other plans of the bay whose time overlaps the edited plan's, by id. */
	public Map<Long, PortPlanEntity> getMapOfCurrentPlans() {
		return mapOfCurrentPlans;
	}

	/** True while a click on the map moves the vessel there. */
	public boolean readyForMoveVessel() {
		return moveVesselButton.isSelected();
	}

	public void setEnabledSaveButton(boolean enabled) {
		saveButton.setEnabled(enabled);
	}

	/** Takes the form's values into the edited plan and draws the map anew. */
	private void formChanged() {
		// Skipped while the form is being filled or before any plan is loaded.
		if (fillingForm || currentPlan == null) {
			return;
		}
		readForm();
		updateLayers();
	}

	private void readForm() {
		AISEntity vessel = (AISEntity) vesselCombo.getSelectedItem();
		// No vessel gives mmsi -1, which save refuses unless a vessel map holds that key. With no
		// bay selected, the plan keeps its bay.
		currentPlan.setMMSI(vessel == null ? -1 : vessel.getUserID());
		if (bayCombo.getSelectedItem() != null) {
			currentPlan.setBay((AreaEntity) bayCombo.getSelectedItem());
		}
		currentPlan.setStart(isTemplate ? 0 : ((Date) startSpinner.getValue()).getTime());
		currentPlan.setDuration(((Number) durationSpinner.getValue()).longValue());
		currentPlan.setHeading(((Number) headingSpinner.getValue()).floatValue());
		currentPlan.setDescription(isTemplate ? templateId : descriptionArea.getText());
	}

	/** Finds the other plans of the bay at the plan's time and draws the layers again. */
	private void updateLayers() {
		Map<Long, PortPlanEntity> others = new ConcurrentHashMap<>();
		// The end is the start plus the minutes times 60000. A plan starting at 8:00 that lasts 90
		// minutes ends at 9:30.
		long end = currentPlan.getStart() + currentPlan.getDuration() * 60000L;
		for (PortPlanEntity plan : ServerConnection.getInstance().getMapOfPortPlans().values()) {
			long otherEnd = plan.getStart() + plan.getDuration() * 60000L;
			// The edited plan's own id is left out, so its stored version is not counted. The
			// strict comparisons treat times as half-open: a plan ending at 9:30 does not overlap
			// one that starts at 9:30.
			if (plan.getIdOfPlan() != currentPlan.getIdOfPlan() && plan.getBay().getIdOfArea() == currentPlan.getBay().getIdOfArea()
					&& plan.getStart() < end && otherEnd > currentPlan.getStart()) {
				others.put(plan.getIdOfPlan(), plan);
			}
		}
		mapOfCurrentPlans = others;
		// Each layer is asked to prepare its graphics again from the state just set.
		PortPlanLayer.getInstance().doPrepare();
		mooringMarkerLayer.doPrepare();
		ResourceLayer.getInstance().doPrepare();
	}

	private void addAttachment(File file) {
		// The creation time in milliseconds is both the key and the date. Two files added in the
		// same millisecond share a key, so the second replaces the first.
		long creationDate = System.currentTimeMillis();
		PortPlanAttachemnt att = new PortPlanAttachemnt(file.getName(), creationDate, -1);
		att.setMarkForSave(true);
		att.setTemporaryData(file);
		currentPlan.getFileMap().put(creationDate, att);
		showAttachments();
	}

	private void showAttachments() {
		attachmentModel.clear();
		ArrayList<PortPlanAttachemnt> files = new ArrayList<>(currentPlan.getFileMap().values());
		// sort(null) uses PortPlanAttachemnt's natural ordering, so that class must be Comparable
		// or this throws ClassCastException.
		files.sort(null);
		for (PortPlanAttachemnt att : files) {
			if (!att.isMarkForDelete()) {
				attachmentModel.addElement(att);
			}
		}
	}

	/**
	 * Stores the plan: a plan without a vessel is refused. A new plan (marked for saving by the
	 * one who made it) is added, recurring when that is chosen; a known one is changed. The plan
	 * then replaces the stored one in the maps of ServerConnection.
	 */
	private void save() {
		// The form is read again so that values changed without firing a listener, such as the
		// description text, are saved.
		readForm();
		PortPlanEntity plan = currentPlan;
		if (!ServerConnection.KNOWN_VESSELS.containsKey(plan.getMmsi()) && !ServerConnection.VIRTUAL_VESSELS.containsKey(plan.getMmsi())) {
			JOptionPane.showMessageDialog(this, "Please select a vessel", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// An external id counts only if it is neither "NOID" nor the text "null".
		boolean withExternalId = !plan.getEid().equals("NOID") && !plan.getEid().equals("null");
		// The stored version is taken before saving, so its old vessel-and-start key can be
		// removed afterwards.
		PortPlanEntity stored = ServerConnection.getInstance().getMapOfPortPlans().get(plan.getIdOfPlan());
		boolean wasMarkedForSave = plan.isMarkForSave();
		try {
			if (plan.isMarkForSave()) {
				// The new-plan mark is cleared before the plan is sent. If sending fails it is put
				// back, so a retry adds the plan rather than changing it.
				plan.setMarkForSave(false);
				// A plan recurs only when the recurrence row is shown and its box is checked.
				if (recurrencePanel.isVisible() && recurringCheck.isSelected()) {
					ServerConnection.getInstance().addRecurringPortPlan(plan, (Integer) intervalSpinner.getValue(), (Integer) countSpinner.getValue());
				} else {
					ServerConnection.getInstance().addPortPlan(plan, withExternalId);
				}
			} else {
				ServerConnection.getInstance().changePortPlan(plan, withExternalId);
			}
		} catch (IOException e) {
			plan.setMarkForSave(wasMarkedForSave);
			JOptionPane.showMessageDialog(this, "Unable to save plan: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (isTemplate) {
			// In the template's list, created on first use, an entry with the same plan id is
			// replaced by this plan.
			ServerConnection.getInstance().getMapOfConfigurations().computeIfAbsent(templateId, id -> new ArrayList<>()).removeIf(p -> p.getIdOfPlan() == plan.getIdOfPlan());
			ServerConnection.getInstance().getMapOfConfigurations().get(templateId).add(plan);
		} else {
			if (stored != null) {
				// Keys join mmsi and start with "#", so mmsi 257 starting at 3600000 gives
				// "257#3600000". The old key is dropped because the vessel or the start may have
				// changed.
				ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().remove(stored.getMmsi() + "#" + stored.getStart());
			}
			ServerConnection.getInstance().getMapOfPortPlans().put(plan.getIdOfPlan(), plan);
			ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().put(plan.getMmsi() + "#" + plan.getStart(), plan);
			if (withExternalId) {
				ServerConnection.getInstance().getMapOfPortPlansWithExternalIDAsKey().put(plan.getEid(), plan);
			}
		}
		setVisible(false);
		// The window hides first; then the main window's plan list is refreshed.
		SyvelorV2.getInstance().updatePortPlanList();
	}

	/** "Port plan: vessel, bay, start" as a mail's subject. */
	public static String createMailSubjectOfPlan(PortPlanEntity plan) {
		return "Port plan: " + vesselName(plan) + ", " + plan.getBay().getName() + ", "
				+ new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(plan.getStart()));
	}

	/** The plan's vessel, bay, times, description and properties as an HTML table. */
	public static String createHTMLMailBodyOfPlan(PortPlanEntity plan) {
		// A new formatter for each call, in the JVM's default time zone. Departure is the start
		// plus the duration in minutes times 60000.
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		StringBuilder body = new StringBuilder("<html><body><table border=\"1\" cellpadding=\"4\">");
		row(body, "Vessel", vesselName(plan));
		row(body, "Bay", plan.getBay().getName());
		row(body, "Arrival", format.format(new Date(plan.getStart())));
		row(body, "Departure", format.format(new Date(plan.getStart() + plan.getDuration() * 60000L)));
		row(body, "Description", plan.getDescription());
		HashMap<String, String> properties = plan.getProperties();
		// A TreeSet makes the properties appear sorted by key.
		for (String key : new java.util.TreeSet<>(properties.keySet())) {
			row(body, key, properties.get(key));
		}
		return body.append("</table></body></html>").toString();
	}

	private static void row(StringBuilder body, String key, String value) {
		body.append("<tr><td><b>").append(escape(key)).append("</b></td><td>").append(escape(value)).append("</td></tr>");
	}

	private static String escape(String text) {
		// "" + turns null into "null". The & is replaced first so the entities added after it are
		// not escaped again.
		return ("" + text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String vesselName(PortPlanEntity plan) {
		AISEntity vessel = ServerConnection.KNOWN_VESSELS.containsKey(plan.getMmsi()) ? ServerConnection.KNOWN_VESSELS.get(plan.getMmsi())
				: ServerConnection.VIRTUAL_VESSELS.get(plan.getMmsi());
		// An unknown vessel shows as its mmsi digits.
		return vessel == null ? "" + plan.getMmsi() : vessel.getName();
	}

	/**
	 * Writes the mail as a message file (HTML body, the files attached) to ~/syvelor/temp and
	 * opens it in the desktop's mail program; unsent marks it as a draft to be sent from there.
	 * Returns the file.
	 */
	public static File createAndOpenMessage(String to, String subject, String htmlBody, ArrayList<File> attachments, boolean unsent) {
		// Built from System.nanoTime, so each message gets its own boundary text.
		String boundary = "syvelor-" + System.nanoTime();
		StringBuilder mail = new StringBuilder();
		mail.append("To: ").append(to).append("\r\n");
		mail.append("Subject: ").append(subject).append("\r\n");
		if (unsent) {
			// "X-Unsent: 1" asks the mail program that opens the file to treat it as a draft.
			mail.append("X-Unsent: 1\r\n");
		}
		mail.append("MIME-Version: 1.0\r\n");
		// The parts are the HTML body, then one base64 part for each file, then the closing
		// boundary that ends with "--".
		mail.append("Content-Type: multipart/mixed; boundary=\"").append(boundary).append("\"\r\n\r\n");
		mail.append("--").append(boundary).append("\r\nContent-Type: text/html; charset=UTF-8\r\n\r\n").append(htmlBody).append("\r\n");
		try {
			for (File file : attachments) {
				mail.append("--").append(boundary).append("\r\nContent-Type: application/octet-stream; name=\"").append(file.getName())
						.append("\"\r\nContent-Transfer-Encoding: base64\r\nContent-Disposition: attachment; filename=\"").append(file.getName())
						.append("\"\r\n\r\n").append(Base64.getMimeEncoder().encodeToString(Files.readAllBytes(file.toPath()))).append("\r\n");
			}
			mail.append("--").append(boundary).append("--\r\n");
			File dir = new File(System.getProperty("user.home") + "/syvelor/temp");
			// mkdirs creates any missing parents. If the folder still cannot be written,
			// FileWriter throws and the method returns null.
			dir.mkdirs();
			File message = new File(dir, "portplan_" + System.currentTimeMillis() + ".eml");
			// Written in UTF-8 to match the charset the body part declares.
			try (FileWriter writer = new FileWriter(message, java.nio.charset.StandardCharsets.UTF_8)) {
				writer.write(mail.toString());
			}
			// Where the desktop cannot open files, the file is still written and returned.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
				Desktop.getDesktop().open(message);
			}
			return message;
		} catch (IOException e) {
			// The error is only printed, and the null result is left to the caller, as the Mail
			// button does.
			System.out.println("Mail not written: " + e.getMessage());
			return null;
		}
	}
}
