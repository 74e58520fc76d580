// Stand-in for MiG Calendar: the outline of a shape, stretched over its place.
package com.miginfocom.ashape.shapes;

import com.miginfocom.calendar.activity.view.ActivityView;
import com.miginfocom.util.gfx.geometry.PlaceRect;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

public class DrawAShape extends AShape
{
	private final Shape shape;
	private final Color paint;
	private final Stroke stroke;

	public DrawAShape(String name, Shape shape, PlaceRect placeRect, Color paint, Stroke stroke, int antiAlias)
	{
		super(name, placeRect, antiAlias);
		this.shape = shape;
		this.paint = paint;
		this.stroke = stroke;
	}

	protected void paintShape(Graphics2D g, Rectangle r, ActivityView view)
	{
		g.setPaint((Paint) view.getOverride(name, A_PAINT, paint));
		g.setStroke(stroke);
		g.draw(fit(shape, r));
	}
}
