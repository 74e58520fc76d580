// Stand-in for MiG Calendar: tells that a date area's visible or selected range changed.
package com.miginfocom.util.dates;

import java.util.EventObject;

public class DateChangeEvent extends EventObject
{
	public static final int VISIBLE_RANGE_CHANGED = 1, SELECTED_RANGE_CHANGED = 2;

	private final int type;
	private final DateRangeI newRange;

	public DateChangeEvent(Object source, int type, DateRangeI newRange)
	{
		super(source);
		this.type = type;
		this.newRange = newRange;
	}

	public int getType()						{ return type; }
	public DateRangeI getNewRange()				{ return newRange; }
}
