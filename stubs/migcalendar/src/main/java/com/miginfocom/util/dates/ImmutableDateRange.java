// Stand-in for MiG Calendar: a date range that does not change, in the default time zone.
package com.miginfocom.util.dates;

import java.util.Locale;
import java.util.TimeZone;

public class ImmutableDateRange implements DateRangeI
{
	private final long start, end;

	public ImmutableDateRange(long start, long end)
	{
		if (end < start)
			throw new IllegalArgumentException("Range ends before it starts: " + start + " > " + end);
		this.start = start;
		this.end = end;
	}

	public long getStartMillis()			{ return start; }
	public long getEndMillis()				{ return end; }
	public TimeZone getTimeZone()			{ return TimeZone.getDefault(); }
	public Locale getLocale()				{ return Locale.getDefault(); }

	public String toString()
	{
		return new java.util.Date(start) + " - " + new java.util.Date(end);
	}
}
