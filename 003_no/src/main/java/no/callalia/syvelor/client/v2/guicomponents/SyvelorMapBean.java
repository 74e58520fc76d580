package no.callalia.syvelor.client.v2.guicomponents;

import bibliothek.gui.dock.common.DefaultMultipleCDockable;

import com.bbn.openmap.Layer;
import com.bbn.openmap.LayerHandler;
import com.bbn.openmap.MapBean;
import com.bbn.openmap.MapHandler;
import com.bbn.openmap.MouseDelegator;
import com.bbn.openmap.dataAccess.mapTile.MapTileFactory;
import com.bbn.openmap.dataAccess.mapTile.OSMMapTileCoordinateTransform;
import com.bbn.openmap.dataAccess.mapTile.StandardImagePreparer;
import com.bbn.openmap.dataAccess.mapTile.StandardMapTileFactory;
import com.bbn.openmap.dataAccess.shape.EsriIconPoint;
import com.bbn.openmap.dataAccess.shape.EsriPoint;
import com.bbn.openmap.dataAccess.shape.EsriPointList;
import com.bbn.openmap.event.DistanceMouseMode;
import com.bbn.openmap.event.OMMouseMode;
import com.bbn.openmap.event.PanEvent;
import com.bbn.openmap.gui.EmbeddedNavPanel;
import com.bbn.openmap.gui.EmbeddedScaleDisplayPanel;
import com.bbn.openmap.gui.OverlayMapPanel;
import com.bbn.openmap.image.BufferedImageHelper;
import com.bbn.openmap.layer.DrawingToolLayer;
import com.bbn.openmap.layer.GraticuleLayer;
import com.bbn.openmap.layer.daynight.DayNightLayer;
import com.bbn.openmap.layer.imageTile.MapTileLayer;
import com.bbn.openmap.layer.imageTile.MapTileUtilLayer;
import com.bbn.openmap.omGraphics.DrawingAttributes;
import com.bbn.openmap.omGraphics.EditableOMGraphic;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMLine;
import com.bbn.openmap.omGraphics.OMList;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.OMRect;
import com.bbn.openmap.omGraphics.OMText;
import com.bbn.openmap.omGraphics.event.EOMGEvent;
import com.bbn.openmap.plugin.esri.EsriLayer;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.ProjMath;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.ProjectionStack;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.bbn.openmap.tools.drawing.EditToolLoader;
import com.bbn.openmap.tools.drawing.OMDrawingTool;
import com.bbn.openmap.tools.drawing.OMDrawingToolMouseMode;
import com.bbn.openmap.tools.drawing.OMLineLoader;
import com.bbn.openmap.tools.drawing.OMPointLoader;
import com.bbn.openmap.tools.drawing.OMPolyLoader;
import com.bbn.openmap.tools.drawing.OMRectLoader;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.TexturePaint;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.entities.Property;
import no.callalia.syvelor.client.v2.layers.AreaLayer;
import no.callalia.syvelor.client.v2.layers.ExternalGraphicsLayer;
import no.callalia.syvelor.client.v2.layers.LayerConfig;
import no.callalia.syvelor.client.v2.layers.LiveResourceLayer;
import no.callalia.syvelor.client.v2.layers.LiveTextLayer;
import no.callalia.syvelor.client.v2.layers.LiveVesselLayer;
import no.callalia.syvelor.client.v2.layers.SelectedLayerConfig;
import no.callalia.syvelor.client.v2.layers.SyvelorLayerHandler;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.v2.modules.ValueInformation;
import no.syvelor.external.openmap.PlugInLayer;
import no.syvelor.external.openmap.WMSPlugIn;

/**
 * The SyvelorMapBean class makes up the bulk of the displaying
 * map objects in Syvelor. The mapping frame utilizes OpenMaps as a base but
 * extended and customized to provide for the specific requirements of Syvelor.
 * 
 */
public class SyvelorMapBean extends JPanel {

    // Global/static variables for handling right click and selected
    // vessel - must be accessible from all classes.
    public static AISEntity currentRightClickedVessel = null;

    /**
     * Dockable window that hosts this bean, as set by the owner; this class only stores it and
     * hands it back.
     */
    private DefaultMultipleCDockable parentReference;
    /**
     * Taken from System.nanoTime() at construction and compared with the id of
     * SyvelorV2.SELECTED_MAP_BEAN, so a click can tell whether it landed on a map other than the
     * selected one.
     */
    private long idOfBean;
    /**
     * Created on the event dispatch thread inside createMapBean and null before that; it supplies
     * the MapHandler and MapBean, and setActiveMapBean paints the selection border on it.
     */
    private OverlayMapPanel mp;
    /**
     * Area polygon currently highlighted because the mouse is over it, or null; every path that
     * clears the highlight calls setAreaPolygonToDefaultState first, which needs this to be
     * non-null, and then sets it back to null.
     */
    private OMPoly mouseOverAreaPoly;

    // Instance variables
    private boolean isFirstBean;
    /**
     * When true the bean is kept out of the docking layout, so createMapBean skips registering it
     * through SyvelorV2.addMapDockable.
     */
    private boolean isExternal;
    /**
     * Column name to value text of the shape record selected last; the shape layers' select()
     * fills it and jList1ValueChanged reads it to show the value of the chosen column.
     */
    private HashMap<String, String> currentMapOfData = new HashMap<>();
    /**
     * clickID counts clicks handled by the default mouse mode; a shape layer's select() only
     * proceeds while clickID is ahead of clickIDVerified and then catches clickIDVerified up, so
     * one click fills the object-information window at most once even when several shape layers
     * are asked to select.
     */
    private long clickID = 0;
    private long clickIDVerified = 0;
    /**
     * Same object as this; the anonymous classes and lambdas below use it where this would name
     * the inner object.
     */
    private SyvelorMapBean currentInstance;
    /**
     * Written by the creation thread as the last step of createMapBean and read from other
     * threads, hence volatile; it stays false if creation threw.
     */
    private volatile boolean initialized = false;
    private boolean movedToFrame = false;
    private MapBeanFrame externalFrame;
    /**
     * Used only to turn a projection into an OSM tile zoom level and back into that level's scale,
     * so every zoom change lands on a tile-aligned scale.
     */
    private final OSMMapTileCoordinateTransform trans = new OSMMapTileCoordinateTransform();

    // OpenMap variables
    private DayNightLayer dnLayer;
    private GraticuleLayer graticuleLayer;
    /**
     * Tile utility layer; it is created hidden and switched through setMapTileUtilLayerVisible.
     */
    private MapTileUtilLayer mtul;
    private MapHandler mapHandler;
    private MapBean mapBean;
    private MouseDelegator mouseDelegator;
    private String tabName;
    private DistanceMouseMode distanceMouseMode;
    private OMMouseMode omMouseMode;
    private OMDrawingToolMouseMode drawingToolMouseMode;
    private LayerHandler layerHandler;
    private OMDrawingTool drawingTool;
    private ProjectionStack projectionStack;
    private DrawingToolLayer drawLayer;
    private LiveVesselLayer vesselLayer;
    private LiveTextLayer textLayer;
    private LiveResourceLayer resourceLayer;
    private ExternalGraphicsLayer externalGraphicsLayer;
    private AreaLayer areaLayer;
    /**
     * Gate for area interaction: while false, the hover and click helpers return at once without
     * looking at the area layer.
     */
    private boolean areaLayerVisible = false;

    /**
     * Projection passed to create(); createMapBean applies it to the MapBean and then snaps its
     * scale to a tile zoom level.
     */
    private Projection mapProjection;

    private ImageIcon overviewMapImage;

    /**
     * MMSIs ctrl-clicked into this bean's multi-selection; key and value are the same number, so
     * the map serves as a set.
     */
    private HashMap<Integer, Integer> mapSelectedHash = new HashMap<>();

    // variables declaration - do not modify//GEN-BEGIN:variables

    private JButton jButton1;
    private JList jList1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane3;
    private JSplitPane jSplitPane1;
    private JTextPane jTextPane1;
    /**
     * Separate window with a column-name list on the left and an HTML text pane on the right,
     * showing the attribute record of the last selected shape feature.
     */
    private JFrame objectInfoFrame;

    // End of variables declaration//GEN-END:variables

    public SyvelorMapBean()
    {
        // Only the object-information window is built here; the map itself is built later by
        // create(), so every map field stays null until then.
        initComponents();
        idOfBean = System.nanoTime();
        currentInstance = this;
        // Packed once here so the first setLocationRelativeTo call positions the frame by its
        // laid-out size.
        objectInfoFrame.pack();
        StaticHelpFunctions.setDefaultFrameImages(objectInfoFrame);
    }

    public void setParentReference(DefaultMultipleCDockable parentReference)
    {
        this.parentReference = parentReference;
    }

    public DefaultMultipleCDockable getParentReference()
    {
        return parentReference;
    }

    /**
     * True when the MMSI was ctrl-clicked into this bean's multi-selection and not toggled off
     * since; a ctrl-click on empty map in the vessel layer clears the whole set.
     */
    public boolean isVesselInSelectedMap(int mmsi)
    {
        return mapSelectedHash.containsKey(mmsi);
    }

    /**
     * Indicate whether the specified map bean is active. This updates the color
     * of the border around the map bean
     *
     * @param active         Boolean indicating whether the bean should be selected
     *                       or not
     * @param clearOthers    Whether the selection of all map beans should be
     *                       cleared first.
     */
    public void setActiveMapBean(boolean active, boolean clearOthers)
    {
        // Border width grows with ServerConnection.SYSTEM_DPI: above 200 it is 3 px, above 100 it
        // is 2 px, otherwise 1 px; for example 144 DPI gives 2 px.
        int borderSize = 1;
        if (ServerConnection.SYSTEM_DPI > 200) {
            borderSize = 3;
        } else if (ServerConnection.SYSTEM_DPI > 100) {
            borderSize = 2;
        }
        // Runs before this bean's own border is set, so clearing every bean's selection does not
        // undo the border applied below.
        if (clearOthers) {
            SyvelorV2.getInstance().clearAllBeansSelection();
        }
        // Red marks the active bean and dark grey an inactive one, both drawn with the same width.
        if (active) {
            mp.setBorder(new LineBorder(Color.RED, borderSize));
        } else {
            mp.setBorder(new LineBorder(Color.DARK_GRAY, borderSize));
        }
    }

    /**
     * Stores the parameters and returns at once while the map is built on another thread, so
     * callers must wait for isInitialized() before using anything that touches mapBean,
     * layerHandler or the layers.
     */
    public void create(String nameOfLocation, Projection projection, boolean isFirstBean, boolean isExternal)
    {
        tabName = nameOfLocation;
        mapProjection = projection;
        this.isFirstBean = isFirstBean;
        this.isExternal = isExternal;
        // createMapBean blocks on SwingUtilities.invokeAndWait, which throws when called on the
        // event dispatch thread, so it runs on a fresh thread instead.
        Runnable createMapThread = () -> {
            createMapBean();
            // createMapBean catches its own exceptions, so this notification is also sent when
            // construction failed part way.
            if (isFirstBean) {
                // Only perform additional business logic for the initial MapBean
                // component
                SyvelorV2.getInstance().firstMapBeanFinishedLoading();
            }
        };
        new Thread(createMapThread).start();
    }

    /** Sets a center projection and scale on the map bean */
    public void centerAndScaleProjection(LatLonPoint newCenter, float scale)
    {
        // The requested scale only serves to pick a zoom level: the transform finds the level for
        // the resulting projection, and the scale is then replaced by that level's exact scale.
        mapBean.setCenter(newCenter);
        mapBean.setScale(scale);
        int zoomLevel = trans.getZoomLevelForProj(mapBean.getProjection());
        mapBean.setScale(trans.getScaleForZoom(zoomLevel));
    }

    /**
     * Builds the whole map in a fixed order: panel and live layers, MapHandler helpers, mouse
     * modes, drawing tool, fixed layers, configured layers, key bindings and finally activation.
     * The drawing tool is created inside the second invokeAndWait, so that block must finish
     * before its loaders are set further down. Any exception is printed and leaves initialized
     * false.
     */
    private void createMapBean()
    {

        try {
            // Component creation and docking registration go to the event dispatch thread, and
            // invokeAndWait makes sure mp exists before getMapHandler and getMapBean are called on
            // it below.
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run()
                {
                    mp = new OverlayMapPanel();
                    add(mp, BorderLayout.CENTER);
                    if (!isExternal) {
                        // Only add mapbeans used as normal dockable windows
                        SyvelorV2.getInstance().addMapDockable(tabName, currentInstance);
                    }
                }
            });

            // setup Viewable vessel layer
            vesselLayer = new LiveVesselLayer(this);
            textLayer = new LiveTextLayer(this);
            resourceLayer = new LiveResourceLayer();
            externalGraphicsLayer = new ExternalGraphicsLayer();
            // The layers are only constructed here; they take part in the map once they are added
            // to the MapHandler further down.
            areaLayer = new AreaLayer();

            // Obtain references to common Objects later used for handling
            // mouse,layer and etc
            mapHandler = mp.getMapHandler();
            mapBean = mp.getMapBean();
            // A plain listener on the MapBean, independent of the active mouse mode, that makes
            // this bean the selected one whenever it is clicked.
            mapBean.addMouseListener(new MouseListener() {
                @Override
                public void mouseClicked(MouseEvent e)
                {
                    // Select correct map on click.
                    if (SyvelorV2.SELECTED_MAP_BEAN != null) {
                        // Nothing happens when this bean is already the selected one or when no
                        // bean is selected yet.
                        if (idOfBean != SyvelorV2.SELECTED_MAP_BEAN.getIdOfBean()) {
                            // The active mouse mode ID is read from the old selection before
                            // setActiveMapBeanConfiguration runs and then applied to
                            // SELECTED_MAP_BEAN afterwards, so the user keeps the same tool when
                            // switching maps.
                            String mmm = SyvelorV2.getInstance().SELECTED_MAP_BEAN.getMouseDelegator().getActiveMouseModeID();
                            SyvelorV2.getInstance().SELECTED_MAP_BEAN.setActiveMapBean(false, false);
                            SyvelorV2.getInstance().setActiveMapBeanConfiguration(currentInstance);
                            SyvelorV2.getInstance().SELECTED_MAP_BEAN.getMouseDelegator().setActiveMouseModeWithID(mmm);
                            // Update the live vessel layer to set the map
                            // filter
                            // on the current map bean
                            SyvelorV2.getInstance().SELECTED_MAP_BEAN.getVesselLayer().update();
                        }
                    }
                }

                @Override
                public void mousePressed(MouseEvent e)
                {
                    // nothing by deliberate
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    // nothing by deliberate
                }

                @Override
                public void mouseEntered(MouseEvent e)
                {
                    // nothing by deliberate
                }

                @Override
                public void mouseExited(MouseEvent e)
                {
                    // nothing by deliberate
                }
            });

            // Remove outer border from the map panel.
            mapBean.setBorder(new EmptyBorder(0, 0, 0, 0));

            // Setup necessary mapHandlers
            projectionStack = new ProjectionStack();
            // Once in the MapHandler, the ProjectionStack records the map's projection history.
            mapHandler.add(projectionStack);
            mouseDelegator = new MouseDelegator();

            // Navigation and scale panels and the drawing tool are created on the event dispatch
            // thread; drawingTool is used later on this creation thread, and invokeAndWait
            // guarantees it is assigned by then.
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run()
                {
                    // Set the display scale and navigation panel - have to do it
                    // on the event
                    /// dispatch thread
                    EmbeddedScaleDisplayPanel esdp = new EmbeddedScaleDisplayPanel();
                    EmbeddedNavPanel np = new EmbeddedNavPanel();
                    // doPopup returning false keeps the drawing tool from showing its own popup
                    // menu while a graphic is edited.
                    drawingTool = new OMDrawingTool() {

                        protected boolean doPopup(int x, int y, List additionalOptions)
                        {
                            // Hiding standard popup menu on rectangle
                            // editor.
                            return false;
                        }

                    };
                    esdp.setVisible(true);
                    np.setVisible(true);
                    mapHandler.add(np);
                    mapHandler.add(esdp);

                }
            });
            // Layers added to the MapHandler later are listed by this handler, and moveLayerUp,
            // moveLayerDown, updateMapLayers and the visibility setters all work through it.
            layerHandler = new LayerHandler();
            mapHandler.add(layerHandler);
            mapHandler.add(mouseDelegator);

            // Creating location measurement mouse mode
            distanceMouseMode = new DistanceMouseMode(false, SyvelorV2.getInstance().getInformationDelegator()) {
                @Override
                public void mouseClicked(MouseEvent e)
                {
                    // The distance tool keeps its normal click handling; a right click
                    // additionally opens the application popup at the click position.
                    super.mouseClicked(e);
                    if (e.getButton() == MouseEvent.BUTTON3) {
                        SyvelorV2.getInstance().setRightClickPopUpMenuVisible(e.getX(), e.getY());
                        return;
                    }

                }

                // Wheel zoom moves one tile zoom level per event whatever the rotation amount: a
                // negative rotation zooms in up to level 19, any other value zooms out down to
                // level 0, and each step snaps to that level's scale. Only events whose source is
                // a MapBean are handled.
                public void mouseWheelMoved(MouseWheelEvent e)
                {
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
            // The unit setting is matched without regard to case; any text other than the three
            // names leaves kilometres, the same result as the explicit Kilometers case.
            String unitOfM = ServerConnection.MAP_DISTANCE_VALUE;
            Length l = Length.KM;
            if (unitOfM.equalsIgnoreCase("Nautical Miles")) {
                l = Length.NM;
            } else if (unitOfM.equalsIgnoreCase("Meters")) {
                l = Length.METER;
            } else if (unitOfM.equalsIgnoreCase("Kilometers")) {
                l = Length.KM;
            }

            distanceMouseMode.setUnit(l);
            mapHandler.add(distanceMouseMode);

            // Setting the "default" mouse mode
            omMouseMode = new OMMouseMode() {
                // Right-button drag state for moving free-drawing labels: rmousedown marks the
                // press, t holds the grabbed label, and offX and offY hold the pointer's offset
                // from the label's anchor in screen pixels.
                private boolean rmousedown = false;
                double offX, offY = 0;
                private OMText t;

                @Override
                public void mouseMoved(MouseEvent e)
                {
                    // After the base class handles the move, hover checks are skipped while a free
                    // drawing or an area is being placed; otherwise the helpers run in the order
                    // text, vessel, resource, external, area, and the first that reports a hit
                    // ends the handler.
                    super.mouseMoved(e);

                    // Stop to check if actively placing drawing elements
                    if (SyvelorV2.CURRENT_FREE_DRAWING != null) {
                        return;
                    }

                    // Stop if actively placing areas
                    if (SyvelorV2.CURRENT_AREA_GRAPHICS != null) {
                        return;
                    }

                    // Is mouse top of text?
                    if (mouseMovedOnObjectInLiveTextLayer(e.getX(), e.getY())) {
                        return;
                    }

                    // Is mouse on top of vessel icon?
                    if (mouseMovedOnObjectInVesselLayer(e.getX(), e.getY())) {
                        return;
                    }

                    // Is mouse on top of resource object
                    if (mouseMovedOnObjectInResourceLayer(e.getX(), e.getY())) {
                        return;
                    }

                    // Is mouse on top of external object
                    if (mouseMovedOnObjectInExternalLayer(e.getX(), e.getY())) {
                        return;
                    }

                    // Is mouse on top of an area?
                    if (mouseMovedOnObjectInAreaLayer(e.getX(), e.getY(), e.isControlDown())) {
                        return;
                    }

                    // Reset of color for mouse over location for none of the
                    // above
                    if (mouseOverAreaPoly != null) {
                        // Set the previous location back to normal
                        setAreaPolygonToDefaultState();
                        // With nothing under the mouse, an area that is still highlighted is
                        // restored and the layer redrawn so the highlight does not linger.
                        areaLayer.doPrepare();
                        mouseOverAreaPoly = null;
                    }
                }

                @Override
                public void mousePressed(MouseEvent e)
                {
                    super.mousePressed(e);
                    // Any button other than the right one clears t, so a later release cannot move
                    // a label grabbed by an earlier press.
                    if (e.getButton() == MouseEvent.BUTTON3) {
                        rmousedown = true;
                        // Looks for a text graphic within 5 pixels; only an OMText carrying an
                        // "fde" attribute, a free-drawing label, can be dragged.
                        OMGraphic selectedOM = textLayer.getList().findClosest(e.getX(), e.getY(), 5);

                        if (selectedOM != null) {
                            if (selectedOM instanceof OMText) {
                                final OMText t_ = (OMText) selectedOM;
                                if (t_.getAttributes() != null && t_.getAttributes().containsKey("fde")) {
                                    Point2D p = textLayer.getProjection().forward(new LatLonPoint.Double(t_.getLat(), t_.getLon()));
                                    // Offsets are measured from the label's projected anchor; x is
                                    // pointer minus anchor while y is anchor minus pointer, and
                                    // mouseReleased undoes them with matching signs.
                                    offX = e.getX() - p.getX();
                                    offY = p.getY() - e.getY();
                                    t = t_;
                                } else {
                                    t = null;
                                }
                            } else {
                                t = null;
                            }
                        } else {
                            t = null;
                        }
                    } else {
                        t = null;
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    super.mouseReleased(e);
                    if (e.getButton() == MouseEvent.BUTTON3) {

                        // Only a release that follows a right press on a draggable label moves
                        // anything.
                        if (rmousedown && t != null) {
                            // Keeps the grab offset: for anchor (100, 200) and a press at (110,
                            // 190), offX and offY are both 10; a release at (150, 250) gives
                            // screen point (140, 260), moving the anchor by the same (40, 60) as
                            // the pointer, and that point is then inverted to latitude and
                            // longitude.
                            LatLonPoint llp = resourceLayer.getProjection().inverse(new Point2D.Double(e.getX() - offX, e.getY() + offY));
                            FreeDrawingEntity fde = (FreeDrawingEntity) t.getAttributes().get("fde");
                            ArrayList<Property> props = new ArrayList<>();

                            Property propertyToAdd1 = new Property("Display Information", "" + llp.getLatitude(), "preflat");
                            Property propertyToAdd2 = new Property("Display Information", "" + llp.getLongitude(), "preflon");

                            // The entity's flattened properties are turned back into Property
                            // objects; any stored preferred-position fields are left out because
                            // fresh ones are appended if the user agrees.
                            Iterator it = fde.getProperties().keySet().iterator();
                            Vector<ValueInformation> aList = new Vector<>();
                            while (it.hasNext()) {
                                String field = (String) it.next();
                                String value = fde.getProperties().get(field);
                                if (!field.contains("preflat") && !field.contains("preflon")) {
                                    ValueInformation vi = new ValueInformation(field, value);
                                    aList.add(vi);
                                }
                            }
                            // Sorted with ValueInformation's natural ordering; the heading pass
                            // below relies on each "[HEADING]" entry coming before the fields of
                            // its category in that order.
                            Collections.sort(aList);

                            // Swap out the headings with key values
                            String parentHeader = " Undefined";
                            // parentHeader starts as " Undefined" for fields seen before any
                            // heading; it has no ")", so the later substring from indexOf(")") +
                            // 2, that is -1 + 2 = 1, drops the leading space and leaves
                            // "Undefined".
                            ArrayList<ValueInformation> nList = new ArrayList<>();
                            for (int i = 0; i < aList.size(); i++) {
                                ValueInformation vi = aList.get(i);
                                // A value of "[HEADING]" marks a category row as
                                // formatAndUpdateProperties writes it; it switches the current
                                // header and is not kept as a field itself.
                                if (vi.getValue().equals("[HEADING]")) {
                                    parentHeader = vi.getField();
                                } else {
                                    nList.add(vi);
                                }
                                vi.setHeader(parentHeader);
                            }
                            // Strips the "N) " prefix that formatAndUpdateProperties adds: for
                            // header "3) Display" indexOf(")") is 1, so substring(3) yields
                            // "Display", and a field "4) color" likewise yields "color".
                            for (int i = 0; i < nList.size(); i++) {

                                ValueInformation vi = nList.get(i);
                                // Always have to reverse the effect of the above
                                /// conversion
                                Property prop = new Property(vi.getHeader().substring(vi.getHeader().indexOf(")") + 2), vi.getValue(), vi.getField().substring(vi.getField().indexOf(")") + 2));
                                props.add(prop);
                            }

                            // Check whether the user wants to update the resource
                            /// information
                            int value = JOptionPane.showConfirmDialog(currentInstance, "Update preferred text location for resource?", "Update resource properties", JOptionPane.YES_NO_OPTION);
                            // Only on YES are the new preferred latitude and longitude appended,
                            // the entity's properties rewritten and the maps refreshed; NO leaves
                            // the entity unchanged.
                            if (value == JOptionPane.YES_OPTION) {
                                props.add(propertyToAdd1);
                                props.add(propertyToAdd2);
                                // The appended preferred-position properties come last in the
                                // list, so they receive the highest numbers in the rebuilt keys.
                                formatAndUpdateProperties(props, fde);
                                SyvelorV2.getInstance().updateResourcesOnAllMapBeans();

                                // The server update and the re-read of the drawing list run on
                                // their own thread, so the event thread is not held while they
                                // work and the local change is already visible.
                                Runnable run = new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        ServerConnection.changeCustomDrawingObject(fde);
                                        ServerConnection.readCustomDrawingList();
                                    }
                                };

                                new Thread(run).start(); 
                            }
                        }

                        // Drag state is cleared on every right release, whether or not a label
                        // moved.
                        t = null;
                        rmousedown = false;
                    }
                }

                @Override
                public void mouseClicked(MouseEvent e)
                {

                    // Stop to check if actively placing drawing elements
                    if (SyvelorV2.CURRENT_FREE_DRAWING != null) {
                        return;
                    }

                    // Stop if actively placing areas
                    if (SyvelorV2.CURRENT_AREA_GRAPHICS != null) {
                        return;
                    }

                    // Keep track of clicks in order to avoid future hits for
                    /// areas
                    clickID++;
                    // The early returns above leave clickID unchanged while drawings or areas are
                    // being placed; past them each click has just incremented it, which is what
                    // lets a shape layer select once per click.
                    super.mouseClicked(e);
                    // Right clicks open the popup and are not passed on to any layer.
                    if (e.getButton() == MouseEvent.BUTTON3) {
                        SyvelorV2.getInstance().setRightClickPopUpMenuVisible(e.getX(), e.getY());
                        return;
                    }

                    // Is an object from LiveTextLayer involved?
                    if (mouseClickedOnLiveTextLayer(e.getX(), e.getY(), e.getClickCount(), e.isControlDown())) {
                        return;
                    }

                    // Is object a part of the vesselLayer
                    if (mouseClickedOnObjectInVesselLayer(e.getX(), e.getY(), e.getClickCount(), e.isControlDown())) {
                        return;
                    }

                    // Is object part of resource layer?
                    if (mouseClickedOnObjectInResourceLayer(e.getX(), e.getY(), e.getClickCount(), e.isControlDown())) {
                        return;
                    }

                    // Is object belonging to external resource layer?
                    if (mouseClickedOnObjectInExternalResourceLayer(e.getX(), e.getY())) {
                        // No point in continue checking.
                        return;
                    }

                    // Otherwise check the area layer
                    mouseClickedOnObjectInAreaLayer(e.getX(), e.getY(), e.isControlDown(), e.isShiftDown());

                }

                // Same one-level wheel zoom as in the distance mode, with the same limits of 0 and
                // 19.
                public void mouseWheelMoved(MouseWheelEvent e)
                {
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
            // Status text from this mode goes to the shared information delegator, and the mode is
            // made active so it is the tool a new map starts with.
            omMouseMode.setInfoDelegator(SyvelorV2.getInstance().getInformationDelegator());
            mapHandler.add(omMouseMode);
            mouseDelegator.setActive(omMouseMode);

            // Adding a drawing tool

            EditToolLoader[] loaders = new EditToolLoader[4];
            // Rectangle, polygon, point and line loaders decide which graphic types drawingTool
            // can create and edit; canEdit during area editing depends on the polygon loader being
            // present.
            loaders[0] = new OMRectLoader();
            loaders[1] = new OMPolyLoader();
            loaders[2] = new OMPointLoader();
            loaders[3] = new OMLineLoader();
            drawingTool.setLoaders(loaders);

            // Adding custom drawing tool mouse mode
            drawingToolMouseMode = new OMDrawingToolMouseMode(drawingTool) {
                @Override
                public void mouseClicked(MouseEvent e)
                {
                    // Redraws the drawing layer after each click so free-drawing edits show at
                    // once.
                    super.mouseClicked(e);
                    // Refresh freedrawings
                    drawLayer.doPrepare();
                }

                @Override
                public void mouseMoved(MouseEvent e)
                {
                    super.mouseMoved(e);

                    // While the drawing mode is active, the pointer's latitude and longitude are
                    // shown on the information labels.
                    com.bbn.openmap.proj.coords.LatLonPoint.Double llp = (LatLonPoint.Double) mapBean.getProjection().inverse(e.getPoint());
                    String out = "Lat, Lon (" + llp.getLatitude() + ", " + llp.getLongitude() + ")";

                    SyvelorV2.getInstance().getInformationDelegator().setAllLabels(out);
                }

            };

            // Links the tool and its mouse mode, then registers both with the MapHandler.
            drawingTool.setMouseMode(drawingToolMouseMode);
            mapHandler.add(drawingToolMouseMode);
            mapHandler.add(drawingTool);
            // Layer that holds graphics being drawn or edited; every drawingTool.edit call in this
            // class targets it.
            drawLayer = new DrawingToolLayer();
            drawLayer.setName("Drawing");

            // Setting up day night layer
            dnLayer = new DayNightLayer();
            // Day/night shading and the graticule start hidden and are switched through
            // setDayNightLayerVisible and setGraticuleLayerVisible.
            dnLayer.setVisible(false);

            // Setting up graticule layer
            graticuleLayer = new GraticuleLayer();
            graticuleLayer.setVisible(false);

            // Setting the projection
            mapBean.setProjection(mapProjection);

            // The area layer gets its reference to this bean before its first ContextUpdated call.
            areaLayer.setContainer(this);
            areaLayer.ContextUpdated();

            // Setting up the map tile util layer
            mtul = new MapTileUtilLayer();
            mtul.setName("MapTileUtilLayer");
            mtul.setVisible(false);

            // Adding the default layers to the map bean in order
            mapHandler.add(drawLayer);
            // The fixed layers are registered in this order, which sets their initial order in the
            // LayerHandler; configured layers are inserted later by updateMapLayers.
            mapHandler.add(resourceLayer);
            mapHandler.add(externalGraphicsLayer);
            mapHandler.add(areaLayer);
            mapHandler.add(vesselLayer);
            mapHandler.add(textLayer);
            mapHandler.add(dnLayer);
            mapHandler.add(graticuleLayer);

            // Runs after the LayerHandler holds the fixed layers, because it walks that list to
            // tell which configured layers already exist.
            updateMapLayers();

            // Need to set the scale of the projection to default value
            int zoomLevel = trans.getZoomLevelForProj(mapBean.getProjection());
            // Snaps the projection taken from mapProjection to the scale of the tile zoom level
            // that the transform picks for it.
            mapBean.setScale(trans.getScaleForZoom(zoomLevel));

            // Extended implementation of the pan mechanism in openmap
            mapBean.getInputMap(2).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "leftpan");
            // Arrow keys are bound to pan actions; the PanEvent value is the direction in degrees,
            // 0 for up, 90 for right, 180 for down and -90 for left.
            mapBean.getActionMap().put("leftpan", new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    mapBean.pan(new PanEvent(this, -90f));
                }
            });

            mapBean.getInputMap(2).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "rightpan");
            mapBean.getActionMap().put("rightpan", new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    mapBean.pan(new PanEvent(this, 90f));
                }
            });

            mapBean.getInputMap(2).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "uppan");
            mapBean.getActionMap().put("uppan", new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    mapBean.pan(new PanEvent(this, 0f));
                }
            });
            mapBean.getInputMap(2).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "downpan");
            mapBean.getActionMap().put("downpan", new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    mapBean.pan(new PanEvent(this, 180f));
                }
            });

            // The following code needs to be run on the event dispatch thread
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run()
                {
                    // Making the new bean the active configuration touches Swing state, so it runs
                    // on the event dispatch thread and is waited for before initialized is set.
                    SyvelorV2.getInstance().setActiveMapBeanConfiguration(currentInstance);
                }
            });
            // Set last so isInitialized() only reports true once every field above has been
            // assigned.
            initialized = true;

        } catch (Exception e) {
            // Output message if unable to create map bean for some reason.
            e.printStackTrace();
        }

    }

    /**
     * Flattens Property objects into the entity's string map with numbered keys: each new category
     * adds "N) category" mapped to "[HEADING]", then each property adds "N) key" mapped to its
     * value, with one counter for both. For category A with keys x and y, then B with z, the keys
     * are "0) A", "1) x", "2) y", "3) B" and "4) z". The counter keeps every key unique even when
     * categories share a field name.
     */
    private void formatAndUpdateProperties(ArrayList<Property> p, FreeDrawingEntity selectedFreeDrawing)
    {
        HashMap<String, String> temp = new HashMap<>();
        HashMap<String, String> properties = new HashMap<>();

        // Some conversion is needed to conform to default data structure
        int count = 0;
        for (int i = 0; i < p.size(); i++) {
            Property dProp = p.get(i);

            String category = dProp.getCategory();
            String field = dProp.getKey();

            String value = dProp.getValue();

            // First check for category
            if (!temp.containsKey(category)) {
                // temp serves only as a set of categories that already have a heading; a category
                // that shows up again later gets no second heading, even if other categories came
                // in between.
                temp.put(category, null);
                // Adding category header to properties as well

                String uField = count + ") " + category;
                String uValue = "[HEADING]";
                properties.put(uField, uValue);
                count++;
            }

            String uField = count + ") " + field;
            String uValue = value;

            properties.put(uField, uValue);
            count++;
        }
        // Replaces the entity's whole property map, so anything not in p is gone afterwards.
        selectedFreeDrawing.setProperties(properties);
    }

    public void setGraticuleLayerVisible(boolean visible)
    {
        // Switching goes through the LayerHandler, which manages which of its layers the MapBean
        // shows.
        layerHandler.turnLayerOn(visible, graticuleLayer);
    }

    public void setDayNightLayerVisible(boolean visible)
    {
        layerHandler.turnLayerOn(visible, dnLayer);
    }

    public void setMapTileUtilLayerVisible(boolean visible)
    {
        layerHandler.turnLayerOn(visible, mtul);
    }

    public boolean isMapTileUtilLayerVisible()
    {
        return mtul.isVisible();
    }

    public boolean isGraticuleLayerVisible()
    {
        return graticuleLayer.isVisible();
    }

    public boolean isDayNightLayerVisible()
    {
        return dnLayer.isVisible();
    }

    /**
     * Finds the first layer whose name equals layerName and moves it to its current index plus one
     * in the LayerHandler's list; a layer at index 3 goes to 4, and a name that matches nothing
     * changes nothing.
     */
    public void moveLayerUp(String layerName)
    {

        // Search for correct layer and move up in the list
        int index = 0;
        for (Layer layer : layerHandler.getLayerList()) {
            if (layer.getName().equals(layerName)) {
                layerHandler.moveLayer(layer, index + 1);
                break;
            }
            index++;
        }

    }

    /**
     * Same search as moveLayerUp but aims at the index minus one, so a layer at index 3 goes to 2
     * and one at index 0 is asked to move to -1.
     */
    public void moveLayerDown(String layerName)
    {

        // Search for correct layer and move down in the list
        int index = 0;
        for (Layer layer : layerHandler.getLayerList()) {
            if (layer.getName().equals(layerName)) {
                layerHandler.moveLayer(layer, index - 1);
                break;
            }
            index++;
        }
    }

    /**
     * Brings the configurable layers in line with SyvelorLayerHandler's selected list in three
     * steps. Existing WMS, WMTS and shape layers that are still selected get the new transparency
     * and a redraw, and deselected ones are removed; selected layers not yet present are built one
     * at a time on a single-thread executor; a separate thread then adds the finished layers in
     * submission order. The method returns before new layers appear, and any exception is printed.
     */
    public void updateMapLayers()
    {

        // Initialize all selectedMapLayers for the corresponding map bean - or
        // update
        // ValueSet based upon possible configuration changes

        try {

            // Layers are matched by name throughout, so two selected configs with the same name
            // count as one and the later one's transparency wins.
            Vector<SelectedLayerConfig> list = SyvelorLayerHandler.getInstance().getSelectedLayers();

            // Prepare a map of selected layers
            HashMap<String, SelectedLayerConfig> existingMap = new HashMap<>();
            HashMap<String, String> hitMap = new HashMap<>();

            // hitMap collects names found among existing layers; those are skipped when new layers
            // are built below.
            for (SelectedLayerConfig config : list) {
                existingMap.put(config.getName(), config);
            }

            // Iterate over all layers existing layerhandler and remove those
            // no longer
            // in selected list or update if transparency has changed
            for (Layer layer : layerHandler.getLayerList()) {

                // Only PlugInLayer, MapTileLayer and EsriLayer instances are matched against the
                // selection; layers of any other type are left alone.
                if (layer instanceof PlugInLayer) {
                    // Accounting for WMS layers
                    PlugInLayer cast = (PlugInLayer) layer;
                    // A still-selected layer keeps its instance and only has its transparency
                    // reapplied and a redraw requested.
                    if (existingMap.containsKey(cast.getName())) {
                        // In list - properties may have changed?
                        hitMap.put(cast.getName(), null);
                        cast.setTransparency(existingMap.get(cast.getName()).getTransparency());
                        cast.doPrepare();
                    } else {
                        // Not in list - has been deselected.
                        mapHandler.remove(layer);
                    }
                } else if (layer instanceof MapTileLayer) {
                    // Accounting for WMTS layers
                    MapTileLayer cast = (MapTileLayer) layer;
                    // Same handling for WMTS layers, except that a deselected one is disposed
                    // after it is removed from the MapHandler.
                    if (existingMap.containsKey(cast.getName())) {
                        // In list - properties may have changed?
                        hitMap.put(cast.getName(), null);
                        cast.setTransparency(existingMap.get(cast.getName()).getTransparency());
                        cast.doPrepare();
                    } else {
                        // Not in list - has been deselected.
                        mapHandler.remove(layer);
                        // Dispose of the removed layer
                        layer.dispose();
                    }
                } else if ((Object) layer instanceof EsriLayer) {

                    // Accounting for shape layers
                    EsriLayer cast = (EsriLayer) (Object) layer;
                    if (existingMap.containsKey(cast.getName())) {
                        // In list - properties may have changed?
                        hitMap.put(cast.getName(), null);
                        cast.setTransparency(existingMap.get(cast.getName()).getTransparency());
                        cast.doPrepare();
                    } else {
                        // Not in list - has been deselected.
                        mapHandler.remove(layer);
                    }
                }
            }

            // Setup threadpool
            ExecutorService executor = Executors.newSingleThreadExecutor();

            // Iterate over all layers in list to add the new ones
            ArrayList<Future> taskList = new ArrayList<>();

            // Only selected layers missing from hitMap are built; the config type "wms", "wmts" or
            // "shape", compared without regard to case, picks the kind, and any other type is
            // skipped.
            for (SelectedLayerConfig l : list) {
                String name = l.getName();
                if (!hitMap.containsKey(name)) {
                    final LayerConfig config = l.getConfig();

                    final float transparency = l.getTransparency();

                    // Only do this for layers not already loaded.
                    String type = config.getType();
                    if (type.equalsIgnoreCase("wms")) {
                        // WMS Layer
                        Callable<PlugInLayer> worker = new Callable<PlugInLayer>() {
                            @Override
                            public PlugInLayer call()
                            {

                                // Wraps a WMS plug-in configured from the layer's properties in a
                                // PlugInLayer, named after the selection so later calls can match
                                // it.
                                PlugInLayer layer = new PlugInLayer();
                                // Create actual plugin
                                WMSPlugIn wms = new WMSPlugIn();
                                wms.setProperties(config.getProperties());

                                layer.setPlugIn(wms);

                                layer.setName(name);
                                layer.setTransparency(transparency);
                                return layer;

                            }
                        };
                        // Futures are kept in submission order, which is also the order the layers
                        // are added in later.
                        taskList.add(executor.submit(worker));

                    } else if (type.equalsIgnoreCase("wmts")) {
                        // WMTS Layer
                        Callable<MapTileLayer> worker = new Callable<MapTileLayer>() {
                            @Override
                            public MapTileLayer call()
                            {
                                // Tile layer configured from the layer's properties; cacheSize is
                                // set to 12000 on those properties before they are applied.
                                MapTileLayer layer = new MapTileLayer();
                                Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
                                int tilesInMemory = (int) (screen.getWidth() * screen.height / 65536 * 3);
                                System.out.println(new java.util.Date(System.currentTimeMillis()).toString() + ": [INFO] Adding layer " + config.getName() + " with cache size " + tilesInMemory); 
                                config.getProperties().setProperty("cacheSize", "12000");
                                layer.setProperties(config.getProperties());

                                // A custom image preparer is installed only when the configuration
                                // lists colours to make transparent.
                                if (!config.getTransparentColors().isEmpty()) {
                                    // Create a transparent image preparer and add
                                    /// it.

                                    StandardImagePreparer iPreparer = new StandardImagePreparer() {
                                        // Empty tiles get no special handling from this preparer.
                                        public void prepareForEmptyTile(MapTileFactory factory)
                                        {

                                        }

                                        public BufferedImage preprocessImage(Image origImage, int imageWidth, int imageHeight) throws InterruptedException
                                        {
                                            BufferedImage im = null;
                                            // Images that are not already a BufferedImage are
                                            // redrawn into a TYPE_INT_ARGB buffer, which has an
                                            // alpha channel to edit.
                                            if (origImage instanceof BufferedImage) {
                                                im = (BufferedImage) origImage;
                                            } else {
                                                im = BufferedImageHelper.getBufferedImage(origImage, 0, 0, imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
                                            }
                                            // Im should be a buffered image by now.
                                            /// Perform color conversion
                                            if (im != null) {

                                                // Each configured colour is made transparent in
                                                // turn, every pass working on the previous pass's
                                                // result.
                                                for (Color color : config.getTransparentColors()) {
                                                    im = ServerConnection.toBufferedImage(ServerConnection.makeColorTransparent(im, color));
                                                }

                                            }

                                            return im;
                                        }
                                    };

                                    ((StandardMapTileFactory) (Object) layer.getTileFactory()).setTileImagePreparer(iPreparer);
                                }
                                // The name must equal the selection's name, since updateMapLayers
                                // finds existing layers by name.
                                layer.setName(name);
                                // Set the transparency of the layer
                                layer.setTransparency(transparency);

                                return layer;
                            }
                        };
                        taskList.add(executor.submit(worker));

                    } else if (type.equalsIgnoreCase("shape")) {
                        // Shape file, add a viewable shape file layer
                        Callable<EsriLayer> worker = new Callable<EsriLayer>() {
                            @Override
                            public EsriLayer call()
                            {

                                // Load shape file configuration
                                try {

                                    String file;

                                    boolean customImageIcon = false;
                                    ImageIcon image = null;

                                    // A custom point icon is used only when pointImageURL names a
                                    // file that exists on the local disk; otherwise points keep
                                    // the oval style.
                                    if (config.getProperties().containsKey("pointImageURL")) {
                                        file = config.getProperties().get("pointImageURL").toString();

                                        if (new File(file).exists()) {
                                            customImageIcon = true;
                                            image = (new ImageIcon(config.getProperties().getProperty("pointImageURL")));
                                        }
                                    }

                                    final ImageIcon pointImage = image;
                                    final boolean useCustomImageForPoint = customImageIcon;

                                    // Starts from a clone of the default attributes so the changes
                                    // below do not alter the shared default.
                                    DrawingAttributes da = DrawingAttributes.getDefaultClone();
                                    da.setPointOval(true);

                                    // fillColor and lineColor are six-digit hex strings parsed by
                                    // getRGB; the fill is drawn with alpha 100 out of 255.
                                    int[] fPaint = getRGB(config.getProperties().getProperty("fillColor"));
                                    da.setFillPaint(new Color(fPaint[0], fPaint[1], fPaint[2], 100));

                                    // An 8 by 8 image with one horizontal and one vertical line
                                    // through its middle in the fill colour, used as a repeating
                                    // cross pattern.
                                    BufferedImage bim = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
                                    Graphics2D g2 = bim.createGraphics();
                                    g2.setColor(new Color(fPaint[0], fPaint[1], fPaint[2]));
                                    g2.drawLine(0, 4, 8, 4);
                                    g2.drawLine(4, 0, 4, 8);
                                    // The texture anchor is an 8 by 8 rectangle at (5, 5), so the
                                    // cross repeats every 8 pixels, shifted off the origin.
                                    Rectangle2D r = new Rectangle2D.Double(5, 5, 8, 8);
                                    TexturePaint tp = new TexturePaint(bim, r);

                                    da.setFillPattern(tp);

                                    fPaint = getRGB(config.getProperties().getProperty("lineColor"));
                                    da.setLinePaint(new Color(fPaint[0], fPaint[1], fPaint[2]));
                                    // Point radius is a fifth of the table row height, truncated;
                                    // a row height of 25 gives 5.
                                    da.setPointRadius((int) (ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 0.2f));

                                    // Shape, attribute and spatial index paths become file URLs; a
                                    // missing property makes new File throw, and the catch below
                                    // then returns a null layer.
                                    final URL urlshape = new File(config.getProperties().getProperty("shapeFile")).toURI().toURL();
                                    final URL urlAtt = new File(config.getProperties().getProperty("attributeformat")).toURI().toURL();
                                    final URL urlSpatial = new File(config.getProperties().getProperty("spatialIndex")).toURI().toURL();

                                    // Anonymous EsriLayer that makes every graphic selectable and
                                    // highlightable, allows one select() per click and swaps plain
                                    // points for icons when a custom image is set.
                                    EsriLayer layer = new EsriLayer(name, urlAtt, urlshape, urlSpatial, da) {

                                        public boolean isSelectable(OMGraphic omg)
                                        {
                                            return true;
                                        }

                                        public boolean isHighlightable(OMGraphic omg)
                                        {
                                            return true;
                                        }

                                        @Override
                                        public void select(OMGraphicList list)
                                        {
                                            // Make sure that the click originated
                                            /// in the correct location (for
                                            /// multiple clicks)
                                            boolean select = false;

                                            // clickID belongs to the enclosing bean, so all shape
                                            // layers of this bean share the gate and only the
                                            // first select() for a click passes.
                                            if (clickID > clickIDVerified) {
                                                select = true;
                                                clickIDVerified = clickID;
                                            }
                                            if (!select) {
                                                return;
                                            }
                                            // The base selection runs before the information
                                            // window is filled.
                                            super.select(list);

                                            // Pop up the object info frame on the
                                            /// first location in the list
                                            if (!list.isEmpty()) {
                                                // Find out which element the selection
                                                /// is of, find the datarecord,
                                                /// stringify it and fill
                                                /// properties with corresponding
                                                /// values
                                                OMGraphic selectedOM = list.get(0);

                                                // Only the first graphic of the selection is
                                                // inspected, and only when it carries the shape
                                                // record index.
                                                if (selectedOM != null && selectedOM.getAttributes() != null) {
                                                    if (selectedOM.getAttributes().containsKey("SHAPE_INDEX_ATTRIBUTE")) {
                                                        // Shape graphic - pull out
                                                        /// datarecord...
                                                        int index = (Integer) selectedOM.getAttributes().get("SHAPE_INDEX_ATTRIBUTE");

                                                        // record
                                                        List<Object> listOfData = getModel().getRecord(index);

                                                        Vector columnNames = new Vector();

                                                        // The previous record's values are dropped before
                                                        // the new column values are stored under their
                                                        // column names.
                                                        currentMapOfData.clear();
                                                        for (int j = 0; j < listOfData.size(); j++) {
                                                            String cName = getModel().getColumnName(j);
                                                            columnNames.add(cName);
                                                            String dataValue = listOfData.get(j).toString();
                                                            currentMapOfData.put(cName, dataValue);
                                                        }

                                                        // Setting properties in the
                                                        /// inspection window
                                                        int selIn = jList1.getSelectedIndex();
                                                        // The list shows column names; choosing one shows
                                                        // its value from currentMapOfData.
                                                        jList1.setListData(columnNames);

                                                        // Restore selection

                                                        if (selIn != -1) {
                                                            // Restores the previously selected row position so
                                                            // the same column stays shown when moving between
                                                            // features.
                                                            jList1.setSelectedIndex(selIn);
                                                        }

                                                        // The frame is placed relative to the map only when
                                                        // it is not already showing, so a window the user
                                                        // has moved stays where it is.
                                                        if (!objectInfoFrame.isVisible()) {
                                                            objectInfoFrame.setLocationRelativeTo(mp);
                                                        }
                                                        objectInfoFrame.setVisible(true);
                                                    }
                                                }
                                            }

                                        }

                                        @Override
                                        public synchronized OMGraphicList prepare()
                                        {

                                            // The base prepare loads and projects the graphics;
                                            // points are then swapped in place inside the returned
                                            // list.
                                            OMGraphicList list = super.prepare();

                                            boolean renderAgain = false;

                                            for (int i = 0; i < list.size(); i++) {
                                                OMGraphic omg = list.getOMGraphicAt(i);

                                                // Every graphic, point or not, uses the
                                                // selected-vessel colour when selected.
                                                omg.setSelectPaint(ServerConnection.COLOR_SELECTED_VESSEL);

                                                // Members of an EsriPointList are replaced by their
                                                // index within that list, while single EsriPoint
                                                // entries are replaced at index i of the top-level
                                                // list.
                                                if (useCustomImageForPoint) {
                                                    if (omg instanceof EsriPointList) {
                                                        EsriPointList pointList = (EsriPointList) omg;
                                                        Iterator<OMGraphic> iterator = pointList.iterator();
                                                        int pointIndex = 0;
                                                        while (iterator.hasNext()) {
                                                            OMGraphic om = iterator.next();
                                                            if (om instanceof EsriPoint) {
                                                                // Any replacement means the list must be generated
                                                                // again, since the new icon points have not been
                                                                // projected yet.
                                                                renderAgain = true;
                                                                EsriPoint point = (EsriPoint) om;
                                                                // The icon point copies position and attributes, so
                                                                // SHAPE_INDEX_ATTRIBUTE survives and select() still
                                                                // finds the record.
                                                                EsriIconPoint ePoint = new EsriIconPoint(point.getLat(), point.getLon(), pointImage);
                                                                ePoint.setAttributes(om.getAttributes());
                                                                ePoint.setSelectPaint(ServerConnection.COLOR_SELECTED_VESSEL);
                                                                // Each point is replaced by its icon at its own
                                                                // position in the point list.
                                                                pointList.set(pointIndex, ePoint);

                                                            }
                                                            pointIndex++;
                                                        }
                                                    } else {
                                                        // Other point.
                                                        if (omg instanceof EsriPoint) {
                                                            // EsriPoint or similar
                                                            renderAgain = true;
                                                            EsriPoint point = (EsriPoint) omg;
                                                            EsriIconPoint ePoint = new EsriIconPoint(point.getLat(), point.getLon(), pointImage);
                                                            ePoint.setAttributes(omg.getAttributes());
                                                            ePoint.setSelectPaint(ServerConnection.COLOR_SELECTED_VESSEL);
                                                            list.set(i, ePoint);
                                                        }
                                                    }
                                                }

                                            }
                                            // Projects the new icon points with the layer's
                                            // current projection before the list is returned for
                                            // drawing.
                                            if (renderAgain) {
                                                list.generate(getProjection());
                                            }
                                            return list;
                                        }

                                    };

                                    // Mouse events reach this layer only while the mouse mode with
                                    // ID "Gestures" is active.
                                    layer.setMouseModeIDsForEvents(new String[] { "Gestures" });

                                    // minScale and maxScale are parsed as floats; a missing or
                                    // non-numeric value throws, and the catch below returns no
                                    // layer.
                                    layer.setMinScale(Float.parseFloat(config.getProperties().getProperty("minScale")));
                                    layer.setMaxScale(Float.parseFloat(config.getProperties().getProperty("maxScale")));

                                    layer.setName(name);

                                    // Set the transparency of the layer
                                    layer.setTransparency(transparency);

                                    System.out.println("Adding shape layer " + config.getName());

                                    return layer;

                                } catch (Exception e) {
                                    // Returning null makes this layer's future yield null.
                                    e.printStackTrace();
                                    return null;
                                }

                            }
                        };
                        taskList.add(executor.submit(worker));

                    }
                }
            }

            // No more tasks are submitted; the worker ends after the queued ones.
            executor.shutdown();

            // Layers are created on a separate thread.
            Runnable run = new Runnable() {
                @Override
                public void run()
                {
                    // Waits on each future in submission order; get() blocks until that layer is
                    // built, which is why this loop runs on its own thread and not the caller's.
                    for (Future future : taskList) {
                        try {
                            // Each new layer is inserted at index 8 of the LayerHandler's list; a
                            // failed future or add is printed and the loop goes on with the next
                            // one.
                            layerHandler.addLayer((Layer) future.get(), 8);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // updateMapLayers returns here while layers may still be built and added.
            new Thread(run).start();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Converts a String detailing a hex RGB value to the matching rgb value in
     * int array form.
     *
     * @param rgb
     *            The hex value as a String
     * @return An integer array with the values for red, green and blue.
     */
    public int[] getRGB(String rgb)
    {

        // Reads the first six characters as three two-digit hex pairs, so "FF8000" gives [255,
        // 128, 0]; the string must start directly with the digits, a shorter string throws
        // StringIndexOutOfBoundsException and non-hex digits throw NumberFormatException.
        int[] ret = new int[3];
        for (int i = 0; i < 3; i++) {
            ret[i] = Integer.parseInt(rgb.substring(i * 2, i * 2 + 2), 16);
        }
        return ret;
    }

    /**
     * User moved over a possible location in the external location layer.
     * Determine if it is actually on a location and, if this is the case,
     * display a tooltip containing relevant information
     * @return True if a tooltip is shown, False if not
     */
    private boolean mouseMovedOnObjectInExternalLayer(int x, int y)
    {
        // Without a list there is nothing to hover over.
        if (externalGraphicsLayer.getList() == null) {
            return false;
        }
        String toolTip = "";
        // Nearest graphic within 5 pixels of the pointer.
        OMGraphic selectedOM = externalGraphicsLayer.getList().findClosest(x, y, 5);

        if (selectedOM != null && selectedOM.getAttributes() != null) {
            // External resource

            if (selectedOM.getAttributes().containsKey("TOOLTIP")) {

                // A "TOOLTIP" attribute wins over "time" when both are present.
                toolTip = selectedOM.getAttributes().get("TOOLTIP").toString();
            } else if (selectedOM.getAttributes().containsKey("time")) {

                toolTip = selectedOM.getAttributes().get("time").toString();
            }
        }

        // The tooltip is always overwritten, so moving off an external object clears it.
        mapBean.setToolTipText(toolTip);

        // True only when one of the two attributes produced non-empty text.
        if (toolTip.equals("")) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Given x,y, display the Hand cursor of the object if the mouse is moving
     * over an object in the resource layer
     * @param x
     *            X-axis position on the map in pixels
     * @param y
     *            Y-axis position on the map in pixels
     * @return True if the mouse is on the object, False if not
     */
    private boolean mouseMovedOnObjectInResourceLayer(int x, int y)
    {
        // Unlike the vessel and text helpers, a miss here leaves the cursor as the earlier helpers
        // set it.
        if (resourceLayer.getList() == null) {
            return false;
        }
        // A hand cursor is shown for lines carrying "distance" and for points, polygons and
        // rectangles carrying "fde"; anything else counts as a miss.
        OMGraphic selectedOM = resourceLayer.getList().findClosest(x, y, 5);
        if (selectedOM != null && selectedOM.getAttributes() != null) {
            // Free draw

            if (selectedOM instanceof OMLine) {
                // Does line contain distance?
                OMLine line = (OMLine) selectedOM;
                if (line.getAttributes().containsKey("distance")) {
                    mapBean.setCursor(new Cursor(Cursor.HAND_CURSOR));
                    return true;
                }
            } else if (selectedOM instanceof OMPoint) {
                if (selectedOM.getAttributes().containsKey("fde")) {
                    mapBean.setCursor(new Cursor(Cursor.HAND_CURSOR));
                    return true;
                }
            } else if (selectedOM instanceof OMPoly) {
                if (selectedOM.getAttributes().containsKey("fde")) {
                    mapBean.setCursor(new Cursor(Cursor.HAND_CURSOR));
                    return true;
                }
            } else if (selectedOM instanceof OMRect) {
                if (selectedOM.getAttributes().containsKey("fde")) {
                    mapBean.setCursor(new Cursor(Cursor.HAND_CURSOR));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Given x,y, display the Hand cursor of the object if the mouse is moving
     * over an object in the vessel layer
     * @param x
     *            X-axis position on the map in pixels
     * @param y
     *            Y-axis position on the map in pixels
     * @return True if the mouse is on the object, False if not
     */
    private boolean mouseMovedOnObjectInVesselLayer(int x, int y)
    {
        if (vesselLayer == null) {
            return false;
        }

        if (vesselLayer.getList() == null) {
            return false;
        }
        String ttt = "";

        // getContains counts only graphics actually under the pointer, with no pixel tolerance.
        OMGraphic selectedOM = vesselLayer.getList().getContains(x, y);
        boolean showHandCursor = false;
        if (selectedOM == null) {
            // A miss resets the cursor to the active mouse mode's cursor and clears the tooltip
            // before returning false.
            mapBean.setCursor(mouseDelegator.getActiveMouseMode().getModeCursor());
            mapBean.setToolTipText("");
            return false;
        }
        if (selectedOM.getAttributes() != null && selectedOM.getAttributes().containsKey("vessel")) {
            // Live vessel
            AISEntity value = (AISEntity) selectedOM.getAttributes().get("vessel");
            // Checks run in order: a "vessel" attribute shows the vessel name, OMText and image
            // points show only a hand, and a "timeline" attribute shows its timestamp.
            ttt = value.getName();
            showHandCursor = true;
        } else if (selectedOM instanceof OMText) {
            showHandCursor = true;
        } else if (selectedOM instanceof OMPoint.Image) {
            showHandCursor = true;
        } else if (selectedOM.getAttributes() != null && selectedOM.getAttributes().containsKey("timeline")) {
            long time = (Long) selectedOM.getAttributes().get("timeline");
            // The "timeline" value is taken as epoch milliseconds and formatted with the pattern
            // yyyy-MM-dd'T'HH:mm:ss in the default time zone.
            SimpleDateFormat sdfHours = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            ttt = sdfHours.format(new Date(time));
            showHandCursor = true;
        } else {
            showHandCursor = false;
        }

        if (showHandCursor) {
            mapBean.setCursor(new Cursor(Cursor.HAND_CURSOR));
            mapBean.setToolTipText(ttt);
        } else {
            mapBean.setCursor(mouseDelegator.getActiveMouseMode().getModeCursor());
            mapBean.setToolTipText("");
        }

        return showHandCursor;

    }

    /**
     * Given x,y, set the tooltip of the object if the mouse is moving over an
     * object in the text layer
     * @param x
     *            X-axis position on the map in pixels
     * @param y
     *            Y-axis position on the map in pixels
     * @return True if the mouse is on the object, False if not
     */
    private boolean mouseMovedOnObjectInLiveTextLayer(int x, int y)
    {

        if (textLayer == null) {
            return false;
        }

        if (textLayer.getList() == null) {
            return false;
        }
        String ttt = "";

        // Same hit test and cursor handling as the vessel helper, applied to the text layer.
        OMGraphic selectedOM = textLayer.getList().getContains(x, y);
        boolean showHandCursor = false;
        if (selectedOM == null) {
            mapBean.setCursor(mouseDelegator.getActiveMouseMode().getModeCursor());
            mapBean.setToolTipText("");
            return false;
        }
        if (selectedOM.getAttributes() != null && selectedOM.getAttributes().containsKey("vessel")) {
            // Live vessel
            AISEntity value = (AISEntity) selectedOM.getAttributes().get("vessel");
            ttt = value.getName();
            showHandCursor = true;
        } else if (selectedOM instanceof OMText) {
            showHandCursor = true;
            // Check for special attribute indicating that the text
            /// location is not clickable (for instance when representing
            /// history mode)
            if (selectedOM.getAttributes() != null && selectedOM.getAttributes().containsKey("CLICKABLE") && (selectedOM.getAttributes().get("CLICKABLE") instanceof Boolean)) {
                // A Boolean "CLICKABLE" attribute overrides the hand cursor for text, so false
                // makes the text count as a miss.
                Boolean b = (Boolean) selectedOM.getAttributes().get("CLICKABLE");
                showHandCursor = b;
            }
        } else if (selectedOM instanceof OMPoint.Image) {
            showHandCursor = true;
        } else {
            showHandCursor = false;
        }

        if (showHandCursor) {
            mapBean.setCursor(new Cursor(Cursor.HAND_CURSOR));
            mapBean.setToolTipText(ttt);
        } else {
            mapBean.setCursor(mouseDelegator.getActiveMouseMode().getModeCursor());
            mapBean.setToolTipText("");
        }

        return showHandCursor;
    }

    /**
     * Handle mouse click on the object in the resource layer If the clicked
     * object is hit by the mouse, open the object properties window for the
     * selected object. If the user is holding command/control, another property
     * window for quick edit is opened.
     * @param x
     *            X-axis position on the map in pixels
     * @param y
     *            Y-axis position on the map in pixels
     * @param crtIsDown
     *            If the user is holding control when the user clicks, set to
     *            true. The quick edit window should open up if true and the
     *            default properties window if false.
     * @return True if an object in the layer was clicked on, false if not
     */
    private boolean mouseClickedOnObjectInResourceLayer(int x, int y, int noOfClicks, boolean crtIsDown)
    {
        // A hit within 5 pixels on a line, point, polygon or rectangle carrying "fde" is handled:
        // ctrl with read/write access starts editing, a plain click opens the settings frame, and
        // both return true, as does ctrl without access, which does nothing. Other hits return
        // false so the click falls through to later layers.
        if (resourceLayer.getList() == null) {
            return false;
        }
        OMGraphic selectedOM = resourceLayer.getList().findClosest(x, y, 5);

        if (selectedOM == null) {
            return false;
        }

        if (selectedOM instanceof OMLine) {
            OMLine t = (OMLine) selectedOM;

            if (t.getAttributes() != null && t.getAttributes().containsKey("fde")) {
                FreeDrawingEntity drawing = (FreeDrawingEntity) t.getAttributes().get("fde");
                if (crtIsDown) {
                    // Handle command-down
                    if (ServerConnection.ACCESS_LEVEL == ServerConnection.AUTHORIZED_LEVEL_READ_WRITE) {
                        // CURRENT_FREE_DRAWING marks an edit in progress; while it is set, the
                        // default mouse mode ignores moves and clicks.
                        SyvelorV2.CURRENT_FREE_DRAWING = t;

                        
                        // edit() puts the graphic into drawLayer under the drawing tool, and the
                        // current editable is then read back through SyvelorV2.SELECTED_MAP_BEAN.
                        drawingTool.edit(SyvelorV2.CURRENT_FREE_DRAWING, drawLayer);
                        EditableOMGraphic eomg = SyvelorV2.SELECTED_MAP_BEAN.getDrawLayer().getDrawingTool().getCurrentEditable();
                        
                        
                        CustomMapObjectFrame.getInstance().setEditMode(drawing, eomg);
                        // Places the edit frame 5 pixels in from the lower-left corner of the map
                        // on screen: for a map at screen y 100 with height 600 and a frame 200
                        // pixels high, y is 100 + 600 - 200 - 5 = 495.
                        int y_ = SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().y + SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getHeight() - CustomMapObjectFrame.getInstance().getHeight() - 5;
                        CustomMapObjectFrame.getInstance().setLocation((int) SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().getX() + 5, y_);
                        CustomMapObjectFrame.getInstance().setVisible(true);
                        
                        // The frame's save action is enabled only once the editable reports an
                        // event with status 5.
                        eomg.addEOMGListener((EOMGEvent eomge) -> {
                            if (eomge.getStatus() == 5) {
                                CustomMapObjectFrame.getInstance().enableSave();
                            }
                        });
                    }
                } else {
                    // Show properties window
                    CustomMapObjectSettingsFrame.getInstance().setLocationRelativeTo(this);
                    // Selected is a custom drawing object
                    CustomMapObjectSettingsFrame.getInstance().setSelected(drawing);
                    CustomMapObjectSettingsFrame.getInstance().setVisible(true);

                }

                return true;
            }
        } else if (selectedOM instanceof OMPoint) {
            // The point, polygon and rectangle branches repeat the line branch unchanged for their
            // own types.
            OMPoint t = (OMPoint) selectedOM;

            if (t.getAttributes() != null && t.getAttributes().containsKey("fde")) {
                FreeDrawingEntity drawing = (FreeDrawingEntity) t.getAttributes().get("fde");
                if (crtIsDown) {
                    // Handle command down
                    if (ServerConnection.ACCESS_LEVEL == ServerConnection.AUTHORIZED_LEVEL_READ_WRITE) {
                        SyvelorV2.CURRENT_FREE_DRAWING = t;

                      

                        drawingTool.edit(SyvelorV2.CURRENT_FREE_DRAWING, drawLayer);
                        EditableOMGraphic eomg = SyvelorV2.SELECTED_MAP_BEAN.getDrawLayer().getDrawingTool().getCurrentEditable();
                        
                        
                        CustomMapObjectFrame.getInstance().setEditMode(drawing, eomg);
                        int y_ = SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().y + SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getHeight() - CustomMapObjectFrame.getInstance().getHeight() - 5;
                        CustomMapObjectFrame.getInstance().setLocation((int) SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().getX() + 5, y_);
                        CustomMapObjectFrame.getInstance().setVisible(true);
                        
                        
                        eomg.addEOMGListener((EOMGEvent eomge) -> {
                            if (eomge.getStatus() == 5) {
                                
                                CustomMapObjectFrame.getInstance().enableSave();
                               
                            }
                        });
                    }
                } else {
                    // Pop up properties window
                    CustomMapObjectSettingsFrame.getInstance().setLocationRelativeTo(this);
                    // Selected is a custom drawing object
                    CustomMapObjectSettingsFrame.getInstance().setSelected(drawing);
                    CustomMapObjectSettingsFrame.getInstance().setVisible(true);
                }
                return true;
            }
        } else if (selectedOM instanceof OMPoly) {
            OMPoly t = (OMPoly) selectedOM;

            if (t.getAttributes() != null && t.getAttributes().containsKey("fde")) {
                FreeDrawingEntity drawing = (FreeDrawingEntity) t.getAttributes().get("fde");
                if (crtIsDown) {
                    // Command down
                    if (ServerConnection.ACCESS_LEVEL == ServerConnection.AUTHORIZED_LEVEL_READ_WRITE) {
                        SyvelorV2.CURRENT_FREE_DRAWING = t;

                      

                        drawingTool.edit(SyvelorV2.CURRENT_FREE_DRAWING, drawLayer);
                        EditableOMGraphic eomg = SyvelorV2.SELECTED_MAP_BEAN.getDrawLayer().getDrawingTool().getCurrentEditable();
                       
                        
                        CustomMapObjectFrame.getInstance().setEditMode(drawing, eomg);
                        int y_ = SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().y + SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getHeight() - CustomMapObjectFrame.getInstance().getHeight() - 5;
                        CustomMapObjectFrame.getInstance().setLocation((int) SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().getX() + 5, y_);
                        CustomMapObjectFrame.getInstance().setVisible(true);
                        
                        eomg.addEOMGListener((EOMGEvent eomge) -> {
                            if (eomge.getStatus() == 5) {
                                
                                CustomMapObjectFrame.getInstance().enableSave();
                               
                            }
                        });
                    }
                } else {
                    // Show properties window
                    CustomMapObjectSettingsFrame.getInstance().setLocationRelativeTo(this);
                    // Selected is a custom drawing object
                    CustomMapObjectSettingsFrame.getInstance().setSelected(drawing);
                    CustomMapObjectSettingsFrame.getInstance().setVisible(true);
                }

                return true;
            }
        } else if (selectedOM instanceof OMRect) {
            OMRect t = (OMRect) selectedOM;

            if (t.getAttributes() != null && t.getAttributes().containsKey("fde")) {
                FreeDrawingEntity drawing = (FreeDrawingEntity) t.getAttributes().get("fde");
                if (crtIsDown) {
                    // Handle command-down
                    if (ServerConnection.ACCESS_LEVEL == ServerConnection.AUTHORIZED_LEVEL_READ_WRITE) {
                        SyvelorV2.CURRENT_FREE_DRAWING = t;

                       

                        drawingTool.edit(SyvelorV2.CURRENT_FREE_DRAWING, drawLayer);
                        EditableOMGraphic eomg = SyvelorV2.SELECTED_MAP_BEAN.getDrawLayer().getDrawingTool().getCurrentEditable();
                        
                        
                        CustomMapObjectFrame.getInstance().setEditMode(drawing, eomg);
                        int y_ = SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().y + SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getHeight() - CustomMapObjectFrame.getInstance().getHeight() - 5;
                        CustomMapObjectFrame.getInstance().setLocation((int) SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().getX() + 5, y_);
                        CustomMapObjectFrame.getInstance().setVisible(true);
                        
                        
                        eomg.addEOMGListener((EOMGEvent eomge) -> {
                            if (eomge.getStatus() == 5) {
                                
                                CustomMapObjectFrame.getInstance().enableSave();
                               
                            }
                        });
                    }
                } else {
                    // Pop up properties window
                    CustomMapObjectSettingsFrame.getInstance().setLocationRelativeTo(this);
                    // Selected is a custom drawing object
                    CustomMapObjectSettingsFrame.getInstance().setSelected(drawing);
                    CustomMapObjectSettingsFrame.getInstance().setVisible(true);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handle mouse click on objects in the external resource layer Selected
     * External resource should be stored in the global variable SyvelorV2.
     * @param x
     *            X-axis position on the map in pixels
     * @param y
     *            Y-axis position on the map in pixels
     *
     * @return True if an object in the layer was clicked on, false if not
     */
    private boolean mouseClickedOnObjectInExternalResourceLayer(int x, int y)
    {
        // Clicking an external point carrying "id" toggles it as SELECTED_EXTERNAL_RESOURCE: the
        // same id deselects, any other id replaces, and the vessel selection is cleared before all
        // maps refresh.
        if (externalGraphicsLayer.getList() == null) {
            return false;
        }
        // Check if hit on resource
        OMGraphic selectedOM = externalGraphicsLayer.getList().getContains(x, y);
        // getContains needs the pointer on the graphic itself, unlike the 5-pixel tolerance used
        // when hovering.
        if (selectedOM != null) {
            if (selectedOM instanceof OMPoint) {
                if (((OMPoint) selectedOM).getAttributes().containsKey("id")) {
                    // External Resource - select and update all maps
                    String selected = ((OMPoint) selectedOM).getAttributes().get("id").toString();
                    if (SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE != null) {
                        if (SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE.equals(selected)) {
                            // Select nothing instead
                            SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE = null;
                        } else {
                            SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE = selected;
                        }
                    } else {
                        SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE = selected;
                    }
                    // Deselect vessel if needed.
                    SyvelorV2.getInstance().SELECTED_VESSEL = null;
                    SyvelorV2.getInstance().setVesselData();
                    SyvelorV2.getInstance().updateAllMapBeans();
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean mouseClickedOnObjectInVesselLayer(int x, int y, int noOfClicks, boolean crtIsDown)
    {

        // Check if hit on a vessel
        OMGraphic selectedOM = vesselLayer.getList().getContains(x, y);
        // A miss returns false so later layers get the click; with ctrl held it first clears the
        // multi-selection and then, in this order of precedence, deselects the global vessel,
        // refreshes to drop a multi-selection highlight, or clears an external selection.
        if (selectedOM == null) {
            if (crtIsDown) {
                mapBean.setToolTipText("");

                // The size is read before the clear so the branches below still know whether
                // anything was multi-selected.
                int count = mapSelectedHash.size();

                mapSelectedHash.clear();

                if (SyvelorV2.SELECTED_VESSEL != null) {

                    // Deselect selected vessel

                    SyvelorV2.getInstance().SELECTED_VESSEL = null;
                    SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE = null;
                    SyvelorV2.getInstance().setVesselData();
                    SyvelorV2.getInstance().updateAllMapBeans();

                } else if (count > 0) {

                    // Deselect all
                    SyvelorV2.getInstance().updateAllMapBeans();

                } else {
                    if (SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE != null) {
                        SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE = null;
                        SyvelorV2.getInstance().updateAllMapBeans();
                    }
                }

            }
            return false;
        }

        // Any hit returns true, even on graphics with none of the keys below, so the click never
        // reaches the resource, external or area layers.
        boolean hit = false;
        String ttt = "";
        if (selectedOM.getAttributes() != null) {
            if (selectedOM.getAttributes().containsKey("vessel")) {
                // Selecting a vessel drops any external resource selection and has the external
                // layers of all beans updated.
                if (SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE != null) {
                    SyvelorV2.getInstance().SELECTED_EXTERNAL_RESOURCE = null;

                    SyvelorV2.getInstance().updateAllExternalLayersInAllMapBeans();
                }
                // AIS Vessel
                AISEntity value = (AISEntity) selectedOM.getAttributes().get("vessel");

                int mmsi = value.getUserID();

                // Vessels missing from SyvelorV2.MAP_LIST are ignored, though the click still
                // counts as handled.
                if (SyvelorV2.MAP_LIST.containsKey(mmsi)) {

                    if (crtIsDown) {
                        // Select/deselect vessel - show that it is part of the
                        /// area by making vessel text bigger

                        OMText t = textLayer.getVesselMap().getOrDefault(mmsi, null);

                        // Ctrl toggles the vessel in this bean's multi-selection and its label's
                        // highlight; on removal the label stays highlighted when the vessel is
                        // also the global selection.
                        if (this.mapSelectedHash.containsKey(value.getUserID())) {
                            // Remove from collection
                            mapSelectedHash.remove(value.getUserID());
                            if (SyvelorV2.getInstance().SELECTED_VESSEL == null || SyvelorV2.getInstance().SELECTED_VESSEL.getUserID() != value.getUserID()) {
                                if (t != null) {
                                    t.deselect();
                                }
                            }
                        } else {
                            // Add to collection
                            mapSelectedHash.put(value.getUserID(), value.getUserID());
                            if (t != null) {

                                t.select();
                            }
                        }

                        // The text layer is updated only while isShowText() is false.
                        if (!textLayer.isShowText()) {
                            // If text is enabled globally should have no function
                            textLayer.update(true);
                        }
                        vesselLayer.update();

                    } else {
                        // A placeholder AISEntity(-1) stands in for no selection so the id
                        // comparison below needs no null check; the clicked vessel replaces it at
                        // once unless its own id is -1.
                        if (SyvelorV2.getInstance().SELECTED_VESSEL == null) {
                            // Create a dummy selected vessel that cannot possibly be
                            /// found in the list
                            SyvelorV2.getInstance().SELECTED_VESSEL = new AISEntity(-1);
                        }
                        // Clicking the selected vessel again deselects it; a different vessel
                        // becomes the selection and its age goes into the tooltip.
                        if (value.getUserID() == SyvelorV2.getInstance().SELECTED_VESSEL.getUserID()) {
                            // Same vessel clicked again - deselect
                            SyvelorV2.getInstance().SELECTED_VESSEL = null;
                            SyvelorV2.getInstance().setVesselData();
                            SyvelorV2.getInstance().setSelectedVesselOnAllBeans(mmsi);
                            SyvelorV2.getInstance().scrollToSelectedInAllVesselsTable();
                            SyvelorV2.getInstance().scrollToSelectedInViewableVesselsTable();

                        } else {// Different vessel - update all
                            SyvelorV2.getInstance().SELECTED_VESSEL = value;
                            SyvelorV2.getInstance().setVesselData();
                            SyvelorV2.getInstance().setSelectedVesselOnAllBeans(mmsi);
                            SyvelorV2.getInstance().scrollToSelectedInAllVesselsTable();
                            SyvelorV2.getInstance().scrollToSelectedInViewableVesselsTable();
                            hit = true;
                            // Age of the last update in milliseconds; 3,720,000 ms gives 62
                            // minutes and 0 seconds, so h is 1 and min % 60 is 2, producing "1
                            // hrs, 2 min, 0 sec".
                            double time_since = new Long(System.currentTimeMillis() - value.getTime()).doubleValue();
                            double seconds = (time_since / 1000);
                            double minutes = seconds / 60.0;

                            int min = new Double(minutes).intValue();
                            int sec = new Double((minutes - new Double(min).doubleValue()) * 60).intValue();

                            double hours = (new Double(min)) / 60;
                            int h = new Double(hours).intValue();

                            String time_string = h + " hrs, " + (min % 60) + " min, " + sec + " sec";
                            ttt = value.getName() + ", Last updated: " + time_string;
                        }
                    }
                }
            } else if (selectedOM.getAttributes().containsKey("trackboundary")) {
                // A track boundary opens straight in the drawing tool for editing on this bean's
                // draw layer.
                drawingTool.edit(selectedOM, drawLayer);
            } else if (selectedOM.getAttributes().containsKey("timelinelogged")) {

                // A logged timeline point switches to history mode, if not already on, and loads
                // the server state for that time.
                final long time = (Long) selectedOM.getAttributes().get("timelinelogged");

                if (!SyvelorV2.HISTORY_MODE) {
                    // Set history mode and enable buttons.
                    SyvelorV2.HISTORY_MODE = true;

                    SyvelorV2.getInstance().enableHistoryButtons();
                }

                // Query server for data at the specified time

                Runnable run = new Runnable() {
                    // Runs off the event thread; the progress indicator is shown and later hidden
                    // through invokeLater, and the maps are refreshed only when the history read
                    // succeeds.
                    @Override
                    public void run()
                    {

                        // Use the update status field
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run()
                            {
                                SyvelorV2.UPDATE_STATUS.setIndeterminate(true);
                                SyvelorV2.UPDATE_STATUS.setVisible(true);
                            }
                        });

                        // CURRENT_HISTORY_DATE changes only on success, so a failed read keeps the
                        // previous history time while HISTORY_MODE stays on.
                        if (ServerConnection.readHistoryListFromServer(new Date(time))) {
                            SyvelorV2.CURRENT_HISTORY_DATE = time;
                            
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run()
                                {
                                    // Change updateStatus icon to showing time
                                    // label

                                    SyvelorV2.TIME_STATUS.setText((new Date(SyvelorV2.CURRENT_HISTORY_DATE)).toString());
                                    SyvelorV2.TIME_STATUS.setForeground(Color.RED);
                                    SyvelorV2.getInstance().setStatusBarTimeIcon(false);
                                    SyvelorV2.getInstance().updateAllMapBeans();

                                }
                            });
                        }
                       

                        // The indicator is hidden whether or not the read succeeded.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run()
                            {
                                SyvelorV2.UPDATE_STATUS.setVisible(false);
                                SyvelorV2.UPDATE_STATUS.setIndeterminate(false);
                            }
                        });
                    }
                };

                new Thread(run).start();
            }

        }

        if (hit) {

            mapBean.setToolTipText(ttt);
        } else {
            mapBean.setToolTipText("");
        }

        return true;
    }

    /**
     * 
     * @param x
     *            X-axis position on the map in pixels
     * @param y
     *            Y-axis position on the map in pixels
     * @param noOfClicks
     *            Number of clicks
     * @return False if the click was not on an object, true otherwise
     */
    @SuppressWarnings("unchecked")
    private boolean mouseClickedOnLiveTextLayer(int x, int y, int noOfClicks, boolean crtIsDown)
    {

        // Check if hit on the text layer
        OMGraphic selectedOM = textLayer.getList().getContains(x, y);

        // A miss returns false, and with ctrl held also deselects the global vessel; unlike the
        // vessel helper it leaves this bean's multi-selection as it is.
        if (selectedOM == null) {
            if (crtIsDown) {
                mapBean.setToolTipText("");

                if (SyvelorV2.getInstance().SELECTED_VESSEL != null) {
                    // Deselect selected vessel
                    SyvelorV2.getInstance().SELECTED_VESSEL = null;
                    SyvelorV2.getInstance().setVesselData();
                    SyvelorV2.getInstance().updateAllMapBeans();
                }

            }
            // Return false because the click was not on an object
            return false;
        }

        // Mouse click is on an object
        if (selectedOM instanceof OMText) {
            // If the object is a text OM, check if it is a custom icon text
            final OMText t = (OMText) selectedOM;

            // For vessel labels the current entity is looked up in SyvelorV2.MAP_LIST by MMSI
            // instead of using the object stored on the label.
            if (t.getAttributes() != null && t.getAttributes().containsKey("vessel")) {
                // An AISEntity in the selected object

                AISEntity vessel = (AISEntity) t.getAttributes().get("vessel");

                int mmsiOfVessel = vessel.getUserID();
                if (SyvelorV2.MAP_LIST.containsKey(mmsiOfVessel)) {

                    // Select vessel
                    AISEntity value = SyvelorV2.MAP_LIST.get(mmsiOfVessel);

                    if (crtIsDown) {

                        if (this.mapSelectedHash.containsKey(value.getUserID())) {
                            // Remove from collection
                            mapSelectedHash.remove(value.getUserID());
                            if (SyvelorV2.getInstance().SELECTED_VESSEL == null || SyvelorV2.getInstance().SELECTED_VESSEL.getUserID() != value.getUserID()) {
                                t.deselect();
                            }
                        } else {
                            // Add to collection
                            mapSelectedHash.put(value.getUserID(), value.getUserID());
                            t.select();
                        }

                        vesselLayer.update();
                    } else {

                        // A plain click first recentres the map on the vessel when its stored
                        // position, divided by 600000, lies outside the current view.
                        if (!vesselLayer.isInCurrentMapProjection(value.getLatitude() / 600000.0F, value.getLongitude() / 600000.0F)) {
                            vesselLayer.centerProjectionOnSelectedVessel(value);
                        }
                        // Then the global selection toggles: with none it selects this vessel, the
                        // same vessel deselects, and a different one replaces it.
                        if (SyvelorV2.getInstance().SELECTED_VESSEL == null) {

                            SyvelorV2.getInstance().SELECTED_VESSEL = value;

                        } else {
                            if (value.getUserID() == SyvelorV2.getInstance().SELECTED_VESSEL.getUserID()) {

                                SyvelorV2.getInstance().SELECTED_VESSEL = null;

                            } else {

                                SyvelorV2.getInstance().SELECTED_VESSEL = value;
                            }
                        }

                        SyvelorV2.getInstance().setVesselData();
                        SyvelorV2.getInstance().setSelectedVesselOnAllBeans(mmsiOfVessel);
                        SyvelorV2.getInstance().scrollToSelectedInAllVesselsTable();
                        SyvelorV2.getInstance().scrollToSelectedInViewableVesselsTable();

                    }

                }

            } else if (t.getAttributes() != null && t.getAttributes().containsKey("fde")) {
                // Resource - deal with mouse click
                FreeDrawingEntity drawing = (FreeDrawingEntity) t.getAttributes().get("fde");
                if (crtIsDown) {

                    if (ServerConnection.ACCESS_LEVEL == ServerConnection.AUTHORIZED_LEVEL_READ_WRITE) {
                        OMGraphic graphicToEdit = null;
                        // The label's entity is matched by id against the resource layer's
                        // graphics so that the drawing itself, not its label, goes into the
                        // editor.
                        for (OMGraphic graphic : resourceLayer.getList()) {
                            FreeDrawingEntity fde = (FreeDrawingEntity) (graphic).getAttributes().get("fde");
                            if (fde.getId() == drawing.getId()) {
                                graphicToEdit = graphic;
                                break;
                            }
                        }
                        SyvelorV2.CURRENT_FREE_DRAWING = graphicToEdit;
                        drawingTool.edit(SyvelorV2.CURRENT_FREE_DRAWING, drawLayer);
                        EditableOMGraphic eomg = SyvelorV2.SELECTED_MAP_BEAN.getDrawLayer().getDrawingTool().getCurrentEditable();
                      
                        CustomMapObjectFrame.getInstance().setEditMode(drawing, eomg);
                        int y_ = SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().y + SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getHeight() - CustomMapObjectFrame.getInstance().getHeight() - 5;
                        CustomMapObjectFrame.getInstance().setLocation((int) SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getLocationOnScreen().getX() + 5, y_);
                        CustomMapObjectFrame.getInstance().setVisible(true);
                        
                        eomg.addEOMGListener((EOMGEvent eomge) -> {
                            if (eomge.getStatus() == 5) {
                               
                                CustomMapObjectFrame.getInstance().enableSave();
                               
                            }
                        });
                        // Ctrl without read/write access, and every other hit including OMText
                        // without these keys, falls through to the final return true.
                        return true;
                    }
                } else {
                    CustomMapObjectSettingsFrame.getInstance().setLocationRelativeTo(this);
                    // Selected is a custom drawing object
                    CustomMapObjectSettingsFrame.getInstance().setSelected(drawing);
                    CustomMapObjectSettingsFrame.getInstance().setVisible(true);

                }
            }
        }

        return true;
    }

    /*************************************
     * Area support methods
     ***********************************/

    private boolean mouseMovedOnObjectInAreaLayer(int x, int y, boolean crtIsDown)
    {
        // While the area layer is switched off, hovering never highlights areas.
        if (!areaLayerVisible) {
            return false;
        }

        // Every graphic within 1 pixel of the pointer, which can include overlapping areas and
        // their labels.
        OMList<OMGraphic> list = areaLayer.getList().findAll(x, y, 1);

        if (list.isEmpty()) {

            if (mouseOverAreaPoly != null) {
                // Set the previous location back to normal
                setAreaPolygonToDefaultState();
                areaLayer.doPrepare();
                mouseOverAreaPoly = null;
            }

            return false;
        }

        // Use point of projection to determine which location that is closest
        double distance = -1;
        // Picks the polygon whose area centroid is nearest the pointer, skipping polygons without
        // "locationentity" and areas that cover the whole visible map; with equal distances the
        // first one found stays, because the comparison is strict.
        OMGraphic selectedOM = null;

        for (OMGraphic temp : list) {
            if (temp instanceof OMPoly) {
                OMPoly areaPolygon = (OMPoly) temp;
                if (areaPolygon.getAttributes() != null && areaPolygon.getAttributes().containsKey("locationentity")) {
                    // Found necessary properties, compare the distance from
                    /// the mouse location to the area centroid
                    AreaEntity location = (AreaEntity) areaPolygon.getAttributes().get("locationentity");

                    com.bbn.openmap.proj.coords.LatLonPoint llp = areaLayer.getProjection().inverse(x, y);

                    LatLonPoint upperLeft = areaLayer.getProjection().getUpperLeft();
                    LatLonPoint lowerRight = areaLayer.getProjection().getLowerRight();

                    double north = upperLeft.getLatitude();
                    double south = lowerRight.getLatitude();
                    double west = upperLeft.getLongitude();
                    double east = lowerRight.getLongitude();

                    // The view's bounds come from the projection corners: north and west from the
                    // upper left, south and east from the lower right.
                    if (!location.coverArea(north, south, west, east)) {
                        // Skip areas covering the whole map view
                        double currentDistance = location.getDistanceFromCentroid(llp);
                        if (distance == -1) {
                            distance = currentDistance;
                            selectedOM = areaPolygon;
                        }
                        if (currentDistance < distance) {
                            distance = currentDistance;
                            selectedOM = areaPolygon;
                        }
                    }

                }
            }
        }

        // Nothing qualified, so any old highlight is cleared.
        if (selectedOM == null) {

            if (mouseOverAreaPoly != null) {
                // Set the previous location back to normal
                setAreaPolygonToDefaultState();
                areaLayer.doPrepare();
                mouseOverAreaPoly = null;
            }
            return false;
        }

        if (selectedOM instanceof OMPoly) {
            // OMPoly selected
            OMPoly areaPolygon = (OMPoly) selectedOM;

            boolean isSameAsPrev = false;
            if (mouseOverAreaPoly != null) {
                // Polygons are compared by their toString text; a different polygon restores the
                // previous highlight first, while the same one skips all restyling.
                if (!mouseOverAreaPoly.toString().equals(areaPolygon.toString())) {
                    // Not same as previous - set to correct state (remove
                    /// transparent color etc)
                    setAreaPolygonToDefaultState();
                } else {
                    isSameAsPrev = true;
                }
            }
            if (!isSameAsPrev) {
                // The highlight sets matting, the hover fill, the selected-text line colour and a
                // visible label, and moves both polygon and label to the front of the list.
                areaPolygon.setMatted(true);

                // Make text visible
                // Move text to mouse location if no longer inside projection
                GeometryFactory factory = new GeometryFactory();
                Coordinate coords[] = new Coordinate[5];
                // Builds a closed JTS polygon from the four view corners in longitude/latitude
                // order; JTS requires the last coordinate to repeat the first.
                coords[0] = new Coordinate(mapBean.getProjection().getUpperLeft().getX(), mapBean.getProjection().getUpperLeft().getY());
                // Top right
                coords[1] = new Coordinate(mapBean.getProjection().getLowerRight().getX(), mapBean.getProjection().getUpperLeft().getY());
                // Bottom right
                coords[2] = new Coordinate(mapBean.getProjection().getLowerRight().getX(), mapBean.getProjection().getLowerRight().getY());
                // Bottom left
                coords[3] = new Coordinate(mapBean.getProjection().getUpperLeft().getX(), mapBean.getProjection().getLowerRight().getY());
                // Need to "close" the polygon by setting last point equal the
                /// first (see the way polygons are created).
                coords[4] = new Coordinate(mapBean.getProjection().getUpperLeft().getX(), mapBean.getProjection().getUpperLeft().getY());
                Polygon projectionGeometry = factory.createPolygon(coords);

                OMText text = (OMText) areaPolygon.getAttributes().get("omtext");
                Point textPoint = factory.createPoint(new Coordinate(text.getLon(), text.getLat()));
                // A label whose position is outside the view is moved to the pointer so it can be
                // seen; setAreaPolygonToDefaultState later returns it to the area centroid.
                if (!projectionGeometry.contains(textPoint)) {
                    com.bbn.openmap.proj.coords.LatLonPoint mouseLocation = areaLayer.getProjection().inverse(x, y);
                    text.setLat(mouseLocation.getLatitude());
                    text.setLon(mouseLocation.getLongitude());
                }
                text.setVisible(true);

                // Enable the color for highlighting
                areaPolygon.setFillPaint(AreaLayer.HOVER_COLOR_TRANSPARENT);
                areaPolygon.setLinePaint(ServerConnection.COLOR_SELECTED_VESSEL_TEXT);

                // moveIndexedToFirst uses the "index" attributes, which
                // setAreaPolygonToDefaultState renumbers to match list positions.
                areaLayer.getList().moveIndexedToFirst((Integer) areaPolygon.getAttributes().get("index"));
                areaLayer.getList().moveIndexedToFirst((Integer) text.getAttributes().get("index"));

                areaLayer.doPrepare();

            }
            // Recorded even when unchanged, so the next move compares against it.
            mouseOverAreaPoly = areaPolygon;
            return true;

        }

        return false;
    }

    /**
     * Undoes the hover highlight on mouseOverAreaPoly, which must be non-null: the fill returns to
     * the "normalcolor" attribute, the outline to black, and the label is hidden and centred on
     * the area centroid; then every graphic's "index" is renumbered to its list position. Callers
     * redraw the layer and clear mouseOverAreaPoly afterwards.
     */
    private void setAreaPolygonToDefaultState()
    {
        mouseOverAreaPoly.setMatted(false);
        mouseOverAreaPoly.setFillPaint((Paint) mouseOverAreaPoly.getAttributes().get("normalcolor"));
        mouseOverAreaPoly.setLinePaint(Color.BLACK);

        // Restore location of text object and visibility
        AreaEntity loc = (AreaEntity) mouseOverAreaPoly.getAttributes().get("locationentity");
        // Centroid of the area's JTS polygon, x taken as longitude and y as latitude.
        com.vividsolutions.jts.geom.Point center = loc.getAreaPolygon().getCentroid();
        OMText text = (OMText) mouseOverAreaPoly.getAttributes().get("omtext");
        text.setLat(center.getY());
        text.setLon(center.getX());
        text.setJustify(OMText.JUSTIFY_CENTER);

        text.setVisible(false);

        // Updating indices in attributes to match the new position in the list
        int index = 0;
        // Each graphic in the area layer must carry an attribute map for this renumbering.
        for (OMGraphic graphic : areaLayer.getList()) {
            graphic.getAttributes().put("index", index);
            index++;
        }
    }

    /**
     * Picks the nearest-centroid area under the pointer as the hover helper does, here taking
     * every OMPoly found to carry "locationentity", then acts on modifiers. A plain click opens
     * AreaInformationFrame; shift or ctrl need read/write access and otherwise show an error.
     * Shift zooms to the area, ctrl starts editing its polygon, and both together do both.
     */
    private void mouseClickedOnObjectInAreaLayer(int x, int y, boolean crtIsDown, boolean isShiftDown)
    {
        if (!areaLayerVisible) {
            return;
        }

        // Search for geometries to retrieve information about.

        OMList<OMGraphic> list = areaLayer.getList().findAll(x, y, 1);

        if (list.isEmpty()) {
            return;
        }

        // Use point of projection to determine which location that is closest
        double distance = -1;
        OMPoly selectedAreaPolygon = null;
        for (OMGraphic temp : list) {
            if (temp instanceof OMPoly) {
                OMPoly areaPolygon = (OMPoly) temp;
                AreaEntity location = (AreaEntity) areaPolygon.getAttributes().get("locationentity");
                LatLonPoint upperLeft = areaLayer.getProjection().getUpperLeft();
                LatLonPoint lowerRight = areaLayer.getProjection().getLowerRight();

                double north = upperLeft.getLatitude();
                double south = lowerRight.getLatitude();
                double west = upperLeft.getLongitude();
                double east = lowerRight.getLongitude();

                // Areas covering the whole view are skipped, so a click inside one that fills the
                // screen does nothing unless a smaller area is also hit.
                if (!location.coverArea(north, south, west, east)) {
                    com.bbn.openmap.proj.coords.LatLonPoint llp = areaLayer.getProjection().inverse(x, y);
                    // Skip areas covering the whole map view
                    double currentDistance = location.getDistanceFromCentroid(llp);
                    if (distance == -1) {
                        distance = currentDistance;

                        selectedAreaPolygon = areaPolygon;
                    }
                    if (currentDistance < distance) {
                        distance = currentDistance;
                        selectedAreaPolygon = areaPolygon;
                    }
                }
            }
        }

        if (selectedAreaPolygon == null) {
            return;
        }

        OMPoly areaPolygon = selectedAreaPolygon;

        AreaEntity location = (AreaEntity) areaPolygon.getAttributes().get("locationentity");
        String nameOfArea = location.getName();
        String groupOfArea = location.getGroup();
        int idOfArea = location.getIdOfArea();

        // Neither modifier held: show the area's information window.
        if (!crtIsDown && !isShiftDown) {
            // Just an ordinary mouse click - pull up area properties
            // window.
            JFrame f = new JFrame();
            PropertyPanel panel = new PropertyPanel();

            if (ServerConnection.AREA_META.containsKey(idOfArea)) {
                panel.setProperties(ServerConnection.AREA_META.get(idOfArea));
            }

            AreaInformationFrame.getInstance().setArea(location);
            AreaInformationFrame.getInstance().pack();
            AreaInformationFrame.getInstance().setLocationRelativeTo(this);
            AreaInformationFrame.getInstance().setVisible(true);

            if (mouseOverAreaPoly != null) {
                // Set the previous location back to normal
                setAreaPolygonToDefaultState();
                areaLayer.doPrepare();
                mouseOverAreaPoly = null;
            }

        } else if (ServerConnection.ACCESS_LEVEL == ServerConnection.AUTHORIZED_LEVEL_READ_WRITE) {
            // Zooming and area editing require read/write access
            if (mouseOverAreaPoly != null) {
                // Set the previous location back to normal
                setAreaPolygonToDefaultState();
                areaLayer.doPrepare();
                mouseOverAreaPoly = null;
            }
            // Zoom to the area: start from the scale that fits the envelope's corners, centre on
            // the envelope centroid, then widen by 1.5 times, at most five times, until the view
            // covers the envelope.
            if (isShiftDown) {
                // Center and scale the projection on the selected area
                Geometry boundary = location.getAreaPolygon().getEnvelope();
                LatLonPoint center = new LatLonPoint.Double(boundary.getCentroid().getY(), boundary.getCentroid().getX());

                // For a JTS polygon envelope, coordinate 1 is (minX, maxY) and coordinate 3 is
                // (maxX, minY), the north-west and south-east corners.
                LatLonPoint upperLeft = new LatLonPoint.Double(boundary.getCoordinates()[1].y, boundary.getCoordinates()[1].x);
                LatLonPoint lowerRight = new LatLonPoint.Double(boundary.getCoordinates()[3].y, boundary.getCoordinates()[3].x);

                mapBean.setScale(ProjMath.getScale(upperLeft, lowerRight, mapBean.getProjection()));

                GeometryFactory factory = new GeometryFactory();
                float scale = mapBean.getScale();

                mapBean.setCenter(center);

                // Each pass rebuilds the view rectangle; from a start scale of 100000 the scales
                // set after failed checks are 150000, 225000, 337500, 506250 and 759375, the last
                // of them never checked.
                for (int i = 0; i < 5; i++) {
                    Coordinate coords[] = new Coordinate[5];
                    coords[0] = new Coordinate(mapBean.getProjection().getUpperLeft().getX(), mapBean.getProjection().getUpperLeft().getY());
                    // Top right
                    coords[1] = new Coordinate(mapBean.getProjection().getLowerRight().getX(), mapBean.getProjection().getUpperLeft().getY());
                    // Bottom right
                    coords[2] = new Coordinate(mapBean.getProjection().getLowerRight().getX(), mapBean.getProjection().getLowerRight().getY());
                    // Bottom left
                    coords[3] = new Coordinate(mapBean.getProjection().getUpperLeft().getX(), mapBean.getProjection().getLowerRight().getY());
                    // Need to "close" the polygon by setting last point equal
                    /// the first (see the way polygons are created).
                    coords[4] = new Coordinate(mapBean.getProjection().getUpperLeft().getX(), mapBean.getProjection().getUpperLeft().getY());
                    Polygon projectionGeometry = factory.createPolygon(coords);

                    if (projectionGeometry.covers(boundary)) {
                        break;
                    } else {
                        // A larger scale value shows more ground, so the view grows toward
                        // covering the area.
                        scale *= 1.5;
                        mapBean.setScale(scale);
                    }
                }
            }

            if (crtIsDown) {

                // Setting CURRENT_AREA_GRAPHICS makes the default mouse mode ignore moves and
                // clicks while editing.
                SyvelorV2.CURRENT_AREA_GRAPHICS = areaPolygon;
                // Editing starts only if the drawing tool has a loader for this graphic's class,
                // here the polygon loader.
                if (drawingTool.canEdit(SyvelorV2.CURRENT_AREA_GRAPHICS.getClass())) {

                    drawingTool.edit(SyvelorV2.CURRENT_AREA_GRAPHICS, drawLayer);

                    SyvelorV2.getInstance().eventSettingsFrame.setCurrentEditingAreaName(nameOfArea);
                    // Tells the vessel layer of the selected bean that area editing is active.
                    SyvelorV2.getInstance().SELECTED_MAP_BEAN.getVesselLayer().setAreaEditing(true);

                    EditableOMGraphic eomg = SyvelorV2.SELECTED_MAP_BEAN.getDrawLayer().getDrawingTool().getCurrentEditable();

                    // AreaNameFrame gets the area's name, group and id together with the editable;
                    // its edit buttons are hidden once the editable reports status 5.
                    AreaNameFrame anf = new AreaNameFrame(true, nameOfArea, groupOfArea, idOfArea, eomg);

                    eomg.addEOMGListener((EOMGEvent eomge) -> {
                        if (eomge.getStatus() == 5) {
                            anf.hideEditButtons();

                        }
                    });

                }
            }
        } else {
            // Read-only users get an error for shift or ctrl clicks, and the hover highlight is
            // cleared.
            JOptionPane.showMessageDialog(this, "Unable to edit area. This user has only read-only privileges.", "Error", JOptionPane.ERROR_MESSAGE);
            if (mouseOverAreaPoly != null) {
                // Set the previous location back to normal
                setAreaPolygonToDefaultState();
                areaLayer.doPrepare();
                mouseOverAreaPoly = null;
            }
        }
    }

    /**
     * Get a reference to the Map Beans Map for use by other components.
     *
     * @return the mapBean
     */
    public synchronized MapBean getMapBean()
    {
        // Null until createMapBean has assigned it.
        return mapBean;
    }

    /**
     * Get a reference to the drawingTool for use by other components.
     *
     * @return the drawingTool
     */
    public OMDrawingTool getDrawingTool()
    {
        return drawingTool;
    }

    /**
     * Get a reference to the drawLayer for use by other components.
     *
     * @return the drawLayer
     */
    public DrawingToolLayer getDrawLayer()
    {
        return drawLayer;
    }

    public void setDrawLayer(DrawingToolLayer drawLayer)
    {
        this.drawLayer = drawLayer;
    }

    public void setMapBean(MapBean mapBean)
    {
        // Only swaps the field; listeners, key bindings and layers set up in createMapBean stay on
        // the original MapBean.
        this.mapBean = mapBean;
    }

    public LiveVesselLayer getVesselLayer()
    {
        return vesselLayer;
    }

    public LiveTextLayer getLiveTextLayer()
    {
        return textLayer;
    }

    public void setVesselLayer(LiveVesselLayer vesselLayer)
    {
        // Only replaces the reference; the layer registered with the MapHandler during creation
        // stays registered.
        this.vesselLayer = vesselLayer;
    }

    /**
     * Get a reference to the Mousedelegator for use by other components.
     *
     * @return the mouseDelegator
     */
    public MouseDelegator getMouseDelegator()
    {
        return mouseDelegator;
    }

    public void setMouseDelegator(MouseDelegator mouseDelegator)
    {
        this.mouseDelegator = mouseDelegator;
    }

    /**
     * Get a reference to the omMouseMode for use by other components.
     *
     * @return the omMouseMode
     */
    public OMMouseMode getNormalMouseMode()
    {
        return omMouseMode;
    }

    public DistanceMouseMode getDistanceMouseMode()
    {
        return distanceMouseMode;
    }

    /**
     * Get a reference to the drawingToolMouseMode for use by other components.
     *
     * @return the drawingToolMouseMode
     */
    public OMDrawingToolMouseMode getDrawingToolMouseMode()
    {
        return drawingToolMouseMode;
    }

    public ImageIcon getOverviewMapImage()
    {
        return overviewMapImage;
    }

    /**
     * True if the map bean is currently moved to an external frame
     */
    public boolean isMovedToFrame()
    {
        return movedToFrame;
    }

    /**
     * Indicates whether the mapbean has been moved into an external frame
     */
    public void setMovedToFrame(boolean movedToFrame)
    {
        this.movedToFrame = movedToFrame;
    }

    /**
     * Get a reference to the frame that is associated with this bean (may be null
     * if it is not in an external frame)
     *
     * @return the MapBeanFrame reference
     */
    public MapBeanFrame getExternalFrame()
    {
        return externalFrame;
    }

    /**
     * Set a reference to the MapBeanFrame that this bean is associated with.
     *
     * @param externalFrame
     *            the externalFrame to set
     */
    public void setExternalFrame(MapBeanFrame externalFrame)
    {
        this.externalFrame = externalFrame;
    }

    /**
     * Get the ID of the map as calculated at construction.
     *
     * @return id of map
     */
    public long getIdOfBean()
    {
        return idOfBean;
    }

    /**
     * @return the areaLayer
     */
    public AreaLayer getAreaLayer()
    {
        return areaLayer;
    }

    /**
     * @return the resourceLayer
     */
    public LiveResourceLayer getResourceLayer()
    {
        return resourceLayer;
    }

    /**
     * @return the externalGraphicsLayer
     */
    public ExternalGraphicsLayer getExternalGraphicsLayer()
    {
        return externalGraphicsLayer;
    }

    /**
     * @return the areaLayerVisible
     */
    public boolean isAreaLayerVisible()
    {
        return areaLayerVisible;
    }

    /**
     * @param areaLayerVisible
     *            the areaLayerVisible to set
     */
    public void setAreaLayerVisible(boolean areaLayerVisible)
    {
        this.areaLayerVisible = areaLayerVisible;
        // The flag also gates hover and click handling; doPrepare asks the layer to rebuild its
        // graphics for the new state.
        areaLayer.doPrepare();
    }

    /**
     * @return the initialized
     */
    public boolean isInitialized()
    {
        return initialized;
    }

    /**
     * Lays out the object-information window and gives the bean a BorderLayout so createMapBean
     * can put the map panel in its centre.
     */
    private void initComponents()
    {

        objectInfoFrame = new JFrame();
        jButton1 = new JButton();
        jPanel1 = new JPanel();
        jSplitPane1 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<>();
        jScrollPane3 = new JScrollPane();
        jTextPane1 = new JTextPane();

        objectInfoFrame.setTitle("Object information");

        jButton1.setText("Close");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel1.setLayout(new BorderLayout());

        // The column list starts 150 pixels wide.
        jSplitPane1.setDividerLocation(150);

        jScrollPane1.setBorder(BorderFactory.createEtchedBorder());

        jList1.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt)
            {
                jList1ValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jList1);

        jSplitPane1.setLeftComponent(jScrollPane1);

        jScrollPane3.setBorder(BorderFactory.createEtchedBorder());

        // Values are shown as HTML, so markup in a shape record's text is rendered.
        jTextPane1.setContentType("text/html");
        jTextPane1.setFont(jTextPane1.getFont());
        jScrollPane3.setViewportView(jTextPane1);

        jSplitPane1.setRightComponent(jScrollPane3);

        jPanel1.add(jSplitPane1, BorderLayout.CENTER);

        GroupLayout objectInfoFrameLayout = new GroupLayout(objectInfoFrame.getContentPane());
        objectInfoFrame.getContentPane().setLayout(objectInfoFrameLayout);
        // The close button sits at the right under the content panel, after a flexible gap with
        // minimum 0 and preferred 390 pixels.
        objectInfoFrameLayout.setHorizontalGroup(
            objectInfoFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(objectInfoFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(objectInfoFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(objectInfoFrameLayout.createSequentialGroup()
                        .addGap(0, 390, Short.MAX_VALUE)
                        .addComponent(jButton1))
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        objectInfoFrameLayout.setVerticalGroup(
            objectInfoFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, objectInfoFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1)
                .addContainerGap())
        );

        setLayout(new BorderLayout());
    }

    private void jButton1ActionPerformed(ActionEvent evt)
    {
        // Nothing to do just close the frame
        objectInfoFrame.setVisible(false);
    }

    /**
     * Shows the value stored in currentMapOfData for the selected column name; with no selection
     * the pane is cleared.
     */
    private void jList1ValueChanged(ListSelectionEvent evt)
    {

        // Set text of text area
        if (jList1.getSelectedIndex() != -1) {
            // The list holds the column names set in select(), so the cast to String holds for
            // them.
            String value = (String) jList1.getSelectedValue();

            jTextPane1.setText(currentMapOfData.get(value));
        } else {
            jTextPane1.setText("");
        }

    }

}
