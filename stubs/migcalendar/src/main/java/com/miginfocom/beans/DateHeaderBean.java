// Stand-in for MiG Calendar: a date header with rows of labelled cells along a date area's grid.
package com.miginfocom.beans;

import com.miginfocom.calendar.datearea.DefaultDateArea.GridRow;
import com.miginfocom.calendar.grid.GridLineException;
import com.miginfocom.calendar.header.CellDecorationRow;
import com.miginfocom.util.dates.DateRangeI;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

/**
 * Above or below the grid, each header row has a cell for every unit of its range type within
 * the grid's first row; beside the grid, a cell spans the rows that the unit covers.
 */
public class DateHeaderBean extends AreaHeader
{
	private CellDecorationRow[] headerRows = new CellDecorationRow[0];
	private GridLineException[] gridLineExceptions;
	private int labelRotation, textAntiAlias, expandToCorner;

	public void setHeaderRows(CellDecorationRow[] rows)
	{
		headerRows = rows != null ? rows : new CellDecorationRow[0];
		revalidate();
		repaint();
	}

	/** Quarter turns clockwise of the labels. */
	public void setLabelRotation(int quarterTurns)					{ labelRotation = quarterTurns; repaint(); }
	/** Text is always antialiased; the values below are kept. */
	public void setTextAntiAlias(int hint)							{ textAntiAlias = hint; }
	public void setGridLineExceptions(GridLineException[] e)		{ gridLineExceptions = e; }
	public void setExpandToCorner(int corner)						{ expandToCorner = corner; }

	int getThickness()
	{
		int size = 0;
		for (CellDecorationRow row : headerRows)
			size += Math.round(row.size.getValue(0, 0));
		return size;
	}

	void paintCells(Graphics2D g)
	{
		List<GridRow> rows = area.getGridRows();
		if (rows.isEmpty())
			return;
		Point o = gridOrigin();
		GridRow first = rows.get(0), last = rows.get(rows.size() - 1);
		int offset = 0;
		for (CellDecorationRow hr : headerRows) {
			int size = Math.round(hr.size.getValue(0, 0));
			long from = first.start, to = vertical ? last.end : first.end;
			boolean units = DateRangeI.isRangeType(hr.rangeType);
			long u = units ? DateRangeI.roundDown(from, hr.rangeType, null, null) : from;
			for (int i = 0; u < to && i < 2000; i++) {
				long next = units ? DateRangeI.add(u, hr.rangeType, 1, null, null) : to;
				long s = Math.max(u, from), e = Math.min(next, to);
				Rectangle r;
				if (vertical) {
					int y1 = area.getRowEdge(s, true), y2 = area.getRowEdge(e - 1, false);
					r = new Rectangle(offset, y1 + o.y, size, y2 - y1);
				} else {
					int x1 = area.getX(first, s) + o.x;
					r = new Rectangle(x1, offset, area.getX(first, e) + o.x - x1, size);
				}
				if (hr.placeRect != null)
					r = hr.placeRect.getRect(r);
				if (hr.repetition == null || hr.repetition.isRepeating(i))
					paintCell(g, r, i, hr.format.format(units ? s : area.getVisibleDateRange().getStartMillis(), null), hr.backgrounds, hr.foregrounds, hr.fonts, hr.alignX, hr.alignY, labelRotation);
				u = next;
			}
			offset += size;
		}
	}
}
