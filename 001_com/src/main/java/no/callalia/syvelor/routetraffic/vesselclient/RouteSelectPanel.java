/*
 * Builds and manages a scrollable, colour-coded list of trips and lets the user select trips by
 * clicking and save the chosen set to an XML preset file. fillUpList rebuilds the inner panel
 * jPanel2 inside the host panel jPanel1 on every call. It colours each row by whether the trip is
 * buffered, active, selected or cancelled, and registers this panel as mouse listener on every
 * row. The mouse handlers share state: a press records jPanel2's location, drags move jPanel2
 * vertically, and the release compares locations to tell a click from a drag before it toggles
 * selection. selectedList and mapOfLabels are shared by row building, the select-all and MalObject
 * methods, and the save routine, which reads the selection back through getInstance. Keyboard
 * shortcuts registered in the constructor save, quit, restart and fire a departure.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.TextAttribute;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import org.jdesktop.swingx.VerticalLayout;

/**
 *Singleton class, this is the bigger panel that contains a list of TripInformation objects
 */
public class RouteSelectPanel extends JPanel implements MouseMotionListener, MouseListener {

    /**
     * Trip list from the last fillUpList call; the resize handler only checks it for null.
     */
    private Vector<TripInformation> list;
    /**
     * Singleton instance, created lazily by getInstance and also assigned inside the constructor.
     */
    private static RouteSelectPanel theInstance;
    /**
     * Inner panel with one row per trip. It is created on the first fillUpList call, emptied and
     * refilled on each later call, and moved up and down to scroll.
     */
    private JPanel jPanel2;
    /**
     * Static copy of the active argument from the last fillUpList call; a non-null value switches
     * on the active-trip matching in that method.
     */
    public static String active;
    /**
     * Set by mouseReleased to true when jPanel2 moved between press and release, which makes the
     * release a scroll rather than a click.
     */
    private boolean mouseDragged = false;
    /**
     * jPanel2 location at press time; mouseReleased compares it with pointWhenReleased.
     */
    private Point pointWhenPressed;
    private Point pointWhenReleased;
    /**
     * Selected trips keyed by row identifier. Each entry keeps the background the row had before
     * it took the selection colour, so deselecting can put that colour back.
     */
    private HashMap<String, SyvelorSelectionObj> selectedList;
    /**
     * Real-time data of the active trip from the last fill; when non-null, only the active and
     * buffered trips get rows.
     */
    private RealTimeRouteInformation activeTripObject;
    private boolean isBuffered;
    /**
     * Rows from the last fill keyed by their panel text. setSelectedMal looks trip names up here
     * and setAllTripsSelected walks it.
     */
    private HashMap<String, CustomizedTripPanel> mapOfLabels;
    /**
     * Background for trips cancelled by the user, and one of the backgrounds mouseReleased tests
     * for.
     */
    public Color CancelledColor = new Color(193, 193, 193);
    /**
     * Static theme colours reassigned by updateThemeColors. Rows are matched to them with equals,
     * so a row only matches while these hold the values in force when the row was filled.
     */
    public static Color bufferColor = Color.YELLOW.darker().darker();
    public static Color activeColor = Color.GREEN.darker().darker().darker();
    /**
     * Stop items of the active trip, cleared and refilled by fillUpList. Keys join admin code,
     * line, direction, run and trip number with the stop key, without separators.
     */
    private HashMap<String, ActiveTripItem> activeButtonMap;

    /**
     *
     * @return Single point of access
     */
    public static RouteSelectPanel getInstance() {
        // Lazy creation has no locking, so calls must come from a single thread such as the Swing
        // event thread.
        if (theInstance == null) {
            theInstance = new RouteSelectPanel();
        }
        return theInstance;
    }

    /**
     * Updates all colors to selected theme
     */
    public void updateThemeColors() {
        // Mode 0 darkens each colour by repeated darker() calls, each scaling the RGB parts by 0.7
        // and truncating: yellow 255,255,0 becomes 178,178,0 and then 124,124,0, and green three
        // times becomes 0,86,0. Mode 1 uses the plain constants and mode 2 fixed RGB values. Any
        // other mode leaves the colours unchanged.
        switch (StartRouteTrafficVesselClient.THEME_MODE) {
            case 0:
                bufferColor = Color.YELLOW.darker().darker();
                activeColor = Color.GREEN.darker().darker().darker();
                break;
            case 1:
                bufferColor = Color.YELLOW;
                activeColor = Color.GREEN;
                break;
            case 2:
                bufferColor = new Color(254, 254, 0);
                activeColor = new Color(0, 128, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Create new route select panel, this is the grey list.
     */
    private RouteSelectPanel() {
        // Assigned first, so a getInstance call reached while this constructor runs returns this
        // object rather than building a second one.
        theInstance = this;
        // The maps must exist before any fillUpList or selection call, since those clear or read
        // them without null checks.
        activeButtonMap = new HashMap<String, ActiveTripItem>();
        selectedList = new HashMap<String, SyvelorSelectionObj>();
        mapOfLabels = new HashMap<String, CustomizedTripPanel>();
        initComponents();

        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S work whenever the window holding this panel has
        // focus, not only this panel. It saves the current selection as the preset named temp.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK), "save");
        getActionMap().put("save", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                {
                    try {
                        // Any exception from saving, such as a failed file write, is only logged
                        // at SEVERE and not shown to the user.
                        saveCurrentSetToFile("temp");
                    } catch (Exception ex) {
                        Logger.getLogger(RouteSelectPanel.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        });

        // Ctrl+Q ends the JVM at once, without saving or asking.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK), "quit");
        getActionMap().put("quit", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });

        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK), "restart");
        getActionMap().put("restart", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                 // Ctrl+R runs the restart on a new thread so the event thread is not blocked; an
                 // IOException from the restart is only printed.
                 Runnable run = new Runnable() {

                    public void run() {
                        try {
                            StaticFunctions.restartApplication(null, 0L);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                new Thread(run).start();

            }
        });

        // Ctrl+F hands off to fireDeparture on the event thread.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK), "firedeparture");
        getActionMap().put("firedeparture", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
               
                StartRouteTrafficVesselClient.fireDeparture();

            }
        });

        // Run last so the static colours match the current theme before the first list is filled.
        updateThemeColors();
    }

    /**
     * Marks all buffered or active trips that are not cancelled as
     * selected and adds them to the list of selected objects. This
     * is shown as a different color.
     */
    public void setAllTripsSelected() {
        // Rebuilds the selection from scratch over every row of the last fill, judging each row by
        // its current font and background.
        Iterator it = mapOfLabels.keySet().iterator();
        selectedList.clear();
        while (it.hasNext()) {
            CustomizedTripPanel lab = mapOfLabels.get(it.next());
            Font f = lab.getFontOfPanel();
            Map attributes = f.getAttributes();
            boolean select = true;
            // A row whose font has strikethrough switched on, as cancelled rows get in fillUpList,
            // is never selected.
            if (attributes.containsKey(TextAttribute.STRIKETHROUGH)) {
                if (attributes.get(TextAttribute.STRIKETHROUGH) == TextAttribute.STRIKETHROUGH_ON) {
                    select = false;
                }
            }
            // Only rows now in the buffer or active colour qualify. Grey, orange and cancelled
            // rows are skipped, and so is a row already showing the selection colour.
            if (!lab.getBackground().equals(bufferColor) && !lab.getBackground().equals(activeColor)) {
                select = false;
            }
            // The stored colour is taken before the selection colour is set, so deselecting such a
            // row later restores its buffer or active colour.
            if (select) {
                // The stored colour is taken before the selection colour is set, so deselecting
                // such a row later restores its buffer or active colour.
                selectedList.put(lab.getIdentifier(), new SyvelorSelectionObj(lab, lab.getBackground()));
                lab.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
            }
        }
        try {
            // The main UI is asked to refresh its list so the new state shows; any exception is
            // printed and the selection map is kept.
            SyvelorRouteTrafficVesselClientUI.getInstance().refreshTodaysList(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clear all selected trips
     */
    public void clearAllSelectedTrips() {
        // Only the map is emptied. Row backgrounds are left alone and are redrawn by the refresh
        // call that follows.
        selectedList.clear();
        try {
            SyvelorRouteTrafficVesselClientUI.getInstance().refreshTodaysList(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     *
     * @return selected trips keyed by their identifier
     */
    public HashMap<String, SyvelorSelectionObj> getSelectedRoutes() {
        // Returns the live map, not a copy, so changes made by a caller change this panel's
        // selection.
        return selectedList;
    }

    /**
     * Marks & selects MAL
     * @param mo MalObject whose trips are selected
     */
    public void setSelectedMal(MalObject mo) {
        // Replaces the selection with the trips named in the MalObject. Each entry must be a
        // String; it is trimmed and matched against the row texts used as mapOfLabels keys.
        try {
            selectedList.clear();
            for (int i = 0; i < mo.getTripList().size(); i++) {
                String trip = ((String) mo.getTripList().get(i)).trim();
                if (mapOfLabels.containsKey(trip)) {
                    CustomizedTripPanel lab = mapOfLabels.get(trip);
                    // Unlike setAllTripsSelected, backgrounds are not changed here, and rows of
                    // any colour, cancelled ones included, are accepted. The stored default colour
                    // is whatever the row shows now.
                    selectedList.put(lab.getIdentifier(), new SyvelorSelectionObj(lab, lab.getBackground()));
                } else {
                    // A name with no row from the last fill is logged as a warning and skipped;
                    // the other names are still selected.
                    System.out.println("[WARNING] " + (new Date(System.currentTimeMillis())).toString() + " Unable to find trip in mal: " + trip);
                }

            }

            SyvelorRouteTrafficVesselClientUI.getInstance().refreshTodaysList(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Thin dark-grey line border used by default on every row; the active trip's row gets an empty
     * border.
     */
    private final Border aBorder = BorderFactory.createStrokeBorder(new BasicStroke(0.5f), Color.GRAY.darker().darker());

    /**
     * Draws the list objects and organises them to be in the correct locations
     * @param list
     * @param bufferd
     * @param active
     * @param buffered
     * @param activeTripObject
     */
    public void fillUpList(Vector<TripInformation> list, HashMap<String, String> bufferd, String active, boolean buffered, final RealTimeRouteInformation activeTripObject) {
        // Lookup maps are reset first because every row is built anew below, and panels from the
        // old list must not stay reachable through them.
        mapOfLabels.clear();
        RouteSelectPanel.active = active;

        activeButtonMap.clear();
        this.activeTripObject = activeTripObject;
        this.isBuffered = buffered;
        // p will hold the active trip's header row plus one item per stop. It starts as an empty
        // panel so the scroll arithmetic after the loop has a height and position when no trip is
        // active.
        JPanel p = new JPanel(new VerticalLayout());
        // Throwaway panel used for its preferred height. It is also the fallback scroll target
        // when no buffered row exists, since its y stays 0.
        CustomizedTripPanel firsBufferedLab = new CustomizedTripPanel();
        this.list = list;
        if (jPanel2 == null) {
            jPanel2 = new JPanel();
            jPanel2.setOpaque(false);
            jPanel2.setLayout(new VerticalLayout());
        }
        // The current position is kept so a rebuild does not jump back to the top unless a later
        // step moves it.
        int y = jPanel2.getY();
        int x = jPanel2.getX();
        jPanel2.removeAll();
        int heightOfLabel = (int) firsBufferedLab.getPreferredSize().getHeight();
        // Every row is one label high at this point, so 30 trips with 40-pixel rows give 1200.
        int height = list.size() * heightOfLabel;
        jPanel2.setBounds(x, y, jPanel1.getWidth(), height);


        // firstBuffered is cleared at the first buffered row shown. grey alternates the stripe
        // colour from trip to trip.
        boolean firstBuffered = true;
        boolean grey = false;
        // -1 means no stop of the active trip has been picked as the scroll target.
        int scrollTo = -1;
        ActiveTripItem cati = null;
        for (int i = 0; i < list.size(); i++) {
            TripInformation ti = list.get(i);
            Color fGround = Color.BLACK;
            Color fGroundOfPanel = Color.BLACK;
            Color bGround = Color.BLACK;
            Border border = aBorder;
            boolean disableButton = false;
            boolean disableDangerButton = false;
            // The info button is disabled only when the trip has no long wait, no reduced
            // capacity, no external messages and no external cancel. The danger button is disabled
            // when there are no dangerous goods.
            if (!list.get(i).isLongWait() && !list.get(i).isReducedCapacity() && list.get(i).getExternalMessages().isEmpty() && list.get(i).isExternalCancel() == false) {
                disableButton = true;
            }
            if (list.get(i).getDangerousGoods().isEmpty()) {
                disableDangerButton = true;
            }



            /* Perhaps inefficient, should clean up to only one loop and not refind items on reorder (repaint) */
            boolean duplicate = false;
            boolean isActive = false;
            boolean currentIsBuffered = false;
            // Stripes start with gray and alternate over every trip in the list, including trips
            // that get no row below, so the rows shown need not alternate.
            if (grey) {
                bGround = Color.lightGray;
                grey = false;
            } else {
                bGround = Color.GRAY;
                grey = true;
            }
            // Buffer membership is keyed by the trimmed toString of the trip, while selection is
            // keyed by getIdentifier; the two keys differ.
            if (bufferd.containsKey(ti.toString().trim())) {
                bGround = bufferColor;
                currentIsBuffered = true;
                if (selectedList.containsKey(ti.getIdentifier())) {
                    bGround = StartRouteTrafficVesselClient.SELECTION_COLOR;
                }
            }


            // With an active trip named, a row can only be the active one if its old flag equals
            // that of the active object. A mismatch marks it duplicate, and a buffered duplicate
            // gets no row. If activeTripObject is null, add stays false and no row is active.
            if (active != null) {
                boolean add = false;
                if (activeTripObject != null) {
                    if (activeTripObject.isOld() && list.get(i).isOld()) {
                        add = true;
                    } else if (activeTripObject.isOld() == false && list.get(i).isOld() == false) {
                        add = true;
                    } else {
                        duplicate = true;
                    }
                }
                if (add) {
                    // Both keys join admin code, line, run, direction and trip number with
                    // hyphens, for example A-12-3-1-7. The row is active only when all five parts
                    // are equal.
                    String keyActive = activeTripObject.getAdminCode() + "-" + activeTripObject.getLineNo() + "-" + activeTripObject.getRunNo() + "-" + activeTripObject.getDirection() + "-" + activeTripObject.getTripNo();
                    String keyMal = list.get(i).getAdminCode() + "-" + list.get(i).getLineNo() + "-" + list.get(i).getRunNo() + "-" + list.get(i).getDirection() + "-" + list.get(i).getTripNo();
                    if (keyActive.equals(keyMal) == true) {
                        isActive = true;
                        bGround = activeColor;
                        if (selectedList.containsKey(ti.getIdentifier())) {
                            bGround = StartRouteTrafficVesselClient.SELECTION_COLOR;
                        }
                    }
                }

            } else if (buffered && !currentIsBuffered) {

                // With no active trip but a buffered set, every row not in the buffer turns
                // orange.
                bGround = Color.ORANGE;
            } else if (selectedList.containsKey(ti.getIdentifier())) {
                // Reached only when there is no active trip and the row is either buffered or the
                // list is not in buffered mode; buffered rows were already coloured above.
                bGround = StartRouteTrafficVesselClient.SELECTION_COLOR;
            }
            // The active trip gets a compound panel p: its header row first, then one item per
            // real-time stop.
            if (isActive) {

                CustomizedTripPanel lab = new CustomizedTripPanel();
                // Only the text colour depends on the theme here; the background of p is
                // activeColor.
                switch (StartRouteTrafficVesselClient.THEME_MODE) {
                    case 0: //Default - show with white text on black background
                        fGroundOfPanel = Color.WHITE;
                        break;
                    case 1: //Yellow (Banana) mode show with black text on yellow background
                        fGroundOfPanel = Color.BLACK;
                        break;
                    case 2: //Highcontrast
                        fGroundOfPanel = Color.WHITE;
                        break;
                    default:
                        break;
                }
                border = BorderFactory.createEmptyBorder();
                p = new JPanel(new VerticalLayout());
                p.setBackground(activeColor);
                p.setBorder(border);
                p.add(lab);

                // The cast needs Integer keys in the real-time stop map. The stop with key 0 gets
                // no item.
                Iterator it = activeTripObject.getRealTimeStopInformation().keySet().iterator();
                boolean lastHasPassed = false;
                while (it.hasNext()) {
                    int key = (Integer) it.next();
                    TripStopInformation tsi = activeTripObject.getRealTimeStopInformation().get(key);
                    if (key == 0) {
                        continue;
                    }

                    // cati ends up as the last item made; after layout its height serves as the
                    // per-stop height in the scroll arithmetic.
                    ActiveTripItem ati = new ActiveTripItem(list.get(i), tsi, key);
                    cati = ati;
                    String unique = activeTripObject.getAdminCode() + activeTripObject.getLineNo() + activeTripObject.getDirection() + activeTripObject.getRunNo() + activeTripObject.getTripNo() + key;
                    activeButtonMap.put(unique, ati);
                    p.add(ati);


                    // The stop right after one that was arrived at, left or passed becomes the
                    // scroll target. If stops 1 and 2 were passed and stop 3 was not, the target
                    // becomes 3 at key 3.
                    if (lastHasPassed) {
                        scrollTo = key;
                        lastHasPassed = false;
                    }


                    if ((list.get(i)) != null) {
                        // The planned stop list must be longer than key before get(key) is called.
                        // A stop whose passenger count to bay is not -1 also becomes the target,
                        // and later stops override earlier ones.
                        if ((list.get(i).getTripStops() != null && list.get(i).getTripStops().size() > key)) {
                            if (list.get(i).getTripStops().get(key) != null) {
                                TripStopInformation tripStop = list.get(i).getTripStops().get(key);
                                if (tripStop.getNumberOfPassengersOnBoardToBay() != -1) {

                                    scrollTo = key;
                                }
                            }
                        }


                    }

                    if (tsi.isHasArrived() || tsi.isHasLeft() || tsi.isPassed()) {
                        lastHasPassed = true;
                    }

                }

                lab.setPreferredSize(new Dimension(jPanel2.getWidth(), heightOfLabel));
                lab.setForeground(fGround);
                lab.setForegroundOfPanel(fGroundOfPanel);
                lab.setBackground(bGround);
                lab.setBorder(border);
                lab.setTripData(ti);
                if (disableButton) {
                    lab.disableButton();
                }
                if (disableDangerButton) {
                    lab.disableDangerButton();
                }
                // A trip cancelled by the user gets a strikethrough italic font and the cancelled
                // colour, which overrides the active colour.
                if (list.get(i).isCanceledByUser()) {
                    Map attributes = new HashMap();
                    attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
                    Font newFont = lab.getFontOfPanel().deriveFont(attributes).deriveFont(Font.ITALIC);
                    lab.setFontofPanel(newFont);
                    lab.setBackground(CancelledColor);
                }
                lab.addMouseListener(this);
                lab.addMouseMotionListener(this);
                // Rows are keyed by their panel text, so two trips with the same text leave only
                // the later one in the map.
                if (duplicate == false) {
                    mapOfLabels.put(lab.getText(), lab);
                }


                // The font is enlarged to 1.6 times its size after the strikethrough font is set.
                // It is derived from getFontOfPanel(), so the strikethrough and italic derived
                // just above are carried into the enlarged font.
                lab.setFontofPanel(lab.getFontOfPanel().deriveFont(lab.getFontOfPanel().getSize() * 1.6f));
                if (bufferd.containsKey(ti.toString().trim()) && firstBuffered) {
                    firstBuffered = false;
                    firsBufferedLab = lab;


                }

                // p, not the header row alone, goes into the list. Listening on p as well lets a
                // drag that starts between stop items still scroll.
                jPanel2.add(p);

                p.addMouseListener(this);
                p.addMouseMotionListener(this);

            } else if (buffered == false && activeTripObject == null) {

                // With neither buffered mode nor an active object, every trip gets a plain row.
                // Otherwise only the active trip and buffered trips are shown.
                if (duplicate == false) {
                    CustomizedTripPanel lab = new CustomizedTripPanel();
                    lab.setPreferredSize(new Dimension(jPanel2.getWidth(), heightOfLabel));
                    lab.setForeground(fGround);
                    lab.setForegroundOfPanel(fGroundOfPanel);
                    lab.setBackground(bGround);
                    lab.setBorder(border);
                    lab.setTripData(ti);
                    if (disableButton) {
                        lab.disableButton();
                    }
                    if (disableDangerButton) {
                        lab.disableDangerButton();
                    }
                    jPanel2.add(lab);

                    if (list.get(i).isCanceledByUser()) {
                        Map attributes = new HashMap();
                        attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
                        Font newFont = lab.getFontOfPanel().deriveFont(attributes).deriveFont(Font.ITALIC);
                        lab.setFontofPanel(newFont);
                        lab.setBackground(CancelledColor);
                    }
                    lab.addMouseListener(this);
                    lab.addMouseMotionListener(this);
                    if (duplicate == false) {
                        mapOfLabels.put(lab.getText(), lab);
                    }
                    lab.setFontofPanel(lab.getFontOfPanel().deriveFont(lab.getFontOfPanel().getSize() * 1.6f));
                    if (bufferd.containsKey(ti.toString().trim()) && firstBuffered) {
                        firstBuffered = false;
                        firsBufferedLab = lab;


                    }
                }
            } else if (currentIsBuffered) {
                // Reached when buffered mode is on or an active object exists. Only trips in the
                // buffer get a row here, and a duplicate is skipped.
                if (duplicate == false) {
                    CustomizedTripPanel lab = new CustomizedTripPanel();
                    lab.setPreferredSize(new Dimension(jPanel2.getWidth(), heightOfLabel));
                    lab.setForeground(fGround);
                    lab.setForegroundOfPanel(fGroundOfPanel);
                    lab.setBackground(bGround);
                    lab.setBorder(border);
                    lab.setTripData(ti);
                    if (disableButton) {
                        lab.disableButton();
                    }
                    if (disableDangerButton) {
                        lab.disableDangerButton();
                    }
                    jPanel2.add(lab);
                    lab.addMouseListener(this);
                    lab.addMouseMotionListener(this);
                    if (list.get(i).isCanceledByUser()) {
                        Map attributes = new HashMap();
                        attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
                        Font newFont = lab.getFontOfPanel().deriveFont(attributes).deriveFont(Font.ITALIC);
                        lab.setFontofPanel(newFont);
                        lab.setBackground(CancelledColor);
                    }
                    if (duplicate == false) {
                        mapOfLabels.put(lab.getText(), lab);
                    }
                    lab.setFontofPanel(lab.getFontOfPanel().deriveFont(lab.getFontOfPanel().getSize() * 1.6f));
                    if (bufferd.containsKey(ti.toString().trim()) && firstBuffered) {
                        firstBuffered = false;
                        firsBufferedLab = lab;


                    }
                }
            }
        }

        // jPanel1 keeps only jPanel2, which replaces the loading label or the lost-connection
        // panel.
        jPanel1.removeAll();
        jPanel1.add(jPanel2);
        //repaint text on button etc 
        validate();

        // validate has laid out the rows, so p and the rows now have real heights and positions
        // for the arithmetic below.
        repaint();
        if (activeTripObject != null) {
            // The active row is p rather than one label high: 30 rows of 40 pixels with p 300 high
            // give 1200 - 40 + 300 = 1460.
            height = ((list.size() * heightOfLabel) - heightOfLabel) + p.getHeight();
            // By default the list is shifted so that p sits at the top.
            int st = -p.getY();
            if (cati != null) {

                if (scrollTo != -1) {
                    // Turns the stop index into pixels: with key 5, stop items 50 high and
                    // 40-pixel rows, 5*50 - 50 + 40 = 240. It only replaces the default offset
                    // when that is larger than the visible height of jPanel1.
                    scrollTo = (scrollTo * cati.getHeight()) - cati.getHeight() + heightOfLabel;
                    if (scrollTo > jPanel1.getHeight()) {
                        st = -scrollTo;
                    }
                }


            }
            jPanel2.setBounds(x, st, jPanel1.getWidth() - 2, height);
        } else if (isBuffered) {
            // In buffered mode the first buffered row is put at the top. With no buffered row the
            // throwaway panel's y of 0 leaves the list at the top.
            jPanel2.setBounds(x, -firsBufferedLab.getY(), jPanel1.getWidth() - 2, height);
        }
        // If the old top plus the new height is still above the visible area, the list is put back
        // at the top so it cannot stay scrolled out of sight.
        if ((y + jPanel2.getHeight()) < 0) {
            //BOunds the top and bottom, if panel top is higher than visible area
            y = 0;
            jPanel2.setBounds(x, y, jPanel1.getWidth() - 2, height);
        }

    }

    /**
     * Swaps the list for the full-size lost-connection panel. The next fillUpList puts jPanel2
     * back.
     */
    public void lostConnectionView() {
        jPanel1.removeAll();
        lostConnectionPanel.setBounds(0, 0, jPanel1.getWidth(), jPanel1.getHeight());

        jPanel1.add(lostConnectionPanel);
        jPanel1.validate();
        jPanel1.repaint();
    }

    /**
     * Creates a MAL-file.
     * A trip may not depart more than 20 minutes before the previous
     * trip arrives, and must start where the previous trip ended.
     * @param name
     * @throws Exception
     */
    public void saveCurrentSetToFile(String name) throws Exception {

        // With nothing selected, an error dialog is shown and no file is written.
        if (getInstance().getSelectedRoutes().size() != 0) {

            // The selected identifiers are matched by getIdentifier against today's trips for the
            // service in the local registry. An identifier with no match is dropped without
            // notice.
            java.util.List<TripInformation> serviceList = ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
            Iterator it = RouteSelectPanel.getInstance().getSelectedRoutes().keySet().iterator();
            Vector<TripInformation> til = new Vector<TripInformation>();
            while (it.hasNext()) {
                String aTripName = (String) it.next();
                String selcted = aTripName;
                TripInformation toActivate = null;
                for (int i = 0; i < serviceList.size(); i++) {
                    if (selcted.toString().trim().equals(serviceList.get(i).getIdentifier())) {
                        toActivate = serviceList.get(i);
                        break;
                    }
                }
                if (toActivate != null) {
                    til.add(toActivate);
                }

            }

            //do turer gyldige turer sjekk ?
            Collections.sort(til);
            // After sorting, trips are checked in order. start holds the previous trip's arrival
            // in milliseconds, 0 meaning none yet, and " -- " means no previous end area.
            long start = 0;
            String nextStartArea = " -- ";
            boolean ok = true;
            for (int i = 0; i < til.size(); i++) {
                TripInformation ti = til.get(i);
                // 1200000 ms is 20 minutes. If the previous trip arrives at 10:00, a departure at
                // 09:39 fails and one at 09:41 passes. With start 0 the bound is negative, so the
                // first trip passes.
                if (ti.getDepartureTime() < start - 1200000L) {
                    ok = false;
                    break;
                }

                // Both branches do the same thing. They record the last stop's arrival, then
                // require this trip's first stop area to equal the previous last stop area: A→B
                // then B→C passes, A→B then C→D fails.
                if (start == 0) {
                    start = ti.getTripStops().getLast().getArrival();
                    if (nextStartArea.equals(" -- ")) { //If first
                        nextStartArea = ti.getTripStops().getLast().getAreaName();
                    } else if (nextStartArea.equals(ti.getTripStops().getFirst().getAreaName())) {
                        nextStartArea = ti.getTripStops().getLast().getAreaName();
                    } else {
                        ok = false;
                        break;
                    }
                } else {
                    start = ti.getTripStops().getLast().getArrival();
                    if (nextStartArea.equals(" -- ")) { //If first
                        nextStartArea = ti.getTripStops().getLast().getAreaName();
                    } else if (nextStartArea.equals(ti.getTripStops().getFirst().getAreaName())) {
                        nextStartArea = ti.getTripStops().getLast().getAreaName();
                    } else {
                        ok = false;
                        break;
                    }
                }
            }//end for

            // Any failed check shows an error dialog and nothing is written.
            if (ok == false) {
                //ugyldig kombinasjon
                ErrorDialog.getInstance().setHeading("Ugyldig kombinasjon");
                ErrorDialog.getInstance().setText("Tursammensetning ikke gyldig, vennligst sjekk at valgt kombinasjon.");
                ErrorDialog.getInstance().setVisible(true);
            } else {

                System.out.println("[INFO] " + (new Date(System.currentTimeMillis())).toString() + " Turaktivering gyldig, lagrer mal til fil...");

                StringBuilder sb = new StringBuilder();
                String id = name;
                // The document has a trips root, a name element with the given name, and one trip
                // element per checked trip holding its toString. The declared encoding matches the
                // writer's charset.
                sb.append("<?xml version='1.0' encoding='ISO-8859-1'?>");
                sb.append("<trips>");
                sb.append("<name>");
                sb.append(id);
                sb.append("</name>");
                for (int i = 0; i < til.size(); i++) {
                    sb.append("<trip>");
                    TripInformation ti = til.get(i);
                    sb.append("<tripname>");
                    sb.append(ti.toString());
                    sb.append("</tripname>");
                    sb.append("</trip>");
                }
                sb.append("</trips>");
                // Files go to a presets folder under the user's home directory, which is created
                // when missing. An existing file of the same name is overwritten, because
                // FileOutputStream truncates it.
                File malDir = new File(System.getProperty("user.home") + "/syvelor/tripactivation/presets");
                if (malDir.exists() == false) {
                    malDir.mkdirs();
                }
                File file = new File(System.getProperty("user.home") + "/syvelor/tripactivation/presets/" + id + ".xml");
                OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1");
                // finally closes the writer even when the write throws; the exception still
                // reaches the caller.
                try {
                    osw.write(sb.toString());
                } finally {
                    osw.close();
                }


            }

        } else {
            ErrorDialog.getInstance().setHeading("Mangler turer");
            ErrorDialog.getInstance().setText("Velg minst en tur som skal legges i mal");
            ErrorDialog.getInstance().setVisible(true);
        }
    }

    /**
     * Scrolls jPanel2 by the vertical distance the pointer moved since the last accepted drag
     * event.
     */
    private void jPanel2MouseDragged(MouseEvent evt) {
        if (mousePressed) {
            // The first event after a press has no previous location, so it only records one.
            if (prevLocation != null) {
                int prevYOnScreen = (int) prevLocation.getY();
                int currentYOnScreen = evt.getLocationOnScreen().y;
                // Events outside jPanel1's vertical bounds return before prevLocation is updated.
                // The next event inside moves the list by the whole distance since the last
                // accepted one.
                if ((evt.getLocationOnScreen().y) < jPanel1.getLocationOnScreen().y) {
                    return;
                }
                if ((evt.getLocationOnScreen().y) > (jPanel1.getLocationOnScreen().y + jPanel1.getHeight())) {
                    return;
                }
                // No scrolling happens when the whole list fits in the visible area.
                if (jPanel1.getHeight() > jPanel2.getHeight()) {
                    return;
                }
                // delta equals the current y minus the previous y: from 300 to 280 gives -20, so
                // the list moves up 20 pixels with the pointer.
                int delta = Math.abs(prevYOnScreen - currentYOnScreen);
                if (prevYOnScreen > currentYOnScreen) {
                    delta = 0 - delta;
                }
                // x is fixed at 2 and the new y is not clamped to the list's ends.
                Point p = new Point(2, jPanel2.getLocation().y + delta);
                jPanel2.setLocation(p);
                jPanel2.validate();
                jPanel2.repaint();

            }
            prevLocation = evt.getLocationOnScreen();
        }
    }
    boolean selectedIsLightGrey = true;
    /**
     * Last accepted screen position during a drag; it is null between drags.
     */
    Point prevLocation = null;
    private boolean mousePressed = false;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    /**
     * Visible host panel. It shows the loading label until the first fillUpList and afterwards
     * holds jPanel2 or the lost-connection panel.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel lostConnectionPanel;

    /**
     * Builds the loading view inside jPanel1 and the lost-connection panel, which is kept apart
     * until lostConnectionView adds it.
     */
    private void initComponents() {

        lostConnectionPanel = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        lostConnectionPanel.setBackground(new java.awt.Color(0, 0, 0));
        jLabel1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/no_network.png"))); // NOI18N
        jLabel1.setText("<html><center>Ingen internettdekning!<center><center>Systemet oppdateres automatisk når tjener blir tilgjengelig.</center></html>\n");

        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setVerticalTextPosition(SwingConstants.BOTTOM);

        GroupLayout lostConnectionPanelLayout = new GroupLayout(lostConnectionPanel);
        lostConnectionPanel.setLayout(lostConnectionPanelLayout);
        lostConnectionPanelLayout.setHorizontalGroup(
                lostConnectionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel1));
        lostConnectionPanelLayout.setVerticalGroup(
                lostConnectionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE));



        jPanel1.addComponentListener(new java.awt.event.ComponentAdapter() {

            public void componentResized(java.awt.event.ComponentEvent evt) {
                jPanel1ComponentResized(evt);
            }
        });

        // Clears bold and adds two points to the label's inherited font.
        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() & ~Font.BOLD, jLabel2.getFont().getSize() + 2));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Oppdaterer klient, vennligst vent...");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 323, Short.MAX_VALUE));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // jPanel1 stretches to fill this panel in both directions.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    private void jPanel1ComponentResized(java.awt.event.ComponentEvent evt) {

        if (list != null) {
        }
    }

    /**
     * Only press, drag and release are used; the other mouse events do nothing.
     */
    public void mouseMoved(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * This panel listens on every row and on p, so a drag on any of them scrolls the list.
     */
    public void mouseDragged(MouseEvent evt) {
        jPanel2MouseDragged(evt);


    }

    /**
     * Records jPanel2's location so the release can tell whether the list moved.
     */
    public void mousePressed(MouseEvent evt) {
        mousePressed = true;
        pointWhenPressed = jPanel2.getLocation();

    }

    public void mouseReleased(MouseEvent evt) {
        try {

            mousePressed = false;
            prevLocation = null;

            pointWhenReleased = jPanel2.getLocation();
            // Any movement, even one pixel, counts as a drag and stops the selection toggle below.
            if (pointWhenPressed.x == pointWhenReleased.x && pointWhenPressed.y == pointWhenReleased.y) {
                mouseDragged = false;

            } else {
                mouseDragged = true;
            }
            // Only trip rows toggle. A release on p outside its header row changes nothing.
            if (!mouseDragged && evt.getSource() instanceof CustomizedTripPanel) {
                CustomizedTripPanel current = (CustomizedTripPanel) evt.getSource();
                // Both branches toggle the same way, so a row of any background toggles. A
                // buffered row clicked once keeps the buffer colour in the map and turns the
                // selection colour; clicked again it gets the buffer colour back and leaves the
                // map.
                if (current.getBackground().equals(activeColor)
                        || current.getBackground().equals(bufferColor)
                        || current.getBackground().equals(StartRouteTrafficVesselClient.SELECTION_COLOR)
                        || current.getBackground().equals(CancelledColor))
                {
                    if (selectedList.containsKey(current.getIdentifier())) {
                        current.setBackground(selectedList.get(current.getIdentifier()).getDefaultColor());
                        selectedList.remove(current.getIdentifier());
                    } else {
                        selectedList.put(current.getIdentifier(), new SyvelorSelectionObj(current, current.getBackground()));
                        current.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);

                    }
                } else {
                    if (selectedList.containsKey(current.getIdentifier())) {
                        current.setBackground(selectedList.get(current.getIdentifier()).getDefaultColor());
                        selectedList.remove(current.getIdentifier());
                    } else {
                        selectedList.put(current.getIdentifier(), new SyvelorSelectionObj(current, current.getBackground()));
                        current.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);

                    }
                }
            }


        } catch (Exception e) {
            // A SecurityException shows a fatal error dialog and ends the program; any other
            // exception is only printed.
            if (e instanceof SecurityException) {
                JOptionPane.showMessageDialog(getInstance(), "En uopprettelig feil har oppstått, trykk Ok for å avslutte. Start programmet på nytt ved å klikke på Syvelor Ruteaktivering på skrivebordet. Dersom problemet fortsetter, ta kontakt med Fjordlys Teknikk.", "Uopprettelig feil", JOptionPane.ERROR_MESSAGE);
                System.exit(0);
            }
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map filled by the last fillUpList call, not a copy.
     */
    public HashMap<String, ActiveTripItem> getActiveButtonMap() {
        return activeButtonMap;
    }
}
