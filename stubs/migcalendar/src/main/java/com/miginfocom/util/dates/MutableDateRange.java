// Stand-in for MiG Calendar: a date range that can be moved and resized.
package com.miginfocom.util.dates;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class MutableDateRange implements DateRangeI
{
	protected long start, end;
	protected final TimeZone timeZone;
	protected final Locale locale;

	public MutableDateRange(long start, long end, TimeZone timeZone, Locale locale)
	{
		this.timeZone = timeZone != null ? timeZone : TimeZone.getDefault();
		this.locale = locale != null ? locale : Locale.getDefault();
		setRange(start, end);
	}

	public long getStartMillis()			{ return start; }
	public long getEndMillis()				{ return end; }
	public TimeZone getTimeZone()			{ return timeZone; }
	public Locale getLocale()				{ return locale; }

	public void setRange(long start, long end)
	{
		this.start = start;
		this.end = Math.max(start, end);
	}

	/** A new calendar set to the start. */
	public Calendar getStart()
	{
		return DateRangeI.calendar(start, timeZone, locale);
	}

	/** Sets one calendar field of the start; the end stays unless the start passes it. */
	public void setStartField(int field, int value)
	{
		Calendar cal = getStart();
		cal.set(field, value);
		setRange(cal.getTimeInMillis(), end);
	}

	/**
	 * Makes the range count units of the range type long, starting at the boundary of that type
	 * at or before the current start. The third value is accepted as the callers give it and is
	 * not used.
	 */
	public void setSize(int rangeType, int count, int unused)
	{
		long newStart = DateRangeI.roundDown(start, rangeType, timeZone, locale);
		setRange(newStart, DateRangeI.add(newStart, rangeType, count, timeZone, locale));
	}

	public String toString()
	{
		return new java.util.Date(start) + " - " + new java.util.Date(end);
	}
}
