// Stand-in for MiG Calendar: the shape overrides and time format shared by all activity views.
package com.miginfocom.calendar.activity;

import com.miginfocom.ashape.interaction.OverrideFilter;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityInteractor
{
	private static final Map<String, OverrideFilter> STATIC_OVERRIDES = new ConcurrentHashMap<>();
	private static volatile SimpleDateFormat defaultDateTimeFormat = new SimpleDateFormat("HH:mm");

	/** The filter decides the shape attribute's value for every activity view painted. */
	public static void setStaticOverride(String shapeName, String attribute, OverrideFilter filter)
	{
		STATIC_OVERRIDES.put(shapeName + "/" + attribute, filter);
	}

	/** The value for the subject after the static override, if one is set. */
	public static Object getStaticOverride(String shapeName, String attribute, Object subject, Object value)
	{
		OverrideFilter filter = STATIC_OVERRIDES.get(shapeName + "/" + attribute);
		return filter != null ? filter.getOverride(subject, value) : value;
	}

	public static void setDefaultDateTimeFormat(SimpleDateFormat format)
	{
		defaultDateTimeFormat = format;
	}

	public static SimpleDateFormat getDefaultDateTimeFormat()
	{
		return defaultDateTimeFormat;
	}
}
