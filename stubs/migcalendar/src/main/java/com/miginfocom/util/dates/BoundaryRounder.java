// Stand-in for MiG Calendar: rounds instants to boundaries of a range type.
package com.miginfocom.util.dates;

import java.util.Locale;
import java.util.TimeZone;

public class BoundaryRounder
{
	private final int rangeType;
	private final boolean roundStart, roundEnd;

	/**
	 * roundStart and roundEnd widen a range to whole units of the range type; the other values
	 * are accepted as the callers give them.
	 */
	public BoundaryRounder(int rangeType, boolean roundStart, boolean roundEnd, boolean other, Object first, Object second, Integer count)
	{
		this.rangeType = DateRangeI.isRangeType(rangeType) ? rangeType : DateRangeI.RANGE_TYPE_MINUTE;
		this.roundStart = roundStart;
		this.roundEnd = roundEnd;
	}

	/** The nearest boundary. */
	public long round(long millis, TimeZone tz, Locale locale)
	{
		long down = DateRangeI.roundDown(millis, rangeType, tz, locale);
		long up = DateRangeI.add(down, rangeType, 1, tz, locale);
		return millis - down < up - millis ? down : up;
	}

	/** The start, rounded down to a boundary when roundStart is set. */
	public long roundStart(long millis, TimeZone tz, Locale locale)
	{
		return roundStart ? DateRangeI.roundDown(millis, rangeType, tz, locale) : millis;
	}

	/** The end, rounded up to a boundary when roundEnd is set. */
	public long roundEnd(long millis, TimeZone tz, Locale locale)
	{
		long down = DateRangeI.roundDown(millis, rangeType, tz, locale);
		return roundEnd && down != millis ? DateRangeI.add(down, rangeType, 1, tz, locale) : millis;
	}
}
