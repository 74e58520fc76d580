// Stand-in for MiG Calendar: the date range that the project creates.
package com.miginfocom.util.dates;

import java.util.Locale;
import java.util.TimeZone;

public class DateRange extends MutableDateRange
{
	/** An empty range at the current time. */
	public DateRange()
	{
		this(System.currentTimeMillis(), System.currentTimeMillis(), false, null, null);
	}

	/** From start to end; with endInclusive the end millisecond itself is part of the range. */
	public DateRange(long start, long end, boolean endInclusive, TimeZone timeZone, Locale locale)
	{
		super(start, endInclusive ? end + 1 : end, timeZone, locale);
	}

	/** From start, count units of the range type long. */
	public DateRange(long start, int rangeType, int count, TimeZone timeZone, Locale locale)
	{
		super(start, start, timeZone, locale);
		setRange(start, DateRangeI.add(start, rangeType, count, this.timeZone, this.locale));
	}
}
