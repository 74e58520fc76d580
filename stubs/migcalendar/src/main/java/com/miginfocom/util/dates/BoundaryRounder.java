// Stand-in for MiG Calendar: rounds instants to the nearest boundary of a range type.
package com.miginfocom.util.dates;

import java.util.Locale;
import java.util.TimeZone;

public class BoundaryRounder
{
	private final int rangeType;

	/** Only the range type is used; the other values are accepted as the callers give them. */
	public BoundaryRounder(int rangeType, boolean roundStart, boolean roundEnd, boolean other, Object first, Object second, Integer count)
	{
		this.rangeType = rangeType;
	}

	public long round(long millis, TimeZone tz, Locale locale)
	{
		if (!DateRangeI.isRangeType(rangeType))
			return millis;
		long down = DateRangeI.roundDown(millis, rangeType, tz, locale);
		long up = DateRangeI.add(down, rangeType, 1, tz, locale);
		return millis - down < up - millis ? down : up;
	}
}
