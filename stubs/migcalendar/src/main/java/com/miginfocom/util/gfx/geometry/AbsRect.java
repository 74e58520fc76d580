// Stand-in for MiG Calendar: a rectangle given by its four edges within a reference rectangle.
package com.miginfocom.util.gfx.geometry;

import com.miginfocom.util.gfx.geometry.numbers.AtEnd;
import com.miginfocom.util.gfx.geometry.numbers.AtNumber;
import com.miginfocom.util.gfx.geometry.numbers.AtStart;

import java.awt.Insets;
import java.awt.Rectangle;

public class AbsRect implements PlaceRect
{
	private final AtNumber x1, y1, x2, y2;
	private final SizeSpec width, height;
	private final Insets insets;

	public AbsRect(AtNumber x1, AtNumber y1, AtNumber x2, AtNumber y2)
	{
		this(x1, y1, x2, y2, null, null, null);
	}

	public AbsRect(Insets insets)
	{
		this(AtStart.START0, AtStart.START0, AtEnd.END0, AtEnd.END0, null, null, insets);
	}

	/**
	 * The width and height specs, when set, bound the placed size; the insets shrink the result.
	 */
	public AbsRect(AtNumber x1, AtNumber y1, AtNumber x2, AtNumber y2, SizeSpec width, SizeSpec height, Insets insets)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.width = width;
		this.height = height;
		this.insets = insets;
	}

	public Rectangle getRect(Rectangle ref)
	{
		int left = Math.round(x1.getValue(ref.x, ref.width));
		int top = Math.round(y1.getValue(ref.y, ref.height));
		int w = Math.round(x2.getValue(ref.x, ref.width)) - left;
		int h = Math.round(y2.getValue(ref.y, ref.height)) - top;
		if (width != null)
			w = width.constrain(w);
		if (height != null)
			h = height.constrain(h);
		Rectangle r = new Rectangle(left, top, w, h);
		if (insets != null) {
			r.x += insets.left;
			r.y += insets.top;
			r.width -= insets.left + insets.right;
			r.height -= insets.top + insets.bottom;
		}
		return r;
	}
}
