// Stand-in for MiG Calendar: a filled shape, stretched over its place.
package com.miginfocom.ashape.shapes;

import com.miginfocom.calendar.activity.view.ActivityView;
import com.miginfocom.util.gfx.geometry.PlaceRect;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;

public class FillAShape extends AShape
{
	private final Shape shape;
	private final Color paint;

	public FillAShape(String name, Shape shape, PlaceRect placeRect, Color paint, int antiAlias)
	{
		super(name, placeRect, antiAlias);
		this.shape = shape;
		this.paint = paint;
	}

	protected void paintShape(Graphics2D g, Rectangle r, ActivityView view)
	{
		g.setPaint((Paint) view.getOverride(name, A_PAINT, paint));
		g.fill(fit(shape, r));
	}
}
