// Stand-in for MiG Calendar: a span of time from its start up to, not including, its end.
package com.miginfocom.util.dates;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public interface DateRangeI
{
	/** Range types: the units that ranges are sized in and rounded to. */
	int RANGE_TYPE_YEAR = 41, RANGE_TYPE_MONTH = 42, RANGE_TYPE_WEEK = 43, RANGE_TYPE_DAY = 44,
		RANGE_TYPE_HOUR = 45, RANGE_TYPE_MINUTE = 46;

	long getStartMillis();

	/** The first millisecond after the range. */
	long getEndMillis();

	TimeZone getTimeZone();

	Locale getLocale();

	/** False for a range of whole days, from midnight to midnight. */
	default boolean getHasTime()
	{
		long start = getStartMillis(), end = getEndMillis();
		return end <= start || roundDown(start, RANGE_TYPE_DAY, getTimeZone(), getLocale()) != start
			|| roundDown(end, RANGE_TYPE_DAY, getTimeZone(), getLocale()) != end;
	}

	default MutableDateRange getDateRangeClone()
	{
		return new MutableDateRange(getStartMillis(), getEndMillis(), getTimeZone(), getLocale());
	}

	/** True when the other range lies wholly inside this one. */
	default boolean isContaining(DateRangeI range)
	{
		return getStartMillis() <= range.getStartMillis() && range.getEndMillis() <= getEndMillis();
	}

	/** True when the instant lies in the range; endInclusive also lets the end itself count. */
	default boolean isContaining(long millis, boolean endInclusive)
	{
		return getStartMillis() <= millis && (endInclusive ? millis <= getEndMillis() : millis < getEndMillis());
	}

	/** True when the two ranges share at least one millisecond. */
	default boolean isOverlapping(DateRangeI range)
	{
		return getStartMillis() < range.getEndMillis() && range.getStartMillis() < getEndMillis();
	}

	static boolean isRangeType(int rangeType)
	{
		return rangeType >= RANGE_TYPE_YEAR && rangeType <= RANGE_TYPE_MINUTE;
	}

	static Calendar calendar(long millis, TimeZone tz, Locale locale)
	{
		Calendar cal = Calendar.getInstance(tz != null ? tz : TimeZone.getDefault(), locale != null ? locale : Locale.getDefault());
		cal.setTimeInMillis(millis);
		return cal;
	}

	/** The start of the unit of the range type that holds the instant; other types leave it as it is. */
	static long roundDown(long millis, int rangeType, TimeZone tz, Locale locale)
	{
		Calendar cal = calendar(millis, tz, locale);
		switch (rangeType) {
			case RANGE_TYPE_YEAR:
				cal.set(Calendar.MONTH, Calendar.JANUARY);
			case RANGE_TYPE_MONTH:
				cal.set(Calendar.DAY_OF_MONTH, 1);
			case RANGE_TYPE_DAY:
				cal.set(Calendar.HOUR_OF_DAY, 0);
			case RANGE_TYPE_HOUR:
				cal.set(Calendar.MINUTE, 0);
			case RANGE_TYPE_MINUTE:
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTimeInMillis();
			case RANGE_TYPE_WEEK:
				long day = roundDown(millis, RANGE_TYPE_DAY, tz, locale);
				cal.setTimeInMillis(day);
				int back = (cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7;
				cal.add(Calendar.DAY_OF_MONTH, -back);
				return cal.getTimeInMillis();
			default:
				return millis;
		}
	}

	/** The instant count units of the range type later, in calendar terms (a day may be 23 hours). */
	static long add(long millis, int rangeType, int count, TimeZone tz, Locale locale)
	{
		Calendar cal = calendar(millis, tz, locale);
		switch (rangeType) {
			case RANGE_TYPE_YEAR: cal.add(Calendar.YEAR, count); break;
			case RANGE_TYPE_MONTH: cal.add(Calendar.MONTH, count); break;
			case RANGE_TYPE_WEEK: cal.add(Calendar.DAY_OF_MONTH, 7 * count); break;
			case RANGE_TYPE_DAY: cal.add(Calendar.DAY_OF_MONTH, count); break;
			case RANGE_TYPE_HOUR: cal.add(Calendar.HOUR_OF_DAY, count); break;
			case RANGE_TYPE_MINUTE: cal.add(Calendar.MINUTE, count); break;
			default: throw new IllegalArgumentException("Not a range type: " + rangeType);
		}
		return cal.getTimeInMillis();
	}
}
