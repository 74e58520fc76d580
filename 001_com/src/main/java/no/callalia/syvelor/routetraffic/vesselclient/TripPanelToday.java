/*
 * Shows today's trips as one tall panel of stacked rows that scrolls by changing its location, and
 * lets the user scroll with the wheel or by dragging and select trips by clicking. fillUpList
 * rebuilds the stack from a trip list. The active trip becomes a group with one TripItem per
 * real-time stop, queued trips can be expanded the same way, and other trips become plain rows.
 * Afterwards the list scrolls toward the next stop or the first queued row, unless the user
 * released the mouse within the last minute. The selection lives in selectedList, keyed by trip
 * identifier, and keeps each row's earlier background so it can be restored; clicks,
 * selectAllTrips and setTemplate fill it, and saveCurrentSelectionAsTemplate writes it to an XML
 * preset after checking that the trips form a chain. Row panels are cached by list index and
 * reused across rebuilds, and mapOfLabels is swapped for the new rows in one synchronized step at
 * the end of each rebuild.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.font.TextAttribute;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.routetraffic.vesselclient.entities.VoyageInfo;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import org.jdesktop.swingx.VerticalLayout;

/**
 * Registers itself as the mouse listener of every row and group panel it creates, so a press, drag
 * and release on any of them either scrolls tripsPanel or toggles a selection.
 */
public class TripPanelToday extends JPanel implements MouseMotionListener, MouseListener, MouseWheelListener {

  /**
   * Holds every row and group; scrolling works by changing its y location, which stays between 0
   * and the jPanel1 height minus its own height.
   */
  private final JPanel tripsPanel = new JPanel();

  /**
   * Real-time data of the first trip in the last list whose TripInformation carries an active
   * object; null when no trip in that list is active.
   */
  private RealTimeRouteInformation activeTrip;

  /**
   * tripsPanel location at the moment the mouse was last pressed on a row or group.
   */
  private Point pointWhenPressed;

  /**
   * tripsPanel location at the moment the mouse was last released.
   */
  private Point pointWhenReleased;

  /**
   * Screen position of the previous drag event; null between gestures, so the first drag event of
   * a press only records a start point and moves nothing.
   */
  private Point prevLocation = null;

  /**
   * True from press to release; drag events outside that window do not move the list.
   */
  private boolean mousePressed = false;

  /**
   * Set by any drag so the release that follows counts as the end of a scroll rather than a click;
   * that release clears it again.
   */
  private boolean mouseDragged = false;

  /**
   * Copy of the isQueued argument of the last fillUpList call, read when choosing where to
   * auto-scroll.
   */
  private boolean isBuffered;

  /**
   * Selected trips keyed by row identifier; each value keeps the row and the background it had
   * before taking the selection colour, which is restored on deselect.
   */
  private final HashMap<String, SyvelorSelectionObj> selectedList = new HashMap<>();

  /**
   * Rows from the last rebuild keyed by template string + "#" + block identifier; read by
   * setTemplate and selectAllTrips.
   */
  private final HashMap<String, TripPanel> mapOfLabels = new HashMap<>();

  /**
   * Row panels cached by their index in the list passed to fillUpList. A panel gets listeners only
   * when first created, so reusing it never adds them twice.
   */
  private final HashMap<Integer, TripPanel> mapOfReusableTripPanels = new HashMap<>();

  /**
   * Expanded queue group panels cached by list index; a reused one is emptied and refilled.
   */
  private final HashMap<Integer, JPanel> mapOfReusableQueuePanels = new HashMap<>();

  /**
   * Stop items of the active trip keyed by its concatenated fields plus stop key; cleared on each
   * rebuild and refreshed by updateTripEdit.
   */
  private final HashMap<String, TripItem> activeButtonMap = new HashMap<>();

  /**
   * Stop items of expanded queued trips, keyed the same way as the active ones and cleared on each
   * rebuild.
   */
  private final HashMap<String, TripItem> queuedButtonMap = new HashMap<>();

  /**
   * Background given to active and queued rows whose trip was cancelled by the user.
   */
  public Color CancelledColor = new Color(193, 193, 193);

  /**
   * Theme colours are read from UIManager when the class loads and again by updateThemeColors; a
   * key missing from the theme yields null.
   */
  public static Color queueColor = UIManager.getColor("Syvelor.queuedBackground");

  public static Color activeColor = UIManager.getColor("Syvelor.activeBackground");

  public static Color defaultColor = UIManager.getColor("Syvelor.defaultBackground");

  public static Color defaultAlternate = UIManager.getColor("Syvelor.defaultBackgroundAlternate");

  public static Color queueTextColor = UIManager.getColor("Syvelor.queuedForeground");

  public static Color defaultTextColor = UIManager.getColor("Syvelor.defaultForeground");

  public static Color activeTextColor = UIManager.getColor("Syvelor.activeForeground");

  /**
   * Thin dark-grey outline used for plain and queued rows; active rows get an empty border
   * instead.
   */
  private final Border tripPanelBorder = BorderFactory.createStrokeBorder(
      new BasicStroke(0.5f),
      Color.GRAY.darker().darker()
  );

  private static TripPanelToday theInstance;

  /**
   * Creates the single instance on first call and returns it afterwards; the private constructor
   * leaves this as the only way to obtain one.
   */
  public static TripPanelToday getInstance() {
    if (theInstance == null) {
      theInstance = new TripPanelToday();
    }
    return theInstance;
  }

  /**
   * Lets each stop item of the active trip and of the expanded queued trips refresh its edit
   * state, then lays out and repaints once for all of them.
   */
  public void updateTripEdit() {
    for (TripItem ti : this.activeButtonMap.values()) {
      ti.updateEdit();
    }

    for (TripItem ti : this.queuedButtonMap.values()) {
      ti.updateEdit();
    }

    this.validate();
    this.repaint();
  }

  /**
   * Builds the components, binds the Ctrl+S, Ctrl+Q, Ctrl+R and Ctrl+A shortcuts in the
   * focused-window input map so they fire wherever focus lies in the window, loads theme colours
   * and restores the extended queue setting.
   */
  private TripPanelToday() {
    initComponents();

    this.tripsPanel.setOpaque(false);
    this.tripsPanel.setLayout(new VerticalLayout());

    // Ctrl+S saves the current selection under the fixed preset name "temp"; any exception is
    // logged rather than passed on.
    this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_S,
            InputEvent.CTRL_DOWN_MASK
        ),
            "save"
        );
    this.getActionMap().put("save",
        new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
            try {
              saveCurrentSelectionAsTemplate("temp");
            } catch (Exception ex) {
              Logger.getLogger(TripPanelToday.class.getName()).log(Level.SEVERE, null, ex);
            }
          }
        }
    );
    this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_Q,
            InputEvent.CTRL_DOWN_MASK
        ),
            "quit"
        );
    this.getActionMap().put("quit",
        new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
            // Checking hasInstance first means getInstance is called only when a web view already
            // exists; the process then exits with status 0.
            if (WebView.hasInstance()) {
              WebView.getInstance().shutDown();
            }
            System.exit(0);
          }
        }
    );
    this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_R,
            InputEvent.CTRL_DOWN_MASK
        ),
            "restart"
        );
    this.getActionMap().put("restart",
        new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
            // The restart runs on its own thread so the key handler returns at once; an
            // IOException from it is only printed.
            Runnable run = new Runnable() {
              @Override
              public void run() {
                try {
                  StaticFunctions.restartApplication(0L);
                } catch (IOException ex) {
                  ex.printStackTrace();
                }
              }
            };
            Thread t = new Thread(run);
            t.start();
          }
        }
    );
    this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_A,
            InputEvent.CTRL_DOWN_MASK
        ),
            "autoactivate"
        );
    this.getActionMap().put("autoactivate",
        new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
            // Auto-activation applies only when auto logon is enabled, using the configured public
            // line number and pattern.
            if (StartRouteTrafficVesselClient.getInstance().isEnableAutoLogon()) {
              SyvelorRouteTrafficVesselClientUI.getInstance().setAutoMalSelection(
                  StartRouteTrafficVesselClient.getInstance().getPublicLineNumber(),
                  StartRouteTrafficVesselClient.getInstance().getPattern()
              );
            }
          }
        }
    );

    updateThemeColors();

    // The extended queue setting is stored in the registry as text parsed as a boolean; without
    // the key the field stays false.
    if (Registry.isKeyStoredInRegistry("queueextendedview")) {
      this.viewExtendedQueued = Boolean.parseBoolean(
          Registry.getValueFromRegistry(
              "queueextendedview"
          )
      );
    }

    // Only the wheel listener sits on tripsPanel itself; press, drag and release listeners are
    // attached to each row and group in fillUpList.
    this.tripsPanel.addMouseWheelListener(this);
  }

  /**
   * Rebuilds the selection from every mapped row. A row is skipped if its font has strikethrough
   * on, or if it was not selected before and its background is neither the queued nor the active
   * colour. The old selection is copied first because rows selected before already show the
   * selection colour, so their restore colour has to come from the old entry. Example: a plain row
   * on the alternate background is skipped, while a queued row is selected and keeps queueColor as
   * its restore colour.
   */
  public void selectAllTrips() {
    Iterator it = this.mapOfLabels.keySet().iterator();
    final HashMap<String, SyvelorSelectionObj> previousSelection = new HashMap<>(this.selectedList);
    this.selectedList.clear();
    while (it.hasNext()) {
      TripPanel lab = this.mapOfLabels.get(it.next());
      SyvelorSelectionObj previous = previousSelection.get(lab.getIdentifier());
      Font f = lab.getFontOfPanel();

      Map attributes = f.getAttributes();
      boolean select = true;
      // Rows cancelled by the user carry a strikethrough font from fillUpList, and that keeps them
      // out of the selection.
      if (attributes.containsKey(TextAttribute.STRIKETHROUGH)) {
        if (attributes.get(TextAttribute.STRIKETHROUGH) == TextAttribute.STRIKETHROUGH_ON) {
          select = false;
        }
      }

      // A row outside the active and queued groups stays selected only if it was selected already.
      if (previous == null && !lab.getBackground().equals(
          queueColor
      ) &&
          !lab.getBackground().equals(
              activeColor
          )
      ) {
        select = false;
      }

      if (select) {
        Color defaultBackground = previous != null ? previous.getDefaultColor() : lab.getBackground();

        lab.setBackground(
            StartRouteTrafficVesselClient
                .TRIP_SELECTION_COLOR
        );
        this.selectedList.put(
            lab.getIdentifier(),
            new SyvelorSelectionObj(
                lab,
                defaultBackground
            )
        );
      }
    }
    // Asks for a full list refresh so the rows are drawn again with the new selection; an error is
    // printed and the selection stays as set.
    try {
      SyvelorRouteTrafficVesselClientUI.getInstance().refreshTodaysList(
          true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Empties the selection without a redraw, so rows keep their current backgrounds until the next
   * rebuild.
   */
  public void clearSelectedTripsWithoutRefresh() {
    this.selectedList.clear();
  }

  /**
   * Empties the selection and asks for a refresh so highlighted rows lose the selection colour;
   * errors are printed.
   */
  public void clearSelectedTrips() {
    this.selectedList.clear();
    try {
      SyvelorRouteTrafficVesselClientUI.getInstance().refreshTodaysList(
          true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Returns the map itself, so changes made by the caller change this panel's selection.
   */
  public HashMap<String, SyvelorSelectionObj> getSelectedTrips() {
    return this.selectedList;
  }

  /**
   * Re-reads every theme colour. Rows are coloured during fillUpList and mouseReleased compares
   * backgrounds with these values, so after a theme change this must run before the next rebuild.
   */
  public void updateThemeColors() {
    queueColor = UIManager.getColor("Syvelor.queuedBackground");
    activeColor = UIManager.getColor("Syvelor.activeBackground");
    defaultColor = UIManager.getColor("Syvelor.defaultBackground");
    defaultAlternate = UIManager.getColor("Syvelor.defaultBackgroundAlternate");
    queueTextColor = UIManager.getColor("Syvelor.queuedForeground");
    defaultTextColor = UIManager.getColor("Syvelor.defaultForeground");
    activeTextColor = UIManager.getColor("Syvelor.activeForeground");
  }

  public RealTimeRouteInformation getActiveTrip() {
    return this.activeTrip;
  }

  public HashMap<String, TripItem> getActiveButtonMap() {
    return this.activeButtonMap;
  }

  /**
   * Replaces the selection with the template's trips. Each trip is matched first by the exact key
   * name + "#" + id, then by name alone through a fallback map built from the part of each key
   * before "#". When several keys share that part, the fallback keeps whichever one the map
   * iteration put in last. Trips matched neither way are only logged. Example: template trip "X"
   * with id "7" matches key "X#7"; if only "X#9" exists, that row is selected through the
   * fallback.
   */
  public void setTemplate(final MalObject mo) {
    try {
      this.selectedList.clear();
      HashMap<String, TripPanel> fallback = new HashMap<>();
      for (String key : this.mapOfLabels.keySet()) {
        fallback.put(
            key.split("#")[0],
            this.mapOfLabels.get(key)
        );
      }
      for (int i = 0; i < mo.getTripList().size(); i++) {
        // The template list is untyped, so each entry is cast to VoyageInfo; the name is trimmed
        // before the key is built.
        String trip = ((VoyageInfo) mo.getTripList().get(i)).getName().trim();
        String id = ((VoyageInfo) mo.getTripList().get(i)).getId();
        String tripIdentifier = trip + "#" + id;
        if (this.mapOfLabels
                        .containsKey(
                tripIdentifier
            )) {

          TripPanel lab = this.mapOfLabels
                                            .get(
                  tripIdentifier
              );

          // The row's current background becomes its restore colour; the row itself is not
          // recoloured here, only the selection map changes before the refresh below.
          this.selectedList.put(
              lab.getIdentifier(),
              new SyvelorSelectionObj(
                  lab,
                  lab.getBackground()
              )
          );
        } else {
          if (fallback.containsKey(
              trip
          )) {
            System.out.println(
                "[INFO] " + new Date(
                    System.currentTimeMillis()
                ).toString()
                    +
                    " Unable to find trip in mal, " +
                    "using fallback for trip " + tripIdentifier
            );
            TripPanel lab = fallback
                                            .get(
                    trip
                );
            this.selectedList.put(
                lab.getIdentifier(),
                new SyvelorSelectionObj(
                    lab,
                    lab.getBackground()
                )
            );
          } else {
            System.out.println(
                "[WARNING] " + new Date(
                    System.currentTimeMillis()
                ).toString()
                    +
                    " Unable to find trip in mal: " + tripIdentifier
            );

          }
        }
      }

      // Any exception, including a ClassCastException from an entry that is not a VoyageInfo, is
      // printed and leaves the selection as far as it got.
      SyvelorRouteTrafficVesselClientUI.getInstance().refreshTodaysList(
          true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Trips of the last rebuild whose identifier is in the queued map, in list order; handed out by
   * getQueuedTripList.
   */
  private final ArrayList<TripInformation> queuedTripList = new ArrayList<>();

  /**
   * When true, a queued trip is drawn as a header row followed by one item per stop instead of a
   * single row.
   */
  private boolean viewExtendedQueued = false;

  /**
   * Rebuilds tripsPanel from the list. With a vessel, the list and queued map come from
   * tripListOther for that vessel, each trip without an active object counts as queued, and the
   * info and dangerous-goods buttons start disabled. The first trip with an active object sets
   * activeTrip and the on-board count. Each trip then takes one of three paths: active, plain when
   * nothing is queued or active, or queued; a trip that fits none of them is left out. Finally
   * stale selections are dropped, mapOfLabels is replaced and the list is positioned.
   */
  public void fillUpList(
      Vector<TripInformation> list, HashMap<String, String> queuedTrips,
      boolean isQueued,
      HashMap<Integer, Vector<TripInformation>> tripListOther,
      Integer vessel
  ) {
    // The current scroll offset is kept so the list stays where it is when auto-scroll is held
    // back.
    int tPanelY = this.tripsPanel.getLocation().y;
    boolean boardingAlighting = false;
    // Stop key 0 is shown only when this registry flag parses as true.
    if (Registry.isKeyStoredInRegistry("boardingalighting")) {
      boardingAlighting = Boolean.parseBoolean(Registry.getValueFromRegistry("boardingalighting"));
    }
    if (vessel != null) {
      // Overwrites the caller's list and queued map. isQueued turns true as soon as one trip lacks
      // an active object, and the map stores null values because only containsKey is read.
      list = tripListOther.get(vessel);
      queuedTrips = new HashMap<>();
      for (TripInformation ti : list) {
        if (ti.getActiveObject() == null) {
          isQueued = true;
          queuedTrips.put(
              ti.getIdentifier(), null
          );
        }
      }
    }

    //Get active trip
    this.activeTrip = null;

    for (TripInformation ti : list) {
      if (ti.getActiveObject() != null) {
        this.activeTrip = ti.getActiveObject();
        // Walks the stops from last to first and reports the first count that is not -1. Example:
        // counts 12, 30, -1, -1 in stop order report 30.
        for (int i = ti
                 .getTripStops()
                 .size() - 1; i >= 0; i--) {
          TripStopInformation tsi =
              ti
                  .getTripStops()
                  .get(
                      i
                  );
          if (tsi.getNumberOfPassengersOnBoardToBay() != -1) {
            SyvelorRouteTrafficVesselClientUI.getInstance().setOnBoard(
                tsi.getNumberOfPassengersOnBoardToBay()
            );

            break;
          }
        }
        // Only the first trip with an active object is used.
        break;
      }
    }

    final HashMap<String, TripPanel> mapOfLabelsCopy = new HashMap<>();

    // Stop-item maps are filled again from scratch below.
    this.activeButtonMap.clear();
    this.queuedButtonMap.clear();

    this.isBuffered = isQueued;

    JPanel activePanel = new JPanel(new VerticalLayout());
    // Placeholder until the first queued row is drawn; the scroll code reads its y when no active
    // trip exists.
    JPanel firsBufferedLab = new TripPanel();

    final int y = this.tripsPanel.getY();

    // First height estimate: one BTN_HEIGHT per trip plus one per stop of the active trip, or in
    // extended view one per stop of every trip. Example: 10 trips and an active trip with 6 stops
    // give 16 × BTN_HEIGHT.
    int height = list.size() * StaticFunctions.BTN_HEIGHT;

    if (this.viewExtendedQueued) {
      int bufferedHeight = 0;

      for (TripInformation ti : list) {
        bufferedHeight += ti.getTripStops().size();
      }
      height = bufferedHeight * StaticFunctions.BTN_HEIGHT;
    } else {
      if (this.activeTrip != null) {
        height += activeTrip.getTrip().getTripStops().size() * StaticFunctions.BTN_HEIGHT;
      }
    }

    // All rows are removed and added again on every call, and the panel is made as wide as the
    // screen.
    this.tripsPanel.removeAll();
    this.tripsPanel.setBounds(
        0, y,
        Toolkit.getDefaultToolkit().getScreenSize().width, height
    );

    boolean firstBuffered = true;

    // Flips for each plain row before it is used, so the first plain row gets defaultColor and the
    // next defaultAlternate.
    boolean grey = false;

    // Stop row to scroll to inside the active group; -1 when none is found.
    int scrollTo = -1;

    this.queuedTripList.clear();

    // Counts the trips in this list that are selected; zero with a non-empty selection marks the
    // selection as stale, and it is cleared after the loop.
    int countSelected = 0;
    for (int i = 0; i < list.size(); i++) {
      TripInformation ti = list.get(i);

      if (queuedTrips.containsKey(
          ti.getIdentifier())
          ) {
        this.queuedTripList.add(ti);
      }

      boolean isActive;

      Border border = this.tripPanelBorder;
      // For a vessel's list both buttons start disabled. Otherwise the info button is disabled
      // when the trip has no long wait, reduced capacity, external message, external cancel,
      // self-created flag or dev codes, and the danger button when it has no dangerous goods.
      boolean disableButton = vessel != null;
      boolean disableDangerButton = vessel != null;
      if (!list.get(i).isLongWait() && !list.get(i).isReducedCapacity()
          && list.get(i).getExternalMessages().isEmpty() && !list.get(i).isExternalCancel()
          && !list.get(i).isSelfCreated() && list.get(i).getDevCodeMap().isEmpty()) {
        disableButton = true;
      }

      if (list.get(i).getDangerousGoods().isEmpty()) {
        disableDangerButton = true;
      }

      // Set only while an active trip exists, when exactly one of activeTrip and this trip is old;
      // such a trip is never drawn as active and is skipped on the queued path.
      boolean duplicate = false;
      isActive = false;
      boolean currentIsBuffered = false;
      boolean selected = false;

      // A selection counts here for queued trips; other trips count only when they match the
      // active trip or when there is no active trip.
      if (queuedTrips.containsKey(ti.getIdentifier())) {
        currentIsBuffered = true;
        if (this.selectedList.containsKey(ti.getIdentifier())) {
          selected = true;
          countSelected++;
        }
      }
      if (this.activeTrip != null) {
        boolean add = false;

        // The old flags must agree before the keys are compared.
        if (activeTrip.isOld() && list.get(i).isOld()) {
          add = true;
        } else {
          if (!activeTrip.isOld() && !list.get(i).isOld()) {
            add = true;
          } else {
            duplicate = true;
          }
        }

        if (add) {
          // The active trip is matched by admin code, line, run, direction and trip number joined
          // with "-", not by identifier; equal strings on both sides mark this row as the active
          // one.
          String keyActive =
              this.activeTrip.getAdminCode() + "-" + this.activeTrip.getLineNo() + "-" + this.activeTrip
                                                                                                           .getRunNo() + "-" + this.activeTrip.getDirection() + "-" + this.activeTrip.getTripNo();

          String keyMal =
              list.get(
                  i
              ).getAdminCode() + "-" + list.get(
                  i
              ).getLineNo() + "-" + list.get(
                  i
              ).getRunNo() + "-" + list.get(
                  i
              ).getDirection() + "-" + list.get(
                  i
              ).getTripNo();

          if (keyActive.equals(
                               keyMal
                           )) {
            isActive = true;
            if (this.selectedList.containsKey(ti.getIdentifier())) {
              selected = true;
              countSelected++;
            }
          }
        }
      } else {
        if (this.selectedList.containsKey(ti.getIdentifier())) {
          selected = true;
          countSelected++;
        }
      }
      if (isActive) {
        TripPanel lab;
        // Reuse by index means a cached panel can show a different trip after the list changes;
        // reset is called before it is filled again.
        if (this.mapOfReusableTripPanels.containsKey(i)) {
          lab = this.mapOfReusableTripPanels.get(i);
        } else {
          lab = new TripPanel();
        }

        if (this.mapOfReusableTripPanels.containsKey(i)) {
          lab.reset();
        } else {
          lab.addMouseListener(this);
          lab.addMouseMotionListener(this);
          this.mapOfReusableTripPanels.put(
              i, lab
          );
        }

        // The active row and its stop items share activePanel, which gets an empty border and the
        // active background.
        lab.setActive();

        border = BorderFactory.createEmptyBorder();
        activePanel.setBackground(activeColor);
        activePanel.setBorder(border);
        activePanel.add(lab);

        // Stop items are created fresh on every rebuild and keyed by the trip fields joined
        // without separators plus the stop key.
        Iterator it = this.activeTrip.getRealTimeStopInformation().keySet().iterator();
        while (it.hasNext()) {
          int key = (int) it.next();
          TripStopInformation tsi =
              this.activeTrip
                  .getRealTimeStopInformation()
                  .get(key);

          // Stop key 0 is skipped unless boarding and alighting are shown.
          if (key == 0 && !boardingAlighting) {
            continue;
          }
          TripItem ati = new TripItem(ti, tsi, key, vessel != null, false);
          ati.updateEdit();
          String unique =
              this.activeTrip.getAdminCode() + this.activeTrip.getLineNo() + this.activeTrip.getDirection() + this.activeTrip
                                                                                                                   .getRunNo() + this.activeTrip.getTripNo() + key;
          this.activeButtonMap.put(
              unique,
              ati
          );
          activePanel.add(ati);

          // With a known next stop the target is one past that stop's index. Otherwise it is the
          // highest key among stops already arrived, left, passed or cancelled. Example: stops 1
          // and 2 left and stop 3 pending give scrollTo 2.
          if (Consumer.getInstance().getNextStop() != null) {
            scrollTo = Consumer.getInstance().getNextStop().getIndex() + 1;
          } else {
            if (tsi.isHasArrived() ||
                tsi.isHasLeft() ||
                tsi.isPassed() ||
                tsi.isCancelled()) {
              if (scrollTo < key) {
                scrollTo = key;
              }
            }
          }
        }

        lab.setForeground(activeTextColor);
        lab.setForegroundOfPanel(activeTextColor);

        // The selection colour overrides the active background, and the cancelled colour set
        // further down overrides both.
        lab.setBackground(activeColor);
        if (selected) {
          lab.setBackground(
              StartRouteTrafficVesselClient
                  .TRIP_SELECTION_COLOR
          );
        }
        lab.setBorder(border);
        lab.setTripData(
            ti, true
        );

        if (disableButton) {
          lab.disableButton();
        }
        if (disableDangerButton) {
          lab.disableDangerButton();
        }

        // Label map key is the trip's template text + "#" + block identifier; setTemplate matches
        // template trips against this format and falls back to the part before "#".
        if (!duplicate) {
          mapOfLabelsCopy.
                             put(
                    lab.getTrip().toMalString() + "#" + lab.getBlockIdentifier(),
                    lab
                );
        }

        // The row font is derived from the component font but sized at 1.6 times the current panel
        // font size, so a 12-point size becomes 19.2.
        lab
            .setFontOfPanel(
                lab.getFont()
                   .deriveFont(
                       lab.getFontOfPanel().getSize()
                           * 1.6f
                   )
            );

        // Remembers the first queued row drawn; it becomes the scroll target when there is no
        // active trip.
        if (queuedTrips.containsKey(ti.getIdentifier())) {
          if (firstBuffered) {
            firstBuffered = false;
            firsBufferedLab = lab;
          }
        }
        // A trip cancelled by the user gets an italic strikethrough font and the cancelled
        // background; the strikethrough later keeps it out of selectAllTrips.
        if (list.get(i).isCanceledByUser()) {
          Map attributes = new HashMap();
          attributes.put(
              TextAttribute.STRIKETHROUGH,
              TextAttribute.STRIKETHROUGH_ON
          );
          Font newFont =
              lab.getFontOfPanel().deriveFont(
                  attributes).deriveFont(
                      Font.ITALIC
                  );
          lab.setFontOfPanel(
              newFont
          );
          lab.setBackground(
              this.CancelledColor
          );
        }

        // The whole active group goes in as one component, so the scroll code below can read its
        // y.
        this.tripsPanel.add(activePanel);

        activePanel.addMouseListener(this);
        activePanel.addMouseMotionListener(this);

      } else if (!isQueued && this.activeTrip == null) {
        // Plain path, used only when the list has no queued trips and no active trip; rows
        // alternate between defaultColor and defaultAlternate.
        if (!duplicate) {
          TripPanel lab;
          if (this.mapOfReusableTripPanels.containsKey(i)) {
            lab = this.mapOfReusableTripPanels.get(i);
          } else {
            lab = new TripPanel();
          }

          if (this.mapOfReusableTripPanels.containsKey(i)) {
            lab.reset();
          } else {
            lab.addMouseListener(this);
            lab.addMouseMotionListener(this);
            this.mapOfReusableTripPanels.put(
                i, lab
            );
          }

          if (grey) {
            grey = false;
          } else {
            grey = true;
          }

          lab.setForeground(defaultTextColor);
          lab.setForegroundOfPanel(defaultTextColor);

          lab.setBackground(grey ? defaultColor : defaultAlternate);
          if (selected) {
            lab.setBackground(
                StartRouteTrafficVesselClient
                    .TRIP_SELECTION_COLOR
            );
          }
          lab.setBorder(border);
          lab.setTripData(
              ti, false
          );
          if (disableButton) {
            lab.disableButton();
          }
          if (disableDangerButton) {
            lab.disableDangerButton();
          }
          this.tripsPanel.add(lab);

          if (!duplicate) {
            mapOfLabelsCopy.
                               put(
                      lab.getTrip().toMalString() + "#" + lab.getBlockIdentifier(),
                      lab
                  );
          }

          lab
              .setFontOfPanel(
                  lab.getFont()
                     .deriveFont(
                         lab.getFontOfPanel().getSize()
                             * 1.6f
                     )
              );
          // A cancelled plain trip gets the italic strikethrough font but keeps its alternating
          // background.
          if (list.get(i).isCanceledByUser()) {
            Map attributes = new HashMap();
            attributes.put(
                TextAttribute.STRIKETHROUGH,
                TextAttribute.STRIKETHROUGH_ON
            );
            Font newFont =
                lab.getFontOfPanel().deriveFont(
                    attributes).deriveFont(
                        Font.ITALIC
                    );
            lab.setFontOfPanel(
                newFont
            );
          }

          if (queuedTrips.containsKey(ti.getIdentifier())) {
            if (firstBuffered) {
              firstBuffered = false;
              firsBufferedLab = lab;
            }
          }
        }
      } else {
        // On this path only queued trips are drawn; a trip that is neither queued nor active is
        // left out whenever queued trips or an active trip exist.
        if (currentIsBuffered) {
          if (!duplicate) {
            TripPanel lab;
            if (this.mapOfReusableTripPanels.containsKey(i)) {
              lab = this.mapOfReusableTripPanels.get(i);
            } else {
              lab = new TripPanel();
            }

            if (this.mapOfReusableTripPanels.containsKey(i)) {
              lab.reset();
            } else {
              lab.addMouseListener(this);
              lab.addMouseMotionListener(this);
              this.mapOfReusableTripPanels.put(
                  i, lab
              );
            }

            lab.setForeground(queueTextColor);
            lab.setForegroundOfPanel(queueTextColor);

            lab.setBackground(queueColor);
            if (selected) {
              lab.setBackground(
                  StartRouteTrafficVesselClient
                      .TRIP_SELECTION_COLOR
              );
            }
            lab.setBorder(border);
            lab.setTripData(
                ti, true
            );
            if (disableButton) {
              lab.disableButton();
            }
            if (disableDangerButton) {
              lab.disableDangerButton();
            }
            // Extended view puts the row and one item per stop into a cached group panel; a
            // cancelled trip stays a single row.
            if (this.viewExtendedQueued && !list.get(i).isCanceledByUser()) {
              JPanel qPanel;

              if (this.mapOfReusableQueuePanels.containsKey(i)) {
                qPanel = this.mapOfReusableQueuePanels.get(i);
              } else {
                qPanel = new JPanel(new VerticalLayout());
              }

              if (this.mapOfReusableQueuePanels.containsKey(i)) {
                qPanel.removeAll();
              } else {
                // Listeners, border and background are set only when the group is created; a
                // reused group is only emptied.
                qPanel.addMouseListener(this);
                qPanel.addMouseMotionListener(this);

                border = BorderFactory.createEmptyBorder();
                qPanel.setBackground(queueColor);
                qPanel.setBorder(border);

                this.mapOfReusableQueuePanels.put(
                    i, qPanel
                );
              }

              qPanel.add(lab);

              // key is the stop's position in the trip. It also advances past a skipped stop 0, so
              // later stops keep their position numbers.
              int key = 0;

              for (TripStopInformation tsi : ti.getTripStops()) {

                if (key == 0 && !boardingAlighting) {
                  key++;
                  continue;
                }
                TripItem ati = new TripItem(ti, tsi, key, vessel != null, true);
                ati.updateFonts();
                qPanel.add(ati);

                // Uses the same field order as the active items' keys; the leading empty string
                // makes every + a text join.
                String unique =
                    "" + ti.getAdminCode() + ti.getLineNo() + ti.getDirection() + ti.getRunNo() + ti.getTripNo() + key;
                this.queuedButtonMap.put(
                    unique,
                    ati
                );
                ati.updateEdit();

                key++;
              }

              this.tripsPanel.add(qPanel);
            } else {
              this.tripsPanel.add(lab);
            }

            if (!duplicate) {
              mapOfLabelsCopy.
                                 put(
                        lab.getTrip().toMalString() + "#" + lab.getBlockIdentifier(),
                        lab
                    );
            }

            lab
                .setFontOfPanel(
                    lab.getFont()
                       .deriveFont(
                           lab.getFontOfPanel().getSize()
                               * 1.6f
                       )
                );
            if (list.get(i).isCanceledByUser()) {
              Map attributes = new HashMap();
              attributes.put(
                  TextAttribute.STRIKETHROUGH,
                  TextAttribute.STRIKETHROUGH_ON
              );
              Font newFont =
                  lab.getFontOfPanel().deriveFont(
                      attributes).deriveFont(
                          Font.ITALIC
                      );
              lab.setFontOfPanel(
                  newFont
              );
              lab.setBackground(
                  this.CancelledColor
              );
            }

            if (queuedTrips.containsKey(ti.getIdentifier())) {
              if (firstBuffered) {
                firstBuffered = false;
                firsBufferedLab = lab;
              }
            }
          }
        }
      }
    }

    // Selected identifiers that match nothing in this list would otherwise linger and be saved
    // into presets, so they are dropped.
    if (countSelected == 0 && !this.selectedList.isEmpty()) {
      System.out.println(
          "[INFO] " + new Date(System.currentTimeMillis()).toString() +
              " None is selected, but selected list contains old values. " +
              "Clearing selected list (" + this.selectedList.size() + ")."
      );
      this.selectedList.clear();
    }

    // The map is swapped while holding its own lock, so code that synchronizes on it sees either
    // the old rows or the new ones.
    synchronized (this.mapOfLabels) {
      this.mapOfLabels.clear();
      this.mapOfLabels.putAll(mapOfLabelsCopy);
    }

    // Replaces whatever jPanel1 shows, whether the waiting label or the error view, with
    // tripsPanel.
    this.jPanel1.removeAll();
    this.jPanel1.add(this.tripsPanel);

    // Once the rows are in, the preferred height replaces the estimate and the panel is put at the
    // top for now.
    int prefHeight = this.tripsPanel.getPreferredSize().height;

    this.tripsPanel.setBounds(
        0, 0,
        Toolkit.getDefaultToolkit().getScreenSize().width, prefHeight
    );

    // Auto-scroll is allowed when no release has been recorded, or the last one was more than
    // 60,000 ms (one minute) ago.
    boolean shouldAutoScroll = this.released == null ||
      System.currentTimeMillis() - this.released > 60000;

    int targetY = tPanelY;
    if (this.activeTrip != null) {
      // By default the top of activePanel is lined up with the top of the view.
      int st = -activePanel.getY();
      if (scrollTo != -1) {
        // scrollTo turns into a pixel offset. If the target row would end below the view, the list
        // shifts so that row is the last one fully visible; otherwise the row goes to the top.
        // Example: BTN_HEIGHT 40, view 300 and scrollTo 10 give 440 > 300, d = 7 - 1 = 6 and st =
        // -400 + 240 = -160.
        scrollTo *= StaticFunctions.BTN_HEIGHT;
        if (scrollTo + StaticFunctions.BTN_HEIGHT > this.jPanel1.getHeight()) {
          int d = this.jPanel1.getHeight() / StaticFunctions.BTN_HEIGHT;
          d--;
          st = (-scrollTo + (d * StaticFunctions.BTN_HEIGHT));
        } else {
          st = -scrollTo;
        }
      }
      if (shouldAutoScroll) {
        targetY = st;
      }
    } else {
      // Without an active trip, both branches bring the first queued row to the top when
      // auto-scroll is allowed.
      if (this.isBuffered) {
        if (this.viewExtendedQueued) {
          int bufferedHeight = 0;

          for (TripInformation ti : list) {
            bufferedHeight += ti.getTripStops().size() * StaticFunctions.BTN_HEIGHT;
          }

          height = bufferedHeight;
        }
        if (shouldAutoScroll) {
          targetY = -firsBufferedLab.getY();
        }
      } else {
        if (shouldAutoScroll) {
          targetY = -firsBufferedLab.getY();
        }
      }
    }
    // If the panel at its earlier y, with its new height, would lie fully above the view, it goes
    // back to the top.
    if (y + this.tripsPanel.getHeight() < 0) {
      targetY = 0;
    }
    this.tripsPanel.setLocation(
        0,
        targetY
    );

    this.validate();
    this.repaint();
  }

  /**
   * Replaces the list with the error panel sized to jPanel1; the next fillUpList puts tripsPanel
   * back.
   */
  public void setErrorView() {
    this.jPanel1.removeAll();
    this.errorPanel.setBounds(0, 0, this.jPanel1.getWidth(), this.jPanel1.getHeight());
    this.jPanel1.add(this.errorPanel);
    this.jPanel1.validate();
    this.jPanel1.repaint();
  }


  /**
   * Saves the selection as an XML preset in the user's home directory after checking that the
   * trips form one chain. Selected identifiers are looked up among today's trips for the service
   * in the local registry, and any not found are dropped. After sorting, each trip must depart no
   * earlier than 20 minutes before the previous one arrives and start in the area where the
   * previous one ended. An empty selection or a broken chain shows an error dialog instead of
   * saving.
   */
  public void saveCurrentSelectionAsTemplate(String name) throws Exception {
    if (!this.selectedList.isEmpty()) {
      final ArrayList<TripInformation> serviceList =
          ServerConnection.getInstance().getTodaysTripListSorted().get(
                  Registry.getValueFromLocalRegistry("service")
              );

      Iterator it = this.selectedList.keySet().iterator();

      Vector<TripInformation> til = new Vector<TripInformation>();

      while (it.hasNext()) {
        String aTripName = (String)it.next();
        String selcted = aTripName;
        TripInformation toActivate = null;
        // Linear search through the service's trips; the first trip whose identifier equals the
        // trimmed key is taken.
        for (int i = 0; i < serviceList.size(); i++) {
          if (selcted.trim().equals(serviceList.get(i).getIdentifier())) {
            toActivate = serviceList.get(i);
            break;
          }
        }

        if (toActivate != null) {
          til.add(toActivate);
        }
      }

      // The chain check relies on TripInformation's natural order to visit the trips one after
      // another.
      Collections.sort(til);
      long start = 0;
      String nextStartArea = " -- ";
      boolean ok = true;
      for (int i = 0; i < til.size(); i++) {
        TripInformation ti = til.get(i);
        // Times are in milliseconds, so 20 × 60000 is 20 minutes. Example: a previous arrival at
        // 10:00 allows departures from 09:40; 09:35 fails. start begins at 0, so the first trip
        // passes unless its departure time is below -20 minutes.
        if (ti.getDepartureTime() < (start - (20 * 60000))) {
          ok = false;
          break;
        }
        start = ti.getTripStops().getLast().getArrival();
        // " -- " marks that no trip has been seen yet; the first trip only sets the area the next
        // one must start from.
        if (nextStartArea.equals(" -- ")) {
          nextStartArea = ti.getTripStops().getLast().getAreaName();
        } else {
          if (nextStartArea.equals(ti.getTripStops().getFirst().getAreaName())) {
            nextStartArea = ti.getTripStops().getLast().getAreaName();
          } else {
            ok = false;
            break;
          }
        }
      }

      if (ok) {
        System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() +
            " Turaktivering gyldig, lagrer mal til fil...");
        StringBuilder sb = new StringBuilder();
        final String id = name;
        // The encoding named in the header is the same as the charset of the writer used below.
        sb.append("<?xml version='1.0' encoding='ISO-8859-1'?>");
        sb.append("<trips>");
        sb.append("<name>");
        sb.append(id);
        sb.append("</name>");
        for (int i = 0; i < til.size(); i++) {
          sb.append("<trip>");
          TripInformation ti = til.get(i);
          sb.append("<tripname>");
          sb.append(ti.toMalString());
          sb.append("</tripname>");
          sb.append("</trip>");
        }
        sb.append("</trips>");

        // mkdirs creates the whole presets path when it is missing; if that fails, opening the
        // file below throws.
        File malDir = new File(System.getProperty("user.home") + "/syvelor/tripactivation/presets");
        if (!malDir.exists()) {
          malDir.mkdirs();
        }

        // An existing preset with the same name is overwritten, and the writer is closed in
        // finally even when writing fails.
        File file = new File(
            System.getProperty("user.home") + "/syvelor/tripactivation/presets/" + id + ".xml");
        final OutputStreamWriter osw =
            new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1");
        try {
          osw.write(sb.toString());
        } finally {
          osw.close();
        }
    } else {
      ErrorDialog.getInstance().setHeading("Ugyldig kombinasjon");
      ErrorDialog.getInstance().setText(
          "Tursammensetning ikke gyldig, vennligst sjekk at valgt kombinasjon."
      );
      ErrorDialog.getInstance().setVisible(true);
      }
    } else {
      ErrorDialog.getInstance().setHeading("Mangler turer");
      ErrorDialog.getInstance().setText("Velg minst en tur som skal legges i mal");
      ErrorDialog.getInstance().setVisible(true);
    }
  }

  /**
   * Scrolls only when the list is taller than the view. Each wheel unit moves 10 pixels and the y
   * is clamped between 0 and the view height minus the list height. Example: view 300, list 800,
   * at y -490, 3 units down gives -520, clamped to -500.
   */
  @Override
  public void mouseWheelMoved(MouseWheelEvent e) {
    if (this.tripsPanel.getHeight() <= this.jPanel1.getHeight()) {
      return;
    }
    int scrollAmount = e.getUnitsToScroll() * 10;

    Point currentLocation = this.tripsPanel.getLocation();
    int newY = currentLocation.y - scrollAmount;

    int upperLimit = 0;
    int lowerLimit = this.jPanel1.getHeight() - this.tripsPanel.getHeight();

    if (newY > upperLimit) {
      newY = upperLimit;
    }
    if (newY < lowerLimit) {
      newY = lowerLimit;
    }

    this.tripsPanel.setLocation(
        new Point(
            2,
            newY
        )
    );

    this.tripsPanel.revalidate();
    this.tripsPanel.repaint();
  }

  @Override
  public void mouseMoved(MouseEvent e) {
  }

  @Override
  public void mouseClicked(MouseEvent e) {
  }

  @Override
  public void mouseEntered(MouseEvent e) {
  }

  @Override
  public void mouseExited(MouseEvent e) {
  }

  /**
   * Moves the list first, then marks the gesture as a drag so the release does not toggle a
   * selection.
   */
  @Override
  public void mouseDragged(java.awt.event.MouseEvent evt) {
    this.tripsPanelDragged(evt);

    this.mouseDragged = true;
  }

  /**
   * Only marks the start of a gesture; prevLocation stays null until the first drag event.
   */
  @Override
  public void mousePressed(java.awt.event.MouseEvent evt) {
    this.mousePressed = true;

    this.pointWhenPressed = this.tripsPanel.getLocation();
  }

  /**
   * Moves the list by the vertical screen distance since the previous drag event, clamped as for
   * the wheel. Screen coordinates are used because the source row moves with the panel, so its own
   * coordinates would shift under the pointer.
   */
  private void tripsPanelDragged(MouseEvent evt) {
    if (this.mousePressed) {
      if (this.prevLocation != null) {

        // Get the y coordinate of the mouse pointer at the previous drag event
        int prevYOnScreen = this.prevLocation.y;
        int currentYOnScreen = evt.getLocationOnScreen().y;

        // When the list fits, it stays put, and this return also leaves prevLocation as it was.
        if (this.jPanel1.getHeight() >= this.tripsPanel.getHeight()) {
          return;
        }

        // Compute the vertical difference of mouse coordinate
        // in screen coords
        int delta = currentYOnScreen - prevYOnScreen;
        // Get the current y coordinate of the panel component
        int currentPanelY =
            this.tripsPanel.getLocation().y;
        // Compute the new y coordinate of the panel component
        // to adjust according to the difference of the mouse
        // coordinate on screen
        int newPanelY = currentPanelY + delta;

        int upperLimit = 0;
        int lowerLimit = this.jPanel1.getHeight() - this.tripsPanel.getHeight();

        if (newPanelY > upperLimit) {
          newPanelY = upperLimit;
        }
        if (newPanelY < lowerLimit) {
          newPanelY = lowerLimit;
        }

        this.tripsPanel.setLocation(
            new Point(
                2,
                newPanelY
            )
        );

        this.tripsPanel.validate();
        this.tripsPanel.repaint();
      }


      this.prevLocation = evt.getLocationOnScreen();
    }
  }

  /**
   * Time of the last mouse release in milliseconds, or null before any; fillUpList holds back
   * auto-scroll for a minute after it.
   */
  private Long released = null;

  /**
   * Ends a gesture. A release with no drag before it toggles the clicked row: a selected row gets
   * its saved background back and leaves the map, and an unselected row is stored with its current
   * background and takes the selection colour. Releases on group panels only record the time and
   * reset the gesture state.
   */
  @Override
  public void mouseReleased(java.awt.event.MouseEvent evt) {
    this.released = System.currentTimeMillis();
    this.mousePressed = false;
    this.prevLocation = null;

    this.pointWhenReleased = this.tripsPanel.getLocation();

    // A drag set mouseDragged, so the release that ends a scroll is not treated as a click; the
    // flag is cleared here for the next gesture.
    if (!this.mouseDragged) {
      if (evt.getSource() instanceof TripPanel) {
      TripPanel current =
          (TripPanel)evt
                        .getSource();

        if (current.getBackground().equals(
                          activeColor
                      ) ||
            current.getBackground()
                   .
                       equals(
                           queueColor
                       ) ||
            current.getBackground()
                   .
                       equals(
                           StartRouteTrafficVesselClient
                               .TRIP_SELECTION_COLOR
                       )
            || current.getBackground().equals(
            CancelledColor
        )) {
        // Restoring the saved colour on deselect gives an active, queued or cancelled row its own
        // background back rather than a fixed one.
        if (this.selectedList.containsKey(
            current.getIdentifier()
        )) {
          SyvelorSelectionObj sdt =
              this.selectedList.get(
                  current.getIdentifier()
              );

          current.setBackground(sdt.getDefaultColor());
          this.selectedList.remove(
              current.getIdentifier()
          );
        } else {
          this.selectedList.put(
              current.getIdentifier(),
              new SyvelorSelectionObj(
                  current,
                  current.getBackground()
              )
          );
          current.setBackground(
              StartRouteTrafficVesselClient
                  .TRIP_SELECTION_COLOR
          );
        }
        } else {
      // Rows with any other background toggle in the same way.
      if (this.selectedList.containsKey(
          current.getIdentifier()
      )) {
        SyvelorSelectionObj sdt =
            this.selectedList.get(
                current.getIdentifier()
            );

        current.setBackground(sdt.getDefaultColor());
        this.selectedList.remove(
            current.getIdentifier()
        );
      } else {
        this.selectedList.put(
            current.getIdentifier(),
            new SyvelorSelectionObj(
                current,
                current.getBackground()
            )
        );
        current.setBackground(
            StartRouteTrafficVesselClient
                .TRIP_SELECTION_COLOR
        );
      }
        }
      }
    } else {
      this.mouseDragged = false;
    }
  }

  /**
   * Builds the error panel and jPanel1 with a centered waiting label; jPanel1 fills this panel and
   * later holds either tripsPanel or errorPanel.
   */
  private void initComponents() {
    this.errorPanel = new JPanel();
    this.errorLabel = new JLabel();
    this.jPanel1 = new JPanel();
    this.jLabel2 = new JLabel();

    // The font is two points larger than the default, with bold cleared.
    this.errorLabel.setFont(
        this.errorLabel.getFont()
            .deriveFont(this.errorLabel.getFont().getStyle() & ~Font.BOLD,
                this.errorLabel.getFont().getSize() + 2));
    this.errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.errorLabel.setText(
        "<html><center>Ingen internettdekning!<center><center>" +
        "Systemet oppdateres automatisk når tjener blir tilgjengelig.</center></html>\n"
    );
    this.errorLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    this.errorLabel.setVerticalTextPosition(SwingConstants.BOTTOM);

    final GroupLayout errorPanelLayout = new GroupLayout(this.errorPanel);
    this.errorPanel.setLayout(errorPanelLayout);
    errorPanelLayout.setHorizontalGroup(
        errorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.errorLabel)
    );
    errorPanelLayout.setVerticalGroup(
        errorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.errorLabel, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE)
    );

    this.jPanel1.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(final ComponentEvent evt) {
        jPanel1ComponentResized(evt);
      }
    }
    );

    // Same font treatment as the error label: two points larger, bold cleared.
    this.jLabel2.setFont(
        this.jLabel2.getFont()
            .deriveFont(this.jLabel2.getFont().getStyle() & ~Font.BOLD,
                this.jLabel2.getFont().getSize() + 2));
    this.jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    this.jLabel2.setText("Oppdaterer klient, vennligst vent...");

    final GroupLayout jPanel1Layout = new GroupLayout(this.jPanel1);
    this.jPanel1.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(
        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.jLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE,
                543, Short.MAX_VALUE
            )
    );
    jPanel1Layout.setVerticalGroup(
        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.jLabel2, GroupLayout.DEFAULT_SIZE,
                323, Short.MAX_VALUE
            )
    );

    // jPanel1 stretches in both directions to fill this panel.
    final GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE
            )
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE
            )
    );
  }

private void jPanel1ComponentResized(ComponentEvent evt) {
    }

  /**
   * Returns the list itself, which each fillUpList call clears and fills again.
   */
  public ArrayList<TripInformation> getQueuedTripList() {
    return this.queuedTripList;
  }

  private JLabel errorLabel;

  private JPanel errorPanel;

  private JLabel jLabel2;

  private JPanel jPanel1;

  /**
   * Lets other code set or clear the last release time; null allows auto-scroll on the next
   * rebuild.
   */
  public void setReleased(final Long released) {
    this.released = released;
  }

}
