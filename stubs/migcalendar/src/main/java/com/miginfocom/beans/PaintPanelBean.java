// Stand-in for MiG Calendar: a panel filled with a background paint.
package com.miginfocom.beans;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JPanel;

public class PaintPanelBean extends JPanel
{
	private Paint backgroundPaint;

	public void setBackgroundPaint(Paint p)
	{
		backgroundPaint = p;
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (backgroundPaint != null) {
			((Graphics2D) g).setPaint(backgroundPaint);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}
}
