// Stand-in for MiG Calendar: how the activities of one paint context are drawn, as labelled boxes.
package com.miginfocom.beans;

import com.miginfocom.ashape.interaction.MouseInteractionEvent;
import com.miginfocom.ashape.interaction.MouseInteractionListener;
import com.miginfocom.ashape.shapes.AShape;
import com.miginfocom.calendar.activity.view.ActivityView;
import com.miginfocom.util.gfx.geometry.PlaceRect;
import com.miginfocom.util.gfx.geometry.numbers.AtNumber;

import java.awt.AWTEvent;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A date area draws its activities with the bean whose paint context matches its own. The box is
 * drawn from the shapes "defaultBackground", "defaultOutline", "defaultTitleText" and
 * "defaultMainText", each name behind the shape name prefix; their paints can be overridden per
 * category (CategoryDepository.setOverride) and for all (ActivityInteractor.setStaticOverride).
 * Sub shapes keep their own names.
 */
public class ActivityAShapeBean
{
	private static final List<ActivityAShapeBean> BEANS = new CopyOnWriteArrayList<>();
	private static final ActivityAShapeBean PLAIN = new ActivityAShapeBean();

	private String paintContext, shapeNamePrefix = "";
	private Color background = new Color(153, 200, 233);
	private Paint outlinePaint = Color.GRAY, shadowPaint;
	private float outlineStrokeWidth = 1f;
	private double cornerRadius, shadowCornerRadius;
	private PlaceRect backgroundPlaceRect, titlePlaceRect, shadowPlaceRect;
	private Insets repaintPadding;
	private int resizeHandles, shadowSliceSize;
	private Font titleFont, textFont;
	private Color titleForeground = Color.BLACK;
	private AtNumber titleAlignX, titleAlignY;
	private String titleTemplate = "", textTemplate = "$summary$";
	private final List<AShape> subShapes = new ArrayList<>();
	private final List<MouseInteractionListener> mouseListeners = new CopyOnWriteArrayList<>();

	public ActivityAShapeBean()
	{
		BEANS.add(this);
	}

	/** The last bean made for the paint context, or a plain one. */
	public static ActivityAShapeBean forPaintContext(String context)
	{
		for (int i = BEANS.size() - 1; i >= 0; i--) {
			if (context != null && context.equals(BEANS.get(i).paintContext))
				return BEANS.get(i);
		}
		return PLAIN;
	}

	public void setPaintContext(String context)			{ paintContext = context; }
	public void setShapeNamePrefix(String prefix)		{ shapeNamePrefix = prefix != null ? prefix : ""; }
	public void setBackground(Color c)					{ background = c; }
	public void setBackgroundPlaceRect(PlaceRect r)		{ backgroundPlaceRect = r; }
	public void setCornerRadius(double radius)			{ cornerRadius = radius; }
	public void setOutlinePaint(Paint p)				{ outlinePaint = p; }
	public void setOutlineStrokeWidth(float width)		{ outlineStrokeWidth = width; }
	public void setRepaintPadding(Insets insets)		{ repaintPadding = insets; }
	/** Activities can be resized from both ends whatever the value; it is kept. */
	public void setResizeHandles(int handles)			{ resizeHandles = handles; }
	/** Shadows are not drawn; the values are kept. */
	public void setShadowCornerRadius(double radius)	{ shadowCornerRadius = radius; }
	public void setShadowPaint(Paint p)					{ shadowPaint = p; }
	public void setShadowPlaceRect(PlaceRect r)			{ shadowPlaceRect = r; }
	public void setShadowSliceSize(int size)			{ shadowSliceSize = size; }
	public void setTextFont(Font f)						{ textFont = f; }
	public void setTextTemplate(String template)		{ textTemplate = template; }
	public void setTitleAlignX(AtNumber align)			{ titleAlignX = align; }
	public void setTitleAlignY(AtNumber align)			{ titleAlignY = align; }
	public void setTitleFont(Font f)					{ titleFont = f; }
	public void setTitleForeground(Color c)				{ titleForeground = c; }
	public void setTitlePlaceRect(PlaceRect r)			{ titlePlaceRect = r; }
	public void setTitleTemplate(String template)		{ titleTemplate = template; }

	public void addSubShape(AShape shape)
	{
		subShapes.add(shape);
	}

	public void addMouseInteractionListener(MouseInteractionListener l)
	{
		mouseListeners.add(l);
	}

	/** Tells the listeners of an interaction with an activity drawn by this bean. */
	public void fireMouseInteraction(Object command, ActivityView view, AWTEvent sourceEvent)
	{
		MouseInteractionEvent e = new MouseInteractionEvent(this, command, view, sourceEvent);
		for (MouseInteractionListener l : mouseListeners)
			l.mouseInteracted(e);
	}

	/** Draws one box of the activity view. */
	public void paintActivity(Graphics2D g0, ActivityView view, Rectangle box)
	{
		Graphics2D g = (Graphics2D) g0.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		Rectangle bg = backgroundPlaceRect != null ? backgroundPlaceRect.getRect(box) : box;
		float arc = (float) cornerRadius * 2;
		Shape shape = cornerRadius > 0 ? new RoundRectangle2D.Float(bg.x, bg.y, bg.width, bg.height, arc, arc) : bg;
		Paint fill = (Paint) view.getOverride(shapeNamePrefix + "defaultBackground", AShape.A_PAINT, background);
		if (fill != null) {
			g.setPaint(fill);
			g.fill(shape);
		}
		Paint outline = (Paint) view.getOverride(shapeNamePrefix + "defaultOutline", AShape.A_PAINT, outlinePaint);
		if (outline != null) {
			g.setPaint(outline);
			g.setStroke(new BasicStroke(outlineStrokeWidth));
			g.draw(shape);
		}
		g.clip(box);
		Rectangle tr = titlePlaceRect != null ? titlePlaceRect.getRect(box) : box;
		if (titleFont != null)
			g.setFont(titleFont);
		FontMetrics fm = g.getFontMetrics();
		String title = view.format(titleTemplate);
		float x = titleAlignX != null ? titleAlignX.getValue(tr.x, tr.width - fm.stringWidth(title)) : tr.x + 2;
		float y = titleAlignY != null ? titleAlignY.getValue(tr.y, tr.height - fm.getHeight()) : tr.y;
		if (!title.isEmpty()) {
			g.setPaint((Paint) view.getOverride(shapeNamePrefix + "defaultTitleText", AShape.A_PAINT, titleForeground));
			g.drawString(title, x, y + fm.getAscent());
			y += fm.getHeight();
		}
		if (textFont != null)
			g.setFont(textFont);
		fm = g.getFontMetrics();
		g.setPaint((Paint) view.getOverride(shapeNamePrefix + "defaultMainText", AShape.A_PAINT, Color.BLACK));
		for (String line : view.format(textTemplate).split("\n")) {
			if (line.isEmpty() || y > box.y + box.height)
				continue;
			g.drawString(line, x, y + fm.getAscent());
			y += fm.getHeight();
		}
		for (AShape s : subShapes)
			s.paint(g, box, view);
		g.dispose();
	}
}
