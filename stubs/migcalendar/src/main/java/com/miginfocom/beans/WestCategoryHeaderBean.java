// Stand-in for MiG Calendar: the names of the categories beside a date area's category rows.
package com.miginfocom.beans;

import com.miginfocom.calendar.datearea.DefaultDateArea.GridRow;
import com.miginfocom.calendar.header.DefaultSubRowLevel;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.Border;

/** Each leaf category row is labelled in the style of the last header level. */
public class WestCategoryHeaderBean extends AreaHeader
{
	private DefaultSubRowLevel[] headerLevels = new DefaultSubRowLevel[0];
	private Integer forcedHeaderSize;
	private Border cellBorder;
	private Cursor labelCursor;
	private boolean folderOverlapChildren, labelFoldOnPress;

	public WestCategoryHeaderBean()
	{
		vertical = true;
	}

	public void setHeaderLevels(DefaultSubRowLevel[] levels)		{ headerLevels = levels != null ? levels : new DefaultSubRowLevel[0]; repaint(); }
	public void setForcedHeaderSize(Integer width)					{ forcedHeaderSize = width; revalidate(); repaint(); }
	public void setCellBorder(Border border)						{ cellBorder = border; repaint(); }
	public void setLabelCursor(Cursor cursor)						{ labelCursor = cursor; setCursor(cursor); }
	/** Folders get no rows of their own in the plain grid; the values are kept. */
	public void setFolderOverlapChildren(boolean b)					{ folderOverlapChildren = b; }
	public void setLabelFoldOnPress(boolean b)						{ labelFoldOnPress = b; }

	int getThickness()
	{
		return forcedHeaderSize != null ? forcedHeaderSize : 100;
	}

	void paintCells(Graphics2D g)
	{
		DefaultSubRowLevel level = headerLevels.length > 0 ? headerLevels[headerLevels.length - 1] : null;
		Point o = gridOrigin();
		for (GridRow row : area.getGridRows()) {
			if (row.category == null)
				continue;
			Rectangle r = new Rectangle(0, row.y + o.y, getWidth(), row.height);
			String text = level != null ? level.template.replace("$gridRowName$", row.category.getName()) : row.category.getName();
			Paint[] bg = level != null ? level.backgrounds : null, fg = level != null ? level.foregrounds : null;
			paintCell(g, level != null && level.placeRect != null ? level.placeRect.getRect(r) : r, 0, text, bg, fg,
				level != null ? level.fonts : null, level != null ? level.alignX : null, level != null ? level.alignY : null, 0);
			if (cellBorder != null)
				cellBorder.paintBorder(this, g, r.x, r.y, r.width, r.height);
		}
	}
}
