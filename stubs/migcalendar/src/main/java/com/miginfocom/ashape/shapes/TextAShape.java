// Stand-in for MiG Calendar: one line of text from a template such as "$endTimeExcl$".
package com.miginfocom.ashape.shapes;

import com.miginfocom.calendar.activity.view.ActivityView;
import com.miginfocom.util.gfx.geometry.PlaceRect;
import com.miginfocom.util.gfx.geometry.numbers.AtNumber;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;

public class TextAShape extends AShape
{
	private final String template;
	private final Font font;
	private final Color paint;
	private final AtNumber alignX, alignY;

	/** The alignments place the text within the room its place leaves around it. */
	public TextAShape(String name, String template, PlaceRect placeRect, int layer, Font font, Color paint, AtNumber alignX, AtNumber alignY, int antiAlias)
	{
		super(name, placeRect, antiAlias);
		this.template = template;
		this.font = font;
		this.paint = paint;
		this.alignX = alignX;
		this.alignY = alignY;
	}

	protected void paintShape(Graphics2D g, Rectangle r, ActivityView view)
	{
		String text = view.format(template);
		g.setFont(font);
		g.setPaint((Paint) view.getOverride(name, A_PAINT, paint));
		FontMetrics fm = g.getFontMetrics();
		float x = alignX.getValue(r.x, r.width - fm.stringWidth(text));
		float y = alignY.getValue(r.y, r.height - fm.getHeight()) + fm.getAscent();
		g.drawString(text, x, y);
	}
}
