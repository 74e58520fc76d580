/*
 * Shows port plans as activities on a calendar, with a small overview calendar on the left that
 * picks the dates shown by a day/time grid or a month grid in the centre. Plans from the shared
 * server connection become PortActivity objects in a shared activity depository, with the bay name
 * as their category, and the checked leaves of the category tree filter what is drawn. Static
 * paint overrides track the selected activity and toggle the plan frame's buttons. A single click
 * shows a summary balloon and a double-click opens the plan editor. Drag-resizes write the new
 * start and duration back to the server and to the connection's lookup maps.
 */
package no.syvelor.portplan;

import com.miginfocom.ashape.Visibility;
import com.miginfocom.ashape.interaction.InteractionEvent;
import com.miginfocom.ashape.interaction.InteractionListener;
import com.miginfocom.ashape.interaction.MouseInteractionEvent;
import com.miginfocom.ashape.interaction.MouseInteractionListener;
import com.miginfocom.ashape.interaction.OverrideFilter;
import com.miginfocom.ashape.shapes.AShape;
import com.miginfocom.ashape.shapes.DrawAShape;
import com.miginfocom.ashape.shapes.FillAShape;
import com.miginfocom.ashape.shapes.TextAShape;
import com.miginfocom.beans.ActivityAShapeBean;
import com.miginfocom.beans.ActivityGridLayoutBean;
import com.miginfocom.beans.CategoryTreeBean;
import com.miginfocom.beans.DateAreaBean;
import com.miginfocom.beans.DateGroupConnectorBean;
import com.miginfocom.beans.DateHeaderBean;
import com.miginfocom.beans.DateSpinnerBean;
import com.miginfocom.beans.GridDimensionLayoutBean;
import com.miginfocom.beans.PaintPanelBean;
import com.miginfocom.beans.WestCategoryHeaderBean;
import com.miginfocom.calendar.activity.Activity;
import com.miginfocom.calendar.activity.ActivityDepository;
import com.miginfocom.calendar.activity.ActivityInteractor;
import com.miginfocom.calendar.activity.ActivityList;
import com.miginfocom.calendar.activity.DefaultActivity;
import com.miginfocom.calendar.activity.view.ActivityView;
import com.miginfocom.calendar.category.Categorizable;
import com.miginfocom.calendar.category.Category;
import com.miginfocom.calendar.category.CategoryDepository;
import com.miginfocom.calendar.datearea.ActivityDragResizeEvent;
import com.miginfocom.calendar.datearea.ActivityDragResizeListener;
import com.miginfocom.calendar.datearea.ActivityMoveEvent;
import com.miginfocom.calendar.datearea.ActivityMoveListener;
import com.miginfocom.calendar.datearea.DefaultDateArea;
import com.miginfocom.calendar.decorators.GridCellRangeDecorator;
import com.miginfocom.calendar.grid.GridLineException;
import com.miginfocom.calendar.grid.GridLineRepetition;
import com.miginfocom.calendar.grid.OffsetException;
import com.miginfocom.calendar.header.CellDecorationRow;
import com.miginfocom.calendar.header.DefaultSubRowLevel;
import com.miginfocom.calendar.layout.ActivityLayout;
import com.miginfocom.calendar.layout.TimeBoundsLayout;
import com.miginfocom.util.MigUtil;
import com.miginfocom.util.PropertyKey;
import com.miginfocom.util.dates.BoundaryRounder;
import com.miginfocom.util.dates.DateChangeEvent;
import com.miginfocom.util.dates.DateChangeListener;
import com.miginfocom.util.dates.DateFormatList;
import com.miginfocom.util.dates.DateRange;
import com.miginfocom.util.dates.DateRangeI;
import com.miginfocom.util.dates.ImmutableDateRange;
import com.miginfocom.util.dates.MutableDateRange;
import com.miginfocom.util.filter.AndFilter;
import com.miginfocom.util.filter.Filter;
import com.miginfocom.util.gfx.GfxUtil;
import com.miginfocom.util.gfx.geometry.AbsRect;
import com.miginfocom.util.gfx.geometry.PlaceRect;
import com.miginfocom.util.gfx.geometry.SizeSpec;
import com.miginfocom.util.gfx.geometry.numbers.AtEnd;
import com.miginfocom.util.gfx.geometry.numbers.AtFixed;
import com.miginfocom.util.gfx.geometry.numbers.AtFraction;
import com.miginfocom.util.gfx.geometry.numbers.AtStart;
import com.miginfocom.util.repetition.DefaultRepetition;
import com.miginfocom.util.states.StatesI;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Ellipse2D;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.MatteBorder;
import javax.swing.plaf.basic.BasicTreeUI;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.positioners.BalloonTipPositioner;
import net.java.balloontip.styles.RoundedBalloonStyle;

import no.callalia.syvelor.client.v2.entities.PortActivity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.entities.RecurringPortPlanInstance;
import no.callalia.syvelor.client.v2.entities.SSNPlanEntity;
import no.callalia.syvelor.client.v2.guicomponents.BusyFrame;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Registered as the interaction, drag-resize and move listener on both the day and month date
 * areas in configureComponents, so one set of handlers serves both cards. The handlers cast each
 * activity model to PortActivity, so every activity shown in those areas must be one.
 */
public class PortPlanCalendarPanel extends JPanel implements InteractionListener, ActivityDragResizeListener, ActivityMoveListener
{
	
	private transient DateAreaBean currentDateArea;            // Always points to the DateAreaBean of the currently shown card
	/**
	 * Public category tree; its checked leaves decide which activities pass CatCheckedFilter and
	 * which category rows the day grid sizes for.
	 */
	public CategoryTreeBean catTree;
	private ActivityGridLayoutBean activityGridLayoutBean = new ActivityGridLayoutBean();
	private transient DefaultActivity newCreatedAct = null;
	
	/**
	 * Lazily created singleton: getInstance builds it on the first call and the constructor is
	 * private, so later calls return the same panel.
	 */
	private static PortPlanCalendarPanel theInstance = null;
        /**
         * Balloon for the single-click summary, created on the first click and reused afterwards;
         * any other mouse command on an activity hides it.
         */
        private BalloonTip bt;
        
        /**
         * Multiplier for the day grid's row height: each checked category row is
         * DEFAULT_TABLE_ROW_HEIGHT times this value. Ctrl+P raises it with no upper limit, and
         * Ctrl+M lowers it but never below 1.
         */
        int internalColumns = 2;
        
        /**
         * When true, addPlan places an activity at its actual arrival and departure instead of the
         * planned start and duration, as long as both actuals are set and ATA is before ATD. It is
         * read as each plan is added, so changing it only affects plans added afterwards.
         */
        public static boolean showActivitiesAsActuals = true;
        /**
         * When true, addPlan puts vessel, times and description into the activity summary and
         * blanks the vessel property that the $vessel$ title templates read. When false, only the
         * vessel name appears, as the title.
         */
        public static boolean showExtendedInfo = false;
	
	public static PortPlanCalendarPanel getInstance()	{ if(theInstance==null) theInstance=new PortPlanCalendarPanel(); return theInstance; }
	
	/**
	 * Returns whichever date area setMode last made current, the day area or the month area; the
	 * overview area is never returned.
	 */
	public DateAreaBean getCurrentCalendar()				{ return currentDateArea; }
	
	/**
	 * Order matters here. The static overrides are registered first, initComponents then creates
	 * every bean, and configureComponents wires the beans and sets currentDateArea. Only after
	 * weekButtonActionPerformed has chosen the initial card is the drag distance applied.
	 */
	private PortPlanCalendarPanel()
	{
		// Selection colours for the default and "top_" activity shapes
		configureSelectedActivityChanges("");
		configureSelectedActivityChanges("top_");
		// Registers an override for the month outline paint whose filter returns null for every
		// activity.
		ActivityInteractor.setStaticOverride("month_defaultOutline", AShape.A_PAINT, new OverrideFilter() {
			public Object getOverride(Object object, Object object0)
			{
				return null;
			}
		});

		initComponents();

		configureComponents();
		setSize(600, 400);

		// Seeds the overview selection with a range that starts now; weekButtonActionPerformed
		// below resizes it to one unit of its own range type.
		overviewDateArea.getDateArea().setSelectedRange(new DateRange(System.currentTimeMillis(), 43, 1, null, null));

		// The handler ignores its event, so passing null is allowed. It calls setMode with
		// showMonth false, which shows the day card.
		weekButtonActionPerformed(null);

		// Deferred to the event queue, so the scrolls run after the constructor has returned and
		// the panel has had a chance to be laid out.
		SwingUtilities.invokeLater(new Runnable() {public void run() {
			overviewDateArea.scrollToShowRange(new DateRange(), 0, 0.3f);

			// Clones the day area's visible range, moves its start to 12:00 and scrolls the day
			// area to that range.
			MutableDateRange dr = dayDateArea.getDateArea().getVisibleDateRange().getDateRangeClone();
			dr.setStartField(Calendar.HOUR_OF_DAY, 12); dr.setStartField(Calendar.MINUTE, 0); // 12:00
			dayDateArea.scrollToShowRange(dr, 0, 0.6f);
		}});
                
                // configureComponents set currentDateArea and setMode kept it as the day area, so
                // only the day area gets the 10-pixel drag threshold here.
                currentDateArea.setDragStartDistance(10);
                
		setOpaque(true);
                
                // In dark mode this replaces the background that initComponents set.
                if(ServerConnection.DARK_MODE) setBackground(new Color(63,63,63));
	}
	
	private boolean isWholeDay(Object subject)
	{
		return !((ActivityView)subject).getDateRangeForReading().getHasTime();
	}
	
	private boolean isInteracting(Object subject)
	{
		StatesI states = ((ActivityView)subject).getModel().getStates();
		return states.areStatesSet(28, false);
	}
	
        /**
         * Rebuilds all activities from the plan map. The depository's brokered activities are
         * cleared first, so repeated calls don't leave duplicates. A plan is shown only if its
         * start is non-zero and its bay group is a key in filterMap mapped to true. Groups missing
         * from the map are hidden, and so are groups mapped to false. Header sizing is refreshed
         * afterwards because the set of visible categories may have changed.
         */
        public void setPortPlanListWithFilter(HashMap<String,Boolean> filterMap) {
            ActivityDepository.getInstance().removeAllBrokedActivities();
            // The removed activities are no longer selected
            currentPortActivity = null;
            PortPlannerFrame.getInstance().viewPlanButtons(false);
          
            Iterator it = ServerConnection.getInstance().getMapOfPortPlans().keySet().iterator();
            while (it.hasNext()) {
                PortPlanEntity plan = ServerConnection.getInstance().getMapOfPortPlans().get(it.next());
                // containsKey is checked first because unboxing the result of get for a missing
                // group would fail.
                if (plan.getStart() != 0 && filterMap.containsKey(plan.getBay().getGroup())) {
                    boolean show = filterMap.get(plan.getBay().getGroup());
                    if (show) {
                            addPlan(plan);
                    }
                }
            }
            
            setHeaderCategoryIDs();
        }
        
        /**
         * Turns one plan into a PortActivity and hands it to the activity depository, with its bay
         * name as the category. The planned end is the start plus the duration in minutes. For
         * example, a start of 08:00 with duration 90 ends 90 × 60 × 1000 = 5,400,000 ms later, at
         * 09:30. Nothing in this method removes an earlier activity for the same plan, so a full
         * refresh goes through setPortPlanListWithFilter.
         */
        public void addPlan(PortPlanEntity plan) {
            
            long start = plan.getStart();
            long duration = plan.getDuration();
            long end = start + (duration * 60L * 1000L);
            String category = plan.getBay().getName();
            String description = plan.getDescription();
            // The vessel name falls back to the MMSI as text. It is replaced by a known vessel's
            // name or, failing that, by a virtual vessel's name; known vessels win when both maps
            // hold the MMSI.
            String vesselName = plan.getMmsi()+"";
            if (ServerConnection.KNOWN_VESSELS.containsKey(plan.getMmsi())) vesselName = ServerConnection.KNOWN_VESSELS.get(plan.getMmsi()).getName();
            else if (ServerConnection.VIRTUAL_VESSELS.containsKey(plan.getMmsi())) vesselName = ServerConnection.VIRTUAL_VESSELS.get(plan.getMmsi()).getName();
            
            // The formatted times only go into the summary text; the activity's range uses the raw
            // millisecond values.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM HH:mm");
            String arrivalDepartureString = "ETA: " + sdf.format(new Date(start)) + "\nETD: " + sdf.format(new Date(end));
            
            // Actual times replace the planned ones only when both are set (not -1) and arrival
            // comes before departure. For example, ATA 06:00 and ATD 14:00 give an activity from
            // 06:00 to 14:00 labelled ATA/ATD. An ATA after the ATD keeps the planned ETA/ETD.
            if (showActivitiesAsActuals && plan.getAtd() != -1 && plan.getAta() != -1 && plan.getAta() < plan.getAtd()) {
                start = plan.getAta();
                end = plan.getAtd();
                arrivalDepartureString = "ATA: " + sdf.format(new Date(start)) + "\nATD: " + sdf.format(new Date(end));
            }
            
            // If creating the range or the activity throws, the plan never reaches the depository
            // and the error is printed with its computed start and end.
            try {
                ImmutableDateRange actRange = new ImmutableDateRange(start, end);
                PortActivity activity = new PortActivity(actRange, plan.getIdOfPlan());
                activity.setPlan(plan);

                String summary = vesselName + "\n" + arrivalDepartureString + "\n" + description;
                if (showExtendedInfo) {
                    activity.setSummary(summary);
                    activity.setProperty(PropertyKey.getKey( "vessel"), "", null);
                } else {
                    activity.setProperty(PropertyKey.getKey( "vessel"), vesselName, null);
                }
                activity.setDescription(description);
                // The bay name is the category ID. It ties the activity to a row in the day grid's
                // category header and to the tree checkbox that CatCheckedFilter reads.
                activity.addCategoryID(category, 0);
                ActivityDepository.getInstance().addBrokedActivity(activity, PortPlanCalendarPanel.class, 3);
            } catch (Exception e) {
                System.out.println("START: " + new Date(start));
                System.out.println("END: " + new Date(end));
                System.out.println();
                e.printStackTrace();
            }
        }
        
        /**
         * ID of the plan whose activity was last painted as selected, or -1 before any selection.
         * The background override compares against it to hide the plan buttons when that activity
         * is painted unselected.
         */
        private long idOfSelectedPlan = -1;
        /**
         * Model of the activity last painted as selected, until the activities are rebuilt. It is
         * not reset when the selection merely goes away.
         */
        private PortActivity currentPortActivity;
        public PortActivity getSelectedPortActivity() {
            return currentPortActivity;
        }
	
	/**
	 * Installs static paint overrides for one shape-name prefix. The overrides are registered on
	 * the interactor rather than on one area, so calling this for "" and for "top_" covers both
	 * shape sets. Each filter receives the activity view and the value that would otherwise be
	 * used; returning that value leaves it unchanged.
	 */
	private void configureSelectedActivityChanges(String prefix)
	{
		ActivityInteractor.setStaticOverride(prefix + "defaultBackground", AShape.A_PAINT, new OverrideFilter() {
			public Object getOverride(Object object, Object object0)
			{
                            // Selection is tracked as a side effect of this override. Asking for a
                            // selected activity's background records the activity and its plan ID
                            // and shows the plan buttons. When several activities are selected,
                            // the last one asked for wins.
                            if (isSelected(object)) {
                                PortActivity act = (PortActivity)((ActivityView)object).getModel();
                                currentPortActivity = act;
                                idOfSelectedPlan = act.getPlan().getIdOfPlan();
                                PortPlannerFrame.getInstance().viewPlanButtons(true);
                                return new Color(153,200,233);
                            } else {
                                PortActivity act = (PortActivity)((ActivityView)object).getModel();
                                // Only the recorded plan hides the buttons when asked for
                                // unselected, so other unselected activities leave the buttons
                                // alone.
                                if (idOfSelectedPlan == act.getPlan().getIdOfPlan()) {
                                    PortPlannerFrame.getInstance().viewPlanButtons(false);
                                }
                                return object0;
                            }
			}
		});

		ActivityInteractor.setStaticOverride(prefix + "defaultTitleText", AShape.A_PAINT, new OverrideFilter() {
			public Object getOverride(Object object, Object object0)
			{
				// Selected activities get white title text on the blue selection background;
				// others keep the value passed in.
				return isSelected(object) ? Color.WHITE : object0;
			}
		});

		ActivityInteractor.setStaticOverride(prefix + "defaultMainText", AShape.A_PAINT, new OverrideFilter() {
			public Object getOverride(Object object, Object object0)
			{
				return isSelected(object) ? Color.WHITE : object0;
			}
		});
                
                // The recurrence icon is visible only for plans whose ID, narrowed to int, is a
                // key of the recurring-plan map; activityDragResized narrows the ID the same way
                // for its lookup.
                ActivityInteractor.setStaticOverride(prefix + "recur_circle", AShape.A_VISIBILITY, new OverrideFilter() {
                    public Object getOverride(Object object, Object object0) {
                        PortActivity act = (PortActivity)((ActivityView)object).getModel();
                        int idOfPlan = (int)act.getPlan().getIdOfPlan();
                        return ServerConnection.mapOfRecurringPlans.containsKey(idOfPlan)? Visibility.TRUE: Visibility.FALSE;
                    }
                });
	}
        
        /**
         * Switches the main window's map to a historical time. It sets the given hour on the
         * calendar chosen by right-click, enters history mode, stores the time, reloads the vessel
         * list and shows the time in red in the status bar. All items of one popup share the
         * calendar, so each choice overwrites the previous hour; minutes and seconds were already
         * zeroed when the menu was built.
         */
        private void setHistoryInMap(int hourOfDay, Calendar cal) {
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            // History buttons are enabled only when entering history mode, not on every later
            // choice.
            if (!SyvelorV2.HISTORY_MODE) {
                SyvelorV2.HISTORY_MODE = true;
                SyvelorV2.getInstance().enableHistoryButtons();
            }
            SyvelorV2.CURRENT_HISTORY_DATE = cal.getTimeInMillis();
            SyvelorV2.getInstance().updateVesselList();
            SyvelorV2.TIME_STATUS.setText(new Date(SyvelorV2.CURRENT_HISTORY_DATE).toString());
            SyvelorV2.TIME_STATUS.setForeground(Color.RED);
            SyvelorV2.getInstance().setStatusBarTimeIcon(false);
            SyvelorV2.getInstance().requestFocus();
        }
	
	// Configure calendar components
	public void configureComponents()
	{
		currentDateArea = dayDateArea;

		// The month area filters by checked category only, while the day area also drops whole-day
		// activities through DayActsFilter(false).
		monthDateArea.getDateArea().setActivityViewFilter(new CatCheckedFilter());
		dayDateArea.getDateArea().setActivityViewFilter(new AndFilter(new CatCheckedFilter(), new DayActsFilter(false)));

		// WHEN_IN_FOCUSED_WINDOW makes the shortcuts work while any component in the window has
		// focus, not only the day area.
		dayDateArea.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK), "plus");
		dayDateArea.getActionMap().put("plus", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
                                    // Each step re-runs setHeaderCategoryIDs, which recomputes row
                                    // heights from internalColumns. With 3 checked categories and
                                    // a row height of 20, going from 2 to 3 columns grows the rows
                                    // from 3 × 20 × 2 = 120 to 180 pixels.
                                    internalColumns++;
                                    setHeaderCategoryIDs();
			}
		});

		dayDateArea.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK), "minus");
		dayDateArea.getActionMap().put("minus", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
                                    internalColumns--;
                                    // Clamped at 1 so the height multiplier never reaches zero,
                                    // which would give every row a height of 0.
                                    if (internalColumns < 1) internalColumns = 1;
                                    setHeaderCategoryIDs();
			}
		});

		activityGridLayoutBean.setActivitySizeFirst(16);
		activityGridLayoutBean.setActivitySize(17);
		activityGridLayoutBean.setRowPadding(2);
                activityGridLayoutBean.setMinimumRowSize(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
		activityGridLayoutBean.setRoundActivityTo(44);
		dayDateArea.getDateArea().setActivityLayoutDelay(0);

		monthDateArea.setShowNoFitIcon(true);

		// Narrow indent for child rows in the category tree
		BasicTreeUI treeUI = (BasicTreeUI)(catTree.getTree().getUI());
		treeUI.setRightChildIndent(3);
		// Replaces the tree font set in initComponents with Arial at 85% of the default size; for
		// example, 14 × 0.85 = 11.9 is truncated to 11.
		catTree.setFont(new Font("Arial", Font.PLAIN, (int) ((float) ServerConnection.DEFAULT_FONT_SIZE * 0.85f)));
		// initComponents also adds a tree listener that calls catTreeInteractionOccured, so one
		// tree event reaches both handlers. interactionOccured ignores it unless the interacted
		// object is an activity view.
		catTree.addInteractionListener(this);

		dayDateArea.getDateArea().addActivityMoveListener(this);
		monthDateArea.getDateArea().addActivityMoveListener(this);
                // A right-click on the month grid offers a menu of eight times, three hours apart,
                // for viewing that day in the map's history mode.
                monthDateArea.addMouseListener(new MouseListener() {

                    public void mouseClicked(MouseEvent e) {
                        if (e.getButton() == MouseEvent.BUTTON3) {
                            DefaultDateArea da = (DefaultDateArea)e.getSource();
                            java.awt.Point p = e.getPoint();
                            // Resolves the clicked point to a date range and truncates its start
                            // to local midnight, so every menu item works from that day's 00:00.
                            final MutableDateRange mdr = da.getDateRangeForPoint(p, true, true, true);
                            final Calendar cal = mdr.getStart();
                            cal.set(Calendar.MILLISECOND, 0);
                            cal.set(Calendar.SECOND, 0);
                            cal.set(Calendar.MINUTE, 0);
                            cal.set(Calendar.HOUR_OF_DAY, 0);
                            // Only days whose midnight lies in the future get the menu. Today's
                            // midnight has already passed, so today and earlier days show nothing
                            // and tomorrow is the first day offered.
                            if (cal.getTimeInMillis() > System.currentTimeMillis()) {
                                JPopupMenu menu = new JPopupMenu("Options");
                                JMenu dateMenu = new JMenu("View date in map");
                                dateMenu.setIcon(new ImageIcon(getClass().getResource("/images/ribbonbar/history.png")));
                                menu.add(dateMenu);
                                
                                // Every item captures the same final cal and passes only its own
                                // hour; the listeners differ in nothing else.
                                JMenuItem item1 = new JMenuItem("00:00");
                                item1.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        setHistoryInMap(0, cal);
                                    }
                                });
                                dateMenu.add(item1);
                                item1 = new JMenuItem("03:00");
                                item1.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        setHistoryInMap(3, cal);
                                    }
                                });
                                dateMenu.add(item1);
                                item1 = new JMenuItem("06:00");
                                item1.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        setHistoryInMap(6, cal);
                                    }
                                });
                                dateMenu.add(item1);
                                item1 = new JMenuItem("09:00");
                                item1.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        setHistoryInMap(9, cal);
                                    }
                                });
                                dateMenu.add(item1);
                                item1 = new JMenuItem("12:00");
                                item1.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        setHistoryInMap(12, cal);
                                    }
                                });
                                dateMenu.add(item1);
                                item1 = new JMenuItem("15:00");
                                item1.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        setHistoryInMap(15, cal);
                                    }
                                });
                                dateMenu.add(item1);
                                item1 = new JMenuItem("18:00");
                                item1.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        setHistoryInMap(18, cal);
                                    }
                                });
                                dateMenu.add(item1);
                                item1 = new JMenuItem("21:00");
                                item1.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        setHistoryInMap(21, cal);
                                    }
                                });
                                dateMenu.add(item1);
                                
                                // The menu opens at the click point, in the date area's own
                                // coordinates.
                                menu.show(da, e.getX(), e.getY());
                            }
                        }
                    }

                    public void mousePressed(MouseEvent e) {
                    }

                    public void mouseReleased(MouseEvent e) {
                    }

                    public void mouseEntered(MouseEvent e) {
                    }

                    public void mouseExited(MouseEvent e) {
                    }
                });


		// Colour for the two bands painted on the day area, darker in dark mode.
		Color rowColor = new Color(242,242,242);
                if(ServerConnection.DARK_MODE) rowColor = new Color(77,77,77);
		
                DefaultDateArea dayDA = dayDateArea.getDateArea();
		
                // Paints a band 16 pixels high along the top of the grid cell range and one 12
                // pixels high along its bottom, both in the row colour.
                dayDA.addDecorator(new GridCellRangeDecorator(dayDA, 20, new AbsRect(AtStart.START0, AtStart.START0, AtEnd.END0, new AtStart(16)), rowColor, 0, false));
		dayDA.addDecorator(new GridCellRangeDecorator(dayDA, 20, new AbsRect(AtStart.START0, new AtEnd(-12), AtEnd.END0, AtEnd.END0), rowColor, 0, false));

	    // Both date areas report to interactionOccured and activityDragResized on this panel, so
	    // those handlers receive events from either area.
	    dayDateArea.addInteractionListener(this);
	    monthDateArea.addInteractionListener(this);

	    dayDateArea.addActivityDragResizeListener(this);
	    monthDateArea.addActivityDragResizeListener(this);

		// Sets the interactor's default time format to hours.minutes, e.g. 14.30.
		ActivityInteractor.setDefaultDateTimeFormat(new SimpleDateFormat("HH.mm"));
	}
        
        private static final Category[] ZERO_CATS = new Category[0];
	
	/**
	 * Handles mouse interactions on activity views from either date area. A double-click opens the
	 * plan editor, a single click shows the balloon summary, and any other mouse command hides the
	 * balloon. Interactions on anything other than an activity view, or not caused by a mouse
	 * event, are ignored.
	 */
	public void interactionOccured(InteractionEvent e)
	{
		Object o = e.getInteractor().getInteracted();

		if( o instanceof ActivityView && e.getSourceEvent() instanceof MouseEvent )
		{
                    // The screen location is taken now; it is converted later into the balloon's
                    // attached component's coordinates.
                    Point p =  ((MouseEvent) e.getSourceEvent()).getLocationOnScreen();
                    Object commandValue = e.getCommand().getValue();
                    
                    if ("doubleClicked".equals(commandValue)) {
                        PortActivity act = (PortActivity)((ActivityView)o).getModel();
			PortPlanEntity plan = act.getPlan();
                        boolean mustDownloadExternalPlan = false;
                                
                        // A plan whose external ID is anything other than the strings "null" and
                        // "NOID" has its external call fetched before the editor opens.
                        final String eid = plan.getEid();
                        if (!eid.equals("null") && !eid.equals("NOID")) mustDownloadExternalPlan = true;
                        if (mustDownloadExternalPlan) {
                            // The busy frame is shown on the event thread before the fetch starts,
                            // so it is visible while the timer thread works.
                            BusyFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                            BusyFrame.getInstance().validate();
                            BusyFrame.getInstance().repaint();
                            BusyFrame.getInstance().setVisible(true);
                            // The fetch runs on a java.util.Timer thread with zero delay, keeping
                            // the event thread free. A new timer is created for each such
                            // double-click.
                            Timer t = new Timer();
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    t.cancel();
                                    final SSNPlanEntity aPlan = ServerConnection.getSingleSSNPlan(Integer.parseInt(eid));
                                    // If the fetch returns null, the editor still opens, just
                                    // without a call attached to the plan.
                                    if (aPlan != null) {
                                        ServerConnection.getInstance().getListOfSSNCalls().add(aPlan);
                                        plan.setCall(aPlan);
                                    }
                                    // Swing work goes back to the event thread after the fetch, so
                                    // the busy frame hides and then the editor updates, in that
                                    // order.
                                    SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            BusyFrame.getInstance().setVisible(false);
                                            PortPlanConfigureFrame.getInstance().setCurrentPlan(plan, false);
                                            PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                                            // An editor that is already visible gets the new plan
                                            // but is not moved or given setIsConfigurePlan again.
                                            if(!PortPlanConfigureFrame.getInstance().isVisible()) {
                                                PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                                                PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
				PortPlanConfigureFrame.getInstance().setVisible(true);
                                            }
                                        }
                                    });
                                }
                            };
                            t.schedule(task, 0);
                        } else {
                            // The same editor steps as the fetched path, run directly on the event
                            // thread.
                            PortPlanConfigureFrame.getInstance().setCurrentPlan(plan, false);
                            PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
                            if(!PortPlanConfigureFrame.getInstance().isVisible()) {
                                PortPlanConfigureFrame.getInstance().setLocationRelativeTo(PortPlannerFrame.getInstance());
                                PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
			PortPlanConfigureFrame.getInstance().setVisible(true);
                        }
                    }
                    } else if ("clicked".equals(commandValue)) {
                        PortActivity act = (PortActivity)((ActivityView)o).getModel();
                        PortPlanEntity plan = act.getPlan();
                        
                        long start = plan.getStart();
                        long duration = plan.getDuration();
                        long end = start + (duration * 60L * 1000L);
                        
                        String description = plan.getDescription();
            
                        String vesselName = plan.getMmsi()+"";
                        if (ServerConnection.KNOWN_VESSELS.containsKey(plan.getMmsi())) vesselName = ServerConnection.KNOWN_VESSELS.get(plan.getMmsi()).getName();
                        else if (ServerConnection.VIRTUAL_VESSELS.containsKey(plan.getMmsi())) vesselName = ServerConnection.VIRTUAL_VESSELS.get(plan.getMmsi()).getName();
                                
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM HH:mm");
                        String arrivalDepartureString = "ETA: " + sdf.format(new Date(start)) + "<br>ETD: " + sdf.format(new Date(end));
                                
                        if (plan.getAtd() != -1 && plan.getAta() != -1 && plan.getAta() < plan.getAtd()) {
                            start = plan.getAta();
                            end = plan.getAtd();
                            arrivalDepartureString = "ATA: " + sdf.format(new Date(start)) + "<br>ATD: " + sdf.format(new Date(end));
                        }

                        // Newlines in the description become <br>, so multi-line descriptions keep
                        // their breaks in the HTML text.
                        String summary = "<html><b>" + vesselName + "</b><br>" + arrivalDepartureString + "<br>" + description.replace("\n", "<br>") + "</html>";
                        
                        int hOff = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
        
                        // The balloon is attached to the plan frame's content pane once; later
                        // clicks only swap its text, style offsets and positioner.
                        if (bt == null) {
                            bt = new BalloonTip((JPanel)PortPlannerFrame.getInstance().getContentPane(), summary);
                            RoundedBalloonStyle style = new RoundedBalloonStyle(5, 5, ServerConnection.DARK_MODE? new Color(63,63,63): new Color(255,255,225), Color.black);
                            style.setHorizontalOffset(hOff);
                            style.setVerticalOffset(hOff);
                            bt.setStyle(style);
                            bt.setCloseButton(null);
                        }
                        
                        bt.setTextContents(summary);
                        
                        bt.validate();
                        
                        // p is converted in place from screen coordinates to the attached
                        // component's coordinates before the positioner captures it.
                        SwingUtilities.convertPointFromScreen(p, bt.getAttachedComponent());
                        // The positioner puts the balloon's left edge hOff to the left of the
                        // click and its bottom edge at the click. For a click at (300, 200) with
                        // hOff 20, attached.y 0 and a balloon 80 high, the balloon goes to (280,
                        // 120).
                        BalloonTipPositioner aPos = new BalloonTipPositioner() {
                            int x = 0;
                            int y = 0;

                            public java.awt.Point getTipLocation() {
                                return new java.awt.Point(x, y);
                            }

                            public void determineAndSetLocation(Rectangle attached) {
                                x = p.x - hOff;
                                y = p.y + attached.y - balloonTip.getPreferredSize().height;
                                balloonTip.setBounds(x, y, balloonTip.getPreferredSize().width, balloonTip.getPreferredSize().height);
                                balloonTip.validate();
                            }

                            @Override
                            protected void onStyleChange() {
                                balloonTip.getStyle().setHorizontalOffset(hOff);
                                balloonTip.getStyle().setVerticalOffset(hOff);
                                balloonTip.getStyle().flipX(false);
                                balloonTip.getStyle().flipY(false);
                            }
                        };

                        bt.setPositioner(aPos);
                        bt.setVisible(true);
                    } else {
                        if (bt != null) {
                            bt.setVisible(false);
                        }
                    }
                    
		}
	}

	/**
	 * Saves a drag-resize of the first activity in the event's list. For recurring plans on the
	 * new server version, a Yes/No dialog asks first. Plans without an actual arrival take both
	 * the dragged start and duration. Plans with an ATA get only the new duration; their stored
	 * start is left as it was.
	 */
	public void activityDragResized(ActivityDragResizeEvent adre)
	{
	    PortActivity act = (PortActivity) ((ActivityList) adre.getSource()).get(0);

            DateRangeI range = act.getDateRangeForReading();
                        
            final PortPlanEntity plan = act.getPlan();
            // The copy keeps the old MMSI and start, so the old vessel#start key can still be
            // built after the plan is changed in place.
            final PortPlanEntity copyOfPlan = PortPlanConfigureFrame.getInstance().createCopyOfPlan(plan);
            
            // value stays 0 when no dialog is shown, which lets non-recurring plans and the old
            // server version through.
            int value = 0;
            if (ServerConnection.SERVER_VERSION == ServerConnection.SERVER_NEW) {
                int idOfPlan = (int)plan.getIdOfPlan();
                if (ServerConnection.mapOfRecurringPlans.containsKey(idOfPlan)) {
                    RecurringPortPlanInstance theInstance = ServerConnection.mapOfRecurringPlans.get(idOfPlan);
                    // Index 0 gets the dialog text for the source of the recurring configuration
                    // and other indexes get the text for an edited instance; only the wording
                    // differs.
                    if (theInstance.getIndex() != 0) {
                        value = JOptionPane.showConfirmDialog(PortPlanConfigureFrame.getInstance(), "This plan is part of a recurring plan configuration and has been edited.\nChanging this plan will not affect other plans. Save changes?", "Save changes", JOptionPane.YES_NO_OPTION);
                    } else {
                        value =JOptionPane.showConfirmDialog(PortPlanConfigureFrame.getInstance(), "This plan is the source of a recurring plan configuration and has been edited.\nChanging this plan will affect all new plan creations. Save changes?", "Save changes",  JOptionPane.YES_NO_OPTION);
                    }
                }
            }
            // JOptionPane returns 0 for Yes, so No or closing the dialog stops here without
            // saving.
            if (value != 0) return;
                
            if ( (plan.getAta() != -1) && (plan.getAtd() != -1) ) {
                if (plan.getStart() != range.getStartMillis()) {
                    JOptionPane.showMessageDialog(this, "This plan can not be edited because vessel has arrived and left.", "Error", JOptionPane.ERROR_MESSAGE);
                }
                    // Duration is stored in whole minutes, and integer division drops leftover
                    // seconds. A range of 2 h 30 min 40 s is 9,040,000 ms, and 9,040,000 / 1000 /
                    // 60 = 150.
                    long duration = (range.getEndMillis()-range.getStartMillis())/1000/60;
                    plan.setDuration(duration);
                    // The local maps are updated only after changePortPlan has returned.
                    ServerConnection.getInstance().changePortPlan(plan, false);

                    // The vessel#start key is built from MMSI and start, so the entry under the
                    // old values is removed and then re-added under the current ones. With an
                    // unchanged start, the same key is removed and put back.
                    String idOfPlan = copyOfPlan.getMmsi() + "#" + copyOfPlan.getStart();
                    if(ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().containsKey(idOfPlan)) {
                        ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().remove(idOfPlan);
                    }

                    // The ID map and the external-ID map are both overwritten with the same plan
                    // object that was just changed.
                    ServerConnection.getInstance().getMapOfPortPlans().put(plan.getIdOfPlan(), plan);

                    idOfPlan = plan.getMmsi() + "#" + plan.getStart();
                    ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().put(idOfPlan, plan);
                    ServerConnection.getInstance().getMapOfPortPlansWithExternalIDAsKey().put(plan.getEid(), plan);

                    // Refreshes the main window's plan list once the maps have been updated.
                    SyvelorV2.getInstance().updatePortPlanList();
            } else if ((plan.getAta() != -1) && (plan.getAtd() == -1)) {
                if (plan.getStart() != range.getStartMillis()) {
                    JOptionPane.showMessageDialog(this, "Start value can not be edited because vessel has arrived.", "Error", JOptionPane.ERROR_MESSAGE);
                }
                    long duration = (range.getEndMillis()-range.getStartMillis())/1000/60;
                    plan.setDuration(duration);
                    ServerConnection.getInstance().changePortPlan(plan, false);

                    String idOfPlan = copyOfPlan.getMmsi() + "#" + copyOfPlan.getStart();
                    if(ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().containsKey(idOfPlan)) {
                        ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().remove(idOfPlan);
                    }

                    ServerConnection.getInstance().getMapOfPortPlans().put(plan.getIdOfPlan(), plan);

                    idOfPlan = plan.getMmsi() + "#" + plan.getStart();
                    ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().put(idOfPlan, plan);
                    ServerConnection.getInstance().getMapOfPortPlansWithExternalIDAsKey().put(plan.getEid(), plan);

                    SyvelorV2.getInstance().updatePortPlanList();
            } else {
                    // Only plans without an actual arrival take the dragged start. For example,
                    // dragging an 08:00–10:00 plan to 09:00–12:00 stores start 09:00 and duration
                    // 180.
                    plan.setStart(range.getStartMillis());
                    long duration = (range.getEndMillis()-range.getStartMillis())/1000/60;
                    plan.setDuration(duration);
                    ServerConnection.getInstance().changePortPlan(plan, false);
                        
                    String idOfPlan = copyOfPlan.getMmsi() + "#" + copyOfPlan.getStart();
                    if (ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().containsKey(idOfPlan)) {
                        ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().remove(idOfPlan);
                    }
                        
                    ServerConnection.getInstance().getMapOfPortPlans().put(plan.getIdOfPlan(), plan);

                    idOfPlan = plan.getMmsi() + "#" + plan.getStart();
                    ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().put(idOfPlan, plan);
                    ServerConnection.getInstance().getMapOfPortPlansWithExternalIDAsKey().put(plan.getEid(), plan);

                    SyvelorV2.getInstance().updatePortPlanList();
            }
	}

	public void activityMoved(ActivityMoveEvent ame)
	{
	}

	// Selected if the activity itself is selected or one of its categories has a selected label
	private boolean isSelected(Object subject)
	{
		PortActivity act = (PortActivity)((ActivityView)subject).getModel();

		// State 2 is checked first, so the category lookups are skipped for activities in that
		// state.
		if( act.getStates().isStateSet(2) )		return true;

		Object[] catIDs = act.getCategoryIDs();

		if( catIDs != null )
		{
			for(int i=0; i<catIDs.length; i++)
			{
				// A selected leaf label in the category tree marks every activity in that category
				// as selected, which gives them the selection colours above.
				Object sel = CategoryDepository.getCategory(catIDs[i]).getProperty(CategoryTreeBean.LABEL_SELECTED_KEY);

				if( sel instanceof Boolean && (Boolean)sel )		return true;
			}
		}

		return false;
	}

	/**
	 * Colours one category everywhere: its tree checkbox background and outline, and the activity
	 * shapes of the default, "top_" and "month_" sets at full opacity (alpha 255).
	 */
	public void setCategoryOverride(Object id, Color baseColor)
	{
		String bgCatTreeName = "ctChkBb_l";
		String outlineCatTreeName = "ctChkOl_l";

		CategoryDepository.setOverride(id, bgCatTreeName, AShape.A_PAINT, baseColor);
		CategoryDepository.setOverride(id, outlineCatTreeName, AShape.A_PAINT, baseColor);

		setActivityCategoryOverride(id, baseColor, "", 255);
		setActivityCategoryOverride(id, baseColor, "top_", 255);

		setActivityCategoryOverride(id, baseColor, "month_", 255);
	}

	/**
	 * Registers per-category paint overrides for one shape prefix. The background is baseColor at
	 * the given alpha, the outline is baseColor darkened twice, and both texts are black. The
	 * names built here must match the shape names the activity beans use with that prefix, such as
	 * "month_" on activityMonthAShape.
	 */
	public void setActivityCategoryOverride(Object id, Color baseColor, String namePrefix, int alpha)
	{
		String bgName = namePrefix + "defaultBackground";
		String outlineName = namePrefix + "defaultOutline";
		String textName = namePrefix + "defaultMainText";
		String titleName = namePrefix + "defaultTitleText";

		CategoryDepository.setOverride(id, bgName, AShape.A_PAINT, GfxUtil.alphaColor(baseColor, alpha));
		CategoryDepository.setOverride(id, outlineName, AShape.A_PAINT, baseColor.darker().darker());
		CategoryDepository.setOverride(id, textName, AShape.A_PAINT, Color.BLACK);
		CategoryDepository.setOverride(id, titleName, AShape.A_PAINT, Color.BLACK);
	}

	// IDs of the checked leaf categories in the tree
	private ArrayList getSelectedCategoryIDs()
	{
		ArrayList catIDs = new ArrayList();

		if(this.catTree != null)
		{
			// Walks the tree's rows from bottom to top, so the list is in reverse display order.
			// Leaves inside collapsed folders are not JTree rows and are left out.
			for(int i=catTree.getTree().getRowCount()-1; i>=0; i--)
			{
				Category cat = (Category)catTree.getTree().getPathForRow(i).getLastPathComponent();
				Boolean sel = (Boolean)cat.getProperty(CategoryTreeBean.CHECK_SELECTED_KEY);

				// A checked folder is skipped; only checked leaves become IDs.
				if(sel != null && sel &&  cat.isLeaf())
				{
					catIDs.add(cat.getId());
				}
			}
		}
		
		return catIDs;
	}

	/**
	 * Rebuilds the day area's activity layout and row sizes so they scale with internalColumns and
	 * the number of checked categories. setHeaderCategoryIDs calls it after every change to
	 * either, and initComponents calls it once at the end.
	 */
	public void updateDayActivityBeanWithHeight()
	{
		// Row height follows the number of checked categories and the internal column count
		AtFixed fixed = new AtFixed(getSelectedCategoryIDs().toArray().length * ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * internalColumns);

		// The fixed size passed to the time-bounds layout is one table row times internalColumns,
		// e.g. 20 × 2 = 40.
		dayDateArea.setActivityLayouts(new ActivityLayout[]
		   {
		  	new TimeBoundsLayout(
		        new AtFixed(0), new AtStart(0), new AtEnd(0), new AtStart(0), new AtEnd(0), -1, null, null,
		        new AtFixed(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * internalColumns),
		        new String[] {"TimeBounds"}, null
		   	)
		});

		// Let rows and sub rows expand to fit
		verticalLayout.setExpandRowsToFit(true);
		verticalLayout.setExpandSubRowsToFit(true);
		verticalLayout.setRowSizeNormal(new SizeSpec(new AtFixed(0), fixed, fixed));
		verticalLayout.setSubRowSizeLeaf(new SizeSpec(new AtFixed(0), fixed, fixed));
		// Folder sub rows get zero size whether expanded or folded, so only leaf category rows
		// take space.
		verticalLayout.setSubRowSizeExpandedFolder(new SizeSpec(new AtFixed(0), new AtFixed(0), new AtFixed(0)));
		verticalLayout.setSubRowSizeFoldedFolder(new SizeSpec(new AtFixed(0), new AtFixed(0), new AtFixed(0)));
	}

	/**
	 * Recomputes the category header width and the day layout heights. Any exception is caught and
	 * printed, so the key actions and tree listener that call this never see it.
	 */
	public void setHeaderCategoryIDs()
	{
		try
		{
                    // Category IDs are collected only when showCategories is set.
                    Object[] ids = showCategories? getSelectedCategoryIDs().toArray(): null;

                    if(ids != null)
                    {
                        // Size the category header after the longest category name
                        String largest = null;
                        // Picks the longest name by character count and keeps the first one on
                        // ties; only that name is measured in pixels.
                        for (int i=0; i<ids.length; i++) {
                            String temp = ids[i].toString();
                            if (largest == null) largest = temp;
                            else if (temp.length() > largest.length()) largest = temp;
                        }
                        if (largest != null) {
                            // The header width is that name's pixel width in the default font plus
                            // three table rows, e.g. 90 + 3 × 20 = 150.
                            int width = SwingUtilities.computeStringWidth(Toolkit.getDefaultToolkit().getFontMetrics(ServerConnection.DEFAULT_FONT), largest);
                            width += (3 * ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
			dayCategoryHeader.setForcedHeaderSize(new Integer(width));
                        }
                    }
			dayDateArea.setCategoryRootIDs(ids);

                    updateDayActivityBeanWithHeight();
		}
		catch(Exception e)
		{
			System.err.println("Error in setHeaderCategoryIDs");
			e.printStackTrace();
		}
	}
	
	// Make category filters set on the tree act on activities too
	static class CatCheckedFilter implements Filter
	{
		/**
		 * Rejects an activity as soon as any of its categories exists and is not checked.
		 * Activities that are not Categorizable, have no category IDs, or refer only to unknown
		 * categories are accepted.
		 */
		public boolean accept(Object o)
		{
			if( o instanceof Categorizable )
			{
				Object[] catIDs = ((Categorizable) o).getCategoryIDs();

				if( catIDs != null )
				{
					for(int c=0; c<catIDs.length; c++)
					{
						Category cat = CategoryDepository.getCategory(catIDs[c]);

						if( cat != null && !MigUtil.isTrue(cat.getProperty(CategoryTreeBean.CHECK_SELECTED_KEY)) )
							return false;
					}
				}
			}

			return true;
		}
		public String getName()						{ return "CatCheckedFilter"; }
	}

	// Accepts activities with a time when showMultiDays is false, whole-day activities otherwise
	static class DayActsFilter implements Filter
	{
		/**
		 * Fixed at construction; the day area uses false.
		 */
		boolean showMultiDays;

		public DayActsFilter(boolean showMultiDays)
		{
			this.showMultiDays = showMultiDays;
		}
		/**
		 * XOR on the time flag. With showMultiDays false, a timed activity gives false ^ true =
		 * true and a whole-day one gives false ^ false = false; with true the results swap.
		 */
		public boolean accept(Object o)					{ return showMultiDays ^ (((Activity)o).getDateRangeForReading().getHasTime());	}
		public String getName()							{ return "DayActsFilter"; }
	}

	/**
	 * Creates and styles every bean and panel, then assembles them. The overview calendar with its
	 * year spinner goes in the west panel. A CardLayout panel in the centre holds the day grid
	 * under "day" and the month grid under "month", the names setMode switches between. Many
	 * colours depend on DARK_MODE, so that flag must be set before the panel is constructed.
	 */
	private void initComponents()
	{
		setLayout(new BorderLayout());
		
		overviewWestHeader = new DateHeaderBean();
		overviewEastHeader = new DateHeaderBean();
		monthWestHeader = new DateHeaderBean();
		overviewNorthHeader = new DateHeaderBean();
		overviewVerticalLayout = new GridDimensionLayoutBean();
		activityDayAShape = new ActivityAShapeBean();
		activityMonthAShape = new ActivityAShapeBean();
		weekLayout = new GridDimensionLayoutBean();
		weekDateHeader = new DateHeaderBean();
		dayLayout = new GridDimensionLayoutBean();
		yearConnector = new DateGroupConnectorBean();
		dayTimeHeader = new DateHeaderBean();
		dayCategoryHeader = new WestCategoryHeaderBean();
		topDayAShape = new ActivityAShapeBean();
		westPanel = new JPanel();
		catTree = new CategoryTreeBean();
		paintPanelBean2 = new PaintPanelBean();
		dateSpinnerBean1 = new DateSpinnerBean();
		overviewDateArea = new DateAreaBean();
		southPanel = new JPanel();
		mainParentPanel = new JPanel();
		dayPanel = new JPanel();
		topDayPanel = new JPanel();
		topDayLeftPanel = new JPanel();
		yearLabel = new JLabel();
		allDayLabel = new JLabel();
		topEndSpacer = new JPanel();
		topDivider = new PaintPanelBean();
		dayDateArea = new DateAreaBean();
		monthDateArea = new DateAreaBean();

		// The north header is later attached to the day area with setNorthDateHeader; its date row
		// uses the "EEEE dd'. 'MMMM" format.
		northHeader = new DateHeaderBean();
		southHeader = new DateHeaderBean();

		northHeader.setHeaderRows(new CellDecorationRow[] {
			new CellDecorationRow(44, new DateFormatList("EEEE dd'. 'MMMM", null), new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null), new Paint[] {ServerConnection.DARK_MODE? new Color(63,63,63):new Color(153, 200, 233)}, new Paint[] {ServerConnection.DARK_MODE? new Color(178,178,178):new Color(102, 102, 102)}, new DefaultRepetition(0, 1, null, null), new Font[] {new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE)}, new Integer[] {null}, new AtFraction(0.5F), new AtFraction(0.5F))
		});
		northHeader.setBackgroundPaint(new Color(204, 204, 204));
		northHeader.setTextAntiAlias(5);
		
		southHeader.setHeaderRows(new CellDecorationRow[] {
			new CellDecorationRow(44, new DateFormatList("EEEE", null), new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null), new Paint[] {new Color(153, 200, 233)}, new Paint[] {new Color(102, 102, 102)}, new DefaultRepetition(0, 1, null, null), new Font[] {new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE)}, new Integer[] {null}, new AtFraction(0.5F), new AtFraction(0.5F))
		});
		southHeader.setBackgroundPaint(new Color(204, 204, 204));
		southHeader.setTextAntiAlias(5);
		
		// The side headers share one row style and differ in format and rotation: the overview
		// west header shows month names ("MMM"), while the overview east and month west headers
		// show week numbers ("w").
		overviewWestHeader.setHeaderRows(new CellDecorationRow[] {
			new CellDecorationRow(42, new DateFormatList("MMM", null), new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 0.6f), new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null), new Paint[] {ServerConnection.DARK_MODE? new Color(63,63,63):new Color(179, 181, 191)}, new Paint[] {ServerConnection.DARK_MODE? Color.LIGHT_GRAY:new Color(255, 255, 255)}, new DefaultRepetition(0, 1, null, null), new Font[] {new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE)}, new Integer[] {null}, new AtFraction(0.5F), new AtFraction(0.8F))
		});
		overviewWestHeader.setBackgroundPaint(new Color(160, 160, 160));
		overviewWestHeader.setGridLineExceptions(new GridLineException[] {
			new OffsetException(new GridLineRepetition(0, Integer.MAX_VALUE, null, null, 0, null, null, null))
		});
		overviewWestHeader.setLabelRotation(3);
		overviewWestHeader.setTextAntiAlias(5);
		
		overviewEastHeader.setHeaderRows(new CellDecorationRow[] {
			new CellDecorationRow(43, new DateFormatList("w", null), new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 0.6f), new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null), new Paint[] {ServerConnection.DARK_MODE? new Color(63,63,63):new Color(179, 181, 191)}, new Paint[] {ServerConnection.DARK_MODE? Color.LIGHT_GRAY:new Color(255, 255, 255)}, new DefaultRepetition(0, 1, null, null), new Font[] {new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE)}, new Integer[] {null}, new AtFraction(0.5F), new AtFraction(0.8F))
		});
		overviewEastHeader.setBackgroundPaint(new Color(160, 160, 160));
		overviewEastHeader.setGridLineExceptions(new GridLineException[] {
			new OffsetException(new GridLineRepetition(0, Integer.MAX_VALUE, null, null, 0, null, null, null))
		});
		overviewEastHeader.setLabelRotation(1);
		overviewEastHeader.setTextAntiAlias(5);
		
		monthWestHeader.setHeaderRows(new CellDecorationRow[] {
			new CellDecorationRow(43, new DateFormatList("w", null), new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null), new Paint[] {ServerConnection.DARK_MODE? new Color(63,63,63):new Color(179, 181, 191)}, new Paint[] {ServerConnection.DARK_MODE? Color.LIGHT_GRAY:new Color(255, 255, 255)}, new DefaultRepetition(0, 1, null, null), new Font[] {new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE)}, new Integer[] {null}, new AtFraction(0.5F), new AtFraction(0.8F))
		});
		monthWestHeader.setBackgroundPaint(new Color(160, 160, 160));
		monthWestHeader.setGridLineExceptions(new GridLineException[] {
			new OffsetException(new GridLineRepetition(0, Integer.MAX_VALUE, null, null, 0, null, null, null))
		});
		monthWestHeader.setLabelRotation(1);
		monthWestHeader.setTextAntiAlias(5);
		
		overviewNorthHeader.setHeaderRows(new CellDecorationRow[] {
			new CellDecorationRow(44, new DateFormatList("2E", null), new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT * 0.75f), new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null), (Paint[]) null, new Paint[] {ServerConnection.DARK_MODE? Color.white:new Color(0, 0, 0)}, new DefaultRepetition(0, 1, null, null), new Font[] {new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, (int)((float)ServerConnection.DEFAULT_FONT_SIZE * 0.75F))}, new Integer[] {null}, new AtFraction(0.5F), new AtFraction(0.90000004F))
		});
		overviewNorthHeader.setBackgroundPaint(ServerConnection.DARK_MODE? new Color(91,91,91):new Color(229, 233, 236));
		overviewNorthHeader.setExpandToCorner(3);
		overviewNorthHeader.setTextAntiAlias(5);
		
		// Overview rows are one table row high; the overview's preferred height further down is
		// eight rows.
		overviewVerticalLayout.setRowSizeNormal(new SizeSpec(new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), null, null));
		activityDayAShape.setBackground(new Color(235, 236, 240));
		// The corner radius scales with the table row height, e.g. 20 / 4 = 5 pixels.
		activityDayAShape.setCornerRadius(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 4);
		activityDayAShape.setOutlinePaint(new Color(191, 197, 204));
		activityDayAShape.setPaintContext("day");
		activityDayAShape.setRepaintPadding(new Insets(4, 4, 8, 8));
		activityDayAShape.setShadowCornerRadius(0.0);
		activityDayAShape.setShadowPaint(new Color(0, 0, 0, 213));
		activityDayAShape.setShadowPlaceRect(new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, new Insets(1, 1, 1, 1)));
		activityDayAShape.setShadowSliceSize(0);
		activityDayAShape.setTitleFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, (int) ((float)ServerConnection.DEFAULT_FONT_SIZE * 0.9f)));
		activityDayAShape.setTitlePlaceRect(new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null));
		activityDayAShape.setTitleAlignX(new AtStart(5.0F));
		activityDayAShape.setTitleAlignY(new AtStart(0.0F));
		// $vessel$ is filled from the vessel property that addPlan sets, so the title is the
		// vessel name unless showExtendedInfo blanked it.
		activityDayAShape.setTitleTemplate("$vessel$");
		activityDayAShape.setResizeHandles(0);
		
		activityMonthAShape.setBackgroundPlaceRect(new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null));
		activityMonthAShape.setCornerRadius(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 4);
		activityMonthAShape.setOutlinePaint(new Color(191, 194, 204));
		activityMonthAShape.setOutlineStrokeWidth(0.0f);
		activityMonthAShape.setPaintContext("week");
		activityMonthAShape.setResizeHandles(0);
		// The "month_" prefix gives month shapes their own override names, which
		// setCategoryOverride colours separately.
		activityMonthAShape.setShapeNamePrefix("month_");
		activityMonthAShape.setTextFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, (int)((float)ServerConnection.DEFAULT_FONT_SIZE * 0.75f)));
		// With an empty text template, month activities show only the vessel title.
		activityMonthAShape.setTextTemplate("");
		activityMonthAShape.setTitleAlignX(new AtStart(5.0f));
		activityMonthAShape.setTitleAlignY(new AtStart(0.0f));
		activityMonthAShape.setTitleFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, (int) ((float)ServerConnection.DEFAULT_FONT_SIZE * 0.75f)));
		activityMonthAShape.setTitleForeground(new Color(80, 80, 120));
		activityMonthAShape.setTitlePlaceRect(new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null));
		activityMonthAShape.setTitleTemplate("$vessel$");
		activityMonthAShape.addMouseInteractionListener(new MouseInteractionListener() {
			public void mouseInteracted(MouseInteractionEvent evt) {
				activityMonthAShapeMouseInteracted(evt);
			}
		});
		
		
		weekLayout.setRowSizeNormal(new SizeSpec(new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), null, null));
		// Two rows: month and year ("MMMM yyyy") above the weekday names ("EEEE").
		weekDateHeader.setHeaderRows(new CellDecorationRow[] {
			new CellDecorationRow(48, new DateFormatList("MMMM yyyy", null), new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null), (Paint[]) null, new Paint[] {ServerConnection.DARK_MODE? Color.LIGHT_GRAY:new Color(80, 80, 80)}, null, new Font[] {new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE)}, new Integer[] {null}, new AtFraction(0.5F), new AtFraction(0.5F)), new CellDecorationRow(44, new DateFormatList("EEEE", null), new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null), (Paint[]) null, new Paint[] {ServerConnection.DARK_MODE? Color.LIGHT_GRAY:new Color(118, 118, 118)}, new DefaultRepetition(0, 1, null, null), new Font[] {new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE)}, new Integer[] {null}, new AtFraction(0.5F), new AtFraction(0.5F))
		});
		weekDateHeader.setBackgroundPaint(ServerConnection.DARK_MODE? new Color(63,63,63):new Color(255, 255, 255));
		weekDateHeader.setTextAntiAlias(5);
		
		dayLayout.setCompressRowsFormat(1);
		dayLayout.setRowSizeNormal(new SizeSpec(new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), null, null));
		// The connector links the year spinner to the overview area, and the spinner is given the
		// connector below.
		yearConnector.setBoundaryType(41);
		yearConnector.setConnectedDateArea(overviewDateArea);
		yearConnector.setExpandCount(1);
		// Time labels use HH.mm, the same format configureComponents gives the interactor.
		dayTimeHeader.setHeaderRows(new CellDecorationRow[] {
			new CellDecorationRow(45, new DateFormatList("HH.mm", null), new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null), new Paint[] {ServerConnection.DARK_MODE? new Color(63,63,63):new Color(153, 200, 233)}, new Paint[] {ServerConnection.DARK_MODE? new Color(178,178,178):new Color(102, 102, 102)}, new DefaultRepetition(0, 1, null, null), new Font[] {new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE)}, new Integer[] {null}, new AtFraction(0.5F), new AtFraction(0.5F))
		});
		dayTimeHeader.setBackgroundPaint(ServerConnection.DARK_MODE? new Color(63,63,63):new Color(153, 200, 233));
		dayTimeHeader.setTextAntiAlias(5);
		
		dayCategoryHeader.setBackgroundPaint(new Color(255, 255, 255));
		Font headerFont = new Font(ServerConnection.DEFAULT_FONT.getFamily(),Font.PLAIN, (int) ((float)ServerConnection.DEFAULT_FONT.getSize() * 0.90f));
		// Three category header levels. The last one, for leaves, aligns its text 20 pixels from
		// the start and uses the plain default font; the two above use headerFont at 90% of the
		// default size.
		dayCategoryHeader.setHeaderLevels(new DefaultSubRowLevel[] {
			new DefaultSubRowLevel("$gridRowName$", new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), new AbsRect(new Insets(0, 0, 0, 0)), new Paint[] {ServerConnection.DARK_MODE? new Color(63,63,63):new Color(153, 200, 233)}, new Paint[] {ServerConnection.DARK_MODE? new Color(178,178,178):new Color(102, 102, 102)}, (Paint[]) null, 0, new Font[] {headerFont, headerFont, headerFont}, new Integer[] {null, new Integer(1), new Integer(1)}, new AtFraction(0.5F), new AtFraction(0.5F), 3, 2), new DefaultSubRowLevel("$gridRowName$", new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), new AbsRect(new Insets(0, 0, 0, 0)), new Paint[] {ServerConnection.DARK_MODE? new Color(63,63,63):new Color(153, 200, 233)}, new Paint[] {ServerConnection.DARK_MODE? new Color(178,178,178):new Color(102, 102, 102)}, (Paint[]) null, 999, new Font[] {headerFont, headerFont, headerFont}, new Integer[] {null, new Integer(1), new Integer(1)}, new AtFraction(0.5F), new AtFraction(0.5F), 1, 3), new DefaultSubRowLevel("$gridRowName$", new AtFixed((float)ServerConnection.DEFAULT_TABLE_ROW_HEIGHT), new AbsRect(new Insets(0, 0, 0, 0)), new Paint[] {ServerConnection.DARK_MODE? new Color(94,94,94):Color.white}, new Paint[] {ServerConnection.DARK_MODE? Color.WHITE:new Color(102, 102, 102)}, (Paint[]) null, 999, new Font[] {ServerConnection.DEFAULT_FONT}, new Integer[] {null}, new AtStart(20.0F), new AtFraction(0.5F), 1, 4)
		});
		dayCategoryHeader.setBackgroundPaint(ServerConnection.DARK_MODE? new Color(91,91,91):new Color(255, 255, 255));
		dayCategoryHeader.setCellBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, new Color(153, 153, 153)));
		dayCategoryHeader.setFolderOverlapChildren(true);
		dayCategoryHeader.setLabelCursor(new Cursor(Cursor.HAND_CURSOR));
		dayCategoryHeader.setLabelFoldOnPress(false);
		// Initial header width of ten table rows; setHeaderCategoryIDs replaces it with a width
		// measured from the longest category name.
		dayCategoryHeader.setForcedHeaderSize(new Integer(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT*10));
		
		topDayAShape.setOutlinePaint(null);
		topDayAShape.setPaintContext("top");
		topDayAShape.setResizeHandles(0);
		topDayAShape.setShadowCornerRadius(12.0);
		topDayAShape.setShadowPaint(new Color(0, 0, 0, 213));
		topDayAShape.setShadowPlaceRect(new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, new Insets(0, 1, 2, 1)));
		topDayAShape.setShapeNamePrefix("top_");
		topDayAShape.setTitleAlignX(new AtStart(2.0F));
		topDayAShape.setTitleAlignY(new AtStart(1.0F));
		topDayAShape.setTitleFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE-1));
		topDayAShape.setTitleTemplate("$vessel$");
		
		// Panel background; the constructor replaces it in dark mode.
		setBackground(ServerConnection.DARK_MODE? new Color(94,94,94):Color.white);
		westPanel.setBackground(new Color(229, 233, 236));
		westPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, new Color(170, 170, 170)));
		westPanel.setLayout(new BorderLayout());
		
		catTree.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		catTree.setShowsRootHandles(true);
		catTree.setBackgroundPaint(new Color(255, 255, 255));
		catTree.setFolderCheckVisible(false);
		catTree.setFolderCheckWidth(0);
		catTree.setFolderFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.BOLD, ServerConnection.DEFAULT_FONT_SIZE));
		catTree.setFolderForeground(new Color(80, 80, 120));
		catTree.setFolderIconTextGap((int)((float)ServerConnection.DEFAULT_FONT_HEIGHT * 0.25f));
		catTree.setFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE));
		catTree.setLeafCheckCursor(new Cursor(Cursor.HAND_CURSOR));
		catTree.setLeafCheckPlaceRect(new AbsRect(new AtStart(1.0F), new AtStart(4.0F), new AtEnd(-1.0F), new AtEnd(-4.0F), null, null, null));
		// The checkbox width is three quarters of the row height, e.g. 20 − 20 / 4 = 15.
		catTree.setLeafCheckWidth(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT - (ServerConnection.DEFAULT_TABLE_ROW_HEIGHT / 4));
		catTree.setLeafLabelCursor(new Cursor(Cursor.HAND_CURSOR));
		// Selectable leaf labels set the label-selected property that isSelected reads to
		// highlight a whole category's activities.
		catTree.setLeafLabelSelectable(true);
		catTree.setLeafRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
		catTree.setLeafSelectedFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE));
		catTree.setMinimumSize(new Dimension(190, 140));
		catTree.setOpaque(false);
		catTree.setFolderRowHeight(ServerConnection.DEFAULT_TABLE_ROW_HEIGHT);
		// Tree events go to catTreeInteractionOccured; configureComponents adds this panel as a
		// second listener.
		catTree.addInteractionListener(new InteractionListener() {
			public void interactionOccured(InteractionEvent evt) {
				catTreeInteractionOccured(evt);
			}
		});
		
		paintPanelBean2.setBackgroundPaint(ServerConnection.DARK_MODE? new Color(91,91,91):new Color(244, 248, 255));
		paintPanelBean2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(165, 165, 165)));
		paintPanelBean2.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		
		dateSpinnerBean1.setAlignment(11);
		dateSpinnerBean1.setArrowShadowColor(new Color(204, 204, 204));
		dateSpinnerBean1.setArrowSize((int) ((float)ServerConnection.DEFAULT_FONT_SIZE * 0.75f));
		// Field 1 is Calendar.YEAR, so the spinner steps by year and shows it as yyyy.
		dateSpinnerBean1.setCalendarField(1);
		dateSpinnerBean1.setDateFormatString("yyyy");
		dateSpinnerBean1.setDateGroupConnector(yearConnector);
		dateSpinnerBean1.setEditable(false);
                if(ServerConnection.DARK_MODE) {
                    dateSpinnerBean1.setBackground(new Color(91,91,91));
                    dateSpinnerBean1.setForeground(Color.white);
                }
		dateSpinnerBean1.setEditorBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
		dateSpinnerBean1.setFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE));
		paintPanelBean2.add(dateSpinnerBean1);
		
		overviewDateArea.setBackground(ServerConnection.DARK_MODE? new Color(94,94,94):new Color(235, 238, 240));
		overviewDateArea.setNorthDateHeader(overviewNorthHeader);
		overviewDateArea.setSecondaryDimensionLayout(overviewVerticalLayout);
		overviewDateArea.setWestDateHeader(overviewWestHeader);
		overviewDateArea.setEastDateHeader(overviewEastHeader);
		// The overview is used only to select dates; it holds no activities.
		overviewDateArea.setActivitiesSupported(false);
		overviewDateArea.setDateAreaInnerBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, new Color(160, 160, 160)));
		overviewDateArea.setDateAreaOuterBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, new Color(182, 197, 212)));
		overviewDateArea.setDesignTimeHelp(false);
		overviewDateArea.setDividerPaint(new Color(160, 160, 160));
		overviewDateArea.setHorizontalGridLinePaintEven(new Color(182, 197, 212));
		overviewDateArea.setHorizontalGridLinePaintOdd(new Color(182, 197, 212));
		overviewDateArea.setLabelAntiAlias(5);
		overviewDateArea.setLabelBorder(BorderFactory.createMatteBorder(1, 1, 0, 0, new Color(255, 255, 255, 100)));
		overviewDateArea.setLabelDateFormat("d");
		overviewDateArea.setLabelFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE+1));
		overviewDateArea.setLabelForeground(ServerConnection.DARK_MODE? Color.LIGHT_GRAY:new Color(51, 51, 51));
		overviewDateArea.setLabelNowBackground(ServerConnection.DARK_MODE? new Color(0,128,192):new Color(109, 138, 183));
		overviewDateArea.setLabelNowBorder(BorderFactory.createCompoundBorder(new MatteBorder(2, 0, 0, 0, new Color(0, 0, 0, 150)), new MatteBorder(1, 1, 1, 1, new Color(0, 0, 0, 50))));
		overviewDateArea.setLabelNowForeground(Color.white);
		overviewDateArea.setLabelNowShadowForeground(Color.black);
		overviewDateArea.setLabelPlaceRect(new AbsRect(new AtStart(0.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtEnd(0.0F), null, null, null));
		overviewDateArea.setLabelShadowForeground(Color.white);
		overviewDateArea.setLayerForGridLines(85);
		overviewDateArea.setOpaque(false);
		overviewDateArea.setSelectionBoundaryType(42);
		overviewDateArea.setSelectionMousePressedPaint(new Color(208, 217, 227, 195));
		overviewDateArea.setSelectionPaint(ServerConnection.DARK_MODE? new Color(91,91,91).darker():new Color(208, 217, 227, 195));
		overviewDateArea.setSelectionType(1);
		overviewDateArea.setVerticalGridLinePaintEven(new Color(182, 197, 212));
		overviewDateArea.setVerticalGridLinePaintOdd(new Color(182, 197, 212));
		overviewDateArea.setVerticalGridLineShowLast(true);
		// Selection changes in the overview are passed on to the current area by
		// overviewDateAreaDateRangeChanged.
		overviewDateArea.addDateChangeListener(new DateChangeListener() {
			public void dateRangeChanged(DateChangeEvent evt) {
				overviewDateAreaDateRangeChanged(evt);
			}
		});
		overviewDateArea.setFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, (int) ((float)ServerConnection.DEFAULT_FONT_SIZE * 0.75f)));
		
		// Overview width and height are both eight table rows, e.g. 160 × 160 for a row height of
		// 20. Its container adds one more row, 180 in total, for the year spinner on top.
		int h = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT*8;
		int w = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT*8;
		
		JPanel panel = new JPanel();
		panel.setPreferredSize(new Dimension(w, h+ServerConnection.DEFAULT_TABLE_ROW_HEIGHT));
		// The overview's own preferred width is a fixed 80, but as the container's BorderLayout
		// centre it is stretched to the container's width.
		overviewDateArea.setPreferredSize(new Dimension(80, h));
		
		panel.setLayout(new BorderLayout());
		panel.add(paintPanelBean2, BorderLayout.NORTH);
		panel.add(overviewDateArea, BorderLayout.CENTER);

		westPanel.add(panel, BorderLayout.CENTER);
		
		add(westPanel, BorderLayout.WEST);
		
		southPanel.setBackground(ServerConnection.DARK_MODE? new Color(94,94,94):Color.white);
		southPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		
		add(southPanel, BorderLayout.SOUTH);
		
		mainParentPanel.setBackground(ServerConnection.DARK_MODE? new Color(94,94,94):Color.white);
		// CardLayout shows one of the two main areas at a time; setMode switches cards by the
		// names used below.
		mainParentPanel.setLayout(new CardLayout());
		dayPanel.setLayout(new BorderLayout());
		
		dayPanel.setOpaque(true);
		dayPanel.setBackground(ServerConnection.DARK_MODE? new Color(94,94,94):Color.white);
		
		topDayPanel.setLayout(new BorderLayout());
		topDayLeftPanel.setBackground(ServerConnection.DARK_MODE? new Color(94,94,94):Color.white);
		topDayLeftPanel.setPreferredSize(new Dimension(46, ServerConnection.DEFAULT_TABLE_ROW_HEIGHT));
		topDayLeftPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 7));
		yearLabel.setFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, (int) ((float)ServerConnection.DEFAULT_FONT_SIZE * 0.75f)));
		yearLabel.setHorizontalAlignment(SwingConstants.CENTER);
		yearLabel.setText(String.valueOf(new GregorianCalendar().get(GregorianCalendar.YEAR)));
		topDayLeftPanel.add(yearLabel);
		allDayLabel.setFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, (int) ((float)ServerConnection.DEFAULT_FONT_SIZE * 0.75f)));
		allDayLabel.setForeground(new Color(161, 161, 161));
		allDayLabel.setHorizontalAlignment(SwingConstants.CENTER);
		allDayLabel.setText("all-day");
		topDayLeftPanel.add(allDayLabel);
		// The north header labels the day area's columns.
		dayDateArea.setNorthDateHeader(northHeader);
		topEndSpacer.setBackground(ServerConnection.DARK_MODE? new Color(94,94,94):Color.white);
		topEndSpacer.setPreferredSize(new Dimension(13, ServerConnection.DEFAULT_TABLE_ROW_HEIGHT));
		
		topDivider.setBackgroundPaint(new Color(242, 242, 242));
                if(ServerConnection.DARK_MODE) topDivider.setBackgroundPaint(new Color(63,63,63));
		
		topDivider.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(200, 200, 200)));
		topDivider.setMinimumSize(new Dimension(100, 4));
		topDivider.setPreferredSize(new Dimension(100, 4));
		topDivider.setLayout(new FlowLayout(FlowLayout.LEFT, 50, 0));
		
		dayPanel.add(topDayPanel, BorderLayout.NORTH);
		dayDateArea.setActivityPaintContext("day");
		// setMode, which the constructor calls right after this method, replaces the cell type,
		// cell count and wrap boundary set here. The visible range string is replaced when the
		// overview's selection change reaches the day area.
		dayDateArea.setPrimaryDimension(0);
		dayDateArea.setPrimaryDimensionCellType(45);
		dayDateArea.setPrimaryDimensionCellTypeCount(30);
		dayDateArea.setPrimaryDimensionLayout(dayLayout);
		dayDateArea.setVisibleDateRangeString("20070916T000000000-20070920T235959999");
		dayDateArea.setSouthDateHeader(dayTimeHeader);
		dayDateArea.setWrapBoundary(new Integer(43));
		dayDateArea.setCategoryShowRoot(false);
		dayDateArea.setDesignTimeHelp(false);
		dayDateArea.setHorizontalGridLinePaintEven(ServerConnection.DARK_MODE? new Color(94,94,94):new Color(204, 204, 204));
		dayDateArea.setHorizontalGridLinePaintOdd(ServerConnection.DARK_MODE? new Color(94,94,94):new Color(204, 204, 204));
		dayDateArea.setHorizontalGridLineShowFirst(false);
		dayDateArea.setHorizontalGridLineShowLast(false);
		dayDateArea.setMouseOverActivitiesOntop(true);
		dayDateArea.setSelectedActivitiesOntop(true);
		dayDateArea.setSelectionBoundaryType(45);
		dayDateArea.setSelectionType(1);
		dayDateArea.setShowNoFitIcon(true);
		dayDateArea.setVerticalGridLinePaintEven(ServerConnection.DARK_MODE? new Color(94,94,94):new Color(204, 204, 204));
		dayDateArea.setVerticalGridLinePaintOdd(ServerConnection.DARK_MODE? new Color(94,94,94):new Color(204, 204, 204));
		dayDateArea.setVerticalGridLineShowFirst(false);
		
		// verticalLayout is created here, before it is attached to the day area and before
		// updateDayActivityBeanWithHeight reads it at the end; calling that method earlier would
		// dereference null.
		verticalLayout = new GridDimensionLayoutBean();
		
		dayDateArea.setOpaque(false);
		dayDateArea.setNoExpandedFolderGridLine(true);
		dayDateArea.setSecondaryDimensionLayout(verticalLayout);
		dayDateArea.setFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, (int) ((float)ServerConnection.DEFAULT_FONT_SIZE * 0.75f)));
		dayDateArea.setBackgroundPaint(ServerConnection.DARK_MODE? new Color(91,91,91):Color.WHITE);
                dayDateArea.setBackground(ServerConnection.DARK_MODE? new Color(91,91,91):Color.WHITE);
		dayDateArea.setBackgroundPaintViewport(true);
		dayPanel.add(dayDateArea, BorderLayout.CENTER);
		
		mainParentPanel.add(dayPanel, "day");
		
		// The start offset passed to the month layout is the font height plus 10%, e.g. 20 + 2 =
		// 22 pixels, and a size of three quarters of that, 16.5, is also passed.
		monthDateArea.setActivityLayouts(new ActivityLayout[] {
		  	new TimeBoundsLayout(
		        new AtFixed(1.0F), new AtStart(0.0F), new AtEnd(0.0F), new AtStart(ServerConnection.DEFAULT_FONT_HEIGHT+(ServerConnection.DEFAULT_FONT_HEIGHT*0.1f)), new AtEnd(0.0F), 0, new AtFixed(12.0F), new AtFixed((ServerConnection.DEFAULT_FONT_HEIGHT+(ServerConnection.DEFAULT_FONT_HEIGHT*0.1f)) * 0.75f), null, new String[] {"TimeBounds"}, new BoundaryRounder(44, true, true, false, null, null, new Integer(0))
		   	)
		});
		monthDateArea.setActivityPaintContext("week");
		monthDateArea.setNorthDateHeader(weekDateHeader);
		monthDateArea.setWestDateHeader(monthWestHeader);
		monthDateArea.setSecondaryDimensionLayout(weekLayout);
		monthDateArea.setDesignTimeHelp(false);
		monthDateArea.setDividerPaint(new Color(161, 165, 180));
		monthDateArea.setHorizontalGridLinePaintEven(new Color(204, 204, 204));
		monthDateArea.setHorizontalGridLinePaintOdd(new Color(204, 204, 204));
		monthDateArea.setHorizontalGridLineShowFirst(true);
		monthDateArea.setLabelAlignX(new AtFraction(1.0F));
		monthDateArea.setLabelAlignY(new AtStart(0.0F));
		monthDateArea.setLabelAntiAlias(5);
		monthDateArea.setLabelDateFormat("d");
		monthDateArea.setLabelFirstDateFormat("d");
		monthDateArea.setLabelFont(new Font(ServerConnection.DEFAULT_FONT.getFamily(), Font.PLAIN, ServerConnection.DEFAULT_FONT_SIZE));
		monthDateArea.setLabelForeground(ServerConnection.DARK_MODE? Color.LIGHT_GRAY:new Color(48, 48, 48));
		monthDateArea.setLabelPlaceRect(new AbsRect(new AtStart(0.0F), new AtStart(2.0F), new AtEnd(-3.0F), new AtStart(15.0F), null, null, null));
		monthDateArea.setLayoutOptimizeBoundary(new Integer(43));
		monthDateArea.setSelectionMousePressedPaint(new Color(251, 248, 244));
		monthDateArea.setSelectionType(1);
		monthDateArea.setMouseOverActivitiesOntop(true);
		monthDateArea.setVerticalGridLinePaintEven(new Color(204, 204, 204));
		monthDateArea.setVerticalGridLinePaintOdd(new Color(204, 204, 204));
		monthDateArea.addDateChangeListener(new DateChangeListener() {
			public void dateRangeChanged(DateChangeEvent evt) {
				monthDateAreaDateRangeChanged(evt);
			}
		});
		
		monthDateArea.setBackgroundPaint(ServerConnection.DARK_MODE? new Color(91,91,91):Color.WHITE);
                monthDateArea.setBackground(ServerConnection.DARK_MODE? new Color(91,91,91):Color.WHITE);
		monthDateArea.setBackgroundPaintViewport(true);
		mainParentPanel.add(monthDateArea, "month");
		
		add(mainParentPanel, BorderLayout.CENTER);
                
                // Sets the initial day layout heights; setHeaderCategoryIDs repeats this whenever
                // categories or columns change.
                updateDayActivityBeanWithHeight();
                // Each shape bean gets its own recurrence icon. The icon is named recur_circle,
                // the name the visibility override in configureSelectedActivityChanges is
                // registered under for the default prefix.
                activityMonthAShape.addSubShape(createRecurrenceShape());
                activityDayAShape.addSubShape(createRecurrenceShape());
	}

    private static AShape createEndTimeShape()
    {
    	// End time
    	PlaceRect r = new AbsRect(AtStart.START0, AtStart.START0, AtEnd.END1, AtEnd.END1);
    	Font f = new Font("sansserif", Font.PLAIN, 9);
    	TextAShape endTime = new TextAShape("end_time", "$endTimeExcl$", r, 1, f, Color.WHITE, new AtEnd(-2), new AtEnd(0), 5);

    	return endTime;
    }
    
    /**
     * Builds a small circle with two triangular arrowheads near the top right of the activity. The
     * circle spans from 13 to 4 pixels before the end horizontally and from 2 to 11 pixels after
     * the start vertically, a 9 × 9 box.
     */
    private static AShape createRecurrenceShape()
    {
    	// Recurrence clockwise arrow
    	PlaceRect r = new AbsRect(new AtEnd(-13), new AtStart(2), new AtEnd(-4), new AtStart(11));
    
    	DrawAShape circle = new DrawAShape("recur_circle", new Ellipse2D.Float(0, 0, 1, 1), r, Color.DARK_GRAY, new BasicStroke(1), 3);

		// Both triangles are drawn in the same 200 × 141 unit space, one pointing up and one
		// pointing down; the fractional rects below place them relative to the circle's box.
		Polygon polyUp = new Polygon();
		polyUp.addPoint(0, 0);
		polyUp.addPoint(100, -141);
		polyUp.addPoint(200, 0);	
		
		// The up arrow spans −20% to 45% of the circle's width and the down arrow 55% to 120%, so
		// each sticks out past the circle on its own side.
		r = new AbsRect(new AtFraction(-0.2F), new AtFraction(0.2F), new AtFraction(0.45F), new AtFraction(0.70F));
		FillAShape arrowUp = new FillAShape("recur_arr_up", polyUp, r, Color.DARK_GRAY, 3);

		Polygon polyDown = new Polygon();
		polyDown.addPoint(0, -141);
		polyDown.addPoint(100, 0);
		polyDown.addPoint(200, -141);	
		
		r = new AbsRect(new AtFraction(0.55F), new AtFraction(0.30F), new AtFraction(1.20F), new AtFraction(0.80F));
		FillAShape arrowDown = new FillAShape("recur_arr_down", polyDown, r, Color.DARK_GRAY, 3);

		// As sub shapes of the circle, the arrows are placed relative to the circle's box.
		circle.addSubShape(arrowUp);
		circle.addSubShape(arrowDown);

		return circle;
    }
	
        private Color getGroupColor(String group) {
            System.out.println("Trying to get color for group " + group);
            if (PortPlannerFrame.getInstance().getColorMap().containsKey(group)) {
                System.out.println("Found color");
                return PortPlannerFrame.getInstance().getColorMap().get(group);
            } else {
                return new Color(153,200,233);
            }
        }
        
	/**
	 * Each of the three mode buttons passes its own range type to setMode; only the month button
	 * shows the month card.
	 */
	public void weekButtonActionPerformed(ActionEvent evt)
	{
		setMode(43, false);
	}

	public void monthButtonActionPerformed(ActionEvent evt)
	{
		setMode(42, true);
	}

	public void dayButtonActionPerformed(ActionEvent evt)
	{
		setMode(44, false);
	}

	private void monthDateAreaDateRangeChanged(DateChangeEvent evt)
	{
	}

	/**
	 * Checking or unchecking a category rebuilds the current area's activity views, so
	 * CatCheckedFilter is applied again. Then the header width and row heights are recomputed from
	 * the new set of checked leaves. Other tree commands only refresh the header and the heights.
	 */
	private void catTreeInteractionOccured(InteractionEvent evt)
	{
		if( "checkClicked".equals(evt.getCommand().getValue()) )
		{
			currentDateArea.getDateArea().recreateActivityViews();
		}
		
		setHeaderCategoryIDs();
	}

        public void setWestPanelVisible(boolean visible) {
            westPanel.setVisible(visible);
        }
        
	/**
	 * Reconfigures the day area's grid for the given range type, chooses which card to show, and
	 * resizes the overview selection to one unit of that type. currentDateArea is updated before
	 * the selection changes because the overview's change listener copies the new range into
	 * currentDateArea.
	 */
	public void setMode(int rangeType, boolean showMonth)
	{
            // For 44 the day area uses sixty cells and the time header below; any other range type
            // uses twenty-four cells and no south header.
            if(rangeType==44)
            {
                showCategories = true;
                dayDateArea.setSelectionBoundaryType(46);
                dayDateArea.setPrimaryDimensionCellType(46);
                dayDateArea.setWrapBoundary(new Integer(44));
                dayDateArea.setPrimaryDimensionCellTypeCount(60);
                dayDateArea.setSouthDateHeader(dayTimeHeader);
            }
            else
            {
                showCategories = false;
                dayDateArea.setSelectionBoundaryType(45);
                dayDateArea.setPrimaryDimensionCellType(45);
                dayDateArea.setWrapBoundary(new Integer(43));
                dayDateArea.setPrimaryDimensionCellTypeCount(24);
                dayDateArea.setSouthDateHeader(null);
            }
            
            // Once the plan frame is initialised, categories are shown for every range type.
            if(PortPlannerFrame.isInitialized) showCategories = true;

            // Applies showCategories to the header and revalidates the area that is current before
            // the card switch below.
            separatedButtonActionPerformed(null);
		
		currentDateArea = showMonth? monthDateArea: dayDateArea;
		
		CardLayout cl = (CardLayout)mainParentPanel.getLayout();
		cl.show(mainParentPanel, showMonth? "month": "day");

		overviewDateArea.setSelectionBoundaryType(rangeType);
		// Resize the overview selection to one unit of the new range type
		MutableDateRange curRange = overviewDateArea.getDateArea().getSelectedRange().getDateRangeClone();
		curRange.setSize(rangeType, 1, 1000);

		// The selection is set only after currentDateArea has been switched, so the overview's
		// change listener updates the newly shown area.
		overviewDateArea.getDateArea().setSelectedRange(curRange);
	}
	
	private void activityMonthAShapeMouseInteracted(MouseInteractionEvent evt)
	{
	}

	/**
	 * Only change events of type 2 are passed on. The new range becomes the visible range of
	 * whichever area is current, and that area is then revalidated.
	 */
	private void overviewDateAreaDateRangeChanged(DateChangeEvent evt)
	{
		if( evt.getType() == 2 )
		{
			currentDateArea.getDateArea().setVisibleDateRange(evt.getNewRange());
			currentDateArea.revalidate();
		}
	}
	
	/**
	 * Sizes a default DateRange to one unit of the overview's current boundary type and selects
	 * it, leaving the overview's change listener to move the current area.
	 */
	public void todayButtonActionPerformed(ActionEvent evt)
	{
		DateRange todayRange = new DateRange();
		int bType = overviewDateArea.getSelectionBoundaryType();
		todayRange.setSize(bType, 1, 1000);
		
		overviewDateArea.getDateArea().setSelectedRange(todayRange);
	}

        /**
         * Whether the day area shows the category header; setMode sets it, and
         * separatedButtonActionPerformed and setHeaderCategoryIDs read it.
         */
        boolean showCategories = false;
	/**
	 * Attaches or removes the category header according to showCategories, then recomputes widths
	 * and heights. The event is not used, so setMode passes null.
	 */
	public void separatedButtonActionPerformed(ActionEvent evt)
	{
            if(showCategories) 		dayDateArea.setCategoryHeader(dayCategoryHeader);
            else				dayDateArea.setCategoryHeader(null);
		
            setHeaderCategoryIDs();
            currentDateArea.revalidate();
	}
	
   /**
    * Beans and panels created in initComponents; all of them are non-null once the constructor has
    * called it.
    */
   private ActivityAShapeBean activityDayAShape;
   private GridDimensionLayoutBean verticalLayout;
   private ActivityAShapeBean activityMonthAShape;
   private JLabel allDayLabel;
   private DateSpinnerBean dateSpinnerBean1;
   private WestCategoryHeaderBean dayCategoryHeader;
   private DateAreaBean dayDateArea;
   private GridDimensionLayoutBean dayLayout;
   private JPanel dayPanel;
   private DateHeaderBean dayTimeHeader;
   private JPanel mainParentPanel;
   private DateAreaBean monthDateArea;
   private DateAreaBean overviewDateArea;
   private DateHeaderBean overviewNorthHeader;
   private DateHeaderBean overviewEastHeader;
   private DateHeaderBean monthWestHeader;
   private GridDimensionLayoutBean overviewVerticalLayout;
   private DateHeaderBean overviewWestHeader;
   private PaintPanelBean paintPanelBean2;
   private JPanel southPanel;
   private ActivityAShapeBean topDayAShape;
   private JPanel topDayLeftPanel;
   private JPanel topDayPanel;
   private PaintPanelBean topDivider;
   private JPanel topEndSpacer;
   private DateHeaderBean weekDateHeader;
   private GridDimensionLayoutBean weekLayout;
   private JPanel westPanel;
   private DateGroupConnectorBean yearConnector;
   private JLabel yearLabel;   

	/**
	 * Both are built in initComponents; northHeader becomes the day area's north header.
	 */
	private DateHeaderBean northHeader;
	private DateHeaderBean southHeader;
   
}
