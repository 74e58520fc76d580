// Stand-in for MiG Calendar: a date area with its headers, scrolling its grid up and down.
package com.miginfocom.beans;

import com.miginfocom.ashape.interaction.InteractionListener;
import com.miginfocom.calendar.datearea.ActivityDragResizeListener;
import com.miginfocom.calendar.datearea.DefaultDateArea;
import com.miginfocom.calendar.layout.ActivityLayout;
import com.miginfocom.util.dates.DateChangeListener;
import com.miginfocom.util.dates.DateRange;
import com.miginfocom.util.dates.DateRangeI;
import com.miginfocom.util.gfx.geometry.PlaceRect;
import com.miginfocom.util.gfx.geometry.numbers.AtNumber;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Scrollable;
import javax.swing.border.Border;

/**
 * The grid (a DefaultDateArea) sits in a vertical scroll pane together with the west, category
 * and east headers, so they scroll with its rows; the north and south headers stay put above and
 * below. Mouse listeners added to the bean listen on the grid.
 */
public class DateAreaBean extends JPanel
{
	private final DefaultDateArea dateArea = new DefaultDateArea();
	private final JPanel body = new ScrollBody();
	private final JPanel west = new JPanel(new BorderLayout());
	private final JScrollPane scrollPane = new JScrollPane(body, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	private DateHeaderBean northHeader, southHeader, westHeader, eastHeader;
	private WestCategoryHeaderBean categoryHeader;

	// Kept as set; the plain grid does not use them
	private boolean designTimeHelp, horizontalGridLineShowFirst, horizontalGridLineShowLast, verticalGridLineShowFirst, verticalGridLineShowLast;
	private boolean mouseOverActivitiesOntop, selectedActivitiesOntop, noExpandedFolderGridLine, showNoFitIcon, backgroundPaintViewport;
	private Paint dividerPaint, selectionMousePressedPaint;
	private Color labelNowShadowForeground, labelShadowForeground;
	private Border labelBorder, labelNowBorder;
	private int labelAntiAlias, layerForGridLines, primaryDimension;
	private Integer layoutOptimizeBoundary;
	private String labelFirstDateFormat;
	private GridDimensionLayoutBean primaryDimensionLayout;

	public DateAreaBean()
	{
		super(new BorderLayout());
		body.setOpaque(false);
		west.setOpaque(false);
		body.add(dateArea, BorderLayout.CENTER);
		body.add(west, BorderLayout.WEST);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		add(scrollPane, BorderLayout.CENTER);
		dateArea.setFont(getFont());
	}

	/** The grid with its side headers: as wide as the viewport, and as high as the rows or the viewport. */
	private class ScrollBody extends JPanel implements Scrollable
	{
		ScrollBody()
		{
			super(new BorderLayout());
		}

		public Dimension getPreferredScrollableViewportSize()	{ return getPreferredSize(); }
		public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)	{ return 16; }
		public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)	{ return Math.max(16, visible.height - 16); }
		public boolean getScrollableTracksViewportWidth()		{ return true; }

		public boolean getScrollableTracksViewportHeight()
		{
			return getParent().getHeight() > getPreferredSize().height;
		}
	}

	public DefaultDateArea getDateArea()
	{
		return dateArea;
	}

	/** Places the headers again after one was set or removed. */
	private void placeHeaders()
	{
		removeAll();
		add(scrollPane, BorderLayout.CENTER);
		west.removeAll();
		body.removeAll();
		body.add(dateArea, BorderLayout.CENTER);
		body.add(west, BorderLayout.WEST);
		if (northHeader != null)
			add(attach(northHeader, false), BorderLayout.NORTH);
		if (southHeader != null)
			add(attach(southHeader, false), BorderLayout.SOUTH);
		if (westHeader != null)
			west.add(attach(westHeader, true), BorderLayout.WEST);
		if (categoryHeader != null)
			west.add(attach(categoryHeader, true), BorderLayout.EAST);
		if (eastHeader != null)
			body.add(attach(eastHeader, true), BorderLayout.EAST);
		dateArea.setCategoryRows(categoryHeader != null);
		revalidate();
		repaint();
	}

	private AreaHeader attach(AreaHeader header, boolean vertical)
	{
		header.area = dateArea;
		header.vertical = vertical;
		return header;
	}

	public void setNorthDateHeader(DateHeaderBean h)					{ northHeader = h; placeHeaders(); }
	public void setSouthDateHeader(DateHeaderBean h)					{ southHeader = h; placeHeaders(); }
	public void setWestDateHeader(DateHeaderBean h)						{ westHeader = h; placeHeaders(); }
	public void setEastDateHeader(DateHeaderBean h)						{ eastHeader = h; placeHeaders(); }
	/** With a category header the grid gets a sub row for each leaf category. */
	public void setCategoryHeader(WestCategoryHeaderBean h)				{ categoryHeader = h; placeHeaders(); }

	public void addMouseListener(MouseListener l)
	{
		dateArea.addMouseListener(l);
	}

	public void addDateChangeListener(DateChangeListener l)						{ dateArea.addDateChangeListener(l); }
	public void addInteractionListener(InteractionListener l)					{ dateArea.addInteractionListener(l); }
	public void addActivityDragResizeListener(ActivityDragResizeListener l)		{ dateArea.addActivityDragResizeListener(l); }

	/** Scrolls so that the range's start shows at the fraction of the height; the int is not used. */
	public void scrollToShowRange(DateRangeI range, int unused, float fraction)
	{
		validate();
		dateArea.scrollToShowRange(range, fraction);
	}

	/** A range as "yyyyMMdd'T'HHmmssSSS-yyyyMMdd'T'HHmmssSSS", the end millisecond included. */
	public void setVisibleDateRangeString(String range)
	{
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd'T'HHmmssSSS");
		String[] parts = range.split("-");
		try {
			dateArea.setVisibleDateRange(new DateRange(f.parse(parts[0]).getTime(), f.parse(parts[1]).getTime(), true, null, null));
		} catch (ParseException | ArrayIndexOutOfBoundsException e) {
			throw new IllegalArgumentException("Not a date range: " + range, e);
		}
	}

	public void setFont(Font f)
	{
		super.setFont(f);
		if (dateArea != null)
			dateArea.setFont(f);
	}

	public int getSelectionBoundaryType()								{ return dateArea.getSelectionBoundaryType(); }
	public void setSelectionBoundaryType(int type)						{ dateArea.setSelectionBoundaryType(type); }
	public void setSelectionType(int type)								{ dateArea.setSelectionType(type); }
	public void setSelectionPaint(Paint p)								{ dateArea.setSelectionPaint(p); }
	public void setPrimaryDimensionCellType(int type)					{ dateArea.setPrimaryDimensionCellType(type); }
	public void setPrimaryDimensionCellTypeCount(int count)				{ dateArea.setPrimaryDimensionCellTypeCount(count); }
	public void setWrapBoundary(Integer type)							{ dateArea.setWrapBoundary(type); }
	public void setSecondaryDimensionLayout(GridDimensionLayoutBean l)	{ dateArea.setSecondaryDimensionLayout(l); }
	public void setCategoryRootIDs(Object[] ids)						{ dateArea.setCategoryRootIDs(ids); }
	public void setCategoryShowRoot(boolean show)						{ dateArea.setCategoryShowRoot(show); }
	public void setActivitiesSupported(boolean b)						{ dateArea.setActivitiesSupported(b); }
	public void setActivityLayouts(ActivityLayout[] layouts)			{ dateArea.setActivityLayouts(layouts); }
	public void setActivityPaintContext(String context)					{ dateArea.setActivityPaintContext(context); }
	public void setDragStartDistance(int pixels)						{ dateArea.setDragStartDistance(pixels); }
	public void setBackgroundPaint(Paint p)								{ dateArea.setBackgroundPaint(p); }
	public void setHorizontalGridLinePaintEven(Paint p)					{ dateArea.setHorizontalGridLinePaintEven(p); }
	public void setHorizontalGridLinePaintOdd(Paint p)					{ dateArea.setHorizontalGridLinePaintOdd(p); }
	public void setVerticalGridLinePaintEven(Paint p)					{ dateArea.setVerticalGridLinePaintEven(p); }
	public void setVerticalGridLinePaintOdd(Paint p)					{ dateArea.setVerticalGridLinePaintOdd(p); }
	public void setLabelDateFormat(String pattern)						{ dateArea.setLabelDateFormat(pattern); }
	public void setLabelFont(Font f)									{ dateArea.setLabelFont(f); }
	public void setLabelForeground(Paint p)								{ dateArea.setLabelForeground(p); }
	public void setLabelNowBackground(Paint p)							{ dateArea.setLabelNowBackground(p); }
	public void setLabelNowForeground(Paint p)							{ dateArea.setLabelNowForeground(p); }
	public void setLabelAlignX(AtNumber align)							{ dateArea.setLabelAlignX(align); }
	public void setLabelAlignY(AtNumber align)							{ dateArea.setLabelAlignY(align); }
	public void setLabelPlaceRect(PlaceRect r)							{ dateArea.setLabelPlaceRect(r); }
	public void setDateAreaInnerBorder(Border b)						{ dateArea.setBorder(b); }
	public void setDateAreaOuterBorder(Border b)						{ scrollPane.setBorder(b); }

	public void setDesignTimeHelp(boolean b)							{ designTimeHelp = b; }
	public void setDividerPaint(Paint p)								{ dividerPaint = p; }
	public void setHorizontalGridLineShowFirst(boolean b)				{ horizontalGridLineShowFirst = b; }
	public void setHorizontalGridLineShowLast(boolean b)				{ horizontalGridLineShowLast = b; }
	public void setVerticalGridLineShowFirst(boolean b)					{ verticalGridLineShowFirst = b; }
	public void setVerticalGridLineShowLast(boolean b)					{ verticalGridLineShowLast = b; }
	public void setMouseOverActivitiesOntop(boolean b)					{ mouseOverActivitiesOntop = b; }
	public void setSelectedActivitiesOntop(boolean b)					{ selectedActivitiesOntop = b; }
	public void setNoExpandedFolderGridLine(boolean b)					{ noExpandedFolderGridLine = b; }
	public void setShowNoFitIcon(boolean b)								{ showNoFitIcon = b; }
	public void setBackgroundPaintViewport(boolean b)					{ backgroundPaintViewport = b; }
	public void setSelectionMousePressedPaint(Paint p)					{ selectionMousePressedPaint = p; }
	public void setLabelNowShadowForeground(Color c)					{ labelNowShadowForeground = c; }
	public void setLabelShadowForeground(Color c)						{ labelShadowForeground = c; }
	public void setLabelBorder(Border b)								{ labelBorder = b; }
	public void setLabelNowBorder(Border b)								{ labelNowBorder = b; }
	public void setLabelAntiAlias(int hint)								{ labelAntiAlias = hint; }
	public void setLayerForGridLines(int layer)							{ layerForGridLines = layer; }
	public void setLayoutOptimizeBoundary(Integer type)					{ layoutOptimizeBoundary = type; }
	public void setLabelFirstDateFormat(String pattern)					{ labelFirstDateFormat = pattern; }
	public void setPrimaryDimension(int dimension)						{ primaryDimension = dimension; }
	public void setPrimaryDimensionLayout(GridDimensionLayoutBean l)	{ primaryDimensionLayout = l; }
}
