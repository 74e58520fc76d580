// Stand-in for MiG Calendar: the look of one level of category rows in a category header.
package com.miginfocom.calendar.header;

import com.miginfocom.util.gfx.geometry.PlaceRect;
import com.miginfocom.util.gfx.geometry.numbers.AtFixed;
import com.miginfocom.util.gfx.geometry.numbers.AtNumber;

import java.awt.Font;
import java.awt.Paint;

public class DefaultSubRowLevel
{
	/** The label text; "$gridRowName$" is the category's name. */
	public final String template;
	public final AtFixed size;
	public final PlaceRect placeRect;
	public final Paint[] backgrounds, foregrounds;
	public final Font[] fonts;
	public final AtNumber alignX, alignY;

	public DefaultSubRowLevel(String template, AtFixed size, PlaceRect placeRect, Paint[] backgrounds, Paint[] foregrounds, Paint[] unusedPaints,
							  int unused, Font[] fonts, Integer[] unusedStyles, AtNumber alignX, AtNumber alignY, int first, int second)
	{
		this.template = template;
		this.size = size;
		this.placeRect = placeRect;
		this.backgrounds = backgrounds;
		this.foregrounds = foregrounds;
		this.fonts = fonts;
		this.alignX = alignX;
		this.alignY = alignY;
	}
}
