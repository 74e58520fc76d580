// Stand-in for MiG Calendar: the date grid of a date area, with its activities as labelled boxes.
package com.miginfocom.calendar.datearea;

import com.miginfocom.ashape.interaction.InteractionEvent;
import com.miginfocom.ashape.interaction.InteractionListener;
import com.miginfocom.beans.ActivityAShapeBean;
import com.miginfocom.beans.GridDimensionLayoutBean;
import com.miginfocom.calendar.activity.Activity;
import com.miginfocom.calendar.activity.ActivityDepository;
import com.miginfocom.calendar.activity.ActivityList;
import com.miginfocom.calendar.activity.view.ActivityView;
import com.miginfocom.calendar.category.Category;
import com.miginfocom.calendar.category.CategoryDepository;
import com.miginfocom.calendar.decorators.GridCellRangeDecorator;
import com.miginfocom.calendar.layout.ActivityLayout;
import com.miginfocom.calendar.layout.TimeBoundsLayout;
import com.miginfocom.util.dates.BoundaryRounder;
import com.miginfocom.util.dates.DateChangeEvent;
import com.miginfocom.util.dates.DateChangeListener;
import com.miginfocom.util.dates.DateFormatList;
import com.miginfocom.util.dates.DateRange;
import com.miginfocom.util.dates.DateRangeI;
import com.miginfocom.util.dates.ImmutableDateRange;
import com.miginfocom.util.dates.MutableDateRange;
import com.miginfocom.util.filter.Filter;
import com.miginfocom.util.gfx.geometry.PlaceRect;
import com.miginfocom.util.gfx.geometry.SizeSpec;
import com.miginfocom.util.gfx.geometry.numbers.AtEnd;
import com.miginfocom.util.gfx.geometry.numbers.AtFraction;
import com.miginfocom.util.gfx.geometry.numbers.AtNumber;
import com.miginfocom.util.gfx.geometry.numbers.AtStart;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * The visible range is split into rows at each wrap boundary and each row into cells of the
 * primary cell type; time runs left to right along a row. With category rows, each row is split
 * again into one sub row per leaf category, and an activity is drawn in the sub rows of its
 * categories. Clicks select cells or activities, and dragging an activity moves it, or resizes
 * it when the drag starts at one of its ends.
 */
public class DefaultDateArea extends JComponent
{
	/** One row of the grid: a span of time, its cell boundaries and, with category rows, its category. */
	public static class GridRow
	{
		public final long start, end;
		public final long[] cells;
		public final Category category;
		public int y, height;

		GridRow(long start, long end, long[] cells, Category category)
		{
			this.start = start;
			this.end = end;
			this.cells = cells;
			this.category = category;
		}
	}

	private static final int MAX_ROWS = 1000, MAX_CELLS = 1000, EDGE = 4;
	private static final AtNumber CENTRE = new AtFraction(0.5f);
	private static final int MOVE = 0, RESIZE_START = 1, RESIZE_END = 2;

	private MutableDateRange visibleRange;
	private MutableDateRange selectedRange;
	private int cellType = DateRangeI.RANGE_TYPE_DAY, cellCount = 1, selectionBoundaryType = DateRangeI.RANGE_TYPE_DAY, selectionType = 1;
	private Integer wrapBoundary = DateRangeI.RANGE_TYPE_WEEK;
	private boolean categoryRows, categoryShowRoot = true, activitiesSupported = true;
	private Object[] categoryRootIDs;
	private GridDimensionLayoutBean secondaryLayout;
	private ActivityLayout[] activityLayouts;
	private String activityPaintContext;
	private Filter activityViewFilter;
	private int dragStartDistance = 3, activityLayoutDelay;
	private Paint backgroundPaint, selectionPaint = new Color(80, 130, 220, 60);
	private Paint horizontalGridLinePaintEven = Color.LIGHT_GRAY, horizontalGridLinePaintOdd = Color.LIGHT_GRAY;
	private Paint verticalGridLinePaintEven = Color.LIGHT_GRAY, verticalGridLinePaintOdd = Color.LIGHT_GRAY;
	private DateFormatList labelDateFormat;
	private Font labelFont;
	private Paint labelForeground = Color.DARK_GRAY, labelNowBackground, labelNowForeground;
	private AtNumber labelAlignX, labelAlignY;
	private PlaceRect labelPlaceRect;
	private final List<GridCellRangeDecorator> decorators = new ArrayList<>();

	private final List<DateChangeListener> dateChangeListeners = new CopyOnWriteArrayList<>();
	private final List<InteractionListener> interactionListeners = new CopyOnWriteArrayList<>();
	private final List<ActivityDragResizeListener> dragResizeListeners = new CopyOnWriteArrayList<>();
	private final List<ActivityMoveListener> moveListeners = new CopyOnWriteArrayList<>();

	private List<GridRow> rows = new ArrayList<>();
	private List<ActivityView> views = new ArrayList<>();
	private int preferredGridHeight = -1;

	// The press that may become a drag
	private Point pressPoint;
	private ActivityView pressedView;
	private ImmutableDateRange pressedRange;
	private int dragMode;
	private boolean dragging;

	public DefaultDateArea()
	{
		long now = System.currentTimeMillis();
		visibleRange = new DateRange(DateRangeI.roundDown(now, DateRangeI.RANGE_TYPE_WEEK, null, null), DateRangeI.RANGE_TYPE_WEEK, 1, null, null);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e)		{ pressed(e); }
			public void mouseDragged(MouseEvent e)		{ dragged(e); }
			public void mouseReleased(MouseEvent e)		{ released(e); }
			public void mouseClicked(MouseEvent e)		{ clicked(e); }
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		ActivityDepository.getInstance().addChangeListener(this::recreateActivityViews);
	}

	// ---- Settings, mostly forwarded from DateAreaBean -------------------------------------

	public void setPrimaryDimensionCellType(int type)			{ cellType = type; changed(); }
	public void setPrimaryDimensionCellTypeCount(int count)		{ cellCount = Math.max(1, count); changed(); }
	public void setWrapBoundary(Integer type)					{ wrapBoundary = type; changed(); }
	public void setCategoryRows(boolean on)						{ categoryRows = on; changed(); }
	public void setCategoryRootIDs(Object[] ids)				{ categoryRootIDs = ids; changed(); }
	public void setCategoryShowRoot(boolean show)				{ categoryShowRoot = show; changed(); }
	public void setSecondaryDimensionLayout(GridDimensionLayoutBean layout)	{ secondaryLayout = layout; changed(); }
	public void setActivitiesSupported(boolean b)				{ activitiesSupported = b; changed(); }
	public void setActivityLayouts(ActivityLayout[] layouts)	{ activityLayouts = layouts; changed(); }
	public void setActivityPaintContext(String context)			{ activityPaintContext = context; repaint(); }
	public void setActivityViewFilter(Filter filter)			{ activityViewFilter = filter; repaint(); }
	/** Views are laid out at once whatever the delay; the value is kept. */
	public void setActivityLayoutDelay(int millis)				{ activityLayoutDelay = millis; }
	public void setDragStartDistance(int pixels)				{ dragStartDistance = pixels; }
	public void setSelectionBoundaryType(int type)				{ selectionBoundaryType = type; }
	public int getSelectionBoundaryType()						{ return selectionBoundaryType; }
	/** 0 turns selecting cells off. */
	public void setSelectionType(int type)						{ selectionType = type; }
	public void setSelectionPaint(Paint p)						{ selectionPaint = p; repaint(); }
	public void setBackgroundPaint(Paint p)						{ backgroundPaint = p; repaint(); }
	public void setHorizontalGridLinePaintEven(Paint p)			{ horizontalGridLinePaintEven = p; repaint(); }
	public void setHorizontalGridLinePaintOdd(Paint p)			{ horizontalGridLinePaintOdd = p; repaint(); }
	public void setVerticalGridLinePaintEven(Paint p)			{ verticalGridLinePaintEven = p; repaint(); }
	public void setVerticalGridLinePaintOdd(Paint p)			{ verticalGridLinePaintOdd = p; repaint(); }
	/** The label drawn in every cell, or none for null. */
	public void setLabelDateFormat(String pattern)				{ labelDateFormat = pattern != null ? new DateFormatList(pattern, null) : null; repaint(); }
	public void setLabelFont(Font font)				{ labelFont = font; repaint(); }
	public void setLabelForeground(Paint p)						{ labelForeground = p; repaint(); }
	public void setLabelNowBackground(Paint p)					{ labelNowBackground = p; repaint(); }
	public void setLabelNowForeground(Paint p)					{ labelNowForeground = p; repaint(); }
	public void setLabelAlignX(AtNumber align)					{ labelAlignX = align; repaint(); }
	public void setLabelAlignY(AtNumber align)					{ labelAlignY = align; repaint(); }
	public void setLabelPlaceRect(PlaceRect r)					{ labelPlaceRect = r; repaint(); }

	public void addDecorator(GridCellRangeDecorator decorator)
	{
		decorators.add(decorator);
		decorators.sort(Comparator.comparingInt(GridCellRangeDecorator::getLayer));
		repaint();
	}

	public void addDateChangeListener(DateChangeListener l)					{ dateChangeListeners.add(l); }
	public void addInteractionListener(InteractionListener l)				{ interactionListeners.add(l); }
	public void addActivityDragResizeListener(ActivityDragResizeListener l)	{ dragResizeListeners.add(l); }
	public void addActivityMoveListener(ActivityMoveListener l)				{ moveListeners.add(l); }

	private void changed()
	{
		preferredGridHeight = -1;
		revalidate();
		repaint();
	}

	/** Lays the activities out again, so that the filter is applied anew. */
	public void recreateActivityViews()
	{
		if (SwingUtilities.isEventDispatchThread())
			changed();
		else
			SwingUtilities.invokeLater(this::changed);
	}

	// ---- Ranges -------------------------------------------------------------------------------

	public DateRangeI getVisibleDateRange()
	{
		return visibleRange;
	}

	public void setVisibleDateRange(DateRangeI range)
	{
		visibleRange = range.getDateRangeClone();
		changed();
		fireDateChange(DateChangeEvent.VISIBLE_RANGE_CHANGED, visibleRange);
	}

	/** The selected cells, or null when none are selected. */
	public DateRangeI getSelectedRange()
	{
		return selectedRange;
	}

	public void setSelectedRange(DateRangeI range)
	{
		selectedRange = range != null ? range.getDateRangeClone() : null;
		repaint();
		fireDateChange(DateChangeEvent.SELECTED_RANGE_CHANGED, selectedRange);
	}

	private void fireDateChange(int type, DateRangeI range)
	{
		DateChangeEvent e = new DateChangeEvent(this, type, range);
		for (DateChangeListener l : dateChangeListeners)
			l.dateRangeChanged(e);
	}

	/** The range of the cell at the point; the flags are accepted as the callers give them. */
	public MutableDateRange getDateRangeForPoint(Point p, boolean first, boolean second, boolean third)
	{
		GridRow row = rowAt(p.y);
		if (row == null)
			return null;
		int i = cellIndexAt(row, p.x);
		return new MutableDateRange(row.cells[i], row.cells[i + 1], visibleRange.getTimeZone(), visibleRange.getLocale());
	}

	// ---- Grid geometry ------------------------------------------------------------------------

	/** The rows for the current visible range and size, top to bottom. */
	public List<GridRow> getGridRows()
	{
		layoutGrid();
		return rows;
	}

	private TimeZone tz()		{ return visibleRange.getTimeZone(); }
	private Locale locale()		{ return visibleRange.getLocale(); }

	private void layoutGrid()
	{
		int wrap = wrapBoundary != null ? wrapBoundary : 0;
		boolean wraps = DateRangeI.isRangeType(wrap);
		long start = visibleRange.getStartMillis(), end = Math.max(visibleRange.getEndMillis(), start + 1);
		if (wraps) {
			start = DateRangeI.roundDown(start, wrap, tz(), locale());
			end = DateRangeI.add(DateRangeI.roundDown(end - 1, wrap, tz(), locale()), wrap, 1, tz(), locale());
		}
		List<Category> categories = categoryRows ? leafCategories() : null;
		List<GridRow> newRows = new ArrayList<>();
		for (long rowStart = start; rowStart < end && newRows.size() < MAX_ROWS; ) {
			long rowEnd = wraps ? DateRangeI.add(rowStart, wrap, 1, tz(), locale()) : end;
			long[] cells = cells(rowStart, rowEnd);
			if (categories == null) {
				newRows.add(new GridRow(rowStart, rowEnd, cells, null));
			} else {
				for (Category c : categories)
					newRows.add(new GridRow(rowStart, rowEnd, cells, c));
			}
			rowStart = rowEnd;
		}
		int total = 0;
		for (GridRow r : newRows) {
			r.height = rowSize(r);
			total += r.height;
		}
		preferredGridHeight = total;
		Insets in = getInsets();
		int available = getHeight() - in.top - in.bottom;
		if (available > total && (secondaryLayout == null || secondaryLayout.isExpandRowsToFit()) && !newRows.isEmpty()) {
			int extra = available - total, given = 0;
			for (int i = 0; i < newRows.size(); i++) {
				GridRow r = newRows.get(i);
				int share = total > 0 ? (int) ((long) extra * r.height / total) : extra / newRows.size();
				if (i == newRows.size() - 1)
					share = extra - given;
				r.height += share;
				given += share;
			}
		}
		int y = in.top;
		for (GridRow r : newRows) {
			r.y = y;
			y += r.height;
		}
		rows = newRows;
	}

	private long[] cells(long rowStart, long rowEnd)
	{
		List<Long> list = new ArrayList<>();
		long t = rowStart;
		while (t < rowEnd && list.size() < MAX_CELLS) {
			list.add(t);
			t = DateRangeI.isRangeType(cellType) ? DateRangeI.add(t, cellType, cellCount, tz(), locale()) : rowEnd;
		}
		list.add(rowEnd);
		long[] cells = new long[list.size()];
		for (int i = 0; i < cells.length; i++)
			cells[i] = Math.min(list.get(i), rowEnd);
		return cells;
	}

	private int rowSize(GridRow r)
	{
		int fallback = 3 * getFontMetrics(getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12)).getHeight();
		if (secondaryLayout == null)
			return fallback;
		SizeSpec spec = r.category != null && secondaryLayout.getSubRowSizeLeaf() != null ? secondaryLayout.getSubRowSizeLeaf() : secondaryLayout.getRowSizeNormal();
		return spec != null ? spec.getPreferred(fallback) : fallback;
	}

	/** The leaf categories under the root ids (or all roots), depth first. */
	private List<Category> leafCategories()
	{
		List<Category> roots = new ArrayList<>();
		if (categoryRootIDs != null) {
			for (Object id : categoryRootIDs) {
				Category c = CategoryDepository.getCategory(id);
				if (c != null)
					roots.add(c);
			}
		} else {
			roots = CategoryDepository.getRoots();
		}
		List<Category> leaves = new ArrayList<>();
		for (Category root : roots)
			addLeaves(root, leaves, 0);
		return leaves;
	}

	private void addLeaves(Category c, List<Category> leaves, int depth)
	{
		List<Category> children = CategoryDepository.getChildren(c.getId());
		if (children.isEmpty()) {
			if (depth > 0 || categoryShowRoot)
				leaves.add(c);
		} else if (depth < 50) {
			for (Category child : children)
				addLeaves(child, leaves, depth + 1);
		}
	}

	private float cellWidth(GridRow row)
	{
		Insets in = getInsets();
		return (getWidth() - in.left - in.right) / (float) (row.cells.length - 1);
	}

	/** The x of the instant in the row, clamped to the row. */
	public int getX(GridRow row, long millis)
	{
		int i = Arrays.binarySearch(row.cells, millis);
		float fraction = 0;
		if (i < 0) {
			i = -i - 2;
			if (i < 0)
				return getInsets().left;
			if (i >= row.cells.length - 1)
				i = row.cells.length - 1;
			else
				fraction = (millis - row.cells[i]) / (float) (row.cells[i + 1] - row.cells[i]);
		}
		return getInsets().left + Math.round((i + fraction) * cellWidth(row));
	}

	private int cellIndexAt(GridRow row, int x)
	{
		int i = (int) ((x - getInsets().left) / cellWidth(row));
		return Math.max(0, Math.min(row.cells.length - 2, i));
	}

	/** The instant at the point, or at the nearest row when the point is outside the grid. */
	private long millisAt(Point p)
	{
		GridRow row = rowAt(p.y);
		if (row == null)
			return visibleRange.getStartMillis();
		int i = cellIndexAt(row, p.x);
		float w = cellWidth(row);
		float fraction = Math.max(0, Math.min(1, (p.x - getInsets().left - i * w) / w));
		return row.cells[i] + (long) (fraction * (row.cells[i + 1] - row.cells[i]));
	}

	private GridRow rowAt(int y)
	{
		if (rows.isEmpty())
			return null;
		for (GridRow r : rows) {
			if (y < r.y + r.height)
				return r;
		}
		return rows.get(rows.size() - 1);
	}

	/** The top of the first row, or the bottom of the last row, that holds the instant; -1 if none. */
	public int getRowEdge(long millis, boolean top)
	{
		int edge = -1;
		for (GridRow r : getGridRows()) {
			if (r.start <= millis && millis < r.end) {
				if (top)
					return r.y;
				edge = r.y + r.height;
			}
		}
		return edge;
	}

	/** Scrolls the enclosing viewport so that the start of the range is at the fraction of its height. */
	public void scrollToShowRange(DateRangeI range, float fraction)
	{
		JViewport viewport = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, this);
		int y = getRowEdge(range.getStartMillis(), true);
		if (viewport == null || y < 0)
			return;
		int extent = viewport.getExtentSize().height;
		int height = Math.max(getHeight(), getPreferredSize().height);
		int top = Math.max(0, Math.min(height - extent, y - Math.round(fraction * extent)));
		viewport.setViewPosition(new Point(0, top));
	}

	// ---- Size ---------------------------------------------------------------------------------

	public Dimension getPreferredSize()
	{
		if (isPreferredSizeSet())
			return super.getPreferredSize();
		if (preferredGridHeight < 0)
			layoutGrid();
		Insets in = getInsets();
		return new Dimension(200 + in.left + in.right, preferredGridHeight + in.top + in.bottom);
	}


	// ---- Painting -----------------------------------------------------------------------------

	protected void paintComponent(Graphics g0)
	{
		int oldHeight = preferredGridHeight;
		layoutGrid();
		if (oldHeight != preferredGridHeight)
			revalidate();
		layoutActivities();
		Graphics2D g = (Graphics2D) g0.create();
		if (backgroundPaint != null) {
			g.setPaint(backgroundPaint);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		for (Rectangle r : wrapRowRects()) {
			for (GridCellRangeDecorator d : decorators)
				d.decorate(g, r);
		}
		paintSelection(g);
		paintGrid(g);
		paintLabels(g);
		ActivityAShapeBean shapes = ActivityAShapeBean.forPaintContext(activityPaintContext);
		for (ActivityView v : views) {
			for (Rectangle box : v.getBoxes())
				shapes.paintActivity(g, v, box);
		}
		g.dispose();
	}

	/** One rectangle per wrap row, over all its category sub rows. */
	private List<Rectangle> wrapRowRects()
	{
		List<Rectangle> rects = new ArrayList<>();
		Insets in = getInsets();
		int width = getWidth() - in.left - in.right;
		GridRow last = null;
		for (GridRow r : rows) {
			if (last != null && last.start == r.start)
				rects.get(rects.size() - 1).height += r.height;
			else
				rects.add(new Rectangle(in.left, r.y, width, r.height));
			last = r;
		}
		return rects;
	}

	private void paintSelection(Graphics2D g)
	{
		if (selectedRange == null || selectionPaint == null)
			return;
		g.setPaint(selectionPaint);
		for (GridRow r : rows) {
			long s = Math.max(r.start, selectedRange.getStartMillis()), e = Math.min(r.end, selectedRange.getEndMillis());
			if (s < e) {
				int x1 = getX(r, s);
				g.fillRect(x1, r.y, getX(r, e) - x1, r.height);
			}
		}
	}

	private void paintGrid(Graphics2D g)
	{
		Insets in = getInsets();
		int i = 0;
		for (GridRow r : rows) {
			g.setPaint(i++ % 2 == 0 ? horizontalGridLinePaintEven : horizontalGridLinePaintOdd);
			if (r.y + r.height < getHeight() - in.bottom)
				g.drawLine(in.left, r.y + r.height, getWidth() - in.right, r.y + r.height);
			for (int c = 1; c < r.cells.length - 1; c++) {
				g.setPaint(c % 2 == 0 ? verticalGridLinePaintEven : verticalGridLinePaintOdd);
				int x = getX(r, r.cells[c]);
				g.drawLine(x, r.y, x, r.y + r.height);
			}
		}
	}

	private void paintLabels(Graphics2D g)
	{
		if (labelDateFormat == null)
			return;
		if (labelFont != null)
			g.setFont(labelFont);
		FontMetrics fm = g.getFontMetrics();
		long now = System.currentTimeMillis();
		int k = 0;
		for (Rectangle rowRect : wrapRowRects()) {
			GridRow row = rows.get(k);
			while (k < rows.size() && rows.get(k).start == row.start)
				k++;
			for (int c = 0; c < row.cells.length - 1; c++) {
				int x1 = getX(row, row.cells[c]);
				Rectangle cell = new Rectangle(x1, rowRect.y, getX(row, row.cells[c + 1]) - x1, rowRect.height);
				Rectangle r = labelPlaceRect != null ? labelPlaceRect.getRect(cell) : cell;
				String text = labelDateFormat.format(row.cells[c], tz());
				boolean isNow = row.cells[c] <= now && now < row.cells[c + 1];
				if (isNow && labelNowBackground != null) {
					g.setPaint(labelNowBackground);
					g.fill(r);
				}
				g.setPaint(isNow && labelNowForeground != null ? labelNowForeground : labelForeground);
				AtNumber ax = labelAlignX != null ? labelAlignX : CENTRE;
				AtNumber ay = labelAlignY != null ? labelAlignY : CENTRE;
				float x = ax.getValue(r.x, r.width - fm.stringWidth(text));
				float y = ay.getValue(r.y, r.height - fm.getHeight()) + fm.getAscent();
				g.drawString(text, x, y);
			}
		}
	}

	private void layoutActivities()
	{
		List<ActivityView> newViews = new ArrayList<>();
		if (!activitiesSupported || rows.isEmpty()) {
			views = newViews;
			return;
		}
		List<List<Object[]>> perRow = new ArrayList<>();
		for (int i = 0; i < rows.size(); i++)
			perRow.add(new ArrayList<>());
		BoundaryRounder rounder = rounder();
		for (Activity a : ActivityDepository.getInstance().getActivities()) {
			if (activityViewFilter != null && !activityViewFilter.accept(a))
				continue;
			ImmutableDateRange range = a.getDateRangeForReading();
			if (rounder != null)
				range = new ImmutableDateRange(rounder.roundStart(range.getStartMillis(), tz(), locale()), rounder.roundEnd(range.getEndMillis(), tz(), locale()));
			ActivityView view = new ActivityView(a);
			Object[] ids = a.getCategoryIDs();
			for (int i = 0; i < rows.size(); i++) {
				GridRow r = rows.get(i);
				long s = Math.max(r.start, range.getStartMillis()), e = Math.min(r.end, range.getEndMillis());
				boolean inRow = s < e || (s == e && range.getStartMillis() == range.getEndMillis() && r.start <= s && s < r.end);
				if (inRow && (r.category == null || (ids != null && Arrays.asList(ids).contains(r.category.getId()))))
					perRow.get(i).add(new Object[] {view, s, e});
			}
			newViews.add(view);
		}
		ActivityLayout layout = activityLayouts != null && activityLayouts.length > 0 ? activityLayouts[0]
			: new TimeBoundsLayout(null, AtStart.START0, AtEnd.END0, AtStart.START0, AtEnd.END0, 0, null, null, null, null, null);
		for (int i = 0; i < rows.size(); i++) {
			List<Object[]> segments = perRow.get(i);
			segments.sort(Comparator.comparingLong(o -> (Long) o[1]));
			List<Long> laneEnds = new ArrayList<>();
			int[][] spans = new int[segments.size()][];
			GridRow r = rows.get(i);
			for (int k = 0; k < segments.size(); k++) {
				long s = (Long) segments.get(k)[1], e = (Long) segments.get(k)[2];
				int lane = 0;
				while (lane < laneEnds.size() && laneEnds.get(lane) > s)
					lane++;
				if (lane == laneEnds.size())
					laneEnds.add(e);
				else
					laneEnds.set(lane, e);
				spans[k] = new int[] {getX(r, s), getX(r, e), lane};
			}
			Insets in = getInsets();
			Rectangle[] boxes = layout.place(new Rectangle(in.left, r.y, getWidth() - in.left - in.right, r.height), spans, laneEnds.size());
			for (int k = 0; k < boxes.length; k++)
				((ActivityView) segments.get(k)[0]).getBoxes().add(boxes[k]);
		}
		newViews.removeIf(v -> v.getBoxes().isEmpty());
		views = newViews;
	}

	// ---- Mouse --------------------------------------------------------------------------------

	private ActivityView viewAt(Point p)
	{
		for (int i = views.size() - 1; i >= 0; i--) {
			if (views.get(i).contains(p))
				return views.get(i);
		}
		return null;
	}

	private void pressed(MouseEvent e)
	{
		pressPoint = e.getPoint();
		dragging = false;
		pressedView = viewAt(pressPoint);
		for (Activity a : ActivityDepository.getInstance().getActivities())
			a.getStates().setStates(Activity.STATE_SELECTED, pressedView != null && a == pressedView.getModel());
		if (pressedView != null) {
			pressedRange = pressedView.getDateRangeForReading();
			List<Rectangle> boxes = pressedView.getBoxes();
			Rectangle first = boxes.get(0), last = boxes.get(boxes.size() - 1);
			if (first.contains(pressPoint) && pressPoint.x < first.x + Math.min(EDGE, first.width / 4))
				dragMode = RESIZE_START;
			else if (last.contains(pressPoint) && pressPoint.x >= last.x + last.width - Math.min(EDGE, last.width / 4))
				dragMode = RESIZE_END;
			else
				dragMode = MOVE;
			fireInteraction("pressed", pressedView, e);
		} else if (selectionType != 0 && !rows.isEmpty()) {
			select(pressPoint, pressPoint);
		}
		repaint();
	}

	private void dragged(MouseEvent e)
	{
		if (pressPoint == null)
			return;
		if (pressedView == null) {
			if (selectionType != 0 && !rows.isEmpty())
				select(pressPoint, e.getPoint());
			return;
		}
		if (!dragging && pressPoint.distance(e.getPoint()) < dragStartDistance)
			return;
		dragging = true;
		long s = pressedRange.getStartMillis(), end = pressedRange.getEndMillis();
		long delta = roundedDelta(s, millisAt(e.getPoint()) - millisAt(pressPoint));
		if (dragMode == MOVE)
			pressedView.getModel().setDateRange(new ImmutableDateRange(s + delta, end + delta));
		else if (dragMode == RESIZE_START)
			pressedView.getModel().setDateRange(new ImmutableDateRange(Math.min(s + delta, end - 60000L), end));
		else
			pressedView.getModel().setDateRange(new ImmutableDateRange(s, Math.max(end + delta, s + 60000L)));
		repaint();
	}

	/** The rounder of the first activity layout, or null. */
	private BoundaryRounder rounder()
	{
		ActivityLayout layout = activityLayouts != null && activityLayouts.length > 0 ? activityLayouts[0] : null;
		return layout instanceof TimeBoundsLayout ? ((TimeBoundsLayout) layout).getRounder() : null;
	}

	/** Whole minutes, or whole units of the layout's rounder when it has one, so the time of day stays. */
	private long roundedDelta(long start, long delta)
	{
		BoundaryRounder rounder = rounder();
		if (rounder != null)
			return rounder.round(start + delta, tz(), locale()) - rounder.round(start, tz(), locale());
		return Math.round(delta / 60000.0) * 60000L;
	}

	private void released(MouseEvent e)
	{
		if (dragging && pressedView != null) {
			ActivityList list = new ActivityList();
			list.add(pressedView.getModel());
			if (dragMode == MOVE) {
				ActivityMoveEvent me = new ActivityMoveEvent(list);
				for (ActivityMoveListener l : moveListeners)
					l.activityMoved(me);
			}
			ActivityDragResizeEvent de = new ActivityDragResizeEvent(list);
			for (ActivityDragResizeListener l : dragResizeListeners)
				l.activityDragResized(de);
		}
		dragging = false;
		pressPoint = null;
		pressedView = null;
	}

	private void clicked(MouseEvent e)
	{
		ActivityView v = viewAt(e.getPoint());
		if (v != null)
			fireInteraction(e.getClickCount() >= 2 ? "doubleClicked" : "clicked", v, e);
	}

	private void fireInteraction(String command, ActivityView view, AWTEvent e)
	{
		InteractionEvent ie = new InteractionEvent(this, command, view, e);
		for (InteractionListener l : interactionListeners)
			l.interactionOccured(ie);
		ActivityAShapeBean.forPaintContext(activityPaintContext).fireMouseInteraction(command, view, e);
	}

	/** Selects the units of the selection boundary type from the one at p1 to the one at p2. */
	private void select(Point p1, Point p2)
	{
		long t1 = millisAt(p1), t2 = millisAt(p2);
		int type = DateRangeI.isRangeType(selectionBoundaryType) ? selectionBoundaryType : cellType;
		long s = Math.min(t1, t2), e = Math.max(t1, t2);
		if (DateRangeI.isRangeType(type)) {
			s = DateRangeI.roundDown(s, type, tz(), locale());
			e = DateRangeI.add(DateRangeI.roundDown(e, type, tz(), locale()), type, 1, tz(), locale());
		}
		if (selectedRange == null || selectedRange.getStartMillis() != s || selectedRange.getEndMillis() != e)
			setSelectedRange(new DateRange(s, e, false, tz(), locale()));
	}
}
