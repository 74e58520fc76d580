package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXLoginPane;
import org.jdesktop.swingx.JXStatusBar;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.auth.LoginService;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.model.Command;
import org.pushingpixels.flamingo.api.common.model.CommandGroup;
import org.pushingpixels.flamingo.api.common.icon.EmptyNeonIcon;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.JRibbonFrame;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies;
import org.pushingpixels.neon.api.icon.NeonIcon;
import org.pushingpixels.substance.api.SubstanceCortex;
import org.pushingpixels.substance.api.skin.BusinessBlueSteelSkin;
import org.pushingpixels.substance.api.skin.GraphiteSkin;

import com.bbn.openmap.InformationDelegator;
import com.bbn.openmap.event.DistanceMouseMode;
import com.bbn.openmap.event.OMMouseMode;
import com.bbn.openmap.omGraphics.EditableOMGraphic;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.event.EOMGEvent;
import com.bbn.openmap.proj.Mercator;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

import bibliothek.gui.dock.SplitDockStation;
import bibliothek.gui.dock.common.CControl;
import bibliothek.gui.dock.common.CGrid;
import bibliothek.gui.dock.common.CLocation;
import bibliothek.gui.dock.common.DefaultMultipleCDockable;
import bibliothek.gui.dock.common.DefaultSingleCDockable;
import bibliothek.gui.dock.common.event.CVetoClosingEvent;
import bibliothek.gui.dock.common.event.CVetoClosingListener;
import bibliothek.gui.dock.common.theme.ThemeMap;
import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.swing.GlazedListsSwing;
import no.callalia.syvelor.client.v2.div.DefaultPasswordStore;
import no.callalia.syvelor.client.v2.div.ImageWriter;
import no.callalia.syvelor.client.v2.div.LoadImageThread;
import no.callalia.syvelor.client.v2.div.ProtocolConstants;
import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.div.SyvelorContentListener;
import no.callalia.syvelor.client.v2.div.SyvelorDockTitleFactory;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISTableModel;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.entities.HistoryUpdate;
import no.callalia.syvelor.client.v2.entities.MailListEntity;
import no.callalia.syvelor.client.v2.entities.RouteTableEntity;
import no.callalia.syvelor.client.v2.entities.SlideshowArea;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.VesselTableFormat;
import no.callalia.syvelor.client.v2.entities.WarningMessage;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.v2.modules.ModuleInformation;
import no.syvelor.portplan.PortPlannerFrame;
import no.syvelor.captainslog.VesselDynamicData;
import no.syvelor.client.v2.modules.AreaLoopFrame;
import no.syvelor.client.v2.modules.ModuleInformationFrame;
import no.syvelor.client.v2.modules.SetHistoryDatePanel;
import no.syvelor.resources.svg.transcoded.Addmaillist;
import no.syvelor.client.v2.modules.SlideShowForm;
import no.syvelor.client.v2.modules.TabbedPaneLoopFrame;
import no.syvelor.client.v2.modules.XMLExportVesselsInaAreaFrame;
import no.syvelor.portplan.PortPlannerFrame;
import no.syvelor.resources.svg.transcoded.Addarea;
import no.syvelor.resources.svg.transcoded.Clock;
import no.syvelor.resources.svg.transcoded.Edit;
import no.syvelor.resources.svg.transcoded.Ferry;
import no.syvelor.resources.svg.transcoded.Forward;
import no.syvelor.resources.svg.transcoded.Hazard;
import no.syvelor.resources.svg.transcoded.Image;
import no.syvelor.resources.svg.transcoded.Import;
import no.syvelor.resources.svg.transcoded.Info;
import no.syvelor.resources.svg.transcoded.LightOff;
import no.syvelor.resources.svg.transcoded.Live;
import no.syvelor.resources.svg.transcoded.Monitor;
import no.syvelor.resources.svg.transcoded.MouseHand;
import no.syvelor.resources.svg.transcoded.Plus;
import no.syvelor.resources.svg.transcoded.Refresh;
import no.syvelor.resources.svg.transcoded.RulerEdit;
import no.syvelor.resources.svg.transcoded.Satellite;
import no.syvelor.resources.svg.transcoded.Setdate;
import no.syvelor.resources.svg.transcoded.Viewtrack;
import no.syvelor.resources.svg.transcoded.Setresources;
import no.syvelor.resources.svg.transcoded.Settings;
import no.syvelor.resources.svg.transcoded.Viewtrack;
import no.syvelor.resources.svg.transcoded.TrashCan;
import no.syvelor.resources.svg.transcoded.Viewareas;
import no.syvelor.resources.svg.transcoded.Voyageplan;
import no.syvelor.resources.svg.transcoded.Warning;

/**
 * The main window of Syvelor client v2: a ribbon frame whose docking area holds the table of all
 * vessels, the table of the vessels in view and the information of the selected vessel, with a
 * status bar below. Its main logs in at the Syvelor server, reads the server's lists and opens it.
 */
public class SyvelorV2 extends JRibbonFrame implements SyvelorContentListener {

	/** The vessels shown now, by MMSI; ServerConnection keeps it filled. */
	public static Map<Integer, AISEntity> MAP_LIST = new ConcurrentHashMap<>();
	public static AISEntity SELECTED_VESSEL;
	/** Serial number of the selected external GPS unit. */
	public static String SELECTED_EXTERNAL_RESOURCE;
	/** The logged positions of the selected vessel, by time. */
	public static TreeMap<Long, HistoryUpdate> SELECTED_TRACK_LIST = new TreeMap<>();
	/** The area polygon and the custom drawing being edited on the map, or null. */
	public static OMGraphic CURRENT_AREA_GRAPHICS;
	public static OMGraphic CURRENT_FREE_DRAWING;
	/** In history mode MAP_LIST holds the vessels as they were at CURRENT_HISTORY_DATE. */
	public static boolean HISTORY_MODE = false;
	public static long CURRENT_HISTORY_DATE;
	public static boolean FULLSCREEN = false;
	/** Hours of the selected vessel's track that the map shows. */
	private static final int TRACK_HOURS = 1;
	/** The map that the ribbon's map controls work on. */
	public static SyvelorMapBean SELECTED_MAP_BEAN;
	/** The window of the running slideshow, and the caption over its map. */
	public static JFrame INTERNAL_FRAME;
	public static SlideShowForm slideshowForm;
	public static JLabel TIME_STATUS = new JLabel();
	public static JProgressBar UPDATE_STATUS = new JProgressBar();

	private static SyvelorV2 theInstance;

	private CControl control;
	/** The all-vessels, vessels-in-view and vessel-information docks. */
	private DefaultSingleCDockable[] listDockables;
	/** The first docked map; further maps are docked beside it. */
	private DefaultMultipleCDockable mapsLocation;
	private final AISTableModel allVesselsTableModel = new AISTableModel();
	private JXTable allVesselsTable;
	private final EventList<HashMap<String, Object>> vesselsInView = new BasicEventList<>();
	private JXTable viewableVesselsTable;
	private JLabel vesselNameLabel;
	/** The selected vessel's photo, fetched by its own thread. */
	private final JLabel vesselPhotoLabel = new JLabel();
	private final LoadImageThread vesselPhotoLoader = new LoadImageThread();
	private PropertyPanel vesselPropertyPanel;
	/** The events window; it names the area being drawn or changed. */
	public AddEventFrame eventSettingsFrame = new AddEventFrame();
	/** Set once the route planner, which is built at its first opening, has been opened. */
	private boolean routePlannerOpened = false;
	/** Its menu holds the traffic tables to change. */
	private JCommandButton changeRouteTableButton;
	/** Its menu holds the mail lists to change. */
	private JCommandButton changeMailListButton;
	public JCommandButton viewAreaToggleButton;
	/** The selected vessel's information in a window of its own, for a second screen. */
	public JFrame vesselInformationFullscreenFrame = new JFrame("Vessel information");
	private final PropertyPanel fullscreenPropertyPanel = new PropertyPanel();
	/** Every map: docked in this window or in a window of its own. */
	private final List<SyvelorMapBean> mapBeans = new CopyOnWriteArrayList<>();
	private final InformationDelegator informationDelegator = new InformationDelegator();
	private JCommandButton navigateModeButton;
	private JCommandButton distanceModeButton;
	private JCommandButton graticuleToggleButton;
	private JCommandButton dayNightToggleButton;
	private JCommandButton tileGridToggleButton;
	private JCommandButton drawingsToggleButton;
	private JCommandButton unitsToggleButton;
	private JCommandButton trackToggleButton;
	/** The vessel whose track SELECTED_TRACK_LIST holds or is being read, -1 for none. */
	private int trackOfVessel = -1;
	private final JPopupMenu mapPopupMenu = new JPopupMenu();
	/** Leaves history mode; enabled while in it. */
	private JCommandButton backToLiveButton;
	/** Set while a table's selection is changed by the program, so it is not taken as the user's. */
	private boolean selectingInTables = false;

	/**
	 * Creates the frame at the first call; call it first on the event thread.
	 */
	public static synchronized SyvelorV2 getInstance() {
		if (theInstance == null) {
			theInstance = new SyvelorV2();
		}
		return theInstance;
	}

	private SyvelorV2() {
		super("Syvelor " + ProtocolConstants.BUILD_VERSION + " - " + ServerConnection.USER_NAME);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		control = new CControl(this);
		control.setTheme(ThemeMap.KEY_FLAT_THEME);
		control.getController().getDockTitleManager().registerClient(SplitDockStation.TITLE_ID, new SyvelorDockTitleFactory());
		getContentPane().add(control.getContentArea(), BorderLayout.CENTER);

		allVesselsTable = new JXTable(allVesselsTableModel);
		allVesselsTable.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
		allVesselsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		allVesselsTable.getSelectionModel().addListSelectionListener(e -> {
			int row = allVesselsTable.getSelectedRow();
			if (!e.getValueIsAdjusting() && !selectingInTables && row >= 0) {
				vesselSelected((AISEntity) allVesselsTableModel.getValueAt(allVesselsTable.convertRowIndexToModel(row), 0));
			}
		});

		FilterList<HashMap<String, Object>> filteredVesselsInView = new FilterList<>(vesselsInView);
		viewableVesselsTable = new JXTable(GlazedListsSwing.eventTableModel(filteredVesselsInView, new VesselTableFormat(filteredVesselsInView)));
		viewableVesselsTable.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
		viewableVesselsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		viewableVesselsTable.getSelectionModel().addListSelectionListener(e -> {
			int row = viewableVesselsTable.getSelectedRow();
			if (!e.getValueIsAdjusting() && !selectingInTables && row >= 0) {
				Object mmsi = viewableVesselsTable.getModel().getValueAt(viewableVesselsTable.convertRowIndexToModel(row), 13);
				vesselSelected(MAP_LIST.get(Integer.valueOf(mmsi.toString())));
			}
		});

		JPanel vesselInformation = new JPanel(new BorderLayout());
		vesselNameLabel = new JLabel(" ");
		vesselNameLabel.setFont(ServerConnection.DEFAULT_FONT.deriveFont(Font.BOLD, ServerConnection.DEFAULT_FONT_SIZE * 1.5f));
		vesselNameLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		JPanel vesselHeader = new JPanel(new BorderLayout());
		vesselHeader.add(vesselNameLabel, BorderLayout.CENTER);
		vesselPhotoLabel.setPreferredSize(new Dimension(229, 148));
		vesselHeader.add(vesselPhotoLabel, BorderLayout.EAST);
		vesselInformation.add(vesselHeader, BorderLayout.NORTH);
		vesselPropertyPanel = new PropertyPanel();
		vesselInformationFullscreenFrame.getContentPane().add(fullscreenPropertyPanel, BorderLayout.CENTER);
		vesselInformation.add(vesselPropertyPanel, BorderLayout.CENTER);

		listDockables = new DefaultSingleCDockable[] {
				new DefaultSingleCDockable("allVessels", "All vessels", new JScrollPane(allVesselsTable)),
				new DefaultSingleCDockable("vesselsInView", "Vessels in view", new JScrollPane(viewableVesselsTable)),
				new DefaultSingleCDockable("vesselInformation", "Vessel information", vesselInformation) };
		CGrid grid = new CGrid(control);
		grid.add(0, 0, 2, 1, listDockables[0]);
		grid.add(0, 1, 1, 1, listDockables[1]);
		grid.add(1, 1, 1, 1, listDockables[2]);
		control.getContentArea().deploy(grid);

		JRibbonBand historyBand = new JRibbonBand("History", EmptyNeonIcon.factory());
		historyBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(historyBand));
		StaticHelpFunctions.addCommandButtonWithCustomPopUpToRibbon(historyBand, "Set date", new Setdate(), SetHistoryDatePanel.getInstance(), JRibbonBand.PresentationPriority.TOP);
		backToLiveButton = StaticHelpFunctions.addCommandButtonToRibbon(historyBand, "Live", e -> backToLive(), null, false, false, new Live(), JRibbonBand.PresentationPriority.TOP);
		backToLiveButton.setEnabled(false);
		StaticHelpFunctions.addCommandButtonToRibbon(historyBand, "Traffic statistics", e -> openTrafficHistory(), null, false, false, new Ferry(), JRibbonBand.PresentationPriority.TOP);
		StaticHelpFunctions.addCommandButtonToRibbon(historyBand, "Fleet history", e -> openFleetHistory(), null, false, false, new Viewtrack(), JRibbonBand.PresentationPriority.TOP);
		JRibbonBand mapBand = new JRibbonBand("Map", EmptyNeonIcon.factory());
		mapBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(mapBand));
		StaticHelpFunctions.addCommandButtonToRibbon(mapBand, "New map", e -> addNewMap(false), null, false, false, new Plus(), JRibbonBand.PresentationPriority.TOP);
		StaticHelpFunctions.addCommandButtonToRibbon(mapBand, "New window", e -> addNewMap(true), null, false, false, new Monitor(), JRibbonBand.PresentationPriority.TOP);
		navigateModeButton = StaticHelpFunctions.addCommandButtonToRibbon(mapBand, "Navigate", e -> setMouseMode(OMMouseMode.MODE_ID), null, true, true, new MouseHand(), JRibbonBand.PresentationPriority.TOP);
		distanceModeButton = StaticHelpFunctions.addCommandButtonToRibbon(mapBand, "Measure", e -> setMouseMode(DistanceMouseMode.MODE_ID), null, true, false, new RulerEdit(), JRibbonBand.PresentationPriority.TOP);

		JRibbonBand viewBand = new JRibbonBand("View", EmptyNeonIcon.factory());
		viewBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(viewBand));
		viewAreaToggleButton = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Areas", e -> {
			SELECTED_MAP_BEAN.setAreaLayerVisible(viewAreaToggleButton.getActionModel().isSelected());
		}, null, true, false, new Viewareas(), JRibbonBand.PresentationPriority.TOP);
		drawingsToggleButton = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Drawings", e -> {
			showDrawings(SELECTED_MAP_BEAN, drawingsToggleButton.getActionModel().isSelected());
		}, null, true, false, new Setresources(), JRibbonBand.PresentationPriority.TOP);
		trackToggleButton = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Track", e -> {
			SELECTED_MAP_BEAN.getVesselLayer().setShowTrackOnSelectedVessel(trackToggleButton.getActionModel().isSelected());
			SELECTED_MAP_BEAN.getVesselLayer().update();
		}, null, true, false, new Viewtrack(), JRibbonBand.PresentationPriority.TOP);
		unitsToggleButton = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Units", e -> {
			showUnits(SELECTED_MAP_BEAN, unitsToggleButton.getActionModel().isSelected());
		}, null, true, false, new Satellite(), JRibbonBand.PresentationPriority.TOP);
		graticuleToggleButton = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Grid", e -> {
			SELECTED_MAP_BEAN.setGraticuleLayerVisible(graticuleToggleButton.getActionModel().isSelected());
		}, null, true, false, new no.syvelor.resources.svg.transcoded.Vector(), JRibbonBand.PresentationPriority.MEDIUM);
		dayNightToggleButton = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Day/Night", e -> {
			SELECTED_MAP_BEAN.setDayNightLayerVisible(dayNightToggleButton.getActionModel().isSelected());
		}, null, true, false, new LightOff(), JRibbonBand.PresentationPriority.MEDIUM);
		tileGridToggleButton = StaticHelpFunctions.addCommandButtonToRibbon(viewBand, "Tiles", e -> {
			SELECTED_MAP_BEAN.setMapTileUtilLayerVisible(tileGridToggleButton.getActionModel().isSelected());
		}, null, true, false, new Image(), JRibbonBand.PresentationPriority.MEDIUM);

		JRibbonBand loopBand = new JRibbonBand("Loops", EmptyNeonIcon.factory());
		loopBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(loopBand));
		StaticHelpFunctions.addCommandButtonToRibbon(loopBand, "Area loop", e -> new AreaLoopFrame().setVisible(true), null, false, false, new Refresh(), JRibbonBand.PresentationPriority.TOP);
		StaticHelpFunctions.addCommandButtonToRibbon(loopBand, "Map loop", e -> new TabbedPaneLoopFrame().setVisible(true), null, false, false, new Forward(), JRibbonBand.PresentationPriority.TOP);
		StaticHelpFunctions.addCommandButtonWithCustomPopUpToRibbon(loopBand, "Slideshow", new Image(), createSlideshowPanel(), JRibbonBand.PresentationPriority.TOP);

		getRibbon().addTask(new RibbonTask("Map", mapBand, viewBand, historyBand, loopBand));

		JMenuItem navigateItem = new JMenuItem("Navigate");
		navigateItem.addActionListener(e -> setMouseMode(OMMouseMode.MODE_ID));
		JMenuItem distanceItem = new JMenuItem("Measure distance");
		distanceItem.addActionListener(e -> setMouseMode(DistanceMouseMode.MODE_ID));
		JMenuItem newMapItem = new JMenuItem("New map");
		newMapItem.addActionListener(e -> addNewMap(false));
		mapPopupMenu.add(navigateItem);
		mapPopupMenu.add(distanceItem);
		mapPopupMenu.addSeparator();
		mapPopupMenu.add(newMapItem);
		JRibbonBand areaBand = new JRibbonBand("Areas and events", EmptyNeonIcon.factory());
		areaBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(areaBand));
		boolean mayChangeAreas = ServerConnection.ACCESS_LEVEL >= ServerConnection.AUTHORIZED_LEVEL_READ_WRITE;
		StaticHelpFunctions.addCommandButtonToRibbon(areaBand, "Add area", e -> addArea(), null, false, false, new Addarea(), JRibbonBand.PresentationPriority.TOP)
				.setEnabled(mayChangeAreas);
		StaticHelpFunctions.addCommandButtonToRibbon(areaBand, "Delete area", e -> deleteArea(), null, false, false, new TrashCan(), JRibbonBand.PresentationPriority.TOP)
				.setEnabled(mayChangeAreas);
		StaticHelpFunctions.addCommandButtonToRibbon(areaBand, "Events", e -> showEvents(), null, false, false, new Warning(), JRibbonBand.PresentationPriority.TOP);
		getRibbon().addTask(new RibbonTask("Areas and events", areaBand));
		JRibbonBand contactBand = new JRibbonBand("Contact lists", EmptyNeonIcon.factory());
		contactBand.setResizePolicies(List.of(new CoreRibbonResizePolicies.Mirror(contactBand)));
		StaticHelpFunctions.addCommandButtonToRibbon(contactBand, "New mail list", e -> showFrame(new AddMailListFrame(false, null)), null, false, false,
				new Addmaillist(), JRibbonBand.PresentationPriority.TOP);
		changeMailListButton = StaticHelpFunctions.addCommandButtonToRibbon(contactBand, "Change mail list", null, null, false, false, new Edit(),
				JRibbonBand.PresentationPriority.TOP);
		updateContactList();
		JRibbonBand serviceBand = new JRibbonBand("Services", EmptyNeonIcon.factory());
		serviceBand.setResizePolicies(List.of(new CoreRibbonResizePolicies.Mirror(serviceBand)));
		StaticHelpFunctions.addCommandButtonToRibbon(serviceBand, "Distress code service", e -> showDistressCodeService(), null, false, false, new Hazard(),
				JRibbonBand.PresentationPriority.TOP);
		StaticHelpFunctions.addCommandButtonToRibbon(serviceBand, "Route traffic service", e -> showFrame(new AddRouteTraffic()), null, false, false,
				new Ferry(), JRibbonBand.PresentationPriority.TOP);
		StaticHelpFunctions.addCommandButtonToRibbon(serviceBand, "Vessel settings", e -> showVesselSettings(), null, false, false, new Settings(),
				JRibbonBand.PresentationPriority.TOP);
		changeRouteTableButton = StaticHelpFunctions.addCommandButtonToRibbon(serviceBand, "Change traffic table", null, null, false, false, new Edit(),
				JRibbonBand.PresentationPriority.TOP);
		updateRouteTableList();
		getRibbon().addTask(new RibbonTask("Services", contactBand, serviceBand));
		JRibbonBand reportBand = new JRibbonBand("Reports", EmptyNeonIcon.factory());
		reportBand.setResizePolicies(List.of(new CoreRibbonResizePolicies.Mirror(reportBand)));
		StaticHelpFunctions.addCommandButtonToRibbon(reportBand, "Area information report", e -> showAreaReport(), null, false, false, new Import(),
				JRibbonBand.PresentationPriority.TOP);
		JRibbonBand addonBand = new JRibbonBand("Add-ons", EmptyNeonIcon.factory());
		addonBand.setResizePolicies(List.of(new CoreRibbonResizePolicies.Mirror(addonBand)));
		StaticHelpFunctions.addCommandButtonToRibbon(addonBand, "About add-ons", e -> showFrame(ModuleInformationFrame.getInstance()), null, false, false,
				new Info(), JRibbonBand.PresentationPriority.TOP);
		JRibbonBand voyageBand = new JRibbonBand("Voyage", EmptyNeonIcon.factory());
		voyageBand.setResizePolicies(List.of(new CoreRibbonResizePolicies.Mirror(voyageBand)));
		StaticHelpFunctions.addCommandButtonToRibbon(voyageBand, "Route planner", e -> showRoutePlanner(), null, false, false, new Voyageplan(),
				JRibbonBand.PresentationPriority.TOP);
		getRibbon().addTask(new RibbonTask("Tools", voyageBand, reportBand, addonBand));
		if (ServerConnection.PLUGIN_MAP.containsKey(ModuleInformation.PORT_PLAN)) {
			JRibbonBand portBand = new JRibbonBand("Port", EmptyNeonIcon.factory());
			portBand.setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(portBand));
			StaticHelpFunctions.addCommandButtonToRibbon(portBand, "Port Plan", e -> openPortPlanner(), null, false, false,
					new no.syvelor.resources.svg.transcoded.Calendar(), JRibbonBand.PresentationPriority.TOP);
			getRibbon().addTask(new RibbonTask("Port", portBand));
		}

		JXStatusBar statusBar = new JXStatusBar();
		StaticHelpFunctions.updateStatusBar(statusBar);
		setStatusBarTimeIcon(true);
		statusBar.add(TIME_STATUS, new JXStatusBar.Constraint(JXStatusBar.Constraint.ResizeBehavior.FILL));
		statusBar.add(informationDelegator.getInfoLineHolder(), new JXStatusBar.Constraint(JXStatusBar.Constraint.ResizeBehavior.FILL));
		UPDATE_STATUS.setVisible(false);
		statusBar.add(UPDATE_STATUS);
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		ServerConnection.setContentListener(this);
		updateVesselList();
		setSize(1280, 800);
		StaticHelpFunctions.setDefaultFrameImages(this);
		setExtendedState(JFrame.MAXIMIZED_BOTH);
	}

	/** Lets the user go back to live once a history time is shown. */
	public void enableHistoryButtons() {
		backToLiveButton.setEnabled(true);
	}

	/** The time in the status bar is live, or a time of the history; set on the event thread. */
	public void setStatusBarTimeIcon(boolean live) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(() -> setStatusBarTimeIcon(live));
			return;
		}
		NeonIcon icon = live ? new Live() : new Clock();
		icon.setDimension(new Dimension(ServerConnection.DEFAULT_FONT_HEIGHT, ServerConnection.DEFAULT_FONT_HEIGHT));
		TIME_STATUS.setIcon(icon);
	}

	/** Leaves history mode: reads the live vessel list again and shows it. */
	private void backToLive() {
		HISTORY_MODE = false;
		backToLiveButton.setEnabled(false);
		Color historyColour = TIME_STATUS.getForeground();
		TIME_STATUS.setForeground(Color.WHITE);
		setStatusBarTimeIcon(true);
		new Thread(() -> {
			try {
				ServerConnection.readLiveVesselList();
			} catch (IOException e) {
				System.out.println("Live vessels not read: " + e.getMessage());
				SwingUtilities.invokeLater(() -> {
					HISTORY_MODE = true;
					backToLiveButton.setEnabled(true);
					TIME_STATUS.setForeground(historyColour);
					setStatusBarTimeIcon(false);
					JOptionPane.showMessageDialog(this, "The live vessels could not be read: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
				});
				return;
			}
			SwingUtilities.invokeLater(() -> updateVesselList());
		}).start();
	}

	/**
	 * Opens another map on the selected map's view: docked in this window, or in a window of its
	 * own.
	 */
	private void addNewMap(boolean inOwnWindow) {
		SyvelorMapBean bean = new SyvelorMapBean();
		String name = "Map " + (mapBeans.size() + 1);
		mapBeans.add(bean);
		if (inOwnWindow) {
			MapBeanFrame frame = new MapBeanFrame(name, bean);
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosed(WindowEvent e) {
					removeMapBean(bean);
				}
			});
			frame.setVisible(true);
		}
		Projection view = SELECTED_MAP_BEAN.getMapBean().getProjection();
		bean.create(name, new Mercator(view.getCenter(), view.getScale(), 800, 600), false, inOwnWindow);
	}

	private void removeMapBean(SyvelorMapBean bean) {
		mapBeans.remove(bean);
		if (SELECTED_MAP_BEAN == bean && !mapBeans.isEmpty()) {
			setActiveMapBeanConfiguration(mapBeans.get(0));
		}
	}

	/** The first map, on the live vessels (or the middle of Norway's coast when there are none). */
	private void addFirstMap() {
		double lat = 0, lon = 0;
		for (AISEntity ais : MAP_LIST.values()) {
			lat += ais.getLatitude() / 600000.0 / MAP_LIST.size();
			lon += ais.getLongitude() / 600000.0 / MAP_LIST.size();
		}
		LatLonPoint centre = MAP_LIST.isEmpty() ? new LatLonPoint.Double(63.0, 8.0) : new LatLonPoint.Double(lat, lon);
		// The maps colour the areas by the port planner's groups; its frame is made here, on the
		// event thread, before a map's own thread asks for it.
		PortPlannerFrame.getInstance();
		SyvelorMapBean bean = new SyvelorMapBean();
		mapBeans.add(bean);
		// its layers ask for the selected map when they first prepare
		SELECTED_MAP_BEAN = bean;
		bean.create("Map 1", new Mercator(centre, 150000f, 800, 600), true, false);
	}

	/** Docks a new map as a tab of this window; closing the tab closes the map. */
	public void addMapDockable(String name, SyvelorMapBean bean) {
		DefaultMultipleCDockable dockable = new DefaultMultipleCDockable(null, name, bean);
		dockable.setCloseable(mapBeans.size() > 1);
		dockable.setRemoveOnClose(true);
		dockable.addVetoClosingListener(new CVetoClosingListener() {
			@Override
			public void closing(CVetoClosingEvent event) {
			}

			@Override
			public void closed(CVetoClosingEvent event) {
				removeMapBean(bean);
			}
		});
		bean.setParentReference(dockable);
		if (mapsLocation == null) {
			// the first map takes the upper part of the window, the lists go below it
			CGrid grid = new CGrid(control);
			grid.add(0, 0, 3, 3, dockable);
			grid.add(0, 3, 3, 1, listDockables[0]);
			grid.add(0, 4, 2, 1, listDockables[1]);
			grid.add(2, 4, 1, 1, listDockables[2]);
			control.getContentArea().deploy(grid);
			mapsLocation = dockable;
		} else {
			control.addDockable(dockable);
			dockable.setLocation(mapsLocation.getBaseLocation() == null ? CLocation.base().normalNorth(0.6) : mapsLocation.getBaseLocation().aside());
			dockable.setVisible(true);
		}
	}

	/**
	 * The slideshow's settings: seconds an area, and a folder the pictures are written to, if
	 * any.
	 */
	private JPanel createSlideshowPanel() {
		JSpinner seconds = new JSpinner(new SpinnerNumberModel(10, 1, 3600, 1));
		JCheckBox writeToFile = new JCheckBox("Write pictures to");
		JTextField folder = new JTextField(System.getProperty("user.home") + "/syvelor/temp/", 20);
		JButton start = new JButton("Start");
		start.addActionListener(e -> startSlideshow(((Number) seconds.getValue()).longValue(), writeToFile.isSelected(), folder.getText()));
		JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		panel.add(new JLabel("Seconds an area"));
		panel.add(seconds);
		panel.add(writeToFile);
		panel.add(folder);
		panel.add(new JLabel());
		panel.add(start);
		return panel;
	}

	/**
	 * Opens the slideshow's window with a map of its own under a caption, and shows the server's
	 * slideshow areas on it in turn until the window is closed.
	 */
	private void startSlideshow(long seconds, boolean writeToFile, String folder) {
		if (INTERNAL_FRAME != null) {
			INTERNAL_FRAME.toFront();
			return;
		}
		Vector<SlideshowArea> areas;
		try {
			areas = ServerConnection.readSlideshowAreas();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, "The slideshow areas could not be read: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		SyvelorMapBean bean = new SyvelorMapBean();
		slideshowForm = new SlideShowForm();
		slideshowForm.setLayout(new BorderLayout());
		slideshowForm.add(slideshowForm.jLabel1, BorderLayout.NORTH);
		slideshowForm.add(bean, BorderLayout.CENTER);
		INTERNAL_FRAME = new JFrame("Slideshow");
		INTERNAL_FRAME.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		INTERNAL_FRAME.getContentPane().add(slideshowForm, BorderLayout.CENTER);
		INTERNAL_FRAME.setSize(600, 600);
		INTERNAL_FRAME.setVisible(true);
		mapBeans.add(bean);
		ImageWriter writer = new ImageWriter(areas, writeToFile, folder, seconds);
		INTERNAL_FRAME.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				writer.spin = false;
				INTERNAL_FRAME = null;
				removeMapBean(bean);
			}
		});
		Projection view = SELECTED_MAP_BEAN.getMapBean().getProjection();
		bean.create("Slideshow", new Mercator(view.getCenter(), view.getScale(), 600, 600), false, true);
		new Thread(() -> {
			try {
				while (!bean.isInitialized()) {
					Thread.sleep(100);
				}
				SwingUtilities.invokeAndWait(() -> setActiveMapBeanConfiguration(bean));
				writer.run();
			} catch (Exception e) {
				System.out.println("Slideshow stopped: " + e.getMessage());
			}
		}, "Slideshow").start();
	}

	/** Shows or hides the external GPS units, with their names and the selected unit's track. */
	private void showUnits(SyvelorMapBean bean, boolean visible) {
		bean.getExternalGraphicsLayer().setShowAbaxUnits(visible);
		bean.getExternalGraphicsLayer().setShowAbaxUnitsHistory(visible);
		bean.getLiveTextLayer().setShowAbaxUnits(visible);
		bean.getExternalGraphicsLayer().update();
		bean.getLiveTextLayer().update(true);
	}

	/** Shows or hides the custom drawings of every type, with their names, on the map. */
	private void showDrawings(SyvelorMapBean bean, boolean visible) {
		for (FreeDrawingEntity drawing : ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.values()) {
			bean.getResourceLayer().getVisibleMapGraphics().put(drawing.getType(), visible);
			bean.getLiveTextLayer().getVisibleMapGraphics().put(drawing.getType(), visible);
			bean.getLiveTextLayer().getVisibleMapTextGraphics().put(drawing.getType(), visible);
		}
		bean.getResourceLayer().updateContext();
		bean.getLiveTextLayer().update(true);
	}

	public void clearAllBeansSelection() {
		for (SyvelorMapBean bean : initializedBeans()) {
			bean.setActiveMapBean(false, false);
		}
	}

	/** Makes the map the one the ribbon works on, and sets the ribbon's toggles as the map has them. */
	public void setActiveMapBeanConfiguration(SyvelorMapBean bean) {
		SELECTED_MAP_BEAN = bean;
		bean.setActiveMapBean(true, true);
		viewAreaToggleButton.getActionModel().setSelected(bean.isAreaLayerVisible());
		graticuleToggleButton.getActionModel().setSelected(bean.isGraticuleLayerVisible());
		dayNightToggleButton.getActionModel().setSelected(bean.isDayNightLayerVisible());
		tileGridToggleButton.getActionModel().setSelected(bean.isMapTileUtilLayerVisible());
		drawingsToggleButton.getActionModel().setSelected(bean.getResourceLayer().getVisibleMapGraphics().containsValue(true));
		unitsToggleButton.getActionModel().setSelected(bean.getExternalGraphicsLayer().isShowAbaxUnits());
		trackToggleButton.getActionModel().setSelected(bean.getVesselLayer().isShowTrackOnSelectedVessel());
		String mode = bean.getMouseDelegator().getActiveMouseModeID();
		navigateModeButton.getActionModel().setSelected(OMMouseMode.MODE_ID.equals(mode));
		distanceModeButton.getActionModel().setSelected(DistanceMouseMode.MODE_ID.equals(mode));
	}

	/**
	 * The first map is up: reads the custom drawings and the area meta, starts following the
	 * server and shows the vessels.
	 */
	public void firstMapBeanFinishedLoading() {
		ServerConnection.startPolling();
		ServerConnection.readCustomDrawingList();
		ServerConnection.readAreaMeta();
		SwingUtilities.invokeLater(() -> updateAllMapBeans());
	}

	public InformationDelegator getInformationDelegator() {
		return informationDelegator;
	}

	/** The map's context menu, at the given point of the selected map. */
	public void setRightClickPopUpMenuVisible(int x, int y) {
		mapPopupMenu.show(SELECTED_MAP_BEAN.getMapBean(), x, y);
	}

	private void setMouseMode(String modeID) {
		SELECTED_MAP_BEAN.getMouseDelegator().setActiveMouseModeWithID(modeID);
		navigateModeButton.getActionModel().setSelected(OMMouseMode.MODE_ID.equals(modeID));
		distanceModeButton.getActionModel().setSelected(DistanceMouseMode.MODE_ID.equals(modeID));
	}

	/** The mouse modes cannot be changed while an area or a drawing is edited. */
	public void enableMouseModes(boolean enabled) {
		navigateModeButton.setEnabled(enabled);
		distanceModeButton.setEnabled(enabled);
	}

	/** Ends the edit of an area on the selected map without keeping it. */
	public void abortEditing() {
		EditableOMGraphic editable = SELECTED_MAP_BEAN.getDrawingTool().getCurrentEditable();
		if (editable != null) {
			editable.finish();
		}
		CURRENT_AREA_GRAPHICS = null;
		SELECTED_MAP_BEAN.getVesselLayer().setAreaEditing(false);
	}

	/**
	 * Saves the area drawn or changed on the selected map (CURRENT_AREA_GRAPHICS) under the name
	 * and group given in its frame, then closes the frame.
	 */
	public void setAreaName(String name, String group, AreaNameFrame frame, boolean isChange, int id) {
		double[] radians = ((OMPoly) CURRENT_AREA_GRAPHICS).getLatLonArray();
		double[] polygon = new double[radians.length];
		for (int i = 0; i < radians.length; i++) {
			polygon[i] = Math.toDegrees(radians[i]);
		}
		AreaEntity area = new AreaEntity(name, group, polygon);
		area.setIdOfArea(id);
		if (!ServerConnection.addArea(area, isChange)) {
			JOptionPane.showMessageDialog(frame, "The area was not saved.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		abortEditing();
		frame.dispose();
		enableMouseModes(true);
		updateAreaList();
		updateAllMapBeans();
	}

	/** Every map shows the vessel as selected (none when it is not in MAP_LIST). */
	public void setSelectedVesselOnAllBeans(int mmsi) {
		for (SyvelorMapBean bean : initializedBeans()) {
			bean.getLiveTextLayer().selectVessel(mmsi);
			bean.getVesselLayer().update();
		}
	}

	/** Every map draws the vessels of MAP_LIST again. */
	public void updateAllMapBeans() {
		for (SyvelorMapBean bean : initializedBeans()) {
			bean.getVesselLayer().update();
			bean.getLiveTextLayer().update(true);
		}
	}

	public void updateResourcesOnAllMapBeans() {
		for (SyvelorMapBean bean : initializedBeans()) {
			bean.getResourceLayer().updateContext();
		}
	}

	public void updateAllExternalLayersInAllMapBeans() {
		for (SyvelorMapBean bean : initializedBeans()) {
			bean.getExternalGraphicsLayer().update();
		}
	}

	/** The maps whose layers are built. */
	private List<SyvelorMapBean> initializedBeans() {
		List<SyvelorMapBean> beans = new ArrayList<>();
		for (SyvelorMapBean bean : mapBeans) {
			if (bean.isInitialized()) {
				beans.add(bean);
			}
		}
		return beans;
	}

	/**
	 * Starts a new area on the selected map: its polygon is drawn corner by corner, a double click
	 * ending it, beside the frame that names it; the frame's Save is enabled once the polygon is
	 * drawn.
	 */
	private void addArea() {
		if (CURRENT_AREA_GRAPHICS != null) {
			return;
		}
		enableMouseModes(false);
		CURRENT_AREA_GRAPHICS = SELECTED_MAP_BEAN.getDrawingTool().create(OMPoly.class.getName(), SELECTED_MAP_BEAN.getDrawLayer());
		SELECTED_MAP_BEAN.getVesselLayer().setAreaEditing(true);
		eventSettingsFrame.setCurrentEditingAreaName("New area");
		AreaNameFrame frame = new AreaNameFrame(false, "", "", 0, null);
		SELECTED_MAP_BEAN.getDrawingTool().getCurrentEditable().addEOMGListener(e -> {
			if (e.getStatus() == EOMGEvent.EOMG_SELECTED) {
				frame.hideEditButtons();
			}
		});
	}

	/** Deletes the area chosen among the areas. */
	private void deleteArea() {
		Vector<AreaEntity> areas = new Vector<>(ServerConnection.AREA_LIST);
		Collections.sort(areas);
		AreaEntity area = (AreaEntity) JOptionPane.showInputDialog(this, "Area to delete", "Delete area", JOptionPane.QUESTION_MESSAGE, null, areas.toArray(), null);
		if (area == null) {
			return;
		}
		if (!ServerConnection.removeArea(area)) {
			JOptionPane.showMessageDialog(this, "The area was not deleted.", "Error", JOptionPane.ERROR_MESSAGE);
		}
		updateAreaList();
	}

	/** Opens the events window on the lists as they are now. */
	private void showEvents() {
		eventSettingsFrame.fillUp();
		eventSettingsFrame.setLocationRelativeTo(this);
		eventSettingsFrame.setVisible(true);
	}

	private void showFrame(JFrame frame) {
		frame.setLocationRelativeTo(this);
		frame.setVisible(true);
	}

	/** Opens the distress-code service window on the vessel, SMS and mail lists as they are now. */
	private void showDistressCodeService() {
		AddDistressCodeServiceFrame frame = AddDistressCodeServiceFrame.getInstance();
		frame.fillUpVesselList();
		frame.fillUpSMSList();
		frame.fillUpMailList();
		showFrame(frame);
	}

	/**
	 * Opens the settings of the public-transport vessels' clients, after reading the newest
	 * builds and the settings' descriptions.
	 */
	private void showVesselSettings() {
		ServerConnection.updatePubTransVesselClientsVersion();
		ServerConnection.updatePubTransVesselSettingsDescription();
		VesselSettingsFrame.getInstance().refreshList();
		showFrame(VesselSettingsFrame.getInstance());
	}

	/** Opens the route planner on the ports as they are now. */
	private void showRoutePlanner() {
		routePlannerOpened = true;
		RoutePlannerPanel.getInstance().fillUpPorts();
		RoutePlannerPanel.getInstance().addPanelToFrame();
		RoutePlannerPanel.getInstance().getFrame().setLocationRelativeTo(this);
		RoutePlannerPanel.getInstance().getFrame().setVisible(true);
	}

	/** Opens the export of the vessels in the chosen areas on the areas as they are now. */
	private void showAreaReport() {
		XMLExportVesselsInaAreaFrame.getInstance().fillUpAreas();
		showFrame(XMLExportVesselsInaAreaFrame.getInstance());
	}

	/** True if the text is a whole number. */
	public static boolean isNumber(String text) {
		try {
			Integer.parseInt(text.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private void vesselSelected(AISEntity ais) {
		SELECTED_VESSEL = ais;
		setVesselData();
		setSelectedVesselOnAllBeans(ais.getUserID());
		scrollToSelectedInAllVesselsTable();
		scrollToSelectedInViewableVesselsTable();
	}

	/**
	 * Shows the selected vessel's data in the vessel information, or clears it. The area loop
	 * calls it and the scrollToSelected members from its own thread: they do their work on the
	 * event thread.
	 */
	public void setVesselData() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(() -> setVesselData());
			return;
		}
		if (SELECTED_VESSEL == null) {
			vesselNameLabel.setText(" ");
			trackOfVessel = -1;
			SELECTED_TRACK_LIST = new TreeMap<>();
			vesselPropertyPanel.setProperties(new ArrayList<>());
			fullscreenPropertyPanel.setProperties(new ArrayList<>());
		} else {
			vesselNameLabel.setText(SELECTED_VESSEL.getName());
			vesselPhotoLoader.setData(SELECTED_VESSEL, new JLabel[] { vesselPhotoLabel });
			if (SELECTED_VESSEL.getUserID() != trackOfVessel) {
				readTrack(SELECTED_VESSEL.getUserID());
			}
			vesselPropertyPanel.setProperties(SELECTED_VESSEL.getProperties());
			fullscreenPropertyPanel.setProperties(SELECTED_VESSEL.getProperties());
		}
	}

	/**
	 * Reads the positions the server logged for the vessel in the last TRACK_HOURS hours into
	 * SELECTED_TRACK_LIST, on a thread of its own, and draws them.
	 */
	private void readTrack(int mmsi) {
		trackOfVessel = mmsi;
		new Thread(() -> {
			long now = System.currentTimeMillis();
			TreeMap<Long, HistoryUpdate> track = new TreeMap<>();
			try {
				List<VesselDynamicData> positions = ServerConnection.readFleetHistory(mmsi, new Date(now - TRACK_HOURS * 3600000L), new Date(now)).get(mmsi);
				for (VesselDynamicData position : positions == null ? new ArrayList<VesselDynamicData>() : positions) {
					track.put(position.getTimeStamp(), new HistoryUpdate(position.getTimeStamp(), position.getTimeStamp(),
							new LatLonPoint.Double(position.getLatitude(), position.getLongitude())));
				}
			} catch (IOException e) {
				System.out.println("Track of " + mmsi + " not read: " + e.getMessage());
			}
			SwingUtilities.invokeLater(() -> {
				if (trackOfVessel == mmsi) {
					SELECTED_TRACK_LIST = track;
					updateAllMapBeans();
				}
			});
		}, "Track of the selected vessel").start();
	}

	public void scrollToSelectedInAllVesselsTable() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(() -> scrollToSelectedInAllVesselsTable());
			return;
		}
		for (int row = 0; row < allVesselsTableModel.getRowCount(); row++) {
			AISEntity ais = (AISEntity) allVesselsTableModel.getValueAt(row, 0);
			if (SELECTED_VESSEL != null && ais.getUserID() == SELECTED_VESSEL.getUserID()) {
				selectRow(allVesselsTable, allVesselsTable.convertRowIndexToView(row));
				return;
			}
		}
		selectRow(allVesselsTable, -1);
	}

	public void scrollToSelectedInViewableVesselsTable() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(() -> scrollToSelectedInViewableVesselsTable());
			return;
		}
		for (int row = 0; row < viewableVesselsTable.getModel().getRowCount(); row++) {
			Object mmsi = viewableVesselsTable.getModel().getValueAt(row, 13);
			if (SELECTED_VESSEL != null && mmsi.toString().equals("" + SELECTED_VESSEL.getUserID())) {
				selectRow(viewableVesselsTable, viewableVesselsTable.convertRowIndexToView(row));
				return;
			}
		}
		selectRow(viewableVesselsTable, -1);
	}

	private void selectRow(JTable table, int row) {
		selectingInTables = true;
		if (row < 0) {
			table.clearSelection();
		} else {
			table.setRowSelectionInterval(row, row);
			table.scrollRectToVisible(table.getCellRect(row, 0, true));
		}
		selectingInTables = false;
	}

	/**
	 * Fills the table of the vessels in view, one row a vessel with the values the all-vessels
	 * table shows for it. The map's layers call it from their own threads; the table follows on
	 * the event thread.
	 */
	public void updateVesselsInMap(ArrayList<AISEntity> vessels) {
		AISTableModel values = new AISTableModel();
		values.updateContext(vessels);
		String[] keys = { "Name", "Callsign", "IMO", "MMSI", "Speed", "Heading", "COG", "Latitude", "Longitude", "Length",
				"Width", "Max draught", "GT", "Last updated", "Destination", "Type of vessel", "ETA", "Status", "Source" };
		ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
		for (int row = 0; row < vessels.size(); row++) {
			HashMap<String, Object> data = new HashMap<>();
			for (int column = 0; column < keys.length; column++) {
				data.put(keys[column], "" + values.getValueAt(row, column));
			}
			rows.add(data);
		}
		SwingUtilities.invokeLater(() -> {
			// the rows change under the table's selection: that is no choice of the user's
			selectingInTables = true;
			vesselsInView.getReadWriteLock().writeLock().lock();
			try {
				// row by row: a clear of several rows is more than the table's sorter takes at once
				GlazedLists.replaceAll(vesselsInView, rows, false);
			} finally {
				vesselsInView.getReadWriteLock().writeLock().unlock();
				selectingInTables = false;
			}
			scrollToSelectedInViewableVesselsTable();
		});
	}

	/**
	 * Shows MAP_LIST in the all-vessels table, sorted by name, and keeps the selected vessel
	 * selected with its newest data.
	 */
	@Override
	public void updateVesselList() {
		ArrayList<AISEntity> vessels = new ArrayList<>(MAP_LIST.values());
		Collections.sort(vessels);
		allVesselsTableModel.updateContext(vessels);
		allVesselsTableModel.fireTableDataChanged();
		if (SELECTED_VESSEL != null && MAP_LIST.containsKey(SELECTED_VESSEL.getUserID())) {
			SELECTED_VESSEL = MAP_LIST.get(SELECTED_VESSEL.getUserID());
			setVesselData();
		}
		scrollToSelectedInAllVesselsTable();
		updateAllMapBeans();
		if (!HISTORY_MODE) {
			TIME_STATUS.setText("Updated " + new SimpleDateFormat("HH:mm:ss").format(new Date()));
		}
	}

	/** Opens the traffic history and statistics of the trips and warnings. */
	public void openTrafficHistory() {
		TrafficHistoryAndStatistiscsFrame.getInstance().setLocationRelativeTo(this);
		TrafficHistoryAndStatistiscsFrame.getInstance().setVisible(true);
	}

	/** Opens the replay of the fleet's past. */
	public void openFleetHistory() {
		FleetHistoryFrame.getInstance().setLocationRelativeTo(this);
		FleetHistoryFrame.getInstance().setVisible(true);
	}

	/** The areas changed: every map draws them again. */
	@Override
	public void updateAreaList() {
		for (SyvelorMapBean bean : initializedBeans()) {
			bean.getAreaLayer().ContextUpdated();
			bean.getAreaLayer().doPrepare();
		}
	}

	/** The polling settings changed: the vessels without AIS are drawn with them. */
	@Override
	public void updateInmarsatCPollList() {
		updateAllMapBeans();
	}

	/** The external units moved: every map draws them again. */
	@Override
	public void updateAbaxSourceList() {
		updateAllExternalLayersInAllMapBeans();
		updateAllMapBeans();
	}

	@Override
	public void updateCustomMapDrawings() {
		updateResourcesOnAllMapBeans();
		updateAllMapBeans();
	}

	/**
	 * Opens the port planner (the Port Plan add-on) with the port plans read, and reads the
	 * SafeSeaNet calls it shows.
	 */
	public void openPortPlanner() {
		PortPlannerFrame.getInstance().setVisible(true);
		updatePortPlanList();
		if (ServerConnection.PLUGIN_MAP.containsKey(ModuleInformation.SSN_CALL_INTEGRATION)) {
			ServerConnection.getInstance().fireSingleSSNCallUpdate();
		}
	}

	/** Shows the port plans anew in the port planner, if it is open. */
	@Override
	public void updatePortPlanList() {
		if (PortPlannerFrame.isInitialized) {
			PortPlannerFrame.getInstance().rebuildDepository();
			PortPlannerFrame.getInstance().fillUpTemplates();
			PortPlannerFrame.getInstance().updateSSNTable();
		}
	}

	/** Shows the SafeSeaNet calls anew in the port planner, if it is open. */
	@Override
	public void updateSSNCalls() {
		if (PortPlannerFrame.isInitialized) {
			PortPlannerFrame.getInstance().updateSSNTable();
			PortPlannerFrame.getInstance().setProgressbarVisible(false);
		}
	}

	@Override
	public void updateEventList() {
		eventSettingsFrame.fillUp();
	}

	/**
	 * Brings the map docked after the selected one to the front and selects it, the first after
	 * the last; the map-tab loop calls it.
	 */
	public void showNextMap() {
		List<SyvelorMapBean> docked = new ArrayList<>();
		for (SyvelorMapBean bean : mapBeans) {
			if (bean.getParentReference() != null) {
				docked.add(bean);
			}
		}
		if (!docked.isEmpty()) {
			SyvelorMapBean next = docked.get((docked.indexOf(SELECTED_MAP_BEAN) + 1) % docked.size());
			next.getParentReference().toFront();
			setActiveMapBeanConfiguration(next);
		}
	}

	/** Offers the ports anew in the route planner, once it has been opened. */
	@Override
	public void updatePortList() {
		if (routePlannerOpened) {
			RoutePlannerPanel.getInstance().fillUpPorts();
		}
	}

	/** Shows the vessels' settings anew in their window, if it is open. */
	@Override
	public void updatePublicTransportationVesselSettings() {
		if (VesselSettingsFrame.getInstance().isVisible()) {
			VesselSettingsFrame.getInstance().refreshList();
		}
	}

	/** Offers each traffic table in the menu of "Change traffic table". */
	@Override
	public void updateRouteTableList() {
		List<Command> commands = new ArrayList<>();
		for (RouteTableEntity table : ServerConnection.ROUTE_TABLE_LIST) {
			commands.add(Command.builder().setText(table.toString()).setAction(e -> showFrame(new ChangeRouteTableWithAreaUpdatesFrame(table))).build());
		}
		StaticHelpFunctions.updatePopUpOnCommandButton(changeRouteTableButton, new CommandGroup(commands));
	}

	/** Offers each mail list in the menu of "Change mail list". */
	@Override
	public void updateContactList() {
		List<Command> commands = new ArrayList<>();
		for (MailListEntity list : ServerConnection.getCopyOfMailLists()) {
			commands.add(Command.builder().setText(list.getNameOfList()).setAction(e -> showFrame(new AddMailListFrame(true, list))).build());
		}
		StaticHelpFunctions.updatePopUpOnCommandButton(changeMailListButton, new CommandGroup(commands));
	}

	/*
	 * Lists that no view in this window shows yet.
	 */
	@Override public void updateAPIToken() { }
	@Override public void updateSlideshowAreaList() { }
	@Override public void updateDefinedVesselList() { }
	@Override public void updateFleetHistoryList() { }
	@Override public void updateFleetHistoryListWithDeviationMessages(Vector<WarningMessage> deviationMessages) { }
	@Override public void updateTriggeredEventList() { }
	@Override public void updateRouteTrafficServiceList() { }
	@Override public void updateTodaysRouteTrafficList() { }
	@Override public void updateADRInformation() { }
	@Override public void updateTrafficListInTemplate(Vector<TripInformation> traffic) { }
	@Override public void updateRouteTrafficHistory() { }
	@Override public void updateBayNotificationList() { }
	@Override public void updateDistressCodeList() { }
	@Override public void updateTruckList() { }
	@Override public void updateWarningMessageList() { }
	@Override public void updateFleetList() { }
	@Override public void updateRecentPortActivities() { }
	@Override public void updateCaptainsLogs() { }
	@Override public void updateStaticVesselList() { }
	@Override public void updatePortActivityAvaliableIntegrations() { }
	@Override public void updateSatellitePollList() { }
	@Override public void updateSSNAreaList() { }
	@Override public void updateSSNAreaMap() { }
	@Override public void updateFleetCrewSessions() { }
	@Override public void updateFleetCrewUsers() { }
	@Override public void updateAutomaticSignOnList() { }

	/**
	 * Makes the folders the program writes to under ~/syvelor, sets the Substance skin, logs in at
	 * the server (system property syvelor.server, host:port, changeable in the login dialog),
	 * reads the server's lists and opens the main window.
	 */
	public static void main(String[] args) throws Exception {
		String home = System.getProperty("user.home") + "/syvelor/";
		for (String folder : new String[] { "credentials", "layers", "temp", "views/pph", "states" }) {
			new File(home + folder).mkdirs();
		}

		SwingUtilities.invokeAndWait(() -> SubstanceCortex.GlobalScope.setSkin(new BusinessBlueSteelSkin()));

		Properties storedPasswords = new Properties();
		File passwordFile = new File(home + "credentials/passwords.txt");
		if (passwordFile.exists()) {
			try (BufferedReader reader = new BufferedReader(new FileReader(passwordFile))) {
				String line;
				while ((line = reader.readLine()) != null) {
					int separator = line.indexOf('#');
					if (separator > 0) {
						storedPasswords.put(line.substring(0, separator), line.substring(separator + 1));
					}
				}
			}
		}

		final AtomicReference<JXLoginPane.Status> status = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			final JTextField serverField = new JTextField(System.getProperty("syvelor.server", "localhost:4711"));
			LoginService loginService = new LoginService() {
				@Override
				public boolean authenticate(String name, char[] password, String server) throws Exception {
					return ServerConnection.login(name, new String(password), serverField.getText().trim());
				}
			};
			JXLoginPane loginPane = new JXLoginPane(loginService, new DefaultPasswordStore(storedPasswords), null);
			JPanel serverPanel = new JPanel(new BorderLayout(5, 0));
			serverPanel.add(new JLabel("Server"), BorderLayout.WEST);
			serverPanel.add(serverField, BorderLayout.CENTER);
			serverPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 5, 10));
			loginPane.add(serverPanel, BorderLayout.SOUTH);
			status.set(JXLoginPane.showLoginDialog(null, loginPane));
		});
		if (status.get() != JXLoginPane.Status.SUCCEEDED) {
			System.exit(0);
		}

		ServerConnection.readAll();
		SwingUtilities.invokeAndWait(() -> {
			if (ServerConnection.DARK_MODE) {
				SubstanceCortex.GlobalScope.setSkin(new GraphiteSkin());
			}
			getInstance().setVisible(true);
			getInstance().addFirstMap();
		});
	}
}
