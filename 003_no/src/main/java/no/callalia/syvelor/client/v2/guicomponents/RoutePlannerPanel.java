/*
 * Plans a multi-stop voyage on a map. Ports picked in an autocomplete combo are appended to
 * selectedPorts, which the itinerary table mirrors row for row. Any change to the list or the
 * settings calls calculate, which runs calculateInternal on a timer thread. For each leg it
 * fetches a route from ServerConnection, reusing results cached by leg and settings. It builds
 * WayPoints carrying distance and ETA, writes the times and distances into the table on the event
 * thread, and redraws the voyage and port layers before fitting the map to the ports. The OpenMap
 * panel uses custom mouse modes that step through OSM zoom levels and show one shared balloon tip
 * for ports and waypoints.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import bibliothek.extension.gui.dock.theme.FlatTheme;
import bibliothek.extension.gui.dock.theme.flat.FlatColorScheme;
import bibliothek.gui.dock.common.CControl;
import bibliothek.gui.dock.common.CGrid;
import bibliothek.gui.dock.common.DefaultSingleCDockable;
import bibliothek.gui.dock.common.FontMap;
import bibliothek.gui.dock.common.intern.CDockable;
import bibliothek.gui.dock.themes.ColorScheme;
import bibliothek.gui.dock.themes.NoStackTheme;
import bibliothek.gui.dock.util.ComponentWindowProvider;
import bibliothek.gui.dock.util.WindowProvider;
import bibliothek.gui.dock.util.font.GenericFontModifier;

import com.bbn.openmap.InformationDelegator;
import com.bbn.openmap.Layer;
import com.bbn.openmap.LayerHandler;
import com.bbn.openmap.MapBean;
import com.bbn.openmap.MapHandler;
import com.bbn.openmap.MouseDelegator;
import com.bbn.openmap.dataAccess.mapTile.MapTileFactory;
import com.bbn.openmap.dataAccess.mapTile.OSMMapTileCoordinateTransform;
import com.bbn.openmap.dataAccess.mapTile.StandardImagePreparer;
import com.bbn.openmap.dataAccess.mapTile.StandardMapTileFactory;
import com.bbn.openmap.event.DistanceMouseMode;
import com.bbn.openmap.event.OMMouseMode;
import com.bbn.openmap.gui.OverlayMapPanel;
import com.bbn.openmap.image.BufferedImageHelper;
import com.bbn.openmap.layer.imageTile.MapTileLayer;
import com.bbn.openmap.layer.shape.ShapeLayer;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.Mercator;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.positioners.BalloonTipPositioner;
import net.java.balloontip.styles.EdgedBalloonStyle;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.div.TableCellListener;
import no.callalia.syvelor.client.v2.div.WeatherEntity;
import no.callalia.syvelor.client.v2.entities.Port;
import no.callalia.syvelor.client.v2.entities.PortSituation;
import no.callalia.syvelor.client.v2.entities.WayPoint;
import no.callalia.syvelor.client.v2.layers.LayerConfig;
import no.callalia.syvelor.client.v2.layers.PortLayer;
import no.callalia.syvelor.client.v2.layers.SelectedLayerConfig;
import no.callalia.syvelor.client.v2.layers.SyvelorLayerHandler;
import no.callalia.syvelor.client.v2.layers.VoyageLayer;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.external.openmap.PlugInLayer;
import no.syvelor.external.openmap.WMSPlugIn;
import no.syvelor.resources.svg.transcoded.Mouse;

import org.jdesktop.swingx.JXHeader;
import org.jdesktop.swingx.JXStatusBar;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

public class RoutePlannerPanel extends JPanel {

    /**
     * Static flag that turns true once the private constructor has finished building the whole UI.
     */
    private static boolean IS_INITIALIZED = false;
    /**
     * Waypoints of the last computed voyage. calculateInternal clears and refills it while holding
     * the instance lock, Clear All empties it under the same lock, and the list is handed to
     * voyageLayer for drawing.
     */
    private ArrayList<WayPoint> currentRoute;

    /**
     * Single instance, created lazily by getInstance. The constructor is private, so this is the
     * only panel.
     */
    private static RoutePlannerPanel theInstance;

    /**
     * Ordered ports of the itinerary, duplicates allowed. setItinerary copies it into the table by
     * index, and calculateInternal reads the start port of each leg from it at index i - 1. The
     * table and this list must therefore stay the same length and in the same order.
     */
    private Vector<Port> selectedPorts;
    /**
     * Guards addPanelToFrame, so the frame gets its header, status bar and this panel only once.
     */
    private boolean hasAddedPanelToFrame = false;

    /**
     * Taken from the OverlayMapPanel in createMapBean. The mouse modes, the layer handler and both
     * overlay layers are registered through it, and updateMapLayers removes deselected layers
     * through it.
     */
    private MapHandler mapHandler;
    private MapBean mb;
    private LayerHandler layerHandler;
    private DistanceMouseMode dmm;
    /**
     * Shared by both mouse modes. addPanelToFrame moves its info-line label into the status bar,
     * so createMapBean (run by the constructor) must have created it first.
     */
    private InformationDelegator delegator;
    private OMMouseMode pmm;
    private MouseDelegator md;
    private VoyageLayer voyageLayer;
    private PortLayer portLayer;

    /**
     * Converts between OSM zoom levels 0..19 and map scales for wheel zooming and the initial
     * scale snap. adjust creates its own transform instead.
     */
    private final OSMMapTileCoordinateTransform trans = new OSMMapTileCoordinateTransform();
    /**
     * Route geometry per leg, keyed by coordinates plus every routing option (see
     * calculateInternal). Only routes that ServerConnection.getRoute reports as successful are
     * stored, and only Clear All empties the map.
     */
    private HashMap<String, ArrayList<LatLonPoint.Double>> cache = new HashMap<>();
    private JXStatusBar statusBar;
    /**
     * One balloon tip, reused for every popup. showBalloon creates it on the first hit; mouse
     * presses, clicks on empty map and resizes hide it.
     */
    private BalloonTip bt;

    /**
     * The panel's own window, created in initComponents together with its File > Close menu.
     * addPanelToFrame fills its content pane.
     */
    private JFrame frame;

    public JFrame getFrame() {
        return frame;
    }

    /**
     * Builds the complete UI on the first call, with no locking; every later call returns that
     * same object.
     */
    public static RoutePlannerPanel getInstance() {
        if (theInstance == null) {
            theInstance = new RoutePlannerPanel();
        }
        return theInstance;
    }

    /**
     * Lays out the frame in a fixed order: status bar with the mouse info line at the bottom, a
     * header with a separator at the top, and this panel in the centre. It then packs the frame to
     * the panel's preferred size. Later calls do nothing.
     */
    public void addPanelToFrame() {        
        if (!hasAddedPanelToFrame) {
            hasAddedPanelToFrame = true;
            //***** Create statusbar and prepare the frame layout
            statusBar = new JXStatusBar();
            StaticHelpFunctions.updateStatusBar(statusBar);

            // The default font height doubles as the pixel size of the square mouse icon.
            int dim = ServerConnection.DEFAULT_FONT_HEIGHT;
            JXStatusBar.Constraint c5 = new JXStatusBar.Constraint();
            c5.setFixedWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 6);

            JXStatusBar.Constraint c1 = new JXStatusBar.Constraint(JXStatusBar.Constraint.ResizeBehavior.FILL);
            // FILL lets the moved info label take all status-bar width left over, so coordinate
            // readouts from the mouse modes have room.
            JLabel mouseLabel = delegator.getInfoLineHolder();
            Mouse mouse = new Mouse();
            mouse.setDimension(new Dimension(dim, dim));
            mouseLabel.setIcon(mouse);
            mouseLabel.setHorizontalAlignment(JLabel.LEFT);
            statusBar.add(mouseLabel, c1);

            StaticHelpFunctions.setDefaultFrameImages(this.frame);
            ImageIcon home = new ImageIcon(getClass().getResource("/images/ribbonbar/length.png"));

            JPanel north = new JPanel();
            north.setLayout(new BorderLayout());

            JXHeader header = new JXHeader("Plan a voyage",
                    "Plan a voyage with several stops. Select ports in the list to the left and click calculate to draw the route\n" +
                            "in the map. Note that this function is in a beta development state, and it should not be used for navigational purposes.",
                    home);
            north.add(header, BorderLayout.NORTH);
            north.add(new JSeparator(), BorderLayout.CENTER);

            this.frame.getContentPane().setLayout(new BorderLayout());
            this.frame.getContentPane().add(north, BorderLayout.NORTH);
            this.frame.getContentPane().add(statusBar, BorderLayout.SOUTH);
            // getInstance returns this same object, because the class is a singleton.
            this.frame.getContentPane().add(RoutePlannerPanel.getInstance(), BorderLayout.CENTER);
            this.frame.getContentPane().validate();
            this.frame.getContentPane().repaint();

            north.validate();
            north.repaint();

            RoutePlannerPanel.getInstance().validate();
            RoutePlannerPanel.getInstance().repaint();

            header.validate();
            header.repaint();

            // pack uses the preferred size set in the constructor, half the display width by 70%
            // of its height, for the centre area.
            this.frame.pack();
        }
    }

    public ArrayList<WayPoint> getCurrentRoute() {
        return currentRoute;
    }

    /**
     * Replaces the held reference. calculateInternal clears and refills whichever list is held at
     * the time.
     */
    public void setCurrentRoute(ArrayList<WayPoint> route) {
        this.currentRoute = route;
    }

    /**
     * Creates new form RoutePlannerPanel
     */
    private RoutePlannerPanel() {
        super();

        // Must run first: it creates the frame, the table, the combo, the spinners and
        // mapBgrPanel, all of which the steps below and createMapBean use.
        initComponents();
        itineraryTable.getTableHeader().setOpaque(false);

        selectedPorts = new Vector<>();
        currentRoute = new ArrayList<>();

        //***** Create the Openmap mapbean and populate
        createMapBean();

        //***** Create autocomplete behaviour on combo holding ports
        AutoCompleteDecorator.decorate(jComboBox1);
        // When Enter is released in the combo editor, the selected port is appended (so the same
        // port can appear twice), the table is rebuilt and the route recalculated. Every existing
        // row's hours reset to "0" in the process, because setItinerary rebuilds all rows.
        jComboBox1.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent event) {
                if (event.getKeyChar() == '\n') {
                    // No selection means nothing matched, so nothing is added.
                    if (jComboBox1.getSelectedItem() == null) {
                        return;
                    }
                    // The cast holds because fillUpPorts fills the combo model only with Port
                    // objects.
                    Port portToAdd = (Port)jComboBox1.getSelectedItem();

                    selectedPorts.add(portToAdd);
                    setItinerary(selectedPorts);
                    calculate();
                    jComboBox1.requestFocus();
                }
            }
        });

        //***** Modify itinerary table
        itineraryTable.setRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
        // Single selection and no sorting keep table row i equal to selectedPorts index i, which
        // Move up, Move Down and Remove Selected rely on.
        itineraryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        itineraryTable.setSortable(false);
        // Alternate row striping is applied only in light mode; in dark mode the table keeps its
        // default rendering.
        if (!ServerConnection.DARK_MODE) {
            Highlighter alternate = HighlighterFactory.createAlternateStriping();
            itineraryTable.setHighlighters(new Highlighter[]{alternate});
        }

        //***** Handle changes in cells of the table
        Action action = new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // calculate reads every cell again, the edited "Hours at bay" value included, so
                // one action serves any edit.
                calculate();
            }
        };
        // Passes the table and the recalculating action to TableCellListener.
        new TableCellListener(itineraryTable, action);

        // The settings form is wrapped in a bordered scroll pane so it stays reachable when its
        // dock slot is smaller than the form.
        JScrollPane pane = new JScrollPane(settingsPanel);
        pane.setBorder(new LineBorder(Color.black, 1));

        //***** Install a dock control in the frame
        DefaultSingleCDockable map = new DefaultSingleCDockable("Map","Map",mapBgrPanel);
        DefaultSingleCDockable itinerary = new DefaultSingleCDockable("Itinerary","Itinerary",itineraryPanel);
        DefaultSingleCDockable settings = new DefaultSingleCDockable("Settings","Settings",pane);

        map.setMinimizable(false);
        map.setCloseable(false);
        map.setExternalizable(false);

        itinerary.setMinimizable(false);
        itinerary.setCloseable(false);
        itinerary.setExternalizable(false);

        settings.setMinimizable(false);
        settings.setCloseable(false);
        settings.setExternalizable(false);

        // An empty ImageIcon is set as the title icon of each pane, so the titles carry no visible
        // image.
        map.setTitleIcon(new ImageIcon());
        itinerary.setTitleIcon(new ImageIcon());
        settings.setTitleIcon(new ImageIcon());

        // Bold tab and title fonts for focused and selected states on all three panes.
        setSelectedDocableFont(map);
        setSelectedDocableFont(itinerary);
        setSelectedDocableFont(settings);

        // Replaces the placeholder GroupLayout installed at the end of initComponents. removeAll
        // clears the panel before the dock area is added.
        this.setLayout(new BorderLayout());
        this.removeAll();

        // Ties the docking framework's windows to this panel rather than to a fixed frame.
        WindowProvider provider = new ComponentWindowProvider(this);
        CControl control = new CControl(provider);
        CGrid cgrid = new CGrid(control);

        // CGrid cells are x, y, width, height. The map spans the full width (0..10) over rows
        // 0..6. Below it, the itinerary takes columns 0..6 (60%) and settings columns 6..10 (40%),
        // both over rows 6..10.
        cgrid.add(0, 0, 10, 6, map);
        cgrid.add(6, 6, 4, 4, settings);
        cgrid.add(0, 6, 6, 4, itinerary);

        control.getContentArea().deploy(cgrid);
        FlatTheme theme = new FlatTheme();
        // Title colours follow ServerConnection.DARK_MODE. The dark branch sets only the six title
        // keys, while the light branch also colours the stack tabs, with a darker shade on the
        // right and bottom.
        ColorScheme scheme = new FlatColorScheme(){
            @Override
            protected void updateUI() {
                if (ServerConnection.DARK_MODE) {
                    java.awt.Color title = new Color(62,61,61);
                    setColor("title.active.left",  title );
                    setColor("title.inactive.left", title );
                    setColor("title.active.right", title);
                    setColor("title.inactive.right",  title);
                    setColor("title.active.text", Color.WHITE);
                    setColor("title.inactive.text", new Color(228,228,228));
                }
                else {
                    java.awt.Color title = new Color(239,241,245);
                    setColor("title.active.left",  title );
                    setColor("title.inactive.left", title );
                    setColor("title.active.right", title.darker());
                    setColor("title.inactive.right",  title.darker());
                    setColor("title.active.text", Color.BLACK);
                    setColor("title.inactive.text", Color.BLACK);
                    setColor("stack.tab.border", Color.BLACK);
                    setColor("stack.tab.foreground", Color.BLACK);
                    setColor("stack.tab.background", Color.GRAY.brighter());
                    setColor("stack.tab.background.top.selected", title);
                    setColor("stack.tab.background.bottom.selected", title.darker());
                    setColor("stack.tab.background.top.focused", title);
                    setColor("stack.tab.background.bottom.focused", title.darker());
                }
            }
        };

        theme.setColorScheme(scheme);

        // NoStackTheme wraps the flat theme that carries the custom colour scheme.
        control.setTheme(new NoStackTheme(theme));
        this.add(control.getContentArea(),BorderLayout.CENTER);
        // Preferred size comes from the display mode of the device SyvelorV2 is shown on. For
        // example, 1920x1080 gives 960x756.
        GraphicsDevice defaultDisplay = SyvelorV2.getInstance().getGraphicsConfiguration().getDevice();
        int width = defaultDisplay.getDisplayMode().getWidth();
        int height = defaultDisplay.getDisplayMode().getHeight();
        this.setPreferredSize(new Dimension((int)(width*0.5), (int)(height*0.7)));

        // Opens with the itinerary pane in front and typing focus in the port combo.
        itinerary.toFront();
        jComboBox1.requestFocus();

        IS_INITIALIZED = true;
    }

    /**
     * Applies one modifier that turns bold on to three font keys: focused tab, selected tab and
     * focused title. All other font keys of the dockable are unchanged.
     */
    public void setSelectedDocableFont(CDockable mDockable) {
        FontMap fonts = mDockable.getFonts();
        GenericFontModifier italic = new GenericFontModifier();
        italic.setBold( GenericFontModifier.Modify.ON );
        fonts.setFont("dock.tab.focused", italic );
        fonts.setFont("dock.tab.selected", italic );
        fonts.setFont("dock.title.focused", italic );
    }

    private void createMapBean() {
        // Created before the mouse modes, which both receive it.
        delegator = new InformationDelegator();
        OverlayMapPanel mp = new OverlayMapPanel();
        // Swaps the placeholder GroupLayout from initComponents for a BorderLayout, so the
        // OverlayMapPanel fills the whole map pane.
        mapBgrPanel.setLayout(new BorderLayout());
        mapBgrPanel.add(mp,BorderLayout.CENTER);

        mapHandler = mp.getMapHandler();
        mb = mp.getMapBean();
        mb.setBorder(new EmptyBorder(0, 0, 0, 0));

        md = new MouseDelegator();

        // Default mouse mode. It replaces wheel zooming with OSM level steps and adds hit tests on
        // the port and voyage layers for the cursor and the balloon.
        pmm = new OMMouseMode() {

            // Without calling super, a negative rotation zooms in one OSM level, up to 19, and any
            // other rotation, zero included, zooms out one level, down to 0. For example, a
            // projection at level 7 scrolled up gets the scale for level 8; at level 19 nothing
            // changes.
            public void mouseWheelMoved(MouseWheelEvent e) {
                int rot = e.getWheelRotation();

                if (e.getSource() instanceof MapBean) {
                    MapBean mb = (MapBean) e.getSource();
                    if (rot < 0) {
                        int zoomLevel = trans.getZoomLevelForProj(mb.getProjection());
                        if (zoomLevel != 19) {
                            zoomLevel++;
                            mb.setScale(trans.getScaleForZoom(zoomLevel));
                        }
                    } else {
                        int zoomLevel = trans.getZoomLevelForProj(mb.getProjection());
                        if (zoomLevel != 0) {
                            zoomLevel--;
                            mb.setScale(trans.getScaleForZoom(zoomLevel));
                        }
                    }
                }
            }

            // Ports are tested first, so a port over a waypoint wins. When neither layer is hit,
            // an open balloon is hidden; when one is hit, the balloon stays visible, as
            // showBalloon left it.
            @Override
            public void mouseClicked(MouseEvent e) {
                super.mouseClicked(e);
                boolean hit = mouseClickedOnObjectInPortLayer(e.getX(), e.getY(), e.getXOnScreen(), e.getYOnScreen());
                if (!hit)
                    hit = mouseClickedOnObjectInVoyageLayer(e.getX(), e.getY(), e.getXOnScreen(), e.getYOnScreen());

                if (bt != null)
                    bt.setVisible(hit);
            }

            // Sets the cursor: hand over a port point, otherwise whatever the voyage layer test
            // decides. The voyage test runs only when no port was hit.
            @Override
            public void mouseMoved(MouseEvent e) {
                super.mouseMoved(e);
                boolean hit = mouseMovedOnObjectInPortLayer(e.getX(), e.getY());
                if (!hit)
                    mouseMovedOnObjectInVoyageLayer(e.getX(), e.getY());
            }

            // Hides the balloon on every press, so panning starts without it. A following click
            // over an object shows it again, because mouseClicked fires after mousePressed.
            @Override
            public void mousePressed(MouseEvent e) {
                super.mousePressed(e);

                if (bt != null)
                    bt.setVisible(false);
            }
        };

        // Shares the delegator so this mode's position readouts reach the status bar label.
        pmm.setInfoDelegator(delegator);

        // Distance-measuring mode with the same OSM level stepping on the wheel. It is registered
        // but not made active here.
        dmm = new DistanceMouseMode(false, delegator){
            public void mouseWheelMoved(MouseWheelEvent e) {
                int rot = e.getWheelRotation();

                if (e.getSource() instanceof MapBean) {
                    MapBean mb = (MapBean) e.getSource();
                    if (rot < 0) {
                        int zoomLevel = trans.getZoomLevelForProj(mb.getProjection());
                        if (zoomLevel != 19) {
                            zoomLevel++;
                            mb.setScale(trans.getScaleForZoom(zoomLevel));
                        }
                    } else {
                        int zoomLevel = trans.getZoomLevelForProj(mb.getProjection());
                        if (zoomLevel != 0) {
                            zoomLevel--;
                            mb.setScale(trans.getScaleForZoom(zoomLevel));
                        }
                    }
                }
            }
        };

        // Chooses the distance unit from the configured name, ignoring case. Any unmatched name
        // keeps kilometres.
        String unitOfM = ServerConnection.MAP_DISTANCE_VALUE;
        Length l = Length.KM;

        if (unitOfM.equalsIgnoreCase("Nautical Miles"))
            l = Length.NM;
        else if (unitOfM.equalsIgnoreCase("Meters"))
            l = Length.METER;
        else if (unitOfM.equalsIgnoreCase("Kilometers"))
            l = Length.KM;

        dmm.setUnit(l);

        // The delegator and both modes are registered with the map, and pmm is made active, so the
        // custom click, move and wheel handlers are in force from the start.
        mapHandler.add(md);
        mapHandler.add(dmm);
        mapHandler.add(pmm);
        md.setActive(pmm);

        // Layers added later through layerHandler, as updateMapLayers does, appear on this map
        // once it is in the handler.
        layerHandler = new LayerHandler();
        mapHandler.add(layerHandler);

        // Named layers let moveLayerUp and moveLayerDown find them by name; the voyage layer is
        // registered before the port layer.
        voyageLayer = new VoyageLayer();
        voyageLayer.setName("VoyageLayer");
        mapHandler.add(voyageLayer);

        portLayer = new PortLayer();
        portLayer.setName("PortLayer");

        mapHandler.add(portLayer);
        // Snaps the starting scale to an exact OSM level: the level is found for the current
        // projection, and that level's scale is applied.
        int zoomLevel = trans.getZoomLevelForProj(mb.getProjection());
        mb.setScale(trans.getScaleForZoom(zoomLevel));

        // Loads the user's selected background layers on a worker thread, once the handler and its
        // layers exist.
        updateMapLayers();
    }

    /**
     * Builds an HTML summary only for graphics whose attributes hold an "object" entry. A
     * PortSituation shows the port name and, when a forecast has arrived, the forecast time, icon,
     * temperature and wind. A WayPoint shows its distances in nm and its ETA. Any other object
     * yields an empty summary. The summary is shown in the shared balloon placed at the given
     * screen point.
     */
    private void showBalloon(OMGraphic graphic, Point p) {
        if (graphic.getAttributes() != null && graphic.getAttributes().containsKey("object")) {
            StringBuilder summary = new StringBuilder();
            // One decimal with grouping, for example 1234.56 becomes "1,234.6". Dates show day,
            // month and 24-hour time.
            DecimalFormat oneDigit = new DecimalFormat("#,##0.0");
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM HH:mm");

            summary.append("<html>");
            Object obj = graphic.getAttributes().get("object");
            if (obj instanceof PortSituation) {
                PortSituation sit = (PortSituation)obj;
                Port port = sit.getThePort();
                summary.append("<b>");
                summary.append(port.toString());
                summary.append("</b>");
                if (sit.getWeatherReport() != null) {
                    WeatherEntity weather = sit.getWeatherReport();
                    summary.append("<p>");
                    summary.append(sdf.format(new Date(weather.getForecastTime())));
                    summary.append("<br>");
                    summary.append("<img src=\"" + weather.getIconRef() + "\" width=\"48\" height=\"48\" align=left\">");
                    summary.append("<font size=\"8\">");
                    summary.append(weather.getTemperature() + " °C");
                    summary.append("</font>");
                    summary.append("</p>");
                    // Treats the forecast wind speed as km/h and converts it to m/s: 36 km/h gives
                    // 36000/3600 = 10.0 m/s.
                    float ms = weather.getWindSpeed() * 1000f / 3600f;
                    summary.append(oneDigit.format(ms) + " m/s, " + weather.getWindDescription());
                }
            }
            else if (obj instanceof WayPoint) {
                WayPoint wp = (WayPoint)obj;
                summary.append("<b>");
                summary.append("Waypoint");
                summary.append("</b>");
                summary.append("<br>");
                summary.append("Distance from start: " + oneDigit.format(wp.getDistanceFromStart()) + " nm");
                summary.append("<br>");
                summary.append("Distance to destination: " + oneDigit.format(wp.getDistanceToDestination()) + " nm");
                summary.append("<br>");
                summary.append("ETA: " + sdf.format(new Date(wp.getTime())));
            }
            summary.append("</html>");

            // The font height serves as both the horizontal shift of the tip and the balloon style
            // offsets.
            final int hOff = ServerConnection.DEFAULT_FONT_HEIGHT;
            // Created once and attached to the frame's content pane with its close button removed.
            // Later calls only replace the text.
            if (bt == null) {
                bt = new BalloonTip((JPanel) frame.getContentPane(), summary.toString());
                bt.setStyle(new EdgedBalloonStyle(Color.WHITE, Color.black));
                bt.setCloseButton(null);
            }

            bt.setTextContents(summary.toString());
            bt.validate();

            // Converts the screen point in place into coordinates of the component the balloon is
            // attached to, which the positioner below needs.
            SwingUtilities.convertPointFromScreen(p, bt.getAttachedComponent());

            // Places the balloon with its left edge hOff pixels left of the click and its bottom
            // at the click height. For a converted point (300,200), attached.y 0, hOff 14 and a
            // preferred height 80, the bounds start at (286,120).
            BalloonTipPositioner aPos = new BalloonTipPositioner() {
                int x = 0;
                int y = 0;

                @Override
                public Point getTipLocation() {
                    return new Point(x, y);
                }

                @Override
                public void determineAndSetLocation(Rectangle attached) {
                    x = p.x - hOff;
                    y = p.y + attached.y - balloonTip.getPreferredSize().height;
                    balloonTip.setBounds(x, y, balloonTip.getPreferredSize().width, balloonTip.getPreferredSize().height);
                    balloonTip.validate();
                }

                // Fixes both style offsets to hOff and turns off flipping, so the tail orientation
                // never changes with position.
                @Override
                protected void onStyleChange() {
                    balloonTip.getStyle().setHorizontalOffset(hOff);
                    balloonTip.getStyle().setVerticalOffset(hOff);
                    balloonTip.getStyle().flipX(false);
                    balloonTip.getStyle().flipY(false);
                }
            };

            // A new positioner per call captures this call's point.
            bt.setPositioner(aPos);
            bt.setVisible(true);
        }
    }

    /**
     * Returns true for any graphic under the pixel, but a balloon is shown only for OMPoint
     * graphics. Returns false when nothing is there.
     */
    private boolean mouseClickedOnObjectInPortLayer(int x, int y, int xOnScreen, int yOnScreen) {
        OMGraphic selectedOM = portLayer.getList().getContains(x, y);

        //No object entered
        if (selectedOM == null)
            return false;

        if (selectedOM instanceof OMPoint) {
            OMPoint t = (OMPoint) selectedOM;
            showBalloon(t, new Point(xOnScreen, yOnScreen));
        }

        return true;
    }

    /**
     * Same as the port-layer test, applied to the voyage layer's graphics, whose WayPoint
     * attributes drive the balloon.
     */
    private boolean mouseClickedOnObjectInVoyageLayer(int x, int y, int xOnScreen, int yOnScreen) {
        OMGraphic selectedOM = voyageLayer.getList().getContains(x, y);

        //No object entered
        if (selectedOM == null)
            return false;

        if (selectedOM instanceof OMPoint) {
            OMPoint t = (OMPoint) selectedOM;
            showBalloon(t, new Point(xOnScreen, yOnScreen));
        }

        return true;
    }

    /**
     * Leaves the cursor untouched and returns false when the layer or its list is missing.
     * Otherwise it shows the hand only over an OMPoint and returns true. On empty space or another
     * graphic kind it restores the active mode's cursor and returns false.
     */
    private boolean mouseMovedOnObjectInVoyageLayer(int x, int y) {
        if (voyageLayer == null)
            return false;

        if (voyageLayer.getList() == null)
            return false;

        OMGraphic selectedOM = voyageLayer.getList().getContains(x, y);
        boolean showHandCursor = false;

        //No object entered
        if (selectedOM == null) {
            mb.setCursor(md.getActiveMouseMode().getModeCursor());
            return false;
        }

        if (selectedOM instanceof OMPoint)
            showHandCursor = true;
        else
            showHandCursor = false;

        if (showHandCursor) {
            mb.setCursor(new Cursor(Cursor.HAND_CURSOR));
        }
        else {
            mb.setCursor(md.getActiveMouseMode().getModeCursor());
        }

        return showHandCursor;
    }

    /**
     * Same cursor rule as the voyage-layer variant, applied to the port layer.
     */
    private boolean mouseMovedOnObjectInPortLayer(int x, int y) {
        if (portLayer == null)
            return false;

        if (portLayer.getList() == null)
            return false;

        OMGraphic selectedOM = portLayer.getList().getContains(x, y);
        boolean showHandCursor = false;

        //No object entered
        if (selectedOM == null) {
            mb.setCursor(md.getActiveMouseMode().getModeCursor());
            return false;
        }

        if (selectedOM instanceof OMPoint)
            showHandCursor = true;
        else
            showHandCursor = false;

        if (showHandCursor) {
            mb.setCursor(new Cursor(Cursor.HAND_CURSOR));
        }
        else {
            mb.setCursor(md.getActiveMouseMode().getModeCursor());
        }

        return showHandCursor;
    }

    /**
     * Moves the first layer whose name matches to one index higher in the handler's list. For
     * example, a layer found at index 2 is moved to index 3. If no layer matches, nothing happens.
     */
    public void moveLayerUp(String layerName) {
        int index = 0;
        for (Layer layer : layerHandler.getLayerList()) {
            if (layer.getName() != null && layer.getName().equals(layerName)) {
                layerHandler.moveLayer(layer, index + 1);
                break;
            }
           index++;
        }
    }

    /**
     * Mirror of moveLayerUp: the first matching layer moves to one index lower, so index 2 goes to
     * 1.
     */
    public void moveLayerDown(String layerName) {
        int index = 0;
        for (Layer layer : layerHandler.getLayerList()) {
            if (layer.getName() != null && layer.getName().equals(layerName)) {
                layerHandler.moveLayer(layer, index-1);
                break;
            }
            index++;
        }
    }

    /**
     * Brings the map in line with SyvelorLayerHandler's selection. Existing PlugInLayer,
     * MapTileLayer and ShapeLayer instances are kept and refreshed with their new transparency, or
     * removed when no longer selected; other layer kinds, such as the voyage and port layers, are
     * left alone. Selected names without a layer are then built in the background and added when
     * ready. Errors are printed and swallowed.
     */
    public void updateMapLayers() {
        try {
            Vector<SelectedLayerConfig> list = SyvelorLayerHandler.getInstance().getSelectedLayers();
            // Selected configs keyed by name, so a later config with a duplicate name replaces the
            // earlier one.
            HashMap<String, SelectedLayerConfig> existingMap = new HashMap<>();
            // Used as a set of selected names that already have a layer; the values are always
            // null.
            HashMap<String, String> hitMap = new HashMap<>();
            for (SelectedLayerConfig config : list) {
                existingMap.put(config.getName(), config);
            }
            //Interrogate the existing map
            for (Layer layer : layerHandler.getLayerList()) {
                if (layer instanceof PlugInLayer) {
                    PlugInLayer cast = (PlugInLayer) layer;
                    if (existingMap.containsKey(cast.getName())) {
                        hitMap.put(cast.getName(), null);
                        cast.setTransparency(existingMap.get(cast.getName()).getTransparency());
                        // Re-renders the kept layer so the new transparency shows.
                        cast.doPrepare();
                    } else {
                        mapHandler.remove(layer);
                    }
                } else if (layer instanceof MapTileLayer) {
                    MapTileLayer cast = (MapTileLayer) layer;
                    if (existingMap.containsKey(cast.getName())) {
                        hitMap.put(cast.getName(), null);
                        cast.setTransparency(existingMap.get(cast.getName()).getTransparency());
                        cast.doPrepare();
                    } else {
                        mapHandler.remove(layer);
                    }
                } else if (layer instanceof ShapeLayer) {
                    ShapeLayer cast = (ShapeLayer) layer;
                    if (existingMap.containsKey(cast.getName())) {
                        hitMap.put(cast.getName(), null);
                        cast.setTransparency(existingMap.get(cast.getName()).getTransparency());
                        cast.doPrepare();
                    } else {
                        mapHandler.remove(layer);
                    }
                }
            }

            //Loading the new layers
            ExecutorService executor = Executors.newSingleThreadExecutor();
            final ArrayList<Future> taskList = new ArrayList<>();
            for (SelectedLayerConfig l : list) {
                final String name = l.getName();
                if (!hitMap.containsKey(name)) {

                    final LayerConfig config = l.getConfig();
                    final float transparency = l.getTransparency();

                    String type = config.getType();
                    if (type.equalsIgnoreCase("wms")) {
                        final Callable<PlugInLayer> worker = new Callable<PlugInLayer>() {
                            @Override
                            public PlugInLayer call() {
                                PlugInLayer layer = new PlugInLayer();
                                WMSPlugIn wms = new WMSPlugIn();
                                wms.setProperties(config.getProperties());
                                layer.setPlugIn(wms);
                                layer.setName(name);
                                layer.setTransparency(transparency);
                                return layer;
                            }
                        };

                        taskList.add(executor.submit(worker));
                    } else if (type.equalsIgnoreCase("wmts")) {
                        final Callable<MapTileLayer> worker = new Callable<MapTileLayer>() {
                            @Override
                            public MapTileLayer call() {
                                MapTileLayer layer = new MapTileLayer();
                                //Trigger property application
                                layer.setProperties(config.getProperties());

                                // Only installs a custom image preparer when the config lists
                                // colours to make transparent.
                                if (!config.getTransparentColors().isEmpty()) {
                                    StandardImagePreparer iPreparer = new StandardImagePreparer() {
                                        @Override
                                        public void prepareForEmptyTile(MapTileFactory mapTileFactory) {
                                        }

                                        @Override
                                        public BufferedImage preprocessImage(Image origImage, int imageWidth, int imageHeight)
                                                throws InterruptedException {

                                            // Tiles that are not already BufferedImages are copied
                                            // into a TYPE_INT_ARGB image, giving them an alpha
                                            // channel before any colour is made transparent.
                                            BufferedImage im = null;
                                            if (origImage instanceof BufferedImage) {
                                                im = (BufferedImage) origImage;
                                            } else {
                                                im = BufferedImageHelper.getBufferedImage(origImage, 0, 0, imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
                                            }
                                            //Make each configured color transparent

                                            if (im != null) {
                                                // Colours are removed one after another, each pass
                                                // working on the previous pass's result.
                                                for (Color color : config.getTransparentColors()) {
                                                    im = ServerConnection.toBufferedImage(ServerConnection.makeColorTransparent(im, color));
                                                }
                                            }
                                            return im;
                                        }
                                    };

                                    ((StandardMapTileFactory)layer.getTileFactory()).setTileImagePreparer(iPreparer);
                                }

                                layer.setName(name);
                                layer.setTransparency(transparency);
                                return layer;
                            }
                        };

                        taskList.add(executor.submit(worker));
                    } else if (type.equalsIgnoreCase("shape")) {
                        final Callable<ShapeLayer> worker = new Callable<ShapeLayer>() {
                            @Override
                            public ShapeLayer call() {
                                ShapeLayer layer = new ShapeLayer();
                                layer.setProperties(config.getProperties());
                                layer.setTransparency(transparency);
                                layer.setName(name);

                                return layer;
                            }
                        };
                        taskList.add(executor.submit(worker));
                    }
                }
            }

            // shutdown still runs every submitted task; it only refuses new ones.
            executor.shutdown();

            // A separate thread blocks on each Future in submission order, so the caller of
            // updateMapLayers never waits. A failed task is printed and skipped, and the remaining
            // layers are still added.
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    //Wait until all tasks are loaded in
                    for (Future future : taskList) {
                        try {
                            // Every new layer is inserted at index 2, so new layers end up in
                            // reverse order. If A and then B are built, B sits at 2 and A at 3.
                            layerHandler.addLayer((Layer) future.get(), 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            new Thread(run).start();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the combo's entries with ServerConnection.PORT_LIST in list order. Ports can be
     * added by Enter only after this has filled the list. The cast holds because a JComboBox built
     * with no arguments uses a DefaultComboBoxModel.
     */
    public void fillUpPorts() {
        DefaultComboBoxModel<Port> model = (DefaultComboBoxModel<Port>)jComboBox1.getModel();
        model.removeAllElements();
        for (int i = 0; i < ServerConnection.PORT_LIST.size(); i++) {
            Port port = ServerConnection.PORT_LIST.get(i);
            model.addElement(port);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Creates the frame and every widget. After this returns, every component field used by
        // the constructor and createMapBean is non-null.
        frame = new JFrame();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem2 = new JMenuItem();
        settingsPanel = new JPanel();
        jButton2 = new JButton();
        jPanel1 = new JPanel();
        jLabel5 = new JLabel();
        jLabel7 = new JLabel();
        jSpinner2 = new JSpinner();
        jSpinner1 = new JSpinner();
        jPanel2 = new JPanel();
        jLabel6 = new JLabel();
        jSpinner3 = new JSpinner();
        jLabel8 = new JLabel();
        jSpinner4 = new JSpinner();
        jPanel4 = new JPanel();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jCheckBox3 = new JCheckBox();
        itineraryPanel = new JPanel();
        jPanel3 = new JPanel();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton3 = new JButton();
        jComboBox1 = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        itineraryTable = new JXTable();
        mapBgrPanel = new JPanel();

        frame.setTitle("Voyage Plan");
        // Temporary content layout; addPanelToFrame replaces it with a BorderLayout.
        frame.getContentPane().setLayout(new GridLayout(1, 0));

        jMenu1.setText("File");

        jMenuItem2.setText("Close");
        // File > Close only hides the frame; the singleton and its state stay alive for the next
        // showing.
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuBar1.add(jMenu1);

        frame.setJMenuBar(jMenuBar1);

        jButton2.setText("Update");
        // Update recalculates the voyage with the current settings.
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel1.setBorder(BorderFactory.createTitledBorder(" Voyage data "));

        jLabel5.setText("Departure:");

        jLabel7.setText("Average speed:");

        // Departure date, starting at the moment of creation, with no bounds and stepping by hour
        // of day. calculateInternal reads it as the voyage start.
        jSpinner2.setModel(new SpinnerDateModel(new Date(), null, null, Calendar.HOUR_OF_DAY));

        // Average speed: default 11, range 1..25, step 1. The minimum of 1 keeps the divisor in
        // calculateInternal above zero. Since distances are in nautical miles and times in hours,
        // the value acts as knots.
        jSpinner1.setModel(new SpinnerNumberModel(11, 1, 25, 1));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel5, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel7, GroupLayout.Alignment.LEADING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jSpinner1, GroupLayout.Alignment.LEADING)
                    .addComponent(jSpinner2, GroupLayout.Alignment.LEADING))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jSpinner2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(jSpinner1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder("Vessel settings "));

        jLabel6.setText("Vessel draft:");

        // Vessel draft, 0..25. Both it and the height spinner below (0..100) go to getRoute and
        // into the cache key.
        jSpinner3.setModel(new SpinnerNumberModel(0, 0, 25, 1));

        jLabel8.setText("Vessel height:");

        jSpinner4.setModel(new SpinnerNumberModel(0, 0, 100, 1));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                    .addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jSpinner3)
                    .addComponent(jSpinner4))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jSpinner3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jSpinner4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel4.setBorder(BorderFactory.createTitledBorder(" Route planning properties "));

        // jCheckBox1 drives useInshore, jCheckBox2 drives useRivers and jCheckBox3 drives
        // usePredefinedPriorities in calculateInternal.
        jCheckBox1.setText("Inshore zone can be used");

        jCheckBox2.setText("Rivers can be used");
        jCheckBox2.setActionCommand("Rivers can be used");

        jCheckBox3.setText("Predefined priority of itinerary legs should be used");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jCheckBox3)
                    .addComponent(jCheckBox1)
                    .addComponent(jCheckBox2))
                .addContainerGap(103, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jCheckBox1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBox2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBox3)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
        settingsPanel.setLayout(settingsPanelLayout);
        settingsPanelLayout.setHorizontalGroup(
            settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(settingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(settingsPanelLayout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, settingsPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton2)))
                .addContainerGap())
        );
        settingsPanelLayout.setVerticalGroup(
            settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(settingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton2)
                .addContainerGap())
        );

        itineraryPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jPanel3.setLayout(new GridLayout(1, 0, 5, 5));

        jButton4.setText("Move up");
        // jButton4 moves the selected row up, jButton5 moves it down, jButton6 removes it and
        // jButton3 clears the whole itinerary.
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton4);

        jButton5.setText("Move Down");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton5);

        jButton6.setText("Remove Selected");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton6);

        jButton3.setText("Clear All");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton3);

        jScrollPane1.setBorder(BorderFactory.createEtchedBorder());

        // Column positions are fixed: 1 holds the Port object, 2 the hours at bay, 3 arrival, 4
        // departure, 5 leg distance and 6 total distance. setItinerary and calculateInternal read
        // and write these exact indices.
        itineraryTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {"Country", "Port", "Hours at bay", "Arrival", "Departure", "Distance", "Total distance"}));
        jScrollPane1.setViewportView(itineraryTable);

        GroupLayout itineraryPanelLayout = new GroupLayout(itineraryPanel);
        itineraryPanel.setLayout(itineraryPanelLayout);
        itineraryPanelLayout.setHorizontalGroup(
            itineraryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(itineraryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(itineraryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jComboBox1, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jPanel3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        itineraryPanelLayout.setVerticalGroup(
            itineraryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(itineraryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                .addGap(9, 9, 9)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Placeholder size for the map pane; createMapBean replaces this layout with a
        // BorderLayout.
        GroupLayout mapBgrPanelLayout = new GroupLayout(mapBgrPanel);
        mapBgrPanel.setLayout(mapBgrPanelLayout);
        mapBgrPanelLayout.setHorizontalGroup(
            mapBgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 565, Short.MAX_VALUE)
        );
        mapBgrPanelLayout.setVerticalGroup(
            mapBgrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 320, Short.MAX_VALUE)
        );

        // On every resize, the itinerary pane's height is rescaled and the balloon hidden.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        // Placeholder layout for the whole panel; the constructor replaces it with a BorderLayout
        // and the dock area.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 565, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 548, Short.MAX_VALUE)
        );
    }

    /**
     * Rebuilds every row from the list. Column 1 holds the Port itself, so calculateInternal gets
     * it back by casting. Hours reset to "0" and the computed columns to "NA" until the next
     * calculation fills them.
     */
    private void setItinerary(Vector<Port> listOfPorts) {
        String[] columnNames = new String[]{"Country", "Port", "Hours at bay", "Arrival", "Departure", "Distance", "Total distance"};
        Object[][] data = new Object[listOfPorts.size()][columnNames.length];
        for (int i = 0; i < listOfPorts.size(); i++) {
            Port port = listOfPorts.get(i);
            data[i][0] = port.getCountry();
            data[i][1] = port;
            data[i][2] = "0";
            data[i][3] = "NA";
            data[i][4] = "NA";
            data[i][5] = "NA";
            data[i][6] = "NA";

        }

        DefaultTableModel tModel = (DefaultTableModel)itineraryTable.getModel();
        tModel.setDataVector(data, columnNames);
    }

    /**
     * Empties the itinerary and table first. It then takes the instance lock, shared with the
     * synchronized calculateInternal, to clear the route and both map layers and empty the route
     * cache, so the next calculation asks the server again.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        selectedPorts.clear();
        setItinerary(selectedPorts);
        synchronized (this) {
            currentRoute.clear();
            voyageLayer.updateContext(currentRoute);
            voyageLayer.doPrepare();
            portLayer.updateContext(new Vector<>());
            portLayer.doPrepare();
            cache.clear();
        }
    }

    /**
     * Runs on the Timer thread started by calculate, serialised with other runs and with Clear All
     * by the instance lock. It walks the table rows; a row beyond the first forms a leg from the
     * previous port. Table updates, layer updates and map fitting are posted to the event thread,
     * and each port's forecast is fetched on its own thread.
     */
    private synchronized void calculateInternal() {
        currentRoute.clear();

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM HH:mm");
        Date startDate = (Date) jSpinner2.getValue();
        int hoursToAdd = 0;
        final int avSpeed = (Integer) jSpinner1.getValue();
        int draft = (Integer) jSpinner3.getValue();
        int height = (Integer) jSpinner4.getValue();
        final boolean useRivers = jCheckBox2.isSelected();
        final boolean useInshore = jCheckBox1.isSelected();
        final boolean usePredefinedPriorities = jCheckBox3.isSelected();
        // Route distances are accumulated in nautical miles.
        Length l = Length.NM;

        double total = 0d;
        final ArrayList<LatLonPoint> latLons = new ArrayList<>();

        final Vector<PortSituation> pList = new Vector<>();
        final DecimalFormat oneDigit = new DecimalFormat("#,##0.0");
        // Departure time in milliseconds from the previous port; it starts each leg's waypoint
        // ETAs.
        long dep = 0;
        if (itineraryTable.getRowCount() > 0) {
            for (int i = 0; i < itineraryTable.getModel().getRowCount(); i++) {
                final Port p2 = (Port)itineraryTable.getValueAt(i, 1);
                final PortSituation sit = new PortSituation(p2);
                pList.add(sit);

                // The hours cell must parse as an integer. Other text throws NumberFormatException
                // out of this method, and calculate's finally still hides the busy window.
                int hours = Integer.parseInt(itineraryTable.getValueAt(i, 2).toString());
                // The first port has no inbound leg. It departs at start + its hours; for example,
                // 08:00 with 2 hours departs at 10:00, with arrival "--" and distances 0.
                if (i == 0) {
                    long toAdd = (long) hours * 60 * 60 * 1000;
                    Date departure = new Date(startDate.getTime() + toAdd);
                    dep = departure.getTime();
                    final int in = i;
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            itineraryTable.getModel().setValueAt(0, in, 5);
                            itineraryTable.getModel().setValueAt(0, in, 6);
                            itineraryTable.getModel().setValueAt("--", in, 3);
                            itineraryTable.getModel().setValueAt(sdf.format(departure), in, 4);
                        }
                    });
                    latLons.add(new LatLonPoint.Double(p2.getLat(), p2.getLon()));

                    Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            // The first port's forecast is requested for the start time, not its
                            // departure. The result is stored on the PortSituation whenever it
                            // returns, and the balloon shows whatever is present at click time.
                            WeatherEntity we = StaticHelpFunctions.getForecastForPointAtTime(p2.getLat(), p2.getLon(), startDate.getTime());
                            if (we != null) {
                                sit.setWeatherReport(we);
                            }
                        }
                    };
                    new Thread(run).start();
                } else {
                    // The leg's start port comes from selectedPorts, relying on the table and the
                    // list sharing order.
                    final Port p = selectedPorts.get(i - 1);

                    float lat1 = p.getLat();
                    float lon1 = p.getLon();
                    float lat2 = p2.getLat();
                    float lon2 = p2.getLon();

                    // The key covers every routing input: coordinates, draft, height and the three
                    // options. Changing any of them forces a new request, while speed and dates do
                    // not, because only the geometry is cached.
                    String key = lat1 + "#" + lon1 + "#" + lat2 + "#" + lon2 + "#" + draft + "#" + useRivers + "#" + useInshore + "#" + usePredefinedPriorities + "#" + height;

                    ArrayList<LatLonPoint.Double> tList = new ArrayList<>();
                    if (cache.containsKey(key)) {
                        tList = cache.get(key);
                    }
                    else {
                        // getRoute fills tList and reports success. On failure nothing is cached,
                        // and this leg adds only whatever points tList holds, if any.
                        if (ServerConnection.getRoute(lat1, lon1, lat2, lon2, draft, useInshore, height, useRivers, usePredefinedPriorities, tList))
                            cache.put(key, tList);
                        else
                            System.out.println("Unable to calcualte route");
                    }

                    double distance = 0d;
                    for (int j = 0; j < tList.size(); j++) {
                        LatLonPoint.Double llp = tList.get(j);
                        if (j != 0) {
                            // LatLonPoint.distance gives the angle between points in radians, and
                            // fromRadians turns it into nautical miles along the great circle.
                            distance += l.fromRadians(tList.get(j - 1).distance(llp));
                        }

                        // A waypoint's ETA is the previous departure plus distance / speed in
                        // hours. For example, 22 nm at 11 knots adds 2 h, or 7,200,000 ms.
                        long driveTime = (long)(((float) distance / avSpeed) * 3600000f);
                        long arrival = dep + driveTime;

                        // Distance from start is the total of earlier legs plus the distance along
                        // this leg so far.
                        WayPoint wp = new WayPoint(llp, total + distance, arrival);
                        currentRoute.add(wp);
                    }

                    total += distance;
                    long driveTime = (long)(((float) total / avSpeed) * 3600000f);
                    // Arrival is the start plus all hours at bay at earlier ports plus the total
                    // sailing time. With start 08:00, 2 h at port 1 and a 22 nm leg at 11 knots,
                    // this gives 08:00 + 2 h + 2 h = 12:00. With 1 h at port 2 and a 33 nm leg,
                    // port 3 is reached at 08:00 + 3 h + 55/11 h = 16:00.
                    final long arrival = startDate.getTime() + (long) hoursToAdd * 60 * 60 * 1000 + driveTime;
                    latLons.add(new LatLonPoint.Double(p2.getLat(), p2.getLon()));
                    Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            WeatherEntity we = StaticHelpFunctions.getForecastForPointAtTime(p2.getLat(), p2.getLon(), arrival);
                            if (we != null) {
                                sit.setWeatherReport(we);
                            }
                        }
                    };
                    new Thread(run).start();

                    // The next leg departs after this port's hours at bay: in the example above,
                    // 12:00 + 1 h = 13:00.
                    long departure = arrival + (long) hours * 60 * 60 * 1000;
                    dep = departure;

                    final double dist = distance;
                    final double tot = total;
                    final int in = i;
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            itineraryTable.getModel().setValueAt(sdf.format(new Date(arrival)), in, 3);
                            itineraryTable.getModel().setValueAt(sdf.format(new Date(departure)), in, 4);
                            itineraryTable.getModel().setValueAt(oneDigit.format(dist), in, 5);
                            itineraryTable.getModel().setValueAt(oneDigit.format(tot), in, 6);
                        }
                    });
                }

                // Running sum of hours at bay at the ports passed so far, used by the next
                // arrival.
                hoursToAdd += hours;
            }

            // Uses the final voyage total. For example, with total 55 nm a waypoint at 30 nm gets
            // 25 nm to destination.
            for (WayPoint wp : currentRoute) {
                double rest = total - wp.getDistanceFromStart();
                wp.setDistanceToDestination(rest);
            }

            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    voyageLayer.updateContext(currentRoute);
                    voyageLayer.doPrepare();
                    // A single port is only centred; two or more ports get a zoom that fits them
                    // all.
                    if (latLons.size() == 1)
                        mb.setCenter(latLons.get(0));
                    else {
                        adjust(latLons, mb);
                    }
                }
            });
        }

        // Posted even when the table is empty, so the port layer is redrawn with whatever pList
        // holds, possibly nothing.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                portLayer.updateContext(pList);
                portLayer.doPrepare();
            }
        });
    }

    /**
     * Shows the busy window over the frame, then runs calculateInternal on a one-shot Timer thread
     * so the event thread stays free. Quick repeated calls each get their own timer and queue on
     * the instance lock.
     */
    private void calculate() {
        BusyFrame.getInstance().setLocationRelativeTo(frame);
        BusyFrame.getInstance().validate();
        BusyFrame.getInstance().repaint();
        BusyFrame.getInstance().setVisible(true);

        final Timer t = new java.util.Timer();

        java.util.TimerTask task = new java.util.TimerTask() {
            @Override
            public void run() {
                try {
                    calculateInternal();
                } finally {
                    // Whether calculation succeeds or throws, the timer thread is cancelled and
                    // the busy window hidden on the event thread.
                    t.cancel();
                    SwingUtilities.invokeLater(() -> BusyFrame.getInstance().setVisible(false));
                }
            }
        };
        t.schedule(task, 0);
    }

    /**
     * Centres on the centroid of the line through the ports, using JTS x = longitude and y =
     * latitude. The zoom level is the highest OSM level at which every port projects inside the
     * bean's pixel rectangle. Only port positions are tested, not the route waypoints between
     * them.
     */
    private void adjust(ArrayList<LatLonPoint> latLons, MapBean bean) {
        Coordinate[] sArr = new Coordinate[latLons.size()];
        int index = 0;
        for (LatLonPoint llp : latLons) {
            sArr[index] = new Coordinate(llp.getLongitude(), llp.getLatitude());
            index++;
        }

        GeometryFactory factory = new GeometryFactory();
        com.vividsolutions.jts.geom.Point center = (factory.createLineString(sArr)).getCentroid();
        OSMMapTileCoordinateTransform transform = new OSMMapTileCoordinateTransform();

        // The 5000 starting scale is replaced in the loop below. Only the centre and the bean's
        // pixel size carry over.
        Mercator proj = new Mercator(new LatLonPoint.Double(center.getY(), center.getX()), 5000f, bean.getWidth(), bean.getHeight());

        Coordinate[] bounds = new Coordinate[5];
        bounds[0] = new Coordinate(0, 0);
        bounds[1] = new Coordinate(proj.getWidth(), 0);
        bounds[2] = new Coordinate(proj.getWidth(), proj.getHeight());
        bounds[3] = new Coordinate(0, proj.getHeight());
        bounds[4] = new Coordinate(0, 0);
        // Closed ring over pixel space, from (0,0) to (width,height), that the projected ports
        // must fit in.
        Polygon screen = factory.createPolygon(bounds);

        // Step out from the closest zoom level until every port fits on screen
        for (int i = 19; i >= 0; i--) {
            float scale = transform.getScaleForZoom(i);
            proj.setScale(scale);
            Coordinate[] cArr = new Coordinate[latLons.size()];
            index = 0;
            for (LatLonPoint llp : latLons) {
                Point2D p2d = proj.forward(llp);
                cArr[index] = new Coordinate(p2d.getX(), p2d.getY());
                index++;
            }

            LineString sline = factory.createLineString(cArr);
            // covers accepts points lying on the edge, so a port exactly at the border counts as
            // visible. If no level fits, the loop ends with level 0's scale.
            if (screen.covers(sline))
                break;
        }

        // Applies the centre and the last scale tried to the live map.
        bean.setCenter(proj.getCenter().getLatitude(), proj.getCenter().getLongitude());
        bean.setScale(proj.getScale());
    }

    /**
     * Removes the port at the selected row; the row and list indices match because the table is
     * single-selection and unsorted.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {
        if (itineraryTable.getSelectedRow() != -1) {
            selectedPorts.remove(itineraryTable.getSelectedRow());
            setItinerary(selectedPorts);
            calculate();
        }
    }

    /**
     * The first row cannot move up. The selection is read again after the removal, but it still
     * names the old row because the table is rebuilt only afterwards, so row 2 moves to index 1.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        if (itineraryTable.getSelectedRow() != -1 && itineraryTable.getSelectedRow() != 0) {
            Port p = selectedPorts.remove(itineraryTable.getSelectedRow());
            selectedPorts.add(itineraryTable.getSelectedRow() - 1, p);
            setItinerary(selectedPorts);
            calculate();
        }
    }

    /**
     * The last row cannot move down. Row 1 is removed and reinserted at index 2, with the same
     * reliance on the selection holding until setItinerary.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        if (itineraryTable.getSelectedRow() != -1 && itineraryTable.getSelectedRow() != selectedPorts.size() - 1) {
            Port p = selectedPorts.remove(itineraryTable.getSelectedRow());
            selectedPorts.add(itineraryTable.getSelectedRow() + 1, p);
            setItinerary(selectedPorts);
            calculate();
        }
    }

    /**
     * Hides rather than disposes, so reopening shows the same state.
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        frame.setVisible(false);
    }

    /**
     * Keeps the itinerary pane at 30% of the panel's height, for example 210 px of 700. The
     * balloon is hidden because its position would no longer match the map.
     */
    private void formComponentResized(ComponentEvent evt) {
        int height = (int) (this.getHeight() * 0.3);
        itineraryPanel.setPreferredSize(new Dimension(200, height));
        if (bt != null)
            bt.setVisible(false);
    }

    /**
     * Recalculates with the current spinners and checkboxes, reusing cached legs whose key is
     * unchanged.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        calculate();
    }

    private JPanel itineraryPanel;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    /**
     * Holds Port objects only, filled by fillUpPorts and read on Enter.
     */
    private JComboBox<Port> jComboBox1;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JMenu jMenu1;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    /**
     * Average speed; the departure date, draft and height spinners follow, in that order.
     */
    private JSpinner jSpinner1;
    private JSpinner jSpinner2;
    private JSpinner jSpinner3;
    private JSpinner jSpinner4;
    /**
     * Mirrors selectedPorts row for row; column 1 holds the Port objects themselves.
     */
    private JXTable itineraryTable;
    private JPanel mapBgrPanel;
    private JPanel settingsPanel;
    // End of variables declaration
    // </editor-fold>
}
