/*
 * Loads the logged positions of one vessel or of the whole fleet for a chosen period and replays
 * them on a map of its own. load fetches the history and sets the slider range in STEP units of 10
 * seconds. Every slider move, whether by hand or by the 200 ms timer, calls setReplayTime.
 * setReplayTime rebuilds the snapshot of vessels and refreshes all four layers. The public getters
 * expose that snapshot, the own vessel's track, visibility by drawing type and the option
 * settings. The vessel list and the drawing types come from the server connection's caches once,
 * when the frame is built.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;

import com.bbn.openmap.Layer;
import com.bbn.openmap.MapBean;
import com.bbn.openmap.proj.Mercator;
import com.bbn.openmap.proj.coords.LatLonPoint;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.entities.PingResult;
import no.callalia.syvelor.client.v2.layers.FleetHistoryAreaLayer;
import no.callalia.syvelor.client.v2.layers.FleetHistoryResourceLayer;
import no.callalia.syvelor.client.v2.layers.FleetHistoryTextLayer;
import no.callalia.syvelor.client.v2.layers.FleetHistoryVesselLayer;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.captainslog.VesselDynamicData;

/**
 * Replays the logged past of one vessel or of the whole fleet on a map of its own: the vessels as
 * they were at the chosen moment, the own vessel's track before and after it, areas, resources and
 * the warning zones and sectors of the crew and passenger notifications.
 */
public class FleetHistoryFrame extends JFrame {

	/** True once the frame and its layers exist; the layers draw nothing before. */
	public static boolean IS_INITIALISED = false;

	/**
	 * This is the first combo item, and choosing it makes Load pass 0 as the MMSI.
	 */
	private static final String WHOLE_FLEET = "Whole fleet";
	/** Milliseconds between two replayed positions. */
	private static final long STEP = 10000;

	/**
	 * The constructor assigns this field itself, so getInstance only has to construct the frame
	 * and then read it.
	 */
	private static FleetHistoryFrame instance;

	/**
	 * Field initializers run in declaration order, and option and spinner add to this panel, so it
	 * must be declared above them or they would hit null.
	 */
	private final JPanel optionPanel = new JPanel(new GridLayout(0, 1));
	private final JCheckBox areaBox = option("Areas", true);
	private final JCheckBox resourceBox = option("Resources", true);
	private final JCheckBox textBox = option("Text", true);
	private final JCheckBox declutterBox = option("Declutter text", false);
	private final JCheckBox nameBox = option("Name", true);
	private final JCheckBox speedBox = option("Speed", true);
	private final JCheckBox timeBox = option("Time", true);
	private final JCheckBox headingBox = option("Heading", false);
	private final JCheckBox trackBox = option("Track", true);
	private final JCheckBox futureTrackBox = option("Future track", false);
	private final JCheckBox dotsBox = option("Track as dots", false);
	private final JCheckBox warningZonesBox = option("Warning zones", false);
	/**
	 * The arguments are value, minimum, maximum and step. Decimal arguments give decimal values
	 * and the angle spinners give whole numbers; the getters below convert both through Number.
	 */
	private final JSpinner crewZoneMultiplier = spinner("Zone multiplier (vessel lengths)", 2.0, 0.5, 10.0, 0.5);
	private final JCheckBox crewManeuverBox = option("Crew manoeuvre", false);
	private final JSpinner crewManeuverDistance = spinner("Crew manoeuvre (NM)", 0.5, 0.1, 10.0, 0.1);
	private final JCheckBox crewWarningBox = option("Crew warning", false);
	private final JSpinner crewWarningDistance = spinner("Crew warning (m)", 500.0, 50.0, 10000.0, 50.0);
	private final JSpinner crewWarningAngle = spinner("Crew warning angle", 45, 5, 180, 5);
	private final JCheckBox passengerArrivalBox = option("Passenger arrival", false);
	private final JSpinner passengerArrivalDistance = spinner("Passenger arrival (NM)", 1.0, 0.1, 10.0, 0.1);
	private final JCheckBox passengerNotificationBox = option("Passenger notification", false);
	private final JSpinner passengerNotificationDistance = spinner("Passenger notification (m)", 1000.0, 50.0, 10000.0, 50.0);
	private final JSpinner passengerNotificationAngle = spinner("Passenger notification angle", 60, 5, 180, 5);

	private final JComboBox<Object> vesselBox = new JComboBox<Object>();
	/**
	 * The range defaults to the three hours (3 * 3600000 ms = 10,800,000 ms) before the frame was
	 * created, stepping by minutes.
	 */
	private final JSpinner fromSpinner = new JSpinner(new SpinnerDateModel(new Date(System.currentTimeMillis() - 3 * 3600000L), null, null, java.util.Calendar.MINUTE));
	private final JSpinner toSpinner = new JSpinner(new SpinnerDateModel(new Date(), null, null, java.util.Calendar.MINUTE));
	/**
	 * The slider has the range 0 to 0 until load sets its maximum.
	 */
	private final JSlider timeSlider = new JSlider(0, 0, 0);
	private final JLabel timeLabel = new JLabel(" ");
	/**
	 * The timer moves one 10-second step every 200 ms, so a replay runs at 50 times real speed.
	 */
	private final Timer player = new Timer(200, e -> step());

	private final MapBean mapBean = new MapBean();
	private FleetHistoryAreaLayer areaLayer;
	private FleetHistoryResourceLayer resourceLayer;
	private FleetHistoryTextLayer textLayer;
	private FleetHistoryVesselLayer vesselLayer;

	/** The logged positions of the loaded vessels, by MMSI, oldest first. */
	private Map<Integer, ArrayList<VesselDynamicData>> history = new HashMap<Integer, ArrayList<VesselDynamicData>>();
	/**
	 * Slider value v stands for the moment firstTime + v * STEP.
	 */
	private long firstTime;
	/** The vessels as they were at the replayed moment, by MMSI as text. */
	private Map<String, AISEntity> selectedEntity = new ConcurrentHashMap<String, AISEntity>();
	private AISEntity ownVessel;
	private List<VesselDynamicData> ownVesselPosList = new ArrayList<VesselDynamicData>();
	private HashMap<String, Boolean> visibleMap = new HashMap<String, Boolean>();
	private Map<String, PingResult> registeredPingResults = new HashMap<String, PingResult>();

	public static FleetHistoryFrame getInstance() {
		if (instance == null) {
			new FleetHistoryFrame();
		}
		return instance;
	}

	private FleetHistoryFrame() {
		super("Fleet history");
		// Setting the field first makes getInstance return this frame even while the constructor
		// below is still running.
		instance = this;
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

		vesselBox.addItem(WHOLE_FLEET);
		for (AISEntity ais : ServerConnection.FLEET_KNOWN_VESSELS.values()) {
			vesselBox.addItem(ais);
		}
		fromSpinner.setEditor(new JSpinner.DateEditor(fromSpinner, "dd.MM.yyyy HH:mm"));
		toSpinner.setEditor(new JSpinner.DateEditor(toSpinner, "dd.MM.yyyy HH:mm"));
		JButton load = new JButton("Load");
		// Any selection that is not an AISEntity, which means the whole-fleet entry, is sent as
		// MMSI 0.
		load.addActionListener(e -> load(vesselBox.getSelectedItem() instanceof AISEntity ? ((AISEntity) vesselBox.getSelectedItem()).getUserID() : 0,
				(Date) fromSpinner.getValue(), (Date) toSpinner.getValue()));
		JButton play = new JButton("Play / pause");
		play.addActionListener(e -> {
			if (player.isRunning()) {
				player.stop();
			} else {
				player.start();
			}
		});
		// This listener fires on every value change, including those made by load and step.
		timeSlider.addChangeListener(e -> setReplayTime(firstTime + timeSlider.getValue() * STEP));

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(vesselBox);
		top.add(new JLabel("From"));
		top.add(fromSpinner);
		top.add(new JLabel("To"));
		top.add(toSpinner);
		top.add(load);
		top.add(play);
		top.add(timeLabel);

		for (JCheckBox box : Arrays.asList(areaBox, resourceBox, textBox, declutterBox, nameBox, speedBox, timeBox, headingBox, trackBox, futureTrackBox,
				dotsBox, warningZonesBox, crewManeuverBox, crewWarningBox, passengerArrivalBox, passengerNotificationBox)) {
			// Any option change redraws at once, without waiting for the next replay step.
			box.addActionListener(e -> updateLayers());
		}
		// The resource box also sets every drawing type's visibility to match its own state.
		resourceBox.addActionListener(e -> {
			for (FreeDrawingEntity fde : ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.values()) {
				visibleMap.put(fde.getType(), resourceBox.isSelected());
			}
		});
		// Every drawing type starts visible, matching the resource box's default of selected.
		for (FreeDrawingEntity fde : ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.values()) {
			visibleMap.put(fde.getType(), true);
		}

		// The map starts centred on 60.4 N, 5.3 E at scale 100000 with an 800 x 600 view, until
		// load re-centres it.
		mapBean.setProjection(new Mercator(new LatLonPoint.Double(60.4, 5.3), 100000f, 800, 600));
		areaLayer = new FleetHistoryAreaLayer();
		resourceLayer = new FleetHistoryResourceLayer();
		textLayer = new FleetHistoryTextLayer();
		vesselLayer = new FleetHistoryVesselLayer();
		areaLayer.ContextUpdated();
		// The flag is raised only after all four layers exist and before they are handed to the
		// map.
		IS_INITIALISED = true;
		// OpenMap draws the first layer in the list on top, so text covers vessels, then
		// resources, then areas.
		mapBean.setLayers(Arrays.<Layer>asList(textLayer, vesselLayer, resourceLayer, areaLayer));

		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(mapBean, BorderLayout.CENTER);
		getContentPane().add(timeSlider, BorderLayout.SOUTH);
		getContentPane().add(new JScrollPane(optionPanel), BorderLayout.EAST);
		setSize(1200, 800);
	}

	/**
	 * Each box is added to the panel as it is created, so the panel shows the options in field
	 * declaration order.
	 */
	private JCheckBox option(String text, boolean selected) {
		JCheckBox box = new JCheckBox(text, selected);
		optionPanel.add(box);
		return box;
	}

	private JSpinner spinner(String text, Number value, Comparable<?> min, Comparable<?> max, Number step) {
		JSpinner spinner = new JSpinner(new SpinnerNumberModel(value, min, max, step));
		spinner.addChangeListener(e -> updateLayers());
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JLabel(text), BorderLayout.CENTER);
		panel.add(spinner, BorderLayout.EAST);
		optionPanel.add(panel);
		return spinner;
	}

	/**
	 * Reads the logged positions of the vessel (0: the whole fleet) in the period and replays them
	 * from the start.
	 */
	public void load(int mmsi, Date from, Date to) {
		// On a read error the method returns here, before anything else changes, so the previous
		// history and replay stay on screen.
		try {
			history = ServerConnection.readFleetHistory(mmsi, from, to);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, "Unable to read the fleet history: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		player.stop();
		ownVessel = null;
		// An own track exists only when a single vessel is chosen and it has history; the whole
		// fleet gets a fresh empty list that matches no history entry.
		ownVesselPosList = mmsi != 0 && history.containsKey(mmsi) ? history.get(mmsi) : new ArrayList<VesselDynamicData>();
		// Only the first and last entry of each list are read, so this span relies on the lists
		// being oldest first.
		firstTime = Long.MAX_VALUE;
		long lastTime = Long.MIN_VALUE;
		for (ArrayList<VesselDynamicData> positions : history.values()) {
			if (!positions.isEmpty()) {
				firstTime = Math.min(firstTime, positions.get(0).getTimeStamp());
				lastTime = Math.max(lastTime, positions.get(positions.size() - 1).getTimeStamp());
			}
		}
		// With no positions at all, firstTime is still MAX_VALUE and lastTime is MIN_VALUE, so the
		// replay falls back to a single moment at the period start.
		if (lastTime < firstTime) {
			firstTime = from.getTime();
			lastTime = firstTime;
		}
		// A one-hour span gives 3,600,000 / 10,000 = 360 steps.
		timeSlider.setMaximum((int) ((lastTime - firstTime) / STEP));
		// setValue(0) fires no event when the slider is already at 0, so the replay time is also
		// set directly on the next line.
		timeSlider.setValue(0);
		setReplayTime(firstTime);
		if (!selectedEntity.isEmpty()) {
			AISEntity first = selectedEntity.values().iterator().next();
			// Positions are kept in 1/600000 degree, so dividing brings them back to degrees; the
			// centre is whichever vessel the map iterates first.
			mapBean.setCenter(first.getLatitude() / 600000.0, first.getLongitude() / 600000.0);
		}
	}

	/** Puts each loaded vessel where it was at the time: at its last position logged by then. */
	public void setReplayTime(long time) {
		// A new map is filled and swapped in whole at the end, so getSelectedEntity never hands
		// out a half-built snapshot.
		Map<String, AISEntity> entities = new ConcurrentHashMap<String, AISEntity>();
		for (Map.Entry<Integer, ArrayList<VesselDynamicData>> entry : history.entrySet()) {
			VesselDynamicData position = null;
			// The scan keeps the last listed position at or before the time. With fixes at 0, 10
			// and 20 s and a time of 15 s, the 10 s fix is kept.
			for (VesselDynamicData vdd : entry.getValue()) {
				if (vdd.getTimeStamp() <= time) {
					position = vdd;
				}
			}
			// A vessel with no fix by this time is left off the map.
			if (position == null) {
				continue;
			}
			// Names and dimensions come from the fleet cache first, then from the general cache;
			// with neither, the vessel carries only its MMSI and motion.
			AISEntity known = ServerConnection.FLEET_KNOWN_VESSELS.getOrDefault(entry.getKey(), ServerConnection.KNOWN_VESSELS.get(entry.getKey()));
			AISEntity ais = new AISEntity(entry.getKey());
			if (known != null) {
				ais.setName(known.getName());
				ais.setABCD(known.getA(), known.getB(), known.getC(), known.getD());
				ais.setTypeOfShip(known.getTypeAsInt());
			}
			// Degrees are scaled to 1/600000 degree, so 60.4 becomes 36,240,000. Speed and course
			// are stored in tenths, so 12.3 becomes 123.
			ais.setLatitude((int) Math.round(position.getLatitude() * 600000));
			ais.setLongitude((int) Math.round(position.getLongitude() * 600000));
			ais.setSpeedOverGround(Math.round(position.getSog() * 10));
			ais.setCOG(Math.round(position.getCog() * 10));
			ais.setHeading(Math.round(position.getHeading()));
			ais.setUpdateTime(position.getTimeStamp());
			// This is a reference comparison against the list chosen in load, so only the single
			// loaded vessel can be marked as own.
			if (entry.getValue() == ownVesselPosList) {
				ais.setIsOwnVessel(true);
				ownVessel = ais;
			}
			// Keys are the MMSI as text, unlike the integer keys of the history map.
			entities.put("" + entry.getKey(), ais);
		}
		selectedEntity = entities;
		timeLabel.setText(new Date(time).toString());
		updateLayers();
	}

	/** Moves the replay one step on; stops at the end. */
	private void step() {
		// Stepping at the maximum stops the timer. Otherwise setValue triggers the slider
		// listener, which redraws at the new time.
		if (timeSlider.getValue() >= timeSlider.getMaximum()) {
			player.stop();
		} else {
			timeSlider.setValue(timeSlider.getValue() + 1);
		}
	}

	/**
	 * Every change refreshes all four layers, whatever option changed.
	 */
	private void updateLayers() {
		vesselLayer.update(true);
		textLayer.update(true);
		resourceLayer.updateContext();
		resourceLayer.doPrepare();
		areaLayer.doPrepare();
	}

	public Map<String, AISEntity> getSelectedEntity() {
		return selectedEntity;
	}

	public AISEntity getOwnVessel() {
		return ownVessel;
	}

	public List<VesselDynamicData> getOwnVesselPosList() {
		return ownVesselPosList;
	}

	/** Whether the custom drawings of each type are shown, by type. */
	public HashMap<String, Boolean> getVisibleMap() {
		return visibleMap;
	}

	/** Network pings registered by the vessels, by position; the server sends this client none. */
	public Map<String, PingResult> getRegisteredPingResults() {
		return registeredPingResults;
	}

	/**
	 * The checkbox is read live on each call, so the answer follows the user's current choice.
	 */
	public boolean isAreaLayerVisible() {
		return areaBox.isSelected();
	}

	public boolean isShowText() {
		return textBox.isSelected();
	}

	public boolean isDeclutterText() {
		return declutterBox.isSelected();
	}

	public boolean isTextName() {
		return nameBox.isSelected();
	}

	public boolean isTextSpeed() {
		return speedBox.isSelected();
	}

	public boolean isTextTimeStamp() {
		return timeBox.isSelected();
	}

	public boolean isTextHeading() {
		return headingBox.isSelected();
	}

	public boolean isWarningZones() {
		return warningZonesBox.isSelected();
	}

	public boolean isCrewManuever() {
		return crewManeuverBox.isSelected();
	}

	public boolean isCrewWarning() {
		return crewWarningBox.isSelected();
	}

	public boolean isPassengerArrival() {
		return passengerArrivalBox.isSelected();
	}

	public boolean isPassengerNotification() {
		return passengerNotificationBox.isSelected();
	}

	public boolean showTrack() {
		return trackBox.isSelected();
	}

	public boolean showTrackFuture() {
		return futureTrackBox.isSelected();
	}

	public boolean showTrackAsDots() {
		return dotsBox.isSelected();
	}

	/** Vessel lengths from the bay that the warning zones reach. */
	public float getCrewZoneMultiplier() {
		// The spinner's value is converted to float on each call; the default is 2.0 and the range
		// is 0.5 to 10.
		return ((Number) crewZoneMultiplier.getValue()).floatValue();
	}

	/** Nautical miles. */
	public float getCrewManeuverDistance() {
		return ((Number) crewManeuverDistance.getValue()).floatValue();
	}

	/** Nautical miles. */
	public float getPassengerArrivalDistance() {
		return ((Number) passengerArrivalDistance.getValue()).floatValue();
	}

	/** Meters. */
	public float getCrewWaringDistance() {
		return ((Number) crewWarningDistance.getValue()).floatValue();
	}

	/** Meters. */
	public float getPassengerNotificationDistance() {
		return ((Number) passengerNotificationDistance.getValue()).floatValue();
	}

	/**
	 * The angle spinner holds whole numbers from 5 to 180.
	 */
	public int getCrewWarningAngle() {
		return ((Number) crewWarningAngle.getValue()).intValue();
	}

	public int getPassengerNotificationAngle() {
		return ((Number) passengerNotificationAngle.getValue()).intValue();
	}
}
