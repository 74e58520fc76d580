// Stand-in for MiG Calendar: one row of a date header, a cell per unit of its range type.
package com.miginfocom.calendar.header;

import com.miginfocom.util.dates.DateFormatList;
import com.miginfocom.util.gfx.geometry.PlaceRect;
import com.miginfocom.util.gfx.geometry.numbers.AtFixed;
import com.miginfocom.util.gfx.geometry.numbers.AtNumber;
import com.miginfocom.util.repetition.DefaultRepetition;

import java.awt.Font;
import java.awt.Paint;

public class CellDecorationRow
{
	/** A range type; any other value makes one cell over the whole row. */
	public final int rangeType;
	public final DateFormatList format;
	public final AtFixed size;
	public final PlaceRect placeRect;
	/** Cell backgrounds and text paints, used in turn; null backgrounds leave the header's. */
	public final Paint[] backgrounds, foregrounds;
	public final DefaultRepetition repetition;
	public final Font[] fonts;
	public final AtNumber alignX, alignY;

	public CellDecorationRow(int rangeType, DateFormatList format, AtFixed size, PlaceRect placeRect, Paint[] backgrounds, Paint[] foregrounds,
							 DefaultRepetition repetition, Font[] fonts, Integer[] unused, AtNumber alignX, AtNumber alignY)
	{
		this.rangeType = rangeType;
		this.format = format;
		this.size = size;
		this.placeRect = placeRect;
		this.backgrounds = backgrounds;
		this.foregrounds = foregrounds;
		this.repetition = repetition;
		this.fonts = fonts;
		this.alignX = alignX;
		this.alignY = alignY;
	}
}
