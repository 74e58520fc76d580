// Stand-in for MiG Calendar: formats dates for header cells.
package com.miginfocom.util.dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatList
{
	private final String pattern;
	private final int maxLength;
	private final Locale locale;

	/**
	 * A SimpleDateFormat pattern; a leading digit keeps only that many characters of the text,
	 * so "2E" gives two-letter day names.
	 */
	public DateFormatList(String pattern, Locale locale)
	{
		boolean cut = !pattern.isEmpty() && Character.isDigit(pattern.charAt(0));
		this.maxLength = cut ? pattern.charAt(0) - '0' : Integer.MAX_VALUE;
		this.pattern = cut ? pattern.substring(1) : pattern;
		this.locale = locale != null ? locale : Locale.getDefault();
	}

	public String format(long millis, TimeZone timeZone)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
		sdf.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
		String text = sdf.format(new Date(millis));
		return text.length() > maxLength ? text.substring(0, maxLength) : text;
	}
}
