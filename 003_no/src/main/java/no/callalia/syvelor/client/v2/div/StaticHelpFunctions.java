/*
 * Builds Swing and Flamingo ribbon controls, OpenMap vessel graphics, a weather lookup, icon
 * caches, a table sort rule and Apache POI .xls exports for a vessel-tracking client, all as
 * static methods with no instance state. Vessel drawing starts in getColor, which turns an AIS
 * entity and the ServerConnection display flags into outline and fill colors. Those colors feed
 * getRaster for small fixed-size markers and getScaledVesselPolygon for hulls sized in meters;
 * both take outline points from private builders that construct the shape pointing up the screen
 * and then rotate it by heading. The caches for rasters, flags and ribbon icons and the default
 * screen configuration are shared by every call, and ServerConnection's static settings are read
 * at call time, so a changed setting affects the next call. Each export method builds a workbook
 * in memory, writes it to the given file and reports success as a boolean, printing any exception
 * instead of throwing it.
 */
package no.callalia.syvelor.client.v2.div;

import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.OMRaster;
import com.bbn.openmap.omGraphics.OMText;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.util.AffineTransformation;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.QuadCurve2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import no.callalia.syvelor.client.v2.entities.ADREntity;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.client.v2.guicomponents.TrafficHistoryAndStatistiscsFrame;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.captainslog.FuelConsumption;
import no.syvelor.client.v2.modules.ModuleInformation;
import no.syvelor.resources.svg.transcoded.Attach;
import no.syvelor.resources.svg.transcoded.Copy;
import no.syvelor.resources.svg.transcoded.Edit;
import no.syvelor.resources.svg.transcoded.Info;
import no.syvelor.resources.svg.transcoded.Invisible;
import no.syvelor.resources.svg.transcoded.Lock;
import no.syvelor.resources.svg.transcoded.Mail;
import no.syvelor.resources.svg.transcoded.Minus;
import no.syvelor.resources.svg.transcoded.Movemap;
import no.syvelor.resources.svg.transcoded.Openinbrowser;
import no.syvelor.resources.svg.transcoded.Plus;
import no.syvelor.resources.svg.transcoded.Refresh;
import no.syvelor.resources.svg.transcoded.Visible;
import no.syvelor.tablemodels.WorstCell;

import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.jdesktop.swingx.JXMonthView;
import org.jdesktop.swingx.JXStatusBar;
import org.jdesktop.swingx.JXTable;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.pushingpixels.flamingo.api.common.CommandActionEvent;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.model.Command;
import org.pushingpixels.flamingo.api.common.model.CommandButtonPresentationModel;
import org.pushingpixels.flamingo.api.common.model.CommandGroup;
import org.pushingpixels.flamingo.api.common.model.CommandMenuContentModel;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;
import org.pushingpixels.flamingo.api.common.popup.model.CommandPopupMenuPresentationModel;
import org.pushingpixels.flamingo.api.common.projection.CommandButtonProjection;
import org.pushingpixels.flamingo.api.common.projection.CommandPopupMenuProjection;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.synapse.model.ComponentPresentationModel;
import org.pushingpixels.flamingo.api.ribbon.synapse.model.RibbonCheckBoxContentModel;
import org.pushingpixels.flamingo.api.ribbon.synapse.model.RibbonDefaultComboBoxContentModel;
import org.pushingpixels.flamingo.api.ribbon.synapse.projection.RibbonCheckBoxProjection;
import org.pushingpixels.flamingo.api.ribbon.synapse.projection.RibbonComboBoxProjection;
import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * useful static functions in application
 *
 */
public class StaticHelpFunctions {

    /**
     * Default screen configuration, fetched once when the class loads; getRaster asks it for
     * images in the screen's native format. getDefaultScreenDevice throws HeadlessException when
     * there is no display, so loading this class needs a graphics environment.
     */
    private static final GraphicsConfiguration graphicsConfiguration
            = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();

    /**
     * Unscaled vessel images that getRaster looks up under a key built from heading, fill RGBA,
     * outline RGB and selection; clearRasterCache empties it. It is a plain HashMap with no
     * locking of its own.
     */
    private static final HashMap<String, Image> rasterUnscaledCache = new HashMap();

    /**
     * Scaled flag icons keyed by the flag name passed to getFlagForDefaultTable. Only successful
     * loads are stored, so a name that fails to load is tried again on every call.
     */
    private static HashMap<String, ImageIcon> flagMap = new HashMap();
    /**
     * Ribbon icons keyed as "name#dim" and filled by getCachedImage; entries are never removed.
     */
    private static HashMap<String, NeonIcon> imageCacheMap = new HashMap();

    /**
     * Attaches a sideward popup menu built from the group to an existing button and makes the
     * button flat. The menu component is built once here, and the callback hands back that same
     * instance on every opening, so commands added to the group afterwards appear only after this
     * method is called again. It pairs with buttons from addCommandButtonToRibbon created with a
     * null listener, which are popup-only.
     */
    public static void updatePopUpOnCommandButton(JCommandButton button, CommandGroup group) {
        // The menu closes as soon as a command is chosen and shows at most 15 commands at a time.
        CommandPopupMenuPresentationModel popupMenuPresentationModel = CommandPopupMenuPresentationModel
                .builder().setToDismissOnCommandActivation(true)
                .setPopupOrientationKind(CommandButtonPresentationModel.PopupOrientationKind.SIDEWARD)
                .setMaxVisibleMenuCommands(15).build();
        CommandMenuContentModel popupMenuContentModel = new CommandMenuContentModel(group);
        JCommandPopupMenu menuPost = new CommandPopupMenuProjection(popupMenuContentModel,
                popupMenuPresentationModel).buildComponent();
        button.setPopupCallback(new PopupPanelCallback() {
            @Override
            public JPopupPanel getPopupPanel(JCommandButton arg0) {
                return menuPost;
            }
        });
        button.setFlat(true);
    }

    /**
     * Creates a flat ribbon button and adds it to band at the given priority. With a listener,
     * each command activation is forwarded as an ActionEvent whose source is the button, whose id
     * is 0 and whose command string is action, so one listener can serve many buttons by switching
     * on that string. Without a listener the button becomes popup-only and does nothing until a
     * popup callback is set, for example through updatePopUpOnCommandButton.
     */
    public static JCommandButton addCommandButtonToRibbon(final JRibbonBand band, String text, final ActionListener listener, final String action, boolean isToggle, boolean selected, NeonIcon icon, JRibbonBand.PresentationPriority state) {
        // Toggle commands keep a selected state between clicks; plain commands only fire.
        Command command_post = isToggle
                ? Command.builder().setText(text).setToggle().build()
                : Command.builder().setText(text).build();

        CommandButtonProjection<Command> projection = command_post.project(
                CommandButtonPresentationModel.builder().setFlat(true).build());
        JCommandButton button = (JCommandButton) band.addRibbonCommand(projection, state);
        if (listener != null) {
            button.addCommandListener((CommandActionEvent commandActionEvent) -> {
                listener.actionPerformed(new ActionEvent(button, 0, action));
            });
        } else {
            button.setCommandButtonKind(JCommandButton.CommandButtonKind.POPUP_ONLY);
        }
        button.setIcon(icon);
        // The selected flag is applied only to toggle buttons and is ignored for plain ones.
        if (isToggle) {
            button.getActionModel().setSelected(selected);
        }
        return button;
    }

    /**
     * Creates a popup-only ribbon button whose popup shows an arbitrary component instead of a
     * command menu. A single panel instance is created here and handed out on every opening.
     */
    public static JCommandButton addCommandButtonWithCustomPopUpToRibbon(final JRibbonBand band, String text, final NeonIcon icon, final Component component, JRibbonBand.PresentationPriority state) {
        Command command_post = Command.builder().setText(text).build();
        CommandButtonProjection<Command> projection = command_post.project(
                CommandButtonPresentationModel.builder().setFlat(true).build());
        JCommandButton button = (JCommandButton) band.addRibbonCommand(projection, state);

        button.setIcon(icon);
        final JPopupPanel callBackPanel = new JPopupPanel() {

        };

        PopupPanelCallback callBack = new PopupPanelCallback() {
            @Override
            public JPopupPanel getPopupPanel(JCommandButton arg0) {
                // Layout and add run on every opening; Swing's Container.add first removes the
                // component from any parent it already has, so repeated openings leave one child
                // in the BorderLayout center rather than stacking copies.
                callBackPanel.setLayout(new BorderLayout());
                callBackPanel.add(component);
                return callBackPanel;
            }
        };
        button.setCommandButtonKind(JCommandButton.CommandButtonKind.POPUP_ONLY);
        button.setPopupCallback(callBack);

        return button;
    }

    /**
     * Adds a check box to the band and returns its content model, which the caller keeps to read
     * or change the selection later; the listener receives the box's action events.
     */
    public static RibbonCheckBoxContentModel addCheckBoxToRibbon(final JRibbonBand band, String text, boolean selected, ActionListener listener) {
        RibbonCheckBoxContentModel model = RibbonCheckBoxContentModel.builder()
                .setText(text)
                .setSelected(selected)
                .setActionListener(listener).build();

        RibbonCheckBoxProjection projection = new RibbonCheckBoxProjection(model, ComponentPresentationModel.builder().build());
        band.addRibbonComponent(projection);
        return model;
    }

    /**
     * Adds a combo box with the given items and caption and returns its model. selected is an
     * index into values and must lie in 0 to values.length - 1, otherwise the array access throws
     * before anything is added to the band. Example: values {"A", "B", "C"} with selected 2
     * preselects "C".
     */
    public static RibbonDefaultComboBoxContentModel addComboBoxToRibbon(final JRibbonBand band, String text, String[] values, int selected, NeonIcon.Factory iconFactory) {
        RibbonDefaultComboBoxContentModel model
                = RibbonDefaultComboBoxContentModel.builder().setItems(values)
                .setCaption(text).setIconFactory(iconFactory).build();
        model.setSelectedItem(values[selected]);
        RibbonComboBoxProjection projection = new RibbonComboBoxProjection(model, ComponentPresentationModel.builder().build());
        band.addRibbonComponent(projection);
        return model;
    }

    /**
     * Applies English month and weekday names and a color scheme chosen by
     * ServerConnection.DARK_MODE. Both schemes share the dark month header with white text; only
     * dark mode also sets the calendar background, while light mode leaves the background as the
     * look and feel provides it.
     */
    public static void updateDatePickerUI(JXMonthView monthView) {
        monthView.setLocale(Locale.ENGLISH);

        if (ServerConnection.DARK_MODE) {
            monthView.setMonthStringBackground(new Color(63, 63, 63));
            monthView.setMonthStringForeground(Color.WHITE);
            monthView.setBackground(new Color(75, 75, 75));
            monthView.setDaysOfTheWeekForeground(Color.WHITE);
            monthView.setSelectionBackground(Color.LIGHT_GRAY);
            monthView.setSelectionForeground(Color.BLACK);
        } else {
            monthView.setMonthStringBackground(new Color(63, 63, 63));
            monthView.setMonthStringForeground(Color.WHITE);
            monthView.setDaysOfTheWeekForeground(Color.BLACK);
            monthView.setSelectionBackground(Color.ORANGE);
            monthView.setSelectionForeground(Color.BLACK);
        }
    }

    /**
     * Drops every cached vessel image, so later getRaster calls with a formerly cached key fall
     * through to drawing.
     */
    public static void clearRasterCache() {
        rasterUnscaledCache.clear();
    }

    /**
     * Installs a new CustomStatusBarUI instance on the bar each time it is called.
     */
    public static void updateStatusBar(JXStatusBar statusBar) {
        CustomStatusBarUI sbui = new CustomStatusBarUI();
        statusBar.setUI(sbui);
    }

    /**
     * Sets the frame's window icons and limits its maximized size to the usable area of the
     * default screen.
     */
    public static void setDefaultFrameImages(JFrame frame) {
        try {
            final List<Image> applicationIconList = new ArrayList<Image>();
            // The icon set with the "t" suffix is used when the FLEET module is a key in
            // ServerConnection.PLUGIN_MAP, the plain set otherwise. Both lists hold four sizes
            // from 16 to 128 pixels, and the platform picks the closest size for each place it
            // shows the icon.
            if (ServerConnection.PLUGIN_MAP.containsKey(ModuleInformation.FLEET)) {
                applicationIconList.add(ImageIO.read(StaticHelpFunctions.class
                        .getResource("/images/ribbonbar/applicationicon16t.png")));
                applicationIconList.add(ImageIO.read(StaticHelpFunctions.class
                        .getResource("/images/ribbonbar/applicationicon32t.png")));
                applicationIconList.add(ImageIO.read(StaticHelpFunctions.class
                        .getResource("/images/ribbonbar/applicationicon64t.png")));
                applicationIconList.add(ImageIO.read(StaticHelpFunctions.class
                        .getResource("/images/ribbonbar/applicationicon128t.png")));
            } else {
                applicationIconList.add(ImageIO.read(StaticHelpFunctions.class
                        .getResource("/images/ribbonbar/applicationicon16.png")));
                applicationIconList.add(ImageIO.read(StaticHelpFunctions.class
                        .getResource("/images/ribbonbar/applicationicon32.png")));
                applicationIconList.add(ImageIO.read(StaticHelpFunctions.class
                        .getResource("/images/ribbonbar/applicationicon64.png")));
                applicationIconList.add(ImageIO.read(StaticHelpFunctions.class
                        .getResource("/images/ribbonbar/applicationicon128.png")));
            }

            // Reached only when all four reads succeed; if a resource is missing or unreadable,
            // the exception is printed, the frame keeps its current icons, and the bounds below
            // are still applied.
            frame.setIconImages(applicationIconList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Maximized bounds are the default screen minus its insets, so a maximized frame leaves
        // room for a taskbar or dock. Example: a 1920x1080 screen with a 40-pixel bottom inset
        // gives bounds at 0,0 of size 1920x1040. Only the default screen is used, whichever
        // monitor the frame is on.
        GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
        Rectangle bounds = gc.getBounds();
        bounds.x += insets.left;
        bounds.y += insets.top;
        bounds.width -= (insets.left + insets.right);
        bounds.height -= (insets.top + insets.bottom);

        frame.setMaximizedBounds(bounds);
    }

    /**
     * Fetches a seven-day forecast for the point and returns the entry whose time lies closest to
     * time (epoch milliseconds), or null. The host comes from the syvelor.weather.host system
     * property, falling back to a built-in default. Any failure while connecting or parsing is
     * printed and swallowed, and whatever entry had been chosen before the failure is still
     * returned.
     */
    public static WeatherEntity getForecastForPointAtTime(double lat, double lon, long time) {
        WeatherEntity we = null;
        try {
            JSONParser parser = new JSONParser();
            // The formatter reads the offset that ends each "utcTime" value.
            SimpleDateFormat sdfHoursUTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
            // lat and lon are appended with Java's default double formatting, for example 60.39
            // and 5.32.
            String urlAsString = "https://" + System.getProperty("syvelor.weather.host", "weather.api.here.com") + "/weather/1.0/report.json?product=forecast_7days&latitude=" + lat + "&longitude=" + lon + "&app_id=YOUR_APP_ID&app_code=YOUR_APP_CODE";
            URL urlObj = new URL(urlAsString);
            HttpsURLConnection connection = (HttpsURLConnection) urlObj.openConnection();

            // Each wait is capped at 15 seconds, so a slow service can block the calling thread
            // for about 30 seconds in total.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.connect();
            Object obj;
            // try-with-resources closes the reader, and with it the response stream, as soon as
            // parsing ends.
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream())) {
                obj = parser.parse(reader);
            }
            JSONObject reply = (JSONObject) obj;

            // The reply is expected to nest forecasts, then forecastLocation, then a forecast
            // array; if a level is absent the lookup fails and control passes to the catch below.
            JSONObject dailyForecasts = (JSONObject) reply.get("forecasts");
            JSONObject forecastLocation = (JSONObject) dailyForecasts.get("forecastLocation");
            JSONArray forecast = (JSONArray) forecastLocation.get("forecast");
            Iterator iterator = forecast.iterator();
            // Holds the smallest distance seen so far; starting at Long.MAX_VALUE lets the first
            // parsable entry win.
            long nearest = Long.MAX_VALUE;
            while (iterator.hasNext()) {
                JSONObject aForecast = (JSONObject) iterator.next();
                long forecastTime = sdfHoursUTC.parse((String) aForecast.get("utcTime")).getTime();
                // Absolute difference in milliseconds between the entry and the requested time,
                // computed without Math.abs.
                long diff = forecastTime - time;
                if (time > forecastTime) {
                    diff = time - forecastTime;
                }
                // The comparison is strict, so on a tie the earlier entry in the array is kept.
                // Example: entries at 09:00 and 11:00 for a request at 10:00 both differ by one
                // hour, and 09:00 stays.
                if (nearest > diff) {
                    String description = (String) aForecast.get("description");
                    // Numeric fields arrive as strings and are parsed here; a missing or
                    // non-numeric value throws, which ends the scan and leaves the previous best
                    // entry in we.
                    float temperature = Float.parseFloat((String) aForecast.get("temperature"));
                    float windSpeed = Float.parseFloat((String) aForecast.get("windSpeed"));
                    float windDirection = Float.parseFloat((String) aForecast.get("windDirection"));
                    String windDesc = (String) aForecast.get("windDesc");
                    String iconLink = (String) aForecast.get("iconLink");
                    we = new WeatherEntity(temperature, windSpeed, windDirection, iconLink, windDesc, description, forecastTime);
                    nearest = diff;
                }
            }
        } catch (Exception e) {
            System.out.println("Unable to read forecast from here api -> " + e.getMessage());
        }
        // Forecasts in the future are always accepted, but one lying more than four hours in the
        // past is dropped. Example: for a request at 10:00, a nearest entry at 05:30 is 4.5 hours
        // old and gives null, while one at 07:00 is 3 hours old and is returned.
        if (we != null && time > we.getForecastTime()) {
            long delta = time - we.getForecastTime();
            // 240 minutes in milliseconds, 14,400,000.
            long fourHours = 240 * 60 * 1000L;
            if (delta > fourHours) {
                we = null;
            }
        }
        return we;
    }

    /**
     * Projects an interleaved array of latitude/longitude pairs into an array of the same length
     * holding interleaved screen x/y pixels. The input must have an even length, because each pass
     * reads two entries. Pixel values are truncated toward zero, not rounded. Example: {60.0, 5.0,
     * 61.0, 6.0} yields {x0, y0, x1, y1}.
     */
    public static int[] getPixToDegArray(double[] ll, Projection p) {
        int[] xys = new int[ll.length];
        for (int i = 0; i < ll.length; i++) {
            double lat = ll[i];
            // The pre-increment moves i onto the longitude and the loop's own increment then jumps
            // to the next pair; inside the pass, i - 1 and i are this pair's output slots.
            double lon = ll[++i];
            Point2D po = p.forward(lat, lon);
            xys[i - 1] = (int) po.getX();
            xys[i] = (int) po.getY();
        }
        return xys;
    }

    /**
     * Chooses {outline, fill} colors for a vessel. The first chain picks a base fill by priority:
     * speed value 1023, AIS class 3, base station, alarm vessel, faster than 1 after dividing the
     * speed by ten, then the default. Later checks override in order: an out-of-date timestamp
     * (black fill, red outline), vessel-type coloring and selection, so selection always decides
     * the final fill. Every fill except the alarm red gets alpha 200 when transparency is enabled
     * and 255 otherwise.
     */
    public static Color[] getColor(AISEntity ais, boolean isSelected) {
        Color linePaint = Color.BLACK;
        Color fillpaint;
        // Tested before class, base station and alarm, so a speed value of 1023 turns any vessel
        // gray, alarm vessels included.
        if (ais.getSpeedOverGround() == 1023) {
            Color solid = Color.GRAY;
            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
            fillpaint = transparent;
        } else if (ais.getAISClassType() == 3) {
            Color solid = Color.GRAY;
            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
            fillpaint = transparent;
        } else if (ais.isBaseStation()) {
            Color solid = Color.BLACK;
            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
            fillpaint = transparent;
        } else if (ais.isAlarmVessel()) {
            fillpaint = new Color(255, 0, 0);
            linePaint = Color.BLACK;
        } else if (ais.getSpeedOverGround() / 10f > 1) {
            Color solid = ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL;
            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
            fillpaint = transparent;
        } else {
            Color solid = ServerConnection.COLOR_NEIGHBOUR_VESSEL;
            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
            fillpaint = transparent;
        }
        // Overrides every branch above, alarm included, and is the only place that sets a red
        // outline.
        if (ais.isIsVesselTimeStampOutOfDate()) {
            Color solid = Color.BLACK;
            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
            fillpaint = transparent;
            linePaint = Color.RED;
        }
        // Keeps the outline chosen so far and replaces only the fill with the vessel's own color.
        if (ServerConnection.USE_VESSEL_TYPE_COLOR) {
            Color solid = ais.getColor();
            Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
            fillpaint = transparent;
        }
        // Selection is applied last, so a selected vessel always gets the selected fill, while the
        // outline from above is kept.
        if (isSelected) {
            Color c = ServerConnection.COLOR_SELECTED_VESSEL;
            fillpaint = new Color(c.getRed(), c.getGreen(), c.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 200 : 255);
        }
        return new Color[]{linePaint, fillpaint};
    }

    /**
     * Returns a map raster showing a fixed-size vessel icon rotated to the vessel's heading and
     * centered on its position, with the entity stored under the attribute "vessel". isSimplified
     * chooses the triangle outline instead of the hull outline; pixel size does not depend on
     * zoom.
     */
    public static OMRaster getRaster(AISEntity ais, boolean isSelected, boolean isSimplified) {

        // Stored positions are divided by 600000, that is 60 × 10000, to get degrees; for example
        // 36000000 becomes 60.0.
        float lat = (float) ais.getLatitude() / 600000f;
        float lon = (float) ais.getLongitude() / 600000f;
        int heading = ais.getHeading();
        // The course value is divided by ten with integer division, so 1234 becomes heading 123.
        if (heading == 511) {
            //Heading is not available, use course over ground
            heading = ais.getCOG() / 10;

        }
        Color[] colors = getColor(ais, isSelected);
        Color linePaint = colors[0];
        Color fillpaint = colors[1];
        OMPoly omp = null;
        Polygon poly;
        // The key holds the inputs the drawn pixels depend on: heading, fill RGBA, outline RGB and
        // selection. Example: heading 90, opaque red fill, black outline, not selected gives
        // "90#255#0#0#255#-16777216#false".
        String key = heading + "#" + fillpaint.getRed() + "#" + fillpaint.getGreen() + "#" + fillpaint.getBlue() + "#" + fillpaint.getAlpha() + "#" + linePaint.getRGB() + "#" + isSelected;
        if (rasterUnscaledCache.containsKey(key)) {
            Image raster = rasterUnscaledCache.get(key);
            // A hit wraps the stored image in a new raster with fresh attributes, so each vessel
            // gets its own raster object and its own "vessel" attribute while the pixels are
            // shared. Offsets of minus half the width and height center the image on the position.
            OMRaster copy = new OMRaster(lat, lon, -raster.getWidth(null) / 2, -raster.getHeight(null) / 2, raster);
            copy.setImage(raster);
            copy.setAttributes(new Hashtable());
            copy.getAttributes().put("vessel", ais);
            return copy;
        }
        // This first pass only measures: the outline is built in a 100x100 box to learn its
        // bounding size.
        int[] xys = isSimplified ? getXYPointsOfVesselNonScaledCentered(heading, 100, 100) : getXYPointsOfPolygonUnscaledCentered(heading, 100, 100);
        omp = new OMPoly(xys);
        poly = new Polygon(omp.getXs(), omp.getYs(), omp.getXs().length);
        Rectangle2D rec = poly.getBounds2D();
        int w = (int) rec.getBounds().getWidth();
        int h = (int) rec.getBounds().getHeight();
        // Adds a 30% margin, truncated, so the antialiased edge and the one-pixel stroke stay
        // inside the image. Example: bounds of 20x40 grow to 26x52.
        w = w + (int) (w * 0.3f);
        h = h + (int) (h * 0.3f);
        // The second pass rebuilds the outline centered in the padded box so its coordinates match
        // the image size.
        xys = isSimplified ? getXYPointsOfVesselNonScaledCentered(heading, w, h) : getXYPointsOfPolygonUnscaledCentered(heading, w, h);
        omp = new OMPoly(xys);
        poly = new Polygon(omp.getXs(), omp.getYs(), omp.getXs().length);
        // A translucent image in the screen's format; pixels outside the outline stay fully
        // transparent.
        BufferedImage image = graphicsConfiguration.createCompatibleImage(w, h, Transparency.TRANSLUCENT);
        image.setAccelerationPriority(1f);
        Graphics2D g2d = (Graphics2D) image.getGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // Fill first and outline second, so the one-pixel border lies on top of the fill.
        g2d.setPaint(fillpaint);
        g2d.fillPolygon(poly);
        g2d.setPaint(linePaint);
        g2d.setStroke(new BasicStroke(1f));
        g2d.drawPolygon(poly);

        // Negative half-size offsets place the image center on the vessel position.
        OMRaster raster = new OMRaster(lat, lon, -image.getWidth() / 2, -image.getHeight() / 2, image);
        raster.setAttributes(new Hashtable());
        raster.getAttributes().put("vessel", ais);
        return raster;
    }

    /**
     * Builds a hull polygon in screen pixels sized from the vessel's dimensions in meters, using
     * pixelPerMeter for the conversion, and colors it through getColor like getRaster does. The
     * points are already projected with the given projection, so the polygon has to be rebuilt
     * after the projection changes.
     */
    public static OMPoly getScaledVesselPolygon(final AISEntity current, Projection projection, double pixelPerMeter, boolean isSelected) {

        OMPoly polygon_of_ais = new OMPoly(getXYPointsOfPolygonScaled(current, projection, pixelPerMeter)) {
            @Override
            public void render(java.awt.Graphics g) {
                // Turns on antialiasing on the caller's Graphics before the normal drawing;
                // addRenderingHints changes that Graphics object, so the hint remains for whatever
                // is drawn with it afterwards.
                Map map = new HashMap();
                map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                ((java.awt.Graphics2D) g).addRenderingHints(map);
                super.render(g);
            }
        };

        Color[] colors = getColor(current, isSelected);
        Color linePaint = colors[0];
        Color fillpaint = colors[1];
        polygon_of_ais.setLinePaint(linePaint);
        polygon_of_ais.setFillPaint(fillpaint);

        return polygon_of_ais;
    }

    /**
     * Creates an OpenMap text label, with rounded borders when enabled.
     */
    public static OMText getText(double lat, double lon, String name, Color color) {
        // With ROUND_TEXT_BORDER set, the label gets its own render that draws the box as a
        // rounded rectangle; otherwise it only adds antialiasing hints before the library's
        // render. Both variants are left-justified in ServerConnection.FONT and handle select and
        // deselect the same way.
        if (ServerConnection.ROUND_TEXT_BORDER) {
            OMText text = new OMText(lat, lon, name, ServerConnection.FONT, OMText.JUSTIFY_LEFT) {

                private Paint standardColor;

                @Override
                public synchronized void render(Graphics g) {
                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                    // Nothing is drawn until the label has a projected screen point, no
                    // regeneration is pending, and it is visible.
                    if (getNeedToRegenerate() || pt == null || !isVisible()) {
                        return;
                    }

                    // The hints above went to the caller's Graphics; from here on a copy is used,
                    // so the font, colors and rotation set below do not leak back to the caller.
                    g = g.create();
                    g.setFont(getFont());

                    setGraphicsForEdge(g);

                    // Font metrics are taken from the first Graphics that draws this label and
                    // reused on later calls.
                    if (fm == null) {
                        fm = g.getFontMetrics();
                    }

                    // Recomputes the box around the text at the current point and keeps it in
                    // polyBounds for later calls and for the rotation pivot below.
                    Polygon currentPolyBounds = computeBounds(polyBounds);
                    polyBounds = currentPolyBounds;

                    // The bounding box of getShape is replaced by a rounded rectangle with 6-pixel
                    // corner arcs; only the background and border shape change, not the text
                    // position.
                    Shape s = getShape();
                    Rectangle2D r2d = s.getBounds2D();
                    RoundRectangle2D.Double temp = new RoundRectangle2D.Double(r2d.getX(), r2d.getY(), r2d.getWidth(), r2d.getHeight(), 6, 6);
                    s = (Shape) temp;

                    // Fill and border are drawn only when the shape is renderable; the text
                    // further down is drawn either way.
                    if (isRenderable(s)) {
                        if (shouldRenderFill()) {
                            setGraphicsForFill(g);
                            fill(g, s);

                            // Second fill paints the texture mask over the shape.
                            if (textureMask != null && textureMask != fillPaint) {
                                setGraphicsColor(g, textureMask);
                                fill(g, s);
                            }
                        }

                        // The matte border uses the select paint while selected and the matting
                        // paint otherwise.
                        if (isMatted()) {
                            if (isSelected()) {
                                setGraphicsColor(g, getSelectPaint());
                            } else {
                                setGraphicsColor(g, getMattingPaint());
                            }
                            draw(g, s);
                        }
                    }

                    // Drop down to the baseline values, and adjust for the
                    // justification ourselves, and let the component deal
                    // with heights to drop down to new lines.

                    double rx = 0;
                    double rw = 0;
                    double woffset = 0;

                    // Rotate around the justified anchor point when a rotation angle is set
                    Double currentRenderRotationAngle = renderRotationAngle;
                    // Rotation pivots on the left edge, middle or right edge of the text box, by
                    // justification, at the anchor's y. Example: a centered label whose box starts
                    // at x 100 with width 60 turns around x 130.
                    if ((g instanceof Graphics2D) && (currentRenderRotationAngle != null)) {
                        Rectangle rect = currentPolyBounds.getBounds();
                        rx = rect.getX();
                        rw = rect.getWidth();
                        woffset = 0;
                        switch (justify) {
                            case OMText.JUSTIFY_CENTER:
                                woffset = rw / 2.0;
                                break;
                            case OMText.JUSTIFY_LEFT:
                                woffset = 0;
                                break;
                            case OMText.JUSTIFY_RIGHT:
                                woffset = rw;
                                break;
                        }
                        ((Graphics2D) g).rotate(
                                currentRenderRotationAngle.doubleValue(),
                                rx + woffset,
                                pt.getY());
                    }

                    // Sets the edge stroke and color again for the text, after fill and border
                    // drawing changed them.
                    setGraphicsForEdge(g);

                    // fmHeight selects the step between lines: 0 uses the full line height, 1
                    // ascent plus descent, 2 height minus descent, any other value the ascent
                    // alone. Example: ascent 12, descent 3 and leading 1 give 16, 15, 13 or 12.
                    int height;
                    if (fmHeight == 0) {
                        height = fm.getHeight();
                    } else if (fmHeight == 2) {
                        height = (fm.getHeight() - fm.getDescent());
                    } else if (fmHeight == 1) {
                        height = (fm.getAscent() + fm.getDescent());
                    } else {
                        height = fm.getAscent();
                    }
                    // baseline 1 moves the first line down by half of ascent minus descent and
                    // baseline 2 by all of it; any other value leaves it at the anchor. With
                    // ascent 12 and descent 3 that is 4 pixels (9 / 2 in integer division) or 9.
                    int baselineLocation = (int) pt.getY();
                    if (baseline == 1) {
                        baselineLocation += (fm.getAscent() - fm.getDescent()) / 2;
                    } else if (baseline == 2) {
                        baselineLocation += (fm.getAscent() - fm.getDescent());
                    }

                    // Line i is drawn height * i below the first. Left justification starts each
                    // line at the anchor x; center and right measure each line and shift it left
                    // by half or all of its width. Example: a centered 40-pixel line at anchor x
                    // 200 starts at 180.
                    switch (justify) {
                        case OMText.JUSTIFY_LEFT:
                            for (int i = 0; i < parsedData.length; i++) {
                                renderString(g, parsedData[i], pt.getX(), baselineLocation + height * i);
                            }
                            break;
                        case OMText.JUSTIFY_CENTER:
                            computeStringWidths(fm);
                            for (int i = 0; i < parsedData.length; i++) {
                                renderString(g, parsedData[i], pt.getX() - widths[i] / 2, baselineLocation + height * i);
                            }
                            break;
                        case OMText.JUSTIFY_RIGHT:
                            computeStringWidths(fm);
                            for (int i = 0; i < parsedData.length; i++) {
                                renderString(g, parsedData[i], pt.getX() - widths[i], baselineLocation + height * i);
                            }
                            break;
                    }
                }

                @Override
                public void setFillPaint(Paint paint) {
                    standardColor = getFillPaint();
                    super.setFillPaint(paint);
                }

                // Selecting fills the label with the selected-vessel color at alpha 160 when
                // transparency is on and 255 when off, then lets the base class mark it selected.
                @Override
                public void select() {
                    Color solid = ServerConnection.COLOR_SELECTED_VESSEL;
                    Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 160 : 255);
                    setFillPaint(transparent);
                    super.select();
                }

                // Deselecting restores the color passed to getText, not any fill set in between.
                @Override
                public void deselect() {
                    setFillPaint(color);
                    super.deselect();
                }

            };
            return text;
        } else {
            // Plain variant: the library draws a square-cornered box, with only the hints below
            // added.
            OMText text = new OMText(lat, lon, name, ServerConnection.FONT, OMText.JUSTIFY_LEFT) {

                private Paint standardColor;

                @Override
                public synchronized void render(java.awt.Graphics g) {
                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                    // The hints are set on the caller's Graphics before the library draws, so they
                    // remain on it afterwards.
                    super.render(g);
                }

                @Override
                public void setFillPaint(Paint paint) {
                    standardColor = getFillPaint();
                    super.setFillPaint(paint);
                }

                @Override
                public void select() {
                    Color solid = ServerConnection.COLOR_SELECTED_VESSEL;
                    Color transparent = new Color(solid.getRed(), solid.getGreen(), solid.getBlue(), ServerConnection.TRANSPARENCY_ENABLED ? 160 : 255);
                    setFillPaint(transparent);
                    super.select();
                }

                @Override
                public void deselect() {
                    setFillPaint(color);
                    super.deselect();
                }

            };
            return text;
        }

    }

    /**
     * Builds the scaled hull outline in screen pixels. The reported position is first moved
     * sideways by an amount derived from getC and getD, then projected; around that point the hull
     * is built pointing up the screen from getA, getB, getC, getD and getWidth in meters, and
     * finally rotated by the heading. The outline is a front curve from the left shoulder over the
     * bow to the right shoulder plus a rear curve across the stern, both flattened into points.
     * The result interleaves rounded x/y pixels and ends by repeating its first point.
     */
    private static int[] getXYPointsOfPolygonScaled(AISEntity ais, Projection projection, double pixelPerMeter) {
        Length lengde = Length.METER;
        // The same 600000 scaling as in getRaster, written as 10000 × 60; 36000000 becomes 60.0.
        float lat = (float) ais.getLatitude() / 10000f / 60f;
        float lon = (float) ais.getLongitude() / 10000f / 60f;
        LatLonPoint gps = new LatLonPoint.Double(lat, lon);
        LatLonPoint gps_center = null;
        // The shift is the difference between half of getC + getD (integer division) and the
        // smaller of the two, toward heading + 90 when getC is smaller and heading − 90 otherwise.
        // Example: getC 4 and getD 10 give width 7 and a 3-meter shift toward heading + 90; equal
        // values give no shift.
        if (ais.getC() < ais.getD()) {
            int width = (ais.getC() + ais.getD()) / 2;
            float delta = width - ais.getC();
            // Length.METER.toRadians turns the meter distance into an angle on the earth's
            // surface, which getPoint combines with an azimuth in radians.
            gps_center = gps.getPoint(lengde.toRadians(delta), (float) Math.toRadians(ais.getHeading() + 90));
        } else {
            int width = (ais.getC() + ais.getD()) / 2;
            float delta = width - ais.getD();
            gps_center = gps.getPoint(lengde.toRadians(delta), (float) Math.toRadians(ais.getHeading() - 90));
        }

        int heading = ais.getHeading();
        // Reached only for the outline's rotation; the sideways shift above used the raw heading
        // value.
        if (heading == 511) {
            //Heading is not available, use course over ground
            heading = ais.getCOG() / 10;

        }

        // trueHeading is saved for the final rotation, and heading becomes zero so every
        // construction angle below is relative to a hull pointing up the screen.
        int trueHeading = heading;
        heading = 0;
        // Hull width in pixels; for example getWidth 12 at 2 pixels per meter gives 24.
        double w = ais.getWidth() * pixelPerMeter;

        // Projected hull center; a Point2D.Double copy is made because getPoint takes that type.
        Point2D gpsPoint_ = projection.forward(gps_center.getLatitude(), gps_center.getLongitude());

        Point2D.Double gpsPoint = new Point2D.Double(gpsPoint_.getX(), gpsPoint_.getY());
        double halflength = (ais.getA() + ais.getB()) / 2;
        // sternSize, an eighth of the pixel width, shortens both straight sides and sets how far
        // the stern curve bulges.
        double sternSize = w / 8;

        // getPoint at −90 moves straight up the screen and at −270 straight down, so the front
        // point lies getA meters above the center and the rear point getB meters below. Example:
        // getA 30 and getB 10 at 2 pixels per meter put the front 60 pixels up and the rear 20
        // pixels down.
        Point2D.Double newFrontPoint = getPoint(gpsPoint, heading - 90, (ais.getA()) * pixelPerMeter);

        Point2D.Double newRearPoint = getPoint(gpsPoint, heading - 270, (ais.getB()) * pixelPerMeter);

        // centerLine
        Point2D.Double newCenterPoint = getPoint(new Point2D.Double(newFrontPoint.x, newFrontPoint.y), heading - 270, ((double) ais.getA() + ais.getB()) / 2.0 * pixelPerMeter);
        // Angle −180 points left; the left side lies half of getC + getD to the left of the middle
        // point. In the example above, the middle point is 40 pixels below the front, that is 20
        // pixels above the center.
        Point2D.Double newLeftPoint = getPoint(new Point2D.Double(newCenterPoint.x, newCenterPoint.y), heading - 180, ((double) ais.getC() + ais.getD()) / 2.0 * pixelPerMeter);

        // The straight sides run from two thirds of the half length ahead of the middle point to
        // the half length minus sternSize behind it; the curves fill in beyond both ends. Example:
        // half length 20 at 2 pixels per meter puts the shoulder about 26.7 pixels above the
        // middle.
        Point2D.Double newFrontLeftPoint = getPoint(new Point2D.Double(newLeftPoint.x, newLeftPoint.y), heading - 90, ((halflength) - (halflength) / 3.0d) * pixelPerMeter);
        Point2D.Double newRearLeftPoint = getPoint(new Point2D.Double(newLeftPoint.x, newLeftPoint.y), heading - 270, (halflength * pixelPerMeter) - sternSize);

        // Angle 0 points right: the right shoulder lies one full pixel width across from the left
        // shoulder, while the right side below uses half of getC + getD like the left.
        Point2D.Double newFrontRightPoint = getPoint(new Point2D.Double(newFrontLeftPoint.x, newFrontLeftPoint.y), heading, w);
        Point2D.Double newRightPoint = getPoint(new Point2D.Double(newCenterPoint.x, newCenterPoint.y), heading, ((double) ais.getC() + ais.getD()) / 2.0 * pixelPerMeter);
        Point2D.Double newRearRightPoint = getPoint(new Point2D.Double(newRightPoint.x, newRightPoint.y), heading - 270, (halflength * pixelPerMeter) - sternSize);

        //Start of curves
        Point2D.Double arcCenterPoint = getPoint(new Point2D.Double(newFrontLeftPoint.x, newFrontLeftPoint.y), heading, w / 2);
        // The stern control point lies sternSize below the rear point, so the rear curve from the
        // right rear corner to the left rear corner bulges downward by about half that amount
        // beyond the corners' midpoint.
        Point2D.Double newBackCtrlPoint = getPoint(newRearPoint, heading - 270, sternSize);
        double arcDistance = arcCenterPoint.distance(newFrontPoint);
        // The front control point sits beyond the bow point by the distance from the shoulder
        // midpoint to the bow. A quadratic curve's middle lies halfway between its endpoints'
        // midpoint and its control point, so when the shoulder midpoint is straight behind the bow
        // the tip lands exactly on the bow point. Example: shoulder midpoint at y 0 and bow at y
        // −20 put the control at −40 and the tip at −20.
        Point2D.Double newFrontCtrlPoint = getPoint(newFrontPoint, heading - 90, arcDistance);

        ArrayList<Coordinate> coords = new ArrayList<Coordinate>();
        QuadCurve2D.Double curveBack = new QuadCurve2D.Double(newRearRightPoint.x, newRearRightPoint.y,
                newBackCtrlPoint.x, newBackCtrlPoint.y,
                newRearLeftPoint.x, newRearLeftPoint.y);
        QuadCurve2D.Double curveFront = new QuadCurve2D.Double(newFrontLeftPoint.x, newFrontLeftPoint.y,
                newFrontCtrlPoint.x, newFrontCtrlPoint.y,
                newFrontRightPoint.x, newFrontRightPoint.y);
        //Get points of curveFront
        PathIterator geoPointIterator = curveFront.getPathIterator(null, 1);
        // Flatness 1 splits the curve into straight segments no more than one pixel from it; the
        // flattening iterator yields only move and line segments, each with its single point in
        // the first two slots of temp.
        while (!geoPointIterator.isDone()) {
            double[] temp = new double[2];
            geoPointIterator.currentSegment(temp);
            coords.add(new Coordinate(temp[0], temp[1]));
            geoPointIterator.next();
        }

        //Get points of curveBack
        geoPointIterator = curveBack.getPathIterator(null, 1);
        // The front curve runs left to right and the rear curve right to left, so appending them
        // in this order walks once around the hull.
        while (!geoPointIterator.isDone()) {
            double[] temp = new double[2];
            geoPointIterator.currentSegment(temp);
            coords.add(new Coordinate(temp[0], temp[1]));
            geoPointIterator.next();
        }

        // JTS polygons need a closed ring, so the first point is repeated at the end.
        coords.add(coords.get(0));
        Coordinate[] originalPointsGeom = coords.toArray(new Coordinate[coords.size()]);

        int j = 0;
        GeometryFactory factory = new GeometryFactory();
        // Rotates by the true heading around the projected point truncated to ints. Screen y grows
        // downward, so a positive angle turns clockwise on screen: heading 90 turns a hull
        // pointing up into one pointing right.
        Geometry storePointsGeom = AffineTransformation.rotationInstance(Math.toRadians(trueHeading), (int) gpsPoint_.getX(), (int) gpsPoint_.getY()).transform(factory.createPolygon(originalPointsGeom));
        // Two ints per rotated coordinate, rounded to the nearest pixel.
        int[] finalPolygon = new int[storePointsGeom.getCoordinates().length * 2];
        for (Coordinate co : storePointsGeom.getCoordinates()) {
            finalPolygon[j++] = (int) Math.round(co.x);
            finalPolygon[j++] = (int) Math.round(co.y);
        }

        return finalPolygon;
    }

    /**
     * Builds a fixed-size hull outline of five corners plus the closing repeat, centered in a
     * width × height box and rotated by heading around the box center. The half-width w comes from
     * HEIGHT_OF_VESSEL_S and the length l from WIDTH_OF_VESSEL_S. Returns 12 ints, the x/y pairs
     * of six points.
     */
    private static int[] getXYPointsOfPolygonUnscaledCentered(int heading, int width, int height) {
        Point2D p = new Point2D.Double(width / 2, height / 2);
        int x = (int) p.getX();
        int y = (int) p.getY();

        int trueHeading = heading;
        // With heading zero the course is 0, so every sine below is 0 and every cosine 1 and the
        // formulas give an axis-aligned hull pointing up; the real heading is applied only by the
        // final rotation.
        heading = 0;
        double course = Math.toRadians(heading);
        double w = ServerConnection.HEIGHT_OF_VESSEL_S;
        double l = ServerConnection.WIDTH_OF_VESSEL_S;

        // The reference point moves half the hull length below the box center, so the straight
        // part of the hull is centered in the box and the bow extends above it.
        x = (int) ((double) x - (Math.sin(course) * l) / 2);
        y = (int) ((double) y + (Math.cos(course) * l) / 2);

        // The bow tip sticks out w / 0.9 beyond the shoulders, slightly more than the half-width.
        double bow = 0.9;

        int[] points = new int[12];
        // Worked example with w 5 and l 20 in a 100x100 box: reference (50, 60); bow (50, 34);
        // left shoulder (45, 40); left stern (45, 60); right stern (55, 60); right shoulder (55,
        // 40); then the bow again.
        points[0] = (int) (Math.round((double) x + (Math.sin(course) * (l + w / bow))));
        points[1] = (int) (Math.round((double) y - (Math.cos(course) * (l + w / bow))));

        points[2] = (int) (Math.round((double) x + (Math.sin(course) * l) + (Math.sin(course - Math.PI / 2) * w)));
        points[3] = (int) (Math.round((double) y - (Math.cos(course) * l) - (Math.cos(course - Math.PI / 2) * w)));

        points[4] = (int) (Math.round((double) x + Math.sin(course - Math.PI / 2) * w));
        points[5] = (int) (Math.round((double) y - Math.cos(course - Math.PI / 2) * w));

        points[6] = (int) (Math.round((double) x + Math.sin(course + Math.PI / 2) * w));
        points[7] = (int) (Math.round((double) y - Math.cos(course + Math.PI / 2) * w));

        points[8] = (int) (Math.round(((double) x + Math.sin(course) * l) + (int) (Math.sin(course + Math.PI / 2) * w)));
        points[9] = (int) (Math.round((double) y - (Math.cos(course) * l) - (int) (Math.cos(course + Math.PI / 2) * w)));

        points[10] = points[0];
        points[11] = points[1];

        // Six coordinates, the last equal to the first, form the closed ring JTS needs.
        Coordinate[] originalPointsGeom = new Coordinate[6];
        originalPointsGeom[0] = new Coordinate(points[0], points[1]);
        originalPointsGeom[1] = new Coordinate(points[2], points[3]);
        originalPointsGeom[2] = new Coordinate(points[4], points[5]);
        originalPointsGeom[3] = new Coordinate(points[6], points[7]);
        originalPointsGeom[4] = new Coordinate(points[8], points[9]);
        originalPointsGeom[5] = new Coordinate(points[10], points[11]);

        int j = 0;
        GeometryFactory factory = new GeometryFactory();
        // Rotation is about the exact box center; results are truncated, not rounded, when written
        // back over points.
        Geometry storePointsGeom = AffineTransformation.rotationInstance(Math.toRadians(trueHeading), p.getX(), p.getY()).transform(factory.createPolygon(originalPointsGeom));

        // The rotated ring keeps its six coordinates, so it refills all twelve slots.
        for (int i = 0; i < storePointsGeom.getCoordinates().length; i++) {
            Coordinate store = storePointsGeom.getCoordinates()[i];
            points[j++] = (int) store.x;
            points[j++] = (int) store.y;
        }

        return points;
    }

    /**
     * Builds the simplified triangle marker: a bow tip and two stern corners, closed by repeating
     * the tip, so 8 ints. The length is three quarters of WIDTH_OF_VESSEL_S and the base is 2w
     * wide. Example with w 5 and WIDTH_OF_VESSEL_S 20 (l 15) in a 100x100 box: reference (50, 57),
     * bow (50, 37), corners (45, 57) and (55, 57).
     */
    private static int[] getXYPointsOfVesselNonScaledCentered(int heading, int width, int height) {

        double w = ServerConnection.HEIGHT_OF_VESSEL_S;
        double l = ServerConnection.WIDTH_OF_VESSEL_S * 0.75d;

        Point2D p = new Point2D.Double(width / 2, height / 2);
        int x = (int) p.getX();
        int y = (int) p.getY();

        int trueHeading = heading;
        heading = 0;
        double course = Math.toRadians(heading);

        // Each offset is truncated to int before it is applied, unlike the rounding in the hull
        // builder.
        x -= (int) ((Math.sin(course) * l) / 2);
        y += (int) ((Math.cos(course) * l) / 2);

        double bow = 0.9;

        int[] points = new int[8];
        points[0] = x + (int) (Math.sin(course) * (l + w / bow));
        points[1] = y - (int) (Math.cos(course) * (l + w / bow));

        points[2] = x + (int) (Math.sin(course - Math.PI / 2) * w);
        points[3] = y - (int) (Math.cos(course - Math.PI / 2) * w);

        points[4] = x + (int) (Math.sin(course + Math.PI / 2) * w);
        points[5] = y - (int) (Math.cos(course + Math.PI / 2) * w);

        points[6] = x + (int) (Math.sin(course) * (l + w / bow));
        points[7] = y - (int) (Math.cos(course) * (l + w / bow));

        // Wraps the coordinate pairs as Point objects for AffineTransform.
        Point[] originalPoints = new Point[points.length / 2];

        for (int i = 0; i < originalPoints.length; i++) {
            originalPoints[i] = new Point(points[i * 2], points[i * 2 + 1]);
        }

        // storePoints holds the very same Point objects, so the rotation writes its results back
        // into them; Point stores ints, and setLocation rounds each rotated coordinate to the
        // nearest integer.
        Point[] storePoints = new Point[points.length / 2];
        for (int i = 0; i < originalPoints.length; i++) {
            storePoints[i] = originalPoints[i];
        }

        // A positive angle turns clockwise on screen because y grows downward; heading 90 turns
        // the bow from up to right. The pivot is the box center cast to int.
        AffineTransform.getRotateInstance(Math.toRadians(trueHeading), (int) p.getX(), (int) p.getY()).transform(originalPoints, 0, storePoints, 0, originalPoints.length);

        int j = 0;
        for (int i = 0; i < storePoints.length; i++) {
            Point store = storePoints[i];
            points[j++] = store.x;
            points[j++] = store.y;
        }

        return points;
    }

    /**
     * Offsets center by distance along angle degrees measured from the positive x axis: 0 goes
     * right, 90 down and −90 up on a screen whose y grows downward. Example: center (10, 10),
     * angle −90 and distance 5 give (10, 5).
     */
    private static Point2D.Double getPoint(Point2D.Double center, double angle, double distance) {
        double theta = Math.toRadians(angle);
        Point2D.Double p = new Point2D.Double();
        p.x = center.x + distance * Math.cos(theta);
        p.y = center.y + distance * Math.sin(theta);
        return p;
    }

    /**
     * Returns a flag icon for table cells, read from /images/flags/<flag>.png and scaled to a
     * height of DEFAULT_FONT_HEIGHT × 0.6, truncated, and twice that width. Example: font height
     * 20 gives a 24x12 icon. Successful icons are cached per flag; if loading or scaling throws,
     * an empty ImageIcon is returned and nothing is cached.
     */
    public static ImageIcon getFlagForDefaultTable(String flag) {
        if (flagMap.containsKey(flag)) {
            return flagMap.get(flag);
        } else {
            try {

                ImageIcon icon = new ImageIcon(new ImageIcon(StaticHelpFunctions.class.getResource("/images/flags/" + flag + ".png")).getImage().getScaledInstance((int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.6) * 2, (int) (ServerConnection.DEFAULT_FONT_HEIGHT * 0.6), Image.SCALE_FAST));
                flagMap.put(flag, icon);
                return icon;
            } catch (Exception e) {
                System.out.println("Flag error -> /images/flags/" + flag + ".png");
                return new ImageIcon();
            }
        }
    }

    /**
     * Returns a dim × dim vector icon for one of the known names, matched ignoring case, or null
     * for any other name. Each new icon is cached under the name as passed plus dim, so "Copy" and
     * "copy" at the same size become two entries with separate icons. The checks are independent
     * ifs, but as the names differ at most one can match.
     */
    public static NeonIcon getCachedImage(String image, int dim) {
        String key = image + "#" + dim;
        if (imageCacheMap.containsKey(key)) {
            return imageCacheMap.get(key);
        }
        Movemap movemap;
        Refresh refresh;
        Copy copy;
        Visible visible;
        Invisible invisible;
        NeonIcon ni = null;
        Openinbrowser openInBrowser;
        Info info;
        Edit edit;
        Attach attach;
        Mail mail;
        Minus minus;
        Plus plus;
        Lock lock;
        // Name to icon mapping: movetoframe gives Movemap, recurring_plan Refresh, planvisible
        // Visible, planinvisible Invisible, att Attach, plusfunction Plus and minusfunction Minus;
        // copy, openinbrowser, info, edit, mail and lock use the icon class of the same name.
        if (image.equalsIgnoreCase("movetoframe")) {
            movemap = new Movemap();
            movemap.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) movemap);
            ni = movemap;
        }
        if (image.equalsIgnoreCase("recurring_plan")) {
            refresh = new Refresh();
            refresh.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) refresh);
            ni = refresh;
        }
        if (image.equalsIgnoreCase("copy")) {
            copy = new Copy();
            copy.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) copy);
            ni = copy;
        }
        if (image.equalsIgnoreCase("planvisible")) {
            visible = new Visible();
            visible.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) visible);
            ni = visible;
        }
        if (image.equalsIgnoreCase("planinvisible")) {
            invisible = new Invisible();
            invisible.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) invisible);
            ni = invisible;
        }
        if (image.equalsIgnoreCase("openinbrowser")) {
            openInBrowser = new Openinbrowser();
            openInBrowser.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) openInBrowser);
            ni = openInBrowser;
        }
        if (image.equalsIgnoreCase("info")) {
            info = new Info();
            info.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) info);
            ni = info;
        }
        if (image.equalsIgnoreCase("edit")) {
            edit = new Edit();
            edit.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) edit);
            ni = edit;
        }
        if (image.equalsIgnoreCase("att")) {
            attach = new Attach();
            attach.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) attach);
            ni = attach;
        }
        if (image.equalsIgnoreCase("mail")) {
            mail = new Mail();
            mail.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) mail);
            ni = mail;
        }
        if (image.equalsIgnoreCase("plusfunction")) {
            plus = new Plus();
            plus.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) plus);
            ni = plus;
        }
        if (image.equalsIgnoreCase("minusfunction")) {
            minus = new Minus();
            minus.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) minus);
            ni = minus;
        }
        if (image.equalsIgnoreCase("lock")) {
            lock = new Lock();
            lock.setDimension(new Dimension(dim, dim));
            imageCacheMap.put(key, (NeonIcon) lock);
            ni = lock;
        }
        // Unknown names return null without being cached, so callers must cope with a missing
        // icon.
        return ni;
    }

    /**
     * Installs one comparator on every column of the sorter. Values of the same numeric or date
     * type are compared by value; any other pair, including mixed types such as Integer against
     * Float, is compared by its toString text. Example: Integers 9 and 10 sort 9 first, while the
     * strings "9" and "10" would sort "10" first.
     */
    public static void setComparatorOnTable(TableRowSorter sorter, JTable table) {
        Comparator comparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                //Numerical and date sorting when both values have the same type
                if (o1 != null && o2 != null && !o1.toString().isEmpty() && !o2.toString().isEmpty()) {
                    if (o1 instanceof Integer && o2 instanceof Integer) {
                        return ((Integer) o1).compareTo((Integer) o2);
                    } else if (o1 instanceof Float && o2 instanceof Float) {
                        return ((Float) o1).compareTo((Float) o2);
                    } else if (o1 instanceof Double && o2 instanceof Double) {
                        return ((Double) o1).compareTo((Double) o2);
                    } else if (o1 instanceof Date && o2 instanceof Date) {
                        return ((Date) o1).compareTo((Date) o2);
                    } else {
                        return o1.toString().compareTo(o2.toString());
                    }
                } else {
                    // Reached when either value prints as empty text; an empty string sorts before
                    // any non-empty one.
                    return o1.toString().compareTo(o2.toString());
                }
            }
        };

        // The column count is read from the table at call time; columns added later get no
        // comparator from this call.
        for (int i = 0; i < table.getColumnCount(); i++) {
            sorter.setComparator(i, comparator);
        }

    }

    /**
     * Writes the visible columns of a port plan table, except the first two, to an .xls sheet, one
     * sheet row per table row in view order below a grey header row. Dates, Integers and Doubles
     * become typed cells and other values become text colored by content. columnModel lists the
     * header texts of standard columns; in any other column a non-empty "No" is pink and any other
     * non-empty text green. Returns true once the workbook is written and false after printing any
     * exception.
     */
    public static boolean exportPortPlanTableToExcel(JXTable table, File f, String sheetName, HashMap<String, String> columnModel) {

        try (FileOutputStream out = new FileOutputStream(f)) {
            AbstractTableModel model = (AbstractTableModel) table.getModel();

            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet worksheet = workbook.createSheet(sheetName);
            worksheet.setGridsPrinted(true);
            worksheet.setPrintGridlines(true);
            worksheet.setDisplayGridlines(true);
            worksheet.getPrintSetup().setLandscape(true);
            // Header row 0 and data row 1 exist before the loop, and after each table row the next
            // sheet row is created, so table row i lands on sheet row i + 1.
            HSSFRow headerRow = worksheet.createRow(0);
            int rowStart = 1;
            Row row = worksheet.createRow(rowStart);
            CreationHelper createHelper = workbook.getCreationHelper();
            CellStyle cellStyleNormal = workbook.createCellStyle();
            HSSFFont tfont = workbook.createFont();
            tfont.setColor(IndexedColors.BLACK.index);
            tfont.setFontHeightInPoints((short) 11);
            cellStyleNormal.setFont(tfont);
            CellStyle cellStyleDate = workbook.createCellStyle();
            cellStyleDate.setDataFormat(createHelper.createDataFormat().getFormat("dd.MM HH:mm"));
            cellStyleDate.setFont(tfont);
            CellStyle cellStyleDouble = workbook.createCellStyle();
            cellStyleDouble.setDataFormat(HSSFDataFormat.getBuiltinFormat("0.0"));
            cellStyleDouble.setFont(tfont);
            CellStyle cellStyleHeader = workbook.createCellStyle();
            cellStyleHeader.setFillForegroundColor(IndexedColors.GREY_50_PERCENT.index);
            cellStyleHeader.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont font = workbook.createFont();
            font.setColor(IndexedColors.WHITE.index);
            font.setFontHeightInPoints((short) 11);
            cellStyleHeader.setFont(font);

            // Palette slots are overwritten with this workbook's own colors: pink, a light green,
            // a fixed shade and the four vessel colors from ServerConnection; the styles below
            // refer to these slots by number. Each byte cast keeps the low eight bits of a 0–255
            // component.
            HSSFPalette palette = workbook.getCustomPalette();
            palette.setColorAtIndex((short) 14, (byte) Color.PINK.getRed(), (byte) Color.PINK.getGreen(), (byte) Color.PINK.getBlue());
            palette.setColorAtIndex((short) 17, (byte) 128, (byte) 255, (byte) 128);
            palette.setColorAtIndex((short) 50, (byte) -44, (byte) -25, (byte) 126);
            palette.setColorAtIndex((short) 58, (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL.getRed(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL.getGreen(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL.getBlue());
            palette.setColorAtIndex((short) 19, (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL.getRed(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL.getGreen(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL.getBlue());
            palette.setColorAtIndex((short) 59, (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT.getRed(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT.getGreen(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT.getBlue());
            palette.setColorAtIndex((short) 25, (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_TEXT.getRed(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_TEXT.getGreen(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_TEXT.getBlue());
            CellStyle cellStylePink = workbook.createCellStyle();
            cellStylePink.setFillForegroundColor((short) 14);
            cellStylePink.setFillPattern(CellStyle.SOLID_FOREGROUND);
            cellStylePink.setFont(tfont);
            CellStyle cellStyleGreen = workbook.createCellStyle();
            cellStyleGreen.setFillForegroundColor((short) 17);
            cellStyleGreen.setFillPattern(CellStyle.SOLID_FOREGROUND);
            cellStyleGreen.setFont(tfont);
            CellStyle cellStyleLime = workbook.createCellStyle();
            cellStyleLime.setFillForegroundColor((short) 50);
            cellStyleLime.setFillPattern(CellStyle.SOLID_FOREGROUND);
            cellStyleLime.setFont(tfont);
            // The "At sea" and "At bay" styles take their fill and text colors from the vessel
            // colors placed in slots 58/59 and 19/25.
            CellStyle cellStyleMoving = workbook.createCellStyle();
            cellStyleMoving.setFillForegroundColor((short) 58);
            cellStyleMoving.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont fontMoving = workbook.createFont();
            fontMoving.setColor((short) 59);
            fontMoving.setFontHeightInPoints((short) 11);
            cellStyleMoving.setFont(fontMoving);
            CellStyle cellStyleMoored = workbook.createCellStyle();
            cellStyleMoored.setFillForegroundColor((short) 19);
            cellStyleMoored.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont fontMoored = workbook.createFont();
            fontMoored.setColor((short) 25);
            fontMoored.setFontHeightInPoints((short) 11);
            cellStyleMoored.setFont(fontMoored);

            List<TableColumn> vColumns = table.getColumns(false);
            // Starting at 2 skips the first two visible columns, and i − 2 moves the rest to start
            // at column A.
            for (int i = 2; i < vColumns.size(); i++) {
                TableColumn tc = vColumns.get(i);
                Cell header = headerRow.createCell(i - 2);
                header.setCellStyle(cellStyleHeader);
                header.setCellValue(tc.getHeaderValue().toString());
            }

            int j = 0;
            for (int i = 0; i < table.getRowCount(); i++) {
                // j is the visible column index, used both for getValueAt and for the header
                // lookup; output cell j − 2 lines up with the header row.
                for (j = 2; j < vColumns.size(); j++) {
                    int c = j;
                    TableColumn tc = vColumns.get(j);
                    // A column counts as standard when its header text is a key in columnModel;
                    // its text keeps the normal style unless a status word below matches.
                    boolean isStandard = columnModel.containsKey(tc.getHeaderValue().toString());
                    String data = table.getValueAt(i, c).toString().trim();
                    // Values containing VESSELNOTINLIST keep only the part after the first "#", so
                    // "VESSELNOTINLIST#Ferry 1" becomes "Ferry 1".
                    if (data.contains("VESSELNOTINLIST")) {
                        data = data.split("#")[1].trim();
                    }

                    // Text of the form "DATEVALUE#<number>" becomes a real date cell, with the
                    // number read as milliseconds since the epoch and shown as dd.MM HH:mm.
                    if (data.startsWith("DATEVALUE#")) {
                        Date d = new Date(Long.parseLong(data.split("#")[1]));
                        Cell cell = row.createCell(j - 2);
                        cell.setCellStyle(cellStyleDate);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof java.util.Date) {
                        Date d = (Date) table.getValueAt(i, c);
                        Cell cell = row.createCell(j - 2);
                        cell.setCellStyle(cellStyleDate);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof Double) {
                        Double d = (Double) table.getValueAt(i, c);
                        Cell cell = row.createCell(j - 2);
                        cell.setCellStyle(cellStyleNormal);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof Integer) {
                        Integer d = (Integer) table.getValueAt(i, c);
                        Cell cell = row.createCell(j - 2);
                        cell.setCellStyle(cellStyleNormal);
                        cell.setCellValue(d);
                    } else {
                        Cell cd = row.createCell(j - 2);
                        cd.setCellStyle(cellStyleNormal);
                        // In non-standard columns empty text keeps the normal style, "No"
                        // (ignoring case) turns pink and anything else green; "At sea" is
                        // therefore only colored in standard columns. The checks after this one
                        // still run, so "Departed" in a non-standard column ends lime rather than
                        // green.
                        if (data.trim().length() > 0 && !isStandard) {
                            if (data.trim().equalsIgnoreCase("No")) {
                                cd.setCellStyle(cellStylePink);
                            } else {
                                cd.setCellStyle(cellStyleGreen);
                            }
                        } else if (data.equalsIgnoreCase("At sea")) {
                            cd.setCellStyle(cellStyleMoving);
                        }
                        // These checks apply to every text cell after the ones above, so the last
                        // matching status wins: "At bay" gets the moored colors, "Departed" lime
                        // and "At sea, delayed" pink.
                        if (data.equalsIgnoreCase("At bay")) {
                            cd.setCellStyle(cellStyleMoored);
                        }
                        if (data.equalsIgnoreCase("Departed")) {
                            cd.setCellStyle(cellStyleLime);
                        }
                        if (data.equalsIgnoreCase("At sea, delayed")) {
                            cd.setCellStyle(cellStylePink);
                        }
                        cd.setCellValue(data);
                    }
                }
                row = worksheet.createRow(i + 2);
            }

            // Sizes each written column to its content once all rows exist; column i − 2 matches
            // the shifted layout.
            for (int i = 2; i < vColumns.size(); i++) {
                worksheet.autoSizeColumn((short) (i - 2));
            }

            workbook.write(out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Exports every visible column of a trip list table to an .xls sheet, skipping group separator
     * rows so data rows run without gaps from sheet row 1. Dates (shown as dd.MM HH:mm:ss),
     * Integers and Doubles become typed cells, everything else trimmed text. Returns true on
     * success and false after printing any exception.
     */
    public static boolean exportTripListToExcel(JXTable table, File f, String sheetName) {

        try (FileOutputStream out = new FileOutputStream(f)) {
            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet worksheet = workbook.createSheet(sheetName);
            worksheet.setGridsPrinted(true);
            worksheet.setPrintGridlines(true);
            worksheet.setDisplayGridlines(true);
            worksheet.getPrintSetup().setLandscape(true);
            HSSFRow headerRow = worksheet.createRow(0);
            int rowStart = 1;
            Row row = worksheet.createRow(rowStart);
            CreationHelper createHelper = workbook.getCreationHelper();
            CellStyle cellStyleNormal = workbook.createCellStyle();
            HSSFFont tfont = workbook.createFont();
            tfont.setColor(IndexedColors.BLACK.index);
            tfont.setFontHeightInPoints((short) 11);
            cellStyleNormal.setFont(tfont);
            CellStyle cellStyleDate = workbook.createCellStyle();
            cellStyleDate.setDataFormat(createHelper.createDataFormat().getFormat("dd.MM HH:mm:ss"));
            cellStyleDate.setFont(tfont);
            CellStyle cellStyleDouble = workbook.createCellStyle();
            cellStyleDouble.setDataFormat(HSSFDataFormat.getBuiltinFormat("0.0"));
            cellStyleDouble.setFont(tfont);
            CellStyle cellStyleHeader = workbook.createCellStyle();
            cellStyleHeader.setFillForegroundColor(IndexedColors.GREY_50_PERCENT.index);
            cellStyleHeader.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont font = workbook.createFont();
            font.setColor(IndexedColors.WHITE.index);
            font.setFontHeightInPoints((short) 11);
            cellStyleHeader.setFont(font);

            HSSFPalette palette = workbook.getCustomPalette();
            palette.setColorAtIndex((short) 14, (byte) Color.PINK.getRed(), (byte) Color.PINK.getGreen(), (byte) Color.PINK.getBlue());
            palette.setColorAtIndex((short) 17, (byte) 128, (byte) 255, (byte) 128);
            palette.setColorAtIndex((short) 50, (byte) -44, (byte) -25, (byte) 126);
            palette.setColorAtIndex((short) 58, (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL.getRed(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL.getGreen(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL.getBlue());
            palette.setColorAtIndex((short) 19, (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL.getRed(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL.getGreen(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL.getBlue());
            palette.setColorAtIndex((short) 59, (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT.getRed(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT.getGreen(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_STANDING_STILL_TEXT.getBlue());
            palette.setColorAtIndex((short) 25, (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_TEXT.getRed(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_TEXT.getGreen(), (byte) ServerConnection.COLOR_NEIGHBOUR_VESSEL_TEXT.getBlue());
            CellStyle cellStylePink = workbook.createCellStyle();
            cellStylePink.setFillForegroundColor((short) 14);
            cellStylePink.setFillPattern(CellStyle.SOLID_FOREGROUND);
            cellStylePink.setFont(tfont);
            CellStyle cellStyleGreen = workbook.createCellStyle();
            cellStyleGreen.setFillForegroundColor((short) 17);
            cellStyleGreen.setFillPattern(CellStyle.SOLID_FOREGROUND);
            cellStyleGreen.setFont(tfont);
            CellStyle cellStyleLime = workbook.createCellStyle();
            cellStyleLime.setFillForegroundColor((short) 50);
            cellStyleLime.setFillPattern(CellStyle.SOLID_FOREGROUND);
            cellStyleLime.setFont(tfont);
            CellStyle cellStyleMoving = workbook.createCellStyle();
            cellStyleMoving.setFillForegroundColor((short) 58);
            cellStyleMoving.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont fontMoving = workbook.createFont();
            fontMoving.setColor((short) 59);
            fontMoving.setFontHeightInPoints((short) 11);
            cellStyleMoving.setFont(fontMoving);
            CellStyle cellStyleMoored = workbook.createCellStyle();
            cellStyleMoored.setFillForegroundColor((short) 19);
            cellStyleMoored.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont fontMoored = workbook.createFont();
            fontMoored.setColor((short) 25);
            fontMoored.setFontHeightInPoints((short) 11);
            cellStyleMoored.setFont(fontMoored);

            List<TableColumn> vColumns = table.getColumns(false);
            for (int i = 0; i < vColumns.size(); i++) {
                TableColumn tc = vColumns.get(i);
                Cell header = headerRow.createCell(i);
                header.setCellStyle(cellStyleHeader);
                header.setCellValue(tc.getHeaderValue().toString());
            }

            int j = 0;
            int rowLoc = 0;
            for (int i = 0; i < table.getRowCount(); i++) {
                // A separator row is recognised by the runtime class name of its first column's
                // value containing SeparatorList$SeparatorInjectorList$GroupSeparator; only that
                // column is checked.
                if (!table.getValueAt(i, 0).getClass().toString().contains("SeparatorList$SeparatorInjectorList$GroupSeparator")) {
                    // rowLoc counts written rows only, so three separators among ten table rows
                    // leave seven data rows on sheet rows 1 to 7.
                    rowLoc++;
                    row = worksheet.createRow(rowLoc);
                    for (j = 0; j < vColumns.size(); j++) {
                        int c = j;
                        // The text form is computed for every cell but only written for values
                        // that are not Date, Double or Integer.
                        String data = table.getValueAt(i, c).toString().trim();
                        if (table.getValueAt(i, c) instanceof java.util.Date) {
                            Date d = (Date) table.getValueAt(i, c);
                            Cell cell = row.createCell(j);
                            cell.setCellStyle(cellStyleDate);
                            cell.setCellValue(d);
                        } else if (table.getValueAt(i, c) instanceof Double) {
                            Double d = (Double) table.getValueAt(i, c);
                            Cell cell = row.createCell(j);
                            cell.setCellStyle(cellStyleNormal);
                            cell.setCellValue(d);
                        } else if (table.getValueAt(i, c) instanceof Integer) {
                            Integer d = (Integer) table.getValueAt(i, c);
                            Cell cell = row.createCell(j);
                            cell.setCellStyle(cellStyleNormal);
                            cell.setCellValue(d);
                        } else {
                            Cell cd = row.createCell(j);
                            cd.setCellStyle(cellStyleNormal);
                            cd.setCellValue(data);
                        }
                    }
                }

            }

            for (int i = 0; i < vColumns.size(); i++) {
                worksheet.autoSizeColumn((short) i);
            }

            workbook.write(out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes a two-sheet workbook from traffic history: "Summary <identifier>" with counts and
     * "Trips <identifier>" with one row per leg, a leg being each consecutive pair of stops in a
     * history object. Legs are filtered by the departure and arrival delay options, and times are
     * shown as HH:mm:ss with delays as signed durations. Returns true on success and false after
     * printing any exception.
     */
    public static boolean exportTripListToExcel(ArrayList<TrafficHistoryAndStatistiscsFrame.HistoryRepresentationObject> el, File f, boolean filterDeparture, int minDepDelay, boolean includeEarlyDepartures, String identifier, boolean filterArrivalsDelay, int minArrivalDelay) {

        try (FileOutputStream out = new FileOutputStream(f)) {
            HSSFWorkbook workbook = new HSSFWorkbook();
            // Excel sheet names cannot contain "/", so every slash is removed: identifier "A/B"
            // gives the sheet "Summary AB".
            if (identifier.contains("/")) {
                identifier = identifier.replaceAll("/", "");
            }
            // Created first, so the summary is the first tab of the workbook.
            HSSFSheet worksheetSummary = workbook.createSheet("Summary " + identifier);
            HSSFSheet worksheet = workbook.createSheet("Trips " + identifier);
            worksheet.getPrintSetup().setLandscape(true);
            worksheetSummary.getPrintSetup().setLandscape(true);
            HSSFRow headerRow = worksheet.createRow(0);
            int rowStart = 0;
            Row row = worksheet.createRow(rowStart);
            CreationHelper createHelper = workbook.getCreationHelper();
            CellStyle cellStyleDate = workbook.createCellStyle();
            cellStyleDate.setDataFormat(createHelper.createDataFormat().getFormat("dd.MM.YYYY"));
            HSSFFont fontWorst = workbook.createFont();
            fontWorst.setColor(IndexedColors.DARK_RED.index);
            HSSFFont font = workbook.createFont();
            font.setColor(IndexedColors.WHITE.index);
            CellStyle cellStyleHoursAndMinutes = workbook.createCellStyle();
            cellStyleHoursAndMinutes.setDataFormat(createHelper.createDataFormat().getFormat("HH:mm:ss"));
            CellStyle cellStyleHoursAndMinutesWorst = workbook.createCellStyle();
            cellStyleHoursAndMinutesWorst.setDataFormat(createHelper.createDataFormat().getFormat("HH:mm:ss"));
            // The fill from palette slot 53 with dark red text marks generated departure times and
            // early departures.
            cellStyleHoursAndMinutesWorst.setFillForegroundColor((short) 53);
            cellStyleHoursAndMinutesWorst.setFillPattern(CellStyle.SOLID_FOREGROUND);
            cellStyleHoursAndMinutesWorst.setFont(fontWorst);
            CellStyle cellStyleHeader = workbook.createCellStyle();
            cellStyleHeader.setFillForegroundColor(IndexedColors.GREY_50_PERCENT.index);
            cellStyleHeader.setFillPattern(CellStyle.SOLID_FOREGROUND);
            cellStyleHeader.setFont(font);
            CellStyle styleWorst = workbook.createCellStyle();
            styleWorst.setFillForegroundColor((short) 53);
            styleWorst.setFillPattern(CellStyle.SOLID_FOREGROUND);
            styleWorst.setFont(fontWorst);
            DataFormat numberFormat = workbook.createDataFormat();
            CellStyle style = workbook.createCellStyle();
            style.setDataFormat(numberFormat.getFormat("0.0"));
            // Twenty-one header titles; the cell indexes 0 to 20 written below follow this order,
            // so a new column has to be added in both places.
            String[] COLUMN_NAMES = {"Date", "Vessel", "From", "To", "Scheduled Departure", "Departure", "Source", "Delay", "Description", "Scheduled Arrival", "Arrival", "Source", "Delay", "Delay Reason", "Cancelled", "Cancelled reason", "Passengers", "Crew", "Vehicles onboard", "Vehicles left at bay", "ADR"};
            for (int i = 0; i < COLUMN_NAMES.length; i++) {
                Cell header = headerRow.createCell(i);
                header.setCellStyle(cellStyleHeader);
                header.setCellValue(COLUMN_NAMES[i]);
            }

            // Counters for the summary sheet; all except numberOfArrivals count only legs that
            // pass the filters.
            int numberOfEntries = 0;
            int earlyDepartures = 0;
            int numberOfDelays = 0;
            int missingPassRegs = 0;
            int numberOfArrivals = 0;
            for (TrafficHistoryAndStatistiscsFrame.HistoryRepresentationObject hro : el) {
                StringBuilder sb = new StringBuilder();

                // Joins the entries of getDg into one text: each UN number, followed by "
                // [amount]" unless the amount is -1, separated by ", ". Example: "1203 [500],
                // 1965". The same text goes into the ADR column of every leg of this object.
                if (hro.getDg().size() > 0) {
                    for (int l = 0; l < hro.getDg().size(); l++) {
                        String un = hro.getDg().get(l).getUnNo();
                        if (hro.getDg().get(l).getAmount() != -1) {
                            un = hro.getDg().get(l).getUnNo() + " [" + hro.getDg().get(l).getAmount() + "]";
                        }
                        sb.append(un);
                        if (l != hro.getDg().size() - 1) {
                            sb.append(", ");
                        }
                    }
                }
                String un = sb.toString();
                TripStopInformation current = null;
                // Walks the stops in order, with current holding the previous stop, so every pass
                // after the first describes the leg from current to tsi. A list of n stops gives
                // at most n − 1 rows; a single stop gives none.
                for (int i = 0; i < hro.getList().size(); i++) {
                    TripStopInformation tsi = hro.getList().get(i);
                    if (current != null) {
                        Object departureDelay = " --";
                        // Counted for every leg with a recorded arrival, before and regardless of
                        // the filters below.
                        if (tsi.getArrival() > 0) {
                            numberOfArrivals++;
                        }
                        // Departure delay in milliseconds: actual minus scheduled when both are
                        // known, otherwise the stored delay in minutes converted, so 5 becomes
                        // 300000; without an actual departure it stays " --". Negative means
                        // early.
                        if (current.getDeparture() > 0 && current.getScheduledDeparture() > 0) {
                            departureDelay = current.getDeparture() - current.getScheduledDeparture();
                        } else if (current.getDeparture() > 0) {
                            departureDelay = current.getDelayDeparture() * 60 * 1000L;
                        }

                        String from = current.getAreaName();
                        String to = tsi.getAreaName();
                        Object scheduledDeparture = " --";
                        if (current.getScheduledDeparture() > 0) {
                            scheduledDeparture = new Date(current.getScheduledDeparture());

                        }
                        Object derparture = " --";
                        if (current.getDeparture() > 0) {
                            derparture = new Date(current.getDeparture());
                        }
                        Object scheduledArrival = " --";
                        if (tsi.getScheduledArrival() > 0) {
                            scheduledArrival = new Date(tsi.getScheduledArrival());
                        }
                        Object arrival = " --";
                        if (tsi.getArrival() > 0) {
                            arrival = new Date(tsi.getArrival());
                        }
                        // The same rule for the arrival delay, using the arrival fields of tsi.
                        Object arrivalDelay = " --";
                        if (tsi.getArrival() > 0 && tsi.getScheduledArrival() > 0) {
                            arrivalDelay = tsi.getArrival() - tsi.getScheduledArrival();
                        } else if (tsi.getArrival() > 0) {
                            arrivalDelay = tsi.getDelayArrival() * 60 * 1000L;
                        }
                        // A count of -1 means no value and is shown as " --"; such passenger cells
                        // are also counted as missing registrations further down.
                        Object passengers = tsi.getNumberOfPassengersOnBoardToBay();
                        if (tsi.getNumberOfPassengersOnBoardToBay() == -1) {
                            passengers = " --";
                        }
                        Object crew = tsi.getNumberOfCrew();
                        if (tsi.getNumberOfCrew() == -1) {
                            crew = " --";
                        }
                        Object vehiclesOnboard = tsi.getNumberOfCarsOnboard();
                        if (tsi.getNumberOfCarsOnboard() == -1) {
                            vehiclesOnboard = " --";
                        }
                        Object vehiclesLeftAtBay = tsi.getNumberOfCarsLeftAtBay();
                        if (tsi.getNumberOfCarsLeftAtBay() == -1) {
                            vehiclesLeftAtBay = " --";
                        }
                        // The filters combine with OR. With none set every leg is written;
                        // otherwise a leg is written when its stored departure delay in minutes is
                        // at least minDepDelay, or negative with includeEarlyDepartures, or its
                        // stored arrival delay is at least minArrivalDelay. Example: minDepDelay 5
                        // with the arrival filter off skips a leg 3 minutes late and writes one 7
                        // minutes late.
                        boolean shouldAdd = false;
                        if (!filterArrivalsDelay && !filterDeparture) {
                            shouldAdd = true;
                        }
                        if (filterDeparture) {
                            if (current.getDelayDeparture() >= minDepDelay) {
                                shouldAdd = true;
                            }
                            if (includeEarlyDepartures) {
                                if (current.getDelayDeparture() < 0) {
                                    shouldAdd = true;
                                }
                            }
                        }
                        // Both branches apply the same arrival test, so the arrival filter behaves
                        // alike with or without the departure filter.
                        if (filterArrivalsDelay && filterDeparture) {
                            if (tsi.getDelayArrival() >= minArrivalDelay) {
                                shouldAdd = true;
                            }
                        } else if (filterArrivalsDelay) {
                            if (tsi.getDelayArrival() >= minArrivalDelay) {
                                shouldAdd = true;
                            }
                        }
                        if (shouldAdd) {
                            // Data rows start at row 1, directly below the header.
                            rowStart++;
                            numberOfEntries++;
                            row = worksheet.createRow(rowStart);
                            Cell cd0 = row.createCell(0);
                            cd0.setCellStyle(cellStyleDate);
                            cd0.setCellValue(hro.getDate());
                            Cell cdVessel = row.createCell(1);
                            cdVessel.setCellValue(hro.getRunBy());

                            Cell cd1 = row.createCell(2);
                            cd1.setCellValue(from);
                            Cell cd2 = row.createCell(3);
                            cd2.setCellValue(to);
                            Cell cd21 = row.createCell(4);

                            if (scheduledDeparture instanceof Date) {
                                cd21.setCellStyle(cellStyleHoursAndMinutes);
                                cd21.setCellValue((Date) scheduledDeparture);

                            } else {
                                cd21.setCellValue((String) scheduledDeparture);
                            }
                            Cell cd3 = row.createCell(5);

                            if (derparture instanceof Date) {
                                // Generated departure times get the highlighted time style;
                                // recorded ones the plain time style.
                                if (current.isDepartureGenerated()) {
                                    cd3.setCellStyle(cellStyleHoursAndMinutesWorst);
                                } else {
                                    cd3.setCellStyle(cellStyleHoursAndMinutes);
                                }
                                cd3.setCellValue((Date) derparture);

                            } else {
                                cd3.setCellValue((String) derparture);
                            }

                            Cell cd41 = row.createCell(6);
                            // Source column reads SIGNAL when isSignalDeparture is true and
                            // GEOFENCE otherwise, each with a leading space.
                            cd41.setCellValue(current.isSignalDeparture() ? " SIGNAL" : " GEOFENCE");
                            Cell cd4 = row.createCell(7);
                            // formatDuration gets the absolute value and the sign is written in
                            // front, so −90000 ms becomes "-00:01:30".
                            if (departureDelay instanceof Long) {
                                Long d = (Long) departureDelay;
                                String pre = "";
                                if (d < 0) {
                                    d = Math.abs(d);
                                    pre = "-";

                                }
                                cd4.setCellValue(pre + formatDuration(d));

                            } else {
                                cd4.setCellValue((String) departureDelay);
                            }

                            Cell cellDepartureDesc = row.createCell(8);
                            if (departureDelay instanceof Long) {
                                Long d = (Long) departureDelay;
                                // Zero delay reads "On time" and is counted nowhere; a negative
                                // delay counts as early and is highlighted, a positive one counts
                                // as a delayed departure. Legs without a computed delay get an
                                // empty description.
                                if(d == 0){
                                    cellDepartureDesc.setCellValue("On time");
                                } else{
                                if (d < 0) {
                                    earlyDepartures++;
                                    cellDepartureDesc.setCellStyle(styleWorst);
                                    cellDepartureDesc.setCellValue("Early");
                                } else {
                                    cellDepartureDesc.setCellValue("Late");
                                    numberOfDelays++;
                                }
                                }
                            } else {
                                cellDepartureDesc.setCellValue("");
                            }

                            Cell cd42 = row.createCell(9);

                            if (scheduledArrival instanceof Date) {
                                cd42.setCellStyle(cellStyleHoursAndMinutes);
                                cd42.setCellValue((Date) scheduledArrival);

                            } else {
                                cd42.setCellValue((String) scheduledArrival);
                            }
                            Cell cd5 = row.createCell(10);

                            if (arrival instanceof Date) {
                                cd5.setCellStyle(cellStyleHoursAndMinutes);
                                cd5.setCellValue((Date) arrival);

                            } else {
                                cd5.setCellValue((String) arrival);
                            }
                            Cell cd51 = row.createCell(11);
                            cd51.setCellValue(tsi.isSignalArrival() ? " SIGNAL" : " GEOFENCE");

                            Cell cd6 = row.createCell(12);
                            if (arrivalDelay instanceof Long) {
                                Long d = (Long) arrivalDelay;
                                String pre = "";
                                if (d < 0) {
                                    d = Math.abs(d);
                                    pre = "-";

                                }
                                cd6.setCellValue(pre + formatDuration(d));

                            } else {
                                cd6.setCellValue((String) arrivalDelay);
                            }
                            Cell cd60 = row.createCell(13);
                            // A reason of "NA" is shown as " --"; other reasons get a leading
                            // space like the other text cells.
                            cd60.setCellValue(tsi.getArrivalDelayReason().equals("NA") ? " --" : " " + tsi.getArrivalDelayReason());
                            Cell cd61 = row.createCell(14);
                            cd61.setCellValue(tsi.isCancelled() ? " YES" : " NO");
                            Cell cd62 = row.createCell(15);
                            // The stop reason is filled in only for cancelled legs.
                            cd62.setCellValue(tsi.isCancelled() ? tsi.getStopReasonAsString() : " --");
                            Cell cd7 = row.createCell(16);
                            if (passengers instanceof Integer) {
                                Integer d = (Integer) passengers;
                                cd7.setCellStyle(style);
                                cd7.setCellValue(d);

                            } else {
                                cd7.setCellValue(passengers.toString());
                                missingPassRegs++;
                            }

                            Cell cd8 = row.createCell(17);
                            if (crew instanceof Integer) {
                                Integer d = (Integer) crew;
                                cd8.setCellStyle(style);
                                cd8.setCellValue(d);

                            } else {
                                cd8.setCellValue(crew.toString());
                            }

                            Cell cd9 = row.createCell(18);
                            if (vehiclesOnboard instanceof Integer) {
                                Integer d = (Integer) vehiclesOnboard;
                                cd9.setCellStyle(style);
                                cd9.setCellValue(d);

                            } else {
                                cd9.setCellValue(vehiclesOnboard.toString());
                            }
                            Cell cd10 = row.createCell(19);
                            if (vehiclesLeftAtBay instanceof Integer) {
                                Integer d = (Integer) vehiclesLeftAtBay;
                                cd10.setCellStyle(style);
                                cd10.setCellValue(d);

                            } else {
                                cd10.setCellValue(vehiclesLeftAtBay.toString());
                            }
                            Cell cd11 = row.createCell(20);
                            cd11.setCellValue(un);
                        }

                    }
                    current = tsi;
                }

            }
            // Summary rows 1 to 5 use columns A and B; row 0 stays empty.
            Row rowSummary = worksheetSummary.createRow(1);
            Cell cell0_0 = rowSummary.createCell(0);
            cell0_0.setCellValue("Summary " + identifier);
            cell0_0.setCellStyle(cellStyleHeader);

            rowSummary = worksheetSummary.createRow(2);
            Cell cell2_0 = rowSummary.createCell(0);
            cell2_0.setCellValue("Delayed departures:");
            Cell cell2_1 = rowSummary.createCell(1);
            cell2_1.setCellValue(numberOfDelays);

            rowSummary = worksheetSummary.createRow(3);
            Cell cell4_0 = rowSummary.createCell(0);
            cell4_0.setCellValue("Early departures: ");
            Cell cell4_1 = rowSummary.createCell(1);
            cell4_1.setCellValue(earlyDepartures);

            rowSummary = worksheetSummary.createRow(4);
            Cell cell5_0 = rowSummary.createCell(0);
            cell5_0.setCellValue("Missing passenger registrations: ");
            Cell cell5_1 = rowSummary.createCell(1);
            cell5_1.setCellValue(missingPassRegs);

            rowSummary = worksheetSummary.createRow(5);
            Cell cell6_0 = rowSummary.createCell(0);
            cell6_0.setCellValue("Number of arrivals: ");
            Cell cell6_1 = rowSummary.createCell(1);
            cell6_1.setCellValue(numberOfArrivals);

            worksheetSummary.autoSizeColumn((short) (0));
            worksheetSummary.autoSizeColumn((short) (1));

            // The auto filter spans the header and numberOfEntries data rows across all 21
            // columns.
            worksheet.setAutoFilter(new CellRangeAddress(0, numberOfEntries, 0, COLUMN_NAMES.length - 1));

            for (int i = 0; i < COLUMN_NAMES.length; i++) {
                worksheet.autoSizeColumn((short) (i));
            }

            workbook.write(out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Formats non-negative milliseconds as HH:mm:ss. Hours do not wrap at 24: 90,000,000 ms gives
     * "25:00:00", and 3,725,000 ms gives "01:02:05".
     */
    private static String formatDuration(long duration) {

        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Writes one row per fuel entry below a nine-column header into an .xls sheet. Returns true on
     * success and false after printing any exception.
     */
    public static boolean exportFuelConsumtionToExcel(ArrayList<FuelConsumption> fuelList, File f, String sheetName) {

        try (FileOutputStream out = new FileOutputStream(f)) {
            HSSFWorkbook workbook = new HSSFWorkbook();
            CellStyle cellStyleHeader = workbook.createCellStyle();
            cellStyleHeader.setFillForegroundColor(IndexedColors.GREY_50_PERCENT.index);
            cellStyleHeader.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont font = workbook.createFont();
            font.setColor(IndexedColors.WHITE.index);
            cellStyleHeader.setFont(font);
            HSSFSheet worksheet = workbook.createSheet(sheetName);
            worksheet.getPrintSetup().setLandscape(true);
            HSSFRow headerRow = worksheet.createRow(0);
            int rowStart = 1;
            // Row 1 is ready before the loop, and after each entry the next row is created at i +
            // 2, so entry i lands on sheet row i + 1.
            Row row = worksheet.createRow(rowStart);
            CreationHelper createHelper = workbook.getCreationHelper();
            CellStyle cellStyleDate = workbook.createCellStyle();
            cellStyleDate.setDataFormat(createHelper.createDataFormat().getFormat("dd.MM.YYYY"));
            DataFormat numberFormat = workbook.createDataFormat();
            CellStyle style = workbook.createCellStyle();
            style.setDataFormat(numberFormat.getFormat("0.0"));

            Cell header0 = headerRow.createCell(0);
            header0.setCellStyle(cellStyleHeader);
            header0.setCellValue("Vessel");
            Cell header1 = headerRow.createCell(1);
            header1.setCellStyle(cellStyleHeader);
            header1.setCellValue("Period start");
            Cell header2 = headerRow.createCell(2);
            header2.setCellStyle(cellStyleHeader);
            header2.setCellValue("Period end");
            Cell header3 = headerRow.createCell(3);
            header3.setCellStyle(cellStyleHeader);
            header3.setCellValue("Type");
            Cell header4 = headerRow.createCell(4);
            header4.setCellStyle(cellStyleHeader);
            header4.setCellValue("Inventory start");
            Cell header5 = headerRow.createCell(5);
            header5.setCellStyle(cellStyleHeader);
            header5.setCellValue("Inventory end");
            Cell header6 = headerRow.createCell(6);
            header6.setCellStyle(cellStyleHeader);
            header6.setCellValue("Bunkered");
            Cell header7 = headerRow.createCell(7);
            header7.setCellStyle(cellStyleHeader);
            header7.setCellValue("Consumption");
            Cell header8 = headerRow.createCell(8);
            header8.setCellStyle(cellStyleHeader);
            header8.setCellValue("Consumption per day");
            int j = 0;

            for (int i = 0; i < fuelList.size(); i++) {
                FuelConsumption fuel = fuelList.get(i);
                // One cell per column index 0 to 8; the switch picks the content, and its default
                // branch fills column 8 with consumption per day.
                for (j = 0; j < 9; j++) {
                    Cell cell = row.createCell(j);
                    switch (j) {
                        case 0:
                            // The vessel is shown by name when its number is in KNOWN_VESSELS,
                            // else in FLEET_KNOWN_VESSELS, and otherwise by the number as text.
                            int mmsi = fuel.getVessel();
                            String name = mmsi + "";
                            if (ServerConnection.KNOWN_VESSELS.containsKey(mmsi)) {
                                name = ServerConnection.KNOWN_VESSELS.get(mmsi).getName();
                            } else if (ServerConnection.FLEET_KNOWN_VESSELS.containsKey(mmsi)) {
                                name = ServerConnection.FLEET_KNOWN_VESSELS.get(mmsi).getName();
                            }
                            cell.setCellValue(name);
                            break;
                        case 1:
                            cell.setCellStyle(cellStyleDate);
                            cell.setCellValue(fuel.getStart());
                            break;
                        case 2:
                            cell.setCellStyle(cellStyleDate);
                            cell.setCellValue(fuel.getEnd());
                            break;
                        case 3:
                            String typeOfFuel = "";
                            // Type codes 0 to 6 map to names; any other code leaves the cell
                            // empty.
                            switch (fuel.getType()) {
                                case 0:
                                    typeOfFuel = "DIESEL";
                                    break;
                                case 1:
                                    typeOfFuel = "DESTILATE";
                                    break;
                                case 2:
                                    typeOfFuel = "GAS";
                                    break;
                                case 3:
                                    typeOfFuel = "BIO_FUEL";
                                    break;
                                case 4:
                                    typeOfFuel = "SHORE_POWER";
                                    break;
                                case 5:
                                    typeOfFuel = "CHARGING_POWER";
                                    break;
                                case 6:
                                    typeOfFuel = "UREA";
                                    break;
                            }
                            cell.setCellValue(typeOfFuel);
                            break;
                        case 4:
                            cell.setCellStyle(style);
                            cell.setCellValue(fuel.getInventoryStart());
                            break;
                        case 5:
                            cell.setCellStyle(style);
                            cell.setCellValue(fuel.getInventoryEnd());
                            break;
                        case 6:
                            cell.setCellStyle(style);
                            cell.setCellValue(fuel.getBunkered());
                            break;
                        case 7:
                            cell.setCellStyle(style);
                            cell.setCellValue(fuel.getAmount());
                            break;
                        default:
                            cell.setCellStyle(style);
                            cell.setCellValue(fuel.getConsumtionPerDay().doubleValue());
                    }
                }
                row = worksheet.createRow(i + 2);
            }

            // The auto filter covers the header plus one row per entry in columns A to I.
            worksheet.setAutoFilter(new CellRangeAddress(0, fuelList.size(), 0, 8));

            //Auto size columns
            for (int i = 0; i < 9; i++) {
                worksheet.autoSizeColumn((short) i);
            }

            workbook.write(out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Exports a fairway warning table: a "Summary" sheet, created first, counting view rows per
     * distinct value of model column 2, and a data sheet named sheetName with every visible
     * column. Returns true on success and false after printing any exception.
     */
    public static boolean exportFairwayWarningTableToExcel(JXTable table, File f, String sheetName) {

        try (FileOutputStream out = new FileOutputStream(f)) {
            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet summary = workbook.createSheet("Summary");
            CellStyle cellStyleHeader = workbook.createCellStyle();
            cellStyleHeader.setFillForegroundColor(IndexedColors.GREY_50_PERCENT.index);
            cellStyleHeader.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont font = workbook.createFont();
            font.setColor(IndexedColors.WHITE.index);
            cellStyleHeader.setFont(font);
            summary.getPrintSetup().setLandscape(true);
            HSSFRow headerRowSettings = summary.createRow(0);
            Cell headerZone = headerRowSettings.createCell(0);
            headerZone.setCellStyle(cellStyleHeader);
            headerZone.setCellValue("Connection");
            Cell headerZoneValue = headerRowSettings.createCell(1);
            headerZoneValue.setCellStyle(cellStyleHeader);
            headerZoneValue.setCellValue("Warnings");
            HSSFSheet worksheet = workbook.createSheet(sheetName);
            worksheet.getPrintSetup().setLandscape(true);
            HSSFRow headerRow = worksheet.createRow(0);
            int rowStart = 1;
            Row row = worksheet.createRow(rowStart);
            CreationHelper createHelper = workbook.getCreationHelper();
            CellStyle cellStyleDate = workbook.createCellStyle();
            cellStyleDate.setDataFormat(createHelper.createDataFormat().getFormat("dd.MM.YYYY HH:mm:ss"));
            // Count per distinct text of model column 2, filled after the data sheet has been
            // written.
            HashMap<String, Integer> aMap = new HashMap();
            DataFormat numberFormat = workbook.createDataFormat();
            CellStyle style = workbook.createCellStyle();
            style.setDataFormat(numberFormat.getFormat("0.0"));
            List<TableColumn> vColumns = table.getColumns(false);
            for (int i = 0; i < vColumns.size(); i++) {
                TableColumn tc = vColumns.get(i);
                Cell header = headerRow.createCell(i);
                header.setCellStyle(cellStyleHeader);
                header.setCellValue(tc.getHeaderValue().toString());
            }

            int j = 0;
            for (int i = 0; i < table.getRowCount(); i++) {
                for (j = 0; j < vColumns.size(); j++) {
                    int c = j;
                    String data = table.getValueAt(i, c).toString().trim();

                    // "DATEVALUE#<number>" text and Date values become date cells, Integer, Float
                    // and Double values numeric cells with the 0.0 format, everything else trimmed
                    // text.
                    if (data.startsWith("DATEVALUE#")) {
                        Date d = new Date(Long.parseLong(data.split("#")[1]));
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(cellStyleDate);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof java.util.Date) {
                        Date d = (Date) table.getValueAt(i, c);
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(cellStyleDate);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof Integer) {
                        Integer d = (Integer) table.getValueAt(i, c);
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(style);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof Float) {
                        Float d = (Float) table.getValueAt(i, c);
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(style);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof Double) {
                        Double d = (Double) table.getValueAt(i, c);
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(style);
                        cell.setCellValue(d);
                    } else {
                        Cell cd = row.createCell(j);
                        cd.setCellValue(data);
                    }

                }

                row = worksheet.createRow(i + 2);
            }

            // The auto filter spans the header and one row per table row across all visible
            // columns.
            worksheet.setAutoFilter(new CellRangeAddress(0, table.getRowCount(), 0, vColumns.size() - 1));

            //Auto size columns
            for (int i = 0; i < vColumns.size(); i++) {
                worksheet.autoSizeColumn((short) i);
            }

            for (int i = 0; i < table.getRowCount(); i++) {
                // convertRowIndexToModel maps each view row to its model row while 2 is a model
                // column index, so the count uses the same underlying column whatever the column
                // order or sort; rows hidden by a view filter are not visited.
                String data = table.getModel().getValueAt(table.convertRowIndexToModel(i), 2).toString().trim();
                // Example: values "A", "B", "A" give A = 2 and B = 1.
                if (aMap.containsKey(data)) {
                    int currentValue = (int) aMap.get(data);
                    currentValue++;
                    aMap.put(data, currentValue);
                } else {
                    aMap.put(data, 1);
                }
            }

            Iterator iter = aMap.keySet().iterator();
            int index = 1;
            ArrayList<String> cList = new ArrayList();
            while (iter.hasNext()) {
                String connection = (String) iter.next();
                cList.add(connection);
            }
            // String natural order, so uppercase sorts before lowercase; the summary lists them
            // from row 1.
            Collections.sort(cList);
            for (String c : cList) {
                Integer count = aMap.get(c);
                Row rowSettingsZero = summary.createRow(index);
                Cell cellZoneZero = rowSettingsZero.createCell(0);
                Cell cellZoneZeroValue = rowSettingsZero.createCell(1);
                cellZoneZero.setCellValue(c);
                cellZoneZeroValue.setCellValue(count);
                index++;
            }

            summary.autoSizeColumn((short) (0));
            summary.autoSizeColumn((short) (1));

            workbook.write(out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Exports speed warnings: a "Settings" sheet listing the three zone percentages, then a data
     * sheet named sheetName with every visible column. Integer cells in the column whose
     * identifier is "%" are collected as WorstCell entries, and up to ten of them are highlighted
     * after sorting. Returns true on success and false after printing any exception.
     */
    public static boolean exportSpeedWarningTableToExcel(int zoneZeroValue,
            int zoneOneValue, int zoneTwoValue, JXTable table, File f, String sheetName) {

        try (FileOutputStream out = new FileOutputStream(f)) {
            HSSFWorkbook workbook = new HSSFWorkbook();
            CreationHelper createHelper = workbook.getCreationHelper();
            CellStyle cellStyleDate = workbook.createCellStyle();
            cellStyleDate.setDataFormat(createHelper.createDataFormat().getFormat("dd.MM.YYYY HH:mm:ss"));
            CellStyle cellStyleHeader = workbook.createCellStyle();
            cellStyleHeader.setFillForegroundColor(IndexedColors.GREY_50_PERCENT.index);
            cellStyleHeader.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont font = workbook.createFont();
            font.setColor(IndexedColors.WHITE.index);
            cellStyleHeader.setFont(font);
            HSSFSheet readyForDepartureSheet = workbook.createSheet("Settings");
            readyForDepartureSheet.getPrintSetup().setLandscape(true);
            HSSFRow headerRowSettings = readyForDepartureSheet.createRow(0);
            Cell headerZone = headerRowSettings.createCell(0);
            headerZone.setCellStyle(cellStyleHeader);
            headerZone.setCellValue("Zone");
            Cell headerZoneValue = headerRowSettings.createCell(1);
            headerZoneValue.setCellStyle(cellStyleHeader);
            headerZoneValue.setCellValue("%");
            Row rowSettingsZero = readyForDepartureSheet.createRow(1);
            Row rowSettingsOne = readyForDepartureSheet.createRow(2);
            Row rowSettingsTwo = readyForDepartureSheet.createRow(3);
            Cell cellZoneZero = rowSettingsZero.createCell(0);
            Cell cellZoneOne = rowSettingsOne.createCell(0);
            Cell cellZoneTwo = rowSettingsTwo.createCell(0);
            Cell cellZoneZeroValue = rowSettingsZero.createCell(1);
            Cell cellZoneOneValue = rowSettingsOne.createCell(1);
            Cell cellZoneTwoValue = rowSettingsTwo.createCell(1);
            // The zone labels are fixed text; their values come straight from the three
            // parameters.
            cellZoneZero.setCellValue("0.5X lenght from bay");
            cellZoneOne.setCellValue("1.0X lenght from bay");
            cellZoneTwo.setCellValue("2.0X lenght from bay");
            cellZoneZeroValue.setCellValue(zoneZeroValue);
            cellZoneOneValue.setCellValue(zoneOneValue);
            cellZoneTwoValue.setCellValue(zoneTwoValue);

            readyForDepartureSheet.autoSizeColumn((short) (0));
            readyForDepartureSheet.autoSizeColumn((short) (1));
            HSSFSheet worksheet = workbook.createSheet(sheetName);
            worksheet.getPrintSetup().setLandscape(true);
            HSSFRow headerRow = worksheet.createRow(0);
            int rowStart = 1;
            Row row = worksheet.createRow(rowStart);
            DataFormat numberFormat = workbook.createDataFormat();
            CellStyle style = workbook.createCellStyle();
            style.setDataFormat(numberFormat.getFormat("0.0"));
            HSSFPalette palette = workbook.getCustomPalette();
            // Palette slots 16 and 10 are set to RGB 156,0,6 and 255,199,206, used as text and
            // fill of styleWorst.
            palette.setColorAtIndex((short) 16, (byte) 156, (byte) 0, (byte) 6);
            palette.setColorAtIndex((short) 10, (byte) 255, (byte) 199, (byte) 206);
            CellStyle styleWorst = workbook.createCellStyle();
            styleWorst.setDataFormat(numberFormat.getFormat("0.0"));
            styleWorst.setFillForegroundColor((short) 10);
            styleWorst.setFillPattern(CellStyle.SOLID_FOREGROUND);
            HSSFFont fontWorst = workbook.createFont();
            fontWorst.setColor((short) 16);
            styleWorst.setFont(fontWorst);
            List<TableColumn> vColumns = table.getColumns(false);
            for (int i = 0; i < vColumns.size(); i++) {
                TableColumn tc = vColumns.get(i);
                Cell header = headerRow.createCell(i);
                header.setCellStyle(cellStyleHeader);
                header.setCellValue(tc.getHeaderValue().toString());
            }
            int j = 0;
            ArrayList<WorstCell> wList = new ArrayList();
            for (int i = 0; i < table.getRowCount(); i++) {
                for (j = 0; j < vColumns.size(); j++) {
                    int c = j;
                    String data = table.getValueAt(i, c).toString().trim();
                    if (data.startsWith("DATEVALUE#")) {
                        Date d = new Date(Long.parseLong(data.split("#")[1]));
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(cellStyleDate);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof java.util.Date) {
                        Date d = (Date) table.getValueAt(i, c);
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(cellStyleDate);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof Integer) {
                        Integer d = (Integer) table.getValueAt(i, c);
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(style);
                        cell.setCellValue(d);
                        // Only Integer cells in a column whose identifier prints as "%" become
                        // candidates; other value types in that column are never highlighted.
                        if (vColumns.get(j).getIdentifier().toString().equals("%")) {
                            WorstCell wc = new WorstCell(d, cell);
                            wList.add(wc);
                        }
                    } else if (table.getValueAt(i, c) instanceof Float) {
                        Float d = (Float) table.getValueAt(i, c);
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(style);
                        cell.setCellValue(d);
                    } else if (table.getValueAt(i, c) instanceof Double) {
                        Double d = (Double) table.getValueAt(i, c);
                        Cell cell = row.createCell(j);
                        cell.setCellStyle(style);
                        cell.setCellValue(d);
                    } else {
                        Cell cd = row.createCell(j);
                        cd.setCellValue(data);
                    }
                }
                row = worksheet.createRow(i + 2);
            }

            // Highlight the ten worst percentage cells
            Collections.sort(wList);

            // Order comes from WorstCell's compareTo; the cells at indexes 0 to 9 after sorting
            // get styleWorst, and with fewer candidates all of them do.
            for (int i = 0; i < wList.size(); i++) {
                WorstCell ws = wList.get(i);
                if (i > 9) {
                    break;
                }
                ws.getCell().setCellStyle(styleWorst);
            }

            // The auto filter spans the header and one row per table row across all visible
            // columns.
            worksheet.setAutoFilter(new CellRangeAddress(0, table.getRowCount(), 0, vColumns.size() - 1));

            //Auto size columns
            for (int i = 0; i < vColumns.size(); i++) {
                worksheet.autoSizeColumn((short) i);
            }

            workbook.write(out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
