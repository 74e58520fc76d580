// Stand-in for MiG Calendar: fills a place within each row of a date area's grid.
package com.miginfocom.calendar.decorators;

import com.miginfocom.calendar.datearea.DefaultDateArea;
import com.miginfocom.util.gfx.geometry.PlaceRect;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class GridCellRangeDecorator
{
	private final int layer;
	private final PlaceRect placeRect;
	private final Color paint;

	/** Decorators paint in the order of their layer, below the activities. */
	public GridCellRangeDecorator(DefaultDateArea dateArea, int layer, PlaceRect placeRect, Color paint, int unused, boolean unusedFlag)
	{
		this.layer = layer;
		this.placeRect = placeRect;
		this.paint = paint;
	}

	public int getLayer()
	{
		return layer;
	}

	public void decorate(Graphics2D g, Rectangle rowRect)
	{
		g.setColor(paint);
		g.fill(placeRect.getRect(rowRect));
	}
}
