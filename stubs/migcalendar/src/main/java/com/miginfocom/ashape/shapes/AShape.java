// Stand-in for MiG Calendar: a named shape painted inside an activity box, with sub shapes.
package com.miginfocom.ashape.shapes;

import com.miginfocom.ashape.Visibility;
import com.miginfocom.calendar.activity.view.ActivityView;
import com.miginfocom.util.gfx.geometry.PlaceRect;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public abstract class AShape
{
	/** Attribute names for overrides. */
	public static final String A_PAINT = "paint", A_VISIBILITY = "visibility";

	protected final String name;
	private final PlaceRect placeRect;
	private final int antiAlias;
	private final List<AShape> subShapes = new ArrayList<>();

	protected AShape(String name, PlaceRect placeRect, int antiAlias)
	{
		this.name = name;
		this.placeRect = placeRect;
		this.antiAlias = antiAlias;
	}

	public String getName()
	{
		return name;
	}

	/** Sub shapes are placed within this shape's rectangle. */
	public void addSubShape(AShape shape)
	{
		subShapes.add(shape);
	}

	/** Paints the shape for the view within ref, unless an override makes it invisible. */
	public void paint(Graphics2D g, Rectangle ref, ActivityView view)
	{
		if (view.getOverride(name, A_VISIBILITY, Visibility.TRUE) == Visibility.FALSE)
			return;
		Rectangle r = placeRect.getRect(ref);
		Graphics2D g2 = (Graphics2D) g.create();
		if (antiAlias != 0) {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		}
		paintShape(g2, r, view);
		g2.dispose();
		for (AShape shape : subShapes)
			shape.paint(g, r, view);
	}

	protected abstract void paintShape(Graphics2D g, Rectangle r, ActivityView view);

	/** The shape scaled and moved so that its bounds fill r. */
	protected static Shape fit(Shape shape, Rectangle r)
	{
		Rectangle2D b = shape.getBounds2D();
		AffineTransform at = new AffineTransform();
		at.translate(r.x, r.y);
		at.scale(b.getWidth() > 0 ? r.width / b.getWidth() : 1, b.getHeight() > 0 ? r.height / b.getHeight() : 1);
		at.translate(-b.getX(), -b.getY());
		return at.createTransformedShape(shape);
	}
}
