// Stand-in for MiG Calendar: a header beside a date area's grid, painted from the grid's rows.
package com.miginfocom.beans;

import com.miginfocom.calendar.datearea.DefaultDateArea;
import com.miginfocom.util.gfx.geometry.numbers.AtFraction;
import com.miginfocom.util.gfx.geometry.numbers.AtNumber;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

abstract class AreaHeader extends JComponent
{
	private static final AtNumber CENTRE = new AtFraction(0.5f);

	/** Set by the date area bean that shows the header. */
	DefaultDateArea area;
	boolean vertical;
	private Paint backgroundPaint;

	public void setBackgroundPaint(Paint p)
	{
		backgroundPaint = p;
		repaint();
	}

	/** The header's thickness across the grid. */
	abstract int getThickness();

	public Dimension getPreferredSize()
	{
		if (isPreferredSizeSet())
			return super.getPreferredSize();
		return vertical ? new Dimension(getThickness(), 0) : new Dimension(0, getThickness());
	}

	/** Where the grid's origin lies in this header. */
	Point gridOrigin()
	{
		return SwingUtilities.convertPoint(area, 0, 0, this);
	}

	protected void paintComponent(Graphics g0)
	{
		if (backgroundPaint != null) {
			((Graphics2D) g0).setPaint(backgroundPaint);
			g0.fillRect(0, 0, getWidth(), getHeight());
		}
		if (area == null)
			return;
		Graphics2D g = (Graphics2D) g0.create();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		paintCells(g);
		g.dispose();
	}

	abstract void paintCells(Graphics2D g);

	/** Fills and labels one cell; rotation counts quarter turns clockwise. */
	void paintCell(Graphics2D g, Rectangle r, int index, String text, Paint[] backgrounds, Paint[] foregrounds, Font[] fonts,
				   AtNumber alignX, AtNumber alignY, int rotation)
	{
		if (backgrounds != null && backgrounds.length > 0 && backgrounds[index % backgrounds.length] != null) {
			g.setPaint(backgrounds[index % backgrounds.length]);
			g.fill(r);
		}
		g.setColor(new Color(0, 0, 0, 40));
		g.draw(vertical ? new Rectangle(r.x, r.y + r.height - 1, r.width, 0) : new Rectangle(r.x + r.width - 1, r.y, 0, r.height));
		g.setPaint(foregrounds != null && foregrounds.length > 0 && foregrounds[index % foregrounds.length] != null
			? foregrounds[index % foregrounds.length] : Color.BLACK);
		g.setFont(fonts != null && fonts.length > 0 && fonts[0] != null ? fonts[0] : getFont());
		FontMetrics fm = g.getFontMetrics();
		Graphics2D tg = (Graphics2D) g.create();
		tg.clip(r);
		if (rotation % 2 != 0) {
			tg.translate(r.getCenterX(), r.getCenterY());
			tg.rotate(rotation * Math.PI / 2);
			tg.drawString(text, -fm.stringWidth(text) / 2f, fm.getAscent() - fm.getHeight() / 2f);
		} else {
			AtNumber ax = alignX != null ? alignX : CENTRE, ay = alignY != null ? alignY : CENTRE;
			tg.drawString(text, ax.getValue(r.x, r.width - fm.stringWidth(text)), ay.getValue(r.y, r.height - fm.getHeight()) + fm.getAscent());
		}
		tg.dispose();
	}
}
